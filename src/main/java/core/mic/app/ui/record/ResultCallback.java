/*
 * Single-method callback that receives one result of type T.
 */
package core.mic.app.ui.record;

public interface ResultCallback<T> {
    void accept(T t);
}
