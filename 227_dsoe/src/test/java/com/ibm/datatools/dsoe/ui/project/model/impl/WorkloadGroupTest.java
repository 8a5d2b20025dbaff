/*
 * Maps the workspace IFolder and IFile interfaces onto java.io.File in a temporary directory
 * through dynamic proxies. Only exists, getName, getFolder, getFile and create are answered. A
 * workload is added to a WorkloadGroup of a non-internal project, and the test checks the node's
 * type and name, its .config on disk and the group's child count.
 */
package com.ibm.datatools.dsoe.ui.project.model.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.dsoe.ui.project.model.IProjectModel;
import com.ibm.datatools.dsoe.ui.project.model.IWorkload;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Path;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The workloads of a workload group in a workspace tuning project. */
class WorkloadGroupTest {

	@TempDir
	Path root;

	@SuppressWarnings("unchecked")
	private static <T> T proxy(Class<T> type, java.lang.reflect.InvocationHandler handler) {
		return (T) Proxy.newProxyInstance(WorkloadGroupTest.class.getClassLoader(), new Class<?>[] { type }, handler);
	}

	/** A workspace folder on the disk (what the handlers ask of it). */
	private static IFolder folder(File dir) {
		return proxy(IFolder.class, (p, m, a) -> {
			switch (m.getName()) {
			case "exists": return dir.isDirectory();
			case "getName": return dir.getName();
			// Each getFolder or getFile call builds a new proxy for the child path. Nothing is
			// cached, so exists always reflects the disk.
			case "getFolder": return folder(new File(dir, a[0].toString()));
			case "getFile": return file(new File(dir, a[0].toString()));
			// create ignores its arguments and also makes any missing parent directories.
			case "create": dir.mkdirs(); return null;
			default: return null;
			}
		});
	}

	private static IFile file(File f) {
		return proxy(IFile.class, (p, m, a) -> {
			switch (m.getName()) {
			case "exists": return f.isFile();
			case "getName": return f.getName();
			// Files.copy throws FileAlreadyExistsException when the file exists, so creating the
			// same file twice fails.
			case "create": Files.copy((InputStream) a[0], f.toPath()); return null;
			default: return null;
			}
		});
	}

	@Test
	void aWorkloadAddedToAGroupIsTheWorkloadNodeTheWorkloadJobsTake() {
		File projectDir = root.resolve("P").toFile();
		IProject project = proxy(IProject.class, (p, m, a) -> m.getName().equals("getFolder")
				? folder(new File(projectDir, a[0].toString())) : null);
		IProjectModel model = proxy(IProjectModel.class, (p, m, a) -> {
			switch (m.getName()) {
			case "getResource": return project;
			// Unlike the internal project in ProjectModelWCCTest, this project answers getResource
			// and gives no project handler.
			case "isInternal": return false;
			case "getName": return "P";
			default: return null;
			}
		});
		WorkloadGroup group = new WorkloadGroup("WG", model);

		// as the define and add-to-group threads take it
		IWorkload added = group.addWorkload("W1");
		// assertInstanceOf returns the value already cast, so the workload's own getters can be
		// used.
		ProjectModelWCC workload = assertInstanceOf(ProjectModelWCC.class, added);
		assertEquals("W1", workload.getName());
		// The file at P/WG/W1 shows that addWorkload created the group and workload folders and
		// the .config through the proxies.
		assertTrue(new File(projectDir, "WG/W1/.config").isFile());
		assertEquals(1, group.getChildren().length);
	}
}
