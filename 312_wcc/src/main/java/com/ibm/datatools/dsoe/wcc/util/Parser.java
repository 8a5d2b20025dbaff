/*
 * Supplies parse info for one SQL statement, reusing a stored copy from the WCC tables when one
 * exists and otherwise generating and storing it. parseSQL opens a static SQL executor into a
 * static field, then calls getXMLs, which reads the stored blobs through that field into numbered
 * temp files. If any files come back, they are unzipped and loaded into a ParseInfoImpl that is
 * attached to the statement. Otherwise the zos parser builds the info, which is saved to a file
 * and zipped, and addXMLs inserts each zip file as a numbered blob row. Every failure is traced
 * and rethrown as a DataAccessException carrying a message code.
 */
package com.ibm.datatools.dsoe.wcc.util;

import com.ibm.datatools.dsoe.common.da.OSCLobFactory;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.StaticSQLExecutor;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.exception.OSCIOException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.parse.zos.ParseInfo;
import com.ibm.datatools.dsoe.parse.zos.impl.ParseInfoImpl;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Blob;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

public class Parser
{	
	/**
	 * Parse SQL statement.
	 * 
	 * @param con
	 *            the database's connection
	 * @param sql
	 *            the SQL statement
	 * @param explainTimestamp
	 *            the explain timestamp
	 * @throws DataAccessException
	 */
	public static synchronized void parseSQL(Connection con, SQL sql, Timestamp explainTimestamp) throws DataAccessException
	{
		// The method is synchronized on the class because the executor it opens lives in a static
		// field that getXMLs also reads, so only one call at a time can set, use and release it.
		String methodName = "parseSQL(Connection con, SQL sql, Timestamp explainTimestamp)";
		// INSTID must hold an Integer; a missing attribute or a value of another type fails here,
		// before tracing starts or any executor is opened.
		int queryNo = queryNo = ((Integer) sql.getAttr("INSTID")).intValue();

		if (WCCConst.isTraceEnabled())
		{
			WCCConst.entryTraceOnly(className, methodName, "starts to parse sql " + queryNo);
		}

		try
		{
			// One temp path is built per explain time by turning the timestamp's dashes, colons
			// and spaces into dots, so a value shaped like yyyy-mm-dd hh:mm:ss.f becomes
			// getTempPath() + yyyy.mm.dd.hh.mm.ss.f; getXMLs then appends _1, _2 and so on for
			// each blob it retrieves.
			String tempXMLFileName = WCCConst.getTempPath() + String.valueOf(explainTimestamp).replaceAll("-", ".").replaceAll(":", ".").replaceAll(" ", ".");
			List tempFileNames = null;
			Properties properties = new Properties();
			// These properties reach only parser.process, so they matter only when no stored parse
			// info is found.
			properties.setProperty("SCHEMA", "DB2OSC");
			properties.setProperty("REEXPLAIN", "NO");
			com.ibm.datatools.dsoe.parse.zos.Parser parser = new com.ibm.datatools.dsoe.parse.zos.Parser();

			// The INSTID value is copied to QUERYNO, and the explain time is set on the statement
			// before either branch runs.
			sql.setAttr("QUERYNO", new Integer(queryNo)); 
			sql.setAttr("EXPLAIN_TIME", explainTimestamp);
			// getXMLs reads this static field and has no executor parameter, so the executor must
			// be stored here before getXMLs is called.
			executor = WCCConst.newStaticSQLExecutor(con);

			ParseInfoImpl parseInfo = null;
			tempFileNames = getXMLs(queryNo, explainTimestamp, tempXMLFileName);

			// A non-empty list means stored rows were found and written out; an empty list comes
			// either from there being no rows or from a file error in getXMLs, and both send
			// control to the generate branch.
			if (!tempFileNames.isEmpty())
			{
				// obtain parse information from WCC tables
				Zip.unzip(tempFileNames, tempXMLFileName);
				parseInfo = new ParseInfoImpl();
				sql.addInfo(parseInfo);

				try
				{
					parseInfo.load(tempXMLFileName);
				} 
				catch (DSOEException e)
				{
					if (WCCConst.isTraceEnabled()) WCCConst.exceptionTraceOnly(e, className, methodName, "fail to load parse info for query instance " + queryNo + " from xml files retrieved from wcc tables.");
					String[] token = { String.valueOf(queryNo) };
					throw new DataAccessException(e, new OSCMessage("14010105", token));
				}

				// The delete result is only traced, so a file that cannot be removed does not fail
				// the call.
				File tempXMLFile = new File(tempXMLFileName);
				boolean deleteSucceed = tempXMLFile.delete();

				if (WCCConst.isTraceEnabled())
				{
					WCCConst.traceOnly(className, methodName, "the temporary file " + tempXMLFileName + " is deleted: " + deleteSucceed + " after generating parse info");
				}
			} else
			{
				// generate parse information with the parser
				try
				{
					parser.process(con, sql, properties);
				} 
				catch (DSOEException e)
				{
					if (WCCConst.isTraceEnabled()) WCCConst.exceptionTraceOnly(e, className, methodName, "fail to generate the parse info for query instance " + queryNo);
					String[] token = { String.valueOf(queryNo) };
					throw new DataAccessException(e, new OSCMessage("14010105", token));
				}

				//insert parse information into WCC tables
				String generatedXMLFileName = null;
				// Fetches the info registered on sql under the ParseInfo interface name and casts
				// it to ParseInfoImpl so that it can be saved.
				parseInfo = (ParseInfoImpl) sql.getInfo(ParseInfo.class.getName());

				try
				{
					// save returns the name of the file it writes under the temp path, and that
					// name, not tempXMLFileName, is the one that gets zipped.
					generatedXMLFileName = parseInfo.save(WCCConst.getTempPath());
				} 
				catch (OSCIOException e)
				{
					if (WCCConst.isTraceEnabled()) WCCConst.exceptionTraceOnly(e, className, methodName, "fail to save parse info for query instance " + queryNo);
					String[] token = { String.valueOf(queryNo) };
					throw new DataAccessException(e, new OSCMessage("14010106", token));
				} 
				catch (DSOEException e)
				{
					if (WCCConst.isTraceEnabled()) WCCConst.exceptionTraceOnly(e, className, methodName, "fail to save parse info for query instance " + queryNo);
					String[] token = { String.valueOf(queryNo) };
					throw new DataAccessException(e, new OSCMessage("14010106", token));
				}

				// Each zip file name in this list becomes one blob row in addXMLs, numbered in
				// list order from 1.
				List zipFileNames = Zip.zip(generatedXMLFileName);
				
				addXMLs(executor, zipFileNames, queryNo, explainTimestamp);
			}

		} 
		catch (StaticSQLExecutorException ssee)
		{
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			{
				WCCConst.exceptionLogTrace(ssee, className, methodName, "fail to initialize a static sql executor.");
			}
			// Executor setup failures map to fixed message codes with no query number token,
			// unlike the parse and save failures above.
			throw new DataAccessException(ssee, new OSCMessage("14010113"));
		} 
		catch (OSCSQLException ose)
		{
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			{
				WCCConst.exceptionLogTrace(ose, className, methodName, "fail to initialize a static sql executor because can't get the db2 mode");
			}
			throw new DataAccessException(ose, new OSCMessage("14010102"));
		} 
		finally
		{
			// This runs on success and on every exception, so the static field holds an executor
			// only while a parseSQL call is in progress.
			SQLExecutorFactory.releaseSQLExecutor(executor);
			executor = null;
		}

		if (WCCConst.isTraceEnabled())
		{
			WCCConst.exitTraceOnly(className, methodName, "succeeds to parse sql " + queryNo);
		}

	}

