/*
 * Declares how a factory supplies stored-procedure utilities, and keeps one Informix and one DB2
 * implementation inside a shared DatabaseFactoryProvider.
 */
package com.ibm.datatools.aqt.martmodel.factories;

import com.ibm.datatools.aqt.factories.DatabaseFactoryProvider;
import com.ibm.datatools.aqt.martmodel.utilities.sp.AbstractStoredProcUtilities;

public abstract class SPUtilityFactory  {
	/**
	 * Building both subclasses here also runs their static initializers, creating both utility
	 * objects when this class initializes.
	 */
	public static final DatabaseFactoryProvider<SPUtilityFactory> FACTORY = new DatabaseFactoryProvider<SPUtilityFactory>(new InformixSPUtilityFactory(), new DB2SPUtilityFactory());

	public abstract AbstractStoredProcUtilities getStoredProcUtilities();
}
