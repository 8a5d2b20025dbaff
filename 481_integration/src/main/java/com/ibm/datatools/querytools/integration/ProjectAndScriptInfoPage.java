package com.ibm.datatools.querytools.integration;

import org.eclipse.core.resources.IProject;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

import com.ibm.datatools.sqlxeditor.extensions.SQLScriptUtils;
import com.ibm.datatools.sqlxeditor.extensions.SQLScriptUtils.SQLScriptNameValidationResult;

/**
 * Single wizard page that collects the target project and the script name, type and editor.
 */
public class ProjectAndScriptInfoPage extends WizardPage implements SelectionListener, ModifyListener
{
   protected Composite           fPageComposite;
   protected ProjectInfoComposite  fProjectInfoComposite;
   protected ScriptInfoComposite   fScriptInfoComposite;
   protected String                fSelProjName;
   private SQLScriptUtils fScriptUtils;

   /**
    * Constructor
    */
   public ProjectAndScriptInfoPage(String pageName)
   {
      // The utilities are set only by this constructor; the three-argument one leaves them null
      // until setScriptUtils is called.
      this(pageName, Messages.projectAndScriptInfoPage_title, null);

      setScriptUtils(SQLScriptUtils.getInstance());
   }

   /**
    * Constructor
    */
   public ProjectAndScriptInfoPage(String pageName, String title, ImageDescriptor titleImage)
   {
      super(pageName, title, titleImage);
   }

   /**
    * Add specific listeners
    */
   protected void addListeners()
   {
      if (fScriptInfoComposite != null)
      {
         Text scriptNameText = fScriptInfoComposite.getScriptNameTextWidget();
         if (scriptNameText != null)
         {
            scriptNameText.addModifyListener(this);
         }
      }
   }

   /* (non-Javadoc)
    * @see org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt.widgets.Composite)
    */
   public void createControl(Composite parent)
   {
      setDescription(Messages.projectAndScriptInfoPage_description);

      fPageComposite = new Composite(parent, SWT.NONE);
      GridLayout pageCompGridLayout = new GridLayout();
      pageCompGridLayout.numColumns = 1;
      fPageComposite.setLayout(pageCompGridLayout);
      GridData pageCompGridData = new GridData(GridData.FILL_BOTH);
      fPageComposite.setLayoutData(pageCompGridData);

      // Create the project information composite
      fProjectInfoComposite = new ProjectInfoComposite(fPageComposite, SWT.NONE);
      // A project name set before the controls existed is applied once the combo is built.
      if (fSelProjName != null)
      {
         fProjectInfoComposite.setSelectedProjectName(fSelProjName);
      }

      // Create the statement information composite
      fScriptInfoComposite = new ScriptInfoComposite(fPageComposite, SWT.NONE);
      createPageComposite(fPageComposite);

      // The page starts incomplete until the script name is validated.
      setPageComplete(false);
      setControl(fPageComposite);

      // Listeners are attached only after the composites exist, since they look up the script name
      // widget.
      addListeners();
   }

   /**
    * Return the default editor ID for this script.
    * 
    * @return the default editor ID for this script
    */
   public String getEditorID()
   {
      // Falls back to the default SQL editor ID when the controls have not been created yet.
      String editorID = getScriptUtils().getSQLEditorID();

      if (fScriptInfoComposite != null)
      {
         editorID = fScriptInfoComposite.getEditorID();
      }

      return editorID;
   }

   /**
    * Return the parent composite for this page.
    * 
    * @return the parent composite for this page
    */
   public Composite getPageComposite()
   {
      return fPageComposite;
   }

   /**
    * Return the script name.
    * 
    * @return the script name
    */
   public String getScriptName()
   {
      String scriptName = null;

      if (fScriptInfoComposite != null)
      {
         scriptName = fScriptInfoComposite.getScriptName();
      }

      return scriptName;
   }

