/*
 * Turns an accelerator server trace archive, zip or gzip tar, into a flat monitor.zip holding only
 * profiling and control-daemon log files. createMonitoringZipFromTrace peels up to three archive
 * levels into one temporary directory, using unzip and untarGZIP with include patterns so only
 * wanted entries are written. moveFiles then lifts nested files to the top, zip packs the
 * directory, and deleteDirectoryTree removes the work directory. Each helper builds its own Ant
 * Project, so calls share no state beyond the files on disk.
 */
package com.ibm.datatools.aqt.accelmonitor.jobs;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.DirectoryScanner;
import org.apache.tools.ant.Project;
import org.apache.tools.ant.taskdefs.Delete;
import org.apache.tools.ant.taskdefs.Expand;
import org.apache.tools.ant.taskdefs.Move;
import org.apache.tools.ant.taskdefs.Untar;
import org.apache.tools.ant.taskdefs.Zip;
import org.apache.tools.ant.types.EnumeratedAttribute;
import org.apache.tools.ant.types.FileSet;
import org.apache.tools.ant.types.PatternSet;

public class UnzipIDAATraceUsingAntHelper {

	private static final String COPYRIGHT = "*************************************************************\n" +
			"Licensed Materials - Property of Sample Vendor\n" +
			"5697-DA7\n" +
			"(C) Copyright Sample Vendor 2010, 2017.\n" +
			"US Government Users Restricted Rights -\n" +
			"Use, duplication or disclosure restricted by GSA ADP Schedule\n" +
			"Contract with Sample Vendor\n" +
			"*************************************************************";

	// Unroll and extract profiling information
	// Three levels of nesting:
	// 1. outer most is an archive with loads of files
	// 2. in the archive there is a Server log folder
	// 3. inside the folder there is an archive, which contains at least a file
	// called profiling.tgz -> this we want to extract
	public static String createMonitoringZipFromTrace(String acceleratorServerTrace) throws IOException {
		String tempDirPrefix = "AcceleratorMonitorTrace";
		// Each call gets its own work directory, which the finally block deletes on success and on
		// failure.
		Path tempDirPath = Files.createTempDirectory(tempDirPrefix);
		String tempDir = tempDirPath.toString();
		try {
		if (acceleratorServerTrace.endsWith("zip")) {
			// try zip first
			try {
				// First level: only the inner accel-trace archive is pulled out, whether it sits
				// at the archive root or under Server.
				unzip(acceleratorServerTrace, tempDir,
						new String[] { "accel-trace-2**", "Server/accel-trace-2**" });
				DirectoryScanner ds = new DirectoryScanner();
				// first level
				ds.setIncludes(new String[] { "**accel-trace-2**", "Server/accel-trace-2**" });
				ds.setBasedir(tempDir);
				ds.setCaseSensitive(false);
				ds.scan();

				String[] includedFiles = ds.getIncludedFiles();
				if (includedFiles.length >= 1) {
					// Only the first matching inner archive is expanded.
					String zippedFile = tempDir + File.separator + includedFiles[0];
					try {
						// The inner archive may be a tgz or a zip; when its content is not gzip,
						// Untar throws BuildException and the zip fallback runs.
						untarGZIP(zippedFile, tempDir, new String[] { "**/profiling.tgz", "**/cdc-access-server.tgz" });
					} catch (BuildException be) { // tgz failed -> we actually
													// have a zip and not a
													// tgz!
						unzip(zippedFile, tempDir,
								new String[] { "**/profiling.tgz", "**/cdc-access-server.tgz" });
					}
					// The expanded inner archive is deleted so it is not packed into monitor.zip.
					new File(zippedFile).delete();
				} else {
					// second level
					unzip(acceleratorServerTrace, tempDir, new String[] { "**profiling.tgz", "**cdc-access-server.tgz" });
				}
			} catch (Exception e) { // not a zip file? let's try tgz!
				// Any exception from the zip path, including failures in the nested steps, leads
				// to treating the outer file as a tgz instead.
				untarGZIP(acceleratorServerTrace, tempDir, new String[] { "**profiling.tgz", "**cdc-access-server.tgz" });
			}
		}
		// A name ending in "tgz" cannot end in "zip", so at most one branch runs; any other name
		// extracts nothing and fails at the check below.
		if (acceleratorServerTrace.endsWith("tgz")) {
			untarGZIP(acceleratorServerTrace, tempDir, new String[] { "**profiling.tgz", "**cdc-access-server.tgz" });
		}

		// second / third level
		DirectoryScanner ds = new DirectoryScanner();
		ds.setIncludes(new String[] { "**/profiling.tgz", "**/cdc-access-server.tgz"  });
		ds.setBasedir(tempDir);
		ds.setCaseSensitive(false);
		ds.scan();
		String[] includedFiles = ds.getIncludedFiles();
		// Neither nested archive was found at any level, so there is no monitor data to package.
		if (includedFiles.length < 1) {
			throw new FileNotFoundException(
					"Accelerator server trace " + acceleratorServerTrace + " does not contain monitor information (nested profiling.tgz or cdc-access-server.tgz)");
		}
		// A trace may hold both archives; each match is expanded, filtered and flattened on its
		// own.
		for (String foundFile : includedFiles) {
			String tgzFile;
			if (foundFile.endsWith("profiling.tgz")){
				tgzFile = tempDir + File.separator + foundFile;
				// Only system-utilization and task-manager files are kept from profiling.tgz.
				untarGZIP(tgzFile, tempDir,
						new String[] { "**/MonitoringDaemon.SystemUtilization**", "**/TaskManager**" });
				// Delete TGZ
				new File(tgzFile).delete();
				// move profiling files to top-level
				DirectoryScanner profilingDirectory = new DirectoryScanner();
				// Only the first profiling directory found is flattened, with all of its contents
				// moved into tempDir.
				profilingDirectory.setIncludes(new String[] {"**/profiling/"});
				profilingDirectory.setBasedir(tempDir);
				profilingDirectory.setCaseSensitive(false);
				profilingDirectory.scan();
				String[] foundFolder = profilingDirectory.getIncludedDirectories();
				if (foundFolder.length >=1) {
					moveFiles(tempDir + File.separator + foundFolder[0] , tempDir, "**");
				}
			}
			if (foundFile.endsWith("cdc-access-server.tgz")){
				tgzFile = tempDir + File.separator + foundFile;
				untarGZIP(tgzFile, tempDir, new String[] { "**/control-iu-daemon.log**" });
				// Delete TGZ
				new File(tgzFile).delete();
				// Move log file to top-level
				try {
					// The control log may lie under an nz or a head prefix; each move attempt
					// swallows its error, so a missing directory is harmless.
					moveFiles(tempDir + File.separator + "nz"+ File.separator + "dwa"+ File.separator + "var"+ File.separator + "dwa-iu-control"+ File.separator + "log", tempDir, "**");
				} catch (Throwable e1) {
					//Ignore
				}
				try {
					moveFiles(tempDir + File.separator + "head"+ File.separator + "dwa"+ File.separator + "var"+ File.separator + "dwa-iu-control"+ File.separator + "log", tempDir, "**");
				}  catch (Throwable e2) {
					//Ignore
				}
			}
		}
		// Removes the nz tree so the zip holds the moved files and not the emptied folders.
		deleteDirectoryTree(tempDir +File.separator + "nz");
		// The result goes into a second temp directory so the finally-block delete of tempDir does
		// not remove it; the caller owns the returned file.
		String zipLoc = Files.createTempDirectory(tempDirPrefix).toString();
		String monitorZip = zipLoc + File.separator + "monitor.zip";
		zip(tempDir, monitorZip);
		return monitorZip;
		} finally {
			deleteDirectoryTree(tempDir);
		}
	}

