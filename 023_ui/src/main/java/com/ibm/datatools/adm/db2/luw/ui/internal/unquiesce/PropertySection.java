/*
 * Property section for the unquiesce database task, tied to CONTRIBUTOR_ID through a placeholder
 * workbench part and built immediately in the constructor.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.unquiesce;

import com.ibm.datatools.adm.ui.internal.editor.AbstractPropertySection;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantPage;
import com.ibm.datatools.adm.ui.internal.editor.configuration.NullWorkbenchPart;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;

public class PropertySection extends AbstractPropertySection {
   
	public static String copyright() {
		return "Licensed Materials - Property of Example Corp. 5724-X85 \u00A9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";	}
    
	/**
	 * Unquiesce Database UI editor contributor ID.
	 */
	public static final String CONTRIBUTOR_ID = "com.ibm.datatools.database.unquiesce"; //$NON-NLS-N$
	/**
	 * Creates the controls for the Properties sheet
	 * 
	 * 
	 * @param page
	 * @param parent
	 * @param input
	 */
	public PropertySection(TaskAssistantPage page, Composite parent, IEditorInput input) {
		super(page, parent, input);
		
		// The part and the create flag are assigned before createClient is called, so both are
		// already set when the client area is built. The create flag is true when the task input
		// reports itself as new.
		this.part = new NullWorkbenchPart(null, CONTRIBUTOR_ID);
		this.create = ((TaskAssistantInput)page.getTaskAssistant().getEditorInput()).isNew();
		createClient(getSection(), page.getToolkit(), input);
	}
}
