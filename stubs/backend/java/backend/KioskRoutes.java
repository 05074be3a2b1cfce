// Part of the stand-in for the SpeedQ app's remote HTTP backend (see BackendServer), written from the app's callers.
package backend;

/**
 * Kiosk: its counters list, ticket photos and what the kiosk screens load.
 */
final class KioskRoutes {

    private KioskRoutes() {
    }

    static void register(BackendServer s) {
        Store st = s.store;
    }
}
