/*
 * Shows a dialog that lists the SQL statements found in the project's top-level .sql files so the
 * user can pick some for import, and in multi-select mode also the XQuery documents from its .xqm
 * files. createDialogArea builds a tree with one folder per kind, then initializeStmtTree parses
 * each file, adds one leaf per statement and maps each leaf to its parsed result in hStmts or
 * hXQuery. Selection events keep folder and leaf check marks in step and refresh a read-only
 * preview. The picks end up in the public vectors vSqlStmts and vXQueries, for the caller to read
 * after the dialog closes: in single mode on each selection, in multi mode on OK.
 */
package com.ibm.datatools.routines.ui.wizard.dialogs;

import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.RoutinesPlugin;
import com.ibm.datatools.routines.core.model.ModelUtil;
import com.ibm.datatools.routines.core.util.XQueryStatement;
import com.ibm.datatools.routines.extensions.spwizard.ISpWizardImport;
import org.eclipse.datatools.modelbase.sql.query.QueryDeleteStatement;
import org.eclipse.datatools.modelbase.sql.query.QueryInsertStatement;
import org.eclipse.datatools.modelbase.sql.query.QuerySelectStatement;
import org.eclipse.datatools.modelbase.sql.query.QueryStatement;
import org.eclipse.datatools.modelbase.sql.query.QueryUpdateStatement;
import org.eclipse.datatools.modelbase.sql.query.helper.StatementHelper;
import org.eclipse.datatools.modelbase.sql.query.util.SQLQuerySourceFormat;
import com.ibm.db.parsers.sql.query.SQLQueryParseResult;
import com.ibm.db.parsers.sql.query.SQLQueryParserManager;
import com.ibm.db.parsers.sql.query.SQLQueryParserManagerProvider;
import com.ibm.db.parsers.sql.query.postparse.DataTypeResolver;
import com.ibm.db.parsers.sql.query.postparse.TableReferenceResolver;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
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
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.text.Document;
import org.eclipse.jface.text.IDocument;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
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
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import com.ibm.datatools.sqlxeditor.SQLXEditorDocumentSetupParticipant;
import com.ibm.datatools.sqlxeditor.util.SQLXStatementSupport;

/**
 * Registers itself as the tree's selection listener, so every tree click arrives in
 * widgetSelected.
 */
public class SpUdfDialogImportStmt extends Dialog implements SelectionListener{

	 
	 /**
	  * Read-only preview of the chosen statements; its whole text is replaced on each selection.
	  */
	 Text txtStmts;
	 /**
	  * The SQL folder is top-level item 0 and the XQuery folder, present only in multi-select
	  * mode, is item 1; the selection and OK code reach them by these indexes.
	  */
	 Tree trList;
	 
	 TreeItem treeRoot;
	 /**
	  * Stays null in single-select mode because createXQueryFolder is only called when
	  * bMultiSelect is set.
	  */
	 TreeItem xQueryRoot;
	 IProject project;
	 /**
	  * Maps each SQL leaf TreeItem to its SQLQueryParseResult; folder items have no entry.
	  */
	 Hashtable hStmts;
	 /**
	  * Maps each XQuery leaf TreeItem to its XQueryStatement.
	  */
	 Hashtable hXQuery;
	 /**
	  * Set by displaySelectedStmts when an SQL leaf is checked, so displaySelectedXQueries knows
	  * to prepend oldStatementText; cleared at the start of each multi-select event.
	  */
	 boolean hasStatements;
	 String oldStatementText;
	 /**
	  * True gives a check-box tree with both folders; false gives a plain tree with the SQL folder
	  * only.
	  */
	 boolean bMultiSelect;
	 /**
	  * Results for the caller: SQLQueryParseResult objects here, XQueryStatement objects in
	  * vXQueries.
	  */
	 public Vector vSqlStmts;
	 public Vector vXQueries;
	 
	 //Variables to enable support for third party query types
	private static final String XQUERY_EXTENSION_POINT = "com.ibm.datatools.routines.SpImportExtensions"; //$NON-NLS-1$
	/**
	 * Attribute of each contribution that names the ISpWizardImport class to instantiate.
	 */
	private static final String XQUERY_EXTENSION_ATTR_CLASS = "class"; //$NON-NLS-1$
	 
