/*
 * Builds a resizable, scrollable JFace dialog in which the user picks the distribution key and the
 * organizing key of one accelerated table from that table's supported columns. The constructor
 * resolves the base table, its row count and its supported columns, and precomputes the
 * recommendation maps and the organizing-key exclusion list. createDialogArea then builds three
 * FormLayout sections, wires the listeners and finally loads the current keys through initKeys.
 * The lists distColumns and orgColumns are the shared state: button handlers edit them, and the
 * viewers show them by reference, so each viewer must be refreshed after every change.
 * createTableSpecifications turns the lists into a TTableSpecifications model, and
 * haveKeysBeenChanged compares them with the state loaded when the dialog opened.
 */
package com.ibm.datatools.aqt.acceleditor.dialogs;

import com.ibm.datatools.aqt.compatibility.StoredProcVersion;
import com.ibm.datatools.aqt.dse.AbstractAccelerator;
import com.ibm.datatools.aqt.dse.AcceleratedTable;
import com.ibm.datatools.aqt.isaomodel2.IsaoModelFactory;
import com.ibm.datatools.aqt.isaomodel2.TColumnReference;
import com.ibm.datatools.aqt.isaomodel2.TColumnReferenceList;
import com.ibm.datatools.aqt.isaomodel2.TTableSpecification;
import com.ibm.datatools.aqt.isaomodel2.TTableSpecifications;
import com.ibm.datatools.aqt.ui.widgets.FilteredTableViewerComposite;
import com.ibm.datatools.aqt.ui.widgets.HyperlinkedInfoLabelComposite;
import com.ibm.datatools.aqt.ui.widgets.WidgetFactory;
import com.ibm.datatools.aqt.utilities.AccessibilityUtility;
import com.ibm.datatools.aqt.utilities.DatabaseCache;
import com.ibm.datatools.aqt.utilities.GenericAccessibleAdapter;
import com.ibm.datatools.aqt.utilities.ImageProvider;
import com.ibm.datatools.aqt.utilities.LayoutUtilities;
import com.ibm.datatools.aqt.utilities.TableAndStatisticsProvider;
import com.ibm.datatools.aqt.utilities.UnsupportedColumnsProvider;
import com.ibm.icu.text.Collator;
import com.ibm.icu.text.NumberFormat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.constraints.IndexMember;
import org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey;
import org.eclipse.datatools.modelbase.sql.constraints.UniqueConstraint;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.FixedPrecisionDataType;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CellLabelProvider;
import org.eclipse.jface.viewers.ColumnViewerToolTipSupport;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.ListViewer;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.jface.window.ToolTip;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.PlatformUI;

/**
 * The dialog allows to view/edit the distribution and organizing keys of an accelerated table.
 */
public class AlterKeysDialog extends TitleAreaDialog {

	/**
	 * Shared integer formatter for the row count in the available-columns label and for the
	 * percentage in distinct-value recommendations. It is static, so every dialog instance uses
	 * the same object.
	 */
	protected static NumberFormat	numberFormat	= NumberFormat.getIntegerInstance();

	private AcceleratedTable		acceleratedTable;
	private BaseTable				table;
	/**
	 * Table columns minus those the unsupported-columns provider names. This list is the input of
	 * the available-columns viewer and the only source for the organizing-key exclusion list.
	 */
	private List<Column>			availableColumns;

	protected IConnectionProfile	profile;
	protected DatabaseCache			databaseCache;
	protected TableAndStatisticsProvider			statisticsProvider;
	/**
	 * Row count from the statistics provider. The value -1 selects the label without a count; both
	 * -1 and 0 skip the cardinality-based distribution recommendations.
	 */
	protected double				rowCount;
	protected FilteredTableViewerComposite				availableViewerFiltered;
	protected TableViewer			availableViewer;
	protected AvailableColumnsComparator availableComparator;
	protected HyperlinkedInfoLabelComposite				distLabel1;
	protected ListViewer			distViewer;
	protected Button				randomDistButton;
	protected Button				addDistButton;
	protected Button				removeDistButton;
	protected ToolBar				moveUpDownDistToolbar;
	protected ToolItem				moveUpDistButton;
	protected ToolItem				moveDownDistButton;
	protected HyperlinkedInfoLabelComposite				orgLabel1;
	protected TableViewer			orgViewer;
	protected Button				addOrgButton;
	protected Button				removeOrgButton;
	protected boolean				firstTime		= true;

	protected Composite				toolbarComposite;	// the outer Composite for the
														// moveUpDownDistToolbar, which in turn
														// is right-aligned in its
														// FormLayout

	// labels
	protected Text avLabel;
	protected Text distLabel2;
	protected Text orgLabel2;
	/**
	 * Current distribution key in key order. The list viewer shows this very list, so every edit
	 * must be followed by distViewer.refresh(). An empty list means no distribution key, and
	 * refreshButtonBar checks that together with the random check box.
	 */
	protected List<Column> distColumns;
	/**
	 * Current organizing key in key order. The organizing key table shows each entry's 1-based
	 * position, taken from indexOf on this list.
	 */
	protected List<Column> orgColumns;
	/**
	 * Maps a column to the explanation shown in its tooltip. Whether a column is a key here
	 * decides, on its own, the "recommended as" cell and that column's sort code.
	 */
	protected Map<Column, String> distRecommendations;
	protected Map<Column, String> orgRecommendations;
	/**
	 * Columns that belong to any unique index. It is filled as a side effect of
	 * initDistRecommendations and read by the constraints cell of the available viewer.
	 */
	private Set<Column> uniqueIndexColumnsSet;
	/**
	 * Available columns that determineAddOrgButtonEnablement refuses for the organizing key. The
	 * tooltip explains why each entry is listed.
	 */
	protected List<Column> orgBlackList;

	/**
	 * Data type names that may form an organizing key, compared as exact strings with
	 * DataType.getName(). Any other type puts the column on orgBlackList.
	 */
	private static final List<String> ORGKEY_ALLOWED_DB2_DATATYPES = Arrays.asList(new String[] {
			"SMALLINT", "INTEGER", "BIGINT", "DATE", "TIMESTAMP", "CHAR", "VARCHAR", "GRAPHIC",
			"VARGRAPHIC", "DECIMAL", "REAL", "DOUBLE", "TIME" });

	/**
	 * Types that earn an organizing-key recommendation by type alone. Each is also in the allowed
	 * list, so these columns are never excluded because of their type.
	 */
	private static final List<String> ORGKEY_RECOMMENDED_DB2_DATATYPES = Arrays.asList(new String[] {
			"DATE", "TIME", "TIMESTAMP" });

	/**
	 * Copies of the key lists taken right after initKeys. haveKeysBeenChanged compares the live
	 * lists against them.
	 */
	private List<Column> initialDistColumns;
	private List<Column> initialOrgColumns;

	// Pixel spacing used in the FormLayout of the dialog area
	private static final int H_SPACE_BETWEEN_GROUPS = 15;

	private static final int V_SPACE_WITHIN_GROUP = 5;

	private static final int V_SPACE_BETWEEN_GROUPS = 25;

	// Layout data of the widget currently being laid out; a new object is created for each widget
	private FormData				formData;
	private AbstractAccelerator		accelerator;
	/**
	 * Number of available columns, passed to the filtered viewer so it can report how many of them
	 * pass the filter.
	 */
	private int totalNumberOfColumns;

