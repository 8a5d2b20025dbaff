package com.ibm.datatools.validation.ui.internal.preferences;

import java.util.Collection;

import org.eclipse.jface.viewers.CheckStateChangedEvent;

/**
 * 
 * Represents a model rule/constraint that can be categorized and validated. 
 * 
 */
interface IConstraintNode {

    /**
     * Returns the id.
     * 
     * @return Returns the id.
     */
    public abstract String getId();

    /**
     * Returns the name.
     * 
     * @return Returns the name.
     */
    public abstract String getName();

    /**
     * Returns the description.
     * 
     * @return Returns the description.
     */
    public abstract String getDescription();

    /**
     * Returns the categories.
     * 
     * @return Returns the categories.
     */
    public abstract Collection getCategories();

    /**
     * Returns the evaluationMode.
     * 
     * @return Returns the evaluationMode.
     */
    public abstract String getEvaluationMode();

    /**
     * Returns the severity.
     * 
     * @return Returns the severity.
     */
    public abstract String getSeverity();

    /**
     * Returns the checked.
     * 
     * @return Returns the checked.
     */
    public abstract boolean isChecked();

    /**
     * Changing a constraint's state is expected to lead to updateCheckState on the categories it
     * belongs to.
     */
    public abstract void setChecked(boolean newState);

    /**
     * Returns the mandatory.
     * 
     * @return Returns the mandatory.
     */
    public abstract boolean isMandatory();

    /**
     * Returns the errored.
     * 
     * @return Returns the errored.
     */
    public abstract boolean isErrored();

    public abstract void checkStateChanged(CheckStateChangedEvent event);

    /**
     * Registers a category that contains this constraint; one constraint node can belong to
     * several categories.
     */
    void addCategory(ICategoryTreeNode catNode);

    public abstract void applyToPreferences();
    public abstract void applyToConstraints();

    public abstract void revertFromPreferences();

}
