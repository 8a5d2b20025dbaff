package com.ibm.datatools.aqt.utilities;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Helper methods for writing ZIP files.
 */
public class ZipUtilities
{
	public static final int BUFFER_SIZE = 16384;
	
	private static final String COPYRIGHT =
		"*************************************************************\n" +
		"Licensed Materials - Property of Acme\n" +
		"5697-DA6\n" +
		"(C) Copyright Acme Ltd. 2010, 2016.\n" +
		"US Government Users Restricted Rights -\n" +
		"Use, duplication or disclosure restricted by GSA ADP Schedule\n" +
		"Contract with Acme Ltd.\n" +
		"*************************************************************";
	
	/**
	 * Adds a file to a {@link ZipOutputStream} using the file's name as the path.
	 * @param file {@link File} that is to be zipped.
	 * @param out {@link ZipOutputStream} to which the file is to be written. Closing this stream is not handled by the method but must be done externally.
	 * @param throwFNFE {@code boolean} indicating whether or not an exception is to be thrown in case that {@code file} doesn't exist or cannot be read. 
	 * If set to {@code true} and the {@code File} does not exist, an {@link FileNotFoundException} is thrown; 
	 * if set to {@code false} it simply returns without doing anything.
	 * @throws IOException If the file cannot be read or written to the stream.
	 */
	public static void addFileToZip(File file, ZipOutputStream out, boolean throwFNFE) throws IOException {
		addFileToZip(file, null, out, throwFNFE);
	}
	
	/**
	 * Adds a file to a {@link ZipOutputStream} using the given path.
	 * @param file {@link File} that is to be zipped.
	 * @param path {@link String} containing the path that the {@code File} {@code file} matches or will match inside the ZIP file.
	 * If set to {@code null}, {@code File.getName()} is called instead to set the path of {@code file} within the ZIP.
	 * @param out {@link ZipOutputStream} to which the file is to be written. Closing this stream is not handled by the method but must be done externally.
	 * @param throwFNFE {@code boolean} indicating whether or not an exception is to be thrown in case that {@code file} doesn't exist or cannot be read. 
	 * If set to {@code true} and the {@code File} does not exist, an {@link FileNotFoundException} is thrown; 
	 * if set to {@code false} it simply returns without doing anything.
	 * @throws IOException If the file cannot be read or written to the stream.
	 */
	public static void addFileToZip(File file, String path, ZipOutputStream out, boolean throwFNFE) throws IOException {
		FileInputStream in = null;
		
		try {
			// Missing paths and directories throw a FileNotFoundException when throwFNFE is true and are skipped otherwise.
			if(!file.isFile()) {
				if(throwFNFE) {
					throw new FileNotFoundException(file.getPath());
				}
				return;
			}
			
			try {
				in = new FileInputStream(file);
			} catch (FileNotFoundException e) {
				if(throwFNFE) {
					throw e;
				}
				
				return;
			}
			
			byte[] buffer = new byte[BUFFER_SIZE];
			int len = -1;
			
			try {
				// The first read happens before putNextEntry, so an unreadable or empty file adds
				// no entry at all.
				len = in.read(buffer);
			} catch (IOException e) {
				if(throwFNFE) {
					throw e;
				}
				
				return;
			}
			// A zero-length file returns here and is therefore left out of the ZIP.
			if(len == -1) {
				return;
			}
			
			if(path == null) {
				path = file.getName();
			}
			
			out.putNextEntry(new ZipEntry(path));
			
			while(len != -1) {
				out.write(buffer, 0, len);
				
				try {
					len = in.read(buffer);
				} catch (IOException e) {
					// With throwFNFE false, a mid-stream read error keeps a truncated entry and
					// still closes it.
					if(throwFNFE) {
						throw e;
					}
					
					break;
				}
			}
			
			// The entry must be closed before the next putNextEntry on the same stream.
			out.closeEntry();

		} finally {
			// The input is always closed; close errors are dropped so that they do not hide an
			// earlier exception.
			if(in != null) {
				try {
					in.close();
				} catch (IOException ignoreMe) {
					//Ignore me.
				}
			}
		}
	}
	
	/**
	 * Creates a ZIP file.
	 * @param zipFile The target ZIP file.
	 * @param files An array of {@link File}s which are to be zipped.
	 * @param deleteFile If set to {@code true}, the {@code File}s in {@code files} are deleted after being zipped.
	 * @throws IOException If the ZIP file cannot be written.
	 */
	public static void createZipFile(File zipFile, File[] files, boolean deleteFile) throws IOException {
		FileOutputStream fout = null;
		BufferedOutputStream bout = null;
		ZipOutputStream out = null;
		
		try {
			// false truncates an existing target file.
			fout = new FileOutputStream(zipFile, false);
			bout = new BufferedOutputStream(fout, BUFFER_SIZE);
			out = new ZipOutputStream(bout);
			
			for(File file : files) {
				try {
					ZipUtilities.addFileToZip(file, out, deleteFile);
				} catch (FileNotFoundException e) {
					//The file could not be opened, so it is skipped and kept.
					continue;
				}
				
				//If the deleteFile flag is set to true, try to delete file. 
				//If the file cannot be deleted now, mark it for deletion when the program exits.
				if(deleteFile && !file.delete()) {
					file.deleteOnExit();
				}
			}
			out.close();
		} finally {
			try {
				// Only the outermost stream is closed, which closes the streams it wraps; errors
				// on close, including a final flush, are ignored.
				if(out != null) {
					out.close();
				} else if(bout != null) {
					bout.close();
				} else if(fout != null) {
					fout.close();
				}
			} catch (IOException ignoreMe) {
				//Ignore me.
			}
		}
	}


	/**
	 * Adds what the stream gives under the path to the ZIP stream, and closes the stream.
	 * @param in the stream; null (a resource not found) throws a FileNotFoundException where
	 * throwFNFE, else nothing is added
	 */
	public static void addStreamToZip(InputStream in, String path, ZipOutputStream out, boolean throwFNFE) throws IOException {
		if (in == null) {
			if (throwFNFE) {
				throw new FileNotFoundException(path);
			}
			return;
		}
		try {
			out.putNextEntry(new ZipEntry(path));
			byte[] buffer = new byte[BUFFER_SIZE];
			for (int len; (len = in.read(buffer)) > 0;) {
				out.write(buffer, 0, len);
			}
			out.closeEntry();
		} finally {
			in.close();
		}
	}
}
