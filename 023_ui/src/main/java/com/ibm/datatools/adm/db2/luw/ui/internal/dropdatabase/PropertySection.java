/*
 * Property section for the drop-database task assistant page. The constructor lets the base class
 * set up first. It then gives the section a NullWorkbenchPart tagged with CONTRIBUTOR_ID and sets
 * the create flag from whether the task assistant's input reports isNew. Only after those fields
 * are assigned does it build the client area with the page's toolkit.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.dropdatabase;

import com.ibm.datatools.adm.ui.internal.editor.AbstractPropertySection;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantPage;
import com.ibm.datatools.adm.ui.internal.editor.configuration.NullWorkbenchPart;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;

public class PropertySection extends AbstractPropertySection {
    public static String copyright() {
        return "Licensed Materials - Property of IBM 5724-X85 \u00a9 Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
    }
    

	/**
	 * Contributor id passed to the NullWorkbenchPart created in the constructor.
	 */
	public final static String CONTRIBUTOR_ID = "com.ibm.datatools.database.dropdatabase";

	public PropertySection(TaskAssistantPage page, Composite parent, IEditorInput input) {
		super(page, parent, input);

		part = new NullWorkbenchPart(null, CONTRIBUTOR_ID);
		// The flag comes from the task assistant's own editor input, not from the input parameter,
		// which the constructor passes only to the superclass and to createClient.
		create = ((TaskAssistantInput) page.getTaskAssistant().getEditorInput()).isNew();
		
	    createClient(getSection(), page.getToolkit(), input);
	}
}
