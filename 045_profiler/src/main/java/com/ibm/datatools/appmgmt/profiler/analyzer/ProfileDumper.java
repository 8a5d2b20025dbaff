/*
 * A command-line tool that prints a profile dump: main checks for a file name, and dump opens the
 * file and drives a ProfileReader with a private visitor. That visitor prints each entry record
 * with println and each exit record with print, and ignores the end event.
 */
package com.ibm.datatools.appmgmt.profiler.analyzer;

import com.ibm.datatools.appmgmt.profiler.client.writer.MethodEntryRecord;
import com.ibm.datatools.appmgmt.profiler.client.writer.MethodExitRecord;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Profile data dumper utility
 *
 */
public class ProfileDumper {

	/**
	 * usage: java ProfileDumper <filename>
	 * @param args
	 */
	public static void main(String[] args) {
		if (args.length < 1) {
			usage();
			// Exits with status 1, so args[0] is never read when no argument is given.
			System.exit(1);
		}
		dump(args[0]);
	}

	private static void dump(String filename) {
		// Try-with-resources closes the file even when reading fails. Errors are reported on
		// stderr and not rethrown, so main then returns normally.
		try (FileInputStream in = new FileInputStream(filename)) {
			ProfileReader reader;
			reader = new ProfileReader(in);
			reader.accept(new ProfileDataAnalyzer());
		} catch (FileNotFoundException e) {
			System.err.println("Can't find file " + filename);
		} catch (IOException e) { 
			System.err.println("IOException:" + e);
		}

	}

	private static void usage() {
		System.out.println("java " + ProfileDumper.class.getCanonicalName() + " <filename>");
	}

	private static class ProfileDataAnalyzer implements ProfileDataVisitor {

		public void visitMethodEntry(MethodEntryRecord me) {
			System.out.println(me.toString());
		}

		public void visitMethodExit(MethodExitRecord mx) {
			System.out.print(mx.toString());
		}

		public void visitEnd() {
		}
	}
}
