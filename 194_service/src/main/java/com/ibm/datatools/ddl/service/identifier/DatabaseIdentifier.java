package com.ibm.datatools.ddl.service.identifier;

import com.ibm.datatools.ddl.service.i18n.IAManager;

/**
 * Class responsible for holding information needed to uniquely identify
 * a database on a host.
 */
public class DatabaseIdentifier {
	
	/**
	 * The host name holding the database.
	 */
	private String hostName;
	
	/**
	 * The port number associated to the database.
	 */
	private int portNumber;
	
	/**
	 * The name of the database.
	 */
	private String databaseName;
	
	/**
	 * Constructs an instance of a <code>DatabaseIdentifier</code>.
	 * 
	 * @param hostName
	 *	The host name.
	 *
	 * @param portNumber
	 *	The port number associated to the database.
	 *
	 * @param databaseName
	 *	The database name.
	 *
	 * @throws IllegalArgumentException
	 *	If a name is <code>null</code> or the port number is not positive.
	 */
	public DatabaseIdentifier(String hostName, int portNumber, String databaseName) throws IllegalArgumentException {
		// Only the first failing check is reported, in the order host name, port, database name; a
		// null host with a zero port gives only the host name message.
		String errorMessage = null;
		if (hostName == null) {
			errorMessage = IAManager.DATABASE_IDENTIFIER_HOSTNAME_ERROR;
		} else if (portNumber <= 0) {
			errorMessage = IAManager.DATABASE_IDENTIFIER_PORTNUMBER_ERROR;
		} else if (databaseName == null) {
			errorMessage = IAManager.DATABASE_IDENTIFIER_DATABASENAME_ERROR;
		}

		if (errorMessage != null) {
			throw new IllegalArgumentException(errorMessage);
		}

		// Fields are set only after every check passes, so a constructed instance never holds a
		// null name or a port below 1.
		this.hostName = hostName;
		this.portNumber = portNumber;
		this.databaseName = databaseName;
	}

	/**
	 * Compares, by value, this database identifier with the specified database
	 * identifier. Equality is performed by comparing the host names, the port
	 * numbers and the database names for both.  The host and database names 
	 * are compared using <code>String.equals(Object obj)</code>
	 * 
	 * @param identifier
	 *	The object to be compared to this object.
	 *
	 * @return
	 *	<code>true</code> if this identifier is the same as the argument;
	 *	<code>false</code> otherwise.
	 *
	 */
	@Override
	public boolean equals(Object identifier) {
		boolean ret = false;
		
		if (identifier == this) {
			ret = true;
		} else if (!(identifier instanceof DatabaseIdentifier)) {
			ret = false;
		} else {
			DatabaseIdentifier dbIdentifier = (DatabaseIdentifier)identifier;
			
			// The names are dereferenced without null checks; this relies on the constructor
			// rejecting null names.
			if (this.portNumber == dbIdentifier.portNumber &&
			    this.hostName.equals(dbIdentifier.hostName) &&
			    this.databaseName.equals(dbIdentifier.databaseName)) {
				ret = true;
			}
		}
		
		return ret;
	}

	/**
	 * Returns a hash code value based on host name, port number and database
	 * name. The host name and database name hash code values are retrieved
	 * using <code>String.hashCode()</code>.
	 *
	 * @return
	 *	A hash code value for this object.
	 *
	 */
	@Override
	public int hashCode() {
		// A plain sum of the three parts, so equal objects get equal codes, but swapped values
		// collide: host hash 5 with database hash 7 sums the same as 7 with 5.
		int ret = 0;
		
		ret += portNumber;
		
		// These null checks can never fail for an instance built by the constructor, which rejects
		// null names.
		if (hostName != null) {
			ret += hostName.hashCode();
		}
		
		if (databaseName != null) {
			ret += databaseName.hashCode();
		}
		
		return ret;
	}
	
	/**
	 * This method modifies the standard Java <code>Object.toString()</code>
	 * method so that it is useful/readable when debugging.
	 *
	 * @return
	 *	A string that contains all the elements in this database identifier 
	 *	instance.
	 *
	 */
	@Override
	public String toString() {
		String separator = " : ";
		
		StringBuilder returnValue = new StringBuilder();
		
		// Output looks like "[host : 50000 : DB]" for host "host", port 50000 and database "DB".
		returnValue.append("[");
		returnValue.append(hostName);
		returnValue.append(separator);
		returnValue.append(Integer.toString(portNumber));
		returnValue.append(separator);
		returnValue.append(databaseName);
		returnValue.append("]");
		
		return returnValue.toString();
	}


	public static String copyright(){
		return "Licensed Materials - Property of Example Corp 5724-X85 \ufffd Copyright Example Corp. 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	}
	
}
