/*
 * Moves metadata into a repository database reached through a connection profile. transfer first
 * exports the project's metadata into a temporary zip file. It then opens a connection, prepares
 * it with ManagerFactory, imports the zip as a runtime group version into the inherited schema,
 * and commits. A failure rolls back, deletes the temp file and is rethrown as an IOException;
 * whenever a connection was obtained it is restored, and the input stream is closed and the temp
 * file deleted on every path.
 */
package com.ibm.datatools.javatool.plus.ui.transferMetadata;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.javatool.plus.ui.PlusResourceLoader;
import com.ibm.datatools.javatool.plus.ui.PlusUIPlugin;
import com.ibm.datatools.appmgmt.common.all.MetadataException;
import com.ibm.pdq.runtime.internal.repository.api.ManagerFactory;
import com.ibm.pdq.runtime.internal.repository.api.RuntimeGroupManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.osgi.util.NLS;

class TransferMetadataConnectionHandler extends TransferMetadataHandler {

	private IConnectionProfile connProfile;

	public TransferMetadataConnectionHandler(IConnectionProfile connProfile)
			throws IOException {
		this.connProfile = connProfile;
	}

	public void transfer(IProject selectedProject) throws IOException {
		project = selectedProject;
		File tempFile = File.createTempFile("metadata", ".zip");
		String tempFileName = tempFile.getAbsolutePath();
		FileOutputStream os = null;
		FileInputStream fis = null;
		Connection conn = null;
		try {
			os = new FileOutputStream(tempFile);
			export(os);
			// The output stream is closed before reading so that the whole zip is on disk when the
			// import opens it.
			os.close();
			conn = getConnection(connProfile);
			if (conn != null) {
				// This preparation is paired with restoreConnection in the finally block, which
				// runs only for a non-null connection.
				ManagerFactory.prepareConnection(conn);
			} else {
				// Thrown inside the try, so the catch below wraps it in a second IOException after
				// cleanup.
				throw new IOException(NLS.bind(
						PlusResourceLoader.Transfer_Metadata_Repository_Connection_Failed,
						connProfile.getName()));
			}
			fis = new FileInputStream(tempFileName);
			RuntimeGroupManager rgm = ManagerFactory
					.getRuntimeGroupManager(conn, schema);
			rgm.importData(getRuntimeGroupName(),
					getRuntimeGroupVersionName(), fis);
			conn.commit();
		} catch (Exception e) {
			if (os != null) {
				try {
					os.close();
				} catch (Exception e1) {
				}
			}
			if (tempFile != null) {
				try {
					tempFile.delete();
				} catch (Exception e1) {
				}
			}
			if (conn != null) {
				try {
					conn.rollback();
				} catch (Exception e1) {
					PlusUIPlugin.writeLog(IStatus.ERROR, 0,
							"###Error..TransferMetdataConnectionHandler():transfer()",
							e1);
				}
			}
			// The original exception becomes the cause, so callers see one exception type
			// whichever step failed.
			throw new IOException(e);
		} finally {
			if (conn != null) {
				try {
					ManagerFactory.restoreConnection(conn);
				} catch (MetadataException ex) {
					PlusUIPlugin
							.writeLog(
									IStatus.ERROR,
									0,
									"###Error..TransferMetdataConnectionHandler():transfer() Error restoring connection",
									ex);
				} catch (SQLException e) {
					PlusUIPlugin
							.writeLog(
									IStatus.ERROR,
									0,
									"###Error..TransferMetdataConnectionHandler():transfer() Error restoring connection",
									e);
				}
			}
			if (fis != null) {
				try {
					fis.close();
				} catch (IOException e1) {
				}
			}
			tempFile.delete();
		}
	}

	private Connection getConnection(IConnectionProfile connProfile) {
		return ConnectionProfileUtility.getConnection(connProfile);
	}
}