	/**
	 * Resolves everything the widgets need before they exist: the cache for the profile, the base
	 * table by schema and name, its row count and the supported column list. It then creates the
	 * empty key lists and computes the recommendations and the exclusion list. The current keys
	 * are loaded later, in initKeys, because loading them also updates widgets.
	 */
	public AlterKeysDialog(Shell parentShell, AcceleratedTable acceleratedTable,
			IConnectionProfile profile, AbstractAccelerator accelerator) {

		super(parentShell);
		this.totalNumberOfColumns = 0;
		
		this.acceleratedTable = acceleratedTable;
		this.accelerator = accelerator;

		this.profile = profile;
		databaseCache = DatabaseCache.getInstance(this.profile);
		statisticsProvider = databaseCache.getRowCountProvider(true);
		table =
				databaseCache.getBaseTableWithName(acceleratedTable.getSchema(),
						acceleratedTable.getName());
		rowCount = statisticsProvider.getRowCount(table.getSchema().getName(), table.getName());

		availableColumns = new ArrayList<Column>();
		UnsupportedColumnsProvider unsupportedColumnsProvider =
				databaseCache.getUnsupportedColumnsProvider(true);
		// The first query counts TIMESTAMP columns with a precision other than 6 as unsupported.
		// The flag is turned on below only when the table's support level allows it.
		unsupportedColumnsProvider.setSupportsTimestampWithPrecisionUnequal6(false);
		List unsupportedColumnNames = unsupportedColumnsProvider.getUnsupportedColumnNames(acceleratedTable.getSchema(), acceleratedTable.getName());

		// With no unsupported names, every column of the table is offered.
		if (unsupportedColumnNames == null || unsupportedColumnNames.size() == 0) {
			Collections.addAll(availableColumns, DatabaseCache.getColumnList(table));
		}
		else {

			// The re-query is tried only when the provider's unsupported list contains the
			// TIMESTAMP(12) text, so other tables skip the support-level lookup.
			if (unsupportedColumnsProvider.getUnsupportedColumnList(
					acceleratedTable.getSchema(), acceleratedTable.getName()).contains("(TIMESTAMP(12))")) {
				try {
					int supportLevel =
							databaseCache.getRowCountProvider(false).getTableSupportLevel(
									acceleratedTable.getSchema(), acceleratedTable.getName(),
									accelerator.getName());
					// A support level of 5 or more repeats the name query with the timestamp flag
					// set, which can shrink the unsupported set. An exception from the lookup
					// leaves the first result in place.
					if (supportLevel >= 5) {
						unsupportedColumnsProvider.
						setSupportsTimestampWithPrecisionUnequal6(true);
						unsupportedColumnNames = unsupportedColumnsProvider.getUnsupportedColumnNames(acceleratedTable.getSchema(), acceleratedTable.getName());

					}
				}
				catch (Exception ex) {
					// Do nothing
				}
			}

			// Filtering is by column name and keeps the table's column order. For example, columns
			// A, B, C with unsupported name B give the viewer A and C.
			for (Column column : DatabaseCache.getColumnList(table)) {
				if (!unsupportedColumnNames.contains(column.getName())) {
					availableColumns.add(column);
				}
			}
		}

		distColumns = new ArrayList<Column>();
		orgColumns = new ArrayList<Column>();
		// Both recommendation methods read table and rowCount, and initOrgBlackList reads
		// availableColumns. These calls must therefore stay after the column filtering above.
		initDistRecommendations();
		initOrgRecommendations();
		initOrgBlackList();
	}

	@Override
	protected void
	configureShell(Shell shell) {

		super.configureShell(shell);
		shell.setText(Messages.AlterKeysDialog_Title);

	}

	/**
	 * Changes the default style for shells that have title areas. The following bits are set in
	 * addition: <br>
	 * SWT.RESIZE <br>
	 * SWT.MAX
	 * 
	 * @param newShellStyle int
	 */
	@Override
	protected void
	setShellStyle(int newShellStyle) {

		// Adds the resize and maximize bits to whatever style the superclass passes in, so the
		// user can enlarge the scrolled content.
		super.setShellStyle(newShellStyle | SWT.RESIZE | SWT.MAX);
	}

	@Override
	protected Control
	createDialogArea(Composite parent) {

		String desc =
				NLS.bind(
						Messages.AlterKeysDialog_Desc,
						LayoutUtilities.quoteTxt(table.getSchema().getName() + "." //$NON-NLS-1$
								+ table.getName()));

		// Gives the parent an accessible name made from the same description text that appears as
		// the title-area message.
		parent.getAccessible().addAccessibleListener(new GenericAccessibleAdapter(desc));

		// Set the initial focus on the dialog content
		if (AccessibilityUtility.IS_SCREEN_READER_USED) {
			parent.forceFocus();
		}

		// The superclass supplies a composite laid out with a grid. That is why the scrolled
		// composite below gets GridData while everything inside it uses FormLayout.
		Composite dialogArea = (Composite) super.createDialogArea(parent);

		setTitle(Messages.AlterKeysDialog_Title);
		setMessage(desc);
		setTitleImage(ImageProvider.getImage("wizard/Alter_Keys_Wizard"));

		// The sections sit inside a scrolled composite, so the fixed-height key viewers stay
		// reachable when the dialog is smaller than its content.
		ScrolledComposite scrolled = new ScrolledComposite(dialogArea, SWT.H_SCROLL | SWT.V_SCROLL);
		scrolled.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

		Composite container = new Composite(scrolled, SWT.NONE);
		FormLayout containerFormLayout = new FormLayout();
		containerFormLayout.marginWidth = 20;
		containerFormLayout.marginHeight = 20;
		container.setLayout(containerFormLayout);
		
		createAvailableColumnsSection(container);
		createDistKeySection(container);
		createOrgKeySection(container);
		
		// The available-columns FormData was attached to the container's bottom. Editing that same
		// FormData object moves its bottom attachment to the organizing key table. This must come
		// after all three sections exist, because it refers to orgViewer.
		FilteredTableViewerComposite compViewer = (FilteredTableViewerComposite)this.availableViewerFiltered;
		FormData dDataPre = (FormData)compViewer.getLayoutData();
		dDataPre.bottom = new FormAttachment( this.orgViewer.getTable(), 0, 1024);
		

		addAccessiblilityListeners();
		// Fixes keyboard order: the available section first, then the distribution widgets from
		// top to bottom, then the organizing widgets. A new control must be added to this array to
		// take part in that order.
		container.setTabList(new Control[] { avLabel, availableViewerFiltered, distLabel1,
				distLabel2, randomDistButton, addDistButton, removeDistButton, distViewer.getList(),
				toolbarComposite, orgLabel1, orgLabel2, addOrgButton, removeOrgButton,
				orgViewer.getTable() });

		// Add listeners
		addListeners();

		// Put the sections into the scrolled composite
		scrolled.setContent(container);
		// The minimum size is the container's natural size, so scroll bars appear only when the
		// shell is made smaller than the content.
		scrolled.setMinSize(container.computeSize(-1, -1));
		scrolled.setExpandHorizontal(true);
		scrolled.setExpandVertical(true);

		PlatformUI.getWorkbench().getHelpSystem().setHelp(dialogArea,
				"com.ibm.datatools.aqt.doc.t_idaa_alter_keys");

		// Runs last because it refreshes both key viewers and may clear the random check box, so
		// the widgets must already exist. Setting a check box from code does not fire its
		// selection listener, so randomDist does not run here.
		initKeys();

		return dialogArea;
	}

	/**
	 * Creates the label and the filterable viewer of the available columns.
	 * 
	 * @param parent Parent Composite
	 */

