/*
 * Holds what an upgrade prompt needs: the component concerned, the feature name shown in the
 * dialog title, and the markup text describing the upgrade.
 */
package com.ibm.datatools.dsoe.ui.license;

import com.ibm.datatools.dsoe.common.COMPONENT;

public class UpgradeFeature {
	
	private COMPONENT component;
	private String featureName;
	private String featureUpgradeInfo;
	
	/**
	 * Nothing is checked here, but UpgradeFeatureDialog reads the name and info directly, so both
	 * should be non-null.
	 */
	public UpgradeFeature(COMPONENT component, String featureName, String featureUpgradeInfo) {
		super();
		this.component = component;
		this.featureName = featureName;
		this.featureUpgradeInfo = featureUpgradeInfo;
	}
	
	public COMPONENT getComponent() {
		return component;
	}
	public void setComponent(COMPONENT component) {
		this.component = component;
	}
	public String getFeatureName() {
		return featureName;
	}
	public void setFeatureName(String featureName) {
		this.featureName = featureName;
	}
	public String getFeatureUpgradeInfo() {
		return featureUpgradeInfo;
	}
	public void setFeatureUpgradeInfo(String featureUpgradeInfo) {
		this.featureUpgradeInfo = featureUpgradeInfo;
	}
	
	
	
}
