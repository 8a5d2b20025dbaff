/*
 * A wizard page that lets the user pick a workspace project and a file with an mto extension,
 * checks the choice, and reads the file into a list of commands. Editing either text field clears
 * the cached project or file and reruns validatePageControls. That method resolves the project,
 * checks the file's extension and existence, and sets the page message and completeness. The
 * browse buttons fill the text fields, which triggers the same validation through the modify
 * listeners. getMTOCommands returns null until validation has cached an existing file.
 */
package com.ibm.datatools.cac.console.ui.wizards.config;

import com.ibm.datatools.cac.common.WizardPageWithHelp;
import com.ibm.datatools.cac.console.ui.ConsoleUIPlugin;
import com.ibm.datatools.cac.console.ui.util.Messages;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.Iterator;
import java.util.Vector;

import org.eclipse.core.internal.resources.Project;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.IStructuredSelection;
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
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.dialogs.ResourceChooserDialog;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.widgets.IDataSelectionValidator;

public class RunConsoleMTOcommandsPage1 extends WizardPageWithHelp {
	
	private Text projectFolderText = null;
	
	private Text fileNameText = null;

	/**
	 * Cached project; cleared on every edit of the project field and filled again by
	 * validatePageControls or setProject.
	 */
	private Project project = null;

	/**
	 * Cached command file; validatePageControls sets it only after confirming that the file
	 * exists, and each edit of the file name field clears it.
	 */
	private IFile file = null;
	
	/**
	 * Holds the list from the last getMTOCommands call or setMTOCommands; it is null after a read
	 * failure.
	 */
	private Vector vMTOCommands = null;

