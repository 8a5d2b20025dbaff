/*
 * Supplies a property-sheet section that finds the selected object through the page's editor input
 * and marks that input with an editor type. It then lets the base section set itself up, and
 * registers a CommonDetailPage, placed on a flat form composite, as this section's GUI element.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.configure.properties;

import com.ibm.datatools.adm.db2.luw.ui.internal.configure.ConfigureInput;
import com.ibm.datatools.adm.ui.internal.editor.AbstractTADetailsSection;
import com.ibm.datatools.adm.ui.internal.editor.properties.PropertySheetPage;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class CommonPage extends AbstractTADetailsSection {

    public static String copyright() {
        return "Licensed Materials - Property of Example Corp 5724-X85 © Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.datatools.adm.ui.internal.editor.AbstractTADetailsSection#createControls(org.eclipse.swt.widgets.Composite, org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage)
     */
    public void createControls(Composite parent, TabbedPropertySheetPage page) {
        
        // All three stay null when the page is not a PropertySheetPage, and the detail page then
        // receives null for both the selection and the input.
        EObject sel = null;
        IEditorInput ie = null;
        ConfigureInput ci = null;
        if (page instanceof PropertySheetPage) {
            ie = ((PropertySheetPage)page).getInputEditor();
            ci = ((ConfigureInput)ie);
            if(ci != null && ci instanceof ConfigureInput) {
                ((ConfigureInput)ci).setEditorType(-4);
                sel = (EObject)((ConfigureInput)ci).getSelectedObj();
            }
        }
        
        super.createControls(parent, page);
        Composite composite = getWidgetFactory().createFlatFormComposite(parent);

        // CommonDetailPage uses only the composite and the selection, so the factory, the null
        // attached control and the input do not change what it shows.
        addGUIElement(new CommonDetailPage(composite, page.getWidgetFactory(), null, sel, ci));
    }

}
