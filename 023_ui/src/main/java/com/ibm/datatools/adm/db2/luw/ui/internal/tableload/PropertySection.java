/*
 * Builds the property section for the table load task page, tied to a placeholder workbench part
 * registered under CONTRIBUTOR_ID. The constructor runs the superclass setup, records whether the
 * task assistant's editor input is new, and only then creates the section's client area.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.tableload;

import com.ibm.datatools.adm.ui.internal.editor.AbstractPropertySection;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantPage;
import com.ibm.datatools.adm.ui.internal.editor.configuration.NullWorkbenchPart;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;

public class PropertySection extends AbstractPropertySection{

	public static String copyright() {
		return "Licensed Materials - Property of Example Corp. 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	}

	public static final String CONTRIBUTOR_ID = "com.ibm.datatools.table.tableload";
	public static final String CONTRIBUTOR_ID_DPF = "com.ibm.datatools.table.tableloaddpf";

		public PropertySection(final TaskAssistantPage page,final Composite parent,
			IEditorInput input) {
		super(page, parent, input);
		part = new NullWorkbenchPart(null,
				CONTRIBUTOR_ID);
		// The task assistant's editor input must be a TaskAssistantInput, or this cast throws
		// ClassCastException.
		create = ((TaskAssistantInput)page.getTaskAssistant().getEditorInput()).isNew();
		createClient(getSection(), page.getToolkit(), input);

	}

}
