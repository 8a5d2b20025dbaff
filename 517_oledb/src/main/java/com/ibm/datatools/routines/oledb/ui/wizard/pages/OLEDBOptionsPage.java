/*
 * Builds a wizard page offering three choices: dropping existing objects, creating a view and
 * creating a table, the last two each with name and comment fields. createControl must run before
 * any getter, because every getter reads a widget. It also takes default view and table names from
 * the owning wizard's assist object, so the page must belong to an OLEDBUdfCreateWizard. Name and
 * comment fields start disabled and empty; ticking a create box enables its pair and fills it from
 * cached values, and unticking caches the trimmed text and clears the fields. The drop choice is
 * pushed to the assist object at once, while the other choices are only read back through the
 * getters.
 */
package com.ibm.datatools.routines.oledb.ui.wizard.pages;

import com.ibm.datatools.routines.oledb.ui.wizard.OLEDBUdfCreateWizard;

import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

/**
 * Options page for the OLE DB wizard. 
 * User can choose names for the table and view to be created. 
 * User can chooose to drop the table and view first, if it exists.
 */
public class OLEDBOptionsPage extends WizardPage {
	
	protected org.eclipse.swt.widgets.Button createViewButton;
	protected org.eclipse.swt.widgets.Button createTableButton;
	protected org.eclipse.swt.widgets.Button replaceExistingButton;
	protected org.eclipse.swt.widgets.Label viewNameLabel;
	protected org.eclipse.swt.widgets.Label viewCommentLabel;
	protected org.eclipse.swt.widgets.Label tableNameLabel;
	protected org.eclipse.swt.widgets.Label tableCommentLabel;
	protected org.eclipse.swt.widgets.Text viewNameText;
	protected org.eclipse.swt.widgets.Text viewCommentText;
	protected org.eclipse.swt.widgets.Text tableNameText;
	protected org.eclipse.swt.widgets.Text tableCommentText;

	/**
	 * Cached values shown when a create box is ticked. The names start as the assist object's
	 * defaults and the comments as empty, and each is replaced by the trimmed field text when its
	 * box is unticked.
	 */
	protected String myViewName;
	protected String myViewComment = "";
	protected String myTableName;
	protected String myTableComment = "";    
    
    private OLEDBUdfCreateWizard myWizard;

	/**
	 * Constructor.
	 * @param pageName
	 */
	public OLEDBOptionsPage(String pageName) {
		super(pageName);
	}

	/**
	 * Constructor
	 * @param pageName
	 * @param title
	 */
	public OLEDBOptionsPage(String pageName, String title) {
		super(pageName);
		setTitle(title);
	}

	/**
	 * @param pageName
	 * @param title
	 * @param imageDes
	 */
	public OLEDBOptionsPage(String pageName, String title, org.eclipse.jface.resource.ImageDescriptor imageDes) {
		super(pageName, title, imageDes);
	}
	
	/**
	 * @see org.eclipse.jface.dialogs.IDialogPage#createControl(Composite)
	 */
	public void createControl(org.eclipse.swt.widgets.Composite parent) {
		final Composite control = new org.eclipse.swt.widgets.Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		
		control.setLayout(layout);
		setDescription(com.ibm.datatools.routines.oledb.OLEDBMessages.OLEDB_OPTIONS_PAGE_DESCRIPTION);
		// The cast throws ClassCastException if the page is added to any other wizard type.
		myWizard = (OLEDBUdfCreateWizard)getWizard();
		myViewName = myWizard.getAssist().getDefaultViewName();
		myTableName = myWizard.getAssist().getDefaultTableName();
		
		
		// Creation order sets the grid order: each checkbox spans both columns, and each label and
		// text pair fills one row.
		createReplaceExistingButton(control);
		createViewCheckButton(control);
        createViewNameComment(control);
		createTableCheckButton(control);
        createTableNameComment(control);
		
		setControl(control);

	}

