package com.ibm.datatools.metadata.mapping.ui.properties;

import com.ibm.datatools.modeler.properties.common.IGUIElement;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.eclipse.xsd.XSDConcreteComponent;
import org.eclipse.xsd.XSDFeature;

/**
 * This class provides details for XSDAttributeDeclarations and XSDElementDeclarations
 * within the Properties view.  This class does <B>not<B> provide details for XSDComplexType
 */
public class XSDFeatureDetails extends AbstractMappingDetails
{
    /**
     * Creates the controls that display the details.
     * 
     * @param parent
     *            This is a the Composite (SWT class) object that contains all information for the details.
     * @param theTabbedPropertySheetPage
     *            This is the TabbedPropertySheetPage object that contains the current page and tab of
     *            this section of the properties view.
     */
    public void createControls(Composite parent, TabbedPropertySheetPage theTabbedPropertySheetPage)
    {
        super.createControls(parent, theTabbedPropertySheetPage);
        addGUIElement(new XSDFeatureSection(parent, theTabbedPropertySheetPage));
    }

    /**
     * This method is expected to query the object selected for properties information to display.
     */
    public void refresh()
    {
        Object selected = this.getElement();
        Object o = selected;
        // If the selection does not adapt, o stays the selection itself, so a plain XSD component
        // is still shown.
        if (o instanceof IAdaptable)
            o = ((IAdaptable) o).getAdapter(XSDFeature.class);
        // fall back to any XSD component the selection adapts to
        if (o == null && selected instanceof IAdaptable)
            o = ((IAdaptable) selected).getAdapter(XSDConcreteComponent.class);

        // A selection that is not an XSD component leaves every section as it was.
        if (o instanceof XSDConcreteComponent)
        {
            XSDConcreteComponent element = (XSDConcreteComponent) o;

            // The sections take a selection, so the component is wrapped in a one-element
            // selection.
            StructuredSelection selection = new StructuredSelection(new Object[]
            { element });
            int numElems = m_elements.getNumGUIElements();
            for (int curElem = 0; curElem < numElems; curElem++)
            {
                // Only active XSDFeatureSection elements are updated; inactive ones and other
                // element types are skipped.
                if (m_elements.getGUIElementByIndex(curElem).IsActive())
                {
                    IGUIElement guiElm = m_elements.getGUIElementByIndex(curElem);
                    if (guiElm instanceof XSDFeatureSection)
                    {
                        ((XSDFeatureSection) guiElm).update(m_part, selection, true);
                    }
                }
            }
        }
    }
}
