/*
 * Lays out a generalization's subtype and supertype side by side. Each sits in its own group, with
 * a name element above a key attribute list. update wraps the object in an SWT Event and hands it
 * to handleEvent. handleEvent passes the object, with the stored read-only flag, to each of the
 * four elements in the order they were created.
 */
package com.ibm.datatools.logical.ui.properties.generalization;

import com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;

import java.util.ListIterator;
import java.util.Vector;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class SuperTypeSubTypeKeyList extends AbstractGUIElement implements Listener
{

	// Controls of the Supertype and Subtype groups.
	private Vector dependentControls;
	/**
	 * Holds the four elements in creation order. getControl and getAttachedControl reach them by
	 * position, so indexes 0 to 3 depend on that order.
	 */
	private Vector typeDependentControls;
	/**
	 * Carries the read-only flag from update to handleEvent, because the Event holds only the
	 * object.
	 */
	private boolean m_isReadOnly = false;	

	/**
	 * Returns the attached control of the element at the given index, or null when the index is
	 * past the end. Example: index 2 after three adds walks past elements 0 and 1 and returns the
	 * SuperTypeName's key label.
	 */
	private Control getControl(Vector v, int index) {
		ListIterator controls = v.listIterator();
		while (controls.hasNext()) {
			if (controls.nextIndex() == index) {
				return ((AbstractGUIElement) controls.next()).getAttachedControl();
			}
			controls.next();
		}
		return null;
	}
	
	public SuperTypeSubTypeKeyList(final Composite parent, final TabbedPropertySheetWidgetFactory factory, final Control attachedControl) {
		// initialize controls/handles
		dependentControls = new Vector();
		typeDependentControls = new Vector();

		FormData data = new FormData();
			
		//Group groupSubType 
		Group groupSubType = factory.createGroup(parent, ResourceLoader.getResourceLoader().queryString("SUBTYPE_LABEL_TEXT"));
		Group groupSuperType = factory.createGroup(parent, ResourceLoader.getResourceLoader().queryString("SUPERTYPE_LABEL_TEXT"));

		data = new FormData();
		data.top = new FormAttachment(attachedControl, 4);
		data.left = new FormAttachment(0, 0);
		data.bottom = new FormAttachment(100, 0);
		// The subtype group takes the left 45 percent of the width. The supertype group starts 5
		// pixels to its right and runs to the right edge, and both stretch to the bottom.
		data.right = new FormAttachment(45, 0);
		groupSubType.setLayoutData(data);

		FormLayout layout = new FormLayout();
		layout.marginHeight = 5;
		layout.marginWidth = 5;
		layout.spacing = 7;
		groupSubType.setLayout(layout);

		typeDependentControls.add(new SubTypeName(groupSubType, factory, attachedControl));
		// The key list is placed under the element at index 0, the SubTypeName just added.
		typeDependentControls.add(new SubTypeForeignKeyList(groupSubType, factory, getControl(typeDependentControls, 0)));
		
		data = new FormData();
		data.top = new FormAttachment(attachedControl, 4);
		data.left = new FormAttachment(groupSubType, 5,SWT.RIGHT);
		data.right = new FormAttachment(100, 0);
		data.bottom = new FormAttachment(100, 0);
		groupSuperType.setLayoutData(data);

		layout = new FormLayout();
		layout.marginHeight = 5;
		layout.marginWidth = 5;
		layout.spacing = 7;
		groupSuperType.setLayout(layout);

		typeDependentControls.add(new SuperTypeName(groupSuperType, factory, attachedControl));
		typeDependentControls.add(new SuperTypePrimaryKeyList(groupSuperType, factory, getControl(typeDependentControls, 2)));
				
		// dependentControls receives the same element objects, so handleEvent reaches all four.
		dependentControls.addAll(typeDependentControls);
	}

	public void update(SQLObject obj, boolean isReadOnly)
	{
		m_isReadOnly = isReadOnly;
		Event e=new Event();
		e.data=obj;
		this.handleEvent(e);
	}

	/**
	 * @see org.eclipse.swt.widgets.Listener#handleEvent(org.eclipse.swt.widgets.Event)
	 */
	public void handleEvent(Event event) {
		ListIterator controls = dependentControls.listIterator();
		while (controls.hasNext())
		{
			AbstractGUIElement control = (AbstractGUIElement) controls.next();
			control.update((SQLObject) event.data, m_isReadOnly);
		}
	}

	public Control getAttachedControl() {
		// Index 1 is the SubTypeForeignKeyList, so whatever attaches to this element goes below
		// the subtype key list.
		return ((SubTypeForeignKeyList)typeDependentControls.get(1)).getAttachedControl();
	}	

}