	/**
	 * Create the drop existing check button. Default Replace/Drop Existing button to false.
	 * @param parent the Composite
	 */
	protected void createReplaceExistingButton(final Composite parent){
	    replaceExistingButton = new org.eclipse.swt.widgets.Button(parent, SWT.CHECK);
        replaceExistingButton.setText(com.ibm.datatools.routines.oledb.OLEDBMessages.OLEDB_NAME_PAGE_DROP);
        GridData gridData = new GridData();
		gridData.horizontalSpan = 2;
		replaceExistingButton.setLayoutData(gridData);
		
		// Only a user toggle calls setDropExisting; the assist object is never told about the
		// initial unchecked state.
		replaceExistingButton.addSelectionListener(new org.eclipse.swt.events.SelectionAdapter() {
		    public void widgetSelected(org.eclipse.swt.events.SelectionEvent evt) {
		        myWizard.getAssist().setDropExisting(replaceExistingButton.getSelection());
		    }
        });
	}
	
	/**
	 * Creates the CheckBox to choose the creation of the view.
	 * @param parent the Composite
	 */
	protected void createViewCheckButton(Composite parent){
	   
	    createViewButton = new org.eclipse.swt.widgets.Button(parent, SWT.CHECK);
	    createViewButton.setText(com.ibm.datatools.routines.oledb.OLEDBMessages.OLEDB_OPTIONS_PAGE_VIEW);
	    GridData gridData = new GridData();                
		gridData.horizontalSpan = 2;
		createViewButton.setLayoutData(gridData);
	    
        createViewButton.addSelectionListener(new org.eclipse.swt.events.SelectionAdapter() {
            public void widgetSelected(org.eclipse.swt.events.SelectionEvent evt) {
                org.eclipse.swt.widgets.Button button = (org.eclipse.swt.widgets.Button)evt.getSource();
                handleChangeView(button.getSelection());
            }            
        });        
    }
    	
    protected void createViewNameComment(Composite parent){
       
	    viewNameLabel = new org.eclipse.swt.widgets.Label(parent, SWT.NONE);
	    viewNameLabel.setText(com.ibm.datatools.routines.oledb.OLEDBMessages.OLEDB_OPTIONS_PAGE_VIEW_NAME); 
	    viewNameText = new org.eclipse.swt.widgets.Text(parent, SWT.SINGLE | SWT.BORDER);
	    
	    GridData viewData = new GridData();
	    viewData.widthHint = 300;
	    viewNameText.setLayoutData(viewData);
	    
	    viewCommentLabel = new org.eclipse.swt.widgets.Label(parent, SWT.NONE);
	    viewCommentLabel.setText(com.ibm.datatools.routines.oledb.OLEDBMessages.OLEDB_OPTIONS_PAGE_VIEW_COMMENT);
	    viewCommentText = new org.eclipse.swt.widgets.Text(parent, SWT.SINGLE | SWT.BORDER);
	    GridData commentData = new GridData();
	    commentData.widthHint = 300;
	    viewCommentText.setLayoutData(commentData);  
        
        // The fields start disabled and empty to match the unchecked view box; handleChangeView
        // fills them when the box is ticked.
        viewNameLabel.setEnabled(false);
        viewCommentLabel.setEnabled(false);
        viewNameText.setEnabled(false);
        viewCommentText.setEnabled(false);
        
    }
    
	protected void createTableCheckButton(Composite parent){
	
		createTableButton = new org.eclipse.swt.widgets.Button(parent, SWT.CHECK);
		createTableButton.setText( com.ibm.datatools.routines.oledb.OLEDBMessages.OLEDB_OPTIONS_PAGE_TABLE);
		GridData gridData = new GridData();		
		gridData.horizontalSpan = 2;       
		createTableButton.setLayoutData(gridData);
		createTableButton.addSelectionListener(new org.eclipse.swt.events.SelectionAdapter() {
		    public void widgetSelected(org.eclipse.swt.events.SelectionEvent evt) {
		        org.eclipse.swt.widgets.Button button = (org.eclipse.swt.widgets.Button)evt.getSource();
		        handleChangeTable(button.getSelection());
		    }
		});      

	}
	
