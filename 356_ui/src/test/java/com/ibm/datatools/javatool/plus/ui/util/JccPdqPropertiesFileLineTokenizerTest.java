/*
 * Runs the tokenizer over one pdqProperties line and checks the types of the tokens it returns, in
 * order. The scope id and the assignment operator come first, then each control's name, its value
 * and the delimiters. A control name the tokenizer does not know still becomes a token, typed
 * UNEXPECTED_TOKEN. An empty value in parentheses still yields a CONTROL_VALUE token.
 */
package com.ibm.datatools.javatool.plus.ui.util;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import com.ibm.datatools.javatool.ui.util.PureQueryToken;

/** The driver's pdqProperties line of a data project's properties file: its runtime properties told from unknown ones. */
class JccPdqPropertiesFileLineTokenizerTest {

	@Test
	void anUnknownRuntimePropertyIsAnUnexpectedToken() {
		PureQueryToken[] tokens = new JccPdqPropertiesFileLineTokenizer(
				"db2.jcc.pdqProperties=captureMode(ON),bogusControl(1)").getTokens(); //$NON-NLS-1$
		// Token 0 is the key before '=', and token 1 is the '=' itself.
		assertEquals(JccPdqPropertiesToken.SCOPE_ID, tokens[0].getType());
		assertEquals(JccPdqPropertiesToken.ASSIGNMENT_OP, tokens[1].getType());
		assertEquals(JccPdqPropertiesToken.CONTROL_NAME, tokens[2].getType());
		assertEquals("captureMode", tokens[2].getValue()); //$NON-NLS-1$
		PureQueryToken bogus = null;
		// bogusControl is found by its value rather than by index, so the test does not depend on
		// how the tokens after an unknown name are numbered.
		for (PureQueryToken token : tokens) {
			if (token.getValue().equals("bogusControl")) { //$NON-NLS-1$
				bogus = token;
			}
		}
		assertNotNull(bogus);
		assertEquals(JccPdqPropertiesToken.UNEXPECTED_TOKEN, bogus.getType());
	}

	@Test
	void anEmptyValueEndsAtItsParenthesisAndTheNextControlFollows() {
		PureQueryToken[] tokens = new JccPdqPropertiesFileLineTokenizer(
				"db2.jcc.pdqProperties=captureMode(),executionMode(STATIC)").getTokens(); //$NON-NLS-1$
		// The tokens run 0 scope id, 1 '=', 2 captureMode, 4 the empty value, 5 the closing
		// delimiter and 7 executionMode, with the tokens between them at 3 and 6.
		assertEquals(JccPdqPropertiesToken.CONTROL_VALUE, tokens[4].getType());
		assertEquals("", tokens[4].getValue()); //$NON-NLS-1$
		assertEquals(JccPdqPropertiesToken.CONTROL_VALUE_END_DELIM, tokens[5].getType());
		assertEquals(JccPdqPropertiesToken.CONTROL_NAME, tokens[7].getType());
		assertEquals("executionMode", tokens[7].getValue()); //$NON-NLS-1$
	}
}
