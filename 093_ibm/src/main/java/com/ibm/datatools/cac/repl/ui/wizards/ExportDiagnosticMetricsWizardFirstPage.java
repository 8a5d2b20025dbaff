package com.ibm.datatools.cac.repl.ui.wizards;

import com.ibm.datatools.cac.CDAPlugin;
import com.ibm.datatools.cac.common.HelpContexts;
import com.ibm.datatools.cac.repl.ui.util.Messages;
import com.ibm.datatools.cac.console.ui.repl.ProjectRoot;
import com.ibm.datatools.cac.server.oper.impl.OperServer;
import com.ibm.datatools.cac.server.repl.impl.Subscription;
import com.ibm.datatools.cac.utils.LogUtils;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

/**
 * This is the one and only page of the Export Diagnostic Metrics wizard.
 *
 * Exports metrics collected from all servers.
 */

public class ExportDiagnosticMetricsWizardFirstPage extends ExportWizardFirstPage
{
	/** Constants: */

	private static final String S_COMMA = ",";
	private static final String S_UNDERSCORE = "_";

	/**
	 * Header line of serverconnections.txt; every later line has the form
	 * ServerConnection,source,target to match it.
	 */
	private static final String SERVER_CONNECTION_HEADER = "S E R V E R C O N N E C T I O N,Source Server, Target Server";

	private static final String SERVER_CONNECTIONS_FILENAME = "serverconnections.txt";
	/**
	 * First field of every connection line, e.g. "ServerConnection,SRC1,TGT1".
	 */
	private static final String SERVER_CONNECTION_KEY = "ServerConnection";

	private static final String SERVER_SCHEMA_FILENAME = "schema.xml";
	private static final String SERVER_CONFIGSCHEMA_FILENAME = "configschema.xml";
	private static final String SERVER_CONFIG_FILENAME = "config.xml";
	private static final String METRIC_ENTRY_FILE_PREFIX = "Entry";
	private static final String METRIC_ENTRY_FILE_SUFFIX = ".xml";

	public static final String WIZARD_PAGE_ID = "com.ibm.datatools.cac.repl.ui.wizards.exportDiagnosticMetricsPage";


	/** Attributes. */

	protected Map<String, OperServer> serverMap = new HashMap<String, OperServer>();		// This map stores the servers whose metrics are exported.


	/**
 	 * Constructor.
	 */


	public ExportDiagnosticMetricsWizardFirstPage(OperServer serverToConnectedTo, Object selection) {
		super("ExportDiagnosticWizardFirstPage", WIZARD_PAGE_ID);
		setTitle(Messages.ExportMetricsWizardFirstPage_0);
		setDescription(Messages.ExportDiagnosticMetricsWizardFirstPage_0);
	}


	/**
	 * Create the dialog pane.
	 *
	 * @param parent The parent composite.
	 *
	 */

	public void createControl(Composite parent) {

		Composite container = new Composite(parent, SWT.NULL);
		GridLayout layout = new GridLayout();
		GridData data = new GridData(GridData.FILL_BOTH | GridData.GRAB_HORIZONTAL | GridData.GRAB_VERTICAL);
		container.setLayoutData(data);
		container.setLayout(layout);
		createDestinationGroup(container, false, false);
		restoreWidgetValues();
		setControl(container);
		String contextId = HelpContexts.getHelpContextId("export_diagnostics_window");
		CDAPlugin.getHelpSystem().setHelp(container, contextId);

	}



	/**
	 * Saves the current widget values in the dialog settings.
	 */
	protected void saveWidgetValues() {

		IDialogSettings settings = getDialogSettings();
		settings.put("ExportDiagMetric.StoreSet", true); //$NON-NLS-1$
		settings.put("ExportMetric.Directory", directoryNameField.getText().trim()); //$NON-NLS-1$
		settings.put("ExportMetric.Overwrite", overwriteCheckbox.getSelection()); //$NON-NLS-1$
	}




	/**
	 * Restores the widget values last saved in the dialog settings.
	 */
	protected void restoreWidgetValues() {

		IDialogSettings settings = getDialogSettings();
		String dirName =  settings.get("ExportMetric.Directory");

		// A first run has no saved directory; an empty entry still gives the combo an item so
		// select(0) has something to select.
		if (dirName==null) dirName="";

		directoryNameField.add(dirName);
		directoryNameField.select(0);
		overwriteCheckbox.setSelection(settings.getBoolean("ExportMetric.Overwrite")); //$NON-NLS-1$
	}

