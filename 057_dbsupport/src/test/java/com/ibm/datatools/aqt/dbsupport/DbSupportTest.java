/*
 * Checks three parts of the stored procedure support. The trace profile creator's printed profiles
 * are read back through SpTraceMgr. The default message control is built at two procedure levels.
 * SQL exceptions and message outputs are turned into statuses, filtered by a minimum severity.
 */
package com.ibm.datatools.aqt.dbsupport;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.aqt.compatibility.StoredProcVersion;
import com.ibm.datatools.aqt.dbsupport.trace.SpTraceMgr;
import com.ibm.datatools.aqt.dbsupport.trace.SpTraceProfileCreator;
import com.ibm.datatools.aqt.dbsupport.utilities.sp.StoredProcUtilities;
import com.ibm.datatools.aqt.isaomodel2.MMessageControl;
import com.ibm.datatools.aqt.isaomodel2.MMessageOutput;
import com.ibm.datatools.aqt.isaomodel2.MSeverity;
import com.ibm.datatools.aqt.isaomodel2.MSpTraceComponent;
import com.ibm.datatools.aqt.isaomodel2.MSpTraceConfig;
import com.ibm.datatools.aqt.isaomodel2.MSpTraceLevel;

class DbSupportTest {

	/** The trace profile creator writes the predefined stored procedure trace profiles, OFF by default. */
	@Test
	void profileCreatorWritesTheTraceProfiles() throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream written = new ByteArrayOutputStream();
		// The creator prints its profiles to System.out, so standard output is swapped for a
		// buffer with autoflush; it is restored in finally, even if main throws.
		System.setOut(new PrintStream(written, true));
		try {
			SpTraceProfileCreator.main(new String[0]);
		} finally {
			System.setOut(out);
			// Removes the file the creator leaves in the working directory, so repeated runs start
			// clean.
			new File("sp-trace-profile2.properties").delete();
		}
		Properties properties = new Properties();
		properties.load(new ByteArrayInputStream(written.toByteArray()));
		// _DEFAULT_ names the default profile rather than being a profile, so it is taken out
		// before the remaining keys are converted.
		assertEquals("OFF", properties.remove("_DEFAULT_"));
		Map<String, MSpTraceConfig> profiles = new HashMap<>();
		SpTraceMgr.convertPropsToMap(properties, profiles);
		// Seven profiles are expected; OFF has six components, and every one of them is at level
		// OFF.
		assertEquals(7, profiles.size());
		MSpTraceConfig off = profiles.get("OFF");
		assertEquals(6, off.getComponent().size());
		for (MSpTraceComponent component : off.getComponent()) {
			assertEquals(MSpTraceLevel.OFF, component.getLevel());
		}
		assertEquals("PROFILING", profiles.get("SPPROFILING").getComponent().get(0).getName());
	}

	/** A request's message control speaks the message version of the procedures' level, and states
	 *  its compatibility level only where the level has one. */
	@Test
	void messageControlFollowsTheStoredProcedureLevel() throws Exception {
		// At V5 the control carries V5's message control version and its VER_NO as the
		// compatibility level; V3 gets no compatibility level, and no trace config results from
		// these arguments.
		MMessageControl v5 = StoredProcUtilities.createDefaultMsgIn2(StoredProcVersion.V5, null, null, false);
		assertEquals(StoredProcVersion.V5.MSG_CTRL_VER, v5.getVersion());
		assertEquals(String.valueOf(StoredProcVersion.V5.VER_NO), v5.getCompatibilityLevel());
		MMessageControl v3 = StoredProcUtilities.createDefaultMsgIn2(StoredProcVersion.V3, null, null, false);
		assertEquals(StoredProcVersion.V3.MSG_CTRL_VER, v3.getVersion());
		assertNull(v3.getCompatibilityLevel());
		assertNull(v3.getTraceConfig());
	}

	/** A failed call's SQL error becomes an error message, and messages become statuses by severity. */
	@Test
	void messagesBecomeStatusesBySeverity() {
		// The exception's message and SQL state become one error message; its status text reads
		// "no such routine (SQL state 42884)".
		MMessageOutput out = StoredProcUtilities.createMsgFromSQLException(new SQLException("no such routine", "42884"));
		IStatus one = StoredProcUtilities.createStatus2(out, "id");
		assertEquals(IStatus.ERROR, one.getSeverity());
		assertEquals("no such routine (SQL state 42884)", one.getMessage());

		// Appending a second message, downgraded to WARNING, turns the result into a MultiStatus.
		out.getMessage().addAll(StoredProcUtilities.createMsgFromSQLException(new SQLException("second", "01000")).getMessage());
		out.getMessage().get(1).setSeverity(MSeverity.WARNING);
		assertTrue(StoredProcUtilities.createStatus2(out, "id") instanceof MultiStatus);
		// With ERROR as the minimum severity the ERROR message still counts; with SEVERE nothing
		// qualifies and no status is returned.
		assertEquals(IStatus.ERROR, StoredProcUtilities.createStatus2(out, "id", MSeverity.ERROR).getSeverity());
		assertNull(StoredProcUtilities.createStatus2(out, "id", MSeverity.SEVERE));
		// A missing output still yields an ERROR status rather than null.
		assertEquals(IStatus.ERROR, StoredProcUtilities.createStatus2(null, "id").getSeverity());
	}
}
