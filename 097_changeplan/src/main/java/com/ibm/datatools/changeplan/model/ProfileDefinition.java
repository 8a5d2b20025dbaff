/*
 * Captures the identifying details of a database connection profile (instance ID, name, host,
 * port, database name and vendor) as plain strings that can be written to JSON and read back.
 * Values come from a live IConnectionProfile, from the six-argument constructor, or from fromJSON
 * filling an instance made with the no-argument constructor. equals and hashCode both use all six
 * fields, so two definitions match only when every field matches, with null equal only to null.
 */
package com.ibm.datatools.changeplan.model;

import com.ibm.datatools.changeplan.Copyright;
import com.ibm.datatools.changeplan.util.ObjectConverterServices;
import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.ddl.service.changeplan.IJSONTranslater;

import org.json.JSONException;
import org.json.JSONObject;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.schema.Database;

/**
 * A super simple class to capture the database profile
 * 
 */
public class ProfileDefinition implements IJSONTranslater {
	private String profileId;
	private String profileName;
	private String dbName;
	private String port;
	private String host;
	private String vendor;

	/**
	 * Default constructor for json
	 */
	public ProfileDefinition() {
	}

	/**
	 * The profile must not be null, and the parsed URL array must have at least five entries
	 * because indexes 2 to 4 are read.
	 */
	public ProfileDefinition(IConnectionProfile profile) {
		this.profileId = profile.getInstanceID();
		this.profileName = profile.getName();
		final String url = ConnectionProfileUtility.getURL(profile);
		final String urlParts[] = ConnectionProfileUtility.parseURL(url);
		// host, port and database name from the parsed URL
		host = urlParts[2];
		port = urlParts[3];
		dbName = urlParts[4];
		// Vendor stays null when the profile has no connection info or no shared database model.
		final ConnectionInfo connInfo = ObjectConverterServices.getConnectionInfo(profile);
		if (connInfo != null) {
			final Database db = connInfo.getSharedDatabase();
			if (db != null) {
				vendor = db.getVendor();
			}
		}
	}

	/**
	 * @return the profileId
	 */
	public String getProfileId() {
		return profileId;
	}

	/**
	 * @return the profileName
	 */
	public String getProfileName() {
		return profileName;
	}

	/**
	 * @return the dbName
	 */
	public String getDbName() {
		return dbName;
	}

	/**
	 * @return the port
	 */
	public String getPort() {
		return port;
	}

	/**
	 * @return the host
	 */
	public String getHost() {
		return host;
	}

	/**
	 * @return the vendor
	 */
	public String getVendor() {
		return vendor;
	}

	/**
	 * @return the hashcode based on the profileId, profileName, dbName, vendor, host, port
	 */
	@Override
	public int hashCode() {
		// Standard 31-based combination: starting at 1, each field in turn gives result = 31 *
		// result + fieldHash, with a null field adding 0; for example, all-null fields give 31^6 =
		// 887503681.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((dbName == null) ? 0 : dbName.hashCode());
		result = prime * result + ((host == null) ? 0 : host.hashCode());
		result = prime * result + ((port == null) ? 0 : port.hashCode());
		result = prime * result + ((profileId == null) ? 0 : profileId.hashCode());
		result = prime * result + ((profileName == null) ? 0 : profileName.hashCode());
		result = prime * result + ((vendor == null) ? 0 : vendor.hashCode());
		return result;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// The instanceof check lets a subclass instance compare equal to a ProfileDefinition with
		// the same fields.
		if (!(obj instanceof ProfileDefinition))
			return false;
		ProfileDefinition other = (ProfileDefinition) obj;
		if (dbName == null) {
			if (other.dbName != null)
				return false;
		} else if (!dbName.equals(other.dbName))
			return false;
		if (host == null) {
			if (other.host != null)
				return false;
		} else if (!host.equals(other.host))
			return false;
		if (port == null) {
			if (other.port != null)
				return false;
		} else if (!port.equals(other.port))
			return false;
		if (vendor == null) {
			if (other.vendor != null)
				return false;
		} else if (!vendor.equals(other.vendor))
			return false;
		if (profileId == null) {
			if (other.profileId != null) {
				return false;
			}
		} else if (!profileId.equals(other.profileId))
			return false;
		if (profileName == null) {
			if (other.profileName != null) {
				return false;
			}
		} else if (!profileName.equals(other.profileName))
			return false;
		return true;
	}

	/**
	 * 
	 * @param profileId
	 * @param profileName
	 * @param dbName
	 * @param port
	 * @param host
	 * @param vendor
	 */
	public ProfileDefinition(String profileId, String profileName, String dbName, String port, String host, String vendor) {
		this.profileId = profileId;
		this.profileName = profileName;
		this.dbName = dbName;
		this.port = port;
		this.host = host;
		this.vendor = vendor;
	}

	@Override
	public ProfileDefinition fromJSON(JSONObject obj) throws JSONException {
		// Overwrites this instance's fields and returns this, so it is meant for an instance built
		// with the no-argument constructor. optString yields an empty string for a missing or
		// JSON-null key, so fields read here are never null.
		this.profileId = obj.optString("profileId");
		this.profileName = obj.optString("profileName");
		this.host = obj.optString("host");
		this.port = obj.optString("port");
		this.dbName = obj.optString("dbName");
		this.vendor = obj.optString("vendor");
		return this;
	}

	public JSONObject toJSON() throws JSONException {
		final JSONObject jsonObj = new JSONObject();
		// JSONObject.put with a null value removes the key, so null fields are left out of the
		// JSON. When fromJSON reads them back they become empty strings, and the copy then differs
		// from the original under equals.
		jsonObj.put("profileId", this.profileId);
		jsonObj.put("profileName", this.profileName);
		jsonObj.put("host", this.host);
		jsonObj.put("port", this.port);
		jsonObj.put("dbName", this.dbName);
		jsonObj.put("vendor", this.vendor);
		return jsonObj;

	}

	public static String copyright() {
		return Copyright.IBM_COPYRIGHT;
	}

}
