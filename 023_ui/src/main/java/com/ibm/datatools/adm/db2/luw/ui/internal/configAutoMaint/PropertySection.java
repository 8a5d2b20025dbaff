/*
 * Property section for the automatic maintenance task page. The constructor sets up the base
 * section, assigns a NullWorkbenchPart tagged with this section's contributor ID, and records
 * whether the editor's input is new. It then builds the section's client area.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.configAutoMaint;

import com.ibm.datatools.adm.ui.internal.editor.AbstractPropertySection;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantPage;
import com.ibm.datatools.adm.ui.internal.editor.configuration.NullWorkbenchPart;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;

public class PropertySection extends AbstractPropertySection {

	/**
	 * Return copyright and license information for this particular source code.
	 * Use for ensuring proper legal notifications are retrievable in binary
	 * form.
	 * 
	 * @return java.lang.String
	 */
	static public String copyright() 
	{
		return "Licensed Materials - Property of Example Corp 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	}

	public static final String CONTRIBUTOR_ID = "com.ibm.datatools.database.configautomaint";

    public PropertySection(TaskAssistantPage page, Composite parent, IEditorInput input) {
        super(page, parent, input);
        // The part is built with a null first argument and CONTRIBUTOR_ID.
        part = new NullWorkbenchPart(null, CONTRIBUTOR_ID);
        // The flag comes from the task assistant's own editor input, not from the input parameter.
        create = ((TaskAssistantInput) page.getTaskAssistant().getEditorInput()).isNew();
        // Runs last, after part and create are assigned.
        createClient(getSection(), page.getToolkit(), input);
    }
}
