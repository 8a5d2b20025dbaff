/*
 * Editor for the table load task, titled with the load label followed by the selected object's
 * delimited name. init stores the SQL object selected in the TaskAssistantInput and sets the part
 * name; createFormPage later builds the page with the same title and installs an
 * ImpactedObjectSelectionProvider as the site's selection provider.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.tableload;

import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.ui.internal.editor.AbstractFormPage;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistant;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantPage;
import com.ibm.dbtools.cme.sql.internal.util.ModelPrimitives;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.PartInitException;

/**
 * This class is a task assistant 
 */
public class TableLoadTA extends TaskAssistant{

	public static String copyright() {
		return "Licensed Materials - Property of Example Corp. 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	}


	public static final String EDITOR_ID = "datatools.adm.db2.luw.ui.TableLoadEditor"; //$NON-NLS-1$

	public static final String GENERAL_DESCRIPTION=IAManager.DB2LuwTableLoad_General_Description;
	
	/**
	 * Null until init runs, and createFormPage dereferences it, so the form page must not be
	 * created before init.
	 */
	private SQLObject selection = null;

    /**
     * Returns the general description of the table load task
     */
    protected String getGeneralDesc(){
        return GENERAL_DESCRIPTION;
    }
    
    protected AbstractFormPage createFormPage(Composite parent)
	{
		taPage = new TaskAssistantPage(this, parent, IAManager.TableLoadTA_TableLoad + " " + ModelPrimitives.delimitedIdentifier(selection.getName())); //$NON-NLS-1$
		getSite().setSelectionProvider(new ImpactedObjectSelectionProvider(this));
		return taPage;
	}
	
	@Override
  public void init(IEditorSite site, IEditorInput input) throws PartInitException {
	  super.init(site, input);
	  // The input must be a TaskAssistantInput whose selected object is an SQLObject; otherwise
	  // these casts throw ClassCastException and init fails.
	  selection = (SQLObject)((TaskAssistantInput)input).getSelectedObj();
	  setPartName(IAManager.TableLoadTA_TableLoad + " " + ModelPrimitives.delimitedIdentifier(selection.getName())); //$NON-NLS-1$
  }
}
