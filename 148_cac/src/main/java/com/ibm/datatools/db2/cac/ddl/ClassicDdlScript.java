package com.ibm.datatools.db2.cac.ddl;

import com.ibm.datatools.internal.core.util.DdlScript;

import java.util.Vector;

public class ClassicDdlScript extends DdlScript {

	/**
	 * Each Vector keeps insertion order and does not remove duplicates.
	 */
	protected Vector errorStatements = new Vector();
	protected Vector commentOnStatements = new Vector();
	protected Vector grantOnStatements = new Vector();


	public ClassicDdlScript(){}

	/**
	 * Adds an error statement to the script.
	 */
	public void addErrorStatement(String statement) {
		errorStatements.addElement(statement);
	}

	/**
	 * Adds a comment statement to the script.
	 */
	public void addCommentOnStatement(String statement) {
		commentOnStatements.addElement(statement);
	}

	/**
	 * Adds a grant statement to the script.
	 */
	public void addGrantOnStatement(String statement) {
		grantOnStatements.addElement(statement);
	}

	/*
	 * Gets all the SQL statements for the DDL script
	 */
	public String[] getStatements() {
		// Order matters. Error statements come first. Dependent objects are dropped before what
		// they depend on and created after it. Comment and grant statements come last, once their
		// objects exist.
		Vector temp = new Vector();

		temp.addAll(errorStatements);
		temp.addAll(dropRoutineStatements);
		temp.addAll(dropForeignKeyStatements);
		temp.addAll(dropConstraintStatements);
		temp.addAll(dropIndexStatements);
		temp.addAll(dropViewStatements);
		temp.addAll(dropTableStatements);
		temp.addAll(createTableStatements);
		temp.addAll(alterTableStatements);
		temp.addAll(createViewStatements);
		temp.addAll(createIndexStatements);
		temp.addAll(addConstraintStatements);
		temp.addAll(addForeignKeyStatements);
		temp.addAll(createRoutineStatements);
		temp.addAll(commentOnStatements);
		temp.addAll(grantOnStatements);
		
		// An empty script yields a zero-length array, not null.
		String[] ret = new String[ temp.size() ];
		temp.copyInto(ret);
		return ret;
	}

	/*
	 * Gets all the SQL statements for the DDL script that drops objects
	 */
	public String[] getDropStatements() {
		// Holds only the drop lists; error, alter, constraint, comment and grant statements are
		// excluded.
		Vector temp = new Vector();

		temp.addAll(dropRoutineStatements);
		temp.addAll(dropForeignKeyStatements);
		temp.addAll(dropConstraintStatements);
		temp.addAll(dropIndexStatements);
		temp.addAll(dropViewStatements);
		temp.addAll(dropTableStatements);
		
		String[] ret = new String[ temp.size() ];
		temp.copyInto(ret);
		return ret;
	}

	/*
	 * Gets all the SQL statements for the DDL script that creates objects
	 */
	public String[] getCreateStatements() {
		// Holds only the create lists; alter, constraint, foreign key, comment and grant
		// statements are excluded.
		Vector temp = new Vector();

		temp.addAll(createTableStatements);
		temp.addAll(createViewStatements);
		temp.addAll(createIndexStatements);
		temp.addAll(createRoutineStatements);
		
		String[] ret = new String[ temp.size() ];
		temp.copyInto(ret);
		return ret;
	}

}
