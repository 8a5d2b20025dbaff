// Stands in for the requirement link integration's ProjectSettings (com.ibm.ccl.tdi.reqpro.core.internal.settings):
// the element creation policy of a project's requirement type in a domain: none, as no modelling tool here creates
// elements for requirements.
package com.ibm.ccl.tdi.reqpro.core.internal.settings;

import com.ibm.ccl.linkability.core.ILinkableDomain;
import com.ibm.xtools.reqpro.dataaccess.internal.api.exceptions.RpException;
import com.ibm.xtools.reqpro.dataaccess.model.internal.api.RpProject;

public class ProjectSettings {
	private static final ProjectSettings INSTANCE = new ProjectSettings();

	public static ProjectSettings getInstance() {
		return INSTANCE;
	}

	public CreationPolicy getElementCreationPolicy(RpProject project, String reqPrefix, ILinkableDomain domain) throws RpException {
		if (project == null) {
			throw new RpException("No requirements project"); //$NON-NLS-1$
		}
		return new CreationPolicy(null);
	}
}
