/*
 * Stand-in for the classic data server (not on these machines) that the JDBC driver of 005_cac
 * (com.ibm.cac.jdbc over com.ibm.cac.sqlcli.SqlCli) connects to. It listens on 127.0.0.1 only and
 * speaks the driver's message protocol as the driver's classes lay it out (com.ibm.cac.cacapi:
 * MsgHdr, BindHdr, CSHdr, SQLCAHdr, SQLCSHdr, ROWOBJ, COLVAR; text in the driver's EBCDIC table);
 * the SQL runs on an in-memory H2 database named after the data source, whose users and passwords
 * decide who may bind. The server's catalog (SYSIBM, SYSCAC) is made over the database's own tables
 * (catalog.sql); the catalog's column names DEFAULT, CHECK and OFFSET are taken as names, and H2's
 * error codes are answered as the server's SQL codes. An operator (the console) binds to the
 * service OPER with the user and password of the data source the stand-in serves (a refused operator's
 * session is closed after its bind); of its commands
 * the stand-in answers display,all and display,service with the tasks it runs (its controller, the
 * operators and a query processor task a bound client) and its memory, and display,config,all with
 * the records of those services. The server's Adabas stored procedure (SYSCAC.DCUD_ADABAS_FDT) answers the field
 * definitions of the Adabas files it reaches, kept in SYSCAC.ADABAS_FDT (rows given by SQL).
 */
package stub.cac.server;

