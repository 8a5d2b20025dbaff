package com.ibm.datatools.dsoe.ui.wf.review.wtaa;

import com.ibm.datatools.dsoe.common.ui.widget.AbstractTableLabelObjProvider;
import com.ibm.datatools.dsoe.common.ui.widget.TableViewModel;
import com.ibm.datatools.dsoe.common.util.BeanUtils;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.wtaa.impl.WTAAAcceleratedTableImpl;

import org.eclipse.swt.SWT;

/**
 * Builds the column layouts of the table acceleration review tables (as WTSAViewModelFactory does
 * for the table organization review): statements, tables and accelerators. In each layout the
 * property, name, tooltip, width and align arrays are parallel; a cell shows the row object's
 * property of its column.
 */
public class WTAAViewModelFactory
{
	private static final String[] STMT_PROP = { "instID", "queryNo", "executionCount", "totalEstimatedCost",
			"totalEstimatedCPUCost", "statCPU", "statELAP", "sqlText" };

	private static final String[] STMT_NAME = { OSCUIMessages.INSTID, OSCUIMessages.QUERYNO,
			OSCUIMessages.STAT_EXEC, OSCUIMessages.WTSA_TABLE_COL_TOTAL_COST, OSCUIMessages.WTAA_TABLE_COL_CPU_COST,
			OSCUIMessages.STAT_CPU, OSCUIMessages.STAT_ELAP, OSCUIMessages.WTSA_TABLE_COL_STMT_TEXT };

	private static final int[] STMT_WIDTH = { -1, -1, -1, -1, -1, -1, -1, 400 };

	private static final int[] STMT_ALIGN = { SWT.RIGHT, SWT.RIGHT, SWT.RIGHT, SWT.RIGHT, SWT.RIGHT, SWT.RIGHT,
			SWT.RIGHT, SWT.LEFT };

	/** The ineligible statements also show the reason code the advisor gave. */
	private static final String[] INELIGIBLE_PROP = { "instID", "queryNo", "reasonCode", "executionCount",
			"totalEstimatedCost", "totalEstimatedCPUCost", "statCPU", "statELAP", "sqlText" };

	private static final String[] INELIGIBLE_NAME = { OSCUIMessages.INSTID, OSCUIMessages.QUERYNO,
			OSCUIMessages.REASON, OSCUIMessages.STAT_EXEC, OSCUIMessages.WTSA_TABLE_COL_TOTAL_COST,
			OSCUIMessages.WTAA_TABLE_COL_CPU_COST, OSCUIMessages.STAT_CPU, OSCUIMessages.STAT_ELAP,
			OSCUIMessages.WTSA_TABLE_COL_STMT_TEXT };

	private static final int[] INELIGIBLE_WIDTH = { -1, -1, -1, -1, -1, -1, -1, -1, 400 };

	private static final int[] INELIGIBLE_ALIGN = { SWT.RIGHT, SWT.RIGHT, SWT.RIGHT, SWT.RIGHT, SWT.RIGHT,
			SWT.RIGHT, SWT.RIGHT, SWT.RIGHT, SWT.LEFT };

	private static final String[] TABLE_PROP = { "tabName", "tabSchema", "cardinality", "tabReferenceCount",
			"cumulativeTotalCost", "cumulativeCPUCost", "relatedIUDMStmtCount" };

	private static final String[] TABLE_NAME = { OSCUIMessages.WTSA_TABLE_COL_TABLE,
			OSCUIMessages.WTSA_TABLE_COL_CREATOR, OSCUIMessages.WTSA_TABLE_COL_CARD,
			OSCUIMessages.WTSA_TABLE_COL_REFERENCES, OSCUIMessages.WTSA_TABLE_COL_COST,
			OSCUIMessages.WTAA_TABLE_COL_CPU_COST, OSCUIMessages.WTSA_TABLE_COL_IUDM_STMT };

	private static final int[] TABLE_WIDTH = { 150, 100, -1, -1, -1, -1, -1 };

	private static final int[] TABLE_ALIGN = { SWT.LEFT, SWT.LEFT, SWT.RIGHT, SWT.RIGHT, SWT.RIGHT, SWT.RIGHT,
			SWT.RIGHT };

	/** Tables of an accelerator: those it holds (accelerated tables) and those to be added. */
	private static final String[] ACCEL_TABLE_PROP = { "tabName", "tabSchema" };

