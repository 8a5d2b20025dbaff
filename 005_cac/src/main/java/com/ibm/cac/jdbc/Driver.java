package com.ibm.cac.jdbc;

import com.ibm.cac.cacapi.CXErr;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.util.Properties;

/**
 * Loading this class registers one instance with DriverManager through the static block. Later
 * instances do not register again.
 */
public class Driver implements java.sql.Driver {
	/**
	 * major version number.
	 * <pre>
	 * <code>MAJOR_VERSION</code> contains the major version number of the driver.
	 * </pre>
	 * @see #MINOR_VERSION
	 */
	/* Driver Version */
	static final int MAJOR_VERSION = 2;

	/**
	 * minor version number.
	 * <pre>
	 * <code>MINOR_VERSION</code> contains the minor version number of the driver.
	 * </pre>
	 * @see #MAJOR_VERSION
	 */
	static final int MINOR_VERSION = 1;


	/**
	 *
	 * sub protocol name used in the url.
	 */
	static final String CROSSACCESS_PROTOCOL = "cac";

	static final String CROSSACCESS_DRIVER_NAME = "DB2 Information Integrator Classic JDBC Driver";
	static final String CROSSACCESS_PRODUCT = "DB2 Information Integrator Classic Federation and Event Publisher";

	static final String CROSSACCESS_DRIVER_VERSION = "08.02.0000";

	/**
	 * minor version number.
	 * <pre>
	 * <code>DATABASE_MINOR_VERSION</code> contains the minor version
	 * number of the Classic subsystem.
	 * </pre>
	 * @see #DATABASE_MAJOR_VERSION
	 */

	static final int DATABASE_MINOR_VERSION = 3;

	/**
	 * major version number.
	 * <pre>
	 * <code>DATABASE_MAJOR_VERSION</code> contains the major version
	 * number of the Classic subsystem.
	 * </pre>
	 * @see #DATABASE_MINOR_VERSION
	 */

	static final int DATABASE_MAJOR_VERSION = 0;

	/**
	 * Malformed url error.
	 *
	 * <pre>
	 * MALFORMED_URL_ERR contains error value that is returned when a
	 * malformed url is passed.
	 * </pre>
	 * @see #connect
	 */
	static final int MALFORMED_URL_ERR = 1;
	/**
	 * Connection Error generic.
	 *
	 * <pre>
	 * CONNECTION_ERR contains error value that is returned when a
	 * connection could not be made.
	 * </pre>
	 * @see #connect
	 */
	static final int CONNECTION_ERR = 2;
	/**
	 * Protocol String error.
	 *
	 * <pre>
	 * PROTOCOL_STRING_ERR  contains error value that is returned when an
	 * unknown protocol string is passed
	 * </pre>
	 * @see #connect
	 */
	static final int PROTOCOL_STRING_ERR = 3;
	/**
	 * Port number error.
	 *
	 * <pre>
	 * PORT_NUMBER_ERR contains error value that is returned when
	 * the port number is not a number.
	 * </pre>
	 * @see #connect
	 */
	static final int PORT_NUMBER_ERR = 4;

	/**
	 * Connection Error closing.
	 *
	 * <pre>
	 * CONNECTION_CLOSE_ERR contains error value that is returned when a
	 * connection could not closed.
	 * </pre>
	 * @see #connect
	 */
	static final int CONNECTION_CLOSE_ERR = 5;

	/**
	 * The user id argument when passed to getConnection.
	 */
	public final String szUserID = "user";

	/**
	 * The password argument when passed to getConnection.
	 */
	public final String szUserPassword = "password";

	/**
	 * The protocolString property
	 */
	public final java.lang.String szProtocolString = "PROTOCOLSTRING";

	/**
	 * The message catalog property
	 */
	public final java.lang.String szCat = "MESSAGECATALOGNAME";

	/**
	 * The fetchBufferSize property
	 */
	public final java.lang.String szFetchBufferSize = "FETCHBUFFERSIZE";

	/**
	 * The codepageName
	 */
	public final java.lang.String szCodePage = "CODEPAGE";

