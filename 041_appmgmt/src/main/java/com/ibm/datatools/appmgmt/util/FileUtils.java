package com.ibm.datatools.appmgmt.util;

import com.ibm.datatools.appmgmt.ResourceLoader;
import com.ibm.datatools.appmgmt.common.all.MetadataException;
import com.ibm.datatools.appmgmt.common.all.util.StreamUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import org.eclipse.osgi.util.NLS;

/**
 * Utility class used to perform file operations.
 *
 */
@SuppressWarnings("nls")
public class FileUtils {

    /**
     * Checked only against the last character of a name; a name ending in a space or a dot is
     * rejected on Windows.
     */
    private static final String invalidTrailingCharsForWindows = ". ";
    private static final String invalidCharsForWindows = "\"*/:<>?\\|";

//	Names that cannot be used
	private static final String [] invalidNamesForWindows = {"COM1","COM2","COM3","COM4","COM5","COM6","COM7","COM8","COM9","LPT1","LPT2","LPT3","LPT4","LPT5","LPT6","LPT7","LPT8","LPT9","AUX","CON","NUL","PRN","CLOCK$"};

	//File separator for Linux and AIX is '/'
	private static final String invalidCharsForLinux = "/";

	/**
	 * Null disables the trailing-character check in isValidDirectoryName for Linux and AIX.
	 */
	private static final String invalidTrailingCharsForLinux = null;

	/**
	 * Removes the passed directory and its contents
	 *
	 * @param file
	 *            - the directory to be removed
	 * @return an empty vector if no errors or a list of the files that could not be deleted
	 */
	public static Vector<String> removeDirectory (File file){
		return cleanDirectory(file, true);
	}
	
	/**
	 * Cleans out the contents from the directory. The function can be used to recursively clean out
	 * the entire directory hierarchy.
	 *
	 * @param file
	 *            - the directory to be cleaned
	 * @return an empty vector if no errors or a list of the files that could not be deleted
	 */
	public static Vector<String> cleanDirectory(File file){
		return cleanDirectory(file, false);
	}

	/**
	 * Utility to copy a source directory and it's contents into a target directory.
	 *
	 * @param srcDir
	 *            directory containing the original files that will be copied
	 * @param tgtDir
	 *            directory where the files will be copied to.
	 * @param newFilesOnly
	 *            boolean flag to indicate that the only files that should be put into the target directory are
	 *            ones that do not already exist.
	 * @throws MetadataException
	 *             thrown when a file cannot be created.
	 */
	public static void copyDirectory ( File srcDir, File tgtDir, boolean newFilesOnly ) throws MetadataException{
		// A missing source or a plain file is silently ignored rather than reported; the target is
		// not created in that case.
		if ( srcDir.exists()==false || srcDir.isDirectory()==false ){
			return; // error condition where source doesn't exist.
		}
		// Ensure that the destination directory exists
		if ( tgtDir.exists()==false || tgtDir.isDirectory()==false ){
			// mkdirs returns false if the path exists as a file, so a file occupying the target
			// name ends the copy with an exception.
			boolean dirCreated = tgtDir.mkdirs();
			if ( dirCreated==false ){
				String msg = NLS.bind(ResourceLoader.CANNOT_CREATE_DIRECTORY, tgtDir.getAbsolutePath() );
				MetadataException me = new MetadataException(msg,null);
				throw me;
			}
		}
		// Now copy all directory and file entries over to the new directory.

		File srcFileList[] = srcDir.listFiles();
		// listFiles returns null on an I/O error; that and an empty directory both leave just the
		// created target.
		if ( srcFileList==null || srcFileList.length<=0 ){
			return;
		}

		for ( int i=0; i<srcFileList.length; i++ ){
			File newTgtFile = new File ( tgtDir, srcFileList[i].getName() );
			// handle directories by making recursive call
			if ( srcFileList[i].isDirectory() ){
				// Subdirectories are copied with the same flag, so newFilesOnly applies across the
				// whole tree.
				copyDirectory( srcFileList[i], newTgtFile, newFilesOnly );
			} else {
				// make sure target file does not exist yet.
				if ( newFilesOnly==false || newTgtFile.exists()==false ){
					copyFile ( srcFileList[i], newTgtFile );
				}
			}
		}
	}

	/**
	 * Copies the data from a source file into a target file
	 *
	 * @param srcFileName
	 *            - the name of the file to be copied
	 * @param tgtFileName
	 *            - the name of the file to receive the copy
	 * @throws MetadataException
	 *             thrown when a file cannot be created.
	 */
	public static void copyFile(String srcFileName, String tgtFileName) throws MetadataException {
		File srcFile = new File(srcFileName);
		File tgtFile = new File(tgtFileName);

		copyFile(srcFile, tgtFile);
	}

