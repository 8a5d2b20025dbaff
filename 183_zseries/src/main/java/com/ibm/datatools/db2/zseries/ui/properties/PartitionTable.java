/*
 * Edits the partitions of a zSeries table space or index in a property sheet, using one of two
 * pages that a StackLayout swaps. One page is a form for a single default partition numbered 0,
 * and the other is a TableViewer with one row per partition. update() reads the partition list
 * from the model object, decides which page goes on top, fills the form or sets the viewer input,
 * and then applies read-only state and cursor position. The toolbar, radio and move actions build
 * commands through CommandFactory or ZSeriesCommandFactory, run them on the DataTools command
 * manager, and then restore table selection, cursor cell and delete-button state.
 */
package com.ibm.datatools.db2.zseries.ui.properties;

import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.db2.zseries.internal.ui.util.ResourceLoader;
import com.ibm.datatools.db2.zseries.ui.command.ZSeriesCommandFactory;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.db.models.db2.zSeries.ZSeriesIndex;
import com.ibm.db.models.db2.zSeries.ZSeriesPartition;
import com.ibm.db.models.db2.zSeries.ZSeriesTableSpace;
import com.ibm.datatools.core.DataToolsPlugin;
import org.eclipse.gmf.runtime.common.core.command.CompositeCommand;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import org.eclipse.gmf.runtime.common.core.command.ICommand;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.CheckboxCellEditor;
import org.eclipse.jface.viewers.DialogCellEditor;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StackLayout;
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
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

