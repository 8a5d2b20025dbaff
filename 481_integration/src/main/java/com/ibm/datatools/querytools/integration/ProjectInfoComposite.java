package com.ibm.datatools.querytools.integration;

import com.ibm.datatools.sqlxeditor.extensions.SQLScriptUtils;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.ISelectionService;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.wizards.newresource.BasicNewProjectResourceWizard;

/**
 * Row holding a label, a read-only project combo and a button that creates a new project.
 */
public class ProjectInfoComposite extends Composite implements SelectionListener
{
   protected Label  fProjectLabel;
   protected Combo  fProjectCombo;
   protected Button fNewProjectButton;

   protected List<IProject>   fProjectList = null;

   private SQLScriptUtils fScriptUtils;

   /**
    * Constructor
    * 
    * @param parent the parent composite
    * @param style the SWT style
    */
   public ProjectInfoComposite(Composite parent, int style)
   {
      super(parent, style);

      setScriptUtils(SQLScriptUtils.getInstance());

      // The controls are created before the listeners so that addListeners finds non-null widgets.
      createControl(parent);
      addListeners();
   }

   /**
    * Add specific listeners
    */
   public void addListeners()
   {
      if (fProjectCombo != null)
      {
         fProjectCombo.addSelectionListener(this);
      }

      if (fNewProjectButton != null)
      {
         fNewProjectButton.addSelectionListener(this);
      }
   }

   /**
    * Returns the button widget used to create a new project.
    * 
    * @return the button widget used to create a new project
    */
   public Button getNewProjectButtonWidget()
   {
      return fNewProjectButton;
   }

   /**
    * Returns the combo widget used to select one of the projects.
    * 
    * @return the combo widget used to select one of the projects
    */
   public Combo getProjectComboWidget()
   {
      return fProjectCombo;
   }

   /**
    * Returns the label widget used to describe the project combo widget.
    * 
    * @return the label widget used to describe the project combo widget
    */
   public Label getProjectLabelWidget()
   {
      return fProjectLabel;
   }

   /**
    * Return the name of the currently selected project.
    * 
    * @return the name of the currently selected project, which can be null
    */
   public String getSelectedProjectName()
   {
      String projName = null;

      // An empty combo yields null rather than an empty string.
      if ((fProjectCombo != null) && (fProjectCombo.getItemCount() > 0))
      {
         projName = fProjectCombo.getText();
         if (projName != null)
         {
            projName = projName.trim();
         }
      }

      return projName;
   }

   /**
    * Returns true if the project exists in the workspace.
    * 
    * @param projectName the name of the project
    * @return true if the project exists in the workspace
    */
   public boolean projectExists(String projectName)
   {
      boolean projExists = false;

      // A null or blank name counts as not existing without asking the workspace.
      if ((projectName != null) && (projectName.trim().length() > 0))
      {
         IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject(projectName);
         if ((project != null) && project.exists())
         {
            projExists = true;
         }
      }

      return projExists;
   }

   /**
    * Remove specific listeners
    */
   public void removeListeners()
   {
      if (fProjectCombo != null)
      {
         fProjectCombo.removeSelectionListener(this);
      }

      if (fNewProjectButton != null)
      {
         fNewProjectButton.removeSelectionListener(this);
      }
   }

   /**
    * Selects the project with the name specified.
    * 
    * @param projName the name of the currently selected project
    */
   public void setSelectedProjectName(String projName)
   {
      // A null name is ignored; this assumes the combo already exists.
      if (projName != null)
      {
         int selectedIndex = fProjectCombo.indexOf(projName);

         // A name that is not in the list selects the first project instead.
         if (selectedIndex == -1)
         {
            selectedIndex = 0;
         }

         fProjectCombo.select(selectedIndex);
         notifySelectionListeners(selectedIndex);
      }
   }

   /* (non-Javadoc)
    * @see org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(org.eclipse.swt.events.SelectionEvent)
    */
   public void widgetDefaultSelected(SelectionEvent e)
   {
   }

   /* (non-Javadoc)
    * @see org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt.events.SelectionEvent)
    */
   public void widgetSelected(SelectionEvent e)
   {
      // Combo selections pass through; only the new-project button is handled.
      if (e.getSource().equals(fNewProjectButton))
      {
         IWorkbench workbench = Activator.getDefault().getWorkbench();
         Shell parent = workbench.getActiveWorkbenchWindow().getShell();

         BasicNewProjectResourceWizard newProjectWizard = new BasicNewProjectResourceWizard();
         newProjectWizard.init(workbench, null);

         WizardDialog dialog = new WizardDialog(parent, newProjectWizard);
         dialog.create();
         int result = dialog.open();

         // A cancelled project wizard leaves the list and the selection unchanged.
         if (result == Window.OK)
         {
            IProject newProject = newProjectWizard.getNewProject();
            // The new project is added to the end of the list, and the combo is rebuilt from it so
            // that combo indexes match list indexes.
            fProjectList.add(newProject);
            populateProjectCombo(fProjectList);

            int pi = fProjectList.indexOf(newProject);
            fProjectCombo.select(pi);
            notifySelectionListeners(pi);
         }
      }

   }

