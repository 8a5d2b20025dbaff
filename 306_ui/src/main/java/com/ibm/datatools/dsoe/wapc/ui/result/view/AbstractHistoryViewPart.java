/*
 * Shows the comparison runs recorded for one workload in a sortable table, and turns the user's
 * selection into actions that subclasses carry out (review, post-filter, report, generate
 * workload). createControl must run first, because it builds the widgets that initialize, update
 * and every handler use. initialize stores the connection and context, and both initialize and
 * update call refresh, which reloads the rows when the session names a different workload or asks
 * for a reload. Each change of selection goes through updateToolbarStatus and updateMenuStatus,
 * which enable an action only for a single finished run that has a result. Removal deletes the
 * selected sessions through the comparison facade and then reloads the list.
 */
package com.ibm.datatools.dsoe.wapc.ui.result.view;

import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.ArraysUtil;
import com.ibm.datatools.dsoe.ui.util.FontPropertyChangeListener;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;
import com.ibm.datatools.dsoe.ui.wf.capture.ConnectionStatusWidget;
import com.ibm.datatools.dsoe.ui.workload.compare.WorkloadCompareListTablePanel;
import com.ibm.datatools.dsoe.ui.workload.compare.adapter.IFunctionViewAdapter;
import com.ibm.datatools.dsoe.wapc.common.api.ComparisonFacadeFactory;
import com.ibm.datatools.dsoe.wapc.common.api.SessionStatus;
import com.ibm.datatools.dsoe.wapc.common.api.workload.WorkloadComparisonFacade;
import com.ibm.datatools.dsoe.wapc.common.util.CompUtil;
import com.ibm.datatools.dsoe.wapc.ui.Messages;
import com.ibm.datatools.dsoe.wapc.ui.result.model.BaseResult;
import com.ibm.datatools.dsoe.wapc.ui.result.service.IGenerateWorkloadJobHandlerListener;
import com.ibm.datatools.dsoe.wapc.ui.util.MessageTool;
import com.ibm.datatools.dsoe.wapc.ui.workload.model.Result;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.workflow.ui.api.Event;
import com.ibm.datatools.dsoe.workflow.ui.api.IContext;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * This class is an abstract class to show comparison history table.
 */
public abstract class AbstractHistoryViewPart implements IFunctionViewAdapter, IGenerateWorkloadJobHandlerListener
{
	protected FormToolkit toolkit = null;
	protected Composite body = null;
	protected ConnectionStatusWidget statusWidget = null;
	protected ToolBar toolbar = null;
	protected Label workloadNameLabel = null;
	protected Table table = null;
	protected TableViewer tableViewer = null;
	protected Menu tableMenu = null;

	/**
	 * Width in pixels given to every column when createTableList builds it; customizeColumnWidth
	 * lets subclasses change it later.
	 */
	protected static final int TABLE_COLUMN_WITH = 130;

	protected ToolItem applyFilterToolItem = null;
	protected ToolItem refresh = null;
	protected ToolItem remove = null;
	protected Button reviewButton = null;
	protected Button generateReportButton = null;
	protected Button applyFilterButton = null;
	protected MenuItem showWarningErrorButton = null;
	protected MenuItem reviewMenuItem = null;
	protected MenuItem generateReportMenuItem = null;
	protected MenuItem generateWorkloadMenuItem = null;
	protected MenuItem applyFilterMenuItem = null;
	protected MenuItem showWarningErrorMenuItem = null;
	/**
	 * Read-only "more actions" combo. Its item positions must stay in step with the indexes that
	 * doMoreActions tests.
	 */
	private Combo dropDownMenus;
	/**
	 * Set by initialize. refresh, afterJobFinished and the workload-name lookup read the session
	 * through it, so it must be set before they run.
	 */
	protected IContext context;
	/**
	 * Connection taken from the context in initialize. removeCompareHistory uses it to reach the
	 * comparison facade and to resolve session ids.
	 */
	protected Connection connection;
	/**
	 * Workload whose history is shown. refresh replaces it only when the session names a different
	 * object, and refreshHistoryList reloads from it.
	 */
	protected Workload workload;

	/**
	 * Prefix and suffix for report file names, kept for subclasses that write reports;
	 * formatReportTimestamp gives a matching time part.
	 */
	protected static final String REPORT_NAME_PREFIX = "ComparisonReport";
	protected static final String REPORT_NAME_SUFFIX = ".html";

	/**
	 * Index 0 runs workload generation and index 1 shows warnings and errors; doMoreActions relies
	 * on this order.
	 */
	private String[] drop_down_menu_items = new String[] {
	Messages.VIEW_HISTORY_ACTION_GENWL,
			Messages.VIEW_HISTORY_ACTION_SHOW_WARNING_ERROR
	};

