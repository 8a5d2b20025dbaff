package com.ibm.datatools.sqlxeditor.outline;

import org.eclipse.swt.graphics.Image;

/**
 * This class holds the functions for getting text and icons for nodes in the Content Outline View.
 */
public class OutlineNodeInformation {
	
	protected String objName;
	protected Image objImage;
    
    /**
     * Subclasses set both fields in their constructors; a null image shows no icon.
     */
    public String getText() {
        
        return objName;
    }

    public Image getImage() {
        
        return objImage;
    }

}
