/*
 * Lists the trace kinds that apply to the accelerator and stored procedure version and shows one
 * check box per kind. The boxes are ticked from values saved under each kind's label. The folder
 * and problem record fields are filled from saved values as well. performFinish copies the
 * selections into the SaveTraceModel of the page's wizard and saves them back, so the next opening
 * starts from them. setFtpServer may be called before or after the controls exist.
 */
package com.ibm.datatools.aqt.dse.trace;

import com.ibm.datatools.aqt.compatibility.StoredProcVersion;
import com.ibm.datatools.aqt.dse.Accelerator;
import com.ibm.datatools.aqt.dse.DSEMessages;
import com.ibm.datatools.aqt.isaomodel2.CGetTraceDataEnum;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * The first page of the Save Trace wizard: what to save (the accelerator's trace information by
 * kind, the stored procedure trace, the workbench's error log, whether to reset the trace
 * configuration) and where (a folder, and a transfer to the support FTP server with the problem
 * record's numbers). Its choices are kept in the wizard's dialog settings and go to the wizard's
 * model on finish.
 */
public class SaveTraceWizardPage1 extends WizardPage {

	private final boolean mAccelTraceEnabled;

	private final boolean mSpTraceEnabled;

	/**
	 * Fixed by the constructor, so the check boxes and what performFinish reads always cover the
	 * same kinds.
	 */
	private final CGetTraceDataEnum[] mTraceKinds;

	/**
	 * Insertion-ordered, so performFinish walks the kinds in the order their boxes were created.
	 */
	private final Map<Button, CGetTraceDataEnum> mTraceKindButtons = new LinkedHashMap<Button, CGetTraceDataEnum>();

	private Button mSpTrace;

	private Button mEclipseLog;

	private Button mResetCfg;

	private Text mFolder;

	private Button mFtp;

	private Label mFtpServer;

	private Text mPmr;

	private Text mBranch;

	private Text mCountry;

	private Text mPassword;

	/**
	 * Held as text so a server set before createControl is still shown once the label exists. It
	 * stays empty until setFtpServer is called.
	 */
	private String mFtpServerName = ""; //$NON-NLS-1$

	public SaveTraceWizardPage1(boolean isAccelTracePageEnabled, Accelerator accel, boolean isSpTracePageEnabled, StoredProcVersion version) {
		super(SaveTraceWizardPage1.class.getName());
		setTitle(DSEMessages.SAVE_TRACE);
		setMessage(DSEMessages.SaveTraceDlg_DefaultMessage);
		mAccelTraceEnabled = isAccelTracePageEnabled;
		mSpTraceEnabled = isSpTracePageEnabled;
		// True only for a known version whose VER_NO is at least that of V4_ESP. A null version
		// leaves the detailed diagnostics out.
		boolean withDetails = version != null && version.VER_NO >= StoredProcVersion.V4_ESP.VER_NO;
		boolean withNzlc = accel != null && accel.canTraceInvokeNZLogCollector();
		// The six base kinds, always in this order. For example, a V4_ESP version on an
		// accelerator that cannot invoke the log collector gives seven kinds, the base six plus
		// NZDIAGNOSTICSDETAILS.
		java.util.List<CGetTraceDataEnum> kinds = new java.util.ArrayList<CGetTraceDataEnum>(java.util.Arrays.asList(
				CGetTraceDataEnum.TRACE, CGetTraceDataEnum.COREDUMPS, CGetTraceDataEnum.NZCOREDUMPS, CGetTraceDataEnum.CATALOG,
				CGetTraceDataEnum.PLANS, CGetTraceDataEnum.LOGHISTORY));
		if (withDetails) {
			kinds.add(CGetTraceDataEnum.NZDIAGNOSTICSDETAILS);
		}
		if (withNzlc) {
			kinds.add(CGetTraceDataEnum.NZLOGCOLLECTOR);
		}
		mTraceKinds = kinds.toArray(new CGetTraceDataEnum[kinds.size()]);
	}

	/**
	 * @return the page's section of the wizard's dialog settings
	 */
	@Override
	public IDialogSettings getDialogSettings() {
		// Before the page has a wizard, or when the wizard has no settings, a fallback is used. If
		// even that is null, a new DialogSettings is made on each call, so values put into it are
		// not kept.
		IDialogSettings wizardSettings = getWizard() != null ? getWizard().getDialogSettings() : null;
		if (wizardSettings == null) {
			return super.getDialogSettings() != null ? super.getDialogSettings() : new org.eclipse.jface.dialogs.DialogSettings(getName());
		}
		// The section is named after the page, which is its class name, and it is created on first
		// use.
		IDialogSettings section = wizardSettings.getSection(getName());
		return section != null ? section : wizardSettings.addNewSection(getName());
	}

	@Override
	public void createControl(Composite parent) {
		IDialogSettings settings = getDialogSettings();
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayout(new GridLayout());

		Group content = new Group(composite, SWT.NONE);
		content.setText(DSEMessages.CONTENT_TO_SAVE);
		content.setLayout(new GridLayout());
		content.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));
		Label accelLabel = new Label(content, SWT.NONE);
		accelLabel.setText(DSEMessages.ACCELERATOR_TRACE_INFORMATION);
		for (CGetTraceDataEnum kind : mTraceKinds) {
			Button b = new Button(content, SWT.CHECK);
			b.setText(kind.getLabel());
			// Saved values are the strings written by performFinish. Boolean.parseBoolean reads
			// only "true" (ignoring case) as true.
			String saved = settings.get(kind.getLabel());
			// A box is ticked only when accelerator tracing is enabled. If so, a saved choice
			// wins, and otherwise the kind's default applies. For example, an enabled page with
			// "false" saved leaves the box unticked even for a default kind.
			b.setSelection(mAccelTraceEnabled && (saved != null ? Boolean.parseBoolean(saved) : kind.isDefault()));
			b.setEnabled(mAccelTraceEnabled);
			GridData gd = new GridData();
			gd.horizontalIndent = 16;
			b.setLayoutData(gd);
			mTraceKindButtons.put(b, kind);
		}
		mSpTrace = new Button(content, SWT.CHECK);
		mSpTrace.setText(DSEMessages.STORED_PROCEDUE_TRACE_INFORMATION);
		mSpTrace.setEnabled(mSpTraceEnabled);
		// Ticked exactly when the stored procedure trace is available. This choice is not saved in
		// the settings.
		mSpTrace.setSelection(mSpTraceEnabled);
		mEclipseLog = new Button(content, SWT.CHECK);
		mEclipseLog.setText(DSEMessages.ECLIPSE_ERROR_LOG);
		// Ticked on every opening; this choice is not saved either.
		mEclipseLog.setSelection(true);
		mResetCfg = new Button(content, SWT.CHECK);
		// Starts unticked. performFinish stores its inverse as the choice to keep the trace
		// configuration.
		mResetCfg.setText(DSEMessages.SaveTraceDlg_ResetConfiguration);

		Group target = new Group(composite, SWT.NONE);
		target.setText(DSEMessages.SAVE_TO);
		// Three columns: a label, a field and the browse button. Rows made by field span the last
		// two.
		target.setLayout(new GridLayout(3, false));
		target.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));
		new Label(target, SWT.NONE).setText(DSEMessages.FOLDER_C);
		mFolder = new Text(target, SWT.BORDER);
		mFolder.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		// The last folder saved, or the user's home folder the first time.
		mFolder.setText(settings.get("folder") != null ? settings.get("folder") : System.getProperty("user.home")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		Button browse = new Button(target, SWT.PUSH);
		browse.setText(DSEMessages.SaveTraceDlg_SpecifyFolder);
		browse.addListener(SWT.Selection, e -> {
			DirectoryDialog dialog = new DirectoryDialog(getShell());
			dialog.setFilterPath(mFolder.getText());
			// open returns null when the dialog is cancelled, which leaves the folder text as it
			// was.
			String folder = dialog.open();
			if (folder != null) {
				mFolder.setText(folder);
			}
		});
		mFtp = new Button(target, SWT.CHECK);
		mFtp.setText(DSEMessages.ADD_TRACE_INFORMATION_TO_IBM);
		mFtp.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 3, 1));
		mFtpServer = new Label(target, SWT.NONE);
		mFtpServer.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 3, 1));
		mFtpServer.setText(mFtpServerName);
		mPmr = field(target, DSEMessages.PMR_NUMBER_C, settings.get("pmr"), SWT.BORDER); //$NON-NLS-1$
		mBranch = field(target, ",", settings.get("branch"), SWT.BORDER); //$NON-NLS-1$ //$NON-NLS-2$
		mCountry = field(target, ",", settings.get("country"), SWT.BORDER); //$NON-NLS-1$
		// The password is never filled in and never saved.
		mPassword = field(target, DSEMessages.FTP_PASSWORD_C, null, SWT.BORDER | SWT.PASSWORD);
		mFtp.addListener(SWT.Selection, e -> updateFtpFields());
		// Sets the fields' initial state. mFtp is never ticked here, so the transfer fields start
		// disabled.
		updateFtpFields();
		setControl(composite);
	}

	private static Text field(Composite parent, String label, String value, int style) {
		new Label(parent, SWT.NONE).setText(label);
		Text text = new Text(parent, style);
		// Spans two columns, so the label and the field fill a whole row of the three-column
		// group.
		text.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		if (value != null) {
			text.setText(value);
		}
		return text;
	}

	private void updateFtpFields() {
		boolean ftp = mFtp.getSelection();
		mPmr.setEnabled(ftp);
		mBranch.setEnabled(ftp);
		mCountry.setEnabled(ftp);
		mPassword.setEnabled(ftp);
	}

	/**
	 * Names the FTP server that a transfer goes to.
	 */
	public void setFtpServer(String ftpServer) {
		// A null server clears the text; otherwise the name is bound into the transfer message.
		mFtpServerName = ftpServer == null ? "" : NLS.bind(DSEMessages.TRANSFER_FILE_P, ftpServer); //$NON-NLS-1$
		// The label exists only after createControl. Earlier calls just keep the text, which
		// createControl then shows.
		if (mFtpServer != null && !mFtpServer.isDisposed()) {
			mFtpServer.setText(mFtpServerName);
		}
	}

	/**
	 * Puts the choices into the wizard's model and keeps them in the dialog settings.
	 */
	public void performFinish() {
		// The cast assumes the page belongs to a SaveTraceWizard, whose model receives the
		// choices.
		SaveTraceModel model = ((SaveTraceWizard) getWizard()).getModel();
		IDialogSettings settings = getDialogSettings();
		// Only ticked kinds go into the model, but the state of every kind is saved, ticked or
		// not.
		for (Map.Entry<Button, CGetTraceDataEnum> entry : mTraceKindButtons.entrySet()) {
			boolean chosen = entry.getKey().getSelection();
			if (chosen) {
				model.addAccelConfidentiality(entry.getValue());
			}
			settings.put(entry.getValue().getLabel(), chosen);
		}
		// The page asks whether to reset the configuration, while the model stores whether to keep
		// it; an unticked box means keep.
		model.setKeepTraceCfgChosen(!mResetCfg.getSelection());
		model.setSpTraceChosen(mSpTrace.getSelection());
		model.setEclipseLogChosen(mEclipseLog.getSelection());
		model.setDirectoryPath(mFolder.getText());
		model.setFtpChoosen(mFtp.getSelection());
		settings.put("folder", mFolder.getText()); //$NON-NLS-1$
		// The transfer fields are copied and saved only when a transfer is chosen. Otherwise the
		// settings keep the values from the last transfer.
		if (model.isFtpChoosen()) {
			// Upper-casing with the English locale keeps the result independent of the default
			// locale; in a Turkish locale, 'i' would otherwise become a dotted capital I.
			model.setPmrNo(mPmr.getText().toUpperCase(Locale.ENGLISH));
			model.setBranchNo(mBranch.getText().toUpperCase(Locale.ENGLISH));
			model.setCountryCode(mCountry.getText().toUpperCase(Locale.ENGLISH));
			model.setPassword(mPassword.getText());
			// The text is saved as typed, not upper-cased, and the password is left out.
			settings.put("pmr", mPmr.getText()); //$NON-NLS-1$
			settings.put("branch", mBranch.getText()); //$NON-NLS-1$
			settings.put("country", mCountry.getText()); //$NON-NLS-1$
		}
	}
}
