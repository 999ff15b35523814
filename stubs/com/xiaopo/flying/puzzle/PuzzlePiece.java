package com.xiaopo.flying.puzzle;

import android.graphics.Bitmap;

/**
 * Stand-in for the puzzle library's PuzzlePiece, which no registry serves: a bitmap shown in one
 * area of the layout, turned by its rotation in degrees.
 */
public class PuzzlePiece {
    Bitmap bitmap;
    float rotation;

    PuzzlePiece(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
