package com.ibm.datatools.aqt.martmodel.diagram.edit.commands;

import com.ibm.datatools.aqt.martmodel.Mart;
import com.ibm.datatools.aqt.martmodel.MartPackage;
import com.ibm.datatools.aqt.martmodel.Reference;
import com.ibm.datatools.aqt.martmodel.Table;
import com.ibm.datatools.aqt.martmodel.diagram.edit.parts.MartEditPart;
import com.ibm.datatools.aqt.martmodel.diagram.edit.policies.MartBaseItemSemanticEditPolicy;
import com.ibm.datatools.aqt.martmodel.diagram.part.MartDiagramEditor;
import com.ibm.datatools.aqt.martmodel.diagram.providers.MartElementTypes;
import com.ibm.datatools.aqt.martmodel.diagram.utilities.MartDiagramUtilities;
import com.ibm.datatools.aqt.martmodel.diagram.wizards.AddReferenceToCanvasWizard;
import com.ibm.datatools.aqt.utilities.AqtErrorMessages;
import com.ibm.datatools.aqt.utilities.ErrorHandler;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IOperationHistory;
import org.eclipse.core.commands.operations.IUndoContext;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.type.core.commands.CreateElementCommand;
import org.eclipse.gmf.runtime.emf.type.core.requests.ConfigureRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateRelationshipRequest;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * @generated
 */
