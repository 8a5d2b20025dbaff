/*
 * Decides whether a column label property section is shown for the selected object; only DB2
 * columns can pass.
 */
package com.ibm.datatools.db2.internal.ui.properties.column;

import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.modeler.properties.common.DataToolsFilter;
import com.ibm.datatools.modeler.properties.util.PropertyUtility;
import com.ibm.db.models.db2.DB2Column;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EObject;

public class LabelSectionFilter extends DataToolsFilter {

	/**
	 * Default constructor
	 */
	public LabelSectionFilter() {
		super();
	}

	/**
	 * Accepts DB2 columns; catalog columns only when the database server
	 * supports labels.
	 */
	public boolean select(Object toTest) {
		// The selection is turned into its EObject before the checks.
		EObject eObj = getObject(toTest);
		boolean accepted = false;
		if (eObj instanceof DB2Column) {
			Database db = SQLObjectUtilities.getDatabase(eObj);
			// A column whose object lies in a resource set, or that has no database, passes
			// without asking the server.
			if (EMFUtilities.hasResourceInResourceSet(eObj)
					|| db == null) {
				accepted = true;
			} else {
				accepted = PropertyUtility.isLabelSupportedByDBServer((SQLObject) eObj);
			}
		}
		return accepted;
	}

}
