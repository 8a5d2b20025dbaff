/*
 * Wizard page where the user names a workspace project and an MTO file name for generated
 * commands, and ticks a check box read through isOverwrightWithoutWarning. Both text fields get
 * required-field decorators from the page's FieldHandler, plus one extra rule each, and typing in
 * either field reruns its rule. The project rule also resolves and caches the Project object.
 * Every edit clears that cache first, so getProject returns a project only after the current text
 * has been validated. The browse button opens a resource chooser limited to projects with the
 * Classic nature and writes the choice into the project field, which triggers validation.
 */
package com.ibm.datatools.cac.console.ui.wizards.config;

import com.ibm.datatools.cac.common.ControlDecorationHandler;
import com.ibm.datatools.cac.common.FieldHandler;
import com.ibm.datatools.cac.common.IValidationRule;
import com.ibm.datatools.cac.console.ui.util.Messages;
import com.ibm.datatools.cac.common.ValidationMessage;
import com.ibm.datatools.cac.common.WizardPageWithHelp;

import java.util.Iterator;

import org.eclipse.core.internal.resources.Project;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.dialogs.ResourceChooserDialog;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.widgets.IDataSelectionValidator;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * 
 * Project and file selection page for generating MTO commands.
 */
public class GenerateMTOcommandsPage extends WizardPageWithHelp {
	
	private Text projectFolderText = null;
	private Text fileNameText = null;
	private Project project = null;
	private Button checkButton = null;
	private ControlDecorationHandler projectNameHandler;
	private ControlDecorationHandler fileNameHandler;
	
