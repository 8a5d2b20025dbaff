package com.ibm.datatools.aqt.acceleditor.editor;

import com.ibm.datatools.aqt.dse.AbstractAccelerator;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IContributionItem;

/**
 * Base class to use for extending the menu of the Accelerator Editor.
 * 
 */
public abstract class AbstractAccelEditorMenuExtension {

    /**
     * Set through setAbstractAccelerator; subclasses must allow for it being null before that
     * call.
     */
    protected AbstractAccelerator mAccel;

    /**
     * Gives the extension the accelerator whose editor menu it contributes to.
     */
    public void setAbstractAccelerator(AbstractAccelerator accel) {
        mAccel = accel;
    }

    /**
     * Return an IContributionItem that is to be added to the menu.
     * 
     * @return IContributionItem of the menu contribution.
     */
    public abstract IContributionItem getAdditionalContributionItem();

    /**
     * Return true if there is an IContributionItem to add to the menu.
     * 
     * @return boolean flag indicating if a contribution item is to be added.
     */
    public abstract boolean hasAdditionalContributionItem();

    /**
     * Return an IAction that is to be added to the menu.
     * 
     * @return IAction of the menu contribution.
     */
    public abstract IAction getAdditionalAction();

    /**
     * Return true if there is an action to add to the menu.
     * 
     * @return boolean flag indicating if an action is to be added.
     */
    public abstract boolean hasAdditionalAction();

}
