/*
 * Stages of a raven's delivery trip; goals gate on these.
 */
package com.jalrinia.ravens.goals;

public enum DeliveryState {
    IDLE,
    DEPARTING,
    TRAVELING,
    ARRIVING,
    WAITING,
    RETURNING,
    HOMING
}
