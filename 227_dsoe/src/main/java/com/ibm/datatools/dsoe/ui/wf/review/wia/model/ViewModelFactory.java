/*
 * Builds the column layouts of the index and table grids used when reviewing workload and query
 * index advice, and returns each one as a TableViewModel. Each private nested class holds parallel
 * per-column arrays of bean property names, localized headers, tooltips, widths and alignments,
 * plus 0/1 flag arrays of the same length. A builder picks one flag array from the database type,
 * the HC switch, the RunMode or the server version read through the Connection, and
 * CollectionUtils.copyForFlags cuts every parallel array with that same flag array. The public
 * methods then attach a cell label provider built from the kept property names and, for the QIA
 * views, a QIACustomContentProvider and the sortable columns. The static blocks that fill tooltip
 * slots run once, when each nested class loads.
 */
package com.ibm.datatools.dsoe.ui.wf.review.wia.model;

import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.DB2LUWVersion;
import com.ibm.datatools.dsoe.common.da.DBUtil;
import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.ui.widget.AbstractTableLabelObjProvider;
import com.ibm.datatools.dsoe.common.ui.widget.TableViewModel;
import com.ibm.datatools.dsoe.common.util.BeanUtils;
import com.ibm.datatools.dsoe.common.util.CollectionUtils;
import com.ibm.datatools.dsoe.common.util.StringUtils;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.detail.QIACustomContentProvider;
import com.ibm.datatools.dsoe.wia.common.WIATable;

import java.sql.Connection;

import org.eclipse.swt.SWT;

/**
 * Only static members; each public method builds a new TableViewModel, though some views hand
 * their static arrays to it directly instead of flag-cut copies.
 */
public class ViewModelFactory
{
	// Recommendation index view
	public static TableViewModel getRecomIndexViewModel(DatabaseType dbType, boolean isHC)
	{
		TableViewModel viewModel;
		// DB2LUW always takes the LUW layout and ignores isHC; every other DatabaseType goes to
		// the Z branch, where isHC picks the HC layout, which keeps fewer columns.
		if (dbType == DatabaseType.DB2LUW)
			viewModel = RecomIndexView.getRecomIndexViewModel4LUW();
		else {
			if (isHC)
				viewModel = RecomIndexView.getRecomIndexViewModel4HC();
			else
				viewModel = RecomIndexView.getRecomIndexViewModel4Z();
		}

		// The three RecomIndexView getters pass a null label provider, so one is built here from
		// the already trimmed property names, which keeps provider columns and displayed columns
		// at the same indexes.
		IndexViewCellLableProvider labelProvider = new IndexViewCellLableProvider(
				viewModel.getColProps());
		viewModel.setLabelProvider(labelProvider);

		return viewModel;
	}

	// existing index view
	public static TableViewModel getExistingIndexViewModel(DatabaseType dbType, boolean isHC,
			Connection conn)
	{
		// The existing-index layout depends on the server version, so the Connection is passed
		// down; ExistIndexView.buildIndexTable attaches its own IndexViewCellLableProvider, and
		// nothing is replaced here.
		return ExistIndexView.buildIndexTable(dbType, isHC, conn);
	}

	// lost index view
	public static TableViewModel getLostIndexViewModel(DatabaseType dbType, boolean isHC)
	{
		// Only dbType reaches LostIndexView.buildIndexTable.
		return LostIndexView.buildIndexTable(dbType);
	}

	// test candidate index view
	public static TableViewModel getTestCandidateIndexViewModel(DatabaseType dbType, boolean isHC)
	{
		TableViewModel viewModel;
		// Same dispatch as getRecomIndexViewModel: LUW ignores isHC; otherwise isHC picks the
		// fixed six-column HC layout over the Z layout.
		if (dbType == DatabaseType.DB2LUW)
			viewModel = TestCandidateIndexView.getViewModel4LUW();
		else {
			if (isHC)
				viewModel = TestCandidateIndexView.getViewModel4HC();
			else
				viewModel = TestCandidateIndexView.getViewModel4Z();
		}

		// For the HC layout the provider is built from TABLE_COL_PROP_HC, which getViewModel4HC
		// passes without any flag trimming.
		IndexViewCellLableProvider labelProvider = new IndexViewCellLableProvider(
				viewModel.getColProps());
		viewModel.setLabelProvider(labelProvider);
		return viewModel;
	}

	// test candidate index view during invoking test candidate index
	public static TableViewModel getInvokeTestCandidateIndexViewModel(boolean isZOS,
			Connection conn)
	{
		// The layout, the QIA label provider and the sort-all setting all come from
		// TestCandidateIndexInvokeView.getViewModel.
		return TestCandidateIndexInvokeView.getViewModel(isZOS, conn);
	}

	// existing index view during invoking test candidate index
	public static TableViewModel getInvokeTestCandidateExistIndexViewModel(DatabaseType dbType,
			Connection conn)
	{
		// The invoke builder leaves the label provider null; a QIA provider is attached here, in
		// LUW_WHATIF mode for DB2LUW and in ZOS_WHATIF mode for any other type.
		TableViewModel viewModel = ExistIndexView.buildInvokeTestCandidateIndexesTable(dbType,
				conn);
		QIAIndexViewCellLableProvider labelProvider = new QIAIndexViewCellLableProvider(
				viewModel.getColProps(), dbType == DatabaseType.DB2LUW ? RunMode.LUW_WHATIF
						: RunMode.ZOS_WHATIF);
		viewModel.setLabelProvider(labelProvider);
		viewModel.setSortCols(null);
		// Every column but the last is made sortable. With 8 kept columns colNum is 7 and sortcols
		// becomes {0,1,2,3,4,5,6}, leaving column 7 unsortable. An empty column list would make
		// colNum -1, and the array allocation would throw NegativeArraySizeException.
		final int colNum = viewModel.getColProps().length - 1; // exclude last column
		int[] sortcols = new int[colNum];
		for (int i = 0; i < colNum; i++)
		{
			sortcols[i] = i;
		}
		viewModel.setSortCols(sortcols);
		return viewModel;
	}

	/*
	 * LUW/Z existing index view in review test candidate index wizard page
	 */
	public static TableViewModel getReviewTestCandidateExistIndexViewModel(DatabaseType dbType,
			boolean isHC, Connection conn)
	{
		// The review builder passes null alignments and a null label provider; the provider is
		// attached below.
		TableViewModel viewModel = ExistIndexView.buildReviewTestCandidateIndexesTable(dbType, isHC,
				conn);
		IndexViewCellLableProvider labelProvider = new IndexViewCellLableProvider(
				viewModel.getColProps());
		viewModel.setLabelProvider(labelProvider);
		return viewModel;
	}

