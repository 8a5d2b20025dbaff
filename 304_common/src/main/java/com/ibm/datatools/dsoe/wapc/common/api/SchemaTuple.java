package com.ibm.datatools.dsoe.wapc.common.api;

/**
 * A schema mapping of an explain version comparison: the statements' schema on the source side and
 * the schema they are compared under on the target side.
 */
public class SchemaTuple {

	private final String source;

	private final String target;

	public SchemaTuple(String source, String target) {
		this.source = source;
		this.target = target;
	}

	public String getSource() {
		return source;
	}

	public String getTarget() {
		return target;
	}
}