	/**
	 * The responseTimeOut property
	 */
	public final java.lang.String szResponseTimeOut = "RESPONSETIMEOUT";

	/**
	 * The traceLevel property
	 */
	public final java.lang.String szTraceLevel = "TRACELEVEL";

	/**
	 * The oemPassword argument when passed to getConnection.
	 */
	public final String szOEMPassword = "OEMPASSWORD";

	/**
	 * The pacing property
	 */
	public final java.lang.String szPacing = "PACING";

	/**
	 * Flag indicating if this driver has been registered yet.
	 *
	 */
	private static boolean bRegistered = false;

	/**
	 * The description of the protocolString property
	 */
	public final java.lang.String szDescProtocolString = "Three part string <protocol>/hostname/portnumber specifies the protocol ( tcp ) the hostname and the tcp port number for the server";

	/**
	 * The description of the fetchBufferSize property
	 */
	public final java.lang.String szDescFetchBufferSize = "Fetch ahead buffer used for buffering the data to be fetched";

	/**
	 * The description of the codepage property
	 */
	public final java.lang.String szDescCodePage = "Java codepage name eg:- Cp500 to convert EBCDIC to ASCII and vice versa";

	/**
	 * The description of the responseTimeOut property
	 */
	public final java.lang.String szDescResponseTimeOut = "Time for which the Driver waits for a response from a server before timing out";

	/**
	 * The description of the messageCatalogName property.
	 */
	public final java.lang.String szDescCat = "Message catalog for Driver Error Messages";

	/**
	 * The description of the pacing property
	 */
	public final java.lang.String szDescPacing = "Pacing parameter is used for flow control between the client and Classic Federation Server";

	/**
	 * Constructor. The constructor registers an instance of the CAD with the java.sql.DriverManager class.
	 * A single instance of this class is created and retained by the JDBC Driver Manager.
	 */
	public Driver() {
		try {
			DriverManager.println("Registering the CrossAccess JDBC Driver");
			// The static flag keeps DriverManager to a single registration, whether the first
			// instance comes from class loading or from ConnectionPoolDataSource.
			if (!Driver.bRegistered) {
				DriverManager.registerDriver(this);
				Driver.bRegistered = true;
			}

			DriverManager.println("Registered");
		}
		catch (java.sql.SQLException e) {
			System.out.println("Cannot register the driver with the Manager ");
		}

	}

	/**
	 * Registers an instance of this driver when the class is loaded.
	 */
	static {
		// Runs once per class load, so Class.forName on this class is enough to make the driver
		// available.
		new Driver();
	}

	/**
	 * Returns true if the driver can open a connection to the given URL.
	 *
	 * @param urlin The URL of the database to be connected to
	 * <pre>
	 *
	 *
	 * </pre>
	 *
	 * @return true if this is the driver for this url.
	 * @exception SQLException if the url is not a jdbc:cac: url.
	 */
	public boolean acceptsURL(String urlin)
			throws java.sql.SQLException {
		if (CXAErr.TraceLevel != 0)
			CXAErr.printTraceInformation(this, 2, (Exception) null, "Entered: acceptsURL()");

		// Characters 0 to 3 must be "jdbc" and 5 to 7 "cac" in any case; position 4 is not
		// checked. A URL shorter than 8 characters or with a different subprotocol is not
		// accepted.
		if (urlin.length() < 8)
			return false;
		String jdbc = urlin.substring(0, 4);
		String strProtocol = urlin.substring(5, 8);

		strProtocol = strProtocol.toLowerCase();

		jdbc = jdbc.toLowerCase();
		/*
		 * if the url does not start with jdbc throw an exception
		 */
		if (!jdbc.equals("jdbc")) {
			throw new java.sql.SQLException(CXErr.getErrorString(1245192), CXState.getSQLState(7), 1245192);

		}
		/*
		 * Only valid value for the sub protocol for accessing the CrossAccess JDBC Driver
		 */
		if (!strProtocol.equals(CROSSACCESS_PROTOCOL)) {
			if (CXAErr.TraceLevel != 0)
				CXAErr.printTraceInformation(this, 2, (Exception) null, "Invalid Url");

			return false;
		}
		if (CXAErr.TraceLevel != 0)
			CXAErr.printTraceInformation(this, 2, (Exception) null, "Exiting: acceptsURL()");

		return (true);
	}

