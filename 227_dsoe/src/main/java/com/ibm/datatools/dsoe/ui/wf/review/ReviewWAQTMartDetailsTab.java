/*
 * Builds an SWT review panel for one WAQT mart. The panel has a one-row summary table, a
 * description label, and a tab folder with two tabs listing the mart's statements and its tables.
 * createPartControl stores the mart before createHeader and createTabs read it, so every table is
 * filled once, when the panel is created. Each inner tab class first creates its tab item,
 * composite and table, then its update method adds rows to that table. Picking a tab makes its
 * label bold and resets the other tab labels to plain.
 */
package com.ibm.datatools.dsoe.ui.wf.review;

import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLImpl;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.wcc.SQLDialog;
import com.ibm.datatools.dsoe.waqt.WAQTConst;
import com.ibm.datatools.dsoe.waqt.WAQTMart;
import com.ibm.datatools.dsoe.waqt.WAQTStatement;
import com.ibm.datatools.dsoe.waqt.WAQTTR;

import org.eclipse.jface.viewers.ColumnPixelData;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabFolder2Adapter;
import org.eclipse.swt.custom.CTabFolderEvent;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class ReviewWAQTMartDetailsTab {

	private Composite top;

	/**
	 * Set by createPartControl before the header and tabs are built; createHeader and createTabs
	 * both dereference it, so a null mart fails at the first getter call.
	 */
	private WAQTMart mart;

	private Table martTable;

	private CTabFolder detailsTabFolder;

	private ReviewWAQTMartStatementTab statementTab;

	private ReviewWAQTMartTablesTab tableTab;

	/**
	 * Order fixes the column index that createHeader writes each value to (0 name through 4
	 * memory) and the width taken from columnLayouts.
	 */
	private final String[] COLUMN_NAMES = {OSCUIMessages.REVIEW_TAB_WAQT_MART_NAME,
			OSCUIMessages.REVIEW_TAB_WAQT_FACT_TABLE, OSCUIMessages.REVIEW_TAB_WAQT_BENEFIT,
			OSCUIMessages.REVIEW_TAB_WAQT_STATEMENTS, OSCUIMessages.REVIEW_TAB_WAQT_MEMORY};

	private FormToolkit toolkit;

	/**
	 * The toolkit is kept for the description label and handed on to both detail tabs.
	 */
	public ReviewWAQTMartDetailsTab(FormToolkit toolkit) {
		this.toolkit = toolkit;
	}

	/**
	 * Builds the whole panel for the given mart in the parent and returns the new composite;
	 * header and tabs are created in that order, so the summary table sits above the tab folder in
	 * the single-column grid.
	 */
	public Composite createPartControl(Composite parent, WAQTMart mart) {

		this.mart = mart;

		top = new Composite(parent, SWT.NONE);
		top.setBackground(parent.getBackground());

		top.setLayout(new GridLayout());
		top.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		createHeader(top);

		createTabs(top);

		return top;
	}

	private void createHeader(Composite parent) {

		GridData data = new GridData();
		martTable = new Table(parent, SWT.SINGLE | SWT.FULL_SELECTION | SWT.BORDER);
		martTable.setToolTipText("");
		martTable.setHeaderVisible(true);
		Menu menu = new Menu(martTable.getShell());
		martTable.setMenu(menu);

		data = new GridData(GridData.FILL_BOTH);
		// The table reserves room for four rows even though createHeader adds only one.
		data.heightHint = martTable.getItemHeight() * 4;
		martTable.setLayoutData(data);

		martTable.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected(SelectionEvent e) {

			}
		});

		// Widths are indexed in parallel with COLUMN_NAMES, so both arrays must keep the same
		// length or the loop below goes out of bounds.
		ColumnPixelData[] columnLayouts = new ColumnPixelData[] {new ColumnPixelData(150),
				new ColumnPixelData(150), new ColumnPixelData(200), new ColumnPixelData(150),
				new ColumnPixelData(150)};

		for (int i = 0; i < COLUMN_NAMES.length; i++) {
			TableColumn column = new TableColumn(martTable, SWT.NONE);
			column.setText(COLUMN_NAMES[i]);
			column.setWidth(columnLayouts[i].width);
		}

		TableItem item = new TableItem(martTable, SWT.NONE);
		// The mart is attached to the row as its data.
		item.setData(mart);
		item.setText(0, mart.getName());
		item.setText(1, mart.getFactTable());
		// Benefit and memory size are each converted to a string, passed to WAQTConst.decValueOf
		// with 4, and then given a unit suffix ("%" or " MB").
		item.setText(2,
				new StringBuilder(String.valueOf(WAQTConst.decValueOf(
						String.valueOf(mart.getBenefit()), 4)))
						.append("%").toString());
		item.setText(3, String.valueOf(mart.getNumStatements()));
		item.setText(4, new StringBuilder(
				String.valueOf(WAQTConst.decValueOf(String.valueOf(mart.getMemorySize()), 4)))
						.append(" MB").toString());

		Label detailsLabel =
				this.toolkit.createLabel(parent, OSCUIMessages.REVIEW_TAB_WAQT_MART_DETAILS_DESC);

		GridData gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		detailsLabel.setLayoutData(gd);

	}

	private void createTabs(Composite parent) {
		detailsTabFolder = new CTabFolder(parent, SWT.NONE);
		// The parent here is top, so parent.getParent() is the composite given to
		// createPartControl, the same source top took its background from.
		detailsTabFolder.setBackground(parent.getParent().getBackground());

		detailsTabFolder.setLayoutData(new GridData(GridData.FILL_BOTH));
		detailsTabFolder.setBorderVisible(true);

		// Restyles fonts only when the event's item is the tab that is now selected, then
		// reselects it and takes focus.
		detailsTabFolder.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event) {
				final CTabItem thisTabItem = detailsTabFolder.getSelection();
				if (event.item == thisTabItem) {
					setSelectedTabFont(thisTabItem);
					detailsTabFolder.setSelection(thisTabItem);
					detailsTabFolder.setFocus();
				}
			}
		});

		// Each handler calls parent.layout() so the grid recomputes sizes; maximize lets the
		// folder grab vertical space, and restore gives that vertical grab up again.
		detailsTabFolder.addCTabFolder2Listener(new CTabFolder2Adapter() {
			public void minimize(CTabFolderEvent event) {
				detailsTabFolder.setMinimized(true);
				parent.layout();
			}

			public void maximize(CTabFolderEvent event) {
				detailsTabFolder.setMaximized(true);
				detailsTabFolder.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
				parent.layout();
			}

			public void restore(CTabFolderEvent event) {
				detailsTabFolder.setMinimized(false);
				detailsTabFolder.setMaximized(false);
				detailsTabFolder.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
				parent.layout();
			}
		});

		// Create "Statements" tab
		statementTab = new ReviewWAQTMartStatementTab();
		// Each tab must be created before update, because update adds rows to the table that
		// createTab builds; the Statements tab is created first, so it is item 0.
		statementTab.createTab(detailsTabFolder, toolkit);
		statementTab.update(mart);

		// Create "Tables" tab
		tableTab = new ReviewWAQTMartTablesTab();
		tableTab.createTab(detailsTabFolder, toolkit);
		tableTab.update(mart);

		// Programmatic selection in SWT sends no selection event, so the bold font appears only
		// after the user picks a tab.
		detailsTabFolder.setSelection(0);
		detailsTabFolder.setFocus();
	}

	/**
	 * Builds a bold copy of the chosen tab's font from its FontData and installs it on that tab.
	 * The font it replaces is disposed only if it is not the folder's own font, since the folder
	 * font is shared and still in use.
	 */
	private void setSelectedTabFont(final CTabItem thisTabItem) {
		Font font = thisTabItem.getFont();
		FontData[] fd = font.getFontData();
		for (int i = 0; i < fd.length; i++) {
			fd[i].setStyle(SWT.BOLD);
		}
		Font oldFont = thisTabItem.getFont();
		font = new Font(detailsTabFolder.getDisplay(), fd);
		thisTabItem.setFont(font);
		// On the first switch a tab still uses the folder font, so nothing is disposed; after
		// that, each tab holds a font created here, and that font is disposed when it is replaced.
		if (oldFont != detailsTabFolder.getFont()) oldFont.dispose();

		// Every other tab gets a plain-style font derived from its own font's data; the fonts
		// replaced here are disposed.
		for (int i = 0; i < detailsTabFolder.getItems().length; i++) {
			if (thisTabItem != detailsTabFolder.getItems()[i]) {
				CTabItem tabNotInFocus = detailsTabFolder.getItems()[i];
				Font tabfont = tabNotInFocus.getFont();
				FontData[] tabfd = tabfont.getFontData();
				for (int j = 0; j < tabfd.length; j++) {
					tabfd[j].setStyle(SWT.NONE);
				}
				Font oldTabFont = tabfont;
				tabfont = new Font(detailsTabFolder.getDisplay(), tabfd);
				tabNotInFocus.setFont(tabfont);
				if (oldTabFont != detailsTabFolder.getFont()) oldTabFont.dispose();
			}
		}
	}

	/**
	 * Statements tab: a table with one row per statement in the mart; double-clicking a row opens
	 * the statement text in an SQLDialog.
	 */
	private class ReviewWAQTMartStatementTab {

		private Table statementTable;

		private final String[] COLUMN_NAMES = {
				OSCUIMessages.REVIEW_TAB_WAQT_STATEMENT_TEXT,
				OSCUIMessages.REVIEW_TAB_WAQT_COST_BEFORE, OSCUIMessages.REVIEW_TAB_WAQT_COST_AFTER,
				OSCUIMessages.REVIEW_TAB_WAQT_BENEFIT};

		private CTabFolder tf;

		private FormToolkit toolkit;

		public ReviewWAQTMartStatementTab() {}

		public void createTab(CTabFolder tabFolder, FormToolkit toolkit) {
			CTabItem recTab = new CTabItem(tabFolder, GridData.FILL_HORIZONTAL);
			recTab.setText(OSCUIMessages.REVIEW_TAB_WAQT_STATEMENTS);

			Composite top = new Composite(tabFolder, SWT.NONE);
			top.setBackground(tabFolder.getBackground());

			GridLayout gd = new GridLayout();
			top.setLayout(gd);
			top.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

			// Ties the composite to the tab item so that it is shown when this tab is selected.
			recTab.setControl(top);
			createTable(top);
			this.tf = tabFolder;
			this.toolkit = toolkit;
		}

		private void createTable(Composite parent) {

			GridData data = new GridData();
			statementTable = new Table(parent, SWT.SINGLE | SWT.FULL_SELECTION | SWT.BORDER);
			statementTable.setToolTipText("");
			statementTable.setHeaderVisible(true);

			data = new GridData(GridData.FILL_BOTH);
			data.heightHint = statementTable.getItemHeight() * 4;
			statementTable.setLayoutData(data);

			// Four widths match the four column names in order.
			ColumnPixelData[] columnLayouts =
					new ColumnPixelData[] {new ColumnPixelData(150), new ColumnPixelData(150),
							new ColumnPixelData(150), new ColumnPixelData(200)};

			for (int i = 0; i < COLUMN_NAMES.length; i++) {
				TableColumn column = new TableColumn(statementTable, SWT.NONE);
				column.setText(COLUMN_NAMES[i]);
				column.setWidth(columnLayouts[i].width);
			}

			// Uses the first selected row; the statement is read back from the row data set in
			// update, and rows holding any other type are ignored.
			statementTable.addMouseListener(new MouseAdapter() {

				public void mouseDoubleClick(MouseEvent e) {
					if (statementTable.getSelectionCount() > 0) {
						TableItem item = statementTable.getSelection()[0];
						if (item.getData() instanceof WAQTStatement) {
							WAQTStatement stmt = (WAQTStatement) item.getData();

							SQL sql = new SQLImpl();
							sql.setText(stmt.getStatementText());

							// A statement with null or empty text opens no dialog.
							if ((sql == null) || (sql.getText() == null) || sql.getText().equals("")) {
								return; // nothing to show
							}
							SQLDialog dialog = new SQLDialog(GUIUtil.getShell(), sql);
							dialog.open();
						}
					}

				}

			});

		}

		/**
		 * Adds one row per entry of getStatementDetailsInMart without clearing earlier rows, so a
		 * second call on the same table would list each statement twice.
		 */
		public void update(WAQTMart mart) {

			for (WAQTStatement stmt : mart.getStatementDetailsInMart()) {

				TableItem item = new TableItem(statementTable, SWT.NONE);
				item.setData(stmt);

				String stmtText = stmt.getStatementText();

				// SWT's TableItem.setText rejects a null string, so a statement with null text
				// makes this call throw.
				item.setText(0, stmtText);
				// Original cost, improved cost and benefit are each passed to WAQTConst.decValueOf
				// with 4; only the benefit gets a "%" suffix.
				item.setText(1, WAQTConst.decValueOf(String.valueOf(stmt.getOriginalCost()),
						4));
				item.setText(2, WAQTConst.decValueOf(String.valueOf(stmt.getImprovedCost()),
						4));
				item.setText(3,
						new StringBuilder(String.valueOf(WAQTConst.decValueOf(
								String.valueOf(stmt.getCostBenefit()),
								4))).append("%").toString());
			}

		}

	}

	/**
	 * Tables tab: a read-only table with one row per table in the mart, showing name, creator,
	 * fact flag, size in MB and cardinality.
	 */
	private class ReviewWAQTMartTablesTab {

		private Table tablesTable;

		private final String[] COLUMN_NAMES =
				new String[] {OSCUIMessages.REVIEW_TAB_WAQT_NAME, OSCUIMessages.REVIEW_TAB_WAQT_CREATOR,
						OSCUIMessages.REVIEW_TAB_WAQT_FACT, OSCUIMessages.REVIEW_TAB_WAQT_SIZE,
						OSCUIMessages.REVIEW_TAB_WAQT_CARDINALITY};

		private CTabFolder tf;

		private FormToolkit toolkit;

		public ReviewWAQTMartTablesTab() {}

		public void createTab(CTabFolder tabFolder, FormToolkit toolkit) {
			CTabItem recTab = new CTabItem(tabFolder, GridData.FILL_HORIZONTAL);
			recTab.setText(OSCUIMessages.REVIEW_TAB_WAQT_TABLES);

			Composite top = new Composite(tabFolder, SWT.NONE);
			top.setBackground(tabFolder.getBackground());

			GridLayout gd = new GridLayout();
			top.setLayout(gd);
			top.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

			recTab.setControl(top);
			createTable(top);
			this.tf = tabFolder;
			this.toolkit = toolkit;
		}

		private void createTable(Composite parent) {

			GridData data = new GridData();
			tablesTable = new Table(parent, SWT.SINGLE | SWT.FULL_SELECTION | SWT.BORDER);
			tablesTable.setToolTipText("");
			tablesTable.setHeaderVisible(true);

			data = new GridData(GridData.FILL_BOTH);
			data.heightHint = tablesTable.getItemHeight() * 4;
			tablesTable.setLayoutData(data);

			ColumnPixelData[] columnLayouts =
					new ColumnPixelData[] {new ColumnPixelData(150), new ColumnPixelData(150),
							new ColumnPixelData(150), new ColumnPixelData(150),
							new ColumnPixelData(150)};

			for (int i = 0; i < COLUMN_NAMES.length; i++) {
				TableColumn column = new TableColumn(tablesTable, SWT.NONE);
				column.setText(COLUMN_NAMES[i]);
				column.setWidth(columnLayouts[i].width);
			}
		}

		public void update(WAQTMart mart) {

			// getTableList is read on every pass; each element is cast to WAQTTR, so any element
			// of another type throws ClassCastException.
			for (int i = 0; i < mart.getTableList().size(); i++) {
				WAQTTR martTable = (WAQTTR) mart.getTableList().get(i);

				TableItem item = new TableItem(tablesTable, SWT.NONE);
				item.setData(martTable);

				item.setText(0, martTable.getTableName());
				item.setText(1, martTable.getTableSchema());

				// Shows the "false" message unless getFactInfo returns true, in which case the
				// "true" message is used.
				String isFact = OSCUIMessages.REVIEW_TAB_WAQT_ISFACT_FALSE;
				if (martTable.getFactInfo())
					isFact = OSCUIMessages.REVIEW_TAB_WAQT_ISFACT_TRUE;
				item.setText(2, isFact);
				item.setText(3, new StringBuilder(String.valueOf(WAQTConst.decValueOf(
						String.valueOf(martTable.getTableSize()), 4)))
								.append(" MB").toString());
				// Cardinality is shown as plain String.valueOf, without decValueOf formatting or a
				// unit.
				item.setText(4, String.valueOf(martTable.getTableCard()));
			}

		}

	}

}
