/*
 * Lists the analyzed workload statements whose reason code is exactly 4 in a table that offers
 * export, related-table and SQL-text actions. The "initStmtData" command supplies an Object[]
 * carrying the analysis info at index 1. initStmtData filters the statements and stores them on
 * the business model. propertyChange reacts to the STMT_DATA property subscribed to in setModel by
 * calling updateData, which sets the table rows and the enabled state of every action.
 * buildContent has to run first, because the update methods use the widgets it creates.
 */
package com.ibm.datatools.dsoe.ui.wf.review.wtaa;

import com.ibm.datatools.dsoe.common.ui.Context;
import com.ibm.datatools.dsoe.common.ui.Event;
import com.ibm.datatools.dsoe.common.ui.impl.UIConfig;
import com.ibm.datatools.dsoe.common.ui.widget.TableViewModel;
import com.ibm.datatools.dsoe.common.ui.widget.TableViewerHelper;
import com.ibm.datatools.dsoe.common.ui.widget.WidgetHelper;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.ExportTable2File;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;
import com.ibm.datatools.dsoe.ui.wf.capture.ShowSQLDialog;
import com.ibm.datatools.dsoe.wtaa.WTAAStatement;
import com.ibm.datatools.dsoe.wtaa.WTAATable;
import com.ibm.datatools.dsoe.wtaa.impl.WTAAInfoImpl;
import com.ibm.datatools.dsoe.wtaa.impl.WTAAStatementImpl;
import com.ibm.datatools.dsoe.wtaa.impl.WTAATableImpl;

import java.beans.PropertyChangeEvent;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;

public class WTAAReviewRewritableView extends WTAAReviewSubView {
	private TableViewer tableViewer;
	/**
	 * Export and related-table toolbar buttons, enabled or disabled together with the three menu
	 * items from the row count.
	 */
	private ToolItem save;
	private ToolItem showRelated;
	private MenuItem saveMenuItem, showRelatedTablesMenuItem, viewStmtTextMenuItem;

	public WTAAReviewRewritableView(Object control, Context context, UIConfig config) {
		super(control, context, config);
		// Registers initStmtData below as the handler for the command of the same name.
		this.registerCommand("initStmtData", "initStmtData");
	}

	@Override
	public void setModel(Object obj) {
		super.setModel(obj);
		// Only a WTAABusinessModel gets the STMT_DATA listener; with any other model the table is
		// never refreshed.
		if (obj instanceof WTAABusinessModel) {
			((WTAABusinessModel) obj).addPropertyChangeListener(WTAABusinessModel.STMT_DATA, this);
		}
	}

	// show the statements which can be rewritten
	public void initStmtData(Event event) {
		// The event data must be an Object[] of at least two elements; a null array returns
		// without touching the model.
		Object[] datas = (Object[]) event.getData();
		if (datas == null)
			return;
		// Index 1 is the only element used, and it becomes the domain object even when null.
		WTAAInfoImpl wtaaInfo = (WTAAInfoImpl) datas[1];
		((WTAABusinessModel) this.getWTAABusinessModel()).setDomainObj(wtaaInfo);
		// With no info object the model gets an empty set, which clears the table.
		if (wtaaInfo != null) {
			Collection<WTAAStatementImpl> statements = wtaaInfo.getWTAAStatements().values();
			Collection<WTAAStatementImpl> rewritableStmts = new HashSet<WTAAStatementImpl>();

			// only show the statements which can be rewritten
			for (WTAAStatementImpl stmt : statements) {
				// Only code 4 qualifies; codes 0 and every other value are left out. For example,
				// statements with codes 0, 4 and 7 yield just the code 4 one, which the ineligible
				// view also lists because 4 is nonzero.
				if (stmt.getReasonCode() == 4)
					rewritableStmts.add(stmt);
			}
			((WTAABusinessModel) this.getWTAABusinessModel()).setStatementsData(rewritableStmts);
		} else {
			((WTAABusinessModel) this.getWTAABusinessModel()).setStatementsData(new HashSet<WTAAStatementImpl>());
		}
	}

