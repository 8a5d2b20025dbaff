/*
 * Produces the cell text for the relationships table's four columns: name, type, the current
 * entity's role, and the qualified name of the entity at the other end. The current entity is
 * whatever RelationShipsTable.getSqlObj returns, and ends are compared with it by identity.
 * Relationships and generalizations each have their own branch. Any other element, or a column
 * index outside 0 to 3, gives an empty string. No images are supplied and listeners are ignored.
 */
package com.ibm.datatools.logical.ui.properties.entity;

import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.Generalization;
import com.ibm.db.models.logical.Relationship;
import com.ibm.db.models.logical.RelationshipType;

import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.swt.graphics.Image;

public class RelationshipsLabelProvider implements ITableLabelProvider {

    /**
     * Captions are resolved once when the class loads; some come from the modeler's shared strings
     * and some from the logical plugin's own strings.
     */
    private static final String IDENTIFYING_LABEL = ResourceLoader.getResourceLoader().IDENTIFYING_STRING;

    private static final String NON_IDENTIFYING_LABEL = ResourceLoader.getResourceLoader().NON_IDENTIFYING_STRING;

    private static final String MANY_TO_MANY_STRING = com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader.getResourceLoader().queryString("MANY_TO_MANY_STRING");

    private static final String UNRESOLVED = com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader.getResourceLoader().queryString("UNRESOLVED_TEXT");

    private static final String CHILD = ResourceLoader.getResourceLoader().CHILD_STRING;

    private static final String PARENT = ResourceLoader.getResourceLoader().PARENT_STRING;

    private static final String GENERALIZATION = com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader.getResourceLoader().queryString("GENERALIZATION");

    private static final String SUBTYPE = com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader.getResourceLoader().queryString("SUBTYPE_LABEL_TEXT");

    private static final String SUPERTYPE = com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader.getResourceLoader().queryString("SUPERTYPE_LABEL_TEXT");

    protected RelationShipsTable table;

    public RelationshipsLabelProvider(RelationShipsTable table) {
        this.table = table;
    }

    public Image getColumnImage(Object element, int columnIndex) {
        return null;
    }

    public String getColumnText(Object element, int columnIndex) {
        if (element instanceof Relationship) {
            Relationship relationship = (Relationship) element;

            switch (columnIndex) {
                case 0:
                    return relationship.getName();
                case 1:
                    return getType(relationship);
                case 2:
                    // When both ends are the same entity, both roles are joined as the parent
                    // caption, " & " and the child caption.
                    if (relationship.getChildEnd().getEntity() == relationship.getParentEnd().getEntity()) {
                        return PARENT + " & " + CHILD;
                    }
                    // Otherwise the entity is reported as child only if it is the child end's
                    // entity, and as parent in every other case.
                    return relationship.getChildEnd().getEntity() == table.getSqlObj() ? CHILD : PARENT;
                case 3:
                    // Shows the opposite end: the parent end's entity when the current entity is
                    // the child, and the child end's entity otherwise. For a child Order whose
                    // parent Customer is in package Sales, this gives Sales.Customer.
                    return relationship.getChildEnd().getEntity() == table.getSqlObj() ? getQualifiedName(relationship.getParentEnd().getEntity()) : getQualifiedName(relationship.getChildEnd().getEntity());
            }    
        } else if (element instanceof Generalization) {            
            Generalization generalization = (Generalization) element;

            switch (columnIndex) {
                case 0:
                    return generalization.getName();
                case 1:
                    return getType(generalization);
                case 2:
                    // Uses the same identity test for generalizations: the subtype sees the
                    // subtype caption and any other entity sees the supertype caption.
                    return generalization.getSubtype() == table.getSqlObj() ? SUBTYPE : SUPERTYPE;
                case 3:
                    // Names the entity on the other side of the generalization from the current
                    // one.
                    return generalization.getSubtype() == table.getSqlObj() ? getQualifiedName(generalization.getSupertype()) : getQualifiedName(generalization.getSubtype());
            }
        }
        return "";
    }

    public void addListener(ILabelProviderListener listener) {
    }

    public void dispose() {
    }

    /**
     * Returning false means no property change forces a label refresh.
     */
    public boolean isLabelProperty(Object element, String property) {
        return false;
    }

    public void removeListener(ILabelProviderListener listener) {
    }

    /**
     * Returns the package name, a dot and the entity name; a null entity, or one without a
     * package, gives the unresolved caption.
     */
    protected String getQualifiedName(Entity entity) {
        if (entity != null) {
            com.ibm.db.models.logical.Package pkg = entity.getPackage();
            if (pkg != null) {
                return pkg.getName() + "." + entity.getName();
            }
        }
        return UNRESOLVED;
    }

    protected String getType(Relationship relationship) {
        // Identifying and non-identifying types map to their own captions; any other type falls
        // through to the many-to-many caption.
        if (relationship.getRelationshipType().equals(RelationshipType.IDENTIFYING_LITERAL)) {
            return IDENTIFYING_LABEL;
        } else if (relationship.getRelationshipType().equals(RelationshipType.NON_IDENTIFYING_LITERAL)) {
            return NON_IDENTIFYING_LABEL;
        } else {
            return MANY_TO_MANY_STRING;
        }
    }

    /**
     * All generalizations share one type caption.
     */
    protected String getType(Generalization generalization) {
        return GENERALIZATION;
    }

}
