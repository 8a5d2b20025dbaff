/*
 * Converts optimizer core objects into the UI model classes, and converts a UI index back into a
 * what-if VirtualIndex. The core objects are explain-catalog indexes and tables and workload index
 * advisor recommendations. Table-level methods create the UITable first and pass it into each
 * per-index conversion, so every UIIndex in the resulting list points at that same table object.
 * When a per-index method gets a null table, it wraps the source index's own table in a new
 * UITable instead, or leaves the table unset if the source has none. All methods are static and
 * keep no state between calls.
 */
package com.ibm.datatools.dsoe.ui.detail.helper.zos;

import com.ibm.datatools.dsoe.explain.zos.Column;
import com.ibm.datatools.dsoe.explain.zos.Constraint;
import com.ibm.datatools.dsoe.explain.zos.Index;
import com.ibm.datatools.dsoe.explain.zos.Key;
import com.ibm.datatools.dsoe.explain.zos.Table;
import com.ibm.datatools.dsoe.explain.zos.constants.ConstraintType;
import com.ibm.datatools.dsoe.explain.zos.constants.OrderType;
import com.ibm.datatools.dsoe.explain.zos.list.ColumnIterator;
import com.ibm.datatools.dsoe.explain.zos.list.ConstraintIterator;
import com.ibm.datatools.dsoe.explain.zos.list.IndexIterator;
import com.ibm.datatools.dsoe.explain.zos.list.KeyIterator;
import com.ibm.datatools.dsoe.ui.model.UIColumn;
import com.ibm.datatools.dsoe.ui.model.UIIndex;
import com.ibm.datatools.dsoe.ui.model.UIIndexColumn;
import com.ibm.datatools.dsoe.ui.model.UIIndexType;
import com.ibm.datatools.dsoe.ui.model.UITable;
import com.ibm.datatools.dsoe.ui.model.UIWIAIndex;
import com.ibm.datatools.dsoe.ui.model.UIWIATable;
import com.ibm.datatools.dsoe.wia.common.CommonRecommendation;
import com.ibm.datatools.dsoe.wia.common.WIADiscardedIndex;
import com.ibm.datatools.dsoe.wia.common.WIAExistingIndex;
import com.ibm.datatools.dsoe.wia.common.WIAKeyOrder;
import com.ibm.datatools.dsoe.wia.common.WIAModifiedIndex;
import com.ibm.datatools.dsoe.wia.common.WIARecommendedIndex;
import com.ibm.datatools.dsoe.wia.common.WIATable;
import com.ibm.datatools.dsoe.wia.common.imp.WIAKeyImpl;
import com.ibm.datatools.dsoe.wia.util.ExplainInfoUtilsZOS;
import com.ibm.datatools.dsoe.wia.whatif.VirtualIndex;
import com.ibm.datatools.dsoe.wia.whatif.VirtualIndexKey;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * 
 * This class resolves the model between dsoe core and dsoe ui.
 * 
 */
public class ModelAdapter {
	/**
	 * Wraps a recommendation without setting its UI type or data object; the table is attached
	 * only when the recommendation carries one, and a new UITable is built on every call.
	 */
	public static UIIndex transToIndexModel(WIARecommendedIndex indexRecommendation) {
		UIIndex indexModel = new UIIndex(indexRecommendation);
		if (indexRecommendation.getTable() != null) {
			indexModel.setTable(new UITable(indexRecommendation.getTable()));
		}
		return indexModel;

	}

	/**
	 * A modified index is shown as a recommendation with the modify flag set; a supplied table
	 * takes precedence over the one carried by the modification.
	 */
	public static UIIndex transToIndexModel(WIAModifiedIndex indexRecommendation, UITable table) {
		UIIndex indexModel = new UIIndex(indexRecommendation);
		indexModel.setType(UIIndexType.RECOMMEND);
		indexModel.setModify(true);
		if (table == null) {
			if (indexRecommendation.getTable() != null) {
				indexModel.setTable(new UITable(indexRecommendation.getTable()));
			}
		}
		else {
			indexModel.setTable(table);
		}
		return indexModel;
	}

	/**
	 * Unlike the two-argument recommended-index overload, this one sets neither the UI type nor
	 * the data object; transToTableModel uses it for each non-existing recommendation.
	 */
	public static UIIndex transToIndexModel(WIARecommendedIndex indexRecommendation, UITable table, boolean existIndex) {
		UIIndex indexModel = new UIIndex(indexRecommendation);
		if (table == null) {
			if (indexRecommendation.getTable() != null) {
				indexModel.setTable(new UITable(indexRecommendation.getTable()));
			}
		}
		else {
			indexModel.setTable(table);
		}
		return indexModel;
	}
	
