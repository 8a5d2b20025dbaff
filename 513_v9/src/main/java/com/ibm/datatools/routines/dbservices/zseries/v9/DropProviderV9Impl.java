/*
 * Chooses the dropper that removes a routine from a DB2 for z/OS version 9 server. The choice
 * rests on the routine's type and on whether it has a non-empty version string. Versioned
 * procedures and functions go to the native droppers in this package, which drop either the whole
 * routine or only that version. Unversioned ones go to the generic droppers.
 */
package com.ibm.datatools.routines.dbservices.zseries.v9;

import com.ibm.datatools.db2.zseries.catalog.ZSeriesCatalogProcedureV9;
import com.ibm.datatools.routines.dbservices.makers.Dropper;
import com.ibm.datatools.routines.dbservices.makers.GenericUDFDropper;
import com.ibm.datatools.routines.dbservices.zseries.DropProvider;
import com.ibm.datatools.routines.dbservices.zseries.sql.sp.SqlSPZOSDropper;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2UserDefinedFunction;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Function;
import org.eclipse.datatools.modelbase.sql.routines.Routine;

public class DropProviderV9Impl implements DropProvider
{
	public Dropper getDropper(
			ConnectionInfo coninfo,
			Routine routine)
		throws Exception
	{
		Dropper	dropperUsed = null;
		
		if (routine instanceof DB2Procedure)
		{
			// A null or empty version means the procedure is treated as unversioned and dropped
			// with SqlSPZOSDropper.
			if (((DB2Procedure)routine).getVersion() != null &&
					((DB2Procedure)routine).getVersion().length() > 0)
			{
				// The flag tells SqlNativeSPZOSDropper to drop the whole procedure (true) or only
				// this version (false). It is true only for a ZSeriesCatalogProcedureV9 that
				// reports itself active, so a versioned procedure of any other type always gets
				// false.
				if (routine instanceof ZSeriesCatalogProcedureV9 &&
						((ZSeriesCatalogProcedureV9)routine).isActive())
					dropperUsed = new SqlNativeSPZOSDropper(coninfo, routine, true);
				else
					dropperUsed = new SqlNativeSPZOSDropper(coninfo, routine, false);
			}
			else
				dropperUsed = new SqlSPZOSDropper(coninfo, routine);
		}
		else
			if (!(routine instanceof Function))
				dropperUsed = new SqlSPZOSDropper(coninfo, routine);
			else
				if (routine instanceof DB2UserDefinedFunction &&
						((DB2UserDefinedFunction)routine).getVersion() != null &&
						((DB2UserDefinedFunction)routine).getVersion().length() > 0)
					dropperUsed = new SqlNativeUDFZOSDropper(coninfo, (DB2UserDefinedFunction)routine);
				else
					dropperUsed = new GenericUDFDropper(coninfo, routine);

		return dropperUsed;
	}
}
