package com.ibm.datatools.javatool.ui.util;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

/** Lines of a bind options file: their bind sub-options told from unknown ones, and the options each line offers. */
class OptionsFileLineTokenizerTest {

	private static String typeOf(PureQueryToken[] tokens, String value) {
		for (PureQueryToken token : tokens) {
			if (token.getValue().equals(value)) {
				return token.getType();
			}
		}
		return null;
	}

	@Test
	void anUnknownBindOptionIsNotTakenForABindOptionName() {
		OptionsFileLineTokenizer line = new OptionsFileLineTokenizer(
				"defaultOptions = -bindOptions \"QUALIFIER SCHEMA1 BOGUS YES\""); //$NON-NLS-1$
		PureQueryToken[] tokens = line.getTokens();
		assertTrue(line.isDefaultScope());
		assertEquals("pureQuery.optionsFile.scopeId", typeOf(tokens, "defaultOptions")); //$NON-NLS-1$ //$NON-NLS-2$
		assertEquals("pureQuery.optionsFile.option.name", typeOf(tokens, "-bindOptions")); //$NON-NLS-1$ //$NON-NLS-2$
		assertEquals("pureQuery.optionsFile.bindOptions.name", typeOf(tokens, "QUALIFIER")); //$NON-NLS-1$ //$NON-NLS-2$
		assertEquals("pureQuery.optionsFile.subOptions.value", typeOf(tokens, "BOGUS")); //$NON-NLS-1$ //$NON-NLS-2$
		assertEquals(PureQueryToken.END_OF_LINE, tokens[tokens.length - 1].getType());
	}

	@Test
	void severalOptionsOnALineAreEachTokenized() {
		PureQueryToken[] tokens = new OptionsFileLineTokenizer(
				"defaultOptions = -traceFile trace.txt -traceLevel ALL").getTokens(); //$NON-NLS-1$
		assertEquals("pureQuery.optionsFile.option.name", typeOf(tokens, "-traceFile")); //$NON-NLS-1$ //$NON-NLS-2$
		assertEquals("pureQuery.optionsFile.option.value", typeOf(tokens, "trace.txt")); //$NON-NLS-1$ //$NON-NLS-2$
		assertEquals("pureQuery.optionsFile.option.name", typeOf(tokens, "-traceLevel")); //$NON-NLS-1$ //$NON-NLS-2$
		assertEquals("pureQuery.optionsFile.option.value", typeOf(tokens, "ALL")); //$NON-NLS-1$ //$NON-NLS-2$
	}

	@Test
	void theBinderOffersItsOptionsByLine() {
		OptionValidator options = OptionValidator.getInstance();
		List<String> defaults = Arrays.asList(options.getBinderOptionNames(true));
		List<String> artifacts = Arrays.asList(options.getBinderOptionNames(false));
		assertTrue(defaults.contains("-bindOptions") && artifacts.contains("-bindOptions")); //$NON-NLS-1$ //$NON-NLS-2$
		// tracing is set once for a run, not per interface or capture file
		assertTrue(defaults.contains("-traceFile")); //$NON-NLS-1$
		assertFalse(options.isBinderOptionName("-traceFile", false)); //$NON-NLS-1$
		assertFalse(options.isBinderOptionName("-rootPkgName", true)); //$NON-NLS-1$
		assertTrue(options.isGeneratorOptionName("-rootPkgName", false, true)); //$NON-NLS-1$
		assertTrue(options.isValidProfilerControl("captureMode")); //$NON-NLS-1$
		assertTrue(options.isValidBindOptionName("qualifier")); //$NON-NLS-1$
	}
}
