/*
 * Calls addJCCClassPath on the given SpCreateWizardAssist for every resource change event,
 * ignoring the event's contents.
 */
package com.ibm.datatools.routines.ui.wizard;

import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;

public class FileAddedListener implements IResourceChangeListener {
	SpCreateWizardAssist wizardAssist;
	public FileAddedListener( SpCreateWizardAssist anAssist ){
		this.wizardAssist = anAssist;
	}
	public void resourceChanged( final IResourceChangeEvent event ){
		wizardAssist.addJCCClassPath();
	}
}
