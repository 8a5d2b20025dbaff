/*
 * Keeps an in-memory set of metadata source statement rows, each reduced to one string key built
 * from its statement, metadata source, project and app keys. load queries METADATASOURCE_STMT,
 * joined to PROJECT and APP when names are given to filter by them, and feeds each row through
 * add. contains and add derive the same key through generateKey, so a lookup hits only when all
 * four keys match, nulls included. Nothing removes entries; the set only grows.
 */
package com.ibm.datatools.appmgmt.common.all.metadata.loader;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashSet;

public class MetadataSourceStmtCache {

	/**
	 * Holds keys made by generateKey; being a HashSet, adding the same four keys twice stores one
	 * entry.
	 */
	private HashSet<String> cache;

	public MetadataSourceStmtCache() {
		cache = new HashSet<String>();
	}

	public boolean contains(Integer stmtKey, Integer metadataSrcKey,
			Integer projectKey, Integer appKey) {

		String strKey = generateKey(stmtKey, metadataSrcKey, projectKey, appKey);
		return cache.contains(strKey);
	}

	public void add(Integer stmtKey, Integer metadataSrcKey,
			Integer projectKey, Integer appKey) {

		String strKey = generateKey(stmtKey, metadataSrcKey, projectKey, appKey);
		cache.add(strKey);
	}

	/**
	 * Loads the metadata source statement keys, optionally restricted to a
	 * project and/or an application.
	 * 
	 * @return number of entries loaded
	 * @throws SQLException 
	 */
	public int load(Connection c, String metadataSchema, String projectName,
			String appName, String appVersion) throws SQLException {
		int numValuesLoaded = 0;

		StringBuilder srcQuery = new StringBuilder(
				"select MDSS.STMT_KEY, MDSS.METADATASRC_KEY, MDSS.PROJECT_KEY, MDSS.APP_KEY ");

		srcQuery.append(new StringBuilder(" from ").append(metadataSchema)
				.append(".METADATASOURCE_STMT MDSS ").toString());

		// With neither name given the query has no where clause and loads every row of the table.
		if ((projectName != null) || (appName != null)) {
			if (projectName != null) {
				srcQuery.append(new StringBuilder(", ").append(metadataSchema)
						.append(".PROJECT PROJ ").toString());
			}

			if (appName != null) {
				srcQuery.append(new StringBuilder(", ").append(metadataSchema)
						.append(".APP APP ").toString());
			}

			srcQuery.append(" where ");

			if (projectName != null) {
				srcQuery
						.append(" MDSS.PROJECT_KEY = PROJ.PROJECT_KEY ");
				srcQuery.append(" and PROJ.NAME = ? ");
			}

			if (appName != null) {
				if (projectName != null) {
					srcQuery.append(" and ");
				}

				srcQuery.append(" MDSS.APP_KEY = APP.APP_KEY ");
				srcQuery.append(" and APP.NAME = ? ");

				// A null version is matched with IS NULL, since comparing a column to a bound null
				// with = matches no row.
				if (appVersion != null) {
					srcQuery.append(" and APP.VERSION = ? ");
				} else {
					srcQuery.append(" and APP.VERSION IS NULL ");
				}
			}
		}

		PreparedStatement statement = null;
		ResultSet resultSet = null;
		try {
			statement = c.prepareStatement(srcQuery.toString());
			// Values are bound in the order their placeholders were appended: project name, app
			// name, then version.
			int paramNumber = 1;

			if (projectName != null) {
				statement.setString(paramNumber, projectName);
				paramNumber++;
			}

			if (appName != null) {
				statement.setString(paramNumber, appName);
				paramNumber++;
			}

			// the version is only part of the query when an app name is given
			if (appName != null && appVersion != null) {
				statement.setString(paramNumber, appVersion);
				paramNumber++;
			}

			resultSet = statement.executeQuery();
			while (resultSet.next()) {
				// Each key column must come back as an Integer or the cast throws
				// ClassCastException; SQL nulls stay null and become <null> in the key.
				Integer stmtKey = (Integer) resultSet.getObject(1);
				Integer metadataSrcKey = (Integer) resultSet.getObject(2);
				Integer projectKey = (Integer) resultSet.getObject(3);
				Integer appKey = (Integer) resultSet.getObject(4);
				
				this.add(stmtKey, metadataSrcKey, projectKey, appKey);
				
				// Counts rows read, not new entries: a row whose four keys are already in the set
				// adds nothing but still raises the count.
				numValuesLoaded++;
			}

			return numValuesLoaded;
		}
		finally {
			if(resultSet != null)
			{
				resultSet.close();
			}
			if(statement != null)
			{
				statement.close();
			}
		}
	}

	private String generateKey(Integer stmtKey, Integer metadataSrcKey,
			Integer projectKey, Integer appKey)
	{
		// Example: keys 5, 2, null, 7 give stmtKey:5,metadataSrcKey:2,projectKey:<null>,appKey:7;
		// the labels and the <null> marker keep a null apart from any number and each position
		// apart from the others.
		StringBuilder sb = new StringBuilder();

		if(stmtKey != null)
		{
			sb.append("stmtKey:");
			sb.append(stmtKey);
		}
		else
		{
			sb.append("stmtKey:<null>");
		}
		
		sb.append(',');
		
		if(metadataSrcKey != null)
		{
			sb.append("metadataSrcKey:");
			sb.append(metadataSrcKey);
		}
		else
		{
			sb.append("metadataSrcKey:<null>");
		}

		sb.append(',');
		
		if(projectKey != null)
		{
			sb.append("projectKey:");
			sb.append(projectKey);
		}
		else
		{
			sb.append("projectKey:<null>");
		}

		sb.append(',');

		if(appKey != null)
		{
			sb.append("appKey:");
			sb.append(appKey);
		}
		else
		{
			sb.append("appKey:<null>");
		}

		return sb.toString();

	}
}
