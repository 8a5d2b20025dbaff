/*
 * Shows in a table the statements of a WTAA result whose reason code is 4, 6, 12, 17, 19 or 20,
 * with a toolbar and a context menu to export the table, list referenced tables and view a
 * statement's SQL text. initStmtData filters the statements carried by an event and stores them on
 * the business model; setModel subscribes this view to STMT_DATA, and propertyChange hands each
 * new value to updateData. updateData fills the table, stores each statement on its row item and
 * resets the action states from the row count. buildContent must have run first, since updateData
 * and the action handlers use the viewer and widgets it creates.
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

/**
 * This class is used to fill the data of software restriction.
 * 
 * 
 * @see WTAAReviewSubView
 * 
 */
public class WTAAReviewSoftView extends WTAAReviewSubView
{

	/** The table viewer. */
	private TableViewer tableViewer;

	/** The save. */
	private ToolItem save;

	/** The show related. */
	private ToolItem showRelated;

	/** The save menu item. */
	private MenuItem saveMenuItem;

	/** The show related tables menu item. */
	private MenuItem showRelatedTablesMenuItem;

	/**
	 * Context-menu item that opens the selected row's SQL text; disabled at creation and later
	 * enabled by row count with the other actions.
	 */
	private MenuItem viewStmtTextMenuItem;

	/**
	 * @param parent
	 * @param context
	 * @param config
	 */
	public WTAAReviewSoftView(Object parent, Context context, UIConfig config)
	{
		super(parent, context, config);
		// Registers initStmtData under the name of the public initStmtData(Event) method, through
		// which statement data enters this view.
		this.registerCommand("initStmtData", "initStmtData"); //$NON-NLS-1$

	}

	/**
	 * set model for view and register property change listener.
	 * 
	 * @param model
	 */
	public void setModel(Object model)
	{
		super.setModel(model);
		if (model instanceof WTAABusinessModel)
		{
			WTAABusinessModel wtaaModel = (WTAABusinessModel) model;
			// Only STMT_DATA changes are listened to, so other model properties leave the table
			// alone.
			wtaaModel.addPropertyChangeListener(WTAABusinessModel.STMT_DATA, this);
		}
	}

	/**
	 * init stmt data.
	 * 
	 * @param event
	 */
	public void initStmtData(Event event)
	{
		// The event carries an Object array with the WTAAInfoImpl in its second slot; a null array
		// returns before the model is touched, and a shorter array would throw.
		Object[] datas = (Object[]) event.getData();
		if (null == datas)
			return;
		// Stored on the model whether or not it is null.
		WTAAInfoImpl wtaa_info = (WTAAInfoImpl) datas[1];
		this.getWTAABusinessModel().setDomainObj(wtaa_info);
		// Without an info object the else branch stores null instead of a set; updateData turns
		// that null into an empty set and so clears the table.
		if (null != wtaa_info)
		{
			Collection<WTAAStatementImpl> softStmts = wtaa_info.getWTAAStatements().values();
			Collection<WTAAStatementImpl> stmts = new HashSet<WTAAStatementImpl>();

			for (WTAAStatementImpl wtaaStmt : softStmts)
			{
				// Kept only when the reason code is one of the six listed; for example, statements
				// with codes 3, 4 and 20 give two rows.
				if (wtaaStmt.getReasonCode() == 4 || wtaaStmt.getReasonCode() == 6
						|| wtaaStmt.getReasonCode() == 12 || wtaaStmt.getReasonCode() == 17
						|| wtaaStmt.getReasonCode() == 19 || wtaaStmt.getReasonCode() == 20)//softerr
					stmts.add(wtaaStmt);
			}
			this.getWTAABusinessModel().setStatementsData(stmts);
		}
		else
			this.getWTAABusinessModel().setStatementsData(null);
	}

	/* (non-Javadoc)
	 * @see java.beans.PropertyChangeListener#propertyChange(java.beans.PropertyChangeEvent)
	 */
	public void propertyChange(PropertyChangeEvent evt)
	{
		// The superclass processes the event first; only STMT_DATA updates the table here.
		super.propertyChange(evt);
		// Data fill in table
		if (WTAABusinessModel.STMT_DATA.equals(evt.getPropertyName()))
		{
			updateData(evt.getNewValue());
		}
	}

