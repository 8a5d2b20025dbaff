/*
 * Builds the property part of a database-object editor page: a description with an embedded "run"
 * link, a hosted tabbed property sheet showing the editor input's selected object, and a column of
 * links to initialize the object from another one, refresh the DDL preview and run the DDL. The
 * constructor reads the new, privilege and manage-DB-privilege flags from the
 * DboPropertyEditorInput before createClient builds the widgets, because the layout and text
 * depend on them. Running DDL goes through callCommitAPI, which either commits through CommitAPI
 * against the object's catalog container and rebinds the editor to the refreshed object via
 * refreshEditor, or warns and opens the concatenated DDL in an SQL editor. enableActions greys or
 * restores the run link from the recorded changes, and refresh re-reads the new flag.
 */
package com.ibm.datatools.schema.manager.server.extensions.admin.ui;

import com.ibm.datatools.compare.CompareItem;
import com.ibm.datatools.compare.DataModelComparator;
import com.ibm.datatools.compare.internal.ui.NullPageSite;
import com.ibm.datatools.compare.internal.ui.NullPartService;
import com.ibm.datatools.compare.internal.ui.NullViewSite;
import com.ibm.datatools.compare.internal.ui.NullWorkbenchPart;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.catalog.ICatalogAuthorizationIdentifier;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeCommand;
import com.ibm.datatools.core.internal.ui.command.DeleteCommand;
import com.ibm.datatools.core.internal.ui.command.SetCommand;
import com.ibm.datatools.core.internal.ui.command.compare.SynchronizationCommandFactory;
import com.ibm.datatools.core.internal.ui.objectexplorer.ObjectExplorerUtil;
import com.ibm.datatools.core.internal.ui.util.ChangeUtilities;
import com.ibm.datatools.core.internal.ui.util.DataToolsChangeRecorder;
import com.ibm.datatools.core.internal.ui.util.PrivilegesWrapper;
import com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader;
import com.ibm.datatools.core.ui.plugin.DMPlugin;
import com.ibm.datatools.internal.core.util.DataElementUtilities;
import com.ibm.datatools.internal.core.util.IDataElementUncommonContainment;
import com.ibm.datatools.internal.core.util.IRunDDLCallbackProvider;
import com.ibm.datatools.modeler.properties.PropertySheetPage;
import com.ibm.datatools.schema.manager.server.extensions.ServerExtensionsPlugin;
import com.ibm.datatools.schema.manager.server.extensions.admin.commit.CommitAPI;
import com.ibm.datatools.schema.manager.server.extensions.admin.providers.RunDDLCallbackRegistry;
import com.ibm.datatools.schema.manager.server.extensions.editor.configuration.DboPropertyConfiguration;
import com.ibm.datatools.schema.manager.server.extensions.editor.configuration.DboPropertyEditorInput;
import com.ibm.datatools.schema.manager.server.extensions.l10n.SchemaManagerMessages;
import com.ibm.datatools.schema.manager.server.extensions.util.DdlHelper;
import com.ibm.datatools.schema.manager.server.extensions.util.MessageHelper;
import com.ibm.datatools.schema.manager.server.extensions.util.SQLXEditorHelper;
import com.ibm.db.models.db2.luw.LUWPackage;
import com.ibm.db.models.db2.luw.LUWTableSpace;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.RDBCoreUIPlugin;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.util.ConnectionUtil;
import org.eclipse.datatools.modelbase.sql.accesscontrol.AuthorizationIdentifier;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.transaction.RunnableWithResult;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.IPartListener;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.dialogs.ElementTreeSelectionDialog;
import org.eclipse.ui.forms.events.HyperlinkAdapter;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.widgets.FormText;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ImageHyperlink;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.osgi.framework.Bundle;

public class PropertySection extends AbstractSection {

	/**
	 * Shared containment service, used by callCommitAPI to find the container and containment
	 * feature when no uncommon-containment utility exists for the object's class.
	 */
	private static final ContainmentService containment = RDBCorePlugin
			.getDefault().getContainmentService();

