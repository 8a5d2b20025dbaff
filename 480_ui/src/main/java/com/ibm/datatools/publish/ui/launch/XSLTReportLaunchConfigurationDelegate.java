/*
 * Runs a report from a saved launch configuration. A descriptor reads the stored settings; launch
 * copies the report URL, absolute output location, a fixed format code, the diagram flag and the
 * model location into a run-report configuration. If that configuration is valid, the rest runs
 * later on the display thread: the report is looked up in the client, added there if unknown,
 * registered with the default repository and executed. getURL turns a report location into a URL,
 * trying the workspace first and then the file system.
 */
package com.ibm.datatools.publish.ui.launch;

import com.ibm.ccl.erf.repository.factory.ConfigurationFactory;
import com.ibm.ccl.erf.repository.factory.ModelFactory;
import com.ibm.ccl.erf.repository.factory.RepositoryFactory;
import com.ibm.ccl.erf.repository.interfaces.IERFReportDefinition;
import com.ibm.ccl.erf.repository.interfaces.IERFRepository;
import com.ibm.ccl.erf.repository.internal.interfaces.IERFClient;
import com.ibm.ccl.erf.repository.internal.interfaces.IERFModel;
import com.ibm.ccl.erf.ui.factories.IRunReportManager;
import com.ibm.ccl.erf.ui.factories.ManagerFactory;
import com.ibm.ccl.erf.ui.services.interfaces.IRunReportConfiguration;
import com.ibm.datatools.publish.ui.PublishUIPlugin;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.model.LaunchConfigurationDelegate;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

public class XSLTReportLaunchConfigurationDelegate extends
		LaunchConfigurationDelegate {
	/**
	 * Category used when a report URL is not yet known to the client and must be added.
	 */
	private static String CLASSIC_REPORT_LAUNCH_CATEGORY = "XSLT Report Launch Configuration";

	/**
	 * Format code passed to setFormat on every launch; no other format is chosen here.
	 */
	private static int PDF_FORMAT = 1;

	/**
	 * @see LaunchConfigurationDelegate#launch(ILaunchConfiguration, String,
	 *      ILaunch, IProgressMonitor)
	 */
	public void launch(final ILaunchConfiguration launchConfiguration,
			final String mode, final ILaunch launch,
			final IProgressMonitor parentProgress) throws CoreException {
		ILaunchConfiguration configuration = launchConfiguration;

		final XSLTReportConfigurationDescriptor descriptor = XSLTReportConfigurationDescriptor
				.createDescriptor(configuration);

		final IRunReportConfiguration rpc = ConfigurationFactory.getInstance()
				.createRunReportConfiguration();

		// The report path must resolve to a URL; a null result here ends the
		// launch with an error.
		final URL reportURL = getURL(descriptor.getReportLocation(),
				true);
		// A location that neither the workspace nor the file system resolves ends the launch with
		// an error status.
		if (reportURL == null)
			throw new CoreException(new Status(IStatus.ERROR,
					PublishUIPlugin.getPluginId(),
					"Report location cannot be resolved: "
							+ descriptor.getReportLocation()));
		rpc.setReport(reportURL.toString());
		rpc.setOutLocation(descriptor.getAbsoluteOutputLocation().toString());
		rpc.setFormat(PDF_FORMAT);
		
		// pass the configured diagram extraction flag to the report engine
		HashMap properties = new HashMap();
		properties.put("EXTRACTING_DIAGRAMS", descriptor.getIncludeDiagrams());
		rpc.setProperties(properties);

		String mdlLocation = descriptor.getInputModelLocation();
		// Mapping files are given to the engine by file location, all other models by the selected
		// element's URI; for example "spec.msl" sends its path, while "model.ldm" sends the
		// element URI.
		if (mdlLocation
				.endsWith(XSLTReportLaunchConstants.MSL_MODEL_FILE_EXTENSION))
			rpc
					.setModelLocation(descriptor
							.getInputModelLocation());
		else
			rpc
					.setModelLocation(descriptor
							.getInputModelElementURI());

		// An invalid configuration ends the launch quietly, with no report run and no message.
		if (rpc.isValid()) {

			// The report is registered and run asynchronously on the UI thread, so launch returns
			// before the report starts, and the error dialog below opens on that thread.
			PlatformUI.getWorkbench().getDisplay().asyncExec(new Runnable() {

				public void run() {
					IERFRepository repository = RepositoryFactory.getInstance()
							.getDefaultRepository();
					IERFModel model = ModelFactory
							.getInstance().getDefaultModel();
					IERFClient client = model.getClientManager().getClient(
							"com.ibm.datatools.publish.ui.ClassicReports");
					IERFReportDefinition reportDefinition = client
							.getReport(reportURL);
					// An unknown report is added under its URL string, then fetched again, because
					// addReport does not return the definition.
					if (reportDefinition == null) {
						client.addReport(null, null,
								CLASSIC_REPORT_LAUNCH_CATEGORY, reportURL
										.toString(), reportURL.toString(),
								reportURL, null, true);
						reportDefinition = client.getReport(reportURL);
					}
					// Only a definition the client now returns is registered and executed;
					// otherwise the user sees an error dialog on the active window.
					if (reportDefinition != null) {
						repository.addReport(reportDefinition);
						getReportManager().execute(rpc);
					} else {
						Shell shell = PlatformUI.getWorkbench()
								.getActiveWorkbenchWindow().getShell();
						MessageDialog.openError(shell,
								"Messages.XSLTReportLaunchConfigurationDelegate_reportError", "xxx");
					}

				}
			});
		}
	}

	/**
	 * Returns a new manager on each call; subclasses may override it.
	 */
	protected IRunReportManager getReportManager() {
		return ManagerFactory.getInstance().createRunReportManager();
	}

	/**
	 * Workspace members resolve through their location URI; other paths are treated as files. When
	 * mustExist is set and the file is missing, the location is parsed as a URL and converted by
	 * FileLocator. Any malformed URL or I/O failure yields null.
	 */
	private URL getURL(String location, boolean mustExist) {
		URL result = null;
		IPath path = new Path(location);
		IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();

		IResource resource = root.findMember(path);
		if (resource != null) {
			try {
				result = resource.getLocationURI().toURL();
			} catch (MalformedURLException e) {
				result = null;
			}
		} else {
			try {
				File file = new File(location);
				result = file.toURL();
				// With mustExist false, a missing file still yields its file URL.
				if (!file.exists() && mustExist) {
					URL url = new URL(location);
					result = FileLocator.toFileURL(url);
				}
			} catch (MalformedURLException e) {
				result = null;
			} catch (IOException e) {
				result = null;
			}
		}
		return result;
	}
}
