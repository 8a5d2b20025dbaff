package com.ibm.datatools.dsoe.sa.luw.impl;

import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.explain.luw.constants.TableType;
import com.ibm.datatools.dsoe.sa.luw.util.ExecuteRunstatsSP;
import com.ibm.datatools.dsoe.sa.luw.util.GetProfileFromServer;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Savepoint;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

/**
 * Recommendations generation
 */
public final class RecommendationGenerator {
	
	private static String className = RecommendationGenerator.class.getName();
	
	private RecommendationGenerator()
	{
	}
	
	/**
	 * Generates Advice for individual tables and consolidated
	 * command.
	 * 
	 * @param conn - Database Connection
	 * @param csExpStmt - CSExplain Statement
	 * @param parameters - SA Parameters
	 * @param consolidateRecommendation - Recommendation Implementation object
	 * @throws DSOEException
	 */
	public static void generate(Connection conn, CSExplainStatement csExpStmt, SAParameters parameters,
			RecommendationImpl consolidateRecommendation) throws DSOEException
	{
		if (Tracer.isEnabled())
		{
			Tracer.entry(7, className, "generate",
					"Begin to generate recommendation for critical tables");
		}
		
		// 1.No advice is given for views.
		// Therfore, we need to preprocess non-view tables to distribute the
		// columns into different sections
		Iterator<CSTable> it = csExpStmt.getCSTableList().iterator();
		
		while (it.hasNext())
		{
			CSTable cstable = it.next();
			if (cstable.getType() != TableType.VIEW)
			{
				// Views are skipped here, so their like, uniform and distribution lists stay
				// empty; generateRunStatsCommand relies on this and emits a plain WITH
				// DISTRIBUTION for views instead.
				tablePreprocessing(cstable);
			}
		} // end of while for csTableList
		
		// 2.Generate the RUNSTATS command for individual tables
		generateRunStatsCommand(csExpStmt, parameters, consolidateRecommendation);
		
		// 3.Generate the ConsolidateRecommendation class members
		generateRunStatsConsolidatedCommand(conn, consolidateRecommendation);
		
		if (Tracer.isEnabled())
		{
			Tracer.exit(7, className, "generate",
					"Exit after generating recommendation for critical tables");
		}
	}
	
	/**
	 * Generates the consolidated RUNSTATS commands for each table, merging them with the
	 * profile stored in the server if there is one
	 * 
	 * @param conn
	 * @param completeRecommendation
	 * @throws DSOEException
	 */
	