	/**
	 * Pixel gap between stacked links, and between the property composite and the link column.
	 */
	private static final int OFFSET = 10;

	/**
	 * Links are attached this many pixels left of the right edge, so they all share one column.
	 */
	private static final int WIDTH = 130;

	/**
	 * Property sheet hosted inside this section; created by hostProperty, fed selections by
	 * updateContent and disposed in dispose.
	 */
	private TabbedPropertySheetPage page;

	/**
	 * Workbench part given to the property sheet page and its sites, and used as the source part
	 * whenever a selection is pushed to the sheet.
	 */
	private NullWorkbenchPart part = new NullWorkbenchPart();

	private FormText description;

	private ImageHyperlink initialize;

	/**
	 * Run link's original foreground, captured before any greying so that enableActions can
	 * restore it.
	 */
	private Color foreGroundColor;

	/**
	 * True when the editor input is new; it picks the description text, decides whether the
	 * initialize link is created and whether run starts enabled, and is re-read in refresh.
	 */
	private boolean create = false;

	private ImageHyperlink preview;

	private ImageHyperlink run;

	private Color grayColor;

	private FormToolkit m_toolkit;
	
	/**
	 * When true, the selected object is wrapped in a PrivilegesWrapper before reaching the
	 * property sheet, and the privileges description is shown.
	 */
	private boolean isForPrivilege = false;
	
	/**
	 * Passed on to the rebuilt editor input in refreshEditor, and selects clearForPrivilegesOnDB
	 * instead of clear after a successful alter.
	 */
	private boolean isManageDBPrivilege = false;

	/**
	 * Creates the property sheet for the shared part, initializes it with a page site wrapping a
	 * view site, then creates its control under parent; init runs before createControl so the page
	 * has its site when it builds its widgets.
	 */
	private TabbedPropertySheetPage hostProperty(Composite parent) {

		PropertySheetPage page = new PropertySheetPage(part);
		NullViewSite site = new NullViewSite(part);
		page.init(new NullPageSite(site));
		page.createControl(parent);

		return page;
	}

	private void updateContent(NullWorkbenchPart part, Object value, boolean changeTab) {

		// The part's window is expected to return a NullPartService; its registered listener, if
		// any, is told the part is active before the selection is pushed.
		NullPartService service = (NullPartService) part.getSite()
				.getWorkbenchWindow().getPartService();
		IPartListener listener = service.listener;
		if (listener != null)
			listener.partActivated(part);

		// A null value gives an empty selection; privilege editors get the value wrapped in a
		// PrivilegesWrapper, all others get the value itself.
		StructuredSelection selection = null;
		if (value != null)
		{
			if (isForPrivilege)
			{
				PrivilegesWrapper privWrapper = new PrivilegesWrapper(value);
				selection = new StructuredSelection(privWrapper);
			}
			else
				selection = new StructuredSelection(value);
		}
		else
			selection = new StructuredSelection();

		page.selectionChanged(part, selection);
	}

	private void createPropertyEntry(Composite client, FormToolkit toolkit,
			IActionBars actionBars) {

		// Hosts the property sheet in client and shows the object currently held by the editor
		// input.
		page = hostProperty(client);

		Object value = ((DboPropertyEditorInput) getPage().getEditor()
				.getEditorInput()).getSelectedObj();

		updateContent(part, value, true);

	}

	private String getText() {

		// New objects get the create text, with or without the initialize wording depending on
		// isInitializePropertiesSupported; create wins over the privilege flag, and the alter text
		// is the fallback.
		String text = null;

		if (create) {
			if (isInitializePropertiesSupported()) {
				text = SchemaManagerMessages.DB_EDITOR_PROPERTY_SECTION_CREATE_DESCRIPTION;
			} else {
				text = SchemaManagerMessages.DB_EDITOR_PROPERTY_SECTION_CREATE__WITHOUT_INIT_DESCRIPTION;
			}
		} else if (isForPrivilege) {			
			text = SchemaManagerMessages.DB_EDITOR_PROPERTY_SECTION_PRIVILEGES_DESCRIPTION;
		} else {
			text = SchemaManagerMessages.DB_EDITOR_PROPERTY_SECTION_ALTER_DESCRIPTION;
		}

		return text;
	}
	
