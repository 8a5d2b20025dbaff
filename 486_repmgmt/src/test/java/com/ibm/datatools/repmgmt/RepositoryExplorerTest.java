/*
 * Tests the repository explorer's model and actions without opening a view. The content provider
 * and label provider are driven directly, a repository's property source is read through its
 * adapter, and the two actions are fed structured selections to see when they enable. The label
 * check expects the English text of the root node's name.
 */
package com.ibm.datatools.repmgmt;

import static org.junit.jupiter.api.Assertions.*;

import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.IPropertySource;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.repmgmt.explorer.RepositoryExplorerContentProvider;
import com.ibm.datatools.repmgmt.explorer.actions.DeleteRepositoryAction;
import com.ibm.datatools.repmgmt.explorer.actions.NewRepositoryAction;
import com.ibm.datatools.repmgmt.model.RepositoryConnectionProfile;
import com.ibm.datatools.repmgmt.model.RepositoryExplorerRoot;
import com.ibm.datatools.repmgmt.model.RepositoryRootNode;

class RepositoryExplorerTest {

	/** The view's tree starts at the repositories' root node; a repository shows its properties. */
	@Test
	void viewTreeAndProperties() {
		RepositoryExplorerContentProvider content = new RepositoryExplorerContentProvider();
		// The explorer's input always yields exactly one root node.
		Object[] roots = content.getElements(new RepositoryExplorerRoot());
		assertEquals(1, roots.length);
		assertEquals("Repositories", new RepositoryExplorerContentProvider.Labels().getText(roots[0]));
		// Holds even with no repositories defined, since the provider never asks the manager.
		assertTrue(content.hasChildren(roots[0]));

		RepositoryConnectionProfile repository = new RepositoryConnectionProfile("REPO1", "SAMPLE");
		// A repository just built with a name and a connection has no children.
		assertFalse(content.hasChildren(repository));
		IPropertySource properties = (IPropertySource) repository.getAdapter(IPropertySource.class);
		IPropertyDescriptor[] descriptors = properties.getPropertyDescriptors();
		// The descriptors come in order: the name first, then the connection profile.
		assertEquals(2, descriptors.length);
		assertEquals("REPO1", properties.getPropertyValue(descriptors[0].getId()));
		assertEquals("SAMPLE", properties.getPropertyValue(descriptors[1].getId()));
	}

	/** New is offered on the root node, delete on one repository. */
	@Test
	void actionsFollowSelection() {
		RepositoryConnectionProfile repository = new RepositoryConnectionProfile("REPO1", "SAMPLE");
		NewRepositoryAction newAction = new NewRepositoryAction();
		DeleteRepositoryAction deleteAction = new DeleteRepositoryAction();

		// Selecting the root node enables New and leaves Delete disabled.
		newAction.selectionChanged(new StructuredSelection(new RepositoryRootNode()));
		deleteAction.selectionChanged(new StructuredSelection(new RepositoryRootNode()));
		assertTrue(newAction.isEnabled());
		assertFalse(deleteAction.isEnabled());

		deleteAction.selectionChanged(new StructuredSelection(repository));
		assertTrue(deleteAction.isEnabled());
		// Two elements in the selection disable Delete, even when both are the same repository.
		deleteAction.selectionChanged(new StructuredSelection(new Object[] { repository, repository }));
		assertFalse(deleteAction.isEnabled());
	}
}
