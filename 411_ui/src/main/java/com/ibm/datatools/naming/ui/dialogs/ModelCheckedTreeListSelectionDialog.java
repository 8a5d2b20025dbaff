package com.ibm.datatools.naming.ui.dialogs;

import com.ibm.datatools.naming.ui.table.ColumnName;
import com.ibm.datatools.naming.ui.table.IColumn;
import com.ibm.datatools.naming.ui.table.ModelTable;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.CheckboxTreeViewer;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.IBaseLabelProvider;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.dialogs.CheckedTreeSelectionDialog;
import org.eclipse.ui.internal.WorkbenchMessages;

public class ModelCheckedTreeListSelectionDialog extends CheckedTreeSelectionDialog {

	// the composite to display tree and list next to one another
	private Composite treeListComposite;
	
	// the composite to display labels for a tree/list dialog
	private Composite labelComposite;
	
	// the table that displays the second (list portion) of the dialog window
	private ModelTable list;
	
	// the labels at the top of a dialog labeling the tree and list widgets
	private Label treeLabel;
	private Label listLabel;
	
	// the label to set above the list widget
	private String listLabelString = "";

	// the list label provider, content provider
	private IBaseLabelProvider listLabelProvider;
	private IStructuredContentProvider listContentProvider;

	// the desired level to expand the tree to
	protected final static int DEFAULT_EXPANSION_DEPTH = 0;
	private int expansionDepth = DEFAULT_EXPANSION_DEPTH;
	
	// Ignore the initial selection in the tree
	protected final static boolean DEFAULT_IGNORE_INITIAL_SELECTION = false;
	private boolean ignoreInitialSelection = DEFAULT_IGNORE_INITIAL_SELECTION;
	
	private boolean closeOnOK = true;
	private Composite topComposite;
	/**
	 * Initialize the dialog with a tree and list.
	 * @param parent The parent shell for the dialog
	 * @param treeLabelProvider The labelProvider for the tree
	 * @param treeContentProvider The tree contentProvider for the tree
	 * @param listLabelProvider The labelProvider for the list
	 * @param listContentProvider The structuredContentProvider for the list
	 */
	public ModelCheckedTreeListSelectionDialog(Shell parent, ILabelProvider treeLabelProvider, ITreeContentProvider treeContentProvider, 
			IBaseLabelProvider listLabelProvider, IStructuredContentProvider listContentProvider) {
		super(parent, treeLabelProvider, treeContentProvider);
		this.listLabelProvider = listLabelProvider;
		this.listContentProvider = listContentProvider;
	}
	
	/**
	 * Modify the Dialog Area of the standard CheckTreeSelectionDialog
	 * to include the set up for the list portion of the selection window
	 *@param parent The parent composite for the dialog area area.
	 */
	protected Control createDialogArea(Composite parent) {
		// The superclass builds the message area and tree viewer through the overrides below, so
		// labelComposite, treeListComposite, list and both labels exist once this returns.
		// alignControls depends on that.
		Control dialogArea = super.createDialogArea(parent);
		// Kept so the disable button methods can search the whole dialog area. Those methods must
		// not run before this is set.
		topComposite = parent;
		alignControls();
		// call the tree viewer to expand the tree to the desired level
		if (getTreeViewer() != null)
			this.getTreeViewer().expandToLevel(getExpansionDepth());
		if (getTreeViewer()!= null && getTreeViewer().getTree() != null &&
				getIgnoreInitialSelection()) {
			// This listener clears the first selection event the tree fires and then removes
			// itself. Every later selection is left alone.
			SelectionListener listener = new SelectionListener() {
				public void widgetDefaultSelected(SelectionEvent e) {
				}
				public void widgetSelected(SelectionEvent e) {
					getTreeViewer().getTree().deselectAll();
					getTreeViewer().getTree().removeSelectionListener(this);
				}
			};
			getTreeViewer().getTree().addSelectionListener(listener);
		}
		return dialogArea;
	}
	
	/**
	 * Create the label that appears at the top of the dialog box.
	 * If the message is set (dailog.setMessage()), then this label 
	 * is displayed.  If nothing is set, then nothing is displayed.
	 * @param parent The parent composite of the dialog area area.
	 */
	protected Label createMessageArea(Composite parent) {
		// Two columns hold the tree label on the left and the list label on the right, above the
		// tree and list columns.
		labelComposite = new Composite(parent, SWT.NONE);
		labelComposite.setBackground(parent.getBackground());
		labelComposite.setFont(parent.getFont());
        // create a 2 column grid layout.  0 horizontal spacing since the label height is set.
        GridLayout layout = new GridLayout(2, false);
        layout.marginWidth = 0;
        layout.marginHeight = 0;
        layout.horizontalSpacing = 0;
        labelComposite.setLayout(layout);
        
		// Add the tree label
		treeLabel = super.createMessageArea(labelComposite);
		listLabel = new Label(labelComposite, SWT.NONE);
		listLabel.setBackground(labelComposite.getBackground());
		listLabel.setFont(labelComposite.getFont());
		// The text is read once here. setListLabel only shows if it is called before the dialog
		// area is created.
		listLabel.setText(getListLabelString());
		
		return treeLabel;
	}

