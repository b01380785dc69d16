/*
 * Marker interface with no methods, implemented by CallbackRef.
 */
package app.mediasession.ipc;

public interface CallbackListener {
}
