package com.ibm.db.parsers.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;

/**
 * The database product (family and type, the type being the product name a database definition
 * carries, e.g. "DB2 UDB") and its version, release and modification level, which choose the
 * parser manager for a script.
 */
public class DatabaseTypeAndVersion {

	public static final String FAMILY_DB2 = "DB2";
	public static final String FAMILY_ORACLE = "Oracle";
	public static final String FAMILY_INFORMIX = "Informix";
	public static final String FAMILY_DERBY = "Derby";
	public static final String FAMILY_MYSQL = "MySql";
	public static final String FAMILY_POSTGRES = "Postgres";
	public static final String FAMILY_SQLSERVER = "SQL Server";
	public static final String FAMILY_SYBASE = "Sybase";
	public static final String FAMILY_UNKNOWN = "UNKNOWN";

	public static final String TYPE_DB2_LUW = "DB2 UDB";
	public static final String TYPE_DB2_ZSERIES = "DB2 UDB zSeries";
	public static final String TYPE_DB2_ISERIES = "DB2 UDB iSeries";

	/** The product and version a parser manager is made for when nothing else is known. */
	public static final String DEFAULT_TYPE = TYPE_DB2_LUW;
	public static final String DEFAULT_VERSION = "V10.1";

	private static final Pattern VERSION_NUMBERS = Pattern.compile("(\\d+)(?:\\s*[.R]\\s*(\\d+))?(?:\\s*[.M]\\s*(\\d+))?"); //$NON-NLS-1$

	private String productFamily;
	private String productType;
	private String versionString;
	private int version;
	private int release;
	private int mod;

	public DatabaseTypeAndVersion() {
		this(DEFAULT_TYPE, DEFAULT_VERSION);
	}

	public DatabaseTypeAndVersion(String product, String versionString) {
		this.productType = product == null ? FAMILY_UNKNOWN : product;
		this.productFamily = getFamilyForType(this.productType);
		setVersionString(versionString);
	}

	public DatabaseTypeAndVersion(String family, String type, int version, int release, int mod) {
		this.productFamily = family == null ? getFamilyForType(type) : family;
		this.productType = type == null ? FAMILY_UNKNOWN : type;
		this.version = version;
		this.release = release;
		this.mod = mod;
		this.versionString = "V" + version + "." + release + (mod > 0 ? "." + mod : ""); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	}

	public DatabaseTypeAndVersion(DatabaseDefinition definition) {
		this(definition == null ? DEFAULT_TYPE : definition.getProduct(),
				definition == null ? DEFAULT_VERSION : definition.getVersion());
	}

	public DatabaseTypeAndVersion(ConnectionInfo connectionInfo) {
		this(connectionInfo == null ? null : connectionInfo.getDatabaseDefinition());
	}

	private void setVersionString(String text) {
		this.versionString = text == null ? "" : text; //$NON-NLS-1$
		Matcher m = VERSION_NUMBERS.matcher(this.versionString);
		if (m.find()) {
			version = Integer.parseInt(m.group(1));
			release = m.group(2) == null ? 0 : Integer.parseInt(m.group(2));
			mod = m.group(3) == null ? 0 : Integer.parseInt(m.group(3));
		}
	}

	/**
	 * The product type for a product identifier as a server or a version object reports it
	 * ("DB2/LINUX", "DB2/NT", "DSN" or "DB2" for z/OS, "AS" or "QSQ" for i), or the identifier
	 * itself when it already names a type.
	 */
	public static String getTypeForID(String productId) {
		if (productId == null) {
			return FAMILY_UNKNOWN;
		}
		String id = productId.trim().toUpperCase();
		if (id.startsWith("DB2/") || id.equals("DB2 UDB") || id.equals("SQL") || id.startsWith("DB2 FAMILY")) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			return TYPE_DB2_LUW;
		}
		if (id.equals("DB2") || id.startsWith("DSN") || id.contains("ZSERIES") || id.contains("Z/OS")) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			return TYPE_DB2_ZSERIES;
		}
		if (id.equals("AS") || id.startsWith("QSQ") || id.contains("ISERIES") || id.contains("AS/400") || id.equals("AS400")) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
			return TYPE_DB2_ISERIES;
		}
		if (id.equals("IDS") || id.startsWith("INFORMIX")) { //$NON-NLS-1$ //$NON-NLS-2$
			return "Informix"; //$NON-NLS-1$
		}
		return productId;
	}

	/** The product family a product type belongs to. */
	public static String getFamilyForType(String type) {
		if (type == null) {
			return FAMILY_UNKNOWN;
		}
		String t = type.toUpperCase();
		if (t.startsWith("DB2")) { //$NON-NLS-1$
			return FAMILY_DB2;
		}
		if (t.startsWith("ORACLE")) { //$NON-NLS-1$
			return FAMILY_ORACLE;
		}
		if (t.startsWith("INFORMIX") || t.equals("IDS")) { //$NON-NLS-1$ //$NON-NLS-2$
			return FAMILY_INFORMIX;
		}
		if (t.contains("DERBY") || t.contains("CLOUDSCAPE")) { //$NON-NLS-1$ //$NON-NLS-2$
			return FAMILY_DERBY;
		}
		if (t.startsWith("MYSQL")) { //$NON-NLS-1$
			return FAMILY_MYSQL;
		}
		if (t.startsWith("POSTGRES")) { //$NON-NLS-1$
			return FAMILY_POSTGRES;
		}
		if (t.contains("SQL SERVER")) { //$NON-NLS-1$
			return FAMILY_SQLSERVER;
		}
		if (t.startsWith("SYBASE")) { //$NON-NLS-1$
			return FAMILY_SYBASE;
		}
		return FAMILY_UNKNOWN;
	}

	public String getProductFamily() {
		return productFamily;
	}

	public String getProductType() {
		return productType;
	}

	public String getVersionString() {
		return versionString;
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

	public boolean isDB2() {
		return FAMILY_DB2.equals(productFamily);
	}

	public boolean isDB2_UDB() {
		return TYPE_DB2_LUW.equalsIgnoreCase(productType);
	}

	public boolean isDB2_LUW() {
		return isDB2_UDB();
	}

	public boolean isDB2_zOS() {
		return TYPE_DB2_ZSERIES.equalsIgnoreCase(productType);
	}

	public boolean isDB2_iSeries() {
		return TYPE_DB2_ISERIES.equalsIgnoreCase(productType);
	}

	public boolean isOracle() {
		return FAMILY_ORACLE.equals(productFamily);
	}

	public boolean isInformix() {
		return FAMILY_INFORMIX.equals(productFamily);
	}

	public boolean isDerby() {
		return FAMILY_DERBY.equals(productFamily);
	}

	public boolean isMySQL() {
		return FAMILY_MYSQL.equals(productFamily);
	}

	public boolean isPostgres() {
		return FAMILY_POSTGRES.equals(productFamily);
	}

	public boolean isSQLServer() {
		return FAMILY_SQLSERVER.equals(productFamily);
	}

	public boolean isSybase() {
		return FAMILY_SYBASE.equals(productFamily);
	}

	public boolean equals(Object obj) {
		if (!(obj instanceof DatabaseTypeAndVersion)) {
			return false;
		}
		DatabaseTypeAndVersion other = (DatabaseTypeAndVersion) obj;
		return productType.equalsIgnoreCase(other.productType) && version == other.version
				&& release == other.release && mod == other.mod;
	}

	public int hashCode() {
		return productType.toUpperCase().hashCode() * 31 + version * 961 + release * 31 + mod;
	}

	public String toString() {
		return productType + " " + versionString; //$NON-NLS-1$
	}
}
