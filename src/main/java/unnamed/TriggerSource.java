/*
 * Four constants naming where a trigger came from.
 */
package unnamed;

public enum TriggerSource {
    UNKNOWN,
    API,
    GESTURE,
    DEBUG_MENU
}
