/*
 * Editor task assistant for importing into a table. init stores the SQL object taken from the task
 * assistant input and titles the editor part with its name. createFormPage later builds the form
 * page under the same title and installs a selection provider on the site. The order matters,
 * because createFormPage reads selection, which stays null until init has run.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.importTable;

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

public class ImportTableTA extends TaskAssistant {

    /**
     * The id of this editor
     */
    public static final String EDITOR_ID = "datatools.adm.db2.luw.ui.importTable";
 
    public static String copyright() {
        return "Licensed Materials - Property of Example Corp 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";}
    
    /**
     * The overview description of this task
     */
    public static final String GENERAL_DESCRIPTION = IAManager.IMPORT_GENERAL_DESCRIPTION;

    /**
     * The target object used to populate the UI
     */
    private SQLObject selection = null;

    protected String getGeneralDesc() {
        return GENERAL_DESCRIPTION;
    }

    protected AbstractFormPage createFormPage(Composite ta) {
        // taPage is an inherited field; it is assigned here before being returned so the base
        // class keeps a reference to the page.
        taPage = new TaskAssistantPage(this, ta, IAManager.Import_Table_TITLE + " " + selection.getName());
        // The provider is given this editor, and installing it on the site makes it the source of
        // the site's selection.
        getSite().setSelectionProvider(new ImpactedObjectSelectionProvider(this));
        return taPage;
    }
    
    public void init(IEditorSite site, IEditorInput input) throws PartInitException {
        // The base init runs first, before the input is cast and the part name is set.
        super.init(site, input);
        // The selected object of the input is expected to be an SQLObject
        selection = (SQLObject) ((TaskAssistantInput) input).getSelectedObj();
        setPartName(IAManager.Import_Table_TITLE + " " + selection.getName());
    }

}
