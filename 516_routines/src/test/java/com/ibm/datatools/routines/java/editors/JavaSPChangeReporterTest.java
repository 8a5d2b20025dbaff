/*
 * Drives JavaSPChangeReporter with hand-built resource change events and no running workbench.
 * Dynamic proxies implement the workspace root, the files, the deltas and the events, answering
 * only the methods their handlers name and null to the rest. The workspace, the resources plug-in
 * and a routine form editor are allocated without running their constructors, then wired together
 * by reflective field writes. BeforeAll must run first, so that ResourcesPlugin's static plugin
 * holds a customizer holding the rooted workspace; each procedure sits in EMFUtilities2's shared
 * resource set, which AfterAll empties along with the plug-in.
 */
package com.ibm.datatools.routines.java.editors;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;

import java.lang.reflect.Field;
import java.time.Duration;
import java.lang.reflect.Proxy;

import org.eclipse.core.internal.resources.Workspace;
import org.eclipse.core.internal.runtime.InternalPlatform;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceImpl;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.osgi.framework.BundleContext;

import com.ibm.datatools.project.dev.util.EMFUtilities2;
import com.ibm.datatools.routines.editors.AbstractMultiPageRoutineEditor;
import com.ibm.datatools.routines.editors.forms.RoutineFormEditor;
import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Source;

/** The Java change reporter keeps the stored file names of the project's Java procedures in step with their files. */
class JavaSPChangeReporterTest {

