/*
 * Wraps a ConfigPage in global mode for the given record, followed by a ConfigSummaryPage. Finish
 * first checks the page, then runs the page's own performFinish inside a workspace operation.
 * Whatever that returns becomes the wizard's result. Exceptions are only traced, and the page is
 * refreshed only when the send succeeded. Cancel restores the page's values, and the operator
 * actions are read from the page.
 */
package com.ibm.datatools.cac.console.ui.wizards.config;

import com.ibm.datatools.cac.common.WizardWithHelp;
import com.ibm.datatools.cac.console.ui.util.Messages;
import com.ibm.datatools.cac.console.ui.util.resources.ResourceLoader;
import com.ibm.datatools.cac.models.server.cacserver.ConfigRecord;
import com.ibm.datatools.cac.utils.LogUtils;
import com.ibm.datatools.db2.cac.internal.ui.util.ClassicConstants;

import java.util.Vector;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.actions.WorkspaceModifyOperation;

/**
 * Modifies the global configuration record of a data server: its fields in a configuration page
 * (ConfigPage of type 'G'), the SET commands in a summary, sent on Finish.
 */
public class GlobalConfigWizard extends WizardWithHelp {

	final static ImageDescriptor MODTABLEWIZARD_BANNER = ResourceLoader.INSTANCE.getImageDescriptor("modifyProp_wiz.gif"); //$NON-NLS-1$

	private boolean finished = false;

	private ConfigPage configPage = null;

	private ConfigRecord configRecord = null;

	public GlobalConfigWizard(Object config) {
		super();
		// Passing anything other than a ConfigRecord fails here with a ClassCastException.
		configRecord = (ConfigRecord) config;
		setWindowTitle(Messages.GlobalConfigWizard_1);
		setDefaultPageImageDescriptor(MODTABLEWIZARD_BANNER);
		setNeedsProgressMonitor(true);
	}

	public void addPages() {
		configPage = new ConfigPage('G', configRecord, getHelpId());
		addPage(configPage);
		addPage(new ConfigSummaryPage());
	}

	public boolean canFinish() {
		return configPage.isPageComplete();
	}

	public boolean performFinish() {
		if (!configPage.validatePageCompletion())
			return false;
		// Reset on every attempt so that a run that throws still returns false. The anonymous
		// operation writes this field because it cannot assign a local variable.
		finished = false;
		WorkspaceModifyOperation operation = new WorkspaceModifyOperation() {
			protected void execute(IProgressMonitor monitor) {
				try {
					finished = configPage.performFinish(monitor);
				} catch (Exception e) {
					LogUtils.getInstance().writeTrace(e.getMessage(), e);
				} finally {
					monitor.done();
				}
			}
		};
		try {
			// Not forked and not cancelable, so the operation finishes on this thread and finished
			// is final by the time run returns.
			getContainer().run(false, false, operation);
		} catch (Exception e) {
			LogUtils.getInstance().writeTrace(e.getMessage(), e);
		}
		// Refresh only after a successful send, so a failed attempt leaves the page as the user
		// edited it.
		if (finished)
			configPage.refresh();
		return finished;
	}

	public boolean performCancel() {
		configPage.restoreDefaults(true);
		return true;
	}

	public Vector getOperatorActions() {
		return configPage.getOperatorActions();
	}

	public void createPageControls(Composite pageContainer) {
		super.createPageControls(pageContainer);
		// Must follow super, since the shell's children exist only after the page controls are
		// created.
		ClassicConstants.setInfopopHelp(getShell().getChildren(), getHelpId());
	}

	public String getHelpId() {
		return "mod_global_cfg"; //$NON-NLS-1$
	}
}
