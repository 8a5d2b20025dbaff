/*
 * Hosts the property section for the stop-database task assistant inside its TaskAssistantPage.
 * The constructor identifies the section with a placeholder workbench part under the stop-database
 * contributor id. It also records whether the editor input is new before it builds the section
 * client.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.stopdatabase;

import com.ibm.datatools.adm.ui.internal.editor.AbstractPropertySection;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantPage;
import com.ibm.datatools.adm.ui.internal.editor.configuration.NullWorkbenchPart;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;

public class PropertySection extends AbstractPropertySection {

    /**
     * This id is handed to the NullWorkbenchPart below, which ties the section to the
     * stop-database property contributions.
     */
    public static final String CONTRIBUTOR_ID = "com.ibm.datatools.database.stopdatabase";
    
    public static String copyright() { return "Licensed Materials - Property of IBM 5724-X85 \u00a9 Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; }

    /**
     * Constructor for PropertySection
     * @param page
     * @param parent
     * @param input
     */
    public PropertySection(TaskAssistantPage page, Composite parent, IEditorInput input) {
        super(page, parent, input);
        // part and create are both set before createClient builds the section contents.
        part = new NullWorkbenchPart(null, CONTRIBUTOR_ID);
        // Requires the task assistant's editor input to be a TaskAssistantInput, or the cast
        // fails.
        create = ((TaskAssistantInput) page.getTaskAssistant().getEditorInput()).isNew();
        createClient(getSection(), page.getToolkit(), input);
    }
    
}
