/*
 * Single-method callback that receives one value of type T.
 */
package app.dialog;

public interface ValueCallback<T> {
    void accept(T value);
}
