/*
 * Provides one shared JFace viewer sorter that orders elements by the default label-text
 * comparison.
 */
package com.ibm.datatools.sqlj.wizard.parts;

import org.eclipse.jface.viewers.ViewerSorter;

public class ListUtil {
	
	public static final String copyright = "(c) Copyright IBM Corporation 2003.";
	
	public static final ViewerSorter NAME_SORTER = new NameSorter();
	
	static class NameSorter extends ViewerSorter {
		public boolean isSorterProperty(Object element, Object property) {
			// Only this exact property key makes an update re-sort; a null property throws
			// NullPointerException.
			return property.equals("org.eclipse.jface.text");
		}
	}
}
