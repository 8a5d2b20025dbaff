// Stands in for the run report manager of another product's report framework (com.ibm.ccl.erf.ui, not served):
// a run goes to the integrating client registered for the client that added its report (extension point
// com.ibm.ccl.erf.ui.integratingClients: client with id, the repository client's id, and class), which
// prepares its data; the client's report handler renders the report on them; the client shows the output.
package com.ibm.ccl.erf.ui.factories;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Platform;

import com.ibm.ccl.erf.core.exception.PublishRuntimeException;
import com.ibm.ccl.erf.repository.factory.RepositoryFactory;
import com.ibm.ccl.erf.repository.interfaces.IERFReportDefinition;
import com.ibm.ccl.erf.ui.services.impl.IntegratingClientImpl;
import com.ibm.ccl.erf.ui.services.interfaces.IERFReportHandler;
import com.ibm.ccl.erf.ui.services.interfaces.IRunReportConfiguration;

public class RunReportManager implements IRunReportManager {

	public static final String INTEGRATING_CLIENTS_POINT = "com.ibm.ccl.erf.ui.integratingClients"; //$NON-NLS-1$

	public String execute(IRunReportConfiguration config) {
		if (config == null || !config.isValid())
			return null;
		IERFReportDefinition report = RepositoryFactory.getInstance().getDefaultRepository().getReport(config.getReport());
		IntegratingClientImpl client = report == null ? null : getIntegratingClient(report.getClientID());
		if (client == null)
			return null;
		NullProgressMonitor monitor = new NullProgressMonitor();
		String data = client.preReportGeneration(config, config.getProperties(), monitor);
		String out = config.getOutLocation();
		IERFReportHandler handler = client.getReportHandler();
		try {
			if (handler != null)
				out = handler.generateReport(config, data, monitor);
		} catch (Exception e) {
			PublishRuntimeException.throwWrappedException(e);
		}
		client.postReportGeneration(out);
		return out;
	}

	/** The integrating client registered for a repository client's id, or null. */
	public static IntegratingClientImpl getIntegratingClient(String clientID) {
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		if (registry == null || clientID == null)
			return null;
		for (IConfigurationElement e : registry.getConfigurationElementsFor(INTEGRATING_CLIENTS_POINT)) {
			if (!clientID.equals(e.getAttribute("id"))) //$NON-NLS-1$
				continue;
			try {
				return (IntegratingClientImpl) e.createExecutableExtension("class"); //$NON-NLS-1$
			} catch (CoreException ce) {
				PublishRuntimeException.throwWrappedException(ce);
			}
		}
		return null;
	}
}