	/**
	 * Layout of the recommended-index grid. The column arrays have 18 entries each and each flag
	 * array has one flag per entry, so a new column needs an entry at the same position in every
	 * array, flags included.
	 */
	private static class RecomIndexView
	{
		private final static String[] TABLE_COL_PROP = new String[] {
				"name",
				"table.fullName",
				"Action",
				"Keys",
				"IncludeKeys",
				"OldKeys",
				"OldIncludeKeys", "performanceImprovement", "extimatedCPUSaving", "iudCost",
				"sizeInMB", "executionCountOfRelatedStatements", "Unique", "Dpsi", "reasons",
				"creationTime", "lastUsed", "DDL"

		};
		private final static String[] TABLE_COL_NAME = new String[] {
				OSCUIMessages.WIA_TABLE_COL_INDEX,
				OSCUIMessages.WIA_TABLE_COL_TABLE,
				OSCUIMessages.WORKLOAD_IATAB_RECOMMENDATION_TABLE_COLUMN_ACTION,
				OSCUIMessages.WIA_TABLE_COL_INDEX_COLUMNS,
				OSCUIMessages.WIA_TABLE_COL_INCLUDE_COLUMNS,
				OSCUIMessages.WIA_TABLE_COL_OLD_INDEX_COLUMNS,
				OSCUIMessages.WIA_TABLE_COL_OLD_INCLUDE_COLUMNS,
				OSCUIMessages.WORKLOAD_IATAB_ESTIMATED_PERFORMANCE_IMPROVEMENT,
				OSCUIMessages.WORKLOAD_IATAB_ESTIMATED_CPU_SAVING,
				OSCUIMessages.WORKLOAD_IATAB_RECOMMENDATION_TABLE_IUD_COST,
				OSCUIMessages.WORKLOAD_IATAB_RECOMMENDATION_TABLE_COLUMN_SIZE,
				OSCUIMessages.WIA_TABLE_COL_R_STATEMENTS_COUNTS, OSCUIMessages.WIA_TABLE_COL_UNIQUE,
				OSCUIMessages.WIA_TABLE_COL_DPSI, OSCUIMessages.WIA_TABLE_COL_RECOMMEND_REASONS,
				OSCUIMessages.WIA_TAB_TABLE_COLUMN_CREATION_TIME,
				OSCUIMessages.WIA_TAB_TABLE_COLUMN_LAST_USED_TIME,
				OSCUIMessages.WIA_TAB_TABLE_COLUMN_DDL,

		};
		/**
		 * Tooltips default to null; only the Dpsi slot is filled, by the static block, when the
		 * class loads.
		 */
		private static String[] TABLE_COL_TIP = new String[TABLE_COL_NAME.length];
		static
		{
			// Index 13 is Dpsi in TABLE_COL_PROP; inserting a column before it means moving this
			// index as well.
			TABLE_COL_TIP[13] = OSCUIMessages.WIA_COL_T_DPSI;
		}
		private final static int[] TABLE_COL_WIDTH = new int[] { 150, 130, 50, 150, 140, -1, -1, -1,
				-1, -1, -1, -1, -1, -1, -1, -1, -1, -1 };
		/**
		 * SWT.RIGHT right-aligns indexes 7 to 11, the numeric columns from performanceImprovement
		 * through executionCountOfRelatedStatements.
		 */
		private final static int[] TABLE_COL_ALIGN = new int[] { -1, -1, -1,
				-1, -1, -1, -1, SWT.RIGHT, SWT.RIGHT, SWT.RIGHT,
				SWT.RIGHT, SWT.RIGHT, -1, -1, -1, -1, -1, -1 };
		/**
		 * The LUW and Z sets differ only at indexes 9 and 13: Z keeps iudCost and Dpsi and LUW
		 * drops both. Both drop extimatedCPUSaving, creationTime and lastUsed.
		 */
		private final static int[] TABLE_FLAG_LUW = new int[] { 1, 1, 1, 1, 1, 1, 1, 1, 0, 0, 1, 1,
				1, 0, 1, 0, 0, 1 };
		private final static int[] TABLE_FLAG_Z = new int[] { 1, 1, 1, 1, 1, 1, 1, 1, 0, 1, 1, 1, 1,
				1, 1, 0, 0, 1 };
		// For HC, there is no cost and performance improve columns.
		private static final int[] TABLE_FLAG_Z_HC = new int[] { 1, 1, 1, 1, 1, 0, 0, 0, 0, 0, 0, 0,
				0, 1, 0, 1, 1, 1 };

		/**
		 * Each of the three getters cuts the same five arrays with one flag array and passes a
		 * null label provider, which getRecomIndexViewModel then fills in.
		 */
		public static TableViewModel getRecomIndexViewModel4LUW()
		{
			String[] colProps = CollectionUtils.copyForFlags(TABLE_COL_PROP, TABLE_FLAG_LUW);
			String[] colNames = CollectionUtils.copyForFlags(TABLE_COL_NAME, TABLE_FLAG_LUW);
			String[] colTips = CollectionUtils.copyForFlags(TABLE_COL_TIP, TABLE_FLAG_LUW);
			int[] colWidths = CollectionUtils.copyForFlags(TABLE_COL_WIDTH, TABLE_FLAG_LUW);
			int[] colAlignments = CollectionUtils.copyForFlags(TABLE_COL_ALIGN, TABLE_FLAG_LUW);

			return new TableViewModel(colProps, colNames, colTips, colWidths, colAlignments, null);
		}

		public static TableViewModel getRecomIndexViewModel4Z()
		{
			String[] colProps = CollectionUtils.copyForFlags(TABLE_COL_PROP, TABLE_FLAG_Z);
			String[] colNames = CollectionUtils.copyForFlags(TABLE_COL_NAME, TABLE_FLAG_Z);
			String[] colTips = CollectionUtils.copyForFlags(TABLE_COL_TIP, TABLE_FLAG_Z);
			int[] colWidths = CollectionUtils.copyForFlags(TABLE_COL_WIDTH, TABLE_FLAG_Z);
			int[] colAlignments = CollectionUtils.copyForFlags(TABLE_COL_ALIGN, TABLE_FLAG_Z);

			return new TableViewModel(colProps, colNames, colTips, colWidths, colAlignments, null);
		}

		/**
		 * TABLE_FLAG_Z_HC keeps nine of the 18 columns: name, table, Action, Keys, IncludeKeys,
		 * Dpsi, creationTime, lastUsed and DDL.
		 */
		public static TableViewModel getRecomIndexViewModel4HC()
		{
			String[] colProps = CollectionUtils.copyForFlags(TABLE_COL_PROP, TABLE_FLAG_Z_HC);
			String[] colNames = CollectionUtils.copyForFlags(TABLE_COL_NAME, TABLE_FLAG_Z_HC);
			String[] colTips = CollectionUtils.copyForFlags(TABLE_COL_TIP, TABLE_FLAG_Z_HC);
			int[] colWidths = CollectionUtils.copyForFlags(TABLE_COL_WIDTH, TABLE_FLAG_Z_HC);
			int[] colAlignments = CollectionUtils.copyForFlags(TABLE_COL_ALIGN, TABLE_FLAG_Z_HC);

			return new TableViewModel(colProps, colNames, colTips, colWidths, colAlignments, null);
		}
	}

