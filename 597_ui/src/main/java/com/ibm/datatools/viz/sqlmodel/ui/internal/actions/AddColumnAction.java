/*
 * Builds a diagram action that adds a column to the table shown by the selected shape. init sets
 * the label, id, tooltip and icons. isSupported enables the action only when the edit part's
 * notation view resolves to a BaseTable. getCommand resolves the first selected edit part two
 * ways: to its semantic element, and through its notation view to the Table. It wraps a
 * CreateColumnCommand on both in a GMF command proxy.
 */
package com.ibm.datatools.viz.sqlmodel.ui.internal.actions;

import com.ibm.datatools.core.ui.diagram.adapters.ISQLObjectAdapter;
import com.ibm.datatools.diagram.internal.core.actions.AbstractDiagramAction;
import com.ibm.datatools.viz.sqlmodel.ui.internal.commands.CreateColumnCommand;
import com.ibm.datatools.viz.sqlmodel.ui.internal.util.ResourceLoader;
import com.ibm.xtools.mmi.core.ITarget;
import com.ibm.xtools.mmi.core.ITargetSynchronizer;

import java.util.List;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.icons.ImageDescription;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gmf.runtime.diagram.core.util.ViewUtil;
import org.eclipse.gmf.runtime.diagram.ui.commands.ICommandProxy;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.ui.IWorkbenchPage;

/**
 * This class provides ability to create a command to add a Column object to a Table.
 */
public class AddColumnAction extends AbstractDiagramAction
{

	/**
	 * Loaded once per class from the resource bundle and used as both the label and the tooltip.
	 */
	private static final String COLUMN_STR = ResourceLoader.INSTANCE.queryString("COM.IBM.DATATOOLS.VIZ.ACTIONBAR.COLUMN");	
	
	public AddColumnAction(IWorkbenchPage wbPage)
	{
		super(wbPage);
	}
	
	public void init()
	{
		super.init();

		setText(COLUMN_STR);
		setId("com.ibm.datatools.diagram.er.ui.addColumn"); //$NON-NLS-1$
		setToolTipText(COLUMN_STR);					
		setImageDescriptor(ImageDescription.getColumnDescriptor());
		setHoverImageDescriptor(ImageDescription.getColumnDescriptor());		
	}

	/**
	 * Returns null unless the target's synchronizer is an ISQLObjectAdapter whose SQL object is a
	 * Table; any other synchronizer or object yields null.
	 */
	private Table getTable(ITarget element) 
	{
		Table table = null;

		ITargetSynchronizer vizAdapter = element.getTargetSynchronizer();

		if (vizAdapter instanceof ISQLObjectAdapter) 
		{
			Object adapted = ((ISQLObjectAdapter)vizAdapter).getSQLObject();

			if (adapted instanceof Table) 
			{
				table = (Table)adapted;
			}
		}
		return table;
	}
	
	/**
	 * Resolves the view's semantic element first, and only an ITarget is passed on, so a view over
	 * any other element yields null.
	 */
	private Table getTable (View view) {
		Table result = null;
		EObject element = ViewUtil.resolveSemanticElement(view);
		
		if (element instanceof ITarget) {
			result = getTable((ITarget)element);
		}
		
		return result;
	}
	
	private EObject getSelected() 
	{
		List selectedObjects = getSelectedObjects();
		
		// Only the first selected object is used, so the list must be non-empty and its first
		// entry an IGraphicalEditPart, or the get or the cast throws.
		final Object selection = selectedObjects.get(0);
		EObject result = ((IGraphicalEditPart)selection).resolveSemanticElement();
		return result;
	}	
	
	private Table getTable()
	{
		List selectedObjects = getSelectedObjects();
		
		// Follows the same first-selection rule as getSelected, but finds the table through the
		// notation view rather than the semantic element.
		final Object selection = selectedObjects.get(0);
		Table result = getTable(((IGraphicalEditPart) selection).getNotationView());
		return result;
	}

	/**
	 * @return the command to be executed on the model
	 */
	protected Command getCommand() 
	{	
		EObject parent = getSelected();
		Table modelObject = getTable();
		
		CreateColumnCommand command = new CreateColumnCommand(parent, modelObject, false);
		return new ICommandProxy(command);
	}
	
	/**
	 * @return true, because this action has to be hooked on selection
	 */
	protected boolean isSelectionListener() {
		  return true;
	}
	/**
	 * @return true if the selected object is a table 
	 */
	protected boolean isSupported(IGraphicalEditPart elem) 
	{
		Table table = getTable(((IGraphicalEditPart) elem).getNotationView());
		// instanceof is false for null, so a view with no table behind it also disables the
		// action.
		boolean isEnable = (table instanceof BaseTable);			
		
		return isEnable;
	}

	protected Request createTargetRequest() {
		return null;
	}
}
