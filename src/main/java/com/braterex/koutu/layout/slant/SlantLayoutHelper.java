package com.braterex.koutu.layout.slant;

import com.xiaopo.flying.puzzle.PuzzleLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Layouts cut by slanted lines for 1 to 3 pieces. Each theme gives its lines from left to right,
 * each as where it meets the top edge and then the bottom edge; each piece lies between two
 * neighbouring lines. A theme is listed as it is and then mirrored across the diagonal, so that its
 * lines run from the left edge to the right.
 */
public class SlantLayoutHelper {
    private static final float[][][] THEMES = {
            {{0.15f, 0, 1, 0.85f}},
            {{0, 0, 0.6f, 0.4f, 1, 1}, {0, 0, 0.4f, 0.6f, 1, 1}},
            {{0, 0, 0.4f, 0.25f, 0.75f, 0.6f, 1, 1}, {0, 0, 0.25f, 0.4f, 0.6f, 0.75f, 1, 1}}
    };

    public static List<PuzzleLayout> getAllThemeLayout(int pieceCount) {
        List<PuzzleLayout> layouts = new ArrayList<>();
        for (float[] lines : THEMES[pieceCount - 1]) {
            layouts.add(layout(lines, false));
            layouts.add(layout(lines, true));
        }
        return layouts;
    }

    private static PuzzleLayout layout(float[] lines, boolean across) {
        List<float[]> areas = new ArrayList<>();
        for (int i = 0; i + 3 < lines.length; i += 2) {
            areas.add(across ? new float[]{0, lines[i], 0, lines[i + 2], 1, lines[i + 3], 1, lines[i + 1]}
                    : new float[]{lines[i], 0, lines[i + 2], 0, lines[i + 3], 1, lines[i + 1], 1});
        }
        return new PuzzleLayout(areas);
    }
}
