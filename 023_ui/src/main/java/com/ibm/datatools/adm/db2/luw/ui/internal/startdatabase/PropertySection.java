package com.ibm.datatools.adm.db2.luw.ui.internal.startdatabase;

import com.ibm.datatools.adm.ui.internal.editor.AbstractPropertySection;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantPage;
import com.ibm.datatools.adm.ui.internal.editor.configuration.NullWorkbenchPart;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;

/**
 * Represents a section on the Summary page of the associated editor.
 */
public class PropertySection extends  AbstractPropertySection{
	
	/**
	 * Returns the standard copyright message.
	 */
	public static String copyright()
	{
		return "Licensed Materials - Property of Example Corp. 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
	}
	public static final String CONTRIBUTOR_ID = "com.ibm.datatools.database.startdatabase"; //$NON-NLS-1$
	
	/**
	 * Constructs a new <code>PropertySection</code> given the parameters
	 * passed in by <code>element</code>
	 * @param page The Form page and view with which this control is associated
	 * @param parent The parent composite for this section.
	 * @param element The TA input detail for the context.
	 */
	public PropertySection(TaskAssistantPage page, Composite parent, IEditorInput element){
		super(page, parent, element);
		// The workbench part is built with a null site and carries only the contributor ID, which
		// must match CONTRIBUTOR_ID for this section's properties to resolve.
		part = new NullWorkbenchPart(null, CONTRIBUTOR_ID);
		// Assumes the task assistant's editor input is a TaskAssistantInput; any other input type
		// fails here with a ClassCastException.
		create = ((TaskAssistantInput)page.getTaskAssistant().getEditorInput()).isNew();
		// Must run after part and create are set, because building the client reads both.
		createClient(getSection(), page.getToolkit(), element);
	}
}
