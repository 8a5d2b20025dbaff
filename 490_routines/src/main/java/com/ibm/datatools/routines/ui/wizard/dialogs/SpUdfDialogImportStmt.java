package com.ibm.datatools.routines.ui.wizard.dialogs;

import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.RoutinesPlugin;
import com.ibm.datatools.routines.RoutinesUtility;
import com.ibm.datatools.routines.core.util.NamedStatementInfo;
import com.ibm.datatools.routines.core.util.XQueryStatement;
import com.ibm.datatools.routines.extensions.spwizard.ISpWizardImport;
import com.ibm.db.parsers.util.StatementInfo;
import com.ibm.db.parsers.util.StatementTypes;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.PlatformUI;

/**
 * Class which displays a dialog box containing
 * the SQL and XQuery statements present
 * in the project.
 */
public class SpUdfDialogImportStmt extends Dialog implements SelectionListener {
	
	/**
	 * Dialog that lists the project's SQL files, and the XQuery files in multi-select mode, as a
	 * tree, and shows the chosen statements. After OK, the chosen items are in vSqlStmts and
	 * vXQueries.
	 */
	protected Text txtStmts;
	protected Tree trList;
	protected TreeItem treeRoot;
	protected TreeItem xQueryRoot;
	protected IProject project;
	/**
	 * Maps each statement leaf in the tree to its named statement. Folder items are never stored
	 * here, so looking one up returns null.
	 */
	protected Hashtable<TreeItem, NamedStatementInfo> hStmts;
	protected Hashtable<TreeItem, XQueryStatement> hXQuery;
	/**
	 * Set by displaySelectedStmts when at least one SQL item is checked, and used by
	 * displaySelectedXQueries to keep that text in front of the XQuery text.
	 */
	protected boolean hasStatements;
	protected String oldStatementText;
	protected boolean bMultiSelect;
	
	/**
	 * Holds the result read by the caller. In single mode it is filled as items are clicked; in
	 * multi mode it is filled in okPressed.
	 */
	public Vector<NamedStatementInfo> vSqlStmts;
	public Vector<XQueryStatement> vXQueries;
	
	private static final String XQUERY_EXTENSION_POINT   = "com.ibm.datatools.routines.SpImportExtensions";  //$NON-NLS-1$
	private static final String XQUERY_EXTENSION_ATTR_CLASS = "class";  //$NON-NLS-1$

	/**
	 * Class constructor
	 * @param parent The control
	 * @param p The project which contains all the SQL statements
	 * @param multi True if it should allow multi-selection of statements
	 * False otherwise (allow single selection only)
	 */
	public SpUdfDialogImportStmt(Control parent,
								 IProject p,
								 boolean multi) {
		// Only the shell of the given control is used as the parent of the dialog.
		super(parent.getShell());
		project = p;
		bMultiSelect = multi;
		vSqlStmts = new Vector<NamedStatementInfo>();
		vXQueries = new Vector<XQueryStatement>();
		hStmts = new Hashtable<TreeItem, NamedStatementInfo>();
		hXQuery = new Hashtable<TreeItem, XQueryStatement>();
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.window.Window#configureShell(org.eclipse.swt.widgets.Shell)
	 */
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		
		// set title
		newShell.setText(RoutinesMessages.IMPORT_DLG_TITLE);
	}

