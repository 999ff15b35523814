package com.braterex.koutu.layout.straight;
// SKELETON: to be written.
import com.xiaopo.flying.puzzle.PuzzleLayout;
import java.util.ArrayList;
import java.util.List;
public class StraightLayoutHelper {
    public static List<PuzzleLayout> getAllThemeLayout(int pieceCount) { return new ArrayList<>(); }
}
