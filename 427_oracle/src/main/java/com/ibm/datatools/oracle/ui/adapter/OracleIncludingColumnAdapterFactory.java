/*
 * Supplies shared adapters to the Eclipse adapter manager. For a column or primary key it returns
 * the single including-column or PK-column adapter matching the requested type, and it lists both
 * types as the ones it can produce. The same two static instances come back on every call, so one
 * adapter object is attached to and observes many model elements.
 */
package com.ibm.datatools.oracle.ui.adapter;

import org.eclipse.core.runtime.IAdapterFactory;
import org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey;
import org.eclipse.datatools.modelbase.sql.tables.Column;

/**
 * Factory that will add adapter which can observe a column's properties
 *
 */
public class OracleIncludingColumnAdapterFactory implements IAdapterFactory {
	private final static Class[] ADAPTER_LIST = new Class[] {
		OracleIncludingColumnAdapter.class,
		OraclePKColumnAdapter.class
	};

	private static OracleIncludingColumnAdapter includingColumnAdapter = 
								new OracleIncludingColumnAdapter();
	private static OraclePKColumnAdapter pkColumnAdapter = 
								new OraclePKColumnAdapter();
	
	/* (non-Javadoc)
	 * @see org.eclipse.core.runtime.IAdapterFactory#getAdapter(java.lang.Object, java.lang.Class)
	 */
	public Object getAdapter(Object adaptableObject, Class adapterType) {
		if (adaptableObject instanceof Column || 
					adaptableObject instanceof PrimaryKey){
			if (adapterType.equals(OracleIncludingColumnAdapter.class))
	    		return includingColumnAdapter;
			else if (adapterType.equals(OraclePKColumnAdapter.class))
				return pkColumnAdapter;
		}
		// Any other object or adapter type gets null.
		return null;
    }

	/* (non-Javadoc)
	 * @see org.eclipse.core.runtime.IAdapterFactory#getAdapterList()
	 */
	public Class[] getAdapterList() {
        return ADAPTER_LIST;
    }
}
