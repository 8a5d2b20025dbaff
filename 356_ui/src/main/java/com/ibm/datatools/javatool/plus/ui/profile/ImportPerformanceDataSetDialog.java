/*
 * Builds a dialog for importing a zipped performance data file under a chosen data set name. The
 * dialog shows the saved data sets, a name field and a read-only file path filled by a browse
 * button. Edits to either field re-run validation, which enables OK only when both are non-blank.
 * On OK, the user may be asked to confirm an overwrite. The file is then read as a ZIP stream and
 * handed to the shared DataManager, and the handler's action bar refreshes its combo boxes.
 */
package com.ibm.datatools.javatool.plus.ui.profile;

import com.ibm.datatools.appmgmt.metadata.datatransfer.DataInfo;
import com.ibm.datatools.appmgmt.metadata.datatransfer.DataManager;
import com.ibm.datatools.javatool.plus.ui.PlusResourceLoader;
import com.ibm.datatools.javatool.plus.ui.widgets.DisplayFormatter;

import java.io.FileInputStream;
import java.text.DateFormat;
import java.util.zip.ZipInputStream;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * Import dialog; savedDataList is both the source of the list rows and the set of names checked
 * for overwriting.
 */
public class ImportPerformanceDataSetDialog extends TitleAreaDialog {
	private FileDialog browseFilesDlg;
	private List perfDataSetsList;
	private java.util.List<DataInfo> savedDataList;
	private Text targetPerfDataSetName;
	private Text sourceFilePath;
	/**
	 * Uses the default locale's date and time style to show each saved data set's timestamp in the
	 * list.
	 */
	private DateFormat dateFormatter = DateFormat.getDateTimeInstance();
	private ImportPerformanceDataHandler importPerformanceDataHandler;

	/**
	 * Builds the file chooser here, once, so every Browse click reuses it with its filter already
	 * set.
	 */
	public ImportPerformanceDataSetDialog(Shell parentShell, java.util.List<DataInfo> savedDataList,
			ImportPerformanceDataHandler importPerformanceDataHandler) {
		super(parentShell);
		this.savedDataList = savedDataList;

		browseFilesDlg = new FileDialog(parentShell, SWT.OPEN);
		browseFilesDlg.setText(PlusResourceLoader.ImportPerformanceDataSetDialog_OpenPerformanceDataFile);
		String[] extensions = { "*.zip" }; //$NON-NLS-1$
		// Only files matching *.zip are offered; the import reads the chosen file as a ZIP stream.
		browseFilesDlg.setFilterExtensions(extensions);
		this.importPerformanceDataHandler = importPerformanceDataHandler;
	}

	/**
	 * Fills the title area, then adds the name group above the source group in a one-column grid
	 * with 10-pixel margins.
	 */
	public Control createDialogArea(Composite parent) {
		super.getShell().setText(PlusResourceLoader.Profile_Import_Title);
		super.setTitle(PlusResourceLoader.Profile_Import_TitleArea_Msg);
		setMessage(PlusResourceLoader.ImportPerformanceDataSetDialog_SpecifyFile);

		// Nested inside the parent's dialog area so the margins above apply only to these
		// controls.
		Composite clientArea = new Composite((Composite) super.createDialogArea(parent), SWT.NONE);

		GridLayout layout = new GridLayout();
		layout.marginBottom = 10;
		layout.marginTop = 10;
		layout.marginLeft = 10;
		layout.marginRight = 10;
		layout.numColumns = 1;
		clientArea.setLayout(layout);
		clientArea.setLayoutData(new GridData(GridData.FILL_BOTH));

		createPerformanceDataSetNameControls(clientArea);
		createSourceSelectionControls(clientArea);

		PlatformUI.getWorkbench().getHelpSystem().setHelp(clientArea,
				"com.ibm.datatools.javatool.plus.ui.importPerformanceDataSetDialog"); //$NON-NLS-1$

		return clientArea;
	}