import com.ibm.cac.cacapi.CXCodePage;
import com.ibm.cac.cacapi.CXException;
import com.ibm.cac.cacapi.SQLCAHdr;
import com.ibm.cac.cacencrypt.Encrypt;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Types;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ClassicDataServerStub implements AutoCloseable {
	static final int MSG_HDR = 260, BIND_HDR = 796, CS_HDR = 88, SQLCS_HDR = 44;
	static final int CMD_BIND = 0x10, CMD_UNBIND = 0x20, CMD_DATA = 0x40;
	static final byte DYNEXEC = 1, CLOSE = 2, DESCRIBE = 3, EXEC = 5, FETCH = 6, OPEN = 7, PREPARE = 8;
	static final byte COMMIT = 0x06, ROLLBACK = 0x10;
	static final int NULL_FLAG = 0x2000;
	/** Rows sent in one fetch reply. */
	static final int ROWS_PER_FETCH = 64;
	/** The server's SQL codes (negated) of H2's error codes; other H2 errors are 901, a failed statement. */
	static final Map<Integer, Integer> SERVER_CODES = Map.ofEntries(Map.entry(42102, 204), Map.entry(42103, 204),
			Map.entry(42104, 204), Map.entry(42122, 206), Map.entry(42000, 104), Map.entry(42001, 104),
			Map.entry(23505, 803), Map.entry(23502, 407), Map.entry(42101, 601), Map.entry(22018, 420),
			Map.entry(22007, 180), Map.entry(22001, 302), Map.entry(21002, 117), Map.entry(90022, 440),
			Map.entry(28000, 30082));
	static final Pattern QUOTED_NAME = Pattern.compile("\"([^\"]+)\"");
	/** The product version an operator's bind is answered with (11.1, in hex digits). */
	static final int PRODUCT_VERSION = 0x110100;
	/** The data source whose users and passwords operators bind with. */
	static volatile String operatorDataSource = "CACSAMP";
	/** The bound sessions, the tasks display,all lists. */
	static final java.util.Set<Session> SESSIONS = java.util.concurrent.ConcurrentHashMap.newKeySet();

	private final ServerSocket server;
	private final Thread acceptor;

	/**
	 * Serves on 127.0.0.1 at port (0 picks a free one). A bind to data source NAME opens
	 * "jdbc:h2:mem:NAME;IFEXISTS=TRUE" with the bind's user and password, so the data source is the
	 * in-memory database of that name that the caller keeps open.
	 */
	public ClassicDataServerStub(int port) throws IOException {
		server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
		acceptor = new Thread(this::accept, "classic-server-stub");
		acceptor.setDaemon(true);
		acceptor.start();
	}

	public int getPort() {
		return server.getLocalPort();
	}

	/** Makes the server's catalog in the data source's database. */
	public static void createCatalog(Connection db) throws SQLException {
		try (java.sql.Statement s = db.createStatement()) {
			s.execute("RUNSCRIPT FROM 'classpath:/stub/cac/server/catalog.sql'");
		}
	}

	/** The catalog's HEX function: a binary value in hexadecimal digits. */
	public static String hex(byte[] value) {
		return value == null ? null : java.util.HexFormat.of().withUpperCase().formatHex(value);
	}

	/**
	 * The server's Adabas stored procedure SYSCAC.DCUD_ADABAS_FDT(view, synonyms, file, dbid, dictionary file,
	 * file password, dictionary password): the field definitions of the file a Predict view names or of the file
	 * number in the database, in FDT order (SYSCAC.ADABAS_FDT); a file the server does not reach is an error.
	 */
	public static ResultSet adabasFdt(Connection conn, String view, Integer synonyms, Integer file, Integer dbid,
			Integer dictionary, String filePassword, String dictionaryPassword) throws SQLException {
		boolean byView = view != null;
		PreparedStatement ps = conn.prepareStatement("SELECT DBID, \"FILE\", SEQUENCE, COLNAME, FIELDNAME, SQLTYPE, ADABASTYPE,"
				+ " PREDICTTYPE, FDTTYPE, OPTION1, OPTION2, \"LEVEL\", OCCURS, LENGTH, \"OFFSET\", \"PRECISION\", SCALE"
				+ " FROM SYSCAC.ADABAS_FDT WHERE " + (byView ? "VIEWNAME = ?" : "\"FILE\" = ? AND DBID = ?") + " ORDER BY SEQUENCE");
		if (byView)
			ps.setString(1, view);
		else {
			ps.setObject(1, file);
			ps.setObject(2, dbid == null ? 0 : dbid);
		}
		ResultSet rs = ps.executeQuery();
		if (conn.getMetaData().getURL().startsWith("jdbc:columnlist:"))
			return rs; // H2 asks the columns only
		if (!rs.isBeforeFirst()) {
			rs.close();
			throw new SQLException(byView ? "The Predict view " + view + " is not known" : "The Adabas file " + file
					+ " of database " + (dbid == null ? 0 : dbid) + " is not known", "42704", -204);
		}
		return rs;
	}

	public void close() throws IOException {
		server.close();
	}

	private void accept() {
		while (!server.isClosed()) {
			try {
				Socket s = server.accept();
				Thread t = new Thread(() -> new Session(s).run(), "classic-server-session");
				t.setDaemon(true);
				t.start();
			} catch (IOException e) {
				return;
			}
		}
	}

	/** One bound client: its database connection, prepared statements and open cursors. */
	static class Session {
		final Socket socket;
		Connection db;
		final Map<String, PreparedStatement> statements = new HashMap<>();
		final Map<String, ResultSet> cursors = new HashMap<>();
		boolean operator;
		String user;

		Session(Socket socket) {
			this.socket = socket;
		}

		void run() {
			try (Socket s = socket) {
				DataInputStream in = new DataInputStream(s.getInputStream());
				OutputStream out = s.getOutputStream();
				for (;;) {
					byte[] msg = readMessage(in);
					if (msg == null)
						return;
					ByteBuffer b = ByteBuffer.wrap(msg);
					int cmd = b.getInt(32);
					if (cmd == CMD_BIND) {
						byte[] reply = bind(b);
						// an operator whose user and password the data source refuses is not served
						if (operator && db == null)
							return;
						out.write(reply);
					} else if (cmd == CMD_UNBIND)
						return;
					else if (operator)
						out.write(operatorCommand(b));
					else
						out.write(command(b));
					out.flush();
				}
			} catch (IOException | CXException e) {
				// the client went away
			} finally {
				SESSIONS.remove(this);
				try {
					if (db != null)
						db.close();
				} catch (SQLException e) {
					// closing anyway
				}
			}
		}

		static byte[] readMessage(DataInputStream in) throws IOException {
			int len;
			try {
				len = in.readInt();
			} catch (IOException e) {
				return null;
			}
			if (len < MSG_HDR)
				throw new IOException("short message");
			byte[] msg = new byte[len];
			ByteBuffer.wrap(msg).putInt(len);
			in.readFully(msg, 4, len - 4);
			return msg;
		}

		/** The bind: data source (location), user and DES-encrypted password; answers with an SQLCA. */
		byte[] bind(ByteBuffer b) throws CXException {
			int p = MSG_HDR;
			String location = text(b.array(), p + 16, 16);
			String user = text(b.array(), p + 32, 32);
			byte[] enc = new byte[32];
			System.arraycopy(b.array(), p + 64, enc, 0, 32);
			String key = new String(b.array(), p + 96, 16, java.nio.charset.StandardCharsets.US_ASCII).trim();
			key = key.replace("\0", "");
			byte[] clear = new Encrypt().DecryptData(key, enc, (short) 32);
			String password = text(clear, 0, 32);
			SQLCAHdr ca = new SQLCAHdr();
			operator = "OPER".equals(location);
			try {
				db = DriverManager.getConnection("jdbc:h2:mem:" + (operator ? operatorDataSource : location)
						+ ";IFEXISTS=TRUE;NON_KEYWORDS=DEFAULT,CHECK", user, password);
				db.setAutoCommit(false);
				this.user = user;
				SESSIONS.add(this);
			} catch (SQLException e) {
				error(ca, e);
			}
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			DataOutputStream out = new DataOutputStream(bytes);
			try {
				msgHdr(out, MSG_HDR + BIND_HDR + CS_HDR + SQLCAHdr.SQLCA_LENGTH, CMD_BIND, 0, 0);
				byte[] bind = new byte[BIND_HDR];
				ByteBuffer bb = ByteBuffer.wrap(bind);
				bb.put(CXCodePage.getBytes("BND1", null)).putInt(BIND_HDR).putInt(4).putInt(0);
				if (operator)
					bb.putInt(284, PRODUCT_VERSION);
				out.write(bind);
				csHdr(out, 0);
				ca.sendSQLCAHdr(out);
				out.flush();
			} catch (IOException e) {
				throw new CXException(1245186);
			}
			return bytes.toByteArray();
		}

		/** An SQL command: runs it and answers with its SQLCA and, for some, its data. */
		byte[] command(ByteBuffer b) throws CXException {
			int h = b.getInt(52);
			byte type = b.get(h + 4);
			byte sub = b.get(h + 5);
			int crnameLen = b.getShort(h + 14), stnameLen = b.getShort(h + 16), stmtLen = b.getShort(h + 18);
			int rowArgs = b.getInt(h + 40);
			int p = h + SQLCS_HDR;
			String cursor = null, stmtName = null, sql = null;
			if (crnameLen != 0) {
				int l = b.getShort(p);
				cursor = text(b.array(), p + 2, l);
				p += 2 + l;
			}
			if (stnameLen != 0) {
				int l = b.getShort(p);
				stmtName = text(b.array(), p + 2, l);
				p += 2 + l;
			}
			if (stmtLen != 0) {
				int l = b.getShort(p);
				sql = CXCodePage.getString(b.array(), p + 2, l, null);
				p += 2 + l;
			}
			int maxRows = type == OPEN ? b.getInt(h + 7) : 0;
			SQLCAHdr ca = new SQLCAHdr();
			ByteArrayOutputStream data = new ByteArrayOutputStream();
			int records = 0;
			try {
				switch (type) {
				case PREPARE: {
					PreparedStatement old = statements.remove(stmtName);
					if (old != null)
						old.close();
					// OFFSET, which H2 takes only as a keyword, quoted where it names a column
					PreparedStatement ps = db.prepareStatement(sql.replaceAll("(,\\s*)OFFSET\\b", "$1\"OFFSET\""));
					statements.put(stmtName, ps);
					describe(data, PREPARE, ps.getMetaData());
					break;
				}
				case DESCRIBE:
					describe(data, DESCRIBE, statement(stmtName).getMetaData());
					break;
				case OPEN: {
					PreparedStatement ps = statement(stmtName);
					if (rowArgs != 0)
						bindArgs(ps, b, p);
					ps.setMaxRows(Math.max(0, maxRows));
					closeCursor(cursor);
					cursors.put(cursor, ps.executeQuery());
					break;
				}
				case FETCH: {
					ResultSet rs = cursors.get(cursor);
					if (rs == null)
						throw new SQLException("Cursor " + cursor + " is not open", "24501", 501);
					records = fetch(data, rs);
					if (records < ROWS_PER_FETCH)
						ca.setSQLCODE(100);
					break;
				}
				case EXEC: {
					PreparedStatement ps = statement(stmtName);
					if (rowArgs != 0)
						bindArgs(ps, b, p);
					if (ps.execute()) {
						closeCursor(cursor);
						cursors.put(cursor, ps.getResultSet());
						ca.setSqlerrd(4, 1);
					} else
						ca.setSqlerrd(2, ps.getUpdateCount());
					break;
				}
				case CLOSE:
					closeCursor(cursor);
					if (sub == 1) {
						PreparedStatement ps = statements.remove(stmtName);
						if (ps != null)
							ps.close();
					}
					break;
				case DYNEXEC:
					if (sub == ROLLBACK)
						db.rollback();
					else if (sub == COMMIT)
						db.commit();
					break;
				default:
					throw new SQLException("Unknown command " + type, "42000", 84);
				}
			} catch (SQLException e) {
				error(ca, e);
				data.reset();
				records = 0;
			} catch (IOException e) {
				throw new CXException(1245186);
			}
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			DataOutputStream out = new DataOutputStream(bytes);
			try {
				int len = MSG_HDR + CS_HDR + SQLCAHdr.SQLCA_LENGTH + data.size();
				msgHdr(out, len, CMD_DATA, MSG_HDR + CS_HDR + SQLCAHdr.SQLCA_LENGTH, data.size());
				csHdr(out, records);
				ca.sendSQLCAHdr(out);
				data.writeTo(out);
				out.flush();
			} catch (IOException e) {
				throw new CXException(1245186);
			}
			return bytes.toByteArray();
		}

		/** An operator command, the text after the message header; an unbound operator gets no answer. */
		byte[] operatorCommand(ByteBuffer b) throws CXException {
			String command = CXCodePage.getString(b.array(), MSG_HDR, b.getInt(56), null).replace("\0", "").trim();
			String c = db == null ? "" : command.toLowerCase();
			byte[] data = CXCodePage.getBytes(c.equals("display,all") || c.startsWith("display,service=") ? displayAll()
					: c.equals("display,config,all") ? configAll() : "", null);
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			DataOutputStream out = new DataOutputStream(bytes);
			try {
				msgHdr(out, MSG_HDR + data.length, CMD_DATA, MSG_HDR, data.length);
				out.write(data);
				out.flush();
			} catch (IOException e) {
				throw new CXException(1245186);
			}
			return bytes.toByteArray();
		}

		/** The tasks of the server's services in the columns the console reads, then its memory. */
		static String displayAll() {
			StringBuilder t = new StringBuilder(String.format("%-32s %-10s %-8s %-12s %s%n", "SERVICE", "TASKID", "TASKNAME", "STATUS", "USER"));
			t.append(String.format("%-32s %-10s %-8s %-12s %s%n", "CNTL", "1", "CACCNTL", "READY", ""));
			int task = 1;
			for (Session s : SESSIONS)
				t.append(String.format("%-32s %-10s %-8s %-12s %s%n", s.operator ? "OPER" : operatorDataSource, ++task, s.operator ? "CACOPER" : "CACQP", "READY", s.user));
			t.append("Total Number of TASKS = ").append(task).append('\n');
			long used = (Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory()) / 1024, total = Runtime.getRuntime().maxMemory() / 1024;
			t.append(String.format("TOTAL MEMORY %dK, USED %dK (%d%%), MAX USED %dK (%d%%)%n", total, used, used * 100 / total, used, used * 100 / total));
			return t.toString();
		}

		/** The service records of the controller, the operator and the data source's query processor. */
		static String configAll() {
			String record = "<ConfigRecord xsi:type=\"CACServer:ServiceRecord\" classType=\"%s\" serviceName=\"%s\" taskName=\"%s\"/>";
			return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><CACServer:CACServer xmi:version=\"2.0\""
					+ " xmlns:xmi=\"http://www.omg.org/XMI\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\""
					+ " xmlns:CACServer=\"http:///com/ibm/datatools/cac/models/server/cacserver.ecore\">"
					+ String.format(record, "CNTL", "CNTL", "CACCNTL") + String.format(record, "OPER", "OPER", "CACOPER")
					+ String.format(record, "QP", operatorDataSource, "CACQP") + "</CACServer:CACServer>";
		}

		PreparedStatement statement(String name) throws SQLException {
			PreparedStatement ps = statements.get(name);
			if (ps == null)
				throw new SQLException("Statement " + name + " is not prepared", "26501", 518);
			return ps;
		}

		void closeCursor(String cursor) throws SQLException {
			ResultSet rs = cursor == null ? null : cursors.remove(cursor);
			if (rs != null)
				rs.close();
		}

		/**
		 * The argument row: its total and descriptor sizes, the count, each argument's length, type
		 * and offset (from the row's start), then the values; a value runs to the next one's offset.
		 */
		void bindArgs(PreparedStatement ps, ByteBuffer b, int start) throws SQLException, CXException {
			int total = b.getInt(start);
			int n = b.getShort(start + 10);
			for (int i = 0; i < n; i++) {
				int d = start + 12 + 6 * i;
				int type = b.getShort(d + 2);
				int off = b.getShort(d + 4);
				int end = i + 1 < n ? b.getShort(d + 6 + 4) : total;
				int at = start + off, len = Math.max(0, end - off);
				if ((type & NULL_FLAG) != 0) {
					ps.setNull(i + 1, Types.NULL);
					continue;
				}
				switch (type & 0xfffe) {
				case 496:
					ps.setInt(i + 1, b.getInt(at));
					break;
				case 500:
					ps.setShort(i + 1, b.getShort(at));
					break;
				case 480: {
					String t = CXCodePage.getString(b.array(), at, len, null);
					t = t.substring(t.indexOf('(') + 1, t.indexOf(')'));
					ps.setBigDecimal(i + 1, new BigDecimal(t));
					break;
				}
				case 452: case 448: case 456: case 460:
					ps.setString(i + 1, CXCodePage.getString(b.array(), at, len, null));
					break;
				default:
					throw new SQLException("Argument type " + type + " is not supported", "42000", 84);
				}
			}
		}

		/**
		 * Describe data after a command header: 4 + 8 bytes, the DBCS flag, the count (twice), then
		 * per column its type, length, name offset (less 4) and two zero offsets (16 bytes); each name is a
		 * byte, its length and its text.
		 */
		void describe(ByteArrayOutputStream data, byte type, ResultSetMetaData md) throws SQLException, IOException, CXException {
			int n = md == null ? 0 : md.getColumnCount();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			DataOutputStream o = new DataOutputStream(body);
			o.write(new byte[12]);
			o.writeInt(0);
			o.writeShort(n);
			o.writeShort(n);
			int names = 20 + 16 * n;
			byte[][] nameBytes = new byte[n][];
			for (int i = 0; i < n; i++) {
				nameBytes[i] = CXCodePage.getBytes(md.getColumnLabel(i + 1), null);
				int[] tl = sqlType(md, i + 1);
				o.writeShort(tl[0] | (md.isNullable(i + 1) == ResultSetMetaData.columnNoNulls ? 0 : 1));
				o.writeShort(tl[1]);
				o.writeInt(names - 4);
				o.writeInt(0);
				o.writeInt(0);
				names += 2 + nameBytes[i].length;
			}
			for (int i = 0; i < n; i++) {
				o.writeByte(0);
				o.writeByte(nameBytes[i].length);
				o.write(nameBytes[i]);
			}
			header(data, type, SQLCS_HDR + body.size() - 4);
			body.writeTo(data);
		}

		/** The SQL type code (even, without null) and length a column is described and sent with. */
		static int[] sqlType(ResultSetMetaData md, int c) throws SQLException {
			int p = md.getPrecision(c);
			switch (md.getColumnType(c)) {
			case Types.INTEGER: return new int[] { 496, 4 };
			case Types.SMALLINT: case Types.TINYINT: return new int[] { 500, 2 };
			case Types.BIGINT: return new int[] { 484, (19 << 8) };
			case Types.DECIMAL: case Types.NUMERIC: return new int[] { 484, (Math.min(p, 31) << 8) | md.getScale(c) };
			case Types.DOUBLE: case Types.FLOAT: case Types.REAL: return new int[] { 480, 8 };
			case Types.DATE: return new int[] { 384, 10 };
			case Types.TIME: return new int[] { 388, 8 };
			case Types.TIMESTAMP: return new int[] { 392, 26 };
			case Types.CHAR: return new int[] { 452, Math.min(p, 32767) };
			default: return new int[] { 448, Math.min(p, 32767) };
			}
		}

		/** Up to ROWS_PER_FETCH rows as records: header, row descriptor, aligned column data. */
		int fetch(ByteArrayOutputStream data, ResultSet rs) throws SQLException, IOException, CXException {
			ResultSetMetaData md = rs.getMetaData();
			int n = md.getColumnCount();
			ByteArrayOutputStream recs = new ByteArrayOutputStream();
			int rows = 0;
			while (rows < ROWS_PER_FETCH && rs.next()) {
				byte[][] values = new byte[n][];
				int[] types = new int[n];
				int[] lens = new int[n];
				for (int c = 0; c < n; c++) {
					int[] tl = sqlType(md, c + 1);
					Object v = rs.getObject(c + 1);
					types[c] = tl[0];
					if (v == null) {
						types[c] = tl[0] | 1 | NULL_FLAG;
						values[c] = new byte[0];
						continue;
					}
					switch (tl[0]) {
					case 496: case 500:
						values[c] = ByteBuffer.allocate(4).putInt(rs.getInt(c + 1)).array();
						lens[c] = 4;
						break;
					case 484:
						lens[c] = tl[1];
						values[c] = packed(rs.getBigDecimal(c + 1), (tl[1] >> 8) & 0xff, tl[1] & 0xff);
						break;
					case 480: {
						byte[] t = CXCodePage.getBytes("(" + rs.getDouble(c + 1) + ")", null);
						values[c] = java.util.Arrays.copyOf(t, t.length + 1);
						lens[c] = values[c].length;
						break;
					}
					default:
						values[c] = CXCodePage.getBytes(rs.getString(c + 1), null);
						lens[c] = values[c].length;
					}
				}
				record(recs, n, types, lens, values);
				rows++;
			}
			header(data, FETCH, SQLCS_HDR + recs.size() - 4);
			recs.writeTo(data);
			return rows;
		}

		static void record(ByteArrayOutputStream recs, int n, int[] types, int[] lens, byte[][] values) throws IOException {
			int rowStart = SQLCS_HDR;
			int p = align(rowStart + 16 + 6 * n);
			int[] offs = new int[n];
			int[] at = new int[n];
			for (int c = 0; c < n; c++) {
				at[c] = p;
				offs[c] = p - rowStart - 4;
				p = align(p + values[c].length);
			}
			// the row descriptor is read from a stream of the record's size less 48
			p = Math.max(p, align(64 + 6 * n));
			byte[] r = new byte[p];
			ByteBuffer b = ByteBuffer.wrap(r);
			b.putInt(0, p - 4);
			b.put(4, FETCH);
			b.putInt(rowStart, p - rowStart);
			b.putInt(rowStart + 8, 12 + 6 * n);
			b.putShort(rowStart + 12, (short) n);
			b.putShort(rowStart + 14, (short) n);
			for (int c = 0; c < n; c++) {
				int d = rowStart + 16 + 6 * c;
				b.putShort(d, (short) lens[c]);
				b.putShort(d + 2, (short) types[c]);
				b.putShort(d + 4, (short) offs[c]);
				System.arraycopy(values[c], 0, r, at[c], values[c].length);
			}
			recs.write(r);
		}

		/** Packed decimal of an odd digit count ((digits / 2) * 2 + 1), sign in the last nibble. */
		static byte[] packed(BigDecimal v, int digits, int scale) {
			int d = (digits / 2) * 2 + 1;
			String s = v.setScale(scale, java.math.RoundingMode.HALF_UP).unscaledValue().abs().toString();
			StringBuilder z = new StringBuilder();
			for (int i = s.length(); i < d; i++)
				z.append('0');
			z.append(s);
			byte[] out = new byte[d / 2 + 1];
			for (int i = 0; i < d; i++) {
				int nib = z.charAt(i) - '0';
				if (i % 2 == 0)
					out[i / 2] |= nib << 4;
				else
					out[i / 2] |= nib;
			}
			out[d / 2] |= v.signum() < 0 ? 0x0d : 0x0c;
			return out;
		}

		static int align(int n) {
			return (n + 3) & ~3;
		}

		/** A command header of a reply: its size (less the size word) and type. */
		static void header(ByteArrayOutputStream data, byte type, int sizebc) {
			byte[] h = new byte[SQLCS_HDR];
			ByteBuffer.wrap(h).putInt(sizebc).put(type);
			data.write(h, 0, h.length);
		}

		static void msgHdr(DataOutputStream out, int len, int cmd, int dataOffset, int dataLength) throws IOException, CXException {
			out.writeInt(len);
			out.write(CXCodePage.getBytes("MSG1", null));
			byte[] name = new byte[8];
			byte[] s = CXCodePage.getBytes("CACSRV", null);
			System.arraycopy(s, 0, name, 0, s.length);
			out.write(name);
			out.writeInt(3);
			out.writeInt(4);
			out.writeInt(1);
			out.writeInt(2);
			out.writeInt(cmd);
			out.writeInt(1);
			out.writeInt(cmd == CMD_BIND ? 0x12 : 0);
			out.writeInt(MSG_HDR);
			out.writeInt(dataOffset == 0 ? 0 : dataOffset - MSG_HDR);
			out.writeInt(dataOffset);
			out.writeInt(dataLength);
			out.write(new byte[64]);
			out.writeInt(16);
			out.writeInt(1);
			out.write(new byte[128]);
		}

		static void csHdr(DataOutputStream out, int records) throws IOException, CXException {
			out.write(CXCodePage.getBytes("CSF1", null));
			out.writeInt(CS_HDR);
			out.writeInt(4);
			out.writeInt(0);
			out.write(new byte[12 + 16]);
			out.writeInt(records > 0 ? 1 : 0);
			out.writeInt(0);
			out.writeInt(records);
			out.write(new byte[32]);
		}

		/** The error's SQL code and, as its token, the name H2's message quotes, else the message. */
		static void error(SQLCAHdr ca, SQLException e) {
			int code = e.getErrorCode() == 0 ? 1 : Math.abs(e.getErrorCode());
			if (code >= 1000)
				code = SERVER_CODES.getOrDefault(code, 901);
			ca.setSQLCODE(-code);
			String m = e.getMessage() == null ? "" : e.getMessage();
			Matcher name = QUOTED_NAME.matcher(m);
			if (name.find())
				m = name.group(1);
			ca.setSqlerrmc(m.length() > 70 ? m.substring(0, 70) : m);
			if (e.getSQLState() != null && e.getSQLState().length() == 5)
				ca.setSQLState(e.getSQLState());
		}

		/** EBCDIC text of the driver's table, up to the first zero byte. */
		static String text(byte[] b, int off, int len) throws CXException {
			int n = 0;
			while (n < len && b[off + n] != 0)
				n++;
			return CXCodePage.getString(b, off, n, null).trim();
		}
	}

	/** Serves until stopped: java ... ClassicDataServerStub PORT DATASOURCE [USER PASSWORD]. */
	public static void main(String[] args) throws Exception {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
		String ds = args.length > 1 ? args[1] : "CACSAMP";
		String user = args.length > 2 ? args[2] : "CACUSER";
		String pwd = args.length > 3 ? args[3] : "CACPWD";
		Connection keep = DriverManager.getConnection("jdbc:h2:mem:" + ds, user, pwd);
		createCatalog(keep);
		operatorDataSource = ds;
		ClassicDataServerStub s = new ClassicDataServerStub(port);
		System.out.println("classic data server stand-in on 127.0.0.1:" + s.getPort() + " data source " + ds);
		synchronized (keep) {
			keep.wait();
		}
	}
}