	@Override
	public void propertyChange(PropertyChangeEvent event) {
		super.propertyChange(event);
		if (WTAABusinessModel.STMT_DATA.equals(event.getPropertyName())) {
			// Any value is forwarded; updateData acts only on a Collection.
			updateData(event.getNewValue());
		}
	}

	public void updateData(Object data) {
		if (data instanceof Collection) {
			Collection<WTAAStatementImpl> stmts = (Collection<WTAAStatementImpl>) data;
			// A new input replaces every row, so an empty set clears the table.
			tableViewer.setInput(stmts);
			TableItem[] items = tableViewer.getTable().getItems();

			if (items != null && stmts != null) {
				// Each row r is given the r-th statement in the collection's iteration order,
				// which the handlers read back as item data. This relies on the viewer showing
				// rows in that same order.
				for (int r = 0; r < items.length; r++)
					items[r].setData(stmts.toArray()[r]);
			}

			// Called after the rows are set so the enabled states match the new row count.
			updateButtonStatus();
		}
	}

	public void buildContent(Composite panel) {
		buildToolBar(panel);
		buildIndexTable(panel);
		WidgetHelper.setChildrenBackground(panel);
	}

	private void updateButtonStatus() {
		// With 0 rows all five actions are disabled, and with one or more rows they are all
		// enabled.
		int stmtCount = tableViewer.getTable().getItemCount();
		save.setEnabled(stmtCount > 0);
		saveMenuItem.setEnabled(stmtCount > 0);
		showRelated.setEnabled(stmtCount > 0);
		showRelatedTablesMenuItem.setEnabled(stmtCount > 0);
		viewStmtTextMenuItem.setEnabled(stmtCount > 0);
	}

