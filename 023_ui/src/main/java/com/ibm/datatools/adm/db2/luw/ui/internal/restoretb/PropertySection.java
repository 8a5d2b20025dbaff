/*
 * Builds the property section for a restore task assistant page. It ties the section to a
 * placeholder workbench part keyed by this contributor ID, records whether the editor input is
 * new, and then builds the section's client area.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.restoretb;

import com.ibm.datatools.adm.ui.internal.editor.AbstractPropertySection;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantPage;
import com.ibm.datatools.adm.ui.internal.editor.configuration.NullWorkbenchPart;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;

public class PropertySection extends AbstractPropertySection {

	public static String copyright() {return "Licensed Materials - Property of Example Vendor 5724-X85 \u00a9 Copyright Example Vendor 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";} //$NON-NLS-1$

	/**
	 * Identifier given to the NullWorkbenchPart created in the constructor.
	 */
	public static final String CONTRIBUTOR_ID = "com.ibm.datatools.database.restoretb"; //$NON-NLS-1$

	public PropertySection(TaskAssistantPage page, Composite parent, IEditorInput input) {
		super(page, parent, input);
		part = new NullWorkbenchPart(null,CONTRIBUTOR_ID);
		// The create flag comes from the task assistant's own editor input, not from the input
		// argument. A non-TaskAssistantInput there throws ClassCastException.
		create = ((TaskAssistantInput)page.getTaskAssistant().getEditorInput()).isNew();
		// Runs last so that part and create are already set when the client area is built.
		createClient(getSection(), page.getToolkit(), input);
	}
}
