package com.ibm.datatools.dsoe.common.da;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Hashtable;
import java.util.Map;

import org.eclipse.core.runtime.Platform;

/**
 * Generate and validate product license
 * 
 * 
 */
public class ClientUDFInfoGenerator {
	static String CLASS_NAME = ClientUDFInfoGenerator.class.getName();
	/**
	 * Placeholder in the trial UDF file. replaceTrialTemplete swaps it for a generated key; once
	 * swapped, later runs leave the file alone.
	 */
	static String TEMPLETE = "{0}";

	// trial license feature

	static String SQL_GET_DB_CURR_TIMESTAMP = "SELECT CURRENT TIMESTAMP AS TIMESTAMP FROM SYSIBM.SYSDUMMY1";

	/**
	 * Days added to the database server's current time to form the trial expiry date encoded into
	 * the key.
	 */
	static int DAYS_FOR_TRY = 30;

	// here is a map to cache license info
	static Map<DatabaseType, LicenseUDFInfo> licenseInfoMap = new Hashtable<DatabaseType, LicenseUDFInfo>();

	/**
	 * These fields are filled by getUDFDDLContent. They are state for one lookup, which is why
	 * getClientUDF builds a fresh instance per call.
	 */
	String createDDL;
	String udfKey;
	ProductType type;
	/**
	 * Set as a side effect of each getUDF*File probe; holds the last path checked.
	 */
	File udfFile;

	/**
	 * New instance per call, so parsing state in the instance fields is never shared between
	 * calls.
	 */
	public static LicenseUDFInfo getClientUDF(Connection conn) {
		ClientUDFInfoGenerator clientUDFInfoGenerator = new ClientUDFInfoGenerator();
		return clientUDFInfoGenerator.getClientUDFInfo(conn);

	}

