/*
 * Copies the pdq.jar, pdqmgmt.jar and JUnit jars into a workspace folder and edits a Java
 * project's raw classpath. The three import methods share one flow: check the jar name, skip the
 * import if the target file already exists, locate the source jar, then run an ImportOperation
 * that never overwrites into the folder and return the target path, or null on failure.
 * addPdqJarsFromDSLocation passes the import results to addToBuildPath, which adds a library entry
 * only when the project does not already have it, optionally right after the JRE container, and
 * warns on the console about a second db2jcc.jar. addAllFilesToProjectClassPaths sends each entry
 * of a path-separated string through addToBuildPath.
 */
package com.ibm.datatools.javatool.ui.util;

import com.ibm.datatools.javatool.ui.DataUIPlugin;
import com.ibm.datatools.javatool.ui.ResourceLoader;
import com.ibm.pdq.tools.PDQPlugin;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jdt.core.IClasspathEntry;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jdt.core.IPackageFragmentRoot;
import org.eclipse.jdt.core.JavaCore;
import org.eclipse.jdt.core.JavaModelException;
import org.eclipse.jdt.launching.JavaRuntime;
import org.eclipse.ui.console.ConsolePlugin;
import org.eclipse.ui.console.MessageConsole;
import org.eclipse.ui.dialogs.IOverwriteQuery;
import org.eclipse.ui.wizards.datatransfer.FileSystemStructureProvider;
import org.eclipse.ui.wizards.datatransfer.ImportOperation;

/**
 * Helper class for handling jar file issues
 */
public class JarHelper {

	/**
	 * JUNIT jar name
	 */
	public static final String JUNIT = "junit.jar"; //$NON-NLS-1$
	
	/** 
	 * JUnit Plugin
	 */
	private static final String JUNIT_PLUGIN_ID = "org.junit4"; //$NON-NLS-1$
	

	/**
	* Singleton instance
	*/
	protected static JarHelper jarHelper = null;

	/**
	 * <p/>
	 * The overwrite query implementation used in the import operation; it always
	 * answers No, so existing files are never overwritten.
	 * </p>
	 * 
	 */
	public class ImportOverwriteQuery implements IOverwriteQuery {
		public String queryOverwrite(String file) {
			return NO;
		}
	}


	/**
	 * Get default instance
	 */
	public static JarHelper getDefault() {
		// The shared instance is created on the first call and the same object is returned on
		// every later call.
		if (jarHelper == null)
			jarHelper = new JarHelper();
		return jarHelper;
	}

	/**
	 * Imports the PDQRuntime Jar
	 */
	public IPath importPDQRuntime(IProgressMonitor monitor, IPath path) {
		return importJarFromPDQPlugin(monitor, "pdq.jar", path); //$NON-NLS-1$
	}
	/**
	 * Imports pdqmgmt.jar into the given folder, locating it through PDQPlugin.getPdqMgmtJarPath
	 * rather than getJarPath; it returns the target path, or null when the import failed.
	 */
	public IPath importPDQLicense(IProgressMonitor monitor, IPath path) {
		return importJarFromPDQPlusPlugin(monitor, "pdqmgmt.jar", path); //$NON-NLS-1$
	}

	/**
	 * Imports the JUNIT Jar
	 */
	public IPath importJUnit41(IProgressMonitor monitor, IPath path) {
		return importJarFromEclipse(monitor, JUNIT, path);
	}


	/**
	 * Import a jar file to the specific location from PDQ plugin
	 */
	protected IPath importJarFromPDQPlugin(IProgressMonitor monitor, String jarName,
			IPath path) {
		IPath jar_location = null;
		IPath file_path = null;

		// Only the two PDQ jar names are accepted; any other name is logged as an error and gives
		// null without touching the workspace.
		if (!jarName.equals("pdq.jar") && !jarName.equals("pdqmgmt.jar")) {
			DataUIPlugin.writeLog(IStatus.ERROR, 0,
					"Importing specified jar not supported: " + jarName, null);
			return null;
		}

		file_path = path.append(jarName);
		IFile file_handle = Utils.createFileHandle(file_path);
		// An existing file is never replaced; the path is returned even when the import was
		// skipped or when the jar could not be located, and null is returned when the import failed.
		if (!file_handle.exists()) {
			Vector<File> list = new Vector<File>();
			jar_location = PDQPlugin.getJarPath(jarName);
			if (jar_location != null) {
				list.add(new File(jar_location.makeAbsolute().toOSString()));
				ImportOperation imp = new ImportOperation(path,
						FileSystemStructureProvider.INSTANCE,
						new ImportOverwriteQuery(), list);
				// With container structure off, the jar lands directly in the target folder
				// instead of recreating the folders of its source location under it.
				imp.setCreateContainerStructure(false);
				try {
					imp.run(monitor);
					// Errors met while importing are collected in the status, not thrown.
					if (!imp.getStatus().isOK())
						return null;
				} catch (Exception e) {
					DataUIPlugin.writeLog(IStatus.ERROR, 0, "Error importing "
							+ e.toString(), e);
					return null;
				}
			}
		}
		return file_path;
	}

