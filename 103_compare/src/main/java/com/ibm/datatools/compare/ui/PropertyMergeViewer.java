package com.ibm.datatools.compare.ui;

import com.ibm.datatools.compare.CompareItem;
import com.ibm.datatools.compare.ComparePlugin;
import com.ibm.datatools.compare.internal.ui.DeltaFEWizard;
import com.ibm.datatools.compare.internal.ui.MergeCommandFactory;
import com.ibm.datatools.compare.internal.ui.ModelCompareEditorInput;
import com.ibm.datatools.compare.internal.ui.ModelCompareElement;
import com.ibm.datatools.compare.internal.ui.NullPageSite;
import com.ibm.datatools.compare.internal.ui.NullPartService;
import com.ibm.datatools.compare.internal.ui.NullViewSite;
import com.ibm.datatools.compare.internal.ui.NullWorkbenchPart;
import com.ibm.datatools.compare.internal.ui.ShowCompareItemRelatedAction;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCommand;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeTransactionalCommand;
import com.ibm.datatools.core.internal.ui.command.SuppressRefreshCompositeCommand;
import com.ibm.datatools.core.internal.ui.command.compare.CommandUtilities;
import com.ibm.datatools.core.internal.ui.command.compare.ICompareStructureViewerEventManagement;
import com.ibm.datatools.core.internal.ui.command.compare.IEditingDomainListener;
import com.ibm.datatools.core.internal.ui.command.compare.IResourceSetListener;
import com.ibm.datatools.core.internal.ui.command.compare.SynchronizationCommandFactory;
import com.ibm.datatools.core.internal.ui.modelexplorer.providers.content.listeners.emf.impl.EObjectAdapter;
import com.ibm.datatools.core.internal.ui.modelexplorer.providers.content.listeners.emf.impl.ResourceAdapter;
import com.ibm.datatools.core.internal.ui.util.ChangeUtilities;
import com.ibm.datatools.core.internal.ui.util.DataToolsChangeRecorder;
import com.ibm.datatools.core.internal.ui.util.exceptions.EObjectAdapterNotFound;
import com.ibm.datatools.core.ui.plugin.DMPlugin;
import com.ibm.datatools.core.ui.preferences.ICorePreferenceService;
import com.ibm.datatools.core.ui.properties.IComparableSection;
import com.ibm.datatools.internal.compare.EAttributeCompareItem;
import com.ibm.datatools.internal.compare.EClassCompareItem;
import com.ibm.datatools.internal.compare.EReferenceCompareItem;
import com.ibm.datatools.internal.compare.VirtualPropertiesDescendantCompareItem;
import com.ibm.datatools.internal.compare.VirtualPropertyCompareItem;
import com.ibm.datatools.internal.compare.util.CompareItemUtil;
import com.ibm.datatools.internal.core.resource.DataModelResource;
import com.ibm.datatools.core.ui.properties.PropertySheetPage;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.compare.CompareUI;
import org.eclipse.compare.IEditableContent;
import org.eclipse.compare.ITypedElement;
import org.eclipse.compare.contentmergeviewer.ContentMergeViewer;
import org.eclipse.compare.internal.CompareEditor;
import org.eclipse.compare.structuremergeviewer.ICompareInput;
import org.eclipse.core.commands.operations.IOperationHistoryListener;
import org.eclipse.core.commands.operations.OperationHistoryEvent;
import org.eclipse.core.commands.operations.OperationHistoryFactory;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.ISchedulingRule;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.eclipse.datatools.connectivity.sqm.core.ui.services.IDataToolsUIServiceManager;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.change.ChangeDescription;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.transaction.Transaction;
import org.eclipse.emf.transaction.impl.TransactionChangeRecorder;
import org.eclipse.emf.workspace.AbstractEMFOperation;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.common.ui.action.actions.global.GlobalActionManager;
import org.eclipse.gmf.runtime.common.ui.action.global.GlobalActionId;
import org.eclipse.gmf.runtime.emf.core.util.CrossReferenceAdapter;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.action.ToolBarManager;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IPartListener;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.internal.EditorHistory;
import org.eclipse.ui.internal.Workbench;
import org.eclipse.ui.internal.views.properties.tabbed.view.TabbedPropertyComposite;
import org.eclipse.ui.internal.views.properties.tabbed.view.TabbedPropertyList;
import org.eclipse.ui.internal.views.properties.tabbed.view.TabbedPropertyRegistry;
import org.eclipse.ui.internal.views.properties.tabbed.view.TabbedPropertyRegistryFactory;
import org.eclipse.ui.views.properties.tabbed.ISection;
import org.eclipse.ui.views.properties.tabbed.ITabDescriptor;
import org.eclipse.ui.views.properties.tabbed.ITabSelectionListener;
import org.eclipse.ui.views.properties.tabbed.TabContents;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.osgi.framework.Bundle;

/**
 * A ContentMergeViewer whose panes are property sheets rather than text. It registers itself with
 * IResourceSetListener, so notifyChanged refreshes all three panes when the models change, and it
 * tracks left and right dirty state through EMF adapters on the compared objects.
 */
@SuppressWarnings("restriction")
public class PropertyMergeViewer extends ContentMergeViewer implements IEditingDomainListener, ICompareStructureViewerEventManagement {
	
	/**
	 * Shared by every viewer and filled once when the class loads. Each key is an object type name
	 * joined directly to a compare item name, and each value is the provider that supplies
	 * dependent items for that pair; for example objectTypes "TypeA, TypeB" with compareItemName
	 * "Items" gives the keys "TypeAItems" and "TypeBItems", both mapped to the same provider
	 * instance.
	 */
	private static Hashtable compareItemDependentItemProviderTable = new Hashtable();
	static {
		// Reads every extension of the compareItemDependentItemProvider extension point; only
		// configuration elements named "provider" are used, and the rest are ignored.
		IExtensionRegistry pluginRegistry = Platform.getExtensionRegistry();
		IExtensionPoint extensionPoint = pluginRegistry.getExtensionPoint("com.ibm.datatools.compare.ui", "compareItemDependentItemProvider");
		IExtension[] extensions = extensionPoint.getExtensions();
		for (int i = 0; i < extensions.length; i++)
		{
			IConfigurationElement[] configElements = extensions[i].getConfigurationElements();
			for (int j = 0; j < configElements.length; j++)
			{
				if (configElements[j].getName().equals("provider"))
				{
					String compareItemName = configElements[j].getAttribute("compareItemName");
					String objectTypes = configElements[j].getAttribute("objectTypes");
					ICompareItemDependentItemProvider commandProvider = null;
					try
					{
						// The provider class is created before the type list is parsed, so a
						// CoreException here skips the whole element and is only logged.
						commandProvider = (ICompareItemDependentItemProvider) configElements[j].createExecutableExtension("class");
						// Types are separated by commas and trimmed, so spaces after the commas do
						// not end up in the keys.
						StringTokenizer tokens = new StringTokenizer(objectTypes, ",");
						while (tokens.hasMoreTokens())
						{
							String token = tokens.nextToken().trim();
							// An element without a compareItemName registers nothing, even though
							// its provider was created.
							if ((commandProvider != null) && (compareItemName != null))
							{
								// addRelatedCompareItems looks a provider up with the simple class
								// name of the compared EObject followed by the compare item's
								// name, so objectTypes must list simple class names for a match.
								compareItemDependentItemProviderTable.put(token + compareItemName, commandProvider);
							}
						}
					}
					catch (CoreException e)
					{
						// Failures are logged under the core plugin's bundle and class loading
						// carries on with the next element.
						IStatus status = new Status(IStatus.ERROR, DMPlugin.getDefault().getBundle().getSymbolicName(), IStatus.ERROR, "The error was detected when creating the compare items update command for " + compareItemName, e);
						DMPlugin.getDefault().getLog().log(status);
					}
				}
			}
		}
	}
	/**
	 * Passed to ContentMergeViewer as its resource bundle; the constructor reads the pane title
	 * from its "title" key.
	 */
	private static final String BUNDLE_NAME = "com.ibm.datatools.compare.ui.PropertyMergeViewerResources";
	
	/**
	 * This constant is used to tell if the properties view should clone, during copy service,
	 * the references of the object being replaced which can belong to a different resource.
	 */
	private static final String CLONE_CROSS_MODEL_REFERENCE_KEY =  "CLONE_CROSS_MODEL_REFERENCE";
	/**
	 * Label for the composite command of a copy and of a single-item merge.
	 */
	static final String syncCommandLabel = com.ibm.datatools.core.internal.ui.command.compare.Messages.SynchronizationCommandFactory_SYNCHRONIZE;
	/**
	 * Label for the composite command of a merge that covers more than one selected item.
	 */
	static final String mergeCommandLabel = com.ibm.datatools.compare.internal.ui.Messages.MergeCommandFactory_MERGE;
	
	/**
	 * Each composite uses a FillLayout and holds one property page; the ancestor one is hidden
	 * whenever the ancestor pane has no width.
	 */
	private Composite ancestorComposite;
	private Composite leftComposite;
	private Composite rightComposite;
	private NullWorkbenchPart ancestorPart = new NullWorkbenchPart();
	private NullWorkbenchPart leftPart = new NullWorkbenchPart();
	private NullWorkbenchPart rightPart = new NullWorkbenchPart();
	/**
	 * Created by hostProperty in createControls, disposed and set to null in handleDispose.
	 */
	private TabbedPropertySheetPage ancestorPage;
	private TabbedPropertySheetPage leftPage;
	private TabbedPropertySheetPage rightPage;
	/**
	 * Each listener remembers the last tab its own page showed, which tabSelectionChanged uses to
	 * skip pages already on the chosen tab.
	 */
	private TabSelectionChangeListener ancestorListener = new TabSelectionChangeListener();
	private TabSelectionChangeListener leftListener = new TabSelectionChangeListener();
	private TabSelectionChangeListener rightListener = new TabSelectionChangeListener();
	
	/**
	 * Toolbar actions created in createToolItems; the DDL actions start disabled and are switched
	 * on by updateDeltaDDLUI.
	 */
	private ShowCompareItemRelatedAction showRelatedLeft;
	private ShowCompareItemRelatedAction showRelatedRight;
	private Action ddlGenerationLeft;
	private Action ddlgenerationRight;
	/**
	 * Only created when the right side is editable and the left is not; runs a left-to-right
	 * merge.
	 */
	private Action mergeLeft;
	
