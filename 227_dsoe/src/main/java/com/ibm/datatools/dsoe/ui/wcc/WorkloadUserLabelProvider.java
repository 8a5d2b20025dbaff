/*
 * Supplies labels for a table whose rows are String arrays. Column 0 shows the first entry, with
 * the owner message appended when the second entry is "2". Columns 1 and 2 always show opposite
 * enabled/disabled icons, chosen by whether the second entry is "1" or "2". Elements that are not
 * arrays get no image or text.
 */
package com.ibm.datatools.dsoe.ui.wcc;

import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

class WorkloadUserLabelProvider extends LabelProvider implements ITableLabelProvider {

	public Image getColumnImage(Object element, int columnIndex) {
		if (element instanceof String[]) {
			String[] elem = (String[]) element;
			switch (columnIndex) {
			case 0:
				return null;
			case 1:
				// For "1" or "2", column 1 shows the disabled icon and column 2 the enabled one.
				// Any other value gives the reverse.
				if (elem[1].equals("1") || elem[1].equals("2"))
					return ImageEntry.createImage("disabled.gif");
				else
					return ImageEntry.createImage("enabled.gif");
			case 2:
				if (elem[1].equals("1") || elem[1].equals("2"))
					return ImageEntry.createImage("enabled.gif");
				else
					return ImageEntry.createImage("disabled.gif");
			}
		}
		return null;
	}

	public String getColumnText(Object element, int columnIndex) {
		if (element instanceof String[]) {
			String[] elem = (String[]) element;
			switch (columnIndex) {
			case 0:
				if (elem[1].equals("2"))
					return elem[0] + "  " + OSCUIMessages.WORKLOADUSERTAB_WLUSER_OWNER;
				else
					return elem[0];
			}
		}
		// Null is returned for every column other than 0 and for non-array elements.
		return null;
	}

}
