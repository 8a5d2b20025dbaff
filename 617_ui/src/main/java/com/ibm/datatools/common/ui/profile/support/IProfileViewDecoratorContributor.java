package com.ibm.datatools.common.ui.profile.support;

/**
 * Decorates the SQL outline's nodes of projects another product contributes (extension point
 * com.ibm.datatools.common.ui.profileDecoratorContributor, element profileDecoratorElement).
 */
public interface IProfileViewDecoratorContributor {
	/** The workspace project's name of a project name as the contributor shows it in the outline. */
	String revertProjName(String projName);
}
