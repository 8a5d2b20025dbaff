/*
 * Editor for the stop-rollforward task on a database or tablespace selection. init stores the
 * input's selected object and titles the editor with a fixed heading plus the object's name.
 * createFormPage later derives the same name from that stored selection. It uses the name to title
 * the form page and then registers a selection provider on the site. createFormPage therefore
 * relies on init having run first.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.stoprollforward;

import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.ui.internal.editor.AbstractFormPage;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistant;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantPage;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.PartInitException;

public class StopRollforwardDBTBTA extends TaskAssistant
{
  public static String copyright()
  {
    return "Licensed Materials - Property of Acme 5724-X85 \u00a9 Copyright Acme Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Corp."; //$NON-NLS-1$
  }  
  
  public static final String EDITOR_ID = "datatools.adm.db2.luw.ui.StopRollforwardEditor"; //$NON-NLS-1$
	/**
	 * Set in init from the input; until then it is null, which leaves the name empty in
	 * createFormPage.
	 */
	private Object selection = null;
  
  public static final String GENERAL_DESCRIPTION = IAManager.DB_STOPROLLFORWARD_GENERAL_DESCRIPTION;

  public StopRollforwardDBTBTA()
  {
    super();   
  }
  
  protected String getGeneralDesc()
  {
    return GENERAL_DESCRIPTION;
  }
  
  protected AbstractFormPage createFormPage(Composite parent)
  {
		String name = ""; //$NON-NLS-1$
		// Names come only from EMF named elements or connection profiles; any other selection
		// leaves the name empty, so the title ends in a space.
		if ( selection instanceof ENamedElement )
		{
		   name = ( ( ENamedElement ) selection ).getName( );
		}
		else if ( selection instanceof IConnectionProfile )
		{
		   name = ( ( IConnectionProfile ) selection ).getName( );
		}


      taPage = new TaskAssistantPage(this, parent, IAManager.DB_STOPROLLFORWARD_TITLE+" "+name); //$NON-NLS-1$
      // Registered each time a form page is created, replacing whatever provider the site held.
      getSite().setSelectionProvider(new ImpactedObjectSelectionProvider(this));
      return taPage;
  }

	/* (non-Javadoc)
	 * @see com.ibm.datatools.adm.ui.internal.editor.TaskAssistant#init(org.eclipse.ui.IEditorSite, org.eclipse.ui.IEditorInput)
	 */
	public void init(IEditorSite site, IEditorInput input)
		throws PartInitException
	{
		super.init(site, input);
		
	    String name = ""; //$NON-NLS-1$
	    
	    // Throws ClassCastException if the input is not a TaskAssistantInput.
	    selection = ((TaskAssistantInput)input).getSelectedObj();
	    if ( selection instanceof ENamedElement )
	    {
	       name = ( ( ENamedElement ) selection ).getName( );
	    }
	    else if ( selection instanceof IConnectionProfile )
	    {
	       name = ( ( IConnectionProfile ) selection ).getName( );
	    }

		setPartName(IAManager.DB_STOPROLLFORWARD_TITLE+" "+name); //$NON-NLS-1$		
		
	}
	
}