	/**
	 * Same flow as importJarFromPDQPlugin, but it accepts only pdqmgmt.jar and looks the jar up
	 * with getPdqMgmtJarPath.
	 */
	protected IPath importJarFromPDQPlusPlugin(IProgressMonitor monitor, String jarName,
			IPath path) {
		
		IPath jar_location = null;
		IPath file_path = null;

		if (!jarName.equals("pdqmgmt.jar")) {
			DataUIPlugin.writeLog(IStatus.ERROR, 0,
					"Importing specified jar not supported: " + jarName, null);
			return null;
		}

		file_path = path.append(jarName);
		IFile file_handle = Utils.createFileHandle(file_path);
		if (!file_handle.exists()) {
			Vector<File> list = new Vector<File>();
			jar_location = PDQPlugin.getPdqMgmtJarPath(jarName);
			if (jar_location != null) {
				list.add(new File(jar_location.makeAbsolute().toOSString()));
				ImportOperation imp = new ImportOperation(path,
						FileSystemStructureProvider.INSTANCE,
						new ImportOverwriteQuery(), list);
				imp.setCreateContainerStructure(false);
				try {
					imp.run(monitor);
					if (!imp.getStatus().isOK())
						return null;
				} catch (Exception e) {
					DataUIPlugin.writeLog(IStatus.ERROR, 0, "Error importing "
							+ e.toString(), e);
					return null;
				}
			}
		}
		return file_path;
	}


	/**
	 * Import a jar file from the Eclipse plugin
	 */
	protected IPath importJarFromEclipse(IProgressMonitor monitor, String jarName,
			IPath path) {

		IPath jar_location = null;
		IPath file_path = null;

		if (!jarName.equals(JUNIT)) {
			DataUIPlugin.writeLog(IStatus.ERROR, 0,
					"Importing specified jar not supported: " + jarName, null);
			return null;
		}

		file_path = path.append(jarName);
		IFile file_handle = Utils.createFileHandle(file_path);
		if (!file_handle.exists()) {
			Vector<File> list = new Vector<File>();
			try {
				// The jar is read from inside the JUnit bundle; FileLocator.toFileURL turns the
				// bundle entry URL into a file URL on the local file system so that
				// FileSystemStructureProvider can read it as a plain file.
				URL url = Platform.getBundle(JUNIT_PLUGIN_ID).getEntry(JUNIT);
				jar_location = new Path(FileLocator.toFileURL(url).getPath());
			} catch (IOException e) {
				// A failure to resolve the jar's location gives null here, unlike the PDQ methods,
				// which return the target path when the jar cannot be located.
				return null;
			}
			list.add(new File(jar_location.makeAbsolute().toOSString()));
			ImportOperation imp = new ImportOperation(path,
					FileSystemStructureProvider.INSTANCE,
					new ImportOverwriteQuery(), list);
			imp.setCreateContainerStructure(false);
			try {
				imp.run(monitor);
				if (!imp.getStatus().isOK())
					return null;
			} catch (Exception e) {
				DataUIPlugin.writeLog(IStatus.ERROR, 0, "Error importing "
						+ e.toString(), e);
				return null;
			}
		}
		return file_path;
	}

	/**
	 * Adds the library at the given path to the build path
	 */
	public boolean addToBuildPath(IProgressMonitor monitor,
			IJavaProject javaProject, IPath library_path) {
		return addToBuildPath(monitor, javaProject, library_path, false);
	}
	
	/**
	 * Adds the PDQ related jars that are available in the DSD
	 */
	public IPath addPdqJarsFromDSLocation(IProgressMonitor monitor,
			IJavaProject javaProject, IPath dsLocationPath) {
		
		// If the runtime import fails, the null path makes addToBuildPath return false without
		// changing the classpath, and null is returned to the caller.
		IPath runtimeJarPath = importPDQRuntime(monitor, dsLocationPath);
		addToBuildPath(monitor, javaProject, runtimeJarPath);
		// pdqmgmt.jar is imported and added only when PDQPlugin reports it as available; its
		// result is not returned.
		if(PDQPlugin.isPdqMgmtAvailableInDSD())
		{
			IPath licenseJarPath = importPDQLicense(monitor, dsLocationPath);
			addToBuildPath(monitor, javaProject, licenseJarPath);
		}
		return runtimeJarPath;
	}

