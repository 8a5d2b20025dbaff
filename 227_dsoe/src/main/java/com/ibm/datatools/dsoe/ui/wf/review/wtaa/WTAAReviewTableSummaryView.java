/*
 * Shows the WTAA tables recommended for acceleration in a table viewer, with a toolbar, two action
 * buttons, a filter combo and a matching pop-up menu. Data comes in through the registered
 * "initTableData" command, which stores the project context and domain object in the business
 * model and hands it only the recommended tables. setModel subscribes this view to the model's
 * TABLE_DATA changes, and propertyChange passes each new value to updateData, which loads the
 * viewer and ties each row to its table object. updateButtonStatus keeps each toolbar item, button
 * and menu item enabled or disabled in step with the model. buildContent must run before any data
 * arrives, because updateData and updateButtonStatus use the widgets it creates.
 */
package com.ibm.datatools.dsoe.ui.wf.review.wtaa;

import com.ibm.datatools.dsoe.common.ui.Context;
import com.ibm.datatools.dsoe.common.ui.Event;
import com.ibm.datatools.dsoe.common.ui.impl.UIConfig;
import com.ibm.datatools.dsoe.common.ui.impl.UIContextHelper;
import com.ibm.datatools.dsoe.common.ui.widget.TableViewerHelper;
import com.ibm.datatools.dsoe.common.util.CommonLogger;
import com.ibm.datatools.dsoe.common.util.StringUtils;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.project.IContext;
import com.ibm.datatools.dsoe.ui.util.ExportTable2File;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;
import com.ibm.datatools.dsoe.wtaa.WTAAInfo;
import com.ibm.datatools.dsoe.wtaa.WTAAStatement;
import com.ibm.datatools.dsoe.wtaa.WTAATable;
import com.ibm.datatools.dsoe.wtaa.impl.WTAAAcceleratedTableImpl;
import com.ibm.datatools.dsoe.wtaa.impl.WTAAAcceleratorImpl;
import com.ibm.datatools.dsoe.wtaa.impl.WTAAInfoImpl;
import com.ibm.datatools.dsoe.wtaa.impl.WTAAStatementImpl;
import com.ibm.datatools.dsoe.wtaa.impl.WTAATableImpl;
import com.ibm.datatools.dsoe.wtaa.impl.WTCTAInfoImpl;

import java.beans.PropertyChangeEvent;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.PlatformUI;

public class WTAAReviewTableSummaryView extends WTAAReviewSubView {
	private final static CommonLogger log = CommonLogger
			.getLogger(WTAAReviewTableSummaryView.class);

	private TableViewer tableViewer;

	/**
	 * Toolbar items and buttons, each paired with a context-menu field below that performs the
	 * same action and is enabled or disabled together with it by updateButtonStatus.
	 */
	private ToolItem showRelatedStatements;
	private ToolItem showRelatedAccelerators;
	private Button accelerate;
	private Button runWhatIf;

	private MenuItem showRelatedStatementsMenuItem;
	private MenuItem showRelatedAcceleratorsMenuItem;
	private MenuItem accelerateMenuItem;
	private MenuItem runWhatIfMenuItem;

	private ToolItem save;
	private MenuItem saveMenuItem;

	public WTAAReviewTableSummaryView(Object parent, Context context,
			UIConfig config) {
		super(parent, context, config);
		// Routes the dispatcher's "initTableData" command to the method of the same name, which
		// fills the view with data.
		this.registerCommand("initTableData", "initTableData");
	}

	@Override
	public void setModel(Object model) {
		// The listener is added only for a WTAABusinessModel; any other model type sets the model
		// but leaves this view deaf to TABLE_DATA changes.
		super.setModel(model);
		if (model instanceof WTAABusinessModel) {
			((WTAABusinessModel) model).addPropertyChangeListener(
					WTAABusinessModel.TABLE_DATA, this);
		}
	}

	@SuppressWarnings({"rawtypes", "unchecked"})
	public void propertyChange(PropertyChangeEvent event) {
		// The superclass handles its own properties first; TABLE_DATA is the only property this
		// class acts on.
		super.propertyChange(event);

		if (WTAABusinessModel.TABLE_DATA.equals(event.getPropertyName())) {
			updateData(event.getNewValue());
		}
	}