	/**
	 * The compare item of the last ModelCompareInput passed to setInput; the first non-null value
	 * also decides which model objects get change listeners.
	 */
	private CompareItem item = null;
	/**
	 * Set by getRootItem on its first successful call and returned from then on without walking
	 * the tree again.
	 */
	private CompareItem rootCompareItem = null;
	/**
	 * Kept here as well as in the superclass, because the superclass is only told when a
	 * compareInput exists; save, updateDeltaDDLUI and cleanChangeRecord read these local flags.
	 */
	private boolean leftDirty = false;
	private boolean rightDirty = false;
	/**
	 * Set only when setInput receives an ICompareInput that is not a ModelCompareInput. Its
	 * presence changes several paths: dirty state reaches the superclass, change listeners depend
	 * on editable content, the DDL buttons are left alone and dispose flushes the command stack
	 * instead of clearing change recorders.
	 */
	private ICompareInput compareInput = null;
	
	/**
	 * Defaults to true and is replaced by the configuration property of the same key when that
	 * property is present; it is handed to the synchronization and merge command factories.
	 */
	private boolean cloneCrossModelReference = true;
	private PropertyMergeViewerContentProvider contentProvider;

	/**
	 * Forwarded to the command factories; holds only those of the two transform keys that the
	 * compare configuration actually sets.
	 */
	private Properties options;	

	/**
	 * Prompt settings as they were when disableKeyMigrationPrompt last ran, so
	 * restoreKeyMigrationPrompt can put them back.
	 */
	private boolean savedKeyMigrationPromptOption;
	private boolean savedKeyMigrationDeletePromptOption;
	private boolean savedKeyMigrationRenamePromptOption;
	
	/**
	 * Set only by the three-argument constructor; connectGlobalActions, getItemList and
	 * setIgnoreUpdateRequests do nothing useful while it is null.
	 */
	private ModelCompareEditorInput editorInput;
	/**
	 * Kept so removePreferenceMonitor can take off the same listener instance that the constructor
	 * added.
	 */
	private IPropertyChangeListener preferencePropertyListener;
	
	/**
	 * An EMF adapter that also answers as an item label provider: labels and icons come from the
	 * data tools label service, and the subclasses below turn any model notification into a dirty
	 * flag.
	 */
	abstract class CompareItemLabelProvider implements Adapter, IItemLabelProvider {
		
		public String getText(Object object) {
			String name = IDataToolsUIServiceManager.INSTANCE.getLabelService().getElementName(object);
			return name;
		}
		
		public Object getImage(Object object) {
			Image icon = IDataToolsUIServiceManager.INSTANCE.getLabelService().getElementIcon(object);
			return icon;
		}
		
		/**
		 * Reports a match only for this class and IItemLabelProvider, so adapter lookups for any
		 * other type skip these adapters.
		 */
		public boolean isAdapterForType(Object type) {
			if (type != CompareItemLabelProvider.class && type != IItemLabelProvider.class)
				return false;
			else
				return true;
		}
	}
	
	/**
	 * Any notification from a listened left object marks the left side dirty. getTarget returns
	 * null and setTarget keeps nothing, so the one instance can sit on many objects at once.
	 */
	private CompareItemLabelProvider leftAdapter = new CompareItemLabelProvider() {
		public void notifyChanged(Notification notification) {
			setLeftDirty(true);
		}
		public Notifier getTarget() {
			return null;
		}
		public void setTarget(Notifier newTarget) {
			
		}

	};
	
	/**
	 * Same as the left adapter, but every notification marks the right side dirty.
	 */
	private CompareItemLabelProvider rightAdapter = new CompareItemLabelProvider() {
		public void notifyChanged(Notification notification) {
			setRightDirty(true);
		}
		
		public Notifier getTarget() {
			return null;
		}
		
		public void setTarget(Notifier newTarget) {
			
		}
	};
	
	/**
	 * Every object an adapter was added to, so removeModelChangeListener can take the adapter off
	 * each of them again.
	 */
	private List leftListened = new LinkedList<EObject>();
	private List rightListened = new LinkedList<EObject>();
	
	/**
	 * Called through the IResourceSetListener registration. It reloads the input's contents and
	 * refreshes all three panes without changing tab, because changeTab is false, so the user's
	 * tab stays in place while the models change.
	 */
	public void notifyChanged(Notification notification) {
		Object o = getInput();
		if (o instanceof ModelCompareInput) {
			ModelCompareInput in = (ModelCompareInput)o;
			// Contents must be refreshed first, because the panes are then fed from the input's
			// ancestor, left and right.
			in.updateContents();
			updateContent(ancestorPart, in.getAncestor(), null, false);
			updateContent(leftPart, in.getLeft(), showRelatedLeft, false);
			updateContent(rightPart, in.getRight(), showRelatedRight, false);
			updateActions();
		}
	}

	/**
	 * buildControl makes the viewer's widgets and, through ContentMergeViewer, calls
	 * createControls and createToolItems, so the pages and actions exist before the content
	 * provider and listeners are attached below.
	 */
	public PropertyMergeViewer(Composite parent, CompareConfiguration configuration) {
		super(SWT.NONE, ResourceBundle.getBundle(BUNDLE_NAME), configuration);
		
		buildControl(parent);
		
		String title = getResourceBundle().getString("title");
		// The title comes from the "title" key of the resource bundle and is shown by the compare
		// framework above the viewer.
		getControl().setData(CompareUI.COMPARE_VIEWER_TITLE, title);
		// Registered here and taken off in handleDispose; setIgnoreUpdateRequests also removes and
		// re-adds it around bulk changes.
		IResourceSetListener.INSTANCE.addListener(this);
		
		contentProvider = new PropertyMergeViewerContentProvider(getCompareConfiguration());
		setContentProvider(contentProvider);
		
		// The property is cast straight to Boolean, so a caller must store a Boolean under this
		// key.
		if (configuration.getProperty(CLONE_CROSS_MODEL_REFERENCE_KEY) != null) {
			cloneCrossModelReference = (Boolean)configuration.getProperty(CLONE_CROSS_MODEL_REFERENCE_KEY);
		}
		
		options = new Properties();
		// Each transform key is copied only when present, so the factories can tell an unset
		// option from one that was given.
		if ( configuration.getProperty("com.ibm.datatools.transform.ui.appendNewColumns") != null )
		{
			options.put("com.ibm.datatools.transform.ui.appendNewColumns", configuration.getProperty("com.ibm.datatools.transform.ui.appendNewColumns"));
		}
		if ( configuration.getProperty("com.ibm.datatools.transform.ui.keyColumnOrder") != null )
		{
			options.put("com.ibm.datatools.transform.ui.keyColumnOrder", configuration.getProperty("com.ibm.datatools.transform.ui.keyColumnOrder"));
		}
		
		// Lets undo and redo of copy commands suspend and restore the UI and log timings; removed
		// in handleDispose.
		OperationHistoryFactory.getOperationHistory().addOperationHistoryListener(historyListener);
		// monitor preference store change
		addMonitorOnPreferenceChange();
	}
	
	/**
	 * editorInput is assigned only after the main constructor has finished, so createControls runs
	 * while it is still null; connectGlobalActions is therefore posted with asyncExec to run after
	 * this assignment.
	 */
	public PropertyMergeViewer(Composite parent, CompareConfiguration compareConfiguration, ModelCompareEditorInput modelCompareEditorInput) {
		this(parent, compareConfiguration);
		editorInput = modelCompareEditorInput;
	}
	
	/**
	 * Saves each side's resource only when that side is both editable in the configuration and
	 * dirty, writing an XML declaration and UTF-8 encoding. A failure on the left side is thrown
	 * as a CoreException before the right side is tried, and a side's dirty flag is cleared only
	 * after its save succeeds.
	 */
	public void save(IProgressMonitor pm) throws CoreException {
		if (getCompareConfiguration().isLeftEditable() && leftDirty) {
			Resource r = getLeftResource();
			try {
				Map<Object, Object> options = new HashMap<Object, Object>();
				options.put("DECLARE_XML", Boolean.TRUE);
				options.put("ENCODING", "UTF-8");
				r.save(options);
				setLeftDirty(false);
			} catch (IOException e) {
				throw new CoreException(new Status(IStatus.ERROR, DMPlugin.getDefault().getBundle().getSymbolicName(), IStatus.ERROR, e.getMessage(), e));
			}
		}
		if (getCompareConfiguration().isRightEditable() && rightDirty) {
			Resource r = getRightResource();
			try {
				Map<Object, Object> options = new HashMap<Object, Object>();
				options.put("DECLARE_XML", Boolean.TRUE);
				options.put("ENCODING", "UTF-8");
				r.save(options);
				setRightDirty(false);
			} catch (IOException e) {
				throw new CoreException(new Status(IStatus.ERROR, DMPlugin.getDefault().getBundle().getSymbolicName(), IStatus.ERROR, e.getMessage(), e));
			}
		}
	}
	
	/**
	 * The first ModelCompareInput fixes the item and puts change listeners on the root's left and
	 * right objects; later ones only replace the item, so listeners are attached once per viewer.
	 * Any other ICompareInput is kept as compareInput, and it has to arrive before that first
	 * ModelCompareInput for the editable-content checks to apply. The tool item update runs
	 * through the command manager after the superclass has taken the input.
	 */
	public void setInput(Object input) {
		if (input instanceof ModelCompareInput) {
			if (item == null) {
				item = ((ModelCompareInput)input).getCompareItem();
				CompareItem root = getRootItem();
				if (compareInput != null) {
					// With a compareInput, a side gets a listener only when the configuration
					// allows editing that side and its element is editable content that reports
					// itself editable.
					if (getCompareConfiguration().isLeftEditable()) {
						ITypedElement left = compareInput.getLeft();
						if (left instanceof IEditableContent && ((IEditableContent)left).isEditable()) {
							EObject leftEObject = root.getLeft();
							addModelChangeListener(leftEObject, true);
						}
					}
					if (getCompareConfiguration().isRightEditable()) {
						ITypedElement right = compareInput.getRight();
						if (right instanceof IEditableContent && ((IEditableContent)right).isEditable()) {
							EObject rightEObject = root.getRight();
							addModelChangeListener(rightEObject, false);
						}
					}
				} else {
					// Without a compareInput, a side gets a listener only when its root object has
					// a change recorder; with no root item nothing is listened to.
					if (root != null) {
						EObject left = root.getLeft();
						if (ChangeUtilities.getChangeRecorder(left) != null) {
							addModelChangeListener(left, true);
						}
						EObject right = root.getRight();
						if (ChangeUtilities.getChangeRecorder(right) != null) {
							addModelChangeListener(right, false);
						}
					} 
				}
			} else {
				// Later inputs change only the focused item; the root stays the one cached by
				// getRootItem.
				item  = ((ModelCompareInput)input).getCompareItem();
			}
		} else if (input instanceof ICompareInput) {
			this.compareInput = (ICompareInput)input;
		} 
		super.setInput(input);
		DataToolsPlugin.getDefault().getCommandManager().runCommand(new Runnable() {
			public void run() {
				updateActions();			
			}
		});
	}
	
