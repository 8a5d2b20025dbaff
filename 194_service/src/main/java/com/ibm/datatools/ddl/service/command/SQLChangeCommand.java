package com.ibm.datatools.ddl.service.command;

import com.ibm.datatools.ddl.service.DDLServicePlugin;
import com.ibm.datatools.ddl.service.change.Change;
import com.ibm.datatools.ddl.service.command.order.SQLChangeCommandVisitor;
import com.ibm.datatools.ddl.service.util.Flags;
import com.ibm.dbtools.cme.sql.internal.util.ModelPrimitives;
import com.ibm.db.models.db2.DB2Mask;
import com.ibm.db.models.db2.DB2Method;
import com.ibm.db.models.db2.DB2Permission;
import com.ibm.db.models.db2.DB2XSRObject;
import com.ibm.db.models.db2.luw.LUWBufferPool;
import com.ibm.db.models.db2.luw.LUWColumn;
import com.ibm.db.models.db2.luw.LUWDatabasePackage;
import com.ibm.db.models.db2.luw.LUWGlobalVariable;
import com.ibm.db.models.db2.luw.LUWMaterializedQueryTable;
import com.ibm.db.models.db2.luw.LUWModule;
import com.ibm.db.models.db2.luw.LUWModuleFunction;
import com.ibm.db.models.db2.luw.LUWModuleProcedure;
import com.ibm.db.models.db2.luw.LUWModuleType;
import com.ibm.db.models.db2.luw.LUWPartitionGroup;
import com.ibm.db.models.db2.luw.LUWServer;
import com.ibm.db.models.db2.luw.LUWStorageGroup;
import com.ibm.db.models.db2.luw.LUWTableSpace;
import com.ibm.db.models.db2.luw.LUWUserMapping;
import com.ibm.db.models.db2.luw.LUWWrapper;
import com.ibm.dbtools.pkey.Activator;
import com.ibm.dbtools.sql.pkey.PKey;
import com.ibm.dbtools.sql.pkey.PKeyProvider;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.constraints.TableConstraint;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.UserDefinedType;
import org.eclipse.datatools.modelbase.sql.routines.Function;
import org.eclipse.datatools.modelbase.sql.routines.Method;
import org.eclipse.datatools.modelbase.sql.routines.Procedure;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.schema.Sequence;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.datatools.modelbase.sql.tables.Trigger;
import org.eclipse.datatools.modelbase.sql.tables.ViewTable;
import org.eclipse.emf.ecore.EObject;

/**
 * The top level command object in the package, this specializes the base change command object for SQL.
 * SQLChangeCommand objects also have flags specific to SQL Database artifacts. 
 * The <code>getDDL</code> method returns the same result as <code>getSingleDDL</code>. 
 * @see <code>getSingleDDL</code>, <code>getAllDDL</code>
 */
public abstract class SQLChangeCommand extends AbstractChangeCommand {
	protected static final PKeyProvider PROVIDER = DDLServicePlugin.getPKeyProvider();
	protected List<String> commands;
	
	private final Change change;
	private final PKey pkey;

	protected StringBuilder commandString;
	protected final Flags flags;
	protected EObject changeObject;
	protected final EObject beforeObj;
	private final EObject afterObj; 

	protected static final char SPACE_CHAR = ' ';
	protected static final String EMPTY_STRING = "";
	protected static final String SPACE = " ";
	protected static final String SINGLE_QUOTE = "'";
	protected static final String DOUBLE_QUOTE = "\"";
	public static final String DOT = ".";
	public static final String COMMA = ",";
	public static final String LEFT_PAREN = "(";
	public static final String RIGHT_PAREN = ")";
	protected static final String NULL = "NULL";
	protected static final String IN = "IN";
	protected static final String CALL = "CALL";
	protected static final String SYSPROC_ADMIN_CMD = "SYSPROC.ADMIN_CMD";
	protected static final String FUNCTION = "FUNCTION";
	protected static final String METHOD = "METHOD";
	protected static final String PROCEDURE = "PROCEDURE";
	protected static final String TRIGGER = "TRIGGER";
	protected static final String VIEW = "VIEW";
	protected static final String TABLE = "TABLE";
	protected static final String MODULE = "MODULE";
	protected static final String PERMISSION = "PERMISSION";
	protected static final String MASK = "MASK";
	protected static final String GLOBAL_VARIABLE = "GLOBAL VARIABLE";

	public static final String NF_DELIMITER = "\n"; 
	public static final String SQL_COMMENT = "--";


