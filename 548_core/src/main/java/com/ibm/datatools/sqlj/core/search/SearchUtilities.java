package com.ibm.datatools.sqlj.core.search;

import com.ibm.datatools.sqlj.core.utils.BuildUtilities;
import com.ibm.datatools.sqlj.core.utils.ProjectUtilities;

import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IPath;

/**
 * Finds the SQLJ file a generated Java file was translated from: a .sqlj file of the same base
 * name and package in one of the project's source folders.
 */
public class SearchUtilities {

	private static final SearchUtilities instance = new SearchUtilities();

	public static SearchUtilities getInstance() {
		return instance;
	}

	/** The SQLJ file of the Java file, or null when it has none. */
	public IFile getSQLJFileAssociatedWithJavaFile(IFile javaFile) {
		if (javaFile == null || !"java".equalsIgnoreCase(javaFile.getFileExtension())) { //$NON-NLS-1$
			return null;
		}
		IProject project = javaFile.getProject();
		List<IPath> srcPaths = ProjectUtilities.getSourcePaths(project);
		IPath packagePath = BuildUtilities.packageOfFile(javaFile, srcPaths);
		if (packagePath == null) {
			return null;
		}
		String sqljName = BuildUtilities.getBaseName(javaFile) + ".sqlj"; //$NON-NLS-1$
		for (IPath srcPath : srcPaths) {
			IFile sqljFile = project.getFile(srcPath.append(packagePath).append(sqljName));
			if (sqljFile.exists()) {
				return sqljFile;
			}
		}
		return null;
	}
}
