package com.ibm.datatools.db2.internal.ui.properties;

import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.db2.internal.ui.util.DB2UIUtility;
import com.ibm.datatools.modeler.properties.common.DataToolsFilter;
import com.ibm.db.models.db2.DB2Column;
import com.ibm.db.models.db2.luw.LUWMaterializedQueryTable;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.EObject;

/**
 * Shows the property section only for DB2 columns.
 */
public class ColumnFilter extends DataToolsFilter
{
    /* (non-Javadoc)
     * @see org.eclipse.jface.viewers.IFilter#select(java.lang.Object)
     */
    public boolean select(Object toTest) {
    	boolean enable = false;
    	EObject eObj = getObject(toTest);
    	if (eObj != null && eObj instanceof DB2Column)
    	{
    		// The vendor names must match exactly, ignoring case, so a vendor string spelled any
    		// other way still enables the section.
    		Database db = SQLObjectUtilities.getDatabase((SQLObject)eObj);
    		// Enable for DB2 columns except for iSeries and Big SQL
    		if (!db.getVendor().equalsIgnoreCase("DB2 UDB iSeries") && !db.getVendor().equalsIgnoreCase("Big SQL"))
    			enable = true;
    		// a column of an MQT that may have a primary key gets the LUW MQT type section in its place
    		Table table = ((DB2Column) eObj).getTable();
    		if (table instanceof LUWMaterializedQueryTable && DB2UIUtility.isPrimaryKeySupportinMQT((LUWMaterializedQueryTable) table))
    			enable = false;
    	}
    	return enable;
    }
    
}
