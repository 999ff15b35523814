package com.braterex.koutu.layout.slant;
// SKELETON: to be written.
import com.xiaopo.flying.puzzle.PuzzleLayout;
import java.util.ArrayList;
import java.util.List;
public class SlantLayoutHelper {
    public static List<PuzzleLayout> getAllThemeLayout(int pieceCount) { return new ArrayList<>(); }
}
