// Stand-in for the accessibility library's command that acts on a view.
package accessibility;

import android.view.View;

public interface ViewCommand {
    boolean perform(View view);
}
