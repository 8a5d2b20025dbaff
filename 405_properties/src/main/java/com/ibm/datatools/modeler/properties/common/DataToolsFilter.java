/*
 * Resolves a selected object to an EObject, and select accepts it exactly when one is found.
 * getObject tries these in order: first an SQLObject adapter of an IAdaptable; then, for a
 * graphical edit part, the SQL object behind its semantic ITarget, a diagram edit part's view, or
 * a semantic Diagram; last, the input itself if it is an EObject, else null.
 */
package com.ibm.datatools.modeler.properties.common;

import com.ibm.datatools.core.ui.diagram.adapters.ISQLObjectAdapter;
import com.ibm.xtools.mmi.core.ITarget;
import com.ibm.xtools.mmi.core.ITargetSynchronizer;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.jface.viewers.IFilter;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

public class DataToolsFilter implements IFilter 
{
	/**
	 * The constructor.
	 */
	public DataToolsFilter() 
	{
	}

	/**
	 * @see IFilter#select(Object)
	 */
	public boolean select(Object toTest) 
	{
		EObject eObj = getObject(toTest);
		return eObj != null ? true : false;
	}

	public EObject getObject(Object input)
	{
		if (input instanceof IAdaptable && ((IAdaptable) input).getAdapter(SQLObject.class) != null)
		{
			return (EObject) ((IAdaptable) input).getAdapter(SQLObject.class);
		}
		else if (input instanceof IGraphicalEditPart)
		{
			Object semantic = ((IGraphicalEditPart) input).resolveSemanticElement();
			if (semantic instanceof ITarget)
			{
				ITargetSynchronizer sync = ((ITarget)semantic).getTargetSynchronizer();
				// Other synchronizer kinds skip the diagram branches, since they are else-ifs, and
				// fall through to the EObject check below.
				if(sync instanceof ISQLObjectAdapter) 
					return ((ISQLObjectAdapter)sync).getSQLObject();
			}
			else if (input instanceof DiagramEditPart && semantic != null)
			{
				return ((DiagramEditPart)input).getDiagramView();
			}
			else if(semantic instanceof Diagram)
				return (Diagram)semantic;
		}

		if(input instanceof EObject)
		{
			return (EObject)input;
		}
		else
		{
			return null;
		}
	}
}
