/*
 * Builds one property section of the recover task-assistant page. The constructor first passes the
 * page, parent and input to the base section. It then sets part to a placeholder workbench part
 * tagged with CONTRIBUTOR_ID and records in create whether the assistant's input is new. Only
 * after both fields hold their values does it call createClient to render the section body.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.recover;

import com.ibm.datatools.adm.ui.internal.editor.AbstractPropertySection;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantPage;
import com.ibm.datatools.adm.ui.internal.editor.configuration.NullWorkbenchPart;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;

public class PropertySection extends AbstractPropertySection {

    /**
     * Method copyright.
     * @return String
     */
    static public String copyright() {
        
        return "Licensed Materials - Property of Examplesoft 5724-X85 \u00a9 Copyright Examplesoft 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft.";
    }   
    

    
    public static final String CONTRIBUTOR_ID = "com.ibm.datatools.databaseortablespace.recover";

    public PropertySection(TaskAssistantPage taPage, Composite parent, IEditorInput input) {
        super(taPage, parent, input);
        
        part = new NullWorkbenchPart(null, CONTRIBUTOR_ID);
        // The assistant's editor input is cast to TaskAssistantInput, so any other input type
        // throws ClassCastException here.
        create = ((TaskAssistantInput)taPage.getTaskAssistant().getEditorInput()).isNew();
        
        Section section = getSection();
        FormToolkit toolkit = taPage.getToolkit();
        
        // This method must be called to render the detailed content contained in this section
        createClient(section, toolkit, input);       
    }

}
