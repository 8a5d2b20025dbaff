package com.ibm.datatools.diagram.internal.core.commands;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.commands.DataToolsCommandManager;
import com.ibm.datatools.core.implicitRelationship.ImplicitRelationshipHandler;
import com.ibm.datatools.datanotation.AbstractDataDiagram;
import com.ibm.datatools.datanotation.DataCompartmentStyle;
import com.ibm.datatools.datanotation.DataDiagram;
import com.ibm.datatools.datanotation.DataDiagramKind;
import com.ibm.datatools.datanotation.DataDiagramNotation;
import com.ibm.datatools.datanotation.DataDiagramViewKind;
import com.ibm.datatools.diagram.core.explorer.virtual.IDiagramFolder;
import com.ibm.datatools.diagram.core.explorer.virtual.IOverviewDiagramNode;
import com.ibm.datatools.diagram.core.services.IDiagramCreationCommand;
import com.ibm.datatools.diagram.core.util.DiagramHelper;
import com.ibm.datatools.diagram.internal.core.dialogs.OverviewDiagramSelectionDialog;
import com.ibm.datatools.diagram.internal.core.dialogs.OverviewDiagramSelectionDialogWithHierarchyHelper;
import com.ibm.datatools.diagram.internal.core.parts.DataDiagramEditorInput;
import com.ibm.datatools.diagram.internal.core.preferences.DiagramPreferencesUtil;
import com.ibm.datatools.diagram.internal.core.util.DiagramAnnotationUtil;
import com.ibm.datatools.diagram.internal.core.util.DiagramUtil;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.gef.commands.CompoundCommand;
import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;
import org.eclipse.gmf.runtime.diagram.core.services.ViewService;
import org.eclipse.gmf.runtime.diagram.ui.parts.IDiagramWorkbenchPart;
import org.eclipse.gmf.runtime.emf.core.edit.MEditingDomain;
import org.eclipse.gmf.runtime.emf.core.edit.MRunnable;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.osgi.service.prefs.Preferences;

/**
 * Command used to create an Overview Diagram.
 *
 */
public class OpenOverviewDiagramCommand {

	/*
	 * The overview Diagram containment URI.
	 */
	private static final String OVERVIEW_DIAGRAM_URI = "overviewDiagram"; //$NON-NLS-1$

	/*
	 * The notation name for a Class Diagram.
	 */
	private static final String CLASS_DIAGRAM = "Class"; //$NON-NLS-1$

	/*
	 * Containment Service instance
	 */
	private final static ContainmentService containment = DataToolsPlugin.getDefault().getContainmentService();

	/*
	 * This is a Datatools Command Manager
	 */
	private final static DataToolsCommandManager commandManager = DataToolsPlugin.getDefault().getCommandManager();
	/*
	 * The ID of the editor that will be opened with the diagram in it.
	 */
	private String editorID;

	/*
	 * The current overview node used to represent the overview diagram
	 */
	private IOverviewDiagramNode currentOverviewNode;

	/*
	 * The IWorkbenchPart to use to draw objects.
	 */
	private IDiagramWorkbenchPart editor;

	/*
	 * Name of the overview diagram.
	 */
	private String overviewDiagramName;

	/*
	 * List of existing names in use for opened editors.
	 */
	List existingNames = new ArrayList(8);

	/*
	 * The created Diagram
	 */
	protected Diagram diagram;

	/*
	 * Flag indicating whether the diagram should be persisted
	 */
	private boolean persist = false;

	/*
	 * Flag indicating whether the diagram should have clusters drawn
	 */
	private boolean drawClusters = false;

	/*
	 * Name of the notation name to use.
	 */
	private String notationName;

	/*
	 * Kind of diagram
	 */
	private DataDiagramKind kind;

	/*
	 * Kind of notation
	 */
	private DataDiagramNotation notation;

	/*
	 * View Kind
	 */
	private DataDiagramViewKind viewKind;

	/*
	 * The diagram creation command.
	 */
	private IDiagramCreationCommand command;

	/*
	 * The annotationURI value.
	 */
	private String annotationURI;

	/*
	 * List of children to be added to opened diagram.
	 */
	private List child;

	/**
	 * When true, the selection dialog is built with the child list so those elements start out
	 * selected; it has no effect when the dialog is skipped.
	 */
	private boolean autoSelectedChildren = false;

	/*
	 * Whether the selection dialog is skipped.
	 */
	private boolean noDialog;

