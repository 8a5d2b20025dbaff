package com.ibm.datatools.uom.ui.migration.internal.ds.wizards;

import com.ibm.datatools.common.ui.DatatoolsCommonUIPlugin;
import com.ibm.datatools.ddl.service.DDLServicePlugin;
import com.ibm.datatools.uom.internal.util.ObjectListUtility;
import com.ibm.datatools.uom.migration.strategy.ConnectionMigrateObjectsStrategy;
import com.ibm.datatools.uom.migration.strategy.MigrateObjectsStrategy;
import com.ibm.datatools.uom.migration.strategy.ModelMigrateObjectsStrategy;
import com.ibm.datatools.uom.migration.strategy.ScriptMigrateObjectsStrategy;
import com.ibm.datatools.uom.ui.AdministratorUIPlugin;
import com.ibm.datatools.uom.ui.internal.i18n.IAManager;
import com.ibm.datatools.uom.ui.internal.objectlist.editor.ObjectListEditor;
import com.ibm.dbtools.cme.changemgr.ChangeServices;
import com.ibm.dbtools.cme.changemgr.FetchConnections;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.RadioGroupFieldEditor;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.IContentProvider;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StackLayout;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.model.WorkbenchContentProvider;
import org.eclipse.ui.model.WorkbenchLabelProvider;

/**
 * Wizard page that lets the user pick a migration source: a physical model file, a named
 * connection or a script file. The three choices share one StackLayout, and the chosen strategy
 * class decides which selection makes the page usable.
 */
public class ChooseSourcePage extends WizardPage {
	// Viewers
	private TreeViewer m_modelViewer;
	private StructuredViewer m_connectionViewer;
	private TreeViewer m_scriptViewer;
	private TreeViewer m_scriptVersionViewer;

	// Content providers
	private ITreeContentProvider m_modelContentProvider;

	// Input
	private Object m_input;

	// Selection
	private IStructuredSelection m_selection;

	// Choosers
	private Composite m_choosers;
	private StackLayout m_chooserLayout;
	private Group m_modelChooser;
	private Group m_connectionChooser;
	private Composite m_scriptChooser;

	private Class<?> m_sourceType;
	private ObjectListEditor m_editor;
	
	// The statement terminator of scratch SQL script file,this is the default value of Statement terminator.
	private String scriptStatementTerminator = Character.toString(DDLServicePlugin.getDefaultScriptTerminator());
    

	// Content provider shared by all instances of this page.
	private static final ITreeContentProvider m_provider = new ModelContentProvider();

	/**
	 * STRATEGY, STRATEGY_LABEL and the composites array in initializeStrategyCompositeMap are
	 * matched by index, so all three must keep the same length and order. Index 0 is the default
	 * choice when no preference is stored.
	 */
	private static final Class[] STRATEGY = {ModelMigrateObjectsStrategy.class, ConnectionMigrateObjectsStrategy.class,
			ScriptMigrateObjectsStrategy.class};

	private static final String[] STRATEGY_LABEL = {IAManager.ChooseSourcePage_MigrateFromPhysicalModel,
			IAManager.ChooseSourcePage_MigrateFromConnection, IAManager.ChooseSourcePage_MigrateFromScriptFile};


	// Maps
	private Map<String, Class<? extends MigrateObjectsStrategy>> strategyClassMap = new HashMap<String, Class<? extends MigrateObjectsStrategy>>();

	private Map<String, String> strategyLabelMap = new HashMap<String, String>();

	// This map must be set up late because the controls are not constructed
	// right away
	private Map<String, Composite> strategyCompositeMap = new HashMap<String, Composite>();

	private static final String PREFERENCE_NAME = ChooseSourcePage.class.getName();

	private RadioGroupFieldEditor options;

	private IPreferenceStore preferenceStore;

