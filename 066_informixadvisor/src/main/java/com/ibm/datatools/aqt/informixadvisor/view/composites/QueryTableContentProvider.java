/*
 * Supplies a tree viewer with a two-level hierarchy: a QueryGroup array as roots, each expanding
 * to its queries. The showSelectedOnly flag, fixed at construction, makes getChildren and
 * hasChildren both read either the selected or all queries, so expand arrows match the children
 * returned.
 */
package com.ibm.datatools.aqt.informixadvisor.view.composites;

import com.ibm.datatools.aqt.informixadvisor.model.QueryGroup;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * 
 * QueryTableContentProvider supports query tree table by delivering the information about hierarchy of 
 * QueryGroup objects and Queries.
 * 
 */
public class QueryTableContentProvider implements ITreeContentProvider {
    protected final boolean showSelectedOnly;

    /**
     * @param showSelectedOnly if set to true the provider will return only selected children
     */
    public QueryTableContentProvider(boolean showSelectedOnly) {
        this.showSelectedOnly = showSelectedOnly;
    }

    @Override
    public Object[] getChildren(Object parentElement) {
        if (parentElement instanceof QueryGroup) {
            final QueryGroup group = ((QueryGroup) parentElement);
            if (showSelectedOnly) {
                return group.getSelectedQueries().toArray();
            } else {
                return group.getQueries().toArray();
            }
        } else {
            return new Object[] {};
        }
    }

    @Override
    public Object getParent(Object element) {
        // Returns null for every element, so viewer operations that walk from a query up to its
        // group find no parent.
        return null; // not utilized
    }

    @Override
    public boolean hasChildren(Object element) {
        if (element instanceof QueryGroup) {
            final QueryGroup group = ((QueryGroup) element);
            if (showSelectedOnly) {
                // Checks the set size instead of building an array; a group with no selected
                // queries then shows no expand arrow.
                return group.getSelectedQueries().size() > 0;
            } else {
                return group.getQueries().size() > 0;
            }
        } else {
            return false;
        }
    }

    @Override
    public Object[] getElements(Object inputElement) {
        if (inputElement instanceof QueryGroup[]) {
            // Input of any other type, such as a List of groups, yields an empty tree.
            return ((QueryGroup[]) inputElement);
        } else {
            return new Object[] {};
        }
    }

    @Override
    public void dispose() {
        /* nothing to do */
    }

    @Override
    public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
        /* nothing to do */
    }
}