	/**
	 * This method tries to make an instance of connection given the URL beginning with jdbc:cac:
	 *
	 * @param jdbcUrl the URL to be created
	 * @param sliProperties properties that override the values in the url, may be null
	 *
	 * <pre>
	 *
	 *
	 * </pre>
	 *
	 * @return A java.sql.Connection object
	 * @exception java.sql.SQLException Connection fails with the specified url
	 *
	 */
	public java.sql.Connection connect(String jdbcUrl, Properties sliProperties)
			throws java.sql.SQLException {
		if (CXAErr.TraceLevel != 0)
			CXAErr.printTraceInformation(this, 2, (Exception) null, "connect(" + jdbcUrl + ")");

		Connection conn = new Connection();
		conn.setUrl(jdbcUrl);
		String strDataSourceName = null;
		String strProtocol = null;
		String strProtocolString = null;
		String strTraceLevel = null;
		String strCodePage = null;
		String strPropertyName = null;
		String strPropertyValue = null;
		String strResponseTimeOut = null;
		String strFetchBufferSize = null;
		String strUserID = null;
		String strpwd = null;
		String strPacing = null;
		String szEngCatName = null;

		// open the English catalog to start off with

		CXErr.readErrorCatalog("engcat");
		// The subprotocol is read from fixed positions 5 to 7, so "jdbc:cac:" is assumed.
		// Everything after index 9 is the rest of the URL.
		if (jdbcUrl.length() < 8)
			return null;
		strProtocol = jdbcUrl.substring(5, 8);
		strProtocol = strProtocol.toLowerCase();
		if (!strProtocol.equals(CROSSACCESS_PROTOCOL)) {
			if (CXAErr.TraceLevel != 0)
				CXAErr.printTraceInformation(this, 7, (Exception) null, "Error  connect(" + jdbcUrl + "," + sliProperties + ")" + ": Invalid URL");

			return null;
		}
		/*
		 * Parses the url
		 */

		java.lang.String szJDBCText = jdbcUrl.substring(9, jdbcUrl.length());
		int nIndex = 0;
		// the data source name comes first, up to the next ':'
		nIndex = szJDBCText.indexOf(':');
		if (nIndex == -1) {
			DriverManager.println(CXErr.getErrorString(1245192) + jdbcUrl);
			throw new java.sql.SQLException(CXErr.getErrorString(1245192), CXState.getSQLState(7), 1245192);
		}
		strDataSourceName = szJDBCText.substring(0, nIndex);
		conn.setDataSourceName(strDataSourceName);
		szJDBCText = szJDBCText.substring(nIndex + 1, szJDBCText.length());
		int nFoundIndex = szJDBCText.indexOf(':');
		// the next string is the protocolString, optionally followed by name=value properties
		if (nFoundIndex == -1) {
			strProtocolString = szJDBCText;
			conn.setProtocolString(strProtocolString);
			szJDBCText = null;
		}

		else {
			strProtocolString = szJDBCText.substring(0, nFoundIndex);
			conn.setProtocolString(strProtocolString);
			szJDBCText = szJDBCText.substring(nFoundIndex + 1, szJDBCText.length());
		}

		/*
		 * parse the ':' separated name=value properties
		 */
		if ((szJDBCText == null) || (szJDBCText.length() == 0))
			;
		else {
			while (true) {
				nFoundIndex = szJDBCText.indexOf(':');
				// The last entry must contain '=', or the whole URL is rejected. An earlier entry
				// without '=' only logs and ends parsing, so the entries after it are ignored.
				if (nFoundIndex == -1) // this is the end of the string
				{
					strPropertyName = szJDBCText;
					nFoundIndex = strPropertyName.indexOf('=');

					if (nFoundIndex == -1) {
						DriverManager.println(CXErr.getErrorString(1245192) + jdbcUrl);
						throw new java.sql.SQLException(CXErr.getErrorString(1245192), CXState.getSQLState(7), 1245192);

					}
					//	now get the property name and value
					strPropertyName = szJDBCText;
					java.lang.String upperCrrentcy = strPropertyName.substring(0, nFoundIndex);
					strPropertyValue = szJDBCText.substring(nFoundIndex + 1, szJDBCText.length());
					upperCrrentcy = upperCrrentcy.toUpperCase();

					// Names are matched ignoring case. Unknown names are skipped without error,
					// and a repeated name keeps the later value.
					if (upperCrrentcy.toUpperCase().equals(szCat))
					//				set the property for MessageCatalog Name
					{
						conn.setEngCat(strPropertyValue);

					}
					if (upperCrrentcy.toUpperCase().equals(szCodePage)) {
						conn.setCodePage(strPropertyValue);

					}
					if (upperCrrentcy.toUpperCase().equals(szFetchBufferSize)) {
						conn.setFetchBufferSize(strPropertyValue);

					}
					if (upperCrrentcy.toUpperCase().equals(szResponseTimeOut)) {
						conn.setResponseTimeOut(strPropertyValue);
					}
					if (upperCrrentcy.toUpperCase().equals(szTraceLevel)) {
						conn.setTraceLevel(strPropertyValue);
					}
					if (upperCrrentcy.toUpperCase().equals(szPacing)) {
						conn.setPacing(strPropertyValue);
					}

					break;

				}
				strPropertyName = szJDBCText.substring(0, nFoundIndex);
				szJDBCText = szJDBCText.substring(nFoundIndex + 1, szJDBCText.length());

				/*
				 * Split the entry into name and value at the first '=';
				 * an entry without '=' ends the parsing.
				 */
				int nIndexOfEqualSign = strPropertyName.indexOf('=');
				int nIndexOfColon = strPropertyName.indexOf(':');

				if (nIndexOfEqualSign != -1 && ((nIndexOfColon == -1) ||
						((nIndexOfColon != -1) && (nIndexOfEqualSign <= nIndexOfColon)))) {
					strPropertyValue = strPropertyName.substring(nIndexOfEqualSign + 1, strPropertyName.length());
					strPropertyName = strPropertyName.substring(0, nIndexOfEqualSign);

				}
				else {
					DriverManager.println(CXErr.getErrorString(1245192) + jdbcUrl);
					break;
				}

				strPropertyName.toUpperCase();
				if (strPropertyName.toUpperCase().equals(szCat)) {
					conn.setEngCat(strPropertyValue);

				}
				if (strPropertyName.toUpperCase().equals(szCodePage)) {
					conn.setCodePage(strPropertyValue);

				}
				if (strPropertyName.toUpperCase().equals(szFetchBufferSize)) {
					conn.setFetchBufferSize(strPropertyValue);

				}
				if (strPropertyName.toUpperCase().equals(szResponseTimeOut)) {
					conn.setResponseTimeOut(strPropertyValue);
				}
				if (strPropertyName.toUpperCase().equals(szTraceLevel)) {
					conn.setTraceLevel(strPropertyValue);
				}
				if (strPropertyName.toUpperCase().equals(szPacing)) {
					conn.setPacing(strPropertyValue);
				}
				if ((szJDBCText == null) || szJDBCText.length() == 0)
					break;
			}

		}

		// if any of the properties were specified override them
		if (sliProperties != null) {
			//change the case of the userid and password string to lowercase
			szUserID.toLowerCase();
			szUserPassword.toLowerCase();

			// A user ID is applied only together with a password, joined as "user/password".
			if ((strUserID = sliProperties.getProperty(szUserID)) != null) {
				if ((strpwd = sliProperties.getProperty(szUserPassword)) != null) {
					conn.setUserIDAndPassword(strUserID + "/" + strpwd);

				}
			}
			if ((strFetchBufferSize = sliProperties.getProperty(szFetchBufferSize)) != null) {
				conn.setFetchBufferSize(strFetchBufferSize);

			}
			if ((strCodePage = sliProperties.getProperty(szCodePage)) != null) {
				// A codepage value that is empty or starts with a space is ignored, leaving any
				// codepage from the URL in effect.
				if ((strCodePage != null) && (strCodePage.length() != 0) && (strCodePage.charAt(0) != ' ')) {
					conn.setCodePage(strCodePage);
				}
			}
			if ((strResponseTimeOut = sliProperties.getProperty(szResponseTimeOut)) != null) {
				conn.setResponseTimeOut(strResponseTimeOut);
			}
			if ((szEngCatName = sliProperties.getProperty(szCat)) != null) {
				conn.setEngCat(szEngCatName);

			}
			if ((strTraceLevel = sliProperties.getProperty(szTraceLevel)) != null) {
				conn.setTraceLevel(strTraceLevel);
			}
			if ((strPacing = sliProperties.getProperty(szPacing)) != null) {
				conn.setPacing(strPacing);
			}

		}

		// parses the property key, not a value; the result is not used
		try {
			Integer.parseInt(szTraceLevel);
		}
		catch (Exception e) {
		}

		if (CXAErr.TraceLevel != 0)
			CXAErr.printTraceInformation(this, 2, (Exception) null, "Connection.connectToDataSource())");

		// now connect to the database
		conn.connectToDataSource();

		if (CXAErr.TraceLevel != 0)
			CXAErr.printTraceInformation(this, 2, (Exception) null, "Connection.connectToDataSource())");

		// The English catalog is loaded before connecting so that errors raised during parsing and
		// connecting have messages. The chosen catalog is loaded only after a successful connect.
		if (szEngCatName == null)
			CXErr.readErrorCatalog("engcat");
		else
			CXErr.readErrorCatalog(szEngCatName);

		if (CXAErr.TraceLevel != 0)
			CXAErr.printTraceInformation(this, 2, (Exception) null, "connect(" + jdbcUrl + ")");

		return (conn);
	}

