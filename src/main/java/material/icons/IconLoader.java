package material.icons;

import android.app.ActivityThread;
import android.graphics.Typeface;

import kotlin.jvm.functions.Function0;

/**
 * Loads the icon font from the app's assets. MaterialIcons hands it to Lazies.create, so it runs
 * once, the first time the font is asked for.
 */
public final class IconLoader implements Function0<Typeface> {
    /**
     * The font must be in the assets under exactly this name, or loading it throws.
     */
    public static final String FONT_ASSET = "MaterialIcons-Regular.ttf";

    /**
     * The variant MaterialIcons passes (1); the icon font is the only thing this class loads.
     */
    public final int variant;

    public IconLoader(int variant) {
        this.variant = variant;
    }

    /**
     * Each call makes a new Typeface; the Lazy wrapper is what keeps it to one load.
     */
    @Override
    public Typeface invoke() {
        // The loader is made in a static field, with no context at hand: the running application
        // gives the assets.
        return Typeface.createFromAsset(ActivityThread.currentApplication().getAssets(), FONT_ASSET);
    }
}
