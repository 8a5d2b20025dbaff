package com.ibm.datatools.adm.explorer.ui.view;

import com.ibm.datatools.adm.explorer.ui.Activator;
import com.ibm.datatools.adm.explorer.ui.internal.util.DB2SystemManager;

import org.eclipse.datatools.connectivity.ui.dse.views.DataSourceExplorerView;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.PlatformUI;

/**
 * This class represents the Administration Explorer view
 */
public class AdministrationExplorerView extends DataSourceExplorerView {

	public void createPartControl(Composite parent) {
		// the hosts of the DB2 database profiles are systems of the explorer
		DB2SystemManager.getInstance().createSystemProfiles(false);
		super.createPartControl(parent);
		setTitleToolTip(null);
		
		// Register the context help for the tree.
		PlatformUI.getWorkbench().getHelpSystem()
				.setHelp(this.getCommonViewer().getTree(),
						"com.ibm.datatools.adm.admin_explorer");

		// Publishes this view through Activator so other code can reach it; dispose clears the
		// reference again.
		Activator.setAdminExplorerView(this);


	}
	
	public void dispose() {
		super.dispose();
		// Cleared after the superclass dispose so a closed view is not left registered.
		Activator.setAdminExplorerView(null);
	}

}