	/**
	 * Handles recommendations that are not WIARecommendedIndex instances; only the constructor and
	 * the table are applied here.
	 */
	public static UIIndex transToIndexModel(CommonRecommendation indexRecommendation, UITable table) {		
		UIIndex indexModel = new UIIndex(indexRecommendation);
		if (table == null) {
			if (((CommonRecommendation) indexRecommendation).getTable() != null) {
				indexModel.setTable(new UITable(((CommonRecommendation) indexRecommendation).getTable()));
			}
		} else {
			indexModel.setTable(table);
		}
		return indexModel;
	}

	/**
	 * Converts by truncating toward zero, as Double.intValue does: 3.9 gives 3, -2.7 gives -2, NaN
	 * gives 0, and values beyond the int range clamp to its limits.
	 */
	public static int double2int(double d) {
		int i = -1;
		try {
			i = new Double(d).intValue();
		} catch (Exception e) {
		}
		return i;
	}

	/**
	 * Builds the UI index field by field from an explain index. It splits the index keys into
	 * ordered key columns and include columns, then attaches the given table, or one wrapped from
	 * the index.
	 */
	public static UIIndex transToIndexModel(Index index, UITable table) {
		UIIndex indexModel = new UIIndex(index.getName());
		indexModel.setSizeInKB(index.getSpace());
		indexModel.setCreator(index.getCreator());
		indexModel.setUnique(index.isUnique());
		indexModel.setIndexType(index.getType().toString());
		indexModel.setClustering(index.getClustering());
		indexModel.setFirstKeyCard(index.getFirstKeyCard());
		indexModel.setFullKeyCard(index.getFullKeyCard());
		indexModel.setLeafPage(index.getLeafPages());
		indexModel.setLevel(index.getLevels());
		// page size may be given in KB or in bytes
		if (index.getLeafPageSize() == 4 || index.getLeafPageSize() == 8 || index.getLeafPageSize() == 16
				|| index.getLeafPageSize() == 32) {
			indexModel.setPageSize((int) index.getLeafPageSize());
		} else {
			// The cast binds before the division, so the size is truncated to an int and then
			// integer-divided. For example, 8192 gives 8, while any value from 1 to 1023, and also
			// -1, gives 0.
			indexModel.setPageSize((int) index.getLeafPageSize() / 1024);
		}
		// A page size of zero or -1 falls back to a 4 KB page, so the -1 and sub-1024 cases above
		// end up as 4.
		if (indexModel.getPageSize() == 0 || indexModel.getPageSize() == -1) {
			indexModel.setPageSize(4);
		}
		// The stored ratio is scaled by 100 and truncated, so 0.957 becomes 95.
		indexModel.setClusterRatio((int) (index.getClusterRatio() * 100));
		indexModel.setClustering(index.getClustering());
		indexModel.setDRF((float) index.getDRF());

		List<UIIndexColumn> indexCols = new ArrayList<UIIndexColumn>();
		List<UIIndexColumn> indexInculdeCols = new ArrayList<UIIndexColumn>();

		// Keys keep their catalog order. A key whose ordering is BLANK is treated as an include
		// column; any other ordering makes it a key column.
		KeyIterator iter = index.getKeys().iterator();
		while (iter.hasNext()) {
			Key key = iter.next();
			UIIndexColumn indexColumn = new UIIndexColumn(key);
			if (OrderType.BLANK.equals(key.getOrdering()))
				indexInculdeCols.add(indexColumn);
			else
				indexCols.add(indexColumn);
		}
		indexModel.setCols(indexCols);
		indexModel.setIncludeCols(indexInculdeCols);
		indexModel.setExcludeNullKeys(index.isExcludeNullKeys());
		if (table == null) {
			if (index.getTable() != null) {
				indexModel.setTable(new UITable(index.getTable()));
			}
		}
		else {
			indexModel.setTable(table);
		}

		return indexModel;
	}

	/**
	 * Unlike the three-argument overload, this one marks the index as RECOMMEND and keeps the
	 * recommendation as its data object.
	 */
	public static UIIndex transToIndexModel(WIARecommendedIndex index, UITable table) {
		UIIndex indexModel = new UIIndex(index);
		indexModel.setData(index);
		indexModel.setType(UIIndexType.RECOMMEND);
		if (table == null) {
			if (index.getTable() != null) {
				indexModel.setTable(new UITable(index.getTable()));
			}
		}
		else {
			indexModel.setTable(table);
		}

		return indexModel;
	}