	/**
	 * Appends String tokens to a StringBuilder object passed in,
	 * the strings are not spaced.
	 * @param sb The StringBuilder to which to append
	 * @param tokens String representations of data to be appended
	 */
	public static void append( StringBuilder sb, String... tokens ){
		// Tokens are trimmed and joined with no separator; null tokens are skipped, so "A", null,
		// " B " gives "AB".
		for(String token:tokens){
			if(token!=null){
				sb.append(token.trim());
			}
		}
	}
	/**
	 * Appends String tokens to a StringBuilder object passed in,
	 * the strings are spaced.
	 * @param sb The StringBuilder to which to append
	 * @param tokens String representations of data to be appended
	 */
	public static void appendWithSpace( StringBuilder sb, String... tokens ){

		// A space goes before the first token only when the builder already holds text, so an
		// empty builder gets no leading space.
		boolean needspace = sb.length() > 0;

	    for ( String token : tokens ){

	    	if (token != null){
				token = token.trim();

				// Tokens empty after trimming are skipped and add no space, so "", "X" onto
				// "ALTER" gives "ALTER X".
				if (token.length() > 0){
					if (needspace){
						sb.append(SPACE_CHAR);
					}
					sb.append(token);
					needspace = true;
				}
	    	}
		}
	}

	/**
	 * A change to an SQL object
	 * @param change the SQL change to be represented by this command object
	 */
	public SQLChangeCommand(Change change){
		this.change = change;
		beforeObj = change.getBeforeObject();
		afterObj = change.getAfterObject();
		// For a drop the after object is absent, so the before object is the one the DDL must
		// name; adds and changes use the after object.
		changeObject = this.change.getState() != Change.State.DROP ? afterObj : beforeObj; 
		pkey = change.getAfterPkey();
		flags = change.getFlags();
	}

	/**
	 * Creates a command that is not a formal Change object,
	 * but that represents a modification to the object from
	 * the before state to the after state
	 * @param beforeObj
	 * @param afterObj
	 * @param flags
	 */
	public SQLChangeCommand(EObject beforeObj, EObject afterObj, Flags flags){
		change = null;
		this.afterObj = afterObj;
		changeObject = afterObj;
		this.beforeObj = beforeObj;
		
		// Without a Change the key is computed from the after object, which may differ from the
		// key of the before object in a rename.
		pkey = PROVIDER.identify(changeObject);

		// Flags are never null after construction, so subclasses can read them without a check.
		this.flags = (flags != null) ? flags : new Flags();
	}

	/**
	 * Creates a command that is not a formal Change object,
	 * but not including change information
	 * @param obj The object on which to based the DDL
	 */
	public SQLChangeCommand(EObject obj){
		this.beforeObj = null;
		this.afterObj = null;
		change = null;
		changeObject = obj;
		pkey = PROVIDER.identify(changeObject);
		
		flags = new Flags();
	}

	public SQLChangeCommand(PKey pkey) {
		this.beforeObj = null;
		this.afterObj = null;
		this.change = null;
		this.changeObject = null;
		this.pkey = pkey;

		flags = new Flags();
	}

	public SQLChangeCommand(PKey pkey, Flags flags) {
		this.beforeObj = null;
		this.afterObj = null;
		this.change = null;
		this.changeObject = null;
		this.pkey = pkey;

		this.flags = (flags != null) ? flags : new Flags();
	}

	public SQLChangeCommand(String cmd, PKey pkey) {
		// The command text is not kept; this behaves exactly like the PKey-only constructor.
		this(pkey);
	}

	/**
	 * Returns the DDL content for a single statement
	 * (returns "" if the change generates multiple statements).
	 * Calls <code>getAllDDL</code>, using that value to 
	 * determine whether to return the single statement
	 * @see <code>getAllDDL</code>
	 * @returns A single statement, or "" if multiple
	 * statements would be created
	 */
	public String getSingleDDL(){
		List<String> cmds = getAllDDL();
		// More than one statement yields "" rather than the first, so callers cannot mistake a
		// partial script for the whole change; an empty list also yields "".
		if(cmds.size()>1){
			return "";
		}
		return cmds.isEmpty() ? "" : cmds.get(0);
	}
	
