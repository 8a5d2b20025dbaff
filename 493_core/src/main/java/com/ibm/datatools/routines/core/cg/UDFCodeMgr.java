/*
 * Base for generating the Java code and CREATE FUNCTION DDL of a DB2 user-defined function from
 * its model object. init must run first: it binds the function, its connection profile, the
 * database definitions, the DB2 version and the tab width, and seeds myDML and myUDFParms.
 * Subclasses supply getMethodPrefix, generateSource and showCreateDDL. They share the protected
 * state that init fills in, and their generated text lands in myUDFCode and myRegDDL.
 * storeUDFSourceInModel then copies myUDFCode into the model's source and onto disk, and getSource
 * reads source back from a file or the model body.
 */
package com.ibm.datatools.routines.core.cg;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.common.util.ReuseStringBuffer;
import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routines.core.RoutinesCoreMessages;
import com.ibm.datatools.routines.core.RoutinesCorePlugin;
import com.ibm.datatools.routines.core.model.ModelFactory;
import com.ibm.datatools.routines.core.model.ModelUtil;
import com.ibm.datatools.routines.core.model.ParameterUtil;
import com.ibm.datatools.routines.core.util.SQLAttribute;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.db.models.db2.DB2ExtendedOptions;
import com.ibm.db.models.db2.DB2Function;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2Source;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.CharacterIterator;
import java.text.StringCharacterIterator;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;

import org.eclipse.core.runtime.IPath;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Parameter;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.routines.Source;
import org.eclipse.datatools.modelbase.sql.routines.UserDefinedFunction;
import org.eclipse.osgi.util.NLS;

public abstract class UDFCodeMgr {

	/**
	 * Separator between Java parameters in getUDFParms; the newline puts each parameter after the
	 * first on its own line.
	 */
	protected static final String COMMA = ",\n";
	/**
	 * One indentation unit for the function's language, set by initTabs; tabIn repeats it.
	 */
	private String myTab;
	protected String myRegDDL;
	protected String myUDFCode;
	protected String myUDFParms;
	private UserDefinedFunction myUDF;
	protected Vector myDML;
	/**
	 * Reset to false by every init call.
	 */
	protected boolean myThrowsSQLEXCEPTION;
	protected IConnectionProfile myProfile;

	protected Vector myPSValues;

	protected String mySQLWhichQueryName;

	/**
	 * Must run before any tabIn call, because myTab stays null until it does.
	 */
	public void initTabs(String language) {
		myLanguage = language;
		myTab = CGUtility.getTabExpansion(language);
	}

	/**
	 * Passes a null profile through when info is null, so the other overload falls back to the
	 * project's profile.
	 */
	public void init(UserDefinedFunction aUDF, ConnectionInfo info ) {
		init(aUDF, info == null ? null : info.getConnectionProfile() );
	}

	/**
	 * Order matters: getUDFParms reads myUDF, dbDefinition, typeDBDef and the method prefix, so
	 * those are assigned before it runs. myIsOS390 is set from the product name, and it decides
	 * which dialect branches getCreateUDFDDL takes. If anything in the try block throws, the error
	 * is logged, and myIsOS390 and attrDefault keep their earlier values.
	 */
	public void init(UserDefinedFunction aUDF, IConnectionProfile profile ) {
		if (profile == null){
			profile = ProjectHelper.getConnectionProfile(ProjectHelper.getProject(aUDF));
		}
		this.myProfile = profile;
		
		initTabs(aUDF.getLanguage());
		myUDF = aUDF;
		this.db2Version = DB2Version.getSharedInstance(profile);
		dbDefinition = ConnectionProfileUtility.getDatabaseDefinition(profile);
		typeDBDef = getDatabaseDefinitionForTypes(profile);
	
		myDML = new Vector();
		// Seeds the statement list with exactly one entry, attribute 0 of the function.
		myDML.add(new SQLAttribute(aUDF, profile).getAttributeValue(0));
		myUDFParms = getUDFParms();
		try {
			dbmsName = dbDefinition.getProduct();
			myIsOS390 = dbmsName.equals("DB2 UDB zSeries");
			attrDefault = new SQLAttribute(aUDF, profile);
		} catch (Exception cfe) {
			RoutinesCorePlugin.getDefault().writeLog(4, 0, cfe.getMessage(),
					cfe);
		}

		myThrowsSQLEXCEPTION = false;
	}

	public String getWhichQueryName() {

		return "whichQuery";
	}

	/**
	 * Returns the first myDML entry cast to String, or "" when myDML is null; an empty vector
	 * makes nextElement throw NoSuchElementException.
	 */
	public String getFirstSqlStatement() {
		String firstSQLStatement = "";
		if (myDML != null) {

			Enumeration e = myDML.elements();

			firstSQLStatement = (String) e.nextElement();
		}

		return firstSQLStatement;
	}

