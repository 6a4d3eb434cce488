package org.andengine.util;

import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Stand-in for AndEngine's stream helpers: flush and close, ignoring null and failures.
 */
public class StreamUtils {
	public static void close(Closeable pCloseable) {
		if (pCloseable != null) {
			try {
				pCloseable.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	public static void flushCloseStream(OutputStream pOutputStream) {
		if (pOutputStream != null) {
			try {
				pOutputStream.flush();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		close(pOutputStream);
	}
}
