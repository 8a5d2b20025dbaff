/*
 * Abstract base wizard that creates a mapping file for one scenario, with subclasses naming that
 * scenario through getScenarioID. The constructor builds an empty root tagged with the scenario
 * and wraps it in an MSLRootHelper that the pages share. init adds the file page, then source and
 * target pages chosen by whether the scenario's input or output file count is -1, and finally a
 * summary page. On finish, the helper's final root goes to the file page, which creates and saves
 * the file; the folder is refreshed and the editor is opened later on the UI thread. Log entries
 * passed to logging show dialogs and set flags that can stop the finish.
 */
package com.ibm.datatools.metadata.mapping.ui.wizards;

import com.ibm.datatools.metadata.mapping.editor.MSLEditorPlugin;
import com.ibm.datatools.metadata.mapping.editor.MappingUIResources;
import com.ibm.datatools.metadata.mapping.model.MSLFactory;
import com.ibm.datatools.metadata.mapping.model.MSLMappingRootSpecification;
import com.ibm.datatools.metadata.mapping.model.MappingModelPlugin;
import com.ibm.datatools.metadata.mapping.model.registry.Scenario;
import com.ibm.datatools.metadata.mapping.model.util.MSLStatus;

import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.ILogListener;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.osgi.util.NLS;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.ide.IDE;

/**
 * Base wizard for msl file creation.
 */
public abstract class MSLNewEditorWizard extends Wizard implements INewWizard, ILogListener, IMSLWizard {

   public static final String FILE_EXTENSION_MSL = "msl"; //$NON-NLS-1$
   
   protected MSLNewEditorFilePage mslFilePage;
   /**
    * A single helper shared by the source, target and summary pages, so they all build the same
    * mapping root.
    */
   private MSLRootHelper mslRoot;
   private IMSLSourceTargetWizardPage targetPage;
   private IMSLSourceTargetWizardPage sourcePage;

   /**
    * getScenarioID is called from this constructor, so a subclass's implementation runs before
    * that subclass's own fields are initialised.
    */
   public MSLNewEditorWizard() {
      MSLMappingRootSpecification rootSpecification = MSLFactory.eINSTANCE.createMSLMappingRootSpecification();
      rootSpecification.setScenario(getScenarioID());
      mslRoot = new MSLRootHelper(rootSpecification);
   }

   /**
    * @see IWorkbenchWizard#init(IWorkbench, IStructuredSelection)
    */
   public void init(IWorkbench workbench, IStructuredSelection selection) {

      this.setWindowTitle(MappingUIResources.MAPPING_WIZARD_TITLE);
      this.setNeedsProgressMonitor(true);
      mslFilePage = new MSLNewEditorFilePage(
            MappingUIResources.MAPPING_WIZARD_FILENAMEPAGE, selection);
      super.addPage(mslFilePage);

      // The lookup result is used without a null check, so the scenario ID must be registered.
      final Scenario scenario = MappingModelPlugin.INSTANCE.getScenarioRegistry().getScenario(getScenarioID());
      
      //In case we have a scenario with multiple input files, we show a File Selection Page
      if (scenario.getInputFileCount()==-1){
         // A count of -1 selects the multi-file path: a file list page followed by a tree page for
         // picking schemas.
         sourcePage = new MSLFilesSelectionPage(
            MappingUIResources.MAPPING_WIZARD_SOURCESCHEMAPAGE, mslRoot);
         super.addPage(sourcePage);
         //Show tree only for multiple input files
         MSLTreeSchemaSelectionPage treePage = new MSLTreeSchemaSelectionPage(
               MappingUIResources.MAPPING_WIZARD_SOURCESCHEMAPAGE, 1, mslRoot, "com.ibm.datatools.metadata.mapping.ui.mdmgr_maped_schma_select"); //$NON-NLS-1$
         super.addPage(treePage);
      } else {
         //we have only one input file type, just need to select the EObject and its Schema
         sourcePage = new MSLSchemasAndRootSelectionPage(
               MappingUIResources.MAPPING_WIZARD_SOURCESCHEMAPAGE, 1, mslRoot, "com.ibm.datatools.metadata.mapping.ui.mdmgr_maped_schma_select"); //$NON-NLS-1$
         // With a fixed input count, a single page selects both the schema and the root object.
         super.addPage(sourcePage);
      }
      
      //In case we have a scenario with multiple output files, we show a File Selection Page
      if (scenario.getOutputFileCount()==-1){
         // Multiple output files get a page that can select several files and their roots.
         targetPage = new MSLMultipleFileAndRootSelectionPage(
            MappingUIResources.MAPPING_WIZARD_TARGETSCHEMAPAGE, 2,  mslRoot, "com.ibm.datatools.metadata.mapping.ui.mdmgr_maped_target_select"); //$NON-NLS-1$
         super.addPage(targetPage);
      } else {
       //we have only one output type, just need to select the schema
         targetPage = new MSLSchemasAndRootSelectionPage(
               MappingUIResources.MAPPING_WIZARD_TARGETSCHEMAPAGE, 2,  mslRoot, "com.ibm.datatools.metadata.mapping.ui.mdmgr_maped_target_select"); //$NON-NLS-1$
         super.addPage(targetPage);
      }
      
      
      

      // The summary page is added last, so it follows the target page.
      MSLSummaryPage summaryPage = new MSLSummaryPage(
            MappingUIResources.MAPPING_WIZARD_SUMMARYPAGE, mslRoot);
      super.addPage(summaryPage);

   }

