package com.ibm.datatools.dsoe.wcc.impl;

import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.StaticSQLExecutor;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.exception.InSufficientPrivilegeException;
import com.ibm.datatools.dsoe.common.input.Condition;
import com.ibm.datatools.dsoe.common.input.Filter;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.wcc.ExplainInfoGranularityType;
import com.ibm.datatools.dsoe.wcc.ExplainStatusType;
import com.ibm.datatools.dsoe.wcc.STMTRuntimeInfoGranularityType;
import com.ibm.datatools.dsoe.wcc.SourceType;
import com.ibm.datatools.dsoe.wcc.User;
import com.ibm.datatools.dsoe.wcc.UserCollection;
import com.ibm.datatools.dsoe.wcc.UserIterator;
import com.ibm.datatools.dsoe.wcc.UserPrivilegeType;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.WorkloadGranularityType;
import com.ibm.datatools.dsoe.wcc.WorkloadStatusType;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.exception.DuplicateNameException;
import com.ibm.datatools.dsoe.wcc.exception.ResourceNotAvailableException;
import com.ibm.datatools.dsoe.wcc.exception.WCCIOException;
import com.ibm.datatools.dsoe.wcc.util.XMLUtility;
import com.ibm.datatools.dsoe.wcc.util.Zip;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

/**
 * Implementation of Workload interface
 */
public class WorkloadImpl implements Workload
{

	private Connection con = null;

	private int id = 0;

	private String name = null;

	private String description = null;

	private WorkloadStatusType status = null;

	private WorkloadStatusType previousStatus = null;

	private ExplainStatusType explainStatus = ExplainStatusType.NONE;

	private String owner = null;

	private int analyzeCount = 0;

	private StaticSQLExecutor executor = null;

	private String className = "com.ibm.datatools.dsoe.dc.wcc.impl.WorkloadImpl";

	/**
	 * {@inheritDoc}
	 */
	public void exportWorkload(String zipFileName, WorkloadGranularityType exportGranularity) throws DuplicateNameException,
			DataAccessException, InSufficientPrivilegeException, ResourceNotAvailableException, WCCIOException
	{
		// Exports this workload as a zip holding workload.xml plus whatever the statement and
		// workload-info exports write into the same temporary directory. The status is switched to
		// EXPORTING for the duration and always put back in the finally block, whether the export
		// succeeds or fails.
		final String methodName = "exportWorkload(String fileName,WorkloadGranularityType exportGranularity)";

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace(className, methodName, "starts to export workload: " + name);

		if (!checkAccessPrivilege())
		{
			String[] token = { com.ibm.datatools.dsoe.wcc.SecurityManager.getCurrentUser(con).getName(), name };
			InSufficientPrivilegeException ispe = new InSufficientPrivilegeException(null, new OSCMessage("14010501", token));
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(ispe, className, methodName, "user " + token[0]
						+ " does not have the privilege to export workload " + name);
			throw ispe;
		}

		// This must run before setStatus(EXPORTING), because the finally block restores
		// previousStatus and the XML records it.
		setPreviousStatus();

		// If the status change is refused, nothing has been changed yet, so the exception is
		// thrown outside the try and no status restore is needed.
		if (!setStatus(WorkloadStatusType.EXPORTING, false))
		{
			String[] token = { status.toString() };
			ResourceNotAvailableException rnae = new ResourceNotAvailableException(null, new OSCMessage("14010202", token));
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(rnae, className, methodName, "the workload status is " + status.toString());
			throw rnae;
		}
		String path = null;
		File tempDir = null;
		String tempDirStr = null;

		File fileTo = new File(zipFileName);
		try
		{
			// The check sits inside the try so that the finally block still restores the status
			// when the target file already exists.
			if (fileTo.exists())
			{
				String[] token = { zipFileName };
				DuplicateNameException dne = new DuplicateNameException(null, new OSCMessage("14010904", token));
				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) WCCConst.exceptionLogTrace(dne, className, methodName,
						"the file specified has already exists");
				throw dne;
			}

			/*
			 * Create the target directory if needed and a temp directory; the temp directory is deleted after success or failure
			 */
			path = fileTo.getParent();

			if (path != null)
			{
				File directory = new File(path);
				if (!directory.exists())
				{
					boolean success = directory.mkdirs();
					if (!success)
					{
						IOException ex = new IOException("Fail to create the directory specified.");
						if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) WCCConst.exceptionLogTrace(ex, className, methodName,
								"failed to create the directory specified.");
						throw ex;
					}
				}
			}
			String fileName = fileTo.getName();
			int endIdx = fileName.lastIndexOf('.');
			// The temp directory name starts with the zip name without its last extension, e.g.
			// "wl.zip" gives "wl". A name with no dot is used whole.
			String zipName = endIdx < 0 ? fileName : fileName.substring(0, endIdx);
			Timestamp currentTime = new Timestamp(Calendar.getInstance().getTime().getTime());
			// The current timestamp is added to the name so repeated exports get separate
			// directories. Dashes, colons and spaces are turned into dots so the timestamp is
			// usable in a directory name.
			tempDirStr = WCCConst.getTempPath() + zipName + String.valueOf(currentTime).replaceAll("-", ".").replaceAll(":", ".").replaceAll(" ", ".");
			tempDir = new File(tempDirStr);
			tempDir.mkdir();
			File tempXMLFile = new File(tempDirStr + File.separator + "workload.xml");