	/**
	 * Builds the three bordered panes, hosts a property page in each and hooks each page's tab
	 * listener so a tab picked in one pane is mirrored in the others.
	 */
	protected void createControls(Composite composite) {
		ancestorComposite = new Composite(composite, SWT.BORDER | SWT.FLAT);
		leftComposite = new Composite(composite, SWT.BORDER | SWT.FLAT);
		rightComposite = new Composite(composite, SWT.BORDER | SWT.FLAT);
		ancestorComposite.setLayout(new FillLayout());
		leftComposite.setLayout(new FillLayout());
		rightComposite.setLayout(new FillLayout());
		
		ancestorPage = hostProperty(ancestorComposite, ancestorPart);
		leftPage = hostProperty(leftComposite, leftPart);
		rightPage = hostProperty(rightComposite, rightPart);	
		ancestorPage.addTabSelectionListener(ancestorListener);
		leftPage.addTabSelectionListener(leftListener);
		rightPage.addTabSelectionListener(rightListener);
		// Deferred with asyncExec because editorInput is not set yet while the constructor is
		// still running.
		Display.getDefault().asyncExec(new Runnable() {
			public void run() {
				connectGlobalActions();
			}
		});
	}
	
	/**
	 * Icons for the inherited copy actions are filled in before anything is added. The two
	 * show-related actions go into the navigation group, the merge action is added only in one
	 * configuration, and two delta DDL actions follow in their own group. The framework's swap
	 * action is taken out because the left and right panes here are not meant to be exchanged.
	 */
	protected void createToolItems(ToolBarManager toolBarManager) {
		verifyToolbarItems(toolBarManager);
		
		showRelatedLeft = new ShowCompareItemRelatedAction();
		toolBarManager.appendToGroup("navigation", showRelatedLeft);
		showRelatedLeft.setText(Messages.PropertyMergeViewer_SHOW_LEFT_RELATED);
		showRelatedLeft.setToolTipText(Messages.PropertyMergeViewer_SHOW_LEFT_RELATED_TIP);
		showRelatedLeft.setImageDescriptor(CompareUIPlugin.getDefault().getImageDescriptor("related_left.gif"));
		
		showRelatedRight = new ShowCompareItemRelatedAction();
		toolBarManager.appendToGroup("navigation", showRelatedRight);
		showRelatedRight.setText(Messages.PropertyMergeViewer_SHOW_RIGHT_RELATED);
		showRelatedRight.setToolTipText(Messages.PropertyMergeViewer_SHOW_RIGHT_RELATED_TIP);
		showRelatedRight.setImageDescriptor(CompareUIPlugin.getDefault().getImageDescriptor("related_right.gif"));
		
		// Merge is offered only when the right side can be edited and the left cannot, and it
		// always copies left to right.
		if (getCompareConfiguration().isRightEditable() && !getCompareConfiguration().isLeftEditable()) {
			toolBarManager.add(new Separator("merge"));
			mergeLeft = new Action() {
				public void run() {
					CompareItem rootItem = getRootItem();
					if (rootItem == null) return;
					merge(true);
				}
			};
			toolBarManager.appendToGroup("merge", mergeLeft);
			mergeLeft.setText(Messages.PropertyMergeViewer_MERGE_LEFT_RIGHT);
			mergeLeft.setToolTipText(Messages.PropertyMergeViewer_MERGE_LEFT_RIGHT_TIP);
			mergeLeft.setImageDescriptor(CompareUIPlugin.getDefault().getImageDescriptor("copycont_r_co.gif"));
		}
		toolBarManager.add(new Separator("ddl"));
		ddlGenerationLeft = new Action() {
			public void run() {
				CompareItem rootItem = getRootItem();
				if (rootItem == null) return;
				EObject left = rootItem.getLeft();
				generateDeltaDDL(left, false);					
			}	
		};
		toolBarManager.appendToGroup("ddl", ddlGenerationLeft);
		ddlGenerationLeft.setText(Messages.PropertyMergeViewer_DELTA_DDL_GENERATION_LEFT);
		ddlGenerationLeft.setToolTipText(Messages.PropertyMergeViewer_DELTA_DDL_GENERATION_LEFT_TIP);
		ddlGenerationLeft.setImageDescriptor(CompareUIPlugin.getDefault().getImageDescriptor("generateDDL_left.gif"));
		// Stays disabled until updateDeltaDDLUI finds recorded changes on the left side.
		ddlGenerationLeft.setEnabled(false);
		
		// Remove the swap left and right action
		for (IContributionItem item: toolBarManager.getItems()) {
			if (item instanceof ActionContributionItem && 
					((ActionContributionItem) item).getAction() != null) {
				String toolTip = ((ActionContributionItem) item).getAction().getToolTipText();
				String text = ((ActionContributionItem) item).getAction().getText();
				String actionId = ((ActionContributionItem) item).getAction().getActionDefinitionId();
				// The swap action is recognised by any of three marks, its tooltip text, its
				// untranslated label key or its command id, so it is removed whichever of these
				// the running compare framework sets.
				if ((toolTip != null && toolTip.equalsIgnoreCase("Swap Left and Right View"))   
						|| (text != null && text.equalsIgnoreCase("action.SwitchLeftAndRight.label")) 
						|| (actionId != null && actionId.equalsIgnoreCase("org.eclipse.compare.switchLeftAndRight"))) { //$NON-NLS-1$
					toolBarManager.remove(item);
				}
			}
		}
		
		// The right-side DDL action is added after the swap removal loop; both DDL actions share
		// the "ddl" group.
		ddlgenerationRight = new Action() {
			public void run() {
				CompareItem rootItem = getRootItem();
				if (rootItem == null) return;
				EObject right = rootItem.getRight();
				generateDeltaDDL(right, true);					
			}
		};
		toolBarManager.appendToGroup("ddl", ddlgenerationRight);
		ddlgenerationRight.setText(Messages.PropertyMergeViewer_DELTA_DDL_GENERATION_RIGHT);
		ddlgenerationRight.setToolTipText(Messages.PropertyMergeViewer_DELTA_DDL_GENERATION_RIGHT_TIP);
		ddlgenerationRight.setImageDescriptor(CompareUIPlugin.getDefault().getImageDescriptor("generateDDL_right.gif"));
		// Stays disabled until updateDeltaDDLUI finds recorded changes on the right side.
		ddlgenerationRight.setEnabled(false);
	}
	
	/**
	 * Gives the framework's copy-all actions their enabled and disabled icons from the compare
	 * bundle when they have none, and leaves icons that are already set alone. If the compare
	 * bundle cannot be found nothing is changed.
	 */
	private void verifyToolbarItems(ToolBarManager toolBarManager) {
		Bundle bundle = Platform.getBundle("org.eclipse.compare");
		if(bundle == null){
			return;
		}
		IContributionItem[] items = toolBarManager.getItems();
		for(int i=0; i< toolBarManager.getSize(); i++){
			if(items[i] instanceof ActionContributionItem){
				ActionContributionItem ci = (ActionContributionItem)items[i];
				IAction action = ci.getAction();
				if(action == null){
					continue;
				}
				// Actions are matched by command id; the left-to-right copy gets the copy_r icons
				// and the right-to-left copy gets the copy_l icons.
				if("org.eclipse.compare.copyAllLeftToRight".equals(action.getActionDefinitionId())){
					if(action.getImageDescriptor()== null){
						Path path = new Path("/icons/full/elcl16/copy_r_co.png");
						action.setImageDescriptor(ImageDescriptor.createFromURL(FileLocator.find(bundle, path, null)));
					}
					if(action.getDisabledImageDescriptor()== null){
						Path path = new Path("/icons/full/dlcl16/copy_r_co.png");
						action.setDisabledImageDescriptor(ImageDescriptor.createFromURL(FileLocator.find(bundle, path, null)));
					}
				}
				else if("org.eclipse.compare.copyAllRightToLeft".equals(action.getActionDefinitionId())){
					if(action.getImageDescriptor()== null){
						Path path = new Path("/icons/full/elcl16/copy_l_co.png");
						action.setImageDescriptor(ImageDescriptor.createFromURL(FileLocator.find(bundle, path, null)));
					}
					if(action.getDisabledImageDescriptor()== null){
						Path path = new Path("/icons/full/dlcl16/copy_l_co.png");
						action.setDisabledImageDescriptor(ImageDescriptor.createFromURL(FileLocator.find(bundle, path, null)));
					}
				}
			}
		}
	}
	
	/**
	 * The ancestor pane is shown only when the layout gives it some width; with a width of zero it
	 * is hidden instead of being sized.
	 */
	protected void handleResizeAncestor(int x, int y, int width, int height) {
		if (width > 0) {
			ancestorComposite.setVisible(true);
			ancestorComposite.setBounds(x, y, width, height);
		} else {
			ancestorComposite.setVisible(false);
		}
	}

	/**
	 * The right pane starts after the left pane and the center gap; for example x 0, leftWidth 300
	 * and centerWidth 20 put the right pane at x 320.
	 */
	protected void handleResizeLeftRight(int x, int y, int leftWidth, int centerWidth, int rightWidth, int height) {
		leftComposite.setBounds(x, y, leftWidth, height);
		rightComposite.setBounds(x + leftWidth + centerWidth, y, rightWidth, height);
	}
	
	/**
	 * Framework callback for a new selection in the structure viewer. Unlike notifyChanged it
	 * passes changeTab as true, so each pane switches to and highlights the tab that shows the
	 * focused feature. The work runs through the command manager.
	 */
	protected void updateContent(final Object ancestor, final Object left, final Object right) {
		DataToolsPlugin.getDefault().getCommandManager().runCommand(new Runnable() {
			public void run() {
				updateContent(ancestorPart, ancestor, null, true);
				updateContent(leftPart, left, showRelatedLeft, true);
				updateContent(rightPart, right, showRelatedRight, true);
				updateActions();			
			}
		});
	}
	