	/** A workspace at /ws whose files lie under their paths. */
	static class RootedWorkspace extends Workspace {
		/**
		 * Each call builds a new root proxy: getLocation gives /ws, and getFile gives a file at
		 * /ws plus the path, so /P/a/A.java becomes /ws/P/a/A.java, matching the absolute file
		 * names stored in the procedures.
		 */
		public IWorkspaceRoot getRoot() {
			return (IWorkspaceRoot) proxy(IWorkspaceRoot.class, (p, m, a) -> m.getName().equals("getLocation") ? new Path("/ws") //$NON-NLS-1$ //$NON-NLS-2$
					: m.getName().equals("getFile") ? file(new Path("/ws").append((IPath) a[0])) : null); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	@BeforeAll
	static void workspace() throws Exception {
		// the workspace class asks the platform for the operating system when it is loaded
		InternalPlatform internal = InternalPlatform.getDefault();
		// The current context is read first so it can be put back once the workspace class is
		// loaded; a proxy context answering getProperty with Linux goes in only when none is set.
		Object context = internal.getBundleContext();
		if (context == null)
			set(InternalPlatform.class, internal, "context", proxy(BundleContext.class, //$NON-NLS-1$
					(p, m, a) -> m.getName().equals("getProperty") ? Platform.OS_LINUX : null)); //$NON-NLS-1$
		// Allocating the instance loads and initializes Workspace, which is the step that needs
		// the context above.
		Workspace workspace = unconstructed(RootedWorkspace.class);
		set(InternalPlatform.class, internal, "context", context); //$NON-NLS-1$
		// The chain set up below is static plugin, then its workspaceInitCustomizer, then that
		// customizer's workspace field holding the rooted workspace.
		Class<?> customizerType = Class.forName("org.eclipse.core.resources.ResourcesPlugin$WorkspaceInitCustomizer"); //$NON-NLS-1$
		Object customizer = unconstructed(customizerType);
		set(customizerType, customizer, "workspace", workspace); //$NON-NLS-1$
		ResourcesPlugin plugin = unconstructed(ResourcesPlugin.class);
		set(ResourcesPlugin.class, plugin, "workspaceInitCustomizer", customizer); //$NON-NLS-1$
		set(ResourcesPlugin.class, null, "plugin", plugin); //$NON-NLS-1$
	}

	@AfterAll
	static void noWorkspace() throws Exception {
		set(ResourcesPlugin.class, null, "plugin", null); //$NON-NLS-1$
		// Emptying the shared set keeps these procedures out of the other tests that use it.
		EMFUtilities2.getResourceSet().getResources().clear();
	}

	/** Moving a folder moves all its procedure files in one change: every procedure gets its new file name. */
	@Test
	void movingTwoProcedureFilesRenamesBoth() throws Exception {
		DB2Procedure first = procedure("/ws/P/a/A.java"); //$NON-NLS-1$
		DB2Procedure second = procedure("/ws/P/a/C.java"); //$NON-NLS-1$
		// Only the editor's routine field is set, to a procedure whose file lies outside the moved
		// folder.
		RoutineFormEditor editor = unconstructed(RoutineFormEditor.class);
		Field routine = AbstractMultiPageRoutineEditor.class.getDeclaredField("routine"); //$NON-NLS-1$
		routine.setAccessible(true);
		routine.set(editor, procedure("/ws/P/O.java")); //$NON-NLS-1$
		// The folder delta's resource is a project proxy answering null to everything; its two
		// affected children are the moved files, so one event carries both moves.
		IResourceDelta folder = (IResourceDelta) proxy(IResourceDelta.class, (p, m, a) -> m.getName().equals("getResource") //$NON-NLS-1$
				? proxy(IProject.class, (q, n, b) -> null)
				: m.getName().equals("getAffectedChildren") ? new IResourceDelta[] { moved("A.java"), moved("C.java") } : null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

		new JavaSPChangeReporter(editor).resourceChanged(
				(IResourceChangeEvent) proxy(IResourceChangeEvent.class, (p, m, a) -> m.getName().equals("getDelta") ? folder : null)); //$NON-NLS-1$

		// Each stored name /ws/P/a/X.java must become /ws/P/b/X.java, the location of the file it
		// was moved to.
		assertEquals("/ws/P/b/A.java", ((DB2Source) first.getSource()).getFileName()); //$NON-NLS-1$
		assertEquals("/ws/P/b/C.java", ((DB2Source) second.getSource()).getFileName()); //$NON-NLS-1$
	}

	/** Test that a resource list changed while it is scanned ends the scan instead of failing on it forever. */
	@Test
	void aResourceListChangedDuringTheScanEndsTheScan() throws Exception {
		// Every read of this resource's contents adds another resource to the shared set, so the
		// list grows while it is being scanned.
		Resource adding = new ResourceImpl() {
			public EList<EObject> getContents() {
				EMFUtilities2.getResourceSet().getResources().add(new ResourceImpl());
				return super.getContents();
			}
		};
		EMFUtilities2.getResourceSet().getResources().add(adding);
		RoutineFormEditor editor = unconstructed(RoutineFormEditor.class);
		Field routine = AbstractMultiPageRoutineEditor.class.getDeclaredField("routine"); //$NON-NLS-1$
		routine.setAccessible(true);
		routine.set(editor, procedure("/ws/P/O.java")); //$NON-NLS-1$
		IResourceDelta folder = (IResourceDelta) proxy(IResourceDelta.class, (p, m, a) -> m.getName().equals("getResource") //$NON-NLS-1$
				? proxy(IProject.class, (q, n, b) -> null)
				: m.getName().equals("getAffectedChildren") ? new IResourceDelta[] { moved("D.java") } : null); //$NON-NLS-1$ //$NON-NLS-2$
		try {
			// The preemptive timeout runs the call on another thread and fails after 20 seconds,
			// so a scan that never ends fails the test instead of hanging the run.
			assertTimeoutPreemptively(Duration.ofSeconds(20), () -> new JavaSPChangeReporter(editor).resourceChanged(
					(IResourceChangeEvent) proxy(IResourceChangeEvent.class, (p, m, a) -> m.getName().equals("getDelta") ? folder : null))); //$NON-NLS-1$
		} finally {
			// Clearing in finally also removes every resource added during the scan, even after a
			// timeout.
			EMFUtilities2.getResourceSet().getResources().clear();
		}
	}

	/** a procedure of its own resource in the shared resource set, its source in the file */
	private static DB2Procedure procedure(String fileName) {
		// Each procedure gets a resource of its own so the reporter finds it by scanning the
		// shared set.
		DB2Procedure procedure = DB2ModelFactory.eINSTANCE.createDB2Procedure();
		DB2Source source = DB2ModelFactory.eINSTANCE.createDB2Source();
		source.setFileName(fileName);
		procedure.setSource(source);
		Resource resource = new ResourceImpl();
		resource.getContents().add(procedure);
		EMFUtilities2.getResourceSet().getResources().add(resource);
		return procedure;
	}

	/** the delta of a file moved from /P/a to /P/b */
	private static IResourceDelta moved(String name) {
		// The file is at its new place under /ws/P/b, while the moved-from path is
		// workspace-relative, /P/a/name, and reaches /ws only through the root's getFile.
		IFile file = file(new Path("/ws/P/b/" + name)); //$NON-NLS-1$
		return (IResourceDelta) proxy(IResourceDelta.class, (p, m, a) -> {
			switch (m.getName()) {
			case "getResource": return file; //$NON-NLS-1$
			// ADDED with the MOVED_FROM flag is the arriving side of a move.
			case "getKind": return IResourceDelta.ADDED; //$NON-NLS-1$
			case "getFlags": return IResourceDelta.MOVED_FROM; //$NON-NLS-1$
			case "getMovedFromPath": return new Path("/P/a/" + name); //$NON-NLS-1$ //$NON-NLS-2$
			default: return null;
			}
		});
	}

	private static IFile file(IPath location) {
		// Only getLocation and getFileExtension are answered; for A.java the extension is java.
		return (IFile) proxy(IFile.class, (p, m, a) -> m.getName().equals("getLocation") ? location //$NON-NLS-1$
				: m.getName().equals("getFileExtension") ? location.getFileExtension() : null); //$NON-NLS-1$
	}

	/**
	 * The handler receives the proxy, the invoked method and its arguments; any method it does not
	 * name returns null.
	 */
	private static Object proxy(Class<?> type, java.lang.reflect.InvocationHandler handler) {
		return Proxy.newProxyInstance(JavaSPChangeReporterTest.class.getClassLoader(), new Class<?>[] { type }, handler);
	}

	/**
	 * A null target sets a static field.
	 */
	private static void set(Class<?> type, Object target, String name, Object value) throws Exception {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		field.set(target, value);
	}

	/**
	 * allocateInstance, reached reflectively through theUnsafe, returns an object whose fields all
	 * hold default values and whose constructors never ran.
	 */
	private static <T> T unconstructed(Class<T> type) throws Exception {
		Field unsafeField = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe"); //$NON-NLS-1$ //$NON-NLS-2$
		unsafeField.setAccessible(true);
		Object unsafe = unsafeField.get(null);
		return type.cast(unsafe.getClass().getMethod("allocateInstance", Class.class).invoke(unsafe, type)); //$NON-NLS-1$
	}
}
