package com.ibm.datatools.javatool.plus.ui.transferMetadata;

import java.io.FileOutputStream;
import java.io.IOException;

import org.eclipse.core.resources.IProject;

/**
 * Transfers metadata to a file for later loading.
 *
 */
class TransferMetadataFileHandler extends TransferMetadataHandler {

	private String filePath;

	/**
	 * Sets the path to the destination archive file.
	 */
	public TransferMetadataFileHandler(String filePath) {
		this.filePath = filePath;
	}

	/**
	 * Exports the metadata of the given project to the archive file.
	 */
	public void transfer(IProject selectedProject) throws IOException {
		
		// The base handler reads the project from this field during export, so it is set before
		// writing.
		super.project = selectedProject;
		FileOutputStream os = null;
		try {
			os = new FileOutputStream(this.filePath);
			export(os);
			os.close();
		}
		catch(Exception e) {
			if(os != null) {
				try {os.close();}catch(Exception ei) {}
			}
			// Any failure is rethrown as an IOException after closing the stream; a failed close
			// is ignored so the first error is kept.
			throw new IOException(e);
		}
	}
}