	/**
	 * This is where export of the metrics takes place.
	 *
	 * @param progressMonitor The progress monitor.
	 * @return false if the existing file is not to be overwritten, true otherwise.
	 */
	public boolean executeExport(IProgressMonitor progressMonitor) {



		String sFile = fileNameText.getText().trim();
		String destinationFile = directoryNameField.getText().trim();
		progressMonitor.subTask(sFile);
		progressMonitor.worked(300);

		String s = destinationFile + File.separator + sFile;
		// The ".zip" suffix is added only when the file name has no dot; a dot in the directory
		// does not stop it, and a name like "out.dat" is kept as given.
		if (sFile.indexOf('.')==-1 && !s.endsWith(".zip")) { //$NON-NLS-1$
			s += ".zip"; //$NON-NLS-1$
			sFile += ".zip"; //$NON-NLS-1$
			// Writes the completed name back so the field shows what is actually written.
			fileNameText.setText(sFile);
		}
		File destinationIOFile = new Path(s).toFile();
		// Returns false when the user declines to replace an existing file; nothing is written
		// then.
		if (overwriteFile (destinationIOFile, sFile)) {

			try {

				// Set up to write the metrics data zip file.

				FileOutputStream outerFileOutputStream = new FileOutputStream(s);
				ZipOutputStream outerZipOutputStream = new ZipOutputStream(outerFileOutputStream);

				// DEFLATED lets entries be written without knowing their size and CRC up front, as
				// a STORED stream would need.
				outerZipOutputStream.setMethod(ZipEntry.DEFLATED);

				// Export server connection data to the zip file first.

				writeServerConnections(outerZipOutputStream) ;


				// Now export metrics information for each server to the zip file.

				writeServerMetrics(outerZipOutputStream);

				// Closing the zip stream writes its central directory; skipping it leaves an
				// unreadable archive.
				outerZipOutputStream.close();
				outerFileOutputStream.close();

			} catch (IOException ex) {
				// Errors are only traced; the method still reports success and saves the widget
				// values.
				LogUtils.getInstance().writeTrace("Error executing export.", ex); //$NON-NLS-1$
			}

			progressMonitor.done();
			saveWidgetValues();
			return true;
		}

		return false;
	}


	/**
	 * This method writes all the connected servers to the zip file.
	 *
	 * @param zipOutputStream the zip output stream to write to.
	 */

	private void writeServerConnections(ZipOutputStream zipOutputStream) {

		// Get all the server connections for all the subscriptions defined in the console.

        List<Subscription> subsList = ProjectRoot.INSTANCE.getSubscriptions();
        List<String> serverConnections = new ArrayList<String>();						// This list had the connections formed in this form: ServerConnection,Name1,Name2

        for (Subscription sub : subsList)
		{
			// A side with no subscription or server stays empty, giving lines like
			// "ServerConnection,SRC1," with a blank target.
			String serverName1 = ""; //$NON-NLS-1$
			String serverName2 = ""; //$NON-NLS-1$
			OperServer server = null;

			// Get the server of the source subscription.

			if (sub.getSourceSub() != null && sub.getSourceSub().getServer() != null) {
				server = (OperServer) sub.getSourceSub().getServer();
				serverName1 = server.getOperInfo().getName();
				serverMap.put(serverName1, server);		// Add to map.
			}

			// Get the server of the target subscription.

			if (sub.getTargetSub() != null && sub.getTargetSub().getServer() != null) {
				server = (OperServer) sub.getTargetSub().getServer();
				serverName2 = server.getOperInfo().getName();
				serverMap.put(serverName2, server);		// Add to map.
			}

			String serverConnection = SERVER_CONNECTION_KEY + S_COMMA + serverName1 + S_COMMA + serverName2;
			// Many subscriptions can share the same source and target pair; each pair is listed
			// once, in first-seen order.
			if (!serverConnections.contains(serverConnection)) {
				serverConnections.add(serverConnection);
			}
		}


        // Connected servers are added even when no subscription uses them, so their metrics are
        // exported as well.
        List<OperServer> serversList = ProjectRoot.INSTANCE.getConnectedServers();
		for (OperServer server: serversList) {

			String serverName1 = server.getOperInfo().getName();		// Server name.

			// Add every connected server to the server map.

			serverMap.put(serverName1, server);

			// For servers supporting VSAM or IMS sources, use the same server name for both
			// the source and target server in the connection. Make sure the connection does not
			// already exist.

			if (server.isCDCVSAMSourceSupported() || server.isCDCIMSSourceSupported()) {
				// Source and target are the same name here, e.g. "ServerConnection,VS1,VS1".
				String serverConnection = SERVER_CONNECTION_KEY + S_COMMA + serverName1 + S_COMMA + serverName1;
				if (!serverConnections.contains(serverConnection)) {
					serverConnections.add(serverConnection);
				}
			}
		}

		// Write out the data to the zip file.

		try {
			ZipEntry ze = new ZipEntry(SERVER_CONNECTIONS_FILENAME);
			zipOutputStream.putNextEntry(ze);
			// Not closed, because closing it would close the outer zip stream; flushing before
			// closeEntry is what pushes the text into the entry.
			OutputStreamWriter zipOutputStreamWriter = new OutputStreamWriter(zipOutputStream,"UTF-8"); //$NON-NLS-1$

			// Write header record.

			zipOutputStreamWriter.write(SERVER_CONNECTION_HEADER + "\n"); //$NON-NLS-1$

			// Write server connections.

			for (String serverConnection : serverConnections) {
				zipOutputStreamWriter.write(serverConnection + "\n"); //$NON-NLS-1$
			}

			// The writer buffers its output; without this flush the lines would land after
			// closeEntry or be lost.
			zipOutputStreamWriter.flush();
			zipOutputStream.closeEntry();

		} catch (IOException ex) {
			LogUtils.getInstance().writeTrace("Error writing server connections.", ex); //$NON-NLS-1$
		}
	}