	/**
	 * Returns early when the flag would not change, so repeated model notifications do not call
	 * the superclass again; the superclass is told only when a compareInput exists.
	 */
	protected void setLeftDirty(boolean dirty) {
		if (dirty == leftDirty) return;
		leftDirty = dirty;
		if (compareInput != null) {
			super.setLeftDirty(dirty);
		}
	}
	
	/**
	 * Mirrors setLeftDirty for the right side.
	 */
	protected void setRightDirty(boolean dirty) {
		if (dirty == rightDirty) return;
		rightDirty = dirty;
		if (compareInput != null) {
			super.setRightDirty(dirty);
		}
	}
	
	/**
	 * Reads the modified flag of the right root's resource, and is false when there is no root
	 * item.
	 */
	public boolean isRightModified() {
	    return getRightResource() != null ? getRightResource().isModified() : false;
	}
	
	public ModelCompareEditorInput getEditorInput() {
		return editorInput;
	}
	
	protected void closeExplorers() {
	}

	protected void showExplorers() {
	}		

	/**
	 * Turned on, it stops the structure viewer's label refresh and takes both the label provider
	 * and this viewer off the resource set listener, so bulk changes do not trigger a refresh per
	 * notification. Turned off, it re-adds both, refreshes the tree, reselects to refresh the
	 * panes and shows the current item again. Calls must come in on/off pairs, because there is no
	 * counter.
	 */
	public void setIgnoreUpdateRequests(boolean ignore) {
		if (editorInput == null) return;
		if (ignore) {
			CompareTableTreeViewer structureViewer = editorInput.getStructureViewer();
			structureViewer.setHandleLabelProviderChanged(false);
			IResourceSetListener.INSTANCE.removeListener((CompareLabelProvider)structureViewer.getLabelProvider());
			IResourceSetListener.INSTANCE.removeListener(this);
		} else {
			CompareTableTreeViewer structureViewer = editorInput.getStructureViewer();
			structureViewer.setHandleLabelProviderChanged(true);
			IResourceSetListener.INSTANCE.addListener((CompareLabelProvider)structureViewer.getLabelProvider());
			IResourceSetListener.INSTANCE.addListener(this);
			// Refresh structure viewer
			structureViewer.refresh();
			// Setting the same first element again makes the structure viewer fire a selection, so
			// the panes are rebuilt from the refreshed model.
			if (((StructuredSelection)structureViewer.getSelection()).getFirstElement() != null) {
				structureViewer.setSelection(new StructuredSelection(((StructuredSelection)structureViewer.getSelection()).getFirstElement()));
			} else {
				// With nothing selected, the first tree item is selected when it has data.
				if (structureViewer.getTree() != null && structureViewer.getTree().getItem(0) != null &&
						structureViewer.getTree().getItem(0).getData() != null) {
					structureViewer.setSelection(new StructuredSelection(structureViewer.getTree().getItem(0).getData()));
				}
			}
			//refresh structure viewer finished
			if( item instanceof VirtualPropertiesDescendantCompareItem){
				updateContent(null, item.getParent().getLeft(), item.getParent().getRight());
			}else if(!CompareItemUtil.isItemObjectDisaplayable(item)){
				CompareItem parent = item.getParent();
				while( parent != null && !CompareItemUtil.isItemObjectDisaplayable(parent) ){
					parent = parent.getParent();
				}
				if( parent != null){
					updateContent(null, parent.getLeft(), parent.getRight());
				}
				
			}else{
				updateContent(null, item.getLeft(), item.getRight());				
			}
		}
	}
	
	/**
	 * Copies one whole side onto the other in a background job. Resources that are not
	 * DataModelResources are remembered so the job can mark them modified afterwards. A read-only
	 * target ends the copy before anything is suspended; otherwise structure updates, key
	 * migration prompts and explorers are turned off here and turned back on by the job's
	 * taskDone.
	 */
	protected void copy(boolean leftToRight) {
		Resource leftResource = null;
		Resource rightResource = null;
		CompareItem rootItem = getRootItem();
		if (rootItem.getLeft() != null && !(rootItem.getLeft().eResource() instanceof DataModelResource)) {
			leftResource = rootItem.getLeft().eResource();
		}
		if (rootItem.getRight() != null && !(rootItem.getRight().eResource() instanceof DataModelResource)) {
			rightResource = rootItem.getRight().eResource();
		}
		// Checked before any UI state changes, so returning here leaves nothing to restore.
		boolean readOnly = checkReadOnly(rootItem, leftToRight);
		if (readOnly) {
			return;
		}
		// Built once per copy and shared by every command the job creates, so all of them use the
		// same element and unpaired maps.
		SynchronizationCommandFactory.SynchronizationInfo syncInfo = new SynchronizationCommandFactory.SynchronizationInfo(rootItem, leftToRight, cloneCrossModelReference);
		setIgnoreUpdateRequests(true);
		disableKeyMigrationPrompt();
		closeExplorers();
		List<CompareItem> itemList = getItemList();
		
		Job j = new SyncJob(itemList, item, syncInfo, leftToRight, leftResource,
				rightResource, options);
		// Shown to the user as a long-running job; the MUTEX rule set in SyncJob keeps two copies
		// from running at the same time.
		j.setUser(true);
		j.setPriority(Job.LONG);
		j.schedule();
	}
	
	/**
	 * The target side is the one validated: the right resource when copying left to right,
	 * otherwise the left resource.
	 */
	private boolean checkReadOnly(CompareItem root, boolean leftToRight) {
		boolean readOnly = false;
		if (leftToRight && !validateEdit(root.getRight().eResource())) {
			readOnly = true;
		} else if (!leftToRight && !validateEdit(root.getLeft().eResource())) {
			readOnly = true;
		}
		return readOnly;
	}
	/**
	 * A null resource and one without a platform resource path both count as editable; a workspace
	 * file is passed to the workspace's validateEdit with the active shell as the prompt context.
	 * Any Throwable leaves the result false, so the copy is then treated as read-only.
	 */
	private boolean validateEdit(Resource resource) {
		if (resource == null) return true;
		boolean isOK = false;
		try {
			String file = DataToolsCommand.getPlatformResourcePath(resource);
			if (file == null) {
				isOK = true; // it isn't a file based resource
			} else {
				IPath path = new Path(file);
				IFile f = ResourcesPlugin.getWorkspace().getRoot().getFile(path);
				Shell shell = Display.getDefault().getActiveShell();
				isOK = ResourcesPlugin.getWorkspace().validateEdit(new IFile[] { f }, shell).isOK();
			}
		} catch (Throwable e) {
		}
		return isOK;
	}
	
	/**
	 * Saves each of the three prompt settings and turns off those that are on. It is paired with
	 * restoreKeyMigrationPrompt, which must run afterwards to bring the settings back.
	 */
	private void disableKeyMigrationPrompt() {
		// disable the key migration prompt messages when comparing model
		
		// disable the key migration prompt
		savedKeyMigrationPromptOption = ICorePreferenceService.INSTANCE.getKeyMigrationPromptOption();
		if (savedKeyMigrationPromptOption) {			
			ICorePreferenceService.INSTANCE.setKeyMigrationPromptOption(false);
		}
		
	    // disable the key migration prompt when delete a object
		savedKeyMigrationDeletePromptOption = ICorePreferenceService.INSTANCE.getKeyMigrationDeletePromptOption();
		if (savedKeyMigrationDeletePromptOption) {									
			ICorePreferenceService.INSTANCE.setKeyMigrationDeletePromptOption(false);
		}

		// disable the key migration prompt when rename a object
		savedKeyMigrationRenamePromptOption = ICorePreferenceService.INSTANCE.getKeyMigrationRenamePromptOption();
		if (savedKeyMigrationRenamePromptOption) {									
			ICorePreferenceService.INSTANCE.setKeyMigrationRenamePromptOption(false);
		}
	}
	
	/**
	 * Writes a setting back only when it now differs from the saved value, so unchanged
	 * preferences are not written and do not fire change events.
	 */
	private void restoreKeyMigrationPrompt() {
		// retrieve current preference values 
		boolean currentKeyMigrationPromptOption = ICorePreferenceService.INSTANCE.getKeyMigrationPromptOption();
		boolean currentKeyMigrationDeletePromptOption = ICorePreferenceService.INSTANCE.getKeyMigrationDeletePromptOption();
		boolean currentKeyMigrationRenamePromptOption = ICorePreferenceService.INSTANCE.getKeyMigrationRenamePromptOption();
		
	    // restore the key migration prompt to original setting
		if (savedKeyMigrationPromptOption != currentKeyMigrationPromptOption) {							
			ICorePreferenceService.INSTANCE.setKeyMigrationPromptOption(savedKeyMigrationPromptOption);
		}
	    // restore the key migration prompt to original setting
		if (savedKeyMigrationDeletePromptOption != currentKeyMigrationDeletePromptOption) {						
			ICorePreferenceService.INSTANCE.setKeyMigrationDeletePromptOption(savedKeyMigrationDeletePromptOption);
		}
	    // restore the key migration prompt to original setting
		if (savedKeyMigrationRenamePromptOption != currentKeyMigrationRenamePromptOption) {	
			ICorePreferenceService.INSTANCE.setKeyMigrationRenamePromptOption(savedKeyMigrationRenamePromptOption);
		}
	}

	/**
	 * Collects the compare items behind the ModelCompareInput elements selected in the structure
	 * viewer, skipping any other kind of element. The list is empty when there is no editor input,
	 * no structure viewer or no selection.
	 */
	private List<CompareItem> getItemList() {
		List<CompareItem> itemList = new ArrayList<CompareItem>();
		if (editorInput != null) {
			CompareTableTreeViewer structureViewer = editorInput.getStructureViewer();
			if (structureViewer != null) {
				if (structureViewer.getSelection() != null) {
					StructuredSelection selection = (StructuredSelection)structureViewer.getSelection();
					Iterator iterator = selection.iterator();
					while( iterator.hasNext() ) {
						Object object = iterator.next();
						if (object instanceof ModelCompareInput) {
							itemList.add(((ModelCompareInput)object).getCompareItem());
						}
					}
				} else {
					return itemList;				
				}
			}
		}

		return itemList;
	}
	
	/**
	 * Captures everything the copy needs when it is scheduled, so later changes to the viewer's
	 * fields do not affect a job already queued. It runs off the UI thread, and taskDone hands UI
	 * restoration back to the display thread.
	 */
	private class SyncJob extends Job {

		private final List<CompareItem> itemList;
		private final boolean leftToRight;
		private final Resource leftResource;
		private final Resource rightResource;
		private final CompareItem item;
		private final SynchronizationCommandFactory.SynchronizationInfo syncInfo;
		private final Properties options;

