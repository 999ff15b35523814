package com.braterex.koutu;

import static org.junit.Assert.assertEquals;

import android.widget.LinearLayout;

import com.braterex.koutu.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void showsEntries() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        LinearLayout entries = activity.findViewById(R.id.entries);
        assertEquals(7, entries.getChildCount());
    }
}
