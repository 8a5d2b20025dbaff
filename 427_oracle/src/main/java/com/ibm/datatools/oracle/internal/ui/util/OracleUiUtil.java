/*
 * Creates Oracle model elements through the factory of the database that owns a given SQL object.
 * getfactory walks from the object to its database definition, and
 * getNewIdentitySpecifierExtension uses that factory to build an identity specifier extension with
 * a preset cache value.
 */
package com.ibm.datatools.oracle.internal.ui.util;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.db.models.oracle.OracleIdentitySpecifierExtension;
import com.ibm.db.models.oracle.OracleModelPackage;

import java.math.BigInteger;

import org.eclipse.datatools.connectivity.sqm.core.definition.DataModelElementFactory;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EClass;

public class OracleUiUtil {
    public static OracleIdentitySpecifierExtension getNewIdentitySpecifierExtension(SQLObject object) {
        EClass eClass = OracleModelPackage.eINSTANCE.getOracleIdentitySpecifierExtension();
        OracleIdentitySpecifierExtension extension = 
            (OracleIdentitySpecifierExtension) getfactory(object).create(eClass);
        // Every new extension starts with a cache value of -1, whatever the factory set before.
        extension.setCacheValue(BigInteger.valueOf(-1));
        return extension;
    }
    /**
     * Resolves the containing Database, looks up its definition in the plug-in's definition
     * registry and returns that definition's element factory.
     */
    public static DataModelElementFactory getfactory(SQLObject object){
        Database database = SQLObjectUtilities.getDatabase(object);
        DatabaseDefinition databasedefinition = DataToolsPlugin.getDefault()
        .getDatabaseDefinitionRegistry().getDefinition(database);
        return databasedefinition.getDataModelElementFactory();
    }
}
