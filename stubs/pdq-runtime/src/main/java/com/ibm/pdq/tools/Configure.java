// Stand-in for the data access runtime's configure utility com.ibm.pdq.tools.Configure (the database maker's, not
// to be used): the list of the runtime properties, which the tools offer in the driver's pdqProperties, and the
// reading of an options file.
package com.ibm.pdq.tools;

/** The configure utility's information on the runtime properties. */
public class Configure {

	/** The entries of the options file as {key, options}, as the generator reads them; null when it can't be read. */
	public java.util.List<String[]> parseOptionsFile(String fileName) {
		return PureQueryGenerator.getGeneratorInstance().parseOptionsFile(fileName);
	}

	/**
	 * The properties the runtime reads from the driver's global pdqProperties (captureMode, executionMode ...), as
	 * its StaticProfileConstants names them; each described by its name (the runtime's texts are not in the tree).
	 */
	public static PureQueryOption[] getCaptureOptionsForJCCGlobalProperties() {
		java.util.List<String> names = PureQueryOptionInformation.names("capture");
		PureQueryOption[] options = new PureQueryOption[names.size()];
		for (int i = 0; i < options.length; i++) {
			options[i] = new PureQueryOptionInformation.Option(names.get(i), names.get(i));
		}
		return options;
	}
}