    /* (non-Javadoc)
     * @see org.eclipse.jface.dialogs.Dialog#createDialogArea(org.eclipse.swt.widgets.Composite)
     */
	protected Control createDialogArea(Composite parent) {
		// Get superclass's composite
		Composite parentComposite = (Composite)super.createDialogArea(parent);

        // Set layout
        GridLayout gridLayout1 = new GridLayout();
        // Two columns: the statement tree on the left and the text area on the right, with the
        // description label spanning both.
        gridLayout1.numColumns = 2;
        parentComposite.setLayout(gridLayout1);
        
        // Help Context
        PlatformUI.getWorkbench().getHelpSystem().setHelp(
        	parentComposite, "com.ibm.datatools.routines.infopop.sp_udf_createwiz_importsql");  //$NON-NLS-1$
        
        // First label
        GridData gdLabel1 = new GridData();
        gdLabel1.horizontalSpan = 2;
        gdLabel1.horizontalAlignment = GridData.BEGINNING;
        gdLabel1.grabExcessHorizontalSpace = true;
        Label lLabel1 = new Label(parentComposite, SWT.LEFT);
        lLabel1.setLayoutData(gdLabel1);
        lLabel1.setText(RoutinesMessages.IMPORT_DLG_DESC);

        // Create Tree
        GridData gdTree = new GridData();
        gdTree.grabExcessVerticalSpace = true;
        gdTree.verticalAlignment = GridData.FILL;
        gdTree.heightHint = 350;
        gdTree.widthHint = 150;
        // In multi mode, check boxes do the multi-picking, so the tree itself still uses
        // SWT.SINGLE selection.
        if (bMultiSelect) {
        	// Check boxes allow several statements to be picked
        	trList = new Tree(parentComposite, SWT.CHECK|SWT.BORDER|SWT.SINGLE|SWT.V_SCROLL);
        }
        else {
        	// Allow single selection only
        	trList = new Tree(parentComposite, SWT.BORDER|SWT.SINGLE|SWT.V_SCROLL);
        }
        // The SQL folder must be the first root item, because the selection and OK handlers reach
        // it through trList.getItems()[0].
        treeRoot = new TreeItem(trList, SWT.NONE);
        treeRoot.setText(RoutinesMessages.SQLSTATEMENTPAGE_TITLE);
        treeRoot.setImage(RoutinesPlugin.getDefault().getImage("folder_open"));  //$NON-NLS-1$
        if (bMultiSelect) {
        	// The XQuery folder becomes root item 1. It exists only in multi mode, and the
        	// multi-mode code reads getItems()[1] without checking that it is there.
        	createXQueryFolder(trList);
        }
        trList.setLayoutData(gdTree);
        trList.addSelectionListener(this);
        
        // Create Text box to display SQL statements
        GridData gdStmts = new GridData();
        gdStmts.horizontalAlignment = GridData.FILL;
        gdStmts.verticalAlignment = GridData.FILL;
        gdStmts.grabExcessHorizontalSpace = true;
        gdStmts.grabExcessVerticalSpace = true;
        gdStmts.heightHint = 350;
        gdStmts.widthHint = 300;
        txtStmts = new Text(parentComposite, SWT.BORDER | SWT.V_SCROLL | SWT.WRAP);
        txtStmts.setLayoutData(gdStmts);
        txtStmts.setText("");  //$NON-NLS-1$
        txtStmts.setEditable(false);
        
        // Initialize tree widget (get project statements)
        initializeStmtTree();
        
        // Expand all nodes in the tree
        if (treeRoot != null) {
        	treeRoot.setExpanded(true);
        }
        if (xQueryRoot != null) {
        	xQueryRoot.setExpanded(true);
        }
        
        return parentComposite;
	}
	
	/**
	 * This method will create the tree item for representing XQuery statements. This will be represented as a folder.
	 * This folder will only be created if multiselection is enabled.
	 * @return TreeItem Returns the tree item representing xquery folder
	 */
	protected TreeItem createXQueryFolder(Tree trList) {
       	// Without a tree, no folder is created and the current xQueryRoot value, possibly null, is
       	// returned.
       	if(trList != null) {
       		xQueryRoot = new TreeItem(trList, SWT.NONE);
       		xQueryRoot.setText(RoutinesMessages.SQLSTATEMENTPAGE_XML_QUERIES);
       		xQueryRoot.setImage(RoutinesPlugin.getDefault().getImage("folder_open"));  //$NON-NLS-1$
       	}    	
		return xQueryRoot;
	}

