/*
 * Declares two shared string constants, a codepage value and the identifier of its property.
 */
package com.ibm.datatools.enablement.db2.cac.classic;

public interface IClassicDriverDefinitionConstants {

	public static final String CODEPAGE_VALUE = "";
	public static final String CODEPAGE_PROPERTY_ID = "org.eclipse.datatools.enablement.ibm.db2.zseries.filterOnTBCreator";

}
