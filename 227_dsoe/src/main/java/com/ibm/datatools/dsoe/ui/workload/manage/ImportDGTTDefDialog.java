/*
 * Lets the user load DDL text from a file, read with a chosen charset, then edit it, pick a
 * one-character separator and toggle a console-print preference. The text area's listener copies
 * each edit into ddls, and the separator field's listener copies its value into sepChar; callers
 * read both through getDDLs and getSepChar after the dialog closes. Text passed to setExistingDDL
 * must be set before the dialog opens, because it is placed in the text area while the dialog area
 * is built. OK starts disabled, and enableFinishButton re-evaluates it after text, file and
 * checkbox changes. Pressing OK writes the checkbox state to the plugin preferences.
 */
package com.ibm.datatools.dsoe.ui.workload.manage;

import com.ibm.datatools.dsoe.common.util.FileUtil;
import com.ibm.datatools.dsoe.ui.DSOEPlugin;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.FontPropertyChangeListener;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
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
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

public class ImportDGTTDefDialog extends Dialog {
	/**
	 * Default separator, put into the separator field when the dialog area is built.
	 */
	public static final String SEP_CHAR = ";";
	private Text file;
	private Button browse;

	private Text sqlText;

	private Button changeCharset;

	private Text charsetText;

	/**
	 * Charset used to read the chosen file; the charset dialog can change it.
	 */
	private String charsetName = "UTF-8";

	private Text sepCharText;
	private Composite parent;
	/**
	 * Last text seen by the text area's listener; it stays null if the user never edits the text
	 * area.
	 */
	private String ddls;
	private String sepChar;
	private String existingDDL;
	private boolean isPrintInConsole;
	private Button btnPrintInConsole;