	/*
	 * Do we need to infer information constraint.
	 */
	private boolean inferImplicitRelationship;

	/**
	 * Constructor for a command that creates a diagram of a certain type.
	 *
	 * If the specified notation name is null, the default Class Diagram will be used
	 * instead.
	 * @param editorID
	 * @param notationName
	 * @param kind
	 * @param notation
	 * @param viewKind
	 * @param command
	 * @param annotationURI
	 * @param child
	 */
	public OpenOverviewDiagramCommand(String editorID, String notationName, DataDiagramKind kind, DataDiagramNotation notation,
			DataDiagramViewKind viewKind, IDiagramCreationCommand command, String annotationURI, List child) {
		this.editorID = editorID;
		// A null notation name falls back to the Class notation, so ViewService.createDiagram
		// always receives a name.
		this.notationName = (notationName != null) ? notationName : CLASS_DIAGRAM;
		this.notation = notation;
		this.kind = kind;
		this.viewKind = viewKind;
		this.command = command;
		this.annotationURI = annotationURI;
		// The child list is kept by reference and never copied; openDiagram calls isEmpty on it,
		// so it must not be null when a parent is given.
		this.child = child;
	}

	/**
	 * Constructor for a command that creates a diagram of a certain type.
	 *
	 * If the specified notation name is null, the default Class Diagram will be used
	 * instead.
	 * @param editorID The ID of the editor that will be opened with the diagram in it.
	 * @param notationName String name of the notation of the diagram that is to be opened.
	 * @param kind The DataDiagramKind for the diagram to be opened.
	 * @param notation The DataDiagramNotation for the diagram to be opened.
	 * @param viewKind The DataDiagramViewKind for the diagram to be opened.
	 * @param command a IDiagramCreationCommand that is used to help populate the diagram.
	 * @param annotationURI the String of annotationURI
	 * @param child The list of children
	 * @param noDialog Whether the dialog window should be skipped
	 * @param inferImplicitRelationship Whether to infer implicit information constraint
	 * @param autoSelectedChildren the boolean value indicating whether the children will be auto selected.
	 */
	public OpenOverviewDiagramCommand(String editorID, String notationName, DataDiagramKind kind,
			DataDiagramNotation notation, DataDiagramViewKind viewKind, IDiagramCreationCommand command,
			String annotationURI, List child, boolean noDialog, boolean inferImplicitRelationship, boolean autoSelectedChildren) {
		// Delegates first so the notation defaulting and the noDialog and inference flags are set
		// before the auto-selection flag is added.
		this(editorID, notationName, kind, notation, viewKind, command, annotationURI, child, noDialog, inferImplicitRelationship);
		this.autoSelectedChildren = autoSelectedChildren;
	}

	/**
	 * Constructor for a command that creates a diagram of a certain type.
	 *
	 * If the specified notation name is null, the default Class Diagram will be used
	 * instead.
	 *
	 * @param editorID The ID of the editor that will be opened with the diagram in it.
	 * @param notationName String name of the notation of the diagram that is to be opened.
	 * @param kind The DataDiagramKind for the diagram to be opened.
	 * @param notation The DataDiagramNotation for the diagram to be opened.
	 * @param viewKind The DataDiagramViewKind for the diagram to be opened.
	 * @param command a IDiagramCreationCommand that is used to help populate the diagram.
	 * @param annotationURI the String of annotationURI
	 * @param child The list of children
	 * @param noDialog Whether the dialog window should be skipped
	 * @param inferImplicitRelationship Whether to infer implicit information constraint
	 *
	 */
	public OpenOverviewDiagramCommand(String editorID, String notationName, DataDiagramKind kind,
			DataDiagramNotation notation, DataDiagramViewKind viewKind, IDiagramCreationCommand command,
			String annotationURI, List child, boolean noDialog, boolean inferImplicitRelationship) {
		// The eight-argument constructor leaves noDialog and inferImplicitRelationship false, so
		// it always shows the selection dialog when there are children.
		this(editorID, notationName, kind, notation, viewKind, command, annotationURI, child);
		this.noDialog = noDialog;
		this.inferImplicitRelationship = inferImplicitRelationship;
	}

	/*
	 * Associates the given diagram with the given object by putting it in an EAnnotation on the
	 * object.
	 * @param container The object to wrap the diagram with.
	 * @param diagram The diagram to add to the object.
	 */
	private void addEAnnotation(SQLObject container, Diagram diagram) {
		// The diagram becomes contained in the annotation, so it is saved with the resource of the
		// SQL object rather than in a resource of its own.
		EAnnotation annotation = createEAnnotation(container, OVERVIEW_DIAGRAM_URI);
		annotation.getContents().add(diagram);
	}

