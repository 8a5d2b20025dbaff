/*
 * Collects the optional settings of the MQ UDF wizard: whether to create views over the receive
 * and/or read UDFs (each with a name and comment), whether to save column definitions to a file,
 * and whether to limit the number of rows. createControl builds three check boxes, each followed
 * by an indented group of fields. Check-box selections go to handleEvent, which calls
 * disableWidgets to enable or disable each group and recompute page completion. Text edits go to
 * modifyText, which copies the text into the string and int fields before validating. The wizard
 * then reads the results through the protected getters and getSummaryData. The isReceive and
 * isRead flags, fixed in the constructor, decide which view fields exist, and every later use of
 * those fields is guarded by the same flag.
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
 * Acts as the selection listener for the three check boxes and as the modify listener for every
 * text field, so both callbacks must tell their sources apart.
 */
public class MQUDFOptionsPage extends WizardPage implements Listener,
		ModifyListener {
	

	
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
	 * These cached values start empty so that validatePage and the getters work before anything is
	 * typed; only modifyText updates them.
	 */
	private String filename = ""; //$NON-NLS-1$
	private String udfReadNameView = ""; //$NON-NLS-1$
	private String udfReadCommentView = ""; //$NON-NLS-1$
	private String udfReceiveNameView = ""; //$NON-NLS-1$
	private String udfReceiveCommentView = ""; //$NON-NLS-1$
	private Label udfReadNameViewLabel;
	private Label udfReadCommentViewLabel;
	private Label udfReceiveNameViewLabel;
	private Label udfReceiveCommentViewLabel;
	private Label filenameLabel;
	private Label maxRowsLabel;
	
	/**
	 * The default of 1 matches the initial "1" in maxRowsText. The field keeps the last value that
	 * parsed, so a bad entry can be reverted to it.
	 */
	private int maxRows = 1;
	
	/**
	 * When a flag is false, the label and text widgets of that kind are never created and stay
	 * null.
	 */
	private boolean isRead;
	private boolean isReceive;
	
	public MQUDFOptionsPage(String gid, boolean isReceiveIn, boolean isReadIn) {
		super(gid);
		setTitle(RoutinesMessages.MQ_OPTIONS_PAGE_TITLE);
		setDescription(RoutinesMessages.MQ_OPTIONS_PAGE_DESC + " " + RoutinesMessages.WIZARD_PRESERVE_CASE);
		isReceive = isReceiveIn;
		isRead = isReadIn;
		
	}

	public void createControl(Composite parent) {
		Composite page = new Composite(parent, SWT.NONE);

		PlatformUI.getWorkbench().getHelpSystem().setHelp(page, "com.ibm.datatools.routines.infopop.mqcreatewiz_options"); //$NON-NLS-1$
		
		GridLayout gl = new GridLayout();
		gl.numColumns = 1;
		page.setLayout(gl);
		page.setLayoutData(new GridData(GridData.FILL_BOTH));	
		
		Label instrLabel = new Label(page,SWT.WRAP|SWT.LEFT);
		instrLabel.setText(RoutinesMessages.MQ_OPTIONS_PAGE_INSTR);
		
		// With SWT.WRAP, the width hint gives the instruction label a width to wrap at, and the
		// height hint reserves room for several lines.
		GridData gd = new GridData();
		gd.heightHint = 70;
		gd.widthHint = 450;
		instrLabel.setLayoutData(gd);
		
		createTableViewCB = new Button(page,SWT.CHECK);
		createTableViewCB.setText(RoutinesMessages.MQ_OPTIONS_PAGE_VIEW);
		createTableViewCB.setSelection(false);
		createTableViewCB.addListener(SWT.Selection, this);
		
		// Indented two-column group of label and text pairs. Receive fields are added before read
		// fields, which fixes their on-screen order.
		Composite udf = new Composite(page,SWT.None);
		gl = new GridLayout();
		gl.numColumns = 2;
		gl.marginWidth = 20;
		udf.setLayout(gl);
		udf.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));	
		
		if (isReceive){
			udfReceiveNameViewLabel = new Label(udf,SWT.NONE);
			udfReceiveNameViewLabel.setText(RoutinesMessages.MQ_OPTIONS_PAGE_VNAME_RECEIVEUDF);
			udfReceiveNameViewText = new Text(udf,SWT.SINGLE | SWT.BORDER);
			udfReceiveNameViewText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));	
			udfReceiveNameViewText.addModifyListener(this);
			
			udfReceiveCommentViewLabel = new Label(udf,SWT.NONE);
			udfReceiveCommentViewLabel.setText(RoutinesMessages.MQ_OPTIONS_PAGE_VCOMMENT_RECEIVEUDF);
			udfReceiveCommentViewText = new Text(udf,SWT.SINGLE | SWT.BORDER);
			udfReceiveCommentViewText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
			udfReceiveCommentViewText.addModifyListener(this);
		}
		
		if (isRead){
			udfReadNameViewLabel = new Label(udf,SWT.NONE);
			udfReadNameViewLabel.setText(RoutinesMessages.MQ_OPTIONS_PAGE_VNAME_READUDF);
			udfReadNameViewText = new Text(udf,SWT.SINGLE | SWT.BORDER);
			udfReadNameViewText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));	
			udfReadNameViewText.addModifyListener(this);
			
			udfReadCommentViewLabel = new Label(udf,SWT.NONE);
			udfReadCommentViewLabel.setText(RoutinesMessages.MQ_OPTIONS_PAGE_VCOMMENT_READUDF);
			udfReadCommentViewText = new Text(udf,SWT.SINGLE | SWT.BORDER);
			udfReadCommentViewText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
			udfReadCommentViewText.addModifyListener(this);
		}
		
		saveDefinitionsCB = new Button(page,SWT.CHECK);
		saveDefinitionsCB.setText(RoutinesMessages.MQ_OPTIONS_PAGE_SAVE_DEFINITION);
		saveDefinitionsCB.setSelection(false);
		saveDefinitionsCB.addListener(SWT.Selection, this);
		
		Composite filename = new Composite(page,SWT.None);
		gl = new GridLayout();
		gl.numColumns = 2;
		gl.marginWidth = 20;
		filename.setLayout(gl);
		filename.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));	
		
		filenameLabel = new Label(filename,SWT.NONE);
		filenameLabel.setText(RoutinesMessages.MQ_OPTIONS_PAGE_FILENAME);
		filenameText = new Text(filename,SWT.SINGLE | SWT.BORDER);
		filenameText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));	
		filenameText.addModifyListener(this);
		
		
		limitRowsCB = new Button(page, SWT.CHECK);
		limitRowsCB.setText(RoutinesMessages.MQ_OPTIONS_PAGE_LIMIT_NUMROWS);
		limitRowsCB.setSelection(false);
		limitRowsCB.addListener(SWT.Selection, this);
		
		Composite maxRows = new Composite(page,SWT.None);
		gl = new GridLayout();
		gl.numColumns = 2;
		gl.marginWidth = 20;
		maxRows.setLayout(gl);
		maxRows.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));	
		
		maxRowsLabel = new Label(maxRows,SWT.NONE);
		maxRowsLabel.setText(RoutinesMessages.MQ_OPTIONS_PAGE_NUMROWS);
		maxRowsText = new Text(maxRows,SWT.SINGLE | SWT.BORDER);
		// Starts at "1" to agree with the default of maxRows.
		maxRowsText.setText("1");
		maxRowsText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));	
		maxRowsText.addModifyListener(this);
		// All three boxes start unchecked, so this call disables every dependent group and sets
		// the first completion state. It must run after all the widgets exist, because it touches
		// each of them.
		disableWidgets();
			
		setErrorMessage(null); 
		setControl(page);
	}
	
	/**
	 * Registered only for the check boxes. It re-derives the state of all groups instead of just
	 * the one that changed.
	 */
	public void handleEvent(Event e){
		disableWidgets();
	}
	
	/**
	 * Sets the enabled state of each dependent group to match its check box, and leaves the field
	 * contents as they are. Each view widget is used only under its isReceive or isRead flag,
	 * because it is null otherwise.
	 */
	private void disableWidgets(){
		
		if (!createTableViewCB.getSelection())
		{
			if (isReceive)
				udfReceiveNameViewText.setEnabled(false);
			if (isReceive)
				udfReceiveCommentViewText.setEnabled(false);
			if (isReceive)
				udfReceiveNameViewLabel.setEnabled(false);
			if (isReceive)
				udfReceiveCommentViewLabel.setEnabled(false);
			if (isRead)
				udfReadNameViewText.setEnabled(false);
			if (isRead)
				udfReadCommentViewText.setEnabled(false);
			if (isRead)
				udfReadNameViewLabel.setEnabled(false);
			if (isRead)
				udfReadCommentViewLabel.setEnabled(false);
		}
		else{
			if (isReceive)
				udfReceiveNameViewText.setEnabled(true);
			if (isReceive)
				udfReceiveCommentViewText.setEnabled(true);
			if (isReceive)
				udfReceiveNameViewLabel.setEnabled(true);
			if (isReceive)
				udfReceiveCommentViewLabel.setEnabled(true);
			if (isRead)
				udfReadNameViewText.setEnabled(true);
			if (isRead)
				udfReadCommentViewText.setEnabled(true);
			if (isRead)
				udfReadNameViewLabel.setEnabled(true);
			if (isRead)
				udfReadCommentViewLabel.setEnabled(true);
		}
		
		if ( saveDefinitionsCB.getSelection() )
		{
			filenameText.setEnabled(true);
			filenameLabel.setEnabled(true);
		}
		else{
			filenameText.setEnabled(false);
			filenameLabel.setEnabled(false);
		}
		
		if ( limitRowsCB.getSelection() ){
			maxRowsText.setEnabled(true);
			maxRowsLabel.setEnabled(true);
		}
		else{
			maxRowsText.setEnabled(false);
			maxRowsLabel.setEnabled(false);
		}

		// Toggling a box can make an empty field required or no longer required, so completion is
		// recomputed here.
		setPageComplete(validatePage());
	}
	
	/**
	 * Finds the source by widget identity. A text field that was not created is null and never
	 * matches.
	 */
	public void modifyText(ModifyEvent e) {
		if ( e.widget == filenameText)
			setFilename(filenameText.getText());
		
		if  (e.widget == udfReceiveNameViewText)
			setUdfReceiveNameView(udfReceiveNameViewText.getText());
		
		if  (e.widget == udfReceiveCommentViewText)
			setUdfReceiveCommentView(udfReceiveCommentViewText.getText());
		
		if  (e.widget == udfReadNameViewText)
			setUdfReadNameView(udfReadNameViewText.getText());
		
		if  (e.widget == udfReadCommentViewText)
			setUdfReadCommentView(udfReadCommentViewText.getText());
				
		// Empty text is replaced with "1". That setText fires another modify event, so this method
		// runs again with "1" before continuing.
		if ( e.widget == maxRowsText){
			try{
				if (maxRowsText.getText().equals("")) //$NON-NLS-1$
					maxRowsText.setText("1"); //$NON-NLS-1$
				// Text that Integer cannot parse, such as "12a" or "99999999999", throws
				// NumberFormatException. The error is logged and the text is reset to the last
				// good value, for example "12".
				setMaxRows(Integer.valueOf(maxRowsText.getText()));
			}catch (NumberFormatException nex){
				RoutinesPlugin.getDefault().writeLog(
						IStatus.ERROR,
						0 ,
						RoutinesMessages.MQ_MSG_ERROR_FOUND, nex);	
				maxRowsText.setText(String.valueOf(getMaxRows()));

			}
		}
		// Runs after every edit, including the nested modify events caused by the resets above.
		setPageComplete(validatePage());
	}
	
	/**
	 * Each requirement applies only while its box is checked. A view name is required only for the
	 * kinds that exist, and comments are never required. The row limit is checked against the live
	 * text instead of the cached int.
	 */
	private boolean validatePage(){
		
		
		if (createTableViewCB.getSelection() && isReceive && this.udfReceiveNameView.equals("")) //$NON-NLS-1$
			return false;
		if (createTableViewCB.getSelection() && isRead && this.udfReadNameView.equals("")) //$NON-NLS-1$
			return false;
		if (saveDefinitionsCB.getSelection() && this.filename.equals("")) //$NON-NLS-1$
			return false;
		if (limitRowsCB.getSelection() && maxRowsText.getText().equals("")) //$NON-NLS-1$
			return false;
			
		return true;
	}
	
	/**
	 * Returns an absolute path, not the typed name. The project's file-system location, a "/", and
	 * the name are joined, for example /ws/Proj and cols.txt give /ws/Proj/cols.txt. It requires
	 * the wizard to be an MQUDFWizard whose project name resolves to a project.
	 */
	protected String getFilename() {
		String projectName = ((MQUDFWizard) getWizard()).getProjectName();
		IProject proj = ProjectHelper.getProjectNode(projectName).getProject(); 
		return proj.getLocation().toString() + "/" + filename; //$NON-NLS-1$
	}
	private void setFilename(String filename) {
		this.filename = filename;
	}
	
	protected String getUdfReceiveNameView() {
		return udfReceiveNameView;
	}
	private void setUdfReceiveNameView(String viewName) {
		this.udfReceiveNameView = viewName;
	}
	
	protected String getUdfReadNameView() {
		return udfReadNameView;
	}
	
	private void setUdfReadNameView(String viewName) {
		this.udfReadNameView = viewName;
	}
	
	protected String getUdfReceiveCommentView() {
		return udfReceiveCommentView;
	}
	private void setUdfReceiveCommentView(String comment) {
		this.udfReceiveCommentView = comment;
	}
	
	protected String getUdfReadCommentView() {
		return udfReadCommentView;
	}
	private void setUdfReadCommentView(String comment) {
		this.udfReadCommentView = comment;
	}
	
	protected int getMaxRows() {
		return maxRows;
	}
	private void setMaxRows(int maxRows) {
		this.maxRows = maxRows;
	}

	

	/**
	 * These null checks let the flag getters be called before createControl has built the boxes;
	 * in that case they report false.
	 */
	protected boolean isCreateTableView(){
		if ( this.createTableViewCB != null )
			return createTableViewCB.getSelection();
		return false;
	}
	
	protected boolean isSaveColumnDefinition(){
		if (this.saveDefinitionsCB != null )
			return saveDefinitionsCB.getSelection();
		return false;
	}
	
	protected boolean isLimitNumberOfRows(){
		if ( this.limitRowsCB != null )
			return limitRowsCB.getSelection();
		return false;
	}
	

	
	/**
	 * Builds label and value rows in display order, one for each chosen option. View names pass
	 * through MQUDFWizard.toUpperFormat, and comments appear only when they are non-empty. The
	 * file row shows the full path from getFilename, and the row limit appears as a decimal
	 * string.
	 */
	protected Vector getSummaryData(){
		Vector data = new Vector();
		if (isCreateTableView()){
			data.add(
					new SummaryTableElement(RoutinesMessages.MQ_OPTIONS_PAGE_VIEW,
							RoutinesMessages.MQ_UDF_SELECTED));
			if (isReceive){
				data.add(
						new SummaryTableElement(RoutinesMessages.MQ_OPTIONS_PAGE_VNAME_RECEIVEUDF,
								MQUDFWizard.toUpperFormat(getUdfReceiveNameView())));
				if (!getUdfReceiveCommentView().equals("")){ //$NON-NLS-1$
					data.add(
							new SummaryTableElement(RoutinesMessages.MQ_OPTIONS_PAGE_VCOMMENT_RECEIVEUDF,
									getUdfReceiveCommentView()));
				}
			}
			if (isRead){
				data.add(
						new SummaryTableElement(RoutinesMessages.MQ_OPTIONS_PAGE_VNAME_READUDF,
								MQUDFWizard.toUpperFormat(getUdfReadNameView())));
				if (!getUdfReadCommentView().equals("")) //$NON-NLS-1$
					data.add(
							new SummaryTableElement(RoutinesMessages.MQ_OPTIONS_PAGE_VCOMMENT_READUDF,
									getUdfReadCommentView()));
			}
		}
		if (isSaveColumnDefinition()){
			data.add(
					new SummaryTableElement(RoutinesMessages.MQ_OPTIONS_PAGE_SAVE_DEFINITION, 
							RoutinesMessages.MQ_UDF_SELECTED));
			data.add(
					new SummaryTableElement(RoutinesMessages.MQ_MESSAGE_PAGE_FILENAME, 
							getFilename()));
		}
		if (isLimitNumberOfRows()){
			data.add(
					new SummaryTableElement(RoutinesMessages.MQ_OPTIONS_PAGE_NUMROWS, 
							String.valueOf(getMaxRows())));
		}
		
			
		
		return data;
		
	}
	
}
