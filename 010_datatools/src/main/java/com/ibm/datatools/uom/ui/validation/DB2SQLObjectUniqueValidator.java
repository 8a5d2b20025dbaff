package com.ibm.datatools.uom.ui.validation;

import com.ibm.datatools.changeplan.model.ChangePlan;
import com.ibm.datatools.changeplan.model.db2.luw.LUWChangePlan;
import com.ibm.datatools.core.internal.ui.util.ErrorDetailsDialog;
import com.ibm.datatools.core.ui.properties.IComparableSection;
import com.ibm.datatools.ddl.service.DDLServicePlugin;
import com.ibm.datatools.ddl.service.changeplan.UserChange;
import com.ibm.datatools.internal.core.util.ModelHelper;
import com.ibm.datatools.uom.internal.util.ObjectListUtility;
import com.ibm.datatools.uom.ui.AdministratorUIPlugin;
import com.ibm.datatools.uom.ui.actions.listview.Utility;
import com.ibm.datatools.uom.ui.internal.i18n.IAManager;
import com.ibm.db.models.db2.DB2Mask;
import com.ibm.db.models.db2.DB2Permission;
import com.ibm.db.models.db2.DB2Schema;
import com.ibm.db.models.db2.luw.FederatedProcedure;
import com.ibm.db.models.db2.luw.LUWBufferPool;
import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.db.models.db2.luw.LUWIndex;
import com.ibm.db.models.db2.luw.LUWNickname;
import com.ibm.db.models.db2.luw.LUWPartitionGroup;
import com.ibm.db.models.db2.luw.LUWServer;
import com.ibm.db.models.db2.luw.LUWTableSpace;
import com.ibm.db.models.db2.luw.LUWWrapper;
import com.ibm.icu.text.MessageFormat;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.constraints.TableConstraint;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.UserDefinedType;
import org.eclipse.datatools.modelbase.sql.routines.Parameter;
import org.eclipse.datatools.modelbase.sql.routines.Procedure;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.schema.Sequence;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.datatools.modelbase.sql.tables.Trigger;
import org.eclipse.emf.common.util.EList;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.part.IPage;
import org.eclipse.ui.views.properties.PropertySheet;
import org.eclipse.ui.views.properties.tabbed.ISection;
import org.eclipse.ui.views.properties.tabbed.TabContents;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * Name uniqueness validator for DB2 SQL objects.
 * 
 */
@SuppressWarnings("restriction")
public class DB2SQLObjectUniqueValidator extends SQLObjectUniqueValidator {

	//	Private variables
	private SQLObject sqlObject;
	private static final String EMPTY_STRING = "";
	private static final String DOT_STRING = ".";
	private String objectName = EMPTY_STRING;
	private String parentObjectTypeName = EMPTY_STRING;
	private String parentObjectName = EMPTY_STRING;