   /**
    * @see org.eclipse.jface.wizard.IWizard#performFinish()
    */
   public boolean performFinish() {
      // doFinish receives no progress monitor, so its monitor calls are all skipped. A
      // CoreException, such as one from refreshLocal, is shown in a dialog and keeps the wizard
      // open.
      try {
         this.doFinish(null);
         return true;
      } catch (CoreException e) {
         MessageDialog.openError(this.getShell(),
               MappingUIResources.MAPPING_WIZARD_FINISHERROR_TITLE, e.getMessage());
         return false;
      }
   }

   /**
    * Generates the content of the msl file.
    * Opens it in the msl editor.
    *  
    * @param monitor
    * @throws CoreException
    */
   private void doFinish(IProgressMonitor monitor) throws CoreException {
      String mappingFileName = mslFilePage.getFileName();
      if (monitor != null)
         monitor.beginTask(
               NLS.bind(MappingUIResources.MAPPING_WIZARD_FINISH_STATUS0, new String[]{mappingFileName}), 2);

      // No file is created when the file page captured no location.
      IResource mslResource = mslFilePage.getMSLResource();
      if (mslResource != null) {
         // Both flags are cleared before creating the file, so only problems reported during this
         // finish take effect.
         hasFatalError = false;
         hasWarning = false;
         try {
            // The root must reach the file page before createNewFile, which saves whatever root it
            // currently holds.
            mslFilePage.setFinalMSLRoot(mslRoot.getFinalMSLRoot());
            mslFilePage.createNewFile();
         }         
         catch (Exception e) {
            // An exception with no message is logged with an empty string as its detail.
            MSLStatus status = new MSLStatus(IStatus.ERROR, "com.ibm.datatools.metadata.mapping.model", 0, //$NON-NLS-1$
                  MappingUIResources.MAPPING_WIZARD_FINISHERROR_STATUSTITLE,
                  e.getMessage() == null ? "" : e.getMessage(), e); //$NON-NLS-1$
            MSLEditorPlugin.getDefault().getLog().log(status);
         }
         // An ERROR status passed to logging sets hasFatalError, which skips both the refresh and
         // the editor opening below.
         if (!hasFatalError)
            mslResource.refreshLocal(IResource.DEPTH_ONE, monitor);
      }
      if (hasFatalError)
         return;

      if (monitor != null)
         monitor.worked(1);
      if (monitor != null)
         monitor
               .setTaskName(MappingUIResources.MAPPING_WIZARD_FINISH_STATUS1);
      // The editor opens only after the current UI event finishes, and the file handle is fetched
      // again from the page when the runnable runs.
      getShell().getDisplay().asyncExec(new Runnable() {
         public void run() {
            IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
            try {
               IDE
                     .openEditor(page, (IFile) mslFilePage.getMSLResource(),
                           "com.ibm.datatools.metadata.mapping.editor.presentation.MSLEditor"); //$NON-NLS-1$
            } catch (Exception e) {
               MSLStatus status = new MSLStatus(IStatus.ERROR, "com.ibm.datatools.metadata.mapping.model", 0, //$NON-NLS-1$
                     MappingUIResources.MAPPING_WIZARD_FINISHERROR_OPENERROR, e.getMessage(), e);
               MSLEditorPlugin.getDefault().getLog().log(status);
            }
         }
      });
      if (monitor != null)
         monitor.worked(1);

   }
   

