// Stand-in for the data access runtime's tool kinds com.ibm.pdq.tools.Tool (the database maker's, not to be used).
package com.ibm.pdq.tools;

/**
 * The utilities of the data access runtime whose options files the tools edit, and the others 612's PossibleArgs
 * declares options of (merge, validator, capture file generator, repository utility, version).
 */
public enum Tool {
	GENERATOR, CONFIGURE, BINDER, GENERATOR_OR_CONFIGURE, MERGE, VALIDATOR, GENERATE_PUREQUERYXML, MANAGE_REPOSITORY,
	DATA_VERSION
}
