/*
 * Runnable that prints the stored number after a tryToOpenRTStream prefix to standard output; the
 * SendResponse argument is accepted but not kept.
 */
package app.playback.listeners;

import com.jieli.lib.dv.control.connect.response.SendResponse;

import util.command.CommandUtils;

public class StreamOpenLogger implements Runnable {
    public final Integer value;

    public StreamOpenLogger(SendResponse activity, Integer num) {
        this.value = num;
    }

    @Override
    public void run() {
        System.out.println(CommandUtils.newBuilderWith("PlaybackActivity -- tryToOpenRTStream - ").append(this.value).toString());
    }
}