	/**
	 * 
	 * @return - the same result as <code>getSingleDDL</code>.
	 * 
	 *  The command object concept allows for the dissection
	 *  of cases where the DDL needed may require more than 
	 *  one statement (for example, when altering a table). 
	 *  @deprecated use {@link #getAllDDL()} or {@link #getSingleDDL()} instead
	 */
	@Deprecated
	public final String getDDL(){
		return getSingleDDL();
	}
	/**
	 * Returns list of all DDL statements needed to fulfill
	 * the current SQLChangeCommand, the list is ordered
	 * top down 
	 * @return List<String> of DDL statements needed
	 */
	public final List<String> getAllDDL() {
		// Each call starts a fresh list, so the DDL is regenerated on every call and earlier
		// results are not shared with the caller's next request.
		commands = new ArrayList<String>();
		// The builder must exist before getDDL_internal runs, because the append helpers write
		// straight into commandString and would fail on null.
		startNewCommand();
		getDDL_internal();
		// Flushes the last statement; a subclass that never calls endCurrentCommand still gets its
		// single statement added here, and an empty builder adds nothing.
		endCurrentCommand();
		List<String> ret = commands;
		// Dropping the builder after the final flush means the next call to getAllDDL begins with
		// a new, empty StringBuilder from startNewCommand.
		commandString = null;
		return ret;
	}
	/**
	 * Ends the current command being built
	 * Should be called by getDDL_internal
	 * classes that may produce multiple commands 
	 */
	protected void endCurrentCommand() {
		// An empty or absent builder adds no statement, so commands never holds an empty string
		// from a bare start/end pair.
		if ((commandString != null) && (commandString.length() > 0)) {
			commands.add(commandString.toString());
			// Clears the buffer in place rather than replacing it, so any holder of the builder
			// from getCommandString sees it emptied.
			commandString.setLength(0);
		}
	}
	/**
	 * Resets StringBuilder command content
	 * Should be called at the start of each
	 * getDDL_internal method implementation
	 */
	protected void startNewCommand() {
		if(commandString==null){
			commandString=new StringBuilder();
		}
		else if(commandString.length()>0){
			endCurrentCommand();
		}
	}
	
	/**
	 * Causes the change statement to be interpreted.
	 * Should call <code>endCurrentCommand</code> 
	 * if it creates a statement for <code>commands</code>
	 */
	protected abstract void getDDL_internal();

	/**
	 * @return the <code>change</code>
	 */
	public Change getChange() {
		return change;
	}
	
	/**
	 * @return the <code>EObject</code> representing the change
	 * This will be the afterObj if the operation
	 * is ADD or CHANGE and the beforeObj if it is DROP.
	 */
	public EObject getChangeObject(){
		return changeObject;
	}
	
	/**
	 * Returns the original object to which changes will have
	 * to be made (or null if it is a new object)
	 * 
	 * @return the original object
	 */
	public EObject getOriginalObject(){
		return beforeObj;
	}

	@Override
	public PKey pkey() {
		// With a Change, the key is read from it on each call rather than the value stored at
		// construction.
		return (change != null) ? change.getAfterPkey() : pkey;
	}

	/**
	 * Get SQL Flags
	 * @return the SQL flags
	 */
	public Flags getFlags(){
		// With a Change, its flags are returned, not the field; the field was filled from the same
		// call in the constructor.
		return ((change != null) ? change.getFlags() : flags);
	}
	
	/**
	 * Accept method for visitor instances
	 */
	@Override
	public void accept(ChangeCommandVisitor visitor){
		// Visitors of other kinds are ignored silently; only SQL visitors get the typed callback.
		if(visitor instanceof SQLChangeCommandVisitor){
			accept((SQLChangeCommandVisitor)visitor);
		}
	}
	
	/**
	 * Perform actions for elements of the command hierarchy
	 * @param visitor
	 */
	public void accept(SQLChangeCommandVisitor visitor){
		visitor.visit(this);
	}

	protected void append(int value) {
		append(new String[] { Integer.toString(value) });
	}

	protected void appendWithSpace(int value) {
		appendWithSpace(new String[] { Integer.toString(value) });
	}
	
	
	protected void append(long value) {
		append(new String[] { Long.toString(value) });
	}

	protected void appendWithSpace(long value) {
		appendWithSpace(new String[] { Long.toString(value) });
	}
	
	protected void append(double value) {
		append(new String[] { Double.toString(value) });
	}

	protected void appendWithSpace(double value) {
		appendWithSpace(new String[] { Double.toString(value) });
	}
	
	protected void append(String... tokens){
		append( commandString, tokens);
	}
	protected void appendWithSpace(String... tokens){
		appendWithSpace( commandString, tokens);
	}