	private void createAvailableColumnsSection(Composite parent) {

		avLabel = WidgetFactory.createLabelText(parent, SWT.NONE, null);

		// A value of -1 picks the message variant without a row count. Any other value is printed
		// after truncation to long, using the integer format of the current locale.
		if (rowCount == -1) {
			avLabel.setText(NLS
					.bind(Messages.AlterKeysDialog_AvailableLabel,
							LayoutUtilities.quoteTxt(table.getSchema().getName() + "." + table.getName())));
		}
		else {
			avLabel.setText(NLS
					.bind(Messages.AlterKeysDialog_AvailableLabel2,
							LayoutUtilities.quoteTxt(table.getSchema().getName() + "." + table.getName()),
							numberFormat.format((long) rowCount)));
		}

		formData = new FormData();
		formData.left = new FormAttachment(0, 0);
		formData.top = new FormAttachment(0, 0);
		avLabel.setLayoutData(formData);

		// Filterable table of the available columns
		availableViewerFiltered =
				new FilteredTableViewerComposite(parent,
						SWT.MULTI | SWT.V_SCROLL | SWT.BORDER | SWT.FULL_SELECTION);
		availableViewer = availableViewerFiltered.getTableViewer();
		availableViewer.getTable().setHeaderVisible(true);
		availableViewer.getTable().setLinesVisible(true);

		// Editing the filter text changes how many rows are visible, so the filtered-count display
		// is recomputed on each modification.
		availableViewerFiltered.addListener(SWT.Modify, new Listener() {

			@Override
			public void handleEvent(Event event) {

				// When the text in the available columns viewer filter changes, the
				// accessible and visual labels should be updated
				updateNumberOfFilteredColumns();
			}
		});

		// Create table columns
		String cardinalityHeader = Messages.AlterKeysDialog_AvailableViewer_CardinalityHeader;
		// When a screen reader is used, the header text also carries the tooltip text, so that
		// content is read together with the header.
		if (AccessibilityUtility.IS_SCREEN_READER_USED) {
			cardinalityHeader += ". " //$NON-NLS-1$
					+ Messages.AlterKeysDialog_AvailableViewer_CardinalityHeaderTooltip;
		}

		String[] headers = new String[] { Messages.AlterKeysDialog_AvailableViewer_NameHeader,
				Messages.AlterKeysDialog_AvailableViewer_RecommendedAsHeader,
				Messages.AlterKeysDialog_AvailableViewer_ConstraintsHeader,
				Messages.AlterKeysDialog_AvailableViewer_NotNullHeader,
				Messages.AlterKeysDialog_AvailableViewer_DataTypeHeader, cardinalityHeader };
		// headers, widths, alignments and toolTips are parallel arrays indexed by table column.
		// The cardinality column is the only right-aligned one and the only one with a header
		// tooltip.
		int[] widths = new int[] { 150, 130, 90, 70, 80, 80 };
		int[] alignments =
				new int[] { SWT.LEFT, SWT.LEFT, SWT.LEFT, SWT.LEFT, SWT.LEFT, SWT.RIGHT };
		String[] toolTips =
				new String[] { null, null, null, null, null,
						Messages.AlterKeysDialog_AvailableViewer_CardinalityHeaderTooltip };

		// One provider instance serves all six columns and switches on the cell's column index.
		CellLabelProvider provider = new AvailableColumnsCellLabelProvider();

		for (int i = 0; i < headers.length; i++) {
			final TableViewerColumn col =
					new TableViewerColumn(availableViewer, SWT.NONE);
			col.getColumn().setText(headers[i]);
			col.getColumn().setWidth(widths[i]);
			col.getColumn().setAlignment(alignments[i]);
			col.getColumn().setToolTipText(toolTips[i]);
			col.setLabelProvider(provider);

			// register a select listener so that I can sort the table
			final int columnIndex = i;
			col.getColumn().addSelectionListener(
					new SelectionAdapter() {

						public void
						widgetSelected(SelectionEvent e) {

							// availableComparator is read when the header is clicked, not when the
							// listener is created, so assigning it at the end of this method is
							// early enough.
							availableComparator.setSortColumn(columnIndex);

							// sort in opposite direction
							int sortDirection = availableViewer.getTable().getSortDirection();
							// Clicking the current sort column flips the arrow; clicking another
							// column starts at UP. This matches setSortColumn, which reverses its
							// own order for the same index and resets to ascending for a new one.
							if (availableViewer.getTable().getSortColumn() == col.getColumn()) {
								sortDirection = sortDirection == SWT.UP ? SWT.DOWN : SWT.UP;
							}
							else {
								sortDirection = SWT.UP;
							}
							availableViewer.getTable().setSortDirection(sortDirection);
							availableViewer.getTable().setSortColumn(col.getColumn());

							availableViewer.refresh();
						};
					});
		}

		formData = new FormData();
		formData.left = new FormAttachment(avLabel, 0, SWT.LEFT);
		formData.top = new FormAttachment(avLabel, V_SPACE_WITHIN_GROUP, SWT.BOTTOM);
		// createDialogArea replaces this bottom attachment once the organizing key table exists.
		formData.bottom = new FormAttachment(100, 0);
		availableViewerFiltered.setLayoutData(formData);

		availableViewer.setContentProvider(new ArrayContentProvider());

		// The viewer holds availableColumns itself. The list is not changed after construction, so
		// only sorting and filtering alter what is shown.
		availableViewer.setInput(availableColumns);
		this.totalNumberOfColumns = availableColumns.size();
		this.updateNumberOfFilteredColumns();
		// Tooltip support makes the viewer ask the label provider for getToolTipText and for its
		// display delay.
		ColumnViewerToolTipSupport.enableFor(availableViewer, ToolTip.NO_RECREATE);

		// configure default sort order
		availableComparator = new AvailableColumnsComparator();
		availableViewer.setComparator(availableComparator);
		availableViewer.getTable().setSortDirection(SWT.UP);
		availableViewer.getTable().setSortColumn(availableViewer.getTable().getColumn(0));
	}

	/**
	 * Creates the labels, buttons and the viewer of the distribution key section.
	 * 
	 * @param parent Parent Composite
	 */
	private void
	createDistKeySection(Composite parent) {

		// Label will consist of two lines of text followed by a row of buttons
		distLabel1 = new HyperlinkedInfoLabelComposite(parent, SWT.NONE,
				Messages.AlterKeysDialog_DistKey_Label1,
				"com.ibm.datatools.aqt.doc.c_idaa_def_load_data_dist_key");

		formData = new FormData();
		// The distribution section sits to the right of the available viewer, with its top offset
		// from the viewer's top. Later widgets of both key sections take their horizontal position
		// from distLabel1 and addDistButton.
		formData.left = new FormAttachment(availableViewerFiltered, H_SPACE_BETWEEN_GROUPS, SWT.RIGHT); 
		formData.top = new FormAttachment(availableViewerFiltered, V_SPACE_BETWEEN_GROUPS, SWT.TOP); 
		distLabel1.setLayoutData(formData);

		distLabel2 =
				WidgetFactory.createLabelText(parent, SWT.NONE,
						Messages.AlterKeysDialog_DistKey_Label2);
		formData = new FormData();
		formData.left = new FormAttachment(distLabel1, 3, SWT.LEFT);
		formData.top = new FormAttachment(distLabel1, V_SPACE_WITHIN_GROUP, SWT.BOTTOM);
		distLabel2.setLayoutData(formData);

		// Add buttons
		randomDistButton = new Button(parent, SWT.CHECK);
		randomDistButton.setText(Messages.AlterKeysDialog_DistKey_RandomButton);
		// Random distribution is the default; initKeys clears it when the table already has a
		// distribution key.
		randomDistButton.setSelection(true);
		formData = new FormData();
		formData.left = new FormAttachment(distLabel1, 5, SWT.LEFT);
		formData.top = new FormAttachment(distLabel2, 10, SWT.BOTTOM); // for visual spacing
		randomDistButton.setLayoutData(formData);

		// The FormLayout Composite "toolbarComposite" is necessary to align
		// the "moveUpDownDistToolbar" ToolBar on the right-hand edge of
		// the display.
		toolbarComposite = new Composite(parent, SWT.NONE);
		FormLayout toolbarCompositeFormLayout = new FormLayout();
		toolbarComposite.setLayout(toolbarCompositeFormLayout);
		formData = new FormData();
		formData.right = new FormAttachment(100, 0);
		formData.top = new FormAttachment(randomDistButton, V_SPACE_WITHIN_GROUP, SWT.BOTTOM);
		toolbarComposite.setLayoutData(formData);

		moveUpDownDistToolbar = new ToolBar(toolbarComposite, SWT.RIGHT | SWT.FLAT);
		moveUpDistButton = new ToolItem(moveUpDownDistToolbar, SWT.PUSH);
		moveUpDistButton.setImage(ImageProvider.getImage("up_arrow"));
		moveUpDistButton.setToolTipText(Messages.AlterKeysDialog_DistKey_MoveUpButtonTooltip);
		// The move, add and remove buttons start disabled. Only the selection listeners and the
		// key edit handlers enable them.
		moveUpDistButton.setEnabled(false);
		moveDownDistButton = new ToolItem(moveUpDownDistToolbar, SWT.PUSH);
		moveDownDistButton.setImage(ImageProvider.getImage("down_arrow"));
		moveDownDistButton.setToolTipText(Messages.AlterKeysDialog_DistKey_MoveDownButtonTooltip);
		moveDownDistButton.setEnabled(false);
		formData = new FormData();
		formData.right = new FormAttachment(100, 0);
		formData.top = new FormAttachment(0, 0);
		moveUpDownDistToolbar.setLayoutData(formData);

		addDistButton = new Button(parent, SWT.PUSH);
		addDistButton.setImage(ImageProvider.getImage("right_arrow_nav"));
		addDistButton.setToolTipText(Messages.AlterKeysDialog_DistKey_AddButtonTooltip);
		addDistButton.setEnabled(false);
		formData = new FormData();
		formData.left = new FormAttachment(randomDistButton, 0, SWT.LEFT);
		formData.top = new FormAttachment(toolbarComposite, V_SPACE_WITHIN_GROUP, SWT.BOTTOM);
		addDistButton.setLayoutData(formData);

		// First and second button are located close to each other vertically
		removeDistButton = new Button(parent, SWT.PUSH);
		removeDistButton.setImage(ImageProvider.getImage("left_arrow_nav"));
		removeDistButton.setToolTipText(Messages.AlterKeysDialog_DistKey_RemoveButtonTooltip);
		removeDistButton.setEnabled(false);
		formData = new FormData();
		formData.left = new FormAttachment(addDistButton, 0, SWT.LEFT);
		formData.top = new FormAttachment(addDistButton, 1, SWT.BOTTOM); // one pixel below
		removeDistButton.setLayoutData(formData);

		// Viewer is 70 pixels high through the FormLayout settings
		distViewer = new ListViewer(parent,
				SWT.MULTI | SWT.V_SCROLL | SWT.BORDER);

		formData = new FormData();
		formData.left = new FormAttachment(addDistButton, H_SPACE_BETWEEN_GROUPS, SWT.RIGHT); 
		formData.top = new FormAttachment(toolbarComposite, 1, SWT.BOTTOM); 
		formData.right = new FormAttachment(toolbarComposite, 0, SWT.RIGHT);
		formData.height = 70; 
		distViewer.getList().setLayoutData(formData);

		distViewer.setContentProvider(new ArrayContentProvider());
		distViewer.setLabelProvider(new DistributionKeyListViewerLabelProvider());
		// The viewer keeps a reference to distColumns, so edits to the list appear on refresh
		// without a new setInput.
		distViewer.setInput(distColumns);
	}

