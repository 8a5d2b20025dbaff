// Stands in for the data tools CPWizardNode (connectivity.ui): an entry of the New Connection Profile wizard's
// list of profile kinds, its provider (the registered newWizard) and the kind's wizard, made once when the
// selection page goes on to it.
package org.eclipse.datatools.connectivity.internal.ui.wizards;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.IWizard;
import org.eclipse.jface.wizard.IWizardNode;
import org.eclipse.swt.graphics.Point;
import org.eclipse.ui.INewWizard;

public class CPWizardNode implements IWizardNode {
	private final ProfileWizardProvider provider;
	private final IStructuredSelection selection;
	private IWizard wizard;

	public CPWizardNode(ProfileWizardProvider provider, IStructuredSelection selection) {
		this.provider = provider;
		this.selection = selection;
	}

	public ProfileWizardProvider getProvider() {
		return provider;
	}

	public IWizard getWizard() {
		if (wizard == null) {
			try {
				wizard = provider.createWizard();
			} catch (CoreException e) {
				Platform.getLog(CPWizardNode.class).log(e.getStatus());
				return null;
			}
			if (wizard instanceof INewWizard) {
				((INewWizard) wizard).init(null, selection);
			}
		}
		return wizard;
	}

	public boolean isContentCreated() {
		return wizard != null;
	}

	public Point getExtent() {
		return new Point(-1, -1);
	}

	public void dispose() {
		if (wizard != null) {
			wizard.dispose();
		}
	}
}
