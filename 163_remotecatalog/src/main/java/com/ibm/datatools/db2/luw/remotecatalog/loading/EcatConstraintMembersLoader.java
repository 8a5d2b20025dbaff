/*
 * Fills in the column members of primary keys, foreign keys and unique constraints in a
 * remote-catalog model, and links each foreign key to the unique constraint it references, by
 * querying the enterprise catalog. load works out from the target (a database, schema, table or
 * single constraint) which schema, table and constraint filters to use, and asks
 * EcatLoadingAuthorizer whether loading is needed. It then reads two groups of result sets. Column
 * rows add a column to both the catalog constraint and its vendor counterpart. Foreign-key rows
 * set the referenced constraint and the delete and update actions on both. Last, it marks the
 * target and every object beneath it as loaded.
 */
package com.ibm.datatools.db2.luw.remotecatalog.loading;

import com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatForeignKey;
import com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatPrimaryKey;
import com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatRemoteColumn;
import com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatRemoteDatabase;
import com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatRemoteSchema;
import com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatRemoteTable;
import com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatUniqueConstraint;
import com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.impl.ECatForeignKeyImpl;
import com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.impl.ECatPrimaryKeyImpl;
import com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.impl.ECatRemoteDatabaseImpl;
import com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.impl.ECatRemoteSchemaImpl;
import com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.impl.ECatRemoteTableImpl;
import com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.impl.ECatUniqueConstraintImpl;
import com.ibm.datatools.db2.luw.remotecatalog.loadingframework.ICatalogFeatureLoader;
import com.ibm.datatools.metadata.ec.EnterpriseCatalogImpl;
import com.ibm.datatools.metadata.ec.metadataAdapters.QueryFilter;
import com.ibm.datatools.metadata.ec.metadataAdapters.ResultSetVector;
import com.ibm.datatools.metadata.ec.util.DBUtil;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.DatabaseConnectionRegistry;
import org.eclipse.datatools.modelbase.sql.constraints.Constraint;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.constraints.TableConstraint;
import org.eclipse.datatools.modelbase.sql.constraints.UniqueConstraint;
import org.eclipse.datatools.modelbase.sql.schema.ReferentialActionType;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.emf.ecore.EAnnotation;

/**
 * Catalog feature loader that works on objects already present in the catalog model and only fills
 * in their constraint members and foreign-key references.
 */
public class EcatConstraintMembersLoader implements ICatalogFeatureLoader {

