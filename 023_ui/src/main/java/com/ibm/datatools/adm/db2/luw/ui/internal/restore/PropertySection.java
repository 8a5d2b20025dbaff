package com.ibm.datatools.adm.db2.luw.ui.internal.restore;

import com.ibm.datatools.adm.ui.internal.editor.AbstractPropertySection;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantPage;
import com.ibm.datatools.adm.ui.internal.editor.configuration.NullWorkbenchPart;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;

/**
 * The property section for the database restore task assistant
 */
public class PropertySection extends AbstractPropertySection {

	public static String copyright() {
		return "Licensed Materials - Property of IBM 5724-X85 © Copyright IBM Corp. 2005, 2010. "
		+ "All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule " +
		"Contract with IBM Corp."; //$NON-NLS-1$
	}
	/**
	 * Contributor ID
	 */
	public static final String CONTRIBUTOR_ID = "com.ibm.datatools.database.restore"; //$NON-NLS-1$

	/**
	 * Creates the section and its client area for the given task assistant page.
	 * 
	 * @param page the owner
	 * @param parent the parent composite
	 * @param input editor input
	 */
	public PropertySection(TaskAssistantPage page, Composite parent, IEditorInput input) {
		super(page, parent, input);

		 // The contributor ID is passed on so the tabbed property sections registered for the
		 // restore task can be looked up through this placeholder part.
		 part = new NullWorkbenchPart(null, CONTRIBUTOR_ID);
		 // Whether the task is new is read from the whole task assistant's input, not from the
		 // input argument.
		 create = ((TaskAssistantInput) page.getTaskAssistant().getEditorInput()).isNew();
		 
		// This must come after part and create are set, since building the client area can read
		// both.
		createClient(getSection(), page.getToolkit(), input);
	}

}
