package com.ibm.datatools.core.db2.luw.ui.dialogs;

import com.ibm.datatools.core.db2.luw.ui.util.ConnectionService;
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
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.ProgressMonitorWrapper;
import org.eclipse.core.runtime.SubProgressMonitor;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.rse.subsystems.files.core.subsystems.IRemoteFile;

/**
 * File system service built on AbstractFileSystemService, giving access to
 * the local and remote file systems of the source and target connection
 * profiles.
 * 
 * Provides methods to copy, upload, download and stream files between
 * those file systems.
 */
public class FileSystemService extends AbstractFileSystemService {
	
	/**
	 * Closes the stream, ignoring a failure to close.
	 * 
	 * @param stream
	 */
	private static void closeQuietly( Closeable stream ){
		if( stream != null ){
			try {
				stream.close();
			} catch( IOException ioEx ){
				// nothing more to release
			}
		}
	}
	
	/**
	 * Creates the service with separate subsystems for the source and the
	 * target file systems access. Both profiles are required to be non NULL.
	 * 
	 * @param sourceProfile
	 * @param targetProfile
	 * @throws Exception
	 */
	public FileSystemService( IConnectionProfile sourceProfile, IConnectionProfile targetProfile ) throws Exception{
		// Init failures for either subsystem are caught and handed to extractSystemUserMessages,
		// so the object can still be built with null subsystems or contexts; later calls then find
		// out through checkConnections or a NullPointerException.
		super();
		EditorLogger.log(EditorLogger.TRACE.ENTRY, "FileSystemService(",  //$NON-NLS-1$

			(sourceProfile != null ? 
				(String)sourceProfile.getBaseProperties().getProperty( "org.eclipse.datatools.connectivity.db.URL" ) : "null" ),   //$NON-NLS-1$ //$NON-NLS-2$
				", ",  //$NON-NLS-1$
			(targetProfile != null ? 
				(String)targetProfile.getBaseProperties().getProperty( "org.eclipse.datatools.connectivity.db.URL" ) : "null" ),   //$NON-NLS-1$ //$NON-NLS-2$
				")" );  //$NON-NLS-1$
		
		// Both profiles must be non-null; otherwise an IllegalArgumentException is logged and
		// thrown, and no field is set.
		if( (sourceProfile != null) && (targetProfile != null) ){	
		
			this.sourceProfile	= sourceProfile;
			this.targetProfile	= targetProfile;
		
			try {
			
				sourceSubsystem		= super.getFSSubSystem( sourceProfile );
				sourceFSContext		= super.init( sourceSubsystem );
			
				targetSubsystem		= super.getFSSubSystem( targetProfile );
				targetFSContext		= super.init( targetSubsystem );
			
			} catch ( Exception sysEx ){
				
				super.extractSystemUserMessages( sysEx );
				
			}
			
			EditorLogger.log(EditorLogger.TRACE.EXIT, "FileSystemService() - EXIT");  //$NON-NLS-1$
			
		} else {
			
			Exception usrEx = new IllegalArgumentException( "Paremeters: source and destination profiles are required to NOT be NULL." ); //$NON-NLS-1$
			
			EditorLogger.log(4, FSCODE.USR00.ordinal(), usrEx.getMessage(), usrEx );
			
			throw( usrEx );
			
		}
		
	}
	
	/**
	 * Use of one single service for the instances serving both 
	 * source / target file systems access.  
	 * 
	 * @param profile
	 * @throws Exception 
	 */
	public FileSystemService( IConnectionProfile profile ) throws Exception{
		super();
		EditorLogger.log(EditorLogger.TRACE.ENTRY, "FileSystemService(",  //$NON-NLS-1$

			(profile != null ? 
				(String)profile.getBaseProperties().getProperty( "org.eclipse.datatools.connectivity.db.URL" ) : "null" ),   //$NON-NLS-1$ //$NON-NLS-2$
				")" );  //$NON-NLS-1$
		
		if( profile != null ){
		
			sourceProfile	= profile;
			targetProfile	= profile;
		
			try {
			
				// One profile serves both sides: the target subsystem and context are the same
				// objects as the source ones, which makes the identity checks in the copy methods
				// true.
				sourceSubsystem		= super.getFSSubSystem( profile );
				
				targetSubsystem		= sourceSubsystem;
				
				sourceFSContext		= super.init( sourceSubsystem );
				targetFSContext		= sourceFSContext;
			
			} catch ( Exception sysEx ) {
				
				super.extractSystemUserMessages( sysEx );
				
			}
			
			EditorLogger.log(EditorLogger.TRACE.EXIT, "FileSystemService() - EXIT");  //$NON-NLS-1$
			
		} else {
			
			Exception usrEx = new IllegalArgumentException( "Paremeter: source profile is required to NOT be NULL." ); //$NON-NLS-1$
			
			EditorLogger.log(4, FSCODE.USR00.ordinal(), usrEx.getMessage(), usrEx );
			
			throw( usrEx );
			
		}
		
	}
	
