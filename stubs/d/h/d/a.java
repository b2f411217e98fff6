// Stand-in for the shrunk androidx core class whose c(Context, int) gives the colour of a colour resource.
package d.h.d;

import android.content.Context;

public class a {
    public static int c(Context context, int colorRes) {
        return context.getColor(colorRes);
    }
}
