package com.ibm.pdq.cmx.internal.metadata;

/**
 * A class describing the standardized structure of objects used to pass 
 * information to the monitor interface.  The information from the random
 * array and objects are translated via these indexes into standardized static
 * beans the collection agent can handle.  Note, the only way data should
 * be obtained/stored in these beans is via the indexes defined in this class.
 */
public class DataBean {
	
	// WAS data array elements
	public static final int WAS_DATASOURCE_POST_INIT = 100;
	
	public static final int WAS_GET_CONNECTION = 110;
   
	public static final int WAS_CLOSE_CONNECTION = 111;
   
	public static final int WAS_TRANSACTION_END = 120;
   
	public static final int WAS_XA_END = 121;
   
	public static final int WAS_PRE_STATEMENT_EXECUTION = 130;
   
	public static final int WAS_POST_STATEMENT_EXECUTION = 131;
   
   
	// reuse arrays with following indices	
	public static final int FIRST_CONNECTION_DATA = 200;
	public static final int POST_TRANSACTION_DATA = 220;
	public static final int PRE_EXECUTION_DATA = 230;
	public static final int POST_EXECUTION_DATA = 231;

	
	// Driver array element locations
	public static final int DRIVER_DATASOURCE_DATA = 1000;
	public static final int DRIVER_STATEMENT_DATA = 2000;
	public static final int DRIVER_STATEMENT_DATA_RESET = 2001;
	
		public static final int PQ_METADATA_CORRELATOR = 310;
			
		/**
		 * @param wasData The Object[]used to communication data between the first-level JDBC spy and second-level WAS interceptors.  
		 * @param whichIndexToGet The index number to get data
		 * @return data the object stored at the specified index
		 * @return null if the index does not exist
		 */
		public static Object get(Object[] wasData, int whichIndexToGet) {
			// A null array or an index at or past the end yields null instead of throwing. Callers
			// pass non-negative indexes.
			if(wasData != null && whichIndexToGet < wasData.length) {
				return wasData[whichIndexToGet];
			} else {
				return null;
			}
		}
		
		/**
		 * The long overload returns 0 for a null array or an out-of-range index, so a missing
		 * timing reads the same as a real 0.
		 */
		public static long get(long[] driverData, int whichIndexToGet) {
			if(driverData != null && whichIndexToGet < driverData.length) {
				return driverData[whichIndexToGet];
			} else {
				return 0;
			}
		}

	}
