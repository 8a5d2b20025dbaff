/*
 * Decides whether the distribution key property section applies to the selected object: only
 * zSeries tables whose database version string matches a V9-or-later pattern pass.
 */
package com.ibm.datatools.db2.zseries.storage.ui.properties.partitionKey;

import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.modeler.properties.common.DataToolsFilter;
import com.ibm.db.models.db2.zSeries.ZSeriesTable;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EObject;

public class DistributionKeyPropertyFilter extends DataToolsFilter 
{

	public boolean select(Object toTest) 
	{
		EObject eObj = getObject(toTest);
		if ((eObj != null) && (eObj instanceof ZSeriesTable)) 
		{
			Database db = SQLObjectUtilities.getDatabase((SQLObject) eObj);
			// The whole version string must match, for example "V9", "V9 (Compatibility Mode)" and
			// "V10.1 (New-Function Mode)" pass, while "V8" or "V9 (Other Mode)" fail.
			if(db.getVersion().matches("V(9|\\d{2})(\\.\\d+)?(\\s\\((Compatibility|New-Function)\\sMode\\))?"))
				return true;
		}
		return false;
	}

}
