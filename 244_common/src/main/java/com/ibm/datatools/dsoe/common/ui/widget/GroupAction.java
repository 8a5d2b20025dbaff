package com.ibm.datatools.dsoe.common.ui.widget;

import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.resource.ImageDescriptor;

/**
 * Menu manager that always reports itself as a group marker.
 */
public class GroupAction extends MenuManager {
    /**
     * Creates a new menu manager with the given text.
     * 
     * @param text
     *            the text for the menu
     */
    public GroupAction(String text) {
        super(text);

    }

    /**
     * Creates a new menu manager with the given text, image and id.
     * 
     * @param text
     *            the text for the menu
     * @param image
     *            the menu's image
     * @param id
     *            the menu id for the manager
     */
    public GroupAction(String text, ImageDescriptor image, String id) {
        super(text, image, id);

    }

    /**
     * This method need to be overrided in order to group the menu.
     */
    public boolean isGroupMarker() {
        // Always true, so contribution managers treat this menu as a group marker instead of an
        // ordinary item.
        return true;
    }

}
