/*
 * Turns captured service data records into the text of a PARM file and writes that file out.
 * processListOfServiceData walks each ServiceData and picks a fixed-width header layout by its
 * version: 124 characters for v8 and v9, and 148 for v7 and any other or null version. It renders
 * the header fields as dash-separated text and passes the remaining hex string to processModule,
 * which adds each distinct module name and level to one list shared across the whole call. After
 * all records, that list is printed once, three modules per line. writeOutput prefixes a comment
 * header and writes the text as UTF-8, while getZparmSettingStr formats the system parameter text
 * returned by the SYSPROC.DSNWZP stored procedure.
 */
package com.ibm.datatools.dsoe.sw.zos.impl;

import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.sw.zos.exception.ServiceWorkoadException;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

class SSIbmServiceDataParser {

	private static String className = SSIbmServiceDataParser.class.getName();

	/**
	 * Same value as java.sql.Types.LONGVARCHAR; it registers the OUT parameter of SYSPROC.DSNWZP
	 * so the result can be read as one long string.
	 */
	private static final int LONGVARCHAR = -1;

	/**
	 * Name and level pair kept in the shared module list. It is a non-static inner class, so
	 * static code must create it through an enclosing parser instance, as processModule does.
	 */
	private class SSModule {
		String moduleName;

		String level;

		private SSModule(String moduleName, String level) {
			this.moduleName = moduleName;
			this.level = level;
		}
	}

	/**
	 * Builds the text of every record in list order, then appends the module listing once at the
	 * end, followed by a newline. The module list is local, so duplicates are removed across all
	 * records of one call but not between calls. An empty input list yields just the newline.
	 */
	static String processListOfServiceData(List listOfServiceData) {

		if (SWRoutine.isTraceEnabled())
			SWRoutine.entryTrace(className, "processListOfServiceData"); 
		
		List moduleList = new ArrayList();
		StringBuffer sb = new StringBuffer();

		int dataSize = listOfServiceData.size();
		for (int i = 0; i < dataSize; i++) {
			ServiceData serviceData = (ServiceData) listOfServiceData.get(i);

			// The version is matched case-insensitively. v9 records share the 124-character v8
			// layout, while a null or unrecognized version falls through to parseForV6, which uses
			// the v7 layout.
			if (serviceData.getVersion() != null
					&& serviceData.getVersion().equalsIgnoreCase(
							SWConst.V9_DB))
				sb.append(parseForV8(serviceData, moduleList));
			else if (serviceData.getVersion() != null
					&& serviceData.getVersion().equalsIgnoreCase(
							SWConst.V8_DB))
				sb.append(parseForV8(serviceData, moduleList));
			else if (serviceData.getVersion() != null
					&& serviceData.getVersion().equalsIgnoreCase(
							SWConst.V7_DB))
				sb.append(parseForV7(serviceData, moduleList));
			else
				sb.append(parseForV6(serviceData, moduleList));
		}
		sb.append(getModuleListStr(moduleList));
		sb.append("\n");

		if (SWRoutine.isTraceEnabled())
			SWRoutine.exitTrace(className, "processListOfServiceData"); 
		return sb.toString();

	}

	/**
	 * Formats each module as DSNX, name, dash, level and four spaces, stepping three entries at a
	 * time; a line break follows only the third entry of a group. For example, five modules give
	 * m0 m1 m2 and a break, then m3 m4 with no break after them, and the caller then appends a
	 * newline.
	 */
	private static String getModuleListStr(List moduleList) {

		if (SWRoutine.isTraceEnabled())
			SWRoutine.entryTrace(className, "getModuleListStr"); 
		
		String result = "";
		SSModule module;
		// three modules per line
		for (int i = 0; i < moduleList.size(); i += 3) {
			module = (SSModule) moduleList.get(i);
			result = result + "DSNX" + module.moduleName + "-" + module.level
					+ "    ";
			if (i + 1 < moduleList.size()) {
				module = (SSModule) moduleList.get(i + 1);
				result = result + "DSNX" + module.moduleName + "-"
						+ module.level + "    ";
			}
			if (i + 2 < moduleList.size()) {
				module = (SSModule) moduleList.get(i + 2);
				result = result + "DSNX" + module.moduleName + "-"
						+ module.level + "    \r\n";
			}

		}

		if (SWRoutine.isTraceEnabled())
			SWRoutine.exitTrace(className, "getModuleListStr"); 

		return result;
	}

