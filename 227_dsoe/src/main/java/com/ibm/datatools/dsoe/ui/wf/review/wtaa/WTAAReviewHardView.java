/*
 * Lists the WTAA statements whose reason code is one of a fixed set of ineligibility codes in a
 * table, with export, related-table and SQL-text actions. The initStmtData command stores the
 * event's info object as the model's domain object and hands the filtered statements to the model
 * as statement data. A listener registered in setModel routes that change through propertyChange
 * into updateData, which sets the viewer input, attaches each statement to its row and enables the
 * actions when rows exist. buildContent creates all the widgets unconditionally and must run
 * before any statement data arrives, because updateData uses them directly.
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
import java.util.Map;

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

public class WTAAReviewHardView extends WTAAReviewSubView {
	/**
	 * Assigned once in buildIndexTable; updateData and every handler read it without a null check.
	 */
	private TableViewer tableViewer;
	/**
	 * Toolbar items and popup entries are all assigned during buildContent and are switched on or
	 * off together by updateButtonStatus.
	 */
	private ToolItem save, showRelated;
	private MenuItem saveMenuItem, showRelatedTablesMenuItem, viewStmtTextMenuItem;

	public WTAAReviewHardView(Object parent, Context context, UIConfig config) {
		super(parent, context, config);
		// Registers the command name "initStmtData" with the method of the same name below, which
		// takes an Event.
		this.registerCommand("initStmtData", "initStmtData");
	}

	@Override
	public void setModel(Object model) {
		// Only a WTAABusinessModel gets the listener, and only for STMT_DATA; with any other model
		// the table is never refilled.
		super.setModel(model);
		if (model instanceof WTAABusinessModel) {
			((WTAABusinessModel) model).addPropertyChangeListener(WTAABusinessModel.STMT_DATA, this);
		}
	}

	/**
	 * A null data array leaves the model as it was. Otherwise the domain object is replaced first
	 * and the statement set second, which triggers the refresh.
	 */
	public void initStmtData(Event event) {
		Object[] datas = (Object[]) event.getData();
		if (datas == null) {
			return;
		}
		// Only index 1 of the event array is read, and it must be a WTAAInfoImpl or the cast
		// throws.
		WTAAInfoImpl wtaaInfo = (WTAAInfoImpl) datas[1];
		getWTAABusinessModel().setDomainObj(wtaaInfo);
		// keep only the statements with one of the hard ineligibility reason codes
		if (wtaaInfo != null) {
			Collection<WTAAStatementImpl> statements = wtaaInfo.getWTAAStatements().values();
			Collection<WTAAStatementImpl> hardStmts = new HashSet<WTAAStatementImpl>();
			for (WTAAStatementImpl stmt : statements) {
				// A statement is kept only when its code equals one of the eight listed values.
				// For example, codes 0, 7 and 12 keep only the statement with code 7.
				if (stmt.getReasonCode() == 7
						|| stmt.getReasonCode() == 8
						|| stmt.getReasonCode() == 9
						|| stmt.getReasonCode() == 10
						|| stmt.getReasonCode() == 11
						|| stmt.getReasonCode() == 15
						|| stmt.getReasonCode() == 18
						|| stmt.getReasonCode() == 21) {
					hardStmts.add(stmt);
				}
			}
			// Handing the set to the model is what fills the table: this view listens for
			// STMT_DATA and redraws in propertyChange.
			getWTAABusinessModel().setStatementsData(hardStmts);
		} else {
			// An empty set clears the rows already shown.
			getWTAABusinessModel().setStatementsData(new HashSet<WTAAStatementImpl>());
		}
	}

	@Override
	public void propertyChange(PropertyChangeEvent event) {
		super.propertyChange(event);
		// The superclass sees every event first. Only STMT_DATA changes refill the table here.
		if (WTAABusinessModel.STMT_DATA.equals(event.getPropertyName())) {
			updateData(event.getNewValue());
		}
	}

	public void updateData(Object data) {
		// Anything that is not a Collection, including null, is ignored.
		if (data instanceof Collection) {
			Collection<WTAAStatementImpl> stmts = (Collection<WTAAStatementImpl>) data;
			tableViewer.setInput(stmts);
			TableItem[] items = tableViewer.getTable().getItems();
			if (items != null && stmts != null) {
				// Row i gets the i-th element of the collection's array, so the handlers can read
				// a statement from item.getData(). With three statements, row 2 gets toArray()[2].
				for (int i = 0; i < items.length; i++) {
					items[i].setData(stmts.toArray()[i]);
				}
			}
			updateButtonStatus();
		}
	}

	/**
	 * Builds the toolbar above the table. This version does not check for a domain object, so each
	 * call adds another set of widgets to the panel.
	 */
	public void buildContent(Composite panel) {
		buildToolBar(panel);
		buildIndexTable(panel);
		WidgetHelper.setChildrenBackground(panel);
	}

	/**
	 * All five actions follow one rule: enabled when the table has at least one row, disabled when
	 * it has none.
	 */
	private void updateButtonStatus() {
		int stmtCount = tableViewer.getTable().getItemCount();
		save.setEnabled(stmtCount > 0);
		saveMenuItem.setEnabled(stmtCount > 0);
		showRelated.setEnabled(stmtCount > 0);
		showRelatedTablesMenuItem.setEnabled(stmtCount > 0);
		viewStmtTextMenuItem.setEnabled(stmtCount > 0);
	}

	private void buildToolBar(Composite panel) {
		Composite toolbarComp = new Composite(panel, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		toolbarComp.setLayout(layout);

		ToolBar toolbar = new ToolBar(toolbarComp, SWT.FLAT | SWT.LEFT);
		GridData gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = SWT.FILL;
		toolbar.setLayoutData(gd);
		// add tooltip to the toolbar
		toolbar.getAccessible().addAccessibleListener(GUIUtil.getAccessibleListener(toolbar));
		// add Save button
		save = new ToolItem(toolbar, SWT.PUSH);
		save.setToolTipText(OSCUIMessages.SUBSYSTEM_VIEW_EXPORT);
		save.setImage(ImageEntry.createImage("export.gif"));
		// Enabled only until the first updateButtonStatus call sets it from the row count.
		save.setEnabled(true);
		save.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				ExportTable2File.save(tableViewer.getTable());
			}
		});
		// add Show related tables button
		showRelated = new ToolItem(toolbar, SWT.PUSH);
		showRelated.setToolTipText(OSCUIMessages.WTAA_VIEW_RELATED_TABLES);
		showRelated.setImage(ImageEntry.createImage("tables-selected_SQL.gif"));
		showRelated.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// Collects tables from every row, not just the selection. Keying by "schema.name"
				// keeps one entry per table: two statements that both read S.T give one entry, and
				// the later put wins.
				TableItem[] items = tableViewer.getTable().getItems();
				Map<String, WTAATable> tableMap = new HashMap<String, WTAATable>();
				for (TableItem item : items) {
					if (item.getData() instanceof WTAAStatement) {
						WTAAStatement stmt = (WTAAStatement) item.getData();
						for (WTAATableImpl tab : stmt.getReferencedTableList()) {
							tableMap.put(tab.getTabSchema() + "." + tab.getTabName(), tab);
						}
					}
				}
				// Opens even when nothing was collected, with an empty collection.
				ShowRelatedObjectsDialog dialog = new ShowRelatedObjectsDialog(GUIUtil.getShell(), SWT.NONE, tableMap.values());
				dialog.open();
			}
		});
	}

	private void buildIndexTable(Composite panel) {
		// build index table
		TableViewModel viewModel = WTAAViewModelFactory.getIneligibleStatementsView();
		tableViewer = TableViewerHelper.createTableViewer(panel, viewModel);
		tableViewer.getTable().setLayoutData(GUIUtil.createGrabBoth());
		tableViewer.getTable().addMouseListener(new MouseAdapter() {
			public void mouseDoubleClick(MouseEvent e) {
				// A double-click opens the SQL text of the first selected row. A missing or empty
				// text opens nothing.
				if (tableViewer.getTable().getSelectionCount() > 0) {
					TableItem item = tableViewer.getTable().getSelection()[0];
					if (item.getData() instanceof WTAAStatementImpl) {
						WTAAStatement stmt = (WTAAStatement) item.getData();
						if (stmt == null || stmt.getSqlText() == null || stmt.getSqlText().equals("")) {
							return;
						}
						ShowSQLDialog dialog = new ShowSQLDialog(GUIUtil.getShell(), stmt.getSqlText());
						dialog.open();
					}
				}
			}
		});
		// Built after the viewer exists, because the menu attaches to its table.
		buildContextMenu();
	}

	private void buildContextMenu() {
		// Creates the popup on the table's shell and assigns the three menu fields that
		// updateButtonStatus toggles.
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
				// With no selection nothing opens. Otherwise only the first selected row is used.
				if (tableViewer.getTable().getSelectionCount() == 0) {
					return;
				}
				Object item = tableViewer.getTable().getSelection()[0].getData();
				Map<String, WTAATable> tableMap = new HashMap<String, WTAATable>();
				if (item instanceof WTAAStatement) {
					WTAAStatement stmt = (WTAAStatement) item;
					for (WTAATableImpl tab : stmt.getReferencedTableList()) {
						tableMap.put(tab.getTabSchema() + "." + tab.getTabName(), tab);
					}
				}
				ShowRelatedObjectsDialog dialog = new ShowRelatedObjectsDialog(GUIUtil.getShell(), SWT.NONE, tableMap.values());
				dialog.open();
			}
		});
		viewStmtTextMenuItem = new MenuItem(contextMenu, SWT.PUSH);
		viewStmtTextMenuItem.setText(OSCUIMessages.SHOW_SQL_TEXT);
		viewStmtTextMenuItem.setImage(ImageEntry.createImage("viewStatemtText.gif"));
		// Unlike the other two entries, this one starts disabled until updateButtonStatus sees
		// rows.
		viewStmtTextMenuItem.setEnabled(false);
		viewStmtTextMenuItem.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				if (tableViewer.getTable().getSelectionCount() > 0) {
					TableItem item = tableViewer.getTable().getSelection()[0];
					if (item.getData() instanceof WTAAStatementImpl) {
						WTAAStatement stmt = (WTAAStatement) item.getData();
						if (stmt == null || stmt.getSqlText() == null || stmt.getSqlText().equals("")) {
							return;
						}
						ShowSQLDialog dialog = new ShowSQLDialog(GUIUtil.getShell(), stmt.getSqlText());
						dialog.open();
					}
				}
			}
		});
		tableViewer.getTable().setMenu(contextMenu);
	}

}
