/*
 * A final class whose private constructor prevents instances; it declares no methods.
 */
package com.ibm.datatools.dsoe.wsa.generate;

public final class SCATableRecordsLoader {

	private static String className = SCATableRecordsLoader.class.getName();

	private SCATableRecordsLoader() {
	};

}
