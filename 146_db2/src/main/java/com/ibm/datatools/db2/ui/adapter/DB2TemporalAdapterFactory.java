/*
 * Hands out temporal adapters for DB2 tables, columns and schemas: getAdapter first checks the
 * adaptable object's model type, then matches the requested adapter class against the two classes
 * that getAdapterList reports. Both adapters are static, so every caller gets the same two
 * instances.
 */
package com.ibm.datatools.db2.ui.adapter;

import com.ibm.db.models.db2.DB2Column;
import com.ibm.db.models.db2.DB2Schema;
import com.ibm.db.models.db2.DB2Table;

import org.eclipse.core.runtime.IAdapterFactory;

public class DB2TemporalAdapterFactory implements IAdapterFactory {
	
	private static final Class[] ADAPTER_LIST = new Class[] {DB2TemporalTableAdapter.class, DB2TemporalColumnAdapter.class};
	
	// Shared adapter instances, handed out for every request.
	private static DB2TemporalTableAdapter temporalTableAdapter = new DB2TemporalTableAdapter();
	private static DB2TemporalColumnAdapter temporalColumnAdapter = new DB2TemporalColumnAdapter();
	
	public DB2TemporalAdapterFactory() {
		super();
	}
	
	/*
	 * Returns either a DB2TemporalTableAdapter, or a DB2TemporalColumnAdapter depending on which is requested
	 */
	public Object getAdapter(Object adaptableObject, Class adapterType) {
		// Tables and columns accept either adapter class, not just their own kind.
		if (( adaptableObject instanceof DB2Table ) ||
			( adaptableObject instanceof DB2Column )) {

			if(adapterType.equals(DB2TemporalTableAdapter.class)) {
				return temporalTableAdapter;
			}
			else if (adapterType.equals(DB2TemporalColumnAdapter.class)) {
				return temporalColumnAdapter;
			}
		}
		// Schemas get the same choice of adapters as tables and columns.
		if (adaptableObject instanceof DB2Schema){
			if(adapterType.equals(DB2TemporalTableAdapter.class)) {
				return temporalTableAdapter;
			}
			else if (adapterType.equals(DB2TemporalColumnAdapter.class)) {
				return temporalColumnAdapter;
			}
		}

		// Reached for any other object or adapter class, such as a DB2Schema asked for
		// String.class.
		return null;
	}
	
	/*
	 * Returns a list of DB2TemporalTableAdapter, and a DB2TemporalColumnAdapter
	 */
	public Class[] getAdapterList() {
		return ADAPTER_LIST;
	}

}
