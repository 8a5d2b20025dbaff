package com.ibm.datatools.routines.dbservices.makers;

import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.routines.core.cg.SPCodeMgrFactory;
import com.ibm.datatools.routines.core.cg.UDFCodeMgrFactory;
import com.ibm.datatools.routines.core.util.SQLAttribute;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.datatools.routines.dbservices.DbServicesMessages;
import com.ibm.datatools.routines.dbservices.util.APIUtil;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Routine;

import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;

import org.eclipse.osgi.util.NLS;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.UserDefinedFunction;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * Procedure: Provide an implementation of the "build" API that builds a 
 * "Stored Procedure" or "MSG_UDF" which will run as a stored procedure
 * 
 */
public abstract class BasicSPBuilder extends BasicBuilder {

	protected String myOldLang;

	protected String myType;

	/**
	 * Holds up to two further specific names that dropOtherSpecificName() drops; null entries are
	 * skipped.
	 */
	protected String[] mySpecificNameToDrop = new String[2];


	protected BasicSPBuilder() {
		super();
	}

	protected BasicSPBuilder(ConnectionInfo conInfo, SQLObject b)
		throws Exception {
		super(conInfo, b);
	}

	public abstract void run();

	/**
	 *   Drops the previous version of the procedure, identified by its old
	 *   specific name.
	 * @throws Exception
	 * @throws java.sql.SQLException
	 */
	protected void dropIt()
		throws java.sql.SQLException , Exception {
		// A null old specific name means nothing is being replaced, so no DROP is sent and no drop
		// message is printed.
		if (myOldSpecificName == null)
			// This is a new CREATE, not a replace. No dropping to do!
			return;
		Statement stmt = null;
		try {
			stmt = myCon.createStatement();
			String dropSQL = genDropDDL();
			if (dropSQL != null) {
				getServices().putMessage(5,
					dropSQL);
				stmt.execute(dropSQL);
				droppedFromDatabase = true;
			} else {
				return;
			}
		} catch (java.sql.SQLException sqlx) {
			// If object did not exist then can safely ignore the error
			if ("42501"
				.equals(sqlx.getSQLState())) {
				printDropCompleted(false);
				throw sqlx;
			} else if ("42883"
				.equals(sqlx.getSQLState())
				|| "42884"
					.equals(sqlx.getSQLState())
				|| "42704"
					.equals(sqlx.getSQLState())) {
				droppedFromDatabase = true;
			} else {
				printDropCompleted(false);
				// Any other drop error goes to the shared handler, after the failure has been
				// printed.
				handleSQLException(sqlx);
			}			
			getServices().putMessage(5,
				sqlx.getMessage());
		} finally {
			if (stmt != null) stmt.close();
		}
		// A success message is suppressed once any earlier step has set warnings_issued.
		if (!warnings_issued) printDropCompleted(true);
	}

	protected void callSetSqlidBuildOwner()
		throws java.sql.SQLException , Exception {
	}

	protected void callResetSqlidBuildOwner()
		throws java.sql.SQLException {
	}

	protected void createIt()
		throws java.sql.SQLException , Exception {

		if (!isCreateable()) return;

		String createSQL = genCreateDDL();
		// A null DDL is not stopped here; the builder goes on to displaySQL and execute with it.
		if (createSQL == null) {
			String[] errorSubs = { "BasicSPBuilder",
				"the create ddl is null, possible model error." };
		}
		callToSend(createSQL);
		// The comment is applied only after a successful create, because commentIt() names the
		// routine that was just created.
		commentIt();
		printCreateCompleted(true);
	}

	/**
	 * Shows a DDL statement and runs it on the builder's connection, as the build owner.
	 */
	protected void callToSend(String ddl) throws java.sql.SQLException, Exception {
		displaySQL(ddl);
		Statement stmt = null;
		try {
			stmt = myCon.createStatement();
			// The build owner is set on the connection just before the statement and reset in the
			// finally block, so a failed statement still resets it.
			callSetSqlidBuildOwner();
			stmt.execute(ddl);
			showWarnings(stmt);
		} catch (java.sql.SQLException sqlx) {
			handleSQLException(sqlx);
		} finally {
			callResetSqlidBuildOwner();
			if (stmt != null) stmt.close();
		}
	}

