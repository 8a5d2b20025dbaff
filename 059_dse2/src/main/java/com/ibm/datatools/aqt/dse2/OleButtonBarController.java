package com.ibm.datatools.aqt.dse2;

import com.ibm.datatools.aqt.dse.AbstractAccelerator;
import com.ibm.datatools.aqt.dse.AcceleratorCategory;
import com.ibm.datatools.aqt.dse.AcceleratorRoot;
import com.ibm.datatools.aqt.dse.IAcceleratorModelListener;
import com.ibm.datatools.aqt.dse.IAqtDseNode;
import com.ibm.datatools.aqt.dse.actions.AddAcceleratorAction;
import com.ibm.datatools.aqt.dse.actions.ManageAcceleratorAction;
import com.ibm.datatools.aqt.dse.actions.MonitorAcceleratorAction;
import com.ibm.datatools.aqt.dse.actions.MonitorAcceleratorTraceAction;
import com.ibm.datatools.aqt.dse.actions.RemoveAcceleratorAction;
import com.ibm.datatools.aqt.dse.actions.StartAcceleratorAction;
import com.ibm.datatools.aqt.dse.actions.StopAcceleratorAction;
import com.ibm.datatools.aqt.ui.widgets.ActionButtonFactory;
import com.ibm.datatools.aqt.ui.widgets.FormDataFactory;
import com.ibm.datatools.aqt.ui.widgets.PopupMenuButtonFactory;
import com.ibm.datatools.aqt.utilities.AccessibilityUtility;
import com.ibm.datatools.aqt.utilities.DwaStatus;
import com.ibm.datatools.aqt.utilities.ErrorHandler;
import com.ibm.datatools.aqt.utilities.ImageProvider;
import com.ibm.datatools.dse.ui.internal.objectlist.editor.ObjectListContentListener;
import com.ibm.datatools.dse.ui.internal.objectlist.editor.ObjectListContentSource;
import com.ibm.datatools.dse.ui.internal.objectlist.prop.impl.ObjectListContext;
import com.ibm.datatools.uom.ui.AdministratorUIPlugin;
import com.ibm.datatools.dse.ui.internal.objectlist.editor.AdminExplorerSelectionListener;
import com.ibm.datatools.uom.ui.internal.objectlist.editor.ObjectListEditor;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.accessibility.AccessibleAdapter;
import org.eclipse.swt.accessibility.AccessibleEvent;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.IPartListener;
import org.eclipse.ui.ISelectionListener;
import org.eclipse.ui.ISelectionService;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.BaseSelectionListenerAction;
import org.eclipse.ui.statushandlers.StatusManager;

/**
 * 
 *         This class controls the lifecycle of custom button bars on
 *         ObjectListEditors.
 */
public class OleButtonBarController implements ISelectionListener {

	public static final String ADM_EXP_VIEWER_ID = "com.ibm.datatools.admin.explorer"; //$NON-NLS-1$	

	/**
	 * Weak keys let closed editors be collected even if their controller was never disposed.
	 */
	private final Map<ObjectListEditor, SingleEditorController> mMap = new WeakHashMap<ObjectListEditor, SingleEditorController>();

	private Method mAESelListenerGetEPMethod;

	private MyPartListener mPartListener;
	
	private static final String COPYRIGHT = "*************************************************************\n" //$NON-NLS-1$
			+ "Licensed Materials - Property of Example Corp\n" //$NON-NLS-1$
			+ "5697-DA5\n" //$NON-NLS-1$
			+ "(C) Copyright Example Corp. 2010, 2015.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights -\n" //$NON-NLS-1$
			+ "Use, duplication or disclosure restricted by GSA ADP Schedule\n" //$NON-NLS-1$
			+ "Contract with Example Corp\n" //$NON-NLS-1$
			+ "*************************************************************"; //$NON-NLS-1$