	/*
	 * Creates the EAnnotation with the given source on the SQL Object.
	 * @param container The SQL Object to wrap the annotation with.
	 * @param source The source of the annotation, such as Diagram.
	 * @return EAnnotation The created EAnnotation
	 */
	private EAnnotation createEAnnotation(SQLObject container, String source) {
		EAnnotation annotation  = EcoreFactory.eINSTANCE.createEAnnotation();
		annotation.setSource(source);
		// Adding the annotation changes the container's model, so callers run this only on the
		// persist path.
		container.getEAnnotations().add(annotation);
		return annotation;
	}

	/*
	 * Opens the temporary diagram editor.
	 */
	public void openTemporaryDiagram(SQLObject parent, String name) {
		try {
			IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow()
					.getActivePage();
			// getDiagram runs before the editor opens, so this.diagram is set even if openEditor
			// fails; a PartInitException is passed on so that nothing is drawn.
			this.editor = (IDiagramWorkbenchPart)page.openEditor(new DataDiagramEditorInput(getDiagram(parent, name)), this.editorID);
			// The node is told which editor shows it, so a later execute call can see that this
			// diagram is already open.
			if( this.currentOverviewNode != null )
				this.currentOverviewNode.setEditor(this.editor);
		} catch (PartInitException e) {
			throw new RuntimeException(e);
		}
	}

	/*
	 * Add all opened diagrams to the list of existing names.
	 */
	protected void addOpenedDiagrams() {
		IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow()
			.getActivePage();
		// Names of all open editors are merged in so the dialog does not suggest a name already
		// used by an open tab; duplicates are skipped.
		IEditorReference[] editors = page.getEditorReferences();
		for(IEditorReference editor : editors) {
			String editorName = editor.getName();
			if (!existingNames.contains(editorName)) {
				existingNames.add(editorName);
			}
		}
	}

	/*
	 * Opens the overview diagram, showing the selection dialog first unless it is skipped
	 * or there are no children to choose from.
	 * @param parent The SQLObject the diagram is created for
	 * @return true if the diagram was opened
	 */
	private boolean openDiagram(SQLObject parent, String diagramName,
			IRelationshipDiagramHelper relationshipHelper, IHierarchyDiagramHelper hierarchyDiagramHelper) {

			// With noDialog set, every child is drawn without asking, and implicit relationships
			// are inferred only when the constructor asked for it. The diagramName argument is
			// used only on this path; the other paths use overviewDiagramName.
			if (parent instanceof SQLObject && noDialog) {
				openTemporaryDiagram(parent, diagramName);
				openSchemaDiagram(child, inferImplicitRelationship);
				return true;
			} else if (parent instanceof SQLObject && child.isEmpty()) {
					openTemporaryDiagram(parent, overviewDiagramName);
					openSchemaDiagram(Collections.EMPTY_LIST, false);
					return true;
			} else if (parent instanceof SQLObject && !child.isEmpty()) {
				// A hierarchy helper selects the dialog that also offers hierarchy choices; the
				// two dialog branches otherwise do the same steps.
				if(hierarchyDiagramHelper != null) {
					OverviewDiagramSelectionDialogWithHierarchyHelper dialog;
					if (autoSelectedChildren ) {
						dialog = new OverviewDiagramSelectionDialogWithHierarchyHelper((SQLObject) parent, existingNames, overviewDiagramName, relationshipHelper, hierarchyDiagramHelper, child);
					} else {
						dialog = new OverviewDiagramSelectionDialogWithHierarchyHelper((SQLObject) parent, existingNames, overviewDiagramName, relationshipHelper, hierarchyDiagramHelper);
					}
					// If the dialog is cancelled, no editor opens and the method falls through to
					// return false.
					if (dialog.open() == Window.OK) {
						// The cluster flag and the name have to be read before
						// openTemporaryDiagram, because the name titles the editor and the flag is
						// passed on to the drawing.
						this.drawClusters = dialog.shouldDrawClusters();
						overviewDiagramName = dialog.getDiagramName();
						openTemporaryDiagram(parent, overviewDiagramName);

						// The column names to ignore only apply while the selected elements are drawn.
						ImplicitRelationshipHandler.INSTANCE.setColumnNamesToIgnore(dialog.getColumnNamesToIgnore());
						openSchemaDiagram(dialog.getSelectedElements(), dialog.isInformationConstraintSelected());
						// Reset to null afterwards so the ignored column names do not carry over
						// to later relationship inference on the shared handler instance.
						ImplicitRelationshipHandler.INSTANCE.setColumnNamesToIgnore(null);
						return true;
					}
				} else {
					OverviewDiagramSelectionDialog dialog;
					if ( autoSelectedChildren ) {
						dialog = new OverviewDiagramSelectionDialog((SQLObject) parent, child, existingNames, overviewDiagramName, relationshipHelper, child);
					} else {
						dialog = new OverviewDiagramSelectionDialog((SQLObject) parent, child, existingNames, overviewDiagramName, relationshipHelper);
					}
					if (dialog.open() == Window.OK) {
						this.drawClusters = dialog.shouldDrawClusters();
						overviewDiagramName = dialog.getDiagramName();
						openTemporaryDiagram(parent, overviewDiagramName);

						// The column names to ignore only apply while the selected elements are drawn.
						ImplicitRelationshipHandler.INSTANCE.setColumnNamesToIgnore(dialog.getColumnNamesToIgnore());
						openSchemaDiagram(dialog.getSelectedElements(), dialog.isInformationConstraintSelected());
						ImplicitRelationshipHandler.INSTANCE.setColumnNamesToIgnore(null);
						return true;
					}
				}
			}else if (parent == null) {
				openTemporaryDiagram(parent, overviewDiagramName);
				openSchemaDiagram(Collections.EMPTY_LIST, false);
				return true;
			}
		return false;
	}