	/**
	 * Add an SelectionListener to the okButton
	 */
	public void addOkButtonListener(SelectionListener sl){
	    // Before the dialog creates its buttons this does nothing, and the listener is dropped
	    // without notice.
	    if (this.getButton(IDialogConstants.OK_ID) != null && sl != null){
			this.getButton(IDialogConstants.OK_ID).addSelectionListener(sl);
		}
	}
	
	/** 
	 * Add a selection listener to the Select All & Deselect All buttons.
	 * @param sl The selection listener to add.
	 */
	public void addSelectionButtonListener(SelectionListener sl) {
		// Each button gets the listener on its own. Either one may be absent, and a missing one is
		// skipped.
		if (this.getButton(IDialogConstants.SELECT_ALL_ID) != null && sl != null) {
	    	this.getButton(IDialogConstants.SELECT_ALL_ID).addSelectionListener(sl);
	    }
		if (this.getButton(IDialogConstants.DESELECT_ALL_ID)!= null && sl != null) {
	    	this.getButton(IDialogConstants.DESELECT_ALL_ID).addSelectionListener(sl);
	    }
	}
	
	/**
	 * Add a ICheckStateListener to the tree selection 
	 * @param fl The ICheckStateListener to add.
	 */
	public void addTreeSelectionListener(ICheckStateListener fl) {
		if (this.getTreeViewer() != null && fl != null) {
			this.getTreeViewer().addCheckStateListener(fl);
		}
	}
	
	/**
	 * Add a SelectionListener to the list selection 
	 * @param sl The SelectionListener to add.
	 */
	public void addListSelectionListener(SelectionListener sl) {
		// Does nothing until createTreeViewer has built the list.
		if(this.getList() != null && getList().getTable() != null && sl != null) {
			this.getList().getTable().addSelectionListener(sl);
		}
	}
	/**
	 * Create a CheckboxTreeViewer with areas for the standard
	 * buttons that accompany a tree (select all/deselect all)
	 * As well as an area for a table viewer later on
	 */
	protected CheckboxTreeViewer createTreeViewer(Composite parent){
		// initialize a composite to hold the tree and the table
		treeListComposite = new Composite(parent, SWT.NONE);
		treeListComposite.setBackground(parent.getBackground());
        // create a 2 column grid layout with a small horizontal spacing between tree and list
        GridLayout layout = new GridLayout(2, false);
        layout.marginWidth = 0;
        layout.marginHeight = 0;
        layout.horizontalSpacing = 2;
        treeListComposite.setLayout(layout);
		
		// Add the tree viewer.
		CheckboxTreeViewer treeViewer = super.createTreeViewer(treeListComposite);

		IColumn[] listColumns = new IColumn[1];
		IColumn theColumn;
		
		theColumn = new ColumnName();
		// A weight of 100 on the only column lets it take all of the table width. false makes it
		// not resizable.
		theColumn.setColumnLayoutData(new ColumnWeightData(100, false));
		listColumns[0] = theColumn;
		
		// Add the list table viewer
		list = new ModelTable(treeListComposite, listColumns);
		list.getTable().setHeaderVisible(false);
		list.getTable().setLinesVisible(false);
		// Providers come from the constructor and are set when the table is created. No input is
		// set here.
		list.setContentProvider(listContentProvider);
		list.setLabelProvider(listLabelProvider);
		list.getTable().setSortColumn(null);
		return treeViewer;
	}
	
	/**
	 * Align the controls by setting the size and layout
	 * of all of the components.
	 */
	private void alignControls() {			

		// set the tree width and height to be default values from the dialog
		int treeWidth = ((GridData)this.getTreeViewer().getTree().getLayoutData()).widthHint;
		// Both casts assume the tree's layout data is a GridData with size hints. The list and
		// labels are sized to match.
		int treeHeight = ((GridData)this.getTreeViewer().getTree().getLayoutData()).heightHint;

		// fixed width for the list
		int listWidth = 150;
			
		// set the composites to use all avaialble space
		GridData labelCompositeData = new GridData(GridData.FILL_HORIZONTAL);
		this.labelComposite.setLayoutData(labelCompositeData);
		
		GridData treeTableCompositeData = new GridData(GridData.FILL_BOTH);
		this.treeListComposite.setLayoutData(treeTableCompositeData);
		
		// set the tree label to use all of the width of the tree
		GridData treeLabelData = new GridData(SWT.BEGINNING, SWT.CENTER, true, false);
		// Gives the tree label the same width as the tree, so the list label starts above the
		// list.
		treeLabelData.widthHint = treeWidth;
		
		this.treeLabel.setLayoutData(treeLabelData);
		
		GridData listLabelData = new GridData(SWT.BEGINNING, SWT.CENTER, false, false);
		listLabelData.widthHint = listWidth;
		
		this.listLabel.setLayoutData(listLabelData);
		
		// initialize the list and set its layout data
		GridData listData = new GridData(GridData.FILL_VERTICAL);
        listData.widthHint = listWidth;
        // Gives the list the same height as the tree, so the two sit side by side at equal height.
        listData.heightHint = treeHeight;
		this.list.getTableComposite().setLayoutData(listData);

	}
	
