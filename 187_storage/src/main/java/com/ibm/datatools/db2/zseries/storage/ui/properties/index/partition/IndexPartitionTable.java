/*
 * Edits the partition settings of a zSeries index in a properties page. The index is shown in one
 * of two modes, picked with radio buttons and switched by a StackLayout. In one mode there is a
 * single default partition, numbered 0, edited through plain text fields. In the other there is a
 * table of numbered partitions with one cell editor per column. update(obj, readOnly) loads
 * sqlObject, partitions and defaultPartition, and every listener reads that shared state, so
 * update must run before the user edits anything. Each edit is wrapped in a command and run
 * through the DataToolsPlugin command manager, which keeps every change undoable.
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
import org.eclipse.jface.viewers.CheckboxCellEditor;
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
 * Also acts as the cursor provider for its own TraversingTextCellEditors, which receive this
 * instance so they can move the shared TraversingTableCursor between cells.
 */
public class IndexPartitionTable extends AbstractGUIElement implements ITraversingTableCursorProvider {
    private Table fTable = null;
    private TableViewer fTableViewer = null;
    private ToolItem fNewColumnToolItem = null;
    private ToolItem fDeleteColumnToolItem = null;
    private Button fRadioUsePartition;
    private Button fRadioUseNoPartition;
    private Text fPCTFree;
    private Text fFreePage;
    private Text fPQT;
    private Text fSQT;
    private Button fErase;
    private CCombo fGBPCache;
    private Text fStorageGroup;
    private Button fStorageGroupChooser;
    private Label fPQTLabel;
    private Label fSQTLabel;
    private Composite fCompositePartitions;
    private Composite fCompositeNoPartitions;
    /**
     * Holds the two mode panels in one place; only the panel set as topControl is visible, and a
     * change to it shows only after fStackComposite is laid out again.
     */
    private StackLayout fStackLayout;
    private Composite fStackComposite;
    /**
     * Records whether the primary/secondary/erase fields were last enabled, so update relays out
     * the no-partition panel only when that state flips; it starts as true to match freshly
     * created widgets.
     */
    private boolean additionalFieldsEnabled = true;
    /**
     * Column property names. Index i of the array given to setColumnProperties names column i, and
     * JFace passes that name to the cell modifier whenever a cell is read or edited.
     */
    protected final static String PROPERTY_INDEX = "property-index"; //$NON-NLS-1$
    protected final static String PROPERTY_STORAGE = "property-storage"; //$NON-NLS-1$
    protected final static String PROPERTY_PRIMARY = "property-primary"; //$NON-NLS-1$
    protected final static String PROPERTY_SECONDARY = "property-secondary"; //$NON-NLS-1$
    protected final static String PROPERTY_ERASE = "property-erase"; //$NON-NLS-1$
    protected final static String PROPERTY_FREEPAGE = "property-freepage"; //$NON-NLS-1$
    protected final static String PROPERTY_PCTFREE = "property-pctfree";  //$NON-NLS-1$
    protected final static String PROPERTY_ENDING_LIMITS = "property-ending-limits"; //$NON-NLS-1$
    protected final static String PROPERTY_INCLUSIVE = "property-inclusive"; //$NON-NLS-1$
    protected final static String PROPERTY_GBPCACHE = "property-gbpcache"; //$NON-NLS-1$
    /**
     * The object passed to the last update call; the commands and choosers in this class act on
     * it.
     */
    private SQLObject sqlObject = null;
    private TraversingTableCursor fCursor;
    private ChooserDialogCellEditor fChooserDialogCellEditor;
    private EndingLimitDialogCellEditor fEndingLimitDialogCellEditor;
    /**
     * The index's partition list as loaded by update; it stays null when the object is not a
     * ZSeriesIndex.
     */
    private List partitions;
    /**
     * Set only when update finds a default partition; the text-field listeners write to it, so
     * they depend on update having run in that mode.
     */
    private ZSeriesPartition defaultPartition;
    private ComboBoxCellEditor gBPCacheEditor = null;
    /**
     * Texts offered by both group-buffer-cache combos; the focus handler maps them back to
     * GBPCacheType literals with a case-insensitive match.
     */
    private static String GBPCACHE_ALL_OPTION = "ALL"; //$NON-NLS-1$
    private static String GBPCACHE_NONE_OPTION = "NONE"; //$NON-NLS-1$
    private static String GBPCACHE_CHANGED_OPTION = "CHANGED"; //$NON-NLS-1$
    
