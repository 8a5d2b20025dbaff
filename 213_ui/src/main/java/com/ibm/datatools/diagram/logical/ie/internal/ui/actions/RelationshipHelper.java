/*
 * Supplies relationship details used when picking elements for a logical overview diagram. It
 * lists an entity's foreign keys and generalizations as child tree items, and it adds or removes
 * the entity each one points to in a selection list. A foreign key resolves to the parent end's
 * entity of its first relationship end, and a generalization resolves to its supertype.
 */
package com.ibm.datatools.diagram.logical.ie.internal.ui.actions;

import com.ibm.datatools.diagram.internal.core.commands.IRelationshipDiagramHelper;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.ForeignKey;
import com.ibm.db.models.logical.Generalization;
import com.ibm.db.models.logical.RelationshipEnd;

import java.text.MessageFormat;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.core.ui.services.IDataToolsUIServiceManager;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.widgets.TreeItem;

class RelationshipHelper implements IRelationshipDiagramHelper {

	private static final IDataToolsUIServiceManager uiService = IDataToolsUIServiceManager.INSTANCE;
	private static final String TARGET = "{0} -> {1}"; //$NON-NLS-1$
	private static final String UNRESOLVED= "Unresolved";			 //$NON-NLS-1$

	/**
	 * Reads only the first relationship end; a foreign key with no ends gives null, which
	 * addTarget shows as Unresolved and addToList ignores.
	 */
	private Entity getOtherEnd(ForeignKey fk) {
		Iterator iter = fk.getRelationshipEnds().iterator();
		if (iter.hasNext()){
			RelationshipEnd end = (RelationshipEnd)iter.next();
			return end.getRelationship().getParentEnd().getEntity(); 
		}
		return null;
	}
	
	private Entity getSuper(Generalization g){
		return g.getSupertype();
	}

	/**
	 * The child's text joins the relationship's EClass name and the target's name, e.g. a
	 * ForeignKey pointing at Customer reads "ForeignKey -> Customer", and a null target reads "...
	 * -> Unresolved". The relationship itself is stored as the item's data.
	 */
	private void addTarget(EObject relationship, Entity targetEntity, TreeItem item){
		TreeItem newItem = new TreeItem(item,0);
		newItem.setImage(uiService.getLabelService(relationship).getIcon());
		String target;
		if (targetEntity!=null)
			target = MessageFormat.format(TARGET, new String[] {
							relationship.eClass().getName(), targetEntity.getName()
					});

		else target = MessageFormat.format(TARGET, new String[] {
							relationship.eClass().getName(), UNRESOLVED
					});
		newItem.setData(relationship);
		
		newItem.setText(target);
	}
	
	/**
	 * Objects other than entities add nothing; for an entity, the foreign key items are added
	 * before the generalization items.
	 */
	public void addRelationship(SQLObject object, TreeItem item) {

		if (object instanceof Entity){
			Entity entity = (Entity)object;
			Iterator iter;
			for (iter = entity.getForeignKeys().iterator();iter.hasNext();){
				ForeignKey fk = (ForeignKey)iter.next();
				addTarget(fk, getOtherEnd(fk), item);
			}
			for (iter = entity.getGeneralizations().iterator();iter.hasNext();){
				Generalization g = (Generalization)iter.next();
				addTarget(g, getSuper(g), item);
			}
		}
	}
	
    /**
     * Skips null targets and ones already present, so this helper never adds a duplicate or a null
     * to the list.
     */
    private void addToList(List selectionList, Object target){
        if (target != null && !selectionList.contains(target))
            selectionList.add(target);
    }

    private void removeToList(List selectionList, Object target){
        if (selectionList.contains(target))
            selectionList.remove(target);
    }

    /* (non-Javadoc)
     * @see com.ibm.datatools.diagram.internal.core.commands.IRelationshipDiagramHelper#addRelationshipTarget(java.util.List, java.lang.Object)
     */
    public void addRelationshipTarget(List selectionList, Object current) {
        // The two type checks are independent; an object that is neither a ForeignKey nor a
        // Generalization leaves the list unchanged.
        if (current instanceof ForeignKey){
            Entity entity = getOtherEnd((ForeignKey)current);
            addToList(selectionList, entity);
        }
        if (current instanceof Generalization){
            Entity entity = getSuper((Generalization)current);
            addToList(selectionList, entity);
        }
    }

    /* (non-Javadoc)
     * @see com.ibm.datatools.diagram.internal.core.commands.IRelationshipDiagramHelper#removedRelationshipTarget(java.util.List, java.lang.Object)
     */
    public void removedRelationshipTarget(List selectionList, Object current) {
       // Mirrors addRelationshipTarget and removes the resolved entity only if the list holds it.
       if (current instanceof ForeignKey){
            Entity entity = getOtherEnd((ForeignKey)current);
            removeToList(selectionList, entity);
        }
        if (current instanceof Generalization){
            Entity entity = getSuper((Generalization)current);
            removeToList(selectionList, entity);
        }
    }
}
