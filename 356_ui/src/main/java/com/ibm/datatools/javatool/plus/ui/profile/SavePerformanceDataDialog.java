/*
 * Shows the saved performance data sets in a list and takes a data set name in a text field.
 * Selecting an entry copies its name into the field, and typing there updates whether OK is
 * enabled. When OK is pressed with a name that matches an existing set (ignoring case), the user
 * is asked to confirm the overwrite. The save itself is handed to the handler, and the dialog
 * closes only if it succeeds; a MetadataException is shown in an error dialog and the dialog stays
 * open.
 */
package com.ibm.datatools.javatool.plus.ui.profile;

import com.ibm.datatools.appmgmt.metadata.datatransfer.DataInfo;
import com.ibm.datatools.javatool.plus.ui.PlusResourceLoader;
import com.ibm.datatools.javatool.plus.ui.widgets.DisplayFormatter;
import com.ibm.datatools.appmgmt.common.all.MetadataException;

import java.text.DateFormat;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * Dialog for saving the current performance data for all the monitored
 * connections as a new performance data set. An existing performance data set
 * is presented and the user can change its name if we wants to generate a new
 * registry performance data set instead of overwriting the old one.
 * 
 */
public class SavePerformanceDataDialog extends TitleAreaDialog implements SelectionListener, ModifyListener {

	/**
	 * Entries are added in the same order as savedData, so a list index is also an index into
	 * savedData.
	 */
	private List list;

	private java.util.List<DataInfo> savedData;
	/**
	 * Default-locale date and time format, used when each saved entry is turned into its display
	 * line.
	 */
	private DateFormat dateFormatter = DateFormat.getDateTimeInstance();

	private Text text;

	/**
	 * Does the actual save; okPressed calls its saveData(String) with the entered name.
	 */
	private SavePerformanceDataHandler handler;

	/**
	 * 
	 * @param parentShell
	 * @param savedData
	 * @param handler
	 */
	public SavePerformanceDataDialog(Shell parentShell, java.util.List<DataInfo> savedData,
			SavePerformanceDataHandler handler) {
		super(parentShell);
		this.savedData = savedData;
		this.handler = handler;
	}

	/**
	 * @see org.eclipse.jface.dialogs.Dialog#createDialogArea(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	public Control createDialogArea(Composite parent) {
		super.getShell().setText(PlusResourceLoader.Profiler_SavePerformanceData);
		super
		.setTitle(PlusResourceLoader.Profile_Save_Performance_Data_Dialog_TitleArea_Msg);

		// The parent's dialog area is used as a container for a two-column grid holding the label,
		// list and name field.
		Composite clientArea = new Composite((Composite) super.createDialogArea(parent), SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.marginBottom = 10;
		layout.marginTop = 10;
		layout.marginLeft = 10;
		layout.marginRight = 10;
		layout.numColumns = 2;
		clientArea.setLayout(layout);
		clientArea.setLayoutData(new GridData(GridData.FILL_BOTH));

		Label namesLabel = new Label(clientArea, SWT.NONE);
		namesLabel.setText(PlusResourceLoader.Profile_Saved_Data_Names);
		GridData gdLabel3 = new GridData();
		gdLabel3.horizontalSpan = 1;
		namesLabel.setLayoutData(gdLabel3);

		list = new List(clientArea, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);

		// Filling the list in savedData order keeps entry i matched to savedData.get(i), which
		// widgetSelected depends on.
		for (DataInfo savedDataInfo : savedData) {
			list.add(DisplayFormatter.format(savedDataInfo, " | ", dateFormatter));
		}

		GridData gdList = new GridData(GridData.FILL_BOTH);
		// The label takes only the first column, so a span of two puts the list on its own
		// full-width row below it.
		gdList.horizontalSpan = 2;
		list.setLayoutData(gdList);

		list.addSelectionListener(this);

		Label dataSetLabel = new Label(clientArea, SWT.NONE);
		dataSetLabel.setText(PlusResourceLoader.Profiler_PerformanceDataSet);
		GridData gdLabel = new GridData();
		gdLabel.horizontalAlignment = SWT.END;
		gdLabel.horizontalSpan = 1;
		dataSetLabel.setLayoutData(gdLabel);

		text = new Text(clientArea, SWT.BORDER);

		GridData gdText = new GridData(GridData.FILL_HORIZONTAL);
		gdText.horizontalSpan = 1;
		text.setLayoutData(gdText);

		// setText from a list selection also fires modifyText, so picking an entry enables OK as
		// well.
		text.addModifyListener(this);

		return clientArea;
	}

	/**
	 * @see SelectionListener#widgetDefaultSelected(SelectionEvent)
	 */
	public void widgetDefaultSelected(SelectionEvent e) {
	}

