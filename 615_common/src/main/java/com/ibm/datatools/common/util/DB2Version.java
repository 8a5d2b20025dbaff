package com.ibm.datatools.common.util;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.schema.Database;

/**
 * The product and the version of a database server, as the data tools name them in their
 * database definitions (product "DB2 UDB", "DB2 UDB zSeries", "DB2 UDB iSeries", "Derby",
 * "Informix", "Oracle" ..., version "V9.7", "V10 (New-Function Mode)", "V5R4", "11.5" ...) or as a
 * server reports them ("SQL09074", "DSN10015", ...). The version is held as three numbers:
 * version, release and modification; for DB2 on z/OS the modification is the mode, 5 in
 * new-function mode and 0 before it.
 * <p>
 * In {@link #isAtLeast(int, int, int)}, {@link #isAtMost(int, int, int)} and
 * {@link #isExactly(int, int, int)} a part given as -1 is not compared: isAtLeast(8, -1, 5)
 * holds for any version above 8 and for version 8 in new-function mode.
 */
public class DB2Version {

	public static final String DB2_LUW = "DB2 UDB"; //$NON-NLS-1$
	public static final String DB2_ZSERIES = "DB2 UDB zSeries"; //$NON-NLS-1$
	public static final String DB2_ISERIES = "DB2 UDB iSeries"; //$NON-NLS-1$
	public static final String DB2_ALIAS = "DB2 ALIAS"; //$NON-NLS-1$
	public static final String DERBY = "Derby"; //$NON-NLS-1$
	public static final String CLOUDSCAPE = "Cloudscape"; //$NON-NLS-1$
	public static final String IBM_CLOUDSCAPE = "IBM Cloudscape"; //$NON-NLS-1$
	public static final String INFORMIX = "Informix"; //$NON-NLS-1$
	public static final String ORACLE = "Oracle"; //$NON-NLS-1$
	public static final String SYBASE = "Sybase"; //$NON-NLS-1$
	public static final String POSTGRES = "Postgres"; //$NON-NLS-1$

	/** The modification that marks new-function mode of DB2 on z/OS. */
	public static final int NEW_FUNCTION_MODE = 5;

	private static final Map<String, DB2Version> shared = new HashMap<String, DB2Version>();

	private static final DB2Version DEFAULT = new DB2Version(DB2_LUW, 9, 7, 0);

	private final String product;
	private final int version;
	private final int release;
	private final int mod;

	public DB2Version(String product, int version, int release, int mod) {
		this.product = product == null ? "" : product; //$NON-NLS-1$
		this.version = version;
		this.release = release;
		this.mod = mod;
	}

	private DB2Version(DB2Version v) {
		this(v.product, v.version, v.release, v.mod);
	}

	public DB2Version(String product, String version) {
		this(getSharedInstance(product, version));
	}

	public DB2Version(DatabaseDefinition dbDef) {
		this(getSharedInstance(dbDef));
	}

	public DB2Version(Database database) {
		this(getSharedInstance(database));
	}

	public DB2Version(ConnectionInfo conInfo) {
		this(getSharedInstance(conInfo));
	}

	public DB2Version(IConnectionProfile profile) {
		this(getSharedInstance(profile));
	}

	public DB2Version(Connection con) {
		this(getSharedInstance(con));
	}

	/** The version assumed where no server or definition is known. */
	public static DB2Version getDefault() {
		return DEFAULT;
	}

	/** The version of a product given as the data tools name it, e.g. ("DB2 UDB zSeries", "V9 (New-Function Mode)"). */
	public static DB2Version getSharedInstance(String product, String version) {
		int[] v = parseVersion(product, version);
		return getSharedInstance(product, v[0], v[1], v[2]);
	}

	public static DB2Version getSharedInstance(String product, int version, int release, int mod) {
		String key = product + '/' + version + '.' + release + '.' + mod;
		synchronized (shared) {
			DB2Version v = shared.get(key);
			if (v == null) {
				v = new DB2Version(product, version, release, mod);
				shared.put(key, v);
			}
			return v;
		}
	}

	public static DB2Version getSharedInstance(DatabaseDefinition dbDef) {
		if (dbDef == null) {
			return DEFAULT;
		}
		return getSharedInstance(dbDef.getProduct(), dbDef.getVersion());
	}

	public static DB2Version getSharedInstance(Database database) {
		if (database == null) {
			return DEFAULT;
		}
		return getSharedInstance(database.getVendor(), database.getVersion());
	}

