/*
 * Base for tabbed property sections that show a list of GUI elements for the first element of the
 * current selection. setInput records that element, hands it to each active naming element when it
 * is an SQL object, and calls refresh. refresh then calls update on every active element with the
 * object and the read-only flag. A resource-set listener registered in the constructor refreshes
 * the section on the UI thread when a matching model change occurs, until dispose marks the
 * section disposed and unregisters it. Subclasses must call this createControls before
 * getWidgetFactory, since the factory comes from the stored page.
 */
package com.ibm.datatools.naming.ui.properties;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.common.IGUIElement;

import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.transaction.NotificationFilter;
import org.eclipse.emf.transaction.ResourceSetChangeEvent;
import org.eclipse.emf.transaction.ResourceSetListener;
import org.eclipse.emf.transaction.ResourceSetListenerImpl;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.views.properties.tabbed.ISection;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * A Tooling Property Sheet GUI definition class. Handles the basic set of
 * GUIElement operations and allows GUIElements to be added.
 * 
 *  
 */
public abstract class AbstractSectionDetails implements ISection {
	/**
	 * This holds the first element of the last structured selection accepted by setInput.
	 * getElement returns it, so both refresh and the listener work from it.
	 */
	Object m_sqlObj;

	/**
	 * It is private and never reassigned, so refresh always passes true to each element.
	 */
	private boolean m_readOnly = true;

	/**
	 * dispose sets this flag. Afterwards setInput returns at once and the listener no longer
	 * refreshes.
	 */
	boolean disposed = false;

	boolean hidden = false;

	public static final int MINIMUM_HEIGHT = -1;

	protected Map propertyDescriptorsIds;

	protected TabbedPropertySheetPage fPage;

	protected Object input;

	protected GUIElements m_elements = null;

	protected IWorkbenchPart m_part;

	public AbstractSectionDetails() {
		m_elements = new GUIElements();
		// Registering in the constructor makes the listener live before createControls runs. Only
		// dispose removes it.
		DataToolsPlugin.getDefault().getEditingDomain().addResourceSetListener(
				listener);
	}

	/**
	 * setup the property page
	 */
	public void createControls(Composite parent,
			TabbedPropertySheetPage page) {
		fPage = page;
	}

	/**
	 * Accepts a notification that passes the feature filter on the EResource class, or any add,
	 * add-many, remove, remove-many, set, unset or move event. Any of these reaches
	 * resourceSetChanged.
	 */
	private NotificationFilter filter = NotificationFilter
			.createFeatureFilter(EcorePackage.eINSTANCE.getEResource(),
					2).or(
					NotificationFilter
							.createEventTypeFilter(Notification.ADD)).or(
					NotificationFilter
							.createEventTypeFilter(Notification.ADD_MANY))
			.or(
					NotificationFilter
							.createEventTypeFilter(Notification.REMOVE))
			.or(
					NotificationFilter
							.createEventTypeFilter(Notification.REMOVE_MANY))
			.or(
					NotificationFilter
							.createEventTypeFilter(Notification.SET)).or(
					NotificationFilter
							.createEventTypeFilter(Notification.UNSET)).or(
					NotificationFilter
							.createEventTypeFilter(Notification.MOVE));

	private ResourceSetListener listener = new ResourceSetListenerImpl(filter) {

		public void resourceSetChanged(ResourceSetChangeEvent event) {
			// Display.getCurrent returns null on a non-UI thread, so changes reported from a
			// background thread are dropped rather than forwarded.
			Display display = Display.getCurrent();
			if (display == null) {
				return;
			}
			display
					.syncExec(
							new Runnable(){

								public void run() {
									if (getElement() == null) {
										return;
									}
									EObject sqlObject = (EObject) getElement();
									// Refreshes only while the element still belongs to a resource
									// and the section is alive. An object removed from its
									// resource is left as it was displayed.
									if (sqlObject.eResource() != null
											&& disposed == false) {
										refresh();

									}
								}
							});

		}
	};

