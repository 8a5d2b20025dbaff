/*
 * Groups two index property elements, a DB2IndexKeyList and an IncludedMembersList, and passes
 * each update to both in that order. update records the read-only flag, wraps the object in an SWT
 * Event and sends it through handleEvent, which casts the event data to Index and updates every
 * element in dependentControls.
 */
package com.ibm.datatools.db2.internal.ui.properties.index;

import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.index.IncludedMembersList;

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

public class DB2IndexKeyColumnsPage extends AbstractGUIElement implements Listener 
{
	private Vector dependentControls = new Vector();  // a vector of widgets
	private Vector typeDependentControls = new Vector();
	/**
	 * This flag is kept between calls, so handleEvent, which can also be called as an SWT
	 * Listener, reuses the last flag passed to update.
	 */
	private boolean m_isReadOnly = false;
	
	public DB2IndexKeyColumnsPage (Composite composite, TabbedPropertySheetPage page) 
	{
		// Constructor
		int j = 0;
		TabbedPropertySheetWidgetFactory factory = page.getWidgetFactory();
		typeDependentControls.add (
				new DB2IndexKeyList (composite, factory, null));
		// j++ passes 0, so the included members list receives the attached control of the key
		// list.
		typeDependentControls.add (
				new IncludedMembersList (composite, factory, getControl (typeDependentControls, j++)));	
		
		dependentControls.addAll( typeDependentControls );
	}
	
	private Control getControl (Vector v, int index) 
	{
		Control c = null;
		ListIterator t = v.listIterator();
		while (t.hasNext())
		{
			if (t.nextIndex() == index)
				return ((AbstractGUIElement) t.next()).getAttachedControl(); 
			t.next();
		}
		// Reached only when index is negative or not below the vector size.
		return c; // shouldn't ever get here
	}
	
	public void update(SQLObject obj, boolean readOnly) 
	{
		m_isReadOnly = readOnly;
		Event e = new Event();
		e.data = obj;
		handleEvent( e );
	}
	
	public void handleEvent(Event event) 
	{
		ListIterator i = dependentControls.listIterator();
		
		while (i.hasNext())
		{                                  
			((AbstractGUIElement)i.next()).update((Index)event.data, m_isReadOnly);
		}
	}

}
