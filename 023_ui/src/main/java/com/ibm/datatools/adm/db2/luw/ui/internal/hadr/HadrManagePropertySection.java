/*
 * Builds the property section for the HADR manage page. The constructor gives the section a
 * placeholder workbench part carrying CONTRIBUTOR_ID. It marks the section as creating when the
 * task assistant's input is new. It assigns both before createClient builds the section's content.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.hadr;

import com.ibm.datatools.adm.ui.internal.editor.AbstractPropertySection;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantPage;
import com.ibm.datatools.adm.ui.internal.editor.configuration.NullWorkbenchPart;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;

public class HadrManagePropertySection extends AbstractPropertySection {
    public static String copyright() {
        return "Licensed Materials - Property of IBM 5724-X85 \u00a9 Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
    }

    /**
     * Contributor id handed to the placeholder workbench part that the section uses as its part.
     */
    public static final String CONTRIBUTOR_ID = "com.ibm.datatools.database.hadrManage"; //$NON-NLS-1$

    public HadrManagePropertySection(TaskAssistantPage parent, Composite gp, IEditorInput editorInput) {
        super(parent, gp, editorInput);
        part = new NullWorkbenchPart(null, CONTRIBUTOR_ID);
        // The parent's task assistant input must be a TaskAssistantInput; its isNew flag decides
        // whether the section works in create mode.
        create = ((TaskAssistantInput) parent.getTaskAssistant().getEditorInput()).isNew();
        createClient(getSection(), parent.getToolkit(), editorInput);
    }


}
