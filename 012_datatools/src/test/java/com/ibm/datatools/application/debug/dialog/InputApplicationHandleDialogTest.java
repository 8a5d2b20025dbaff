package com.ibm.datatools.application.debug.dialog;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

import com.ibm.datatools.application.debug.ApplicationMessages;

/** The application handles typed in the Debug Connected Application dialog. */
class InputApplicationHandleDialogTest {

	@Test
	void handlesMustBeNumbersAndAtMostTen() {
		assertNull(InputApplicationHandleDialog.validateHandles("12, 15,7"));
		assertEquals(ApplicationMessages.APPLICATION_HANDLE_MUST_BE_NUMBER, InputApplicationHandleDialog.validateHandles("12,abc"));
		assertEquals(ApplicationMessages.EXCEED_APPLICATION_NUMBER_ERROR, InputApplicationHandleDialog.validateHandles("1,2,3,4,5,6,7,8,9,10,11"));
	}
}
