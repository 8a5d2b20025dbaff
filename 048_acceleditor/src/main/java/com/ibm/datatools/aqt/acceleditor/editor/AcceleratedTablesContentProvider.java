/*
 * Feeds a two-level tree to a JFace tree viewer: an accelerator input yields its children as root
 * elements, a schema yields its unfiltered children, and any other element is a leaf. No state is
 * held, so dispose and inputChanged have nothing to do.
 */
package com.ibm.datatools.aqt.acceleditor.editor;

import com.ibm.datatools.aqt.dse.AbstractAccelerator;
import com.ibm.datatools.aqt.dse.AcceleratedSchema;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * This content provider manages the content model for the accelerator editor
 * which consists of schemas and tables.
 */
public class AcceleratedTablesContentProvider implements ITreeContentProvider {

    public AcceleratedTablesContentProvider() {
    }

    public Object[] getChildren(Object parentElement) {
        if (parentElement instanceof AcceleratedSchema)
            return ((AcceleratedSchema) parentElement).getUnfilteredChildren();
        // Elements that are not schemas give null instead of an empty array.
        return null;
    }

    public Object getParent(Object element) {
        // No parent links are tracked, so every element reports null as its parent.
        return null;
    }

    public boolean hasChildren(Object element) {
        if (element instanceof AcceleratedSchema)
            return ((AcceleratedSchema) element).hasUnfilteredChildren();
        return false;
    }

    public Object[] getElements(Object inputElement) {
        if (inputElement instanceof AbstractAccelerator)
            return ((AbstractAccelerator) inputElement).getChildren();
        return null;
    }

    public void dispose() {
    }

    public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
    }

}
