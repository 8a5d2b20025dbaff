/*
 * Builds a wizard page with two tabs where the user lists masks and ignores. A mask pairs a kind
 * of database object with a source name and a target name; an ignore names only a kind. Combos
 * above each table stage a choice in fields such as maskField, inMask, outMask and ignoreField.
 * The Add actions turn the staged values into MaskRecord or IgnoreRecord entries in maskList or
 * ignoreList, skipping duplicates, and refresh the table viewers that show those lists. Name
 * choices come from DatabaseUtility lookups on sourceDB and targetDB, so setSourceDB and
 * setTargetDB must be called before the user picks a kind. createControl must run before
 * setVisible, which rebinds the mask table, and callers read the results through getMaskList,
 * getIgnoreList and isReloadSourceMode.
 */
package com.ibm.datatools.uom.ui.migration.internal.ds.wizards;

import com.ibm.datatools.uom.migration.DatabaseUtility;
import com.ibm.datatools.uom.migration.IgnoreRecord;
import com.ibm.datatools.uom.migration.Ignores;
import com.ibm.datatools.uom.migration.MaskRecord;
import com.ibm.datatools.uom.migration.Masks;
import com.ibm.datatools.uom.ui.internal.i18n.IAManager;
import com.ibm.datatools.dse.ui.internal.i18n.IconManager;
import com.ibm.datatools.uom.ui.internal.objectlist.editor.ObjectListEditor;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.regex.Pattern;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.ToolBarManager;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ComboBoxCellEditor;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.accessibility.AccessibleAdapter;
import org.eclipse.swt.accessibility.AccessibleEvent;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.ui.PlatformUI;

public class AddMaskIgnorePage extends WizardPage {
	
	/**
	 * Fixed identifier for this page; the constructor does not use it and takes the page name from
	 * its caller instead.
	 */
	final public static String PAGEID = "com.ibm.datatools.uom.ui.migration.internal.ds.wizards.AddMaskIgnorePage";

    /**
     * Enum constants in declaration order; the names built from these arrays fill the kind combos
     * and cell editors, and the text chosen in a combo is turned back into a constant by name
     * lookup.
     */
    static final Masks[] propListforMask  = Masks.values();  
    static final Ignores[] propListforIgnore = Ignores.values();    
  
    /**
     * The current record of each table: the Add actions, the table selection listeners, setVisible
     * and the selectFirst methods overwrite it, and populateIgnoreTableViewer clears ignoreRecord.
     */
    MaskRecord  maskRecord ;  
    IgnoreRecord ignoreRecord ;    
          
    /**
     * Models searched for object names; a kind choice dereferences them without a null check, so
     * both must be set before the user touches the mask controls.
     */
    Database sourceDB;
	Database targetDB;

    /**
     * Values staged by the combos above the tables and read by the Add actions; choosing a new
     * mask kind resets inMask and outMask to null, so a mask added right after picking only the
     * kind has both masks null and shows the incomplete icon.
     */
    Masks maskField = null;
    String inMask = null;
    String outMask = null;    
    Ignores  ignoreField = null; 
    
    /**
     * Only ever set to true in this class, by either Remove action; callers read it through
     * isReloadSourceMode.
     */
    private boolean isReloadSourceMode = false;
   
    /**
     * Set when a mask is added, removed or clicked in the table; getPreviousPage reads it to
     * decide whether to clear the mask combos and then always resets it to false.
     */
    boolean isAddorRemoveMasks = false;
    
    /**
     * Filter listeners attached by the last populateTableViewer call, in editor order field, in
     * mask, out mask, kept so the next call can detach them; null before the first call.
     */
    private TableCellEditListener[] maskEditorListeners = null;
    
    public boolean isReloadSourceMode() {
		return this.isReloadSourceMode;
	}
	
	void setReloadSourceMode(boolean isReloadSourceMode) {
		this.isReloadSourceMode = (isReloadSourceMode ? true : false);
	}
    
    // 
    // Composite for adding Masks and Ignores
    //
	List<MaskRecord> maskList = new ArrayList<MaskRecord>();
	/**
	 * Backing lists for the two tables; the viewers take these lists as input, and the actions
	 * change the lists before calling refresh, so the lists, not the table items, hold the result.
	 */
	List<IgnoreRecord> ignoreList = new ArrayList<IgnoreRecord>();
	private Composite parent ;
    TableViewer tableViewerForMask ;
    TableViewer tableViewerForIgnore;
	private Group addMasks;
	private Group addIgnores;
	
    // Actions
    // Add / Remove Action
    private RemoveMaskEntryAction removeMaskEntryAction ;

    private AddNewMaskAction addNewMaskEntryAction;
    
    private AddNewIgnoreAction addNewIgnoreEntryAction ;

    private RemoveIgnoreEntryAction removeIgnoreEntryAction ;
    
    
    /**
     * Only the page name reaches the superclass; the editor argument is not stored.
     */
    public AddMaskIgnorePage(String pageLabel, ObjectListEditor editor) {
		super(pageLabel);
	    
	}

  
    /**
     * The actions are created before the tabs because the tab builders put those action objects
     * into buttons, toolbars and menus; creating them afterwards would hand null actions to the
     * contribution items.
     */
    @Override
    public void createControl(final Composite parentComposite) {
    	this.parent = parentComposite;
    	
		initializeDialogUnits(this.parent);
		
		Composite composite = new Composite(this.parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		composite.setLayout(layout);
		GridData gd = new GridData(GridData.FILL_BOTH);
		composite.setLayoutData(gd);
		composite.setFont(this.parent.getFont());              
		
		// Gives assistive technology a name for the page, since a plain composite has no text of
		// its own.
		composite.getAccessible().addAccessibleListener(new AccessibleAdapter() {
			public void getName(AccessibleEvent e) {
				e.result = IAManager.AddMaskIgnorePage_Add_Masks_Ignores;
			}
		});

        createMaskActions();
        createIgnoreActions();
		
        // Create the masks tabbed dialog
	    final TabFolder tabFolder = new TabFolder(composite, SWT.BORDER );
		// widthHint asks for 400 pixels of width, while FILL_BOTH and the grab flags let the
		// folder take any extra space in both directions.
		gd = new GridData(GridData.FILL_BOTH);
		gd.horizontalSpan = 3;
		gd.grabExcessHorizontalSpace = true;
		gd.grabExcessVerticalSpace = true;
		gd.widthHint = 400;
		tabFolder.setLayoutData(gd);
		 
		// Create the masks page
		createMasksTab(tabFolder, IAManager.AddMaskIgnorePage_MASKS_TAB_NAME);

		// Create the ignores page
		createIgnoresTab(tabFolder, IAManager.AddMaskIgnorePage_IGNORES_TAB_NAME);

		// Listen for our tab changes
		tabFolder.addSelectionListener(new SelectionListener(){
			public void widgetDefaultSelected(SelectionEvent e){}			
			
			// Tab indices follow creation order, masks first as index 0 and ignores second as
			// index 1; an event whose item is not a tab item is ignored.
			public void widgetSelected(SelectionEvent e){
				if ( e.item instanceof TabItem == false )
					return ;
				TabItem item = (TabItem)e.item;
				TableItem[] items;
				// Select the first checked entry of the shown tab
				switch (item.getParent( ).indexOf(item))
				{
					case 0:
					{
						items = tableViewerForMask.getTable().getItems();
						if ( items != null )
						{
							selectFirstMaskEntry( items );
						}
						break;
					}	
					case 1:
					{
						items = tableViewerForIgnore.getTable().getItems();				
						if ( items != null )
						{
							selectFirstIgnoreEntry( items );
						}
						break;
					}									
				}
			}
			});		
		
		// The page starts incomplete; it becomes complete when the page is shown, a table is
		// repopulated, or a record is added, removed, edited or clicked.
		setPageComplete(false);

		setControl(composite);

	// Ties the composite to a help context id, so the workbench help key opens the matching topic
	// for this page.
	PlatformUI.getWorkbench().getHelpSystem().setHelp(composite, "com.ibm.datatools.uom.ui.migrate_objects_wiz_masksignores"); 
	}
    
    /**
     * Creates a titled group that fills its parent; both callers replace its two-column layout and
     * its layout data right after, so in effect only the title, font and parent remain from here.
     */
    private Group getGroupContainer(Composite composite, String title){
		Group grp = new Group(composite, SWT.NONE);
	    grp.setText(title);
	    grp.setFont(getFont());
		GridLayout layout = new GridLayout();
		layout.marginWidth = 0;
		layout.numColumns = 2;
		grp.setLayout(layout);
		GridData gd = new GridData(GridData.FILL_BOTH);
		gd.heightHint = 100;
		gd.grabExcessVerticalSpace = true;
		gd.grabExcessHorizontalSpace = true;
		grp.setLayoutData(gd);
		
		return grp;
    }
    
    /**
     * Builds the ignores tab: one kind combo with an Add button above a one-column table; the
     * combo listener stages the picked kind in ignoreField for AddNewIgnoreAction.
     */
    private void createIgnoresTab(TabFolder tabFolder, String tabName) {
		// Composite to hold the controls
		Composite page = new Composite(tabFolder, SWT.NONE);
		GridLayout layout = new GridLayout();
		page.setLayout(layout);

		// Graphical tab
		final TabItem tab = new TabItem(tabFolder, SWT.NONE);
		tab.setText(tabName);
		tab.setControl(page);
		tab.setToolTipText(IAManager.AddMaskIgnorePage_ADD_IGNORE_TOOL_TIP);
		addIgnores = getGroupContainer(page,
				IAManager.AddMaskIgnorePage_SPECIFY_DB_OBJ_FOR_IGNORE);
		layout = new GridLayout();
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		// Eleven columns leave room for the label, combo and button to sit in one row.
		layout.numColumns = 11;
		addIgnores.setLayout(layout);
		addIgnores.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		// Field
		final Combo fieldCombo = createComboBox(
				addIgnores, IAManager.AddMaskIgnorePage_IGNORE_FIELD,
				Ignores.getNames(propListforIgnore));
		createButtons(addIgnores, addNewIgnoreEntryAction);

		// Selection listener
		fieldCombo.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(final SelectionEvent e) {
				ignoreField = Ignores
						.getIgnoreForName(((Combo) e.widget).getText());
			}
		});

