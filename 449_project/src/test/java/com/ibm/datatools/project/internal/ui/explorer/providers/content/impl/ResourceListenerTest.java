/*
 * Checks how the resource listener treats the removal of a project that has no node in the content
 * provider. It must not ask the provider to remove a null project, and it refreshes the whole
 * viewer instead.
 */
package com.ibm.datatools.project.internal.ui.explorer.providers.content.impl;

import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.ui.navigator.CommonViewer;
import org.junit.jupiter.api.Test;

class ResourceListenerTest {

	@Test
	void aRemovedProjectWithoutNodeIsNotRemovedFromTheExplorer() {
		IDataContentProvider cp = mock(IDataContentProvider.class);
		CommonViewer viewer = mock(CommonViewer.class);
		// The listener reaches the tree through the provider's viewer.
		when(cp.getViewer()).thenReturn(viewer);
		IResourceDelta delta = mock(IResourceDelta.class);
		when(delta.getResource()).thenReturn(mock(IProject.class));
		when(delta.getKind()).thenReturn(IResourceDelta.REMOVED);
		new ResourceListener(cp).updateProject(delta);
		verify(cp, never()).removeProject(null);
		verify(viewer).refresh();
	}
}
