package com.dallaria.gameabacus;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Releases a view tree after use: each view drops its drawables and each group its children.
 */
public class RecycleUtils {
	public static void recursiveRecycle(View root) {
		root.setBackgroundDrawable(null);
		if (root instanceof ImageView)
			((ImageView) root).setImageDrawable(null);
		if (root instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) root;
			for (int i = 0; i < group.getChildCount(); i++)
				recursiveRecycle(group.getChildAt(i));
			group.removeAllViews();
		}
	}
}
