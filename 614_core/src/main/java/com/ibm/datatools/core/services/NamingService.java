package com.ibm.datatools.core.services;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

/**
 * The naming service behind {@link INamingService#INSTANCE}: the first glossary service registered
 * under com.ibm.datatools.naming.namingServiceExtension does the work; with none registered no
 * glossary is bound and there are no words.
 */
class NamingService implements INamingService {

	static final String NAMESPACE = "com.ibm.datatools.naming"; //$NON-NLS-1$
	static final String EXTENSION_POINT = "namingServiceExtension"; //$NON-NLS-1$

	private IGlossaryService provider;
	private boolean providerRead;

	public boolean updateGlossary(IProject project) {
		IGlossaryService glossary = getProvider();
		return glossary != null && glossary.updateGlossary(project);
	}

	public List getWords() {
		IGlossaryService glossary = getProvider();
		List words = glossary == null ? null : glossary.getWords();
		return words == null ? new ArrayList() : words;
	}

	private synchronized IGlossaryService getProvider() {
		if (!providerRead) {
			providerRead = true;
			IExtensionRegistry registry = Platform.getExtensionRegistry();
			if (registry != null) {
				IConfigurationElement[] elements = registry.getConfigurationElementsFor(NAMESPACE, EXTENSION_POINT);
				for (int i = 0; i < elements.length && provider == null; i++) {
					if (!"namingService".equals(elements[i].getName())) //$NON-NLS-1$
						continue;
					try {
						Object obj = elements[i].createExecutableExtension("serviceProvider"); //$NON-NLS-1$
						if (obj instanceof IGlossaryService)
							provider = (IGlossaryService) obj;
					} catch (CoreException e) {
						// a provider that cannot be made is passed over
					}
				}
			}
		}
		return provider;
	}
}