		public SyncJob(List<CompareItem> itemList, CompareItem item,
				SynchronizationCommandFactory.SynchronizationInfo syncInfo, boolean leftToRight,
				Resource leftResource, Resource rightResource, Properties options) {
			super("Synchronize Job"); //$NON-NLS-1$
			this.itemList = itemList;
			this.item = item;
			this.syncInfo = syncInfo;
			this.leftToRight = leftToRight;
			this.leftResource = leftResource;
			this.rightResource = rightResource;
			this.options = options;
			// The shared MUTEX rule keeps copies from any viewers from running at the same time.
			setRule(PropertyMergeViewer.MUTEX);
		}

		/**
		 * Lets callers find or wait for copy jobs through the job manager using the family string
		 * "Synchronize Job".
		 */
		public boolean belongsTo(Object family) {
			if ("Synchronize Job".equals(family)) { //$NON-NLS-1$
				return true;
			}
			return false;
		}

		/**
		 * Widens the item list with dependent items and turns off explorer refresh, then builds
		 * one top-level composite: with more than one item, a command per item; otherwise a single
		 * command for the focused item. Highlight commands go first when the highlight option is
		 * on. The composite runs only when at least one command was added. The finally block
		 * always runs taskDone, so the UI is restored even after a cancel or an early return.
		 */
		public IStatus run(final IProgressMonitor monitor) {
			final long starttime = System.currentTimeMillis();
			if ( DataToolsPlugin.isPerformanceTrackingOption())
			{
				CompareUIPlugin.getDefault().writeLog(IStatus.INFO, 0,
						"Data Object Compare - copy started", null);
			}
			try {
				CompareItem rootItem = getRootItem();
				monitor.beginTask("Executing synchronization...", IProgressMonitor.UNKNOWN);
				if (monitor.isCanceled()) {
					// A cancelled job returns here, but the finally block still calls taskDone,
					// which restores everything copy turned off.
					return Status.CANCEL_STATUS;
				}
				// Changes itemList in place; a single selection with two dependent items becomes
				// three items and takes the multi-item path below.
				addRelatedCompareItems(itemList, leftToRight);
				setEnableExplorerRefresh(leftToRight, rootItem, false);
				ICommand composite;
				if (itemList.size() > 1) {
					composite = new SuppressRefreshCompositeCommand(syncCommandLabel);
					((SuppressRefreshCompositeCommand)composite).setIsTop(true);
					boolean hasCommand = false;
					if (highlightOptionSelected()) {
						ICommand highlightCommand = CommandUtilities.createHighlightCmds(itemList, leftToRight);
						if (highlightCommand != null) {
							composite.compose(highlightCommand);
							hasCommand = true;
						}
					}
					for (Iterator iterator = itemList.iterator(); iterator.hasNext();) {
						CompareItem item0 = (CompareItem) iterator.next();
						ICommand cmd = SynchronizationCommandFactory.createSynchronizationCommand(item0, syncInfo.getElementMap(), syncInfo.getUnpairedMap(), leftToRight, syncInfo.isCloneCrossModelReference(), options);
						if (cmd != null) {
							// Each item's command gets validation turned off before it joins the
							// composite, so validation is not run inside the copy's transactions.
							disableValidation(cmd);
							composite.compose(cmd);
							hasCommand = true;
						}
					}
					if (hasCommand) {
						DataToolsPlugin.getDefault().getCommandManager().execute(composite, monitor, null);
					}
					composite = null;
				} else {
					// On the single-item path, a non-root item that is not in the list is not
					// copied at all; a root item is copied even when the list is empty.
					if (item.getParent() != null && !itemList.contains(item)) return Status.OK_STATUS;
					composite = new SuppressRefreshCompositeCommand(syncCommandLabel);
					((SuppressRefreshCompositeCommand)composite).setIsTop(true);
					boolean hasCommand = false;
					if (highlightOptionSelected()) {
						ICommand highlightCommand = CommandUtilities.createHighlightCmds(itemList, leftToRight);
						if (highlightCommand != null) {
							composite.compose(highlightCommand);
							hasCommand = true;
						}
					}
					ICommand cmd = SynchronizationCommandFactory.createSynchronizationCommand(item, syncInfo.getElementMap(), syncInfo.getUnpairedMap(), leftToRight, syncInfo.isCloneCrossModelReference(), options);
					if (cmd != null) {
						// A nested composite of the same kind is marked top as well, in the same
						// way as the composite that wraps it.
						if(cmd instanceof SuppressRefreshCompositeCommand){
							((SuppressRefreshCompositeCommand)cmd).setIsTop(true);
						}
						disableValidation(cmd);
						composite.compose(cmd);
						hasCommand = true;
					}
					if (hasCommand) {
						DataToolsPlugin.getDefault().getCommandManager().execute(composite, monitor, null);
					}
					cmd = null;
				}
			} finally {
				monitor.done();
				taskDone(starttime);
			}
			return Status.OK_STATUS;
		}

		/**
		 * Walks a snapshot of the list, or of the current item alone when the list is empty, so
		 * that insertions into itemList do not disturb the walk. For each item with a registered
		 * provider, its after items are moved to just after it, its before items to just before
		 * it, and its invalid items are removed. For example, with [A, B] and a provider for A
		 * returning after [B, C] and before [D], the list becomes [A, B, C] and then [D, A, B, C].
		 */
		private void addRelatedCompareItems(List<CompareItem> itemList, boolean leftToRight) {

			List<CompareItem> itemListCopy = new ArrayList<CompareItem>();
			itemListCopy.addAll(itemList);

			/* Add the current item to the list if the list is empty */
			if (itemListCopy.size() == 0)
				itemListCopy.add(item);

			for (Iterator itemListCopyIterator = itemListCopy.iterator(); itemListCopyIterator.hasNext();) {
				Object obj = itemListCopyIterator.next();
				if (obj instanceof CompareItem) {
					CompareItem it = (CompareItem)obj;
					// The type name comes from the left object, or from the right when the left is
					// missing; with neither, the lookup key is the item's name alone.
					String objectType = "";
					if (it.getLeft() != null)
						objectType = it.getLeft().getClass().getSimpleName();
					else {
						if (it.getRight() != null)
							objectType = it.getRight().getClass().getSimpleName();
					}

					ICompareItemDependentItemProvider dependentItemsProvider = (ICompareItemDependentItemProvider)compareItemDependentItemProviderTable.get(objectType + it.getName());
					if (dependentItemsProvider == null)
						continue;
					try
					{
						/* Get the dependent items */
						DependentCompareItems dependentCompareItems = dependentItemsProvider.getDependentCompareItems(it, itemListCopy, leftToRight);
						List<CompareItem> syncBeforeCompareItems = dependentCompareItems.getSyncBeforeItems();
						List<CompareItem> syncAfterCompareItems = dependentCompareItems.getSyncAfterItems();
						List<CompareItem> invalidItems = dependentCompareItems.getInvalidItems();

						/* Add the dependent items to itemList */
						int index = 0;
						if (syncAfterCompareItems.size() > 0) {
							// Items are removed before being inserted so that none appears twice;
							// this removeAll takes out every equal entry.
							itemList.removeAll(syncAfterCompareItems);
							index = itemList.indexOf(it);
							// When the item is last, the after items are appended; otherwise they
							// go at index + 1.
							if (index == itemList.size() - 1)
								itemList.addAll(syncAfterCompareItems);
							else
								itemList.addAll(index + 1, syncAfterCompareItems);
						}
						if (syncBeforeCompareItems.size() > 0) {
							itemList.removeAll(syncBeforeCompareItems);
							index = itemList.indexOf(it);
							// Before items are appended when the item is no longer in the list,
							// and otherwise are inserted at its position, which pushes it back.
							if (index == -1)
								itemList.addAll(syncBeforeCompareItems);
							else
								itemList.addAll(index, syncBeforeCompareItems);
						}

						/* Remove the invalid items from itemList */
						if (invalidItems.size() > 0)
							itemList.removeAll(invalidItems);
					}
					catch (RuntimeException re)
					{
						IStatus status = new Status(IStatus.ERROR, DMPlugin.getDefault().getBundle().getSymbolicName(), IStatus.ERROR, "Error getting dependent compare item for the selected compare items", re);
						DMPlugin.getDefault().getLog().log(status);
					}
					finally 
					{
						try
						{
							// cleanUp runs whether or not the lookup failed; its own runtime
							// errors are logged so that other items are still handled.
							dependentItemsProvider.cleanUp();
						}
						catch (RuntimeException re)
						{
							IStatus status = new Status(IStatus.ERROR, DMPlugin.getDefault().getBundle().getSymbolicName(), IStatus.ERROR, "Error running the cleanup method of a dependent compare item provider", re);
							DMPlugin.getDefault().getLog().log(status);
						}
					}
				}
			}
		}

		/**
		 * The finish time is taken on the job thread, and the rest runs on the display thread.
		 * Minutes and seconds come from whole seconds, so 125000 ms is logged as 2 minutes 5
		 * seconds. The remembered resources are marked modified and the target side dirty; the
		 * finally block still turns explorers, prompts and DDL buttons back on if an earlier step
		 * throws. A second timing covers only this UI work.
		 */
		private void taskDone(final long starttime) {
			final long finishtime1 = System.currentTimeMillis();
			Display.getDefault().asyncExec(new Runnable() {

				public void run() {
					try {
						long mins = ((finishtime1 - starttime) / 1000) / 60;
						long secs = ((finishtime1 - starttime) / 1000) % 60;
						if ( DataToolsPlugin.isPerformanceTrackingOption())
						{
							CompareUIPlugin.getDefault().writeLog(IStatus.INFO, 0,
									"Data Object Compare - copy finished and took " + mins + " minutes " + secs + " seconds", null);
						}
						if (leftResource != null) {
							leftResource.setModified(true);
						}
						if (rightResource != null) {
							rightResource.setModified(true);
						}
						// The side that received the copy is marked dirty: the right when copying
						// left to right.
						if (leftToRight) {
							setRightDirty(true);
						} else {
							setLeftDirty(true);
						}
						setIgnoreUpdateRequests(false);
					} finally {
						setEnableExplorerRefresh(leftToRight, getRootItem(), true);
						restoreKeyMigrationPrompt();
						showExplorers();
						updateDeltaDDLUI(false);
						long finishtime2 = System.currentTimeMillis();
						long mins = ((finishtime2 - finishtime1) / 1000) / 60;
						long secs = ((finishtime2 - finishtime1) / 1000) % 60;
						if ( DataToolsPlugin.isPerformanceTrackingOption())
						{
							CompareUIPlugin.getDefault().writeLog(IStatus.INFO, 0,
									"PropertyMergeViewer - UI refresh took " + mins + " minutes " + secs + " seconds", null);
						}
					}
				}
			});
		}
	}

