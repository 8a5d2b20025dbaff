/*
 * Builds a modal dialog that collects a database name, storage group, buffer pool and index buffer
 * pool, with the CCSID fixed to Unicode in a disabled combo. Each text field's modify listener
 * calls updateButton, which enables Create only while all four trimmed fields are non-empty.
 * okPressed copies the trimmed values into the data fields before the dialog closes, so callers
 * read them through the plain getters once open returns; they stay null if the user cancels.
 */
package com.ibm.datatools.dsoe.dbconfig.ui.dialogs;

import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCConstants;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCUIUtil;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

public class CreateDatabaseDialog extends Dialog
{
	//UI component
	private Text dbNameText;
	private Text storageText;
	private Text bpText;
	private Text indexBPText;
	private Combo ccsidText;
	public static final String[] CCSIDS=  new String[]{			
			"ASCII",
			"EBCDIC",
			"Unicode"};
	//Data
	String dbName;
	String storageGroup;
	String bp;
	String indexBP;
	String ccsid;	

	//auxiliary data
	private Composite parent;
	private String initName; 
	private Subsystem subsystem;
	

	/**
	 * Create database dialog constructor
	 */
	public CreateDatabaseDialog(Composite parent,String initName,Subsystem subsystem)
	{
		// The dialog is parented to the composite's shell; the composite itself is kept so
		// configureShell can position the window relative to it.
		super(parent.getShell());
		this.parent=parent;
		this.initName=initName;
		this.subsystem=subsystem;
	}

	protected Control createDialogArea(Composite parent)
	{

		PlatformUI.getWorkbench().getHelpSystem()
		.setHelp(parent, "com.ibm.datatools.dsoe.dbconfig.ui.create_database_dialog");
		Composite top = new Composite(parent, SWT.NONE);

		GridLayout layout = new GridLayout();
		layout.verticalSpacing = 10;
		layout.horizontalSpacing = 20;
		layout.marginWidth = 30;
		layout.marginHeight = 30;
		layout.numColumns = 2;
		top.setLayout(layout);
		top.setLayoutData(DBCUIUtil.createGrabBoth());

		//Database name
		Label label = new Label(top, SWT.LEFT);
		label.setText(DBCConstants.CREATEDB_DLG_DBNAME);
		dbNameText = new Text(top, SWT.BORDER);
		
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		data.widthHint=100;
		dbNameText.setLayoutData(data);
		dbNameText.addModifyListener(new ModifyListener(){

			public void modifyText(ModifyEvent e) {
				updateButton();				
			}});
		// initName must not be null, since SWT Text.setText rejects null. This fires the modify
		// listener, but the Create button does not exist yet, so updateButton's null guard turns
		// the call into a no-op.
		dbNameText.setText(initName);
		dbNameText.setToolTipText(DBCConstants.CREATEDATABASEWINDOW_Databasename_tooltip);

		//storage
		label = new Label(top, SWT.LEFT);
		label.setText(DBCConstants.CREATEDB_DLG_STORAGEGROUP);
		storageText = new Text(top, SWT.BORDER);
		data = new GridData(GridData.FILL_HORIZONTAL);
		data.widthHint=100;
		storageText.setLayoutData(data);
		storageText.setToolTipText(DBCConstants.CREATEDATABASEWINDOW_Storagegroup_tooltip);
		storageText.addModifyListener(new ModifyListener(){

			public void modifyText(ModifyEvent e) {
				updateButton();				
			}});


		//Buffer pool
		label = new Label(top, SWT.LEFT);
		label.setText(DBCConstants.CREATEDB_DLG_BUFFERPOOL);
		bpText = new Text(top, SWT.BORDER);
		data = new GridData(GridData.FILL_HORIZONTAL);
		data.widthHint=100;
		bpText.setLayoutData(data);
		bpText.setToolTipText(DBCConstants.CREATEDATABASEWINDOW_Bufferpool_tooltip);
		bpText.addModifyListener(new ModifyListener(){

			public void modifyText(ModifyEvent e) {
				updateButton();				
			}});


		//Index buffer pool
		label = new Label(top, SWT.LEFT);
		label.setText(DBCConstants.CREATEDB_DLG_INDEXBP);
		indexBPText = new Text(top, SWT.BORDER);
		data = new GridData(GridData.FILL_HORIZONTAL);
		data.widthHint=100;
		indexBPText.setLayoutData(data);
		indexBPText.setToolTipText(DBCConstants.CREATEDATABASEWINDOW_Indexbufferpool_tooltip);
		indexBPText.addModifyListener(new ModifyListener(){

			public void modifyText(ModifyEvent e) {
				updateButton();				
			}});
		//CCSID
		label = new Label(top, SWT.LEFT);
		label.setText(DBCConstants.CREATEDB_DLG_CCSID);
		ccsidText = new Combo(top, SWT.READ_ONLY | SWT.SINGLE);
		data = new GridData(GridData.FILL_HORIZONTAL);
		data.widthHint=100;
		ccsidText.setLayoutData(data);
		ccsidText.setItems(CCSIDS);
		// Index 2 is "Unicode" in CCSIDS; because the combo is also disabled, this is the only
		// value okPressed can ever read.
		ccsidText.select(2);
		ccsidText.setEnabled(false);
		ccsidText.setToolTipText(DBCConstants.CREATEDATABASEWINDOW_CCSIDencoding_tooltip);
		
		// Runs after every child widget exists so the dialog font reaches all of them.
		applyDialogFont(top);		
		
		PlatformUI.getWorkbench().getHelpSystem()
		.setHelp(top, "com.ibm.datatools.dsoe.dbconfig.ui.create_database_dialog");

		return top;
	}
    /**
     * Creates the Create and Cancel buttons of the button bar.
     *
     * @param parent the parent composite to contain the buttons
     */
    protected void createButtonsForButtonBar(Composite parent) {
    	
    	// The OK id carries the Create label and is the default button, so Enter routes to
    	// okPressed once the button is enabled.
    	Button button=this.createButton(parent, IDialogConstants.OK_ID, DBCConstants.CREATEDB_DLG_CREATE, true);
    	button.setToolTipText(DBCConstants.CREATEDATABASEWINDOW_Create_tooltip);
    	button.setFocus();
    	
        button=this.createButton(parent, IDialogConstants.CANCEL_ID,
                IDialogConstants.CANCEL_LABEL, false);
        button.setToolTipText(DBCConstants.CREATEDATABASEWINDOW_Cancel_tooltip);
        // The initial enable state must be computed here because the earlier modify event fired
        // before this button existed; for example, initName "DB1" with the other three fields
        // blank leaves Create disabled.
        updateButton();
	}
	
	

