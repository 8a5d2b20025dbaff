// Stands in for the data tools NewCPWizard (connectivity.ui): the Data Source Explorer's New Connection
// Profile wizard: its first page lists the kinds of profile, one for each new profile wizard registered
// with org.eclipse.datatools.connectivity.connectionProfile (newWizard); the chosen kind's wizard goes on
// with its own pages and makes the profile.
package org.eclipse.datatools.connectivity.internal.ui.wizards;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import org.eclipse.datatools.connectivity.internal.ui.ConnectionProfileManagerUI;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.ListViewer;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.jface.wizard.WizardSelectionPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;

public class NewCPWizard extends Wizard implements INewWizard {

	private IStructuredSelection selection = StructuredSelection.EMPTY;

	public NewCPWizard() {
		setWindowTitle("New Connection Profile"); //$NON-NLS-1$
		setForcePreviousAndNextButtons(true);
	}

	public void init(IWorkbench workbench, IStructuredSelection currentSelection) {
		selection = currentSelection == null ? StructuredSelection.EMPTY : currentSelection;
	}

	/** The registered kinds of profile, by name. */
	static List<ProfileWizardProvider> providers() {
		Collection<?> wizards = ConnectionProfileManagerUI.getInstance().getNewWizards().values();
		List<ProfileWizardProvider> providers = new ArrayList<ProfileWizardProvider>();
		for (Object each : wizards) {
			providers.add((ProfileWizardProvider) each);
		}
		providers.sort(Comparator.comparing(ProfileWizardProvider::getName, String.CASE_INSENSITIVE_ORDER));
		return providers;
	}

	public void addPages() {
		addPage(new ProfileTypePage());
	}

	/** The chosen kind's wizard finishes; this one has nothing of its own to do. */
	public boolean performFinish() {
		return true;
	}

	public boolean canFinish() {
		return false;
	}

	/** The kinds of profile; the chosen one's wizard is made when the page is left. */
	class ProfileTypePage extends WizardSelectionPage {
		ProfileTypePage() {
			super("profileType"); //$NON-NLS-1$
			setTitle("Connection Profile Types"); //$NON-NLS-1$
			setDescription("Choose the kind of connection profile"); //$NON-NLS-1$
		}

		public void createControl(Composite parent) {
			Composite composite = new Composite(parent, SWT.NONE);
			composite.setLayout(new GridLayout());
			new Label(composite, SWT.NONE).setText("Connection profile types:"); //$NON-NLS-1$
			ListViewer list = new ListViewer(composite, SWT.BORDER | SWT.SINGLE | SWT.V_SCROLL);
			list.getControl().setLayoutData(new GridData(GridData.FILL_BOTH));
			list.setContentProvider(ArrayContentProvider.getInstance());
			list.setLabelProvider(new LabelProvider() {
				public String getText(Object element) {
					return ((CPWizardNode) element).getProvider().getName();
				}
			});
			List<CPWizardNode> nodes = new ArrayList<CPWizardNode>();
			for (ProfileWizardProvider provider : providers()) {
				nodes.add(new CPWizardNode(provider, selection));
			}
			list.setInput(nodes);
			list.addSelectionChangedListener(event -> {
				setSelectedNode((CPWizardNode) ((IStructuredSelection) event.getSelection()).getFirstElement());
			});
			list.addDoubleClickListener(event -> {
				if (canFlipToNextPage()) {
					getContainer().showPage(getNextPage());
				}
			});
			setControl(composite);
		}
	}
}
