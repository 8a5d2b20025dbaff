package com.ibm.datatools.core.sqlxeditor.extensions.ui;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Shell;

/**
 * File dialog used for exporting; it always opens as a save dialog.
 */
public class SQLXEditor2ExportFileDialog extends FileDialog
{

    /**
     * @param parent
     * @param style ignored, the dialog always uses SWT.SAVE
     */
    public SQLXEditor2ExportFileDialog(Shell parent, int style)
    {
        // The style argument is dropped so every export dialog opens in save mode, never open
        // mode, whatever a caller passes.
        super(parent, SWT.SAVE);
    }

    /**
     * Allows this SWT widget to be subclassed.
     */
    protected void checkSubclass()
    {
    }
}
