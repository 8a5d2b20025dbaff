package com.ibm.datatools.db2.routines.deploy.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.eclipse.osgi.util.NLS;
import org.junit.jupiter.api.Test;

/** Deploy of a JAR: its selection page, bound with no argument as DeployJarWizard binds it, and its options read in words. */
class DeployJarTextsTest {

	@Test
	void theJarSelectionPageAndOptionsReadInWords() {
		assertEquals("Select the JARs to deploy.", NLS.bind(DeployUIPluginMessages.DEPLOY_SELECT_PAGE_JAR_DESC, (Object[]) null)); //$NON-NLS-1$
		assertEquals("JARs:", NLS.bind(DeployUIPluginMessages.DEPLOY_SELECT_PAGE_JAR_HEADER, (Object[]) null)); //$NON-NLS-1$
		assertEquals("Ignore duplicates: keep the JAR the database has", //$NON-NLS-1$
				NLS.bind(DeployUIPluginMessages.DEPLOY_OPTIONS_IGNORE_DUPLICATES, DeployUIPluginMessages.DEPLOY_JAR_OBJECT_NAME_SINGULAR));
	}
}