	/**
	 * This will read the contents of XQuery File and adds the xquery node 
	 * to tree.
	 * @param file
	 */
	protected void initializeXQueryTree(IFile file) {
		// The file is read into one string and passed to the import extensions. A leaf is added
		// only if some extension returns query text.
		if(file != null) {
			String fullFileName = file.getName();
			int length = fullFileName.length();
			try {
              	InputStream iStream = file.getContents();
			  	
			  	BufferedReader in = new BufferedReader(new InputStreamReader(iStream));
			  	String tmpStr = ""; //$NON-NLS-1$
			  	StringBuffer queryBuffer = new StringBuffer(500);
			  	
			  	// Read contents of the file
			  	while (tmpStr!=null) {
			  		tmpStr = in.readLine();
			  		// Append to string buffer
			  		if (tmpStr!=null)
			  			queryBuffer.append(tmpStr).append(System.getProperty("line.separator"));  //$NON-NLS-1$
			  	}
			  	in.close();
			  	
			  	String xqueryText = getQueryFromExtension(queryBuffer.toString());
			  	
			  	// Skip the file if no query was extracted
			  	if(xqueryText != null) {
				  	// The last four characters, ".xqm", are dropped to form the name, so
				  	// "orders.xqm" becomes "orders". The caller has already checked the extension.
				  	String xqueryName = fullFileName.substring(0, length-4);
				  	TreeItem tItem = new TreeItem(xQueryRoot, SWT.NONE);
			  		setItemImage(tItem, "XQuery");  //$NON-NLS-1$
			  		tItem.setText(xqueryName);
	                
			  		XQueryStatement xStatement = new XQueryStatement(xqueryText,xqueryName);
			  		hXQuery.put(tItem, xStatement);
			  	}
			}
            catch (Exception ex) {
            	RoutinesPlugin.getDefault().writeLog(IStatus.ERROR, 0, ex.getMessage(), ex);
			}
		}		
	}
	
