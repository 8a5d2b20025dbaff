/*
 * Parses a Java source string, with any #sql clauses blanked out first, and returns a two-element
 * array: the package name at index 0 and the list of ClassInfo at index 1.
 */
package com.ibm.datatools.routines.core.java.util;

import com.ibm.datatools.routines.core.java.parser.JavaSPParser;
import com.ibm.datatools.routines.core.parser.ClassInfo;

import java.util.ArrayList;

public class JavaUtility {

	public static Object[] parseJavaSource(String sourceCode) {

		JavaSPParser parser = new JavaSPParser(sourceCode);
		parser.parse();

		// Get package and classes info
		String packageName = parser.getPackage();
		ArrayList<ClassInfo> classes = parser.getClasses();
		return new Object[]{packageName, classes};
	}

}
