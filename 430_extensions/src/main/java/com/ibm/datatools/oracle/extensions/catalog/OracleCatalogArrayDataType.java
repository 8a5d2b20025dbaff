/*
 * Represents an Oracle array type loaded from the catalog that can report which catalog objects
 * depend on it. getImpacted calls getImpactedObjects, which takes its connection from
 * getConnection, which takes it from getCatalogDatabase. That chain needs the type to sit in a
 * schema whose database is an OracleCatalogDatabase. The dependency query itself is done by
 * OracleCatalogStructuredUserDefinedType.getImpactedObjects.
 */
package com.ibm.datatools.oracle.extensions.catalog;

import com.ibm.datatools.core.dependency.IDatabaseObject;
import com.ibm.datatools.oracle.catalog.OracleCatalogDatabase;
import com.ibm.datatools.oracle.catalog.OracleCatalogStructuredUserDefinedType;
import com.ibm.db.models.oracle.impl.OracleArrayDataTypeImpl;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Collection;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.datatools.modelbase.sql.schema.Database;

public class OracleCatalogArrayDataType extends OracleArrayDataTypeImpl 
    implements ICatalogObject, IDatabaseObject {

    public ICatalogObject[] getImpacted() {
        Collection impacts = getImpactedObjects();
        // The array is sized to the collection, so toArray fills it in place; an empty collection
        // gives a zero-length array.
        ICatalogObject[] objs = new ICatalogObject[impacts.size()];
        impacts.toArray(objs);
        return objs;
    }

    public Collection getStatistics() {
        return null;
    }
    
    public void refresh(int refreshType) {
    }

    public Database getCatalogDatabase() {
        return getSchema().getDatabase();
    }
    
    public Connection getConnection() {
        Database database = getCatalogDatabase();
        // The cast throws ClassCastException unless the owning database is an
        // OracleCatalogDatabase.
        return ((OracleCatalogDatabase) database).getConnection();
    }
    
    public void refresh(){
        RefreshManager.getInstance().referesh(this);
    }

    private Collection getImpactedObjects() {
        Collection impacts = new ArrayList();
        Connection connection = getConnection();
        impacts.addAll(OracleCatalogStructuredUserDefinedType.getImpactedObjects(connection, 
                this));
        return impacts;
    }
}
