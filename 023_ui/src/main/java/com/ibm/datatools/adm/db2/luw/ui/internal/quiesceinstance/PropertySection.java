package com.ibm.datatools.adm.db2.luw.ui.internal.quiesceinstance;

import com.ibm.datatools.adm.ui.internal.editor.AbstractPropertySection;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantPage;
import com.ibm.datatools.adm.ui.internal.editor.configuration.NullWorkbenchPart;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;

/**
 * A PropertySection for the quiesce instance task.
 * @see com.ibm.datatools.adm.ui.internal.editor.AbstractPropertySection
 */
public class PropertySection extends AbstractPropertySection {

	public static String copyright(){
		return "Licensed Materials - Property of Example 5724-X85 © Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";//$NON-NLS-0$
	}

	public static final String CONTRIBUTOR_ID ="com.ibm.datatools.instance.quiesceinstance"; //$NON-NLS-0$

	/**
	 * Instantiates this Property Section using the passed in information.
	 * @param taPage The TaskAssistantPage parent to this PropertySection
	 * @param parent the Composite containing this PropertySection in the Active Editor
	 * @param input the IEditorInput implementor for the Active Editor
	 * @see com.ibm.datatools.adm.ui.internal.editor.AbstractPropertySection#AbstractPropertySection(TaskAssistantPage, Composite, IEditorInput)
	 */
	public PropertySection(TaskAssistantPage taPage, Composite parent,
			IEditorInput input) {
		super(taPage, parent, input);
		// The contributor ID ties this section to the quiesce-instance contributions instead of
		// the database ones.
		part = new NullWorkbenchPart(null,CONTRIBUTOR_ID);
		// The cast assumes the editor input is a TaskAssistantInput; create copies its isNew flag.
		create = ((TaskAssistantInput) taPage.getTaskAssistant().getEditorInput()).isNew();
		// Must come after part and create are set, because the client area reads them.
		createClient(getSection(), taPage.getToolkit(), input);
	}
}
