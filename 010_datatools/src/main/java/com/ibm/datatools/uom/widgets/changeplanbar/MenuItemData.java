/*
 * Holds a label, an icon, an arbitrary data object and an enabled flag for one menu entry. All
 * four are set once in the constructor and read back through getters; there are no setters.
 */
package com.ibm.datatools.uom.widgets.changeplanbar;

import org.eclipse.swt.graphics.Image;

public class MenuItemData {
	private String itemLabel;
	private Image itemIcon;
	/**
	 * Untyped, so readers must cast it to whatever the creator stored.
	 */
	private Object itemData;
	/**
	 * The constructor always overwrites this default.
	 */
	private boolean itemEnable = false;

	public MenuItemData(String label, Image icon, Object data, boolean isEnable) {
		this.itemLabel = label;
		this.itemIcon = icon;
		this.itemData = data;
		this.itemEnable = isEnable;
	}

	public String getItemLabel() {
		return this.itemLabel;
	}

	public Image getItemIcon() {
		return this.itemIcon;
	}

	public Object getItemData() {
		return this.itemData;
	}

	public boolean getItemEnable() {
		return this.itemEnable;
	}

	public static String copyright() {
		return "Licensed Materials - Property of IBM 5724-X85 \ufffd " + "Copyright IBM Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - "
				+ "Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	}

}
