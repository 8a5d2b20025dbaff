package com.ibm.datatools.db2.luw.serverdiscovery.ui;

/* 
 * Class used for testing 
*/

class DbUse
{
	/**
	 * Only connects and disconnects; any failure, including bad arguments, is printed rather than
	 * rethrown.
	 */
	public static void main(String[] argv)
	{
		/* 
		 * Connect to the database, then disconnect again 
		*/
		try
		{
			/* 
			 * Create and connect to the database 
			*/
			Db db = new Db(argv);
			System.out.println();			
			// Reached only when the Db constructor returned without throwing.
			System.out.println("Alden ---->| CONNECT");	
			db.disconnect();
		}
		catch (Exception e) 
		{
			System.out.println("connect excep" + e.toString());
		}
	}
}
