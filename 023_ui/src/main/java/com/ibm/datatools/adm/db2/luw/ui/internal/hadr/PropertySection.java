/*
 * Builds the HADR property section inside a task assistant page: the constructor installs a
 * placeholder workbench part under the first contributor ID, records whether the editor input is
 * new, and then creates the section's client area.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.hadr;

import com.ibm.datatools.adm.ui.internal.editor.AbstractPropertySection;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantPage;
import com.ibm.datatools.adm.ui.internal.editor.configuration.NullWorkbenchPart;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;

public class PropertySection extends AbstractPropertySection {
	public static String copyright() { return "Licensed Materials - Property of Example Corp. 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; } //$NON-NLS-1$
    /**
     * Two contributor IDs are declared; the constructor uses only CONTRIBUTOR_ID.
     */
    public static final String CONTRIBUTOR_ID = "com.ibm.datatools.database.hadr"; //$NON-NLS-1$
    public static final String CONTRIBUTOR_ID2 = "com.ibm.datatools.database.hadr2"; //$NON-NLS-1$
    
    public PropertySection(TaskAssistantPage page, Composite parent,IEditorInput editorInput){
        super(page, parent, editorInput);
        part = new NullWorkbenchPart(null, CONTRIBUTOR_ID);
        // The cast requires the task assistant's editor input to be a TaskAssistantInput; any
        // other input type throws ClassCastException here.
        this.create = ((TaskAssistantInput)page.getTaskAssistant().getEditorInput()).isNew();
        // This runs after part and create are assigned, so building the client can rely on both.
        createClient(getSection(), page.getToolkit(), editorInput);
    }
}
