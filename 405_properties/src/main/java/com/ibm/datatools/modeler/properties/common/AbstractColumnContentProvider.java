package com.ibm.datatools.modeler.properties.common;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Base for column content providers; dispose and inputChanged are no-ops, so subclasses only
 * supply getElements.
 */
public abstract class AbstractColumnContentProvider implements
    IStructuredContentProvider
{

    /**
     * In general, for column content provider, this method doesn't need to do anything.
     * 
     */
    public void dispose() { }

    /**
     * In general, for column content provider, this method doesn't need to do anything.
     */
    public void inputChanged(Viewer viewer, Object oldInput, Object newInput) { }

}
