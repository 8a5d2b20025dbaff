/*
 * Builds the TableViewModel for each WTSA review grid. Every public getter delegates to a private
 * nested view class whose build method creates a new label provider and a new model on each call.
 * Each view class keeps five parallel arrays (bean property, header, tooltip, width and alignment)
 * indexed by column. A column can therefore be added, removed or moved only by editing all five at
 * the same position and keeping their lengths equal. The property array is also handed to the
 * label provider, which uses it to pick the value shown in each column.
 */
package com.ibm.datatools.dsoe.ui.wf.review.wtsa;

import com.ibm.datatools.dsoe.common.ui.widget.TableViewModel;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;

import org.eclipse.swt.SWT;

public class WTSAViewModelFactory
{
	/**
	 * Get the candidate tables view model.
	 * 
	 * @return TableViewModel
	 */
	public static TableViewModel getCandidateTablesViewModel()
	{
		return CandidateTablesView.buildCandidateTablesTable();
	}

	/**
	 * Get the view model for the affected statements.
	 * 
	 * @return TableViewModel
	 */
	public static TableViewModel getAffectedStmtViewModel()
	{
		return AffectedStmtsView.buildAffectedStmtsTable();
	}

	/**
	 * Get the view model for the unaffected statements.
	 * 
	 * @return TableViewModel
	 */
	public static TableViewModel getUnaffectedStmtViewModel()
	{
		return UnaffectedStmtsView.buildUnaffectedStmtsTable();
	}

	/**
	 * Get the view model for the test candidate tables.
	 * 
	 * @return TableViewModel
	 */
	public static TableViewModel getTestCandidateTablesViewModel()
	{
		return TestCandidateTablesView.buildCandidateTablesTable();
	}

	/**
	 * Get the view model for the test candidate tables.
	 * 
	 * @return TableViewModel
	 */
	public static TableViewModel getTestCandidateTablesViewModel100504()
	{
		return TestCandidateTablesView100504.buildCandidateTablesTable();
	}

	/**
	 * Get the related tables view model.
	 * 
	 * @return TableViewModel
	 */
	public static TableViewModel getRelatedTablesViewModel()
	{
		return RelatedTablesView.buildRelatedTablesTable();
	}

	/**
	 * Ten-column layout of recommended tables. For example, index 5 pairs the cardinality property
	 * with the cardinality header and tooltip, width 100 and right alignment; the numeric columns
	 * are right aligned and the text columns left aligned.
	 */
	private static class CandidateTablesView
	{
		private static String[] TABLE_COL_PROP = new String[] {
				"tabName",
				"tabSchema",
				"currentOrganization",
				"recommendOrganization",
				"conversionWarning",
				"cardinality",
				"referenceCount",
				"cumulativeTotalCost",
				"relatedIUDMStmtCount",
				"reason", };

		/**
		 * Headers follow the property order exactly, so swapping two entries here alone would put
		 * a header over the wrong data.
		 */
		private static String[] TABLE_COL_NAME = new String[] {
				OSCUIMessages.WTSA_TABLE_COL_TABLE, OSCUIMessages.WTSA_TABLE_COL_CREATOR,
				OSCUIMessages.WTSA_TABLE_COL_CURRENT_TABLE_STORE,
				OSCUIMessages.WTSA_TABLE_COL_NEW_TABLE_STORE,
				OSCUIMessages.WTSA_TABLE_COL_CONVERSION_WARNING, OSCUIMessages.WTSA_TABLE_COL_CARD,
				OSCUIMessages.WTSA_TABLE_COL_REFERENCES, OSCUIMessages.WTSA_TABLE_COL_COST,
				OSCUIMessages.WTSA_TABLE_COL_IUDM_STMT, OSCUIMessages.WTSA_TABLE_COL_REASON, };

		//tool tip messages
		private static String[] TABLE_COL_TIP = new String[] {
				OSCUIMessages.WTSA_TABLE_COL_TABLE_TOOLTIP,
				OSCUIMessages.WTSA_TABLE_COL_CREATOR_TOOLTIP,
				OSCUIMessages.WTSA_TABLE_COL_CURRENT_TABLE_STORE_TOOLTIP,
				OSCUIMessages.WTSA_TABLE_COL_NEW_TABLE_STORE_TOOLTIP,
				OSCUIMessages.WTSA_TABLE_COL_CONVERSION_WARNING_TOOLTIP,
				OSCUIMessages.WTSA_TABLE_COL_CARD_TOOLTIP,
				OSCUIMessages.WTSA_TABLE_COL_REFERENCES_TOOLTIP,
				OSCUIMessages.WTSA_TABLE_COL_COST_TOOLTIP,
				OSCUIMessages.WTSA_TABLE_COL_IUDM_STMT_TOOLTIP,
				OSCUIMessages.WTSA_TABLE_COL_REASON_TOOLTIP, };

