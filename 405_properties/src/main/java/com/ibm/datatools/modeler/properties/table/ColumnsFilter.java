package com.ibm.datatools.modeler.properties.table;

import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.modeler.properties.common.DataToolsFilter;
import com.ibm.db.models.db2.DB2Table;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.emf.ecore.EObject;

/**
 * Tables whose columns the generic column table shows: all but DB2's and the DB2 model's (as Big SQL's Hadoop tables),
 * whose own table the DB2 UI registers.
 */
public class ColumnsFilter extends DataToolsFilter {

	public boolean select(Object toTest) {
		EObject eObj = getObject(toTest);
		if (!(eObj instanceof BaseTable) || eObj instanceof DB2Table)
			return false;
		Database db = SQLObjectUtilities.getDatabase((BaseTable) eObj);
		return db == null || db.getVendor() == null || !db.getVendor().startsWith("DB2"); //$NON-NLS-1$
	}
}
