/*
 * Shows monitored SQL queries in a filtered SWT table whose columns the user can choose, reorder
 * and sort. The constructor loads the column list from a preference, or from a default list that
 * it then saves. It creates one viewer column per entry and records each in a map so the sort
 * indicator can be put back on it later. Rows come from a single list that stays the viewer's
 * input while its contents are replaced in place. Sorting runs through one comparator holding a
 * column and a direction, changed by header clicks, by the reorder toolbar action and after an
 * apply with a server-side order, while cell text is looked up by column index in the column list,
 * so that list and the widget's columns must stay in the same order.
 */
package com.ibm.datatools.aqt.acceleditor.editor;

import com.ibm.datatools.aqt.acceleditor.dialogs.SQLMonitoringReorderColumnsDialog;
import com.ibm.datatools.aqt.isaomodel2.QOrder;
import com.ibm.datatools.aqt.isaomodel2.QQueryExecutionInformation;
import com.ibm.datatools.aqt.isaomodel2.QQueryShortInformation;
import com.ibm.datatools.aqt.isaomodel2.QState;
import com.ibm.datatools.aqt.text.ByteFormat;
import com.ibm.datatools.aqt.ui.widgets.FilteredTableViewerComposite;
import com.ibm.datatools.aqt.utilities.AccessibilityUtility;
import com.ibm.datatools.aqt.utilities.ImageProvider;
import com.ibm.icu.text.Collator;
import com.ibm.icu.text.DateFormat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.datatype.XMLGregorianCalendar;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CellLabelProvider;
import org.eclipse.jface.viewers.ColumnViewerToolTipSupport;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.jface.window.ToolTip;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.PlatformUI;

/**
 * Builds on the inherited filtered table composite, using its tableViewer, its toolbar helpers and
 * its filtered-item counter.
 */
public class SQLMonitoringFilteredTableViewerComposite extends FilteredTableViewerComposite {

	/**
	 * Column set used when no column preference exists yet: ten columns in this display order,
	 * which differs from the enum's declaration order (execution time comes before fetch time, and
	 * elapsed time before result size). initMonitoringColumns copies its elements, so later edits
	 * to monitoringColumns do not change it.
	 */
	public static final List<SQLMonitoringColumn> DEFAULT_MONITORING_COLUMNS = new ArrayList(Arrays.asList(
				 SQLMonitoringColumn.SQL_TEXT,
				 SQLMonitoringColumn.USER_ID,
				 SQLMonitoringColumn.START_TIME,
				 SQLMonitoringColumn.STATE,
				 SQLMonitoringColumn.WAIT_TIME,
				 SQLMonitoringColumn.EXECUTION_TIME,
				 SQLMonitoringColumn.FETCH_TIME,
				 SQLMonitoringColumn.ELAPSED_TIME,
				 SQLMonitoringColumn.RESULT_SIZE,
				 SQLMonitoringColumn.ROWS_RETURNED)
			);

	/**
	 * Columns currently shown, in widget column order; getColumnText turns a widget column index
	 * into an entry of this list, so it must be changed together with the table's columns. The
	 * reorder action mutates it in place.
	 */
	protected List<SQLMonitoringColumn> monitoringColumns;

	/**
	 * Viewer input; setQueryShortInformations and clearQueryShortInformations change its contents
	 * but never replace the list, so the reference handed to setInput stays the input.
	 */
	protected List<QQueryShortInformation> queryShortInformations;

	/**
	 * One comparator shared by header clicks, the reorder action and
	 * setSortingComparatorAndIndicatorAfterApply; the table's sort indicator is not derived from
	 * it and is kept in step by hand at each of those places.
	 */
	protected SQLMonitoringComparator monitoringComparator;