	protected void appendQualifiedName(Table table) {
		appendWithSpace(new String[]{ getQualifiedName(table) });
	}
	
	public static String getQualifiedName(Table table) {
		Schema schema = table.getSchema();
		// A materialized query table with no schema borrows the schema of its supertable; if that
		// lookup throws, the error is logged and the name is left unqualified.
		if (table instanceof LUWMaterializedQueryTable && schema == null) {
			try  {
				// handles the case of an MQT with no owning schema
				LUWMaterializedQueryTable magic = (LUWMaterializedQueryTable)table;
				schema = magic.getSupertable().getSchema();
			} catch (Exception ex) {
				Activator.log(ex);
			}
		}
		if (schema != null) {
			return makeDelimitedID(schema.getName()) + DOT + makeDelimitedID(table.getName());
		} else {
			return makeDelimitedID(table.getName());
		}
	}

	public static String getQualifiedName(LUWDatabasePackage pkg) {
		if (pkg.getSchema() == null) {
			// A package with no schema object is qualified by its default schema name instead.
			return makeDelimitedID(pkg.getDefaultSchema()) + DOT + makeDelimitedID(pkg.getName());
		}
		return makeDelimitedID(pkg.getSchema().getName()) + DOT + makeDelimitedID(pkg.getName());
	}
	
	public static String getQualifiedName(Sequence sequence) {
		return makeDelimitedID(sequence.getSchema().getName()) + DOT + makeDelimitedID(sequence.getName());
	}

	public static String getQualifiedName(Trigger trigger) {
		return makeDelimitedID(trigger.getSchema().getName()) + DOT + makeDelimitedID(trigger.getName());
	}

	public static String getQualifiedName(Index index) {
		return makeDelimitedID(index.getSchema().getName()) + DOT + makeDelimitedID(index.getName());
	}
	
	public static String getQualifiedName(UserDefinedType type) {
		Schema iam = type.getSchema();
		// Module types are qualified by the owning schema of their module, not by their own
		// schema.
		if (type instanceof LUWModuleType) {
			iam = ((LUWModuleType) type).getModule().getOwningSchema();
		}
		
		return makeDelimitedID(iam.getName()) + DOT + makeDelimitedID(type.getName());
		
	}
	public static String getQualifiedName(Routine routine) {
		return makeDelimitedID(routine.getSchema().getName()) + DOT + makeDelimitedID(routine.getName());
	}
	
	public static String getQualifiedName(DB2XSRObject xsrObject) {
		return makeDelimitedID(xsrObject.getSchema().getName()) + DOT + makeDelimitedID(xsrObject.getName());
	}
	
	public static String getQualifiedName(LUWModule module ) {
		return makeDelimitedID(module.getOwningSchema().getName()) + DOT + makeDelimitedID(module.getName());
	}
	public static String getQualifiedName(LUWModuleProcedure moduleProcedure ) {
		return makeDelimitedID(moduleProcedure.getModule().getOwningSchema().getName()) + DOT + makeDelimitedID(moduleProcedure.getModule().getName()) + DOT + makeDelimitedID(moduleProcedure.getName());
	}

	public static String getQualifiedName(LUWModuleFunction moduleFunction ) {
		return makeDelimitedID(moduleFunction.getModule().getOwningSchema().getName()) + DOT + makeDelimitedID(moduleFunction.getModule().getName()) + DOT + makeDelimitedID(moduleFunction.getName());
	}

	public static String getQualifiedName(LUWGlobalVariable variable) {
		return makeDelimitedID(variable.getSchema().getName()) + DOT + makeDelimitedID(variable.getName());
	}
	
	public static String getQualifiedName(DB2Mask mask) {
		// The subject column is cast to LUWColumn, so a mask on another column type throws
		// ClassCastException.
		LUWColumn col = (LUWColumn)mask.getSubjectColumn();
		
		// Returns null when neither the mask nor its subject column's table has a schema; callers
		// must handle a null name.
		if (mask.getSchema() != null){
			return makeDelimitedID(mask.getSchema().getName()) + DOT + makeDelimitedID(mask.getName());
		}
		if (col != null && col.getTable() != null && col.getTable().getSchema() != null){
			return makeDelimitedID(col.getTable().getSchema().getName()) + DOT + makeDelimitedID(mask.getName());
		}
		return null;
	}

