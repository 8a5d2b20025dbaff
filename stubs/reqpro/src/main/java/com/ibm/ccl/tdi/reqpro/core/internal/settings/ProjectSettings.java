// Stands in for the requirement link integration's ProjectSettings (com.ibm.ccl.tdi.reqpro.core.internal.settings):
// the element creation policies of projects, by requirement type prefix and domain (none unless set).
package com.ibm.ccl.tdi.reqpro.core.internal.settings;

import com.ibm.ccl.linkability.core.ILinkableDomain;
import com.ibm.xtools.reqpro.dataaccess.internal.api.exceptions.RpException;
import com.ibm.xtools.reqpro.dataaccess.model.internal.api.RpProject;

import java.util.HashMap;
import java.util.Map;

public class ProjectSettings {
	private static final ProjectSettings INSTANCE = new ProjectSettings();

	private final Map<String, CreationPolicy> policies = new HashMap<String, CreationPolicy>();

	public static ProjectSettings getInstance() {
		return INSTANCE;
	}

	private static String key(RpProject project, String reqPrefix, ILinkableDomain domain) {
		return project.getName() + '/' + reqPrefix + '/' + (domain == null ? "" : domain.getId()); //$NON-NLS-1$
	}

	public void setElementCreationPolicy(RpProject project, String reqPrefix, ILinkableDomain domain, CreationPolicy policy) {
		policies.put(key(project, reqPrefix, domain), policy);
	}

	public CreationPolicy getElementCreationPolicy(RpProject project, String reqPrefix, ILinkableDomain domain) throws RpException {
		if (project == null) {
			throw new RpException("No requirements project"); //$NON-NLS-1$
		}
		CreationPolicy policy = policies.get(key(project, reqPrefix, domain));
		return policy != null ? policy : new CreationPolicy(null);
	}
}
