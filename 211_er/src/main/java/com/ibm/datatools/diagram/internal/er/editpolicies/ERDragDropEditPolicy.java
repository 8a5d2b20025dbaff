/*
 * Drag-and-drop policy for ER diagrams that decides which dropped objects are accepted and which
 * relationships between them should be drawn. Accepted objects are tables that are neither
 * temporal nor temporary tables, and data diagrams of the project explorer kind. Relationships are
 * gathered from table foreign keys, table dependencies, and DB2 aliases, each alias paired with
 * its aliased table, both for elements already on the diagram and for dropped objects.
 * getSourceObject and getTargetObject resolve the two ends of each kind of relationship, and
 * getOtherEnd picks one of them.
 */
package com.ibm.datatools.diagram.internal.er.editpolicies;

import com.ibm.datatools.core.ui.node.IViewDependency;
import com.ibm.datatools.datanotation.DataDiagram;
import com.ibm.datatools.datanotation.DataDiagramViewKind;
import com.ibm.datatools.diagram.internal.core.editPolicies.DragDropEditPolicy;
import com.ibm.datatools.diagram.internal.core.util.VirtualDiagramRelationship;
import com.ibm.db.models.db2.DB2Alias;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.core.ui.services.IDataToolsUIServiceManager;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.schema.Dependency;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.datatools.modelbase.sql.tables.TemporaryTable;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.emf.core.util.EObjectAdapter;
import org.eclipse.gmf.runtime.notation.View;

public class ERDragDropEditPolicy extends DragDropEditPolicy {
    
    /**
     * Dropped elements are wrapped in a DataToolsObjectAdapter rather than a plain EObjectAdapter.
     */
    protected EObjectAdapter getAdapter(EObject eObject) {
        return new DataToolsObjectAdapter(eObject);
    }
    
    /**
     * Visits each child of the host once and passes the element's relationships, together with the
     * element and its view, to addToList. A BaseTable is also a Table, so its foreign keys and its
     * dependencies are both added.
     */
    protected void findRelationshipsOnDiagram(List objectList) {
        List children = getHost().getChildren();
        IGraphicalEditPart ge;
        EObject eObject;
        View view = null;

        int n = children.size();

        for (int i = 0; i < n; i++) {
            ge = (IGraphicalEditPart)children.get(i);
            view = ge.getNotationView();
            eObject = ge.resolveSemanticElement();
            if (eObject instanceof BaseTable) {
                addToList(((BaseTable)eObject).getForeignKeys(),
                    objectList, eObject, view);
            }
            if (eObject instanceof DB2Alias) {
               Table target = ((DB2Alias)eObject).getAliasedTable();
               // An alias has no relationship object of its own in the model, so a one-element
               // virtual relationship from the alias to its aliased table is built for it.
               VirtualDiagramRelationship vRS = new VirtualDiagramRelationship((DB2Alias)eObject, target);
   	           List virtualDiagramRSList = new ArrayList(5);
   	           virtualDiagramRSList.add(vRS);
               addToList(virtualDiagramRSList,objectList,eObject,view);
            }
            if (eObject instanceof Table){ 
                 addToList(((SQLObject)eObject).getDependencies(),
                    objectList, eObject, view);
            }
        }
    }

    protected void findRelationships(List objectList) {
        // The size is read once, before the loop. Entries appended to objectList during the loop
        // are therefore not visited.
        int n = objectList.size();
        Object currentObj;
        for (int i = 0; i < n; i++) {
            currentObj = objectList.get(i);
            if (currentObj instanceof BaseTable) {
                addToRelationshipList(((BaseTable)currentObj).getForeignKeys(), currentObj, objectList);
            }
            if (currentObj instanceof DB2Alias) {
                addToRelationshipList((DB2Alias)currentObj, objectList);
            }
            if (currentObj instanceof Table) {
                addToRelationshipList(((SQLObject)currentObj).getDependencies(), currentObj, objectList);
            }            
            if (currentObj instanceof Dependency) {
                addToRelationshipList((Dependency)currentObj, objectList);
            }
            if (currentObj instanceof IViewDependency) {
                addToRelationshipList(((IViewDependency)currentObj).getDependency(), objectList);
            }
            if(currentObj instanceof ForeignKey){
               addToRelationshipList((ForeignKey)currentObj, objectList);
            }
        }
    }
    
    /**
     * A foreign key resolves to its source end, while every other relationship resolves to its
     * target end.
     */
    protected SQLObject getOtherEnd(EObject eObject) {
        if(eObject instanceof ForeignKey)
           return getSourceObject(eObject);
         else
        return getTargetObject(eObject);
    }
    
    
    
    protected SQLObject getTargetObject(EObject eObject) {
        if (eObject instanceof ForeignKey) {
            // A foreign key's target end is the table that owns it. Dependencies and virtual
            // relationships give their target end only when it is an SQLObject; otherwise this
            // returns null.
            return ((ForeignKey)eObject).getBaseTable();
        }
        if (eObject instanceof Dependency) {
            EObject endObject = ((Dependency)eObject).getTargetEnd();
            if (endObject instanceof SQLObject){
                return (SQLObject)endObject;
            }
        }  
        else if (eObject instanceof VirtualDiagramRelationship ){
        	EObject endObject = ((VirtualDiagramRelationship)eObject).getTarget();	
        	if (endObject instanceof SQLObject){
        		return (SQLObject)endObject;
        	}
        }
        return null;
    }
    
    protected SQLObject getSourceObject(EObject eObject) {
        if (eObject instanceof ForeignKey) {
            // A foreign key's source end is whatever the foreign key helper service returns as its
            // target. A dependency's source end is the object that contains it.
            return IDataToolsUIServiceManager.INSTANCE.getForeignKeyHelperService()
            .getTarget((ForeignKey)eObject);
        }
        if (eObject instanceof Dependency) {
                return (SQLObject) eObject.eContainer();
        }
        else if (eObject instanceof VirtualDiagramRelationship ){
        	EObject endObject = ((VirtualDiagramRelationship)eObject).getSource();
        	if (endObject instanceof SQLObject){
        		return (SQLObject)endObject;
        	}
        }
        return null;
    }
    
    protected boolean isSupportedDroppedTyped(Object o){
    	if (o instanceof Table){
    	   //make sure this is not a temporal table.
    	   Table table = (Table)o;
    	   // A table counts as temporal only if its EClass defines a temporalTable feature and
    	   // that feature is set. Tables whose class has no such feature pass this check.
    	   EStructuralFeature temporalFeature = table.eClass().getEStructuralFeature("temporalTable");
    	   if(temporalFeature != null && table.eIsSet(temporalFeature)){
    	      return false;
    	   }
    	}
     	if (o instanceof TemporaryTable){
     	   //temporary tables are not supported
     	   return false;
     	}
   
    	// A temporary table never reaches this line. Any other table is accepted, and a data
    	// diagram is accepted only when its view kind is the project explorer kind.
    	if (o instanceof Table || (o instanceof DataDiagram && ((DataDiagram)o).getViewKind() == DataDiagramViewKind.PROJECT_EXPLORER_LITERAL)) return true;
    	return false;
    }
    
    /**
     * Returns the dropped object unchanged, so no SQL object is looked up in its place.
     */
    protected Object getCurrentSQLObject(Object eObject)
    {
    	return eObject;
    }
    
    protected EObject getEObjectAdapter(EObject eObject){
    	return eObject;
    }
}
