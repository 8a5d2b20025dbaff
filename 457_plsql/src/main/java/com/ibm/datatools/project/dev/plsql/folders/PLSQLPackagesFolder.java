package com.ibm.datatools.project.dev.plsql.folders;

import com.ibm.datatools.project.dev.node.INode;
import com.ibm.datatools.project.dev.plsql.inodes.IPLSQLPackageNode;
import com.ibm.datatools.project.dev.routines.folders.RoutineFolder;
import com.ibm.datatools.project.internal.dev.explorer.providers.genericnode.FolderDefinition;
import com.ibm.datatools.project.internal.dev.explorer.providers.genericnode.SQLModelObject;
import com.ibm.db.models.oracle.OraclePackage;

import java.util.ArrayList;
import java.util.List;

/**
 * This class represents an Packages virtual folder inside UDP
 *
 */
public class PLSQLPackagesFolder extends RoutineFolder 
{
	public PLSQLPackagesFolder()
	{
		super();
	}
	
	public PLSQLPackagesFolder(final INode parentNode, final String name, 
			final String type, final FolderDefinition definition)
	{
		super(parentNode, name, type, definition);
		
		// Supported languages are set only when the folder definition maps OraclePackage to a
		// SQLModelObject; otherwise the folder keeps what the super constructor set.
		Object obj = definition.getSqlModelObjects().get(OraclePackage.class);
		if (obj != null && obj instanceof SQLModelObject)
		{
			SQLModelObject smo = (SQLModelObject)obj;
			setSupportedLanguages(smo.getLanguages());
		}		
	}
	
	/**
	 * returns a list of all Packages nodes that exist as the children
	 * of the current Packages folder
	 * 
	 * @return -- list of package nodes that are currently children of the
	 * Packages folder.  If there are no children, returns null
	 */
	public List<IPLSQLPackageNode> getChildPackagesNodes()
	{
		// The raw cast assumes getChildren returns an ArrayList, and its elements are not checked
		// to be package nodes.
		List<IPLSQLPackageNode> childNodes = (ArrayList)getChildren();
		if (childNodes != null && !childNodes.isEmpty())
		{
			return childNodes;
		}
		// Callers must handle null, which is returned instead of an empty list.
		return null;	
	}
}