	/**
	 * Creates the labels, buttons and the viewer of the organizing key section.
	 * 
	 * @param parent Parent Composite
	 */
	private void
	createOrgKeySection(Composite parent) {

		// Label will consist of two lines of text followed by remove and add buttons

		orgLabel1 = new HyperlinkedInfoLabelComposite(parent, SWT.NONE,
				Messages.AlterKeysDialog_OrgKeys_Label1,
				"com.ibm.datatools.aqt.doc.c_idaa_def_load_data_org_key");
		formData = new FormData();
		formData.left = new FormAttachment(distLabel1, 0, SWT.LEFT); 
		formData.top = new FormAttachment(distViewer.getList(), V_SPACE_BETWEEN_GROUPS, SWT.BOTTOM);
		orgLabel1.setLayoutData(formData);

		orgLabel2 =
				WidgetFactory.createLabelText(parent, SWT.NONE,
						Messages.AlterKeysDialog_OrgKeys_Label2);
		formData = new FormData();
		formData.left = new FormAttachment(orgLabel1, 3, SWT.LEFT);
		formData.top = new FormAttachment(orgLabel1, V_SPACE_WITHIN_GROUP, SWT.BOTTOM);
		orgLabel2.setLayoutData(formData);

		// First and second button are located close to each other vertically
		addOrgButton = new Button(parent, SWT.PUSH);
		addOrgButton.setImage(ImageProvider.getImage("right_arrow_nav"));
		addOrgButton.setToolTipText(Messages.AlterKeysDialog_OrgKeys_AddButtonTooltip);
		addOrgButton.setEnabled(false);
		formData = new FormData();
		formData.left = new FormAttachment(addDistButton, 0, SWT.LEFT);
		formData.top = new FormAttachment(orgLabel2, V_SPACE_BETWEEN_GROUPS, SWT.BOTTOM); // for visual
																							// spacing
		addOrgButton.setLayoutData(formData);

		removeOrgButton = new Button(parent, SWT.PUSH);
		removeOrgButton.setImage(ImageProvider.getImage("left_arrow_nav"));
		removeOrgButton.setToolTipText(Messages.AlterKeysDialog_OrgKeys_RemoveButtonTooltip);
		removeOrgButton.setEnabled(false);
		formData = new FormData();
		formData.left = new FormAttachment(addOrgButton, 0, SWT.LEFT);
		formData.top = new FormAttachment(addOrgButton, 1, SWT.BOTTOM); // one pixel below
		removeOrgButton.setLayoutData(formData);

		// Viewer is 70 pixels high through the FormLayout settings
		// and has two columns
		orgViewer = new TableViewer(parent, SWT.MULTI | SWT.BORDER | SWT.FULL_SELECTION);

		orgViewer.getTable().setHeaderVisible(true);
		orgViewer.getTable().setLinesVisible(true);

		// Without a screen reader the narrow position column has an empty header; with one, it
		// gets a spoken name.
		String firstColumnHeader = ""; //$NON-NLS-1$
		if (AccessibilityUtility.IS_SCREEN_READER_USED) {
			firstColumnHeader = Messages.AlterKeysDialog_OrgKeysViewer_ColumnHeaderNumber;
		}

		String[] headers = new String[] { firstColumnHeader,
				Messages.AlterKeysDialog_OrgKeysViewer_ColumnHeaderKey };
		int[] widths = new int[] { 25, 200 };
		int[] alignments = new int[] { SWT.LEFT, SWT.LEFT };
		for (int i = 0; i < headers.length; i++) {
			TableColumn column = new TableColumn(orgViewer.getTable(), alignments[i]);
			column.setText(headers[i]);
			column.setWidth(widths[i]);
		}

		formData = new FormData();
		formData.left = new FormAttachment(distViewer.getList(), 0, SWT.LEFT); // same as distViewer
		formData.top = new FormAttachment(orgLabel2, V_SPACE_WITHIN_GROUP, SWT.BOTTOM);
		formData.right = new FormAttachment(distViewer.getList(), 0, SWT.RIGHT); // same as distViewer
		formData.height = 70; 
		orgViewer.getTable().setLayoutData(formData);

		orgViewer.setContentProvider(new ArrayContentProvider());

		orgViewer.setLabelProvider(new OrganizingKeysTableViewerLabelProvider());
		// Uses the same by-reference input as the distribution viewer; the label provider derives
		// each row's position from orgColumns.
		orgViewer.setInput(orgColumns);
	}

	/**
	 * Adds accessibility listeners
	 */
	private void
	addAccessiblilityListeners() {

		// One adapter instance is shared by the four image-only buttons; the toolbar gets an
		// adapter of its own.
		GenericAccessibleAdapter genericAcessibleListener = new GenericAccessibleAdapter();
		addDistButton.getAccessible().addAccessibleListener(genericAcessibleListener);
		removeDistButton.getAccessible().addAccessibleListener(genericAcessibleListener);
		moveUpDownDistToolbar.getAccessible().addAccessibleListener(
				new GenericAccessibleAdapter());
		addOrgButton.getAccessible().addAccessibleListener(genericAcessibleListener);
		removeOrgButton.getAccessible().addAccessibleListener(genericAcessibleListener);
	}

	/**
	 * Updates the number of filtered columns
	 * <p>
	 * The availableViewerFiltered composite is told the total number of available columns so
	 * that it can show the number of filtered elements
	 * </p>
	 */
	void
	updateNumberOfFilteredColumns() {
		// Must be called after totalNumberOfColumns is set, and again after every filter change.
		availableViewerFiltered.updateNumberOfFilteredItems(this.totalNumberOfColumns);
	}

	/**
	 * Loads the current keys from the accelerated table's specification into distColumns and
	 * orgColumns, keeping the order given there. It then takes the snapshots for
	 * haveKeysBeenChanged and refreshes both viewers.
	 */
	private void
	initKeys() {

		TTableSpecification tableSpec = acceleratedTable.getTableSpec();
		List<String> distNames = new ArrayList<String>();
		// A missing distribution key leaves distNames empty, which keeps the random check box
		// selected.
		if (tableSpec.getDistributionKey() != null) {
			for (Iterator<?> i = tableSpec.getDistributionKey().getColumn().iterator(); i.hasNext();) {
				TColumnReference ref = (TColumnReference) i.next();
				distNames.add(ref.getName());
			}
		}
		List<String> orgNames = new ArrayList<String>();
		if (tableSpec.getOrganizingKey() != null) {
			for (Iterator<?> i = tableSpec.getOrganizingKey().iterator(); i.hasNext();) {
				TColumnReference ref = (TColumnReference) i.next();
				orgNames.add(ref.getName());
			}
		}
		// The lists are prefilled with nulls so that each column can be placed at its key position
		// while walking the table's columns in table order. For example, key names [C, A] on table
		// columns A, B, C give distColumns [C, A].
		distColumns.addAll(Collections.nCopies(distNames.size(), (Column) null));
		orgColumns.addAll(Collections.nCopies(orgNames.size(), (Column) null));

		// Matching is by name against all table columns, not only the available ones.
		for (Column column : DatabaseCache.getColumnList(table)) {
			if (distNames.contains(column.getName())) {
				distColumns.set(distNames.indexOf(column.getName()), column);
			}
			if (orgNames.contains(column.getName())) {
				orgColumns.set(orgNames.indexOf(column.getName()), column);
			}
		}
		
		// These are new lists, so later edits to the live lists do not change the snapshots.
		initialDistColumns = new ArrayList<Column>(distColumns);
		initialOrgColumns = new ArrayList<Column>(orgColumns);
		distViewer.refresh();
		orgViewer.refresh();
		
		// an existing dist key trumps the random selection
		if (distColumns.size() > 0) {
			randomDistButton.setSelection(false);
		}	
	}

