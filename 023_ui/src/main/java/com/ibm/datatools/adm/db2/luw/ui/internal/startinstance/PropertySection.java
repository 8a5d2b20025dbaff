/*
 * Property section for the start-instance task assistant. The constructor hands page, parent and
 * input to the base section, attaches a NullWorkbenchPart carrying CONTRIBUTOR_ID, records whether
 * the assistant's input is new, and then builds the client area.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.startinstance;

import com.ibm.datatools.adm.ui.internal.editor.AbstractPropertySection;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantPage;
import com.ibm.datatools.adm.ui.internal.editor.configuration.NullWorkbenchPart;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;

public class PropertySection extends AbstractPropertySection
{

  public static final String CONTRIBUTOR_ID = "com.ibm.datatools.instance.startinstance"; //$NON-NLS-1$

  /*
   * Constructor
   * 
   * @param page
   * @param parent
   * @param input editor input for creation
   */
  public PropertySection(TaskAssistantPage page, Composite parent, IEditorInput input)
  {
    super(page, parent, input);
    part = new NullWorkbenchPart(null, CONTRIBUTOR_ID);
    // The cast requires the task assistant's editor input to be a TaskAssistantInput; any other
    // input type throws ClassCastException here.
    create = ((TaskAssistantInput) page.getTaskAssistant().getEditorInput()).isNew();
    // Runs after part and create are assigned, so the client area is built with both values
    // already set.
    createClient(getSection(), page.getToolkit(), input);
  }

  
  public static String copyright()
  {
    return "Licensed Materials - Property of Acme 5724-X85 \u00a9 Copyright Acme Ltd. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Ltd."; //$NON-NLS-1$
  }
}
