package com.ibm.datatools.dsoe.wcc.util;

import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Sets special registers of a connection (names as statements keep them, e.g. "DEGREE", "QUERY
 * ACCELERATION" or "CURRENT SQLID"; values given as parameters) and sets them back to the values
 * they had before it first changed them.
 */
public class SpecialRegisterSetter {

	private final Connection con;

	/** registers set by default before those a call gives */
	private final Properties defaults;

	/** the value each register had before this setter first changed it */
	private final Map<String, String> previous = new LinkedHashMap<String, String>();

	public SpecialRegisterSetter(Properties defaults, Connection con) {
		this.defaults = defaults == null ? new Properties() : defaults;
		this.con = con;
	}

	/**
	 * Sets the default registers and then the given ones; with resetFirst, the registers set
	 * earlier are set back first. Returns whether any register was set.
	 */
	public boolean setSpecialRegister(Properties registers, boolean resetFirst) throws DataAccessException {
		if (resetFirst)
			resetSpecialRegister();
		Properties all = new Properties();
		all.putAll(defaults);
		if (registers != null)
			all.putAll(registers);
		boolean set = false;
		for (String key : all.stringPropertyNames()) {
			String register = registerName(key);
			try {
				if (!previous.containsKey(register))
					previous.put(register, currentValue(register));
				set(register, all.getProperty(key));
				set = true;
			} catch (SQLException e) {
				throw new DataAccessException(e, new OSCMessage("14010102"));
			}
		}
		return set;
	}

	/** sets every register changed back to its value before */
	public void resetSpecialRegister() throws DataAccessException {
		try {
			for (Map.Entry<String, String> e : previous.entrySet())
				set(e.getKey(), e.getValue());
			previous.clear();
		} catch (SQLException e) {
			throw new DataAccessException(e, new OSCMessage("14010102"));
		}
	}

	private static String registerName(String key) {
		String name = key.trim().toUpperCase();
		return name.startsWith("CURRENT ") ? name : "CURRENT " + name;
	}

	private String currentValue(String register) throws SQLException {
		try (Statement s = con.createStatement(); ResultSet rs = s.executeQuery("SELECT " + register + " FROM SYSIBM.SYSDUMMY1")) {
			return rs.next() ? rs.getString(1) : null;
		}
	}

	private void set(String register, String value) throws SQLException {
		try (PreparedStatement ps = con.prepareStatement("SET " + register + " = ?")) {
			ps.setString(1, value == null ? null : value.trim());
			ps.execute();
		}
	}
}
