// Stands in for the jar list the data tools' DB2 LUW, DB2 for z/OS and DB2 for i driver definitions find in a database client's
// installation (none is here): the default driver definitions of the served DB2 LUW, DB2 for z/OS and DB2 for i (universal driver)
// templates load this stand-in driver's own jar.
package com.ibm.db2.jcc;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Platform;
import org.eclipse.datatools.connectivity.drivers.IDriverValuesProvider;
import org.eclipse.datatools.connectivity.drivers.models.TemplateDescriptor;

public class StandInDriverValuesProvider implements IDriverValuesProvider {
	private TemplateDescriptor template;

	public String createDefaultValue(String key) {
		if (!"jarList".equals(key)) //$NON-NLS-1$
			return null;
		try {
			return FileLocator.getBundleFileLocation(Platform.getBundle("com.ibm.db2.jcc")).get().getAbsolutePath(); //$NON-NLS-1$
		} catch (RuntimeException e) {
			return null;
		}
	}

	public TemplateDescriptor getDriverTemplate() {
		return template;
	}

	public void setDriverTemplate(TemplateDescriptor template) {
		this.template = template;
	}
}