	/* Loads the members of constraints from the enterprise catalog.
	 * First the method loads the columns that belong to the constraint named by constraintName.
	 * Then, for each foreign key that is loaded, the unique constraint that it refers to is also loaded. 
	 * (non-Javadoc)
	 * @see com.ibm.datatools.db2.luw.remotecatalog.loadingframework.ICatalogFeatureLoader#load(java.sql.Connection, org.eclipse.datatools.modelbase.sql.schema.SQLObject, boolean)
	 */
	public void load(Connection connection, SQLObject target, boolean deepLoad)
			throws SQLException {
		
		// Filters stay null at the broader target levels so that later steps can fill them from
		// the connection's filter settings.
		ECatRemoteDatabase ecatDB = null;
		ECatRemoteSchema ecatSchema = null;
		QueryFilter schemaFilter = null;
		QueryFilter tableFilter = null;
		QueryFilter constraintFilter = null;
		// Stays true for database, schema and table targets; for a single-constraint target it
		// becomes false unless that constraint is a foreign key.
		boolean isLoadFKUniqueConstraint = true;
		boolean needsToLoadMembers = true;
		if (target instanceof ECatRemoteDatabase) {
			ecatDB = (ECatRemoteDatabase)target;
			schemaFilter = null;
			tableFilter = null;
			constraintFilter = null;
			needsToLoadMembers = EcatLoadingAuthorizer.needsToLoadConstraintMembers(ecatDB);
			((ECatRemoteDatabaseImpl)ecatDB).basicGetSchemas();
		} else if (target instanceof ECatRemoteSchema) {
			ecatSchema = (ECatRemoteSchema)target;
			ecatDB = (ECatRemoteDatabase) ecatSchema.getDatabase();
			// Each filter value is the name wrapped in single quotes, so a schema named SALES
			// gives the operator "=" and the value "'SALES'".
			schemaFilter = new QueryFilter("=", "'"+ecatSchema.getName()+"'");
			tableFilter = null;
			constraintFilter = null;			
			needsToLoadMembers = EcatLoadingAuthorizer.needsToLoadConstraintMembers(ecatSchema);
			((ECatRemoteSchemaImpl)ecatSchema).basicGetTables();
		} else if (target instanceof ECatRemoteTable) {
			ECatRemoteTable ecatTable = (ECatRemoteTable)target;
			ecatSchema = (ECatRemoteSchema)ecatTable.getSchema();
			ecatDB = (ECatRemoteDatabase) ecatSchema.getDatabase();
			schemaFilter = new QueryFilter("=", "'"+ecatTable.getSchema().getName()+"'");
			tableFilter = new QueryFilter("=", "'"+ecatTable.getName()+"'");
			constraintFilter = null;			
			needsToLoadMembers = EcatLoadingAuthorizer.needsToLoadConstraintMembers(ecatTable);
			((ECatRemoteTableImpl)ecatTable).basicGetConstraints();
		} else if (target instanceof TableConstraint) {
			TableConstraint constraint = (TableConstraint) target;
			ECatRemoteTable ecatTable = (ECatRemoteTable) constraint.getBaseTable();
			ecatSchema = (ECatRemoteSchema)ecatTable.getSchema();
			ecatDB = (ECatRemoteDatabase) ecatSchema.getDatabase();			
			schemaFilter = new QueryFilter("=", "'"+ecatTable.getSchema().getName()+"'");
			tableFilter = new QueryFilter("=", "'"+ecatTable.getName()+"'");
			constraintFilter = new QueryFilter("=", "'"+constraint.getName()+"'");
			// Only a foreign key refers to another constraint, so a single primary key or unique
			// constraint skips the reference pass.
			isLoadFKUniqueConstraint = (constraint instanceof ForeignKey);
			needsToLoadMembers = EcatLoadingAuthorizer.needsToLoadConstraintMembers(constraint);
			if (constraint instanceof ECatPrimaryKey)
				((ECatPrimaryKeyImpl)constraint).basicGetMembers();
			else if (constraint instanceof ECatForeignKey) 
				((ECatForeignKeyImpl)constraint).basicGetMembers();
			else if (constraint instanceof ECatUniqueConstraint)
				((ECatUniqueConstraintImpl)constraint).basicGetMembers();
		} 
		
		// When the authorizer returns false, nothing is queried and nothing is marked as loaded.
		if (needsToLoadMembers) {
			String serverName = ecatDB.getLUWServer().getName();
			String serverType = ecatDB.getLUWServer().getServerType();
			String serverVersion = ecatDB.getLUWServer().getServerVersion();

			EnterpriseCatalogImpl ecat = new EnterpriseCatalogImpl();
			// Decides whether schema names come from the rows or are replaced by the connection's
			// user name during both passes.
			boolean schemaSupported = ecat.schemaSupported(connection, serverType, serverName, serverVersion);
			ConnectionInfo connectionInfo = 
				DatabaseConnectionRegistry.getInstance().getConnectionForDatabase(((ECatRemoteDatabaseImpl) ecatDB).getCatalogDatabase()); 
			// Without schema support the schema filter is dropped, even one the target set. With
			// schema support, only a missing filter is taken from the connection info.
			if (schemaSupported) {
				if (schemaFilter == null) schemaFilter = Util.getFilterFromConnectionInfo(connectionInfo, ecatDB);
			} else {
				schemaFilter = null;
			}
			// Only a schema target reaches this with a null table filter. A database target has no
			// schema, so its table filter stays null.
			if (tableFilter == null && ecatSchema != null) {
				tableFilter = Util.getFilterFromConnectionInfo(connectionInfo, ecatSchema);
			}
					
			ResultSetVector rsvConstraintColumns = 
				ecat.getConstraintColumnNames(connection, serverName, schemaFilter, tableFilter, constraintFilter);
			// One comparator is shared by every name lookup in both passes.
			SQLObjectNameComparator nameComparator = new SQLObjectNameComparator();
			{
				// Each element of the vector is a ResultSet that must be closed, whether it is
				// read or not.
				Iterator iter = rsvConstraintColumns.iterator();
				try {
				for (; iter.hasNext();) {
					ResultSet rs = (ResultSet) iter.next();
					try {
						while (rs.next()) {
							String schemaName = rs.getString("TABLE_SCHEMA");
							String tableName = rs.getString("TABLE_NAME");
							String constraintName = rs.getString("CONSTRAINT_NAME");
							String columnName = rs.getString("COLUMN_NAME");
							// All rows are then attributed to the schema named after the connected
							// user.
							if (!schemaSupported) {
								schemaName = connectionInfo.getUserName();
							}
							// Rows whose schema, table or constraint is not found in the model are
							// skipped without error.
							ECatRemoteSchema currentSchema = SQLObjectFinder.findSchema(ecatDB, nameComparator, schemaName, false);
							if (currentSchema != null) {
								ECatRemoteTable currentTable = SQLObjectFinder.findTable(currentSchema, nameComparator, tableName, false, null);
								if (currentTable != null) {
									Constraint currentConstraint = SQLObjectFinder.findConstraint(currentTable, nameComparator, constraintName, false, null, null, null);
									if (currentConstraint != null) {
										List ecatMembers = null;
										List vendorMembers = null;
										if (currentConstraint!=null) {
											if (currentConstraint instanceof ECatPrimaryKey) {
												ecatMembers = ((ECatPrimaryKeyImpl)currentConstraint).basicGetMembers();
												vendorMembers = ((ECatPrimaryKeyImpl)currentConstraint).getVendorPrimaryKey().getMembers();												
											} else if (currentConstraint instanceof ECatForeignKey) {
												ecatMembers = ((ECatForeignKeyImpl)currentConstraint).basicGetMembers();
												vendorMembers = ((ECatForeignKeyImpl)currentConstraint).getVendorForeignKey().getMembers();
											} else if (currentConstraint instanceof ECatUniqueConstraint) {
												ecatMembers = ((ECatUniqueConstraintImpl)currentConstraint).basicGetMembers();
												vendorMembers = ((ECatUniqueConstraintImpl)currentConstraint).getVendorUniqueConstraint().getMembers();
											} 
											// The column is found by name among the table's
											// columns. It is appended to both lists, so the
											// catalog and vendor members keep the order in which
											// the rows arrive.
											ECatRemoteColumn ecatColumn = (ECatRemoteColumn) 
												SQLObjectFinder.findObjectByName(((ECatRemoteTableImpl)currentTable).basicGetColumns(), columnName);
											ecatMembers.add(ecatColumn);
											vendorMembers.add(ecatColumn.getVendorColumn());											
											// For foreign keys we need to determine if is identifying relationship.
											if (currentConstraint instanceof ECatForeignKey) {
												//ecat members
												setAsIdentifyingRelatinship((ForeignKey)currentConstraint, ecatMembers, isIdentifyingRelationship(ecatMembers));
												//vendor members
												ForeignKey vendorKey = ((ECatForeignKeyImpl)currentConstraint).getVendorForeignKey();
												// The flag is recomputed after every added column,
												// so the last row of a key decides it. For example,
												// with column A in the primary key and then column B
												// not in it, the flag is true after A and false
												// after B. The catalog call tests the catalog
												// members, and this call tests the vendor key's
												// members.
												setAsIdentifyingRelatinship(vendorKey, vendorMembers, isIdentifyingRelationship(vendorKey.getMembers()));
											}
										}
									}
								}
							}
						}
					} finally {
						// Closed in a finally block, so an exception while reading one row still
						// releases this result set.
						DBUtil.closeResultSet(rs, true);
					}
				}
				} finally {
					// Result sets not yet read are closed when reading an earlier one throws.
					while (iter.hasNext()) {
						DBUtil.closeResultSet((ResultSet) iter.next(), true);
					}
				}
				
				{
					// Second pass: links each loaded foreign key to the primary key or unique
					// constraint it references, using the same filters as the column pass.
					if (isLoadFKUniqueConstraint) {
						ResultSetVector fkUniqueConstraints = 
							ecat.getForeignKeyUniqueConstraint(connection, serverName, schemaFilter, tableFilter, constraintFilter);					
						Iterator fkIter = fkUniqueConstraints.iterator();
						try {
						for (; fkIter.hasNext();) {
							ResultSet rs = (ResultSet) fkIter.next();
							// Null entries in the vector are skipped.
							if(rs!= null)
							{
								try {
									while (rs.next()) {
										// Values are trimmed before lookup so that padded catalog
										// names still compare equal to model names.
										String fkSchema = rs.getString("FK_SCHEMA").trim();
										String fkTable = rs.getString("FK_TABLE").trim();
										String fkConstrName = rs.getString("FK_NAME").trim();
										String refSchema = rs.getString("REF_SCHEMA").trim();
										String refTable = rs.getString("REF_TABLE").trim();
										String refKeyName = rs.getString("REF_KEYNAME").trim();
										String onDeleteStr = rs.getString("ON_DELETE");
										String onUpdateStr = rs.getString("ON_UPDATE");
										if (!schemaSupported) {
											fkSchema=connectionInfo.getUserName();
											refSchema=connectionInfo.getUserName();
										}
			
										ECatRemoteSchema ecatFKSchema = SQLObjectFinder.findSchema(ecatDB, nameComparator, fkSchema, false);
										if (ecatFKSchema != null) {
											ECatRemoteTable ecatFKTable = SQLObjectFinder.findTable(ecatFKSchema, nameComparator, fkTable, false, null);
											if (ecatFKTable != null) {
												// Any constraint found under the foreign-key name is
												// cast to ECatForeignKey.
												ECatForeignKey ecatFK = (ECatForeignKey) 
												  SQLObjectFinder.findConstraint(ecatFKTable, nameComparator, fkConstrName, false, null, null, null);
												if (ecatFK != null) {
													// The referenced schema and table are looked up with
													// the flag set to true, unlike the foreign-key side
													// above.
													ECatRemoteSchema ecatRefSchema = SQLObjectFinder.findSchema(ecatDB, nameComparator, refSchema, true);
													ECatRemoteTable ecatRefTable = SQLObjectFinder.findTable(ecatRefSchema, nameComparator, refTable, true, null);
													UniqueConstraint ecatUniqueConstraint = (UniqueConstraint) SQLObjectFinder.findConstraint(ecatRefTable, nameComparator, refKeyName, false, null, null, null);
													// When the referenced key is not yet in the model,
													// the referenced table's columns and constraints are
													// loaded and the lookup is retried. If it is still
													// missing, null is set as the unique constraint.
													if (ecatUniqueConstraint == null) {
														deepLoadTable(connection, ecatRefTable);
														ecatUniqueConstraint = (UniqueConstraint) SQLObjectFinder.findConstraint(ecatRefTable, nameComparator, refKeyName, false, null, null, null);
													}
													// Codes other than A, C, N and R, and null codes,
													// map to null.
													ReferentialActionType onDelete = getActionType(onDeleteStr);
													ReferentialActionType onUpdate = getActionType(onUpdateStr);
													ecatFK.setUniqueConstraint(ecatUniqueConstraint);
													ecatFK.setOnDelete(onDelete);
													ecatFK.setOnUpdate(onUpdate);
													// The vendor constraint mirrors the catalog one. A
													// referenced primary key gives its vendor primary
													// key, a unique constraint gives its vendor unique
													// constraint, and anything else leaves null.
													UniqueConstraint vendorUniqueConstraint = null;
													if (ecatUniqueConstraint instanceof ECatPrimaryKey)
														vendorUniqueConstraint = ((ECatPrimaryKey)ecatUniqueConstraint).getVendorPrimaryKey();
													else if (ecatUniqueConstraint instanceof ECatUniqueConstraint)
														vendorUniqueConstraint = ((ECatUniqueConstraint)ecatUniqueConstraint).getVendorUniqueConstraint();
													ForeignKey vendorFK = ecatFK.getVendorForeignKey();
													vendorFK.setUniqueConstraint(vendorUniqueConstraint);
													vendorFK.setOnDelete(onDelete);
													vendorFK.setOnUpdate(onUpdate);
												}						
											}
										}
									}
								} finally {
									DBUtil.closeResultSet(rs,true);
								}
							}					
						}
						} finally {
							// Result sets not yet read are closed when reading an earlier one throws.
							while (fkIter.hasNext()) {
								DBUtil.closeResultSet((ResultSet) fkIter.next(), true);
							}
						}
					}
				}
			}
			// Runs only after both passes complete. An SQLException thrown earlier leaves the
			// objects unmarked.
			setConstraintMembersLoaded(target);
		}
	}
	