	/**
	 * 
	 * Using this method create a DboPropertyEditorInput to refresh the entire editor
	 * 
	 * @param dbObject Database object
	 * @param isNew Indicate if the database object is new to the catalog database.
	 */
	private void refreshEditor(Object dbObject, boolean isNew) {

		// Builds a fresh input for dbObject; privilege-managing editors keep that mode through the
		// three-argument constructor.
		DboPropertyConfiguration dboPC = new DboPropertyConfiguration();
		DboPropertyEditorInput input;
		
		if (isManageDBPrivilege)
			input = new DboPropertyEditorInput(dboPC, dbObject, true);
		else
			input = new DboPropertyEditorInput(dboPC, dbObject);				
		
		input.setNew(isNew);
		
		// If the configuration cannot be initialized for the object, the editor is left untouched
		// and the property sheet is not updated.
		if (!input.initializeDboPropertyConfiguration((EObject) dbObject))
			return;

		// Re-initializes the same editor on its existing site with the new input and refreshes the
		// page; on PartInitException an error is shown and logged, and execution still continues
		// to updateContent.
		IEditorSite site = getPage().getEditor().getEditorSite();
		try {
			getPage().getEditor().init(site, input);
			getPage().refresh();
		} catch (PartInitException e) {
			String message = SchemaManagerMessages.Error_Reinitialize_Editor;
			(new MessageHelper()).showErrorMsg(message,
					SchemaManagerMessages.Error_Title, SWT.ICON_ERROR);
			ServerExtensionsPlugin.getDefault().writeLog(IStatus.ERROR,
					IStatus.OK, message, e);
		}

		// Pushes the new object into the property sheet whether or not re-initialization
		// succeeded.
		updateContent(part, dbObject, true);

	}