	/**
	 * Layout of the existing-index grid: 15 columns, with flag sets for the plain, invoke and
	 * review contexts, each split by server version for LUW and Z.
	 */
	private static class ExistIndexView
	{
		private static String[] TABLE_COL_PROP = new String[] { "name", "table.fullName",
				"creator", "Keys", "IncludeKeys", "OriginalUsed", "Recommended", "IxType",
				"ForeignKeyIndex", "Unique", "Dpsi", "ExcludeNullKeys", "Disabled", "creationTime",
				"lastUsed" };
		private static String[] TABLE_COL_NAME = new String[] { OSCUIMessages.WIA_TABLE_COL_INDEX,
				OSCUIMessages.WIA_TABLE_COL_TABLE, OSCUIMessages.WIA_TAB_TABLE_COLUMN_CREATOR,
				OSCUIMessages.WIA_TABLE_COL_INDEX_COLUMNS,
				OSCUIMessages.WIA_TABLE_COL_INCLUDE_COLUMNS,
				OSCUIMessages.WIA_TAB_TABLE_COLUMN_USED_WITHOUT_RECOMMEND,
				OSCUIMessages.WIA_TAB_TABLE_COLUMN_USED, OSCUIMessages.WIA_TABLE_COL_IX_TYPE,
				OSCUIMessages.WIA_TAB_TABLE_COLUMN_FOREIGN_KEY,
				OSCUIMessages.WIA_TABLE_COL_UNIQUE, OSCUIMessages.WIA_TABLE_COL_DPSI,
				OSCUIMessages.WIA_TABLE_COL_EXCLUDE_NULLKEYS,
				OSCUIMessages.QIA_TAB_TABLE_COLUMN_DISABLE,
				OSCUIMessages.WIA_TAB_TABLE_COLUMN_CREATION_TIME,
				OSCUIMessages.WIA_TAB_TABLE_COLUMN_LAST_USED_TIME };
		private static String[] TABLE_COL_TIP = new String[TABLE_COL_NAME.length];
		/**
		 * Tooltips go to OriginalUsed (5), Recommended (6), IxType (7) and Dpsi (10); these
		 * indexes must follow any reordering of TABLE_COL_PROP.
		 */
		static
		{
			TABLE_COL_TIP[5] = OSCUIMessages.WIA_COL_T_USED_BEFORE;
			TABLE_COL_TIP[6] = OSCUIMessages.WIA_COL_T_USED;
			TABLE_COL_TIP[7] = OSCUIMessages.WIA_TABLE_COL_IX_TYPE_TOOLTIP;
			TABLE_COL_TIP[10] = OSCUIMessages.WIA_COL_T_DPSI;
		}
		/**
		 * The columns' width
		 */
		private static int[] TABLE_COL_WIDTH = new int[] { 150, 140, 100, 200, -1, -1, -1, -1, -1,
				-1, -1, -1, 100, -1, -1 };
		/**
		 * The columns' alignment
		 */
		private static final int[] TABLE_COL_ALIGN = new int[] { -1, -1, -1,
				-1, -1, -1, -1, -1, -1, -1,
				-1, -1, SWT.CENTER, -1, -1 };

		/**
		 * luwFlag and luwFlagKepler differ only at index 11, ExcludeNullKeys, which only the
		 * 10.5-and-later set keeps; both drop Dpsi, Disabled and creationTime.
		 */
		private static int[] luwFlag = new int[] { 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 0, 0, 0, 0, 1 };

		/**
		 * The Z sets drop IxType (7) and creationTime (13) but keep Dpsi and Disabled; zosFlag11
		 * adds ExcludeNullKeys at index 11.
		 */
		private static int[] zosFlag = new int[] { 1, 1, 1, 1, 1, 1, 1, 0, 1, 1, 1, 0, 1, 0, 1 };

		/**
		 * The HC sets drop OriginalUsed, Recommended, IxType and Disabled but keep creationTime;
		 * houseCleaningFlag11 adds ExcludeNullKeys at index 11.
		 */
		private static int[] houseCleaningFlag = new int[] { 1, 1, 1, 1, 1, 0, 0, 0, 1, 1, 1, 0, 0,
				1, 1 };

		private static int[] luwFlagKepler = new int[] { 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 0, 1, 0, 0,
				1 };

		private static int[] zosFlag11 = new int[] { 1, 1, 1, 1, 1, 1, 1, 0, 1, 1, 1, 1, 1, 0, 1 };
		private static int[] houseCleaningFlag11 = new int[] { 1, 1, 1, 1, 1, 0, 0, 0, 1, 1, 1, 1,
				0, 1, 1 };

		/**
		 * The LUW invoke set keeps name, table, creator, Keys, IncludeKeys, IxType, Unique and
		 * Disabled, eight columns; the 10.5 set adds ExcludeNullKeys, making nine. In all four
		 * invoke sets the last kept column is Disabled (index 12), the one
		 * getInvokeTestCandidateExistIndexViewModel leaves unsortable.
		 */
		private static int[] luwInvokeTCIFlag = new int[] { 1, 1, 1, 1, 1, 0, 0, 1, 0, 1, 0, 0, 1,
				0, 0 };
		private static int[] luwInvokeTCIFlag105 = new int[] { 1, 1, 1, 1, 1, 0, 0, 1, 0, 1, 0, 1,
				1, 0, 0 };

		/**
		 * The Z invoke sets swap IxType for Dpsi compared with the LUW ones; the version-11 set
		 * again adds index 11.
		 */
		private static int[] zosInvokeTCIFlag = new int[] { 1, 1, 1, 1, 1, 0, 0, 0, 0, 1, 1, 0, 1,
				0, 0 };

		private static int[] zosInvokeTCIFlag11 = new int[] { 1, 1, 1, 1, 1, 0, 0, 0, 0, 1, 1, 1, 1,
				0, 0 };

		/**
		 * The LUW review sets are luwFlag and luwFlagKepler with Disabled (index 12) also kept.
		 * The Z review sets below hold the same flags as zosFlag and zosFlag11.
		 */
		private static int[] luwReviewTCIFlag = new int[] { 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 0, 0, 1,
				0, 1 };
		private static int[] luwReviewTCIFlag105 = new int[] { 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 0, 1,
				1, 0, 1 };

		private static int[] zosReviewTCIFlag = new int[] { 1, 1, 1, 1, 1, 1, 1, 0, 1, 1, 1, 0, 1,
				0, 1 };

		private static int[] zosReviewTCIFlag11 = new int[] { 1, 1, 1, 1, 1, 1, 1, 0, 1, 1, 1, 1, 1,
				0, 1 };

