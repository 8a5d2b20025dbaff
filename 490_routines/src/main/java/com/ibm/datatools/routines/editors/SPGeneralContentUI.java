package com.ibm.datatools.routines.editors;

/**
 * The General tab's content for a stored procedure: the fields GeneralContentUI shows for every routine
 * (description, project, name, schema and comment).
 */
public class SPGeneralContentUI extends GeneralContentUI {

	public SPGeneralContentUI(GeneralTab page) {
		super(page);
	}
}
