/*
 * Base for the monitor wizard pages: builds a two-column frame with a step list on the left and
 * the subclass's content on the right, and rebuilds that list each time the page is shown. The
 * step labels and the page's position come from the owning MonitorWizard's steps and visiblePages
 * lists, so a page outside visiblePages shows no current step. The container is cast to
 * OSCWizardDialog, so the wizard must be hosted in one.
 */
package com.ibm.datatools.dsoe.ui.workload.monitor;

import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.OSCWizardDialog;
import com.ibm.datatools.dsoe.ui.util.OSCWizardPage;
import com.ibm.datatools.dsoe.ui.util.Step;
import com.ibm.datatools.dsoe.ui.util.StepPart;

import java.util.List;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.ProgressBar;
import org.eclipse.ui.PlatformUI;

public abstract class MonitorWizardPage extends OSCWizardPage {
	protected StepPart step;

	protected Label indicatorLabel;

	protected ProgressBar bar;

	protected Composite top;

	protected MonitorWizardPage(String pageName, String title, ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
	}

	public void createControl(Composite parent) {
		top = new Composite(parent, SWT.NONE);

		GridLayout layout = new GridLayout();
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		layout.numColumns = 2;

		top.setLayout(layout);

		// StepPart is created before the content so it takes the first column of the grid.
		this.step = new StepPart(top);
		this.createContentPart(top);
		this.setButtonToolTip();

		this.setControl(top);
		Dialog.applyDialogFont(top);
		OSCWizardDialog dialog = (OSCWizardDialog) this.getContainer();
		// Ties the dialog shell to the monitor creation help topic.
		PlatformUI.getWorkbench().getHelpSystem().setHelp(dialog.getShell(),
			"com.ibm.datatools.dsoe.ui.create_monitor");

	}

	protected void setButtonToolTip() {
		OSCWizardDialog dialog = (OSCWizardDialog) this.getContainer();
		Button button = dialog.getButton(IDialogConstants.BACK_ID);
		button = dialog.getButton(IDialogConstants.NEXT_ID);
		button = dialog.getButton(IDialogConstants.FINISH_ID);
		// Only the Finish and Cancel buttons get tooltips; the null check covers a dialog without
		// that button.
		if (button != null) {
			button.setToolTipText(OSCUIMessages.SUBSYSTEM_WIZARD_Finish_tooltip);
		}
		button = dialog.getButton(IDialogConstants.CANCEL_ID);
		if (button != null) {
			button.setToolTipText(OSCUIMessages.SUBSYSTEM_WIZARD_Cancel_tooltip);
		}
	}

	protected abstract void createContentPart(Composite parent);

	protected void refreshStep() {
		List list = ((MonitorWizard) this.getWizard()).steps;
		Step[] steps = new Step[list.size()];
		int index = ((MonitorWizard) this.getWizard()).visiblePages.indexOf(this);
		// A page not in visiblePages leaves the step list as it was.
		if (index == -1)
			return;
		// step states: 1 = done, 2 = current, 0 = still to come
		for (int i = 0; i < index; i++)
			steps[i] = new Step(1, (i + 1) + ". " + list.get(i));
		// For the filter page at index 2 of four steps, the list reads 1 and 2 done, 3 current and
		// 4 to come, and table row 2 is selected.
		steps[index] = new Step(2, (index + 1) + ". " + list.get(index));
		for (int i = index + 1; i < list.size(); i++)
			steps[i] = new Step(0, (i + 1) + ". " + list.get(i));
		this.step.viewer.setInput(steps);
		this.step.viewer.getTable().select(index);
	}

	protected void refresh() {
		this.refreshStep();
		// updateButtons re-asks canFinish and the next/previous pages, so Back, Next and Finish
		// match the page now shown.
		this.getContainer().updateButtons();
		this.setDefaultButton();
	}

	/**
	 * Empty hook called last by refresh; subclasses can override it.
	 */
	protected void setDefaultButton() {

	}

	public void setVisible(boolean visible) {
		super.setVisible(visible);
		// The step list and buttons are refreshed only when the page is shown, not when it is
		// hidden.
		if (visible)
			this.refresh();
	}

	protected Subsystem getSubsystem() {
		return ((MonitorWizard) this.getWizard()).subsystem;
	}
}
