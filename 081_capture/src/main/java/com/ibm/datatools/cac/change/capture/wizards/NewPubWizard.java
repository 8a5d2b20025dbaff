/*
 * Hosts a single NewPubWizardPage for the given catalog database and, on Finish, revalidates it
 * and runs its createPub inside a workspace operation. Dialog settings are kept in a NewPubWizard
 * section of the plugin settings, created the first time it is missing.
 */
package com.ibm.datatools.cac.change.capture.wizards;

import com.ibm.datatools.cac.change.capture.internal.ui.util.CCCommonFunctions;
import com.ibm.datatools.cac.change.capture.internal.ui.util.ResourceLoader;
import com.ibm.datatools.cac.change.capture.ui.ClassicRepPlugin;
import com.ibm.datatools.cac.common.Messages;
import com.ibm.datatools.cac.utils.LogUtils;
import com.ibm.datatools.db2.cac.catalog.CACCatalogDatabase;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.actions.WorkspaceModifyOperation;

/**
 * Wizard for creating a new publication
 */
public class NewPubWizard extends Wizard {
	private boolean isPub = false;
	private boolean vsamOnly = false;
	private CACCatalogDatabase database = null;
	private NewPubWizardPage page1 = null;
	private boolean finished = false;
	public static final String HELP_ID = "new_pub";

	public NewPubWizard() {
	}

	/**
	 * Constructor for the publisher mapping wizard
	 * @param database 
	 */
	public NewPubWizard(CACCatalogDatabase database) {
		super();
		this.database = database;
		setWindowTitle(Messages.NEW_PUB_WIZARD);
		setDefaultPageImageDescriptor(ResourceLoader.INSTANCE.getImageDescriptor("new_pub_wiz.gif"));
		setNeedsProgressMonitor(true);
		IDialogSettings settings = ClassicRepPlugin.getDefault().getDialogSettings();
		IDialogSettings section = settings.getSection("NewPubWizard");
		if (section == null)
			section = settings.addNewSection("NewPubWizard");
		setDialogSettings(section);
	}

	/**
	 * Adds the pages to the wizard
	 */
	public void addPages() {
		page1 = new NewPubWizardPage(database);
		addPage(page1);
	}

	/**
	 * Overridden to handle when the finish button is pressed
	 */
	public boolean performFinish() {
		// Runs every field rule again; any failure keeps the wizard open without touching the
		// database.
		if (!page1.getFieldHandler().validateInput()) {
			return false;
		}
		
		WorkspaceModifyOperation operation = new WorkspaceModifyOperation() {
			protected void execute(IProgressMonitor monitor) {
				try {
					// Only this line sets finished; an exception is logged and leaves it
					// unchanged, so Finish keeps the wizard open.
					finished = page1.createPub(monitor);
				} catch (Exception ex) {
					LogUtils.getInstance().writeTrace(ex.getMessage(), ex);
				} finally {
					monitor.done();
				}
			}
		};
		try {
			// Not forked and not cancelable, so the operation runs on the UI thread, where the
			// page widgets can be read.
			getContainer().run(false, false, operation);
		} catch (Exception ex) {
			LogUtils.getInstance().writeTrace(ex.getMessage(), ex);
		}
		return finished;
	}

	/**
	 * Create the dialog controls
	 */
	@Override
	public void createPageControls(Composite pageContainer) {
		super.createPageControls(pageContainer);
		// Runs after super so the page controls already exist when help is attached to the shell's
		// children.
		CCCommonFunctions.setInfopopHelp(getShell().getChildren(), HELP_ID);
	}	
}