	/**
	 * Builds the existing-index model first, then attaches the given table, or one wrapped from
	 * the index when the table is null.
	 */
	public static UIIndex transToIndexModel(WIAExistingIndex index, UITable table) {
		UIIndex indexModel = transToIndexModel(index);
		if (table == null) {
			if (index.getTable() != null) {
				indexModel.setTable(new UITable(index.getTable()));
			}
		}
		else {
			indexModel.setTable(table);
		}		
		return indexModel;
	}
	
	/**
	 * Marks the index EXISTING and copies the flags that only existing indexes carry, such as
	 * foreign-key use, original use and last use; no table is attached here.
	 */
	public static UIIndex transToIndexModel(WIAExistingIndex index) {	
		UIIndex indexModel = new UIIndex(index);
		indexModel.setType(UIIndexType.EXISTING);		
		indexModel.setForeignKeyIndex(index.isForeignKeyIndex());
		indexModel.setOriginalUsed(index.isOriginalUsed());
		indexModel.setLastUsed(index.getLastUsed());
		indexModel.setExcludeNullKeys(index.isExcludeNullKeys());
		indexModel.setClustering(index.isClustering());
		indexModel.setIndexType(index.getIndexType());		
		return indexModel;
	}

	/**
	 * With exist false, collects every recommendation of the table except WIARecommendedIndex
	 * entries flagged as existing. With exist true, collects only the table's existing indexes.
	 * Either way, each index receives this table model, and the list follows the source's
	 * iteration order.
	 */
	public static UITable transToTableModel(WIATable atable,boolean exist) {
		UITable tableModel = new UITable(atable);
		List<UIIndex> indexModels = new ArrayList<UIIndex>();
		if(!exist){
		for (CommonRecommendation ix : atable.getAllRecommendations()) {
			if (ix instanceof WIARecommendedIndex) {
				WIARecommendedIndex indexRecommendation = (WIARecommendedIndex) ix;
				// Because exist is false on this path, only recommendations that are not existing
				// indexes pass this check.
				if(indexRecommendation.isExistingIndex() == exist)
				indexModels.add(transToIndexModel(indexRecommendation, tableModel, exist));
			} else if (ix instanceof CommonRecommendation) {
				CommonRecommendation indexRecommendation = (CommonRecommendation) ix;
				indexModels.add(transToIndexModel(indexRecommendation,tableModel));
			}
		}
		}
		if(exist){
			for (WIAExistingIndex ix : atable.getExistingIndexes()) {

				WIAExistingIndex indexRecommendation = (WIAExistingIndex) ix;
				indexModels.add(transToIndexModel(indexRecommendation, tableModel));
			}
		}
		tableModel.setIndexes(indexModels);
		return tableModel;
	}
	/**
	 * Gives the same result as transToTableModel(atable, true): the table model holding only its
	 * existing indexes.
	 */
	public static UITable transToExistTableModel(WIATable atable) {		
		UITable tableModel = new UITable(atable);
		List<UIIndex> indexModels = new ArrayList<UIIndex>();
		for (WIAExistingIndex ix : atable.getExistingIndexes()) {
				indexModels.add(transToIndexModel((WIAExistingIndex) ix, tableModel));			
		}		
		tableModel.setIndexes(indexModels);
		return tableModel;
	}

	/**
	 * Converts an explain table in stages. Columns go into a fixed array, indexes rejected by
	 * ExplainInfoUtilsZOS.isValidIndex are skipped, and unique constraints and partition keys are
	 * added last, after the index list is set.
	 */
	public static UITable transToTableModel(Table table) {
		UITable tableModel = new UITable(table);
		tableModel.setTableCreator(table.getCreator());
		// The array is sized from size() before iterating, and i advances once per column, so
		// slots fill in iteration order.
		UIColumn[] cols = new UIColumn[table.getColumns().size()];
		int i = 0;
		ColumnIterator iter = table.getColumns().iterator();
		while (iter.hasNext()) {
			Column col = iter.next();
			UIColumn uiCol = new UIColumn();
			uiCol.setName(col.getName());
			uiCol.setCardinality(col.getCardinality());
			uiCol.setLength(col.getLength());
			cols[i++] = uiCol;

		}
		tableModel.setCols(cols);
		List<com.ibm.datatools.dsoe.ui.model.UIIndex> indexModels = new ArrayList<UIIndex>(table.getIndexes().size());
		IndexIterator iter1 = table.getIndexes().iterator();
		while (iter1.hasNext()) {
			Index index = iter1.next();
			if (!ExplainInfoUtilsZOS.isValidIndex(index))
				continue;

			indexModels.add(transToIndexModel(index, tableModel));

		}
		tableModel.setIndexes(indexModels);
		addConstrain(table, tableModel);
		addPartitionInfo(table, tableModel);
		return tableModel;
	}