	/**
	 *   Method to determine whether an object is to be created. By default an
	 *   object which exists in the database is only created again after it has
	 *   been dropped. Any Creator that needs to change this behavior can do so
	 *   by overriding this method.
	 */
	protected boolean isCreateable() {
		// A routine that already exists is created only after dropIt() has removed it or found it
		// gone.
		return !isExistInDatabase || droppedFromDatabase;
	}

	/**
	 * @return root of the 'comment on' statement for a procedure
	 */
	protected String commentCommandRoot() {
		// DB2 for z/OS gets the plain "procedure" form; other platforms get "specific procedure".
		if (myDB2Version.isDB390()) {
			return "comment on procedure ";
		}
	    return "comment on specific procedure ";
	}

	protected void commentIt()
		throws java.sql.SQLException , Exception {
		DB2Routine object = (DB2Routine) buildObject;
		Statement stmt = null;
		// An empty or missing description means no COMMENT statement is issued.
		if (object.getDescription() == null
			|| object.getDescription().length() == 0) return;

		String qualifier = null;
		if (object.getSchema() != null)
			qualifier = object.getSchema().getName();

		String specific = getNewSpecificName();
		// When there is no new specific name, the value falls back to attribute 1 of the routine.
		if (specific == null)
			specific = (String) (new SQLAttribute(object, myConnectionInfo))
				.getAttributeValue(1);

		// Quotes inside the description are doubled so the text stays a valid SQL string literal.
		String rem = Utility.doubleQuotesInString(object.getDescription());
		StringBuffer strbuf = new StringBuffer(150);
		strbuf.append(commentCommandRoot());
		if (qualifier != null)
			strbuf.append(SQLIdentifier.convertDBID(qualifier, this
				.getMyDelim(), this.getMyPlatf())).append('.');
		strbuf.append(SQLIdentifier.convertDBID(specific, this.getMyDelim(),
			this.getMyPlatf()));
		strbuf.append(" is '").append(rem).append("'");
		String commentSQL = strbuf.toString();
		try {
			stmt = myCon.createStatement();
			stmt.execute(commentSQL);
			showWarnings(stmt);
		} finally {
			if (stmt != null) stmt.close();
		}
	}

	protected String genDropDDL() {
		StringBuffer buf = null;
		String dropSQL = null;
		DB2Routine object = (DB2Routine) buildObject;
		if (myOldSpecificName != null) {
			buf = new StringBuffer(80);
			buf.append("DROP SPECIFIC PROCEDURE ");
			if (object.getSchema() != null) {
				buf.append(SQLIdentifier.convertDBID(object.getSchema()
					.getName(), this.getMyDelim(), this.getMyPlatf()));
				buf.append(".");
			}
			buf.append(SQLIdentifier.convertDBID(myOldSpecificName,
				this.getMyDelim(), this.getMyPlatf()));
			dropSQL = buf.toString();
		};
		return dropSQL;
	}

	protected String objectTypeName() {
		return "PROCEDURE ";
	}

	/**
	 * Unlike genDropDDL(), the schema prefix here is added only when the name has no dot.
	 */
	protected String genDropDDL(String specificName) {
		StringBuffer buf = null;
		String dropSQL = null;
		DB2Routine object = (DB2Routine) buildObject;
		if (specificName != null) {
			buf = new StringBuffer(80);
			buf.append("DROP SPECIFIC ");
			buf.append(objectTypeName());
			if ((Utility.getDot(specificName) < 0)
				&& (object.getSchema() != null)) {
				/*
				 * if specificname is not qualified with schema, use schema of
				 * routine
				 */
				buf.append(SQLIdentifier.convertDBID(object.getSchema().getName(),
					this.getMyDelim(), this.getMyPlatf()));
				buf.append(".");
			}
			buf.append(SQLIdentifier.convertDBID(specificName, this
				.getMyDelim(), this.getMyPlatf()));
			dropSQL = buf.toString();
		};
		return dropSQL;
	}