	/**
	 * Turns on the no-validation transaction option for an EMF operation, or for each command
	 * inside a SuppressRefreshCompositeCommand, recursively. The command's existing options are
	 * copied after the default is set, so a value it already had for that key is kept. Other
	 * command types are left unchanged.
	 */
	private void disableValidation(ICommand cmd) {
		Map<Object, Object> transactionOptions = new HashMap<Object, Object>();
		transactionOptions.put(Transaction.OPTION_NO_VALIDATION, Boolean.TRUE);
		if (cmd instanceof SuppressRefreshCompositeCommand) {
			SuppressRefreshCompositeCommand composite = (SuppressRefreshCompositeCommand)cmd;
			for (Iterator iter = composite.iterator(); iter.hasNext();) {
				ICommand n_cmd = (ICommand)iter.next();
				disableValidation(n_cmd);
			}
		} else if (cmd instanceof AbstractEMFOperation) {
			Map txOptions = ((AbstractEMFOperation)cmd).getOptions();
			for (Object k : txOptions.keySet()) {
				transactionOptions.put(k, txOptions.get(k));
			}
			((AbstractEMFOperation)cmd).setOptions(transactionOptions);
		}
	}

	private long getCommandCount(ICommand cmd, long cmd_count) {
		if (cmd instanceof DataToolsCompositeTransactionalCommand) {
			DataToolsCompositeTransactionalCommand composite = (DataToolsCompositeTransactionalCommand)cmd;
			for (Iterator iter = composite.iterator(); iter.hasNext();) {
				ICommand n_cmd = (ICommand)iter.next();
				cmd_count = getCommandCount(n_cmd, cmd_count);
			}
			return cmd_count;
		} else {
			cmd_count++;
			return cmd_count;
		}
	}

	/**
	 * Runs on the calling thread, not as a job. With more than one selected item it builds a
	 * command per item under the merge label; otherwise it builds one command for the focused item
	 * under the sync label. Highlight commands go first when the option is on. The composite runs
	 * only if it received a command, with structure updates and explorer refresh turned off and
	 * restored in a finally block.
	 */
	protected void merge(boolean leftToRight) {
		final long starttime = System.currentTimeMillis();
		if ( DataToolsPlugin.isPerformanceTrackingOption())
		{
			CompareUIPlugin.getDefault().writeLog(IStatus.INFO, 0,
					"Data Object Compare - merge started", null);
		}
		CompareItem rootItem = getRootItem();
		List<CompareItem> itemList = getItemList();
		ICommand composite;
		if (itemList.size() > 1) {
			composite = new DataToolsCompositeTransactionalCommand(mergeCommandLabel);
			boolean hasCommand = false;
			if (highlightOptionSelected()) {
				ICommand highlightCommand = MergeCommandFactory.createMergeHighlightCommand(item, itemList, leftToRight);
				if (highlightCommand != null) {
					composite.compose(highlightCommand);
					hasCommand = true;
				}
			}
			for (Iterator iterator = itemList.iterator(); iterator.hasNext();) {
				CompareItem item0 = (CompareItem) iterator.next();
				// The same root item is passed for every selected item, so each command is built
				// relative to the whole comparison.
				ICommand cmd = MergeCommandFactory.createMergeSynchronizationCommand(item0, leftToRight, cloneCrossModelReference, options, rootItem, true);
				// A null command fails the instanceof test, so this marking is safe to do before
				// the null check that follows.
				if(cmd instanceof SuppressRefreshCompositeCommand){
					((SuppressRefreshCompositeCommand)cmd).setIsTop(true);
				}
				if (cmd != null) {
					composite.compose(cmd);
					hasCommand = true;
				}
			}
			if (hasCommand) {
				setIgnoreUpdateRequests(true);
				setEnableExplorerRefresh(leftToRight, rootItem, false);
				try {
					DataToolsPlugin.getDefault().getCommandManager().execute(composite); 
				} finally {
					setEnableExplorerRefresh(leftToRight, rootItem, true);
					setIgnoreUpdateRequests(false);
					updateDeltaDDLUI(false);
				}
			}
			composite = null;
			return;
		} else {
			// This path ignores the selection and merges the focused item, even when nothing is
			// selected.
			composite = new DataToolsCompositeTransactionalCommand(syncCommandLabel);
			boolean hasCommand = false;
			if (highlightOptionSelected()) {
				ICommand highlightCommand = MergeCommandFactory.createMergeHighlightCommand(item, itemList, leftToRight);
				if (highlightCommand != null) {
					composite.compose(highlightCommand);
					hasCommand = true;
				}
			}
			ICommand cmd = MergeCommandFactory.createMergeSynchronizationCommand(item, leftToRight, cloneCrossModelReference, options, rootItem, true);
			if (cmd != null) {
				if(cmd instanceof SuppressRefreshCompositeCommand){
					((SuppressRefreshCompositeCommand)cmd).setIsTop(true);
				}
				composite.compose(cmd);
				hasCommand = true;
			}
			if (hasCommand) {
				setIgnoreUpdateRequests(true);
				setEnableExplorerRefresh(leftToRight, rootItem, false);
				try {
					DataToolsPlugin.getDefault().getCommandManager().execute(composite);
				} finally {
					setEnableExplorerRefresh(leftToRight, rootItem, true);
					setIgnoreUpdateRequests(false);
					updateDeltaDDLUI(false);
				}
			}
			composite = null;
		}
		long finishtime = System.currentTimeMillis();
		// Whole minutes and leftover seconds of the elapsed time, only for the performance log.
		long mins = ((finishtime - starttime) / 1000) / 60;
		long secs = ((finishtime - starttime) / 1000) % 60;
		if ( DataToolsPlugin.isPerformanceTrackingOption())
		{
			CompareUIPlugin.getDefault().writeLog(IStatus.INFO, 0,
					"Data Object Compare - merge finished and took " + mins + " minutes " + secs + " seconds", null);
		}
	}
	
	protected byte[] getContents(boolean left) {
		return null;
	}
	
	/**
	 * Refreshes enablement of the inherited toolbar items for the current input.
	 */
	private void updateActions() {
		updateToolItems();
	}
	
	/**
	 * Only in the mode without a compareInput, each DDL button is enabled when its side is dirty,
	 * has a change recorder and that recorder holds changes. Passing summarize true asks each
	 * recorder to summarize before the check; the undo path does this.
	 */
	private void updateDeltaDDLUI(boolean summarize) {
		if (compareInput == null) {
			if (ddlGenerationLeft != null) {
				boolean leftEnabled = false;
				if (leftDirty) {
					DataToolsChangeRecorder rl = ChangeUtilities.getChangeRecorder(getRootItem().getLeft());
					if (rl != null) {
						if (summarize) {
							rl.summarize();
						}
						leftEnabled = !isChangesEmpty(getRootItem().getLeft(), rl);
					}
				}
				ddlGenerationLeft.setEnabled(leftEnabled);
			}
			if (ddlgenerationRight != null) {
				boolean rightEnabled = false;
				if (rightDirty) {
					DataToolsChangeRecorder rr = ChangeUtilities.getChangeRecorder(getRootItem().getRight());
					if (rr != null) {
						if (summarize) {
							rr.summarize();
						}
						rightEnabled = !isChangesEmpty(getRootItem().getRight(), rr);
					}
				}
				ddlgenerationRight.setEnabled(rightEnabled);
			}
		}
	}

	/**
	 * A recorder counts as empty when it is missing, has no change description, or its description
	 * lists no object changes and no objects to attach and the recorder has no objects to detach.
	 * The checks stop at the first non-empty one.
	 */
	private boolean isChangesEmpty(EObject rootCompareObject, DataToolsChangeRecorder r) {
		if (r == null) return true;
		ChangeDescription d = r.getDataToolsChangeDescription();
		if (d == null) return true;
		boolean isEmpty = true;
		EMap map = d.getObjectChanges();
		if (map != null && !map.isEmpty()) isEmpty = false;
		EList list = null;
		if (isEmpty) {
			list = d.getObjectsToAttach();
			if (list != null && !list.isEmpty()) isEmpty = false;
		}
		if (isEmpty) {
			list = r.getObjectsToDetach();
			if (list != null && !list.isEmpty()) isEmpty = false;
		}
		return isEmpty;
	}
	
	/**
	 * The page is stored on the part so updateContent can reach it later, and it is initialised
	 * with a page site built from the part's site before its control is created.
	 */
	private TabbedPropertySheetPage hostProperty(Composite parent, NullWorkbenchPart part) {
		part.page = new PropertySheetPage(part);
		part.page.init(new NullPageSite((NullViewSite)part.getSite()));
		part.page.createControl(parent);		
		return part.page;
	}
	
	private void updateContent(NullWorkbenchPart part, Object value, ShowCompareItemRelatedAction action, boolean changeTab) {
		if (value instanceof ModelCompareElement) {
			value = ((ModelCompareElement)value).getEObject();
		}
		NullPartService service = (NullPartService)part.getSite().getWorkbenchWindow().getPartService();
		IPartListener listener = service.listener;
		if (listener != null) listener.partActivated(part);
		StructuredSelection selection = null;
		if (value != null) {
			selection = new StructuredSelection(value);
		} else {
			selection = new StructuredSelection();
		}
		// A throwaway selection is sent first so the page always sees a different selection and
		// rebuilds its tabs, even when the value is the one already shown.
		part.page.selectionChanged(part, new StructuredSelection(new Object()));
		part.page.selectionChanged(part, selection);
		// The show-related action for that side tracks the same selection; the ancestor pane
		// passes no action.
		if (action != null) {
			action.selectionChanged(selection);
		}

		if (changeTab) {
			EStructuralFeature feature = getFocusFeature();
			if (feature != null) {
				// Tab descriptors are computed for the new selection, and each is turned into tab
				// contents only to read its sections' features.
				TabbedPropertyRegistry registry = TabbedPropertyRegistryFactory.getInstance().createRegistry(part);
				ITabDescriptor[] tabDescriptors = registry.getTabDescriptors(part, selection);
				for (int i = 0; i < tabDescriptors.length; i++) {
					TabContents tab = tabDescriptors[i].createTab();
	                ISection[] sections = tab.getSections();
					for (int j = 0; j < sections.length; j++) {
						if (sections[j] instanceof IComparableSection) {
							IComparableSection cs = (IComparableSection)sections[j];
							EStructuralFeature[] fs = cs.getFeatures();
							if (fs != null) {
								for (int k = 0; k < fs.length; k++) {
									if (fs[k] == feature) {
										// Tabs are matched by their visible text; if several tabs
										// contain the feature, the last one selected stays
										// showing.
										selectTab(tabDescriptors[i].getText(), part.page);
										highlight(feature, j, part.page);
									}
								}
							}
						}
					}
				}
			}
		}
	}
	
