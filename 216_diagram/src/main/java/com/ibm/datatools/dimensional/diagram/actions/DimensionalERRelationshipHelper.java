/*
 * Expands a diagram selection from a fact table to the tables it reaches through foreign keys.
 * addRelationshipTarget first adds the direct foreign-key targets of a base table (its
 * dimensions), then the tables those reach, level by level (outriggers), and records the whole set
 * for that table in factsMap. removedRelationshipTarget takes the recorded set back out of the
 * selection, so it only acts on a table once a non-empty set has been recorded for it. Both
 * methods change the caller's selection list in place.
 */
package com.ibm.datatools.dimensional.diagram.actions;

import com.ibm.datatools.diagram.internal.core.commands.IRelationshipDiagramHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.services.IForeignKeyHelperService;
import org.eclipse.datatools.connectivity.sqm.core.ui.services.IDataToolsUIServiceManager;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.datatools.modelbase.sql.tables.ViewTable;
import org.eclipse.swt.widgets.TreeItem;

class DimensionalERRelationshipHelper implements
		IRelationshipDiagramHelper {

	 private static final IDataToolsUIServiceManager uiService = IDataToolsUIServiceManager.INSTANCE;
	 private static final IForeignKeyHelperService fkHelper = uiService.getForeignKeyHelperService();
	 /**
	  * Keyed by fact table. Each value is the same list object that getOutriggerTable later
	  * extends, so it ends up holding both dimensions and outriggers.
	  */
	 private Map<Table,List<Table>> factsMap=new HashMap();
	 
		private Table getOtherEnd(ForeignKey fk){
			return fkHelper.getTarget(fk);
		}

		public void addRelationship(SQLObject object,
				TreeItem item) {
			
		}
		public void addRelationshipTarget(List selectionList,Object current){
			if(current instanceof BaseTable )
			{
				BaseTable baseTable=(BaseTable)current;
				// A cached table reuses its stored list without reading foreign keys again, and
				// only entries missing from the selection are added.
				if(factsMap.containsKey(baseTable)){
					List<Table> relatedList=factsMap.get(baseTable);
					for(Table t:relatedList){
						this.addToList(selectionList,t);
					}
					return;
				}else{
					List relatedList=this.getDimensionTable(selectionList,baseTable);
					// A table with no resolvable foreign-key target is not cached, so every later
					// call repeats the lookup and removal does nothing for it.
					if(relatedList.size()>0)
						factsMap.put(baseTable,relatedList);
					// Example: F has keys to D1 and D2, D1 has a key to O1, and O1 has a key to
					// O2; the selection gains D1, D2, O1 and O2, and factsMap maps F to that list.
					this.getOutriggerTable(selectionList,relatedList);
				}
			
			}
			else if(current instanceof ViewTable)
			{
				
			}
	
		}
		
		public void removedRelationshipTarget(List selectionList,Object current)
		{
			if(current instanceof Table){
				Table table=(Table)current;
				List<Table> relatedList=factsMap.get(table);
				if(relatedList!=null&&relatedList.size()>0){
					for(Table e:relatedList){
						this.removeToList(selectionList,e);
					}
					return;
				}
			}
		}
		private List<Table> getDimensionTable(List selectionList,Table table){
			List<Table> dimensionList=new ArrayList();
			if( table instanceof BaseTable)
			{
				List fks=((BaseTable)table).getForeignKeys();
				for(Object obj:fks){
					if(obj instanceof ForeignKey){
						Table dim=this.getOtherEnd((ForeignKey)obj);
						if(dim!=null){
							this.addToList(selectionList,dim);
							this.addToList(dimensionList,dim);
						}	
					}
				}
			}else if(table instanceof ViewTable){
				
			}
			
			return dimensionList;
		}
		private void getOutriggerTable(List selectionList,List<Table> relatedList){
			List<Table> outriggerList=new ArrayList();
			List tempList;
			Table outrigger;
			List fks;
			for(Table table:relatedList){
				if( table instanceof BaseTable)
				{
					fks=((BaseTable)table).getForeignKeys();
					for(Object obj:fks){
						if(obj instanceof ForeignKey){
							outrigger=this.getOtherEnd((ForeignKey)obj);
							if(outrigger!=null&&!relatedList.contains(outrigger))
								this.addToList(outriggerList,outrigger);
						}
					}
				}else if(table instanceof ViewTable){
					
				}
			}
			tempList=new ArrayList();
			List<Table> temp;
			// Each pass adds the current outriggers to the selection and to relatedList, then
			// queues their targets not yet in relatedList. Because relatedList only grows, the
			// loop ends even when keys form a cycle.
			while(outriggerList.size()>0){
				tempList.clear();
				for(Table outrigger1: outriggerList){
					this.addToList(selectionList,outrigger1);
					this.addToList(relatedList,outrigger1);
					temp=this.getNewOutrigger(outrigger1);
					for(Table table1:temp){
						if(!relatedList.contains(table1))
							tempList.add(table1);
					}
				}
				outriggerList.clear();
				outriggerList.addAll(tempList);
			}
		}
		private List<Table> getNewOutrigger(Table table){
			List<Table> temp=new ArrayList();
			if( table instanceof BaseTable)
			{
					List fks=((BaseTable)table).getForeignKeys();
					for(Object obj:fks){
						if(obj instanceof ForeignKey){
							Table outrigger=this.getOtherEnd((ForeignKey)obj);
							if(outrigger!=null)
								temp.add(outrigger);	
						}
					}
			}else if(table instanceof ViewTable){
				
			}
			return temp;
		}
		
		private void getBridgeTable(){
			
		}
	
		private void addToList(List selectionList,Object target)
		{
			// Membership is tested with equals, so a table is added at most once.
			if((!selectionList.contains(target)))
				selectionList.add(target);
		}
		private void removeToList(List selectionList,Object target)
		{
			if(selectionList.contains(target))
				selectionList.remove(target);
		}

}
