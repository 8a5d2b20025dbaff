/*
 * Builds and drives the wizard page where the user names a new index, picks its schema, marks it
 * unique and chooses and orders its key columns. Each column change (add, delete, move up, move
 * down) runs at once as a model command on the index's members, and the table viewer then
 * refreshes from that model. Three validation rules attached through the field handler decide page
 * completeness. The schema and index-name rules cache their result in flags that modify listeners
 * reset. performFinish composes the name, uniqueness and the IMS PCB or VSAM file settings from
 * the other wizard pages into one transactional command.
 */
package com.ibm.datatools.db2.cac.ui.wizards.index;

import com.ibm.datatools.cac.common.FieldHandler;
import com.ibm.datatools.cac.common.IValidationRule;
import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.datatools.cac.common.ValidationMessage;
import com.ibm.datatools.cac.common.WizardPageWithHelp;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.AddCommand;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeTransactionalCommand;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.db2.cac.internal.ui.util.ClassicConstants;
import com.ibm.datatools.db2.cac.internal.ui.util.TableComboCellEditor;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;
import com.ibm.db.models.db2.cac.CACCICSVSAMTable;
import com.ibm.db.models.db2.cac.CACIMSIndex;
import com.ibm.db.models.db2.cac.CACIMSTable;
import com.ibm.db.models.db2.cac.CACIndex;
import com.ibm.db.models.db2.cac.CACModelPackage;
import com.ibm.db.models.db2.cac.CACNativeVSAMTable;
import com.ibm.db.models.db2.cac.CACPCBName;
import com.ibm.db.models.db2.cac.CACPCBNumber;
import com.ibm.db.models.db2.cac.CACSchema;
import com.ibm.db.models.db2.cac.SelectionMethodType;

import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.datatools.connectivity.sqm.core.definition.DataModelElementFactory;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.constraints.IncrementType;
import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.constraints.IndexMember;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ComboBoxCellEditor;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.accessibility.ACC;
import org.eclipse.swt.accessibility.AccessibleAdapter;
import org.eclipse.swt.accessibility.AccessibleEvent;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.dialogs.ListSelectionDialog;

public class IndexKeyColumnPage extends WizardPageWithHelp 
{	
	/**
	 * Shared loader for the column labels, tooltips, change labels and arrow icons used on this
	 * page.
	 */
	protected static ResourceLoader resourceLoader = ResourceLoader.getResourceLoader();

	
	private Combo schemaCombo;
    
    
	private Text indexNameText;
	
	private Table colTable; 
	private TableViewer colTableViewer;
	private ToolItem addToolItem;
	private ToolItem upMoveToolItem;
	private ToolItem downMoveToolItem;
	
	private CACIndex cacIndex;
	
	/**
	 * Used both as the visible table headers and as the viewer's column property names, so the
	 * position of each label must match the column and cell editor index it names.
	 */
	public static String[] COLUMN_LABELS = { 
        ResourceLoader.COL_COLUMN_TEXT, 
        ResourceLoader.COL_SORT_ORDER_TEXT, 
        ResourceLoader.COL_DATATYPE_TEXT, 
    };
	
	/**
	 * Sort-order combo editor created in addColumns; it is the only editor placed in the editors
	 * array.
	 */
	private ComboBoxCellEditor orderEditor = null;

	/**
	 * One slot per table column; only slot 1 (sort order) is filled, so the name and datatype
	 * columns get no cell editor.
	 */
	private CellEditor[] editors = new CellEditor[3];
	
	private Composite container;
	
	/**
	 * Owning wizard, queried for the database definition and the table the index is built on.
	 */
	private IndexWizard myWizard;
	
	/**
	 * Created once and reused so schemaComboRemoveListeners can detach exactly the listener that
	 * was added.
	 */
	private ModifyListener schemaModifyListener;
	
	/**
	 * Schema passed in by the caller; its database supplies the schema list for loading, duplicate
	 * checks and default naming.
	 */
	private CACSchema originalSchema;
	
	/**
	 * Schema matching the combo text; starts as the original schema, is set to null by the schema
	 * rule for typed names not in the list, and is reassigned by initSchema.
	 */
	private CACSchema selectedSchema;
	
	/**
	 * Caches a passed index-name check so IndexValidationRule can return early; reset by every
	 * edit of the name and by a schema check that passes.
	 */
	private boolean indexIsValid = false;
	
	/**
	 * Caches a passed schema check; reset by every modification of the schema combo.
	 */
	private boolean schemaIsValid = false;
	
	private Button queryUniqueButton;
	
