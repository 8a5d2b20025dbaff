package com.ibm.datatools.aqt.martmodel.diagram.wizards;

import com.ibm.datatools.aqt.martmodel.diagram.part.MartDiagramEditor;
import com.ibm.datatools.aqt.utilities.AqtErrorMessages;
import com.ibm.datatools.aqt.utilities.DatabaseCache;
import com.ibm.datatools.aqt.utilities.ErrorHandler;
import com.ibm.datatools.aqt.utilities.GenericAccessibleAdapter;
import com.ibm.datatools.aqt.utilities.GenericToolbarAccessibleAdapter;
import com.ibm.datatools.aqt.utilities.ImageProvider;
import com.ibm.datatools.aqt.utilities.ImplicitRelationshipsUtility;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;

import org.eclipse.datatools.connectivity.sqm.core.ui.services.IDataToolsUIServiceManager;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTreeViewer;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.IColorProvider;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.TreePath;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;

@SuppressWarnings("restriction")
public class AddTableToCanvasWizardSecondPage extends WizardPage {

	private static final String ALL_TABLES_TEXT = "[" + AqtWizardMessages.AddTableToCanvasWizardSecondPage_AllTables + "]"; //$NON-NLS-1$//$NON-NLS-2$

	private AddTableToCanvasWizardFirstPage firstPage;

	protected AddTableToCanvasWizardSecondPage(String pageName, DatabaseCache dbCache, AddTableToCanvasWizardFirstPage firstPage) {
		super(pageName);
		setTitle(AqtWizardMessages.AddTableToCanvasWizardSecondPage_AddTablesReferential);
		setMessage(AqtWizardMessages.AddTableToCanvasWizardSecondPage_AllowsToSelectTables);
		setPageComplete(true);

		this.dbCache = dbCache;
		this.firstPage = firstPage; 
		
	}
	
	private DatabaseCache dbCache;
	private ISharedImages sharedImages = PlatformUI.getWorkbench().getSharedImages();

	//The selection tree for the connected tables
	private CheckboxTreeViewer conTablesTreeViewer;
	private Tree conTablesSelectionTree;

	//The selection tree for the selected tables
	private CheckboxTreeViewer selTablesTreeViewer;
	private Tree selTablesSelectionTree;

	//The join depth drop down list
	private Combo joinDepthCombo;

	//The table names drop down list
	private Combo tableNamesCombo;
	
	//All tables that were found connected to the selected tables, organised by schema
	final HashMap<Schema, HashSet<BaseTable>> connectedTables = new HashMap<Schema, HashSet<BaseTable>>();
	
	//All tables that are selected on this page to be added to the diagram, organised by schema
	private final HashMap<Schema, HashSet<BaseTable>> selectedTables = new HashMap<Schema, HashSet<BaseTable>>();

	//The add and remove buttons
	Button addButton;
	Button removeButton;

	/**
	 * The active editor is cast when the page is built, so this page can only be created while a
	 * mart diagram editor is active.
	 */
	final MartDiagramEditor mde =(MartDiagramEditor) PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActiveEditor();
	
	@Override
	public void createControl(Composite parent) {

		//This composite is used to wrap everything and enable scrolling
		ScrolledComposite sc = new ScrolledComposite(parent, SWT.H_SCROLL | SWT.V_SCROLL);
		//This composite is used to wrap multiple child controls
		Composite wrapperComposite = new Composite(sc, 0);
		wrapperComposite.setLayout(new FormLayout());

		//Create the drop down lists
		Composite filterControls = createFilterComposite(wrapperComposite);
		
		//Create the left side tree viewer of all connected tables
		Group conTablesGroup = createConTablesGroup(wrapperComposite, filterControls);

		//Create right side tree viewer of all tables that have been selected for adding
		Group selTablesGroup = this.createSelTablesGroup(wrapperComposite, filterControls);

		//Create the add button
		this.createAddButton(wrapperComposite, conTablesGroup, selTablesGroup);

		//Create the remove button
		this.createRemoveButton(wrapperComposite, conTablesGroup, selTablesGroup);

		//Set the buttons to be disabled, until the user makes a selection in one of the tables
		resetButtons();

		//Set the tabs
		wrapperComposite.setTabList(new Control[] {filterControls, conTablesGroup, addButton, removeButton, selTablesGroup});
		
		//Allow scrolling of the composite
		sc.setContent(wrapperComposite);
		// The minimum size is the wrapper's natural size. Below it, scroll bars appear instead of
		// the controls shrinking.
		sc.setMinSize(wrapperComposite.computeSize(SWT.DEFAULT, SWT.DEFAULT).x, wrapperComposite.computeSize(SWT.DEFAULT, SWT.DEFAULT).y);
		sc.setExpandHorizontal(true);
		sc.setExpandVertical(true);

		//Set the page control
		this.setControl(sc);
	}


