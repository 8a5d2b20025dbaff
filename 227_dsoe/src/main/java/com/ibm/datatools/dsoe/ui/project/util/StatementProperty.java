/*
 * String keys for a statement and its versions. STATEMENT and CONTEXT_OPTIONS repeat values found
 * in StatementGroupProperty and WorkloadProperty.
 */
package com.ibm.datatools.dsoe.ui.project.util;

/**
 * The statement property information for QueryTuner.
 * 
 * 
 */
public interface StatementProperty
{

	public static final String STATEMENT = "statement";
	public static final String WORKLOAD = "workload";

	public static final String VERSIONS = "versions";

	public static final String VERSION = "version";

	public static final String CONTEXT_OPTIONS = "context_options";
}
