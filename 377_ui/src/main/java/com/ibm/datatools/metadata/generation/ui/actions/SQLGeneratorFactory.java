package com.ibm.datatools.metadata.generation.ui.actions;

import com.ibm.datatools.metadata.generation.sql.QGCallback;
import com.ibm.datatools.metadata.generation.sql.SQLQueryGenerator;
import com.ibm.datatools.metadata.generation.sql.sybase.SybaseSQLQueryGenerator;
import com.ibm.datatools.metadata.generation.ui.GenerationHelper;
import com.ibm.datatools.metadata.mapping.engine.MSLEngine;

import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.Database;

/**
 * Factory class to return an appropriate SQLQueryGenerator based on the vendor
 * specified.
 *
 */
public class SQLGeneratorFactory {
	/**
	 * Creates a SQLQueryGenerator based on the engine supplied and the
	 * GenerationHelper. Depending on the "vendor name" derived from the
	 * GenerationHelper the right SQLQueryGenerator is instantiated.
	 * 
	 * @param engine
	 *            the MSLEngine
	 * @param genHelper
	 *            the GenerationHelper
	 * @return SQLQueryGenerator an appropriate subclass based on the "vendor
	 *         name" derived from the GenerationHelper.
	 */
	public static SQLQueryGenerator createSQLGenerator(MSLEngine engine,
			GenerationHelper genHelper) {
		
		// Each branch sets callbacks and quoting, but only the non-Sybase branch copies the
		// create-view flag from the helper.
		SQLQueryGenerator sqlGenerator = null;

		Database targetDb = genHelper.getDeploymentPlatform().getDb();
		String targetVendor = targetDb.getVendor();

		// Vendor match is exact and case-sensitive; any other vendor string, including a
		// differently cased one, takes the generic branch. A null vendor throws here.
		if (targetVendor.equals("Sybase")) {
			sqlGenerator = new SybaseSQLQueryGenerator(engine);
			sqlGenerator.setCallback(callback(genHelper.getCallbacks()));
			sqlGenerator.setUsesQutotedIdentifiers(genHelper
					.usesQuotedIdentifiers());
		} else {
			sqlGenerator = new SQLQueryGenerator(engine);
			sqlGenerator.setCallback(callback(genHelper.getCallbacks()));
			sqlGenerator.setIsCreateView(genHelper.isCreateView());
			sqlGenerator.setUsesQutotedIdentifiers(genHelper.usesQuotedIdentifiers());
		}

		return sqlGenerator;
	}

	/**
	 * The generators take one callback; the wizard gives a list of them (fully qualified names,
	 * then the federation's nicknames). Each name is asked of the callbacks in turn, the first
	 * answer given wins, and a name none of them answers stays as the generator has it. Null when
	 * there are no callbacks.
	 */
	static QGCallback callback(final List callbacks) {
		if (callbacks == null || callbacks.isEmpty())
			return null;
		return new QGCallback() {
			public String generateTableName(String trgCatalogName, Object trgItem) {
				for (Object c : callbacks) {
					String name = ((QGCallback) c).generateTableName(trgCatalogName, trgItem);
					if (name != null)
						return name;
				}
				return null;
			}

			public String generateColumnName(String trgColumnName, Object trgItem) {
				for (Object c : callbacks) {
					String name = ((QGCallback) c).generateColumnName(trgColumnName, trgItem);
					if (name != null)
						return name;
				}
				return trgColumnName;
			}

			public String generateHeader(String sourceText) {
				for (Object c : callbacks) {
					String header = ((QGCallback) c).generateHeader(sourceText);
					if (header != null)
						return header;
				}
				return sourceText;
			}
		};
	}

}
