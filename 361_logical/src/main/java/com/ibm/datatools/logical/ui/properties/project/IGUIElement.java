package com.ibm.datatools.logical.ui.properties.project;

import org.eclipse.core.resources.IProject;
import org.eclipse.swt.widgets.Control;

/**
 * GUIElements are the fundamental units used by the ProjectDetailsSection pages
 * to add controls and add to the GUI
 */
public interface IGUIElement {
    /**
     * Update the displayed values from the given project
     * 
     * @param proj
     *            The project that this GUIElement is displaying. This may be
     *            null
     * @param bReadOnly
     *            Should this field make itself knows as read only
     */
    public void update(IProject proj, boolean bReadOnly);

    /**
     * Cause any field updates to be turned on or off
     * 
     * @param bEnable
     *            Should this field allow modifications
     */
    public void EnableControls(boolean bEnable);

    /**
     * Determine whether this GUI element is in an active state; i.e. is its
     * attachedControl null and/or isDisposed
     * 
     * @return true if this element should have its controls modified, false
     *         otherwise
     */
    public boolean IsActive();

    /**
     * @return the <code>Control</code> associated with this GUI element
     */
    public Control getAttachedControl();

}