	/**
	 * Update the button availability
	 */
	protected void updateButton(){
		Button button=this.getButton(IDialogConstants.OK_ID);
		Text dbNameField=dbNameText;
		Text storageField=storageText;
		Text bpField=bpText;
		Text indexBPField=indexBPText;

		// Guards against listener calls that arrive before the button bar or fields have been
		// created.
		if(button!=null&&dbNameField!=null&&storageField!=null&&bpField!=null&&indexBPField!=null){
			// Text that is only whitespace counts as empty, so "  " trims to "" and keeps Create
			// disabled.
			button.setEnabled(!"".equals(dbNameField.getText().trim()) &&
					!"".equals(storageField.getText().trim())&&
					!"".equals(bpField.getText().trim())&&
					!"".equals(indexBPField.getText().trim()));
		}

	}

	@Override
	protected void okPressed() {		
		// Values are read before super.okPressed closes the dialog, which disposes these widgets.
		dbName=dbNameText.getText().trim();
		storageGroup=storageText.getText().trim();
		bp=bpText.getText().trim();
		indexBP=indexBPText.getText().trim();
		// Always yields the selected combo item, "Unicode", because the combo cannot be changed.
		ccsid=ccsidText.getText().trim();		
		super.okPressed();
	}

	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText(DBCConstants.CREATEDB_DLG_TITLE);
		// Placement is computed from the composite passed to the constructor, not from the default
		// parent shell.
		DBCUIUtil.positionShell(shell, this.parent);
	}
	public Text getDbNameText() {
		return dbNameText;
	}
	public Text getStorageText() {
		return storageText;
	}
	public Text getBpText() {
		return bpText;
	}
	public Text getIndexBPText() {
		return indexBPText;
	}
	public Combo getCcsidText() {
		return ccsidText;
	}
	/**
	 * Returns the shared static array itself, so changing its entries changes the combo items of
	 * every dialog created afterwards.
	 */
	public static String[] getCCSIDS() {
		return CCSIDS;
	}
	public String getDbName() {
		return dbName;
	}
	public String getStorageGroup() {
		return storageGroup;
	}
	public String getBp() {
		return bp;
	}
	public String getIndexBP() {
		return indexBP;
	}
	public String getCcsid() {
		return ccsid;
	}
	
	
	

}
