package com.ibm.datatools.sqltools.data.ui.internal.filter;

import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.ui.dialogs.PatternFilter;

public class ColumnPatternFilter extends PatternFilter {
		
	/**
	 * Default constructor
	 */
	public ColumnPatternFilter() {
	}
	
	/**
	 * Checks if the element object is visible
	 * 
	 * @param viewer
	 * @param element
	 * @return  boolean
	 */
	public boolean isElementVisible(Viewer viewer, Object element) {
        // Only named model elements can match; anything else, including null, is hidden.
        if (element != null && element instanceof ENamedElement) {
        	if(wordMatches(((ENamedElement) element).getName()))
        		return true;
        }
        return false;
	}
}