	/**
	 * Adds the library at the given path to the build path
	 */
	public boolean addToBuildPath(IProgressMonitor monitor,
			IJavaProject javaProject, IPath library_path, boolean addToTop) {
		boolean added = false;
		// A null path, such as a failed import result, leaves the classpath unchanged and gives
		// false.
		if (library_path == null)
			return added;

		try {
			// Add library to build path if it is not already in there
			IPackageFragmentRoot root = javaProject
					.findPackageFragmentRoot(library_path);
			if (root == null) // package fragment root specified by library_path
								// not in build
								// path
			{
				IClasspathEntry[] cp = javaProject.getRawClasspath();
				IClasspathEntry entry = JavaCore.newLibraryEntry(library_path,
						null, null);
				// The new array has exactly one extra slot, so each path through the code below
				// must place the entry exactly once.
				IClasspathEntry[] newPath = new IClasspathEntry[cp.length + 1];
				if (addToTop) {
					// pos runs one ahead of i after the insert. For example, cp = [src, JRE, lib]
					// gives newPath = [src, JRE, entry, lib]; the added flag limits the insert to
					// the first JRE container.
					int pos = 0;
					for (int i = 0; i < cp.length; i++) {
						newPath[pos] = cp[i];
						if (cp[i].getEntryKind() == IClasspathEntry.CPE_CONTAINER) {
							if (cp[i].getPath().segment(0).equals(
									JavaRuntime.JRE_CONTAINER) && !added) {
								pos++;
								newPath[pos] = entry;
								added = true;
							}
						}
						pos++;
					}
					// With no JRE container the last slot is still empty, so the entry is appended
					// at the end, as in the non-top case.
					if (!added)
						newPath[cp.length] = entry;
				} else {
					for (int i = 0; i < cp.length; i++)
						newPath[i] = cp[i];
					newPath[cp.length] = entry;
				}
				javaProject.setRawClasspath(newPath, monitor);

				// The name check runs against cp, the classpath as it was before this entry was
				// added, so it only finds a db2jcc.jar that was already present; the pattern
				// matches that exact file name in any letter case.
				String jccFileName = entry.getPath().lastSegment();
				String REGEX = "db2jcc.jar";//$NON-NLS-1$
				Pattern pattern = Pattern.compile(REGEX, Pattern.CASE_INSENSITIVE);
				Matcher matcher = pattern.matcher(jccFileName);
				boolean isJccJar = matcher.matches();
				if (isJccJar){
					for (int i = 0; i < cp.length; i++) {
						// A console message is written for each earlier entry whose file name
						// matches, so two earlier copies give two messages.
						if (cp[i].getPath().lastSegment().equalsIgnoreCase(jccFileName)) {
							MessageConsole console = PluginUtil.findConsole(ResourceLoader.PluginUtil_DataZeroConsole); //$NON-NLS-1$
							ConsolePlugin.getDefault().getConsoleManager().showConsoleView(console);
							PluginUtil.writeMessageLn(ResourceLoader.Duplicate_JCCJAR_Found);
						}
					}
				}
			}
			// True is returned both when the entry was added and when the library was already on
			// the build path; only a JavaModelException gives false.
			added = true;
		} catch (JavaModelException ex) {
			DataUIPlugin.writeLog(ex);
		}
		return added;
	}

	/**
	 * Removes the library at the given path from the build path
	 */
	public void removeFromBuildPath(IProgressMonitor monitor,
			IJavaProject javaProject, IPath path) {
		if (path == null)
			return;

		try {
			IClasspathEntry[] cp = javaProject.getRawClasspath();
			List<IClasspathEntry> newpathlist = new ArrayList<IClasspathEntry>();
			// The match compares OS-specific path strings ignoring case, and every matching entry
			// is dropped, so duplicates are all removed; if nothing matches, the classpath is
			// written back unchanged.
			for (IClasspathEntry e : cp)
				if (!e.getPath().toOSString().equalsIgnoreCase(path.toOSString()))
					newpathlist.add(e);

			IClasspathEntry[] newPath = new IClasspathEntry[newpathlist.size()];
			newPath = newpathlist.toArray(newPath);
			javaProject.setRawClasspath(newPath, monitor);
		} catch (JavaModelException ex) {
			DataUIPlugin.writeLog(ex);
		}
	}

	public void addAllFilesToProjectClassPaths(IProgressMonitor monitor, IJavaProject javaProject, String classPaths) {
		addAllFilesToProjectClassPaths(monitor, javaProject, classPaths, false);
	}

	public void addAllFilesToProjectClassPaths(IProgressMonitor monitor, IJavaProject javaProject, String classPaths, boolean addToTop) {
		// Entries are split on the platform path separator, ';' on Windows and ':' elsewhere;
		// StringTokenizer skips empty entries, and each remaining one is made absolute and added
		// on its own, so one failure does not stop the rest.
		StringTokenizer strtok = new StringTokenizer(classPaths, File.pathSeparator);
		while (strtok.hasMoreTokens()) {
			String pathName =  strtok.nextToken(); 
			Path path = new Path(pathName);
			addToBuildPath(monitor, javaProject, path.makeAbsolute(), addToTop);
		}
	}
	
}