	/**
	 * Save explain info into wcc table as zip files
	 * 
	 * @param executor
	 *            static SQL executor used for the insert
	 * @param zipFileNames
	 *            source files to be added
	 * @param queryNo
	 *            query instance number
	 * @param explainTime
	 *            explain time
	 * @throws DataAccessException
	 */

	public static void addXMLs(StaticSQLExecutor executor, List zipFileNames, int queryNo, Timestamp explainTime) throws DataAccessException
	{
		String methodName = "addXMLs(List zipFileNames, int queryNo, Timestamp explainTime)";
		if (WCCConst.isTraceEnabled())
		{
			WCCConst.entryTraceOnly(className, methodName, "starts to add parse info into wcc tables.");
		}

		Iterator fileIterator = zipFileNames.iterator();
		File file = null;		
		FileInputStream in = null;	
		int count = 0;

		// Host variable types in bind order: query number, the fixed value 2, the sequence count,
		// the explain time, and the zip file's bytes.
		ParaType[] hvType = new ParaType[] { ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER, ParaType.TIMESTAMP,
				ParaType.BLOB };
		// Slots 0, 1 and 3 stay the same for every file and match the three values getXMLs queries
		// by; only slots 2 and 4 are refilled on each pass.
		Object[] hvData = new Object[5];
		hvData[0] = new Integer(queryNo);
		hvData[1] = new Integer(2);
		hvData[3] = explainTime;

		byte[] buffer = (byte[]) null;
		while (fileIterator.hasNext())
		{
			// The counter advances before the file is read, so a file that cannot be opened
			// leaves a gap in the sequence numbers.
			count++;
			file = new File((String) fileIterator.next());

			boolean deleteSucceed = false;
			try
			{
				in = new FileInputStream(file);
				buffer = new byte[(int) file.length()];
				in.read(buffer);

				hvData[2] = new Integer(count);			
				hvData[4] = OSCLobFactory.createBlob(buffer);

				executor.executeUpdate(3008, hvType, hvData);

				in.close();

				// The zip file is deleted only after its row has been inserted; if an exception
				// occurs, the file stays on disk.
				deleteSucceed = file.delete();

				if (WCCConst.isTraceEnabled())
				{					
					WCCConst.traceOnly(className, methodName, "the zip file: " + file.getName() + " is deleted: " + deleteSucceed
							+ " after adding parse info to wcc tables");
				}
			} 
			catch (FileNotFoundException fnfe)
			{
				// A file that cannot be opened is only traced. The loop goes on with the next file,
				// and the call still succeeds.
				if (WCCConst.isTraceEnabled())
				{
					WCCConst.exceptionTraceOnly(fnfe, className, methodName, "fail to add the xml into wcc tables.");
				}
			} 
			catch (IOException ioe)
			{
				// FileNotFoundException is a subclass of IOException, so it must be caught first;
				// any other I/O error aborts the loop, and later files are not processed.
				if (WCCConst.isTraceEnabled()) WCCConst.exceptionTraceOnly(ioe, className, methodName, "fail to add the xml into wcc tables.");
				String[] token = { String.valueOf(queryNo) };
				throw new DataAccessException(ioe, new OSCMessage("14010106", token));
			} 
			catch (ConnectionFailException cfe)
			{
				if (WCCConst.isTraceEnabled()) WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");
				throw new DataAccessException(cfe, new OSCMessage("14010101"));
			} 
			catch (OSCSQLException ose)
			{
				if (WCCConst.isTraceEnabled()) WCCConst.exceptionTraceOnly(ose, className, methodName, "fail to add explain info for query " + queryNo + " because of JDBC error");
				throw new DataAccessException(ose, new OSCMessage("14010102"));
			}
			finally
			{
				// This closes the stream on every path; after a normal pass the stream is already
				// closed, and closing a FileInputStream a second time has no effect.
				if (in != null)
				{
					try { in.close(); } catch (IOException e) {}
				}
			}

		}		

		if (WCCConst.isTraceEnabled())
		{
			WCCConst.exitTraceOnly(className, methodName, "succeeds to add explain info into wcc tables.");
		}

	}