		/**
		 * Chooses among six flag arrays: for DB2LUW by whether the server is at least 10.5,
		 * otherwise by isHC and then by isZos11Higher. Widths are cut, but no alignments are
		 * passed.
		 */
		public static TableViewModel buildIndexTable(DatabaseType dbType, boolean isHC,
				Connection conn)
		{

			int[] flags;
			if (dbType == DatabaseType.DB2LUW)
			{
				flags = isLuw105Higher(conn) ? luwFlagKepler : luwFlag;
			}
			else
			{
				if (isHC)
					flags = isZos11Higher(conn) ? houseCleaningFlag11 : houseCleaningFlag;
				else flags = isZos11Higher(conn) ? zosFlag11 : zosFlag;
			}
			// One flags array cuts every parallel array, so index i of colProp, colName, colTip
			// and colWidth still describes the same column afterwards.
			String[] colProp = CollectionUtils.copyForFlags(TABLE_COL_PROP, flags);
			String[] colName = CollectionUtils.copyForFlags(TABLE_COL_NAME, flags);
			String[] colTip = CollectionUtils.copyForFlags(TABLE_COL_TIP, flags);
			int[] colWidth = CollectionUtils.copyForFlags(TABLE_COL_WIDTH, flags);
			// Built from the trimmed colProp so the provider sees the same column order as the
			// table.
			IndexViewCellLableProvider labelProvider = new IndexViewCellLableProvider(colProp);

			TableViewModel viewModel = new TableViewModel(colProp, colName, colTip, colWidth, null,
					labelProvider);
			return viewModel;
		}

		/**
		 * Unlike the other two builders, this one passes trimmed alignments, so the kept Disabled
		 * column gets SWT.CENTER; the label provider is left for the caller to set.
		 */
		public static TableViewModel buildInvokeTestCandidateIndexesTable(DatabaseType dbType,
				Connection conn)
		{

			int[] flags;
			if (dbType == DatabaseType.DB2LUW)
			{
				flags = isLuw105Higher(conn) ? luwInvokeTCIFlag105 : luwInvokeTCIFlag;
			}
			else
			{
				flags = isZos11Higher(conn) ? zosInvokeTCIFlag11 : zosInvokeTCIFlag;
			}
			String[] colProp = CollectionUtils.copyForFlags(TABLE_COL_PROP, flags);
			String[] colName = CollectionUtils.copyForFlags(TABLE_COL_NAME, flags);
			String[] colTip = CollectionUtils.copyForFlags(TABLE_COL_TIP, flags);
			int[] colAlignments = CollectionUtils.copyForFlags(TABLE_COL_ALIGN, flags);
			int[] colWidth = CollectionUtils.copyForFlags(TABLE_COL_WIDTH, flags);
			TableViewModel viewModel = new TableViewModel(colProp, colName, colTip, colWidth,
					colAlignments, null);
			return viewModel;
		}

		/**
		 * Flags come from dbType and the server version only; alignments and label provider are
		 * null, and the provider is set by getReviewTestCandidateExistIndexViewModel.
		 */
		public static TableViewModel buildReviewTestCandidateIndexesTable(DatabaseType dbType,
				boolean isHC, Connection conn)
		{

			int[] flags;
			if (dbType == DatabaseType.DB2LUW)
			{
				flags = isLuw105Higher(conn) ? luwReviewTCIFlag105 : luwReviewTCIFlag;
			}
			else
			{
				flags = isZos11Higher(conn) ? zosReviewTCIFlag11 : zosReviewTCIFlag;
			}
			String[] colProp = CollectionUtils.copyForFlags(TABLE_COL_PROP, flags);
			String[] colName = CollectionUtils.copyForFlags(TABLE_COL_NAME, flags);
			String[] colTip = CollectionUtils.copyForFlags(TABLE_COL_TIP, flags);
			int[] colWidth = CollectionUtils.copyForFlags(TABLE_COL_WIDTH, flags);
			TableViewModel viewModel = new TableViewModel(colProp, colName, colTip, colWidth,
					null, null);
			return viewModel;
		}
	}

	/**
	 * Lost-index grid: six columns, sizeInMB right-aligned, and a null tooltip array.
	 */
	private static class LostIndexView
	{
		private static String[] TABLE_COL_PROP = new String[] { "name", "table.fullName", "Keys",
				"IncludeKeys", "sizeInMB", "discardReason" };
		private static String[] TABLE_COL_NAME = new String[] { OSCUIMessages.WIA_TABLE_COL_INDEX,
				OSCUIMessages.WIA_TABLE_COL_TABLE, OSCUIMessages.WIA_TABLE_COL_INDEX_COLUMNS,
				OSCUIMessages.WIA_TABLE_COL_INCLUDE_COLUMNS,
				OSCUIMessages.WORKLOAD_IATAB_RECOMMENDATION_TABLE_COLUMN_SIZE,
				OSCUIMessages.WIA_TAB_TABLE_COLUMN_LOST_REASON };
		private static int[] TABLE_COL_WIDTH = new int[] { 170, 140, 160, -1, -1, -1 };
		private static final int[] TABLE_COL_ALIGN = new int[] { -1, -1, -1, -1, SWT.RIGHT, -1 };
		/**
		 * luwFlag and zosFlag are identical and fully set, so both branches of buildIndexTable
		 * keep all six columns.
		 */
		private static int[] luwFlag = new int[] { 1, 1, 1, 1, 1, 1 };
		private static int[] zosFlag = new int[] { 1, 1, 1, 1, 1, 1 };

		public static TableViewModel buildIndexTable(DatabaseType dbType)
		{
			int[] flags;
			if (dbType == DatabaseType.DB2LUW)
				flags = luwFlag;
			else
				flags = zosFlag;

			String[] colProp = CollectionUtils.copyForFlags(TABLE_COL_PROP, flags);
			String[] colName = CollectionUtils.copyForFlags(TABLE_COL_NAME, flags);
			int[] colWidth = CollectionUtils.copyForFlags(TABLE_COL_WIDTH, flags);
			int[] colAlign = CollectionUtils.copyForFlags(TABLE_COL_ALIGN, flags);
			IndexViewCellLableProvider labelProvider = new IndexViewCellLableProvider(colProp);

			TableViewModel viewModel = new TableViewModel(colProp, colName, null, colWidth,
					colAlign, labelProvider);
			return viewModel;
		}
	}

