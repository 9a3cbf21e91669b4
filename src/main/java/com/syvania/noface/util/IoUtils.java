/*
 * Gives one static helper that closes any Closeable, skipping null and swallowing the IOException
 * that close may throw.
 */
package com.syvania.noface.util;

import java.io.Closeable;
import java.io.IOException;

public class IoUtils {
	/**
	 * Closes the stream if there is one. A failure to close is ignored.
	 */
	public static void closeQuietly(Closeable closeable) {
		if (closeable != null) {
			try {
				closeable.close();
			} catch (IOException e) {
			}
		}
	}
}