   /**
    * Creates the control for this composite
    * 
    * @param parent the parent composite
    */
   protected void createControl(Composite parent)
   {
      GridLayout mainGridLayout = new GridLayout();
      mainGridLayout.numColumns = 3;
      setLayout(mainGridLayout);

      GridData mainGridData = new GridData(GridData.FILL_BOTH);
      setLayoutData(mainGridData);

      // Project label
      fProjectLabel = new Label(this, SWT.LEFT);
      GridData projLabelGridData = new GridData();
      projLabelGridData.horizontalSpan = 1;
      projLabelGridData.verticalAlignment = GridData.CENTER;
      fProjectLabel.setLayoutData(projLabelGridData);

      // Project combo
      GridData projComboGridData = new GridData(GridData.FILL_HORIZONTAL);
      projComboGridData.grabExcessHorizontalSpace = true;
      fProjectCombo = new Combo(this, SWT.DROP_DOWN | SWT.READ_ONLY);
      fProjectCombo.setLayoutData(projComboGridData);

      // New project button
      fNewProjectButton = new Button(this, SWT.NONE);
      GridData gdButton = new GridData(GridData.HORIZONTAL_ALIGN_END);
      fNewProjectButton.setLayoutData(gdButton);

      // Apply localized text
      fProjectLabel.setText(Messages.projectInfo_project_label);
      fNewProjectButton.setText(Messages.projectInfo_new_button);

      populateProjects();
   }

   /**
    * Return our populator object.
    * 
    * @return our populator object
    */
   protected SQLScriptUtils getScriptUtils()
   {
      return fScriptUtils;
   }

   /**
    * Simulate a selection event.
    * 
    * @param selectedIndex index of the new selection
    */
   protected void notifySelectionListeners(final int selectedIndex)
   {
      // A plain select() call fires no selection event, so one is posted later to let listeners
      // catch up.
      fProjectCombo.getDisplay().asyncExec(new Runnable()
      {
         public void run()
         {
            Event event = new Event();
            event.widget = fProjectCombo;
            event.display = fProjectCombo.getDisplay();
            event.index = selectedIndex;
            // The millisecond clock is truncated to an int, in line with SWT event times.
            event.time = new Long(System.currentTimeMillis()).intValue();
            event.type = SWT.Selection;
            event.doit = true;

            fProjectCombo.notifyListeners(SWT.Selection, event);
         }
      });
   }

   /**
    * Populate the projects by querying the projects available 
    * in the workbench. 
    */
   protected void populateProjects()
   {
      // Get the available projects
      fProjectList = getScriptUtils().getProjectList();
      populateProjectCombo(fProjectList);

      // Compute the pre-selected project name
      String preSelectedProjName = null;
      IWorkbench workbench = Activator.getDefault().getWorkbench();
      IWorkbenchWindow activeWindow = workbench.getActiveWorkbenchWindow();
      ISelectionService selService = activeWindow.getSelectionService();
      ISelection sel = selService.getSelection();
      if ((sel != null) && (sel instanceof IStructuredSelection))
      {
         // proj is always null here, so no project is preselected from the selection.
         IProject proj = null;

         if (proj != null)
         {
            preSelectedProjName = proj.getName();
         }
      }

      // Select the pre-selected project
      if (fProjectList.size() > 0)
      {
         if (preSelectedProjName != null)
         {
            setSelectedProjectName(preSelectedProjName);
         }
         else
         {
            fProjectCombo.select(0);
            notifySelectionListeners(0);
         }
      }
   }

   /**
    * Populate the project combo widget with the projects in the list specified.
    * 
    * @param projectList the list of projects used to populate the combo widget
    */
   protected void populateProjectCombo(List<IProject> projectList)
   {
      // The combo is cleared and rebuilt so that its indexes match the list order.
      fProjectCombo.removeAll();

      Iterator<IProject> iter = projectList.iterator();
      while (iter.hasNext())
      {
    	  fProjectCombo.add((iter.next()).getName());
      }
   }

   protected void setScriptUtils(SQLScriptUtils scriptUtils)
   {
      fScriptUtils = scriptUtils;
   }


}
