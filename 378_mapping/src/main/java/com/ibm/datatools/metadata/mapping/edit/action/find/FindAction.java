package com.ibm.datatools.metadata.mapping.edit.action.find;

import com.ibm.datatools.metadata.mapping.edit.action.MappingAction;
import com.ibm.datatools.metadata.mapping.editor.MSLEditorPlugin;
import com.ibm.datatools.metadata.mapping.editor.MappingUIResources;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IPartListener;
import org.eclipse.ui.IPartService;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;

/**
 * Find action to be called from the editor The FindAction has a central state
 * control of the FindDialog which is held in a static object (from this class)
 * 
 */
public class FindAction extends MappingAction {

	/**
	 * Class controlling the FindDialog
	 *
	 */
	class FindDialogStub implements IPartListener, DisposeListener {

		/** Current active editor part */
		private IWorkbenchPart fPart;

		/** Previous editor part */
		private IWorkbenchPart fPreviousPart;

		/** Find dialog itself */
		private FindDialog fDialog;

		/** Find target last passed to the dialog */
		private IFindTarget fPreviousTarget;

		/** Window the dialog is opened in */
		private IWorkbenchWindow fWindow;

		/**
		 * Constructor which takes the window to which the dialog will be attached
		 * 
		 * @param window
		 *            the window that will be providing the current part to initialize the FindDialog
		 */
		public FindDialogStub(IWorkbenchWindow window) {
			// The dialog must be created before it is registered for disposal and before the first
			// target update.
			super();
			fWindow = window;
			fDialog = new FindDialog(fWindow.getShell());
			fDialog.create();
			fDialog.getShell().addDisposeListener(this);
			IPartService service = fWindow.getPartService();
			service.addPartListener(this);
			// Seeds the dialog with the part that is already active, since no activation event
			// will come for it.
			partActivated(service.getActivePart());
		}

		/**
		 * @return Access the dialog
		 */
		public FindDialog getDialog() {
			return fDialog;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see
		 * org.eclipse.ui.IPartListener#partActivated(org.eclipse.ui.IWorkbenchPart)
		 */
		public void partActivated(IWorkbenchPart part) {
			/**
			 * Activate an editor so that it could search through it's structure
			 */

			IFindTarget target = part == null ? null : (IFindTarget) part
					.getAdapter(IFindTarget.class);
			fPreviousPart = fPart;
			// Only parts that adapt to IFindTarget are remembered as current.
			fPart = target == null ? null : part;

			// The dialog is updated only when the target really changes, to avoid needless resets.
			if (fPreviousTarget != target) {
				fPreviousTarget = target;
				if (fDialog != null)
					fDialog.updateTarget(target);
			}
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see
		 * org.eclipse.ui.IPartListener#partClosed(org.eclipse.ui.IWorkbenchPart)
		 */
		public void partClosed(IWorkbenchPart part) {
			if (part == fPreviousPart) {
				fPreviousPart = null;
				fPreviousTarget = null;
			}
			// Closing the current part is treated as activating nothing, which clears the dialog's
			// target.
			if (part == fPart) {
				fPreviousTarget = (IFindTarget) part.getAdapter(IFindTarget.class);
				partActivated(null);
			}
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see org.eclipse.ui.IPartListener#partDeactivated(org.eclipse.ui.IWorkbenchPart)
		 */
		public void partDeactivated(IWorkbenchPart part) {
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see org.eclipse.ui.IPartListener#partOpened(org.eclipse.ui.IWorkbenchPart)
		 */
		public void partOpened(IWorkbenchPart part) {
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see org.eclipse.ui.IPartListener#partBroughtToTop(org.eclipse.ui.IWorkbenchPart)
		 */
		public void partBroughtToTop(IWorkbenchPart part) {
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see
		 * org.eclipse.swt.events.DisposeListener#widgetDisposed(org.eclipse.swt.events.DisposeEvent
		 * )
		 */
		public void widgetDisposed(DisposeEvent e) {
			// Disposing the dialog shell clears the shared stub, so the next run builds a new
			// dialog.
			if (fgFindDialogStub == this)
				fgFindDialogStub = null;
			if (fWindow != null) {
				fWindow.getPartService().removePartListener(this);
				fWindow = null;
			}
			fDialog = null;
			fPart = null;
			fPreviousPart = null;
			fPreviousTarget = null;
		}

	}

	/**
	 * Static class which controls the Find dialog as a singleton within this
	 * input (HAS TO BE inited with null!)
	 */
	protected static FindDialogStub fgFindDialogStub;

	/** Current find target */
	private IFindTarget fTarget;

	/** Window of the initial action call */
	private IWorkbenchWindow fWorkbenchWindow;

	/**
	 * Constructor with the current active workbench window
	 * 
	 * @param workbenchWindow
	 *            The workbench window the action is called from
	 */
	public FindAction(IWorkbenchWindow workbenchWindow) {
		super(MappingUIResources.MAPPING_EDITOR_ACTION_FIND_LABEL,
				MSLEditorPlugin.getDefault().getImageDescriptor(
						"clcl16/find")); //$NON-NLS-1$

		fWorkbenchWindow = workbenchWindow;
		update();
	}

	/**
	 * Default constructor
	 */
	public FindAction() {
		this(null);
	}

	/**
	 * @return the active workbench window
	 */
	private IWorkbenchWindow getWorkbenchWindow() {
		// The editor's window is preferred; the window given to the constructor is the fallback
		// and may be null.
		if (editorPart != null) {
			return editorPart.getSite().getWorkbenchWindow();
		} else
			return fWorkbenchWindow;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.datatools.metadata.mapping.edit.action.MappingAction#run()
	 */
	public void run() {
		if (fgFindDialogStub != null) {
			Shell workbenchShell = getWorkbenchWindow().getShell();
			FindDialog prevDialog = fgFindDialogStub.getDialog();
			if (prevDialog != null) {
				// The shared dialog is tied to one parent shell; a run from another window
				// replaces it. The stub is cleared before close so the dispose callback does not
				// have to.
				if (workbenchShell != prevDialog.getParentShell()) {
					// the old dialog belonged to a different parent shell
					// throw it away
					fgFindDialogStub = null;
					prevDialog.close();
				}
			}
		}

		if (fgFindDialogStub == null) {
			fgFindDialogStub = new FindDialogStub(getWorkbenchWindow());
		}
		FindDialog dialog = fgFindDialogStub.getDialog();
		// Refreshes the target from the active part right before the dialog opens.
		update();
		dialog.updateTarget(fTarget);
		dialog.open();
	}

	/**
	 * Update state - may be accesed from outside to update the current target
	 * which then can be searched through
	 */
	public void update() {
		if (getWorkbenchWindow() == null
				|| getWorkbenchWindow().getActivePage() == null
				|| getWorkbenchWindow().getActivePage().getActivePart() == null) {
			fTarget = null;
		} else {
			IWorkbenchPart part = getWorkbenchWindow().getActivePage()
					.getActivePart();
			fTarget = (IFindTarget) part.getAdapter(IFindTarget.class);
		}
	}

}
