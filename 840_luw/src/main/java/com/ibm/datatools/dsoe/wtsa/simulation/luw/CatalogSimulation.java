package com.ibm.datatools.dsoe.wtsa.simulation.luw;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * The catalog simulation of a what-if: while it is on, the DDL the advisor runs (dropping constraints, disabling
 * views, creating the tables in their new organisation) goes to a local copy of the catalog in the simulation
 * catalog schema instead of the real one (ADMIN_CMD catalog_simulation on/off, as the explain side turns it on and
 * off). Startup checks that the simulation table space exists and that a simulation catalog schema is known: without
 * one (or with SYSIBM, the real catalog) it refuses, so no what-if DDL can reach the real catalog.
 */
public class CatalogSimulation
{
	private static final String REAL_CATALOG = "SYSIBM";

	private final Connection conn;
	private final String explainSchema;
	private final String catSchemaName;
	private final String simTbspace;
	private boolean simTbspaceExists = false;
	private boolean started = false;
	private boolean on = false;

	/**
	 * @param conn the connection the what-if runs on
	 * @param explainSchema the schema of the explain tables
	 * @param catSchemaName the simulation catalog schema, or null when none is set up
	 * @param simTbspace the table space of the simulation catalog
	 * @param addShadow whether shadow tables are simulated too (the advisors pass false; the simulation itself is the
	 *            same either way)
	 */
	public CatalogSimulation(Connection conn, String explainSchema, String catSchemaName, String simTbspace,
			boolean addShadow)
	{
		this.conn = conn;
		this.explainSchema = explainSchema;
		this.catSchemaName = catSchemaName;
		this.simTbspace = simTbspace;
	}

	public String getCatSchemaName()
	{
		return catSchemaName;
	}

	public boolean getSimTbspaceExists()
	{
		return simTbspaceExists;
	}

	/**
	 * @return whether the simulation can run: the connection and explain schema are given, the simulation table
	 *         space exists, and a simulation catalog schema other than the real catalog is known
	 */
	public boolean simulationStartup()
	{
		started = false;
		if (conn == null || explainSchema == null)
			return false;
		try
		{
			simTbspaceExists = tablespaceExists();
		}
		catch (SQLException e)
		{
			simTbspaceExists = false;
		}
		if (!simTbspaceExists || catSchemaName == null || catSchemaName.trim().length() == 0
				|| REAL_CATALOG.equals(catSchemaName))
			return false;
		started = true;
		return true;
	}

	private boolean tablespaceExists() throws SQLException
	{
		if (simTbspace == null)
			return false;
		PreparedStatement ps = conn.prepareStatement("SELECT 1 FROM SYSCAT.TABLESPACES WHERE TBSPACE = ?");
		try
		{
			ps.setString(1, simTbspace);
			ResultSet rs = ps.executeQuery();
			try
			{
				return rs.next();
			}
			finally
			{
				rs.close();
			}
		}
		finally
		{
			ps.close();
		}
	}

	/**
	 * Turns the simulation on for the given catalog schema (nothing for the real catalog, or before startup).
	 */
	public boolean catalog_simulation_on(String schema)
	{
		if (!started || schema == null || REAL_CATALOG.equals(schema))
			return false;
		if (admin("catalog_simulation on " + schema))
			on = true;
		return on;
	}

	/**
	 * Turns the simulation off until it is turned on again.
	 */
	public boolean catalog_simulation_suspend()
	{
		if (!on)
			return true;
		if (admin("catalog_simulation off"))
			on = false;
		return !on;
	}

	/**
	 * Ends the simulation: it is turned off if it is on.
	 */
	public void simulationComplete()
	{
		catalog_simulation_suspend();
		started = false;
	}

	private boolean admin(String command)
	{
		try
		{
			PreparedStatement stmt = conn.prepareStatement("CALL ADMIN_CMD(?)");
			try
			{
				stmt.setString(1, command);
				stmt.execute();
			}
			finally
			{
				stmt.close();
			}
			if (!conn.getAutoCommit())
				conn.commit();
			return true;
		}
		catch (SQLException e)
		{
			return false;
		}
	}
}
