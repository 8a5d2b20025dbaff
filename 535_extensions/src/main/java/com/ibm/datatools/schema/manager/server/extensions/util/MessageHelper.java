package com.ibm.datatools.schema.manager.server.extensions.util;

import com.ibm.datatools.schema.manager.server.extensions.ServerExtensionsPlugin;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;

/**
 * This class is a helper class to show messages
 * 
 */
public class MessageHelper {

    /**
     * show the error message.
     * 
     * @param message
     * @param title
     * @param errorsType
     * 
     * @see SWT#ICON_ERROR
     * @see SWT#ICON_INFORMATION
     * @see SWT#ICON_WARNING
     * @see SWT#ICON_QUESTION
     */
    public void showErrorMsg(String message, String title, int errorsType) {
        // Any style other than these icon constants shows nothing.
        if ((errorsType == SWT.ICON_ERROR) || (errorsType == SWT.ICON_INFORMATION)
                || (errorsType == SWT.ICON_WARNING)
                || (errorsType == SWT.ICON_QUESTION)
                || (errorsType == SWT.ICON_ERROR)) {
            // Display.getCurrent returns a display only on the UI thread. When no shell is active
            // there, the workbench window's shell is used.
            Shell s = Display.getCurrent().getActiveShell();
            if (s == null)
                s = ServerExtensionsPlugin.getDefault().getWorkbench()
                        .getActiveWorkbenchWindow().getShell();
            MessageBox mb = new MessageBox(s, errorsType);
            mb.setText(title);
            mb.setMessage(message);
            mb.open();
        }
    }

}