	protected void createTableNameComment(Composite parent){
		
		tableNameLabel = new org.eclipse.swt.widgets.Label(parent, SWT.NONE);
		tableNameLabel.setText(com.ibm.datatools.routines.oledb.OLEDBMessages.OLEDB_OPTIONS_PAGE_TABLE_NAME); 
		tableNameText = new org.eclipse.swt.widgets.Text(parent, SWT.SINGLE | SWT.BORDER);
		
		GridData tableData = new GridData();
		tableData.widthHint = 300;
		tableNameText.setLayoutData(tableData);       
		
		tableCommentLabel = new org.eclipse.swt.widgets.Label(parent, SWT.NONE);
		tableCommentLabel.setText(com.ibm.datatools.routines.oledb.OLEDBMessages.OLEDB_OPTIONS_PAGE_TABLE_COMMENT);
	    tableCommentText = new org.eclipse.swt.widgets.Text(parent, SWT.SINGLE | SWT.BORDER);
        
        GridData commentData = new GridData();
	    commentData.widthHint = 300;
		tableCommentText.setLayoutData(commentData);        
        
        tableNameLabel.setEnabled(false);
        tableCommentLabel.setEnabled(false);
        tableNameText.setEnabled(false);
        tableCommentText.setEnabled(false);
       
	}
	
	/**
	 * Example: with a cached name of "V1", ticking shows "V1". The user edits it to " MYVIEW ",
	 * and unticking stores "MYVIEW" and clears both fields. A later tick shows "MYVIEW" again.
	 */
	protected void handleChangeView(boolean selected) {
	    viewNameLabel.setEnabled(selected);
	    viewCommentLabel.setEnabled(selected);
	    viewNameText.setEnabled(selected);
	    viewCommentText.setEnabled(selected);
	    if (selected) {
	        viewNameText.setText(myViewName);
	        viewCommentText.setText(myViewComment);
	    } else {
	        myViewName = viewNameText.getText().trim();
	        myViewComment = viewCommentText.getText().trim();
	        viewNameText.setText("");
	        viewCommentText.setText("");
	    }
	}
	
	/**
	 * Same cache-and-clear cycle as handleChangeView, applied to the table fields.
	 */
	protected void handleChangeTable(boolean selected) {
	    tableNameLabel.setEnabled(selected);
	    tableCommentLabel.setEnabled(selected);
	    tableNameText.setEnabled(selected);
	    tableCommentText.setEnabled(selected);
	    if (selected) {
	        tableNameText.setText(myTableName);
	        tableCommentText.setText(myTableComment);
	    } else {
	        myTableName = tableNameText.getText().trim();
	        myTableComment = tableCommentText.getText().trim();
	        tableNameText.setText("");
	        tableCommentText.setText("");
	    }
	}
	
	public boolean isDropExisting() {
	    // Reads the checkbox itself, so it matches the last value sent to the assist object.
	    return replaceExistingButton.getSelection();
	}
	
	public boolean isCreateTable() {
	    return createTableButton.getSelection();
	}
	
	public boolean isCreateView() {
	    return createViewButton.getSelection();
	}
	
	public String getCreateTableName() {
	    // Gives an empty string while the table box is unticked, because handleChangeTable clears
	    // the field. The name is therefore only meaningful together with isCreateTable.
	    return tableNameText.getText().trim();
	}
	
	public String getCreateTableComment() {
	    return tableCommentText.getText().trim();
	}
	
	public String getCreateViewName() {
	    // Gives an empty string while the view box is unticked, because handleChangeView clears
	    // the field. The name is therefore only meaningful together with isCreateView.
	    return viewNameText.getText().trim();
	}
	
	public String getCreateViewComment() {
	    return viewCommentText.getText().trim();
	}
}
