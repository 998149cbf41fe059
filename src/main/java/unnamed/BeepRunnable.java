package unnamed;

import gmin.app.personalradar.free.ServiceBeep;

/**
 * Plays the alert once on its own thread (ServiceBeep.playAlert). Kind 0 comes from an alarm tick
 * (BTK), kind 1 from the start of a chain (BST); both play the same alert.
 */
public final class BeepRunnable implements Runnable {
    public final ServiceBeep service;
    public final int kind;

    public BeepRunnable(ServiceBeep service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public void run() {
        ServiceBeep.playAlert(service);
    }
}
