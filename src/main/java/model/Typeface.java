package model;

import kotlin.Lazy;

/**
 * A typeface that is loaded the first time it is asked for and kept from then on.
 */
public final class Typeface {
    /**
     * The Lazy decides how loading behaves across threads; one made by Lazies.create is
     * synchronized.
     */
    private final Lazy<android.graphics.Typeface> typeface;

    public Typeface(Lazy<android.graphics.Typeface> typeface) {
        this.typeface = typeface;
    }

    /**
     * Loads the typeface on the first call; every call returns the same one.
     */
    public android.graphics.Typeface getValue() {
        // Blocks on the first call while the loader runs.
        return this.typeface.getValue();
    }
}