	/**
	 * Creates outputDir when it does not exist, then writes the getHeader comment followed by
	 * parmStr to parmFile in UTF-8. parmFile is opened as given and is not resolved against
	 * outputDir here. Any failure while opening or writing is wrapped in a ServiceWorkoadException
	 * carrying WRITE_PARM_FILE_ERROR, with the file name and the exception message as tokens.
	 */
	void writeOutput(String parmStr, File parmFile, String outputDir,
			String[] pmrNumber_parts) throws ServiceWorkoadException {
		String methodName = "writeOutput(String parmStr,File parmFile,String outputDir,String[] pmrNumber_parts) ";
		if (SWRoutine.isTraceEnabled())
			SWRoutine.entryTrace(className, methodName); 

		File dir;
		dir = new File(outputDir);
		if (!dir.exists()) {
			dir.mkdirs();
			if (SWRoutine.isTraceEnabled())
				SWRoutine.infoLogTrace(className, methodName,
					"Created the output directory:" + outputDir); 
		}

		BufferedWriter bw = null;
		try {
			bw = new BufferedWriter(new OutputStreamWriter(
					new FileOutputStream(parmFile), "UTF-8"));
			bw.write(getHeader(pmrNumber_parts));
			bw.write(parmStr);
			bw.flush();
			bw.close();
			if (SWRoutine.isTraceEnabled())
			{
			SWRoutine.infoLogTrace(className, methodName,
					"Write the Parm file:" + outputDir
							+ parmFile.getName());
			SWRoutine.exitTrace(className, "writeOutput"); 
			}
		} catch (Exception e) {
			String[] tokens = new String[2];
			tokens[0] = parmFile.getName();
			tokens[1] = (e.getLocalizedMessage());
			if (SWRoutine.isTraceEnabled())
				SWRoutine.exceptionLogTrace(e, className,
					"writeOutput", "Failed to write the PARM file:" + parmFile.getName()); 
			throw new ServiceWorkoadException(e, new OSCMessage(
					SWConst.WRITE_PARM_FILE_ERROR, tokens));
		} finally {
			// The writer may already have been closed in the try block; closing a BufferedWriter
			// again has no effect, and errors here are swallowed so they cannot replace the
			// exception already thrown.
			if (bw != null) {
				try {
					bw.close();
				} catch (Exception ex) {
				}
			}
		}
	}

	/**
	 * Always starts with the capture comment line; a null array, or one with fewer than four
	 * elements, yields only that line.
	 */
	private static String getHeader(String[] pmrNumber_parts) {
		if (SWRoutine.isTraceEnabled())
			SWRoutine.entryTrace(className, "getHeader"); 
		String header = "";
		header += SWRoutine.getCommnet(
				"From Query Tuner Workload Environment Capture", true);

		// Four elements are read, so the PMR line is written only when all four are present.
		if (pmrNumber_parts != null && pmrNumber_parts.length > 3) {
			header += SWRoutine.getCommnet("PMR number :"
					+ pmrNumber_parts[0].trim() + "," + pmrNumber_parts[1].trim() + "," + pmrNumber_parts[2].trim()
					+ "   Documentation ID: " + pmrNumber_parts[3].trim(),
					true);
		}
		if (SWRoutine.isTraceEnabled())
			SWRoutine.exitTrace(className, "getHeader"); 
		return header;

	}

