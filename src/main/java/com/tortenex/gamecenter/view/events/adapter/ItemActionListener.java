/*
 * Callback contract for an item action identified by a type code and a position.
 */
package com.tortenex.gamecenter.view.events.adapter;

public interface ItemActionListener {
    void onItemAction(int type, int position);
}
