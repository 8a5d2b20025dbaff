/*
 * Produces the cell text for the specializations table in three columns: the generalization's
 * name, a fixed generalization caption, and the qualified name of the entity on the other side
 * from the table's current object. The current object comes from SpecializationsTable.getSqlObj
 * and is compared by identity. Only Generalization elements get text; other elements, and column
 * indexes outside 0 to 2, get an empty string.
 */
package com.ibm.datatools.logical.ui.properties.entity;

import com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.Generalization;

import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.swt.graphics.Image;

public class SpecializationsLabelProvider implements ITableLabelProvider {

    /**
     * Captions come from the logical plugin's resources and are read once when the class loads.
     */
    private static final String UNRESOLVED = ResourceLoader.getResourceLoader().queryString("UNRESOLVED_TEXT");

    private static final String GENERALIZATION = ResourceLoader.getResourceLoader().queryString("GENERALIZATION");

    private static final String SUBTYPE = ResourceLoader.getResourceLoader().queryString("SUBTYPE_LABEL_TEXT");

    private static final String SUPERTYPE = ResourceLoader.getResourceLoader().queryString("SUPERTYPE_LABEL_TEXT");

    protected SpecializationsTable table;

    public SpecializationsLabelProvider(SpecializationsTable table) {
        this.table = table;
    }

    public Image getColumnImage(Object element, int columnIndex) {
        return null;
    }

    public String getColumnText(Object element, int columnIndex) {
        if (element instanceof Generalization) {            
            Generalization generalization = (Generalization) element;

            switch (columnIndex) {
                case 0:
                    return generalization.getName();
                case 1:
                    return getType(generalization);
                case 2:
                    // If the table's object is the subtype, the supertype is shown, otherwise the
                    // subtype. With Car a subtype of Vehicle in package Fleet, viewing Car shows
                    // Fleet.Vehicle.
                    return generalization.getSubtype() == table.getSqlObj() ? getQualifiedName(generalization.getSupertype()) : getQualifiedName(generalization.getSubtype());
            }
        }
        return "";
    }

    public void addListener(ILabelProviderListener listener) {
    }

    public void dispose() {
    }

    public boolean isLabelProperty(Object element, String property) {
        return false;
    }

    public void removeListener(ILabelProviderListener listener) {
    }

    /**
     * A null entity and an entity without a package both fall back to the unresolved caption.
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

    /**
     * All rows share one type caption.
     */
    protected String getType(Generalization generalization) {
        return GENERALIZATION;
    }
}
