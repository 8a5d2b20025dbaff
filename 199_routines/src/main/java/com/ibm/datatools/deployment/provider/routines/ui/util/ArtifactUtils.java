/*
 * Turns the routine nodes in a viewer selection into routine artifact model objects carrying file
 * path, language, project name and routine name. Two helpers filter the selection by node type and
 * return null rather than an empty list when nothing matches, so getIRoutineArtifacts checks for
 * null before iterating. Artifacts from routine nodes come first, then PL/SQL package artifacts,
 * each group in selection order.
 */
package com.ibm.datatools.deployment.provider.routines.ui.util;

import com.ibm.datatools.deployment.provider.routines.model.IRoutineArtifact;
import com.ibm.datatools.deployment.provider.routines.model.ModelFactory;
import com.ibm.datatools.project.dev.plsql.inodes.IPLSQLPackageNode;
import com.ibm.datatools.project.dev.plsql.inodes.IPLSQLRoutineNode;
import com.ibm.datatools.project.dev.routines.inodes.IRoutineNode;
import com.ibm.datatools.project.dev.routines.inodes.IStoredProcedure;
import com.ibm.datatools.project.dev.routines.inodes.IUDF;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.viewers.IStructuredSelection;

public class ArtifactUtils
{
	/**
	 * An empty or unmatched selection yields an empty, non-null list.
	 */
	public static List<IRoutineArtifact> getIRoutineArtifacts(IStructuredSelection ss)
	{
		List<IRoutineArtifact> artifacts = new ArrayList<IRoutineArtifact>();
		List<IRoutineNode> routineNodes = getIRoutineNodeData(ss);
		if(routineNodes != null)
		{
			for(IRoutineNode q : routineNodes)
			{
				IRoutineArtifact a;
				// Only stored procedures and UDFs become artifacts; other routine nodes are
				// skipped.
				if(q instanceof IStoredProcedure)
				{
					a = ModelFactory.eINSTANCE.createIStoredProcedureArtifact();
				}
				else if(q instanceof IUDF)
				{
					a = ModelFactory.eINSTANCE.createIUDFArtifact();
				}
				else
				{
					continue;
				}
				// The file path is the workspace-relative full path of the node's resource, the
				// form that ArtifactTimeStampUtil resolves with findMember.
				a.setFilePath(q.getResource().getFullPath().toString());
				a.setLanguage(q.getRoutine().getLanguage());
				a.setProjectName(q.getResource().getProject().getName());
				a.setName(q.getRoutine().getName());

				artifacts.add(a);
			}
		}
		List<IPLSQLRoutineNode> plsqlpackageNodes = getPLSQLRoutineNodeData(ss);
		if(plsqlpackageNodes != null)
		{
			for(IPLSQLRoutineNode q : plsqlpackageNodes)
			{
				IRoutineArtifact a;
				// Among PL/SQL nodes only packages are converted; other PL/SQL routine nodes are
				// skipped.
				if(q instanceof IPLSQLPackageNode)
				{
					a = ModelFactory.eINSTANCE.createIPLSQLPackageArtifact();
				}
				else
				{
					continue;
				}
				a.setFilePath(q.getResource().getFullPath().toString());
				a.setLanguage(q.getRoutine().getLanguage());
				a.setProjectName(q.getResource().getProject().getName());
				a.setName(q.getRoutine().getName());

				artifacts.add(a);
			}
		}
		return artifacts;
	}

	/**
	 * Gets a List of IRoutineNode from the selection stored in the IStructuredSelection.
	 * If the selection does not contain an IRoutineNodes, the method returns null.
	 * 
	 * @param ss
	 * @return List<IRoutineNode> or null
	 */
	protected static List<IRoutineNode> getIRoutineNodeData(IStructuredSelection ss)
	{
		List<IRoutineNode> routineNodes = new ArrayList<IRoutineNode>();

		Iterator<Object> itr = ss.iterator();
		while(itr.hasNext())
		{
			Object obj = itr.next();

			if(obj instanceof IRoutineNode)
				routineNodes.add((IRoutineNode) obj);

		}
		// An empty result is turned into null, so callers must check for null instead of
		// emptiness.
		if(routineNodes.size() == 0)
			routineNodes = null;
		return routineNodes;
	}

	/**
	 * Gets a List of IPLSQLRoutineNode from the selection stored in the IStructuredSelection.
	 * If the selection does not contain an IPLSQLRoutineNodes, the method returns null.
	 * 
	 * @param ss
	 * @return List<IPLSQLRoutineNode> or null
	 */
	protected static List<IPLSQLRoutineNode> getPLSQLRoutineNodeData(IStructuredSelection ss)
	{
		List<IPLSQLRoutineNode> plsqlnodes = new ArrayList<IPLSQLRoutineNode>();

		Iterator<Object> itr = ss.iterator();
		while(itr.hasNext())
		{
			Object obj = itr.next();

			if(obj instanceof IPLSQLRoutineNode)
				plsqlnodes.add((IPLSQLRoutineNode) obj);

		}
		// Follows the same null-for-empty rule as getIRoutineNodeData.
		if(plsqlnodes.size() == 0)
			plsqlnodes = null;
		return plsqlnodes;
	}
}
