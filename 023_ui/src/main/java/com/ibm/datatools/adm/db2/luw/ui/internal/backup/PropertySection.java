/*
 * Property section on the backup task assistant page. The constructor attaches a NullWorkbenchPart
 * identified by CONTRIBUTOR_ID, records whether the owning editor's input is new, and then builds
 * the section's client area.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.backup;

import com.ibm.datatools.adm.ui.internal.editor.AbstractPropertySection;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantPage;
import com.ibm.datatools.adm.ui.internal.editor.configuration.NullWorkbenchPart;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;

public class PropertySection extends AbstractPropertySection {
	public static final String CONTRIBUTOR_ID = "com.ibm.datatools.databaseortablespace.backup"; //$NON-NLS-1$
  public static String copyright() {
    return
      "Licensed Materials - Property of IBM 5724-X85 " + //$NON-NLS-1$
      "\u00a9 Copyright IBM Corp. 2005, 2010. All Rights Reserved. " + //$NON-NLS-1$
      "US Government Users Restricted Rights - Use, duplication " + //$NON-NLS-1$
      "or disclosure restricted by GSA ADP Schedule Contract with " + //$NON-NLS-1$
      "IBM Corp." ; //$NON-NLS-1$
  }

	public PropertySection(TaskAssistantPage taPage, Composite parent, IEditorInput input){ 
		super(taPage, parent, input);
		// Both inherited fields, part and create, are assigned before createClient runs.
		part = new NullWorkbenchPart(null , CONTRIBUTOR_ID );
		// Read from the task assistant's own editor input, not from the input parameter, which is
		// only passed to createClient.
		create = ((TaskAssistantInput)taPage.getTaskAssistant().getEditorInput()).isNew();
		createClient(getSection(), taPage.getToolkit(), input);
	}

}
