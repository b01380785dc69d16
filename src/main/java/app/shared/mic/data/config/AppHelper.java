package app.shared.mic.data.config;

/**
 * Application-wide helper created by MicroscopeApp at start; it holds no state of its own.
 */
public class AppHelper {
}
