/*
 * Shows the deploy options page for triggers, reusing the routine options page with trigger
 * titles. For DB2 zSeries V9 it drops the bind-option controls. It also rebuilds the tree of items
 * to deploy under a single trigger folder. updateProvider chooses which list feeds that folder,
 * and setProvider installs the content and label providers and sets the tree input.
 */
package com.ibm.datatools.db2.routines.deploy.ui.wizard;

import com.ibm.datatools.db2.routines.deploy.ui.DeployUIPlugin;
import com.ibm.datatools.db2.routines.deploy.ui.DeployUIPluginMessages;
import com.ibm.datatools.db2.routines.deploy.ui.providers.DB2DeployAdapterFactoryLabelProvider;
import com.ibm.datatools.db2.routines.deploy.ui.providers.DB2DeployElementsContentProvider;
import com.ibm.datatools.db2.routines.deploy.ui.providers.DB2DeployItemProvider;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Procedure;
import org.eclipse.swt.widgets.Composite;

public class DeployWizardTriggerOptionsPage extends DeployWizardRoutineOptionsPage {

	public DeployWizardTriggerOptionsPage(String pageName, List selectedProcedures, ConnectionInfo conInfo) {
		super(pageName, selectedProcedures, conInfo);
		setTitle(DeployUIPluginMessages.DEPLOY_TRIGGEROPT_PAGE_TITLE);
		setDescription(DeployUIPluginMessages.DEPLOY_TRIGGEROPT_PAGE_DESC);
	}

	//there are no bind options for triggers
	protected void createZSeriesV9Options(Composite groupOptions, String language) {
		// The parent must run first because it creates lblBindOpts and dtfBindOpts; disposing them
		// afterwards removes the bind-option row from the group.
		super.createZSeriesV9Options(groupOptions, language);
		lblBindOpts.dispose();
		dtfBindOpts.dispose();
	}
	
	public void updateProvider() {
		DB2DeployItemProvider itemSQLSP = null;

		ArrayList folder = new ArrayList();
		// Only one list is shown: lSQLSP wins, and lSQLSPNative is used only when lSQLSP is empty.
		// If both are empty the folder list stays empty and the tree shows no trigger folder.
		if (!lSQLSP.isEmpty()) {
			itemSQLSP = new DB2DeployItemProvider(DeployUIPluginMessages.DEPLOY_TRIGGER_FOLDER_NAME, DeployUIPlugin.getDefault().getImage("folder_open"), treeViewer.getTree(), lSQLSP); //$NON-NLS-1$
			folder.add(itemSQLSP);
		} else if (!lSQLSPNative.isEmpty()) {
				itemSQLSP = new DB2DeployItemProvider(DeployUIPluginMessages.DEPLOY_TRIGGER_FOLDER_NAME, DeployUIPlugin.getDefault().getImage("folder_open"), treeViewer.getTree(), lSQLSPNative); //$NON-NLS-1$ //$NON-NLS-2$
				folder.add(itemSQLSP);
		}
		setProvider(folder);
	}
	
	private void setProvider(ArrayList folder) {
		DB2DeployItemProvider parent = null;
		parent = new DB2DeployItemProvider("Parent", folder); //$NON-NLS-1$
		treeViewer.setContentProvider(new DB2DeployElementsContentProvider());
		// Procedure labels get the project name appended, for example "TRIG1" in project "Proj"
		// shows as "TRIG1 [Proj]". A null project leaves the label as the base text.
		labelProvider = new DB2DeployAdapterFactoryLabelProvider(dw.getSourceConnectionInfo()){
			public String getText(Object element) {
				String name = super.getText(element);
				if (element instanceof Procedure) {
					IProject currentProject = DeployWizardTriggerOptionsPage.this.getCurrentProject(element);
					if (currentProject != null){
						name += MessageFormat.format(" [{0}]", currentProject.getName()); //$NON-NLS-1$
					}
				}
				return name;
			}
		};
		treeViewer.setLabelProvider(labelProvider);
		// Input is set before expandAll, since expansion can only open nodes the content provider
		// has produced.
		treeViewer.setInput(parent);
		treeViewer.expandAll();
		traverseDone = false;
	}

}