	/**
	 * Copies the data from a source file into a target file
	 *
	 * @param srcFile
	 *            - the file to be copied
	 * @param tgtFile
	 *            - the file to receive the copy
	 * @throws MetadataException
	 *             thrown when a file cannot be created.
	 */
	public static void copyFile(File srcFile, File tgtFile ) throws MetadataException {

		FileInputStream srcData = null;
		FileOutputStream tgtData = null;

		try {
			// The source is opened before the target is deleted, so a missing source fails without
			// destroying an existing target.
			srcData = new FileInputStream(srcFile);

			if ( tgtFile.exists() ){
				// An existing target is deleted before writing, so a failure after this point
				// leaves no target at all.
				boolean deleteOk = tgtFile.delete();
				if ( deleteOk==false ){
					String msg = NLS.bind(ResourceLoader.CANNOT_COPY_FILE, srcFile.getAbsolutePath(), tgtFile.getAbsolutePath() );
					MetadataException me = new MetadataException(msg,null);
					throw me;
				}
			}
			tgtData = new FileOutputStream(tgtFile);

			// Copies in 1 KB chunks; a read of -1 at end of stream ends the loop.
			byte data[] = new byte[1024];
			int bytesRead = 0;

			bytesRead = srcData.read(data);
			while (bytesRead > 0) {
				tgtData.write(data, 0, bytesRead);
				bytesRead = srcData.read(data);
			}

			tgtData.flush();
			tgtData.close();
			srcData.close();
		} catch (Exception e) {
			// Every failure, including the delete failure thrown above, is rewrapped here, so
			// callers always get the same message and lose the original cause.
			String msg = NLS.bind(ResourceLoader.CANNOT_COPY_FILE, srcFile.getAbsolutePath(), tgtFile.getAbsolutePath() );
			MetadataException me = new MetadataException(msg,null);
			throw me;
		} finally {
			// Streams are closed again here; a second close after the normal path is ignored.
			if (srcData != null) {
				try {
					srcData.close();
				} catch (IOException e) {
				}
			}

			if (tgtData != null) {
				try {
					tgtData.close();
				} catch (IOException e) {
				}
			}
		}
		return;
	}

	/**
	 * Determine if the input name is valid as a directory create operation for the current operating system.
	 *
	 * @param name
	 *            name for the directory
	 * @return a null result if found to be acceptable otherwise an error message
	 */
	public static String isValidDirectoryName( String name, boolean attemptDirectoryCreate ){
        String errorMsg = null;
		String invalidChars = null;
		String invalidTrailingChars = null;
		String [] invalidNames = null;

        // On any other operating system no character, trailing or reserved-name checks apply, only
        // the separator and empty checks.
        if ( OSUtils.isWindows() ){
			invalidChars = invalidCharsForWindows;
			invalidNames = invalidNamesForWindows;
			invalidTrailingChars = invalidTrailingCharsForWindows;
        } else if ( OSUtils.isLinux() || OSUtils.isAIX()) {
			invalidChars = invalidCharsForLinux;
			invalidNames = null;
			invalidTrailingChars = invalidTrailingCharsForLinux;
		}
        // verify1: file name cannot be null or zero length
        if ( errorMsg==null && (name==null || name.trim().length()==0) ){
        	// A null name is caught here, so every later check can call name methods safely.
        	errorMsg = NLS.bind(ResourceLoader.BAD_DIRECTORY_NAME, "");
        }
        // verify2: file name cannot contain any of the special characters
        if ( errorMsg==null && name.contains(File.separator) ){
        	errorMsg = NLS.bind(ResourceLoader.DIRECTORY_NAME_CONTAINS_INVALID_CHAR, name, File.separator);
        }
        if ( errorMsg==null  && invalidChars!=null ){
        	for ( int i=0; i<invalidChars.length() && errorMsg==null; i++ ){
        		String badChar = invalidChars.substring(i,i+1);
        		if ( name.contains(badChar) ){
                	errorMsg = NLS.bind(ResourceLoader.DIRECTORY_NAME_CONTAINS_INVALID_CHAR, name, badChar);
        		}
        	}
        }
        // also need to check last character as it cannot be a space or '.'
        if (errorMsg==null  && invalidTrailingChars!=null){
        	// The name is non-empty here, so length minus one is at least zero.
        	String lastChar = name.substring (name.length()-1);
        	if ( invalidTrailingChars.contains(lastChar) ){
        		if ( lastChar.trim().length()==0 ){
        			// A trailing space is quoted so it is visible in the message, e.g. "dir "
        			// reports " ".
        			lastChar = "\""+lastChar+"\"";
        		}
            	errorMsg = NLS.bind(ResourceLoader.DIRECTORY_NAME_CONTAINS_INVALID_CHAR, name, lastChar);
        	}
        }
        // now check the value against a list of invalid names
        if (errorMsg==null && invalidNames!=null){
        	for ( int i=0; i<invalidNames.length; i++ ){
        		// Comparison ignores case but is otherwise exact, so "CON.txt" passes this check.
        		if ( invalidNames[i].equalsIgnoreCase(name) ){
        			errorMsg = NLS.bind(ResourceLoader.BAD_DIRECTORY_NAME, name);
        		}
        	}
        }

        // The name is tested by creating it under the JVM temp directory, not where it will
        // finally be used.
        if ( errorMsg==null && attemptDirectoryCreate ){
        	//        verify3: a directory can be created.
        	String tempDir = System.getProperty("java.io.tmpdir"); //$NON-NLS-1$
        	File directory = new File(tempDir, name);
        	// If the directory already exists in the temp directory the name is accepted without a
        	// create attempt.
        	if (!directory.exists()) { 	//ensure not existing
        		boolean createOk = directory.mkdir();          //create directory
        		if( createOk ) {                                //if successful delete
        			// The probe directory is removed so the check leaves nothing behind; the
        			// delete result is not checked.
        			directory.delete();
        		} else {                                        // unsuccessful -> invalid dir name
        			errorMsg = NLS.bind(ResourceLoader.CANNOT_CREATE_DIRECTORY, directory.getAbsolutePath());
        		}
        	}
        }
        return errorMsg;
	}

