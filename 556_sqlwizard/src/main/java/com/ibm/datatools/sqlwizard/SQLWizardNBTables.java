/*
 * Builds the table-choosing page of the SQL wizard: a tree of database objects on the left, add
 * and remove buttons in the middle, and a grid of the statement's table references on the right.
 * Adds and removes go through the SQLWizardPagesAssist singleton, which edits the
 * QuerySelectStatement held by the notebook page and keeps the column tree provider in step. After
 * each change, isComplete checks for repeated tables or aliases and sets the page's error message
 * and completion flag. enableDisablePushButtons then recomputes the buttons. initialize must run
 * after construction to give both viewers their input and to subscribe to the assist object's
 * notifications.
 */
package com.ibm.datatools.sqlwizard;

import com.ibm.datatools.sqlwizard.plugin.Messages;
import com.ibm.datatools.sqlwizard.provider.SQLWizardSchemaItemProviderAdapterFactory;
import com.ibm.datatools.sqlwizard.utils.SWItemProvider;
import com.ibm.datatools.sqlwizard.utils.SWViewUtility;
import com.ibm.datatools.sqlwizard.views.FromGridViewer;
import com.ibm.datatools.sqlwizard.views.FromTableElement;
import com.ibm.datatools.sqlwizard.views.SWTreeViewer;
import org.eclipse.datatools.modelbase.sql.query.QuerySelect;
import org.eclipse.datatools.modelbase.sql.query.QuerySelectStatement;
import org.eclipse.datatools.modelbase.sql.query.TableReference;
import com.ibm.db.models.sql.query.provider.SQLQueryItemProviderAdapterFactory;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

import org.eclipse.emf.edit.ui.provider.AdapterFactoryContentProvider;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.PlatformUI;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;

public class SQLWizardNBTables extends Composite implements Observer
{

	SQLWizardEmbeddedNotebookPage notebookPage;
	SWTreeViewer treeViewer;  // Tree view of available tables in the database
	FromGridViewer tableViewer;  //widget to contain and view the tables selected;	
	Button addTablePB;
	Button removeTablePB;
	Button removeAllTablesPB;
   	/**
   	 * The label and content providers share this one factory, so a tree node's text and children
   	 * come from the same adapters.
   	 */
   	SQLWizardSchemaItemProviderAdapterFactory adapterFactory;
	AdapterFactoryContentProvider 	contentProvider;
	AdapterFactoryLabelProvider 	labelProvider;

