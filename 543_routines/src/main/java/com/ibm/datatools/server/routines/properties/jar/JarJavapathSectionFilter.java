package com.ibm.datatools.server.routines.properties.jar;

import com.ibm.datatools.modeler.properties.common.DataToolsFilter;

/**
 * This class implements a filter for the JarJavapathSection class.
 * 
 */
public class JarJavapathSectionFilter extends DataToolsFilter {
	public Class remapType(Object input, Class effectiveType) {
		// Returns the effective type unchanged, so selection is decided on the type as given.
		return effectiveType;
	}
}
