package com.ibm.datatools.aqt.ui.widgets;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;

/**
 * Creates a logical relationship among various controls.
 * <ul>
 * <li>wenn group has a control button which is a checkbox then the state of the checkbox determines the state of
 * all controls of the group.</li>
 * <li>if group has no control button then the state of group is determined by specific calls.</li>
 * </ul>
 * @see Control#setEnabled(boolean) is called for all controls of the group. If called directly from outside this class,
 *  does not affect the corresponding control, it will be changed the next time the control or the group is enabled.
 *  
 *
 *
 */
public class ControlGroup implements Listener
{
    /**
     * Name of the property which indicates that a all concerning controls are functional
     */
    public static final String GROUP_ENABLED_PROP = "groupEnabled"; //$NON-NLS-1$
    
    /**
     * Key name for assigning ControlGroup objects to Button data
     */
    private static final String GROUP_KEY = ControlGroup.class.getName();
    
    /**
     * A group represents a functional group. This flags indicates if controls of this control group
     * are functional.
     */
    private boolean mIsGroupEnabled;
    
    /**
     * If specified, the button controls the enabled state of all controls of this group
     */
    private Button mControlButton;
    
    /**
     * List of all controls which belong to the group. They might be enabled or not.
     */
    private List<Control> mControls;
    
    /**
     * List of child groups, they might be enabled or not
     */
    private List<ControlGroup> mGroups;
    
    /**
     * List of controls which are disabled because the group disabled them but which will
     * be reenabled when the group is enabled.
     */
    private List<Control> mEnabledControls;
    
    /**
     * List of child groups which are disabled because the parent group disabled them but which will
     * be reenabled when the parent group is enabled.
     */
    private List<ControlGroup> mEnabledGroups;
    
    /**
     * Parent of this control group.
     */
    private ControlGroup mParent;
    
    /**
     * Help to notify all interested parts about changes to the group
     */
    private PropertyChangeSupport mPropertyChangeSupport;
    
    /**
     * Creates a group in an initial state
     * @param initialEnabled
     */
    public ControlGroup(boolean initialEnabled)
    {
    	mIsGroupEnabled = initialEnabled;
    	mControls = new LinkedList<Control>();
    	mGroups = new LinkedList<ControlGroup>();
    	mEnabledControls = new LinkedList<Control>();
    	mEnabledGroups = new LinkedList<ControlGroup>();
    	mPropertyChangeSupport = new PropertyChangeSupport(this);
    }

    @Override
    public void handleEvent(Event event)
    {
        switch (event.type)
        {
        case SWT.Selection:
            // group button is the only interesting one that can be notified
            // cause groups send all required events when added
            if (mControlButton == event.widget)
            {
                // Only the group's own control button changes the group state when it is selected.
                setGroupEnabledImpl(mControlButton.getSelection());
            }
            break;
        case SWT.MouseUp:
            // Clicks matter only while the group is disabled. They come from the parent composite,
            // which addControl registered for MouseUp.
            if (!mIsGroupEnabled)
            {
                // the group is disabled but the mouse click has happened inside of the group
                // -> there might be some listener who wants to handle it.
                // Because the group is disabled return those controls, which have already group state.
                Control child = getControlAt((Composite)event.widget, event.x, event.y);
                if ((null != child) && mControls.contains(child))
                {
                    // a control of the group has received mouse up
                    // but we cannot be sure that depending controls had already enabled them or not
                    // -> search from top parent down to this group and enable them
                    enableParentsFirst();
                }
            }
            break;
        }
    }
    
    /**
     * Returns if the control group is actually enabled.
     * @return
     *      {@code true} if the group is enabled
     */
    public boolean isGroupEnabled()
    {
        return mIsGroupEnabled;
    }
    
    /**
     * Enables the group. In doing this also all previously disabled controls inside
     * the group are enabled again. Parent groups though are not reenabled.
     * If the group has a control button the selection property of the control button
     * is changed as well.
     * @param enable
     *          {@code true} if enabled
     */
    public void setGroupEnabled(boolean enable)
    {
        // A child group goes through its parent, so the request is deferred while the parent is
        // disabled.
        if (null == mParent)
        {
            setGroupEnabledImpl(enable);
        }
        else
        {
            mParent.setChildEnabled(this, enable);
        }
    }
    
