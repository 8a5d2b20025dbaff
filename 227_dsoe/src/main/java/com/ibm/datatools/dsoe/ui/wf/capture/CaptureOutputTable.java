package com.ibm.datatools.dsoe.ui.wf.capture;

import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.ExportTable2File;
import com.ibm.datatools.dsoe.ui.util.FontPropertyChangeListener;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;
import com.ibm.datatools.dsoe.ui.util.OSCJobHandler;
import com.ibm.datatools.dsoe.ui.util.SQLViewerComparator;
import com.ibm.datatools.dsoe.ui.workload.manage.WorkloadStatementTablePanelConst;
import com.ibm.datatools.dsoe.workflow.ui.api.AbstractTuningFunctionView;
import com.ibm.datatools.dsoe.workflow.ui.api.Event;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;

import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * The output of a capture view of the tuning workflow, the sibling of the plan table output: the
 * captured statements (SQL rows) or the source's rows (HashMap rows: plans, packages, cache
 * entries ...) in a sortable table with the columns the view gives, a row count, Export, and Tune
 * of the selected statement (a HashMap row of a filter view is first made into its statement).
 */
public class CaptureOutputTable {

	/** The date and time columns, shown right aligned. */
	public static final String[] DATATIME_COLUMN = WorkloadStatementTablePanelConst.timeList_ZOS
			.toArray(new String[0]);

	private final AbstractTuningFunctionView parentView;

	private final Composite parent;

	private final FormToolkit toolkit;

	private Composite panel;

	private TableViewer tableViewer;

	private Table table;

	private Label message;

	private Menu contextMenu;

	private Button tuneBtn;

	private Button exportBtn;

	private MenuItem tuneMenuItem;

	private MenuItem exportMenuItem;

	/** The rows shown (the same list the table keeps as "RESULT", sorted in place). */
	private List items;

	private TableColumns columns;

	private View view;

	private final SQLViewerComparator comparator = new SQLViewerComparator();

	public CaptureOutputTable(AbstractTuningFunctionView parentView, Composite parent, FormToolkit toolkit) {
		this.parentView = parentView;
		this.parent = parent;
		this.toolkit = toolkit;
		panel = toolkit.createComposite(parent, SWT.NONE);
		panel.setLayout(new GridLayout());
		panel.setLayoutData(GUIUtil.createGrabBoth());
		createToolbar();
		message = toolkit.createLabel(panel, "");
		message.setLayoutData(GUIUtil.createGrabHorizon());
		if (parentView.getContextHelpId() != null)
			PlatformUI.getWorkbench().getHelpSystem().setHelp(panel, parentView.getContextHelpId());
	}

	/** Shows the rows with the columns given (names, the ids the labels read, tooltips). */
	public void update(List items, TableColumns columns) {
		this.items = items;
		this.columns = columns;
		createTable();
		updateMessage();
	}

	/** Shows new rows that belong to no capture view (statements typed in) in the columns given. */
	public void update4NewMessage(List items, TableColumns columns) {
		this.view = null;
		update(items, columns);
	}

	/** Shows the rows with the columns of the view's source. */
	public void update(List items, View view) {
		this.view = view;
		update(items, new TableColumns(view.type.getViewColumns(), view.type.getViewColumns(), view.type
				.getViewColumnsTooltips()));
	}

	/**
	 * Shows new rows in the columns shown; with rebuild, the table is made again (its sort and
	 * column widths reset).
	 */
	public void refresh(List items, boolean rebuild) {
		if (columns == null) {
			this.items = items;
			updateMessage();
			return;
		}
		if (rebuild || isTableDisposed()) {
			update(items, columns);
			return;
		}
		this.items = items;
		table.setData("RESULT", items);
		tableViewer.setInput(items);
		tableViewer.refresh();
		updateMessage();
	}

	public List getItems() {
		return items;
	}

	public List<SQL> getSQLs() {
		return items;
	}

	public View getView() {
		return view;
	}

	public boolean hasOutput() {
		return items != null;
	}

	/** Clears the output, whatever it shows. */
	public void clearOutput() {
		if (hasOutput())
			clearOutput(view == null ? null : view.name);
	}

	/** Clears the output when it shows the view of this name; whether it did. */
	public boolean clearOutput(String viewName) {
		if (hasOutput() && (view == null || view.name.equals(viewName) || viewName == null)) {
			if (!isTableDisposed())
				table.dispose();
			table = null;
			tableViewer = null;
			message.setText("");
			items = null;
			view = null;
			updateActionStatus();
			return true;
		}
		return false;
	}

