package androidx.mediarouter.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Stand-in for androidx.mediarouter's MediaRouteButton: a plain button whose click (set up by CastButtonFactory) picks a route. */
public class MediaRouteButton extends View {
    public MediaRouteButton(Context context) {
        super(context);
    }

    public MediaRouteButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
