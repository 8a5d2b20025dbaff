/*
 * Returns one InformixStoredProcUtilities instance held in a static field, so all calls on this
 * factory hand out that same shared object.
 */
package com.ibm.datatools.aqt.martmodel.factories;

import com.ibm.datatools.aqt.martmodel.utilities.sp.AbstractStoredProcUtilities;
import com.ibm.datatools.aqt.martmodel.utilities.sp.InformixStoredProcUtilities;

public class InformixSPUtilityFactory extends SPUtilityFactory {
	protected final static InformixStoredProcUtilities ifxUtil = new InformixStoredProcUtilities();
	
	@Override
	public AbstractStoredProcUtilities getStoredProcUtilities() {
		return ifxUtil;
	}
}
