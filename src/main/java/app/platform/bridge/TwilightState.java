package app.platform.bridge;

/**
 * Twilight state kept by the location holder (kind 0); nothing reads it yet.
 */
public final class TwilightState {
}
