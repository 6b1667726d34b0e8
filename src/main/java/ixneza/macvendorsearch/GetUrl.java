/*
 * Downloads the text at a URL: result opens an HTTP connection and passes its input stream to
 * readStream, which rebuilds the body line by line. Any failure is printed and yields an empty
 * string instead of an exception.
 */
package ixneza.macvendorsearch;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class GetUrl {

	public static String result(String urlString) throws IOException {
		String resultString = "";
		HttpURLConnection con = null;
		try{
			URL url = new URL(urlString);
			con = (HttpURLConnection) url.openConnection();
			resultString = readStream(con.getInputStream());
		} catch (Exception e){
			e.printStackTrace();
		} finally {
			if (con != null) {
				con.disconnect();
			}
		}
		return resultString;
	}

	private static String readStream(InputStream is) {
		BufferedReader reader = null;
		String output = "";
		try {
			reader = new BufferedReader(new InputStreamReader(is));
			String line;
			while ((line = reader.readLine()) != null) {
				// readLine strips line endings, so each line gets "\n" back, the last one too; a
				// body of "a\r\nb" returns "a\nb\n".
				output += line + "\n";
			}
		} catch (IOException e) {
			e.printStackTrace();
			// Lines read before the error are dropped, so the result is all or nothing.
			output = "";
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return output;
	}
}
