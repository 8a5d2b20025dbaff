package com.ibm.datatools.compare.internal.ui.preferences;

/**
 * One compare option of the preference pages: its preference key, whether it is checked by
 * default, the text of its check box and its description.
 */
public class CompareSyncPreferencesOption {

	private final String key;
	private final boolean checkedByDefault;
	private final String text;
	private final String description;

	public CompareSyncPreferencesOption(String key, boolean checkedByDefault, String text, String description) {
		this.key = key;
		this.checkedByDefault = checkedByDefault;
		this.text = text;
		this.description = description;
	}

	public String getKey() {
		return key;
	}

	public boolean isCheckedByDefault() {
		return checkedByDefault;
	}

	public String getText() {
		return text;
	}

	public String getDescription() {
		return description;
	}
}
