/*
 * Acts as the UI plugin's activator and shared access point. It keeps a static instance, and
 * lazily builds the core preference store, the image cache, the SQLJ document provider and the
 * working-copy manager. When started it listens to the core plugin's preferences. Whenever the
 * javaReadOnly setting changes, it walks every open Java project, collects that project's .sqlj
 * files into the sqljFiles field, and sets the read-only flag on each generated Java file that
 * exists. The static getters rely on the constructor having run, since the constructor sets the
 * shared instance.
 */
package com.ibm.datatools.sqlj;

import com.ibm.datatools.sqlj.core.SQLJCorePlugin;
import com.ibm.datatools.sqlj.core.utils.BuildUtilities;
import com.ibm.datatools.sqlj.core.utils.ProjectUtilities;
import com.ibm.datatools.sqlj.editor.SQLJDocumentProvider;

import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceVisitor;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Preferences;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.jdt.internal.ui.javaeditor.ICompilationUnitDocumentProvider;
import org.eclipse.jdt.internal.ui.javaeditor.WorkingCopyManager;
import org.eclipse.jdt.ui.IWorkingCopyManager;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.eclipse.ui.preferences.ScopedPreferenceStore;
import org.osgi.framework.BundleContext;

/**
 * The main plugin class to be used in the desktop.
 */
public class SQLJPlugin extends AbstractUIPlugin {
	public static final String copyright = "Licensed Materials -- Property of Example Vendor\r\n" + //$NON-NLS-1$
			"(c) Copyright Example Vendor, 2003\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - " + //$NON-NLS-1$
			"Use, duplication or disclosure restricted by" + //$NON-NLS-1$
			" GSA ADP Schedule Contract with Example Vendor.";  //$NON-NLS-1$
	
	/**
	 * SQLJ plugin id.
	 */
	public static final String PLUGIN_ID = "com.ibm.datatools.sqlj"; //$NON-NLS-1$
	
	/**
	 * Its value equals OLDPLUGIN_ID followed by ".sqljnature", which is the id
	 * SQLJProjectProperties builds when it accepts projects that carry the old nature.
	 */
	public static final String OLDSQLJ_NATURE_ID = "com.ibm.etools.sqlj.sqljnature"; //$NON-NLS-1$
	
	public static final String OLDPLUGIN_ID = "com.ibm.etools.sqlj"; //$NON-NLS-1$
	
	// The shared instance.
	private static SQLJPlugin plugin;
	
	private IPreferenceStore	sqljCorePreferenceStore;
	
	private SQLJDocumentProvider fSQLJDocumentProvider;
	
	private IWorkingCopyManager fWorkingCopyManager;
	
	/**
	 * Scratch list filled by the visitor in propagateJavaReadOnly; a new list is made for each
	 * project, so it holds only the .sqlj files of the project being processed.
	 */
	protected ArrayList sqljFiles;
	/**
	 * The constructor.
	 */
	public SQLJPlugin() {
		super();
		// Records the instance the framework creates, so that getDefault and the static helpers
		// can reach it.
		plugin = this;
	}

	/**
	 * Returns the shared instance.
	 */
	public static SQLJPlugin getDefault() {
		return plugin;
	}
	
	public void start(BundleContext context) throws Exception {
		super.start(context);
		
		Preferences preferences = SQLJCorePlugin.getDefault().getPluginPreferences();
		// The listener stays registered for the plugin's lifetime and reacts only to the
		// javaReadOnly key; every other core preference change is ignored.
		preferences.addPropertyChangeListener(new Preferences.IPropertyChangeListener() {
			public void propertyChange(Preferences.PropertyChangeEvent event) {
				if (event.getProperty().equals("javaReadOnly")) { //$NON-NLS-1$
					propagateJavaReadOnly(event.getNewValue());
				}
			}
		});
	}
	
