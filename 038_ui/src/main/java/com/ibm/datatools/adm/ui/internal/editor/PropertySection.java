package com.ibm.datatools.adm.ui.internal.editor;

import com.ibm.datatools.adm.ui.internal.editor.configuration.NullWorkbenchPart;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;

/**
 * Property section for the task assistant page, keyed to the contributor ID the task's input names (each
 * task registers its tabs under it).
 */
public class PropertySection extends AbstractPropertySection {
	public static final String CONTRIBUTOR_ID = "com.ibm.datatools.database.placeholder";//$NON-NLS-1$

	public static String copyright() {
		return "Licensed Materials - Property of Example Vendor 0000-000 \u00a9 Copyright Example Vendor Corp. 2005, 2010 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Corp.";
	}

	public PropertySection (TaskAssistantPage page,
			Composite clientPane, IEditorInput input) {

		super(page, clientPane,  input);
		part = new NullWorkbenchPart(null, ((TaskAssistantInput) input).getContributorId());
		// The section works in create mode when the editor input describes a new object.
		create = ((TaskAssistantInput)page.getTaskAssistant().getEditorInput()).isNew();
		createClient(getSection(), page.getToolkit(),input);

	}
}
