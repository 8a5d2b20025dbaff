/*
 * Wizard that shows ConfigListPage and then ConfigSummaryPage for one list field. The field's
 * config record is passed to the page only when it is an OperServiceRecord. Finish is enabled only
 * once the list page reports a change. Finishing runs the page's commands inside a
 * WorkspaceModifyOperation and reports whether they all ran; cancelling restores the original
 * values.
 */
package com.ibm.datatools.cac.console.ui.wizards.config;

import com.ibm.datatools.cac.console.ui.util.Messages;
import com.ibm.datatools.cac.console.ui.util.resources.ResourceLoader;
import com.ibm.datatools.cac.server.oper.impl.OperListField;
import com.ibm.datatools.cac.server.oper.impl.OperServiceRecord;
import com.ibm.datatools.cac.utils.LogUtils;
import com.ibm.datatools.db2.cac.internal.ui.util.ClassicConstants;

import java.util.Vector;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.actions.WorkspaceModifyOperation;

public class ConfigListWizard extends Wizard {

	static final ImageDescriptor TABLEWIZARD_BANNER =
		ResourceLoader.INSTANCE.getImageDescriptor("modify_wiz.gif");

	private ISelection selection;
	private IWorkbench workbench;
	private boolean finished = false;
	private ConfigListPage configListPage = null;		
	private ConfigSummaryPage configSummaryPage = null;		
	private OperServiceRecord operServiceRecord = null;
	private OperListField listField = null;
	
	/**
	 * Creates the wizard without a list field.
	 */
	public ConfigListWizard() {
		setupWizard();
	}

	public ConfigListWizard(IWorkbench workbench, IStructuredSelection selection) {
	}


	public ConfigListWizard(OperListField field) {
		listField = field;
		// Any other kind of config record leaves operServiceRecord null.
		if (listField.getConfigRecord() instanceof OperServiceRecord) {
			operServiceRecord = (OperServiceRecord) listField.getConfigRecord();
		}
		setWindowTitle(NLS.bind(Messages.ConfigListWiz_Title, 
			new Object[] { listField.getName() }));
		setupWizard();
	}

	/** Common wizard setup */
	private void setupWizard() {
		setDefaultPageImageDescriptor(TABLEWIZARD_BANNER);
		setNeedsProgressMonitor(true);
	}

	/**
	 * Adding the page to the wizard.
	 */
	public void addPages() {
		// Passing true means Next is enabled only after the list has been changed.
		configListPage = new ConfigListPage(listField, operServiceRecord, true);
		addPage(configListPage);
		configSummaryPage = new ConfigSummaryPage();
		addPage(configSummaryPage);
	}

	/**
	 * Finish stays disabled until some value has been modified or removed.
	 */
	public boolean canFinish() {
		return configListPage.isPageModified();
	}

	/**
	 * This method is called when 'Finish' button is pressed in the wizard. We
	 * will create an operation and run it using wizard as execution context.
	 */
	public boolean performFinish() {
		// Reset so that a run that fails or throws returns false.
		finished = false;
		WorkspaceModifyOperation operation = new WorkspaceModifyOperation() {
			protected void execute(IProgressMonitor monitor) {
				try {
					// The page's result is false when one of its commands threw. An exception
					// escaping it leaves finished false.
					finished = configListPage.performFinish(monitor);
				}
				catch (Exception ex) {
					LogUtils.getInstance().writeTrace(ex.getMessage(), ex); //$NON-NLS-1$
					return;
				}
				finally {
					monitor.done();
				}
			}
		};
		
		try {
			// Runs without forking and without cancel, so the commands run on the UI thread and
			// this call returns only after they finish.
			getContainer().run(false, false, operation);
		}
		catch (Exception ex) {
			LogUtils.getInstance().writeTrace(ex.getMessage(), ex); //$NON-NLS-1$
		}
		
		return finished;
	}
	
	//restore changed config values
	public boolean performCancel() {
		// Cancel always closes the wizard after the edited values are put back.
		configListPage.restoreDefaults();
		return true;
	}
	
	public Vector getOperatorActions() {
		return configListPage.getOperatorActions();
	}
	
	public void createPageControls(Composite pageContainer)
	{
		super.createPageControls(pageContainer);
		// Runs after all page controls exist so the help context reaches every child of the shell.
		ClassicConstants.setInfopopHelp(getShell().getChildren(), "mod_list_param");
	}	
}
