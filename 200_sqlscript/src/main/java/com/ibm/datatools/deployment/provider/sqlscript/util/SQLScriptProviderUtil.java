/*
 * Converts a workbench selection of query nodes into SQL script model artifacts. getIQueryData
 * keeps only the IQuery elements, in selection order. getArtifactsFromSelection creates one new
 * artifact per query and records the workspace full path of the query's resource as its file path.
 */
package com.ibm.datatools.deployment.provider.sqlscript.util;

import com.ibm.datatools.deployment.provider.sqlscript.model.ISQLScriptArtifact;
import com.ibm.datatools.deployment.provider.sqlscript.model.ModelFactory;
import com.ibm.datatools.project.dev.node.IQuery;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.viewers.IStructuredSelection;

public class SQLScriptProviderUtil 
{
	
	public static List<IQuery> getIQueryData(IStructuredSelection selection) 
	{
		List<IQuery> queryData = new ArrayList<IQuery>();
		Iterator<Object> itr = selection.iterator();
		while(itr.hasNext())
		{
			Object obj = itr.next();
			// Elements of any other type are skipped, so an empty selection, or one without
			// queries, yields an empty list.
			if(obj instanceof IQuery)
			{
				queryData.add((IQuery)obj);
			}
		}
	
		return queryData;
	}
	
	public static List<ISQLScriptArtifact> getArtifactsFromSelection(IStructuredSelection selection)
	{
		List<ISQLScriptArtifact> artifacts = new ArrayList<ISQLScriptArtifact>();
		for(IQuery query: getIQueryData(selection))
		{
			ISQLScriptArtifact artifact = ModelFactory.eINSTANCE.createISQLScriptArtifact();
			// The path is workspace-relative in the form "/Project/folder/file.sql", not a
			// file-system location.
			artifact.setFilePath(query.getResource().getFullPath().toString());
			artifacts.add(artifact);
		}
		return artifacts;
	}
}
