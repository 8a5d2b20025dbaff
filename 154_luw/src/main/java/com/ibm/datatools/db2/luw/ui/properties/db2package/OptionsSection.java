/*
 * Builds the options section for an LUW database package from ten sortable elements, sorted by
 * label and laid out as a vertical chain. Each element is initialized with the control of the
 * element added before it, so the first gets null and takes its default top position. The elements
 * are registered with addGUIElement in sorted order, and the lookups by index rely on that order.
 */
package com.ibm.datatools.db2.luw.ui.properties.db2package;

import com.ibm.datatools.db2.internal.ui.properties.ISortableElement;
import com.ibm.datatools.db2.internal.ui.properties.db2package.DefaultSchema;
import com.ibm.datatools.db2.internal.ui.properties.db2package.IsolationLevel;
import com.ibm.datatools.db2.internal.ui.properties.db2package.ReoptVar;
import com.ibm.datatools.db2.internal.ui.properties.db2package.SQLPath;
import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;
import com.ibm.datatools.modeler.properties.common.IGUIElement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class OptionsSection extends AbstractDMDetailsSection {

	public OptionsSection() {
		super();
	}

	public void createControls(Composite composite, TabbedPropertySheetPage page) {
		super.createControls(composite, page.getWidgetFactory());
		Composite parent = getWidgetFactory().createFlatFormComposite(composite);
		TabbedPropertySheetWidgetFactory factory = page.getWidgetFactory();

		ISortableElement[] allElements = new ISortableElement[] {new IsolationLevel(), new DefaultSchema(), new SQLPath(), new ReoptVar(), new Binder(), new Owner(), new CursorBlocking(), new NumberOfSections(), new OptimizationClass(), new ExplainSnapshot()};
		ArrayList<ISortableElement> list = new ArrayList<ISortableElement>();
		for (int i = 0; i < allElements.length; i++) {
			list.add(allElements[i]);
		}
		
		// order the elements alphabetically by their label
		Collections.sort(list, new Comparator<Object>() {
			@Override
			public int compare(Object object1, Object object2) {
				// The result starts at -1 and is returned when either object is not an
				// ISortableElement or the first label is null. Otherwise String.compareTo orders
				// by character code, so uppercase letters come before lowercase.
				int result = -1;
				if (object1 instanceof ISortableElement && object2 instanceof ISortableElement) {
					if (((ISortableElement)object1).getLabelString()!=null) {
						result = ((ISortableElement)object1).getLabelString().compareTo(((ISortableElement)object2).getLabelString());
					}
				}
				return result;
			}});

		Iterator<ISortableElement> iter = list.iterator();
		// The list always holds ten elements, so this first next() cannot fail.
		ISortableElement guiElement = iter.next();
		
		guiElement.initialize(parent, factory, null);
		this.addGUIElement((IGUIElement) guiElement);
		int guiElementIndex = 0;

		// each element is laid out below the previously added one
		while (iter.hasNext()) {
			guiElement = iter.next();
			// The index rises by one per element, so this lookup gets the element added in the
			// previous step, provided addGUIElement appends in order.
			guiElement.initialize(parent, factory, this.getGUIElementByIndex(guiElementIndex++).getAttachedControl());
			this.addGUIElement((IGUIElement) guiElement);
		}
	}
	    	
}
