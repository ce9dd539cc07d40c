// Replacement for outside code that no registry serves: restores the saved game that the app ships
// in its assets under saves/ (a tree mirroring the app's data folder) into the app's data folder.
package com.savegame;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

public class SavesRestoring {
	private static final String TAG = "SavesRestoring";

	/** Files already in the data folder are left alone, so later progress is never overwritten. */
	public static void DoSmth(Context context) {
		AssetManager assets = context.getAssets();
		File dataDir = new File(context.getApplicationInfo().dataDir);
		try {
			for (String name : assets.list("saves")) {
				restore(assets, "saves/" + name, new File(dataDir, name));
			}
		} catch (IOException e) {
			Log.e(TAG, "restoring saves failed", e);
		}
	}

	private static void restore(AssetManager assets, String path, File target) throws IOException {
		String[] children = assets.list(path);
		if (children.length > 0) {
			for (String name : children) {
				restore(assets, path + "/" + name, new File(target, name));
			}
		} else if (!target.exists()) {
			target.getParentFile().mkdirs();
			try (InputStream in = assets.open(path)) {
				Files.copy(in, target.toPath());
			}
			Log.i(TAG, "restored " + target);
		}
	}
}
