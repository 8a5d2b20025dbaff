/*
 * Returns one StoredProcUtilities instance, created once when the class initializes, so every
 * caller of this factory shares the same object.
 */
package com.ibm.datatools.aqt.martmodel.factories;

import com.ibm.datatools.aqt.martmodel.utilities.sp.AbstractStoredProcUtilities;
import com.ibm.datatools.aqt.martmodel.utilities.sp.StoredProcUtilities;

public class DB2SPUtilityFactory extends SPUtilityFactory {
	protected final static StoredProcUtilities db2zUtil = new StoredProcUtilities();
	
	@Override
	public AbstractStoredProcUtilities getStoredProcUtilities() {
		return db2zUtil;
	}
}
