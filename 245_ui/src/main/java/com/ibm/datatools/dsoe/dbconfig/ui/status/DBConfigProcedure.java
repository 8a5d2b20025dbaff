/*
 * A component subtype for stored procedures that adds no state; both constructors forward to
 * DBConfigComponent.
 */
package com.ibm.datatools.dsoe.dbconfig.ui.status;

public class DBConfigProcedure extends DBConfigComponent {

	private static final String className = DBConfigProcedure.class.getName();

	public DBConfigProcedure() {
		super();
	}
	
	public DBConfigProcedure(String comp_name, String comp_id, String comp_desc, String comp_status) {
		
		// A procedure is a component. 
		super(comp_name, comp_id, comp_desc, comp_status);
	}
}
