package com.ibm.datatools.core.internal.ui.command;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.SetCommandProvider;
import com.ibm.datatools.internal.core.util.DdlGenerationUtility;
import com.ibm.datatools.internal.core.util.ModelHelper;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.datatools.connectivity.sqm.core.definition.DataModelElementFactory;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.constraints.CheckConstraint;
import org.eclipse.datatools.modelbase.sql.constraints.Constraint;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.constraints.ReferenceConstraint;
import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsPackage;
import org.eclipse.datatools.modelbase.sql.constraints.UniqueConstraint;
import org.eclipse.datatools.modelbase.sql.expressions.SQLExpressionsPackage;
import org.eclipse.datatools.modelbase.sql.expressions.SearchCondition;
import org.eclipse.datatools.modelbase.sql.schema.Dependency;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.osgi.service.prefs.Preferences;

/**
 * This class is used to manage the rename of a column. When rename occurs
 * The following actions may follow:
 * 
 * <ul>
 *   <li>SQL in all the check constraints involved with the column will be updated. 
 *   <li>ReferenceConstraint will be changed with the column. If Foreign Key is 
 * changed, the changes has to follow. 
 * </ul>
 * 
 */
public class ColumnSetCommandProvider implements SetCommandProvider 
{
    /**
     * Instance-scope preference node read for the key migration option; it is fetched once when
     * the class loads and then shared by all calls.
     */
    private static final Preferences instanceNode = new InstanceScope().getNode("com.ibm.datatools.core.ui");

	/**
	 * Builds one composite command that follows a change to a column's name or description. It
	 * rewrites the SQL of check constraints that mention the column and, when the preference
	 * allows, migrates the change into foreign keys. The result may be empty, and
	 * DataToolsCompositeCommand then refuses to execute.
	 */
	public ICommand createPostSetCommand(String label, EObject owner, EStructuralFeature f, Object value) {
        // the command that will group all the other commands
        DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label);
        
        Column column = (Column) owner;
        String newName = (String) value;
        // create command to update all the check constraint sql statements which reference this column in case the check sql uses the column name and hasn't been updated to reflect schema changes
        for (Iterator it = getCheckConstraints(column).iterator();it.hasNext();) {
            CheckConstraint cc = (CheckConstraint)it.next();

            // create a command to update the cc sql for the new column name
            SearchCondition sc = cc.getSearchCondition(); 
            if (sc == null || f.getName().equals(SQLSchemaPackage.eINSTANCE.getSQLObject_Description().getName())) continue;
            
            // The old name comes from the column itself, so this provider must run before the new
            // value is stored. Otherwise old and new names match and the offsets point at the
            // wrong text.
            String newSql = getUpdatedCheckConstraintSQL(cc, column, column.getName(), newName);
            if (newSql == null) continue;
        
            IUndoableOperation op = getCheckConstraintUpdateCommand(label, cc, newSql);
            if (op != null) {
                cmd.compose(op);
            }
        }
        
    	// for preference key migration 
    	boolean autoKeyMigration = instanceNode.getBoolean("COM.IBM.DATATOOLS.CORE.UI.PREFERENCES.KEY.MIGRATION.RENAME_OPTION", true);

    	// If the pref says NOT to update migrated columns then we are done
    	if (!autoKeyMigration) return cmd;