	@Override
	protected void createClient(Section section, FormToolkit toolkit) {

		m_toolkit = toolkit;
		
		// Form text parsing tags and expanding URLs; a link in it with href "run" triggers the
		// same commit as the run link.
		description = toolkit.createFormText(section, true);
		description.setText(getText(), true, true);
		description.addHyperlinkListener(new HyperlinkAdapter() {
			public void linkActivated(HyperlinkEvent e) {
				if (e.getHref().equals("run")) {
					callCommitAPI();
				}
			}
		});
		section.setDescriptionControl(description);

		Composite control = toolkit.createComposite(section);
		FormLayout layout = new FormLayout();
		// Two pixels of margin when the toolkit's border style is SWT.NULL, none otherwise.
		layout.marginWidth = toolkit.getBorderStyle() != SWT.NULL ? 0 : 2;
		control.setLayout(layout);

		FormData controlData = new FormData();
		controlData.left = new FormAttachment(0, 0);
		controlData.top = new FormAttachment(0, 0);
		controlData.right = new FormAttachment(100, 0);
		controlData.bottom = new FormAttachment(100, 0);
		control.setLayoutData(controlData);

		// Reset so that the property composite attaches to run, and refresh skips visibility, when
		// no initialize link is built.
		initialize = null;
		boolean includeInitializeProperties = isInitializePropertiesSupported();
		// The initialize link exists only for new objects that are not schemas.
		if (create && includeInitializeProperties) {
			initialize = toolkit.createImageHyperlink(control, SWT.NONE);
			initialize
					.setText(SchemaManagerMessages.DB_EDITOR_PROPERTY_SECTION_INITIALIZE);
			initialize
					.setToolTipText(SchemaManagerMessages.DB_EDITOR_PROPERTY_SECTION_INITIALIZE_DESCRIPTION);
			initialize.setImage(ResourceLoader.getResourceLoader().queryImageFromRegistry(
					"import.gif")); //$NON-NLS-1$
			initialize.addHyperlinkListener(new HyperlinkAdapter() {
				public void linkActivated(HyperlinkEvent e) {
					callInitialize();
				}
			});

			FormData data = new FormData();
			// Left edge at 100% minus WIDTH puts the link 130 pixels from the right edge, 10
			// pixels from the top.
			data.left = new FormAttachment(100, -WIDTH);
			data.top = new FormAttachment(0, OFFSET);
			initialize.setLayoutData(data);
		}

		// ddl refresh button
		preview = toolkit.createImageHyperlink(control, SWT.NONE);
		preview.setText(SchemaManagerMessages.DB_EDITOR_DDL_SECTION_REFRESH);
		preview.setToolTipText(SchemaManagerMessages.DB_EDITOR_DDL_SECTION_REFRESH_TOOLTIP);
		Bundle bundle = RDBCoreUIPlugin.getDefault().getBundle();
		preview.setImage(org.eclipse.datatools.connectivity.sqm.core.internal.ui.util.resources.ResourceLoader.getResourceLoader()
				.queryAbsolutePathImageFromRegistry(bundle, "/icons/loading1.gif"));  //$NON-NLS-1$
		preview.addHyperlinkListener(new HyperlinkAdapter() {
			public void linkActivated(HyperlinkEvent e) {
				
				// Regenerates the DDL in the DDL section and expands that section if it is
				// collapsed so the result is visible.
				getPage().getDDLSection().refreshDDL();
				
				if (!getPage().getDDLSection().getSection().isExpanded()) {
					getPage().getDDLSection().getSection().setExpanded(true);
				}
			}
		});
		FormData data3 = new FormData();
		// Preview stacks OFFSET below initialize when that link exists, otherwise it sits OFFSET
		// from the top.
		if (create && includeInitializeProperties) {
			data3.top = new FormAttachment(initialize, OFFSET);
			data3.left = new FormAttachment(100, -WIDTH);
		} else {
			data3.left = new FormAttachment(100, -WIDTH);
			data3.top = new FormAttachment(0, OFFSET);
		}
		preview.setLayoutData(data3);

		run = toolkit.createImageHyperlink(control, SWT.NONE);
		run.setText(SchemaManagerMessages.DB_EDITOR_PROPERTY_SECTION_RUN_DDL);
		run.setToolTipText(SchemaManagerMessages.DB_EDITOR_PROPERTY_SECTION_RUN_DDL_TOOLTIP);
		// Saved before the link can be greyed, so it holds the enabled colour.
		foreGroundColor = run.getForeground();
		grayColor = toolkit.getColors().createColor("GRAY", //$NON-NLS-1$
				new RGB(190, 190, 190));

		// Run DDL is enabled only when marked as New or Altered
		if (!create) {
			run.setEnabled(false);
			run.setForeground(grayColor);
		}

		run
				.setImage(ResourceLoader.getResourceLoader().queryImageFromRegistry(
						"run.gif")); //$NON-NLS-1$
		run.addHyperlinkListener(new HyperlinkAdapter() {
			public void linkActivated(HyperlinkEvent e) {
				callCommitAPI();
			}
		});

		// Run sits OFFSET below preview in the same column.
		FormData data2 = new FormData();
		data2.top = new FormAttachment(preview, OFFSET);
		data2.left = new FormAttachment(100, -WIDTH);
		run.setLayoutData(data2);

		// Bordered area on the left that receives the property sheet.
		Composite property = toolkit.createComposite(control, SWT.BORDER);
		property.setLayout(new FormLayout());

		FormData data1 = new FormData();
		data1.left = new FormAttachment(0, 0);
		data1.top = new FormAttachment(0, 0);
		// Right edge ends OFFSET pixels left of the top link of the column: initialize when
		// present, otherwise run; both start WIDTH from the right, so the sheet takes all but 140
		// pixels of the width.
		data1.right = new FormAttachment(initialize == null ? run : initialize,
				-OFFSET);
		data1.bottom = new FormAttachment(100, 0);
		property.setLayoutData(data1);

		IActionBars actionBars = getPage().getEditor().getEditorSite()
				.getActionBars();
		createPropertyEntry(property, toolkit, actionBars);

		toolkit.paintBordersFor(control);

		section.setClient(control);
		
		section.setText(SchemaManagerMessages.DB_EDITOR_PROPERTY_SECTION_TITLE);
		section.setLayoutData(new GridData(GridData.FILL_BOTH));
		
		// Ties the whole client area to the plugin's properties help context.
		PlatformUI.getWorkbench().getHelpSystem().setHelp(control, ServerExtensionsPlugin.CONTEXT_ID_PROPERTIES);
	}

