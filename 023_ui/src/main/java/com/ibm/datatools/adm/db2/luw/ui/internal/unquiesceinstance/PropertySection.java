/*
 * Provides the property section for the unquiesce-instance task assistant. The constructor sets up
 * the base section and names the part with CONTRIBUTOR_ID through a NullWorkbenchPart. It decides
 * create versus edit mode from the task assistant's editor input, then builds the client area.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.unquiesceinstance;

import com.ibm.datatools.adm.ui.internal.editor.AbstractPropertySection;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantPage;
import com.ibm.datatools.adm.ui.internal.editor.configuration.NullWorkbenchPart;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;

public class PropertySection extends AbstractPropertySection
{
	/**
	 * contributor id
	 */
	public final static String CONTRIBUTOR_ID = "com.ibm.datatools.instance.unquiesceinstance"; //$NON-NLS-1$
    
	/**
	 * This method is included for tracking the copyright.
	 */
    public static String copyright() {
        return "Licensed Materials - Property of IBM 5724-X85 © Copyright IBM Corp. 2005, 2010. " +
        		"All Rights Reserved. " +
        		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by " +
        		"GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
    }
    
    /**
   	 * constructor
   	 */
	public PropertySection(final TaskAssistantPage page, final Composite parent, final IEditorInput input)
	{
		// The superclass must run first because getSection() is used by createClient below.
		super(page, parent, input);
		// A placeholder part holding only the contributor id stands in for a real workbench part.
		part = new NullWorkbenchPart(null, CONTRIBUTOR_ID);
		// Is Create or Edit?
		create = ((TaskAssistantInput)page.getTaskAssistant().getEditorInput()).isNew();
		// The client is built last, after part and create have been assigned.
		createClient(getSection(), page.getToolkit(), input);
	}
}
