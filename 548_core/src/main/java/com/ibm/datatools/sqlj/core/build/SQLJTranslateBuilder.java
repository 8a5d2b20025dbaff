/*
 * build gathers the SQLJ files to translate into sqljFiles, from the resource delta or from the
 * whole project. translate then runs each file through the translator, and markMessages turns the
 * translator's output into problem markers.
 */
package com.ibm.datatools.sqlj.core.build;

import com.ibm.datatools.sqlj.core.ResourceHandler;
import com.ibm.datatools.sqlj.core.SQLJCorePlugin;
import com.ibm.datatools.sqlj.core.exec.ClasspathResolver;
import com.ibm.datatools.sqlj.core.exec.ExecOperation;
import com.ibm.datatools.sqlj.core.exec.ITextPrinter;
import com.ibm.datatools.sqlj.core.utils.BuildUtilities;
import com.ibm.datatools.sqlj.core.utils.ProjectUtilities;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.resources.IResourceDeltaVisitor;
import org.eclipse.core.resources.IResourceVisitor;
import org.eclipse.core.resources.IncrementalProjectBuilder;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.osgi.util.NLS;

/**
 * Translate builder (com.ibm.datatools.sqlj.core.translatesqljbuilder), run before the Java builder:
 * each changed SQLJ file of a source folder is translated into its Java source and profiles in the
 * SQLJ Java source folder by the translator of the preferences (its class in the translator library,
 * called directly or run in a new process); the translator's messages are marked on their lines of
 * the SQLJ file.
 */
public class SQLJTranslateBuilder extends IncrementalProjectBuilder {

	/** A translator message: "file:line.column: Error: text" (or Warning). */
	protected static final Pattern MESSAGE = Pattern.compile("(.*):(\\d+)\\.\\d+(?:-\\d+\\.\\d+)?: (Error|Warning): (.*)"); //$NON-NLS-1$

	/**
	 * Per-build state, set at the start of build and read by collect and translate; sqljFiles and
	 * classpathChanged are reset so nothing carries over from an earlier build.
	 */
	protected IProject currentProject;
	protected List srcPaths;
	protected String javaSourceFolderName;
	protected IProgressMonitor fMonitor;
	protected List<IFile> sqljFiles = new ArrayList<IFile>();
	protected boolean classpathChanged;

	protected IProject[] build(int kind, Map args, IProgressMonitor monitor) throws CoreException {
		currentProject = getProject();
		srcPaths = ProjectUtilities.getSourcePaths(currentProject);
		javaSourceFolderName = BuildUtilities.getSQLJJavaSourceFolderName(currentProject);
		fMonitor = monitor;
		sqljFiles.clear();
		classpathChanged = false;
		// A full build asks for no delta, and getDelta also gives null when there is no last-built
		// state; either way every SQLJ file is translated.
		IResourceDelta delta = kind == FULL_BUILD ? null : getDelta(currentProject);
		if (delta != null) {
			delta.accept(new IResourceDeltaVisitor() {
				public boolean visit(IResourceDelta d) throws CoreException {
					IResource resource = d.getResource();
					// Only added or changed files count, so removed files are ignored; returning
					// true visits the children of every folder.
					if (resource.getType() == IResource.FILE && (d.getKind() == IResourceDelta.ADDED || d.getKind() == IResourceDelta.CHANGED)) {
						// A changed .classpath file is not translated; it only raises the flag
						// checked below.
						if ("classpath".equalsIgnoreCase(resource.getFileExtension())) { //$NON-NLS-1$
							classpathChanged = true;
						} else {
							collect(resource);
						}
					}
					return true;
				}
			});
		}
		// a first or full build, or a new class path: every SQLJ file
		if (delta == null || (classpathChanged && BuildUtilities.isTranslateOnClasspathChange())) {
			// Cleared because the delta pass may already have collected files, which would
			// otherwise be translated twice.
			sqljFiles.clear();
			currentProject.accept(new IResourceVisitor() {
				public boolean visit(IResource resource) throws CoreException {
					collect(resource);
					return true;
				}
			});
		}
		translate();
		return null;
	}

	/** Takes a SQLJ file of a source folder for translation. */
	protected void collect(IResource resource) {
		// The extension test ignores case, and files outside the project's source folders are
		// never taken.
		if (resource.getType() == IResource.FILE && SQLJCorePlugin.SQLJ_FILE_EXTENSION.equalsIgnoreCase(resource.getFileExtension())
				&& BuildUtilities.fileInSrcFolder((IFile) resource, srcPaths)) {
			sqljFiles.add((IFile) resource);
		}
	}

