package com.ibm.datatools.metadata.mapping.model.resolvers;

import com.ibm.datatools.internal.core.util.ModelHelper;
import com.ibm.datatools.metadata.mapping.model.MSLDomainResolver;
import com.ibm.datatools.metadata.mapping.model.impl.IXPath;
import com.ibm.datatools.metadata.mapping.model.impl.MSLPathImpl;
import com.ibm.datatools.metadata.mapping.model.util.MSLConfigureSlash;
import com.ibm.db.models.db2.DB2ModelPackage;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;

/**
 * Maps between model objects in the DB2 package and absolute paths of the form namespace prefix,
 * then /database/schema/table/column.
 */
public class DB2DomainResolver implements MSLDomainResolver
{
	/**
	 * Name used in paths for a database or schema whose name is null or empty, so such elements
	 * still get a matchable path step.
	 */
	public static final String UNNAMED_ELEMENT = "<unnamed>";

	static DB2ModelPackage Db2ModelPackage;

	public static DB2DomainResolver INSTANCE = new DB2DomainResolver();
	
	public DB2DomainResolver()
	{
		// The package is cached in a static field on first construction and shared by every
		// instance.
		if(Db2ModelPackage == null)
			Db2ModelPackage = DB2ModelPackage.eINSTANCE;
	}
	
	public boolean isResolverForType(Object type)
	{
		// Accepts the package itself or any EObject whose class belongs to that package.
		if(type == Db2ModelPackage)
			return true;

		else if(type instanceof org.eclipse.emf.ecore.EObject)
			if(((org.eclipse.emf.ecore.EObject)type).eClass().getEPackage() == Db2ModelPackage)
				return true;
			else
				return false;

		else
			return false;
	}

	/**
	 * Returns null for a relative path or a resource that is not an SQLObject; otherwise walks the
	 * path from the resource.
	 */
	public org.eclipse.emf.ecore.EObject computeObjectForPath(String path, org.eclipse.emf.ecore.EObject resourceObject)
	{
		IXPath ixpath = new IXPath(path);
		//relative path
		if(ixpath.isRelative()) return null;

		//Now going to see if a path is suitable for this schema
		if(!(resourceObject instanceof SQLObject)) return null;

		SQLObject sqlObject = (SQLObject) resourceObject;
		return matchPath(sqlObject, "", ixpath);
	}

	public String computePathForObject(String filename, org.eclipse.emf.ecore.EObject object)
	{
		if(object == null)
			return null;

		//Now create the path backwards
		StringBuffer path = new StringBuffer();

    	// The path is built from the leaf upward, each step inserted at the front, so a column
    	// yields /db/schema/table/column after all four blocks run.
    	if (object instanceof Column)
    	{
        	Column col = (Column) object;
        	path.insert(0, col.getName());
        	path.insert(0, "/");
        	// Each block moves object to its parent so the next block can add the enclosing level;
        	// the blocks must stay in this order.
        	object = col.getTable();
    	}

    	if (object instanceof Table)
    	{
           	Table tab = (Table)object;
           	path.insert(0, tab.getName());
        	path.insert(0, "/");
        	object = (tab.getSchema());
    	}

    	if (object instanceof Schema)
    	{
           	Schema schema = (Schema)object;
           	String schemaName = schema.getName();
			if (schemaName == null || schemaName.length() == 0)
				schemaName = UNNAMED_ELEMENT;
           	path.insert(0, schemaName);
        	path.insert(0, "/");
        	object = ModelHelper.getDatabase(schema);
    	}

    	if (object instanceof Database)
    	{
           	Database db = (Database) object;
           	String dbName = db.getName();
			if (dbName == null || dbName.length() == 0)
				dbName = UNNAMED_ELEMENT;
           	path.insert(0, dbName);
        	path.insert(0, "/");
    	}


		// object is now the topmost element reached, usually the database, and the namespace
		// prefix is derived from it.
		path.insert(0, MSLPathImpl.createNamespacePrefix(filename, object));

		return path.toString();
	}

