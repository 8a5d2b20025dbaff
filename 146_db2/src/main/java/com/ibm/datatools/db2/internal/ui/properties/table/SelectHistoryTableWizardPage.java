/*
 * Shows the database's SQL objects in a single-selection tree so the user can pick a history table
 * for the given temporal table. createControl builds the tree and its provider, and must run
 * before anything else here because the tree and provider fields stay null until then. Each
 * selection change goes to handleSelectionChanged. That method reads the selected node and keeps
 * it only if its type matches eClass. It then asks TemporalUtility whether the node can serve as
 * the history table and sets the error message and page completion from the answer.
 */
package com.ibm.datatools.db2.internal.ui.properties.table;

import com.ibm.datatools.database.accesscontrol.ui.properties.authorizationids.GenericLabelSorter;
import com.ibm.datatools.database.accesscontrol.ui.properties.authorizationids.SQLObjectTreeProvider;
import com.ibm.datatools.db2.internal.ui.util.TemporalUtility;
import com.ibm.datatools.internal.core.util.AccessControlUtilities;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;
import com.ibm.db.models.db2.DB2Table;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;

/**
 * SelectHistoryTableWizardPage
 */
public class SelectHistoryTableWizardPage extends WizardPage {
	private DB2Table temporalTable;
	private Database database;
	
	/**
	 * The selected SQLObject
	 */
	private SQLObject selectedSQLObject = null;
	
	/**
	 * Reference to the table's tree control
	 */
	private Tree tableTree;
	
	/**
	 * Reference to the table's tree viewer
	 */
	private TreeViewer tableTreeViewer;
	
	/**
	 * reference to content and label provider of table tree viewer
	 */
	private SQLObjectTreeProvider provider;
	
	private EClass eClass;
	
	/**
	 * Create the new wizard page.
	 * @param pageName the page name
	 * @param eClass the type of object that can be selected
	 */
	public SelectHistoryTableWizardPage( String pageName, DB2Table temporalTable, Database database, EClass eClass )
	{
		super( pageName );
		this.temporalTable = temporalTable;
		this.database = database;
		this.eClass = eClass;
	}
	
	/**
	 * Create the tree's composite control.
	 * @param parent the parent Composite for this page
	 */
	public void createControl( Composite parent )
	{
	    Composite composite = new Composite( parent, SWT.NONE );
	    GridLayout layout = new GridLayout();
	    layout.numColumns = 1;
	    composite.setLayout( layout );
	    GridData data = new GridData( GridData.FILL_BOTH );
	    composite.setLayoutData( data );
	    
	    // SWT.SINGLE limits the selection to at most one item, which is why getTreeSelection only
	    // reads item[0].
	    tableTree = new Tree( composite, SWT.BORDER | SWT.V_SCROLL
	            | SWT.H_SCROLL | SWT.SINGLE | SWT.RESIZE );
	    GridData treeGridData = new GridData( GridData.FILL_BOTH );
	    // These hints set the page's preferred size to 400 by 400 pixels, and FILL_BOTH lets the
	    // tree grow beyond that.
	    treeGridData.widthHint = 400;
	    treeGridData.heightHint = 400;
	    tableTree.setLayoutData( treeGridData );
	    
	    tableTreeViewer = new TreeViewer( tableTree );
	    tableTreeViewer.addSelectionChangedListener( new ISelectionChangedListener() {
	        public void selectionChanged( SelectionChangedEvent event )
	        {
	        	handleSelectionChanged(event);
	        }
	    } );
	    
	    // One provider object supplies both the content and the labels, and getSelectedSchema
	    // later reads its current schema.
	    provider = new SQLObjectTreeProvider(database, getShell(), eClass, new AccessControlUtilities());
	    tableTreeViewer.setContentProvider( provider );
	    tableTreeViewer.setLabelProvider( provider );
	    tableTreeViewer.setSorter( new GenericLabelSorter( provider ) );
	    // The database is the tree's root input, and the provider derives the child nodes from it.
	    tableTreeViewer.setInput( database );
	    
	    setControl( composite );
	}
	
	private SQLObject getTreeSelection()
	{
	    TreeItem[] item = tableTree.getSelection();
	    
	    // An empty selection falls through and returns null.
	    if ( item.length != 0 )
	    {
	        Object o = item[0].getData();
	        // isSuperTypeOf accepts the exact eClass or any subtype, so nodes of any other type,
	        // such as a schema, yield null.
	        if ( o instanceof SQLObject && eClass.isSuperTypeOf(((SQLObject)o).eClass()))
	        {
	            return (SQLObject) o;
	        }
	    }
	    
	    return null;
	}
	
	/**
	 * @return the selected SQLObject
	 */
	public SQLObject getSelectedObject()
	{
		return selectedSQLObject;
	}
	
	public Schema getSelectedSchema()
    {
        // This only works after createControl has created the provider.
        return provider.getCurSchema();
    }

	/**
	 * @param event the selection changed event
	 */
	public void handleSelectionChanged(SelectionChangedEvent event) {
			selectedSQLObject = getTreeSelection();
			// A null or non-table selection goes to the else branch, which shows the no-table
			// message and marks the page incomplete.
			if (selectedSQLObject != null && selectedSQLObject instanceof DB2Table) {
				// A non-null result is the text explaining why this table cannot be the history
				// table, and null means it is acceptable.
				String message = TemporalUtility.canTableBeHistoryTable(temporalTable, (DB2Table)selectedSQLObject);
				if (message != null){
					this.setErrorMessage(message);
					setPageComplete(false);				
				} else {
				    // The error message is cleared so that text from an earlier rejected selection
				    // does not remain once a valid table is picked.
				    setErrorMessage(null);
					this.setPageComplete(true);
				}
			} else {
				this.setErrorMessage(ResourceLoader.MESSAGE_ERROR_NO_TABLE);
				this.setPageComplete(false);
			} 
	}

}