	/**
	 * The constructor for this wizard page.
	 * 
	 */
	public ChooseSourcePage(String p_pageLabel, IStructuredSelection p_selection, ObjectListEditor p_editor) {
		super(p_pageLabel);

		// Every page uses the same static provider instance, so the provider must not hold
		// per-page state.
		m_modelContentProvider = m_provider;

		// Initialize the selection
		m_selection = p_selection;
		// The first element of a non-empty selection becomes the initial input of the model and
		// script trees. With a null or empty selection the input stays null until setInput is
		// called.
		if (p_selection != null && p_selection.size() > 0) {
			m_input = p_selection.getFirstElement();
		}

		// Set the editor
		m_editor = p_editor;

		// Initialize the strategy maps
		initializeStrategyMaps();

	}

	/**
	 * Creates the layout for this wizard page.
	 */
	public void createControl(Composite p_parent) {
		Composite composite = new Composite(p_parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		layout.verticalSpacing = 5;
		composite.setLayout(layout);
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));

		// The radio group has to exist before defaultSourceChoosers gives it a preference store.
		// The choosers have to exist before initializeStrategyCompositeMap reads their fields, or
		// the map would hold nulls.
		createMigrateFromOptions(composite);
		createSourceChoosers(composite);

		initializeStrategyCompositeMap();
		defaultSourceChoosers();

		setControl(composite);
		// This call runs after defaultSourceChoosers, which sets the page complete, so the page
		// starts incomplete until a viewer selection says otherwise.
		setPageComplete(false);