	public RunConsoleMTOcommandsPage1() {
		// The second argument is the help id, the same one the wizard returns from getHelpId.
		super("RunConsoleMTOcommandsPage1", "run_mto_cmd_cnsexp"); //$NON-NLS-1$ //$NON-NLS-2$
		setTitle(Messages.RunConsoleMTOcommandsPage1_1);
		setDescription(Messages.RunConsoleMTOcommandsPage1_2);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt.widgets.Composite)
	 */
	public void createControl(Composite parent) {
		Composite container = new Composite(parent, SWT.NULL);
		GridLayout layout = new GridLayout();
		container.setLayout(layout);
		layout.numColumns = 1;
		layout.verticalSpacing = 2;
		container.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		
		// Three columns give each row a label, a text field and a browse button, so the project
		// row and the file row line up.
		Composite resourceContainer = new Composite(container, SWT.NULL);
		layout = new GridLayout();
		layout.numColumns = 3;
		resourceContainer.setLayout(layout);
		resourceContainer.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		Label label = new Label(resourceContainer, SWT.NONE);
		label.setText(Messages.RunConsoleMTOcommandsPage1_3);
		label.setLayoutData(new GridData());
		
		projectFolderText = new Text(resourceContainer, SWT.SINGLE | SWT.BORDER);
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 1;
		projectFolderText.setLayoutData(gd);
		projectFolderText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				// Clearing the cached project makes validatePageControls resolve the project again
				// from the new text instead of keeping a stale one.
				project = null;
				validatePageControls();
			}
		});
		
		Button browseProjectButton = new Button(resourceContainer, SWT.PUSH);
		browseProjectButton.setText(Messages.GenerateMTOCommandsPage_7);
		browseProjectButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				handleProjectBrowse();
			}
		});
		browseProjectButton.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_END));

		label = new Label(resourceContainer, SWT.NONE);
		label.setText(Messages.RunConsoleMTOcommandsPage1_4);
		label.setLayoutData(new GridData());
		
		fileNameText = new Text(resourceContainer, SWT.SINGLE | SWT.BORDER);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 1;
		fileNameText.setLayoutData(gd);
		fileNameText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				// With file cleared, getMTOCommands returns null until validation finds the newly
				// named file.
				file = null;
				validatePageControls();
			}
		});
		
		Button browseFileButton = new Button(resourceContainer, SWT.PUSH);
		browseFileButton.setText(Messages.RunConsoleMTOcommandsPage1_5);
		browseFileButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				handleFileBrowse();
			}
		});
		browseFileButton.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_END));

		setControl(container);
	}
	
	/**
	 * Display the given message
	 */
	private void updateMessage(String message) {
		setMessage(message);
		setErrorMessage(null);
		// The page is complete only when no message is shown, so a prompt for an empty field keeps
		// the page incomplete, and updateError(null) clears both messages and completes it.
		setPageComplete(message == null);
	}
	
	/**
	 * Display the given warning message
	 */
	private void updateWarning(String message) {
		setMessage(message, WARNING);
		setErrorMessage(null);
		setPageComplete(message == null);
	}
	
	/**
	 * Display the given error message
	 *
	 */
	private void updateError(String message) {
		setErrorMessage(message);
		setMessage(null);
		setPageComplete(message == null);
	}
	
	private void handleProjectBrowse() {
		ResourceChooserDialog dialog = new ResourceChooserDialog(getShell(), ResourcesPlugin.getWorkspace().getRoot(), false, Messages.RunConsoleMTOcommandsPage1_16, false);
		// Only projects with this nature are offered in the chooser.
		dialog.setProjectNatureFilter(new String[]{"com.ibm.datatools.db2.cac.ui.ClassicNature"});

		// The selection is accepted if any element is a Project; null means valid, and an
		// exception while iterating counts as invalid.
		dialog.setValidator(new IDataSelectionValidator(){
			public String isValid(IStructuredSelection selection){
				boolean isValid = false;
				try
				{
					for (Iterator selectionElements = selection.iterator(); selectionElements.hasNext();)
					{
						Object obj = selectionElements.next();
						if (obj instanceof Project)
							isValid = true;
					}
				}
				catch (Exception e)
				{
					isValid = false;
				}
				if (isValid)
					return null;
				return Messages.RunConsoleMTOcommandsPage1_6; 
			}
		});

		if(dialog.open() == IDialogConstants.OK_ID) {
			Object[] result = dialog.getResult();
			if (result != null) {
				// Only the first result and its first element are used; setting the text fires the
				// modify listener, which revalidates.
				IStructuredSelection selection = (IStructuredSelection) result[0];
				Project project = (Project) selection.getFirstElement();
				projectFolderText.setText(project.getFullPath().toOSString());
			}
		}
	}
	
	private void handleFileBrowse() {
		ResourceChooserDialog dialog = new ResourceChooserDialog(getShell(), ResourcesPlugin.getWorkspace().getRoot(), false, Messages.RunConsoleMTOcommandsPage1_17, true);
		dialog.setProjectNatureFilter(new String[]{"com.ibm.datatools.db2.cac.ui.ClassicNature"});

		// Only files ending in mto or MTO are listed.
		dialog.setFileFilter(new String[]{"mto", "MTO"});
		dialog.setValidator(new IDataSelectionValidator() {
			public String isValid(IStructuredSelection selection) {
				boolean isValid = false;
				try {
					for (Iterator selectionElements = selection.iterator(); selectionElements.hasNext();) {
						Object obj = selectionElements.next();
						if (obj instanceof IFile) {
							isValid = true;
						}
					}
				} 
				catch (Exception ex) {
					isValid = false;
				}
				if (isValid)
					return null;
				return Messages.RunConsoleMTOcommandsPage1_7; 
			}
		});
		if (dialog.open() == IDialogConstants.OK_ID) {
			Object[] result = dialog.getResult();
			if (result != null) {
				IStructuredSelection selection = (IStructuredSelection) result[0];
				IFile file = (IFile) selection.getFirstElement();
				// Replace the "P/" prefix of the project's string form with a backslash
				String sProject = file.getProject().toString().trim();
				if (sProject.indexOf("P/") > -1) {
					sProject = new StringBuffer().append("\\")
							.append(sProject.substring(2, sProject.length())).toString();
				}
				// Both setText calls fire their listeners in turn, so the second validation, run
				// after the file name is set, is the one that sees both new values.
				projectFolderText.setText(sProject);
				fileNameText.setText(file.getProjectRelativePath().toOSString());
			}
		}

	}
	/**
	 * @return Returns the file.
	 */
	public IFile getFile() {
		return file;
	}
	/**
	 * @param file The file to set.
	 */
	public void setFile(IFile file) {
		this.file = file;
	}
	/**
	 * @return Returns the project.
	 */
	public Project getProject() {
		return project;
	}
	/**
	 * @param project The project to set.
	 */
	public void setProject(Project project) {
		this.project = project;
	}
	/* (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.IDialogPage#setVisible(boolean)
	 */
	public void setVisible(boolean visible) {
		// Validating on show makes the message and completeness match the fields as soon as the
		// page appears; for example, empty fields give the project prompt and an incomplete page.
		super.setVisible(visible);
		if (visible) {
			validatePageControls();
		}
	}	
	/**
	 * Stops at the first problem, in this order: empty project (prompt), unknown project (error),
	 * empty file name (prompt), wrong extension (error), missing file (error); otherwise it caches
	 * the file and completes the page.
	 */
	private void validatePageControls() {
	
		String sProjectPath = projectFolderText.getText().trim();
		if (sProjectPath.length() == 0) {// The Project cannot be the empty string
			updateMessage(Messages.RunConsoleMTOcommandsPage1_8);

			return;
		}
		if (project == null)	{
			// The trimmed text is passed to the workspace root as a project name and must name an
			// existing project.
			if (!ResourcesPlugin.getWorkspace().getRoot().getProject(sProjectPath).exists()) {
				updateError(Messages.RunConsoleMTOcommandsPage1_12);
				return;
			}
			project = (Project) ResourcesPlugin.getWorkspace().getRoot().getProject(sProjectPath);
		} else
			sProjectPath  = project.getFullPath().toOSString();
		
		String sMtoFile = fileNameText.getText().trim();
		if (sMtoFile.length() == 0)	{// The Multiple Table Operations file cannot be the empty string
			updateMessage(Messages.RunConsoleMTOcommandsPage1_9);
			return;
		}
		// The extension is everything after the last dot. For example, "a.b.mto" gives "mto",
		// and a name with no dot is rejected.
		int dotLoc = sMtoFile.lastIndexOf('.');
		if (dotLoc != -1) {
			String ext = sMtoFile.substring(dotLoc+1);
			if (!ext.equalsIgnoreCase("mto")) {
				updateError(Messages.RunConsoleMTOcommandsPage1_10);
				return;
			}
		}
		else {
			updateError(Messages.RunConsoleMTOcommandsPage1_10);
			return;
		}
			// The project path and file name are joined with a slash. For example, "\Sample"
			// and "cmds\run.mto" give "\Sample/cmds\run.mto".
			IPath filePath = new Path(new StringBuffer(sProjectPath).append("/").append(sMtoFile).toString());
			if (ResourcesPlugin.getWorkspace().getRoot().getFile(filePath).exists())	{
				// This is the only place validation sets file.
				file = ResourcesPlugin.getWorkspace().getRoot().getFile(filePath);
				updateError(null);
				return;
			}
			else
				updateError(Messages.RunConsoleMTOcommandsPage1_11);
	}
	
	/**
	 * @return Returns the vMTOCommands
	 */
	public Vector getMTOCommands() {
		// Without a validated file, nothing is read.
		if (file == null)
			return null;
		try {
			// The file is read through its local file system location, not through the workspace
			// API.
			FileReader fRdr = new FileReader(file.getLocation().toOSString());
			BufferedReader rdr = new BufferedReader(fRdr);
			
			String oneRecLine = null;
			StringBuffer buf = new StringBuffer();

			// A new list is built on each call, replacing any earlier one.
			vMTOCommands = new Vector();
			do{
				// readLine gives null at end of file; the continue below jumps to the while
				// condition, which then ends the loop. Blank lines, lines whose first or second
				// character is '-', and lines starting with '*' are also skipped.
				oneRecLine = rdr.readLine();
        //skip comment lines							
        if (oneRecLine == null || oneRecLine.trim().length() <= 0 || oneRecLine.charAt(0) == '-' || (oneRecLine.length() > 1 && oneRecLine.charAt(1) == '-') || oneRecLine.charAt(0) == '*')
		          continue;      

				// Each ';' ends a command, which is trimmed and added. The buffer is kept across
				// lines and line breaks are not stored, so "ADD,A" followed by "B;" gives
				// "ADD,AB". "SET,X;START,Y;" gives "SET,X" and "START,Y". Text after the last ';'
				// in the file is not added.
				for (int i=0; i<oneRecLine.length(); i++) {
					if (oneRecLine.charAt(i) != ';')
						buf.append(oneRecLine.charAt(i));
					else {
						vMTOCommands.add(buf.toString().trim());
						buf = new StringBuffer();
					}
				}
			} while (oneRecLine != null);
			rdr.close();										
			fRdr.close();
			fRdr = null;										
			rdr = null;										
		}
        catch (Exception ex)
		{
	        // Log error
            ConsoleUIPlugin.getDefault().writeLog(IStatus.ERROR, 0, ex.getMessage(), ex);
            // Any failure, including a file that cannot be opened, is logged and makes the method
            // return null.
            vMTOCommands = null;
        }
		
		// On a read or open error, null is returned.
		return vMTOCommands;
	}
	
	/**
	 * @param commands The vMTOCommands to set.
	 */
	public void setMTOCommands(Vector commands) {
		// A list set here is replaced by the next getMTOCommands call that reads a file.
		this.vMTOCommands = commands;
	}
	
}
