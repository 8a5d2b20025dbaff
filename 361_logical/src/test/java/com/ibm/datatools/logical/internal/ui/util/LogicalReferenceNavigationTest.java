/*
 * Checks which markers the logical reference navigation accepts, judged only by the marker's type,
 * with null passed as the first argument each time.
 */
package com.ibm.datatools.logical.internal.ui.util;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.CoreException;
import org.junit.jupiter.api.Test;

/** Going to a problem of a logical model: the navigation takes the reference problems that LogicalReferenceHelper sets, and only those. */
class LogicalReferenceNavigationTest {

	/**
	 * A mock whose only answer is the given type.
	 */
	private static IMarker marker(String type) throws CoreException {
		IMarker marker = mock(IMarker.class);
		when(marker.getType()).thenReturn(type);
		return marker;
	}

	@Test
	void takesTheReferenceProblemsOfLogicalModelsOnly() throws CoreException {
		LogicalReferenceNavigation navigation = new LogicalReferenceNavigation();

		// The reference marker type is taken; the generic problem marker type is not.
		assertTrue(navigation.provides(null, marker("com.ibm.datatools.logical.ui.LogicalReferenceMarker")));
		assertFalse(navigation.provides(null, marker("org.eclipse.core.resources.problemmarker")));

		IMarker gone = mock(IMarker.class);
		// getType throwing CoreException stands for a marker deleted meanwhile; provides answers
		// false rather than passing the exception on.
		when(gone.getType()).thenThrow(new CoreException(org.eclipse.core.runtime.Status.CANCEL_STATUS));
		assertFalse(navigation.provides(null, gone), "a marker deleted meanwhile is not taken");
	}
}