   /**
    * Set by logging and cleared in doFinish; an error stops doFinish, and a warning suppresses
    * further warning dialogs.
    */
   private boolean hasFatalError = false;
   private boolean hasWarning = false;

   //Reports logged problems to the user
   public void logging(IStatus status, String plugin) {
      // Each ERROR status opens a dialog, titled from an MSLStatus when one is given, and marks
      // the finish as failed. Only the first WARNING since the flags were last reset shows its
      // fixed message; other severities are ignored.
      String who = MappingUIResources.MAPPING_WIZARD_LOGGING_ERROR_WHO;
      String seeLogForDetails = MappingUIResources.MAPPING_WIZARD_LOGGING_ERROR_LOGDETAILS;
      String titleError = who+" "+MappingUIResources.MAPPING_WIZARD_LOGGING_ERROR_TYPEERROR; //$NON-NLS-1$
      String titleWarn = who+" "+MappingUIResources.MAPPING_WIZARD_LOGGING_ERROR_TYPEWARNING; //$NON-NLS-1$
      String warningMessage = MappingUIResources.MAPPING_WIZARD_LOGGING_ERROR_WARNINGMESSAGE;
      if(status.getSeverity()==IStatus.ERROR){
         String title = titleError;
         if (status instanceof MSLStatus){
            title = ((MSLStatus)status).getTitle();
         }
         MessageDialog.openError(getShell(),title,status.getMessage()+" "+seeLogForDetails); //$NON-NLS-1$
         hasFatalError = true;                  
      } else if (status.getSeverity()==IStatus.WARNING && !hasWarning) {
         MessageDialog.openWarning(getShell(), titleWarn, warningMessage);
         hasWarning = true;
      }
   }

   public IWizardPage getTargetPage() {
      return targetPage;
   }
   
   /**
    * Every list element must be an IResource, or toArray throws ArrayStoreException.
    */
   public void setSourceFiles(List sourceFiles) {
      sourcePage.setPreselection((IResource[]) sourceFiles.toArray(new IResource[sourceFiles.size()]));
   }

   public void setTargetFiles(List targetFiles) {
      targetPage.setPreselection((IResource[]) targetFiles.toArray(new IResource[targetFiles.size()]));
   }
   
   /**
    * Relies on the file page having captured a location for the new file.
    */
   public IProject getProject() {
      return mslFilePage.getMSLResource().getProject();
   }

   public IResource getMSLResource() {
      return mslFilePage.getMSLResource();
   }


   /**
    * The scenario is looked up again on each call rather than cached.
    */
   public String[] getInputFileTypes() {
      return MappingModelPlugin.INSTANCE.getScenarioRegistry().getScenario(getScenarioID()).getInputModelFileTypes();
   }


   public String[] getOutputFileTypes() {
      return MappingModelPlugin.INSTANCE.getScenarioRegistry().getScenario(getScenarioID()).getOutputModelFileTypes();
   }

   /**
    * Used in the constructor and in init to select the scenario and the pages it needs.
    */
   public abstract String getScenarioID();


 
}
