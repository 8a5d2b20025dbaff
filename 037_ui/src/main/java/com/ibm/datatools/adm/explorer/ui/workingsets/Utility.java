package com.ibm.datatools.adm.explorer.ui.workingsets;

import org.eclipse.ui.navigator.CommonViewer;

import com.ibm.datatools.adm.explorer.ui.Activator;
import com.ibm.datatools.adm.explorer.ui.view.AdministrationExplorerView;

/**
 * Reaches the open administration explorer's tree.
 */
public class Utility {

	/** The open administration explorer's viewer, or null when the view is not open. */
	public static CommonViewer getAdminExplorerViewer() {
		AdministrationExplorerView view = Activator.getAdminExplorerView();
		return view == null ? null : view.getCommonViewer();
	}
}