	/**
	 * Constructor.
	 */
	public OleButtonBarController() {
		// add a selection listener to create editor specific button bars on
		// demand
		try {
			// The selection service may not exist yet during startup; on failure registration is
			// retried once on the UI thread, and a second failure is ignored.
			PlatformUI.getWorkbench().getActiveWorkbenchWindow()
					.getSelectionService()
					.addSelectionListener(ADM_EXP_VIEWER_ID, this);
		} catch (RuntimeException re) {
			try {
				// it may be too early for this, so retry asynchronously
				PlatformUI.getWorkbench().getDisplay()
						.asyncExec(new Runnable() {
							public void run() {
								try {
									PlatformUI.getWorkbench()
											.getActiveWorkbenchWindow()
											.getSelectionService()
											.addSelectionListener(
													ADM_EXP_VIEWER_ID,
													OleButtonBarController.this);
								} catch (RuntimeException e) {
									// ignore again for now
								}
							}
						});
			} catch (RuntimeException e) {
				// ignore for now
			}
		}
	}

	/**
	 * SelectionListener triggering the accelerator specific buttons for an
	 * editor.
	 * 
	 * @param part
	 *            IWorkbenchPart
	 * @param selection
	 *            ISelection
	 */
	public void selectionChanged(IWorkbenchPart part, ISelection selection) {
		if (selection instanceof IStructuredSelection) {
			IStructuredSelection ss = (IStructuredSelection) selection;
			Object first = ss.getFirstElement();

			if (first instanceof IAcceleratorsFlatFolder) {
				IAcceleratorsFlatFolder folder = (IAcceleratorsFlatFolder) first;

				// get the ole instance
				createSingleEditorController(folder, null);
			}
		}
	}

	/**
	 * Creates a new SingleEditorController, if the editor isn't registered, and
	 * adds it to mMap.
	 * 
	 * @param folder
	 *            IAcceleratorsFlatFolder
	 * @param part
	 *            ObjectListEditor
	 */
	public void createSingleEditorController(IAcceleratorsFlatFolder folder,
			ObjectListEditor part) {
		ObjectListEditor ole = null;
		// get the database
		Database database = (Database) folder.getParent();

		if (part == null) {

			AdminExplorerSelectionListener aesl = AdministratorUIPlugin
					.getDefault().getDseSelectionListener();
			try {

				// The reflective lookup is cached; dispose resets the cache to null.
				if (mAESelListenerGetEPMethod == null) {
					mAESelListenerGetEPMethod = AdminExplorerSelectionListener.class
							.getMethod("getEditorPart", Database.class); //$NON-NLS-1$
				}
				// Null when the editor for this database is not open yet; that case is handled
				// below.
				ole = (ObjectListEditor) mAESelListenerGetEPMethod.invoke(aesl,
						database);
			} catch (Exception ex) {
				StatusManager.getManager().handle(
						new DwaStatus(
								IStatus.ERROR,
								"com.ibm.datatools.aqt.dse2.ds31", //$NON-NLS-1$
								ex.getLocalizedMessage(),
								ex
								)
						, StatusManager.LOG
						);
			}
		} else {
			ole = part;
		}

		// Waits for the next ObjectListEditor to open. The listener removes itself only when the
		// admin explorer selection is still an accelerators folder at that moment; otherwise it
		// stays registered.
		if (ole == null) {
			/*
			 * editor info OLE may be available shortly, because its part is not
			 * yet open, chain getting info until OLE part is opened.
			 */
			if (mPartListener == null) {
				mPartListener = new MyPartListener();
			}
		} else {

			// if the map contains no editor creates a
			// SingleEditorController
			SingleEditorController SEC = mMap.get(ole);
			// At most one controller per editor; repeated selections of the same folder reuse it.
			if (SEC == null) {
				SEC = new SingleEditorController(ole, database);
				mMap.put(ole, SEC);
			}
		}
	}

	/**
	 * Removes the editor part's SingleEditorController from mMap
	 * 
	 * @param part
	 *            ObjectListEditor
	 */
	void remove(ObjectListEditor part) {
		mMap.remove(part);
	}