	/**
	 * Points the editor's global undo and redo slots at handlers for its workbench part, so undo
	 * and redo in the compare editor reach the shared operation history. Nothing happens without
	 * an editor input or action bars.
	 */
	private void connectGlobalActions() {
		if (editorInput == null) return;
		IActionBars actionBars = editorInput.getActionBars();
		IWorkbenchPart part = editorInput.getWorkbenchPart();
		if (actionBars != null) {
			actionBars.setGlobalActionHandler(ActionFactory.UNDO.getId(),
				GlobalActionManager.getInstance().createActionHandler(part, GlobalActionId.UNDO));
			actionBars.setGlobalActionHandler(ActionFactory.REDO.getId(),
				GlobalActionManager.getInstance().createActionHandler(part, GlobalActionId.REDO));
			actionBars.updateActionBars();
		}
	}
	
	/**
	 * Walks up the control's parents until one carries a CompareEditor as its data, and returns
	 * that editor; it stops with null at the top or at a disposed control.
	 */
	public static IWorkbenchPart findWorkbenchPart(Control c) {
		while (c != null && !c.isDisposed()) {
			Object data = c.getData();
			if (data instanceof CompareEditor) {
				return (IWorkbenchPart)data;
			}
			c = c.getParent();
		}
		return null;
	}
	
	/**
	 * Shows the chosen tab in every page whose listener does not already report it. A page that
	 * already matches is skipped, which also ends any repeated propagation once all three pages
	 * show the same tab.
	 */
	private void tabSelectionChanged(String tabName) {
		if (ancestorPage != null && !tabName.equals(ancestorListener.getCurrentTabName())) {
			selectTab(tabName, ancestorPage);
		}
		if (leftPage != null && !tabName.equals(leftListener.getCurrentTabName())) {
			selectTab(tabName, leftPage);
		}
		if (rightPage != null && !tabName.equals(rightListener.getCurrentTabName())) {
			selectTab(tabName, rightPage);
		}
	}
	
	/**
	 * Walks the tab list until it returns null, compares each entry's label with tabName and
	 * selects the first match by descriptor id; with no match the page keeps its tab.
	 */
	private void selectTab(String tabName, TabbedPropertySheetPage p) {
		TabbedPropertyComposite t = (TabbedPropertyComposite)p.getControl();
		TabbedPropertyList l = t.getList();
		for (int i = 0; l.getElementAt(i) != null; i++) {
			TabbedPropertyList.ListElement e = (TabbedPropertyList.ListElement)l.getElementAt(i);
			if (tabName.equals(e.toString())) {
				p.setSelectedTab(((ITabDescriptor)e.getTabItem()).getId());
				return;
			}
		}
	}
	
	private void highlight(EStructuralFeature feature, int index, TabbedPropertySheetPage p) {
		// The section index found in updateContent is used against the page's current tab, so both
		// must list their sections in the same order.
		ISection s = p.getCurrentTab().getSectionAtIndex(index);
		if (s instanceof IComparableSection) {
			((IComparableSection)s).setFeatureHighlight(feature, true);
		}
	}
	
	/**
	 * Decides which model feature the panes should bring forward: the attribute or reference of a
	 * feature item, or the first reference of a virtual property item. Class items, virtual items
	 * with no references, and no item at all give null, and then no tab is switched.
	 */
	private EStructuralFeature getFocusFeature() {
		if (item == null) return null;
		if (item instanceof EClassCompareItem) {
			return null;
		}
		if (item instanceof EAttributeCompareItem) {
			return ((EAttributeCompareItem)item).getEAttribute();
		}
		if (item instanceof EReferenceCompareItem) {
			return ((EReferenceCompareItem)item).getEReference();
		}
		if (item instanceof VirtualPropertyCompareItem) {
			EReference[] rfs = ((VirtualPropertyCompareItem)item).getEReferences();
			if (rfs.length > 0) return rfs[0];
		}
		return null;
	}
	
	/**
	 * Resource of the root's left object, or null when there is no root item.
	 */
	private Resource getLeftResource() {
		CompareItem root = getRootItem();
		if (root == null) return null;
		EObject r = root.getLeft();
		return r.eResource();
	}
	
	/**
	 * Resource of the root's right object, or null when there is no root item.
	 */
	private Resource getRightResource() {
		CompareItem root = getRootItem();
		if (root == null) return null;
		EObject r = root.getRight();
		return r.eResource();
	}

	/**
	 * Walks parent links from the current item up to the top, and caches the result; later calls
	 * return the cache even after setInput changes the item. Null while no item has been set.
	 */
	private CompareItem getRootItem() {
		if (rootCompareItem != null) return rootCompareItem;
		if (item == null) return null;
		CompareItem root = item;
		while (root.getParent() != null) {
			root = root.getParent();
		}
		rootCompareItem = root;
		return root;
	}
	
	/**
	 * Adds the side's dirty-marking adapter to the object and to every element the containment
	 * service lists under it, recording each one so it can be taken off at dispose.
	 */
	private void addModelChangeListener(EObject o, boolean isLeft) {
		Adapter a = isLeft ? (Adapter)leftAdapter : (Adapter)rightAdapter;
		List listened = isLeft ? leftListened : rightListened;
		o.eAdapters().add(a);
		listened.add(o);
		for (Iterator it = ContainmentServiceImpl.INSTANCE.getAllContainedElements(o).iterator(); it.hasNext();) {
			EObject c = (EObject)it.next();
			c.eAdapters().add(a);
			listened.add(c);
		}
	}
	
	/**
	 * Called from handleDispose. Takes each adapter off every recorded object, clears the record
	 * and sets both adapter fields to null.
	 */
	private void removeModelChangeListener() {
		for (Iterator it = leftListened.iterator(); it.hasNext();) {
			EObject e = (EObject)it.next();
			e.eAdapters().remove(leftAdapter);
		}
		leftListened.clear();
		leftAdapter = null;
		for (Iterator it = rightListened.iterator(); it.hasNext();) {
			EObject e = (EObject)it.next();
			e.eAdapters().remove(rightAdapter);
		}
		rightListened.clear();
		rightAdapter = null;
	}
	
	/**
	 * Tears the viewer down in order: notify any pre-close listener, drop the right-side temporary
	 * resource from the shared resource set, remove listeners, then dispose pages, parts and
	 * composites. Change records are cleaned while compareInput and the root are still known, and
	 * the superclass runs last.
	 */
	protected void handleDispose(DisposeEvent event) {
		CompareEditorPreCloseListener preCloseListener = (CompareEditorPreCloseListener)editorInput.getCompareConfiguration().getProperty(
				"com.ibm.datatools.compare.ui.editorPreCloseListener");
		if (preCloseListener != null) {
			preCloseListener.editorClosed(this);
		}
		// The temporary right resource lives in the shared data tools resource set, so it is
		// removed there explicitly.
		if (editorInput.getRightTempResource() != null) {
            ResourceSet rs = DataToolsPlugin.getDefault().getResourceSet();
			Resource r = editorInput.getRightTempResource();
			rs.getResources().remove(r);
		}
		IResourceSetListener.INSTANCE.removeListener(this);
		removeModelChangeListener();
		removePreferenceMonitor();
		OperationHistoryFactory.getOperationHistory().removeOperationHistoryListener(historyListener);
		// Each page loses its tab listener before disposal so no tab event is sent into the panes
		// while they are being taken down.
		if (ancestorPage != null) {
			ancestorPage.removeTabSelectionListener(ancestorListener);
			ancestorPage.dispose();
			ancestorPage = null;
			ancestorListener = null;
		}
		if (leftPage != null) {
			leftPage.removeTabSelectionListener(leftListener);
			leftPage.dispose();
			leftPage = null;
			leftListener = null;
		}
		if (rightPage != null) {
			rightPage.removeTabSelectionListener(rightListener);
			rightPage.dispose();
			rightPage = null;
			rightListener = null;
		}
		
		if (ancestorPart != null) {
			ancestorPart.dispose();
			ancestorPart = null;
		}
		if (leftPart != null) {
			leftPart.dispose();
			leftPart = null;
		}
		if (rightPart != null) {
			rightPart.dispose();
			rightPart = null;
		}
		
		if (ancestorComposite != null) {
			ancestorComposite.dispose();
			ancestorComposite = null;
		}
		if (leftComposite != null) {
			leftComposite.dispose();
			leftComposite = null;
		}
		if (rightComposite != null) {
			rightComposite.dispose();
			rightComposite = null;
		}
		
		showRelatedLeft = null;
		showRelatedRight = null;
		ddlGenerationLeft = null;
		ddlgenerationRight = null;
		mergeLeft = null;
		// Clean up the recorded changes
		cleanChangeRecord();
		// Runs after cleanChangeRecord, and sets editorInput to null.
		cleanEditorHistory();
		// Cleared only after cleanChangeRecord, which chooses its branch by whether a compareInput
		// exists.
		compareInput = null;
		super.handleDispose(event);
	}
	
	/**
	 * Takes this editor input out of the workbench editor history so no reopen entry points at a
	 * disposed comparison, then releases it.
	 */
	protected void cleanEditorHistory() {
		if (editorInput != null) {
			EditorHistory editorHistory = ((Workbench)PlatformUI.getWorkbench()).getEditorHistory();
			if (editorHistory != null)
				editorHistory.remove(editorInput);
			editorInput = null;
		}
	}
	
	protected void cleanChangeRecord() {
		// Without a compare input, clear the change recorders of both roots;
		// otherwise flush the command stack if anything was changed.
		if (compareInput == null && getRootItem() != null) {
			CompareItem root = getRootItem();
			final EObject left = root.getLeft();
			final EObject right = root.getRight();
			// Both clears run together through the command manager.
			DataToolsPlugin.getDefault().getCommandManager().runCommand(new Runnable() {
				public void run() {
					ChangeUtilities.clear(left, true);
					ChangeUtilities.clear(right, true);
				}
			});
		} else if (leftDirty || rightDirty) {
			// The flush runs only when a side was changed, and goes through the command manager.
			DataToolsPlugin.getDefault().getCommandManager().runCommand(new Runnable() {
				public void run() {
					DataToolsPlugin.getDefault().getCommandManager().flush();
				}
			});
		}
	}
	
