package com.ibm.datatools.db2.cac.ddl;

import com.ibm.datatools.cac.common.Messages;
import com.ibm.datatools.cac.utils.LogUtils;
import com.ibm.datatools.cac.utils.SupportedFeatures;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.fe.RoutineDdlBuilder;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.internal.core.util.DdlBuilder;
import com.ibm.db.models.db2.DataCaptureType;
import com.ibm.db.models.db2.cac.CACAdabasColumn;
import com.ibm.db.models.db2.cac.CACAdabasTable;
import com.ibm.db.models.db2.cac.CACArray;
import com.ibm.db.models.db2.cac.CACCICSVSAMTable;
import com.ibm.db.models.db2.cac.CACColumn;
import com.ibm.db.models.db2.cac.CACDB2Table;
import com.ibm.db.models.db2.cac.CACDatabase;
import com.ibm.db.models.db2.cac.CACDatacomTable;
import com.ibm.db.models.db2.cac.CACExtendedOptions;
import com.ibm.db.models.db2.cac.CACIDMSColumn;
import com.ibm.db.models.db2.cac.CACIDMSPath;
import com.ibm.db.models.db2.cac.CACIDMSTable;
import com.ibm.db.models.db2.cac.CACIMSColumn;
import com.ibm.db.models.db2.cac.CACIMSIndex;
import com.ibm.db.models.db2.cac.CACIMSTable;
import com.ibm.db.models.db2.cac.CACIndex;
import com.ibm.db.models.db2.cac.CACModelPackage;
import com.ibm.db.models.db2.cac.CACNativeVSAMTable;
import com.ibm.db.models.db2.cac.CACPCBName;
import com.ibm.db.models.db2.cac.CACPCBNumber;
import com.ibm.db.models.db2.cac.CACProcedure;
import com.ibm.db.models.db2.cac.CACSeqTable;
import com.ibm.db.models.db2.cac.CACTable;
import com.ibm.db.models.db2.cac.CACView;
import com.ibm.db.models.db2.cac.IndexFileNameType;
import com.ibm.db.models.db2.cac.NameType;
import com.ibm.db.models.db2.cac.SelectionMethodType;
import com.ibm.db.models.db2.cac.VsamDataSetType;

import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.Vector;

import org.eclipse.datatools.modelbase.sql.accesscontrol.Privilege;
import org.eclipse.datatools.modelbase.sql.constraints.CheckConstraint;
import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey;
import org.eclipse.datatools.modelbase.sql.constraints.ReferenceConstraint;
import org.eclipse.datatools.modelbase.sql.constraints.UniqueConstraint;
import org.eclipse.datatools.modelbase.sql.expressions.QueryExpression;
import org.eclipse.datatools.modelbase.sql.routines.Parameter;
import org.eclipse.datatools.modelbase.sql.routines.ParameterMode;
import org.eclipse.datatools.modelbase.sql.routines.Procedure;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.datatools.modelbase.sql.tables.ViewTable;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.osgi.util.NLS;

/**
 * Reuses getName, getDataTypeString, getViewColumnList, createIndex and NEWLINE from DdlBuilder,
 * and sends rejected statements to the ClassicDdlGenerator. The error flag and the array-nesting
 * state are instance fields. One instance must therefore finish a statement before it starts the
 * next one.
 */
public class ClassicDdlBuilder extends DdlBuilder {

	/**
	 * DDL keyword tokens used in string concatenation. Many statements also spell the same words
	 * inline, so editing a constant does not change every place that word is produced.
	 */
	protected static final String READ = "READ";
	protected static final String ONLY = "ONLY";
	protected static final String IN = "IN";
	protected static final String OUT = "OUT";
	protected static final String INOUT = "INOUT";
	protected static final String IS = "IS";
	protected static final String TO = "TO";
	protected static final String RETURN = "RETURN";
	protected static final String COMMENT = "COMMENT";
	protected static final String COLUMN = "COLUMN";
	protected static final String GRANT = "GRANT";
	protected static final String DBADM = "DBADM";
	protected static final String DBTYPE = "DBTYPE";
	protected static final String ADABAS = "ADABAS";
	protected static final String ACCESS = "ACCESS";
	protected static final String DB2 = "DB2";
	protected static final String DATACOM = "DATACOM";
	protected static final String IDMS = "IDMS";
	protected static final String IMS = "IMS";
	protected static final String SEQUENTIAL = "SEQUENTIAL";
	protected static final String VSAM = "VSAM";
	protected static final String PLAN = "PLAN";
	protected static final String DSN = "DSN";
	protected static final String RECORD_EXIT = "RECORD EXIT";
	protected static final String MAXLENGTH = "MAXLENGTH";
	protected static final String DBD = "DBD";
	protected static final String INDEXROOT = "INDEXROOT";
	protected static final String SCHEDULEPSB = "SCHEDULEPSB";
	protected static final String PCBPREFIX = "PCBPREFIX";
	protected static final String PCBNAME = "PCBNAME";
	protected static final String PCBNUM = "PCBNUM";
	protected static final String DS = "DS";
	protected static final String DD = "DD";
	protected static final String DBNAME = "DBNAME";
	protected static final String SUBSCHEMA = "SUBSCHEMA";
	protected static final String USING = "USING";
	protected static final String URT = "URT";
	protected static final String VERSION = "VERSION";
	protected static final String ACCESS_LOADMOD = "ACCESS LOADMOD";
	protected static final String SET = "SET";
	protected static final String _NONE_ = "_NONE_";
	protected static final String _DBKEY_ = "_DBKEY_";
	protected static final String _RRNUM_ = "_RRNUM_";
	protected static final String TABLENAME = "TABLENAME";
	protected static final String STATUSVERSION = "STATUSVERSION";
	protected static final String ACCESS_USING = "ACCESS USING";
	protected static final String CICS_APPLID = "CICS APPLID";
	protected static final String LOGMODE = "LOGMODE";
	protected static final String TRANID = "TRANID";
	protected static final String NETNAME = "NETNAME";
	protected static final String SOURCE = "SOURCE";
	protected static final String DEFINITION = "DEFINITION";
	protected static final String DICTDBNAME = "DICTDBNAME";
	protected static final String ENTRY = "ENTRY";
	protected static final String FILE = "FILE";
	protected static final String DATAMAP = "DATAMAP";
	protected static final String DBID = "DBID";
	protected static final String ENCRYPTED = "ENCRYPTED";
	protected static final String OFFSET = "OFFSET";
	protected static final String LENGTH = "LENGTH";
	protected static final String DATATYPE = "DATATYPE";
	protected static final String COLTYPE = "COLTYPE";
	protected static final String USE = "USE";
	protected static final String CONVERSION = "CONVERSION";
	protected static final String RECORD = "RECORD";
	protected static final String FIELDNAME = "FIELDNAME";
	protected static final String REDEFINES = "REDEFINES";
	protected static final String RSECPSWD = "RSECPSWD";
	protected static final String MSECPSWD = "MSECPSWD";
	protected static final String BEGINLEVEL = "BEGINLEVEL";
	protected static final String ENDLEVEL = "ENDLEVEL";
	protected static final String OCCURS = "OCCURS";
	protected static final String LOADMOD = "LOADMOD";
	protected static final String MAXOCCURS = "MAXOCCURS";
	protected static final String DEPENDING = "DEPENDING";
	protected static final String EQUAL = "EQUAL";
	protected static final String ALL = "ALL";
	protected static final String KSDS = "KSDS";
	protected static final String ESDS = "ESDS";
	protected static final String RRDS = "RRDS";
	protected static final String PATH = "PATH";
	protected static final String OWNDER = "OWNER";
	protected static final String INDEXNAME = "INDEXNAME";
	protected static final String COLUMNAME = "COLUMNAME";
	
	protected static final String EXTERNAL = "EXTERNAL";
	protected static final String RESULT_SET = "RESULT SET";
	protected static final String LANGUAGE = "LANGUAGE";
	protected static final String NAME = "NAME";
	protected static final String STAY_RESIDENT = "STAY RESIDENT";
	protected static final String YES = "YES";
	protected static final String NO = "NO";
	protected static final String RUN_OPTIONS = "RUN OPTIONS";
	protected static final String DATA = "DATA";
	protected static final String CAPTURE = "CAPTURE";
	
	protected static final String NONE = "NONE";
	protected static final String CHANGES = "CHANGES";
	
	protected static final String SUBSYSTEM = "SUBSYSTEM";

	protected static final String EXECUTE = "EXECUTE";
	protected static final String PUBLIC = "PUBLIC";
	protected static final String REVOKE = "REVOKE";
	protected static final String FROM = "FROM";
	
	protected static final String MQT = "MQT";

	
	// Type DOUBLE should be DOUBLE PRECISION in Classic
	protected static final String DOUBLE = "DOUBLE";
	protected static final String PRECISION = "PRECISION";
	
	protected static final String TIMESTMP = "TIMESTMP";
	protected static final String TIMESTAMP = "TIMESTAMP";
	
	protected static final String XM_URL = "XM URL";
	protected static final String LOGGING_TO = "LOGGING TO";
	
	protected static final String BEGIN_COMMENT = "/*";
	protected static final String END_COMMENT = "*/";

	/**
	 * A null value or password that starts with these two characters is treated as a hex literal
	 * and written unquoted. Any other value is wrapped in apostrophes.
	 */
	protected static final String HEX_START = "x'";
	
