/*
 * Robolectric tests that build PolicyActivity and PrivateActivity through their full start-up and
 * check the window setup and the address each loads into its WebView (R.id.content_tv). Addresses
 * come from the application meta-data entries "policy_url" and "private_url". Tests edit that
 * Bundle before building an activity, so the screen sees the change when it loads.
 */
package com.caldario.u3d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.WindowManager;
import android.webkit.WebView;

import com.caldario.and.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts each screen as Android does, through the shipped manifest and layouts. */
@RunWith(RobolectricTestRunner.class)
public class WebScreensTest {

  /**
   * Expected addresses when the meta-data entry is absent; the built-in tests leave the manifest's
   * entries untouched, so they pass only if those entries are unset or equal these values.
   */
  private static final String POLICY_DEFAULT = "http://starsail.example/user/";
  private static final String PRIVATE_DEFAULT = "http://privacy.example/secret/";

  @Test
  public void policyScreenStartsOnItsBuiltInAddress() {
    assertStartsOnBuiltInAddress(PolicyActivity.class, POLICY_DEFAULT);
  }

  @Test
  public void privateScreenStartsOnItsBuiltInAddress() {
    assertStartsOnBuiltInAddress(PrivateActivity.class, PRIVATE_DEFAULT);
  }

  @Test
  public void eachScreenLoadsTheAddressSetInItsOwnEntry() {
    // Written before loadedUrl builds the activity, because setup() runs onCreate, which is where
    // the address is read.
    metaData().putString("policy_url", "https://host.example/policy");
    metaData().putString("private_url", "https://host.example/private");
    assertEquals("https://host.example/policy", loadedUrl(PolicyActivity.class));
    assertEquals("https://host.example/private", loadedUrl(PrivateActivity.class));
  }

  @Test
  public void eachScreenFallsBackWhenItsEntryIsMissing() {
    // Removing covers both an entry set in the manifest and one never set, so each screen must
    // fall back to its constant.
    metaData().remove("policy_url");
    metaData().remove("private_url");
    assertEquals(POLICY_DEFAULT, loadedUrl(PolicyActivity.class));
    assertEquals(PRIVATE_DEFAULT, loadedUrl(PrivateActivity.class));
  }

  /**
   * The Bundle is the package info held by the shadow package manager, so changes here reach the
   * activity built afterwards.
   */
  private static Bundle metaData() {
    Application app = RuntimeEnvironment.getApplication();
    return shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
        .applicationInfo.metaData;
  }

  private static String loadedUrl(Class<? extends Activity> screen) {
    Activity activity = Robolectric.buildActivity(screen).setup().get();
    // getLastLoadedUrl reports only the most recent loadUrl call made during setup.
    return shadowOf((WebView) activity.findViewById(R.id.content_tv)).getLastLoadedUrl();
  }

  private static void assertStartsOnBuiltInAddress(Class<? extends Activity> screen, String builtIn) {
    Activity activity = Robolectric.buildActivity(screen).setup().get();
    WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
    // Masking with FLAG_SECURE tests just that bit, so other window flags don't affect the result.
    assertEquals(WindowManager.LayoutParams.FLAG_SECURE, lp.flags & WindowManager.LayoutParams.FLAG_SECURE);
    assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES, lp.layoutInDisplayCutoutMode);
    // Exact match, so any extra or missing visibility flag fails.
    assertEquals(1792, activity.getWindow().getDecorView().getSystemUiVisibility());
    // Passes when there is no action bar or when it is hidden.
    assertFalse(activity.getActionBar() != null && activity.getActionBar().isShowing());
    WebView webView = activity.findViewById(R.id.content_tv);
    assertTrue(webView.getSettings().supportZoom());
    assertTrue(webView.getSettings().getJavaScriptEnabled());
    assertEquals(builtIn, shadowOf(webView).getLastLoadedUrl());
  }
}
