/*
 * Shows every connection profile known to the profile manager in a single-selection list and lets
 * the user pick one. The page starts incomplete. Each selection change stores the first selected
 * profile and marks the page complete only when something is selected, so the wizard cannot finish
 * before a pick is made. After the wizard ends, callers read the choice through
 * getSelectedConnection().
 */
package com.ibm.datatools.sqlxeditor.util;

import com.ibm.datatools.sqlxeditor.SQLXEditorResources;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.ListViewer;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

/**
 * The page of the select connection wizard: the existing connection profiles, of which the user picks one.
 */
public class SelectConnectionProfileWizardPage extends WizardPage {

	/**
	 * The last selected profile; null until the user picks one, and null again if the selection is
	 * emptied.
	 */
	private IConnectionProfile fSelectedConnection;

	public SelectConnectionProfileWizardPage(String pageName) {
		super(pageName);
		setTitle(SQLXEditorResources.getString("SelectConnectionProfileWizardPage.title")); //$NON-NLS-1$
		setDescription(SQLXEditorResources.getString("SelectConnectionProfileWizardPage.description")); //$NON-NLS-1$
		// Stays false until the selection listener sees a non-empty selection.
		setPageComplete(false);
	}

	public void createControl(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayout(new GridLayout());
		ListViewer viewer = new ListViewer(composite, SWT.SINGLE | SWT.BORDER | SWT.V_SCROLL);
		viewer.getControl().setLayoutData(new GridData(GridData.FILL_BOTH));
		viewer.setContentProvider(ArrayContentProvider.getInstance());
		viewer.setLabelProvider(new LabelProvider() {
			@Override
			public String getText(Object element) {
				// Every input element is a profile, so the cast holds; its name is the row's
				// label.
				return ((IConnectionProfile) element).getName();
			}
		});
		// The profiles are read once, when the control is built, so profiles created while the
		// page is open are not listed.
		viewer.setInput(ProfileManager.getInstance().getProfiles());
		viewer.addSelectionChangedListener(event -> {
			Object first = ((IStructuredSelection) event.getSelection()).getFirstElement();
			fSelectedConnection = (IConnectionProfile) first;
			// An emptied selection sets the field back to null and makes the page incomplete
			// again.
			setPageComplete(first != null);
		});
		setControl(composite);
	}

	/** The profile the user picked, or null. */
	public IConnectionProfile getSelectedConnection() {
		return fSelectedConnection;
	}
}
