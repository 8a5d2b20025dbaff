/*
 * Checks that createStatus2 on a MessageResult with its CALLER_NAME parameter set returns a status
 * titled with that caller. The procedure's single message becomes the only child, with its reason
 * code appended in parentheses to the text.
 */
package com.ibm.datatools.aqt.dbsupport.utilities.sp;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.datatools.aqt.isaomodel2.IsaoModelFactory;
import com.ibm.datatools.aqt.isaomodel2.MMessage;
import com.ibm.datatools.aqt.isaomodel2.MMessageOutput;
import com.ibm.datatools.aqt.isaomodel2.MSeverity;

import org.eclipse.core.runtime.IStatus;
import org.junit.jupiter.api.Test;

/** The status of a procedure's refusal, titled by its caller, tells the procedure's reason. */
public class StoredProcStatusTest {

	@Test
	public void aRefusalsStatusHoldsTheProceduresReason() {
		MMessageOutput out = IsaoModelFactory.eINSTANCE.createMMessageOutput();
		MMessage message = IsaoModelFactory.eINSTANCE.createMMessage();
		message.setSeverity(MSeverity.ERROR);
		message.setReasonCode("AQT10100E");
		message.setText("The table HR.GONE does not exist in Z79A: no table was added.");
		out.getMessage().add(message);
		// MessageResult wraps the procedure's output so that caller-side parameters, such as the
		// caller name, travel with it into createStatus2.
		StoredProcUtilities.MessageResult result = new StoredProcUtilities.MessageResult(out);
		result.setParam(StoredProcUtilities.MessageResult.CALLER_NAME, "Adding tables to the accelerator ACCEL2 of Z79A");

		IStatus status = StoredProcUtilities.createStatus2(result, "test", null);

		assertEquals("Adding tables to the accelerator ACCEL2 of Z79A", status.getMessage());
		assertEquals(1, status.getChildren().length);
		assertEquals("The table HR.GONE does not exist in Z79A: no table was added. (AQT10100E)", status.getChildren()[0].getMessage());
	}
}
