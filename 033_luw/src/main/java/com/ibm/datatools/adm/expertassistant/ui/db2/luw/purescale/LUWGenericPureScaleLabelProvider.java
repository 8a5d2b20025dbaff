/*
 * Supplies the text and images for a table of PureScale nodes, where each row element must be an
 * LUWPureScaleNode. Column 0 shows a checkbox image that is checked when a node with the same id
 * is in the command's node list. Columns 1 to 5 show the id, host name, port, state and kind. The
 * command is only read here, so the viewer must be refreshed after the node list changes for the
 * checkboxes to follow.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.purescale;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.purescale.LUWGenericPureScaleCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.purescale.LUWPureScaleMember;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.purescale.LUWPureScaleNode;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IconManager;

import java.util.Iterator;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * PureScale-specific label provider
 * 
 */
public class LUWGenericPureScaleLabelProvider extends LabelProvider implements ITableLabelProvider {
	/**
	 * Both icons are loaded once, when the class initializes, and every instance shares them.
	 */
	private static final Image CHECKED_ICON = IconManager.getImage("platform:/plugin/com.ibm.datatools.adm.expertassistant.ui.db2.luw/icons/checkboxselected.gif"); //$NON-NLS-1$

	private static final Image UNCHECKED_ICON = IconManager.getImage("platform:/plugin/com.ibm.datatools.adm.expertassistant.ui.db2.luw/icons/checkboxcleared.gif"); //$NON-NLS-1$

	private LUWGenericPureScaleCommand adminCommand = null;
	
	/**
	 * Constructor for LUWGenericPureScaleLabelProvider
	 * 
	 * @param command - A reference to the LUWGenericPureScaleCommand
	 */
	public LUWGenericPureScaleLabelProvider(LUWGenericPureScaleCommand command) {
		super();
		this.adminCommand = command;
	}

	/**
	 * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnImage(Object,
	 *      int)
	 */
	public Image getColumnImage(Object element, int columnIndex) {
		// The cast throws ClassCastException for any element that is not a PureScale node.
		LUWPureScaleNode pureScaleNode = (LUWPureScaleNode) element;
		switch (columnIndex) {
		case 0:
			if (isPureScaleNodeSetInModel(pureScaleNode)) {
				return CHECKED_ICON;
			} else {
				return UNCHECKED_ICON;
			}
		default:
			return null;
		}
	}

	/**
	 * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnText(Object,
	 *      int)
	 */
	public String getColumnText(Object element, int columnIndex) {
		
		LUWPureScaleNode pureScaleNode = (LUWPureScaleNode) element;
		
		switch (columnIndex) {
		case 0:
			// Column 0 carries only the checkbox image, so its text stays empty.
			return ""; //$NON-NLS-1$
		case 1:
			return Integer.toString(pureScaleNode.getId());
		case 2:
			return pureScaleNode.getHostName();
		case 3:
			return Integer.toString(pureScaleNode.getPortNumber());
		case 4:
			return pureScaleNode.getState();
		case 5:
			// Any node that is not a member is labelled as a caching facility.
			if (pureScaleNode instanceof LUWPureScaleMember) {
				return "Member";
			}
			else {
				return "CF";
			}
		default:
			// Any column index below 0 or above 5 fails here, so adding a column needs a new case.
			throw new RuntimeException("Error retrieving PureScale host information"); //$NON-NLS-1$
		}
	}
	
	/**
	 * Matches by id rather than by object and scans the whole list; for example, a node with id 3
	 * counts as present when the list holds any node with id 3.
	 */
	private boolean isPureScaleNodeSetInModel( LUWPureScaleNode pureScaleNode) {

		for (Iterator iter = adminCommand.getPureScaleNodes().iterator(); iter.hasNext();) {
			LUWPureScaleNode pureScaleNodeInModel = (LUWPureScaleNode)iter.next();
			if (pureScaleNode.getId() == pureScaleNodeInModel.getId())
				return true;
		}
		
		return false;
	}
	
	public static String copyright() {
		{ return "Licensed Materials - Property of Example Corp 5724-X85 \u00a9 Copyright Example Corp. 2005, 2009. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; } //$NON-NLS-1$
	}

}
