package com.ibm.datatools.core.internal.ui.wizards;

/**
 * Interface to handle overriding the schema selection wizard page provided by
 * another plugin
 */
public interface IOverrideSelectWizardPageService {

	/**
	 * @return abstract select wizard page for given classname
	 */
	public AbstractSelectWizardPage getSelectWizardPage(String path);

}