	/**
	 * Check client product license
	 */
	public LicenseUDFInfo getClientUDFInfo(Connection conn) {
		final String METHOD_NAME = "getClientLicense";

		if (DAConst.isTraceEnabled())
			DAConst.entryTraceOnly(CLASS_NAME, METHOD_NAME,
					"Begin to check product license on the client.");

		// get license UDF file of certain platform
		DatabaseType dbType = DBUtil.getDatabaseType(conn);
		// read license from cache
		LicenseUDFInfo clientLicInfo = licenseInfoMap.get(dbType);
		// Cached per database type, so only the first successful lookup for a type reads, and may
		// rewrite, the license file.
		if (clientLicInfo != null) {
			return clientLicInfo;
		}
		try {
			clientLicInfo = new LicenseUDFInfo();
			// replace the license UDF file when it is trial license
			replaceTrialTemplete(dbType, conn);
			// parse the UDF file
			getUDFDDLContent(dbType);
			// if udf is null, means no udf file
			if (type == null || ProductType.NONE.equals(type)) {
				// No file, or a key that is neither QWT nor trial: return null and cache nothing,
				// so the next call checks the files again.
				return null;
			} else {
				clientLicInfo.setCreateDDL(createDDL);
				clientLicInfo.setType(type);
				clientLicInfo.setUdfKey(udfKey);
				// put to cahe
				licenseInfoMap.put(dbType, clientLicInfo);
			}
		} catch (Throwable e) {
			if (DAConst.isTraceEnabled()) {
				DAConst.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME,
						new StringBuilder("Failed to parse file:")
								.append(udfFile.getAbsolutePath()).toString());
			}
			// A failure gives a NONE result rather than null and is not cached. A missing file
			// also flags that an administrator is needed.
			clientLicInfo.setType(ProductType.NONE);
			if (e instanceof FileNotFoundException) {
				clientLicInfo.setNeedAdmin(true);
			}
		}
		return clientLicInfo;
	}

	/**
	 * Replace template for trial license
	 * 
	 * @param dbType
	 * @param conn
	 * @throws Exception
	 */
	private void replaceTrialTemplete(DatabaseType dbType, Connection conn) throws Exception {
		// Only the trial file is stamped here; a formal license file is never rewritten.
		File udfFile = getTrialUDFDDLFile(dbType);
		if (udfFile == null) {
			return;
		}

		// read content of the trial license UDF file
		String fileContent = textFileToString(udfFile.getAbsolutePath());
		// if there is no templete, no need to update
		if (!fileContent.contains(TEMPLETE)) {
			// Already stamped on an earlier run, so the expiry stays fixed instead of moving
			// forward on every start.
			return;
		}

		// get DB current date
		Timestamp currentDBTime = getDBCurrentTimestamp(conn);
		// Expiry is counted from the database server's clock, not the client's, and formatted as
		// yyyy-MM-dd before encoding.
		Calendar expireDate = Calendar.getInstance();
		expireDate.setTimeInMillis(currentDBTime.getTime());

		expireDate.add(Calendar.DAY_OF_MONTH, DAYS_FOR_TRY);

		// convert the expire date to string value
		DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		String strUdfKey = sdf.format(expireDate.getTime());
		// get encrpted value
		String udfKey = new Encrpt().generateTrailUDF(strUdfKey);

		// replace the temple with the real UDF key
		fileContent = fileContent.replace(TEMPLETE, udfKey);
		// write license content back to file
		FileWriter writer = new FileWriter(udfFile);
		// The file is overwritten in place; the next read finds no placeholder and keeps this key.
		writer.write(fileContent);
		writer.close();
	}

	/**
	 * read file content to string
	 * 
	 * @param filePath
	 * @return
	 * @throws IOException
	 */
	private static String textFileToString(String filePath) throws IOException {
		StringBuffer stringBuffer = new StringBuffer();
		BufferedReader bufferReader = new BufferedReader(new FileReader(filePath));
		// Every line, the last included, gets the platform separator appended. A non-empty file
		// always ends with one, and an empty file gives "".
		String nextLine = System.getProperty("line.separator");
		String newLine = bufferReader.readLine();
		while (newLine != null) {
			stringBuffer.append(newLine + nextLine);
			newLine = bufferReader.readLine();
		}
		bufferReader.close();

		return stringBuffer.toString();
	}

	/**
	 * Parse UDF file to get UDF DDL and UDF Key
	 * 
	 * @param dbType
	 * @throws IOException
	 */
	private void getUDFDDLContent(DatabaseType dbType) throws IOException {
		File udfFile = getUDFDDLFile(dbType);
		if (udfFile == null) {
			return;
		}

		// read content of the UDF file
		String fileContent = textFileToString(udfFile.getAbsolutePath());

		// Cuts from the first CREATE FUNCTION up to the first semicolon and strips line breaks.
		// The text before GRANT is used, or the rest of the file if GRANT is not found or starts
		// the file.
		int start = fileContent.indexOf("CREATE FUNCTION");
		int end = fileContent.indexOf("GRANT");
		createDDL = fileContent.substring(start, end > 0 ? end : fileContent.length());
		createDDL = createDDL.substring(0, createDDL.indexOf(";"));
		createDDL = createDDL.replace("\r", "").replace("\n", "");
		// The key is the text between the first (' and the first '). For example, CREATE FUNCTION
		// F('K1') RETURNS ... gives udfKey K1.
		udfKey = createDDL.substring(createDDL.indexOf("('") + 2, createDDL.indexOf("')"));

		// check license type
		type = null;
		// A QWT prefix marks a formal license. Anything else must pass the trial check, or it
		// counts as no license.
		if (udfKey.startsWith("QWT")) {
			type = ProductType.QWT;
		} else if (LicenseManager.isTrialLicense(udfKey)) {
			type = ProductType.TRIAL;
		} else {
			// user have a invalid license file, ignore it
			// which means we do not take a wrong license file as a trial
			// license.
			type = ProductType.NONE;
		}
	}

	/**
	 * The formal file wins over the trial file when both exist.
	 */
	private File getUDFDDLFile(DatabaseType dbType) {
		UDFFilePathGetter udfPathGetter = createUDFFileGetter(dbType);
		if (udfPathGetter == null) {
			return null;
		}

		// first check formal license
		udfFile = new File(udfPathGetter.getUDFPath());
		if (udfFile.exists()) {
			return udfFile;
		}

		// then check trial license
		udfFile = new File(udfPathGetter.getTrialUDFPath());
		if (udfFile.exists()) {
			return udfFile;
		}

		return null;
	}

	private File getTrialUDFDDLFile(DatabaseType dbType) {
		UDFFilePathGetter udfPathGetter = createUDFFileGetter(dbType);
		if (udfPathGetter == null) {
			return null;
		}
		// check trial license
		udfFile = new File(udfPathGetter.getTrialUDFPath());
		if (udfFile.exists()) {
			return udfFile;
		}

		return null;
	}

	/**
	 * Only DB2 for LUW and z/OS have license files. Other types get null, which the callers treat
	 * as no file.
	 */
	private UDFFilePathGetter createUDFFileGetter(DatabaseType dbType) {
		UDFFilePathGetter udfPathGetter = null;

		if (DatabaseType.DB2LUW.equals(dbType)) {
			udfPathGetter = new UDFFilePathGetter() {

				protected String getDBPlatform() {
					return "LUW";
				}

				@Override
				protected String getUDFName() {
					return "qwt_license.db2";
				}

			};
		} else if (DatabaseType.DB2ZOS.equals(dbType)) {
			udfPathGetter = new UDFFilePathGetter() {
				protected String getDBPlatform() {
					return "ZOS";
				}

				@Override
				protected String getUDFName() {
					return "qwt_license.jcl";
				}
			};
		}

		return udfPathGetter;
	}

	abstract static class UDFFilePathGetter {

		static String pathSeparator = File.separator;
		/**
		 * License paths are resolved against the JVM working directory.
		 */
		static String installPath = System.getProperty("user.dir");

		/**
		 * Get tool installation path
		 */
		static String getInstallPath() {
			final String METHOD_NAME = "getInstallPath";
			URI root = null;
			try {
				root = Platform.getInstallLocation().getURL().toURI();
			} catch (URISyntaxException e) {
				DAConst.exceptionLogTrace(e, CLASS_NAME, METHOD_NAME, "Failed to get install dir");
			}
			File file = new File(root);
			return file.getAbsolutePath();
		}

		public String getTrialUDFPath() {
			// For example, on LUW:
			// <dir>/QueryTunerServerConfig/all_features/LUW/License/trial/qwt_license.db2. The
			// formal file is the same path without trial.
			String trialLicPath = installPath + pathSeparator + "QueryTunerServerConfig"
					+ pathSeparator + "all_features" + pathSeparator + getDBPlatform()
					+ pathSeparator + "License" + pathSeparator + "trial" + pathSeparator
					+ getUDFName();
			return trialLicPath;
		}

		public String getUDFPath() {
			String udfPath = installPath + pathSeparator + "QueryTunerServerConfig"
					+ pathSeparator + "all_features" + pathSeparator + getDBPlatform()
					+ pathSeparator + "License" + pathSeparator + getUDFName();
			return udfPath;
		}

		/**
		 * User sub class to implement it
		 * 
		 * @return
		 */
		protected abstract String getDBPlatform();

		/**
		 * Use sub class to implement it
		 * 
		 * @return
		 */
		protected abstract String getUDFName();

	}

	/**
	 * Get the current timestamp of the database server
	 * 
	 * @param connection
	 * @return
	 */
	public static Timestamp getDBCurrentTimestamp(Connection connection) {

		String sql = SQL_GET_DB_CURR_TIMESTAMP;
		DynamicSQLExecutor executor = SQLExecutorFactory.newDynamicSQLExecutor(connection);
		executor.setSQLStatement(sql);

		ResultSet rs = null;
		// Returns null when the query fails or yields no row. The executor is released in every
		// case.
		try {
			rs = executor.executeQuery();

			if (rs.next()) {
				return rs.getTimestamp(1);
			}
			rs.close();
		} catch (Throwable e) {
			if (DAConst.isTraceEnabled()) {
				DAConst.exceptionTraceOnly(e, CLASS_NAME, "getCurrentTimestamp",
						"Failed to get server current timestamp");
			}
			return null;
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(executor);
		}
		return null;

	}

}
