/*
 * Lays out two groups side by side, child on the left and parent on the right. Each group holds a
 * name-and-verb-phrase element with a key list anchored beneath it. All four elements sit in one
 * vector whose order matters, because positions 0 and 2 supply the controls the key lists attach
 * to. update stores the read-only flag and wraps the input in an Event, so handleEvent can pass it
 * to every element in insertion order.
 */
package com.ibm.datatools.logical.ui.properties.relationship;

import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;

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

public class ParentChildKeyList extends AbstractGUIElement implements Listener {

	/**
	 * These elements receive every update; the vector is filled from typeDependentControls once
	 * construction is done.
	 */
	private Vector dependentControls = new Vector();
	/**
	 * The insertion order is fixed: child name element, foreign key list, parent name element,
	 * primary key list.
	 */
	private Vector typeDependentControls = new Vector();

	private boolean m_isReadOnly = false;
	
public ParentChildKeyList(Composite parent,
		TabbedPropertySheetWidgetFactory fFactory, Control topControl) {

	FormData formData = new FormData();
	Group childGroup = fFactory.createGroup(parent, ResourceLoader.CHILD_LABEL_TEXT);
	Group parentGroup = fFactory.createGroup(parent, ResourceLoader.PARENT_LABEL_TEXT);

	// child group
	formData = new FormData();
	formData.top = new FormAttachment(topControl, 4);
	formData.left = new FormAttachment(0, 0);
	formData.bottom = new FormAttachment(100, 0);
	// The child group runs from the left edge to 45% of the width and stretches to the bottom.
	formData.right = new FormAttachment(45, 0);
	childGroup.setLayoutData(formData);
	FormLayout layout = new FormLayout();
	layout.marginHeight = 5;
	layout.marginWidth = 5;
	layout.spacing = 7;
	childGroup.setLayout(layout);
	typeDependentControls.add(new ChildNameAndVerbPhrase(childGroup, fFactory, topControl));

	// Index 0 is the child name element just added, so the foreign key list is placed below its
	// attached control.
	typeDependentControls.add(new ForeignKeyList(childGroup, fFactory, getControl(
	typeDependentControls, 0)));
	
	// parent group 
	formData = new FormData();
	formData.top = new FormAttachment(topControl, 4);
	// The parent group starts 5 pixels to the right of the child group and fills the rest of the
	// width.
	formData.left = new FormAttachment(childGroup, 5, SWT.RIGHT);
	formData.right = new FormAttachment(100, 0);
	formData.bottom = new FormAttachment(100, 0);
	parentGroup.setLayoutData(formData);
	layout = new FormLayout();
	layout.marginHeight = 5;
	layout.marginWidth = 5;
	layout.spacing = 7;
	parentGroup.setLayout(layout);
	typeDependentControls.add(new ParentNameAndVerbPhrase(parentGroup, fFactory, topControl));

	// Index 2 is the parent name element added just before, so the primary key list hangs below
	// it.
	typeDependentControls.add(new PrimaryKeyList(parentGroup, fFactory, getControl(
	typeDependentControls, 2)));	
	
	dependentControls.addAll(typeDependentControls);
}

// Returns the attached control of the element at position i, or null
private Control getControl(Vector v, int i) {
	ListIterator listIterator = v.listIterator();
	for (; listIterator.hasNext(); listIterator.next()) {
	int index = listIterator.nextIndex();
		if (index == i) {
	 		return ((AbstractGUIElement) listIterator.next()).getAttachedControl();
		}
	}
	return null;
}

public void update(SQLObject newInput, boolean isReadOnly) {
m_isReadOnly = isReadOnly;
// The input travels in event.data so that handleEvent, which also serves this class as a Listener,
// can process it.
Event event = new Event();
event.data = newInput;
handleEvent(event);
}

public void handleEvent(Event event) {
// Each element gets the same input and the read-only flag saved by the most recent update call.
for (ListIterator listIterator = dependentControls.listIterator(); listIterator
	.hasNext();) {
	((AbstractGUIElement) listIterator.next()).update((SQLObject)event.data, m_isReadOnly);
	}
}

public Control getAttachedControl() {
    // The child name element's control is reported as this element's anchor for layouts outside
    // it.
    return ((ChildNameAndVerbPhrase)typeDependentControls.get(0)).getAttachedControl();
}
}