	/**
	 * This method returns the major JDBC version number for this
	 * driver.
	 * <pre>
	 *
	 *
	 * </pre>
	 * @return The JDBC major version for this driver
	 * @see #getMinorVersion
	 */
	public int getMajorVersion() {
		return (MAJOR_VERSION);
	}

	/**
	 * This method returns the JDBC minor version for this
	 * driver.
	 * <pre>
	 *
	 *
	 * </pre>
	 * @return The JDBC minor version for this driver
	 * @see #getMajorVersion
	 */
	public int getMinorVersion() {
		return (MINOR_VERSION);
	}

	/**
	 *
	 * @param sliURL of the database
	 * @param sliProperties Properties object from the DriverManager
	 * <pre>
	 *
	 *
	 * </pre>
	 *
	 * @return A list of the properties not yet given, or null when no properties are given and the url has no ":tcp".
	 * @exception SQLException , if an error occurred.
	 *
	 */
	public DriverPropertyInfo[] getPropertyInfo(String sliURL, Properties sliProperties)
			throws java.sql.SQLException {
		// The array has a fixed size of ten and at most eight entries are filled. The unused slots
		// are trimmed before the array is returned.
		DriverPropertyInfo dpi[] = new DriverPropertyInfo[10];
		int nCount = 0;

		// With no properties, null is returned for a URL without ":tcp", and an empty array
		// otherwise.
		if (sliProperties == null) {
			if (sliURL.indexOf(":tcp") == -1)
				return null;
			else
				return new DriverPropertyInfo[0];

		}

		if (sliProperties != null) {
			String strProtocolString = null;
			String strTraceLevel = null;
			String strCodePage = null;

			String strResponseTimeOut = null;
			String strFetchBufferSize = null;
			String strUserID = null;
			String strpwd = null;
			String strPacing = null;
			if ((strProtocolString = sliProperties.getProperty(szProtocolString)) == null) {
				//the protocolString property is missing
				dpi[nCount] = new DriverPropertyInfo(szProtocolString, "");
				dpi[nCount].required = true;
				dpi[nCount].description = szDescProtocolString;
				nCount = nCount + 1;
			}
			if ((strFetchBufferSize = sliProperties.getProperty(szFetchBufferSize)) == null) {
				// The suggested defaults are "64000" for the fetch buffer, "0" for the response
				// timeout and "engcat" for the catalog. Only PROTOCOLSTRING is marked required.
				dpi[nCount] = new DriverPropertyInfo(szFetchBufferSize, "64000");
				dpi[nCount].required = false;
				dpi[nCount].description = szDescFetchBufferSize;
				nCount = nCount + 1;
			}

			if ((strUserID = sliProperties.getProperty(szUserID)) == null) {
				dpi[nCount] = new DriverPropertyInfo(szUserID, "");
				dpi[nCount].required = false;
				dpi[nCount].description = "";
				nCount = nCount + 1;
			}
			if ((strpwd = sliProperties.getProperty(szUserPassword)) == null) {
				dpi[nCount] = new DriverPropertyInfo(szUserPassword, "");
				dpi[nCount].required = false;
				dpi[nCount].description = "";
				nCount = nCount + 1;
			}
			if ((strCodePage = sliProperties.getProperty(szCodePage)) == null) {
				dpi[nCount] = new DriverPropertyInfo(szCodePage, "");
				dpi[nCount].required = false;
				dpi[nCount].description = szDescCodePage;
				nCount = nCount + 1;
			}
			if ((strResponseTimeOut = sliProperties.getProperty(szResponseTimeOut)) == null) {
				dpi[nCount] = new DriverPropertyInfo(szResponseTimeOut, "0");
				dpi[nCount].required = false;
				dpi[nCount].description = szDescResponseTimeOut;
				nCount = nCount + 1;
			}
			//		 the messageCatalogName
			if ((strTraceLevel = sliProperties.getProperty(szCat)) == null) {
				dpi[nCount] = new DriverPropertyInfo(szCat, "engcat");
				dpi[nCount].required = false;
				dpi[nCount].description = szDescCat;
				nCount = nCount + 1;
			}
			if ((strPacing = sliProperties.getProperty(szPacing)) == null) {
				dpi[nCount] = new DriverPropertyInfo(szPacing, "");
				dpi[nCount].required = false;
				dpi[nCount].description = szDescPacing;
				nCount = nCount + 1;
			}

		}

		return java.util.Arrays.copyOf(dpi, nCount);
	}

