package com.myvideoditor;

import android.view.View;

/**
 * Stand-in for the video editor module's OnPhotoEditorListener, which no registry serves: what
 * the editor tells its host about added, removed and changed views.
 */
public interface OnPhotoEditorListener {
    void onEditTextChangeListener(View rootView, String text, int colorCode);
    void onAddViewListener(ViewType viewType, int numberOfAddedViews);
    void onRemoveViewListener(ViewType viewType, int numberOfAddedViews);
    void onRemoveViewListener(int numberOfAddedViews);
    void onStartViewChangeListener(ViewType viewType);
    void onStopViewChangeListener(ViewType viewType);
}
