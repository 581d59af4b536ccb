// Stand-in for the animation library's source of one float spec per vector dimension.
package animation;

public interface FloatSpecs {
    FloatSpec get(int index);
}
