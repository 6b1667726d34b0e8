/*
 * Drives the activity against the local vendor server, set as the HTTP proxy: each search types an
 * address, clicks the button and returns the result view's text once it changes.
 */
package ixneza.macvendorsearch;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

@RunWith(RobolectricTestRunner.class)
public class MacVendorSearchTest {

	@Test
	public void searchShowsTheVendorOfTheTypedAddress() throws Exception {
		// Port 0 picks a free port, which is read back from the server's address below.
		HttpServer server = MacVendors.start(0);
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
		try {
			Activity activity = Robolectric.buildActivity(MacVendorSearch.class).setup().get();
			assertEquals("Cisco Systems, Inc\n", search(activity, "00:00:0c:12:34:56"));
			assertEquals("VMware, Inc.\n", search(activity, "00-50-56-AB-CD-EF"));
			assertEquals("", search(activity, "no-such-mac"));
		} finally {
			server.stop(0);
		}
	}

	private static String search(Activity activity, String mac) throws InterruptedException {
		TextView result = (TextView) activity.findViewById(R.id.result);
		String before = result.getText().toString();
		((EditText) activity.findViewById(R.id.address)).setText(mac);
		activity.findViewById(R.id.searchbutton).performClick();
		// Polls up to 100 times at 50 ms, running queued main-looper tasks so onPostExecute can
		// update the view; if the text never changes, it is returned unchanged.
		for (int i = 0; i < 100 && result.getText().toString().equals(before); i++) {
			Thread.sleep(50);
			ShadowLooper.idleMainLooper();
		}
		return result.getText().toString();
	}
}