	/**
	 * update data.
	 * 
	 * @param input the input
	 */
	public void updateData(Object input)
	{
		// A null value empties the table; any other non-Collection leaves its previous rows and
		// button states.
		if (null == input)
			input = new HashSet<WTAAStatementImpl>();
		if (!(input instanceof Collection<?>))
			return;
		Collection<WTAAStatementImpl> c = (Collection<WTAAStatementImpl>) input;
		// Replaces the viewer input; the loop below then sets each row item's data directly.
		this.tableViewer.setInput(c);
		TableItem[] tis = this.tableViewer.getTable().getItems();
		if (null != tis && null != c)
		{
			for (int i = 0; i < tis.length; i++)
			{
				// Row i receives element i of the collection's array order, which is how handlers
				// find the statement behind each row.
				tis[i].setData(c.toArray()[i]);
			}
		}
		// Run after the rows change, so an empty set disables every action.
		updateButtonStatus();
	}

	/**
	 * Build content.
	 * 
	 * @param panel the panel
	 */
	public void buildContent(Composite panel)
	{
		// The toolbar comes first and the table second; building the table also creates the
		// context menu, so all widgets updateButtonStatus uses exist afterwards.
		buildToolBar(panel);
		buildIndexTable(panel);
		WidgetHelper.setChildrenBackground(panel);
	}

	/**
	 * Update button status when the table status changed.
	 */
	private void updateButtonStatus()
	{
		// All five actions share one rule: enabled when the row count is above zero; for example,
		// 0 rows disables them all and 1 row enables them all.
		int itemCount = tableViewer.getTable().getItemCount();
		save.setEnabled(itemCount > 0);
		saveMenuItem.setEnabled(itemCount > 0);
		showRelated.setEnabled(itemCount > 0);
		showRelatedTablesMenuItem.setEnabled(itemCount > 0);
		viewStmtTextMenuItem.setEnabled(itemCount > 0);
	}