	/**
	 * Get XML info from wcc tables
	 * 
	 * @param queryNo
	 *            query number
	 * 
	 * @return names of the temporary files the retrieved data was written to
	 * @throws DataAccessException
	 */
	private static List getXMLs(int queryNo, Timestamp explainTime, String tempXMLFileName) throws DataAccessException
	{
		String methodName = "getXMLs(int queryNo, Timestamp explainTime)";
		if (WCCConst.isTraceEnabled())
		{
			WCCConst.entryTraceOnly(className, methodName, "starts to retrieve xml from wcc table for query instance " + queryNo + " explain time " + explainTime);
		}

		// save bit data to temp file
		List tempXMLFileNames = new ArrayList();
		Blob blobObject = null;
		InputStream inTempXML = null;
		File subTempXML = null;
		FileOutputStream outTempXML = null;
		int tempFileCount = 0;
		int c = 0;

		ParaType[] hvType = new ParaType[] { ParaType.INTEGER, ParaType.INTEGER, ParaType.TIMESTAMP };
		// These are the same query number, fixed value 2 and explain time that addXMLs binds, so
		// the rows it inserts are the ones found here.
		Object[] hvData = new Object[] { new Integer(queryNo), new Integer(2), explainTime };

		ResultSet rs = null;
		try{
			//get blob
			rs = executor.executeQuery(1064, hvType, hvData);
			
			while (rs.next()){

				tempFileCount++;

				// Each row's first column is a blob, which is copied one byte at a time into its
				// own file named tempXMLFileName_n, with n counting from 1.
				blobObject = rs.getBlob(1);	
				inTempXML = blobObject.getBinaryStream();	
				subTempXML = new File(tempXMLFileName+"_"+tempFileCount);	
				outTempXML = new FileOutputStream(subTempXML);	
				
				while((c = inTempXML.read()) != -1){
					outTempXML.write(c);
				}

				outTempXML.flush();
				outTempXML.close();
				inTempXML.close();

				//Add the temp file to the list, it will be unzipped later
				tempXMLFileNames.add(tempXMLFileName+"_"+tempFileCount);
			}

			rs.close();

		}catch(SQLException sqle){
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(sqle, className, methodName, "fail to retrieve parse info xml because of JDBC error");
			}
			throw new DataAccessException(sqle, new OSCMessage("14010102"));
		}catch (FileNotFoundException fnfe){
			// File errors are traced and not rethrown. An empty list is returned, which makes
			// parseSQL generate new parse info.
			if (WCCConst.isTraceEnabled()) WCCConst.exceptionTraceOnly(fnfe, className, methodName, "fail to get the xml from wcc tables.");
			tempXMLFileNames.clear();
		}catch (IOException ioe) {
			if (WCCConst.isTraceEnabled()) WCCConst.exceptionTraceOnly(ioe, className, methodName, "fail to get the xml from wcc tables.");
			tempXMLFileNames.clear();
		}catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled()) WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		}catch (OSCSQLException ose){
			if (WCCConst.isTraceEnabled()) WCCConst.exceptionTraceOnly(ose, className, methodName, "fail to retrieve parse info for query " + queryNo + " because of JDBC error");
			throw new DataAccessException(ose, new OSCMessage("14010102"));
		}finally{
			try{ if (inTempXML != null) inTempXML.close(); }catch(IOException e){}
			try{ if (outTempXML != null) outTempXML.close(); }catch(IOException e){}
			try{ if (rs != null) rs.close(); }catch(SQLException e){}
		}
		
		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(className, methodName, "succeeds to retrieve xml from wcc table for query instance " + queryNo + " explain time " + explainTime);

		return tempXMLFileNames;
	}
	
	
	/**
	 * This field is shared between parseSQL, which sets and releases it, and getXMLs, which
	 * queries through it.
	 */
	private static StaticSQLExecutor executor = null;
	/**
	 * Class name passed to every trace call in this class.
	 */
	private static String className = "com.ibm.datatools.dsoe.dc.wcc.util.Parser";      
}
