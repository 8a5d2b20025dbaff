/*
 * Maintains a project's raw Java build path and works out where the project's jar files sit on
 * disk. The add and remove methods both resolve the Java project through getJavaProject, rebuild
 * the raw classpath array, match entries by path alone, and write the whole array back. The path
 * methods nest: the jars folder path is built from the absolute project path, and a single jar
 * path is built from the jars folder, with the jar's schema name as a subfolder when it has one.
 * ensureJarFolderExists creates a Jars folder under the project as a workspace container rather
 * than returning a file-system path.
 */
package com.ibm.datatools.project.dev.routines.java.util;

import com.ibm.datatools.project.dev.routines.RoutinesDevProjPlugin;
import com.ibm.db.models.db2.DB2Jar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.jdt.core.IClasspathEntry;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jdt.core.JavaCore;
import org.eclipse.jdt.core.JavaModelException;
import org.eclipse.ui.dialogs.ContainerGenerator;

public class BuildUtilities {

    /**
     * Leaves the classpath untouched when the project lacks the Java nature or when an existing
     * entry already has newEntry's path; otherwise it appends newEntry after all existing entries
     * and keeps their order.
     */
    public static void addEntryToJavaClassPath(IProject project, IClasspathEntry newEntry) throws JavaModelException {
        IJavaProject javaProject = getJavaProject(project);
        if (javaProject == null)
            return;

        IClasspathEntry[] classpath = javaProject.getRawClasspath();
        List newPathList = new ArrayList(classpath.length);

        for (int i = 0; i < classpath.length; i++) {
            IClasspathEntry entry = classpath[i];
            // Returning here, before setRawClasspath, makes a duplicate path a no-op even if the
            // entry's kind or attributes differ.
            if (entry.getPath().equals(newEntry.getPath()))
                return;

            newPathList.add(entry);
        }

        newPathList.add(newEntry);
        IClasspathEntry[] newClasspath = (IClasspathEntry[]) newPathList
                .toArray(new IClasspathEntry[newPathList.size()]);
        javaProject.setRawClasspath(newClasspath, new NullProgressMonitor());
    }

    /**
     * Drops every entry whose path equals newEntry's path, so only that path matters; the
     * classpath is written back even when nothing matched.
     */
    public static void removeEntryFromJavaClassPath(IProject project, IClasspathEntry newEntry)
            throws JavaModelException {
        IJavaProject javaProject = getJavaProject(project);
        if (javaProject == null)
            return;

        IClasspathEntry[] classpath = javaProject.getRawClasspath();
        List newPathList = new ArrayList(classpath.length);

        for (int i = 0; i < classpath.length; i++) {
            IClasspathEntry entry = classpath[i];
            if (!entry.getPath().equals(newEntry.getPath())) {
                newPathList.add(entry);
            }
        }

        IClasspathEntry[] newClasspath = (IClasspathEntry[]) newPathList
                .toArray(new IClasspathEntry[newPathList.size()]);
        javaProject.setRawClasspath(newClasspath, new NullProgressMonitor());
    }

    public static IJavaProject getJavaProject(IProject project) {
        try {

            // Only projects with the JDT Java nature yield a Java project; a CoreException from
            // getNature is swallowed and gives null, so callers treat null as not a Java project.
            return project.getNature("org.eclipse.jdt.core.javanature") != null ? JavaCore.create(project) : null; //$NON-NLS-1$
        } catch (CoreException e) {
            // not a Java project or not accessible
        }
        return null;
    }

    public static String getAbsoluteProjectPath(IProject proj) {
        IWorkspaceRoot wsRoot = ResourcesPlugin.getWorkspace().getRoot();
        StringBuffer fullpath = new StringBuffer(100);
        // The result is the workspace root location plus the project name; for example, root /ws
        // and project P give /ws/P. The project's own location is not consulted.
        fullpath.append(wsRoot.getLocation().toOSString()).append(File.separator).append(proj.getName());

        return fullpath.toString();
    }

    /**
     * 
     * @return IPath containing the absolute path to the jar folder
     */
    public static IPath getAbsoluteProjectJarsFolderPath(IProject project) {
        StringBuffer path = new StringBuffer();
        path.append(getAbsoluteProjectPath(project)).append(File.separator).append("Jars"); //$NON-NLS-1$

        return new Path(path.toString());
    }

    public static IPath getAbsoluteProjectJarPath(IProject project, DB2Jar jar) {
        StringBuffer pathBuffer = new StringBuffer();
        // For project P and jar J in schema S this gives /ws/P/Jars/S/J.jar; with no schema it
        // gives /ws/P/Jars/J.jar.
        pathBuffer.append(getAbsoluteProjectJarsFolderPath(project)).append(File.separator);
        Schema jarSchema = jar.getSchema();
        if (jarSchema != null) {
            pathBuffer.append(jarSchema.getName()).append(File.separator);
        }
        pathBuffer.append(jar.getName());
        return new Path(pathBuffer.toString()).addFileExtension("jar"); //$NON-NLS-1$
    }

    /**
     * Ensures the Jars folder exists for the given project.
     * 
     * @param proj
     *            The IProject.
     */
    public static IContainer ensureJarFolderExists(IProject proj) {
        IContainer jarContainer = null;
        StringBuffer sb = new StringBuffer(64);
        // Builds the workspace-relative path P/Jars/; ContainerGenerator creates any missing
        // folders along it.
        sb.append(proj.getName()).append(File.separatorChar).append("Jars").append(File.separatorChar); //$NON-NLS-1$

        IPath targetPath = new Path(sb.toString());
        ContainerGenerator generator = new ContainerGenerator(targetPath);
        try {
            jarContainer = generator.generateContainer(new NullProgressMonitor());
        } catch (CoreException e) {
            // On failure the error is logged and null is returned, so callers must handle a null
            // container.
            RoutinesDevProjPlugin.writeLog(IStatus.ERROR, 0, e.toString(), e);
        }
        return jarContainer;
    }

}
