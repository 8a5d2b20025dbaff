/*
 * Deploy action that, when run, takes the current selection from a shared utility instead of a
 * viewer.
 */
package com.ibm.datatools.db2.routines.deploy.ui.actions;

import com.ibm.datatools.common.util.Utility;

import org.eclipse.jface.viewers.IStructuredSelection;

/**
 * Deploy action for OLE
 *
 */
public class OLEDeployRoutineAction extends DeployAction {

	/**
	 * Creates the deploy action
	 */
	public OLEDeployRoutineAction() {
		super("%DEPLOY_ACTION", 9, false); //$NON-NLS-1$
	}
	
	public void run() {
    	// Replaces the inherited selection field so that super.run() deploys it.
    	selection = (IStructuredSelection)Utility.getSelection();    	
    	super.run();
	}
}
