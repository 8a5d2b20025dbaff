/*
 * Builds the property section for the stop-rollforward task. The constructor hands its arguments
 * to the inherited section and sets the inherited part and create fields. Only then does it build
 * the client area.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.stoprollforward;

import com.ibm.datatools.adm.ui.internal.editor.AbstractPropertySection;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantPage;
import com.ibm.datatools.adm.ui.internal.editor.configuration.NullWorkbenchPart;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;

public class PropertySection extends AbstractPropertySection
{
  public static final String CONTRIBUTOR_ID = "com.ibm.datatools.databaseortablespace.stoprollforward"; //$NON-NLS-1$
  
  public static String copyright()
  {
    return "Licensed Materials - Property of Acme 5724-X85 \u00a9 Copyright Acme Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Corp."; //$NON-NLS-1$
  }  
  public PropertySection(TaskAssistantPage parentTAPage, Composite pageBookContainer, IEditorInput advisorInput)
  {
    super(parentTAPage, pageBookContainer, advisorInput);
    part = new NullWorkbenchPart(null,CONTRIBUTOR_ID);
    // The task assistant's editor input must be a TaskAssistantInput, or this cast throws; create
    // records whether that input is new.
    create = ((TaskAssistantInput)parentTAPage.getTaskAssistant().getEditorInput()).isNew();
    
    // Runs last, so part and create already hold their values when the client is created.
    createClient(getSection(), parentTAPage.getToolkit(), advisorInput);
  }
}
