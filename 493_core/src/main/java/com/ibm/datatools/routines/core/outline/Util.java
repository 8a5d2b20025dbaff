package com.ibm.datatools.routines.core.outline;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinitionRegistry;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.connectivity.sqm.internal.core.definition.DatabaseDefinitionRegistryImpl;

/** The database definitions the routine outline parses with. */
public class Util {

	/** DB2 for z/OS V10 (new-function mode), from the platform's definition registry; null when it has none. */
	public static DatabaseDefinition getZosV10DbDefinition() {
		DatabaseDefinitionRegistry registry = RDBCorePlugin.getDefault() != null
				? RDBCorePlugin.getDefault().getDatabaseDefinitionRegistry() : DatabaseDefinitionRegistryImpl.INSTANCE;
		return registry.getDefinition(RoutineExtractor.zos10DbType.getProductType(), RoutineExtractor.zos10DbType.getVersionString());
	}
}
