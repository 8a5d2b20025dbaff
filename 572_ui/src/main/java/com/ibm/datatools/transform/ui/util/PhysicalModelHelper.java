/*
 * Builds and rewires physical model elements (foreign keys, primary keys, columns, schemas,
 * dependencies) for a logical-to-physical transformation, and merges pairs of tables when a
 * relationship or a subtype hierarchy is collapsed into one table. The relationship overloads
 * create or complete a foreign key on the child table, tag it with a relationship annotation and
 * may pass it to migrateKey, which copies the referenced key columns into the child and cascades
 * to tables that reference the child. The merge methods reuse those overloads, the column-level
 * migrate and remove helpers and the shared logicalToPhysicalMap, which setMap must supply first.
 * The relationship, migration and merge methods catch their exceptions and report them through
 * WarningUtility instead of throwing.
 */
package com.ibm.datatools.transform.ui.util;

import com.ibm.datatools.core.preferences.PreferenceUtil;
import com.ibm.datatools.logical.ui.command.LogicalCommandFactory;
import com.ibm.datatools.transform.ui.TransformUIPlugin;
import com.ibm.datatools.transform.ui.properties.util.resources.ResourceLoader;
import com.ibm.datatools.transform.util.TransformToPhysicalOptions;
import com.ibm.datatools.transform.util.WarningUtility;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.CardinalityType;
import com.ibm.db.models.logical.Relationship;
import com.ibm.db.models.logical.RelationshipPhysicalOption;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.constraints.CheckConstraint;
import org.eclipse.datatools.modelbase.sql.constraints.Constraint;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey;
import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsPackage;
import org.eclipse.datatools.modelbase.sql.constraints.UniqueConstraint;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.UserDefinedType;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Dependency;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.datatools.modelbase.sql.tables.Trigger;
import org.eclipse.datatools.modelbase.sql.tables.helper.TableHelper;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Each instance is bound to one database definition and one set of transform options for its whole
 * life. It also carries the logical-to-physical map and two flags that live across recursive
 * calls, so one instance should serve one transformation run. A fresh instance starts with both
 * cascade flags false.
 */
public class PhysicalModelHelper {
	/**
	 * Every new foreign key, primary key, unique constraint, column, schema and dependency is
	 * created through this definition's data model element factory rather than by direct
	 * construction.
	 */
	private DatabaseDefinition dbDef;
	/**
	 * Supplies changeCase, which is applied to every generated constraint name, and getSchemaName,
	 * which names the schema built by createSchema.
	 */
	private TransformToPhysicalOptions transformOptions;
	/**
	 * Keys are logical objects; the code checks for Attribute and Relationship keys. A value is
	 * either one physical object or, once a second physical counterpart is registered, a List
	 * holding all of them. It stays null until setMap is called, and every method that walks it
	 * dereferences it without a null check.
	 */
	private HashMap logicalToPhysicalMap;
    private static ResourceLoader resourceLoader = ResourceLoader.getResourceLoader();
    /**
     * isProcessedMigrate is set when a recursive migrateKey cascade throws StackOverflowError, and
     * isProcessed when a recursive migrate cascade does. Nothing resets either flag, so after the
     * first overflow every later cascade of that kind on this instance is skipped.
     */
    boolean isProcessed = false, isProcessedMigrate = false;
	/**
	 * Used as the plugin identifier on every warning Status built in the catch blocks below.
	 */
	protected final String pluginId = TransformUIPlugin.getDefault().getBundle().getSymbolicName();
	
	/**
	 * The map is not set here; call setMap before any merge, getRollUpForeignKeys or other method
	 * that reads logicalToPhysicalMap.
	 */
	public PhysicalModelHelper(DatabaseDefinition dbDef, TransformToPhysicalOptions transformOptions) {
		this.dbDef = dbDef;
		this.transformOptions = transformOptions;
	}
	
	/**
	 * Keeps the caller's map object itself, so entries added or rewritten by addColumnToMap and
	 * addForeignKeyConstraintToMap are visible to the caller afterwards.
	 */
	public void setMap(HashMap logicalToPhysicalMap){
		this.logicalToPhysicalMap = logicalToPhysicalMap;
	}
	
	//This method creates Identifying relationship for 1:M relationship
	public ForeignKey createIdentifyingRelationship(PersistentTable parentTable, PersistentTable childTable, 
													CardinalityType childMultiplicity, HashMap columnMap)
	{
		// Builds a foreign key on the child table that points at the parent's primary key, using
		// child columns the caller has already created. columnMap maps each parent key column to
		// its child counterpart, and no column is created here. The key is attached to the child
		// before its members are filled, so if filling fails the returned key is already on the
		// child, possibly partly filled. The result is null only when an exception occurs before
		// the factory call completes.
		ForeignKey fk = null;
		try {
			PrimaryKey primaryKey = parentTable.getPrimaryKey();
			fk = (ForeignKey) dbDef.getDataModelElementFactory().create(SQLConstraintsPackage.eINSTANCE.getForeignKey());	
			fk.setUniqueConstraint(primaryKey);
			// The name is derived from the expanded foreign key pattern for this child and parent.
			// It is made unique against the constraints the child holds at this moment, then
			// case-converted by the transform options.
			String name = LogicalCommandFactory.INSTANCE.createUniqueConstraintName(childTable.getConstraints(), 
										PreferenceUtil.getExpandedFKString(childTable, parentTable));
			fk.setName(transformOptions.changeCase(name));

			// Identifying is true and isOptional is false, so the parent multiplicity detail is
			// ONE. The child multiplicity detail comes from the childMultiplicity value.
			addRelationshipTypeAnnotationToForeignKey(fk, childMultiplicity, true, false);

			fk.setReferencedTable(parentTable);
			childTable.getConstraints().add(fk);
			// With no column map, or a parent without a primary key, the foreign key is left
			// attached to the child but has no members.
			if (columnMap != null && primaryKey != null) {
				Iterator it = primaryKey.getMembers().iterator();
				while (it.hasNext()) {
					Column column = (Column) it.next();
					// The member is inserted at the parent column's position in the primary key,
					// so the foreign key columns line up with the key columns. For a key (A, B)
					// whose columns are both mapped, A's child column goes to slot 0 and B's to
					// slot 1.
					int index = primaryKey.getMembers().indexOf(column);
					Column childColumn = (Column) columnMap.get(column);
					if (childColumn != null && index >= 0) {
						fk.getMembers().add(index, childColumn);
					}
				}
			}
		}
		catch(Exception e){
			// Any exception becomes an ERROR status whose message is the resource text formatted
			// with the parent and child table names. The warning is recorded and whatever foreign
			// key exists at that point is returned.
			IStatus st = new Status(IStatus.ERROR, pluginId, 
					MessageFormat.format(resourceLoader.queryString("RELATIONSHIP_IDENTIFYING_CREATION_ERR_MESSG_TEXT"), 
											parentTable.getName(), childTable.getName()), e);
			WarningUtility.getDefault().addWarning(st);
		}
		return fk;
	}
	
	
	//This method creates Identifying relationship for 1:M relationship
	public ForeignKey createIdentifyingRelationship(PersistentTable parentTable, PersistentTable childTable, 
													boolean migrateKey, CardinalityType childMultiplicity)
	{
		// Same set-up as the column-map overload, but child columns are not supplied by the
		// caller. When migrateKey is true and the parent has a primary key, migrateKey builds or
		// reuses the child columns, puts them in the foreign key and, because it is called as
		// identifying, also adds them to the child's primary key.
		ForeignKey fk = null;
		try {
			PrimaryKey primaryKey = parentTable.getPrimaryKey();
			fk = (ForeignKey) dbDef.getDataModelElementFactory().create(SQLConstraintsPackage.eINSTANCE.getForeignKey());	
			fk.setUniqueConstraint(primaryKey);
			String name = LogicalCommandFactory.INSTANCE.createUniqueConstraintName(childTable.getConstraints(), 
										PreferenceUtil.getExpandedFKString(childTable, parentTable));
			fk.setName(transformOptions.changeCase(name));

			addRelationshipTypeAnnotationToForeignKey(fk, childMultiplicity, true, false);

			fk.setReferencedTable(parentTable);
			childTable.getConstraints().add(fk);
			// With migrateKey false the returned foreign key references the parent key but has no
			// member columns.
			if (migrateKey){
				if (primaryKey != null) {
					migrateKey(primaryKey, fk, true);
				}
			}
		}
		catch(Exception e){
			IStatus st = new Status(IStatus.ERROR, pluginId, 
					MessageFormat.format(resourceLoader.queryString("RELATIONSHIP_IDENTIFYING_CREATION_ERR_MESSG_TEXT"), 
											parentTable.getName(), childTable.getName()), e);
			WarningUtility.getDefault().addWarning(st);
		}
		return fk;
	}
	
	
	 //This method creates Identifying relationship for self joins
		public ForeignKey createIdentifyingRelationship(PersistentTable parentTable, PersistentTable childTable, 
														CardinalityType childMultiplicity, boolean isSelfReference)
		{
			// Creates a new child column for every parent key column, adds it to the child table,
			// to the foreign key and to the child's primary key. The child primary key is created
			// on the first pass if the child has none. Existing same-named child columns are never
			// reused: they only decide how the new column is named.
			ForeignKey fk = null;
			try {
				PrimaryKey primaryKey = parentTable.getPrimaryKey();
				fk = (ForeignKey) dbDef.getDataModelElementFactory().create(SQLConstraintsPackage.eINSTANCE.getForeignKey());	
				fk.setUniqueConstraint(primaryKey);
				String name = LogicalCommandFactory.INSTANCE.createUniqueConstraintName(childTable.getConstraints(), 
											PreferenceUtil.getExpandedFKString(childTable, parentTable));
				fk.setName(transformOptions.changeCase(name));

				addRelationshipTypeAnnotationToForeignKey(fk, childMultiplicity, true, false);


				fk.setReferencedTable(parentTable);
				childTable.getConstraints().add(fk);
				if (primaryKey != null) {
					Iterator it = primaryKey.getMembers().iterator();
					while (it.hasNext()) {
						Column column = (Column) it.next();
						int index = primaryKey.getMembers().indexOf(column);
						// Decides naming only. When a child column already has the parent column's
						// name, or the relationship is a self reference, constructColumn is asked
						// for a unique name; otherwise the new column keeps the parent column's
						// name.
						boolean childColumnExists = TableHelper.findColumn(childTable, column.getName()) != null;
					    Column childColumn = null;
						if (!isSelfReference) {
							if (childColumnExists) {
								childColumn = constructColumn(childTable, column, true);
							}
							else {
								childColumn = constructColumn(childTable, column, false);
							}
						}
						else {
							// For a self reference the parent and child are one table, so the
							// copied key column must get a unique name to sit beside the original
							// key column.
							childColumn = constructColumn(childTable, column, isSelfReference);
						}
						// The column was just built by constructColumn, which does not attach it,
						// so it must be added to the child table here.
						childTable.getColumns().add(childColumn);
						// Guards against inserting the same column twice; the insert position is
						// the parent key position, keeping foreign key and parent key in the same
						// order.
						if (!fk.getMembers().contains(childColumn)) {
							fk.getMembers().add(index, childColumn);
						}

						// Looked up again on every pass, so a primary key created in the first
						// iteration is reused by later ones. Every migrated column then joins it,
						// which is what makes the relationship identifying.
						PrimaryKey childPrimaryKey = childTable.getPrimaryKey();
						if (childPrimaryKey == null) {
							EClass primaryKeyClass = SQLConstraintsPackage.eINSTANCE.getPrimaryKey();
							childPrimaryKey = (PrimaryKey) dbDef.getDataModelElementFactory().create(primaryKeyClass);
							name = LogicalCommandFactory.INSTANCE.createUniqueConstraintName(childTable.getConstraints(), 
										PreferenceUtil.getExpandedPKString(childTable));
							childPrimaryKey.setName(transformOptions.changeCase(name));
							childTable.getConstraints().add(childPrimaryKey);
						}
						childPrimaryKey.getMembers().add(childColumn);
					}
				}
			}
			catch(Exception e){
				IStatus st = new Status(IStatus.ERROR, pluginId, 
						MessageFormat.format(resourceLoader.queryString("RELATIONSHIP_IDENTIFYING_CREATION_ERR_MESSG_TEXT"), 
												parentTable.getName(), childTable.getName()), e);
				WarningUtility.getDefault().addWarning(st);
			}
			return fk;
		}
	
	
		
	 //This method creates Identifying relationship for self joins
		public ForeignKey createIdentifyingRelationship(PersistentTable parentTable, PersistentTable childTable, 
														boolean isSelfReference, boolean isOptional)
		{
			// Same column, foreign key and child primary key building as the self-join overload
			// that takes a CardinalityType. Here the child multiplicity annotation is chosen by
			// isOptional instead of a cardinality value, and the annotation is written inline
			// rather than through addRelationshipTypeAnnotationToForeignKey.
			ForeignKey fk = null;
			try {
				PrimaryKey primaryKey = parentTable.getPrimaryKey();
				fk = (ForeignKey) dbDef.getDataModelElementFactory().create(SQLConstraintsPackage.eINSTANCE.getForeignKey());	
				fk.setUniqueConstraint(primaryKey);
				String name = LogicalCommandFactory.INSTANCE.createUniqueConstraintName(childTable.getConstraints(), 
											PreferenceUtil.getExpandedFKString(childTable, parentTable));
				fk.setName(transformOptions.changeCase(name));

				// The annotation records identifying as "true" and parent multiplicity ONE. When
				// isOptional is false the child multiplicity is ONE_TO_MANY; when it is true it is
				// MANY.
				EAnnotation eAnnotation = fk.addEAnnotation(RDBCorePlugin.FK_MODELING_RELATIONSHIP);
				fk.addEAnnotationDetail(eAnnotation, RDBCorePlugin.FK_IS_IDENTIFYING_RELATIONSHIP, (new Boolean(true)).toString());
				fk.addEAnnotationDetail(eAnnotation, RDBCorePlugin.FK_PARENT_MULTIPLICITY, RDBCorePlugin.ONE);
				if(!isOptional){
					fk.addEAnnotationDetail(eAnnotation, RDBCorePlugin.FK_CHILD_MULTIPLICITY, RDBCorePlugin.ONE_TO_MANY);
				} else {
					fk.addEAnnotationDetail(eAnnotation, RDBCorePlugin.FK_CHILD_MULTIPLICITY, RDBCorePlugin.MANY);
				}

				fk.setReferencedTable(parentTable);
				childTable.getConstraints().add(fk);
				if (primaryKey != null) {
					Iterator it = primaryKey.getMembers().iterator();
					while (it.hasNext()) {
						Column column = (Column) it.next();
						int index = primaryKey.getMembers().indexOf(column);
						boolean childColumnExists = TableHelper.findColumn(childTable, column.getName()) != null;
					    Column childColumn = null;
						if (!isSelfReference) {
							if (childColumnExists) {
								childColumn = constructColumn(childTable, column, true);
							}
							else {
								childColumn = constructColumn(childTable, column, false);
							}
						}
						else {
							childColumn = constructColumn(childTable, column, isSelfReference);
						}
						childTable.getColumns().add(childColumn);
						if (!fk.getMembers().contains(childColumn)) {
							fk.getMembers().add(index, childColumn);
						}

						PrimaryKey childPrimaryKey = childTable.getPrimaryKey();
						if (childPrimaryKey == null) {
							EClass primaryKeyClass = SQLConstraintsPackage.eINSTANCE.getPrimaryKey();
							childPrimaryKey = (PrimaryKey) dbDef.getDataModelElementFactory().create(primaryKeyClass);
							name = LogicalCommandFactory.INSTANCE.createUniqueConstraintName(childTable.getConstraints(), 
										PreferenceUtil.getExpandedPKString(childTable));
							childPrimaryKey.setName(transformOptions.changeCase(name));
							childTable.getConstraints().add(childPrimaryKey);
						}
						childPrimaryKey.getMembers().add(childColumn);
					}
				}
			}
			catch(Exception e){
				IStatus st = new Status(IStatus.ERROR, pluginId, 
						MessageFormat.format(resourceLoader.queryString("RELATIONSHIP_IDENTIFYING_CREATION_ERR_MESSG_TEXT"), 
												parentTable.getName(), childTable.getName()), e);
				WarningUtility.getDefault().addWarning(st);
			}
			return fk;
		}
	
	
	//This method creates Identifying relationship and migrate primary key of parent table
	//to foreign key of the child table
	public ForeignKey createIdentifyingRelationship(PersistentTable parentTable, PersistentTable childTable, boolean migrateKey)
	{
		// Identifying relationship with fixed annotations: child multiplicity MANY and parent
		// multiplicity ONE, with no cardinality argument. When migrateKey is true and the parent
		// has a primary key, migrateKey fills the members and extends the child's primary key;
		// otherwise the foreign key stays without members.
		ForeignKey fk = null;
		try {
			PrimaryKey primaryKey = parentTable.getPrimaryKey();
			fk = (ForeignKey) dbDef.getDataModelElementFactory().create(SQLConstraintsPackage.eINSTANCE.getForeignKey());	
			fk.setUniqueConstraint(primaryKey);
			String name = LogicalCommandFactory.INSTANCE.createUniqueConstraintName(childTable.getConstraints(), 
													PreferenceUtil.getExpandedFKString(childTable, parentTable));
			fk.setName(transformOptions.changeCase(name));

			EAnnotation eAnnotation = fk.addEAnnotation(RDBCorePlugin.FK_MODELING_RELATIONSHIP);
			fk.addEAnnotationDetail(eAnnotation, RDBCorePlugin.FK_IS_IDENTIFYING_RELATIONSHIP, (new Boolean(true)).toString());
			fk.addEAnnotationDetail(eAnnotation, RDBCorePlugin.FK_CHILD_MULTIPLICITY, RDBCorePlugin.MANY);
			fk.addEAnnotationDetail(eAnnotation, RDBCorePlugin.FK_PARENT_MULTIPLICITY, RDBCorePlugin.ONE);

			
			fk.setReferencedTable(parentTable);
			childTable.getConstraints().add(fk);
			if (migrateKey){
				if (primaryKey != null) {
					migrateKey(primaryKey, fk, true);
				}
			}
		}
		catch(Exception e){
			IStatus st = new Status(IStatus.ERROR, pluginId, 
					MessageFormat.format(resourceLoader.queryString("RELATIONSHIP_IDENTIFYING_CREATION_ERR_MESSG_TEXT"), 
											parentTable.getName(), childTable.getName()), e);
			WarningUtility.getDefault().addWarning(st);
		}
		return fk;
	}
	
