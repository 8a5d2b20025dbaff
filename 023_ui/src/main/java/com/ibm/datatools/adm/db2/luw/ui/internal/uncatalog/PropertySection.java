/*
 * Builds the property section for the uncatalog task assistant. The constructor sets the inherited
 * workbench part and creation flag, then calls createClient to fill the section.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.uncatalog;

import com.ibm.datatools.adm.ui.internal.editor.AbstractPropertySection;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantPage;
import com.ibm.datatools.adm.ui.internal.editor.configuration.NullWorkbenchPart;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;

public class PropertySection extends AbstractPropertySection  {

	/**
	 * Contributor id given to the NullWorkbenchPart that the constructor creates.
	 */
	public static final String CONTRIBUTOR_ID = "com.ibm.datatools.adm.db2.luw.ui.internal.uncatalogdatabase"; //$NON-NLS-1$
	
	public static String copyright() {
		return "Licensed Materials - Property of Example Corp 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	}
		
	/**
	 * Create an instance of PropertySection.
	 * 
	 * @param page
	 *            The task assistant page for this property section
	 * @param parent
	 *            The parent composite
	 * @param input
	 *            The editor input
	 */
	public PropertySection(TaskAssistantPage page, Composite parent, IEditorInput input) {
		super(page, parent, input);
		part = new NullWorkbenchPart(null, CONTRIBUTOR_ID);
		// The create flag comes from the page's task assistant editor input, not from the input
		// argument, and that editor input must be a TaskAssistantInput for the cast.
		create = ((TaskAssistantInput)page.getTaskAssistant().getEditorInput()).isNew();			
		
		// createClient runs last, after part and create are assigned.
		createClient(getSection(), page.getToolkit(), input);	
	}	
}
