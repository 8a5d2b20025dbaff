package com.ibm.datatools.dbjars;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.jdt.core.IClasspathEntry;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jdt.core.JavaCore;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.plugin.AbstractUIPlugin;

/**
 * The plug-in that brings the database beans runtime archive (dbbeans.jar, which the generated data beans use) into
 * projects: copied into a project's folder and put on its build path. The archive is taken from the system property
 * dbjars.dbbeans.jar, else from this plug-in's lib folder.
 */
public class DBjarsPlugin extends AbstractUIPlugin {

	public static final String PLUGIN_ID = "com.ibm.datatools.dbjars"; //$NON-NLS-1$

	public static final String DBBEANS_JAR = "dbbeans.jar"; //$NON-NLS-1$

	public static final String DBBEANS_JAR_PROPERTY = "dbjars.dbbeans.jar"; //$NON-NLS-1$

	private static DBjarsPlugin plugin;

	public DBjarsPlugin() {
		plugin = this;
	}

	public static DBjarsPlugin getDefault() {
		if (plugin == null) {
			plugin = new DBjarsPlugin();
		}
		return plugin;
	}

	/** The database beans archive on the file system, or null when there is none. */
	public File getDBBeansArchive() {
		String location = System.getProperty(DBBEANS_JAR_PROPERTY);
		if (location != null) {
			return new File(location).isFile() ? new File(location) : null;
		}
		if (getBundle() != null) {
			try {
				URL url = FileLocator.find(getBundle(), new Path("lib/" + DBBEANS_JAR), null); //$NON-NLS-1$
				if (url != null) {
					return new File(FileLocator.toFileURL(url).getPath());
				}
			} catch (Exception e) {
				// not unpacked: no archive
			}
		}
		return null;
	}

	/**
	 * Copies the database beans archive into the workspace container at the given path (replacing an older copy)
	 * and returns the workspace path of the copy.
	 */
	public IPath importDBBeans(Shell shell, IPath containerPath) throws CoreException {
		File archive = getDBBeansArchive();
		if (archive == null) {
			throw new CoreException(new Status(IStatus.ERROR, PLUGIN_ID, "The database beans archive " + DBBEANS_JAR //$NON-NLS-1$
					+ " is not installed (system property " + DBBEANS_JAR_PROPERTY + ")")); //$NON-NLS-1$ //$NON-NLS-2$
		}
		IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
		IFile target = root.getFile(containerPath.append(DBBEANS_JAR));
		try (InputStream in = new FileInputStream(archive)) {
			if (target.exists()) {
				target.setContents(in, true, false, null);
			} else {
				target.create(in, true, null);
			}
		} catch (java.io.IOException e) {
			throw new CoreException(new Status(IStatus.ERROR, PLUGIN_ID, e.getMessage(), e));
		}
		return target.getFullPath();
	}

	/** Puts the archive at the workspace path on the Java project's build path, unless it is there already. */
	public void addToBuildPath(Shell shell, IJavaProject project, IPath archivePath) throws CoreException {
		IClasspathEntry[] entries = project.getRawClasspath();
		for (IClasspathEntry entry : entries) {
			if (entry.getEntryKind() == IClasspathEntry.CPE_LIBRARY && entry.getPath().equals(archivePath)) {
				return;
			}
		}
		IClasspathEntry[] more = new IClasspathEntry[entries.length + 1];
		System.arraycopy(entries, 0, more, 0, entries.length);
		more[entries.length] = JavaCore.newLibraryEntry(archivePath, null, null);
		project.setRawClasspath(more, null);
	}
}
