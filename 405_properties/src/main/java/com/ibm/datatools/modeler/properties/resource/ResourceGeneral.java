/*
 * Embeds a standard property sheet page inside the given parent, and update passes the workbench
 * part and selection straight to that page, which rebuilds its entries from them.
 */
package com.ibm.datatools.modeler.properties.resource;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.views.properties.PropertySheetPage;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class ResourceGeneral extends AbstractResourceGUIElement {
    
    
    private PropertySheetPage m_page;
    
	public ResourceGeneral(Composite parent, TabbedPropertySheetWidgetFactory factory, Control attachedControl) {
		super();
		// The page builds its own control in the parent. The factory, the attached control and the
		// read-only flag play no part in it.
		m_page = new PropertySheetPage();
		m_page.createControl(parent);
	}
	
	public void update(IWorkbenchPart part, ISelection select, boolean readOnly) {
	    m_page.selectionChanged(part, select);	    
	    
	}
       
    public PropertySheetPage getPage() {
        return m_page;
    }

}
