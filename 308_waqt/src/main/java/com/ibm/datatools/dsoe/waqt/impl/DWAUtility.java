package com.ibm.datatools.dsoe.waqt.impl;

import com.ibm.datatools.dsoe.common.admin.ZPARM;
import com.ibm.datatools.dsoe.common.admin.ZPARMViewer;
import com.ibm.datatools.dsoe.common.exception.DSOEException;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

/**
 * The accelerators of a DB2 for z/OS subsystem: whether the subsystem lets queries be accelerated
 * (its ACCEL parameter), the accelerators its catalog defines and their status by the DISPLAY
 * ACCEL command (run through SYSPROC.ADMIN_COMMAND_DB2).
 */
public class DWAUtility
{
	private static final String ADMIN_COMMAND_DB2 = "CALL SYSPROC.ADMIN_COMMAND_DB2(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";

	private DWAUtility()
	{
	}

	/** true when the subsystem parameter ACCEL is set (AUTO or COMMAND), not NO */
	public static boolean isAccelerationEnabled(Connection conn) throws SQLException
	{
		try
		{
			ZPARM accel = (ZPARM) new ZPARMViewer().list(conn).get("ACCEL");
			return accel != null && accel.getValue() != null && !"NO".equalsIgnoreCase(accel.getValue().trim());
		}
		catch (DSOEException e)
		{
			throw new SQLException(e.getMessage(), e);
		}
	}

	/**
	 * The accelerators of SYSACCEL.SYSACCELERATORS by name (a virtual one has no location, as the
	 * accelerator tools define it), each with its status as DISPLAY ACCEL gives it; UNKNOWN where the command can't
	 * be run or doesn't name it.
	 */
	public static Hashtable<String, AccelInfo> getAccelerators(Connection conn) throws SQLException
	{
		Hashtable<String, AccelInfo> accelerators = new Hashtable<String, AccelInfo>();
		try (Statement s = conn.createStatement();
				ResultSet rs = s.executeQuery("SELECT ACCELERATORNAME, LOCATION FROM SYSACCEL.SYSACCELERATORS"))
		{
			while (rs.next())
			{
				String name = rs.getString(1).trim();
				String location = rs.getString(2);
				accelerators.put(name, new AccelInfo(name, location == null));
			}
		}
		List<String> lines;
		try
		{
			lines = runCommand(conn, "-DIS ACCEL(*)");
		}
		catch (SQLException e)
		{
			return accelerators;
		}
		// lines after the dashes of the heading: name, member, status, ...
		boolean inTable = false;
		for (String line : lines)
		{
			String text = line.trim();
			if (text.startsWith("---"))
			{
				inTable = true;
				continue;
			}
			if (!inTable || text.isEmpty() || text.startsWith("DSN"))
			{
				inTable = inTable && !text.startsWith("DSN");
				continue;
			}
			String[] tokens = text.split("\\s+");
			AccelInfo accel = accelerators.get(tokens[0]);
			if (accel == null)
				continue;
			for (int i = 1; i < tokens.length && i < 3; i++)
				for (DWAStatus status : DWAStatus.values())
					if (status != DWAStatus.UNKNOWN && status.name().equals(tokens[i]))
						accel.setStatus(status);
		}
		return accelerators;
	}

	/**
	 * Defines a virtual accelerator of this name: a row of SYSACCEL.SYSACCELERATORS without a location
	 * (what the accelerator tools insert for one). true when the row was added.
	 */
	public static boolean createVirtualAccelerator(Connection conn, String name) throws SQLException
	{
		try (PreparedStatement ps = conn.prepareStatement(
				"INSERT INTO SYSACCEL.SYSACCELERATORS (ACCELERATORNAME, LOCATION) VALUES (?, NULL)"))
		{
			ps.setString(1, name);
			return ps.executeUpdate() == 1;
		}
	}

	/** starts the virtual accelerator for explaining only (-START ACCEL ... ACCESS(EXPLAINONLY)) */
	public static void startVirtualAccelerator(Connection conn, String name) throws SQLException
	{
		runCommand(conn, "-START ACCEL(" + name + ") ACCESS(EXPLAINONLY)");
	}

	/** stops the virtual accelerator (-STOP ACCEL ... MODE(FORCE)) */
	public static void stopVirtualAccelerator(Connection conn, String name) throws SQLException
	{
		runCommand(conn, "-STOP ACCEL(" + name + ") MODE(FORCE)");
	}

	/** removes the virtual accelerator's row of SYSACCEL.SYSACCELERATORS */
	public static void destroyVirtualAccelerator(Connection conn, String name) throws SQLException
	{
		try (PreparedStatement ps = conn.prepareStatement("DELETE FROM SYSACCEL.SYSACCELERATORS WHERE ACCELERATORNAME = ?"))
		{
			ps.setString(1, name);
			ps.executeUpdate();
		}
	}

	/** the output lines of a DB2 command */
	private static List<String> runCommand(Connection conn, String command) throws SQLException
	{
		List<String> lines = new ArrayList<String>();
		try (CallableStatement call = conn.prepareCall(ADMIN_COMMAND_DB2))
		{
			call.setString(1, command);
			call.setInt(2, command.length());
			call.setString(3, "DDF");
			call.setNull(4, Types.VARCHAR);
			for (int i = 5; i <= 11; i++)
				call.registerOutParameter(i, Types.INTEGER);
			call.registerOutParameter(12, Types.VARCHAR);
			if (call.execute())
			{
				try (ResultSet rs = call.getResultSet())
				{
					while (rs.next())
						lines.add(rs.getString("TEXT"));
				}
			}
		}
		return lines;
	}
}