	/**
	 * @see SelectionListener#widgetSelected(SelectionEvent)
	 */
	public void widgetSelected(SelectionEvent e) {
		// The index is valid for savedData because both hold their entries in the same order.
		int index = list.getSelectionIndex();
		text.setText(this.savedData.get(index).getName());
	}

	/**
	 * @see org.eclipse.jface.dialogs.Dialog#okPressed()
	 */
	@Override
	protected void okPressed() {
		String name = text.getText();

		try {
			// warn the user about overwriting the name
			if (checkExistingName(name)) {

				MessageBox messageBox = new MessageBox(Display.getCurrent()
						.getActiveShell(), SWT.YES | SWT.NO
						| SWT.ICON_WARNING);
				messageBox.setMessage(NLS.bind(
						PlusResourceLoader.Profile_Overwrite_Performance_Dataset_Confirmation,
						name));

				boolean confirm = (messageBox.open() == SWT.YES);

				// Returning without calling super.okPressed keeps the dialog open so the user can
				// choose another name.
				if (confirm == false) {
					return;
				}
			}

			// Saving before super.okPressed means a failed save skips the close, and the catch
			// reports the error instead.
			handler.saveData(name);

			super.okPressed();
		} catch (MetadataException e) {
			// The exception's localized message becomes an error status so that ErrorDialog can
			// show it.
			Status status = new Status(IStatus.ERROR,
					"com.ibm.datatools.javatool.plus.ui", 0, e.getLocalizedMessage(), null);
			ErrorDialog.openError(Display.getCurrent().getActiveShell(),
					PlusResourceLoader.Profile_Save_Performance_Data_Dialog_Title,
					PlusResourceLoader.Profile_Save_Performance_Data_Dialog_Error_Message,
					status);

		}
	}

	/**
	 * @param name
	 * @return whether a saved data set already has this name, ignoring case
	 */
	private boolean checkExistingName(String name) {
		for (DataInfo info : this.savedData) {
			if (info.getName().equalsIgnoreCase(name)) {
				return true;
			}
		}

		return false;
	}

	/**
	 * @see org.eclipse.jface.dialogs.Dialog#cancelPressed()
	 */
	@Override
	protected void cancelPressed() {
		super.cancelPressed();
	}

	/**
	 * Enables the OK button only when a name has been entered.
	 */
	private void validate() {
		// Trimming keeps names made only of spaces from enabling OK; for example, "  " trims to
		// length 0.
		if (this.text.getText().trim().length() > 0) {
			getButton(IDialogConstants.OK_ID).setEnabled(true);
		} else {
			getButton(IDialogConstants.OK_ID).setEnabled(false);
		}
	}

	/**
	 * @see org.eclipse.jface.dialogs.Dialog#createButtonsForButtonBar(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		super.createButtonsForButtonBar(parent);
		// The name field starts empty, so OK starts disabled until modifyText runs validate.
		getButton(IDialogConstants.OK_ID).setEnabled(false);
	}

	/**
	 * @see ModifyListener#modifyText(ModifyEvent)
	 */
	public void modifyText(ModifyEvent e) {
		validate();
	}

}