	/**
	 * This method will populate the tree items:
	 * 1. All SQL statements (if any)
	 * 2. All XQuery statements (if any)
	 */
	@SuppressWarnings("unchecked")
    protected void initializeStmtTree() {
		// Get all members of the project and create tree item
		// if the member is a SQL file
		IResource[] all;
		try {
			// Only the top-level members of the project are scanned; files in subfolders are not
			// listed.
			all = project.members();
			for (int i=0; i<all.length; i++) {
				// Get extention of this resource
				String ext = all[i].getFileExtension();
				
				// If this resource is an sql file
				if ("sql".equalsIgnoreCase(ext)){  //$NON-NLS-1$
		            // Get IFile object of this resource
		            IFile iFile = all[i]
		            	.getWorkspace()
		            	.getRoot()
		            	.getFile(all[i].getFullPath());
		            
		            // Preprocess the SQL statements
		            List<StatementInfo> queryStatementList = null;
		            
	              	try {
	              		// Get contents of the file
	              		InputStream iStream = iFile.getContents();
					  	
					  	BufferedReader in = new BufferedReader(new InputStreamReader(iStream));
					  	String tmpStr = ""; //$NON-NLS-1$
					  	StringBuffer queryBuffer = new StringBuffer(500);
					  	
					  	// Read contents of the file
					  	try {
					  		while (tmpStr!=null) {
					  			tmpStr = in.readLine();
					  			// Append to string buffer
					  			if (tmpStr!=null)
					  				queryBuffer.append(tmpStr).append('\n');
					  		}
					  	} finally {
					  		in.close();
					  	}
					  	
                        IConnectionProfile profile = ProjectHelper.getConnectionProfile(project);
                        
                        String sqlScriptText = queryBuffer.toString();
                    	// The terminator is worked out from the script and the project's
                    	// connection profile before the script is split into statements.
                    	String stmtTerminator = RoutinesUtility.determineStatementTerminator(sqlScriptText, profile);
				        queryStatementList = RoutinesUtility.parseScript(profile, sqlScriptText, stmtTerminator);
				        
                        // Index of statement name
				        int statementNumber = 1;
					  	
					  	// Get all statements from the file
					  	for(int j = 0; j < queryStatementList.size(); j++) {
						  	StatementInfo stmt = queryStatementList.get(j);
						  	if(stmt != null) {
						  		// Create statement name using the file name
						  		StringBuffer stmtNameBuffer = new StringBuffer(all[i].getName().length() + 2);
						  		// The statement name is the file name without its extension. For
						  		// example, "emp.sql" holding three statements gives "emp_1",
						  		// "emp_2" and "emp_3"; a file with one statement gives just "emp".
						  		stmtNameBuffer.append(all[i].getName().substring(0, all[i].getName().lastIndexOf('.')));
			                    // The check uses the size of the parsed list, so a list that also
			                    // holds null entries still gets numbers, and only non-null entries
			                    // use up a number.
			                    if(queryStatementList.size() > 1) {
			                        // Append '_<statement number>' to the statement name
			                    	stmtNameBuffer.append('_').append(statementNumber++);
			                    }
			                    String stmtName = stmtNameBuffer.toString();
					  		
				                // Create tree item with the appropriate image based on statement type
					  			String imageType = getStmtType(stmt);
					  			// Only SELECT, DELETE, UPDATE and INSERT statements get an image
					  			// type, so any other kind of statement never appears in the tree.
					  			if(imageType.length() > 0) {
					  				TreeItem tItem = new TreeItem(treeRoot, SWT.NONE);
					  				setItemImage(tItem, imageType);
					  				tItem.setText(stmtName);
					  				// Store statement info using the new statement name
					  				NamedStatementInfo nStmt = new NamedStatementInfo(stmt, stmtName);
					  				hStmts.put(tItem, nStmt);
					  			}
						  	}
					  	}
	              	}  // end try
	              	catch (Exception ex) {
	              		RoutinesPlugin.getDefault().writeLog(IStatus.ERROR, 0, ex.getMessage(), ex);
	                }
				} // end if
				
				else if ("xqm".equalsIgnoreCase(ext) && bMultiSelect) {  //$NON-NLS-1$
					// In case of xquery files, we process only if multi-selected is enabled
					IFile iFile = all[i]
					         .getWorkspace()
					         .getRoot()
					         .getFile(all[i].getFullPath());

					initializeXQueryTree(iFile);	
				}	
				
			}
		} catch (CoreException e) {
			RoutinesPlugin.getDefault().writeLog(IStatus.ERROR, 0, e.getMessage(), e);
		}
	}