	/**
	 * tell the section the input
	 */
	public void setInput(IWorkbenchPart part, ISelection selection) {
		if (disposed) {
			return;
		}

		m_part = part;
		// Re-sending the same selection returns before any refresh, although the part has already
		// been recorded.
		if (selection.equals(getInput())) {
			return;
		}
		// A selection that is not structured leaves the previous object and input untouched.
		if (!(selection instanceof IStructuredSelection)) {
			return;
		}

		Object firstObject = ((IStructuredSelection) selection)
				.getFirstElement();
		m_sqlObj = firstObject;

		// Only SQL objects are passed on, and only to active elements that are naming elements. A
		// non-SQL first element still replaces the stored object, so refresh then updates nothing.
		if (m_sqlObj instanceof SQLObject) {
			for (int i = 0; i < m_elements.getNumGUIElements(); i++) {
				if (m_elements.getGUIElementByIndex(i).IsActive()
						&& m_elements.getGUIElementByIndex(i) instanceof AbstractNamingGUIElement) {
					((AbstractNamingGUIElement) m_elements.getGUIElementByIndex(i))
							.setInputObject((SQLObject) m_sqlObj);
				}
			}
		}

		input = selection;
		this.refresh();

	}

	/**
	 * refresh the screen
	 */
	public void refresh() {

		final Object o = getElement();

		// A null or non-SQL element leaves every widget showing its previous content.
		if (o instanceof SQLObject) {
			int numElems = m_elements.getNumGUIElements();
			for (int curElem = 0; curElem < numElems; curElem++) {
				if (m_elements.getGUIElementByIndex(curElem).IsActive()) {
					m_elements.getGUIElementByIndex(curElem).update(
							(SQLObject) o, m_readOnly);
				}
			}
		}
	}

	/**
	 * return the sql object which should be selected
	 */
	protected Object getElement() {

		return m_sqlObj;
	}

	protected void addGUIElement(IGUIElement element) {
		m_elements.addGUIElement(element);
	}

	protected IGUIElement getGUIElementByIndex(int index) {
		return m_elements.getGUIElementByIndex(index);
	}

	/**
	 * Ordered store of the section's elements. Elements keep the order they were added in, and
	 * refresh updates them in that order.
	 */
	protected class GUIElements {
		private Vector m_guiElements = new Vector();

		public GUIElements() {
		}

		public void addGUIElement(IGUIElement element) {
			m_guiElements.addElement(element);
		}

		public IGUIElement getGUIElementByIndex(int index) {
			return (IGUIElement) m_guiElements.elementAt(index);
		}

		public int getNumGUIElements() {
			return m_guiElements.size();
		}

		public void removeAllGUIElements() {
			// Must clean up each element first.
			Iterator iter = m_guiElements.iterator();
			// Kill each element
			while (iter.hasNext()) {
				// The cast assumes every stored element extends AbstractGUIElement. Each one
				// clears its controls before the list is emptied.
				AbstractGUIElement element = (AbstractGUIElement) iter.next();
				element.clearControls();
			}
			// Remove all elements.
			m_guiElements.removeAllElements();
		}
	}

	/**
	 * Return the minimum height.
	 * 
	 * @see org.eclipse.ui.views.properties.tabbed.ISection#getMinimumHeight()
	 * @return The necessary height.
	 */
	public int getMinimumHeight() {
		// This is the same value as SWT.DEFAULT.
		return MINIMUM_HEIGHT;
	}

	public boolean shouldUseExtraSpace() {
		return false;
	}

	/**
	 * return the widget factory
	 */
	protected TabbedPropertySheetWidgetFactory getWidgetFactory() {
		return fPage.getWidgetFactory();
	}

	/**
	 * get current input
	 */
	public Object getInput() {
		return input;
	}

	/**
	 * handle when which section becomes the hidden ones
	 */
	public void aboutToBeHidden() {
		hidden = true;
	}

	/**
	 * handle when which section becomes the showen ones
	 */
	public void aboutToBeShown() {
		hidden = false;
		// Refreshing on show makes changes made while the section was hidden appear.
		refresh();
	}

	public void dispose() {
		disposed = true;
		// This pairs with the registration in the constructor, so no events reach a disposed
		// section.
		DataToolsPlugin.getDefault().getEditingDomain()
				.removeResourceSetListener(listener);

	}

}