	/**
	 * Returns false only for a Schema; every other selected object, including null, gives true.
	 */
	private boolean isInitializePropertiesSupported() {

		Object selectedObj = ((DboPropertyEditorInput) getPage().getEditor()
				.getEditorInput()).getSelectedObj();

		boolean includeInitializeProperties = true;

		if (selectedObj instanceof Schema) {
			// Schemas cannot be initialized from another object
			includeInitializeProperties = false;
		}

		return includeInitializeProperties;
	}

	private void callInitialize() {

		// The selected object is cast to SQLObject for the dialog, so it must be one.
		final Object selectedObj = ((DboPropertyEditorInput) getPage()
				.getEditor().getEditorInput()).getSelectedObj();

		String title = SchemaManagerMessages.INITIALIZE_WITH_ANOTHER;
		String pluginId = ServerExtensionsPlugin.getDefault().getBundle()
				.getSymbolicName();
		String emptyListMessage = SchemaManagerMessages.EMPTY_LIST_MESSAGE;
		String chooseObjectMessage = SchemaManagerMessages.CHOOSE_OBJECT_MESSAGE;
		String notComparableMessage = SchemaManagerMessages.NOT_COMPARABLE_MESSAGE;

		ElementTreeSelectionDialog dlg = ObjectExplorerUtil
				.openElementTreeSelectionDialog((SQLObject) selectedObj, title,
						pluginId, emptyListMessage, chooseObjectMessage, notComparableMessage);

		// On OK, only the first chosen element is used, and initialization runs inside the command
		// manager's runnable.
		if (dlg.getReturnCode() == Window.OK) {
			final Object[] results = dlg.getResult();
			DataToolsPlugin.getDefault().getCommandManager().runCommandWithResult(new RunnableWithResult.Impl() {
				public void run() {
					initializeObject((EObject) selectedObj, (EObject) results[0]);
				}
			});
		}
	}

	private void initializeObject(final EObject target, final EObject source)
	{
		// Captured before synchronizing so the name can be put back afterwards.
		final String targetOldName = ((SQLObject) target).getName();
		
		final DataModelComparator comparator = DataModelComparator.getInstance();
		// For a source that is both kinds of authorization identifier, the received privileges are
		// requested before comparing; the return value is discarded.
		if (source instanceof AuthorizationIdentifier && source instanceof ICatalogAuthorizationIdentifier) {
			((ICatalogAuthorizationIdentifier)source).getCatalogReceivedPrivileges();
		}
		final CompareItem item = comparator.compare(target, source, null, false);
		
		// A null comparison result means there is nothing to apply, so the target is left
		// unchanged.
		if (item == null)
		{
			return;
		}					

		// The synchronization info needs the root of the compare tree, while the command itself is
		// built from the returned item.
		CompareItem rootItem = item;
		while(rootItem.getParent() != null) {
			rootItem = rootItem.getParent();
		}

		SynchronizationCommandFactory.SynchronizationInfo syncInfo = new SynchronizationCommandFactory.SynchronizationInfo(rootItem, false, false);

		ICommand cmd = SynchronizationCommandFactory.createSynchronizationCommand(item, syncInfo);

		// A null command means nothing is executed; a composite command gets the initialize label.
		if (cmd != null) {
			if (cmd instanceof DataToolsCompositeCommand) {
				((DataToolsCompositeCommand) cmd).setLabel(SchemaManagerMessages.DB_EDITOR_PROPERTY_SECTION_INITIALIZE);
			}

			// restore name if it is changed by linked element
			EClass c = target.eClass();
			// Looks up the name feature by string; the SetCommand is composed after the
			// synchronization so it runs last, e.g. a target named T1 synchronized from a source
			// is set back to T1.
			EStructuralFeature nameAttribute = c.getEStructuralFeature("name"); //$NON-NLS-1$
			SetCommand setCommand = new SetCommand("Set Name", target, nameAttribute, targetOldName); //$NON-NLS-1$
			cmd = cmd.compose(setCommand);
			DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
		}

		return;

	}

