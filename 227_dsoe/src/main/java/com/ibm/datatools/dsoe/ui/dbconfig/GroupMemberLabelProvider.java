/*
 * Supplies the group member table's cell text: columns 0 to 4 show a GroupMember's alias,
 * location, host, port and member name, any other element or index gives an empty string, and no
 * cell has an image.
 */
package com.ibm.datatools.dsoe.ui.dbconfig;

import com.ibm.datatools.dsoe.dbconfig.ui.actions.GroupMember;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

class GroupMemberLabelProvider extends LabelProvider implements
		ITableLabelProvider {
	

	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}

	public String getColumnText(Object element, int columnIndex) {
		if (element instanceof GroupMember) {
			GroupMember gm = (GroupMember) element;
			switch (columnIndex) {
			case 0:
				return gm.getAlias();
			case 1:
				return gm.getLocation();
			case 2:
				return gm.getHostName();
			case 3:
				return gm.getPort();
			case 4:
				return gm.getMemberName();
			}
		}
		return "";
	}	
}
