package com.ibm.datatools.modeler.properties.relationship;

import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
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
 * This class represents the relationship encapsulation of the parent and child key lists,
 * shown side by side in a "child" and a "parent" group.
 *
 */
public class ParentChildKeyList extends AbstractGUIElement implements Listener {

	/**
	 * Element that puts the child group in the left half of the area and the parent group in the
	 * right half, and fans each update out to the child elements.
	 */
	private Vector dependentControls;               // The controls which are updated with the relationship
	private Vector typeDependentControls;   // These controls will be dependent upon the relationship type
	private boolean m_isReadOnly = false;
	private Group m_child;
	private Group m_parent;
	private org.eclipse.swt.widgets.Text m_parentRoleName;

	/**
	 * Creates the child group (role, multiplicity and foreign key list) and the
	 * parent group (role, multiplicity and parent type).
	 */
	public ParentChildKeyList(Composite parent, TabbedPropertySheetWidgetFactory factory, Control control) {
		super();
        
		dependentControls = new Vector();
		typeDependentControls = new Vector();
		
		// New composite
		FormData fd = new FormData();
		m_child = factory.createGroup( parent, ResourceLoader.CHILD_LABEL_TEXT );
		factory.paintBordersFor( m_child );
			        
			fd.top = new FormAttachment( 0, 0 );
		fd.left = new FormAttachment( 0, 0 );
		// At 50% with -5 and +5 offsets, the two groups are separated by a 10-pixel gap in the
		// middle.
		fd.right = new FormAttachment(50, -5);
		fd.bottom = new FormAttachment( 100, 0 );
		m_child.setLayoutData(fd);
		FormLayout layout = new FormLayout();
			layout.marginHeight = 5;
			layout.marginWidth = 5;
			m_child.setLayout(layout);

		// Add the Role and Multiplicity
			typeDependentControls.add( new ChildRoleAndMultiplicity( m_child, factory, null ) );		
		
		// Each new element is attached under the control of the element added just before it. That
		// is why the vector positions must follow the order of insertion: 0 is child role, 1 is
		// foreign key list, 2 is parent role.
		typeDependentControls.add( new ForeignKeyList( m_child, factory, getControl(typeDependentControls, 0) ) );
		
		// Parent Container
		m_parent = factory.createGroup( parent,ResourceLoader.PARENT_LABEL_TEXT );
		factory.paintBordersFor( m_parent );	
		fd = new FormData();
			fd.height = 150;
		fd.top = new FormAttachment( 0, 0 );
		fd.left = new FormAttachment(50, 5);
		fd.right = new FormAttachment( 100, 0 );
		fd.bottom = new FormAttachment( 100, 0 );
		m_parent.setLayoutData(fd);
		layout = new FormLayout();
			layout.marginHeight = 5;
		layout.marginWidth = 5;
		m_parent.setLayout(layout);	
			
			// Parent Role and multiplicity
			typeDependentControls.add( new ParentRoleAndMultiplicity( m_parent, factory, getControl(typeDependentControls, 1) ) );
		
					// Parent Type
			typeDependentControls.add( new ParentType( m_parent, factory, getControl(typeDependentControls, 2) ) );
			
			// Add the dependent controls
			dependentControls.addAll( typeDependentControls );
	}
    
	/**
	 * Returns the attached control of the GUI element at the given index of the Vector passed 
	 */    
	private Control getControl( Vector v, int index ) {
		ListIterator lit = v.listIterator();
		while( lit.hasNext() ){
			if( lit.nextIndex() == index ) {
				AbstractGUIElement guie = (AbstractGUIElement) lit.next();
				return guie.getAttachedControl();
			}
			lit.next();
		}
		return null;
	}
	
	/**
	 * Update all dependent controls with the given object, unless the groups are disposed
	 */
	public void update( SQLObject obj, boolean isReadOnly ) {
		m_isReadOnly = isReadOnly;

		// Updates are skipped once either group has been disposed, so a late update after the view
		// closes does not touch widgets that are gone.
		if(!m_child.isDisposed() && !m_parent.isDisposed()) {
			Event e = new Event();
			e.data = obj;
			handleEvent(e);
		}
	}
    

	/**
	 * Passes the object carried by the event to every dependent control
	 */
	public void handleEvent(Event e) {
		// Iterate and update all controls
		ListIterator lit = dependentControls.listIterator();
		while( lit.hasNext() ){
			((AbstractGUIElement) lit.next()).update((SQLObject)e.data, m_isReadOnly);
		}
	}

	/**
	 * m_parentRoleName is never assigned, so this always returns null.
	 */
	public Control getAttachedControl() {
		return m_parentRoleName;
	}    
}
