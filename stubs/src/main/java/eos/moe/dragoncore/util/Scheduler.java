// Stand-in for DragonCore's scheduler (eos.moe.dragoncore.util.Scheduler): tasks run on the
// server's thread once their ticks (50 ms each) have passed.
package eos.moe.dragoncore.util;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Scheduler {
    private static long tick;
    private static final List<Map.Entry<Long, Runnable>> tasks = new ArrayList<>();

    public static void runLater(Runnable task, long ticks) {
        tasks.add(Map.entry(tick + ticks, task));
    }

    // Host's side: lets the ticks pass, running each task when it falls due.
    public static void passTicks(long ticks) throws InterruptedException {
        for (long i = 0; i < ticks; i++) {
            Thread.sleep(50);
            tick++;
            List<Map.Entry<Long, Runnable>> due = new ArrayList<>(tasks);
            due.removeIf(task -> task.getKey() > tick);
            tasks.removeAll(due);
            due.forEach(task -> task.getValue().run());
        }
    }

    public static void reset() {
        tasks.clear();
    }
}
