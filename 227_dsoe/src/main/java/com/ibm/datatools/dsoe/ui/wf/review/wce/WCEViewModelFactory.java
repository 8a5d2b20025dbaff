/*
 * Builds the column layouts and cell-value logic for a set of SWT review tables that show workload
 * analysis results: statement-type and table-access summaries, statements, table references,
 * indexes, predicates, column groups and join groups. Each public static getter delegates to a
 * private holder class whose parallel arrays give column keys, headers, tooltips, widths and
 * alignments, and which pairs them with a fresh label provider in a new TableViewModel. Each
 * provider casts the row object to its model type and picks a value either by matching the column
 * key string or by column index, so array order and branch order must agree. Shared static helpers
 * turn arrays and lists into comma-separated text.
 */
package com.ibm.datatools.dsoe.ui.wf.review.wce;

import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.ui.widget.AbstractTableLabelObjProvider;
import com.ibm.datatools.dsoe.common.ui.widget.TableViewModel;
import com.ibm.datatools.dsoe.common.util.BeanUtils;
import com.ibm.datatools.dsoe.common.util.CollectionUtils;
import com.ibm.datatools.dsoe.common.util.StringUtils;
import com.ibm.datatools.dsoe.preferences.ui.PrefUIPlugin;
import com.ibm.datatools.dsoe.tam.common.TAMPredicate;
import com.ibm.datatools.dsoe.tam.zos.TAMPredicateZOS;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.wce.common.api.InterestingColumnGroups;
import com.ibm.datatools.dsoe.wce.common.api.JoinTableGroup;
import com.ibm.datatools.dsoe.wce.common.api.SummaryEntry;
import com.ibm.datatools.dsoe.wce.common.api.TableReferenceConsolidation;
import com.ibm.datatools.dsoe.wce.common.api.WCEIndex;
import com.ibm.datatools.dsoe.wce.common.api.WCEPredicate;
import com.ibm.datatools.dsoe.wce.common.api.WCETable;
import com.ibm.datatools.dsoe.wce.zos.data.PredicateColumn;
import com.ibm.datatools.dsoe.wce.zos.data.ReferencedIndex;
import com.ibm.datatools.dsoe.wce.zos.info.SummaryEntryZOS_StmtType;

import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.swt.SWT;

/**
 * The factory keeps no instance state; every getter call builds a new label provider, so
 * per-provider state such as the statement numbering in StatementTableLabelProvider begins again
 * with each call.
 */
public class WCEViewModelFactory {

	/**
	 * Delegates to the holder class, which builds a new model and provider on every call rather
	 * than caching one.
	 */
	public static TableViewModel getStmtTypeSummaryView() {
		return StmtTypeSummaryView.getStmtTypeSummaryViewModel();
	}

	private static class StmtTypeSummaryView {

		/**
		 * Column keys that WCEStmtTypeSummaryLabelProvider compares by string; their order is the
		 * column order, and the name, tip, width, alignment and flag arrays below must keep the
		 * same length and order.
		 */
		private static final String[] TABLE_COL_PROP = new String[] { "description", "count", "withVar", "withoutVar", "percentage" };

		private static final String[] TABLE_COL_NAME = new String[] { OSCUIMessages.WCE_SUMMARY_DESC, OSCUIMessages.WCE_SUMMARY_COUNT, OSCUIMessages.WCE_SUMMARY_STMT_TYPE_WITH_HOST_VAR, OSCUIMessages.WCE_SUMMARY_STMT_TYPE_WITHOUT_HOST_VAR, OSCUIMessages.WCE_SUMMARY_PERCENTAGE };

		private static String[] TABLE_COL_TIP = new String[] { OSCUIMessages.WTAA_TABLE_TOOLTIP, OSCUIMessages.WTAA_SCHEMA_TOOLTIP, OSCUIMessages.WTAA_SCHEMA_TOOLTIP, OSCUIMessages.WTAA_SCHEMA_TOOLTIP, OSCUIMessages.WTAA_SCHEMA_TOOLTIP };

		private static final int[] TABLE_COL_WIDTH = { 100, 80, 100, 100, 200 };

		/**
		 * The count and percentage columns are right-aligned; the first entry is kept as it
		 * stands.
		 */
		private static final int[] TABLE_COL_ALIGN = { -1, SWT.RIGHT, SWT.RIGHT, SWT.RIGHT, SWT.RIGHT };

		/**
		 * One flag per column, each set to 1, passed alongside every column array to
		 * CollectionUtils.copyForFlags.
		 */
		private static final int[] TABLE_FLAG_Z = { 1, 1, 1, 1, 1 };

		/**
		 * Each column array is run through copyForFlags with the same flag mask, so the five
		 * arrays handed to TableViewModel stay aligned with one another.
		 */
		public static TableViewModel getStmtTypeSummaryViewModel() {
			String[] colProps = CollectionUtils.copyForFlags(TABLE_COL_PROP, TABLE_FLAG_Z);
			String[] colNames = CollectionUtils.copyForFlags(TABLE_COL_NAME, TABLE_FLAG_Z);
			String[] colTips = CollectionUtils.copyForFlags(TABLE_COL_TIP, TABLE_FLAG_Z);
			int[] colWidths = CollectionUtils.copyForFlags(TABLE_COL_WIDTH, TABLE_FLAG_Z);
			int[] colAlignments = CollectionUtils.copyForFlags(TABLE_COL_ALIGN, TABLE_FLAG_Z);

			// The provider receives TABLE_COL_PROP itself rather than the copied colProps, so its
			// columnIndex lookups index this static array directly.
			WCEStmtTypeSummaryLabelProvider labelProvider = new WCEStmtTypeSummaryLabelProvider(WCEViewModelFactory.StmtTypeSummaryView.TABLE_COL_PROP);
			return new TableViewModel(colProps, colNames, colTips, colWidths, colAlignments, labelProvider);
		}
	}

	/**
	 * Label provider for statement-type summary rows; every row must be a
	 * SummaryEntryZOS_StmtType, and a column's value is chosen by the key stored at that column's
	 * index.
	 */
	static class WCEStmtTypeSummaryLabelProvider extends SummaryTableLabelProvider {
		private String[] columns;

		/**
		 * Stores the given key array by reference, not as a copy, so the caller's array order
		 * decides what each columnIndex shows.
		 */
		public WCEStmtTypeSummaryLabelProvider(String[] columns) {
			// The returned preference store is not kept or used here.
			PrefUIPlugin.getDefault().getPreferenceStore();
			// Pushes the GUI's decimal-scale setting into StringUtils through a static call, so it
			// is read again each time a provider is built, before getColumnText formats any value.
			StringUtils.setGeneralDecimalScale(GUIUtil.getGeneralDecimalScale());
			this.columns = columns;
		}

		@Override
		public Object getColumnObject(Object element, int columnIndex) {
			SummaryEntryZOS_StmtType stmtType = (SummaryEntryZOS_StmtType) element;
			String colProp = columns[columnIndex].toString();
			if (colProp.equals("blank")) {
				return " ";
			} else if (colProp.equals("description")) {
				return stmtType.getSummarType();
			} else if (colProp.equals("count")) {
				return stmtType.getStatementCount();
			} else if (colProp.equals("withVar")) {
				return stmtType.getCount_withVars();
			} else if (colProp.equals("withoutVar")) {
				// Statement count minus the count with host variables, floored at 0: 10 statements
				// with 4 using variables gives 6, while 0 statements, or 10 statements with 12
				// reported as using variables, gives 0 rather than a negative number.
				int count = 0;
				if (stmtType.getStatementCount() > 0 && stmtType.getStatementCount() >= stmtType.getCount_withVars()) {
					count = stmtType.getStatementCount() - stmtType.getCount_withVars();
				}
				return count;
			} else if (colProp.equals("percentage")) {
				// Returns a string with "%" appended, so the percentage reaches StringUtils.format
				// as text rather than as a number.
				return stmtType.getPercentage() + "%";
			} else {
				return BeanUtils.getPropertyValue(element, columns[columnIndex]);
			}
		}

