package com.ibm.datatools.aqt.dse.utilities;

import com.ibm.datatools.aqt.dse.AQT;
import com.ibm.datatools.aqt.dse.DeployedMart;

import java.sql.Connection;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.Database;

/**
 * The Class AQTUtility.
 */
public abstract class AQTUtility {

	/** The con. */
	protected final Connection con;

	/**
	 * Instantiates a new aQT utility.
	 *
	 * @param con
	 *            the con
	 */
	public AQTUtility(final Connection con) {
		// The connection is shared by all queries of the subclass and is not closed here; the
		// caller owns it.
		this.con = con;
	}

	/**
	 * Creates the a qt.
	 *
	 * @param parent
	 *            the parent
	 * @param martName
	 *            the mart name
	 * @param aqtName
	 *            the aqt name
	 * @return the aQT
	 */
	public abstract AQT createAQT(Database parent, String martName, String aqtName);

	/**
	 * Gets the a q ts for mart.
	 *
	 * @param mart
	 *            the mart
	 * @return the a q ts for mart
	 */
	public abstract List<AQT> getAQTsForMart(DeployedMart mart);

}
