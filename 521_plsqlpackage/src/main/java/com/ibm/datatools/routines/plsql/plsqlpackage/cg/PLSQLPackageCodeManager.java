/*
 * Generates PL/SQL package DDL in one of two modes, chosen by the wizard status setters. In
 * package-creation mode, generateSource builds a CREATE OR REPLACE PACKAGE spec and a matching
 * body, each containing an example procedure and function. It joins them into generatedSource and
 * writes them back onto the package model. In procedure mode, it reads the existing spec and body
 * text from the package instead. setPackage must be called first because both modes read
 * packageObject, and init must supply conProfile for creation mode.
 */
package com.ibm.datatools.routines.plsql.plsqlpackage.cg;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.common.util.ReuseStringBuffer;
import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.db.models.db2.luw.PLSQLPackage;
import com.ibm.db.models.oracle.OraclePackage;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.routines.Procedure;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.routines.SQLRoutinesFactory;
import org.eclipse.datatools.modelbase.sql.routines.Source;
import org.eclipse.datatools.modelbase.sql.schema.Schema;

public class PLSQLPackageCodeManager extends CodeManager {
	protected boolean isCreatePackageWizard;
	protected boolean isCreatePackageProcedureWizard;
	/**
	 * Text read from an existing package in procedure mode: the spec comes from its Source and the
	 * body from its package body.
	 */
	protected String packageSpecSource;
	protected String packageBodySource;
	/**
	 * Output of creation mode, later joined into generatedSource and copied onto the package by
	 * setPackageSource.
	 */
	protected String generatedPackageSpecSource;
	protected String generatedPackageBodySource;
	protected Routine packageObject;
	protected Procedure newPackageProcedure;
	
	@Override
	public void generateSource() {
		// With neither flag set, nothing is generated and generatedSource keeps its previous
		// value.
		if(!isCreatePackageWizard && !isCreatePackageProcedureWizard) {
			return;
		}
			
		if(isCreatePackageWizard){
		//Generating source for a new package.	
			generateNewPackageDDL();
			// Must follow generateNewPackageDDL, because setPackageSource copies the generated
			// spec and body fields onto the model.
			setPackageSource(getPackage());
		} else {
			// In procedure mode the existing spec and body sources are updated rather than replaced.
			updatePackageSource();
		}
		
	}
	
	protected void generateNewPackageDDL() {
		// generate both package spec and body DDLs.
		generateNewPackageSpecDDL();
		generateNewPackageBodyDDL();
		
		// Spec first, then body, separated by one newline, since PL/SQL needs the spec to exist
		// before its body.
		ReuseStringBuffer sb = ReuseStringBuffer.getBuffer(128);
		sb.append(getGeneratedPackageSpecSource());
		sb.append('\n');
		sb.append(getGeneratedPackageBodySource());
		
		generatedSource = ReuseStringBuffer.toString(sb);

	}
	
