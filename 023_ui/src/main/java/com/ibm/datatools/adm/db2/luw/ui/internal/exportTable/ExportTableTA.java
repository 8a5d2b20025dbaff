/*
 * Task-assistant editor for exporting a table. init first lets the superclass store the site and
 * input, then reads the selected object from the TaskAssistantInput and names the editor tab with
 * the export title plus the object's name. Later, createFormPage builds the TaskAssistantPage with
 * that same title and registers a selection provider on the site. createFormPage reads the
 * selection that init stores, so init must run first.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.exportTable;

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

public class ExportTableTA extends TaskAssistant {

    /**
     * The <code>ExportTableTA</code> is the Task Assistant editor
     * for exporting a table.
     */
       
    public static final String EDITOR_ID = "datatools.adm.db2.luw.ui.exportTable"; //$NON-NLS-1$

    public static String copyright() {
        return "Licensed Materials - Property of IBM 5724-X85 " +                        //$NON-NLS-1$
                        "© Copyright IBM Corp. 2005, 2010. All Rights Reserved. " +      //$NON-NLS-1$
                        "US Government Users Restricted Rights - Use, duplication or " + //$NON-NLS-1$
                        "disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
        
    }
    
    /**
     * Localized description text that getGeneralDesc returns.
     */
    public static final String GENERAL_DESCRIPTION = IAManager.Export_Table_General_Description;

	/**
	 * Filled by init; both the part name and the page title read its name.
	 */
	private SQLObject selection = null;

    protected String getGeneralDesc() {
        return GENERAL_DESCRIPTION;
    }

    protected AbstractFormPage createFormPage(Composite parent) {
        // taPage is an inherited field, so this page is stored there as well as returned.
        taPage = new TaskAssistantPage(this,parent, IAManager.Export_Table_TITLE+" "+selection.getName());
        // Installs a provider built on this editor as the site's selection provider, so the rest
        // of the workbench sees this editor's selection through it.
        getSite().setSelectionProvider(new TaskAssistant.ImpactedObjectSelectionProvider(this));               
        return taPage;
    }
	
    @Override
    public void init(IEditorSite site, IEditorInput input) throws PartInitException {	
        // The superclass stores the site and input first; the input must be a TaskAssistantInput
        // and its selected object an SQLObject, or the casts below throw.
        super.init(site, input);
        selection = (SQLObject)((TaskAssistantInput)input).getSelectedObj();
        this.setPartName(IAManager.Export_Table_TITLE+" "+selection.getName());
        
    }

}
