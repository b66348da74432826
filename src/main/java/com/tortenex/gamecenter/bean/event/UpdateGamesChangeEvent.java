package com.tortenex.gamecenter.bean.event;

/**
 * Posted when the update state of one game changes.
 */
public class UpdateGamesChangeEvent {
    private String game_id;

    public UpdateGamesChangeEvent(String game_id) {
        this.game_id = game_id;
    }

    public String getGame_id() {
        return game_id;
    }
}
