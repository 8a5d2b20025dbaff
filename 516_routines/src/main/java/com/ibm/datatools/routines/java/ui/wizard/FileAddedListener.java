/*
 * Reacts to workspace resource changes by fetching the create-wizard service registered under
 * "Java" and asking it to add the JCC class path for the wizard assist held since construction.
 */
package com.ibm.datatools.routines.java.ui.wizard;

import com.ibm.datatools.routines.ui.wizard.CreateWizardServiceExtensionManager;
import com.ibm.datatools.routines.ui.wizard.ICreateWizardService;
import com.ibm.datatools.routines.ui.wizard.SpCreateWizardAssist;

import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;

/**
 * Adds the JCC class path to the Java routine project whenever resources
 * change.
 */
public class FileAddedListener implements IResourceChangeListener {

	/**
	 * Assist supplied at construction and passed unchanged to every class path call.
	 */
	SpCreateWizardAssist wizardAssist;

	/**
	 * 
	 * @param anAssist
	 */
	public FileAddedListener(SpCreateWizardAssist anAssist) {
		wizardAssist = anAssist;
	}

	public void resourceChanged(IResourceChangeEvent event) {
		// The service is looked up again on each event rather than cached, and the event's
		// contents are not examined.
		ICreateWizardService service = CreateWizardServiceExtensionManager
				.getInstance().getService("Java");
		((JavaCreateWizardService) service).addJCCClassPath(wizardAssist);
	}

}