	//This method creates Identifying relationship between parent and child table
	public ForeignKey createIdentifyingRelationship(PersistentTable parentTable, UniqueConstraint uniqueConstraint, 
                                                    PersistentTable childTable, CardinalityType childMultiplicity, boolean migrateKey)
	{
		// Identifying relationship against a chosen unique constraint, which need not be the
		// parent's primary key. Members are first taken from child columns whose names match the
		// constraint's columns; names that are missing are skipped. If migrateKey is true,
		// migrateKey then fills the gaps, refreshes data types and adds the columns to the child's
		// primary key.
		ForeignKey foreignKeyConstraint = null;
		try {
			String name = LogicalCommandFactory.INSTANCE.createUniqueConstraintName(childTable.getConstraints(), 
					PreferenceUtil.getExpandedFKString(childTable, parentTable));
			foreignKeyConstraint = createForeignKeyConstraint(transformOptions.changeCase(name));
			
			// A null unique constraint leaves the foreign key without members or referenced key,
			// and migration is skipped below.
			if (uniqueConstraint != null){
				Iterator memberIterator = uniqueConstraint.getMembers().iterator();
				while(memberIterator.hasNext()){
					Column currentColumn = (Column) memberIterator.next();
					// Matching is by column name only. A child column named like a key column is
					// taken as its counterpart whatever its type; migrateKey later overwrites that
					// type with a copy of the parent's.
					Column column = TableHelper.findColumn(childTable, currentColumn.getName());
					if (column != null)
					{
						foreignKeyConstraint.getMembers().add(column);
					}
				}
				foreignKeyConstraint.setUniqueConstraint(uniqueConstraint);
			}
			
			addRelationshipTypeAnnotationToForeignKey(foreignKeyConstraint, childMultiplicity, true, false);

			childTable.getConstraints().add(foreignKeyConstraint);
			foreignKeyConstraint.setReferencedTable(parentTable);
			
			// migrateKey is given the foreign key already carrying the name-matched members, so
			// for a missing column it can fall back to the member at the same position before
			// constructing a new column.
			if (migrateKey && uniqueConstraint != null){
				migrateKey(uniqueConstraint, foreignKeyConstraint, true);
			}
		}
		catch(Exception e){
			IStatus st = new Status(IStatus.ERROR, pluginId, 
					MessageFormat.format(resourceLoader.queryString("RELATIONSHIP_IDENTIFYING_CREATION_ERR_MESSG_TEXT"), 
											parentTable.getName(), childTable.getName()), e);
			WarningUtility.getDefault().addWarning(st);
		}
		return foreignKeyConstraint;
	}
	
	
	//This method creates Identifying relationship between parent and child table
	public ForeignKey createIdentifyingRelationship(PersistentTable parentTable, Index uniqueIndex, 
                                                    PersistentTable childTable, CardinalityType childMultiplicity, boolean migrateKey)
	{
		// Same as the unique-constraint identifying overload, but the referenced key is a unique
		// index: members are matched by name against the index columns, the foreign key is bound
		// with setUniqueIndex, and the Index form of migrateKey is used.
		ForeignKey foreignKeyConstraint = null;
		try {
			String name = LogicalCommandFactory.INSTANCE.createUniqueConstraintName(childTable.getConstraints(), 
					PreferenceUtil.getExpandedFKString(childTable, parentTable));
			foreignKeyConstraint = createForeignKeyConstraint(transformOptions.changeCase(name));
			
			if (uniqueIndex != null){
				Iterator memberIterator = uniqueIndex.getMembers().iterator();
				while(memberIterator.hasNext()){
					Column currentColumn = (Column) memberIterator.next();
					Column column = TableHelper.findColumn(childTable, currentColumn.getName());
					if (column != null)
					{
						foreignKeyConstraint.getMembers().add(column);
					}
				}
				// setUniqueIndex is called instead of setUniqueConstraint, so the foreign key's
				// unique constraint stays unset on this path.
				foreignKeyConstraint.setUniqueIndex(uniqueIndex);
			}
			childTable.getConstraints().add(foreignKeyConstraint);
			
			addRelationshipTypeAnnotationToForeignKey(foreignKeyConstraint, childMultiplicity, true, false);
			
			foreignKeyConstraint.setReferencedTable(parentTable);
			
			if (migrateKey && uniqueIndex != null){
				migrateKey(uniqueIndex, foreignKeyConstraint, true);
			}
		}
		catch(Exception e){
			IStatus st = new Status(IStatus.ERROR, pluginId, 
					MessageFormat.format(resourceLoader.queryString("RELATIONSHIP_IDENTIFYING_CREATION_ERR_MESSG_TEXT"), 
											parentTable.getName(), childTable.getName()), e);
			WarningUtility.getDefault().addWarning(st);
		}
		return foreignKeyConstraint;
	}
	
	
	//This method creates Identifying relationship between parent and child table
		public ForeignKey createIdentifyingRelationship(PersistentTable parentTable, UniqueConstraint uniqueConstraint, 
				   PersistentTable childTable, boolean migrateKey)
		{
			// Identifying relationship against a unique constraint with fixed annotations (child
			// MANY, parent ONE) instead of a cardinality argument. Members are matched by name
			// and, when migrateKey is true and a constraint is given, migrateKey completes them
			// and extends the child's primary key.
			ForeignKey foreignKeyConstraint = null;
			try {
					String name = LogicalCommandFactory.INSTANCE.createUniqueConstraintName(childTable.getConstraints(), 
												PreferenceUtil.getExpandedFKString(childTable, parentTable));
					foreignKeyConstraint = createForeignKeyConstraint(transformOptions.changeCase(name));
					if(uniqueConstraint != null){
						Iterator memberIterator = uniqueConstraint.getMembers().iterator();
						while(memberIterator.hasNext()){
							Column currentColumn = (Column) memberIterator.next();
							Column column = TableHelper.findColumn(childTable, currentColumn.getName());
				
							if (column !=null)
								foreignKeyConstraint.getMembers().add(column);
						}// end while
						foreignKeyConstraint.setUniqueConstraint(uniqueConstraint);
					}// end if
					childTable.getConstraints().add(foreignKeyConstraint);
					
					EAnnotation eAnnotation = foreignKeyConstraint.addEAnnotation(RDBCorePlugin.FK_MODELING_RELATIONSHIP);
					foreignKeyConstraint.addEAnnotationDetail(eAnnotation, RDBCorePlugin.FK_IS_IDENTIFYING_RELATIONSHIP, (new Boolean(true)).toString());
					foreignKeyConstraint.addEAnnotationDetail(eAnnotation, RDBCorePlugin.FK_CHILD_MULTIPLICITY, RDBCorePlugin.MANY);
					foreignKeyConstraint.addEAnnotationDetail(eAnnotation, RDBCorePlugin.FK_PARENT_MULTIPLICITY, RDBCorePlugin.ONE);
					
					foreignKeyConstraint.setReferencedTable(parentTable);
					if(migrateKey  && (uniqueConstraint != null)){
							migrateKey(uniqueConstraint, foreignKeyConstraint, true);
					}// end if
			}// end try
			catch(Exception e){
				IStatus st = new Status(IStatus.ERROR, pluginId, 
						MessageFormat.format(resourceLoader.queryString("RELATIONSHIP_IDENTIFYING_CREATION_ERR_MESSG_TEXT"), 
												parentTable.getName(), childTable.getName()), e);
				WarningUtility.getDefault().addWarning(st);
			}
			return foreignKeyConstraint;
		}
		

	//This method creates Identifying relationship between parent and child table for ER Model
	public ForeignKey createIdentifyingRelationship(PersistentTable parentTable, UniqueConstraint uniqueConstraint, 
                                                    PersistentTable childTable, 
                                                    ForeignKey foreignKeyConstraint, 
                                                    CardinalityType childMultiplicity, 
                                                    boolean migrateKey)
	{
		// Completes a foreign key the caller has already built, as the merge methods do.
		// Name-matched members are added only when the foreign key is still empty, so members the
		// caller placed are kept in their order. The key is then attached to the child, annotated
		// and pointed at the parent, and is returned as the same object that was passed in.
		try {
			if(uniqueConstraint != null){
				// Merge callers usually fill members before calling; this fallback only covers a
				// foreign key that reached here with no columns.
				if(foreignKeyConstraint.getMembers().isEmpty()) {
					Iterator memberIterator = uniqueConstraint.getMembers().iterator();
					while(memberIterator.hasNext()){
						Column currentColumn = (Column) memberIterator.next();
						Column column = TableHelper.findColumn(childTable, currentColumn.getName());
						if (column != null)
						{
							foreignKeyConstraint.getMembers().add(column);
						}
					}
				}
				foreignKeyConstraint.setUniqueConstraint(uniqueConstraint);
			}
			childTable.getConstraints().add(foreignKeyConstraint);

			addRelationshipTypeAnnotationToForeignKey(foreignKeyConstraint, childMultiplicity, true, false);
			
			foreignKeyConstraint.setReferencedTable(parentTable);
			// Unlike the overloads that create their own foreign key, migration here does not test
			// the unique constraint for null, so callers that pass migrateKey true must supply
			// one. The merge methods in this class pass false.
			if (migrateKey) {
				migrateKey(uniqueConstraint, foreignKeyConstraint, true);
			}
		}
		catch(Exception e){
			IStatus st = new Status(IStatus.ERROR, pluginId, 
					MessageFormat.format(resourceLoader.queryString("RELATIONSHIP_IDENTIFYING_CREATION_ERR_MESSG_TEXT"), 
											parentTable.getName(), childTable.getName()), e);
			WarningUtility.getDefault().addWarning(st);
		}
		return foreignKeyConstraint;
	}
	
	
	//This method creates Identifying relationship between parent and child table for ER Model
		public ForeignKey createIdentifyingRelationship(PersistentTable parentTable, Index uniqueIndex, 
                                                       PersistentTable childTable, 
                                                       ForeignKey foreignKeyConstraint, 
                                                       CardinalityType childMultiplicity, 
                                                       boolean migrateKey){
			// Unique-index form of the previous completion overload: fills members by name only
			// when the given foreign key is empty, binds the index with setUniqueIndex, attaches,
			// annotates and optionally migrates.
			try {
				if(uniqueIndex != null){
					if(foreignKeyConstraint.getMembers().isEmpty()) {
						Iterator memberIterator = uniqueIndex.getMembers().iterator();
						while(memberIterator.hasNext()){
							Column currentColumn = (Column) memberIterator.next();
							Column column = TableHelper.findColumn(childTable, currentColumn.getName());
							if (column != null)
							{
								foreignKeyConstraint.getMembers().add(column);
							}
						}
					}
					foreignKeyConstraint.setUniqueIndex(uniqueIndex);
				}
				childTable.getConstraints().add(foreignKeyConstraint);
				
				addRelationshipTypeAnnotationToForeignKey(foreignKeyConstraint, childMultiplicity, true, false);

				foreignKeyConstraint.setReferencedTable(parentTable);
				if (migrateKey) {
					migrateKey(uniqueIndex, foreignKeyConstraint, true);
				}
			}
			catch(Exception e){
				IStatus st = new Status(IStatus.ERROR, pluginId, 
						MessageFormat.format(resourceLoader.queryString("RELATIONSHIP_IDENTIFYING_CREATION_ERR_MESSG_TEXT"), 
												parentTable.getName(), childTable.getName()), e);
				WarningUtility.getDefault().addWarning(st);
			}
			return foreignKeyConstraint;
		}
	
	//This method creates Non Identifying relationship between parent and child table
	public ForeignKey createNonIdentifyingRelationship(PersistentTable parentTable, UniqueConstraint uniqueConstraint, 
                                                        PersistentTable childTable, CardinalityType childMultiplicity, boolean isOptional, boolean migrateKey)
	
	{
		// Non-identifying relationship against a unique constraint. It differs from the
		// identifying form in the annotation (identifying "false", parent multiplicity ZERO_TO_ONE
		// when isOptional, otherwise ONE) and in the migration flag. Migrated columns are added to
		// the child table and the foreign key but are not added to the child's primary key.
		ForeignKey foreignKeyConstraint = null;
		
		try {
			String name = LogicalCommandFactory.INSTANCE.createUniqueConstraintName(childTable.getConstraints(), 
					PreferenceUtil.getExpandedFKString(childTable, parentTable));
			foreignKeyConstraint = createForeignKeyConstraint(transformOptions.changeCase(name));
			
			if (uniqueConstraint != null){
				Iterator memberIterator = uniqueConstraint.getMembers().iterator();
				while(memberIterator.hasNext()){
					Column currentColumn = (Column) memberIterator.next();
					Column column = TableHelper.findColumn(childTable, currentColumn.getName());
					if (column != null)
					{
						foreignKeyConstraint.getMembers().add(column);
					}
				}
				foreignKeyConstraint.setUniqueConstraint(uniqueConstraint);
			}
			
			childTable.getConstraints().add(foreignKeyConstraint);

			// For example isOptional true with a child multiplicity value of 2 gives the details
			// identifying "false", parent ZERO_TO_ONE and child MANY.
			addRelationshipTypeAnnotationToForeignKey(foreignKeyConstraint, childMultiplicity, false, isOptional);
			
			foreignKeyConstraint.setReferencedTable(parentTable);
			
			if (migrateKey && uniqueConstraint != null){
				// Passing false as isIdentifying keeps the migrated columns out of the child
				// primary key and stops migrateKey from cascading to tables that reference the
				// child.
				migrateKey(uniqueConstraint, foreignKeyConstraint, false);
			}
		}
		catch(Exception e){
			IStatus st = new Status(IStatus.ERROR, pluginId, 
					MessageFormat.format(resourceLoader.queryString("RELATIONSHIP_NON_IDENTIFYING_CREATION_ERR_MESSG_TEXT"), 
											parentTable.getName(), childTable.getName()), e);
			WarningUtility.getDefault().addWarning(st);
		}
		return foreignKeyConstraint;
	}
	
	//This method creates Non Identifying relationship between parent and child table
	public ForeignKey createNonIdentifyingRelationship(PersistentTable parentTable, Index uniqueIndex, 
			PersistentTable childTable, CardinalityType childMultiplicity, boolean isOptional, boolean migrateKey)

