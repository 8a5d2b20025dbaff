/*
 * Converts WIA index-analysis objects into UI model objects. transToTableModel builds a UITable
 * with its creator and one UIIndex per existing index, and each UIIndex is made by
 * transToIndexModel with that table as its parent. The source WIAExistingIndex is kept as the
 * model's data.
 */
package com.ibm.datatools.dsoe.ui.wcc;

import com.ibm.datatools.dsoe.ui.model.UIIndex;
import com.ibm.datatools.dsoe.ui.model.UIIndexColumn;
import com.ibm.datatools.dsoe.ui.model.UITable;
import com.ibm.datatools.dsoe.wia.WIAExistingIndex;
import com.ibm.datatools.dsoe.wia.WIAExistingIndexIterator;
import com.ibm.datatools.dsoe.wia.WIAKey;
import com.ibm.datatools.dsoe.wia.WIAKeyIterator;
import com.ibm.datatools.dsoe.wia.WIATable;

import java.util.ArrayList;
import java.util.List;

public class ModelAdapter {

	/**
	 * Key names become the index columns in iterator order. When table is null, a new UITable is
	 * built from the index's own table name, or left unset if the index has no table.
	 */
	public static UIIndex transToIndexModel(WIAExistingIndex index, UITable table) {
		UIIndex indexModel = new UIIndex(index.getName());

		// recommend to be deleted
		indexModel.setRecommendToBeDeletedByCPUCost(index
				.isRecommendToBeDeletedByCPUCost());
		indexModel.setRecommendToBeDeletedByTotalCost(index
				.isRecommendToBeDeletedByTotalCost());
		indexModel.setData(index);

		int i = 0;
		List indexCols = new ArrayList();
		WIAKeyIterator iter = index.getKeys().iterator();
		while (iter.hasNext()) {
			WIAKey key = iter.next();
			UIIndexColumn indexColumn = new UIIndexColumn(key.getName());
			indexCols.add(indexColumn);
			i++;
		}
		indexModel.setCols(indexCols);
		indexModel.setDropDDL(index.getDropDDL());
		indexModel.setCreationTime(index.getCreationTime());
		indexModel.setLastUsed(index.getLastUsed());
		if (table == null) {
			if (index.getTable() != null) {
				indexModel.setTable(new UITable(index.getTable().getName()));
			}
		} else {
			indexModel.setTable(table);
		}

		return indexModel;
	}

	/**
	 * Passing tableModel to each index makes all indexes share this one table object instead of
	 * each getting its own.
	 */
	public static UITable transToTableModel(WIATable table) {
		UITable tableModel = new UITable(table.getName());
		tableModel.setTableCreator(table.getCreator());

		int i = 0;
		List indexModels = new ArrayList(table.getExistingIndexes().size());
		WIAExistingIndexIterator iter = table.getExistingIndexes().iterator();
		while (iter.hasNext()) {
			WIAExistingIndex index = iter.next();
			indexModels.add(transToIndexModel(index, tableModel));
			i++;
		}
		tableModel.setIndexes(indexModels);
		return tableModel;
	}

}