	/**
	 * 
	 * Disposes this OleButtonBarController and all SingleEditorControllers from
	 * mMap.
	 */
	public void dispose() {
		// Values are copied first because each controller's dispose removes itself from mMap,
		// which would break iteration over the live map.
		synchronized (OleButtonBarController.class) {
			try {
				PlatformUI.getWorkbench().getActiveWorkbenchWindow()
						.getSelectionService()
						.removeSelectionListener(ADM_EXP_VIEWER_ID, this);
			} catch (RuntimeException re) {
				// ignore
			}
			if (mPartListener != null) {
				try {
					PlatformUI.getWorkbench().getActiveWorkbenchWindow()
							.getPartService().removePartListener(mPartListener);
				} catch (RuntimeException re) {
					// ignore
				}
				mPartListener = null;
			}
			Collection<SingleEditorController> collection = new ArrayList<SingleEditorController>(
					mMap.values());

			for (Iterator<SingleEditorController> iterator = collection
					.iterator(); iterator.hasNext();) {
				SingleEditorController sec = iterator.next();

				sec.dispose();

			}

			collection.clear();
			mMap.clear();

			mAESelListenerGetEPMethod = null;
		}
	}

	/**
	 * Clones a FormData object
	 * 
	 * @param original
	 *            FormData
	 * @return FormData
	 */
	public static FormData cloneFormData(FormData original) {
		FormData newFD = null;
		if (original != null) {
			newFD = new FormData();

			// The FormAttachments are cloned too, so changing top.control on the copy leaves the
			// original's attachment untouched. The attached control itself is shared, not copied.
			newFD.bottom = cloneFormAttachment(original.bottom);
			newFD.height = original.height;
			newFD.left = cloneFormAttachment(original.left);
			newFD.right = cloneFormAttachment(original.right);
			newFD.top = cloneFormAttachment(original.top);
			newFD.width = original.width;
		}
		return newFD;
	}

	/**
	 * Clones a FormAttachment object
	 * 
	 * @param original
	 *            FormAttachment
	 * @return FormAttachment
	 */
	public static FormAttachment cloneFormAttachment(FormAttachment original) {
		FormAttachment newFA = null;
		if (original != null) {
			newFA = new FormAttachment();
			newFA.alignment = original.alignment;
			newFA.control = original.control;
			newFA.denominator = original.denominator;
			newFA.numerator = original.numerator;
			newFA.offset = original.offset;
		}
		return newFA;
	}

	/**
	 * Gets the editor part's field
	 * 
	 * @param ole
	 *            ObjectListEditor
	 * @param name
	 *            String
	 * @return Object
	 */
	public static Object getFieldValue(ObjectListEditor ole, String name) {
		Object ret = null;
		try {
			// Only fields declared directly on ObjectListEditor are found; a missing field is
			// logged and gives null.
			Field f = ObjectListEditor.class.getDeclaredField(name);
			if (f != null) {
				ret = getFieldValue(ole, f);
			}
		} catch (NoSuchFieldException nsfe) {
			ErrorHandler.logInfo("Can not retrieve field:", nsfe); //$NON-NLS-1$
		}
		return ret;
	}

	/**
	 * Gets the class field
	 * 
	 * @param obj
	 *            the object
	 * @param field
	 *            the field
	 * @return the value
	 */
	public static Object getFieldValue(Object obj, Field field) {
		Object ret = null;
		// Makes private fields readable; the change stays on the Field object.
		if (!field.isAccessible()) {
			field.setAccessible(true);
		}
		try {
			ret = field.get(obj);
		} catch (IllegalAccessException iae) {
			ErrorHandler.logInfo("Can not retrieve field:", iae); //$NON-NLS-1$
		}
		return ret;
	}

	/**
	 * 
	 * The part listener for opening editor case adding listener to editor part.
	 * 
	 */
	private class MyPartListener implements IPartListener {