	/**
	 * Builds the view from top to bottom: title, separator, connection status, workload-name row,
	 * action bar, then the history table. The table must exist before createTableMenu, because the
	 * menu is created on the table's shell. The returned root fills its parent, and the body below
	 * it uses a one-column grid.
	 */
	public Control createControl(Composite parent, int style, DatabaseType dbType)
	{
		toolkit = new FormToolkit(Display.getCurrent());
		Composite root = toolkit.createComposite(parent);
		root.setLayout(new FillLayout());

		body = toolkit.createComposite(root);
		body.setLayout(new GridLayout());

		Label title = toolkit.createLabel(body, Messages.VIEW_HISTORY_TITLE, SWT.WRAP);
		title.setLayoutData(getDefaultLabelLayoutData());

		toolkit.paintBordersFor(body);

		Label separator = toolkit.createSeparator(body, SWT.HORIZONTAL);
		GridData separatorGridData = new GridData();
		separatorGridData.grabExcessHorizontalSpace = true;
		separatorGridData.horizontalAlignment = GridData.FILL;
		separator.setLayoutData(separatorGridData);
		separator.setAlignment(SWT.CENTER);

		statusWidget = new ConnectionStatusWidget(body, toolkit);

		Composite filterStatus = toolkit.createComposite(body);
		filterStatus.setLayout(new GridLayout(2, false));

		toolkit.createLabel(filterStatus, Messages.VIEW_COMMON_LABEL_WLNAME);
		// Starts empty; setWorkloadName fills it when refresh or refreshHistoryList loads a
		// workload.
		workloadNameLabel = toolkit.createLabel(filterStatus, null);

		// toolbar
		createToolbar(body);
		// table
		createTableList(body);
		createTableMenu();

		// Registers the parent so that it follows changes to the JFace dialog font.
		FontPropertyChangeListener.regist("org.eclipse.jface.dialogfont", parent);

		return root;
	}

