package com.ibm.datatools.internal.core.util;

import org.eclipse.datatools.connectivity.sqm.core.rte.EngineeringOption;

/**
 * The IDs of the options of DDL generation and what the options chosen say; those of the data
 * tools platform's IBM enablement, and the option of the "IF NOT EXISTS" clause.
 */
public class EngineeringOptionID extends org.eclipse.datatools.enablement.ibm.util.EngineeringOptionID {

	/** Option: CREATE statements carry an IF NOT EXISTS clause. */
	public static final String GENERATE_IF_NOT_EXISTS_CLAUSE = "GENERATE_IF_NOT_EXISTS_CLAUSE"; //$NON-NLS-1$

	public static boolean generateIfNotExistsClause(EngineeringOption[] options) {
		return getOptionValueByID(GENERATE_IF_NOT_EXISTS_CLAUSE, options);
	}
}
