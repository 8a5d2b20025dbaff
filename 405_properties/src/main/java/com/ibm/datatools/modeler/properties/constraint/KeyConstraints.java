package com.ibm.datatools.modeler.properties.constraint;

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
 * Groups the key-list element and passes selection updates and events on to it. It keeps the
 * read-only flag from the last update for refreshes driven by events.
 */
public class KeyConstraints extends AbstractGUIElement implements Listener {

	private Vector dependentControls = new Vector();;
	private Vector typeDependentControls = new Vector();;
	private boolean m_isReadOnly = false;

	public KeyConstraints(Composite parentComposite,
			TabbedPropertySheetWidgetFactory widgetFactory, Control above, ConstraintDetails constraintDetails){
		// The list is still empty here, so getControl returns null and the key list is given no
		// control above it.
		typeDependentControls.add( new ConstraintKeyList(parentComposite, widgetFactory, getControl(typeDependentControls, 0)));
		dependentControls.addAll(typeDependentControls);
	}

	/**
	 * @param controlList - list of GUI elements
	 * @param index - position in the list
	 * @return the attached control of the element at the given position, or null
	 */
	private Control getControl(Vector controlList, int index) {
//		For the control list, get the control at the current position
		ListIterator iterator = controlList.listIterator();
		// Steps through until the next index matches; a negative index or one past the end yields
		// null.
		while(iterator.hasNext()) {
			if(iterator.nextIndex() == index) {
				return ((AbstractGUIElement) iterator.next()).getAttachedControl();
			} else {
				iterator.next();
				continue;
			}
		}
		return null;
	}
	/**
	 * @param selectedObject - Selected object
	 */
	public void update(SQLObject selectedObject, boolean isReadOnly){
		// Stored so that handleEvent, whose event carries no read-only flag, applies the same
		// mode.
		m_isReadOnly = isReadOnly;
		Event event = new Event();
		event.data = selectedObject;
		ListIterator iterator = dependentControls.listIterator();
		while(iterator.hasNext())
			((AbstractGUIElement) iterator.next()).update((SQLObject) event.data, isReadOnly);
	}

	/**
	 * @param event - event whose data is the selected object
	 */
	public void handleEvent(Event event) {
		ListIterator iterator = dependentControls.listIterator();
		while(iterator.hasNext())
			((AbstractGUIElement) iterator.next()).update((SQLObject) event.data, m_isReadOnly);
	}
}
