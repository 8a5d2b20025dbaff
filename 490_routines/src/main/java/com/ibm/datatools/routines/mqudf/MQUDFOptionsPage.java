/*
 * Builds and tracks a wizard page with three optional settings: creating a table view with a name
 * and comment for each receive and/or read function, saving column definitions to a file, and
 * limiting the number of rows. Check-box clicks go through handleEvent to disableWidgets, which
 * enables each dependent group and recomputes page completion. Text edits go through modifyText,
 * which copies values into the string and int fields that the protected getters and getSummaryData
 * read. createControl must run before the handlers or disableWidgets, since they use the widgets
 * it creates.
 */
package com.ibm.datatools.routines.mqudf;

import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.RoutinesPlugin;
import com.ibm.datatools.routines.mqudf.table.SummaryTableElement;

import java.util.Vector;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * Registered as the Selection listener of all three check boxes and the Modify listener of every
 * text field, so one handleEvent and one modifyText serve them all.
 */
public class MQUDFOptionsPage extends WizardPage implements Listener, ModifyListener {

	private Button createTableViewCB;
	private Button saveDefinitionsCB;
	private Button limitRowsCB;
	private Text udfReadNameViewText;
	private Text udfReadCommentViewText;
	private Text udfReceiveNameViewText;
	private Text udfReceiveCommentViewText;
	private Text filenameText;
	private Text maxRowsText;
	
	/**
	 * These string fields mirror the text fields and are updated only in modifyText. They start
	 * empty so validatePage and getSummaryData can call equals on them before any typing.
	 */
	private String filename = ""; //$NON-NLS-1$
	private String udfReadNameView = ""; //$NON-NLS-1$
	private String udfReadCommentView = ""; //$NON-NLS-1$
	private String udfReceiveNameView = ""; //$NON-NLS-1$
	private String udfReceiveCommentView = ""; //$NON-NLS-1$
	/**
	 * Labels are kept as fields so disableWidgets can grey them out together with their text
	 * fields.
	 */
	private Label udfReadNameViewLabel;
	private Label udfReadCommentViewLabel;
	private Label udfReceiveNameViewLabel;
	private Label udfReceiveCommentViewLabel;
	private Label filenameLabel;
	private Label maxRowsLabel;
	/**
	 * Starts at 1 to match the "1" first placed in maxRowsText, and modifyText falls back to this
	 * value when the text does not parse.
	 */
	private int maxRows = 1;
	/**
	 * Set in the constructor, these flags decide which name and comment widgets createControl
	 * builds. Every later use of those widgets is guarded by the same flag, because unbuilt ones
	 * stay null.
	 */
	private boolean isRead;
	private boolean isReceive;

	
	public MQUDFOptionsPage(String name, boolean isReceive, boolean isRead) {
		super(name);
		setTitle(RoutinesMessages.MQ_OPTIONS_PAGE_TITLE);
		setDescription(RoutinesMessages.MQ_OPTIONS_PAGE_DESC + " " + RoutinesMessages.WIZARD_PRESERVE_CASE);	 //$NON-NLS-1$
		this.isReceive = isReceive;
		this.isRead = isRead;
	}