	private static void generateRunStatsConsolidatedCommand(Connection conn,
			RecommendationImpl completeRecommendation) throws DSOEException
	{
		if (Tracer.isEnabled())
		{
			Tracer.entry(7, className, "generateRunStatsConsolidatedCommand",
					"Begin to generate consolidated recommendation");
		}
		
		try
		{
			HashMap<Vector<String>, String> runstatscommands = completeRecommendation
					.getRunstatsCommands();
			// For each Table get the profile from the DB2
			boolean connStatus = conn.getAutoCommit();
			// Autocommit is turned off so each trial RUNSTATS can be undone through a savepoint;
			// the caller's setting is restored after the loop, also when an exception is thrown.
			conn.setAutoCommit(false);
			try
			{
			for (Map.Entry<Vector<String>, String> entry : runstatscommands.entrySet())
			{
				Vector<String> key = entry.getKey();
				String runStats = entry.getValue();
				if (Tracer.isEnabled())
				{
					String message = "Generated RUNSTATS command for " + key.get(0) + "."
							+ key.get(1) + ":" + runStats;
					Tracer.trace(7, className,
							"generateRunStatsConsolidatedCommand", message);
				}
				
				ConsolidatedRecommendation consolidateRec = new ConsolidatedRecommendation();
				String storedProfile = null;
				
				// Key element 0 is the schema and element 1 is the table name, in the order
				// generateRunStatsCommand put them in.
				storedProfile = GetProfileFromServer.retrieveProfileFromServer(conn, key
						.get(0), key.get(1));
				// A null or empty profile both take the else branch, where the generated command
				// is used unchanged with SET PROFILE clauses.
				if (storedProfile != null && !storedProfile.isEmpty())
				{
					if (Tracer.isEnabled())
					{
						String message = "Stored profile:" + storedProfile;
						Tracer.trace(7, className,
								"generateRunStatsConsolidatedCommand", message);
					}
					// generate the consolidated runstats command
					
					runStats = generateRunstatsToSupportProfile(runStats, "UPDATE PROFILE ONLY");
					
					// The savepoint brackets the UPDATE PROFILE ONLY run, so the server merges the
					// advice into the stored profile and the change is then rolled back. Only the
					// merged text read in between is kept.
					Savepoint spoint = conn.setSavepoint();
					String consolidatedRunsStats;
					try
					{
					ExecuteRunstatsSP.execute(conn, runStats);
					// extract the profile from the server created after the execution of the
					// runstats command
					
					consolidatedRunsStats = GetProfileFromServer.retrieveProfileFromServer(
							conn, key.get(0), key.get(1));
					} finally
					{
					// Rollback has to come before release; once the savepoint is released, the
					// profile change can no longer be undone on its own.
					conn.rollback(spoint);
					conn.releaseSavepoint(spoint);
					}
					
					if (Tracer.isEnabled())
					{
						String message = "Consolidated command:" + consolidatedRunsStats;
						Tracer.trace(7, className,
								"generateRunStatsConsolidatedCommand", message);
					}
					// genereate the consolidated runstats command for different profile clauses
					if (consolidatedRunsStats != null)
					{
						consolidateRec.setRunRecommendation(consolidatedRunsStats);
						// generate the run save consolidated runstats command
						consolidateRec.setRunSaveRecommendation(generateRunstatsToSupportProfile(
								consolidatedRunsStats, "UPDATE PROFILE"));
						// generate the save consolidated runstats command
						
						consolidateRec.setSaveRecommendation(generateRunstatsToSupportProfile(
								consolidatedRunsStats, "UPDATE PROFILE ONLY"));
						// Stores the profile as it was before the merge, not the merged text.
						consolidateRec.setStoredProfileInServer(storedProfile);
						// Add to the class HashMap
						completeRecommendation.getConsolidatedCommands().put(key, consolidateRec);
					}
				} else
				{
					if (Tracer.isEnabled())
					{
						String message = "Stored profile is empty";
						Tracer.trace(7, className,
								"generateRunStatsConsolidatedCommand", message);
					}
					
					consolidateRec.setRunRecommendation(runStats);
					// generate the run save consolidated runstats command
					consolidateRec
							.setRunSaveRecommendation(generateRunstatsToSupportProfile(runStats,
									"SET PROFILE"));
					consolidateRec.setSaveRecommendation(generateRunstatsToSupportProfile(runStats,
							"SET PROFILE ONLY"));
					consolidateRec.setStoredProfileInServer(storedProfile);
					completeRecommendation.getConsolidatedCommands().put(key, consolidateRec);
				}
				
			}
			} finally
			{
			conn.setAutoCommit(connStatus);
			}
		} catch (SQLException sqle)
		{
			if (Tracer.isEnabled())
			{
				Tracer.exception(7, className, "execute", sqle);
			}
			
			throw new OSCSQLException(sqle);
		}
		
		if (Tracer.isEnabled())
		{
			Tracer.exit(7, className, "generateRunStatsConsolidatedCommand",
					"Exit after generating consolidated recommendation");
		}
	}
	
	/**
	 * Categorize the columns within the tables to be used in the RUNSTATS clause
	 * 
	 * @param cstable - CSTable instance for which the columns are to be categorized for RUNSTAT
	 *            clause
	 */
	private static void tablePreprocessing(CSTable cstable)
	{
		if (Tracer.isEnabled())
		{
			Tracer.entry(7, className, "tablePreprocessing",
					"Begin to categorize the columns required for RUNSTAT clause");
		}
		
		Iterator<CSColumn> csiter = cstable.getCSColumnList().iterator();
		
		// sort the columns into different sections
		while (csiter.hasNext())
		{
			CSColumn cscolumn = csiter.next();
			String colname = cscolumn.getColname();
			
			// Check whether point skew or range skew
			if (cscolumn.isPointSkew() || cscolumn.isRangeSkew())
			{
				// range skew caused by LIKE
				if (cscolumn.getRangeSkewReason() == 1)
				{
					// LIKE
					cstable.addToCSLikeColumnList(colname);
				}
				// DISTRIBUTION attribute required for point skew or non-like range skew
				if (cscolumn.isPointSkew() || (cscolumn.isRangeSkew() && cscolumn.getRangeSkewReason() != 1))
				{
					// A column in a single-column unique index gets uniform stats instead of
					// distribution stats. The continue only skips to the next column, since
					// nothing follows in the loop body.
					if (!cstable.isColumnDefinedInSingleColumnUniqueIndex(colname))
					{
						cstable.addToCSDistributionColumnList(colname);
					} else
					{
						// For single column unique index distribution stats cannot be collected
						// as such generate the advice to collect uniform stats
						if (Tracer.isEnabled())
						{
							Tracer.trace(7, className, "tablePreprocessing",
									"Distribution stats cannot be collected for column " + colname
											+ " as single column unique index is defined");
						}
						
						// A column that is both LIKE range skewed and point skewed is already
						// in the like list, so it is not added to the uniform list as well.
						if (cscolumn.getRangeSkewReason() != 1)
						{
							cstable.addToCSUniformColumnList(colname);
						}
						continue;
					}
					
				}
			} else
			// neither point skew nor range skew is present. Check if the
			// flag isUniformStatsRequired
			// is set.
			if (cscolumn.isUniformStatsRequired())
			{
				cstable.addToCSUniformColumnList(colname);
			}
		}
		
		if (Tracer.isEnabled())
		{
			Tracer.exit(7, className, "tablePreprocessing",
					"Exit after categorizing the columns required for RUNSTAT clause");
		}
	}
	