	/**
	 * Only prepares the empty maps and result vectors; the tree and text box exist once
	 * createDialogArea has run.
	 */
	public SpUdfDialogImportStmt(Control parent, IProject project, boolean bMultiselect) {
		super(parent.getShell());
		this.project = project;
		bMultiSelect = bMultiselect;
		vSqlStmts = new Vector();
		vXQueries = new Vector();
		hStmts = new Hashtable();
		hXQuery = new Hashtable();
	}

	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText(RoutinesMessages.IMPORT_DLG_TITLE);
	}

	protected Control createDialogArea(Composite parent) {
		GridData gdTree;
        GridData gdStmts;

        Composite composite = (Composite) super.createDialogArea(parent);

        GridLayout gridLayout = new GridLayout();
        gridLayout.numColumns = 2;
        composite.setLayout(gridLayout);
       
        PlatformUI.getWorkbench().getHelpSystem().setHelp(composite, "com.ibm.datatools.routines.infopop.sp_udf_createwiz_importsql"); //$NON-NLS-1$
//      create description
        GridData gdLabel1 = new GridData();
        gdLabel1.horizontalSpan = 2;
        gdLabel1.horizontalAlignment = GridData.BEGINNING;
        gdLabel1.grabExcessHorizontalSpace = true;
        Label lLabel1 = new Label(composite, SWT.LEFT);
        lLabel1.setLayoutData(gdLabel1);
        lLabel1.setText(RoutinesMessages.IMPORT_DLG_DESC);
        
//      create the tree
        gdTree = new GridData();
        gdTree.grabExcessVerticalSpace = true;
        gdTree.verticalAlignment = GridData.FILL;
        // Hints ask for a 150 by 350 pixel tree beside a 300 by 350 pixel text box.
        gdTree.heightHint = 350;
        gdTree.widthHint = 150;     
        
        if(bMultiSelect)
        {
        	// SWT.CHECK adds check boxes, which is how several statements are chosen even though
        	// highlighting stays single.
        	trList = new Tree(composite, SWT.SINGLE | SWT.BORDER | SWT.CHECK | SWT.V_SCROLL);
        }
        else
        {
        	trList = new Tree(composite, SWT.SINGLE | SWT.BORDER | SWT.V_SCROLL);
        }
        
        treeRoot = new TreeItem(trList, SWT.NULL);
        treeRoot.setText(RoutinesMessages.SQLSTATEMENTPAGE_TITLE);
        treeRoot.setImage(RoutinesPlugin.getDefault().getImage("folder_open")); //$NON-NLS-1$

        // Created after the SQL folder so that it becomes top-level item 1.
        if(bMultiSelect)
        	createXQueryFolder(trList);
        
        trList.setLayoutData(gdTree);
        
        trList.addSelectionListener(this);
        
//      create text box
        gdStmts = new GridData();
        gdStmts.horizontalAlignment = GridData.FILL;
        gdStmts.verticalAlignment = GridData.FILL;
        gdStmts.grabExcessHorizontalSpace = true;
        gdStmts.grabExcessVerticalSpace = true;
        gdStmts.heightHint = 350;
        gdStmts.widthHint = 300;
        txtStmts = new Text(composite, SWT.BORDER | SWT.V_SCROLL | SWT.WRAP);
        txtStmts.setLayoutData(gdStmts);
        txtStmts.setText(""); //$NON-NLS-1$
        txtStmts.setEditable(false);
        // Must run after both folders exist, since leaves are attached to treeRoot and xQueryRoot.
        initializeStmtTree();
        if (treeRoot != null)
        	treeRoot.setExpanded(true);
        if (xQueryRoot != null)
        	xQueryRoot.setExpanded(true);
        return composite;
	}
	
	 /**
	  * Adds the XQuery folder as a top-level item and stores it in xQueryRoot; with a null parent
	  * nothing is created and the current field value, possibly null, is returned.
	  */
	 protected TreeItem createXQueryFolder(Tree parent)
	 {
		 if(parent!=null)
		 {
			 xQueryRoot = new TreeItem(parent, SWT.NULL);
			 xQueryRoot.setText(RoutinesMessages.SQLSTATEMENTPAGE_XML_QUERIES);
			 xQueryRoot.setImage(RoutinesPlugin.getDefault().getImage("folder_open")); //$NON-NLS-1$
		 }
		 return xQueryRoot;
	 }
	 
	 /**
	  * Reads an .xqm file, lets the contributed import extensions turn its text into a query, and
	  * adds a leaf only when that yields non-null text. Lines are rejoined with the platform line
	  * separator; any failure is logged and the file skipped.
	  */
	 protected void initializeXQueryTree(IFile iFile)
	 {
		if(iFile!=null)
		{
			String fullFileName = iFile.getName();
			int length = fullFileName.length();
			try
			{
				// Get the InputStream from the file.
				InputStream iStream = iFile.getContents();
				
				BufferedReader in = new BufferedReader(new InputStreamReader (iStream));
				String tmpStr = ""; //$NON-NLS-1$
				StringBuffer queryBuffer = new StringBuffer(500);
				
				while (tmpStr != null)
				{
					tmpStr = in.readLine();					
					if (tmpStr != null)
						queryBuffer.append(tmpStr).append(System.getProperty("line.separator")); //$NON-NLS-1$
				}
				in.close();
				//Use the extension initially
				String xqueryText = getQueryFromExtension(queryBuffer.toString());
				if(xqueryText != null)
				{
					// Drops the last four characters, a dot and a three-letter extension:
					// "orders.xqm" becomes "orders".
					String xqueryName = fullFileName.substring(0, length-4);
					
					TreeItem tItem = new TreeItem(xQueryRoot, SWT.NULL); 
					tItem.setImage(RoutinesPlugin.getDefault().getImage("XQuery")); //$NON-NLS-1$
					tItem.setText(xqueryName);
					XQueryStatement xStatement = new XQueryStatement(xqueryText, xqueryName);
					hXQuery.put(tItem, xStatement);
				}
			}
			catch(Exception e)
			{
				RoutinesPlugin.getDefault().writeLog(IStatus.ERROR, 0, e.getMessage(), e);
			}		
		}
	 }
	 
	 

	/**
	 * Parses each .sql file directly in the project (members() does not descend into folders) and
	 * adds one leaf per parsed statement; .xqm files are handed on only in multi-select mode. A
	 * failure in one file is logged and the loop moves on; only a failure of members() itself ends
	 * the scan.
	 */
	protected void initializeStmtTree() {
		try {

			IResource[] all = project.members();
			for (int i = 0; i < all.length; i++) {

				String ext = all[i].getFileExtension();
				if ("sql".equalsIgnoreCase(ext)) { //$NON-NLS-1$
					
					// Resolves the resource as an IFile through the workspace root by its full
					// path so its contents can be read.
					IFile iFile = all[i].getWorkspace().getRoot().getFile(all[i].getFullPath());
					List queryStatementList = null;
					try {
						// Get the InputStream from the file.
						InputStream iStream = iFile.getContents();
						BufferedReader in = new BufferedReader(new InputStreamReader (iStream));
						String tmpStr = ""; //$NON-NLS-1$
						StringBuffer queryBuffer = new StringBuffer(500);
						
						try {
							while (tmpStr != null){
								tmpStr = in.readLine();
								if (tmpStr != null)
									queryBuffer.append(tmpStr).append('\n'); 
							}
						} finally {
							// Closing in finally releases the file even if readLine throws.
							in.close();
						}
						
						
						String defaultSchemaName = ProjectHelper.getCurrentSchemaInCatalogFormat(project);
						
						//get the generate schema preference
						boolean generateSchema = ProjectHelper.isGenerateSchema(project);
						
						ConnectionInfo ci = ProjectHelper.getConnectionInfo(project);
						Database database = ProjectHelper.getDatabase(project);
						
						// Falls back to the connection's default schema when the project names
						// none.
						if(defaultSchemaName == null || defaultSchemaName.length() == 0){
					    	defaultSchemaName = ModelUtil.getDefaultSchema(ci);
					    }
						TableReferenceResolver resolver = new TableReferenceResolver(database, defaultSchemaName);
						
						DataTypeResolver dataTypeResolver = new DataTypeResolver();
						
						
						
					    List postParseProcessors = new ArrayList();
					    // Table references are resolved before data types, in list order.
					    postParseProcessors.add(0, resolver);
					    postParseProcessors.add(1, dataTypeResolver);
					    
					    SQLQuerySourceFormat sourceFormat = SQLQuerySourceFormat.copyDefaultFormat();
					    
					    // With schema generation off, names in the default schema are rendered
					    // without a schema qualifier.
					    if (!generateSchema)
					    	sourceFormat.setOmitSchema(defaultSchemaName);

					    // The parser is chosen to match the database's vendor and version.
					    SQLQueryParserManager parserManager = SQLQueryParserManagerProvider.getInstance().getParserManager(database.getVendor(), database.getVersion());
					    
					    String sqlScriptText = queryBuffer.toString();
					    
					    String stmtTerminator = determineStatementTerminator(sqlScriptText);
					    
					    // Only the first character of the terminator is passed to the format.
					    if(stmtTerminator != null)
					    	sourceFormat.setStatementTerminator(stmtTerminator.charAt(0));
					    
					    parserManager.configParser(sourceFormat, postParseProcessors );
					   
					    queryStatementList = parserManager.parseScript(sqlScriptText);
					    
					    // With one entry in the list the leaf takes the file name without
					    // extension; with more, "_n" is appended, so "orders.sql" with three
					    // statements gives orders_1, orders_2, orders_3. The counter advances only
					    // for non-null results, while the suffix test counts every entry.
					    int statementNumber = 1;
					    for (int j=0; j<queryStatementList.size(); j++) {
					    	SQLQueryParseResult stmt = (SQLQueryParseResult)queryStatementList.get(j);
					        if (stmt != null) {
					        	StringBuffer stmtNameBuffer = new StringBuffer(all[i].getName().length() + 2);
					        	stmtNameBuffer.append(all[i].getName().substring(0, all[i].getName().lastIndexOf('.')));
					        	if (queryStatementList.size() > 1)
					        		stmtNameBuffer.append('_').append(statementNumber++);
					        	// The name is stored on the query statement itself, so it travels
					        	// with the result placed in vSqlStmts.
					        	stmt.getQueryStatement().setName(stmtNameBuffer.toString());
								TreeItem tItem = new TreeItem(treeRoot, SWT.NULL); 
								tItem.setImage(RoutinesPlugin.getDefault().getImage(getStmtType(stmt.getQueryStatement())));
								tItem.setText(stmt.getQueryStatement().getName());
								hStmts.put(tItem, stmt);
							}
					    }   
					} catch (Exception ex) {
						RoutinesPlugin.getDefault().writeLog(IStatus.ERROR, 0, ex.getMessage(), ex);
					}
				}
				else if("xqm".equalsIgnoreCase(ext) && bMultiSelect)   //$NON-NLS-1$
				{  
					IFile iFile = all[i].getWorkspace().getRoot().getFile(all[i].getFullPath());
					initializeXQueryTree(iFile);		
				}
			}
		} catch (CoreException e) {
			RoutinesPlugin.getDefault().writeLog(IStatus.ERROR, 0, e.getMessage(), e);
		}
	}
	
	/**
	 * Wraps the script in a document set up like the SQLX editor's so SQLXStatementSupport can
	 * read the terminator named in the script's options tag, falling back to its default one.
	 */
	protected String determineStatementTerminator(String sqlScriptText)
	{
		IDocument doc = new Document(sqlScriptText);
	
		SQLXEditorDocumentSetupParticipant docSetupParticipant = new SQLXEditorDocumentSetupParticipant();
		docSetupParticipant.setup(doc);
		
		SQLXStatementSupport stmtSupport = new SQLXStatementSupport(doc);
		// the terminator the script names (in its ScriptOptions tag), else the default one
		stmtSupport.setDefaultStatementTerminator(stmtSupport.getStatementTerminatorFromTagInfo());
		return stmtSupport.getStatementTerminator();		
	}
	
	/**
	 * Maps the statement class to an image key; any other statement kind yields an empty key.
	 */
	private String getStmtType(QueryStatement stmt) {
		if (stmt instanceof QuerySelectStatement) 
			return "SQLSelectStatement"; //$NON-NLS-1$
		if (stmt instanceof QueryDeleteStatement) 
			return "SQLDeleteStatement"; //$NON-NLS-1$
		if (stmt instanceof QueryUpdateStatement) 
			return "SQLUpdateStatement"; //$NON-NLS-1$
		if (stmt instanceof QueryInsertStatement) 
			return "SQLInsertStatement"; //$NON-NLS-1$
		return ""; //$NON-NLS-1$
	}

	/**
	 * Builds a "[name]" line, the SQL without comments and a blank line for each checked SQL leaf,
	 * and saves the text in oldStatementText for displaySelectedXQueries, which runs next.
	 */
	private void displaySelectedStmts(TreeItem[] tiArray) {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < tiArray.length; i++) {
			TreeItem ti = tiArray[i];
			if (ti.getChecked()) {
				sb.append(new StringBuffer("[").append(ti.getText()).append("]\n").toString()); //$NON-NLS-1$ //$NON-NLS-2$
				// Every leaf under the SQL folder has an hStmts entry, so this lookup finds its
				// parse result.
				sb.append(new StringBuffer(String.valueOf(StatementHelper.getSQLWithoutComments(((SQLQueryParseResult) hStmts.get(ti)).getQueryStatement()))).append("\n\n").toString()); //$NON-NLS-1$
				hasStatements = true;
			}
		}
		oldStatementText = sb.toString();
		txtStmts.setText(sb.toString());

	}

	private void displayStmt(TreeItem tItem) {	
		txtStmts.setText(StatementHelper.getSQLWithoutComments(((SQLQueryParseResult) hStmts.get(tItem)).getQueryStatement()));
	}
	
	/**
	 * Rebuilds the preview: the saved SQL text first when hasStatements is set, then each checked
	 * XQuery leaf under its bracketed name followed by two line separators.
	 */
	private void displaySelectedXQueries(TreeItem[] tiArray) {
		StringBuffer sb = new StringBuffer();
		
		if(hasStatements)
			sb.append(oldStatementText);
		
		for (int i = 0; i < tiArray.length; i++) {
			TreeItem ti = tiArray[i];
			if (ti.getChecked()) {
				XQueryStatement xStmt = (XQueryStatement)hXQuery.get(ti);
				sb.append(new StringBuffer("[").append(ti.getText()).append("]\n").toString()); //$NON-NLS-1$ //$NON-NLS-2$
				sb.append(xStmt.getQueryText());
				sb.append(System.getProperty("line.separator")); //$NON-NLS-1$
				sb.append(System.getProperty("line.separator")); //$NON-NLS-1$
			}
		}
		txtStmts.setText(sb.toString());
	}
	
	/**
	 * Offers the file text through init to every configuration element of every extension
	 * contributed to the import extension point. Each element that instantiates overwrites
	 * queryText, so the last one's getQuery result is returned, even if null; one that fails to
	 * instantiate is logged and leaves the earlier value.
	 */
	private String getQueryFromExtension(String doc)
	{
		String queryText = null;
    	
    	IExtensionRegistry extensionRegistry = Platform.getExtensionRegistry();
    	IExtensionPoint extensionPoint = 
    			extensionRegistry.getExtensionPoint(XQUERY_EXTENSION_POINT);
    	
    	IExtension[] extensions = extensionPoint.getExtensions();
    	
    	for (int i = 0; i < extensions.length; i++) {
    		IExtension ext = extensions[i];
    		IConfigurationElement[] configElements = ext.getConfigurationElements();
	    	
	    	for (int j = 0; j < configElements.length; j++) {
	    		IConfigurationElement currentConfigElement = configElements[j];
    			
    			try {			    				
    				final ISpWizardImport imObj = (ISpWizardImport)currentConfigElement.createExecutableExtension(XQUERY_EXTENSION_ATTR_CLASS);
    				imObj.init(doc);
    				queryText = imObj.getQuery();																					
    			} 
    			catch (CoreException ex) {
    				RoutinesPlugin.getDefault().writeLog(IStatus.ERROR, 0, ex.getMessage(), ex);
    			}
    		}
    	}
    	return queryText;
	}
	
	/**
	 * Double-click or Enter on a tree item adds nothing beyond the plain selection handling.
	 */
	public void widgetDefaultSelected(SelectionEvent selectionEvent) {

	}
	
	public void widgetSelected(SelectionEvent selectionEvent) {
		if (selectionEvent.getSource().equals(trList))
		{
			if(bMultiSelect)
			{
				// Cleared so displaySelectedStmts sets it again only if an SQL leaf is still
				// checked.
				hasStatements = false;
				
				// Checking or unchecking a folder applies the same state to all of its leaves.
				if (selectionEvent.item.equals(trList.getItem(0)))
				{
					if(trList.getItems()[0].getChecked())
					{
						for(int i=0; i<trList.getItems()[0].getItems().length; i++)
						{
							trList.getItems()[0].getItems()[i].setChecked(true);
						}
					}
					else
					{
						for(int i=0; i<trList.getItems()[0].getItems().length; i++)
						{
							trList.getItems()[0].getItems()[i].setChecked(false);
						}
					}
				}
				else if(selectionEvent.item.equals(trList.getItem(1)))
				{
					if(trList.getItems()[1].getChecked())
					{
						for(int i=0; i<trList.getItems()[1].getItems().length; i++)
						{
							trList.getItems()[1].getItems()[i].setChecked(true);
						}
					}
					else
					{
						for(int i=0; i<trList.getItems()[1].getItems().length; i++)
						{
							trList.getItems()[1].getItems()[i].setChecked(false);
						}
					}		
				}
				else
				{
					// For a leaf, checking the last unchecked sibling checks the folder, and
					// unchecking any leaf unchecks a checked folder.
					TreeItem selectedLeaf = (TreeItem) selectionEvent.item;
					TreeItem selectedParentItem = selectedLeaf.getParentItem();
					if(selectedLeaf.getChecked())
					{
						boolean allChecked = true;
						for(int i = 0; i<selectedParentItem.getItems().length; i++)
						{
							allChecked = allChecked && selectedParentItem.getItem(i).getChecked();
						}
						if(allChecked)
						{
							selectedParentItem.setChecked(true);
						}
					}
					else if(selectedParentItem.getChecked())
					{
						selectedParentItem.setChecked(false);
					}
				}
		
				// Order matters: the SQL pass must run first because the XQuery pass reads the
				// text and flag it leaves behind.
				displaySelectedStmts(trList.getItems()[0].getItems());
				displaySelectedXQueries(trList.getItems()[1].getItems());
			}
			else
			{
				// In single-select mode the vectors hold at most one statement, the current
				// selection.
				vSqlStmts.clear();
				vXQueries.clear();
				// Selecting the folder itself clears the preview and leaves both vectors empty.
				if (trList.getSelection()[0].equals(trList.getItems()[0]))
				{
					txtStmts.setText(""); //$NON-NLS-1$
				}
				else
				{
					vSqlStmts.add(hStmts.get(trList.getSelection()[0]));
					displayStmt(trList.getSelection()[0]);
				}
			}
		}
	}

	/**
	 * Relabels the OK button with the import label once the standard buttons exist.
	 */
	protected Control createButtonBar(Composite parent) {
		Control control = super.createButtonBar(parent);
		if (getButton(IDialogConstants.OK_ID) != null) {
			getButton(IDialogConstants.OK_ID).setText(RoutinesMessages.IMPORT_DLG_BTN_LBL);
		}
		return control;
	}

	/**
	 * In multi-select mode collects the checked leaves of each folder in tree order; in
	 * single-select mode the vectors already hold the selection from widgetSelected.
	 */
	protected void okPressed() 
	{		
		if(bMultiSelect)
		{
			for(int i=0; i<trList.getItems()[0].getItems().length; i++)
			{
				if(trList.getItems()[0].getItems()[i].getChecked())
					vSqlStmts.add(hStmts.get(trList.getItems()[0].getItems()[i]));
			}
			for(int i=0; i<trList.getItems()[1].getItems().length; i++)
			{
				if(trList.getItems()[1].getItems()[i].getChecked())
				{
					vXQueries.add(hXQuery.get(trList.getItems()[1].getItems()[i]));
				}
			}
		}

		// Closes the dialog with the OK return code after the vectors are filled.
		super.okPressed();
	}

}
