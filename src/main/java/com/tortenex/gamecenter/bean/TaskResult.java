/*
 * Pairs a task id with an answer value; the constructor sets both, and no getter reads them.
 */
package com.tortenex.gamecenter.bean;

public class TaskResult {
    private int task_id;
    private int task_answer;

    public TaskResult(int task_id, int task_answer) {
        this.task_id = task_id;
        this.task_answer = task_answer;
    }
}
