/*
 * Builds the index-analysis UI model for a recommendation item. setRecommendItem stores the item
 * and immediately runs analysis, which gives a fresh model the version, context, connection
 * provider and demo flag. It then derives an existing-table list and a recommended-table list from
 * the item's CommonIAInfo tables, and the second list borrows details from the first by full name.
 * getInput returns the model, which stays null until an item has been set. Static
 * getExistTableModel overloads build table lists from explain info or from existing-index
 * collections.
 */
package com.ibm.datatools.dsoe.ui.detail.helper.zos;

import com.ibm.datatools.dsoe.common.IExplainInfo;
import com.ibm.datatools.dsoe.explain.zos.Column;
import com.ibm.datatools.dsoe.explain.zos.ExplainInfo;
import com.ibm.datatools.dsoe.explain.zos.Table;
import com.ibm.datatools.dsoe.explain.zos.list.ColumnIterator;
import com.ibm.datatools.dsoe.explain.zos.list.TableIterator;
import com.ibm.datatools.dsoe.explain.zos.list.Tables;
import com.ibm.datatools.dsoe.ui.detail.ProjectConnectionProvider;
import com.ibm.datatools.dsoe.ui.detail.helper.IAnalyseHelper;
import com.ibm.datatools.dsoe.ui.detail.model.IIAUIModel;
import com.ibm.datatools.dsoe.ui.detail.model.zos.IAUIModel;
import com.ibm.datatools.dsoe.ui.model.UIColumn;
import com.ibm.datatools.dsoe.ui.model.UIIndex;
import com.ibm.datatools.dsoe.ui.model.UIIndexType;
import com.ibm.datatools.dsoe.ui.model.UITable;
import com.ibm.datatools.dsoe.ui.project.model.IProjectModel;
import com.ibm.datatools.dsoe.ui.project.model.IVersion;
import com.ibm.datatools.dsoe.ui.tunesql.RecommendItem;
import com.ibm.datatools.dsoe.wia.common.CommonIAInfo;
import com.ibm.datatools.dsoe.wia.common.WIAExistingIndex;
import com.ibm.datatools.dsoe.wia.common.WIATable;
import com.ibm.datatools.dsoe.wia.util.ExplainInfoUtilsZOS;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * The Class IAHelper.
 */
@SuppressWarnings("unchecked")
public class IAHelper implements IAnalyseHelper{

	/**
	 * @uml.property  name="recommendItem"
	 * @uml.associationEnd  
	 */
	private RecommendItem recommendItem;

	/**
	 * @uml.property  name="version"
	 * @uml.associationEnd  
	 */
	private IVersion version;

	/**
	 * @uml.property  name="iaModel"
	 * @uml.associationEnd  
	 */
	private IIAUIModel iaModel;



	@Override
	public void analysis() {
		// recommendItem is used without a null check, so it must be assigned before this runs;
		// setRecommendItem does that.
		this.version = recommendItem.getVersion();
		this.iaModel = genIaModel(version);
		this.iaModel.setVersion(this.version);
		this.iaModel.setContext(recommendItem.getContext());
		// Three getParent hops lead from the version up to the owning project, which supplies the
		// connection provider and the demo flag.
		IProjectModel projModel = version.getParent().getParent().getParent();
		iaModel.setConnectionProvider(new ProjectConnectionProvider(projModel));
		iaModel.setDemo(projModel.isDemo());		
		CommonIAInfo iaInfo = (CommonIAInfo)this.recommendItem.getInfo();
		this.iaModel.setIndexAnalysisInfo(iaInfo);
		// The existing list is built first because getTableModel needs it to fill creator, keys
		// and columns of recommended tables; the explain info is looked up on the SQL under the
		// key from getEpInfoName.
		List<UITable> existTableList = getExistTableModel(iaInfo.getTables(), 
				(IExplainInfo)version.getSQL().getInfo(getEpInfoName()));
		List<UITable> recommendTableList = getTableModel(iaInfo.getTables(), false, existTableList);
		this.iaModel.setExistTableList(existTableList);
		this.iaModel.setRecommendTableList(recommendTableList);
	}
	
