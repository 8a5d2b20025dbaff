package com.ibm.datatools.adm.ui.internal.editor;

import com.ibm.datatools.adm.ui.internal.editor.util.DdlHelper;
import com.ibm.dbtools.changecmd.ChangeCommand;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;

/**
 * Base class for Task Assistant sections with a title bar that can
 * generate DDL for the object being created.
 */
public abstract class AbstractSection extends AbstractFormSection {

	public static String copyright() {
		return "Licensed Materials - Property of Sample Vendor 5724-X85 \u00a9 Copyright Sample Vendor 2005, 2010 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor."; //$NON-NLS-1$
	}

	/**
	 * Construct the TaskAssistantSection.
	 * 
	 * @param page
	 * @param parent
	 * @param style
	 */
	public AbstractSection(AbstractFormPage page, Composite parent, int style) {
		// Task Assistant sections always have a title bar.
		super(page, parent, style, true);
	}

	/**
	 * Method to fill in the client.
	 * 
	 * @param section
	 * @param toolkit
	 * @param input
	 */
	protected abstract void createClient(Section section, FormToolkit toolkit,
			IEditorInput input);

	/**
	 * Returns the DDL statements for the selected object, or null
	 * if the editor input is not new.
	 */
	protected String[] generateDdlSource(Object selectedObj,
			TaskAssistantInput input) {
		String[] ddls = null;
		// The helper is built even when no DDL will be produced.
		DdlHelper ddlHelper = new DdlHelper(selectedObj, input.getInputItems(),
				input);

		// The check uses the editor's own input, not the input parameter, to decide if the object
		// is new.
		if (((TaskAssistantInput) getPage().getTaskAssistant().getEditorInput())
				.isNew()) {
			ddls = ddlHelper.generateDDL();
		}
		return ddls;
	}	

	/**
	 * Returns the DDL change commands for the selected object, or an
	 * empty list if the editor input is not new.
	 */
	protected List<ChangeCommand> generateDdlChangeCommand(Object selectedObj,
			TaskAssistantInput input) {
		// The result starts empty rather than null, so callers can iterate it without a check.
		List<ChangeCommand> ddlCC = new ArrayList<ChangeCommand>();
		DdlHelper ddlHelper = new DdlHelper(selectedObj, input.getInputItems(),
				input);

		if (((TaskAssistantInput) getPage().getTaskAssistant().getEditorInput())
				.isNew()) {
			ddlCC = ddlHelper.generateDDLChangeCommands();
		}
		return ddlCC;
	}	
}