	public GenerateMTOcommandsPage() {
		super("GenerateMTOcommandsPage", "gen_mto_cmd"); //$NON-NLS-1$  //$NON-NLS-2$
		setTitle(Messages.GenerateMTOCommandsPage_1);
		setDescription(Messages.GenerateMTOCommandsPage_2);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt.widgets.Composite)
	 */
	public void createControl(Composite parent) {
        Composite container = new Composite(parent,SWT.NONE);
        GridLayout l = new GridLayout();
        container.setLayout(l);
        l.numColumns = 1;
        l.verticalSpacing = 10;
        container.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

        Composite resourceContainer = new Composite(container, SWT.NONE);
        l = new GridLayout();
        // There are three columns: a label, a text field, then a button or a filler.
        l.numColumns = 3;
        resourceContainer.setLayout(l);
        resourceContainer.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        
        Label label = new Label(resourceContainer, SWT.NONE);
        label.setText(Messages.RunConsoleMTOcommandsPage1_3);
        label.setLayoutData(new GridData());
        
        projectFolderText = new Text(resourceContainer, SWT.SINGLE | SWT.BORDER);
        GridData gd = new GridData(GridData.FILL_HORIZONTAL);
        gd.horizontalSpan = 1;
        projectFolderText.setLayoutData(gd);
        projectNameHandler = FieldHandler.createRequiredDecorator(
        		getFieldHandler(),
        		Messages.RunConsoleMTOcommandsPage1_8,
        		projectFolderText);
        // ProjectValidationRule repeats the empty check and adds a check that the project exists.
        projectNameHandler.addValidationRule(new ProjectValidationRule());
        projectFolderText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				// The cached project is cleared before validating, so the rule looks up the new
				// text instead of keeping the project found for the old text.
				project = null;
				projectNameHandler.doValidation();
			}
        }); 
        
        Button browseProjectButton = new Button(resourceContainer,SWT.PUSH);
        browseProjectButton.setText(Messages.GenerateMTOCommandsPage_7);
        browseProjectButton.addSelectionListener(new SelectionAdapter() {
        	public void widgetSelected(SelectionEvent e) {
        		handleProjectBrowse();
        	}
        });
        browseProjectButton.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_END));
        FieldHandler.adjustForRequiredIcon(browseProjectButton);
        
        label = new Label(resourceContainer, SWT.NONE);
        label.setText(Messages.RunConsoleMTOcommandsPage1_4);
        label.setLayoutData(new GridData());

        fileNameText = new Text(resourceContainer, SWT.SINGLE | SWT.BORDER);
        gd = new GridData(GridData.FILL_HORIZONTAL);
        gd.horizontalSpan = 1;
        fileNameText.setLayoutData(gd);
        fileNameHandler = FieldHandler.createRequiredDecorator(
        		getFieldHandler(),
        		Messages.GenerateMTOCommandsPage_11,
        		fileNameText);
        fileNameHandler.addValidationRule(new FileValidationRule());
        fileNameText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				fileNameHandler.doValidation();
			}
        });

        // This invisible filler takes the third column of the file row, so the grid lines up with
        // the browse button on the project row.
        label = new Label(resourceContainer, SWT.NONE);
        label.setVisible(false);
        label.setLayoutData(new GridData());
        
        // The check box sits in the outer one-column container, below the project and file grid.
        checkButton = new Button(container, SWT.CHECK);
        checkButton.setText(Messages.GenerateMTOCommandsPage_3);
        checkButton.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

        setControl(container);
   	}		
	
	/**
	 * Shows message as an error and clears any normal message; passing null clears the error.
	 */
	public void updateError(String message) {
		setErrorMessage(message);
		setMessage(null);
	}

	
	private void handleProjectBrowse() {
        ResourceChooserDialog dialog = new ResourceChooserDialog(
        		getShell(),
        		ResourcesPlugin.getWorkspace().getRoot(),
        		false,
        		null,
        		false);
        
        // Only projects with this nature are offered.
        dialog.setProjectNatureFilter(new String[]{"com.ibm.datatools.db2.cac.ui.ClassicNature"}); //$NON-NLS-1$
        dialog.setValidator(
        		new IDataSelectionValidator() {
        			public String isValid(IStructuredSelection selection) {
        				// The selection is valid if any element is a Project. An exception while
        				// iterating counts as invalid, and an invalid selection returns the text
        				// that the dialog shows.
        				boolean isValid = false;
        				try {
        					Iterator selectionElements = selection.iterator();
        					while (selectionElements.hasNext()) {
        						Object obj = selectionElements.next();
        						if (obj instanceof Project) {
        							isValid = true;	
        						}
        					}
        				} catch (Exception e) {
        					isValid = false;
        				}
        				if (isValid) {
        					return null;
        				}
                        return Messages.RunConsoleMTOcommandsPage1_6;
        			}
					
				});
			
        	if (dialog.open() == Window.OK) {
			Object[] result = dialog.getResult();
			if (result!=null) {
				// Only the first selected element is used. setText fires the modify listener,
				// which clears the cached project and revalidates.
				IStructuredSelection selection = (IStructuredSelection)result[0];
				Project project = (Project)selection.getFirstElement();
				projectFolderText.setText(project.getFullPath().toOSString());
			}
		}		
	}
	
	 public Project getProject()
	    {
	        // This is null until ProjectValidationRule has resolved the current text to an
	        // existing project.
	        return project;
	    }
	    
	    protected boolean isOverwrightWithoutWarning()
	    {
	        return checkButton.getSelection();
	    }

	    public String getFileName()
	    {
	        // The getters trim, which matches the trimmed text the validation rules check.
	        return fileNameText.getText().trim();
	    }
	    public String getProjectFolderPath()
	    {
	        return projectFolderText.getText().trim();
	    }


	    class ProjectValidationRule implements IValidationRule{
			public ValidationMessage validateText(String text) {
		        // The rule reads the trimmed field content and ignores the text argument.
		        String sProjectPath = projectFolderText.getText().trim();
		        if (sProjectPath.length() == 0){
		        	return new ValidationMessage(Messages.RunConsoleMTOcommandsPage1_8);
		        }
		        // The lookup runs only when nothing is cached. Because edits clear the cache, a
		        // cached project matches the text it was resolved from.
		        if (project == null) {
		            // getProject returns a handle even for a missing project, so exists() decides.
		            // The cast assumes the handle is the workspace's internal Project type.
		            if (!(ResourcesPlugin.getWorkspace().getRoot().getProject(sProjectPath)).exists()) {
		                return new ValidationMessage(Messages.RunConsoleMTOcommandsPage1_12);
		            }else{
		            	project = (Project)ResourcesPlugin.getWorkspace().getRoot().getProject(sProjectPath);
		            }
		        }
		        return null;
			}
	    }
	    
	    class FileValidationRule implements IValidationRule{
			/**
			 * An empty name fails. A name without a dot passes, and otherwise the text after the
			 * last dot must equal "mto" in any case, so "x.MTO" and "x.y.mto" pass.
			 */
			public ValidationMessage validateText(String text) {
		        String sMtoFile = fileNameText.getText().trim();
		        if (sMtoFile.length() == 0){
		        	return new ValidationMessage(Messages.GenerateMTOCommandsPage_11);
		        }else{
		            // For example, "cmds" passes because it has no dot, "cmds.txt" fails with the
		            // extension error, and "cmds." fails because its extension is empty.
		            int dotLoc = sMtoFile.lastIndexOf("."); //$NON-NLS-1$
		            if (dotLoc != -1){
			            String ext = sMtoFile.substring(dotLoc+1);
			            if (!ext.equalsIgnoreCase("mto")){ //$NON-NLS-1$
		            	    return new ValidationMessage(Messages.RunConsoleMTOcommandsPage1_10);
			            }
		            }
		        }
			    return null;
			}
	    }
	}
