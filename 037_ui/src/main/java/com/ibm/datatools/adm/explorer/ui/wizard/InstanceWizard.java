package com.ibm.datatools.adm.explorer.ui.wizard;

import com.ibm.datatools.adm.explorer.ui.model.InstanceInformation;

import org.eclipse.jface.wizard.Wizard;

/**
 * A wizard that collects the information of one database instance on its pages.
 */
public abstract class InstanceWizard extends Wizard {
	/** the instance the pages fill in; null until it is chosen */
	protected InstanceInformation instanceInformation;

	public InstanceWizard() {
		super();
		setNeedsProgressMonitor(true);
	}
}
