package com.ibm.datatools.metadata.mapping.ui.properties;

import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.common.IGUIElement;

import java.util.EventObject;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObjectListener;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.command.CommandStack;
import org.eclipse.emf.common.command.CommandStackListener;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.domain.IEditingDomainProvider;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.views.properties.tabbed.ISection;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Base property section that pushes the selected SQLObject into its registered GUI elements and
 * refreshes them on catalog events and on command stack changes of the active editor.
 */
public abstract class AbstractMappingDetails
		implements ISection, ICatalogObjectListener, CommandStackListener {

	private Object m_sqlObj;
	private CommandStack commandStack;
	private boolean m_readOnly = true;

	public AbstractMappingDetails() {
		m_elements = new GUIElements();
		// Registers for catalog events with a null filter; dispose() removes the same
		// registration, so every instance must be disposed or it stays referenced by the
		// RefreshManager.
		RefreshManager.getInstance().AddListener(null, this);

	}

	/**
	 * Creates the SWT controls for this property section.
	 * 
	 * @param parent the composite that this class should build itself into
	 * @param page the tabbed property sheet page
	 */
	@Override
	public void createControls(Composite parent,
			TabbedPropertySheetPage page) {

		fPage = page;

		// Set a default help context help ID (now that
		// we have a page)
		PlatformUI.getWorkbench().getHelpSystem().setHelp(page.getControl(),
				"com.ibm.datatools.metadata.mapping.ui.mdmgr_maped_prop");

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.ui.views.properties.tabbed.ISection#setInput(org.eclipse.ui.IWorkbenchPart
	 * , org.eclipse.jface.viewers.ISelection)
	 */
	@Override
	public void setInput(IWorkbenchPart part, ISelection selection) {

		m_part = part;
		// Reselecting the same selection returns early, so the listener swap and the refresh below
		// run only when the input actually changes.
		if (selection.equals(getInput())) {
			return;// break out of here
		}

		if (!(selection instanceof IStructuredSelection)) {
			return;
		}

		Object sel = ((IStructuredSelection) selection).getFirstElement();

		// Only the first element of a multi-selection is shown; an empty selection leaves the
		// element null, and refresh() then updates nothing.
		m_sqlObj = sel;

		input = selection;

		// Remove this as listener from the old CommandStack (if is was set)
		if (commandStack != null) {
			// Detaches from the previous stack first so a section never listens to two editors'
			// stacks and refreshes twice.
			commandStack.removeCommandStackListener(this);
		}

		// Returns null until createControls has set fPage, or when the active editor is not an
		// IEditingDomainProvider.
		commandStack = getCommandStack();

        // if a commandStack is found then set this as
        // commandStackListener
        if (commandStack != null) {
            commandStack.addCommandStackListener(this);
        }

		refresh();
	}

	protected void refresh(ICatalogObject dmElement) {
		// Refreshes only when the changed catalog object is the one shown; a null dmElement would
		// throw here.
		if (dmElement.equals(getElement())) {
			// Refresh all the items
			refresh();
		}
	}

	/**
	 * refreshes required elements in the GUI
	 */

	@Override
	public void refresh() {
		Object o = getElement();
		// Non-SQLObject selections (for example mapping objects) are left to subclasses; elements
		// are updated only for SQLObjects.
		if (o instanceof SQLObject) {
			int numElems = m_elements.getNumGUIElements();
			for (int curElem = 0; curElem < numElems; curElem++) {
				// Inactive elements keep their last content and are skipped.
				if (m_elements.getGUIElementByIndex(curElem).IsActive()) {
					m_elements.getGUIElementByIndex(curElem).update(
							(SQLObject) o, m_readOnly);
				}
			}
		}

	}

	public void notifyChanged(ICatalogObject dmElement, int eventType) {
		refresh(dmElement);
	}

	/**
	 * Gets the current data element for this property section
	 * 
	 * @return Viewable data element
	 */
	protected Object getElement() {
	    return m_sqlObj;
	}

	/**
	 * Adds a GUI element to the view
	 * 
	 * @param element
	 *            GuiElement to add
	 */
	protected void addGUIElement(IGUIElement element) {
		m_elements.addGUIElement(element);
	}

	protected IGUIElement getGUIElementByIndex(int index) {
		return m_elements.getGUIElementByIndex(index);
	}

	/**
	 * Ordered store of the section's GUI elements; indexes follow insertion order.
	 */
	protected class GUIElements {
		private Vector m_guiElements;

		public GUIElements() {
			m_guiElements = new Vector();
		}

		public void addGUIElement(IGUIElement element) {
			m_guiElements.addElement(element);
		}

		public IGUIElement getGUIElementByIndex(int index) {
			IGUIElement element = (IGUIElement) m_guiElements.elementAt(index);
			return element;
		}

		public int getNumGUIElements() {
			return m_guiElements.size();
		}

		public void removeAllGUIElements() {
			Iterator iter = m_guiElements.iterator();
			while (iter.hasNext()) {
				// Every stored element must be an AbstractGUIElement, or this cast fails while
				// clearing.
				AbstractGUIElement element = (AbstractGUIElement) iter.next();
				element.clearControls();
			}
			m_guiElements.removeAllElements();
		}
	}

	protected GUIElements m_elements = null;
	protected IWorkbenchPart m_part;

	protected TabbedPropertySheetPage fPage;
	protected Object input;
	protected EObject eObject;

	protected Map propertyDescriptorsIds;
	/**
	 * Returned by getMinimumHeight; the tabbed property framework treats a negative value as no
	 * minimum height.
	 */
	public static final int MINIMUM_HEIGHT = -1;


	public int getMinimumHeight() {

		return MINIMUM_HEIGHT;
	}

	public boolean shouldUseExtraSpace() {

		return true;
	}

    protected TabbedPropertySheetWidgetFactory getWidgetFactory() {
        return fPage.getWidgetFactory();
    }


	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.ui.views.properties.tabbed.ISection#getInput()
	 */
	public Object getInput() {

		return input;

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.ui.views.properties.tabbed.ISection#getUserContext()
	 */
	public Object getUserContext() {

		return null;

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.ui.views.properties.tabbed.ISection#restoreUserContext(java.lang.Object)
	 */
	public void restoreUserContext(Object userContext) {

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.ui.views.properties.tabbed.ISection#aboutToBeHidden()
	 */
	@Override
	public void aboutToBeHidden() {

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.ui.views.properties.tabbed.ISection#aboutToBeShown()
	 */
	@Override
	public void aboutToBeShown() {

		refresh();

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.ui.views.properties.tabbed.ISection#dispose()
	 */
	@Override
	public void dispose() {
	    // Stop listening for Catalog Object events
		RefreshManager.getInstance().removeListener(null, this);
        if (commandStack != null) {
            commandStack.removeCommandStackListener(this);
        }
	}

	/**
	 * Checks if the specified feature is an applicable property of the EObject.
	 * 
	 * @param feature the feature.
	 * 
	 * @return always false.
	 */
	protected boolean isApplicableProperty(EStructuralFeature feature) {
		return false;
	}

	protected EObject getEObject() {
		return eObject;
	}

	protected void setEObject(EObject object) {
		eObject = object;
	}

	protected Map getPropertyDescriptorsIds() {
		return propertyDescriptorsIds;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.emf.common.command.CommandStackListener#commandStackChanged(java.util.EventObject)
	 */
	public void commandStackChanged(EventObject _event) {
		// Command stack events may arrive off the UI thread, so refresh runs synchronously on the
		// display thread; it needs fPage to be set.
		fPage.getSite().getShell().getDisplay().syncExec(new Runnable() {

			@Override
			public void run() {
				refresh();
			}

		});
	}

	protected CommandStack getCommandStack() {
		IEditingDomainProvider editor = null;
		if (fPage != null) {
			// Looks up the editor active in the workbench window, not necessarily the part passed
			// to setInput.
			IEditorPart activeEditor = fPage.getSite().getWorkbenchWindow()
					.getActivePage().getActiveEditor();
			if (activeEditor instanceof IEditingDomainProvider) {
				editor = (IEditingDomainProvider) activeEditor;
				if (editor.getEditingDomain() != null)
					return editor.getEditingDomain().getCommandStack();
			}
		}
		return null;
	}
}
