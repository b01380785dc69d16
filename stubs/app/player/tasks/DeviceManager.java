// Stand-in for the Jieli DV camera SDK's (not in the first commit) DeviceManager: the one command
// client of the app.
package app.player.tasks;

import com.jieli.lib.dv.control.DeviceClient;

public class DeviceManager {
    private static final DeviceClient CLIENT = new DeviceClient();

    public static DeviceClient getClient() {
        return CLIENT;
    }

    public static DeviceClient getInstance() {
        return CLIENT;
    }
}
