package com.ibm.datatools.adm.ui.internal.editor.dialogs;

import com.ibm.datatools.core.connection.information.IConnectionDescriptor;
import com.ibm.datatools.adm.ui.Activator;
import com.ibm.dbtools.common.ConnectionService;
import com.ibm.icu.text.MessageFormat;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.ProgressMonitorWrapper;
import org.eclipse.core.runtime.SubProgressMonitor;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.rse.subsystems.files.core.subsystems.IRemoteFile;

@SuppressWarnings("restriction")
public class FileSystemService extends AbstractFileSystemService {
			
	public static String copyright() { 
		return "Licensed Materials - Property of IBM 5724-X85 © Copyright IBM Corp. 2005, 2010 " + "All Rights Reserved. US Government Users Restricted Rights - " + //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				"Use, duplication or disclosure restricted by GSA ADP Schedule " + "Contract with IBM Corp."; } //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$	

	
	/* 
	 * MAIN CONSTRUCTOR METHOD
	 */
	public FileSystemService(IConnectionProfile pSourceProfile, IConnectionProfile pTargetProfile) throws Exception {
		super();	
		Activator.log(Activator.TRACE.ENTRY, "FileSystemService(", //$NON-NLS-1$
			(pSourceProfile != null ? pSourceProfile.getBaseProperties().getProperty("org.eclipse.datatools.connectivity.db.URL") : "null"), ", ",  //$NON-NLS-1$  //$NON-NLS-2$
			(pTargetProfile != null ? pTargetProfile.getBaseProperties().getProperty("org.eclipse.datatools.connectivity.db.URL") : "null"), ")"); //$NON-NLS-1$  //$NON-NLS-2$		
		
		if (pSourceProfile == null || pTargetProfile == null) {
			Exception exception = new IllegalArgumentException("Paremeters: source and destination profiles are required to NOT be NULL."); //$NON-NLS-1$
			Activator.log(IStatus.ERROR, FSCODE.USR00.ordinal(), exception.getMessage(), exception);
			throw exception;
		}
		
		this.sourceProfile = pSourceProfile;
		this.targetProfile = pTargetProfile; 
		
		try {
			// The source and target subsystems and contexts are resolved in order, so a failure on
			// the source side leaves the target fields unset.
			this.sourceSubsystem = getFSSubSystem(pSourceProfile);
			this.sourceFSContext = init(this.sourceSubsystem);

			this.targetSubsystem = getFSSubSystem(pTargetProfile);
			this.targetFSContext = init(this.targetSubsystem);
		} catch (Exception e) {
			// Lookup failures are passed to extractSystemUserMessages instead of being thrown from
			// this catch block.
			extractSystemUserMessages(e);
		}
		
		Activator.log(Activator.TRACE.EXIT, "FileSystemService() - EXIT"); //$NON-NLS-1$
	}
	
	
	/* 
	 * CONVENIENCE CONSTRUCTOR METHOD
	 */
	/** The service between the hosts of the connection profiles the descriptors are of. */
	public FileSystemService(IConnectionDescriptor pSource, IConnectionDescriptor pTarget) throws Exception {
		this(pSource.getConnectionProfile(), pTarget.getConnectionProfile());
	}

	/** The service on the host of the connection profile the descriptor is of. */
	public FileSystemService(IConnectionDescriptor pDescriptor) throws Exception {
		this(pDescriptor.getConnectionProfile());
	}

	public FileSystemService(IConnectionProfile pProfile) throws Exception {
		super();
		Activator.log(Activator.TRACE.ENTRY, "FileSystemService(", //$NON-NLS-1$
			(pProfile != null ? pProfile.getBaseProperties().getProperty("org.eclipse.datatools.connectivity.db.URL") : "null"), ")");  //$NON-NLS-1$  //$NON-NLS-2$
		
		if (pProfile == null) {
			Exception exception = new IllegalArgumentException("Paremeter: source profile is required to NOT be NULL."); //$NON-NLS-1$
			Activator.log(IStatus.ERROR, FSCODE.USR00.ordinal(), exception.getMessage(), exception);			
			throw exception;
		}
		
		this.sourceProfile = pProfile;
		// In single-profile mode both sides share one profile, subsystem and context, so the
		// identity checks in the transfer methods are true.
		this.targetProfile = pProfile;
		
		try {
			this.sourceSubsystem = getFSSubSystem(pProfile);
			this.targetSubsystem = this.sourceSubsystem;
			
			this.sourceFSContext = init(this.sourceSubsystem);
			this.targetFSContext = this.sourceFSContext;
		} catch (Exception e) {
			extractSystemUserMessages(e);
		}
		
		Activator.log(Activator.TRACE.EXIT, "FileSystemService() - EXIT"); //$NON-NLS-1$
	}

	
	
	/**
	 * Copy a source file to a destination file path. Both the source and destination may be located on the local or a remote host. 
	 * Both the source and destination should include the FULL FILE PATHNAME.      
	 * If a FALSE boolean value is passed as the last argument of the method, 
	 *    the method fails when the destination file already exists.  
	 * 
	 * @param pSource   - absolute path to source file 
	 * @param pTarget   - absolute file path to write destination   
	 * @param monitor   - progress monitor to watch transfer progress
	 * @param overwrite - (optional parameter)  overwrite destination file if it exists
	 * @return true if transfer succeeds, false otherwise
	 * @throws Exception
	 */
	@Override
	public boolean copy(String pSource, String pTarget, IProgressMonitor monitor, boolean... overwrite) throws Exception {
		Activator.log(Activator.TRACE.ENTRY, "FileSystemService:copy( '", pSource, "', '", pTarget, "' )"); //$NON-NLS-1$ //$NON-NLS-2$
		boolean success = false;
		
		// The same subsystem on both sides is only logged here; it does not change how the copy is
		// done.
		if (this.sourceSubsystem == this.targetSubsystem) {
		  Activator.log(Activator.TRACE.INFO, "The host file systems source and target are identical: ", this.sourceSubsystem.getHostName()); //$NON-NLS-1$
		}
		if (!checkConnections(monitor)) {
			Activator.log(Activator.TRACE.INFO, "failed to access file system for source: '" + pSource + "' or destination: '" + pTarget + "'");  //$NON-NLS-1$  //$NON-NLS-2$ //$NON-NLS-3$
			return success;
		}			
	
		// The transfer is chosen by where each profile lives. Remote paths are converted to their
		// POSIX form before they are handed to the helpers.
		if( ConnectionService.isDbLocal( sourceProfile)  && !ConnectionService.isDbLocal( targetProfile )) {	
			Activator.log(Activator.TRACE.INFO, "attempting  >> LOCAL - REMOTE <<  file upload" ); //$NON-NLS-1$
			success = uploadFile( pSource, getPOSIXPath( targetProfile,pTarget), monitor, overwrite );	
			
		} else if(( !ConnectionService.isDbLocal( sourceProfile)) && ConnectionService.isDbLocal( targetProfile )) {
			Activator.log(Activator.TRACE.INFO, "attempting  >> REMOTE - LOCAL <<  file download" ); //$NON-NLS-1$
			success = (downloadFile( getPOSIXPath( sourceProfile,pSource), pTarget, monitor, overwrite ) != null);
				
		} else if(( !ConnectionService.isDbLocal( sourceProfile)) && ( !ConnectionService.isDbLocal( targetProfile ))) {
			Activator.log(Activator.TRACE.INFO, "attempting  >> REMOTE - REMOTE <<  copy transfer" ); //$NON-NLS-1$
			success = copyTransfer( getPOSIXPath( sourceProfile, pSource), getPOSIXPath( targetProfile, pTarget), monitor, overwrite );			
		
		} else { // source & destination are local
			Activator.log(Activator.TRACE.INFO, "attempting  >> LOCAL - LOCAL <<  local file copy" ); //$NON-NLS-1$
			// The local-to-local path does not receive the overwrite flag, so an existing target
			// file is replaced.
			success = copyFilesLocally( pSource, pTarget, monitor );
		}
		
		Activator.log(Activator.TRACE.EXIT, "FileSystemService:copy(): ", String.valueOf( success)); //$NON-NLS-1$
		return success;
	}

	
	/**
	 * Copies between two remote hosts by resolving the source node first; a directory source is
	 * expanded one level and handed to copyBatch, while a single file is streamed through
	 * streamTransfer. The monitor is given 5000 units and each completed step reports 1000 of
	 * them.
	 */
	private boolean copyTransfer(String pSource, String pTarget, IProgressMonitor monitor, boolean... overwrite) {
		Activator.log(Activator.TRACE.ENTRY, "FileSystemService:copyTransfer( '", pSource, "', '", pTarget, "' )"); //$NON-NLS-1$ //$NON-NLS-2$
		boolean success = false;				
		
		// The 5000 total matches the five 1000-unit steps of the single-file path: path check,
		// node lookup, parent lookup, overwrite check and stream transfer.
		beginTaskMonitor(monitor, null, pSource + "  ->  " + pTarget, 5000);  //$NON-NLS-1$		
	
		try {
			// get the remote source node
			if (!checkPath(this.sourceSubsystem, pSource, new NullProgressMonitor())) {
				Exception exception = new Exception("Failed to find specified source path: " + pSource);  //$NON-NLS-1$
				Activator.log(IStatus.ERROR, FSCODE.USR01.ordinal(), exception.getMessage(), exception);
				throw exception;				
			}
			updateProgressMonitor(monitor, 1000);
			
			IRemoteFile sourceNode = this.sourceSubsystem.getRemoteFileObject(pSource, new NullProgressMonitor());
	
			if (sourceNode == null){
				Exception exception = new Exception("Failed to access source file path: " + pSource); //$NON-NLS-1$
				Activator.log(IStatus.ERROR, FSCODE.FSS02.ordinal(), exception.getMessage(), exception);
				throw exception;				
			}
			updateProgressMonitor(monitor, 1000);
			// ok!; we were passed a single element or a directory as the source file parameter			
	
	
			if (sourceNode.isDirectory()) {   // --------------------------------[ handle multiple file/batch transfer ]----						
				Activator.log(Activator.TRACE.INFO, "retrieved source directory node: ", sourceNode.getName()  );  //$NON-NLS-1$
	
				// get a list of all source sub-directory files
				IRemoteFile[] files = this.sourceSubsystem.list(sourceNode, 1, new NullProgressMonitor());
				updateProgressMonitor(monitor, 1000);
				
				List<String> fileNames = new ArrayList<String>();
					
				for (int i = 0; i < files.length; i++) {
					fileNames.add(files[i].getAbsolutePath());					
				}				
				updateProgressMonitor(monitor, 1000);
	
				// start the batch transfer
				success = copyBatch(fileNames, pTarget, new SubProgressMonitor(monitor, 1000), overwrite);
				updateProgressMonitor(monitor, 1000);
				
			} else {  // --------------------------------------------------------[ handle single file transfer ]----
				Activator.log(Activator.TRACE.INFO, "retrieved source node: ", sourceNode.getName()  );  //$NON-NLS-1$
				
				// source pathname components
				String sourceName = sourceNode.getName();
				String sourceDir  = this.sourceSubsystem.getParentFolder(sourceNode, new NullProgressMonitor()).getAbsolutePath();				
				updateProgressMonitor(monitor, 1000);
				
				// get the remote target node
				IRemoteFile targetNode = this.targetSubsystem.getRemoteFileObject(pTarget, new NullProgressMonitor());
				if (targetNode == null){
					Exception exception = new Exception("Failed to access destination path: " + pTarget); //$NON-NLS-1$
					Activator.log(IStatus.ERROR, FSCODE.FSS02.ordinal(), exception.getMessage(), exception);
					throw exception;
				}
				// An absent or empty overwrite argument means overwriting is allowed; only an
				// explicit false makes an existing destination an error.
				if (overwrite != null && overwrite.length > 0 && !overwrite[0]) {
					if (checkPath(this.targetSubsystem, pTarget, new NullProgressMonitor())) { 	
						Activator.log(Activator.TRACE.INFO, "overwrite: ", String.valueOf(overwrite[0]) );  //$NON-NLS-1$
						Exception exception = new IllegalArgumentException("Specified destination already exists on the path: " + pTarget);  //$NON-NLS-1$
						Activator.log(IStatus.ERROR, FSCODE.USR01.ordinal(), exception.getMessage(), exception);
						throw exception;
					}
				}
				updateProgressMonitor(monitor, 1000);
	
				// target pathname components
				String targetName = targetNode.getName();
				// Unlike the other lookups, this parent lookup reports to the caller's monitor
				// instead of a NullProgressMonitor.
				String targetDir  = this.targetSubsystem.getParentFolder(targetNode, monitor).getAbsolutePath();
				
				// The target name comes from the destination node, so pTarget is treated as a full
				// file path here, not as a directory to copy into.
				success = streamTransfer( sourceDir,sourceName,targetDir,targetName, new SubProgressMonitor(monitor, 1000));
				updateProgressMonitor(monitor, 1000);
	
			}
		} catch (Exception exception) {
			// Errors are turned into user messages by extractSystemUserMessages, and success stays
			// false; the finally block still marks the monitor done.
			close(monitor);
			extractSystemUserMessages(exception);
			
		} finally {
			if (monitor != null) {
				monitor.done();
			} 
		}
		
		Activator.log(Activator.TRACE.EXIT, "FileSystemService:copyTransfer(): ", String.valueOf(success)); //$NON-NLS-1$		
		return success;
	}	


	@SuppressWarnings("resource")
	private boolean copyFilesLocally(String pSource, String pTarget, IProgressMonitor monitor) throws Exception {
		Activator.log(Activator.TRACE.ENTRY, "FileSystemService:copyFilesLocally( '", pSource, "', '", pTarget, "' )"); //$NON-NLS-1$ //$NON-NLS-2$
		boolean success = false;
		
		// Both streams are opened before the try block, so an open failure is thrown directly and
		// not wrapped with the FSS01 log entry.
		BufferedInputStream  input  = new BufferedInputStream( new FileInputStream(new File( pSource)), bufferSize);
		BufferedOutputStream output;
		try {
			output = new BufferedOutputStream(new FileOutputStream( new File( pTarget)), bufferSize);
		} catch (IOException ioEx) {
			closeQuietly(input);
			throw ioEx;
		}
		
		try {
			int c;			
			// The data is copied one byte at a time; the BufferedInputStream and
			// BufferedOutputStream keep this from turning into one system call per byte.
			while ((c = input.read()) != -1) {				 
				if (monitor != null && monitor.isCanceled()) {
					monitor.done();
					closeQuietly(input, output);
					new File( pTarget).delete();
					return false;
				}
				output.write(c);			 
			}
			
			input.close();
			output.close();	
			success = true;
			
		} catch (IOException ioEx) {
			close(monitor);
			Exception newEx = new Exception("Failed read/write through input/output local file streams: " + ioEx.getLocalizedMessage(), ioEx); //$NON-NLS-1$
			Activator.log(IStatus.ERROR, FSCODE.FSS01.ordinal(), newEx.getMessage(), newEx);
			throw newEx;
		} finally {
			closeQuietly(input, output);
		}
		Activator.log(Activator.TRACE.EXIT, "FileSystemService:copyFilesLocally(): ", String.valueOf(success)); //$NON-NLS-1$
		return success;
	}		
	
		
	@SuppressWarnings("resource")
	private boolean writeToRemoteFile(String pSource, String pTargetDir, String pTargetName, String pEncoding, IProgressMonitor monitor) throws Exception {
		Activator.log(Activator.TRACE.ENTRY, "FileSystemService:writeToRemoteFile( '", String.valueOf(pSource != null ? pSource.length() : 0), "', '", pTargetDir, "', '", pTargetName, "' )"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		boolean success = false;
		
		// The string is encoded with pEncoding before it is sent, so the bytes on the remote side
		// follow the remote file's encoding.
		BufferedInputStream  input  = new BufferedInputStream( new ByteArrayInputStream( pSource.getBytes(pEncoding)), bufferSize);
		BufferedOutputStream output = new BufferedOutputStream( this.targetSubsystem.getOutputStream(pTargetDir,pTargetName, 2, null), bufferSize);
		
		try {
			int c;			
			while ((c = input.read()) != -1) {				 
				if (monitor != null && monitor.isCanceled()) {
					monitor.done();
					break;
				}
				output.write(c);			 
			}
			
			input.close();
			output.close();				
			success = true;
			
		} catch (IOException ioEx) {
			close(monitor);
			Exception newEx = new Exception("Failed to write into remote file output stream: " + ioEx.getLocalizedMessage(), ioEx); //$NON-NLS-1$
			Activator.log(IStatus.ERROR, FSCODE.FSS01.ordinal(), newEx.getMessage(), newEx);
			throw newEx;
		} catch (Exception e) {
			extractSystemUserMessages(e);
		} finally {
			closeQuietly(input, output);
		}
		
		Activator.log(Activator.TRACE.EXIT, "FileSystemService:writeToRemoteFile(): ", String.valueOf(success)); //$NON-NLS-1$
		return success;
	}

	
	

	/**
	 *  Copy a batch of source files to a single target directory path. Both the source and destination may be 
	 * located on the local or a remote host.      
	 * If a FALSE boolean value is passed as the last argument of the method, 
	 *    the method fails when any destination file already exists.  
	 * 
	 * @param pSources   - List of file paths to be copied
	 * @param pTarget    - single absolute/directory file path to write destinations   
	 * @param monitor    - progress monitor to watch transfer progress
	 * @param overwrite  - (optional parameter) overwrite destination file(s) if they exists 
	 * @return TRUE if the last transfer succeeds, FALSE otherwise 
	 * @throws Exception
	 */
	@Override
	public boolean copyBatch(List<String> pSources, String pTarget, IProgressMonitor monitor, boolean... overwrite) throws Exception {
		Activator.log(Activator.TRACE.ENTRY, "FileSystemService:copyBatch( '", (pSources != null ? pSources.toString() : "null"), "', '",  pTarget, "' )"); //$NON-NLS-1$
		boolean success = false;
		
	  if (this.sourceSubsystem == this.targetSubsystem) {
		  Activator.log(Activator.TRACE.INFO, "The host file systems source and target are identical: ", (this.sourceSubsystem != null ? this.sourceSubsystem.getHostName() : "null")); //$NON-NLS-1$
	  } else {
	  	Activator.log(Activator.TRACE.INFO, "sourceSubsystem: '", (this.sourceSubsystem != null ? this.sourceSubsystem.getHostName() : "null"), "'");  //$NON-NLS-1$  //$NON-NLS-2$ //$NON-NLS-3$
	  	Activator.log(Activator.TRACE.INFO, "targetSubsystem: '", (this.targetSubsystem != null ? this.targetSubsystem.getHostName() : "null"), "'");  //$NON-NLS-1$  //$NON-NLS-2$ //$NON-NLS-3$
	  }
		
		if (!checkConnections(monitor)) {
			Activator.log(Activator.TRACE.INFO, "failed to access file system for sources: '" + pSources + "' or destination: '" + pTarget + "'");  //$NON-NLS-1$  //$NON-NLS-2$ //$NON-NLS-3$
			return success;
		}			
		
		// Two fixed steps (target node lookup and parent directory lookup) plus one step per
		// source. For example, 3 sources give 2000 + 3 * 1000 = 5000 units.
		int tasks = 2000 + (pSources.size() * 1000); 
		beginTaskMonitor(monitor, null, pSources.toString() + "  ->  " + pTarget, tasks);		 //$NON-NLS-1$
		
		try {
			String targetDir = null;			
			
			// The remote target is resolved once before the loop, so every source is written into
			// the same directory.
			if( !ConnectionService.isDbLocal( targetProfile )) {
				// pTarget is rewritten to its POSIX form here, and every later use in the loop
				// sees the rewritten value.
				pTarget = getPOSIXPath( targetProfile, pTarget);
				
				Activator.log(Activator.TRACE.INFO, "retrieve target directory node: '", pTarget, "'");  //$NON-NLS-1$  //$NON-NLS-2$  //$NON-NLS-3$
				
				// confirm the destination exists
				IRemoteFile targetNode = this.targetSubsystem.getRemoteFileObject(pTarget, monitor);
				if (targetNode == null){
					Exception exception = new Exception("Failed to access destination path: " + pTarget); //$NON-NLS-1$
					Activator.log(IStatus.ERROR, FSCODE.FSS02.ordinal(), exception.getMessage(), exception);
					throw exception;
				}			
				Activator.log(Activator.TRACE.INFO, "retrieved target node: '", targetNode.getAbsolutePath(), "'");  //$NON-NLS-1$  //$NON-NLS-2$  //$NON-NLS-3$
				updateProgressMonitor(monitor, 1000);
				
				// cache the target parent directory path for reuse
				targetDir = targetNode.isDirectory() ?  targetNode.getAbsolutePath() : this.targetSubsystem.getParentFolder(targetNode, monitor).getAbsolutePath();
				Activator.log(Activator.TRACE.INFO, "retrieved target parent directory: '", targetDir, "'");			 //$NON-NLS-1$  //$NON-NLS-2$  //$NON-NLS-3$
				updateProgressMonitor(monitor, 1000);				
			}			
								
			// start the batch transfer					
			for( String pSource : pSources) {
				
				if (monitor != null && monitor.isCanceled()) {
					monitor.done();
					break;
				}
					
				String targetFileName = null;		
				String sourceName = null; 
				String sourceDir = null; 				 
			
				// Only remote sources are checked and resolved to a name and parent directory;
				// local sources are passed on as plain paths.
				if( !ConnectionService.isDbLocal( sourceProfile)) {      // source not local 
						
					pSource = getPOSIXPath( sourceProfile, pSource);

					Activator.log(Activator.TRACE.INFO, "checking source path: '", pSource, "'");  //$NON-NLS-1$  //$NON-NLS-2$  //$NON-NLS-3$
					if (!checkPath(this.sourceSubsystem, pSource, monitor)) {
						Exception exception = new Exception("Failed to find specified source path: " + pSource);  //$NON-NLS-1$
						Activator.log(IStatus.ERROR, FSCODE.USR01.ordinal(), exception.getMessage(), exception);
						throw exception;				
					}
	
					IRemoteFile sourceNode = this.sourceSubsystem.getRemoteFileObject(pSource, monitor);
					
					if (sourceNode == null){
						Exception exception = new Exception("Failed to access source file path: " + pSource);  //$NON-NLS-1$
						Activator.log(IStatus.ERROR, FSCODE.FSS02.ordinal(), exception.getMessage(), exception);
						throw exception;				
					}
					
					// cache source name & parent directory 
					sourceName = sourceNode.getName();
					Activator.log(Activator.TRACE.INFO, "found source node: '", sourceName, "'");			 //$NON-NLS-1$  //$NON-NLS-2$  //$NON-NLS-3$
					
					sourceDir  = this.sourceSubsystem.getParentFolder(sourceNode, monitor).getAbsolutePath();
					Activator.log(Activator.TRACE.INFO, "found source parent directory: '", sourceDir, "'");			 //$NON-NLS-1$  //$NON-NLS-2$  //$NON-NLS-3$
					
					// targetFileName is only set when overwriting is explicitly disabled, so the
					// later branches that fall back to pSource depend on this flag.
					if (overwrite != null && overwrite.length > 0 && !overwrite[0]) {					 
						// get the fully qualified target file name 
						targetFileName = pTarget + "/" + sourceName;   //$NON-NLS-1$						
						Activator.log(Activator.TRACE.INFO, "checking overwriting: '", targetFileName, "'");		//$NON-NLS-1$  //$NON-NLS-2$ 
						
						if (checkPath(this.targetSubsystem, getPOSIXPath( targetProfile, targetFileName), monitor)) { 	
							Exception exception = new IllegalArgumentException("Specified destination already exists on the path: " + targetFileName);  //$NON-NLS-1$
							Activator.log(IStatus.ERROR, FSCODE.USR01.ordinal(), exception.getMessage(), exception);
							throw exception;
						}					
					}									
				}
								
				// select the transfer method by source/destination location
				 
				if(( ConnectionService.isDbLocal( sourceProfile) ) && ( !ConnectionService.isDbLocal( targetProfile ))) {
					Activator.log(Activator.TRACE.INFO, "attempting  >> LOCAL - REMOTE <<  batch upload" ); //$NON-NLS-1$
					// With a remote target, the cached directory replaces pTarget, so the upload
					// lands in the resolved directory rather than in a file path.
					pTarget = (targetDir != null ? targetDir : pTarget );
					success = uploadFile( pSource, pTarget, monitor, overwrite );
				
				} else if(( !ConnectionService.isDbLocal( sourceProfile) ) && ( ConnectionService.isDbLocal( targetProfile ))) {			
					Activator.log(Activator.TRACE.INFO, "attempting  >> REMOTE - LOCAL <<  batch download" ); //$NON-NLS-1$
					String localTarget = localTargetPath( pTarget, sourceName);
					success = (downloadFile( pSource, localTarget, monitor, overwrite ) != null);
					
				} else if(( !ConnectionService.isDbLocal( sourceProfile) ) && ( !ConnectionService.isDbLocal( targetProfile ))) {
					Activator.log(Activator.TRACE.INFO, "attempt  >> REMOTE - REMOTE <<  batch transfer" ); //$NON-NLS-1$
					pSource = (targetFileName != null ? targetFileName : pSource );
					pTarget = (targetDir != null ? targetDir : pTarget );
					// The remote-to-remote branch reuses the source name as the target name, so
					// each file keeps its name inside targetDir. The sub-monitor gets only 1 unit
					// of this task.
					success = streamTransfer( sourceDir,sourceName,targetDir,sourceName, new SubProgressMonitor(monitor, 1));  	
				} else { // Both source & destination are  local
					Activator.log(Activator.TRACE.INFO, "attempting  >> LOCAL - LOCAL <<  local file copy" ); //$NON-NLS-1$
					success = copyFilesLocally( pSource, localTargetPath( pTarget, new File( pSource).getName()), monitor );
				}
				
				// Each source reports 1000 units whichever branch ran, matching the per-source
				// share counted in tasks.
				updateProgressMonitor(monitor, 1000);
				
			}
						
		} catch (Exception exception) {
			close(monitor);
			extractSystemUserMessages(exception);
			// Any failure resets the result to false, even if earlier files in the batch were
			// already copied.
			success = false;
			
		} finally {
		  if (monitor != null){
		  	monitor.done();
		  }
		}
		
		Activator.log(Activator.TRACE.EXIT, "FileSystemService:copyBatch(): ", String.valueOf(success)); //$NON-NLS-1$
		return success;
	}
	
	
	/**
	 * Download a file to a local path. Generally used to transfer a remote file to local 
	 * client for processing.
	 * If a FALSE boolean value is passed as the last argument of the method, 
	 *    the method fails when the local destination file already exists.  
	 *    
	 * @param pSource   - the absolute file path of the file to download
	 * @param pTarget   - the local file path to which the file should be downloaded
	 * @param monitor   - the progress monitor (optional) to watch work progress.
	 * @param overwrite - (optional parameter)  overwrite existing pTarget file
	 * @return the local destination File, or null if both source and destination are remote or the connections fail 
	 * @throws Exception
	 */
	@Override
	public File downloadFile(String pSource, String pTarget, IProgressMonitor monitor, boolean... overwrite) throws Exception {
		Activator.log(Activator.TRACE.ENTRY, "FileSystemService:downloadFile( '", pSource, "', '", pTarget, "' )"); //$NON-NLS-1$ //$NON-NLS-2$
		
		// A download needs a local side, so two remote profiles return null before the monitor is
		// started.
		if(( !ConnectionService.isDbLocal( sourceProfile) ) && ( !ConnectionService.isDbLocal( targetProfile ))) {
			Activator.log(Activator.TRACE.INFO, "download requires a LOCAL destination; both source/destination are REMOTE: ",  //$NON-NLS-1$
					sourceProfile != null ? sourceProfile.getBaseProperties().getProperty("org.eclipse.datatools.connectivity.db.URL") : "null", ", ",  //$NON-NLS-1$  //$NON-NLS-2$ //$NON-NLS-3$
					targetProfile != null ? targetProfile.getBaseProperties().getProperty("org.eclipse.datatools.connectivity.db.URL") : "null");  //$NON-NLS-1$  //$NON-NLS-2$
			return null;
		}
		
		beginTaskMonitor(monitor, null, pSource + "  ->  " + pTarget, 3000);  //$NON-NLS-1$ //$NON-NLS-2$		
	
		if (this.sourceSubsystem == this.targetSubsystem) {
		  Activator.log(Activator.TRACE.INFO, "The host file systems source and target are identical: ", this.targetSubsystem.getHostName()); //$NON-NLS-1$
		}
		if (!checkConnections(monitor)) {
			Activator.log(Activator.TRACE.INFO, "Failed to access file systems for source: '" + pSource + "' or destination: '" + pTarget + "'");  //$NON-NLS-1$  //$NON-NLS-2$ //$NON-NLS-3$
			return null;
		}			
		
		// When the target profile is remote, the source path is resolved and checked on the target
		// subsystem, not on the source subsystem.
		if( !ConnectionService.isDbLocal( targetProfile)) {   // Transfer FROM REMOTE Source

			pSource = getPOSIXPath( targetProfile, pSource);	
		
			if (!checkPath(this.targetSubsystem, pSource, monitor)) {
				Exception exception = new Exception("Failed to find specified source path: " + pSource);  //$NON-NLS-1$
				Activator.log(IStatus.ERROR, FSCODE.USR01.ordinal(), exception.getMessage(), exception);
				throw exception;				
			}
		
		} else {
			
			// If both sides are local, this is a plain file copy and the overwrite flag is not
			// consulted.
			if( ConnectionService.isDbLocal( sourceProfile ))  {   // source & destination are local
				copyFilesLocally( pSource, pTarget, monitor);
				return new File( pTarget );		
			}
			pSource = getPOSIXPath( sourceProfile, pSource);
			
			if (!checkPath(this.sourceSubsystem, pSource, monitor)) {
				Exception exception = new Exception("Failed to find specified source path: " + pSource);  //$NON-NLS-1$
				Activator.log(IStatus.ERROR, FSCODE.USR01.ordinal(), exception.getMessage(), exception);
				throw exception;				
			}
		}


		// fail if the destination exists and overwriting is disabled				
		File localFile = new File( pTarget );
		if (overwrite != null && overwrite.length > 0 && !overwrite[0]) {
			if (localFile.exists()) { 	
				Activator.log(Activator.TRACE.INFO, "overwrite: ", String.valueOf(overwrite[0]) );  //$NON-NLS-1$
				Exception exception = new IllegalArgumentException("Specified local destination already exists: " + pTarget);  //$NON-NLS-1$
				Activator.log(IStatus.ERROR, FSCODE.USR01.ordinal(), exception.getMessage(), exception);
				throw exception;
			}
		}				
		updateProgressMonitor(monitor, 1000);

	  try { 
		// get the remote source node
		  IRemoteFile sourceNode = null;
	
			// The subsystem used here must match the one used for the path check above, so that
			// the same host resolves the node.
			if(( !ConnectionService.isDbLocal( targetProfile ))) {
				sourceNode = this.targetSubsystem.getRemoteFileObject(pSource, monitor);
			} else if(( !ConnectionService.isDbLocal( sourceProfile ))) {
				sourceNode = this.sourceSubsystem.getRemoteFileObject(pSource, monitor);
			}
			if (sourceNode == null){
				Exception exception = new Exception("Failed to access source file path: " + pSource);  //$NON-NLS-1$
				Activator.log(IStatus.ERROR, FSCODE.FSS02.ordinal(), exception.getMessage(), exception);
				throw exception;
			}
			updateProgressMonitor(monitor, 1000);
		
				// Only single files can be downloaded; a directory source is reported as a usage
				// error.
				if (sourceNode.isDirectory()) {
					Exception exception = new IllegalArgumentException("Parameter <" + pSource + "> is required to be an absolute file path (NOT directory)."); //$NON-NLS-1$		 //$NON-NLS-2$
					Activator.log(IStatus.ERROR, FSCODE.USR01.ordinal(), exception.getMessage(), exception);
					throw exception;
				} else {				
					// download the file
					Activator.log(Activator.TRACE.INFO, "attempting SFTP download( '", sourceNode.getAbsolutePath(), "', '", pTarget, "', '", sourceNode.getEncoding() ,"'" );  //$NON-NLS-1$  //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$			
					
					if( !ConnectionService.isDbLocal( targetProfile )) {
						// The file is written using the encoding reported by the remote node.
						this.targetSubsystem.download(sourceNode, pTarget, sourceNode.getEncoding(), monitor);
						Activator.log(Activator.TRACE.INFO, "downloaded from ",  this.targetSubsystem.getHostName(), ": '", pSource, "'");  //$NON-NLS-1$  //$NON-NLS-2$ //$NON-NLS-3$
					} else if( !ConnectionService.isDbLocal( sourceProfile )) {
						this.sourceSubsystem.download(sourceNode, pTarget, sourceNode.getEncoding(), monitor);
						Activator.log(Activator.TRACE.INFO, "downloaded from ",  this.sourceSubsystem.getHostName(), ": '", pSource, "'"); //$NON-NLS-1$  //$NON-NLS-2$ //$NON-NLS-3$
					}
					updateProgressMonitor(monitor, 1000);
				}
		} catch (Exception exception) {
			close(monitor);
			extractSystemUserMessages(exception);
		
		} finally {
			if (monitor != null){
				monitor.done();
			}
		}
		
		Activator.log(Activator.TRACE.EXIT, "FileSystemService:downloadFile(): ", localFile.getAbsolutePath()); //$NON-NLS-1$
		return localFile; 
	}
	
	
	/** 
	 * Upload a file or the files of a directory to a remote host directory or file path.  
	 * If the source is a directory, the files at its top level are uploaded to the destination directory.  
	 * If a FALSE boolean value is passed as the last argument of the method, 
	 *    the method fails when the destination already exists.  
	 * 
	 * @param pSource    (string) fully qualified source file or directory path
	 * @param pTarget    (string) directory or file path on the upload host 
	 * @param monitor    (IProgessMonitor optional) monitor for watching upload progress
	 * @param overwrite  - (optional parameter)  overwrite existing pTarget file
	 * @return TRUE if the transfers succeed, FALSE otherwise 
	 * @throws Exception
	 */
	@Override
	public boolean uploadFile(String pSource, String pTarget, IProgressMonitor monitor, boolean... overwrite ) throws Exception {
		Activator.log(Activator.TRACE.ENTRY, "FileSystemService:uploadFile( '", pSource, "', '", pTarget, "' )");  //$NON-NLS-1$ //$NON-NLS-2$
	 	boolean success = false;
	 	 
		// An upload needs a local side, so two remote profiles return false before the monitor is
		// started.
		if(( !ConnectionService.isDbLocal( sourceProfile) ) && ( !ConnectionService.isDbLocal( targetProfile ))) {
			Activator.log(Activator.TRACE.ERROR, "upload requires a LOCAL source, but both source & destination are REMOTE: ",  //$NON-NLS-1$
					sourceProfile != null ? sourceProfile.getBaseProperties().getProperty("org.eclipse.datatools.connectivity.db.URL") : "null", ", ",  //$NON-NLS-1$  //$NON-NLS-2$ //$NON-NLS-3$
					targetProfile != null ? targetProfile.getBaseProperties().getProperty("org.eclipse.datatools.connectivity.db.URL") : "null");  //$NON-NLS-1$  //$NON-NLS-2$
			return success;
		}
		
		beginTaskMonitor(monitor, null, pSource + "  ->  " + pTarget, 3000);  //$NON-NLS-1$ //$NON-NLS-2$		
	
		if (this.sourceSubsystem == this.targetSubsystem) {
		  Activator.log(Activator.TRACE.INFO, "The host file systems source and target are identical: ", this.sourceSubsystem.getHostName()); //$NON-NLS-1$
		}
		if (!checkConnections(monitor)) {
			Activator.log(Activator.TRACE.INFO, "Failed to access file systems for source: '" + pSource + "' or destination: '" + pTarget + "'");  //$NON-NLS-1$  //$NON-NLS-2$ //$NON-NLS-3$
			return success;
		}			
	
		
		if( !ConnectionService.isDbLocal( sourceProfile)) { // Transfer FROM REMOTE source
			pSource = getPOSIXPath( sourceProfile, pSource);
		} else  { 		
			// If both sides are local, the work is delegated to copyFilesLocally and the overwrite
			// flag is not consulted.
			if( ConnectionService.isDbLocal( targetProfile )) {   // Transfer TO LOCAL target			
				return copyFilesLocally( pSource, pTarget, monitor );	
			} else {
				pTarget = getPOSIXPath( targetProfile, pTarget);
			}			
		}
		
		
		// fail if the destination exists and overwriting is disabled				
		if (overwrite != null && overwrite.length > 0 && !overwrite[0]) {
			// The existence check always uses the target subsystem, even on the path where the
			// remote side is the source profile.
			if (checkPath(this.targetSubsystem, pTarget, monitor)) { 	
				Activator.log(Activator.TRACE.INFO, "overwrite: ", String.valueOf(overwrite[0]) );  //$NON-NLS-1$
				Exception exception = new IllegalArgumentException("Specified destination already exists on the path: " + pTarget);  //$NON-NLS-1$
				Activator.log(IStatus.ERROR, FSCODE.USR01.ordinal(), exception.getMessage(), exception);
				throw exception;
			}
		}				
		updateProgressMonitor(monitor, 1000);
	
	  try { 
			// get the local source node
			File sourceNode = new File( pSource );	
		
			// get the remote target node
			IRemoteFile targetNode = null;

			if(( !ConnectionService.isDbLocal( targetProfile ))) { // Transfer * TO REMOTE TARGET
			
				targetNode = this.targetSubsystem.getRemoteFileObject(pTarget, monitor);
				if (targetNode == null){
					Exception exception = new Exception("Failed to access destination path: " + pTarget);  //$NON-NLS-1$
					Activator.log(IStatus.ERROR, FSCODE.FSS02.ordinal(), exception.getMessage(), exception);
					throw exception;
				}
			
				// If a single file is uploaded into a directory, the destination node is replaced
				// by the directory path plus "/" plus the source file name.
				if (targetNode.isDirectory()) {  // copying single FILE to directory?? calculate the output file
					Activator.log(Activator.TRACE.INFO, "retrieved destination directory: ", targetNode.getName()  );  //$NON-NLS-1$
	
					if (!sourceNode.isDirectory()) {
						IRemoteFile resource = this.targetSubsystem.getRemoteFileObject(pTarget + "/" + sourceNode.getName(), monitor);  //$NON-NLS-1$
							targetNode = resource;
					}
				}							
			} else if( !ConnectionService.isDbLocal( sourceProfile)) {
				targetNode = this.sourceSubsystem.getRemoteFileObject(pTarget, monitor);
					if (targetNode == null){
						Exception exception = new Exception("Failed to access destination path: " + pTarget);  //$NON-NLS-1$
						Activator.log(IStatus.ERROR, FSCODE.FSS02.ordinal(), exception.getMessage(), exception);
						throw exception;
					}
				
				if (targetNode.isDirectory()) {  // copying single FILE to directory?? calculate the output file
					Activator.log(Activator.TRACE.INFO, "retrieved destination directory: ", targetNode.getName()  );  //$NON-NLS-1$
		
					if (!sourceNode.isDirectory()) {
						IRemoteFile resource = this.sourceSubsystem.getRemoteFileObject(pTarget + "/" + sourceNode.getName(), monitor);  //$NON-NLS-1$
							targetNode = resource;
					}
				}	
			}
			updateProgressMonitor(monitor, 1000);
		
	  
		if (sourceNode.isDirectory()) {   // ----------------------------------------------[ directory file upload ]----	
		
			Activator.log(Activator.TRACE.INFO, "retrieved source directory: ", sourceNode.getName() );  //$NON-NLS-1$
		
			// get a list of all files at this directory level
			File[] files = sourceNode.listFiles();
			for (File file :  files) {
	  			if( !ConnectionService.isDbLocal( targetProfile ) ) { // Transfer * TO REMOTE TARGET
	
					// Each entry is uploaded to pTarget + "/" + its name, using the encoding
					// reported for that remote node.
					targetNode = this.targetSubsystem.getRemoteFileObject(pTarget + "/" + file.getName(), monitor); //$NON-NLS-1$
					Activator.log(Activator.TRACE.INFO, "attempting SFTP upload( '", file.getAbsolutePath(), "', '", targetNode.getAbsolutePath(), "', '", targetNode.getEncoding().toString() ,"' )" );  //$NON-NLS-1$  //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
				
					this.targetSubsystem.upload(file.getAbsolutePath(), targetNode, targetNode.getEncoding(), monitor);
					Activator.log(Activator.TRACE.INFO, "service uploaded '", file.getAbsolutePath(), "' on ",  this.targetSubsystem.getHostName() );  //$NON-NLS-1$  //$NON-NLS-2$ //$NON-NLS-3$
					
	  			} else if( !ConnectionService.isDbLocal( sourceProfile ) ) {
					targetNode = this.sourceSubsystem.getRemoteFileObject(pTarget+ "/" + file.getName(), monitor); //$NON-NLS-1$
					Activator.log(Activator.TRACE.INFO, "attempting SFTP upload( '", file.getAbsolutePath(), "', '", targetNode.getAbsolutePath(), "', '", targetNode.getEncoding().toString() ,"' )" ); //$NON-NLS-1$  //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
				
					this.sourceSubsystem.upload(file.getAbsolutePath(), targetNode, targetNode.getEncoding(), monitor);
					Activator.log(Activator.TRACE.INFO, "service uploaded '", file.getAbsolutePath(), "' on ",  this.sourceSubsystem.getHostName() );  //$NON-NLS-1$  //$NON-NLS-2$ //$NON-NLS-3$
	  			}
	  		}
			
		} else {   // --------------------------------------------------------------[ single file upload ]----
						
			Activator.log(Activator.TRACE.INFO, "attempting SFTP upload( '", pSource, "', '", targetNode.getAbsolutePath(), "', '", targetNode.getEncoding().toString() ,"' )" );  //$NON-NLS-1$  //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
			
			if( !ConnectionService.isDbLocal( targetProfile )) {   // Transfer LOCAL - REMOTE			
				this.targetSubsystem.upload(pSource, targetNode, targetNode.getEncoding(), monitor);
				Activator.log(Activator.TRACE.INFO, "uploaded on " , this.targetSubsystem.getHostName(), ": '", pSource, "'" );  //$NON-NLS-1$  //$NON-NLS-2$ //$NON-NLS-3$	
		
			} else if ( !ConnectionService.isDbLocal( sourceProfile)) {
				this.sourceSubsystem.upload(pSource, targetNode, targetNode.getEncoding(), monitor);
				Activator.log(Activator.TRACE.INFO, "uploaded on " , this.sourceSubsystem.getHostName(), ": '", pSource, "'" ); //$NON-NLS-1$  //$NON-NLS-2$ //$NON-NLS-3$
			}
	    }
		// success is set only after every upload call has returned without throwing.
		success = true;
		updateProgressMonitor(monitor, 1000);
					  	
	  } catch (Exception exception) {
		close(monitor);
		extractSystemUserMessages(exception);		
		
		} finally {
			if (monitor != null){
				monitor.done();
			} 
		}
		
		Activator.log(Activator.TRACE.EXIT, "FileSystemService:uploadFile(): ", String.valueOf(success)); //$NON-NLS-1$
		return success;
	}

	
	/**
	 * Upload the String content to a remote file.
	 * @param pFileContent (String)  string content of the uploaded file.
	 * @param pFilePath    (string)  - full file path name of destination. 
	 * @param monitor      (IProgessMonitor optional) monitor for watching upload progress. 
	 * @param overwrite    - (optional parameter)  overwrite destination file if it exists.
	 * @return true if transfer succeeds, false otherwise 
	 * @throws Exception
	 */
	@Override
	public boolean uploadContentToFile(String pFileContent, String pFilePath, IProgressMonitor monitor, boolean... overwrite ) throws Exception {
		 // The full content string is written to the trace log on entry.
		 Activator.log(Activator.TRACE.ENTRY, "FileSystemService:uploadContentToFile( '", pFileContent, "', '", pFilePath, "' )");  //$NON-NLS-1$ //$NON-NLS-2$
		 boolean success = false;
			 
		 Activator.log(Activator.TRACE.INFO, "attempting  >> LOCAL - REMOTE <<  upload file content" );  //$NON-NLS-1$
	
		// get the remote target node
		IRemoteFile targetNode = null;

		// The destination node is only resolved for a remote target profile, and targetNode
		// supplies the parent path, name and encoding for the write below.
		if( !ConnectionService.isDbLocal( targetProfile )) {
			targetNode = this.targetSubsystem.getRemoteFileObject(pFilePath, monitor);
			if (targetNode == null){
				Exception exception = new Exception("Failed to access destination path: " + pFilePath);  //$NON-NLS-1$
				Activator.log(IStatus.ERROR, FSCODE.FSS02.ordinal(), exception.getMessage(), exception);
				throw exception;
			}
				
			if (targetNode.isDirectory()) {  
				Activator.log(Activator.TRACE.INFO, "retrieved destination directory: ", targetNode.getName()  );  //$NON-NLS-1$
			}
		}
			
		// fail if the destination exists and overwriting is disabled				
		if (overwrite != null && overwrite.length > 0 && !overwrite[0]) {
			if (checkPath(this.targetSubsystem, pFilePath, monitor)) { 	
			Activator.log(Activator.TRACE.INFO, "overwrite: ", String.valueOf(overwrite[0]) );  //$NON-NLS-1$
			Exception exception = new IllegalArgumentException("Specified destination already exists on the path: " + pFilePath);  //$NON-NLS-1$
			Activator.log(IStatus.ERROR, FSCODE.USR01.ordinal(), exception.getMessage(), exception);
			throw exception;
			}
		}								
		// The content is written into the parent directory of the resolved node under the node's
		// own name, so pFilePath has to name a file.
		success = writeToRemoteFile( pFileContent, getPOSIXPath( targetProfile,targetNode.getParentPath() ),targetNode.getName(),targetNode.getEncoding(), monitor);
		
		Activator.log(Activator.TRACE.EXIT, "FileSystemService:uploadContentToFile(): ", String.valueOf(success)); //$NON-NLS-1$
		return success;
	}

		
	/*
	 * Internal helper method that uses buffers to transfer/copy files from the source to the target subsystem.  
	 */
	@SuppressWarnings("resource")
	private boolean streamTransfer(String pSourceDir, String pSourceName, String pTargetDir, String pTargetName, IProgressMonitor monitor) throws Exception {
		// Copies one file between two subsystems byte by byte through buffered streams. Progress
		// is reported in blocks of bufferSize bytes.
		Activator.log(Activator.TRACE.ENTRY, "FileSystemService:streamTransfer( '", pSourceDir, "', '", pSourceName, "', '", pTargetDir, "', '", pTargetName, "' )"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		boolean success = false;

		BufferedInputStream  input  = new BufferedInputStream( this.sourceSubsystem.getInputStream( pSourceDir, pSourceName, true, monitor), bufferSize);
		BufferedOutputStream output = new BufferedOutputStream( this.targetSubsystem.getOutputStream(pTargetDir,pTargetName, 0, null), bufferSize);

		try {
			int c;
			
			// The source file size sets the 100% mark for the wrapped monitor's sub-task text.
			long length = this.sourceSubsystem.getFileService().getFile( pSourceDir, pSourceName, monitor).getSize();						
			MyProgressMonitor myProgressMonitor = new MyProgressMonitor( monitor, length);
				
			int count = 0;			
			while ((c = input.read()) != -1) {				 
				if (monitor != null && monitor.isCanceled()) {
					monitor.done();
					closeQuietly(input, output);
					return false;
				}
				output.write(c);			 
				count++;

				// update progress monitor
				if( count == bufferSize) {
					myProgressMonitor.count( bufferSize );
					count = 0;
				}
				
			}			
			input.close();
			output.close();			
			success = true;
			
		} catch (IOException ioEx) {
			close(monitor);
			Exception newEx = new Exception("Failed read/write through input/output streams: " + ioEx.getLocalizedMessage(), ioEx); //$NON-NLS-1$
			Activator.log(IStatus.ERROR, FSCODE.FSS01.ordinal(), newEx.getMessage(), newEx);
			throw newEx;
		} finally {
			closeQuietly(input, output);
		}
		Activator.log(Activator.TRACE.EXIT, "FileSystemService:streamTransfer(): ", String.valueOf(success)); //$NON-NLS-1$
		return success;
	}
	
	
	private static void closeQuietly(Closeable... streams) {
		for (Closeable stream : streams) {
			if (stream != null) {
				try {
					stream.close();
				} catch (IOException e) {
					// ignore
				}
			}
		}
	}


	private static String localTargetPath(String pTarget, String pName) {
		File target = new File( pTarget);
		return target.isDirectory() ? new File( target, pName).getPath() : pTarget;
	}


	/**
	 * Wraps a monitor so that it shows bytes transferred as "done KB / total KB (percent)" in the
	 * sub-task text.
	 */
	class MyProgressMonitor extends ProgressMonitorWrapper {
		
		private double fWorkPercentFactor;
		private Long fMaxWorkKB;
		private long fWorkToDate;
		/**
		 * Creates a new MyProgressMonitor based upon the given <code>IProgressMonitor</code>.
		 *
		 * @param monitor the base monitor for the <code>ProgressMonitorWrapper</code>
		 */
		public MyProgressMonitor( IProgressMonitor monitor, long max) {
			super(monitor);
			// Precomputed so that each update needs only one multiplication. For example, max =
			// 2,097,152 bytes gives a factor of 1/2,097,152.
			fWorkPercentFactor = 1.0 / (max);
			// Integer division truncates, so a 2,097,152-byte file shows 2048 KB and anything
			// under 1024 bytes shows 0 KB.
			fMaxWorkKB = new Long( max / 1024 );
			fWorkToDate = 0;
		}
		
		/**
		 * Adds count bytes to the running total. For example, after 1,048,576 of 2,097,152 bytes
		 * the text reads 1024 KB / 2048 KB (50%).
		 */
		public void count( long count ) {
			fWorkToDate += count;
			Long workToDateKB = new Long(fWorkToDate / 1024); 
			Double workPercent = new Double(fWorkPercentFactor * fWorkToDate);
		
		 	String subDesc = MessageFormat.format("{0,number} KB / {1,number} KB ({2,number,percent})", new Object[] { workToDateKB, fMaxWorkKB, workPercent } );  //$NON-NLS-1$
			subTask(subDesc);
		}
		
	}
	
	
}
