/*
 * Tests the MainGunsTwo menu with Robolectric. It checks that all seven cards show their names and
 * the banner slot is empty, that write-storage permission is requested only while it is not
 * granted, and that Banner_Ads clears the slot once the stub's failed load is delivered.
 */
package com.elveza.addmelongunsplayground;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.elveza.addmelongunsplayground.Ads.Banner_Ads;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

@RunWith(RobolectricTestRunner.class)
public class MainGunsTwoTest {
    /**
     * Card ids in the same order as GuideScreensTest.GUIDES, so index i links a card to its guide.
     */
    static final int[] CARDS = {R.id.gunsOne, R.id.gunsTwo, R.id.gunsThree, R.id.gunsFour,
            R.id.gunsFive, R.id.gunsSex, R.id.gunsSeven};

    @Test
    public void menuShowsTheSevenModsAndAnEmptyBannerSlot() {
        MainGunsTwo menu = Robolectric.buildActivity(MainGunsTwo.class).setup().get();
        int[] names = {R.string.guns_one, R.string.guns_two, R.string.guns_three, R.string.guns_four,
                R.string.guns_five, R.string.guns_sex, R.string.guns_seven};
        for (int i = 0; i < CARDS.length; i++) {
            ViewGroup card = menu.findViewById(CARDS[i]);
            assertEquals(View.VISIBLE, card.getVisibility());
            // Each card's first child must be the TextView that holds the mod's name.
            assertEquals(menu.getString(names[i]), ((TextView) card.getChildAt(0)).getText().toString());
        }
        assertEquals(0, ((FrameLayout) menu.findViewById(R.id.ironAdBanner)).getChildCount());
    }

    @Test
    public void asksForStorageOnlyWhileItIsNotGranted() {
        MainGunsTwo menu = Robolectric.buildActivity(MainGunsTwo.class).setup().get();
        PermissionsRequest request = shadowOf(menu).getLastRequestedPermission();
        // The menu requests the permission with request code 5000.
        assertEquals(5000, request.requestCode);
        assertArrayEquals(new String[]{WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);

        // Once the permission is granted, a new menu makes no request at all.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE);
        menu = Robolectric.buildActivity(MainGunsTwo.class).setup().get();
        assertNull(shadowOf(menu).getLastRequestedPermission());
    }

    @Test
    public void bannerHelperEmptiesTheSlotWhenNoAdFills() {
        MainGunsTwo menu = Robolectric.buildActivity(MainGunsTwo.class).setup().get();
        FrameLayout slot = menu.findViewById(R.id.ironAdBanner);
        // A placeholder child makes the check meaningful: the slot can only end empty if the
        // helper removes views.
        slot.addView(new View(menu));
        Banner_Ads.createAndLoadBanner(menu);
        // The stub reports the banner failure in a post to the main looper, so idling is needed to
        // deliver it.
        shadowOf(menu.getMainLooper()).idle();
        assertEquals(0, slot.getChildCount());
    }
}
