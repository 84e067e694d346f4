package com.alvotia.core;

public class CounterDecrementTask implements Runnable {
    public final TaskSuccessListener task;

    public CounterDecrementTask(TaskSuccessListener task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (task.client.counts.containsKey(task.callback)) {
            int newCount = task.client.counts.get(task.callback) - 1;
            if (newCount == 0) {
                task.client.counts.remove(task.callback);
                task.client.release(task.pending, task.callback, true);
            } else {
                task.client.counts.put(task.callback, newCount);
            }
        }
    }
}
