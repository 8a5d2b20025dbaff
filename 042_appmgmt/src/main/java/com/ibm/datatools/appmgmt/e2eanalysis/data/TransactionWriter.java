/*
 * Inserts one row per SQL text into the XTOOL.STMTEXEC table with random timing figures, and can
 * clear that table; each method commits its own work and prints failures instead of rethrowing
 * them.
 */
package com.ibm.datatools.appmgmt.e2eanalysis.data;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.Statement;
import java.util.Random;
import java.util.UUID;

public class TransactionWriter {

	private static Random random = new Random();
	
	public void writeTransaction(Connection connection, String sql) {

		try (PreparedStatement statement = connection.prepareStatement("insert into XTOOL.STMTEXEC (DATASRCID, NETWORKTIME, SERVERTIME, DRIVERTIME, STMTTEXT) values (?, ?, ?, ?, ?)")) {
			statement.setString(1, UUID.randomUUID().toString());
			
			// Network time is uniform in [0, 1000); server time is a random fraction of it and
			// driver time is their sum. For example, 400 and a fraction of 0.25 give 100 and 500.
			double networktime = random.nextDouble()*(1000);
			statement.setDouble(2, networktime);
			
			double servertime = networktime * random.nextDouble();
			statement.setDouble(3, servertime);
			
			statement.setDouble(4, servertime + networktime);
			statement.setString(5, sql);
			
			statement.executeUpdate();
			
			connection.commit();
			System.err.println("loading data for " + sql);
			
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	
	public void removeAll(Connection connection) {
		try (Statement statement = connection.createStatement()) {
			statement.executeUpdate("delete from XTOOL.STMTEXEC");
			connection.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
}
