/*
 * Reuses the error details dialog's title, message and detail list, but shows the warning image
 * and allows the user to resize the window.
 */
package com.ibm.datatools.uom.ui.validation;

import com.ibm.datatools.core.internal.ui.util.ErrorDetailsDialog;

import org.eclipse.swt.graphics.Image;

public class WarningDetailsDialog extends ErrorDetailsDialog {

    /**
     * The title, summary message and detail lines are passed unchanged to the parent dialog.
     */
    public WarningDetailsDialog(String title, String message, String[] messages ) {
        super(title, message, messages);
    }
    
    protected Image getImage() {
        return getWarningImage();        
    }
    
    protected boolean isResizable() {
        return true;
    }

    public static String copyright() {
        return "Licensed Materials - Property of Example Corp. \ufffd Copyright Example Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
    }
}
