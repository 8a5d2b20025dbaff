package com.ibm.datatools.adm.db2.luw.ui.internal.stopinstance.properties;

import com.ibm.datatools.adm.explorer.model.Instance;
import com.ibm.datatools.adm.ui.internal.editor.AbstractTADetailsSection;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.adm.ui.internal.editor.properties.PropertySheetPage;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * StopInstancePage. This the page shown in the Task Assistant properties view.
 * 
 *  
 */
public class StopInstancePage extends AbstractTADetailsSection {

    /**
     * 
     * @param parent
     * @param tabbedPropertySheetPage
     */
    public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {

        // The parent's controls must be created before getWidgetFactory is used below.
        super.createControls(parent, tabbedPropertySheetPage.getWidgetFactory());

        //create objects for whatever was selected to create this Task Assistant
        //in this case the selected object is the instance
        Instance sel = null;

        //Get input from the editor
        IEditorInput ie = null;
        // The editor input is available only through the task assistant's own PropertySheetPage;
        // otherwise both sel and ie stay null.
        if (tabbedPropertySheetPage instanceof PropertySheetPage) {
            ie = ((PropertySheetPage) tabbedPropertySheetPage).getInputEditor();
            // sel stays null when the task assistant was opened on a database.
            if (ie instanceof TaskAssistantInput && ((TaskAssistantInput) ie).getSelectedObj() instanceof Instance) {
                sel = (Instance) ((TaskAssistantInput) ie).getSelectedObj();
            }
        }

        Composite composite = getWidgetFactory().createFlatFormComposite(parent);
        // A null ie reaches the stop page, whose constructor then fails when it reads the input.
        addGUIElement(new DB2LuwStopInstancePage(composite, tabbedPropertySheetPage.getWidgetFactory(), null, sel,
                (TaskAssistantInput) ie));
    }

    /**
     * @return copyright
     */
    public static String copyright() {
        return "Licensed Materials - Property of IBM 5724-X85 \u00a9 Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
    }
}