public class PartitionTable extends AbstractGUIElement implements
		ITraversingTableCursorProvider
{

  /**
   * SWT table wrapped by fTableViewer; it is created with SWT.SINGLE, so at most one row is
   * selected at a time.
   */
  private Table fTable = null;
  private TableViewer fTableViewer = null;
  /**
   * Tool items wired to onNewSelected and onDeleteSelected respectively.
   */
  private ToolItem fNewColumnToolItem = null;
  private ToolItem fDeleteColumnToolItem = null;
	/**
	 * Radio pair whose selection update() sets to match the page on top; both share one
	 * PartitionTableClosure listener.
	 */
	Button fRadioUsePartition;
	Button fRadioUseNoPartition;

	Text fPCTFree;
	Text fFreePage;
	Text fPQT;
	Text fSQT;
	private Text fStorageGroup;
	private Button fStorageGroupChooser;
	Button fCompress;
	private Label fPQTLabel,fSQTLabel;
	
	private Composite fCompositePartitions;
	private Composite fCompositeNoPartitions;
	private StackLayout fStackLayout;
	private Composite fStackComposite;	
	
	/**
	 * Last enabled state applied to the quantity and compress widgets, so update() re-lays out the
	 * form only when that state flips; starts true to match freshly created enabled widgets.
	 */
	private boolean additionalFieldsEnabled = true;
	
  /**
   * Column property keys, stored by setColumnProperties in column order 0 to 6; the cell modifier
   * receives these keys to tell which column is edited.
   */
  protected final static String PROPERTY_INDEX = "property-index"; //$NON-NLS-1$
  protected final static String PROPERTY_STORAGE = "property-storage"; //$NON-NLS-1$
  protected final static String PROPERTY_PRIMARY = "property-primary"; //$NON-NLS-1$
  protected final static String PROPERTY_SECONDARY = "property-secondary"; //$NON-NLS-1$
  protected final static String PROPERTY_FREEPAGE = "property-freepage"; //$NON-NLS-1$
  protected final static String PROPERTY_PCTFREE = "property-pctfree"; //$NON-NLS-1$
  protected final static String PROPERTY_COMPRESS = "property-compress"; //$NON-NLS-1$
  /**
   * Object last passed to update(); package-visible so ChooserDialogCellEditor can hand it to the
   * chooser dialog.
   */
  SQLObject sqlObject = null;
  private TraversingTableCursor fCursor;
  private ChooserDialogCellEditor fChooserDialogCellEditor;
	/**
	 * Live partition list from the model, null until update() runs; defaultPartitionExists() calls
	 * size() on it, so the actions rely on update() having run first.
	 */
	private List partitions;
	/**
	 * Set only when update() finds a default partition; otherwise it keeps whatever the previous
	 * update left.
	 */
	ZSeriesPartition defaultPartition;
  public PartitionTable(Composite aComposite,	TabbedPropertySheetWidgetFactory aFactory)
  {
  	// Two columns let the radio buttons sit side by side; the stack composite below uses
  	// horizontalSpan 2 to take the full width.
  	aComposite.setLayout(new GridLayout(2, false));
  	fRadioUseNoPartition = aFactory.createButton(aComposite, ResourceLoader.DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_USENOPARTITIONS, SWT.RADIO);
  	fRadioUsePartition = aFactory.createButton(aComposite, ResourceLoader.DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_USEPARTITIONS, SWT.RADIO);
  	fStackComposite = new Composite(aComposite, SWT.NULL);
  	PartitionTableClosure radioListener = new PartitionTableClosure(this);
  	fRadioUseNoPartition.addSelectionListener(radioListener);
  	fRadioUsePartition.addSelectionListener(radioListener);
  	fStackLayout = new StackLayout();
		fStackLayout.marginHeight = 0;
		fStackLayout.marginWidth = 0;
		fStackComposite.setLayout(fStackLayout);

		GridData grid = new GridData(GridData.HORIZONTAL_ALIGN_FILL |GridData.GRAB_HORIZONTAL |GridData.GRAB_VERTICAL
				|GridData.VERTICAL_ALIGN_FILL);
		grid.horizontalSpan = 2;
		fStackComposite.setLayoutData(grid);  

		
		// Create a composite for regular partition setup
		fCompositeNoPartitions = aFactory.createFlatFormComposite(fStackComposite);
		// Three columns give the storage group row a label, a text field and a chooser button; the
		// rows below span their field over the last two cells.
		GridLayout layout = new GridLayout(3, false);
		layout.marginHeight = 0;
		layout.marginWidth = 0;
		fCompositeNoPartitions.setLayout(layout);
		fCompositeNoPartitions.setBackground(aComposite.getBackground());
		// The form page is on top until update() decides otherwise.
		fStackLayout.topControl = fCompositeNoPartitions;

		aFactory.createLabel(fCompositeNoPartitions, ResourceLoader.DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_DEFAULT_STORAGEGROUP);
		GridLayout layoutTS = new GridLayout(2, false);
		layoutTS.marginWidth = 0;
		
		fStorageGroup = aFactory.createText(fCompositeNoPartitions,null,SWT.NULL);
		fStorageGroup.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		fStorageGroupChooser = new Button(fCompositeNoPartitions, SWT.PUSH|SWT.FLAT);
		GridData gd = new GridData();
		// Fixes the chooser button height at 17 pixels instead of its computed default.
		gd.heightHint = 17;
		fStorageGroupChooser.setText("...");  //$NON-NLS-1$
		fStorageGroupChooser.setLayoutData(gd);
		// The chooser listener also receives aComposite, unlike the focus listeners, which receive
		// only this instance.
		fStorageGroupChooser.addSelectionListener(new PartitionTableClosure2(this, aComposite));

		fPQTLabel = aFactory.createLabel(fCompositeNoPartitions,ResourceLoader.DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_DEFAULT_PRIMARY);
		fPQT = aFactory.createText(fCompositeNoPartitions,null,SWT.NULL);
		gd = new GridData();
		gd.widthHint = 80;
		gd.horizontalSpan = 2;

		fPQT.setLayoutData(gd);
		// Each form field gets its own focus listener object bound to this instance; this class
		// does not write those field values back to the model itself.
		fPQT.addFocusListener(new PartitionTableClosure3(this));

		fSQTLabel = aFactory.createLabel(fCompositeNoPartitions,ResourceLoader.DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_DEFAULT_SECONDARY);
		fSQT = aFactory.createText(fCompositeNoPartitions,null,SWT.NULL);
		gd = new GridData();
		gd.widthHint = 80;
		gd.horizontalSpan = 2;
		fSQT.setLayoutData(gd);
		fSQT.addFocusListener(new PartitionTableClosure4(this));

		aFactory.createLabel(fCompositeNoPartitions,ResourceLoader.DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_DEFAULT_FREEPAGE);
		fFreePage = aFactory.createText(fCompositeNoPartitions,null,SWT.NULL);
		gd = new GridData();
		gd.widthHint = 80;
		gd.horizontalSpan = 2;
		fFreePage.setLayoutData(gd);

		fFreePage.addFocusListener(new PartitionTableClosure5(this));

		aFactory.createLabel(fCompositeNoPartitions,ResourceLoader.DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_DEFAULT_PCTFREE);
		fPCTFree = aFactory.createText(fCompositeNoPartitions,null,SWT.NULL);
		gd = new GridData();
		gd.widthHint = 80;
		gd.horizontalSpan = 2;
		fPCTFree.setLayoutData(gd);

		fPCTFree.addFocusListener(new PartitionTableClosure6(this));

		fCompress = aFactory.createButton(fCompositeNoPartitions, null, SWT.CHECK);
		fCompress.setText(ResourceLoader.DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_COMPRESS);
	
		gd = new GridData();
		gd.horizontalSpan = 2;
		fCompress.setLayoutData(gd);
		// The compress checkbox is also given a focus listener, not a selection listener.
		fCompress.addFocusListener(new PartitionTableClosure7(this));
  	// Create a separate composite for partition support
		fCompositePartitions = new Composite(fStackComposite, SWT.NULL);
		GridLayout partitionLayout = new GridLayout(1, false);
		partitionLayout.marginHeight = 0;
		partitionLayout.marginWidth = 0;
		fCompositePartitions.setLayout(partitionLayout);
		fCompositePartitions.setBackground(aComposite.getBackground());
		
		ToolBar toolBar =new ToolBar(fCompositePartitions,SWT.FLAT);
		fNewColumnToolItem = new ToolItem(toolBar, SWT.NULL);
		fNewColumnToolItem.setToolTipText(ResourceLoader.DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_ADDPARTITION);
		fNewColumnToolItem.setImage(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.getResourceLoader().queryImage("com/ibm/datatools/modeler/properties/util/icons/new.gif")); //$NON-NLS-1$
		 fNewColumnToolItem.addSelectionListener(new SelectionListener()
		  {

	      public void widgetSelected(SelectionEvent e)
	      {
	        onNewSelected();
	
	      }

        public void widgetDefaultSelected(SelectionEvent e)
        {
          //nop

        }

      });

    fDeleteColumnToolItem = new ToolItem(toolBar, SWT.NULL);
    // Starts disabled; onColumnTableItemSelectionChanged enables it only when a row is selected
    // and the table has more than one row.
    fDeleteColumnToolItem.setEnabled(false);
    fDeleteColumnToolItem.setToolTipText(ResourceLoader.DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_DELETEPARTITION);
    fDeleteColumnToolItem.setImage(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.getResourceLoader().queryImage("com/ibm/datatools/modeler/properties/util/icons/delete.gif")); //$NON-NLS-1$
    fDeleteColumnToolItem.addSelectionListener(new SelectionListener(){

      public void widgetSelected(SelectionEvent e)
      {
        onDeleteSelected();

      }

      public void widgetDefaultSelected(SelectionEvent e)
      {
        //nop

      }

    });
    fTable = new Table(fCompositePartitions, SWT.FULL_SELECTION | SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL | SWT.SINGLE);
		fTable.setHeaderVisible(true);

		GridData tableData = new GridData(GridData.HORIZONTAL_ALIGN_FILL |GridData.GRAB_HORIZONTAL |GridData.GRAB_VERTICAL
				|GridData.VERTICAL_ALIGN_FILL);
		// Small size hints keep the table from demanding a large preferred size, while the grab
		// flags still let it fill the page.
		tableData.heightHint = 50;
		tableData.widthHint = 50;
		fTable.setLayoutData(tableData);
		

    fTableViewer = new TableViewer(fTable);
    
    // Hash lookup lets the viewer map a partition to its row quickly, as editElement and
    // setSelection do, provided element equality stays stable.
    fTableViewer.setUseHashlookup(true);
    
    fTable.addSelectionListener(new SelectionListener(){

      public void widgetSelected(SelectionEvent e)
      {
        onColumnTableItemSelectionChanged();

      }

      public void widgetDefaultSelected(SelectionEvent e)
      {
        //nop

      }

    });
    
   //******************************* create columns ************************
    List editors = new ArrayList();
    // Insert index for each TableColumn, incremented per column, so column i, properties[i] and
    // editors.get(i) stay aligned.
    int i = 0;
    String[] properties = new String[7];
    TableColumn col = new TableColumn(fTable, SWT.LEFT, i++);
    col.setText(ResourceLoader.DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_INDEX);
    properties[0] = PROPERTY_INDEX;        
    col.setWidth(80);
    editors.add(new TraversingTextCellEditor(this,fTable));
    col = new TableColumn(fTable, SWT.LEFT, i++);
    col.setText(ResourceLoader.DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_STORAGEGROUP);
    properties[1] = PROPERTY_STORAGE;
    col.setWidth(100);
    // The no-argument DialogCellEditor constructor builds no control, so create(fTable) must be
    // called before the editor is handed to the viewer.
    fChooserDialogCellEditor =new ChooserDialogCellEditor(this, fTable.getShell());
    // create cell editors
    fChooserDialogCellEditor.create(fTable);
    editors.add(fChooserDialogCellEditor);    
    col = new TableColumn(fTable, SWT.LEFT, i++);
    col.setText(ResourceLoader.DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_PRIMARY);
    properties[2] = PROPERTY_PRIMARY;
    col.setWidth(120);
    editors.add(new TraversingTextCellEditor(this,fTable));
    col = new TableColumn(fTable, SWT.LEFT, i++);
    col.setText(ResourceLoader.DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_SECONDARY);
    properties[3] = PROPERTY_SECONDARY;
    col.setWidth(120);
    editors.add(new TraversingTextCellEditor(this,fTable));
    col = new TableColumn(fTable, SWT.LEFT, i++);
    col.setText(ResourceLoader.DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_FREEPAGE);
    properties[4] = PROPERTY_FREEPAGE;
    col.setWidth(80);
    editors.add(new TraversingTextCellEditor(this,fTable));
    col = new TableColumn(fTable, SWT.LEFT, i++);
    col.setText(ResourceLoader.DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_PCTFREE);
    properties[5] = PROPERTY_PCTFREE;
    col.setWidth(80);
    editors.add(new TraversingTextCellEditor(this,fTable));
    col = new TableColumn(fTable, SWT.LEFT, i++);
    col.setText(ResourceLoader.DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_COMPRESS);
    properties[6] = PROPERTY_COMPRESS;
    col.setWidth(50);
    // The compress column is the only column that uses a checkbox editor; the others use text or
    // dialog editors.
    editors.add(new CheckboxCellEditor(fTable));
    
    
    //***************************** tableViewer config **********************
    fTableViewer.setColumnProperties(properties);
    
    // The viewer picks an editor by column index, so this array's order must match the column
    // order above.
    fTableViewer.setCellEditors((CellEditor[]) editors.toArray(new CellEditor[editors.size()]));

    fTableViewer.setLabelProvider(new PartitionLabelProvider());

    fTableViewer.setContentProvider(new PartitionContentProvider());

    fTableViewer.setCellModifier(new PartitionCellModifier(this));
    
    // Row order comes from this closure sorter, which is why the code below finds rows by
    // selection instead of by list position.
    fTableViewer.setSorter(new PartitionTableClosure11(this));
   
    //********************* create sql statement cursor *********************

    fCursor = TraversingTableCursor.createCursor(fTableViewer);
       

   
  }


	/**
	 * Refreshes the whole control for a new model object. The steps run in order: choose the page,
	 * fill it, apply read-only state, place the cursor, enable the quantity fields, and lay out
	 * again.
	 */
	public void update(SQLObject sqlObject, boolean readOnly) 
	{
		super.update(sqlObject, readOnly);
		this.sqlObject = sqlObject;
		// Cleared so that a list from a previously shown object is not kept.
		partitions = null;

		if(sqlObject instanceof ZSeriesTableSpace)
		{
			partitions = ((ZSeriesTableSpace)sqlObject).getPartitions();	
		}
		else if(sqlObject instanceof ZSeriesIndex)
		{
			partitions = ((ZSeriesIndex)sqlObject).getPartitions();			
		}
		// For example, a single partition numbered 0 shows the form page, while partitions
		// numbered 0 and 1, or a single partition numbered 1, show the table page.
		if(this.defaultPartitionExists())
		{
			fStackLayout.topControl = fCompositeNoPartitions;
			fRadioUseNoPartition.setSelection(true);
			fRadioUsePartition.setSelection(false);
			
			defaultPartition = (ZSeriesPartition)partitions.get(0);
			fFreePage.setText(String.valueOf(defaultPartition.getFreePage()));
			fPCTFree.setText(String.valueOf(defaultPartition.getPctFree()));
			// Primary and secondary quantity and compress are shown only with a storage group;
			// with a VCAT or neither, the quantities are blank and compress is unchecked.
			if(defaultPartition.getStorageGroup() != null)
			{
				fCompress.setSelection(defaultPartition.isCompress());
				fPQT.setText(String.valueOf(defaultPartition.getPrimaryQuantity()));
				fSQT.setText(String.valueOf(defaultPartition.getSecondaryQuantity()));
			}
			else
			{
				fCompress.setSelection(false);
				fPQT.setText("");
				fSQT.setText("");
			}
			// The one text field shows the storage group name if there is one, else the VCAT name,
			// else an empty string.
			if(defaultPartition.getStorageGroup() != null)
			{
				fStorageGroup.setText(defaultPartition.getStorageGroup().getName());
			}
			else if(defaultPartition.getVcat() != null)
			{
				fStorageGroup.setText(defaultPartition.getVcat().getName());				
			}
			else
			{
				fStorageGroup.setText("");								
			}
		}
		else
		{
			fStackLayout.topControl = fCompositePartitions;
			fRadioUseNoPartition.setSelection(false);
			fRadioUsePartition.setSelection(true);
			// The viewer input is set only for the table page; the form branch leaves the viewer
			// input unchanged.
			fTableViewer.setInput(partitions);			

		}
		// Also switches the cell modifier, so read-only objects cannot be edited in the table
		// either.
		enableButtons(!readOnly);
		//******************* set cursor position *************************
		onColumnTableItemSelectionChanged();
		// Selects the first row when nothing is selected, so the cursor below has a row to sit on.
		if (fTable.getSelectionCount() == 0 && fTable.getItemCount() > 0)
			fTable.setSelection(0);

		if (fTable.getItemCount() > 0) {
			// Moves the cursor to the selected row but keeps its current column.
			fCursor.setSelection(fTable.getSelectionIndex(), fCursor.getColumn());			
		}
		
		// Quantity and compress stay enabled unless a default partition has been loaded without a
		// storage group, for example one that uses a VCAT.
		boolean toEnable = true;
		if(defaultPartition != null)
			toEnable = defaultPartition.getStorageGroup() != null;
		fSQT.setEnabled(toEnable);
		fPQT.setEnabled(toEnable);
		fSQTLabel.setEnabled(toEnable);
		fPQTLabel.setEnabled(toEnable);
		fCompress.setEnabled(toEnable);
		// On a change, the form composite is hidden, laid out and shown again only if the form
		// page is current, so the enabled-state change is redrawn.
		if(toEnable != additionalFieldsEnabled)
		{
			additionalFieldsEnabled = toEnable;
			fCompositeNoPartitions.setVisible(false);
			fCompositeNoPartitions.layout(true);
			if(this.defaultPartitionExists())
				fCompositeNoPartitions.setVisible(true);
		}
		// A StackLayout shows a new topControl only after layout, so this makes the page switch
		// take effect.
		fStackComposite.layout(true);
	}

	/**
	 * True only when the list has exactly one entry and its number is 0; an empty list, two
	 * entries, or one entry numbered 3 all give false.
	 */
	private boolean defaultPartitionExists() // check if only one partition is defined with partition 0
	{
		boolean rc = false;
		if(partitions.size() == 1)
			if(((ZSeriesPartition)partitions.get(0)).getNumber() == 0)
				rc = true;
		return rc;
	}
	/**
	 * Sets the delete tool item to the same flag, but onColumnTableItemSelectionChanged may then
	 * disable it again; fCompress is left to update().
	 */
	private  void enableButtons(boolean b) {
		fNewColumnToolItem.setEnabled(b);
		fDeleteColumnToolItem.setEnabled(b);		
		fRadioUseNoPartition.setEnabled(b);
		fRadioUsePartition.setEnabled(b);		
		fStorageGroupChooser.setEnabled(b);
		fStorageGroup.setEnabled(b);
		fStorageGroup.setEditable(b);		
		fPQT.setEditable(b);
		fPQT.setEnabled(b);
		fSQT.setEditable(b);
		fSQT.setEnabled(b);
		fFreePage.setEditable(b);
		fFreePage.setEnabled(b);		
		fPCTFree.setEditable(b);
		fPCTFree.setEnabled(b);
		((PartitionCellModifier)fTableViewer.getCellModifier()).setModify(b);

	}
	/**
	 * An index reaches its database through its schema, and a table space through its database
	 * instance; any other object gives null.
	 */
	private Database getDatabase(){
		Database db = null;
		if(sqlObject instanceof ZSeriesIndex)
		{
			ZSeriesIndex zi = (ZSeriesIndex)sqlObject;
			db = zi.getSchema().getDatabase();
		}
		else if(sqlObject instanceof ZSeriesTableSpace)
		{
			ZSeriesTableSpace zt = (ZSeriesTableSpace)sqlObject;
			db = zt.getDatabaseInstance().getDatabase();
		}
		return db;

	}

  /**
   * Stops any active cell edit, adds a partition through a command, selects the new partition if
   * no row is selected, and opens the editor on its first column.
   */
  public void onNewSelected()
  {
    try {
      fTableViewer.cancelEditing();
		// The third argument is false here and in onUsePartitionsSelected, and true only in
		// onUseNoPartitionsSelected, where the default partition is created.
		IDataToolsCommand add = ZSeriesCommandFactory.INSTANCE
				.createAddPartitionCommand(
						ResourceLoader.DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_ADDPARTITION,
						sqlObject, false, getDatabase());
		DataToolsPlugin.getDefault().getCommandManager().execute(add);
	     fTable.setFocus();
		// Treats the first affected object of the executed command as the new partition.
		ZSeriesPartition zInd = (ZSeriesPartition)(add.getAffectedObjects().iterator().next());
		// put focus on cell and start cell editing
		if (zInd != null) {
			fTable.setFocus();
			if (fTable.getSelectionIndex() < 0)
				fTableViewer.setSelection(new StructuredSelection(zInd));
			if (fTable.getSelectionIndex() >= 0)
				fCursor.setSelection(fTable.getItem(fTable.getSelectionIndex()), 0);
			fTableViewer.editElement(zInd, 0);
		}
	
		// restore focus on current cell selection
		if (fTable.getSelectionIndex() >= 0 && fTable.getItemCount() > 0)
			fCursor.setSelection(fTable.getItem(fTable.getSelectionIndex()), 0);
	
		onColumnTableItemSelectionChanged();
		} catch (Exception e) {
        e.printStackTrace();
      }
  }

  /**
   * Deletes the selected partition and reselects the row above it, or row 0 if the deleted row was
   * first.
   */
  public void onDeleteSelected()
  {
    try {
    	fTableViewer.cancelEditing();
      if(fTable.getSelectionCount()>0)
      {
        //this is used to select a new item to be selected
        int index = Math.max(0,fTable.getSelectionIndex()-1);

        ZSeriesPartition partition = (ZSeriesPartition)fTable.getSelection()[0].getData();
        
        ICommand delete = CommandFactory.INSTANCE.createDeleteCommand(ResourceLoader.DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_DELETEPARTITION,partition);
        DataToolsPlugin.getDefault().getCommandManager().execute(delete);
        fTable.setFocus();
        // Reselects a row only if rows remain, because getElementAt would have nothing to return
        // otherwise.
        if(fTable.getItemCount()>0)
        {
          //re-select an entry
          fTableViewer.setSelection(new StructuredSelection(fTableViewer.getElementAt(index)));

        }

      }
    	// restore focus on current cell selection
    	if (fTable.getSelectionIndex() >= 0 && fTable.getItemCount() > 0)
    		fCursor.setSelection(fTable.getItem(fTable.getSelectionIndex()), 0);
      onColumnTableItemSelectionChanged();
      } catch (Exception e) {
        e.printStackTrace();
      }
  }

  /**
   * Switches from the default partition to a regular one, and does nothing unless the default case
   * holds. The delete and the add run as one composite command, so they succeed or undo together.
   */
  public void onUsePartitionsSelected()
  {
    if(!this.defaultPartitionExists())
    	return;
    try {
    	CompositeCommand cc = new CompositeCommand("DATATOOLS.DB2.ZSERIES.UI.PROPERTIES.PARTITIONS.CHANGE_USEPARTITION");
    	ICommand delete = CommandFactory.INSTANCE.createDeleteCommand("",defaultPartition);
    	cc.compose(delete);
		IDataToolsCommand add = ZSeriesCommandFactory.INSTANCE
				.createAddPartitionCommand(
						ResourceLoader.DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_ADDPARTITION,
						sqlObject, false, getDatabase());
		cc.compose(add);

		DataToolsPlugin.getDefault().getCommandManager().execute(cc);
	     fTable.setFocus();
		ZSeriesPartition zInd = (ZSeriesPartition)(add.getAffectedObjects().iterator().next());
		// put focus on cell and start cell editing
		if (zInd != null) {
			fTable.setFocus();
			// Reads the row at the current selection index and moves the cursor onto its first
			// column.
			TableItem ti = fTable.getItem(fTable.getSelectionIndex());
			fCursor.setSelection(ti, 0);
			fTableViewer.editElement(zInd, 0);
		}
	
		// restore focus on current cell selection
		if (fTable.getSelectionIndex() >= 0 && fTable.getItemCount() > 0)
			fCursor.setSelection(fTable.getItem(fTable.getSelectionIndex()), 0);
	
		onColumnTableItemSelectionChanged();
		} catch (Exception e) {
        e.printStackTrace();
      }
  }

  /**
   * Switches from regular partitions to the default one, and does nothing if the default already
   * exists. All current partitions are deleted and one is added with true, in a single composite
   * command.
   */
  public void onUseNoPartitionsSelected()
  {
    if(this.defaultPartitionExists())
    	return;
    try {
    	CompositeCommand cc = new CompositeCommand("DATATOOLS.DB2.ZSERIES.UI.PROPERTIES.PARTITIONS.CHANGE_USENOPARTITION");
		// The loop only composes commands; nothing is deleted until execute() runs after it, so
		// the live list is not changed while it is being iterated.
		for (Iterator iter = partitions.iterator(); iter.hasNext();) {
			ZSeriesPartition part = (ZSeriesPartition) iter.next();
	    	ICommand delete = CommandFactory.INSTANCE.createDeleteCommand("",part);
	    	cc.compose(delete);			
		}
		ICommand add = ZSeriesCommandFactory.INSTANCE
				.createAddPartitionCommand(
						ResourceLoader.DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_ADDPARTITION,
						sqlObject, true, getDatabase());
		cc.compose(add);

		DataToolsPlugin.getDefault().getCommandManager().execute(cc);
	    } catch (Exception e) {
        e.printStackTrace();
      }
  }

  /**
   * Moves the selected partition one place earlier in the object's partitions feature and selects
   * its new row; for example, row 2 moves to row 1, which is then selected.
   */
  public void onUpMoveSelected()
  {
    try {
    	fTableViewer.cancelEditing();
      if(fTable.getSelectionIndex()>0)
      {
        int index = fTable.getSelectionIndex();
        if(fTable.getSelectionCount()>0)
        {
        	
          EStructuralFeature eStruct = sqlObject.eClass().getEStructuralFeature("partitions");
          ICommand up = CommandFactory.INSTANCE.createMoveUpCommand(ResourceLoader.DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_MOVEUP,sqlObject,eStruct,index);
          DataToolsPlugin.getDefault().getCommandManager().execute(up);
          //re-select an entry
          int itemToSelect = Math.max(0,index-1);

          fTable.setSelection(itemToSelect);
          fTable.setFocus();
          
          //update the gui
          onColumnTableItemSelectionChanged();

        }
      }
      } catch (Exception e) {
        e.printStackTrace();
      }

  }

  /**
   * Moves the selected partition one place later and selects index plus 1; for example, row 1 of 4
   * becomes row 2, and the last row does not move.
   */
  public void onDownMoveSelected()
  {
    try {
        fTableViewer.cancelEditing();
      if(fTable.getSelectionIndex()<(fTable.getItemCount()-1))
      {
        int index = fTable.getSelectionIndex();

        // With no selection the index is -1, which passes the bound check above; this check keeps
        // a move command from running with that index.
        if(fTable.getSelectionCount()>0)
        {
          EStructuralFeature eStruct = sqlObject.eClass().getEStructuralFeature("partitions");
          ICommand down = CommandFactory.INSTANCE.createMoveDownCommand(ResourceLoader.DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_MOVEUP,sqlObject,eStruct,index);
          DataToolsPlugin.getDefault().getCommandManager().execute(down);
          //re-select an entry
          int itemToSelect = Math.max(0,index+1);

          fTable.setSelection(itemToSelect);

          fTable.setFocus();
          //update the gui
          onColumnTableItemSelectionChanged();

        }
      }
      } catch (Exception e) {
        e.printStackTrace();
      }

  }

  /**
   * Does nothing when canModify() is false, so read-only state set by enableButtons stays. Delete
   * is allowed only with a selected row and at least two rows, so the table can never delete its
   * last partition.
   */
  public void onColumnTableItemSelectionChanged()
  {
    //if no selection - disable remove button
    if(!canModify())
    {              
      return;
    }
    
    if(fTable.getSelectionCount()>0 && fTable.getItemCount()>1)
    {
      fDeleteColumnToolItem.setEnabled(true);

    }
    else
    {
      fDeleteColumnToolItem.setEnabled(false);
    }
    
    fCursor.redraw();

  }

  /**
   * Table that the traversing cell editors, created with this instance, work on.
   */
  public Table getTable()
  {
    return fTable;
  }

  

  public TraversingTableCursor getCursor()
  {
    return fCursor;
  }
  /**
   * Storage group cell editor that opens a StorageGroupVCatChooser for the partition selected in
   * the viewer.
   */
  private static class ChooserDialogCellEditor extends DialogCellEditor
  {

    final PartitionTable partitionTable;
    
    private Shell shell;
    
    
    
    public ChooserDialogCellEditor(PartitionTable partitionTable, Shell shell)
    {
      super();
      this.partitionTable = partitionTable;
      this.shell = shell;
    }

    
    

    /**
     * Returns null in every case; DialogCellEditor applies a new value only when this is non-null,
     * so the editor itself never changes the cell value.
     */
    protected Object openDialogBox(Control cellEditorWindow)
    {
    	// get the selected partition from viewer partitionTable.fTableViewer
		IStructuredSelection is = (IStructuredSelection)partitionTable.fTableViewer.getSelection();
		if(!is.isEmpty())
		{
			ZSeriesPartition zp = (ZSeriesPartition)is.getFirstElement(); 
			// Uses the shell given at construction, which is the table's shell, as the dialog
			// parent.
			StorageGroupVCatChooser sv = new StorageGroupVCatChooser(shell.getShell(), partitionTable.sqlObject, zp);
			sv.create();
			sv.initData();
			sv.open();
		}

        

      
      return null;
    }
    
    
    
  }
}
