/*
 * Saves downloaded streams as files in a dedicated folder under the app's cache directory. File
 * names come from the cache key and extension, and writeToCache copies a stream into a file named
 * as incomplete and returns it.
 */
package unnamed;

import android.content.Context;

import com.airbnb.lottie.network.FileExtension;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class NetworkCache {

	public final Context context;

	public NetworkCache(Context context) {
		// The application context is kept rather than the one passed in, so a shorter-lived
		// context is not held.
		this.context = context.getApplicationContext();
	}

	public static String cacheFileName(
	    String cacheKey, FileExtension extension, boolean incompleteFile) {
		// Non-word characters are stripped, so key "a/b-1" becomes "ab1". An incomplete file then
		// gets ".temp" before the extension.
		return "lottie_cache_" + cacheKey.replaceAll("\\W+", "") + (incompleteFile ? ".temp" + extension.extension : extension.extension);
	}

	public final File getCacheDirectory() {
		File cacheDirectory = new File(context.getCacheDir(), "lottie_network_cache");
		// A plain file at this path is deleted so the directory can be created in its place.
		if (cacheDirectory.isFile()) {
			//noinspection ResultOfMethodCallIgnored
			cacheDirectory.delete();
		}
		if (!cacheDirectory.exists()) {
			//noinspection ResultOfMethodCallIgnored
			cacheDirectory.mkdirs();
		}
		return cacheDirectory;
	}

	public File writeToCache(String key, InputStream inputStream, FileExtension extension) throws IOException {
		String fileName = cacheFileName(key, extension, true);
		File file = new File(getCacheDirectory(), fileName);
		try {
			OutputStream output = new FileOutputStream(file);
			try {
				byte[] buffer = new byte[1024];
				int read;
				while ((read = inputStream.read(buffer)) != -1) {
					output.write(buffer, 0, read);
				}
				output.flush();
			} finally {
				output.close();
			}
		} finally {
			// The input stream is closed even if opening or writing the file fails.
			inputStream.close();
		}
		return file;
	}
}
