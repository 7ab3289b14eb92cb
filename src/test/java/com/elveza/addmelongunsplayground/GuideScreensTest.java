/*
 * Checks the menu-to-guide-to-download path for all seven mods: clicking menu card i must start
 * GUIDES[i], that guide must show guide text i and an empty banner, "Next" must start
 * DOWNLOADS[i], and back must start the menu and finish the guide.
 */
package com.elveza.addmelongunsplayground;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GuideScreensTest {
    /**
     * GUIDES and DOWNLOADS are index-aligned with MainGunsTwoTest.CARDS, and DownloadScreensTest
     * reuses them.
     */
    static final Class<?>[] GUIDES = {ModGunsOne.class, ModGunsTwo.class, ModGunsThree.class,
            ModGunsFour.class, ModGunsFive.class, ModGunsSex.class, ModGunsSeven.class};
    static final Class<?>[] DOWNLOADS = {DownloadGunsOne.class, DownloadGunsTwo.class,
            DownloadGunsThree.class, DownloadGunsFour.class, DownloadGunsFive.class,
            DownloadGunsSex.class, DownloadGunsSeven.class};

    @Test
    public void eachCardOpensItsGuideWhichLeadsOnToItsDownloadAndBackToTheMenu() {
        String[] guides = {DataGuns.guns_guide_One, DataGuns.guns_guide_Two, DataGuns.guns_guide_Three,
                DataGuns.guns_guide_Four, DataGuns.guns_guide_Five, DataGuns.guns_guide_Sex,
                DataGuns.guns_guide_Seven};
        MainGunsTwo menu = Robolectric.buildActivity(MainGunsTwo.class).setup().get();
        for (int i = 0; i < GUIDES.length; i++) {
            menu.findViewById(MainGunsTwoTest.CARDS[i]).performClick();
            Intent opened = shadowOf(menu).getNextStartedActivity();
            assertEquals(GUIDES[i].getName(), opened.getComponent().getClassName());

            @SuppressWarnings("unchecked")
            Activity guide = Robolectric.buildActivity((Class<Activity>) GUIDES[i], opened).setup().get();
            // The IronSource stub never fills, so the banner slot stays empty.
            assertEquals(0, ((ViewGroup) guide.findViewById(R.id.ironAdBanner)).getChildCount());
            TextView details = guide.findViewById(R.id.tvTestDetails);
            assertEquals(Html.fromHtml(guides[i]).toString(), details.getText().toString());

            guide.findViewById(R.id.layNextPage).performClick();
            assertEquals(DOWNLOADS[i].getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());

            guide.findViewById(R.id.imgBack).performClick();
            assertEquals(MainGunsTwo.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
            assertTrue(guide.isFinishing());
        }
    }
}
