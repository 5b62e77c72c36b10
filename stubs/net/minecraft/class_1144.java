// Stand-in for Minecraft 1.20.1's SoundManager (class_1144).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1144 {
    /** Every sound instance started, in order. */
    public final List<class_1113> played = new ArrayList<>();
    private final List<class_1113> playing = new ArrayList<>();
    private final java.util.Map<class_1113, Integer> ages = new java.util.HashMap<>();

    public void method_4873(class_1113 sound) {
        if (!sound.method_26273()) {
            return;
        }
        played.add(sound);
        playing.add(sound);
    }

    /**
     * Starts the sound at once here, while Minecraft's sound manager waits for the next tick.
     */
    public void method_22140(class_1117 sound) { method_4873(sound); }

    public void method_4870(class_1113 sound) { playing.remove(sound); }

    public boolean method_4877(class_1113 sound) { return playing.contains(sound); }

    /**
     * The paused flag is ignored here.
     */
    public void method_18670(boolean paused) {
        for (class_1113 sound : List.copyOf(playing)) {
            if (sound instanceof class_1117 tickable) {
                tickable.method_16896();
            }
            boolean ended = !sound.method_4786() && ages.merge(sound, 1, Integer::sum) >= 20;
            if (ended || (sound instanceof class_1117 tickable && tickable.method_4793())) {
                playing.remove(sound);
            }
        }
    }
}
