package com.ibm.datatools.aqt.ui.widgets;

import org.eclipse.jface.fieldassist.FieldDecorationRegistry;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;

/**
 * Generic {@link Composite} that contains an error decorator, and a control.
 *
 */
public abstract class AbstractDecoratedControl
    extends Composite
{
    @SuppressWarnings("nls")
    private static final String COPYRIGHT =
        "*************************************************************\n" +
        "Licensed Materials - Property of Sample Vendor\n" +
        "5697-DA6\n" +
        "(C) Copyright Sample Vendor 2010, 2016.\n" +
        "US Government Users Restricted Rights -\n" +
        "Use, duplication or disclosure restricted by GSA ADP Schedule\n" +
        "Contract with Sample Vendor\n" +
        "*************************************************************";

    /**
     * Image shown by the decorator when an error message is set.
     */
    private static final Image ERROR_IMAGE =
        FieldDecorationRegistry.getDefault().getFieldDecoration(
            FieldDecorationRegistry.DEC_ERROR).getImage();

    /** The decorator */
    protected Label decorator;

    /** The inner control */
    protected Control control;



    /**
     * Creates a new {@link AbstractDecoratedControl}.
     *
     * @param parent Parent composite.
     * @param style SWT widget style.
     */
    public AbstractDecoratedControl(
        final Composite parent, final int style)
    {
        // The style goes to the inner control, not to this composite.
        super(parent, SWT.NONE);
        this.setLayout(new FormLayout());

        decorator = new Label(this, SWT.NONE);
        // The decorator always holds the error image and is only hidden, so its width stays
        // reserved and the control does not shift when errors appear.
        decorator.setImage(ERROR_IMAGE);
        decorator.setVisible(false);

        final FormData decoratorLayoutData = new FormData();
        decoratorLayoutData.left = new FormAttachment(0, 0);
        decoratorLayoutData.top = new FormAttachment(0, 0);
        decorator.setLayoutData(decoratorLayoutData);

        // createControl runs from inside the superclass constructor, so subclass field
        // initializers have not run yet when it is called.
        this.control = createControl(this, style);
        final FormData controlLayoutData = new FormData();
        // The control starts one pixel to the right of the decorator and fills the remaining width
        // and the full height.
        controlLayoutData.left = new FormAttachment(decorator, 1);
        controlLayoutData.right = new FormAttachment(100, 0);
        controlLayoutData.top = new FormAttachment(0, 0);
        controlLayoutData.bottom = new FormAttachment(100, 0);
        this.control.setLayoutData(controlLayoutData);
    }



    /**
     * Creates a control with the given style in the given parent composite.
     *
     * @param parent Parent composite.
     * @param style SWT style.
     * @return A {@link Control}.
     */
    abstract protected Control createControl(final Composite parent, final int style);



    /**
     * Refreshes the decorator.
     *
     * @param incompleteMessage Message to display in the decorator. If <code>null</code>
     *            or empty, then the decorator is hidden, else it displays an error icon
     *            with this message in its tool tip.
     */
    public void refreshDeco(final String incompleteMessage)
    {
        // Messages that are only whitespace count as empty and hide the decorator.
        if ((incompleteMessage != null) && (incompleteMessage.trim().length() != 0))
        {
            decorator.setVisible(true);
            decorator.setToolTipText(incompleteMessage);
        }
        else
        {
            decorator.setVisible(false);
            decorator.setToolTipText(null);
        }
    }



    /**
     * @return The {@link Control} placed in this {@link AbstractDecoratedControl}.
     */
    public Control getControl()
    {
        return control;
    }

}
