package com.alvotia.core;

public class CounterDecrementTask implements Runnable {
    public final TaskSuccessListener task;

    public CounterDecrementTask(TaskSuccessListener task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (task.client.registeredGroups.containsKey(task.callback)) {
            int newCount = task.client.registeredGroups.get(task.callback) - 1;
            if (newCount == 0) {
                task.client.registeredGroups.remove(task.callback);
                task.client.dispatchAddition(task.pending, task.callback, true);
            } else {
                task.client.registeredGroups.put(task.callback, newCount);
            }
        }
    }
}