	/**
	 * Copy file to file (local to local, local to remote, remote to local and remote to remote).
	 * 
	 * @param sourcePath
	 * @param targetPath
	 * @param monitor
	 * @param overwrite
	 * @return
	 * @throws Exception
	 */
	public boolean copy( String sourcePath, String targetPath, IProgressMonitor monitor, boolean ...overwrite) throws Exception{
		EditorLogger.log(EditorLogger.TRACE.ENTRY, "FileSystemService:copy( '", sourcePath , "', '", targetPath, "' )" );  //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		boolean success = false;
		
		// Identity comparison: true when the single-profile constructor shared one subsystem for
		// both sides, or when both profiles resolved to the same subsystem object. In that case
		// the hostname is read without a null check, so an earlier init failure shows up here as a
		// NullPointerException.
		if( (sourceSubsystem == targetSubsystem) ){
			
			EditorLogger.log(EditorLogger.TRACE.INFO, "The host file systems source and target are identical: ", sourceSubsystem.getHostName() ); //$NON-NLS-1$
		}
		// If either connection cannot be reached, the method returns false without throwing, so
		// callers must check the result.
		if( !checkConnections( monitor  ) ){
			
			EditorLogger.log(EditorLogger.TRACE.INFO, "failed to access file system for source: '" + sourcePath + "' or destination: '" + targetPath + "'" ); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			
			return( success );  
		
		}
		// Dispatch is decided by the locality of the two profiles, not by the paths. Each remote
		// path is converted to POSIX form for its own profile before use.
		if( ( ConnectionService.isDbLocal(sourceProfile) && !ConnectionService.isDbLocal(targetProfile) ) ){
			
			EditorLogger.log(EditorLogger.TRACE.INFO, "attempting  >> LOCAL - REMOTE <<  file upload" ); //$NON-NLS-1$
			
			success = uploadFile( sourcePath, getPOSIXPath(targetProfile, targetPath), monitor , overwrite );
			
		} else if( ( !ConnectionService.isDbLocal(sourceProfile) && ConnectionService.isDbLocal(targetProfile) ) ){
			
			EditorLogger.log(EditorLogger.TRACE.INFO, "attempting  >> REMOTE - LOCAL <<  file download" ); //$NON-NLS-1$
			
			success = ( downloadFile( getPOSIXPath(sourceProfile, sourcePath), targetPath, monitor , overwrite ) != null );
			
		} else if( (!ConnectionService.isDbLocal(sourceProfile) && !ConnectionService.isDbLocal(targetProfile) ) ){ 
			
			EditorLogger.log(EditorLogger.TRACE.INFO, "attempting  >> REMOTE - REMOTE <<  copy transfer" ); //$NON-NLS-1$
			
			success = copyTransfer( getPOSIXPath(sourceProfile, sourcePath), getPOSIXPath(targetProfile, targetPath), monitor , overwrite );
			
		} else {
			
			EditorLogger.log(EditorLogger.TRACE.INFO, "attempting  >> LOCAL - LOCAL <<  local file copy" ); //$NON-NLS-1$
			
			success = copyFilesLocally( sourcePath, targetPath, monitor );
			
		}
		
		EditorLogger.log(EditorLogger.TRACE.EXIT, "FileSystemService:copy(): ", String.valueOf( success ) );  //$NON-NLS-1$
		
		return( success );
	}

	/**
	 * Copy from the remote source to the destination file path.
	 * 
	 * @param sourcePath
	 * @param targetPath
	 * @param monitor
	 * @param overwrite
	 * @return
	 */
	private boolean copyTransfer( String sourcePath, String targetPath, IProgressMonitor monitor, boolean... overwrite ){
		EditorLogger.log(EditorLogger.TRACE.ENTRY, "FileSystemService:copyTransfer( '", sourcePath, "', '", targetPath, "' )" );  //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		
		boolean success = false;
		
		// Ten steps of 500 units make up the 5000-unit task; steps are reported as 1000, so the
		// ticks taken on a branch can exceed the total.
		beginTaskMonitor( 
				monitor 
				, null 
				, String.valueOf( sourcePath ) + "  ->  " + targetPath //$NON-NLS-1$ 
				, 5000 );
		
		try{
			
			//test on source path existence
			if( !checkPath(sourceSubsystem, sourcePath, new NullProgressMonitor()) ){
				
				Exception usrEx = new Exception( "Failed to find specified source path: " + sourcePath ); //$NON-NLS-1$
				EditorLogger.log(4, FSCODE.USR01.ordinal(), usrEx.getMessage(), usrEx);
				throw( usrEx );
			
			}
			
			updateProgressMonitor( monitor,  1000 );
			
			IRemoteFile sourceNode = sourceSubsystem.getRemoteFileObject( sourcePath, new NullProgressMonitor() );
			
			if( sourceNode == null ){
			
				Exception fsEx = new Exception( "Failed to access source file path: " + sourcePath );  //$NON-NLS-1$
				EditorLogger.log(4, FSCODE.FSS02.ordinal(), fsEx.getMessage(), fsEx);
				throw( fsEx );
				
			} 
			
			updateProgressMonitor( monitor,  1000 );
			
			if( sourceNode.isDirectory() ){
				EditorLogger.log(EditorLogger.TRACE.INFO, "retrieved source directory node: ", sourceNode.getName() ); //$NON-NLS-1$
				
				// Only the direct children of the directory are listed, at depth 1, and each one
				// is then copied through copyBatch with its absolute path.
				IRemoteFile[] files = sourceSubsystem.list( sourceNode, 1, new NullProgressMonitor() );
				
				updateProgressMonitor( monitor,  1000 );
				List<String> fileNames = new ArrayList<String>();
				for(int i=0; i<files.length; i++){
					fileNames.add( files[i].getAbsolutePath() );
				}
				
				updateProgressMonitor( monitor,  1000 );
				
				success = copyBatch(fileNames, targetPath, new SubProgressMonitor(monitor, 1000), overwrite );
				
				updateProgressMonitor( monitor,  1000 );
				
			} else {
				
				EditorLogger.log(EditorLogger.TRACE.INFO, "retrieved source node: ", sourceNode.getName() ); //$NON-NLS-1$
				
				String sourceName = sourceNode.getName();
				String sourceDir = sourceSubsystem.getParentFolder(sourceNode, new NullProgressMonitor()).getAbsolutePath();
				
				updateProgressMonitor( monitor,  1000 );
				
				//check access to target path
				IRemoteFile targetNode = targetSubsystem.getRemoteFileObject( targetPath, new NullProgressMonitor() );
				
				if( targetNode == null ){
				
					Exception fsEx = new Exception( "Failed to access destination path: " + targetPath );  //$NON-NLS-1$
					EditorLogger.log(4, FSCODE.FSS02.ordinal(), fsEx.getMessage(), fsEx);
					throw( fsEx );
					
				} else if(overwrite != null && overwrite.length > 0 && !overwrite[0]){
					if(checkPath(targetSubsystem, targetPath, new NullProgressMonitor())){
						EditorLogger.log(EditorLogger.TRACE.INFO, "overwrite: ", String.valueOf(overwrite[0]) ); //$NON-NLS-1$
						
						Exception usrEx = new IllegalArgumentException( "Specified destination already exists on the path: " + targetPath );  //$NON-NLS-1$
						EditorLogger.log(4, FSCODE.USR01.ordinal(), usrEx.getMessage(), usrEx);
						throw( usrEx );
					
					}
				}
				
				updateProgressMonitor( monitor,  1000 );
							
				//prepare streaming
				String targetName = targetNode.isDirectory() ? sourceName : targetNode.getName();
				String targetDir = targetNode.isDirectory() ? targetNode.getAbsolutePath() : targetSubsystem.getParentFolder(targetNode, monitor).getAbsolutePath();
				
				success = streamTransfer( sourceDir, sourceName, targetDir, targetName, new SubProgressMonitor( monitor, 1000) );
				
				updateProgressMonitor( monitor,  1000 );
			}
			
		} catch( Exception ex ) {
		
			close(monitor);
			
			super.extractSystemUserMessages( ex );
			
		} finally {
			
			if( monitor != null ){
				
				monitor.done();
				
			}
			
		}
		
		EditorLogger.log(EditorLogger.TRACE.EXIT, "FileSystemService:copyTransfer(): ", String.valueOf( success ) );  //$NON-NLS-1$
		
		return( success );	
	}
	
