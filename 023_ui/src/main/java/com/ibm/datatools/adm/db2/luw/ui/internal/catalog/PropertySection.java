/*
 * Property section for the catalog task assistant page. Its constructor sets up a placeholder
 * workbench part with the catalog contributor id, and reads from the editor input whether the task
 * is new. It then builds the section's client area.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.catalog;

import com.ibm.datatools.adm.ui.internal.editor.AbstractPropertySection;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantPage;
import com.ibm.datatools.adm.ui.internal.editor.configuration.NullWorkbenchPart;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;

public class PropertySection extends AbstractPropertySection {

	public static String copyright() {
		String cpyRgt = "Licensed Materials - Property of IBM 5724-X85 \251 Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
		return cpyRgt;
	}

	public static final String CONTRIBUTOR_ID = "com.ibm.datatools.adm.db2.luw.ui.internal.catalogdatabase"; //$NON-NLS-1$
	
	/**
	 * @param parent
	 */
	public PropertySection(TaskAssistantPage page, Composite parent, IEditorInput input) {
		super(page,parent, input );
		part = new NullWorkbenchPart(null, CONTRIBUTOR_ID);
		// The flag comes from the task assistant's editor input, not from the input parameter, and
		// the cast requires that input to be a TaskAssistantInput.
		create = ((TaskAssistantInput) page.getTaskAssistant().getEditorInput()).isNew();
		// Called last, so part and create are both assigned before the client area is built.
		createClient(getSection(), page.getToolkit(), input);
	}
}
