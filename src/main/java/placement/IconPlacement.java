/*
 * Adds nothing to InteractivePlacement; opens and caps are kept under the given name.
 */
package placement;

import android.content.Context;

/** The daily cap of an icon placement: the same rule, counting the icon's shows. */
public class IconPlacement extends InteractivePlacement {
    public IconPlacement(Context context, String name) {
        super(context, name);
    }
}
