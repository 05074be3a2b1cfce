// Part of the stand-in for the SpeedQ app's remote HTTP backend (see BackendServer), written from the app's callers.
package backend;

/**
 * Counter: quick settings, other settings and the call sentence.
 */
final class SettingRoutes {

    private SettingRoutes() {
    }

    static void register(BackendServer s) {
        Store st = s.store;
    }
}
