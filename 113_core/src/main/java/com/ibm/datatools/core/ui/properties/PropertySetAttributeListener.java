package com.ibm.datatools.core.ui.properties;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader;
import com.ibm.datatools.core.ui.command.CommandFactory;

import java.text.MessageFormat;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.events.TypedEvent;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * A listener for Focus and Selection events. It defines event handling behaviour
 * for the tab control.
 */
public class PropertySetAttributeListener implements FocusListener,
	SelectionListener
{

    /**
     * The property widget that the listener is hooked to.
     */
    protected final PropertyWidget propertyWidget;

    /**
     * The command label to use when creating commands.
     */
    protected final String commandLabel;

    /**
	 * Create a new instance of PropertySetAttributeListener.
	 * 
	 * @param parent
	 *                The PropertyWidget that the listener is hooked up to.
	 */
    public PropertySetAttributeListener(PropertyWidget parent)
    {
	// The default label is built from the attribute name, so parent.getAttribute() must not be
	// null when this constructor is used.
	this(parent, MessageFormat
		.format(
			ResourceLoader.properties_PropertySetAttributeListener_defaultSetCommandLabelFormat,
			new Object[]
			{ parent.getAttribute().getName() }));
    }

    /**
	 * Create a new instance of PropertySetAttributeListener.
	 * 
	 * @param parent
	 *                The PropertyWidget that the listener is hooked up to.
	 * @param aSetCommandName
	 *                The command label to use when invoking commands.
	 */
    public PropertySetAttributeListener(PropertyWidget parent,
	    String aSetCommandName)
    {
	super();
	this.propertyWidget = parent;
	this.commandLabel = aSetCommandName;
    }

    /* (non-Javadoc)
	 * @see org.eclipse.swt.events.FocusListener#focusGained(org.eclipse.swt.events.FocusEvent)
	 */
    public void focusGained(FocusEvent e)
    {
	// public method override.  Default implementation does nothing.
    }

    /* (non-Javadoc)
	 * @see org.eclipse.swt.events.FocusListener#focusLost(org.eclipse.swt.events.FocusEvent)
	 */
    public void focusLost(FocusEvent e)
    {
	handleSetEvent(e);
    }

    /* (non-Javadoc)
	 * @see org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(org.eclipse.swt.events.SelectionEvent)
	 */
    public void widgetDefaultSelected(SelectionEvent e)
    {
	// public method override.  Default implementation does nothing.
    }

    /* (non-Javadoc)
     * @see org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt.events.SelectionEvent)
     */
    public void widgetSelected(SelectionEvent e)
    {
	handleSetEvent(e);
    }

    /**
     * Handle the set event.
     * @param e The Event
     */
    protected void handleSetEvent(TypedEvent e)
    {
    	//get the PropertyWidget
    	Composite temp = ((Control)e.getSource()).getParent();
    	// The widget whose value is read is the parent of the control that fired the event, but
    	// the element and attribute come from the widget this listener was built with.
    	if(temp instanceof PropertyWidget)
    	{
    		PropertyWidget aPropertyWidget = (PropertyWidget)temp;
    	
			//get the value
			Object attributeValue = aPropertyWidget.getValue();
		
			// A null widget value with an EObject feature value issues a remove command for that
			// object.
			if (attributeValue == null)
			{
				if (propertyWidget.getElement().eGet(propertyWidget.getAttribute()) instanceof EObject)
				{
					EObject element = propertyWidget.getElement();
	            
					ICommand command = CommandFactory.INSTANCE.createRemoveCommand(
									commandLabel,
									element,
									propertyWidget.getAttribute(),
									(EObject) element.eGet(propertyWidget.getAttribute()));
					DataToolsPlugin.getDefault().getCommandManager().execute(command);
				} else
				{
					EObject element = propertyWidget.getElement();
					// For non-EObject values this issues a set command that clears the value, and
					// only when the element's current value is not null.
					if(element.eGet(propertyWidget.getAttribute())!=null)
					{
						ICommand command = CommandFactory.INSTANCE.createSetCommand(
										commandLabel,
										element,
										propertyWidget.getAttribute(),
										null);
						DataToolsPlugin.getDefault().getCommandManager().execute(command);
					}
				}
			} else
			{
				EObject element = propertyWidget.getElement();
				// Commands run only when the value really changed, which keeps repeated focus-lost
				// or selection events from adding no-op undo entries.
				if(!attributeValue.equals(element.eGet(propertyWidget.getAttribute()))){
					updateValue(element, attributeValue);
				}
			}
    	}	
    }

    /**
     * Update the value of the attribute.
     * @param element The element whose attribute will be changed.
     * @param value The value to set.
     */
    protected void updateValue(EObject element, Object value)
    {
	ICommand command = CommandFactory.INSTANCE.createSetCommand(
		commandLabel, element, propertyWidget.getAttribute(), value);
	DataToolsPlugin.getDefault().getCommandManager().execute(command);
    }
}