	private void
	addListeners() {

		availableViewer.addSelectionChangedListener(new ISelectionChangedListener() {

			public void
			selectionChanged(SelectionChangedEvent event) {

				IStructuredSelection selection =
						(IStructuredSelection) availableViewer.getSelection();
				// Each add button is judged on its own; the organizing one also refuses excluded
				// columns.
				addDistButton.setEnabled(determineAddDistButtonEnablement(selection));
				addOrgButton.setEnabled(determineAddOrgButtonEnablement(selection));
			}
		});

		distViewer.addSelectionChangedListener(new ISelectionChangedListener() {

			public void
			selectionChanged(SelectionChangedEvent event) {

				IStructuredSelection selection =
						(IStructuredSelection) distViewer.getSelection();
				if (selection.isEmpty()) {
					removeDistButton.setEnabled(false);
					moveUpDistButton.setEnabled(false);
					moveDownDistButton.setEnabled(false);
				}
				else {
					removeDistButton.setEnabled(true);
					// Moving needs exactly one selected entry. The first entry cannot move up and
					// the last cannot move down.
					if (selection.size() == 1) {
						int i = distViewer.getList().getSelectionIndex();
						moveUpDistButton.setEnabled(i != 0);
						moveDownDistButton.setEnabled(i != distColumns.size() - 1);
					}
					else {
						moveUpDistButton.setEnabled(false);
						moveDownDistButton.setEnabled(false);
					}
				}
			}
		});

		randomDistButton.addSelectionListener(new SelectionAdapter() {

			public void
			widgetSelected(SelectionEvent e) {

				randomDist();
			}
		});

		addDistButton.addSelectionListener(new SelectionAdapter() {

			public void
			widgetSelected(SelectionEvent e) {

				addDist();
			}
		});

		removeDistButton.addSelectionListener(new SelectionAdapter() {

			public void
			widgetSelected(SelectionEvent e) {

				removeDist();
			}
		});

		moveUpDistButton.addSelectionListener(new SelectionAdapter() {

			public void
			widgetSelected(SelectionEvent e) {

				moveUpDist();
			}
		});

		moveDownDistButton.addSelectionListener(new SelectionAdapter() {

			public void
			widgetSelected(SelectionEvent e) {

				moveDownDist();
			}
		});

		orgViewer.addSelectionChangedListener(new ISelectionChangedListener() {

			public void
			selectionChanged(SelectionChangedEvent event) {

				IStructuredSelection selection =
						(IStructuredSelection) orgViewer.getSelection();
				// The organizing key has no reordering, so only its remove button follows this
				// selection.
				removeOrgButton.setEnabled(!selection.isEmpty());
			}
		});

		addOrgButton.addSelectionListener(new SelectionAdapter() {

			public void
			widgetSelected(SelectionEvent e) {

				addOrg();
			}
		});

		removeOrgButton.addSelectionListener(new SelectionAdapter() {

			public void
			widgetSelected(SelectionEvent e) {

				removeOrg();
			}
		});
	}

	/**
	 * Runs when the check box is toggled. Checking it discards the whole distribution key. While
	 * random is checked the list is always empty, because checking clears it and adding unchecks
	 * it. Unchecking therefore leaves an empty key, and refreshButtonBar then shows the error and
	 * disables OK.
	 */
	protected void
	randomDist() {

		boolean randomSelected = randomDistButton.getSelection();
		if (randomSelected) {
			distColumns.clear();
			distViewer.refresh();
		}
		// Add enablement is recomputed because the key may have just been cleared.
		addDistButton.setEnabled(
				determineAddDistButtonEnablement((IStructuredSelection) availableViewer.getSelection()));
		// Remove and move follow the same rules as the distribution selection listener, and all
		// are disabled while random is checked.
		removeDistButton.setEnabled(!randomSelected && !distViewer.getSelection().isEmpty());
		moveUpDistButton.setEnabled(!randomSelected && ((IStructuredSelection) distViewer.getSelection()).size() == 1 && distViewer.getList().getSelectionIndex() != 0);
		moveDownDistButton.setEnabled(!randomSelected && ((IStructuredSelection) distViewer.getSelection()).size() == 1 && distViewer.getList().getSelectionIndex() != (distColumns.size() - 1));
		refreshButtonBar();
	}

	/**
	 * Add the selected columns in the available columns viewer to the distribution columns
	 * viewer (ensuring that no duplicate columns are added).
	 */
	protected void
	addDist() {

		IStructuredSelection selection =
				(IStructuredSelection) availableViewer.getSelection();

		// The LinkedHashSet keeps the existing entries first and the selection order after them,
		// then drops the existing ones, leaving only new columns in order. For example, key [A, B]
		// and selection [B, C, D] leave set [C, D], so the key becomes [A, B, C, D].
		Set<Column> set = new LinkedHashSet<Column>();
		set.addAll(distColumns);
		set.addAll(selection.toList());
		set.removeAll(distColumns);

		distColumns.addAll(set);
		distViewer.refresh();

		// The same selection would now add nothing; the button is re-evaluated on the next
		// selection change.
		addDistButton.setEnabled(false);
		// Choosing explicit columns ends random distribution, so refreshButtonBar below sees the
		// new key and no random flag.
		if (randomDistButton.getSelection()) {
			randomDistButton.setSelection(false);
		}
		refreshButtonBar();
	}

	/**
	 * Remove the selected column in the distribution columns viewer.
	 */
	protected void
	removeDist() {

		IStructuredSelection selection =
				(IStructuredSelection) distViewer.getSelection();
		// Removes every selected entry; the remaining entries keep their relative order.
		distColumns.removeAll(selection.toList());
		distViewer.refresh();

		// keep the focus on the distribution key list and clear its selection
		distViewer.getList().setFocus();
		distViewer.setSelection(null);

		removeDistButton.setEnabled(false);
		addDistButton.setEnabled(
				determineAddDistButtonEnablement((IStructuredSelection) availableViewer.getSelection()));
		// Removing the last entry while random is unchecked disables OK here.
		refreshButtonBar();
	}

	protected void
	moveUpDist() {

		// Moving is allowed only for a single selection that is not the first entry
		if (((IStructuredSelection) distViewer.getSelection()).size() != 1 || distViewer.getList().getSelectionIndex() == 0) {
			return;
		}
		// For example, [A, B, C] with B selected at index 1 becomes [B, A, C].
		int idx = distViewer.getList().getSelectionIndex();
		Column col = distColumns.get(idx);
		distColumns.remove(idx);
		distColumns.add(idx - 1, col);
		distViewer.refresh();

		// Selecting by index on the SWT list puts the highlight on the moved entry's new position.
		distViewer.getList().select(idx - 1);

		// keep the focus on the distribution key list
		distViewer.getList().setFocus();

		// Reaching index 0 disables further upward moves.
		if (idx - 1 == 0) {
			moveUpDistButton.setEnabled(false);
		}
		// An entry that moved up is no longer last, so moving down becomes possible.
		if (!moveDownDistButton.isEnabled()) {
			moveDownDistButton.setEnabled(true);
		}
	}

	protected void
	moveDownDist() {

		// Moving is allowed only for a single selection that is not the last entry
		if (((IStructuredSelection) distViewer.getSelection()).size() != 1 || distViewer.getList().getSelectionIndex() == distColumns.size() - 1) {
			return;
		}
		// For example, [A, B, C] with B at index 1 becomes [A, C, B] with the selection at 2.
		// Moving down is then disabled because 2 is the last index.
		int idx = distViewer.getList().getSelectionIndex();
		Column col = distColumns.get(idx);
		distColumns.remove(idx);
		distColumns.add(idx + 1, col);
		distViewer.refresh();
		distViewer.getList().select(idx + 1);

		// same comment as in moveUpDist()
		distViewer.getList().setFocus();

		if (idx + 1 == distColumns.size() - 1) {
			moveDownDistButton.setEnabled(false);
		}
		if (!moveUpDistButton.isEnabled()) {
			moveUpDistButton.setEnabled(true);
		}
	}

	/**
	 * Add the selected columns in the available columns viewer to the organizing key viewer.
	 * (ensuring that no duplicate columns are added).
	 */
	protected void
	addOrg() {

		IStructuredSelection selection =
				(IStructuredSelection) availableViewer.getSelection();

		// Same ordered set difference as in addDist. With key [X] and selection [X, Y], only Y is
		// appended.
		Set<Column> set = new LinkedHashSet<Column>();
		set.addAll(orgColumns);
		set.addAll(selection.toList());
		set.removeAll(orgColumns);

		orgColumns.addAll(set);
		orgViewer.refresh();

		// The organizing key plays no part in OK enablement, so neither this method nor removeOrg
		// calls refreshButtonBar.
		addOrgButton.setEnabled(false);
	}

	/**
	 * Remove the selected columns in the organizing key viewer.
	 */
	protected void
	removeOrg() {

		IStructuredSelection selection =
				(IStructuredSelection) orgViewer.getSelection();
		orgColumns.removeAll(selection.toList());
		orgViewer.refresh();

		// keep the focus on the organizing key table and clear its selection
		orgViewer.getTable().setFocus();
		orgViewer.setSelection(null);

		removeOrgButton.setEnabled(false);
		// Re-evaluated because removing entries can make the current available selection addable
		// again.
		addOrgButton.setEnabled(
				determineAddOrgButtonEnablement((IStructuredSelection) availableViewer.getSelection()));
	}

