package com.ibm.datatools.transform.post;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;

/**
 * One registered post transform service: its id and name, the model kinds it runs between (source
 * and target, e.g. LDM and DBM) and its provider, made when first asked for.
 */
public class PostTransformService {

	private final IConfigurationElement element;
	private PostTransformProvider provider;

	PostTransformService(IConfigurationElement element) {
		this.element = element;
	}

	public String getId() {
		return element.getAttribute("id"); //$NON-NLS-1$
	}

	public String getName() {
		return element.getAttribute("name"); //$NON-NLS-1$
	}

	public String getSource() {
		return element.getAttribute("source"); //$NON-NLS-1$
	}

	public String getTarget() {
		return element.getAttribute("target"); //$NON-NLS-1$
	}

	public synchronized PostTransformProvider getProvider() throws CoreException {
		if (provider == null)
			provider = (PostTransformProvider) element.createExecutableExtension("class"); //$NON-NLS-1$
		return provider;
	}
}
