package com.ibm.datatools.dsoe.wcc.luw.sp;

import com.ibm.db2.jcc.t2zos.DB2LobFactory;

import java.nio.charset.StandardCharsets;
import java.sql.Blob;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

/**
 * The workload explain procedure: its input, a property list XML, in a BLOB; its output and its
 * messages (each failure's text, one a line) in BLOBs. The client form runs the procedure's work
 * in this JVM on the connection given, as the procedure would on the server.
 */
public class WCC_EXPLAIN_SP {

	public static void wCC_EXPLAIN_SP_on_Client(Connection conn, int[] majorVersion, int[] minorVersion,
			String requestedLocale, Blob xmlInput, Blob[] xmlOutput, Blob[] xmlMessage, ResultSet[] resultSets)
			throws Exception {
		String input = new String(xmlInput.getBytes(1, (int) xmlInput.length()), StandardCharsets.UTF_8);
		List messages = new ArrayList();
		String output = new ExplainSPImpl().genOutput(majorVersion[0], minorVersion[0], requestedLocale, input, conn,
				new Hashtable(), messages);
		xmlOutput[0] = output == null || output.length() == 0 ? null
				: DB2LobFactory.createBlob(output.getBytes(StandardCharsets.UTF_8));
		StringBuilder text = new StringBuilder();
		for (Object message : messages) {
			text.append(message).append('\n');
		}
		xmlMessage[0] = text.length() == 0 ? null : DB2LobFactory.createBlob(text.toString().getBytes(StandardCharsets.UTF_8));
		resultSets[0] = null;
	}
}
