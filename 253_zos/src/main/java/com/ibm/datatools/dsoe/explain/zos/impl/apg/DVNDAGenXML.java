/*
 * Produces the access path graph XML for one completed explain result. genApgXml parses the
 * explain content in memory into an ApgResultSet and wires it into a fresh DVNDAInputConst. It
 * then sets the static statement inputs and DB2 version, loads the version-specific content
 * descriptor, builds the query tree and asks it for XML. Warnings live in one static DVNDAWarning
 * shared by every call, which is cleared at the start of each generation and printed on success.
 * Any failure is traced and rethrown as ExplainException, and the per-call context is cleaned
 * whether generation succeeds or fails.
 */
package com.ibm.datatools.dsoe.explain.zos.impl.apg;

import com.ibm.datatools.dsoe.common.input.SQLInfoStatus;
import com.ibm.datatools.dsoe.explain.zos.ExplainInfo;
import com.ibm.datatools.dsoe.explain.zos.exception.ExplainException;
import com.ibm.datatools.dsoe.explain.zos.impl.ExplainInfoImpl;
import com.ibm.datatools.dsoe.explain.zos.util.EPLogTracer;

import java.sql.Timestamp;
import java.util.Vector;

public class DVNDAGenXML
{

	private static final String className = DVNDAGenXML.class.getName();

	/**
	 * @return the collected warning messages in Vector.
	 */
	static Vector retrieveWarning()
	{
		return warnings.getAllWarnings();
	}

	/**
	 * Add warning message.
	 */
	static void addWarning(int warning_code, String[] warning_token)
	{
		warnings.addWarning(warning_code, warning_token);
	}

	/**
	 * Print the collected warning messages.
	 */
	private static void printWarnings()
	{
		warnings.printAllWarnings();
	}

	/**
	 * Clean the context for the next generation.
	 */
	static void clean(DVNDAInputConst inputConst)
	{
		// Called from genApgXml's finally block, so it runs after success and failure alike. It
		// needs inputConst.query still set, because it calls cleanStatic on it before dropping the
		// reference.
		inputConst.descContentMap.clean();
		inputConst.catalogCenter.clean();
		inputConst.query.cleanStatic();
		inputConst.preds.clean();
		inputConst.query = null;
	}

	/**
	 * Static, so one collection serves every genApgXml call; genApgXml empties it at its start,
	 * and retrieveWarning returns whatever has been added since.
	 */
	private static DVNDAWarning warnings = new DVNDAWarning();

