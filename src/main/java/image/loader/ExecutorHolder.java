/*
 * Holds a fixed pool of three threads; further submitted tasks wait in its queue.
 */
package image.loader;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 *  线程池持有者
 ***/
public final class ExecutorHolder{

    public Executor threadPool;

    public ExecutorHolder(){
        threadPool = Executors.newFixedThreadPool(3) ;
    }


}
