/*
 * Section for the applications tab of a task assistant page. After the inherited constructor runs,
 * it replaces the part with a NullWorkbenchPart tagged with CONTRIBUTOR_ID and takes the create
 * flag from whether the editor input is new. Only then does it build the client area.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.applications;

import com.ibm.datatools.adm.ui.internal.editor.AbstractPropertySection;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantPage;
import com.ibm.datatools.adm.ui.internal.editor.configuration.NullWorkbenchPart;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;

/**
 * Section for viewing Applications tab
 */
public class PropertySection extends AbstractPropertySection {
	
	public static String copyright(){
		return "Licensed Materials - Property of Example Corp 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	}
	
	public static final String CONTRIBUTOR_ID = "com.ibm.datatools.database.applications";
	
	/**
	 * Construct the new section
	 * @param page
	 * @param parent
	 * @param input
	 */
	public PropertySection(TaskAssistantPage page, Composite parent, IEditorInput input){
		super(page, parent, input);
		this.part = new NullWorkbenchPart(null, CONTRIBUTOR_ID);
		// The flag comes from the page's own editor input, not the input argument.
		this.create = ((TaskAssistantInput)page.getTaskAssistant().getEditorInput()).isNew();
		// Called last so the client is built with part and create already set.
		createClient(getSection(), page.getToolkit(), input);
	}
}
