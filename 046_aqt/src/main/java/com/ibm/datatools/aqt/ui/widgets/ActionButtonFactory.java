/*
 * Builds SWT push buttons that mirror and trigger JFace actions. createButton makes either a plain
 * button or a form-toolkit button, tags it with the action's class name, and attaches an
 * ActionButtonGlue. The glue copies the action's text, tool tip, enabled state and image onto the
 * button, runs the action when the button is selected, and follows later enabled, text and tool
 * tip changes. When the button is disposed, the glue unhooks itself from both sides and disposes
 * the image it created.
 */
package com.ibm.datatools.aqt.ui.widgets;

import com.ibm.datatools.aqt.utilities.GenericAccessibleAdapter;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * Creates push buttons that are bound to JFace actions.
 *
 */
public class ActionButtonFactory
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

    public static Button createButton(final Composite parent, final Action action)
    {
        // Passing a null toolkit selects the plain SWT button path below.
        return createButton(parent, action, null);
    }



    public static Button createButton(
        final Composite parent, final Action action, final FormToolkit formToolkit)
    {
        Button button = null;

        if (formToolkit == null)
        {
            button = new Button(parent, SWT.PUSH);
        }
        else
        {
            // The text is left null here because the glue sets it from the action right after.
            button = formToolkit.createButton(parent, null, SWT.PUSH);
        }

        // Stores the action's class name under the data key SWTBot uses to identify widgets, so UI
        // tests can find the button by its action.
        button.setData("org.eclipse.swtbot.widget.key", action.getClass().getName());
        // The glue is not kept in a field; it stays reachable through the listeners it registers
        // on the action and the button.
        new ActionButtonGlue(action, button);
        return button;
    }



    public static Button createAccessibleButton(
        final Composite parent, final Action action, final String accessibleName)
    {
        // Accessible buttons always use the plain SWT button, never a form toolkit.
        final Button button = createButton(parent, action, null);
        button.getAccessible().addAccessibleListener(
            new GenericAccessibleAdapter(accessibleName));
        return button;
    }

    public static class ActionButtonGlue
        implements IPropertyChangeListener, DisposeListener, SelectionListener
    {
        private final IAction mAction;

        private Image mCreatedImage;

        private final Button mButton;



        public ActionButtonGlue(final IAction action, final Button button)
        {
            mAction = action;
            mButton = button;

            // The dispose listener is what later detaches the glue from the action; without it, a
            // long-lived action would keep notifying a dead button.
            mAction.addPropertyChangeListener(this);
            mButton.addDisposeListener(this);
            mButton.addSelectionListener(this);

            // SWT buttons reject null text, so a missing action text becomes an empty label.
            mButton.setText((mAction.getText() != null) ? mAction.getText() : ""); //$NON-NLS-1$
            mButton.setToolTipText(mAction.getToolTipText());
            mButton.setEnabled(mAction.isEnabled());
            final ImageDescriptor descriptor = mAction.getImageDescriptor();
            if (descriptor != null)
            {
                // The image is created here and owned by the glue, which disposes it in
                // widgetDisposed. Only enabled, text and tool tip changes are followed afterwards,
                // so a later image change on the action is not shown.
                mCreatedImage = descriptor.createImage();
                mButton.setImage(mCreatedImage);
            }
        }



        @Override
        public void widgetDisposed(final DisposeEvent e)
        {
            mAction.removePropertyChangeListener(this);
            // Listener removal is skipped once the button is disposed, since calls on a disposed
            // widget throw.
            if (!mButton.isDisposed())
            {
                mButton.removeSelectionListener(this);
                mButton.removeDisposeListener(this);
            }
            if ((mCreatedImage != null) && !mCreatedImage.isDisposed())
            {
                mCreatedImage.dispose();
                // Clearing the field keeps a repeated dispose notification from freeing the image
                // twice.
                mCreatedImage = null;
            }
        }



        @Override
        public void widgetSelected(final SelectionEvent e)
        {
            mAction.run();
        }



        @Override
        public void widgetDefaultSelected(final SelectionEvent e)
        {
            // nothing to do
        }



        @Override
        public void propertyChange(final PropertyChangeEvent event)
        {
            // A change that arrives after the button is gone detaches the glue from the action
            // instead of touching the dead widget.
            if (mButton.isDisposed())
            {
                mAction.removePropertyChangeListener(this);
            }
            else
            {
                final String property = event.getProperty();
                if (property.equals(Action.ENABLED))
                {
                    // The new value of the enabled property is expected to be a Boolean; any other
                    // type fails this cast.
                    mButton.setEnabled(((Boolean) event.getNewValue()).booleanValue());
                }
                else if (property.equals(Action.TEXT))
                {
                    mButton.setText((String) event.getNewValue());
                }
                else if (property.equals(Action.TOOL_TIP_TEXT))
                {
                    mButton.setToolTipText((String) event.getNewValue());
                }
            }
        }
    }
}
