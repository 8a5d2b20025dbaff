package com.ibm.datatools.adm.db2.luw.ui.internal.configure;

import com.ibm.datatools.adm.ui.internal.editor.AbstractFormPage;
import com.ibm.datatools.adm.ui.internal.editor.DDLSection;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.adm.ui.internal.editor.util.DdlHelper;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;

/**
 *  Change the default behavior of DDL section to allow generation of the DDL.
 */
public class ConfigureDDLSection extends DDLSection {

	/**
	 * Provides copyright notice if embedded.
	 * @return The copyright notice.
	 */
	public static String copyright() {
		return "Licensed Materials - Property of Example Corp. 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";	
	}
	
	/**
	 * 
	 * Create an instance of the section
	 * @param page - the form page which displays this section
	 * @param parent - the parent of this section's form
	 * @param input - the input from the editor
	 */
	public ConfigureDDLSection(AbstractFormPage page, Composite parent,
			IEditorInput input) {
		super(page, parent, input);

	}

	/**
	 * Method to generate the DDL text based on the selected object and the current 
	 * input to the editor. DDL is only generated when the editor input is new.
	 * @param selectedObj - the selected object
	 * @param input - the editor input
	 * @return the DDL text, or null if the editor input is not new
	 */	
	protected String[] generateDdlSource(EObject selectedObj, TaskAssistantInput input) {
		
		
		// ddls stays null unless the editor input is new, so callers must handle a null result.
		String[] ddls = (String[]) null;
		DdlHelper ddlHelper = null;
		ddlHelper = new DdlHelper(selectedObj, input.getInputItems(), input);
		// Whether the input is new is read from the page's editor input, not from the input
		// argument.
		if (((TaskAssistantInput) super.getPage().getTaskAssistant().getEditorInput()).isNew()) {
			ddls = ddlHelper.generateDDL();
		}
		return ddls;
	}
}