	/**
	 * Generates the access path graph XML for the given explain info.
	 * 
	 * @return the XML, or an empty string if the explain info is null, not completed, or its
	 *         content cannot be parsed
	 */
	public static String genApgXml(ExplainInfo epInfo) throws ExplainException
	{
		final String methodName = "String genXML()";
		// Null or non-COMPLETED input is not treated as an error: it is traced and yields an empty
		// string rather than an exception.
		if (epInfo == null || !epInfo.getStatus().equals(SQLInfoStatus.COMPLETED))
		{
			EPLogTracer
					.traceOnly(className, methodName,
							"No xml content generated for explain info is null or is not in status of COMPLETED.");
			return "";
		}
		int queryNo = epInfo.getNo();
		Timestamp explainTime = epInfo.getQuery().getExplainTime();
		// These casts require the ExplainInfo to be an ExplainInfoImpl; any other implementation
		// throws ClassCastException here, before the try block.
		String dbVersion = ((ExplainInfoImpl) epInfo).getDBVersion();
		int db2Mode = ((ExplainInfoImpl) epInfo).getDB2Mode();
		String sql = ((ExplainInfoImpl) epInfo).getSqlText();
		DVNTrace.write("Before APG, Runtime.getRuntime().totalMemory():"
				+ Runtime.getRuntime().totalMemory());
		DVNTrace.write("Before APG, Runtime.getRuntime().freeMemory():"
				+ Runtime.getRuntime().freeMemory());
		ApgResultSet apgRs = new ApgResultSet(epInfo);
		// A parse failure also returns an empty string, and since no context has been created yet,
		// nothing needs cleaning.
		if (!apgRs.parseInMemory())
		{
			EPLogTracer.traceOnly(className, methodName,
					"Failed to parse the XML content in memory");
			return "";
		}
		DVNDAInputConst inputConst = new DVNDAInputConst();
		// Attaches the parsed rows to the access object that DVNDAExplainCenter sends its queries
		// to.
		inputConst.dbAccess.setApgRs(apgRs);
		String xml = "";
		int[] error_code = new int[1];
		String[] error_token = new String[1];
		try
		{
			// Resetting before the first getCurrentTime call makes the traced totals measure this
			// generation only.
			inputConst.resetTotalTime();

			DVNTrace.write("\n**********" + inputConst.getCurrentTime() + "**********");
			DVNTrace.write("Start GenXMLforStaticSQL.\n");

			warnings.clean();
			// Marks static mode, which makes DVNDAExplainCenter apply the query number filter only
			// when it is positive.
			inputConst.setStaticSQL();

			inputConst.setStaticInputConst(queryNo, sql, explainTime);
			inputConst.db2Version = dbVersion;
			// setDBVersion throws DVNDAException for an unsupported version, so on return exactly
			// one version flag is set and db2FullVersion holds a label such as "V11".
			inputConst.setDBVersion();
			if (!inputConst.db2FullVersion.equals(""))
			{
				// A mode of 5 or higher appends the new function mode label and lower values
				// append the compatible mode label, giving for example "V10 (New Function Mode)".
				if (db2Mode >= 5)
				{
					inputConst.db2FullVersion += " (New Function Mode)";
				}
				else
				{
					inputConst.db2FullVersion += " (Compatible Mode)";
				}
			}
			// Only one flag can be true, so the order of these tests does not change which content
			// file is loaded.
			if (inputConst.v8)
			{
				inputConst.descContentMap.loadContentXML("/configure/content_v8.xml");
			}
			else if (inputConst.v7)
			{
				inputConst.descContentMap.loadContentXML("/configure/content_v7.xml");
			}
			else if (inputConst.v9)
			{
				inputConst.descContentMap.loadContentXML("/configure/content_v9.xml");
			}
			else if (inputConst.v10)
			{
				inputConst.descContentMap.loadContentXML("/configure/content_v10.xml");
			}
			else if (inputConst.v11)
			{
				inputConst.descContentMap.loadContentXML("/configure/content_v11.xml");
			}
			else if (inputConst.v12)
			{
				inputConst.descContentMap.loadContentXML("/configure/content_v12.xml");
			}
			inputConst.catalogCenter.putTableDesc();
			DVNTrace.write("\nLoaded catalog descriptors successfully. "
					+ inputConst.getCurrentTime());

			DVNDAQuery query = inputConst.query;
			query.buildQueryTree();

			DVNTrace.write("\nAccess path graph was built successfully. "
					+ inputConst.getCurrentTime());
			xml = query.getXML();
			query.clean();
			query = null;

			error_code[0] = 0;
			error_token[0] = DVNDAException.getDefaultErrorToken();
			printWarnings();

			DVNTrace.write("\nXML for static sql is generated successfully.");
			DVNTrace.write("After APG, Runtime.getRuntime().totalMemory():"
					+ Runtime.getRuntime().totalMemory());
			DVNTrace.write("After APG, Runtime.getRuntime().freeMemory():"
					+ Runtime.getRuntime().freeMemory());
		}

		catch (DVNDAException ex)
		{
			// For the generic code the default token replaces the exception's own tokens; in
			// either case the error is traced and rethrown wrapped in ExplainException.
			if (ex.getErrorCode() == 101999)
			{
				error_code[0] = 101999;
				error_token[0] = DVNDAException.getDefaultErrorToken();
			}
			else
			{
				error_code[0] = ex.getErrorCode();
				error_token[0] = ex.getErrorTokens();
			}
			DVNTrace.write("\nERROR_CODE: " + error_code[0]);

			DVNTrace.write("\nERROR_TOKEN: " + ex.getErrorMessage());

			DVNTrace.writeException(ex);

			throw new ExplainException(ex);
		}
		catch (Exception ex)
		{
			// Any exception other than DVNDAException is reported under the generic code with the
			// default token.
			error_code[0] = 101999;
			error_token[0] = DVNDAException.getDefaultErrorToken();

			DVNTrace.write("\nERROR_CODE: " + error_code[0]);
			DVNTrace.write("\nERROR_TOKEN: " + ex.getMessage());
			DVNTrace.writeException(ex);
			throw new ExplainException(ex);
		}
		finally
		{
			// Runs on both success and failure, releasing the per-call content map, catalog data,
			// predicates and query.
			clean(inputConst);
			DVNTrace.write("**********" + inputConst.getCurrentTime() + "**********\n");
		}
		return xml;
	}

}