	{
		// Unique-index form of the non-identifying relationship: name-matched members,
		// setUniqueIndex, non-identifying annotation and, when requested, the Index form of
		// migrateKey with isIdentifying false.
		ForeignKey foreignKeyConstraint = null;
		try {
			String name = LogicalCommandFactory.INSTANCE.createUniqueConstraintName(childTable.getConstraints(), 
					PreferenceUtil.getExpandedFKString(childTable, parentTable));
			foreignKeyConstraint = createForeignKeyConstraint(transformOptions.changeCase(name));

			if (uniqueIndex != null){
				Iterator memberIterator = uniqueIndex.getMembers().iterator();
				while(memberIterator.hasNext()){
					Column currentColumn = (Column) memberIterator.next();
					Column column = TableHelper.findColumn(childTable, currentColumn.getName());
					if (column != null)
					{
						foreignKeyConstraint.getMembers().add(column);
					}
				}
				foreignKeyConstraint.setUniqueIndex(uniqueIndex);
			}

			childTable.getConstraints().add(foreignKeyConstraint);
			
			addRelationshipTypeAnnotationToForeignKey(foreignKeyConstraint, childMultiplicity, false, isOptional);

			foreignKeyConstraint.setReferencedTable(parentTable);

			if (migrateKey && uniqueIndex != null){
				migrateKey(uniqueIndex, foreignKeyConstraint, false);
			}
		}
		catch(Exception e){
			IStatus st = new Status(IStatus.ERROR, pluginId, 
					MessageFormat.format(resourceLoader.queryString("RELATIONSHIP_NON_IDENTIFYING_CREATION_ERR_MESSG_TEXT"), 
					parentTable.getName(), childTable.getName()), e);
			WarningUtility.getDefault().addWarning(st);
		}
		return foreignKeyConstraint;
	}
	
	//This method creates Non Identifying relationship between parent and child table for ER Model
	public ForeignKey createNonIdentifyingRelationship(PersistentTable parentTable, UniqueConstraint uniqueConstraint, PersistentTable childTable, 
                                                       ForeignKey foreignKeyConstraint, CardinalityType childMultiplicity, boolean isOptional){
		// Completes a caller-built non-identifying foreign key against a unique constraint: adds
		// name-matched members only if it is empty, attaches it to the child, annotates it and
		// sets the referenced table. There is no migration step in this overload.
		try {
			if(uniqueConstraint != null){
				if(foreignKeyConstraint.getMembers().isEmpty()) {
					Iterator memberIterator = uniqueConstraint.getMembers().iterator();
					while(memberIterator.hasNext()){
						Column currentColumn = (Column) memberIterator.next();
						Column column = TableHelper.findColumn(childTable, currentColumn.getName());
						if (column != null)
							foreignKeyConstraint.getMembers().add(column);
					}
				}
				foreignKeyConstraint.setUniqueConstraint(uniqueConstraint);
			}
			childTable.getConstraints().add(foreignKeyConstraint);

			addRelationshipTypeAnnotationToForeignKey(foreignKeyConstraint, childMultiplicity, false, isOptional);
			
			foreignKeyConstraint.setReferencedTable(parentTable);
		}
		catch(Exception e){
			IStatus st = new Status(IStatus.ERROR, pluginId, 
					MessageFormat.format(resourceLoader.queryString("RELATIONSHIP_NON_IDENTIFYING_CREATION_ERR_MESSG_TEXT"), 
											parentTable.getName(), childTable.getName()), e);
			WarningUtility.getDefault().addWarning(st);
		}
		return foreignKeyConstraint;
	}
	
	//This method creates Non Identifying relationship between parent and child table for ER Model
		public ForeignKey createNonIdentifyingRelationship(PersistentTable parentTable, Index uniqueIndex, PersistentTable childTable, 
                                                           ForeignKey foreignKeyConstraint, CardinalityType childMultiplicity, boolean isOptional){
			// Unique-index form of the caller-built non-identifying completion; it binds the index
			// and performs no migration.
			try {
				if(uniqueIndex != null){
					if(foreignKeyConstraint.getMembers().isEmpty()) {
						Iterator memberIterator = uniqueIndex.getMembers().iterator();
						while(memberIterator.hasNext()){
							Column currentColumn = (Column) memberIterator.next();
							Column column = TableHelper.findColumn(childTable, currentColumn.getName());
							if (column != null)
								foreignKeyConstraint.getMembers().add(column);
						}
					}
					foreignKeyConstraint.setUniqueIndex(uniqueIndex);
				}
				childTable.getConstraints().add(foreignKeyConstraint);
				
				addRelationshipTypeAnnotationToForeignKey(foreignKeyConstraint, childMultiplicity, false, isOptional);

				foreignKeyConstraint.setReferencedTable(parentTable);
			}
			catch(Exception e){
				IStatus st = new Status(IStatus.ERROR, pluginId, 
						MessageFormat.format(resourceLoader.queryString("RELATIONSHIP_NON_IDENTIFYING_CREATION_ERR_MESSG_TEXT"), 
												parentTable.getName(), childTable.getName()), e);
				WarningUtility.getDefault().addWarning(st);
			}
			return foreignKeyConstraint;
		}
	
	
	//This method creates Non Identifying relationship and migrates primary key of parent table
	//to foreign key of the child table.
	public ForeignKey createNonIdentifyingRelationship(PersistentTable parentTable, PersistentTable childTable, 
                                                       CardinalityType childMultiplicity, boolean isOptional, boolean migrateKey)
	{
		// Non-identifying relationship against the parent's primary key. Existing child columns
		// with matching names become members before migration runs, and migrateKey then supplies
		// any missing columns without touching the child's primary key.
		ForeignKey fk = null;
		try {
			PrimaryKey primaryKey = parentTable.getPrimaryKey();
			fk = (ForeignKey) dbDef.getDataModelElementFactory().create(SQLConstraintsPackage.eINSTANCE.getForeignKey());	
			String name = LogicalCommandFactory.INSTANCE.createUniqueConstraintName(childTable.getConstraints(), 
												PreferenceUtil.getExpandedFKString(childTable, parentTable));
			fk.setName(transformOptions.changeCase(name));
			// Without a parent primary key the foreign key gets no members and no referenced key,
			// and the migration below is skipped as well.
			if (primaryKey != null){
				Iterator memberIterator = primaryKey.getMembers().iterator();
				while(memberIterator.hasNext()){
					Column currentColumn = (Column) memberIterator.next();
					Column column = TableHelper.findColumn(childTable, currentColumn.getName());
					if (column != null)
					{
						fk.getMembers().add(column);
					}
				}
				fk.setUniqueConstraint(primaryKey);
			}

			addRelationshipTypeAnnotationToForeignKey(fk, childMultiplicity, false, isOptional);
			
			fk.setReferencedTable(parentTable);
			childTable.getConstraints().add(fk);

			if (migrateKey){
				if (primaryKey != null){
					migrateKey(primaryKey, fk, false);
				}
			}
		}
		catch(Exception e){
			IStatus st = new Status(IStatus.ERROR, pluginId, 
					MessageFormat.format(resourceLoader.queryString("RELATIONSHIP_NON_IDENTIFYING_CREATION_ERR_MESSG_TEXT"), 
											parentTable.getName(), childTable.getName()), e);
			WarningUtility.getDefault().addWarning(st);
		}
		return fk;
	}

    // This method migrates the foreign key constraint keys from unique constraint keys
	public void migrateKey(UniqueConstraint ukConstraint, ForeignKey foreignKey, boolean isIdentifying){
		// Copies the columns of a parent unique constraint into the child side of a foreign key.
		// Each key column is paired with a child column, existing or new, whose data type is
		// refreshed from the parent; the pair is placed in the foreign key at the key's position.
		// For an identifying key on a non-self-referencing table the column also joins the child
		// primary key, and the change then cascades to every foreign key that references the child
		// table.
		try {
			boolean isSelfReference = false;
			BaseTable parentTable = ukConstraint.getBaseTable();
			BaseTable childTable = foreignKey.getBaseTable();
			if ((parentTable != null) && (childTable != null))
			{
				// Identity comparison on the base tables: a self reference is when the key and the
				// foreign key belong to the same table object.
				if (parentTable == childTable)
				{
					isSelfReference = true;
				}
			}
			// An existing reference is kept, so calling this again on a foreign key already bound
			// to another key does not rebind it.
			if (foreignKey.getUniqueConstraint() == null)
			{
				foreignKey.setUniqueConstraint(ukConstraint);
			}
			PrimaryKey childPrimaryKey = childTable.getPrimaryKey();
			// The child primary key is created whenever the child has none and the key has
			// members. Because the loop below only runs when there are members, childPrimaryKey is
			// never null inside it.
			if(childPrimaryKey == null && ukConstraint.getMembers().size() > 0){
				EClass primaryKeyClass = SQLConstraintsPackage.eINSTANCE.getPrimaryKey();
				childPrimaryKey = (PrimaryKey) dbDef.getDataModelElementFactory().create(primaryKeyClass);
            	String name = LogicalCommandFactory.INSTANCE.createUniqueConstraintName(childTable.getConstraints(), 
            												PreferenceUtil.getExpandedPKString(childTable));
            	childPrimaryKey.setName(transformOptions.changeCase(name));
            	childTable.getConstraints().add(childPrimaryKey);
			}
			Iterator it = ukConstraint.getMembers().iterator();
			while(it.hasNext()){
				Column column = (Column) it.next();
				// Position of this column in the parent key, used both to find a fallback child
				// column and as the insert slot in the foreign key.
				int index = ukConstraint.getMembers().indexOf(column);
			    Column childColumn = null;
			    if (!isSelfReference)
			    {
			    	// Not a self reference: a same-named child column is reused first; failing
			    	// that, the foreign key member already in the same slot is taken, which covers
			    	// child columns that were renamed.
			    	childColumn = TableHelper.findColumn(childTable, column.getName());
			    	if (childColumn == null)
			    	{
			    		if (index >= 0 && index < foreignKey.getMembers().size())
			    		{
			    			childColumn = (Column) foreignKey.getMembers().get(index);
			    		} 
			    	}
			    }
			    else
			    {
			    	// Self reference: a lookup by name would return the parent's own key column in
			    	// the same table, so only the foreign key member at the same slot is reused.
			    	if (index >= 0 && index < foreignKey.getMembers().size())
		    		{
		    			childColumn = (Column) foreignKey.getMembers().get(index);
		    		} 
			    }
			    
			    if (childColumn != null){
			    	DataType parentDataType = column.getDataType();
					if(parentDataType != null)
					{
						// A found child column gets a deep copy of the parent's data type, so the
						// two columns never share a data type object.
						childColumn.setDataType((DataType)EcoreUtil.copy(parentDataType));
					}
			    }
			    else{
			    	//Construct the Column
			    	childColumn = constructColumn(childTable, column, isSelfReference);
			    	//Now we add the column to the childTable
			    	childTable.getColumns().add(childColumn);
			    }
		    	//Now we will add this column as a member to the foreign key
			    if (!foreignKey.getMembers().contains(childColumn)) {
			    	foreignKey.getMembers().add(index, childColumn);
			    }
		    	// Existing primary key members are not added twice, and self references never
		    	// extend the primary key, since that would make the table's key include its own
		    	// foreign key copy.
		    	if(isIdentifying && !childColumn.isPartOfPrimaryKey() && !isSelfReference){
		    		childPrimaryKey.getMembers().add(childColumn);
		    	}
			}// end while
			
			//Now if this constraint is identifying, migrate those members again that have been migrated to another table via identifying relationship
			if(isIdentifying && childPrimaryKey != null && !isSelfReference){
				List referencingForeignKeys = childTable.getReferencingForeignKeys();
				Iterator fkIterator = referencingForeignKeys.iterator();
				while(fkIterator.hasNext()){
					ForeignKey fk = (ForeignKey) fkIterator.next();
					// A cycle of referencing tables recurses until the stack overflows; the error
					// is caught here, the flag is set, and from then on no migrateKey cascade runs
					// on this instance.
					try{
						if(!isProcessedMigrate)
							migrateKey(childPrimaryKey, fk, isIdentifying(fk));
					}
					catch(StackOverflowError e){
						isProcessedMigrate = true;
					}
				}// end while
			}// end if
		}// end try
		catch(Exception e){
			// The warning names both tables by reading the base tables again from the key and the
			// foreign key.
			IStatus st = new Status(IStatus.ERROR, pluginId, 
					MessageFormat.format(resourceLoader.queryString("KEY_MIGRATION_ERR_MESSG_TEXT"), 
											ukConstraint.getBaseTable().getName(), foreignKey.getBaseTable().getName()), e);
			WarningUtility.getDefault().addWarning(st);
		}
	}

	/**
	 * Unique-index form of the key migration above; the steps are the same, except that the parent
	 * table is the index's table cast to BaseTable and the foreign key is bound with
	 * setUniqueIndex when it has no index yet.
	 */
	public void migrateKey(Index ukIndex, ForeignKey foreignKey, boolean isIdentifying){
		try {
			boolean isSelfReference = false;
			BaseTable parentTable = (BaseTable) ukIndex.getTable();
			BaseTable childTable = foreignKey.getBaseTable();
			if ((parentTable != null) && (childTable != null))
			{
				if (parentTable == childTable)
				{
					isSelfReference = true;
				}
			}
			// As with the unique-constraint form, an index already set on the foreign key is kept.
			if (foreignKey.getUniqueIndex() == null)
			{
				foreignKey.setUniqueIndex(ukIndex);
			}
			PrimaryKey childPrimaryKey = (PrimaryKey) childTable.getPrimaryKey();
			// Created only when the child lacks a primary key and the index has members, so
			// childPrimaryKey is non-null whenever the loop body runs.
			if(childPrimaryKey == null && ukIndex.getMembers().size() > 0){
				EClass primaryKeyClass = SQLConstraintsPackage.eINSTANCE.getPrimaryKey();
				childPrimaryKey = (PrimaryKey) dbDef.getDataModelElementFactory().create(primaryKeyClass);
				String name = LogicalCommandFactory.INSTANCE.createUniqueConstraintName(childTable.getConstraints(),
						PreferenceUtil.getExpandedPKString(childTable));
				childPrimaryKey.setName(transformOptions.changeCase(name));
				childTable.getConstraints().add(childPrimaryKey);
		}
		Iterator it = ukIndex.getMembers().iterator();
		while(it.hasNext()){
			Column column = (Column) it.next();
			int index = ukIndex.getMembers().indexOf(column);
			Column childColumn = null;
			// Same lookup order as the constraint form: a same-named child column, then the
			// foreign key member at the same slot, and for a self reference only the slot.
			if (!isSelfReference) {
				childColumn = TableHelper.findColumn(childTable, column.getName());
				if (childColumn == null) {
					if (index >= 0 && index < foreignKey.getMembers().size()) {
						childColumn = (Column) foreignKey.getMembers().get(index);
					} 
				}
			}
			else {
				if (index >= 0 && index < foreignKey.getMembers().size()){
		    		childColumn = (Column) foreignKey.getMembers().get(index);
		    	} 
			}
			
			if (childColumn != null){
			    DataType parentDataType = column.getDataType();
				if(parentDataType != null) {
					childColumn.setDataType((DataType)EcoreUtil.copy(parentDataType));
				}
			}
			else{
				//Construct the Column
				childColumn = constructColumn(childTable, column, isSelfReference);

				//Now we add the column to the child table
				childTable.getColumns().add(childColumn);
			}
		    //Now we will add this column as a member to the foreign key
			if (!foreignKey.getMembers().contains(childColumn)) {
				foreignKey.getMembers().add(index, childColumn);
			}
		    if(isIdentifying && !childColumn.isPartOfPrimaryKey() && !isSelfReference){
			    childPrimaryKey.getMembers().add(childColumn);
			}
		}// end while
			
			//Now if this constraint is identifying, migrate those members again that have been migrated to another table via identifying relationship
			if(isIdentifying && childPrimaryKey != null && !isSelfReference){
				List referencingForeignKeys = childTable.getReferencingForeignKeys();
				Iterator fkIterator = referencingForeignKeys.iterator();
				while(fkIterator.hasNext()){
					ForeignKey fk = (ForeignKey) fkIterator.next();
					try{
						if(!isProcessedMigrate)
							migrateKey(childPrimaryKey, fk, isIdentifying(fk));
					}
					catch(StackOverflowError e){
						isProcessedMigrate = true;
					}
				}// end while
			}// end if
		}
		catch(Exception e){
			IStatus st = new Status(IStatus.ERROR, pluginId, 
					MessageFormat.format(resourceLoader.queryString("KEY_MIGRATION_ERR_MESSG_TEXT"), 
											ukIndex.getTable().getName(), foreignKey.getBaseTable().getName()), e);
			WarningUtility.getDefault().addWarning(st);
		}
	}
	
	
	/**
	 * Records the relationship type as string details under the FK_MODELING_RELATIONSHIP
	 * annotation. isIdentifying, isOptional and getChildCardinality read these details back when
	 * the merge methods rebuild foreign keys, so the same detail keys must be used on both sides.
	 */
	private void addRelationshipTypeAnnotationToForeignKey(ForeignKey foreignKeyConstraint, CardinalityType childMultiplicity, boolean identifyingRelationship, boolean isOptional)
	{
		// add relationship and multiplicity annotations
		EAnnotation eAnnotation = foreignKeyConstraint.addEAnnotation(RDBCorePlugin.FK_MODELING_RELATIONSHIP);
	
		// Stored as the text of the boolean, which isIdentifying later parses back with Boolean's
		// string constructor.
		foreignKeyConstraint.addEAnnotationDetail(eAnnotation, RDBCorePlugin.FK_IS_IDENTIFYING_RELATIONSHIP, (new Boolean(identifyingRelationship)).toString());

		// isOptional only affects the parent side: ZERO_TO_ONE when optional, ONE otherwise;
		// isOptional reads it back from exactly this detail.
		if(!isOptional) {
			foreignKeyConstraint.addEAnnotationDetail(eAnnotation, RDBCorePlugin.FK_PARENT_MULTIPLICITY, RDBCorePlugin.ONE);		
		} else {
			foreignKeyConstraint.addEAnnotationDetail(eAnnotation, RDBCorePlugin.FK_PARENT_MULTIPLICITY, RDBCorePlugin.ZERO_TO_ONE);		
		}

		// Maps the cardinality's integer value to a child multiplicity string: 0 to ZERO_TO_ONE, 1
		// to ONE, 2 to MANY, 3 to ONE_TO_MANY. Any other value writes no child multiplicity
		// detail.
		switch(childMultiplicity.getValue()){
			case 0:{
				foreignKeyConstraint.addEAnnotationDetail(eAnnotation, RDBCorePlugin.FK_CHILD_MULTIPLICITY, RDBCorePlugin.ZERO_TO_ONE);
				break;
			}

			case 1:{
				foreignKeyConstraint.addEAnnotationDetail(eAnnotation, RDBCorePlugin.FK_CHILD_MULTIPLICITY, RDBCorePlugin.ONE);
				break;
			}

			case 2:{
				foreignKeyConstraint.addEAnnotationDetail(eAnnotation, RDBCorePlugin.FK_CHILD_MULTIPLICITY, RDBCorePlugin.MANY);
				break;
			}

			case 3:{
				foreignKeyConstraint.addEAnnotationDetail(eAnnotation, RDBCorePlugin.FK_CHILD_MULTIPLICITY, RDBCorePlugin.ONE_TO_MANY);
				break;
			}

			default:
				break;
		}
	}
	
	
	