		/**
		 * Constructor
		 */
		MyPartListener() {
			PlatformUI.getWorkbench().getActiveWorkbenchWindow()
					.getPartService().addPartListener(this);
		}

		/**
		 * Part listener for activated events.
		 * 
		 * @param part
		 *            IWorkbenchPart
		 */
		public void partActivated(IWorkbenchPart part) {
			// nothing to do.
		}

		/**
		 * Part listener for broughtToTop events.
		 * 
		 * @param part
		 *            IWorkbenchPart
		 */
		public void partBroughtToTop(IWorkbenchPart part) {
			// nothing to do.
		}

		/**
		 * Part listener for closed events.
		 * 
		 * @param part
		 *            IWorkbenchPart
		 */
		public void partClosed(IWorkbenchPart part) {
			// nothing to do.
		}

		/**
		 * Part listener for deactivated events.
		 * 
		 * @param part
		 *            IWorkbenchPart
		 */
		public void partDeactivated(IWorkbenchPart part) {
			// nothing to do.
		}

		/**
		 * Part listener for opened events.
		 * 
		 * @param part
		 *            IWorkbenchPart
		 */
		public void partOpened(IWorkbenchPart part) {
			// creates the editor's SingleEditorController
			if (part instanceof ObjectListEditor) {
				// refresh selection
				IWorkbenchWindow win = PlatformUI.getWorkbench()
						.getActiveWorkbenchWindow();
				ISelectionService ss = win.getSelectionService();
				ISelection selection = ss
						.getSelection(OleButtonBarController.ADM_EXP_VIEWER_ID);
				if (selection instanceof IStructuredSelection
						&& !selection.isEmpty()) {
					Object selected = ((IStructuredSelection) selection)
							.getFirstElement();
					// Other selections leave the listener registered for the next opened editor.
					if (selected instanceof IAcceleratorsFlatFolder) {
						// stop listening to parts getting opened
						win.getPartService().removePartListener(this);
						if (mPartListener == this) {
							mPartListener = null;
						}

						// update part specific actions
						IAcceleratorsFlatFolder folder = (IAcceleratorsFlatFolder) selected;

						// get the ole instance
						ObjectListEditor ole = (ObjectListEditor) part;
						createSingleEditorController(folder, ole);
					}
				}
			}
		}
	}