	public static String getQualifiedName(DB2Permission permission) {
		// Falls back to the schema of the subject MQT; returns null when neither has a schema.
		if (permission.getSchema() != null){
			return makeDelimitedID(permission.getSchema().getName()) + DOT + makeDelimitedID(permission.getName());
		}
		if (permission.getSubjectMQT() != null){
			Table table = (Table) permission.getSubjectMQT();
			if (table.getSchema() != null){
				return makeDelimitedID(table.getSchema().getName()) + DOT + makeDelimitedID(permission.getName());
			}
		}
		return null;
	}
	public static String getQualifiedName(TableConstraint constraint) {
		// Constraints are named through their base table, giving schema.table.constraint.
		return getQualifiedName(constraint.getBaseTable()) + DOT + makeDelimitedID(constraint.getName());
	}

	public static String getQualifiedName(SQLObject obj) {

		// Order matters: more specific types must be tested before broader ones such as
		// UserDefinedType and Routine, since a module routine would otherwise take the schema.name
		// form.
		if(obj instanceof Table){
			return getQualifiedName((Table)obj);
		}
		else if(obj instanceof Index){
			return getQualifiedName((Index)obj);
		}
		else if(obj instanceof Trigger){
			return getQualifiedName((Trigger)obj);
		}
		else if(obj instanceof LUWBufferPool || 
				obj instanceof LUWTableSpace				|| 
				obj instanceof Schema						|| 
				obj instanceof LUWStorageGroup				|| 
				obj instanceof LUWWrapper					||
				obj instanceof LUWServer					|| 
				obj instanceof LUWUserMapping				|| 
				obj instanceof LUWPartitionGroup)
		{
			return makeDelimitedID(obj.getName());
		}
		else if (obj instanceof TableConstraint) {
			return getQualifiedName((TableConstraint) obj);
		}
		else if(obj instanceof DB2Mask)
			return getQualifiedName((DB2Mask)obj);
		else if(obj instanceof DB2Permission)
			return getQualifiedName((DB2Permission)obj);
		else if(obj instanceof LUWDatabasePackage)
			return getQualifiedName((LUWDatabasePackage)obj);
		else if(obj instanceof LUWModule)
			return getQualifiedName((LUWModule)obj);
		else if(obj instanceof LUWModuleProcedure)
			return getQualifiedName((LUWModuleProcedure)obj);
		else if(obj instanceof LUWModuleFunction)
			return getQualifiedName((LUWModuleFunction)obj);
		else if(obj instanceof LUWGlobalVariable)
			return getQualifiedName((LUWGlobalVariable)obj);
		else if (obj instanceof UserDefinedType) 
			return getQualifiedName((UserDefinedType)obj);
		else if(obj instanceof Routine)
			return getQualifiedName((Routine)obj);
		else if(obj instanceof DB2XSRObject)
			return getQualifiedName((DB2XSRObject)obj);
		
		// Any other object falls back to its unqualified, delimited name.
		return makeDelimitedID(obj.getName());
	}
	
	public static String[] getObjectInfo(Object obj){
		// A DB2Method is matched before Function so it is reported as METHOD; other methods fall
		// through and yield null.
		if(obj instanceof DB2Method)
			return getObjectInfo((Method)obj);
		else if(obj instanceof Function)
			return getObjectInfo((Function)obj);
		else if(obj instanceof Procedure)
			return getObjectInfo((Procedure)obj);
		else if(obj instanceof LUWModule)
			return getObjectInfo((LUWModule)obj);
		else if(obj instanceof Trigger)
			return getObjectInfo((Trigger)obj);
		else if(obj instanceof ViewTable)
			return getObjectInfo((ViewTable)obj);
		else if(obj instanceof PersistentTable)
			return getObjectInfo((PersistentTable)obj);
		else if(obj instanceof DB2Permission){
			return getObjectInfo((DB2Permission)obj);
		}else if(obj instanceof DB2Mask){
			return getObjectInfo((DB2Mask)obj);
		}
		else if (obj instanceof LUWGlobalVariable) {
			return getObjectInfo((LUWGlobalVariable) obj);
		}
		// Unknown types give null rather than an array; each array holds kind, schema name, object
		// name.
		return null;
	}

	public static String[] getObjectInfo(Function function){
		String[] objInfo = new String[3];
		objInfo[0] = FUNCTION;
		objInfo[1] = function.getSchema().getName();
		objInfo[2] = function.getName();
		return objInfo;
	}

	public static String[] getObjectInfo(Method method){
		String[] objInfo = new String[3];
		objInfo[0] = METHOD;
		objInfo[1] = method.getSchema().getName();
		objInfo[2] = method.getName();
		return objInfo;
	}

