/*
 * Default base for project GUI elements. Enabling and the activity check both act on whatever
 * getAttachedControl returns, which is null here. A subclass that doesn't override it is therefore
 * always active, and EnableControls does nothing for it.
 */
package com.ibm.datatools.logical.ui.properties.project;

import org.eclipse.swt.widgets.Control;

public abstract class AbstractProjectGUIElement  implements IGUIElement {

    /**
     * @see IGUIElement#EnableControls(boolean)
     */
    public void EnableControls(boolean bEnable) {
        // disable the individual controls if they are
        // available
        if (getAttachedControl() != null) {
            getAttachedControl().setEnabled(bEnable);
        }
    }

    public void clearControls() {
    }

    /**
     * @see IGUIElement#IsActive()
     */
    public boolean IsActive() {
        if (getAttachedControl() != null) {
            return !getAttachedControl().isDisposed();
        }
        return true;
    }

    /**
     * @see IGUIElement#getAttachedControl()
     */
    public Control getAttachedControl() {
        return null;
    }
}