	/**
	 * Migrates one parent key column into one foreign key, as opposed to the whole key in
	 * migrateKey. The merge methods call it once per key column so that each column lands at its
	 * own key position. When the column is identifying for a non-self-referencing child it also
	 * joins the child primary key, and the change is passed on to tables referencing the child.
	 */
	private void migrate(UniqueConstraint ukConstraint, ForeignKey foreignKey, boolean isIdentifying, Column newColumn){
			boolean isSelfReference = false;
			BaseTable parentTable = ukConstraint.getBaseTable();
			BaseTable childTable = foreignKey.getBaseTable();
			if ((parentTable != null) && (childTable != null))
			{
				if (parentTable == childTable)
				{
					isSelfReference = true;
				}
			}
			PrimaryKey childPrimaryKey = null;
			if(childTable != null)
				childPrimaryKey = (PrimaryKey) childTable.getPrimaryKey();
			// Position of the new column within the key; it is both the foreign key insert slot
			// and the test for whether the foreign key is too short.
			int index = ukConstraint.getMembers().indexOf(newColumn);
			// If the foreign key has fewer members than the slot needs, a single insert cannot be
			// placed, so the whole key is migrated instead. For a key (A, B, C) and a foreign key
			// with one member, C at index 2 is greater than 1 and triggers migrateKey; with two
			// members it is appended at slot 2.
			if(index > foreignKey.getMembers().size()){
				// The identifying flag passed on is read from the foreign key's own annotation,
				// not the isIdentifying argument.
				migrateKey(ukConstraint, foreignKey, isIdentifying(foreignKey));
				return;
			}
			Column childColumn = null;
			// A same-named child column is reused only when the tables differ and the column is
			// really in the key; self references always receive a new, uniquely named column.
			if(!isSelfReference && index >= 0)
				childColumn = TableHelper.findColumn((BaseTable) childTable, (String) newColumn.getName());
 			if(childColumn != null){
				childColumn.setDataType((DataType) EcoreUtil.copy(newColumn.getDataType()));
			}
			else{
				//Construct the Column
				childColumn = constructColumn(childTable, newColumn, isSelfReference);
				//Now we add the column to the childTable
				childTable.getColumns().add(childColumn);
			}
			//Now we will add this column as a member to the foreign key
			if (!foreignKey.getMembers().contains(childColumn)) {
				foreignKey.getMembers().add(index, childColumn);
			}
			// Only identifying, non-self-referencing migrations extend the child primary key,
			// creating it on first use.
			if(!isSelfReference){
				// Now this column will be migrated to the key of the child table
				if(isIdentifying){
					if(childPrimaryKey == null){
						EClass primaryKeyClass = SQLConstraintsPackage.eINSTANCE.getPrimaryKey();
						childPrimaryKey = (PrimaryKey) dbDef.getDataModelElementFactory().create(primaryKeyClass);
						String name = LogicalCommandFactory.INSTANCE.createUniqueConstraintName(childTable.getConstraints(),
								PreferenceUtil.getExpandedPKString(childTable));
						childPrimaryKey.setName(transformOptions.changeCase(name));
						childTable.getConstraints().add(childPrimaryKey);
					}
					childPrimaryKey.getMembers().add(childColumn);
					
					if(childPrimaryKey != null){
						// Propagates the same column to foreign keys referencing the child table,
						// using the child primary key as the new parent key and each foreign key's
						// own identifying flag.
						List referencingForeignKeys = childPrimaryKey.getBaseTable().getReferencingForeignKeys();
						Iterator fkIterator = referencingForeignKeys.iterator();
						while(fkIterator.hasNext()){
							ForeignKey fk = (ForeignKey) fkIterator.next();
							// A referencing cycle recurses until StackOverflowError; once caught,
							// isProcessed stays true and every later migrate cascade on this
							// instance is skipped.
							try{
								if(!isProcessed)
									migrate(childPrimaryKey, fk, isIdentifying(fk), childColumn);
							}
							catch(StackOverflowError e){
								isProcessed = true;
							}
						}// end while
					}// end if
				}// end if
			}// end if

	}
	
	/**
	 * Reverse of migrate: drops the foreign key member that corresponds to one removed key column,
	 * cascades that removal to foreign keys referencing the child's primary key, and finally
	 * deletes the child column unless another foreign key of the child still uses it.
	 */
	private void remove(UniqueConstraint uniqueConstraint, ForeignKey foreignKey, boolean isIdentifying, Column removedColumn){
		boolean isSelfReference = false;
		BaseTable parentTable = uniqueConstraint.getBaseTable();
		BaseTable childTable = foreignKey.getBaseTable();
		if ((parentTable != null) && (childTable != null)){
			if (parentTable == childTable){
				isSelfReference = true;
			}
		}
		PrimaryKey childPrimaryKey = null;
		if(childTable != null)
			childPrimaryKey = childTable.getPrimaryKey();
		// The member to drop is the one at the removed column's position in the key, relying on
		// foreign key members and key members being in the same order.
		int index = uniqueConstraint.getMembers().indexOf(removedColumn);
		Column childColumn = null;
		
		if(index >= 0)
			childColumn = (Column) foreignKey.getMembers().get(index);
		
		if(childColumn != null){
			foreignKey.getMembers().remove(childColumn);
			if(!isSelfReference){
				if(childPrimaryKey != null){
					// The cascade runs before the column leaves the child primary key, because the
					// recursive call finds the next member by this column's position in that
					// primary key. Removing it first would give index -1 and stop the cascade.
					Iterator fkIterator = childPrimaryKey.getForeignKey().iterator();
					while(fkIterator.hasNext()){
						ForeignKey fk = (ForeignKey) fkIterator.next();
						remove(childPrimaryKey, fk, isIdentifying(fk), childColumn);
					}// end while
					// Only identifying relationships put the column into the child key, so only
					// they take it out.
					if(isIdentifying){
						childPrimaryKey.getMembers().remove(childColumn);
					}
				}// end if
			}
			
			// A column that another foreign key of the same table still lists stays in the table;
			// only its membership in this foreign key was dropped above.
			if(!isSharedForeigKey(foreignKey, (Column)childColumn))
				childTable.getColumns().remove(childColumn);
		}
	}// end method
		
	//This method merges subtype table with supertype
	public void mergeSubTypeTableWithSuperTypeTable(PersistentTable subTypeTable, PersistentTable superTypeTable, HashMap columnMap){
		// Rolls a subtype table up into its supertype. Subtype columns are matched or copied into
		// the supertype, subtype foreign keys are rebuilt on the supertype, key columns the
		// supertype did not inherit are stripped from keys that reference the subtype, and the
		// supertype primary key is migrated into those keys. The referencing foreign keys are then
		// registered on the supertype, and indexes, triggers and check constraints are copied.
		// columnMap maps subtype columns to supertype columns; when it is null or empty, columns
		// are matched by name.
		try{
			List inheritedKeyColumns = new ArrayList();
			
			Iterator columnIterator = subTypeTable.getColumns().iterator();
			// This loop copy all columns from subType table to superType table
			while(columnIterator.hasNext()){
				Column subTypeTableColumn = (Column) columnIterator.next();
				Column superTypeTableColumn = null;
				
				if(columnMap != null && !columnMap.isEmpty())
				{
					// A mapped supertype column takes priority; the name lookup and then a copy
					// are the fallbacks.
					superTypeTableColumn = (Column)columnMap.get(subTypeTableColumn);
				}
				
				if(superTypeTableColumn == null)
					superTypeTableColumn = (Column) TableHelper.findColumn(superTypeTable, subTypeTableColumn.getName());
				
				if(superTypeTableColumn == null){
					superTypeTableColumn = (Column) EcoreUtil.copy(subTypeTableColumn);
					superTypeTable.getColumns().add(superTypeTableColumn);
				}// end if
				// Every logical attribute already mapped to the subtype column also gets the
				// supertype column, so later lookups through the map find both physical columns.
				addColumnToMap(subTypeTableColumn, superTypeTableColumn);
				// Tested on the supertype counterpart: a subtype column whose counterpart sits in
				// a supertype key is treated as inherited key data and is kept in the later
				// clean-up.
				if(superTypeTableColumn.isPartOfUniqueConstraint()){
					inheritedKeyColumns.add(subTypeTableColumn);
				}
			}// end while
			
			Iterator foreignKeyIterator = subTypeTable.getForeignKeys().iterator();
			while(foreignKeyIterator.hasNext()){
				ForeignKey currentForeignKey = (ForeignKey) foreignKeyIterator.next();
				UniqueConstraint uniqueConstraint = currentForeignKey.getUniqueConstraint();
				PersistentTable referencedTable = (PersistentTable) currentForeignKey.getReferencedTable();
				// The statement below creates newly populated foreign key
				String name = LogicalCommandFactory.INSTANCE.createUniqueConstraintName(superTypeTable.getConstraints(),
						PreferenceUtil.getExpandedFKString(superTypeTable, referencedTable));
				// A new foreign key named uniquely within the supertype's constraints and after
				// the referenced table. It is not attached yet; the relationship overload called
				// below attaches it.
				ForeignKey superTypeForeignKey = createForeignKeyConstraint(transformOptions.changeCase(name));
				if (currentForeignKey != null){
					Iterator memberIterator = currentForeignKey.getMembers().iterator();
					// Foreign keys to other tables simply move their members to the supertype
					// counterparts, using the column map and then the name; columns found in
					// neither way are left out.
					if(referencedTable != subTypeTable){
						while(memberIterator.hasNext()){
							Column currentColumn = (Column) memberIterator.next();
							Column superTypeTableColumn = null;
							if(columnMap != null && !columnMap.isEmpty())
							{
								superTypeTableColumn = (Column)columnMap.get(currentColumn);
							}
							if(superTypeTableColumn == null)
								superTypeTableColumn = (Column) TableHelper.findColumn(superTypeTable, currentColumn.getName());
							if (superTypeTableColumn != null){
								superTypeForeignKey.getMembers().add(superTypeTableColumn);
							}
						}
					}// end if
					else{
						// Self reference of the subtype, with a column map. The key column at the
						// same position in the referenced key decides: if it was inherited, the
						// member's supertype counterpart joins the new foreign key; otherwise the
						// supertype counterpart column is removed, because that key part no longer
						// exists after the roll-up.
						if(columnMap != null && !columnMap.isEmpty())
						{
							while(memberIterator.hasNext()){
								Column currentColumn = (Column) memberIterator.next();
				            	int indx = currentForeignKey.getMembers().indexOf(currentColumn);
				            	Column subTypeKeyColumn = (Column) currentForeignKey.getUniqueConstraint().getMembers().get(indx);
				            	if(inheritedKeyColumns.contains(subTypeKeyColumn))
				            	{
				            		Column superTypeTableColumn = null;
									if(columnMap != null && !columnMap.isEmpty())
									{
										superTypeTableColumn = (Column)columnMap.get(currentColumn);
									}
									if(superTypeTableColumn == null)
										superTypeTableColumn = (Column) TableHelper.findColumn(superTypeTable, currentColumn.getName());
									if (superTypeTableColumn != null){
										superTypeForeignKey.getMembers().add(superTypeTableColumn);
									}
				            	}
				            	else
				            	{
				            		Column superTypeTableColumn = null;
									if(columnMap != null && !columnMap.isEmpty())
									{
										superTypeTableColumn = (Column)columnMap.get(currentColumn);
									}
									if(superTypeTableColumn == null)
										superTypeTableColumn = (Column) TableHelper.findColumn(superTypeTable, currentColumn.getName());
									if (superTypeTableColumn != null){
										superTypeTable.getColumns().remove(superTypeTableColumn);
									}
				            	}
							}
						}
						else{
							// Self reference without a column map: new uniquely named columns are
							// built from the supertype primary key and form the new foreign key,
							// and supertype columns named like the old members are removed.
							PrimaryKey superTypeTablePk = superTypeTable.getPrimaryKey();
							if(superTypeTablePk != null){
								Iterator superTypeTablePkMemberIterator = superTypeTablePk.getMembers().iterator();
								while(superTypeTablePkMemberIterator.hasNext()){
									Column currentColumn = (Column) superTypeTablePkMemberIterator.next();
									Column newFkColumn = constructColumn(superTypeTable, currentColumn, true);
									superTypeTable.getColumns().add(newFkColumn);
									superTypeForeignKey.getMembers().add(newFkColumn);
								}
							}// end if
							while(memberIterator.hasNext()){
								Column currentColumn = (Column) memberIterator.next();
								Column superTypeTableColumn = (Column) TableHelper.findColumn(superTypeTable, currentColumn.getName());
								if(superTypeTableColumn != null){
									superTypeTable.getColumns().remove(superTypeTableColumn);
								}
							}// end while
						}
					}// end else
					// Provisionally binds the old referenced key; the relationship overloads below
					// rebind it, and the self-reference branch switches to the supertype primary
					// key.
					superTypeForeignKey.setUniqueConstraint(uniqueConstraint);
				}
				if (referencedTable != null){
					// The logical model might have a relationship from the 
					// SuperType to the SubType, where the referencedTable would be the subType.
					// With the subType removed, the relationship loops back onto the supertype itself.
					if(referencedTable != subTypeTable){
						// The rebuilt key keeps the identifying flag, child cardinality and
						// optionality read from the old key's annotation, and migration is turned
						// off because the members are already in place. Both the old and the new
						// foreign key stay mapped to the same logical object.
						if(isIdentifying(currentForeignKey)){
							ForeignKey newForeignKey = createIdentifyingRelationship(referencedTable, uniqueConstraint, superTypeTable, superTypeForeignKey, getChildCardinality(currentForeignKey), false);
							if(newForeignKey != null)
								addForeignKeyConstraintToMap(currentForeignKey, newForeignKey);
						}// end if
						else{
							ForeignKey newForeignKey = createNonIdentifyingRelationship(referencedTable, uniqueConstraint, superTypeTable, superTypeForeignKey, getChildCardinality(currentForeignKey), isOptional(currentForeignKey));
							if(newForeignKey != null)
								addForeignKeyConstraintToMap(currentForeignKey, newForeignKey);
						}// end else
					}// end if
					else{
						// For a loop back onto the supertype, the referenced key becomes the
						// supertype's own primary key, since the subtype key no longer applies.
						uniqueConstraint = superTypeTable.getPrimaryKey();
						if(isIdentifying(currentForeignKey)){
							ForeignKey newForeignKey = createIdentifyingRelationship(superTypeTable, uniqueConstraint, superTypeTable, superTypeForeignKey, getChildCardinality(currentForeignKey), false);
							if(newForeignKey != null)
								addForeignKeyConstraintToMap(currentForeignKey, newForeignKey);
						}// end if
						else{
							ForeignKey newForeignKey = createNonIdentifyingRelationship(superTypeTable, uniqueConstraint, superTypeTable, superTypeForeignKey, getChildCardinality(currentForeignKey), isOptional(currentForeignKey));
							if(newForeignKey != null)
								addForeignKeyConstraintToMap(currentForeignKey, newForeignKey);
						}// end else
					}
				}//end if
			}// end while
			// Remove subtype key columns that were not inherited by the supertype from the referencing
			// foreign keys and from the subtype unique constraints
			Iterator subTypeColumnIterator = subTypeTable.getColumns().iterator();
			while(subTypeColumnIterator.hasNext()){
				Column subTypeColumn = (Column) subTypeColumnIterator.next();
				// Only key columns that were not inherited are cleaned, and only when some foreign
				// key references the subtype; without referencing keys the subtype's unique
				// constraints are left as they are.
				if(!inheritedKeyColumns.contains(subTypeColumn)){//already inherited
					if(subTypeColumn.isPartOfUniqueConstraint()){
	            		List referencingForeignKeys = subTypeTable.getReferencingForeignKeys();
	            		if(referencingForeignKeys != null && referencingForeignKeys.size() > 0){
		            		Iterator referencingForeignKeyIterator = referencingForeignKeys.iterator();
			            	while(referencingForeignKeyIterator.hasNext()){
			            		ForeignKey currentForeignKey = (ForeignKey) referencingForeignKeyIterator.next();
			            		UniqueConstraint subTypeUniqueConstraint = (UniqueConstraint) currentForeignKey.getUniqueConstraint();
			            		UniqueConstraint uniqueConstraint = superTypeTable.getPrimaryKey();
			            		PersistentTable referencingTable = (PersistentTable) currentForeignKey.getBaseTable();
			            		if(uniqueConstraint != null){
			            			if(referencingTable != null){
				            			if(referencingTable != null && referencingTable != subTypeTable){
				            					// remove drops the matching member from each foreign
				            					// key held by another table, cascading down
				            					// identifying chains, and deletes that table's
				            					// column unless another of its foreign keys shares
				            					// it.
				            					remove(subTypeUniqueConstraint, currentForeignKey, isIdentifying(currentForeignKey), subTypeColumn);
				            			}// end if
			            			}// end if 
			            		}
			            	}// end while
			            	
			            	
		            		Iterator subTypeUniqueConstraintIterator = subTypeTable.getUniqueConstraints().iterator();
                        	while(subTypeUniqueConstraintIterator.hasNext()){
                        		UniqueConstraint subTypeUniqueConstraint = (UniqueConstraint) subTypeUniqueConstraintIterator.next();
                        		//remove column from subtype unique and primary constraint
                        		if(subTypeUniqueConstraint.getMembers().contains(subTypeColumn))
                            		subTypeUniqueConstraint.getMembers().remove(subTypeColumn);
                        	}
	            		}// end if
	            	}// end if
	            }// end if
			}// end while
			// When columns were matched by name, each supertype primary key column is migrated one
			// at a time into every foreign key that references the subtype from another table, so
			// each lands at its own key position.
			if(columnMap == null || columnMap.isEmpty())
			{
				// The condition below migrates supertype table primary key to referencing foreign keys
				Iterator referencingForeignKeyIterator = subTypeTable.getReferencingForeignKeys().iterator();
				while(referencingForeignKeyIterator.hasNext()){
					ForeignKey currentForeignKey = (ForeignKey) referencingForeignKeyIterator.next();
					UniqueConstraint uniqueConstraint = superTypeTable.getPrimaryKey();
					PersistentTable referencingTable = (PersistentTable) currentForeignKey.getBaseTable();
					if(((uniqueConstraint != null) && (referencingTable != null)) &&
							(referencingTable != subTypeTable)){
						
						if(inheritedKeyColumns!= null)
						{
							Iterator uniqueConstraintColumnIterator = uniqueConstraint.getMembers().iterator();
							while(uniqueConstraintColumnIterator.hasNext()){
								Column superTypeColumn = (Column) uniqueConstraintColumnIterator.next();
								migrate(uniqueConstraint, currentForeignKey, isIdentifying(currentForeignKey), superTypeColumn);
							}// end while
						}
					}// end if    
				}// end while
			}
			// Foreign keys that referenced the subtype are also listed as referencing the
			// supertype and its primary key, so later walks from the supertype reach them.
			List referencingForeignKeys = subTypeTable.getReferencingForeignKeys();
			PrimaryKey primaryKey = superTypeTable.getPrimaryKey();
			if(primaryKey != null)
				primaryKey.getForeignKey().addAll(referencingForeignKeys);
			superTypeTable.getReferencingForeignKeys().addAll(referencingForeignKeys);
			
			// Indexes, triggers and check constraints are deep-copied, so the supertype gets its
			// own objects and the subtype's originals remain on the subtype.
			Iterator indexIter = subTypeTable.getIndex().iterator();
			while(indexIter.hasNext()){
				Index subtypeIndex = (Index) indexIter. next();
				superTypeTable.getIndex().add((Index)EcoreUtil.copy(subtypeIndex));
			}
			Iterator triggerIter = subTypeTable.getTriggers().iterator();
			while(triggerIter.hasNext()){
				Trigger subtypeTrigger = (Trigger) triggerIter. next();
				superTypeTable.getTriggers().add((Trigger)EcoreUtil.copy(subtypeTrigger));
			}
			Iterator constraintIter = subTypeTable.getConstraints().iterator();
			while(constraintIter.hasNext()){
				Constraint subtypeConstraint = (Constraint) constraintIter. next();
				if (subtypeConstraint instanceof CheckConstraint) {
					superTypeTable.getConstraints().add((CheckConstraint)EcoreUtil.copy(subtypeConstraint));
				}
			}
		}// end try
		catch(Exception e){
			IStatus st = new Status(IStatus.ERROR, pluginId, 
					MessageFormat.format(resourceLoader.queryString("SUBTYPE_SUPERTYPE_MERGE_ERR_MESSG_TEXT"), 
											subTypeTable.getName(), superTypeTable.getName()), e);
			WarningUtility.getDefault().addWarning(st);
		}
	}// end method
	