	/**
	 * Does nothing outside creation mode, leaving generatedPackageSpecSource as it was.
	 */
	protected void generateNewPackageSpecDDL() {
		// generate package spec source
		
		if ( !isCreatePackageWizard ) { 
			return;
			}
		
		ReuseStringBuffer sb = ReuseStringBuffer.getBuffer(128);
		
		DB2Version db2Version = DB2Version.getSharedInstance(conProfile);

		// CREATE PACKAGE SPEC
		
		sb.append("CREATE OR REPLACE").append(" PACKAGE ");
		
			// Adds either nothing or a "SCHEMA." prefix, depending on appendSchema's comparison
			// with the connected user.
			appendSchema(sb);
		
		// Computed once and reused on the END line so that both names match.
		String sqlName = CodeMgrUtils.getSQLFormatPackageName(conProfile, packageObject.getName());
		sb.append(sqlName).append('\n');
		
		// SPEC BODY 
		sb.append("AS\n");
		sb.append("\t/* ").append("PL/SQL package specification").append(" */\n");
		
		sb.append('\t').append("PROCEDURE ExampleProcedure;").append("\n");
		
		// Oracle gets INT and other databases get INTEGER; the body generator makes the same
		// choice so spec and body signatures agree.
		if(db2Version.isOracle()) {
			sb.append("\t").append("FUNCTION ExampleFunction RETURN INT;").append("\n");
		} else {
			sb.append("\t").append("FUNCTION ExampleFunction RETURN INTEGER;").append("\n");
		}

		// CLOSE SPEC BODY
		
		sb.append("END ");
		appendSchema(sb);
		sb.append(sqlName).append(';').append('\n');
		setGeneratedPackageSpecSource(ReuseStringBuffer.toString(sb));
		return;
	}
	
	
	/**
	 * Builds the body using the same qualified name as the spec and stores it through
	 * setGeneratedPackageBodySource; does nothing outside creation mode.
	 */
	protected void generateNewPackageBodyDDL() {
		
		if ( !isCreatePackageWizard ) return;
		
		ReuseStringBuffer sb = ReuseStringBuffer.getBuffer(128);

		DB2Version db2Version = DB2Version.getSharedInstance(conProfile);
		
		// CREATE PACKAGE BODY
		sb.append("CREATE OR REPLACE").append(" PACKAGE BODY ");
		
		appendSchema(sb);
		sb.append(CodeMgrUtils.getSQLFormatPackageName(conProfile, packageObject.getName())).append('\n');

		
		// BODY BEGIN 
		sb.append("AS").append("\n");
		sb.append("\t/* ").append("PL/SQL package body").append(" */\n");
		
		// PROCEDURE BODY
		sb.append("\t ").append("PROCEDURE ExampleProcedure ").append(" \n"); // SIGNATURE

		sb.append("\t ").append("AS").append("\n");
		if(db2Version.isOracle()) 
			sb.append("\t ").append("X INT := 1;").append(" \n");	
		else 
			sb.append("\t ").append("X INTEGER := 1;").append(" \n");
		
		sb.append("\t ").append("BEGIN").append(" \n");
		
		sb.append("\t\t ").append("X := X + 1;").append(" \n");

		sb.append("\t ").append("END ExampleProcedure;").append(" \n");

		
		// Blank line separating the procedure from the function.
		sb.append(" \n");
		
		// Function BODY
		sb.append("\t ").append("FUNCTION ExampleFunction ").append(" \n"); // SIGNATURE
		if(db2Version.isOracle()) {
			sb.append("\t ").append("RETURN INT").append(" \n");
		} else {
			sb.append("\t ").append("RETURN INTEGER").append(" \n");
		}

		
		sb.append("\t ").append("AS").append(" \n");
		
		if(db2Version.isOracle()) {
			sb.append("\t ").append("X INT;").append(" \n");
		} else {
			sb.append("\t ").append("X INTEGER;").append(" \n");
		}

		sb.append("\t ").append("BEGIN").append(" \n");
		sb.append("\t\t ").append("X := 1;").append(" \n");
		
		sb.append("\t\t ").append("RETURN").append(" ");
		
		sb.append("(X + 1);").append(" \n");

		sb.append("\t ").append("END ExampleFunction;").append(" \n");
		
		// CLOSE BODY 
		sb.append("\n");
		sb.append("END ");
		appendSchema(sb);
		sb.append(CodeMgrUtils.getSQLFormatPackageName(conProfile, packageObject.getName())).append(';').append('\n');
		setGeneratedPackageBodySource(ReuseStringBuffer.toString(sb));
		return;
	}

	protected void updatePackageSource() {
		
		//Reading the sources of an existing package before updating them.
		getPackageSource();
		getPackageBodySource();
		
		updateExistingPackageSpec();
		
		updateExistingPackageBody();
	
	}
	
	/**
	 * The Oracle check comes first; for any other Routine type, packageBodySource is left
	 * unchanged.
	 */
	private void getPackageBodySource() {
		
		if(getPackage() instanceof OraclePackage) {

			OraclePackage opkg = (OraclePackage)getPackage();
			packageBodySource = opkg.getPackageBody().getBody();
		} else if (getPackage() instanceof PLSQLPackage) {

			PLSQLPackage pkg = (PLSQLPackage)getPackage();		
			packageBodySource = pkg.getPackageBody().getBody();
		}
	}
	
