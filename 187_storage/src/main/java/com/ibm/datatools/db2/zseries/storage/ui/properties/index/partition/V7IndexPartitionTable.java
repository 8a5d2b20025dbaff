/*
 * Builds a properties-sheet editor for the partitions of a DB2 z/OS index, with two modes that
 * radio buttons and a StackLayout switch between: a form for a single default partition numbered
 * 0, and a table with one row per partition. update reads the model object, chooses the mode with
 * defaultPartitionExists, fills the widgets and sets which of them are enabled. Edits made in the
 * widgets never write the model directly; they become set, add, delete or move commands run
 * through the plugin's command manager. The fields sqlObject, partitions and defaultPartition are
 * filled by update and read by every listener, so update must run before the user can interact.
 */
package com.ibm.datatools.db2.zseries.storage.ui.properties.index.partition;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCommand;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeCommand;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.internal.ui.command.SetCommand;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.db2.zseries.storage.internal.ui.util.ResourceLoader;
import com.ibm.datatools.db2.zseries.ui.command.ZSeriesCommandFactory;
import com.ibm.datatools.db2.zseries.ui.properties.ITraversingTableCursorProvider;
import com.ibm.datatools.db2.zseries.ui.properties.PartitionContentProvider;
import com.ibm.datatools.db2.zseries.ui.properties.TraversingTableCursor;
import com.ibm.datatools.db2.zseries.ui.properties.TraversingTextCellEditor;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.db.models.db2.zSeries.GBPCacheType;
import com.ibm.db.models.db2.zSeries.ZSeriesIndex;
import com.ibm.db.models.db2.zSeries.ZSeriesPackage;
import com.ibm.db.models.db2.zSeries.ZSeriesPartition;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ComboBoxCellEditor;
import org.eclipse.jface.viewers.DialogCellEditor;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.custom.StackLayout;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Implements ITraversingTableCursorProvider so that each TraversingTextCellEditor created with
 * this object can reach the table and cursor through getTable and getCursor.
 */
