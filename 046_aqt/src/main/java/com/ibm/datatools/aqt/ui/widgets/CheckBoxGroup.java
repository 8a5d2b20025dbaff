package com.ibm.datatools.aqt.ui.widgets;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Listener;

/**
 * A {@link Group} widget which displays a check box into the group label and enables/disables
 *         the whole group according to the check box selection.
 */
public class CheckBoxGroup
    extends DisableComposite
{
    /**
     * The real widget tree is Group, then check box, then this composite; layout data is therefore
     * sent on to the Group.
     */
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

    private final Button mCheckBox;
    private final Group mGroup;



    public CheckBoxGroup(final Composite parent, final int style)
    {
        // The Group must exist before this composite, because it becomes the parent passed to the
        // superclass constructor.
        super(createGroup(parent, style), SWT.NONE);

        final GridData data = new GridData();
        data.grabExcessHorizontalSpace = true;
        data.grabExcessVerticalSpace = true;
        data.horizontalAlignment = GridData.FILL;
        data.verticalAlignment = GridData.FILL;
        super.setLayoutData(data);

        Button checkBox = null;
        // Picks the first Button among the Group's children, which is the check box added by
        // createGroup; it starts checked, matching the enabled state.
        mGroup = (Group) getParent();
        for (final Control child : mGroup.getChildren())
        {
            if (child instanceof Button)
            {
                checkBox = (Button) child;
                checkBox.setSelection(true);
                checkBox.addListener(SWT.Selection, new CheckBoxListener());
                break;
            }
        }
        mCheckBox = checkBox;
    }



    private static Group createGroup(final Composite parent, final int style)
    {
        final Group pane = new Group(parent, style);

        // Adjust the layout of the group pane to place a check box
        final GridLayout layout = new GridLayout();
        // A negative top margin equal to the client area offset raises the check box into the
        // title row of the Group, where its label would be.
        layout.marginTop = -pane.getClientArea().y;
        // The default vertical margin is moved to the bottom only, so the top stays raised.
        layout.marginBottom = layout.marginHeight;
        layout.marginHeight = 0;
        pane.setLayout(layout);

        // Add a check button
        final Button button = new Button(pane, SWT.CHECK);
        // The check box takes its own grid row, and this composite, filling the grid, goes below
        // it.
        button.setLayoutData(new GridData());

        return pane;
    }



    @Override
    public void setEnabled(final boolean enabled)
    {
        // The checked state follows the enabled state; the check is skipped when they already
        // match.
        super.setEnabled(enabled);

        // maintenance of the check box
        final Button checkBox = getCheckBox();
        if (checkBox.getSelection() != enabled)
        {
            checkBox.setSelection(enabled);
        }
    }



    /**
     * @return The group widget.
     */
    private Group getGroup()
    {
        return mGroup;
    }



    /**
     * @return the check box of the group.
     */
    private Button getCheckBox()
    {
        return mCheckBox;
    }



    /**
     * @return The text label of the group.
     */
    public String getText()
    {
        return mCheckBox.getText();
    }



    /**
     * Sets the text label of the group.
     * 
     * @param text Text to set.
     */
    public void setText(final String text)
    {
        mCheckBox.setText(text);
    }



    /**
     * Applies to the outer Group, since that is the child of the caller's parent; the constructor
     * used super to set this composite's own fill data.
     */
    @Override
    public void setLayoutData(final Object layoutData)
    {
        getGroup().setLayoutData(layoutData);
    }



    private class CheckBoxListener
        implements Listener
    {

        /*
         * (non-Javadoc)
         * @see org.eclipse.swt.widgets.Listener#handleEvent(org.eclipse.swt.widgets.Event)
         */
        @Override
        public void handleEvent(
            final Event event)
        {
            if ((event.widget == mCheckBox) && (SWT.Selection == event.type))
            {
                // Toggling the check box enables or disables the contents through the overridden
                // setEnabled.
                setEnabled(mCheckBox.getSelection());
            }
        }
    }
}
