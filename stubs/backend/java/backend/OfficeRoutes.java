// Part of the stand-in for the SpeedQ app's remote HTTP backend (see BackendServer), written from the app's callers.
package backend;

/**
 * Office: counter detail and profile edit, weekly days, additional days and off days, with their histories.
 */
final class OfficeRoutes {

    private OfficeRoutes() {
    }

    static void register(BackendServer s) {
        Store st = s.store;
    }
}
