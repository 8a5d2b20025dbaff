// Stand-in for the data access runtime's tool kinds com.ibm.pdq.tools.Tool (the database maker's, not to be used).
package com.ibm.pdq.tools;

/** The utilities of the data access runtime whose options files the tools edit. */
public enum Tool {
	GENERATOR, CONFIGURE, BINDER, GENERATOR_OR_CONFIGURE
}
