package com.ibm.datatools.dsoe.sca.sp.logging;

/* SPCommonLogger forwards log messages of the sp module to the logger
 * held in staticlogger. Clients are supposed to call the static methods
 * defined in this class directly.
 */
public class SPCommonLogger {

	/**
	 * Only the entryLog call in this class reads this; it is never assigned here.
	 */
	public static ISPLogger staticlogger = null;

	interface ISPLogger {

		/**
		 * Log the entry of a method.
		 * 
		 * @param strSourceClass
		 *            the class name that the method locates in
		 * @param strSourceMethod
		 *            the method name
		 * @param aobjParams
		 *            the parameters of the method
		 */
		public void entryLog(String strSourceClass, String strSourceMethod,
				Object[] aobjParams);

	}

	public static void entryLog(String bundleName, String strSourceClass,
			String strSourceMethod, Object[] aobjParams) {

		// The bundle name is ignored; staticlogger must be set before any call.
		staticlogger.entryLog(strSourceClass, strSourceMethod, aobjParams);
	}

	static class ClsSCA {

		public void init() {

		}

	}

}