	/**
	 * Reports whether this driver is a JDBC-Compliant driver.
	 * <pre>
	 *
	 *
	 * </pre>
	 *
	 *
	 * @return true, this driver is a JDBC compliant driver
	 *
	 */
	public boolean jdbcCompliant() {
		return true;
	}

	public Properties loadProperties(String file) {
		Properties prop = new Properties();
		FileInputStream fis = null;
		try {
			// ".prp" is appended to the given name. Any failure, including a missing file or a
			// rejected class, returns null rather than an empty Properties.
			fis = new FileInputStream(file + ".prp");
			// Deserialization is limited to Properties, Hashtable and String, so the file cannot
			// create objects of any other class.
			ObjectInputStream ois = new ObjectInputStream(fis) {
				protected Class resolveClass(ObjectStreamClass desc)
						throws IOException, ClassNotFoundException {
					String name = desc.getName();
					if (!name.equals(Properties.class.getName())
							&& !name.equals(java.util.Hashtable.class.getName())
							&& !name.equals(String.class.getName())) {
						throw new InvalidClassException(name, "Unexpected class in properties file");
					}
					return super.resolveClass(desc);
				}
			};
			prop = (Properties) ois.readObject();
			ois.close();

		}
		catch (Exception e) {
			prop = null;
		}
		finally {
			if (fis != null) {
				try {
					fis.close();
				}
				catch (IOException e) {
				}
			}
		}

		return prop;
	}

    @Override
    public java.util.logging.Logger getParentLogger() throws java.sql.SQLFeatureNotSupportedException {
        throw new java.sql.SQLFeatureNotSupportedException("Not supported yet.");
    }
}
