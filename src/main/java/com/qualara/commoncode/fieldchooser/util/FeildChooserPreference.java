package com.qualara.commoncode.fieldchooser.util;

import java.util.prefs.Preferences;

/**
 * The field chooser's user preferences, stored in the {@link Preferences} user node of this
 * package.
 */
public class FeildChooserPreference {
	/** Preference key: true to show fields by their annotation (label) instead of their name. */
	public static final String SHOW_LABEL = "showLabel";

	public static boolean isShowLabel(boolean defaultValue) {
		return Preferences.userNodeForPackage(FeildChooserPreference.class).getBoolean(SHOW_LABEL, defaultValue);
	}
}
