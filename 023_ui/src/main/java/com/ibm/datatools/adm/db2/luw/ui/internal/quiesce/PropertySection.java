/*
 * Builds the property section for the quiesce database task. The constructor lets the base class
 * set up the section, attaches a placeholder workbench part carrying this task's contributor ID,
 * and records whether the task assistant's input is new. It then creates the client area.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.quiesce;

import com.ibm.datatools.adm.ui.internal.editor.AbstractPropertySection;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantPage;
import com.ibm.datatools.adm.ui.internal.editor.configuration.NullWorkbenchPart;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;

public class PropertySection extends AbstractPropertySection {

	public static String copyright(){
		return "Licensed Materials - Property of Example 5724-X85 © Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";//$NON-NLS-0$
	}

	public static final String CONTRIBUTOR_ID ="com.ibm.datatools.database.quiesce";
/**
 * Sole constructor.  Calls {@link com.ibm.datatools.adm.ui.internal.editor.AbstractPropertySection#AbstractPropertySection(TaskAssistantPage, Composite, IEditorInput)}
 * and then creates the section's client area.
 * @param taPage
 * @param parent
 * @param input
 */	
	public PropertySection(TaskAssistantPage taPage, Composite parent,
			IEditorInput input) {
		super(taPage, parent, input);
		part = new NullWorkbenchPart(null,CONTRIBUTOR_ID);
		// The flag comes from the task assistant's own editor input, not from the input argument.
		// That editor input must be a TaskAssistantInput, or the cast throws ClassCastException.
		create = ((TaskAssistantInput) taPage.getTaskAssistant().getEditorInput()).isNew();
		createClient(getSection(), taPage.getToolkit(), input);
	}

}
