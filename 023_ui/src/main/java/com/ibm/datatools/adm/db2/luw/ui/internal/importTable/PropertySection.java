/*
 * Property section for the table import task. The constructor binds it to a placeholder workbench
 * part carrying this contributor id and copies the task input's new-object flag into the inherited
 * create field. It then builds the section client, so create already holds the input's value when
 * createClient runs.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.importTable;

import com.ibm.datatools.adm.ui.internal.editor.AbstractPropertySection;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantPage;
import com.ibm.datatools.adm.ui.internal.editor.configuration.NullWorkbenchPart;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;

public class PropertySection extends AbstractPropertySection{

    public static String copyright() {
        return "Licensed Materials - Property of Example Corp 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";}
    
    public static final String CONTRIBUTOR_ID = "com.ibm.datatools.table.import";

    public PropertySection(TaskAssistantPage page, Composite parent, IEditorInput input) {
        super(page, parent, input);
        part = new NullWorkbenchPart(null, CONTRIBUTOR_ID);
        
        // The flag is read from the task assistant's own editor input, reached through the page,
        // rather than from the input argument.
        create = ((TaskAssistantInput) page.getTaskAssistant().getEditorInput()).isNew();
        createClient(getSection(), page.getToolkit(), input);
    }

}
