package com.badlogic.gdx.utils;

import java.util.ArrayList;

/**
 * Stand-in for libGDX's Timer. It has no thread and no wall clock: the application loop calls
 * update(delta) once per frame, before render, and that is the only thing that moves time, so runs
 * are repeatable. A due task runs at most once per update (like libGDX, a task whose interval is
 * shorter than a frame runs once per frame); due tasks run in the order they were scheduled.
 * Scheduling a task that is already scheduled reschedules it.
 */
public class Timer {
    private static final Timer instance = new Timer();

    private final ArrayList<Task> tasks = new ArrayList<>();
    private double time;
    private boolean running = true;

    private Timer() {
    }

    public static Timer instance() {
        return instance;
    }

    /** Runs task delaySeconds from now and then every intervalSeconds until cancelled. */
    public static Task schedule(Task task, float delaySeconds, float intervalSeconds) {
        return instance.scheduleTask(task, delaySeconds, intervalSeconds, true);
    }

    private Task scheduleTask(Task task, float delaySeconds, float intervalSeconds, boolean repeat) {
        task.timer = this;
        task.executeTime = time + delaySeconds;
        task.interval = intervalSeconds;
        task.repeat = repeat;
        if (!tasks.contains(task)) {
            tasks.add(task);
        }
        return task;
    }

    /** The hook the application loop calls once per frame with the frame's delta. */
    public static void update(float delta) {
        instance.advance(delta);
    }

    private void advance(float delta) {
        if (!running) {
            return;
        }
        time += delta;
        // A copy: tasks may schedule, cancel or clear while they run.
        for (Task task : tasks.toArray(new Task[0])) {
            if (task.timer != this || task.executeTime > time + 1e-9) {
                continue;
            }
            if (task.repeat) {
                task.executeTime = time + task.interval;
            } else {
                // A one-off task is no longer scheduled while it runs.
                unschedule(task);
            }
            task.run();
        }
    }

    private void unschedule(Task task) {
        tasks.remove(task);
        task.timer = null;
    }

    public void start() {
        running = true;
    }

    /** Cancels every task. */
    public void clear() {
        for (Task task : tasks.toArray(new Task[0])) {
            unschedule(task);
        }
    }

    /** A unit of work for the timer; the game subclasses it and writes run(). */
    public abstract static class Task implements Runnable {
        private Timer timer;
        private double executeTime;
        private float interval;
        private boolean repeat;

        public Task() {
        }

        @Override
        public abstract void run();

        public void cancel() {
            if (timer != null) {
                timer.unschedule(this);
            }
        }

        public boolean isScheduled() {
            return timer != null;
        }
    }
}
