package com.ibm.datatools.aqt.dse.utilities;

import com.ibm.datatools.aqt.DatabaseLookupService;

import java.sql.SQLException;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.datatools.connectivity.IConnectionProfile;

/**
 * A utility class for obtaining information about DB2 accelerators and DWAs.
 */
public class DWAInfoUtilityDB2 extends DWAInfoUtility {

	/**
	 * The members of the data sharing group, as the DB2 support's info utility (the database
	 * support plug-in's, looked up for the profile) reads them.
	 */
	@Override
	public String[] readDBMembers(IConnectionProfile profile, AccelInfo currentAccelInfo) throws SQLException, CoreException {
		DWAInfoUtility utility = DatabaseLookupService.lookup(DWAInfoUtility.class).forConnectionProfile(profile);
		return utility != null && utility != this ? utility.readDBMembers(profile, currentAccelInfo) : new String[0];
	}
}
