/*
 * Builds the property section for the rebind task assistant. After the inherited setup it does
 * three things in order: it attaches a placeholder workbench part tagged with this package's
 * contributor ID, it records whether the assistant's input is new, and it builds the client area
 * from the section, toolkit and input.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.rebind;

import com.ibm.datatools.adm.ui.internal.editor.AbstractPropertySection;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantPage;
import com.ibm.datatools.adm.ui.internal.editor.configuration.NullWorkbenchPart;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;

public class PropertySection extends AbstractPropertySection   {

    /**
     * @return the copyright
     */
    public static String copyright() {
        return "Licensed Materials - Property of Northwind Systems 5724-X85 © Copyright Northwind Systems Ltd. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Systems Ltd."; //$NON-NLS-1$
    }
    /** 
     * Workbench part contributor ID.
     */
    public static final String CONTRIBUTOR_ID = 
        "com.ibm.datatools.adm.db2.luw.ui.internal.rebind"; //$NON-NLS-1$
     
    /**
     * Constructor
     * @param parent the task assistant page
     * @param composite the parent composite
     * @param input the editor input
     */
    public PropertySection(TaskAssistantPage parent, Composite composite, IEditorInput input) {
        // The superclass builds the section first, and the calls that follow read it through
        // getSection().
        super(parent, composite, input);
        // The part and the create flag are assigned before createClient runs, so both hold their
        // values while the client area is built.
        part = new NullWorkbenchPart(null,
            CONTRIBUTOR_ID);

        // The assistant's editor input must be a TaskAssistantInput, or this cast throws
        // ClassCastException.
        create = ((TaskAssistantInput) parent.getTaskAssistant().getEditorInput()).isNew();
        createClient(getSection(), parent.getToolkit(), input);
    } 

}
