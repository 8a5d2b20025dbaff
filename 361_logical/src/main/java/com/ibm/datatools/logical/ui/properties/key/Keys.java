package com.ibm.datatools.logical.ui.properties.key;

import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;

import java.util.ListIterator;
import java.util.Vector;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Group of key lists that passes updates on to its dependent controls.
 */


public
class Keys extends AbstractGUIElement implements
	org.eclipse.swt.widgets.Listener
{
	/**
	 * Every control that update and handleEvent reach; typeDependentControls is a subset copied in
	 * by the constructor.
	 */
	private Vector dependentControls = new Vector();
	
	private Vector typeDependentControls = new Vector();
	
	private boolean isReadOnly = false ;	

	/**
	 * Constructs key group.
	 */
	public Keys(Composite parent, TabbedPropertySheetWidgetFactory factory, Control attachedControl, KeyDetails details)
	{
		// Add the key list to the dependent controls vector
		typeDependentControls.add(new ConstraintKeyList(parent,factory,getControl(typeDependentControls,0)));

		dependentControls.addAll(typeDependentControls);
	}
	
	/**
	 * Returns the attached control of the element at the given index.
	 *
	 * @param dependentControls the elements to search
	 * @param index the index of the element
	 * @return the attached control, or null if there is no such element
	 */
	private Control getControl(Vector dependentControls, int index)
	{
		// Walks to the element at index. For index 0 in a one-element vector this returns that
		// element's attached control.
		ListIterator controls = dependentControls.listIterator();
		while (controls.hasNext()) {
			if (controls.nextIndex() == index) {
                return ((AbstractGUIElement)controls.next()).getAttachedControl();
			}
	    	controls.next();
		}
        return null;
	}
	
	public void update(SQLObject obj, boolean isReadOnly){
		// Kept so that handleEvent passes the same read-only flag on; it is false until update is
		// first called.
		this.isReadOnly = isReadOnly;
		// Update dependent controls
		Event event = new Event();
		// The event only carries the object on to the controls.
		event.data = obj;
		ListIterator controls = dependentControls.listIterator();
		while (controls.hasNext()) {
			((AbstractGUIElement)controls.next()).update((SQLObject)event.data,isReadOnly);
		}
		
	}
	/**
	 * Passes the object in the event on to the dependent controls.
	 *
	 * @param event the change event.
	 */
	public void handleEvent(Event event)
	{	
		// event.data must be an SQLObject or null, since it is cast before being handed on.
		ListIterator controls = dependentControls.listIterator();
		while (controls.hasNext()) {
			((AbstractGUIElement)controls.next()).update((SQLObject)event.data,isReadOnly);
		}
	}
}
