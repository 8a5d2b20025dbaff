package com.ibm.datatools.viz.sqlmodel.ui.internal.actions;

import com.ibm.datatools.core.ui.diagram.adapters.ISQLObjectAdapter;
import com.ibm.datatools.diagram.internal.core.actions.AbstractDiagramAction;
import com.ibm.datatools.viz.sqlmodel.ui.internal.commands.CreateKeyCommand;
import com.ibm.datatools.viz.sqlmodel.ui.internal.util.ResourceLoader;
import com.ibm.xtools.mmi.core.ITarget;
import com.ibm.xtools.mmi.core.ITargetSynchronizer;

import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gmf.runtime.diagram.core.util.ViewUtil;
import org.eclipse.gmf.runtime.diagram.ui.commands.ICommandProxy;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.icons.ImageDescription;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Table;

/**
 * Adds a primary key to the selected table by running a CreateKeyCommand.
 *  
 */
public class AddKeyAction extends AbstractDiagramAction {

	private static final String PK_STR = ResourceLoader.INSTANCE.queryString("COM.IBM.DATATOOLS.VIZ.ACTIONBAR.PK"); //$NON-NLS-1$

	/**
	 * Default constructor
	 * @param workbenchPage
	 * 
	 */
	public AddKeyAction(IWorkbenchPage workbenchPage) {
		super(workbenchPage);

	}

	/**
	 * Initializes action text and tool tip and image
	 */
	public void init() {
		super.init();
		// Text
		setText(PK_STR);

		// ID rule is same as in plugin.xml
		String sId = "com.ibm.datatools.diagram.er.ui.addKey"; //$NON-NLS-1$
		// Has to stay equal to the id used in plugin.xml for this action.
		setId(sId);
		// Tooltip
		setToolTipText(PK_STR);

		// Image
		setImageDescriptor(ImageDescription.getPKDescriptor());
		setHoverImageDescriptor(ImageDescription.getPKDescriptor());
	}

	/**
	 * get the table that is selected.  Will return null if table is not selected.
	 *  
	 * @param element The ITarget that will resolve
	 * @return The Table that was found.  null if not found
	 */
	private Table getTable(ITarget element) {
		ITargetSynchronizer vizAdapter = element.getTargetSynchronizer();
		// Returns null unless the adapter exposes a Table, which keeps isSupported free of class
		// cast failures.
		return (vizAdapter instanceof ISQLObjectAdapter && ((ISQLObjectAdapter)vizAdapter).getSQLObject() instanceof Table)
		? (Table)((ISQLObjectAdapter)vizAdapter).getSQLObject() : null;
	}
	/**
	 * This method will return the top level model object that corresponds to the selected element in the editor (i.e. Tables or Views)
	 * While this method could return a general EObject, clients have a right to expect this method to return objects that correspond to
	 * valid entities in the sql model. 
	 * @return SQL Model object (Table or View).  Null if a model element can't be found
	 */
	private EObject getSelected() {
		List<?> selectedObjects = getSelectedObjects();
		// Assumes a non-empty selection whose first element is a graphical edit part; otherwise
		// this throws.
		IGraphicalEditPart ep = (IGraphicalEditPart) selectedObjects.get(0);
		return ep.resolveSemanticElement();
	}

	/**
	 * Fetches the table where the selected object exists (if selected object is a table, then that will be returned).  If a valid table isn't found
	 * then will return null.  Should always be in sync with getSelected() (i.e. should return a Table if and only if getSelected() returns a table).  
	 * @return Table that the key will be added to.  Returns null if a table can't be found.
	 */
	private Table getTable() {
		List<?> selectedObjects = getSelectedObjects();
		IGraphicalEditPart ep = (IGraphicalEditPart) selectedObjects.get(0);
		return getTable(ep.getNotationView());		
	}
	
	
	/**
	 * Note: Table isn't particularly necessary, as any non-null View should have a Table when resolved 
	 * @param view The view being inspected
	 * @return The TABLE object found.  if TABLE object not found, then returns null. 
	 */
	private Table getTable(View view) {
		EObject element = ViewUtil.resolveSemanticElement(view);
		// A null or non-ITarget semantic element results in a null table.
		return (element instanceof ITarget) ? getTable((ITarget)element) : null;
	}
	
	/**
	 * Create a new key command and then wrapper it in a proxy and return.
	 *
	 */
	protected Command getCommand() {
		// getTable re-resolves the first selected part when the command is built, so it relies on
		// the selection still passing isSupported.
		return new ICommandProxy(new CreateKeyCommand(getTable()));
	}
	
	/**
	 * Add key is a selection listener
	 */
	protected boolean isSelectionListener() {
		return true;
	}

		
	/**
	 * Doesn't look like this request is needed for this command, so passing null
	 * 
	 */
	protected Request createTargetRequest() {
		return null;
	}

	
	/**
	 * Supported only when the selected part belongs to a base table.
	 */
	protected boolean isSupported(IGraphicalEditPart part) {
		// Enables the action only for base tables; views and parts with no resolvable table return
		// false, because a null table fails the instanceof test.
		return (getTable(part.getNotationView()) instanceof BaseTable);
	}
}