	/**
	 * Overrides the parent isUniqueName method to use the DB2SQLObjectUniqueValidator
	 * 
	 * @see com.ibm.datatools.uom.ui.validation.SQLObjectUniqueValidator#isUniqueName(org.eclipse.datatools.modelbase.sql.schema.SQLObject)
	 */
	public boolean isUniqueName(SQLObject candidate)
	{
		// The candidate is kept in a field because isNameUniqueInSchema and the error message both
		// read it after this call returns.
		sqlObject = candidate;
		try
		{
			// Branch order matters: FederatedProcedure must be tested before Routine, and the
			// Table branch excludes LUWNickname, since their supertypes would otherwise catch them first.
			if (sqlObject instanceof Sequence)
			{
				Sequence obj = (Sequence) sqlObject;
				Schema schema = obj.getSchema();
				if (schema != null) {
					List<SQLObject> children = schema.getSequences();
					return isNameUniqueInSchema(schema, children);
				}
			}
			else if (sqlObject instanceof UserDefinedType) {
				UserDefinedType obj = (UserDefinedType) sqlObject;
				Schema schema = obj.getSchema();
				if (schema != null) {
					List children = schema.getUserDefinedTypes();
					return isNameUniqueInSchema(schema, children);
				}
			}
			else if (sqlObject instanceof Column) {
				Column obj = (Column) sqlObject;
				Table table = obj.getTable();
				if (table != null) {
					List children = table.getColumns();
					initErrorParams(obj, table, IAManager.Object_table);
					return isNameUniqueInList(obj, children);
				}
			}
			else if (sqlObject instanceof TableConstraint) {
				TableConstraint obj = (TableConstraint) sqlObject;
				BaseTable table = obj.getBaseTable();
				if (table != null) {
					List children = table.getConstraints();
					initErrorParams(obj, table, IAManager.Object_table);
					return isNameUniqueInList(obj, children);
				}
			}
			else if (sqlObject instanceof Table && !(sqlObject instanceof LUWNickname)) {
				Table obj = (Table) sqlObject;
				Schema schema = obj.getSchema();
				if (schema != null) {
					List children = schema.getTables();
					return isNameUniqueInSchema(schema, children);
				}
			}
			else if (sqlObject instanceof Index)
			{
				Index obj = (Index) sqlObject;
				Schema schema = obj.getSchema();
				if (schema != null) {
					// Copying into a fresh list keeps the addAll below from changing the schema's
					// own index list.
					List children = new ArrayList( );
					if( obj instanceof LUWIndex ) {
						ChangePlan cp = Utility.getActiveChangePlan(false);
						if( cp instanceof LUWChangePlan ) {
							LUWChangePlan plan = (LUWChangePlan)cp;
							UserChange uc = plan.getUserChange(obj);
							if( uc != null ) {
								SQLObject targetObj = plan.getSameObjectInTargetDatabase(obj);
								// Only when the change plan maps this index to itself in the
								// target database are the tables walked; calling getIndex() on
								// each table is done only for its effect on the schema's index
								// list, and the result is discarded.
								if( targetObj != null && targetObj == obj ) {
									EList<Table> tables = schema.getTables();
									for( Table table: tables ) {
										table.getIndex();
									}
								}
							}
						}
					}
					// The index list is read only after the table walk above, so indices reached
					// through that walk are included in the comparison.
					children.addAll( schema.getIndices() );
					return isNameUniqueInSchema(schema, children);
				}
			}
			else if (sqlObject instanceof Trigger) {
				Trigger obj = (Trigger) sqlObject;
				Schema schema = obj.getSchema();
				if (schema != null) {
					List children = schema.getTriggers();
					return isNameUniqueInSchema(schema, children);
				}
			}
			else if (sqlObject instanceof Schema) {
				Schema obj = (Schema) sqlObject;
				Database database = ModelHelper.getDatabase(obj);
				if (database != null) {
					List children = database.getSchemas();
					initErrorParams(obj, database, IAManager.Object_database);
					return isNameUniqueInList(obj, children);
				}
			}
			else if (sqlObject instanceof LUWBufferPool) {
				LUWBufferPool obj = (LUWBufferPool) sqlObject;
				LUWDatabase database = obj.getDatabase();
				if (database != null) {
					List children = database.getBufferpools();
					initErrorParams(obj, database, IAManager.Object_database);
					return isNameUniqueInList(obj, children);
				}
			}
			else if (sqlObject instanceof LUWTableSpace) {
				LUWTableSpace obj = (LUWTableSpace) sqlObject;
				LUWDatabase database = obj.getDatabase();
				if (database != null) {
					List children = database.getTablespaces();
					initErrorParams(obj, database, IAManager.Object_database);
					return isNameUniqueInList(obj, children);
				}
			}
			else if (sqlObject instanceof LUWPartitionGroup) {
				LUWPartitionGroup obj = (LUWPartitionGroup) sqlObject;
				LUWDatabase database = obj.getDatabase();
				if (database != null) {
					List children = database.getGroups();
					initErrorParams(obj, database, IAManager.Object_database);
					return isNameUniqueInList(obj, children);
				}
			}
			// Federation objects
			else if (sqlObject instanceof LUWWrapper) {
				LUWWrapper obj = (LUWWrapper) sqlObject;
				LUWDatabase database = obj.getLUWDatabase();
				if (database != null) {
					List children = database.getWrappers();
					initErrorParams(obj, database, IAManager.Object_database);
					return isNameUniqueInList(obj, children);
				}
			}
			else if (sqlObject instanceof LUWServer) {
				LUWServer obj = (LUWServer) sqlObject;
				// Unlike the other branches, only the wrapper is null-checked; a wrapper whose
				// getLUWDatabase() returns null makes getServers() throw, which the catch below
				// logs before the method reports the name as unique.
				if (obj.getWrapper() != null) {
					LUWDatabase database = obj.getWrapper().getLUWDatabase();
					List children = database.getServers();
					initErrorParams(obj, database, IAManager.Object_database);
					return isNameUniqueInList(obj, children);
				}
			}
			else if (sqlObject instanceof FederatedProcedure) {
				return isFederatedProcedureUnique((FederatedProcedure) sqlObject);
			}
			else if (sqlObject instanceof LUWNickname) {
				// A nickname shares its schema's table names, and its name is unique across the servers too.
				Schema schema = ((LUWNickname) sqlObject).getSchema();
				if (schema != null && !isNameUniqueInSchema(schema, schema.getTables()))
					return false;
				return isNicknameUnique((LUWNickname)sqlObject);
			}
			else if (sqlObject instanceof Routine)
			{
				return isRoutineUnique((Routine)sqlObject);
			}
			
			else if (sqlObject instanceof DB2Mask) {
				DB2Mask obj = (DB2Mask) sqlObject;
				DB2Schema schema = obj.getSchema();
				if (schema != null) {
					List<SQLObject> children = schema.getMasks();
					return isNameUniqueInSchema(schema, children);
				}
			}
			else if (sqlObject instanceof DB2Permission) {
				DB2Permission obj = (DB2Permission) sqlObject;
				DB2Schema schema = obj.getSchema();
				if (schema != null) {
					List<SQLObject> children = schema.getPermissions();					
					return isNameUniqueInSchema(schema, children);
				}
			}			
		} 
		catch (Exception e) {
			DDLServicePlugin.log(e);
		}
		// Reached for unsupported types, for objects with no parent, and after an exception; all
		// of these count as unique.
		return true;
	}
	//	end isUniqueName