	/**
	 * Deletes the passed file from the directory in which it exists
	 *
	 * @param directory
	 *            - the directory in which the file exists
	 * @param fileName
	 *            - the name of the file to be deleted
	 * @throws MetadataException
	 *             thrown when a file cannot be deleted.
	 */
	public static void deleteFile (String directory, String fileName ) throws MetadataException{

		// Avoids a doubled separator, e.g. "dir/" + "a.txt" rather than "dir//a.txt".
		if ( directory.endsWith(File.separator)==false ){
			directory += File.separator;
		}
		String fullName = directory+fileName;

		deleteFile(fullName);
	}

	/**
	 * Deletes the passed file from the directory in which it exists
	 *
	 * @param fileName
	 *            - the full name of the file to be deleted
	 * @throws MetadataException
	 *             thrown when a file cannot be deleted.
	 */
	public static void deleteFile (String fileName) throws MetadataException {
		File f = new File ( fileName );
		// A missing file is not an error, so deleting twice is harmless.
		if ( !f.exists() ){
			return; // file does not exist.
		}
		ArrayList<File> fileList = new ArrayList<File>();
		fileList.add(f);
		// Uses the retry loop so a file briefly held open by another process can still be removed.
		List<File> errorList = deleteFilesWithRetry(fileList);
		if ( !errorList.isEmpty() ){
			String msg = NLS.bind(ResourceLoader.CANNOT_DELETE_FILE, fileName );
			MetadataException me = new MetadataException(msg,null);
			throw me;
		}
	}

	/**
	 * Return the data contained in the specified file
	 *
	 * @param fileName
	 * @return
	 * @throws IOException
	 */
	public static byte [] readFile(String fileName) throws IOException {
		ByteArrayOutputStream fileData = new ByteArrayOutputStream();
		FileInputStream srcData = null;
		try {
			srcData = new FileInputStream(fileName);
			// The whole file is buffered in memory; a missing file throws FileNotFoundException to
			// the caller.
			StreamUtils.copyStream(srcData, fileData);
		} finally {
			if (srcData != null) {
				try {
					srcData.close();
				} catch (IOException e) {
				}
			}
		}
		return fileData.toByteArray();
	}

	/**
	 * Returns the newest lastModified time of any plain file below dir, recursing into
	 * subdirectories; 0 if there are none. Directory timestamps themselves are ignored.
	 */
	public static long getLatestFileModifiedTimeIn ( File dir ){

		long latestTime = 0;
        // listFiles returns null when dir is not a directory or cannot be read; it then counts as
        // containing no files.
        File [] dirList = dir.listFiles();
        if ( dirList==null ){
        	return latestTime;
        }

        for ( File f : dirList ){
        	long time = 0;
        	if ( f.isDirectory() ){
        		time = getLatestFileModifiedTimeIn (f);
        	} else {
        		time = f.lastModified();
        	}
        	if ( time>latestTime ){
        		latestTime = time;
        	}
        }

        return latestTime;
	}