    /**
     * Do the required handling for enable or disable the group
     * @param enable
     *          {@code true} if group is enabled
     */
    private void setGroupEnabledImpl(boolean enable)
    {
        // Calling this with an unchanged state does nothing. This stops recursion and duplicate
        // property events.
        if (enable == mIsGroupEnabled)
        {
            return;
        }
        
        mIsGroupEnabled = enable;
        
        // The button selection is changed only when it differs. This avoids radio-button side
        // effects in setControlButtonSelection.
        if ((null != mControlButton) && (mControlButton.getSelection() != enable))
        {
            setControlButtonSelection(mIsGroupEnabled);
        }
        
        if (enable)
        {
            // set all previously disabled controls and groups
            Iterator<Control> iEnabledControl = mEnabledControls.iterator();
            while (iEnabledControl.hasNext())
            {
                iEnabledControl.next().setEnabled(true);
            }
            mEnabledControls.clear();
            Iterator<ControlGroup> iEnabledGroups = mEnabledGroups.iterator();
            while (iEnabledGroups.hasNext())
            {
                // Only the sub-groups that this group itself disabled are re-enabled. Groups that
                // were already disabled stay disabled.
                iEnabledGroups.next().setGroupEnabledImpl(true);
            }
            mEnabledGroups.clear();
        }
        else
        {
            // remember which controls have been enables, then disable them
            Iterator<Control> iControl = mControls.iterator();
            while (iControl.hasNext())
            {
                Control control = iControl.next();
                // Controls that were already disabled are not recorded, so enabling the group
                // later leaves them disabled.
                if (control.getEnabled())
                {
                    mEnabledControls.add(control);
                    control.setEnabled(false);
                }
            }
            // remember which groups have been enabled, then disable them
            Iterator<ControlGroup> iGroup = mGroups.iterator();
            while (iGroup.hasNext())
            {
                ControlGroup group = iGroup.next();
                if (group.isGroupEnabled())
                {
                    mEnabledGroups.add(group);
                    group.setGroupEnabledImpl(false);
                }
            }
        }
        // fire event
        mPropertyChangeSupport.firePropertyChange(GROUP_ENABLED_PROP, !mIsGroupEnabled, mIsGroupEnabled);
    }
    
    /**
     * Assign a button which controls the group. The button must at least have the SWT SELECTION style
     * to be able to set the new enabled state of the group if the button is clicked. If the button
     * is of type SWT CHECK, the button's state also gets synchronized with the group's enabled state.
     * @param controlButton
     *      A Button with SWT SELECTION or SWT CHECK style set
     */
    public void setControlButton(Button controlButton)
    {
        // try to disassociate a previous button
        if (controlButton == mControlButton)
        {
            return;
        }
        
        if (null != mControlButton)
        {
            mControlButton.removeListener(SWT.Selection, this);
            mControlButton.setData(GROUP_KEY, null);
        }
        
        mControlButton = controlButton;
        // This throws if the argument is null and differs from the current button.
        mControlButton.addListener(SWT.Selection, this);
        mControlButton.setData(GROUP_KEY, this);
        
        if (mControlButton.getSelection() != mIsGroupEnabled)
        {
            setControlButtonSelection(mIsGroupEnabled);
            // A button whose selection did not take the new value, such as a push button, makes
            // the group follow the button instead.
            if (mControlButton.getSelection() != mIsGroupEnabled)
            {
                // the initial button is not a check box and thus did not change state
                // -> apply the button's state
                setGroupEnabledImpl(mControlButton.getSelection());
            }
        }
    }
    
    /**
     * Adds a control for which the group is responsible for. The control must be a control
     * which has been created after the group object has been created.
     * The group, the group controls and which the group is assigned to must have the same parent.
     * If the control to be added is the control button of a sub group then the sub group is added
     * as well as an *enabled* group.
     * Controls and Group must have the same parent.
     * @param control
     *          The control to add
     */
    public void addControl(Control control)
    {
        // Adding the same control twice is ignored.
        if (mControls.contains(control))
        {
            return;
        }
        
        mControls.add(control);
        if (!mIsGroupEnabled)
        {
            if (control.getEnabled())
            {
                mEnabledControls.add(control);
                control.setEnabled(false);
            }
        }
        // Register for MouseUp on the parent so that clicks on disabled controls of the group
        // can enable the group (see #handleEvent)
        if (!contains(control.getParent().getListeners(SWT.MouseUp), this))
        {
            control.getParent().addListener(SWT.MouseUp, this);
        }
    }
    
    /**
     * Adds a control group as child of this group
     * @param group
     */
    public void addGroup(ControlGroup group)
    {
        if (mGroups.contains(group))
        {
            return;
        }
        
        mGroups.add(group);
        if (!mIsGroupEnabled)
        {
            if (group.isGroupEnabled())
            {
                mEnabledGroups.add(group);
                group.setGroupEnabledImpl(false);
            }
        }
        if (null != group.mControlButton)
        {
            // A sub-group's control button becomes a control of this group, so disabling this
            // group also disables that button.
            addControl(group.mControlButton);
        }
        // The parent is set last. A group added to a second parent is listed in both but reports
        // only to the last one.
        group.mParent = this;
    }
    
