// Stand-in for org.eclipse.rse.services.files.IFileService of the remote system explorer (no registry serves it).
package org.eclipse.rse.services.files;

import java.io.InputStream;
import java.io.OutputStream;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.rse.services.clientserver.messages.SystemMessageException;

/** A host's files: found, listed, read, written and made, by folder and name. */
public interface IFileService {

	int FILE_TYPE_FILES_AND_FOLDERS = 0;
	int FILE_TYPE_FILES = 1;
	int FILE_TYPE_FOLDERS = 2;

	/** Output options: write over the file, or add to its end. */
	int NONE = 0;
	int APPEND = 1;

	/** The file or folder (one that does not exist when it is not there). */
	IHostFile getFile(String remoteParent, String name, IProgressMonitor monitor) throws SystemMessageException;

	/** The files and/or folders in the folder. */
	IHostFile[] list(String remoteParent, int fileType, IProgressMonitor monitor) throws SystemMessageException;

	InputStream getInputStream(String remoteParent, String remoteFile, boolean isBinary, IProgressMonitor monitor) throws SystemMessageException;

	OutputStream getOutputStream(String remoteParent, String remoteFile, int options, IProgressMonitor monitor) throws SystemMessageException;

	IHostFile createFile(String remoteParent, String fileName, IProgressMonitor monitor) throws SystemMessageException;

	IHostFile createFolder(String remoteParent, String folderName, IProgressMonitor monitor) throws SystemMessageException;

	/** The encoding of the host's text files. */
	String getEncoding(IProgressMonitor monitor) throws SystemMessageException;
}
