package com.ibm.datatools.common.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Properties;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.resource.impl.PlatformResourceURIHandlerImpl.WorkbenchHelper;

/**
 * Keeps the properties of data projects (the key value pairs of each project's .projInfo file),
 * loaded once a project and cached by project name, and writes them back when a value changes.
 */
public class CoreProjectHelper implements CoreProjectHelperConstants {

	private static final CoreProjectHelper INSTANCE = new CoreProjectHelper();

	/** While set, a project's properties are loaded without refreshing the project first (e.g. during a rename). */
	private static boolean loadWithoutRefresh = false;

	/** The cache, keyed by project name. */
	private final HashMap<String, Properties> projProperties = new HashMap<String, Properties>();

	private CoreProjectHelper() {
	}

	public static CoreProjectHelper getInstance() {
		return INSTANCE;
	}

	public static void setLoadWithoutRefresh(boolean withoutRefresh) {
		loadWithoutRefresh = withoutRefresh;
	}

	/**
	 * Drops the cached properties of the project, so that they are read again from its file.
	 */
	public void removeProjProperty(IProject aProj) {
		if (aProj != null) {
			projProperties.remove(aProj.getName());
		}
	}

	/**
	 * @return the properties of the project, loaded from its .projInfo file the first time (empty when there is
	 *         no file); <code>null</code> if <code>aProj</code> is <code>null</code>
	 */
	public Properties getProjProperty(IProject aProj) {
		Properties p = null;
		if (aProj != null) {
			p = projProperties.get(aProj.getName());
			if (p == null) {
				p = loadProjProperty(aProj);
				if (p == null) {
					return new Properties();
				}
				projProperties.put(aProj.getName(), p);
			}
		}
		return p;
	}

	/**
	 * Sets the key value pair in the project's properties and saves them when the value changed.
	 */
	public void setProjProperty(IProject aProj, String aKey, String aValue) {
		Properties p = getProjProperty(aProj);
		if (p != null && aKey != null && aValue != null) {
			Object previous = p.setProperty(aKey, aValue);
			if (!aValue.equals(previous) && projProperties.get(aProj.getName()) == p) {
				saveProjProperties(aProj, p);
			}
		}
	}

	private Properties loadProjProperty(IProject aProj) {
		if (!loadWithoutRefresh) {
			try {
				aProj.refreshLocal(IProject.DEPTH_INFINITE, null);
			} catch (CoreException e) {
				log(e);
			}
		}
		Properties properties = new Properties();
		IFile f = aProj.getFile(PROJECT_INFO);
		if (f.exists()) {
			InputStream input = null;
			try {
				input = f.getContents();
				properties.load(input);
			} catch (Exception e) {
				log(e);
				return null;
			} finally {
				if (input != null) {
					try {
						input.close();
					} catch (IOException e) {
						// nothing to do
					}
				}
			}
		}
		return properties;
	}

	private void saveProjProperties(IProject aProj, Properties p) {
		OutputStream os = null;
		try {
			os = WorkbenchHelper.createPlatformResourceOutputStream(aProj.getName() + "/" + PROJECT_INFO, null); //$NON-NLS-1$
			p.store(os, null);
		} catch (IOException e) {
			log(e);
		} finally {
			if (os != null) {
				try {
					os.close();
				} catch (IOException e) {
					log(e);
					projProperties.remove(aProj.getName());
				}
			}
		}
	}

	private static void log(Exception e) {
		ILog.of(CoreProjectHelper.class).log(new Status(IStatus.ERROR, "com.ibm.datatools.common", e.getMessage(), e)); //$NON-NLS-1$
	}
}
