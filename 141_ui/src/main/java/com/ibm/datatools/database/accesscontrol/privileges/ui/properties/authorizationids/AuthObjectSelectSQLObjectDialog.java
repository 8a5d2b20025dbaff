package com.ibm.datatools.database.accesscontrol.privileges.ui.properties.authorizationids;

import com.ibm.datatools.database.accesscontrol.privileges.ui.util.resources.ResourceLoader;
import com.ibm.datatools.database.accesscontrol.ui.properties.authorizationids.GenericLabelSorter;
import com.ibm.datatools.database.accesscontrol.ui.properties.authorizationids.SQLObjectTreeProvider;
import com.ibm.datatools.database.accesscontrol.ui.properties.authorizationids.SelectSQLObjectDialog;
import com.ibm.datatools.internal.core.util.AccessControlUtilities;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;

/**
 * This dialog appears asking the user to select one or more SQL objects.
 */
public class AuthObjectSelectSQLObjectDialog extends SelectSQLObjectDialog
{
    // The selected object list
    protected List selectedObjectList;
    protected static final int TABLE_WIDTH = 400;
    protected static final int TABLE_HEIGHT = 400;
    
	/**
     * 
     * @param parentShell A Shell 
     * @param database the Database model
     * @param eClass the class of the objects that can be selected
     * @param classLabel the label of the selectable class
     * @param utils the access control utilities
     */
	public AuthObjectSelectSQLObjectDialog(Shell parentShell, Database database, EClass eClass, String classLabel, AccessControlUtilities utils) {
		super(parentShell, database, eClass, classLabel, utils);
	}

	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText(NLS.bind(ResourceLoader.SELECT_AN_OBJECT, new Object[] { classLabel }));
	}
	
	/**
	 * Builds a one-column area with an instruction label above a multi-select tree that lists the
	 * database's objects.
	 */
	public Control createDialogArea(Composite parent) 
    {
		Composite composite = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		composite.setLayout(layout);

		GridData data = new GridData(GridData.FILL_BOTH);
		composite.setLayoutData(data);
    
	    // Create a label text
		Label multiSelectLabel = new Label(composite, SWT.NONE);
		multiSelectLabel.setText(ResourceLoader.SELECT_MULTIPLE_OBJECTS_LABEL);
	    
		// Create the tree
		tableTree = new Tree(composite, SWT.BORDER | SWT.SHADOW_ETCHED_IN | SWT.MULTI | SWT.V_SCROLL | SWT.H_SCROLL);
		GridData treeGridData = new GridData(GridData.FILL_BOTH);
		// The 400 by 400 pixel hints set the tree's preferred size, and FILL_BOTH still lets it
		// grow with the dialog.
		treeGridData.widthHint = TABLE_WIDTH;
		treeGridData.heightHint = TABLE_HEIGHT;
		tableTree.setLayoutData(treeGridData);

		// Create the tree viewer
		tableTreeViewer = new TreeViewer(tableTree);
		tableTreeViewer.addSelectionChangedListener(new ISelectionChangedListener() {
			public void selectionChanged(SelectionChangedEvent event) {
				tableTreeViewerSelectionChanged();
			}
		});
		tableTreeViewer.addDoubleClickListener(new IDoubleClickListener() {
			public void doubleClick(DoubleClickEvent event) {
				tableTreeViewerDoubleClick();
			}
		});

		//Create the provider and set up the tree viewer
		provider = new SQLObjectTreeProvider(database, getShell(), eClass, utils);
		tableTreeViewer.setContentProvider(provider);
		tableTreeViewer.setLabelProvider(provider);
		tableTreeViewer.setSorter(new GenericLabelSorter(provider));
		// The providers and sorter are set before the input, because the viewer asks the content
		// provider for elements as soon as it receives the input.
		tableTreeViewer.setInput(database);

		return composite;
	}

	// The tree view action listeners
	public void tableTreeViewerSelectionChanged()
	{
	    // Only enable the OK button if at least one object of the requested class is selected
		if(getButton(IDialogConstants.OK_ID) != null)
		{
		    // The OK button is null until the button bar is built, so the guard above skips
		    // selection events that arrive before then.
		    selectedObjectList = getTreeSelectionList();
		    
		    if(selectedObjectList != null && selectedObjectList.size() > 0)
		    {
		        getButton(IDialogConstants.OK_ID).setEnabled(true);
		    }
		    else
		    {
		        getButton(IDialogConstants.OK_ID).setEnabled(false);
		    }
		}
	}
	
	public void tableTreeViewerDoubleClick()
	{
	    // A double click only confirms the dialog when the selection holds at least one object of
	    // the requested class; double-clicking anything else does nothing here.
	    selectedObjectList = getTreeSelectionList();
	        
	    if(selectedObjectList != null && selectedObjectList.size() > 0)
	    {
	        okPressed();
	    }
	}
	
	// Get the SQL objects of the requested class among the selected tree items
	protected List getTreeSelectionList()
	{
		// getSelection returns an array, possibly empty, so this method always returns a list and
		// never null.
		List selectionList = Arrays.asList(tableTree.getSelection());
		List sqlObjectList = new ArrayList();
		
		if(selectionList != null && selectionList.size() > 0)
		{
			for(Iterator selectionListIter = selectionList.iterator(); selectionListIter.hasNext();)
			{
				Object obj = ((TreeItem) selectionListIter.next()).getData();

				// isSuperTypeOf also matches the class itself, so both the class and its
				// subclasses are kept, and tree items whose data is not such an SQLObject are
				// dropped.
				if(obj instanceof SQLObject && eClass.isSuperTypeOf(((SQLObject) obj).eClass()))
				{
				    sqlObjectList.add(obj);
				}
			}
			
			return sqlObjectList;
		}
		
		return sqlObjectList;
	}
	
	/**
	 * Holds the list from the last selection change or double click, and is null if neither has
	 * happened.
	 */
	public List getSelectedObjectList()
	{
	    return this.selectedObjectList;
	}
	
	protected Control createButtonBar(Composite parent) 
    {
    	// OK starts disabled because nothing is selected yet; the selection listener enables it
    	// later.
    	Control buttonBar = super.createButtonBar(parent);
    	// Disable the OK button
	    super.getButton(IDialogConstants.OK_ID).setEnabled(false);
	    
	    return buttonBar;
    }
}
