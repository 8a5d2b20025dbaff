package com.ibm.datatools.logical.ui.properties.project;

import com.ibm.datatools.project.internal.ui.explorer.providers.content.node.DatabaseDesignProject;

import java.util.Vector;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.views.properties.tabbed.ISection;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * The AbstractProjectDetailsSection supplies the basic GUIElements capabilities needed
 * to implement a properties section GUI
 */
public abstract class AbstractProjectDetailsSection implements ISection  {

	/**
     * The minimum height of the section wants
     */
    public static final int MINIMUM_HEIGHT = -1;


    // list of the various GUI elements
    protected GUIElements m_elements = null;
    protected TabbedPropertySheetWidgetFactory m_factory;
    private Object m_input;
   
    /**
     * The project currently being represented
     */
    private Object m_project;
    private boolean m_readOnly;

    /**
     * Construct the properties section
     */
    public AbstractProjectDetailsSection() {
        super();
        m_elements = new GUIElements();
    }

    /**
     * Stores the widget factory used to create the controls
     */
    public void createControls(Composite parent, TabbedPropertySheetWidgetFactory widgetFactory) {
        // Only the factory is stored here; subclasses must call this before building controls so
        // that getWidgetFactory returns a non-null value.
        m_factory=widgetFactory;
    }

    /**
     * @see org.eclipse.ui.views.properties.tabbed.ISection#setInput(org.eclipse.ui.IWorkbenchPart, org.eclipse.jface.viewers.ISelection)
     */
    public void setInput(IWorkbenchPart part, ISelection selection) {
        // avoid refreshing if the same input is passed in
        if (selection.equals(getInput())) {
            return;
        }

        // Only structured selections have a first element. Any other selection is ignored, and the
        // previously shown project stays in place.
        if (!(selection instanceof IStructuredSelection)) {
            return;
        }
        // An empty selection yields null here. The elements are then updated with a null project,
        // which IGUIElement allows.
        Object firstObject = ((IStructuredSelection) selection).getFirstElement();

        boolean isAdaptable = (firstObject instanceof IAdaptable);
        m_project = firstObject;   // Project can be selected, whether it is opened or closed.
        m_input=(IStructuredSelection) selection;
        refresh();
    }

    public Object getInput() {
        return m_input;
    }

    /**
     * @see org.eclipse.ui.views.properties.tabbed.ISection#aboutToBeShown()
     */
    public void aboutToBeShown() {
        refresh();
    }

    /**
     * @see org.eclipse.ui.views.properties.tabbed.ISection#aboutToBeHidden()
     */
    public void aboutToBeHidden() {
    }

    /**
     * @see org.eclipse.ui.views.properties.tabbed.ISection#dispose()
     */
    public void dispose() {
        // After dispose, m_elements is null, so calling refresh or addGUIElement would throw a
        // NullPointerException. The section is not meant to be reused.
        m_elements = null;
        m_factory = null;
        m_input = null;
        m_project = null;
    }

    /**
     * @see org.eclipse.ui.views.properties.tabbed.ISection#getMinimumHeight()
     */
    public int getMinimumHeight() {
        return MINIMUM_HEIGHT;
    }

    /**
     * Refreshes only when the changed object is the one currently shown. dmElement must not be
     * null.
     */
    protected void refresh(ICatalogObject dmElement) {
        if (dmElement.equals(getElement()))
            refresh();
    }

    /**
     * @see ISection#shouldUseExtraSpace()
     */
    public boolean shouldUseExtraSpace() {
        return false;
    }

    /**
     * @see org.eclipse.ui.views.properties.tabbed.ISection#refresh()
     */
    public void refresh() {
        // A DatabaseDesignProject node is unwrapped to its IProject, and anything else is cast
        // directly. The shown element must therefore be one of the two types accepted by
        // DatabaseDesignProjectFilter, or null; any other type throws a ClassCastException.
        final Object o=getElement();
        IProject proj=null;
        if (o instanceof DatabaseDesignProject)
            proj=((DatabaseDesignProject)o).getProject();
        else
            proj=(IProject)o;
        int numElems = m_elements.getNumGUIElements();
        for (int curElem = 0; curElem < numElems; curElem++){
            // Elements whose attached control has been disposed are skipped, so update never
            // touches a disposed widget.
            if (m_elements.getGUIElementByIndex(curElem).IsActive()) {
                m_elements.getGUIElementByIndex(curElem).update(proj, m_readOnly);
            }
        }    
    }

    protected Object getElement() {
        return m_project;
    }

   

    // Internal structure that is used to represent the GUI elements to be displayed
    protected class GUIElements {

        /**
         * Vector keeps insertion order, and refresh updates the elements in that same order.
         */
        private Vector m_guiElements;

        public GUIElements() {
            m_guiElements = new Vector();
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
            m_guiElements.removeAllElements();
        }

    }

    /**
     * @return widget factory for creating controls
     */
    protected TabbedPropertySheetWidgetFactory getWidgetFactory() {
        return m_factory;

    }

    /**
     * @param element to be added; updated when model changes
     */
    protected void addGUIElement(IGUIElement element) {
        m_elements.addGUIElement(element);
    }

    /**
     * Return GUIElement handle by index
     * @param index of GUIElement requested, numbered from 0
     */
    protected IGUIElement getGUIElementByIndex(int index) {
        return m_elements.getGUIElementByIndex(index);
    }

}