		/**
		 * Every cell's text comes from getColumnObject passed through StringUtils.format, so
		 * numeric and boolean values are formatted in one place.
		 */
		public String getColumnText(Object element, int columnIndex) {
			return StringUtils.format(getColumnObject(element, columnIndex));
		}
	}

	/**
	 * Returns a new table-reference summary model each time it is called.
	 */
	public static TableViewModel getTableReferenceSummaryView() {
		return TableReferenceSummaryView.getTableReferenceSummaryViewModel();
	}

	private static class TableReferenceSummaryView {

		/**
		 * Keys matched by WCETableReferenceSummaryLabelProvider; "is update target" contains
		 * spaces and is compared as the exact string.
		 */
		private static final String[] TABLE_COL_PROP = new String[] { "tableName", "tableSchema", "referenceCount", "card", "is update target" };

		private static final String[] TABLE_COL_NAME = new String[] { OSCUIMessages.WCE_SUMMARY_TABLE_NAME, OSCUIMessages.WCE_SUMMARY_TABLE_SCHEMA, OSCUIMessages.WCE_SUMMARY_TABLE_REF_COUNT, OSCUIMessages.WCE_SUMMARY_TABLE_CARD, OSCUIMessages.WCE_SUMMARY_TABLE_UPDATETARGET };

		private static String[] TABLE_COL_TIP = new String[] { OSCUIMessages.WTAA_TABLE_TOOLTIP, OSCUIMessages.WTAA_SCHEMA_TOOLTIP, OSCUIMessages.WTAA_SCHEMA_TOOLTIP, OSCUIMessages.WTAA_SCHEMA_TOOLTIP, OSCUIMessages.WTAA_SCHEMA_TOOLTIP };

		private static final int[] TABLE_COL_WIDTH = { 150, 150, 200, 150, 150 };

		/**
		 * Name and schema keep the first two entries; reference count and cardinality are
		 * right-aligned and the update-target flag is left-aligned.
		 */
		private static final int[] TABLE_COL_ALIGN = { -1, -1, SWT.RIGHT, SWT.RIGHT, SWT.LEFT };

		private static final int[] TABLE_FLAG_Z = { 1, 1, 1, 1, 1 };

		/**
		 * Follows the same copyForFlags pattern as the statement-type summary, with one flag per
		 * column.
		 */
		public static TableViewModel getTableReferenceSummaryViewModel() {
			String[] colProps = CollectionUtils.copyForFlags(TABLE_COL_PROP, TABLE_FLAG_Z);
			String[] colNames = CollectionUtils.copyForFlags(TABLE_COL_NAME, TABLE_FLAG_Z);
			String[] colTips = CollectionUtils.copyForFlags(TABLE_COL_TIP, TABLE_FLAG_Z);
			int[] colWidths = CollectionUtils.copyForFlags(TABLE_COL_WIDTH, TABLE_FLAG_Z);
			int[] colAlignments = CollectionUtils.copyForFlags(TABLE_COL_ALIGN, TABLE_FLAG_Z);

			WCETableReferenceSummaryLabelProvider labelProvider = new WCETableReferenceSummaryLabelProvider(WCEViewModelFactory.TableReferenceSummaryView.TABLE_COL_PROP);
			return new TableViewModel(colProps, colNames, colTips, colWidths, colAlignments, labelProvider);
		}
	}

	/**
	 * Label provider for TableReferenceConsolidation rows; most columns read from the consolidated
	 * table object returned by getTable().
	 */
	public static class WCETableReferenceSummaryLabelProvider extends SummaryTableLabelProvider {
		private String[] columns;

		public WCETableReferenceSummaryLabelProvider(String[] columns) {
			PrefUIPlugin.getDefault().getPreferenceStore();
			StringUtils.setGeneralDecimalScale(GUIUtil.getGeneralDecimalScale());
			this.columns = columns;
		}

		@Override
		public Object getColumnObject(Object element, int columnIndex) {
			TableReferenceConsolidation tableReference = (TableReferenceConsolidation) element;
			String colProp = columns[columnIndex].toString();
			if (colProp.equals("blank")) {
				return " ";
			} else if (colProp.equals("tableName")) {
				return tableReference.getTable().getTableName();
			} else if (colProp.equals("tableSchema")) {
				return tableReference.getTable().getTableSchema();
			} else if (colProp.equals("referenceCount")) {
				return tableReference.getReferencCount();
			} else if (colProp.equals("card")) {
				return tableReference.getTable().getTableCard();
			} else if (colProp.equals("is update target")) {
				// Returns the boolean from the table object, which StringUtils.format then renders
				// as text.
				return tableReference.getTable().isUpdateTarget();
			} else {
				// Unknown keys are resolved by BeanUtils as a property of the consolidation row
				// itself, not of its table.
				return BeanUtils.getPropertyValue(element, columns[columnIndex]);
			}
		}

		public String getColumnText(Object element, int columnIndex) {
			return StringUtils.format(getColumnObject(element, columnIndex));
		}
	}

	/**
	 * Returns a new table-access summary model each time it is called.
	 */
	public static TableViewModel getTableAccessSummaryView() {
		return TableAccessSummaryView.getTableAccessSummaryViewModel();
	}

	private static class TableAccessSummaryView {

		/**
		 * Four keys; "count" and "numberOfStmt" read different getters on the SummaryEntry row.
		 */
		private static final String[] TABLE_COL_PROP = new String[] { "description", "count", "numberOfStmt", "percentage" };

		private static final String[] TABLE_COL_NAME = new String[] { OSCUIMessages.WCE_SUMMARY_DESC, OSCUIMessages.WCE_SUMMARY_COUNT, OSCUIMessages.WCE_SUMMARY_NO_OF_STMT, OSCUIMessages.WCE_SUMMARY_PERCENTAGE };

		private static String[] TABLE_COL_TIP = new String[] { OSCUIMessages.WTAA_TABLE_TOOLTIP, OSCUIMessages.WTAA_SCHEMA_TOOLTIP, OSCUIMessages.WTAA_SCHEMA_TOOLTIP, OSCUIMessages.WTAA_SCHEMA_TOOLTIP };

		private static final int[] TABLE_COL_WIDTH = { 200, 150, 150, 200 };

		private static final int[] TABLE_COL_ALIGN = { -1, SWT.RIGHT, SWT.RIGHT, SWT.RIGHT };

		private static final int[] TABLE_FLAG_Z = { 1, 1, 1, 1 };

		/**
		 * Same copy-and-bundle steps as the other summary views, with a four-entry flag mask
		 * matching the four columns.
		 */
		public static TableViewModel getTableAccessSummaryViewModel() {
			String[] colProps = CollectionUtils.copyForFlags(TABLE_COL_PROP, TABLE_FLAG_Z);
			String[] colNames = CollectionUtils.copyForFlags(TABLE_COL_NAME, TABLE_FLAG_Z);
			String[] colTips = CollectionUtils.copyForFlags(TABLE_COL_TIP, TABLE_FLAG_Z);
			int[] colWidths = CollectionUtils.copyForFlags(TABLE_COL_WIDTH, TABLE_FLAG_Z);
			int[] colAlignments = CollectionUtils.copyForFlags(TABLE_COL_ALIGN, TABLE_FLAG_Z);

			WCETableAccessSummaryLabelProvider labelProvider = new WCETableAccessSummaryLabelProvider(WCEViewModelFactory.TableAccessSummaryView.TABLE_COL_PROP);
			return new TableViewModel(colProps, colNames, colTips, colWidths, colAlignments, labelProvider);
		}
	}