	/**
	 * Only a Collection is loaded; any other value, null included, leaves the viewer and the
	 * button states as they were.
	 */
	public void updateData(Object data) {
		if (data instanceof Collection) {
			// The cast is unchecked, so elements are taken to be WTAATableImpl without a check
			// until they are used.
			Collection<WTAATableImpl> tables = (Collection<WTAATableImpl>) data;
			tableViewer.setInput(tables);
			TableItem[] items = tableViewer.getTable().getItems();

			// attach each table object to its row
			if (items != null && tables != null) {
				// Row i gets element i of the collection's array form, so row data follows the
				// collection's iteration order; a collection of three tables A, B, C puts A on row
				// 0, B on row 1 and C on row 2.
				for (int i = 0; i < items.length; i++) {
					items[i].setData(tables.toArray()[i]);
				}
			}
			updateButtonStatus();
		}

	}

	public void initTableData(Event event) {
		// The event data is expected to be a two-element array: the project IContext at index 0
		// and the WTAAInfoImpl at index 1.
		Object[] datas = (Object[]) event.getData();
		if (datas == null)
			return;

		IContext context = (IContext) datas[0];
		// The context is stored under the IContext class name, which is where the Accelerate menu
		// action reads it back.
		this.getContext().put(IContext.class.getName(), context);		
		this.getContext().put(IContext.class.getName(), context);

		WTAAInfoImpl wtaaInfo = (WTAAInfoImpl) datas[1];

		// The domain object is set before the table data, so the statement lookups in the actions
		// can find it once the rows are shown.
		getWTAABusinessModel().setDomainObj(wtaaInfo);
		
		if (wtaaInfo != null) {
			Collection<WTAATableImpl> tables = wtaaInfo.getWTAATables()
			.values();

	    	// A new set holds only tables flagged as recommended; with five tables of which two
	    	// are flagged, the model receives a set of two, in line with the filter combo's
	    	// default "recommended" entry.
	    	Collection<WTAATableImpl> recommendedTables = new HashSet<WTAATableImpl>();
			for (WTAATableImpl tab : tables) {
				if (tab.isAcceleratedRecommeded()) {
					recommendedTables.add(tab);
				}
			}
			getWTAABusinessModel().setTablesData(recommendedTables);
		} else getWTAABusinessModel().setTablesData(null);

		updateButtonStatus();
	}

	public void buildContent(Composite panel) {
		panel.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		buildToolBar(panel);
		buildSummaryTable(panel);
		// Stores the help topic ID that the toolbar Help button looks up in the context when it is
		// clicked.
		this.getContext().put("help", "com.ibm.datatools.dsoe.ui.waaa_review");
	}