   /**
    * Return the name of the currently selected project.
    * 
    * @return the name of the currently selected project
    */
   public String getSelectedProjectName()
   {
      String projName = null;

      if (fProjectInfoComposite != null)
      {
         projName = fProjectInfoComposite.getSelectedProjectName();
      }

      return projName;
   }

   /**
    * Return the SQL statement type ID associated with the selected statement type.
    * 
    * @return the SQL statement type ID associated with the selected statement type
    */
   public int getStatementType()
   {
      // Returns 0 when the controls have not been created yet.
      int stmtType = 0;

      if (fScriptInfoComposite != null)
      {
         stmtType = fScriptInfoComposite.getStatementType();
      }

      return stmtType;
   }

   /* (non-Javadoc)
    * @see org.eclipse.swt.events.ModifyListener#modifyText(org.eclipse.swt.events.ModifyEvent)
    */
   public void modifyText(ModifyEvent evt)
   {
      Object source = evt.getSource();

      // Only edits to the script name field trigger revalidation.
      if ((fScriptInfoComposite != null) && (source == fScriptInfoComposite.getScriptNameTextWidget()))
      {
         setPageComplete(checkPageComplete());
      }
   }

   /**
    * Remove specific listeners
    */
   public void removeListeners()
   {
      if (fScriptInfoComposite != null)
      {
         Text scriptNameText = fScriptInfoComposite.getScriptNameTextWidget();
         if (scriptNameText != null)
         {
            scriptNameText.removeModifyListener(this);
         }
      }
   }

   /**
    * Selects the project with the name specified.
    * 
    * @param projName the name of the project to selected 
    */
   public void setSelectedProjectName(String projName)
   {
      // The name is kept so that createControl can apply it if it runs later.
      fSelProjName = projName;

      if (fProjectInfoComposite != null)
      {
         fProjectInfoComposite.setSelectedProjectName(projName);
      }
   }

   /* (non-Javadoc)
    * @see org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt.events.SelectionEvent)
    */
   public void widgetSelected(SelectionEvent evt)
   {
      if (fScriptInfoComposite != null)
      {
         fScriptInfoComposite.widgetSelected(evt);

         setPageComplete(checkPageComplete());
      }
   }

   /* (non-Javadoc)
    * @see org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(org.eclipse.swt.events.SelectionEvent)
    */
   public void widgetDefaultSelected(SelectionEvent evt)
   {
   }

   /* (non-Javadoc)
    * @see org.eclipse.jface.dialogs.IDialogPage#setVisible(boolean)
    */
   public void setVisible(boolean visible)
   {
      super.setVisible(visible);

      if (visible)
      {
         // The name is revalidated each time the page is shown, as the project may have changed.
         setPageComplete(checkPageComplete());
         // This assumes createControl has already run; otherwise fScriptInfoComposite is null
         // here.
         Text textName = fScriptInfoComposite.getScriptNameTextWidget();
         textName.forceFocus();
      }
   }

   /**
    * Return true if the current page status is valid.
    * 
    * @return true if the current page status is valid
    */
   protected boolean checkPageComplete()
   {
      boolean result = false;

      Text scriptNameText = fScriptInfoComposite.getScriptNameTextWidget();
      if (scriptNameText != null)
      {
         // Determine if the script name is currently valid
         String scriptName = scriptNameText.getText();
         
         // Get the validation result for the script ID
         SQLScriptUtils scriptUtils = getScriptUtils();
         // Validation uses the project chosen in the combo.
         IProject project = scriptUtils.getProjectByName(getSelectedProjectName());
         SQLScriptNameValidationResult valResult = scriptUtils.validateSQLScriptName(scriptName, project);

         // A validation code of 0 means the name is acceptable; any other code shows its message
         // as the page error.
         if (valResult.validationCode == 0)
         {
            // Result is okay
            setErrorMessage(null);
            result = true;
         }
         else
         {
            // Script name does not have a legal value
            setErrorMessage(valResult.validationMessage);
         }
      }

      return result;
   }

   /**
    * Create the page composite
    * 
    * @param parent the parent composite
    */
   protected void createPageComposite(Composite parent)
   {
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
