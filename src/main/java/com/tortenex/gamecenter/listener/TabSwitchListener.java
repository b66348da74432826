package com.tortenex.gamecenter.listener;

/**
 * Asks the host screen to switch tabs; the numbers pick the tab and the page inside it.
 */
public interface TabSwitchListener {
    void switchTab(int tab, int page, int subPage);
}
