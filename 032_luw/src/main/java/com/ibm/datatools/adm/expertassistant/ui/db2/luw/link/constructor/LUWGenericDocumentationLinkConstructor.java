package com.ibm.datatools.adm.expertassistant.ui.db2.luw.link.constructor;

import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;

/**
 * The documentation links of the task assistants' admin commands, for a DB2 LUW version: the
 * versions say where each command's overview and syntax pages are and which documentation
 * (version qualifier, local information center host and port) to use; building the full links,
 * linking the error codes of messages and the configuration parameter pages is shared with the
 * database administration links this extends.
 * <p>
 * The link texts are this plug-in's: the commands it adds (runstats, revalidate, cluster host
 * maintenance) have theirs here, and the others are taken from its own texts where it has them.
 */
public abstract class LUWGenericDocumentationLinkConstructor
		extends com.ibm.datatools.adm.db2.luw.ui.internal.link.constructor.LUWGenericDocumentationLinkConstructor {

	protected static final String CREATE_DATABASE = IAManager.TA_HELP_LINKS_LEARN_ABOUT_CREATE_DATABASE;
	protected static final String EXPORT = IAManager.TA_HELP_LINKS_LEARN_ABOUT_EXPORT;
	protected static final String HADR = IAManager.TA_HELP_LINKS_LEARN_ABOUT_HADR;
	protected static final String IMPORT = IAManager.TA_HELP_LINKS_LEARN_ABOUT_IMPORT;
	protected static final String RECOVER = IAManager.TA_HELP_LINKS_LEARN_ABOUT_RECOVER;
	protected static final String RESTORE = IAManager.TA_HELP_LINKS_LEARN_ABOUT_RESTORE;
	protected static final String ROLLFORWARD = IAManager.TA_HELP_LINKS_LEARN_ABOUT_ROLLFORWARD;
	protected static final String LOAD = IAManager.TA_HELP_LINKS_LEARN_ABOUT_LOAD;
	protected static final String MANAGE_STORAGE = IAManager.TA_HELP_LINKS_LEARN_ABOUT_MANAGE_STORAGE;
	protected static final String RUNSTATS = IAManager.TA_HELP_LINKS_LEARN_ABOUT_RUNSTATS;
	protected static final String REVALIDATE = IAManager.TA_HELP_LINKS_LEARN_ABOUT_REVALIDATE;
	protected static final String PURESCALE_CLUSTER_MAINTENANCE = IAManager.TA_HELP_LINKS_LEARN_ABOUT_PURESCALE_HOST_MAINTENANCE_MODE;
}
