/*
 * Implements a view action delegate that remembers the latest selection. When run, it takes the
 * first element of a structured selection and resolves it through its View adapter to a semantic
 * ITarget. For such a target, it reaches the SQL object through the target's synchronizer, cast to
 * ISQLObjectAdapter.
 */
package com.ibm.datatools.viz.sqlmodel.ui.internal.actions;

import com.ibm.datatools.core.ui.diagram.adapters.ISQLObjectAdapter;
import com.ibm.xtools.mmi.core.ITarget;
import com.ibm.xtools.mmi.core.ITargetSynchronizer;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.diagram.core.util.ViewUtil;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;

/**
 * Action delegate that resolves the SQL object behind the selected diagram element.
 */
public class ShowRelated implements IViewActionDelegate 
{

	/**
	 * Set only by selectionChanged; run ignores it unless it is an IStructuredSelection.
	 */
	private ISelection selection;
	
	/**
	 * Falls back to the selected object itself when it has no View adapter or when its semantic
	 * element is not an ITarget.
	 */
	private Object getSQLObject(IAdaptable selectObject) 
		{
	
		Object sqlObject = selectObject;
	
		Object adapted = selectObject.getAdapter(View.class);
	
		if (adapted != null)
				{
			View view = (View) adapted;
	
			EObject element =  ViewUtil.resolveSemanticElement(view);
			if (element instanceof ITarget)
			{
				sqlObject = element;
					}
						}
					
		return sqlObject;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.IViewActionDelegate#init(org.eclipse.ui.IViewPart)
	 */
	public void init(IViewPart view) 
	{

	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.IActionDelegate#run(org.eclipse.jface.action.IAction)
	 */
	public void run(IAction action) 
	{
		if (selection instanceof IStructuredSelection)
		{

			// The first element is cast to IAdaptable, so any other element type throws here; an
			// empty selection gives null, which getSQLObject cannot adapt.
			IAdaptable adaptable = (IAdaptable)
					((IStructuredSelection) selection).getFirstElement();
			
			Object selectedObject = getSQLObject(adaptable);
			
			if (selectedObject instanceof ITarget)
			{
				ITarget element = (ITarget)selectedObject;
				ITargetSynchronizer vizAdapter = element.getTargetSynchronizer();
			
				((ISQLObjectAdapter)vizAdapter).getSQLObject(); 
			}

		}		
		
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.IActionDelegate#selectionChanged(org.eclipse.jface.action.IAction, org.eclipse.jface.viewers.ISelection)
	 */
	public void selectionChanged(IAction action, ISelection selection) 
	{
		this.selection = selection;
	}

}