	/**
	 * Number of BEGINLEVEL groups currently open while one table's columns are written. Each
	 * ENDLEVEL lowers it by one. The table builders close any groups still open after the last
	 * column.
	 */
	private int prevLevel;
	/**
	 * Arrays that enclosed the previous column, innermost first. getArrayString compares the next
	 * column's arrays with these by identity to decide whether that column stays inside the open
	 * groups.
	 */
	private Vector prevArrays = new Vector ();
	private ClassicDdlGenerator generator;
	/**
	 * Set by any validation step, including the column, clause and parameter helpers. Each public
	 * create method clears it first and tests it last, so helpers must run between those two
	 * points.
	 */
	private boolean syntaxError = false;

/**
 * The generator is kept so a failing statement can be reported to it rather than returned.
 */
public ClassicDdlBuilder(ClassicDdlGenerator generator) {
	super();
	this.generator = generator;
}

/**
 * Builds CREATE TABLE ... DBTYPE ADABAS FILE n. The optional clauses VIEW, DBID, RSECPSWD and
 * MSECPSWD follow, then the columns and primary key. This path runs its own column loop, so it
 * resets prevLevel itself instead of relying on getAllColumns.
 */
public String createTable(CACAdabasTable table, boolean quoteIdentifiers, boolean qualifyNames) {
	String statement = "";
	syntaxError = false;
	prevLevel = 0;
	// The schema length is checked only when names are qualified. For example, a 9-character
	// schema is rejected with qualifyNames set and passes without it.
	if (qualifyNames && table.getSchema().getName().trim().length() > 8) {
		String errorMsg = Messages.SchemaNameTooLong;
		statement += formatError(errorMsg, null);
		syntaxError = true;
	}
	if (emptyString(table.getName())) {
		String errorMsg = Messages.ClassicDdlBuilder_0;
		statement += formatError(errorMsg, null);
		syntaxError = true;
	} else if (table.getName().trim().length() > 18) {
		String errorMsg = Messages.ClassicDdlBuilder_44;
		statement += formatError(errorMsg, null);
		syntaxError = true;
	}
	statement += "CREATE TABLE " + getName(table, quoteIdentifiers, qualifyNames) + " " + DBTYPE + " " + ADABAS + NEWLINE +
			"\t" + FILE + " " + table.getAdabasFile();
	if (!emptyString(table.getViewName())) {
		statement += NEWLINE + "\t" + "VIEW" + " " + formatName(table.getViewName(), quoteIdentifiers) +" ";
	}
	// DBID is written only for positive values, so a DBID of 0 leaves the clause out.
	if (table.getAdabasDBID() > 0) {
		statement += NEWLINE + "\t" + DBID + " " + table.getAdabasDBID() + " ";
	}
	if (!emptyString(table.getReadPassword())) {
		statement += NEWLINE + "\t"+ RSECPSWD + " ";
		// An encrypted password is written as ENCRYPTED x'...'. A plain password is placed between
		// apostrophes directly, without going through getSingleQuotedString.
		if (table.isReadEncrypted()) {
			statement += " ENCRYPTED " + HEX_START + table.getReadPassword() + "'";
		} else {
			statement += "'" + table.getReadPassword() + "'";
		}
	}
	if (!emptyString(table.getModifyPassword())) {
		statement += NEWLINE + "\t"+ MSECPSWD + " ";
		if (table.isModifyEncrypted()) {
			statement += " ENCRYPTED " + HEX_START + table.getModifyPassword() + "'";
		} else {
			statement += "'" + table.getModifyPassword() + "'";
		}
	}
	statement += NEWLINE + "(" + NEWLINE;

	// Nesting state left over from an earlier table must not leak into this one.
	prevArrays.clear ();
	for (Iterator it = table.getColumns().iterator(); it.hasNext(); ) { 
		Object obj = it.next();
		// Only CACAdabasColumn entries produce text. A comma is still added whenever the iterator
		// has more entries.
		if (obj instanceof CACAdabasColumn) {
			CACAdabasColumn column = (CACAdabasColumn) obj;
			statement += NEWLINE + getAdabasColumnString(column, quoteIdentifiers, qualifyNames);
			if (it.hasNext()) {
				statement += ",";
			}
		}
	}						
	// The last column carries no trailing comma, so each remaining group is closed with a leading
	// comma. With prevLevel 2 this appends ",\n\tENDLEVEL 2,\n\tENDLEVEL 1".
	while (prevLevel > 0) {
		statement += "," + NEWLINE + "\t" + ENDLEVEL + " " + prevLevel;
		prevLevel--;
	}
	statement += getPrimaryKeyClause(table, quoteIdentifiers);
	statement += NEWLINE + "\t" + ")";
	// On failure the generator receives the full text inside one comment block, and the caller
	// gets null instead of DDL.
	if (syntaxError) {
		generator.issueErrorMsg(Messages.ClassicDdlBuilder_1, formatError("", statement));
		return null;
	}
	return statement;
}

/**
 * Builds one Adabas column entry in this order: any BEGINLEVEL/ENDLEVEL lines, the name, the
 * SOURCE clause, USE AS type, optional WITH CONVERSION, and optional NULL IS. Date, time and
 * timestamp rules set syntaxError for the enclosing createTable.
 */
private String getAdabasColumnString(CACAdabasColumn column, boolean quoteIdentifiers, boolean qualifyNames) {
	String columnString = "";
	EList arrays = column.getArrays ();
	// An array whose level is still 0 is given a level before getArrayString reads it. With one
	// array it gets 1. With two arrays, element 0 (the inner one) gets 2 and element 1 gets 1. The
	// change runs as a set command through the plugin's command manager, so it alters the model
	// itself, not just this output.
	if (arrays != null && arrays.size () > 0) {
		EStructuralFeature feature = CACModelPackage.eINSTANCE.getCACArray_Level();
		if (arrays.size () == 1) {
			CACArray cacArray = (CACArray)arrays.get (0);
			if (cacArray.getLevel () == 0) {
				ICommand cmd = CommandFactory.INSTANCE.createSetCommand ("", cacArray, feature, new Integer (1));
				DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
			}
		}
		else if (arrays.size () == 2) {
			CACArray cacArray = (CACArray)arrays.get (0);
			if (cacArray.getLevel () == 0) {
				ICommand cmd = CommandFactory.INSTANCE.createSetCommand ("", cacArray, feature, new Integer (2));
				DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
			}
			cacArray = (CACArray)arrays.get (1);
			if (cacArray.getLevel () == 0) {
				ICommand cmd = CommandFactory.INSTANCE.createSetCommand ("", cacArray, feature, new Integer (1));
				DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
			}
		}
	}
	// Array clauses must come before the column they enclose, which is why they lead the column
	// string.
	columnString += getArrayString(column, quoteIdentifiers, true);
	columnString += "\t" + formatName(column.getName(), quoteIdentifiers);
	// A redefined field names the field it overlays and maps it by offset and length. For example,
	// offset 4 and length 2 gives DATAMAP OFFSET 4 LENGTH 2. A plain field only names its source
	// field.
	if (column.isRedefines()) {
		columnString += NEWLINE + "\t\t" + SOURCE + " " + REDEFINES + " " + FIELDNAME + 
				" " + getSingleQuotedString(column.getFieldName()) + NEWLINE + "\t\t" + DATAMAP + 
				" " + OFFSET + " " + column.getRedefinesOffset() + " " + LENGTH + " " + 
				column.getFieldLength();
	}
	else {	
		columnString += NEWLINE + "\t\t" + SOURCE + " " + DEFINITION + " " + FIELDNAME + " " + 
				getSingleQuotedString (column.getFieldName());
	}
	String dtString = getDataTypeString(column, column.getTable().getSchema(), qualifyNames);
	// These are type-specific suffixes. LONG VARCHAR needs an explicit DATAMAP LENGTH, and DOUBLE
	// becomes DOUBLE PRECISION. A date or time field needs its format string, which is appended
	// quoted after the type (for example USE AS DATE 'YYYYMMDD'). A missing format is an error.
	if (dtString.trim().equals("LONG VARCHAR")) {
		columnString += NEWLINE + "\t\t" + DATAMAP + " " + LENGTH + " " + column.getFieldLength();
	}
	else if (dtString.trim().equals("DOUBLE")) {
		dtString += " " + PRECISION;
	}
	else if (column.isDateField() || dtString.trim().equals("DATE")) {
		if (emptyString(column.getDateFormat())) {
			dtString += formatError(Messages.ClassicDdlBuilder_Date, null);
			syntaxError = true;
		}
		else {
			dtString += " '" + column.getDateFormat().trim() + "'";
		}
	}
	else if (column.isTimeField() || dtString.trim().equals("TIME")) {
		if (emptyString(column.getTimeFormat())) {
			dtString += formatError(Messages.ClassicDdlBuilder_Time, null);
			syntaxError = true;
		}
		else {
			dtString += " '" + column.getTimeFormat().trim() + "'";
		}
	}
	else if (dtString.trim().equals(TIMESTAMP) || dtString.trim().equals(TIMESTAMP)) {
		syntaxError = true;
		dtString += formatError(Messages.ClassicDdlBuilder_TimeStamp, null);		
	}
	columnString += NEWLINE + "\t\t" + USE + " " + "AS" + " " + dtString;
	// An empty or null field procedure adds no conversion clause.
	String convExit = column.getFieldProc ();
	if (convExit != null && !convExit.equals("")) {
		columnString += NEWLINE + "\t" + "\t" + "WITH" + " " + CONVERSION + " " + formatName(convExit, quoteIdentifiers);
	}
	// x'FF' is written as is; N/A becomes 'N/A'. The hex test looks at the first two characters of
	// the untrimmed value.
	String nullValue = column.getNullValue ();
	if (nullValue != null && !nullValue.equals("")) {
		if (((nullValue.trim()).length() > 1) && ((nullValue.substring(0,2)).equals(HEX_START))){
			columnString += NEWLINE + "\t" + "\t" + "NULL" + " " + IS + " " + nullValue; 
		}
		else {
			columnString += NEWLINE + "\t" + "\t" + "NULL" + " " + IS + " " + getSingleQuotedString(nullValue);
		}
	}
	
	return columnString;
}

/**
 * Builds CREATE TABLE ... DBTYPE DB2 from the creator, the DB2 table name, the subsystem, the
 * object type and the plan. A missing property is reported and replaced by an empty string, so the
 * rest of the text can still be built for the error report.
 */
public String createTable(CACDB2Table table, boolean quoteIdentifiers, boolean qualifyNames) {
	String statement = "";
	String typeName = "";
	syntaxError = false;
	
	if (qualifyNames && table.getSchema().getName().trim().length() > 8) {
		String errorMsg = Messages.SchemaNameTooLong;
		statement += formatError(errorMsg, null);
		syntaxError = true;
	}
	if (emptyString(table.getName())) {
		String errorMsg = Messages.ClassicDdlBuilder_3;
		statement += formatError(errorMsg, null);
		syntaxError = true;
	} else if (table.getName().trim().length() > 18) {
		String errorMsg = Messages.ClassicDdlBuilder_44;
		statement += formatError(errorMsg, null);
		syntaxError = true;
	}

	String creator = table.getDb2Creator();
	String db2Table = table.getDb2TableName();
	String subsystem = table.getDb2SubsystemId();
	String type = table.getDb2TableType().trim();
	String plan = table.getDb2Plan();

	if (emptyString(creator)) {
		String errorMsg = Messages.ClassicDdlBuilder_4;
		statement += formatError(errorMsg, null);
		syntaxError = true;
		creator = "";
	}
	if (emptyString(db2Table)) {
		String errorMsg = Messages.ClassicDdlBuilder_5;
		statement += formatError(errorMsg, null);
		syntaxError = true;
		db2Table = "";
	}
	if (emptyString(subsystem)) {
		String errorMsg = Messages.ClassicDdlBuilder_6;
		statement += formatError(errorMsg, null);
		syntaxError = true;
		subsystem = "";
	}
	if (emptyString(type)) {
		String errorMsg = Messages.ClassicDdlBuilder_7;
		statement += formatError(errorMsg, null);
		syntaxError = true;
		type = ""; 
	}
	else if (type.equals("A")) {
		typeName = "ALIAS";
	}
	else if (type.equals("T")) {
		typeName = "TABLE";
	}
	else if (type.equals("V")) {
		typeName = "VIEW";
	}
	else if (type.equals("M")) {
		typeName = MQT;
	}
	if (emptyString(plan)) {
		String errorMsg = Messages.ClassicDdlBuilder_12;
		statement += formatError(errorMsg, null);
		syntaxError = true;
		plan = "";
	}
	// The layout is the type word and creator.table on one line, then SUBSYSTEM, then USING PLAN,
	// each name passed through formatName.
	statement += "CREATE TABLE " + getName(table, quoteIdentifiers, qualifyNames) + " " + DBTYPE + " " + DB2 + NEWLINE +
			"\t"+ typeName + " " + formatName(creator, quoteIdentifiers) + "." + 
			formatName(db2Table, quoteIdentifiers) + NEWLINE + "\t" + SUBSYSTEM + " " + 
			formatName(subsystem, quoteIdentifiers)+ NEWLINE + "\t"+ USING + " " + PLAN + " " +
			formatName(plan, quoteIdentifiers);
	statement += NEWLINE + "(";	
	
	// DB2 columns go through getDB2ColumnString, not getAllColumns, so no array groups or DATAMAP
	// clauses are produced here.
	Iterator it = table.getColumns().iterator();
	while (it.hasNext()) {
		CACColumn column = (CACColumn)it.next();
		statement += NEWLINE + "\t" + getDB2ColumnString (column, quoteIdentifiers, qualifyNames);		
		if (it.hasNext()) {
			statement += ",";
		}
	}
	// The trace records the text before and after the primary key is appended.
	LogUtils.getInstance().writeTrace("createTable: Create table statement with columns " + statement, null);
	statement += getPrimaryKeyClause (table, quoteIdentifiers);	
	statement += NEWLINE + "\t" + ")";
	LogUtils.getInstance().writeTrace("createTable: Create table statement with primary key " + statement, null);
	
	if (syntaxError) {
		generator.issueErrorMsg(Messages.ClassicDdlBuilder_13, formatError("", statement));
		return null;
	}
	return statement;
}

/**
 * Writes name USE AS type, plus NOT NULL for a non-nullable column. DOUBLE becomes DOUBLE
 * PRECISION and TIMESTAMP becomes TIMESTMP. Both tests need an exact match, so a type string such
 * as TIMESTAMP(6) is left unchanged.
 */
protected String getDB2ColumnString(CACColumn column, boolean quoteIdentifiers, boolean qualifyNames) {
	String columnString = "";
	
	String dtString = getDataTypeString(column, column.getTable().getSchema(), qualifyNames);
	if(dtString.equals("DOUBLE")){
		dtString += " PRECISION";
	} else if (dtString.equals("TIMESTAMP")){
		dtString = "TIMESTMP";
	}
	columnString += "\t" + formatName(column.getName(), quoteIdentifiers) + " " + USE + " " + "AS" + " " + dtString;
	if(!column.isNullable()){
		columnString += " NOT NULL";
	}

	return columnString;
}
/**
 * Builds CREATE TABLE ... DBTYPE DATACOM. TABLENAME, STATUSVERSION and the URT name are all
 * required. Each missing one adds a message and is replaced by an empty string.
 */
public String createTable(CACDatacomTable table, boolean quoteIdentifiers, boolean qualifyNames) {
	String statement = "";
	syntaxError = false;
	
	String dataTxt = table.getDatacomTableName();
	String statusVer = table.getStatusVersion();
	String urt = table.getUrtName();
	
	if (qualifyNames && table.getSchema().getName().trim().length() > 8) {
		String errorMsg = Messages.SchemaNameTooLong;
		statement += formatError(errorMsg, null);
		syntaxError = true;
	}
	if (emptyString(table.getName())) {
		String errorMsg = Messages.ClassicDdlBuilder_14;
		statement += formatError(errorMsg, null);
		syntaxError = true;
	} else if (table.getName().trim().length() > 18) {
		String errorMsg = Messages.ClassicDdlBuilder_44;
		statement += formatError(errorMsg, null);
		syntaxError = true;
	}
	
	if (emptyString(dataTxt)) {
		dataTxt = "";
		String errorMsg = Messages.ClassicDdlBuilder_15;
		statement += formatError(errorMsg, null);
		syntaxError = true;
	}
	if (emptyString(statusVer)) {
		statusVer = "";
		String errorMsg = Messages.ClassicDdlBuilder_16;
		statement += formatError(errorMsg, null);
		syntaxError = true;
	}
	if (emptyString(urt)) {
		urt = "";
		String errorMsg = Messages.ClassicDdlBuilder_17;
		statement += formatError(errorMsg, null);
		syntaxError = true;
	}
	// The layout is TABLENAME t STATUSVERSION IS s on one line, then ACCESS USING URT u, then the
	// column list from getAllColumns.
	statement += "CREATE TABLE " + getName(table, quoteIdentifiers, qualifyNames) + " " + DBTYPE + " " + DATACOM + 
			NEWLINE + "\t" + TABLENAME + " " + formatName(dataTxt, quoteIdentifiers) + " " + STATUSVERSION + 
			" " + IS + " " + formatName(statusVer, quoteIdentifiers) + NEWLINE + 
			"\t" + ACCESS  + " " + USING + " " + URT + " " + formatName(urt, quoteIdentifiers) + NEWLINE;
	statement += "(" + NEWLINE;		
	statement += getAllColumns (table, quoteIdentifiers, qualifyNames);
	statement += getPrimaryKeyClause (table, quoteIdentifiers);									
	statement += "\t)";
	if (syntaxError) {
		generator.issueErrorMsg(Messages.ClassicDdlBuilder_18, formatError("", statement));
		return null;
	}
	return statement;
}

/**
 * Builds CREATE TABLE ... DBTYPE IDMS. An optional VSAM file type and DICTDBNAME come first, then
 * schema SUBSCHEMA IS subschema, then the optional VERSION, DBNAME and ACCESS LOADMOD, then the
 * record PATH.
 */
public String createTable(CACIDMSTable table, boolean quoteIdentifiers, boolean qualifyNames) {
	String statement = "";
	syntaxError = false;
	
	if (qualifyNames && table.getSchema().getName().trim().length() > 8) {
		String errorMsg = Messages.SchemaNameTooLong;
		statement += formatError(errorMsg, null);
		syntaxError = true;
	}
	if (emptyString(table.getName())) {
		String errorMsg = Messages.ClassicDdlBuilder_19;
		statement += formatError(errorMsg, null);
		syntaxError = true;
	} else if (table.getName().trim().length() > 18) {
		String errorMsg = Messages.ClassicDdlBuilder_44;
		statement += formatError(errorMsg, null);
		syntaxError = true;
	}
	statement += "CREATE TABLE " + getName(table, quoteIdentifiers, qualifyNames) + " " + DBTYPE + " " + IDMS + 
			NEWLINE + "\t";
	// The NONE_LITERAL type writes nothing. Otherwise VSAM is followed by KSDS, ESDS or RRDS when
	// the type matches one of them.
	if (table.getVsamDataSet() != VsamDataSetType.NONE_LITERAL) {
		statement += "VSAM ";
		if (table.getVsamDataSet() == VsamDataSetType.KSDS_LITERAL) {
			statement += "KSDS ";
		}
		else if (table.getVsamDataSet() == VsamDataSetType.ESDS_LITERAL) {
			statement += "ESDS ";
		}
		else if (table.getVsamDataSet() == VsamDataSetType.RRDS_LITERAL) {
			statement += "RRDS ";
		}
	}
	if (!emptyString(table.getDictionaryDatabaseName())) {
		statement += "DICTDBNAME IS " + formatName(table.getDictionaryDatabaseName(), quoteIdentifiers) + NEWLINE;
	}
	statement += "\t"+formatName(table.getSchemaName(), quoteIdentifiers)+ " " + SUBSCHEMA + " " + IS+ " " + formatName(table.getSubschemaName(), quoteIdentifiers);
	if (!emptyString(table.getSchemaVersion())) {
		statement += NEWLINE + "\t" + VERSION + " " + IS + " " + table.getSchemaVersion();
	}
	if (!emptyString(table.getDatabaseName())) {
		statement += NEWLINE + "\t" + DBNAME + " " + IS +  " "  + formatName(table.getDatabaseName(), quoteIdentifiers);
	}
	if (!emptyString(table.getAccessModule())) {
		statement += NEWLINE + "\t" + ACCESS + " " + LOADMOD + " " + IS + " " + formatName(table.getAccessModule(), quoteIdentifiers);
	}
	// Walks the linked path from the first record onward. Each following hop writes SET IS
	// set,record with an optional ALIAS. For example, records EMP then DEPT joined by set DEPT-EMP
	// give "PATH IS( EMP,\n\tSET IS DEPT-EMP,DEPT )".
	statement += NEWLINE + "\t" + PATH + " " + IS + "(" + " ";
	
	CACIDMSPath curRecord = table.getCACIDMSPath();
	if (curRecord != null) {
		statement += formatName(curRecord.getRecordName(), quoteIdentifiers);
		if (!emptyString(curRecord.getAlias())) {
			statement += " ALIAS " + formatName(curRecord.getAlias(), quoteIdentifiers);
		}
		while (curRecord.getNextPath() != null) {
			curRecord = curRecord.getNextPath();
			
			String setName = curRecord.getSetName();
			// A blank set name is written as _NONE_ in double quotes, whatever quoteIdentifiers
			// says.
			if (emptyString(setName)) {
				setName = formatName(_NONE_, true);
			} else {
				setName = formatName(curRecord.getSetName(), quoteIdentifiers);
			}
			statement += "," + NEWLINE + "\t" + SET + " " + IS + " " + setName + "," +
					formatName(curRecord.getRecordName(), quoteIdentifiers);
			if (!emptyString(curRecord.getAlias())) {
				statement += " ALIAS " + formatName(curRecord.getAlias(), quoteIdentifiers);
			}
		}
	}
	else {
		// A table without a path is an error, but the empty PATH IS( ) text is still built for the
		// report.
		String errorMsg = Messages.ClassicDdlBuilder_20;
		statement += formatError(errorMsg, null);
		syntaxError = true;
	}	
	
	statement += " )" + NEWLINE + "(" + NEWLINE;		
	statement += getAllColumns (table, quoteIdentifiers, qualifyNames);
	statement += getPrimaryKeyClause (table, quoteIdentifiers);									
	statement += ")";
	if (syntaxError) {
		generator.issueErrorMsg(Messages.ClassicDdlBuilder_21, formatError("", statement));
		return null;
	}
	return statement;
}

/**
 * Builds CREATE TABLE ... DBTYPE IMS dbd. An optional INDEXROOT comes next, then the leaf segment
 * with an optional SUBSYSTEM, an optional SCHEDULEPSB, and the PCB selection clause, followed by
 * columns and primary key.
 */
public String createTable(CACIMSTable table, boolean quoteIdentifiers, boolean qualifyNames) {
	String statement = "";
	syntaxError = false;

	if (qualifyNames && table.getSchema().getName().trim().length() > 8) {
		String errorMsg = Messages.SchemaNameTooLong;
		statement += formatError(errorMsg, null);
		syntaxError = true;
	}
	if (emptyString(table.getName())) {
		String errorMsg = Messages.ClassicDdlBuilder_22;
		statement += formatError(errorMsg, null);
		syntaxError = true;
	} else if (table.getName().trim().length() > 18) {
		String errorMsg = Messages.ClassicDdlBuilder_44;
		statement += formatError(errorMsg, null);
		syntaxError = true;
	}
	statement += "CREATE TABLE " + getName(table, quoteIdentifiers, qualifyNames) + 
			" " + DBTYPE + " " + IMS + " " + formatName(table.getDbdName(), quoteIdentifiers) + NEWLINE;
	if (table.getIndexRoot() != null) {
		statement += "\t" + INDEXROOT + " " + formatName(table.getIndexRoot().getName(), quoteIdentifiers) + NEWLINE;
	}
	// The leaf segment is dereferenced without a null check, so an IMS table must have one before
	// DDL is built.
	statement += "\t" + formatName(table.getLeafSegment().getName(), quoteIdentifiers) + " ";
	if (!emptyString(table.getImsSSID())) {
		statement += "\t" + SUBSYSTEM + " " + formatName(table.getImsSSID(), quoteIdentifiers);
	}
	statement += NEWLINE;
	if (!emptyString(table.getPsbName())) {
		// SCHEDULEPSB lists the PSB name and, when present, the join PSB name: (PSB1, PSB2).
		statement += "\t" + SCHEDULEPSB + " (" + formatName(table.getPsbName(), quoteIdentifiers);
		if (!emptyString(table.getJoinPsbName()))
			statement += ", " + formatName(table.getJoinPsbName(), quoteIdentifiers);
		statement += ")" + NEWLINE;
	}
	// Exactly one PCB selection form is written, matching the selection method: a prefix, a list
	// of PCB names, or a list of PCB numbers. Any other method writes none.
	if (table.getSelectionMethod() == SelectionMethodType.PCBPREFIX_LITERAL) {
		statement += "\t" + PCBPREFIX + " " + formatName(table.getPcbPrefix(), quoteIdentifiers);
	}
	else if (table.getSelectionMethod() == SelectionMethodType.NAME_LITERAL) {
		statement += "\t" + PCBNAME + "(";
		for (Iterator i = table.getPcbName().iterator(); i.hasNext(); ) {
			CACPCBName obj = (CACPCBName)i.next();			
			statement += " " + formatName(obj.getName(), quoteIdentifiers);
			if (i.hasNext()) {
				statement += "," + NEWLINE + "\t" + "\t";
			}
		}
		statement += ")";
	}
	else if (table.getSelectionMethod() == SelectionMethodType.NUMBER_LITERAL) {
		statement += "\t" + PCBNUM + "(";
		for (Iterator i = table.getPcbNumber().iterator(); i.hasNext(); ) {
			CACPCBNumber obj = (CACPCBNumber)i.next();
			statement += " " + obj.getPcbOrdinal();
			// A count is shown only above 1. Ordinal 3 with count 2 gives " 3 ( 2 )", and ordinal
			// 5 with count 1 gives " 5".
			if (obj.getPcbCount() > 1) {
				statement += " ( " + obj.getPcbCount() + " " + ")";
			}
			if (i.hasNext()) {
				statement += "," + NEWLINE + "\t" + "\t";
			}
		}
		statement += ")";
	}
	statement += NEWLINE + "(" + NEWLINE;
	statement += getAllColumns (table, quoteIdentifiers, qualifyNames);
	statement += getPrimaryKeyClause (table, quoteIdentifiers);									
	statement += ")";
	if (syntaxError) {
		generator.issueErrorMsg(Messages.ClassicDdlBuilder_23, formatError("", statement));
		return null;
	}
	return statement;
}

/**
 * Builds CREATE TABLE ... DBTYPE VSAM for CICS-accessed files. The CICS connection clause, the
 * optional DSN clause and the optional record exit are evaluated inside the concatenation. Their
 * validation therefore runs before syntaxError is tested.
 */
public String createTable(CACCICSVSAMTable table, boolean quoteIdentifiers, boolean qualifyNames) {
	String statement = "";
	syntaxError = false;
	
	if (qualifyNames && table.getSchema().getName().trim().length() > 8) {
		String errorMsg = Messages.SchemaNameTooLong;
		statement += formatError(errorMsg, null);
		syntaxError = true;
	}
	if (emptyString(table.getName())) {
		String errorMsg = Messages.ClassicDdlBuilder_24;
		statement += formatError(errorMsg, null);
		syntaxError = true;
	} else if (table.getName().trim().length() > 18) {
		String errorMsg = Messages.ClassicDdlBuilder_44;
		statement += formatError(errorMsg, null);
		syntaxError = true;
	}
	
	statement += "CREATE TABLE " + getName(table, quoteIdentifiers, qualifyNames) + " " + DBTYPE + " " + VSAM +
			NEWLINE + getCICSClause(table, quoteIdentifiers) + 
			NEWLINE + getDSNameClause(table, quoteIdentifiers) + " " +
			getRecordExitClause(table, quoteIdentifiers) + NEWLINE;
	statement += "(" + NEWLINE;		
	statement += getAllColumns (table, quoteIdentifiers, qualifyNames);
	statement += getPrimaryKeyClause (table, quoteIdentifiers);									
	statement += ")";
	if (syntaxError) {
		generator.issueErrorMsg(Messages.ClassicDdlBuilder_25, formatError("", statement));
		return null;
	}
	return statement;
}


/**
 * The CICS variant returns the clause with no leading tab or trailing newline, because the caller
 * places it after the DSN clause on the same line.
 */
private String getRecordExitClause(CACCICSVSAMTable table, boolean quoteIdentifiers) {
	String clause = "";
	String name = table.getRecordExitName();
	if (!emptyString(name)) {
		clause = "RECORD EXIT " + formatName(name, quoteIdentifiers) + " " + MAXLENGTH + " " + table.getRecordExitMaxLen();
	}
	return clause;
}

/*
 * The DS NAME clause is only included if the database version supports it.
 */
private String getDSNameClause(CACCICSVSAMTable table, boolean quoteIdentifiers) {
	// Returns an empty string both when the version lacks the feature and when the table has no
	// data set name.
	String clause = "";
    //Get the database version
	String version = table.getSchema().getDatabase().getVersion();
	if (!SupportedFeatures.isUpdateDSNameSupported(version)) {
		return clause;
	}
	String name = table.getDataSetName();
	if (!emptyString(name)) {
		clause = "\t" + "DSN " + formatName(name, quoteIdentifiers);
	}
	return clause;
}

/**
 * Needs the FCT name, local APPLID, CICS APPLID, LOGMODE and TRANID. Each blank one adds an error
 * comment and is replaced by an empty string. The optional remote network adds NETNAME on its own
 * line.
 */
private String getCICSClause(CACCICSVSAMTable table, boolean quoteIdentifiers) {
	String clause = "";
	String cicsFCTName = table.getCicsFCTName();
	String localApplid = table.getLocalApplid();
	String cicsApplid = table.getCicsApplid();
	String logMode = table.getLogMode();
	String cicsTransid = table.getCicsTransid();
	
	if (emptyString(cicsFCTName)) {
		cicsFCTName = "";
		String errorMsg = Messages.ClassicDdlBuilder_26;
		clause += formatError(errorMsg, null);
		syntaxError = true;
	}
	if (emptyString(localApplid)) {
		localApplid = "";
		String errorMsg = Messages.ClassicDdlBuilder_27;
		clause += formatError(errorMsg, null);
		syntaxError = true;
	}
	if (emptyString(cicsApplid)) {
		cicsApplid = "";
		String errorMsg = Messages.ClassicDdlBuilder_28;
		clause += formatError(errorMsg, null);
		syntaxError = true;
	}
	if (emptyString(logMode)) {
		logMode = "";
		String errorMsg = Messages.ClassicDdlBuilder_29;
		clause += formatError(errorMsg, null);
		syntaxError = true;
	}
	if (emptyString(cicsTransid)) {
		cicsTransid = "";
		String errorMsg = Messages.ClassicDdlBuilder_30;
		clause += formatError(errorMsg, null);
		syntaxError = true;
	}
	// The layout is DD fct, then CICS APPLID local remote, then LOGMODE mode TRANID id, each on
	// its own tab-indented line.
	clause += "\t" + DD + " " + formatName(cicsFCTName, quoteIdentifiers) + NEWLINE + "\t" + CICS_APPLID + " " + 
			formatName(localApplid, quoteIdentifiers) + " " + formatName(cicsApplid, quoteIdentifiers) + 
			NEWLINE + "\t" + LOGMODE + " " + formatName(logMode, quoteIdentifiers) + " " + TRANID + " " 
			+ formatName(cicsTransid, quoteIdentifiers);
	
	String name = table.getRemoteNetwork();
	if (!emptyString(name)) {
		clause += NEWLINE + "\t" + NETNAME + " " + formatName(name, quoteIdentifiers);
	}
	return clause;
}

/**
 * Builds CREATE TABLE ... DBTYPE VSAM with a DD or DS data set clause. An XM URL clause follows
 * when the database version supports it, then the optional record exit, columns and primary key.
 */
public String createTable(CACNativeVSAMTable table, boolean quoteIdentifiers, boolean qualifyNames) {
	String statement = "";
	syntaxError = false;
	
	if (qualifyNames && table.getSchema().getName().trim().length() > 8) {
		String errorMsg = Messages.SchemaNameTooLong;
		statement += formatError(errorMsg, null);
		syntaxError = true;
	}
	if (emptyString(table.getName())) {
		String errorMsg = Messages.ClassicDdlBuilder_31;
		statement += formatError(errorMsg, null);
		syntaxError = true;
	} else if (table.getName().trim().length() > 18) {
		String errorMsg = Messages.ClassicDdlBuilder_44;
		statement += formatError(errorMsg, null);
		syntaxError = true;
	}
	statement += "CREATE TABLE " + getName(table, quoteIdentifiers, qualifyNames) + " " + DBTYPE + " " + VSAM + NEWLINE +
			"\t" + getDdDsClause(table, quoteIdentifiers) + NEWLINE + "\t";
	
	

	String xmURL = table.getXmURL();
	// XM URL clauses are only generated for database versions that support them
	String dbVersion = table.getSchema().getDatabase().getVersion();
	// When the version does not support XM URL, both the URL and the data-capture check below are
	// skipped entirely.
	if (SupportedFeatures.isXmURLSupported(dbVersion)) {
		if (!emptyString(xmURL)) {
			// An invalid URL is reported but still written, so the error report shows the value
			// that was rejected.
			if (!isValidXmURL(xmURL)) {
				String errorMsg = "XM URL format must be XM1/dddd/qqqq where dddd= 4 char Data space name and qqqq= 4 char Queue name.";
				statement += formatError(errorMsg, null);
				syntaxError = true;
			} 
			// LOGGING TO is not added for V9
			if (!dbVersion.equals("V9") && !emptyString(table.getLogSuffix()) ) {
				statement += XM_URL + " " +  getDoubleQuotedString(table.getXmURL().trim()) +  
				" " + LOGGING_TO + " " + getDoubleQuotedString(table.getLogSuffix().trim()) + NEWLINE + "\t";
			} else {
				statement += XM_URL + " " +  getDoubleQuotedString(table.getXmURL().trim()) +  NEWLINE + "\t";
			}
		} else if (table.getDataCapture() == DataCaptureType.CHANGES_LITERAL ) {
			String errorMsg = "XM URL is required for native VSAM data capture.";
			statement += formatError(errorMsg, null);
			syntaxError = true;
		}
	}
	// The record exit clause supplies its own tab and newline, so "(" can follow it directly.
	statement += getRecordExitClause(table, quoteIdentifiers)+ "(" + NEWLINE;	
	statement += getAllColumns (table, quoteIdentifiers, qualifyNames);
	statement += getPrimaryKeyClause (table, quoteIdentifiers);									
	statement += ")";
	if (syntaxError) {
		generator.issueErrorMsg(Messages.ClassicDdlBuilder_32, formatError("", statement));
		return null;
	}
	return statement;
}

/**
 * Check the xm url format
 */
public static boolean isValidXmURL(String xmURL){
	// Accepts XM1/ followed by a data space part of at most 4 characters and a queue part of at
	// most 4, using only uppercase letters, digits and slashes. XM1/ABCD/QUEU passes. XM1/ABCDE/Q
	// fails because the second slash is at index 5 of "ABCDE/Q". Lowercase letters, a third slash,
	// or a trimmed length under 7 all fail.
	String val = xmURL.trim();
	
	//must start with XM1/
	if ( (val.indexOf("XM1/") != 0) || val.length() < 7) {
		return false;
	}
	// Each character must be an uppercase letter, a digit or '/', so for example xm1/... or
	// XM1/AB-C/Q is rejected here.
	for (int i = 0; i < val.length(); i++){
		if (!Character.isUpperCase(val.charAt(i)) && !Character.isDigit(val.charAt(i))&& val.charAt(i) != '/'){
			return false;
		}
	}
	
	//check the next slash
	val = val.substring(4);
	int slash = val.indexOf('/');
	//too long
	if ( (slash == -1) || (slash > 4) ){
		return false;
	}
	
	//check the next slash
	val = val.substring(slash + 1);
	int nextSlash = val.indexOf('/');
	if ( (nextSlash != -1 ) || (val.length() > 4)  ){
		return false;
	}
	return true;
}

/**
 * DD_LITERAL writes DD and any other name type writes DS, followed by the data set name in double
 * quotes. A blank name is reported in place of the value.
 */
private String getDdDsClause(CACNativeVSAMTable table, boolean quoteIdentifiers) {
	String clause;
	if (table.getNameType() == NameType.DD_LITERAL) {
		clause = "DD";
	}
	else {
		clause = "DS";
	}
	if (emptyString(table.getDataSetName())) {
		clause += " " + formatError(Messages.ClassicDdlBuilder_37, null);
		syntaxError = true;
	}
	else {
		clause += " " + getDoubleQuotedString(table.getDataSetName());
	}
	return clause;
}

/**
 * Returns an empty string when there is no exit. Otherwise it returns a tab-indented RECORD EXIT
 * name MAXLENGTH n line ending in a newline.
 */
private String getRecordExitClause(CACNativeVSAMTable table, boolean quoteIdentifiers) {
	String clause = "";
	String name = table.getRecordExitName();
	if (name != null && !name.equals("")) {
		clause = "\t" + RECORD_EXIT+ " " + formatName(name, quoteIdentifiers) +" " + MAXLENGTH + " " + table.getRecordExitMaxLen() + NEWLINE;
	}
	return clause;
}

/**
 * Builds CREATE TABLE ... DBTYPE SEQUENTIAL with a DD or DS clause and an optional record exit,
 * then the columns and primary key.
 */
public String createTable(CACSeqTable table, boolean quoteIdentifiers, boolean qualifyNames) {
	String statement = "";
	syntaxError = false;
	
	if (qualifyNames && table.getSchema().getName().trim().length() > 8) {
		String errorMsg = Messages.SchemaNameTooLong;
		statement += formatError(errorMsg, null);
		syntaxError = true;
	}
	if (emptyString(table.getName())) {
		String errorMsg =Messages.ClassicDdlBuilder_35;
		statement += formatError(errorMsg, null);
		syntaxError = true;
	} else if (table.getName().trim().length() > 18) {
		String errorMsg = Messages.ClassicDdlBuilder_44;
		statement += formatError(errorMsg, null);
		syntaxError = true;
	}
	statement += "CREATE TABLE " + getName(table, quoteIdentifiers, qualifyNames) +
			" " + DBTYPE + " " + SEQUENTIAL + NEWLINE +
			"\t" + getDdDsClause(table, quoteIdentifiers);
	// The record exit is placed on its own line only when one exists, so an absent exit leaves no
	// blank line.
	String recClause = getRecordExitClause(table, quoteIdentifiers);
	if (!recClause.equals("")) {
		statement+= NEWLINE + "\t" + recClause;
	}						
	statement += NEWLINE + "(" + NEWLINE;		
	statement += getAllColumns (table, quoteIdentifiers, qualifyNames);
	statement += getPrimaryKeyClause (table, quoteIdentifiers);									
	statement += "\t)";
	if (syntaxError) {
		generator.issueErrorMsg(Messages.ClassicDdlBuilder_36, formatError("", statement));
		return null;
	}
	return statement;
}





private String getRecordExitClause(CACSeqTable table, boolean quoteIdentifiers) {
	String clause = "";
	String name = table.getRecordExitName();
	if (!emptyString(name)) {
		clause = "\t" + RECORD_EXIT + " " + formatName(name, quoteIdentifiers) + " " + MAXLENGTH + " " + table.getRecordExitMaxLen() + NEWLINE;
	}
	return clause;
}

/**
 * Same rule as the native VSAM version, using the DD/DS constants and message 38 for a blank data
 * set name.
 */
private String getDdDsClause(CACSeqTable table, boolean quoteIdentifiers) {
	String clause;
	if (table.getNameType() == NameType.DD_LITERAL) {
		clause = DD;
	}
	else {
		clause = DS;
	}
	if (emptyString(table.getDataSetName())) {
		clause += " " + formatError(Messages.ClassicDdlBuilder_38, null);
		syntaxError = true;
	}
	else {
		clause += " " + getDoubleQuotedString(table.getDataSetName());
	}
	return clause;
}

/**
 * Writes every column of a non-DB2, non-Adabas table, comma-separated, then closes any array
 * groups still open. prevLevel and prevArrays are reset first, so grouping never continues from a
 * previous table.
 */
private String getAllColumns(CACTable table, boolean quoteIdentifiers, boolean qualifyNames) {
	String statement = "";
	prevLevel = 0;
	prevArrays.clear ();
	for (Iterator it = table.getColumns().iterator(); it.hasNext(); ) { 
		CACColumn column = (CACColumn)it.next();
		statement += NEWLINE + getColumnString(column, quoteIdentifiers, qualifyNames);
		if (it.hasNext()) {
			statement += ",";
		}
	}

	// The final ENDLEVEL lines get a leading comma because the last column has no trailing one.
	while (prevLevel > 0) {
		statement += "," + NEWLINE + "\t" + ENDLEVEL + " " + prevLevel;
		prevLevel--;
	}
	return statement;
}

/**
 * Builds one column in this order: array level lines, name SOURCE DEFINITION, an ENTRY clause for
 * IMS and IDMS, DATAMAP/DATATYPE for columns other than IDMS, USE AS type, optional conversion,
 * USE RECORD LENGTH and NULL IS. A TIMESTAMP type sets syntaxError.
 */
protected String getColumnString(CACColumn column, boolean quoteIdentifiers, boolean qualifyNames) {
	String columnString = "";
	boolean detailedDataClausesNeeded = true;
	columnString += getArrayString(column, quoteIdentifiers, false);
	columnString += "\t" + formatName(column.getName(), quoteIdentifiers) + " " + SOURCE + 
			" " + DEFINITION;
	// IMS columns name their segment. IDMS columns name the record alias, or the record name when
	// the alias is blank, followed by the element name.
	if (column instanceof CACIMSColumn) {
		columnString += NEWLINE + "\t" + "\t" + ENTRY + " " + 
				formatName(((CACIMSColumn)column).getSegment().getName(), quoteIdentifiers);
	}
	else if (column instanceof CACIDMSColumn) {
		String alias = ((CACIDMSColumn)column).getRecord().getAlias();
		if (!emptyString(alias)) {
			columnString += NEWLINE + "\t" + "\t" + ENTRY + " " + 
					formatName(alias, quoteIdentifiers);
		}
		else {
			columnString += NEWLINE + "\t" + "\t" + ENTRY + " " + 
					formatName(((CACIDMSColumn)column).getRecord().getRecordName(), quoteIdentifiers);
		}
		String elementName = ((CACIDMSColumn)column).getElementName().trim();
		// _DBKEY_ and _RRNUM_ are always written in double quotes.
		if (elementName.equals(_DBKEY_) || elementName.equals(_RRNUM_)) {
			elementName = formatName(elementName,true);
		} else {
			// only the part before a subscript is formatted as a name
			if (elementName.indexOf('(') != -1) {
				int i = elementName.indexOf('(');
				// For example, AMOUNT (3) with quoting becomes "AMOUNT" (3). The trimmed base name
				// is quoted and the subscript is kept verbatim after a space.
				elementName = formatName(elementName.substring(0, i), quoteIdentifiers) + " " + elementName.substring(i);
			} else {
				elementName = formatName(elementName, quoteIdentifiers);
			}
		}
		columnString += " " + elementName;
		// IDMS columns take their layout from the element, so no DATAMAP or DATATYPE is written
		// for them.
		detailedDataClausesNeeded = false;
	}
	if (detailedDataClausesNeeded) {
		columnString += NEWLINE + "\t" + "\t" + DATAMAP + " " + OFFSET + " " + 
				column.getFieldOffset() + " " + LENGTH + " " + column.getFieldLength();
		if (!emptyString(column.getClassicDatatype())) {
			// DATATYPE is left out when the record length is used, and USE RECORD LENGTH is
			// appended later instead.
			if (!column.isUseRecordLength()) {
				// graphic types G/VG are written as C/V
				if (column.getClassicDatatype().trim().equals("G")) 
					columnString += NEWLINE + "\t" + "\t" + DATATYPE + " C";
				else if (column.getClassicDatatype().trim().equals("VG"))
					columnString += NEWLINE + "\t" + "\t" + DATATYPE +  " V";
				else
					columnString += NEWLINE + "\t" + "\t" + DATATYPE +  " " + column.getClassicDatatype();
			}
		}
	}
	
	String dtString = getDataTypeString(column, column.getTable().getSchema(), qualifyNames);
	// Only an exact DOUBLE gets PRECISION added.
	if (dtString.equals("DOUBLE")) {
		dtString += " PRECISION";
	}
	columnString += NEWLINE + "\t" + "\t" + USE + " " + "AS" + " " + dtString;

	// The error comment comes after USE AS TIMESTAMP, so the report shows the offending type.
	if (dtString.trim().equals(TIMESTAMP) || dtString.trim().equals(TIMESTAMP)) {
		syntaxError = true;
		columnString += formatError(Messages.ClassicDdlBuilder_TimeStamp, null);		
	}
	
	String convExit = column.getFieldProc ();
	if (convExit != null && !convExit.equals("")) {
		columnString += NEWLINE + "\t" + "\t" + "WITH" + " " + CONVERSION + " " + formatName(convExit, quoteIdentifiers);
	}
	
	// This is appended to the USE AS line, or to the WITH CONVERSION line when a conversion exit
	// is set.
	if (column.isUseRecordLength()) {
		columnString += " USE RECORD LENGTH";
	}

	String nullValue = column.getNullValue ();
	if (nullValue != null && !nullValue.equals("")) {
		// Uses the same hex-or-quoted rule as the Adabas columns.
		if (((nullValue.trim()).length() > 1) && ((nullValue.substring(0,2)).equals(HEX_START))){
			columnString += NEWLINE + "\t" + "\t" + "NULL" + " " + IS + " " + nullValue; 
		}
		else {
			columnString += NEWLINE + "\t" + "\t" + "NULL" + " " + IS + " " + getSingleQuotedString(nullValue);
		}
	}

	return columnString;
}

/*
 * Generate the BEGINLEVEL and ENDLEVEL clauses for a mainframe column.
 */
private String getArrayString(CACColumn column, boolean quoteIdentifiers, boolean isAdabas) {
	// Returns the ENDLEVEL and BEGINLEVEL lines needed before this column, each ending in a comma,
	// and updates prevLevel and prevArrays for the next column. Adabas BEGINLEVEL lines omit
	// OFFSET and LENGTH. Non-Adabas lines put OFFSET and LENGTH first and the occurs clause on the
	// next line.
	boolean isPLI = false;
	String columnString = "";
	boolean oldFormat = true;
	EList colArrays = null;
	int curElement = 0;
	int curLevel = column.getLevel();
	
	// There are two model forms. In the old form a single enclosing array comes from getInArray
	// and the level from the column. In the new form getArrays lists the enclosing arrays
	// innermost first, and the level of element 0 is used.
	CACArray curArray = column.getInArray();
	if (curArray == null) {
		colArrays = column.getArrays();
		if (colArrays.size() > 0) {
			curArray = (CACArray)colArrays.get(curElement);
			curLevel = curArray.getLevel();
			oldFormat = false;
		}
	}
	CACTable table = (CACTable)column.getTable();
	String file = table.getFileReference();
	// A file reference ending in inc marks the source as PL/I, which changes the form of OCCURS
	// DEPENDING written by getMaxOccursClause.
	if (file != null && file.trim().endsWith("inc")) {
		isPLI = true;
	}
	// A column outside any array closes every open group, from the highest level down to 1.
	if (curArray == null) {
		while (prevLevel > 0) {
			columnString += "\tENDLEVEL " + prevLevel + "," + NEWLINE;
			prevLevel--;
		}
		prevArrays.clear();
	}
	else {
		if (oldFormat) {
			// Arrays are compared by identity. If this column's array is the one already open, the
			// column stays inside it and nothing is written.
			if (prevArrays.isEmpty() || curArray != (CACArray)prevArrays.get(0)) {
				// A new array at the open level is a sibling, so that level is closed first. With
				// prevLevel 1 and a new level-1 array this writes ENDLEVEL 1 then BEGINLEVEL 1.
				// With a new level-2 array under an open level 1, only BEGINLEVEL 2 is written.
				// The level written is prevLevel + 1, not curLevel.
				if (curLevel == prevLevel) {
					columnString += "\tENDLEVEL " + prevLevel + "," + NEWLINE;
					prevLevel--;
				}
				prevLevel++;
				prevArrays.clear ();
				prevArrays.add (curArray);
				if (isAdabas) {
					columnString += "\tBEGINLEVEL " + prevLevel + " " + getMaxOccursClause(curArray, quoteIdentifiers, isPLI) + "," + NEWLINE;
				}
				else {
					columnString += "\tBEGINLEVEL " + prevLevel + " " + OFFSET + " " + curArray.getOffset() + " " + LENGTH +
							" " + curArray.getLength() + NEWLINE +
							getMaxOccursClause(curArray, quoteIdentifiers, isPLI) + "," + NEWLINE;
				}
			}
		}
		else {
			// This looks for the deepest level at which the previous column's arrays and this
			// column's arrays share the same array object. It starts no deeper than curLevel, or
			// curLevel - 1 when both are equal, and steps down toward 1.
			if (prevArrays.isEmpty() || curArray != (CACArray)prevArrays.get(0)) {
				boolean sameSet = false;
				CACArray interArray = null;
				int prevElement = 0;
				int checkLevel = prevLevel;
				CACArray checkArray = null;
				if (!prevArrays.isEmpty()) {
					if (checkLevel > curLevel) {
						checkLevel = curLevel;
					}
					else if (checkLevel == curLevel) {
						checkLevel = curLevel - 1;
					}
					while (checkLevel > 0 && !sameSet) {
						for (int x = 0; x < prevArrays.size(); x++) {
							interArray = (CACArray)prevArrays.get(x);
							if (interArray.getLevel() == checkLevel) {
								checkArray = interArray;
								break;
							}
						}
						// prevElement ends as the index in colArrays of the array at checkLevel.
						// Because the list is innermost first, deeper arrays sit at lower indexes.
						if (checkArray != null) {
							prevElement = 0;
							for (Iterator i = colArrays.iterator(); i.hasNext(); prevElement++) {
								interArray = (CACArray)i.next();
								if (interArray.getLevel() == checkLevel) {
									if (interArray == checkArray) {
										sameSet = true;
									}
									break;
								}
							}							
						}
						else {
							sameSet = false;
						}
						if (!sameSet) {
							checkLevel--;
						}
					}
				}
				if (sameSet) {
					// This column goes deeper below the shared array. Example: the previous column
					// had [A1] with prevLevel 1, and this one has [B2, A1]. A is shared at index
					// 1, so prevElement becomes 0 (B, level 2). Since 2 > 1, nothing is closed and
					// BEGINLEVEL 2 is written for B.
					if (curLevel > prevLevel || prevLevel == checkLevel) {
						prevElement--;
						int prevElementLevel = ((CACArray)colArrays.get (prevElement)).getLevel ();
						while (prevElementLevel <= prevLevel) {
							columnString += "\tENDLEVEL " + prevLevel + "," + NEWLINE;
							prevLevel--;
						}
						// The deeper arrays are opened outermost first, from index prevElement
						// down to 0.
						for (int j = prevElement; j >= 0; j--) {
							interArray =  (CACArray)colArrays.get (j);
							if (isAdabas) {
								columnString += "\tBEGINLEVEL " + interArray.getLevel() + " " + 
										getMaxOccursClause (interArray, quoteIdentifiers, isPLI) + "," + NEWLINE;
							}
							else {
								columnString += "\tBEGINLEVEL " + interArray.getLevel() + " " + OFFSET + " " + 
										interArray.getOffset() + " " + LENGTH + " " + interArray.getLength() + NEWLINE +
										getMaxOccursClause (interArray, quoteIdentifiers, isPLI) + "," + NEWLINE;
							}
						}
					}
					else {
						// This column stays at or above the open depth. Example: the previous
						// column had [B2, A1] and this one has [C2, A1]. The code writes ENDLEVEL
						// 2 and then BEGINLEVEL 2 for C. With [A1] alone, only ENDLEVEL 2 is
						// written, because the column continues inside A.
						boolean needBegin = false;
						if (curLevel == prevLevel || curLevel != checkLevel) {
							needBegin = true;
						}
						while (prevLevel != checkLevel) {
							columnString += "\tENDLEVEL " + prevLevel + "," + NEWLINE;
							prevLevel--;
						}
						if (needBegin) {
							// Only element 0, the innermost array of this column, is opened here.
							interArray =  (CACArray)colArrays.get (0);
							if (isAdabas) {
								columnString += "\tBEGINLEVEL " + interArray.getLevel() + " " + 
										getMaxOccursClause (interArray, quoteIdentifiers, isPLI) + "," + NEWLINE;
							}
							else {
								columnString += "\tBEGINLEVEL " + interArray.getLevel() + " " + OFFSET + " " +
										interArray.getOffset() + " " + LENGTH + " " + interArray.getLength() + NEWLINE +
										getMaxOccursClause (interArray, quoteIdentifiers, isPLI) + "," + NEWLINE;
							}
						}
					}
				}
				else {
					// Nothing is shared, so every open group is closed and all of this column's
					// arrays are opened, outermost first. The first arrayed column takes this path
					// with prevLevel 0. For [B2, A1] it writes BEGINLEVEL 1 for A, then BEGINLEVEL
					// 2 for B.
					while (prevLevel != 0) {
						columnString += "\tENDLEVEL " + prevLevel + "," + NEWLINE;
						prevLevel--;
					}
					for (int j = colArrays.size() - 1; j >= 0; j--) {
						interArray = (CACArray) colArrays.get (j);
						if (isAdabas) {
							columnString += "\tBEGINLEVEL " + interArray.getLevel() + " " + 
									getMaxOccursClause (interArray, quoteIdentifiers, isPLI) + "," + NEWLINE;
						}
						else {
							columnString += "\tBEGINLEVEL " + interArray.getLevel() + " " + OFFSET + " " + 
									interArray.getOffset() + " " + LENGTH + " " + interArray.getLength() + NEWLINE +
									getMaxOccursClause (interArray, quoteIdentifiers, isPLI) + "," + NEWLINE;
						}
					}
				}
				// Records this column's arrays and innermost level so the next column is compared
				// against them.
				prevArrays.clear();
				for (Iterator i = colArrays.iterator(); i.hasNext(); ) {
					prevArrays.add (((CACArray)i.next()));
				}			
				prevLevel = curLevel;
			}
		}
	}
	return columnString;
}

/**
 * Produces the repeat clause for one array. It has four forms: the count depends on a column, a
 * null value is given, a null column is given without a null value (an error), or plain OCCURS n.
 */
private String getMaxOccursClause(CACArray curArray, boolean quoteIdentifiers, boolean isPLI) {
	String occursClause = "\t\t";
	if (curArray.getOccursDependingOn() != null) {
		// PL/I format uses OCCURS DEPENDING ON
		if (isPLI) {
			occursClause += OCCURS + " " + DEPENDING + " ON COLUMN " + 
				formatName(curArray.getOccursDependingOn().getName(), quoteIdentifiers);
		} else {
			occursClause += MAXOCCURS + " " + curArray.getMaxOccurs () + NEWLINE + 
				"\t" + "\t" + DEPENDING + " " + "ON" + " " + "COLUMN" + " " + 
				formatName(curArray.getOccursDependingOn().getName(), quoteIdentifiers);
		}
	}
	else if (curArray.getNullValue() != null && curArray.getNullValue().length() > 0) {
		occursClause += MAXOCCURS + " " + curArray.getMaxOccurs () + NEWLINE + "\t" + "\t" + 
				"NULL" + " " + IS + " ";
		if (curArray.getNullColumn() != null) {
			occursClause += formatName(curArray.getNullColumn().getName(), quoteIdentifiers) + 
					" " + "EQUAL" + " ";
		}
		if (curArray.isNullAll()) {
			occursClause += "ALL ";
		}
		String nullValue = curArray.getNullValue();
		if (((nullValue.trim()).length() > 1) && ((nullValue.substring(0,2)).equals(HEX_START))) {
			occursClause += nullValue; 
		}
		else {
			occursClause += getSingleQuotedString(nullValue);
		}
	}
	else if (curArray.getNullColumn() != null) {
		// A null column with no null value is reported. The clause is still built so the report
		// shows it, and it ends after EQUAL or ALL with no value.
		occursClause += formatError(Messages.ClassicDdlBuilder_39, null);
		syntaxError = true;
		occursClause += "\t\t" + MAXOCCURS + " " + curArray.getMaxOccurs () + NEWLINE
				+ "\t" + "\t" + "NULL" + " " + IS + " "
				+ formatName(curArray.getNullColumn().getName(), quoteIdentifiers) + " " + "EQUAL" + " ";
		if (curArray.isNullAll()) {
			occursClause += "ALL ";
		}
	}
	else {
		occursClause +=OCCURS + " " + curArray.getMaxOccurs ();
	}
	return occursClause;
}

/**
 * Uses the first PrimaryKey among the unique constraints and returns ", PRIMARY KEY (cols)" to
 * follow the column list. A table without one gets an empty string.
 */
private String getPrimaryKeyClause(CACTable table, boolean quoteIdentifiers) {
	for (Iterator it2 = table.getUniqueConstraints().iterator(); it2.hasNext(); ){
		UniqueConstraint constraint = (UniqueConstraint)it2.next();
		if (constraint instanceof PrimaryKey) {
			String keyList = getPrimaryKeyColumns(constraint, quoteIdentifiers);
			// A key with no members yields null and sets syntaxError. The loop then keeps looking
			// at later constraints.
			if(keyList != null){
				return "," + NEWLINE + "\t" + "PRIMARY KEY" + " " + "(" + keyList + ")";
			}
		}
	}
	return "";
}

