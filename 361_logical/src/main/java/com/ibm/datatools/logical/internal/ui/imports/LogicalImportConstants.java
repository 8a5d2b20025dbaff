/*
 * Declares four public string constants whose values are their own names written in lower case.
 */
package com.ibm.datatools.logical.internal.ui.imports;

public class LogicalImportConstants {

	public static final String OWNED_IMPORT_LINK = "owned_import_link"; 
	public static final String CONTAINER_IMPORT_LINK = "container_import_link";
	public static final String OWNED_LINK = "owned_link";
	public static final String OWNED_LINK_LOADED = "owned_link_loaded";

}
