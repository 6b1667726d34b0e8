/*
 * Looks up a vendor for a typed MAC address: each button click appends the typed text to the URL
 * string resource and runs a background Search task, whose text is then shown in the result view
 * on the UI thread.
 */
package ixneza.macvendorsearch;

import java.io.IOException;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

public class MacVendorSearch extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mac_vendor_search);
		findViewById(R.id.searchbutton).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				String mac = ((EditText) findViewById(R.id.address)).getText().toString();
				new Search().execute(getString(R.string.urlstring) + mac);
			}
		});
	}

	private class Search extends AsyncTask<String, Void, String> {

		@Override
		protected String doInBackground(String... urls) {
			try {
				return GetUrl.result(urls[0]);
			} catch (IOException e) {
				e.printStackTrace();
				// On an I/O failure the result view is cleared to empty rather than keeping the
				// previous vendor.
				return "";
			}
		}

		@Override
		protected void onPostExecute(String vendor) {
			((TextView) findViewById(R.id.result)).setText(vendor);
		}
	}
}
