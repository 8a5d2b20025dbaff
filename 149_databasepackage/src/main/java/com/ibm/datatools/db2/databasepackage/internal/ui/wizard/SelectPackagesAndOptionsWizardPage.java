package com.ibm.datatools.db2.databasepackage.internal.ui.wizard;

import com.ibm.datatools.db2.databasepackage.ui.util.resources.ResourceLoader;
import com.ibm.db.models.db2.DB2Package;

import java.util.Iterator;
import java.util.Vector;

import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.IBaseLabelProvider;
import org.eclipse.jface.viewers.IContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.PlatformUI;

/**
 * This class is the select packages wizard page for the find invalid
 * packages wizard.
 * <p>
 * This wizard page displays the packages in a checkbox table and is
 * responsible for capturing the packages to be rebound.
 * </p>
 */
public abstract class SelectPackagesAndOptionsWizardPage extends WizardPage
{
	/**
	 * The table displaying a checkbox column and two text columns for 
	 * the package and schema names
	 */
	protected Table invalidPackagesTable;
	
	/**
	 * Radio button for the grant or revoke option.
	 */
	private Button grantRevokeRadio;
	/**
	 * Radio button for the rebind option.
	 */
	private Button rebindRadio;
	
	/**
	 * keep track of the invalid packages table's selection via a listener
	 */
	private Listener invalidPackagesTableSelectionListener;
	
	protected IStructuredSelection selection;
	
	/**
	 * The package viewer.
	 */
	protected CheckboxTableViewer tableViewer;

	/**
	 * SelectPackagesAndOptionsWizardPage constructor
	 * 
	 * @param pageName, used for the class name
	 */
	public SelectPackagesAndOptionsWizardPage(String pageName, IStructuredSelection selection)
	{
		super(pageName);
		
		this.selection = selection;
		
		setTitle(ResourceLoader.SelectPackagesAndOptionsWizardPage_TITLE);
		setDescription(ResourceLoader.SelectPackagesAndOptionsWizardPage_DESCRIPTION);
		
	}

	
		