	/**
	 * Write the files of the specified directory and its subdirectories into the zip stream
	 *
	 * @param srcDir
	 * @throws IOException
	 */
	public static void zipDirectory (File srcDir, ZipOutputStream os, String additionalQualifier ) throws IOException {
		// The canonical path of the top directory is the base from which every entry name is made
		// relative.
		zipDirectory ( srcDir,  os, additionalQualifier, srcDir.getCanonicalPath() );
	}
	
	private static void zipDirectory (File srcDir, ZipOutputStream zos, String additionalQualifier, String reletiveTo) throws IOException {
        File [] list = srcDir.listFiles();

        String fullPath = srcDir.getCanonicalPath();
        if ( fullPath.startsWith(reletiveTo)==false ){
        	System.err.println ( "Warning, reletive path, "+reletiveTo+" not at start of full path "+fullPath);
        }
        // need to work out the reletive path from the base directory.
        String reletivePath = "";

        // At the top level the paths are equal and the relative part stays empty; otherwise the
        // extra one skips the separator, e.g. base /a and /a/b/c give "b/c/".
        if ( fullPath.length()>reletiveTo.length() ){
        	reletivePath = fullPath.substring(reletiveTo.length()+1).replace(File.separatorChar, '/')+"/";
        }

        if ( additionalQualifier!=null ){
        	// The qualifier prefixes every entry, e.g. "q" gives "q/b/c/file".
        	reletivePath = additionalQualifier+"/" + reletivePath;
        }

        for ( File f : list ){
        	if ( f.isDirectory()==false ){
        		// Entry names use '/' as the zip format requires; unzip accepts either separator.
        		ZipEntry entry = new ZipEntry(reletivePath+f.getName());
        		zos.putNextEntry(entry);
        		FileInputStream is = null;
        		try {
        			is = new FileInputStream(f);
        			StreamUtils.copyStream(is, zos);
        			// closeEntry is only reached when the copy succeeds; on failure the entry is
        			// left open.
        			zos.closeEntry();
        		} finally {
        			if( is!=null ){
        				is.close();
        			}
        		}
        	} else {
        		// Empty directories produce no entry and are not reproduced on unzip.
        		zipDirectory(f, zos, additionalQualifier, reletiveTo );
        	}
        }

	}

	/**
	 * Write the specified file into the zip stream, does nothing for a directory
	 *
	 * @param file
	 * @throws IOException
	 */
	public static void zipFile(File file, ZipOutputStream zos, String additionalQualifier) throws IOException {

		if ( file.isDirectory()==false ){
			String reletivePath = "";

			if ( additionalQualifier!=null ){
				reletivePath = additionalQualifier+"/";
			}
			ZipEntry entry = new ZipEntry(reletivePath+file.getName());
			zos.putNextEntry(entry);
			FileInputStream is = null;
			try {
				is = new FileInputStream(file);
				StreamUtils.copyStream(is, zos);
				zos.closeEntry();
			} finally {
				if( is!=null ){
					is.close();
				}
			}
		}
	}

	/**
	 * Extract the data contained in the specified file
	 *
	 * @throws IOException
	 * @throws MetadataException
	 */
	public static void unzip (File tgtDir, ZipInputStream zis ) throws IOException, MetadataException {
		// The trailing separator stops a sibling such as /target2 from matching the prefix
		// /target.
		String tgtDirPath = tgtDir.getCanonicalPath() + File.separator;
		ZipEntry zipEntry = zis.getNextEntry();
        while(zipEntry != null){

            String reletivePathWithName = zipEntry.getName();

        	// Separator index is taken from either slash style so archives from both platform
        	// families unpack into subdirectories.
        	int lastSeparator = getSeparatorIndexFrom(reletivePathWithName);

        	File fileDir = tgtDir;
        	String fileName = reletivePathWithName;
        	if ( lastSeparator>=0 ){
        		String reletivePath = reletivePathWithName.substring(0,lastSeparator);

        		fileDir = new File (tgtDir, reletivePath);
        		// reject entries that would be written outside of the target directory
        		if ( (fileDir.getCanonicalPath() + File.separator).startsWith(tgtDirPath)==false ){
        			throw new IOException("Zip entry is outside of the target directory: " + reletivePathWithName);
        		}
	        	if ( fileDir.exists()==false ){
	    			boolean success = fileDir.mkdirs();
	    			if ( success==false ){
						String msg = NLS.bind(ResourceLoader.CANNOT_CREATE_DIRECTORY, fileDir.getAbsolutePath() );
						MetadataException me = new MetadataException(msg,null);
						throw me;
	    			}
	        	}

	        	fileName = reletivePathWithName.substring(lastSeparator+1);
        	}
        	// A directory entry has no file name; its directory has been created above.
        	if ( fileName.length()==0 ){
        		zipEntry = zis.getNextEntry();
        		continue;
        	}

            File outputFile = new File(fileDir, fileName);
            // Checked again for the final file, which also covers names without a separator such
            // as "..".
            if ( outputFile.getCanonicalPath().startsWith(tgtDirPath)==false ){
            	throw new IOException("Zip entry is outside of the target directory: " + reletivePathWithName);
            }
            FileOutputStream os = null;
    		try {
    			os = new FileOutputStream(outputFile);
    			// copyStream reads only up to the end of the current entry; getNextEntry then
    			// moves to the next.
    			StreamUtils.copyStream(zis, os);
    		} finally {
    			if( os!=null ){
    				os.close();
    			}
    		}


            zipEntry = zis.getNextEntry();
        }
	}

