/*
 * Supplies the schema name and comment a register wizard page collects.
 */
package com.ibm.datatools.xml.schema.ui.wizard.register;

/**
 * Name Page Interface
 */
public interface INamePage {
	public String getName();
	public String getComment();
}
