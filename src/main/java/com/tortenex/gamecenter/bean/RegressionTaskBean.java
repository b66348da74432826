/*
 * Extends BaseTaskBean with three read-only ints, volume_task_sum, is_volume and coin_pay, each 0
 * unless filled.
 */
package com.tortenex.gamecenter.bean;

public class RegressionTaskBean extends BaseTaskBean {
    private int volume_task_sum;
    private int is_volume;
    private int coin_pay;

    public int getVolume_task_sum() {
        return volume_task_sum;
    }

    public int getIs_volume() {
        return is_volume;
    }

    public int getCoin_pay() {
        return coin_pay;
    }
}