	protected void translate() throws CoreException {
		if (sqljFiles.isEmpty()) {
			return;
		}
		fMonitor.beginTask(ResourceHandler.SQLJ_TRANSLATING_SQLJ_FILES, sqljFiles.size());
		String className = BuildUtilities.getSQLJClass();
		String translatorPath = BuildUtilities.getSQLJTranslatorPath();
		// Direct translation is used for any preference value other than the new-process one,
		// including an unset value.
		boolean direct = !SQLJCorePlugin.SQLJ_STRING_NEWPROCESSFORTRANSLATION.equals(
				SQLJCorePlugin.getDefault().getPluginPreferences().getString(SQLJCorePlugin.SQLJ_STRING_TRANSLATIONMETHODTYPE));
		// The project's translation options are trimmed so that an empty property adds no
		// arguments, and they are split on whitespace.
		String options = BuildUtilities.loadProjSQLJProperties(currentProject).getProperty(SQLJCorePlugin.TRANSLATIONPROP, "").trim(); //$NON-NLS-1$
		for (IFile file : sqljFiles) {
			if (fMonitor.isCanceled()) {
				// Forgetting the built state makes the next build get no delta, so every file is
				// translated again.
				forgetLastBuiltState();
				throw new OperationCanceledException();
			}
			fMonitor.subTask(NLS.bind(ResourceHandler.SQLJ_TRANSLATING_FILE, new Object[] { file.getFullPath() }));
			// Clears this file's earlier problem markers (not their subtypes), so stale messages
			// do not stay.
			file.deleteMarkers(IMarker.PROBLEM, false, IResource.DEPTH_ZERO);
			IPath packagePath = BuildUtilities.packageOfFile(file, srcPaths);
			IContainer javaContainer = BuildUtilities.getSQLJJavaSourceContainer(file, packagePath, currentProject, javaSourceFolderName);
			IFile javaFile = BuildUtilities.getAssociatedJavaFile(file, packagePath, currentProject, javaContainer);
			if (javaFile.exists()) {
				// The generated Java file is made writable first so the translator can overwrite
				// it.
				BuildUtilities.setReadOnly(javaFile, false);
			}
			String out = javaContainer.getLocation().toOSString();
			List<String> args = new ArrayList<String>(Arrays.asList("-dir=" + out, "-d=" + out, "-compile=false", "-encoding=" + file.getCharset())); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			if (options.length() > 0) {
				args.addAll(Arrays.asList(options.split("\\s+"))); //$NON-NLS-1$
			}
			// The SQLJ file's own path comes last, after the fixed arguments and the project
			// options.
			args.add(file.getLocation().toOSString());
			final StringBuffer output = new StringBuffer();
			int rc;
			if (direct) {
				try {
					TranslateSQLJDirect translator = TranslateSQLJDirect.instance(className, translatorPath);
					if (!translator.directTranslationSupported()) {
						BuildUtilities.createMarker(ResourceHandler.DIRECTTRANSLATIONNOTSUPPORTTED, 1, file, IMarker.SEVERITY_ERROR);
						continue;
					}
					ByteArrayOutputStream stream = new ByteArrayOutputStream();
					rc = translator.translateSqlj(args.toArray(new String[args.size()]), stream);
					output.append(stream.toString());
				} catch (CoreException e) {
					BuildUtilities.createMarker(NLS.bind(ResourceHandler.CANTFINDCLASS, new Object[] { className }), 1, file, IMarker.SEVERITY_ERROR);
					continue;
				}
			} else {
				List<String> cmd = new ArrayList<String>();
				// Runs the java launcher of the running JRE, with the translator library ahead of
				// the project's resolved class path.
				cmd.add(new File(System.getProperty("java.home"), "bin" + File.separator + "java").getPath()); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				cmd.add("-cp"); //$NON-NLS-1$
				cmd.add(translatorPath + File.pathSeparator + new ClasspathResolver(ClasspathResolver.EXCLUDE_EXT_DIRS).getClasspath(currentProject));
				cmd.add(className);
				cmd.addAll(args);
				rc = ExecOperation.executeCmd(cmd.toArray(new String[cmd.size()]), null, null, new ITextPrinter() {
					public void print(String str) {
						output.append(str);
					}

					public void print(String[] strs) {
						for (String s : strs) {
							output.append(s).append('\n');
						}
					}
				});
			}
			markMessages(file, rc, output.toString());
			// Refreshing lets the workspace, and so the Java builder, see the files the translator
			// wrote outside it.
			javaContainer.refreshLocal(IResource.DEPTH_INFINITE, null);
			fMonitor.worked(1);
		}
		fMonitor.done();
	}

	/** Marks the translator's messages on their lines of the SQLJ file; a failure without one on its first line. */
	protected void markMessages(IFile file, int rc, String output) {
		boolean marked = false;
		for (String line : output.split("\r?\n")) { //$NON-NLS-1$
			Matcher m = MESSAGE.matcher(line.trim());
			if (m.matches()) {
				BuildUtilities.createMarker(m.group(4), Integer.parseInt(m.group(2)), file,
						"Error".equals(m.group(3)) ? IMarker.SEVERITY_ERROR : IMarker.SEVERITY_WARNING); //$NON-NLS-1$
				marked = true;
			}
		}
		if (rc != 0 && !marked) {
			BuildUtilities.createMarker(NLS.bind(ResourceHandler.SQLJ_TRANSLATION_ERRORS, new Object[] { file.getName() }) + " " + output.trim(), 1, file, //$NON-NLS-1$
					IMarker.SEVERITY_ERROR);
		}
	}
}
