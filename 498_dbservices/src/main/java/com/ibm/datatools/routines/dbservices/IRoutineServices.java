package com.ibm.datatools.routines.dbservices;

/**
 * Service for a RoutineBuilder. All action are delegated with a set of {@link ServiceOptions}
 * Implementation of this interface are made available via an extension point
 *
 */

public interface IRoutineServices extends IServices{

		
		/**
		 * Build a routine in a data source
		 * 
		 * @param aOptions a set of options
		 * @throws Exception
		 */
		public void build(ServiceOptions aOptions) throws Exception;
		
		/**
		 * Run a routine in a data source
		 * 
		 * @param aOptions a set of options
		 * @throws Exception
		 */
		public void run(ServiceOptions aOptions) throws Exception;		
		
		/**
		 * Drop a routine in a data source
		 * 
		 * @param aOptions a set of options
		 * @throws Exception
		 */
		public void drop(ServiceOptions aOptions) throws Exception;		
		
		/**
		 * Retrieves the source code for a routine
		 * 
		 * @param aOptions a set of options
		 * @throws Exception
		 */
		public void getSource(ServiceOptions aOptions) throws Exception;		
		

		/**
		 * The routine's parameters as the server's catalog describes them (null where it has no
		 * such routine or its catalog is not read)
		 * 
		 * @throws Exception
		 */
		public org.eclipse.emf.common.util.EList<org.eclipse.datatools.modelbase.sql.routines.Parameter> getRoutineParameterListFromServer() throws Exception;

		/**
		 * The routines of the routine (a PL/SQL package's procedures and functions) as the server's catalog lists
		 * them (null for a routine that holds none)
		 * 
		 * @throws Exception
		 */
		public java.util.Collection<org.eclipse.datatools.modelbase.sql.routines.Routine> getRoutineListFromServer() throws Exception;

		/**
		 * Makes the routine's version the active one on the server (z/OS native SQL procedures and
		 * compiled SQL functions)
		 * 
		 * @throws Exception
		 */
		public void activateVersion() throws Exception;

		/**
		 * The parameters the last run bound (the SQL Results view shows their values)
		 */
		public org.eclipse.emf.common.util.EList<org.eclipse.datatools.modelbase.sql.routines.Parameter> getParameterListForRun();
}
