/*
 * Turns raw DB2 service data records into the text body of a PARM file, and writes that file with
 * a header. processListOfServiceData sends each record to a version-specific parser. Each parser
 * formats a fixed-width header and adds the record's module entries to a module list shared by all
 * records, skipping duplicates. The module list is printed once, after all the per-table text.
 * getZparmSettingStr adds system parameter text from a stored procedure call. writeOutput then
 * writes the header followed by the text the caller built.
 */
package com.ibm.datatools.dsoe.ss.zos;

import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.ss.zos.exception.ServiceSQLException;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

class SSIbmServiceDataParser {
	/**
	 * Holds one module entry decoded from service data. It is an inner class, so each instance
	 * needs an enclosing parser object.
	 */
	private class SSModule {
		String moduleName;
		String level;
		private SSModule(String moduleName, String level)
	    {
	        this.moduleName = moduleName;
	        this.level=level;
	    }
	}
	/**
	 * Class name passed to every entry, exit and log trace call in this class.
	 */
	private static String className = com.ibm.datatools.dsoe.ss.zos.SSIbmServiceDataParser.class
			.getName();

	private static final int LONGVARCHAR = Types.LONGVARCHAR;

	/**
	 * Records whose version is "v9" or "v8" (any case) use the 124-character layout. "v7", null
	 * and any other value fall through to the 148-character layout. moduleList lives for the whole
	 * call, so a module seen in several records is listed only once. Each record's header text
	 * comes first, then the combined module list and a final newline.
	 */
	static String processListOfServiceData(List listOfServiceData) {

		if (SSRoutine.isTraceEnabled()) {
			SSRoutine.entryTrace(className, "processListOfServiceData");
		}

		List moduleList = new ArrayList();
		StringBuffer sb = new StringBuffer();
		int dataSize = listOfServiceData.size();
		for (int i = 0; i < dataSize; i++) {

			ServiceData serviceData = (ServiceData) listOfServiceData.get(i);
			if (serviceData.getVersion() != null && serviceData.getVersion().equalsIgnoreCase("v9"))
			{
				sb.append(parseForV8(serviceData, moduleList));
			}
			else if (serviceData.getVersion() != null
					&& serviceData.getVersion().equalsIgnoreCase("v8")) {
				sb.append(parseForV8(serviceData, moduleList));
			} else if (serviceData.getVersion() != null
					&& serviceData.getVersion().equalsIgnoreCase("v7")) {
				sb.append(parseForV7(serviceData, moduleList));
			} else {
				sb.append(parseForV6(serviceData, moduleList));
			}
		}
		sb.append(getModuleListStr(moduleList));
		sb.append("\n");
		if (SSRoutine.isTraceEnabled()) {
			SSRoutine.exitTrace(className, "processListOfServiceData");
		}
		return sb.toString();
	}

	/**
	 * Get the comments of module list
	 * 
	 * @param moduleList
	 * @return a String result
	 */
	private static String getModuleListStr(List moduleList) {
		if (SSRoutine.isTraceEnabled()) {
			SSRoutine.entryTrace(className, "getModuleListStr");
		}

		String result = "";
		// Prints three entries per line, and only the third entry of a group adds "\r\n". With
		// four modules, the first line holds three entries and ends with a break; the fourth entry
		// follows with trailing spaces and no break. An empty list gives "".
		for (int i = 0; i < moduleList.size(); i += 3) {
			SSModule module = (SSModule) moduleList.get(i);
			result += ("DSNX" + module.moduleName +"-"+module.level+ "    ");

			if (i + 1 < moduleList.size()) {
				module = (SSModule) moduleList.get(i + 1);
				result += ("DSNX" + module.moduleName +"-"+module.level+ "    ");
			}

			if (i + 2 < moduleList.size()) {
				module = (SSModule) moduleList.get(i + 2);
				result += ("DSNX" + module.moduleName +"-"+module.level+ "    \r\n");
			}

			

		}

		if (SSRoutine.isTraceEnabled()) {
			SSRoutine.exitTrace(className, "getModuleListStr");
		}

		return result;
	}