	/**
	 * A schema whose trimmed name equals the trimmed rootName is returned directly; any other
	 * schema is replaced by its database before the path lookup.
	 */
	public org.eclipse.emf.ecore.EObject resolve(org.eclipse.emf.ecore.EObject schemaObject, String rootName)
	{
		if(!(schemaObject instanceof Database))
		{
			if(schemaObject instanceof Schema)
			{
				Schema db2Schema = (Schema) schemaObject;
				String schemaName = db2Schema.getName();
				if (schemaName == null || schemaName.length() == 0)
					schemaName = UNNAMED_ELEMENT;
				// Comparison trims both sides, so " S " and "S" match.
				if (rootName != null && schemaName.trim().equals(rootName.trim()))
					return db2Schema;
				schemaObject = ModelHelper.getDatabase((Schema)schemaObject);
			}
			else
				throw new RuntimeException("Resolve obtained a non DB2Database or DB2Schema object.");
		}

		//Now going to compute it from the rootName if it exists
		if(rootName != null && rootName.length() > 0)
			return computeObjectForPath(rootName, schemaObject);
		else
			return schemaObject;
	}

	
	//Recursive on root now
	SQLObject matchPath(SQLObject startingPoint, String prefix, IXPath pathToMatch)
	{
		DB2SchemaWalkVisitor visitor = new DB2SchemaWalkVisitor();

		//If the starting point is indeed a Db2Database AND the first element of the path matches the Schema
		//then we have a match and we continue
		if (startingPoint instanceof Database)
		{
			String head = pathToMatch.getXPathHead(1);
			if(head.startsWith("/"))
				head = head.substring(1);
			String name = ((Database)startingPoint).getName();
			if (name == null || name.length() == 0)
				name = UNNAMED_ELEMENT;
			// The database name is trimmed here, while the path head is not.
			if (head.equals(name.trim()))
			{
				pathToMatch = pathToMatch.createFromSuffix(1);
				prefix = "/" + head;
			}
			else
				return null;  //No match can be made
		}

		//If the starting point is indeed a Db2Schema AND the first element of the path matches the Schema
		//then we have a match and we continue
		else if (startingPoint instanceof Schema)
		{
			Schema schema = (Schema) startingPoint;
			Database	database = ModelHelper.getDatabase(schema);

			String head = pathToMatch.getXPathHead(1);
			if (head.startsWith("/"))
				head = head.substring(1);

			SQLObject sqlObject = null;
			String name = database.getName();
			if (name != null)
				name = name.trim();
			if (name == null || name.length() == 0)
				name = UNNAMED_ELEMENT;
			// A path that starts with the database name is retried from the database, so a schema
			// resource can resolve paths written from the top.
			if (head.equals(name))
			{
				sqlObject = matchPath(database, prefix, pathToMatch);
				if (sqlObject != null)
					return sqlObject;
			}


			name = schema.getName();
			if (name != null)
				name = name.trim();
			if (name == null || name.length() == 0)
				name = UNNAMED_ELEMENT;
			// Otherwise the first step must name this schema itself.
			if (head.equals(name))
			{
				 pathToMatch =pathToMatch.createFromSuffix(1);
				prefix = "/" + head;
			}
			else
				return null; // No match can be made
		}


		return matchPathAux(startingPoint, visitor, prefix, pathToMatch);
	}

	/**
	 * Resolves one path step per call through the visitor, descending until the path is used up;
	 * null if any step has no match.
	 */
	SQLObject matchPathAux(SQLObject startingPoint, DB2SchemaWalkVisitor visitor, String prefix, IXPath pathToMatch)
	{
		String head = pathToMatch.getXPathHead(1);
		if(head.startsWith("/"))
			head = head.substring(1); //Take of the first / if there is one.

		// Step names pass through MSLConfigureSlash before being compared with model names.
		head = MSLConfigureSlash.returnSlash(head);

		SQLObject component = visitor.accept(startingPoint, head);

		//No match.
		if(component == null) return null;

		IXPath pathSuffix = pathToMatch.createFromSuffix(1);
		//No more LHS to the path to match so we return the component as the result
		if(pathSuffix.getPathElementCount() == 0)
			return component;
		else
			return matchPathAux(component, visitor, prefix, pathSuffix);
	}
}
