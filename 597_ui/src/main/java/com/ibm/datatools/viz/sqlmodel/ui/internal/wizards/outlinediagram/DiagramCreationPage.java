package com.ibm.datatools.viz.sqlmodel.ui.internal.wizards.outlinediagram;

import com.ibm.datatools.core.internal.ui.interaction.wizards.common.AbstractWizardPage;
import com.ibm.datatools.viz.sqlmodel.ui.internal.util.ResourceLoader;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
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
import org.eclipse.ui.dialogs.ContainerSelectionDialog;

public class DiagramCreationPage extends AbstractWizardPage 
{
	private static final String DIAGRAM_NAME = "pdm_diagram";
	private static final String EXTENSION = ".dnx";
	private static final String BACKSLASH = "\\";
	
	private IWorkspaceRoot root;
	private OutlineConfigurationData data;
	private String currentFileLocation;

	public DiagramCreationPage(final String pageName)
	{
		super(pageName);
		root = ResourcesPlugin.getWorkspace().getRoot();
	}
	
	/**
	 * Returns the full path of the file handler represented by the given input parameter
	 * in the operating system.
	 * 
	 * @param fullName
	 * @return
	 */
	private String getFullName(String fullName)
	{
		// Converts a workspace-relative path, such as "\P\pdm_diagram.dnx" on Windows, to its full
		// path in OS separator form.
		return root.getFile(new Path(fullName)).getFullPath().toOSString();
	}
	
	/**
	 * Returns true if the IFile name retrieved from the Text field starts with a backslash
	 * and does not exist yet; otherwise returns false.
	 * 
	 * @param fullName
	 * @return
	 */
	private boolean isNameValid(String fullName)
	{
		boolean result = false;
		if(fullName.startsWith(BACKSLASH))
		{
			result = !root.getFile(new Path(fullName)).exists();
		}
		return result;
	}
	
	/**
	 * Returns the name of the IFile following this rule:
	 * 		IProjectName/DefaultName.extension or IProjectName/DefaultName[n].extension
	 * 
	 * @return
	 */
	private String getInitialDiagramFullName(IProject project, IPath path)
	{
		IFile diagramFile = path!= null?project.getFolder(path).getFile(DIAGRAM_NAME+EXTENSION):
			project.getFile(DIAGRAM_NAME+EXTENSION);
		int i = 1;
		while (diagramFile.exists())
		{
			// The post-increment makes the first retry use 1 and each later retry the next number.
			diagramFile = path!=null?project.getFolder(path).getFile(DIAGRAM_NAME+i+++EXTENSION):
				project.getFile(DIAGRAM_NAME+i+++EXTENSION);
		}
		// Also records the default as the current location, so finishing without editing the text
		// still stores a path.
		currentFileLocation = diagramFile.getFullPath().toOSString();
		return diagramFile.getFullPath().toOSString();
	}	
	
	protected void createControlForPage(Composite parent) 
	{
		data = (OutlineConfigurationData)getConfigurationData();
		
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		parent.setLayout(layout);		
		parent.setLayoutData(new GridData(GridData.FILL_BOTH));
		Label label = new Label(parent, SWT.NONE);
		String name = ResourceLoader.INSTANCE.queryString("COM.IBM.DATATOOLS.VIZ.SQLMODEL.UI.DIAGRAM_CREATION_NAME");
		label.setText(name);
		GridData gd = new GridData();
		gd.horizontalSpan = 2;
		label.setLayoutData(gd);
		
	//	set the Text box
		
		final Text diagramNameText = new Text(parent, SWT.SINGLE|SWT.BORDER);
		//	sets the default name in the text field
		diagramNameText.setText(getInitialDiagramFullName(data.getRootNodeProject(), null));
		diagramNameText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		diagramNameText.addModifyListener(new ModifyListener()
				{
				// called when the name in the text box has changed
					public void modifyText(ModifyEvent e) 
					{
						// Runs on every edit, including setText from the Browse button; only a
						// valid name updates currentFileLocation, so an invalid edit leaves the
						// last valid path in place.
						if(!isNameValid(diagramNameText.getText()))
						{
							// disable the next button
							disableNext();
							// (re)set the error message for this page
							String message = ResourceLoader.INSTANCE.queryString("COM.IBM.DATATOOLS.VIZ.SQLMODEL.UI.DIAGRAM_CREATION_NAME_ERROR");
							setErrorMessage(message);
						}
						else
						{
							// enable the next button as name is correct and valid
							enableNext();
							// sets the current file name for future retrieve
							currentFileLocation = getFullName(diagramNameText.getText());
							// clear the error message
							setErrorMessage(null);
						}
						
					}
				});

		// instantiate a new button
		Button buttonBrowse = new Button(parent, SWT.PUSH);
		// set the label "Browse"
		String valBrowse = ResourceLoader.INSTANCE.queryString("COM.IBM.DATATOOLS.VIZ.SQLMODEL.UI.DIAGRAM_CREATION_BROWSE");
		buttonBrowse.setText(valBrowse);
		// listens when the button is clicked
		
		buttonBrowse.addSelectionListener(new SelectionAdapter()
				{
					public void widgetSelected(SelectionEvent e) {
						// instantiate a new dialog in which to retrieve a parent as IFolder
						
						String valContainer = ResourceLoader.INSTANCE.queryString("COM.IBM.DATATOOLS.VIZ.SQLMODEL.UI.DIAGRAM_CONTAINER");
						
						ContainerSelectionDialog cdialog = new ContainerSelectionDialog(getShell(), root, false, valContainer);
						int x = cdialog.open();
						if(x == Window.OK)
						{
							Object[] result = cdialog.getResult();
							if (result!=null && result.length>0)
							{
								IPath path = (IPath) result[0];
								if(path != null) 
								{
									// updates the IFile name
									if(path.segmentCount()==1)
										diagramNameText.setText(getInitialDiagramFullName(root.getProject(path.toOSString()), null));
									else
									{
										IFolder folder = root.getFolder(path);
										diagramNameText.setText(getInitialDiagramFullName(folder.getProject(), path.removeFirstSegments(1)));
									}
								}
							}
						}
					}
				});
		// Next starts enabled because the initial default name is already free.
		enableNext();
	}

	/**
	 * Stores the last valid or default location, not necessarily the text currently shown.
	 */
	protected boolean retrieveData() 
	{
		data.setDiagramFileLocation(currentFileLocation);
		return true;
	}

	protected String getSubtitle() 
	{
		return ResourceLoader.INSTANCE.queryString("COM.IBM.DATATOOLS.VIZ.SQLMODEL.UI.DIAGRAM_CREATION_DESCRIPTION");
	}
}