	/*
	 * Opens the diagram.
	 * @param selectedElements List of SQLObjects to display on the diagram
	 * @param informationalConstraint Flag that indicates if informational constraints should be created
	 */
	public void openSchemaDiagram(final List selectedElements, final boolean informationalConstraint) {
		try {
			ProgressMonitorDialog progMonDlg = new ProgressMonitorDialog((Display.getDefault()).getActiveShell());

			// Runs on the UI thread (fork false) because the drawing works on the editor's edit
			// parts; the cancel flag is passed, but the runnable never checks the monitor.
			progMonDlg.run(false, true, new IRunnableWithProgress() {

				public void run(IProgressMonitor monitor) throws InvocationTargetException,
						InterruptedException {
					// The editor must be set before drawing; it is the one opened by
					// openTemporaryDiagram.
					command.setEditor(editor);
					command.displaySQLObjectsOnDiagram(selectedElements,
							informationalConstraint, persist, drawClusters);
				}

			});
		} catch (InvocationTargetException e) {
			// Failures are passed on, so the callers do not report success.
			e.printStackTrace();
			throw new RuntimeException(e.getCause());
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	/**
	 * This method adds an EAnnotation to the diagram with the source being the
	 * given URI.
	 *
	 * @param diagram
	 * @param uri
	 */
	public void addExplorerEAnnotation(final Diagram diagram, final String uri) {
		// The change goes through the Datatools command manager, so the model edit happens inside
		// its command handling rather than directly.
		DataToolsPlugin.getDefault().getCommandManager().runCommand(new Runnable() {
			public void run() {
				EAnnotation annotation  = EcoreFactory.eINSTANCE.createEAnnotation();
				annotation.setSource(uri);
				diagram.getEAnnotations().add(annotation);
			}
		});
	}

	/*
	 * Returns the style of the compartment
	 * @param styleList
	 * @return DataCompartmentStyle
	 */
	private DataCompartmentStyle getCompartmentStyle(EList styleList) {
		// Returns the first DataCompartmentStyle in the list, or null when none is found.
		DataCompartmentStyle style = null;
		Iterator itor = styleList.iterator();
		while(itor.hasNext()) {
			Object current = itor.next();
			if (current instanceof DataCompartmentStyle) {
				style = (DataCompartmentStyle)current;
				break;
			}
		}
		return style;
	}

	/*
	 * Sets the show compartments preferences to off.
	 */
	private void initializeCompartments(DataDiagram diagram) {
		// With no compartment style on the diagram, nothing is changed.
		DataCompartmentStyle style = getCompartmentStyle(diagram.getStyles());
		if (style!=null) {
			style.setShowKeyCompartment(false);
			style.setShowNonKeyCompartment(false);
			style.setShowIndexCompartment(false);
			style.setShowTriggerCompartment(false);
			style.setShowDescriptionCompartment(false);
			style.setShowHierarchyCompartment(false);
		}
	}

	/*
	 * Sets the diagram's properties from preference
	 */
	private void initializeDiagramPropertiesFromPreference(DataDiagram diagram) {
		// The preference defaults are applied first; initializeCompartments may turn the
		// compartments off afterwards.
		final CompoundCommand cmd = DiagramPreferencesUtil.INSTANCE.getDiagramInitializationCommand(diagram);
		if (cmd != null && cmd.canExecute()) {
			// synchronize diagram's property using Datatools command
			commandManager.runCommand(new Runnable() {
				public void run() {
					cmd.execute();
				}
			});
		}
	}

	/*
	 * Get the diagram to work with.
	 * @param parent The SQLObject the temporary diagram is being created from
	 * @param name The name of the temporary editor
	 */
	private Diagram getDiagram(SQLObject parent, String name) {
		// The diagram is created in an unchecked run so no write-transaction checks apply; the
		// result is passed out through the diagram field.
		MEditingDomain.INSTANCE.runAsUnchecked(new MRunnable(){

			public Object run() {
				diagram = ViewService.createDiagram(
						notationName, new PreferencesHint("ER_DIAGRAM_PREFERENCES"));
				return null;
			}
		});

		// Any adapters attached during creation are removed before the diagram is configured.
		diagram.eAdapters().clear();
		diagram.setName(name);

		// These casts assume the notation creates an AbstractDataDiagram; another diagram type
		// would throw ClassCastException when any of these values is set.
		if (kind != null)
			((AbstractDataDiagram)diagram).setKind(kind);
		if (notation != null)
			((AbstractDataDiagram)diagram).setNotation(notation);
		if (viewKind != null)
			((AbstractDataDiagram)diagram).setViewKind(viewKind);

		if (diagram instanceof DataDiagram) {
			initializeDiagramPropertiesFromPreference((DataDiagram) diagram);
			Preferences diagramPreferences = DiagramPreferencesUtil.INSTANCE
					.getPreferencesByDiagramKind(((DataDiagram)diagram).getKind());
			// Unless filtering is enabled for overview diagrams of this kind, all compartments
			// start hidden, so only the table shapes show.
			boolean overviewEnable = diagramPreferences.getBoolean("enable_filtering_overview_diagram", false); //$NON-NLS-1$
			if(!overviewEnable)
				initializeCompartments((DataDiagram)diagram);
		}

		// If an annotation URI was given, add it to the diagram.
		if (annotationURI != null) {
			addExplorerEAnnotation(diagram, annotationURI);
		}
		if (parent instanceof Database) {
			DiagramAnnotationUtil.setDatabaseOverviewDiagramEAnnotation(diagram);
		}
		// A persisted diagram is stored as an annotation on the parent, which may first be placed
		// in its container's resource. Otherwise the diagram goes into a new in-memory resource
		// named by a random UUID with the extension .dbm.
		if (persist) {
			// create it in the EMF world.
			EObject container = containment.getContainer(parent);
			// A parent with no resource is added to the resource that holds its container; if the
			// container or its resource is missing, the parent stays outside any resource.
			if (parent.eResource() == null) {
				if (container != null) {
					Resource r = container.eResource();
					if (r != null)
						r.getContents().add(parent);
				}
			}
			addEAnnotation(parent, diagram);
		}
		else {
			Resource resource = DataToolsPlugin.getDefault().getResourceSet().createResource(
					URI.createURI(EcoreUtil.generateUUID() + ".dbm")); //$NON-NLS-1$
			DiagramUtil.addToResource(resource, diagram);
		}
		return diagram;
	}

	/*
	 * Sets the flag to persist the diagram
	 * @param persist Whether the diagram should be persisted
	 */
	public void setPersistence(boolean persist) {
		this.persist = persist;
	}

	/*
	 * This method initializes the existing diagram names, so there are no duplicate
	 * names given to overview diagrams.
	 * @param The IDiagramFolder
	 */
	public void initializeDiagramNames(IDiagramFolder diagramNode) {
		// This replaces the list, so names gathered earlier by addOpenedDiagrams are lost if it
		// runs after them.
		this.existingNames = DiagramHelper.getAllDiagramNamesForDiagramFolder(diagramNode);
	}

	/**
	 * Returns whether or not an Editor is open for the specified IWorkbenchPart.
	 *
	 * @param page
	 * @param editors
	 * @param part
	 * @return true if one of the editors is the given part
	 */
	private boolean isEditorOpen(IWorkbenchPage page, IEditorReference[] editors, IWorkbenchPart part) {
			for (IEditorReference editor : editors) {
				// Passing false means editors that were never restored are not created; they give
				// null and never match.
				IEditorPart editorPart = editor.getEditor(false);
				if (part.equals(editorPart)) {
					//We found the editor associated with the target diagram we wish to open.
					return true;
				}
			}
		return false;
	}

	/**
	 * Checks if a diagram is already opened, given an IWorkbenchPart.
	 *
	 * @param part
	 * @return true if the part is open in any workbench page
	 */
	private boolean isDiagramOpen(IWorkbenchPart part) {
		IWorkbench workbench = PlatformUI.getWorkbench();
		// A null part counts as not open, so a node with no editor yet always goes on to open.
		if (workbench != null && part != null) {
			IWorkbenchWindow[] windows = workbench.getWorkbenchWindows();
			for (IWorkbenchWindow window : windows) {
				IWorkbenchPage[] pages = window.getPages();
				for (IWorkbenchPage page : pages) {
					IEditorReference[] editors = page.getEditorReferences();
					if (isEditorOpen(page, editors, part)) {
						return true;
					}
				}
			}
		}

		return false;
	}

	public boolean execute(IOverviewDiagramNode currentOverviewNode, IRelationshipDiagramHelper relationshipHelper) {
			// If the node's editor is still open in any window, nothing happens and false is
			// returned.
			if(!this.isDiagramOpen(currentOverviewNode.getEditor())) {
				this.currentOverviewNode = currentOverviewNode;
				this.overviewDiagramName = this.currentOverviewNode.getDisplayName();
				IDiagramFolder parent = (IDiagramFolder) this.currentOverviewNode.getParent();
				// The folder's diagram names are loaded only while the list is empty, so names
				// from an earlier run are kept.
				if (parent != null && this.existingNames.isEmpty()) {
					this.initializeDiagramNames(parent);
				}
				// Gets the SQL object from the folder itself or from the folder's parent. The cast
				// throws ClassCastException if that parent is not a SQLObject; a null folder gives
				// a null parent.
				SQLObject sqlObject = parent instanceof SQLObject ? (SQLObject) parent : parent != null ? (SQLObject) parent.getParent() : null;

				boolean value;
				try {
					value = this.openDiagram(sqlObject, this.overviewDiagramName, relationshipHelper, null);
				} catch (RuntimeException e) {
					// A diagram that could not be opened or drawn is not reported as opened.
					e.printStackTrace();
					ImplicitRelationshipHandler.INSTANCE.setColumnNamesToIgnore(null);
					value = false;
				}
				if (value) {
					// The node takes the name chosen in the dialog and the created diagram only
					// when something was opened.
					this.currentOverviewNode.setDisplayName(this.overviewDiagramName);
					this.currentOverviewNode.setDiagram(this.diagram);
				}
				return value;
			}
			return false;
		}

	public boolean execute(IOverviewDiagramNode currentOverviewNode, IRelationshipDiagramHelper relationshipHelper,
			IHierarchyDiagramHelper hierarchyHelper) {
			if(!this.isDiagramOpen(currentOverviewNode.getEditor())) {
				this.currentOverviewNode = currentOverviewNode;
				this.overviewDiagramName = this.currentOverviewNode.getDisplayName();
				IDiagramFolder parent = (IDiagramFolder) this.currentOverviewNode.getParent();
				if (parent != null && this.existingNames.isEmpty()) {
					this.initializeDiagramNames(parent);
				}
				SQLObject sqlObject = parent instanceof SQLObject ? (SQLObject) parent : parent != null ? (SQLObject) parent.getParent() : null;

				// Same as the two-argument execute, but passes the hierarchy helper, so the
				// hierarchy selection dialog is used.
				boolean value;
				try {
					value = this.openDiagram(sqlObject, this.overviewDiagramName, relationshipHelper, hierarchyHelper);
				} catch (RuntimeException e) {
					// A diagram that could not be opened or drawn is not reported as opened.
					e.printStackTrace();
					ImplicitRelationshipHandler.INSTANCE.setColumnNamesToIgnore(null);
					value = false;
				}
				if (value) {
					this.currentOverviewNode.setDisplayName(this.overviewDiagramName);
					this.currentOverviewNode.setDiagram(this.diagram);
				}
				return value;
			}

		return false;
	}
}
