/*
 * Keeps a checkbox tree viewer's check marks consistent as a tri-state hierarchy. A check change
 * on a node is pushed down to all its descendants and then recomputed up through each ancestor. A
 * parent is fully checked when its whole subtree is checked, checked and grayed when only part is,
 * and unchecked when none is. Each change is copied into the checked field of DBCFGPackage
 * elements, and the optional caller is told after the tree has been updated.
 */
package com.ibm.datatools.dsoe.dbconfig.ui.wizards;

import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTreeViewer;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.ITreeContentProvider;

/**
 * this class mainly do the task of controlling of checking/unchecking of each node in the check box tree.
 */
public class CheckboxTreeViewerManager
{

    private CheckboxTreeViewer tv;

    private ITreeContentProvider fTreeContentProvider;

    /**
     * Optional listener; when null, check changes update the tree only.
     */
    ICheckboxTreeViewerCaller caller;

    public CheckboxTreeViewerManager(CheckboxTreeViewer tv, ICheckboxTreeViewerCaller cl)
    {
        this.tv = tv;
        caller = cl;
        // The content provider is read once here, so it must be set on the viewer before this
        // manager is created.
        fTreeContentProvider = (ITreeContentProvider) tv.getContentProvider();
        tv.addCheckStateListener(new ICheckStateListener()
        {

            public void checkStateChanged(CheckStateChangedEvent event)
            {
                // The tree state is updated before the caller is notified, so the caller sees
                // final check and gray states.
                stateChanged(event.getElement(), event.getChecked());
                if (CheckboxTreeViewerManager.this.caller != null)
                {
                    CheckboxTreeViewerManager.this.caller.callback(event);
                }
            }

        });
    }

    public CheckboxTreeViewerManager(CheckboxTreeViewer tv)
    {
        this(tv, null);
    }

    /**
     * Called by the listener and callable directly; it cascades the new state downward, then
     * recomputes ancestors starting at the element's parent.
     */
    public void stateChanged(Object element, boolean checked)
    {
        this.setTreeChecked(element, checked);
        this.updateHierarchy(fTreeContentProvider.getParent(element));
    }

    /**
     * Check/uncheck the whole children tree of given treeElement
     * 
     * @param treeElement
     * @param state
     */
    private void setTreeChecked(Object treeElement, boolean state)
    {
        // Every node in the subtree gets the same state and loses its gray mark, because a whole
        // subtree set one way is never partial.
        tv.setChecked(treeElement, state);
        if (treeElement instanceof DBCFGPackage)
        {
            DBCFGPackage pp = (DBCFGPackage) treeElement;
            pp.checked = state;
        }
        tv.setGrayed(treeElement, false);
        Object[] children = fTreeContentProvider.getChildren(treeElement);
        if (children != null)
        {
            for (int i = 0; i < children.length; i++)
            {
                setTreeChecked(children[i], state);
            }
        }

    }

    /**
     * should update parent's state depending on its children's state
     * 
     * @param treeElement
     */
    private void updateHierarchy(Object treeElement)
    {
        // Recursion ends above the root, where the provider returns no parent.
        if (treeElement == null)
        {
            return;
        }
        Object[] children = fTreeContentProvider.getChildren(treeElement);

        // Stays true only if every child's entire subtree is checked; with no children it remains
        // true.
        boolean whiteChecked = true;
        for (int i = 0; i < children.length; i++)
        {
            if (!isTreeWhiteChecked(children[i]))
            {
                whiteChecked = false;
                break;
            }
        }

        // True if any node below this element is checked, grayed ones included.
        boolean grayChecked = false;
        for (int i = 0; i < children.length; i++)
        {
            if (isTreeGrayChecked(children[i]))
            {
                grayChecked = true;
                break;
            }
        }
        // Example: children X (checked, no children) and Y (unchecked) give white false and gray
        // true, so the parent is checked and grayed; with both unchecked it becomes unchecked and
        // not grayed.
        tv.setChecked(treeElement, whiteChecked || grayChecked);
        if (treeElement instanceof DBCFGPackage)
        {
            DBCFGPackage pp = (DBCFGPackage) treeElement;
            pp.checked = whiteChecked || grayChecked;
        }
        if (whiteChecked)
        {
            tv.setGrayed(treeElement, false);
        }
        else
        {
            tv.setGrayed(treeElement, grayChecked);
        }

        // Each level is recomputed from its children, so the change moves up to the root.
        updateHierarchy(fTreeContentProvider.getParent(treeElement));
    }

    /**
     * @param root
     * @return true if any node in the tree or children tree has gray or white check
     */
    private boolean isTreeGrayChecked(Object root)
    {
        // getChecked is also true for grayed nodes, so a partly checked subtree counts here.
        if (tv.getChecked(root))
        {
            return true;
        }
        Object[] children = fTreeContentProvider.getChildren(root);
        if (children != null)
        {
            for (int i = 0; i < children.length; i++)
            {
                if (isTreeGrayChecked(children[i]))
                {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    // check whether all children in the whole tree are white checked
    private boolean isTreeWhiteChecked(Object root)
    {
        // One unchecked node anywhere in the subtree makes the result false; a grayed node passes
        // this test, but its unchecked descendants still make the result false.
        if (!tv.getChecked(root))
        {
            return false;
        }
        Object[] children = fTreeContentProvider.getChildren(root);
        if (children != null)
        {
            for (int i = 0; i < children.length; i++)
            {
                if (!isTreeWhiteChecked(children[i]))
                {
                    return false;
                }
            }
            return true;
        }
        return true;
    }

}