	/**
	 * Records shorter than 124 characters produce no text and add no modules. Otherwise the first
	 * 124 characters form the header and the rest is module data. For example, a 172-character
	 * record leaves 48 characters, which is two modules.
	 */
	private static String parseForV8(ServiceData serviceData, List moduleList) {

		if (SWRoutine.isTraceEnabled())
			SWRoutine.entryTrace(className, "parseForV8"); 

		if (serviceData.getServiceData().length() < 124)
			return "";

		String headerStr = serviceData.getServiceData().substring(0, 124);
		String result = processHeaderForV8(headerStr, serviceData
				.getCreatorName(), serviceData.getTableName());

		processModule(serviceData.getServiceData().substring(124), moduleList);

		if (SWRoutine.isTraceEnabled())
			SWRoutine.exitTrace(className, "parseForV8"); 
		return result;

	}

	/**
	 * Cuts the header into fixed-width fields in order and appends each one with a dash after the
	 * table name formatted by SWRoutine.formatCharStr. The fields use 120 of the 124 characters:
	 * 8+8+8+8+4+2+2+4, then 4 for optioloc with its pad, 8 for the LCPU field with its pad, and 64
	 * for the part flags, so the last 4 are not emitted. Each substring reassigns headerStr, so
	 * the field order must stay as written.
	 */
	private static String processHeaderForV8(String headerStr,
			String tableCreator, String tableName) {

		if (SWRoutine.isTraceEnabled())
			SWRoutine.entryTrace(className, "processHeaderForV8"); 
		
		if (headerStr.length() != 124)
			return "";
		String bufferPoolInfo, mips, sortPoolInfo, ridPoolInfo, onlineGCPUs, bindRelease, serviceFlag, degree, optioloc, onlineLCPUs, partFlags;
		String result = "";
		result = SWRoutine.formatCharStr(tableCreator + "." + tableName);
		bufferPoolInfo = headerStr.substring(0, 8);// 8 chars
		headerStr = headerStr.substring(8);
		result += bufferPoolInfo + "-";

		mips = headerStr.substring(0, 8);// 8 chars
		headerStr = headerStr.substring(8);
		result += mips + "-";

		sortPoolInfo = headerStr.substring(0, 8);// 8 chars
		headerStr = headerStr.substring(8);
		result += sortPoolInfo + "-";

		ridPoolInfo = headerStr.substring(0, 8);// 8 chars
		headerStr = headerStr.substring(8);
		result += ridPoolInfo + "-";

		onlineGCPUs = headerStr.substring(0, 4);// 4 chars
		headerStr = headerStr.substring(4);
		result += onlineGCPUs + "-";

		bindRelease = headerStr.substring(0, 2);// 2 chars
		headerStr = headerStr.substring(2);
		result += bindRelease + "-";

		serviceFlag = headerStr.substring(0, 2);// 2 chars
		headerStr = headerStr.substring(2);
		result += serviceFlag + "-";

		degree = headerStr.substring(0, 4);// 4 chars
		headerStr = headerStr.substring(4);
		result += degree + "-";

		optioloc = headerStr.substring(0, 2);// 2 chars
		// reserved 2 chars
		headerStr = headerStr.substring(4);
		result += optioloc + "-";

		onlineLCPUs = headerStr.substring(0, 4);// 4 chars
		// reserved 4 chars
		headerStr = headerStr.substring(8);
		// The line break ends the first group, so the 64-character part flags appear on a line of
		// their own.
		result += onlineLCPUs + "-\r\n";

		partFlags = headerStr.substring(0, 64);// 64 chars
		headerStr = headerStr.substring(64);
		result += partFlags + "\r\n";

		if (SWRoutine.isTraceEnabled())
			SWRoutine.exitTrace(className, "processHeaderForV8"); 
		return result;
	}

