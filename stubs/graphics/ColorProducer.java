// Stand-in for the UI graphics library's producer of a colour value (16 is unspecified).
package graphics;

public interface ColorProducer {
    long produceColor();
}