	/**
	 * Label provider for generic SummaryEntry rows in the table-access summary.
	 */
	static class WCETableAccessSummaryLabelProvider extends SummaryTableLabelProvider {
		private String[] columns;

		public WCETableAccessSummaryLabelProvider(String[] columns) {
			PrefUIPlugin.getDefault().getPreferenceStore();
			StringUtils.setGeneralDecimalScale(GUIUtil.getGeneralDecimalScale());
			this.columns = columns;
		}

		@Override
		public Object getColumnObject(Object element, int columnIndex) {
			SummaryEntry tableAccess = (SummaryEntry) element;
			String colProp = columns[columnIndex].toString();
			if (colProp.equals("blank")) {
				return " ";
			} else if (colProp.equals("description")) {
				return tableAccess.getSummarType();
			} else if (colProp.equals("count")) {
				// "count" reads getCount(), while "numberOfStmt" reads getStatementCount(); the
				// two columns come from separate fields of the entry.
				return tableAccess.getCount();
			} else if (colProp.equals("numberOfStmt")) {
				return tableAccess.getStatementCount();
			} else if (colProp.equals("percentage")) {
				// As in the statement-type summary, the percentage is returned as text with "%"
				// appended.
				return tableAccess.getPercentage() + "%";
			} else {
				return BeanUtils.getPropertyValue(element, columns[columnIndex]);
			}
		}

		public String getColumnText(Object element, int columnIndex) {
			return StringUtils.format(getColumnObject(element, columnIndex));
		}
	}

	/**
	 * Label provider for SQL statement rows: a sequence number, the statement text, and any other
	 * column read as a named SQL attribute.
	 */
	static class StatementTableLabelProvider extends
			AbstractTableLabelObjProvider {

		private String[] columns;

		/**
		 * Next statement number to hand out; it starts at 1 and only grows while this provider
		 * lives.
		 */
		private int count = 1;

		/**
		 * Keyed by object identity, not equals(), so two distinct SQL objects that compare equal
		 * still receive separate numbers.
		 */
		private Map<Object, Integer> stmtNumbers = new IdentityHashMap<Object, Integer>();

		public StatementTableLabelProvider(String[] columns) {
			PrefUIPlugin.getDefault().getPreferenceStore();
			StringUtils.setGeneralDecimalScale(GUIUtil.getGeneralDecimalScale());
			this.columns = columns;
		}

		public Object getColumnObject(Object element, int columnIndex) {
			SQL sql = (SQL) element;
			String colProp = columns[columnIndex].toString();
			if (colProp.equals("STMT#")) {
				// The statement number comes from a counter on the provider, not from the row. Each
				// row gets the next number, starting at 1, the first time this column is asked for
				// it, and keeps that number afterwards. A provider built by a new
				// getStatementTable call starts again at 1.
				Integer number = stmtNumbers.get(element);
				if (number == null) {
					number = count++;
					stmtNumbers.put(element, number);
				}
				return number;
			} else if (colProp.equals("STMT_TEXT")) {
				// "STMT_TEXT" is the one column read from getText() rather than from the attribute
				// lookup.
				return sql.getText();
			} else {
				// Every other key, for example "STAT_EXEC" or "AVG_STAT_CPU", is passed unchanged
				// to sql.getAttr, so the column keys double as attribute names.
				return sql.getAttr(colProp);
			}
		}

		/**
		 * Formats whatever getColumnObject returned, including the Integer statement number.
		 */
		public String getColumnText(Object element, int columnIndex) {
			return StringUtils.format(getColumnObject(element, columnIndex));
		}
	}

	/**
	 * Returns a new statement-table model with a new numbering provider on each call.
	 */
	public static TableViewModel getStatementTable() {
		return StatementTable.getStatementTable();
	}

	private static class StatementTable {

		/**
		 * These keys are also the SQL attribute names looked up by the provider, apart from
		 * "STMT#" and "STMT_TEXT".
		 */
		private static final String[] TABLE_COL_PROP = new String[] { "STMT#", "STAT_EXEC",
				"STAT_ELAP", "AVG_STAT_ELAP", "STAT_CPU", "AVG_STAT_CPU", "STAT_GPAG",
				"AVG_STAT_GPAG", "EXPLAINED", "STMT_TEXT" };

		/**
		 * The header array is the same array instance as the key array, so headers show the raw
		 * keys and a change to one changes the other.
		 */
		private static final String[] TABLE_COL_NAME = TABLE_COL_PROP;

		/**
		 * One empty tooltip per column; the length must stay equal to the ten columns.
		 */
		private static String[] TABLE_COL_TIP = new String[] { "", "", "", "", "", "", "", "",
				"", "" };

		private static final int[] TABLE_COL_WIDTH = new int[] { 50, 80, 80, 100, 80, 100, 80,
				100, 80, 200 };

		private static final int[] TABLE_COL_ALIGN = new int[] { -1, SWT.RIGHT, SWT.RIGHT,
				SWT.RIGHT, SWT.RIGHT, SWT.RIGHT, SWT.RIGHT, SWT.RIGHT, SWT.RIGHT, SWT.LEFT };

		public static TableViewModel getStatementTable() {
			StatementTableLabelProvider labelProvider = new StatementTableLabelProvider(
					StatementTable.TABLE_COL_PROP);
			// Unlike the summary views, the static arrays are passed directly without going
			// through copyForFlags.
			return new TableViewModel(TABLE_COL_PROP, TABLE_COL_NAME, TABLE_COL_TIP, TABLE_COL_WIDTH,
					TABLE_COL_ALIGN, labelProvider);
		}
	}

	/**
	 * Returns a new detailed table-reference model each time it is called.
	 */
	public static TableViewModel getTableReferencTable() {
		return TableReferencTable.getTableReferencTable();
	}

	private static class TableReferencTable {

		/**
		 * Headers and keys are the same strings; the provider ignores them and dispatches by
		 * position, so this order must match its index branches 0 to 10.
		 */
		private static final String[] TABLE_COL_PROP = new String[] { "Table Name", "Table Schema",
				"Type", "Reference Count", "Statement Count", "Statistics TimeStamp",
				"# of Columns", "Cardinality", "Npages", "Total Index Count",
				"Tablespace Scan Count" };

		private static final String[] TABLE_COL_NAME = TABLE_COL_PROP;

		private static String[] TABLE_COL_TIP = new String[] { "", "", "", "", "", "", "", "", "",
				"", "" };

		private static final int[] TABLE_COL_WIDTH = new int[] { 80, 80, 50, 100, 100, 120, 80, 80,
				60, 120, 120 };

		private static final int[] TABLE_COL_ALIGN = new int[] { -1, SWT.LEFT, SWT.LEFT,
				SWT.RIGHT, SWT.RIGHT, SWT.LEFT, SWT.RIGHT, SWT.RIGHT, SWT.RIGHT, SWT.RIGHT,
				SWT.RIGHT };

