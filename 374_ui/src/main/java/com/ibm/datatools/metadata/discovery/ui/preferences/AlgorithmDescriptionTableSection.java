package com.ibm.datatools.metadata.discovery.ui.preferences;

import com.ibm.datatools.metadata.discovery.AlgorithmDescriptor;
import com.ibm.datatools.metadata.discovery.DiscoveryPlugin;
import com.ibm.datatools.metadata.discovery.ui.DiscoveryUIPlugin;
import com.ibm.datatools.metadata.discovery.ui.DiscoveryUIResources;
import com.ibm.datatools.metadata.discovery.ui.registry.AlgorithmUiDescriptor;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

/**
 * Section which shows table of algorithms which users can select and deselect
 *
 */
public class AlgorithmDescriptionTableSection {

	/**
	 * The display name multiplier.
	 */
    private static final int DISPLAY_NAME_COLUMN_MULTIPLIER = 7;

    /**
     * The col width description table column.
     */
    private static final int COL_WIDTH_DESCRIPTION_TABLE_COLUMN = 350;

    /**
     * The Constant ALGORITHM_SELECTION_CHANGED.
     */
    public static final String ALGORITHM_SELECTION_CHANGED = "AlgorithmSelectionChanged";
    
	/**
	 * This is a property change type which will get fired when the set of checked algorithms changes
	 */
    public static final String CHECKED_ALGORITHMS_CHANGED = "PropUpdateComposition";

    /**
     * The f table discovery algorithms.
     */
    public Table fTableDiscoveryAlgorithms = null;
    
    /**
     * The f parent.
     */
    protected Composite fParent = null;
    
    /**
     * The f table col1 algorithm.
     */
    protected TableColumn fTableCol1Algorithm = null;
	
	/**
	 * The f table col2 description.
	 */
	protected TableColumn fTableCol2Description = null;
	
	/**
	 * The f auto resize table width.
	 */
	protected int fAutoResizeTableWidth = -1;

	/**
	 * Keep track of how many algorithms are checked in the table. 
	 */
	protected int fNcheckedAlgorithmsInGui = 0;

	/**
	 * Track property changes ...
	 */
	protected PropertyChangeSupport fAlgorithmTableSelectionPropertyChangeSupport = new PropertyChangeSupport(this);

	/*
	 * Support adding & removing listeners that will be notified of changes.
	 */
	/**
	 * Adds the property change listener.
	 * 
	 * @param listener the listener
	 */
	public void addPropertyChangeListener(PropertyChangeListener listener) {
		fAlgorithmTableSelectionPropertyChangeSupport.addPropertyChangeListener(listener);
	}

	/**
	 * Removes the property change listener.
	 * 
	 * @param listener the listener
	 */
	public void removePropertyChangeListener(PropertyChangeListener listener) {
		fAlgorithmTableSelectionPropertyChangeSupport.removePropertyChangeListener(listener);
	}
	
	/**
	 * Constructor for AlgorithmDescriptionTableSection.
	 * 
	 * @param parent the parent
	 */
	public AlgorithmDescriptionTableSection(Composite parent) {
		super();
		fParent = parent;
	}
	
