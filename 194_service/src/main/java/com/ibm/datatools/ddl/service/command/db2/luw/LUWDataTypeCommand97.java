/*
 * Turns on fractional-seconds precision for timestamps and changes nothing else, so precision 3 is
 * written as (3), while 6 or a negative value still gives the bare name.
 */
package com.ibm.datatools.ddl.service.command.db2.luw;

import org.eclipse.datatools.modelbase.sql.datatypes.DataType;

public class LUWDataTypeCommand97 extends LUWDataTypeCommand{

	public LUWDataTypeCommand97(DataType datatype) {
		super(datatype);
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.ddl.service.command.db2.luw.LUWDataTypeCommand#isTimestampPrecisionSupported()
	 */
	@Override
	protected boolean isTimestampPrecisionSupported() {
		return true;
	}	
	
	    public static String copyright() {
	        return "Licensed Materials - Property of IBM 5724-X85 \ufffd Copyright IBM Corp. 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	    }
		
}