	/**
	 * Lays out three push buttons, a tool bar with refresh and remove, and the "more actions"
	 * label and combo. They sit in a six-column grid, so the label and combo land on the same row
	 * as the tool bar. The buttons start disabled; updateToolbarStatus enables them once a single
	 * finished run with a result is selected.
	 */
	private void createToolbar(Composite parent)
	{
		Composite toolbarComposite = toolkit.createComposite(parent);
		GridLayout layout = new GridLayout();
		layout.numColumns = 6;
		toolbarComposite.setLayout(layout);

		reviewButton = new Button(toolbarComposite, SWT.PUSH);
		reviewButton.setText(Messages.VIEW_HISTORY_ACTION_REVIEW);
		reviewButton.setToolTipText(Messages.VIEW_HISTORY_ACTION_REVIEW_TOOLTIP);
		reviewButton.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				drilldown();
			}
		});
		reviewButton.setEnabled(false);

		applyFilterButton = new Button(toolbarComposite, SWT.PUSH);
		applyFilterButton.setText(Messages.VIEW_HISTORY_ACTION_POST);
		applyFilterButton.setToolTipText(Messages.VIEW_COMMON_ACTION_GOTO_POSTFILTER_TOOLTIP);
		applyFilterButton.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				applyPostFilter();
			}
		});
		applyFilterButton.setEnabled(false);

		generateReportButton = new Button(toolbarComposite, SWT.FLAT | SWT.CENTER);
		generateReportButton.setText(Messages.VIEW_HISTORY_ACTION_REPORT);

		generateReportButton.setToolTipText(Messages.VIEW_HISTORY_ACTION_REPORT_TOOLTIP);
		generateReportButton.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				generateReport();
			}

		});
		generateReportButton.setEnabled(false);

		toolbar = new ToolBar(toolbarComposite, SWT.FLAT | SWT.RIGHT);
		// separate line
		new ToolItem(toolbar, SWT.SEPARATOR);

		refresh = new ToolItem(toolbar, SWT.PUSH);
		refresh.setImage(ImageEntry.createImage("Refresh.gif"));
		refresh.setToolTipText(OSCUIMessages.WORKLOADVIEW_WORKLOADLIST_REFRESH);
		refresh.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				refreshHistoryList();
			}
		});
		// separate line
		new ToolItem(toolbar, SWT.SEPARATOR);

		remove = new ToolItem(toolbar, SWT.PUSH);
		remove.setImage(ImageEntry.createImage("delete_view.gif"));
		remove.setToolTipText(OSCUIMessages.WORKLOADVIEW_WORKLOADLIST_REMOVE);
		remove.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				removeCompareHistory();
			}
		});
		// separate line
		new ToolItem(toolbar, SWT.SEPARATOR);

		// Created on the tool bar's parent rather than on the tool bar, so they are grid cells
		// beside it. The label copies its parent's background to blend in with the form.
		Label label = new Label(toolbar.getParent(), SWT.NONE);
		label.setText(OSCUIMessages.MORE_ACTIONS);
		label.setBackground((label.getParent()).getBackground());
		dropDownMenus = new Combo(toolbar.getParent(), SWT.BORDER | SWT.READ_ONLY);
		dropDownMenus.setItems(drop_down_menu_items);
		// Preselects the first action, so the combo never shows an empty choice.
		dropDownMenus.select(0);
		dropDownMenus.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				doMoreActions(e.getSource());
			}
		});

		// Adds an accessible listener so screen readers can name the image-only tool items;
		// adapting the tool bar gives it the form toolkit's colors.
		toolbar.getAccessible().addAccessibleListener(GUIUtil.getAccessibleListener(toolbar));
		toolkit.adapt(toolbar);
	}

	/**
	 * Opens the warning and error dialog for the first selected run, and only when its entry holds
	 * at least one session message. Callers check isMessageAvailable first, and that check also
	 * guards against a missing entry.
	 */
	protected void showWarningError()
	{
		BaseResult result = getSelectedResult();
		if (result != null && result.getEntry().getSessionMessages().size() > 0)
		{
			WarningErrorDialog dialog = new WarningErrorDialog(body.getShell(), result.getEntry().getSessionMessages());
			dialog.open();
		}
	}

	/**
	 * Context menu offering the same actions as the buttons, plus generate workload and show
	 * warnings. All items start disabled; updateMenuStatus enables them, and items stay disabled
	 * unless exactly one run is selected.
	 */
	private void createTableMenu()
	{
		tableMenu = new Menu(table.getShell());

		reviewMenuItem = new MenuItem(tableMenu, SWT.PUSH);
		reviewMenuItem.setText(Messages.VIEW_HISTORY_ACTION_REVIEW);
		reviewMenuItem.setImage(ImageEntry.createImage("ReviewComparisonResult.gif"));
		reviewMenuItem.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				drilldown();
			}
		});
		reviewMenuItem.setEnabled(false);

		applyFilterMenuItem = new MenuItem(tableMenu, SWT.PUSH);
		applyFilterMenuItem.setText(Messages.VIEW_HISTORY_ACTION_POST);
		applyFilterMenuItem.setImage(ImageEntry.createImage("ApplyPost-filterCompResult.gif"));
		applyFilterMenuItem.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				applyPostFilter();
			}
		});
		applyFilterMenuItem.setEnabled(false);

		generateReportMenuItem = new MenuItem(tableMenu, SWT.PUSH);
		generateReportMenuItem.setText(Messages.VIEW_HISTORY_ACTION_REPORT);
		generateReportMenuItem.setImage(ImageEntry.createImage("GenerateWAPCReport.gif"));
		generateReportMenuItem.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				generateReport();
			}
		});
		generateReportMenuItem.setEnabled(false);

		generateWorkloadMenuItem = new MenuItem(tableMenu, SWT.PUSH);
		generateWorkloadMenuItem.setText(Messages.VIEW_HISTORY_ACTION_GENWL);
		generateWorkloadMenuItem.setImage(ImageEntry.createImage("GenerateNewWorkloadTuning.gif"));
		generateWorkloadMenuItem.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{

				generateWorkload();
			}
		});

		generateWorkloadMenuItem.setEnabled(false);

		showWarningErrorMenuItem = new MenuItem(tableMenu, SWT.PUSH);
		showWarningErrorMenuItem.setText(Messages.VIEW_HISTORY_ACTION_SHOW_WARNING_ERROR);
		showWarningErrorMenuItem.setImage(ImageEntry.createImage("ViewWarningError.gif"));
		showWarningErrorMenuItem.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				showWarningError();
			}
		});
		showWarningErrorMenuItem.setEnabled(false);

		table.setMenu(tableMenu);
	}

	/**
	 * Creates the ten columns, each with a tooltip, and a header listener that sorts on that
	 * column. It also wires selection and double-click handling and installs the comparator, label
	 * provider and array content provider. The tableHead and tableHeadTooltip arrays are read at
	 * the same index, so they must keep the same length and order.
	 */
	private void createTableList(Composite parent)
	{
		tableViewer = new TableViewer(parent, 67712);
		table = tableViewer.getTable();

		table.setHeaderVisible(true);
		table.setLinesVisible(true);
		table.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

		toolkit.paintBordersFor(table);

		final HistoryTableComparator comparator = new HistoryTableComparator();

		String[] tableHead = new String[]{Messages.VIEW_COMMON_COLUMN_START, Messages.VIEW_COMMON_COLUMN_STOP, Messages.VIEW_HISTORY_COLUMN_ELAPSED, Messages.VIEW_HISTORY_COLUMN_STATUS, Messages.VIEW_HISTORY_COLUMN_TARGET_WORKLOAD, Messages.VIEW_HISTORY_COLUMN_TARGET_CONNECTION,
				Messages.VIEW_HISTORY_COLUMN_OWNER, Messages.VIEW_HISTORY_COLUMN_WARNING_COUNT, Messages.VIEW_HISTORY_COLUMN_ERROR_COUNT, Messages.VIEW_HISTORY_COLUMN_DESC};
		String[] tableHeadTooltip = new String[]{Messages.VIEW_COMMON_COLUMN_START_TOOLTIP, Messages.VIEW_COMMON_COLUMN_STOP_TOOLTIP, Messages.VIEW_HISTORY_COLUMN_ELAPSED_TOOLTIP, Messages.VIEW_HISTORY_COLUMN_STATUS_TOOLTIP, Messages.VIEW_HISTORY_COLUMN_TARGET_WORKLOAD_TOOLTIP,
				Messages.VIEW_HISTORY_COLUMN_TARGET_CONNECTION_TOOLTIP, Messages.VIEW_HISTORY_COLUMN_OWNER_TOOLTIP_XX, Messages.VIEW_HISTORY_COLUMN_WARNING_TOOLTIP, Messages.VIEW_HISTORY_COLUMN_ERROR_TOOLTIP, Messages.VIEW_HISTORY_COLUMN_DESC_TOOLTIP};

		for (int i = 0; i < tableHead.length; i++)
		{
			String head = tableHead[i];
			final TableColumn column = new TableColumn(table, SWT.NONE);
			column.setText(head);
			column.setToolTipText(tableHeadTooltip[i]);
			// Copy of the loop index, made final so the header listener can capture it.
			final int index = i;
			column.addSelectionListener(new SelectionAdapter()
			{
				public void widgetSelected(SelectionEvent e)
				{
					comparator.setColumn(index);

					int dir = table.getSortDirection();

					// Clicking the current sort column flips its direction; clicking another
					// column always starts with SWT.DOWN. The comparator gets the column index
					// before the viewer refreshes.
					if (table.getSortColumn() == column)
					{
						dir = (dir == SWT.UP) ? SWT.DOWN : SWT.UP;
					}
					else
					{
						dir = SWT.DOWN;
					}

					table.setSortDirection(dir);
					table.setSortColumn(column);
					tableViewer.refresh();

				}
			});
			column.setWidth(TABLE_COLUMN_WITH);
		}

		// Any change in selection re-evaluates which toolbar and menu actions apply.
		table.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				updateToolbarStatus();
				updateMenuStatus();
			}
		});

		// A double click opens the run only when it is the sole selection and has finished. Here
		// hasResult starts true, so a row of neither result type only needs the finished status.
		table.addMouseListener(new MouseAdapter()
		{
			public void mouseDoubleClick(MouseEvent e)
			{
				boolean isOnlyOneHistorySelected = getSelectedHistoryList().size() == 1;
				boolean finished = false;
				boolean hasResult = true;
				if (isOnlyOneHistorySelected)
				{
					finished = SessionStatus.FINISHED.toString().equals(((BaseResult) getSelectedHistoryList().get(0)).getStatus());
					if (getSelectedHistoryList().get(0) instanceof com.ibm.datatools.dsoe.wapc.ui.workload.model.Result)
						hasResult = !((com.ibm.datatools.dsoe.wapc.ui.workload.model.Result) getSelectedHistoryList().get(0)).isEmptyResult();
					// This check runs after the workload check rather than as an else branch;
					// getEntry() is null-checked here, as in updateToolbarStatus and
					// updateMenuStatus.
					if (getSelectedHistoryList().get(0) instanceof com.ibm.datatools.dsoe.wapc.ui.package0.model.Result)
						hasResult = ((com.ibm.datatools.dsoe.wapc.ui.package0.model.Result) getSelectedHistoryList().get(0)).getEntry() != null && !((com.ibm.datatools.dsoe.wapc.ui.package0.model.Result) getSelectedHistoryList().get(0)).getEntry().isEmtryResult();
				}
				if (finished && hasResult)
				{
					drilldown();
				}
			}
		});

		// The comparator is installed before any input is set, so the first setInput already
		// sorts.
		tableViewer.setComparator(comparator);
		tableViewer.setLabelProvider(new HistoryTableListLabelProvider());
		tableViewer.setContentProvider(new ArrayContentProvider());

		// Initialize by sorting according to the Start Time column in ascending
		// order.
		int beginTimeColumnIndex = ArraysUtil.find(tableHead, Messages.VIEW_COMMON_COLUMN_START);
		table.setSortDirection(SWT.DOWN);
		table.setSortColumn(table.getColumn(0));
		comparator.columnIndex = beginTimeColumnIndex;
		comparator.ascending = true;

	}

	protected abstract void drilldown();

	protected abstract void applyPostFilter();

	protected abstract void generateReport();

	protected abstract void generateWorkload();

	/**
	 * Marks the given column as the sort column and swaps the table's direction between up and
	 * down, then refreshes the viewer.
	 */
	private void doSort(TableColumn column)
	{
		table.setSortColumn(column);

		if (table.getSortDirection() == SWT.UP)
		{
			table.setSortDirection(SWT.DOWN);
		}
		else
		{
			table.setSortDirection(SWT.UP);
		}

		tableViewer.refresh();
	}

	/**
	 * Review, report and post-filter need a single run whose status equals FINISHED and whose
	 * result is not empty. Remove and the combo need only a single selected row. Rows that are not
	 * workload results are read as package results, and a package result with no entry counts as
	 * having no result.
	 */
	private void updateToolbarStatus()
	{
		boolean isOnlyOneHistorySelected = getSelectedHistoryList().size() == 1;
		boolean finished = false;
		boolean hasResult = false;
		if (isOnlyOneHistorySelected)
		{
			finished = SessionStatus.FINISHED.toString().equals(((BaseResult) getSelectedHistoryList().get(0)).getStatus());
			if (getSelectedHistoryList().get(0) instanceof com.ibm.datatools.dsoe.wapc.ui.workload.model.Result)
				hasResult = !((com.ibm.datatools.dsoe.wapc.ui.workload.model.Result) getSelectedHistoryList().get(0)).isEmptyResult();
			else
				hasResult = ((com.ibm.datatools.dsoe.wapc.ui.package0.model.Result) getSelectedHistoryList().get(0)).getEntry() != null && !((com.ibm.datatools.dsoe.wapc.ui.package0.model.Result) getSelectedHistoryList().get(0)).getEntry().isEmtryResult();
		}

		reviewButton.setEnabled(finished && hasResult);
		generateReportButton.setEnabled(finished && hasResult);
		applyFilterButton.setEnabled(finished && hasResult);

		remove.setEnabled(isOnlyOneHistorySelected);
		dropDownMenus.setEnabled(isOnlyOneHistorySelected);
	}

	/**
	 * True only when a result is selected, it has an entry, and that entry holds at least one
	 * session message. The entry is null-checked before the messages are read.
	 */
	private boolean isMessageAvailable()
	{
		BaseResult result = getSelectedResult();
		if (result != null && result.getEntry() != null && result.getEntry().getSessionMessages().size() > 0)
		{
			return true;
		}
		return false;
	}

	/**
	 * Same rules as updateToolbarStatus for the four result actions. The warning item additionally
	 * needs isMessageAvailable. A row that is neither result type leaves hasResult false.
	 */
	private void updateMenuStatus()
	{
		boolean isOnlyOneHistorySelected = getSelectedHistoryList().size() == 1;
		boolean finished = false;
		boolean hasResult = false;
		if (isOnlyOneHistorySelected)
		{
			finished = SessionStatus.FINISHED.toString().equals(((BaseResult) getSelectedHistoryList().get(0)).getStatus());
			if (getSelectedHistoryList().get(0) instanceof com.ibm.datatools.dsoe.wapc.ui.workload.model.Result)
				hasResult = !((com.ibm.datatools.dsoe.wapc.ui.workload.model.Result) getSelectedHistoryList().get(0)).isEmptyResult();
			else if (getSelectedHistoryList().get(0) instanceof com.ibm.datatools.dsoe.wapc.ui.package0.model.Result)
				hasResult = ((com.ibm.datatools.dsoe.wapc.ui.package0.model.Result) getSelectedHistoryList().get(0)).getEntry() != null && !((com.ibm.datatools.dsoe.wapc.ui.package0.model.Result) getSelectedHistoryList().get(0)).getEntry().isEmtryResult();
		}

		reviewMenuItem.setEnabled(finished && hasResult);
		generateReportMenuItem.setEnabled(finished && hasResult);
		generateWorkloadMenuItem.setEnabled(finished && hasResult);
		applyFilterMenuItem.setEnabled(finished && hasResult);

		if (isOnlyOneHistorySelected && this.isMessageAvailable())
		{
			showWarningErrorMenuItem.setEnabled(true);
		}
		else
		{
			showWarningErrorMenuItem.setEnabled(false);
		}

	}

	/**
	 * SWT sends no selection event when the code calls select, so the toolbar and menu states are
	 * recomputed here after the first row is selected. An empty list leaves nothing selected,
	 * which disables every action.
	 */
	private void updateTable(List<BaseResult> historyList)
	{
		tableViewer.setInput(historyList);
		tableViewer.refresh();
		if (table.getItemCount() > 0)
		{
			table.select(0);
		}

		updateToolbarStatus();
		updateMenuStatus();
	}

	/**
	 * Turns a result into cell text by column index, in the same order as the tableHead array.
	 * Target workload and connection appear only for workload results; other rows show "-". When a
	 * result has no entry, the counts show "0" and the description is empty. Indexes beyond 9 fall
	 * back to toString.
	 */
	private class HistoryTableListLabelProvider extends LabelProvider implements ITableLabelProvider
	{
		public Image getColumnImage(Object element, int columnIndex)
		{
			return null;
		}

		public String getColumnText(Object element, int columnIndex)
		{
			if (element instanceof BaseResult)
			{
				BaseResult result = (BaseResult) element;
				String content = null;

				switch (columnIndex)
				{
					case 0:
						content = MessageTool.getDateString(result.getStartTime());
						break;
					case 1:
						content = MessageTool.getDateString(result.getStopTime());
						break;
					case 2:
						content = GUIUtil.getFormattedDate(result.getElapsedTime());
						break;
					case 3:
						content = result.getStatus();
						break;
					case 4:
						if (result instanceof Result)
						{
							content = ((Result) result).getTargetWorkloadName();
						}
						else
						{
							content = "-";
						}
						break;
					case 5:
						if (result instanceof Result)
						{
							content = ((Result) result).getTargetConn();
						}
						else
						{
							content = "-";
						}
						break;
					case 6:
						content = result.getOwner();
						break;
					case 7:
						if (result.getEntry() == null)
						{
							content = "0";
						}
						else
							content = String.valueOf(result.getEntry().getWarningCount());
						break;
					case 8:
						if (result.getEntry() == null)
						{
							content = "0";
						}
						else
							content = String.valueOf(result.getEntry().getErrorCount());
						break;
					case 9:
						if (result.getEntry() == null)
						{
							content = "";
						}
						else
							content = CompUtil.getXMLStringNotNull(result.getEntry().getDescription());
						break;
					default:
						// Not reached by the ten columns built in createTableList.
						content = result.toString();
						break;
				}

				return content;
			}

			// Rows that are not results get no text.
			return null;
		}
	}

	/**
	 * Returns a list with one element per selected row, so callers can test size() == 1 for a
	 * single selection and read get(0). An empty selection gives an empty list, never null.
	 */
	protected List<BaseResult> getSelectedHistoryList()
	{
		TableItem[] selectItem = table.getSelection();
		List<BaseResult> list = new ArrayList<BaseResult>();
		for (int i = 0; i < selectItem.length; i++)
		{
			BaseResult result = (BaseResult) selectItem[0].getData();
			list.add(result);
		}
		return list;
	}

	/**
	 * Returns null when nothing is selected; otherwise the first element of
	 * getSelectedHistoryList.
	 */
	protected BaseResult getSelectedResult()
	{
		List<BaseResult> list = this.getSelectedHistoryList();
		BaseResult result = null;
		if (!list.isEmpty())
		{
			result = list.get(0);
		}
		return result;
	}

	/**
	 * Reads the workload list the session holds under "WORKLOAD_LIST" and asks GUIUtil for the
	 * next generated name, based on the current workload's name. It needs context and workload, so
	 * it only works after refresh has loaded a workload.
	 */
	protected String getNextGeneratedWorkloadName()
	{
		@SuppressWarnings("unchecked")
		List<Workload> workloads = (List<Workload>) context.getSession().getAttribute("WORKLOAD_LIST");
		return GUIUtil.getNextGeneratedWorkloadName(workload.getName(), GUIUtil.getWorkloadNames(workloads));
	}

	/**
	 * Subclasses load the history rows for the given workload; refresh and refreshHistoryList pass
	 * them straight to updateTable.
	 */
	protected abstract List<BaseResult> getHistoryList(Workload workload);

	/**
	 * Makes a Date usable in a file name by turning colons and spaces into hyphens; for example
	 * the time part "10:15:30" becomes "10-15-30". A null time gives an empty string, so a report
	 * name then has no time part.
	 */
	protected String formatReportTimestamp(Date time)
	{
		String timestamp = "";
		if (time != null)
		{
			timestamp = time.toString().replaceAll(":", "-");
			timestamp = timestamp.replaceAll(" ", "-");
		}

		return timestamp;
	}

	/**
	 * Called when a workload-generation job ends; a null workload means nothing was produced and
	 * nothing happens. The new workload is added to the session's workload list and the compare
	 * list panel is told to reload, both before the event is sent. The event asks the workflow to
	 * show the statements of that workload.
	 */
	public void afterJobFinished(Workload workload, Object jobResult)
	{
		if (workload != null)
		{
			final String SHOW_WORKLOAD_STATEMENT = "SHOW_WORKLOAD_STATEMENT";

			Event event = new Event(SHOW_WORKLOAD_STATEMENT);
			event.getData().put("WORKLOAD_TO_SHOW_STATEMENT", workload);
			@SuppressWarnings("unchecked")
			List<Workload> workloads = (List<Workload>) context.getSession().getAttribute("WORKLOAD_LIST");
			if (workloads != null)
			{
				workloads.add(workload);
			}
			setDeferredReleadWorkloadList(true);
			context.getService().sendEvent(event);
		}
	}

	/**
	 * The connection and context are stored before refresh, because the table and the later
	 * actions read them. createControl must already have run, since refresh updates statusWidget.
	 */
	public void initialize(IContext context)
	{
		connection = context.getConnection();
		this.context = context;
		refresh(context);
	}

	public void update(IContext context)
	{
		refresh(context);
	}

	/**
	 * Disposing the toolkit releases the colors it created; a toolkit is only present if
	 * createControl ran.
	 */
	public void destroy()
	{
		if (toolkit != null)
			toolkit.dispose();
	}

	/**
	 * Looks up the panel stored under "WORKLOAD_LIST_LISTENER" and sets its reload flag when one
	 * is present. A value of another type makes the cast throw ClassCastException, a
	 * RuntimeException that the catch swallows, so the flag is then not set.
	 */
	private void setDeferredReleadWorkloadList(boolean reload)
	{
		try
		{
			Object listener = context.getSession().getAttribute("WORKLOAD_LIST_LISTENER");
			WorkloadCompareListTablePanel wcltp = ((WorkloadCompareListTablePanel) listener);
			if (wcltp != null)
				wcltp.setNeedReload(reload);
		}
		catch (RuntimeException e)
		{
		}
	}

	/**
	 * Reloads the rows for the workload already shown and resets its name label. It assumes
	 * refresh has set workload, and the tool-bar refresh and removal both end here.
	 */
	private void refreshHistoryList()
	{
		List<BaseResult> historyList = getHistoryList(workload);
		setWorkloadName(workload.getName());

		updateTable(historyList);
	}

	/**
	 * Always updates the connection status and lays out the body. The rows are reloaded only when
	 * the selected workflow menu item carries a Workload that is not the same object as the one
	 * shown, or when "REFRESH_LIST" is set in the session. That flag is removed after a reload, so
	 * a later update with the same workload keeps the current rows.
	 */
	private void refresh(IContext context)
	{
		statusWidget.update(context.getConnectionInfo());

		com.ibm.datatools.dsoe.workflow.ui.model.MenuItem menuItem = (com.ibm.datatools.dsoe.workflow.ui.model.MenuItem) context.getSession().getAttribute("WORKFLOW_MENUITEM_SELECTED");
		Object refresh = context.getSession().getAttribute("REFRESH_LIST");

		if (menuItem != null)
		{
			final Object sessionData = menuItem.getSessionData();

			// The instanceof test alone already rejects null; the extra check does not change the
			// result.
			if (sessionData != null && sessionData instanceof Workload)
			{
				final Workload workload = (Workload) sessionData;

				// then check if another workload was selected
				if (this.workload != workload || refresh != null)
				{
					this.workload = workload;
					List<BaseResult> historyList = getHistoryList(workload);
					setWorkloadName(workload.getName());

					customizeColumnWidth();
					updateTable(historyList);

					// Cleared only after the table is filled, so a reload request stays pending
					// when the session has no Workload to load.
					context.getSession().removeAttribute("REFRESH_LIST");
				}
			}
		}

		body.layout(true);
	}

	/**
	 * Asks for confirmation, then deletes the comparison session behind each selected row,
	 * skipping rows with no entry. A DSOEException for one row shows an error and moves on to the
	 * next. The list is reloaded only if at least one deletion succeeded, so a run of failures
	 * leaves the table as it was.
	 */
	private void removeCompareHistory()
	{
		if (!MessageDialog.openConfirm(body.getShell(), Messages.WORKLOADVIEW_WORKLOADLIST_REMOVE_TITLE, Messages.WORKLOADVIEW_WORKLOADLIST_REMOVE_MSG))
		{
			return;
		}
		WorkloadComparisonFacade comparisonFacade = ComparisonFacadeFactory.getFacadeInstance(connection);
		TableItem[] tableItems = table.getSelection();
		boolean flag = false;
		for (TableItem item : tableItems)
		{
			BaseResult result = (BaseResult) item.getData();
			if (result.getEntry() == null)
				continue;
			try
			{
				// The session id comes from loading the entry's result over the same connection
				// that then performs the delete.
				int sessionId = result.getEntry().getResult(connection).getSessionId();
				comparisonFacade.deleteComparisonResult(connection, sessionId);
				flag = true;
			}
			catch (DSOEException e)
			{
				// The error is traced only when tracing is on; the error dialog is always shown.
				if (GUIUtil.isTraceEnabled())
				{
					GUIUtil.exceptionTraceOnly(e, getClass().getName(), "removeCompareHistory", "failed to remove comparison history");
				}
				MessageDialog.openError(GUIUtil.getShell(), OSCUIMessages.DIALOG_ERROR, e.toString());
			}
		}
		if (flag)
			refreshHistoryList();
	}

	/**
	 * Lays out the label's parent again so the row resizes to the new name.
	 */
	public void setWorkloadName(String workloadName)
	{
		workloadNameLabel.setText(workloadName);
		workloadNameLabel.getParent().layout();
	}

	private GridData getDefaultLabelLayoutData()
	{
		GridData gridData = new GridData();
		gridData.grabExcessHorizontalSpace = true;
		return gridData;
	}

	/**
	 * Subclasses set their own column widths; refresh calls this before each reload of the table.
	 */
	public abstract void customizeColumnWidth();

	/**
	 * Selection handler for a drop-down tool item that owns a pop-up menu of text choices. add
	 * creates a menu item that, when chosen, copies its text onto the tool item. A click on the
	 * arrow opens the menu just below the item's bounds, in display coordinates. A click on the
	 * item's body does nothing here.
	 */
	public class DropdownSelection extends SelectionAdapter
	{
		private ToolItem dropdown;
		private Menu menu;

		public DropdownSelection(ToolItem dropdown)
		{
			this.dropdown = dropdown;
			menu = new Menu(dropdown.getParent().getShell());
		}

		public void add(String item)
		{
			MenuItem menuItem = new MenuItem(menu, SWT.NONE);
			menuItem.setText(item);
			menuItem.addSelectionListener(new SelectionAdapter()
			{
				public void widgetSelected(SelectionEvent event)
				{
					MenuItem selected = (MenuItem) event.widget;
					dropdown.setText(selected.getText());
				}
			});
		}

		public void widgetSelected(SelectionEvent event)
		{
			if (event.detail == SWT.ARROW)
			{
				ToolItem item = (ToolItem) event.widget;
				Rectangle rect = item.getBounds();
				Point pt = item.getParent().toDisplay(new Point(rect.x, rect.y));
				menu.setLocation(pt.x, pt.y + rect.height);
				menu.setVisible(true);
			}
		}
	}

	// Runs the action picked in the "more actions" combo: 0 generates a workload, 1 shows warnings and errors.
	private void doMoreActions(Object source)
	{
		if (source instanceof Combo)
		{
			int index = ((Combo) source).getSelectionIndex();
			if (index == 0)
			{
				// Index 0 checks the run again before generating, because the combo is enabled for
				// any single selection, even an unfinished run or one with an empty result. The
				// type tests mirror updateMenuStatus.
				boolean finished = SessionStatus.FINISHED.toString().equals(((BaseResult) getSelectedHistoryList().get(0)).getStatus());
				boolean hasResult = false;
				if (getSelectedHistoryList().get(0) instanceof com.ibm.datatools.dsoe.wapc.ui.workload.model.Result)
					hasResult = !((com.ibm.datatools.dsoe.wapc.ui.workload.model.Result) getSelectedHistoryList().get(0)).isEmptyResult();
				else if (getSelectedHistoryList().get(0) instanceof com.ibm.datatools.dsoe.wapc.ui.package0.model.Result)
					hasResult = ((com.ibm.datatools.dsoe.wapc.ui.package0.model.Result) getSelectedHistoryList().get(0)).getEntry() != null && !((com.ibm.datatools.dsoe.wapc.ui.package0.model.Result) getSelectedHistoryList().get(0)).getEntry().isEmtryResult();

				if (finished && hasResult)
				{
					generateWorkload();
				}
			}
			else if (index == 1)
			{
				// Index 1 opens the dialog only when the selected run's entry exists and holds
				// messages, so the dialog never opens empty.
				if (isMessageAvailable())
				{
					showWarningError();
				}
			}
		}
	}
}