	private void getPackageSource() {
		// Throws NullPointerException if the package has no Source attached.
		Source source = getPackage().getSource();
		
		packageSpecSource = source.getBody();
	}

	protected void updateExistingPackageBody() {
		
		
	}

	protected void updateExistingPackageSpec() {
	}

	public void setPackage(Routine pkg){
		this.packageObject = pkg;
	}
	
	public void setPackageProcedure(Procedure pkgSP) {
		this.newPackageProcedure = pkgSP;
	}
	
	/**
	 * Setting either mode clears the other flag, so the last setter called decides the mode;
	 * passing false leaves both flags off.
	 */
	public void setCreatePackageWizardStatus(boolean isCreateNewWizard){
		this.isCreatePackageWizard = isCreateNewWizard;
		this.isCreatePackageProcedureWizard = false;
	}
	
	public void setCreatePackageProcedureWizardStatus(boolean isCreateProcedureWizard) {
		// Procedure mode follows the value passed in.
		this.isCreatePackageProcedureWizard = isCreateProcedureWizard;
		this.isCreatePackageWizard = false;
	}
	
	public void setGeneratedPackageSpecSource(String specSource) {
		this.generatedPackageSpecSource = specSource;
	}
	
	public void setGeneratedPackageBodySource(String bodySource) {
		this.generatedPackageBodySource = bodySource;
	}

	
	public void setPackageSource(Routine pkg) {
		
		// A fresh Source replaces the package's spec source, while the body text is written into
		// the existing package body object, and only for the two known package types.
		Source source = SQLRoutinesFactory.eINSTANCE.createSource();
		
		source.setBody(getGeneratedPackageSpecSource());
		pkg.setSource(source);
		
		if(pkg instanceof OraclePackage) {

			OraclePackage opkg = (OraclePackage)pkg;			
			opkg.getPackageBody().setBody(getGeneratedPackageBodySource());
		} else if (pkg instanceof PLSQLPackage) {

			PLSQLPackage ppkg = (PLSQLPackage)pkg;
			
			ppkg.getPackageBody().setBody(getGeneratedPackageBodySource());
		}
		
		return;
	}
	
	protected Routine getPackage() {
		return packageObject;
	}
	
	/**
	 * Maps a null name to an empty string; a null package still throws.
	 */
	protected String getPackageName() {
		String pkgName = getPackage().getName();
		if (pkgName == null) pkgName = "";
		return pkgName;
	}
	
	protected Procedure getPackageProcedure() {
		return newPackageProcedure;	
	}
	
	protected String getGeneratedPackageSpecSource() {
		return generatedPackageSpecSource;
	}

	protected String getGeneratedPackageBodySource() {
		return generatedPackageBodySource;
	}

	protected String getPackageProcedureSpec() {
		String psource = null;

		return psource;
	}
	
	protected String getPackageProcedureBody() {
		String psource = null;

		return psource;
	}
	
	protected void appendSchema(ReuseStringBuffer sb) {

		DatabaseDefinition dbdef = ConnectionProfileUtility.getDatabaseDefinition(conProfile);
		Schema spcschema = getPackage().getSchema();
		String userName = null;
		if (conProfile != null) {
			// The user ID is converted to the database's authorization-ID form before it is
			// compared with the schema name.
			userName =  SQLIdentifier.convertAuthID(ConnectionProfileUtility.getUID(conProfile),dbdef);
		}
		// qualify with the schema only when it differs from the connected user
		if(spcschema != null) {
			String sqlschema = SQLIdentifier.toSQLFormat(spcschema.getName(), dbdef);
			// Example: schema HR with user SCOTT appends "HR."; user hr appends nothing because
			// case is ignored, and a null user name, as when conProfile is null, also appends
			// nothing.
			if (sqlschema.length() > 0 && !(userName == null || sqlschema.equalsIgnoreCase(userName))) {
				sb.append(sqlschema).append('.');				
			}
		}	
	}
	
}