		/**
		 * Builds the provider on TABLE_COL_PROP, although the provider chooses values only by
		 * columnIndex.
		 */
		public static TableViewModel getTableReferencTable() {
			TableReferencTableLabelProvider labelProvider = new TableReferencTableLabelProvider(
					TableReferencTable.TABLE_COL_PROP);
			return new TableViewModel(TABLE_COL_PROP, TABLE_COL_NAME, TABLE_COL_TIP, TABLE_COL_WIDTH,
					TABLE_COL_ALIGN, labelProvider);
		}
	}

	/**
	 * Label provider for TableReferenceConsolidation rows in the detailed table-reference view,
	 * choosing each value by column position.
	 */
	static class TableReferencTableLabelProvider extends
			AbstractTableLabelObjProvider {

		private String[] columns;

		private int count = 1;

		public TableReferencTableLabelProvider(String[] columns) {
			PrefUIPlugin.getDefault().getPreferenceStore();
			StringUtils.setGeneralDecimalScale(GUIUtil.getGeneralDecimalScale());
			this.columns = columns;
		}

		public Object getColumnObject(Object element, int columnIndex) {
			TableReferenceConsolidation tableRef = (TableReferenceConsolidation) element;
			String colProp = columns[columnIndex].toString();
			// Index 0 to 10 map one-to-one onto the eleven headers; reordering TABLE_COL_PROP
			// without reordering these branches would put values under the wrong headers.
			if (columnIndex == 0) {
				return tableRef.getTable().getTableName();
			} else if (columnIndex == 1) {
				return tableRef.getTable().getTableSchema();
			} else if (columnIndex == 2) {
				return tableRef.getTable().getType();
			} else if (columnIndex == 3) {
				return tableRef.getReferencCount();
			} else if (columnIndex == 4) {
				// The statement count is the number of entries in the row's related INSTID list.
				return tableRef.getRelatedINSTIDList().size();
			} else if (columnIndex == 5) {
				// The timestamp is converted with toString() before formatting, so it is shown in
				// that method's text form.
				return tableRef.getTable().getStatisticTimestamp().toString();
			} else if (columnIndex == 6) {
				return tableRef.getTable().getNumOfColumns();
			} else if (columnIndex == 7) {
				return tableRef.getTable().getTableCard();
			} else if (columnIndex == 8) {
				return tableRef.getTable().getFpages();
			} else if (columnIndex == 9) {
				return tableRef.getTable().getNumOfIndexes();
			} else if (columnIndex == 10) {
				return tableRef.getTablespaceScanCount();
			}

			// Any index past 10 yields an empty cell.
			return "";
		}

		public String getColumnText(Object element, int columnIndex) {
			return StringUtils.format(getColumnObject(element, columnIndex));
		}
	}

	/**
	 * Returns a new predicate model for the index view each time it is called.
	 */
	public static TableViewModel getIndexPredicateViewModel() {
		return IndexPredicateViewModel.getTable();
	}

	private static class IndexPredicateViewModel {

		/**
		 * Three columns, matched by the provider's index branches 0 to 2 in this order.
		 */
		private static final String[] TABLE_COL_PROP = new String[] { "Predicate Text",
				"Filter Factor", "How Applied" };

		private static final String[] TABLE_COL_NAME = TABLE_COL_PROP;

		private static String[] TABLE_COL_TIP = new String[] { "", "", "" };

		private static final int[] TABLE_COL_WIDTH = new int[] { 300, 80, 100 };

		private static final int[] TABLE_COL_ALIGN = new int[] { -1, SWT.RIGHT, SWT.LEFT };

		/**
		 * Pairs the three column arrays with a new IndexPredicateTableLabelProvider.
		 */
		public static TableViewModel getTable() {
			IndexPredicateTableLabelProvider labelProvider = new IndexPredicateTableLabelProvider(
					IndexPredicateViewModel.TABLE_COL_PROP);
			return new TableViewModel(TABLE_COL_PROP, TABLE_COL_NAME, TABLE_COL_TIP, TABLE_COL_WIDTH,
					TABLE_COL_ALIGN, labelProvider);
		}
	}

	/**
	 * Label provider for TAMPredicateZOS rows, showing predicate text, filter factor and how it is
	 * applied.
	 */
	static class IndexPredicateTableLabelProvider extends
			AbstractTableLabelObjProvider {

		private String[] columns;

		private int count = 1;

		public IndexPredicateTableLabelProvider(String[] columns) {
			PrefUIPlugin.getDefault().getPreferenceStore();
			StringUtils.setGeneralDecimalScale(GUIUtil.getGeneralDecimalScale());
			this.columns = columns;
		}

		public Object getColumnObject(Object element, int columnIndex) {
			TAMPredicateZOS pred = (TAMPredicateZOS) element;

			if (columnIndex == 0) {
				return pred.getText();
			} else if (columnIndex == 1) {
				return pred.getFilterFactor();
			} else if (columnIndex == 2) {
				// getStage() returns a string array, joined with commas by Array2String; for
				// example {"A","B"} becomes "A,B".
				return Array2String(pred.getStage());
			}

			// Indexes beyond 2 give an empty cell.
			return "";
		}

		public String getColumnText(Object element, int columnIndex) {
			return StringUtils.format(getColumnObject(element, columnIndex));
		}
	}

	/**
	 * Returns a new index catalog model each time it is called.
	 */
	public static TableViewModel getIndexCatalogViewModel() {
		return IndexCatalogViewModel.getTable();
	}

	private static class IndexCatalogViewModel {

		// Index NAME INDEX COLUMNS# NLeaf NLevel Include Columns first key card
		// full key
		// IndexCard Statistics
		// Time
		private static final String[] TABLE_COL_PROP = new String[] { "Index Name", "Index Columns",
				"NLeaf", "NLevels", "Include Column", "First Key Card", "Full Key Card",
				"Stats Time" };

		private static final String[] TABLE_COL_NAME = TABLE_COL_PROP;

		private static String[] TABLE_COL_TIP = new String[] { "", "", "", "", "", "", "", "" };

		private static final int[] TABLE_COL_WIDTH = new int[] { 100, 100, 80, 80, 100, 100, 100,
				100 };

		private static final int[] TABLE_COL_ALIGN = new int[] { -1, SWT.LEFT, SWT.RIGHT,
				SWT.RIGHT, SWT.LEFT, SWT.RIGHT, SWT.RIGHT, SWT.LEFT };

		/**
		 * Pairs the eight column arrays with a new IndexCatalogTableLabelProvider.
		 */
		public static TableViewModel getTable() {
			IndexCatalogTableLabelProvider labelProvider = new IndexCatalogTableLabelProvider(
					IndexCatalogViewModel.TABLE_COL_PROP);
			return new TableViewModel(TABLE_COL_PROP, TABLE_COL_NAME, TABLE_COL_TIP, TABLE_COL_WIDTH,
					TABLE_COL_ALIGN, labelProvider);
		}
	}

	/**
	 * Label provider for ReferencedIndex rows with catalog statistics, choosing values by column
	 * position 0 to 7.
	 */
	static class IndexCatalogTableLabelProvider extends
			AbstractTableLabelObjProvider {

		private String[] columns;

		private int count = 1;

		public IndexCatalogTableLabelProvider(String[] columns) {
			PrefUIPlugin.getDefault().getPreferenceStore();
			StringUtils.setGeneralDecimalScale(GUIUtil.getGeneralDecimalScale());
			this.columns = columns;
		}

		/**
		 * The column keys stored in columns are not consulted; only columnIndex decides the value.
		 */
		public Object getColumnObject(Object element, int columnIndex) {
			ReferencedIndex index = (ReferencedIndex) element;

			if (columnIndex == 0) {
				return index.getIndexName();
			} else if (columnIndex == 1) {
				return index.getIndexColumns();
			} else if (columnIndex == 2) {
				return index.getNleaf();
			} else if (columnIndex == 3) {
				return index.getNlevels();
			} else if (columnIndex == 4) {
				return index.getIncludeColumns();
			} else if (columnIndex == 5) {
				return index.getFirstKeyCardf();
			} else if (columnIndex == 6) {
				return index.getFullKeycardf();
			} else if (columnIndex == 7) {
				// A missing statistics time is shown as "-" instead of calling toString() on null.
				return index.getStatstime() == null ? "-" : index.getStatstime().toString();
			}

			return "";
		}
	}