 /**
  * Joins member column names with ", ", each double-quoted when quoteIdentifiers is set. For
  * example, members ID and SEQ give "ID", "SEQ". Names are not trimmed here.
  */
 protected String getPrimaryKeyColumns(ReferenceConstraint constraint, boolean quoteIdentifiers) {
	String columns = null;
	Iterator it = constraint.getMembers().iterator();
	if (it.hasNext()) {
		Column firstMember = (Column)it.next();
		columns = firstMember.getName();
		if (quoteIdentifiers) {
			columns = getDoubleQuotedString(columns);
		}
		while (it.hasNext()) {
			Column member = (Column)it.next();
			String colName = member.getName();
			if (quoteIdentifiers) {
				colName = getDoubleQuotedString(colName);
			}
			columns += ", " + colName;
		}
		return columns;
	}
	syntaxError = true;
	LogUtils.getInstance().writeTrace("Get Primary Keys is returning syntax error", null);
	return null;
}
/**
 * Builds CREATE VIEW name [(columns)] AS followed by the stored query text. A missing or blank
 * name, an overlong name or schema, or an empty query is reported, and the method returns null.
 */
public String createView(CACView view, boolean quoteIdentifiers, boolean qualifyNames) {
	syntaxError = false;
	String viewDefinition = "";
	String viewName = view.getName();
	if (qualifyNames && view.getSchema().getName().trim().length() > 8) {
		String errorMsg = Messages.SchemaNameTooLong;
		viewDefinition += formatError(errorMsg, null);
		syntaxError = true;
	}
	if (emptyString(viewName)) {
		String errorMsg = Messages.ClassicDdlBuilder_35;
		// The name becomes empty so the length test below sees it. A blank name therefore yields
		// two messages, ClassicDdlBuilder_35 and VIEW_MISSING_NAME.
		viewName = "";
		viewDefinition += formatError(errorMsg, null);
		syntaxError = true;
	} else if (viewName.trim().length() > 18) {
		String errorMsg = Messages.ClassicDdlBuilder_44;
		viewDefinition += formatError(errorMsg, null);
		syntaxError = true;
	}	
	viewDefinition += "CREATE VIEW " + getName(view, quoteIdentifiers, qualifyNames) + " ";

	String columns = getViewColumnList(view, quoteIdentifiers);
	// A null column list leaves out the parenthesized list entirely.
	if(columns != null){
		viewDefinition += "(" + columns + ")" + " ";
	}

	viewDefinition += "AS" + NEWLINE;

	QueryExpression expression = view.getQueryExpression();
	// A query with only whitespace counts as missing, and the message includes the view name.
	if (expression != null && expression.getSQL().trim().length() > 0) {
		viewDefinition += expression.getSQL();
	} else {
		String errorMsg = NLS.bind(Messages.VIEW_MISSING_SQL, new Object[]{viewName});
		viewDefinition += formatError(errorMsg, null);
		syntaxError = true;
	}

	if (viewName.length() == 0) {
		String errorMsg = Messages.VIEW_MISSING_NAME;
		viewDefinition += formatError(errorMsg, null);
		syntaxError = true;
	}
	
	if (syntaxError) {
		generator.issueErrorMsg(Messages.ViewError, formatError("", viewDefinition));
		return null;
	}
	
	return viewDefinition;
}

/**
 * Builds the Classic DDL for a procedure, preferring a RoutineDdlBuilder
 * registered for the database version when one exists.
 * @param procedure - The <code>Procedure</code> object for which to generate the DDL.
 * @param quoteIdentifiers - A <code>boolean</code> value that indicates if the 
 * identifier names must be quoted or not.
 * @param qualifyNames - A <code>boolean</code> value that indicates if the 
 * names must qualified or not.
 * @return A <code>String</code> value that is the generated DDL for the 
 * procedure.
 */
public String createProcedure(CACProcedure procedure, boolean quoteIdentifiers, boolean qualifyNames) {
	// Text from a RoutineDdlBuilder registered for the database vendor and version is used
	// unchanged. Only when none exists, or it returns null, is the statement assembled here. The
	// schema-length error is prepended in both cases.
	syntaxError = false;

	boolean stmtBuilt = false;
	// Get the appropriate RoutineDdlBuilder for this database version
	Database database = procedure.getSchema().getDatabase();
	String statement = ""; //$NON-NLS-1$

	RoutineDdlBuilder routineDdlBuilder = DdlBuilder.getRoutineDdlBuilder(
		database.getVendor(),
		database.getVersion());
	
	// A null result from the registered builder is turned back into an empty string, so the
	// fallback can append to it.
	if (routineDdlBuilder != null) {
		statement = routineDdlBuilder.buildCreateRoutineStatement(
			procedure,
			quoteIdentifiers,
			qualifyNames);
		if (statement != null) {
			stmtBuilt = true;
		} else {
			statement = ""; //$NON-NLS-1$
		}
	}
	if (qualifyNames && procedure.getSchema().getName().trim().length() > 8) {
		String errorMsg = Messages.SchemaNameTooLong;
		// The error goes in front because text may already be present from the registered builder.
		statement = formatError(errorMsg, null) + statement;
		syntaxError = true;
	}
	
	if (!stmtBuilt) {
		// The fallback writes its clauses in a fixed order: parameters, RESULT SET, EXTERNAL NAME,
		// LANGUAGE, STAY RESIDENT, RUN OPTIONS. Parameter and language checks can set syntaxError
		// here.
		statement += "CREATE PROCEDURE " + getName(procedure, quoteIdentifiers, qualifyNames) + " " + NEWLINE + "\t" +
				"(" + getParameters(procedure, qualifyNames) + ")";
		statement += getResultSetOption(procedure);
		statement += getExternalNameOption(procedure);
		statement += getLanguageOption(procedure);
		statement += getStayResidentOption(procedure);
		statement += getRunOpts(procedure);
	}
	if (syntaxError) {
		generator.issueErrorMsg(Messages.ClassicDdlBuilder_41, formatError("", statement));
		return null;
	}
	return statement;
}

/**
 * Uses the first extended option whose run-time options are not blank and writes them between
 * apostrophes. If there is none, nothing is written.
 */
private String getRunOpts(CACProcedure procedure) {
	for (Iterator i = procedure.getExtendedOptions().iterator(); i.hasNext(); ) {
		CACExtendedOptions option = (CACExtendedOptions)i.next();
		String runOpts = option.getRunTimeOpts();
		if (!emptyString(runOpts)) {
			return NEWLINE + "\t" + RUN_OPTIONS + " " + "'" + runOpts + "'";
		}
	}
	return "";
}

/**
 * Only the first extended option is consulted: it gives YES or NO. A procedure with no extended
 * options gets no STAY RESIDENT clause.
 */
private String getStayResidentOption(CACProcedure procedure) {
	for (Iterator i = procedure.getExtendedOptions().iterator(); i.hasNext(); ) {
		CACExtendedOptions option = (CACExtendedOptions)i.next();
		if (option.isStayResident()) {
			return NEWLINE + "\t" + STAY_RESIDENT + " " + YES ;
		}
		return NEWLINE + "\t" + STAY_RESIDENT + " " + NO ;
	}
	return "";
}

/**
 * C, COBOL, ASSEMBLE and ASSEMBLER are accepted. Any other value is reported and still written. A
 * null language and ASSEMBLER are both written as ASSEMBLE, and a null language raises no error.
 */
private String getLanguageOption(CACProcedure procedure) {
	String error = "";
	String language = procedure.getLanguage();
	if (language != null) {
		if (!(language.trim().equals("C") ||language.trim().equals("COBOL") 
				|| language.trim().equals("ASSEMBLE") || language.trim().equals("ASSEMBLER")) ){
			error += formatError(Messages.ClassicDdlBuilder_43,null);
			syntaxError = true;
		}
	}
	if (language == null || language.trim().equals("ASSEMBLER")) {
		language = "ASSEMBLE";
	}
	return error + NEWLINE + "\t" + LANGUAGE + " " + language;
}

/**
 * Check constraints produce no DDL.
 */
public String addCheckConstraint(CheckConstraint constraint, boolean quoteIdentifiers, boolean qualifyNames) {
	return "";
}

/**
 * RESULT SET n appears only for a positive maximum, so 0 leaves the clause out.
 */
protected String getResultSetOption(Procedure procedure) {
	int rs = procedure.getMaxResultSets();
	if (rs > 0) {
		return NEWLINE + "\t" + RESULT_SET + " " + rs;
	}
	else {
		return "";
	}
}




/**
 * Adds the base class index DDL, then an optional DD or DS file clause and, for IMS indexes, a PCB
 * selection clause. Names are checked as they are for tables. An index on a sequential table is
 * always rejected.
 */
public String createIndex(CACIndex index, boolean quoteIdentifiers, boolean qualifyNames) {
	String statement = "";
	syntaxError = false;

	if (qualifyNames && index.getSchema().getName().trim().length() > 8) {
		String errorMsg = Messages.SchemaNameTooLong;
		statement = formatError(errorMsg, null) + statement;
		syntaxError = true;
	}
	
	if (emptyString(index.getName())) {
		String errorMsg = Messages.ClassicDdlBuilder_45;
		statement += formatError(errorMsg, null);
		syntaxError = true;
	} else if (index.getName().trim().length() > 18) {
		String errorMsg = Messages.ClassicDdlBuilder_46;
		statement += formatError(errorMsg, null);
		syntaxError = true;
	}
	statement += super.createIndex(index, quoteIdentifiers, qualifyNames);
	String name = index.getFileName();
	
	// Any file name type other than DD_LITERAL or DS_LITERAL writes no file clause, even when a
	// name is set.
	if (name != null && !name.equals("")) {
		if (index.getFileNameType() == IndexFileNameType.DD_LITERAL) {
			statement += NEWLINE + "\t" + DD + " " + getDoubleQuotedString(name);
		}
		else if (index.getFileNameType() == IndexFileNameType.DS_LITERAL) {
			statement += NEWLINE + "\t" + DS + " " + getDoubleQuotedString(name);
		} 
	}
	if (index instanceof CACIMSIndex) {
		statement += IMSPCBClause((CACIMSIndex)index, quoteIdentifiers);
	}
	if (index.getTable() instanceof CACSeqTable) {
		// This is checked before the general error test, so a sequential-table index reports
		// ClassicDdlBuilder_40 rather than _47.
		syntaxError = true;
		generator.issueErrorMsg(Messages.ClassicDdlBuilder_40, formatError("", statement));
		return null;
	}

	if (syntaxError) {
		generator.issueErrorMsg(Messages.ClassicDdlBuilder_47, formatError("", statement));
		return null;
	}
	LogUtils.getInstance().writeTrace("create index statement to be returned: " + statement, null);
	return statement;
} 

/**
 * Works like the IMS table clause but starts with a newline. Numbered PCBs are separated by ", "
 * on one line, not placed on new lines.
 */
private String IMSPCBClause(CACIMSIndex index, boolean quoteIdentifiers) {
	String statement = "";
	if (index.getSelectionMethod() == SelectionMethodType.PCBPREFIX_LITERAL) {
		statement += NEWLINE + "\t" + PCBPREFIX + " " + formatName(index.getPcbPrefix(), quoteIdentifiers);
	}
	else if (index.getSelectionMethod() == SelectionMethodType.NAME_LITERAL) {
		statement += NEWLINE + "\t" + PCBNAME + "(";
		for (Iterator i = index.getPcbName().iterator(); i.hasNext(); ) {
			CACPCBName obj = (CACPCBName)i.next();			
			statement += " " + formatName(obj.getName(), quoteIdentifiers);
			if (i.hasNext()) {
				statement += "," + NEWLINE + "\t" + "\t";
			}
		}
		statement += ")";
	}
	else if (index.getSelectionMethod() == SelectionMethodType.NUMBER_LITERAL) {
		statement += NEWLINE + "\t" + PCBNUM + "(";
		for (Iterator i = index.getPcbNumber().iterator(); i.hasNext(); ) {
			CACPCBNumber obj = (CACPCBNumber)i.next();
			statement += " " + obj.getPcbOrdinal();
			if (obj.getPcbCount() > 1) {
				statement += " ( " + obj.getPcbCount() + " " + ")";
			}
			if (i.hasNext()) {
				statement += ", ";
			}
		}
		statement += ")";
	}
	return statement;
}

/**
 * Returns null for an empty description or a table that is neither persistent nor a view.
 * Qualified names give COMMENT ON schema.table (col IS '...'). Otherwise the result is COMMENT ON
 * COLUMN table.col IS '...'.
 */
public String commentOn(Column column, boolean quoteIdentifiers, boolean qualifyNames) {
	String comment = column.getDescription();
	if(comment != null && comment.length() != 0){
		Table table = (Table)column.getTable();
		if ((table instanceof PersistentTable) || (table instanceof ViewTable)) {
			String columnName = column.getName();
			String tableName = table.getName();
			String schemaName = column.getTable().getSchema().getName();
			if (quoteIdentifiers) {
				columnName = getDoubleQuotedString(columnName);
				tableName = getDoubleQuotedString(tableName);
				schemaName = getDoubleQuotedString(schemaName);
			}
			if(qualifyNames){
				return commentOnColumnInTableClause(schemaName + "." + tableName, columnName, comment);
			} else {
				columnName = tableName + "." + columnName;
				return commentOnClause(COLUMN, columnName, comment);				
			}
		}
	}
	return null;
}

/**
 * The index name comes from getName, so it is quoted and qualified like other objects.
 */
public String commentOn(Index index, boolean quoteIdentifiers, boolean qualifyNames) {
	String comment = index.getDescription();
	if(comment != null && comment.length() != 0){
		return commentOnClause("INDEX", getName(index, quoteIdentifiers, qualifyNames), comment);
	}
	return null;
}

/**
 * Builds the COMMENT ON statement for a procedure, preferring a 
 * RoutineDdlBuilder registered for the database version when one exists.
 * @param procedure - The <code>Procedure</code> object for which to generate the DDL.
 * @param quoteIdentifiers - A <code>boolean</code> value that indicates if the 
 * identifier names must be quoted or not.
 * @param qualifyNames - A <code>boolean</code> value that indicates if the 
 * names must qualified or not.
 * @return A <code>String</code> value that is the generated DDL for the 
 * procedure.
 */
public String commentOn(Procedure procedure, boolean quoteIdentifiers, boolean qualifyNames) {
	// A registered RoutineDdlBuilder's comment text takes priority. Otherwise the procedure
	// description is used, and null is returned when that is empty.
	String ddl = "";
	Database database = procedure.getSchema().getDatabase();
	RoutineDdlBuilder routineDdlBuilder =  DdlBuilder.getRoutineDdlBuilder(
		database.getVendor(),
		database.getVersion());
	if (routineDdlBuilder != null) {
		ddl = routineDdlBuilder.buildCommentOnStatement(procedure, quoteIdentifiers, qualifyNames);
		if(ddl != null){
			return ddl;
		}
	}
	String comment = procedure.getDescription();
	if(comment != null && comment.length() != 0){
		return commentOnClause("PROCEDURE", getName(procedure, quoteIdentifiers, qualifyNames), comment);
	}
	return null;
}

/**
 * Returns null when the table has no description, so the caller emits nothing.
 */
public String commentOn(Table table, boolean quoteIdentifiers, boolean qualifyNames) {
	String comment = table.getDescription();
	if(comment != null && comment.length() != 0){
		String tableName = getName(table, quoteIdentifiers, qualifyNames);
		return commentOnClause("TABLE", tableName, comment);
	}
	return null;
}
/**
 * At most 254 characters are allowed. For a 300-character comment, characters 254 to 273 are shown
 * in the message, the statement goes to the generator as an error, and null is returned.
 */
private String commentOnClause(String objectType, String objectName, String comment) {
	String clause =  COMMENT + " " + "ON" + " " + objectType + " " + objectName + 
			" " + IS + NEWLINE + getSingleQuotedString(comment);

	// Comments longer than 254 characters are rejected; the message shows up to 20 of the extra characters
	int len = comment.length();
	if (len > 254) {
		if (len > 274) {
			len = 274;
		}
		String errorMsg = NLS.bind (Messages.COMMENT_TOO_LONG, new Object [] {objectName, getDoubleQuotedString(comment.substring (254, len))});
		generator.issueErrorMsg(errorMsg, formatError(errorMsg, clause));
		return null;
	}
	return clause;
}

/**
 * Same length rule as commentOnClause, but with the parenthesized column-in-table form.
 */
private String commentOnColumnInTableClause(String qualifiedTable, String objectName, String comment){
	String clause = COMMENT + " " + "ON" + " " + qualifiedTable + NEWLINE + "\t" + "(" + objectName + " " + 
			IS + " " + getSingleQuotedString(comment) + ")";

	// Comments longer than 254 characters are rejected; the message shows up to 20 of the extra characters
	int len = comment.length();
	if (len > 254) {
		if (len > 274) {
			len = 274;
		}
		String errorMsg = NLS.bind (Messages.COMMENT_TOO_LONG, new Object [] {objectName, getDoubleQuotedString(comment.substring (254, len))});
		generator.issueErrorMsg(errorMsg, formatError(errorMsg, clause));
		return null;
	}

	return clause;
}

/**
 * Generate DDL to grant table privileges.
 */
public String grantOn(Table table, Privilege privilege, boolean quoteIdentifiers, boolean qualifyNames) {
	// A grantee with no name gives null. PUBLIC is never quoted, so it stays a keyword. WITH GRANT
	// OPTION is added for grantable privileges.
	String name = getName(table, quoteIdentifiers, qualifyNames);

	String grantee = privilege.getGrantee().getName();
	if(grantee == null){
		return null;
	}
	if(!grantee.trim().equals(PUBLIC) && quoteIdentifiers){
		grantee = getDoubleQuotedString(grantee);
	}

	String grant = GRANT + " " +
			privilege.getAction() + " " + "ON" + " " + "TABLE" + " " + name + " " + TO + " " +
			grantee;
	if(privilege.isGrantable()){
		grant += " WITH GRANT OPTION";
	}
	return grant;
}

/*
 * Generate DDL to grant procedure privileges.
 */
public String grantOn(CACProcedure proc, Privilege privilege, boolean quoteIdentifiers, boolean qualifyNames) {
	// Procedure privileges are always written as EXECUTE, whatever action the privilege holds.
	String name = getName(proc, quoteIdentifiers, qualifyNames);

	String grantee = privilege.getGrantee().getName();
	if(grantee == null){
		return null;
	}
	if(!grantee.trim().equals(PUBLIC) && quoteIdentifiers){
		grantee = getDoubleQuotedString(grantee);
	}

	String grant = GRANT + " " + EXECUTE + " " + "ON PROCEDURE" + " " + name + " " +
			TO + " " + grantee;
	if(privilege.isGrantable()){
		grant += " WITH GRANT OPTION";
	}
	return grant;
}

/*
 * Generate DDL to grant database privileges.
 */
public String grantOn(CACDatabase database, Privilege privilege, boolean quoteIdentifiers, boolean qualifyNames) {
	// DBADM is written as GRANT DBADM ON DATABASE name, taking the database name from the
	// privilege's name. Any other action becomes GRANT action TO grantee with no object.
	String grant = "";
	String grantee = privilege.getGrantee().getName();
	if(grantee == null){
		return null;
	}
	if(!grantee.trim().equals(PUBLIC) && quoteIdentifiers){
		grantee = getDoubleQuotedString(grantee);
	}
	
	
	if (privilege.getAction().equals(DBADM)) {
		grant = GRANT + " " + DBADM + " " + "ON" + " " + "DATABASE" + " " + privilege.getName() + " " +
		TO + " " + grantee;
	} else {
		grant = GRANT + " " + privilege.getAction() + " " + TO + " " + grantee ;
	}
	
	if(privilege.isGrantable()){
		grant += " WITH GRANT OPTION";
	}
	return grant;
}

/**
 * Generate DDL to revoke table privileges.
 */
public String revokeOn(Table table, Privilege privilege, boolean quoteIdentifiers, boolean qualifyNames) {
	// Mirrors grantOn for tables but with REVOKE and FROM. No grant option clause is involved.
	String name = getName(table, quoteIdentifiers, qualifyNames);

	String grantee = privilege.getGrantee().getName();
	if(grantee == null){
		return null;
	}
	if(!grantee.trim().equals(PUBLIC) && quoteIdentifiers){
		grantee = getDoubleQuotedString(grantee);
	}

	String grant = REVOKE + " " +
			privilege.getAction() + " " + "ON" + " " + "TABLE" + " " + name + " " + FROM + " " +
			grantee;
	return grant;
}

/**
 * Generate DDL to revoke procedure privileges.
 */
public String revokeOn(CACProcedure proc, Privilege privilege, boolean quoteIdentifiers, boolean qualifyNames) {
	// Revokes EXECUTE on the procedure from the grantee, whatever action the privilege holds.
	String name = getName(proc, quoteIdentifiers, qualifyNames);

	String grantee = privilege.getGrantee().getName();
	if(grantee == null){
		return null;
	}
	if(!grantee.trim().equals(PUBLIC) && quoteIdentifiers){
		grantee = getDoubleQuotedString(grantee);
	}

	String grant = REVOKE + " " + EXECUTE + " " + "ON PROCEDURE" + " " + name + " " +
			FROM + " " + grantee;
	return grant;
}

/*
 * Generate DDL to revoke database privileges.
 */
public String revokeOn(CACDatabase database, Privilege privilege, boolean quoteIdentifiers, boolean qualifyNames) {
	String grant = "";
	String grantee = privilege.getGrantee().getName();
	if(grantee == null){
		return null;
	}
	if(!grantee.trim().equals(PUBLIC) && quoteIdentifiers){
		grantee = getDoubleQuotedString(grantee);
	}
	
	// The DBADM form names the database. Both forms revoke FROM the grantee.
	if (privilege.getAction().equals(DBADM)) {
		grant = REVOKE + " " + DBADM + " " + "ON" + " " + "DATABASE" + " " + privilege.getName() + " " + FROM + " " + grantee;
	} else {
		grant = REVOKE + " " + privilege.getAction() + " " + FROM + " " + grantee;
	}
	
	return grant;
}

/**
 * Each parameter is written as mode, name, type, with tabs for alignment; IN takes two tabs
 * because it is shorter. Parameters are separated by a comma and a new indented line. Types are
 * checked against a prefix list.
 */
protected String getParameters(Routine routine, boolean qualifyNames) {
	String parameters = "";
	for (Iterator it = routine.getParameters().iterator(); it.hasNext(); ) {
		Parameter parameter = (Parameter)it.next();

		ParameterMode mode = parameter.getMode();
		if(mode == ParameterMode.IN_LITERAL){
			parameters += IN + "\t\t";
		}
		else if(mode == ParameterMode.INOUT_LITERAL){
			parameters += INOUT + "\t";
		}
		else if(mode == ParameterMode.OUT_LITERAL){
			parameters += OUT + "\t";
		}
		String name = parameter.getName();
		if (!emptyString(name)){
			parameters += parameter.getName().trim() + "\t";
		}
		String dtString = getDataTypeString(parameter, routine.getSchema(), qualifyNames);
		// A type is accepted when it starts with one of the listed words. For example,
		// DECIMAL(5,2) and VARCHAR(10) pass, while DATE or TIMESTAMP are reported and still
		// written.
		if (dtString.indexOf("INTEGER") != 0 && dtString.indexOf("SMALLINT") != 0 &&
				dtString.indexOf("DECIMAL") != 0 && dtString.indexOf("REAL") != 0 &&
				dtString.indexOf("DOUBLE") != 0 && dtString.indexOf("CHAR") != 0 &&
				dtString.indexOf("VARCHAR") != 0 && dtString.indexOf("GRAPHIC") != 0 && 
				dtString.indexOf("VARGRAPHIC") != 0 && dtString.indexOf("BINARY") != 0){
			parameters += formatError(Messages.ClassicDdlBuilder_42,null);
			syntaxError = true;
		}
		// Only an exact REAL is renamed to FLOAT.
		if(dtString.equals("REAL")){
			dtString = "FLOAT";
		}
		parameters += dtString;
		if (it.hasNext()){
			parameters += "," + NEWLINE + "\t" + " ";
		}
	}
	return parameters;
}

/**
 * EXTERNAL is always written. NAME 'x' is added only when an external name is set.
 */
protected String getExternalNameOption(Routine routine) {
	String option = NEWLINE + "\t" + EXTERNAL;
	String externalName = routine.getExternalName();
	if(!emptyString(externalName)){
		externalName = getSingleQuotedString(externalName);
		option += " " + NAME + " " + externalName;
	}
	return option;
}

/**
 * Method to generate the "ALTER TABLE DATA CAPTURE" DDL.
 */
public String alterTableDataCapture(CACTable table, 
		boolean quoteIdentifiers, boolean qualifyNames, boolean changesOnly) {

	// With changesOnly set, a table without change capture gives null, so the caller emits
	// nothing. Otherwise the statement sets CHANGES or NONE to match the model.
	boolean dataCapture = table.getDataCapture() == DataCaptureType.CHANGES_LITERAL? true:false;
	//Classic changes only if CAPTURE CHANGES is turned on, do not change otherwise
	if (changesOnly && !dataCapture) {
		return null;
	}
	String statement = "ALTER TABLE " + getName(table, quoteIdentifiers, qualifyNames) + " " +
		DATA + " " + CAPTURE + " ";
	
	if (dataCapture) {
		statement += CHANGES;
	}
	else {
		statement += NONE;
	}
	return statement;
}

/**
 * Method to generate "ALTER TABLE DATA CAPTURE CHANGES"
 */
public String alterTableDataCaptureON(CACTable table, boolean quoteIdentifiers,
		boolean qualifyNames) {

	// The statement sets CHANGES whatever the table's current capture setting.
	DataCaptureType dataCapture = table.getDataCapture();
	DataCaptureType captureChanges = DataCaptureType.CHANGES_LITERAL;
	String tableName = getName(table, quoteIdentifiers, qualifyNames);

	String statement = "ALTER TABLE "
			+ getName(table, quoteIdentifiers, qualifyNames) + " " + DATA
			+ " " + CAPTURE + " " + CHANGES ;
	return statement;
}

/**
 * Method to generate "ALTER TABLE DATA CAPTURE NONE"
 */
public String alterTableDataCaptureOFF(CACTable table, boolean quoteIdentifiers,
		boolean qualifyNames) {

	// The statement sets NONE whatever the table's current capture setting.
	DataCaptureType dataCapture = table.getDataCapture();
	DataCaptureType captureChanges = DataCaptureType.CHANGES_LITERAL;
	String tableName = getName(table, quoteIdentifiers, qualifyNames);

	String statement = "ALTER TABLE "
			+ getName(table, quoteIdentifiers, qualifyNames) + " " + DATA
			+ " " + CAPTURE + " " + NONE ;
	return statement;
}

/**
 * Method to generate the "ALTER VIEW DATA CAPTURE" DDL.
 */
public String alterViewDataCapture(CACView view, 
		boolean quoteIdentifiers, boolean qualifyNames, boolean changesOnly) {

	// Same rule as alterTableDataCapture, applied to a view with ALTER VIEW.
	boolean dataCapture = view.getDataCapture() == DataCaptureType.CHANGES_LITERAL? true:false;
	//Classic changes only if CAPTURE CHANGES is turned on, do not change otherwise
	if (changesOnly && !dataCapture) {
		return null;
	}
	String statement = "ALTER VIEW " + getName(view, quoteIdentifiers, qualifyNames) + " " +
		DATA + " " + CAPTURE + " ";
	
	if (dataCapture) {
		statement += CHANGES;
	}
	else {
		statement += NONE;
	}
	
	return statement;
	
	
}

/**
 * Method to generate "ALTER VIEW DATA CAPTURE CHANGES"
 */
public String alterViewDataCaptureON(CACView view, boolean quoteIdentifiers,
		boolean qualifyNames) {

	// The statement sets CHANGES for the view unconditionally.
	DataCaptureType dataCapture = view.getDataCapture();
	DataCaptureType captureChanges = DataCaptureType.CHANGES_LITERAL;
	String viewName = getName(view, quoteIdentifiers, qualifyNames);

	String statement = "ALTER VIEW "
			+ getName(view, quoteIdentifiers, qualifyNames) + " " + DATA
			+ " " + CAPTURE + " " + CHANGES ;
	return statement;
}

/**
 * Method to generate "ALTER VIEW DATA CAPTURE NONE"
 */
public String alterViewDataCaptureOFF(CACView view, boolean quoteIdentifiers,
		boolean qualifyNames) {

	// The statement sets NONE for the view unconditionally.
	DataCaptureType dataCapture = view.getDataCapture();
	DataCaptureType captureChanges = DataCaptureType.CHANGES_LITERAL;
	String viewName = getName(view, quoteIdentifiers, qualifyNames);

	String statement = "ALTER VIEW "
			+ getName(view, quoteIdentifiers, qualifyNames) + " " + DATA
			+ " " + CAPTURE + " " + NONE ;
	return statement;
}

/**
 * Null and whitespace-only strings both count as empty.
 */
private boolean emptyString(String name) {
	if (name == null || name.trim().length() == 0)
		return true;
	return false;
}

/**
 * The result is always trimmed. With quoting, embedded double quotes are doubled, so ab"c becomes
 * "ab""c". A null name throws NullPointerException at trim.
 */
protected String formatName (String name, boolean quoteIdentifiers) {
	if (quoteIdentifiers) {
		name = getDoubleQuotedString(name.trim());
	}
	return name.trim();
}

/**
 * Without a statement this gives a one-line comment that precedes the text it describes. With a
 * statement, the message and the whole statement are wrapped in one block comment for the
 * generator.
 */
protected String formatError(String errorMsg, String statement) {
	if (statement == null)
		return BEGIN_COMMENT + " " + errorMsg + END_COMMENT + NEWLINE;
	else 
		return BEGIN_COMMENT + NEWLINE + NEWLINE +  errorMsg + NEWLINE +  
		statement + NEWLINE + END_COMMENT + NEWLINE;
}

protected String getDoubleQuotedString(String orignal) {
	// Quotes are doubled before trimming, and then the whole value is wrapped in double quotes.
	orignal = orignal.replaceAll("\"","\"\"");
	String result = (orignal.trim());  // get rid of surrounding whitespace
	return new StringBuilder("\"").append(result).append("\"").toString();	
}

/**
 * Apostrophes are doubled: O'Neil becomes 'O''Neil'. Surrounding blanks are removed, except that a
 * value made only of blanks keeps them.
 */
protected String getSingleQuotedString(String orignal) {
	String trimmed = orignal.trim(); // get rid of surrounding whitespace
	String result = (trimmed.length() == 0 ? orignal : trimmed).replaceAll("'", "''");
	return new StringBuilder("'").append(result).append("'").toString();
}
}
