package com.ibm.datatools.sqlj.core.utils;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.jdt.core.IClasspathEntry;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jdt.core.JavaCore;
import org.eclipse.jdt.core.JavaModelException;

/**
 * The Java build path of a project as the SQLJ tools use it: its source folders (project-relative
 * paths or containers), its output folder and new classpath entries.
 */
public class ProjectUtilities {

	public static IJavaProject getJavaProject(IProject project) {
		return JavaCore.create(project);
	}

	/** The project-relative paths of the project's source folders, in classpath order. */
	public static List<IPath> getSourcePaths(IProject project) {
		List<IPath> paths = new ArrayList<IPath>();
		for (IClasspathEntry entry : getSourceEntries(project)) {
			if (project.getFullPath().isPrefixOf(entry.getPath())) {
				paths.add(entry.getPath().removeFirstSegments(1).makeRelative());
			}
		}
		return paths;
	}

	/** The project's source folders (the project itself where the project is its source folder). */
	public static List<IContainer> getSourceContainers(IProject project) {
		List<IContainer> containers = new ArrayList<IContainer>();
		for (IClasspathEntry entry : getSourceEntries(project)) {
			IResource resource = ResourcesPlugin.getWorkspace().getRoot().findMember(entry.getPath());
			if (resource instanceof IContainer) {
				containers.add((IContainer) resource);
			}
		}
		return containers;
	}

	/** The full path of the project's output folder; the project's own path when it has none. */
	public static IPath getJavaProjectOutputLocation(IProject project) {
		try {
			return getJavaProject(project).getOutputLocation();
		} catch (JavaModelException e) {
			return project.getFullPath();
		}
	}

	/** Adds an entry at the end of the project's classpath, unless it is there already. */
	public static void appendJavaClassPath(IProject project, IClasspathEntry newEntry) throws JavaModelException {
		IJavaProject javaProject = getJavaProject(project);
		IClasspathEntry[] entries = javaProject.getRawClasspath();
		for (IClasspathEntry entry : entries) {
			if (entry.getEntryKind() == newEntry.getEntryKind() && entry.getPath().equals(newEntry.getPath())) {
				return;
			}
		}
		IClasspathEntry[] newEntries = new IClasspathEntry[entries.length + 1];
		System.arraycopy(entries, 0, newEntries, 0, entries.length);
		newEntries[entries.length] = newEntry;
		javaProject.setRawClasspath(newEntries, null);
	}

	private static List<IClasspathEntry> getSourceEntries(IProject project) {
		List<IClasspathEntry> sources = new ArrayList<IClasspathEntry>();
		try {
			for (IClasspathEntry entry : getJavaProject(project).getRawClasspath()) {
				if (entry.getEntryKind() == IClasspathEntry.CPE_SOURCE) {
					sources.add(entry);
				}
			}
		} catch (JavaModelException e) {
			// not a Java project: no source folders
		}
		return sources;
	}
}
