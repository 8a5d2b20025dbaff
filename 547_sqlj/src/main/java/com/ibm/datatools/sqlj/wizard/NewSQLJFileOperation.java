/*
 * Performs the New SQLJ File wizard's work as a runnable with progress. The constructor captures
 * every setting up front, and run uses them in a fixed order: it converts the project when asked,
 * makes the package in the source folder, builds the source (from SourceFromTemplate or
 * emptyClass), writes NAME.sqlj as UTF-8 and opens it. Core and I/O failures leave run wrapped in
 * an InvocationTargetException.
 */
package com.ibm.datatools.sqlj.wizard;

import com.ibm.datatools.sqlj.template.BeanData;
import com.ibm.datatools.sqlj.template.SourceFromTemplate;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.nio.charset.StandardCharsets;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jdt.core.IPackageFragment;
import org.eclipse.jdt.core.IPackageFragmentRoot;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.ide.IDE;

/**
 * The New SQLJ File wizard's work: SQLJ support added to the project first when asked (its SQLJ translator JAR,
 * other JARs and translation options), then the SQLJ file NAME.sqlj made in its package of the source folder,
 * from the template chosen or as an empty class, and opened in its editor.
 */
public class NewSQLJFileOperation implements IRunnableWithProgress {

	private final boolean addSQLJSupport;
	private final String sqljJar;
	private final String[] jarList;
	private final String translationOptions;
	private final String longpkgnameSetting;
	private final String transSourcePathSetting;
	private final IPackageFragmentRoot root;
	private final String packageName;
	private final String typeName;
	private final boolean useTemplate;
	private final String templateName;
	private final BeanData beanData;

	public NewSQLJFileOperation(boolean addSQLJSupport, String sqljJar, String[] jarList, String translationOptions, String longpkgnameSetting,
			String transSourcePathSetting, IPackageFragmentRoot root, String packageName, String typeName, boolean useTemplate, String templateName,
			BeanData beanData) {
		this.addSQLJSupport = addSQLJSupport;
		this.sqljJar = sqljJar;
		this.jarList = jarList;
		this.translationOptions = translationOptions;
		this.longpkgnameSetting = longpkgnameSetting;
		this.transSourcePathSetting = transSourcePathSetting;
		this.root = root;
		// A null package name becomes the default package (""), which createPackageFragment
		// receives and emptyClass tests by its length.
		this.packageName = packageName == null ? "" : packageName; //$NON-NLS-1$
		this.typeName = typeName;
		this.useTemplate = useTemplate;
		this.templateName = templateName;
		this.beanData = beanData;
	}

	public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
		try {
			IProject project = root.getJavaProject().getProject();
			// Conversion comes first so the project already has its SQLJ support when the new file
			// is created in it.
			if (addSQLJSupport)
				ConvertedProjectsPage.convertProject(project, sqljJar, jarList, translationOptions, longpkgnameSetting, transSourcePathSetting, monitor);
			// The package is made before the file because its resource is cast to the container
			// that NAME.sqlj is created in.
			IPackageFragment fragment = root.createPackageFragment(packageName, true, monitor);
			// A template is used only when one is chosen and named; otherwise package "a.b" and
			// type "Sales" give "package a.b;\n\npublic class Sales {\n\n}\n".
			String source = useTemplate && templateName != null ? new SourceFromTemplate().generate(templateName, beanData) : emptyClass();
			IFile file = ((IContainer) fragment.getResource()).getFile(new org.eclipse.core.runtime.Path(typeName + ".sqlj")); //$NON-NLS-1$
			ByteArrayInputStream contents = new ByteArrayInputStream(source.getBytes(StandardCharsets.UTF_8));
			// An existing file of that name is overwritten, with force and kept history, since
			// create would fail on it.
			if (file.exists())
				file.setContents(contents, true, true, monitor);
			else
				file.create(contents, true, monitor);
			// Without an active window or page, only the editor is not opened; the file stays
			// written.
			IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
			IWorkbenchPage page = window == null ? null : window.getActivePage();
			if (page != null)
				IDE.openEditor(page, file);
		} catch (CoreException | IOException e) {
			// A template missing from the plug-in comes here as an IOException naming it.
			throw new InvocationTargetException(e);
		}
	}

	/**
	 * An empty package name gives no package declaration, so the class lands in the default
	 * package.
	 */
	private String emptyClass() {
		String declaration = packageName.length() == 0 ? "" : "package " + packageName + ";\n\n"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		return declaration + "public class " + typeName + " {\n\n}\n"; //$NON-NLS-1$ //$NON-NLS-2$
	}
}