		PlatformUI.getWorkbench().getHelpSystem().setHelp(composite, "com.ibm.datatools.uom.ui.migrate_objects_wiz_source");

	}

	/** Initialize the strategy class and label maps */
	private void initializeStrategyMaps() {
		for (int i = 0; i < STRATEGY.length; i++) {
			String name = STRATEGY[i].getName();
			strategyClassMap.put(name, STRATEGY[i]);
			strategyLabelMap.put(name, STRATEGY_LABEL[i]);
		}
	}

	/** Initialize the strategy-to-composite map */
	private void initializeStrategyCompositeMap() {
		Composite[] composites = {m_modelChooser, m_connectionChooser, m_scriptChooser};

		for (int i = 0; i < STRATEGY.length; i++) {
			String name = STRATEGY[i].getName();
			strategyCompositeMap.put(name, composites[i]);
		}
	}

	/**
	 * Create the top level radio group which determines the source type for
	 * migration
	 * 
	 * @param p_parent the parent composite
	 */
	private void createMigrateFromOptions(Composite p_parent) {
		// The value of each radio button is a strategy class name, and that name is the key into
		// all three strategy maps.
		options = new RadioGroupFieldEditor(PREFERENCE_NAME, IAManager.ChooseSourcePage_MigrateChangesFrom, 1,
				getLabelAndValues(), p_parent, false);
		// Assuming that there is only one property
		options.setPropertyChangeListener(new IPropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent event) {
				// Change events with an unchanged value are ignored, so the chooser is not relaid
				// and the preference is not rewritten.
				if (!event.getNewValue().equals(event.getOldValue())) {
					ChooseSourcePage.this.handlePropertyChange((String) event.getNewValue().toString());
				}
			}
		});
	}

	/**
	 * Return the label and value strings for the radio group options
	 * 
	 * @return the String[][]
	 */
	@SuppressWarnings("unchecked")
	private String[][] getLabelAndValues() {
		String[][] r = new String[STRATEGY.length][2];
		for (int i = 0; i < STRATEGY.length; i++) {
			Class c = STRATEGY[i];
			String name = c.getName();
			r[i] = new String[] {strategyLabelMap.get(name), name};
		}
		return r;
	}

	/** Handle changes to the radio groups */
	private void handlePropertyChange(String name) {
		// The guard skips events that arrive before createSourceChoosers has built the stack. The
		// same name keys both the composite map and the class map, so an unknown name leaves a
		// null top control and a null source type.
		if (m_chooserLayout != null && m_choosers != null) {
			m_chooserLayout.topControl = (Composite) strategyCompositeMap.get(name);
			m_choosers.layout();

			setSourceType((Class) strategyClassMap.get(name));

			// Reset the page complete information
			setPageComplete(true);
			// preferenceStore is assigned in defaultSourceChoosers, and that method reaches here
			// only after the assignment. A radio change before then would throw, because the guard
			// checks only the layout fields.
			preferenceStore.setValue(PREFERENCE_NAME, name);
		}
	}

	/** Create the stack of three viewers */
	private void createSourceChoosers(Composite p_parent) {
		// The chooser layout control
		m_choosers = new Composite(p_parent, SWT.NONE);
		m_chooserLayout = new StackLayout();
		m_choosers.setLayout(m_chooserLayout);

		// Create the choosers
		createMigrateFromSourceModel(m_choosers);
		createMigrateFromConnection(m_choosers);
		createMigrateFromScript(m_choosers);

		// Set the default top control
		m_chooserLayout.topControl = m_modelChooser;
		m_choosers.layout();

		m_choosers.setLayoutData(new GridData(GridData.FILL_BOTH));
	}

	/**
	 * Reset the controls to their default values
	 */
	private void defaultSourceChoosers() {
		// The remembered choice is kept in the common UI plugin's store under this class's name,
		// so it carries over between wizard runs.
		options.setPreferenceStore(DatatoolsCommonUIPlugin.getDefault().getPreferenceStore());
		preferenceStore = options.getPreferenceStore();

		String defaultChoice = STRATEGY[0].getName();

		String choice = preferenceStore.getString(PREFERENCE_NAME);
		// When nothing is stored yet, the first strategy is registered as the default and written
		// back, so later runs take the load branch.
		if (choice == null || "".equals(choice)) {
			preferenceStore.setDefault(PREFERENCE_NAME, defaultChoice);
			choice = defaultChoice;
			options.loadDefault();
			options.store();
		} else {
			options.load();
		}

		// Called directly because load and loadDefault do not fire the change listener here. This
		// call sets the top control, the source type and the preference.
		handlePropertyChange(choice);
	}

	/** Create the source model viewer */
	private void createMigrateFromSourceModel(Composite p_parent) {
		// The source model chooser
		m_modelChooser = new Group(p_parent, SWT.NONE);
		m_modelChooser.setText(IAManager.ChooseSourcePage_ChooseModelToMigrateFrom);
		m_modelChooser.setLayout(new GridLayout());
		m_modelChooser.setLayoutData(new GridData(GridData.FILL_BOTH));

		// The source model chooser
		int style = SWT.SINGLE | SWT.BORDER;
		m_modelViewer = new TreeViewer(new Tree(m_modelChooser, style));
		initializeViewer(m_modelViewer, m_modelContentProvider, new WorkbenchLabelProvider(), m_input);
	}

	/** Create the source connection viewer */
	private void createMigrateFromConnection(Composite p_parent) {
		m_connectionChooser = new Group(p_parent, SWT.NONE);
		m_connectionChooser.setText(IAManager.ChooseSourcePage_ChooseSourceToMigrate);
		m_connectionChooser.setLayout(new GridLayout());
		m_connectionChooser.setLayoutData(new GridData(GridData.FILL_BOTH));

		// The source connection chooser
		int style = SWT.SINGLE | SWT.BORDER;

		Table connectionTable = new Table(m_connectionChooser, style);
		connectionTable.setLinesVisible(false);
		connectionTable.setHeaderVisible(true);

		TableColumn tc1 = new TableColumn(connectionTable, SWT.NONE);
		tc1.setText(IAManager.ChooseSourcePage_Connections);
		tc1.setResizable(false);
		// The single column has a fixed width of 770 pixels and cannot be resized.
		tc1.setWidth(770);

		m_connectionViewer = new TableViewer(connectionTable);
		initializeViewer(m_connectionViewer, new ArrayContentProvider(), new ConnectionLabelProvider(),
				getAllConnectionsToDisplay());
	}

	/**
	 * Create the source script viewers
	 * 
	 */
	private void createMigrateFromScript(Composite p_parent) {
		m_scriptChooser = new Composite(p_parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		m_scriptChooser.setLayout(layout);
		m_scriptChooser.setLayoutData(new GridData(GridData.FILL_BOTH));
		
		//add statement terminator
    	Group stmtTerminatorGroup = new Group(m_scriptChooser,SWT.NONE);
    	GridLayout stmtTerminatorGroupLayout = new GridLayout();
    	GridData stmtTerminatorGridData = new GridData(GridData.FILL_HORIZONTAL);
    	stmtTerminatorGridData.horizontalSpan =2;
    	stmtTerminatorGroupLayout.numColumns = 2;
    	stmtTerminatorGroup.setLayout(stmtTerminatorGroupLayout);
    	stmtTerminatorGroup.setLayoutData(stmtTerminatorGridData);
    	
    	Label scriptTerminatorLabel = new Label(stmtTerminatorGroup, 1);
    	scriptTerminatorLabel.setText(IAManager.MigrateObjectsWizardStatementTerminator);
    	
    	final Text stmtTerminatorText = new Text(stmtTerminatorGroup, SWT.LEFT);
    	stmtTerminatorText.setText(Character.toString(DDLServicePlugin.getDefaultScriptTerminator()));		
    	// Terminators are one character long. The field starts with the DDL service default.
    	stmtTerminatorText.setTextLimit(1);
    	
    	// The stored terminator is refreshed only on focus loss or Enter. Text typed in the field
    	// without either is not stored and so is not used by the script strategy.
    	setStatementTerminator(stmtTerminatorText.getText());
    	
    	Listener stmtTerminatorLstn = new Listener () {
    	      public void handleEvent (Event e) {
    	    	  setStatementTerminator(stmtTerminatorText.getText());
    	      }
    	    };
    	    stmtTerminatorText.addListener (SWT.FocusOut, stmtTerminatorLstn);
    	    stmtTerminatorText.addListener (SWT.DefaultSelection, stmtTerminatorLstn);

		// The script version chooser
		Group versionChooser = new Group(m_scriptChooser, SWT.NONE);
		versionChooser.setText(IAManager.ChooseSourcePage_ScriptProductVersion);
		versionChooser.setLayout(new GridLayout());
		versionChooser.setLayoutData(new GridData(GridData.FILL_BOTH));

		// The vendor/version viewer
		int style = SWT.SINGLE | SWT.BORDER;
		m_scriptVersionViewer = new TreeViewer(new Tree(versionChooser, style));
		// The input is the product list from FetchConnections. VendorVersionContentProvider
		// expects it as a List of vendor names.
		initializeViewer(m_scriptVersionViewer, new VendorVersionContentProvider(), new LabelProvider(),
				FetchConnections.getSupportedProducts());

		// The script chooser
		Group scriptChooser = new Group(m_scriptChooser, SWT.NONE);
		scriptChooser.setText(IAManager.ChooseSourcePage_ScriptLocation);
		scriptChooser.setLayout(new GridLayout());
		scriptChooser.setLayoutData(new GridData(GridData.FILL_BOTH));

		// The source script chooser
		m_scriptViewer = new TreeViewer(new Tree(scriptChooser, style));
		// The script tree gets the same initial input as the model tree, but filtered to .sql and
		// .ddl files.
		initializeViewer(m_scriptViewer, new ScriptContentProvider(), new WorkbenchLabelProvider(), m_input);

	}

	/**
	 * Utility method to initialize a viewer with input and connect it to a
	 * selection provider so that it can tell the wizard to flip when it is
	 * fleshed out.
	 * 
	 * @param p_viewer the StructuredViewer
	 * @param p_input the input objects
	 */
	private void initializeViewer(StructuredViewer p_viewer, IContentProvider p_content, ILabelProvider p_labeler,
			Object p_input) {
		p_viewer.setContentProvider(p_content);
		p_viewer.setLabelProvider(p_labeler);
		// One listener is shared by every viewer. m_selection keeps the last non-empty selection
		// from any viewer, so switching strategy can leave a selection from another chooser in
		// place. Completion, however, follows only the viewer that fired the event.
		p_viewer.addSelectionChangedListener(new ISelectionChangedListener() {
			public void selectionChanged(SelectionChangedEvent p_event) {
				// If the event is not null, then get its selection
				if (p_event != null) {
					IStructuredSelection selection = (IStructuredSelection) p_event.getSelection();

					if (selection != null && selection.size() > 0) {
						m_selection = selection;
					}
				}

				// Determine whether the page is complete based upon the
				// viewer's selection.
				IStructuredSelection selection = null;
				if (p_viewer.getSelection() instanceof IStructuredSelection) {
					selection = (IStructuredSelection) p_viewer.getSelection();
				}

				ChooseSourcePage.this.setPageComplete((selection != null && selection.size() > 0));
			}
		});
		// The content and label providers must be set before setInput, because the viewer queries
		// them as soon as input is set.
		p_viewer.setInput(p_input);
		p_viewer.getControl().setLayoutData(new GridData(GridData.FILL_BOTH));
	}

	/**
	 * Sets the input object
	 * 
	 * @param p_input the object which needs to be selected initially
	 * 
	 */
	public void setInput(Object p_input) {
		m_input = p_input;
	}

	/**
	 * Get the last non-empty selection made in one of the viewers.
	 * 
	 * @return the selection
	 */
	public IStructuredSelection getSelection() {
		return m_selection;
	}

	/**
	 * Accept only when a model (.dbm) file is selected for the MigrateFromModel
	 * strategy, when a version and a script file are selected for the
	 * MigrateFromScript strategy, or when the strategy is MigrateFromConnection
	 */
	public boolean canFlipToNextPage() {
		// A connection strategy passes without any check here. The selection is checked later in
		// getMigrateObjectsStrategy, which returns null when no ConnectionInfo is selected.
		if ((ModelMigrateObjectsStrategy.class.equals(getSourceType()) && isModelSelected())
				|| (ScriptMigrateObjectsStrategy.class.equals(getSourceType()) && isScriptSelected())
				|| ConnectionMigrateObjectsStrategy.class.equals(getSourceType())) {
			return true;
		}
		return false;
	}

	/** This page is only complete when a usable source is selected */
	public boolean isPageComplete() {

		if (super.isPageComplete() && canFlipToNextPage()) {
			return true;
		}

		return false;
	}

	/** Determine whether a model is selected */
	private boolean isModelSelected() {
		// There is only one object selected
		return ObjectListUtility.getFirstSelectedObject(m_modelViewer.getSelection()) instanceof IFile;
	}

	/**
	 * Determines whether the vendor, version, and script have been supplied
	 * 
	 */
	private boolean isScriptSelected() {
		// There is only one version selected
		Object selobj1 = ObjectListUtility.getFirstSelectedObject(m_scriptVersionViewer.getSelection());
		// There is only one script selected
		Object selobj2 = ObjectListUtility.getFirstSelectedObject(m_scriptViewer.getSelection());
		if ((selobj1 instanceof ChooseSourcePage.Version) && (selobj2 instanceof IFile)) {
			return true;
		}
		return false;
	}
	
	/**
	 * get the connection info.
	 */
	protected ConnectionInfo[] getAllConnectionsToDisplay() {
		// Keeps only connections whose product equals the product of the editor's change manager.
		// For the "DB2 UDB" product, connections with a major version below 9 are also dropped.
		ConnectionInfo[] allInfos = ChangeServices.getAllNamedConnectionInfo();
		ArrayList<ConnectionInfo> supported = new ArrayList<ConnectionInfo>();

		for (ConnectionInfo info : allInfos) {
			if (info != null && info.getDatabaseDefinition() != null) {
				// get the database product
				String databaseProduct = info.getDatabaseDefinition().getProduct();
				if (databaseProduct.equals(m_editor.getMigrationContext().changeManager().product())) {
					supported.add(info);
					
					// filter out DB2 UDB connections whose major version is below 9
					if(databaseProduct.equalsIgnoreCase("DB2 UDB")){
						String productVersion = info.getDatabaseDefinition().getVersion();
					    int versionSeparator = productVersion.indexOf('.');
					    if(versionSeparator >= 0){						    	
					    	try{
					    		// The major version is read from index 1 up to the first dot, so
					    		// the first character is skipped. For example, "V9.7" gives 9 and
					    		// is kept, while "V8.2" gives 8 and is removed. If parsing fails,
					    		// the error is logged and the connection stays in the list.
					    		int majorVersion = Integer.parseInt(productVersion.substring(1, versionSeparator));
					    		if(majorVersion < 9){
					    			supported.remove(info);
					    		}
					    	}
					    	catch(Exception e){
					    		AdministratorUIPlugin.log(e);
					    	}
					    }
							    		
					}

				}
			}
		}

		// Returns an empty array when no connection matches.
		return (ConnectionInfo[]) supported.toArray(new ConnectionInfo[supported.size()]);
	}

	/** A content provider that shows only folders and physical model (.dbm) files */
	private static class ModelContentProvider extends WorkbenchContentProvider {
		/** Override the getChildren method */
		public Object[] getChildren(Object p_element) {
			// Only containers, or elements that adapt to IContainer, are filtered. Other elements
			// get the unfiltered children of the superclass.
			Object[] children = super.getChildren(p_element);

			IContainer container = null;
			if (p_element instanceof IContainer) {
				container = (IContainer) p_element;
			} else if (p_element instanceof IAdaptable) {
				container = (IContainer) ((IAdaptable) p_element).getAdapter(IContainer.class);
			}

			if (container == null) {
				return children;
			}

			// Add only folders and physical models
			List<IResource> models = new ArrayList<IResource>();
			for (Object child : children) {
				if (child instanceof IContainer) {
					models.add((IContainer) child);
				} else if (child instanceof IFile) {
					IFile file = (IFile) child;
					if ("dbm".equals(file.getFileExtension())) {
						models.add((IFile) child);
					}
				}
			}

			return models.toArray();
		}
	}

	/**
	 * Sets the source type of this page
	 * 
	 * 
	 * @param p_type the source type
	 */
	private void setSourceType(Class<?> p_type) {
		m_sourceType = p_type;
	}

	/**
	 * Returns the MigrateObjectStrategy object depending on the data selected
	 * on the navigator
	 * 
	 * 
	 * @return MigrateObjectStrategy - The strategy
	 */
	public MigrateObjectsStrategy getMigrateObjectsStrategy() {
		// Throws when no selection was ever made, because getSelection can return null. Returns
		// null when the selection does not match the current source type.
		if (!getSelection().isEmpty()) {
			Object selected = getSelection().getFirstElement();
			if (ConnectionMigrateObjectsStrategy.class.equals(getSourceType())) {
				if (selected instanceof ConnectionInfo) {
					return new ConnectionMigrateObjectsStrategy((ConnectionInfo) selected);
				}
			} else if (ModelMigrateObjectsStrategy.class.equals(getSourceType())) {
				Object model = ObjectListUtility.getFirstSelectedObject(m_modelViewer.getSelection());
				if (model instanceof IFile) {
					return new ModelMigrateObjectsStrategy((IFile) model);
				}
			} else if (ScriptMigrateObjectsStrategy.class.equals(getSourceType())) {
				Object script = ObjectListUtility.getFirstSelectedObject(m_scriptViewer.getSelection());
				if (script instanceof IFile) {
					IStructuredSelection versionSelection = (IStructuredSelection) m_scriptVersionViewer.getSelection();
					// Assumes a Version is selected in the version tree, as isScriptSelected
					// requires. Otherwise the cast fails, or version is null and the next line
					// fails.
					Version version = (Version) versionSelection.getFirstElement();
					return new ScriptMigrateObjectsStrategy((IFile) script, version.vendor, version.version,getStatementTerminator());
				}
			}
		}

		return null;
	}

	public Class<?> getSourceType() {
		return m_sourceType;
	}

	/** A content provider that shows only folders and script (.sql, .ddl) files */
	private static class ScriptContentProvider extends WorkbenchContentProvider {
		/** Override the getChildren method */
		public Object[] getChildren(Object p_element) {
			Object[] children = super.getChildren(p_element);

			IContainer container = null;
			if (p_element instanceof IContainer) {
				container = (IContainer) p_element;
			} else if (p_element instanceof IAdaptable) {
				container = (IContainer) ((IAdaptable) p_element).getAdapter(IContainer.class);
			}

			if (container != null) {
				// Add only folders and scripts
				List<IResource> scripts = new ArrayList<IResource>();
				for (int i = 0; i < children.length; i++) {
					Object child = children[i];
					if (child instanceof IContainer) {
						scripts.add((IContainer) child);
					} else if (child instanceof IFile) {
						IFile file = (IFile) child;
						String ext = file.getFileExtension();
						if ("sql".equals(ext) || "ddl".equals(ext)) {
							scripts.add((IFile) child);
						}
					}
				}

				return scripts.toArray();
			}

			return children;
		}
	}

	/** Vendor-version content provider */
	private static class VendorVersionContentProvider extends WorkbenchContentProvider {
		/** Override the getChildren method */
		public Object[] getChildren(Object p_element) {
			// Tree levels are a List of vendor names at the root, then Vendor, then Version, which
			// is a leaf. Any other element yields null.
			Object[] children;

			if (p_element instanceof List) {
				@SuppressWarnings("unchecked")
				List<String> vendorNames = (List<String>) p_element;
				Vendor[] vendors = new Vendor[vendorNames.size()];
				for (int i = 0; i < vendors.length; i++) {
					String name = (String) vendorNames.get(i);
					vendors[i] = new Vendor(name);
				}
				children = vendors;

			} else if (p_element instanceof Vendor) {
				String vendor = p_element.toString();
				// A vendor's versions are looked up by its display name, because Vendor.toString
				// returns that name.
				List<String> versionNames = FetchConnections.getSupportedVersions(vendor);
				Version[] versions = new Version[versionNames.size()];
				int i = -1;
				for (String version : versionNames) {
					i++;
					versions[i] = new Version(vendor, version);
				}
				children = versions;

			} else if (p_element instanceof Version) {
				children = new Object[0];
			} else {
				return null;
			}

			return children;
		}
	}

	private static class Vendor {
		String vendor;
		public Vendor(String p_vendor) {
			vendor = p_vendor;
		}

		public String toString() {
			return vendor;
		}
	}

	private static class Version {
		/**
		 * The vendor is kept so the script strategy gets both vendor and version from a single
		 * leaf selection.
		 */
		String vendor;
		String version;
		private Version(String p_vendor, String p_version) {
			vendor = p_vendor;
			version = p_version;
		}

		public String toString() {
			return version;
		}
	}

	private static class ConnectionLabelProvider extends LabelProvider {
		public Image getImage(Object element) {
			return super.getImage(element);
		}

		public String getText(Object element) {
			if (element instanceof ConnectionInfo) {
				return ((ConnectionInfo) element).getName();
			}

			return super.getText(element);
		}

	}
	
	public void setStatementTerminator(String newStatementTerminator){
		this.scriptStatementTerminator = newStatementTerminator;
	}
	
	public String getStatementTerminator(){
		return scriptStatementTerminator;
	}


    public static String copyright() {
        return "Licensed Materials - Property of Examplesoft 5724-X85 \ufffd Copyright Examplesoft Ltd. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd."; //$NON-NLS-1$
    }
}