	/**
	 * Write the output to the PARM file
	 * 
	 * @param parmStr
	 * @throws ServiceSQLException
	 */
	void writeOutput(String parmStr, File parmFile, String outputDir,
			String[] pmrNumber_parts) throws ServiceSQLException {
		String methodName = "writeOutput";
		String[] tokens;
		if (SSRoutine.isTraceEnabled()) {
			SSRoutine.entryTrace(className, methodName);
		}
		// Only the directory is created here. The file itself is always written to parmFile,
		// whatever outputDir holds.
		File dir = new File(outputDir);
		if (!dir.exists()) {
			dir.mkdirs();
			if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) {
				String msg = new StringBuilder()
						.append("Created the output directory:")
						.append(outputDir).toString();
				SSRoutine.infoLogTrace(className, methodName, msg);
			}
		}
		BufferedWriter bw = null;
		try {
			// Writes UTF-8 text: the header first, then parmStr unchanged.
			bw = new BufferedWriter(new OutputStreamWriter(
					new FileOutputStream(parmFile), "UTF-8"));
			bw.write(getHeader(pmrNumber_parts));
			bw.write(parmStr);
			bw.flush();
			bw.close();

			if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) {
				String msg = new StringBuilder()
						.append("Write the Parm file:").append(outputDir)
						.append(parmFile.getName()).toString();
				SSRoutine.infoLogTrace(className, methodName, msg);
			}

		} catch (Exception e) {
			// Closes the writer quietly before the failure is reported, so a close error cannot
			// hide the original exception.
			if (bw != null) {
				try {
					bw.close();
				} catch (Exception ce) {
				}
			}
			// The message tokens are the file name and the cause's text, in the order message
			// 06000007 expects them. The exit trace runs only when the write succeeds.
			tokens = new String[2];
			tokens[0] = parmFile.getName();
			tokens[1] = e.getLocalizedMessage();
			if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) {
				String msg = new StringBuilder()
						.append("Failed to write the PARM file:")
						.append(parmFile.getName()).toString();
				SSRoutine.exceptionLogTrace(e, className, methodName, msg);
			}

			throw new ServiceSQLException(e, new OSCMessage(
					"06000007", tokens));
		}
		if (SSRoutine.isTraceEnabled()) {
			SSRoutine.exitTrace(className, "writeOutput");
		}

	}

	/**
	 * Get the header for the file
	 * 
	 * @return a header String
	 */
	private static String getHeader(String[] pmrNumber_parts) {
		if (SSRoutine.isTraceEnabled()) {
			SSRoutine.entryTrace(className, "getHeader");
		}

		String str = "";

		str += SSRoutine.getComment(
				"From Query Tuner Query Environment Capture", true);

		// When pmrNumber_parts is not null it must hold at least four non-null elements. Elements
		// 0 to 2 are joined with commas and element 3 is shown as the documentation ID.
		if (pmrNumber_parts != null) {
			str += SSRoutine.getComment(
					"PMR number :" + pmrNumber_parts[0].trim() + "," + pmrNumber_parts[1].trim() + "," + pmrNumber_parts[2].trim()
							+ "   Documentation ID: " + pmrNumber_parts[3].trim(), true);
		}

		str += SSRoutine.getComment("Plan_table information", true);

		if (SSRoutine.isTraceEnabled()) {
			SSRoutine.exitTrace(className, "getHeader");
		}
		return str;
	}

	/**
	 * Parse version 8 ServiceData
	 * 
	 * @param serviceData
	 * @param moduleList
	 */
	private static String parseForV8(ServiceData serviceData, List moduleList) {
		if (SSRoutine.isTraceEnabled()) {
			SSRoutine.entryTrace(className, "parseForV8");
		}

		// A record shorter than the 124-character header gives no text and adds no modules.
		// Everything after the header is read as module data.
		if (serviceData.getServiceData().length() < 124) {
			return "";
		}

		String headerStr = serviceData.getServiceData().substring(0, 124);
		String result = processHeaderForV8(headerStr,
				serviceData.getCreatorName(), serviceData.getTableName());
		processModule(serviceData.getServiceData().substring(124), moduleList);

		if (SSRoutine.isTraceEnabled()) {
			SSRoutine.exitTrace(className, "parseForV8");
		}
		return result;
	}

	private static String processHeaderForV8(String headerStr,
			String tableCreator, String tableName) {

		if (SSRoutine.isTraceEnabled()) {
			SSRoutine.entryTrace(className, "processHeaderForV8");
		}

		// Fields are cut from the front in order, and each cut shortens headerStr. The widths are
		// 8, 8, 8, 8, 4, 2, 2 and 4, which uses 44 characters. The next field keeps 2 characters
		// but consumes 4, giving 48. The field after keeps 4 but consumes 8, giving 56. The
		// 64-character flags field ends at 120, so the last 4 characters are not printed.
		if (headerStr.length() != 124) {
			return "";
		}

		// The output line starts with the creator and table name passed through
		// SSRoutine.formatCharStr, followed by the fields joined with "-".
		String result = SSRoutine.formatCharStr(tableCreator + "." + tableName);

		String bufferPoolInfo = headerStr.substring(0, 8);
		headerStr = headerStr.substring(8);
		result += (bufferPoolInfo + "-");

		String mips = headerStr.substring(0, 8);
		headerStr = headerStr.substring(8);
		result += (mips + "-");

		String sortPoolInfo = headerStr.substring(0, 8);
		headerStr = headerStr.substring(8);
		result += (sortPoolInfo + "-");

		String ridPoolInfo = headerStr.substring(0, 8);
		headerStr = headerStr.substring(8);
		result += (ridPoolInfo + "-");

		String onlineGCPUs = headerStr.substring(0, 4);
		headerStr = headerStr.substring(4);
		result += (onlineGCPUs + "-");

		String bindRelease = headerStr.substring(0, 2);
		headerStr = headerStr.substring(2);
		result += (bindRelease + "-");

		String serviceFlag = headerStr.substring(0, 2);
		headerStr = headerStr.substring(2);
		result += (serviceFlag + "-");

		String degree = headerStr.substring(0, 4);
		headerStr = headerStr.substring(4);
		result += (degree + "-");

		String optioloc = headerStr.substring(0, 2);
		headerStr = headerStr.substring(4);
		result += (optioloc + "-");

		String onlineLCPUs = headerStr.substring(0, 4);
		headerStr = headerStr.substring(8);
		result += (onlineLCPUs + "-\r\n");

		String partFlags = headerStr.substring(0, 64);
		headerStr = headerStr.substring(64);

		result += (partFlags + "\r\n");

		if (SSRoutine.isTraceEnabled()) {
			SSRoutine.exitTrace(className, "processHeaderForV8");
		}
		return result;
	}

	/**
	 * Reads fixed 24-character entries. The first 8 characters hold the name and the next 16 hold
	 * the level, and each part is converted through HexToEbcdic.convert. For example, 50
	 * characters give two entries, and the last 2 characters are dropped by the length check.
	 */
	private static void processModule(String hexData, List moduleList) {
		String methodName = "processModule";
		if (SSRoutine.isTraceEnabled()) {
			SSRoutine.entryTrace(className, methodName);
		}

		// A null string returns here, before the exit trace is written.
		if (hexData == null) {
			return;
		}
		while (hexData.length() > 0) {
			if (hexData.length() >= 24) {

				String name = hexData.substring(0, 8);
				String nameStr = HexToEbcdic.convert(name);
				String level = hexData.substring(8, 24);
				String levelStr = HexToEbcdic.convert(level);
				hexData = hexData.substring(24);

				boolean dup = false;
				// A linear scan over the list shared by all records. An entry is skipped only when
				// both its name and its level match an existing entry, so the same name at a
				// different level is added.
				for (int i = 0; i < moduleList.size(); i++) {
					SSModule module = (SSModule) moduleList.get(i);
					if (module.moduleName.compareTo(nameStr) == 0 && module.level.compareTo(levelStr) == 0) {
						dup = true;
						break;
					}
				}

				if (!dup) {
					// A throwaway parser object is created only to supply the outer instance that
					// the inner SSModule constructor needs.
					SSModule newModule = new SSIbmServiceDataParser().new SSModule(nameStr, levelStr);
					moduleList.add(newModule);
				}

			} else {
				break;
			}
		}
		if (SSRoutine.isTraceEnabled()) {
			SSRoutine.exitTrace(className, methodName);
		}
	}

	/**
	 * Parse version 7 ServiceData
	 * 
	 * @param serviceData
	 * @param moduleList
	 */
	private static String parseForV7(ServiceData serviceData, List moduleList) {
		String methodName = "parseForV7";
		if (SSRoutine.isTraceEnabled()) {
			SSRoutine.entryTrace(className, methodName);
		}

		// Same split as the 124-character layout, but the header is 148 characters long. Shorter
		// records return "" and add no modules.
		if (serviceData.getServiceData().length() < 148) {
			return "";
		}
		String headerStr = serviceData.getServiceData().substring(0, 148);
		String result = processHeaderForV7(headerStr,
				serviceData.getCreatorName(), serviceData.getTableName());
		processModule(serviceData.getServiceData().substring(148), moduleList);

		if (SSRoutine.isTraceEnabled()) {
			SSRoutine.exitTrace(className, methodName);
		}
		return result;
	}

	private static String processHeaderForV7(String headerStr,
			String tableCreator, String tableName) {
		String methodName = "processHeaderForV7";
		if (SSRoutine.isTraceEnabled()) {
			SSRoutine.entryTrace(className, methodName);
		}
		// The first 120 characters are handled as in the 124-character layout, except that the
		// flags field ends with "-\r\n" instead of "\r\n". Two more 8-character fields follow on a
		// new line, which brings the total to 136. The last 12 characters are ignored.
		if (headerStr.length() != 148) {
			return "";
		}

		String result = SSRoutine.formatCharStr(tableCreator + "." + tableName);
		String bufferPoolInfo = headerStr.substring(0, 8);
		headerStr = headerStr.substring(8);
		result += (bufferPoolInfo + "-");

		String mips = headerStr.substring(0, 8);
		headerStr = headerStr.substring(8);
		result += (mips + "-");

		String sortPoolInfo = headerStr.substring(0, 8);
		headerStr = headerStr.substring(8);
		result += (sortPoolInfo + "-");

		String ridPoolInfo = headerStr.substring(0, 8);
		headerStr = headerStr.substring(8);
		result += (ridPoolInfo + "-");

		String onlineGCPUs = headerStr.substring(0, 4);
		headerStr = headerStr.substring(4);
		result += (onlineGCPUs + "-");

		String bindRelease = headerStr.substring(0, 2);
		headerStr = headerStr.substring(2);
		result += (bindRelease + "-");

		String serviceFlag = headerStr.substring(0, 2);
		headerStr = headerStr.substring(2);
		result += (serviceFlag + "-");

		String degree = headerStr.substring(0, 4);
		headerStr = headerStr.substring(4);
		result += (degree + "-");

		String optioloc = headerStr.substring(0, 2);
		headerStr = headerStr.substring(4);
		result += (optioloc + "-");

		String onlineLCPUs = headerStr.substring(0, 4);
		headerStr = headerStr.substring(8);
		result += (onlineLCPUs + "-\r\n");

		String partFlags = headerStr.substring(0, 64);
		headerStr = headerStr.substring(64);
		result += (partFlags + "-\r\n");

		String ff = headerStr.substring(0, 8);
		headerStr = headerStr.substring(8);
		result += (ff + "-");

		String card = headerStr.substring(0, 8);
		headerStr = headerStr.substring(8);
		result += (card + "\r\n");
		if (SSRoutine.isTraceEnabled()) {
			SSRoutine.exitTrace(className, methodName);
		}
		return result;
	}

	/**
	 * Parse version 6 ServiceData
	 * 
	 * @param serviceData
	 * @param moduleList
	 */
	private static String parseForV6(ServiceData serviceData, List moduleList) {
		String methodName = "parseForV6";
		if (SSRoutine.isTraceEnabled()) {
			SSRoutine.entryTrace(className, methodName);
		}
		//no difference between V6 and V7 now
		if (SSRoutine.isTraceEnabled()) {
			SSRoutine.exitTrace(className, methodName);
		}
		// Delegates to parseForV7, so records with version null or unrecognised are parsed with
		// the 148-character layout.
		return parseForV7(serviceData, moduleList);
	}

	/**
	 * Get the ZPram settting String
	 * 
	 * @param connection
	 * @return a comments indicates ZParm setting
	 */
	static String getZparmSettingStr(Connection connection) {
		String methodName = "getZparmSettingStr";
		if (SSRoutine.isTraceEnabled()) {
			SSRoutine.entryTrace(className, methodName);
		}

		// The result always starts with a newline and two heading comments, whether or not the
		// call succeeds.
		String result = new StringBuilder().append("\n")
				.append(SSRoutine.getComment("System parameter ", true))
				.toString();
		result += SSRoutine.getComment(
				"Generated by calling stored procedure: SYSPROC.DSNWZP ", true);

		CallableStatement cs = null;
		try {
			// SYSPROC.DSNWZP returns all of its output in one LONGVARCHAR out parameter, which is
			// read after execute.
			cs = connection.prepareCall("CALL SYSPROC.DSNWZP(?)");
			cs.registerOutParameter(1, LONGVARCHAR);
			cs.execute();
			if (SSRoutine.isTraceEnabled()) {
				String msg = "Calling stored procedure: SYSPROC.DSNWZP ";
				SSRoutine.infoTrace(className, methodName, msg);
			}

			result += processZparmStr(cs.getString(1));
			cs.close();
			if (SSRoutine.isTraceEnabled()) {
				SSRoutine.exitTrace(className, methodName);
			}
			return result;
		} catch (Exception e) {
			if (cs != null) {
				try {
					cs.close();
				} catch (Exception ce) {
				}
			}
			result += SSRoutine.getComment(
					"Call failed, you may need to start WLM address space",
					true);
			if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) {
				String msg = new StringBuilder()
						.append("Calling stored procedure: SYSPROC.DSNWZP failed, perhaps because the WLM address space is not start")
						.toString();
				SSRoutine.infoLogTrace(className, methodName, msg);
			}

			return result;
		}

	}

	/**
	 * Process the ZPram Setting String to a display format
	 * 
	 * @param zparmOutput
	 * @return a comments indicates ZParm setting processed
	 */
	private static String processZparmStr(String zparmOutput) {
		String methodName = "processZparmStr";
		if (SSRoutine.isTraceEnabled()) {
			SSRoutine.entryTrace(className, methodName);
		}

		StringBuffer sb = new StringBuffer();
		// StringTokenizer drops empty tokens, so blank lines in the procedure output disappear.
		// Each remaining line ends with "\r\n", for example "A\n\nB" becomes "A\r\nB\r\n".
		StringTokenizer st = new StringTokenizer(zparmOutput, "\n");
		while (st.hasMoreTokens()) {
			sb.append(st.nextToken() + "\r\n");
		}

		if (SSRoutine.isTraceEnabled()) {
			SSRoutine.exitTrace(className, methodName);
		}
		return sb.toString();
	}
}