	/** The version of the server that a live connection reaches; else that of its database definition. */
	public static DB2Version getSharedInstance(ConnectionInfo conInfo) {
		if (conInfo == null) {
			return DEFAULT;
		}
		Connection con = conInfo.getSharedConnection();
		if (con != null) {
			DB2Version v = getSharedInstance(con, conInfo.getDatabaseDefinition());
			if (v != null) {
				return v;
			}
		}
		return getSharedInstance(conInfo.getDatabaseDefinition());
	}

	/** The version of the server that the profile names: from its live connection where there is one. */
	public static DB2Version getSharedInstance(IConnectionProfile profile) {
		if (profile == null) {
			return DEFAULT;
		}
		ConnectionInfo info = ConnectionProfileUtility.getConnectionInfo(profile);
		if (info != null) {
			return getSharedInstance(info);
		}
		String[] vv = ConnectionProfileUtility.getVendorVersion(profile);
		return getSharedInstance(vv[0], vv[1]);
	}

	/** The version of the server that a JDBC connection reaches. */
	public static DB2Version getSharedInstance(Connection con) {
		DB2Version v = con == null ? null : getSharedInstance(con, null);
		return v == null ? DEFAULT : v;
	}

	/** The version that a server reports through JDBC, named with the product of the definition. */
	public static DB2Version getSharedInstance(Connection con, DatabaseDefinition dbDef) {
		try {
			DatabaseMetaData md = con.getMetaData();
			String product = dbDef != null ? dbDef.getProduct() : productOf(md.getDatabaseProductName(), md.getDatabaseProductVersion());
			int[] v = parseVersion(product, md.getDatabaseProductVersion());
			if (v[0] == 0) {
				v = new int[] { md.getDatabaseMajorVersion(), md.getDatabaseMinorVersion(), 0 };
			}
			if (v[0] == 0 && dbDef != null) {
				return null;
			}
			return getSharedInstance(product, v[0], v[1], v[2]);
		} catch (SQLException e) {
			return null;
		} catch (RuntimeException e) {
			return null;
		}
	}

