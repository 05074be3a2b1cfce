// Part of the stand-in for the SpeedQ app's remote HTTP backend (see BackendServer), written from the app's callers.
package backend;

/**
 * Office: profile edit, other settings and the kiosk setup page.
 */
final class SiteRoutes {

    private SiteRoutes() {
    }

    static void register(BackendServer s) {
        Store st = s.store;
    }
}
