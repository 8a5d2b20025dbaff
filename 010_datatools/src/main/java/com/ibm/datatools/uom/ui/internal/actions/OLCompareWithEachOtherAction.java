package com.ibm.datatools.uom.ui.internal.actions;

import com.ibm.datatools.compare.internal.ui.CompareWithEachOtherAction;
import com.ibm.datatools.uom.internal.util.ObjectListUtility;

/**
 * Runs the inherited compare on the object list selection rather than the one the action was built
 * with.
 */
public class OLCompareWithEachOtherAction extends CompareWithEachOtherAction {

	/**
	 * The selection and viewer must both be set before super.run(), which works on whatever is
	 * current at that moment.
	 */
	public void run() {
		// Take the selection from the object list
		this.selectionChanged(ObjectListUtility.makeSelectionChangedEvent());
		// Set the common viewer so it can be used by the action.
		this.setCommonViewer(ObjectListUtility.getAdminExplorerViewer());
		// Call the action to work on the provided selection
		super.run();
	}

	public static String copyright() { return "Licensed Materials - Property of IBM 5724-X85 \ufffd Copyright IBM Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; }

}
