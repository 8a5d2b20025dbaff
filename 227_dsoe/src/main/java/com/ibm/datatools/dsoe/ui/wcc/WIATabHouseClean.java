/*
 * Shows tables and their existing indexes in a checkbox tree so the user can pick indexes and
 * either view or run their drop DDL. createPartControl must run first, since it builds the tree,
 * viewer and buttons that every other method uses. A caller stores the data with
 * setHouseCleanTables, then calls updateRecommendationTable, which loads the tree, checks the
 * items and recomputes button states. Run collects the drop DDL of each checked UIIndex, shows it
 * in a dialog, asks for confirmation, then schedules a DDL job on the current subsystem connection
 * plus a catalog cache refresh job.
 */
package com.ibm.datatools.dsoe.ui.wcc;

import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.preferences.ui.util.CheckboxTreeViewerManager;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.detail.RunDDLAction;
import com.ibm.datatools.dsoe.ui.model.UIIndex;
import com.ibm.datatools.dsoe.ui.model.UITable;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.OSCJobHandler;
import com.ibm.datatools.dsoe.ui.util.OSCUserThread;
import com.ibm.datatools.dsoe.ui.util.RefreshCatalogCacheJobFactory;
import com.ibm.datatools.dsoe.wia.WIAExistingIndex;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Properties;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTreeViewer;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.swt.widgets.TreeItem;

public class WIATabHouseClean {
	private static float rate = GUIUtil.getSystemResolution()[0] / 1024f;

	public Properties wiaProperties;
	private CheckboxTreeViewer viewer;
	Tree tree;

	private CheckboxTreeViewerManager manager;

	/**
	 * The array order fixes the column widths set in createPartControl: positions 0 and 2 get 100,
	 * position 3 gets 150, and the rest get 60.
	 */
	private static final String[] COLUMNS = {
			OSCUIMessages.WORKLOAD_IATAB_RECOMMENDATION_TABLE_COLUMN_FEATURE_DETAIL,
			OSCUIMessages.WORKLOAD_IATAB_RECOMMENDATION_TABLE_COLUMN_ACTION,
			OSCUIMessages.WORKLOAD_IATAB_RECOMMENDATION_TABLE_COLUMN_OBJECT,
			OSCUIMessages.WORKLOAD_IATAB_RECOMMENDATION_TABLE_COLUMN_COLUMNS,
			OSCUIMessages.WIA_TAB_TABLE_COLUMN_CREATION_TIME,
			OSCUIMessages.WIA_TAB_TABLE_COLUMN_LAST_USED_TIME, };

	private Button showDDLButton;
	private Button showRelatedSQLButton;
	private Button runButton;
	private Button selectAllButton;
	private Button deSelectAllButton;

	private WCCEditor parentTabView;

	/**
	 * Null or empty means there is nothing to act on, and updateButtonStatus then disables every
	 * action button.
	 */
	private List<UITable> houseCleanTables;

	public WIATabHouseClean(Properties props, WCCEditor parentView) {
		this.wiaProperties = props;
		this.parentTabView = parentView;

	}

