/*
 * Puts proxy project models into the shared project cache and feeds the listener proxy resource
 * events. One test sends a pre-delete event for one project. The other sends a post-change delta
 * in which one project is reopened and another edited. Each test checks which cached models
 * remain. A flag field records whether a model's release was called, and both names are removed
 * from the cache after every test.
 */
package com.ibm.datatools.dsoe.ui.project;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.dsoe.ui.project.model.IProjectModel;

import java.lang.reflect.Proxy;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceDelta;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** The cached tuning project models follow the workspace projects they stand for. */
class ProjectChangeListenerTest {

	/**
	 * Set by any cached model whose release is called. JUnit makes a new test instance per test
	 * method, so each test starts with it false.
	 */
	private final boolean[] released = new boolean[1];

	@SuppressWarnings("unchecked")
	private static <T> T proxy(Class<T> type, java.lang.reflect.InvocationHandler handler) {
		return (T) Proxy.newProxyInstance(ProjectChangeListenerTest.class.getClassLoader(), new Class<?>[] { type }, handler);
	}

	/**
	 * The model proxy answers only its name and release. Both models share the flag, so a test
	 * learns that some model was released, not which one.
	 */
	private IProjectModel cached(String name) {
		IProjectModel model = proxy(IProjectModel.class, (p, m, a) -> {
			if (m.getName().equals("getName")) return name;
			if (m.getName().equals("release")) released[0] = true;
			return null;
		});
		// The cache is a shared singleton, which is why the after-each step removes both names.
		ProjectCache.getProjectCacheInstance().addProject(model);
		return model;
	}

	private static IProject project(String name) {
		return proxy(IProject.class, (p, m, a) -> m.getName().equals("getName") ? name : null);
	}

	/**
	 * Only type, resource and delta are answered; every other method returns null.
	 */
	private static IResourceChangeEvent event(int type, Object resource, IResourceDelta delta) {
		return proxy(IResourceChangeEvent.class, (p, m, a) -> {
			switch (m.getName()) {
			case "getType": return type;
			case "getResource": return resource;
			case "getDelta": return delta;
			default: return null;
			}
		});
	}

	@AfterEach
	void clear() {
		// Clears both names whether or not a test left them in the cache, so no test sees
		// another's models.
		ProjectCache.getProjectCacheInstance().removeProject("P1");
		ProjectCache.getProjectCacheInstance().removeProject("P2");
	}

	@Test
	void aProjectAboutToBeDeletedLeavesTheCacheAndItsModelIsReleased() {
		cached("P1");
		cached("P2");
		// PRE_DELETE carries the project as the resource and no delta.
		new ProjectChangeListener().resourceChanged(event(IResourceChangeEvent.PRE_DELETE, project("P1"), null));
		assertNull(ProjectCache.getProjectCacheInstance().getProject("P1"));
		assertTrue(released[0]);
		assertNotNull(ProjectCache.getProjectCacheInstance().getProject("P2"));
	}

	@Test
	void aProjectOpenedAgainIsReadAfreshButOtherChangesKeepTheCachedModel() {
		cached("P1");
		cached("P2");
		IResourceDelta opened = proxy(IResourceDelta.class, (p, m, a) -> {
			switch (m.getName()) {
			case "getKind": return IResourceDelta.CHANGED;
			// CHANGED with the OPEN flag means the project's open state changed. The listener
			// drops P1 from the cache so it can be read again.
			case "getFlags": return IResourceDelta.OPEN;
			case "getResource": return project("P1");
			default: return null;
			}
		});
		IResourceDelta edited = proxy(IResourceDelta.class, (p, m, a) -> {
			switch (m.getName()) {
			case "getKind": return IResourceDelta.CHANGED;
			// A content change, which the test expects to leave P2 cached.
			case "getFlags": return IResourceDelta.CONTENT;
			case "getResource": return project("P2");
			default: return null;
			}
		});
		// The root delta answers only getAffectedChildren, which is how the listener reaches the
		// two project deltas.
		IResourceDelta root = proxy(IResourceDelta.class,
				(p, m, a) -> m.getName().equals("getAffectedChildren") ? new IResourceDelta[] { opened, edited } : null);
		// POST_CHANGE has no resource; only the delta tree names the projects.
		new ProjectChangeListener().resourceChanged(event(IResourceChangeEvent.POST_CHANGE, null, root));
		assertNull(ProjectCache.getProjectCacheInstance().getProject("P1"));
		assertNotNull(ProjectCache.getProjectCacheInstance().getProject("P2"));
	}
}
