/*
 * Pairs two int counts, fabulous_sum and step_sum, both 0 until set. CommentBean keeps the
 * same-named counts as Strings instead.
 */
package com.tortenex.gamecenter.bean;

public class CommentDynamicBean {

    private int fabulous_sum;
    private int step_sum;

    public int getFabulous_sum() {
        return fabulous_sum;
    }

    public void setFabulous_sum(int fabulous_sum) {
        this.fabulous_sum = fabulous_sum;
    }

    public int getStep_sum() {
        return step_sum;
    }

    public void setStep_sum(int step_sum) {
        this.step_sum = step_sum;
    }
}