	private static void removeAdapters(EObject eObject) {
		for (Iterator iterator = eObject.eAdapters().iterator(); iterator.hasNext();) {
			final Object adapter = iterator.next();
			if (adapter instanceof TransactionChangeRecorder) {
				iterator.remove();
			}
		}
	}


	private static void removeAdapters(Resource r) {
		for (Iterator iterator = r.eAdapters().iterator(); iterator.hasNext();) {
			final Object adapter = iterator.next();
			if (adapter instanceof TransactionChangeRecorder) {
				iterator.remove();
			} else if (adapter instanceof CrossReferenceAdapter) {
				((CrossReferenceAdapter)adapter).unsetTarget(r);
				iterator.remove();
			}
		}
		r.eAdapters().clear();
		
		for (Iterator iterator = r.getContents().iterator(); iterator.hasNext();) {
			final EObject current = (EObject)iterator.next();
			removeAdapters(current);	
			for (Iterator it = ContainmentServiceImpl.INSTANCE.getAllContainedElements(current).iterator(); it.hasNext();) {
				EObject e = (EObject)it.next();
				removeAdapters(e);
			}
		}
	}
	
	/**
	 * Stores the selected tab's text before passing it on, so tabSelectionChanged skips this page
	 * and only the other two are switched.
	 */
	private class TabSelectionChangeListener implements ITabSelectionListener {

		public void tabSelected(ITabDescriptor tabDescriptor) {
			tabName = tabDescriptor.getText();
			tabSelectionChanged(tabName);
		}
		
		public String getCurrentTabName() {
			return tabName;
		}
		
		private String tabName = null;
		
	}
	
	/**
	 * True when the compare option to highlight synchronized objects is on; copy and merge then
	 * add highlight commands ahead of their main commands.
	 */
	private boolean highlightOptionSelected() {
		return ComparePlugin.isCompareOption("highlight_synced_objects");
	}

	/**
	 * Conflicts with and contains only itself, so jobs that carry this rule run one after another
	 * while jobs with other rules are unaffected.
	 */
	public static final ISchedulingRule MUTEX = new ISchedulingRule() {
		public boolean isConflicting(ISchedulingRule rule) {
			if (rule == this)
				return true;
			return false;
		}

		public boolean contains(ISchedulingRule rule) {
			if (rule == this)
				return true;
			return false;
		}
	};

	/**
	 * Opens the delta DDL wizard for one side's root object, also giving it both root sides, with
	 * structure updates and explorer refresh turned off while the dialog is open. The finally
	 * block turns both back on even if the wizard throws; the direction flag is only passed
	 * through to setEnableExplorerRefresh.
	 */
	private void generateDeltaDDL(EObject data, boolean leftToRight) {
		CompareItem rootItem = getRootItem();
		setIgnoreUpdateRequests(true);
		setEnableExplorerRefresh(leftToRight, rootItem, false);
		try {
			closeExplorers();
			DeltaFEWizard wizard = new DeltaFEWizard(data);
			CompareItem root = getRootItem();
			wizard.setLeftRoot(root != null ? root.getLeft() : null);
			wizard.setRightRoot(root != null ? root.getRight() : null);
			WizardDialog dialog = new WizardDialog(Display.getCurrent().getActiveShell(), wizard);
			dialog.create();
			// The wizard dialog is modal, so this call returns only after the user closes it.
			dialog.open();
			showExplorers();
		} finally {
		    setEnableExplorerRefresh(leftToRight, rootItem, true);
			setIgnoreUpdateRequests(false);
		}
	}

	/*
	 * Enables or disables the explorer node updates and compare editor notifications
	 * for the data model resources of both sides.
	 */
	private void setEnableExplorerRefresh(boolean leftToRight, CompareItem rootItem, boolean enable)
	{
	    // Only sides whose resource is a DataModelResource are changed; each side's resource
	    // adapters are handed to setEnableFlags.
	    EList list = null;				
		if ((rootItem.getRight() != null) && (rootItem.getRight().eResource() instanceof DataModelResource))
		{
			DataModelResource dataModelerResource = (DataModelResource) rootItem.getRight().eResource();								
			list = dataModelerResource.eAdapters();				
			setEnableFlags(enable, list);
		}
		if ((rootItem.getLeft() != null) && (rootItem.getLeft().eResource() instanceof DataModelResource))
		{
			DataModelResource dataModelerResource = (DataModelResource) rootItem.getLeft().eResource();								
			list = dataModelerResource.eAdapters();				
			setEnableFlags(enable, list);
		}
	}
	
	/**
	 * For each ResourceAdapter in the list, turns node updates on or off for every
	 * ICompareAndSyncListener observer of its EObject adapter, then sets that adapter's
	 * compare-editor notification flag. A resource adapter without an EObject adapter is skipped.
	 */
	private void setEnableFlags(boolean enable, EList list) {
		EObjectAdapter eObjectAdapter;
		if (list != null) {
			Iterator iter = list.iterator();
			while (iter.hasNext())
			{
				Object nextObject = iter.next();
				if (nextObject instanceof ResourceAdapter)
				{
					try
					{
						eObjectAdapter = ((ResourceAdapter)nextObject).getEObjectAdapter();
						List observerList = eObjectAdapter.getExplorerObserver();
						if (observerList != null)
						{							
							for (Object observer  : observerList)
							{
								if (observer instanceof ICompareAndSyncListener)
								{									
									if (enable == false)
									{
										((ICompareAndSyncListener)observer).disableNodeUpdate();
									}
									else
									{
									    ((ICompareAndSyncListener)observer).enableNodeUpdate();
									}
								}						
							}
						}
						eObjectAdapter.setNotificationEnabledForCompareEditor(enable);						
					}
					catch (EObjectAdapterNotFound eObjectAdapterNotFound)
					{
						//nothing to do
					}
				}
			}						
		}
	}
	
	// handle undo/redo related refresh and start/finish time logging
	private final IOperationHistoryListener historyListener = new IOperationHistoryListener() {
		// Set when an undo or redo is about to start and read when it finishes, so only one undo
		// or redo is timed at a time.
		private long undoredoStart;

		// Reacts only to SuppressRefreshCompositeCommand operations, which is the kind of command
		// a copy runs. Before an undo or redo it turns off prompts, structure updates and explorer
		// refresh as a copy does; afterwards it turns them back on and refreshes the DDL buttons,
		// asking recorders to summarize only after an undo.
		public void historyNotification(final OperationHistoryEvent event) {
			if (event.getOperation() instanceof SuppressRefreshCompositeCommand) {
				long undoredoFinish;
				long mins;
				long secs;
				switch (event.getEventType()) {
				// The default label being first does not change matching; the ABOUT_TO and DONE
				// cases below are still chosen by event type.
				default:
					break;
				case OperationHistoryEvent.ABOUT_TO_REDO:
				case OperationHistoryEvent.ABOUT_TO_UNDO:
					undoredoStart = System.currentTimeMillis();
					if ( DataToolsPlugin.isPerformanceTrackingOption())
					{
						CompareUIPlugin.getDefault().writeLog(IStatus.INFO, 0,
								"Data Object Compare - starting undo/redo...", null);
					}
					disableKeyMigrationPrompt();
					setIgnoreUpdateRequests(true);
					// Explorer refresh is toggled for both sides; the direction argument does not
					// change which sides are touched.
					setEnableExplorerRefresh(true, getRootItem(), false);
					break;
				case OperationHistoryEvent.REDONE:
				case OperationHistoryEvent.UNDONE:
					restoreKeyMigrationPrompt();
					setIgnoreUpdateRequests(false);
					setEnableExplorerRefresh(true, getRootItem(), true);
					if (event.getEventType() == OperationHistoryEvent.UNDONE) {
						// update the delta DDL gen buttons after undo
						updateDeltaDDLUI(true);
					} else {
						updateDeltaDDLUI(false);
					}
					undoredoFinish = System.currentTimeMillis();
					// Whole minutes and leftover seconds since the matching ABOUT_TO event, for
					// the performance log only.
					mins = ((undoredoFinish - undoredoStart) / 1000) / 60;
					secs = ((undoredoFinish - undoredoStart) / 1000) % 60;
					if ( DataToolsPlugin.isPerformanceTrackingOption())
					{
						CompareUIPlugin.getDefault().writeLog(IStatus.INFO, 0,
								"Data Object Compare - undo/redo finished and took " + mins + " minutes " + secs + " seconds", null);
					}
					break;
				}
			}
		}
	};
	
	/* Add a listener that refreshes the structure viewer when the highlight
	 * preferences change
	 */
	private void addMonitorOnPreferenceChange() {
		// add preference monitor for the update of highlight related preferences
	    preferencePropertyListener = new IPropertyChangeListener() {
		
			// Handles only the highlight on/off key and the highlight colour key; either one makes
			// the structure viewer's label provider reload that setting and the tree refresh. The
			// structure viewer is looked up through the editor input on each event.
			public void propertyChange(PropertyChangeEvent event) {		
				String name = event.getProperty();
				CompareTableTreeViewer structureViewer = editorInput.getStructureViewer();
				CompareLabelProvider compareLabelProvider = (CompareLabelProvider) structureViewer.getLabelProvider();
				CompareUIPlugin.getDefault().getPreferenceStore();
				boolean needRefresh = false;
			    if("highlight_synced_objects".equals(name)){
			    	compareLabelProvider.highlightPreferenceChanged();
			    	needRefresh = true;
				}
				else if("Compare_Sync_Highlight.foregroundcolor".equals(name)){
					compareLabelProvider.highlightColorPreferenceChanged();
					needRefresh = true;
				}

			    if(needRefresh)
			    	structureViewer.refresh();
			}
		};
		// Added in the constructor and taken off by removePreferenceMonitor during dispose.
		CompareUIPlugin.getDefault().getPreferenceStore().addPropertyChangeListener(preferencePropertyListener);		
	}
	
	/* Remove the listener created by the method above */
	private void removePreferenceMonitor() {
		// Removes the same listener instance the constructor added.
		CompareUIPlugin.getDefault().getPreferenceStore().removePropertyChangeListener(preferencePropertyListener);
	}
}