	/**
	 * Returns a new table catalog model each time it is called.
	 */
	public static TableViewModel getTableCatalogTable() {
		return TableCatalogTable.getTable();
	}

	private static class TableCatalogTable {

		/**
		 * Nine columns; positions 1 and 5 to 8 are filled from the table's property map by the
		 * provider.
		 */
		private static final String[] TABLE_COL_PROP = new String[] { "Table Name",
				"TableSpace Name", "Cardinality", "NPages", "# of Columns", "DB Name",
				"Encoding scheme", "record length", "Altered TS" };

		private static final String[] TABLE_COL_NAME = TABLE_COL_PROP;

		private static String[] TABLE_COL_TIP = new String[] { "", "", "", "", "", "", "", "",
				"" };

		private static final int[] TABLE_COL_WIDTH = new int[] { 100, 100, 80, 80, 90, 100, 100,
				80, 100 };

		private static final int[] TABLE_COL_ALIGN = new int[] { -1, SWT.LEFT, SWT.RIGHT,
				SWT.RIGHT, SWT.RIGHT, SWT.LEFT, SWT.LEFT, SWT.RIGHT, SWT.LEFT };

		public static TableViewModel getTable() {
			TableCatalogTableLabelProvider labelProvider = new TableCatalogTableLabelProvider(
					TableCatalogTable.TABLE_COL_PROP);
			return new TableViewModel(TABLE_COL_PROP, TABLE_COL_NAME, TABLE_COL_TIP, TABLE_COL_WIDTH,
					TABLE_COL_ALIGN, labelProvider);
		}
	}

	/**
	 * Label provider for WCETable rows, mixing direct getters with lookups in the table's property
	 * map.
	 */
	static class TableCatalogTableLabelProvider extends
			AbstractTableLabelObjProvider {

		private String[] columns;

		private int count = 1;

		public TableCatalogTableLabelProvider(String[] columns) {
			PrefUIPlugin.getDefault().getPreferenceStore();
			StringUtils.setGeneralDecimalScale(GUIUtil.getGeneralDecimalScale());
			this.columns = columns;
		}

		public Object getColumnObject(Object element, int columnIndex) {
			WCETable table = (WCETable) element;

			if (columnIndex == 0) {
				// The name column shows schema and name joined with a dot, for example "S1.T1".
				return table.getTableSchema() + "." + table.getTableName();
			} else if (columnIndex == 1) {
				// When the table has no property map, every map-based column shows "-"; otherwise
				// the value is whatever the map holds under the given key.
				return (table.getProp() == null) ? "-" : table.getProp().get("TSNAME");
			} else if (columnIndex == 2) {
				return table.getTableCard();
			} else if (columnIndex == 3) {
				return table.getFpages();
			} else if (columnIndex == 4) {
				return table.getNumOfColumns();
			} else if (columnIndex == 5) {
				return (table.getProp() == null) ? "-" : table.getProp().get("DBNAME");
			} else if (columnIndex == 6) {
				return (table.getProp() == null) ? "-" : table.getProp().get("ENCODING_SCHEME");
			} else if (columnIndex == 7) {
				// The key string "RECLENGHT" is looked up exactly as written, so it must match the
				// key used where the map is filled.
				return (table.getProp() == null) ? "-" : table.getProp().get("RECLENGHT");
			} else if (columnIndex == 8) {
				return (table.getProp() == null) ? "-" : table.getProp().get("ALTEREDTS");
			}
			return "";
		}
	}

	/**
	 * Returns a new join-column model each time it is called.
	 */
	public static TableViewModel getJoinColumnsViewModel() {
		return JoinColumnTable.getTable();
	}

	private static class JoinColumnTable {

		private static final String[] TABLE_COL_PROP = new String[] { "Table Schema", "TableName",
				"Column Name", "Count" };

		private static final String[] TABLE_COL_NAME = TABLE_COL_PROP;

		private static String[] TABLE_COL_TIP = new String[] { "", "", "", "" };

		/**
		 * Widths for schema, table, column name and count, in that order.
		 */
		private static final int[] TABLE_COL_WIDTH = new int[] { 150, 150, 150, 100 };

		private static final int[] TABLE_COL_ALIGN = new int[] { -1, SWT.LEFT, SWT.LEFT,
				SWT.RIGHT };

		public static TableViewModel getTable() {
			JoinColumnTableLabelProvider labelProvider = new JoinColumnTableLabelProvider(
					JoinColumnTable.TABLE_COL_PROP);
			return new TableViewModel(TABLE_COL_PROP, TABLE_COL_NAME, TABLE_COL_TIP, TABLE_COL_WIDTH,
					TABLE_COL_ALIGN, labelProvider);
		}
	}

	/**
	 * Label provider for PredicateColumn.JoinColumnsEntry rows, reading the entry's public fields
	 * directly.
	 */
	static class JoinColumnTableLabelProvider extends
			AbstractTableLabelObjProvider {

		private String[] columns;

		private int count = 1;

		public JoinColumnTableLabelProvider(String[] columns) {
			PrefUIPlugin.getDefault().getPreferenceStore();
			StringUtils.setGeneralDecimalScale(GUIUtil.getGeneralDecimalScale());
			this.columns = columns;
		}

		public Object getColumnObject(Object element, int columnIndex) {
			// Values come from the fields tbSchema, tbName, columnName and count rather than
			// getters.
			PredicateColumn.JoinColumnsEntry joinCol = (PredicateColumn.JoinColumnsEntry) element;

			if (columnIndex == 0) {
				return joinCol.tbSchema;
			} else if (columnIndex == 1) {
				return joinCol.tbName;
			} else if (columnIndex == 2) {
				return joinCol.columnName;
			} else if (columnIndex == 3) {
				return joinCol.count;
			}

			return "";
		}

		public String getColumnText(Object element, int columnIndex) {
			return StringUtils.format(getColumnObject(element, columnIndex));
		}
	}

	/**
	 * Returns a new referenced-index model each time it is called.
	 */
	public static TableViewModel getReferencedIndexTable() {
		return ReferencedIndexTable.getTable();
	}

	private static class ReferencedIndexTable {

		/**
		 * Twelve columns whose order must match the provider's index branches 0 to 11.
		 */
		private static final String[] TABLE_COL_PROP = new String[] { "Table Name",
				"Index Name", "Index Type",
				"Is Index on Expression", "Unique",
				"Cluster Ratio", "Clustering",
				"Exclude NULL Key",
				"Non-matching Index Count",
				"Matching Index Count", "Index Only Access Count",
				"One Fetch Access Count" };

		private static final String[] TABLE_COL_NAME = TABLE_COL_PROP;

		private static String[] TABLE_COL_TIP = new String[] { "", "", "", "", "", "", "", "", "",
				"", "", "" };

		private static final int[] TABLE_COL_WIDTH = new int[] { 80, 80, 60, 80, 60, 80, 80, 90,
				100, 100, 100, 100 };

