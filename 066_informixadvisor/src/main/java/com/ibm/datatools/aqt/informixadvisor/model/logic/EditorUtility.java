/*
 * Creates a mart folder in a project, records a connection property on it, creates a diagram and
 * mart model file pair in it and opens the diagram in the mart diagram editor.
 * createMartAndOpenEditor relies on createMartFile, which returns null when the created diagram is
 * not a workspace file, and then returns null itself.
 */
package com.ibm.datatools.aqt.informixadvisor.model.logic;

import com.ibm.datatools.aqt.martmodel.diagram.part.MartDiagramEditor;
import com.ibm.datatools.aqt.martmodel.diagram.part.MartDiagramEditorUtil;
import com.ibm.datatools.aqt.project.wizards.NewAcceleratorMartWizard;
import com.ibm.datatools.aqt.utilities.AqtErrorMessages;
import com.ibm.datatools.aqt.utilities.ErrorHandler;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.FileEditorInput;

public class EditorUtility
{
	public static MartDiagramEditor createMartAndOpenEditor(IProject project, String folderName,
		String connectionProperty) throws PartInitException
	{
		final IFolder folder = project.getFolder(folderName);
		// The folder's workspace path, such as /Project/mart, under which the diagram and model
		// files are created.
		String diagramPath = folder.getFullPath().toString();
		// A failure to create the folder, for example because it already exists, is only logged
		// and the method goes on.
		try
		{
			// Setup folder.
			folder.create(true, true, null);
		}
		catch (Exception e)
		{
			ErrorHandler.logWithStatusManager(AqtErrorMessages.AQT00001E, e);
		}

		// Set default connection.
		NewAcceleratorMartWizard.setConnectionProperty(folder, connectionProperty);

		// Refresh folder.
		try
		{
			folder.touch(null);
		}
		catch (CoreException e)
		{
			ErrorHandler.logWithStatusManager(AqtErrorMessages.AQT00001E, e);
		}

		// A null file means the created diagram could not be found in the workspace; the caller
		// then gets null and no editor opens.
		final IFile file = createMartFile(diagramPath, false);
		if (file == null)
		{
			return null;
		}
		else
		{
			final IWorkbenchWindow aWin = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
			final FileEditorInput editorInput = new FileEditorInput(file);

			// Opens the file in the active page with the editor registered under this id, and
			// casts the result to the mart diagram editor.
			IEditorPart editor = aWin.getActivePage().openEditor(editorInput,
				"com.ibm.datatools.aqt.martmodel.diagram.part.MartDiagramEditorID");
			return (MartDiagramEditor) editor;
		}
	}

	protected static IFile createMartFile(String folderPath, boolean isTemp)
	{
		// Example: folderPath /P/m with isTemp false gives /P/m/default.mart_diagram and
		// /P/m/default.mart.
		String fileName = isTemp ? "temp" : "default";
		String diagramPath = folderPath + "/" + fileName + ".mart_diagram";
		Resource diagramResource = MartDiagramEditorUtil.createDiagram(
			URI.createPlatformResourceURI(diagramPath, true),
			URI.createPlatformResourceURI(folderPath + "/" + fileName + ".mart", true),
			new NullProgressMonitor());
		// The path is taken back from the created resource's URI and looked up in the workspace
		// root; only an existing file is returned.
		diagramPath = diagramResource.getURI().toPlatformString(true);
		IResource wsResource = ResourcesPlugin.getWorkspace().getRoot().findMember(new Path(diagramPath));
		if (wsResource instanceof IFile)
		{
			return (IFile) wsResource;
		}
		else
		{
			return null;
		}
	}
}