	/**
	 *  Initializes the error parameters used in the error message.
	 *  
	 * @param object
	 * @param parent
	 * @param parentType
	 */
	private void initErrorParams(SQLObject object, SQLObject parent, String parentType) {
		// These three fields are what showValdationErrorDialog formats, so they must be set before
		// it is called.
		parentObjectTypeName = parentType;	
		parentObjectName = parent.getName();	
		objectName = object.getName();
	}
	
	/**
	 * Override the showValdationErrorDialog() method to display the correct dialog for DB2 objects
	 * 
	 * @see com.ibm.datatools.uom.ui.validation.SQLObjectUniqueValidator#showValdationErrorDialog()
	 */
	public void showValdationErrorDialog() {
        // Message arguments are, in order, the object name, the parent name and the parent type;
        // for schema members the object name is qualified, e.g. schema S1 and table T gives
        // "S1.T".
        String[] errors = new String[]{MessageFormat.format(
        		IAManager.VALIDATION_CONSTRAINT_UNIQUE_NAME_MSG, 
        		new Object[]{objectName, parentObjectName, parentObjectTypeName})};

		ErrorDetailsDialog dialog = 
        	new ErrorDetailsDialog(
        			IAManager.VALIDATION_DIALOG_TITLE, 
        			errors[0],
        			errors);
        
        // The property sheet sections are highlighted before the dialog opens, so they are already
        // marked while the user reads the message.
        highlight(true);
        
        dialog.open();
		
	}
	
	/**
	  	This private method initializes the error parameters for the specified Schema and checks to see if
	  	there is another object in the given list with the same name as sqlObject.
	  	
	  	@param schema the Schema that is to be checked
	  	@param objects a list of SQLObjects whose names you want to check against
	  	
	  	@return <code>false</code> if there is another object in objects that has the same name
	  		as sqlObject, <code>true</code> otherwise.
	*/
	private boolean isNameUniqueInSchema(Schema schema, List<SQLObject> objects) {
		// The qualified name is set even when the result turns out to be unique; it only matters
		// if the dialog is later shown.
		objectName = schema.getName() + DOT_STRING + sqlObject.getName();
		parentObjectTypeName = IAManager.Object_schema;
		parentObjectName = schema.getName();
		return isNameUniqueInList(sqlObject, objects);
	}

