package com.ibm.datatools.javatool.plus.ui.actions;

import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.StructuredSelection;
import org.junit.jupiter.api.Test;

/**
 * Bind... of a data project: offered only while a data project with a connection is selected.
 */
class BindApplicationActionTest {

	@Test
	void noProjectSelectedAfterADataProjectDisablesBind() {
		BindApplicationAction delegate = new BindApplicationAction();
		delegate.conProfile = mock(IConnectionProfile.class);
		IAction bind = mock(IAction.class);
		delegate.selectionChanged(bind, StructuredSelection.EMPTY);
		verify(bind).setEnabled(false);
	}
}
