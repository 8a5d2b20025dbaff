package com.ibm.datatools.diagram.internal.core.actions;

import com.ibm.datatools.core.ui.icons.ImageDescription;
import com.ibm.datatools.diagram.internal.core.util.ResourceLoader;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.CompoundCommand;
import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.ShapeNodeEditPart;
import org.eclipse.gmf.runtime.diagram.ui.parts.DiagramCommandStack;
import org.eclipse.gmf.runtime.diagram.ui.requests.ArrangeRequest;
import org.eclipse.gmf.runtime.diagram.ui.requests.ShowRelatedElementsRequest;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.util.EclipseUtilities;

/**
 * <p>
 * This is an abstract class to be inherited for actions that
 * need to show related elements which will always have one part
 * selected.
 * </p>
 * 
 * <p>
 * Subclasses must overload {@link #addElementsToDiagram()} method
 * to arrive at the command returned by {@link #getCommand()}.
 * </p>
 */

public abstract class AbstractShowRelatedElementsAction extends
		AbstractDiagramAction {

	/*
	 * Properties used by child classes 
	 */
	protected ShapeNodeEditPart editPart;
	/**
	 * Set either by the edit-part constructor or on every getCommand call from the current
	 * diagram.
	 */
	protected DiagramEditPart diagramEP;

	/**
	 * Create the command to add the appropriate diagram elements to be displayed in the
	 * current diagram
	 * 
	 * @return <code>Command</code> the command to add the elements to the diagram
	 */
	
	abstract protected Command addElementsToDiagram();
	
	/**
	 * Serves as the compound command label, menu text and tooltip.
	 */
	private static final String MENU = ResourceLoader.DATATOOLS_DIAGRAM_CORE_SHOW_RELATED_MENU;

	/** Store the actual shapes that will be added to the diagram. */
	private ShowRelatedElementsRequest showRequest = new ShowRelatedElementsRequest(new ArrayList(0), new ArrayList(0), false, 0, null);

	/**
	 * Create the compound add/rearrange command
	 * 
	 * @return {@link Command}
	 */
	
	protected Command addElements() {
		// Grouping both steps in one compound command lets a single undo reverse the addition and
		// the arrangement together.
		CompoundCommand cc = new CompoundCommand(MENU);

		cc.add(addElementsToDiagram());

		// Add a command to arrange all the shapes we have added.
		ArrangeRequest request = new ArrangeRequest("arrange_deferred"); //$NON-NLS-1$
		// Arranges only the shapes held in showRequest, which starts empty, so subclasses must
		// fill it for the arrangement to cover anything.
		request.setViewAdaptersToArrange(showRequest.getRelatedShapes());

		Command cmd = diagramEP.getCommand(request);
		// The arrange step is optional; if the diagram gives no runnable command, only the
		// elements are added.
		if (cmd != null && cmd.canExecute()) {
			cc.add(cmd);
		}

		return cc;
	}
	
	/**
	 * Get the request holding the related shapes
	 * 
	 * @return <code>ShowRelatedElementsRequest</code>
	 */
	
	protected ShowRelatedElementsRequest getRequest()
	{
		return showRequest;
	}
	
	/**
	 * Execute the command on the diagram command stack inside a progress dialog
	 * 
	 * @param command The command to execute
	 */
	
	protected void executeWithProgressMonitor(final Command command) {
		// Assumes editPart is set and its parent is a graphical edit part that owns the diagram
		// command stack.
		final DiagramCommandStack commandStack = ((IGraphicalEditPart)editPart.getParent()).getDiagramEditDomain().getDiagramCommandStack();

		try {
			// Runs on the UI thread without cancel; errors from the command are printed and
			// shown to the user in an error dialog.
			new ProgressMonitorDialog(Display.getDefault().getActiveShell()).run(false, false, 
			new IRunnableWithProgress(){
				public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
						commandStack.execute(command, monitor);
				}
			});
		} catch (InvocationTargetException e) {
			e.printStackTrace();
			MessageDialog.openError(Display.getDefault().getActiveShell(), MENU, String.valueOf(e.getTargetException()));
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Constructor
	 * 
	 * @param workbenchPage
	 */
	public AbstractShowRelatedElementsAction(IWorkbenchPage workbenchPage) {
		super(workbenchPage);
	}

	/**
	 * Constructor
	 * 
	 * @param ePart
	 */
	public AbstractShowRelatedElementsAction(ShapeNodeEditPart ePart) {
		super(EclipseUtilities.getActivePage());
		this.editPart = ePart;
		// Assumes the shape sits directly on the diagram; a nested shape would fail this cast.
		this.diagramEP = (DiagramEditPart) ePart.getParent();
	}

	/**
	 * Initialize GMF bookkeeping fields
	 */
	
	public void init() {
		super.init();
		setText(MENU);
		setId("showRelatedElements"); //$NON-NLS-1$
		setToolTipText(MENU);
		setImageDescriptor(ImageDescription.getShowRelatedDescriptor());
		setHoverImageDescriptor(ImageDescription.getShowRelatedDescriptor());
	}

	/**
	 * @see org.eclipse.gmf.runtime.diagram.ui.actions.DiagramAction#getCommand()
	 */
	protected Command getCommand() {
		// Refreshes both fields from the current selection so the command targets what is selected
		// now, not what was passed at construction.
		diagramEP = super.getDiagramEditPart();
		this.editPart = (ShapeNodeEditPart) super.getStructuredSelection().
				                                  getFirstElement();
		return addElementsToDiagram();
	}

	/**
	 * @see org.eclipse.ui.IWorkbenchPart#isSelectionListener()
	 */
	protected boolean isSelectionListener() {
		return true;
	}

	/**
	 * @see org.eclipse.gmf.runtime.diagram.ui.actions.DiagramAction#createTargetRequest()
	 */
	protected Request createTargetRequest() {
		// No target request is used; the command comes entirely from addElementsToDiagram.
		return null;
	}

	/**
	 * @see org.eclipse.gmf.runtime.diagram.ui.actions.DiagramAction#execute()
	 */
	public void execute() {
		// Bypasses getCommand, so it uses the editPart and diagramEP already stored rather than
		// the current selection.
		executeWithProgressMonitor(addElementsToDiagram());
	}

}