	/**
	 * Test candidate grid: a 20-column layout cut by flags for LUW and Z, and a separate fixed
	 * six-column layout for HC that uses no flags.
	 */
	private static class TestCandidateIndexView
	{
		private static final String[] TABLE_COL_PROP = new String[] { "name", "creator",
				"table.fullName", "Action", "Keys", "IncludeKeys", "OldKeys", "OldIncludeKeys",
				"performanceImprovement", "extimatedCPUSaving", "iudCost", "sizeInMB", "unique",
				"Dpsi", "usedInPlan", "executionCountOfRelatedStatements", "Unique",
				"createdByWhatIf", "reasons", "DDL" };
		private static final String[] TABLE_COL_NAME = new String[] {
				OSCUIMessages.WIA_TABLE_COL_INDEX,
				OSCUIMessages.QIA_TAB_TABLE_COLUMN_OBJECT_CREATER,
				OSCUIMessages.WIA_TABLE_COL_TABLE,
				OSCUIMessages.WORKLOAD_IATAB_RECOMMENDATION_TABLE_COLUMN_ACTION,
				OSCUIMessages.WIA_TABLE_COL_INDEX_COLUMNS,
				OSCUIMessages.WIA_TABLE_COL_INCLUDE_COLUMNS,
				OSCUIMessages.WIA_TABLE_COL_OLD_INDEX_COLUMNS,
				OSCUIMessages.WIA_TABLE_COL_OLD_INCLUDE_COLUMNS,
				OSCUIMessages.WORKLOAD_IATAB_ESTIMATED_PERFORMANCE_IMPROVEMENT,
				OSCUIMessages.WORKLOAD_IATAB_ESTIMATED_CPU_SAVING,
				OSCUIMessages.WORKLOAD_IATAB_RECOMMENDATION_TABLE_IUD_COST,
				OSCUIMessages.WORKLOAD_IATAB_RECOMMENDATION_TABLE_COLUMN_SIZE,
				OSCUIMessages.WIA_TABLE_COL_UNIQUE, OSCUIMessages.WIA_TABLE_COL_DPSI,
				OSCUIMessages.QIA_TAB_TABLE_COLUMN_USED_IN_PLAN,
				OSCUIMessages.WIA_TABLE_COL_R_STATEMENTS_COUNTS,
				OSCUIMessages.WIA_TABLE_COL_UNIQUE,
				OSCUIMessages.QIA_TAB_TABLE_COLUMN_DEFINED_BY,
				OSCUIMessages.WIA_TABLE_COL_RECOMMEND_REASONS,
				OSCUIMessages.WIA_TAB_TABLE_COLUMN_DDL };
		private static String[] TABLE_COL_TIP = new String[TABLE_COL_NAME.length];
		static
		{
			TABLE_COL_TIP[13] = OSCUIMessages.WIA_COL_T_DPSI;
			TABLE_COL_TIP[14] = OSCUIMessages.WIA_COL_T_STATEMENTS_COUNT;
		}

		private static final int[] TABLE_COL_WIDTH = new int[] { 150, -1, 130, 50, 150, 140, -1,
				-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, 150, -1, -1 };

		private static final int[] TABLE_COL_ALIGN = new int[] { -1, -1, -1, -1, -1, -1, -1, -1,
				SWT.RIGHT, SWT.RIGHT, SWT.RIGHT, SWT.RIGHT, -1, -1, SWT.RIGHT, -1, -1, -1,
				SWT.RIGHT, -1 };

		// Compared with Z, LUW doesn't have the DPSI column
		private static final int[] TABLE_FLAG_LUW = new int[] { 1, 1, 1, 1, 1, 1, 0, 0, 1, 0, 0, 1,
				1, 0, 1, 0, 0, 1, 0, 1 };
		/**
		 * TABLE_FLAG_Z differs from TABLE_FLAG_LUW only at index 13, Dpsi, so LUW keeps 12 of the
		 * 20 columns and Z keeps 13.
		 */
		private static final int[] TABLE_FLAG_Z = new int[] { 1, 1, 1, 1, 1, 1, 0, 0, 1, 0, 0, 1,
				1, 1, 1, 0, 0, 1, 0, 1 };

		/**
		 * The HC arrays go to TableViewModel as they stand, with no flag copy, tooltips or
		 * alignments, so their three lengths must stay equal at six.
		 */
		private static final String[] TABLE_COL_PROP_HC = new String[] { "name", "table.fullName",
				"Action", "Keys", "creationTime", "lastUsed" };
		private static final String[] TABLE_COL_NAME_HC = new String[] {
				OSCUIMessages.WIA_TABLE_COL_INDEX, OSCUIMessages.WIA_TABLE_COL_TABLE,
				OSCUIMessages.WORKLOAD_IATAB_RECOMMENDATION_TABLE_COLUMN_ACTION,
				OSCUIMessages.WORKLOAD_IATAB_RECOMMENDATION_TABLE_COLUMN_COLUMNS,
				OSCUIMessages.WIA_TAB_TABLE_COLUMN_CREATION_TIME,
				OSCUIMessages.WIA_TAB_TABLE_COLUMN_LAST_USED_TIME };
		private static final int[] TABLE_COL_WIDTH_HC = new int[] { 160, 180, 70, 300, 150, 150 };

		/**
		 * Like getViewModel4Z, this passes a null label provider, which
		 * getTestCandidateIndexViewModel then sets.
		 */
		public static TableViewModel getViewModel4LUW()
		{
			String[] colProps = CollectionUtils.copyForFlags(TABLE_COL_PROP, TABLE_FLAG_LUW);
			String[] colNames = CollectionUtils.copyForFlags(TABLE_COL_NAME, TABLE_FLAG_LUW);
			String[] colTips = CollectionUtils.copyForFlags(TABLE_COL_TIP, TABLE_FLAG_LUW);
			int[] colWidths = CollectionUtils.copyForFlags(TABLE_COL_WIDTH, TABLE_FLAG_LUW);
			int[] colAlignments = CollectionUtils.copyForFlags(TABLE_COL_ALIGN, TABLE_FLAG_LUW);

			return new TableViewModel(colProps, colNames, colTips, colWidths, colAlignments, null);
		}

		public static TableViewModel getViewModel4HC()
		{
			return new TableViewModel(TABLE_COL_PROP_HC, TABLE_COL_NAME_HC, null, TABLE_COL_WIDTH_HC,
					null, null);
		}

		public static TableViewModel getViewModel4Z()
		{
			String[] colProps = CollectionUtils.copyForFlags(TABLE_COL_PROP, TABLE_FLAG_Z);
			String[] colNames = CollectionUtils.copyForFlags(TABLE_COL_NAME, TABLE_FLAG_Z);
			String[] colTips = CollectionUtils.copyForFlags(TABLE_COL_TIP, TABLE_FLAG_Z);
			int[] colWidths = CollectionUtils.copyForFlags(TABLE_COL_WIDTH, TABLE_FLAG_Z);
			int[] colAlignments = CollectionUtils.copyForFlags(TABLE_COL_ALIGN, TABLE_FLAG_Z);

			return new TableViewModel(colProps, colNames, colTips, colWidths, colAlignments, null);
		}
	}

	/**
	 * Candidate grid shown while test candidates are invoked: nine columns, sizeInMB
	 * right-aligned, and only Dpsi has a tooltip.
	 */
	private static class TestCandidateIndexInvokeView
	{
		private static String[] CANDIDATE_TABLE_COL_PROP = new String[] { "Name", "Creator",
				"table.fullName", "ColsDesp", "IncludeColsDesp", "Unique", "Dpsi", "sizeInMB",
				"definedBy" };