	/**
	 * Moves every file matching the Ant pattern under from into to, keeping relative paths.
	 */
	public static void moveFiles(String from, String to, String files) {
		Project prj = new Project();
		Move move = new Move();
		move.setProject(prj);
		FileSet fileSet = createFileset(from, files);
		move.setTodir(new File(to));
		move.addFileset(fileSet);
		move.execute();
	}

	public static void deleteDirectoryTree(String dir) {
		Project prj = new Project();
		Delete del = new Delete();
		del.setProject(prj);
		del.setDir(new File(dir));
		del.execute();
	}

	/**
	 * A null include extracts every entry; compression is fixed to gzip, so a plain tar or a zip
	 * makes perform throw BuildException.
	 */
	public static void untarGZIP(String fileName, String outDir, String[] include) {
		File archive = new File(fileName);
		Project prj = new Project();
		Untar unTar = new Untar();
		unTar.setProject(prj);
		unTar.setSrc(archive);
		if (include != null) {
			PatternSet pat = new PatternSet();
			for (String in : include) {
				pat.createInclude().setName(in);
			}
			unTar.addPatternset(pat);
		}
		// The enumerated attribute is built from its string value, as an Ant build file would set
		// it.
		Untar.UntarCompressionMethod untarCompressionMethod = (Untar.UntarCompressionMethod) EnumeratedAttribute.getInstance(
				Untar.UntarCompressionMethod.class, "gzip");
		unTar.setCompression(untarCompressionMethod);
		unTar.setDest(new File(outDir));
		unTar.perform();
	}

	public static void unzip(String fileName, String outDir, String[] include) {
		File zipFile = new File(fileName);
		File todir = new File(outDir);
		todir.mkdirs();
		// Expander is used because it initializes its own Project, which Expand needs before
		// execute.
		Expander unZip = new Expander();
		unZip.setSrc(zipFile);
		unZip.setDest(todir);
		// Without patterns the whole archive is expanded into outDir.
		if (include != null){
			PatternSet pat= new PatternSet();
			for (String curInclude : include){
				pat.createInclude().setName(curInclude);
			}
			unZip.addPatternset(pat);
		}
		unZip.setOverwrite(false);
		unZip.execute();
	}

	public static void zip(String outDir, String fileName) {
		Project prj = new Project();
		Zip zip = new Zip();
		zip.setProject(prj);
		zip.setBasedir(new File(outDir));
		zip.setDestFile(new File(fileName));
		// With update set, an existing destFile would be added to; here it always lies in a fresh
		// directory, so a new archive is created.
		zip.setUpdate(true);
		zip.execute();
	}

	private static FileSet createFileset(String from, String files) {
		FileSet fs = new FileSet();
		fs.setDir(new File(from));
		// files is an Ant include pattern string, such as "**" for everything beneath from.
		fs.setIncludes(files);
		return fs;
	}

	/**
	 * Sets up and initializes a Project in the constructor, so callers only set source,
	 * destination and patterns.
	 */
	private static class Expander extends Expand {
		public Expander() {
			setProject(new Project());
			getProject().init();
		}
	}
}
