package com.ibm.datatools.core.sqlxeditor.extensions.ui;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Shell;

/**
 * File dialog used for importing; it always opens as an open dialog.
 */
public class SQLXEditor2ImportFileDialog extends FileDialog
{

    /**
     * @param parent
     * @param style ignored, the dialog always uses SWT.OPEN
     */
    public SQLXEditor2ImportFileDialog(Shell parent, int style)
    {
        super(parent, SWT.OPEN);
    }

    /**
     * Allows this SWT widget to be subclassed.
     */
    protected void checkSubclass()
    {
    }
}
