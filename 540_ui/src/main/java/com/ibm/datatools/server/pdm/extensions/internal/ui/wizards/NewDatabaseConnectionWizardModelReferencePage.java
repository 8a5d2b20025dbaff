/*
 * Wizard page of the new database connection wizard that hosts the model association controls
 * through a delegate, passing itself to the delegate as the dialog page. createControl builds the
 * controls and then fills the path from the connection's pdm URI property; later property changes
 * refresh the text only after that first initialization. On finish the delegate stores the
 * association for the new profile, and the page reports success.
 */
package com.ibm.datatools.server.pdm.extensions.internal.ui.wizards;

import com.ibm.datatools.connection.internal.ui.databases.AbstractNewDatabaseConnectionWizardPage;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.PlatformUI;

public class NewDatabaseConnectionWizardModelReferencePage extends
		AbstractNewDatabaseConnectionWizardPage {

	private static final String INFOPOP = "com.ibm.datatools.server.pdm.extensions.ui."
			+ "privacywiz"; //$NON-NLS-1$
	public static final String NEW_DATABASE_CONNECTION_WIZARD_EXTENSION_MODEL_REFERENCE_PAGE = "com.ibm.datatools.server.pdm.extensions.ui.wizards.newDatabaseConnectionModelReference"; //$NON-NLS-1$

	private ModelAssociationDialogPageDelegate modelAssociationDialogPageDelegate = null;
	/**
	 * Set by initControls so that connectionPropertiesChanged ignores changes arriving before the
	 * controls exist.
	 */
	private boolean isControlsInitialized = false;

	public NewDatabaseConnectionWizardModelReferencePage() {
		super();

		modelAssociationDialogPageDelegate = new ModelAssociationDialogPageDelegate(
				this);
	}

	public boolean performCancel() {
		return true;
	}

	public boolean performFinish(IConnectionProfile profile) {
		// Finish returns true whatever this returns; a failure has already been shown in a dialog
		// by the delegate.
		modelAssociationDialogPageDelegate.associateModelWithConnection(profile);
		if (modelAssociationDialogPageDelegate.isOpenReferencedModel()
				&& modelAssociationDialogPageDelegate.getModelPath() != null) {
			modelAssociationDialogPageDelegate.getModelPath().isEmpty();
			// let it go through regardless
		}
		return true;
	}

	public boolean isPageComplete() {
		return modelAssociationDialogPageDelegate.isPageComplete();
	}

	@Override
	public void dispose() {
		modelAssociationDialogPageDelegate = null;
		super.dispose();
	}

	private void initControls() {
		modelAssociationDialogPageDelegate.initControls();
		if (getConnectionProperties() != null) {
			// A missing property yields "", which clears the path text.
			String pdmUri = getConnectionProperties().getProperty(
					"com.ibm.datatools.connectionProfile.PropertyId.pdmUri", ""); //$NON-NLS-1$ //$NON-NLS-2$
			modelAssociationDialogPageDelegate.setModelText(pdmUri);
		}
		isControlsInitialized = true;

	}

	public void createControl(Composite parent) {
		Composite container = modelAssociationDialogPageDelegate
				.createControl(parent);
		// Same help context id that performHelp displays.
		PlatformUI.getWorkbench().getHelpSystem().setHelp(container, INFOPOP);
		setControl(container);
		// Runs after the delegate has built the widgets, because initControls writes to them.
		initControls();
	}

	protected void connectionPropertiesChanged() {
		if (isControlsInitialized) {
			updateControls();
		}
	}

	private void updateControls() {
		if (getConnectionProperties() != null) {
			String pdmUri = getConnectionProperties().getProperty(
					"com.ibm.datatools.connectionProfile.PropertyId.pdmUri", ""); //$NON-NLS-1$ //$NON-NLS-2$
			modelAssociationDialogPageDelegate.setModelText(pdmUri);
		}

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.dialogs.DialogPage#setVisible(boolean)
	 */
	@Override
	public void setVisible(boolean visible) {
		super.setVisible(visible);
		if (visible) {
			// Focus goes to the path text each time the page is shown.
			modelAssociationDialogPageDelegate.setFocus();
		}
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.connection.internal.ui.databases.AbstractNewDatabaseConnectionWizardPage#performHelp()
	 */
	@Override
	public void performHelp() {
		super.performHelp();
		PlatformUI.getWorkbench().getHelpSystem().displayHelp(INFOPOP);
	}
}
