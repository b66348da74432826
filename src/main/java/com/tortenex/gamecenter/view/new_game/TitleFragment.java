/*
 * Holds a title string for a fragment subclass to set and read, and adds nothing else.
 */
package com.tortenex.gamecenter.view.new_game;

import me.yokeyword.fragmentation.SupportFragment;

public abstract class TitleFragment extends SupportFragment {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
