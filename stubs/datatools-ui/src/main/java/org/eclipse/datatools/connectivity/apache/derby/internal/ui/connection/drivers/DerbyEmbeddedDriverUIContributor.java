// Stands in for the data tools DerbyEmbeddedDriverUIContributor (connectivity.apache.derby.ui): the connection
// UI of the Derby drivers: the fields of drivers without their own UI, and as the profile's database name the
// database the URL names (jdbc:derby:/home/me/derby/MyDB;create=true, jdbc:derby://host:1527/MyDB: MyDB).
package org.eclipse.datatools.connectivity.apache.derby.internal.ui.connection.drivers;

import org.eclipse.datatools.connectivity.ui.wizards.OtherDriverUIContributor;

public class DerbyEmbeddedDriverUIContributor extends OtherDriverUIContributor {
	protected String getDatabaseName(String url) {
		if (!url.startsWith("jdbc:derby:")) { //$NON-NLS-1$
			return null;
		}
		String database = url.substring("jdbc:derby:".length()); //$NON-NLS-1$
		if (database.indexOf(';') >= 0) {
			database = database.substring(0, database.indexOf(';'));
		}
		int end = Math.max(Math.max(database.lastIndexOf('/'), database.lastIndexOf('\\')), database.lastIndexOf(':'));
		database = database.substring(end + 1);
		return database.length() == 0 ? null : database;
	}
}