	private static int getSeparatorIndexFrom(String reletivePathWithName) {
		int lastSeparator = reletivePathWithName.lastIndexOf(File.separator);

		if ( lastSeparator<0 ){
			// also accept the separator char of the other platform family.
			if ( '/' == File.separatorChar ){
				// Only consulted when the native separator is absent, so a name mixing both styles
				// splits at the native one.
				lastSeparator = reletivePathWithName.lastIndexOf('\\');
			} else if ( '\\' == File.separatorChar ){
				lastSeparator = reletivePathWithName.lastIndexOf('/');
			}
		}
		return lastSeparator;
	}


	/**
	 * Cleans out the contents from the directory. The function can be used to recursively clean out
	 * the entire directory hierarchy.
	 *
	 * @param directory
	 *            - the directory to be cleaned
	 * @param removeWhenDone
	 *            true if the directory itself is also deleted once it has been cleaned
	 * @return an empty vector if no errors or a list of the files that could not be deleted
	 */
	private static Vector<String> cleanDirectory (File directory, boolean removeWhenDone) {

		Vector<String> errorFiles = new Vector<String>();

		if ( directory == null || directory.exists()==false ) {
			// nothing to do if the directory does not exist.
			return errorFiles;
		}
		ArrayList<File>dirContents = new ArrayList<File>();
		/*
		 * Recurse into subdirectories and collect the files, which are deleted afterwards.
		 */
		if (directory.isDirectory()) {
			File [] fileList = directory.listFiles();
			if ( fileList!=null && fileList.length>0 ){
				for (int i=0; i<fileList.length; i++) {
					if ( fileList[i].isDirectory() ){
						// Subdirectories are always removed once emptied, regardless of
						// removeWhenDone for the top directory.
						Vector<String> errors = cleanDirectory(fileList[i],true);
						errorFiles.addAll(errors);
					} else {
						dirContents.add(fileList[i]);
					}
				}
			}
		}

		if ( dirContents.size()>0 ){
			List<File> errors = deleteFilesWithRetry(dirContents);
			for ( int i=0; i<errors.size(); i++ ){
				errorFiles.add(errors.get(i).getAbsolutePath());
			}
		}

		// The directory itself is only deleted when every child was removed, since a non-empty
		// directory cannot be deleted.
		if ( removeWhenDone && errorFiles.size()==0 ){
			dirContents.clear();
			dirContents.add(directory);
			List<File> errors = deleteFilesWithRetry(dirContents);
			for ( int i=0; i<errors.size(); i++ ){
				errorFiles.add(errors.get(i).getAbsolutePath());
			}
			return errorFiles;
		}
		return errorFiles;
	}

	/**
	 * Delete a list of files attempting to remove them multiple times if necessary.
	 * @param files to be deleted
	 * @return a list of any files that could not be deleted.
	 */
	private static List<File> deleteFilesWithRetry ( List<File> files ){
		ArrayList<File> deleteList = new ArrayList<File>();
		deleteList.addAll(files);

		// try up to 10 times to delete the file before failing.
		for ( int i=0; i<10 && deleteList.isEmpty()==false; i++ ){
			// work backward through the list so we don't mess up the indexes when we remove elements
			for ( int j=deleteList.size()-1; j>=0; j-- ){
				File f = deleteList.get(j);

				boolean deleted = f.delete();
				if (deleted) {
					deleteList.remove(j);
				}
			}

			if ( deleteList.isEmpty()==false ){
				try {
					// wait 1/5th of a second before retrying.
					Thread.sleep (200);
				} catch (InterruptedException e) {
				}
			}
		}
		return deleteList;
	}

}
