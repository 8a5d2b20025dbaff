/*
 * Presents a modal dialog where the user picks workload report formats (HTML, text) and can save
 * them as preferences or restore them from preferences. createDialogArea builds the widgets and
 * loads the stored preferences into the check boxes and into the three boolean fields.
 * widgetSelected keeps those fields in step with later clicks and re-evaluates the OK button.
 * Callers read the result through getProperties or the is* accessors. Because these return the
 * fields rather than widget state, they stay readable after the dialog has closed.
 */
package com.ibm.datatools.dsoe.ui.wcc.report;

import com.ibm.datatools.dsoe.preferences.ui.PrefConfiguration;
import com.ibm.datatools.dsoe.preferences.ui.PrefConstants;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.report.ReportOptionsComposite;

import java.util.Properties;

import org.eclipse.datatools.sqltools.sqlbuilder.util.ViewUtility;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

public class WorkloadReportDialog extends Dialog implements SelectionListener {
	ReportOptionsComposite reportOptionsComposite;

	private Properties parameters;

	private Button restoreDefaultsButton;
	private Button saveAsDefaultButton;
	private Button showTableReportCheckBox;
	private Button htmlCheckBox;
	private Button textCheckBox;

	/**
	 * These flags are the snapshot that getProperties reports. getDefaultProperties sets all three
	 * from the check boxes, and clicks update the two format flags. showTable changes only through
	 * getDefaultProperties or setShowTable.
	 */
	boolean showTable;
	boolean htmlFormat;
	boolean textFormat;
	boolean save;
	boolean restore;

	/**
	 * Instantiates a new workload report dialog.
	 * 
	 * @param shell
	 *            the shell
	 * @param props
	 *            the report parameters
	 */

	public WorkloadReportDialog(Shell shell, Properties props) {
		super(shell);
		this.parameters = props;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.jface.dialogs.Dialog#createDialogArea(org.eclipse.swt.widgets
	 * .Composite)
	 */
	protected Control createDialogArea(Composite parent) {
		parent.setToolTipText(""); //$NON-NLS-1$
		PlatformUI.getWorkbench().getHelpSystem()
				.setHelp(parent, "com.ibm.datatools.dsoe.ui.report.QueryReportPage");

		// A new shell is created only when the parent has none, so the title set below always has
		// a target.
		Shell thisShell = parent.getShell();
		if (thisShell == null)
			thisShell = createShell();

		thisShell.setText(OSCUIMessages.REPORT_WORKLOAD_DIALOG_TITLE);
		Composite composite = createControl(parent);

		Dialog.applyDialogFont(parent);

		// Preferences must be loaded after createControl, because loading writes into the check
		// boxes that createControl creates.
		getDefaultProperties();
		return composite;
	}

	protected Control createButtonBar(Composite parent) {

		// JFace builds the button bar after the dialog area, so the OK button exists only from
		// this point. Refreshing here disables OK at once when the loaded preferences select no
		// format.
		Control control = super.createButtonBar(parent);
		this.refreshOK();
		return control;
	}

	/**
	 * Creates the control.
	 * 
	 * @param parent
	 *            the parent
	 * 
	 * @return the control
	 */
	public Composite createControl(Composite parent) {
		Composite control = new Composite(parent, SWT.NULL);

		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 1;
		control.setLayout(gridLayout);

		createReportOptionsSection(control);
		createDefaultSection(control);

		return control;
	}

	/**
	 * Creates the report options section.
	 * 
	 * @param parent
	 *            the parent
	 */
	private void createReportOptionsSection(Composite parent) {
		Composite comp = ViewUtility.createComposite(parent, 1);

		Group optionGroup = ViewUtility.createGroup(comp, 1,
				OSCUIMessages.REPORT_OPTION, true);
		showTableReportCheckBox = ViewUtility.createCheckBox(optionGroup,
				OSCUIMessages.REPORT_SHOW_TABLE);
		// The table option cannot be toggled by the user. getDefaultProperties always checks it,
		// which keeps the hasOneOption test in refreshOK true.
		showTableReportCheckBox.setEnabled(false);
		
		// The cast relies on the group having GridData as its layout data. Setting exclude makes
		// the grid layout skip the group, so it takes no space in the dialog.
		GridData data = (GridData) optionGroup.getLayoutData();
		data.exclude = true;
				
		Group formatGroup = ViewUtility.createGroup(comp, 1,
				OSCUIMessages.REPORT_FORMATS, true);
		htmlCheckBox = ViewUtility.createCheckBox(formatGroup,
				OSCUIMessages.REPORT_SHOW_HTML);
		textCheckBox = ViewUtility.createCheckBox(formatGroup,
				OSCUIMessages.REPORT_SHOW_TXT);
		
		showTableReportCheckBox.setToolTipText(PrefConstants.REPORT_Showtablereport_tooltip);
		htmlCheckBox.setToolTipText(PrefConstants.REPORT_HTML_tooltip);
		textCheckBox.setToolTipText(PrefConstants.REPORT_TEXT_tooltip);

		showTableReportCheckBox.addSelectionListener(this);
		htmlCheckBox.addSelectionListener(this);
		textCheckBox.addSelectionListener(this);
	}