    /**
     * Announces the requested enabled state of a control. This enabled
     * state is not applied directly but remembered for later when this group is enabled.
     * If this group is enabled, the enabled state is applied immediately.
     * @param control
     *          The control
     * @param enable
     *          {@code true} if control should be enabled
     */
    public void setChildEnabled(Control control, boolean enable)
    {
        if (mIsGroupEnabled)
        {
            control.setEnabled(enable);
        }
        else
        {
            if (enable)
            {
                // The pending enable list stays free of duplicates, and a later disable request
                // cancels an earlier enable.
                if (!mEnabledControls.contains(control))
                {
                    mEnabledControls.add(control);
                }
            }
            else
            {
                mEnabledControls.remove(control);
            }
        }
    }
    
    /**
     * Called from inside by a sub group to announce the requested state from outside. This enabled
     * state is not applied directly but remembered for later when this group is enabled.
     * If this group is enabled, the enabled state is applied immediately.
     * @param group
     *          The sub group
     * @param enable
     *          {@code true} if group should be enabled
     */
    public void setChildEnabled(ControlGroup group, boolean enable)
    {
        if (mIsGroupEnabled)
        {
            group.setGroupEnabledImpl(enable);
        }
        else
        {
            if (enable)
            {
                if (!mEnabledGroups.contains(group))
                {
                    mEnabledGroups.add(group);
                }
            }
            else
            {
                mEnabledGroups.remove(group);
            }
        }
    }

    /**
     * Searches for a specific object inside an array.
     * @param array
     *          The array to search in
     * @return
     *      {@code true} if object found
     */
    private static boolean contains(Object[] array, Object search)
    {
        for (int i = array.length - 1; i >= 0; --i)
        {
            if (search.equals(array[i]))
            {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Returns the direct Control child at (x, y) coordinates
     * @param parent
     *      The parent where to search
     * @param x
     * @param y
     * @return
     *      The child which covers the passed coordinates or {@code null} if the parent has
     *      no such child
     */
    private static Control getControlAt(Composite parent, int x, int y)
    {
        Control child = null;
        Control[] children = parent.getChildren();
        if (null != children)
        {
            for (Control candidate : children)
            {
                // The first child in child order whose bounds hold the point wins. Coordinates are
                // relative to the parent.
                if (candidate.getBounds().contains(x, y))
                {
                    child = candidate;
                    break;
                }
            }
        }
        return child;
    }
    
    /**
     * Sets the selection state of a button according to its style
     * @param selected
     */
    private void setControlButtonSelection(boolean selected)
    {
        // be careful with setting the selection of Radio buttons, because SWT only allows
        // one radio button to be selected -> unselect the ones that are none-the-less selected
        if (0 == (mControlButton.getStyle() & SWT.RADIO))
        {
            mControlButton.setSelection(selected);
        }
        else if (mControlButton.getSelection() != selected)
        {
            mControlButton.setSelection(selected);
            // unselect other radio buttons in the same parent
            if (selected)
            {
                for (Control other : mControlButton.getParent().getChildren())
                {
                    if ((other instanceof Button)
                            && (other != mControlButton)
                            && (0 != (((Button)other).getStyle() & SWT.RADIO))
                            && ((Button)other).getSelection())
                    {
                        ((Button)other).setSelection(false);
                        // notify interested listeners outside
                        ControlGroup group = (ControlGroup)((Button)other).getData(GROUP_KEY);
                        if (null != group)
                        {
                            group.setGroupEnabledImpl(false);
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Make shure all parents of this group are enabled before enabling this group
     */
    private void enableParentsFirst()
    {
        if (null != mParent)
        {
            // The recursion enables the outermost parent first, so each child is enabled after its
            // parent and its own controls are restored.
            mParent.enableParentsFirst();
        }
        setGroupEnabledImpl(true);
    }
    
    /**
     * Let listener be informed about the group changing its state
     * @param listener
     */
    public void addPropertyChangeListener(PropertyChangeListener listener)
    {
        mPropertyChangeSupport.addPropertyChangeListener(listener);
    }
    
    /**
     * Let listener be informed no longer about the group changing its state
     * @param listener
     */
    public void removePropertyChangeListener(PropertyChangeListener listener)
    {
        mPropertyChangeSupport.removePropertyChangeListener(listener);
    }

}
