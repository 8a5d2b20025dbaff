/*
 * Evaluates the "vendor" property for Eclipse expressions. For a virtual node, the vendor is the
 * product name of its connection's database definition. For any SQLObject, it is the vendor of the
 * Database that SQLObjectUtilities finds for it. The test is true only when that string equals the
 * expected value; every other property or receiver type gives false.
 */
package com.ibm.datatools.bigsql.internal.ui.propery.tester;

import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;

import org.eclipse.core.expressions.PropertyTester;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

public class BigSQLVendorPropertyTester extends PropertyTester {

    public boolean test(Object receiver, String property, Object[] args, Object expectedValue) {
        String actualValue = "";  
        if (receiver instanceof IVirtualNode && property.equals("vendor")) { //$NON-NLS-1$ 
            actualValue = getDatabaseVendor((IVirtualNode)receiver);            
            // String.equals is given an Object, so it is true only when expectedValue is a String
            // with the same characters.
            if (actualValue.equals(expectedValue)) {
                return true;
            } 
        } else if (receiver instanceof SQLObject && property.equals("vendor")) { //$NON-NLS-1$ 
            Database db = SQLObjectUtilities.getDatabase((SQLObject)receiver);
            // An SQLObject with no owning Database always tests false.
            if (db != null) {
                actualValue = db.getVendor();
                if (actualValue.equals(expectedValue)) {
                    return true;
                }
            }
        }

        return false;
    }

    private String getDatabaseVendor(IVirtualNode object) {
        String vendor = "";
        // If the node cannot supply its parent connection and throws
        // UnsupportedOperationException, the empty default is returned and the comparison above
        // decides the result.
        try {
            ConnectionInfo connectionInfo = object.getParentConnection();
            DatabaseDefinition dbDef = connectionInfo.getDatabaseDefinition();
            vendor = dbDef.getProduct();
        } catch (UnsupportedOperationException e) {

        }

        return vendor;
    }
}
