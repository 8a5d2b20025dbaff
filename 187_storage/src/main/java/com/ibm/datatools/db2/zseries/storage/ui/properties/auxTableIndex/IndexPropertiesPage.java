/*
 * Groups the unique, close/copy and buffer pool elements of an index property page and forwards
 * each model update to all of them. The constructor creates the three elements in layout order so
 * each can anchor to an earlier one, then copies them into dependentControls. update stores the
 * read-only flag and wraps the object in an SWT Event, so one handleEvent path updates every
 * element with the object cast to Index.
 */
package com.ibm.datatools.db2.zseries.storage.ui.properties.auxTableIndex;

import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.index.IndexBufferpool;
import com.ibm.datatools.modeler.properties.index.IndexUnique;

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

public class IndexPropertiesPage extends AbstractGUIElement implements Listener {
	private Vector dependentControls = new Vector();
	private Vector typeDependentControls = new Vector();
	private boolean m_isReadOnly = false;

	/**
	 * Constructor for IndexPropertiesPage.
	 */
	public IndexPropertiesPage(Composite composite, TabbedPropertySheetPage page) {
		int i = 0;
		TabbedPropertySheetWidgetFactory factory = page.getWidgetFactory();
		IndexUnique indexUnique;
		typeDependentControls.add(indexUnique = new IndexUnique(composite, factory, null));
		// i++ passes 0, so the close/copy boxes anchor to the unique element's attached control.
		typeDependentControls.add(new IndexCloseCopy(composite, factory, getControl(typeDependentControls,i++)));
		// The buffer pool element also anchors to the unique element, not to the close/copy boxes.
		typeDependentControls.add(new IndexBufferpool(composite, factory, indexUnique.getAttachedControl()));
		
		dependentControls.addAll(typeDependentControls);
	}
	
	/**
	 * Method getControl.
	 * @param vector
	 * @param i
	 * @return Control
	 */
	private Control getControl(Vector vector, int i) {
		// Walks the list until the iterator's next index equals i and returns that element's
		// attached control; returns null when i is past the end.
		ListIterator li = vector.listIterator();
		while (li.hasNext()) {
			if (li.nextIndex() == i ) return ((AbstractGUIElement)li.next()).getAttachedControl();
			else li.next();		
		}
		return null;
	}
	
	public void update(SQLObject obj, boolean isReadOnly) {
		m_isReadOnly = isReadOnly;
		Event e = new Event();
		e.data = obj;
		handleEvent(e);
	}

	/**
	 * @see org.eclipse.swt.widgets.Listener#handleEvent(Event)
	 */
	public void handleEvent(Event event) {

		// Every element receives the same object and read-only flag, in the order they were added.
		ListIterator li = dependentControls.listIterator();
		while(li.hasNext())
			((AbstractGUIElement)li.next()).update((Index)event.data, m_isReadOnly);
	}

}
