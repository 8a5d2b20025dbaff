// Stands in for the data tools ProfileWizardProvider (connectivity.ui): a newWizard entry of
// org.eclipse.datatools.connectivity.connectionProfile (attributes id, name, profile), the wizard that makes
// connection profiles of the given kind.
package org.eclipse.datatools.connectivity.internal.ui.wizards;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.datatools.connectivity.ui.wizards.IProfileWizardProvider;
import org.eclipse.jface.wizard.IWizard;

public class ProfileWizardProvider implements IProfileWizardProvider {
	private final String id;
	private final String name;
	private final String profile;
	private IConfigurationElement element;

	public ProfileWizardProvider(IConfigurationElement element) {
		this(element.getAttribute("id"), element.getAttribute("name"), element.getAttribute("profile")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		this.element = element;
	}

	public ProfileWizardProvider(String id, String name, String profile) {
		this.id = id;
		this.name = name;
		this.profile = profile;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	/** The connection profile provider ID of the profiles the wizard makes. */
	public String getProfile() {
		return profile;
	}

	/** A new instance of the registered wizard (its class attribute), told its newWizard entry. */
	public IWizard createWizard() throws CoreException {
		return (IWizard) element.createExecutableExtension("class"); //$NON-NLS-1$
	}
}
