/*
 * Implements the editor that manages HADR for one selected object. The editor calls init first: it
 * takes the selected object from the TaskAssistantInput, keeps it in selection and sets the tab
 * title. createFormPage runs later and builds the page under the same title, then registers a
 * selection provider with the editor site. The selected object may be an EMF named element or a
 * connection profile, and both give their name. Any other object leaves the name part of the title
 * empty.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.hadr;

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

/**
 * TaskAssistant for managing DB HADR (High Availability and Disaster Recovery)
 */
public class HadrDBManageTA extends TaskAssistant {
    public static String copyright() {
        return "Licensed Materials - Property of IBM 5724-X85 \u00a9 Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
    }

    /** this is the editor id used for editor extension */
    public static final String EDITOR_ID = "datatools.adm.ui.HadrDBManageEditor"; //$NON-NLS-1$

    /**
     * Taken from the localized message table, so the description follows the user's locale.
     */
    public static final String GENERAL_DESCRIPTION = IAManager.HADR_MANAGE_GENERAL_DESCRIPTION;

    protected String getGeneralDesc() {
        return GENERAL_DESCRIPTION;
    }

    /**
     * Declared as Object because it may be either an ENamedElement or an IConnectionProfile; init
     * assigns it before createFormPage reads it.
     */
    private Object selection = null;

    /**
     * Builds the title the same way init does; with any other selection type the title becomes the
     * task name followed by a single space.
     */
    protected AbstractFormPage createFormPage(Composite parent) {
        String title = ""; //$NON-NLS-1$
        if (selection instanceof ENamedElement) {
            title = ((ENamedElement) selection).getName();
        }
        else if (selection instanceof IConnectionProfile) {
            title = ((IConnectionProfile) selection).getName();
        }

        // The page is kept in the inherited taPage field as well as returned, so other members of
        // the task assistant can reach it.
        taPage = new TaskAssistantPage(this, parent, IAManager.HADR_MANAGE_TANAME + " " + title); //$NON-NLS-1$
        // Installed on the editor site after the page exists, so the site's selection comes from
        // this task assistant.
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
        // The input must be a TaskAssistantInput, or the cast throws ClassCastException and the
        // editor fails to open.
        selection = ((TaskAssistantInput) input).getSelectedObj();
        String title = ""; //$NON-NLS-1$
        if (selection instanceof ENamedElement) {
            title = ((ENamedElement) selection).getName();
        }
        else if (selection instanceof IConnectionProfile) {
            title = ((IConnectionProfile) selection).getName();
        }

        // For a selection named SAMPLE the tab reads as the manage task name, a space, then
        // SAMPLE.
        setPartName(IAManager.HADR_MANAGE_TANAME + " " + title); //$NON-NLS-1$
    }

}
