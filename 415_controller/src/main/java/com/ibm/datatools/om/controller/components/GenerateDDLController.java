/*
 * Builds the DDL for a set of target SQL objects. It sets the target database's DDL generator
 * options from the OMOptionsInfo, then generates statements one object at a time. Statements for
 * tables are sorted by their leading keywords into a create batch and an index/constraint batch,
 * with foreign-key ALTER statements moved to the end of the second batch. The result holds the
 * create array, followed by the index/constraint array only when that array is not empty. Errors
 * other than cancellation are logged, and the list built so far is returned.
 */
package com.ibm.datatools.om.controller.components;

import com.ibm.datatools.data.extensions.Activator;
import com.ibm.datatools.internal.core.util.EngineeringOptionID;
import com.ibm.datatools.om.common.OMOptionsInfo;
import com.ibm.datatools.om.common.messages.MessageLogger;
import com.ibm.datatools.om.common.util.OMUtil;
import com.ibm.datatools.om.transformation.factories.AbstractTargetFactory;
import com.ibm.datatools.om.transformation.lib.TransformUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.rte.DDLGenerator;
import org.eclipse.datatools.connectivity.sqm.core.rte.EngineeringOption;
import org.eclipse.datatools.connectivity.sqm.core.rte.IEngineeringCallBack;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.Table;

public class GenerateDDLController {
	
	/**
	 * Created by the first getInstance call and shared by every later caller.
	 */
	private static GenerateDDLController _INSTANCE = null;
	
	public static GenerateDDLController getInstance(){
		if(_INSTANCE == null){
			_INSTANCE = new GenerateDDLController();
		}
		return _INSTANCE;
	}
	
	private GenerateDDLController(){}
	