		private static final int[] TABLE_COL_ALIGN = new int[] { -1, SWT.LEFT, SWT.LEFT,
				SWT.LEFT, SWT.LEFT, SWT.RIGHT, SWT.LEFT, SWT.LEFT, SWT.RIGHT, SWT.RIGHT, SWT.RIGHT,
				SWT.RIGHT };

		public static TableViewModel getTable() {
			ReferencedIndexTableLabelProvider labelProvider = new ReferencedIndexTableLabelProvider(
					ReferencedIndexTable.TABLE_COL_PROP);
			return new TableViewModel(TABLE_COL_PROP, TABLE_COL_NAME, TABLE_COL_TIP, TABLE_COL_WIDTH,
					TABLE_COL_ALIGN, labelProvider);
		}
	}

	/**
	 * Label provider for ReferencedIndex rows with usage counts, choosing each value by column
	 * position.
	 */
	static class ReferencedIndexTableLabelProvider extends
			AbstractTableLabelObjProvider {

		private String[] columns;

		private int count = 1;

		public ReferencedIndexTableLabelProvider(String[] columns) {
			PrefUIPlugin.getDefault().getPreferenceStore();
			StringUtils.setGeneralDecimalScale(GUIUtil.getGeneralDecimalScale());
			this.columns = columns;
		}

		public Object getColumnObject(Object element, int columnIndex) {
			ReferencedIndex refIndex = (ReferencedIndex) element;

			if (columnIndex == 0) {
				// Shows the owning table as schema and name joined with a dot.
				return refIndex.getTableSchema() + "." + refIndex.getTableName();
			} else if (columnIndex == 1) {
				return refIndex.getIndexName();
			} else if (columnIndex == 2) {
				return refIndex.getIndexType();
			} else if (columnIndex == 3) {
				return refIndex.isIndexOnExpression();
			} else if (columnIndex == 4) {
				return refIndex.getUnique();
			} else if (columnIndex == 5) {
				return refIndex.getClusterRatio();
			} else if (columnIndex == 6) {
				return refIndex.isClustering();
			} else if (columnIndex == 7) {
				return refIndex.isClustering();
			} else if (columnIndex == 8) {
				// Positions 8 to 11 are the per-index access counts, right-aligned by
				// TABLE_COL_ALIGN.
				return refIndex.getNonMatchingIndexCount();
			} else if (columnIndex == 9) {
				return refIndex.getMatchingIndexCount();
			} else if (columnIndex == 10) {
				return refIndex.getIndexOnlyCount();
			} else if (columnIndex == 11) {
				return refIndex.getOneFetchAccessCount();
			}

			return "";
		}

		public String getColumnText(Object element, int columnIndex) {
			return StringUtils.format(getColumnObject(element, columnIndex));
		}
	}

	/**
	 * Returns a new column-group predicate model each time it is called.
	 */
	public static TableViewModel getColumnGroupPredicateTable() {
		return ColumnGroupPredicateTable.getTable();
	}

	private static class ColumnGroupPredicateTable {

		private static final String[] TABLE_COL_PROP = new String[] { "Column Group",
				"Predicate Text" };

		private static final String[] TABLE_COL_NAME = TABLE_COL_PROP;

		private static String[] TABLE_COL_TIP = new String[] { "", "" };

		private static final int[] TABLE_COL_WIDTH = new int[] { 200, 400 };

		private static final int[] TABLE_COL_ALIGN = new int[] { -1, SWT.LEFT };

		/**
		 * Pairs the two column arrays with a new ColumnGroupPredicateTableLabelProvider.
		 */
		public static TableViewModel getTable() {
			ColumnGroupPredicateTableLabelProvider labelProvider = new ColumnGroupPredicateTableLabelProvider(
					ColumnGroupPredicateTable.TABLE_COL_PROP);
			return new TableViewModel(TABLE_COL_PROP, TABLE_COL_NAME, TABLE_COL_TIP, TABLE_COL_WIDTH,
					TABLE_COL_ALIGN, labelProvider);
		}
	}

	/**
	 * Label provider for InterestingColumnGroups rows: the group's columns in one cell and the
	 * related predicates' text in the other.
	 */
	static class ColumnGroupPredicateTableLabelProvider extends
			AbstractTableLabelObjProvider {

		private String[] columns;

		private int count = 1;

		public ColumnGroupPredicateTableLabelProvider(String[] columns) {
			PrefUIPlugin.getDefault().getPreferenceStore();
			StringUtils.setGeneralDecimalScale(GUIUtil.getGeneralDecimalScale());
			this.columns = columns;
		}

		public Object getColumnObject(Object element, int columnIndex) {
			InterestingColumnGroups colGroup = (InterestingColumnGroups) element;

			if (columnIndex == 0) {
				// This class declares no collection2String of its own, so the call resolves to the
				// factory's static helpers, which join the group's elements with commas.
				return collection2String(colGroup.getColGroup());
			} else if (columnIndex == 1) {
				// Uses the local predicate2String helper, which flattens the nested predicate
				// lists.
				return predicate2String(colGroup.getRelatedPredicate());
			}

			return "";
		}

		/**
		 * Walks every inner list in order and joins each predicate's text with commas: [[p1, p2],
		 * [p3]] gives "p1,p2,p3".
		 */
		private String predicate2String(List<List<WCEPredicate>> wcePredicates) {
			String result = "";
			for(List<WCEPredicate> predList : wcePredicates){
				for (WCEPredicate wcePredicate : predList) {
					result += wcePredicate.getPredicateText() + ",";
				}
			}

			// Drops the trailing comma; an empty outer list, or inner lists that are all empty,
			// leave "" unchanged.
			if (result.length() > 0)
				return result.substring(0, result.length() - 1);

			return result;
		}

		public String getColumnText(Object element, int columnIndex) {
			return StringUtils.format(getColumnObject(element, columnIndex));
		}
	}

	/**
	 * Returns a new predicate-column model each time it is called.
	 */
	public static TableViewModel getPredicateColumnTable() {
		return PredicateColumnTable.getTable();
	}

	private static class PredicateColumnTable {

		/**
		 * Fourteen columns; the provider's index branches 0 to 13 follow this order exactly.
		 */
		private static final String[] TABLE_COL_PROP = new String[] { "Table Name",
				"Column Name", "Ref Cnt",
				"Stmt Cnt", "Index Col",
				"Unique", "1st Idx Col",
				"Sort Col",
				"Predicate Type",
				"Local Predicate Count",
				"Join Predicate",
				"Predicate Text", "After Join",
				"During Join" };

		private static final String[] TABLE_COL_NAME = TABLE_COL_PROP;

		private static String[] TABLE_COL_TIP = new String[] { "", "", "", "", "", "", "", "", "",
				"", "", "", "", "" };

		private static final int[] TABLE_COL_WIDTH = new int[] { 80, 80, 60, 60, 60, 60, 60, 60,
				100, 100, 100, 100, 80, 80 };

		private static final int[] TABLE_COL_ALIGN = new int[] { -1, SWT.LEFT, SWT.RIGHT,
				SWT.RIGHT, SWT.LEFT, SWT.LEFT, SWT.LEFT, SWT.LEFT, SWT.LEFT, SWT.RIGHT, SWT.RIGHT,
				SWT.LEFT, SWT.RIGHT, SWT.RIGHT };

		public static TableViewModel getTable() {
			PredicateColumnTableLabelProvider labelProvider = new PredicateColumnTableLabelProvider(
					PredicateColumnTable.TABLE_COL_PROP);
			return new TableViewModel(TABLE_COL_PROP, TABLE_COL_NAME, TABLE_COL_TIP, TABLE_COL_WIDTH,
					TABLE_COL_ALIGN, labelProvider);
		}
	}