	public Composite createPartControl(TabFolder tf) {

		Composite composite = new Composite(tf, SWT.NULL);
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		composite.setLayout(layout);

		// SWT.CHECK gives each row a checkbox, which the CheckboxTreeViewer built on this tree
		// relies on.
		tree = new Tree(composite, SWT.FULL_SELECTION | SWT.V_SCROLL | SWT.BORDER | SWT.CHECK);
		tree.setToolTipText(""); //$NON-NLS-1$

		viewer = new CheckboxTreeViewer(tree);
		viewer.setContentProvider(new WIAHouseCleanIndexProvider());
		viewer.setLabelProvider(new WIAHouseCleanIndexLabelProvider());

		manager = new CheckboxTreeViewerManager(viewer);

		for (int i = 0; i < COLUMNS.length; i++) {
			TreeColumn c = new TreeColumn(tree, SWT.BORDER);
			c.setText(COLUMNS[i]);

			// For example, the object column (i == 2) gets 100 and the creation time column (i ==
			// 4) falls through to 60.
			if (i == 0 || i == 2) {
				c.setWidth(100);
			} else if (i == 3) {
				c.setWidth(150);
			} else {
				c.setWidth(60);
			}

		}

		// Make header and lines visible
		tree.setHeaderVisible(true);
		tree.setLinesVisible(true);

		GridData data = new GridData();
		data.horizontalAlignment = SWT.FILL;
		data.grabExcessVerticalSpace = true;
		data.verticalAlignment = GridData.FILL;
		// The width comes from a shared constant and the height is fixed at 200, while the tree
		// still grows to fill spare vertical space.
		data.widthHint = TabHandler4WIA.TABLE_WIDTH_HINT;

		data.heightHint = 200;
		tree.setLayoutData(data);

		Composite buttons = new Composite(composite, SWT.NULL);
		layout = new GridLayout();
		buttons.setLayout(layout);

		showDDLButton = GUIUtil.createButton(buttons, OSCUIMessages.WORKLOAD_IATAB_SHOW_DDL_BUTTON);
		showDDLButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				showDDL();
			}
		});

		showRelatedSQLButton = GUIUtil.createButton(buttons,
				OSCUIMessages.WORKLOAD_IATAB_SHOW_RELATED_SQL_BUTTON);
		showRelatedSQLButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				showRelatedSQL();
			}
		});

		runButton = GUIUtil.createButton(buttons, OSCUIMessages.WORKLOAD_IATAB_RUN_BUTTON);
		runButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				run();
			}
		});
		// Run starts disabled; updateButtonStatus near the end of this method recomputes it from
		// the checked items.
		runButton.setEnabled(false);

		selectAllButton = GUIUtil.createButton(buttons, OSCUIMessages.WIZARD_SELECTALL);
		selectAllButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				if (tree != null && !tree.isDisposed()) {
					TreeItem[] items = tree.getItems();
					for (int i = 0; i < items.length; i++) {
						// setSelected recurses, so each table row and all of its index children
						// get checked.
						setSelected(items[i], true);
					}
					// Setting checks through TreeItem does not fire the viewer's check listener,
					// so the buttons are refreshed here by hand.
					updateButtonStatus();
				}
			}
		});
		selectAllButton.setEnabled(true);
		// Clear All button
		deSelectAllButton = GUIUtil.createButton(buttons, OSCUIMessages.WIZARD_DESELECTALL);
		deSelectAllButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				if (tree != null && !tree.isDisposed()) {
					TreeItem[] items = tree.getItems();
					for (int i = 0; i < items.length; i++) {
						setSelected(items[i], false);
					}
					updateButtonStatus();
				}
			}
		});

		deSelectAllButton.setEnabled(true);
		// Selecting an index row enables Show Related SQL only when that index has at least one
		// relevant statement, then returns early so updateButtonStatus cannot disable it again;
		// any other selection disables it.
		tree.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				int i = tree.getSelectionCount();
				if (i > 0) {
					Object o = tree.getSelection()[0].getData();
					if (o != null && o instanceof UIIndex) {
						UIIndex index = (UIIndex) tree.getSelection()[0].getData();

						WIAExistingIndex wiaExistingIndex = (WIAExistingIndex) index.getData();
						int relSQLs = wiaExistingIndex.getRelevantSQLStatements().size();
						// Passes the selected row's current check state on to the manager.
						manager.stateChanged(o, tree.getSelection()[0].getChecked());
						showRelatedSQLButton
								.setEnabled(wiaExistingIndex.getRelevantSQLStatements().size() > 0);
						return;
					}
				}

				showRelatedSQLButton.setEnabled(false);
				updateButtonStatus();
			}
		});

		// A user click on a checkbox fires this, which keeps Show DDL and Run in step with whether
		// any index is checked.
		viewer.addCheckStateListener(new ICheckStateListener() {

			public void checkStateChanged(CheckStateChangedEvent event) {
				updateButtonStatus();
			}

		});

		updateButtonStatus();
		GUIUtil.createSpacer(composite, 2);
		GUIUtil.createSpacer(composite, 2);

		return composite;
	}

	/**
	 * Depth-first: the item is set before its children, to any depth.
	 */
	private void setSelected(TreeItem item, boolean b) {
		item.setChecked(b);
		for (int i = 0; i < item.getItemCount(); i++) {
			setSelected(item.getItem(i), b);
		}
	}

	/**
	 * Show DDL and Run need both loaded tables and at least one checked index, while the select
	 * buttons need only the tables. Show Related SQL is always switched off here and only the tree
	 * selection listener turns it back on.
	 */
	private void updateButtonStatus() {
		boolean isIndexChecked = isIndexChecked();
		boolean tag = houseCleanTables != null && !houseCleanTables.isEmpty();
		this.showDDLButton.setEnabled(tag && isIndexChecked);
		this.runButton.setEnabled(tag && isIndexChecked);
		this.selectAllButton.setEnabled(tag);
		this.deSelectAllButton.setEnabled(tag);
		this.showRelatedSQLButton.setEnabled(false);
	}

	/**
	 * Checked table rows alone do not count; the scan stops at the first UIIndex it finds.
	 */
	private boolean isIndexChecked() {
		Object[] checkElems = viewer.getCheckedElements();
		if (checkElems == null) {
			return false;
		} else {
			for (int i = 0; i < checkElems.length; i++) {
				if (checkElems[i] instanceof UIIndex) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Keeps only UIIndex elements, dropping checked table rows, in the order the viewer reports
	 * them.
	 */
	private List<UIIndex> getCheckedIndexes() {
		Object[] checkElems = viewer.getCheckedElements();
		if (checkElems == null) {
			return Collections.EMPTY_LIST;
		} else {
			List<UIIndex> checkedIndex = new ArrayList<UIIndex>();
			for (int i = 0; i < checkElems.length; i++) {
				if (checkElems[i] instanceof UIIndex) {
					checkedIndex.add((UIIndex) checkElems[i]);
				}
			}
			return checkedIndex;
		}
	}

	/**
	 * Does nothing on an empty tree. Otherwise each checked index adds one drop statement, so two
	 * checked indexes give a two-entry list for the dialog.
	 */
	protected void run() {

		TreeItem[] items = tree.getItems();
		if (items.length < 1) {
			return;
		}
		int length = items.length;
		List ddlList = new ArrayList();

		List<UIIndex> checkedIndexes = this.getCheckedIndexes();

		for (UIIndex index : checkedIndexes) {
			ddlList.add(index.getDropDDL());
		}

		WIADetailDialog wiadialog = new WIADetailDialog(GUIUtil.getShell(), ddlList, 2);
		// Nothing runs unless the user accepts the dialog and then also confirms the warning.
		if (wiadialog.open() == Window.OK) {
			if (!MessageDialog.openConfirm(GUIUtil.getShell(), OSCUIMessages.DIALOG_WARNING,
					OSCUIMessages.WORKLOAD_IATAB_RUN_HOUSE_CLEAN_WARNING)) {
				return;

			}
			List list = ddlList; // the dialog keeps the list in step with its edits
			// When no DDL remains, no job is scheduled.
			if (list.size() > 0) {

				OSCUserThread thread = new RunDDLAction(parentTabView.getCurrentSubsystem()
						.getConnection(), list);
				OSCJobHandler job = new OSCJobHandler(this.parentTabView,
						OSCUIMessages.PROGRESS_EXECUTEDDL, thread);
				// The job cannot be cancelled and is shown to the user as a user job.
				job.setCancelable(false);
				job.setUser(true);

				job.schedule();
				// The refresh job gets the same connection and the DDL job, so the cached catalog
				// can be reloaded after the drops.
				RefreshCatalogCacheJobFactory.scheduleRefreshCatalogCacheJob(parentTabView
						.getCurrentSubsystem().getConnection(), job,
						DatabaseType.DB2ZOS);
			}
		}

	}

	/**
	 * Looks only at the first selected row; returns null when the tree is gone, nothing is
	 * selected, or the row is a table.
	 */
	private UIIndex getCurrentSelection() {
		if (tree != null && !tree.isDisposed() && tree.getSelectionCount() >= 1) {
			Object o = tree.getSelection()[0].getData();
			if (o instanceof UIIndex) {
				return (UIIndex) o;
			} else
				return null;
		} else
			return null;
	}

	/**
	 * Does nothing unless an index row is selected; the dialog gets that index's WIAExistingIndex
	 * data.
	 */
	protected void showRelatedSQL() {
		UIIndex currentRecommendation = this.getCurrentSelection();
		if (currentRecommendation == null) {
			return;
		}
		WIARelatedSQLDialog dia = new WIARelatedSQLDialog(GUIUtil.getShell(),
				(WIAExistingIndex) currentRecommendation.getData(), parentTabView);
		int ret = dia.open();
	}

	/**
	 * Passes the checked UIIndex objects themselves with mode 0, while run passes their DDL
	 * strings with mode 2.
	 */
	protected void showDDL() {
		List<UIIndex> checkedIndexes = this.getCheckedIndexes();
		WIADetailDialog wiadialog = new WIADetailDialog(showDDLButton.getShell(),
				checkedIndexes.toArray(new UIIndex[checkedIndexes.size()]),
				0);
		wiadialog.open();

	}

	/**
	 * Reloads the tree from houseCleanTables and expands it, then walks the top-level items from
	 * last to first, checking each one and its direct children. Deeper levels are not checked
	 * here, and null or empty data just clears the tree.
	 */
	public void updateRecommendationTable() {
		if (houseCleanTables != null) {
			if (!houseCleanTables.isEmpty()) {
				viewer.getTree().removeAll();
				viewer.setInput(houseCleanTables);
				viewer.expandAll();

				TreeItem[] items = tree.getItems();
				int itemlength = items.length;

				while (itemlength-- > 0) {
					items[itemlength].setChecked(true);
					if (items[itemlength].getItemCount() > 0) {
						TreeItem[] subitems = items[itemlength].getItems();
						int sublength = subitems.length;
						while (sublength-- > 0) {
							subitems[sublength].setChecked(true);
						}
					}
				}
			} else {
				tree.removeAll();
			}
		} else {
			tree.removeAll();
		}

		this.updateButtonStatus();
	}

	/**
	 * Only stores the list; the tree changes only after updateRecommendationTable is called.
	 */
	public void setHouseCleanTables(List<UITable> houseCleanTables) {
		this.houseCleanTables = houseCleanTables;
	}

}
