/* Engine stand-in: an image region is an asset decoded to a Bitmap. */
package com.orange.res;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public class RegionRes {

	private static Context sContext;

	public static void setContext(Context context) {
		sContext = context.getApplicationContext();
	}

	// a name without an extension is a .png
	public static Bitmap getRegion(String name) {
		try (InputStream in = sContext.getAssets().open(name.contains(".") ? name : name + ".png")) {
			return BitmapFactory.decodeStream(in);
		} catch (IOException e) {
			throw new IllegalArgumentException(name, e);
		}
	}
}
