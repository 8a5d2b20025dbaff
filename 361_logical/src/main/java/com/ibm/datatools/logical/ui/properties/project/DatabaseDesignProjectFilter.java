/*
 * Decides whether the project properties section applies to a selected object. It accepts any
 * DatabaseDesignProject node. It also accepts an IProject that is accessible and carries the
 * database design nature id. Everything else is rejected, including null and objects of other
 * types.
 */
package com.ibm.datatools.logical.ui.properties.project;

import com.ibm.datatools.project.internal.ui.explorer.providers.content.node.DatabaseDesignProject;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.viewers.IFilter;

/**
 * DatabaseDesignProjectFilter implements <code>IFilter</code> interface and
 * supports filtering on the classes that are instances of either
 * <code>DatabaseDesignProject</code> or <code>IProject</code>
 */
public class DatabaseDesignProjectFilter implements IFilter {
    public DatabaseDesignProjectFilter() {
        super();
    }

    /**
     * @see org.eclipse.jface.viewers.IFilter#select(java.lang.Object)
     */
    public boolean select(Object toTest) {
        if (toTest instanceof DatabaseDesignProject) {
            return true;
        }
        if (toTest instanceof IProject) {
            IProject p = (IProject) toTest;
            try {
                // isAccessible is tested first so that hasNature is only asked of open, existing
                // projects. Any CoreException is caught below and treated as not matching, so
                // select never throws for this case.
                if(p.isAccessible() && p.hasNature("com.ibm.datatools.core.ui.DatabaseDesignNature")) {
                    return true;
                }
                else
                    return false;
            } catch (CoreException e) {
                
                return false;
            }
        }
        return false;
    }
}