	/**
	  	This private method checks to see if there is another object in the given list with the same name
	  	as obj.
	  	
	  	@param obj the object whose name is checked
	  	@param objects a list of SQLObjects whose names you want to check against
	  	
	  	@return <code>false</code> if there is another object in objects that has the same name
	  		as obj, <code>true</code> otherwise.
	*/
	private static boolean isNameUniqueInList(SQLObject obj, List<SQLObject> objects) {
		String objName = obj.getName();
		// An unnamed object cannot clash, so a null name always passes.
		if (objName == null) {
			return true;
		}
		for (Iterator<SQLObject> iterator = objects.iterator(); iterator.hasNext(); ) {
			SQLObject candidate = iterator.next();
			// Identity rather than equality skips the candidate itself, which is normally already
			// in its parent's list.
			if (obj == candidate) {
				continue;
			}
			// Names are compared case-sensitively, so "T1" and "t1" do not clash here.
			if (objName.equals(candidate.getName())) {
				return false;
			}
		}
		return true;		
	}

	/**
	 * Routines may share a name as overloads, so a clash needs the same name, class and parameter
	 * types; a null schema makes getSchema().getRoutines() throw, and the caller then treats the
	 * routine as unique.
	 */
	private boolean isRoutineUnique(Routine theRoutine) 
	{
		String theRoutineName = theRoutine.getName();
		
		if( theRoutineName == null ) {
			return true;
		}
		
		Schema schema = theRoutine.getSchema();
		
		List<Routine> routines = schema.getRoutines();
		
		Iterator<Routine> iterator = routines.iterator();
		Routine routine;
		
		while(iterator.hasNext()) {
			routine = iterator.next();
			
			if( routinesMatch(routine, theRoutine) ) {
				return false;
			}
		}
		
		return true;
		
	}
	
	/**
	 * Returns true only for a different routine that would be a duplicate; as a side effect it
	 * fills in the error fields for the dialog.
	 */
	private boolean routinesMatch(Routine routine, Routine theRoutine ) 
	{
		if( routine == theRoutine ) {
			return false;
		}
		
		// routine.getName() is called without a null check, so a listed routine with no name
		// throws here.
		if (!routine.getName().equals(theRoutine.getName())) {
			return false;
		}
		
		// Exact class equality means, for example, a procedure and a function with the same name
		// and parameters do not clash.
		if(!routine.getClass().equals(theRoutine.getClass())) {
			return false;
		}
		
		
		// At this point, we know that routine and theRoutine have the same
		// name and are of the same type, so the only thing that can make
		// them unique is the number and datatype of their parameters.
		if( !doRoutineParametersMatch(routine, theRoutine) ) {
			return false;
		}
		
		final String schemaName = routine.getSchema().getName();
		
		// build up data needed for output message
		this.parentObjectTypeName = IAManager.Object_schema;
		this.parentObjectName = schemaName;
		this.objectName = schemaName + "." + theRoutine.getName();
		
		return true;
	}
	
	/**
	 * Parameters are compared by position and data type name only; parameter names and modes are
	 * ignored, e.g. (INTEGER, VARCHAR) matches (INTEGER, VARCHAR) whatever the parameters are
	 * called.
	 */
	private static boolean doRoutineParametersMatch(Routine routine, Routine theRoutine ) 
	{
		List<Parameter> params = routine.getParameters();
		List<Parameter> theParams = theRoutine.getParameters();
		
		// are the # of parameters the same?
		if( params.size() != theParams.size() ) {
			return false;
		}
		
		Iterator<Parameter> paramsIterator = params.iterator();		
		Iterator<Parameter> theParamsIterator = theParams.iterator();
				
		while( theParamsIterator.hasNext() ) {
			// Both lists were checked to be the same size, so advancing paramsIterator in step
			// with theParamsIterator cannot run past its end.
			Parameter param = paramsIterator.next();
			Parameter theParam = theParamsIterator.next();
			
			DataType paramDT = param.getDataType();
			DataType theParamDT = theParam.getDataType();
			
			// If either datatype is null or their names differ, the parameters don't match
			if( theParamDT == null || paramDT == null || !theParamDT.getName().equals(paramDT.getName()) ) {
				return false;
			}
		}
		
		return true;
	}
	
	
	/**
	 * Validates that a FederatedProcedure is unique among other FederatedProcedures
	 * in the same Database
	 * 
	 * @param fedProc	The FederatedProcedure for which to validate uniqueness
	 * 
	 * @return	true if fedProc is unique, false otherwise
	 */
	private boolean isFederatedProcedureUnique(FederatedProcedure fedProc) {
		
		// getSchema() is called before any null check, so a procedure with no schema throws here.
		Database db = fedProc.getSchema().getDatabase();
		
		final String procName = fedProc.getName();
		
		if( db == null || procName == null ) {
			return true;
		}
		
		List<Schema> schemas = db.getSchemas();
		Iterator<Schema> iterator = schemas.iterator();
		Schema schema;
		Procedure proc;
		
		// Federated procedure names are checked across every schema in the database, not only the
		// procedure's own schema.
		while( iterator.hasNext() ) {
			schema = iterator.next();
			
			List<Procedure> procedures = schema.getProcedures();
			Iterator<Procedure> iterator1 = procedures.iterator();
			
			while(iterator1.hasNext()) {
				proc = iterator1.next();
				
				// Ordinary procedures with the same name are ignored; only other federated
				// procedures clash.
				if( proc != fedProc && proc instanceof FederatedProcedure ) {
					if( procName.equals(proc.getName()) ) {
						initErrorParams(fedProc, db, IAManager.Object_database);
						return false;
					}
				}	
			}			
		}
		
		return true;
		
	}
	