	/**
	 * Consumes the hex string in 24-character chunks, converting the first 8 characters as the
	 * name and the next 16 as the level with HexToEbcdic.convert. A trailing remainder shorter
	 * than 24 is dropped; for example, 60 characters give two modules and 12 leftover characters.
	 * A module is added only if no entry already has both the same name and the same level, so one
	 * name at two levels is kept twice. The linear scan makes the work grow quadratically with the
	 * list size.
	 */
	private static void processModule(String hexData, List moduleList) {
		String methodName = "processModule(String hexData,List moduleList)";
		if (SWRoutine.isTraceEnabled())
			SWRoutine.entryTrace(className, methodName); 

		String name;
		String level;
		while (hexData.length() > 0 && hexData.length() >= 24) {

			name = hexData.substring(0, 8);
			name = HexToEbcdic.convert(name);

			level = hexData.substring(8, 24);
			level = HexToEbcdic.convert(level);

			hexData = hexData.substring(24);// name(8 hex chars)+level(16 hex chars)
			boolean dup = false;
			SSModule module = null;
			for (int i = 0; i < moduleList.size(); i++) {
				module = (SSModule) moduleList.get(i);
				if (module.moduleName.compareTo(name) == 0
						&& module.level.compareTo(level) == 0) {
					dup = true;
					break;
				}
			}
			if (!dup) {
				SSModule newModule = new SSIbmServiceDataParser().new SSModule(
						name, level);
				moduleList.add(newModule);
			}
		}

		if (SWRoutine.isTraceEnabled())
			SWRoutine.exitTrace(className, methodName); 
	}

	/**
	 * Same flow as parseForV8 but with a 148-character header; shorter records produce empty text
	 * and no modules.
	 */
	private static String parseForV7(ServiceData serviceData, List moduleList) {
		String methodName = "parseForV7(ServiceData serviceData,List moduleList)";
		if (SWRoutine.isTraceEnabled())
			SWRoutine.entryTrace(className, methodName); 
		String result;
		if (serviceData.getServiceData().length() < 148)
			return "";
		String headerStr = serviceData.getServiceData().substring(0, 148);
		result = processHeaderForV7(headerStr, serviceData.getCreatorName(),
				serviceData.getTableName());
		processModule(serviceData.getServiceData().substring(148), moduleList);

		if (SWRoutine.isTraceEnabled())
			SWRoutine.exitTrace(className, methodName); 
		return result;
	}

	/**
	 * Emits the same fields as processHeaderForV8 up to the part flags, which here end with a dash
	 * and a line break. It then adds two 8-character fields on a second line, using 136 of the 148
	 * characters and leaving the last 12 unprinted.
	 */
	private static String processHeaderForV7(String headerStr,
			String tableCreator, String tableName) {

		String methodName = "processHeaderForV7(String headerStr,String tableCreator , String tableName)";
		if (SWRoutine.isTraceEnabled())
			SWRoutine.entryTrace(className, methodName); 

		if (headerStr.length() != 148)
			return "";
		String bufferPoolInfo, mips, sortPoolInfo, ridPoolInfo, onlineGCPUs, bindRelease, serviceFlag, degree, optioloc, onlineLCPUs, partFlags;
		String ff, card;
		String result = "";
		result = SWRoutine.formatCharStr(tableCreator + "." + tableName);
		bufferPoolInfo = headerStr.substring(0, 8);// 8 chars
		headerStr = headerStr.substring(8);
		result += bufferPoolInfo + "-";

		mips = headerStr.substring(0, 8);// 8 chars
		headerStr = headerStr.substring(8);
		result += mips + "-";

		sortPoolInfo = headerStr.substring(0, 8);// 8 chars
		headerStr = headerStr.substring(8);
		result += sortPoolInfo + "-";

		ridPoolInfo = headerStr.substring(0, 8);// 8 chars
		headerStr = headerStr.substring(8);
		result += ridPoolInfo + "-";

		onlineGCPUs = headerStr.substring(0, 4);// 4 chars
		headerStr = headerStr.substring(4);
		result += onlineGCPUs + "-";

		bindRelease = headerStr.substring(0, 2);// 2 chars
		headerStr = headerStr.substring(2);
		result += bindRelease + "-";

		serviceFlag = headerStr.substring(0, 2);// 2 chars
		headerStr = headerStr.substring(2);
		result += serviceFlag + "-";

		degree = headerStr.substring(0, 4);// 4 chars
		headerStr = headerStr.substring(4);
		result += degree + "-";

		optioloc = headerStr.substring(0, 2);// 2 chars
		// reserved 2 chars
		headerStr = headerStr.substring(4);
		result += optioloc + "-";

		onlineLCPUs = headerStr.substring(0, 4);// 4 chars
		// reserved 4 chars
		headerStr = headerStr.substring(8);
		result += onlineLCPUs + "-\r\n";

		partFlags = headerStr.substring(0, 64);// 64 chars
		headerStr = headerStr.substring(64);
		result += partFlags + "-\r\n";

		ff = headerStr.substring(0, 8);// 8 chars
		headerStr = headerStr.substring(8);
		result += ff + "-";

		card = headerStr.substring(0, 8);// 8 chars
		headerStr = headerStr.substring(8);
		result += card + "\r\n";

		if (SWRoutine.isTraceEnabled())
			SWRoutine.exitTrace(className, methodName); 
		return result;
	}

