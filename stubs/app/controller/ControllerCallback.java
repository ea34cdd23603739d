/*
 * Stand-in for the QuickSet SDK's controller callback type.
 */
package app.controller;

public interface ControllerCallback {
}