	/**
	 * Stream from file to file within the local file system.
	 * 
	 * @param sourceFilePath
	 * @param targetFilePath
	 * @param monitor
	 * @return
	 * @throws Exception
	 */
	private boolean copyFilesLocally( String sourceFilePath, String targetFilePath, IProgressMonitor monitor) throws Exception{
		EditorLogger.log(EditorLogger.TRACE.ENTRY, "FileSystemService:copyFilesLocally( '", sourceFilePath, "', '", targetFilePath, "' )" );  //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		boolean success = false;
		
		// Both streams are opened before the try, so a missing source or an unwritable target
		// throws FileNotFoundException straight to the caller without the wrapping below. When the
		// loop ends by cancellation, success is false and a partial file remains.
		BufferedInputStream input  = new BufferedInputStream( new FileInputStream( new File( sourceFilePath ) ), bufferSize);
		BufferedOutputStream output = new BufferedOutputStream( new FileOutputStream( new File( targetFilePath ) ), bufferSize);
		
		try{
			
			int c;
			// Bytes are copied one at a time, and the cancel flag is checked on every byte.
			while((c = input.read()) != -1) {
				
				if (monitor != null && monitor.isCanceled()) {
					monitor.done();
					
					break;
					
				}
				
				output.write( c );
			}
			
			// The streams are closed here on the success or cancel path; after an IOException they
			// are closed in the catch below.
			input.close();
			output.close();
			
			success = true;
			
		} catch( IOException ioEx ){  
			
			close(monitor);
			
			Exception newEx = new Exception( 
					"Failed read/write through input/output local file streams: " + ioEx.getLocalizedMessage(), ioEx);  //$NON-NLS-1$
			
			closeQuietly( input );
			closeQuietly( output );
			
			EditorLogger.log(4, FSCODE.FSS01.ordinal(), newEx.getMessage(), newEx );
			
			throw( newEx );
			
		}
		if( monitor != null && monitor.isCanceled() ){
			success = false;
		}
		EditorLogger.log(EditorLogger.TRACE.EXIT, "FileSystemService:copyFilesLocally(): ", String.valueOf( success ) );  //$NON-NLS-1$

		return( success );
	}
	
	/** 
	 * Using encoding to encode the source string write it into the target remote file path and name.
	 * 
	 * @param sourceContent
	 * @param targetDir
	 * @param targetName
	 * @param encoding
	 * @param monitor
	 * @return
	 * @throws Exception
	 */
	private boolean writeToRemoteFile( String sourceContent, String targetDir, String targetName, String encoding, IProgressMonitor monitor) throws Exception{
		EditorLogger.log(EditorLogger.TRACE.ENTRY, "FileSystemService:writeToRemoteFile( '", String.valueOf( (sourceContent != null) ? sourceContent.length() : 0 ), "', '", targetDir, "', '", targetName, "' )" );  //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
		boolean success = false;
		
		// A null sourceContent fails here with a NullPointerException, and an unknown encoding
		// throws UnsupportedEncodingException out of the method, since both happen before the try.
		BufferedInputStream input  = new BufferedInputStream( new ByteArrayInputStream( sourceContent.getBytes(encoding) ), bufferSize);
		// Option value 2 is passed through to getOutputStream unchanged; the other stream opener
		// in this class passes 0.
		BufferedOutputStream output = new BufferedOutputStream( targetSubsystem.getOutputStream(targetDir, targetName, 2, null), bufferSize);
		
		try{
			
			int c;
			
			while((c = input.read()) != -1) {
				
				if (monitor != null && monitor.isCanceled()) {
					monitor.done();
					
					break;
					
				}
				
				output.write( c );
				
			}
			
			input.close();
			output.close();
			
			success = true;
			
		} catch( IOException ioEx ){  
			
			close(monitor);
			
			Exception newEx = new Exception( 
					"Failed to write into remote file output stream: " + ioEx.getLocalizedMessage(), ioEx);  //$NON-NLS-1$
			
			closeQuietly( input );
			closeQuietly( output );
			
			EditorLogger.log(4, FSCODE.FSS01.ordinal(), newEx.getMessage(), newEx );
			
			throw( newEx );
			
		} catch( Exception ex ){
			
			super.extractSystemUserMessages( ex );
		}
		
		EditorLogger.log(EditorLogger.TRACE.EXIT, "FileSystemService:writeToRemoteFile(): ", String.valueOf( success ) );  //$NON-NLS-1$

		return( success );
	}
	
