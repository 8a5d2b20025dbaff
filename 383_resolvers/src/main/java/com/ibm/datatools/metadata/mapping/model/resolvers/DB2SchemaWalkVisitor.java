/*
 * Resolves one path step beneath a relational model object. accept dispatches on the runtime type
 * of the current object, and the matching visit overload searches its direct children for one
 * whose trimmed name equals the step. A database yields a schema, a schema yields a table and a
 * table yields a column, so a caller walks a path by feeding each result back into accept. Each
 * search returns the first match in list order, or null when nothing matches.
 */
package com.ibm.datatools.metadata.mapping.model.resolvers;

import com.ibm.datatools.internal.core.util.ModelHelper;

import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.common.util.EList;

public class DB2SchemaWalkVisitor
{
	
	public SQLObject accept(SQLObject component, String name)
	{
		if(component instanceof Database)
			return visit((Database) component, name);

		else if(component instanceof Schema)
			return visit((Schema) component, name);

		else if (component instanceof Table)
			return visit((Table) component, name);

		else
			return visit(component, name);
	}

	protected SQLObject visit(SQLObject component, String name)
	{
		// A column or any other type has no children to search, so a further path step below it
		// ends in an exception rather than a null result.
		throw new RuntimeException("Should not be here.");
	}

	protected SQLObject visit(Database database, String schemaName)
	{
		List<Schema> schemas = ModelHelper.getSchemas(database);
		for (Iterator<Schema> schemaIterator = schemas.iterator(); schemaIterator.hasNext();)
		{
			Schema schema = (Schema) schemaIterator.next();
			String name = schema.getName();
			if (name != null)
				name = name.trim();
			// Blank or missing schema names are compared as UNNAMED_ELEMENT, so the step
			// "<unnamed>" selects the first schema that has no name.
			if (name == null || name.length() == 0)
				name = DB2DomainResolver.UNNAMED_ELEMENT;
			if (schemaName.equals(name))
				return schema;
		}
		
		return null;
	}


	protected SQLObject visit(Schema schema, String tableName)
	{
		EList tables = schema.getTables();
		for(Iterator tableIterator = tables.iterator(); tableIterator.hasNext();)
		{
			Table table = (Table) tableIterator.next();
			// Only the stored name is trimmed; the requested step is compared as given, so a step
			// with surrounding spaces never matches.
			if(tableName.equals(table.getName().trim()))
				return table;
		}
		return null;
	}


	protected SQLObject visit(Table table, String columnName)
	{
		EList columns = table.getColumns();
		for(Iterator columnIterator = columns.iterator(); columnIterator.hasNext();)
		{
			Column column = (Column) columnIterator.next();
			if(columnName.equals(column.getName().trim()))
				return column;
		}
		return null;
	}
}
