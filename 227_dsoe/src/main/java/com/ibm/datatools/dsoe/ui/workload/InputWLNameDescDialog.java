/*
 * Shows a modal, resizable dialog that asks for a new workload name and description, plus optional
 * checkboxes that depend on which capture view opened it. The constructor keeps the existing
 * workload names and marks the OPM repository case. createDialogArea pre-fills a default name not
 * already in that list and builds the fields and checkboxes. A modify listener on the name runs
 * checkWorkloadName, which writes an error text and enables or disables OK. okPressed copies the
 * trimmed text and checkbox states into fields, and callers read these through the getters after
 * the dialog closes.
 */
package com.ibm.datatools.dsoe.ui.workload;

import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.DB2LUWVersion;
import com.ibm.datatools.dsoe.common.da.DBUtil;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.common.resource.ResourceReader;
import com.ibm.datatools.dsoe.common.resource.ResourceReaderException;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.FontPropertyChangeListener;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.wf.capture.CaptureFromDSEView;
import com.ibm.datatools.dsoe.ui.wf.capture.CaptureFromDSSqlRoutineEditorView;
import com.ibm.datatools.dsoe.ui.wf.capture.CaptureFromEventMonitorTablesView;
import com.ibm.datatools.dsoe.ui.wf.capture.CaptureFromLUWEXPLAINTablesView;
import com.ibm.datatools.dsoe.ui.wf.capture.CaptureFromOPMRepositoryView;
import com.ibm.datatools.dsoe.ui.wf.capture.CaptureFromPackageCacheLUWView;
import com.ibm.datatools.dsoe.ui.wf.capture.CaptureFromPackageLUWView;
import com.ibm.datatools.dsoe.ui.wf.capture.CaptureFromPackagePlanView;
import com.ibm.datatools.dsoe.ui.wf.capture.CaptureFromSQLProcedureLUW;
import com.ibm.datatools.dsoe.ui.wf.capture.CaptureFromStatementCacheView;
import com.ibm.datatools.dsoe.ui.wf.capture.IContextProvider;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TrayDialog;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

public class InputWLNameDescDialog extends TrayDialog {

	/**
	 * Prefix for default names offered when the dialog is opened from the OPM repository view.
	 */
	private final static String DEFAULT_WORKLOAD_PREFIX = "OPM_Workload_";
	private String workloadName;
	private String workloadDesc;
	/**
	 * Names already in use; createDialogArea uses them to choose the default name and
	 * checkWorkloadName uses them to reject duplicates with an exact contains match.
	 */
	private ArrayList existingWLNames;
	private Text workloadNameText;
	private Text commentText;
	private Button okBtn;
	private Label errorMsgLabel;
	private Composite top;

	/**
	 * Set only in the constructor, when the parent view is a CaptureFromOPMRepositoryView; it
	 * chooses how the default name is generated.
	 */
	boolean isOPM;
	private IContextProvider parentView;

	private Button collectExplainBtn;

	/**
	 * @return the workloadName
	 */
	public String getWorkloadName() {
		return workloadName;
	}

	/**
	 * @return the workloadDesc
	 */
	public String getWorkloadDesc() {
		return workloadDesc;
	}

	/**
	 * @return the collectExplainInfo
	 */
	public boolean getCollectExplainInfo() {
		return collectExplainInfo;
	}

	/**
	 * Stays false unless the checkbox was created and was checked when OK was pressed.
	 */
	private boolean collectExplainInfo = false;

	private Button captureDGTTDDLBtn;
	private boolean captureDGTTDDL = false;