		// -1 means automatic width
		private static int[] TABLE_COL_WIDTH = new int[] { 100, 100, -1,
				-1, 400, 100, -1, -1,
				-1, 400 };

		//align
		private static final int TABLE_COL_ALIGN[] = new int[] { SWT.LEFT, SWT.LEFT, SWT.LEFT,
				SWT.LEFT, SWT.LEFT, SWT.RIGHT, SWT.RIGHT, SWT.RIGHT, SWT.RIGHT, SWT.LEFT };

		public static TableViewModel buildCandidateTablesTable()
		{
			// The provider receives the same property array as the model, so both use one column
			// order.
			WTSATablesLabelProvider labelProvider = new WTSATablesLabelProvider(TABLE_COL_PROP);
			TableViewModel viewModel = new TableViewModel(TABLE_COL_PROP, TABLE_COL_NAME,
					TABLE_COL_TIP, TABLE_COL_WIDTH, TABLE_COL_ALIGN, labelProvider);
			return viewModel;
		}
	}

	/**
	 * Statements table in which the four execution metrics at indexes 5 to 8 use literal
	 * upper-case header strings and empty tooltips instead of message entries. Only the statement
	 * text column has a fixed width, 600.
	 */
	private static class AffectedStmtsView
	{
		private static String[] TABLE_COL_PROP = new String[] {
				"frequency",
				"weight",
				"performanceImprovement",
				"originalEstimatedCost",
				"finalEstimatedCost", "stmtExecTime",
				"totalCpuTime", "queryCostEstimate", "coordStmtExecTime",
				"text", };

		private static String[] TABLE_COL_NAME = new String[] {
				OSCUIMessages.WTSA_TABLE_COL_NUM_EXECUTIONS,
				OSCUIMessages.WTSA_TABLE_COL_WEIGHT, OSCUIMessages.WTSA_TABLE_COL_PERFORMANCE_GAIN,
				OSCUIMessages.WTSA_TABLE_COL_COST_BEFORE,
				OSCUIMessages.WTSA_TABLE_COL_COST_AFTER, "STMT_EXEC_TIME", "TOTAL_CPU_TIME",
				"QUERY_COST_ESTIMATE", "COORD_STMT_EXEC_TIME", OSCUIMessages.WTSA_TABLE_COL_STMT_TEXT };

		// tool tip messages
		private static String[] TABLE_COL_TIP = new String[] {
				OSCUIMessages.WTSA_TABLE_COL_NUM_EXECUTIONS_TOOLTIP,
				OSCUIMessages.WTSA_TABLE_COL_WEIGHT_TOOLTIP,
				OSCUIMessages.WTSA_TABLE_COL_PERFORMANCE_GAIN_TOOLTIP,
				OSCUIMessages.WTSA_TABLE_COL_COST_BEFORE_TOOLTIP,
				OSCUIMessages.WTSA_TABLE_COL_COST_AFTER_TOOLTIP, "", "", "", "", 
				OSCUIMessages.WTSA_TABLE_COL_STMT_TEXT_TOOLTIP, };

		//columns width
		private static int[] TABLE_COL_WIDTH = new int[] { -1,
				-1, -1, -1,
				-1, -1, -1,
				-1, -1, 600 };

		//align
		private static final int TABLE_COL_ALIGN[] = new int[] { SWT.RIGHT, SWT.RIGHT, SWT.RIGHT,
				SWT.RIGHT, SWT.RIGHT, SWT.RIGHT, SWT.RIGHT, SWT.RIGHT, SWT.RIGHT, SWT.LEFT };

		public static TableViewModel buildAffectedStmtsTable()
		{
			// WTSAStmtsLabelProvider is given this ten-entry property list, while the unaffected
			// view below passes its own eight-entry list to a different provider.
			WTSAStmtsLabelProvider labelProvider = new WTSAStmtsLabelProvider(TABLE_COL_PROP);
			TableViewModel viewModel = new TableViewModel(TABLE_COL_PROP, TABLE_COL_NAME,
					TABLE_COL_TIP, TABLE_COL_WIDTH, TABLE_COL_ALIGN, labelProvider);
			return viewModel;
		}
	}