	/**
	 * Records the foreign key's relationship details in an annotation: identifying or not, a
	 * many-valued child side, and empty role names. The parent multiplicity is ZERO_TO_ONE when
	 * the member list is non-empty and ONE when it is empty.
	 */
	public static void setAsIdentifyingRelatinship(ForeignKey fk, List members, boolean identifying) {
		EAnnotation eAnnotation = fk.addEAnnotation(RDBCorePlugin.FK_MODELING_RELATIONSHIP);
		fk.addEAnnotationDetail(eAnnotation, RDBCorePlugin.FK_IS_IDENTIFYING_RELATIONSHIP, new Boolean(identifying).toString());
		fk.addEAnnotationDetail(eAnnotation, RDBCorePlugin.FK_CHILD_MULTIPLICITY, RDBCorePlugin.MANY);
		fk.addEAnnotationDetail(eAnnotation, RDBCorePlugin.FK_CHILD_ROLE_NAME, new String());
		fk.addEAnnotationDetail(eAnnotation, RDBCorePlugin.FK_PARENT_MULTIPLICITY, (members.size() > 0) ? RDBCorePlugin.ZERO_TO_ONE : RDBCorePlugin.ONE);
		fk.addEAnnotationDetail(eAnnotation, RDBCorePlugin.FK_PARENT_ROLE_NAME, new String());
	}
	
