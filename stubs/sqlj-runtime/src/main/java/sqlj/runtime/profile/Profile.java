// Stand-in for sqlj.runtime.profile.Profile of the SQLJ runtime. A translated class's statements
// were kept in a serialized profile; here the profile is a resource "<profile name>.properties"
// beside the class, naming the program's own statement catalog ("catalog": a class with a static
// getSQL(int) or getSqls(), or "class#member" for another static method or field giving the
// texts as an array) and, for each statement position, the catalog's number of its text
// ("<position>=<number>"). Host variables written ":name" in a text are run as "?" markers.
package sqlj.runtime.profile;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.sql.SQLException;
import java.util.Properties;

public class Profile {

	private final String name;

	private final Loader loader;

	private final Properties statements = new Properties();

	private Method getSQL;

	private Method getSqls;

	private java.lang.reflect.Field sqls;

	public Profile(Loader loader, String name) throws SQLException {
		this.name = name;
		this.loader = loader;
		String resource = name.replace('.', '/') + ".properties";
		try (InputStream in = loader.getResourceAsStream(resource)) {
			if (in == null)
				throw new SQLException("Profile " + name + " not found", "46130");
			statements.load(in);
			String[] ref = statements.getProperty("catalog").trim().split("#");
			Class catalog = loader.loadClass(ref[0]);
			String member = ref.length > 1 ? ref[1] : null;
			for (Method m : catalog.getDeclaredMethods()) {
				if (member == null && m.getName().equals("getSQL") && m.getParameterCount() == 1 && m.getParameterTypes()[0] == int.class
						&& java.lang.reflect.Modifier.isStatic(m.getModifiers()))
					getSQL = m;
				else if (m.getName().equals(member == null ? "getSqls" : member) && m.getParameterCount() == 0)
					getSqls = m;
			}
			if (getSQL == null && getSqls == null && member != null)
				sqls = catalog.getDeclaredField(member);
			if (getSQL == null && getSqls == null && sqls == null)
				throw new SQLException("Profile " + name + ": catalog " + catalog.getName() + " holds no statements", "46130");
			(getSQL != null ? getSQL : getSqls != null ? getSqls : sqls).setAccessible(true);
		} catch (SQLException e) {
			throw e;
		} catch (Exception e) {
			throw new SQLException("Profile " + name + " cannot be loaded: " + e, "46130", e);
		}
	}

	/** Loads the named profile (as getProfileKey does); a missing or unreadable one is an IOException. */
	public static Profile instantiate(Loader loader, String profileName) throws java.io.IOException, ClassNotFoundException {
		try {
			return new Profile(loader, profileName);
		} catch (SQLException e) {
			throw new java.io.IOException(e.getMessage(), e);
		}
	}

	public String toString() {
		return name;
	}

	public String getProfileName() {
		return name;
	}

	/** The text of the statement at the given position, with its host variables as "?" markers. */
	public String getSQL(int position) throws SQLException {
		String number = statements.getProperty(String.valueOf(position));
		if (number == null)
			throw new SQLException("Profile " + name + " holds no statement " + position, "46130");
		String sql;
		try {
			int n = Integer.parseInt(number.trim());
			sql = getSQL != null ? (String) getSQL.invoke(null, n)
					: ((String[]) (getSqls != null ? getSqls.invoke(null) : sqls.get(null)))[n];
		} catch (Exception e) {
			throw new SQLException("Profile " + name + ": statement " + position + " cannot be read: " + e, "46130", e);
		}
		return markers(sql);
	}

	/** ":name" host variables (outside quotes) become "?" markers. */
	static String markers(String sql) {
		StringBuilder sb = new StringBuilder(sql.length());
		char quote = 0;
		for (int i = 0; i < sql.length(); i++) {
			char c = sql.charAt(i);
			if (quote != 0) {
				if (c == quote)
					quote = 0;
			} else if (c == '\'' || c == '"') {
				quote = c;
			} else if (c == ':' && i + 1 < sql.length() && Character.isJavaIdentifierStart(sql.charAt(i + 1))
					&& (i == 0 || !Character.isLetterOrDigit(sql.charAt(i - 1)))) {
				int j = i + 1;
				while (j < sql.length() && (Character.isJavaIdentifierPart(sql.charAt(j)) || sql.charAt(j) == '.'))
					j++;
				sb.append('?');
				i = j - 1;
				continue;
			}
			sb.append(c);
		}
		return sb.toString();
	}
}
