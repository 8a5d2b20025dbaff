package com.ibm.datatools.adm.db2.luw.ui.internal.widget.checkboxlist;

import com.ibm.datatools.adm.db2.luw.ui.internal.util.checkboxlistmodel.CheckBoxListItem;
import com.ibm.datatools.adm.db2.luw.ui.internal.widget.partition.PartitionWidget;

import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Determines how text is provided to user.
 */
public class CheckBoxListItemLabelProvider extends ColumnLabelProvider {

	private int column;
	
	/**
	 * Returns the copyright notice.
	 * @return copyright text
	 */
	public static String copyright() {
		return "Licensed Materials - Property of Example Vendor 5724-X85 \u00a9 Copyright Example Vendor Inc. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc.";
	}

	/**
	 * Constructor for CheckBoxListItemLabelProvider.
	 * @param column
	 */
	public CheckBoxListItemLabelProvider(int column) {
		this.column = column;		
	}
	
	/**
	 * Returns the text to be associated with a cell in a table.
	 * @param element
	 * @return text to be associated with the image 
	 */
	public String getText(Object element) {

		if (element instanceof CheckBoxListItem) {
			CheckBoxListItem item = (CheckBoxListItem) element;
			switch (column){
			// Column 0 shows the item's order number; an order of -1 means none is set and the
			// cell stays blank.
			case 0:
				if(item.getOrder()!=-1)
					return ""+item.getOrder();
				break;
			case 1:
				// Column 1 holds the check box, which the image provider draws, so no text is
				// shown.
				return "";
			default:
				// Higher columns index straight into the item's value list, and the cast assumes
				// each value is a String.
				return (String)item.getCheckBoxListItem().get(column);
			}

		}
		return "";
	}

	/**
	 * Returns the image which is to be associated with a cell in a table.
	 * @param element
	 * @return image to be associated with the cell 
	 */
	public Image getImage(Object element) {

		if (element instanceof CheckBoxListItem) {
			CheckBoxListItem item = (CheckBoxListItem) element;
			// The attribute tested sits third from the end; with 6 columns it is attribute 3.
			int index = item.getNumOfCols()-3;
			String attribute = item.getAttribute(index);						
			// Only column 4 shows the catalog icon, and only when that attribute is exactly "Y".
			if(column==4 && attribute!=null && attribute.equals("Y")) {
				return PartitionWidget.CATALOG_PART_ICON;	
			}				
		}
		return null;
	}

}