	/**
	 * Returns true only when every column in the list is part of the primary key. An empty list
	 * returns true, and the loop checks all columns without stopping at the first miss.
	 */
	private boolean isIdentifyingRelationship(List memberList) {
		boolean isIdentifying = true;
		Iterator it = memberList.iterator();
		while (it.hasNext()) {
			Column column = (Column) it.next();
			if (!column.isPartOfPrimaryKey())
				isIdentifying = false;
		}
		return isIdentifying;
	}
	
	/**
	 * Walks down from the target through database, schemas, tables and constraints, using the
	 * basic getters on lists already in the model. Primary keys, foreign keys and unique
	 * constraints get their members flagged as loaded, and foreign keys also get their unique
	 * constraint flagged. Other constraint kinds are passed over.
	 */
	private void setConstraintMembersLoaded(SQLObject target) {
		if (target instanceof ECatRemoteDatabase) {
			List schemas = ((ECatRemoteDatabaseImpl)target).basicGetSchemas();
			for (Iterator iter = schemas.iterator(); iter.hasNext();) {
				setConstraintMembersLoaded((SQLObject) iter.next());
			}
		} else if (target instanceof ECatRemoteSchema) {
			List tables = ((ECatRemoteSchemaImpl)target).basicGetTables();
			for (Iterator iter = tables.iterator(); iter.hasNext();) {
				setConstraintMembersLoaded((SQLObject) iter.next());
			}
		} else if (target instanceof ECatRemoteTable) {
			List constraints = ((ECatRemoteTableImpl)target).basicGetConstraints();
			for (Iterator iter = constraints.iterator(); iter.hasNext();) {
				setConstraintMembersLoaded((SQLObject) iter.next());
			}			
		} else if (target instanceof TableConstraint) {
			if (target instanceof ECatPrimaryKey) {
				ECatPrimaryKeyImpl pk = (ECatPrimaryKeyImpl) target;
				pk.basicGetMembers();
				pk.setMembersLoaded(true);
			} else if (target instanceof ECatForeignKey) {
				ECatForeignKeyImpl fk = (ECatForeignKeyImpl)target;
				fk.basicGetMembers();
				fk.setMembersLoaded(true);
				fk.setUniqueConstraintLoaded(true);
			} else if (target instanceof ECatUniqueConstraint) {
				ECatUniqueConstraintImpl uc = (ECatUniqueConstraintImpl) target;
				uc.setMembersLoaded(true);
				uc.basicGetMembers();
			}
		}
	}
	
