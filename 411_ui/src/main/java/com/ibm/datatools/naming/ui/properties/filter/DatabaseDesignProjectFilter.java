/*
 * Accepts an object for a property tab when it is a DatabaseDesignProject node, or a workspace
 * project that is accessible and has the database design nature. Anything else is rejected.
 */
package com.ibm.datatools.naming.ui.properties.filter;

import com.ibm.datatools.project.internal.ui.explorer.providers.content.node.DatabaseDesignProject;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.viewers.IFilter;

/**
 * DatabaseDesignProjectFilter.java
 * 
 * Show only Database Design Projects and hide other models (e.g. projects)
 * 
 */
public class DatabaseDesignProjectFilter implements IFilter{

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.IFilter#select(java.lang.Object)
	 */
	public boolean select(Object toTest) {
		if (toTest instanceof DatabaseDesignProject) {
			return true;
		} else if (toTest instanceof IProject) {
      
			IProject p = (IProject) toTest;
			try {
				// A closed or missing project fails isAccessible before hasNature is asked. A
				// CoreException from the nature check counts as no match.
				if (p.isAccessible()
						&& p
								.hasNature("com.ibm.datatools.core.ui.DatabaseDesignNature")) { //$NON-NLS-1$
					return true;
				}
			} catch (CoreException e) {
				return false;
			}

			return false;
		} else {
			return false;
		}
	}	
}
