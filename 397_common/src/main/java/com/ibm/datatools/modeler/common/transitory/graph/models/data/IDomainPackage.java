/*
 * Declares a package of domains for one DBMS. Domains are added, found and removed by name, and
 * the DBMS is a byte from DBMSTypeEnumeration that queryDBMSName turns into text. Model, project
 * and package names are stored as plain strings.
 */
package com.ibm.datatools.modeler.common.transitory.graph.models.data;

import com.ibm.datatools.modeler.common.types.resolution.database.IDatabaseDataTypeResolver;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

public interface IDomainPackage extends IAbstractDataModelElement {

	/**
	 * Codes run from 0 to 6 through the plus-one chain, but ENUMERATION_LENGTH is the literal 7
	 * rather than DB2_AS400 + 1, so a new code needs both a new link in the chain and a raised
	 * literal.
	 */
	public static interface DBMSTypeEnumeration {

		public static final byte SQL_92 = 0;

		public static final byte DB2 = SQL_92 + 1;
		
		public static final byte ORACLE = DB2 + 1;

		public static final byte SQL_SERVER = ORACLE + 1;
		
		public static final byte SYBASE = SQL_SERVER + 1;		

		public static final byte DB2_MVS = SYBASE + 1;

		public static final byte DB2_AS400 = DB2_MVS + 1;
		
		public static final byte ENUMERATION_LENGTH = 7;

	}

	public static interface Shape extends IAbstractDataModelElement.Shape {

		String DBMS = "DBMS";

	}

	public abstract byte getDBMS();

	/**
	 * Declares DomainPackageAlreadyAssociatedWithDomainException for callers that change the DBMS.
	 */
	public abstract void setDBMS(byte aDBMS)
			throws DomainPackageAlreadyAssociatedWithDomainException;

	public abstract IDomain addDomain();

	public abstract IDomain addDomain(String aDomainName);

	public abstract IDomain addDomain(String aDomainName, SQLObject aSQLObject);

	public abstract IDomain addDomainLike(
			IDomain aIDomain);

	public abstract boolean containsDomain(String aDomainName);

	public abstract boolean containsDomains();

	public abstract boolean containsCheckConstraint(String aCheckConstraintName);

	public abstract void enumerateDomains(IDomainConsumer aIDomainConsumer);

	public abstract IDomain getDomain(String aDomainName);

	public abstract void removeFromDataModel();

	public abstract IDomain removeDomain(String aName);
	
	public abstract IDatabaseDataTypeResolver getDatabaseDataTypeResolver();

	public String queryDBMSName(byte dbms);

	public String[] querySupportedDBMSNames();

	public void setModelName(String modelName);

	public String getModelName();
	
	public void setProjectName(String projectName);

	public String getProjectName();
	
	public void setPackageName(String packageName);

	public String getPackageName();
}
