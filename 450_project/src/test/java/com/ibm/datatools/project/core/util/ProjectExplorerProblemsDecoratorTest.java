/*
 * Tests how the problems decorator turns a resource's markers into adornment flags, using proxy
 * resources and markers. The overridden computeAdornmentFlags sends every object to the resource
 * branch. The expected flags are 64 when any marker is an error, 32 when the worst is a warning,
 * and 0 otherwise or for a non-resource.
 */
package com.ibm.datatools.project.core.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Proxy;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.junit.jupiter.api.Test;

class ProjectExplorerProblemsDecoratorTest {

	/**
	 * Records the depth argument of the latest findMarkers call. All resources made here share it.
	 */
	private static final int[] depthAsked = new int[1];

	private static IMarker marker(int severity) {
		// Any getAttribute call returns the severity, whatever its key or default.
		return (IMarker) Proxy.newProxyInstance(IMarker.class.getClassLoader(), new Class[] { IMarker.class },
				(p, m, a) -> m.getName().equals("getAttribute") ? Integer.valueOf(severity) : null);
	}

	private static IResource resource(IMarker... markers) {
		return (IResource) Proxy.newProxyInstance(IResource.class.getClassLoader(), new Class[] { IResource.class },
				(p, m, a) -> {
					if (m.getName().equals("isAccessible")) {
						return Boolean.TRUE;
					}
					if (m.getName().equals("findMarkers")) {
						// The third argument of findMarkers is the depth.
						depthAsked[0] = ((Integer) a[2]).intValue();
						return markers;
					}
					return null;
				});
	}

	private static final ProjectExplorerProblemsDecorator decorator = new ProjectExplorerProblemsDecorator() {
		// Exposed so the tests send any object straight to the resource handling.
		protected int computeAdornmentFlags(Object obj) {
			return computeAdornmentFlagsForIResource(obj);
		}
	};

	@Test
	void errorOutranksWarningsAndWholeTreeIsSearched() {
		// An error among warnings gives 64, whatever its position in the array.
		assertEquals(64, decorator.computeAdornmentFlags(resource(marker(IMarker.SEVERITY_WARNING),
				marker(IMarker.SEVERITY_ERROR), marker(IMarker.SEVERITY_WARNING))));
		assertEquals(IResource.DEPTH_INFINITE, depthAsked[0]);
	}

	@Test
	void warningsOnlyAndNonResources() {
		assertEquals(32, decorator.computeAdornmentFlags(resource(marker(IMarker.SEVERITY_INFO),
				marker(IMarker.SEVERITY_WARNING))));
		assertEquals(0, decorator.computeAdornmentFlags(resource(marker(IMarker.SEVERITY_INFO))));
		// A string is no resource and gets no flags.
		assertEquals(0, decorator.computeAdornmentFlags("not a resource"));
	}
}