	/**
	 * Single Editor Controller
	 * 
	 */
	private class SingleEditorController implements ObjectListContentListener,
			DisposeListener, IDoubleClickListener, IAcceleratorModelListener {

		private ObjectListEditor mOle;
		private Composite mOleFormBody;
		Composite mOleToolbarComp;
		private Composite mOleChangePlanBar;
		private Composite mOleTableComp;
		StructuredViewer mOleViewer;
		private FormData mOleChangePlanBarOrgFD;
		private FormData mOleChangePlanBarNewFD;
		private FormData mOleTableCompOrgFD;
		private FormData mOleTableCompNewFD;

		Composite mButtonBar;

		private FormData mButtonBarHideFD;
		private FormData mButtonBarShowFD;

		private StartAcceleratorAction mStartAction = null;

		private StopAcceleratorAction mStopAction = null;
		private StopAcceleratorAction mStopAction2 = null;
		private StopAcceleratorAction mForceAction = null;

		private AddAcceleratorAction mAddAction = null;
		private AddAcceleratorAction mAddAction2 = null;
		private AddAcceleratorAction mAddVirtualAction = null;

		private RemoveAcceleratorAction mRemoveAction = null;

		ManageAcceleratorAction mManageAction = null;

		MonitorAcceleratorAction mMonitorAction = null;
		
		private BaseSelectionListenerAction[] mAccelActions = null;

		private Database mDatabase;

		/**
		 * Whether the editor keeps its viewer in the "tabviewer" field.
		 */
		private boolean mIsDS4101orOlder;

		private MonitorAcceleratorTraceAction mMonitorTraceAction;

		/**
		 * Constructor
		 * 
		 * @param ole
		 *            ObjectListEditor
		 * @param database
		 *            Database
		 */
		public SingleEditorController(ObjectListEditor ole, Database database) {
			this.mDatabase = database;
			this.mOle = ole;

			mStartAction = new StartAcceleratorAction();

			mStopAction = new StopAcceleratorAction(false);
			mStopAction2 = new StopAcceleratorAction(false);
			mForceAction = new StopAcceleratorAction(true);
			mForceAction.setText(Messages.Stop_Force);

			mAddAction = new AddAcceleratorAction(Messages.ADD_3P,false);
			mAddAction.setImageDescriptor(ImageProvider
					.getImageDescriptor("AddColumn")); //$NON-NLS-1$
			mAddAction.selectionChanged(new StructuredSelection(database));

			mAddAction2 = new AddAcceleratorAction(Messages.ADD_ACCELERATOR_3P,false);
			mAddAction2.setImageDescriptor(ImageProvider
					.getImageDescriptor("AddColumn")); //$NON-NLS-1$
			mAddAction2.selectionChanged(new StructuredSelection(database));
			
			mAddVirtualAction = new AddAcceleratorAction(Messages.AcceleratorsFolderActionProvider_AddVirtualAccel,true);
			mAddVirtualAction.setImageDescriptor(ImageProvider
					.getImageDescriptor("add-virtual-accelerator-v3")); //$NON-NLS-1$
			mAddVirtualAction.selectionChanged(new StructuredSelection(database));

			mRemoveAction = new RemoveAcceleratorAction();

			mManageAction = new ManageAcceleratorAction();
			mMonitorAction = new MonitorAcceleratorAction();
			mMonitorTraceAction = new MonitorAcceleratorTraceAction();

			mAccelActions = new BaseSelectionListenerAction[] { mStartAction,
					mStopAction, mStopAction2, mForceAction, mRemoveAction,
					mManageAction, mMonitorAction };

			// Must run before the listeners and createButtonBar, which all use the fields read
			// here.
			initOleFields();

			mOleFormBody.addDisposeListener(this);

			mOle.model.addContentListener(this);

			for (BaseSelectionListenerAction ba : mAccelActions) {
				mOle.getEditorSite().getSelectionProvider()
						.addSelectionChangedListener(ba);
			}

			mOleViewer.addDoubleClickListener(this);

			// The first accessibility name request marks a screen reader as in use; the listener
			// then removes itself, so the flag is set at most once per viewer.
			mOleViewer.getControl().getAccessible()
					.addAccessibleListener(new AccessibleAdapter() {
						@Override
						public void getName(AccessibleEvent e) {
							AccessibilityUtility.IS_SCREEN_READER_USED = true;
							mOleViewer.getControl().getAccessible()
									.removeAccessibleListener(this);
						}
					});

			AcceleratorRoot.getInstance().addModelListener(this);

			createButtonBar();
		}

		/**
		 * Listener for double click events on the editor's table.
		 * 
		 * @param event
		 *            DoubleClickEvent
		 */
		public void doubleClick(DoubleClickEvent event) {
			ISelection s = event.getSelection();
			if (s instanceof IStructuredSelection) {
				IStructuredSelection sel = (IStructuredSelection) s;
				// Double-click runs Manage on the clicked selection, whatever the button bar's
				// enabled state.
				mManageAction.selectionChanged(sel);
				mManageAction.run();
			}
		}

		/**
		 * Listener for widget disposed events.
		 * 
		 * @param e
		 *            DisposeEvent
		 */
		public void widgetDisposed(DisposeEvent e) {
			dispose();
		}

		/**
		 * Listener for content changed events.
		 * 
		 * @param dataContentSource
		 *            ObjectListContentSource
		 */
		public void contentChanged(ObjectListContentSource dataContentSource) {
			// nothing to do.
		}

		/**
		 * Listener for context changed events.
		 * 
		 * @param context
		 *            ObjectListContext
		 */
		public void contextChanged(ObjectListContext context) {
			// The bar is shown only while the editor lists an accelerators folder.
			boolean visible = (context.container instanceof IAcceleratorsFlatFolder);
			showButtonBar(visible);
		}

		/**
		 * Disposes this editor controller and frees all resources.
		 */
		void dispose() {
			// Reached from widgetDisposed when the editor body goes away and from
			// OleButtonBarController.dispose. The isDisposed checks let it run while the widgets
			// are already being torn down.
			AcceleratorRoot.getInstance().removeModelListener(this);
			// Removes this controller from the map so a later selection on the same editor builds
			// a new one.
			OleButtonBarController.this.remove(mOle);
			mOleViewer.removeDoubleClickListener(this);
			if (!mOleFormBody.isDisposed()) {
				mOleFormBody.removeDisposeListener(this);
			}
			if (mOle.model != null) {
				mOle.model.removeContentListener(this);
			}
			for (BaseSelectionListenerAction ba : mAccelActions) {
				mOle.getEditorSite().getSelectionProvider()
						.removeSelectionChangedListener(ba);
			}

			if (!mButtonBar.isDisposed()) {
				mButtonBar.dispose();
			}
			// Fields are cleared last because every step above still uses them.
			clearOleFields();
		}

		/**
		 * Init fields of the editor part.
		 */
		private void initOleFields() {
			// The editor's widgets are private, so they are read by field name through reflection;
			// a null result here makes the following getLayoutData calls fail.
			mOleFormBody = (Composite) getFieldValue(mOle, "formBody"); //$NON-NLS-1$
			mOleToolbarComp = (Composite) getFieldValue(mOle, "toolbarComp"); //$NON-NLS-1$
			mOleChangePlanBar = (Composite) getFieldValue(mOle,
					"changePlanBar"); //$NON-NLS-1$
			mOleTableComp = (Composite) getFieldValue(mOle, "tableComp"); //$NON-NLS-1$
			mOleViewer = getViewer();

			mOleChangePlanBarOrgFD = (FormData) mOleChangePlanBar
					.getLayoutData();

			mOleTableCompOrgFD = (FormData) mOleTableComp.getLayoutData();
		}

		/**
		 * Gets the editor's table viewer; the field holding it differs between
		 * editor versions.
		 * 
		 * @return StructuredViewer
		 */
		private StructuredViewer getViewer() {
			try {
				Field f = ObjectListEditor.class.getDeclaredField("tabviewer"); //$NON-NLS-1$
				if (f != null) {
					// This flag only changes the start button's indent in createButtonBar.
					mIsDS4101orOlder = true;
					return (StructuredViewer) getFieldValue(mOle, f);
				}
			} catch (NoSuchFieldException nsfe) {
				// nothing to be done.
			}

			try {
				Field f = ObjectListEditor.class
						.getDeclaredField("tableComp"); //$NON-NLS-1$
				if (f != null) {
					Object tabComp = getFieldValue(mOle, f);

					Field f2 = tabComp.getClass()
							.getDeclaredField("tableViewer"); //$NON-NLS-1$
					if (f2 != null) {
						mIsDS4101orOlder = false;
						return (StructuredViewer) getFieldValue(tabComp, f2);
					}
				}
			} catch (NoSuchFieldException nsfe) {
				throw new RuntimeException("Should not occur.",nsfe); //$NON-NLS-1$
			}

			throw new RuntimeException("Should not occur."); //$NON-NLS-1$
		}

		/**
		 * Clears all editor part resources in the SingleEditorController.
		 */
		private void clearOleFields() {
			mOle = null;
			mOleFormBody = null;
			mOleToolbarComp = null;
			mOleChangePlanBar = null;
			mOleTableComp = null;
			mOleViewer = null;
		}

		/**
		 * Creates the button bar, including start, stop, add, remove, manage.
		 */
		private void createButtonBar() {
			mButtonBar = new Composite(mOleFormBody, SWT.NONE);

			// Nine columns: start, stop, stop menu, add, add menu, remove, manage, monitor and
			// monitor menu. The separator label spans all nine.
			GridLayout buttonBarGrid = new GridLayout(9, false);
			mButtonBar.setLayout(buttonBarGrid);
			buttonBarGrid.marginHeight = 0;
			// Integer arithmetic: a spacing of 5 becomes 7, not 7.5.
			buttonBarGrid.verticalSpacing = buttonBarGrid.verticalSpacing * 3 / 2;
			buttonBarGrid.marginBottom = buttonBarGrid.verticalSpacing;
			buttonBarGrid.marginWidth = 0;
			int horizontalSpacing = buttonBarGrid.horizontalSpacing ;
			// The old spacing is kept before setting -3 so main buttons can add it back through
			// horizontalIndent; menu buttons get indent 0 and so sit right against their main
			// button.
			buttonBarGrid.horizontalSpacing = -3;

			// add a line
			int lineStyle = SWT.HORIZONTAL | SWT.SEPARATOR;
			Label label = new Label(mButtonBar, lineStyle);
			GridData lgd = new GridData(SWT.FILL, SWT.FILL, false, false, 9, 1);
			label.setLayoutData(lgd);

			GridData gd = null;
			// add the start button
			ActionButtonFactory.createButton(mButtonBar, mStartAction).setLayoutData(
					gd = new GridData(SWT.BEGINNING, SWT.FILL, false, false));
			if (this.mIsDS4101orOlder) {
				gd.horizontalIndent += 3;
			} else {
				gd.horizontalIndent += 2;
			}

			// add stop button
			ActionButtonFactory.createButton(mButtonBar, mStopAction).setLayoutData(
					gd = new GridData(SWT.BEGINNING, SWT.FILL, false, false));
			// Cancels the -3 column spacing and adds the layout's default spacing back, so main
			// buttons keep normal gaps while menu extensions stay attached. For example, with a
			// default spacing of 5 the indent is 3 + 5 = 8.
			gd.horizontalIndent += -buttonBarGrid.horizontalSpacing
					+ horizontalSpacing;

			// stop menu extension
			PopupMenuButtonFactory.createExtensionButton(mButtonBar, SWT.NONE,
					new IAction[] { mStopAction2, mForceAction })
					.setLayoutData(gd = new GridData(SWT.BEGINNING, SWT.FILL, false,
							false));
			gd.horizontalIndent = 0;

			// add button
			ActionButtonFactory.createButton(mButtonBar, mAddAction).setLayoutData(
					gd = new GridData(SWT.BEGINNING, SWT.FILL, false, false));
			// The add button gets the default spacing twice, which leaves a wider gap between the
			// stop group and the add group.
			gd.horizontalIndent += -buttonBarGrid.horizontalSpacing
					+ horizontalSpacing
					+ horizontalSpacing;

			// add menu extension
			PopupMenuButtonFactory.createExtensionButton(mButtonBar, SWT.NONE,
					new IAction[] { mAddAction2, mAddVirtualAction })
					.setLayoutData(gd = new GridData(SWT.BEGINNING, SWT.FILL, false,
							false));
			gd.horizontalIndent = 0;

			// add remove button
			ActionButtonFactory.createButton(mButtonBar, mRemoveAction).setLayoutData(
					gd = new GridData(SWT.BEGINNING, SWT.FILL, false, false));
			gd.horizontalIndent += -buttonBarGrid.horizontalSpacing
					+ horizontalSpacing;

			// add Manage button
			ActionButtonFactory.createButton(mButtonBar, mManageAction).setLayoutData(
					gd = new GridData(SWT.BEGINNING, SWT.FILL, false, false));
			gd.horizontalIndent += -buttonBarGrid.horizontalSpacing
					+ horizontalSpacing ;

			// add Monitor button
			ActionButtonFactory.createButton(mButtonBar, mMonitorAction).setLayoutData(
					gd = new GridData(SWT.BEGINNING, SWT.FILL, false, false));
			gd.horizontalIndent += -buttonBarGrid.horizontalSpacing
					+ horizontalSpacing ;

			// monitor menu extension
			PopupMenuButtonFactory.createExtensionButton(mButtonBar, SWT.NONE,
					new IAction[] { mMonitorAction, mMonitorTraceAction })
					.setLayoutData(gd = new GridData(SWT.BEGINNING, SWT.FILL, true, false));

			gd.horizontalIndent = 0;

			// A zero-size FormData collapses the change-plan bar while the button bar is shown.
			mOleChangePlanBarNewFD = new FormData(0, 0);

			mOleTableCompNewFD = cloneFormData(mOleTableCompOrgFD);
			// The cloned table layout must hang below the change-plan bar; the button bar takes
			// that place, so any other layout in the editor is rejected here rather than guessed
			// at.
			if (mOleTableCompNewFD.top.control != mOleChangePlanBar) {
				throw new RuntimeException(
						"unexpected top.control2: " + mOleTableCompNewFD.top.control); //$NON-NLS-1$
			}

			// Only the clone is changed; the editor's original FormData stays intact so
			// showButtonBar(false) can restore the original layout.
			mOleTableCompNewFD.top.control = mButtonBar;

			// standard styled button bar
			mButtonBarHideFD = new FormData(0, 0);

			mButtonBarShowFD = FormDataFactory.neu()//
					.left()
					.numerator(0)
					.end()//
					.right()
					.numerator(100)
					.end()//
					.top()
					.control(mOleToolbarComp)
					.alignment(SWT.DEFAULT)
					.end()//
					.get();

			// Shown by default; contextChanged hides the bar again when the editor's container is
			// not an accelerators folder.
			showButtonBar(true);
		}

		/**
		 * If visible set the button Bar layout data as show, else as hides.
		 * 
		 * @param visible
		 *            boolean
		 */
		private void showButtonBar(boolean visible) {
			// All three layout data values are swapped together; the table's top attachment
			// depends on which bar is visible, so swapping only part of them leaves the layout
			// inconsistent.
			mButtonBar
					.setLayoutData(visible ? mButtonBarShowFD : mButtonBarHideFD);

			mOleChangePlanBar
					.setLayoutData(visible ? mOleChangePlanBarNewFD
							: mOleChangePlanBarOrgFD);

			mOleTableComp
					.setLayoutData(visible ? mOleTableCompNewFD
							: mOleTableCompOrgFD);

			// SWT does not reapply FormData changes until the parent is laid out again.
			mOleFormBody.layout();
		}

		/**
		 * IAcceleratorModelListener model changed.
		 * 
		 * @param eventType
		 *            EventType
		 * @param avrrayOfElements
		 *            IAqtDseNode[]
		 * @param container
		 *            IAqtDseNode
		 */
		public void modelChanged(EventType eventType, IAqtDseNode[] avrrayOfElements,
				IAqtDseNode container) {

			if (container instanceof AcceleratorCategory) {
				AcceleratorCategory cat = (AcceleratorCategory) container;
				// Only events for this editor's database matter; each editor has its own
				// controller.
				if (cat.getParent() == mDatabase) {
					// model for current admin explorer selection was updated
					ISelectionProvider selectionProvider = mOle.getEditorSite()
							.getSelectionProvider();
					ISelection selection = selectionProvider.getSelection();

					// refresh view
					mOle.refreshViewer();

					// After a delete, or when nothing is selected, the first remaining accelerator
					// is selected; if the category is empty the selection is left as it is.
					if (selection == null || selection.isEmpty()
							|| eventType == EventType.DELETED) {
						// something was deleted or the previous selection is
						// gone:
						// selection the very first item
						AbstractAccelerator[] children = cat.getChildren();
						if (children != null && children.length > 0) {
							selectionProvider.setSelection(new StructuredSelection(
									children[0]));
						}
					} else {
						// refresh the selection to update actions
						selectionProvider.setSelection(selection);
					}
				}
			}
		}
	}
}
