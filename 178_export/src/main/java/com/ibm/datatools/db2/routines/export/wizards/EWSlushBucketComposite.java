package com.ibm.datatools.db2.routines.export.wizards;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ListViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Text;

/**
 * This class implements a two way slush bucket with "List-Select-Filter"
 * <br><br>
 * Associated content and label providers are supplied by the class that creates this
 * composite.  The caller also specifies text labels for each child of the
 * composite.
 */
@SuppressWarnings({"rawtypes"})
public class EWSlushBucketComposite extends Composite 
									implements SelectionListener, ModifyListener 
{
	//members
	protected int widgetStyle;

	//--- Widgets ---//
	protected Button btnAddItem;
	protected Button btnRemoveItem;
	protected Button btnAddAllItems;
	protected Button btnRemoveAllItems;
	protected Label lblAvailable;
	protected Label lblSelected;
	protected String sFilterGroup;
	protected String sAvailable;
	protected String sSelected;
	protected Label lblFilter;
	protected Group grpFilter;
	protected Text txtFilter;
	protected List lstAvailable;
	protected List lstSelected;
	protected ListViewer lvAvailable;
	protected ListViewer lvSelected;

	protected java.util.List allAvailableItems;

	// wizard fields
	private IStructuredContentProvider contentProvider;
	private ILabelProvider labelProvider;
	private RegExFilter filterID;
	private SelectionInclusionFilter filterSelectedInclusion;
	private SelectionExclusionFilter filterSelectedExclusion;
	// The one shared set of chosen items. Both selection filters hold this same instance, so
	// changing it changes what both lists show once they are refreshed.
	private HashSet selectedObjects;
	private ViewerSorter sorter; //currently unused
	private String filterLabel, availableLabel, selectedLabel;
	private ArrayList selectionListeners;

	/**
	 * Constructs a two-way slush bucket that can be reused as necessary.
	 * 
	 * @param parent a widget which will be the parent of the new instance (cannot be null)
	 * @param style the style of widget to construct
	 * @param widgetStyle the style of widget to construct
	 */
	public EWSlushBucketComposite(Composite parent, int style, int widgetStyle,
								  IStructuredContentProvider contentProvider, 
								  ILabelProvider labelProvider,
								  String filterLabel, String availableLabel,
								  String selectedLabel )
	{
		super(parent, style);
		
		//set members
		this.widgetStyle = widgetStyle;
		this.contentProvider = contentProvider;
		this.labelProvider = labelProvider;
		this.filterLabel = filterLabel;
		this.availableLabel = availableLabel;
		this.selectedLabel = selectedLabel;
		this.selectedObjects = new HashSet();

		createControls(); //build the dialog, its widgets and establish listeners.
	}

	/* (non-Javadoc)
	 * @see org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	public void widgetDefaultSelected(SelectionEvent arg0){ /*not implemented since default action is not bound to anything */ }

	/* (non-Javadoc)
	 * @see org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	public void widgetSelected(SelectionEvent event)
	{
		boolean hasChanged = false;
		if (event.getSource().equals(btnAddItem))
		{
			//loop through all selected items in lstAvailable and put them in lstSelected
		    IStructuredSelection selection = (IStructuredSelection)lvAvailable.getSelection();
		    if ( selection != null )
		    {
				 //get the list selection. 
				 //selection may be an aggregate of individual selections, so create a loop
				 //to handle it.  single click selections work too.
				 Iterator i = selection.iterator( );
				 while (i.hasNext()) {
					 Object selectedModelObject = i.next();
					 selectedObjects.add ( selectedModelObject );
					 hasChanged = true;
				 }
		    }
			if ( hasChanged )
			{
				resetSelectionFilters();
				fireSelectionNotification();					
			}
		}
		else if (event.getSource().equals(btnRemoveItem))
		{
		    //removes all selected procedures from the given selected list.
			IStructuredSelection selection = (IStructuredSelection)lvSelected.getSelection();
		    if ( selection != null )
		    {
				 //get the list selection. 
				 //selection may be an aggregate of individual selections, so create a loop
				 //to handle it.  single click selections work too.
				 Iterator i = selection.iterator( );
				 while (i.hasNext()) {
					 Object selectedModelObject = i.next();
					 selectedObjects.remove( selectedModelObject );
					 hasChanged = true;
				 }
		    }
			if ( hasChanged )
			{
				resetSelectionFilters();
				fireSelectionNotification();
			}
		}
		else if (event.getSource().equals(btnAddAllItems))
		{			
			// addAll returns false when every item is already selected, so listeners are not
			// notified. A null allAvailableItems throws NullPointerException here.
			hasChanged = selectedObjects.addAll(allAvailableItems);	
			if ( hasChanged )
			{
				resetSelectionFilters();
				fireSelectionNotification();
			}
		}
		else if (event.getSource().equals(btnRemoveAllItems))
		{
		    // Clearing an empty set is treated as no change, so listeners fire only on a real
		    // removal.
		    if (selectedObjects.size() > 0){
		    	selectedObjects.clear();
		    	hasChanged = true;
		    }
			if ( hasChanged )
			{
				resetSelectionFilters();
				fireSelectionNotification();
			}
		}
	}

	/**
	 * Replaces the selection filters of both lists with ones built from the current selection.
	 */
	protected void resetSelectionFilters()
	{
		//and reset the active filters
		lvAvailable.removeFilter(filterSelectedExclusion);
		lvSelected.removeFilter(filterSelectedInclusion);
		
		filterSelectedExclusion = new SelectionExclusionFilter(selectedObjects);
		filterSelectedInclusion = new SelectionInclusionFilter(selectedObjects);	    
		
		lvAvailable.addFilter( filterSelectedExclusion );
		lvSelected.addFilter ( filterSelectedInclusion );
	}

	/**
	 * Create all of the controls.
	 */
	protected void createControls()
	{ 
		Composite parent = this;

		//set up top level grid stuff
		GridLayout glTopLevel = new GridLayout(7, false);
		setLayout(glTopLevel);

		//create the filter stuff
		createFilterGroup(parent);
		
		//create the controls related to the 'available' list
		createAvailableComposite(parent);

		//create the controls related to the buttons between the 'available' list and the 'selected' list
		createButtonGroup(parent);

		//create the controls related to the 'selected' list
		createSelectedComposite(parent);
	}

	/**
	 * Creates a group that holds the text filtering field.
	 * @param parent
	 */
	protected void createFilterGroup(Composite parent)
	{
		//create the filter group
		this.grpFilter = new Group(parent, SWT.SHADOW_IN);

		//set up composite within the filtering group
		grpFilter.setText( filterLabel );
		GridData gdGrpFilter = new GridData();
		gdGrpFilter.horizontalSpan = 7;
		gdGrpFilter.horizontalAlignment = SWT.FILL;
		gdGrpFilter.grabExcessHorizontalSpace = true;
		grpFilter.setLayoutData(gdGrpFilter);
		GridLayout glFilterGroup = new GridLayout(5, false);
		grpFilter.setLayout(glFilterGroup);

		//create the 'Filter' label in the filter group
		lblFilter = new Label(grpFilter, SWT.NONE);
	    GridData gdFilterLabel = new GridData();
	    gdFilterLabel.horizontalSpan = 1;
	    gdFilterLabel.horizontalAlignment = SWT.BEGINNING;
	    lblFilter.setLayoutData(gdFilterLabel);
	    lblFilter.setText("&ID (* = any string, ? = any character): ");
	    
	    
	    //create the ID filter text
	    txtFilter = new Text(grpFilter,SWT.BORDER);
	    GridData gdFilterField = new GridData();
		gdFilterField.grabExcessHorizontalSpace = true;
		gdFilterField.horizontalSpan = 4;
		gdFilterField.horizontalAlignment = SWT.FILL;
	    txtFilter.setLayoutData(gdFilterField);
	    txtFilter.setText(EWSlushBucketComposite.DEFAULT_ID_FILTER);
	    txtFilter.addModifyListener(this);
	    // Built from the empty default, so the filter starts inactive and every item shows until
	    // text is typed.
	    filterID = new RegExFilter(EWSlushBucketComposite.DEFAULT_ID_FILTER);
	}
	
	/**
	 * Create all of the controls and appearance elements for the available (leftmost item list) composite.
	 * 
	 * @param parent the containing widget (cannot be null)
	 */
	protected void createAvailableComposite(Composite parent)
	{
		//Populate the parent available composite with the following widgets:
		//	1) label
		//	2) list
		Composite cmpAvailable = new Composite(parent, SWT.NONE);
		GridData gdCmpAvailable = new GridData();
		gdCmpAvailable.horizontalSpan = 3;
		gdCmpAvailable.horizontalAlignment = SWT.FILL;
		gdCmpAvailable.verticalAlignment = SWT.FILL;
		gdCmpAvailable.grabExcessHorizontalSpace = true;
		gdCmpAvailable.grabExcessVerticalSpace = true;
		cmpAvailable.setLayoutData(gdCmpAvailable);

		//set up the grid within the available composite
		GridLayout glCmpAvailable = new GridLayout(1,false);
		cmpAvailable.setLayout(glCmpAvailable);

			lblAvailable = new Label(cmpAvailable, SWT.NULL);
			lblAvailable.setText( availableLabel );

			//create list							
			lstAvailable = new List(cmpAvailable, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL | SWT.MULTI);
			GridData gdLstAvailable = new GridData();
			gdLstAvailable.widthHint = 170;
			gdLstAvailable.heightHint = 170;
			gdLstAvailable.horizontalSpan = 1;
			gdLstAvailable.grabExcessHorizontalSpace = true;
			gdLstAvailable.grabExcessVerticalSpace = true;
			gdLstAvailable.horizontalAlignment = SWT.FILL;
			gdLstAvailable.verticalAlignment = SWT.FILL;
			lstAvailable.setLayoutData(gdLstAvailable);
			lstAvailable.pack();
			
			lvAvailable = new ListViewer(lstAvailable);
			lvAvailable.setLabelProvider(labelProvider);
			lvAvailable.setContentProvider(contentProvider);
			// Both viewers share the same input. The filters alone decide which list an item
			// appears in.
			lvAvailable.setInput(allAvailableItems);

			//activate the interface id filters
			lvAvailable.addFilter(filterID);
			
			//hide elements that match the selected items
			filterSelectedExclusion = new SelectionExclusionFilter(selectedObjects);	    
			lvAvailable.addFilter(filterSelectedExclusion);				

			cmpAvailable.pack();
	}

	/**
	 * Create all of the controls and appearance elements for the selected (rightmost item list) composite.
	 * 
	 * @param parent the containing widget (cannot be null)
	 */
	protected void createSelectedComposite(Composite parent)
	{	
		//Populate the parent selected composite with the following widgets:
		//	1) label
		//	2) list
		Composite cmpSelected = new Composite(parent, SWT.NONE);
		GridData gdCmpSelected = new GridData();
		gdCmpSelected.horizontalSpan = 3;
		gdCmpSelected.horizontalAlignment = SWT.FILL;
		gdCmpSelected.verticalAlignment = SWT.FILL;
		gdCmpSelected.grabExcessHorizontalSpace = true;
		gdCmpSelected.grabExcessVerticalSpace = true;
		cmpSelected.setLayoutData(gdCmpSelected);

		//set up the grid within the selected composite
		GridLayout glCmpSelected = new GridLayout(1,false);
		cmpSelected.setLayout(glCmpSelected);

			lblSelected = new Label(cmpSelected, SWT.NULL);
			lblSelected.setText( selectedLabel );

			//create list							
			lstSelected = new List(cmpSelected, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL | SWT.MULTI);
			GridData gdLstSelected = new GridData();
			gdLstSelected.widthHint = 170;
			gdLstSelected.heightHint = 170;
			gdLstSelected.horizontalSpan = 1;
			gdLstSelected.grabExcessHorizontalSpace = true;
			gdLstSelected.grabExcessVerticalSpace = true;
			gdLstSelected.horizontalAlignment = SWT.FILL;
			gdLstSelected.verticalAlignment = SWT.FILL;
			lstSelected.setLayoutData(gdLstSelected);
			lstSelected.pack();
			
			lvSelected = new ListViewer(lstSelected);
			lvSelected.setLabelProvider(labelProvider);
			lvSelected.setContentProvider(contentProvider);
			lvSelected.setInput(allAvailableItems);
			
			//activate the selected item filter
			filterSelectedInclusion = new SelectionInclusionFilter(selectedObjects);
			lvSelected.addFilter(filterSelectedInclusion);			

			cmpSelected.pack();
	}
	
	/**
	 * Create the buttons between the selection and available lists.
	 * 
	 * @param parent the containing widget (cannot be null)
	 */
	protected void createButtonGroup(Composite parent){
		//Populate the button composite with the following widgets:
		//	1) "Add" button [>]
		//	2) "Remove" button [<]
		//	3) "Add All" button  [>>]
		//	4) "Remove All" button  [<<]
		Composite cmpButtons = new Composite(parent, SWT.NONE);
		GridLayout glCmpButtons = new GridLayout(1,false);
		cmpButtons.setLayout(glCmpButtons);
		GridData gdCmpButtons = new GridData();
		gdCmpButtons.horizontalSpan = 1;
		gdCmpButtons.horizontalAlignment = SWT.FILL;
		gdCmpButtons.verticalAlignment = SWT.CENTER;
		cmpButtons.setLayoutData(gdCmpButtons);

			btnAddItem = new Button(cmpButtons, SWT.PUSH);
			GridData gdBtnAddItem = new GridData();
			gdBtnAddItem.horizontalAlignment = SWT.CENTER;
			gdBtnAddItem.widthHint = 30;
			gdBtnAddItem.heightHint = 30;
			btnAddItem.setLayoutData(gdBtnAddItem);
			btnAddItem.setText(">");
			btnAddItem.pack();
			btnAddItem.addSelectionListener(this);
			
			btnRemoveItem = new Button(cmpButtons, SWT.PUSH);
			GridData gdBtnRemoveItem = new GridData();
			gdBtnRemoveItem.horizontalAlignment = SWT.CENTER;
			gdBtnRemoveItem.widthHint = 30;
			gdBtnRemoveItem.heightHint = 30;
			btnRemoveItem.setLayoutData(gdBtnRemoveItem);
			btnRemoveItem.setText("<");
			btnRemoveItem.pack();
			btnRemoveItem.addSelectionListener(this);

			Label lblButtonSeperator = new Label(cmpButtons, SWT.NONE);
			GridData gdLblButtonSeperator = new GridData();
			gdLblButtonSeperator.horizontalAlignment = SWT.FILL;
			gdLblButtonSeperator.heightHint = 20;
			lblButtonSeperator.setLayoutData(gdLblButtonSeperator);
							
			btnAddAllItems = new Button(cmpButtons, SWT.PUSH);
			GridData gdBtnAddAllItems = new GridData();
			gdBtnAddAllItems.horizontalAlignment = SWT.CENTER;
			gdBtnAddAllItems.widthHint = 30;
			gdBtnAddAllItems.heightHint = 30;
			btnAddAllItems.setLayoutData(gdBtnAddAllItems);
			btnAddAllItems.setText(">>");
			btnAddAllItems.pack();
			btnAddAllItems.addSelectionListener(this);
			
			btnRemoveAllItems = new Button(cmpButtons, SWT.PUSH);
			GridData gdBtnRemoveAllItems = new GridData();
			gdBtnRemoveAllItems.horizontalAlignment = SWT.CENTER;
			gdBtnRemoveAllItems.widthHint = 30;
			gdBtnRemoveAllItems.heightHint = 30;
			btnRemoveAllItems.setLayoutData(gdBtnRemoveAllItems);
			btnRemoveAllItems.setText("<<");
			btnRemoveAllItems.pack();
			btnRemoveAllItems.addSelectionListener(this);
							
			cmpButtons.pack();
	}

	/**
	 * Hook for selecting all items; does nothing by default.
	 */
	protected void doSelectAll()
	{
	}

	/**
	 * Hook for removing all selected items; does nothing by default.
	 */
	protected void doRemoveAll()
	{
	}

	/**
	 * Set the list of items to place into the slush bucker composite.
	 * Clears out all selected items, so this method should be called
	 * once per window.
	 * 
	 * @param list the given list of items.
	 */
	public void setAvailableItems ( java.util.List list ){
		// The list is kept by reference, not copied. Clearing the selection here means any
		// previous choices are dropped.
		allAvailableItems = list;
		lvAvailable.setInput(allAvailableItems);
		lvSelected.setInput(allAvailableItems);
		selectedObjects.clear();
		lvAvailable.refresh();
		lvSelected.refresh();
	}
	
	/**
	 * Retrieve the selected values from the selected items list.
	 * The list that is returned is independent of this composite and may
	 * be freely modified as necessary.
	 * 
	 * @return java.util.List object containing selected model objects.
	 */
	public java.util.List getSelectedItems(){
		return new ArrayList ( selectedObjects ); //independent copy; the caller may sort it
	}
	
	/* (non-JavaDoc)
	 * @see org.eclipse.swt.events.ModifyListener#modifyText(org.eclipse.swt.events.ModifyEvent)
	 */
	public void modifyText(ModifyEvent event)
	{
		// Only the available list gets the new ID filter. Removing it from the selected list has
		// no effect, because it was never added there, so selected items always stay visible.
		if (event.getSource().equals(txtFilter)){
			lvAvailable.removeFilter(filterID);
			lvSelected.removeFilter(filterID);
			filterID = new RegExFilter(txtFilter.getText());
			lvAvailable.addFilter(filterID);
		}		
	}
	
	/**
	 * Filters objects based on a wildcard pattern turned into a regular expression.
	 */
	protected class RegExFilter extends ViewerFilter
	{
		private String filter;
		private Pattern filterPattern;
	
		public RegExFilter ( String filter )
		{
		    this.filter = filter;
			setFilter( this.filter );
		}
			
		public boolean isElementFilterable(Viewer viewer, Object parentElement, Object element)
		{
		    return true;
		}
		
		final public boolean select(Viewer viewer, Object parentElement, Object element)
		{
		    // Always true here, because isElementFilterable returns true. Subclasses can override
		    // it to exempt elements, which then always pass.
		    if (!isElementFilterable (viewer, parentElement, element)) {
		        return true;
		    }
			
			if (filter == null)
			{		
				return true;
			}
			else if ( filterPattern != null    && 
					  filterPattern.matcher ( element.toString() ).matches() ) {
					return true;
			}
			else{
				return false;
			}		
		}
	
		void setFilter ( String filterString ){
			if ( ((filterString != null) && !(filterString.equals(""))) )
			{
				// Every character is quoted so it matches literally, then each '?' and '*' ends the
				// quoted run, inserts its wildcard and starts a new run. For example, "A*.B?"
				// matches "ADD.BX".
				String formattedPattern = Pattern.quote(filterString)                 //all characters literal
												.replace("?", "\\E.\\Q")              //single question mark      || wildcard for a single character
												.replace("*", "\\E.*\\Q");            //single asterisk           || wildcard for any # of characters

				try 
				{	
					// Case is ignored, so "proc*" matches "PROC1". Other regex metacharacters such
					// as '[' or '(' are quoted and match literally.
					filterPattern = Pattern.compile( formattedPattern,Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE );
				}
				catch (PatternSyntaxException e) 
				{
					e.printStackTrace();
				}
			}
			else 
			{
				// An empty or null pattern switches filtering off, so every element passes.
				filter = null;
			}			
		}
	}

	/**
	 * Internal class that keeps only items that are in a given selection.
	 * Used for the selected items list box.
	 */
	protected class SelectionInclusionFilter extends ViewerFilter
	{
		private HashSet selectedObjects;
		
		public SelectionInclusionFilter ( HashSet selectedObjects )
		{
		    this.selectedObjects = selectedObjects;
		}
			
		public boolean isElementFilterable(Viewer viewer, Object parentElement, Object element)
		{
		    return true;
		}
		
		public boolean select(Viewer viewer, Object parentElement, Object element)
		{
		    if (!isElementFilterable (viewer, parentElement, element)) {
		        return true;
		    }
		    
		    // Relies on the elements' equals and hashCode to find them in the HashSet.
		    return selectedObjects.contains( element );	
		}
	}

	/**
	 * Internal class that filters on items that are NOT in a given selection.
	 * Used for the available items list box, so that selected items no longer
	 * appear within the list.
	 */
	protected class SelectionExclusionFilter extends SelectionInclusionFilter
	{
		public SelectionExclusionFilter ( HashSet selectedObjects )
		{
			super(selectedObjects);
		}
			
		@Override
		public boolean select(Viewer viewer, Object parentElement, Object element)
		{	    
		    // Shows exactly the complement of the inclusion filter over the same set, so each item
		    // appears in one list or the other, never both.
		    return !super.select(viewer, parentElement, element);
		}
	}

	/**
	* Add a new selection listener.  Selection listeners are fired due to changes in the
	* data within the widget.
	*/
	public void addSelectionListener ( SelectionListener listener ){
		if ( selectionListeners == null ){
			selectionListeners = new ArrayList();
		}			
		selectionListeners.add( listener );
	}
			
	/**
	 * Remove a registered selection listener.
	 */
	public void removeSelectionListener( SelectionListener listener ){
		if ( selectionListeners != null ){
			selectionListeners.remove( listener );
		}
	}

	/**
	 * Internal selection notification.
	 */
	protected void fireSelectionNotification(){
		// A new event is sent with this composite as the widget, so listeners must read the state
		// through getSelectedItems.
		if ( selectionListeners != null ){
			Event event = new Event();
			event.widget = this;
			SelectionEvent selectionEvent = new SelectionEvent( event );
			Iterator i = selectionListeners.iterator();
			while ( i.hasNext() ){
				((SelectionListener)i.next()).widgetSelected(selectionEvent);
			}
		}
	}

	/**
	 * Dispose the composite.
	 */
	@Override
	public void dispose(){
		//first take care of ourselves!!
		super.dispose();

		//clear out the selectionListeners list
		if ( selectionListeners != null ){
			// Clearing the list after super.dispose() stops this composite from keeping references
			// to its listeners.
			selectionListeners.clear();
		}
		
	}

	private static final String DEFAULT_ID_FILTER = "";
}
