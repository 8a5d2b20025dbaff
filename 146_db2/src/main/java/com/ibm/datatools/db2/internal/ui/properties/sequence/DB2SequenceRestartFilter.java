/*
 * Property filter that accepts an object only when it resolves to a Sequence whose database vendor
 * name contains "zSeries"; for any other object select returns false.
 */
package com.ibm.datatools.db2.internal.ui.properties.sequence;

import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.modeler.properties.common.DataToolsFilter;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Sequence;
import org.eclipse.emf.ecore.EObject;

public class DB2SequenceRestartFilter extends DataToolsFilter {
	public boolean select(Object toTest) {
		boolean enable = false;
		EObject eObj = getObject(toTest);
		if (eObj != null && eObj instanceof Sequence) {
			Database db = SQLObjectUtilities.getDatabase((SQLObject)eObj);
			// This is a substring test, so any vendor string that contains "zSeries" anywhere
			// enables the section.
			if (db.getVendor().contains("zSeries"))
				enable = true;
		}
		return enable;
	}
}