			/*
			 * Write down the workload information
			 */
			StringBuffer sb = new StringBuffer();

			sb.append("<workload");
			sb.append(" wlid=\'"); //workload ID
			sb.append(id);
			sb.append("\' name=\'"); //workload name
			sb.append(XMLUtility.replaceStringToXMLString(name));
			sb.append("\' description=\'");//workload description
			sb.append(XMLUtility.replaceStringToXMLString(description));
			sb.append("\' owner=\'"); //workload owner
			sb.append(XMLUtility.replaceStringToXMLString(owner));
			sb.append("\' status=\'"); // workload status
			// The recorded status is the one held before EXPORTING was set, so an import sees the
			// real state.
			sb.append(previousStatus);
			sb.append("\' analyze_count=\'"); //analyze count
			sb.append(analyzeCount);
			sb.append("\' explain_status=\'"); //explain status
			sb.append(explainStatus);
			sb.append("\'>\n");

			/*
			 * Find the source information and source filters information associated with the workload
			 */

			ParaType[] sourceQueryTypes = { ParaType.VARCHAR };
			Object[] sourceQueryValues = { name };

			ResultSet rs = null;
			// Query 1031 returns one row per source filter. Grouping by prevSrcId only works if
			// all rows of one source come back next to each other.
			rs = executor.executeQuery(1031, sourceQueryTypes, sourceQueryValues);

