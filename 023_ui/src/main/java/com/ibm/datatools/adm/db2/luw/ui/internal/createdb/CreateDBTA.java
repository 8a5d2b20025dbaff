/*
 * Provides the editor for the create-database task assistant. init runs the base setup and then
 * names the part with the create-database title. createFormPage builds a TaskAssistantPage with
 * the same title, stores it in the inherited taPage field and registers a selection provider for
 * the impacted objects on the editor site. getGeneralDesc supplies the description text taken from
 * IAManager.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.createdb;

import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.ui.internal.editor.AbstractFormPage;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistant;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantPage;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.PartInitException;

public class CreateDBTA extends TaskAssistant {
    public static String copyright() {
        return "Licensed Materials - Property of Acme Works 5724-X85 \u00a9 Copyright Acme Works 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Works."; //$NON-NLS-1$
    }

    public static final String EDITOR_ID = "datatools.adm.ui.CreateDbEditor";
    
    public static final String GENERAL_DESCRIPTION = IAManager.DB_CREATE_GENERAL_DESCRIPTION;


    protected String getGeneralDesc() {
        return GENERAL_DESCRIPTION;
    }

    public CreateDBTA() {
        super();
    }

    protected AbstractFormPage createFormPage(Composite parent) {
        taPage = new TaskAssistantPage(this, parent, IAManager.DB_CREATE_TITLE);
        // Registering the provider on the site makes the selection it reports visible to the
        // workbench selection service, so other views can follow it.
        getSite().setSelectionProvider(
                new TaskAssistant.ImpactedObjectSelectionProvider(this));
        return taPage;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.ibm.datatools.adm.ui.internal.editor.TaskAssistant#init(org.eclipse
     * .ui.IEditorSite, org.eclipse.ui.IEditorInput)
     */
    @Override
    public void init(IEditorSite site, IEditorInput input)
            throws PartInitException {
        // The base init must run first so the site and input are in place before the part name is
        // set.
        super.init(site, input);
        setPartName(IAManager.DB_CREATE_TITLE);
    }

}