	/**
	 * Build tool bar.
	 * 
	 * @param panel the panel
	 */
	private void buildToolBar(Composite panel)
	{
		//top tool bar
		Composite toolbarComp = new Composite(panel, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		toolbarComp.setLayout(layout);

		ToolBar toolbar = new ToolBar(toolbarComp, SWT.FLAT | SWT.RIGHT);
		GridData toolbarGD = new GridData();
		toolbarGD.grabExcessHorizontalSpace = true;
		toolbarGD.horizontalAlignment = SWT.FILL;
		toolbar.setLayoutData(toolbarGD);
		toolbar.getAccessible().addAccessibleListener(GUIUtil.getAccessibleListener(toolbar));

		//save table
		save = new ToolItem(toolbar, SWT.PUSH);
		save.setToolTipText(OSCUIMessages.SUBSYSTEM_VIEW_EXPORT);
		save.setImage(ImageEntry.createImage("export.gif")); //$NON-NLS-1$
		// Enabled at creation; the first updateData call resets it from the row count.
		save.setEnabled(true);
		save.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				// Exports the whole table, not only the selected rows.
				ExportTable2File.save(tableViewer.getTable());
			}
		});

		//show related tables
		showRelated = new ToolItem(toolbar, SWT.PUSH);
		showRelated.setToolTipText(OSCUIMessages.WTAA_VIEW_RELATED_TABLES);
		showRelated.setImage(ImageEntry.createImage("tables-selected_SQL.gif")); //$NON-NLS-1$
		showRelated.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				// Covers every row regardless of selection, gathering referenced tables across all
				// listed statements.
				TableItem[] items = tableViewer.getTable().getItems();
				//get all referenced table name
				Map<String, WTAATable> allTabs = new HashMap<String, WTAATable>();
				for (TableItem item : items)
				{
					if (item.getData() instanceof WTAAStatement)
					{
						WTAAStatement stmt = (WTAAStatement) item.getData();
						for (WTAATableImpl tab : stmt.getReferencedTableList())
						{
							// The schema.name key removes duplicates, so a table used by several
							// statements is listed once and the last put wins.
							allTabs.put(tab.getTabSchema() + "." + tab.getTabName(), tab);
						}
					}
				}
				// Opens even when the map is empty.
				ShowRelatedObjectsDialog dialog = new ShowRelatedObjectsDialog(GUIUtil.getShell(),
						SWT.NULL, allTabs.values());
				dialog.open();
			}
		});
	}

	/**
	 * Build index table.
	 * 
	 * @param panel the panel
	 */
	private void buildIndexTable(Composite panel)
	{
		// Reuses the ineligible-statements table model for the columns.
		TableViewModel tvm = WTAAViewModelFactory.getIneligibleStatementsView();
		tableViewer = TableViewerHelper.createTableViewer(panel, tvm);
		tableViewer.getTable().setLayoutData(GUIUtil.createGrabBoth());
		tableViewer.getTable().addMouseListener(new MouseAdapter()
		{
			public void mouseDoubleClick(MouseEvent e)
			{
				//open stmt sql text panel
				if (tableViewer.getTable().getSelectionCount() > 0)
				{
					// Only the first selected row is used.
					TableItem item = tableViewer.getTable().getSelection()[0];
					if (item.getData() instanceof WTAAStatementImpl)
					{
						WTAAStatement stmt = (WTAAStatement) item.getData();
						// Null or empty SQL text opens no dialog.
						if (stmt == null || stmt.getSqlText() == null
								|| stmt.getSqlText().equals(""))
							return;
						//double click have the same effect for view statement text.
						ShowSQLDialog dialog = new ShowSQLDialog(GUIUtil.getShell(), stmt
								.getSqlText());
						dialog.open();
					}
				}
			}
		});
		// The menu is built here because it is created on the table's shell and attached to the
		// table.
		buildContextMenu();
	}

	/**
	 * Builds the context menu.
	 */
	private void buildContextMenu()
	{
		Menu contextMenu = new Menu(tableViewer.getTable().getShell(), SWT.POP_UP);
		saveMenuItem = new MenuItem(contextMenu, SWT.PUSH);
		saveMenuItem.setText(OSCUIMessages.SUBSYSTEM_VIEW_EXPORT);
		saveMenuItem.setImage(ImageEntry.createImage("export.gif")); //$NON-NLS-1$
		// Enabled at creation; updateButtonStatus later sets it from the row count.
		saveMenuItem.setEnabled(true);
		saveMenuItem.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				ExportTable2File.save(tableViewer.getTable());
			}
		});

		showRelatedTablesMenuItem = new MenuItem(contextMenu, SWT.PUSH);
		showRelatedTablesMenuItem.setText(OSCUIMessages.WTAA_VIEW_RELATED_TABLES_SINGLE);
		showRelatedTablesMenuItem.setImage(ImageEntry.createImage("tables-selected_SQL.gif")); //$NON-NLS-1$
		showRelatedTablesMenuItem.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				// Returns silently when nothing is selected, even though the item is enabled
				// whenever rows exist.
				if (tableViewer.getTable().getSelectionCount() == 0)
					return;
				Object stmtObj = tableViewer.getTable().getSelection()[0].getData();
				Map<String, WTAATable> allTabs = new HashMap<String, WTAATable>();
				if (stmtObj instanceof WTAAStatement)
				{
					WTAAStatement stmt = (WTAAStatement) stmtObj;
					for (WTAATableImpl tab : stmt.getReferencedTableList())
					{
						// Collects tables for the single selected statement only, with the same
						// schema.name deduplication as the toolbar action.
						allTabs.put(tab.getTabSchema() + "." + tab.getTabName(), tab);
					}
				}
				// Opens even if the selected row holds no statement, showing an empty list.
				ShowRelatedObjectsDialog dialog = new ShowRelatedObjectsDialog(GUIUtil.getShell(),
						SWT.NULL, allTabs.values());
				dialog.open();
			}
		});

		viewStmtTextMenuItem = new MenuItem(contextMenu, SWT.PUSH);
		viewStmtTextMenuItem.setText(OSCUIMessages.SHOW_SQL_TEXT);
		viewStmtTextMenuItem.setImage(ImageEntry.createImage("viewStatemtText.gif")); //$NON-NLS-1$
		// Disabled until updateButtonStatus finds rows in the table.
		viewStmtTextMenuItem.setEnabled(false);
		viewStmtTextMenuItem.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				if (tableViewer.getTable().getSelectionCount() > 0)
				{
					// Acts on the first selected row, like the double-click handler.
					TableItem item = tableViewer.getTable().getSelection()[0];
					if (item.getData() instanceof WTAAStatementImpl)
					{
						WTAAStatement stmt = (WTAAStatement) item.getData();
						if (stmt == null || stmt.getSqlText() == null
								|| stmt.getSqlText().equals(""))
							return;
						//double click have the same effect for view statement text.
						ShowSQLDialog dialog = new ShowSQLDialog(GUIUtil.getShell(), stmt
								.getSqlText());
						dialog.open();
					}
				}
			}
		});
		// Attaching the menu to the table makes it appear on right-click over the rows.
		tableViewer.getTable().setMenu(contextMenu);
	}

}