		fieldCombo.addKeyListener(new KeyAdapter() {
			public void keyPressed(final KeyEvent e) {
				if (e.character == '\r') {
					final int stateMask = e.stateMask;
				}
			}			
		});

		// The table must exist before populateIgnoreTableViewer, which reads its cell editors; the
		// ignores table is bound to ignoreList here once, while the mask table is bound again on
		// each setVisible.
		createTableMappingsAreaForIgnore(page);
		if(tableViewerForIgnore != null){
		populateIgnoreTableViewer();
		}
	}
    
   /**
    * Builds the masks tab: three label-and-combo pairs and an Add button in one row, then the
    * table; picking a kind fills the in and out combos with names of that kind from the source and
    * target models.
    */
   private void createMasksTab(TabFolder tabFolder, String tabName)  {
		// Composite to hold the controls
		Composite page = new Composite(tabFolder, SWT.MULTI);
		GridLayout layout = new GridLayout();
		page.setLayout(layout);
		
		addMasks = getGroupContainer(page, IAManager.AddMaskIgnorePage_SPECIFY_MASK);
		layout = new GridLayout();
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		// Children are added in the order label, combo, label, combo, label, combo, button, so the
		// combos sit at child indices 1, 3 and 5; getNextPage and getPreviousPage rely on that
		// order.
		layout.numColumns = 11;
		addMasks.setLayout(layout);
		addMasks.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		// Field
		final Combo fieldCombo = createComboBox(
				addMasks,
				IAManager.AddMaskIgnorePage_DB_OBJECT_STR, Masks.getNames(propListforMask));
	
		// In mask
		final Combo inMaskCombo = createComboBox(
				addMasks, IAManager.AddMaskIgnorePage_IN_MASK_STR,	new String[0]);
	
		// Out mask
		final Combo outMaskCombo = createComboBox(
				addMasks, IAManager.AddMaskIgnorePage_OUT_MASK_STR, new String[0]);
		
		// The button is created from the Add action, so pressing it runs AddNewMaskAction.run with
		// the values staged at that moment.
		createButtons(addMasks, addNewMaskEntryAction);

		// Selection listener
		fieldCombo.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(final SelectionEvent e) {
				
				maskField = Masks.getMaskForName(((Combo) e.widget)
						.getText());
				// The staged masks are cleared because names picked for the previous kind belong
				// to a different object list.
				inMask = null;
				outMask = null;
				updateinMask(maskField);				
			}

			// Replaces the items of both combos, with in-mask choices from sourceDB and out-mask
			// choices from targetDB; a kind with no case here leaves both combos as they were.
			private void updateinMask( final Masks parmValue){
				List<String> schemas;
				List<String> tbspaceNames;
				List<String> indexes;
				List<String> sgNames;
				List<String> containers;

				switch (parmValue)
				{
					case SCHEMA:
					{
						schemas = DatabaseUtility.findAllSchemaNames(sourceDB);
						inMaskCombo.setItems(schemas.toArray(new String[schemas.size()]));
						schemas = DatabaseUtility.findAllSchemaNames(targetDB);
						outMaskCombo.setItems(schemas.toArray(new String[schemas.size()]));
						break;
					}
					case TABLESPACE:
					{
						tbspaceNames = DatabaseUtility.findAllTablespaceNames(sourceDB);
						inMaskCombo.setItems(tbspaceNames.toArray(new String[tbspaceNames.size()]));
						tbspaceNames = DatabaseUtility.findAllTablespaceNames(targetDB);
						outMaskCombo.setItems(tbspaceNames.toArray(new String[tbspaceNames.size()]));
						break;
					}
					case INDEX:
					{
						indexes = DatabaseUtility.findAllIndexNames(sourceDB);
						inMaskCombo.setItems(indexes.toArray(new String[indexes.size()]));
						indexes = DatabaseUtility.findAllIndexNames(targetDB);
						outMaskCombo.setItems(indexes.toArray(new String[indexes.size()]));
						break;
					}
					case STOGROUP:
					{
						sgNames = DatabaseUtility.findAllStorageGroupNames(sourceDB);
						inMaskCombo.setItems(sgNames.toArray(new String[sgNames.size()]));
						sgNames = DatabaseUtility.findAllStorageGroupNames(targetDB);
						outMaskCombo.setItems(sgNames.toArray(new String[sgNames.size()]));
						break;
					}
					case CONTAINER:
					{
						containers = DatabaseUtility.findAllContainerNames(sourceDB);
						inMaskCombo.setItems(containers.toArray(new String[containers.size()]));
						containers = DatabaseUtility.findAllContainerNames(targetDB);
						outMaskCombo.setItems(containers.toArray(new String[containers.size()]));
						break;
					}
					// A database has a single name on each side, so the combos are emptied and
					// given the two model names directly instead of a lookup result.
					case DATABASE:
					{
						inMaskCombo.removeAll();
						outMaskCombo.removeAll();
						
						inMaskCombo.add(sourceDB.getName());
						outMaskCombo.add(targetDB.getName());
						
						break;
					}
				}				
			}
			
		});

		// Enter with no modifier keys preselects the first in-mask entry; the in-mask combo below
		// does the same for the out-mask combo.
		fieldCombo.addKeyListener(new KeyAdapter() {
			public void keyPressed(final KeyEvent e) {
				if (e.character == '\r' && e.stateMask == 0)
					inMaskCombo.select(0);
			}
		});

		inMaskCombo.addKeyListener(new KeyAdapter() {
			public void keyPressed(final KeyEvent e) {
				if (e.character == '\r' && e.stateMask == 0)
					outMaskCombo.select(0);
			}
		});

		// The in and out combos write straight into the staged fields, which the Add action reads
		// when the button is pressed.
		inMaskCombo.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(final SelectionEvent e) {
				inMask = ((Combo) e.widget).getText();
			}
		});

		outMaskCombo.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(final SelectionEvent e) {
				outMask = ((Combo) e.widget).getText();
			}
		});

		// Graphical tab
		final TabItem tab = new TabItem(tabFolder, SWT.NONE);
		tab.setText(tabName);
		tab.setControl(page);
		tab.setToolTipText(IAManager.AddMaskIgnorePage_MASK_TAB_TOOLTIP);
		createTableMappingsArea(page);

   } 
    
    /**
     * ActionContributionItem.fill on a composite creates a push button that shows the action text
     * and runs the action when pressed.
     */
    private static void createButtons(final Composite parent, final Action action)  {
		final ActionContributionItem contrib = new ActionContributionItem(action);
		contrib.fill(parent);
    }

	/**
	 * Adds a right-aligned label and a read-only drop-down to parent, so each call fills two cells
	 * of the parent grid; select(0) only shows the first item and raises no selection event, and
	 * an empty items array leaves nothing selected.
	 */
	private static Combo createComboBox(final Composite parent, final String parmName, final String[] items) {
			
		Label label = new Label(parent, SWT.RIGHT);
		label.setText(parmName);
		GridData gd = new GridData(GridData.FILL_BOTH);
		gd.horizontalSpan = 0;
		label.setLayoutData(gd);
		
		Combo combo = new Combo(parent, SWT.DROP_DOWN | SWT.READ_ONLY);
		gd = new GridData(GridData.FILL_BOTH);
		gd.horizontalSpan = 1;
		combo.setLayoutData(gd);
		combo.setItems(items);		
		combo.select(0);

		return combo ;
	}

	// Masks table viewer
	private void createTableMappingsArea(final Composite composite)   {
		// toolbar
		createToolBarForMask(composite);

		// listview, with cell editors
		tableViewerForMask = new TableViewer(composite, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION);
		// heightHint sets a preferred table height of 170 pixels, while the grab flags let the
		// table take any extra space.
		GridData gd = new GridData(GridData.FILL_BOTH);
		gd.grabExcessHorizontalSpace = true;
		gd.grabExcessVerticalSpace = true;
		gd.heightHint = 170;
		tableViewerForMask.getTable().setLayoutData(gd);
		tableViewerForMask.getTable().setHeaderVisible(true);
		tableViewerForMask.getTable().setLinesVisible(true);
		tableViewerForMask.getTable().pack();

		// create the columns
		final String[] columnNames = new String[] { IAManager.AddMaskIgnorePage_DB_OBJ_STR,
				IAManager.AddMaskIgnorePage_IN_MASK_STR, IAManager.AddMaskIgnorePage_OUT_MASK_STR };
		// Widths in pixels for the three columns, in the same order as the names.
		final int[] columnWidths = new int[] { 260, 150, 300 };
		final int[] columnAlignments = new int[] { SWT.LEFT, SWT.LEFT, SWT.LEFT };

		TableColumn tableColumn;
		for (int i = 0; i < columnNames.length; i++) {
			tableColumn = new TableColumn(tableViewerForMask.getTable(), columnAlignments[i]);
			tableColumn.setText(columnNames[i]);
			tableColumn.setWidth(columnWidths[i]);
			tableColumn.setResizable(true);
		}
		
    	// Create celleditors 
    	final ComboBoxCellEditor fieldEd = new ComboBoxCellEditor(tableViewerForMask.getTable(), Masks.getNames(propListforMask));
    	// The in and out editors start empty; modify and populateTableViewer give them items
    	// later.
    	final ComboBoxCellEditor inMaskEd = new ComboBoxCellEditor(tableViewerForMask.getTable(), new String[]{});    	
    	final ComboBoxCellEditor outMaskEd = new ComboBoxCellEditor(tableViewerForMask.getTable(), new String[]{});    	
    	// Editor order must match column order, since the viewer pairs editor i with column i and
    	// the listeners below reach the editors by index 0, 1 and 2.
    	final CellEditor[] editors = new CellEditor[] {fieldEd, inMaskEd, outMaskEd};

    	// When the kind editor loses focus its drop-down gets the full list of kind names back,
    	// undoing any narrowing by the typing filter.
    	fieldEd.getControl().addFocusListener(new FocusListener(){
    		public void focusLost(final FocusEvent event){
    			((CCombo) tableViewerForMask.getCellEditors()[0].getControl())
							.setItems(Masks.getNames(propListforMask));
			}
    		
    		public void focusGained(final FocusEvent event){
    			// do nothing when focus is gained	
    		}
    	});

    	inMaskEd.getControl().addFocusListener(new FocusListener(){
    		public void focusLost(final FocusEvent event){
    			((CCombo) tableViewerForMask.getCellEditors()[1]
							.getControl()).setItem(0, ""); //$NON-NLS-1$
    		}
    		public void focusGained(final FocusEvent event){
    			// do nothing when focus is gained
    		}
    	});

    	outMaskEd.getControl().addFocusListener(new FocusListener(){
    		public void focusLost(final FocusEvent event){
    			((CCombo) tableViewerForMask.getCellEditors()[2]
							.getControl()).setItem(0, ""); //$NON-NLS-1$
    		}
    		public void focusGained(final FocusEvent event){
    			// do nothing when focus is gained
    		}    		    		
    	});    	
    	
    	// Enter with no modifier closes the kind editor and opens the in-mask editor on the first
    	// selected element, so values can be entered column by column; the in-mask editor below
    	// moves on to the out-mask column, and the out-mask editor only closes.
    	fieldEd.getControl().addKeyListener(new KeyAdapter() {
    		public void keyPressed(final KeyEvent e) {
    			if (e.character == '\r' && e.stateMask == 0) { 
    				tableViewerForMask.getCellEditors()[0].deactivate();
    				final IStructuredSelection selection = (IStructuredSelection) tableViewerForMask.getSelection();
    				tableViewerForMask.getCellEditors()[1].activate();
    				tableViewerForMask.editElement(selection.getFirstElement(), 1);
    			}
    		}
    	});

    	inMaskEd.getControl().addKeyListener(new KeyAdapter() {
    		public void keyPressed(final KeyEvent e) {
    			if (e.character == '\r' && e.stateMask == 0) {
    				tableViewerForMask.getCellEditors()[1].deactivate();
    				final IStructuredSelection selection = (IStructuredSelection) tableViewerForMask.getSelection();
    				tableViewerForMask.getCellEditors()[2].activate();
    				tableViewerForMask.editElement(selection.getFirstElement(), 2);    				
    			}
    		}    		    		
    	});
   
    	outMaskEd.getControl().addKeyListener(new KeyAdapter() {
    		public void keyPressed(final KeyEvent e) {
    			if (e.character == '\r' && e.stateMask == 0) { 
    				tableViewerForMask.getCellEditors()[2].deactivate();
    			}
    		}    		    		
    	});
    	
    	// Pressing e with no modifier starts editing the first column of the first selected
    	// element.
    	tableViewerForMask.getTable().addKeyListener(new KeyAdapter() {
    		public void keyPressed(final KeyEvent e) {
    			if (e.character == 'e' && e.stateMask == 0) {
    				final IStructuredSelection selection = (IStructuredSelection) tableViewerForMask.getSelection();
    				tableViewerForMask.editElement(selection.getFirstElement(), 0);
    			}
    		}
    	});
    	
		// Column properties are the header texts, which lets TableViewerCellModifier find a column
		// index by comparing a property with each column header.
		tableViewerForMask.setColumnProperties(columnNames);
		tableViewerForMask.setCellEditors(editors);
		tableViewerForMask.setCellModifier(new TableViewerCellModifier());                
		
		// Set sort on columns
		tableViewerForMask.getTable().getColumn(2).addSelectionListener(new SelectionAdapter() {
			// Starts true and is flipped before each sort, so the first click on the out-mask
			// header sorts descending, the second ascending, and so on.
			boolean isSortDirectionUP = true;

			public void widgetSelected(final SelectionEvent e) {
				isSortDirectionUP = !isSortDirectionUP;				
				tableViewerForMask.setSorter(new TableViewerSorter(isSortDirectionUP));
			}
		});
		
		// Clicking a row makes its record current, marks the masks as touched for getPreviousPage
		// and completes the page.
		tableViewerForMask.getTable().addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(final SelectionEvent e) {
				isAddorRemoveMasks = true;
				final TableItem item = (TableItem) e.item;
				maskRecord = (MaskRecord)item.getData();
				setPageComplete(true);
			}
		});

		createPopupMenuForMask(tableViewerForMask.getTable());        
	}

	// Ignores table viewer
	private void createTableMappingsAreaForIgnore(final Composite composite)   {
		// toolbar
		createToolBarForIgnore(composite);

		// listview, with cell editors
		tableViewerForIgnore = new TableViewer(composite, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION );
		final GridData gd = new GridData(GridData.FILL_BOTH);
		gd.grabExcessHorizontalSpace = true;
		gd.grabExcessVerticalSpace = true;
		gd.heightHint = 170;
		tableViewerForIgnore.getTable().setLayoutData(gd);
		tableViewerForIgnore.getTable().setHeaderVisible(true);
		tableViewerForIgnore.getTable().setLinesVisible(true);
		tableViewerForIgnore.getTable().pack();

		// create the columns
		final String[] columnNames = new String[] { IAManager.AddMaskIgnorePage_DB_OBJ_STR };
		// Only the first width and alignment are used, because the loop runs over the single
		// column name.
		final int[] columnWidths = new int[] { 260, 150, 300 };
		final int[] columnAlignments = new int[] { SWT.LEFT, SWT.LEFT, SWT.LEFT };

		TableColumn tableColumn;
		for (int i = 0; i < columnNames.length; i++) {
			tableColumn = new TableColumn(tableViewerForIgnore.getTable(), columnAlignments[i]);
			tableColumn.setText(columnNames[i]);
			tableColumn.setWidth(columnWidths[i]);
			tableColumn.setResizable(true);
		}
		
    	// Create celleditors 
    	final CellEditor[] editors = new CellEditor[1];
    	final ComboBoxCellEditor fieldEd = new ComboBoxCellEditor(tableViewerForIgnore.getTable(), Ignores.getNames(propListforIgnore));
    	fieldEd.getControl().addKeyListener(new KeyAdapter() {
    		public void keyPressed(final KeyEvent e) {
    			if (e.character == '\r' && e.stateMask == 0) { 
    				tableViewerForIgnore.getCellEditors()[0].deactivate();
    				final IStructuredSelection selection = (IStructuredSelection) tableViewerForIgnore.getSelection();
    				tableViewerForIgnore.editElement(selection.getFirstElement(), 1);
    			}
    		}
    	}); 
    	// Losing focus restores the full list of ignore names that the typing filter may have
    	// narrowed.
    	fieldEd.getControl().addFocusListener(new FocusListener(){
    		public void focusLost(final FocusEvent event){    		    			
    			((CCombo) tableViewerForIgnore.getCellEditors()[0]
							.getControl()).setItems(Ignores.getNames(propListforIgnore));
    		}
    		
    		public void focusGained(final FocusEvent event){
    			// do nothing when focus is gained
    		}
    	});
    	
    	// Pressing e with no modifier starts editing the only column of the first selected
    	// element.
    	tableViewerForIgnore.getTable().addKeyListener(new KeyAdapter() {
    		public void keyPressed(final KeyEvent e) {
    			if (e.character == 'e' && e.stateMask == 0) {
    				final IStructuredSelection selection = (IStructuredSelection) tableViewerForIgnore.getSelection();
    				tableViewerForIgnore.editElement(selection.getFirstElement(), 0);
    			}
    		}
    	});
    	
    	// The editor is put into the array after its listeners are attached; setCellEditors below
    	// hands the array to the viewer.
    	editors[0] = fieldEd ;
    	
		tableViewerForIgnore.setColumnProperties(columnNames);
		tableViewerForIgnore.setCellEditors(editors);
		tableViewerForIgnore.setCellModifier(new TableViewerCellModifier());                

		// Set sort on columns
		tableViewerForIgnore.getTable().getColumn(0).addSelectionListener(new SelectionAdapter() {
			// Sorting is on the only column with the same flip-before-sort rule as the mask table,
			// so the first click sorts descending.
			boolean isSortDirectionUP = true;

			public void widgetSelected(final SelectionEvent e) {
				isSortDirectionUP = !isSortDirectionUP;				
				tableViewerForIgnore.setSorter(new TableViewerSorter(isSortDirectionUP));
			}
		});
		
		// Clicking a row makes its record the current ignore and completes the page; unlike the
		// mask table it leaves isAddorRemoveMasks alone.
		tableViewerForIgnore.getTable().addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(final SelectionEvent e) {
				final TableItem item = (TableItem) e.item;
				ignoreRecord = (IgnoreRecord)item.getData();
				setPageComplete(true);				
			}
		});
		
		createPopupMenuForIgnore(tableViewerForIgnore.getTable());
	}

	/**
	 * Toolbar holding only the Remove action, aligned to the end of its row above the table.
	 */
	private ToolBar createToolBarForMask(final Composite p_top) {
		final ToolBarManager mgr = new ToolBarManager();
		mgr.add(removeMaskEntryAction);

		final ToolBar bar = mgr.createControl(p_top);
		final GridData data = new GridData(GridData.FILL_HORIZONTAL);
		data.heightHint = 25;
		data.horizontalAlignment = SWT.END;
		bar.setLayoutData(data);

		return bar;
	}

	/**
	 * Same layout as the mask toolbar, holding the ignore Remove action.
	 */
	private ToolBar createToolBarForIgnore(final Composite p_top) {
		final ToolBarManager mgr = new ToolBarManager();
		mgr.add(removeIgnoreEntryAction);

		final ToolBar bar = mgr.createControl(p_top);
		final GridData data = new GridData(GridData.FILL_HORIZONTAL);
		data.heightHint = 25;
		data.horizontalAlignment = SWT.END;
		bar.setLayoutData(data);

		return bar;
	}

	private void createPopupMenuForMask(final Table tbl) {
		final MenuManager popupMenuManager = new MenuManager();
		final IMenuListener listener = new IMenuListener() {
			public void menuAboutToShow(final IMenuManager mng) {
				fillContextMenuForMask(mng);
			}
		};
		
		popupMenuManager.addMenuListener(listener);
		// The menu is cleared before each showing, so the listener rebuilds it from the current
		// selection every time it opens.
		popupMenuManager.setRemoveAllWhenShown(true);

		final Menu menu = popupMenuManager.createContextMenu(tbl);
		tbl.setMenu(menu);			
	}

	// Fills the context menu when right mouse button clicked on a table entry
	protected void fillContextMenuForMask(final IMenuManager manager) {
		// The action is added on every opening; this method only ever enables it and never
		// disables it, so once enabled it stays enabled.
		manager.add(removeMaskEntryAction);		
		final ISelection selection = tableViewerForMask.getSelection();

		// The cast relies on the TableViewer returning a StructuredSelection; an empty selection
		// has a null first element, which already fails the instanceof test.
		if ( ((StructuredSelection)selection).getFirstElement() instanceof MaskRecord && selection.isEmpty() == false ) {
			removeMaskEntryAction.setEnabled(true);
		}		
	}

	private void createPopupMenuForIgnore(final Table tbl) {
		final MenuManager popupMenuManager = new MenuManager();		
		
		final IMenuListener listener = new IMenuListener() {
			public void menuAboutToShow(final IMenuManager mng) {
				fillContextMenuForIgnore(mng);
			}
		};
		
		popupMenuManager.addMenuListener(listener);
		popupMenuManager.setRemoveAllWhenShown(true);

		final Menu menu = popupMenuManager.createContextMenu(tbl);
		tbl.setMenu(menu);			
	}

	// Fills the context menu when right mouse button clicked on a table entry
	protected void fillContextMenuForIgnore(final IMenuManager manager) {
		// Same rule as the mask menu: the Remove action is added each time and enabled when the
		// first selected element is an IgnoreRecord.
		manager.add(removeIgnoreEntryAction);		
		final ISelection selection = tableViewerForIgnore.getSelection();

		if ( ((StructuredSelection)selection).getFirstElement() instanceof IgnoreRecord && selection.isEmpty() == false ) {
			removeIgnoreEntryAction.setEnabled(true);
		}		
	}
		
	/**
	 * The Remove action uses the same delete icon for its enabled and disabled states; each action
	 * is placed by the tab builders, so this must run before them.
	 */
	private void createMaskActions(){
		addNewMaskEntryAction = new AddNewMaskAction() ;
		addNewMaskEntryAction.setText(IAManager.AddMaskIgnorePage_ADD_MASK_ACTION_NAME );
		
		removeMaskEntryAction = new RemoveMaskEntryAction() ;
		removeMaskEntryAction.setText(IAManager.AddMaskIgnorePage_REMOVE_MASK_ACTION_NAME );
		removeMaskEntryAction.setImageDescriptor(IconManager.getImageDescriptor("platform:/plugin/com.ibm.datatools.uom.ui/icons/migration/delete.gif")); //$NON-NLS-1$
		removeMaskEntryAction.setDisabledImageDescriptor(IconManager.getImageDescriptor("platform:/plugin/com.ibm.datatools.uom.ui/icons/migration/delete.gif")); //$NON-NLS-1$
		removeMaskEntryAction.setToolTipText(IAManager.AddMaskIgnorePage_REMOVE_MASK_TOOL_TIP);
	}

	private void createIgnoreActions(){
    	
    	addNewIgnoreEntryAction = new AddNewIgnoreAction() ;
    	addNewIgnoreEntryAction.setText(IAManager.AddMaskIgnorePage_ACTION_NAME );
		
    	removeIgnoreEntryAction = new RemoveIgnoreEntryAction() ;
    	removeIgnoreEntryAction.setText(IAManager.AddMaskIgnorePage_REMOVE_IGNORE_ACTION_NAME );
    	removeIgnoreEntryAction.setImageDescriptor(IconManager.getImageDescriptor("platform:/plugin/com.ibm.datatools.uom.ui/icons/migration/delete.gif")); //$NON-NLS-1$
    	removeIgnoreEntryAction.setDisabledImageDescriptor(IconManager.getImageDescriptor("platform:/plugin/com.ibm.datatools.uom.ui/icons/migration/delete.gif")); //$NON-NLS-1$
    	removeIgnoreEntryAction.setToolTipText(IAManager.AddMaskIgnorePage_REMOVE_IGNORE_ACTION_NAME);
	}
	
    /**
     * Runs both when the page is shown and when it is hidden; the mask table is rebound to
     * maskList first, so it shows the list as it is now, then the first checked row, if any, is
     * selected and becomes maskRecord.
     */
    @Override
    public void setVisible(final boolean visible) {
        populateTableViewer() ;
        super.setVisible(visible);
        // Puts keyboard focus on the mask table so the e key and arrow keys act on it at once.
        tableViewerForMask.getTable().forceFocus() ;

			TableItem item = null ;
			final TableItem[] tabItems = tableViewerForMask.getTable().getItems();
			for ( int i=0; i<tabItems.length; i++)
			{
				if ( tabItems[i].getChecked() )
				{
					item = tabItems[i];
					break; 
				}
			}
			
		if ( item != null )
		{
			final TableItem[] items = new TableItem[] {item} ;
			tableViewerForMask.getTable().setSelection(items);
			maskRecord = (MaskRecord)item.getData();
		}
        
        // Lays out the whole parent tree so the rebound table and its rows get their sizes; the
        // page is completed whether or not a row was found.
        parent.layout(true,true);
        setPageComplete(true);
    }
	
	/**
	 * Gives each mask editor items if it has none, attaches a fresh filter listener to each
	 * editor, then installs the label and content providers and sets maskList as input; it
	 * requires createControl to have built the mask table.
	 */
	public void populateTableViewer()	{
    	// Make sure we have Masks field values
    	final CellEditor[] editors = tableViewerForMask.getCellEditors();
    	final ComboBoxCellEditor fieldEditor = (ComboBoxCellEditor)editors[0];
    	// An editor that already has items keeps them, so names loaded into the in and out editors
    	// by modify survive a repopulate.
    	if ( fieldEditor.getItems().length == 0 )
    		fieldEditor.setItems(Masks.getNames(propListforMask)); 
    	
    	final ComboBoxCellEditor inMaskEditor = (ComboBoxCellEditor)editors[1];
    	if ( inMaskEditor.getItems().length == 0 )
    			inMaskEditor.setItems(new String[]{});    	

    	final ComboBoxCellEditor outMaskEditor = (ComboBoxCellEditor)editors[2];
    	if ( outMaskEditor.getItems().length == 0 )
    			outMaskEditor.setItems(new String[]{});    	

		// populateTableViewer runs on every setVisible, so the filter listeners of the previous
		// show are removed before new ones are added. Each listener keeps the item list
		// it had at that moment.
		if (maskEditorListeners != null) {
			((CCombo)fieldEditor.getControl()).removeKeyListener(maskEditorListeners[0]);
			((CCombo)inMaskEditor.getControl()).removeKeyListener(maskEditorListeners[1]);
			((CCombo)outMaskEditor.getControl()).removeKeyListener(maskEditorListeners[2]);
		}
		// Each listener keeps the item array the editor holds now; an editor with no items gets a
		// listener that shows an empty drop-down while typing.
		final TableCellEditListener propEditorLister = new TableCellEditListener(fieldEditor.getItems(), (CCombo) fieldEditor.getControl());
		final TableCellEditListener inmaskEditorLister = new TableCellEditListener(inMaskEditor.getItems(), (CCombo)inMaskEditor.getControl());
		final TableCellEditListener outmaskEditorLister = new TableCellEditListener(outMaskEditor.getItems(), (CCombo)outMaskEditor.getControl());
		maskEditorListeners = new TableCellEditListener[] {propEditorLister, inmaskEditorLister, outmaskEditorLister};
		((CCombo)fieldEditor.getControl()).addKeyListener(propEditorLister);		
		((CCombo)inMaskEditor.getControl()).addKeyListener(inmaskEditorLister);
		((CCombo)outMaskEditor.getControl()).addKeyListener(outmaskEditorLister);

		tableViewerForMask.setLabelProvider(new TableLabelProvider());
		tableViewerForMask.setContentProvider(new TableContentProvider());
		// setInput makes the viewer ask TableContentProvider for the elements of maskList and
		// rebuild its rows.
		tableViewerForMask.setInput(maskList);
		setPageComplete(true);
    }
	
	/**
	 * Same binding for the ignores table, run once from createIgnoresTab; it also clears
	 * ignoreRecord so no earlier ignore stays current.
	 */
	public void populateIgnoreTableViewer()	{
    	// Make sure we have Ignores field values
    	final CellEditor[] editors = tableViewerForIgnore.getCellEditors();
    	final ComboBoxCellEditor fieldEditor = (ComboBoxCellEditor)editors[0];
    	if ( fieldEditor.getItems().length == 0 )
    		fieldEditor.setItems(Ignores.getNames(propListforIgnore)); 
		
		final TableCellEditListener propEditorLister = new TableCellEditListener(fieldEditor.getItems(), (CCombo)fieldEditor.getControl());
		((CCombo)fieldEditor.getControl()).addKeyListener(propEditorLister);

		tableViewerForIgnore.setLabelProvider(new TableLabelProvider());
		tableViewerForIgnore.setContentProvider(new TableContentProvider());
		ignoreRecord =null;
		tableViewerForIgnore.setInput(ignoreList);
		setPageComplete(true);
    }
	
	// Provider for the table viewer
	static class TableContentProvider implements org.eclipse.jface.viewers.IStructuredContentProvider {
		/**
		 * The input is one of the record lists; toArray gives the viewer a snapshot, so each
		 * refresh reads the list again and shows additions and removals.
		 */
		public Object[] getElements(final Object p_parent) {
			return ((List)p_parent).toArray();
		}
	}
	
	/**
	 * One provider serves both tables by checking the record type: mask rows fill three text
	 * columns, ignore rows one.
	 */
	static class TableLabelProvider extends LabelProvider implements ITableLabelProvider {
		 
	    public Image getColumnImage(final Object element, final int columnIndex) {
	    	if( element instanceof MaskRecord ){
	    		if (columnIndex == 0){
	    			final MaskRecord item = (MaskRecord) element;
	    			// The incomplete icon needs both masks to be null; a record with just one of
	    			// them set shows no icon.
	    			if (item.getInMask() == null && item.getOutMask() == null) {
	    				return IconManager.getImage("platform:/plugin/com.ibm.datatools.uom.ui/icons/migration/cmd_incomplete.gif"); //$NON-NLS-1$
	    			}
	    		}	
	    	}
	    	else if( element instanceof IgnoreRecord ){
	    		if (columnIndex == 0){
	    			final IgnoreRecord item = (IgnoreRecord) element;
	    			if (item.getIgnoreField() == null) {
	    				return IconManager.getImage("platform:/plugin/com.ibm.datatools.uom.ui/icons/migration/cmd_incomplete.gif"); //$NON-NLS-1$
	    			}	
	    		}
	    	}
	        return null;
	    }
	    
	    /**
	     * Missing values and columns without text give an empty string rather than null, so such a
	     * cell shows blank.
	     */
	    public String getColumnText(final Object element, final int columnIndex) {	       
	    	if( element instanceof MaskRecord ){
	    		Masks field = null;
	    		if (columnIndex == 0){
	    			field = ((MaskRecord) element).getMaskField();
	    			if (field != null)
	    				return Masks.getName(field);
	    		}
	    		else if (columnIndex == 1){
	    			final String inMask = ((MaskRecord) element).getInMask();
	    			if (inMask != null)
	    			{	    			
						return inMask;
	    			}
	    		}
	    		else if (columnIndex == 2){
	    			final String outMask = ((MaskRecord) element).getOutMask();
	    			if (outMask != null)
	    			{
	    				return outMask;
	    			}	    		
	    		}	    			
	    	}else if( element instanceof IgnoreRecord){
	    		Ignores field = null;
	    		if (columnIndex == 0){
	    			field = ((IgnoreRecord) element).getIgnoreField();
	    			if (field != null)
	    				return Ignores.getName(field);
	    		}	    	
	    	}
	    	return "";	//$NON-NLS-1$
	    }    		
	}  
	
	// Return masklist
	public List<MaskRecord> getMaskList() {
		// Returns the field itself, so records the caller adds or removes show in the table after
		// the next refresh.
		return maskList;
	}
	//return ignorelist 
	public List<IgnoreRecord> getIgnoreList() {
		return ignoreList;
	}
	
	public void setSourceDB(final Database clonedDB){
		this.sourceDB = clonedDB;
	}

	public void setTargetDB(final Database targetDB){
		this.targetDB = targetDB;
	}

	// Add new item
	class AddNewMaskAction extends Action implements ISelectionChangedListener  {

		public void selectionChanged(final SelectionChangedEvent p_event) {
			final IStructuredSelection selection = (IStructuredSelection)  p_event.getSelection();
			tableViewerForMask.editElement(selection.getFirstElement(), 0);
		}
		
		/**
		 * Does nothing until a kind has been picked; a record equal to a listed one per
		 * checkDuplicateMask is not added, and the viewer is refreshed either way, so adding
		 * SCHEMA with in mask A and out mask B twice leaves one entry.
		 */
		public void run() {
			isAddorRemoveMasks = true;
			if (maskField != null ) {
				maskRecord = new MaskRecord();
				maskRecord .setMaskField (maskField );
				maskRecord .setInMask (inMask );
				maskRecord .setOutMask (outMask);
				if(!checkDuplicateMask(maskRecord)){
					maskList.add(maskRecord);
				}
				tableViewerForMask.refresh();
				setPageComplete(true);
			}
		}
	}

    /**
     * Adds new ignore action
     */
    class AddNewIgnoreAction extends Action implements ISelectionChangedListener  {

        public void selectionChanged(final SelectionChangedEvent p_event) {
            final IStructuredSelection selection = (IStructuredSelection)  p_event.getSelection();
            tableViewerForIgnore.editElement(selection.getFirstElement(), 0);
            
        }
        
        /**
         * Duplicates are judged by kind alone, so each kind appears at most once among ignores
         * added through this action.
         */
        public void run() {
            if (ignoreField != null ) {
                ignoreRecord = new IgnoreRecord();
                ignoreRecord .setIgnoreField (ignoreField );                
                if(!checkDuplicateIgnore(ignoreRecord)){
                	ignoreList.add(ignoreRecord) ;
                }
                
                tableViewerForIgnore.refresh() ;
                setPageComplete(true);
                
            }

        }
    }
	
	
	// Remove entry action
	class RemoveMaskEntryAction extends Action implements ISelectionChangedListener  {

		public void selectionChanged(final SelectionChangedEvent p_event) {
			// nothing right now
			
		}
		
		/**
		 * Removes each selected record from maskList by equality and refreshes; with nothing
		 * selected the list stays as it is, but reload mode is still set and the page completed.
		 */
		public void run() {
			isAddorRemoveMasks = true;
			final IStructuredSelection selection = (IStructuredSelection)  tableViewerForMask.getSelection();
			MaskRecord selectedEntry ;
			
			if ( selection != null )
			{
				// The selection object was taken before the loop, so its size stays the same while
				// records are removed from the list.
				for ( int idx=0; idx< selection.toArray().length;idx++ )
				{
					selectedEntry = (MaskRecord)selection.toArray()[idx];
					if ( selectedEntry != null )
						maskList.remove(selectedEntry);
				}
			}			
			setReloadSourceMode(true);
			tableViewerForMask.refresh();			
			setPageComplete(true);
		}
	}
	
    /**
     * Removes ignore action
     */
    class RemoveIgnoreEntryAction extends Action implements ISelectionChangedListener  {
        public void selectionChanged(final SelectionChangedEvent p_event) {
            // nothing right now            
        }
        
        /**
         * Same removal for ignores: each selected IgnoreRecord is removed from ignoreList, then
         * reload mode is set and the viewer refreshed.
         */
        public void run() {
            final IStructuredSelection selection = (IStructuredSelection)  tableViewerForIgnore.getSelection();
            IgnoreRecord selectedEntry ;
            
            if ( selection != null ) {
                for ( int idx=0; idx< selection.toArray().length;idx++ ) {
                    selectedEntry = (IgnoreRecord)selection.toArray()[idx];
                    if ( selectedEntry != null ) {
                        ignoreList.remove(selectedEntry);
                    }
                }
            }
            setReloadSourceMode(true);                        
            tableViewerForIgnore.refresh();
            setPageComplete(true);
        }
    }        
	
    /**
     * Selects the first checked row and makes its record current; with no checked row the
     * selection and maskRecord stay unchanged.
     */
    void selectFirstMaskEntry( final TableItem[] tabItems )
    {
     final TableItem item =  getFirstSelectedItem( tabItems ) ;
     if ( item != null )
     {
      tableViewerForMask.getTable().setSelection(new TableItem[] {item});
		maskRecord = (MaskRecord)item.getData();       
     }
    }
    
    /**
     * Ignore counterpart of selectFirstMaskEntry, called when the ignores tab is shown.
     */
    void selectFirstIgnoreEntry( final TableItem[] tabItems )
    {
        final TableItem item = getFirstSelectedItem( tabItems ) ;
        if ( item != null )
        {
            tableViewerForIgnore.getTable().setSelection(new TableItem[] {item});
        	ignoreRecord = (IgnoreRecord)item.getData();        	
        }    	
    }
    
    /**
     * Scans in table order and returns the first item whose check state is set, or null when none
     * is checked or the array is empty.
     */
    private static TableItem getFirstSelectedItem( final TableItem[] items ) {
    	for( final TableItem item : items ) {
    		if( item.getChecked() ) {
    			return item;
    		}
    	}
    	return null;
    }
    
    /**
     * One instance serves both viewers: modify chooses the mask or ignore branch from the type of
     * record the edited item holds.
     */
    public class TableViewerCellModifier implements ICellModifier {
        public boolean canModify(final Object element, final String property) {             
            return false;
        }

        public Object getValue(final Object element, final String property) {             
            return null;
        }

        /**
         * Maps a property to an index by comparing it with each header text; since properties are
         * the header texts, the in-mask property gives 1, no match gives 0, and with equal headers
         * the last would win because the loop does not stop early.
         */
        private int computeColumnIndexForMask(final String property){
            int columnIndex = 0;
            final TableColumn[] cols = tableViewerForMask.getTable().getColumns();
            for (int colIdx = 0; colIdx < cols.length; colIdx++)
            {
            	final String   colName = cols[colIdx].getText();
            	if (property.equals(colName))
                {
                    columnIndex = colIdx;
                }
            }
            return columnIndex;            
        }
        
        private int computeColumnIndexForIgnore(final String property){
            int columnIndex = 0;
            final TableColumn[] cols = tableViewerForIgnore.getTable().getColumns();
            for (int colIdx = 0; colIdx < cols.length; colIdx++)
            {
            	final String   colName = cols[colIdx].getText();
            	if (property.equals(colName))
                {
                    columnIndex = colIdx;
                }
            }
            return columnIndex;            
        }
        
        /**
         * element is the TableItem of the edited row and value the Integer index the combo editor
         * reports; that index is looked up in the editor's current items to get the chosen text.
         */
        public void modify(final Object element, final String property, final Object value) {
        	if( ((TableItem)element).getData() instanceof MaskRecord ){
        		final int columnIndex = computeColumnIndexForMask(property);
        		final CellEditor[] editors = tableViewerForMask.getCellEditors();
        		switch (columnIndex)
        		{
        			case 0: // Mask field
        			{
        				final TableItem item = (TableItem) element;
        				final MaskRecord entry = (MaskRecord) item.getData();

        				final ComboBoxCellEditor fieldEd = (ComboBoxCellEditor) editors[columnIndex];
        				Masks newMask = null ;
        				if (fieldEd == null)
        					return;
        				final String[] choices = fieldEd.getItems();
        				// choices holds the kind names, so value 0 becomes the first name and then
        				// its constant through the name lookup.
        				newMask = Masks.getMaskForName(choices[((Integer) value).intValue()]);
        				List<String> sourceNames = new ArrayList<String>();
    					List<String> targetNames = new ArrayList<String>();
        				// The chosen kind decides the names loaded into the in and out editors:
        				// source names for the in column and target names for the out column;
        				// DATABASE gives one name each way, and any other kind leaves both lists
        				// empty.
        				switch (newMask){
        				
        					case SCHEMA:
        						sourceNames = DatabaseUtility.findAllSchemaNames(sourceDB);
        						targetNames = DatabaseUtility.findAllSchemaNames(targetDB);
        						break;
        					case TABLESPACE:
        						sourceNames = DatabaseUtility.findAllTablespaceNames(sourceDB);
        						targetNames = DatabaseUtility.findAllTablespaceNames(targetDB);
        						break;
    						case INDEX:
    	        				sourceNames = DatabaseUtility.findAllIndexNames(sourceDB);
        						targetNames = DatabaseUtility.findAllIndexNames(targetDB);
    	        				break;
    						case STOGROUP:
        	        			sourceNames = DatabaseUtility.findAllStorageGroupNames(sourceDB);
        	        			targetNames = DatabaseUtility.findAllStorageGroupNames(targetDB);
        	        			break;
        					case CONTAINER:
        						sourceNames = DatabaseUtility.findAllContainerNames(sourceDB);
        						targetNames = DatabaseUtility.findAllContainerNames(targetDB);
        						break;
        					case DATABASE:
        					{
        						sourceNames.add(sourceDB.getName());
        						targetNames.add(targetDB.getName());
        						break;
        					}
        					default:
        						break;        						
        				}        				
    					((ComboBoxCellEditor) editors[1]).setItems(sourceNames.toArray(new String[sourceNames.size()])); // inmask
    					((ComboBoxCellEditor) editors[2]).setItems(targetNames.toArray(new String[targetNames.size()]));// outmask        				
        				tableViewerForMask.refresh();
        				break;
        			}
        			case 1: // In mask
        			{
        				final TableItem item = (TableItem) element;
        				final MaskRecord entry = (MaskRecord) item.getData();
        				final ComboBoxCellEditor inMaskEd = (ComboBoxCellEditor) editors[columnIndex];
        				String mask = null;
        				if (inMaskEd != null){
        					final String[] fieldChoices = inMaskEd.getItems();
        					// The picked source name is written to the record, and refresh redraws
        					// the row with the new text; the out-mask case below does the same
        					// with the target name.
        					mask= fieldChoices[((Integer) value).intValue()];
        					entry.setInMask(mask);
        				}
        				tableViewerForMask.refresh();
        				break;
        			}
        			
        			case 2: // Out mask
        			{
        				final TableItem item = (TableItem) element;
        				final MaskRecord entry = (MaskRecord) item.getData();
        				final ComboBoxCellEditor  outMaskEd = (ComboBoxCellEditor) editors[columnIndex];
        				String maskStr = null;
        				if (outMaskEd !=null ){
        						final String[] c = outMaskEd.getItems();
        						maskStr = c[((Integer) value).intValue()] ;
        					entry.setOutMask(maskStr);
        				}
        				tableViewerForMask.refresh();
        				break;
        			}
				}
        	}else if( ((TableItem)element).getData() instanceof IgnoreRecord ){        		
        		// The ignores table has one column, so every property resolves to index 0.
        		final int columnIndex = computeColumnIndexForIgnore(property);
        		final CellEditor[] editors = tableViewerForIgnore.getCellEditors();
        		switch (columnIndex)
        		{
        			case 0: // Ignore field
        			{
        				final TableItem item = (TableItem) element;
        				final IgnoreRecord ignoreEntry = (IgnoreRecord) item.getData();

        				final ComboBoxCellEditor fieldEd = (ComboBoxCellEditor) editors[columnIndex];
        				if (fieldEd != null) {
        					final String[] choices = fieldEd.getItems();
        					ignoreEntry.setIgnoreField(Ignores.getIgnoreForName(choices[((Integer) value).intValue()]));
        				}
        				tableViewerForIgnore.refresh();
        				
        				break;
        			}
        		}
        		// Completion is set on the ignore branch only; mask edits leave the page state as
        		// it was.
        		setPageComplete(true) ;
        	}
          
            
        }
    }
    
    /**
     * Compares rows through ViewerSorter's default label comparison and flips the sign for
     * descending order; every element gets category 0, so only that comparison decides.
     */
    private static class TableViewerSorter extends ViewerSorter{
		private final boolean isSortDirectionUP;
		public TableViewerSorter(final boolean isDirUp){
			this.isSortDirectionUP = isDirUp;
		}
		
		public int category(final Object element){
			return 0;
		}
		
		public int compare(final Viewer viewer, final Object e1, final Object e2){
			final int result = super.compare(viewer, e1, e2);
			return isSortDirectionUP ? result : -result;
		}
	}
    
    // Filters the combo items by the text typed so far ('*' and '?' act as wildcards)
    private static class TableCellEditListener extends KeyAdapter {
		/**
		 * Compiled form of the text typed so far, or null to show every item.
		 */
		private Pattern filter;
		private String[] items;
		private CCombo widgetBeingEdited;		

		/**
		 * items is the full list to filter from; widgetBeingEdited is the drop-down whose items
		 * are replaced while the user types.
		 */
		public TableCellEditListener(final String[] items ,final CCombo widget) {
			this.items = items;
			widgetBeingEdited = widget;
		}

		/**
		 * Blank or null text clears the filter; for example, typed text ab*c is quoted, the star
		 * becomes .*, and the appended .* lets anything follow, so the whole-string,
		 * case-insensitive match accepts ABxyzC and ABxCdef but rejects xab.
		 */
		void setPattern(final String filterString) {
			if (filterString == null || filterString.trim().length() == 0) {
				filter = null;
			} else {
				String filterPattern = filterString;
				// Every character is quoted so it matches literally; each ? and * then ends the
				// quoted run with its regex wildcard.
				filterPattern = Pattern.quote(filterPattern);
				filterPattern = filterPattern.replace("?", "\\E.\\Q"); //$NON-NLS-1$ //$NON-NLS-2$
				filterPattern = filterPattern.replace("*", "\\E.*\\Q"); //$NON-NLS-1$ //$NON-NLS-2$
				filterPattern = filterPattern + ".*"; //$NON-NLS-1$
				// Unicode case folding makes letters outside ASCII match in either case as well.
				filter = Pattern.compile(filterPattern, Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
			}
		}
		
		/**
		 * Arrow keys and Enter pass through unfiltered so the user can move through and accept the
		 * narrowed list; the key event comes before the widget takes the character, so it is
		 * appended to the current text to get the text being typed.
		 */
		public void keyPressed(final KeyEvent event) {
			if ((event.keyCode == SWT.ARROW_UP
			|| event.keyCode == SWT.ARROW_DOWN || event.character == '\r' )) {
				return;
			}
			// Reset filter
			if (widgetBeingEdited != null) {
				setPattern(widgetBeingEdited.getText() + event.character);
				updateComboInput();
			}			
		}
		
		/**
		 * Keeps the matching items in their original order and replaces the drop-down's items with
		 * them; with no filter every item is kept.
		 */
		private void updateComboInput() {
			final List<String> newItems = new ArrayList<String>();
			for (int i = 0; i < items.length; ++i) {
				if (includeItem(items[i])) {
					newItems.add(items[i]);
				}				
			}
			widgetBeingEdited.setItems(newItems.toArray( new String[ newItems.size() ] )); 
		}

		private boolean includeItem(final String item) {
			if (filter != null) {
				if (! filter.matcher(item).matches()) {					
					return false;
				}
			}
			return true;
		}
	}
	
	/**
	 * Two masks match when kind, in mask and out mask are all equal; Objects.equals lets null
	 * masks match each other, so two records of one kind with both masks null are duplicates, and
	 * every listed record must have a kind since its equals is called.
	 */
	public boolean checkDuplicateMask(final MaskRecord mask){
		for (MaskRecord existingMask:maskList){
			if (existingMask.getMaskField().equals(mask.getMaskField()) && 
				Objects.equals(existingMask.getInMask(), mask.getInMask()) &&
				Objects.equals(existingMask.getOutMask(), mask.getOutMask())){
				return true;
			}
		}
		return false;
	}
	/**
	 * Only the kind is compared, so an ignore for a kind already in ignoreList is a duplicate.
	 */
	public boolean checkDuplicateIgnore(final IgnoreRecord ignore){
		for (IgnoreRecord existingIgnore:ignoreList){
			if (existingIgnore.getIgnoreField().equals(ignore.getIgnoreField())){				
				return true;
			}
		}		
		return false;
	}
	
	/**
	 * Next is allowed exactly when the page is complete.
	 */
	public boolean canFlipToNextPage(){
		return isPageComplete();
	}
	
	/**
	 * Before moving forward the kind combo is blanked and the in and out combos emptied, reached
	 * as children 1, 3 and 5 of the mask group; the staged fields keep their values, and any
	 * exception from the casts or indices is caught so navigation goes on.
	 */
	@Override
	public IWizardPage getNextPage() {
		
		try{
			final Control[] controls = this.addMasks.getChildren();
					
				final Combo c4 = (Combo)controls[1];
				c4.setText("");
				
				final Combo c5 = (Combo)controls[3];
				c5.setItems(new String[0]);
				
				final Combo c6 = (Combo)controls[5];
				c6.setItems(new String[0]);
		}catch (final Throwable e) {
		}
		return super.getNextPage();
	}
	
	/**
	 * Going back clears the same combos only when no mask was added, removed or clicked since the
	 * flag was last reset; the finally block resets the flag in every case, so the next back press
	 * clears them.
	 */
	@Override
	public IWizardPage getPreviousPage(){
		try{
			if(isAddorRemoveMasks == false){
				final Control[] controls = this.addMasks.getChildren();				
						
					final Combo c4 = (Combo)controls[1];					
					c4.setText("");
					final Combo c5 = (Combo)controls[3];					
					c5.setItems(new String[0]);
					final Combo c6 = (Combo)controls[5];
					c6.setItems(new String[0]);
			}			
		}catch (final Throwable e){			
		}finally{
			isAddorRemoveMasks = false;
		}
		return super.getPreviousPage();
	}
	
	public static String copyright() {
		return "Licensed Materials - Property of Sample Vendor 5724-X85 \ufffd Copyright Sample Vendor Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor Corp.";
	}

}