	//This method merges supertype table with subtype
	public void mergeSuperTypeTableWithSubTypeTable(PersistentTable superTypeTable, PersistentTable subTypeTable, HashMap columnMap){
		// Rolls a supertype table down into a subtype. Supertype columns are copied or matched
		// into the subtype, each supertype unique constraint gets a subtype counterpart recorded
		// in uniqueConstraintMap, and supertype foreign keys and foreign keys referencing the
		// supertype are rebuilt against the subtype. The subtype primary key is then migrated into
		// keys that reference the subtype, and indexes, triggers and check constraints are copied.
		// columnMap maps supertype columns to subtype columns and must not be null; an empty map
		// means matching by name.
		try{
		// First this will copy all columns from super type table to subtype table
		Iterator columnIterator = superTypeTable.getColumns().iterator();
		while(columnIterator.hasNext()){
			Column sourceColumn = (Column) columnIterator.next();
			// With an empty map every supertype column is matched by name or copied. A non-empty
			// map already accounts for the key columns, so only non-key columns are handled here.
			if(columnMap.isEmpty()){
				Column targetColumn = (Column) TableHelper.findColumn(subTypeTable, sourceColumn.getName());
				if(targetColumn == null){
					targetColumn = (Column) EcoreUtil.copy(sourceColumn);
					subTypeTable.getColumns().add(targetColumn);
				}
				addColumnToMap(sourceColumn, targetColumn);
			}// end if
			
			else{
				//With a non-empty column map key columns are not copied
				if(!sourceColumn.isPartOfUniqueConstraint())
				{
					Column targetColumn = (Column) TableHelper.findColumn(subTypeTable, sourceColumn.getName());
					if(targetColumn == null){
						targetColumn = (Column) EcoreUtil.copy(sourceColumn);
						subTypeTable.getColumns().add(targetColumn);
					}
					addColumnToMap(sourceColumn, targetColumn);
				}
			}
		}// end while
		
		HashMap uniqueConstraintMap = new HashMap();
		List inheritedKeyColumns = new ArrayList();
		List inheritedForeignKeys = new ArrayList();
		Iterator uniqueConstraintIterator = superTypeTable.getUniqueConstraints().iterator();
		while(uniqueConstraintIterator.hasNext()){
			UniqueConstraint currentUniqueConstraint = (UniqueConstraint) uniqueConstraintIterator.next();
			// Then this will copy all unique constraint and determine whether these should be migrated to primary key of subtype
			
			UniqueConstraint newUniqueConstraint = subTypeTable.getPrimaryKey();
			// A supertype primary key maps onto the subtype's existing primary key. A new one is
			// created only when the subtype has none and the map is empty, so with a mapped column
			// set and no subtype key the counterpart stays null.
			if(currentUniqueConstraint instanceof PrimaryKey){
				if(newUniqueConstraint == null && columnMap.isEmpty()){
					newUniqueConstraint = (PrimaryKey) dbDef.getDataModelElementFactory().create(SQLConstraintsPackage.eINSTANCE.getPrimaryKey());
					String name = LogicalCommandFactory.INSTANCE.createUniqueConstraintName(subTypeTable.getConstraints(), 
							PreferenceUtil.getExpandedPKString(subTypeTable));
					newUniqueConstraint.setName(transformOptions.changeCase(name));
					subTypeTable.getConstraints().add(newUniqueConstraint);
				}
			}
			else{
				// Every non-primary unique constraint always gets a fresh subtype unique
				// constraint named uniquely within the subtype.
				newUniqueConstraint = (UniqueConstraint) dbDef.getDataModelElementFactory().create(SQLConstraintsPackage.eINSTANCE.getUniqueConstraint());
				String name = LogicalCommandFactory.INSTANCE.createUniqueConstraintName(subTypeTable.getConstraints(), 
														PreferenceUtil.getExpandedUniqueConstraintString(subTypeTable, null));
				newUniqueConstraint.setName(transformOptions.changeCase(name));
				subTypeTable.getConstraints().add(newUniqueConstraint);
			}
			if(newUniqueConstraint != null){
				// Empty map: each key column is matched by name or copied into the subtype, added
				// to the counterpart constraint and recorded as inherited. A copied column is also
				// registered in the logical map.
				if(columnMap.isEmpty()){
					Iterator keyColumnIterator = currentUniqueConstraint.getMembers().iterator();
					while(keyColumnIterator.hasNext()){
						Column supertypeKeyColumn = (Column) keyColumnIterator.next();
						Column subtypeKeyColumn = (Column) TableHelper.findColumn(subTypeTable, supertypeKeyColumn.getName());
						if(subtypeKeyColumn == null){
							subtypeKeyColumn = (Column) EcoreUtil.copy(supertypeKeyColumn);
							subTypeTable.getColumns().add(subtypeKeyColumn);
							addColumnToMap(supertypeKeyColumn, subtypeKeyColumn);
						}
						newUniqueConstraint.getMembers().add(subtypeKeyColumn);
						inheritedKeyColumns.add(subtypeKeyColumn);
					}
				}
				else if(!(currentUniqueConstraint instanceof PrimaryKey)){
					Iterator keyColumnIterator = currentUniqueConstraint.getMembers().iterator();
					while(keyColumnIterator.hasNext()){
						Column supertypeKeyColumn = (Column) keyColumnIterator.next();
						Column subtypeKeyColumn = (Column) TableHelper.findColumn(subTypeTable, supertypeKeyColumn.getName());
						if(subtypeKeyColumn == null){
							subtypeKeyColumn = (Column) EcoreUtil.copy(supertypeKeyColumn);
							subTypeTable.getColumns().add(subtypeKeyColumn);
							addColumnToMap(supertypeKeyColumn, subtypeKeyColumn);
						}
						newUniqueConstraint.getMembers().add(subtypeKeyColumn);
						inheritedKeyColumns.add(subtypeKeyColumn);
					}
				}
				else{
					// Non-empty map with the primary key: the subtype key is left unchanged, and
					// only the mapped subtype columns are recorded as inherited, so the migration
					// step later skips them.
					Iterator keyColumnIterator = currentUniqueConstraint.getMembers().iterator();
					while(keyColumnIterator.hasNext()){
						Column supertypeKeyColumn = (Column) keyColumnIterator.next();
						Column subtypeKeyColumn = (Column)columnMap.get(supertypeKeyColumn);
						if(subtypeKeyColumn != null)
						{
							inheritedKeyColumns.add(subtypeKeyColumn);
						}
					}
				}
			}// end if	
			// May record a null counterpart, which then produces a foreign key with no referenced
			// key when it is looked up for self references or referencing keys.
			uniqueConstraintMap.put(currentUniqueConstraint, newUniqueConstraint);
		}// end while
		
		Iterator foreignKeyIterator = superTypeTable.getForeignKeys().iterator();
		while(foreignKeyIterator.hasNext()){
				ForeignKey currentForeignKey = (ForeignKey) foreignKeyIterator.next();
				UniqueConstraint uniqueConstraint = (UniqueConstraint)currentForeignKey.getUniqueConstraint();
				PersistentTable referencedTable = (PersistentTable)currentForeignKey.getReferencedTable();
				// The statement below creates newly populated foreign key
				String name = LogicalCommandFactory.INSTANCE.createUniqueConstraintName(subTypeTable.getConstraints(), 
						PreferenceUtil.getExpandedFKString(subTypeTable, referencedTable));
				ForeignKey subTypeForeignKey = createForeignKeyConstraint(transformOptions.changeCase(name));
				if (currentForeignKey != null){
					Iterator memberIterator = currentForeignKey.getMembers().iterator();
						while(memberIterator.hasNext()){
							Column currentColumn = (Column) memberIterator.next();
							// Members are taken by name in the subtype; otherwise the mapped
							// column's name is looked up in the subtype.
							Column column = (Column) TableHelper.findColumn(subTypeTable, currentColumn.getName());
							if (column != null){
								subTypeForeignKey.getMembers().add(column);
							}
							else{
								Column newColumn = (Column)columnMap.get(currentColumn);
								if(newColumn != null){
									Column columnToAdd = (Column) TableHelper.findColumn(subTypeTable, newColumn.getName());
									subTypeForeignKey.getMembers().add(columnToAdd);
								}
							}
						}
						subTypeForeignKey.setUniqueConstraint(uniqueConstraint);
				}// end if
				
				if (referencedTable != null){
					// Keys to other tables keep the old referenced key and the old key's
					// identifying flag, cardinality and optionality.
					if(referencedTable != superTypeTable){
						if(isIdentifying(currentForeignKey)){
							ForeignKey newForeignKey = createIdentifyingRelationship(referencedTable, uniqueConstraint, subTypeTable, subTypeForeignKey, getChildCardinality(currentForeignKey), false);
							if(newForeignKey != null)
								addForeignKeyConstraintToMap(currentForeignKey, newForeignKey);
						}// end if
						else{
							ForeignKey newForeignKey = createNonIdentifyingRelationship(referencedTable, uniqueConstraint, subTypeTable, subTypeForeignKey, getChildCardinality(currentForeignKey), isOptional(currentForeignKey));
							if(newForeignKey != null)
								addForeignKeyConstraintToMap(currentForeignKey, newForeignKey);
						}// end else
					}// end if
					else{
						// Self reference: point to the subtype copy of the referenced unique constraint
						UniqueConstraint subTypeUniqueConstraint = (UniqueConstraint) uniqueConstraintMap.get(uniqueConstraint);
						// Self references are recorded as inherited, so the migration step adds
						// only subtype key columns they do not already carry.
						if(isIdentifying(currentForeignKey)){
							ForeignKey newForeignKey = createIdentifyingRelationship(subTypeTable, subTypeUniqueConstraint, subTypeTable, subTypeForeignKey, getChildCardinality(currentForeignKey), false);
							if(newForeignKey != null){
								addForeignKeyConstraintToMap(currentForeignKey, newForeignKey);
								inheritedForeignKeys.add(newForeignKey);
							}
						}// end if
						else{
							ForeignKey newForeignKey = createNonIdentifyingRelationship(subTypeTable, subTypeUniqueConstraint, subTypeTable, subTypeForeignKey, getChildCardinality(currentForeignKey), isOptional(currentForeignKey));
							if(newForeignKey != null){
								addForeignKeyConstraintToMap(currentForeignKey, newForeignKey);
								inheritedForeignKeys.add(newForeignKey);
							}
						}// end else
					}
				}//end if
		}// end while
		
		// Recreate the foreign keys referencing the supertype table against the subtype table
		Iterator referencingForeignKeyIterator = superTypeTable.getReferencingForeignKeys().iterator();
		while(referencingForeignKeyIterator.hasNext()){
			ForeignKey currentForeignKey = (ForeignKey) referencingForeignKeyIterator.next();
			// The new foreign key on the referencing table points at the subtype counterpart of
			// the key it referenced on the supertype.
			UniqueConstraint uniqueConstraint = (UniqueConstraint) uniqueConstraintMap.get(currentForeignKey.getUniqueConstraint());
			PersistentTable referencingTable = (PersistentTable) currentForeignKey.getBaseTable();
			
			
			String name = LogicalCommandFactory.INSTANCE.createUniqueConstraintName(referencingTable.getConstraints(),
					PreferenceUtil.getExpandedFKString(referencingTable, subTypeTable));
			ForeignKey newReferencingForeignKey = createForeignKeyConstraint(transformOptions.changeCase(name));
			if (currentForeignKey != null){
				Iterator memberIterator = currentForeignKey.getMembers().iterator();
				while(memberIterator.hasNext()){
					Column currentColumn = (Column) memberIterator.next();
					// Members are the referencing table's own columns with the old members' names,
					// so the existing child columns are reused rather than copied.
					Column column = TableHelper.findColumn(referencingTable, currentColumn.getName());
					if (column != null){
						newReferencingForeignKey.getMembers().add(column);
					}
				}
				newReferencingForeignKey.setUniqueConstraint(uniqueConstraint);
			}// end if
			
			// Self references of the supertype were already rebuilt in the previous loop and are
			// skipped here.
			if(referencingTable != superTypeTable){
				if(isIdentifying(currentForeignKey)){
					ForeignKey newForeignKey = createIdentifyingRelationship(subTypeTable, uniqueConstraint, referencingTable, newReferencingForeignKey, getChildCardinality(currentForeignKey), false);
					if(newForeignKey != null){
						addForeignKeyConstraintToMap(currentForeignKey, newForeignKey);
						inheritedForeignKeys.add(newForeignKey);
					}
				}// end if
				else{
					ForeignKey newForeignKey = createNonIdentifyingRelationship(subTypeTable, uniqueConstraint, referencingTable, newReferencingForeignKey, getChildCardinality(currentForeignKey), isOptional(currentForeignKey));
					if(newForeignKey != null){
						addForeignKeyConstraintToMap(currentForeignKey, newForeignKey);
						inheritedForeignKeys.add(newForeignKey);
					}
				}// end else
			}// end if
		}// end while
		
		// Migrate the subtype primary key columns to the foreign keys referencing the subtype table
		Iterator subTypeUniqueConstraintIterator = subTypeTable.getUniqueConstraints().iterator();
		while(subTypeUniqueConstraintIterator.hasNext())
		{
			UniqueConstraint currentUniqueConstraint = (UniqueConstraint) subTypeUniqueConstraintIterator.next();
			// Only the subtype primary key is migrated; other unique constraints are not
			// propagated to referencing keys.
			if(currentUniqueConstraint instanceof PrimaryKey){
				if(columnMap.isEmpty()){
					Iterator referencngForeignKeyIterator = subTypeTable.getReferencingForeignKeys().iterator();
					while(referencngForeignKeyIterator.hasNext()){
						ForeignKey currentForeignKey = (ForeignKey) referencngForeignKeyIterator.next();
						//Only for the keys that were previously not migrated from super type we will migrate primary key
						if(!inheritedForeignKeys.contains(currentForeignKey)){
							Iterator keyColumnIterator = inheritedKeyColumns.iterator();
							while(keyColumnIterator.hasNext()){
								Column subTypeKeyColumn = (Column) keyColumnIterator.next();
								migrate(currentUniqueConstraint, currentForeignKey, isIdentifying(currentForeignKey), subTypeKeyColumn);
							}
						}// end if
						else{
							//migrate only the primary key columns that were not inherited
							Iterator keyColumnIterator = currentUniqueConstraint.getMembers().iterator();
							while(keyColumnIterator.hasNext()){
								Column subTypeKeyColumn = (Column) keyColumnIterator.next();
								if(!inheritedKeyColumns.contains(subTypeKeyColumn))
								{
									migrate(currentUniqueConstraint, currentForeignKey, isIdentifying(currentForeignKey), subTypeKeyColumn);
								}
							}
						}// end else
					}//end while
				}
				else
				{
					Iterator referencngForeignKeyIterator = subTypeTable.getReferencingForeignKeys().iterator();
					while(referencngForeignKeyIterator.hasNext()){
						ForeignKey currentForeignKey = (ForeignKey) referencngForeignKeyIterator.next();
						//Only for the keys that were previously migrated from super type we will migrate sub type table primary key columns
						if(inheritedForeignKeys.contains(currentForeignKey)){
							Iterator keyColumnIterator = currentUniqueConstraint.getMembers().iterator();
							while(keyColumnIterator.hasNext()){
								Column subTypeKeyColumn = (Column) keyColumnIterator.next();
								if(!inheritedKeyColumns.contains(subTypeKeyColumn))
								{
									migrate(currentUniqueConstraint, currentForeignKey, isIdentifying(currentForeignKey), subTypeKeyColumn);
								}
							}
						}// end if
					}//end while
				}
			}// end if
		}// end while

		Iterator indexIter = superTypeTable.getIndex().iterator();
		while(indexIter.hasNext()){
			Index superTypeIndex = (Index) indexIter. next();
			subTypeTable.getIndex().add((Index)EcoreUtil.copy(superTypeIndex));
		}
		Iterator triggerIter = superTypeTable.getTriggers().iterator();
		while(triggerIter.hasNext()){
			Trigger superTypeTrigger = (Trigger) triggerIter. next();
			subTypeTable.getTriggers().add((Trigger)EcoreUtil.copy(superTypeTrigger));
		}
		Iterator constraintIter = superTypeTable.getConstraints().iterator();
		while(constraintIter.hasNext()){
			Constraint superTypeConstraint = (Constraint) constraintIter. next();
			if (superTypeConstraint instanceof CheckConstraint) {
				subTypeTable.getConstraints().add((CheckConstraint)EcoreUtil.copy(superTypeConstraint));
			}

		}
		}// end try
		catch(Exception e){
			IStatus st = new Status(IStatus.ERROR, pluginId, 
					MessageFormat.format(resourceLoader.queryString("SUPERTYPE_SUBTYPE_MERGE_ERR_MESSG_TEXT"), 
											superTypeTable.getName(), subTypeTable.getName()), e);
			WarningUtility.getDefault().addWarning(st);
		}
	}// end method
	
	
	
	
	/**
	 * Merges a parent table into a child table for a relationship, following the same steps as the
	 * supertype-to-subtype roll-down. Foreign keys whose logical relationship uses a physical
	 * option other than SEPARATE_TABLE are not carried over; keys with no relationship in the map
	 * are carried. Foreign keys from the parent to other tables take the isIdentifying argument
	 * rather than the old key's annotation. columnMap maps parent columns to child columns, must
	 * not be null, and when empty means matching by name.
	 */
	public void mergeParentTableWithChildTable(PersistentTable parentTable, PersistentTable childTable, HashMap columnMap, boolean isIdentifying){
		try{
		// First this will copy all columns from parent table to child table
		Iterator columnIterator = parentTable.getColumns().iterator();
		while(columnIterator.hasNext()){
			Column sourceColumn = (Column) columnIterator.next();
			if(columnMap.isEmpty()){
				Column targetColumn = (Column) TableHelper.findColumn(childTable, sourceColumn.getName());
				if(targetColumn == null){
					targetColumn = (Column) EcoreUtil.copy(sourceColumn);
					childTable.getColumns().add(targetColumn);
				}
				addColumnToMap(sourceColumn, targetColumn);
			}// end if
			
			else{
				//With a non-empty column map key columns are not copied
				if(!sourceColumn.isPartOfUniqueConstraint())
				{
					Column targetColumn = (Column) TableHelper.findColumn(childTable, sourceColumn.getName());
					if(targetColumn == null){
						targetColumn = (Column) EcoreUtil.copy(sourceColumn);
						childTable.getColumns().add(targetColumn);
					}
					addColumnToMap(sourceColumn, targetColumn);
				}
			}
		}// end while
		
		HashMap uniqueConstraintMap = new HashMap();
		List inheritedKeyColumns = new ArrayList();
		List inheritedForeignKeys = new ArrayList();
		Iterator uniqueConstraintIterator = parentTable.getUniqueConstraints().iterator();
		while(uniqueConstraintIterator.hasNext()){
			UniqueConstraint currentUniqueConstraint = (UniqueConstraint) uniqueConstraintIterator.next();
			// Then this will copy all unique constraint and determine whether these should be migrated to primary key of the child table
			
			UniqueConstraint newUniqueConstraint = childTable.getPrimaryKey();
			if(currentUniqueConstraint instanceof PrimaryKey){
				if(newUniqueConstraint == null && columnMap.isEmpty()){
					newUniqueConstraint = (PrimaryKey) dbDef.getDataModelElementFactory().create(SQLConstraintsPackage.eINSTANCE.getPrimaryKey());
					String name = LogicalCommandFactory.INSTANCE.createUniqueConstraintName(childTable.getConstraints(), 
							PreferenceUtil.getExpandedPKString(childTable));
					newUniqueConstraint.setName(transformOptions.changeCase(name));
					childTable.getConstraints().add(newUniqueConstraint);
				}
			}
			else{
				newUniqueConstraint = (UniqueConstraint) dbDef.getDataModelElementFactory().create(SQLConstraintsPackage.eINSTANCE.getUniqueConstraint());
				String name = LogicalCommandFactory.INSTANCE.createUniqueConstraintName(childTable.getConstraints(), 
														PreferenceUtil.getExpandedUniqueConstraintString(childTable, null));
				newUniqueConstraint.setName(transformOptions.changeCase(name));
				childTable.getConstraints().add(newUniqueConstraint);
			}
			if(newUniqueConstraint != null){
				if(columnMap.isEmpty()){
					Iterator keyColumnIterator = currentUniqueConstraint.getMembers().iterator();
					while(keyColumnIterator.hasNext()){
						Column supertypeKeyColumn = (Column) keyColumnIterator.next();
						Column subtypeKeyColumn = (Column) TableHelper.findColumn(childTable, supertypeKeyColumn.getName());
						if(subtypeKeyColumn == null){
							subtypeKeyColumn = (Column) EcoreUtil.copy(supertypeKeyColumn);
							childTable.getColumns().add(subtypeKeyColumn);
							addColumnToMap(supertypeKeyColumn, subtypeKeyColumn);
						}
						newUniqueConstraint.getMembers().add(subtypeKeyColumn);
						inheritedKeyColumns.add(subtypeKeyColumn);
					}
				}
				else if(!(currentUniqueConstraint instanceof PrimaryKey)){
					Iterator keyColumnIterator = currentUniqueConstraint.getMembers().iterator();
					while(keyColumnIterator.hasNext()){
						Column supertypeKeyColumn = (Column) keyColumnIterator.next();
						Column subtypeKeyColumn = (Column) TableHelper.findColumn(childTable, supertypeKeyColumn.getName());
						if(subtypeKeyColumn == null){
							subtypeKeyColumn = (Column) EcoreUtil.copy(supertypeKeyColumn);
							childTable.getColumns().add(subtypeKeyColumn);
							addColumnToMap(supertypeKeyColumn, subtypeKeyColumn);
						}
						newUniqueConstraint.getMembers().add(subtypeKeyColumn);
						inheritedKeyColumns.add(subtypeKeyColumn);
					}
				}
				else{
					Iterator keyColumnIterator = currentUniqueConstraint.getMembers().iterator();
					while(keyColumnIterator.hasNext()){
						Column supertypeKeyColumn = (Column) keyColumnIterator.next();
						Column subtypeKeyColumn = (Column)columnMap.get(supertypeKeyColumn);
						if(subtypeKeyColumn != null)
						{
							inheritedKeyColumns.add(subtypeKeyColumn);
						}
					}
				}
			}// end if	
			uniqueConstraintMap.put(currentUniqueConstraint, newUniqueConstraint);
		}// end while
		
		
		Iterator foreignKeyIterator = parentTable.getForeignKeys().iterator();
		while(foreignKeyIterator.hasNext()){
				ForeignKey currentForeignKey = (ForeignKey) foreignKeyIterator.next();
				// getRelationshipFromMap scans the whole logical map for the relationship behind
				// this key, so each foreign key examined costs one pass over the map.
				Relationship relationship = getRelationshipFromMap(currentForeignKey);
				if(relationship != null && relationship.getPhysicalOption() != RelationshipPhysicalOption.SEPARATE_TABLE_LITERAL)
					continue;
				UniqueConstraint uniqueConstraint = (UniqueConstraint)currentForeignKey.getUniqueConstraint();
				PersistentTable referencedTable = (PersistentTable)currentForeignKey.getReferencedTable();
				// The statement below creates newly populated foreign key
				String name = LogicalCommandFactory.INSTANCE.createUniqueConstraintName(childTable.getConstraints(), 
						PreferenceUtil.getExpandedFKString(childTable, referencedTable));
				ForeignKey subTypeForeignKey = createForeignKeyConstraint(transformOptions.changeCase(name));
				if (currentForeignKey != null){
					Iterator memberIterator = currentForeignKey.getMembers().iterator();
						while(memberIterator.hasNext()){
							Column currentColumn = (Column) memberIterator.next();
							Column column = (Column) TableHelper.findColumn(childTable, currentColumn.getName());
							if (column != null){
								subTypeForeignKey.getMembers().add(column);
							}
							else{
								Column newColumn = (Column)columnMap.get(currentColumn);
								if(newColumn != null){
									Column columnToAdd = (Column) TableHelper.findColumn(childTable, newColumn.getName());
									subTypeForeignKey.getMembers().add(columnToAdd);
								}
							}
						}
						subTypeForeignKey.setUniqueConstraint(uniqueConstraint);
				}// end if
				
				if (referencedTable != null){
					if(referencedTable != parentTable){
						// Foreign keys to other tables take the caller's isIdentifying value,
						// while self references below still read the flag from the old key's
						// annotation.
						if(isIdentifying){
							ForeignKey newForeignKey = createIdentifyingRelationship(referencedTable, uniqueConstraint, childTable, subTypeForeignKey, getChildCardinality(currentForeignKey), false);
							if(newForeignKey != null)
								addForeignKeyConstraintToMap(currentForeignKey, newForeignKey);
						}// end if
						else{
							ForeignKey newForeignKey = createNonIdentifyingRelationship(referencedTable, uniqueConstraint, childTable, subTypeForeignKey, getChildCardinality(currentForeignKey), isOptional(currentForeignKey));
							if(newForeignKey != null)
								addForeignKeyConstraintToMap(currentForeignKey, newForeignKey);
						}// end else
					}// end if
					else{
						// Self reference: point to the child table copy of the referenced unique constraint
						UniqueConstraint subTypeUniqueConstraint = (UniqueConstraint) uniqueConstraintMap.get(uniqueConstraint);
						if(isIdentifying(currentForeignKey)){
							ForeignKey newForeignKey = createIdentifyingRelationship(childTable, subTypeUniqueConstraint, childTable, subTypeForeignKey, getChildCardinality(currentForeignKey), false);
							if(newForeignKey != null){
								addForeignKeyConstraintToMap(currentForeignKey, newForeignKey);
								inheritedForeignKeys.add(newForeignKey);
							}
						}// end if
						else{
							ForeignKey newForeignKey = createNonIdentifyingRelationship(childTable, subTypeUniqueConstraint, childTable, subTypeForeignKey, getChildCardinality(currentForeignKey), isOptional(currentForeignKey));
							if(newForeignKey != null){
								addForeignKeyConstraintToMap(currentForeignKey, newForeignKey);
								inheritedForeignKeys.add(newForeignKey);
							}
						}// end else
					}
				}//end if
		}// end while
		
		// Recreate the foreign keys referencing the parent table against the child table
		Iterator referencingForeignKeyIterator = parentTable.getReferencingForeignKeys().iterator();
		while(referencingForeignKeyIterator.hasNext()){
			ForeignKey currentForeignKey = (ForeignKey) referencingForeignKeyIterator.next();
			// Referencing keys tied to a relationship with a physical option other than
			// SEPARATE_TABLE stay pointed at the parent.
			Relationship relationship = getRelationshipFromMap(currentForeignKey);
			if(relationship != null && relationship.getPhysicalOption() != RelationshipPhysicalOption.SEPARATE_TABLE_LITERAL)
				continue;
			UniqueConstraint uniqueConstraint = (UniqueConstraint) uniqueConstraintMap.get(currentForeignKey.getUniqueConstraint());
			PersistentTable referencingTable = (PersistentTable) currentForeignKey.getBaseTable();
			
			
			String name = LogicalCommandFactory.INSTANCE.createUniqueConstraintName(referencingTable.getConstraints(),
					PreferenceUtil.getExpandedFKString(referencingTable, childTable));
			ForeignKey newReferencingForeignKey = createForeignKeyConstraint(transformOptions.changeCase(name));
			if (currentForeignKey != null){
				Iterator memberIterator = currentForeignKey.getMembers().iterator();
				while(memberIterator.hasNext()){
					Column currentColumn = (Column) memberIterator.next();
					Column column = TableHelper.findColumn(referencingTable, currentColumn.getName());
					if (column != null){
						newReferencingForeignKey.getMembers().add(column);
					}
				}
				newReferencingForeignKey.setUniqueConstraint(uniqueConstraint);
			}// end if
			
			if(referencingTable != parentTable){
				if(isIdentifying(currentForeignKey)){
					ForeignKey newForeignKey = createIdentifyingRelationship(childTable, uniqueConstraint, referencingTable, newReferencingForeignKey, getChildCardinality(currentForeignKey), false);
					if(newForeignKey != null){
						addForeignKeyConstraintToMap(currentForeignKey, newForeignKey);
						inheritedForeignKeys.add(newForeignKey);
					}
				}// end if
				else{
					ForeignKey newForeignKey = createNonIdentifyingRelationship(childTable, uniqueConstraint, referencingTable, newReferencingForeignKey, getChildCardinality(currentForeignKey), isOptional(currentForeignKey));
					if(newForeignKey != null){
						addForeignKeyConstraintToMap(currentForeignKey, newForeignKey);
						inheritedForeignKeys.add(newForeignKey);
					}
				}// end else
			}// end if
		}// end while
		
		// Migrate the child table primary key columns to the foreign keys referencing the child table
		Iterator subTypeUniqueConstraintIterator = childTable.getUniqueConstraints().iterator();
		while(subTypeUniqueConstraintIterator.hasNext())
		{
			UniqueConstraint currentUniqueConstraint = (UniqueConstraint) subTypeUniqueConstraintIterator.next();
			if(currentUniqueConstraint instanceof PrimaryKey){
				// Same migration rule as the roll-down: with an empty map, non-rebuilt referencing
				// keys get all inherited key columns and rebuilt ones only the child's own key
				// columns; with a mapped set only rebuilt keys are extended.
				if(columnMap.isEmpty()){
					Iterator referencngForeignKeyIterator = childTable.getReferencingForeignKeys().iterator();
					while(referencngForeignKeyIterator.hasNext()){
						ForeignKey currentForeignKey = (ForeignKey) referencngForeignKeyIterator.next();
						//Only for the keys that were previously not migrated from the parent we will migrate primary key
						if(!inheritedForeignKeys.contains(currentForeignKey)){
							Iterator keyColumnIterator = inheritedKeyColumns.iterator();
							while(keyColumnIterator.hasNext()){
								Column subTypeKeyColumn = (Column) keyColumnIterator.next();
								migrate(currentUniqueConstraint, currentForeignKey, isIdentifying(currentForeignKey), subTypeKeyColumn);
							}
						}// end if
						else{
							//migrate only the primary key columns that were not inherited
							Iterator keyColumnIterator = currentUniqueConstraint.getMembers().iterator();
							while(keyColumnIterator.hasNext()){
								Column subTypeKeyColumn = (Column) keyColumnIterator.next();
								if(!inheritedKeyColumns.contains(subTypeKeyColumn))
								{
									migrate(currentUniqueConstraint, currentForeignKey, isIdentifying(currentForeignKey), subTypeKeyColumn);
								}
							}
						}// end else
					}//end while
				}
				else
				{
					Iterator referencngForeignKeyIterator = childTable.getReferencingForeignKeys().iterator();
					while(referencngForeignKeyIterator.hasNext()){
						ForeignKey currentForeignKey = (ForeignKey) referencngForeignKeyIterator.next();
						//Only for the keys that were previously migrated from the parent we will migrate child table primary key columns
						if(inheritedForeignKeys.contains(currentForeignKey)){
							Iterator keyColumnIterator = currentUniqueConstraint.getMembers().iterator();
							while(keyColumnIterator.hasNext()){
								Column subTypeKeyColumn = (Column) keyColumnIterator.next();
								if(!inheritedKeyColumns.contains(subTypeKeyColumn))
								{
									migrate(currentUniqueConstraint, currentForeignKey, isIdentifying(currentForeignKey), subTypeKeyColumn);
								}
							}
						}// end if
					}//end while
				}
			}// end if
		}// end while

		// The parent's indexes, triggers and check constraints are deep-copied onto the child; the
		// parent keeps its originals.
		Iterator indexIter = parentTable.getIndex().iterator();
		while(indexIter.hasNext()){
			Index superTypeIndex = (Index) indexIter. next();
			childTable.getIndex().add((Index)EcoreUtil.copy(superTypeIndex));
		}
		Iterator triggerIter = parentTable.getTriggers().iterator();
		while(triggerIter.hasNext()){
			Trigger superTypeTrigger = (Trigger) triggerIter. next();
			childTable.getTriggers().add((Trigger)EcoreUtil.copy(superTypeTrigger));
		}
		Iterator constraintIter = parentTable.getConstraints().iterator();
		while(constraintIter.hasNext()){
			Constraint superTypeConstraint = (Constraint) constraintIter. next();
			if (superTypeConstraint instanceof CheckConstraint) {
				childTable.getConstraints().add((CheckConstraint)EcoreUtil.copy(superTypeConstraint));
			}

		}
		}// end try
		catch(Exception e){
			IStatus st = new Status(IStatus.ERROR, pluginId, 
					MessageFormat.format(resourceLoader.queryString("SUPERTYPE_SUBTYPE_MERGE_ERR_MESSG_TEXT"), 
											parentTable.getName(), childTable.getName()), e);
			WarningUtility.getDefault().addWarning(st);
		}
	}
	
	
	/**
	 * Merges a child table into its parent along foreignKey, following the same steps as the
	 * subtype-to-supertype roll-up. Columns that belong only to other roll-up relationships are
	 * not carried up. foreignKey itself and roll-up foreign keys are neither rebuilt on the parent
	 * nor cleaned or migrated. columnMap maps child columns to parent columns, and whether it is
	 * non-empty decides if columnMapChildToParent is consulted for column lookup.
	 */
	public void mergeChildTableWithParentTable(PersistentTable childTable, PersistentTable parentTable, ForeignKey foreignKey, HashMap columnMap, HashMap columnMapChildToParent){
		try{
		// First this will copy all columns from child table to parent table
		List migratedKeyColumns = new ArrayList();
		Iterator columnIterator = childTable.getColumns().iterator();
		while(columnIterator.hasNext()){
			Column childTableColumn = (Column) columnIterator.next();
			boolean isPartOfRollUpRelationship = false;
				// The roll-up foreign keys are computed again for every child column, each time
				// scanning the logical map.
				Iterator foreignKeyIter = getRollUpForeignKeys(childTable).iterator(); 
				while(foreignKeyIter.hasNext()){
					ForeignKey currentForeignKey = (ForeignKey) foreignKeyIter.next();
					if(currentForeignKey != foreignKey && currentForeignKey.getMembers().contains(childTableColumn)){
						isPartOfRollUpRelationship = true;
						break;
					}
				}// end while
			
			// A column is carried up unless another roll-up foreign key uses it and foreignKey
			// does not. For example, a column in roll-up key R2 but not in foreignKey stays
			// behind, while a column in both is carried up.
			if(!isPartOfRollUpRelationship || (isPartOfRollUpRelationship && foreignKey.getMembers().contains(childTableColumn))){
				Column parentTableColumn = null;
				
				if(columnMap != null && !columnMap.isEmpty())
				{
					// The lookup goes through columnMapChildToParent even though the guard tests
					// columnMap.
					parentTableColumn = (Column)columnMapChildToParent.get(childTableColumn);
				}
				
				if(parentTableColumn == null)
					parentTableColumn = (Column) TableHelper.findColumn(parentTable, childTableColumn.getName());
				
				if(parentTableColumn == null){
					parentTableColumn = (Column) EcoreUtil.copy(childTableColumn);
					parentTable.getColumns().add(parentTableColumn);
				}// end if
				addColumnToMap(childTableColumn, parentTableColumn);
				if(parentTableColumn.isPartOfUniqueConstraint()){
					migratedKeyColumns.add(childTableColumn);
				}
			}// end if
			
		}// end while
		
		Iterator foreignKeyIterator = childTable.getForeignKeys().iterator();
		while(foreignKeyIterator.hasNext()){
			ForeignKey currentForeignKey = (ForeignKey) foreignKeyIterator.next();
			// The relationship being merged is not rebuilt on the parent, because its two ends
			// become one table.
			if(currentForeignKey == foreignKey)
				continue;
			Relationship relationship = getRelationshipFromMap(currentForeignKey);
			if(relationship != null){
				// Rolled-up relationships are skipped, so their columns do not become members of a
				// rebuilt foreign key.
				if(relationship.getPhysicalOption() == RelationshipPhysicalOption.ROLL_UP_LITERAL)
					continue;//If this relationship has been roll up now its attributes should not be part of the foreign key
			}	
				
				UniqueConstraint uniqueConstraint = currentForeignKey.getUniqueConstraint();
				PersistentTable referencedTable = (PersistentTable) currentForeignKey.getReferencedTable();
				// The statement below creates newly populated foreign key
				String name = LogicalCommandFactory.INSTANCE.createUniqueConstraintName(parentTable.getConstraints(), 
						PreferenceUtil.getExpandedFKString(parentTable, referencedTable));
				ForeignKey superTypeForeignKey = createForeignKeyConstraint(transformOptions.changeCase(name));
				if (currentForeignKey != null){
					Iterator memberIterator = currentForeignKey.getMembers().iterator();
					if(referencedTable != childTable){
						while(memberIterator.hasNext()){
							Column currentColumn = (Column) memberIterator.next();
							Column superTypeTableColumn = null;
							if(columnMap != null && !columnMap.isEmpty())
							{
								superTypeTableColumn = (Column)columnMap.get(currentColumn);
							}
							if(superTypeTableColumn == null)
								superTypeTableColumn = (Column) TableHelper.findColumn(parentTable, currentColumn.getName());
							if (superTypeTableColumn != null){
								superTypeForeignKey.getMembers().add(superTypeTableColumn);
							}
						}
					}// end if
					else{
						// Self reference of the child, with a column map: members whose referenced
						// key column was migrated to the parent move to the parent counterpart;
						// otherwise the parent counterpart column is removed, as in the subtype
						// roll-up.
						if(columnMap != null && !columnMap.isEmpty())
						{
							while(memberIterator.hasNext()){
								Column currentColumn = (Column) memberIterator.next();
				            	int indx = currentForeignKey.getMembers().indexOf(currentColumn);
				            	Column subTypeKeyColumn = (Column) currentForeignKey.getUniqueConstraint().getMembers().get(indx);
				            	if(migratedKeyColumns.contains(subTypeKeyColumn))
				            	{
				            		Column superTypeTableColumn = null;
									if(columnMap != null && !columnMap.isEmpty())
									{
										superTypeTableColumn = (Column)columnMap.get(currentColumn);
									}
									if(superTypeTableColumn == null)
										superTypeTableColumn = (Column) TableHelper.findColumn(parentTable, currentColumn.getName());
									if (superTypeTableColumn != null){
										superTypeForeignKey.getMembers().add(superTypeTableColumn);
									}
				            	}
				            	else
				            	{
				            		Column superTypeTableColumn = null;
									if(columnMap != null && !columnMap.isEmpty())
									{
										superTypeTableColumn = (Column)columnMap.get(currentColumn);
									}
									if(superTypeTableColumn == null)
										superTypeTableColumn = (Column) TableHelper.findColumn(parentTable, currentColumn.getName());
									if (superTypeTableColumn != null){
										parentTable.getColumns().remove(superTypeTableColumn);
									}
				            	}
							}
						}
						else{
							// Self reference without a column map: the new foreign key is built
							// from uniquely named copies of the parent primary key columns, and
							// parent columns named like the old members are removed.
							PrimaryKey superTypeTablePk = parentTable.getPrimaryKey();
							if(superTypeTablePk != null){
								Iterator superTypeTablePkMemberIterator = superTypeTablePk.getMembers().iterator();
								while(superTypeTablePkMemberIterator.hasNext()){
									Column currentColumn = (Column) superTypeTablePkMemberIterator.next();
									Column newFkColumn = constructColumn(parentTable, currentColumn, true);
									parentTable.getColumns().add(newFkColumn);
									superTypeForeignKey.getMembers().add(newFkColumn);
								}
							}// end if
							while(memberIterator.hasNext()){
								Column currentColumn = (Column) memberIterator.next();
								Column superTypeTableColumn = (Column) TableHelper.findColumn(parentTable, currentColumn.getName());
								if(superTypeTableColumn != null){
									parentTable.getColumns().remove(superTypeTableColumn);
								}
							}// end while
						}
					}// end else
					superTypeForeignKey.setUniqueConstraint(uniqueConstraint);
				}
				if (referencedTable != null){
					// A relationship from the child table to itself now loops back onto the parent table
					if(referencedTable != childTable){
						if(isIdentifying(currentForeignKey)){
							ForeignKey newForeignKey = createIdentifyingRelationship(referencedTable, uniqueConstraint, parentTable, superTypeForeignKey, getChildCardinality(currentForeignKey), false);
							if(newForeignKey != null)
								addForeignKeyConstraintToMap(currentForeignKey, newForeignKey);
						}// end if
						else{
							ForeignKey newForeignKey = createNonIdentifyingRelationship(referencedTable, uniqueConstraint, parentTable, superTypeForeignKey, getChildCardinality(currentForeignKey), isOptional(currentForeignKey));
							if(newForeignKey != null)
								addForeignKeyConstraintToMap(currentForeignKey, newForeignKey);
						}// end else
					}// end if
					else{
						// For a child self reference that now loops onto the parent, the parent's
						// primary key becomes the referenced key.
						uniqueConstraint = parentTable.getPrimaryKey();
						if(isIdentifying(currentForeignKey)){
							ForeignKey newForeignKey = createIdentifyingRelationship(parentTable, uniqueConstraint, parentTable, superTypeForeignKey, getChildCardinality(currentForeignKey), false);
							if(newForeignKey != null)
								addForeignKeyConstraintToMap(currentForeignKey, newForeignKey);
						}// end if
						else{
							ForeignKey newForeignKey = createNonIdentifyingRelationship(parentTable, uniqueConstraint, parentTable, superTypeForeignKey, getChildCardinality(currentForeignKey), isOptional(currentForeignKey));
							if(newForeignKey != null)
								addForeignKeyConstraintToMap(currentForeignKey, newForeignKey);
						}// end else
					}
				}//end if
		}// end while
		// Remove child key columns that were not migrated to the parent table from the referencing
		// foreign keys and from the child table unique constraints
		Iterator subTypeColumnIterator = childTable.getColumns().iterator();
		while(subTypeColumnIterator.hasNext()){
			Column subTypeColumn = (Column) subTypeColumnIterator.next();
			if(!migratedKeyColumns.contains(subTypeColumn)){//already migrated to the parent table
				if(subTypeColumn.isPartOfUniqueConstraint()){
            		List referencingForeignKeys = childTable.getReferencingForeignKeys();
            		if(referencingForeignKeys != null && referencingForeignKeys.size() > 0){
	            		Iterator referencingForeignKeyIterator = referencingForeignKeys.iterator();
		            	while(referencingForeignKeyIterator.hasNext()){
		            		ForeignKey currentForeignKey = (ForeignKey) referencingForeignKeyIterator.next();
		            		// The merge relationship's own foreign key is left intact, as in the
		            		// roll-up case, so its members are not removed here.
		            		if(currentForeignKey == foreignKey)
		            			continue;//do not remove the relationship for which this merge is occurring similiar to rollup
		            		UniqueConstraint subTypeUniqueConstraint = (UniqueConstraint) currentForeignKey.getUniqueConstraint();
		            		UniqueConstraint uniqueConstraint = parentTable.getPrimaryKey();
		            		PersistentTable referencingTable = (PersistentTable) currentForeignKey.getBaseTable();
		            		if(uniqueConstraint != null){
		            			if(referencingTable != null){
			            			if(referencingTable != null && referencingTable != childTable){
			            					remove(subTypeUniqueConstraint, currentForeignKey, isIdentifying(currentForeignKey), subTypeColumn);
			            			}// end if
		            			}// end if 
		            		}
		            	}// end while
		            	
		            	
	            		Iterator subTypeUniqueConstraintIterator = childTable.getUniqueConstraints().iterator();
                    	while(subTypeUniqueConstraintIterator.hasNext()){
                    		UniqueConstraint subTypeUniqueConstraint = (UniqueConstraint) subTypeUniqueConstraintIterator.next();
                    		//remove column from child table unique and primary constraint
                    		if(subTypeUniqueConstraint.getMembers().contains(subTypeColumn))
                        		subTypeUniqueConstraint.getMembers().remove(subTypeColumn);
                    	}
            		}// end if
            	}// end if
            }// end if
		}// end while
		if(columnMap == null || columnMap.isEmpty())
		{
			// The condition below migrates parent table primary key to referencing foreign keys
			Iterator referencingForeignKeyIterator = childTable.getReferencingForeignKeys().iterator();
			while(referencingForeignKeyIterator.hasNext()){
				ForeignKey currentForeignKey = (ForeignKey) referencingForeignKeyIterator.next();
				// The merge relationship's foreign key is not given the parent key columns.
				if(currentForeignKey == foreignKey)
        			continue;//do not migrate to the relationship for which this merge is occurring similiar to rollup
				UniqueConstraint uniqueConstraint = parentTable.getPrimaryKey();
				PersistentTable referencingTable = (PersistentTable) currentForeignKey.getBaseTable();
				if(((uniqueConstraint != null) && (referencingTable != null)) &&
						(referencingTable != childTable)){
					
					if(migratedKeyColumns!= null)
					{
						Iterator uniqueConstraintColumnIterator = uniqueConstraint.getMembers().iterator();
						while(uniqueConstraintColumnIterator.hasNext()){
							Column superTypeColumn = (Column) uniqueConstraintColumnIterator.next();
							migrate(uniqueConstraint, currentForeignKey, isIdentifying(currentForeignKey), superTypeColumn);
						}// end while
					}
				}// end if    
			}// end while
		}
		// Keys referencing the child are also listed as referencing the parent and its primary
		// key.
		List referencingForeignKeys = childTable.getReferencingForeignKeys();
		PrimaryKey primaryKey = parentTable.getPrimaryKey();
		if(primaryKey != null)
			primaryKey.getForeignKey().addAll(referencingForeignKeys);
		parentTable.getReferencingForeignKeys().addAll(referencingForeignKeys);
		
		Iterator indexIter = childTable.getIndex().iterator();
		while(indexIter.hasNext()){
			Index subtypeIndex = (Index) indexIter. next();
			parentTable.getIndex().add((Index)EcoreUtil.copy(subtypeIndex));
		}
		Iterator triggerIter = childTable.getTriggers().iterator();
		while(triggerIter.hasNext()){
			Trigger subtypeTrigger = (Trigger) triggerIter. next();
			parentTable.getTriggers().add((Trigger)EcoreUtil.copy(subtypeTrigger));
		}
		Iterator constraintIter = childTable.getConstraints().iterator();
		while(constraintIter.hasNext()){
			Constraint subtypeConstraint = (Constraint) constraintIter. next();
			if (subtypeConstraint instanceof CheckConstraint) {
				parentTable.getConstraints().add((CheckConstraint)EcoreUtil.copy(subtypeConstraint));
			}

		}
		}// end try
		catch(Exception e){
			IStatus st = new Status(IStatus.ERROR, pluginId, 
					MessageFormat.format(resourceLoader.queryString("SUBTYPE_SUPERTYPE_MERGE_ERR_MESSG_TEXT"), 
											childTable.getName(), parentTable.getName()), e);
			WarningUtility.getDefault().addWarning(st);
		}
	}// end method