	/**
	 * Copy a batch of files defined in the source file list to the target
	 * path. Each file will be copied separately depending on the nature of
	 * the source/target profile passed to the file service. 
	 * This method controls further access to the other transfer: 
	 * copyFilesLocally / streamTransfer / uploadFile / downloadFile 
	 * 
	 * @param sourceFiles
	 * @param targetPath
	 * @param monitor
	 * @param overwrite
	 * @return
	 * @throws Exception
	 */
	public boolean copyBatch(List<String> sourceFiles, String targetPath, IProgressMonitor monitor, boolean ...overwrite) throws Exception{
		EditorLogger.log(EditorLogger.TRACE.ENTRY, "FileSystemService:copyBatch( '", (sourceFiles != null ? sourceFiles.toString() : "null"), "', '", targetPath, "' )" );  //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	
		boolean success = false;
		
		if( (sourceSubsystem == targetSubsystem) ){
			
			EditorLogger.log(EditorLogger.TRACE.INFO, "The host file systems source and target are identical: ",  //$NON-NLS-1$
					(sourceSubsystem != null ? sourceSubsystem.getHostName() : "null") );  //$NON-NLS-1$
			
		} else {
			
			EditorLogger.log(EditorLogger.TRACE.INFO, "sourceSubsystem: '",  //$NON-NLS-1$
					( sourceSubsystem != null ? sourceSubsystem.getHostName() : "null" ), "'" );  //$NON-NLS-1$ //$NON-NLS-2$
			EditorLogger.log(EditorLogger.TRACE.INFO, "targetSubsystem: '",  //$NON-NLS-1$
					( targetSubsystem != null ? targetSubsystem.getHostName() : "null" ), "'" );  //$NON-NLS-1$ //$NON-NLS-2$
		}
		
		if( !checkConnections( monitor  ) ){
			
			EditorLogger.log(EditorLogger.TRACE.INFO, "failed to access file system for sources: '" + sourceFiles + "' or destination: '" + targetPath + "'" ); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			
			return( success );  
		
		}
		
		//monitor initialization
		int tasks = 2000 + sourceFiles.size() * 1000;
		
		beginTaskMonitor( 
				monitor 
				, null 
				, String.valueOf( sourceFiles.toString() ) + "  ->  " + targetPath //$NON-NLS-1$ 
				, tasks );
		
		try{
			String targetFileNode = null;
			
			// A remote target is resolved once, before the loop, to a directory: a directory node
			// is used as is, and for a file node its parent folder is used, so every file in the
			// batch lands in the same folder.
			if( !ConnectionService.isDbLocal(targetProfile) ){
				
				targetPath = getPOSIXPath( targetProfile, targetPath );
				
				EditorLogger.log(EditorLogger.TRACE.INFO, "retrieve target directory node: '", targetPath, "'" ); //$NON-NLS-1$ //$NON-NLS-2$
				
				IRemoteFile targetNode = targetSubsystem.getRemoteFileObject( targetPath, monitor );
				
				if( targetNode == null ){
					
					Exception fsEx = new Exception( "Failed to access destination path: " + targetPath );  //$NON-NLS-1$
					EditorLogger.log(4, FSCODE.FSS02.ordinal(), fsEx.getMessage(), fsEx);
					throw( fsEx );
					
				}
				
				EditorLogger.log(EditorLogger.TRACE.INFO, "retrieved target node: '", targetNode.getAbsolutePath(), "'" );  //$NON-NLS-1$ //$NON-NLS-2$
				
				updateProgressMonitor( monitor,  1000 );
				
				targetFileNode = targetNode.isDirectory() ? 
						targetNode.getAbsolutePath() 
						: targetSubsystem.getParentFolder(targetNode, monitor).getAbsolutePath();
				
				EditorLogger.log(EditorLogger.TRACE.INFO, "retrieved target parent directory: '", targetFileNode, "'" );  //$NON-NLS-1$ //$NON-NLS-2$
				
				updateProgressMonitor( monitor,  1000 );
				
			}
			
			//processing batch of files...
			for( String sourceFile : sourceFiles ){
				
				if ( (monitor != null && monitor.isCanceled()) ) {
					monitor.done();
	
					break;
	
				}
				
				String targetFileName 	= null;
				String sourceName 		= null;
				String sourceDir 		= null;
				
				// Remote source paths are normalized and checked one by one, and the first missing
				// or unreadable file throws; the catch below then turns the whole batch result
				// into false, with no further files copied.
				if( ! ConnectionService.isDbLocal( sourceProfile ) ) {
					
					sourceFile = getPOSIXPath( sourceProfile, sourceFile );
					
					EditorLogger.log(EditorLogger.TRACE.INFO, "checking source path: '", sourceFile, "'" ); //$NON-NLS-1$ //$NON-NLS-2$
					
					if( !checkPath( sourceSubsystem, sourceFile, monitor ) ){
						
						Exception usrEx = new Exception( "Failed to find specified source path: " + sourceFile );  //$NON-NLS-1$
						EditorLogger.log(4, FSCODE.USR01.ordinal(), usrEx.getMessage(), usrEx);	
						throw( usrEx );
						
					}
					
					IRemoteFile sourceNode = sourceSubsystem.getRemoteFileObject( sourceFile, monitor );
					
					if( sourceNode == null ){
						
						Exception fsEx = new Exception( "Failed to access source file path: " + sourceFile );  //$NON-NLS-1$
						EditorLogger.log(4, FSCODE.FSS02.ordinal(), fsEx.getMessage(), fsEx);
						throw( fsEx );
						
					}
					
					sourceName = sourceNode.getName();
					
					EditorLogger.log(EditorLogger.TRACE.INFO, "found source node: '", sourceName, "'" ); //$NON-NLS-1$ //$NON-NLS-2$
					
					sourceDir = sourceSubsystem.getParentFolder(sourceNode, monitor).getAbsolutePath();
					
					EditorLogger.log(EditorLogger.TRACE.INFO, "found source parent directory: '", sourceDir, "'" ); //$NON-NLS-1$ //$NON-NLS-2$
					
					// Overwriting is refused only when an explicit false is passed; with no flag
					// given, existing targets are overwritten. The check is made only for remote
					// sources.
					if(overwrite != null && overwrite.length > 0 && !overwrite[0]) {
						
						targetFileName = String.valueOf( targetPath ) + "/" + sourceName; //$NON-NLS-1$
						
						EditorLogger.log(EditorLogger.TRACE.INFO, "checking overwriting: '", targetFileName, "'" ); //$NON-NLS-1$ //$NON-NLS-2$
						
						if( checkPath( targetSubsystem, getPOSIXPath( targetProfile, targetFileName ), monitor )) {
							
							Exception usrEx = new IllegalArgumentException( "Specified destination already exists on the path: " + targetFileName ); //$NON-NLS-1$
							EditorLogger.log(4, FSCODE.USR01.ordinal(), usrEx.getMessage(), usrEx);
							throw( usrEx );	
							
						}
						
					}
					
				}
				
				if( ConnectionService.isDbLocal(sourceProfile) && !ConnectionService.isDbLocal(targetProfile) ){
					
					EditorLogger.log(EditorLogger.TRACE.INFO, "attempting  >> LOCAL - REMOTE <<  batch upload" ); //$NON-NLS-1$
					
					// Once targetPath is replaced by the resolved remote directory, later
					// iterations keep using that directory as the upload destination.
					targetPath = targetFileNode != null ? targetFileNode : targetPath;
					
					success = uploadFile( sourceFile, targetPath, monitor , overwrite );
					
				} else if( !ConnectionService.isDbLocal(sourceProfile) && ConnectionService.isDbLocal(targetProfile) ){
					
					EditorLogger.log(EditorLogger.TRACE.INFO, "attempting  >> REMOTE - LOCAL <<  batch download" ); //$NON-NLS-1$
					
					// targetFileName serves only the overwrite check, so the download reads from
					// the remote source path.
					
					success = ( downloadFile( sourceFile, targetPath, monitor , overwrite ) != null );
					
				} else if( !ConnectionService.isDbLocal(sourceProfile) && !ConnectionService.isDbLocal(targetProfile) ){
					
					EditorLogger.log(EditorLogger.TRACE.INFO, "attempt  >> REMOTE - REMOTE <<  batch transfer" ); //$NON-NLS-1$
					
					sourceFile = targetFileName != null ? targetFileName : sourceFile;
					
					targetPath = targetFileNode != null ? targetFileNode : targetPath;
					
					// The target directory passed here is targetFileNode, which is set only when
					// the target profile is remote; the reassignment of targetPath just above does
					// not feed this call.
					success = streamTransfer( sourceDir, sourceName, targetFileNode, sourceName, new SubProgressMonitor( monitor, 1) );
					
				} else {
					
					EditorLogger.log(EditorLogger.TRACE.INFO, "attempting  >> LOCAL - LOCAL <<  local file copy" ); //$NON-NLS-1$
					
					String localTarget = new File( targetPath ).isDirectory() ? new File( targetPath, new File( sourceFile ).getName() ).getPath() : targetPath;
					
					success = copyFilesLocally( sourceFile, localTarget, monitor );
					
				}
				
				updateProgressMonitor( monitor,  1000 );
				
			}			 			 

		} catch( Exception ex ) {
			
			close(monitor);
			
			super.extractSystemUserMessages( ex );
			
			success = false;
			
		} finally {
			
			if( monitor != null ){
				monitor.done();
			}
			
		}
		
		EditorLogger.log(EditorLogger.TRACE.EXIT, "FileSystemService:copyBatch(): ", String.valueOf( success ) );  //$NON-NLS-1$
		
		return( success );
	}
	
