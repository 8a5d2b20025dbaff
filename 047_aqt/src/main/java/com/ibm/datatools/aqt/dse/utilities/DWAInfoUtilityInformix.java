/*
 * Informix version of DWAInfoUtility. getAccelInfo reads accelerator details by calling the
 * display stored procedure through InformixStoredProcUtilities on the profile's connection, splits
 * the text it returns into lines and passes them to the inherited parseDisplayAccelDetailOutput.
 * Status parsing is reduced to a fixed STARTED value, and readDBMembers returns no members. On
 * failure the error is reported and null is returned.
 */
package com.ibm.datatools.aqt.dse.utilities;

import com.ibm.datatools.aqt.dse.AbstractAccelerator;
import com.ibm.datatools.aqt.dse.DWAStatus;
import com.ibm.datatools.aqt.factories.DatabaseUtilityFactory;
import com.ibm.datatools.aqt.martmodel.utilities.sp.InformixStoredProcUtilities;
import com.ibm.datatools.aqt.utilities.AqtErrorMessages;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.osgi.util.NLS;
import org.eclipse.ui.statushandlers.StatusManager;

/**
 * A utility class for obtaining information about Informix DSE accelerators and DWAs.
 */
@SuppressWarnings("nls")
public class DWAInfoUtilityInformix extends DWAInfoUtility {


	/**
	 * A constructor
	 */
	public DWAInfoUtilityInformix() {
		super();

	}

	/**
	 * {@inheritDoc}
	 *
	 * <p>Implementation for Informix
	 */
	@Override
	public AccelInfo getAccelInfo(final AbstractAccelerator accel) {
		IConnectionProfile profile = accel.getParent().getProfile();
		final InformixStoredProcUtilities spUtils = new InformixStoredProcUtilities();
		try {
			final DatabaseUtilityFactory factory = (DatabaseUtilityFactory) DatabaseUtilityFactory.FACTORY.getInstance(profile);
			// The connection comes from the connection manager of the database utility factory
			// registered for this profile.
			Connection con = factory.getConnectionManager().getSQLConnection(profile);
			String result = spUtils.callAccelDisplaySP(con, profile.getName(), accel.getName(), null, null);
			final ArrayList<String> out = new ArrayList<String>();
			// Splits on "\n" alone, so "a\nb\n" gives the lines "a" and "b"; String.split drops
			// trailing empty strings.
			for (final String line: result.split("\n")) {
				out.add(line);
			}
			return parseDisplayAccelDetailOutput(accel, out);
		} catch (final CoreException e) {
			// Each failure kind is reported through the StatusManager, with SQL errors wrapped in
			// message AQT00061I; execution then falls through to return null.
			StatusManager.getManager().handle(e, "com.ibm.datatools.aqt.dse");
		} catch (final SQLException e) {
			StatusManager.getManager().handle(new Status(
					IStatus.ERROR, "com.ibm.datatools.aqt.dse", NLS.bind(
							AqtErrorMessages.AQT00061I, e.getLocalizedMessage()), e));
		} catch (final IOException e) {
			StatusManager.getManager().handle(new Status(
					IStatus.ERROR, "com.ibm.datatools.aqt.dse",  e.getLocalizedMessage(), e));
		}
		return null;
	}





	/**
	 * {@inheritDoc}
	 *
	 *
	 */
	@Override
	protected void parseStatus(final ArrayList<String> out, final String accelName, final AccelInfo ai, final int dsnx800IndexOffset) {
		    // The status is not read from the output: the lines, accelerator name and offset are
		    // ignored, and every parsed accelerator is marked STARTED.
		    ai.status = DWAStatus.STARTED;
	}


	/**
	 * Informix servers form no data sharing groups: no members.
	 */
	@Override
	public String[] readDBMembers(final IConnectionProfile profile, final AccelInfo currentAccelInfo) {
		return new String[0];
	}

}
