package com.ibm.datatools.diagram.logical.internal.ie.editpolicies;

import com.ibm.datatools.datanotation.DataDiagram;
import com.ibm.datatools.datanotation.DataDiagramViewKind;
import com.ibm.datatools.diagram.internal.core.editPolicies.DragDropEditPolicy;
import com.ibm.datatools.diagram.internal.er.editpolicies.DataToolsObjectAdapter;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.Generalization;
import com.ibm.db.models.logical.Relationship;
import com.ibm.db.models.logical.RelationshipEnd;

import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.emf.core.util.EObjectAdapter;
import org.eclipse.gmf.runtime.notation.View;

/**
 * Drop policy of the IE logical diagram: dropped entities come with the relationships and
 * generalizations that join them to each other or to entities already shown. A relationship
 * runs from its parent entity to its child entity, a generalization from its subtype to its
 * supertype.
 */
public class IEDnDEditPolicy extends DragDropEditPolicy {

    protected EObjectAdapter getAdapter(EObject eObject) {
        return new DataToolsObjectAdapter(eObject);
    }

    /**
     * Collects the relationships and generalizations owned by every entity on the diagram.
     */
    protected void findRelationshipsOnDiagram(List objectList) {
        List children = getHost().getChildren();
        for (int i = 0; i < children.size(); i++) {
            IGraphicalEditPart ge = (IGraphicalEditPart)children.get(i);
            View view = ge.getNotationView();
            EObject eObject = ge.resolveSemanticElement();
            if (eObject instanceof Entity) {
                addToList(((Entity)eObject).getRelationships(), objectList, eObject, view);
                addToList(((Entity)eObject).getGeneralizations(), objectList, eObject, view);
            }
        }
    }

    /**
     * The size is read once, so items appended while walking are not visited in this pass.
     */
    protected void findRelationships(List objectList) {
        int n = objectList.size();
        for (int i = 0; i < n; i++) {
            Object currentObj = objectList.get(i);
            if (currentObj instanceof Entity) {
                addToRelationshipList(((Entity)currentObj).getRelationships(), currentObj, objectList);
                addToRelationshipList(((Entity)currentObj).getGeneralizations(), currentObj, objectList);
            }
            if (currentObj instanceof Relationship || currentObj instanceof Generalization) {
                addToRelationshipList((EObject)currentObj, objectList);
            }
        }
    }

    /**
     * The end that is not the owner of the relationship or generalization.
     */
    protected SQLObject getOtherEnd(EObject eObject) {
        if (eObject instanceof Relationship) {
            Relationship relationship = (Relationship)eObject;
            SQLObject parent = getSourceObject(relationship);
            return relationship.getOwningEntity() == parent ? getTargetObject(relationship) : parent;
        }
        return getTargetObject(eObject);
    }

    protected SQLObject getTargetObject(EObject eObject) {
        if (eObject instanceof Relationship) {
            return entityOf(((Relationship)eObject).getChildEnd());
        }
        if (eObject instanceof Generalization) {
            return ((Generalization)eObject).getSupertype();
        }
        return null;
    }

    protected SQLObject getSourceObject(EObject eObject) {
        if (eObject instanceof Relationship) {
            return entityOf(((Relationship)eObject).getParentEnd());
        }
        if (eObject instanceof Generalization) {
            return ((Generalization)eObject).getSubtype();
        }
        return null;
    }

    private static Entity entityOf(RelationshipEnd end) {
        return end == null ? null : end.getEntity();
    }

    protected boolean isSupportedDroppedTyped(Object o) {
        return o instanceof Entity
            || (o instanceof DataDiagram && ((DataDiagram)o).getViewKind() == DataDiagramViewKind.PROJECT_EXPLORER_LITERAL);
    }

    protected Object getCurrentSQLObject(Object eObject) {
        return eObject;
    }

    protected EObject getEObjectAdapter(EObject eObject) {
        return eObject;
    }
}
