/*
 * Builds one zip from the temporary files that deployment items write. exportConfig creates every
 * item contributed to the items extension point, then export asks each item in turn for its files,
 * copies them into the zip as flat entries and finally has every item remove its temporary files.
 */
package com.ibm.datatools.enterprise.deployment.ui.internal;

import com.ibm.datatools.enterprise.deployment.ui.Activator;
import com.ibm.datatools.enterprise.deployment.util.AbstractEnterpriseDeploymentItem;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;

/**
 * Exports the workbench configuration that the deployment items contribute into one zip file.
 */
public class EnterpriseDeployment {

	public static final String ITEMS_EXTENSION_POINT = Activator.PLUGIN_ID + ".deploymentItems"; //$NON-NLS-1$

	/**
	 * Writes the files of every contributed item into the export directory as the zip file named in
	 * the export information.
	 */
	public static void exportConfig(ExportInfo info) {
		try {
			export(info, getItems());
		} catch (IOException e) {
			// The failure is only logged, so callers of exportConfig cannot tell whether a zip was
			// written.
			Activator.getDefault().getLog().log(new Status(IStatus.ERROR, Activator.PLUGIN_ID, e.getMessage(), e));
		}
	}

	/**
	 * The items' files go into the zip by name; each item's temporary files are removed afterwards.
	 */
	static File export(ExportInfo info, List<AbstractEnterpriseDeploymentItem> items) throws IOException {
		File zip = new File(info.getExportDirectory(), info.getExportedFileName());
		ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip));
		try {
			byte[] buffer = new byte[8192];
			for (AbstractEnterpriseDeploymentItem item : items) {
				File[] files = item.exportToTempFile(info);
				// An item that returns null, as when the options leave it out, adds no entries;
				// null slots in the array are skipped too.
				for (int i = 0; files != null && i < files.length; i++) {
					if (files[i] == null)
						continue;
					// Entries carry only the file's name, not its directory, so two files with the
					// same name throw a ZipException that ends the export.
					out.putNextEntry(new ZipEntry(files[i].getName()));
					InputStream in = new FileInputStream(files[i]);
					try {
						for (int n; (n = in.read(buffer)) > 0;)
							out.write(buffer, 0, n);
					} finally {
						in.close();
					}
					out.closeEntry();
				}
			}
		} finally {
			// Runs even after a failure: the zip is closed first, then every item in the list is
			// told to clean up, including items never reached.
			out.close();
			for (AbstractEnterpriseDeploymentItem item : items)
				item.cleanTempFile();
		}
		return zip;
	}

	private static List<AbstractEnterpriseDeploymentItem> getItems() {
		List<AbstractEnterpriseDeploymentItem> items = new ArrayList<AbstractEnterpriseDeploymentItem>();
		for (IConfigurationElement element : Platform.getExtensionRegistry().getConfigurationElementsFor(ITEMS_EXTENSION_POINT)) {
			try {
				// A contribution whose class cannot be created is logged and left out; the rest
				// are still exported.
				items.add((AbstractEnterpriseDeploymentItem) element.createExecutableExtension("class")); //$NON-NLS-1$
			} catch (CoreException e) {
				Activator.getDefault().getLog().log(e.getStatus());
			}
		}
		return items;
	}
}
