/*
 * Builds the property section for the create-database editor page. The constructor runs the base
 * setup, attaches a placeholder workbench part keyed by CONTRIBUTOR_ID, and records whether the
 * editor input is new before building the section's client area.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.createdb;

import com.ibm.datatools.adm.ui.internal.editor.AbstractPropertySection;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantPage;
import com.ibm.datatools.adm.ui.internal.editor.configuration.NullWorkbenchPart;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;

public class PropertySection extends AbstractPropertySection
{
	public static String copyright() {
		return "Licensed Materials - Property of Acme Works 5724-X85 \u00a9 Copyright Acme Works 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Works."; //$NON-NLS-1$
	}
	
	public static final String CONTRIBUTOR_ID = "com.ibm.datatools.database.create";
	
	public PropertySection( TaskAssistantPage page, Composite parent, IEditorInput input )
	{
		super( page, parent, input );
		part = new NullWorkbenchPart( null, CONTRIBUTOR_ID );		
		// The editor input is cast to TaskAssistantInput; create is true when that input reports
		// it is new.
		create = ((TaskAssistantInput)page.getTaskAssistant().getEditorInput()).isNew();
		// Runs last so that part and create are already set when the contents are built.
		createClient( getSection(), page.getToolkit(), input );
	}
	
}
