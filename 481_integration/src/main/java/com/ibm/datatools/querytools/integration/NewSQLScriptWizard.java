package com.ibm.datatools.querytools.integration;

import com.ibm.datatools.sqlxeditor.extensions.SQLScriptUtils;
import java.util.Iterator;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.datatools.sqltools.sqlbuilder.actions.ActionHelper;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;

/**
 * Wizard that creates an SQL script file in a project and opens it in the chosen editor.
 */
public class NewSQLScriptWizard extends Wizard implements INewWizard
{
   private ProjectAndScriptInfoPage fProjAndScriptInfoPage;
   private IProject                 fProject;
   private SQLScriptUtils           fScriptUtils;

   /**
    * Constructor
    */
   public NewSQLScriptWizard()
   {
      super();

      setWindowTitle(Messages.newSQLScript_wizard_title);
      setScriptUtils(SQLScriptUtils.getInstance());
   }

   /* (non-Javadoc)
    * @see org.eclipse.jface.wizard.IWizard#addPages()
    */
   public void addPages()
   {
      // The page is created here, so init must already have set fProject for the preselection
      // below to apply.
      fProjAndScriptInfoPage = new ProjectAndScriptInfoPage("projectAndStatementInfoPage"); //$NON-NLS-1$

      if (fProject != null)
      {
         String projName = fProject.getName();
         if (projName != null)
         {
            fProjAndScriptInfoPage.setSelectedProjectName(projName);
         }
      }
      addPage(fProjAndScriptInfoPage);
   }

   /* (non-Javadoc)
    * @see org.eclipse.jface.wizard.Wizard#canFinish()
    */
   public boolean canFinish()
   {
      // Finishing is allowed only once the single page exists and reports itself complete.
      boolean result = false;
      if ((fProjAndScriptInfoPage != null) && fProjAndScriptInfoPage.isPageComplete())
      {
         result = true;
      }
      return result;
   }

   /* (non-Javadoc)
    * @see org.eclipse.ui.IWorkbenchWizard#init(org.eclipse.ui.IWorkbench, org.eclipse.jface.viewers.IStructuredSelection)
    */
   public void init(IWorkbench workbench, IStructuredSelection selection)
   {
      // Reset first so a reused wizard does not keep the project of an earlier selection.
      fProject = null;

      // Determine the project selected for this wizard
      Iterator<?> iter = selection.iterator();
      while (iter.hasNext())
      {
         Object obj = iter.next();

         IResource resource = getScriptUtils().getResource(obj);
         if (resource != null)
         {
            // A mixed selection clears fProject and stops the scan, so no later element can set it
            // again.
            if (fProject == null)
            {
               fProject = resource.getProject();
            }
            else if (!fProject.equals(resource.getProject()))
            {
               // Selection is not solely from one project, so do not use it
               fProject = null;
               break;
            }
         }
      }
   }

   /* (non-Javadoc)
    * @see org.eclipse.jface.wizard.IWizard#performFinish()
    */
   public boolean performFinish()
   {
      boolean result = false;

      SQLScriptUtils scriptUtils = getScriptUtils();

      // The name picked on the page overrides the project found from the selection in init.
      String selProjName = fProjAndScriptInfoPage.getSelectedProjectName();

      // Get the project if its name is selected
      if (selProjName != null)
      {
         fProject = scriptUtils.getProjectByName(selProjName);
      }

      // Get the project name if it's not saved from before
      if ((selProjName == null) && (fProject != null))
      {
         selProjName = fProject.getName();
      }

      int statementType = fProjAndScriptInfoPage.getStatementType();
      String scriptName = fProjAndScriptInfoPage.getScriptName();
      String editorID = fProjAndScriptInfoPage.getEditorID();
      
      // Finish build processing
      if (fProject != null)
      {
         // Get the associated editor ID, which is either the default 
         // SQL editor ID or a custom defined SQL editor instance ID
         String sql = ""; //$NON-NLS-1$
         // Only the SQL Builder gets template text; every other editor starts on an empty file.
         if (editorID.equals("com.ibm.datatools.sqlxeditor.extensions.sqlbuilder")) //$NON-NLS-1$
         {
            // The SQL Builder needs a valid SQL statement from which to build its UI
            sql = ActionHelper.getTemplateSQLForStatementType(statementType);
         }
         
         IFile fileResource = scriptUtils.saveTextAsSQLFileResource(sql, scriptName, selProjName);
         IEditorInput editorInput = scriptUtils.getEditorInput(editorID, fileResource);
         // Returns false, which keeps the wizard open, when no project was resolved or no editor
         // input could be built.
         if (editorInput != null)
         {        
            scriptUtils.openEditor(editorInput, editorID);
            scriptUtils.setDefaultEditorForFileResource(editorID, fileResource);
            result = true;
         }
      }

      return result;
   }

   protected SQLScriptUtils getScriptUtils()
   {
      return fScriptUtils;
   }

   protected void setScriptUtils(SQLScriptUtils scriptUtils)
   {
      fScriptUtils = scriptUtils;
   }
}