	/**
	 * Label provider for PredicateColumn rows, choosing each value by column position.
	 */
	static class PredicateColumnTableLabelProvider extends
			AbstractTableLabelObjProvider {

		private String[] columns;

		private int count = 1;

		public PredicateColumnTableLabelProvider(String[] columns) {
			PrefUIPlugin.getDefault().getPreferenceStore();
			StringUtils.setGeneralDecimalScale(GUIUtil.getGeneralDecimalScale());
			this.columns = columns;
		}

		public Object getColumnObject(Object element, int columnIndex) {
			PredicateColumn predCol = (PredicateColumn) element;
			String colProp = columns[columnIndex].toString();
			if (columnIndex == 0) {
				return predCol.getTableSchema() + "." + predCol.getTableName();
			} else if (columnIndex == 1) {
				return predCol.getColumnName();
			} else if (columnIndex == 2) {
				return predCol.getRefereceCount();
			} else if (columnIndex == 3) {
				// The statement count is the size of the column's INSTID collection.
				return predCol.getINSTIDs().size();
			} else if (columnIndex == 4) {
				return predCol.isIndexCol();
			} else if (columnIndex == 5) {
				return predCol.isUnique();
			} else if (columnIndex == 6) {
				return predCol.isFirstIndexCol();
			} else if (columnIndex == 7) {
				return predCol.isSortCol();
			} else if (columnIndex == 8) {
				return predCol.getPredicateType();
			} else if (columnIndex == 9) {
				return predCol.getLocalPredicateCount();
			} else if (columnIndex == 10) {
				return predCol.getJoinPredicateCount();
			} else if (columnIndex == 11) {
				// Builds the predicate text cell by joining each related TAMPredicate's text with
				// commas.
				List<TAMPredicate> preds = predCol.getRelatedPredicates();
				String result = "";
				for (TAMPredicate pred : preds) {
					result += pred.getText() + ",";
				}
				// Strips the final comma; with no related predicates the cell is empty.
				if (result.length() > 0)
					return result.substring(0, result.length() - 1);
				return result;

			} else if (columnIndex == 12) {
				return predCol.getAfterJoinCount();
			} else if (columnIndex == 13) {
				return predCol.getDuringJoinCount();
			}
			// Any index past 13 gives an empty cell.
			return "";
		}

		public String getColumnText(Object element, int columnIndex) {
			return StringUtils.format(getColumnObject(element, columnIndex));
		}
	}

	/**
	 * Returns a new column-group model each time it is called.
	 */
	public static TableViewModel getColunmGroupTable() {
		return ColunmGroupTable.getColunmGroupTable();
	}

	private static class ColunmGroupTable {

		/**
		 * Seven columns that the provider maps by index 0 to 6.
		 */
		private static final String[] TABLE_COL_PROP = new String[] { "Table Name",
				"Column Group", "Reference Count",
				"Weighted Reference Count",
				"Related Predicates",
				"Ordering Usage",
				"Col Group Cardinality" };

		private static final String[] TABLE_COL_NAME = TABLE_COL_PROP;

		private static String[] TABLE_COL_TIP = new String[] { "", "", "", "", "", "", "" };

		private static final int[] TABLE_COL_WIDTH = new int[] { 100, 80, 100, 150, 150, 100, 120 };

		private static final int[] TABLE_COL_ALIGN = new int[] { -1, SWT.LEFT, SWT.RIGHT,
				SWT.RIGHT, SWT.LEFT, SWT.RIGHT, SWT.RIGHT };

		public static TableViewModel getColunmGroupTable() {
			ColunmGroupTableLabelProvider labelProvider = new ColunmGroupTableLabelProvider(
					ColunmGroupTable.TABLE_COL_PROP);
			return new TableViewModel(TABLE_COL_PROP, TABLE_COL_NAME, TABLE_COL_TIP, TABLE_COL_WIDTH,
					TABLE_COL_ALIGN, labelProvider);
		}
	}

	/**
	 * Label provider for InterestingColumnGroups rows in the column-group view, choosing each
	 * value by column position.
	 */
	static class ColunmGroupTableLabelProvider extends
			AbstractTableLabelObjProvider {

		private String[] columns;

		private int count = 1;

		public ColunmGroupTableLabelProvider(String[] columns) {
			PrefUIPlugin.getDefault().getPreferenceStore();
			StringUtils.setGeneralDecimalScale(GUIUtil.getGeneralDecimalScale());
			this.columns = columns;
		}

		public Object getColumnObject(Object element, int columnIndex) {
			InterestingColumnGroups colGroup = (InterestingColumnGroups) element;
			String colProp = columns[columnIndex].toString();
			if (columnIndex == 0) {
				return colGroup.getTableSchema() + "." + colGroup.getTableName();
			} else if (columnIndex == 1) {
				// The group's columns are joined with commas by the factory's shared static
				// helper.
				return collection2String(colGroup.getColGroup());
			} else if (columnIndex == 2) {
				return colGroup.getRefCount();
			} else if (columnIndex == 3) {
				return colGroup.getWeightedRefCount();
			} else if (columnIndex == 4) {
				// Java picks the collection2String overload from the argument's static type; given
				// a List<List<WCEPredicate>>, the nested-list version runs and joins predicate
				// texts, so [[a, b], [c]] shows "a,b,c" rather than the lists' own string form.
				return collection2String(colGroup.getRelatedPredicate());
			} else if (columnIndex == 5) {
				return colGroup.isOrderingUsage();
			} else if (columnIndex == 6) {
				// -2 marks a column group cardinality that is not available
				if (colGroup.getColGroupCard() == -2.0)
					return "-";
				else
					return colGroup.getColGroupCard();
			}
			return "";
		}

		public String getColumnText(Object element, int columnIndex) {
			return StringUtils.format(getColumnObject(element, columnIndex));
		}
	}

	/**
	 * Returns a new join-topology model each time it is called.
	 */
	public static TableViewModel getJoinTopologyTable() {
		return JoinTopologyTable.getJoinTopologyTable();
	}

	/**
	 * Joins the array elements with commas and removes the last one: {"x","y","z"} gives "x,y,z",
	 * an empty array gives "", and a null element appears as "null" through string concatenation.
	 */
	private static String Array2String(String[] array) {
		String result = "";
		for (String s : array) {
			result += s + ",";
		}
		if (result.length() > 0)
			result = result.substring(0, result.length() - 1);
		return result;
	}

	/**
	 * Joins each element's string form with commas; an empty collection yields "".
	 */
	private static String collection2String(Collection list) {
		String result = "";
		for (Object s : list) {
			result += s + ",";
		}
		if (result.length() > 0)
			result = result.substring(0, result.length() - 1);
		return result;
	}

	/**
	 * Flattens the nested predicate lists in order and joins each predicate's text with commas;
	 * this overload is chosen over the Collection one only when the argument is statically typed
	 * as List<List<WCEPredicate>>.
	 */
	private static String collection2String(List<List<WCEPredicate>> list) {
		String result = "";
		for(List<WCEPredicate> predList : list){
			for (WCEPredicate s : predList) {
				result += s.getPredicateText() + ",";
			}
		}

		if (result.length() > 0)
			result = result.substring(0, result.length() - 1);
		return result;
	}

	private static class JoinTopologyTable {

		private static final String[] TABLE_COL_PROP = new String[] { "Table Group", "Count" };

		private static final String[] TABLE_COL_NAME = TABLE_COL_PROP;