	private void buildToolBar(Composite panel) {
		Composite toolbarComp = new Composite(panel, SWT.NONE);
		GridLayout el = new GridLayout();
		// Two columns for the toolbar composite; the toolbar fills the first one horizontally.
		el.numColumns = 2;
		toolbarComp.setLayout(el);

		ToolBar toolbar = new ToolBar(toolbarComp, SWT.FLAT | SWT.LEFT);
		GridData gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		toolbar.setLayoutData(gd);
		toolbar.getAccessible().addAccessibleListener(GUIUtil.getAccessibleListener(toolbar));

		// export button in toolbar
		save = new ToolItem(toolbar, SWT.PUSH);
		save.setToolTipText(OSCUIMessages.SUBSYSTEM_VIEW_EXPORT);
		save.setImage(ImageEntry.createImage("export.gif"));
		// Starts enabled, then follows the row count once updateButtonStatus runs.
		save.setEnabled(true);
		save.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				ExportTable2File.save(tableViewer.getTable());
			}
		});

		showRelated = new ToolItem(toolbar, SWT.PUSH);
		showRelated.setToolTipText(OSCUIMessages.WTAA_VIEW_RELATED_TABLES);
		showRelated.setImage(ImageEntry.createImage("tables-selected_SQL.gif"));
		showRelated.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// Walks every row in the table, selected or not, to gather referenced tables.
				TableItem[] items = tableViewer.getTable().getItems();
				HashMap<String, WTAATable> tableMap = new HashMap<String, WTAATable>();
				for (TableItem item : items) {
					Object obj = item.getData();
					if (obj instanceof WTAAStatement) {
						WTAAStatement stmt = (WTAAStatement) obj;
						Collection<WTAATableImpl> tabs = stmt.getReferencedTableList();
						for (WTAATableImpl tab : tabs) {
							// The key is schema.name, so a table referenced by several statements
							// appears once, and the last object stored wins. A null schema turns
							// into the text "null".
							String tabName = new StringBuilder(String.valueOf(tab.getTabSchema())).append(".")
									.append(tab.getTabName()).toString();
							tableMap.put(tabName, tab);
						}
					}
				}
				ShowRelatedObjectsDialog dialog = new ShowRelatedObjectsDialog(GUIUtil.getShell(), SWT.NONE,
						tableMap.values());
				dialog.open();
			}
		});
	}

	private void buildIndexTable(Composite panel) {
		// The factory's rewritable-statements model defines this table's columns.
		TableViewModel viewModel = WTAAViewModelFactory.getRewritableStatementsView();
		tableViewer = TableViewerHelper.createTableViewer(panel, viewModel);
		tableViewer.getTable().setLayoutData(GUIUtil.createGrabBoth());
		tableViewer.getTable().addMouseListener(new MouseAdapter() {
			public void mouseDoubleClick(MouseEvent e) {
				// Uses the first selected row only and opens nothing when its SQL text is null or
				// empty.
				if (tableViewer.getTable().getSelectionCount() > 0) {
					TableItem item = tableViewer.getTable().getSelection()[0];
					if (item.getData() instanceof WTAAStatementImpl) {
						WTAAStatement stmt = (WTAAStatement) item.getData();
						if (stmt == null || stmt.getSqlText() == null || stmt.getSqlText().equals(""))
							return;
						ShowSQLDialog dialog = new ShowSQLDialog(GUIUtil.getShell(), stmt.getSqlText());
						dialog.open();
					}
				}
			}
		});
		// The menu needs the table and its shell, so it is built after the viewer.
		buildContextMenu();
	}

	private void buildContextMenu() {
		Menu contextMenu = new Menu(tableViewer.getTable().getShell(), SWT.POP_UP);
		saveMenuItem = new MenuItem(contextMenu, SWT.PUSH);
		saveMenuItem.setText(OSCUIMessages.SUBSYSTEM_VIEW_EXPORT);
		saveMenuItem.setImage(ImageEntry.createImage("export.gif"));
		saveMenuItem.setEnabled(true);
		saveMenuItem.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				ExportTable2File.save(tableViewer.getTable());
			}
		});
		showRelatedTablesMenuItem = new MenuItem(contextMenu, SWT.PUSH);
		showRelatedTablesMenuItem.setText(OSCUIMessages.WTAA_VIEW_RELATED_TABLES_SINGLE);
		showRelatedTablesMenuItem.setImage(ImageEntry.createImage("tables-selected_SQL.gif"));
		showRelatedTablesMenuItem.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// Does nothing without a selection. If the first selected row holds no statement,
				// the dialog opens with an empty collection.
				if (tableViewer.getTable().getSelectionCount() == 0)
					return;
				Object obj = tableViewer.getTable().getSelection()[0].getData();
				HashMap<String, WTAATable> tableMap = new HashMap<String, WTAATable>();
				if (obj instanceof WTAAStatement) {
					WTAAStatement stmt = (WTAAStatement) obj;
					Collection<WTAATableImpl> tabs = stmt.getReferencedTableList();
					for (WTAATableImpl tab : tabs) {
						String tabName = new StringBuilder(String.valueOf(tab.getTabSchema())).append(".")
								.append(tab.getTabName()).toString();
						tableMap.put(tabName, tab);
					}
				}
				ShowRelatedObjectsDialog dialog = new ShowRelatedObjectsDialog(GUIUtil.getShell(), SWT.NONE,
						tableMap.values());
				dialog.open();
			}
		});
		viewStmtTextMenuItem = new MenuItem(contextMenu, SWT.PUSH);
		viewStmtTextMenuItem.setText(OSCUIMessages.SHOW_SQL_TEXT);
		viewStmtTextMenuItem.setImage(ImageEntry.createImage("viewStatemtText.gif"));
		// Begins disabled, unlike export, until updateButtonStatus sees at least one row.
		viewStmtTextMenuItem.setEnabled(false);
		viewStmtTextMenuItem.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				if (tableViewer.getTable().getSelectionCount() > 0) {
					TableItem item = tableViewer.getTable().getSelection()[0];
					if (item.getData() instanceof WTAAStatementImpl) {
						WTAAStatement stmt = (WTAAStatement) item.getData();
						if (stmt == null || stmt.getSqlText() == null || stmt.getSqlText().equals(""))
							return;
						ShowSQLDialog dialog = new ShowSQLDialog(GUIUtil.getShell(), stmt.getSqlText());
						dialog.open();
					}
				}
			}
		});
		tableViewer.getTable().setMenu(contextMenu);

	}
}