	/**
	 * Stream a source from the remote source to the target file path 
	 * located on the local file system.
	 * 
	 * @param sourceFile
	 * @param destinationPath
	 * @param monitor
	 * @param overwrite
	 * @return
	 * @throws Exception
	 */
	public File downloadFile( String sourceFile, String destinationPath, IProgressMonitor monitor, boolean ...overwrite) throws Exception{
		EditorLogger.log(EditorLogger.TRACE.ENTRY, "FileSystemService:downloadFile( '", sourceFile, "', '", destinationPath, "' )" );  //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		
		// A download needs one local side; with both sides remote the method returns null, which
		// copy treats as failure.
		if( (!ConnectionService.isDbLocal(sourceProfile) && !ConnectionService.isDbLocal(targetProfile))) {
			
			EditorLogger.log(EditorLogger.TRACE.INFO, "download requires a LOCAL destination; both source/destination are REMOTE: " //$NON-NLS-1$
					, (sourceProfile != null ? (String)sourceProfile.getBaseProperties().getProperty( "org.eclipse.datatools.connectivity.db.URL" ) : "null"), ", "  //$NON-NLS-1$ //$NON-NLS-2$
					, (targetProfile != null ? (String)targetProfile.getBaseProperties().getProperty( "org.eclipse.datatools.connectivity.db.URL" ) : "null") );//$NON-NLS-1$ //$NON-NLS-2$
			
			return( null );
			
		}
		
		beginTaskMonitor( 
				monitor 
				, null 
				, String.valueOf( sourceFile ) + "  ->  " + destinationPath //$NON-NLS-1$ 
				, 3000 );
		
		if( (sourceSubsystem == targetSubsystem) ){
			
			EditorLogger.log(EditorLogger.TRACE.INFO, "The host file systems source and target are identical: ", targetSubsystem.getHostName() );  //$NON-NLS-1$
			
		}
		
		if( !checkConnections( monitor ) ){
			
			EditorLogger.log(EditorLogger.TRACE.INFO, "Failed to access file systems for source: '" + sourceFile + "' or destination: '" + destinationPath + "'" ); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
			
			return( null );
			
		}
		
		// With a remote target, the source is looked up on the target subsystem using the target
		// profile's POSIX form.
		if( !ConnectionService.isDbLocal(targetProfile) ) {
			
			
			sourceFile = getPOSIXPath( targetProfile, sourceFile );
			
			if( !checkPath(targetSubsystem, sourceFile, monitor) ){
				
				Exception usrEx = new Exception( "Failed to find specified source path: " + sourceFile );  //$NON-NLS-1$
				EditorLogger.log(4, FSCODE.USR01.ordinal(), usrEx.getMessage(), usrEx);
				throw( usrEx);
				
			}
			
		} else if( ConnectionService.isDbLocal(sourceProfile) ) {
			
			copyFilesLocally(sourceFile, destinationPath, monitor);
			
			return( new File(destinationPath) );
			
		} else {
			
			sourceFile = getPOSIXPath( sourceProfile, sourceFile );
	
			if( !checkPath(sourceSubsystem, sourceFile, monitor) ){
				
				Exception usrEx = new Exception( "Failed to find specified source path: " + sourceFile );  //$NON-NLS-1$
				EditorLogger.log(4, FSCODE.USR01.ordinal(), usrEx.getMessage(), usrEx);
				throw( usrEx);
				
			}
			
		}
		
		File localFile = new File( destinationPath );
		boolean downloaded = false;
		
		//test on destination path existence
		if( (overwrite != null && overwrite.length > 0 && overwrite[0] == false) && (localFile.exists()) ){
			
			EditorLogger.log(EditorLogger.TRACE.INFO, "overwrite: ", String.valueOf(overwrite[0]) ); //$NON-NLS-1$
			
			Exception usrEx = new IllegalArgumentException( "Specified local destination already exists: " + destinationPath );  //$NON-NLS-1$
			EditorLogger.log(4, FSCODE.USR01.ordinal(), usrEx.getMessage(), usrEx);
			throw( usrEx );		
			
		}
		
		updateProgressMonitor( monitor,  1000 );
		
		try{
			IRemoteFile sourceNode = null;
			
			if( !ConnectionService.isDbLocal(targetProfile) ) {
				
				sourceNode = targetSubsystem.getRemoteFileObject( sourceFile, monitor );
				
			} else if ( !ConnectionService.isDbLocal(sourceProfile) ) {
				
				sourceNode = sourceSubsystem.getRemoteFileObject( sourceFile, monitor );
			}
			
			if( sourceNode == null ){
				
				Exception fsEx = new Exception( "Failed to access source file path: " + sourceFile );  //$NON-NLS-1$
				EditorLogger.log(4, FSCODE.FSS02.ordinal(), fsEx.getMessage(), fsEx);
				throw( fsEx );
				
			}
			
			updateProgressMonitor( monitor,  1000 );
			
			if( sourceNode.isDirectory() ){
				
				Exception usrEx = new IllegalArgumentException( "Parameter <" + sourceFile + "> is required to be an absolute file path (NOT directory)." );  //$NON-NLS-1$ //$NON-NLS-2$
				EditorLogger.log(4, FSCODE.USR01.ordinal(), usrEx.getMessage(), usrEx);
				throw( usrEx );		
				
			} else {
				
				//download remote source file to the local destination path
				EditorLogger.log(EditorLogger.TRACE.INFO, "attempting SFTP download( '"  //$NON-NLS-1$
								, sourceNode.getAbsolutePath(), "', '"  //$NON-NLS-1$
								, destinationPath, "', '"  //$NON-NLS-1$
								, sourceNode.getEncoding() , "'" ); //$NON-NLS-1$
				
				if( !ConnectionService.isDbLocal(targetProfile) ) {
					
					targetSubsystem.download(sourceNode, destinationPath, sourceNode.getEncoding(), monitor);
					EditorLogger.log(EditorLogger.TRACE.INFO, "downloaded from ", targetSubsystem.getHostName(), ": '", sourceFile, "'" ); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
					
				} else if ( !ConnectionService.isDbLocal(sourceProfile) ) {
					
					sourceSubsystem.download(sourceNode, destinationPath, sourceNode.getEncoding(), monitor);
					EditorLogger.log(EditorLogger.TRACE.INFO, "downloaded from ", sourceSubsystem.getHostName(), ": '", sourceFile, "'" ); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				}
				
				downloaded = true;

			}
			
			updateProgressMonitor( monitor,  1000 );
			
		}  catch( Exception ex ){
				
			close(monitor);
			
			super.extractSystemUserMessages( ex );
						
		} finally {
			
			if( monitor != null ){
				
				monitor.done();
				
			}
			
		}
		
		// A null result is returned when the download failed inside the try, so a non-null result
		// shows that the download call completed.
		EditorLogger.log(EditorLogger.TRACE.EXIT, "FileSystemService:downloadFile(): ", localFile.getAbsolutePath() );  //$NON-NLS-1$
		
		return( downloaded ? localFile : null );
	}
	
