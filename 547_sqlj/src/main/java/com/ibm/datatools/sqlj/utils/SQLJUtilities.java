package com.ibm.datatools.sqlj.utils;

import com.ibm.datatools.sqlj.core.utils.BuildUtilities;
import com.ibm.datatools.sqlj.editor.SQLJCompilationUnit;
import com.ibm.datatools.sqlj.editor.SQLJWorkingCopyOwner;

import org.eclipse.core.resources.IFile;
import org.eclipse.jdt.core.ICompilationUnit;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jdt.core.IPackageFragmentRoot;
import org.eclipse.jdt.core.JavaCore;
import org.eclipse.jdt.internal.core.JavaModelManager;
import org.eclipse.jdt.internal.core.PackageFragment;
import org.eclipse.jdt.internal.core.util.Util;

/**
 * General SQLJ utilities
 */
public class SQLJUtilities 
{
	/**
	 * Create and return a derived SQLJ compilation unit for a SQLJ file object
	 * @param file file to be compiled
	 * @return CompilationUnit for the file or <code>null</code> if the file is not a valid SQLJ file
	 */
	public static ICompilationUnit createSQLJCompilationUnit(IFile file)
	{
		// Null for a null file, for any extension other than "sqlj" (case ignored), and for a base
		// name that is not a valid Java name.
		if (file == null)
			return null;

		String extension = file.getFileExtension();
		IJavaProject project = JavaCore.create(file.getProject());
		if (extension != null && extension.equalsIgnoreCase("sqlj")) //$NON-NLS-1$
		{
			String javaName = BuildUtilities.getBaseName(file);
			javaName = new StringBuffer(String.valueOf(javaName)).append(".java").toString();	 //$NON-NLS-1$
			// The check uses the base name with ".java", e.g. "Foo.sqlj" is checked as "Foo.java";
			// the unit itself keeps the ".sqlj" file name.
			if (Util.isValidCompilationUnitName(javaName, project.getOption(JavaCore.COMPILER_SOURCE, true), project.getOption(JavaCore.COMPILER_COMPLIANCE, true)))
			{
				PackageFragment pkg = (PackageFragment)JavaModelManager.determineIfOnClasspath(file,project);
				// A file outside the classpath gets the default package of a root made from its
				// parent folder.
				if (pkg == null)
				{
                	//not on the classpath - make the root its direct parent (the package fragment is always the default one)
                	IPackageFragmentRoot root= project.getPackageFragmentRoot(file.getParent());
            		pkg = (PackageFragment)root.getPackageFragment(""); //$NON-NLS-1$
                }
				
				// Return a compilation unit with our SQLJ working copy owner
				return new SQLJCompilationUnit(pkg, file.getName(), SQLJWorkingCopyOwner.PRIMARY);
			}
		}

		return null;
	}
}
