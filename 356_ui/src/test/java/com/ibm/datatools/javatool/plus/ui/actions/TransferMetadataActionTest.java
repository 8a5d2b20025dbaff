package com.ibm.datatools.javatool.plus.ui.actions;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import org.eclipse.core.resources.IProject;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jface.viewers.StructuredSelection;
import org.junit.jupiter.api.Test;

/**
 * Transfer Metadata... on the selected data projects: a project chosen in a Java view (a Java project element)
 * is transferred as the project it stands for.
 */
class TransferMetadataActionTest {

	@Test
	void javaProjectElementsAreTransferredAsTheirProjects() {
		IProject billing = mock(IProject.class);
		when(billing.getProject()).thenReturn(billing);
		when(billing.getName()).thenReturn("Billing"); //$NON-NLS-1$
		IProject payroll = mock(IProject.class);
		when(payroll.getName()).thenReturn("Payroll"); //$NON-NLS-1$
		IJavaProject payrollElement = mock(IJavaProject.class);
		when(payrollElement.getProject()).thenReturn(payroll);

		TransferMetadataAction action = new TransferMetadataAction();
		action.selectionChanged(null, new StructuredSelection(new Object[] { billing, payrollElement }));

		assertArrayEquals(new String[] { "Billing", "Payroll" }, action.getSelectedProjects()); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
