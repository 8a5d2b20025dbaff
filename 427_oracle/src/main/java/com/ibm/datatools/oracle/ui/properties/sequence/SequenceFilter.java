/*
 * Accepts a selection for these sections only when getObject yields a Sequence whose database
 * vendor name begins with Oracle.
 */
package com.ibm.datatools.oracle.ui.properties.sequence;

import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.modeler.properties.common.DataToolsFilter;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Sequence;
import org.eclipse.emf.ecore.EObject;

public class SequenceFilter extends DataToolsFilter{
	
	public boolean select( Object toTest ){
		boolean enable = false;
		EObject eObj = getObject(toTest);
		
		if ( eObj != null && eObj instanceof Sequence ){
			Database db = SQLObjectUtilities.getDatabase((SQLObject)eObj);
			// A prefix test, so any vendor name starting with Oracle passes, not only an exact
			// match.
			if ( db.getVendor().startsWith("Oracle"))
				enable = true;
		}
		return enable;
	}
}