	/**
	 * Short date with medium time, used only for the start time cells.
	 */
	protected DateFormat dateFormat = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.MEDIUM);

	/**
	 * Maps each displayed column to its widget column; filled by addTableColumn and cleared when
	 * the columns are rebuilt, so a column that is not shown has no entry and cannot carry the
	 * sort indicator.
	 */
	protected Map<SQLMonitoringColumn, TableColumn> mapSqlColumnToViewerColumn = new HashMap<SQLMonitoringColumn, TableColumn>();

	public SQLMonitoringFilteredTableViewerComposite(Composite parent, int style) {
		super(parent, style);

		tableViewer.getTable().setHeaderVisible(true);
		tableViewer.getTable().setLinesVisible(true);
		// initMonitoringColumns and both label provider assignments must come before the loop,
		// because addTableColumn reads the column list and hands those providers to each new
		// column.
		initMonitoringColumns();
		otherColumnsCellLabelProvider = new QueriesTableViewerCellLabelProvider();
		stateColumnCellLabelProvider = new QueriesTableViewerStateCellLabelProvider();
		for (SQLMonitoringColumn mc : monitoringColumns) {
			addTableColumn(mc);
		}
		tableViewer.setContentProvider(new ArrayContentProvider());
		// Needed for the state column's tooltip from its label provider to appear at all.
		ColumnViewerToolTipSupport.enableFor(tableViewer, ToolTip.NO_RECREATE);

		queryShortInformations = new ArrayList<QQueryShortInformation>();
		tableViewer.setInput(queryShortInformations);

		monitoringComparator = new SQLMonitoringComparator();
		tableViewer.setComparator(monitoringComparator);
		// The indicator starts as DOWN on start time to match the comparator's default of
		// START_TIME descending.
		tableViewer.getTable().setSortDirection(SWT.DOWN);
		tableViewer.getTable().setSortColumn(mapSqlColumnToViewerColumn.get(SQLMonitoringColumn.START_TIME));

		// add toolbar button to change the columns
		IAction reorderAction = new Action("", Action.AS_PUSH_BUTTON) {
			// Opens the dialog on the current column list; on OK it disposes every widget column,
			// refills monitoringColumns with the dialog's selection, rebuilds the widget columns
			// and the map from it, restores the sort indicator, refreshes and saves the new list
			// as the preference. Anything other than OK leaves the columns, the map and the
			// preference as they were.
			@Override
			public void run() {
				Shell shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
				SQLMonitoringReorderColumnsDialog dialog = new SQLMonitoringReorderColumnsDialog(shell, monitoringColumns);
				if (dialog.open() != Dialog.OK) {
					// monitoringColumns unchanged
					return;
				}

				// monitoringColumns changed

				// remove old columns from GUI widget
				for (TableColumn tc : getTableViewer().getTable().getColumns()) {
					// All widget columns go, including ones the dialog kept, because
					// addTableColumn only appends and the new order has to match monitoringColumns
					// index for index.
					tc.dispose();
				}

				// The list must be refilled before addTableColumn and the refresh run, since cell
				// text looks up each column by index in it; clearing first keeps the new selection
				// from being appended after the old one.
				monitoringColumns.clear();
				monitoringColumns.addAll(dialog.getSelectedColumns());

				// Cleared so disposed widget columns do not linger; addTableColumn adds an entry
				// for each new column. If the sorted column was dropped, the lookup below returns
				// null and no indicator is shown, though the comparator keeps ordering rows by
				// that column.
				mapSqlColumnToViewerColumn.clear();

				// add columns to GUI widget
				for (SQLMonitoringColumn mc : monitoringColumns) {
					addTableColumn(mc);
				}

				// put the sort indicator back on the rebuilt column the comparator still sorts by
				TableColumn sortCol = mapSqlColumnToViewerColumn.get(monitoringComparator.mc);
				if (sortCol != null) {
					// DESCENDING is shown as SWT.DOWN and ascending as SWT.UP, the same pairing
					// the header click listener relies on.
					getTableViewer().getTable().setSortDirection(monitoringComparator.sortOrder == SQLMonitoringComparator.DESCENDING ? SWT.DOWN : SWT.UP);
					getTableViewer().getTable().setSortColumn(sortCol);
				}

				// Layout places the rebuilt columns; the refresh then relabels every cell and
				// re-sorts the rows.
				getTableViewer().getTable().layout();
				getTableViewer().refresh();

				// Written only after OK and after the widget was rebuilt, so the stored preference
				// matches the table.
				SQLMonitoringPreferenceUtil.saveQMCPref(monitoringColumns);
			}
		};
		reorderAction.setToolTipText(com.ibm.datatools.aqt.acceleditor.dialogs.Messages.SQLMonitoringReorderColumnsDialog_ShellTitle);
		ImageDescriptor customizeColumnsImageDescriptor = ImageProvider.getImageDescriptor("customize_cols");
		reorderAction.setImageDescriptor(customizeColumnsImageDescriptor);

		// Appended to the inherited toolbar: a separator, then the column button.
		addToolbarContribution(new Separator());
		addToolbarAction(reorderAction);
	}

	/**
	 * Builds a new list on every call. A stored preference wins; otherwise the defaults are copied
	 * and the default preference is written, so later calls take the preference branch.
	 */
	protected void initMonitoringColumns() {
		monitoringColumns = new ArrayList<SQLMonitoringColumn>();

		if (SQLMonitoringPreferenceUtil.existsQMCPref()) {
			monitoringColumns.addAll(SQLMonitoringPreferenceUtil.retrieveQMCPrefColumns());
		} else {
			monitoringColumns.addAll(DEFAULT_MONITORING_COLUMNS);

			// create the qmc pref
			SQLMonitoringPreferenceUtil.saveDefaultQMCPref();
		}
	}

	/**
	 * Returns -1, 0 or 1 by comparing instead of subtracting, so large or opposite-signed values
	 * cannot overflow the result.
	 */
	public static int compareInt(int i1, int i2) {
		return i1 < i2 ? -1 : (i1 == i2 ? 0 : 1);
	}

	/**
	 * Same contract for longs; e.g. compareLong(-1, 5) is -1, which is how an unset time (mapped
	 * to -1 by the comparator) sorts before any set value above -1 when ascending.
	 */
	public static int compareLong(long l1, long l2) {
		return l1 < l2 ? -1 : (l1 == l2 ? 0 : 1);
	}

	/**
	 * Appends one viewer column for mc at the right end of the table, so calls must follow
	 * monitoringColumns order. It sets header text, width and alignment, wires the header click to
	 * sorting, picks the label provider and records the column in the map.
	 */
	protected void addTableColumn(SQLMonitoringColumn mc) {
		TableViewerColumn tableViewerColumn = new TableViewerColumn(tableViewer, SWT.NONE);
		final TableColumn col = tableViewerColumn.getColumn();

		col.setAlignment(mc.getAlignment());

		// for screen readers, the description is appended to the header text
		if (AccessibilityUtility.IS_SCREEN_READER_USED)
			col.setText(mc.getName() + ". " + "                                                                                      " + mc.getDescription());
		else
			col.setText(mc.getName());

		col.setToolTipText(mc.getDescription());
		col.setWidth(mc.getWidth());
		// On a header click the comparator toggles its direction if mc is already its column,
		// otherwise it switches to mc ascending; the widget does the same, toggling if this column
		// holds the indicator and showing UP otherwise. Example: the first click on user ID gives
		// ascending with UP, a second click gives descending with DOWN.
		col.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				monitoringComparator.setSortColumn(mc);
				int dir = SWT.UP;
				if (getTableViewer().getTable().getSortColumn() == col) {
					dir = getTableViewer().getTable().getSortDirection();
					dir = (dir == SWT.UP) ? SWT.DOWN : SWT.UP;
				}
				getTableViewer().getTable().setSortDirection(dir);
				getTableViewer().getTable().setSortColumn(col);
				getTableViewer().refresh();
			}
		});

		// Only the state column gets the provider that adds a tooltip; every other column shares
		// one instance.
		if (mc == SQLMonitoringColumn.STATE) {
			tableViewerColumn.setLabelProvider(stateColumnCellLabelProvider);
		} else {
			tableViewerColumn.setLabelProvider(otherColumnsCellLabelProvider);
		}

		// A repeated put for the same constant replaces the earlier widget column in the map.
		mapSqlColumnToViewerColumn.put(mc, col);
	}

	/**
	 * Passes the count straight to the inherited filtered-item counter.
	 */
	public void updateNumberOfFilteredSQLQueries(int numberOfFilteredItems) {
		super.updateNumberOfFilteredItems(numberOfFilteredItems);
	}

	/**
	 * Empties the input in place; no refresh happens here, so the table changes only when the
	 * viewer is refreshed.
	 */
	public void clearQueryShortInformations() {
		queryShortInformations.clear();
	}

	/**
	 * Copies the elements of qsis into the existing input list without keeping qsis itself; as
	 * with clearing, the viewer is not refreshed here.
	 */
	public void setQueryShortInformations(List<QQueryShortInformation> qsis) {
		queryShortInformations.clear();
		queryShortInformations.addAll(qsis);
	}

	/**
	 * Every column the table can show, each with a localized header, a header tooltip, an initial
	 * width in pixels and an SWT alignment; the comparator and the cell text provider both switch
	 * on these constants.
	 */
	public static enum SQLMonitoringColumn {
		SQL_TEXT(Messages.SQLMonitoringComposite_QueriesViewer_SQLTextHeader, Messages.SQLMonitoringComposite_QueriesViewer_SQLTextHeaderTooltip, 400, SWT.LEFT),
		USER_ID(Messages.SQLMonitoringComposite_QueriesViewer_UserIDHeader, Messages.SQLMonitoringComposite_QueriesViewer_UserIDHeaderTooltip, 110, SWT.LEFT),
		START_TIME(Messages.SQLMonitoringComposite_QueriesViewer_StartTimeHeader, Messages.SQLMonitoringComposite_QueriesViewer_StartTimeHeaderTooltip, 130, SWT.LEFT),
		STATE(Messages.SQLMonitoringComposite_QueriesViewer_StateHeader, Messages.SQLMonitoringComposite_QueriesViewer_StateHeaderTooltip, 110, SWT.LEFT),
		WAIT_TIME(Messages.SQLMonitoringComposite_QueriesViewer_WaitTimeHeader, Messages.SQLMonitoringComposite_QueriesViewer_WaitTimeHeaderTooltip, 110, SWT.RIGHT),
		FETCH_TIME(Messages.SQLMonitoringComposite_QueriesViewer_FetchTimeHeader, Messages.SQLMonitoringComposite_QueriesViewer_FetchTimeHeaderTooltip, 110, SWT.RIGHT),
		EXECUTION_TIME(Messages.SQLMonitoringComposite_QueriesViewer_ExecutionTimeHeader, Messages.SQLMonitoringComposite_QueriesViewer_ExecutionTimeHeaderTooltip, 110, SWT.RIGHT),
		RESULT_SIZE(Messages.SQLMonitoringComposite_QueriesViewer_ResultSizeHeader, Messages.SQLMonitoringComposite_QueriesViewer_ResultSizeHeaderTooltip, 110, SWT.RIGHT),
		ROWS_RETURNED(Messages.SQLMonitoringComposite_QueriesViewer_RowsReturnedHeader, Messages.SQLMonitoringComposite_QueriesViewer_RowsReturnedHeaderTooltip, 110, SWT.RIGHT),

		ELAPSED_TIME(Messages.SQLMonitoringComposite_QueriesViewer_ElapsedTimeHeader, Messages.SQLMonitoringComposite_QueriesViewer_ElapsedTimeHeaderTooltip, 110, SWT.RIGHT),
		CPU_TIME(Messages.SQLMonitoringComposite_QueriesViewer_CPUTimeHeader, Messages.SQLMonitoringComposite_QueriesViewer_CPUTimeHeaderTooltip, 110, SWT.RIGHT),
		PRODUCT_ID(Messages.SQLMonitoringComposite_QueriesViewer_ProductIDHeader, Messages.SQLMonitoringComposite_QueriesViewer_ProductIDHeaderTooltip, 120, SWT.LEFT),
		LOCATION_NAME(Messages.SQLMonitoringComposite_QueriesViewer_LocationNameHeader, Messages.SQLMonitoringComposite_QueriesViewer_LocationNameHeaderTooltip, 120, SWT.LEFT),
		NETWORK_ID(Messages.SQLMonitoringComposite_QueriesViewer_NetworkIDHeader, Messages.SQLMonitoringComposite_QueriesViewer_NetworkIDHeaderTooltip, 120, SWT.LEFT),
		LU_NAME(Messages.SQLMonitoringComposite_QueriesViewer_LUNameHeader, Messages.SQLMonitoringComposite_QueriesViewer_LUNameHeaderTooltip, 120, SWT.LEFT),
		CONNECTION_NAME(Messages.SQLMonitoringComposite_QueriesViewer_ConnectionNameHeader, Messages.SQLMonitoringComposite_QueriesViewer_ConnectionNameHeaderTooltip, 120, SWT.LEFT),
		CONNECTION_TYPE(Messages.SQLMonitoringComposite_QueriesViewer_ConnectionTypeHeader, Messages.SQLMonitoringComposite_QueriesViewer_ConnectionTypeHeaderTooltip, 120, SWT.LEFT),
		CORRELATION_ID(Messages.SQLMonitoringComposite_QueriesViewer_CorrelationIDHeader, Messages.SQLMonitoringComposite_QueriesViewer_CorrelationIDHeaderTooltip, 120, SWT.LEFT),
		AUTHORIZATION_ID(Messages.SQLMonitoringComposite_QueriesViewer_AuthorizationIDHeader, Messages.SQLMonitoringComposite_QueriesViewer_AuthorizationIDHeaderTooltip, 150, SWT.LEFT),
		PLAN_NAME(Messages.SQLMonitoringComposite_QueriesViewer_PlanNameHeader, Messages.SQLMonitoringComposite_QueriesViewer_PlanNameHeaderTooltip, 120, SWT.LEFT),
		CLIENT_WORKSTATION_NAME(Messages.SQLMonitoringComposite_QueriesViewer_ClientWorkstationNameHeader, Messages.SQLMonitoringComposite_QueriesViewer_ClientWorkstationNameHeaderTooltip, 150, SWT.LEFT),
		CLIENT_APPLICATION_NAME(Messages.SQLMonitoringComposite_QueriesViewer_ClientApplicationNameHeader, Messages.SQLMonitoringComposite_QueriesViewer_ClientApplicationNameHeaderTooltip, 150, SWT.LEFT),
		CLIENT_USER_ID(Messages.SQLMonitoringComposite_QueriesViewer_ClientUserIDHeader, Messages.SQLMonitoringComposite_QueriesViewer_ClientUserIDHeaderTooltip, 120, SWT.LEFT),
		ACCOUNTING_STRING(Messages.SQLMonitoringComposite_QueriesViewer_AccountingStringHeader, Messages.SQLMonitoringComposite_QueriesViewer_AccountingStringHeaderTooltip, 150, SWT.LEFT),
		DB2_SUBSYSTEM_ID(Messages.SQLMonitoringComposite_QueriesViewer_DB2SubsystemIDHeader, Messages.SQLMonitoringComposite_QueriesViewer_DB2SubsystemIDHeaderTooltip, 150, SWT.LEFT),
		DATA_SHARING_MEMBER_NAME(Messages.SQLMonitoringComposite_QueriesViewer_DataSharingMemberNameHeader, Messages.SQLMonitoringComposite_QueriesViewer_DataSharingMemberNameHeaderTooltip, 170, SWT.LEFT),
		DATA_SHARING_GROUP_NAME(Messages.SQLMonitoringComposite_QueriesViewer_DataSharingGroupNameHeader, Messages.SQLMonitoringComposite_QueriesViewer_DataSharingGroupNameHeaderTooltip, 150, SWT.LEFT),
		SQL_CODE(Messages.SQLMonitoringFilteredTableViewerComposite_sqlcode_columnheader, Messages.SQLMonitoringFilteredTableViewerComposite_sqlcode_columntooltip, 110, SWT.RIGHT),
		ERROR_DESCRIPTION(Messages.SQLMonitoringFilteredTableViewerComposite_errordescription_columnheader, Messages.SQLMonitoringFilteredTableViewerComposite_errordescription_tooltip, 170, SWT.LEFT),
		PRIORITY(Messages.SQLMonitoringFilteredTableViewerComposite_PriorityHeader, Messages.SQLMonitoringFilteredTableViewerComposite_PriorityHeaderTooltip, 120, SWT.RIGHT),
		COLLECTION_ID(Messages.SQLMonitoringFilteredTableViewerComposite_Collection_ID, Messages.SQLMonitoringFilteredTableViewerComposite_The_collection_ID, 150, SWT.LEFT),
		PACKAGE_NAME(Messages.SQLMonitoringFilteredTableViewerComposite_Package_Name, Messages.SQLMonitoringFilteredTableViewerComposite_The_package_name, 150, SWT.LEFT);

		/**
		 * Localized header text; getEnumByName matches against this rather than against the
		 * constant's name.
		 */
		private String name;

		private String description;
		private int width;

		private int alignment;

		private SQLMonitoringColumn(String name, String description, int width, int alignment) {
			this.name = name;
			this.description = description;
			this.width = width;
			this.alignment = alignment;
		}

		public String getName() {
			return name;
		}

		public String getDescription() {
			return description;
		}

		public int getWidth() {
			return width;
		}

		public int getAlignment() {
			return alignment;
		}

		/**
		 * Looks up a constant by its localized header text, not by name(); returns null for null
		 * or when nothing matches, and the first constant in declaration order if two headers are
		 * equal.
		 */
		public static SQLMonitoringColumn getEnumByName(String name) {
			if (name == null) {
				return null;
			}
			for (SQLMonitoringColumn value : SQLMonitoringColumn.values()) {
				if (name.equals(value.getName())) {
					return value;
				}
			}
			return null;
		}
	}

	/**
	 * Orders rows by one column in one direction; the viewer's entry point delegates to the typed
	 * compare, which also serves as a plain Comparator.
	 */
	class SQLMonitoringComparator extends ViewerComparator implements Comparator<QQueryShortInformation> {
		private SQLMonitoringColumn mc;
		private static final int DESCENDING = 1;
		private static final int ASCENDING = 0;
		/**
		 * Holds only ASCENDING (0) or DESCENDING (1); setSortColumn toggles it as 1 - sortOrder,
		 * which relies on those two values.
		 */
		private int sortOrder;

		private Collator myCollator = null;

		/**
		 * The collator is created on first use and reused; SECONDARY strength treats case
		 * differences as equal while accents still count, e.g. "abc" equals "ABC" but "a" and "á"
		 * differ.
		 */
		protected Comparator getComparator() {
			if (myCollator == null) {
				myCollator = Collator.getInstance();
				myCollator.setStrength(Collator.SECONDARY);
			}
			return myCollator;
		}

		/**
		 * Defaults to start time descending, matching the indicator the constructor sets on the
		 * table.
		 */
		public SQLMonitoringComparator() {
			mc = SQLMonitoringColumn.START_TIME;
			sortOrder = DESCENDING;
		}

		/**
		 * The same column toggles direction and a different column starts ascending; e.g. from
		 * START_TIME descending, selecting START_TIME again gives ascending, while selecting
		 * USER_ID gives USER_ID ascending.
		 */
		public void setSortColumn(SQLMonitoringColumn mc) {
			if (mc == this.mc) {
				sortOrder = 1 - sortOrder;
			} else {
				this.mc = mc;
				sortOrder = ASCENDING;
			}
		}

		/**
		 * Always sets descending whatever the previous state; mc may be null, after which compare
		 * treats every pair of rows as equal.
		 */
		public void setSortColumnAfterApply(SQLMonitoringColumn mc) {
			this.mc = mc;
			sortOrder = DESCENDING;
		}

		/**
		 * Elements that are not both QQueryShortInformation compare as equal.
		 */
		@Override
		public int compare(Viewer viewer, Object e1, Object e2) {
			if (e1 instanceof QQueryShortInformation && e2 instanceof QQueryShortInformation) {
				return compare((QQueryShortInformation)e1, (QQueryShortInformation)e2);
			} else {
				// Should not happen since the comparator is only used for the QQueryShortInformation table ...
				return 0;
			}
		}

		/**
		 * Null becomes the empty string so null and empty values sort together, then the
		 * secondary-strength collator decides.
		 */
		private int compareStr(String s1, String s2) {
			if (s1 == null) {
				s1 = "";
			}
			if (s2 == null) {
				s2 = "";
			}
			return getComparator().compare(s1, s2);
		}

		/**
		 * Each branch computes the ascending result only; direction is applied once at the end,
		 * and a null mc or an unhandled column yields 0.
		 */
		public int compare(QQueryShortInformation qsi1, QQueryShortInformation qsi2) {
			if (mc == null) {
				return 0;
			}

			int rc = 0;

			QQueryExecutionInformation execInfo1 = qsi1.getExecution();
			QQueryExecutionInformation execInfo2 = qsi2.getExecution();

			switch (mc) {
			case SQL_TEXT:
				rc = compareStr(qsi1.getSql(), qsi2.getSql());
				break;

			case USER_ID:
				rc = compareStr(qsi1.getUser(), qsi2.getUser());
				break;

			case START_TIME:
				rc = execInfo1.getSubmitTimestamp().compare(execInfo2.getSubmitTimestamp());
				break;

			case STATE:
				// A state that is not set counts as -1, so it orders before every set state when
				// ascending; set states compare by their numeric value, not by their label.
				int s1 = -1;
				if (execInfo1.isSetState()) {
					s1 = execInfo1.getState().getValue();
				}
				int s2 = -1;
				if (execInfo2.isSetState()) {
					s2 = execInfo2.getState().getValue();
				}
				rc = compareInt(s1, s2);
				
				// Two rows that are both aborted are ordered by SQL state text; if either SQL
				// state is null, rc stays 0.
				if (rc == 0  && s1 == QState.ABORTED.getValue()) {
					String ss1 = execInfo1.getSqlState();
					String ss2 = execInfo2.getSqlState();
					if (ss1 != null && ss2 != null) {
						rc = compareStr(ss1, ss2);
					}
				}
				break;

			case EXECUTION_TIME:
				// Unset times count as -1; wait, fetch, elapsed and CPU time below follow the same
				// pattern.
				long t1 = -1;
				if (execInfo1.isSetExecutionTimeSec()) {
					t1 = execInfo1.getExecutionTimeSec();
				}
				long t2 = -1;
				if (execInfo2.isSetExecutionTimeSec()) {
					t2 = execInfo2.getExecutionTimeSec();
				}
				rc = compareLong(t1, t2);
				break;

			case WAIT_TIME:
				long wt1 = -1;
				if (execInfo1.isSetWaitTimeSec()) {
					wt1 = execInfo1.getWaitTimeSec();
				}
				long wt2 = -1;
				if (execInfo2.isSetWaitTimeSec()) {
					wt2 = execInfo2.getWaitTimeSec();
				}
				rc = compareLong(wt1, wt2);
				break;

			case FETCH_TIME:
				long ft1 = -1;
				if (execInfo1.isSetFetchTimeSec()) {
					ft1 = execInfo1.getFetchTimeSec();
				}
				long ft2 = -1;
				if (execInfo2.isSetFetchTimeSec()) {
					ft2 = execInfo2.getFetchTimeSec();
				}
				rc = compareLong(ft1, ft2);
				break;

			case RESULT_SIZE:
				rc = execInfo1.getResultBytes().compareTo(execInfo2.getResultBytes());
				break;

			case ROWS_RETURNED:
				rc = execInfo1.getResultRows().compareTo(execInfo2.getResultRows());
				break;

			case ELAPSED_TIME:
				long et1 = -1;
				if (execInfo1.isSetElapsedTimeSec()) {
					et1 = execInfo1.getElapsedTimeSec();
				}
				long et2 = -1;
				if (execInfo2.isSetElapsedTimeSec()) {
					et2 = execInfo2.getElapsedTimeSec();
				}
				rc = compareLong(et1, et2);
				break;

			case CPU_TIME:
				long ct1 = -1;
				if (execInfo1.isSetCpuTimeSec()) {
					ct1 = execInfo1.getCpuTimeSec();
				}
				long ct2 = -1;
				if (execInfo2.isSetCpuTimeSec()) {
					ct2 = execInfo2.getCpuTimeSec();
				}
				rc = compareLong(ct1, ct2);
				break;

			case PRODUCT_ID:
				// All client-info columns go through compareStr, so missing values sort as empty
				// strings.
				rc = compareStr(qsi1.getClientInfo().getProductID(), qsi2.getClientInfo().getProductID());
				break;

			case LOCATION_NAME:
				rc = compareStr(qsi1.getClientInfo().getLocationName(), qsi2.getClientInfo().getLocationName());
				break;

			case NETWORK_ID:
				rc = compareStr(qsi1.getClientInfo().getNetworkID(), qsi2.getClientInfo().getNetworkID());
				break;

			case LU_NAME:
				rc = compareStr(qsi1.getClientInfo().getLuName(), qsi2.getClientInfo().getLuName());
				break;

			case CONNECTION_NAME:
				rc = compareStr(qsi1.getClientInfo().getConnName(), qsi2.getClientInfo().getConnName());
				break;

			case CONNECTION_TYPE:
				rc = compareStr(qsi1.getClientInfo().getConnType(), qsi2.getClientInfo().getConnType());
				break;

			case CORRELATION_ID:
				rc = compareStr(qsi1.getClientInfo().getCorrID(), qsi2.getClientInfo().getCorrID());
				break;

			case AUTHORIZATION_ID:
				rc = compareStr(qsi1.getClientInfo().getAuthID(), qsi2.getClientInfo().getAuthID());
				break;

			case PLAN_NAME:
				rc = compareStr(qsi1.getClientInfo().getPlanName(), qsi2.getClientInfo().getPlanName());
				break;

			case CLIENT_WORKSTATION_NAME:
				rc = compareStr(qsi1.getClientInfo().getWorkstation(), qsi2.getClientInfo().getWorkstation());
				break;

			case CLIENT_APPLICATION_NAME:
				rc = compareStr(qsi1.getClientInfo().getApplication(), qsi2.getClientInfo().getApplication());
				break;

			case CLIENT_USER_ID:
				rc = compareStr(qsi1.getClientInfo().getUser(), qsi2.getClientInfo().getUser());
				break;

			case ACCOUNTING_STRING:
				rc = compareStr(qsi1.getClientInfo().getAccounting(), qsi2.getClientInfo().getAccounting());
				break;

			case DB2_SUBSYSTEM_ID:
				rc = compareStr(qsi1.getClientInfo().getSubSystemID(), qsi2.getClientInfo().getSubSystemID());
				break;

			case DATA_SHARING_MEMBER_NAME:
				rc = compareStr(qsi1.getClientInfo().getDataSharingMemberName(), qsi2.getClientInfo().getDataSharingMemberName());
				break;

			case DATA_SHARING_GROUP_NAME:
				rc = compareStr(qsi1.getClientInfo().getDataSharingGroupName(), qsi2.getClientInfo().getDataSharingGroupName());
				break;

			case SQL_CODE:
				// SQL code and priority are compared as text, not as numbers, so a priority of
				// "10" sorts before "9" when ascending.
				rc = compareStr(execInfo1.getSqlCode(), execInfo2.getSqlCode());
				break;

			case ERROR_DESCRIPTION:
				rc = compareStr(execInfo1.getErrorDescription(), execInfo2.getErrorDescription());
				break;

			case PRIORITY:
				rc = compareStr(execInfo1.getPriority(), execInfo2.getPriority());
				break;
				
			case COLLECTION_ID:
				rc = compareStr(qsi1.getClientInfo().getCollectionID(), qsi2.getClientInfo().getCollectionID());
				break;

			case PACKAGE_NAME:
				rc = compareStr(qsi1.getClientInfo().getPackageName(), qsi2.getClientInfo().getPackageName());
				break;
			// Any other column leaves rc at 0.
			default:
				// do nothing
			}

			// Negating here is what makes every column's descending order the exact reverse of its
			// ascending one.
			if (sortOrder == DESCENDING) {
				rc = -rc;
			}
			return rc;
		}
	}

	/**
	 * Used after an apply that carries a server-side order: maps the order to its column, sets the
	 * comparator to descending and shows DOWN on that column if it is displayed. A null order
	 * leaves comparator and indicator unchanged.
	 */
	public void setSortingComparatorAndIndicatorAfterApply(QOrder currentOrder) {
		if (currentOrder == null) {
			return;
		}

		SQLMonitoringColumn mc = null;

		// Only these six orders have a column; any other leaves mc null, so the comparator stops
		// ordering rows and the indicator is removed.
		if (currentOrder.equals(QOrder.SUBMIT_TIMESTAMP)) {
			mc = SQLMonitoringColumn.START_TIME;
		} else if (currentOrder.equals(QOrder.ELAPSED_TIME)) {
			mc = SQLMonitoringColumn.ELAPSED_TIME;
		} else if (currentOrder.equals(QOrder.EXECUTION_TIME)) {
			mc = SQLMonitoringColumn.EXECUTION_TIME;
		} else if (currentOrder.equals(QOrder.QUEUE_TIME)) {
			mc = SQLMonitoringColumn.WAIT_TIME;
		} else if (currentOrder.equals(QOrder.RESULT_BYTES)) {
			mc = SQLMonitoringColumn.RESULT_SIZE;
		} else if (currentOrder.equals(QOrder.RESULT_ROWS)) {
			mc = SQLMonitoringColumn.ROWS_RETURNED;
		}

		monitoringComparator.setSortColumnAfterApply((mc == null) ? null : mc);

		// HashMap returns null for a null key as well as for a column that is not shown, and both
		// cases clear the indicator.
		TableColumn tc = mapSqlColumnToViewerColumn.get(mc);
		if (tc != null) {
			tableViewer.getTable().setSortDirection(SWT.DOWN);
			tableViewer.getTable().setSortColumn(tc);
		} else {
			tableViewer.getTable().setSortColumn(null);
		}
	}

	/**
	 * Supplies cell text for every column; the widget column index picks the enum constant from
	 * monitoringColumns.
	 */
	class QueriesTableViewerCellLabelProvider extends CellLabelProvider {
		@Override
		public void update(ViewerCell cell) {
			Object element = cell.getElement();
			// Cells of any other element are left unchanged.
			if (!(element instanceof QQueryShortInformation)) {
				return;
			}

			cell.setText(getColumnText(cell.getElement(), cell.getColumnIndex()));
		}

		public String getColumnText(Object element, int columnIndex) {
			QQueryShortInformation qsi = (QQueryShortInformation)element;

			// The index is valid only while monitoringColumns and the widget columns hold the same
			// entries in the same order.
			SQLMonitoringColumn mc = monitoringColumns.get(columnIndex);
			switch (mc) {

			// Carriage returns are left as they are.
			case SQL_TEXT:
				// remove all special white space characters tabulator and newline
				return qsi.getSql().replaceAll("\t", " ").replaceAll("\n", " ");

			case USER_ID:
				return qsi.getUser();

			case START_TIME:
				XMLGregorianCalendar ts = qsi.getExecution().getSubmitTimestamp();
				// The timestamp is turned into a Date and formatted with dateFormat's short date
				// and medium time.
				return dateFormat.format(ts.toGregorianCalendar().getTime());

			case STATE:
				QState state = qsi.getExecution().getState();
				// Aborted rows show the failed message filled with the SQL state; every other
				// state shows its own label.
				if (state.equals(QState.ABORTED)) {
					return NLS.bind(Messages.SQLMonitoringComposite_QueriesViewer_State_Failed, qsi.getExecution().getSqlState());
				} else {
					return state.getLabel();
				}

			case WAIT_TIME:
				// Time columns whose value is not set fall through to the N/A text at the end.
				if (qsi.getExecution().isSetWaitTimeSec()) {
					return NLS.bind(Messages.SQLMonitoringComposite_Time_Seconds, numberFormat.format(qsi.getExecution().getWaitTimeSec()));
				}
				break;

			case FETCH_TIME:
				if (qsi.getExecution().isSetFetchTimeSec()) {
					return NLS.bind(Messages.SQLMonitoringComposite_Time_Seconds, numberFormat.format(qsi.getExecution().getFetchTimeSec()));
				}
				break;

			case EXECUTION_TIME:
				if (qsi.getExecution().isSetExecutionTimeSec()) {
					return NLS.bind(Messages.SQLMonitoringComposite_Time_Seconds, numberFormat.format(qsi.getExecution().getExecutionTimeSec()));
				}
				break;

			case RESULT_SIZE:
				// The byte count is passed to ByteFormat as a double.
				return ByteFormat.format(qsi.getExecution().getResultBytes().doubleValue());

			case ROWS_RETURNED:
				return numberFormat.format(qsi.getExecution().getResultRows());

			case ELAPSED_TIME:
				if (qsi.getExecution().isSetElapsedTimeSec()) {
					return NLS.bind(Messages.SQLMonitoringComposite_Time_Seconds, numberFormat.format(qsi.getExecution().getElapsedTimeSec()));
				}
				break;

			case CPU_TIME:
				if (qsi.getExecution().isSetCpuTimeSec()) {
					return NLS.bind(Messages.SQLMonitoringComposite_Time_Seconds, numberFormat.format(qsi.getExecution().getCpuTimeSec()));
				}
				break;

			case PRODUCT_ID:
				// Client-info values are returned as they are, null included.
				return qsi.getClientInfo().getProductID();

			case LOCATION_NAME:
				return qsi.getClientInfo().getLocationName();

			case NETWORK_ID:
				return qsi.getClientInfo().getNetworkID();

			case LU_NAME:
				return qsi.getClientInfo().getLuName();

			case CONNECTION_NAME:
				return qsi.getClientInfo().getConnName();

			case CONNECTION_TYPE:
				return qsi.getClientInfo().getConnType();

			case CORRELATION_ID:
				return qsi.getClientInfo().getCorrID();

			case AUTHORIZATION_ID:
				return qsi.getClientInfo().getAuthID();

			case PLAN_NAME:
				return qsi.getClientInfo().getPlanName();

			case CLIENT_WORKSTATION_NAME:
				return qsi.getClientInfo().getWorkstation();

			case CLIENT_APPLICATION_NAME:
				return qsi.getClientInfo().getApplication();

			case CLIENT_USER_ID:
				return qsi.getClientInfo().getUser();

			case ACCOUNTING_STRING:
				return qsi.getClientInfo().getAccounting();

			case DB2_SUBSYSTEM_ID:
				return qsi.getClientInfo().getSubSystemID();

			case DATA_SHARING_MEMBER_NAME:
				return qsi.getClientInfo().getDataSharingMemberName();

			case DATA_SHARING_GROUP_NAME:
				return qsi.getClientInfo().getDataSharingGroupName();

			case SQL_CODE:
				// SQL code and error description show N/A when missing.
				if (null != qsi.getExecution().getSqlCode()) {
					return qsi.getExecution().getSqlCode();
				}
				break;

			case ERROR_DESCRIPTION:
				if (null != qsi.getExecution().getErrorDescription()) {
					return qsi.getExecution().getErrorDescription();
				}
				break;

			case PRIORITY:
				String priority = qsi.getExecution().getPriority();
				// Priority alone shows an empty string instead of N/A when missing.
				return (priority != null) ? priority : "";
				
			case COLLECTION_ID:
				String collectionId = qsi.getClientInfo().getCollectionID();
				// Collection ID and package name treat an empty value like a missing one and show
				// N/A.
				if (collectionId != null && collectionId.length() != 0) {
					return collectionId;
				}
				break;

			case PACKAGE_NAME:
				String packageName = qsi.getClientInfo().getPackageName();
				if (packageName != null && packageName.length() != 0) {
					return packageName;
				}
				break;

			}
			// Reached by every branch that breaks instead of returning.
			return Messages.N_A;
		}
	}

	/**
	 * Has no initializer; the constructor assigns it before any column is added, since
	 * addTableColumn hands it to each non-state column.
	 */
	private QueriesTableViewerCellLabelProvider otherColumnsCellLabelProvider;
	
	/**
	 * Keeps the inherited cell text and adds a tooltip with the row state's explanation, which
	 * appears because tooltip support is enabled on the viewer.
	 */
	class QueriesTableViewerStateCellLabelProvider extends QueriesTableViewerCellLabelProvider {
		@Override
		public String getToolTipText(Object element) {
			if (element instanceof QQueryShortInformation) {
				return ((QQueryShortInformation)element).getExecution().getState().getExplanation();
			}
			return null;
		}
	}

	/**
	 * Assigned in the constructor before columns are added and used only for STATE columns.
	 */
	private QueriesTableViewerStateCellLabelProvider stateColumnCellLabelProvider;
	
	private static final String COPYRIGHT =
		"*************************************************************\n" +
		"Licensed Materials - Property of IBM\n" +
		"5697-DA7\n" +
		"(C) Copyright IBM Corp. 2010, 2017.\n" +
		"US Government Users Restricted Rights -\n" +
		"Use, duplication or disclosure restricted by GSA ADP Schedule\n" +
		"Contract with IBM Corporation\n" +
		"*************************************************************";
}
