package com.tortenex.gamecenter.component;

/**
 * Receiver that a guide component may report to.
 */
public interface ComponentCallback {
}