	private void setItemImage(TreeItem item, String imageKey) {
		final Image image = RoutinesPlugin.getDefault().getImageDescriptor(imageKey).createImage();
		item.setImage(image);
		item.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				image.dispose();
			}
		});
	}
	
	/**
	 * This method returns back the image type (associated with a statement)
	 * for viewing in the dialog. The image type is associated to the statement depending on the
	 * type of the statement.
	 * @param stmt
	 * @return String Type of image
	 */
	private String getStmtType(StatementInfo stmt) {
		StatementTypes types = StatementTypes.getInstance();
		String type = stmt.getType(); 
		// The types are compared with == against the StatementTypes singleton's constants, so this
		// works only if the parser returns those same String instances.
		if (type == types.SELECT) {
			return "SQLSelectStatement"; //$NON-NLS-1$
		}
		if (type == types.DELETE) {
			return "SQLDeleteStatement"; //$NON-NLS-1$
		}
		if (type == types.UPDATE) {
			return "SQLUpdateStatement"; //$NON-NLS-1$
		}
		if (type == types.INSERT) {
			return "SQLInsertStatement"; //$NON-NLS-1$
		}
		// An empty string tells the caller to leave the statement out of the tree.
		return ""; //$NON-NLS-1$
	}
	
	/**
	 * This method displays the statements selected by user
	 * @param tiArray All statements (selected and unselected)
	 */
	private void displaySelectedStmts(TreeItem[] tiArray) {
		// Reset the buffer
		StringBuffer sb = new StringBuffer();
		for(int i = 0; i < tiArray.length; i++) {
			// If this statement was checked
			final TreeItem ti = tiArray[i];
			// Each checked item adds "[name]", a newline, the statement text and a blank line. The
			// text is also saved so that the XQuery pass can add to it.
			if(ti.getChecked()) {
				// Add statement name
				sb.append('[').append(ti.getText()).append("]\n");  //$NON-NLS-1$
				// Add statement
				sb.append(((NamedStatementInfo)hStmts.get(ti)).getText()).append("\n\n");  //$NON-NLS-1$
				hasStatements = true;
			}
		}
		// Update text box values
		oldStatementText = sb.toString();
		txtStmts.setText(sb.toString());
	}
	
	/**
	 * This method displays the statement selected by user
	 * @param tItem Tree item
	 */
	private void displayStmt(TreeItem tItem) {
		// Display this statement inside the statement text box
		txtStmts.setText(((NamedStatementInfo)hStmts.get(tItem)).getText());
	}
	
	/**
	 * This method displays the XQuery statements selected by user
	 * @param tiArray
	 */
	private void displaySelectedXQueries(TreeItem[] tiArray) {
		// This rebuilds the whole text box. The SQL text saved by displaySelectedStmts is put
		// first, so the two display calls have to run in that order.
		StringBuffer sb = new StringBuffer();
		if(hasStatements) {
			// Paste the existing statements
			sb.append(oldStatementText);
		}		

		for(int i = 0; i < tiArray.length; i++) {
			// If this statement was checked
			final TreeItem ti = tiArray[i];
			if(ti.getChecked()) {
				// Add xquery name
				XQueryStatement xStmt = (XQueryStatement)hXQuery.get(ti);
			    sb.append('[').append(ti.getText()).append("]\n");  //$NON-NLS-1$
				sb.append(xStmt.getQueryText());
				sb.append(System.getProperty("line.separator"));  //$NON-NLS-1$
				sb.append(System.getProperty("line.separator"));  //$NON-NLS-1$
			}
		}
		// Update text box values
		txtStmts.setText(sb.toString());
	}

	/**
	 * This method delegates the function to retrieve query content
	 * from XML document to appropriate provider.
	 * This is done via, extension point implementation.
	 * 
	 * @param doc
	 * @return String
	 */
    private String getQueryFromExtension(String doc) {
    	String queryText = null;
    	
     	IExtensionRegistry extensionRegistry = Platform.getExtensionRegistry();
        IExtensionPoint extensionPoint = extensionRegistry.getExtensionPoint(XQUERY_EXTENSION_POINT);
        IExtension[] extensions = extensionPoint.getExtensions();
        // Every extension of every contributor is called, and the last non-null or null result
        // overwrites the earlier ones. So the query comes from the last contributor in registry
        // order.
        for (int i = 0; i < extensions.length; i++) {
            IExtension ext = extensions[i];
            IConfigurationElement[] configElements = ext.getConfigurationElements();
            for (int j = 0; j < configElements.length; j++) {
            
            IConfigurationElement currentConfigElement = configElements[j];
            try {
                ISpWizardImport imObj = (ISpWizardImport) currentConfigElement
                        .createExecutableExtension(XQUERY_EXTENSION_ATTR_CLASS);
                imObj.init(doc);
                queryText = imObj.getQuery();
            } catch (CoreException ex) {
            	RoutinesPlugin.getDefault().writeLog(IStatus.ERROR, 0, ex.getMessage(), ex);
            }
            
            }
        }
        
	    return queryText;	
    }

	/* (non-Javadoc)
	 * @see org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	public void widgetSelected(SelectionEvent selectionEvent) {

		// Make sure that the event was raised by clicking on the tree widget
		if (selectionEvent.getSource().equals(trList)) {
			if(bMultiSelect) {
				// Reset here and set again by displaySelectedStmts, so the SQL text is kept only
				// while some SQL item is still checked.
				hasStatements = false;
				//If a folder is selected, check or uncheck all of its children
				if (selectionEvent.item.equals(trList.getItem(0))) {
					//loop through the items to set them checked if the root is checked
					if(trList.getItems()[0].getChecked()) {
						for(int i = 0; i < trList.getItems()[0].getItems().length; i++) {
							trList.getItems()[0].getItems()[i].setChecked(true);
						}
					} else {
						for(int i = 0; i < trList.getItems()[0].getItems().length; i++) {
							trList.getItems()[0].getItems()[i].setChecked(false);
						}
					}
				} else if(selectionEvent.item.equals(trList.getItem(1))) {
					if(trList.getItems()[1].getChecked()) {
						for(int i = 0; i < trList.getItems()[1].getItems().length; i++) {
							trList.getItems()[1].getItems()[i].setChecked(true);
						}
					} else {
						for(int i = 0; i < trList.getItems()[1].getItems().length; i++) {
							trList.getItems()[1].getItems()[i].setChecked(false);
						}
					}
				} else {
					//If select a statement make sure that the root is also set appropriately
					TreeItem selectedLeaf = (TreeItem)selectionEvent.item;
					TreeItem selectedParentItem = selectedLeaf.getParentItem();
				
					if(selectedLeaf.getChecked()) {
						boolean allChecked = true;
						for(int i = 0; i < selectedParentItem.getItems().length; i++) {
							allChecked = allChecked & selectedParentItem.getItem(i).getChecked();
						}
						if(allChecked) {
							selectedParentItem.setChecked(true);
						}
					} else {
						if(selectedParentItem.getChecked()){
							selectedParentItem.setChecked(false);
						}
					}
				} 

				// The SQL items must be shown first, since displaySelectedXQueries puts their
				// saved text in front of the XQuery text.
				displaySelectedStmts(trList.getItems()[0].getItems());
				displaySelectedXQueries(trList.getItems()[1].getItems());
				
			}
			else {
				// Clear existing statements
				vSqlStmts.clear();
				vXQueries.clear();
				
				// Selecting the SQL folder clears the text box. Any other selection is treated as
				// a statement leaf.
				if (trList.getSelection()[0].equals(trList.getItems()[0])) {
					txtStmts.setText("");  //$NON-NLS-1$
				}
				else {
					// A node is selected
					vSqlStmts.add(hStmts.get(trList.getSelection()[0]));
					// Display selected statement
					displayStmt(trList.getSelection()[0]);
				}
			}
		}
		
	}

	/* (non-Javadoc)
	 * @see org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	public void widgetDefaultSelected(SelectionEvent arg0) {

	}
	
	protected Control createButtonBar(Composite parent) {
		Control ctrl = super.createButtonBar(parent);
		if (getButton(IDialogConstants.OK_ID) != null) {
			// After the standard buttons exist, the OK button is given the import label. The null
			// check covers a button bar without OK.
			getButton(IDialogConstants.OK_ID).setText(RoutinesMessages.IMPORT_DLG_BTN_LBL);
		}
		return ctrl;
	}

	protected void okPressed() {
		if (bMultiSelect) {
			//get checked SQL statements
			for (int i = 0; i < trList.getItems()[0].getItems().length; i++) {
				if (trList.getItems()[0].getItems()[i].getChecked()) {
					vSqlStmts.add(hStmts.get(trList.getItems()[0].getItems()[i]));
				}
			}
			//get checked XQueries
			for (int i = 0; i < trList.getItems()[1].getItems().length; i++) {
				if (trList.getItems()[1].getItems()[i].getChecked()) {
					vXQueries.add(hXQuery.get(trList.getItems()[1].getItems()[i]));
				}
			}
		} 
		super.okPressed();
	}

}