	/**
	 * Lays out a three-column group: a label spanning two columns, the saved data list spanning
	 * all three, then a name label beside a text field spanning two.
	 */
	protected void createPerformanceDataSetNameControls(Composite composite) {
		Group perfDataSet = new Group(composite, SWT.NONE);
		perfDataSet.setText(PlusResourceLoader.ImportPerformanceDataSetDialog_PeformanceDataSet);
		GridLayout layout = new GridLayout();
		layout.numColumns = 3;
		perfDataSet.setLayout(layout);
		GridData gd;
		gd = new GridData();
		gd.horizontalAlignment = GridData.FILL;
		gd.horizontalSpan = 2;
		perfDataSet.setLayoutData(gd);

		Label l3 = new Label(perfDataSet, SWT.NONE);
		l3.setText(PlusResourceLoader.Profile_Saved_Data_Names);
		gd = new GridData();
		gd.horizontalSpan = 2;
		l3.setLayoutData(gd);

		perfDataSetsList = new List(perfDataSet, SWT.V_SCROLL | SWT.H_SCROLL | SWT.BORDER);
		// Rows are added in the same order as savedDataList, so a list index is also an index into
		// savedDataList.
		for (DataInfo savedDataInfo : savedDataList) {
			perfDataSetsList.add(DisplayFormatter.format(savedDataInfo, " | ", dateFormatter)); //$NON-NLS-1$
		}

		gd = new GridData(GridData.FILL_BOTH);
		gd.horizontalSpan = 3;
		gd.heightHint = 150;
		perfDataSetsList.setLayoutData(gd);
		perfDataSetsList.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected(SelectionEvent e) {
				int selIndex = perfDataSetsList.getSelectionIndex();
				// An index of -1 means nothing is selected, so the name field is left as it is.
				if (selIndex != -1) {
					// Copies the picked data set's name into the name field, for example to import
					// over an existing set.
					targetPerfDataSetName.setText(savedDataList.get(selIndex).getName());
					validate();
				}
			}
		});

		Label l2 = new Label(perfDataSet, SWT.NONE);
		l2.setText(PlusResourceLoader.ImportPerformanceDataSetDialog_Name);

		targetPerfDataSetName = new Text(perfDataSet, SWT.BORDER);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 2;
		targetPerfDataSetName.setLayoutData(gd);
		// Each keystroke re-checks whether OK can be enabled. validate needs the OK button, and no
		// text is set while the area is built, so it never runs before the button bar exists.
		targetPerfDataSetName.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				validate();
			}
		});
	}

	protected void createSourceSelectionControls(Composite composite) {
		Group source = new Group(composite, SWT.NONE);
		source.setText(PlusResourceLoader.ImportPerformanceDataSetDialog_SourceOfImport);
		GridLayout layout = new GridLayout();
		layout.numColumns = 3;
		source.setLayout(layout);
		GridData gd;
		gd = new GridData();
		gd.horizontalAlignment = GridData.FILL;
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalSpan = 1;
		source.setLayoutData(gd);

		Label existingPerfDataSetLbl = new Label(source, SWT.NONE);
		existingPerfDataSetLbl.setText(PlusResourceLoader.ImportPerformanceDataSetDialog_PerformanceDataFile);
		gd = new GridData();
		gd.horizontalSpan = 1;
		existingPerfDataSetLbl.setLayoutData(gd);
		// Read-only, so the path changes only through the Browse button and its modify listener.
		sourceFilePath = new Text(source, SWT.BORDER | SWT.READ_ONLY);
		GridData gdText = new GridData(GridData.FILL_HORIZONTAL);
		gdText.horizontalSpan = 1;
		sourceFilePath.setLayoutData(gdText);
		sourceFilePath.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				validate();
			}
		});

		Button browseBtn = new Button(source, SWT.PUSH);
		browseBtn.setText(PlusResourceLoader.Profile_Import_Browse);
		browseBtn.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected(SelectionEvent e) {
				String selectedFile = browseFilesDlg.open();
				// open returns null when the user cancels, and the earlier path is then kept.
				if (selectedFile != null) {
					sourceFilePath.setText(selectedFile);
				}
			}
		});
	}

	/**
	 * Compares names ignoring case, so "Run1" matches a saved "RUN1" and triggers the overwrite
	 * prompt.
	 */
	private boolean checkExistingName(String name) {
		for (DataInfo info : savedDataList) {
			if (info.getName().equalsIgnoreCase(name))
				return true;
		}
		return false;
	}

	/**
	 * The dialog closes only after a successful import. Declining the overwrite prompt, or any
	 * failure, leaves it open so the user can change the name or file.
	 */
	protected void okPressed() {
		try {
			if (checkExistingName(targetPerfDataSetName.getText())) {
				MessageBox mb = new MessageBox(Display.getCurrent().getActiveShell(), SWT.ICON_WARNING | SWT.YES
						| SWT.NO);
				mb.setMessage(NLS.bind(
						PlusResourceLoader.Profile_Overwrite_Performance_Dataset_Confirmation,
						targetPerfDataSetName.getText()));
				mb.setText(PlusResourceLoader.ImportPerformanceDataSetDialog_DataSetExists);
				boolean confirm = mb.open() == SWT.YES;
				if (!confirm) {
					// Choosing No returns before importing and before closing the dialog.
					return;
				}
			}
			importData(targetPerfDataSetName.getText(), sourceFilePath.getText());
			super.okPressed();
		} catch (Exception e) {
			Status status = new Status(IStatus.ERROR, "com.ibm.datatools.javatool.plus.ui", 0, //$NON-NLS-1$
					e.getLocalizedMessage(), null);
			ErrorDialog.openError(Display.getCurrent().getActiveShell(),
					PlusResourceLoader.Profile_Import_Performance_Data_Dialog_Title,
					PlusResourceLoader.Profile_Import_Performance_Data_Dialog_Error_Message, status);
		}

	}

	/**
	 * Trims both fields first, so a name of only spaces counts as empty and keeps OK disabled.
	 */
	private void validate() {
		if (sourceFilePath.getText().trim().length() > 0
				&& targetPerfDataSetName.getText().trim().length() > 0) {
			getButton(IDialogConstants.OK_ID).setEnabled(true);
		} else {
			getButton(IDialogConstants.OK_ID).setEnabled(false);
		}
	}

	protected void createButtonsForButtonBar(Composite parent) {
		super.createButtonsForButtonBar(parent);
		// OK starts disabled because both fields are empty when the dialog opens; validate turns
		// it on later.
		getButton(IDialogConstants.OK_ID).setEnabled(false);
	}

	/**
	 * Opens the file, wraps it as a ZIP stream and passes it to DataManager under the given name.
	 * Afterwards it repopulates the action bar's combo boxes so the new data set appears there.
	 */
	public void importData(String name, String filename) throws Exception {
		ZipInputStream zipInputStream = null;
		FileInputStream fileInputStream = null;
		try {
			fileInputStream = new FileInputStream(filename);
			zipInputStream = new ZipInputStream(fileInputStream);
			DataManager.getInstance().importData(name, zipInputStream);
			importPerformanceDataHandler.getActionBar().populateComboBoxes();
		}

		finally {
			if (fileInputStream != null) {
				fileInputStream.close();
			}
			if (zipInputStream != null) {
				zipInputStream.close();
			}
		}

	}
}