			// -1 means no source has been opened yet. The closing tag of a source is written only
			// when the next source starts, or after the loop ends.
			int prevSrcId = -1;
			while (rs.next())
			{
				int srcID = rs.getInt("SRCID");
				int srcType = rs.getInt("TYPE"); // source type
				/*
				 * One source may have multiple filters, each row carries one of them.
				 * A row of an already written source only adds another source detail.
				 */
				if (srcID == prevSrcId)
				{
					sb.append("<source_detail");
					sb.append(" seqno=\'");
					sb.append(rs.getString("SEQNO")); // sequence number
					sb.append("\' condition=\'"); // condition
					sb.append(rs.getString("CONDITION"));
					sb.append("\' operator=\'"); //operator
					String opr = rs.getString("OPERATOR");
					sb.append(XMLUtility.replaceStringToXMLString(opr));
					sb.append("\' value=\'"); // value
					String value = rs.getString("VALUE");
					// Cache source values may come back quoted. For IN, "('A','B')" has its
					// brackets removed, giving "'A','B'", and each item is then unquoted, giving
					// "A,B".
					if (srcType == SourceType.CACHE.toInt().intValue() && value != null)
					{
						//strip the quotes around a quoted value
						if(value.indexOf("'") == 0 && value.lastIndexOf("'") == value.length() - 1) {
							value = value.substring(1, value.length() - 1);
						}
						// IN values: strip the brackets, then the quotes of each item
						if(opr.equals("IN")) {
							value = value.substring(1, value.length() - 1); //remove the brackets
							String[] strArray = value.split(",");
							value = strArray[0].substring(1, strArray[0].length()-1);
							for(int i=1; i<strArray.length; i++){
								String valueTrimed = strArray[i].trim();
								value = value + "," + valueTrimed.substring(1, valueTrimed.length()-1);
							}
						}
					}

					sb.append(XMLUtility.replaceStringToXMLString(value));

					sb.append("\'/>\n");
				}
				else
				{
					/*
					 * Find the associated statements for the source
					 */

					if (prevSrcId != -1)
					{
						// DEFINATION_ONLY writes only source definitions and filters, without
						// statements.
						if (!exportGranularity.equals(WorkloadGranularityType.DEFINATION_ONLY))
						{
							exportSrcStmts(sb, prevSrcId, STMTRuntimeInfoGranularityType.MAXIMUM, ExplainInfoGranularityType.MAXIMUM, tempDirStr);
						}

						sb.append("</source>\n");
					}

					//Write down the source information
					sb.append("<source");

					sb.append(" srcid ='");
					sb.append(srcID); // source ID
					sb.append("\' name=\'");
					sb.append(XMLUtility.replaceStringToXMLString(rs.getString("SRC_NAME")));// source name
					sb.append("\' type=\'");

					sb.append(srcType);
					sb.append("\' lastupdatets=\'");
					sb.append(rs.getTimestamp("LASTUPDATETS"));
					sb.append("\' description=\'");
					sb.append(XMLUtility.replaceStringToXMLString(rs.getString("SRC_DESCRIPTION")));
					sb.append("\' query_count=\'");
					int queryCountInSrc = rs.getInt("QUERY_COUNT");
					sb.append(queryCountInSrc);
					sb.append("\' status=\'");
					// A source's status is derived from its statement count. A count above 0 gives
					// EXPLAINED if the workload was explained and CAPTURED otherwise; a count of 0
					// gives DEFINED.
					if (queryCountInSrc > 0)
					{
						if (previousStatus == WorkloadStatusType.EXPLAINED)
						{
							sb.append(WorkloadStatusType.EXPLAINED.toInt());
						}
						else
							sb.append(WorkloadStatusType.CAPTURED.toInt());
					}
					else
						sb.append(WorkloadStatusType.DEFINED.toInt());
					sb.append("\' consolidate_status=\'");
					sb.append(rs.getInt("CONSOLIDATE_STATUS"));
					sb.append("\'>\n");

					String seqNoStr = rs.getString("SEQNO");

					// The first row of a source may carry no filter; in that case no source_detail
					// element is written.
					if (seqNoStr != null)
					{
						sb.append("<source_detail");
						sb.append(" seqno=\'");
						sb.append(seqNoStr); // sequence number
						sb.append("\' condition=\'"); // condition
						sb.append(rs.getString("CONDITION"));
						sb.append("\' operator=\'"); //operator
						String opr = rs.getString("OPERATOR");
						sb.append(XMLUtility.replaceStringToXMLString(opr));
						sb.append("\' value=\'"); // value
						String value = rs.getString("VALUE");
						if (srcType == SourceType.CACHE.toInt().intValue() && value != null)
						{
							//strip the quotes around a quoted value
							if(value.indexOf("'") == 0 && value.lastIndexOf("'") == value.length() - 1) {
								value = value.substring(1, value.length() - 1);
							}
							// This is the same unquoting as for follow-up rows: "('A','B')"
							// becomes "A,B".
							if(opr.equals("IN")) {
								value = value.substring(1, value.length() - 1); //remove the brackets
								String[] strArray = value.split(",");
								value = strArray[0].trim().substring(1, strArray[0].length()-1);
								for(int i=1; i<strArray.length; i++){
									String valueTrimed = strArray[i].trim();
									value = value + "," + valueTrimed.substring(1, valueTrimed.length()-1);
								}
							}
						}
						sb.append(XMLUtility.replaceStringToXMLString(value));
						sb.append("\'/>\n");
					}

					prevSrcId = srcID;

				}
			}
			rs.close();

			// The last source is closed here, because no later row closes it.
			if (prevSrcId != -1)
			{
				if (!exportGranularity.equals(WorkloadGranularityType.DEFINATION_ONLY))
				{
					exportSrcStmts(sb, prevSrcId, STMTRuntimeInfoGranularityType.MAXIMUM, ExplainInfoGranularityType.MAXIMUM, tempDirStr);
				}
				sb.append("</source>\n");
			}

			// export the other statements which doesn't belong to any source
			ParaType[] nonSrcQueryTypes = { ParaType.INTEGER };
			Object[] nonSrcQueryValues = { id };
			boolean existNonSourceStmt = false;

			// Query 1187 is used only to test whether any statement is outside all sources; its
			// rows are not read.
			ResultSet rsTxtInsts = executor.executeQuery(1187, nonSrcQueryTypes, nonSrcQueryValues);
			if (rsTxtInsts.next())
			{
				existNonSourceStmt = true;
			}

			rsTxtInsts.close();

			if (existNonSourceStmt)
			{
				// Srcid 0 groups the statements that belong to no source.
				sb.append("<source srcid=\'0\' name='fake source'>");
				if (!exportGranularity.equals(WorkloadGranularityType.DEFINATION_ONLY))
				{
					exportSrcStmts(sb, 0, STMTRuntimeInfoGranularityType.MAXIMUM, ExplainInfoGranularityType.MAXIMUM, tempDirStr);
				}
				sb.append("</source>\n");
			}