	public void createControl(Composite parent) {
		Composite page = new Composite(parent, SWT.NULL);

		// HELP
		PlatformUI.getWorkbench().getHelpSystem().setHelp(page,
				"com.ibm.datatools.routines.infopop.mqcreatewiz_options"); //$NON-NLS-1$
		GridLayout gl = new GridLayout();
		gl.numColumns = 1;
		page.setLayout(gl);
		page.setLayoutData(new GridData(GridData.FILL_BOTH));
		
		Label instrLabel = new Label(page, SWT.LEFT | SWT.WRAP);
		instrLabel.setText(RoutinesMessages.MQ_OPTIONS_PAGE_INSTR);
		GridData instrData = new GridData();
		instrData.heightHint = 70;
		instrData.widthHint = 450;
		instrLabel.setLayoutData(instrData);
		
		createTableViewCB = new Button(page, SWT.CHECK);
		createTableViewCB.setText(RoutinesMessages.MQ_OPTIONS_PAGE_VIEW);
		createTableViewCB.setSelection(false);
		createTableViewCB.addListener(SWT.Selection, this);
		
		// The view fields sit in an indented two-column grid, with each label on the left and its
		// text on the right. When both flags are set, the receive pair comes before the read pair.
		Composite udf = new Composite(page, SWT.NULL);
		gl = new GridLayout();
		gl.numColumns = 2;
		gl.marginWidth = 20;
		udf.setLayout(gl);
		udf.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		if (isReceive) {
    		udfReceiveNameViewLabel = new Label(udf, SWT.NULL);
    		udfReceiveNameViewLabel.setText(RoutinesMessages.MQ_OPTIONS_PAGE_VNAME_RECEIVEUDF);
    		udfReceiveNameViewText = new Text(udf, SWT.SINGLE | SWT.BORDER);
    		udfReceiveNameViewText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
    		udfReceiveNameViewText.addModifyListener(this);
    		udfReceiveCommentViewLabel = new Label(udf, SWT.NULL);
    		udfReceiveCommentViewLabel.setText(RoutinesMessages.MQ_OPTIONS_PAGE_VCOMMENT_RECEIVEUDF);
    		udfReceiveCommentViewText = new Text(udf, SWT.SINGLE | SWT.BORDER);
    		udfReceiveCommentViewText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
    		udfReceiveCommentViewText.addModifyListener(this);
		}
		if (isRead) {
    		udfReadNameViewLabel = new Label(udf, SWT.NULL);
    		udfReadNameViewLabel.setText(RoutinesMessages.MQ_OPTIONS_PAGE_VNAME_READUDF);
    		udfReadNameViewText = new Text(udf, SWT.SINGLE | SWT.BORDER);
    		udfReadNameViewText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
    		udfReadNameViewText.addModifyListener(this);
    		udfReadCommentViewLabel = new Label(udf, SWT.NULL);
    		udfReadCommentViewLabel.setText(RoutinesMessages.MQ_OPTIONS_PAGE_VCOMMENT_READUDF);
    		udfReadCommentViewText = new Text(udf, SWT.SINGLE | SWT.BORDER);
    		udfReadCommentViewText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
    		udfReadCommentViewText.addModifyListener(this);
		}
		
		saveDefinitionsCB = new Button(page, SWT.CHECK);
		saveDefinitionsCB.setText(RoutinesMessages.MQ_OPTIONS_PAGE_SAVE_DEFINITION);
		saveDefinitionsCB.setSelection(false);
		saveDefinitionsCB.addListener(SWT.Selection, this);
		
		// Within createControl this local Composite shadows the String field filename, so the
		// field is not touched here.
		Composite filename = new Composite(page, SWT.NULL);
		gl = new GridLayout();
		gl.numColumns = 2;
		gl.marginWidth = 20;
		filename.setLayout(gl);
		filename.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		filenameLabel = new Label(filename, SWT.NULL);
		filenameLabel.setText(RoutinesMessages.MQ_OPTIONS_PAGE_FILENAME);
		filenameText = new Text(filename, SWT.SINGLE | SWT.BORDER);
		filenameText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		filenameText.addModifyListener(this);
		
		limitRowsCB = new Button(page, SWT.CHECK);
		limitRowsCB.setText(RoutinesMessages.MQ_OPTIONS_PAGE_LIMIT_NUMROWS);
		limitRowsCB.setSelection(false);
		limitRowsCB.addListener(SWT.Selection, this);
		
		// Within createControl this local Composite shadows the int field maxRows, which keeps its
		// value.
		Composite maxRows = new Composite(page, SWT.NULL);
		gl = new GridLayout();
		gl.numColumns = 2;
		gl.marginWidth = 20;
		maxRows.setLayout(gl);
		maxRows.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		maxRowsLabel = new Label(maxRows, SWT.NULL);
		maxRowsLabel.setText(RoutinesMessages.MQ_OPTIONS_PAGE_NUMROWS);
		maxRowsText = new Text(maxRows, SWT.SINGLE | SWT.BORDER);
		maxRowsText.setText("1"); //$NON-NLS-1$
		maxRowsText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		maxRowsText.addModifyListener(this);
	
		// Runs only after every widget exists. The unchecked boxes then grey out their dependent
		// fields, and completion is set before the page is shown.
		disableWidgets();
		
		setErrorMessage(null);
		setControl(page);
	}

	@Override
	public void handleEvent(Event source) {
		// Any check-box toggle re-applies every enable state, not just the one that changed.
		disableWidgets();
	}
	