	protected int numberOfDmlStatements() {
		int size = 0;
		if (myDML != null) {

			size = myDML.size();
		}
		return size;
	}

	protected boolean getThrowsSQLEXCEPTION() {
		return myThrowsSQLEXCEPTION;
	}

	protected UserDefinedFunction getUDF() {
		return myUDF;
	}

	protected int queries() {

		if (myDML != null && myDML.size() != 0) {
			return myDML.size();
		}
		return 0;

	}

	/**
	 * Counts every element of myDML without inspecting it; 0 when myDML is null.
	 */
	protected int getNumberOfResultSetsInDML() {

		int count = 0;
		if (myDML != null) {

			Enumeration e = myDML.elements();
			while (e.hasMoreElements()) {

				e.nextElement();
				count++;
			}

		}
		return count;

	}
	/**
	 * True only when myDML is null or empty; the loop exits at the first element without examining
	 * it.
	 */
	protected boolean isAllResultSetsInDML() {

		boolean resultExhausted = true;
		if (myDML != null) {

			Enumeration e = myDML.elements();
			while (e.hasMoreElements()) {

				resultExhausted = false;
				break;
			}

		}

		return resultExhausted;
	}
	/**
	 * True exactly when myDML holds at least one element; the element's content is not checked.
	 */
	protected boolean isAnyResultSetInDMLs() {

		boolean result = false;
		if (myDML != null) {

			Enumeration e = myDML.elements();
			while (e.hasMoreElements()) {

				result = true;
				break;
			}

		}

		return result;
	}

	/**
	 * Same test as isAllResultSetsInDML: true only for a null or empty myDML.
	 */
	protected boolean isAllUpdatesInDMLs() {

		boolean updatesExhausted = true;
		if (myDML != null) {

			Enumeration e = myDML.elements();

			while (e.hasMoreElements()) {

				updatesExhausted = false;
				break;
			}
		}

		return updatesExhausted;
	}

	/**
	 * True whenever myDML is non-empty, whatever the elements contain.
	 */
	protected boolean isAnyUpdateInDMLs() {

		boolean updates = false;
		if (myDML != null) {

			Enumeration e = myDML.elements();

			while (e.hasMoreElements()) {

				updates = true;
				break;
			}
		}

		return updates;
	}

	/**
	 * True whenever myDML is non-empty, whatever the elements contain.
	 */
	protected boolean isAnyBooleanInDMLs() {

		boolean booleanFound = false;
		if (myDML != null) {

			Enumeration e = myDML.elements();

			while (e.hasMoreElements()) {

				booleanFound = true;
				break;
			}
		}

		return booleanFound;
	}

	/**
	 * Overridable hook for the definition used in type-name mapping; the default resolves the same
	 * definition init stores in dbDefinition.
	 */
	protected DatabaseDefinition getDatabaseDefinitionForTypes(IConnectionProfile profile){
		return ConnectionProfileUtility.getDatabaseDefinition(profile);
	}
	
	
	/**
	 * Builds the Java parameter list as "type name" pairs in model order, with names formatted as
	 * SQL identifiers. Each pair after the first is put on a new line and padded by
	 * spaceIn(getMethodPrefix()) so it lines up under the first. For parameters a INTEGER and b
	 * VARCHAR this gives "int a,\n" + padding + "String b", assuming the usual Java mappings. It
	 * returns "" when there are no parameters.
	 */
	public String getUDFParms() {

		String jType = null;
		StringBuffer buff = new StringBuffer();
		Iterator params = myUDF.getParameters().iterator();
		while (params.hasNext()) {
			Parameter param = (Parameter) params.next();

			String pName = SQLIdentifier.toSQLFormat(param.getName().trim(),
					dbDefinition);
			jType = ParameterUtil.memberType2JavaName(typeDBDef, param
					.getDataType());
			if (buff.length() == 0) {

				buff.append(jType).append(" "); // $NON-NLS-1$
			} else {

				buff.append(COMMA).append(spaceIn(getMethodPrefix())).append(
						jType).append(" "); // $NON-NLS-1$
			}
			buff.append(pName);
		}

		return buff.toString();

	}

	/**
	 * Cuts at the last '[' and trims: "byte[][]" becomes "byte[]". A string with no '[' or a
	 * leading '[' (index 0) comes back unchanged.
	 */
	String removeArrayNotation(String aHostType) {

		int i = aHostType.lastIndexOf('[');
		if (i > 0)
			return aHostType.substring(0, i).trim();
		return aHostType;
	}