	/**
	 * The new value may arrive as a Boolean or as a String. A String gives true only when it reads
	 * "true" ignoring case, so "TRUE" gives true and "yes" gives false; null or any other type
	 * leaves readOnly false.
	 */
	public void propagateJavaReadOnly(Object newValue) {
		boolean readOnly = false;
		if (newValue instanceof Boolean) {
			readOnly = ((Boolean)newValue).booleanValue();
		} else if (newValue instanceof String) {
			readOnly = ((Boolean)(new Boolean((String)newValue))).booleanValue();
		}
		
		// Adds files whose extension is sqlj, in any case, to sqljFiles, and returns true so the
		// walk descends into every folder.
		final IResourceVisitor visitor = new IResourceVisitor() {
			public boolean visit(IResource resource) throws CoreException {
				if (resource.getType() == IResource.FILE &&
						"sqlj".equalsIgnoreCase(resource.getFileExtension()) ) { //$NON-NLS-1$
					sqljFiles.add(resource);
				}

				return true;
			}
		};

		try {
			IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
			IProject[] projects = root.getProjects();
			for (int i = 0; i < projects.length; i++) {
				// Reset before each project so that files of an earlier project are not handled
				// against this project's source paths; closed or non-Java projects keep the empty
				// list and are skipped below.
				sqljFiles = new ArrayList();

				if (projects[i].isOpen()
						&& projects[i].hasNature("org.eclipse.jdt.core.javanature")) { //$NON-NLS-1$
					projects[i].accept(visitor);
				}

				if (!sqljFiles.isEmpty()) {
					List srcPaths = ProjectUtilities.getSourcePaths(projects[i]);
					// The Java output container is worked out once, from the first .sqlj file, and
					// reused for all files of the project, while the package path is recomputed
					// for each file.
					IPath packagePath = BuildUtilities.packageOfFile((IFile)sqljFiles.get(0), srcPaths);
					String javaSourceFolderName = BuildUtilities.getSQLJJavaSourceFolderName(projects[i]);
					IContainer javaFileContainer = BuildUtilities.getSQLJJavaSourceContainer((IFile)sqljFiles.get(0), packagePath, projects[i], javaSourceFolderName);
					Iterator sqljIter = sqljFiles.iterator();
					while(sqljIter.hasNext()) {
						IFile sqljFile = (IFile) sqljIter.next();
						packagePath = BuildUtilities.packageOfFile(sqljFile, srcPaths);
						IFile javaFile =
								BuildUtilities.getAssociatedJavaFile(sqljFile, packagePath, projects[i], javaFileContainer);
						// Only Java files that have already been generated are touched; a .sqlj
						// file with no Java counterpart is passed over.
						if (javaFile != null && javaFile.exists()) {
							BuildUtilities.setReadOnly(javaFile, readOnly);
						}
					}
				}
			}
		} catch (CoreException e) {
			// A CoreException from any project ends the whole walk, so later projects keep their
			// old flag; the failure is only logged.
			writeLog(e.getStatus());
		}
	}
	
	
	/**
	 * Returns the workspace instance.
	 */
	public static IWorkspace getWorkspace() {
		return ResourcesPlugin.getWorkspace();
	}

	/**
	 * Built on first use over the instance scope of the core plugin's bundle, so the preference
	 * page reads and writes the core plugin's settings, not this plugin's.
	 */
	public IPreferenceStore getSQLJCorePreferenceStore() {
		if (sqljCorePreferenceStore == null) {
			sqljCorePreferenceStore = new ScopedPreferenceStore(
					new InstanceScope(),
					SQLJCorePlugin.getDefault().getBundle().getSymbolicName());
		}
		return sqljCorePreferenceStore;
	}

	/**
	 * On a miss the image is registered from its descriptor and then read back, so the registry
	 * caches it and later calls with the same key reuse it.
	 */
	public Image getImage(String key) {
		Image image;
		ImageRegistry imageRegistry = getImageRegistry();
		image = imageRegistry.get(key);
		if (image == null) {
			imageRegistry.put(key, getImageDescriptor(key));
			image = imageRegistry.get(key);
		}
		return image;
	}

	/**
	 * Resolves a key to a GIF under the bundle's icons folder; for example, the key "sqlj" becomes
	 * "icons/sqlj.gif".
	 */
	public ImageDescriptor getImageDescriptor(String key) {
		String imagePath = new StringBuffer("icons") //$NON-NLS-1$
				.append('/').append(key).append(".gif").toString(); //$NON-NLS-1$
		URL imageURL = getBundle().getEntry(imagePath);
		return ImageDescriptor.createFromURL(imageURL);
	}

	public void writeLog(int severity, int code, String message, Throwable exception) {
		getLog().log(new Status(severity, getBundle().getSymbolicName(), code, message, exception));
	}
	
	public void writeLog(IStatus status) {
		getLog().log(status);
	}
	
	public SQLJDocumentProvider getCompilationUnitDocumentProvider() {
		if (fSQLJDocumentProvider == null) {
			fSQLJDocumentProvider = new SQLJDocumentProvider();
		}
		return fSQLJDocumentProvider;
	}

	/**
	 * Created once and bound to the document provider that getCompilationUnitDocumentProvider
	 * hands out, so both share one provider instance.
	 */
	public synchronized IWorkingCopyManager getWorkingCopyManager() {
		if (fWorkingCopyManager == null) {
			ICompilationUnitDocumentProvider provider = getCompilationUnitDocumentProvider();
			fWorkingCopyManager = new WorkingCopyManager(provider);
		}
		return fWorkingCopyManager;
	}

	/**
	 * Returns null when there is no active workbench window, so callers that pass the result as a
	 * dialog parent must accept a null shell.
	 */
	public static Shell getShell() {
		if (getActiveWorkbenchWindow() != null) {
			return getActiveWorkbenchWindow().getShell();
		}
		return null;
	}


	public static IWorkbenchWindow getActiveWorkbenchWindow() {
		return getDefault().getWorkbench().getActiveWorkbenchWindow();
	}
}
