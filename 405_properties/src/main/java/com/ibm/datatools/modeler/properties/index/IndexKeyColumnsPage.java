package com.ibm.datatools.modeler.properties.index;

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

/**
 * Manages the widgets for the key and included columns lists of the Index 
 * page, and makes sure that they all show the contents of the
 * currently displayed Index
 * 
 *
 */
public class IndexKeyColumnsPage extends AbstractGUIElement implements Listener {

	  /**
	   * Every element in this list gets each update; it holds the same elements as
	   * typeDependentControls.
	   */
	  private Vector dependentControls = new Vector();
	  
	  // All the widgets that display the index model
	  private Vector typeDependentControls = new Vector();
	  
	 private boolean m_isReadOnly = false;
	  
	 public IndexKeyColumnsPage(Composite composite, TabbedPropertySheetPage page)
	 {
	  	// Now create all the widgets, which will basically be layed out in a
	  	// vertical column
	  	int i =0;
	  	TabbedPropertySheetWidgetFactory factory = page.getWidgetFactory();

	  	// Order matters: each later element attaches below the control returned for the previous
	  	// index, so the key list must come first.
	  	typeDependentControls.add(new IndexKeyList(composite,  factory, null));
	  	// i++ passes 0 and then increments, so the included list attaches under the key list's
	  	// control.
	  	typeDependentControls.add(new IncludedMembersList(composite, factory, getControl(typeDependentControls, i++)));
	  	
	  	dependentControls.addAll(typeDependentControls);		
	}

	/**
	 * This method finds a control from a specific position in the list of controls
	 * @param v is the Vector that has the control
	 * @param index is the location of the desired control in the list of controls
	 * @return Control found in the correct location in the list of controls
	 */
	private Control getControl(Vector v, int index)
	{
		// Returns null when index is past the end, which makes the caller attach to the form's
		// top.
		ListIterator controls = v.listIterator();
		while(controls.hasNext()) {
			int i = controls.nextIndex();
			if (i ==  index  )
				return ((AbstractGUIElement)controls.next()).getAttachedControl();
			controls.next();
		}
		return null;
	}
	
	/**
	 * @see com.ibm.datatools.modeler.properties.common.AbstractGUIElement#update(SQLObject, boolean)
	 */
	public void update(SQLObject object, boolean readOnly) {
		// Make sure that every element of the index page is updated with 
		// new data
		m_isReadOnly = readOnly;
		// Updates are routed through handleEvent so direct calls and SWT events follow one path;
		// event.data carries the selected object.
		Event e = new Event();
		e.data = object;
		handleEvent(e);
	}

	
	public void handleEvent(Event event) {
		ListIterator controls = dependentControls.listIterator();
		while(controls.hasNext()) {
			((AbstractGUIElement)controls.next()).update((Index) event.data, m_isReadOnly);
		}
	}
	
}
