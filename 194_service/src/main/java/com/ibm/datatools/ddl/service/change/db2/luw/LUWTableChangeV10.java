/*
 * Makes a differing compression mode between the before and after table count as a compression
 * change, on top of the inherited rules; all other behaviour is inherited unchanged.
 */
package com.ibm.datatools.ddl.service.change.db2.luw;

import java.util.Map;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

public class LUWTableChangeV10 extends LUWTableChange97 {
    public LUWTableChangeV10(SQLObject before, SQLObject after) {
        super(before, after);
    }

    public LUWTableChangeV10(SQLObject before, final SQLObject after, final Map<String, Object> options) {
        super(before, after, options);
    }

    @Override
    public boolean isCompressionChanged() {
        // Either condition alone returns true. beforeTable and afterTable are inherited fields
        // read here without a null check, so both must be set when this is called.
        if (super.isCompressionChanged() || this.beforeTable.getCompressionMode() != this.afterTable.getCompressionMode()) {
            return true;
        }
        return false;
    }
    
    public static String copyright() { 
        return "Licensed Materials - Property of Example Vendor 5724-X85 \ufffd Copyright Example Vendor 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; 
    }
}
