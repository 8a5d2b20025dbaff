/*
 * Decides whether the tabbed property sheet shows the View tab. It returns true only for a view
 * table whose database vendor neither starts with Oracle nor is identified as Postgres by
 * DBVendorAndVersion.
 */
package com.ibm.datatools.modeler.properties.view;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.DBVendorAndVersion;
import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.modeler.properties.common.DataToolsFilter;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.ViewTable;
import org.eclipse.emf.ecore.EObject;

/**
 * Filter to determine if the View tab should show up for view tables,
 * except for Oracle and PostgreSQL databases.
 */
public class ViewFilter extends DataToolsFilter
{
	@Override
	public boolean select(Object toTest)
	{
	    boolean enable = false;

		EObject eObj = getObject(toTest);
		if (eObj != null && eObj instanceof ViewTable)
		{
		    Database db = SQLObjectUtilities.getDatabase((SQLObject)eObj);
		    // startsWith is case-sensitive, so only vendor strings that begin exactly with
		    // "Oracle" are excluded by this test.
		    if(db.getVendor().startsWith("Oracle") || DBVendorAndVersion.isDBVendorPostgres(db.getVendor())) {
		        enable = false;
            } else {
                enable = true;
            }
		}
		return enable;
	}
}
