/*
 * Represents a foreign key read from a Teradata catalog and resolves its columns and referenced
 * key lazily. Asking for the members or the unique constraint, or an eIsSet check on those
 * features, runs loadUniqueConstraint once. That method queries DBC.All_RI_Children for the rows
 * with this key's index id and child table, and pairs each parent column with its child column. It
 * then resolves the referenced schema, table and matching parent key, creating placeholders when
 * nothing matching is found. setIndexId must be called before the first load, and refresh clears
 * the loaded state so that the next access queries again.
 */
package com.ibm.datatools.teradata.catalog;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.preferences.PreferenceUtil;
import com.ibm.datatools.teradata.util.TeradataUtil;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.Vector;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.constraints.IndexMember;
import org.eclipse.datatools.modelbase.sql.constraints.UniqueConstraint;
import org.eclipse.datatools.modelbase.sql.constraints.impl.ForeignKeyImpl;
import org.eclipse.datatools.modelbase.sql.datatypes.CharacterStringDataType;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Teradata Catalog Foreignkey
 */
public class TeradataCatalogForeignKey extends ForeignKeyImpl implements
		ICatalogObject {

	/**
	 * RI index id used in the WHERE clause of the member query; it stays 0 until setIndexId is
	 * called.
	 */
	private int		indexId;

	/**
	 * True once loadUniqueConstraint has started. It guards both the members and the unique
	 * constraint, which are loaded together.
	 */
	private boolean	uniqueConstraintLoaded = false;

	private boolean	dependencyLoaded = false;

	public TeradataCatalogForeignKey() {
		super();
	}

	/**
	 * Clearing the members and the flag makes the next getMembers or getUniqueConstraint run the
	 * catalog query again.
	 */
	public void refresh() {
		if (uniqueConstraintLoaded) {
			members.clear();
			uniqueConstraintLoaded = false;
		}

		if (dependencyLoaded) {
			dependencies.clear();
			dependencyLoaded = false;
		}

		RefreshManager.getInstance().referesh(this);
	}

	public boolean isSystemObject() {
		return false;
	}

	/**
	 * The cast requires the database above the base table to be a TeradataCatalogDatabase.
	 */
	public Connection getConnection() {
		Database database = getCatalogDatabase();
		return ((TeradataCatalogDatabase)database).getConnection();
	}

	/**
	 * Walks from base table to schema to database, so the key must already be attached to a table
	 * that sits in a schema.
	 */
	public Database getCatalogDatabase() {
		return getBaseTable().getSchema().getDatabase();
	}

	public EList getMembers() {
		if (!uniqueConstraintLoaded)
			loadUniqueConstraint();

		return members;
	}

	public UniqueConstraint getUniqueConstraint() {
		if (!uniqueConstraintLoaded)
			loadUniqueConstraint();

		return uniqueConstraint;
	}

	public boolean eIsSet(EStructuralFeature eFeature) {
		int id = eDerivedStructuralFeatureID(eFeature);
		// feature ids of the members and uniqueConstraint references
		if (id == 12) {
			getMembers();
		}
		else if (id == 16) {
			getUniqueConstraint();
		}
		return super.eIsSet(eFeature);
	}

	private synchronized void loadUniqueConstraint() {
		if (uniqueConstraintLoaded)
			return;
		// Set before querying, so a nested call during loading returns immediately and a failed
		// query is not retried on every access.
		uniqueConstraintLoaded = true;

		EList memberList = super.getMembers();

		// Notifications stay off while members are added. The finally block restores them even
		// when the query fails or the connection is null.
		boolean deliver = eDeliver();
		eSetDeliver(false);

		try {
			Connection connection = getConnection();
			if(connection == null)
				return;

			Table table = this.getBaseTable();

			// Child schema and table names pass through TeradataUtil.getIdentifier before they are
			// quoted. Each result row holds one parent and child column pair of this key.
			String query  = "SELECT TRIM(TRAILING FROM ParentDB) AS ParentSchema, TRIM(TRAILING FROM ParentTable) AS ParentTable, "+
			" TRIM(TRAILING FROM ParentKeyColumn) AS parentColumn, TRIM(TRAILING FROM ChildKeyColumn) AS childColumn "+
			" FROM DBC.All_RI_Children "+
			" WHERE IndexID=" + getIndexId() +
			" AND ChildDB='"+ TeradataUtil.getIdentifier(table.getSchema().getName()) + "'" +
			" AND ChildTable='"+ TeradataUtil.getIdentifier(table.getName()) + "'" + 
			" ORDER BY IndexID";                         

			Statement s = connection.createStatement();
			try {
			ResultSet r = s.executeQuery(query);

			Vector refColumns = new Vector();
			String refTabSchema = "";
			String refTabName = "";
			String parentCol = "";
			String childCol = "";
			// Maps each parent column name to its child column name, so the members can later
			// follow the parent key's column order rather than the row order.
			HashMap parent_child = new HashMap();

			while(r.next()) {
				// Every row overwrites the parent schema and table, so the last row's values are
				// used. With no rows both stay empty strings and the parent lookup runs with those
				// names.
				refTabSchema = r.getString("ParentSchema").trim();
				refTabName = r.getString("ParentTable");
				parentCol = r.getString("parentColumn");
				childCol = r.getString("childColumn");
				parent_child.put(parentCol, childCol);

				refColumns.add(parentCol);
			}

			r.close();

			// The parent key decides the member order. With rows A to X and B to Y, and a parent
			// key on B then A, the members become Y then X.
			SQLObject parentConstraint = setParentConstraint(refTabSchema, refTabName, refColumns);
			setMemebers(parentConstraint, memberList, parent_child);

			// Runs after the members are added, because both the identifying check and the parent
			// multiplicity in the annotation read them.
			setAsIdentifyingRelatinship(this, isIdentifyingRelationship(memberList));
			} finally {
				s.close();
			}
		}
		catch (SQLException e) {}
		finally {
			eSetDeliver(deliver);
		}
	}

	/**
	 * Finds a child column by exact name in three steps: the catalog table's own lookup, then a
	 * scan of the table's columns, and as a last resort a new column attached to the table.
	 */
	private Column getColumn(String columnName) {
		BaseTable table = this.getBaseTable();
		if (table instanceof TeradataCatalogTable) {
			Column c = ((TeradataCatalogTable)table).getColumn(columnName);

			if (c != null)
				return c;
		}

		for (Iterator it = table.getColumns().iterator(); it.hasNext(); ) {
			Column c = (Column)it.next();

			if (c.getName().equals(columnName))
				return c;
		}

		Column column = new TeradataCatalogColumn();
		column.setName(columnName);
		column.setTable(table);

		{
			// No such column is known, so give the placeholder a CHAR(5) type
			Database database = table.getSchema().getDatabase();

			// The placeholder's type comes from the database definition registered for this
			// database, so it matches that vendor's Char type.
			DatabaseDefinition def = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(database);

			CharacterStringDataType dataType = (CharacterStringDataType)def.getPredefinedDataType("Char"); //$NON-NLS-1$
	        dataType.setLength(5);

	        column.setContainedType(dataType);
		}

		return column;
	}

	/**
	 * Resolves a parent schema by name. It tries the child table's own schema, then the database
	 * cache, then a scan of all schemas. Otherwise it builds a new schema and caches it in the
	 * catalog database, so later lookups reuse the same object.
	 */
	private Schema getSchema(String schemaName) {
		Schema s = this.getBaseTable().getSchema();

		if (s.getName().equals(schemaName))
			return s;

		Database d = s.getDatabase();

		if (d instanceof TeradataCatalogDatabase) {
			s = ((TeradataCatalogDatabase)d).getSchema(schemaName);

			if (s != null)
				return s;
		}

		for (Iterator it = d.getSchemas().iterator(); it.hasNext(); ) {
			s = (Schema)it.next();

			if (s.getName().equals(schemaName))
				return s;
		}

		Schema schema = new TeradataCatalogSchema();
		schema.setName(schemaName);
		schema.setDatabase(d);

		if (d instanceof TeradataCatalogDatabase) {
			((TeradataCatalogDatabase)d).cacheSchema(schema);
		}

		return schema;
	}

	/**
	 * Resolves the parent table by name inside the resolved schema. It tries the catalog schema's
	 * static lookup, then a scan, and finally builds a new table in that schema.
	 */
	private Table getTable(String schemaName, String tableName) {

		Schema schema = this.getSchema(schemaName);

		if (schema instanceof TeradataCatalogSchema) {
			TeradataCatalogSchema schema1 = (TeradataCatalogSchema)schema;

			Table t = TeradataCatalogSchema.getTable(schema, schemaName, tableName);
			if (t != null) {
				return t;
			}
		}

		for (Iterator it = schema.getTables().iterator(); it.hasNext(); ) {
			Table table = (Table)it.next();
			if (table.getName().equals(tableName))
				return table;
		}

		Table table = new TeradataCatalogTable();
		table.setName(tableName);
		table.setSchema(schema);

		return table;
	}

	/**
	 * Sets the referenced table and picks the parent key: a unique constraint with the same column
	 * names, else an index with them, else a new unique constraint built from those names.
	 */
	private SQLObject setParentConstraint(String schemaName, String tableName, Vector columnList) {
		BaseTable table = (BaseTable)getTable(schemaName, tableName);
		this.setReferencedTable(table);

		UniqueConstraint uniqueConstraint = getUniqueConstraints(table, columnList);
		if (uniqueConstraint != null)
		{
			setUniqueConstraint(uniqueConstraint);
			return uniqueConstraint;
		}
		
		
		Index index = getIndex(table, columnList);
		if (index != null)
		{
			setUniqueIndex(index);
			return index;
		}

		uniqueConstraint = new TeradataCatalogUniqueConstraint();
		// The name comes from TeradataCatalogTable.createName, given the table's existing
		// constraints and the expanded primary key preference string.
		String name = TeradataCatalogTable.createName(table.getConstraints(), PreferenceUtil.getExpandedPKString(table));
		uniqueConstraint.setName(name);
		uniqueConstraint.setBaseTable(table);
		// Members follow the order of columnList, and names with no column in the table are
		// skipped.
		for (int i = 0; i < columnList.size(); ++i) {
			for (Iterator it = table.getColumns().iterator(); it.hasNext(); ) {
				Column c = (Column)it.next();
				if (c.getName().equals(columnList.elementAt(i)))
					uniqueConstraint.getMembers().add(c);
			}
		}
		setUniqueConstraint(uniqueConstraint);

		return uniqueConstraint;
	}

	/**
	 * Matches by a set of names: equal size and every requested name present, so order does not
	 * matter. B, A matches a constraint on A, B; a table that is not a BaseTable gives null.
	 */
	private static UniqueConstraint getUniqueConstraints(Table table, Vector columnList) {

		if(!(table instanceof BaseTable))
			return null;

		for (Iterator i = ((BaseTable)table).getUniqueConstraints().iterator(); i.hasNext(); ) {
			UniqueConstraint c = (UniqueConstraint)i.next();

			Vector members = getConstraintMembers(c);

			if (members.size() == columnList.size() && members.containsAll(columnList)) {
				return c;
			}
		}

		return null;
	}
	
	/**
	 * Uses the same name-set match as getUniqueConstraints, applied to the table's indexes, and
	 * reads each member through its IndexMember column.
	 */
	private static Index getIndex(Table table, Vector columnList) {
		if(!(table instanceof BaseTable))
			return null;
		
		for (Iterator i = ((BaseTable)table).getIndex().iterator(); i.hasNext(); ) {
			Index index = (Index)i.next();

			Vector members = getIndexMembers(index);
			if (members.size() == columnList.size() && members.containsAll(columnList)) {
				return index;
			}
		}
		
		return null;
	}

	private static Vector parseColumnList(String colList) {
		Vector colVector = new Vector();
		StringTokenizer tokens = new StringTokenizer(colList, ",");
		while (tokens.hasMoreTokens()) {
			String colName = tokens.nextToken().trim();
			if(colName.equals("*"))
				break;
			colVector.add(colName);
		}
		return colVector;
	}
	
	/**
	 * Writes modeling details into the FK_MODELING_RELATIONSHIP annotation: the identifying flag,
	 * a child multiplicity of many and empty role names. The parent multiplicity is zero-to-one
	 * when the key has members and one otherwise.
	 */
	private static void setAsIdentifyingRelatinship(ForeignKey fk, boolean identifying){
		EAnnotation eAnnotation = fk
				.addEAnnotation(RDBCorePlugin.FK_MODELING_RELATIONSHIP);
		fk.addEAnnotationDetail(eAnnotation, RDBCorePlugin.FK_IS_IDENTIFYING_RELATIONSHIP,
				(new Boolean(identifying)).toString()); //$NON-NLS-1$
		fk.addEAnnotationDetail(eAnnotation, RDBCorePlugin.FK_CHILD_MULTIPLICITY,
				RDBCorePlugin.MANY); //$NON-NLS-1$
		fk.addEAnnotationDetail(eAnnotation, RDBCorePlugin.FK_CHILD_ROLE_NAME,
				new String()); //$NON-NLS-1$
		fk.addEAnnotationDetail(eAnnotation, RDBCorePlugin.FK_PARENT_MULTIPLICITY,
				(fk.getMembers().size() > 0) ? RDBCorePlugin.ZERO_TO_ONE
						: RDBCorePlugin.ONE); //$NON-NLS-1$
		fk.addEAnnotationDetail(eAnnotation, RDBCorePlugin.FK_PARENT_ROLE_NAME,
				new String()); //$NON-NLS-1$
	}
	
	/**
	 * True only if every member column is part of the primary key; an empty member list gives
	 * true.
	 */
	private boolean isIdentifyingRelationship(EList memberList){
		boolean isIdentifying = true;
		for (Iterator it = memberList.iterator(); it.hasNext(); ) {
		
			Column column = (Column)it.next();
			if(!column.isPartOfPrimaryKey())
				isIdentifying = false;
		}
		return isIdentifying;
	}

	private static Vector getConstraintMembers(UniqueConstraint constraint) {
		Vector members = new Vector();
		EList colList = constraint.getMembers();
		for (int i = 0; i < colList.size(); ++i) {
			Column column = (Column)colList.get(i);
			members.add(column.getName());
		}

		return members;
	}
	
	private static Vector getIndexMembers(Index index) {
		Vector members = new Vector();
		EList idxMemList = index.getMembers();
		for (int i = 0; i < idxMemList.size(); ++i) {
			IndexMember idxMem = (IndexMember)idxMemList.get(i);
			members.add(idxMem.getColumn().getName());
		}
		
		return members;
	}

	/**
	 * Adds one child column for each parent key column, in the parent key's order, by mapping each
	 * parent name through parent_child. A parent that is neither a constraint nor an index adds
	 * nothing.
	 */
	private void setMemebers(SQLObject parentConstraint, EList memberList, HashMap parent_child) {
		Vector columns = new Vector();
		if (parentConstraint instanceof UniqueConstraint) {
			columns = getConstraintMembers((UniqueConstraint)parentConstraint);
		} else if (parentConstraint instanceof Index) {
			columns = getIndexMembers((Index)parentConstraint);
		}
				
		for (int i = 0; i < columns.size(); ++i) {
			memberList.add(getColumn((String)parent_child.get(columns.elementAt(i))));
		}
	}

	/**
	 * Must be called before the first load, because the query reads the id then and reads it again
	 * only after refresh.
	 */
	protected void setIndexId(int indexId) {
		this.indexId = indexId;
	}

	protected int getIndexId() {
		return indexId;
	}

}
