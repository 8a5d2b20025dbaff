/*
 * Writes the transfer output for a chosen project to a file path: it records the project, opens a
 * stream, passes it to export, and closes it on success or failure, rethrowing wrapped errors.
 */
package com.ibm.datatools.javatool.repmgmt.transferMetadata;

import java.io.FileOutputStream;

import org.eclipse.core.resources.IProject;

class TransferMetadataFileHandler extends TransferMetadataHandler {
	private String filePath;

	public TransferMetadataFileHandler(String filePath) {
		this.filePath = filePath;
	}
	
	@Override
	public void transfer(IProject selectedProject) throws Exception {
		project = selectedProject;
		FileOutputStream os = null;
		try {
			os = new FileOutputStream(filePath);

			export(os);
			os.close();
		} catch (Exception e) {
			try {
				if (os != null)
					os.close();
			} catch (Exception ex) {
				// ignore
			}
			throw new Exception(e);
		}
	}
}
