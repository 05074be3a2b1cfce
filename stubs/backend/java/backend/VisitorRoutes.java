// Part of the stand-in for the SpeedQ app's remote HTTP backend (see BackendServer), written from the app's callers.
package backend;

/**
 * Counter: visitors, blocking, a visitor's history and photos, visitor code scan and monthly bookings.
 */
final class VisitorRoutes {

    private VisitorRoutes() {
    }

    static void register(BackendServer s) {
        Store st = s.store;
    }
}