	/**
	 * Upload the local source file to the remote file system path.
	 *    
	 * @param sourceFile
	 * @param targetFile
	 * @param monitor
	 * @param overwrite
	 * @return
	 * @throws Exception
	 */
	public boolean uploadFile( String sourceFile, String targetFile, IProgressMonitor monitor, boolean ...overwrite) throws Exception{
		EditorLogger.log(EditorLogger.TRACE.ENTRY, "FileSystemService:uploadFile( '", sourceFile, "', '", targetFile, "' )" );  //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		boolean success = false;
		
		//general verification failed 
		if( !ConnectionService.isDbLocal(sourceProfile) && !ConnectionService.isDbLocal(targetProfile) ) {
			
			EditorLogger.log(EditorLogger.TRACE.ERROR, "upload requires a LOCAL source, but both source & destination are REMOTE: " //$NON-NLS-1$
					, (sourceProfile != null ? (String)sourceProfile.getBaseProperties().getProperty( "org.eclipse.datatools.connectivity.db.URL" ) : "null"), ", "  //$NON-NLS-1$ //$NON-NLS-2$
					, (targetProfile != null ? (String)targetProfile.getBaseProperties().getProperty( "org.eclipse.datatools.connectivity.db.URL" ) : "null") );//$NON-NLS-1$ //$NON-NLS-2$
			
			return( success );
			
		}
		
		beginTaskMonitor( 
				monitor 
				, null 
				, String.valueOf( sourceFile ) + "  ->  " + targetFile //$NON-NLS-1$ 
				, 3000 );
		
		if( (sourceSubsystem == targetSubsystem) ){
			
			EditorLogger.log(EditorLogger.TRACE.INFO, "The host file systems source and target are identical: ", sourceSubsystem.getHostName() );  //$NON-NLS-1$
			
		}
		
		if( !checkConnections( monitor ) ){
			
			EditorLogger.log(EditorLogger.TRACE.INFO, "Failed to access file systems for source: '" + sourceFile + "' or destination: '" + targetFile + "'" ); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
			
			return( success );  
		
		}
		
		// When the source is remote, sourceFile is normalized, and the upload further down still
		// goes through the local File API on that path.
		if( !ConnectionService.isDbLocal(sourceProfile) ) {
			
			sourceFile = getPOSIXPath( sourceProfile, sourceFile );
			
		} else if( ConnectionService.isDbLocal(targetProfile) ) {
			
			//just a simple files local copy: source -> target
			return( copyFilesLocally(sourceFile, targetFile, monitor) );
			
		} else {
			
			targetFile = getPOSIXPath( targetProfile, targetFile );
			
		}
		
		//test on destination path existence
		if( (overwrite != null && overwrite.length > 0 && overwrite[0] == false) && ( checkPath(targetSubsystem, targetFile, monitor) )  ){
			
			EditorLogger.log(EditorLogger.TRACE.INFO, "overwrite: ", String.valueOf(overwrite[0]) ); //$NON-NLS-1$
			
			Exception usrEx = new IllegalArgumentException( "Specified destination already exists on the path: " + targetFile );  //$NON-NLS-1$
			EditorLogger.log(4, FSCODE.USR01.ordinal(), usrEx.getMessage(), usrEx);
			throw( usrEx );		
			
		}
		
		updateProgressMonitor( monitor,  1000 );
		
		try{
			File sourceNode = new File( sourceFile );
		
			IRemoteFile destination = null;

			if( !ConnectionService.isDbLocal(targetProfile) ) {
				
				destination = targetSubsystem.getRemoteFileObject( targetFile, monitor );
				
				if( destination == null ){
					
					Exception fsEx = new Exception( "Failed to access destination path: " + targetFile );  //$NON-NLS-1$
					EditorLogger.log(4, FSCODE.FSS02.ordinal(), fsEx.getMessage(), fsEx);
					throw( fsEx );
					
				}
				
				//check the file on destination path
				if( destination.isDirectory() ){
					EditorLogger.log(EditorLogger.TRACE.INFO, "retrieved destination directory: ", destination.getName() ); //$NON-NLS-1$
					
					// When the destination is an existing directory and the source is a file, the
					// file is placed inside the directory under its own name.
					if(!sourceNode.isDirectory()) {
						
						destination = targetSubsystem.getRemoteFileObject( String.valueOf( targetFile ) + "/" + sourceNode.getName(), monitor ); //$NON-NLS-1$
						
					}
				}
				
			} else if ( !ConnectionService.isDbLocal(sourceProfile) ){
				
				destination = sourceSubsystem.getRemoteFileObject( targetFile, monitor );
				
				if( destination == null ){
					
					Exception fsEx = new Exception( "Failed to access destination path: " + targetFile );  //$NON-NLS-1$
					EditorLogger.log(4, FSCODE.FSS02.ordinal(), fsEx.getMessage(), fsEx);
					throw( fsEx );
					
				}
				
				//check the file on destination path
				if( destination.isDirectory() ){
					EditorLogger.log(EditorLogger.TRACE.INFO, "retrieved destination directory: ", destination.getName() ); //$NON-NLS-1$
					
					if(!sourceNode.isDirectory()) {
						
						destination = sourceSubsystem.getRemoteFileObject( String.valueOf( targetFile ) + "/" + sourceNode.getName(), monitor ); //$NON-NLS-1$
						
					}
				}
			}
			
			updateProgressMonitor( monitor,  1000 );
			
			if( sourceNode.isDirectory() ){
				EditorLogger.log(EditorLogger.TRACE.INFO, "retrieved source directory: ", sourceNode.getName() ); //$NON-NLS-1$
				
				// Only the top level of a source directory is uploaded, with each entry placed
				// under targetFile by name. listFiles returns null for an unreadable directory,
				// and that fails inside the try.
				for( File file : sourceNode.listFiles() ){
					
					if( !ConnectionService.isDbLocal(targetProfile) ) {
						
						destination = targetSubsystem.getRemoteFileObject( String.valueOf( targetFile ) + "/" + file.getName(),  monitor ); //$NON-NLS-1$
						EditorLogger.log(EditorLogger.TRACE.INFO, "attempting SFTP upload( '"  //$NON-NLS-1$
										, file.getAbsolutePath(), "', '"  //$NON-NLS-1$
										, destination.getAbsolutePath(), "', '"  //$NON-NLS-1$
										, destination.getEncoding().toString() , "' )"); //$NON-NLS-1$
						
						targetSubsystem.upload(file.getAbsolutePath(), destination, destination.getEncoding(), monitor);
						EditorLogger.log(EditorLogger.TRACE.INFO, "service uploaded '", file.getAbsolutePath(), "' on ", targetSubsystem.getHostName() ); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
						
					} else if ( !ConnectionService.isDbLocal(sourceProfile) ) {
						
						destination = sourceSubsystem.getRemoteFileObject( String.valueOf( targetFile ) + "/" + file.getName(),  monitor ); //$NON-NLS-1$
						EditorLogger.log(EditorLogger.TRACE.INFO, "attempting SFTP upload( '"  //$NON-NLS-1$
										, file.getAbsolutePath(), "', '"  //$NON-NLS-1$
										, destination.getAbsolutePath(), "', '"  //$NON-NLS-1$
										, destination.getEncoding().toString() , "' )"); //$NON-NLS-1$
						
						sourceSubsystem.upload(file.getAbsolutePath(), destination, destination.getEncoding(), monitor);
						EditorLogger.log(EditorLogger.TRACE.INFO, "service uploaded '", file.getAbsolutePath(), "' on ", sourceSubsystem.getHostName() ); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					
					}
					
				}
				
			} else {
				//upload local source file to the remote destination
				EditorLogger.log(EditorLogger.TRACE.INFO, "attempting SFTP upload( '"  //$NON-NLS-1$
								, sourceFile, "', '"  //$NON-NLS-1$
								, destination.getAbsolutePath(), "', '"  //$NON-NLS-1$
								, destination.getEncoding().toString() , "' )"); //$NON-NLS-1$
					
				if( !ConnectionService.isDbLocal(targetProfile) ) {
					
					targetSubsystem.upload(sourceFile, destination, destination.getEncoding(), monitor);
					EditorLogger.log(EditorLogger.TRACE.INFO, "uploaded on ", targetSubsystem.getHostName(), ": '", sourceFile, "'" ); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$	
					
				} else if( ! ConnectionService.isDbLocal(sourceProfile) ) {
					
					sourceSubsystem.upload(sourceFile, destination, destination.getEncoding(), monitor);
					EditorLogger.log(EditorLogger.TRACE.INFO, "uploaded on ", sourceSubsystem.getHostName(), ": '", sourceFile, "'" ); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$	
					
				}
			}
			
			success = true;
			
			updateProgressMonitor( monitor,  1000 );
			
		}  catch( Exception ex ){
				
			close(monitor);
			
			super.extractSystemUserMessages( ex );
						
		} finally {
			
			if( monitor != null ){
				
				monitor.done();
				
			}
			
		}
		
		EditorLogger.log(EditorLogger.TRACE.EXIT, "FileSystemService:uploadFile(): ", String.valueOf( success ) );  //$NON-NLS-1$
		
		return( success );
	}
	
