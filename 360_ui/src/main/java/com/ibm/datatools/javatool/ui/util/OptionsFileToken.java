package com.ibm.datatools.javatool.ui.util;

/**
 * A token of an options file line (scope ID, assignment operator, option names and values, bind
 * sub-options, whitespace, comments); its type is one of the "pureQuery.optionsFile..." strings.
 */
public class OptionsFileToken extends PureQueryToken {

	public OptionsFileToken(int startIndex, String type, String value, String[] validToAdd) {
		super(startIndex, type, value, validToAdd);
	}

	public OptionsFileToken(int startIndex, String type, String value, String[] validToAddHere,
			String[] validToAddAfter) {
		super(startIndex, type, value, validToAddHere, validToAddAfter);
	}
}
