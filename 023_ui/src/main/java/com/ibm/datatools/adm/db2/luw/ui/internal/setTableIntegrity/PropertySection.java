/*
 * Builds the property section for the set integrity task assistant page. The constructor passes
 * the page, parent and input to the base section. It then fills the inherited part and create
 * fields, and finally builds the client area from the section, the page's toolkit and the input.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.setTableIntegrity;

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

	public static final String CONTRIBUTOR_ID = "com.ibm.datatools.database.setintegrity"; //$NON-NLS-1$

	public PropertySection(TaskAssistantPage editor, Composite parent, IEditorInput input) {
		super(editor, parent, input);
		// Assigns a NullWorkbenchPart that carries CONTRIBUTOR_ID as the section's part, with null
		// as its first argument.
		this.part = new NullWorkbenchPart(null, CONTRIBUTOR_ID);
		// create is true when the owning task assistant's input reports itself as new; the cast
		// throws ClassCastException if that input is not a TaskAssistantInput.
		this.create = ((TaskAssistantInput)editor.getTaskAssistant().getEditorInput()).isNew();
		// Runs after part and create have been assigned.
		createClient(getSection(), editor.getToolkit(), input);
	}
}
