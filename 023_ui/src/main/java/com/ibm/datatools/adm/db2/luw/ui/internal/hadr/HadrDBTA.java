/*
 * Implements the editor for HADR setup on a selected SQL object. init casts the input's selected
 * object to SQLObject, keeps it and titles the tab with the HADR title plus the object's name.
 * createFormPage reads the same field to title the page, so init must run first, and it installs a
 * selection provider on the site.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.hadr;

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

public class HadrDBTA extends TaskAssistant {
    public static String copyright() {
        return "Licensed Materials - Property of IBM 5724-X85 \u00a9 Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
    }

    /** this is the editor id used for editor extension */
    public static final String EDITOR_ID = "datatools.adm.ui.HadrDBEditor"; //$NON-NLS-1$

    /**
     * Uses the setup description, not the manage description used by the manage editor.
     */
    public static final String GENERAL_DESCRIPTION = IAManager.HADR_SETUP_GENERAL_DESCRIPTION;

    protected String getGeneralDesc() {
        return GENERAL_DESCRIPTION;
    }

    /**
     * Stays null until init runs; createFormPage dereferences it, so the page must not be built
     * before init.
     */
    private SQLObject selection = null;

    @Override
    protected AbstractFormPage createFormPage(Composite parent) {
        // Page title and tab title match, because both join HADR_TITLE, a space and the selected
        // object's name.
        taPage = new TaskAssistantPage(this, parent, IAManager.HADR_TITLE + " " + selection.getName()); //$NON-NLS-1$
        getSite().setSelectionProvider(new ImpactedObjectSelectionProvider(this));

        return taPage;
    }

    /**
     * Method is invoked before creating the page that allows to modify IEditorInput.
     * 
     * @see #createFormPage(Composite)
     * @see #addPages()
     */
    @Override
    public void init(IEditorSite site, IEditorInput input) throws PartInitException {
        super.init(site, input);
        // The selected object must be an SQLObject, or this cast throws ClassCastException during
        // editor initialisation.
        selection = (SQLObject) ((TaskAssistantInput) input).getSelectedObj();
        setPartName(IAManager.HADR_TITLE + " " + selection.getName()); //$NON-NLS-1$
    }

}