	/**
	 * This method writes the metrics for all servers to the zip file.
	 *
	 * @param zipOutputStream the zip output stream to write to.
	 */

	private void writeServerMetrics(ZipOutputStream zipOutputStream) {

		// Go through the servers list and export the metrics for each one.  Each server's metrics info is
		// zipped into its own file, and then the individual zip file is added to the containing zip file
		// for all the servers.

		Iterator<String> it = serverMap.keySet().iterator();

		while (it.hasNext()) {

			String serverName = it.next();
			// Each server's zip is first written as a temporary file in the chosen export
			// directory, named after the server, e.g. "SRV1.zip".
			String filename = directoryNameField.getText().trim();
			String zipFilename = serverName + ".zip"; //$NON-NLS-1$
			String serverZipFilename = filename + File.separator + zipFilename;
			FileOutputStream serverMetricZipFile = null;
			ZipOutputStream serverMetricZipOS = null;
			FileInputStream fis = null;

			try {

				// A file already called "<server>.zip" in that directory is overwritten and then
				// deleted.
				serverMetricZipFile = new FileOutputStream(serverZipFilename);
				serverMetricZipOS = new ZipOutputStream(serverMetricZipFile);
				serverMetricZipOS.setMethod(ZipEntry.DEFLATED);

				writeMetricsForServer(serverName, serverMetricZipOS);

				// The inner zip must be complete and closed before it is read back and copied as
				// an entry.
				serverMetricZipOS.close();
				serverMetricZipFile.close();

				fis = new FileInputStream(serverZipFilename);

				// Add the server metric zip file to the output zip stream.

				ZipEntry ze = new ZipEntry(zipFilename);
				zipOutputStream.putNextEntry(ze);


				int i=0;
				byte[] buf = new byte[4096];
				// read returns -1 at end of file; a 0-byte read just writes nothing and loops
				// again.
				while ( (i=fis.read(buf)) >= 0) {
					zipOutputStream.write(buf,0,i);
				}

				zipOutputStream.flush();
				zipOutputStream.closeEntry();
				fis.close();

				// Delete the zip file for each server.

				File f = new File(serverZipFilename);
				// Removes the temporary zip so only the combined archive is left in the directory.
				f.delete();

			} catch (IOException ex) {
				// One failing server is traced and skipped; the loop goes on with the rest.
				LogUtils.getInstance().writeTrace("Error compressing metrics for server: " + serverName, ex); //$NON-NLS-1$
			} finally {
				// The temporary zip's streams are released and the file removed even when copying fails.
				closeQuietly(fis);
				closeQuietly(serverMetricZipOS);
				closeQuietly(serverMetricZipFile);
				new File(serverZipFilename).delete();
			}
		}
	}