	/**
	 * Construct the Dialog with the shell of its parent and parent view which implements the IContextProvider interface 
	 * @param parentShell
	 * @param workloads
	 * @param parentView
	 */
	public InputWLNameDescDialog(Shell parentShell, ArrayList workloads, IContextProvider parentView) {
		super(parentShell);

		/*
		 * make this dialog resizable
		 */
		this.setShellStyle(SWT.CLOSE | SWT.TITLE | SWT.BORDER | SWT.RESIZE | SWT.APPLICATION_MODAL);

		existingWLNames = workloads;
		this.parentView = parentView;
		if (parentView instanceof CaptureFromOPMRepositoryView)
			isOPM = true;
	}

	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		// The shell opens at a fixed 600 by 350 and is then centered over its parent.
		newShell.setSize(600, 350);
		GUIUtil.centerShell(newShell, newShell.getParent());
	}

	@Override
	protected void okPressed() {
		// The widget values are copied before super.okPressed closes the dialog and disposes the
		// widgets, because the getters must still work afterwards.
		workloadName = workloadNameText.getText().trim();
		workloadDesc = commentText.getText().trim();
		// The two checkboxes exist only for some parent views, so a missing one leaves its flag
		// false.
		if (collectExplainBtn != null)
			collectExplainInfo = collectExplainBtn.getSelection();
		if (captureDGTTDDLBtn != null)
			captureDGTTDDL = captureDGTTDDLBtn.getSelection();
		super.okPressed();
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		okBtn = createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
		createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);

		// OK starts enabled, so the pre-filled default name is accepted without a check;
		// validation runs only once the name text changes.
		okBtn.setEnabled(true);
	}

	/**
	 * Returns the prefix with the smallest index from 0 upward that is not in the list. For
	 * example, with _0 and _1 present it returns OPM_Workload_2, and with only _1 present it
	 * returns OPM_Workload_0.
	 */
	public String getNextWorkloadName_OPM(List<String> existingWorkloadList) {
		int index = 0;
		while (existingWorkloadList.contains(DEFAULT_WORKLOAD_PREFIX + index)) {
			index++;
		}
		return DEFAULT_WORKLOAD_PREFIX + index;
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		final String METHOD_NAME = "createDialogArea";
		/*
		 * set dialog title
		 */
		getShell().setText(OSCUIMessages.IMPORT_WORKLOAD_INPUT_WORKLOADNAME_DIALOG_TITLE);
		/*
		 * create dialog contents
		 */
		top = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		top.setLayout(layout);
		top.setLayoutData(GUIUtil.createGrabBoth());

		Label label = new Label(top, SWT.LEFT);
		label.setText(OSCUIMessages.WORKLOAD_WIZARD_WORKLOAD_NAME);

		final String defaultWorkloadName;
		if (isOPM) {
			defaultWorkloadName = getNextWorkloadName_OPM(existingWLNames);
		} else {
			defaultWorkloadName = GUIUtil.getNextWorkloadName(existingWLNames);
		}

		workloadNameText = new Text(top, SWT.BORDER);
		workloadNameText.setToolTipText(OSCUIMessages.WORKLOAD_WIZARD_WORKLOAD_NAME_TOOLTIP1);
		workloadNameText.setText(defaultWorkloadName);
		GridData data = new GridData();
		data.heightHint = 20;
		data.widthHint = 250;

		workloadNameText.setLayoutData(data);
		// Each edit of the name revalidates it and toggles OK to match the result.
		workloadNameText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				boolean valid = checkWorkloadName();
				okBtn.setEnabled(valid);
			}
		});

		label = new Label(top, SWT.LEFT);
		label.setText(OSCUIMessages.WORKLOAD_WIZARD_WORKLOAD_DESCRIPTION);
		data = new GridData();
		data.horizontalAlignment = GridData.FILL;
		data.horizontalSpan = 2;
		label.setLayoutData(data);

		GUIUtil.createSpacer(top);

		commentText = new Text(top, SWT.BORDER | SWT.MULTI | SWT.V_SCROLL | SWT.WRAP);
		commentText.setToolTipText(OSCUIMessages.WORKLOAD_WIZARD_WORKLOAD_DESCRIPTION_TOOLTIP1);
		data = new GridData(GridData.FILL_HORIZONTAL);
		data.grabExcessHorizontalSpace = true;
		data.horizontalSpan = 2;
		data.heightHint = 100;
		data.widthHint = 400;
		data.horizontalIndent = 10;
		commentText.setLayoutData(data);
		commentText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				// Keeps the description current while typing, untrimmed; okPressed later stores
				// the trimmed text.
				workloadDesc = commentText.getText();
			}
		});

		GUIUtil.createSpacer(top);
		GUIUtil.createSpacer(top);
		//set the limitation of comment
		boolean isZOS = ConnectionFactory.isDB2ZOS(parentView.getContext().getConnection());
		commentText.setTextLimit(99);
		if (isZOS) {
			commentText.setTextLimit(999);
		}
		// Only these capture views get the extra checkboxes and help contexts below.
		if ((parentView instanceof CaptureFromLUWEXPLAINTablesView)
				|| (parentView instanceof CaptureFromEventMonitorTablesView)
				|| (parentView instanceof CaptureFromPackageLUWView)
				|| (parentView instanceof CaptureFromPackagePlanView)
				|| (parentView instanceof CaptureFromPackageCacheLUWView)
				|| (parentView instanceof CaptureFromDSSqlRoutineEditorView)
				|| (parentView instanceof CaptureFromSQLProcedureLUW)
				|| (parentView instanceof CaptureFromStatementCacheView) || (parentView instanceof CaptureFromDSEView)) {
			// If the version check fails, the value stays false, so the connection is treated as
			// z/OS V10 or later.
			boolean isBeforeZV10 = false;
			try {
				isBeforeZV10 = ConnectionFactory.isBeforeZV10(parentView.getContext().getConnection());
			} catch (OSCSQLException e) {
				if (GUIUtil.isTraceEnabled()) {
					GUIUtil.exceptionLogTrace(e, this.getClass().getName(), METHOD_NAME,
							"Failed to check whether the db2 is z v10 before");
				}
			}

			//add checkbox to ask user whether to collect explain info for SQL
			if (!(!isZOS
					&& DBUtil.isLessThanDB2LUWVersion(parentView.getContext().getConnection(), DB2LUWVersion.V9_7)
					&& ((parentView instanceof CaptureFromEventMonitorTablesView)
							|| (parentView instanceof CaptureFromPackageLUWView) || (parentView instanceof CaptureFromPackageCacheLUWView)))
					&& ((!(parentView instanceof CaptureFromDSSqlRoutineEditorView) || ((CaptureFromDSSqlRoutineEditorView) parentView)
							.isCollectActuals())) && !(isBeforeZV10 && parentView instanceof CaptureFromDSEView)) {
				collectExplainBtn = new Button(top, SWT.CHECK);
				collectExplainBtn.setSelection(false);
				// Package, package plan, package cache and SQL procedure views get the package
				// wording; the other views get the general wording.
				if (parentView instanceof CaptureFromPackageLUWView
						|| parentView instanceof CaptureFromPackagePlanView
						|| parentView instanceof CaptureFromPackageCacheLUWView
						|| parentView instanceof CaptureFromSQLProcedureLUW) {
					collectExplainBtn.setText(OSCUIMessages.WORKLOAD_WIZARD_WORKLOAD_COLLECT_LATEST_EXPLAIN_PACKAGE);
				} else {
					collectExplainBtn.setText(OSCUIMessages.WORKLOAD_WIZARD_WORKLOAD_COLLECT_LATEST_EXPLAIN);
				}
				collectExplainBtn.setToolTipText(OSCUIMessages.WORKLOAD_WIZARD_WORKLOAD_COLLECT_LATEST_EXPLAIN_TOOLTIP);
				data = new GridData();
				data.horizontalAlignment = GridData.FILL;
				data.horizontalSpan = 2;
				collectExplainBtn.setLayoutData(data);
			}

			// The DGTT DDL checkbox is offered only for the package plan view.
			if (parentView instanceof CaptureFromPackagePlanView) {
				captureDGTTDDLBtn = new Button(top, SWT.CHECK);
				captureDGTTDDLBtn.setSelection(false);
				captureDGTTDDLBtn.setText(OSCUIMessages.WORKLOAD_WIZARD_WORKLOAD_CAPTURE_DGTT_DDL);
				captureDGTTDDLBtn.setToolTipText(OSCUIMessages.WORKLOAD_WIZARD_WORKLOAD_CAPTURE_DGTT_DDL_TOOLTIP);
				data = new GridData();
				data.horizontalAlignment = GridData.FILL;
				data.horizontalSpan = 2;
				captureDGTTDDLBtn.setLayoutData(data);
			}

			// Four of the listed views attach their own help context to the dialog area; the
			// others attach none here.
			if (parentView instanceof CaptureFromLUWEXPLAINTablesView) {
				PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, "com.ibm.datatools.dsoe.ui.cap_exptbls_savewrkld");
			}

			else if (parentView instanceof CaptureFromEventMonitorTablesView) {
				PlatformUI.getWorkbench().getHelpSystem()
						.setHelp(parent, "com.ibm.datatools.dsoe.ui.cap_evntmontbls_savewrkld");
			}

			else if (parentView instanceof CaptureFromPackageLUWView) {
				PlatformUI.getWorkbench().getHelpSystem()
						.setHelp(parent, "com.ibm.datatools.dsoe.ui.cap_dat_luw_pkg_savewrkld");
			}

			else if (parentView instanceof CaptureFromPackageCacheLUWView) {
				PlatformUI.getWorkbench().getHelpSystem()
						.setHelp(parent, "com.ibm.datatools.dsoe.ui.cap_dat_luw_pkgcche_savewrkld");
			}
		}
		GUIUtil.createSpacer(top);
		GUIUtil.createSpacer(top);
		errorMsgLabel = new Label(top, SWT.WRAP);
		errorMsgLabel.setForeground(ColorConstants.red);
		// The font is created by hand, so it is disposed together with the label to release its
		// system resource.
		final Font errorFont = new Font(Display.getDefault(), "italic", 8, SWT.BOLD
				| SWT.ITALIC);
		errorMsgLabel.setFont(errorFont);
		errorMsgLabel.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				errorFont.dispose();
			}
		});
		data = new GridData(GridData.FILL_HORIZONTAL);
		data.horizontalSpan = 2;
		errorMsgLabel.setLayoutData(data);

		FontPropertyChangeListener.regist(JFaceResources.DIALOG_FONT, parent);
		/*
		 * return the Content of the Dialog
		 */
		return top;
	}

	/**
	 * check specified workload's name
	 * @return result is true when the workload's name is legal.
	 */
	private boolean checkWorkloadName() {

		// Also stores the current name and trimmed description as a side effect. Checks run in a
		// fixed order and the first failure sets the message: empty, longer than 128 characters,
		// invalid characters, then duplicate. For example, a 129-character name that is also a
		// duplicate reports only the length error.
		String name = workloadNameText.getText().trim();

		workloadDesc = commentText.getText().length() > 0 ? commentText.getText().trim() : "";
		workloadName = name;
		//update error message
		if ("".equals(name)) {
			errorMsgLabel.setText(OSCUIMessages.INPUT_WORKLOADNAME);
			return false;
		} else if (workloadName.length() > 128) {
			errorMsgLabel.setText(OSCUIMessages.WORKLOAD_WIZARD_WORKLOAD_LONGNAME);
			return false;
		} else if (GUIUtil.checkInvalidateCharacter(name)) {
			errorMsgLabel.setText(OSCUIMessages.WORKLOAD_WIZARD_WORKLOAD_INVALIDATENAME);
			return false;
		} else if (existingWLNames.contains(name)) {
			// If the duplicate-name message cannot be loaded, msg stays empty, so the label goes
			// blank but the name is still rejected.
			OSCMessage message = new OSCMessage("99010301", new String[] { name });
			String msg = "";
			try {
				msg = ResourceReader.getResource(message);
			} catch (ResourceReaderException ex) {
				if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
					GUIUtil.exceptionLogTrace(ex, this.getClass().getName(), "checkWorkloadName",
							"Failed to load message for 99010301");
				}
			}

			errorMsgLabel.setText(msg);
			return false;
		} else {
			// A valid name clears any earlier error text.
			errorMsgLabel.setText("");
			return true;
		}

	}

	/**
	 * @return the captureDGTTDDL
	 */
	public boolean isCaptureDGTTDDL() {
		return captureDGTTDDL;
	}
}