	/*
	 * (non-Javadoc) Method declared on Dialog.
	 */
	protected void okPressed() {
		// The return code is OK either way. When closeOnOK is false the dialog stays open, and
		// only the OK button listeners react.
		setReturnCode(OK);		
		if (getCloseOnOK())
			close();
	}
	
	/**
	 * Get the tree viewer on the dialog box
	 * @return The TreeViewer created for the dialog box
	 */
	public CheckboxTreeViewer getTreeViewer() {
		return super.getTreeViewer();
	}
	
	/**
	 * Determine if the dialog should automatically close when the
	 * ok button is pressed.
	 * @return true if the dialog closes on ok, false otherwise
	 */
	public boolean getCloseOnOK() {
		return closeOnOK;
	}
	
	/**
	 * Set whether or not the ok button should close the dialog.
	 * @param value The value of whether or not the ok button 
	 * closes the dialog upon pressing
	 */
	public void setCloseOnOK(boolean value) {
		closeOnOK = value;
	}
	/**
	 * Accessor to get the list
	 * @return the ModelTable used in the dialog, null if the
	 * dialog hasn't yet been created.
	 */
	public ModelTable getList() {
		return list;
	}
	
	/**
	 * Allow for setting the expansion depth for a hierarchy.
	 * @param value The desired depth to set the tree to
	 */
	public void setExpansionDepth(int value){
		// Negative depths are ignored and the previous value is kept.
		if (value >= 0)
			expansionDepth = value;
	}
	
	/**
	 * Access for the desired expansion depth of the hierarchy
	 * @return the desired expansion depth
	 */
	public int getExpansionDepth(){
		return expansionDepth;
	}
	
	/**
	 * Allow for setting whether or not the initial selection should be ignored
	 * in the tree
	 * @param value The value dictating whether or not the initial selection should
	 * be ignored or not
	 */
	public void setIgnoreInitialSelection(boolean value){
		ignoreInitialSelection = value;
	}
	
	/**
	 * Access whether or not the initial selection should be ignored
	 * @return the value of whether or not the initial selection should be ignored
	 */
	public boolean getIgnoreInitialSelection(){
		return ignoreInitialSelection;
	}
	
	/**
	 * Set the label shown above the list.
	 * @param labelString the string to set with the list; null is ignored
	 */
	public void setListLabel(String labelString){
		// null is ignored, so the label is never null. It defaults to an empty string.
		if (labelString != null)
			this.listLabelString = labelString;
	}
	/**
	 * Access the label shown above the list.
	 * @return the label string, an empty string if none was set.
	 */
	public String getListLabelString(){
		return listLabelString;
	}
	
	/**
	 * Access the label for the tree widget
	 * @return The tree label, null if the dialog has not yet been created.
	 */
	public Label getTreeLabel() {
		return treeLabel;
	}
	
	/**
	 * Access the label for the list widget
	 * @return the list label, null if the dialog has not yet been created.
	 */
	public Label getListLabel() {
		return listLabel;
	}
	
	/**
	 * If the user doesn't want to use the Select All button on the tree dialogs, they can use this
	 * disableSelectAllButton method to disable Select All
	 *
	 */
	public void disableSelectAllButton(){
        // Finds the button by its displayed text. It then disables the button's parent composite,
        // which also disables every other control in that composite.
        setEnabled(topComposite, WorkbenchMessages.CheckedTreeSelectionDialog_select_all, false);
    									
	}
	
	/**
	 * If the user doesn't want to use the Deselect All button on the tree dialogs, they can use this
	 * disableDeselectAllButton method to disable Deselect All
	 *
	 */
	public void disableDeselectAllButton(){
        setEnabled(topComposite, WorkbenchMessages.CheckedTreeSelectionDialog_deselect_all, false);
	}
	
	// Searches the composite recursively for buttons with the given label
	// and sets the enabled state of each such button's parent composite.
	private void setEnabled(Composite parent, String buttonLabel, boolean visibility){
		Control testControl;
		// Depth-first walk of all descendants. Every matching button is affected, not just the
		// first one.
		for (int i=0; i<parent.getChildren().length; i++) {
			testControl = parent.getChildren()[i];
			if (testControl instanceof Button && ((Button)testControl).getText().equals(buttonLabel))			
	    		((Button)testControl).getParent().setEnabled(visibility);
			if (testControl instanceof Composite)
				setEnabled((Composite)testControl, buttonLabel, visibility);
    	}
	}}