	/**
	 * Called after each change to the distribution key or the random flag. It needs the OK button,
	 * which JFace creates in the button bar after createDialogArea, so nothing on the dialog-area
	 * path calls it.
	 */
	protected void
	refreshButtonBar() {

		// OK is only possible with random distribution or a non-empty distribution key
		if (!randomDistButton.getSelection() && distColumns.isEmpty()) {
			setErrorMessage(Messages.AlterKeysDialog_NoDistKeyError);
			getButton(IDialogConstants.OK_ID).setEnabled(false);
		}
		else {
			setErrorMessage(null);
			getButton(IDialogConstants.OK_ID).setEnabled(true);
		}
	}

	/**
	 * Fills distRecommendations from three sources in order: the primary key, then unique indexes,
	 * then high-cardinality columns. A later put for the same column replaces the earlier message;
	 * the cardinality pass skips columns that already have one.
	 */
	private void
	initDistRecommendations() {

		distRecommendations = new HashMap<Column, String>();
		uniqueIndexColumnsSet = new HashSet<Column>();

		PrimaryKey pk = table.getPrimaryKey();
		if (pk != null) {
			List<Column> pkColumns = new ArrayList<Column>();
			StringBuilder sb = new StringBuilder();

			for (Object member : pk.getMembers()) {
				// Only members that are Column objects count; any other member enters neither the
				// column list nor the name text.
				if (!(member instanceof Column)) {
					continue;
				}
				pkColumns.add((Column) member);
				sb.append(LayoutUtilities.quoteTxt(((Column) member).getName())).append(",");
			}

			// A one-column primary key gets a message naming the column and the table. With
			// several columns, each one gets the same message listing all of their quoted names
			// joined by commas.
			if (pkColumns.size() == 1) {
				distRecommendations.put(pkColumns.get(0), NLS.bind(
						Messages.AlterKeysDialog_DistKey_Recommendation_PkSingle,
						LayoutUtilities.quoteTxt(pkColumns.get(0).getName()),
						LayoutUtilities.quoteTxt(table.getName())));
			}
			else {
				// Only for multiple columns. The recommendation is about
				// flexibility:
				// a user can pick any of the columns in the list of constraint
				// columns as a distribution key.
				if (pkColumns.size() > 1) {
					sb.setLength(sb.length() - 1); // remove last comma
					for (Column column : pkColumns) {
						distRecommendations.put(
								column,
								NLS.bind(
										Messages.AlterKeysDialog_DistKey_Recommendation_PkMultiple,
										LayoutUtilities.quoteTxt(table.getName()), sb));
					}
				}
			}
		}

		// The same logic applies to unique indexes
		for (Object obj : table.getIndex()) {
			if (!(obj instanceof Index)) {
				continue;
			}
			if (!((Index) obj).isUnique()) {
				continue;
			}
			List<Column> uiColumns = new ArrayList<Column>();
			StringBuilder sb = new StringBuilder();
			// Index members can be plain columns or IndexMember wrappers. Both are collected the
			// same way and recorded in uniqueIndexColumnsSet.
			for (Object member : ((Index) obj).getMembers()) {
				if (member instanceof Column) {
					uiColumns.add((Column) member);
					sb.append(LayoutUtilities.quoteTxt(((Column) member).getName())).append(",");

					uniqueIndexColumnsSet.add((Column) member);
				}
				if (member instanceof IndexMember) {
					Column column = ((IndexMember) member).getColumn();
					uiColumns.add(column);
					sb.append(LayoutUtilities.quoteTxt(column.getName())).append(",");

					uniqueIndexColumnsSet.add(column);
				}
			}

			// Same single/multiple split as for the primary key. Because this pass runs later, a
			// column in both a primary key and a unique index ends up with the unique-index
			// message.
			if (uiColumns.size() == 1) {
				distRecommendations.put(uiColumns.get(0), NLS.bind(
						Messages.AlterKeysDialog_DistKey_Recommendation_UiSingle,
						LayoutUtilities.quoteTxt(uiColumns.get(0).getName())));
			}
			else {
				// Only for multiple columns. The recommendation is about
				// flexibility:
				// a user can pick any of the columns in the list of constraint
				// columns as a distribution key.
				if (uiColumns.size() > 1) {
					sb.setLength(sb.length() - 1); // remove last comma
					for (Column column : uiColumns) {
						distRecommendations.put(column, NLS.bind(
								Messages.AlterKeysDialog_DistKey_Recommendation_UiMultiple, sb));
					}
				}
			}
		}

		// -- The final block of code attempts to find columns with a high
		// "distribution factor". A column with only a few unique values is
		// not a strong candidate for distribution key.

		if (rowCount == -1 || rowCount == 0) {
			return;
		}
		for (Column column : DatabaseCache.getColumnList(table)) {
			// If a column is already recommended, as a result of the processing
			// above, a second proposal would just be a repetition.
			if (distRecommendations.containsKey(column)) {
				continue;
			}

			double cardinality =
					statisticsProvider.getColumnCardinality(column.getTable().getSchema().getName(),
							column.getTable().getName(), column.getName());
			// The values -1 and -2 and a zero cardinality produce no recommendation.
			if (cardinality == -1 || cardinality == -2 || cardinality == 0) {
				continue;
			}
			// Tables with fewer than 1,000,000 rows get no cardinality-based proposal for any
			// column.
			if (rowCount < 1000000) {
				continue;
			}

			// More than 80 percent distinct values qualifies; exactly 0.8 does not. For example,
			// 1,700,000 distinct values in 2,000,000 rows give 0.85, and the message shows 85. The
			// percentage is truncated, so 1,799,999 shows 89.
			if (cardinality / rowCount > 0.8) {
				distRecommendations.put(column, NLS.bind(
						Messages.AlterKeysDialog_DistKey_Recommendation_DistinctValues,
						LayoutUtilities.quoteTxt(column.getName()), numberFormat.format((int) (100.0
								* cardinality / rowCount))));
			}
		}
	}

	/**
	 * Builds orgRecommendations in three passes: by data type, from clustered index members, and
	 * from unique constraints when the accelerator qualifies. The first two passes replace any
	 * earlier message for a column; the third appends to it.
	 */
	private void
	initOrgRecommendations() {

		orgRecommendations = new HashMap<Column, String>();

		// First, all columns with certain DataTypes
		for (Column column : DatabaseCache.getColumnList(table)) {
			if (ORGKEY_RECOMMENDED_DB2_DATATYPES.contains(column.getDataType().getName())) {
				orgRecommendations.put(column, NLS.bind(
						Messages.AlterKeysDialog_OrgKey_RecommendationByDataType,
						LayoutUtilities.quoteTxt(column.getName()),
						LayoutUtilities.quoteTxt(column.getDataType().getName())));
			}
		}

		// Then, add members of clustered indexes that have an allowed data type.
		for (Object obj : table.getIndex()) {
			if (!(obj instanceof Index)) {
				continue;
			}
			// Only clustered indexes count, and within them only IndexMember entries with a
			// non-null column of an allowed type.
			if (!((Index) obj).isClustered()) {
				continue;
			}
			for (Object member : ((Index) obj).getMembers()) {
				if (!(member instanceof IndexMember)) {
					continue;
				}
				Column column = ((IndexMember) member).getColumn();
				if (column == null) {
					continue;
				}
				if (!ORGKEY_ALLOWED_DB2_DATATYPES.contains(column.getDataType().getName())) {
					continue;
				}

				// Replaces a data-type message for the same column. For example, a DATE column in
				// a clustered index shows only the index message.
				orgRecommendations.put(
						column,
						NLS.bind(
								Messages.AlterKeysDialog_OrgKey_Recommendation_Clusterindex,
								LayoutUtilities.quoteTxt(column.getName()),
								LayoutUtilities.quoteTxt(((Index) obj).getName())));
			}
		}

		// Finally, add the columns of unique constraints if incremental update is available.
		boolean combinedVersionSatisfied = accelerator.getStoredProcInterfaceVersion().compareTo(
				StoredProcVersion.V3) >= 0;
		// Unique-constraint columns are considered only when the accelerator's stored procedure
		// interface is V3 or later and it reports replication info.
		if (combinedVersionSatisfied && accelerator.getReplicationInfo() != null) {
			for (Object obj : table.getUniqueConstraints()) {
				if (!(obj instanceof UniqueConstraint)) {
					continue;
				}
				UniqueConstraint uq = (UniqueConstraint) obj;
	
				List<Column> uqColumns = new ArrayList<Column>();
				StringBuilder sb = new StringBuilder();
				for (Object member : ((UniqueConstraint) uq).getMembers()) {
					if ((member instanceof Column)) {
						uqColumns.add((Column) member);
						sb.append(LayoutUtilities.quoteTxt(((Column) member).getName())
								+ ",");
					}
				}
				// Guards the comma trim for a constraint without Column members. The text then
				// stays empty and the loop below does nothing.
				if (sb.length() > 0) {
					sb.setLength(sb.length() - 1); // remove last comma
				}
	
				for (Column column : uqColumns) {
					String message = NLS.bind(
							Messages.AlterKeysDialog_OrgKey_RecommendationByIncrementalUpdate,
							new Object[] { LayoutUtilities.quoteTxt(column.getName()),
									LayoutUtilities.quoteTxt(uq.getName()), sb.toString() });
					// A column that is already recommended keeps its message and gets this one on
					// a new line, so the tooltip can list several reasons.
					if (orgRecommendations.containsKey(column)) {
						orgRecommendations.put(column,
								orgRecommendations.get(column) + "\n" + message);
					}
					else {
						orgRecommendations.put(column, message);
					}
				}
			}
		}
	}

