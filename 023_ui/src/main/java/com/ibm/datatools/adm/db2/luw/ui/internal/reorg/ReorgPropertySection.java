/*
 * Supplies the property section for the reorg task assistant page, tagged with the reorg
 * contributor ID. The constructor sets the workbench part and the create flag before it builds the
 * section's client, so both are in place when createClient runs.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.reorg;

import com.ibm.datatools.adm.ui.internal.editor.AbstractPropertySection;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantPage;
import com.ibm.datatools.adm.ui.internal.editor.configuration.NullWorkbenchPart;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;

public class ReorgPropertySection extends AbstractPropertySection {

	public static final String CONTRIBUTOR_ID = "com.ibm.datatools.table.reorg"; //$NON-NLS-1$ 

	public ReorgPropertySection(TaskAssistantPage page, Composite parent,
			IEditorInput editorInput) {
		super(page, parent, editorInput);

		part = new NullWorkbenchPart(null, CONTRIBUTOR_ID);
		// True when the input of the page's task assistant reports a new object; this reads the
		// editor's input rather than the editorInput argument.
		create = ((TaskAssistantInput) page.getTaskAssistant()
				.getEditorInput()).isNew();
		createClient(getSection(), page.getToolkit(), editorInput);
	}
	
	public static String copyright() { return 
			  "Licensed Materials - Property of Northwind Labs 5724-X85 © Copyright Northwind Labs 2005, "   //$NON-NLS-1$
			  + "2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Labs."; } //$NON-NLS-1$
}
