// Stands in for the data tools DB2ISeriesDriverUIContributor (enablement.ibm.db2.iseries.ui, not served): the connection
// UI of the universal driver for DB2 for i, DB2 for z/OS and DB2 LUW using Kerberos security: the fields of drivers
// without their own UI (the URL as typed), and as the profile's database name the database or location the URL names
// (jdbc:db2://host:446/ISHOP:retrieveMessagesFromServerOnGetMessage=true;: ISHOP).
package org.eclipse.datatools.enablement.ibm.db2.iseries.internal.ui.drivers;

import org.eclipse.datatools.connectivity.ui.wizards.OtherDriverUIContributor;
import org.eclipse.datatools.enablement.ibm.db2.luw.ui.drivers.DB2LUWDriverUIContributorBase.DB2JDBCURL;

public class DB2ISeriesDriverUIContributor extends OtherDriverUIContributor {
	protected String getDatabaseName(String url) {
		String database = new DB2JDBCURL(this, url).getDatabaseName();
		return database.length() == 0 ? null : database;
	}
}
