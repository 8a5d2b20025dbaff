/*
 * Editor for the catalog command task assistant. init gives the part the catalog command title,
 * and createFormPage builds its single TaskAssistantPage and registers a selection provider for
 * the impacted objects on the editor site.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.catalog;

import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.ui.internal.editor.AbstractFormPage;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistant;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantPage;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.PartInitException;

public class CatalogTA extends TaskAssistant {
    // The editor id.
    public static final String EDITOR_ID = "com.ibm.datatools.adm.db2.luw.ui.internal.catalog.CatalogTA"; //$NON-NLS-1$
    public static String copyright() {
        String cpyRgt = "Licensed Materials - Property of IBM 5724-X85 \251 Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
        return cpyRgt;
    }
    
    protected String getGeneralDesc() {
        return IAManager.CatalogTA_General_Description;
    }

    protected AbstractFormPage createFormPage(Composite parent) {
        // The page title comes from getPartName(), which is the catalog command label once init
        // has run.
        taPage = new TaskAssistantPage(this, parent, getPartName());
        getSite().setSelectionProvider(new TaskAssistant.ImpactedObjectSelectionProvider(this));
        return taPage;
    }
 
    @Override
    public void init(IEditorSite site, IEditorInput input)
            throws PartInitException {
        // super.init runs first so the site and input are in place before the part name is
        // replaced; the title never depends on the input.
        super.init(site, input);
        setPartName(IAManager.Catalog_Command);
    }
}