	/**
	 * Creates a schema named from the transform options and attaches it to the given database
	 * before returning it.
	 */
	public Schema createSchema(Database database){
    	Schema schema = (Schema) dbDef.getDataModelElementFactory().create(SQLSchemaPackage.eINSTANCE.getSchema());
    	schema.setName(transformOptions.getSchemaName());
    	database.getSchemas().add(schema);
    	return schema;
	}
	/**
	 * Creates a foreign key with the given name used as is, with no case change or uniqueness
	 * check. It is attached to no table; the relationship overloads attach it.
	 */
	public ForeignKey createForeignKeyConstraint( String foreignKeyName){
		EClass foreignKeyConstraintClass = SQLConstraintsPackage.eINSTANCE.getForeignKey();
		ForeignKey foreignKeyConstraint = (ForeignKey) dbDef.getDataModelElementFactory().create(foreignKeyConstraintClass);
		foreignKeyConstraint.setName(foreignKeyName);
		return foreignKeyConstraint;
	}
	/**
	 * The dependency is named after the Dependency EClass, made unique among the owner's
	 * dependencies, and points at target.
	 */
	public void createDependency(SQLObject owner, SQLObject target){
		EClass dependencyClass = SQLSchemaPackage.eINSTANCE.getDependency();
		Dependency dependency = (Dependency) dbDef.getDataModelElementFactory().create(dependencyClass);
		String name = LogicalCommandFactory.INSTANCE.createUniqueName(owner.getDependencies(),
																	  dependencyClass.getName());
		dependency.setName(name);
		dependency.setTargetEnd(target);
		owner.getDependencies().add(dependency);
	}
	/**
	 * Creates a new dependency on owner with the same target end as the given one; dependency must
	 * be a Dependency or the cast fails. With unique false the original name is kept as is; with
	 * unique true a fresh name unique within the owner is generated from the Dependency EClass
	 * name.
	 */
	public void transformDependency(SQLObject owner, SQLObject dependency, boolean unique){
		EClass dependencyClass = SQLSchemaPackage.eINSTANCE.getDependency();
		Dependency newDependency = (Dependency) dbDef.getDataModelElementFactory().create(dependencyClass);
		String name = dependency.getName();
		//New dependency name should be unique in the new owner
		if(unique)
			name = LogicalCommandFactory.INSTANCE.createUniqueName(owner.getDependencies(),
					  															dependencyClass.getName());
		newDependency.setName(name);
		newDependency.setTargetEnd(((Dependency)dependency).getTargetEnd());
		owner.getDependencies().add(newDependency);
	}
	/**
	 * Strips a foreign key's columns out of owningTable. Each member not shared with another
	 * foreign key of the foreign key's own table is removed from owningTable's primary key if it
	 * belongs to it, and then from its columns. The member list is cleared only afterwards, so the
	 * loop walks the original members, and the foreign key itself stays on its table with no
	 * members. A null table or foreign key does nothing.
	 */
	public void cleanRelationship(PersistentTable owningTable, ForeignKey foreignKey){
		if(owningTable != null){
			if(foreignKey != null){
				Iterator it = foreignKey.getMembers().iterator();
				while(it.hasNext()){
					Column column = (Column) it.next();
					// The shared-column test looks at the foreign key's own base table, not at
					// owningTable.
					if(!isSharedForeigKey(foreignKey, (Column)column)){
						PrimaryKey primaryKey = owningTable.getPrimaryKey();
                		if (primaryKey != null) {
                			if (column.isPartOfPrimaryKey()) {
                				primaryKey.getMembers().remove(column);
                			}//end if
                		}// end if
						owningTable.getColumns().remove(column);
					}// end if
				}// end while
				foreignKey.getMembers().clear();
			}// end if
		}// end if
	}// end method
	
