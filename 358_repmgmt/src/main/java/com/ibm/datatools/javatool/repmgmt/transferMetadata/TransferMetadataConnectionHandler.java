package com.ibm.datatools.javatool.repmgmt.transferMetadata;

import com.ibm.pdq.runtime.internal.repository.api.ManagerFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.sql.Connection;

import org.eclipse.core.resources.IProject;

/**
 * Transfers a project's metadata into the repository of a connection already prepared for the
 * repository (Helper.getConnectionToRepository): the project is exported to a temporary archive,
 * which is imported as the runtime group version named in the properties, in place of that version
 * where it exists. The caller commits or rolls back and closes the connection.
 */
class TransferMetadataConnectionHandler extends TransferMetadataHandler {
	private Connection connection;

	public TransferMetadataConnectionHandler(Connection connection) {
		this.connection = connection;
	}

	@Override
	public void transfer(IProject selectedProject) throws Exception {
		// The project is set before export, which reads it.
		project = selectedProject;
		File tempFile = File.createTempFile("metadata", ".zip"); //$NON-NLS-1$ //$NON-NLS-2$
		try {
			FileOutputStream os = new FileOutputStream(tempFile);
			try {
				export(os);
			} finally {
				// closed before the import, so the archive is complete when read back
				os.close();
			}
			InputStream is = new FileInputStream(tempFile);
			try {
				ManagerFactory.getRuntimeGroupManager(connection).importData(getRuntimeGroupName(),
						getRuntimeGroupVersionName(), is);
			} finally {
				is.close();
			}
		} finally {
			tempFile.delete();
		}
	}
}
