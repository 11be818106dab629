// Stand-in for PhotoView 2.x (com.github.chrisbanes.photoview, not on Maven Central): the served 1.2.4 (uk.co.senab.photoview) under the 2.x name.
package com.github.chrisbanes.photoview;

import android.content.Context;

/**
 * A zoomable ImageView.
 */
public class PhotoView extends uk.co.senab.photoview.PhotoView {

    /**
     * Only the Context constructor exists here; the library's PhotoView also has constructors
     * taking an AttributeSet, which layout inflation needs.
     */
    public PhotoView(Context context) {
        super(context);
    }
}
