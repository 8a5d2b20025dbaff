package com.ibm.cac.cacapi;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * SQL communication area of a reply, 136 bytes after the control subsystem header: "SQLCA   ", its
 * length, the SQL code, the error tokens (length and 70 bytes), the product ID (8), six diagnostic
 * ints (the third counts the rows a statement changed), 11 warning flags and the SQL state.
 */
public class SQLCAHdr {
	public static final int SQLCA_LENGTH = 136;

	String szCodePage = null;
	int sqlcode = 0;
	String sqlerrmc = "";
	String sqlerrp = "";
	int[] sqlerrd = new int[6];
	String sqlwarn = "           ";
	String sqlstate = "00000";

	public void setCodePage(String codePage) {
		szCodePage = codePage;
	}

	public int getSQLCODE() {
		return sqlcode;
	}

	public void setSQLCODE(int code) {
		sqlcode = code;
	}

	/** The error tokens (separated by 0xFF in the area), as the message catalog fills them in. */
	public Vector getSqlerrmc() {
		Vector tokens = new Vector();
		StringTokenizer st = new StringTokenizer(sqlerrmc, "\u00ff");
		while (st.hasMoreTokens())
			tokens.add(st.nextToken());
		return tokens;
	}

	/** The error tokens as the area holds them. */
	public String getSqlerrmcText() {
		return sqlerrmc;
	}

	public void setSqlerrmc(String tokens) {
		sqlerrmc = tokens == null ? "" : tokens;
	}

	public int getSqlerrd(int i) {
		return sqlerrd[i];
	}

	public void setSqlerrd(int i, int value) {
		sqlerrd[i] = value;
	}

	public String getSQLWarn() {
		return sqlwarn;
	}

	public void setSQLWarn(String flags) {
		sqlwarn = flags;
	}

	public String getSQLState() {
		return sqlstate;
	}

	public void setSQLState(String state) {
		sqlstate = state;
	}

	public void recvSQLCAHdr(DataInputStream in) throws CXException {
		try {
			byte[] b = new byte[70];
			in.readFully(b, 0, 8);
			in.readInt();
			sqlcode = in.readInt();
			int ml = in.readShort();
			in.readFully(b, 0, 70);
			sqlerrmc = CXCodePage.getString(b, 0, Math.max(0, Math.min(ml, 70)), szCodePage);
			in.readFully(b, 0, 8);
			sqlerrp = CXCodePage.getString1(b, 0, 8, szCodePage);
			for (int i = 0; i < 6; i++)
				sqlerrd[i] = in.readInt();
			in.readFully(b, 0, 11);
			sqlwarn = CXCodePage.getString(b, 0, 11, szCodePage).replace('\0', ' ');
			in.readFully(b, 0, 5);
			sqlstate = CXCodePage.getString(b, 0, 5, szCodePage);
		} catch (IOException e) {
			throw new CXException(CXErr.RECV_ERROR);
		}
	}

	public void sendSQLCAHdr(DataOutputStream out) throws CXException {
		try {
			put(out, "SQLCA", 8);
			out.writeInt(SQLCA_LENGTH);
			out.writeInt(sqlcode);
			byte[] m = CXCodePage.getBytes(sqlerrmc, szCodePage);
			int ml = Math.min(m.length, 70);
			out.writeShort(ml);
			out.write(m, 0, ml);
			out.write(new byte[70 - ml]);
			put(out, sqlerrp, 8);
			for (int i = 0; i < 6; i++)
				out.writeInt(sqlerrd[i]);
			put(out, sqlwarn, 11);
			put(out, sqlstate, 5);
		} catch (IOException e) {
			throw new CXException(CXErr.SEND_ERROR);
		}
	}

	private void put(DataOutputStream out, String s, int width) throws IOException, CXException {
		byte[] b = CXCodePage.getBytes(s, szCodePage);
		int n = Math.min(b.length, width);
		out.write(b, 0, n);
		for (int i = n; i < width; i++)
			out.write(szCodePage == null ? 0x40 : ' ');
	}
}