	private void updateButtonStatus() {
		// Show-related and export controls follow the model's table count: enabled for one or more
		// tables, disabled for an empty collection, left unchanged for null.
		if (getWTAABusinessModel().getTablesData() != null) {
			int numTables = getWTAABusinessModel().getTablesData().size();
			if (numTables > 0) {
				this.showRelatedStatements.setEnabled(true);
				this.showRelatedStatementsMenuItem.setEnabled(true);
				this.showRelatedAccelerators.setEnabled(true);
				this.showRelatedAcceleratorsMenuItem.setEnabled(true);
				this.save.setEnabled(true);
				this.saveMenuItem.setEnabled(true);
			} else {
				this.showRelatedStatements.setEnabled(false);
				this.showRelatedStatementsMenuItem.setEnabled(false);
				this.showRelatedAccelerators.setEnabled(false);
				this.showRelatedAcceleratorsMenuItem.setEnabled(false);
				this.save.setEnabled(false);
				this.saveMenuItem.setEnabled(false);
			}
		}
		// Without WTAA info the Accelerate controls are disabled and the what-if controls keep
		// their current state.
		if (getWTAABusinessModel().getWtaaInfo() == null) {
			accelerate.setEnabled(false);
			accelerateMenuItem.setEnabled(false);
			return;
		}
		// Everything from here on reads the model's WTAA info, which the test above has found
		// to be set.
		boolean isSPEnabled = getWTAABusinessModel().getWtaaInfo().getIsIdaaSPEnabled();
		boolean isIDAACatalogExist = getWTAABusinessModel().getWtaaInfo().getIsIDAACatalogExist();
		boolean isVirtualAcceleratorSupported = getWTAABusinessModel().getWtaaInfo().getIsVirtualAcceleratorSupported();
		boolean isAcceleratorModelingSupported = getWTAABusinessModel().getWtaaInfo().getIsAcceleratorModelingSupported();
		boolean realAccelIsEmpty = true; 
		// A missing accelerator map counts as empty, which keeps Accelerate disabled.
		if (getWTAABusinessModel().getWtaaInfo().getWTAAAccelerator() != null)
			realAccelIsEmpty = getWTAABusinessModel().getWtaaInfo().getWTAAAccelerator().isEmpty();

		// The loop stops at the first recommended table, so numRec ends as 0 or 1 and only marks
		// whether any recommended table exists among all of the info's tables, whatever the
		// current filter shows.
		int numRec = 0;
		for (WTAATable tab : getWTAABusinessModel().getWtaaInfo().getWTAATables().values())	{
			if (((WTAATableImpl) tab).isAcceleratedRecommeded()) {			
				numRec ++;
				break;
			}
		}
		
		// Accelerate needs all five conditions; for example, with every flag true but no real
		// accelerator defined, both controls stay disabled.
		accelerate.setEnabled(isSPEnabled && isIDAACatalogExist && isVirtualAcceleratorSupported && !realAccelIsEmpty && numRec > 0);
		accelerateMenuItem.setEnabled(isSPEnabled && isIDAACatalogExist && isVirtualAcceleratorSupported && !realAccelIsEmpty && numRec > 0);
		
		
		// What-if needs only one of the two capabilities; virtual accelerators unsupported but
		// modeling supported still enables it.
		if (!isVirtualAcceleratorSupported && !isAcceleratorModelingSupported) {
			runWhatIf.setEnabled(false);
			runWhatIfMenuItem.setEnabled(false);
		}
		else {
			runWhatIf.setEnabled(true);
			runWhatIfMenuItem.setEnabled(true);
		}
	}