	private static class UnaffectedStmtsView
	{
		/**
		 * Same properties as the affected statements view minus performanceImprovement and
		 * finalEstimatedCost, so the indexes shift: text is index 7 here and index 9 there.
		 */
		private static String[] TABLE_COL_PROP = new String[] {
				"frequency",
				"weight",
				"originalEstimatedCost", "stmtExecTime",
				"totalCpuTime", "queryCostEstimate", "coordStmtExecTime",
				"text", };

		private static String[] TABLE_COL_NAME = new String[] {
				OSCUIMessages.WTSA_TABLE_COL_NUM_EXECUTIONS,
				OSCUIMessages.WTSA_TABLE_COL_WEIGHT, OSCUIMessages.WTSA_TABLE_COL_TOTAL_COST, 
				"STMT_EXEC_TIME", "TOTAL_CPU_TIME", "QUERY_COST_ESTIMATE", 
				"COORD_STMT_EXEC_TIME",	OSCUIMessages.WTSA_TABLE_COL_STMT_TEXT};

		// tool tip messages
		private static String[] TABLE_COL_TIP = new String[] {
				OSCUIMessages.WTSA_TABLE_COL_NUM_EXECUTIONS_TOOLTIP,
				OSCUIMessages.WTSA_TABLE_COL_WEIGHT_TOOLTIP,
				OSCUIMessages.WTSA_TABLE_COL_COST_BEFORE_TOOLTIP,
				"", "", "", "",
				OSCUIMessages.WTSA_TABLE_COL_STMT_TEXT_TOOLTIP, };

		//columns width
		private static int[] TABLE_COL_WIDTH = new int[] { -1,
				-1, -1, -1,
				-1, -1, -1, 600 };

		//align
		private static final int TABLE_COL_ALIGN[] = new int[] { SWT.RIGHT, SWT.RIGHT, SWT.RIGHT,
				SWT.RIGHT, SWT.RIGHT, SWT.RIGHT, SWT.RIGHT, SWT.LEFT };

		public static TableViewModel buildUnaffectedStmtsTable()
		{
			WTSAUnaffectedStmtsLabelProvider labelProvider = new WTSAUnaffectedStmtsLabelProvider(
					TABLE_COL_PROP);
			TableViewModel viewModel = new TableViewModel(TABLE_COL_PROP, TABLE_COL_NAME,
					TABLE_COL_TIP, TABLE_COL_WIDTH, TABLE_COL_ALIGN, labelProvider);
			return viewModel;
		}
	}

	/**
	 * Seven-column test candidate grid drawn by WTSATestCandidateTablesLabelProvider. Its tooltip
	 * array is created without values, so all seven entries are null.
	 */
	private static class TestCandidateTablesView
	{
		/**
		 * The label provider shows index 2 as COLUMN or ROW rather than as the stored organization
		 * value. It reads every other index as a bean property by name, so each name must be a
		 * readable property of the row's table.
		 */
		private static String[] TABLE_COL_PROP = new String[] {
				"tabName",
				"tabSchema",
				"currentOrganization",
				"cardinality",
				"referenceCount",
				"cumulativeTotalCost",
				"relatedIUDMStmtCount", };

		private static String[] TABLE_COL_NAME = new String[] {
				OSCUIMessages.WTSA_TABLE_COL_TABLE, OSCUIMessages.WTSA_TABLE_COL_CREATOR,
				OSCUIMessages.WTSA_TABLE_COL_CURRENT_TABLE_STORE, OSCUIMessages.WTSA_TABLE_COL_CARD,
				OSCUIMessages.WTSA_TABLE_COL_REFERENCES, OSCUIMessages.WTSA_TABLE_COL_COST,
				OSCUIMessages.WTSA_TABLE_COL_IUDM_STMT, };

		//tool tip messages
		private static String[] TABLE_COL_TIP = new String[7];

		private static int[] TABLE_COL_WIDTH = new int[] { 100, 100, -1, 100,
				-1, -1, -1, };

		//align
		private static final int TABLE_COL_ALIGN[] = new int[] { SWT.LEFT, SWT.LEFT, SWT.LEFT,
				SWT.RIGHT, SWT.RIGHT, SWT.RIGHT, SWT.RIGHT, };

