package com.ibm.datatools.project.internal.dev.project.wizard;

/**
 * A page that the new data development project wizard's extension adds, which may ask to be left
 * out of the wizard's flow.
 */
public interface IIncludeWizardPage {

	/**
	 * Whether the page is shown for the choices made so far.
	 */
	boolean includePage();
}