	/**
	 * Checks only available columns. Any type outside the allowed list is excluded. DECIMAL is
	 * excluded only when its precision exceeds 18, so DECIMAL(31,2) is listed and DECIMAL(15,2) is
	 * not. A DECIMAL type that is not a FixedPrecisionDataType stays allowed.
	 */
	protected void
	initOrgBlackList() {

		orgBlackList = new ArrayList<Column>();

		for (Column column : availableColumns) {
			DataType type = column.getDataType();
			if (!ORGKEY_ALLOWED_DB2_DATATYPES.contains(type.getName())) {
				orgBlackList.add(column);
			}
			else if (type.getName().equals("DECIMAL")) {
				if (type instanceof FixedPrecisionDataType) {
					int p = ((FixedPrecisionDataType) type).getPrecision();
					if (p > 18) {
						orgBlackList.add(column);
					}
				}
			}
		}
	}

	/**
	 * For example, key [A, B, C] with selection [C, D] makes four columns with one new, so adding
	 * is allowed. Selection [D, E] would make five and is refused. Selection [A] adds nothing and
	 * is refused.
	 */
	private boolean
	determineAddDistButtonEnablement(IStructuredSelection selection) {

		if (selection.isEmpty()) {
			return false;
		}

		Set<Column> tentativeSet = new HashSet<Column>();
		tentativeSet.addAll(distColumns);
		tentativeSet.addAll(selection.toList());

		// can add columns only if the key would have at most 4 columns
		// and if the selection would actually create new distribution columns
		if (tentativeSet.size() > 4 || distColumns.containsAll(tentativeSet)) {
			return false;
		}

		// else
		return true;
	}

	/**
	 * Applies the same size and novelty checks as the distribution key, plus the exclusion list.
	 */
	private boolean
	determineAddOrgButtonEnablement(IStructuredSelection selection) {

		if (selection.isEmpty()) {
			return false;
		}

		Set<Column> tentativeSet = new HashSet<Column>();
		tentativeSet.addAll(orgColumns);
		tentativeSet.addAll(selection.toList());

		// can add columns only if the key would have at most 4 columns,
		// if the selection would actually create new organizing columns
		// and if no selected column is blacklisted
		List<Column> localCopyOfSelection =
				new ArrayList<Column>(selection.toList());
		// removeAll returns true when at least one selected column is on orgBlackList. So a single
		// excluded column in a mixed selection blocks adding the whole selection.
		boolean removeDidSomething = localCopyOfSelection.removeAll(orgBlackList);

		if (tentativeSet.size() > 4 || orgColumns.containsAll(tentativeSet)
				|| removeDidSomething) {
			return false;
		}

		return true;
	}

	/**
	 * List.equals is order-sensitive, so reordering [A, B] to [B, A] counts as a change. Removing
	 * a column and adding it back at its old position does not.
	 */
	public boolean
	haveKeysBeenChanged() {

		boolean changed1 = distColumns.equals(initialDistColumns) ? false : true;
		boolean changed2 = orgColumns.equals(initialOrgColumns) ? false : true;
		return changed1 || changed2;
	}

	/**
	 * Builds a one-table TTableSpecifications from the current lists. An empty distribution key,
	 * as with random distribution, leaves the distribution key unset, and an empty organizing key
	 * adds no references. Column names are written in list order.
	 */
	public TTableSpecifications createTableSpecifications() {

		IsaoModelFactory modelFactory = IsaoModelFactory.eINSTANCE;

		TTableSpecifications tableSpecifications = modelFactory.createTTableSpecifications();
		// The specification version comes from the accelerator's stored procedure interface
		// version.
		tableSpecifications.setVersion(accelerator.getStoredProcInterfaceVersion().TABLE_SPEC_VER);
		TTableSpecification tableSpecification = modelFactory.createTTableSpecification();
		tableSpecification.setName(table.getName());
		tableSpecification.setSchema(table.getSchema().getName());
		if (distColumns.size() > 0) {
			TColumnReferenceList distributionKey = modelFactory.createTColumnReferenceList();
			for (Column column : distColumns) {
				TColumnReference columnReference = modelFactory.createTColumnReference();
				columnReference.setName(column.getName());
				distributionKey.getColumn().add(columnReference);
			}
			tableSpecification.setDistributionKey(distributionKey);
		}
		if (orgColumns.size() > 0) {
			for (Column column : orgColumns) {
				TColumnReference columnReference = modelFactory.createTColumnReference();
				columnReference.setName(column.getName());
				tableSpecification.getOrganizingKey().add(columnReference);
			}
		}
		tableSpecifications.getTable().add(tableSpecification);
		return tableSpecifications;
	}

	/**
	 * Renders the six available-viewer columns as text and image, and supplies the hover tooltips
	 * enabled in createAvailableColumnsSection.
	 */
	class AvailableColumnsCellLabelProvider extends CellLabelProvider {

		public void update(
				ViewerCell cell) {

			int columnIndex = cell.getColumnIndex();

			cell.setText(getColumnText(cell.getElement(), columnIndex));
			cell.setImage(getColumnImage(cell.getElement(), columnIndex));
		}

		public Image getColumnImage(
				Object element,
				int columnIndex) {

			Image image = null;

			// Add the image related to each table column cell
			switch (columnIndex) {
				// Only the name column has an image, chosen by primary and foreign key membership;
				// all other columns get null.
				case 0:
					Column column = (Column) element;
					if (column.isPartOfPrimaryKey() && column.isPartOfForeignKey()) {
						image = ImageProvider.getImage("PKFK_RDBColumn");
					}
					else if (column.isPartOfPrimaryKey()) {
						image = ImageProvider.getImage("PK_RDBColumn");
					}
					else if (column.isPartOfForeignKey()) {
						image = ImageProvider.getImage("RDBColumn_fk");
					}
					else {
						image = ImageProvider.getImage("column_tbl16");
					}
					break;
			}

			return image;
		}

		public String getColumnText(Object element, int columnIndex) {
			
			Column column = (Column) element;

			switch (columnIndex) {
				case 0:
					return column.getName();
				case 1:
					// The recommended-as cell depends only on which maps contain the column, so a
					// column in both maps shows both labels.
					if (distRecommendations.containsKey(column)
							&& orgRecommendations.containsKey(column)) {
						return Messages.AlterKeysDialog_AvailableViewer_sDistributionKey + ", " //$NON-NLS-1$
								+ Messages.AlterKeysDialog_AvailableViewer_sOrganizingKey;
					}
					if (distRecommendations.containsKey(column)) {
						return Messages.AlterKeysDialog_AvailableViewer_sDistributionKey;
					}
					if (orgRecommendations.containsKey(column)) {
						return Messages.AlterKeysDialog_AvailableViewer_sOrganizingKey;
					}
					return null;
				// Primary and foreign key membership take precedence; the unique-index label
				// appears only for columns in neither.
				case 2:
					if (column.isPartOfPrimaryKey() && column.isPartOfForeignKey()) {
						return Messages.AlterKeysDialog_AvailableViewer_sPrimaryKey + ","
								+ Messages.AlterKeysDialog_AvailableViewer_sForeignKey;
					}
					if (column.isPartOfPrimaryKey()) {
						return Messages.AlterKeysDialog_AvailableViewer_sPrimaryKey;
					}
					if (column.isPartOfForeignKey()) {
						return Messages.AlterKeysDialog_AvailableViewer_sForeignKey;
					}
					if( uniqueIndexColumnsSet.contains( column ) ) {
						return Messages.AlterKeysDialog_Unique_Index;
					}
					return Messages.AlterKeysDialog_AvailableViewer_sNo;
				// The header asks "not null", so a nullable column shows No and a non-nullable one
				// shows Yes.
				case 3:
					return column.isNullable() ? Messages.AlterKeysDialog_AvailableViewer_sNo
							: Messages.AlterKeysDialog_AvailableViewer_sYes;
				case 4:
					return column.getDataType().getName();
				case 5:
					double cardinality =
							statisticsProvider.getColumnCardinality(column.getTable().getSchema().getName(), column.getTable().getName(),
									column.getName());
					// -1 is shown as "-". Other values are truncated to long before formatting.
					return cardinality != -1 ? NumberFormat.getIntegerInstance().format(
							(long) cardinality) : "-";
			}

			return null;
		}

