package com.ibm.datatools.cac.repl.ui.dialogs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

import com.ibm.datatools.cac.common.ValidationMessage;
import com.ibm.datatools.cac.repl.ui.util.Messages;

/**
 * The Source ID field of the advanced subscription settings: up to 8 upper-case letters, digits,
 * @, # or $; a bad character is the message shown over the length.
 */
class SubscriptionSourceIdValidationRuleTest {

	private final SubscriptionSourceIdValidationRule rule = new SubscriptionSourceIdValidationRule();

	@Test
	void sourceIds() {
		assertNull(rule.validateText(""));
		assertNull(rule.validateText("PAYROLLS"));
		assertNull(rule.validateText("SRC#1$@"));
		ValidationMessage tooLong = rule.validateText("PAYROLLSUB");
		assertEquals(Messages.ERROR_SOURCE_ID_TOO_LONG, tooLong.getMessage());
		assertEquals(ValidationMessage.ERROR, tooLong.getSeverity());
		assertEquals(Messages.ERROR_SOURCE_ID_INVALID_CHAR, rule.validateText("PAY-ROLL").getMessage());
		assertEquals(Messages.ERROR_SOURCE_ID_INVALID_CHAR, rule.validateText("payroll_sub").getMessage());
	}
}
