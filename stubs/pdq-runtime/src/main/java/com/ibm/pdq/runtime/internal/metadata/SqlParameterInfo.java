// Stand-in for the data access runtime's com.ibm.pdq.runtime.internal.metadata.SqlParameterInfo (the database maker's,
// not to be used): one parameter marker of an SQL statement as its lexer finds it.
package com.ibm.pdq.runtime.internal.metadata;

/** A parameter marker of a statement: its kind, the method parameter it takes (0-based) and the name it gives. */
public class SqlParameterInfo {

	/** The kinds of parameter marker: :name, ?, ?n, ?n.property. */
	public enum ParameterEntryInfoInSQL {
		isHostVariable__, isNonPositionalParameterMarker__, isPositionalParameterMarker__, isBean_OR_Map__
	}

	/** Takes the marker's kind, the method parameter it takes and its name; nothing here reads them back. */
	public void setSqlParameterInfo(ParameterEntryInfoInSQL kind, int parameterIndex, String name) {
	}
}