	/**
	 * Subclasses can override this key, and genIaModel, to use a different explain-info type and
	 * model.
	 */
	protected String getEpInfoName(){
		return ExplainInfo.class.getName();
	}

	protected IIAUIModel genIaModel(IVersion version) {
		return new IAUIModel(version);
	}

	private List<UITable> getTableModel(Collection<WIATable> wiatables, boolean exist, List<UITable> existTableList) {

		// The array is sized from the collection and filled in iterator order, one UITable per
		// WIATable.
		UITable[] tables = new UITable[wiatables.size()];

		int i = 0;
		for(Iterator<WIATable> iter=wiatables.iterator();iter.hasNext();)
		{
			WIATable iAtable = iter.next();
			tables[i] = ModelAdapter.transToTableModel(iAtable, exist);
			i++;
		}

		List<UITable> tableList = new ArrayList<UITable>();

		// Tables whose index list is null or empty are dropped, so only tables that carry indexes
		// reach the UI.
		for(int j=0;j<tables.length;j++){
			if (tables[j].getIndexes()!=null&&tables[j].getIndexes().size() >0){
				tableList.add(tables[j]);
			}
		}

		for( int j = 0 ; j < tableList.size(); j++){
			UITable table = tableList.get(j);
			for (int k = 0; k < table.getIndexes().size(); k++){
				UIIndex index = (UIIndex)table.getIndexes().get(k);
				// An index without a creator is marked RECOMMEND; indexes with a creator keep
				// whatever type ModelAdapter gave them.
				if (index.getCreator() == null){
					index.setType(UIIndexType.RECOMMEND);
				}
			}
		}

		
		// For each recommended table with a same-named existing table, creator, unique-constraint
		// keys and partition keys are replaced by the existing ones, and columns are copied only
		// when the table has none; the array clone is shallow, so both tables share the UIColumn
		// objects.
		Iterator<UITable> iterator = tableList.iterator();
		while(iterator.hasNext()){
			UITable customTable = iterator.next();
			UITable existTable = findTableByName(existTableList, customTable.getFullName());
			if (existTable == null){
				continue;
			}
			customTable.setTableCreator(existTable.getTableCreator());
			customTable.getUniqueConstrainKey().clear();
			customTable.getUniqueConstrainKey().addAll(existTable.getUniqueConstrainKey());
			customTable.getPartitionKey().clear();
			customTable.getPartitionKey().addAll(existTable.getPartitionKey());
			if (customTable.getCols() == null && existTable.getCols() != null){
				customTable.setCols((UIColumn[])existTable.getCols().clone());
			}
		}

		return tableList;

	}
	
	/**
	 * Linear scan that returns the first table whose full name equals the given name, or null when
	 * none matches.
	 */
	public static UITable findTableByName(List<UITable> tableList, String name){
		UITable selecTable = null;
		for (int i = 0; i < tableList.size(); i++){
			UITable table = tableList.get(i);
			if (table.getFullName().equals(name)){
				selecTable = table;
				break;
			}
		}
		return selecTable;
	}

	public static List<UITable> getExistTableModel(ExplainInfo exInfo)
	{
		// A null explain info yields Collections.EMPTY_LIST, which is immutable, so callers cannot
		// add to the result in that case.
		if(exInfo!=null)
		{
			Tables wiatables = exInfo.getQuery().getTables();
			List<UITable> tableWithRecommendIndexList = new LinkedList<UITable>();
			for(TableIterator iter=wiatables.iterator();iter.hasNext();)
			{
				Table table = iter.next();
				// Only tables for which canCreateIndexIn holds are converted, with their
				// constraints and partition info attached.
				if(ExplainInfoUtilsZOS.canCreateIndexIn(table))
				{
					UITable uiTable = ModelAdapter.transToTableModel(table);
					ModelAdapter.addConstrain(table, uiTable);
					ModelAdapter.addPartitionInfo(table, uiTable);	
					tableWithRecommendIndexList.add(uiTable);
				}
			}
			return tableWithRecommendIndexList;
		}
		else
		{
			return Collections.EMPTY_LIST;
		}
	}
		
