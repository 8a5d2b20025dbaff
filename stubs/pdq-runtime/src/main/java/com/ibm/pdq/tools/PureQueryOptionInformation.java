// Stand-in for the data access runtime's option lists com.ibm.pdq.tools.PureQueryOptionInformation (the database
// maker's, not to be used): the options come from options.properties, which tools/pdqoptions.py writes from
// 612_ibm's PossibleArgs (the runtime's own option declarations).
package com.ibm.pdq.tools;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/** The options each tool offers in an options file's defaultOptions line or in an artifact's line. */
public class PureQueryOptionInformation {

	public enum PureQueryTypeOfOptions {
		DEFAULT_OPTIONS, ARTIFACT_OPTIONS
	}

	private static final Properties OPTIONS = new Properties();

	static {
		try (InputStream in = PureQueryOptionInformation.class.getResourceAsStream("options.properties")) {
			OPTIONS.load(in);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * The options of the tool for the kind of line, sorted by name; each described by its help text's key (the
	 * runtime's texts are not in the tree).
	 */
	public static PureQueryOption[] getAllowedOptions(Tool tool, PureQueryTypeOfOptions type) {
		String kind = type == PureQueryTypeOfOptions.DEFAULT_OPTIONS ? "default" : "artifact";
		List<PureQueryOption> options = new ArrayList<PureQueryOption>();
		for (String name : names(tool + "." + kind)) {
			options.add(new Option(name, OPTIONS.getProperty("help." + tool + "." + name, name)));
		}
		return options.toArray(new PureQueryOption[options.size()]);
	}

	static List<String> names(String key) {
		List<String> names = new ArrayList<String>();
		for (String name : OPTIONS.getProperty(key, "").split(",")) {
			if (name.length() > 0) {
				names.add(name);
			}
		}
		return names;
	}

	static class Option implements PureQueryOption {
		private final String name;
		private final String description;

		Option(String name, String description) {
			this.name = name;
			this.description = description;
		}

		public String getOptionName() {
			return name;
		}

		public String getDescription() {
			return description;
		}
	}
}