	protected String genDropFunctionDDL() {
		StringBuffer buf = new StringBuffer(80);
		DB2Routine object = (DB2Routine) buildObject;
		String dropSQL = null;
		buf.append("DROP SPECIFIC FUNCTION ");
		if (object.getSchema() != null) {
			buf.append(SQLIdentifier.convertDBID(object.getSchema().getName(),
				this.getMyDelim(), this.getMyPlatf()));
			buf.append(".");
		}
		// With no old specific name, the statement ends in the schema and dot or has no name at
		// all.
		if (myOldSpecificName != null) {
			buf.append(SQLIdentifier.convertDBID(myOldSpecificName, this
				.getMyDelim(), this.getMyPlatf()));
		}
		dropSQL = buf.toString();

		return dropSQL;
	}

	protected String genCreateDDL() {
		String createSQL = null;
		DB2Routine prPorF = (DB2Routine) buildObject;
		createSQL = SPCodeMgrFactory.getSPCodeMgr(1).getCreateProcedureDDL(
			myConnectionInfo, (DB2Procedure) prPorF, buildFlag);
		return createSQL;
	}

	/**
	 * The routine as a deployment creates it: named with its schema (its schema no longer taken as
	 * the implicit one), so that the DDL generated from it is schema-qualified.
	 */
	protected <T extends org.eclipse.datatools.modelbase.sql.routines.Routine> T makeQualifiedSP(T routine) {
		if (routine instanceof DB2Routine && routine.getSchema() != null) {
			((DB2Routine) routine).setImplicitSchema(false);
		}
		return routine;
	}

	/** The CREATE PROCEDURE statement naming the procedure with its schema. */
	protected String genCreateQualifiedDDL() {
		DB2Routine rtn = (DB2Routine) buildObject;
		boolean implicit = rtn.isImplicitSchema();
		try {
			return SPCodeMgrFactory.getSPCodeMgr(1).getCreateProcedureDDL(myConnectionInfo,
					(DB2Procedure) makeQualifiedSP(rtn), buildFlag);
		} finally {
			rtn.setImplicitSchema(implicit);
		}
	}

	/** The CREATE FUNCTION statement of an SQL function naming it with its schema. */
	protected String genCreateQualifiedUDFDDL() throws Exception {
		DB2Routine rtn = (DB2Routine) buildObject;
		boolean implicit = rtn.isImplicitSchema();
		try {
			return UDFCodeMgrFactory.getUDFCodeMgr(3).getCreateUDFDDL(myConnectionInfo,
					(UserDefinedFunction) makeQualifiedSP(rtn));
		} finally {
			rtn.setImplicitSchema(implicit);
		}
	}

	/** A deployment to a current schema sets it for the build (when the options give one); restored after. */
	protected void setPossibleDeployCurrentSchema() throws SQLException {
		setCurrentSchema();
	}

	protected void restorePossibleDeployCurrentSchema() throws SQLException {
		restoreCurrentSchema();
	}

	/**
	 * @param created
	 */
	protected void printCreateCompleted(boolean created) {
		// msgsubs slot 1 is overwritten with the routine kind before each message is bound.
		if ((routineType.equalsIgnoreCase("MSG_UDF"))) {
			myType = DbServicesMessages.MSG_UDF;
		} else {
			myType = DbServicesMessages.MSG_STORED_PROC;
		}
		msgsubs[1] = myType;
		String msgid = (created ? DbServicesMessages.MSG_INFO_13 : DbServicesMessages.MSG_INFO_47);
		this.getServices().putMessage(5,
			NLS.bind(msgid, msgsubs));
	}

	/**
	 * @param success
	 */
	protected void printDropCompleted(boolean success) {
		if ((routineType.equalsIgnoreCase("MSG_UDF"))) {
			myType = DbServicesMessages.MSG_UDF;
		} else {
			myType = DbServicesMessages.MSG_STORED_PROC;
		}
		msgsubs[1] = myType;
		String msg_id = (success ? DbServicesMessages.MSG_INFO_14 : DbServicesMessages.MSG_ERROR_114);// info or error

		this.getServices().putMessage(5,
			NLS.bind(msg_id, msgsubs));

	}

	/**
	 * @param sql
	 */
	protected abstract void displaySQL(String sql);

	/**
	 *   get the warning information
	 * @param Statement stmt
	 * @throws java.sql.SQLException
	 * @return a String of warning with the warning information
	 */
	protected String getWarnings(Statement stmt) throws java.sql.SQLException {
		SQLWarning swa = null;
		String warnings = null;
		swa = stmt.getWarnings();
		if (swa != null) {
			warnings = swa.getMessage();
		}
		return warnings;
	}