	/**
	 * Validates that a LUWNickname is unique among other LUWNicknames in the same Database.
	 * If uniqueness fails the error parameters are initialized and false is returned.
	 * 
	 * @param nickname	The LUWNickname for which to validate uniqueness
	 * 
	 * @return true if nickname is unique, false otherwise
	 */
	private boolean isNicknameUnique(LUWNickname nickname) {
		
		// Nicknames are gathered through the database's servers, so every server's nicknames are
		// compared regardless of schema.
		LUWDatabase db = (LUWDatabase) nickname.getSchema().getDatabase();
		
		final String nnName = nickname.getName();
		
		if( db == null || nnName == null ) {
			return true;
		}
		
		List<LUWServer> servers = db.getServers();
		Iterator<LUWServer> iterator = servers.iterator();
		LUWServer server;
		LUWNickname dbNickname;
		
		while(iterator.hasNext()){
			
			server = iterator.next();
			
			List<LUWNickname> nicknames = server.getNicknames();
			Iterator<LUWNickname> iterator1 = nicknames.iterator();
			
			while(iterator1.hasNext()) {
				
				dbNickname = iterator1.next();
				
				if( dbNickname != nickname ) {
					if(nnName.equals(dbNickname.getName())) {
						
						initErrorParams(nickname, db, IAManager.Object_database);
						return false;
						
					}
				}
			}
		}	
		
		return true;
	}	

	/**
	 * Sets the feature highlight on the comparable sections of the active
	 * tabbed property sheet.
	 * 
	 */
    public void highlight(boolean hilite)
    {
        IWorkbenchPage wp = ObjectListUtility.getActiveWorkbenchPage();
        if (wp == null)
            return;
        // The cast assumes the view found under this ID is a PropertySheet.
        PropertySheet part = (PropertySheet) wp.findView("org.eclipse.ui.views.PropertySheet");                                    
        if (part == null)
            return;
        IPage prop = part.getCurrentPage();

        if (!(prop instanceof TabbedPropertySheetPage))        
            return;
        highlight(hilite, (TabbedPropertySheetPage)prop);
    }

    private void highlight(boolean hilite, TabbedPropertySheetPage page)
    {
        TabContents currentTab = page.getCurrentTab();
        if (currentTab == null)
            return;
        ISection[] sections = currentTab.getSections();
        if (sections == null)
            return;
        for (ISection s : sections)
        {
            if (s instanceof IComparableSection)
            {
                // A failure in one section is logged and the loop carries on, so the remaining
                // sections are still highlighted.
                try {
                    ((IComparableSection)s).setFeatureHighlight(feature, hilite);
                }
                catch (Exception ex)
                {
                    AdministratorUIPlugin.log(ex);
                }
            }
        }
    }
    
    public static String copyright() {
        return "Licensed Materials - Property of Example Corp. 5724-X85 \ufffd Copyright Example Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
    }
    
}