        // get all the reference constraints which use this attribute
        for (Iterator it = getReferenceConstraints(column).iterator();it.hasNext();) {
        	ReferenceConstraint rc = (ReferenceConstraint) it.next();
        	if (rc instanceof UniqueConstraint) {
        		UniqueConstraint uc = (UniqueConstraint) rc;
            	for (Iterator fkItor = uc.getForeignKey().iterator(); fkItor.hasNext();) {
            		ForeignKey fk = (ForeignKey) fkItor.next();
            		
            		// Foreign keys loaded from a live catalog are left alone; only modeled keys
            		// are migrated.
            		if (fk instanceof ICatalogObject) continue;
            		
            		EAnnotation annotation = fk.getEAnnotation(RDBCorePlugin.FK_MODELING_RELATIONSHIP);
            		if (annotation != null) {
                		String isIdentifyingString = (String)annotation.getDetails().get(RDBCorePlugin.FK_IS_IDENTIFYING_RELATIONSHIP);
                		ICommand keyMigrationCmd = null;
                		// Only the feature name is compared. A description change passes the
                		// feature through so the migration command copies the description rather
                		// than the name.
                		if (f.getName().equals(SQLSchemaPackage.eINSTANCE.getSQLObject_Description().getName())) {
                    		// A missing or non-"true" identifying detail turns into false through
                    		// Boolean.valueOf.
                    		keyMigrationCmd = new KeyMigrationCommand(label, uc, fk, Boolean.valueOf(isIdentifyingString).booleanValue(), column, f);
                		} else {
                    		keyMigrationCmd = new KeyMigrationCommand(label, uc, fk, Boolean.valueOf(isIdentifyingString).booleanValue(), column);
                		}
                		cmd.compose(keyMigrationCmd);
            		}
            	}
        	}
        }
           
