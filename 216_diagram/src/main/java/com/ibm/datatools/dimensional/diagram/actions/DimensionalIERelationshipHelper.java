/*
 * Expands a diagram selection from a logical entity to the entities it references through foreign
 * keys: first the direct parents (dimensions), then, repeatedly, the parents of those
 * (outriggers). The found set is stored for each starting entity in factsMap.
 * removedRelationshipTarget uses that stored set to take the same entities back out of the
 * selection, and does nothing for an entity with no stored set. The selection list passed in is
 * changed in place.
 */
package com.ibm.datatools.dimensional.diagram.actions;

import com.ibm.datatools.diagram.internal.core.commands.IRelationshipDiagramHelper;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.ForeignKey;
import com.ibm.db.models.logical.RelationshipEnd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.widgets.TreeItem;

class DimensionalIERelationshipHelper implements IRelationshipDiagramHelper {

	/**
	 * Values are the lists returned by getDimensionEntity, which getOutriggerEntity later extends
	 * in place.
	 */
	private Map<Entity,List<Entity>> factsMap=new HashMap();

	public DimensionalIERelationshipHelper() {
	}

	private Entity getOtherEnd(ForeignKey fk){
		
		// Only the first relationship end of the key is read. The result is the entity at the
		// parent end of that relationship, or null if the key has no ends.
		Iterator iterator = fk.getRelationshipEnds().iterator();
	    if(iterator.hasNext())
	    {
	    	RelationshipEnd end = (RelationshipEnd) iterator.next();
	    	return end.getRelationship().getParentEnd().getEntity();
	    }
	    return null;
	}
	/* (non-Javadoc)
	 * @see com.ibm.datatools.diagram.internal.core.commands.IRelationshipDiagramHelper#addRelationship(org.eclipse.datatools.modelbase.sql.schema.SQLObject, org.eclipse.swt.widgets.TreeItem)
	 */
	public void addRelationship(SQLObject object,
			TreeItem item) {
		
	}
	private void addToList(List selectionList,Object target)
	{
		if((!selectionList.contains(target)))
			selectionList.add(target);
	}
	private void removeToList(List selectionList,Object target)
	{
		if(selectionList.contains(target))
			selectionList.remove(target);
	}
	/* (non-Javadoc)
	 * @see com.ibm.datatools.diagram.internal.core.commands.IRelationshipDiagramHelper#addRelationshipTarget(java.util.List, java.lang.Object)
	 */
	public void addRelationshipTarget(List selectionList,Object current){
		List<Entity> relatedList;
		if(current instanceof Entity){
			Entity entity=(Entity)current;
			// On a repeat call the stored list is added again without reading foreign keys, and
			// duplicates are skipped.
			if(factsMap.containsKey(entity)){
				relatedList=factsMap.get(entity);
				for(Entity e1:relatedList){
					this.addToList(selectionList,e1);
				}
				return;
			}else{
				relatedList=this.getDimensionEntity(selectionList,entity);
				// Entities without a resolvable parent are not stored, so removal leaves the
				// selection unchanged for them.
				if(relatedList.size()>0)
					factsMap.put(entity,relatedList);
				this.getOutriggerEntity(selectionList,relatedList);
			}
	
		}
		
	}
	/* (non-Javadoc)
	 * @see com.ibm.datatools.diagram.internal.core.commands.IRelationshipDiagramHelper#removedRelationshipTarget(java.util.List, java.lang.Object)
	 */
	public void removedRelationshipTarget(List selectionList,Object current)
	{
		List<Entity> relatedList;
		if(current instanceof Entity){
			Entity entity=(Entity)current;
			relatedList=factsMap.get(entity);
			if(relatedList!=null&&relatedList.size()>0){
				for(Entity e:relatedList){
					this.removeToList(selectionList,e);	
				}
				return;	
			}
		}
	}
	private List<Entity> getDimensionEntity(List selectionList,Entity entity){
		List<Entity> dimensionList=new ArrayList();
		List fks=entity.getForeignKeys();
		for(Object obj:fks){
			if(obj instanceof ForeignKey){
				Entity dim=this.getOtherEnd((ForeignKey)obj);
				if(dim!=null){
					this.addToList(selectionList,dim);
					this.addToList(dimensionList,dim);
				}
					
			}
		}
		return dimensionList;
	}
	private void getOutriggerEntity(List selectionList,List<Entity> relatedList){
		List<Entity> outriggerList=new ArrayList();
		List fks;
		for(Entity entity:relatedList){
			fks=entity.getForeignKeys();
			for(Object obj:fks){
				if(obj instanceof ForeignKey){
					Entity outrigger=this.getOtherEnd((ForeignKey)obj);
					if(outrigger!=null&&!relatedList.contains(outrigger)){
						this.addToList(outriggerList,outrigger);
					}
				}
			}
		}
		List tempList=new ArrayList();
		List<Entity> temp;
		// Each pass records the current outriggers, then queues those of their parents not already
		// in relatedList; since relatedList only grows, the loop ends even when keys form a cycle.
		// Example: E references D, D references O1, and O1 references O2; the passes add O1, then
		// O2, then stop.
		while(outriggerList.size()>0){
			tempList.clear();
			for(Entity outrigger: outriggerList){
				this.addToList(relatedList,outrigger);
				this.addToList(selectionList,outrigger);
				temp=this.getNewOutrigger(outrigger);
				for(Entity entity1:temp){
					if(!relatedList.contains(entity1)){
						tempList.add(entity1);
					}
				}
			}
			outriggerList.clear();
			outriggerList.addAll(tempList);
		}
	}
	/**
	 * No filter is applied here; the caller drops parents that are already recorded.
	 */
	private List<Entity> getNewOutrigger(Entity entity){
		List<Entity> temp=new ArrayList();
		List fks=entity.getForeignKeys();
		for(Object obj:fks){
			if(obj instanceof ForeignKey){
				Entity outrigger=this.getOtherEnd((ForeignKey)obj);
				if(outrigger!=null)
					temp.add(outrigger);
			}
		}
		return temp;
	}
	private void getBridgeEntity(){
		
	}

}
