/*
 * Loads one schema's modules from the SYSCAT.MODULES catalog view and turns each row into a model
 * object. Two optional name filters are folded into the WHERE clause: one for ordinary modules and
 * one for PL/SQL packages. Each filter is looked up for the schema first and then as a
 * connection-wide default. Rows whose dialect is PL/SQL become package objects, and all other rows
 * become SQL PL modules. Errors are printed and then swallowed, so the result may be partial or
 * empty.
 */
package com.ibm.datatools.db2.luw.module.provider;

import com.ibm.datatools.core.db2.luw.load.provider.ModuleCatalogProvider;
import com.ibm.datatools.core.db2.luw.load.util.LUWUtil;
import com.ibm.datatools.db2.luw.module.catalog.LUWCatalogModule;
import com.ibm.datatools.db2.luw.module.catalog.LUWCatalogPlsqlPackage;
import com.ibm.datatools.internal.core.util.CatalogLoadUtil;
import com.ibm.datatools.internal.core.util.ModelHelper;
import com.ibm.db.models.db2.DB2Schema;
import com.ibm.db.models.db2.SourceDialect;
import com.ibm.db.models.db2.luw.LUWModule;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Collection;
import java.util.Vector;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionFilter;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.DatabaseConnectionRegistry;

public class LUWModuleCatalogProvider implements ModuleCatalogProvider {

	@Override
	public Collection<LUWModule> getModules(Connection connection,
			DB2Schema schema) {
		Collection<LUWModule> moduleList = new Vector<LUWModule>();

		// A schema-specific filter takes precedence over the default one
		ConnectionInfo connectionInfo = DatabaseConnectionRegistry.getInstance()
				.getConnectionForDatabase(ModelHelper.getDatabase(schema));
		ConnectionFilter moduleFilter = connectionInfo
				.getFilter(schema.getName()
						+ "::"
						+ "DatatoolsModuleFilterPredicate");
		// If there is no schema-scoped entry, the filter falls back to the connection-wide one
		// stored under the bare key.
		if (moduleFilter == null) {
			moduleFilter = connectionInfo
					.getFilter("DatatoolsModuleFilterPredicate");
		}
		ConnectionFilter plsqlPackageFilter = connectionInfo
				.getFilter(schema.getName()
						+ "::"
						+ "DatatoolsPlsqlPacakgeFilterPredicate");
		if (plsqlPackageFilter == null) {
			plsqlPackageFilter = connectionInfo
					.getFilter("DatatoolsPlsqlPacakgeFilterPredicate");
		}

		String filterStr = "";
		boolean hasFilter = (moduleFilter != null || plsqlPackageFilter != null);

		// Because AND binds tighter than OR, a module filter alone gives "<module predicate> AND
		// DIALECT NOT LIKE 'PL/SQL%' OR DIALECT LIKE 'PL/SQL%'". All PL/SQL packages still load in
		// that case, and a package filter alone does the reverse.
		if (hasFilter) {
			if (moduleFilter != null) {
				filterStr += CatalogLoadUtil.getFilterString(
						moduleFilter.getPredicate(), "MODULENAME")
						+ " AND DIALECT NOT LIKE 'PL/SQL%' ";
			} else {
				filterStr += "DIALECT NOT LIKE 'PL/SQL%'";
			}
			if (plsqlPackageFilter != null) {
				if (filterStr.length() > 0) {
					filterStr += " OR ";
				}
				filterStr += CatalogLoadUtil.getFilterString(
						plsqlPackageFilter.getPredicate(), "MODULENAME")
						+ " AND DIALECT LIKE 'PL/SQL%' ";
			} else {
				filterStr += " OR DIALECT LIKE 'PL/SQL%'";
			}
		}

		String query = "SELECT MODULENAME,DIALECT,REMARKS  FROM SYSCAT.MODULES WHERE "
				+ "MODULESCHEMA = ?";

		if (hasFilter) {
			// The OR terms are parenthesised so that the schema match applies to every term.
			query += " AND (" + filterStr + ")";
		}

		PreparedStatement statement = null;
		ResultSet resultSet = null;
		try {
			statement = connection.prepareStatement(query);
			statement.setString(1, LUWUtil.getIdentifier(schema.getName()));
			resultSet = statement.executeQuery();

			while (resultSet.next()) {
				LUWModule module = null;

				String dialect = resultSet.getString("DIALECT");
				// After trimming, only the exact text PL/SQL selects a package object. A null
				// dialect, or any other value, gives an SQL PL module, even when the LIKE prefix
				// matched it.
				if (dialect != null && dialect.trim().equals("PL/SQL")) {
					module = new LUWCatalogPlsqlPackage();
					module.setDialect(SourceDialect.PLSQL_LITERAL);
				} else {
					module = new LUWCatalogModule();
					module.setDialect(SourceDialect.DB2SQLPL_LITERAL);
				}

				String name = resultSet.getString("MODULENAME");
				module.setName(name);

				String remarks = resultSet.getString("REMARKS");
				module.setDescription(remarks);

				moduleList.add(module);
			}

		} catch (Exception e) {
			// A failure anywhere from preparing the statement to reading rows is only printed, and
			// the modules read so far are still returned.
			e.printStackTrace();
		} finally {
			// Each close has its own try, so a failure while closing the result set still lets the
			// statement close.
			try {
				if (resultSet != null) {
					resultSet.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				if (statement != null) {
					statement.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return moduleList;
	}
}