	public ImportDGTTDefDialog(Composite parent, Shell parentShell) {
		super(parentShell);
		this.parent = parent;
		// Same preference key that savePrintInConsoleOption writes; the loaded value is the
		// baseline that enableFinishButton compares the checkbox against.
		isPrintInConsole = GUIUtil.getPrefStore().getBoolean("PRINT_DGTT_DDL_EXEC_RESULT");
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.Dialog#createDialogArea(org.eclipse.swt.widgets.Composite)
	 */
	protected Control createDialogArea(Composite parent) {
		//The frame that contains all the panels
		Composite content = new Composite(parent, SWT.NONE);
		content.setLayoutData(GUIUtil.createGrabBoth());
		GridLayout contentLayout = new GridLayout();
		content.setLayout(contentLayout);

		//The frame that holds the first row, the workingfile name
		Composite fileFrame = new Composite(content, SWT.NONE);

		GridLayout topLayout = new GridLayout();
		topLayout.numColumns = 4;
		topLayout.horizontalSpacing = 15;
		fileFrame.setLayout(topLayout);

		//The label of "Working file"
		Label fileLabel = new Label(fileFrame, SWT.LEFT);
		fileLabel.setText(OSCUIMessages.SQLTAB_SOURCE_FILE_LABLE);

		//The text box that holds the working file name
		file = new Text(fileFrame, SWT.BORDER);
		// The field is read-only, so the path changes only through browseFile, and only then does
		// its listener fire.
		file.setEditable(false);
		file.setBackground(ImageEntry.getWhiteBackground());
		GridData data = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		data.horizontalSpan = 2;
		data.widthHint = 250;
		data.horizontalAlignment = GridData.FILL;
		file.setLayoutData(data);
		file.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				enableFinishButton();
			}
		});

		// The "Browse" button
		browse = new Button(fileFrame, SWT.NONE);
		browse.setText(OSCUIMessages.SQLTAB_SOURCE_FILE_BROWSE);
		data = new GridData();
		data.widthHint = 130;
		browse.setLayoutData(data);

		// The "Charset" label
		Label charsetLabel = new Label(fileFrame, SWT.LEFT);
		charsetLabel.setText(OSCUIMessages.SQLTAB_SOURCE_FILE_CHARSET);

		// The text box that holds the charset
		charsetText = new Text(fileFrame, SWT.BORDER | SWT.READ_ONLY);
		data = new GridData();
		data.horizontalAlignment = GridData.FILL;
		data.horizontalSpan = 2;
		charsetText.setLayoutData(data);
		charsetText.setText(charsetName);

		// The "Change charset" button
		changeCharset = new Button(fileFrame, SWT.NONE);
		changeCharset.setText(OSCUIMessages.SQLTAB_SOURCE_CHANGE_CHARSET);
		data = new GridData();
		data.widthHint = 130;
		changeCharset.setLayoutData(data);
		data = (GridData) changeCharset.getLayoutData();
		data.horizontalAlignment = GridData.BEGINNING;
		changeCharset.setLayoutData(data);

		changeCharset.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				GUIUtil.CharsetDialog sd = new GUIUtil.CharsetDialog(changeCharset.getShell());
				sd.setCharsetName(charsetName);
				if (sd.open() == Dialog.OK) {
					charsetName = sd.getCharsetName();
					charsetText.setText(charsetName);

					// Rereads the selected file in the new charset, replacing whatever is in the
					// text area, including the user's edits.
					if (!"".equals(file.getText()))
						sqlText.setText(FileUtil.readFile(file.getText(), charsetName));

				}

			}
		});

		sqlText = new Text(content, SWT.MULTI | SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		sqlText.setBackground(ImageEntry.getWhiteBackground());
		data = new GridData(GridData.FILL_HORIZONTAL);
		data.grabExcessHorizontalSpace = true;
		data.heightHint = 300;
		sqlText.setLayoutData(GUIUtil.createGrabBoth());
		// Set before the modify listener is attached, because that listener calls
		// enableFinishButton, which needs the OK button, and buttons are created after the dialog
		// area. As a result, this text neither fills ddls nor enables OK.
		if (existingDDL != null)
			sqlText.setText(existingDDL);

		sqlText.addModifyListener(new ModifyListener() {

			@Override
			public void modifyText(ModifyEvent e) {
				enableFinishButton();

				// Runs after enableFinishButton, so that check compares the new text with the
				// previous one, and any real change enables OK.
				ddls = sqlText.getText();
			}

		});
		browse.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				browseFile();
			}
		});

		Label lSepChar = new Label(fileFrame, SWT.LEFT);
		lSepChar.setText(OSCUIMessages.CAPTURE_SQL_FILE_VIEW_SEPARATING_CHAR_LABEL);

		sepCharText = new Text(fileFrame, SWT.BORDER);
		// One character at most; clearing the field leaves sepChar as an empty string.
		sepCharText.setTextLimit(1);
		sepCharText.addModifyListener(new ModifyListener() {

			@Override
			public void modifyText(ModifyEvent e) {
				sepChar = sepCharText.getText();

			}

		});

		// Set after the listener is added, so that sepChar starts as the default instead of null.
		sepCharText.setText(SEP_CHAR);

		btnPrintInConsole = GUIUtil.createButton(fileFrame, OSCUIMessages.WORKLOADVIEW_PRINT_DDL_EXEC_RESULT, SWT.CHECK);
		btnPrintInConsole.setSelection(isPrintInConsole);

		data = GUIUtil.createGrabHorizon();
		data.horizontalSpan = 4;
		btnPrintInConsole.setLayoutData(data);

		// the listener for the button
		btnPrintInConsole.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {

				enableFinishButton();

			}
		});
		PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, "com.ibm.datatools.dsoe.ui.selectfile");
		FontPropertyChangeListener.regist("org.eclipse.jface.dialogfont", parent);
		return content;
	}

	private void savePrintInConsoleOption() {
		isPrintInConsole = btnPrintInConsole.getSelection();
		GUIUtil.getPrefStore().setValue("PRINT_DGTT_DDL_EXEC_RESULT", isPrintInConsole);

		DSOEPlugin.getDefault().savePluginPreferences();

	}

	private void enableFinishButton() {

		// When called from the text listener, ddls still holds the previous text, so this is true
		// on any edit; when called from the file or checkbox listeners, it is usually false.
		boolean okEnable = !sqlText.getText().equals(ddls);

		// A non-blank existing DDL also enables OK whenever the text differs from it.
		if (existingDDL != null && existingDDL.trim().length() > 0)

			okEnable = okEnable || !existingDDL.equals(sqlText.getText());

		// Toggling the checkbox away from the stored preference enables OK; toggling it back can
		// disable OK again if no other condition holds.
		okEnable = okEnable || (btnPrintInConsole.getSelection() != isPrintInConsole);

		getButton(IDialogConstants.OK_ID).setEnabled(okEnable);

	}

	/**
	 * Opens the file browse dialog
	 */
	protected void browseFile() {

		FileDialog fileDialog = new FileDialog(browse.getShell(), SWT.OPEN);

		String fileName = fileDialog.open();

		// Null means the user cancelled the file dialog, so nothing changes.
		if (fileName != null) {
			file.setText(fileName);
			// Setting the path first fires its listener; then setting the text area fires the text
			// listener, which fills ddls and enables OK.
			sqlText.setText(FileUtil.readFile(fileName, charsetName));
		}
	}

	@Override
	protected void setShellStyle(int newShellStyle) {
		// Adds maximize and resize to whatever style the caller asks for.
		super.setShellStyle(newShellStyle | SWT.MAX | SWT.RESIZE);
	}

	@Override
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText(OSCUIMessages.WORKLOADVIEW_IMPORT_DGTT_DDL);
		shell.setSize(600, 650);
		GUIUtil.positionShell(shell, parent);
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		super.createButtonsForButtonBar(parent);
		// Stays disabled until one of the conditions in enableFinishButton is met.
		getButton(OK).setEnabled(false);
	}

	public String getDDLs() {
		return ddls;
	}

	public String getSepChar() {
		return sepChar;
	}

	public void setExistingDDL(String existingDDL) {
		this.existingDDL = existingDDL;
	}

	@Override
	protected void okPressed() {
		// Saves the preference before the superclass closes the dialog and disposes the checkbox.
		savePrintInConsoleOption();
		super.okPressed();
	}
}
