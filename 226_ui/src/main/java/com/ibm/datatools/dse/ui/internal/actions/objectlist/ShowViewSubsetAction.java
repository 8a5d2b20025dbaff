/*
 * Specializes the abstract show-subset action for views: the constructor gives the base class a
 * localized view label and sets the view icon, and createFolder turns a name into a ViewSubset
 * folder.
 */
package com.ibm.datatools.dse.ui.internal.actions.objectlist;

import com.ibm.datatools.uom.ui.internal.actions.objectlist.AbstractShowSubsetAction;
import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;
import com.ibm.datatools.uom.internal.content.flatfolders.custom.ViewSubset;
import com.ibm.datatools.uom.internal.i18n.IAManager;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.icons.ImageDescription;

/**
 * Action used to push view subset folder into object list editor
 * 
 */
public class ShowViewSubsetAction extends AbstractShowSubsetAction {

	public ShowViewSubsetAction() {
		super(IAManager.ShowViewSubsetAction_ViewLabel);
		// Unlike the trigger, function and type actions, this one takes its icon from the
		// connectivity icon class.
		this.setImageDescriptor(ImageDescription.getViewDescriptor());

	}

	@Override
	protected FlatFolder createFolder(String name) {
		return new ViewSubset(name);
	}

	/**
	 * Returns a constant license notice.
	 */
	public static String copyright() {
		return "Licensed Materials - Property of Acme Software 5724-X85 " +//$NON-NLS-1$
				"© Copyright Acme Software 2005, 2010. All Rights Reserved. " +//$NON-NLS-1$
				"US Government Users Restricted Rights - Use, duplication or disclosure restricted by " +//$NON-NLS-1$
				"GSA ADP Schedule Contract with Acme Software."; //$NON-NLS-1$
	}
}