	private static String productOf(String productName, String productVersion) {
		if (productName == null) {
			return ""; //$NON-NLS-1$
		}
		String p = productName.toUpperCase();
		String v = productVersion == null ? "" : productVersion.toUpperCase(); //$NON-NLS-1$
		if (p.startsWith("DB2") && v.startsWith("DSN")) { //$NON-NLS-1$ //$NON-NLS-2$
			return DB2_ZSERIES;
		}
		if (p.startsWith("DB2") && v.startsWith("QSQ")) { //$NON-NLS-1$ //$NON-NLS-2$
			return DB2_ISERIES;
		}
		if (p.startsWith("DB2") && p.indexOf("Z/OS") >= 0 || p.startsWith("DSN")) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			return DB2_ZSERIES;
		}
		if (p.startsWith("DB2 UDB FOR AS/400") || p.startsWith("AS") || p.startsWith("QSQ")) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			return DB2_ISERIES;
		}
		if (p.startsWith("DB2")) { //$NON-NLS-1$
			return DB2_LUW;
		}
		if (p.indexOf("DERBY") >= 0) { //$NON-NLS-1$
			return DERBY;
		}
		if (p.indexOf("INFORMIX") >= 0 || p.startsWith("IDS")) { //$NON-NLS-1$ //$NON-NLS-2$
			return INFORMIX;
		}
		return productName;
	}

	/**
	 * The version, release and modification in a version text: "V9.7", "9.7.4", "V5R4", "V5R4M0",
	 * "V10 (New-Function Mode)", "SQL09074", "DSN10015", "QSQ05040". A missing part is 0.
	 */
	static int[] parseVersion(String product, String text) {
		int[] v = new int[3];
		if (text == null) {
			return v;
		}
		String t = text.trim().toUpperCase();
		// server version texts: three letters, then VVRRM
		if (t.length() == 8 && Character.isLetter(t.charAt(0)) && Character.isLetter(t.charAt(2))
				&& isDigits(t.substring(3))) {
			v[0] = Integer.parseInt(t.substring(3, 5));
			v[1] = Integer.parseInt(t.substring(5, 7));
			v[2] = Integer.parseInt(t.substring(7, 8));
			return v;
		}
		int[] numbers = getVersionArray(t);
		System.arraycopy(numbers, 0, v, 0, 3);
		if (product != null && product.equals(DB2_ZSERIES)) {
			// the definition names the mode; the release is that of the version (V8 is 8.1, V9 is 9.1 ...)
			if (v[1] == 0) {
				v[1] = 1;
			}
			boolean newFunction = t.indexOf("NEW-FUNCTION") >= 0 || t.indexOf("NEW FUNCTION MODE") >= 0 //$NON-NLS-1$ //$NON-NLS-2$
					|| (t.indexOf("NEW FUNCTION") >= 0 && t.indexOf("NOT ACTIVATED") < 0) || t.indexOf("NFM") >= 0; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			v[2] = newFunction ? NEW_FUNCTION_MODE : 0;
		}
		return v;
	}

	private static boolean isDigits(String s) {
		for (int i = 0; i < s.length(); i++) {
			if (!Character.isDigit(s.charAt(i))) {
				return false;
			}
		}
		return s.length() > 0;
	}

	/**
	 * The numbers in a version text, at least three of them (missing ones are 0): "9.7.0" gives
	 * {9, 7, 0}, "V5R4" gives {5, 4, 0}, "V10" gives {10, 0, 0}.
	 */
	public static int[] getVersionArray(String text) {
		int[] v = new int[3];
		int n = 0;
		int i = 0;
		int len = text == null ? 0 : text.length();
		while (i < len && n < 3) {
			char c = text.charAt(i);
			if (Character.isDigit(c)) {
				int start = i;
				while (i < len && Character.isDigit(text.charAt(i))) {
					i++;
				}
				v[n++] = Integer.parseInt(text.substring(start, i));
				// "(" starts a note such as the z/OS mode; the numbers end there
				while (i < len && text.charAt(i) == ' ') {
					i++;
				}
				if (i < len && text.charAt(i) == '(') {
					break;
				}
			} else {
				i++;
			}
		}
		return v;
	}

	public String getProduct() {
		return product;
	}

	public int getVersion() {
		return version;
	}

	public int getRelease() {
		return release;
	}

	public int getMod() {
		return mod;
	}

	/** Compares this version with the one given, parts given as -1 not compared: &lt;0, 0 or &gt;0. */
	private int compare(int v, int r, int m) {
		if (v >= 0 && version != v) {
			return version < v ? -1 : 1;
		}
		if (r >= 0 && release != r) {
			return release < r ? -1 : 1;
		}
		if (m >= 0 && mod != m) {
			return mod < m ? -1 : 1;
		}
		return 0;
	}

	public boolean isAtLeast(int v) {
		return compare(v, -1, -1) >= 0;
	}

	public boolean isAtLeast(int v, int r) {
		return compare(v, r, -1) >= 0;
	}

	public boolean isAtLeast(int v, int r, int m) {
		return compare(v, r, m) >= 0;
	}

	public boolean isAtMost(int v) {
		return compare(v, -1, -1) <= 0;
	}

	public boolean isAtMost(int v, int r) {
		return compare(v, r, -1) <= 0;
	}

	public boolean isAtMost(int v, int r, int m) {
		return compare(v, r, m) <= 0;
	}

	public boolean isExactly(int v) {
		return compare(v, -1, -1) == 0;
	}

	public boolean isExactly(int v, int r) {
		return compare(v, r, -1) == 0;
	}

	public boolean isExactly(int v, int r, int m) {
		return compare(v, r, m) == 0;
	}

	/** DB2 for Linux, UNIX and Windows. */
	public boolean isUNO() {
		return DB2_LUW.equalsIgnoreCase(product);
	}

	/** DB2 for z/OS. */
	public boolean isDB390() {
		return DB2_ZSERIES.equalsIgnoreCase(product);
	}

	/** DB2 for iSeries. */
	public boolean isDB400() {
		return DB2_ISERIES.equalsIgnoreCase(product);
	}

	/** Any DB2 server. */
	public boolean isDB2() {
		return isUNO() || isDB390() || isDB400();
	}

	/** Version 10 of DB2 for z/OS before new-function mode, that is, converted from version 8. */
	public boolean isZSeriesV10CM8() {
		return isDB390() && version == 10 && mod < NEW_FUNCTION_MODE;
	}

	public boolean isIBMCloudscape() {
		return isCloudscapeProduct(product);
	}

	public boolean isDerby() {
		return isCloudscapeProduct(product);
	}

	public boolean isIDS() {
		return isInformixProduct(product);
	}

	public boolean isOracle() {
		return ORACLE.equalsIgnoreCase(product);
	}

	public boolean isSybase() {
		return product.toUpperCase().startsWith(SYBASE.toUpperCase());
	}

	public boolean isPostgres() {
		return product.toUpperCase().startsWith("POSTGRES"); //$NON-NLS-1$
	}

	/** Whether both are servers of one kind (DB2 for Linux, UNIX and Windows, for z/OS, for iSeries, Informix ...). */
	public boolean isSameServerType(DB2Version other) {
		if (other == null) {
			return false;
		}
		if (isDB2() || other.isDB2()) {
			return isUNO() == other.isUNO() && isDB390() == other.isDB390() && isDB400() == other.isDB400();
		}
		if (isDerby() || other.isDerby()) {
			return isDerby() && other.isDerby();
		}
		if (isIDS() || other.isIDS()) {
			return isIDS() && other.isIDS();
		}
		return product.equalsIgnoreCase(other.product);
	}

	/**
	 * The product and the version as the database definitions name them: {"DB2 UDB", "V9.7"},
	 * {"DB2 UDB zSeries", "V9 (New-Function Mode)"}, {"DB2 UDB iSeries", "V5R4"}, {"Informix", "11.5"}.
	 */
	public String[] normalizeDatabaseDefinitionKeys() {
		String v;
		if (isDB390()) {
			v = "V" + version + (mod >= NEW_FUNCTION_MODE ? " (New-Function Mode)" : " (Compatibility Mode)"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		} else if (isDB400()) {
			v = "V" + version + 'R' + release; //$NON-NLS-1$
		} else if (isUNO()) {
			v = "V" + version + '.' + release; //$NON-NLS-1$
		} else {
			v = version + "." + release; //$NON-NLS-1$
		}
		return new String[] { product, v };
	}

	/** A name for the database definition of this version, fit for a file name: "DB2 UDB_V9.7". */
	public String normalizeDatabaseDefinitionName() {
		String[] keys = normalizeDatabaseDefinitionKeys();
		return keys[0] + '_' + keys[1];
	}

	public String toString() {
		return product + " V" + version + '.' + release + '.' + mod; //$NON-NLS-1$
	}

	private static boolean isCloudscapeProduct(String p) {
		return p != null && (DERBY.equalsIgnoreCase(p) || CLOUDSCAPE.equalsIgnoreCase(p) || IBM_CLOUDSCAPE.equalsIgnoreCase(p));
	}

	private static boolean isInformixProduct(String p) {
		return p != null && (p.toUpperCase().startsWith(INFORMIX.toUpperCase()) || "IDS".equalsIgnoreCase(p)); //$NON-NLS-1$
	}

	private static String productOf(DatabaseDefinition def) {
		return def == null ? null : def.getProduct();
	}

	// the product of a database definition

	public static boolean isDB2(DatabaseDefinition def) {
		return isDB2UDB(def) || isDB2OS390(def) || isDB2AS400(def);
	}

	public static boolean isDB2UDB(DatabaseDefinition def) {
		return DB2_LUW.equalsIgnoreCase(productOf(def));
	}

	public static boolean isDB2OS390(DatabaseDefinition def) {
		return DB2_ZSERIES.equalsIgnoreCase(productOf(def));
	}

	public static boolean isDB2AS400(DatabaseDefinition def) {
		return DB2_ISERIES.equalsIgnoreCase(productOf(def));
	}

	public static boolean isDB400(DatabaseDefinition def) {
		return isDB2AS400(def);
	}

	public static boolean isDB2Alias(DatabaseDefinition def) {
		return DB2_ALIAS.equalsIgnoreCase(productOf(def));
	}

	public static boolean isDBCloudscape(DatabaseDefinition def) {
		return isCloudscapeProduct(productOf(def));
	}

	public static boolean isIDS(DatabaseDefinition def) {
		return isInformixProduct(productOf(def));
	}

	public static boolean isOracle(DatabaseDefinition def) {
		return ORACLE.equalsIgnoreCase(productOf(def));
	}

	public static boolean isSybase(DatabaseDefinition def) {
		String p = productOf(def);
		return p != null && p.toUpperCase().startsWith(SYBASE.toUpperCase());
	}

	// the same, for a connection

	public static boolean isDB2(ConnectionInfo info) {
		return info != null && isDB2(info.getDatabaseDefinition());
	}

	public static boolean isDB2OS390(ConnectionInfo info) {
		return info != null && isDB2OS390(info.getDatabaseDefinition());
	}

	public static boolean isDB2AS400(ConnectionInfo info) {
		return info != null && isDB2AS400(info.getDatabaseDefinition());
	}

	public static boolean isDB2UDB(ConnectionInfo info) {
		return info != null && isDB2UDB(info.getDatabaseDefinition());
	}

	public static boolean isDBCloudscape(ConnectionInfo info) {
		return info != null && isDBCloudscape(info.getDatabaseDefinition());
	}

	public static boolean isOracle(ConnectionInfo info) {
		return info != null && isOracle(info.getDatabaseDefinition());
	}

	public static boolean isIDS(ConnectionInfo info) {
		return info != null && isIDS(info.getDatabaseDefinition());
	}
}
