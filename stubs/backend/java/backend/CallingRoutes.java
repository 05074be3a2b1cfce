// Part of the stand-in for the SpeedQ app's remote HTTP backend (see BackendServer), written from the app's callers.
package backend;

/**
 * Counter: calling a visitor and the ticket actions (status, reject, paid, reviewed, photos, forward).
 */
final class CallingRoutes {

    private CallingRoutes() {
    }

    static void register(BackendServer s) {
        Store st = s.store;
    }
}
