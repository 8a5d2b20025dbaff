package com.ibm.datatools.adm.db2.luw.ui.internal.widget.checkboxlist;

import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IconManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.util.checkboxlistmodel.CheckBoxListItem;

import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Provides image text for check boxes.
 */
public class CheckBoxLabelProvider extends ColumnLabelProvider {

	/**
	 * Returns the copyright notice.
	 * @return copyright text
	 */
	public static String copyright() {
		return "Licensed Materials - Property of Example Vendor 5724-X85 \u00a9 Copyright Example Vendor Inc. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc.";
	}

	// indicates the default checked item
	public static final Image CHECKED_ICON = IconManager
			.getImage("platform:/plugin/com.ibm.datatools.adm.db2.luw.ui/icons/checkboxselected.gif");

	// indicates the default unchecked item
	public static final Image UNCHECKED_ICON = IconManager
			.getImage("platform:/plugin/com.ibm.datatools.adm.db2.luw.ui/icons/checkboxcleared.gif");

	/**
	 * Returns the associated image given a particular object.
	 * @param element
	 * @return image
	 */
	public Image getImage(Object element) {
		// The checked state comes straight from the item's operate-on flag, so the icon follows
		// the model and is not stored in this provider.
		if (isChecked(element)) {
			return CHECKED_ICON;
		}
		return UNCHECKED_ICON;
	}
	
	/**
	 * Returns if an object has been checked.
	 * @param element
	 * @return boolean
	 */
	protected boolean isChecked(Object element) {
		// Every element must be a CheckBoxListItem; any other type throws ClassCastException here.
		CheckBoxListItem item = (CheckBoxListItem) element;
		return item.getOperateOn();
	}

	/**
	 * Returns the text associated with an element.
	 * @param element
	 * @return text
	 */
	public String getText(Object element) {
		// The cell shows only the check box image, so the text is always empty.
		return "";		
	}

}