	/**
	 * Replaces the table model's unique keys. Every UNIQUE or PRIMARY_KEY constraint becomes one
	 * list of its column names in key order, and other constraint types are ignored. Clearing
	 * first keeps repeated calls from adding duplicates.
	 */
	public static void addConstrain(Table table, UITable tableModel) {
		tableModel.getUniqueConstrainKey().clear();
		ConstraintIterator iter = table.getConstraints().iterator();
		while (iter.hasNext()) {
			Constraint constain = iter.next();
			if (constain.getType() == ConstraintType.UNIQUE || constain.getType() == ConstraintType.PRIMARY_KEY) {
				LinkedList<String> key = new LinkedList<String>();
				KeyIterator iter2 = constain.getKeys().iterator();
				while (iter2.hasNext()) {
					key.add(iter2.next().getColumn().getName());
				}
				tableModel.getUniqueConstrainKey().add(key);
			}
		}
	}

	/**
	 * Replaces the partition keys with WIAKeyImpl copies holding each key's column name, sequence
	 * and ordering. The ordering is carried over by parsing its string form with
	 * WIAKeyOrder.parse, and clearing first keeps repeated calls from duplicating entries.
	 */
	public static void addPartitionInfo(Table table, UITable tableModel) {
		tableModel.getPartitionKey().clear();
		WIAKeyImpl partKey = null;
		KeyIterator iter = table.getPartKeys().iterator();
		while (iter.hasNext()) {
			Key pkey = iter.next();
			partKey = new WIAKeyImpl();
			partKey.setName(pkey.getColumn().getName());
			partKey.setSequence(pkey.getSequence());
			partKey.setOrdering(WIAKeyOrder.parse(pkey.getOrdering().toString()));
			((List) tableModel.getPartitionKey()).add(partKey);
		}
	}

	/**
	 * Builds a what-if index from a UI index. The UI index must have a table, because the table's
	 * creator, name and cardinality are read from it. Key and include columns are copied into
	 * arrays in list order, keeping only name and ordering.
	 */
	public static VirtualIndex transToQiaVirtualIndex(UIIndex index, boolean useDefault) {

		VirtualIndex virtualIndex = new VirtualIndex();
		virtualIndex.setName(index.getName());

		virtualIndex.setCreator(index.getCreator());
		virtualIndex.setTableCreator(index.getTable().getTableCreator());
		virtualIndex.setPctfree(index.getPctFree());
		virtualIndex.setFreepage(index.getFreepage());

		virtualIndex.setTableName(index.getTable().getName());
		virtualIndex.setUnique(index.isUnique());
		virtualIndex.setFirstKeyCard(index.getFirstKeyCard());
		virtualIndex.setFullKeyCard(index.getFullKeyCard());
		virtualIndex.setLeafPages((int) index.getLeafPage());
		virtualIndex.setLevels(index.getLevel());
		virtualIndex.setPageSize(index.getPageSize());
		virtualIndex.setClusterRatio(index.getClusterRatio());
		virtualIndex.setClustering(index.isClustering());
		virtualIndex.setDRF(index.getDRF());
		virtualIndex.setIndexType(index.getIndexType());
		// Only indexes typed RECOMMEND are flagged as recommended; EXISTING ones, and any with no
		// type set, are not.
		virtualIndex.setRecommend(index.getType() == UIIndexType.RECOMMEND);
		virtualIndex.setModify(index.isModify());
		// Reasons are appended to the virtual index's own list only when there are any.
		if (index.getReasons() != null && !index.getReasons().isEmpty())
			virtualIndex.getReasons().addAll(index.getReasons());

		VirtualIndexKey[] keys = new VirtualIndexKey[index.getCols().size()];
		for (int i = 0; i < index.getCols().size(); i++) {
			UIIndexColumn col = (UIIndexColumn) index.getCols().get(i);
			keys[i] = new VirtualIndexKey();
			keys[i].setColumnName(col.getName());
			keys[i].setOrdering(col.getOrdering());

		}
		virtualIndex.setKeys(keys);

		VirtualIndexKey[] includeKeys = new VirtualIndexKey[index.getIncludeCols().size()];
		for (int i = 0; i < index.getIncludeCols().size(); i++) {
			UIIndexColumn col = (UIIndexColumn) index.getIncludeCols().get(i);
			includeKeys[i] = new VirtualIndexKey();
			includeKeys[i].setColumnName(col.getName());
			includeKeys[i].setOrdering(col.getOrdering());

		}
		virtualIndex.setIncludeKeys(includeKeys);
		virtualIndex.setSize(index.getSize());
		virtualIndex.setTableCard(index.getTable().getCardinality());
		return virtualIndex;
	}

