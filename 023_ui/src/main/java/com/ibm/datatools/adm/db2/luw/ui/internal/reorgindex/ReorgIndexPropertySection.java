/*
 * Property section for the reorg index task assistant that sets its workbench part and create
 * flag, then builds its client area.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.reorgindex;

import com.ibm.datatools.adm.ui.internal.editor.AbstractPropertySection;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantPage;
import com.ibm.datatools.adm.ui.internal.editor.configuration.NullWorkbenchPart;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;

/**
 * Property section of the reorg index task assistant.
 *
 */
public class ReorgIndexPropertySection extends AbstractPropertySection
{	public final static String CONTRIBUTOR_ID = "com.ibm.datatools.table.reorgindex";

	/**
	 * @see AbstractPropertySection
	 */
	public ReorgIndexPropertySection( TaskAssistantPage page, Composite parent, IEditorInput input )
	{
		super( page, parent, input );
		// A NullWorkbenchPart built with CONTRIBUTOR_ID serves as this section's part.
		part = new NullWorkbenchPart( null, CONTRIBUTOR_ID );
		// create follows whether the task assistant's input is new; the editor input is cast to
		// TaskAssistantInput without a check.
		create = ((TaskAssistantInput)page.getTaskAssistant().getEditorInput()).isNew();	
		// createClient runs last so that part and create are already set when the client is built.
		createClient( getSection(), page.getToolkit(), input );
	}

	
	public static String copyright() {
		return "Licensed Materials - Property of Example Corp. 5724-X85 " +
			   "\u00a9 Copyright Example Corp. 2005, 2010. " +
			   "All Rights Reserved. US Government Users Restricted Rights - " +
			   "Use, duplication or disclosure restricted by GSA ADP Schedule " +
			   "Contract with Example Corp.";
	}
}
