/*
 * Tests LiveLoadingDialog's shared static loadingDialog under Robolectric: show creates, displays
 * and caches one dialog per live activity, and dismiss reports whether it closed a showing dialog.
 */
package com.bytedance.android.openliveplugin;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Dialog;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import hfel.fmys.moxk.R;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xxhdpi")
public class LiveLoadingDialogTest {

    private final Activity activity = Robolectric.setupActivity(Activity.class);

    @Before
    public void reset() {
        // The dialog sits in a static field, so clearing it stops one test's cached dialog from
        // leaking into the next.
        LiveLoadingDialog.loadingDialog = null;
    }

    @Test
    public void show() {
        LiveLoadingDialog.show(null);
        assertNull(LiveLoadingDialog.loadingDialog);
        LiveLoadingDialog.show(activity);
        Dialog dialog = LiveLoadingDialog.loadingDialog;
        assertTrue(dialog.isShowing());
        // These are pixel sizes, fixed by the xxhdpi qualifier on the class.
        assertEquals(276, dialog.getWindow().getAttributes().width);
        assertEquals(240, dialog.getWindow().getAttributes().height);
        dialog.dismiss();
        LiveLoadingDialog.show(activity);
        // A dismissed dialog whose activity is still alive is shown again rather than rebuilt.
        assertSame(dialog, LiveLoadingDialog.loadingDialog);
        activity.finish();
        // Once its activity has finished, the cached dialog is replaced by a new one for the new
        // activity.
        LiveLoadingDialog.show(Robolectric.setupActivity(Activity.class));
        assertNotSame(dialog, LiveLoadingDialog.loadingDialog);
    }

    @Test
    public void cancelAndDismiss() {
        LiveLoadingDialog.show(activity);
        Dialog dialog = LiveLoadingDialog.loadingDialog;
        dialog.findViewById(R.id.live_progress_cancel).performClick();
        assertFalse(dialog.isShowing());
        // The cancel button already closed it, so dismiss returns false, just as a second dismiss
        // does.
        assertFalse(LiveLoadingDialog.dismiss());
        LiveLoadingDialog.show(activity);
        assertTrue(LiveLoadingDialog.dismiss());
        assertFalse(LiveLoadingDialog.dismiss());
    }
}
