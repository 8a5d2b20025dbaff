/*
 * Gives the cell text for one column of a viewer that lists CopyObjects rows; each instance serves
 * the single column index passed to its constructor.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.hadr.pages;

import com.ibm.datatools.adm.db2.luw.ui.internal.hadr.command.CopyObjects;

import org.eclipse.jface.viewers.ColumnLabelProvider;

public class CopyObjectsLabelProvider extends ColumnLabelProvider{

	private int column;
	public static String copyright() {
		return "Licensed Materials - Property of Example Vendor 5724-X85 \u00a9 Copyright Example Vendor 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
	}
	public CopyObjectsLabelProvider(int column) {
		this.column = column;
	}
	

	/**
	 * Column 0 gives the function name, 1 the primary file and 2 the standby directory; any other
	 * index, or an element that is not a CopyObjects, yields an empty string.
	 */
	@Override
	public String getText(Object element) {
		if (element instanceof CopyObjects){
			CopyObjects item = (CopyObjects)element;
			switch (column) {
				case 0:
					return item.getFuncName();
					
				case 1:
					return item.getPrimaryFile();
					
				case 2:
					return item.getStandbyDirectory();
					
			}
		}
		return "";
	}
	
}