	/**
	 * Returns the foreign keys of the table whose logical relationship in the map uses the ROLL_UP
	 * physical option. Keys with no relationship in the map are not included, and an empty list is
	 * returned when none match.
	 */
	public List getRollUpForeignKeys(PersistentTable childTable){
		List foreignKeys = new ArrayList();
		Iterator foreignKeyIter = childTable.getForeignKeys().iterator(); 
		while(foreignKeyIter.hasNext()){
			ForeignKey currentForeignKey = (ForeignKey) foreignKeyIter.next();
			if(currentForeignKey != null){
				Relationship relationship = getRelationshipFromMap(currentForeignKey);
				if(relationship != null){
					if(relationship.getPhysicalOption() == RelationshipPhysicalOption.ROLL_UP_LITERAL)
						foreignKeys.add(currentForeignKey);
				}
			}
		}// end while
		return foreignKeys;
	}
	
// ==============================Other helper methods============================================

	private boolean isSharedForeigKey(ForeignKey foreignKey, EObject column){
		boolean isShared = false;
		BaseTable owningTable = foreignKey.getBaseTable();
		if(owningTable != null){
				Iterator it = ((BaseTable)owningTable).getForeignKeys().iterator();
				while(it.hasNext()){
					ForeignKey fk = (ForeignKey) it.next();
					if(fk != foreignKey){
						if(fk.getMembers().contains(column)){
							isShared = true;
							break;
						}// end if
					}// end if
				}// end while
		}// end if
		return isShared;
	}
	