public class ReferenceWithWizardCreateCommand extends
		CreateElementCommand
{

	/**
	 * @generated
	 */
	private EObject source;

	/**
	 * @generated
	 */
	private EObject target;

	/**
	 * @generated
	 */
	private Mart container;
	private CreateRelationshipRequest request;
	private MartDiagramEditor editorRef;

	/**
	 * @generated NOT
	 */
	public ReferenceWithWizardCreateCommand(
		CreateRelationshipRequest req,
		EObject source, EObject target)
	{
		super(req);
		this.source = source;
		this.target = target;
		this.request = req;
		editorRef = MartDiagramUtilities.findEditor();
		if (req.getContainmentFeature() == null)
		{
			setContainmentFeature(MartPackage.eINSTANCE
					.getMart_Reference());
		}
		EObject parent = source;
		while (parent != null)
		{
			if (parent instanceof Mart)
			{
				this.container = (Mart) parent;
				super.setElementToEdit(container);
				break;
			}
			parent = parent.eContainer();
		}
	}

	/**
	 * @generated
	 */
	public boolean canExecute()
	{
		if (source == null && target == null)
		{
			return false;
		}
		if (source != null
				&& false == source instanceof Table)
		{
			return false;
		}
		if (target != null
				&& false == target instanceof Table)
		{
			return false;
		}
		if (getSource() == target)
		{
			return false;
		}
		if (getSource() == null)
		{
			return true; // link creation is in progress; source is not defined yet
		}
		// target may be null here but it's possible to check constraint
		if (getContainer() == null)
		{
			return false;
		}
		return MartBaseItemSemanticEditPolicy.LinkConstraints
				.canCreateReference_3001(getContainer(),
						getSource(), getTarget());
	}

	/**
	 * @generated
	 */
	protected EClass getEClassToEdit()
	{
		return MartPackage.eINSTANCE.getMart();
	}

	/**
	 * @generated NOT
	 */
	protected CommandResult doExecuteWithResult(
		IProgressMonitor monitor, IAdaptable info)
			throws ExecutionException
	{
		// fail if the database cache is not initialized
		if (editorRef.getDbCache() == null
				|| !editorRef.getDbCache().isInitialized(true))
		{
			return new CommandResult(
					ErrorHandler
							.createStatus(
									IStatus.ERROR,
									AqtErrorMessages.AQT00004E,
									new RuntimeException()));
		}

		if (!canExecute())
		{
			throw new ExecutionException(
					"Invalid arguments in create link command"); //$NON-NLS-1$
		}
		Display.getDefault().asyncExec(new Runnable()
		{
			public void run()
			{
				editReferenceFromWizard();
			}
		}); // the reference is created later by the wizard on the UI thread

		return new CommandResult(Status.CANCEL_STATUS);
	}

	/**
	 * @generated
	 */
	protected ConfigureRequest createConfigureRequest()
	{
		ConfigureRequest request = super.createConfigureRequest();
		request
				.setParameter(
						CreateRelationshipRequest.SOURCE,
						getSource());
		request
				.setParameter(
						CreateRelationshipRequest.TARGET,
						getTarget());
		return request;
	}

	/**
	 * @generated
	 */
	protected void setElementToEdit(EObject element)
	{
		throw new UnsupportedOperationException();
	}

	/**
	 * @generated
	 */
	protected Table getSource()
	{
		return (Table) source;
	}

	/**
	 * @generated
	 */
	protected Table getTarget()
	{
		return (Table) target;
	}

	/**
	 * @generated
	 */
	public Mart getContainer()
	{
		return container;
	}

	/* **********************************
	 * non-generated
	 * ********************************** */

	private boolean editReferenceFromWizard()
	{
		// create the command to create the reference, depending on the requested element type
		Reference myeReference = null;
		if (request.getElementType() == MartElementTypes.Reference_3001)
		{
			ReferenceCreateCommand createCmd = new ReferenceCreateCommand(
					new CreateRelationshipRequest(
							getEditingDomain(),
							MartElementTypes.Reference_3001),
					source, target);
			try
			{
				// first execute the creation of the reference
				editorRef.getOperationHistory().execute(createCmd,
						null, null);
			}
			catch (ExecutionException e)
			{
				ErrorHandler.logWithStatusManager(
						AqtErrorMessages.AQT00001E, e);
				return false;
			}
			myeReference = (Reference) createCmd.getNewElement();
		}
		else
		{
			Reference2CreateCommand createCmd = new Reference2CreateCommand(
					new CreateRelationshipRequest(
							getEditingDomain(),
							MartElementTypes.Reference_3002),
					source, target);
			try
			{
				// first execute the creation of the reference
				editorRef.getOperationHistory().execute(createCmd,
						null, null);
			}
			catch (ExecutionException e)
			{
				ErrorHandler.logWithStatusManager(
						AqtErrorMessages.AQT00001E, e);
				return false;
			}
			myeReference = (Reference) createCmd.getNewElement();
		}

		// create the wizard and dialog
		IWorkbenchWindow window = PlatformUI.getWorkbench()
				.getActiveWorkbenchWindow();

		AddReferenceToCanvasWizard wizard = new AddReferenceToCanvasWizard(
				myeReference);
		wizard.init(window.getWorkbench(), null);

		WizardDialog dialog = new WizardDialog(window.getShell(),
				wizard);
		dialog.create();
		dialog.showPage(wizard
				.getNextPage(wizard.getStartingPage()));
		dialog.open();

		if (!wizard.isFinished() && myeReference != null)
		{
			// The user canceled the wizard.  Undo operations until the reference creation has been undone
			IOperationHistory history = editorRef
					.getOperationHistory();
			IUndoContext ctx = editorRef.getUndoContext();
			IUndoableOperation op = null;
			do
			{
				op = history.getUndoOperation(ctx);
				if (op == null)
				{
					break;
				}
				try
				{
					if (!history.undo(ctx, new NullProgressMonitor(),
							null).isOK())
					{
						break;
					}
				}
				catch (ExecutionException e)
				{
					// stop undoing after a failed undo
					break;
				}
			}
			while (!((op.getLabel()
					.endsWith(MartElementTypes.Reference_3002
							.getDisplayName()) || op
					.getLabel()
					.endsWith(
							MartElementTypes.Reference_3001
									.getDisplayName()))));
		}

		MartDiagramUtilities
				.refreshEditorView((MartEditPart) editorRef
						.getDiagramEditPart());

		if (wizard.isFinished())
		{
			return true;
		}
		return false;
	}

}
