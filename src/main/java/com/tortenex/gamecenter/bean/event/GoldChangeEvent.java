/*
 * Event type with no fields, so only its class tells it apart from other events.
 */
package com.tortenex.gamecenter.bean.event;

public class GoldChangeEvent {
}
