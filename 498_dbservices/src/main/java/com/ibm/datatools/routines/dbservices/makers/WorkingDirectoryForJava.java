package com.ibm.datatools.routines.dbservices.makers;

import com.ibm.datatools.routines.core.util.JavaSPHelper;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.datatools.routines.dbservices.BuildOptions;
import com.ibm.datatools.routines.dbservices.DbServicesMessages;
import com.ibm.datatools.routines.dbservices.ServiceOptions;
import com.ibm.datatools.routines.dbservices.util.BuildUtilities;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2Source;

import java.io.File;
import java.io.IOException;
import java.util.Vector;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IPath;
import org.eclipse.osgi.util.NLS;

/**
 * Copies a routine's Java source into the build directory, below a subdirectory that matches its
 * package, so that the compiler finds it where the package declaration expects it.
 */
public class WorkingDirectoryForJava extends WorkingDirectory {
	// the Java source files, and the corresponding list of subpaths (beneath
	// the working directory) under which they are positioned in the filesystem
	protected Vector pkgPaths = new Vector(10);
	/**
	 * This holds at most one entry. It stays empty when no copy is made, and it holds null when
	 * the routine has no DB2Source.
	 */
	protected String[] javaFiles = new String[0];

	/**
	 * Constructor.
	 * 
	 * @param aRtn
	 *            - a DB2 Routine
	 * @param aBuilder
	 *            - the Builder for the build.
	 */
	public WorkingDirectoryForJava(DB2Routine aRtn, Builder aBuilder)
			throws Exception {
		// Unlike the other constructor, this one does not copy the source, so javaFiles stays
		// empty until createSourceFiles is called.
		super(aRtn, aBuilder);
	}

	public WorkingDirectoryForJava(Object aBuildObj, Builder aBuilder)
			throws Exception {
		super(aBuildObj, aBuilder);
		setupWorkDirectory();
	}

	/**
	 * Set up the working directory for the build by copying the source files
	 * into it.
	 * 
	 * @return - true if the working directory has been set up successfully
	 * @throws - any error encountered during the procedure
	 */
	private boolean setupWorkDirectory() throws Exception {
		createSourceFiles();

		return true;
	}

	protected void createSourceFiles() throws IOException, Exception {
		// Java: copy the user-supplied Java sourcefile over, along
		// with a corresponding subpath under which it is to remain
		// for compilation

		// but if a jar is being deployed without its source, do not do the
		// copy
		if (myBuilder.getJarStream() != null && !myBuilder.isSourceDeploy()) {
			return;
		}

		if (myRtn == null || !(myRtn instanceof DB2Routine))
			return;
		javaFiles = new String[1];
		int nSource = 0;
		Object obj = myRtn.getSource();
		if (!(obj instanceof DB2Source)) {
			// A routine without a DB2Source still gets its one slot, but the slot is left null.
			javaFiles[nSource] = null;
			nSource++;
			return;
		}
		DB2Source rs = (DB2Source) obj;

		String sourceFileName = rs.getFileName();
		if (sourceFileName == null) {
			throw new Exception(DbServicesMessages.MSG_ERROR_200);
		}

		// if the source filename isn't an absolute path, we must adjust
		// it: use the root of project with which it is associated (the build's project: a
		// routine deployed from a project is a copy outside it).
		if (sourceFileName != null
				&& !new File(sourceFileName).isAbsolute()) {
			ServiceOptions options = myBuilder instanceof AbstractMaker ? ((AbstractMaker) myBuilder).getOptions() : null;
			IProject project = options instanceof BuildOptions ? ((BuildOptions) options).getProject() : null;
			IPath projectLoc = project != null ? project.getLocation() : Utility.getSUBuilderProjectLoc(myRtn);
			sourceFileName = new StringBuffer(String.valueOf(projectLoc.toOSString())).append(
					File.separator).append(sourceFileName).toString();
		}
		File sourceFile = new File(sourceFileName);
		if (!sourceFile.exists()) {
			String[] subs = new String[] { sourceFile.getAbsolutePath() };
			throw new Exception(NLS.bind(
					DbServicesMessages.MSG_ERROR_130, subs));
		}

		String pkgPath = JavaSPHelper.convertPackageName(rs
				.getPackageName());

		StringBuffer filePath = new StringBuffer(256);

		if (pkgPath != null && pkgPath.length() != 0) {
			addToPackagePaths(pkgPath);

			// The target is buildPath/pkgPath/FileName.java, and the package directories are
			// created first so that the copy can succeed.
			filePath.append(buildPath).append(File.separator).append(pkgPath);

			String workPath = filePath.toString();
			File workDir = new File(workPath);
			if (!workDir.exists()) {
				// mkdirs also returns false when the directory appeared after the exists check,
				// and that case is reported as a failure too.
				boolean madeit = workDir.mkdirs();
				if (!madeit) {
					String[] subs = new String[] { myRtn.getName(), workPath };
					throw new Exception(NLS.bind(
							DbServicesMessages.MSG_INFO_47, subs));
				}
			}
			filePath.append(File.separator).append(sourceFile.getName());
		} else {
			filePath.append(buildPath).append(File.separator).append(
					sourceFile.getName());
		}
		String fname = filePath.toString();

		javaFiles[nSource] = fname;

		nSource++;

		// The destination path comes first and the source path second.
		BuildUtilities.copyFile(fname, sourceFileName);

	}

	/**
	 * Add a package path to the working directory. If the name is already
	 * included, no action is taken.
	 * 
	 * @param pkgPath
	 */
	protected void addToPackagePaths(String pkgPath) {
		// Keeps each path only once, so the same package is never listed twice.
		if (!pkgPaths.contains(pkgPath))
			pkgPaths.addElement(pkgPath);
	}

	/**
	 * Returns the list of package path names for which we need to create the
	 * source file tree.
	 * 
	 * @return - a String array of package path names, relative to the
	 *         working directory.
	 */
	public String[] listPackagePaths() {
		// Returns a new array, so changes to it do not affect pkgPaths.
		String[] files = new String[pkgPaths.size()];
		for (int element = 0; element < pkgPaths.size(); element++) {
			files[element] = (String) pkgPaths.elementAt(element);
		}
		return files;
	}

}
