/*
 * Base for the workload wizard's pages: it reaches the shared state of WorkloadWizard (workload,
 * sources, subsystem, scheduler flag) by casting getWizard, and gives subclasses a refresh
 * sequence ending in the setDefaultButton hook.
 */
package com.ibm.datatools.dsoe.ui.workload.wizard;

import com.ibm.datatools.dsoe.ui.util.OSCWizardDialog;
import com.ibm.datatools.dsoe.ui.wf.capture.DynamicWizardPage;
import com.ibm.datatools.dsoe.ui.workload.WorkloadSubsystem;
import com.ibm.datatools.dsoe.wcc.Workload;

import java.util.Map;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.widgets.Composite;

public abstract class WorkloadWizardPage extends DynamicWizardPage
{
	protected WorkloadWizardPage(String pageName, String title, ImageDescriptor titleImage)
	{
		super(pageName, title, titleImage);
	}

	public void createControl(Composite parent)
	{
		super.createControl(parent);

		OSCWizardDialog container = (OSCWizardDialog) getContainer();
	}

	protected void refresh()
	{
		// fill in the step before updating the buttons so the controls are initialized
		doFillInStep();
		getContainer().updateButtons();
		setDefaultButton();
	}

	/**
	 * Empty hook that subclasses may override; refresh calls it last.
	 */
	protected void setDefaultButton()
	{

	}

	public void setVisible(boolean visible)
	{
		super.setVisible(visible);
	}

	/**
	 * Each accessor casts getWizard, so they throw ClassCastException if the page belongs to any
	 * other wizard.
	 */
	protected Workload getWorkload()
	{
		return ((WorkloadWizard) getWizard()).workload;
	}

	protected Map getSources()
	{
		return ((WorkloadWizard) getWizard()).sources;
	}

	protected WorkloadSubsystem getSubsystem()
	{
		return ((WorkloadWizard) getWizard()).subsystem;
	}

	protected boolean isAdminSchedulerEnabled() {
		return ((WorkloadWizard) getWizard()).isAdminSchedulerEnabled;
	}
}
