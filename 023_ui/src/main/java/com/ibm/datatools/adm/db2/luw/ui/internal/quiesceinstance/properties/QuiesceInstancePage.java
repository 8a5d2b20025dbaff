/*
 * Hooks the quiesce-instance options page into a tabbed property sheet section. createControls
 * takes the editor input from the sheet when it is a PropertySheetPage, reads the selected object
 * from it, and builds a DB2LuwQuiesceInstancePage inside a flat form composite registered as a GUI
 * element.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.quiesceinstance.properties;

import com.ibm.datatools.adm.ui.internal.editor.AbstractTADetailsSection;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.adm.ui.internal.editor.properties.PropertySheetPage;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class QuiesceInstancePage extends AbstractTADetailsSection
{
    
    /**
     * required implementation 
     * 
     */
    @Override
    public void createControls (Composite parent, TabbedPropertySheetPage page) 
    { 
        super.createControls(parent, page.getWidgetFactory());  

        EObject sel = null; 
        IEditorInput ie = null; 

        // If the sheet is not a PropertySheetPage, ie stays null, and the options page then fails
        // on its first use of the input; an editor input that is not a TaskAssistantInput fails
        // the cast below.
        if (page instanceof PropertySheetPage) { 
            ie = ((PropertySheetPage)page).getInputEditor(); 
            if (ie != null && ie instanceof TaskAssistantInput) { 
                sel = (EObject) ((TaskAssistantInput)ie).getSelectedObj(); 
            } 
        } 

        Composite composite = getWidgetFactory().createFlatFormComposite(parent); 
        // No attached control is passed, so null is given for it.
        addGUIElement(new DB2LuwQuiesceInstancePage(composite, page.getWidgetFactory(), null, sel, 
                (TaskAssistantInput) ie)); 
    } 

    /** 
     * @return the copyright string. 
     */ 
    public static String copyright() { 
        return "Licensed Materials - Property of Example Corp 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; 
    } 

}
