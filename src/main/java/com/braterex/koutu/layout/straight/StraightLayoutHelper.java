/*
 * Builds PuzzleLayout area lists from fixed tables of pieces per row, looked up by piece count
 * minus one. Each area is four corners given as fractions of the square: x,y pairs from top-left
 * going clockwise. The column variant swaps x and y. A pieceCount outside 1 to 9 falls outside the
 * table and throws.
 */
package com.braterex.koutu.layout.straight;

import com.xiaopo.flying.puzzle.PuzzleLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Layouts of straight rows and columns for 1 to 9 pieces. Each theme gives how many pieces each
 * row holds; it is listed as rows and then, unless that gives the same grid, as columns.
 */
public class StraightLayoutHelper {
    /**
     * Each theme's entries add up to the piece count for its slot; for example, {2, 1, 2} in the
     * fifth slot adds up to 5.
     */
    private static final int[][][] THEMES = {
            {{1}},
            {{2}},
            {{3}, {1, 2}, {2, 1}},
            {{2, 2}, {4}, {1, 3}, {3, 1}},
            {{2, 3}, {3, 2}, {1, 4}, {2, 1, 2}},
            {{3, 3}, {2, 4}, {4, 2}},
            {{3, 4}, {4, 3}, {2, 3, 2}, {3, 1, 3}},
            {{4, 4}, {3, 2, 3}, {2, 3, 3}, {3, 3, 2}},
            {{3, 3, 3}, {4, 1, 4}, {2, 3, 4}}
    };

    /**
     * For example, pieceCount 4 gives seven layouts: one from {2, 2} and two each from {4}, {1, 3}
     * and {3, 1}.
     */
    public static List<PuzzleLayout> getAllThemeLayout(int pieceCount) {
        List<PuzzleLayout> layouts = new ArrayList<>();
        for (int[] rows : THEMES[pieceCount - 1]) {
            layouts.add(layout(rows, false));
            // A theme equals its own transpose only when every row holds as many pieces as there
            // are rows, as in {1}, {2, 2} or {3, 3, 3}. Those themes skip the column copy.
            boolean grid = true;
            for (int count : rows) {
                grid &= count == rows.length;
            }
            if (!grid) {
                layouts.add(layout(rows, true));
            }
        }
        return layouts;
    }

    private static PuzzleLayout layout(int[] rows, boolean columns) {
        List<float[]> areas = new ArrayList<>();
        for (int r = 0; r < rows.length; r++) {
            // With rows {1, 2}, row 1 spans from 0.5 to 1 vertically. Its second piece spans from
            // 0.5 to 1 horizontally, which gives the area {0.5, 0.5, 1, 0.5, 1, 1, 0.5, 1}.
            float top = (float) r / rows.length;
            float bottom = (float) (r + 1) / rows.length;
            for (int c = 0; c < rows[r]; c++) {
                float left = (float) c / rows[r];
                float right = (float) (c + 1) / rows[r];
                // Swapping each x and y reflects the area across the diagonal, so rows become
                // columns and the corners run the other way round.
                areas.add(columns ? new float[]{top, left, top, right, bottom, right, bottom, left}
                        : new float[]{left, top, right, top, right, bottom, left, bottom});
            }
        }
        return new PuzzleLayout(areas);
    }
}
