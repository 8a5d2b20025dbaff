package com.ibm.datatools.db2.zseries.databasepackage.ui.wizard;

import com.ibm.datatools.db2.databasepackage.internal.ui.dialog.RebindPackagePageGeneral;
import com.ibm.datatools.db2.zseries.databasepackage.ui.Activator;
import com.ibm.datatools.db2.zseries.databasepackage.ui.util.ZSeriesSettingsUtilities;

import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

/**
 * The z/OS version of the general rebind options page, using its own bind options history.
 * 
 * @see com.ibm.datatools.db2.databasepackage.internal.ui.dialog.RebindPackagePageGeneral
 *
 */
public class ZSeriesRebindPackagePageGeneral extends RebindPackagePageGeneral implements SelectionListener
{
	/**
	 * Builds the UI elements for this page and initializes them appropriately.
	 * 
	 * @param parent the parent composite
	 */
	public ZSeriesRebindPackagePageGeneral(Composite parent, int style) {
		super(parent, style);
	}

	/**
	 * Builds the UI elements for this page and initializes them appropriately.
	 * 
	 * @param parent the parent composite
	 */
	public ZSeriesRebindPackagePageGeneral(ZSeriesRebindOptionsWizardPage wizardPage, Composite parent, int style) {
		super(wizardPage, parent, style);
	}
	
	/**
	 * Initializes the textfield to the last used value for the bind options,
	 * or to empty string if there is no history.
	 * 
	 * @param bindOptionsTextField - the textbox to initialize
	 */
	protected void initTextField(Text bindOptionsTextField) {
		// The last element of the array is treated as the most recently used options.
		String[] history = getHistory();
		if(history != null && history.length > 0) {
			String lastUsedOptions = history[history.length - 1];
			bindOptionsTextField.setText(lastUsedOptions);
		} else {
			bindOptionsTextField.setText(""); //$NON-NLS-1$
		}
	}	

	/**
	 * Fetches the bind options previously used in the wizard.
	 * 
	 * @return a String[] containing the history, or null if there is none
	 */	
	protected String[] getHistory() {
		IDialogSettings settings = Activator.getDefault().getDialogSettings();
		// The section is created if it does not exist yet, so a first run finds an empty section
		// and gets null for the array.
		IDialogSettings selection = settings.getSection("ZSeriesBindOptionsHistory"); //$NON-NLS-1$
		if (selection == null)
			selection = settings.addNewSection("ZSeriesBindOptionsHistory"); //$NON-NLS-1$
		
		// Null when nothing has been saved under this key yet; callers must handle null.
		String[] history = selection.getArray("stringArray"); //$NON-NLS-1$
		
		return history;
	} // end getHistory()
	
	/**
	 * Saves a new bindOptions history.
	 * 
	 * @param result a String[] containing new bindOptions to store.
	 * 
	 * @see com.ibm.datatools.db2.databasepackage.internal.ui.dialog.RebindPackagePageGeneral
	 */
	protected void saveHistory(String[] result) {
		// Saving goes through ZSeriesSettingsUtilities rather than straight to this page's
		// settings section. The section name and key it uses must match the ones getHistory reads.
		ZSeriesSettingsUtilities.saveHistory(result);
	}
	
} // end class ZSeriesRebindPackagePageGeneral