	/**
	 * Enables each group of dependent labels and texts exactly when its controlling check box is
	 * selected. It then recomputes completion, because enabling a group can make an empty field
	 * required.
	 */
	private void disableWidgets() {
		if(!(createTableViewCB.getSelection())) {
			if (isReceive) udfReceiveNameViewText.setEnabled(false);
			if (isReceive) udfReceiveCommentViewText.setEnabled(false);
			if (isReceive) udfReceiveNameViewLabel.setEnabled(false);
			if (isReceive) udfReceiveCommentViewLabel.setEnabled(false);
			if (isRead) udfReadNameViewText.setEnabled(false);
			if (isRead) udfReadCommentViewText.setEnabled(false);
			if (isRead) udfReadNameViewLabel.setEnabled(false);
			if (isRead) udfReadCommentViewLabel.setEnabled(false);
		} else {
			if (isReceive) udfReceiveNameViewText.setEnabled(true);
			if (isReceive) udfReceiveCommentViewText.setEnabled(true);
			if (isReceive) udfReceiveNameViewLabel.setEnabled(true);
			if (isReceive) udfReceiveCommentViewLabel.setEnabled(true);
			if (isRead) udfReadNameViewText.setEnabled(true);
			if (isRead) udfReadCommentViewText.setEnabled(true);
			if (isRead) udfReadNameViewLabel.setEnabled(true);
			if (isRead) udfReadCommentViewLabel.setEnabled(true);
		}
		if (saveDefinitionsCB.getSelection()) {
			filenameText.setEnabled(true);
			filenameLabel.setEnabled(true);
		} else {
			filenameText.setEnabled(false);
			filenameLabel.setEnabled(false);
		}
		if (limitRowsCB.getSelection()) {
			maxRowsText.setEnabled(true);
			maxRowsLabel.setEnabled(true);
		} else {
			maxRowsText.setEnabled(false);
			maxRowsLabel.setEnabled(false);
		}
		setPageComplete(validatePage());
	}
	
	/**
	 * Matches the event source against each text widget and copies its text into the matching
	 * field. A widget not built for this page is null and never matches.
	 */
	public void modifyText(ModifyEvent e) {
		if (e.widget == filenameText) {
			setFilename(filenameText.getText());
		}
		if (e.widget == udfReceiveNameViewText) {
			setUdfReceiveNameView(udfReceiveNameViewText.getText());
		}
		if (e.widget == udfReceiveCommentViewText) {
			setUdfReceiveCommentView(udfReceiveCommentViewText.getText());
		}
		if (e.widget == udfReadNameViewText) {
			setUdfReadNameView(udfReadNameViewText.getText());
		}
		if (e.widget == udfReadCommentViewText) {
			setUdfReadCommentView(udfReadCommentViewText.getText());
		}
		if (e.widget == maxRowsText) {
			try {
				// An emptied row-count field is refilled with "1". SWT fires a nested modifyText
				// for that setText, which stores 1, and this call then parses the same "1". Text
				// such as "abc" throws, is logged, and is replaced with the last stored value, for
				// example 25, which fires modifyText again and stores 25.
				if (maxRowsText.getText().equals("")) //$NON-NLS-1$
					maxRowsText.setText("1"); //$NON-NLS-1$
				setMaxRows(new Integer(maxRowsText.getText()).intValue());
			} catch(NumberFormatException nex) {
				RoutinesPlugin.getDefault().writeLog(IStatus.ERROR, 0, RoutinesMessages.MQ_MSG_ERROR_FOUND, nex);
				maxRowsText.setText("" + getMaxRows()); //$NON-NLS-1$
			}
		}
		// Completion is recomputed after every edit, including the nested ones caused by the
		// refills above.
		setPageComplete(validatePage());
	}
	
	/**
	 * Returns false at the first unmet requirement of a selected option. Checking the view needs a
	 * name for each built function kind, saving needs a file name, and limiting needs row-count
	 * text. Comments are never required.
	 */
	private boolean validatePage() {
		if (createTableViewCB.getSelection() && isReceive && udfReceiveNameView.equals("")) { //$NON-NLS-1$
			return false;
		}
		else if (createTableViewCB.getSelection() && isRead && udfReadNameView.equals("")) { //$NON-NLS-1$
			return false;
		}
		else if (saveDefinitionsCB.getSelection() && filename.equals("")) { //$NON-NLS-1$
			return false;
		}
		else if (limitRowsCB.getSelection() && maxRowsText.getText().equals("")) { //$NON-NLS-1$
			return false;
		}
		return true;
	}
	
	
	/**
	 * Joins the wizard's project location and the typed name with a forward slash, so "cols.txt"
	 * in a project at /ws/proj gives /ws/proj/cols.txt. It casts getWizard to MQUDFWizard and
	 * rebuilds the path on each call.
	 */
	protected String getFilename() {
		String projectName = ((MQUDFWizard)getWizard()).getProjectName();
		IProject proj = ProjectHelper.getProjectNode(projectName).getProject();
		return (proj.getLocation().toString() + "/" + filename); //$NON-NLS-1$
	}
	
