/*
 * Groups the index key list and the join conditions list on one composite and passes every update
 * to both. The join conditions list is laid out to the right of the key list's attached control.
 * update() stores the read-only flag and wraps the object in an Event. handleEvent then casts the
 * event data to Index and passes it with that flag to each element in order.
 */
package com.ibm.datatools.oracle.ui.properties.index;

import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;

import java.util.ListIterator;
import java.util.Vector;

import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class OracleIndexKeyColumnsPage extends AbstractGUIElement implements Listener {
	
	private Vector dependentControls = new Vector();
	private Vector typeDependentControls = new Vector();
	private boolean m_isReadOnly = false;
	
	public OracleIndexKeyColumnsPage(Composite pageComposite, TabbedPropertySheetPage tabbedpropertypage){
		super();
		// i is only used once, so it stays 0 when read and the join list attaches to element 0,
		// the key list.
		int i=0; // index of the control the next element is attached to
		TabbedPropertySheetWidgetFactory factory = tabbedpropertypage.getWidgetFactory();
		// Add the order list.
		typeDependentControls.add(new OracleIndexKeyList(pageComposite, factory, null));
		// Add the join conditions list.
		typeDependentControls.add(new JoinConditionsList(pageComposite, factory, getControl(typeDependentControls, i++)));
		// Cache the dependent controls.
		dependentControls.addAll(typeDependentControls);
	}
	
	/**
	 * Returns the attached control of the element at position index, or null when the vector is
	 * shorter than that.
	 */
	private Control getControl(Vector v,int index){
		ListIterator controls = v.listIterator();
		Control controlToReturn = null;
		while (controls.hasNext()){
			if (controls.nextIndex() == index) {
				// next() must be called only once per pass, so the matching branch reads the
				// element and leaves the loop.
				controlToReturn = ((AbstractGUIElement)controls.next()).getAttachedControl();
				break;
			}
			controls.next();
		}
		return controlToReturn;
	}

	public void update(SQLObject obj, boolean readOnly) {	
		m_isReadOnly = readOnly;
		Event e = new Event();
		e.data = obj;
		// The object travels in Event.data, so update and a direct handleEvent call take the same
		// path.
		this.handleEvent(e);
	}

	public void handleEvent(Event event){
		ListIterator controls = dependentControls.listIterator();
		while (controls.hasNext()){
			((AbstractGUIElement)controls.next()).update((Index)event.data, m_isReadOnly);
		}
	}
}
