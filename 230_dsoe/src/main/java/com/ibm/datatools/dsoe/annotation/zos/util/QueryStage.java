/*
 * Offers three fixed stage constants. The private constructor keeps no name, so the constants
 * differ only by identity.
 */
package com.ibm.datatools.dsoe.annotation.zos.util;

public class QueryStage {
	private QueryStage(String type) {

	}

	public static final QueryStage PRETRANS = new QueryStage("PRETRANS");

	public static final QueryStage AFTERTRANS = new QueryStage("AFTERTRANS");

	public static final QueryStage BOTH = new QueryStage("BOTH");
}
