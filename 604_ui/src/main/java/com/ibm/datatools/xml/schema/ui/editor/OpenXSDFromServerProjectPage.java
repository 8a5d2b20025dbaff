/*
 * Project-selection page for the copy-to-project wizard, built on the shared
 * new-or-existing-projects page under the page name "Open"; it attaches a help context to its
 * control and gives the same localized description from both description getters.
 */
package com.ibm.datatools.xml.schema.ui.editor;

import com.ibm.datatools.project.internal.dev.project.wizard.DDPNewOrExistingProjectsWizardPage;
import com.ibm.datatools.xml.schema.ui.XMLSchemaUIPlugin;
import com.ibm.datatools.xml.schema.ui.nls.XMLSchemaUIMessages;

public class OpenXSDFromServerProjectPage
    extends DDPNewOrExistingProjectsWizardPage
{

    public OpenXSDFromServerProjectPage()
    {
        super("Open");
    }

    public void setInfoPops()
    {
        XMLSchemaUIPlugin.getDefault().getWorkbench().getHelpSystem()
          .setHelp(getControl(),
            "com.ibm.datatools.server.routines.infopop.specify_proj"); //$NON-NLS-1$
    }

    public String getDefaultDescription()
    {
        return XMLSchemaUIMessages.EDITOR_COPY_XSD_TO_PROJECT_WIZARD_PAGE_DESC;
    }

    /**
     * Overrides the inherited description, so this page always shows the copy-to-project text.
     */
    public String getDescription()
    {
        return XMLSchemaUIMessages.EDITOR_COPY_XSD_TO_PROJECT_WIZARD_PAGE_DESC;
    }

}