	/**
	 * Deep-loads the referenced table's columns and then its constraints, so that the retried
	 * lookup in the reference pass can find the referenced key.
	 */
	private void deepLoadTable(Connection connection, ECatRemoteTable ecatRefTable) throws SQLException {
		EcatColumnsLoader columnsLoader = new EcatColumnsLoader();
		columnsLoader.load(connection, ecatRefTable,true);
		EcatConstraintsLoader constraintsLoader = new EcatConstraintsLoader();
		constraintsLoader.load(connection, ecatRefTable,true);
	}
	/**
	 * Turns a single-letter action code from the FK_... result rows into a referential action
	 * type. A null code, or any other code, returns null.
	 */
	private ReferentialActionType getActionType(String actionCode){
		ReferentialActionType result = null;
		if(actionCode!=null)
		{
		if(actionCode.equals("A")) //NO ACTION
			result = ReferentialActionType.NO_ACTION_LITERAL;
		else if(actionCode.equals("C")) //CASCADE
			result = ReferentialActionType.CASCADE_LITERAL;
		else if(actionCode.equals("N")) //SET NULL
			result = ReferentialActionType.SET_NULL_LITERAL;
		else if(actionCode.equals("R")) //RESTRICT
			result = ReferentialActionType.RESTRICT_LITERAL;
		}
		return result;
	}
}
