/*
 * Contract for a node in the constraint category tree: check and gray state, parent and child
 * navigation, the constraints it holds, and syncing between viewer events, preferences and
 * constraints. Children report changes upward through the two updateCheckState overloads.
 */
package com.ibm.datatools.validation.ui.internal.preferences;

import java.util.List;

import org.eclipse.emf.validation.model.Category;
import org.eclipse.jface.viewers.CheckStateChangedEvent;

/**
 * Represents a hierarchical node in a model validation constraint
 * category tree.
 * 
 */
public interface ICategoryTreeNode {

    /**
     * Returns the description.
     * 
     * @return Returns the description.
     */
    public abstract String getDescription();

    public abstract boolean isChecked();

    public abstract void setChecked(boolean checked);

    public abstract boolean isGrayed();

    public abstract ICategoryTreeNode getParent();

    public abstract boolean hasChildren();

    public abstract ICategoryTreeNode[] getChildren();

    public abstract List getConstraints();
    /**
     * May return null for a node whose constraints are held by a delegate child, as
     * CategoryTreeNode does.
     */
    public abstract Category getCategory();

    public abstract IConstraintNode[] getSelectedConstraints();

    public abstract void checkStateChanged(CheckStateChangedEvent event);

    public abstract void updateCheckState(ICategoryTreeNode child);

    public abstract void updateCheckState(IConstraintNode constraint);

    public abstract void applyToPreferences();
    public abstract void applyToConstraints();

    public abstract void revertFromPreferences();

    public abstract void forceUnchecked();

}