	/**
	 * This method populates the table.
	 * 
	 * @param algorithmDescriptors array list of available algorithms which this typically came from a registry.
	 */
	public void loadAlgorithmsIntoTable(ArrayList algorithmDescriptors)
	{
		// clear the old rows in case this is called again
		fTableDiscoveryAlgorithms.removeAll();

		// add a row for each algorithm and remember the longest name
		int longestAlgorithmNameLength = 0;
		int algorithmNameLength = 0;
		Iterator iter = algorithmDescriptors.iterator();
		AlgorithmDescriptor algorithmDescriptor = null;
		while (iter.hasNext())
		{
			algorithmDescriptor = (AlgorithmDescriptor) iter.next();
			algorithmNameLength = createTableRow(algorithmDescriptor);
			if (algorithmNameLength > longestAlgorithmNameLength)
				longestAlgorithmNameLength = algorithmNameLength;
		}
		// Width is an estimate of 7 pixels per character of the longest display name, e.g. a
		// 20-character name gives 140 pixels; with no algorithms the width becomes 0.
		fTableCol1Algorithm.setWidth(longestAlgorithmNameLength*DISPLAY_NAME_COLUMN_MULTIPLIER); 
		
		// keep track of how many user checked items the users started out with.
		fNcheckedAlgorithmsInGui = getCheckedAlgorithmsUiFromGui().size();

		// set the first element as the default selection
		fTableDiscoveryAlgorithms.select(0);
	}

	
	/**
	 * Create the algorithm selection table in the GUI screen.
	 */
	public void createTableDiscoveryAlgorithms(ArrayList algorithmDescriptors)
	{
		fTableDiscoveryAlgorithms = new Table(fParent, SWT.CHECK | SWT.BORDER | SWT.FULL_SELECTION);
		GridData gridDataTable = new GridData(GridData.FILL_BOTH);
		int nTableRowItemHeight = fTableDiscoveryAlgorithms.getItemHeight();
		// Sized for five rows plus 2 pixels of border, e.g. 18-pixel rows give a 92-pixel hint.
		gridDataTable.heightHint = (nTableRowItemHeight * 5) + 2;
		
		fTableDiscoveryAlgorithms.setLayoutData(gridDataTable);
		fTableCol1Algorithm = new TableColumn(fTableDiscoveryAlgorithms, SWT.NONE);

		fTableCol2Description = new TableColumn(fTableDiscoveryAlgorithms, SWT.NONE);

		fTableCol1Algorithm.setText(DiscoveryUIResources.LBL_ALGORITHM);

		fTableCol2Description.setWidth(COL_WIDTH_DESCRIPTION_TABLE_COLUMN);
		fTableCol2Description.setResizable(true);
		fTableCol2Description.setText(DiscoveryUIResources.LBL_DESCRIPTION);
		
		fTableDiscoveryAlgorithms.setHeaderVisible(true);
		fTableDiscoveryAlgorithms.setLinesVisible(true);
		// Explicit bounds are overridden by the grid layout data once the parent lays out.
		fTableDiscoveryAlgorithms.setBounds(new Rectangle(5, 21, 499, 83));

		// Add selection listener to this object
		fTableDiscoveryAlgorithms.addSelectionListener(new SelectionAdapter() {

			// SWT.CHECK tables report both check toggles and row selections through this event, so
			// the checked-count comparison is what tells them apart.
			public void widgetSelected(SelectionEvent selectionEvent) {

				// only fire a selection change if the number of checked algorithms is unchanged,
				// otherwise fire a change of the checked algorithms
				if (fNcheckedAlgorithmsInGui == getCheckedAlgorithmsUiFromGui().size()) {
					/*
					 * Notify listeners of the newly selected algorithm
					 */
					if (fTableDiscoveryAlgorithms.getSelectionCount() > 0) {
						// Only the first selected row is reported; the row data is the
						// AlgorithmDescriptor set when the row was created.
						TableItem tableItem = fTableDiscoveryAlgorithms.getSelection()[0];
						String algorithmId = ((AlgorithmDescriptor) tableItem.getData()).getAlgorithmId();
						fAlgorithmTableSelectionPropertyChangeSupport.firePropertyChange(ALGORITHM_SELECTION_CHANGED, null, algorithmId);
					}

				} else {
					// The count is refreshed before firing, so the next event compares against the
					// new number of checked rows.
					fNcheckedAlgorithmsInGui = getCheckedAlgorithmsUiFromGui().size();
					// fire a property changed message so that all
					// listening UI components get updated
					fAlgorithmTableSelectionPropertyChangeSupport.firePropertyChange(CHECKED_ALGORITHMS_CHANGED, null,
							getCheckedAlgorithmsUiFromGui());
				}
			}
		});

		// populate the table
		loadAlgorithmsIntoTable(algorithmDescriptors);
	}

	/**
	 * Add a row into our table for this algorithm.
	 * 
	 * @param algorithmDescriptor the algorithm descriptor
	 * 
	 * @return length of string for algorithm name so that we can use that to compute
	 *    column width.
	 */
	private int createTableRow(AlgorithmDescriptor algorithmDescriptor)
	{
		TableItem tableItem = new TableItem(fTableDiscoveryAlgorithms, SWT.NONE);
		tableItem.setChecked(algorithmDescriptor.isChecked());
		tableItem.setText(0, algorithmDescriptor.getDisplayName());
		tableItem.setText(1, algorithmDescriptor.getDescription());
		tableItem.setData(algorithmDescriptor);
		
		// A null display name would already have failed above; the returned length feeds the first
		// column's width.
		return algorithmDescriptor.getDisplayName().length();
	}

	/**
	 * Save selection of checked algorithms in the in memory registry. 
	 * 
	 */
	public void saveAlgorithmCheckedStatusInAlgorithmDescriptor()
	{
		// walk through list and save state of each so we can use it later
		AlgorithmDescriptor algorithmDescriptor = null;
		TableItem tableItem = null;
		// Loops in this class read the row data as an AlgorithmDescriptor, which createTableRow
		// always sets.
		int itemCount = 0;
		itemCount = fTableDiscoveryAlgorithms.getItemCount();
		for (int i = 0; i < itemCount; i++)
		{
			tableItem = fTableDiscoveryAlgorithms.getItem(i);
			algorithmDescriptor = (AlgorithmDescriptor) tableItem.getData();
			algorithmDescriptor.setChecked(tableItem.getChecked());
		}
	}