    /**
     * Builds the radio buttons, both mode panels, the toolbar, the table, its columns and cell
     * editors, and the cursor, once. update later chooses which panel is on top and fills in the
     * values.
     */
    public IndexPartitionTable(final Composite composite, TabbedPropertySheetWidgetFactory factory) {
        super();
        composite.setLayout(new GridLayout(2, false));
        
        // Create buttons:
        fRadioUseNoPartition = factory.createButton(composite, ResourceLoader.INSTANCE.queryString("DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_USENOPARTITIONS"), SWT.RADIO); //$NON-NLS-1$
        fRadioUsePartition = factory.createButton(composite, ResourceLoader.INSTANCE.queryString("DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_USEPARTITIONS"), SWT.RADIO); //$NON-NLS-1$
        
        // Create composite which shows the proper composite
        fStackComposite = new Composite(composite, SWT.NONE);
        // SWT sends selection events to the radio being turned off as well as to the one turned
        // on. The getSelection checks make sure that only the newly chosen mode's handler runs.
        SelectionListener radioListener = new SelectionAdapter() {
            @Override
			public void widgetSelected(SelectionEvent e) {
                if (e.getSource() == fRadioUseNoPartition) {
                    if (fRadioUseNoPartition.getSelection()) {
                        onUseNoPartitionsSelected();
                    }
                } else {
                    if (fRadioUsePartition.getSelection()) {
                        onUsePartitionsSelected();
                    }                    
                }
            }
        };
        fRadioUseNoPartition.addSelectionListener(radioListener);
        fRadioUsePartition.addSelectionListener(radioListener);
        
        fStackLayout = new StackLayout();
        fStackLayout.marginHeight = 0;
        fStackLayout.marginWidth = 0;
        fStackComposite.setLayout(fStackLayout);
        GridData gd = new GridData(GridData.FILL_BOTH);
        gd.horizontalSpan = 2;
        fStackComposite.setLayoutData(gd);
        
        fCompositeNoPartitions = factory.createFlatFormComposite(fStackComposite);
        GridLayout gl = new GridLayout(3, false);
        gl.marginHeight = 0;
        gl.marginWidth = 0;
        fCompositeNoPartitions.setLayout(gl);
        fCompositeNoPartitions.setBackground(composite.getBackground());
        // Starts with the no-partition panel on top; update replaces this choice according to the
        // model.
        fStackLayout.topControl = fCompositeNoPartitions;
        
        // Create additional fields
        // Default Partition
        factory.createLabel(fCompositeNoPartitions, (ResourceLoader.INSTANCE.queryString("DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_DEFAULT_STORAGEGROUP"))); //$NON-NLS-1$
        GridLayout layout = new GridLayout(2, false);
        layout.marginWidth = 0;
        // Read-only display of the default partition's storage group or VCAT name; it can be
        // changed only through the "..." chooser next to it.
        fStorageGroup = factory.createText(fCompositeNoPartitions, null, SWT.NONE);
        fStorageGroup.setEditable(false);
        fStorageGroup.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        
        fStorageGroupChooser = new Button(fCompositeNoPartitions, SWT.FLAT | SWT.PUSH);
        gd = new GridData();
        gd.heightHint = 17;
        fStorageGroupChooser.setText("..."); //$NON-NLS-1$
        fStorageGroupChooser.setLayoutData(gd);
        fStorageGroupChooser.addSelectionListener(new SelectionAdapter() {
            @Override
			public void widgetSelected(SelectionEvent e) {
                // The chooser works on the current sqlObject and defaultPartition, so it reflects
                // whatever update loaded last.
                StorageGroupVCatChooser  chooser = new StorageGroupVCatChooser(composite.getShell(), sqlObject, defaultPartition);
                chooser.create();
                chooser.initData();
                chooser.open();
            }
        });
        
        fPQTLabel = factory.createLabel(fCompositeNoPartitions, ResourceLoader.INSTANCE.queryString("DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_DEFAULT_PRIMARY")); //$NON-NLS-1$
        fPQT = factory.createText(fCompositeNoPartitions, null, SWT.NONE);
        gd = new GridData();
        gd.widthHint = 80;
        gd.horizontalSpan = 2;
        fPQT.setLayoutData(gd);
        // Commits the primary quantity when the field loses focus, and only when the parsed number
        // differs from the model. Values below -1 are raised to -1, so typing -5 stores -1.
        fPQT.addFocusListener(new FocusAdapter() {
            @Override
			public void focusLost(FocusEvent e) {
                try {
					int number = Integer.parseInt(fPQT.getText());
                    if (number != defaultPartition.getPrimaryQuantity()) {
                        number = Math.max(-1, number);
                        ICommand cmd = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.INSTANCE.queryString("DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_CHANGE_PRIMARY"), defaultPartition, ZSeriesPackage.eINSTANCE.getZSeriesPartition_PrimaryQuantity(), new Integer(number)); //$NON-NLS-1$
                        DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
                    }
                } catch (NumberFormatException e1) {
                    // Text that does not parse, such as "abc" or an empty field, is not committed.
                    // Calling update again rewrites every field from the model, which puts the
                    // stored value back.
                    update(sqlObject, !canModify());
                }
            }
        });