	/**
	 * Generates RUNSTATS command
	 * 
	 * @param csExpStmt- CSExplain instance for query for which the RUNSTATS commands need to be
	 *            generated
	 * @param parameters- Stats advisor parameters
	 * @param completeRecommendation - Recommendation Implementation instance
	 */
	private static void generateRunStatsCommand(final CSExplainStatement csExpStmt,
			final SAParameters parameters, RecommendationImpl completeRecommendation)
	{
		if (Tracer.isEnabled())
		{
			Tracer.entry(7, className, "generateRunStatsCommand",
					"Begin to generate RUNSTATS command for the explained query");
		}
		
		Iterator<CSTable> it = csExpStmt.getCSTableList().iterator();
		while (it.hasNext())
		{
			CSTable cstable = it.next();
			
			// Quote the schema and table names
			String tableName = "\"" + cstable.getSchema() + "\"" + "." + "\""
					+ cstable.getName() + "\"";
			
			Vector<String> v = new Vector<String>();
			v.add(cstable.getSchema());
			v.add(cstable.getName());
			
			StringBuffer runstatsCommand = new StringBuffer();
			
			runstatsCommand.append("RUNSTATS ON TABLE ");
			runstatsCommand.append(tableName);
			runstatsCommand.append(" \n");
			// check if it is view
			if (cstable.getType() == TableType.VIEW)
			{
				// Views get no column, index or XML clauses; only the access, sampling and
				// throttle clauses below may follow.
				runstatsCommand.append("WITH DISTRIBUTION");
				runstatsCommand.append(" \n");
			} else
			{
				boolean clauseAddedForColumns = false;
				if (!cstable.getCSLikeColumnList().isEmpty()
						|| !cstable.getCSUniformColumnList().isEmpty()
						|| !cstable.getQualifyingColgroups().isEmpty())
				{
					clauseAddedForColumns = true;
					runstatsCommand.append("ON COLUMNS ( ");
					Iterator<String> likeColIter = cstable.getCSLikeColumnList().iterator();
					while (likeColIter.hasNext())
					{
						runstatsCommand
								.append("\"" + likeColIter.next().toString() + "\"");
						runstatsCommand.append(" LIKE STATISTICS , ");
					}
					Iterator<String> uniformColIter = cstable.getCSUniformColumnList().iterator();
					while (uniformColIter.hasNext())
					{
						runstatsCommand
								.append("\"" + uniformColIter.next().toString() + "\"");
						runstatsCommand.append(" , ");
					}
					/* Add Column group statistics */
					Iterator<CSColGroup> colgroupIter = cstable.getQualifyingColgroups()
							.iterator();
					while (colgroupIter.hasNext())
					{
						CSColGroup colgroup = colgroupIter.next();
						runstatsCommand.append("(");
						// Add quotes to the column group
						runstatsCommand.append(colgroup.getColGroupNameInQuotes());
						runstatsCommand.append(")");
						runstatsCommand.append(" , ");
					}
					// Delete the last " , " from the command string
					runstatsCommand.delete((runstatsCommand.length() - 2), (runstatsCommand
							.length()));
					runstatsCommand.append(" ) ");
					runstatsCommand.append(" \n");
				}
				
				if (!cstable.getCSDistributionColumnList().isEmpty())
				{
					clauseAddedForColumns = true;
					runstatsCommand.append("WITH DISTRIBUTION");
					runstatsCommand.append(" ON COLUMNS ( ");
					Iterator<String> distColIter = cstable.getCSDistributionColumnList().iterator();
					while (distColIter.hasNext())
					{
						runstatsCommand
								.append("\"" + distColIter.next().toString() + "\"");
						runstatsCommand.append(" NUM_FREQVALUES ");
						runstatsCommand.append(parameters.getFrequencyValueCount());
						runstatsCommand.append(" NUM_QUANTILES ");
						runstatsCommand.append(parameters.getQuantileCount());
						runstatsCommand.append(" , ");
					}
					// Delete the last " , " from the command string
					runstatsCommand.delete((runstatsCommand.length() - 2), (runstatsCommand
							.length()));
					runstatsCommand.append(" ) ");
					runstatsCommand.append(" \n");
				}
				// If XML updation is to be ignored then..
				
				if (!parameters.isXMLEnabled() && cstable.isXmlColumn() && !clauseAddedForColumns)
				{
					runstatsCommand.append(" EXCLUDING XML COLUMNS ");
					runstatsCommand.append(" \n");
				}
				
				// If found Indexes or any of them are problematic
				
				if (cstable.isIndexesFoundInAccessPath() || cstable.areIndexesProblematic()
						|| cstable.doIndexesContainQualifyingColumns()
						|| cstable.doIndexesContainQualifyingColumnGroups())
				{
					if (parameters.isSampledDetailedIndex())
					{
						runstatsCommand.append("AND SAMPLED DETAILED INDEXES ALL ");
					} else
					{
						runstatsCommand.append(" AND INDEXES ALL ");
						
					}
					runstatsCommand.append(" \n");
				}
			}
			
			// Check if Lock level is ALLOW READ ACCESS
			if (parameters.getTableAccess().equalsIgnoreCase("ALLOW READ ACCESS"))
			{
				runstatsCommand.append(" ALLOW READ ACCESS ");
				runstatsCommand.append(" \n");
			}
			
			// Check if Lock level is ALLOW WRITE ACCESS
			if (parameters.getTableAccess().equalsIgnoreCase("ALLOW WRITE ACCESS"))
			{
				runstatsCommand.append(" ALLOW WRITE ACCESS ");
				runstatsCommand.append(" \n");
			}
			
			// If Sampling type is required
			// First check and that Table Cardinality higher than the sampling threshold specified
			// then only introduce the sampling thing
			if ((cstable.getCardinality() != -1) && (parameters.getSamplingThreshold() > 0))
			{
				if ((parameters.getSamplingMethod().equalsIgnoreCase("SYSTEM") || (parameters
						.getSamplingMethod().equalsIgnoreCase("BERNOULLI")))
						&& (cstable.getCardinality() > parameters.getSamplingThreshold()))
				{
					runstatsCommand.append(" TABLESAMPLE " + parameters.getSamplingMethod() + " ( "
							+ parameters.getSamplingRate() + " )");
					// Adding Repetable if values is given ..
					if (parameters.getRepeatable() > 0)
					{
						runstatsCommand.append(" REPEATABLE ( " + parameters.getRepeatable()
								+ " )");
					}
					
					runstatsCommand.append(" \n");
				}
			}
			// Checking for the Throttle Value if given then use them
			if (parameters.getThrottleThreshold() > 0)
			{
				// This clause is always appended last, so generateRunstatsToSupportProfile can
				// find it and insert the profile clause in front of it.
				runstatsCommand.append("UTIL_IMPACT_PRIORITY " + parameters.getThrottleThreshold());
				runstatsCommand.append(" \n");
			}
			
			// Add the key: Vector(schemaName,tableName) v, value:runstatsCommandString to the
			// hashMap
			
			completeRecommendation.getRunstatsCommands().put(v, runstatsCommand.toString());
			
		}// end of for each table loop
		
		if (Tracer.isEnabled())
		{
			Tracer.exit(7, className, "generateRunStatsCommand",
					"Exit after generating RUNSTATS command for the explained query");
		}
	}
	