	/**
	 * The first page's tables come first, followed by this page's tables in HashSet order. The
	 * arrays are not deduplicated against each other, but tables handled by the first page are
	 * never offered here.
	 */
	public BaseTable[] getSelectedTables() {

		HashSet<BaseTable> tables = new HashSet<BaseTable>();
		for(HashSet<BaseTable> tableSet : this.selectedTables.values()) {
			tables.addAll(tableSet);
		}
		
		BaseTable[] selectedEmfTables = firstPage.getSelectedTables();//The tables selected on the first page
		BaseTable[] selectedBaseTables = tables.toArray(new BaseTable[tables.size()]);//The tables selected on this page
		
		BaseTable[] selectedTables = new BaseTable[selectedEmfTables.length + selectedBaseTables.length];
		
		System.arraycopy(selectedEmfTables, 0, selectedTables, 0, selectedEmfTables.length);
		System.arraycopy(selectedBaseTables, 0, selectedTables, selectedEmfTables.length, selectedBaseTables.length);

		return selectedTables;
		
	}
		
	/**
	 * Updates the table names combo from the selected tables in the first page.
	 */
	protected void updateTableNamesCombo() {
		tableNamesCombo.removeAll();
		
		//Only add the [All tables] selection if there is more than 1 table to choose from
		if(firstPage.getSelectedTables().length > 1) {
			tableNamesCombo.add(ALL_TABLES_TEXT);
		}
		
		for(BaseTable table : firstPage.getSelectedTables()) {
			String tempText = table.getSchema().getName() + "." + table.getName(); //$NON-NLS-1$
			tableNamesCombo.add(tempText);
		}

		// Select the first entry, which is "[All tables]" when present.
		tableNamesCombo.select(0);
		
		this.setTableNamesComboToolTip();

		//Update the viewers
		this.updateAllViewers();
	}

	/**
	 * Updates the tool tips with table names for the table names drop down list
	 */
	protected void setTableNamesComboToolTip() {
		String toolTipText = ""; //$NON-NLS-1$
		// The loop skips item 0 when it is the "[All tables]" entry, which is present only with
		// more than one item. With a single table, item 0 is that table and is included. Entries are joined
		// with newlines and the last one has no trailing newline: with items "[All]", "A.T1" and
		// "A.T2" the tooltip is "A.T1\nA.T2".
		for(int i = (tableNamesCombo.getItemCount() > 1) ? 1 : 0; i < tableNamesCombo.getItemCount(); i++) {
			if(i != tableNamesCombo.getItemCount()-1) {
				toolTipText += tableNamesCombo.getItem(i) + "\n"; //$NON-NLS-1$
			}
			else {
				toolTipText += tableNamesCombo.getItem(i);
			}
		}

		tableNamesCombo.setToolTipText(toolTipText);
	}