	/**
	 * @param stmt
	 * @throws java.sql.SQLException
	 */
	protected void showWarnings(Statement stmt) throws java.sql.SQLException {
		String warnings = getWarnings(stmt);
		if (warnings != null) {
			warnings_issued = true;
			StringBuffer sb = new StringBuffer();
			sb.append("SQLWarning received: " + warnings);
			Object[] msgsubs = new Object[] { DbServicesMessages.MSG_STORED_PROC, sb.toString() };
			this.getServices().putMessage(
				5,
				NLS.bind(DbServicesMessages.MSG_ERROR_65,
					msgsubs));
		}
	}

	protected String getUserMsgForExistingObj() {
		DB2Routine routine = (DB2Routine) buildObject;
		Object[] msgsubs = new Object[] { myMessageTag,
			new Integer(routine.getParameters().size()) };
		return NLS.bind(DbServicesMessages.MSG_ERROR_104, msgsubs);
	}

	/**
	 * @param sqlx
	 * @throws BuildException
	 */
	protected void handleSQLException(java.sql.SQLException sqlx)
		throws BuildException {
		super.handleSQLException(sqlx);
	}

	/**
	 * Adds the routine's schema to an unqualified name so that "A.X" and "X" match when the
	 * routine is in schema A.
	 */
	protected String normalizeSpecificname(String sname) {
		DB2Routine object = (DB2Routine) buildObject;
		String qual = Utility.getIdentifierPart(sname, 0);// get qualifier from
															// specificname
		String spname = Utility.getIdentifierPart(sname, 1);// get specific
															// name
		if ((qual == null || qual.length() == 0)
			&& (object.getSchema() != null)) {
			// for specificname with out qualifier, use qualifier of route
			qual = object.getSchema().getName();
		}
		StringBuffer res = new StringBuffer(120);
		if (qual != null) {
			res.append(qual).append(".");
		}
		res.append(spname);
		return res.toString();
	}

	protected boolean compareSpecificnames(String sn1, String sn2) {
		String normSn1 = normalizeSpecificname(sn1);
		String normSn2 = normalizeSpecificname(sn2);

		boolean compareres = normSn1.equals(normSn2);

		return compareres;
	}

	protected boolean isAlreadyExist(String specific)
		throws java.sql.SQLException , Exception {
		DB2Routine object = (DB2Routine) buildObject;
		String rqual = Utility.getIdentifierPart(specific, 0);// get qualifier
																// from specificname
		String rspecific = Utility.getIdentifierPart(specific, 1);// get
																	// specificname
		if (rqual == null || rqual.length() == 0)
			rqual = APIUtil.getSchemaName(object);
		if (rqual == null) return false;

		// The routine exists if the database returns a language for it.
		String lang = this.getMyDBService().getLanguage(object, rqual, rspecific);
		if (lang != null) return true;

		return false;
	}

	protected void dropSpecific(String mySpecificNameToDrop)
		throws java.sql.SQLException {
		if (mySpecificNameToDrop != null) {
			// Have option to drop older procedure with same name and same
			// parameter list
			Statement stmt = null;
			try {
				stmt = myCon.createStatement();
				String dropSQL = genDropDDL(mySpecificNameToDrop);
				if (dropSQL != null) {
					getServices().putMessage(5,
						dropSQL);
					stmt.execute(dropSQL);
				}
			} catch (java.sql.SQLException sqlx) {
				// If object did not exist then can safely ignore the error
				if ("42501"
					.equals(sqlx.getSQLState())) {
					throw sqlx;
				} else if (("42883"
					.equals(sqlx.getSQLState()))
					|| ("42884"
						.equals(sqlx.getSQLState()))
					|| "42704"
						.equals(sqlx.getSQLState())) {
					// object did not exist: nothing to do
				} else {
					// Errors other than a missing privilege or a missing object are only marked as
					// warnings, so the remaining drops go on.
					warnings_issued = true;
				}
				getServices().putMessage(5,
					sqlx.getMessage());
			} finally {
				if (stmt != null) stmt.close();
			}
		}
	}

	protected void dropOtherSpecificName()
		throws java.sql.SQLException , Exception {
		for (int ix = 0; ix < mySpecificNameToDrop.length; ix++) {
			dropSpecific(mySpecificNameToDrop[ix]);
		}
	}

}
