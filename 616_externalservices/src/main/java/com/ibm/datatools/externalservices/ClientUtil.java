package com.ibm.datatools.externalservices;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * What the data tools learn from the database client installed on this machine: where it is, its
 * level, the databases catalogued in it (alias, host, port, database name), and the JDBC driver
 * jars it ships. The client is asked through its command line processor ("db2") and its
 * "db2level" program; where no client is installed, the counts are -1 and the paths null. Where
 * the client and its JDBC driver jars are is found by the data tools platform's IBM enablement,
 * {@link org.eclipse.datatools.enablement.ibm.util.ClientUtil}.
 */
public class ClientUtil extends org.eclipse.datatools.enablement.ibm.util.ClientUtil {

	private static final Pattern LEVEL = Pattern.compile("v(\\d+)\\.(\\d+)\\.(\\d+)(?:\\.(\\d+))?"); //$NON-NLS-1$
	private static final Pattern JAVA_VERSION = Pattern.compile("version \"([^\"]+)\""); //$NON-NLS-1$

	/** The catalogued databases, read once and kept until {@link #cleanAliases()}. */
	private static List<String[]> aliases; // {alias, comment, host, port, database}

	public ClientUtil() {
	}

	public static String getEnv(String name) {
		return System.getenv(name);
	}

	public static String getenvJNI(String name) {
		return getEnv(name);
	}

	public static boolean hasDB2PathImpl() {
		return getDB2Path() != null || getDB2PathJNI() != null;
	}

	private static String clientPath() {
		String path = getDB2Path();
		return path != null ? path : getDB2PathJNI();
	}

	/** A program of the client: in its bin folder, else as found on the PATH. */
	private static String clientProgram(String name) {
		String path = clientPath();
		if (path != null) {
			File f = new File(new File(path, "bin"), name); //$NON-NLS-1$
			if (f.canExecute()) {
				return f.getPath();
			}
		}
		return name;
	}

