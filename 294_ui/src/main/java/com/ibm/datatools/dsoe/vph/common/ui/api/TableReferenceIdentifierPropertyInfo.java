package com.ibm.datatools.dsoe.vph.common.ui.api;

/**
 * A property that identifies a table reference of a vendor's plan (a column of the table
 * reference selection dialog): the property key, its column title and tooltip.
 */
public class TableReferenceIdentifierPropertyInfo {

	private String key;
	private String displayName;
	private String tooltip;

	public TableReferenceIdentifierPropertyInfo(String key, String displayName, String tooltip) {
		this.key = key;
		this.displayName = displayName;
		this.tooltip = tooltip;
	}

	public String getKey() {
		return key;
	}

	public String getDisplayName() {
		return displayName;
	}

	public String getTooltip() {
		return tooltip;
	}
}
