// Stand-in for the UI material library's indication node: its colour producer and the local values it reads.
package material;

import graphics.ColorProducer;

import java.util.HashMap;

public final class IndicationNode {
    public final ColorProducer colorProducer;
    /** The values provided to the node, by local. */
    public final HashMap<Object, Object> locals = new HashMap<>();

    public IndicationNode(ColorProducer colorProducer) {
        this.colorProducer = colorProducer;
    }
}
