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
 * Places the parent and child RI action groups side by side and relays model updates to both.
 */
public class RIOptions extends AbstractGUIElement implements Listener
{
	private Vector dependentControls = new Vector();
	private Vector typeDependentControls = new Vector();
	private boolean m_isReadOnly = false;
	protected static ResourceLoader resourceLoader = ResourceLoader.getResourceLoader();

	/**
	 * 
	 * @param parent
	 *            The parent Composite.
	 * @param wf
	 *            The WidgetFactory to use in creating controls.
	 * @param attachedControl
	 *            The control immediately above this.
	 */
	public RIOptions(Composite parent, TabbedPropertySheetWidgetFactory wf, Control attachedControl)
	{
		FormData fdata = new FormData();
		Group g = wf.createGroup(parent, resourceLoader.queryString("RI_PARENT_ACTION_TEXT"));
		wf.paintBordersFor(g);
		// Preferred size 300 by 100; the bottom edge is also pinned at 75% of the parent's height.
		fdata.height = 100;
		fdata.width = 300;
		fdata.top = new FormAttachment(attachedControl, 4);
		fdata.left = new FormAttachment(0, 0);
		fdata.bottom = new FormAttachment(75, 0);
		g.setLayoutData(fdata);
		
		FormLayout fl = new FormLayout();
		fl.marginWidth = 5;
		fl.marginHeight = 5;
		g.setLayout(fl);
		typeDependentControls.add(new ParentRIAction(g, wf, attachedControl));

		Group g2 = wf.createGroup(parent, resourceLoader.queryString("RI_CHILD_ACTION_TEXT"));
		wf.paintBordersFor(g2);
		fdata = new FormData();
		fdata.height = 100;
		fdata.width = 300;
		fdata.top = new FormAttachment(attachedControl, 4);
		// The child group starts 350 pixels right of the given control's left edge, which clears
		// the 300-pixel parent group; a null control makes this offset relative to the parent's
		// left edge.
		fdata.left = new FormAttachment(attachedControl, 350,SWT.LEFT);
		fdata.bottom = new FormAttachment(75, 0);
		g2.setLayoutData(fdata);
		fl = new FormLayout();
		fl.marginWidth = 5;
		fl.marginHeight = 5;
		g2.setLayout(fl);
		// Index 0 is the parent RI action element added above.
		typeDependentControls.add(new ChildRIAction(g2, wf, getControl(typeDependentControls, 0)));

		dependentControls.addAll(typeDependentControls);
	}

	/**
	 * Retrieve the attached control of the element at the specified index in
	 * the given vector.
	 * <p>
	 * 
	 * @param v
	 *            The vector of already created elements.
	 * @param index
	 *            The index to the desired control.
	 * @return A control that has already been created and added to
	 *         the vector, if the index is valid; or <b>null</b>
	 *         otherwise.
	 */

	private Control getControl(Vector v, int index)
	{
		// An index past the end gives null instead of an exception.
		ListIterator controls = v.listIterator();
		while (controls.hasNext())
		{
			if (controls.nextIndex() == index)
			{
				return ((AbstractGUIElement) controls.next()).getAttachedControl();
			}
			controls.next();
		}
		return null;
	}

	/*
	 * (Non-Javadoc)
	 * 
	 * @see com.ibm.datatools.modeler.properties.common.AbstractGUIElement#update(org.eclipse.datatools.modelbase.sql.schema.SQLObject,
	 *      boolean)
	 */
	public void update(SQLObject dbModel, boolean isReadOnly)
	{
		// Saved first because handleEvent reads the field, not the event.
		m_isReadOnly = isReadOnly;
		// Make up an Event on the fly to relay the model element.
		Event e = new Event();
		e.data = dbModel;
		handleEvent(e);

	}

	public void handleEvent(Event event)
	{
		// Just relay the model element to the dependents.
		ListIterator controls = dependentControls.listIterator();

		while (controls.hasNext())
		{
			((AbstractGUIElement) controls.next()).update((SQLObject) event.data, m_isReadOnly);
		}
	}

	/**
	 * @return The attached control of the parent RI actions element.
	 */
	public Control getAttachedControl()
	{
		// Returns the parent element's delete combo as the anchor for controls placed below.
		return ((RIAction) typeDependentControls.get(0)).getAttachedControl();
	}
}