        fSQTLabel = factory.createLabel(fCompositeNoPartitions, ResourceLoader.INSTANCE.queryString("DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_DEFAULT_SECONDARY")); //$NON-NLS-1$
        fSQT = factory.createText(fCompositeNoPartitions, null, SWT.NONE);
        gd = new GridData();
        gd.widthHint = 80;
        gd.horizontalSpan = 2;
        fSQT.setLayoutData(gd);
        // Same commit rule as the primary field: compare with the model, clamp at -1, and reload
        // from the model on bad input.
        fSQT.addFocusListener(new FocusAdapter() {
            @Override
			public void focusLost(FocusEvent e) {
                try {
					int number = Integer.parseInt(fSQT.getText());
                    if (number != defaultPartition.getSecondaryQuantity()) {
                        // The comparison is made before clamping. Typing -7 while the model holds
                        // -1 still runs a set command, but the command stores -1, which is the
                        // same value.
                        number = Math.max(-1, number);
                        ICommand cmd = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.INSTANCE.queryString("DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_CHANGE_SECONDARY"), defaultPartition, ZSeriesPackage.eINSTANCE.getZSeriesPartition_SecondaryQuantity(), new Integer(number)); //$NON-NLS-1$
                        DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
                    }
                } catch (NumberFormatException e1) {
                    update(sqlObject, !canModify());
                }
            }
        });

        fErase = factory.createButton(fCompositeNoPartitions, null, SWT.CHECK);
        fErase.setText(ResourceLoader.INSTANCE.queryString("DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_ERASE")); //$NON-NLS-1$
        gd = new GridData();
        gd.horizontalSpan = 3;
        fErase.setLayoutData(gd);
        // Erase is a property of the index, not of the partition. That is why this command targets
        // sqlObject and the comparison reads the flag through defaultPartition.getIndex().
        fErase.addSelectionListener(new SelectionAdapter() {
            @Override
			public void widgetSelected(SelectionEvent e) {
                if (fErase.getSelection() != defaultPartition.getIndex().isErase()) {
                    ICommand cmd = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.INSTANCE.queryString("DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_CHANGE_ERASE"), sqlObject,  ZSeriesPackage.eINSTANCE.getZSeriesIndex_Erase(), fErase.getSelection()); //$NON-NLS-1$
                    DataToolsPlugin.getDefault().getCommandManager().execute(cmd);               
                }
            }
        });
        
        factory.createLabel(fCompositeNoPartitions, ResourceLoader.INSTANCE.queryString("DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_DEFAULT_FREEPAGE")); //$NON-NLS-1$
        fFreePage = factory.createText(fCompositeNoPartitions, null, SWT.NONE);
        gd = new GridData();
        gd.widthHint = 80;
        gd.horizontalSpan = 2;
        fFreePage.setLayoutData(gd);
        // Free page uses a floor of 0 instead of -1; typing -3 stores 0. Unparsable text reloads
        // the field from the model.
        fFreePage.addFocusListener(new FocusAdapter() {
            @Override
			public void focusLost(FocusEvent e) {
                try {
					int number = Integer.parseInt(fFreePage.getText());
                    if (number != defaultPartition.getFreePage()) {
                        // Clamping happens only after the comparison with the current value, so
                        // negative input always produces a command that stores 0.
                        number = Math.max(0, number);
                        ICommand cmd = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.INSTANCE.queryString("DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_CHANGE_FREEPAGE"), defaultPartition, ZSeriesPackage.eINSTANCE.getZSeriesPartition_FreePage(), new Integer(number)); //$NON-NLS-1$
                        DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
                    }
                } catch (NumberFormatException e1) {
                    update(sqlObject, !canModify());
                }
            }
        });

        factory.createLabel(fCompositeNoPartitions, ResourceLoader.INSTANCE.queryString("DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_DEFAULT_PCTFREE")); //$NON-NLS-1$
        fPCTFree = factory.createText(fCompositeNoPartitions, null, SWT.NONE);
        gd = new GridData();
        gd.widthHint = 80;
        gd.horizontalSpan = 2;
        fPCTFree.setLayoutData(gd);
        // Percent free follows the same focus-lost rule as free page: a changed value is clamped
        // at 0 and committed, and unparsable text reloads the field.
        fPCTFree.addFocusListener(new FocusAdapter() {
            @Override
			public void focusLost(FocusEvent e) {
                try {
					int number = Integer.parseInt(fPCTFree.getText());
                    if (number != defaultPartition.getPctFree()) {
                        number = Math.max(0, number);
                        ICommand cmd = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.INSTANCE.queryString("DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_CHANGE_PCTFREE"), defaultPartition, ZSeriesPackage.eINSTANCE.getZSeriesPartition_PctFree(), new Integer(number)); //$NON-NLS-1$
                        DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
                    }
                } catch (NumberFormatException e1) {
                    update(sqlObject, !canModify());
                }
            }
        });

        factory.createLabel(fCompositeNoPartitions, ResourceLoader.INSTANCE.queryString("DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_DEFAULT_GBPCACHE")); //$NON-NLS-1$
        fGBPCache = factory.createCCombo(fCompositeNoPartitions, SWT.DROP_DOWN);
        gd = new GridData();
        gd.widthHint = 80;
        gd.horizontalSpan = 2;
        fGBPCache.setLayoutData(gd);
        fGBPCache.add(GBPCACHE_CHANGED_OPTION);
        fGBPCache.add(GBPCACHE_ALL_OPTION);
        fGBPCache.add(GBPCACHE_NONE_OPTION);
        // Any text that does not match ALL or NONE ignoring case, including an empty field or a
        // typo, is stored as CHANGED. The set command runs on every focus loss, even when the
        // value has not changed.
        fGBPCache.addFocusListener(new FocusAdapter() {
            @Override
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
                   
                    ICommand cmd = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.INSTANCE.queryString("DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_CHANGE_GBPCACHE"), defaultPartition, ZSeriesPackage.eINSTANCE.getZSeriesPartition_GPBCache(), resultGBPCache); //$NON-NLS-1$
                    DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
                } catch (NumberFormatException e1) {
                    update(sqlObject, !canModify());
                }
            }
        });
        // Shows CHANGED until update replaces it with the partition's actual cache type.
        fGBPCache.select(0);

        fCompositePartitions = factory.createComposite(fStackComposite, SWT.NONE);
        gl = new GridLayout(1, false);
        gl.marginHeight = 1;
        gl.marginWidth = 1;
        fCompositePartitions.setLayout(gl);
        fCompositePartitions.setBackground(composite.getBackground());
        
        // Create toolbar:
        ToolBar toolbar = new ToolBar(fCompositePartitions, SWT.FLAT);
        toolbar.setBackground(fCompositePartitions.getBackground());
        
        fNewColumnToolItem = new ToolItem(toolbar, SWT.NONE);
        fNewColumnToolItem.setToolTipText(ResourceLoader.INSTANCE.queryString("DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_ADDPARTITION")); //$NON-NLS-1$
        fNewColumnToolItem.setImage(ResourceLoader.INSTANCE.queryImageFromRegistry("new.gif")); //$NON-NLS-1$
        fNewColumnToolItem.addSelectionListener(new SelectionListener() {
            public void widgetSelected(SelectionEvent event) {
                onNewSelected();
            }
            public void widgetDefaultSelected(SelectionEvent event) {}
        });
        
        // Create and show the Delete button
        fDeleteColumnToolItem = new ToolItem(toolbar, SWT.NONE);
        // Disabled until a row is selected; onColumnTableItemSelectionChanged then turns it on or
        // off.
        fDeleteColumnToolItem.setEnabled(false);
        fDeleteColumnToolItem.setToolTipText(ResourceLoader.INSTANCE.queryString("DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_DELETEPARTITION")); //$NON-NLS-1$
        fDeleteColumnToolItem.setImage(ResourceLoader.INSTANCE.queryImageFromRegistry("delete.gif")); //$NON-NLS-1$
        fDeleteColumnToolItem.addSelectionListener(new SelectionListener() {
            public void widgetSelected(SelectionEvent event) {
                onDeleteSelected();
            }
            public void widgetDefaultSelected(SelectionEvent event) {}
        });
        
        // SINGLE selection means getSelection()[0] and getSelectionIndex always refer to the one
        // selected row.
        fTable = new Table(fCompositePartitions, SWT.FULL_SELECTION | SWT.SINGLE | SWT.V_SCROLL | SWT.H_SCROLL);
        fTable.setHeaderVisible(true);
        
        GridData data = new GridData(GridData.FILL_BOTH);
        data.heightHint = 50;
        data.widthHint = 50;
        fTable.setLayoutData(data);

        fTableViewer = new TableViewer(fTable);
        // Hash lookup speeds up the viewer's element-to-item mapping, which editElement and
        // setSelection use with partition objects.
        fTableViewer.setUseHashlookup(true);
        
        fTable.addSelectionListener(new SelectionListener() {
            public void widgetSelected(SelectionEvent event) {
                onColumnTableItemSelectionChanged();
            }
            public void widgetDefaultSelected(SelectionEvent event) {}
        });
        
        // Create and setup the columns:
        List editors = new ArrayList();
        // Nine columns. columnNames and the editors list are filled in the same order, and the two
        // must stay aligned, because JFace pairs editor i with column property i.
        String[] columnNames = new String[9];
        int currentColumnIndex = 0;
        TableColumn tableColumn = new TableColumn(fTable, SWT.LEFT, currentColumnIndex++);
        tableColumn.setText(ResourceLoader.INSTANCE.queryString("DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_INDEX")); //$NON-NLS-1$
        columnNames[0] = PROPERTY_INDEX;
        tableColumn.setWidth(80);
        editors.add(new TraversingTextCellEditor(this, fTable));
        
        tableColumn = new TableColumn(fTable, SWT.LEFT, currentColumnIndex++);
        tableColumn.setText(ResourceLoader.INSTANCE.queryString("DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_INDEX_ENDING_AT")); //$NON-NLS-1$
        columnNames[1] = PROPERTY_ENDING_LIMITS;
        tableColumn.setWidth(80);
        // A DialogCellEditor built with a shell only does not create its control. create(fTable)
        // builds that control before the viewer is given the editor.
        fEndingLimitDialogCellEditor = new EndingLimitDialogCellEditor(fTable.getShell());
        fEndingLimitDialogCellEditor.create(fTable);
        editors.add(fEndingLimitDialogCellEditor);
        
        tableColumn = new TableColumn(fTable, SWT.LEFT, currentColumnIndex++);
        tableColumn.setText(ResourceLoader.INSTANCE.queryString("DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_INDEX_INCLUSIVE")); //$NON-NLS-1$
        columnNames[2] = PROPERTY_INCLUSIVE;
        tableColumn.setWidth(60);
        editors.add(new CheckboxCellEditor(fTable));

        tableColumn = new TableColumn(fTable, SWT.LEFT, currentColumnIndex++);
        tableColumn.setText(ResourceLoader.INSTANCE.queryString("DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_STORAGEGROUP")); //$NON-NLS-1$
        columnNames[3] = PROPERTY_STORAGE;
        tableColumn.setWidth(100);
        // As with the ending-limit editor, the control is created explicitly against the table
        // before the editor is registered.
        fChooserDialogCellEditor = new ChooserDialogCellEditor(fTable.getShell());
        fChooserDialogCellEditor.create(fTable);
        editors.add(fChooserDialogCellEditor);

        tableColumn = new TableColumn(fTable, SWT.LEFT, currentColumnIndex++);
        tableColumn.setText(ResourceLoader.INSTANCE.queryString("DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_PRIMARY")); //$NON-NLS-1$
        columnNames[4] = PROPERTY_PRIMARY;
        tableColumn.setWidth(120);
        editors.add(new TraversingTextCellEditor(this, fTable));
        
        tableColumn = new TableColumn(fTable, SWT.LEFT, currentColumnIndex++);
        tableColumn.setText(ResourceLoader.INSTANCE.queryString("DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_SECONDARY")); //$NON-NLS-1$
        columnNames[5] = PROPERTY_SECONDARY;
        tableColumn.setWidth(120);
        editors.add(new TraversingTextCellEditor(this, fTable));
        
        tableColumn = new TableColumn(fTable, SWT.LEFT, currentColumnIndex++);
        tableColumn.setText(ResourceLoader.INSTANCE.queryString("DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_FREEPAGE")); //$NON-NLS-1$
        columnNames[6] = PROPERTY_FREEPAGE;        
        tableColumn.setWidth(80);
        editors.add(new TraversingTextCellEditor(this, fTable)); 
       
        tableColumn = new TableColumn(fTable, SWT.LEFT, currentColumnIndex++);
        tableColumn.setText(ResourceLoader.INSTANCE.queryString("DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_PCTFREE")); //$NON-NLS-1$
        columnNames[7] = PROPERTY_PCTFREE;        
        tableColumn.setWidth(80);
        editors.add(new TraversingTextCellEditor(this, fTable)); 
        
        
        tableColumn = new TableColumn(fTable, SWT.LEFT, currentColumnIndex++);
        tableColumn.setText(ResourceLoader.INSTANCE.queryString("DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_GBPCACHE")); //$NON-NLS-1$
        columnNames[8] = PROPERTY_GBPCACHE;        
        tableColumn.setWidth(80);

        // The option order here is CHANGED, NONE, ALL, which differs from the default-partition
        // combo. ComboBoxCellEditor works with item indexes, so anything that turns its index into
        // text must use this same array; getGBPCacheValues exposes it.
        gBPCacheEditor = new ComboBoxCellEditor(fTable, new String[]{GBPCACHE_CHANGED_OPTION, GBPCACHE_NONE_OPTION, GBPCACHE_ALL_OPTION}, SWT.NONE);
        editors.add(gBPCacheEditor);        

        
        fTableViewer.setColumnProperties(columnNames);
        // The array of editors is passed in column order; a missing or extra editor would shift
        // every editor after it onto the wrong column.
        fTableViewer.setCellEditors((CellEditor[]) editors.toArray(new CellEditor[editors.size()]));
        fTableViewer.setLabelProvider(new IndexPartitionLabelProvider());
        fTableViewer.setContentProvider(new PartitionContentProvider());
        fTableViewer.setCellModifier(new IndexPartitionCellModifier(this));
        // Rows are sorted by ascending partition number whatever their order in the list. For
        // example, partitions 3 and 1 give 3 - 1 = 2 > 0, so partition 1 is listed first.
        fTableViewer.setSorter(new ViewerSorter() {
            @Override
			public int compare(Viewer viewer, Object e1, Object e2) {
                if (e1 instanceof ZSeriesPartition && e2 instanceof ZSeriesPartition) {
                    return ((ZSeriesPartition) e1).getNumber() - ((ZSeriesPartition) e2).getNumber();
                } else {
                    return super.compare(viewer, e1, e2);
                }
            }
        });
        
        // The cursor is tied to the viewer; cell editors and the selection handlers below move it.
        fCursor = TraversingTableCursor.createCursor(fTableViewer);
    }

    /**
     * Reloads all widgets from obj. It chooses the mode, fills whichever panel is active, applies
     * read-only state, keeps one table row selected, and enables the storage-dependent fields only
     * when a storage group is present. The field listeners also call it to throw away bad input.
     */
    @Override
    public void update(SQLObject obj, boolean readOnly) {
        super.update(obj, readOnly);
        
        sqlObject = obj;
        // Cleared first so that a non-index object never leaves the previous object's list behind.
        partitions = null;
        
        // Partitions
        if (obj instanceof ZSeriesIndex) {
            ZSeriesIndex index = (ZSeriesIndex)obj;
			partitions = index.getPartitions();
		}
        // For example, an index whose only partition is numbered 0 opens in the no-partition
        // panel, while partitions 1 and 2, or an empty list, open the table.
        if (defaultPartitionExists()) {
            // show default partition
            fStackLayout.topControl = fCompositeNoPartitions;
            fRadioUseNoPartition.setSelection(true);
            fRadioUsePartition.setSelection(false);
            
            defaultPartition = (ZSeriesPartition)partitions.get(0);
            fFreePage.setText(String.valueOf(defaultPartition.getFreePage()));
            fPCTFree.setText(String.valueOf(defaultPartition.getPctFree()));
            // Primary, secondary and erase are shown only when the default partition uses a
            // storage group. With a VCAT or no storage at all, they are blanked and erase is
            // unchecked.
            if(defaultPartition.getStorageGroup() != null){
            	fPQT.setText(String.valueOf(defaultPartition.getPrimaryQuantity()));
            	fSQT.setText(String.valueOf(defaultPartition.getSecondaryQuantity()));
            	fErase.setSelection(((ZSeriesIndex)obj).isErase());
            }
            else{
            	fPQT.setText("");//$NON-NLS-1$
            	fSQT.setText("");//$NON-NLS-1$
            	fErase.setSelection(false);
            }
            // The shared text field shows the storage group name when there is one, otherwise the
            // VCAT name, otherwise nothing.
            if (defaultPartition.getStorageGroup() != null) {
                fStorageGroup.setText(defaultPartition.getStorageGroup().getName());   
            } else if (defaultPartition.getVcat() != null) {
                fStorageGroup.setText(defaultPartition.getVcat().getName());                
            } else {
                fStorageGroup.setText(""); //$NON-NLS-1$
            }
            fGBPCache.setText(defaultPartition.getGPBCache().toString());
        } else {
            // show partitions
            fStackLayout.topControl = fCompositePartitions;
            fRadioUseNoPartition.setSelection(false);
            fRadioUsePartition.setSelection(true);
            fTableViewer.setInput(partitions);
        }
        enableButtons(!readOnly);

        // Selecting the first row when there is no selection gives the cursor and the delete
        // button a row to act on.
        if(fTable.getSelectionCount() == 0 && fTable.getItemCount() > 0) {
            fTable.setSelection(0);
        }
        onColumnTableItemSelectionChanged();
        if(fTable.getItemCount() > 0){
        	// Moves the cursor to the selected row but keeps its current column, so a refresh does
        	// not send the user back to the first column.
        	fCursor.setSelection(fTable.getSelectionIndex(), fCursor.getColumn());
        }
        boolean updatedAdditionalFieldEnabled = true;
        // The storage-group check uses whatever default partition was loaded last; while no
        // default partition has ever been loaded, the fields stay enabled.
        if (defaultPartition != null) {
            updatedAdditionalFieldEnabled = defaultPartition.getStorageGroup() != null;
        }      
        
        fSQT.setEnabled(updatedAdditionalFieldEnabled);
        fPQT.setEnabled(updatedAdditionalFieldEnabled);
        // Erase is also a checkbox that can be changed, so it additionally follows read-only
        // state; the text fields already lost editability in enableButtons.
        fErase.setEnabled(updatedAdditionalFieldEnabled && !readOnly);
        fSQTLabel.setEnabled(updatedAdditionalFieldEnabled);
        fPQTLabel.setEnabled(updatedAdditionalFieldEnabled);

        // Hiding the panel, laying it out and showing it again happens only when the enablement
        // flips. The panel is shown again only in default-partition mode, so the table mode is not
        // covered.
        if (updatedAdditionalFieldEnabled != additionalFieldsEnabled) {
            additionalFieldsEnabled = updatedAdditionalFieldEnabled;
            fCompositeNoPartitions.setVisible(false);
            fCompositeNoPartitions.layout(true);
            if(defaultPartitionExists()){
            	fCompositeNoPartitions.setVisible(true);
            }
        }
        // Needed for a topControl change made above to take effect.
        this.fStackComposite.layout(true);
    }

    /**
     * True only when there is exactly one partition and its number is 0. Requires partitions to
     * have been loaded by update.
     */
    private boolean defaultPartitionExists() {
        if (partitions.size() == 1 && ((ZSeriesPartition)partitions.get(0)).getNumber() == 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Turns every editing control on or off together and forwards the flag to the cell modifier,
     * which governs editing inside the table.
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
        ((IndexPartitionCellModifier) fTableViewer.getCellModifier()).setModify(modify);
    }

    /**
     * Returns the database of the index's schema, or null when the current object is not a
     * ZSeriesIndex. The add-partition commands receive it.
     */
    private Database getDatabase(){
        Database database = null;
        if (sqlObject instanceof ZSeriesIndex) {
            database = ((ZSeriesIndex)sqlObject).getSchema().getDatabase();
        }
        return database;
    }
    
    /**
     * Adds a new partition, then selects its row and opens the first column's editor on it. Any
     * in-progress cell edit is cancelled first so a pending value is not applied to the wrong row.
     */
    public void onNewSelected() {
        try {
            fTableViewer.cancelEditing();
            IDataToolsCommand cmd = ZSeriesCommandFactory.INSTANCE.createAddPartitionCommand(ResourceLoader.INSTANCE.queryString("DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_ADDPARTITION"), sqlObject, false, getDatabase()); //$NON-NLS-1$
            DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
            fTable.setFocus();
            // The created partition is read from the command's affected objects after execution.
            // This relies on the command reporting at least one object.
            ZSeriesPartition partition = (ZSeriesPartition)cmd.getAffectedObjects().iterator().next();
            if(partition != null){
	            fTable.setFocus();
	            // Uses the table's current selection to place the cursor in column 0 of the
	            // selected row before the editor opens.
	            fCursor.setSelection(fTable.getItem(fTable.getSelectionIndex()), 0);
	            fTableViewer.editElement(partition, 0);
            }
            if(fTable.getSelectionIndex() >= 0 && fTable.getItemCount() > 0) {
                fCursor.setSelection(fTable.getItem(fTable.getSelectionIndex()), 0);
            }
            onColumnTableItemSelectionChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Deletes the selected partition, then selects the row above it. Deleting row 3 selects row 2;
     * deleting row 0 selects the new row 0, which was row 1.
     */
    public void onDeleteSelected() {
        try {
            fTableViewer.cancelEditing();
            if (fTable.getSelectionCount() > 0) {
                // The index is computed before the delete, because the selection is gone once the
                // row has been removed.
                int selectedItemIndex = Math.max(0, fTable.getSelectionIndex() - 1);
                ZSeriesPartition partition = (ZSeriesPartition) fTable.getSelection()[0].getData();
                ICommand cmd = CommandFactory.INSTANCE.createDeleteCommand(ResourceLoader.INSTANCE.queryString("DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_DELETEPARTITION"), partition); //$NON-NLS-1$
                DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
                fTable.setFocus();
                // The check avoids asking the viewer for an element when the table is empty.
                if (fTable.getItemCount() > 0) {
                	fTableViewer.setSelection(new StructuredSelection(fTableViewer.getElementAt(selectedItemIndex)));
                }
            }
            if(fTable.getSelectionIndex() >= 0 && fTable.getItemCount() > 0) {
                fCursor.setSelection(fTable.getItem(fTable.getSelectionIndex()), 0);
            }
            onColumnTableItemSelectionChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Switches from a default partition to table mode by deleting the default partition and adding
     * one regular partition in a single composite command, so one undo restores the default
     * partition. It does nothing when there is no default partition.
     */
    public void onUsePartitionsSelected() {
        if (!defaultPartitionExists()) { // in case something got updated or removed
            // defaultPartitionNot exists so there is nothing to do.
            return;
        }
        
        try {
            DataToolsCompositeCommand compositeCommand = new DataToolsCompositeCommand("DATATOOLS.DB2.ZSERIES.UI.PROPERTIES.PARTITIONS.CHANGE_USEPARTITION"); //$NON-NLS-1$
            // The delete is composed before the add, so the new partition is created in a list
            // that no longer holds the default partition.
            compositeCommand.compose(CommandFactory.INSTANCE.createDeleteCommand("", defaultPartition)); //$NON-NLS-1$
            DataToolsCommand createCmd = (DataToolsCommand)ZSeriesCommandFactory.INSTANCE.createAddPartitionCommand(ResourceLoader.INSTANCE.queryString("DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_ADDPARTITION"), sqlObject, false, getDatabase()); //$NON-NLS-1$
            compositeCommand.compose(createCmd);
            DataToolsPlugin.getDefault().getCommandManager().execute(compositeCommand);
            fTable.setFocus();
            // The new partition is taken from the add command, not the composite, because only the
            // add command reports it.
            ZSeriesPartition partition = (ZSeriesPartition)createCmd.getAffectedObjects().iterator().next();
            if(partition != null){
	            fTable.setFocus();
	            fCursor.setSelection(fTable.getItem(fTable.getSelectionIndex()), 0);
	            fTableViewer.editElement(partition, 0);
            }
            if(fTable.getSelectionIndex() >= 0 && fTable.getItemCount() > 0) {
                fCursor.setSelection(fTable.getItem(fTable.getSelectionIndex()), 0);
            }
            onColumnTableItemSelectionChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Switches to default-partition mode by clearing the index's partition list and adding a
     * single default partition, both in one composite command. It does nothing if a default
     * partition already exists. For an object that is not an index, the composite is executed
     * empty.
     */
    public void onUseNoPartitionsSelected() {
        if(defaultPartitionExists()) return;
		try {
            DataToolsCompositeCommand compositeCommand = new DataToolsCompositeCommand("DATATOOLS.DB2.ZSERIES.UI.PROPERTIES.PARTITIONS.CHANGE_USENOPARTITION"); //$NON-NLS-1$
            if (sqlObject instanceof ZSeriesIndex) {
                ZSeriesIndex index = (ZSeriesIndex)sqlObject;
                compositeCommand.compose(new SetCommand("", index, ZSeriesPackage.eINSTANCE.getZSeriesIndex_Partitions(), null)); //$NON-NLS-1$
                compositeCommand.compose(ZSeriesCommandFactory.INSTANCE.createAddPartitionWithoutInitCommand(ResourceLoader.INSTANCE.queryString("DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_ADDPARTITION"), sqlObject, true, getDatabase())); //$NON-NLS-1$
            }
            DataToolsPlugin.getDefault().getCommandManager().execute(compositeCommand);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Moves the selected partition one place up in the index's partitions feature, which is looked
     * up by name, and moves the selection with it. Row 2 becomes row 1; row 0 is left alone by the
     * index check.
     */
    public void onUpMoveSelected() {
        try {
            fTableViewer.cancelEditing();
            if (fTable.getSelectionIndex() > 0) {
            	int newSelectionIndex = fTable.getSelectionIndex();
                if (fTable.getSelectionCount() > 0) {
                	EStructuralFeature feature = sqlObject.eClass().getEStructuralFeature("partitions"); //$NON-NLS-1$
                	ICommand cmd = CommandFactory.INSTANCE.createMoveUpCommand(ResourceLoader.INSTANCE.queryString("DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_MOVEUP"), sqlObject, feature, newSelectionIndex);   //$NON-NLS-1$
                    DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
                    // Math.max keeps the new index at 0 or above; the guard above already ensures
                    // the old index is at least 1.
                    int m_selectedCol = Math.max(0, newSelectionIndex - 1);
                    fTable.setSelection(m_selectedCol);
                    fTable.setFocus();
                    onColumnTableItemSelectionChanged();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Moves the selected partition one place down and moves the selection with it; the last row is
     * excluded by the bound check.
     */
    public void onDownMoveSelected() {
        try {
            fTableViewer.cancelEditing();
            // With no selection the index is -1, which passes this test, so the selection-count
            // check below is what stops the command.
            if (fTable.getSelectionIndex() < fTable.getItemCount()-1) {
            	int newSelectionIndex = fTable.getSelectionIndex();
                if (fTable.getSelectionCount() > 0) {
                	EStructuralFeature feature = sqlObject.eClass().getEStructuralFeature("partitions"); //$NON-NLS-1$
                	ICommand cmd = CommandFactory.INSTANCE.createMoveDownCommand(ResourceLoader.INSTANCE.queryString("DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_MOVEUP"), sqlObject, feature, newSelectionIndex);   //$NON-NLS-1$
                    DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
                    int m_selectedCol = Math.max(0, newSelectionIndex + 1);
                    fTable.setSelection(m_selectedCol);
                    fTable.setFocus();
                    onColumnTableItemSelectionChanged();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Enables delete only when a row is selected and more than one partition exists, so the table
     * can never be emptied through the toolbar. In read-only mode it returns early and leaves the
     * state set by enableButtons.
     */
    public void onColumnTableItemSelectionChanged() {
       if (!canModify()) return;
       if (fTable.getSelectionCount() > 0 && fTable.getItemCount() > 1) {
           fDeleteColumnToolItem.setEnabled(true);
       } else {
           fDeleteColumnToolItem.setEnabled(false);
       }
       // Redraws the cursor so its highlight follows the current selection.
       fCursor.redraw();
    }

    /**
     * Provider method used by the traversing cell editors to reach the table they move through.
     */
    public Table getTable() {
        return fTable;
    }
    
    public TraversingTableCursor getCursor() {
        return fCursor;
    }
    
    /**
     * Cell editor for the storage column. It opens the storage group / VCAT chooser for the
     * selected partition; the chooser works on the partition itself.
     */
    private class ChooserDialogCellEditor extends DialogCellEditor {
        private Shell  shell;
        
        public ChooserDialogCellEditor(Shell shell) {
            this.shell = shell;
        }
        
        protected Object openDialogBox(final Control cellEditorWindow) {
            StorageGroupVCatChooser chooser;
            IStructuredSelection selection = (IStructuredSelection)fTableViewer.getSelection();
            if (!selection.isEmpty())
            { // make sure there is a selection
                ZSeriesPartition partition = (ZSeriesPartition) selection.getFirstElement();
                chooser = new StorageGroupVCatChooser(shell.getShell(), sqlObject, partition);
                chooser.create();
                chooser.initData();
                chooser.open();
            }
            // Returning null tells DialogCellEditor there is no new value, so the cell modifier is
            // not asked to apply anything.
            return null;
        }
    }

    /**
     * Cell editor for the ending-limit column. It opens the edit dialog for the selected partition
     * and commits the dialog's text to the partition's limit key only when the user confirms.
     */
    private class EndingLimitDialogCellEditor extends DialogCellEditor {
        private Shell shell;
        public EndingLimitDialogCellEditor(Shell shell) {
            this.shell = shell;
        }
        protected Object openDialogBox(final Control cellEditorWindow) {
            IStructuredSelection selection = (IStructuredSelection)fTableViewer.getSelection();
            if (!selection.isEmpty()) {
                ZSeriesPartition partition = (ZSeriesPartition) selection.getFirstElement();
                EndingLimitEditDialog dialog = new EndingLimitEditDialog(shell.getShell(), partition, false);
                dialog.create();
                int result = dialog.open();
                if (result == Window.OK) {
                    String endingLimits = dialog.getEndingLimits();
                    EStructuralFeature feature = ZSeriesPackage.eINSTANCE.getZSeriesPartition_LimitKey();
                    ICommand cmd = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.INSTANCE.queryString("DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_CHANGE_INDEX_VALUES"), partition, feature, endingLimits); //$NON-NLS-1$
                    DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
                }
            }
            // As in the storage editor, no value is handed back; any change has already been made
            // through the command above.
            return null;
        }
    }
    
    /**
     * Returns a new list holding the table combo's option texts in its index order: CHANGED, NONE,
     * ALL. The list is empty if the combo editor has not been created.
     */
    public List getGBPCacheValues() {
    	List gbpCacheValues = new ArrayList();
    	if(gBPCacheEditor != null){
    		String [] vals = gBPCacheEditor.getItems();
    		for(int i = 0; i < vals.length; i++){
    			gbpCacheValues.add(vals[i]);
    		}
    		return gbpCacheValues;
    	}
		return gbpCacheValues;
    }
}
