package com.ibm.datatools.javatool.plus.ui.transferMetadata;

import com.ibm.datatools.appmgmt.common.all.MetadataException;
import com.ibm.datatools.appmgmt.repository.RepositoryManagerImpl;
import com.ibm.datatools.javatool.plus.ui.PlusUIPlugin;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jdt.core.JavaModelException;

/**
 * Transfers the metadata of data projects, exported from the workspace repository: to an archive
 * file or into the repository of a connection, as the application and version the dialog names.
 */
public abstract class TransferMetadataHandler {
	protected IProject project;
	protected MetadataProperties metadataProps;
	protected String schema;

	/**
	 * A String (the archive's path) gives a file handler, a connection profile a connection
	 * handler; anything else gives null.
	 */
	public static TransferMetadataHandler getHandler(Object nameOrConnection) throws IOException {
		if (nameOrConnection instanceof String)
			return new TransferMetadataFileHandler((String) nameOrConnection);
		if (nameOrConnection instanceof IConnectionProfile)
			return new TransferMetadataConnectionHandler((IConnectionProfile) nameOrConnection);
		return null;
	}

	/** The schema of the repository the metadata goes to. */
	public void setSchema(String schema) {
		this.schema = schema;
	}

	/** Transfers each of the workspace projects named, with the given properties. */
	public void transfer(String[] projectNames, MetadataProperties props) throws IOException {
		metadataProps = props;
		for (String projectName : projectNames) {
			transfer(ResourcesPlugin.getWorkspace().getRoot().getProject(projectName));
		}
	}

	protected String getRuntimeGroupName() {
		return metadataProps == null ? "" : metadataProps.getProperty(MetadataProperties.applicationNamePropertyName); //$NON-NLS-1$
	}

	protected String getRuntimeGroupVersionName() {
		return metadataProps == null ? "" : metadataProps.getProperty(MetadataProperties.applicationVersionPropertyName); //$NON-NLS-1$
	}

	/**
	 * Exports the project from the repository with its bind, generator and data access properties
	 * (those of them that are in the project).
	 */
	protected void export(FileOutputStream os) throws CoreException, MetadataException {
		IFolder pureQueryFolder = project.getFolder("pureQueryFolder"); //$NON-NLS-1$
		IFile bindPropsFile = pureQueryFolder.getFile("Default.bindProps"); //$NON-NLS-1$
		IFile genPropsFile = pureQueryFolder.getFile("Default.genProps"); //$NON-NLS-1$
		IFile pdqPropsFile = getPdqPropsFile();
		InputStream bindProps = null, genProps = null, pdqProps = null;
		try {
			bindProps = bindPropsFile.isAccessible() ? bindPropsFile.getContents() : null;
			genProps = genPropsFile.isAccessible() ? genPropsFile.getContents() : null;
			pdqProps = pdqPropsFile.isAccessible() ? pdqPropsFile.getContents() : null;
			RepositoryManagerImpl.getDefaultInstance().export(project.getName(), os, bindProps == null ? null : bindPropsFile.getName(),
					bindProps, genProps == null ? null : genPropsFile.getName(), genProps, pdqProps == null ? null : pdqPropsFile.getName(),
					pdqProps);
		} finally {
			closeStream(bindProps);
			closeStream(genProps);
			closeStream(pdqProps);
		}
	}

	private static void closeStream(InputStream is) {
		if (is == null)
			return;
		try {
			is.close();
		} catch (IOException e) {
		}
	}

	/** pdq.properties of the first source folder holding one, else of pureQueryFolder. */
	private IFile getPdqPropsFile() {
		try {
			for (String srcFolder : PlusUIPlugin.getJavaProjectSourceDirectories(project)) {
				IFile pdqProps = project.getFile(srcFolder + File.separator + "pdq.properties"); //$NON-NLS-1$
				if (pdqProps.exists())
					return pdqProps;
			}
		} catch (JavaModelException e) {
		} catch (CoreException e) {
		}
		return project.getFolder("pureQueryFolder").getFile("pdq.properties"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	public abstract void transfer(IProject project) throws IOException;
}