			//Export users who has Read access to the Workload
			UserCollection rUsers = getUsers(UserPrivilegeType.READ_ONLY);
			UserIterator rUIter = rUsers.iterator();

			while (rUIter.hasNext())
			{
				sb.append("<user authid=\'");
				User thisUser = rUIter.next();
				sb.append(thisUser.getName());
				sb.append("\' privilege=\'");
				sb.append("R");
				sb.append("\' />\n");
			}

			//Export users who has Update access to the Workload
			UserCollection wUsers = getUsers(UserPrivilegeType.UPDATE);
			UserIterator wUIter = wUsers.iterator();
			while (wUIter.hasNext())
			{
				sb.append("<user authid=\'");
				User thisUser = wUIter.next();
				sb.append(XMLUtility.replaceStringToXMLString(thisUser.getName()));
				sb.append("\' privilege=\'");
				sb.append("W");
				sb.append("\' />\n");
			}

			// Workload info is exported only at the DEF_STMTS_ANALYZEINFO granularity. One entry
			// is written per class name returned, and a warning is added if there are none.
			if (exportGranularity.equals(WorkloadGranularityType.DEF_STMTS_ANALYZEINFO))
			{
				/*
				 * Find the associated WIO information for the Workload
				 */

				ParaType[] wlInfoTypes = { ParaType.INTEGER };
				Object[] wlInfoValues = { id };

				ResultSet wlInfoClassNames = executor.executeQuery(1172, wlInfoTypes, wlInfoValues);

				boolean wioExist = false;
				while (wlInfoClassNames.next())
				{
					wioExist = true;

					String wlInfoClassName = wlInfoClassNames.getString("DESCRIPTION");
					exportWorkloadInfo(sb, wlInfoClassName, currentTime, tempDirStr);
				}

				wlInfoClassNames.close();
				
				if (!wioExist)
				{
					addWarningMessage("WARNING:NO_WLINFO");
				}

			}

			sb.append("</workload>");

			FileOutputStream fos = new FileOutputStream(tempXMLFile);
			// The XML must be complete and the stream closed before the directory is zipped.
			fos.write(sb.toString().getBytes("UTF-8"));
			fos.close();

			Zip.zipDirToFile(tempDirStr, zipFileName); // build the zip file according to the data generated
		}
		catch (SQLException sqle)
		{
			if (WCCConst.isTraceEnabled() || WCCConst.isLogEnabled())
				WCCConst.exceptionLogTrace(sqle, className, methodName, "fail to retrieve workload information because of JDBC error");
			throw new DataAccessException(sqle, new OSCMessage("14010102"));
		}
		catch (ConnectionFailException cfe)
		{
			if (WCCConst.isTraceEnabled() || WCCConst.isLogEnabled())
				WCCConst.exceptionLogTrace(cfe, className, methodName, "there is no database connection");
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		}
		catch (OSCSQLException ose)
		{
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(ose, className, methodName, "fail to export the workload:" + name + " because of jdbc error");
			throw new DataAccessException(ose, new OSCMessage("14010102"));
		}
		catch (IOException ioe)
		{
			String[] token = { zipFileName };
			WCCIOException wioe = new WCCIOException(ioe, new OSCMessage("14010903", token));
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(ioe, className, methodName, "Failed to export the workload because of IO Exception");
			throw wioe;
		}
		finally
		{
			setStatus(previousStatus, false);

			// Only the entries directly inside the temp directory are deleted, then the directory
			// itself.
			if (tempDir != null)
			{
				/*
				 * Delete the temporary files
				 */
				String[] files = tempDir.list();
				for (int i = 0; i < files.length; i++)
				{
					File thisFile = new File(tempDirStr + File.separator + files[i]);
					thisFile.delete();
				}
				tempDir.delete();
			}
		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace(className, methodName, "succeeds to export the workload " + name);

	}
	
	/**
	 * Returns the right-hand side of the last QUALIFIER = condition in the source filter, or null
	 * if there is none.
	 */
	private String getSourceQualifier(SourceImpl src)	{
		Filter filter=src.getFilter();
		List conditions=filter.getConditions();
		String sourceQualifier = null;
		for(Iterator condIterator=conditions.iterator();condIterator.hasNext();) {
			Condition condition=(Condition)condIterator.next();
			if((condition.getLhs().equals("QUALIFIER")) && (condition.getOp().equals("="))) {
				sourceQualifier=condition.getRhs();
			}
		}
		
		return sourceQualifier;
	}
}
