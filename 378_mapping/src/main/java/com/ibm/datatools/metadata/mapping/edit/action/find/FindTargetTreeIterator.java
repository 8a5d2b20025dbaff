package com.ibm.datatools.metadata.mapping.edit.action.find;

import com.ibm.datatools.metadata.mapping.ui.providers.IWrapperNode;
import com.ibm.datatools.metadata.mapping.ui.providers.impl.ComposedViewProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Iterator over inputs of a mapping using the composed view provider
 * 
 */
final class FindTargetTreeIterator extends TreeIterator {

    /**
     * Constructor
     * 
     * @param aFindTarget
     *            Find target owning this iterator
     * @param inputObject
     *            Mapping
     * @param exclude
     *            exclude to be used to skip already visited data
     */
    FindTargetTreeIterator(FindTarget aFindTarget, Object inputObject, IRCExclude exclude) {
        super(inputObject, exclude);
        target = aFindTarget;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.datatools.metadata.mapping.edit.action.find.TreeIterator#getElements(java.lang.Object)
     */
    public List getElements(Object inputElement) {
        List result = new ArrayList();
        // A fresh ComposedViewProvider is made on every call; the array is copied into a mutable
        // list.
        Object[] elements = new ComposedViewProvider().getContentProvider()
                .getElements(inputElement);
        for (int i = 0; i < elements.length; i++) {
            result.add(elements[i]);
        }
        return result;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.datatools.metadata.mapping.edit.action.find.TreeIterator#getChildren(java.lang.Object)
     */
    public List getChildren(Object parentNode) {
        List result = new ArrayList();
        Object[] children = new ComposedViewProvider().getContentProvider()
                .getChildren(parentNode);
        for (int i = 0; i < children.length; i++) {
            result.add(children[i]);
        }
        return result;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.datatools.metadata.mapping.edit.action.find.TreeIterator#equals(java.lang.Object,
     *      java.lang.Object)
     */
    public boolean equals(Object a, Object b) {
        if (a == b)
            return true;
        // Wrapper nodes are equal when their data is equal; getData must not be null on the first
        // node.
        if (a instanceof IWrapperNode && b instanceof IWrapperNode
                && ((IWrapperNode) a).getData().equals(((IWrapperNode) b).getData()))
            return true;
        return false;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.datatools.metadata.mapping.edit.action.find.TreeIterator#getParent(java.lang.Object)
     */
    public Object getParent(Object element) {
        if (element instanceof IWrapperNode)
            return ((IWrapperNode) element).getParent();
        return null;
    }

    /** Find target */
    final FindTarget target;

}
