/*
 * Supplies the image for the selection column of the partition viewer: a checked or cleared
 * checkbox icon chosen from each partition's operate-on flag, with no text.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.widget.partition;

import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IconManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.util.model.Partition;

import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * The image label provider for partitions.
 */
public class PartitionCheckBoxLabelProvider extends ColumnLabelProvider {

	/**
	 * Static method to identify the java file.
	 * 
	 * @return the string
	 */
	public static String copyright() {
		return "Licensed Materials - Property of Example Corp. 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
	}
	

	/**
	 * Both icons are loaded once when the class initializes and are shared by every instance of
	 * this provider.
	 */
	public static final Image CHECKED_ICON = IconManager.getImage("platform:/plugin/com.ibm.datatools.adm.db2.luw.ui/icons/checkboxselected.gif");//$NON-NLS-1$
	public static final Image UNCHECKED_ICON = IconManager.getImage("platform:/plugin/com.ibm.datatools.adm.db2.luw.ui/icons/checkboxcleared.gif");//$NON-NLS-1$
		
	public Image getImage(Object element) {
		if (isChecked(element)) {
			return CHECKED_ICON;
		}
		else {
			return UNCHECKED_ICON;
		}
	}
	
	/**
	 * Requires a Partition element; any other element fails the cast.
	 */
	protected boolean isChecked(Object element) {
		Partition p = (Partition)element;
	    return p.getOperateOn();
	}
	
	public String getText(Object element) {
		// Empty text keeps the column showing the icon alone.
		return "";
	}
}