	/**
	 * Upload a string content to the remote file system path.
	 * 
	 * @param fileContent
	 * @param targetFile
	 * @param monitor
	 * @param overwrite
	 * @return
	 * @throws Exception
	 */
	public boolean uploadContentToFile( String fileContent, String targetFile, IProgressMonitor monitor, boolean ...overwrite) throws Exception{
		EditorLogger.log(EditorLogger.TRACE.ENTRY, "FileSystemService:uploadContentToFile( '", fileContent, "', '", targetFile, "' )" );  //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		boolean success = false;
				
		EditorLogger.log(EditorLogger.TRACE.INFO, "attempting  >> LOCAL - REMOTE <<  upload file content" ); //$NON-NLS-1$
		
		IRemoteFile destination = null;

		// With a local target, destination stays null, and the later writeToRemoteFile call then
		// throws a NullPointerException.
		if( !ConnectionService.isDbLocal(targetProfile) ) {
			
			destination = targetSubsystem.getRemoteFileObject( targetFile, monitor );
			
			if( destination == null ){
				
				Exception fsEx = new Exception( "Failed to access destination path: " + targetFile );  //$NON-NLS-1$
				EditorLogger.log(4, FSCODE.FSS02.ordinal(), fsEx.getMessage(), fsEx);
				throw( fsEx );
				
			}
			
			//check the file on destination path
			if( destination.isDirectory() ){
				EditorLogger.log(EditorLogger.TRACE.INFO, "retrieved destination directory: ", destination.getName() ); //$NON-NLS-1$
			}
		}
		
		//test on destination file or folder path existence
		if( (overwrite != null && overwrite.length > 0 && overwrite[0] == false ) && ( checkPath(targetSubsystem, targetFile, monitor) )  ){
			EditorLogger.log(EditorLogger.TRACE.INFO, "overwrite: ", String.valueOf(overwrite[0]) );  //$NON-NLS-1$
			
			Exception usrEx = new IllegalArgumentException( "Specified destination already exists on the path: " + targetFile );  //$NON-NLS-1$
			EditorLogger.log(4, FSCODE.USR01.ordinal(), usrEx.getMessage(), usrEx);
			throw( usrEx );	
		}
		
		
		// The content is written to the destination's parent directory under its own name, using
		// the encoding of the remote file object.
		success = writeToRemoteFile(fileContent, getPOSIXPath(targetProfile, destination.getParentPath())
				, destination.getName(), destination.getEncoding(), monitor);
		
		EditorLogger.log(EditorLogger.TRACE.EXIT, "FileSystemService:uploadContentToFile(): ", String.valueOf( success ) );  //$NON-NLS-1$
		
		return( success );
	}
	
