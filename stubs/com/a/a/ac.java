// Stand-in for the image loader that the custom screen calls under shrunk names:
// ac.a(context).a(resId).a(imageView) puts that drawable on that view through the framework.
package com.a.a;

import android.content.Context;
import android.widget.ImageView;

public class ac {

	private int resourceId;

	public static ac a(Context context) {
		return new ac();
	}

	public ac a(int resId) {
		resourceId = resId;
		return this;
	}

	public void a(ImageView imageView) {
		imageView.setImageResource(resourceId);
	}
}
