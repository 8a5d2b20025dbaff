/*
 * Property section placed on a task assistant page. Its constructor gives the inherited section a
 * NullWorkbenchPart carrying CONTRIBUTOR_ID and records whether the task assistant input is new.
 * It then builds the section's client area from the editor input.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.hputable;

import com.ibm.datatools.adm.ui.internal.editor.AbstractPropertySection;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantPage;
import com.ibm.datatools.adm.ui.internal.editor.configuration.NullWorkbenchPart;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;

public class PropertySection extends AbstractPropertySection {
	
	public static String copyright() { return "Licensed Materials - Property of Example Vendor 5724-X85 \u00a9 Copyright Example Vendor 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; } //$NON-NLS-1$
	
	/**
	 * Contributor identifier handed to the NullWorkbenchPart that the constructor creates.
	 */
	public static final String CONTRIBUTOR_ID = "com.ibm.datatools.database.hpu";  //$NON-NLS-1$
	
	public PropertySection(TaskAssistantPage taPage, Composite parent, IEditorInput input) {
		super(taPage, parent, input);
		// The part and create fields are assigned before createClient is called, so anything that
		// reads them while the client is built sees these values.
		part = new NullWorkbenchPart(null, CONTRIBUTOR_ID);
		// create comes from the editor input of the page's owning task assistant, not from the
		// input parameter. The cast throws ClassCastException if that editor input is not a
		// TaskAssistantInput.
		create = ((TaskAssistantInput)taPage.getTaskAssistant().getEditorInput()).isNew();
		createClient(getSection(), taPage.getToolkit(), input);
	}
}
