/*
 * Supplies the property-sheet section for database parameters. It reads the selected object from
 * the ConfigureInput behind the page, sets up the base section, and adds a DatabaseDetailPage on a
 * flat form composite. When the selection is not a Database, it moves the task assistant to
 * another tab.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.configure.properties;

import com.ibm.datatools.adm.db2.luw.ui.internal.configure.ConfigureInput;
import com.ibm.datatools.adm.ui.internal.editor.AbstractTADetailsSection;
import com.ibm.datatools.adm.ui.internal.editor.properties.PropertySheetPage;
import com.ibm.datatools.adm.ui.internal.editor.util.TabHelper;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class DatabasePage extends AbstractTADetailsSection {

    public static String copyright() {
        return "Licensed Materials - Property of Example Corp 5724-X85 © Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
    }
    
    /*
     * (non-Javadoc)
     * @see com.ibm.datatools.adm.ui.internal.editor.AbstractTADetailsSection#createControls(org.eclipse.swt.widgets.Composite, org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage)
     */
    public void createControls(Composite parent, TabbedPropertySheetPage page) {
        
        // A null selection also counts as not a Database for the tab switch below.
        EObject sel = null;
        IEditorInput ie = null;
        ConfigureInput ci = null;
        
        if (page instanceof PropertySheetPage) {
            ie = ((PropertySheetPage)page).getInputEditor();
            ci = ((ConfigureInput)ie);   
            if(ci != null && ci instanceof ConfigureInput) {
                sel = (EObject)ci.getSelectedObj();
            }
        }
        
        // The base section is set up before its widget factory is used for the composite.
        super.createControls(parent, page);
        Composite composite = getWidgetFactory().createFlatFormComposite(parent);

        addGUIElement(new DatabaseDetailPage(composite, page.getWidgetFactory(), null, sel, ci));
        
        // When the selection is not a database, switch to the second-to-last tab
        if(!( sel instanceof Database)){
            // With five tabs, the index is 5 - 2 = 3.
            TabHelper.selectTab(ci.getTa().getTabs(),ci.getTa().getTabs().getTabList().length - 2);
        }
    }

}