	/**
	 * Modifies the RUNSTATS commands to take care of PROFILE clause.
	 * 
	 * @param runStats - RUNSTATS command to be modified
	 * @param profileClause - Profile Clause
	 * @return- modified RUNSTACT command
	 */
	private static String generateRunstatsToSupportProfile(String runStats, String profileClause)
	{
		if (Tracer.isEnabled())
		{
			Tracer.entry(7, className, "generateRunstatsToSupportProfile",
					"Begin to modify RUNSTATS command for profile support");
		}
		
		String str = null;
		int idxVal = 0;
		
		// Check if UTIL_IMPACT_PRIORITY clause is there in the runstats command or not
		
		if ((idxVal = runStats.indexOf("UTIL_IMPACT_PRIORITY")) != -1)
		{
			// The clause is there, so save that part and remove it from commands; add the profile
			// clause
			// generate the runstatsProfileCommand and then again add the UTIL_IMPACT_PRIORITY
			// clause
			// to the runstatsProfileCommand
			
			String commandWithoutUtilClause = runStats.substring(0, (idxVal - 1));
			
			String utilClause = runStats.substring(idxVal);
			
			str = commandWithoutUtilClause + " " + profileClause + " " + utilClause;
			
		} else
		{
			// The UTIL_IMPACT_PRIORITY clause is not there in the runstats command simply add the
			// profile clause
			
			str = runStats + " " + profileClause;
		}
		if (Tracer.isEnabled())
		{
			String message = "Command to be modified:" + runStats + " Profile clause:"
					+ profileClause + " After modification:" + str;
			Tracer.trace(7, className, "generateRunStatsCommand", message);
			Tracer.exit(7, className, "generateRunStatsCommand",
					"Exit after modifying RUNSTATS command for profile support");
		}
		return str;
	}
	
}