	/**
	 * Builds the advisor table view by sorting the table's indexes into three groups. Recommended
	 * indexes become create entries, modified ones become modify entries and discarded ones become
	 * lost entries. A null collection for any group is skipped, and each entry gets this table
	 * model as its parent.
	 */
	public static UIWIATable transToWIATableModel(WIATable table) {
		UIWIATable tableModel = new UIWIATable(table.getName());
		tableModel.setTableCreator(table.getCreator());

		Collection<WIARecommendedIndex> idxes = table.getRecommendedIndexes();

		if (idxes != null) {
			Iterator<WIARecommendedIndex> itr = idxes.iterator();
			while (itr.hasNext()) {
				tableModel.addCreateIndex(transToWIAIndexModel(itr.next(), tableModel));
			}
		}

		Collection<WIAModifiedIndex> midxes = table.getModifiedIndexes();
		if (midxes != null) {
			Iterator<WIAModifiedIndex> itr = midxes.iterator();
			while (itr.hasNext()) {
				tableModel.addModifyIndex(transToWIAIndexModel(itr.next(), tableModel));
			}
		}

		Collection<WIADiscardedIndex> lidxes = table.getDiscardedIndexes();
		if (lidxes != null) {
			Iterator<WIADiscardedIndex> itr = lidxes.iterator();
			while (itr.hasNext()) {
				tableModel.addLostIndex(transToWIAIndexModel(itr.next(), tableModel));
			}
		}

		return tableModel;

	}

	/**
	 * Discarded indexes use mode 2 and carry no benefit or CPU saving; their size is taken from
	 * getPageSize, and they hold a single DDL.
	 */
	private static UIWIAIndex transToWIAIndexModel(WIADiscardedIndex next, UIWIATable tableModel) {
		UIWIAIndex indexModel = new UIWIAIndex();
		indexModel.setCreater(next.getCreator());
		indexModel.setDdl(next.getDDL());
		indexModel.setIudCost(next.getIUDCost());
		indexModel.setKeys(next.getKeys());
		indexModel.setMode(2);
		indexModel.setName(next.getName());
		indexModel.setSize(next.getPageSize());
		indexModel.setParent(tableModel);
		indexModel.setStatements(next.getRelevantSQLStatements());
		indexModel.setRelativeIDs(next.getRelevantSQLStatementIDs());

		return indexModel;
	}

	/**
	 * Modified indexes use mode 1, keep both the new and the old keys, and carry a list of DDL
	 * statements rather than one.
	 */
	private static UIWIAIndex transToWIAIndexModel(WIAModifiedIndex next, UIWIATable tableModel) {
		UIWIAIndex indexModel = new UIWIAIndex();
		indexModel.setBenifit(next.getPerformanceImprovement());
		indexModel.setCreater(next.getCreator());
		indexModel.setDdls(next.getDDLs());
		indexModel.setIudCost(next.getIUDCost());
		indexModel.setKeys(next.getKeys());
		indexModel.setOldKeys(next.getOldKeys());
		indexModel.setMode(1);
		indexModel.setName(next.getName());
		indexModel.setSize(next.getSizeInMB());
		indexModel.setParent(tableModel);
		indexModel.setStatements(next.getRelevantSQLStatements());
		indexModel.setRelativeIDs(next.getRelevantSQLStatementIDs());
		indexModel.setEstimatedTotalCPUSaving(next.getCPUCostSaving());

		return indexModel;
	}

	/**
	 * Recommended indexes use mode 0, with a single DDL and the size in MB.
	 */
	private static UIWIAIndex transToWIAIndexModel(WIARecommendedIndex next, UIWIATable tableModel) {
		UIWIAIndex indexModel = new UIWIAIndex();
		indexModel.setBenifit(next.getPerformanceImprovement());
		indexModel.setCreater(next.getCreator());
		indexModel.setDdl(next.getDDL());
		indexModel.setIudCost(next.getIUDCost());
		indexModel.setKeys(next.getKeys());
		indexModel.setMode(0);
		indexModel.setName(next.getName());
		indexModel.setSize(next.getSizeInMB());
		indexModel.setParent(tableModel);
		indexModel.setStatements(next.getRelevantSQLStatements());
		indexModel.setRelativeIDs(next.getRelevantSQLStatementIDs());
		indexModel.setEstimatedTotalCPUSaving(next.getCPUCostSaving());

		return indexModel;
	}

}
