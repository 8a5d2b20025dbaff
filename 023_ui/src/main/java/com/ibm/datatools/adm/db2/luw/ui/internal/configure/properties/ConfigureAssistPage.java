/*
 * Supplies a property-sheet section that reads the selected object from the editor input when that
 * input is a TaskAssistantInput. It then sets up the base section and registers a
 * ConfigureAssistDetailPage, placed on a flat form composite, as its GUI element.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.configure.properties;

import com.ibm.datatools.adm.ui.internal.editor.AbstractTADetailsSection;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.adm.ui.internal.editor.properties.PropertySheetPage;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class ConfigureAssistPage extends AbstractTADetailsSection {

    public static String copyright() {
        return "Licensed Materials - Property of Example Corp 5724-X85 © Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.datatools.adm.ui.internal.editor.AbstractTADetailsSection#createControls(org.eclipse.swt.widgets.Composite, org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage)
     */
    public void createControls(Composite parent, TabbedPropertySheetPage page) {
        
        // The selection stays null unless the page is a PropertySheetPage whose input is a
        // TaskAssistantInput; a null input passes the later cast unchanged.
        EObject sel = null;
        IEditorInput ie = null;

        if (page instanceof PropertySheetPage) {
            ie = ((PropertySheetPage)page).getInputEditor();
            if(ie != null && ie instanceof TaskAssistantInput) {
                sel = (EObject)((TaskAssistantInput) ie).getSelectedObj();
            }
        }
        
        // The base section is set up first, and the composite is then built from its widget
        // factory.
        super.createControls(parent, page);
        Composite composite = getWidgetFactory().createFlatFormComposite(parent);
        addGUIElement(new ConfigureAssistDetailPage(composite, page
                .getWidgetFactory(), null, sel, (TaskAssistantInput)ie));
    }

}
