/*
 * Accepts a selection only when it resolves to a Sequence whose owning Database reports a vendor
 * starting with "DB2"; every other case, including a missing database or vendor, yields false.
 */
package com.ibm.datatools.db2.internal.ui.properties.sequence;

import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.modeler.properties.common.DataToolsFilter;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Sequence;
import org.eclipse.emf.ecore.EObject;

public class DB2GeneralSequenceFilter extends DataToolsFilter {

	public boolean select(Object toTest) {
		boolean enable = false;
		EObject eObj = this.getObject(toTest);
		if (eObj != null) {
			if (eObj instanceof Sequence) {
				Database db = SQLObjectUtilities.getDatabase((SQLObject) eObj);
				// The prefix test is case-sensitive, so a vendor of "db2" would not match.
				if (db != null && db.getVendor() != null && db.getVendor().startsWith("DB2"))
					enable = true;
			}
		}
		return enable;
	}
}
