package com.ibm.datatools.routines.java.ui.wizard;

import com.ibm.datatools.routines.java.configuration.ConfigurationManager;
import com.ibm.datatools.routines.ui.wizard.ICreateWizardService;
import com.ibm.datatools.routines.ui.wizard.SpCreateWizardAssist;

/**
 * The Java language's service of the stored procedure create wizard (createWizardService, language
 * Java): the start page offers its Java choices (package, static or dynamic access, SQLJ) where the
 * Java routines have their domain configuration, and a Java procedure's project gets the JDBC
 * driver's class path (again, through FileAddedListener, when the Java project was not ready).
 */
public class JavaCreateWizardService implements ICreateWizardService {

	/** The assist whose class path was last added; its resource listener is the one to close. */
	private SpCreateWizardAssist assist;

	public void performFinish(SpCreateWizardAssist anAssist) {
		addJCCClassPath(anAssist);
	}

	public void addJCCClassPath(SpCreateWizardAssist anAssist) {
		assist = anAssist;
		anAssist.addJCCClassPath();
	}

	public void closeResourceListener() {
		if (assist != null) {
			assist.closeResourceListener();
		}
	}

	public boolean hasDomainConfiguration() {
		return ConfigurationManager.INSTANCE.getDomainConfiguration("Java") != null; //$NON-NLS-1$
	}
}
