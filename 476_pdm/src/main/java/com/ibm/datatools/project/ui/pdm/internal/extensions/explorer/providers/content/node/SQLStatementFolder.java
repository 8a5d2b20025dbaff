/*
 * Explorer folder node that groups SQL statement nodes under the "core" group and can report
 * whether a child already holds a given content object.
 */
package com.ibm.datatools.project.ui.pdm.internal.extensions.explorer.providers.content.node;

import com.ibm.datatools.project.ui.pdm.extensions.node.ISQLStatementFolder;

import java.util.Iterator;

import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.providers.content.virtual.VirtualNode;

public class SQLStatementFolder extends VirtualNode implements ISQLStatementFolder{

	/**
	 * Constructor
	 * @param name
	 * @param displayName
	 * @param parent
	 */
	public SQLStatementFolder(String name, String displayName, Object parent) {
		super(name,displayName,parent);
	}
	

	public String getGroupID() {
		return "core"; //$NON-NLS-1$
	}



	/**
	 * Scans the children with content.equals, so content must be non-null, and each child must be
	 * a SQLStatement because it is cast without a check; an empty folder gives false.
	 */
	public boolean hasContent(Object content) {
		Iterator iter = getChildren().iterator();
		while(iter.hasNext()){
			SQLStatement statement = (SQLStatement)iter.next();
			Object obj = statement.getContent();
			if(content.equals(obj)){
				return true;	
			}
		}
		return false;
	}
}
