package com.braterex.koutu.util;
// SKELETON: to be written.
import com.xiaopo.flying.puzzle.PuzzleLayout;
public class PuzzleUtils {
    public static PuzzleLayout getPuzzleLayout(int type, int pieceCount, int theme) { return new PuzzleLayout(); }
}
