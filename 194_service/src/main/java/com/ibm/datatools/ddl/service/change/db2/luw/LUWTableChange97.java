/*
 * A variant of the table change that keeps the base behaviour and both constructors, but reports
 * that renaming a column does not require dropping and re-creating the table.
 */
package com.ibm.datatools.ddl.service.change.db2.luw;

import java.util.Map;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

public class LUWTableChange97 extends LUWTableChange {

    public LUWTableChange97(SQLObject beforeObject, SQLObject afterObject) {
        super(beforeObject, afterObject);
    }

    /**
     * The options map is passed unchanged to the base table change.
     */
    public LUWTableChange97(SQLObject beforeObject, SQLObject afterObject, Map<String, Object> options) {
        super(beforeObject, afterObject, options);
    }

    @Override  
    protected boolean doesRenameColumnRequireTableDropCreate() {
        // Renaming a column never requires a drop-create of the table here.
        return false;
    }
    
    public static String copyright() {
        return "Licensed Materials - Property of Example Vendor. Copyright Example Vendor 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$
    }

}
