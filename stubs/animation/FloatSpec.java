// Stand-in for the animation library's spec of a single float animation.
package animation;

public interface FloatSpec {
}