	/** Runs a program and gives its output lines; null if it cannot be run or fails. */
	static List<String> run(String... command) {
		try {
			Process p = new ProcessBuilder(command).redirectErrorStream(true).start();
			List<String> lines = new ArrayList<String>();
			BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()));
			try {
				String line;
				while ((line = r.readLine()) != null) {
					lines.add(line);
				}
			} finally {
				r.close();
			}
			if (!p.waitFor(60, TimeUnit.SECONDS)) {
				p.destroy();
				return null;
			}
			return p.exitValue() == 0 ? lines : null;
		} catch (IOException e) {
			return null;
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
			return null;
		}
	}

	/** The client's level as db2level reports it ("9.7.0.4"); null without a client. */
	public static String getDB2ClientLevel() {
		int[] level = clientLevel();
		if (level == null) {
			return null;
		}
		return level[0] + "." + level[1] + "." + level[2] + "." + level[3]; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	private static int[] clientLevel() {
		if (!hasDB2PathImpl()) {
			return null;
		}
		List<String> out = run(clientProgram("db2level")); //$NON-NLS-1$
		if (out == null) {
			return null;
		}
		for (String line : out) {
			Matcher m = LEVEL.matcher(line);
			if (m.find()) {
				return new int[] { Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3)),
						m.group(4) == null ? 0 : Integer.parseInt(m.group(4)) };
			}
		}
		return null;
	}

	/** The client's version (9 for 9.7), -1 without a client. */
	public static int getDB2ClientVersion() {
		int[] level = clientLevel();
		return level == null ? -1 : level[0];
	}

	/** The client's release (7 for 9.7), -1 without a client. */
	public static int getDB2ClientRelease() {
		int[] level = clientLevel();
		return level == null ? -1 : level[1];
	}

	/** The version that the Java of the given home reports ("1.8.0_292", "17.0.2"); null if it cannot be run. */
	public static String getJdkLevel(String jdkHome) {
		if (jdkHome == null) {
			return null;
		}
		File java = new File(new File(jdkHome, "bin"), "java"); //$NON-NLS-1$ //$NON-NLS-2$
		if (!java.canExecute()) {
			java = new File(new File(jdkHome, "bin"), "java.exe"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		List<String> out = java.canExecute() ? run(java.getPath(), "-version") : null; //$NON-NLS-1$
		if (out == null) {
			return null;
		}
		for (String line : out) {
			Matcher m = JAVA_VERSION.matcher(line);
			if (m.find()) {
				return m.group(1);
			}
		}
		return null;
	}

	// Visual Explain, the client's program that draws access plans

	/** The folder of the client's Visual Explain program (db2ve); null where the client has none. */
	public static String getVEPath() {
		String path = clientPath();
		if (path == null) {
			return null;
		}
		File bin = new File(path, "bin"); //$NON-NLS-1$
		return new File(bin, "db2ve").exists() || new File(bin, "db2ve.exe").exists() ? bin.getPath() : null; //$NON-NLS-1$ //$NON-NLS-2$
	}

	private static String veLevelPart(int i) {
		if (getVEPath() == null) {
			return null;
		}
		int[] level = clientLevel();
		return level == null ? null : String.valueOf(level[i]);
	}

	/** Visual Explain's version, that of the client it comes with; null where there is none. */
	public static String getVEVersion() {
		return veLevelPart(0);
	}

	public static String getVERelease() {
		return veLevelPart(1);
	}

	public static String getVEModification() {
		return veLevelPart(2);
	}

	public static String getLocalHostName() {
		try {
			return InetAddress.getLocalHost().getHostName();
		} catch (UnknownHostException e) {
			return "localhost"; //$NON-NLS-1$
		}
	}

	public static String getLocalHostAddress() {
		try {
			return InetAddress.getLocalHost().getHostAddress();
		} catch (UnknownHostException e) {
			return "127.0.0.1"; //$NON-NLS-1$
		}
	}

	// the client's database catalog

	/** Forgets the catalogued databases read so far, so that the next call reads them anew. */
	public static synchronized void cleanAliases() {
		aliases = null;
	}

	private static synchronized List<String[]> aliases() {
		if (aliases == null) {
			if (!hasDB2PathImpl()) {
				return null;
			}
			List<String> dbs = run(clientProgram("db2"), "list", "database", "directory"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			if (dbs == null) {
				return null;
			}
			List<String> nodes = run(clientProgram("db2"), "list", "node", "directory"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			aliases = parseCatalog(dbs, nodes);
		}
		return aliases;
	}

	/**
	 * The catalogued databases from the command line processor's listings of the database
	 * directory and the node directory: {alias, comment, host, port, database} each.
	 */
	static List<String[]> parseCatalog(List<String> dbDirectory, List<String> nodeDirectory) {
		List<String[]> nodes = entries(nodeDirectory, "Node name"); //$NON-NLS-1$
		List<String[]> dbs = entries(dbDirectory, "Database alias"); //$NON-NLS-1$
		List<String[]> result = new ArrayList<String[]>();
		for (String[] db : dbs) {
			String alias = value(db, "Database alias"); //$NON-NLS-1$
			String name = value(db, "Database name"); //$NON-NLS-1$
			String comment = value(db, "Comment"); //$NON-NLS-1$
			String node = value(db, "Node name"); //$NON-NLS-1$
			String host = ""; //$NON-NLS-1$
			String port = ""; //$NON-NLS-1$
			if (node != null) {
				for (String[] n : nodes) {
					if (node.equalsIgnoreCase(value(n, "Node name"))) { //$NON-NLS-1$
						host = nonNull(value(n, "Hostname")); //$NON-NLS-1$
						port = nonNull(value(n, "Service name")); //$NON-NLS-1$
						break;
					}
				}
			}
			result.add(new String[] { alias, nonNull(comment), host, port, name });
		}
		return result;
	}

	private static String nonNull(String s) {
		return s == null ? "" : s; //$NON-NLS-1$
	}

	/** The "key = value" lines of a listing, one array of lines per entry; an entry starts at the first key. */
	private static List<String[]> entries(List<String> lines, String firstKey) {
		List<String[]> entries = new ArrayList<String[]>();
		List<String> current = null;
		if (lines == null) {
			return entries;
		}
		for (String line : lines) {
			int eq = line.indexOf('=');
			if (eq < 0) {
				continue;
			}
			String key = line.substring(0, eq).trim();
			if (key.equalsIgnoreCase(firstKey)) {
				if (current != null) {
					entries.add(current.toArray(new String[current.size()]));
				}
				current = new ArrayList<String>();
			}
			if (current != null) {
				current.add(line.trim());
			}
		}
		if (current != null) {
			entries.add(current.toArray(new String[current.size()]));
		}
		return entries;
	}

	private static String value(String[] entry, String key) {
		for (String line : entry) {
			int eq = line.indexOf('=');
			if (line.substring(0, eq).trim().equalsIgnoreCase(key)) {
				return line.substring(eq + 1).trim();
			}
		}
		return null;
	}

	/** The number of databases catalogued in the client; -1 without a client. */
	public static int getAliasCount() {
		List<String[]> list = aliases();
		return list == null ? -1 : list.size();
	}

	/** Fills the arrays (of getAliasCount() places) with each catalogued database's alias and comment. */
	public static void getAliases(String[] alias, String[] comment) {
		List<String[]> list = aliases();
		for (int i = 0; list != null && i < list.size() && i < alias.length; i++) {
			alias[i] = list.get(i)[0];
			comment[i] = list.get(i)[1];
		}
	}

	/** Fills the arrays (of getAliasCount() places) with each catalogued database's alias, host, port and database name. */
	public static void getHostInfo(String[] alias, String[] hosts, String[] ports, String[] dbnames) {
		List<String[]> list = aliases();
		for (int i = 0; list != null && i < list.size() && i < alias.length; i++) {
			String[] e = list.get(i);
			alias[i] = e[0];
			hosts[i] = e[2];
			ports[i] = e[3];
			dbnames[i] = e[4];
		}
	}

	/** The alias under which the client catalogues the database at host and port; null if none. */
	public static String findAlias(String host, String port, String dbName) {
		List<String[]> list = aliases();
		if (list == null) {
			return null;
		}
		for (String[] e : list) {
			if (e[2].equalsIgnoreCase(host) && e[3].equals(port) && e[4].equalsIgnoreCase(dbName)) {
				return e[0];
			}
		}
		return null;
	}
}
