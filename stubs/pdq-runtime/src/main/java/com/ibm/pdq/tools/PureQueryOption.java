// Stand-in for the data access runtime's option information com.ibm.pdq.tools.PureQueryOption (the database
// maker's, not to be used).
package com.ibm.pdq.tools;

/** An option a tool accepts in an options file: its name (with its leading '-') and its description. */
public interface PureQueryOption {

	String getOptionName();

	String getDescription();
}