		private static String[] CANDIDATE_TABLE_COL_NAME = new String[] {
				OSCUIMessages.WIA_TABLE_COL_INDEX,
				OSCUIMessages.QIA_TAB_TABLE_COLUMN_OBJECT_CREATER,
				OSCUIMessages.WIA_TABLE_COL_TABLE, OSCUIMessages.WIA_TABLE_COL_INDEX_COLUMNS,
				OSCUIMessages.WIA_TABLE_COL_INCLUDE_COLUMNS, OSCUIMessages.WIA_TABLE_COL_UNIQUE,
				OSCUIMessages.WIA_TABLE_COL_DPSI,
				OSCUIMessages.WORKLOAD_IATAB_RECOMMENDATION_TABLE_COLUMN_SIZE,
				OSCUIMessages.QIA_TAB_TABLE_COLUMN_DEFINED_BY };

		private static String[] CANDIDATE_TABLE_COL_TIP = new String[CANDIDATE_TABLE_COL_NAME.length];
		static
		{
			// Index 6 is Dpsi in CANDIDATE_TABLE_COL_PROP.
			CANDIDATE_TABLE_COL_TIP[6] = OSCUIMessages.WIA_COL_T_DPSI;
		}

		private static int[] CANDIDATE_TABLE_COL_WIDTH = new int[] { 150, 100, 150, 200, 150, 100,
				100, 150, 150 };

		private static final int[] CANDIDATE_TABLE_COL_ALIGN = new int[] { -1, -1,
				-1, -1, -1, -1, -1, SWT.RIGHT, -1 };

		private static int[] zosCandidateFlag = new int[] { 1, 1, 1, 1, 1, 1, 1, 1, 1 };

		/**
		 * LUW drops only Dpsi at index 6; Z keeps all nine columns.
		 */
		private static int[] luwCandidateFlag = new int[] { 1, 1, 1, 1, 1, 1, 0, 1, 1 };

		/**
		 * Unlike the other layout builders, this one attaches its QIA label provider itself, in
		 * ZOS_WHATIF or LUW_WHATIF mode chosen by isZOS, and marks every column sortable.
		 */
		public static TableViewModel getViewModel(boolean isZOS, Connection conn)
		{
			int[] flags;
			if (isZOS)
				flags = zosCandidateFlag;
			else
				flags = luwCandidateFlag;

			String[] colProp = CollectionUtils.copyForFlags(CANDIDATE_TABLE_COL_PROP, flags);
			String[] colName = CollectionUtils.copyForFlags(CANDIDATE_TABLE_COL_NAME, flags);
			String[] colTip = CollectionUtils.copyForFlags(CANDIDATE_TABLE_COL_TIP, flags);
			int[] colWidth = CollectionUtils.copyForFlags(CANDIDATE_TABLE_COL_WIDTH, flags);
			int[] colAlign = CollectionUtils.copyForFlags(CANDIDATE_TABLE_COL_ALIGN, flags);

			TableViewModel viewModel = new TableViewModel(colProp, colName, colTip, colWidth,
					colAlign, new QIAIndexViewCellLableProvider(colProp, isZOS ? RunMode.ZOS_WHATIF
							: RunMode.LUW_WHATIF));
			viewModel.setSortCols(TableViewModel.SORT_ALL);
			return viewModel;
		}
	}

	/**
	 * The summary grid takes its arrays as they stand, with no flags, and reads cells through
	 * WIATablesLableProvider.
	 */
	public static TableViewModel getSummaryTableViewer()
	{
		return SummaryTableView.getTableViewer();
	}

	private static class SummaryTableView
	{
		/**
		 * getColumnObject reads these names by column index for every column from 2 up, so their
		 * order must match TABLE_COL_NAME.
		 */
		private final static String[] TABLE_COL_PROP = new String[] { "name", "cardinality",
				"referenceCount", "accumulatedQueryTotalCost", "recommendationCount",
				"IUDMStatmentCount" };
		private final static String[] TABLE_COL_NAME = new String[] {
				OSCUIMessages.WIA_TABLE_COL_TABLE, OSCUIMessages.WIA_TABLE_COL_CARDINALITY,
				OSCUIMessages.WIA_TABLE_COL_REF_COUNT, OSCUIMessages.WIA_TABLE_COL_TOTAL_COST,
				OSCUIMessages.WIA_TABLE_COL_INDEX_COUNT, OSCUIMessages.WIA_TABLE_COL_IUDM_COUNT };

		private static String[] TABLE_COL_TIP = new String[TABLE_COL_NAME.length];
		static
		{
			TABLE_COL_TIP[2] = OSCUIMessages.WIA_COL_T_REC_COUNT;
			TABLE_COL_TIP[3] = OSCUIMessages.WIA_COL_T_TOTAL_COST;
			TABLE_COL_TIP[5] = OSCUIMessages.WIA_COL_T_IUDM_COUNT;
		}

		private static int[] TABLE_COL_WIDTH = new int[] { 200, 140, -1, -1, -1, -1 };

		private final static int[] TABLE_COL_ALIGN = new int[] { -1, SWT.RIGHT, SWT.RIGHT,
				SWT.RIGHT, SWT.RIGHT, SWT.RIGHT };

		/**
		 * Resolves the cell value of each column for one WIATable row; getColumnText formats that
		 * value for display.
		 */
		static class WIATablesLableProvider extends AbstractTableLabelObjProvider
		{
			public WIATablesLableProvider()
			{

			}

			public Object getColumnObject(Object element, int columnIndex)
			{
				// Every row element must be a WIATable, or this cast throws ClassCastException.
				WIATable table = (WIATable) element;

				switch (columnIndex)
				{
					case 0: // name
						// The name column shows the full table name from IABusinessModel, not the
						// bean's name property.
						return IABusinessModel.getTableFullName(table);
					case 1:// cardinality
						// The int cast makes the cardinality display as a whole number.
						return (int) table.getCardinality();
					default:
						// Columns 2 to 5 read the bean property named at the same index; for
						// example, column 3 reads accumulatedQueryTotalCost. An index of 6 or more
						// runs past TABLE_COL_PROP and throws ArrayIndexOutOfBoundsException.
						return BeanUtils.getPropertyValue(element,
								TABLE_COL_PROP[columnIndex]);
				}
			}

			public String getColumnText(Object element, int columnIndex)
			{
				// Text is derived from getColumnObject, so the special handling of columns 0 and 1
				// carries over to the displayed text.
				return StringUtils.format(getColumnObject(element, columnIndex));
			}
		}

		public static TableViewModel getTableViewer()
		{
			return new TableViewModel(TABLE_COL_PROP, TABLE_COL_NAME, TABLE_COL_TIP,
					TABLE_COL_WIDTH, TABLE_COL_ALIGN, new WIATablesLableProvider());
		}
	}

	public static TableViewModel getQIARcmdIndexView(RunMode mode)
	{
		// buildIndexTable returns null for any RunMode outside its six cases, so mode must be one
		// of those six before getColProps is called on the result.
		TableViewModel viewModel = QIARecomIndexView.buildIndexTable(mode);
		// The same mode picks both the column layout and the label provider.
		QIAIndexViewCellLableProvider labelProvider = new QIAIndexViewCellLableProvider(
				viewModel.getColProps(), mode);
		viewModel.setLabelProvider(labelProvider);
		// Only the QIA views set a content provider; the other public methods here leave it unset.
		viewModel.setContentProvider(new QIACustomContentProvider());
		return viewModel;
	}

