package com.ibm.datatools.server.routines.properties.build.zseries;

import com.ibm.datatools.modeler.properties.common.DataToolsFilter;
import com.ibm.db.models.db2.DB2Procedure;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.ecore.EObject;

/**
 * Selects the Java build options section for the Java (JDBC) stored procedures of a z/OS database; its SQL procedures
 * and SQLJ procedures take the SQL build options section (ZSeriesSPPackageOptionsSectionFilter).
 */
public class ZSeriesJavaSPBuildOptionsSectionFilter extends DataToolsFilter {

	public boolean select(Object toTest) {
		EObject input = getObject(toTest);
		if (!(input instanceof DB2Procedure))
			return false;
		DB2Procedure p = (DB2Procedure) input;
		Database db = p.getSchema() == null ? null : p.getSchema().getDatabase();
		return db != null && "DB2 UDB zSeries".equals(db.getVendor()) && "JAVA".equals(p.getLanguage()) //$NON-NLS-1$ //$NON-NLS-2$
				&& (p.getJavaOptions() == null || !p.getJavaOptions().isSqlj());
	}
}
