// Stand-in for the UI foundation's job that runs a new scroll animation: it brings the handler's state to rest at 0.
package foundation;

import animation.AnimState;

import net.dralafen.CompositeHandler;

public final class StartScrollJob implements Runnable {
    private final CompositeHandler handler;

    public StartScrollJob(CompositeHandler handler, Object continuation) {
        this.handler = handler;
    }

    @Override
    public void run() {
        AnimState state = (AnimState) handler.target;
        state.running = true;
        state.value.setValue(0.0F);
        state.running = false;
    }
}
