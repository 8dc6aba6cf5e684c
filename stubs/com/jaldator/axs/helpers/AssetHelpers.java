// Replacement for the framework's asset helper: reads a whole asset into a byte array.
package com.jaldator.axs.helpers;

import android.content.res.AssetManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class AssetHelpers {
	private AssetHelpers() {
	}

	public static byte[] getAssetAsByteArray(AssetManager assets, String name) throws IOException {
		InputStream in = assets.open(name);
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) > 0; ) {
				out.write(buffer, 0, n);
			}
			return out.toByteArray();
		} finally {
			in.close();
		}
	}
}
