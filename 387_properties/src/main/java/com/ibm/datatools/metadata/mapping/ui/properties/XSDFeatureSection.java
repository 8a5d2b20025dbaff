/*
 * Embeds a standard properties sheet page for XSD schema objects inside a tabbed properties
 * section. getPropertySheetPage builds that page once, taking property sources from an XSD item
 * provider adapter factory. Its descriptors supply no cell editors, so values are shown but cannot
 * be edited in place. update forwards each selection change to the page.
 */
package com.ibm.datatools.metadata.mapping.ui.properties;

import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.ui.action.EditingDomainActionBarContributor;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryContentProvider;
import org.eclipse.emf.edit.ui.provider.PropertyDescriptor;
import org.eclipse.emf.edit.ui.provider.PropertySource;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.IPropertySheetPage;
import org.eclipse.ui.views.properties.IPropertySource;
import org.eclipse.ui.views.properties.PropertySheetPage;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.eclipse.xsd.provider.XSDItemProviderAdapterFactory;

public class XSDFeatureSection extends MappingGUIElement
{

  /**
   * Runs after super(...) returns and before the constructor body, so createControl below already
   * has a page; if m_page is still null here, getPropertySheetPage creates it.
   */
  private PropertySheetPage m_page = (PropertySheetPage) getPropertySheetPage();

  public XSDFeatureSection(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage)
  {
    super(tabbedPropertySheetPage);

    // The page's controls are created directly on the given parent composite.
    m_page.createControl(parent);

  }

 
  public void update(IWorkbenchPart part, ISelection selection, boolean isReadOnly)
  {
    // The part and selection go to the page, which refreshes its property entries from them.
    m_page.selectionChanged(part, selection);
  }

  public EditingDomainActionBarContributor getActionBarContributor()
  {
    return null;
  }

  public IPropertySheetPage getPropertySheetPage()
  {
    // Creates the page on the first call and returns the same instance on later calls.
    if (m_page == null)      
    {
      m_page = new PropertySheetPage();
      m_page
		  		.setPropertySourceProvider(new AdapterFactoryContentProvider(new XSDItemProviderAdapterFactory())
          {
            // Each object's property source wraps its descriptors so that every one returns null
            // from createPropertyEditor.
            protected IPropertySource createPropertySource(Object object, IItemPropertySource itemPropertySource)
            {
              return new PropertySource(object, itemPropertySource)
              {

                protected IPropertyDescriptor createPropertyDescriptor(final IItemPropertyDescriptor itemPropertyDescriptor)
                {
                  return new PropertyDescriptor(object, itemPropertyDescriptor)
                  {
                    public CellEditor createPropertyEditor(Composite composite)
                    {
                      // no cell editor, so the properties cannot be edited
                      CellEditor result = null;

                      return result;
                    }
                  };
                }
              };
            }

          });
    }

    return m_page;
  }
}
