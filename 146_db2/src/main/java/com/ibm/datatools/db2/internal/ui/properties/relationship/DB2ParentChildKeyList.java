package com.ibm.datatools.db2.internal.ui.properties.relationship;

import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.relationship.ChildRoleAndMultiplicity;
import com.ibm.datatools.modeler.properties.relationship.ParentRoleAndMultiplicity;
import com.ibm.datatools.modeler.properties.relationship.ParentType;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;

import java.util.ListIterator;
import java.util.Vector;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * The DB2ParentChildKeyList class lays out the child and the parent
 * role/key groups side by side.
 */
public class DB2ParentChildKeyList extends AbstractGUIElement implements Listener {
	/**
	 * The child group takes the left half of the form and the parent group the right half.
	 */
	private Group m_child, m_parent;
	private Text m_parentRoleName;
	/**
	 * Holds every element that update() refreshes; it is filled from typeDependentControls once
	 * construction ends.
	 */
	private Vector dependentControls = new Vector();
	private Vector typeDependentControls = new Vector();
	private boolean m_isReadOnly = false;

	/**
	 * Constructor
	 * 
	 * @param composite
	 *            The <code>org.eclipse.swt.widgets.Composite</code> on which to
	 *            draw the RoleAndMultiplicity grouping labels.
	 * @param factory
	 *            The
	 *            <code>org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory</code>
	 *            of the current page.
	 * @param attachedControl
	 *            The <code>org.eclipse.swt.widgets.Control</code> that this GUI
	 *            element has positioned relative to.
	 */
	public DB2ParentChildKeyList(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl) {
		FormData data = new FormData();

		// Child role, multiplicity & key group
		m_child = factory.createGroup(composite, ResourceLoader.CHILD_LABEL_TEXT);
		factory.paintBordersFor(m_child);
		// The child group spans the left half, stopping 5 pixels short of the midpoint, and runs
		// from top to bottom.
		data.top = new FormAttachment(0, 0);
		data.left = new FormAttachment(0, 0);
		data.right = new FormAttachment(50, -5);
		data.bottom = new FormAttachment(100, 0);
		m_child.setLayoutData(data);
		FormLayout layout = new FormLayout();
		layout.marginHeight = 5;
		layout.marginWidth = 5;
		m_child.setLayout(layout);

		// Try to add the child role and multiplicity fields to ensure their on
		// top.
		typeDependentControls.add(new ChildRoleAndMultiplicity(m_child, factory, null));
		// Down Key group for child table aka key constraint
		typeDependentControls.add(new DB2ForeignKeyList(m_child, factory, getControl(typeDependentControls, 0)));

		// Parent role, multiplicity & key group
		m_parent = factory.createGroup(composite, ResourceLoader.PARENT_LABEL_TEXT);
		factory.paintBordersFor(m_parent);
		data = new FormData();
		data.height = 150;
		data.top = new FormAttachment(0, 0);
		// Starts 5 pixels right of the midpoint, leaving a 10 pixel gap between the two groups.
		data.left = new FormAttachment(50, 5);
		data.right = new FormAttachment(100, 0);
		data.bottom = new FormAttachment(100, 0);
		m_parent.setLayoutData(data);
		layout = new FormLayout();
		layout.marginHeight = 5;
		layout.marginWidth = 5;
		m_parent.setLayout(layout);

		// Try to add the parent role and multiplicity fields to ensure they're
		// on top.
		typeDependentControls.add(new ParentRoleAndMultiplicity(m_parent, factory, getControl(typeDependentControls, 1)));
		// Up key group
		typeDependentControls.add(new ParentType(m_parent, factory, getControl(typeDependentControls, 2)));

		// Copied only after all four elements exist, so handleEvent updates each of them in
		// insertion order.
		dependentControls.addAll(typeDependentControls);
	}

	/**
	 * Convenience method to retrieve the Control with a particular index
	 * position from a Vector of AbstractGUIElements.
	 * 
	 * @param v
	 *                      Vector whose components are to be retrieved.
	 * @param index
	 *                      Index position of the control to find.
	 * 
	 * @return The Control at the index position specified in the Vector.
	 *             Returns null if there is no such element at that position.
	 */
	private Control getControl(Vector v, int index) {
		// Walks the vector instead of calling get(index); an index outside the vector gives null,
		// and the next element is then anchored to the top.
		ListIterator controls = v.listIterator();
		while (controls.hasNext())
			if (controls.nextIndex() == index)
				return ((AbstractGUIElement) controls.next()).getAttachedControl();
			else
				controls.next();

		return null;
	}

	/**
	 * We override the update() method because this GUI element is responsible
	 * for updating its dependents.
	 * 
	 * @param obj
	 *                      The model object containing the state of the object
	 *                      being updated.
	 * @param isReadOnly
	 *                 Pass <code>true</code> if the GUI element should be
	 *                 drawn in read-only state.
	 */
	public void update(SQLObject obj, boolean isReadOnly) {
		// Stored before the disposal check, so later event handling uses the newest read-only flag
		// even when this call returns early.
		m_isReadOnly = isReadOnly;
		if (m_child.isDisposed() || m_parent.isDisposed())
			return;

		// The model object travels in the event's data field, so update and handleEvent share one
		// path.
		Event e = new Event();
		e.data = obj;
		handleEvent(e);
	}

	/**
	 * Handle the event by calling the dependent objects' update method.
	 * 
	 * @param event
	 *                      the event being handled.
	 */
	public void handleEvent(Event event) {
		// Any element stored here that is not an AbstractGUIElement throws ClassCastException;
		// event.data must be an SQLObject or null.
		ListIterator controls = dependentControls.listIterator();
		while (controls.hasNext())
			((AbstractGUIElement) controls.next()).update((SQLObject) event.data, m_isReadOnly);
	}

	/**
	 * The ParentChildKeyList's attached control is the m_parentRoleName field.
	 */
	public Control getAttachedControl() {
		// Never assigned in this class, so this returns null.
		return m_parentRoleName;
	}
}