	/**
	 * createControl(Composite parent)
	 * 
	 * createControl() is called by the Eclipse wizard framework, and is where the page is 
	 * created prior to rendering. The Help ID <code>com.ibm.datatools.db2.databasepackage.ui.find_invalid_select_packages</code>
	 * is set for this page.
	 * 
	 * @see org.eclipse.jface.wizard.IWizardPage#createControl(Composite)
	 * @param parent - parent composite in which the UI is rendered.
	 */
	public void createControl(Composite parent)
	{
		Composite container = new Composite(parent, SWT.NULL);
		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		container.setLayout(layout);
	      
		PlatformUI.getWorkbench().getHelpSystem().setHelp(container, "com.ibm.datatools.db2.databasepackage.ui" + ".find_invalid_select_packages");
		
		Group group = new Group(container, SWT.NULL);
		
		group.setText(ResourceLoader.SelectPackagesAndOptionsWizardPage_GROUP);
		GridData gd = new GridData(GridData.FILL_HORIZONTAL | GridData.FILL_VERTICAL);
		group.setLayoutData(gd);
		
		layout = new GridLayout();
		layout.numColumns = 2;
		group.setLayout(layout);
		
		invalidPackagesTable = createInvalidPackagesTable(group);
        // The table must exist before the viewer is built around it, and
        // createInvalidPackagesTable also sets the field the button listeners read.
        tableViewer = createAndSetTableViewer( invalidPackagesTable );
		
		Composite buttonComposite = new Composite(group, SWT.NULL);
		layout = new GridLayout();
		layout.numColumns = 1;
		layout.verticalSpacing = 5;
		buttonComposite.setLayout(layout);
		buttonComposite.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_BEGINNING | GridData.FILL_VERTICAL));
		
		Button selectAllButton = new Button(buttonComposite, SWT.NONE);
		selectAllButton.setText(ResourceLoader.SelectTablesAndOptionsWizardPage_SELECT_ALL_BUTTON);
		selectAllButton.setLayoutData(new GridData(GridData.FILL_HORIZONTAL | GridData.VERTICAL_ALIGN_BEGINNING));
		selectAllButton.addListener(SWT.Selection, new Listener()
		{
			public void handleEvent(Event event)
			{
				// setAllChecked does not raise a table Selection event, so page completion has to
				// be rechecked here explicitly.
				checkAllTableItems(invalidPackagesTable.getItems(), true);
				setPageComplete(validatePage());
			}
		});
		
		Button deselectAllButton = new Button(buttonComposite, SWT.NONE);
		deselectAllButton.setText(ResourceLoader.SelectTablesAndOptionsWizardPage_DESELECT_ALL_BUTTON);
		deselectAllButton.setLayoutData(new GridData(GridData.FILL_HORIZONTAL | GridData.VERTICAL_ALIGN_BEGINNING));
		deselectAllButton.addListener(SWT.Selection, new Listener()
		{
			public void handleEvent(Event event)
			{
				checkAllTableItems(invalidPackagesTable.getItems(), false);
				setPageComplete(validatePage());
			}
		});
		
		setControl(container);
		// The initial state reflects any items that are already checked after the viewer input is
		// set; with none checked, Finish starts disabled.
		setPageComplete(validatePage());
	}

	/**
	 * createInvalidPackagesTable(Group group)
	 * 
	 * Create a table containing the list of DB2Packages with the following two columns, the
	 * package name and the schema.  A checkbox is placed in the first column to
	 * indicate whether the package is selected or not.  An listener is also added, so 
	 * that when the package is selected, the page can be resolved to complete or not complete.
	 * 
	 * @param group: a parent composite used to contain the table on the wizard page.
	 * 
	 * @return a table with a list of the packages
	 */
	protected Table createInvalidPackagesTable(Group group)
	{
		// The CHECK style puts the checkbox in the first column, which is why a narrow untitled
		// column is created first.
		invalidPackagesTable = new Table(group, SWT.CHECK | SWT.SINGLE | SWT.BORDER);
		invalidPackagesTable.setLinesVisible(true);
		invalidPackagesTable.setHeaderVisible(true);
		
		// create the columns for the table.
		TableColumn checkBoxTableColumn = new TableColumn(invalidPackagesTable, SWT.NONE);
		checkBoxTableColumn.setWidth(30);
		
		TableColumn tableColumn1 = new TableColumn(invalidPackagesTable, SWT.NONE);
		tableColumn1.setWidth(100);
		tableColumn1.setText(ResourceLoader.SelectPackagesAndOptionsWizardPage_Header_Package_Name);
		TableColumn tableColumn2 = new TableColumn(invalidPackagesTable, SWT.NONE);
		tableColumn2.setWidth(100);
		tableColumn2.setText(ResourceLoader.SelectPackagesAndOptionsWizardPage_Header_Schema_Name);
				
		GridData gd = new GridData(GridData.FILL_HORIZONTAL | GridData.FILL_VERTICAL);
		invalidPackagesTable.setLayoutData(gd);
		
		/*
		 * Create a listener for when check boxes in the table are selected in order to 
		 * determine when the task is completed or not.
		 */
		invalidPackagesTableSelectionListener = new Listener()
		{
			public void handleEvent(Event event)
			{
				// SWT reports a checkbox toggle as a Selection event with detail CHECK, so this
				// also catches check and uncheck changes.
				setPageComplete(validatePage());
			}
		};
		invalidPackagesTable.addListener(SWT.Selection, invalidPackagesTableSelectionListener);
        
		return invalidPackagesTable;
	}


    /**
     * Create the <code>CheckboxTableViewer</code> and sets the 
     * means for converting the data into text.
     * 
     * @return The <code>CheckboxTableViewer</code> used to display
     * 	the packages.
     */
    protected CheckboxTableViewer createAndSetTableViewer( Table table )
    {	
		// Sets the tableViewer field as a side effect, which the following lines depend on.
		createTableViewer(table);
        
        // create the content and label providers
        tableViewer.setContentProvider( getInvalidPackagesContentProvider() );
        tableViewer.setLabelProvider( getPackageLabelProvider() );
        
		//the input is only set when there is a selection
		if(selection != null)
		{
	        // Get the first selected object, used as the viewer input.
			Object selectedObject = selection.getFirstElement();
	        
			// Only the first selected element becomes the viewer input; the content provider
			// derives the listed packages from it. With a null selection the table stays empty.
			tableViewer.setInput( selectedObject );
		}

        return tableViewer;
    }
    
    /**
     * getPackageLabelProvider()
     * 
     * @return The <code>IBaseLabelProvider</code> used for the
     * 	the DB2Package viewer.
     */
    protected abstract IBaseLabelProvider getPackageLabelProvider();
    
    /**
     * getInvalidPackagesContentProvider()
     * 
     * @return The <code>IContentProvider</code> used for the
     * 	the DB2Package viewer.
     */
    protected abstract IContentProvider getInvalidPackagesContentProvider();
    
    /**
     * createTableViewer()
     * 
     * Creates a table viewer for the invalid packages table
     */
    protected void createTableViewer(Table table)
    {
    	tableViewer = new CheckboxTableViewer(table);
    	// Hash lookup makes the viewer map elements to items by hashCode and equals, so elements
    	// must keep both stable while shown.
    	tableViewer.setUseHashlookup(true);
    	// The sorter is set before the input, so items appear already sorted by package name.
    	tableViewer.setSorter(getPackageSorter());
    }
    
    /**
     * getPackageSorter()
     * 
     * get the sorter to sort the packages by package name.
     * 
     * @returns the sorter.
     */
    protected ViewerSorter getPackageSorter()
    {
    	return new DB2PackageSorter(DB2PackageSorter.NAME);
    }
    
    /**
	 * checkAllTableItems
	 * 
     * Toggle whether the tables should be checked or not.
     * 
     * @param tableItems: TableItem[] used for the wizard table manipulation
     * @param isChecked: whether the item is checked or not
     */
	private void checkAllTableItems(TableItem[] tableItems, boolean isChecked) {
		
		// The tableItems argument is ignored; setAllChecked works through the viewer on every
		// item.
		tableViewer.setAllChecked(isChecked);
	}
	
	/**
	 * isPackageSelected, abstract method which determines whether a package 
	 * should be selected.
	 * 
	 * @param element
	 * @return if the package should be selected
	 */
	protected abstract boolean isPackageSelected(Object element); 
    
	/**
	 * validatePage()
	 * 
	 * Determines if the page is complete by determining if at least one package is checked.
	 * 
	 * @return true if at least one package is checked; otherwise, false.
	 */
	protected boolean validatePage()
	{
		return isSelectionValid();
	}

	/**
	 * isSelectionValid()
	 * 
	 * Check to see if at least one package is checked.
	 * 
	 * @return whether the selection is valid
	 */
	private boolean isSelectionValid()
	{
		boolean isValid = true;

		Vector selectedItems = getAllCheckedItems(invalidPackagesTable.getItems());
		// The page is valid only when at least one row is checked; an empty table therefore never
		// completes.
		if (selectedItems.size() < 1)
		{
			isValid = false;
		}	
		return isValid;
	}
	
	/**
	 * getAllCheckedItems()
	 * 
	 * @param tableItems the table items
	 * @return Vector of the checked table items
	 */
	private Vector getAllCheckedItems(TableItem[] tableItems)
	{
		Vector checkedItems = new Vector();
		int tableItemCount = tableItems.length;
		
		for (int index = 0; index < tableItemCount; index++)
		{
			if (tableItems[index].getChecked())
			{
				checkedItems.add(tableItems[index]);
			}
		}
		
		return checkedItems;
	}
	
	/**
	 * Returns the selected packages checked on this page.
	 * 
	 * @return The array of selected <code>DB2Package</code>s. 
	 */
	public DB2Package[] getSelectedPackages(){

		DB2Package[] selectedPackages = null;
		Vector selectedPackagesCollection = new Vector();
		
		Iterator checkedItems = getAllCheckedItems(invalidPackagesTable.getItems()).iterator();
		TableItem checkedItem = null;
		
		while (checkedItems.hasNext())
		{
			checkedItem = (TableItem)checkedItems.next();
			
			// Item data is filled in by the viewer with the element. Anything that is not a
			// DB2Package is skipped, so the array can be shorter than the number of checked rows.
			if (checkedItem.getData() instanceof DB2Package)
			{
				selectedPackagesCollection.add((DB2Package)checkedItem.getData());
			}
		}
		
		//Create a simpler array of the selected packages.
		selectedPackages = new DB2Package[selectedPackagesCollection.size()];
		selectedPackagesCollection.copyInto(selectedPackages);
		
		return selectedPackages;
	}
	
	/**
	 * isGrantOrRevokeSelected()
	 *
	 * Grant or revoke is never selected on this page.
	 * 
	 * @return false
	 */
	public boolean isGrantOrRevokeSelected()
	{
		return false;
	}
	
	/**
	 * isRebindSelected()
	 *
	 * Rebind (revalidate) packages is always selected on this page.
	 * 
	 * @return true
	 */
	public boolean isRebindSelected()
	{
		return true;
	}
	
	/**
	 * dispose()
	 * 
	 * Gives this wizard page a chance to do implementation-specific clean up tasks, if necessary
	 * when a user cancels out of of the wizard.
	 * 
	 * @see org.eclipse.jface.wizard.IWizardPage#dispose()
	 */
	public void dispose()
	{
	}
	
	/**
	 * canFlipToNextPage()
	 * 
	 * The next page can be shown when there is no error and rebind packages is selected.
	 * 
	 * @see org.eclipse.jface.wizard.IWizardPage#canFlipToNextPage()
	 * @return true if there is no error and rebind packages is selected, else false.
	 */
	public boolean canFlipToNextPage()
	{
		// Moving to the next page depends only on there being no error and rebind being selected,
		// not on page completion, so Next can be enabled with nothing checked.
		if (getErrorMessage() == null)
		{
			if (isRebindSelected())
			{
				return true;
			}
		}
		return false;
	}
	
	/*
	 * Marks the page complete when at least one package is checked.
	 */
	private void updateWizardButtons()
	{
		// Unlike validatePage, this counts only checked rows whose data is a DB2Package.
		setPageComplete(getSelectedPackages().length > 0);
	}
	
}