	/**
	 * Turns any dimension text into one "[]" suffix: "int [10]" becomes "int[]", and "byte[][]"
	 * stays "byte[][]".
	 */
	String trimArrayNotation(String aHostType) {

		if (aHostType.indexOf("[") > 0) { // $NON-NLS-1$
			return new StringBuilder(String.valueOf(removeArrayNotation(aHostType)))
					.append("[]").toString(); //$NON-NLS-1$
		}
		return aHostType;
	}

	protected String tabIn(int tabs) {

		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < tabs; i++) {
			sb.append(myTab);

		}
		return sb.toString();
	}

	protected String spaceIn(int len) {

		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < len; i++) {
			sb.append(" ");
		}
		return sb.toString();
	}

	/**
	 * Builds a blank string as wide as aStr, for alignment. Tabs are copied as-is, and every other
	 * character becomes a space, except that the first aReduce non-tab characters are dropped.
	 * Example: "\tab" with aReduce 1 gives "\t ".
	 */
	protected String spaceIn(String aStr, int aReduce) {

		int count = aReduce;
		StringBuffer sb = new StringBuffer();
		if (aStr != null) {
			for (int i = 0; i < aStr.length(); i++) {

				char c = aStr.charAt(i);
				if (c == '\t') {
					sb.append(c);
					continue;
				}

				if (count-- <= 0) {
					sb.append(" ");
				}

			}
		}
		return sb.toString();

	}

	protected String spaceIn(String aStr) {
		return spaceIn(aStr, 0);

	}

	/**
	 * Finds the first aHostVarPrefix at or after aStartPos that is not inside single or double
	 * quotes, and returns its index in the whole string, or -1. Example: in "a ':x' :y" with ':'
	 * from 0, the quoted ':' at 3 is skipped and 7 is returned. A null string or an out-of-range
	 * start gives -1.
	 */
	protected int getIndexOf(String aStr, char aHostVarPrefix, int aStartPos) {

		String delimitor = "'\"";
		int index = -1, delimitorPos = -1;
		if (aStr != null && aStartPos >= 0 && aStartPos < aStr.length()) {
			StringCharacterIterator iter = new StringCharacterIterator(aStr
					.substring(aStartPos));
			for (char c = iter.first(); c != CharacterIterator.DONE; c = iter
					.next()) {
				if (index < 0) {
					if (c == aHostVarPrefix) {
						// The iterator works on a substring, so aStartPos is added back to get a
						// position in aStr.
						delimitorPos = iter.getIndex() + aStartPos;
						break;
					}
					// Enters quoted mode when c is ' (0) or " (1); any other character leaves
					// index at -1.
					index = delimitor.indexOf(c);
				} else if (index == delimitor.indexOf(c)) {
					// a doubled delimiter stays inside the quote, a single one closes it
					c = iter.next();
					if (c != CharacterIterator.DONE
							&& index != delimitor.indexOf(c)) {
						c = iter.previous();
						index = -1;
					}
				}
			}
		}
		return delimitorPos;
	}

	/**
	 * Builds a Javadoc-style block: an opening marker, a title line from getCommentTitle, an
	 * optional notice block and a closing marker.
	 */
	protected String getProlog(String aUDFType) {

		int lineIndex = 0;
		StringBuffer sb = new StringBuffer(64);
		String copyright =  ""; 

		sb.append("/**\n");
		sb.append(" * ").append(getCommentTitle(aUDFType)).append("\n");
		// The notice is copied character by character, and each line starts with " * ". A line
		// break in the text starts a new prefixed line. The first whitespace reached at or past 68
		// characters on a line is replaced by a break, so long lines wrap only at spaces.
		if (copyright.length() != 0) {
			sb.append(" *\n");
			sb.append(" * ");
			for (int i = 0; i < copyright.length(); i++) {

				char c = copyright.charAt(i);
				if (c == '\n' || c == '\r') {
					sb.append("\n * ");
					lineIndex = 0;
					continue;
				}

				if (Character.isWhitespace(c)) {

					if (lineIndex >= 68) {

						sb.append("\n * ");
						lineIndex = 0;

					} else {

						sb.append(c);
						lineIndex++;
					}

				} else {

					sb.append(c);
					lineIndex++;
				}

			}

			sb.append("\n");
		}
		sb.append(" */\n");
		return sb.toString();
	}

	/**
	 * The result is aUDFType followed by the bound title message, which receives the type and the
	 * schema-qualified name; getSchema already ends with '.' when it is non-empty.
	 */
	protected String getCommentTitle(String aUDFType) {

		return new StringBuilder(String.valueOf(aUDFType))
		.append(NLS.bind(
				RoutinesCoreMessages.CODE_GEN_UDF_TITLE,
				new String[] {
						aUDFType,
						new StringBuilder(String.valueOf(getSchema())).append(
								getName()).toString() })).toString();
	}

	protected String getComment1() {
		return RoutinesCoreMessages.CODE_GEN_COMMENT1;
	}

	protected String getComment2() {
		return RoutinesCoreMessages.CODE_GEN_ACCESS_QUERY_RESULTS;
	}

	protected String getComment3() {
		return RoutinesCoreMessages.CODE_GEN_CLOSE_OPEN_RESOURCES;
	}

	protected String getComment4(String aVarName) {

		return NLS.bind(RoutinesCoreMessages.CODE_GEN_GOOD_VAR_RETURN,
				new String[] { aVarName });
	}

	/**
	 * Picks the plural message when there is more than one parameter, and the singular one for 0
	 * or 1.
	 */
	protected String getComment5(int aParmCount) {
		return aParmCount > 1 ? RoutinesCoreMessages.CODE_GEN_SET_RETURN_PARMS
				: RoutinesCoreMessages.CODE_GEN_SET_RETURN_PARM;
	}

	protected String getComment6() {
		return RoutinesCoreMessages.CODE_GEN_JDBC_CLASSES;
	}

	protected String getComment7() {
		return RoutinesCoreMessages.CODE_GEN_GET_CON_TO_DB;
	}

	protected String getComment8() {
		return RoutinesCoreMessages.CODE_GEN_IGNORE;
	}

	/**
	 * Needs the model source to be a non-null DB2Source. Gives "package x.y;\n\n" for a package
	 * name of " x.y ", and "" when the name is null or blank.
	 */
	protected String getPackageName() {

		String pkgName = ((DB2Source) myUDF.getSource()).getPackageName();
		if (pkgName != null && pkgName.trim().length() > 0) {
			return new StringBuilder("package ").append(pkgName.trim()).append( //$NON-NLS-1$
			";\n\n").toString(); //$NON-NLS-1$
		}

		return ""; //$NON-NLS-1$

	}


	public String getUDFCode() {

		return myUDFCode;

	}

	public String getRegDDL() {

		return myRegDDL;
	}

	/**
	 * Returns the formatted schema name with a trailing '.', ready to prefix the function name. It
	 * returns "" when the function is not a DB2Function, uses an implicit schema, or has a null or
	 * blank schema name.
	 */
	protected String getSchema() {
		ReuseStringBuffer schema = ReuseStringBuffer.getBuffer();
		if (myUDF instanceof DB2Function &&
				!((DB2Function)myUDF).isImplicitSchema()) {
			if(myUDF.getSchema() != null && 
					myUDF.getSchema().getName() != null && 
					myUDF.getSchema().getName().trim().length() > 0 ) {
				schema.append(SQLIdentifier.toSQLFormat(myUDF.getSchema().getName().trim(),dbDefinition)).append('.');
			}
		}
		return ReuseStringBuffer.toString(schema);
	}

	protected String getName() {

		return SQLIdentifier.toSQLFormat(myUDF.getName(),dbDefinition);
	}

	/**
	 * When the model has no source yet, one is created with a file name derived from the function
	 * name plus ".java". Either way the body is set to myUDFCode. If the model's source has a file
	 * name, the code is also written under the routine's project location, and missing parent
	 * directories are created first. A failed write is logged, not rethrown.
	 */
	public void storeUDFSourceInModel() {
		DB2Source source = null;
		if (myUDF.getSource() != null) {
			source = (DB2Source) myUDF.getSource();
		} else {
			source = ModelFactory.getInstance().createSource((DB2Routine) myUDF);
			source.setFileName(new StringBuilder(String.valueOf(Utility.sqlToJava(myUDF.getName(), true)))
							.append(".java").toString());
		}
		source.setBody(myUDFCode);
		if (((DB2Source) myUDF.getSource()).getFileName() != null) {
			String fileName = new StringBuilder(String.valueOf(Utility
					.getRoutineProjectLocation((DB2Routine) myUDF))).append(File.separator)
					.append(((DB2Source) myUDF.getSource()).getFileName())
					.toString();
			File sfile = new File(fileName);
			File sparent = new File(sfile.getAbsolutePath()).getParentFile();
			if (sparent != null && !sparent.exists()) {
				sparent.mkdirs();
			}
			try {
				Utility.writeFile(myUDFCode, sfile);
			} catch (Exception wnc) {
				RoutinesCorePlugin.getDefault().writeLog(4, 0,
						wnc.getMessage(), wnc);
			}
		}
	}

	protected String myLanguage;
	protected String myGenErrMsg = null;
	protected String dbmsName;
	protected Vector headerFragments;
	protected SQLAttribute attrDefault;
	protected boolean myIsOS390;
	protected DB2Version db2Version;
	protected DatabaseDefinition dbDefinition;
	protected DatabaseDefinition typeDBDef;
	
	public String getCodeGenErrMsg() {

		return myGenErrMsg;

	}

	/**
	 * Subclasses return the DDL text shown for the function.
	 */
	public abstract String showCreateDDL(UserDefinedFunction aUDF);

	/**
	 * Assembles the DDL clause by clause, in the order the statement expects. Each optional clause
	 * depends on one SQLAttribute value, fetched by index. Calling init here rebinds myUDF,
	 * myIsOS390 and dbDefinition to aUDF, so the dialect branches follow the profile in myProfile.
	 * Every appended clause ends with a space.
	 */
	public String getCreateUDFDDL(UserDefinedFunction aUDF) {

		StringBuffer sb = new StringBuffer(128);
		SQLAttribute attr = new SQLAttribute(aUDF, myProfile);
		init(aUDF, myProfile);

		sb.append("CREATE FUNCTION").append(' '); //$NON-NLS-1$

		// qualified function name
		String qualifiedFName = getSchema();
		if (qualifiedFName.length() > 0) {
			sb.append(qualifiedFName);
		}
		sb.append(getName());

		// function signature
		sb.append("( ").append(ModelUtil.getParameterSignature(aUDF, false, true)).append(" ) "); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

		// returns clause
		sb.append("RETURNS").append(' '); //$NON-NLS-1$
		// A DB2Function of type "S" with a return scalar gets a scalar RETURNS clause, plus CAST
		// FROM when a cast type is set. Anything else is emitted as RETURNS TABLE over the return
		// table's columns.
		if (myUDF instanceof DB2Function
				&& "S".equals(((DB2Function) myUDF).getFunctionType()) && aUDF.getReturnScalar() != null) { //$NON-NLS-1$
			sb.append(ParameterUtil.getDDLTypeString(
					dbDefinition, "SQL", //$NON-NLS-1$
					7, aUDF.getReturnScalar()))
					.append(' ');

			if (aUDF.getReturnCast() != null) {
				sb
						.append("CAST FROM").append(' ').append(ParameterUtil.getDDLTypeString(dbDefinition, "SQL", 7, // $NON-NLS-1$
										aUDF.getReturnCast())).append(' ');
				if (aUDF.getReturnCast().isLocator()) {
					sb.append("AS LOCATOR").append(' '); //$NON-NLS-1$
				}

			}
		} else {
			// table return
			sb.append("TABLE").append(" (").append( //$NON-NLS-1$ //$NON-NLS-2$
					ModelUtil.getTableColumnTypeSig(aUDF.getReturnTable(),
							false, true, 30,
							5000)).append(") "); //$NON-NLS-1$

		}

		// specific name
		String specificName = (String) attr.getAttributeValue(1);
		if (specificName != null && specificName.length() > 0) {
			sb.append("SPECIFIC").append(' '); //$NON-NLS-1$
			// The specific name gets the same schema qualifier as the function name.
			sb.append(getSchema()).append(
					SQLIdentifier.toSQLFormat(specificName, dbDefinition)).append(' '); //$NON-NLS-1$
		}
		
		// parameter CCSID should occur before external
		if (myIsOS390 && myUDF instanceof DB2Function && ((DB2Function) myUDF).getParmCcsid()!=null){
				sb.append("PARAMETER CCSID").append(' ').append(((DB2Function) myUDF).getParmCcsid()).append(' '); //$NON-NLS-1$
		}

		// external
		sb.append("EXTERNAL").append(' '); //$NON-NLS-1$
		String externalName = aUDF.getExternalName();
		if (externalName != null && externalName.length() > 0) {
			sb.append("NAME").append(" '").append(externalName).append("' "); //$NON-NLS-1$ //$NON-NLS-2$
		}

		// language
		String language = (String) attr.getAttributeValue(3);
		sb.append("LANGUAGE").append(' ').append(language).append(' '); //$NON-NLS-1$

		// parameter style
		String parameterStyle = (String) attr.getAttributeValue(4);

		// The clause is left out when the style is null.
		if (parameterStyle != null) {
			sb.append("PARAMETER STYLE").append(' ').append(parameterStyle) //$NON-NLS-1$
					.append(' ');
		}

		// deterministic
		Boolean deterministic = (Boolean) attr.getAttributeValue(5);
		if (deterministic != null && deterministic.booleanValue()) {
			sb.append("DETERMINISTIC").append(' '); //$NON-NLS-1$
		}

		// FENCED/NOT FENCED
		if (!myIsOS390) {
			String fenced = (String) attr.getAttributeValue(6);
			if (fenced != null) {
				sb.append(fenced).append(' ');
			}
			//THREADSAFE/NOT THREADSAFE
			Boolean threadSafe = (Boolean) attr.getAttributeValue(18);
			if (threadSafe != null) {
				sb.append(threadSafe).append(' ');
			}			
		}
		
		// null-call
		Boolean nullInput = (Boolean) attr.getAttributeValue(7);
		if (nullInput != null && nullInput.booleanValue()) {
			sb.append("CALLED ON NULL INPUT").append(' ');
		}

		// sql-data-access
		if (myIsOS390) {
			String sqlDataAccess = (String) attr.getAttributeValue(8);
			if (sqlDataAccess != null) {
				sb.append(sqlDataAccess).append(' ');
			}
		} else {

			sb.append("NO SQL").append(' ');
		}

		// external action
		// can be either external action or no external action
		Boolean externalAction = (Boolean) attr.getAttributeValue(9);
		if (externalAction != null && externalAction.booleanValue()) {
			sb.append("EXTERNAL ACTION").append(' '); //$NON-NLS-1$
		} else {
			sb.append("NO EXTERNAL ACTION").append(' '); //$NON-NLS-1$
		}

		// scratch-pad
		if (myUDF instanceof DB2Function && ((DB2Function)aUDF).isScratchPad()) {
			sb.append("SCRATCHPAD").append(' '); //$NON-NLS-1$
			String scratchPadLength = (String) attr.getAttributeValue(10);
			if (scratchPadLength != null) {
				try {
					int i = Integer.parseInt(scratchPadLength);
					if (i > 0 && i < Short.MAX_VALUE) {
						sb.append(scratchPadLength).append(' ');
					}
				} catch (NumberFormatException nfe) {
					// absorb
				}
			}
		}

		// final-call
		Boolean finalCall = (Boolean) attr.getAttributeValue(11);
		if (finalCall != null && finalCall.booleanValue()) {
			sb.append("FINAL CALL").append(' '); //$NON-NLS-1$
		}

		// allow parallel
		// udf scalar only
		if (myUDF instanceof DB2Function &&
			"S".equals(((DB2Function) aUDF).getFunctionType())) { //$NON-NLS-1$
			Boolean allowParallel = (Boolean) attr.getAttributeValue(12);

			if (allowParallel != null && allowParallel.booleanValue() == false) {
				sb.append("DISALLOW PARALLEL").append(' '); //$NON-NLS-1$
			}
		}else{
			sb.append("DISALLOW PARALLEL").append(' '); //$NON-NLS-1$			
		}
		// dbinfo
		Boolean dbInfo = (Boolean) attr.getAttributeValue(13);
		if (dbInfo != null && dbInfo.booleanValue()) {
			sb.append("DBINFO").append(' '); //$NON-NLS-1$
		}
		// z/OS-only options are read only when the function is a DB2Function, taking the first
		// entry of its extended options; otherwise lst stays null and the block is skipped.
		if (myIsOS390) {
			DB2ExtendedOptions lst = null;
			if (myUDF instanceof DB2Function){ 
				lst = (DB2ExtendedOptions) ((DB2Function)myUDF).getExtendedOptions().iterator().next();
			}

				if (lst != null) {
					
					// collid
					
					String collid = (String) attr.getAttributeValue(20);
					if (collid != null) {
						sb.append("COLLID").append(' ').append(collid).append(' '); //$NON-NLS-1$ 
					}
					
					// wlm-environment
					String wlm = (String) attr.getAttributeValue(21);
					if (wlm != null) {
						sb.append("WLM ENVIRONMENT").append(' ').append(wlm) //$NON-NLS-1$
								.append(' ');
	
					}
					// asutime limit
					Integer asuTimeLimit = (Integer) attr.getAttributeValue(22);
					if (asuTimeLimit != null) {
	
						sb.append("ASUTIME LIMIT").append(' ').append( //$NON-NLS-1$
								asuTimeLimit).append(' ');
	
					}
	
					// stay-resident-yes
					Boolean stayResident = (Boolean) attr.getAttributeValue(23);
					if (stayResident != null && stayResident.booleanValue()) {
						sb.append("STAY RESIDENT YES").append(' '); //$NON-NLS-1$
					}
	
	
					// security
	
					Integer externalSecurity = (Integer) attr.getAttributeValue(25);
					if (externalSecurity != null) {
						int extSec = externalSecurity.intValue();
						// Security code 1 gives USER, 2 gives DEFINER, and any other value gives
						// DB2.
						switch (extSec) {
						case 1:
							sb.append("SECURITY USER"); //$NON-NLS-1$
							break;
						case 2:
							sb.append("SECURITY DEFINER"); //$NON-NLS-1$
							break;
						default:
							sb.append("SECURITY DB2"); //$NON-NLS-1$
							break;
	
						}
						sb.append(' ');
						// V7 option SQL security for table functions
						if (extSec == 1 || extSec == 2) {
							// A table function with USER or DEFINER security on version 7 or later
							// also gets its special-register clause.
							if (myUDF instanceof DB2Function && "T".equals(((DB2Function)myUDF).getFunctionType()) //$NON-NLS-1$
									&& db2Version.isAtLeast(7) && ((DB2Function) myUDF).getSpecialRegister() != null) {
								sb.append(((DB2Function) myUDF).getSpecialRegister()).append(' ');
							}
						}						
					}
	
					// run-options
					String runTimeOpts = (String) attr.getAttributeValue(26);
					if (runTimeOpts != null) {
						sb.append("RUN OPTIONS").append(' ').append( //$NON-NLS-1$
								runTimeOpts).append(' ');
					}
				
				}
				if (myUDF instanceof DB2Function && ((DB2Function) myUDF).getProgramType() != null){
					sb.append(((DB2Function) myUDF).getProgramType()).append(' ');

				}
				// V7: SQL security also exists on OS390 scalar UDFs
				if (db2Version.isAtLeast(7)) {
					// On version 7 or later, a scalar function's special-register clause is
					// appended here; table functions got theirs in the security block.
					if (myUDF instanceof DB2Function && "S".equals(((DB2Function) myUDF).getFunctionType())
							&& ((DB2Function) myUDF).getSpecialRegister() != null) {
						sb.append(((DB2Function) myUDF).getSpecialRegister()).append(' ');
					}
				}
		} else {

			// transform
			String transformGroup = (String) attr.getAttributeValue(14);
			if (transformGroup != null) {
				sb.append("TRANSFORM GROUP").append(' ').append(transformGroup).append(' '); //$NON-NLS-1$
			}

			// predicates
			String predicate = (String) attr.getAttributeValue(15);
			// PREDICATES is emitted only for a scalar function with a non-blank predicate that is
			// DETERMINISTIC and whose external-action flag is explicitly false.
			if (myUDF instanceof DB2Function && "S".equals(((DB2Function) myUDF).getFunctionType()) &&  //$NON-NLS-1$
					predicate != null && !predicate.trim().equals("") //$NON-NLS-1$
					&& deterministic != null && deterministic.booleanValue()
					&& externalAction != null
					&& externalAction.booleanValue() == false) {

				sb
						.append("PREDICATES").append('(').append(predicate) //$NON-NLS-1$
						.append(") "); //$NON-NLS-1$
			}

			// cardinality
			if (myUDF instanceof DB2Function && "T".equals(((DB2Function) myUDF).getFunctionType())) { //$NON-NLS-1$
				// For table functions CARDINALITY is written only when the value parses to 1
				// through Integer.MAX_VALUE - 1; unparsable text is ignored.
				String cardinality = (String) attr.getAttributeValue(16);
				if (cardinality != null && cardinality.trim().length() != 0) {
					try {
						int i = Integer.parseInt(cardinality);
						if (i > 0 && i < Integer.MAX_VALUE) {
							sb.append("CARDINALITY").append(' ') //$NON-NLS-1$
									.append(cardinality).append(' ');
						}
					} catch (NumberFormatException nfe) {
						// absorb
					}
				}

			}

		}

		return sb.toString();
	}

	/**
	 * Rebuilds the DDL from stored source text rather than from the model attributes. Leading
	 * lines that are blank or start with "--" are collected into sb, and the rest goes to
	 * newSource. The text from the first '(' is then put after "CREATE FUNCTION" and the current
	 * schema-qualified name. For "-- c\nCREATE FUNCTION X(a INT) ..." the result is "-- c\nCREATE
	 * FUNCTION " + qualified name + " (a INT) ...". The prolog lines stay at the top because sb is
	 * reused as the DDL buffer.
	 */
	public String getCreateUDFDDL(ConnectionInfo	conInfo, UserDefinedFunction aUDF) throws IOException, Exception {
		init(aUDF, conInfo);
		String source = getSource((DB2Routine) aUDF);
		String schema;
		ReuseStringBuffer newSource = ReuseStringBuffer.getBuffer();
		ReuseStringBuffer sb = ReuseStringBuffer.getBuffer();
		int indexOfLeftParen;
		
		// Splitting on \r\n, \n or \r means the rebuilt text always uses '\n'.
		String[] sourceLines = source.split("\\r?\\n|\\r"); //handle all platform newline cases: \n, \r\n, \r  //$NON-NLS-1$
		boolean inPrologComments = true;

		for (String line : sourceLines) {
			if (inPrologComments) {
				if (line.matches("\\s*--.*") || line.trim().isEmpty()) //$NON-NLS-1$
					sb.append(line).append('\n');
				else {
					inPrologComments = false;
					newSource.append(line).append('\n');
				}
			} else
				newSource.append(line).append('\n');
		}
		// Only when a prolog was found is the source replaced by the remaining lines; otherwise
		// the original text, with its own line endings, is kept.
		if (sb.length() > 0) {
			source = ReuseStringBuffer.toString(newSource);
		}
		indexOfLeftParen = source.indexOf('(');
		if (indexOfLeftParen != -1) {
			// Falls back to the connection's definition when init left dbDefinition null, because
			// getSchema and getName format identifiers with it.
			if(dbDefinition == null && conInfo != null) {
				dbDefinition = conInfo.getDatabaseDefinition();
			}
			sb.append("CREATE FUNCTION").append(' '); //$NON-NLS-1$
			// qualified function name
			schema = getSchema();
			if (schema.length() > 0)
			sb.append(schema);
			sb.append(getName()).append(' ');
			sb.append(source.substring(indexOfLeftParen));
			source = ReuseStringBuffer.toString(sb);
		}
		return source;
	}

	/**
	 * Get the source code for this routine.
	 * Either use the fileName to retrieve it, or get the
	 * source code from the source body.
	 * @return the source code for the routine.
	 * @exception if there is a problem getting the source code.
	 */
	public static String getSource(Routine aRoutine) throws IOException,
			Exception {

		String sourceBody;
		boolean bSuccess = false;
		sourceBody = null;

		// A file name on a DB2Source takes precedence over the stored body. A relative file name
		// is resolved against the routine's project location. If there is no file name and no
		// non-empty body, an Exception is thrown.
		if (aRoutine.getSource() != null) {
			Source source = aRoutine.getSource();
			String fileName = null;
			if ( source instanceof DB2Source)
				fileName = ((DB2Source)source).getFileName();
			// Verify this fileName is a full path, if not try to resolve it.
			if (fileName != null && !new File(fileName).isAbsolute()) {
				IPath projectLoc = Utility.getSUBuilderProjectLoc((DB2Routine) aRoutine);
				fileName = new StringBuilder(String.valueOf(projectLoc.toOSString()))
						.append(File.separator).append(fileName).toString();
			}

			if (fileName != null) {
				sourceBody = getSource(fileName);
				bSuccess = true;
			}

			else if( source.getBody() != null && source.getBody().length() > 0 ) {
				sourceBody = source.getBody();
				bSuccess = true;
			}
		}

		if (bSuccess) {
			return sourceBody;
		} else {
			String[] subs= {"UDFCodeMge.getSource(Routine)","Failed to get source, possible model error."}; //$NON-NLS-1$ //$NON-NLS-2$
			throw new Exception(NLS.bind("", subs)); //$NON-NLS-1$
		}

	}

	/**
	 * Get the source code from the indicated file.
	 *
	 * @param sourceFilename
	 *                The java file name to be read.
	 * @return The source buffer from the java file.
	 * @throws IOException
	 */
	public static String getSource(String sourceFilename) throws IOException {
		// Read in the source file

		BufferedReader buffIn = new BufferedReader(new InputStreamReader(
				new FileInputStream(sourceFilename)));

		StringBuffer buffer = new StringBuffer();
		String line;

		try {
			while ((line = buffIn.readLine()) != null)
				buffer.append(line).append('\n');
		} finally {
			buffIn.close();
		}
		return buffer.toString();

	}

	public abstract String getMethodPrefix();

	public abstract void generateSource();

	/**
	 * The flag is ignored; this always delegates to generateSource().
	 */
	public void generateSource(boolean showExample) {

		generateSource();
	}

	public String getHeaderFragment() {
		return CGUtility.getFragments(headerFragments, ""); //$NON-NLS-1$
	}

	/**
	 * Adds the named fragment files to the existing list, creating it on first use.
	 */
	public void setHeaderFragment(String fragmentFilenames) {
		if (headerFragments == null) {
			headerFragments = new Vector();
		}
		CGUtility.setFragments(fragmentFilenames, headerFragments);
	}

	/**
	 * Replaces any earlier fragments. The list ends up holding only this file when it exists and
	 * is a regular file, and is empty otherwise.
	 */
	public void setHeaderFragment(File file) {
		try {
			headerFragments = new Vector();
			if (file != null && file.exists() && file.isFile()) {
				headerFragments.addElement(file);
			}
		} catch (Exception e) {
		}
	}
}