	public SQLWizardNBTables(Composite composite, SQLWizardEmbeddedNotebookPage sqlEmbeddedPage) {
	
		super(composite, SWT.NONE);
		this.notebookPage = sqlEmbeddedPage;
		
		GridLayout gridLayout = new GridLayout();
		gridLayout.verticalSpacing = 0;
		gridLayout.horizontalSpacing = 0;	
		gridLayout.marginWidth = 0;			
		gridLayout.marginHeight = 0;			
		this.setLayout(gridLayout);
		GridData gridData = new GridData();
		setLayoutData(gridData);
		// Every composite and button on this page gets the same help context id, so context help
		// shows one topic wherever focus is.
		PlatformUI.getWorkbench().getHelpSystem().setHelp(this,"com.ibm.datatools.sqlwizard.sqlz0205"); //$NON-NLS-1$

		//Label that tells user what to do in this panel
		Label info = new Label(this, SWT.WRAP);
		info.setText(Messages.datatools_sqlwizard_NBTables_description);
        GridData noTruncateData = new GridData (GridData.HORIZONTAL_ALIGN_FILL);
        // A wrapping label asks for its whole text on one line as preferred width; the 300-pixel
        // hint makes it wrap instead of widening the dialog.
        noTruncateData.widthHint = 300;
        info.setLayoutData(noTruncateData);

		// Container for the 3 main panes to come: Left tree, Center buttons, Right table
		Composite revMainThreePage = new Composite(this, SWT.NONE);
		GridLayout grid = new GridLayout();
		// Three columns place the tree, the button strip and the grid side by side, in the order
		// they are created below.
		grid.numColumns = 3;
		grid.verticalSpacing = 0;
		grid.horizontalSpacing = 0;	
		grid.marginWidth = 0;			
		grid.marginHeight = 0;			
		revMainThreePage.setLayout(grid);
		gridData = new GridData ();
		revMainThreePage.setLayoutData(SWViewUtility.createFill());
		PlatformUI.getWorkbench().getHelpSystem().setHelp(revMainThreePage,"com.ibm.datatools.sqlwizard.sqlz0205"); //$NON-NLS-1$

		//Composite that contains the Tree View of available tables in the Database

		Composite leftHandComposite = new Composite(revMainThreePage, SWT.NONE);
		GridLayout leftGrid = new GridLayout();
		leftGrid.horizontalSpacing = 0;
		leftGrid.verticalSpacing = 5;
		leftGrid.marginWidth = 0;			
		leftGrid.marginHeight = 0;			
		leftHandComposite.setLayout(leftGrid);
		leftHandComposite.setLayoutData(SWViewUtility.createFill());
		PlatformUI.getWorkbench().getHelpSystem().setHelp(leftHandComposite,"com.ibm.datatools.sqlwizard.sqlz0205"); //$NON-NLS-1$
			
		Label leftPageLabel = new Label(leftHandComposite, SWT.NONE);
		leftPageLabel.setText(Messages.datatools_sqlwizard_NBTables_available);
		
		// MULTI lets several tables be added with one click of the add button.
		Tree availableTree = new Tree(leftHandComposite, SWT.BORDER | SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL);	
	
		GridData treeData = new GridData(GridData.FILL_BOTH);
		// Small size hints keep the tree from dictating the page size, while FILL_BOTH still lets
		// it grow into the space the layout gives it.
		treeData.widthHint = 50;
		treeData.heightHint = 50;
		availableTree.setLayoutData(treeData);

		treeViewer = new SWTreeViewer(availableTree);

        ArrayList domain = new ArrayList();
        availableTree.addTreeListener(new TreeExpansionEventHandler());
        // The SQL query item provider factory is wrapped by the schema factory, which the
        // providers below use.
        domain.add(new SQLQueryItemProviderAdapterFactory());
        adapterFactory = new SQLWizardSchemaItemProviderAdapterFactory(domain);

		labelProvider = new AdapterFactoryLabelProvider(adapterFactory);
		treeViewer.setLabelProvider(labelProvider);
		contentProvider = new AdapterFactoryContentProvider(adapterFactory);
		treeViewer.setContentProvider(contentProvider);
		
		// A change of tree selection can turn the add button on or off.
		treeViewer.getTree().addSelectionListener(new SelectionAdapter()
			  {
				public void widgetSelected(SelectionEvent selectionevent)
				{
					enableDisablePushButtons();					
				}
			 });
		
		//Composite that contains the Buttons to add and remove tables from the Table View
		
		Composite buttonPage = new Composite(revMainThreePage, SWT.NONE);
		GridLayout buttonGridLayout = new GridLayout();
		buttonGridLayout.verticalSpacing = 10;
		buttonPage.setLayout(buttonGridLayout);
		PlatformUI.getWorkbench().getHelpSystem().setHelp(buttonPage,"com.ibm.datatools.sqlwizard.sqlz0205"); //$NON-NLS-1$
		
		addTablePB = new Button(buttonPage, SWT.PUSH);
		addTablePB.setText("   >   "); //$NON-NLS-1$
		addTablePB.setToolTipText(Messages.datatools_sqlwizard_NBTables_addtable_tooltip);
		addTablePB.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));
		addTablePB.addSelectionListener(new SelectionAdapter()
		{

			public void widgetSelected(SelectionEvent selectionevent)
			{
				addSelectedTables();
			}
		});
		PlatformUI.getWorkbench().getHelpSystem().setHelp(addTablePB,"com.ibm.datatools.sqlwizard.sqlz0205"); //$NON-NLS-1$

		removeTablePB = new Button(buttonPage, SWT.PUSH);
		removeTablePB.setText("   <   "); //$NON-NLS-1$
		removeTablePB.setToolTipText(Messages.datatools_sqlwizard_NBTables_removetable_tooltip);
		removeTablePB.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));
		removeTablePB.addSelectionListener(new SelectionAdapter()
		{

			public void widgetSelected(SelectionEvent selectionevent)
			{
				removeSelectedTables();
			}
		});
		PlatformUI.getWorkbench().getHelpSystem().setHelp(removeTablePB,"com.ibm.datatools.sqlwizard.sqlz0205"); //$NON-NLS-1$

		removeAllTablesPB = new Button(buttonPage, SWT.PUSH);
		removeAllTablesPB.setText("  <<  "); //$NON-NLS-1$
		removeAllTablesPB.setToolTipText(Messages.datatools_sqlwizard_NBTables_removeall_tooltip);
		removeAllTablesPB.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));
		removeAllTablesPB.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent selectionevent)
			{
				removeAllTables();
			}
		});
		PlatformUI.getWorkbench().getHelpSystem().setHelp(removeAllTablesPB,"com.ibm.datatools.sqlwizard.sqlz0205"); //$NON-NLS-1$	

  //Composite that contains the Table View of tables selected for the query
  
		Composite rightHandComposite = new Composite(revMainThreePage, SWT.NONE);
		GridLayout rightGrid = new GridLayout();
		rightGrid.horizontalSpacing = 0;
		rightGrid.verticalSpacing = 5;
		rightGrid.marginWidth = 0;			
		rightGrid.marginHeight = 0;			
		rightHandComposite.setLayout(rightGrid);
		rightHandComposite.setLayoutData(SWViewUtility.createFill());
		PlatformUI.getWorkbench().getHelpSystem().setHelp(rightHandComposite,"com.ibm.datatools.sqlwizard.sqlz0205"); //$NON-NLS-1$
			
		Label rightPageLabel = new Label(rightHandComposite, SWT.NONE);
		rightPageLabel.setText(Messages.datatools_sqlwizard_NBTables_selected);
		
		tableViewer = new FromGridViewer(notebookPage.getSQLDomainModel(), rightHandComposite,this);
		// Selecting rows in the grid decides whether the remove button applies.
		tableViewer.getNavigator().addSelectionListener(new SelectionAdapter()
			  {
				public void widgetSelected(SelectionEvent selectionevent)
				{
					enableDisablePushButtons();					
				}
			 });

		// Sets the starting button state; the tree has no items yet, so add stays disabled until a
		// Table is picked.
		enableDisablePushButtons();

	}

	/**
	 * add the tables selected in the tree to the statement
	 */
	protected void addSelectedTables()
	{

		// The cast assumes the page holds a SELECT statement; any other statement type throws
		// ClassCastException.
		QuerySelectStatement sqlModel = (QuerySelectStatement)notebookPage.getSQLModel();

		TreeItem [] sel = treeViewer.getTree().getSelection();
		
		// Only nodes wrapping a Table are added, and any other node in the same selection is
		// skipped; selecting a schema and two tables adds two references.
		for (int i = 0; i < sel.length; i++) {
			SWItemProvider item =(SWItemProvider)sel[i].getData();

			if (item.getMyObject() instanceof Table)
   {
    TableReference tabRef =  SQLWizardPagesAssist.getInstance().addTableToStatement(sqlModel, (Table)item.getMyObject());		
    // The new TableReference is also given to the column tree provider, so that provider lists the
    // added table too.
    SQLWizardPagesAssist.getInstance().addItemToColumnTreeProvider(tabRef);
   }

		}

		// Validation runs once after the whole batch, so adding the same unaliased table twice
		// still adds both and then reports the duplicate.
		isComplete();
		enableDisablePushButtons();
		// The model is refreshed once, after all tables are in the statement.
		SQLWizardPagesAssist.getInstance().refreshSQLModel(sqlModel);
	}
	
	/**
	 * Remove needs a selected grid row, remove-all needs any row, and add needs at least one Table
	 * in the tree selection. For example, 3 rows with none selected enable only remove-all, plus
	 * add if a table is picked.
	 */
	protected void enableDisablePushButtons(){

		int numberOfTables=tableViewer.getTable().getItemCount();
		int numberOfSelectedTables=tableViewer.getTable().getSelectionCount();
		removeTablePB.setEnabled( numberOfSelectedTables >0);
		removeAllTablesPB.setEnabled(numberOfTables>0);
		// Add starts disabled, and the loop below turns it on at the first Table found and stops
		// scanning.
		addTablePB.setEnabled(false);
		
		TreeItem [] sel = treeViewer.getTree().getSelection();
		
		for (int i = 0; i < sel.length; i++) {
			SWItemProvider item =(SWItemProvider)sel[i].getData();
			if (item.getMyObject() instanceof Table)
			{	
				addTablePB.setEnabled(true);
				break;	
			}
		}
	}
	
	/**
	 * Sets the tree's root, subscribes this page to the assist object's notifications, and feeds
	 * the grid the statement's QuerySelect. The query expression must hold a plain QuerySelect; a
	 * query of another type throws ClassCastException.
	 */
	public void initialize() {
	      SWItemProvider root = SQLWizardPagesAssist.getInstance() .getRDBDatabaseItemProvider();
		treeViewer.setInput(root);
		SQLWizardPagesAssist.getInstance().addObserver(this);
		QuerySelectStatement selectStmt = (QuerySelectStatement)notebookPage.getSQLModel();	
		QuerySelect querySelect = (QuerySelect)selectStmt.getQueryExpr().getQuery();
	    tableViewer.setInput(querySelect);
	}
	/**
	 * Observer callback from the assist object. When the argument is a tree item that does not
	 * wrap a Column, its node is expanded with level -1 (all levels in JFace tree viewers) and the
	 * tree is refreshed; any other argument is ignored.
	 */
	public void update(Observable observable, Object obj) {
		if (obj instanceof TreeItem) {
			TreeItem theItem = (TreeItem) obj;
			SWItemProvider item = (SWItemProvider) theItem.getData();
			if (! (item.getMyObject() instanceof Column)) {
				treeViewer.expandToLevel((SWItemProvider) item,-1);
				treeViewer.refresh();
			}
		}
	}

	/**
	 * Removes every grid row from both the statement and the column tree provider. All
	 * correlations are read into an array first, so the removal loop works from a fixed list
	 * rather than the live items. With an empty grid both loops do nothing, but validation and the
	 * buttons are still recomputed.
	 */
	protected void removeAllTables(){

		QuerySelectStatement sqlModel = (QuerySelectStatement)notebookPage.getSQLModel();
		TableItem[] selection = (TableItem[]) tableViewer.getTable().getItems();
		Object[] realItems = new Object [selection.length];
		for (int i=0;i<selection.length;i++)
			realItems[i] = ((FromTableElement)selection[i].getData()).getSQLCorrelation();
		for (int i=0; i<realItems.length; i++) {
			SQLWizardPagesAssist.getInstance().removeTableFromStatement(sqlModel, (TableReference)realItems[i]);
			SQLWizardPagesAssist.getInstance().removeItemFromColumnTreeProvider((TableReference)realItems[i]);
		}
		isComplete();
		enableDisablePushButtons();

	}
	/**
	 * Works like removeAllTables but only on the selected grid rows; with no selection nothing is
	 * removed, and only validation and the buttons are refreshed.
	 */
	protected void removeSelectedTables(){

		QuerySelectStatement sqlModel = (QuerySelectStatement)notebookPage.getSQLModel();
		TableItem[] selection = tableViewer.getTable().getSelection();
		Object[] realItems = new Object [selection.length];
		for (int i=0;i<selection.length;i++)
			realItems[i] = ((FromTableElement)selection[i].getData()).getSQLCorrelation();
		for (int i=0; i<realItems.length; i++){
			SQLWizardPagesAssist.getInstance().removeTableFromStatement(sqlModel, (TableReference)realItems[i]); 
			SQLWizardPagesAssist.getInstance().removeItemFromColumnTreeProvider((TableReference)realItems[i]);
		}
		isComplete();
		enableDisablePushButtons();
	}
	
	/*
	 * Check to see if the selected tables contain a table twice without an alias, or a duplicate alias.
	 * A duplicate alias is remembered in aliasName for the error message.
	 */
	private boolean duplicateTables() {
		// theVector holds the qualified names of unaliased tables and theAliases the aliases seen
		// so far. An aliased row is compared only with other aliases, so HR.EMP without alias plus
		// HR.EMP aliased E is not a duplicate.
		Vector theVector = new Vector();
		Vector theAliases = new Vector();
		// Cleared on every call, so an alias found by an earlier check never reaches a later
		// message.
		aliasName = null;	
		boolean isDupTable = false;
		
		// Without a grid there is nothing to compare, and false is returned.
		if (tableViewer != null) {
			TableItem[] selection = (TableItem[]) tableViewer.getTable().getItems();
			for (int i=0; i<selection.length; i++) {
				String alias = ((FromTableElement)selection[i].getData()).getAlias();
				// An empty alias means the row has no alias, so it is checked by its
				// schema-qualified table name instead.
				if (alias.equals("")) { //$NON-NLS-1$
					Table table = ((FromTableElement)selection[i].getData()).getTable();
					if (table != null) {
						// Two unaliased rows for EMP in schema HR both give HR.EMP; the second
						// stops the loop with aliasName still null.
						String qualifiedTableName = table.getSchema().getName() + "." + table.getName(); //$NON-NLS-1$
						if (theVector.contains(qualifiedTableName)) {
							isDupTable = true;
							break;
						}
						else {
							theVector.addElement(qualifiedTableName);
						}
					}
				}
				else {
					// With two rows aliased E, the second sets aliasName to E and ends the scan,
					// so only the first repeat is reported.
					if (theAliases.contains(alias)) {
						aliasName = alias;
						isDupTable = true;
						break;
					}
					else {
						theAliases.addElement(alias);
					}
				}
			}
		}
		return isDupTable;
	}
	/**
	 * Written by duplicateTables and read by isComplete. After a duplicate, null means the repeat
	 * was an unaliased table; otherwise it holds the repeated alias.
	 */
	String aliasName = null;
	/**
	 * Clears the error and marks the page complete when at least one table is listed and nothing
	 * repeats. On a repeat it shows the table or alias message and marks the page incomplete. With
	 * no tables and no repeat, the error message and completion flag are left as they were.
	 */
	public void isComplete()
	{
		String reason = ""; //$NON-NLS-1$
		// duplicateTables must run before aliasName is read below, because it sets that field.
		boolean dupTable = duplicateTables();
		if (tableSelected() && (!dupTable))
		{
			notebookPage.setErrorMessage(null);
			notebookPage.setPageComplete(true);
		}

		else {
			if (dupTable) {
				if(aliasName == null) {
					reason = Messages.datatools_sqlwizard_NBTables_duptable;
				}
				else{
	                  // The repeated alias is inserted into the localized message through
	                  // NLS.bind.
	                  reason = NLS.bind(Messages.datatools_sqlwizard_NBTables_dupalias, new Object[] {aliasName.toString()});   
	            }
				notebookPage.setErrorMessage(reason);
				notebookPage.setPageComplete(false);	
			}	
		}
	}

	/**
	 * True only when the grid exists and holds at least one row.
	 */
	public boolean tableSelected()
	{

		if(tableViewer != null) {
			if(tableViewer.getTable().getItemCount() > 0)
			{
				return true;
			}
			else {
				return false;
			}
		}
		else {			
			return false;
		}
	}	
}
