/*
 * Marker event class with no fields.
 */
package com.loopeer.android.apps.marukoya.event;

public class ActionEvent {
}
