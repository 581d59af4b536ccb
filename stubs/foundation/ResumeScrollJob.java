// Stand-in for the UI foundation's job that continues a running scroll animation: it brings the handler's state to rest at 0.
package foundation;

import animation.AnimState;

import net.dralafen.CompositeHandler;

public final class ResumeScrollJob implements Runnable {
    private final CompositeHandler handler;

    public ResumeScrollJob(CompositeHandler handler, Object continuation) {
        this.handler = handler;
    }

    @Override
    public void run() {
        AnimState state = (AnimState) handler.target;
        state.value.setValue(0.0F);
        state.running = false;
    }
}