	public List<String[]> generateDDLStmts(OMOptionsInfo omOptionsInfo, SQLObject[] targetSQLObjects, IProgressMonitor monitor) throws Exception{
		
		String[] createStmts = null;
		String[] indexConstraintStmts = null;
		List<String[]> allDDLStmts = new ArrayList<String[]>();
		
		try {
			OMUtil.handleNullMonitor(monitor);
			
			SQLObject[] sourceSQLObjects = omOptionsInfo.getSrcSQLObjectTree().getSQLObjects();

			AbstractTargetFactory.intialize(omOptionsInfo.getTargetConnectionInfo().getDatabaseDefinition());
			DatabaseDefinition targetDef = omOptionsInfo.getTargetConnectionInfo().getDatabaseDefinition();
			TransformUtil.handleTableSpaceNames(sourceSQLObjects, omOptionsInfo, targetSQLObjects);
			// Storage groups for indexes are handled only when the target vendor string matches
			// this name, ignoring case.
			if ("DB2 UDB zSeries".equalsIgnoreCase(omOptionsInfo.getTrgtVendor())) {
				TransformUtil.handleStorageGroupForIndex(sourceSQLObjects, omOptionsInfo, targetSQLObjects);
			}
			DDLGenerator generator = targetDef.getDDLGenerator();
			EngineeringOption[] options = generator.getOptions(targetSQLObjects);
			
			// For a same-vendor copy that leaves out contained objects, check, primary-key and
			// foreign-key constraints, indexes and triggers are all switched off, so only the
			// objects themselves are generated.
			if(omOptionsInfo.isSameVendor() && !omOptionsInfo.isCopyContainedDatabaseObj()){
				// Reset Engineering options
				EngineeringOptionID.setOptionValueByID( "GENERATE_CK_CONSTRAINTS", options, false );
				EngineeringOptionID.setOptionValueByID( "GENERATE_ENFORCED_CONSTRAINTS", options, false );
				EngineeringOptionID.setOptionValueByID( "GENERATE_FK_CONSTRAINTS", options, false );
				EngineeringOptionID.setOptionValueByID( "GENERATE_INDICES", options, false );
				EngineeringOptionID.setOptionValueByID( "GENERATE_PK_CONSTRAINTS", options, false );
				EngineeringOptionID.setOptionValueByID( "GENERATE_TRIGGERS", options, false );
			}
			
			if(omOptionsInfo.isGenerateTablespaceName()){
				EngineeringOptionID.setOptionValueByID("GENERATE_IN_TABLESPACE_CLAUSE", options, true );
			} else {
				EngineeringOptionID.setOptionValueByID("GENERATE_IN_TABLESPACE_CLAUSE", options, false );
			}

			// Privilege statements are always switched off. Fully qualified names are switched on
			// only when a target schema is set.
			EngineeringOptionID.setOptionValueByID("GENERATE_PRIVILEGE", options, false );
			
			if(omOptionsInfo.getTargetSchema()==null){
				EngineeringOptionID.setOptionValueByID("GENERATE_FULLY_QUALIFIED_NAME", options, false);
			}else{
				EngineeringOptionID.setOptionValueByID("GENERATE_FULLY_QUALIFIED_NAME", options, true );
			}
			// Drop statements are only ever switched on here. When overwrite is off, this option
			// keeps whatever value the generator supplied.
			if(omOptionsInfo.isOverwriteObjExist()){
				EngineeringOptionID.setOptionValueByID("GENERATE_DROP_STATEMENTS", options, true);
			}
			if(omOptionsInfo.isQuotedIdentifiers()){
				EngineeringOptionID.setOptionValueByID("GENERATE_QUOTED_IDENTIFIER", options, true);
			} else {
				EngineeringOptionID.setOptionValueByID("GENERATE_QUOTED_IDENTIFIER", options, false);
			}
			
			IEngineeringCallBack callback = null;
			
			ArrayList<String> createList = new ArrayList<String>();
			ArrayList<String> indexConstraintList = new ArrayList<String>();
			ArrayList<String> ignoreList = new ArrayList<String>();
			ArrayList<String> refConstraintsList = new ArrayList<String>();
				
			// Each object is generated on its own, so every statement can be traced back to its
			// object. The table check and the foreign-key name lookup below need this.
			for (int i=0; i< targetSQLObjects.length; i++) {
				SQLObject[] targetSQLObj = new SQLObject[1];
				targetSQLObj[0] = targetSQLObjects[i];
				OMUtil.handleCanceledMonitor(monitor);
				
				String[] ddlStmts = generator.generateDDL(targetSQLObj, monitor, callback);
				for (int j = 0; j < ddlStmts.length; j++) {
					if(targetSQLObjects[i] instanceof Table){
						// Classifies a table statement by exact, case-sensitive keyword matches
						// among its first 10 whitespace tokens. For example, "ALTER TABLE T ADD
						// CONSTRAINT FK1 FOREIGN KEY ..." sets alter, table, constraint and
						// foreign, and so goes to refConstraintsList.
						StringTokenizer st = new StringTokenizer(ddlStmts[j]);
						int k = 0;
						int max = 10;
						boolean create = false;
						boolean drop = false;
						boolean table = false;
						boolean view = false;
						boolean alias = false;
						boolean synonym = false;
						boolean constraint = false;
						boolean index = false;
						boolean alter = false;
						boolean foreign = false;
						
						while (st.hasMoreElements() && k < max) {
							String str = st.nextToken();
							k++;
							
							if(str.equals("CREATE")){
								create = true;
								continue;
							} else if(str.equals("TABLE")){
								table = true;
								continue;
							} else if(str.equals("VIEW")) {
								view = true;
								continue;
							} else if(str.equals("SYNONYM")) {
								synonym = true;
								continue;
							} else if(str.equals("ALIAS")) {
								alias = true;
								continue;
							} else if(str.equals("CONSTRAINT")) {
								constraint = true;
								continue;
							} else if(str.equals("DROP")) {
								drop = true;
								continue;
							} else if(str.equals("INDEX")) {
								index = true;
								continue;
							} else if(str.equals("ALTER")) {
								alter = true;
								continue;
							} else if(str.equals("FOREIGN")) {
								foreign = true;
							}
						}
						
						// CREATE with TABLE, VIEW, ALIAS or SYNONYM goes to the create batch. Any
						// other CREATE, such as "CREATE UNIQUE INDEX X ...", goes to the
						// index/constraint batch. CREATE wins over every other keyword found.
						if(create){
							if(table || view || alias || synonym)
								createList.add(ddlStmts[j]);
							else {
								indexConstraintList.add(ddlStmts[j]);
							}
						} else if(drop && omOptionsInfo.isOverwriteObjExist()){
							if(constraint){
								PersistentTable tableModel = (PersistentTable)targetSQLObjects[i];
								List<?> fkList = tableModel.getForeignKeys();
								if(!fkList.isEmpty()) {
									for(int l=0; l<fkList.size(); l++) {
										ForeignKey fk = (ForeignKey)fkList.get(l);
										String name = fk.getName();
										// The name is matched as a substring of the statement, and
										// the loop stops at the first match. Each matched drop is
										// inserted at position 0, so drops matched later come
										// before those matched earlier, and all of them come
										// before every create. A constraint drop that matches no
										// foreign key of the table is added to neither batch.
										if(ddlStmts[j].contains(name)) {
											// drop foreign key before creating tables
											createList.add(0, ddlStmts[j]);
											break;
										}
									}
								}
							} else if(index){
								ignoreList.add(ddlStmts[j]);
							} else{
								createList.add(ddlStmts[j]);
							}
						} else if(alter) {
							if(constraint){
								if(foreign) {
									refConstraintsList.add(ddlStmts[j]);
								} else {
									indexConstraintList.add(ddlStmts[j]);
								}
							} else {
								indexConstraintList.add(ddlStmts[j]);
							}
						} else {
							indexConstraintList.add(ddlStmts[j]);
						}
					} else {
						// Statements for objects that are not tables are not classified; they all
						// go to the create batch in generation order.
						createList.add(ddlStmts[j]);
					}
				}
			}
			
			// Add referential integrity statements to list of index,constraints
			indexConstraintList.addAll(refConstraintsList);
			
			// converting temporary lists to arrays of strings
			createStmts = createList.toArray(new String[0]);
			indexConstraintStmts = indexConstraintList.toArray(new String[0]);
			
			// output DDL for preview or instantiation
			allDDLStmts.add(createStmts);
			// The create array is always added, even when it is empty. The second array is added
			// only when it has statements, so callers get one or two arrays.
			if(indexConstraintStmts.length > 0)
				allDDLStmts.add(indexConstraintStmts);	
			
		} catch (OperationCanceledException oc){
			// Cancellation is rethrown to stop the caller. Any other exception is logged and
			// swallowed. Because both adds come last, the returned list is then usually empty.
			throw oc;
		} catch (Exception e){
			MessageLogger.writeToLog(4, 0, e.getMessage(), e, Activator.getDefault());
		}
		
		return allDDLStmts;
	}
}
