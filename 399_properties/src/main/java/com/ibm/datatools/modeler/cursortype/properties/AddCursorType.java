/*
 * Supplies the "add cursor type" action offered under an explorer folder. Each getter first stores
 * the passed element as the parent and then asks isCursorTypeSupported. When the answer is yes,
 * the getters return the UDT image, the localized label or the LUW cursor data type EClass. When
 * it is no, they return null. The answer comes from the database definition registered for the
 * parent schema's database.
 */
package com.ibm.datatools.modeler.cursortype.properties;

import com.ibm.datatools.modeler.cursortype.properties.util.ResourceLoader;
import com.ibm.db.models.db2.luw.LUWPackage;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.icons.ImageDescription;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IAddObjectProvider;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.jface.resource.ImageDescriptor;

public class AddCursorType implements IAddObjectProvider {
    /**
     * Each getter overwrites this before calling isCursorTypeSupported, so the check always sees
     * the element passed most recently. A non-SQLObject argument fails with a ClassCastException
     * at the cast.
     */
    private SQLObject parent;

    public AddCursorType() {
    }
    
    /* (non-Javadoc)
     * @see org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IAddObjectProvider#getCreateImageDescriptor(java.lang.Object)
     */
    public ImageDescriptor getCreateImageDescriptor(Object e){
        parent = (SQLObject)e;
        if (isCursorTypeSupported())
            return ImageDescription.getUDTDescriptor(); //cursor type uses the UDT icon
        else return null;
    }

    /* (non-Javadoc)
     * @see org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IAddObjectProvider#getCreateLabel(java.lang.Object)
     */
    public String getCreateLabel(Object e){
        parent = (SQLObject)e;
        if (isCursorTypeSupported())
            return ResourceLoader.CURSOR_TYPE;
        else return null;
    }

    /* (non-Javadoc)
     * @see org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IAddObjectProvider#getCreateType(java.lang.Object)
     */
    public EClass getCreateType(Object e){
        parent = (SQLObject)e;
        if (isCursorTypeSupported())
            return LUWPackage.eINSTANCE.getLUWCursorDataType();
        else return null;      
    }

    /**
     * Returns true if the database definition supports cursor types
     */
    public boolean isCursorTypeSupported() {
        boolean isSupported = false;
        // The parent counts only if it is a Schema that belongs to a database. A null parent, a
        // non-schema parent or a schema without a database leaves the result false.
        if (parent != null && parent instanceof Schema){
            Database db = ((Schema)parent).getDatabase();
            if (db != null){
                isSupported = RDBCorePlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(db).supportsCursorDataType();
            }
        }
        return isSupported;
    }

}
