/*
 * Section for the restart-database task page. The constructor passes page, parent and input to
 * AbstractPropertySection, then installs a NullWorkbenchPart tagged with CONTRIBUTOR_ID as the
 * part. It records whether the task assistant's input is new, and only then builds the client area
 * from the section, toolkit and input.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.restartdatabase;

import com.ibm.datatools.adm.ui.internal.editor.AbstractPropertySection;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantPage;
import com.ibm.datatools.adm.ui.internal.editor.configuration.NullWorkbenchPart;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;

public class PropertySection extends AbstractPropertySection {

	public static final String CONTRIBUTOR_ID = "com.ibm.datatools.database.restartdatabase";
	
	/**
	 * ***********************************************************
	 * 
	 * Method: copyright()
	 * 
	 * Description: This method returns the copyright string.
	 * 
	 * Returns: Copyright string to user.
	 * 
	 * ***********************************************************
	 */
	public static String copyright()
	{
		return "Licensed Materials - Property of IBM 5724-X85 \u00a9 Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	}

	public PropertySection(TaskAssistantPage page, Composite parent, IEditorInput input)
	{

		super(page, parent, input);

	    part = new NullWorkbenchPart(null, CONTRIBUTOR_ID);
			
		// The create flag comes from the editor input of the page's task assistant, not from the
		// input argument, and that input is cast to TaskAssistantInput without a type test.
		this.create = ((TaskAssistantInput) page.getTaskAssistant().getEditorInput()).isNew();
		
		// Runs after part and create are assigned, so createClient sees both values.
		createClient(getSection(), page.getToolkit(), input);
	}
	
}