	/**
	 * Creates the default section.
	 * 
	 * @param parent
	 *            the parent
	 */
	private void createDefaultSection(Composite parent) {
		ViewUtility.createLabel(parent, " ");

		Composite comp = ViewUtility.createComposite(parent, 4);

		restoreDefaultsButton = ViewUtility.createPushButton(comp,
				OSCUIMessages.REPORT_RESTORE_DEFAULT);
		saveAsDefaultButton = ViewUtility.createPushButton(comp,
				OSCUIMessages.REPORT_SAVE_DEFAULT);

		restoreDefaultsButton.setSelection(false);
		saveAsDefaultButton.setSelection(false);

		restoreDefaultsButton.addSelectionListener(this);
		saveAsDefaultButton.addSelectionListener(this);
		save = false;
		restore = false;
	}

	/**
	 * A format box is checked only when its stored value is exactly YES, so a missing key or any
	 * other value leaves it unchecked. The stored show-table value is not read; that box is forced
	 * on. Copying the boxes into the fields afterwards is what lets Restore Defaults also reset
	 * the values that getProperties returns.
	 */
	private void getDefaultProperties() {
		Properties properties = PrefConfiguration
				.getWorkloadReportConfiguration();
		/* Set report options */
		showTableReportCheckBox.setSelection(true);

		/* Set report formats */
		htmlCheckBox.setSelection("YES".equals(properties
				.getProperty("WORKLOAD_GEN_HTML")));
		textCheckBox.setSelection("YES".equals(properties
				.getProperty("WORKLOAD_GEN_TEXT")));

		showTable = showTableReportCheckBox.getSelection();
		htmlFormat = htmlCheckBox.getSelection();
		textFormat = textCheckBox.getSelection();
	}

	/**
	 * Writes the current check box states, not the fields, to the preference store as YES or NO.
	 * The fields are left unchanged.
	 */
	private void setDefaultProperties() {
		Properties prop = PrefConfiguration.getWorkloadReportConfiguration();
		/* Set report options and formats */
		prop.setProperty("WORKLOAD_SHOW_TABLE_REPORT", showTableReportCheckBox.getSelection() ? "YES": "NO");
		prop.setProperty("WORKLOAD_GEN_HTML", htmlCheckBox
				.getSelection() ? "YES" : "NO");
		prop.setProperty("WORKLOAD_GEN_TEXT", textCheckBox
				.getSelection() ? "YES" : "NO");
		PrefConfiguration.setWorkloadReportConfiguration(prop);
	}

	/**
	 * Get the udpated properties.
	 * 
	 * @return Properties.
	 */
	public Properties getProperties() {
		// Builds a new Properties from the fields on each call, holding exactly these three keys,
		// each set to YES or NO.
		Properties properties = new Properties();

		properties.put("WORKLOAD_SHOW_TABLE_REPORT", showTable ? "YES": "NO");		
		properties.put("WORKLOAD_GEN_HTML", htmlFormat ? "YES" : "NO");
		properties.put("WORKLOAD_GEN_TEXT", textFormat ? "YES" : "NO");

		return properties;
	}

	/**
	 * Every selection, whatever its source, ends with refreshOK. Example: with HTML checked and
	 * text unchecked, unchecking HTML sets htmlFormat to false and disables OK.
	 */
	public void widgetSelected(SelectionEvent e) {
		if (e.getSource().equals(restoreDefaultsButton)) {
			// Restore the default configuration when the Restore button is
			// pressed
			getDefaultProperties();
		} else if (e.getSource().equals(saveAsDefaultButton)) {
			// Save the configuration as default, so that the configuration will
			// be used for the following reports.
			setDefaultProperties();
		} else if (e.getSource().equals(htmlCheckBox)) {
			this.htmlFormat = htmlCheckBox.getSelection();
		} else if (e.getSource().equals(textCheckBox)) {
			this.textFormat = textCheckBox.getSelection();
		}

		refreshOK();
	}

	public void widgetDefaultSelected(SelectionEvent e) {
	}

	/**
	 * OK is enabled only when the table box and at least one format box are checked. Before the
	 * button bar exists, getButton returns null and nothing changes.
	 */
	private void refreshOK() {
		boolean hasOneFormat = false, hasOneOption = false;

		// Refresh the OK button according to the check box status under the
		// Formats menu
		hasOneFormat = htmlCheckBox.getSelection() || textCheckBox.getSelection();
		hasOneOption = showTableReportCheckBox.getSelection();
		Button okButton = getButton(IDialogConstants.OK_ID);
		if (okButton != null) {
			okButton.setEnabled(hasOneFormat && hasOneOption);
		}
	}

	public boolean isShowTable() {
		return showTable;
	}

	public void setShowTable(boolean showTable) {
		this.showTable = showTable;
	}

	public boolean isHtmlFormat() {
		return htmlFormat;
	}

	public void setHtmlFormat(boolean htmlFormat) {
		this.htmlFormat = htmlFormat;
	}

	public boolean isTextFormat() {
		return textFormat;
	}

	public void setTextFormat(boolean textFormat) {
		this.textFormat = textFormat;
	}

}