	public static TableViewModel getQIAExistIndexView(RunMode mode, Connection conn)
	{
		// getViewModel already marks all columns sortable; the what-if invoke branch below narrows
		// that.
		TableViewModel viewModel = QIAExistIndexView.getViewModel(mode, conn);
		QIAIndexViewCellLableProvider labelProvider = new QIAIndexViewCellLableProvider(
				viewModel.getColProps(), mode);
		viewModel.setLabelProvider(labelProvider);
		viewModel.setContentProvider(new QIACustomContentProvider());
		if (mode.isWhatifInvoke()) // the last column is not sortable when invoking what-if
		{
			// For example, TABLE_FLAG_LUW keeps columns 0 to 6 plus ignore at 9, eight in all, so
			// colNum is 7 and the ignore column is left unsortable.
			final int colNum = viewModel.getColProps().length - 1; // exclude last column
			int[] sortcols = new int[colNum];
			for (int i = 0; i < colNum; i++)
			{
				sortcols[i] = i;
			}
			viewModel.setSortCols(sortcols);
		}
		else
		{
			viewModel.setSortCols(TableViewModel.SORT_ALL);
		}
		return viewModel;
	}

	/**
	 * Version test shared by ExistIndexView and QIAExistIndexView to choose the LUW flag sets that
	 * keep ExcludeNullKeys; true when the server is 10.5 or later.
	 */
	private static boolean isLuw105Higher(Connection conn)
	{
		return DBUtil.isGreaterEqualThanDB2LUWVersion(conn, DB2LUWVersion.V10_5);
	}

	private static boolean isZos11Higher(Connection conn)
	{
		// Selects between the version-11 flag sets and the older ones, which differ only in
		// ExcludeNullKeys. With no connection (a tutorial or a project not connected yet) the
		// older ones, as the LUW check gives.
		return conn != null && ConnectionFactory.isV11Above(conn);
	}

	/**
	 * QIA recommended-index grid: 13 columns, with flags chosen by RunMode alone and no version
	 * check.
	 */
	private static class QIARecomIndexView
	{
		private static String[] TABLE_COL_PROP = new String[] { "index", "Action", "Creator", "Name",
				"ColsDesp", "IncludeColsDesp", "OldKeys", "OldIncludeKeys", "Unique", "Dpsi",
				"UsedInPlan", "sizeInMB", "definedBy" };
		private static String[] TABLE_COL_NAME = new String[] { OSCUIMessages.QIA_TAB_TABLE_COLUMN_FEATURE_DETAIL,
				OSCUIMessages.WIA_TABLE_COL_ACTION, OSCUIMessages.QIA_TAB_TABLE_COLUMN_OBJECT_CREATER,
				OSCUIMessages.QIA_TAB_TABLE_COLUMN_OBJECT_NAME, OSCUIMessages.WIA_TABLE_COL_INDEX_COLUMNS,
				OSCUIMessages.WIA_TABLE_COL_INCLUDE_COLUMNS, OSCUIMessages.WIA_TABLE_COL_OLD_INDEX_COLUMNS,
				OSCUIMessages.WIA_TABLE_COL_OLD_INCLUDE_COLUMNS, OSCUIMessages.WIA_TABLE_COL_UNIQUE,
				OSCUIMessages.WIA_TABLE_COL_DPSI, OSCUIMessages.QIA_TAB_TABLE_COLUMN_USED_IN_PLAN,
				OSCUIMessages.QIA_TAB_TABLE_COLUMN_DISK_SPACE, OSCUIMessages.QIA_TAB_TABLE_COLUMN_DEFINED_BY };

		private static String[] TABLE_COL_TIP = new String[TABLE_COL_NAME.length];
		static
		{
			// Index 9 is Dpsi in TABLE_COL_PROP.
			TABLE_COL_TIP[9] = OSCUIMessages.WIA_COL_T_DPSI;
			TABLE_COL_TIP[10] = OSCUIMessages.WIA_COL_T_STATEMENTS_COUNT;
		}
		private static int[] TABLE_COL_WIDTH = new int[] { 100, -1, -1, 150, 200, 200, 200, 200, 100,
				-1, -1, -1, 150 };
		private static final int[] TABLE_COL_ALIGN = new int[] { -1, -1, -1,
				-1, -1, -1, -1, -1, -1, -1, -1,
				SWT.RIGHT, -1 };

		/**
		 * In IA mode Action and the old key columns stay and UsedInPlan and definedBy go; in
		 * what-if mode Action, the old key columns and UsedInPlan go; in what-if result mode
		 * Action, UsedInPlan and definedBy stay but the old key columns go. Every LUW set drops
		 * Dpsi at index 9.
		 */
		private static int[] luwFlag_ia = new int[] { 1, 1, 1, 1, 1, 1, 1, 1, 1, 0, 0, 1, 0 };
		private static int[] luwFlag_whatif = new int[] { 1, 0, 1, 1, 1, 1, 0, 0, 1, 0, 0, 1, 1 };
		private static int[] luwFlag_whatifResult = new int[] { 1, 1, 1, 1, 1, 1, 0, 0, 1, 0, 1, 1, 1 };

		/**
		 * Each Z set matches its LUW counterpart except that it keeps Dpsi at index 9.
		 */
		private static int[] zosFlag_ia = new int[] { 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 0, 1, 0 };
		private static int[] zosFlag_whatif = new int[] { 1, 0, 1, 1, 1, 1, 0, 0, 1, 1, 0, 1, 1 };
		private static int[] zosFlag_whatifResult = new int[] { 1, 1, 1, 1, 1, 1, 0, 0, 1, 1, 1, 1, 1 };

		public static TableViewModel buildIndexTable(RunMode mode)
		{
			int[] flags;
			switch (mode)
			{
				case ZOS_IA:
					flags = zosFlag_ia;
					break;
				case ZOS_WHATIF:
					flags = zosFlag_whatif;
					break;
				case ZOS_WHATIF_RESULT:
					flags = zosFlag_whatifResult;
					break;
				case LUW_IA:
					flags = luwFlag_ia;
					break;
				case LUW_WHATIF:
					flags = luwFlag_whatif;
					break;
				case LUW_WHATIF_RESULT:
					flags = luwFlag_whatifResult;
					break;
				// Any other RunMode yields null instead of a layout.
				default:
					return null;
			}
			String[] colProp = CollectionUtils.copyForFlags(TABLE_COL_PROP, flags);
			String[] colTips = CollectionUtils.copyForFlags(TABLE_COL_TIP, flags);
			String[] colName = CollectionUtils.copyForFlags(TABLE_COL_NAME, flags);
			int[] colWidth = CollectionUtils.copyForFlags(TABLE_COL_WIDTH, flags);
			int[] colAlign = CollectionUtils.copyForFlags(TABLE_COL_ALIGN, flags);

			TableViewModel viewModel = new TableViewModel(colProp, colName, colTips, colWidth, colAlign, null);
			return viewModel;
		}

	}