	public static String[] getObjectInfo(Procedure procedure){
		String[] objInfo = new String[3];
		objInfo[0] = PROCEDURE;
		objInfo[1] = procedure.getSchema().getName();
		objInfo[2] = procedure.getName();
		return objInfo;
	}
	
	public static String[] getObjectInfo(LUWModule module ){
		String[] objInfo = new String[3];
		objInfo[0] = MODULE;
		objInfo[1] = module.getOwningSchema().getName();
		objInfo[2] = module.getName();
		return objInfo;
	}

	public static String[] getObjectInfo(Trigger trigger){
		String[] objInfo = new String[3];
		objInfo[0] = TRIGGER;
		objInfo[1] = trigger.getSchema().getName();
		objInfo[2] = trigger.getName();
		return objInfo;
	}
	public static String[] getObjectInfo(ViewTable view){
		String[] objInfo = new String[3];
		objInfo[0] = VIEW;
		objInfo[1] = view.getSchema().getName();
		objInfo[2] = view.getName();
		return objInfo;
	}
	public static String[] getObjectInfo(PersistentTable table){
		String[] objInfo = new String[3];
		objInfo[0] = TABLE;
		objInfo[1] = table.getSchema().getName();
		objInfo[2] = table.getName();
		return objInfo;
	}
	
	public static String[] getObjectInfo(DB2Permission permission){
		String[] objInfo = new String[3];
		objInfo[0] = PERMISSION;
		objInfo[1] = permission.getSchema().getName();
		objInfo[2] = permission.getName();
		return objInfo;
	}
	
	public static String[] getObjectInfo(DB2Mask mask){
		String[] objInfo = new String[3];
		objInfo[0] = MASK;
		objInfo[1] = mask.getSchema().getName();
		objInfo[2] = mask.getName();
		return objInfo;
	}	

	public static String[] getObjectInfo(LUWGlobalVariable var){
		String[] objInfo = new String[3];
		objInfo[0] = GLOBAL_VARIABLE;
		objInfo[1] = var.getSchema().getName();
		objInfo[2] = var.getName();
		return objInfo;
	}	
	
	protected void appendDataTypeString(DataType type) {
		appendWithSpace(new String[] { ModelPrimitives.getDataTypeString(type) });
	}

	protected static String makeDelimitedID(String id) {
		return ModelPrimitives.delimitedIdentifier(id);
	}
	
	protected static String makeCharacterConstant(String constant) {
		// A value already wrapped in single quotes is returned unchanged, so it is not quoted
		// twice; a one-character "'" also counts as wrapped.
		if (constant.startsWith("'") && constant.endsWith("'")) {
			return constant; // already a string constant
		} else {
			return ModelPrimitives.makeCharacterConstant(constant);
		}
	}
	
	protected static String makeDoubleQuoteCharacterConstant(String constant) {
		// A value already wrapped in double quotes is returned as is, so it is not delimited
		// twice.
		if (constant.startsWith("\"") && constant.endsWith("\"")) {
			return constant; //already a delimited identifier
		} else {
			return ModelPrimitives.delimitedIdentifier(constant);
		}
	}
	
	protected void appendObjectsWithCommas(List<? extends SQLObject> objects) {
		boolean needComma = false;
		for(SQLObject sqlobj: objects) {
			// The comma is appended without a space and the name with one, so a, b gives "A, B"
			// after any prior text.
			if (needComma) {
				append(new String[] { COMMA });
			}
			needComma = true;
			appendWithSpace(new String[] { makeDelimitedID(sqlobj.getName()) });
		}
	}

	public static String copyright() {
		return "Licensed Materials - Property of Northwind Software 5724-X85 \ufffd Copyright Northwind Software 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Software.";
	}

	public StringBuilder getCommandString() {
		return commandString;
	}

	public void setCommandString(StringBuilder commandString) {
		this.commandString = commandString;
	}

	/**
	 * Hashing and equality use only the key, so two commands for the same object compare equal
	 * whatever their change or flags.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((pkey == null) ? 0 : pkey.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Commands of different subclasses are never equal even with the same key.
		if (getClass() != obj.getClass())
			return false;
		SQLChangeCommand other = (SQLChangeCommand) obj;
		if (pkey == null) {
			if (other.pkey != null)
				return false;
		} else if (!pkey.equals(other.pkey))
			return false;
		return true;
	}
}