	private static final String[] ACCEL_TABLE_NAME = { OSCUIMessages.WTSA_TABLE_COL_TABLE,
			OSCUIMessages.WTSA_TABLE_COL_CREATOR };

	/** The first column of the accelerator choice is the radio button the dialogs put in it. */
	private static final String[] SELECTED_ACCEL_PROP = { "", "acceleratorName", "location", "started" };

	private static final String[] SELECTED_ACCEL_NAME = { "", OSCUIMessages.WTAA_TABLE_COL_ACCELERATOR,
			OSCUIMessages.WTAA_TABLE_COL_LOCATION, OSCUIMessages.WTAA_TABLE_COL_STARTED };

	/** Accelerators holding a table: the accelerated table rows. */
	private static final String[] RELATED_ACCEL_PROP = { "acceleratorName", "creator", "name", "enable" };

	private static final String[] RELATED_ACCEL_NAME = { OSCUIMessages.WTAA_TABLE_COL_ACCELERATOR,
			OSCUIMessages.WTSA_TABLE_COL_CREATOR, OSCUIMessages.WTSA_TABLE_COL_TABLE,
			OSCUIMessages.WTAA_TABLE_COL_ENABLED };

	public static TableViewModel getEligibleStatementsView()
	{
		return build(STMT_PROP, STMT_NAME, STMT_WIDTH, STMT_ALIGN);
	}

	public static TableViewModel getRewritableStatementsView()
	{
		return build(STMT_PROP, STMT_NAME, STMT_WIDTH, STMT_ALIGN);
	}

	public static TableViewModel getRelatedStatementsView()
	{
		return build(STMT_PROP, STMT_NAME, STMT_WIDTH, STMT_ALIGN);
	}

	public static TableViewModel getIneligibleStatementsView()
	{
		return build(INELIGIBLE_PROP, INELIGIBLE_NAME, INELIGIBLE_WIDTH, INELIGIBLE_ALIGN);
	}

	public static TableViewModel getCandidateTableView()
	{
		return build(TABLE_PROP, TABLE_NAME, TABLE_WIDTH, TABLE_ALIGN);
	}

	public static TableViewModel getRecommendedTableView()
	{
		return build(TABLE_PROP, TABLE_NAME, TABLE_WIDTH, TABLE_ALIGN);
	}

	public static TableViewModel getRelatedTablesView()
	{
		return build(TABLE_PROP, TABLE_NAME, TABLE_WIDTH, TABLE_ALIGN);
	}

	public static TableViewModel getSelectedAccelTablesView()
	{
		return build(ACCEL_TABLE_PROP, ACCEL_TABLE_NAME, new int[] { 150, 100 }, new int[] { SWT.LEFT, SWT.LEFT });
	}

	public static TableViewModel getSelectedAccelsView()
	{
		return build(SELECTED_ACCEL_PROP, SELECTED_ACCEL_NAME, new int[] { 30, 150, 150, -1 },
				new int[] { SWT.CENTER, SWT.LEFT, SWT.LEFT, SWT.LEFT });
	}

	public static TableViewModel getRelatedAccelsView()
	{
		return build(RELATED_ACCEL_PROP, RELATED_ACCEL_NAME, new int[] { 150, 100, 150, -1 },
				new int[] { SWT.LEFT, SWT.LEFT, SWT.LEFT, SWT.LEFT });
	}

	private static TableViewModel build(String[] props, String[] names, int[] widths, int[] aligns)
	{
		// the column names are their tooltips
		return new TableViewModel(props, names, names, widths, aligns, new WTAALabelProvider(props));
	}

	/**
	 * A cell is its row object's property of the column; a table an accelerator holds names its
	 * table and creator as name and creator.
	 */
	static class WTAALabelProvider extends AbstractTableLabelObjProvider
	{
		private final String[] props;

		WTAALabelProvider(String[] props)
		{
			this.props = props;
		}

		public Object getColumnObject(Object element, int columnIndex)
		{
			String prop = props[columnIndex];
			if (prop.length() == 0)
				return "";
			if (element instanceof WTAAAcceleratedTableImpl)
			{
				if ("tabName".equals(prop))
					prop = "name";
				else if ("tabSchema".equals(prop))
					prop = "creator";
			}
			return BeanUtils.getPropertyValue(element, prop);
		}
	}
}