	/**
	 *  Retrieves the Change Recorder and enables or disables the Run DDL button
	 *  based on the isChangesEmpty method
	 * 
	 */
	public void enableActions() {

		// Three outcomes: no change recorder or no recorded changes greys and disables run,
		// otherwise run is enabled with its saved foreground.
		SQLObject selectedObj = (SQLObject) ((DboPropertyEditorInput) getPage()
				.getEditor().getEditorInput()).getSelectedObj();
		DataToolsChangeRecorder changeRecorder = ChangeUtilities.getChangeRecorder(selectedObj);
		// Registers the grey colour again under the same key before using it.
		grayColor = m_toolkit.getColors().createColor("GRAY", //$NON-NLS-1$
				new RGB(190, 190, 190));
		if (changeRecorder == null) {
			run.setEnabled(false);
			run.setForeground(grayColor);
			return;
		}
		if (!ChangeUtilities.isChangesEmpty(selectedObj)) {
			run.setEnabled(true);
			run.setForeground(foreGroundColor);
		} else {
			run.setEnabled(false);
			run.setForeground(grayColor);
		}
	}

	/**
	 * Call commit APIs with the catalog object and the SQL Object to perform operation on database.
	 * When the DDL cannot be run directly, it is opened in an SQL editor instead.
	 * Returns immediately without any action if there is no DDL generated for this object.
	 * 
	 */
	public void callCommitAPI() {

		// The selected object is cast to SQLObject, so the editor input must hold one.
		SQLObject selectedObj = (SQLObject) ((DboPropertyEditorInput) getPage()
				.getEditor().getEditorInput()).getSelectedObj();
		
		//	Allow a registered provider to pre-process the object
		//  before the DDL is generated
		IRunDDLCallbackProvider provider = RunDDLCallbackRegistry.INSTANCE.getProvider(selectedObj);
		if (null != provider) {
			provider.runDDLPreProcess(selectedObj);
		}
		
		// A null DDL array means nothing was generated, so nothing runs.
		String[] ddls = generateDdlSource(selectedObj);
		if (ddls == null) return;
		
		// When the DDL cannot be executed directly, it is never run here; depending on the filter
		// it is shown in an SQL editor after a warning.
		if (!isDdlExecutable()) {
			// The data-preservation branch applies only when preservation is required and the
			// filter forbids direct execution; otherwise the destructive-DDL branch is used.
			if (this.dataPreservationRequired
				&& !this.ddlSupportFilter.allowDataPreservationDdlDirectExecute()) {
				//data preservation has been detected and can not be ignored - prompt user and optionally open DDL in SQL editor
				if (!this.ddlSupportFilter//in the unlikely case this flag is set to false then we can not do anything
					.allowDataPreservationDdlEdit()) {
					return; // no accept flag set in the DDL filter
				}
				MessageDialog.openWarning(DMPlugin.getDefault().getWorkbench()
						.getActiveWorkbenchWindow().getShell(),
						SchemaManagerMessages.DB_EDITOR_RUN_DDL_DATA_PRESERVATION_DETECTED_DIALOG_TITLE,
						SchemaManagerMessages.DB_EDITOR_RUN_DDL_DATA_PRESERVATION_DETECTED_DIALOG_TEXT);
				// All statements are joined into one string for the editor.
				DdlHelper ddlHelper = new DdlHelper(selectedObj);
				String inputSource = ddlHelper.concatDDLs(ddls);

				ConnectionInfo connectionInfo = null;
				// The connection is looked up from the root of the containment tree, not from the
				// selected object; with no connection, nothing happens after the warning.
				Object root = ContainmentServiceImpl.INSTANCE
						.getRootElement(selectedObj);
				if (root instanceof SQLObject)
					//Find connection from object
					connectionInfo = (ConnectionInfo) ConnectionUtil
							.getConnectionForEObject((SQLObject) root);
				
				if (connectionInfo != null) {
					String editorTitle = selectedObj.getName();
					
					//Call helper to open ddl statement in a SQL editor
					SQLXEditorHelper helper = new SQLXEditorHelper();
					helper.startNewSQLXEditor(editorTitle, inputSource,
							connectionInfo);
				}
				
			} else { //this is the total destructive DDL detection normal case
				if (!this.ddlSupportFilter
					.allowDestructiveDdlEdit()) {
					return;
				}
				MessageDialog.openWarning(DMPlugin.getDefault().getWorkbench()
						.getActiveWorkbenchWindow().getShell(),
						SchemaManagerMessages.DB_EDITOR_RUN_DDL_DESTRUCTIVE_DETECTED_DIALOG_TITLE,
						SchemaManagerMessages.DB_EDITOR_RUN_DDL_DESTRUCTIVE_DETECTED_DIALOG_TEXT);
				// Same joining and connection lookup as the data-preservation branch, gated by
				// allowDestructiveDdlEdit instead.
				DdlHelper ddlHelper = new DdlHelper(selectedObj);
				String inputSource = ddlHelper.concatDDLs(ddls);

				ConnectionInfo connectionInfo = null;
				Object root = ContainmentServiceImpl.INSTANCE
						.getRootElement(selectedObj);
				if (root instanceof SQLObject)
					//Find connection from object
					connectionInfo = (ConnectionInfo) ConnectionUtil
							.getConnectionForEObject((SQLObject) root);
				if (connectionInfo != null) {
					String editorTitle = selectedObj.getName();
					//Call helper to open ddl statement in a SQL editor
					SQLXEditorHelper helper = new SQLXEditorHelper();
					helper.startNewSQLXEditor(editorTitle, inputSource,
							connectionInfo);
				}				
			}

		} else {

			// Executable path: find the container and feature the commit applies to.
			EObject container = null;
			EStructuralFeature feature = null;
			EClass eclass = selectedObj.eClass();
			IDataElementUncommonContainment util = DataElementUtilities
					.getDataElementUncommonContainmentUtilities(eclass
							.getEPackage().getNsURI(), eclass.getName());
			// An uncommon-containment utility for the class takes precedence; otherwise the
			// containment service is used, and a top-level object with no container and no
			// eContainer becomes its own container.
			if (util != null) {
				container = util.getContainer(selectedObj);
				feature = util.getFeature(selectedObj);
			} else {
				container = containment.getContainer(selectedObj);
				feature = containment.getContainmentFeature(selectedObj);
				if ((container == null)
						&& (selectedObj.eContainer() == null)) {
					container = selectedObj;
				}
			}

			// A table space is committed through its database
			if (selectedObj instanceof LUWTableSpace) {
				// Container and feature are replaced only when the table space has a database;
				// otherwise the earlier lookup stands.
				LUWTableSpace ts = (LUWTableSpace) selectedObj;
				if (ts.getDatabase() != null) {
					container = ts.getDatabase();
					feature = LUWPackage.eINSTANCE
							.getLUWDatabase_Tablespaces();
				}
			}

			// Only catalog containers are committed; any other container leaves the call with no
			// effect.
			if (container instanceof ICatalogObject) {
				if (selectedObj instanceof ICatalogObject) {
					// selectedObj already exists in the catalog
					CommitAPI commit = new CommitAPI();
					SQLObject alteredObject = (SQLObject) commit.commitAPI(
							(ICatalogObject) container,
							selectedObj, ddls,
							feature);
					// On failure the method stops here, so the recorded changes are kept.
					if (!commit.wasSuccessful()) return;

					// Clear the recorded changes
					if (isManageDBPrivilege)
						ChangeUtilities.clearForPrivilegesOnDB(selectedObj,false);
					else
						ChangeUtilities.clear(selectedObj, false);

					// The object is re-found after refreshing the container, replacing commitAPI's
					// return value; an object that is its own container with no feature is used as
					// it is.
					alteredObject = commit.refreshAndFindObjectFromContainer(
							(EObject) container, selectedObj, feature);
					if (selectedObj.equals(container) && feature == null)
						alteredObject = selectedObj;
					// If the altered object cannot be found, an error is shown and the editor
					// stays on the old object.
					if (alteredObject == null) {
						String message = SchemaManagerMessages.Error_Finding_New_Db_Object;
						(new MessageHelper()).showErrorMsg(message,
								SchemaManagerMessages.Error_Title, SWT.ICON_ERROR);					
					} else {
						refreshEditor(alteredObject, false);
						commit.selectAndReveal(alteredObject);
					}
				} else {
					// New-object path: the selected object is a temporary model object that the
					// commit creates in the catalog.
					CommitAPI commit = new CommitAPI();
					commit.commitAPI((ICatalogObject) container, 
							selectedObj,
							ddls, feature);
					if (commit.wasSuccessful()) {
						// selectedObj was added to database,thus can be found
						// from the container

						ChangeUtilities.clear(selectedObj, false);
						// Takes the temporary object out of the container and returns the catalog
						// object created in its place.
						SQLObject createdObject = commit
								.removeTempObjectFromContainer(
										(EObject) container, selectedObj,
										feature);
						
						// When the created object is not found, an error is shown and the
						// temporary object is not deleted.
						if (createdObject == null) {    //can't find new created object
							String message = SchemaManagerMessages.Error_Finding_New_Db_Object;
							(new MessageHelper()).showErrorMsg(message,
									SchemaManagerMessages.Error_Title, SWT.ICON_ERROR);
						} else { //show a new editor with DBO that is known to exist in catalog
							// The editor is rebound to the created object before the temporary one
							// is deleted.
							refreshEditor(createdObject, false);  					 
							 
							commit.selectAndReveal(createdObject);
							
							// Delete the temp DBO from Change Recorder
							DeleteCommand deleteCommand = new DeleteCommand("Delete", selectedObj);//$NON-NLS-1$
							DataToolsPlugin.getDefault().getCommandManager().execute(deleteCommand, false);
						}
						
					}

				}

			}

		}

	}

	/**
	 * Flags are read from the editor input before createClient, because the layout, link set and
	 * description all depend on them.
	 */
	public PropertySection(DBEditorPage page, Composite parent) {
		super(page, parent, Section.TITLE_BAR | Section.EXPANDED);
		DboPropertyEditorInput editorInput = (DboPropertyEditorInput) page.getEditor().getEditorInput();
		create = editorInput.isNew();
		isForPrivilege = editorInput.isPrivilegeEditor();
		isManageDBPrivilege = editorInput.isManageDBPrivilege();
		createClient(getSection(), page.getToolkit());
	}

	@Override
	public void dispose() {
		// Disposes the hosted property sheet page.
		page.dispose();
	}

	@Override
	public void refresh() {
		// Re-reads the new flag and refreshes the description; the initialize link, when it
		// exists, is shown only while the object is new. The run link state is left to
		// enableActions.
		create = ((DboPropertyEditorInput) getPage().getEditor().getEditorInput())
				.isNew();
		description.setText(getText(), true, true);
		if (initialize != null)
			initialize.setVisible(create);
	}

}
