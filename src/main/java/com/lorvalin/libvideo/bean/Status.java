/*
 * A plain enum with no fields; the declaration order fixes each constant's ordinal.
 */
package com.lorvalin.libvideo.bean;

/**
 * The audio recorder's state: no recorder yet, ready, recording, paused, stopped.
 */
public enum Status {
    STATUS_NO_READY,
    STATUS_READY,
    STATUS_START,
    STATUS_PAUSE,
    STATUS_STOP
}