	/**
	 * QIA existing-index grid: 11 columns and 12 flag sets, one for each RunMode in an older and a
	 * newer server version.
	 */
	private static class QIAExistIndexView
	{
		private static final String[] TABLE_COL_PROP = new String[] { "name", "table.fullName", "creator", "ColsDesp",
				"IncludeColsDesp", "IxType", "Unique", "Dpsi", "ExcludeNullKeys", "ignore", "LastUsed" };
		private static final String[] TABLE_COL_NAME = new String[] { OSCUIMessages.WIA_TABLE_COL_INDEX,
				OSCUIMessages.WIA_TABLE_COL_TABLE, OSCUIMessages.QIA_TAB_TABLE_COLUMN_OBJECT_CREATER,
				OSCUIMessages.WIA_TABLE_COL_INDEX_COLUMNS, OSCUIMessages.WIA_TABLE_COL_INCLUDE_COLUMNS,
				OSCUIMessages.WIA_TABLE_COL_IX_TYPE, OSCUIMessages.WIA_TABLE_COL_UNIQUE, OSCUIMessages.WIA_TABLE_COL_DPSI,
				OSCUIMessages.WIA_TABLE_COL_EXCLUDE_NULLKEYS, OSCUIMessages.QIA_TAB_TABLE_COLUMN_DISABLE,
				OSCUIMessages.WIA_TAB_TABLE_COLUMN_LAST_USED_TIME };
		private static String[] TABLE_COL_TIP = new String[TABLE_COL_NAME.length];
		static
		{
			// Index 5 is IxType and index 7 is Dpsi in TABLE_COL_PROP.
			TABLE_COL_TIP[5] = OSCUIMessages.WIA_TABLE_COL_IX_TYPE_TOOLTIP;
			TABLE_COL_TIP[7] = OSCUIMessages.WIA_COL_T_DPSI;
		}

		/**
		 * The columns width
		 */
		private static int[] TABLE_COL_WIDTH = new int[] { 150, 150, -1, 200, 200, -1, -1, -1, -1, -1, 100 };

		/**
		 * The columns' alignment
		 */
		private static final int[] TABLE_COL_ALIGN = new int[] { -1, -1, -1, -1, -1, -1,
				-1, -1, -1, -1, -1 };

		private static final int[] TABLE_FLAG_LUW = new int[] { 1, 1, 1, 1, 1, 1, 1, 0, 0, 1, 0 };
		private static final int[] TABLE_FLAG_LUW_RESULT = new int[] { 1, 1, 1, 1, 1, 1, 1, 0, 0, 1, 1 };
		/**
		 * Within each platform the three modes differ only in the last two columns: what-if keeps
		 * ignore (9), what-if result keeps ignore and LastUsed (10), and IA keeps LastUsed only.
		 * LUW keeps IxType and drops Dpsi; Z does the reverse.
		 */
		private static final int[] TABLE_FLAG_LUW_IA = new int[] { 1, 1, 1, 1, 1, 1, 1, 0, 0, 0, 1 };
		private static final int[] TABLE_FLAG_Z = new int[] { 1, 1, 1, 1, 1, 0, 1, 1, 0, 1, 0 };
		private static final int[] TABLE_FLAG_Z_RESULT = new int[] { 1, 1, 1, 1, 1, 0, 1, 1, 0, 1, 1 };
		private static final int[] TABLE_FLAG_Z_IA = new int[] { 1, 1, 1, 1, 1, 0, 1, 1, 0, 0, 1 };

		/**
		 * Every newer-version set here turns ExcludeNullKeys at index 8 on.
		 */
		private static final int[] TABLE_FLAG_LUW_KEPLER = new int[] { 1, 1, 1, 1, 1, 1, 1, 0, 1, 1, 0 };
		private static final int[] TABLE_FLAG_LUW_RESULT_KEPLER = new int[] { 1, 1, 1, 1, 1, 1, 1, 0, 1, 1, 1 };
		private static final int[] TABLE_FLAG_LUW_IA_KEPLER = new int[] { 1, 1, 1, 1, 1, 1, 1, 0, 1, 0, 1 };

		private static final int[] TABLE_FLAG_Z_V11 = new int[] { 1, 1, 1, 1, 1, 0, 1, 1, 1, 1, 0 };
		private static final int[] TABLE_FLAG_Z_RESULT_V11 = new int[] { 1, 1, 1, 1, 1, 0, 1, 1, 1, 1, 1 };
		private static final int[] TABLE_FLAG_Z_IA_V11 = new int[] { 1, 1, 1, 1, 1, 0, 1, 1, 1, 0, 1 };

		/**
		 * Each of the six RunModes has an older and a newer flag set, chosen by isLuw105Higher for
		 * LUW modes and isZos11Higher for Z modes; any other mode returns null. The null label
		 * provider is filled in by getQIAExistIndexView.
		 */
		public static TableViewModel getViewModel(RunMode mode, Connection conn)
		{

			int[] flags;
			switch (mode)
			{
				case LUW_IA:
					flags = isLuw105Higher(conn) ? TABLE_FLAG_LUW_IA_KEPLER : TABLE_FLAG_LUW_IA;
					break;
				case LUW_WHATIF:
					flags = isLuw105Higher(conn) ? TABLE_FLAG_LUW_KEPLER : TABLE_FLAG_LUW;
					break;
				case LUW_WHATIF_RESULT:
					flags = isLuw105Higher(conn) ? TABLE_FLAG_LUW_RESULT_KEPLER : TABLE_FLAG_LUW_RESULT;
					break;
				case ZOS_IA:
					flags = isZos11Higher(conn) ? TABLE_FLAG_Z_IA_V11 : TABLE_FLAG_Z_IA;
					break;
				case ZOS_WHATIF:
					flags = isZos11Higher(conn) ? TABLE_FLAG_Z_V11 : TABLE_FLAG_Z;
					break;
				case ZOS_WHATIF_RESULT:
					flags = isZos11Higher(conn) ? TABLE_FLAG_Z_RESULT_V11 : TABLE_FLAG_Z_RESULT;
					break;
				default:
					return null;
			}
			String[] colProps = CollectionUtils.copyForFlags(TABLE_COL_PROP, flags);
			String[] colNames = CollectionUtils.copyForFlags(TABLE_COL_NAME, flags);
			String[] colTips = CollectionUtils.copyForFlags(TABLE_COL_TIP, flags);
			int[] colWidths = CollectionUtils.copyForFlags(TABLE_COL_WIDTH, flags);
			int[] colAlignments = CollectionUtils.copyForFlags(TABLE_COL_ALIGN, flags);
			TableViewModel tableViewModel = new TableViewModel(colProps, colNames, colTips, colWidths, colAlignments, null);
			// Every column starts sortable; getQIAExistIndexView keeps that outside what-if invoke
			// and otherwise drops the last column.
			tableViewModel.setSortCols(TableViewModel.SORT_ALL);
			return tableViewModel;
		}
	}
}
