package com.ibm.datatools.server.pdm.extensions.util;

import com.ibm.datatools.optim.integration.util.PrivacyStringHelper;
import com.ibm.db.models.logical.PrivacyData;

/**
 * The privacy settings of a column's atomic domain, read for display: each text is the label of
 * the stored ID, or the ID itself when no label is known for it.
 */
public class PrivacyDescriptor {

	private final PrivacyData privacyData;

	public PrivacyDescriptor(PrivacyData privacyData) {
		this.privacyData = privacyData;
	}

	public String getClassificationText() {
		return getText(privacyData.getClassification());
	}

	public String getEnforcementText() {
		return getText(privacyData.getEnforcement());
	}

	public String getPolicyText() {
		return getText(privacyData.getPolicyId());
	}

	public String getPolicyTypeText() {
		return getText(privacyData.getPolicyTypeId());
	}

	private String getText(String id) {
		// An unset value shows as empty.
		if (id == null || id.length() == 0) return ""; //$NON-NLS-1$
		return PrivacyStringHelper.getLabel(id);
	}
}
