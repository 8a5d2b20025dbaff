package com.ibm.datatools.om.controller.components;

import com.ibm.datatools.om.common.OMOptionsInfo;
import com.ibm.datatools.om.common.util.OMUtil;

import java.io.ByteArrayInputStream;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.ide.IDE;

/**
 * The DDL script of a movement: written to the workspace file the DDL page names (its project and
 * folders made where missing) and opened there in its editor.
 */
public class IQEFileController {

	private static IQEFileController _INSTANCE = null;

	public static IQEFileController getInstance() {
		if (_INSTANCE == null) {
			_INSTANCE = new IQEFileController();
		}
		return _INSTANCE;
	}

	private IQEFileController() {
	}

	/**
	 * Writes the DDL script of the options to their file; with regenerate, the script is first made
	 * again from the target objects (their DDL generated with the options).
	 */
	public IFile genDSE_IQEFile(OMOptionsInfo omOptionsInfo, SQLObject[] targetSQLObjects, IProgressMonitor monitor,
			boolean regenerate) throws Exception {
		OMUtil.handleNullMonitor(monitor);
		if (regenerate && targetSQLObjects != null) {
			List<String[]> ddlStmts = GenerateDDLController.getInstance().generateDDLStmts(omOptionsInfo, targetSQLObjects, monitor);
			StringWriter writer = OMUtil.generateDDLText(ddlStmts, omOptionsInfo.getDDLGenTerminator());
			if (writer != null)
				omOptionsInfo.getOmOptions().setDDLGenWriter(writer);
		}
		StringWriter writer = omOptionsInfo.getDDLGenWriter();
		String script = writer == null ? "" : writer.toString(); //$NON-NLS-1$
		IFile file = getScriptFile(omOptionsInfo);
		create(file.getParent(), monitor);
		ByteArrayInputStream contents = new ByteArrayInputStream(script.getBytes(StandardCharsets.UTF_8));
		if (file.exists())
			file.setContents(contents, true, true, monitor);
		else
			file.create(contents, true, monitor);
		file.setCharset(StandardCharsets.UTF_8.name(), monitor);
		return file;
	}

	/** Writes the DDL script of a test data subset paste (that of its DDL page) to its file. */
	public IFile genOptim_IQEFile(OMOptionsInfo omOptionsInfo, IProgressMonitor monitor) throws Exception {
		return genDSE_IQEFile(omOptionsInfo, null, monitor, false);
	}

	/** Opens the DDL script file of the options in the active workbench window. */
	public void openDDLFileIntoEditor(OMOptionsInfo omOptionsInfo) throws CoreException {
		IFile file = getScriptFile(omOptionsInfo);
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		if (window == null && PlatformUI.getWorkbench().getWorkbenchWindowCount() > 0)
			window = PlatformUI.getWorkbench().getWorkbenchWindows()[0];
		if (file.exists() && window != null && window.getActivePage() != null)
			IDE.openEditor(window.getActivePage(), file, true);
	}

	/** The workspace file of the options' resource path (project, folders, file name). */
	static IFile getScriptFile(OMOptionsInfo omOptionsInfo) {
		return ResourcesPlugin.getWorkspace().getRoot().getFile(new Path(omOptionsInfo.getDDLGenResourcePath()));
	}

	private static void create(IResource container, IProgressMonitor monitor) throws CoreException {
		if (container == null || container.exists())
			return;
		if (container instanceof IProject) {
			((IProject) container).create(monitor);
			((IProject) container).open(monitor);
		} else {
			create(container.getParent(), monitor);
			((IFolder) container).create(true, true, monitor);
		}
	}
}