	/**
	 * Stream from the source remote path and name to the target remote 
	 * path and name through buffered streams.
	 * 
	 * @param sourceDir
	 * @param sourceName
	 * @param targetDir
	 * @param targetName
	 * @param monitor
	 * @return
	 * @throws Exception
	 */
	private boolean streamTransfer( String sourceDir, String sourceName, String targetDir, String targetName, IProgressMonitor monitor) throws Exception{
		EditorLogger.log(EditorLogger.TRACE.ENTRY, "FileSystemService:streamTransfer( '", sourceDir, "', '", sourceName, "', '", targetDir, "', '", targetName, "' )" );  //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$
		boolean success = false;
		
		// The source stream is opened with a true flag and the target stream with 0; both open
		// before the try, so their failures reach the caller unwrapped.
		BufferedInputStream input  = new BufferedInputStream( sourceSubsystem.getInputStream(sourceDir, sourceName, true, monitor), bufferSize);
		BufferedOutputStream output = new BufferedOutputStream( targetSubsystem.getOutputStream(targetDir, targetName, 0, null), bufferSize);
		
		try{
			int c;
			
			long length = sourceSubsystem.getFileService().getFile( sourceDir, sourceName, monitor ).getSize();
			
			// The source size, fetched separately, sets the 100% mark for the KB and percentage
			// sub task text.
			MyProgressMonitor myProgressMonitor = new MyProgressMonitor( monitor, length );

			int count = 0;
			
			while ( (c = input.read() ) != -1) {
				
				if (monitor != null && monitor.isCanceled()) {
					monitor.done();
					
					break;
					
				}
				
				output.write( c );
				count ++;
				
				// Progress is reported after each full block of bufferSize bytes, and a trailing
				// partial block is counted once the loop ends, so the sub task reaches 100%;
				// with a 1024-byte buffer and a 2500-byte file, the last report shows all 2500 bytes
				// at 100%.
				if( count == bufferSize ) {
					
					myProgressMonitor.count( bufferSize );
					count = 0;
					
				}
			}
			
			if( count > 0 ) {
				
				myProgressMonitor.count( count );
				
			}
			
			input.close();
			output.close();
			
			success = true;
			
		} catch( IOException ioEx ){  
			
			close(monitor);
			
			Exception newEx = new Exception( 
				"Failed read/write through input/output streams: " + ioEx.getLocalizedMessage(), ioEx);  //$NON-NLS-1$
			
			closeQuietly( input );
			closeQuietly( output );
			
			EditorLogger.log(4, FSCODE.FSS01.ordinal(), newEx.getMessage(), newEx );
			
			throw( newEx );
			
		} catch( Exception ex ){
			
			closeQuietly( input );
			closeQuietly( output );
			
			throw( ex );
			
		}
		EditorLogger.log(EditorLogger.TRACE.EXIT, "FileSystemService:streamTransfer(): ", String.valueOf( success ) );  //$NON-NLS-1$
		
		return( success );
	}
	
	/** 
	 * Progress monitor wrapper reporting the transferred kilobytes and
	 * percentage as sub task of the wrapped monitor.
	 */
	class MyProgressMonitor extends ProgressMonitorWrapper {
		
		/**
		 * Factors and properties.
		 */
		private double fWorkPercentFactor;
		private Long   fMaxWorkKB;
		private long   fWorkToDate;
		
		/**
		 * 
		 * @param monitor
		 * @param max
		 */
		public MyProgressMonitor( IProgressMonitor monitor, long max) {
			
    		super( monitor );
    		
			// The factor turns bytes done into a fraction of the file size: for max 2048 and 1024
			// bytes done it gives 0.5, shown as 50%. A zero size makes the factor infinite, so
			// every report reads as an infinite percentage rather than failing.
			fWorkPercentFactor =  1 / (double)max;
			// Integer division truncates, so files under 1024 bytes report a total of 0 KB.
			fMaxWorkKB = new Long( max/1024 );
			fWorkToDate = 0l;
			
		}
		
		/**
		 * Count on every (buffered) incremental transfer step.
		 * 
		 * @param count
		 */
		public void count( long count ) {
			
			fWorkToDate += count;
			
			Long workToDateKB       = new Long( fWorkToDate/1024 );
			Double workPercent      = new Double( fWorkPercentFactor * fWorkToDate );				

			String subDesc = MessageFormat.format(
					"{0,number} KB / {1,number} KB ({2,number,percent})" //$NON-NLS-1$
					, new Object[] { workToDateKB, fMaxWorkKB, workPercent } );
			
			subTask( subDesc );
			
		}
		
    } 
	
}
