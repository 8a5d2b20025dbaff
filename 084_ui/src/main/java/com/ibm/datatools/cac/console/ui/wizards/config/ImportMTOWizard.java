/*
 * Import wizard for MTO files, built on the generic reference import wizard. It stores its dialog
 * settings in the ImportResourceWizard section of the plugin's settings, creating that section on
 * first use. It also sets the banner image, the progress monitor, a job progress group and the
 * window title. addPages pairs an MTO-specific first page with the generic second selection page.
 * createPageControls attaches the import_mto_wizard help context once the page controls exist.
 */
package com.ibm.datatools.cac.console.ui.wizards.config;

import com.ibm.datatools.cac.console.ui.util.Messages;
import com.ibm.datatools.db2.cac.internal.ui.util.ClassicConstants;
import com.ibm.datatools.db2.cac.internal.ui.util.ResourceLoader;
import com.ibm.datatools.db2.cac.ui.DB2CACUIPlugin;
import com.ibm.datatools.db2.cac.ui.wizards.ImportReferenceSelectionPage2;
import com.ibm.datatools.db2.cac.ui.wizards.ImportReferenceWizard;

import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.widgets.Composite;

public class ImportMTOWizard extends ImportReferenceWizard {

   static final ImageDescriptor TABLEWIZARD_BANNER = ResourceLoader.INSTANCE.getImageDescriptor("reference.gif");//$NON-NLS-1$
        
   public ImportMTOWizard()
   {
       IDialogSettings workbenchSettings = DB2CACUIPlugin.getDefault().getDialogSettings();
       IDialogSettings wizardSettings = workbenchSettings.getSection("ImportResourceWizard"); //$NON-NLS-1$
       // getSection returns null until the section exists, so the section is created once and then
       // reused by later instances.
       if (wizardSettings == null)
           wizardSettings = workbenchSettings.addNewSection("ImportResourceWizard"); //$NON-NLS-1$
       setDialogSettings(wizardSettings);
       setDefaultPageImageDescriptor(TABLEWIZARD_BANNER);
       setNeedsProgressMonitor(true);        
       // The progress group is created once per wizard instance and stored in an inherited field.
       progress = Job.getJobManager().createProgressGroup();
       setWindowTitle(Messages.IMPORT_MTO_WIZARD_TITLE);
   }
  
   /**
    * Adds the pages for this wizard.
    */
   public void addPages() {
       selection_page = new ImportMTOWizardPage();
       // The second page is built from the inherited selection field, so that field must be set
       // before addPages runs.
       selection_page2 = new ImportReferenceSelectionPage2(selection);	
       
       addPage(selection_page);
       addPage(selection_page2);
   }

   public void createPageControls(Composite pageContainer) {
       super.createPageControls(pageContainer);
       // This runs after super.createPageControls so that the help context reaches the controls
       // the pages have just created.
       ClassicConstants.setInfopopHelp(getShell().getChildren(), "import_mto_wizard"); //$NON-NLS-1$
   }

}