	/**
	 * Creates the Selected Tables group and tree viewer on the right hand side of page 2. 
	 */
	private Group createSelTablesGroup(Composite wrapperComposite, Composite filterControls) {
		//Create the group
		Group selTablesGroup = new Group(wrapperComposite, 0);	
		selTablesGroup.setLayout(new FormLayout());
		
		selTablesGroup.setText(AqtWizardMessages.AddTableToCanvasWizardSecondPage_SelectedTables);
		FormData selTablesGroupFD = new FormData();
		selTablesGroupFD.top = new FormAttachment(filterControls, 14);
		// Each group is offset 21 pixels from the center line, leaving a gap where the add and
		// remove buttons sit.
		selTablesGroupFD.left = new FormAttachment(50, 21);
		selTablesGroupFD.right = new FormAttachment(100, -7);
		selTablesGroupFD.bottom = new FormAttachment(100, -7);
		selTablesGroup.setLayoutData(selTablesGroupFD);
		
		//Create the select all and deselect all buttons in a tool bar
		ToolBar tb = new ToolBar(selTablesGroup, SWT.FLAT);
		tb.setBackground(selTablesGroup.getBackground());
		FormData toolBarFD = new FormData();
		toolBarFD.top = new FormAttachment(0, 0);
		toolBarFD.right = new FormAttachment(100, -7);
		tb.setLayoutData(toolBarFD);
		final ToolItem selectAll = new ToolItem(tb, SWT.NONE);
		selectAll.setImage(ImageProvider.getImage("SelectAll-16"));
		selectAll.setToolTipText(AqtWizardMessages.TextFilterComposite_SelectAll);
    	final ToolItem deselectAll = new ToolItem(tb, SWT.NONE);
		deselectAll.setImage(ImageProvider.getImage("UnselectAll-16"));
		deselectAll.setToolTipText(AqtWizardMessages.TextFilterComposite_DeselectAll);
		
		//Add the accessible listener
		tb.getAccessible().addAccessibleListener(new GenericToolbarAccessibleAdapter(tb));
		
		//Create the tree
		selTablesSelectionTree = new Tree(selTablesGroup, SWT.FLAT | SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL | SWT.MULTI);
		FormData selTreeFD = new FormData();
		selTreeFD.top = new FormAttachment(tb, 0);
		selTreeFD.left = new FormAttachment(0, 7);
		selTreeFD.right = new FormAttachment(100, -7);
		selTreeFD.bottom = new FormAttachment(100, -7);
		selTablesSelectionTree.setLayoutData(selTreeFD);
		
		//Create the viewer and set providers
		selTablesTreeViewer = new CheckboxTreeViewer(selTablesSelectionTree);
		selTablesTreeViewer.setContentProvider(new TablesCP());
		selTablesTreeViewer.setLabelProvider(new SelTablesLP());
		// Level 2 expands each schema to show its tables.
		selTablesTreeViewer.setAutoExpandLevel(2);

		//Add the listener for select all button
		selectAll.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event event) {
				selTablesSelectionTree.selectAll();
				if (selTablesSelectionTree.getItemCount() != 0) {
					enableRemove();
				}
			}
		});
		//Add the listener for the deselect all button
		deselectAll.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event event) {
				selTablesSelectionTree.deselectAll();
				removeButton.setEnabled(false);
			}
		});
		
		//add a selection listener to enable and disable remove button
		selTablesSelectionTree.addSelectionListener(new SelectionListener(){
			public void widgetDefaultSelected(SelectionEvent e) {
			}
			public void widgetSelected(SelectionEvent e) {
				enableRemove();
			}		    	
		});
		
		return selTablesGroup;
	}

	/**
	 * Creates the Connected Tables group and tree viewer on the left side of page 2.
	 */
	private Group createConTablesGroup(Composite wrapperComposite, Composite filterControls) {
		//Create the group
		Group conTablesGroup = new Group(wrapperComposite, 0);
		conTablesGroup.setText(AqtWizardMessages.AddTableToCanvasWizardSecondPage_TablesFound);
		conTablesGroup.setLayout(new FormLayout());
		FormData conTablesGroupFD = new FormData();
		conTablesGroupFD.top = new FormAttachment(filterControls, 14);
		conTablesGroupFD.left = new FormAttachment(0, 7);
		conTablesGroupFD.right = new FormAttachment(50, -21);
		conTablesGroupFD.bottom = new FormAttachment(100, -7);
		conTablesGroup.setLayoutData(conTablesGroupFD);

		//Wrap a text filter around the group
		TreeViewerTextFilter conTablesFilter = 
			new TreeViewerTextFilter(conTablesGroup, conTablesGroup.getStyle(), true);
		
		FormData conFilterFD = new FormData();
		conFilterFD.top = new FormAttachment(0, 0);
		conFilterFD.left = new FormAttachment(0, 7);
		conFilterFD.right = new FormAttachment(100, -7);   
		conTablesFilter.setLayoutData(conFilterFD);
		
		//Create the tree
		conTablesSelectionTree = new Tree(conTablesGroup, SWT.FLAT | SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL | SWT.MULTI);
		//Set the tree viewer
		conTablesTreeViewer = new CheckboxTreeViewer(conTablesSelectionTree);

		FormData conTreeFD = new FormData();
		conTreeFD.top = new FormAttachment(conTablesFilter, 4);
		conTreeFD.left = new FormAttachment(0, 7);
		conTreeFD.right = new FormAttachment(100, -7);
		conTreeFD.bottom = new FormAttachment(100, -7);
		conTablesSelectionTree.setLayoutData(conTreeFD);

		conTablesTreeViewer.setContentProvider(new TablesCP());
		conTablesTreeViewer.setLabelProvider(new ConTablesLP());
		
		//Attach the filter to the tree viewer
		conTablesFilter.setTreeViewer(conTablesTreeViewer);
		
		conTablesTreeViewer.setAutoExpandLevel(2);

		//add a selection listener to enable the add button
		conTablesSelectionTree.addSelectionListener(new SelectionListener(){
			public void widgetDefaultSelected(SelectionEvent e) {
			}
			// The two trees are mutually exclusive: selecting on the left clears the right
			// selection so that only one button can act. Add is enabled only if some selected
			// table, or some table under a selected schema, is not yet on the canvas.
			public void widgetSelected(SelectionEvent e) {
				//deselect any selections in selected tables tree viewer
				selTablesSelectionTree.deselectAll();

				boolean enableAdd = false;

				for(TreeItem treeItem : conTablesSelectionTree.getSelection()) {
					if(treeItem.getData() instanceof BaseTable) {
						BaseTable table = (BaseTable)treeItem.getData();
						if(!mde.getEmfTableToBaseTableMapping().hasBaseTable(table)) {
							enableAdd = true;
							break;//for
						}
					}
					else if(treeItem.getData() instanceof Schema) {
						if(schemaHasTablesToAdd((Schema)treeItem.getData())) {
							enableAdd = true;
							break;//for
						}
						
						}//if schema 
				}
					
				if(enableAdd) {
					enableAdd();
				}
				else {
					resetButtons();
				}
			}		    	
		});

		//add the listener to the select all button
		conTablesFilter.getSelectAllButtonFilter().addSelectionListener(new SelectionListener() {
			public void widgetDefaultSelected(SelectionEvent arg0) {

			}
			public void widgetSelected(SelectionEvent arg0) {
				if (conTablesSelectionTree.getItemCount() != 0) {
					// Every schema row is checked for tables still to add.
					if(!conTablesToAdd()) {
						removeButton.setEnabled(false);
						selTablesSelectionTree.deselectAll();
					}
					else {
						enableAdd();
					}
				}
			}		    	
		});

		//add the listener to the deselect all button
		conTablesFilter.getDeselectAllButtonFilter().addSelectionListener(new SelectionListener() {
			public void widgetDefaultSelected(SelectionEvent arg0) {

			}
			public void widgetSelected(SelectionEvent arg0) {
				addButton.setEnabled(false);
			}		    	
		});

		return conTablesGroup;
	}//createConTablesGroup

	/**
	 * Add and Remove are never enabled together. Enabling one disables the other and clears the
	 * other tree's selection.
	 */
	protected void enableAdd() {
		addButton.setEnabled(true);
		removeButton.setEnabled(false);
		selTablesSelectionTree.deselectAll();
	}
	
	protected void enableRemove() {
		addButton.setEnabled(false);
		removeButton.setEnabled(true);
		conTablesSelectionTree.deselectAll();
	}
	
	protected boolean schemaHasTablesToAdd(Schema schema) {
		for(int i = 0; i < conTablesSelectionTree.getItemCount(); i++) {
			TreeItem item = conTablesSelectionTree.getItem(i);
			// Schemas are matched by identity against the top-level rows of the tree.
			if((item.getData() instanceof Schema) && ((Schema)item.getData()) == schema) {
				return hasTablesToAdd(item);
			}
		}
		return false;
	}
	
	protected boolean conTablesToAdd() {
		for(int i = 0; i < conTablesSelectionTree.getItemCount(); i++) {
			TreeItem item = conTablesSelectionTree.getItem(i);
			if(item.getData() instanceof Schema && hasTablesToAdd(item)) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * check if there are any tables to add
	 * @param item
	 * @return True if there are new tables under the tree item specified
	 */
	protected boolean hasTablesToAdd(TreeItem item) {
		for(TreeItem treeItem : item.getItems()) {
			if(treeItem.getData() instanceof BaseTable) {
				if(!mde.getEmfTableToBaseTableMapping().hasBaseTable((BaseTable)treeItem.getData())) {
					return true;
				}
			}
		}
		return false;
	}

	
	/**
	 * This method creates the filter on page 2.
	 * The filter consists of a set of drop down lists which determine the depth and the connections
	 * to look for
	 *  
	 * @param wrapperComposite
	 */
	private Composite createFilterComposite(Composite wrapperComposite) {
		//Create and setup layout of composite for group filter
		Composite groupFilter = new Composite(wrapperComposite, 0);
		FormData groupFilterFD = new FormData();
		groupFilterFD.left = new FormAttachment(0, 7);
		groupFilterFD.right = new FormAttachment(100, -7);
		groupFilter.setLayoutData(groupFilterFD);
		groupFilter.setLayout(new FormLayout());
		
		Label l1 = new Label(groupFilter, SWT.NONE);
		l1.setText(AqtWizardMessages.AddTableToCanvasWizardSecondPage_JoinDepth);
		FormData l1_fd = new FormData();
		l1_fd.top = new FormAttachment(0, 3);
		l1.setLayoutData(l1_fd);
		
		//Create the drop down list
		joinDepthCombo = new Combo(groupFilter, SWT.READ_ONLY);
		
		//Add the join depth options to the drop down list
		for(int i = 1; i <= 3; i++) {
			joinDepthCombo.add(Integer.toString(i));
		}
		joinDepthCombo.add(AqtWizardMessages.AddTableToCanvasWizardSecondPage_Infinite);
		
		//Set the default selection
		joinDepthCombo.select(0);
		FormData tableDepthCombo_fd = new FormData();
		tableDepthCombo_fd.left = new FormAttachment(l1, 4);
		joinDepthCombo.setLayoutData(tableDepthCombo_fd);
		joinDepthCombo.setToolTipText(AqtWizardMessages.AddTableToCanvasWizardSecondPage_JoinDepthToolTip);

		//Create in relation to table Label
		Label l2 = new Label(groupFilter, SWT.NONE);
		l2.setText(AqtWizardMessages.AddTableToCanvasWizardSecondPage_InRelationTo);
		FormData l2_fd = new FormData();
		l2_fd.left = new FormAttachment(joinDepthCombo, 4);
		l2_fd.top = new FormAttachment(0, 3);
		l2.setLayoutData(l2_fd);
		
		//Create drop down list of tables that the user can relate joins on
		tableNamesCombo = new Combo(groupFilter, SWT.READ_ONLY);
		FormData tableNamesCombo_fd = new FormData();
		tableNamesCombo_fd.left = new FormAttachment(l2, 4);
		tableNamesCombo_fd.right = new FormAttachment(100, -4);
		tableNamesCombo.setLayoutData(tableNamesCombo_fd);
		
		//Add the listeners that update the content of the trees when the selections change
		
		//If the table tree is updated, update the contents of the table names combo
		firstPage.treeViewer.addCheckStateListener(new ICheckStateListener() {
			// An unchecked table or schema is removed from this page's selection first, so the
			// combo and viewers rebuilt below never show a table whose source was removed.
			public void checkStateChanged(CheckStateChangedEvent event) {

				//If a schema or table is unchecked (removed from the selection list) then
				//make sure any references to it in the second page are also removed
				if(!event.getChecked()) {
					Object element = event.getElement();
					deleteElementFromSelTables(element);
				}

				updateTableNamesCombo();
			}
		});

		//If the join depth selection changes, then update the contents of the con tables list
		Listener updateConTablesViewerListener = new Listener() {
			public void handleEvent(Event event) {
				updateConTablesViewer();
			}
		};
		joinDepthCombo.addListener(SWT.Selection, updateConTablesViewerListener);
		joinDepthCombo.addListener(SWT.KeyUp, updateConTablesViewerListener);

		//If the user selects a different base table from the table names list
		//then update the connected tables list
		tableNamesCombo.addSelectionListener(new SelectionListener() {
			public void widgetDefaultSelected(SelectionEvent e) {
			}
			public void widgetSelected(SelectionEvent e) {
				// Choosing a single table shows just that table's name as the tooltip. Index 0
				// restores the full list of names.
				if(tableNamesCombo.getSelectionIndex() != 0) {
					tableNamesCombo.setToolTipText(tableNamesCombo.getItem(tableNamesCombo.getSelectionIndex()));
				}
				else {
					setTableNamesComboToolTip();
				}
				updateConTablesViewer();
			}
		});

		return groupFilter;
	}//createFilterComposite

	/**
	 * Removes references to the element passed to this method from the selectedTables hashmap.
	 * A table is removed from its schema's set, a schema is removed with all its tables.
	 * @param element
	 */
	private void deleteElementFromSelTables(Object element) {

		// A schema's set is dropped once its last table is removed, so the map never keeps an
		// empty set for it.
		if(element instanceof BaseTable) {
			BaseTable baseTable = (BaseTable)element;

			//if the base table is not selected, do not remove from the selectedTables hashmap
			HashSet<BaseTable> tables = this.selectedTables.get(baseTable.getSchema());
			if(tables != null) {

				tables.remove(baseTable);

				//If the schema's selected tables is now empty, remove it from the selectedTables hashmap 
				if(tables.size() == 0) {
					this.selectedTables.remove(baseTable.getSchema());
				}
			}
		}

		// Unchecking a schema removes all its tables selected on this page at once.
		if(element instanceof Schema) {
			this.selectedTables.remove(element);
		}
	}


	/**
	 * Updates both viewers
	 */
	private void updateAllViewers() {
		updateSelTablesViewer();
		updateConTablesViewer();
	}

	/**
	 * Updates the connected tables viewer
	 */
	private void updateConTablesViewer() {

		//Get the utility class that looks up the connected tables
		ImplicitRelationshipsUtility imp = this.dbCache.getImplicitRelationshipsUtility(true);

		//Reinitialise the hashmap
		connectedTables.clear();

		//Get the source table(s) (the ones the connected tables should be connected to)
		BaseTable[] srcTables;
		// A selection index of -1 (nothing selected, e.g. an empty combo) also falls into this
		// branch. The source tables are then all tables from the first page, possibly none.
		if(this.tableNamesCombo.getSelectionIndex() <= 0) {
			//User has selected All tables (index is 0)
			srcTables = firstPage.getSelectedTables();
		}
		else {
			//User has selected a specific table
			srcTables = new BaseTable[1];
			// Index 0 of the combo is the "[All tables]" entry, so the shift by one maps combo
			// entries back onto the first page's tables. This holds only while "[All tables]" is
			// present, which requires more than one table on the first page. With exactly one
			// table there is no such entry, the only index is 0, and the branch above covers it.
			srcTables[0] = firstPage.getSelectedTables()[this.tableNamesCombo.getSelectionIndex()-1];
		}
		
		//For each source table
		for(BaseTable baseTable : srcTables) {

			//Get the depth to look on relating tables on.
			int depth = getJoinDepth();

			//Get the connected tables
			BaseTable[] joinTables = imp.getAllRelatedTables(baseTable, depth);

			int joinTablesCount = 0;

			//Collect the connected tables that are neither handled on page one nor selected already
			for(BaseTable table : joinTables) {

				//The connected tables found so far for this schema
				HashSet<BaseTable> tables = connectedTables.get(table.getSchema());

				//The tables already selected for this schema
				HashSet<BaseTable> selTables = selectedTables.get(table.getSchema());

				//If the connected table's schema is not in the list, add it
				if(tables == null) {
					tables = new HashSet<BaseTable>();
					connectedTables.put(table.getSchema(), tables);
				}

				//Skip the base table if it's selected already in page one
				if(!this.firstPage.getHandleCheckState(table)) {

					if(selTables != null) {

						//If the base table is selected already, do not add it to the con tables tree viewer
						if(!selTables.contains(table)) {
							tables.add(table);
							joinTablesCount++;
						}
					}
					else {
						tables.add(table);
						joinTablesCount++;
					}
				}//not handled
			}//foreach join table
			
			// Schemas left with no candidate tables are dropped, so no empty schema rows are
			// shown, and entries found for earlier source tables are kept.
			connectedTables.values().removeAll(Collections.singleton(new HashSet<BaseTable>()));
		}//foreach base table
	
		//Update the viewer
		conTablesTreeViewer.setInput(connectedTables);
	}

	/**
	 * Updates the selected tables viewer.
	 * Note: This viewer should always be updated with the selectedTables HashSet.
	 */
	private void updateSelTablesViewer() {

		//Show an error message if no table has been selected on the first page
		if(firstPage.getSelectedTables().length  == 0) {
			setErrorMessage(AqtWizardMessages.AddTableToCanvasWizardSecondPage_NoTablesSelected + AqtWizardMessages.AddTableToCanvasWizardSecondPage_ReturnToFirstPage);
		}
		else {
			setErrorMessage(null);
		}

		//Update the viewer
		selTablesTreeViewer.setInput(selectedTables);
	}

	/**
	 * Returns the join depth as specified in the combo.
	 * @return
	 */
	private int getJoinDepth() {
		int depth = 0;
		//Get the text representation of the depth
		String text = joinDepthCombo.getText();

		//Try to convert to an integer specified in the join depth drop down list
		if(text == null || text.length() == 0) {
			// An empty text (no selection) gives depth 0.
			depth = 0;
		}
		else if(text.equals(AqtWizardMessages.AddTableToCanvasWizardSecondPage_Infinite)) {
			// "Infinite" depth is passed as Integer.MAX_VALUE. The relationship utility is relied
			// on to stop on its own once no new tables are found.
			depth = Integer.MAX_VALUE;
		}
		else {//The string should have an integer value if it is in the drop down list.
			// The read-only combo only offers "1" to "3" or the "Infinite" text, so parseInt sees
			// a digit string here.
			depth = Integer.parseInt(text);
		}
		return depth;
	}

	/**
	 * Creates the Add tables button.
	 * @param conTablesGroup 
	 * @param selTablesGroup 
	 */
	private void createAddButton(Composite wrapperComposite, Group conTablesGroup, Group selTablesGroup) {
		//Create the button
		addButton = new Button(wrapperComposite, SWT.PUSH);
		addButton.setImage(sharedImages.getImage(ISharedImages.IMG_TOOL_FORWARD));

		//Add the accessible listener
		addButton.getAccessible().addAccessibleListener(new GenericAccessibleAdapter(AqtWizardMessages.AddTableToCanvasWizardSecondPage_AddTable));

		FormData addButtonFD = new FormData();
		addButtonFD.top = new FormAttachment(conTablesGroup, 0, SWT.CENTER);//Align the middle with the group
		addButtonFD.left = new FormAttachment(conTablesGroup, 4);
		addButtonFD.right = new FormAttachment(selTablesGroup, -4);
		addButton.setLayoutData(addButtonFD);

		//Add the listener for the add button
		addButton.addListener(SWT.Selection, createAddButtonListener());
	}

	/**
	 * Creates the Remove tables button.
	 * @param conTablesGroup 
	 * @param selTablesGroup 
	 */
	private void createRemoveButton(Composite wrapperComposite, Group conTablesGroup, Group selTablesGroup) {
		removeButton = new Button(wrapperComposite, SWT.PUSH);
		removeButton.setImage(sharedImages.getImage(ISharedImages.IMG_TOOL_BACK));

		//Add the accessible listener
		removeButton.getAccessible().addAccessibleListener(new GenericAccessibleAdapter(AqtWizardMessages.AddTableToCanvasWizardSecondPage_RemoveTable));

		FormData removeButtonFD = new FormData();
		removeButtonFD.top = new FormAttachment(addButton, 4);
		removeButtonFD.left = new FormAttachment(conTablesGroup, 4);
		removeButtonFD.right = new FormAttachment(selTablesGroup, -4);
		removeButton.setLayoutData(removeButtonFD);

		//Add the listener
		removeButton.addListener(SWT.Selection, createRemoveButtonListener());
	}

	/**
	 * Creates the listener for the add button.
	 */
	private Listener createAddButtonListener() {
		return new Listener() {
			public void handleEvent(Event event) {
				
				//Get the list of paths that the selection of the connected tables 
				//tree viewer contains
				TreePath[] paths = ((TreeSelection)conTablesTreeViewer.getSelection()).getPaths();
				
				//For each path (first segment should be schema;  the segment length = 1 refers to the schema, otherwise the BaseTable
				for(TreePath path : paths) {
					
					//Get the schema
					Schema schema = (Schema)path.getFirstSegment();
					
					//Get the list of tables for this schema
					HashSet<BaseTable> targetTables = selectedTables.get(schema);
					
					//Create a list if there is no list yet
					if(targetTables == null) {
						targetTables = new HashSet<BaseTable>();
						selectedTables.put(schema, targetTables);
					}
					
					//if the selection is a schema, then add all the tables under this schema that are not previously selected
					if(path.getSegmentCount() == 1) {
						 // A schema row exists in the connected tree only because it is a key in
						 // connectedTables, so this lookup is expected to be non-null.
						 HashSet<BaseTable> allTables = connectedTables.get(schema);
						 for(BaseTable table : allTables) {
							 
							 //If the table is not already in the canvas, add it
							 if(!mde.getEmfTableToBaseTableMapping().hasBaseTable(table)) {
								 targetTables.add(table);
							 }
						 }
					}
					
					//If the selection is a table, then add only this table
					if(path.getSegmentCount() == 2) {
						if(!mde.getEmfTableToBaseTableMapping().hasBaseTable((BaseTable)path.getSegment(1))) {
							targetTables.add((BaseTable)path.getSegment(1));
						}
					}
 
					//Remove the schema, if no tables have been selected
					if(targetTables.isEmpty()) {
						selectedTables.remove(schema);
					}
				}
				
				//Update the viewers
				updateAllViewers();
				
				//Reset the buttons
				resetButtons();
			}
		};
	}
	
	/**
	 * Creates the listener for the remove button.
	 */
	private Listener createRemoveButtonListener() {
		return new Listener() {
			public void handleEvent(Event event) {
				//Get the list of paths that the selection of the selected tables 
				//tree viewer contains
				TreePath[] paths = ((TreeSelection)selTablesTreeViewer.getSelection()).getPaths();

				//For each path (first segment should be schema;  the segment length = 1 refers to the schema, otherwise the BaseTable
				for(TreePath path : paths) {
					//Get the schema
					Schema schema = (Schema)path.getFirstSegment();

					//Get the list of tables for this schema
					HashSet<BaseTable> targetTables = selectedTables.get(schema);

					//Create a list if there is no list yet
					if(targetTables == null) {
						targetTables = new HashSet<BaseTable>();
						selectedTables.put(schema, targetTables);
					}

					//if the selection is a schema, then remove all the tables under this schema that
					//are not selected already for adding in the first page
					if(path.getSegmentCount() == 1) {
						 // When the schema itself is checked on the first page, only tables that
						 // page does not handle are dropped. Tables handled there stay listed.
						 if(firstPage.getHandleCheckState(schema)) {
							 ArrayList<BaseTable> schemaHandledTables = new ArrayList<BaseTable>();
							 for(BaseTable table : targetTables) {
								 if(!firstPage.getHandleCheckState(table)) {
									 schemaHandledTables.add((BaseTable)table);								 
								 }
							 }
							 for(BaseTable table : schemaHandledTables) {
								 targetTables.remove(table);
							 }
							 //Remove the schema, if this is the last table within the schema that has been
							 //selected
							 if(targetTables.size() == 0) {							 
								 selectedTables.remove(schema);
							 }
						 }
						 else {
							//If the schema has not been selected already in page 1, then simply remove
							//its list of tables.
							 selectedTables.remove(schema);
						 }
						 
					}//if segment count 1

					//If the selection is a table, then remove only this table
					if(path.getSegmentCount() == 2) {
						// Tables handled by the first page cannot be removed here.
						if(!firstPage.getHandleCheckState(path.getSegment(1))) {
							targetTables.remove((BaseTable)path.getSegment(1));
							//Make sure empty list does not remain in hashmap
							if(targetTables.size() == 0) {
								selectedTables.remove(schema);
							}
						}
					}//if segment count 2

				}//foreach path

				// Buttons are reset before the views refresh. Refreshing replaces the viewer input
				// and the selection the buttons were based on.
				resetButtons();

				//Update the viewers
				updateAllViewers();
			}
		};
	}

	protected void resetButtons() {
		//Disable both buttons
		addButton.setEnabled(false);
		removeButton.setEnabled(false);
	}

	/**
	 * provides conditional background and foreground for tree viewer.	
	 */
	public static class SelTablesLP implements ILabelProvider, IColorProvider {

		/**
		 * The editor is captured when the provider is built, and the gray colour reflects that
		 * editor's canvas.
		 */
		MartDiagramEditor mde =(MartDiagramEditor) PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActiveEditor();

		public Image getImage(Object element) {
			return IDataToolsUIServiceManager.INSTANCE.getImageService(element);
		}
		
		public String getText(Object element) {
			if(element instanceof Schema) {
				return ((Schema)element).getName();
			}
			if(element instanceof BaseTable) {
				BaseTable table = (BaseTable)element;
				String tableName = table.getSchema().getName() + "."+table.getName(); //$NON-NLS-1$
				
				return tableName;
			}
			
			return null;
		}

		public void addListener(ILabelProviderListener listener) {
		}

		public void dispose() {
		}

		public boolean isLabelProperty(Object element, String property) {
			return false;
		}

		public void removeListener(ILabelProviderListener listener) {
		}

		public Color getBackground(Object element) {
			return null;
		}

		public Color getForeground(Object element) {
			if(element instanceof BaseTable) {
				if(mde.getEmfTableToBaseTableMapping().hasBaseTable((BaseTable)element)) {
					return Display.getDefault().getSystemColor(SWT.COLOR_GRAY);
				}
			}
			return null;
		}
	}
	
	/**
	 * provides conditional background and foreground for tree viewer.	
	 */
	public class ConTablesLP implements ILabelProvider, IColorProvider {

		public Image getImage(Object element) {
			return IDataToolsUIServiceManager.INSTANCE.getImageService(element);
		}

		public String getText(Object element) {
			if(element instanceof Schema) {
				return ((Schema)element).getName();
			}
			if(element instanceof BaseTable) {
				BaseTable table = (BaseTable)element;
				String tableName = table.getSchema().getName() + "."+table.getName(); //$NON-NLS-1$
				if(element instanceof BaseTable) {
					if(mde.getEmfTableToBaseTableMapping().hasBaseTable((BaseTable)element)) {
						tableName+=AqtWizardMessages.AddTableToCanvasWizardFirstPage_AlreadyAdded;
					}
				}
				return tableName;
			}
			return null;
		}

		public void addListener(ILabelProviderListener listener) {
		}

		public void dispose() {
		}

		public boolean isLabelProperty(Object element, String property) {
			return false;
		}

		public void removeListener(ILabelProviderListener listener) {
		}

		public Color getBackground(Object element) {
			return null;
		}

		public Color getForeground(Object element) {
			
			// In high-contrast mode no custom colour is applied. Otherwise tables already on the
			// canvas or already selected are grayed.
			if(!Display.getDefault().getHighContrast()) {

				if(element instanceof BaseTable) {
					BaseTable t = (BaseTable)element;
					HashSet<BaseTable> selTables = AddTableToCanvasWizardSecondPage.this.selectedTables.get(t.getSchema());
					if(mde.getEmfTableToBaseTableMapping().hasBaseTable((BaseTable)element)
							|| (selTables != null && selTables.contains(t))) {
						return Display.getDefault().getSystemColor(SWT.COLOR_GRAY);
					}
				}
			} else {
				return null;
			}
			return null;
		}
		

	}//ConTablesLP()

	/**
	 * This class determines the tree viewer behaviour. The input is a hashmap of tables organised by schema;
	 * the schemas are the root elements and their tables are the children.
	 */
	public static class TablesCP implements ITreeContentProvider {

		/**
		 * The viewers receive the live connectedTables and selectedTables maps, not copies.
		 * Callers call setInput again after changing them.
		 */
		private HashMap<Schema, HashSet<BaseTable>> savedInput = new HashMap<Schema, HashSet<BaseTable>>();
		
		public Object[] getChildren(Object parentElement) {
			//The children of a schema are always the tables in the schema.
			HashSet<BaseTable> childrenMap = this.savedInput.get(parentElement);
			
			Object[] result;
			// A parent that is not a key, including a table, has no children. This keeps the tree
			// two levels deep.
			if(childrenMap == null) {
				result = new Object[0];
			}
			else {
				BaseTable[] tables = childrenMap.toArray(new BaseTable[childrenMap.size()]);
				
				Arrays.sort(tables, new AddTableToCanvasWizardSecondPageTablesCPClosure(this));
				result = tables;
			}
			return result;
		}

		/**
		 * Returning null means the viewer cannot reveal elements by walking up to their parent.
		 */
		public Object getParent(Object element) {
			return null;
		}

		public boolean hasChildren(Object element) {
			if(element != null) {
				Object[] children = getChildren(element);
				if(children.length > 0) {
					return true;
				}
			}
			return false;
		}

		public Object[] getElements(Object inputElement) {
			
			Schema[] schemas = this.savedInput.keySet().toArray(new Schema[this.savedInput.keySet().size()]);
			
			//Sort the schemas
			Arrays.sort(schemas, new AddTableToCanvasWizardSecondPageTablesCPClosure2(this));
			
			return schemas;
		}

		public void dispose() {

		}

		/**
		 * Stores the new input of the tree viewer.
		 */
		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
			try {
				// The cast is unchecked and erased, so a non-map input throws a ClassCastException
				// that is logged, and the previous input is kept.
				savedInput = (HashMap<Schema, HashSet<BaseTable>>)newInput;
			}
			catch(Exception e) {
				ErrorHandler.logWithStatusManager(AqtErrorMessages.AQT00001E, e);
			}
		}
	}
	
}//class
