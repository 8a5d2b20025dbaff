package com.ibm.datatools.aqt.dse2.explain;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.userexit.IAPGModifier;

import java.sql.Connection;
import java.sql.Timestamp;

/**
 * The Class AcceleratorAPGModifier.
 * Hook for modifying APG information for accelerators.
 */
public class AcceleratorAPGModifier implements IAPGModifier {
	
	/**
	 * Modify apg information.
	 *
	 * @param apgUnavailable the apg information
	 * @param connection the connection
	 * @param schema the schema
	 * @param name the name
	 * @param version the version
	 * @param skeywords the timestamp
	 * @return the apg information, currently unchanged
	 * @throws DSOEException the DSOE exception
	 */
	public String modifyAPGInformation(String apgUnavailable, Connection connection, String schema, String name, int version, Timestamp skeywords) throws DSOEException {
		
		// Returns its input unchanged, so callers get the same text they passed in.
		return apgUnavailable; 
	}
}