	private void setFilename(String filename) {
		this.filename = filename;
	}
	
	protected String getUdfReceiveNameView() {
		return udfReceiveNameView;
	}
	
	private void setUdfReceiveNameView(String udfReceiveNameView) {
		this.udfReceiveNameView = udfReceiveNameView;
	}
	
	protected String getUdfReadNameView() {
		return udfReadNameView;
	}

	private void setUdfReadNameView(String udfReadNameView) {
		this.udfReadNameView = udfReadNameView;
	}
	
	protected String getUdfReceiveCommentView() {
		return udfReceiveCommentView;
	}

	private void setUdfReceiveCommentView(String udfReceiveCommentView) {
		this.udfReceiveCommentView = udfReceiveCommentView;
	}

	protected String getUdfReadCommentView() {
		return udfReadCommentView;
	}
	
	private void setUdfReadCommentView(String udfReadCommentView) {
		this.udfReadCommentView = udfReadCommentView;
	}

	protected int getMaxRows() {
		return maxRows;
	}
	
	private void setMaxRows(int maxRows) {
		this.maxRows = maxRows;
	}
	
	/**
	 * The null checks let these three methods be called before createControl builds the check
	 * boxes, and they answer false then.
	 */
	protected boolean isCreateTableView() {
		if (createTableViewCB != null)
			return createTableViewCB.getSelection();
		else
			return false;
	}
	
	protected boolean isSaveColumnDefinition() {
		if (saveDefinitionsCB != null)
			return saveDefinitionsCB.getSelection();
		else 
			return false;
	}
	
	protected boolean isLimitNumberOfRows() {
		if (limitRowsCB != null)
			return limitRowsCB.getSelection();
		else
			return false;
	}
	
	/**
	 * Builds label/value rows in page order. First comes the view choice with each built
	 * function's name, passed through MQUDFWizard.toUpperFormat, and its comment only when
	 * non-empty. Then comes the save choice with the full path from getFilename, and last the row
	 * limit as text.
	 */
	protected Vector getSummaryData(){
		Vector data = new Vector();
	
		if(isCreateTableView()) {
			data.add(new SummaryTableElement(RoutinesMessages.MQ_OPTIONS_PAGE_VIEW, RoutinesMessages.MQ_UDF_SELECTED));
			if (isReceive) {
				data.add(new SummaryTableElement(RoutinesMessages.MQ_OPTIONS_PAGE_VNAME_RECEIVEUDF,  MQUDFWizard.toUpperFormat(getUdfReceiveNameView())));
				if (!getUdfReceiveCommentView().equals("")) //$NON-NLS-1$
					data.add(new SummaryTableElement(RoutinesMessages.MQ_OPTIONS_PAGE_VCOMMENT_RECEIVEUDF, getUdfReceiveCommentView()));
			}
			if (isRead) {
				data.add(new SummaryTableElement(RoutinesMessages.MQ_OPTIONS_PAGE_VNAME_READUDF,  MQUDFWizard.toUpperFormat(getUdfReadNameView())));
				if (!getUdfReadCommentView().equals("")) //$NON-NLS-1$
					data.add(new SummaryTableElement(RoutinesMessages.MQ_OPTIONS_PAGE_VCOMMENT_READUDF, getUdfReadCommentView()));
			}
		}
		if(isSaveColumnDefinition()) {
			data.add(new SummaryTableElement(RoutinesMessages.MQ_OPTIONS_PAGE_SAVE_DEFINITION, RoutinesMessages.MQ_UDF_SELECTED));
			data.add(new SummaryTableElement(RoutinesMessages.MQ_MESSAGE_PAGE_FILENAME, getFilename()));
		}
		if (isLimitNumberOfRows()) {
			data.add(new SummaryTableElement(RoutinesMessages.MQ_OPTIONS_PAGE_NUMROWS,  ("" + getMaxRows()))); //$NON-NLS-1$
		}
		return data;
	}
}