	private static String parseForV6(ServiceData serviceData, List moduleList)
	{
		String methodName = "parseForV6(ServiceData serviceData, List moduleList) ";
		if (SWRoutine.isTraceEnabled())
			SWRoutine.entryTrace(className, methodName); 
		// V6 and unknown versions are parsed with the V7 layout
		if (SWRoutine.isTraceEnabled())
			SWRoutine.exitTrace(className, methodName); 
		return parseForV7(serviceData, moduleList);
	}

	/**
	 * Builds two comment lines, then appends the DSNWZP output as reformatted by processZparmStr.
	 * The single OUT parameter is read back with getString; if that value is null, the
	 * StringTokenizer throws and control also ends in the catch branch.
	 */
	static String getZparmSettingStr(Connection connection) {
		String methodName = "getZparmSettingStr(Connection connection)";
		if (SWRoutine.isTraceEnabled())
			SWRoutine.entryTrace(className, methodName);
		
		String result = "" + '\n';
		result += SWRoutine.getCommnet("System parameter ", true);
		result += SWRoutine
				.getCommnet(
						"Generated by calling stored procedure: SYSPROC.DSNWZP ",
						true);
		CallableStatement cs = null;
		String str = "";
		
		try {
			cs = connection.prepareCall("CALL SYSPROC.DSNWZP(?)");
			cs.registerOutParameter(1, LONGVARCHAR);
			cs.execute();
			if (SWRoutine.isTraceEnabled())
				SWRoutine.infoTrace(className, methodName,
					"Calling stored procedure: SYSPROC.DSNWZP ");

			str = cs.getString(1);

			result += processZparmStr(str);
			// The statement is also closed in the finally block. On failure the method still
			// returns normally, with a hint comment instead of any parameter data.
			cs.close();
			
			if (SWRoutine.isTraceEnabled())
				SWRoutine.exitTrace(className, methodName); 
			return result;

		} catch (Exception e) {
			result += SWRoutine
					.getCommnet(
							"Call failed, you may need to start WLM address space",
							true);
			if (SWRoutine.isTraceEnabled())
				SWRoutine.infoLogTrace(className, methodName,
					"Calling stored procedure: SYSPROC.DSNWZP failed, perhaps because the WLM address space is not start");
			return result;
		} finally {
			if (cs != null) {
				try {
					cs.close();
				} catch (Exception ex) {
				}
			}
		}
	}

	/**
	 * Splits on LF and ends each line with CRLF. StringTokenizer skips empty tokens, so blank
	 * lines disappear: a, an empty line and b become just a and b. Carriage returns already in the
	 * text stay on their lines.
	 */
	private static String processZparmStr(String zparmStr) {
		String methodName = "processZparmStr(String str)";
		if (SWRoutine.isTraceEnabled())
			SWRoutine.entryTrace(className, methodName); 
		StringBuffer sb = new StringBuffer();
		StringTokenizer tokenizer = new StringTokenizer(zparmStr, "\n");

		while (tokenizer.hasMoreTokens()) {

			sb.append(tokenizer.nextToken() + "\r\n");
		}
		if (SWRoutine.isTraceEnabled())
			SWRoutine.exitTrace(className, methodName); 
		return sb.toString();
	}
}
