package com.ibm.datatools.aqt.dse.trace;

import com.ibm.datatools.aqt.compatibility.StoredProcVersion;
import com.ibm.datatools.aqt.dbsupport.Activator;
import com.ibm.datatools.aqt.dbsupport.utilities.sp.StoredProcUtilities;
import com.ibm.datatools.aqt.dse.Accelerator;

import java.sql.Connection;

import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.wizard.Wizard;

/**
 * Wizard displayed to the user to configure the ports of an accelerator.
 *
 */
public class ConfigDDFWizard extends Wizard {
	
	private final ConfigDDFModel mModel;
	private final ConfigDDFPageWizardPage1 mFirstPage;

	/**
	 * Creates a new accelerator port configuration wizard.
	 * @param model the port configuration model
	 * @param isddfPortOpen passed on to the wizard page
	 * @param mAccelerator the accelerator
	 * @param isSecddfPortOpen passed on to the wizard page
	 * @param serverVersionSpecificStoredProcedures not used
	 * @param storedProcVer not used
	 * @param script not used
	 * @param previousEnable not used
	 */
	@SuppressWarnings("boxing")
	public ConfigDDFWizard(final ConfigDDFModel model, boolean isddfPortOpen, Accelerator mAccelerator,
			boolean isSecddfPortOpen, StoredProcUtilities serverVersionSpecificStoredProcedures,
			StoredProcVersion storedProcVer, Connection script, String previousEnable) {
		super();

		setWindowTitle("Accelerator port configuration");
		// A progress monitor area is requested for the wizard dialog.
		setNeedsProgressMonitor(Boolean.TRUE.booleanValue());

		mModel = model;

		// Settings are kept in a plug-in section named after this class and created the first
		// time; the page nests its own section inside it.
		IDialogSettings dialogSettings = Activator.getDefault()
				.getDialogSettings().getSection(
						ConfigDDFWizard.class.getName());
		if (dialogSettings == null) {
			dialogSettings = Activator.getDefault().getDialogSettings()
					.addNewSection(
							ConfigDDFWizard.class.getName());
		}
		setDialogSettings(dialogSettings);
		
		// Only the two open-port flags are passed on, and the page does not store them.
		mFirstPage = new ConfigDDFPageWizardPage1(isddfPortOpen, mAccelerator, isSecddfPortOpen);

		addPage(mFirstPage);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.wizard.Wizard#performFinish()
	 */
	public boolean performFinish() {
		// The dialog closes even if nothing in the model changed, but stays open while a port is no
		// number.
		return mFirstPage.performFinish();
	}

	/**
	 * @return the model
	 */
	public ConfigDDFModel getModel() {
		return mModel;
	}
}
