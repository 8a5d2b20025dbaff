/*
 * Builds three bordered groups side by side in a form-layout composite, each holding one option
 * element (type, existence, cardinality), and passes model updates on to all of them. Every
 * group's top is attached to the same attached control, and the second and third groups start 5
 * pixels right of their left neighbour. update stores the read-only flag, wraps the model object
 * in an SWT Event and hands it to handleEvent, which calls update on each element in insertion
 * order. getAttachedControl delegates to the type element, so it depends on the constructor adding
 * TypeOption first.
 */
package com.ibm.datatools.logical.ui.properties.relationship;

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

/**
 * Contains the Relationship Options: All Options.
 * Assoziation, Existence, Cardinality
 */
public class RelationshipOptions  extends AbstractGUIElement implements Listener {

	/**
	 * Filled only at the end of the constructor by copying typeDependentControls, so both vectors
	 * hold the same three elements in the same order: type, existence, cardinality.
	 */
	private Vector dependentControls = new Vector();  // contains all elements which have to update as well
	private Vector typeDependentControls = new Vector();  // contains all elements which have to update if the Type changed
	
	/**
	 * Kept between calls because handleEvent reads it; an event delivered directly to this
	 * Listener reuses the flag of the last update call, or false before any update.
	 */
	private boolean m_isReadOnly = false;

	private static ResourceLoader resourceLoader = ResourceLoader.getResourceLoader();
	
	public RelationshipOptions(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl) {
		super();
		
		FormData data;
		
		// Grouping: Relationship Type
		Group relationshipTypeOption = factory.createGroup(composite, resourceLoader.queryString("RELATIONSHIP_TYPE_TEXT")); 
		data = new FormData();
		data.top = new FormAttachment(attachedControl, 0);
		data.left = new FormAttachment(0, 0);
		relationshipTypeOption.setLayoutData(data);
		FormLayout layout = new FormLayout();  // padding
		layout.marginHeight = 5;
		layout.marginWidth = 5;
		relationshipTypeOption.setLayout(layout);
		// Must stay the first element added, because getAttachedControl reads index 0 and casts it
		// to TypeOption.
		typeDependentControls.add(new TypeOption(relationshipTypeOption, factory, attachedControl));
		
		// Grouping: Relationship Existence
		Group relationshipExistenceOption = factory.createGroup(composite, resourceLoader.queryString("EXISTENCE_TEXT")); 
		data = new FormData();
		data.top = new FormAttachment(attachedControl, 0);
		// The left edge sits 5 pixels past the right edge of the type group, so the groups line up
		// in a row instead of stacking.
		data.left = new FormAttachment(relationshipTypeOption, 5, SWT.RIGHT);
		relationshipExistenceOption.setLayoutData(data);
		layout = new FormLayout();  // padding
		layout.marginHeight = 5;
		layout.marginWidth = 5;
		relationshipExistenceOption.setLayout(layout);
		typeDependentControls.add(new ExistenceOption(relationshipExistenceOption, factory, attachedControl));
		
		// Grouping: Relationship Cardinality
		Group relationshipCardinalityOption = factory.createGroup(composite, resourceLoader.queryString("CARDINALITY_TEXT")); 
		factory.paintBordersFor(relationshipCardinalityOption); 
		data = new FormData();
		data.top = new FormAttachment(attachedControl, 0);
		data.left = new FormAttachment(relationshipExistenceOption, 5, SWT.RIGHT);
		relationshipCardinalityOption.setLayoutData(data);
		layout = new FormLayout();  // padding
		layout.marginHeight = 5;
		layout.marginWidth = 5;
		relationshipCardinalityOption.setLayout(layout);
		typeDependentControls.add(new CardinalityOption(relationshipCardinalityOption, factory, attachedControl));

		// Copied after all three adds so that handleEvent updates every option element.
		dependentControls.addAll(typeDependentControls);
	}
	
	/**
	 * Walks the vector and returns the attached control of the element at desiredIndex; for
	 * example, index 2 gives the cardinality element's control, while a negative index or one at
	 * or beyond the size gives null.
	 */
	private Control getControl(Vector v, int desiredIndex) {
		ListIterator iterator = v.listIterator();
		while(iterator.hasNext()) {
			if(iterator.nextIndex()==desiredIndex) {
				return ((AbstractGUIElement)iterator.next()).getAttachedControl();
			}
			else {
				iterator.next();
			}
		}
		return null;
	}
	
	public void update(SQLObject obj, boolean isReadOnly) {
		this.m_isReadOnly = isReadOnly;
		Event e = new Event();
		e.data = obj;
		handleEvent(e);
	}
	
	/**
	 * Every element receives the same object cast from event.data, so the data must be an
	 * SQLObject or null.
	 */
	public void handleEvent(Event event){
		ListIterator iterator = dependentControls.listIterator();
		while(iterator.hasNext()) {
			((AbstractGUIElement)iterator.next()).update((SQLObject)event.data, m_isReadOnly);
		}
	}  // end handleEvent

	/**
	 *	All sub-AbstractGUIElements have the same Base: the TypeOption Radio-Buttons (the actual Options are displayed inside Groups, but the same Base is shared beween the Groups.
	 */
	public Control getAttachedControl() {
		// The cast succeeds only while TypeOption stays at index 0 of typeDependentControls.
		return ((TypeOption)typeDependentControls.get(0)).getAttachedControl();
	}
}
