// Stands in for the universal driver's connection UI of the data tools' DB2 for z/OS UI (enablement.ibm.db2.zseries.ui,
// not served): the fields of drivers without their own UI, and as the profile's database name the location the URL
// names (jdbc:db2://host:446/ZOSLOC:retrieveMessagesFromServerOnGetMessage=true;emulateParameterMetaDataForZCalls=1;: ZOSLOC).
package org.eclipse.datatools.enablement.ibm.db2.zseries.internal.ui.drivers;

import org.eclipse.datatools.connectivity.ui.wizards.OtherDriverUIContributor;
import org.eclipse.datatools.enablement.ibm.db2.luw.ui.drivers.DB2LUWDriverUIContributorBase.DB2JDBCURL;

public class DB2ZSeriesDriverUIContributor extends OtherDriverUIContributor {
	protected String getDatabaseName(String url) {
		String database = new DB2JDBCURL(this, url).getDatabaseName();
		return database.length() == 0 ? null : database;
	}
}
