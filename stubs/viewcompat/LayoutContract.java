// Stands in for the view library's layout interface that BaseConstraintLayout implements.
package viewcompat;

public interface LayoutContract {
}
