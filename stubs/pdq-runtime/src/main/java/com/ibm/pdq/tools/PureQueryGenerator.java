// Stand-in for the data access runtime's generator com.ibm.pdq.tools.PureQueryGenerator (the database maker's,
// not to be used): the reading of an options file, which the tools call; the generator itself (an engine of the
// runtime, not here) refuses every generation.
package com.ibm.pdq.tools;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Reads options files: one "key = options" a line, '#' starting a comment. */
public class PureQueryGenerator {

	private static final PureQueryGenerator INSTANCE = new PureQueryGenerator();

	/** The warnings of the last generation. */
	private final List<com.ibm.pdq.runtime.exception.PureQueryWarning> warnings = new ArrayList<com.ibm.pdq.runtime.exception.PureQueryWarning>();

	public static PureQueryGenerator getGeneratorInstance() {
		return INSTANCE;
	}

	/**
	 * The entries of the options file as {key, options} (options "" when the line has no '='), in
	 * file order; null when the file can't be read.
	 */
	public List<String[]> parseOptionsFile(String fileName) {
		List<String[]> entries = new ArrayList<String[]>();
		try (BufferedReader in = new BufferedReader(new FileReader(fileName))) {
			String line;
			while ((line = in.readLine()) != null) {
				String text = line.trim();
				if (text.length() == 0 || text.startsWith("#")) {
					continue;
				}
				int eq = text.indexOf('=');
				if (eq < 0) {
					entries.add(new String[] { text, "" });
				} else {
					entries.add(new String[] { text.substring(0, eq).trim(), text.substring(eq + 1).trim() });
				}
			}
		} catch (IOException e) {
			return null;
		}
		return entries;
	}

	/**
	 * The runtime's generation of an interface's implementation (its source) and of the handlers asked for
	 * (HandlerInfo); the generator is not part of this installation, so every generation is refused.
	 * @param javaProject the interface's Java project (IJavaProject); after the connection, the existing implementation
	 *        (IFile) and the writer of its statement metadata, which the tools may pass as null
	 */
	public String generate(Object javaProject, List<String[]> options, String interfaceName, java.sql.Connection connection,
			Object sourceFolder, Object monitor, List<com.ibm.pdq.tools.internal.generator.HandlerInfo> handlers) throws Exception {
		warnings.clear();
		throw new Exception("The data access runtime's generator is not installed: " + interfaceName + " was not generated"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/** The warnings of the last generation (none when it was refused). */
	public List<com.ibm.pdq.runtime.exception.PureQueryWarning> getWarnings() {
		return warnings;
	}
}