	/**
	 * Save selection of checked algorithms in the user preference store.
	 * 
	 */
	public void saveAlgorithmCheckedStatusInPreferenceStore()
	{
		// Save the selection of checked objects in a preference store
		IPreferenceStore prefStore = DiscoveryPlugin.getDefault().getPreferenceStore();

		// walk through list and save state of each so we can use it later
		AlgorithmDescriptor algorithmDescriptor = null;
		TableItem tableItem = null;
		int itemCount = 0;
		itemCount = fTableDiscoveryAlgorithms.getItemCount();
		for (int i = 0; i < itemCount; i++)
		{
			tableItem = fTableDiscoveryAlgorithms.getItem(i);
			algorithmDescriptor = (AlgorithmDescriptor) tableItem.getData();
			String checkedString = algorithmDescriptor.getAlgorithmPreferenceInitializer().getCheckedString();
			// Each algorithm saves under its own checked key in the shared discovery plugin store,
			// not the per-algorithm store.
			prefStore.setValue(checkedString, tableItem.getChecked());
		}
	}

	/**
	 * Get the list of checked algorithms, using info from the GUI, but getting objects from the registry.
	 * 
	 * @return ArrayList of algorithms which users selected in the UI
	 */
	public ArrayList getCheckedAlgorithmsUiFromGui()
	{
		ArrayList checkedAlgorithmsUi = new ArrayList();
		int itemCount = fTableDiscoveryAlgorithms.getItemCount();
		for (int i = 0; i < itemCount; i++)
		{
			TableItem tableItem = fTableDiscoveryAlgorithms.getItem(i);
			if (tableItem.getChecked())
			{
				// we can't run sampling based algorithm options, they are grayed out
				// and checked, but not selected options
				if (tableItem.getGrayed())
				{
					// This getter also clears the check of grayed rows, so calling it has a side
					// effect; after graying, counts drop and the listener sees a change of checked
					// algorithms.
					tableItem.setChecked(false);
				} else
				{
					AlgorithmDescriptor algorithmDescriptor = (AlgorithmDescriptor) tableItem.getData();
					// Returns UI descriptors looked up from the registry cache, not the raw
					// descriptors held in the rows.
					AlgorithmUiDescriptor algorithmUiDescriptor = DiscoveryUIPlugin.getDefault().getDiscoveryUiRegistry()
							.getAlgorithmUiDescriptorFromCache(algorithmDescriptor);
					checkedAlgorithmsUi.add(algorithmUiDescriptor);
				}
			}
		}
		return checkedAlgorithmsUi;
	}
	
	/**
	 * Check whether any of the checked algorithms requires sampling.
	 * 
	 * @return boolean for whether or not we need to sample the data from any of the
	 * selected list of algorithms.
	 */
	public boolean doCheckedAlgorithmsRequireSampling()
	{
		ArrayList checkedAlgorithmsUi = getCheckedAlgorithmsUiFromGui();
		Iterator iter = checkedAlgorithmsUi.iterator();
		AlgorithmUiDescriptor algorithmUiDescriptor = null;
		while(iter.hasNext())
		{
			algorithmUiDescriptor = (AlgorithmUiDescriptor) iter.next();
			// Grayed rows were already dropped by the getter, so only enabled checked algorithms
			// count.
			if(algorithmUiDescriptor.getAlgorithmDescriptor().requiresSampling())
				return true;
		}
		return false;
	}

	/**
	 * Provide visual feedback to users that some algorithms can't be used unless they are sampling
	 */
	public void grayOutAlgorithmsWithSampling()
	{
		// walk through list and color the sampling algorithms gray.
		AlgorithmDescriptor algorithmDescriptor = null;
		TableItem tableItem = null;
		int itemCount = 0;
		itemCount = fTableDiscoveryAlgorithms.getItemCount();
		for (int i = 0; i < itemCount; i++)
		{
			tableItem = fTableDiscoveryAlgorithms.getItem(i);
			algorithmDescriptor = (AlgorithmDescriptor) tableItem.getData();
			// Gray state is only ever set here, never cleared; rows stay grayed until the table is
			// reloaded.
			if ((algorithmDescriptor != null) && (algorithmDescriptor.requiresSampling()))
			{
				tableItem = fTableDiscoveryAlgorithms.getItem(i);
				tableItem.setForeground(tableItem.getDisplay().getSystemColor(SWT.COLOR_WIDGET_NORMAL_SHADOW));
				tableItem.setGrayed(true);
			}
		}
	}
}