		public static TableViewModel buildCandidateTablesTable()
		{
			WTSATestCandidateTablesLabelProvider labelProvider = new WTSATestCandidateTablesLabelProvider(
					TABLE_COL_PROP);
			TableViewModel viewModel = new TableViewModel(TABLE_COL_PROP, TABLE_COL_NAME,
					TABLE_COL_TIP, TABLE_COL_WIDTH, TABLE_COL_ALIGN, labelProvider);
			return viewModel;
		}
	}

	/**
	 * The seven-column view plus candidateTableType at index 7. The label provider fills that
	 * column with the convert or shadow message, or a dash, instead of a bean lookup.
	 */
	private static class TestCandidateTablesView100504
	{
		private static String[] TABLE_COL_PROP = new String[] {
				"tabName",
				"tabSchema",
				"currentOrganization",
				"cardinality",
				"referenceCount",
				"cumulativeTotalCost",
				"relatedIUDMStmtCount",
				"candidateTableType", };

		private static String[] TABLE_COL_NAME = new String[] {
				OSCUIMessages.WTSA_TABLE_COL_TABLE, OSCUIMessages.WTSA_TABLE_COL_CREATOR,
				OSCUIMessages.WTSA_TABLE_COL_CURRENT_TABLE_STORE, OSCUIMessages.WTSA_TABLE_COL_CARD,
				OSCUIMessages.WTSA_TABLE_COL_REFERENCES, OSCUIMessages.WTSA_TABLE_COL_COST,
				OSCUIMessages.WTSA_TABLE_COL_IUDM_STMT, 
				OSCUIMessages.WTSA_TABLE_COL_LABEL_TABLE_TYPE,};

		//tool tip messages
		private static String[] TABLE_COL_TIP = new String[8];

		/**
		 * Widths and alignment gain an eighth entry, width -1 and left aligned, for the table type
		 * text.
		 */
		private static int[] TABLE_COL_WIDTH = new int[] { 100, 100, -1, 100,
				-1, -1, -1, -1,};

		//align
		private static final int TABLE_COL_ALIGN[] = new int[] { SWT.LEFT, SWT.LEFT, SWT.LEFT,
				SWT.RIGHT, SWT.RIGHT, SWT.RIGHT, SWT.RIGHT, SWT.LEFT,};

		public static TableViewModel buildCandidateTablesTable()
		{
			// Same provider class as the seven-column view; the longer property array gives it the
			// eighth column that the provider's case 7 fills.
			WTSATestCandidateTablesLabelProvider labelProvider = new WTSATestCandidateTablesLabelProvider(
					TABLE_COL_PROP);
			TableViewModel viewModel = new TableViewModel(TABLE_COL_PROP, TABLE_COL_NAME,
					TABLE_COL_TIP, TABLE_COL_WIDTH, TABLE_COL_ALIGN, labelProvider);
			return viewModel;
		}
	}

	/**
	 * Four-column related tables grid. Its properties are the first four of the candidate tables
	 * view and it uses the same label provider class, so the current and recommended organizations
	 * show side by side.
	 */
	private static class RelatedTablesView
	{
		private static String[] TABLE_COL_PROP = new String[] {
				"tabName",
				"tabSchema",
				"currentOrganization",
				"recommendOrganization", };

		private static String[] TABLE_COL_NAME = new String[] {
				OSCUIMessages.WTSA_TABLE_COL_TABLE, OSCUIMessages.WTSA_TABLE_COL_CREATOR,
				OSCUIMessages.WTSA_TABLE_COL_CURRENT_TABLE_STORE,
				OSCUIMessages.WTSA_TABLE_COL_NEW_TABLE_STORE, };

		//tool tip messages
		private static String[] TABLE_COL_TIP = new String[4];

		/**
		 * Only the two name columns get a fixed width of 100, and both organization columns use
		 * -1.
		 */
		private static int[] TABLE_COL_WIDTH = new int[] { 100, 100, -1,
				-1 };

		//align
		private static final int TABLE_COL_ALIGN[] = new int[] { SWT.LEFT, SWT.LEFT, SWT.LEFT,
				SWT.LEFT, };

		public static TableViewModel buildRelatedTablesTable()
		{
			WTSATablesLabelProvider labelProvider = new WTSATablesLabelProvider(TABLE_COL_PROP);
			TableViewModel viewModel = new TableViewModel(TABLE_COL_PROP, TABLE_COL_NAME,
					TABLE_COL_TIP, TABLE_COL_WIDTH, TABLE_COL_ALIGN, labelProvider);
			return viewModel;
		}
	}

}
