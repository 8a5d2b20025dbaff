/*
 * Opens a resizable shell that holds an AccessPlanGraphNodeDescriptorPanel showing a node's
 * descriptor, with the node type and label as its title. open builds the shell and the panel and
 * then runs its own event loop, so the call returns only after the shell is disposed. While the
 * shell is open, displayNodeDescriptor swaps the panel content to another node, and disposeDialog
 * and isDisposed control and report the shell's state.
 */
package com.ibm.datatools.dsoe.apg.zos.ui;

import com.ibm.datatools.dsoe.apg.zos.APGProperties;
import com.ibm.datatools.dsoe.apg.zos.model.impl.NodeImpl;
import com.ibm.datatools.dsoe.apg.zos.ui.util.ImageManager;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Dialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 *             DescriptorDialog shows the node descriptor
 * 
 */
public class DescriptorDialog extends Dialog
{
    /**
     * Node shown when open runs; displayNodeDescriptor changes only the panel content, not this
     * field or the title.
     */
    NodeImpl nodeImpl;

    APGProperties properties;

    /**
     * Null until open creates the shell.
     */
    Shell dialog;

    /**
     * Null until open, so displayNodeDescriptor does nothing before the dialog has been opened.
     */
    AccessPlanGraphNodeDescriptorPanel descriptorPanel;

    public DescriptorDialog(Shell parent, APGProperties properties, NodeImpl nodeImpl)
    {
        super(parent);
        this.nodeImpl = nodeImpl;
        this.properties = properties;
    }

    public void displayNodeDescriptor(NodeImpl nodeImpl)
    {
        if (descriptorPanel != null)
        {
            descriptorPanel.displayDescriptor(nodeImpl);
        }
    }

    /**
     * Dispose this dialog
     */
    public void disposeDialog()
    {
        if (dialog != null && !dialog.isDisposed())
        {
            dialog.dispose();
        }
    }

    public boolean isDisposed()
    {
        // Reports disposed also when open has never been called.
        if (dialog != null && !dialog.isDisposed())
        {
            return false;
        }

        return true;
    }

    public void open()
    {
        Shell parent = this.getParent();
        dialog = new Shell(parent, SWT.DIALOG_TRIM | SWT.RESIZE);

        dialog.setSize(450, 500);

        String type = properties.getNodeProperty().getNodeTypeExplanation().getString(
            nodeImpl.getNodeType());
        // The title has the same "type: label" form used in the bookmarks and history panel.
        String title = type + ": " + nodeImpl.getDisplayedLabel_A();

        dialog.setText(title);
        dialog.setImage(ImageManager.createImage("report.gif")); //$NON-NLS-1$

        GridLayout layout = new GridLayout();
        layout.horizontalSpacing = 5;
        layout.numColumns = 1;
        dialog.setLayout(layout);

        descriptorPanel = new AccessPlanGraphNodeDescriptorPanel(properties);
        descriptorPanel.createPartControl(dialog);

        GridData gd = new GridData();
        gd.horizontalAlignment = SWT.FILL;
        gd.verticalAlignment = SWT.FILL;
        gd.grabExcessHorizontalSpace = true;
        gd.grabExcessVerticalSpace = true;

        descriptorPanel.getForm().setLayoutData(gd);
        descriptorPanel.displayDescriptor(nodeImpl);

        dialog.open();

        // Set up the event loop.
        Display display = parent.getDisplay();
        // Blocks the caller and keeps dispatching events until the user closes the shell or
        // disposeDialog disposes it.
        while (!dialog.isDisposed())
        {
            if (!display.readAndDispatch())
            {
                // If no more entries in event queue
                display.sleep();
            }
        }

        dialog.dispose();
    }

}