	private static void closeQuietly(Closeable c) {
		if (c != null) {
			try {
				c.close();
			} catch (IOException ignored) {
			}
		}
	}


	/**
	 * This method writes out the metrics for the server to the zipfile passed in.
	 *
	 * @param serverName the name of the server
	 * @param serverMetricsZipOutputStream the zip output stream to write to.
	 */

	private void writeMetricsForServer(String serverName, ZipOutputStream serverMetricsZipOutputStream) {

		// First, set up a specific file to store the server's metric's schema and config.

		boolean connectivityIssueUseCache = false;
		String configRecordXML = null;
		String configSchemaXML = null;
		String schemaXML = null;

		// Names come from serverMap's own keys, so this lookup finds a server.
		OperServer server = serverMap.get(serverName);					// Get OperServer from the map for the serverName.


		try {
			ZipEntry ze = new ZipEntry(SERVER_SCHEMA_FILENAME);
			serverMetricsZipOutputStream.putNextEntry(ze);
			// One writer, with the platform's default encoding, serves every entry of this inner
			// zip; each entry is flushed before closeEntry so no text leaks into the next entry.
			OutputStreamWriter zipOutputStreamWriter = new OutputStreamWriter(serverMetricsZipOutputStream);

			// Write out schema XML data for the server to the zip file.

			schemaXML = server.getMetricSetsXML();
			// A null metric set is taken to mean the server cannot be reached; from then on every
			// later XML in this file comes from the cache.
			if (schemaXML == null) {

				connectivityIssueUseCache = true;
				schemaXML = server.getSchemaXMLCache();		// Use the cache this time because no connection.
			}

			// When neither live nor cached data exists, the entry is still written but left empty.
			if (schemaXML != null) {

				zipOutputStreamWriter.write(schemaXML);
			}

			zipOutputStreamWriter.flush();
			serverMetricsZipOutputStream.closeEntry();


			// Write out the config schema XML file.

			ze = new ZipEntry(SERVER_CONFIGSCHEMA_FILENAME);
			serverMetricsZipOutputStream.putNextEntry(ze);

			if (connectivityIssueUseCache)
				configSchemaXML = server.getConfigSchemaXMLCache();
			else
				configSchemaXML = server.getConfigSchemaXML();

			if (configSchemaXML != null) {

				zipOutputStreamWriter.write(configSchemaXML);
			}

			zipOutputStreamWriter.flush();
			serverMetricsZipOutputStream.closeEntry();

			// Write out the config record XML file.

			ze = new ZipEntry(SERVER_CONFIG_FILENAME);
			serverMetricsZipOutputStream.putNextEntry(ze);

			if (connectivityIssueUseCache)
				configRecordXML = server.getConfigRecordXMLCache();
			else
				configRecordXML = server.getConfigRecordXML();

			if (configRecordXML != null) {

				zipOutputStreamWriter.write(configRecordXML);
			}

			zipOutputStreamWriter.flush();
			serverMetricsZipOutputStream.closeEntry();


			// Write each metric entry to the exported zip file.

			ArrayList<String> metricXML = server.getAllMetricDataXML();
			ArrayList<String> metricXMLTimestamps = server.getAllMetricDataXMLTimestamps();

			// Content and timestamp lists are paired by index, so they are expected to be the same
			// length.
			if (metricXML != null && metricXMLTimestamps != null) {

				for (int i=0; i < metricXML.size(); i++) {

					// Entries are numbered from 1, e.g. the third item with timestamp T becomes
					// "Entry_3_T.xml".
					int pos = i+1;
					String entryContent = metricXML.get(i);
					String entryTimestamp = metricXMLTimestamps.get(i);

					// Items lacking content or a timestamp are skipped, leaving gaps in the
					// numbering.
					if (entryContent != null && entryTimestamp != null) {

						ze = new ZipEntry(METRIC_ENTRY_FILE_PREFIX + S_UNDERSCORE + pos + S_UNDERSCORE + entryTimestamp + METRIC_ENTRY_FILE_SUFFIX);
						serverMetricsZipOutputStream.putNextEntry(ze);
						zipOutputStreamWriter.write(entryContent);
						zipOutputStreamWriter.flush();
						serverMetricsZipOutputStream.closeEntry();
					}
				}
			}

		} catch (IOException ex) {
			LogUtils.getInstance().writeTrace("Error writing server metrics for server: " + serverName, ex); //$NON-NLS-1$
		}
	}
}
