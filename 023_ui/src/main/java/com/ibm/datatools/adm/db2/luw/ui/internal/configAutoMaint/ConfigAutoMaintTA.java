/*
 * Editor for configuring automatic maintenance of one selected SQL object. init runs first: it
 * stores the SQLObject taken from the TaskAssistantInput and names the editor part after the title
 * and that object's name. createFormPage later builds the TaskAssistantPage with the same title
 * and registers a selection provider on the site. The selection field is shared by both methods,
 * so createFormPage depends on init having already run.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.configAutoMaint;

import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.ui.internal.editor.AbstractFormPage;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistant;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantPage;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.PartInitException;

public class ConfigAutoMaintTA extends TaskAssistant {

	/**
	 * Return copyright and license information for this particular source code.
	 * Use for ensuring proper legal notifications are retrievable in binary
	 * form.
	 * 
	 * @return java.lang.String
	 */
	static public String copyright() 
	{
		return "Licensed Materials - Property of Example Corp 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	}

  /**
   * Public identifier for this editor, kept as a constant so other code can refer to the same
   * editor.
   */
  public static final String EDITOR_ID = "datatools.adm.ui.ConfigAutoMaintEditor"; //$NON-NLS-1$
  
  public static final String GENERAL_DESCRIPTION = IAManager.CONFIG_AUTO_MAINT_GENERAL_DESCRIPTION;
  /**
   * Stays null until init, so any name lookup made before init throws NullPointerException.
   */
  private SQLObject selection = null;

  protected String getGeneralDesc() {
    return GENERAL_DESCRIPTION;
  }
  

  /**
   * Stores the new page in the inherited taPage field as well as returning it; the title reads
   * selection, set in init.
   */
  protected AbstractFormPage createFormPage(Composite parent) {
    taPage =  new TaskAssistantPage(this, parent, 
        IAManager.CONFIG_AUTO_MAINT_TITLE +
        " " + selection.getName());
    
    // Registers a provider built from this editor as the site's selection provider.
    getSite().setSelectionProvider(new ImpactedObjectSelectionProvider(this));
    return taPage;
  }
  
  public void init(IEditorSite site, IEditorInput input)
      throws PartInitException {
    super.init(site, input);
    // Assumes the input is a TaskAssistantInput whose selected object is an SQLObject; any other
    // type throws ClassCastException.
    selection = (SQLObject)((TaskAssistantInput) input).getSelectedObj();
    setPartName(IAManager.CONFIG_AUTO_MAINT_TITLE +
        " " + selection.getName());
    
  }
  
}