		public int getToolTipDisplayDelayTime(
				Object object) {
			
			return 100;	// msec, to enable tooltips when hovering over cells
		}

		/**
		 * The tooltip content is a String that contains the recommendations for the distribution
		 * and organizing keys and the restrictions of the column for the organizing key.
		 */
		public String getToolTipText(Object element) {

			// Builds up to two blocks, recommendations and restrictions, separated by an empty
			// line, then puts the column heading and an empty line in front. A column with neither
			// returns null, and no tooltip is shown.
			Column column = (Column) element;

			StringBuilder sb = new StringBuilder();

			// Recommendations for the distribution and organizing keys

			StringBuilder infoStr = new StringBuilder();
			if (distRecommendations.containsKey(column)) {
				infoStr.append(distRecommendations.get(column)).append("\n");
			}
			if (orgRecommendations.containsKey(column)) {
				infoStr.append(orgRecommendations.get(column)).append("\n");
			}
			if (infoStr.length() != 0) {
				sb.append(Messages.AlterKeysDialog_AvailableViewer_Tooltip_sRecommendations).append(
						"\n");
				sb.append(infoStr.toString());
			}

			// Restrictions for the organizing key

			infoStr = new StringBuilder();
			// The exclusion reason is rebuilt from the column's type with the same tests that
			// initOrgBlackList uses.
			if (orgBlackList.contains(column)) {
				DataType type = column.getDataType();
				if (type.getName().equals("DECIMAL")) {
					if (type instanceof FixedPrecisionDataType) {
						int p = ((FixedPrecisionDataType) type).getPrecision();
						if (p > 18) {
							infoStr.append(
								NLS.bind(
									Messages.AlterKeysDialog_OrgKey_RestrictionByDecimalDataTypePrecision,
									new Object[] {
											LayoutUtilities.quoteTxt(column.getName()),
											LayoutUtilities.quoteTxt(type.getName()),
											LayoutUtilities.quoteTxt(new StringBuilder().append(
													((FixedPrecisionDataType) type).getPrecision()).toString()) }));
						}
					}
				}
				else {
					infoStr.append(NLS.bind(
							Messages.AlterKeysDialog_OrgKey_RestrictionByDataType,
							LayoutUtilities.quoteTxt(column.getName()),
							LayoutUtilities.quoteTxt(type.getName())));
				}
			}
			if (infoStr.length() != 0) {
				if (sb.length() != 0) {
					sb.append("\n");
				}
				sb.append(Messages.AlterKeysDialog_AvailableViewer_Tooltip_sRestrictions).append(
						"\n");
				sb.append(infoStr.toString());
			}

			// The heading is inserted only once content exists; inserting the blank lines first
			// and the heading at position 0 second puts the heading above them.
			if (sb.length() != 0) {
				sb.insert(0, "\n\n");
				sb.insert(
						0,
						NLS.bind(Messages.AlterKeysDialog_AvailableViewer_Tooltip_sColumn,
								LayoutUtilities.quoteTxt(column.getName())));
			}

			return sb.length() != 0 ? sb.toString() : null;
		}

	}

	/**
	 * Sorts the available viewer by the clicked column. The ViewerComparator entry point forwards
	 * to the typed compare, and descending order negates its result.
	 */
	class AvailableColumnsComparator
			extends
				ViewerComparator
			implements
				Comparator<Column> {

		private int columnIndex;
		private final static int DESCENDING = 1;
		private final static int ASCENDING = 0;

		private int sortOrder = ASCENDING;

		/**
		 * The collator is created on first use. SECONDARY strength ignores case differences but
		 * not accents, so name and data-type sorting is case-insensitive.
		 */
		private Collator myCollator = null;

		protected Comparator getComparator() {

			if (myCollator == null) {
				myCollator = Collator.getInstance();
				myCollator.setStrength(Collator.SECONDARY);
			}
			return myCollator;
		}

		public AvailableColumnsComparator()
		{
			columnIndex = 0;
			sortOrder = ASCENDING;
		}

		/**
		 * For example, from index 0 ascending, setSortColumn(0) switches to descending, and
		 * setSortColumn(4) then sorts column 4 ascending.
		 */
		public void setSortColumn(int column) {

			if (column == columnIndex) { // Reverse the current sort
											// direction
				sortOrder = 1 - sortOrder;
			}
			else { // Set to sort on a new column
				columnIndex = column;
				sortOrder = ASCENDING;
			}
		}

		// a convenience switch layer
		public int compare(Viewer viewer, Object e1, Object e2) {

			// Non-Column elements compare as equal.
			if ((e1 instanceof Column) && (e2 instanceof Column)) {
				return compare((Column) e1, (Column) e2);
			}
			else {
				return 0;
			}
		}

		public int compare(Column column1, Column column2) {

			int result = 0;

			switch (columnIndex) {
				case 0: // column #1
					result =
							getComparator().compare(column1.getName(), column2.getName());
					break;
				case 1: { // column #2
					boolean distKey1 = distRecommendations.containsKey(column1);
					boolean orgKey1 = orgRecommendations.containsKey(column1);
					boolean distKey2 = distRecommendations.containsKey(column2);
					boolean orgKey2 = orgRecommendations.containsKey(column2);
					// Codes rank both recommendations above distribution only, distribution only
					// above organizing only, and organizing only above none; ascending order lists
					// unrecommended columns first.
					int code1 = distKey1 && orgKey1 ? 3 : distKey1 ? 2 : orgKey1 ? 1 : 0;
					int code2 = distKey2 && orgKey2 ? 3 : distKey2 ? 2 : orgKey2 ? 1 : 0;
					result = code1 - code2;
					break;
				}
				case 2: { // column #3
					boolean pk1 = column1.isPartOfPrimaryKey();
					boolean fk1 = column1.isPartOfForeignKey();
					boolean pk2 = column2.isPartOfPrimaryKey();
					boolean fk2 = column2.isPartOfForeignKey();
					int code1 = pk1 && fk1 ? 3 : pk1 ? 2 : fk1 ? 1 : 0;
					int code2 = pk2 && fk2 ? 3 : pk2 ? 2 : fk2 ? 1 : 0;
					result = code1 - code2;
					break;
				}
				// Boolean ordering puts false before true, so ascending order lists non-nullable
				// columns first.
				case 3:
					// column #4
					result =
							new Boolean(column1.isNullable()).compareTo(new Boolean(
									column2.isNullable()));
					break;
				case 4:
					// column #5
					String datatype1 = column1.getDataType().getName();
					String datatype2 = column2.getDataType().getName();
					result = getComparator().compare(datatype1, datatype2);
					break;
				case 5: // column #6
					double cardinality1 =
							statisticsProvider.getColumnCardinality(column1.getTable().getSchema().getName(), column1.getTable().getName(),
									column1.getName());
					double cardinality2 =
							statisticsProvider.getColumnCardinality(column2.getTable().getSchema().getName(), column2.getTable().getName(),
									column2.getName());

					// An unknown cardinality of -1 counts as 0, so such columns sort together with
					// the lowest values.
					double value1 = cardinality1 == -1 ? 0 : cardinality1;
					double value2 = cardinality2 == -1 ? 0 : cardinality2;
					result = new Double(value1).compareTo(value2);
					break;
					
				default:
					break;
			}

			// sortOrder is either ASCENDING (0) or DESCENDING (1):
			// if sortOrder is DESCENDING, then we negate the result
			// of the comparison
			return sortOrder == DESCENDING ? -result : result;
		}
	}

	/**
	 * Shows each distribution key entry by name only.
	 */
	class DistributionKeyListViewerLabelProvider extends LabelProvider {

		public String getText(Object element) {

			Column column = (Column) element;
			return column.getName();
		}
	}

	/**
	 * Supplies the two cells of each organizing key row: the position in orgColumns and the column
	 * name.
	 */
	class OrganizingKeysTableViewerLabelProvider
			extends
				LabelProvider
			implements
				ITableLabelProvider {

		public Image
		getColumnImage(Object element, int columnIndex) {

			return null;
		}

		public String
		getColumnText(Object element, int columnIndex) {

			Column column = (Column) element;
			switch (columnIndex) {
				case 0:
					// The position is indexOf plus one, so the third entry shows 3.
					return "" + (orgColumns.indexOf(column) + 1);
				case 1:
					return column.getName();
			}
			return null;
		}
	}

}
