/*
 * Adapts the z/OS index-analysis helper to LUW explain data by supplying an LUW UI model and the
 * LUW explain-info class name. It also turns explain tables into UI table models. The static
 * getExistTableModel takes the tables referenced by an explained statement, keeps those that can
 * hold an index, and converts each through ModelAdapter. The instance overload starts from
 * workload tables instead. For each one it looks up the explain table with the same name and
 * schema, then fills in columns, cardinality, volatility and unique constraints.
 */
package com.ibm.datatools.dsoe.ui.detail.helper.luw;

import com.ibm.datatools.dsoe.common.IExplainInfo;
import com.ibm.datatools.dsoe.explain.luw.Column;
import com.ibm.datatools.dsoe.explain.luw.ExplainInfo;
import com.ibm.datatools.dsoe.explain.luw.Table;
import com.ibm.datatools.dsoe.explain.luw.list.ColumnIterator;
import com.ibm.datatools.dsoe.explain.luw.list.TableIterator;
import com.ibm.datatools.dsoe.explain.luw.list.Tables;
import com.ibm.datatools.dsoe.ui.detail.model.IIAUIModel;
import com.ibm.datatools.dsoe.ui.detail.model.luw.IAUIModel;
import com.ibm.datatools.dsoe.ui.model.UIColumn;
import com.ibm.datatools.dsoe.ui.model.UITable;
import com.ibm.datatools.dsoe.ui.project.model.IVersion;
import com.ibm.datatools.dsoe.wia.common.WIATable;
import com.ibm.datatools.dsoe.wia.luw.impl.ExplainInfoUtilsLUW;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class IAHelper extends com.ibm.datatools.dsoe.ui.detail.helper.zos.IAHelper
{

	/**
	 * @see com.ibm.datatools.dsoe.ui.detail.helper.zos.IAHelper#genIaModel(com.ibm.datatools.dsoe.ui.project.model.IVersion)
	 */
	protected IIAUIModel genIaModel(IVersion version)
	{
		IAUIModel iaModel = new IAUIModel(version);

		return iaModel;
	}

	/**
	 * @see com.ibm.datatools.dsoe.ui.detail.helper.zos.IAHelper#getEpInfoName()
	 */
	protected String getEpInfoName()
	{
		return ExplainInfo.class.getName();
	}

	public static List<UITable> getExistTableModel(ExplainInfo exInfo)
	{

		// Null info or a missing statement yields the shared immutable empty list, so callers must
		// not add to the result.
		if (exInfo == null || exInfo.getExplainStatement() == null)

			return Collections.EMPTY_LIST;

		List<UITable> tableWithRecommendIndexList = new LinkedList<UITable>();
		Tables wiatables = exInfo.getExplainStatement().getExplainRefTables();

		for (TableIterator iter = wiatables.iterator(); iter.hasNext();)
		{

			Table table = (Table) iter.next();

			// Tables for which ExplainInfoUtilsLUW reports that no index can be created are left
			// out of the result entirely.
			if (!ExplainInfoUtilsLUW.canCreateIndexIn(table))
			{
				continue;
			}

			UITable uiTable = ModelAdapter.transToTableModel(table);

			// transToTableModel already ran addConstrain. Because addConstrain clears the key list
			// first, this call rebuilds the same unique keys rather than duplicating them.
			ModelAdapter.addConstrain(table, uiTable);
			tableWithRecommendIndexList.add(uiTable);
		}
		return tableWithRecommendIndexList;
	}

	protected List<UITable> getExistTableModel(Collection<WIATable> wiaTables, IExplainInfo exInfo)
	{

		List<UITable> tableList = new LinkedList<UITable>();

		for (WIATable wiaTable : wiaTables)
		{
			// Base model from the workload table; it is added unchanged when no explain table
			// matches.
			UITable table = ModelAdapter.transToExistTableModel(wiaTable);
			// The cast requires exInfo to be the LUW ExplainInfo.
			Tables exInfoTables = ((ExplainInfo) exInfo).getExplainStatement().getExplainRefTables();

			TableIterator iter = exInfoTables.iterator();
			while (iter.hasNext())
			{
				Table exInfoTable = (Table) iter.next();
				// A match needs both the name and the schema equal to the workload table's name
				// and creator; the break keeps only the first match.
				if (exInfoTable.getName().equals(wiaTable.getName()) && exInfoTable.getSchema().equals(wiaTable.getCreator()))
				{

					// The array is sized to the column count, and i fills it in iterator order, so
					// slot k holds the k-th column.
					UIColumn[] cols = new UIColumn[exInfoTable.getColumns().size()];
					int i = 0;
					for (ColumnIterator colIter = exInfoTable.getColumns().iterator(); colIter.hasNext();)
					{
						Column col = (Column) colIter.next();
						UIColumn uiCol = new UIColumn();
						uiCol.setName(col.getName());
						uiCol.setCardinality(col.getCardinality());
						uiCol.setLength(col.getLength());
						cols[i] = uiCol;
						i++;
					}
					table.setCols(cols);
					table.setCardinality(exInfoTable.getCardinality());
					table.setVolatile(exInfoTable.getVolatile());
					ModelAdapter.addConstrain(exInfoTable, table);
					break;
				}
			}

			tableList.add(table);

		}
		return tableList;
	}
}