		private static String[] TABLE_COL_TIP = new String[] { "", "" };

		/**
		 * Widths for the joined table list and its count.
		 */
		private static final int[] TABLE_COL_WIDTH = new int[] { 200, 80 };

		private static final int[] TABLE_COL_ALIGN = new int[] { -1, SWT.RIGHT };

		/**
		 * Pairs the two column arrays with a new JoinTopologyTableLabelProvider.
		 */
		public static TableViewModel getJoinTopologyTable() {
			JoinTopologyTableLabelProvider labelProvider = new JoinTopologyTableLabelProvider(
					JoinTopologyTable.TABLE_COL_PROP);
			return new TableViewModel(TABLE_COL_PROP, TABLE_COL_NAME, TABLE_COL_TIP, TABLE_COL_WIDTH,
					TABLE_COL_ALIGN, labelProvider);
		}
	}

	/**
	 * Label provider for JoinTableGroup rows: the group's tables as one comma-joined cell and the
	 * group's count.
	 */
	static class JoinTopologyTableLabelProvider extends
			AbstractTableLabelObjProvider {

		private String[] columns;

		private int count = 1;

		public JoinTopologyTableLabelProvider(String[] columns) {
			PrefUIPlugin.getDefault().getPreferenceStore();
			StringUtils.setGeneralDecimalScale(GUIUtil.getGeneralDecimalScale());
			this.columns = columns;
		}

		public Object getColumnObject(Object element, int columnIndex) {
			JoinTableGroup tableGroup = (JoinTableGroup) element;
			String colProp = columns[columnIndex].toString();
			if (columnIndex == 0) {
				// Because this class declares its own collection2String, Java resolves the call
				// here and does not consider the factory's overloads, so getJoinTables() must
				// supply a List<WCETable>.
				return collection2String(tableGroup.getJoinTables());
			} else if (columnIndex == 1) {
				return tableGroup.getCount();
			}
			return "";
		}

		/**
		 * Writes each table as schema and name joined with a dot, then joins tables with commas:
		 * two tables S.A and S.B give "S.A,S.B", and an empty list gives "".
		 */
		private static String collection2String(List<WCETable> list) {
			String result = "";
			for (WCETable t : list) {
				result += t.getTableSchema() + "." + t.getTableName() + ",";
			}
			if (result.length() > 0)
				result = result.substring(0, result.length() - 1);
			return result;
		}

		public String getColumnText(Object element, int columnIndex) {
			return StringUtils.format(getColumnObject(element, columnIndex));
		}
	}

	/**
	 * Returns a new model for indexes related to a predicate each time it is called.
	 */
	public static TableViewModel getPredicateRelatedIndexViewModel() {
		return PredicateRelatedIndexTable.getTable();
	}

	private static class PredicateRelatedIndexTable {

		private static final String[] TABLE_COL_PROP = new String[] { "Index Name", "Index Columns",
				"Potential Usage" };

		private static final String[] TABLE_COL_NAME = TABLE_COL_PROP;

		private static String[] TABLE_COL_TIP = new String[] { "", "", "" };

		private static final int[] TABLE_COL_WIDTH = new int[] { 100, 200, 100 };

		private static final int[] TABLE_COL_ALIGN = new int[] { -1, SWT.LEFT, SWT.LEFT };

		/**
		 * Pairs the three column arrays with a new PredicateRelatedIndexTableLabelProvider.
		 */
		public static TableViewModel getTable() {
			PredicateRelatedIndexTableLabelProvider labelProvider = new PredicateRelatedIndexTableLabelProvider(
					PredicateRelatedIndexTable.TABLE_COL_PROP);
			return new TableViewModel(TABLE_COL_PROP, TABLE_COL_NAME, TABLE_COL_TIP, TABLE_COL_WIDTH,
					TABLE_COL_ALIGN, labelProvider);
		}
	}

	/**
	 * Label provider for WCEIndex rows, showing the index name, its columns and the result of its
	 * potential-usage analysis.
	 */
	static class PredicateRelatedIndexTableLabelProvider extends
			AbstractTableLabelObjProvider {

		private String[] columns;

		private int count = 1;

		public PredicateRelatedIndexTableLabelProvider(String[] columns) {
			PrefUIPlugin.getDefault().getPreferenceStore();
			StringUtils.setGeneralDecimalScale(GUIUtil.getGeneralDecimalScale());
			this.columns = columns;
		}

		public Object getColumnObject(Object element, int columnIndex) {
			WCEIndex index = (WCEIndex) element;

			if (columnIndex == 0) {
				return index.getIndexName();
			} else if (columnIndex == 1) {
				// This class declares no joining helper, so the factory's static collection2String
				// joins the index columns with commas.
				return collection2String(index.getIndexColumns());
			} else if (columnIndex == 2) {
				// The usage cell is computed by calling analyzePotentialUsage() on the row each
				// time the cell is asked for, not read from a stored field.
				return index.analyzePotentialUsage();
			}

			return "";
		}

		public String getColumnText(Object element, int columnIndex) {
			return StringUtils.format(getColumnObject(element, columnIndex));
		}
	}

	/**
	 * Returns a new predicate detail model each time it is called.
	 */
	public static TableViewModel getPredicateDetailViewModel() {
		return PredicateDetailTable.getTable();
	}

	private static class PredicateDetailTable {

		private static final String[] TABLE_COL_PROP = new String[] { "Predicate Text",
				"Filter Factor", "Indexable", "How Applied" };

		private static final String[] TABLE_COL_NAME = TABLE_COL_PROP;

		private static String[] TABLE_COL_TIP = new String[] { "", "", "", "" };

		private static final int[] TABLE_COL_WIDTH = new int[] { 200, 80, 80, 100 };

		private static final int[] TABLE_COL_ALIGN = new int[] { -1, SWT.RIGHT, SWT.LEFT,
				SWT.LEFT };

		/**
		 * Pairs the four column arrays with a new PredicateDetailTableLabelProvider.
		 */
		public static TableViewModel getTable() {
			PredicateDetailTableLabelProvider labelProvider = new PredicateDetailTableLabelProvider(
					PredicateDetailTable.TABLE_COL_PROP);
			return new TableViewModel(TABLE_COL_PROP, TABLE_COL_NAME, TABLE_COL_TIP, TABLE_COL_WIDTH,
					TABLE_COL_ALIGN, labelProvider);
		}
	}

	/**
	 * Label provider for WCEPredicate rows, showing text, filter factor, indexability and how the
	 * predicate is applied.
	 */
	static class PredicateDetailTableLabelProvider extends
			AbstractTableLabelObjProvider {

		private String[] columns;

		private int count = 1;

		public PredicateDetailTableLabelProvider(String[] columns) {
			PrefUIPlugin.getDefault().getPreferenceStore();
			StringUtils.setGeneralDecimalScale(GUIUtil.getGeneralDecimalScale());
			this.columns = columns;
		}

		public Object getColumnObject(Object element, int columnIndex) {
			WCEPredicate pred = (WCEPredicate) element;

			if (columnIndex == 0) {
				return pred.getPredicateText();
			} else if (columnIndex == 1) {
				return pred.getFf();
			} else if (columnIndex == 2) {
				return pred.isIndexable();
			} else if (columnIndex == 3) {
				// The how-applied values are a string array joined with commas by Array2String;
				// any index past 3 falls through to an empty cell.
				return Array2String(pred.getHowApplied());
			}

			return "";
		}

		public String getColumnText(Object element, int columnIndex) {
			return StringUtils.format(getColumnObject(element, columnIndex));
		}
	}

}