	private void createToolbar() {
		Composite toolbar = toolkit.createComposite(panel);
		toolbar.setLayout(new GridLayout(2, false));
		toolbar.setLayoutData(GUIUtil.createGrabHorizon());
		tuneBtn = toolkit.createButton(toolbar, OSCUIMessages.CAPTURE_SQL_ACTIONS_RETRIEVE_QUERY, SWT.PUSH);
		tuneBtn.setToolTipText(OSCUIMessages.CAPTURE_SQL_ACTIONS_RETRIEVE_QUERY);
		tuneBtn.setEnabled(false);
		tuneBtn.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				doTune();
			}
		});
		exportBtn = toolkit.createButton(toolbar, OSCUIMessages.CAPTURE_OUTPUT_ACTIONS_EXPORT + "...", SWT.PUSH);
		exportBtn.setToolTipText(OSCUIMessages.CAPTURE_OUTPUT_ACTIONS_EXPORT_TOOLTIP2);
		exportBtn.setEnabled(false);
		exportBtn.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				doExport();
			}
		});
	}

	private void createTable() {
		if (!isTableDisposed())
			table.dispose();
		tableViewer = new TableViewer(panel, SWT.VIRTUAL | SWT.FULL_SELECTION | SWT.SINGLE | SWT.H_SCROLL | SWT.V_SCROLL
				| SWT.BORDER);
		table = tableViewer.getTable();
		tableViewer.setContentProvider(new ArrayContentProvider());
		tableViewer.setLabelProvider(new CaptureOutputTableLabelProvider(table));
		table.setHeaderVisible(true);
		table.setLinesVisible(true);
		table.setLayoutData(GUIUtil.createGrabBoth());
		FontPropertyChangeListener.regist(JFaceResources.DIALOG_FONT, table);
		for (int i = 0; i < columns.getColumnNames().length; i++) {
			final TableColumn column = new TableColumn(table, SWT.NONE);
			column.setText(columns.getColumnNames()[i]);
			if (GUIUtil.valueInList(columns.getColumnIDs()[i], DATATIME_COLUMN))
				column.setAlignment(SWT.RIGHT);
			column.setMoveable(true);
			column.setData(columns.getColumnIDs()[i]);
			if (columns.getColumnTooltips() != null)
				column.setToolTipText(columns.getColumnTooltips()[i]);
			column.addSelectionListener(new SelectionAdapter() {
				@SuppressWarnings("unchecked")
				public void widgetSelected(SelectionEvent e) {
					// rows are compared by the column's id (the attribute or key its cells show)
					comparator.setColumn((String) column.getData());
					table.setSortColumn(column);
					table.setSortDirection(comparator.ascending ? SWT.UP : SWT.DOWN);
					Collections.sort((List) table.getData("RESULT"), comparator);
					tableViewer.refresh();
				}
			});
		}
		table.setData("RESULT", items);
		table.setData(TableColumns.TableKey.COLUMN_IDS.toString(), columns.getColumnIDs());
		table.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				updateActionStatus();
			}

			public void widgetDefaultSelected(SelectionEvent e) {
				doTune();
			}
		});
		contextMenu = new Menu(table.getShell());
		tuneMenuItem = new MenuItem(contextMenu, SWT.PUSH);
		tuneMenuItem.setText(OSCUIMessages.CAPTURE_SQL_ACTIONS_RETRIEVE_QUERY);
		tuneMenuItem.setImage(ImageEntry.createImage("recollect.gif"));
		tuneMenuItem.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				doTune();
			}
		});
		exportMenuItem = new MenuItem(contextMenu, SWT.PUSH);
		exportMenuItem.setText(OSCUIMessages.CAPTURE_OUTPUT_ACTIONS_EXPORT_TOOLTIP2);
		exportMenuItem.setImage(ImageEntry.createImage("export.gif"));
		exportMenuItem.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				doExport();
			}
		});
		table.setMenu(contextMenu);
		tableViewer.setInput(items);
		for (TableColumn column : table.getColumns())
			column.pack();
		panel.layout();
		updateActionStatus();
	}

	private void updateMessage() {
		message.setText(GUIUtil.getOSCMessage("99010532", new String[] { String.valueOf(items == null ? 0 : items.size()) }));
		panel.layout();
	}

	private boolean isTableDisposed() {
		return table == null || table.isDisposed();
	}

	private void updateActionStatus() {
		boolean rows = !isTableDisposed() && table.getItemCount() > 0;
		boolean one = rows && table.getSelectionCount() == 1;
		exportBtn.setEnabled(rows);
		tuneBtn.setEnabled(one);
		if (tuneMenuItem != null && !tuneMenuItem.isDisposed()) {
			tuneMenuItem.setEnabled(one);
			exportMenuItem.setEnabled(rows);
		}
		if (one && parentView instanceof ICaptureHashMapEnvProvider && table.getSelection()[0].getData() instanceof HashMap)
			((ICaptureHashMapEnvProvider) parentView).setCaptureEnvHashMap((HashMap) table.getSelection()[0].getData());
	}

	/**
	 * Writes the rows to a file the user chooses (CSV, HTML, XML or text, as the plan table output
	 * does): the columns shown, in their order.
	 */
	private void doExport() {
		List<String> shown = new ArrayList<String>();
		for (int index : table.getColumnOrder())
			if (table.getColumn(index).getWidth() > 0)
				shown.add(table.getColumn(index).getText());
		ExportTable2File.save(table, shown.toArray(new String[shown.size()]));
	}

	/**
	 * Tunes the selected statement: an SQL row itself; a HashMap row of a filter view is first
	 * made into the statement it names (read on the view's connection).
	 */
	private void doTune() {
		if (isTableDisposed() || table.getSelectionCount() != 1)
			return;
		Object row = table.getSelection()[0].getData();
		if (row instanceof SQL) {
			doInvoke((SQL) row);
			return;
		}
		if (!(row instanceof HashMap) || !(parentView instanceof ICaptureFromFilterView))
			return;
		ICaptureFromFilterView filterView = (ICaptureFromFilterView) parentView;
		if (filterView.getConnectionWrapper() == null || !filterView.getConnectionWrapper().getConnProvider().testConnection())
			return;
		final ListRelevantQueryThread thread = new ListRelevantQueryThread(filterView, (HashMap) row);
		final OSCJobHandler job = new OSCJobHandler(OSCUIMessages.SQLTAB_RETRIEVE_QUERY_tooltip, thread);
		job.setCancelable(true);
		job.setUser(true);
		new Thread() {
			public void run() {
				job.schedule();
				try {
					job.join();
				} catch (InterruptedException e) {
					return;
				}
				if (Status.CANCEL_STATUS.equals(job.getResult()) || thread.getSQL() == null)
					return;
				Display.getDefault().asyncExec(new Runnable() {
					public void run() {
						SQL sql = thread.getSQL();
						if (sql.getText().trim().equals("")) {
							if (!MessageDialog.openQuestion(GUIUtil.getShell(), OSCUIMessages.DIALOG_PARTIALEXPLAIN_TITLE,
									OSCUIMessages.DIALOG_PARTIALEXPLAININFO))
								return;
							sql.setAttr("partial", "YES");
						}
						doInvoke(sql);
					}
				});
			}
		}.start();
	}

	private void doInvoke(SQL sql) {
		Event event = new Event("TUNE_SELECTED_QUERY");
		event.getData().put("SQL_TO_TUNE", sql);
		event.getData().put("CAPTURE_OVERWRITE_CONTEXT", new Properties());
		parentView.getRuntimeContext().getService().sendEvent(event);
	}

	/**
	 * Shows the view's columns first, in its order, with their saved widths (recorded when
	 * none); the others are hidden after them.
	 */
	public void customizeTableColumns(View view) {
		this.view = view;
		if (isTableDisposed())
			return;
		TableColumn[] cols = table.getColumns();
		List<String> ids = new ArrayList<String>();
		for (TableColumn col : cols)
			ids.add((String) col.getData());
		String[] viewItems = view.viewColumns.length == 0 ? new String[] { "QUERYNO" } : view.viewColumns;
		List<Integer> order = new ArrayList<Integer>();
		for (String item : viewItems) {
			int index = ids.indexOf(item);
			if (index < 0 || order.contains(index))
				continue;
			int width = view.getColumnWidth(item);
			if (width > 0)
				cols[index].setWidth(width);
			else
				view.setColumnWidth(item, cols[index].getWidth());
			order.add(index);
		}
		List<String> shown = Arrays.asList(viewItems);
		for (int i = 0; i < cols.length; i++) {
			if (!order.contains(i)) {
				if (!shown.contains(ids.get(i)))
					cols[i].setWidth(0);
				order.add(i);
			}
		}
		int[] orders = new int[order.size()];
		for (int i = 0; i < orders.length; i++)
			orders[i] = order.get(i);
		table.setColumnOrder(orders);
	}
}