	/**
	 * Only stores the arguments and sets the title and description; widgets are built later in
	 * createControl.
	 */
	public IndexKeyColumnPage(String pageName, CACIndex tableIndex, CACSchema schema, IndexWizard wizard, String helpId) {
		super(pageName, helpId);		
		cacIndex = tableIndex;
		originalSchema = schema;
		selectedSchema = originalSchema;
		myWizard = wizard;
		setTitle(Messages.IndexKeyColumnPage_0);
		setDescription(Messages.IndexKeyColumnPage_1);		
	}
		 
	
	/**
	 * This method is called by the system to create the UI for this page.
	 */
	public void createControl(Composite parent) 
	{		

		// Validation is held off while widgets and decorators are built, then turned back on near
		// the end of this method.
		getFieldHandler().suppressValidation(true);
		getFieldHandler().setForceFocus(false);
		
		// Create a layout for the wizard page
		container = new Composite(parent, SWT.NONE);
		// Two-column grid: labels on the left, inputs on the right; the checkbox, spacer,
		// toolbar-free rows and table span both columns.
		GridLayout layout = new GridLayout();
		layout.makeColumnsEqualWidth = false;
		layout.numColumns=2;
		layout.marginRight = layout.marginRight + 16;
		container.setLayout(layout);
		container.setLayoutData(new GridData(GridData.FILL_BOTH));
		
		// Field to input the schema of the index
		
		Label label = new Label(container, SWT.NULL);
		label.setText(Messages.IndexKeyColumnPage_2);
		
		schemaCombo = new Combo(container, SWT.DROP_DOWN|SWT.SINGLE);
		// Caps typed schema names at eight characters, the same limit loadSchemas and the schema
		// rule use to reject longer existing schemas.
		schemaCombo.setTextLimit(8);
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		schemaCombo.setLayoutData(gd);
		
	    // The decorator ties the combo to SchemaValidationRule; loadSchemas runs before the
	    // listener is attached so filling the list does not reset schemaIsValid.
	    FieldHandler.createDecorator(getFieldHandler(), Messages.TableDBDWizardFirstPage_27,
		          schemaCombo, new SchemaValidationRule());
		// Add all of the existing schemas to the list
		loadSchemas();
		
		// Now that the combo box has been initialized, we can add the listeners for the first time
		schemaComboAddListeners();

		label = new Label(container, SWT.NULL);
		label.setText(Messages.IndexKeyColumnPage_3);
	
		indexNameText = new Text(container, SWT.BORDER | SWT.SINGLE);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		indexNameText.setLayoutData(gd);
		// Limits typing to 18 characters; IndexValidationRule checks the same limit again on the
		// trimmed text.
		indexNameText.setTextLimit(18);
		
	    FieldHandler.createDecorator(getFieldHandler(), Messages.IndexKeyColumnPage_6,
				indexNameText, new IndexValidationRule());
		// Each edit clears the cached result, normalizes the text (which may fire this listener
		// once more with unchanged text), then revalidates the page.
		indexNameText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				indexIsValid = false;
				dialogChanged(indexNameText);
				dialogChanged();
			}
		});
		
		// Runs after the modify listener is attached, so the default name also passes through the
		// normalization in dialogChanged(Text).
		createDefaultIndexName();

		queryUniqueButton = new Button(container, SWT.CHECK | SWT.LEFT);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 2;
		queryUniqueButton.setLayoutData(gd);
		queryUniqueButton.setText(Messages.IndexKeyColumnPage_4);
		queryUniqueButton.setFont(container.getFont());
		queryUniqueButton.addSelectionListener(new SelectionAdapter(){
			public void widgetSelected(SelectionEvent e) {
				dialogChanged();
			}
		});

		label = new Label(container, SWT.NONE);
		gd = new GridData(GridData.FILL_HORIZONTAL);
	    gd.horizontalSpan = 2;
		label.setLayoutData(gd);
		
		//toolbar with add/up/down
		final ToolBar toolbar = new ToolBar(container, SWT.NONE|SWT.FLAT);
		// Supplies each tool item's tooltip as its accessible name, because the items show only
		// images; the toolbar itself keeps its default name.
		toolbar.getAccessible().addAccessibleListener(new AccessibleAdapter(){
        public void getName(AccessibleEvent e) {
            if (e.childID != ACC.CHILDID_SELF) {
            	ToolItem item = toolbar.getItem(e.childID);
            	if(item != null){
            		String toolTip = item.getToolTipText();
            		if (toolTip != null)
            			e.result = toolTip;
            	}
            }
          }
		});
		
		toolbar.addDisposeListener(new DisposeListener() { 
			public void widgetDisposed(DisposeEvent event) { 
		}});
		
		// The add button is always enabled; the move buttons start disabled until a row is
		// selected.
		addToolItem = new ToolItem(toolbar, SWT.NONE);
		addToolItem.setEnabled(true);
		addToolItem.setToolTipText(Messages.IndexKeyColumnPage_5);
		addToolItem.setImage( com.ibm.datatools.db2.cac.internal.ui.util.ResourceLoader.INSTANCE.queryImage("select_column.gif")); //$NON-NLS-1$;
		addToolItem.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent event) {
				onAddColumns();
			}

			public void widgetDefaultSelected(SelectionEvent event) { 
		}});
		
		upMoveToolItem = new ToolItem(toolbar, SWT.NONE);
		upMoveToolItem.setEnabled(false);
		upMoveToolItem.setToolTipText(ResourceLoader.MOVE_UP_TOOLTIP);
		Image upMoveColumnImage = resourceLoader.queryImage("com/ibm/datatools/modeler/properties/util/icons/uparrow.gif"); //$NON-NLS-1$;
		upMoveToolItem.setImage(upMoveColumnImage);
		upMoveToolItem.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent event) {
				onMoveUp();
			}

			public void widgetDefaultSelected(SelectionEvent event) { 
		}});

		downMoveToolItem = new ToolItem(toolbar, SWT.NONE);
		downMoveToolItem.setEnabled(false);
		downMoveToolItem.setToolTipText(ResourceLoader.MOVE_DOWN_TOOLTIP);
		Image downMoveColumnImage = resourceLoader.queryImage("com/ibm/datatools/modeler/properties/util/icons/downarrow.gif"); //$NON-NLS-1$;
		downMoveToolItem.setImage(downMoveColumnImage);
		downMoveToolItem.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent event) {
				onMoveDown();
			}

			public void widgetDefaultSelected(SelectionEvent event) { 
		}});
		
		// SWT.SINGLE allows one selected row, which the delete and move handlers rely on when they
		// read getSelection()[0].
		colTable = new Table(container, SWT.FULL_SELECTION 
				| SWT.H_SCROLL | SWT.V_SCROLL | SWT.SINGLE);
		
		colTable.setHeaderVisible(true);
		colTable.setLinesVisible(true);
		colTable.setLayoutData(new GridData(GridData.FILL_BOTH));

	    // The column table's rule fails only while the index has no members, which keeps the page
	    // incomplete until a column is added.
	    FieldHandler.createDecorator(getFieldHandler(), Messages.IndexKeyColumnPage_10,
				colTable, new ColumnTableValidationRule());
		
		// table viewer
		colTableViewer = new TableViewer(colTable); 
		// Hash lookup lets the viewer find rows by their IndexMember elements, as
		// colTableViewer.remove does on delete.
		colTableViewer.setUseHashlookup(true);
		colTableViewer.setColumnProperties(COLUMN_LABELS);

		colTable.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent event) {
				onColumnTableItemSelectionChanged(event);				
			} 
			
			public void widgetDefaultSelected(SelectionEvent event) {} });
		colTable.addListener(SWT.KeyUp, new org.eclipse.swt.widgets.Listener() {
			public void handleEvent(org.eclipse.swt.widgets.Event event) {
				onKeyUp(event);				
			} 
		   });
		
		gd = new GridData(GridData.FILL_BOTH);
		gd.horizontalSpan = 2;
		colTable.setLayoutData(gd);
	
		// Columns and the sort-order editor must exist before setCellEditors hands the editors
		// array to the viewer.
		addColumns();
		
		colTableViewer.setCellEditors(editors);
		
		colTableViewer.setLabelProvider(new ColLabelProvider());
		colTableViewer.setContentProvider(new ColContentProvider(this));
		colTableViewer.setCellModifier(new ColCellModifier(colTableViewer));
		// Input is set last, after the providers and cell modifier are in place, so the first fill
		// reads cacIndex's members.
		colTableViewer.setInput(cacIndex);
		
		setControl(container);
		// Validation is re-enabled, but the page is marked incomplete without running it, so the
		// user must make a change first.
		getFieldHandler().suppressValidation(false);
		setPageComplete(false);

	}
	
	/**
	 * Creates the name, sort order and datatype columns at 120 pixels each and the combo editor
	 * used for sort order.
	 */
	private void addColumns() {
		// 1st column with column name
		TableColumn tableColumn = new TableColumn(colTable, SWT.LEFT, 0);
    	tableColumn.setText(COLUMN_LABELS[0]);   	
        tableColumn.setResizable(true);
        tableColumn.setWidth(120);

        // 2nd column with the sort order
        tableColumn = new TableColumn(colTable, SWT.LEFT, 1);
    	tableColumn.setText(COLUMN_LABELS[1]);   	
        tableColumn.setResizable(true);
        tableColumn.setWidth(120);        
         

        //Order column
        orderEditor = new  TableComboCellEditor(colTable, SWT.NONE, colTableViewer, 8);
        // The sort-order choices are the first two IncrementType literals, shown by their string
        // form.
        orderEditor.setItems(new String[] {IncrementType.VALUES.get(0).toString(),IncrementType.VALUES.get(1).toString() });
        editors[1] = orderEditor;
        
 
        //Datatype column
        tableColumn = new TableColumn(colTable, SWT.LEFT, 2);
    	tableColumn.setText(COLUMN_LABELS[2]);   	
        tableColumn.setResizable(true);
        tableColumn.setWidth(120);  
        
		
	}
	
	/**
	 * Update the page status
	 * It should validate inputs fields and update the visual state of this page when inputs field change.
	 */
	public void dialogChanged() 
	{
		// The page is complete only when every decorated field (schema, index name, column table)
		// passes its rule.
		setPageComplete(getFieldHandler().validateInput());
	}


	// ====== Code related to columns ====== //
	
	private void onAddColumns(){
		//open the column selection dialog
		DatabaseDefinition dbDef = myWizard.getDatabaseDefinition();
		// The dialog takes cacIndex as input and lists the candidate columns the content provider
		// derives from it with the database definition.
		ListSelectionDialog dlg = new ListSelectionDialog(container.getShell(),	cacIndex, new IndexContentProvider(dbDef), new IndexLabelProvider(), ResourceLoader.SELECT_TEXT);
		dlg.setTitle(ResourceLoader.SELECT_COLUMNS);
		EList indexMembers = cacIndex.getMembers();
		// Preselects the columns already in the index, so unchecking one in the dialog drops it in
		// addToKeyList.
		if(indexMembers != null && !indexMembers.isEmpty()){
			//init the dialog with the columns already in the index
			ArrayList members = new ArrayList();
			for (int i=0;i < indexMembers.size();i++){
				IndexMember indMember = (IndexMember) indexMembers.get(i);
				members.add(indMember.getColumn());
			}
			dlg.setInitialElementSelections(members);
		}
		// The shell must exist before help ids can be attached to its children, so the dialog is
		// created early when needed.
		if (dlg.getShell() == null) {
			dlg.create();
		}
		
		ClassicConstants.setInfopopHelp(dlg.getShell().getChildren(), "sel_cols");
		
		dlg.open();
		// Cancelling leaves the index unchanged; the page is revalidated either way.
		if (dlg.getReturnCode() == Window.OK) {
			Object[] results = dlg.getResult();
			Add(results);
			//refresh the table
			colTableViewer.refresh();
		}
		dialogChanged();
	}
	
	/**
	 * Replaces the key list with the dialog result, then updates the move buttons, whose
	 * enablement depends on the new item count.
	 */
	private void Add(Object[] selectedColumns){
    	//add to columnlist and call the transactional command
   		addToKeyList(selectedColumns);
    	onColumnTableItemSelectionChanged(null);
	}
	
	
	
	/**
	 * Matches a column to a row by comparing the column name with the row's first-column text,
	 * case-sensitively.
	 */
	protected boolean Equals(Column src, TableItem dest)
	{
		if (src.getName().compareTo(dest.getText()) == 0)
		{
			return true;
		}
		return false;		
	}


	
	/**
	 * Key code 127 is the value of SWT.DEL, so releasing Delete removes the selected row.
	 */
	private void onKeyUp(Event event) {
		// remove the selected column when the Delete key is released
		if (event.keyCode == 127) {
			onDeleteColumns();
		} 		
	}
	
	private void onDeleteColumns(){
		//remove from columnlist and call the transactional command

		int count = colTable.getItemCount();
		// Computes the row to select after deletion, e.g. with 3 rows deleting row 2 selects row
		// 1, while deleting row 0 keeps index 0, which is then the former row 1.
		int newSelectedCol = 0;
		// there has to be at least one item in the list at all times
    	if (count == 1) 
    		return;		
		if(colTable.getSelectionCount()>0){
			//match column to delete from original list
			int selectedItemIndex = colTable.getSelectionIndex();
			// Deleting the last row moves the selection up one, since the old index no longer
			// exists.
			if (selectedItemIndex == (count-1)) {
				// select previous item index if the selected one is last in
				// list
				newSelectedCol = selectedItemIndex - 1;
			} else {
				newSelectedCol = selectedItemIndex;
			}
			// Row data is the IndexMember itself, so it can be removed from the model and from the
			// viewer directly.
			IndexMember col = (IndexMember)colTable.getSelection()[0].getData();		
			removeFromKeyList(col);
						
			// The viewer row is removed explicitly as well as by refresh after the model command
			// has run.
			colTableViewer.remove(col);
			colTableViewer.refresh();
			colTable.setFocus();
			colTable.setSelection(newSelectedCol);
			
	    	onColumnTableItemSelectionChanged(null);
		}
	}

	private void onMoveUp(){
		// Row 0 or no selection (-1) does nothing; otherwise the member at that index swaps toward
		// the top and the selection follows it.
		int selectedIndex = colTable.getSelectionIndex();	
		int newSelectedCol = 0;
		if (selectedIndex > 0) {
			IndexMember data = (IndexMember)colTable.getSelection()[0].getData();
			moveUpInKeyList(cacIndex, selectedIndex);
			// Select previous element
			newSelectedCol = selectedIndex -1;    			
			colTableViewer.refresh();	
			colTable.setSelection(newSelectedCol);
			colTable.setFocus();
			
	    	onColumnTableItemSelectionChanged(null);
		}
		
	}
	
	private void onMoveDown(){
		int selectedIndex = colTable.getSelectionIndex();
		int newSelectedCol = 0;
		// Runs only when a row is selected and it is not the last one, e.g. with 4 rows indexes 0
		// to 2 move down.
		if (colTable.getItemCount()-1 > selectedIndex && -1 < selectedIndex)	
		{
			IndexMember data = (IndexMember)colTable.getSelection()[0].getData();
			moveDownInKeyList(cacIndex, selectedIndex);
			// Select next element
			newSelectedCol = selectedIndex +1;
			colTableViewer.refresh();
			colTable.setSelection(newSelectedCol);
			colTable.setFocus();
			
	    	onColumnTableItemSelectionChanged(null);			
		}		
	}
	
	
	/**
	 * Recomputes the arrow buttons; called with null after every programmatic change since the
	 * event is not read.
	 */
	private void onColumnTableItemSelectionChanged(SelectionEvent event){
		if (cacIndex==null) return;
		
		//enable the up/down arrows only if there is a selection
		//and it is not already at the top/bottom of the list
		int selectedIndex = colTable.getSelectionIndex(); 
		// first initialize
		boolean isUpEnabled = true;
		boolean isDownEnabled = true;
		
		// A single row is both first and last, so both arrows are disabled; with no selection both
		// are disabled too.
		if (selectedIndex >= 0) 
	    {
	    	int itemCount = colTable.getItemCount();
	    	if (selectedIndex == 0)
	    	{ 
	    		isUpEnabled = false;	    		
	    	}
	    	if (selectedIndex == (colTable.getItemCount()-1))
	    	{
	    		isDownEnabled = false;
	    	}
	    }
		else
		{
	    	isUpEnabled = false;	    	
	    	isDownEnabled = false;
	    }		
		upMoveToolItem.setEnabled(isUpEnabled);
		downMoveToolItem.setEnabled(isDownEnabled);		
	}


	
	/**
	 * Moves the member at colIndex one place earlier in the members feature through the command
	 * manager, so the change is part of the command history.
	 */
	void moveUpInKeyList (Index index, int colIndex)
	{
		if (index!=null) {
			// The feature is looked up by name on the index's own EClass, so any Index subclass
			// with a members feature works.
			EStructuralFeature feature = 
				index.eClass().getEStructuralFeature("members");             
			IDataToolsCommand cmd = CommandFactory.INSTANCE.createMoveUpCommand
			 (ResourceLoader.MOVEUP_CHANGE, index, feature , colIndex);
			DataToolsPlugin.getDefault().getCommandManager().execute (cmd);
		}		
	}

	
	/**
	 * Mirror of moveUpInKeyList, shifting the member at colIndex one place later.
	 */
	void moveDownInKeyList (Index index, int colIndex)
	{
		if (index!=null) {
		
			EStructuralFeature feature = 
			index.eClass().getEStructuralFeature("members");             
			IDataToolsCommand cmd = CommandFactory.INSTANCE.createMoveDownCommand
			 (ResourceLoader.MOVEDOWN_CHANGE, index, feature , colIndex);
			DataToolsPlugin.getDefault().getCommandManager().execute (cmd);
		}
	}
	
	// Add selected columns to the column key list
	public void addToKeyList(Object[] columns) 
	{
		// Builds the new ordered column list and replaces the members with it in one composite
		// command; does nothing without an index.
		if (cacIndex==null)
			return;
		
	 EList oldList = cacIndex.getMembers();
     ArrayList newList = null;
 	 // With no existing members the dialog result order is used as-is.
 	 if (oldList==null || oldList.size()==0) {
 		newList = new ArrayList();
  		for (int i=0; i< columns.length; i++) {
  			newList.add(columns[i]);
  		}
 	}
 	else {// a member list already exist, so we need to make sure to preserve their ordering
 		// Keeps the existing columns that are still selected in their current order, comparing by
 		// object identity; e.g. old A,B,C with selection C,D,A gives A,C, and then D is appended
 		// below.
 		newList = new ArrayList();
 		for (int i=0; i< oldList.size(); i++) {
 			Object oldObj = ((IndexMember)oldList.get(i)).getColumn();
 			boolean addToNewList = false;
 			for (int j=0; j<columns.length; j++) {
 				if (oldObj== columns[j]) {
 					addToNewList = true;
 					break;
 				}
 			}
 			if (!addToNewList) {
 				continue;
 			}
 			newList.add(oldObj);
 		}
		// Appends newly selected columns in dialog order, skipping any already kept.
		for (int i=0; i< columns.length; i++) {
			Object obj = columns[i];
			if (!newList.contains(obj))
				newList.add(obj);
		}
		dialogChanged();
 	}

 		
 	// The replace command converts the column list into members of cacIndex; it runs only if the
 	// composite reports it can execute.
 	String label = ResourceLoader.ADDCOLUMN_CHANGE;
    DataToolsCompositeTransactionalCommand cmd = new DataToolsCompositeTransactionalCommand(label);
    cmd.compose(CommandFactory.INSTANCE.createReplaceIndexMemberCommand(label, cacIndex, newList));
    if(cmd.canExecute()){
    	DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
    }
 	}
	

	/**
	 * Removes the given member from the index's members feature through the command manager, then
	 * revalidates so an empty table marks the page incomplete.
	 */
	public void removeFromKeyList(IndexMember col){
		EStructuralFeature feature = 
			cacIndex.eClass().getEStructuralFeature("members");             
        IDataToolsCommand cmd = CommandFactory.INSTANCE.createRemoveCommand
                 (ResourceLoader.REMOVECOLUMN_CHANGE, cacIndex, feature , col);
        DataToolsPlugin.getDefault().getCommandManager().execute (cmd);
        // Revalidate the page now that the column list has changed
    	dialogChanged();		
	}
	
	// ====== Code related to CAC schemas ====== //	
	
	private void schemaComboAddListeners() {
		// Creates the listener lazily on first use and reuses the same instance afterwards.
		if (schemaModifyListener == null) {
			schemaModifyListener = new ModifyListener() {
				public void modifyText(ModifyEvent e) {
					schemaIsValid = false;
					dialogChanged();
				}
			};
		}
		// Each call adds the listener once, so add and remove calls must stay paired to avoid
		// duplicate listeners.
		schemaCombo.addModifyListener(schemaModifyListener);
	}
	
	/**
	 * Used to change the combo selection without clearing schemaIsValid.
	 */
	private void schemaComboRemoveListeners() {
		schemaCombo.removeModifyListener(schemaModifyListener);
	}

	/**
	 * Loads all of the current schemas into the combo list of schemas 
	 */
	private void loadSchemas() {
		// Save the current schema in case it gets deleted, so we can re-select after clearing combo box
		// In case the user updated the text box, preserve that in the current schema name
		String curSchemaName = schemaCombo.getText();
		// Position of the schema to select after reloading, or -1 if none matches.
		int iIndex = -1;
		
		// Clear out combo box so we aren't adding duplicate schema names 
		schemaCombo.removeAll();
		
		// Load the schemas from the current CAC model
		Iterator schemaList = originalSchema.getDatabase().getSchemas().iterator();
		// Schemas come from the database of the original schema, in the model's order.
		while (schemaList.hasNext()) {
			CACSchema schema = (CACSchema)schemaList.next();
			
			// Names over eight characters are still listed but with a marker appended, which
			// SchemaValidationRule detects to reject them.
			if (schema.getName().length() <= 8) {
				schemaCombo.add(schema.getName());
			} else {
				schemaCombo.add(schema.getName() + " " + Messages.TableDBDWizardFirstPage_36);	//$NON-NLS-1$
			}
			
			// A schema matches by identity with selectedSchema or by exact name equal to the text
			// before clearing; the last match wins.
			if (schema == selectedSchema || schema.getName().equals(curSchemaName)) {
				iIndex = schemaCombo.getItemCount() - 1;
			}
		}
		
		// If some schema was selected, then use that in selecting the desired schema
		if (iIndex > -1) {
			// Selecting from the list replaces whatever text was typed.
			schemaCombo.select(iIndex);
		} 
		// If the combo is not empty, whatever the user typed should be in there
		else if (curSchemaName.length() != 0 && curSchemaName.length() <= 8) {
			// A typed name not in the list is restored only if it fits the eight-character limit.
			schemaCombo.setText(curSchemaName);
		}
	}

	/**
	 * Shows an error and clears any plain message; the page is complete only when message is null.
	 */
	private void updateError(String message)
	{
		this.setErrorMessage(message);
		this.setMessage(null);
		this.setPageComplete(message == null);	
	}

	/**
	 * Shows a plain message and clears any error, with the same completeness rule as updateError.
	 */
	private void updateMessage(String message)
	{			
		this.setMessage(message);
		this.setErrorMessage(null);
		this.setPageComplete(message == null);
	}
	
	/**
	 * Looks for the uppercased name as an exact combo item and selects it with the listener
	 * detached, so schemaIsValid keeps its value.
	 */
	private void searchForMatchingSchema(String schemaName) {
		// indexOf on a Combo matches whole items, so a listed name carrying the over-length marker
		// is not found.
		int foundIndex = schemaCombo.indexOf(schemaName.toUpperCase());
		if (foundIndex > -1) {
			schemaComboRemoveListeners();
			schemaCombo.select(foundIndex);
			schemaComboAddListeners();
		}
	}
	
	/**
	 * Removes '-', ' ' and '.' from the input text and keeps it uppercase
	 */
	private void dialogChanged(Text text)
	{
		// Strips '-', ' ' and '.' and uppercases; e.g. "ab-c.d" becomes "ABCD".
		String s=text.getText();
	     StringBuffer sb=new StringBuffer();
	 
	     if(s.length()>0)
	     {
	         for(int i=0;i <s.length();i++){
	        	 if(s.charAt(i) != '-' && s.charAt(i) != ' ' && s.charAt(i) != '.')
	        	 {
		            sb.append(s.charAt(i));
	        	 }
	         }
	         
	         // Rewrites only when the cleaned text differs, so the setText below triggers one more
	         // modify event that finds nothing to change and stops.
	         if(!s.equals(sb.toString().toUpperCase()))
	         {
	             int position=text.getCaretPosition();
	             // The caret goes back to its old offset, which can lie past the end of the
	             // shorter cleaned text.
	             text.setText(sb.toString().trim().toUpperCase());
	             text.setSelection(position);
	         }		
	     }	
	}

	/**
	 * Both getters trim, so the duplicate check and finish step never see leading or trailing
	 * blanks.
	 */
	public String getIndexName()
	{
		return indexNameText.getText().trim();
	}
	
	public String getSchemaName()
	{
		return schemaCombo.getText().trim();
	}

	/*
	 * Returns true if an index with the same qualified name
	 * already exists in any schema of the database
	 */
	private boolean duplicateIndex(){
		// Compares "schema.index" strings from the entered values against every index in every
		// schema of the database, case-sensitively.
		CACSchema schema = null;
		String sIndex = getSchemaName() + "." + getIndexName();	//$NON-NLS-1$
		String s = null;
		
		Iterator schemaList = originalSchema.getDatabase().getSchemas().iterator();
		while (schemaList.hasNext()) {
			schema = (CACSchema)schemaList.next();

			Iterator indexList = schema.getIndices().iterator();
			while (indexList.hasNext()) {
				CACIndex cacIndex = (CACIndex)indexList.next();

				// Each index's own schema name is used, so the result depends only on the
				// qualified name, not on which schema list holds the index.
				s = cacIndex.getSchema().getName() + "." + cacIndex.getName();	//$NON-NLS-1$
				if (s.equals(sIndex)) {
					return true;
				}
			}			
		}
	   return false;
	}

	/**
	 * Points selectedSchema at the schema whose name equals the combo text exactly; if none
	 * matches, selectedSchema keeps its previous value.
	 */
	private void initSchema() {
		String curSchemaName = schemaCombo.getText();
		Iterator schemaList = originalSchema.getDatabase().getSchemas().iterator();
		while (schemaList.hasNext()) {
			CACSchema schema = (CACSchema)schemaList.next();
			if (schema.getName().equals(curSchemaName)) {
				selectedSchema = schema;
			}
		}
		
	}
	/*
	 * create default index name based on the tablename
	 */
	private void createDefaultIndexName() 
	{
		// Suffix counter for the default name, starting at 1.
		int i = 1;
		// e.g. table "EMP" in schema "S" first tries "S.EMP_IDX1"; if that exists it tries
		// "S.EMP_IDX2", and so on.
		String tableName = myWizard.getTable().getName().trim() + "_IDX";	//$NON-NLS-1$
		String selectedSchema = originalSchema.getName().trim();
		String fullName = selectedSchema + "." + tableName + i;	//$NON-NLS-1$
		CACSchema schema = null;
		
		Iterator schemaList = originalSchema.getDatabase().getSchemas().iterator();
		while (schemaList.hasNext()) {
			schema = (CACSchema)schemaList.next();
			Iterator indexList = schema.getIndices().iterator();
			
			String s = null;
			while (indexList.hasNext()) {
				CACIndex cacIndex = (CACIndex)indexList.next();
				s = cacIndex.getSchema().getName().trim() + "." + cacIndex.getName().trim();	//$NON-NLS-1$
				// The scan starts over from the first schema whenever the name is taken, so a name
				// passed before the counter rose is still detected.
				if (s.equals(fullName)) {	
					// On a clash the counter rises and the schema iterator is restarted from the
					// first schema.
					i = i + 1;
					fullName = selectedSchema + "." + tableName + i;	//$NON-NLS-1$
					schemaList = originalSchema.getDatabase().getSchemas().iterator();
					break;
				}
			}		
		}		
		// Only the unqualified name (e.g. "EMP_IDX2") goes into the text field; the schema stays
		// in the combo.
		indexNameText.setText(tableName + i);
		return;
	}

	/*
	 * Complete the index column page from the results of the other wizard pages
	 */
	public boolean performFinish(DataModelElementFactory factory) 
	{
		// All model changes at finish go into this one composite command, executed once at the
		// end.
		DataToolsCompositeTransactionalCommand cmd = new DataToolsCompositeTransactionalCommand(Messages.IndexKeyColumnPage_11);

		// Get a reference to the main wizard container
		IndexWizard wizard = (IndexWizard)getWizard();

		// Set the new index name
		EStructuralFeature feature = cacIndex.eClass().getEStructuralFeature("name");
		// Uses getIndexName, so the stored name is the trimmed field text.
		cmd.compose(CommandFactory.INSTANCE.createSetCommand("", cacIndex, feature, getIndexName()));

		// Set the index unique setting
		feature = cacIndex.eClass().getEStructuralFeature("unique");
		// Uniqueness comes straight from the checkbox state.
		cmd.compose(CommandFactory.INSTANCE.createSetCommand("", cacIndex, feature, new Boolean(isUnique())));
		
		// Set the table specific information
		// Either the PCB information for IMS, or the VSAM information
		if (wizard.getTable() instanceof CACIMSTable) {
			// IMS tables take PCB selection settings; native and CICS VSAM tables take the file
			// name type and name from the dataset page; other tables get only name and uniqueness.
			cmd = setPcbSelection(cmd, factory);
		} else if (wizard.getTable() instanceof CACNativeVSAMTable || wizard.getTable() instanceof CACCICSVSAMTable) {
			feature = CACModelPackage.eINSTANCE.getCACIndex_FileNameType();
			cmd.compose(CommandFactory.INSTANCE.createSetCommand("", cacIndex, feature, wizard.getDatasetSecondPage().getSelectionNameType()));
			
			feature = CACModelPackage.eINSTANCE.getCACIndex_FileName();
			cmd.compose(CommandFactory.INSTANCE.createSetCommand("", cacIndex, feature, wizard.getDatasetSecondPage().getDataSetName()));
		}
		
		// Returns true whenever this point is reached.
		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
	
		// Return true if the action finished just fine
		return true;
	}
	
	/**
	 * Schema last resolved for the combo, or null after a typed name not in the list.
	 */
	public CACSchema getSelectedSchema() {
		return selectedSchema;
	}
	
	public void setSelectedSchema(CACSchema schema) {
		selectedSchema = schema;
	}

	// ======================================================================
	// Selection Method processing
	//------------------------------------------------------------------------
		
	/**
	 * set CAC IMS index Pcb information
	 * 
	 * @param cmd - transactional command
	 * @param factory - model factory
	 * @return transactional command with attached command
	 */
	private DataToolsCompositeTransactionalCommand setPcbSelection(DataToolsCompositeTransactionalCommand cmd,
																   DataModelElementFactory factory) {
		// The selection method is always stored; the extra settings depend on its value.
		IndexWizard wizard = (IndexWizard)getWizard();
		SelectionMethodType methodType = wizard.getSecondPage().getSelectionMethodType();
		EStructuralFeature feature = CACModelPackage.eINSTANCE.getCACIMSIndex_SelectionMethod();
        // The cast assumes an IMS index, which holds because this is reached only for IMS tables.
        cmd.compose(CommandFactory.INSTANCE.createSetCommand("",(CACIMSIndex)cacIndex, feature , methodType));

        /* Set information from the indexWizardPage 2 */
        switch (methodType.getValue()) {
        	// Method 1 stores the trimmed PCB prefix text; other values, including unmatched ones,
        	// add only what the selection method set.
        	case 1: // PCB prefix
        		feature = CACModelPackage.eINSTANCE.getCACIMSIndex_PcbPrefix();
        	    cmd.compose(CommandFactory.INSTANCE.createSetCommand("",(CACIMSIndex)cacIndex, feature , wizard.getSecondPage().getPcbPrefixText().getText().trim()));
        	    break;
        	case 2: // PCB name
        		cmd = setPcbName(cmd, factory, wizard.getSecondPage().getPcbNameText());
        		break;
        	case 3: // PCB number
        		cmd = setPcbNumber(cmd, factory, wizard.getSecondPage().getPcbNumberText1(), wizard.getSecondPage().getPcbNumberText2());
        		break;
        	default:
        		break;
        }
    	
		return cmd;
	}

	/**
	 * set CAC IMS index Pcb name information
	 * 
	 * @param cmd - transactional command
	 * @param factory - model factory
	 * @return transactional command with attached command
	 */
	private DataToolsCompositeTransactionalCommand setPcbName(DataToolsCompositeTransactionalCommand cmd, 
			DataModelElementFactory factory,  Text[] texts) {
		// One PCB name element is added per non-blank text field, in field order; blank fields are
		// skipped.
		for (int i =0; i<texts.length  ; i++) {
			if (texts[i].getText().trim().length() > 0) {
	        	CACPCBName cacPCBName = (CACPCBName) factory.create(CACModelPackage.eINSTANCE.getCACPCBName());
	        	cacPCBName.setName(texts[i].getText().trim());
	        	cmd.compose(new  AddCommand("",(CACIMSIndex)cacIndex, CACModelPackage.eINSTANCE.getCACIMSIndex_PcbName(),  cacPCBName));
	        } 				
		}
    	return cmd;
	}
	
	/**
	 * set CAC IMS index Pcb number information
	 * 
	 * @param cmd - transactional command
	 * @param factory - model factory
	 * @return transactional command with attached command
	 */
	private DataToolsCompositeTransactionalCommand setPcbNumber(DataToolsCompositeTransactionalCommand cmd, 
			DataModelElementFactory factory,  Text[] pcbNumberText1,  Text[] pcbNumberText2) {
		// Each non-blank start field becomes one PCB number element with that ordinal.
		for (int i=0;i< pcbNumberText1.length;i++) {
	        if (pcbNumberText1[i].getText().trim().length() > 0) {
	        	CACPCBNumber cacPCBNumber = (CACPCBNumber) factory.create(CACModelPackage.eINSTANCE.getCACPCBNumber());
	        	// Integer.parseInt throws NumberFormatException for text that is not a decimal
	        	// integer, and it is not caught here.
	        	int pcbStart = Integer.parseInt(pcbNumberText1[i].getText().trim());
	        	cacPCBNumber.setPcbOrdinal(pcbStart );
	        	if (pcbNumberText2[i].getText().trim().length() > 0) {
	        		int pcbEnd = Integer.parseInt(pcbNumberText2[i].getText().trim());
	        		// The end field is turned into a count, e.g. start 3 and end 5 give a count of
	        		// 3; a blank end leaves the count unset.
	        		cacPCBNumber.setPcbCount(pcbEnd - pcbStart + 1 );
	        	}
	        	cmd.compose(new  AddCommand("",(CACIMSIndex)cacIndex, CACModelPackage.eINSTANCE.getCACIMSIndex_PcbNumber(),  cacPCBNumber));
	        } 
		}

    	return cmd;
	}
 
    /**
     * Read by performFinish when building the unique setting.
     */
    protected boolean isUnique() {
        return queryUniqueButton.getSelection();
    }
    	  
  /**
   * Checks the schema combo; the text argument is not read, the combo is queried directly.
   */
  class SchemaValidationRule implements IValidationRule {
      public ValidationMessage validateText(String text) {
        // Returns at once while the cached result is still valid; any combo edit clears it.
        if (schemaIsValid) {
          return null;
        }

        int schemaIndex = schemaCombo.getSelectionIndex();
        // Index -1 means the text was typed rather than picked, so selectedSchema is cleared and
        // the name is checked for emptiness and forbidden characters.
        if (schemaIndex == -1) {
          // Text is not in the list, so we need to do some validation
          selectedSchema = null;
          String schemaName = schemaCombo.getText().trim();

          if (schemaName.equals("")) {	//$NON-NLS-1$
            return new ValidationMessage(Messages.TableDBDWizardFirstPage_27);
          }

          // Space, '.' and '-' are rejected in a typed schema name.
          if (schemaName.lastIndexOf(' ') != -1 || schemaName.lastIndexOf('.') != -1
              || schemaName.lastIndexOf('-') != -1) {
            return new ValidationMessage(Messages.TableDBDWizardFirstPage_28);
          }
        } else {
          // Text is in the list, we must check if it is valid
          String schemaName = schemaCombo.getText().trim();
          // A listed entry carrying the over-length marker from loadSchemas is rejected, with the
          // entry text itself as the message.
          String sInvalid = Messages.TableDBDWizardFirstPage_36;
          // A valid listed entry is resolved to its schema object through initSchema.
          if (schemaName.indexOf(sInvalid) > -1) {
            // more than eight characters, so it cannot be used
            return new ValidationMessage(schemaName);
          } else {
        	  initSchema();
          }
        }
        // Reached for a valid typed name or a valid listed schema.
        schemaIsValid = true;
        indexIsValid = false;  // this should trigger indexText to be revalidated
        return null;
      }
    }
  
    /**
     * Checks the index name in order: empty, forbidden characters, duplicate qualified name, then
     * length over 18.
     */
    class IndexValidationRule implements IValidationRule {
        public ValidationMessage validateText(String text){   	
          // Cached pass is reused until the name is edited or a schema check passes again.
          if (indexIsValid) {
            return null;
          }

          String sIndex = getIndexName().trim();
          if (sIndex.length() == 0) {
               return new ValidationMessage(Messages.IndexKeyColumnPage_6);
          }
          
          // Space, '.' and '-' are normally removed already by dialogChanged(Text); this check
          // still guards the value read here.
          if (sIndex.lastIndexOf(' ')!=-1 || sIndex.lastIndexOf('.')!=-1 || sIndex.lastIndexOf('-')!=-1 ) {
              return new ValidationMessage(Messages.INDEX_KEY_COLUMN_INVALID_CHARS);
          }

          // The duplicate check uses the current schema text, which is why a passing schema check
          // resets indexIsValid.
          if (duplicateIndex()) {
            return new ValidationMessage(Messages.IndexKeyColumnPage_8);
          }
          
          // Length is measured on the trimmed name.
          if (sIndex.length() > 18) {
            return new ValidationMessage(Messages.IndexKeyColumnPage_9);
          }
          indexIsValid = true;
          return null;
        }
    }
    
	/**
	 * Passes before the table exists and whenever it has at least one row; it is not cached like
	 * the other two rules.
	 */
	class ColumnTableValidationRule implements IValidationRule {
        public ValidationMessage validateText(String text){   	
 
          // An empty table fails, which keeps the page incomplete until at least one key column is
          // chosen.
          if (colTable == null || colTable.getItemCount() > 0) {
            return null;
          } else {
            return new ValidationMessage(Messages.IndexKeyColumnPage_10);
          }
        }
    }    
}
