/*
 * Sets up the property section of the storage management task assistant editor. The constructor
 * lets the base class build the section, then attaches a NullWorkbenchPart tagged with
 * CONTRIBUTOR_ID, records whether the task assistant's input is new, and only then creates the
 * section's client.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.storageManagement;

import com.ibm.datatools.adm.ui.internal.editor.AbstractPropertySection;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantPage;
import com.ibm.datatools.adm.ui.internal.editor.configuration.NullWorkbenchPart;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;

public class PropertySection extends AbstractPropertySection 
{
	public static final String CONTRIBUTOR_ID = "com.ibm.datatools.adm.db2.luw.ui.internal.storageManagement";

	public static String copyright()
	{
		return "Licensed Materials - Property of Acme Software 5724-X85 \u00a9 Copyright Acme Software Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Software Corp.";
	}

	public PropertySection( TaskAssistantPage page, Composite parent, IEditorInput input) 
	{
		super(page, parent, input);

		this.part = new NullWorkbenchPart(null, CONTRIBUTOR_ID);

		// Assumes the task assistant's editor input is a TaskAssistantInput; any other input type
		// throws ClassCastException here.
		this.create = ((TaskAssistantInput)page.getTaskAssistant().getEditorInput()).isNew();

		this.createClient(getSection(), page.getToolkit(), input);
	}
}
