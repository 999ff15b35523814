package com.braterex.koutu.util;

import com.braterex.koutu.layout.slant.SlantLayoutHelper;
import com.braterex.koutu.layout.straight.StraightLayoutHelper;
import com.xiaopo.flying.puzzle.PuzzleLayout;

/**
 * Picks a layout by its kind (0 slant, 1 straight), its piece count and its index among the
 * layouts of that kind and count.
 */
public class PuzzleUtils {
    public static PuzzleLayout getPuzzleLayout(int type, int pieceCount, int theme) {
        if (type == 0) {
            return SlantLayoutHelper.getAllThemeLayout(pieceCount).get(theme);
        }
        return StraightLayoutHelper.getAllThemeLayout(pieceCount).get(theme);
    }
}
