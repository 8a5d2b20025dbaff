/*
 * Editor for starting an instance. init first reads the cached instance name from the input and
 * puts it in the part name. createFormPage later builds the page with the same title and registers
 * a selection provider. init must run before createFormPage; otherwise instancename is still null
 * and the page title ends in "null".
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.startinstance;

import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.partition.PartitionedTAInput;
import com.ibm.datatools.adm.ui.internal.editor.AbstractFormPage;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistant;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantPage;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.PartInitException;

/*
 *  Task Assistant for start instance
 */
public class StartInstanceTA extends TaskAssistant
{
  public static final String EDITOR_ID = "datatools.adm.db2.luw.ui.StartInstanceEditor"; //$NON-NLS-1$

  private String instancename = null;

  public static final String GENERAL_DESCRIPTION = IAManager.STARTINSTANCE_GENERAL_DESCRIPTION;

  protected String getGeneralDesc()
  {
    return GENERAL_DESCRIPTION;
  }

  protected AbstractFormPage createFormPage(Composite parent)
  {
    // Stored in the inherited taPage field. With a cached name of "db2inst1", the title is the
    // localized start label, a space, then "db2inst1".
    taPage = new TaskAssistantPage(
      this,
      parent,
      IAManager.StartInstanceTA_StartInstance + " " + instancename); //$NON-NLS-1$
    // Replaces the site's selection provider with one bound to this assistant each time a form
    // page is created.
    getSite().setSelectionProvider(new ImpactedObjectSelectionProvider(this));
    return taPage;
  }

  public void init(IEditorSite site, IEditorInput input) throws PartInitException
  {
    super.init(site, input);
    // Requires a PartitionedTAInput; any other editor input throws ClassCastException after
    // super.init has already run.
    instancename = ((PartitionedTAInput) input).getCachedInstanceName();
    // A missing name becomes empty, so the part name and page title end in a trailing space rather
    // than the text "null".
    if (instancename == null)
    {
      instancename = ""; //$NON-NLS-1$
    }
    setPartName(IAManager.StartInstanceTA_StartInstance + " " + instancename); //$NON-NLS-1$
  }

  public static String copyright()
  {
    return "Licensed Materials - Property of Acme 5724-X85 \u00a9 Copyright Acme Ltd. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Ltd."; //$NON-NLS-1$
  }
}