	/**
	 * Missing annotation or missing detail both give false, since Boolean's string constructor
	 * yields true only for "true" in any letter case.
	 */
	private boolean isIdentifying(ForeignKey foreignKey)
	{
		EAnnotation annotation = foreignKey.getEAnnotation(RDBCorePlugin.FK_MODELING_RELATIONSHIP);
		if(annotation == null)
			return false;
		Boolean isIdentifying = new Boolean(((String) annotation.getDetails().get(RDBCorePlugin.FK_IS_IDENTIFYING_RELATIONSHIP)));

		return isIdentifying.booleanValue();
	}

	/**
	 * Optional means the parent multiplicity detail equals ZERO_TO_ONE, ignoring case, which is
	 * the value addRelationshipTypeAnnotationToForeignKey writes when isOptional is true.
	 */
	private boolean isOptional(ForeignKey foreignKey)
	{
		boolean isOptional = false;

		EAnnotation annotation = foreignKey.getEAnnotation(RDBCorePlugin.FK_MODELING_RELATIONSHIP);
		if(annotation == null)
		{
			isOptional = false;
		}
		else{
			String parentCardinality = (String) annotation.getDetails().get(RDBCorePlugin.FK_PARENT_MULTIPLICITY);
			if(parentCardinality.equalsIgnoreCase(RDBCorePlugin.ZERO_TO_ONE))
				isOptional = true;
		}
		
		return isOptional;
	}
	/**
	 * Reverses the child multiplicity mapping written by
	 * addRelationshipTypeAnnotationToForeignKey, except that MANY is read back as
	 * ZERO_TO_MANY_LITERAL. It returns null when the annotation is missing or the detail matches
	 * none of the four strings.
	 */
	private CardinalityType getChildCardinality(ForeignKey foreignKey)
	{
		CardinalityType cardinality = null;

		EAnnotation annotation = foreignKey.getEAnnotation(RDBCorePlugin.FK_MODELING_RELATIONSHIP);
		if(annotation == null)
		{
			return cardinality;
		}
		else{
			String childCardinality = (String) annotation.getDetails().get(RDBCorePlugin.FK_CHILD_MULTIPLICITY);
			if(childCardinality.equalsIgnoreCase(RDBCorePlugin.ONE))
				cardinality = CardinalityType.ONE_LITERAL;
			else if(childCardinality.equalsIgnoreCase(RDBCorePlugin.ONE_TO_MANY))
				cardinality = CardinalityType.ONE_TO_MANY_LITERAL;
			else if(childCardinality.equalsIgnoreCase(RDBCorePlugin.MANY))
				cardinality = CardinalityType.ZERO_TO_MANY_LITERAL;
			else if(childCardinality.equalsIgnoreCase(RDBCorePlugin.ZERO_TO_ONE))
				cardinality = CardinalityType.ZERO_TO_ONE_LITERAL;
		}
		return cardinality;
	}

	/**
	 * Adds newColumn wherever column is already registered under an Attribute key. A single value
	 * equal to column becomes a Vector holding [column, newColumn]; a list that contains column
	 * gets newColumn appended. Putting a new value for an existing key is not a structural change
	 * to a HashMap, so the key iteration continues without error.
	 */
	private void addColumnToMap(Column column, Column newColumn){
		Iterator keyIter = logicalToPhysicalMap.keySet().iterator();
		while(keyIter.hasNext()){
			Object key = keyIter.next();
			if(key instanceof Attribute){
				Object value = logicalToPhysicalMap.get(key);
				if(value != null){
					if(column.equals(value))
					{
						List columnList = new Vector();
						columnList.add(value);
						columnList.add(newColumn);
						logicalToPhysicalMap.put(key, columnList);
					}
					else if(value instanceof List && ((List)value).contains(column)){
						((List)value).add(newColumn);
						logicalToPhysicalMap.put(key, value);
					}
				}// end if
			}// end if
		}// end while
	}
	/**
	 * Same registration as addColumnToMap, but for foreign keys, and keys of every type are
	 * searched, not only Attribute keys. For example, a Relationship mapped to FK1 becomes mapped
	 * to a Vector [FK1, FK2] after FK2 is added.
	 */
	private void addForeignKeyConstraintToMap(ForeignKey foreignKey, ForeignKey newForeignKey){
		Iterator keyIter = logicalToPhysicalMap.keySet().iterator();
		while(keyIter.hasNext()){
			Object key = keyIter.next();
			Object value = logicalToPhysicalMap.get(key);
			if(value != null){
				if(foreignKey.equals(value)){
					List foreignKeyList = new Vector();
					foreignKeyList.add(value);
					foreignKeyList.add(newForeignKey);
					logicalToPhysicalMap.put(key, foreignKeyList);
				}
				else if(value instanceof List && ((List)value).contains(foreignKey)){
					((List)value).add(newForeignKey);
					logicalToPhysicalMap.put(key, value);
				}
			}// end if
		}// end while
	}

	/**
	 * Builds a detached column from a parent key column; the caller adds it to a table. With
	 * isSelfReference true the name is made unique against the columns the table holds at this
	 * call. A user-defined type is shared by reference, while any other data type is deep-copied.
	 * Nullability, label and description are copied from the parent column.
	 */
	private Column constructColumn(BaseTable table, Column parentColumn, boolean isSelfReference)
	{
		EClass columnClass = SQLTablesPackage.eINSTANCE.getColumn();
		Column column = (Column) dbDef.getDataModelElementFactory().create(columnClass);
		if (isSelfReference) {
			column.setName(LogicalCommandFactory.INSTANCE.createUniqueName(table.getColumns(), parentColumn.getName()));
		}
		else {
			column.setName(parentColumn.getName());
		}
		DataType parentColumnDataType = parentColumn.getDataType();
		if(parentColumnDataType != null){
			//If UserDefinedType (UDT) use the concrete type instead of a duplicate
			if (parentColumnDataType instanceof UserDefinedType){
				column.setDataType(parentColumnDataType);
			}else{
				column.setDataType((DataType)EcoreUtil.copy(parentColumnDataType));
			}
		}
		column.setNullable(parentColumn.isNullable());
		
		column.setLabel(parentColumn.getLabel());
		column.setDescription(parentColumn.getDescription());
		return column;
	}

	/**
	 * Inverse of addColumnToMap for Attribute keys: a single value equal to the column removes the
	 * key entirely, and a list loses the column and collapses back to its one remaining element
	 * when only one is left.
	 */
	private void removeColumnFromMap(Column column){
		Iterator keyIter = logicalToPhysicalMap.keySet().iterator();
		while(keyIter.hasNext()){
			Object key = keyIter.next();
			if(key instanceof Attribute){
				Object value = logicalToPhysicalMap.get(key);
				if(value != null){
					if(column.equals(value)){
						logicalToPhysicalMap.remove(key);
					}
					else if(value instanceof List && ((List)value).contains(column)){
						((List)value).remove(column);
						if(((List)value).size() == 1){
							Object remainingValue = ((List)value).get(0);
							logicalToPhysicalMap.put(key, remainingValue);
						}
						else
							logicalToPhysicalMap.put(key, value);
					}
				}// end if
			}// end if
		}// end while
	}
	/**
	 * Inverse of addForeignKeyConstraintToMap over keys of every type: a single matching value
	 * removes the key, and a list shrinks and collapses to a single value when one element is
	 * left.
	 */
	private void removeForeignKeyFromMap(ForeignKey foreignKey){
		Iterator keyIter = logicalToPhysicalMap.keySet().iterator();
		while(keyIter.hasNext()){
			Object key = keyIter.next();
			Object value = logicalToPhysicalMap.get(key);
			if(value != null){
				if(foreignKey.equals(value)){
					logicalToPhysicalMap.remove(key);
				}
				else if(value instanceof List && ((List)value).contains(foreignKey)){
					((List)value).remove(foreignKey);
					if(((List)value).size() == 1){
						Object remainingValue = ((List)value).get(0);
						logicalToPhysicalMap.put(key, remainingValue);
					}
					else
						logicalToPhysicalMap.put(key, value);
				}
			}// end if
		}// end while
	}
	
	/**
	 * Returns the first Relationship key whose value is the foreign key or a list containing it,
	 * or null if there is none. Other key types are ignored, and if several relationships match,
	 * which one is found first depends on HashMap iteration order.
	 */
	private Relationship getRelationshipFromMap(ForeignKey foreignKey){
		Iterator keyIter = logicalToPhysicalMap.keySet().iterator();
		while(keyIter.hasNext()){
			Object key = keyIter.next();
			if(key instanceof Relationship){
				Object value = logicalToPhysicalMap.get(key);
				if(value != null){
					if(foreignKey.equals(value)){
						return (Relationship)key;
					}
					else if(value instanceof List && ((List)value).contains(foreignKey)){
						return (Relationship)key;
					}
				}
			}
		}// end while
		return null;
	}
}