        return cmd;
	}
	
	private IUndoableOperation getCheckConstraintUpdateCommand(String label, CheckConstraint cc, String newSql)
	{
		if (newSql == null) return null;
		
		// The factory comes from the database definition of the constraint's schema, so the new
		// SearchCondition has the vendor-specific type.
		DatabaseDefinition def = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(ModelHelper.getDatabase(cc.getBaseTable().getSchema()));
		DataModelElementFactory factory = def.getDataModelElementFactory();

		// create a new SearchCondition
		SearchCondition newSc = (SearchCondition) factory.create(SQLExpressionsPackage.eINSTANCE.getSearchConditionDefault());
		newSc.setSQL(newSql);
		
		// The SQL is swapped by setting a fresh SearchCondition instead of editing the existing
		// one in place, so the change is a single undoable set.
		return new SetCommand(label, cc, SQLConstraintsPackage.eINSTANCE.getCheckConstraint_SearchCondition(), newSc);
	}
	
	private String getUpdatedCheckConstraintSQL(CheckConstraint constraint, Column column, String oldName, String newName)
	{
		if (constraint == null) return null;
		
		SearchCondition sc = constraint.getSearchCondition();
		if (sc == null) return null;
		
		String oldSql = sc.getSQL();
		// Returns null, meaning no update, when there is no SQL, when the SQL is shorter than the
		// old name, or when no occurrence is found.
		if (oldSql == null || oldSql.length() < oldName.length()) return null;
		
		List<Integer> occurrenceIdxs = DdlGenerationUtility.getConstraintColumnReferencePointers(constraint, column);

		if (occurrenceIdxs.size() <= 0) return null;
		// Offsets must be ascending, because the rebuild copies the text between consecutive
		// occurrences from left to right.
		Collections.sort(occurrenceIdxs);
				
		StringBuffer newSql = new StringBuffer(oldSql.length() + 10);
		
		char delimChar = DdlGenerationUtility.getSqlIdentifierDelimiterCharacter(constraint);
		CharSequence delimCS = new String(new char[]{delimChar});	
		char escChar = DdlGenerationUtility.getSqlEscapeCharacter(constraint);
		
		// Counts the escape characters each occurrence of the old name takes in the SQL. It only
		// moves the resume offset and is never inserted.
		int extraChars = 0; // used for update index only
		
		// if the new name includes the delimiter char then it has to be escaped
		if (newName.contains(delimCS)) {
			// need to escape any delim chars
			StringBuffer insertStrBfr = new StringBuffer();
			char[] cs = newName.toCharArray();
			for (char c : cs) {
				// Each delimiter character is preceded by the escape character. For example, with
				// delimiter " and escape ", the name a"b becomes a""b.
				if (c == delimChar) insertStrBfr.append(escChar);
				insertStrBfr.append(c);
			}
	
			newName = insertStrBfr.toString();
		}	
		
		// if the old name includes the delimiter char then we'll need to account for the extra characters we need to strip out in it
		if (oldName.contains(delimCS)) {
			char[] cs = oldName.toCharArray();
			for (char c : cs) {
				if (c == delimChar) extraChars++;
			}
		}	
		
		// rebuild new sql, swapping all the column names for the new one
		int startIdx = 0;
		for (int i = 0; i < occurrenceIdxs.size(); i++) {
			newSql.append(oldSql.substring(startIdx, occurrenceIdxs.get(i).intValue()));	
			newSql.append(newName);
			
			// Skips past the old name plus its escape characters. For example, an occurrence at 10
			// of a"b (length 3, one delimiter) resumes copying at 14.
			startIdx = occurrenceIdxs.get(i).intValue() + oldName.length() + extraChars;
		}
		
		if (startIdx < oldSql.length()) { // there is still some text to add to the end
			newSql.append(oldSql.substring(startIdx));
		}
		
		return newSql.toString();
	}
	
	/**
	 * Only name and description changes trigger the post-set command.
	 */
	public boolean supports(EStructuralFeature feature)
	{
		if (feature == EcorePackage.eINSTANCE.getENamedElement_Name()) return true;
		if (feature == SQLSchemaPackage.eINSTANCE.getSQLObject_Description()) return true;
		return false;
	}
	
	// gets a list of all the reference constraints for this column (constraints referenced by Table.getConstraints() that 
	// reference the column
	private Collection getReferenceConstraints(Column column)
	{
		List constraints = new LinkedList();
		Table table = column.getTable();
		if (table instanceof BaseTable) {
			BaseTable baseTable = (BaseTable) table;
			
			for (Iterator it = baseTable.getConstraints().iterator(); it.hasNext();) {
				Constraint constraint = (Constraint) it.next();
				
				if (constraint instanceof ReferenceConstraint) {
					
					// see if the reference constraint contains the 'column'
					ReferenceConstraint rc = (ReferenceConstraint)constraint;
					if (rc.getMembers().contains(column)) {
						constraints.add(rc);
					}
				}
			}
			
			return constraints;
		}
		
		return constraints;
	}
	
	
	
	/**
	 * A check constraint counts when it has a dependency whose target is this very column, or
	 * otherwise when its SQL parses to at least one reference to the column. Returns an empty list
	 * for non-base tables.
	 */
	private Collection getCheckConstraints(Column column)
	{
		List constraints = new LinkedList();
		Table table = column.getTable();
		if (table instanceof BaseTable) {
			BaseTable baseTable = (BaseTable) table;
			
			for (Iterator it = baseTable.getConstraints().iterator(); it.hasNext();) {
				Constraint constraint = (Constraint) it.next();
				
				if (constraint instanceof CheckConstraint) {
					CheckConstraint cc = (CheckConstraint) constraint;
					
					// 1st - see if the check constraint has dependency on this attr.
					List dependencies = cc.getDependencies();
					boolean found = false;
					if (dependencies != null && dependencies.size() > 0) {
						for (Iterator depIt = dependencies.iterator(); depIt.hasNext();) {
							EObject depObject = ((Dependency)depIt.next()).getTargetEnd();
							if (depObject == column) {
								// found a match
								constraints.add(cc);
								found = true;
								break;
							}
						}
					}
					if (found) continue;
					
					// 2nd - otherwise parse the SQL to find references to the column
					int colCount = DdlGenerationUtility.getConstraintColumnReferencePointers(cc, column).size();
					
					// looks like the sql references the column name used in the constraint
					if (colCount > 0) {
						constraints.add(cc);
					}						
				}
			}	
			
			return constraints;
		}
		
		return constraints;
	}
}