public class V7IndexPartitionTable extends AbstractGUIElement
implements
ITraversingTableCursorProvider {
	// Table
	private Table fTable = null;
	private TableViewer fTableViewer = null;
	/**
	 * Toolbar button that adds a partition row through onNewSelected.
	 */
	private ToolItem fNewColumnToolItem = null;
	/**
	 * Enabled only while a row is selected and the table has at least two rows;
	 * onColumnTableItemSelectionChanged keeps this rule.
	 */
	private ToolItem fDeleteColumnToolItem = null;
	// Default partition
	private Button fRadioUsePartition;
	private Button fRadioUseNoPartition;
	private Text fPCTFree;
	private Text fFreePage;
	/**
	 * Shows the default partition's primary quantity, or is blank when that partition has no
	 * storage group.
	 */
	private Text fPQT;
	/**
	 * Shows the default partition's secondary quantity, with the same blank case as fPQT.
	 */
	private Text fSQT;
	private Button fErase;
	private CCombo fGBPCache;
	/**
	 * Read-only display of the default partition's storage group name, or its VCAT name when there
	 * is no storage group, or empty when it has neither.
	 */
	private Text fStorageGroup;
	private Button fStorageGroupChooser;
	private Label fPQTLabel;
	private Label fSQTLabel;
	private Composite fCompositePartitions;
	private Composite fCompositeNoPartitions;
	/**
	 * Its topControl is always either fCompositeNoPartitions or fCompositePartitions, and the
	 * change only shows after fStackComposite.layout is called.
	 */
	private StackLayout fStackLayout;
	private Composite fStackComposite;
	/**
	 * Holds the enabled state applied to the quantity and erase fields by the last update, so the
	 * default composite is only laid out again when that state flips.
	 */
	private boolean additionalFieldsEnabled = true;
	
	/**
	 * Column property keys handed to setColumnProperties; the cell modifier receives them to
	 * identify which column is being edited.
	 */
	protected final static String PROPERTY_INDEX = "property-index"; //$NON-NLS-1$
	protected final static String PROPERTY_STORAGE = "property-storage"; //$NON-NLS-1$
	protected final static String PROPERTY_PRIMARY = "property-primary"; //$NON-NLS-1$
	protected final static String PROPERTY_SECONDARY = "property-secondary"; //$NON-NLS-1$
	protected final static String PROPERTY_ERASE = "property-erase"; //$NON-NLS-1$
	protected final static String PROPERTY_FREEPAGE = "property-freepage"; //$NON-NLS-1$
	protected final static String PROPERTY_PCTFREE = "property-pctfree"; //$NON-NLS-1$
	protected final static String PROPERTY_VALUES = "property-values"; //$NON-NLS-1$
	protected final static String PROPERTY_GBPCACHE = "property-gbpcache"; //$NON-NLS-1$
	
	/**
	 * Model element from the last update call; it stays null until update has run.
	 */
	private SQLObject sqlObject = null;
	
	private TraversingTableCursor fCursor;
	private ChooserDialogCellEditor fChooserDialogCellEditor;
	private EndingLimitDialogCellEditor fEndingLimitDialogCellEditor;

	/**
	 * The index's partition list, or null when the updated object is not a ZSeriesIndex.
	 */
	private List partitions;
	/**
	 * Assigned only when the model holds exactly one partition numbered 0; update does not reset
	 * it otherwise, so in table mode it keeps its last value.
	 */
	private ZSeriesPartition defaultPartition;
	
	/**
	 * The same option strings as fGBPCache, in the same order; getGBPCacheValues exposes them.
	 */
	private ComboBoxCellEditor gBPCacheEditor = null;
	
	/**
	 * Both the combo and the cell editor list these as CHANGED, NONE, ALL, so index 0 means
	 * CHANGED in each of them.
	 */
	private static String GBPCACHE_ALL_OPTION = "ALL"; //$NON-NLS-1$
	private static String GBPCACHE_NONE_OPTION = "NONE"; //$NON-NLS-1$
	private static String GBPCACHE_CHANGED_OPTION = "CHANGED"; //$NON-NLS-1$

	/**
	 * Creates every widget once; none of them holds model values until update is called. The
	 * parent gets a two-column grid so the two radio buttons sit side by side and the stack below
	 * spans both columns.
	 */
	public V7IndexPartitionTable(final Composite composite,
			TabbedPropertySheetWidgetFactory factory) {

		composite.setLayout(new GridLayout(2, false));
				
		// radio buttons
		fRadioUseNoPartition = factory.createButton(composite, ResourceLoader.INSTANCE
			.queryString("DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_USENOPARTITIONS"), SWT.RADIO); //$NON-NLS-1$

		fRadioUsePartition = factory.createButton(composite, ResourceLoader.INSTANCE
			.queryString("DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_USEPARTITIONS"), SWT.RADIO); //$NON-NLS-1$
		
		fStackComposite = new Composite(composite, SWT.NONE);
		
		// SWT sends a selection event to the radio that loses its selection as well as to the one
		// that gains it, so each branch checks getSelection and only the newly selected mode runs
		// its handler.
		SelectionListener radioListener = new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				if (e.getSource() == fRadioUseNoPartition) {
					if (fRadioUseNoPartition.getSelection())
						onUseNoPartitionsSelected();
				}
				else if (fRadioUsePartition.getSelection())
					onUsePartitionsSelected();
			}
		};
		fRadioUseNoPartition.addSelectionListener(radioListener);
		fRadioUsePartition.addSelectionListener(radioListener);

		// a stack layout switches between the default partition composite
		// and the partitions table composite
		fStackLayout = new StackLayout();
		fStackLayout.marginHeight = 0;
		fStackLayout.marginWidth = 0;
		fStackComposite.setLayout(fStackLayout);
		GridData gd = new GridData(GridData.FILL_BOTH);
		gd.horizontalSpan = 2;
		fStackComposite.setLayoutData(gd);
		
		// Uses three columns: a label, a field, and a third cell that only the storage group
		// chooser button fills; every other field spans two columns to line up.
		fCompositeNoPartitions = factory.createFlatFormComposite(fStackComposite);
		GridLayout gl = new GridLayout(3, false);
		gl.marginHeight = 0;
		gl.marginWidth = 0;
		fCompositeNoPartitions.setLayout(gl);
		fCompositeNoPartitions.setBackground(composite.getBackground());
		
		// The default form is shown until the first update decides which mode applies.
		fStackLayout.topControl = fCompositeNoPartitions;
		
		// storage group
		factory.createLabel(fCompositeNoPartitions, ResourceLoader.INSTANCE.queryString("DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_DEFAULT_STORAGEGROUP")); //$NON-NLS-1$
		GridLayout layout = new GridLayout(2,false); 
		layout.marginWidth = 0; 
		fStorageGroup = factory.createText(fCompositeNoPartitions, null, SWT.NONE);
		// Not editable because the storage group is only changed through the chooser dialog opened
		// by the button beside it.
		fStorageGroup.setEditable(false);
		fStorageGroup.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		  
		fStorageGroupChooser = new Button(fCompositeNoPartitions, SWT.PUSH | SWT.FLAT);
		gd = new GridData();
		gd.heightHint = 17;
		fStorageGroupChooser.setText("..."); //$NON-NLS-1$
		fStorageGroupChooser.setLayoutData(gd);
		fStorageGroupChooser.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// Opens the chooser for the default partition in the order create, initData, open,
				// the same sequence ChooserDialogCellEditor uses for a table row.
				StorageGroupVCatChooser chooser = new StorageGroupVCatChooser(composite.getShell(), sqlObject, defaultPartition);
				chooser.create();
				chooser.initData();
				chooser.open();
			}
		});
		
		// PQT
		fPQTLabel = factory.createLabel(fCompositeNoPartitions, ResourceLoader.INSTANCE.queryString("DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_DEFAULT_PRIMARY")); //$NON-NLS-1$
		fPQT = factory.createText(fCompositeNoPartitions, null, SWT.NONE);
		gd = new GridData();
		gd.widthHint = 80;
		gd.horizontalSpan = 2;
		fPQT.setLayoutData(gd);
		// Sends a command only when the parsed number differs from the model. The comparison
		// happens before clamping to a floor of -1, so typing -5 over a stored -1 still sends a
		// set, and the value written is -1. Text that does not parse, such as "abc", throws
		// NumberFormatException; update then reloads every field from the model, which puts the
		// previous value back.
		fPQT.addFocusListener(new FocusAdapter(){
		    public void focusLost(FocusEvent e) {
		    	int number;
		        try {
		        	number = Integer.parseInt(fPQT.getText());
		        	if(number != defaultPartition.getPrimaryQuantity()){
		        		number = Math.max(-1, number);
		        		ICommand cmd = CommandFactory.INSTANCE.createSetCommand(
		    		        	ResourceLoader.INSTANCE.queryString("DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_CHANGE_PRIMARY"), 					//$NON-NLS-1$
		    		        	defaultPartition, ZSeriesPackage.eINSTANCE.getZSeriesPartition_PrimaryQuantity(),  new Integer(number)); 
		    	        		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);		
		        	}
		        } catch (NumberFormatException  nfe) {
		          update(sqlObject, !canModify());
		        }
		    }
		});
		
		// SQT
		fSQTLabel  = factory.createLabel(fCompositeNoPartitions, ResourceLoader.INSTANCE.queryString("DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_DEFAULT_SECONDARY"));  //$NON-NLS-1$
		// Works like the primary quantity listener: changed values are clamped to at least -1 and
		// written to the default partition, and bad text is reverted through update.
		fSQT = factory.createText(fCompositeNoPartitions, null, SWT.NONE);
		gd = new GridData();
		gd.widthHint = 80;
		gd.horizontalSpan = 2;
		fSQT.setLayoutData(gd);
		fSQT.addFocusListener(new FocusAdapter(){
		    public void focusLost(FocusEvent e) {
		    	int number;
		        try {
		        	number = Integer.parseInt(fSQT.getText());
	        		if(number != defaultPartition.getSecondaryQuantity()){
	        			number = Math.max(-1, number);
	        			ICommand cmd = CommandFactory.INSTANCE.createSetCommand(
	    		        	ResourceLoader.INSTANCE.queryString("DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_CHANGE_SECONDARY"), 				//$NON-NLS-1$
	    		        	defaultPartition, ZSeriesPackage.eINSTANCE.getZSeriesPartition_SecondaryQuantity(),  new Integer(number)); 
	    	        		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
	        		}
		        } catch (NumberFormatException  nfe) {
		          update(sqlObject, !canModify());
		        }
		    }
		});

		// erase
		fErase = factory.createButton(fCompositeNoPartitions, null, SWT.CHECK);
		fErase.setText(ResourceLoader.INSTANCE.queryString("DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_ERASE")); //$NON-NLS-1$
		gd = new GridData();
		gd.horizontalSpan = 3;
		fErase.setLayoutData(gd);
		// Erase is stored on the index, not on the default partition, so this listener compares
		// against and writes to sqlObject.
		fErase.addSelectionListener(new SelectionAdapter(){
		    public void widgetSelected(SelectionEvent e) {
		    	// Compares with and writes the index's erase feature, which update also reads.
		    	if (fErase.getSelection() != ((ZSeriesIndex) sqlObject).isErase()) {
		    		ICommand cmd = CommandFactory.INSTANCE.createSetCommand(
	    	        		ResourceLoader.INSTANCE.queryString("DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_CHANGE_ERASE"), sqlObject, ZSeriesPackage.eINSTANCE.getZSeriesIndex_Erase(), fErase.getSelection()); //$NON-NLS-1$
	    	        DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
		    	}
		    }
		});
		
		// free page
		factory.createLabel(fCompositeNoPartitions, ResourceLoader.INSTANCE.queryString("DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_DEFAULT_FREEPAGE")); //$NON-NLS-1$
		fFreePage = factory.createText(fCompositeNoPartitions, null, SWT.NONE);
		gd = new GridData();
		gd.widthHint = 80;
		gd.horizontalSpan = 2;
		fFreePage.setLayoutData(gd);
		// Clamps to at least 0 instead of -1: typing -3 writes 0. Unparsable text makes update
		// restore the stored value.
		fFreePage.addFocusListener(new FocusAdapter(){
		    public void focusLost(FocusEvent e) {
		    	int number;
		        try {
		        	number = Integer.parseInt(fFreePage.getText());
		        	if(number != defaultPartition.getFreePage()){
		        		number = Math.max(0, number);
		        		ICommand cmd = CommandFactory.INSTANCE.createSetCommand(
		    		        	ResourceLoader.INSTANCE.queryString("DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_CHANGE_FREEPAGE"), 					//$NON-NLS-1$
		    		        	defaultPartition, ZSeriesPackage.eINSTANCE.getZSeriesPartition_FreePage(),  new Integer(number)); 
		    	        		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);		
		        	}
		        } catch (NumberFormatException  nfe) {
		          update(sqlObject, !canModify());
		        }
		    }
		});
		
		// pct free
		factory.createLabel(fCompositeNoPartitions,ResourceLoader.INSTANCE.queryString("DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_DEFAULT_PCTFREE")); //$NON-NLS-1$
		fPCTFree = factory.createText(fCompositeNoPartitions, null, SWT.NONE);
		gd = new GridData();
		gd.widthHint = 80;
		gd.horizontalSpan = 2;
		fPCTFree.setLayoutData(gd);
		// Same flow as free page: only a changed value is written, clamped to at least 0, and
		// unparsable text is reverted through update.
		fPCTFree.addFocusListener(new FocusAdapter(){
		    public void focusLost(FocusEvent e) {
		    	int number;
		        try {
		        	number = Integer.parseInt(fPCTFree.getText());
		        	if(number != defaultPartition.getPctFree()){
		        		number = Math.max(0, number);
		        		ICommand cmd = CommandFactory.INSTANCE.createSetCommand(
		    		        	ResourceLoader.INSTANCE.queryString("DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_CHANGE_PCTFREE"), 					//$NON-NLS-1$
		    		        	defaultPartition, ZSeriesPackage.eINSTANCE.getZSeriesPartition_PctFree(),  new Integer(number)); 
		    	        		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);	
		        	}
		        } catch (NumberFormatException  nfe) {
		          update(sqlObject, !canModify());
		        }
		    }
		});
		
		// GBP cache
		factory.createLabel(fCompositeNoPartitions,ResourceLoader.INSTANCE.queryString("DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_DEFAULT_GBPCACHE")); //$NON-NLS-1$
		fGBPCache = factory.createCCombo(fCompositeNoPartitions, SWT.DROP_DOWN);
		gd = new GridData();
		gd.widthHint = 80;
		gd.horizontalSpan = 2;
		fGBPCache.setLayoutData(gd);
		
		// Item order matches the GBP cache cell editor's array, so both lists share the same
		// indexes.
		fGBPCache.add(GBPCACHE_CHANGED_OPTION);
		fGBPCache.add(GBPCACHE_NONE_OPTION);
		fGBPCache.add(GBPCACHE_ALL_OPTION);
		
		// Matches the text against the names of ALL and NONE, ignoring case, and maps anything
		// else, including free text, to CHANGED. For example "none" becomes NONE_LITERAL and "xyz"
		// becomes CHANGED_LITERAL. A command is executed on every focus loss, even when the value
		// has not changed.
		fGBPCache.addFocusListener(new FocusAdapter(){
		    public void focusLost(FocusEvent e) {
		          try {
		        	  String result = fGBPCache.getText();
		        	  GBPCacheType resultGBPCache = null;
		        	  if (result.equalsIgnoreCase(GBPCacheType.ALL_LITERAL.toString())) {
		        		  resultGBPCache = GBPCacheType.ALL_LITERAL;
		        	  } else if (result.equalsIgnoreCase(GBPCacheType.NONE_LITERAL.toString())) {
		        		  resultGBPCache = GBPCacheType.NONE_LITERAL;
		        	  } else {
		        		  resultGBPCache = GBPCacheType.CHANGED_LITERAL;
		        	  }
		        	  ICommand cmd = CommandFactory.INSTANCE.createSetCommand(
		        			  ResourceLoader.INSTANCE.queryString("DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_CHANGE_GBPCACHE"),     //$NON-NLS-1$
		        			  defaultPartition, ZSeriesPackage.eINSTANCE.getZSeriesPartition_GPBCache(), resultGBPCache);      
		        	  DataToolsPlugin.getDefault().getCommandManager().execute(cmd);	
		          } catch (NumberFormatException nfe) {
		          	update(sqlObject, !canModify());
		          }
		    }
		});
		
		// Shows CHANGED until update replaces the text with the partition's stored value.
		fGBPCache.select(0);
		
		// partitions
		fCompositePartitions = factory.createComposite(fStackComposite, SWT.NONE);
		gl = new GridLayout(1, false);
		gl.marginHeight = 1;
		gl.marginWidth = 1;
		fCompositePartitions.setLayout(gl);
		fCompositePartitions.setBackground(composite.getBackground());
								
		// Holds the add and delete buttons above the partition table.
		final ToolBar toolbar = new ToolBar(fCompositePartitions, SWT.FLAT);
		toolbar.setBackground(fCompositePartitions.getBackground());
		fNewColumnToolItem = new ToolItem(toolbar, SWT.NONE);
		fNewColumnToolItem.setToolTipText(ResourceLoader.INSTANCE.queryString("DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_ADDPARTITION")); //$NON-NLS-1$
		fNewColumnToolItem.setImage(ResourceLoader.INSTANCE.queryImageFromRegistry("new.gif")); //$NON-NLS-1$
		fNewColumnToolItem.addSelectionListener(new SelectionListener(){
			public void widgetSelected(SelectionEvent event){
				onNewSelected();
			}
			public void widgetDefaultSelected(SelectionEvent event){}
		});
		fDeleteColumnToolItem = new ToolItem(toolbar, SWT.NONE);
		// Starts disabled because no row is selected yet.
		fDeleteColumnToolItem.setEnabled(false);
		fDeleteColumnToolItem.setToolTipText(ResourceLoader.INSTANCE.queryString("DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_DELETEPARTITION")); //$NON-NLS-1$
		fDeleteColumnToolItem.setImage(ResourceLoader.INSTANCE.queryImageFromRegistry("delete.gif")); //$NON-NLS-1$
		fDeleteColumnToolItem.addSelectionListener(new SelectionListener(){
			public void widgetSelected(SelectionEvent event){
				onDeleteSelected();
			}
			public void widgetDefaultSelected(SelectionEvent event){}
		});

		// The style bits are distinct flags, so adding them gives the same result as OR-ing them.
		// SINGLE allows at most one selected row, which onDeleteSelected relies on when it reads
		// getSelection()[0].
		fTable = new Table(fCompositePartitions, SWT.FULL_SELECTION 
				   			 + SWT.SINGLE
		 				   	 + SWT.H_SCROLL
		 				   	 + SWT.V_SCROLL);
		fTable.setHeaderVisible(true);
		GridData data = new GridData(GridData.FILL_BOTH);
		data.heightHint = 50;
		data.widthHint = 50;
		fTable.setLayoutData(data);  
		
		// Hash lookup speeds up the mapping from a partition to its table item, which editElement
		// and setSelection use.
		fTableViewer = new TableViewer(fTable);
		fTableViewer.setUseHashlookup(true);
			
		fTable.addSelectionListener(new SelectionListener(){
			public void widgetSelected(SelectionEvent event){
			   onColumnTableItemSelectionChanged();
			}
			public void widgetDefaultSelected(SelectionEvent event){
			}
		});
		
		// Editors are added in column order. Entry i of the cell editor array must match column i
		// and columnNames[i]; the array is sized 8 for the eight columns created below.
		List editors = new ArrayList();
		String[] columnNames = new String[8];
		int currentColumnIndex = 0;

		TableColumn tableColumn  = new TableColumn(fTable, SWT.LEFT, currentColumnIndex++);
		tableColumn.setText(ResourceLoader.INSTANCE.queryString("DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_INDEX")); //$NON-NLS-1$
		columnNames[0] = PROPERTY_INDEX;
		tableColumn.setWidth(80);
		editors.add(new TraversingTextCellEditor(this, fTable));
		
		tableColumn  = new TableColumn(fTable, SWT.LEFT, currentColumnIndex++);
		tableColumn.setText(ResourceLoader.INSTANCE.queryString("DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_INDEX_VALUES")); //$NON-NLS-1$
		columnNames[1] = PROPERTY_VALUES;
		tableColumn.setWidth(80);
		// DialogCellEditor's no-argument constructor creates no control, so create(fTable) must
		// run before the viewer can activate this editor.
		fEndingLimitDialogCellEditor = new EndingLimitDialogCellEditor(fTable.getShell());
		fEndingLimitDialogCellEditor.create(fTable);
		editors.add(fEndingLimitDialogCellEditor);
		
		tableColumn = new TableColumn(fTable, SWT.LEFT, currentColumnIndex++);
		tableColumn.setText(ResourceLoader.INSTANCE.queryString("DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_STORAGEGROUP")); //$NON-NLS-1$
		columnNames[2] = PROPERTY_STORAGE;
		tableColumn.setWidth(100);
		fChooserDialogCellEditor = new ChooserDialogCellEditor(fTable.getShell());
		fChooserDialogCellEditor.create(fTable);
		editors.add(fChooserDialogCellEditor);
		
		tableColumn = new TableColumn(fTable, SWT.LEFT, currentColumnIndex++);
		tableColumn.setText(ResourceLoader.INSTANCE.queryString("DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_PRIMARY")); //$NON-NLS-1$
		columnNames[3] = PROPERTY_PRIMARY;
		tableColumn.setWidth(120);
		editors.add(new TraversingTextCellEditor(this, fTable));
		
		tableColumn = new TableColumn(fTable, SWT.LEFT, currentColumnIndex++);
		tableColumn.setText(ResourceLoader.INSTANCE.queryString("DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_SECONDARY")); //$NON-NLS-1$
		columnNames[4] = PROPERTY_SECONDARY;
		tableColumn.setWidth(120);
		editors.add(new TraversingTextCellEditor(this, fTable));

		tableColumn = new TableColumn(fTable, SWT.LEFT, currentColumnIndex++);
		tableColumn.setText(ResourceLoader.INSTANCE.queryString("DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_FREEPAGE")); //$NON-NLS-1$
		columnNames[5] = PROPERTY_FREEPAGE;
		tableColumn.setWidth(80);
		editors.add(new TraversingTextCellEditor(this, fTable));
		
		tableColumn = new TableColumn(fTable, SWT.LEFT, currentColumnIndex++);
		tableColumn.setText(ResourceLoader.INSTANCE.queryString("DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_PCTFREE")); //$NON-NLS-1$
		columnNames[6] = PROPERTY_PCTFREE;
		tableColumn.setWidth(80);
		editors.add(new TraversingTextCellEditor(this, fTable));

		tableColumn = new TableColumn(fTable, SWT.LEFT, currentColumnIndex++);
		tableColumn.setText(ResourceLoader.INSTANCE.queryString("DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_GBPCACHE")); //$NON-NLS-1$
		columnNames[7] = PROPERTY_GBPCACHE;
		tableColumn.setWidth(80);
		// A ComboBoxCellEditor's value is the index of the chosen item, where 0 is CHANGED, 1 is
		// NONE and 2 is ALL.
		gBPCacheEditor = new ComboBoxCellEditor(fTable, new String[] {GBPCACHE_CHANGED_OPTION, GBPCACHE_NONE_OPTION, GBPCACHE_ALL_OPTION}, SWT.NONE);
		editors.add(gBPCacheEditor);

		// Column properties, editors, label provider, content provider and cell modifier must all
		// agree on the eight-column order set up above.
		fTableViewer.setColumnProperties(columnNames);
		fTableViewer.setCellEditors((CellEditor[])editors.toArray(new CellEditor[editors.size()]));
		fTableViewer.setLabelProvider(new V7IndexPartitionLabelProvider());
	    fTableViewer.setContentProvider(new PartitionContentProvider());
		fTableViewer.setCellModifier(new V7IndexPartitionCellModifier(this));
		// Orders rows by ascending partition number, so partitions numbered 3, 1 and 2 are shown
		// as 1, 2, 3. Elements that are not partitions fall back to the default comparison.
		fTableViewer.setSorter(new ViewerSorter(){
			public int compare(Viewer viewer, Object e1, Object e2) {
				if (e1 instanceof ZSeriesPartition && e2 instanceof ZSeriesPartition) {
					return ((ZSeriesPartition) e1).getNumber() - ((ZSeriesPartition) e2).getNumber();
				}
				else {
					return super.compare(viewer, e1, e2);
				}
			}
		});
		// The cursor is created only after the viewer has its editors and providers, since it
		// navigates the configured viewer.
		fCursor = TraversingTableCursor.createCursor(fTableViewer);
	}
	
	/**
	 * Reloads the whole view from obj. Property-sheet refreshes call it, and the focus listeners
	 * call it on unparsable input to restore their text. The steps run in a fixed order: choose
	 * the mode, fill fields or table input, enable controls, fix the row selection and cursor,
	 * then adjust the quantity and erase fields and lay everything out again.
	 */
	public void update(SQLObject obj, boolean readOnly){
		super.update(obj, readOnly);
		sqlObject = obj;
		// Cleared first so that a non-index object does not leave the previous index's list in
		// place.
		partitions = null;
		if (obj instanceof ZSeriesIndex) {
			partitions = ((ZSeriesIndex) obj).getPartitions();
		}
		boolean  updatedAdditionalFieldEnabled = true;
		
		// default partition
		if (defaultPartitionExists()) {			
			// Default mode: one partition numbered 0 is edited through the form instead of the
			// table.
			fStackLayout.topControl = fCompositeNoPartitions;
			
			fRadioUseNoPartition.setSelection(true);
			fRadioUsePartition.setSelection(false);
			// The list's only element, because defaultPartitionExists requires a size of exactly
			// 1.
			defaultPartition = (ZSeriesPartition) partitions.get(0);
			fFreePage.setText(String.valueOf(defaultPartition.getFreePage()));
			fPCTFree.setText(String.valueOf(defaultPartition.getPctFree()));
			// Quantities and erase are shown only when a storage group is set; a partition that
			// has only a VCAT gets blank quantity fields and an unchecked erase box.
			if (defaultPartition.getStorageGroup() != null) {
				fPQT.setText(String.valueOf(defaultPartition.getPrimaryQuantity()));
				fSQT.setText(String.valueOf(defaultPartition.getSecondaryQuantity()));
				fErase.setSelection(((ZSeriesIndex) obj).isErase());
			}
			else {
				fPQT.setText(""); //$NON-NLS-1$
				fSQT.setText(""); //$NON-NLS-1$
				fErase.setSelection(false);
			}
		
			// The same text field shows the storage group name or, when there is none, the VCAT
			// name.
			if (defaultPartition.getStorageGroup() != null) {
				fStorageGroup.setText(defaultPartition.getStorageGroup().getName());
			} else {
				if(defaultPartition.getVcat() != null)
					fStorageGroup.setText(defaultPartition.getVcat().getName());
				else
					fStorageGroup.setText(""); //$NON-NLS-1$
			}
			
			// The combo shows the partition's stored GBP cache value.
			fGBPCache.setText(defaultPartition.getGPBCache().toString());
		}
		// partitions
		else {
			// Table mode: any other partition layout is edited row by row.
			fStackLayout.topControl = fCompositePartitions;
			
			fRadioUseNoPartition.setSelection(false);
			fRadioUsePartition.setSelection(true);
					
			// PartitionContentProvider turns the list into the table rows.
			fTableViewer.setInput(partitions);
		}
		
		// Sets the general enabled state first; the lines below then narrow the delete button and
		// the quantity and erase fields.
		enableButtons(!readOnly);
		
		// select first row
		if (fTable.getSelectionCount() == 0 && fTable.getItemCount() > 0){
			fTable.setSelection(0);
		}
		// Runs after a row is selected, so the delete button state matches the selection.
		onColumnTableItemSelectionChanged();
		// set current cell
		if(fTable.getItemCount() > 0){
			// Keeps the cursor's current column and moves it to the selected row.
			fCursor.setSelection(fTable.getSelectionIndex(), fCursor.getColumn());
		}
		
		// primary/secondary quantity and erase apply only when a storage group is set
		if (defaultPartition != null)
			updatedAdditionalFieldEnabled = defaultPartition.getStorageGroup() != null;
		
		// Overrides what enableButtons set. In read-only mode the quantity fields may still be
		// enabled but stay non-editable from enableButtons; erase is a checkbox, so it also needs
		// readOnly to be false.
		fSQT.setEnabled(updatedAdditionalFieldEnabled);
		fPQT.setEnabled(updatedAdditionalFieldEnabled);
		fErase.setEnabled(updatedAdditionalFieldEnabled && !readOnly);
		fSQTLabel.setEnabled(updatedAdditionalFieldEnabled);
		fPQTLabel.setEnabled(updatedAdditionalFieldEnabled);
		
		// Only when the flag flips, for example when a storage group is first assigned, is the
		// default composite hidden, laid out again and, in default mode, shown again.
		if(updatedAdditionalFieldEnabled != additionalFieldsEnabled) {
			additionalFieldsEnabled = updatedAdditionalFieldEnabled;
			
			// hide the default partition composite and relayout it
			fCompositeNoPartitions.setVisible(false);
			fCompositeNoPartitions.layout(true);
			
			// show it again if the default partition is in use
			if (defaultPartitionExists()) {
				fCompositeNoPartitions.setVisible(true);
			}
		}
		
		// StackLayout only swaps the visible child during layout, so this call makes a topControl
		// change take effect.
		fStackComposite.layout(true);
	}
	
	/**
	 * True only for a list with exactly one partition whose number is 0. For example [0] gives
	 * true, while [1], [0, 1] and an empty list give false.
	 */
	private boolean defaultPartitionExists() {
		if (partitions.size() == 1 && ((ZSeriesPartition) partitions.get(0)).getNumber() == 0) 
			return true;

		return false;
	}
	
	/**
	 * Also switches the cell modifier so table cells follow the same read-only state. The cast
	 * depends on the V7IndexPartitionCellModifier installed in the constructor.
	 */
	private void enableButtons(boolean modify) {
		fNewColumnToolItem.setEnabled(modify);
		fDeleteColumnToolItem.setEnabled(modify);
		fRadioUseNoPartition.setEnabled(modify);
		fRadioUsePartition.setEnabled(modify);
		
		fStorageGroupChooser.setEnabled(modify);
		fStorageGroup.setEnabled(modify);
		
		fPQT.setEditable(modify);
		fPQT.setEnabled(modify);
		fSQT.setEditable(modify);
		fSQT.setEnabled(modify);
		fErase.setEnabled(modify);
		fFreePage.setEditable(modify);
		fFreePage.setEnabled(modify);
		fPCTFree.setEditable(modify);
		fPCTFree.setEnabled(modify);
		

		((V7IndexPartitionCellModifier) fTableViewer.getCellModifier()).setModify(modify);
	}
	
	/**
	 * Returns the database reached through the index's schema, or null when the current object is
	 * not an index; the add-partition commands receive this value.
	 */
	private Database getDatabase() {
		Database database = null;
		
		if (sqlObject instanceof ZSeriesIndex) {
			database = ((ZSeriesIndex) sqlObject).getSchema().getDatabase();
		}
		
		return database;
	}
	
	/**
	 * Ends any active cell edit so a pending value is not applied to a stale row, then runs the
	 * add command. The first affected object is taken as the new partition, the cursor moves to
	 * the selected row, and editing starts on column 0. Any exception is printed and swallowed, so
	 * a failed add leaves the view as it was.
	 */
	public void onNewSelected(){
	    try {
    		fTableViewer.cancelEditing();
    		IDataToolsCommand cmd = ZSeriesCommandFactory.INSTANCE.createAddPartitionCommand(
    	        	ResourceLoader.INSTANCE.queryString("DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_ADDPARTITION"), sqlObject, false, getDatabase()); //$NON-NLS-1$
    		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
    	   	fTable.setFocus();
    	   	ZSeriesPartition partition = (ZSeriesPartition)(cmd.getAffectedObjects().iterator().next());
			if (partition != null) {
				fTable.setFocus();
				fCursor.setSelection(fTable.getItem(fTable.getSelectionIndex()), 0);
				fTableViewer.editElement(partition, 0);
			}
			if(fTable.getSelectionIndex() >= 0 && fTable.getItemCount() > 0){
				fCursor.setSelection(fTable.getItem(fTable.getSelectionIndex()), 0);
			}
			onColumnTableItemSelectionChanged();
    	} catch (Exception ex) {
    		ex.printStackTrace();
    	}
	}
	
	/**
	 * Works out the row to select next before deleting: removing row 3 selects row 2, and removing
	 * row 0 selects the new row 0. The target row is only selected if rows remain after the
	 * delete.
	 */
	public void onDeleteSelected(){
		try {
			fTableViewer.cancelEditing();
			if(fTable.getSelectionCount() > 0){
				int selectedItemIndex = Math.max(0, fTable.getSelectionIndex() - 1);
				ZSeriesPartition partition = (ZSeriesPartition)(fTable.getSelection()[0]).getData();
				ICommand cmd = CommandFactory.INSTANCE.createDeleteCommand(
					ResourceLoader.INSTANCE.queryString("DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_DELETEPARTITION"), //$NON-NLS-1$ 
					partition); 
				DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
				fTable.setFocus();
				if(fTable.getItemCount() > 0){
					fTableViewer.setSelection(new StructuredSelection(fTableViewer.getElementAt(selectedItemIndex)));
				}
			}
			if(fTable.getSelectionIndex() >= 0 && fTable.getItemCount() > 0){
				fCursor.setSelection(fTable.getItem(fTable.getSelectionIndex()), 0);
			}
			onColumnTableItemSelectionChanged();
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	 
	/**
	 * Only acts in default mode. One composite command deletes the default partition and adds a
	 * new partition, so undo restores both in a single step. Editing then starts on the new row's
	 * first column, as in onNewSelected.
	 */
	public void onUsePartitionsSelected(){
		if (!defaultPartitionExists()) {
			return;
		}
		 try {
			 DataToolsCompositeCommand compositeCommand = new DataToolsCompositeCommand("DATATOOLS.DB2.ZSERIES.UI.PROPERTIES.PARTITIONS.CHANGE_USEPARTITION"); //$NON-NLS-1$
		    	
			 compositeCommand.compose(CommandFactory.INSTANCE.createDeleteCommand("", defaultPartition));		 //$NON-NLS-1$

			 DataToolsCommand createCmd = (DataToolsCommand) ZSeriesCommandFactory.INSTANCE.createAddPartitionCommand(
					 ResourceLoader.INSTANCE.queryString("DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_ADDPARTITION"), sqlObject, false, getDatabase()); //$NON-NLS-1$
			 compositeCommand.compose(createCmd); 	
			 DataToolsPlugin.getDefault().getCommandManager().execute(compositeCommand);
			 fTable.setFocus();
			 ZSeriesPartition partition = (ZSeriesPartition)(createCmd.getAffectedObjects().iterator().next());
			 if (partition != null) {
			 	fTable.setFocus();
			 	fCursor.setSelection(fTable.getItem(fTable.getSelectionIndex()), 0);
			 	fTableViewer.editElement(partition, 0);
			 }
			 	
			 if(fTable.getSelectionIndex() >= 0 && fTable.getItemCount() > 0){
			 	fCursor.setSelection(fTable.getItem(fTable.getSelectionIndex()), 0);
			 }
			 onColumnTableItemSelectionChanged();
		 } catch (Exception ex) {
			 ex.printStackTrace();
		 }
	 }
	  
	 /**
	  * Only acts in table mode. The composite command clears the index's partitions feature and
	  * then adds one partition through the no-init factory method; when the object is not an index
	  * the composite stays empty. The next update then shows the default form.
	  */
	 public void onUseNoPartitionsSelected(){
		 if (defaultPartitionExists()) {
			 return;
		 }
		 
		 try {
			 DataToolsCompositeCommand compositeCommand = new DataToolsCompositeCommand("DATATOOLS.DB2.ZSERIES.UI.PROPERTIES.PARTITIONS.CHANGE_USENOPARTITION"); //$NON-NLS-1$

			 if (sqlObject instanceof ZSeriesIndex) {
				 ZSeriesIndex index = (ZSeriesIndex) sqlObject;
				 compositeCommand.compose(new SetCommand("", index, ZSeriesPackage.eINSTANCE.getZSeriesIndex_Partitions(), null)); //$NON-NLS-1$
				 compositeCommand.compose(ZSeriesCommandFactory.INSTANCE.createAddPartitionWithoutInitCommand(
    	        	ResourceLoader.INSTANCE.queryString("DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_ADDPARTITION"), sqlObject, true, getDatabase())); //$NON-NLS-1$
			 }
			 
    		 DataToolsPlugin.getDefault().getCommandManager().execute(compositeCommand);
		 } catch (Exception ex) {
			 ex.printStackTrace();
		 }
	 }
	 
	/**
	 * A selection index of 0 cannot move up, and with no selection the index is -1, which also
	 * fails the check. After the move the selection follows the row, so a move from index 2 ends
	 * with index 1 selected.
	 */
	public void onUpMoveSelected(){
		try {
			fTableViewer.cancelEditing();
			if(fTable.getSelectionIndex() > 0){
				int newSelectionIndex = fTable.getSelectionIndex();
				if(fTable.getSelectionCount() > 0){
					EStructuralFeature feature = sqlObject.eClass().getEStructuralFeature("partitions"); //$NON-NLS-1$
					ICommand cmd = CommandFactory.INSTANCE.createMoveUpCommand(
						ResourceLoader.INSTANCE.queryString("DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_MOVEUP"), 					 //$NON-NLS-1$
						sqlObject, feature, newSelectionIndex);
					DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
					final int m_selectedCol = Math.max(0, newSelectionIndex - 1);	
					fTable.setSelection(m_selectedCol);
					fTable.setFocus();
					onColumnTableItemSelectionChanged();
				}
			}
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
	}
  
	/**
	 * The last row cannot move down. With no selection the index is -1, which passes the first
	 * check, but the selection-count check then stops the move. After the move the selection
	 * follows the row, so a move from index 1 ends with index 2 selected.
	 */
	public void onDownMoveSelected(){
		try {
			fTableViewer.cancelEditing();
			if(fTable.getSelectionIndex() < fTable.getItemCount() - 1){
				int newSelectionIndex = fTable.getSelectionIndex();
				if(fTable.getSelectionCount() > 0){
					EStructuralFeature feature = sqlObject.eClass().getEStructuralFeature("partitions"); //$NON-NLS-1$
					ICommand cmd = CommandFactory.INSTANCE.createMoveDownCommand(
							ResourceLoader.INSTANCE.queryString("DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_MOVEUP"),  					 //$NON-NLS-1$
							sqlObject, feature, newSelectionIndex);
					DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
					final int m_selectedCol = Math.max(0, newSelectionIndex + 1);	
					fTable.setSelection(m_selectedCol);
					fTable.setFocus();
					onColumnTableItemSelectionChanged();
				}
			}
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
	}
  
	/**
	 * Returns early in read-only mode, leaving the delete button as enableButtons set it.
	 * Otherwise delete is enabled only with a selected row and at least two rows, so the last
	 * partition cannot be removed from the table.
	 */
	public void onColumnTableItemSelectionChanged(){
		if(!canModify()){
			return;
		}
		if(fTable.getSelectionCount() > 0 && fTable.getItemCount() > 1){
			fDeleteColumnToolItem.setEnabled(true);
		}
		else{
			fDeleteColumnToolItem.setEnabled(false);
		}
		fCursor.redraw();
	}
	
	/**
	 * Used by the traversing cell editors through ITraversingTableCursorProvider.
	 */
	public Table getTable(){
		return fTable;
	}
	
	/**
	 * Provides the cursor these editors move between cells.
	 */
	public TraversingTableCursor getCursor(){
		return fCursor;
	}
	  
	/**
	 * Copies the GBP cache cell editor's items into a new list in the order CHANGED, NONE, ALL.
	 * The list is empty only if the editor has not been created yet.
	 */
	public List getGBPCacheValues() {
		List gbpCacheValues = new ArrayList();
		if (gBPCacheEditor != null) {
			String[] vals = gBPCacheEditor.getItems();
			for (int i=0; i < vals.length; i++) {
				gbpCacheValues.add(vals[i]);
			}
			return gbpCacheValues;
		}
		return gbpCacheValues;
	}  
	
	/**
	 * Opens the storage group chooser for the selected row's partition. Returning null tells the
	 * DialogCellEditor that there is no new cell value, so any change is made by the dialog
	 * itself.
	 */
	private class ChooserDialogCellEditor extends DialogCellEditor {
		private Shell shell;

		public ChooserDialogCellEditor(Shell shell) {
			this.shell = shell;
		}

		protected Object openDialogBox(Control cellEditorWindow) {
			IStructuredSelection selection = (IStructuredSelection) fTableViewer.getSelection();
			if (!selection.isEmpty()) {
				ZSeriesPartition partition = (ZSeriesPartition) selection.getFirstElement();  
				StorageGroupVCatChooser chooser = new StorageGroupVCatChooser(shell.getShell(), sqlObject, partition);
				chooser.create();
				chooser.initData();
				chooser.open();
			}
			return null;
		}
	}
	
	/**
	 * Opens the ending-limit dialog for the selected row. On OK it writes the returned string to
	 * the partition's limit key with a set command; on cancel nothing changes. It returns null so
	 * the cell editor itself does not change the value.
	 */
	private class EndingLimitDialogCellEditor extends DialogCellEditor {
		private Shell shell;
		
		public EndingLimitDialogCellEditor(Shell shell) {
			this.shell = shell;
		}
		
		protected Object openDialogBox(Control cellEditorWindow) {
			IStructuredSelection selection = (IStructuredSelection) fTableViewer.getSelection();
			if (!selection.isEmpty()) {
				ZSeriesPartition partition = (ZSeriesPartition) selection.getFirstElement();
				EndingLimitEditDialog dialog = new EndingLimitEditDialog(shell.getShell(), partition, false);
				dialog.create();
				int result = dialog.open();
				if (result == Window.OK) {
	        		String endingLimits = dialog.getEndingLimits();
	        		EStructuralFeature feature = ZSeriesPackage.eINSTANCE.getZSeriesPartition_LimitKey();
        			ICommand cmd = CommandFactory.INSTANCE.createSetCommand(
 	        			ResourceLoader.INSTANCE.queryString("DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_CHANGE_INDEX_VALUES"), //$NON-NLS-1$
 	        			partition, feature, endingLimits);  
 	        		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
				}
			}
			
			return null;
		}
	}
}
