/*
 * Represents one table in the join path search, identified by schema, name and alias, and tied to
 * a ClioVertex whose stored object is this table, so graph neighbours map back to tables.
 * Constraints touching the table are kept in two sets, foreignReferences and refersTo, filled by
 * the two add methods and cleared together by removeConstraint. Equality uses matches, which
 * treats a missing schema as a wildcard but requires names and aliases to agree.
 */
package com.ibm.datatools.metadata.mapping.engine.joinpaths;

import com.ibm.datatools.metadata.mapping.engine.joinpaths.util.ClioVertex;
import com.ibm.datatools.metadata.mapping.engine.joinpaths.util.OSet;

import java.util.Collection;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

/**
 * JoinTableImpl is the JoinTable implementation used by the join path search.
 */
public class JoinTableImpl implements JoinTable {
	String schemaName;
	String name;
	String alias;
    Object sqlTable;
	ClioVertex vertex;

	OSet foreignReferences;
	OSet refersTo;	

	Vector pkColumns;
	Hashtable fkColumns;
	
	/**
	 * Copies only schema, name, alias and SQL table; the new instance gets a fresh vertex and
	 * empty constraint sets.
	 */
	public JoinTableImpl(JoinTable joinTable) {
        this(joinTable.getSchemaName(), joinTable.getName(), joinTable.getAlias(), joinTable.getSQLTable());
	}
	
    public JoinTableImpl(String schemaName, String name, String alias, Object sqlTable) {
	    this.sqlTable = sqlTable;
		this.schemaName = schemaName;
		this.name = name;
		this.alias = alias;
		// Must run after name and alias are set, because the vertex label comes from toString,
		// e.g. "EMP E".
		this.vertex = new ClioVertex(this.toString(), this);
		this.foreignReferences = new OSet();
		this.refersTo = new OSet();
		this.pkColumns = null;
		this.fkColumns = new Hashtable();
	}	

	ClioVertex getVertex() {
		return vertex;
	}
	
	void setVertex(ClioVertex vertex) {
		this.vertex = vertex;
	}

    /**
     *  return the neighbors of this table in the form of an OSet of tables
     */
    public OSet getNeighbors() {
        // Neighbours come from the graph, not from the constraint sets, so they reflect whatever
        // vertex setVertex last installed.
        Set neighbors = this.vertex.allNeighbors();
        OSet tables =  new OSet(neighbors.size());
        // convert the Set to an OSet
        Iterator i = neighbors.iterator();
        while (i.hasNext()) {
            ClioVertex vertex = ((ClioVertex)i.next());
            // Each neighbour vertex is turned back into the object stored in it.
            tables.add(vertex.getUserObject());
        }
        return tables;
    }

	public Object getSQLTable() {
		return sqlTable;
	} 
	
	public OSet getReferences() {
		return refersTo;
	}	

	OSet getForeignReferences() {
		return foreignReferences;
	}

	void addPKRefersTo(JoinConstraint fki) {
		// addPKRefersTo fills foreignReferences, while addFKRefersTo fills refersTo.
		foreignReferences.add(fki);
	}

	void addFKRefersTo(JoinConstraint fki) {
		refersTo.add(fki);
	}
	
	
	void removeConstraint(JoinConstraint fki) {
    	// Removes from both sets, so callers need not know which side the constraint was added on.
    	foreignReferences.remove(fki);
	    refersTo.remove(fki);
    }
    
	public Collection getForeignKeyColumnsFor(String fkName) {
		// Yields null when fkName has no entry.
		return (Collection)fkColumns.get(fkName);
	}

    Collection getPrimaryKeyColumns() {
        // Null unless pkColumns has been assigned, since the constructor leaves it null.
        return pkColumns;
    }
	
    protected boolean matches(String schema, String name, String alias) {
		// Schema is compared only when both sides have one, so schema "HR" matches a table with
		// null schema.
		if (schema != null && this.getSchemaName() != null && !this.getSchemaName().equals(schema)) {
		    return false;
		}
		if (!this.getName().equals(name)) {
		    return false;
		}
		
		// Aliases must both be null or be equal: alias "E" never matches a null alias.
		if (alias == null && this.getAlias() == null) {
		    return true;
		} else if (alias != null && this.getAlias() != null) {
		    return alias.equals(this.getAlias());
		} else {
		    return false;
		}
	}
	
	/**
	 * @see java.lang.Object#equals(Object)
	 */
	public boolean equals(Object o) {
		if ( ! (o instanceof JoinTable) ) {
		    return false;
		}
		JoinTable otherTable = (JoinTable)o;
		// Any JoinTable can be compared, using its schema, name and alias.
		return this.matches(otherTable.getSchemaName(), otherTable.getName(), otherTable.getAlias());
	}

	public String toString() {
		// Name followed by a space and the alias when one is set: "EMP" or "EMP E".
		return new StringBuffer().
			append(this.getName()).
			    append((this.getAlias() == null) ? "" : new StringBuffer(" ").append(this.getAlias()).toString()).
				toString();
	}
	
	/**
	 * @see com.ibm.datatools.metadata.mapping.engine.joinpaths.JoinTable#getName()
	 */
	public String getName() {
		return name;
	}	
	
	/**
	 * @see com.ibm.datatools.metadata.mapping.engine.joinpaths.JoinTable#getSchemaName()
	 */
	public String getSchemaName() {
		return schemaName;
	}

	/**
	 * @see com.ibm.datatools.metadata.mapping.engine.joinpaths.JoinTable#getAlias()
	 */
	public String getAlias() {
		return alias;
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.metadata.mapping.engine.joinpaths.JoinTable#getAttributes()
	 */
	public Collection getAttributes() {
		// stub ...
		return null;
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.metadata.mapping.engine.joinpaths.JoinTable#getPrimaryKey()
	 */
	public Collection getPrimaryKey() {
		// stub ...
		return null;
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.metadata.mapping.engine.joinpaths.JoinTable#getUniqueAttributeSets()
	 */
	public Collection getUniqueAttributeSets() {
		// stub ...
		return null;
	}
}
