/*
 * Hands out one shared MutableLiveData per channel key from the process-wide EventBus2 singleton,
 * so posters and observers using the same key meet on one object.
 */
package app.device.event;

import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's LiveData event bus: one MutableLiveData per channel name.
 */
public class EventCenter {
    public static final class EventBus2 {
        public static final EventBus2 INSTANCE = new EventBus2();

        private final Map<String, MutableLiveData> channels = new HashMap<>();

        /**
         * Creates a channel on first use. It is synchronized so that two threads asking for the
         * same new key get one object.
         */
        public synchronized MutableLiveData with(String key) {
            MutableLiveData channel = channels.get(key);
            if (channel == null) {
                channel = new MutableLiveData();
                channels.put(key, channel);
            }
            return channel;
        }
    }
}