	private void buildToolBar(Composite panel) {
		Composite toolbarComp = new Composite(panel, SWT.NONE);
		GridLayout layout = new GridLayout();
		// The toolbar, the two buttons and the filter combo are laid out side by side in a single
		// grid row.
		layout.numColumns = 5;
		toolbarComp.setLayout(layout);
	
		ToolBar toolbar = new ToolBar(toolbarComp, SWT.SHADOW_OUT | SWT.FLAT);

		GridData gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = SWT.FILL;

		toolbar.setLayoutData(gd);
		toolbar.getAccessible().addAccessibleListener(
				GUIUtil.getAccessibleListener(toolbar));

		this.showRelatedStatements = new ToolItem(toolbar, SWT.PUSH);
		this.showRelatedStatements
				.setToolTipText(OSCUIMessages.WTAA_VIEW_RELATED_SQLS);
		this.showRelatedStatements.setImage(ImageEntry
				.createImage("viewQueries.gif")); //$NON-NLS-1$
		this.showRelatedStatements.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				Collection<WTAATableImpl> list = getWTAABusinessModel()
						.getTablesData();
				Set<Integer> stmtIDs = new HashSet<Integer>();
				Set<WTAAStatement> stmts = new HashSet<WTAAStatement>();
				// With table data present, statement IDs are gathered from every table in the
				// model, not just the selected rows; the ID set removes duplicates shared by
				// several tables.
				if (list != null && !list.isEmpty()) {
					for (WTAATableImpl tab : list) {
						stmtIDs.addAll(tab.getRelatedStmtIDs());
					}
				} else
				{
					// no table data: collect from the rows shown in the table
					TableItem[] items = tableViewer.getTable().getItems();
					for (TableItem item : items) {
						if (item.getData() instanceof WTAATableImpl) {
							WTAATableImpl tab = (WTAATableImpl) item.getData();
							stmtIDs.addAll(tab.getRelatedStmtIDs());
						}
					}

				}
				// IDs are resolved through the domain object's statement map, which initTableData
				// has set.
				HashMap<Integer, WTAAStatementImpl> stmtMap = ((WTAAInfo) getWTAABusinessModel()
						.getDomainObj()).getWTAAStatements();
				for (Integer id : stmtIDs) {
					stmts.add(stmtMap.get(id));
				}
				ShowRelatedObjectsDialog dialog = new ShowRelatedObjectsDialog(
						GUIUtil.getShell(),
						1, stmts);
				dialog.open();
			}
		});

		this.showRelatedAccelerators = new ToolItem(toolbar, SWT.PUSH);
		this.showRelatedAccelerators
				.setToolTipText(OSCUIMessages.WTAA_VIEW_RELATED_ACCELERATORS);
		this.showRelatedAccelerators.setImage(ImageEntry
				.createImage("accelerators-selected_tables.gif")); //$NON-NLS-1$
		this.showRelatedAccelerators.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				Collection<WTAATableImpl> list = getWTAABusinessModel()
				.getTablesData();
				Set<WTAAAcceleratedTableImpl> accels = new HashSet<WTAAAcceleratedTableImpl>();
				if (list != null && !list.isEmpty()) {
					for (WTAATableImpl tab : list) {
						// Tables without a list of existing accelerated copies are skipped instead
						// of contributing entries.
						if (tab.getExistingIDAAsList() != null)
							accels.addAll(tab.getExistingIDAAsList());
					}
				} else
				{
					// no table data: collect from the rows shown in the table
					TableItem[] items = tableViewer.getTable().getItems();
					for (TableItem item : items) {
						if (item.getData() instanceof WTAATableImpl) {
							WTAATable tab = (WTAATable) item.getData();
							if (tab.getExistingIDAAsList() != null)
								accels.addAll(tab.getExistingIDAAsList());
						}
					}

				}
				ShowRelatedObjectsDialog dialog = new ShowRelatedObjectsDialog(
						GUIUtil.getShell(),
						2, accels);
				dialog.open();
			}
		});

		new ToolItem(toolbar, SWT.SEPARATOR);

		save = new ToolItem(toolbar,SWT.PUSH);
		save.setToolTipText(OSCUIMessages.SUBSYSTEM_VIEW_EXPORT);
		save.setImage(ImageEntry.createImage("export.gif"));
		save.setEnabled(true);
		save.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				// Exports the rows currently in the viewer's table widget, so a filter in effect
				// limits what is written.
				ExportTable2File.save(tableViewer.getTable());
			}
		});

		
		final ToolItem help = new ToolItem(toolbar, SWT.PUSH);
		help.setToolTipText(OSCUIMessages.MANAGE_COMMON_HELP);
		help.setImage(ImageEntry.createImage("help.gif")); //$NON-NLS-1$
		help.setEnabled(true);
		help.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// The help ID is read at click time, so the value buildContent stores after the
				// toolbar is built is available.
				final String helpID = StringUtils.valueOf(getContext().get(
						"help"));
				if (PlatformUI.getWorkbench() != null) {
					PlatformUI.getWorkbench().getHelpSystem().displayHelp(helpID);
				}
			}
		});
		new ToolItem(toolbar, SWT.SEPARATOR);

		this.accelerate = new Button(toolbarComp, SWT.PUSH);
		this.accelerate.setText(OSCUIMessages.WTAA_ACCELERATE_ACTION);
		this.accelerate.setToolTipText(OSCUIMessages.WTAA_ACCELERATE_ACTION_TOOLTIP);
		this.accelerate.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// This button uses the model's WTAA info and its accelerator map without null
				// checks, relying on updateButtonStatus having enabled it only when both are set.
				Collection<WTAAAcceleratorImpl> accels = getWTAABusinessModel()
						.getWtaaInfo().getWTAAAccelerator().values();
				AccelerateTablesDialog dialog = new AccelerateTablesDialog(
						GUIUtil.getShell(), accels,
						getWTAABusinessModel().getWtaaInfo().getRecommendedTables(),
						(WTAAInfoImpl) getWTAABusinessModel().getWtaaInfo(),
						getWTAABusinessModel().getProjectContext(getContext()));
				dialog.open();
			}
		});

		this.runWhatIf = new Button(toolbarComp, SWT.PUSH);
		this.runWhatIf.setText(OSCUIMessages.WTAA_WHATIF);
		this.runWhatIf.setToolTipText(OSCUIMessages.WTAA_WHATIF_TOOLTIP);
		this.runWhatIf.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// What-if work is not done here; the event dispatcher receives
				// "testCandidateAccleration" with the current model and context.
				UIContextHelper.getEventDispatcher(getContext()).sendEvent(
						"testCandidateAccleration",
						UIContextHelper.getModel(getContext()), getContext());
			}
		});

		final Combo filterByList = new Combo(toolbarComp, SWT.BORDER
				| SWT.READ_ONLY);
		String[] filterItems = null;
		// The list is chosen once, from the domain object present when the toolbar is built; a
		// WTCTAInfoImpl adds a fifth "extra" entry.
		if (getWTAABusinessModel().getDomainObj() instanceof WTCTAInfoImpl)
			filterItems = new String[] { OSCUIMessages.WTAA_FILTER_ALL,
					OSCUIMessages.WTAA_FILTER_RECOMMENDED,
					OSCUIMessages.WTAA_FILTER_NOT_RECOMMENDED,
					OSCUIMessages.WTAA_FILTER_CANDIDATE_REMOVE,
					OSCUIMessages.WTAA_FILTER_EXTRA };
		else
			filterItems = new String[] { OSCUIMessages.WTAA_FILTER_ALL,
					OSCUIMessages.WTAA_FILTER_RECOMMENDED,
					OSCUIMessages.WTAA_FILTER_NOT_RECOMMENDED,
					OSCUIMessages.WTAA_FILTER_CANDIDATE_REMOVE };

		filterByList.setItems(filterItems);
		// Index 1 selects "recommended" at start, matching the recommended-only set that
		// initTableData loads.
		filterByList.select(1);
		filterByList.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {

				int filterSelection = ((Combo) e.getSource())
						.getSelectionIndex();
				// The selection index is put in the context before the event is sent, so the
				// handler of "filterTablesData" can read which filter was picked.
				getContext().put("filterSelection", filterSelection);

				UIContextHelper
						.getEventDispatcher(getContext())
						.sendEvent(
								"filterTablesData",
								UIContextHelper.getModel(getContext()),
								getContext());

				// Button states are refreshed after the filter event, since a filter that leaves
				// no tables should disable the show-related and export controls.
				updateButtonStatus();

			}
		});

	}

	private TableViewer buildSummaryTable(Composite panel) {
		// Columns come from the recommended-table view definition; the viewer must exist before
		// buildContextMenu, which attaches the menu to its table.
		tableViewer = TableViewerHelper.createTableViewer(panel,
				WTAAViewModelFactory.getRecommendedTableView());

		buildContextMenu();

		tableViewer.getTable().addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {
			}

			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});

		// Publishes the viewer in the shared context under "tableViewer" for other parts of the
		// view to reach.
		this.getContext().put("tableViewer", tableViewer);
		return tableViewer;
	}

	private void buildContextMenu() {

		final Menu contextMenu = new Menu(tableViewer.getTable().getShell(),
				SWT.POP_UP);

		this.showRelatedStatementsMenuItem = new MenuItem(contextMenu, SWT.PUSH);
		this.showRelatedStatementsMenuItem
				.setText(OSCUIMessages.WTAA_VIEW_RELATED_SQLS_SINGLE);
		this.showRelatedStatementsMenuItem.setImage(ImageEntry
				.createImage("viewQueries.gif")); //$NON-NLS-1$
		this.showRelatedStatementsMenuItem
				.addSelectionListener(new SelectionAdapter() {
					public void widgetSelected(SelectionEvent e) {
						// With no row selected nothing happens; with several selected, only the
						// first row's table is used.
						if (tableViewer.getTable().getSelection().length == 0)
							return;
						Object tab = tableViewer.getTable().getSelection()[0]
								.getData();
						Set<WTAAStatement> stmts = new HashSet<WTAAStatement>();
						// The row's data is cast directly, so this relies on updateData having
						// attached a WTAATableImpl to each row.
						Set<Integer> stmtIDs = ((WTAATableImpl) tab)
								.getRelatedStmtIDs();
						HashMap<Integer, WTAAStatementImpl> stmtMap = ((WTAAInfo) getWTAABusinessModel()
								.getDomainObj()).getWTAAStatements();
						for (Integer id : stmtIDs) {
							stmts.add(stmtMap.get(id));
						}
						ShowRelatedObjectsDialog dialog = new ShowRelatedObjectsDialog(
								GUIUtil.getShell(),
								1, stmts);
						dialog.open();
					}
				});

		this.showRelatedAcceleratorsMenuItem = new MenuItem(contextMenu,
				SWT.PUSH);
		this.showRelatedAcceleratorsMenuItem
				.setText(OSCUIMessages.WTAA_VIEW_RELATED_ACCELERATORS_SINGLE);
		this.showRelatedAcceleratorsMenuItem
				.setImage(ImageEntry
						.createImage("accelerators-selected_tables.gif")); //$NON-NLS-1$
		this.showRelatedAcceleratorsMenuItem
				.addSelectionListener(new SelectionAdapter() {
					public void widgetSelected(SelectionEvent e) {
						if (tableViewer.getTable().getSelection().length == 0)
							return;
						Object tab = tableViewer.getTable().getSelection()[0]
								.getData();
						Set<WTAAAcceleratedTableImpl> accels = new HashSet<WTAAAcceleratedTableImpl>();
						// Unlike the toolbar action, this gathers accelerated copies for the
						// single selected table only.
						if (((WTAATable) tab).getExistingIDAAsList() != null)
							accels.addAll(((WTAATable) tab)
									.getExistingIDAAsList());
						ShowRelatedObjectsDialog dialog = new ShowRelatedObjectsDialog(
								GUIUtil.getShell(),
								2,
								accels);
						dialog.open();
					}
				});

		new MenuItem(contextMenu, SWT.SEPARATOR);

		accelerateMenuItem = new MenuItem(contextMenu, SWT.PUSH);
		this.accelerateMenuItem.setText(OSCUIMessages.WTAA_ACCELERATE_ACTION);
		this.accelerateMenuItem.setImage(ImageEntry
				.createImage("accelerator-add_tables.gif"));
		this.accelerateMenuItem.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				Collection<WTAAAcceleratorImpl> accels = getWTAABusinessModel()
						.getWtaaInfo().getWTAAAccelerator().values();
				AccelerateTablesDialog dialog = new AccelerateTablesDialog(
						GUIUtil.getShell(), accels,
						getWTAABusinessModel().getWtaaInfo()
								.getRecommendedTables(),
						(WTAAInfoImpl) getWTAABusinessModel().getWtaaInfo(),
						(IContext) getContext()
								.get(IContext.class.getName()));
				dialog.open();
			}
		});

		this.runWhatIfMenuItem = new MenuItem(contextMenu, SWT.PUSH);
		this.runWhatIfMenuItem.setText(OSCUIMessages.WTAA_WHATIF);
		this.runWhatIfMenuItem.setImage(ImageEntry
				.createImage("runWhatifIndex.gif")); //$NON-NLS-1$
		this.runWhatIfMenuItem.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				UIContextHelper.getEventDispatcher(getContext()).sendEvent(
						"testCandidateAccleration",
						UIContextHelper.getModel(getContext()), getContext());
			}
		});
		
		new MenuItem(contextMenu, SWT.SEPARATOR);

		
		saveMenuItem = new MenuItem(contextMenu,SWT.PUSH);
		saveMenuItem.setText(OSCUIMessages.SUBSYSTEM_VIEW_EXPORT);
		saveMenuItem.setImage(ImageEntry.createImage("export.gif"));
		saveMenuItem.setEnabled(true);
		saveMenuItem.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				ExportTable2File.save(tableViewer.getTable());
			}
		});


		// The menu is built on the table's shell but shown only as the table's pop-up menu.
		tableViewer.getTable().setMenu(contextMenu);
	}
}