	/**
	 * Every analysed table appears once, in input order, even without a match; a match needs equal
	 * name and creator among eligible explain tables, and the break keeps the first one. exInfo is
	 * cast to the z/OS ExplainInfo, so another implementation throws ClassCastException.
	 */
	protected List<UITable> getExistTableModel(
			Collection<WIATable> wiaTables, IExplainInfo exInfo)
	{
		List<UITable> tableList = new LinkedList<UITable>();
		Tables exInfoTables = ((ExplainInfo)exInfo).getQuery().getTables();
		
		for(WIATable wiaTable:wiaTables)
		{
			UITable table = ModelAdapter.transToExistTableModel(wiaTable);
			for(TableIterator iter = exInfoTables.iterator();iter.hasNext();)
			{
				Table exInfoTable = iter.next();
				if(ExplainInfoUtilsZOS.canCreateIndexIn(exInfoTable))
				{
					if(exInfoTable.getName().equals(wiaTable.getName())&&
						exInfoTable.getCreator().equals(wiaTable.getCreator()))
					{
						// The column array is sized to the explain table's column count and filled
						// in its iteration order.
						UIColumn[] cols = new UIColumn[exInfoTable.getColumns().size()];
						int i = 0;
						for(ColumnIterator colIter = exInfoTable.getColumns().iterator();colIter.hasNext();)	
						{
							Column col = colIter.next();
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
						ModelAdapter.addPartitionInfo(exInfoTable, table);
						break;
					}
				}
			}
			tableList.add(table);
		}
		
		return tableList;
	}

	/**
	 * Merges two sources. Tables built from wiaIndexList come first; an existing table with an
	 * unseen full name is appended as the same object, otherwise only its indexes missing from the
	 * matching table are added. Example: the result has S.T with index X and existTableList has
	 * S.T with X and Y, so only Y is added.
	 */
	public static List<UITable> getExistTableModel( Collection<WIAExistingIndex> wiaIndexList, List<UITable> existTableList){
		List<UITable> retTableList = getExistTableModel(wiaIndexList);
		for (UITable existTable : existTableList ){
			UITable sameTableInRet = null;
			for (UITable retTable : retTableList){
				if(existTable.getFullName().equals(retTable.getFullName()))
				{
					sameTableInRet = retTable;
					break;
				}
			}
			if (sameTableInRet == null){

				retTableList.add(existTable);
			}else{
				for (UIIndex existIndex : existTable.getIndexes()){
					boolean find = false;
					for (UIIndex retIndex : sameTableInRet.getIndexes()){
						// An index counts as present only when both name and creator are equal.
						if(existIndex.getName().equals(retIndex.getName())&&
								existIndex.getCreator().equals(retIndex.getCreator()))
						{
							find = true;
							break;
						}
					}
					if (!find){
						sameTableInRet.addIndex(existIndex);
					}

				}

			}
		}

		return retTableList;
	}

	/**
	 * Groups indexes by a "creator.name" key and skips indexes without a table. Example: I1 and I2
	 * both on S.T give one UITable S.T holding two indexes. Result order follows HashMap
	 * iteration, not input order.
	 */
	public static List<UITable> getExistTableModel( Collection<WIAExistingIndex> wiaIndexList)
	{
		HashMap<String, UITable> uiTableMap = new HashMap<String, UITable>();
		for(WIAExistingIndex wiaIndex: wiaIndexList)
		{
			WIATable wiaTable = wiaIndex.getTable();
			if(wiaTable==null)
				continue;
			String tbName = new StringBuilder().append(wiaTable.getCreator()).append(".").
			    append(wiaTable.getName()).toString();
			UITable uiTable = uiTableMap.get(tbName);
			if(uiTable==null)
			{
				uiTable = new UITable(wiaTable);
				List<UIIndex> indexModels = new ArrayList<UIIndex>();
				uiTable.setIndexes(indexModels);
				uiTableMap.put(tbName, uiTable);
			}			
			uiTable.addIndex(ModelAdapter.transToIndexModel(wiaIndex, uiTable));
		}		

		return new LinkedList<UITable>(uiTableMap.values());
	}
	
	@Override
	public Object getInput() {
		return this.iaModel;
	}
	@Override
	public void setRecommendItem(RecommendItem recommendItem) {
		this.recommendItem = recommendItem;
		analysis();
	}
}
