/*
 * Converts LUW explain tables, indexes and constraints into UI models, and turns UI indexes into
 * what-if virtual indexes, building on the z/OS adapter for the shared parts. transToTableModel
 * first builds the column models. It then converts each index that ExplainInfoUtilsLUW accepts
 * through transToIndexModel, passing the new table model as the parent. Finally it records unique
 * constraints through addConstrain. transToQiaVirtualIndex starts from the base conversion and
 * adds the LUW-specific statistics.
 */
package com.ibm.datatools.dsoe.ui.detail.helper.luw;

import com.ibm.datatools.dsoe.explain.luw.Column;
import com.ibm.datatools.dsoe.explain.luw.Constraint;
import com.ibm.datatools.dsoe.explain.luw.Index;
import com.ibm.datatools.dsoe.explain.luw.Key;
import com.ibm.datatools.dsoe.explain.luw.Table;
import com.ibm.datatools.dsoe.explain.luw.constants.ConstraintType;
import com.ibm.datatools.dsoe.explain.luw.constants.OrderType;
import com.ibm.datatools.dsoe.explain.luw.constants.UniqueRuleType;
import com.ibm.datatools.dsoe.explain.luw.list.ColumnIterator;
import com.ibm.datatools.dsoe.explain.luw.list.ConstraintIterator;
import com.ibm.datatools.dsoe.explain.luw.list.IndexIterator;
import com.ibm.datatools.dsoe.explain.luw.list.KeyIterator;
import com.ibm.datatools.dsoe.ui.model.UIColumn;
import com.ibm.datatools.dsoe.ui.model.UIIndex;
import com.ibm.datatools.dsoe.ui.model.UIIndexColumn;
import com.ibm.datatools.dsoe.ui.model.UITable;
import com.ibm.datatools.dsoe.wia.common.WIATable;
import com.ibm.datatools.dsoe.wia.luw.impl.ExplainInfoUtilsLUW;
import com.ibm.datatools.dsoe.wia.whatif.VirtualIndex;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class ModelAdapter extends com.ibm.datatools.dsoe.ui.detail.helper.zos.ModelAdapter
{
	/**
	 * Copies index statistics into a UI model and splits the keys into ordinary and INCLUDE
	 * columns. It attaches the given table model, or, when that is null, a new UITable built from
	 * the index's own table if it has one.
	 */
	public static UIIndex transToIndexModel(Index index, UITable table)
	{

		UIIndex indexModel = new UIIndex(index.getName());
		indexModel.setCreator(index.getSchema());
		// The size is always set to zero here.
		indexModel.setSizeInKB(0);
		indexModel.setFirstKeyCard(index.getFirstKeyCard());
		indexModel.setFirst2KeyCard(index.getFirst2KeyCard());
		indexModel.setFirst3KeyCard(index.getFirst3KeyCard());
		indexModel.setFirst4KeyCard(index.getFirst4Keycard());
		indexModel.setSequentialPages(index.getSequentialPages());
		indexModel.setLevel(index.getLevels());
		// The long leaf-page count is narrowed by intValue, which keeps only the low 32 bits.
		indexModel.setLeafPage(new Long(index.getLeafPages()).intValue());
		// The cast drops any fraction; for example, 87.6 becomes 87.
		indexModel.setClusterRatio((int) index.getClusterRatio());
		// Both the UNIQUE and PRIMARY_KEY rules count as unique.
		indexModel.setUnique(index.getUniqueRule() == UniqueRuleType.UNIQUE || index.getUniqueRule() == UniqueRuleType.PRIMARY_KEY);
		indexModel.setDensity(index.getDensity());
		indexModel.setExcludeNullKeys(index.isExcludeNullKeys());

		List<UIIndexColumn> indexCols = new ArrayList<UIIndexColumn>();
		List<UIIndexColumn> includeCols = new ArrayList<UIIndexColumn>();
		for (KeyIterator iter = index.getKeys().iterator(); iter.hasNext();)
		{
			Key key = (Key) iter.next();
			UIIndexColumn indexColumn = new UIIndexColumn(key);
			// Keys ordered INCLUDE go only to the include list; both lists keep the index's key
			// order.
			if (key.getOrding().equals(OrderType.INCLUDE))
			{
				includeCols.add(indexColumn);
			}
			else
			{
				indexCols.add(indexColumn);
			}
		}
		indexModel.setCols(indexCols);
		indexModel.setIncludeCols(includeCols);
		indexModel.setIndexType(index.getType().toString());
		if (table == null)
		{
			if (index.getTable() != null)
			{
				indexModel.setTable(new UITable(index.getTable()));
			}
		}
		else
		{
			indexModel.setTable(table);
		}
		return indexModel;
	}

	public static UITable transToTableModel(WIATable table, boolean exist)
	{
		// Delegates unchanged to the z/OS adapter.
		return com.ibm.datatools.dsoe.ui.detail.helper.zos.ModelAdapter.transToTableModel(table, exist);
	}

	public static UITable transToTableModel(Table table)
	{
		// The column models built below carry only names; cardinality and length are left unset
		// here.
		UITable tableModel = new UITable(table);
		tableModel.setTableCreator(table.getSchema());
		UIColumn[] cols = new UIColumn[table.getColumns().size()];
		int i = 0;
		for (ColumnIterator iter = table.getColumns().iterator(); iter.hasNext();)
		{
			Column col = (Column) iter.next();
			UIColumn uiCol = new UIColumn();
			uiCol.setName(col.getName());
			cols[i] = uiCol;
			i++;
		}
		tableModel.setCols(cols);

		// The capacity counts all indexes, even though invalid ones are skipped below.
		List<UIIndex> indexModels = new ArrayList<UIIndex>(table.getIndexes().size());

		for (IndexIterator ixit = table.getIndexes().iterator(); ixit.hasNext();)
		{
			Index index = (Index) ixit.next();
			if (ExplainInfoUtilsLUW.isValidIndex(index))
				indexModels.add(transToIndexModel(index, tableModel));
		}
		tableModel.setIndexes(indexModels);
		tableModel.setCardinality(table.getCardinality());
		tableModel.setVolatile(table.getVolatile());
		tableModel.setColumnOrganized(table.isColumnOrganized());
		addConstrain(table, tableModel);
		return tableModel;
	}

	/**
	 * Rebuilds the unique keys of the table model. Clearing the list first means repeated calls do
	 * not accumulate entries. Each UNIQUE or PRIMARY_KEY constraint adds one list of its key
	 * column names in key order; for example, a primary key on (ID, REGION) adds [ID, REGION].
	 * Other constraint types are ignored.
	 */
	public static void addConstrain(Table table, UITable tableModel)
	{
		tableModel.getUniqueConstrainKey().clear();
		for (ConstraintIterator iter = table.getConstraints().iterator(); iter.hasNext();)
		{
			Constraint constain = (Constraint) iter.next();
			if (constain.getType() == ConstraintType.UNIQUE || constain.getType() == ConstraintType.PRIMARY_KEY)
			{
				LinkedList<String> key = new LinkedList<String>();
				for (KeyIterator iter2 = constain.getKeys().iterator(); iter2.hasNext();)
				{
					Key k = (Key) iter2.next();
					key.add(k.getColumn().getName());
				}
				tableModel.getUniqueConstrainKey().add(key);
			}
		}
	}

	public static VirtualIndex transToQiaVirtualIndex(UIIndex index, boolean useDefault)
	{
		// The z/OS conversion supplies the base fields. The lines below add the second to fourth
		// key cardinalities, sequential pages, density, minimum percent used and reverse scans.
		VirtualIndex virtualIndex = com.ibm.datatools.dsoe.ui.detail.helper.zos.ModelAdapter.transToQiaVirtualIndex(index, useDefault);
		virtualIndex.setFirst2KeyCard(index.getFirst2KeyCard());
		virtualIndex.setFirst3KeyCard(index.getFirst3KeyCard());
		virtualIndex.setFirst4KeyCard(index.getFirst4KeyCard());
		virtualIndex.setSequentialPages(index.getSequentialPages());
		virtualIndex.setDensity(index.getDensity());
		virtualIndex.setMinPctUsed(index.getMinPctUsed());
		virtualIndex.setReverseScans(index.getReverseScans());
		return virtualIndex;
	}

}
