/*
 * Wraps one SQL model object (database, schema, table or column) as a mapping tree node and builds
 * its location text from the object's name. getModelChildren asks RDBUtil for the next level down
 * (schemas, tables, then columns), and createWrapperNodes wraps each result as a child sharing
 * this node's view provider and resource specification. Columns are the primitive attributes, and
 * their container is the nearest Table ancestor.
 */
package com.ibm.datatools.metadata.mapping.ui.viewprovider.sql;

import com.ibm.datatools.internal.core.util.ModelHelper;
import com.ibm.datatools.metadata.mapping.model.MSLResourceSpecification;
import com.ibm.datatools.metadata.mapping.ui.providers.IViewContentProvider;
import com.ibm.datatools.metadata.mapping.ui.providers.IWrapperNode;
import com.ibm.datatools.metadata.mapping.ui.providers.impl.AbstractWrapperNode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;

public class RDBNode extends AbstractWrapperNode {
	public static final String UNNAMED_ELEMENT = "<unnamed>"; //$NON-NLS-1$
	
	public RDBNode(IViewContentProvider viewProvider, IWrapperNode parent, int index,
			Object data, MSLResourceSpecification resourceSpecification) {
		// Example: a parentless schema ADMIN in database SAMPLE gets location "SAMPLE/ADMIN"; any
		// other SQL object gets just its trimmed name, null or blank names become <unnamed>, and
		// non-SQL data leaves the location empty.
		super(viewProvider, parent, index, data, null, resourceSpecification);
		StringBuffer buffer = new StringBuffer ();
		
		/* Append the name of the database and schema */
		if (data instanceof SQLObject) {
			SQLObject sqlObj = (SQLObject) data;
			if (sqlObj instanceof Schema && parent == null) {
				String databaseName = ModelHelper.getDatabase((Schema)sqlObj).getName();
				if (databaseName != null) {
					databaseName = databaseName.trim();
				}
				if (databaseName == null || databaseName.length() == 0) {
					databaseName = UNNAMED_ELEMENT;
				}
				// Eliminate the initial "/" which would indicate the existence of parents
				buffer.append(databaseName).append("/");                 //$NON-NLS-1$
				// The inherited checkName flag is cleared only for this parentless schema case.
				checkName = false;
			}
			
			String name = sqlObj.getName();
			if (name != null) {
				name = sqlObj.getName().trim();
			}
			if (name == null || name.length() == 0) {
				name =  UNNAMED_ELEMENT; 
			}
			buffer.append(name);
		}
		locationPart = buffer.toString ();
	}

	public List getModelChildren() {
		return RDBUtil.getChildren((SQLObject)data);
	}

	public List createWrapperNodes(List modelObjects) {
		List children = new ArrayList();
		// A null list yields null, not an empty list; each element must be an SQLObject or the
		// cast fails, and indexes run from 0 in list order.
		if (modelObjects == null) return null;
		int index = 0;
		for (Iterator i = modelObjects.iterator(); i.hasNext();) {
			SQLObject sqlObj = (SQLObject) i.next();
			children.add(new RDBNode(viewProvider, this, index++, sqlObj,
				getMSLResourceSpecification()));
		}
		return children;
	}

	public boolean hasPrimitiveType() {
		if(!(data instanceof SQLObject)) {
			return false;
		}
		return (((data instanceof Column)));
	}

	public String getName() {
		return ((SQLObject)getData()).getName();
	}

    public boolean isAttribute() {
    	return (getData() instanceof Column);
    }
    
    public IWrapperNode getAttributeContainer() {
 		if(!isAttribute()) {
			return null;
		}
 		
		IWrapperNode theParent = getParent();
    	// Walks up to the first ancestor whose data is a Table, so a column returns its table's
    	// node; null when no such ancestor exists.
    	while(theParent!=null && !((theParent.getData()) instanceof Table)) {
    		theParent = theParent.getParent();
		}
    	return theParent;
 	}
    
    public boolean isRootStructureNode() {
    	return (getData() instanceof Database);
    }
}
