/*
 * Edits the storage settings of one table space (catalog, temporary or user) inside a new-database
 * command model, as an SWT page whose widgets are bound to EMF features. The constructor picks the
 * table space definition by its type string. fillBody must run next, because it creates every
 * widget and then loads the model into them with updateUIAccordingToModel and validateInput. User
 * edits reach the model along three paths: widgetSelected writes radio, check and combo choices,
 * focusLost writes typed numbers, and the container editors write through
 * updateSystemManagedStoragePathsModel and updateDatabaseManagedStoragePathsSingleModel. After
 * each selection event the whole page is reloaded from the model, while addItem,
 * storageNeedsConverted and the shared storageUnits array carry state between handlers.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.newdatabase.pages.storage;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWDatabaseManagedContainerTypeEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWDatabaseManagedTablespaceContainer;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.LUWNewDatabaseAutoResizableTableSpace;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.LUWNewDatabaseAutomaticStorageTableSpace;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.LUWNewDatabaseCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.LUWNewDatabaseCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.LUWNewDatabaseDMSTableSpace;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.LUWNewDatabaseFileSystemCachingEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.LUWNewDatabaseIncreaseSizeUnitEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.LUWNewDatabaseInitialAndMaximumSizeUnitEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.LUWNewDatabasePageSizeEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.LUWNewDatabaseSMSTableSpace;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.LUWNewDatabaseTableSpace;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.LUWNewDatabaseTableSpaceDefinition;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.LUWNewDatabaseTableSpaceTypeEnum;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.model.util.AbstractCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.Activator;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IconManager;
import com.ibm.datatools.adm.expertassistant.util.ConnectionProfileUtilities;
import com.ibm.datatools.core.connection.information.IConnectionDescriptor;
import com.ibm.datatools.adm.ui.internal.editor.dialogs.DirectoryDialog;
import com.ibm.datatools.adm.ui.internal.editor.dialogs.FileDialog;

import java.math.BigDecimal;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormText;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * The page acts as its own selection, modify, focus and verify listener for every widget it
 * creates, so each handler starts by telling widgets apart with equals against the fields below.
 */
public class LUWNewDatabaseTableSpaceStoragePage extends Composite
		implements SelectionListener, ModifyListener, FocusListener, VerifyListener {

	public static String copyright() {
		return "Licensed Materials - Property of Northwind Corp. 5724-X85 \u00a9 Copyright Northwind Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Corp.";	//$NON-NLS-1$
	}

	/**
	 * Table space definition chosen by the constructor from the command. It stays null when the
	 * type string matches none of the three constants, and the methods that read the model
	 * dereference it without a check.
	 */
	private LUWNewDatabaseTableSpaceDefinition tablespaceDefinition = null;
	/**
	 * One of TABLESPACE_DEFINITION_TYPE_USER, _TEMP or _CATALOG. It is compared with equals in the
	 * constructor and in the label, default-size and auto-resize decisions, so a null value fails
	 * with a NullPointerException on the first comparison.
	 */
	private String tablespaceDefinitionType = null;

	/**
	 * Base width for the description text at the top of the page, which is laid out 100 pixels
	 * wider, at 500.
	 */
	private final int defaultLabelWidth = 400;
	/**
	 * Operation codes passed as operationType to updateSystemManagedStoragePathsModel and
	 * updateDatabaseManagedStoragePathsSingleModel to choose the add, change or remove branch of
	 * their switch.
	 */
	public static final int ADD = 0;
	public static final int CHANGE = 1;
	public static final int REMOVE = 2;

	/**
	 * Values accepted for the constructor's type argument. Each selects which table space of the
	 * command this page edits and which description labels it shows.
	 */
	public static final String TABLESPACE_DEFINITION_TYPE_USER = "USER"; //$NON-NLS-1$
	public static final String TABLESPACE_DEFINITION_TYPE_TEMP = "TEMP"; //$NON-NLS-1$
	public static final String TABLESPACE_DEFINITION_TYPE_CATALOG = "CATALOG"; //$NON-NLS-1$

	protected Button systemManagedButton;
	protected Button databaseManagedButton;

	private Button addButton;
	private Button changeButton;
	private Button removeButton;

	private Table databaseManagedStorageList;
	private Table systemManagedStorageList;

	protected Group databaseManagedGroup;
	protected Button databaseManagedFileOptionButton;
	private Button databaseManagedRawDeviceButton;

	private Text databaseManagedSizeText;
	private Combo databaseManagedStorageUnitCombo;
	/**
	 * Unit choices shared by both database-managed size combos: index 0 is megabytes and index 1
	 * is pages. updateUIAccordingToModel replaces index 1 with the label for the command's current
	 * page size, so the array is changed in place. convertStorageUnits treats a combo index as the
	 * target unit, so the order must stay megabytes then pages.
	 */
	private final String[] storageUnits = new String[] { IAManager.NEWDATABASE_TABLESPACE_STORAGE_MBUNIT,
			IAManager.NEWDATABASE_TABLESPACE_STORAGE_4KBPAGES };

	/**
	 * Item order of the increase-size combo. getIncreaseSizeUnitSelection returns indexes in this
	 * order (0 percent, 1 KB, 2 MB, 3 GB), while getInreaseSizeUnits maps by item text, so
	 * reordering the array must be matched in the former.
	 */
	private final String[] increaseSizeUnits = new String[] { IAManager.NEWDATABASE_TABLESPACE_STORAGE_PERCENTUNIT,
			IAManager.NEWDATABASE_TABLESPACE_STORAGE_KBUNIT, IAManager.NEWDATABASE_TABLESPACE_STORAGE_MBUNIT,
			IAManager.NEWDATABASE_TABLESPACE_STORAGE_GBUNIT };


	/**
	 * Item order of the initial and maximum size combos, KB, MB, GB, matching the indexes 0 to 2
	 * returned by getInitialAndMaxSizeUnitSelection.
	 */
	private final String[] initialAndMaxSizeUnitText = new String[] { IAManager.NEWDATABASE_TABLESPACE_STORAGE_KBUNIT,
			IAManager.NEWDATABASE_TABLESPACE_STORAGE_MBUNIT, IAManager.NEWDATABASE_TABLESPACE_STORAGE_GBUNIT };

	private Label databaseManagedSizeLabel;
	private Label databaseManagedTotalAllocatedLabel;

	private Combo databaseManagedTotalAllocatedStorageUnitCombo;
	private Text databaseManagedTotalAllocatedSizeText;
	/**
	 * Error marker on the container-size field. It is shown by setDatabasemanagedSizeErrorFlag, by
	 * the Done handler when the size is not a number, and by convertStorageUnits when a value
	 * cannot be parsed.
	 */
	private ControlDecoration databaseManagedSizeListDec;

	private Label databaseManagedNameLabel;

	private Text databaseManagedNameText;
	private Button browseFileButton;

	private Button doneButton;
	private Button cancelButton;
	protected Button autoStorageButton;


	protected Group performanceGroup;
	protected Text extentSizeText;
	protected Text prefetchSizeText;
	protected Text overheadText;
	protected Text transferText;
	protected Button fileSystemCachingCheckbox;
	protected Group autogrowGroup;

	protected Button autoResizeEnableButton;
	private Button autoResizeDisableButton;

	protected Text initialSizeText;
	private Label initialSizeLabel;
	protected Combo initialSizeUnitCombo;

	private Label increaseSizeLabel;
	protected Text increaseSizeText;
	protected Combo increaseSizeUnitCombo;

	protected Button maxSizeNoneButton;
	private Label maxSizeLabel;
	protected Text maxSizeText;
	protected Combo maxSizeUnitCombo;

	/**
	 * Error marker on the storage paths label, shared by both container tables. validateInput
	 * shows it while the chosen system- or database-managed table has no rows.
	 */
	private ControlDecoration databaseManagedStorageListDec;
	/**
	 * True after Add and false after Change for database-managed containers. The Done button reads
	 * it to decide whether the editor's values append a new row or rewrite the selected one.
	 */
	private boolean addItem;
	private ControlDecoration extentSizeDec;
	private ControlDecoration prefetchSizeDec;
	private ControlDecoration overheadDec;
	private ControlDecoration transferDec;
	private ControlDecoration initialSizeDec;
	private ControlDecoration increaseSizeDec;
	private ControlDecoration maxSizeDec;

	/**
	 * Connection descriptor obtained from the command's model helper and passed to every
	 * DirectoryDialog and FileDialog this page opens.
	 */
	private final IConnectionDescriptor connectionDescriptor;
	private final LUWNewDatabaseCommand createDatabaseCommand;
	/**
	 * False only while updateUIAccordingToModel refills the two database-managed unit combos, and
	 * set back to true right after. The combo selection handlers read it and skip their unit
	 * conversions while it is false.
	 */
	private boolean storageNeedsConverted = true;


	/**
	 * EMF package singletons used only to fetch the attribute descriptors below.
	 */
	private final LUWGenericCommandPackage genericPackageInstance = LUWGenericCommandPackage.eINSTANCE;
	private final LUWNewDatabaseCommandPackage createDatabasePackageInstance = LUWNewDatabaseCommandPackage.eINSTANCE;

	/**
	 * Attribute descriptors passed to AbstractCommandModelHelper.setModelSingleFeatureValue, which
	 * writes a value into a model object by feature rather than through a typed setter. Each must
	 * be used with an object of the class it belongs to, such as the three container features with
	 * a LUWDatabaseManagedTablespaceContainer.
	 */
	private final EAttribute databaseManagedContainerPathFeature = genericPackageInstance
			.getLUWDatabaseManagedTablespaceContainer_Path();
	private final EAttribute databaseManagedContainerSizeNumberOfPagesFeature = genericPackageInstance
			.getLUWDatabaseManagedTablespaceContainer_SizeNumberOfPages();
	private final EAttribute databaseManagedContainerTypeFeature = genericPackageInstance
			.getLUWDatabaseManagedTablespaceContainer_Type();
	private final EAttribute extentSizeFeature = createDatabasePackageInstance
			.getLUWNewDatabaseTableSpace_ExtentSize();
	private final EAttribute increaseSizeFeature = createDatabasePackageInstance
			.getLUWNewDatabaseAutoResizableTableSpace_IncreaseSize();
	private final EAttribute increaseSizeUnitFeature = createDatabasePackageInstance
			.getLUWNewDatabaseAutoResizableTableSpace_IncreaseSizeUnit();
	private final EAttribute initialSizeFeature = createDatabasePackageInstance
			.getLUWNewDatabaseAutomaticStorageTableSpace_InitialSize();
	private final EAttribute initialSizeUnitFeature = createDatabasePackageInstance
			.getLUWNewDatabaseAutomaticStorageTableSpace_InitialSizeUnit();
	private final EAttribute maximumSizeFeature = createDatabasePackageInstance
			.getLUWNewDatabaseAutoResizableTableSpace_MaximumSize();
	private final EAttribute maximumSizeUnitFeature = createDatabasePackageInstance
			.getLUWNewDatabaseAutoResizableTableSpace_MaximumSizeUnit();
	private final EAttribute fileSystemCachingFeature = createDatabasePackageInstance
			.getLUWNewDatabaseTableSpace_FileSystemCaching();
	private final EAttribute overheadFeature = createDatabasePackageInstance
			.getLUWNewDatabaseTableSpace_Overhead();
	private final EAttribute prefetchSizeFeature = createDatabasePackageInstance
			.getLUWNewDatabaseTableSpace_PrefetchSize();
	private final EAttribute transferRateFeature = createDatabasePackageInstance
			.getLUWNewDatabaseTableSpace_TransferRate();
	private final EAttribute autoResizeFeature = createDatabasePackageInstance
			.getLUWNewDatabaseAutoResizableTableSpace_AutoResize();
	private final EAttribute tablespaceTypeFeature = createDatabasePackageInstance
			.getLUWNewDatabaseTableSpaceDefinition_TableSpaceType();
	private final EAttribute maxSizeNoneFeature = createDatabasePackageInstance
			.getLUWNewDatabaseAutoResizableTableSpace_MaximumSizeNone();

	/**
	 * Resolves the connection descriptor through the command's model helper and picks the catalog,
	 * temporary or user table space definition from the command. No widgets exist yet; fillBody
	 * creates them, and every method that touches a widget needs it to have run first.
	 */
	public LUWNewDatabaseTableSpaceStoragePage(Composite parent, int style,
			LUWNewDatabaseCommand luwCreateDatabaseCommand, String tablespaceDefinitionType) {
		super(parent, style);
		this.createDatabaseCommand = luwCreateDatabaseCommand;

		ConnectionProfileUtilities connectionProfileUtilities = ExpertAssistantUtilities
				.getAdminCommandModelHelper(createDatabaseCommand).getConnectionProfileUtilities();
		connectionDescriptor = connectionProfileUtilities.getConnectionDescriptor();
		this.tablespaceDefinitionType = tablespaceDefinitionType;
		if (this.tablespaceDefinitionType.equals(TABLESPACE_DEFINITION_TYPE_CATALOG)) {
			tablespaceDefinition = createDatabaseCommand.getCatalogTableSpace();
		} else if (this.tablespaceDefinitionType.equals(TABLESPACE_DEFINITION_TYPE_TEMP)) {
			tablespaceDefinition = createDatabaseCommand.getTemporaryTableSpace();
		} else if (this.tablespaceDefinitionType.equals(TABLESPACE_DEFINITION_TYPE_USER)) {
			tablespaceDefinition = createDatabaseCommand.getUserTableSpace();
		}
	}

	/**
	 * Builds the page top to bottom: description and management labels, the three storage-type
	 * radios, the performance and auto-resize groups, then the container area. Both container
	 * tables share one position and only one is shown at a time, and the database-managed editor
	 * group is laid over the same area. The widgets are then loaded from the model, the editor
	 * group is hidden and the error markers are set. Returns this composite.
	 */
	public Control fillBody() {
		setLayout(new FormLayout());
		FormToolkit formToolkit = new FormToolkit(getDisplay());
		Form form = formToolkit.createForm(this);
		final Composite body = form.getBody();
		body.setLayout(new FormLayout());
		formToolkit.decorateFormHeading(form);

		// storage detail

		FormText storageTypeDescriptionLabel = formToolkit.createFormText(body, true);
		storageTypeDescriptionLabel.setText(getStorageTypeLabel(), false, false);
		FormData storageTypeDescriptionData = new FormData();
		storageTypeDescriptionData.width = defaultLabelWidth + 100;
		storageTypeDescriptionData.top = new FormAttachment(0, 10);
		storageTypeDescriptionData.left = new FormAttachment(0, 10);
		storageTypeDescriptionLabel.setLayoutData(storageTypeDescriptionData);

		// management type definitions
		Label spaceManagementLabel = formToolkit.createLabel(body, getTablespaceManagementLabel(), SWT.WRAP);
		FormData spaceManagementData = new FormData();
		spaceManagementData.top = new FormAttachment(storageTypeDescriptionLabel, 7, SWT.BOTTOM);
		spaceManagementData.left = new FormAttachment(storageTypeDescriptionLabel, 0, SWT.LEFT);
		spaceManagementLabel.setLayoutData(spaceManagementData);

		autoStorageButton = formToolkit.createButton(body, IAManager.NEWDATABASE_TABLESPACE_STORAGE_AUTOMATICSTORAGE,
				SWT.RADIO);
		FormData autoStorageButtonData = new FormData();
		autoStorageButtonData.top = new FormAttachment(spaceManagementLabel, 7, SWT.BOTTOM);
		autoStorageButtonData.left = new FormAttachment(spaceManagementLabel, 0, SWT.LEFT);
		autoStorageButtonData.right = new FormAttachment(30, 0);
		// Key under which SWTBot looks widgets up by identifier. The same pattern is applied to
		// each widget on the page.
		autoStorageButton.setData("org.eclipse.swtbot.widget.key", //$NON-NLS-1$
				"LUWCreateDatabaseAbstractStoragePage.autoStorageButton"); //$NON-NLS-1$
		autoStorageButton.setLayoutData(autoStorageButtonData);
		// Initial choice only. updateUIAccordingToModel at the end of fillBody selects the radio
		// that matches the model's table space type.
		autoStorageButton.setSelection(true);
		autoStorageButton.addSelectionListener(this);
		systemManagedButton = formToolkit.createButton(body, IAManager.NEWDATABASE_TABLESPACE_STORAGE_SYSTEMMANAGED,
				SWT.RADIO);
		FormData systemManagedButtonData = new FormData();
		systemManagedButtonData.top = new FormAttachment(autoStorageButton, 7, SWT.BOTTOM);
		systemManagedButtonData.left = new FormAttachment(autoStorageButton, 0, SWT.LEFT);
		systemManagedButtonData.right = new FormAttachment(30, 0);
		systemManagedButton.setData("org.eclipse.swtbot.widget.key", //$NON-NLS-1$
				"LUWCreateDatabaseAbstractStoragePage.systemManagedButton"); //$NON-NLS-1$
		systemManagedButton.setLayoutData(systemManagedButtonData);
		systemManagedButton.addSelectionListener(this);
		databaseManagedButton = formToolkit.createButton(body, IAManager.NEWDATABASE_TABLESPACE_STORAGE_DATABASEMANAGED,
				SWT.RADIO);
		FormData databaseManagedButtonData = new FormData();
		databaseManagedButtonData.top = new FormAttachment(systemManagedButton, 7, SWT.BOTTOM);
		databaseManagedButtonData.left = new FormAttachment(autoStorageButton, 0, SWT.LEFT);
		databaseManagedButtonData.right = new FormAttachment(30, 0);
		databaseManagedButton.setData("org.eclipse.swtbot.widget.key", //$NON-NLS-1$
				"LUWCreateDatabaseAbstractStoragePage.databaseManagedButton"); //$NON-NLS-1$
		databaseManagedButton.setLayoutData(databaseManagedButtonData);
		databaseManagedButton.addSelectionListener(this);

		// performance
		createPerformanceGroup(body, formToolkit);

		// auto-resize
		createAutogrowGroup(body, formToolkit);

		// storage paths
		Label storagePathsLabel = formToolkit.createLabel(body, IAManager.NEWDATABASE_TABLESPACE_STORAGE_STORAGEPATHS);
		FormData storagePathsData = new FormData();
		storagePathsData.top = new FormAttachment(autogrowGroup, 7, SWT.BOTTOM);
		storagePathsData.left = new FormAttachment(0, 10);
		storagePathsLabel.setLayoutData(storagePathsData);

		// Database-managed containers, one row per container with name, type label and size
		// columns. The size column holds values in the unit chosen in the total-allocated combo,
		// which is why changing that combo rewrites every size cell.
		databaseManagedStorageList = new Table(body, SWT.SINGLE | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER
				| SWT.FULL_SELECTION | SWT.VIRTUAL);
		databaseManagedStorageList.setLinesVisible(false);
		databaseManagedStorageList.setHeaderVisible(true);
		FormData databaseManagedStorageListData = new FormData();
		databaseManagedStorageListData.top = new FormAttachment(storagePathsLabel, 7, SWT.BOTTOM);
		databaseManagedStorageListData.left = new FormAttachment(spaceManagementLabel, 0, SWT.LEFT);
		databaseManagedStorageListData.width = 450;
		databaseManagedStorageListData.height = 150;
		databaseManagedStorageList.setData("org.eclipse.swtbot.widget.key", //$NON-NLS-1$
				"LUWCreateDatabaseAbstractStoragePage.databaseManagedStorageList"); //$NON-NLS-1$
		databaseManagedStorageList.setLayoutData(databaseManagedStorageListData);

		TableColumn databaseManagedContainerTC = new TableColumn(databaseManagedStorageList, SWT.CENTER);
		databaseManagedContainerTC.setText(IAManager.NEWDATABASE_TABLESPACE_STORAGE_CONTAINER_NAME);
		databaseManagedContainerTC.setData("org.eclipse.swtbot.widget.key", //$NON-NLS-1$
				"LUWCreateDatabaseAbstractStoragePage.databaseManagedContainerTC"); //$NON-NLS-1$
		databaseManagedContainerTC.setWidth(150);
		databaseManagedContainerTC.setResizable(true);
		TableColumn databaseManagedContainerTypeTC = new TableColumn(databaseManagedStorageList, SWT.CENTER);
		databaseManagedContainerTypeTC.setText(IAManager.NEWDATABASE_TABLESPACE_STORAGE_CONTAINERTYPE);
		databaseManagedContainerTypeTC.setData("org.eclipse.swtbot.widget.key", //$NON-NLS-1$
				"LUWCreateDatabaseAbstractStoragePage.databaseManagedContainerTypeTC"); //$NON-NLS-1$
		databaseManagedContainerTypeTC.setWidth(50);
		databaseManagedContainerTypeTC.setResizable(true);
		TableColumn databaseManagedContainerSizeTC = new TableColumn(databaseManagedStorageList, SWT.CENTER);
		databaseManagedContainerSizeTC.setText(IAManager.NEWDATABASE_TABLESPACE_STORAGE_CONTAINERTYPE_SIZE);
		databaseManagedContainerSizeTC.setData("org.eclipse.swtbot.widget.key", //$NON-NLS-1$
				"LUWCreateDatabaseAbstractStoragePage.databaseManagedContainerSizeTC"); //$NON-NLS-1$
		databaseManagedContainerSizeTC.setWidth(50);
		databaseManagedContainerSizeTC.setResizable(true);
		// The marker sits on the label rather than on a table because the same marker reports an
		// empty list for either table.
		databaseManagedStorageListDec = new ControlDecoration(storagePathsLabel, SWT.LEFT);
		Image image = IconManager.getImage(IconManager.ERROR);
		databaseManagedStorageListDec.setImage(image);
		databaseManagedStorageListDec.setMarginWidth(1);
		databaseManagedStorageListDec.setDescriptionText(IAManager.NEWDATABASE_STORAGE_STORAGE_PATH_ERROR);

		// Uses the same attachments as the database-managed table so the two occupy one spot.
		// updateUIAccordingToModel shows the one that fits the chosen storage type, and the
		// automatic-storage choice shows this table disabled.
		systemManagedStorageList = new Table(body, SWT.SINGLE | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER
				| SWT.FULL_SELECTION | SWT.VIRTUAL);
		systemManagedStorageList.setLinesVisible(false);
		systemManagedStorageList.setHeaderVisible(true);

		FormData systemManagedStorageListData = new FormData();
		systemManagedStorageListData.top = new FormAttachment(storagePathsLabel, 7, SWT.BOTTOM);
		systemManagedStorageListData.left = new FormAttachment(spaceManagementLabel, 0, SWT.LEFT);
		systemManagedStorageListData.width = 450;
		systemManagedStorageListData.height = 150;
		systemManagedStorageList.setData("org.eclipse.swtbot.widget.key", //$NON-NLS-1$
				"LUWCreateDatabaseAbstractStoragePage.systemManagedStorageList"); //$NON-NLS-1$
		systemManagedStorageList.setLayoutData(systemManagedStorageListData);
		// Stacking order only; visibility, not order, decides which table the user sees.
		systemManagedStorageList.moveBelow(databaseManagedStorageList);
		TableColumn systemManagedContainerTC = new TableColumn(systemManagedStorageList, SWT.CENTER);
		systemManagedContainerTC.setText(IAManager.NEWDATABASE_TABLESPACE_STORAGE_CONTAINER_NAME_HEADER);
		systemManagedContainerTC.setData("org.eclipse.swtbot.widget.key", //$NON-NLS-1$
				"LUWCreateDatabaseAbstractStoragePage.systemManagedContainerTC"); //$NON-NLS-1$
		systemManagedContainerTC.setWidth(150);
		systemManagedContainerTC.setResizable(true);
		addButton = formToolkit.createButton(body, IAManager.NEWDATABASE_STORAGE_ADD, SWT.PUSH);
		FormData addBData = new FormData();
		// The Add, Change and Remove buttons hang off the database-managed table's right edge,
		// which is also where the system-managed table sits, so they serve both tables.
		addBData.top = new FormAttachment(databaseManagedStorageList, 0, SWT.TOP);
		addBData.left = new FormAttachment(databaseManagedStorageList, 7, SWT.RIGHT);
		addBData.width = 75;
		addButton.setData("org.eclipse.swtbot.widget.key", //$NON-NLS-1$
				"LUWCreateDatabaseAbstractStoragePage.addButton"); //$NON-NLS-1$
		addButton.setLayoutData(addBData);
		addButton.setToolTipText(IAManager.NEWDATABASE_TABLESPACE_STORAGE_ADDCONTAINER);
		addButton.addSelectionListener(this);

		changeButton = formToolkit.createButton(body, IAManager.NEWDATABASE_STORAGE_CHANGE, SWT.PUSH);
		FormData changeBData = new FormData();
		changeBData.top = new FormAttachment(addButton, 7, SWT.BOTTOM);
		changeBData.left = new FormAttachment(databaseManagedStorageList, 7, SWT.RIGHT);
		changeBData.right = new FormAttachment(addButton, 0, SWT.RIGHT);
		changeButton.setData("org.eclipse.swtbot.widget.key", //$NON-NLS-1$
				"LUWCreateDatabaseAbstractStoragePage.changeButton"); //$NON-NLS-1$
		changeButton.setLayoutData(changeBData);
		changeButton.setToolTipText(IAManager.NEWDATABASE_TABLESPACE_STORAGE_CHANGE_TOOLTIP);
		changeButton.addSelectionListener(this);

		removeButton = formToolkit.createButton(body, IAManager.NEWDATABASE_STORAGE_REMOVE, SWT.PUSH);
		FormData removeBData = new FormData();
		removeBData.top = new FormAttachment(changeButton, 7, SWT.BOTTOM);
		removeBData.left = new FormAttachment(databaseManagedStorageList, 7, SWT.RIGHT);
		removeBData.right = new FormAttachment(changeButton, 0, SWT.RIGHT);
		removeButton.setData("org.eclipse.swtbot.widget.key", //$NON-NLS-1$
				"LUWCreateDatabaseAbstractStoragePage.removeButton"); //$NON-NLS-1$
		removeButton.setLayoutData(removeBData);
		removeButton.setToolTipText(IAManager.NEWDATABASE_TABLESPACE_STORAGE_REMOVECONTAINER);
		removeButton.addSelectionListener(this);

		createDatabaseManagedGroup(body, formToolkit);

		databaseManagedTotalAllocatedLabel = formToolkit.createLabel(body, IAManager.NEWDATABASE_TABLESPACE_STORAGE_TOTAL_ALLOCATED, SWT.WRAP);
		FormData databaseManagedTotalAllocatedData = new FormData();
		databaseManagedTotalAllocatedData.top = new FormAttachment(databaseManagedStorageList, 7, SWT.BOTTOM);
		databaseManagedTotalAllocatedData.left = new FormAttachment(databaseManagedStorageList, 0, SWT.LEFT);
		databaseManagedTotalAllocatedLabel.setLayoutData(databaseManagedTotalAllocatedData);

		// Read-only sum of the size column, written by updateTotalAllocated and by the page-size
		// refresh in updateUIAccordingToModel, shown next to the unit combo that selects how the
		// size column and this total are expressed.
		databaseManagedTotalAllocatedSizeText = formToolkit.createText(body, "0.0", SWT.BORDER | SWT.READ_ONLY); //$NON-NLS-1$
		FormData databaseManagedTotalAllocatedSizeTData = new FormData();
		databaseManagedTotalAllocatedSizeTData.top = new FormAttachment(databaseManagedStorageList, 7, SWT.BOTTOM);
		databaseManagedTotalAllocatedSizeTData.left = new FormAttachment(databaseManagedTotalAllocatedLabel, 7, SWT.RIGHT);
		databaseManagedTotalAllocatedSizeTData.width = 25;
		databaseManagedTotalAllocatedSizeText.setData("org.eclipse.swtbot.widget.key", //$NON-NLS-1$
				"LUWCreateDatabaseAbstractStoragePage.databaseManagedTotalAllocatedSizeText"); //$NON-NLS-1$
		databaseManagedTotalAllocatedSizeText.setLayoutData(databaseManagedTotalAllocatedSizeTData);
		databaseManagedTotalAllocatedSizeText.addModifyListener(this);
		databaseManagedTotalAllocatedSizeText.addFocusListener(this);

		// Starts at index 0, megabytes, the same as the editor's unit combo. The combo handlers in
		// widgetSelected move each combo to the other's index whenever they differ.
		databaseManagedTotalAllocatedStorageUnitCombo = new Combo(body, SWT.DROP_DOWN | SWT.READ_ONLY | SWT.BORDER);
		databaseManagedTotalAllocatedStorageUnitCombo.setItems(storageUnits);
		databaseManagedTotalAllocatedStorageUnitCombo.select(0);
		FormData databaseManagedTotalAllocatedStorageUnitCCData = new FormData();
		databaseManagedTotalAllocatedStorageUnitCCData.top = new FormAttachment(databaseManagedStorageList, 7,
				SWT.BOTTOM);
		databaseManagedTotalAllocatedStorageUnitCCData.left = new FormAttachment(databaseManagedTotalAllocatedSizeText, 7,
				SWT.RIGHT);
		databaseManagedTotalAllocatedStorageUnitCombo.setData("org.eclipse.swtbot.widget.key", //$NON-NLS-1$
				"LUWCreateDatabaseAbstractStoragePage.databaseManagedTotalAllocatedStorageUnitCombo"); //$NON-NLS-1$
		databaseManagedTotalAllocatedStorageUnitCombo.setLayoutData(databaseManagedTotalAllocatedStorageUnitCCData);
		databaseManagedTotalAllocatedStorageUnitCombo.addFocusListener(this);
		databaseManagedTotalAllocatedStorageUnitCombo.addSelectionListener(this);

		formToolkit.adapt(body);

		// The editor group starts hidden and only Add or Change on a database-managed table opens
		// it. Validation runs after loading so the markers reflect the model's values.
		updateUIAccordingToModel();
		databaseManagedGroup.setVisible(false);
		validateInput();
		return this;
	}

	/**
	 * Returns the description text for the current table space type, or null if the type string
	 * matches none of the three constants.
	 */
	protected String getStorageTypeLabel() {
		String storageTypeLabel = null;
		if (tablespaceDefinitionType.equals(TABLESPACE_DEFINITION_TYPE_CATALOG))
			storageTypeLabel = IAManager.NEWDATABASE_TABLESPACE_STORAGE_CATALOGSPACEMANAGEMENT_DETAIL;
		else if (tablespaceDefinitionType.equals(TABLESPACE_DEFINITION_TYPE_TEMP))
			storageTypeLabel = IAManager.NEWDATABASE_TABLESPACE_STORAGE_TEMPSPACEMANAGEMENT_DETAIL;
		else if (tablespaceDefinitionType.equals(TABLESPACE_DEFINITION_TYPE_USER))
			storageTypeLabel = IAManager.NEWDATABASE_TABLESPACE_STORAGE_DETAILS;
		return storageTypeLabel;
	}

	/**
	 * Same selection as getStorageTypeLabel, for the label above the storage-type radios.
	 */
	protected String getTablespaceManagementLabel() {
		String tablespaceManagementLabel = null;
		if (tablespaceDefinitionType.equals(TABLESPACE_DEFINITION_TYPE_CATALOG))
			tablespaceManagementLabel = IAManager.NEWDATABASE_TABLESPACE_STORAGE_CATALOGSPACEMANAGEMENT;
		else if (tablespaceDefinitionType.equals(TABLESPACE_DEFINITION_TYPE_TEMP))
			tablespaceManagementLabel = IAManager.NEWDATABASE_TABLESPACE_STORAGE_TEMPSPACEMANAGEMENT;
		else if (tablespaceDefinitionType.equals(TABLESPACE_DEFINITION_TYPE_USER))
			tablespaceManagementLabel = IAManager.NEWDATABASE_TABLESPACE_STORAGE_USERSPACEMANAGEMENT;
		return tablespaceManagementLabel;
	}

	/**
	 * Shows the storage-path marker when the chosen system- or database-managed table is empty and
	 * hides it for automatic storage, which has no editable list. It then rechecks each numeric
	 * field; empty fields pass, because isNumericInteger and isNumericDouble accept an empty
	 * string as unset.
	 */
	public void validateInput() {
		if (databaseManagedButton.getSelection()) {
			if (databaseManagedStorageList.getItemCount() < 1) {
				databaseManagedStorageListDec.show();
			} else {
				databaseManagedStorageListDec.hide();
			}
		} else if (systemManagedButton.getSelection()) {
			if (systemManagedStorageList.getItemCount() < 1) {
				databaseManagedStorageListDec.show();
			} else if (systemManagedStorageList.getItemCount() > 0) {
				databaseManagedStorageListDec.hide();
			}
		} else {
			databaseManagedStorageListDec.hide();
		}

		setExtentSizeErrorFlag();
		setPreFetchSizeErrorFlag();
		setOverheadErrorFlag();
		setTransferErrorFlag();
		setInitialSizeErrorFlag();
		setIncreaseSizeErrorFlag();
		setMaximumSizeErrorFlag();
	}

	/**
	 * Reloads the whole page from the model. When the command does not use automatic storage, the
	 * automatic radio is disabled and a definition still set to automatic storage is switched to
	 * system-managed in the model itself, so this refresh can write as well as read. The radios,
	 * option fields, list buttons and table visibility then follow the model's type.
	 */
	public void updateUIAccordingToModel() {
		boolean isAutoStorage = createDatabaseCommand.isAutomaticStorage();
		LUWNewDatabaseTableSpaceTypeEnum tablespaceType = tablespaceDefinition.getTableSpaceType();
		if (!isAutoStorage) {
			autoStorageButton.setEnabled(false);
			autoStorageButton.setSelection(false);

			if (tablespaceType.equals(LUWNewDatabaseTableSpaceTypeEnum.AUTOMATIC_STORAGE)) {
				tablespaceDefinition.setTableSpaceType(LUWNewDatabaseTableSpaceTypeEnum.SYSTEM_MANAGED);
				tablespaceType = tablespaceDefinition.getTableSpaceType();
			}
		} else {
			autoStorageButton.setEnabled(true);
		}
		boolean isAutoStorageType = false;
		boolean isSystemStorageType = false;
		boolean isDatabaseStorageType = false;
		if (tablespaceType.equals(LUWNewDatabaseTableSpaceTypeEnum.AUTOMATIC_STORAGE)) {
			isAutoStorageType = true;
		} else if (tablespaceType.equals(LUWNewDatabaseTableSpaceTypeEnum.SYSTEM_MANAGED)) {
			isSystemStorageType = true;
		} else if (tablespaceType.equals(LUWNewDatabaseTableSpaceTypeEnum.DATABASE_MANAGED)) {
			isDatabaseStorageType = true;
		}
		autoStorageButton.setSelection(isAutoStorageType);
		systemManagedButton.setSelection(isSystemStorageType);
		databaseManagedButton.setSelection(isDatabaseStorageType);
		updateOptionsOnTableSpaceTypeChange();
		// Automatic storage has no editable container list, so the three list buttons are disabled
		// for it.
		enableAddChangeButons(!isAutoStorageType);

		showTotalAllocated(isDatabaseStorageType);
		systemManagedStorageList.setEnabled(isSystemStorageType);
		// With automatic storage the system-managed table stays visible but disabled.
		systemManagedStorageList.setVisible(isSystemStorageType || isAutoStorageType);
		databaseManagedStorageList.setVisible(isDatabaseStorageType);
		databaseManagedStorageList.setEnabled(isDatabaseStorageType);

	    // Compares the page size named in storageUnits[1] with the command's page size. Example:
	    // the array still holds the 4 KB pages label and the command now says 8, so 4 != 8, the
	    // label is replaced by the 8 KB one and both combos are refilled. setItems replaces all
	    // items, so each selection index is saved first and selected again.
	    int currentPageSize = getUIPageSizeAsInt(storageUnits[1]);
	    int newPageSize = getCreateCommandPageSizeAsInt(createDatabaseCommand.getPageSize());
	    if (currentPageSize != newPageSize) { // Page size changed
	      String newPageSizeString = getPageSizeString(newPageSize);
	      int currentlySelected = databaseManagedTotalAllocatedStorageUnitCombo.getSelectionIndex();
		  // storageNeedsConverted is false only across the refill below; the combo handlers read
		  // it to decide whether to convert values.
		  storageNeedsConverted = false;
	      storageUnits[1] = newPageSizeString;
	      databaseManagedTotalAllocatedStorageUnitCombo.setItems(storageUnits);
	      databaseManagedTotalAllocatedStorageUnitCombo.select(currentlySelected);
	      currentlySelected = databaseManagedStorageUnitCombo.getSelectionIndex();
	      databaseManagedStorageUnitCombo.setItems(storageUnits);
	      databaseManagedStorageUnitCombo.select(currentlySelected);
		  storageNeedsConverted = true;
	      // When the editor combo shows pages, the size column is rewritten from the model's page
	      // counts and the total becomes their integer sum; containers of 100 and 250 pages give
	      // 350. The loop pairs table row i with model container i, so both lists must hold the
	      // same containers in the same order.
	      if(currentlySelected == 1) {
	        EList<LUWDatabaseManagedTablespaceContainer> dmsContainers = tablespaceDefinition.getDatabaseManagedTableSpace().getContainers();
	        TableItem [] databaseManagedItems = databaseManagedStorageList.getItems();
	        int totalPages = 0;
	        for(int i = 0; i < databaseManagedItems.length; i++) {
	          databaseManagedItems[i].setText(2, String.valueOf(dmsContainers.get(i).getSizeNumberOfPages()));
	          totalPages += dmsContainers.get(i).getSizeNumberOfPages();
	        }
	        databaseManagedTotalAllocatedSizeText.setText(String.valueOf(totalPages));
	      }
	    }

		validateInput();
	}

	/**
	 * Opens the database-managed container editor. The group takes its top and right edges from
	 * the Change button and so overlaps the tables and buttons; the moveAbove and moveBelow calls
	 * put it first in the stacking order so it is drawn over them.
	 */
	private void showdatabaseManagedGroup(boolean sel) {
		databaseManagedGroup.setVisible(sel);
		databaseManagedFileOptionButton.setVisible(sel);
		databaseManagedStorageUnitCombo.setVisible(sel);
		databaseManagedSizeText.setVisible(sel);
		databaseManagedSizeLabel.setVisible(sel);
		databaseManagedStorageList.setVisible(sel);
		databaseManagedRawDeviceButton.setVisible(sel);
		browseFileButton.setVisible(sel);
		databaseManagedGroup.moveAbove(addButton);
		databaseManagedGroup.moveAbove(changeButton);
		databaseManagedGroup.moveAbove(removeButton);
		databaseManagedGroup.moveAbove(databaseManagedStorageList);
		databaseManagedGroup.moveAbove(systemManagedStorageList);
		systemManagedStorageList.moveBelow(databaseManagedGroup);
		databaseManagedStorageList.moveBelow(databaseManagedGroup);
		databaseManagedGroup.setFocus();
	}

	/**
	 * Shows or hides the total-allocated row, which updateUIAccordingToModel shows only for
	 * database-managed storage.
	 */
	private void showTotalAllocated(boolean sel) {
		databaseManagedTotalAllocatedStorageUnitCombo.setVisible(sel);
		databaseManagedTotalAllocatedSizeText.setVisible(sel);
		databaseManagedTotalAllocatedLabel.setVisible(sel);
	}

	/**
	 * Add follows sel alone; Change and Remove also need at least one row in the table of the
	 * chosen type. With neither managed radio selected hasItems stays false, so both are disabled
	 * whatever sel is.
	 */
	private void enableAddChangeButons(boolean sel) {
		addButton.setEnabled(sel);
		boolean hasItems = false;
		if (systemManagedButton.getSelection()) {
			hasItems = systemManagedStorageList.getItemCount() > 0;
		} else if (databaseManagedButton.getSelection()) {
			hasItems = databaseManagedStorageList.getItemCount() > 0;
		}
		changeButton.setEnabled(sel && hasItems);
		removeButton.setEnabled(sel && hasItems);
	}

	/**
	 * Builds the container editor: file or raw-device radios, size with unit combo, name with a
	 * Browse button, and Done and Cancel. The group is attached to the Change button's top and
	 * right edges and is 350 pixels wide, so it opens over the list area instead of below it.
	 */
	private void createDatabaseManagedGroup(final Composite body, FormToolkit formToolkit) {
		databaseManagedGroup = new Group(body, 69);
		databaseManagedGroup.setText(IAManager.NEWDATABASE_TABLESPACE_STORAGE_CONTAINERTYPE_HEADER);
		FormData databaseManagedGroupFormData = new FormData();
		databaseManagedGroupFormData.top = new FormAttachment(changeButton, 0, SWT.TOP);
		databaseManagedGroupFormData.right = new FormAttachment(changeButton, 0, SWT.RIGHT);
		databaseManagedGroupFormData.width = 350;

		FormLayout databaseManagedGroupLayout = new FormLayout();
		databaseManagedGroup.setData("org.eclipse.swtbot.widget.key", "LUWCreateDatabaseAbstractStoragePage.databaseManagedGroup"); //$NON-NLS-1$ //$NON-NLS-2$
		databaseManagedGroup.setLayout(databaseManagedGroupLayout);
		databaseManagedGroup.setLayoutData(databaseManagedGroupFormData);

		databaseManagedFileOptionButton = formToolkit.createButton(databaseManagedGroup, IAManager.NEWDATABASE_TABLESPACE_STORAGE_FILE,
				SWT.RADIO);
		FormData databaseManagedFileOptionData = new FormData();
		databaseManagedFileOptionData.top = new FormAttachment(databaseManagedGroup, 7, SWT.BOTTOM);
		databaseManagedFileOptionData.left = new FormAttachment(0, 10);
		databaseManagedFileOptionButton.setData("org.eclipse.swtbot.widget.key", //$NON-NLS-1$
				"LUWCreateDatabaseAbstractStoragePage.databaseManagedFileOptionButton"); //$NON-NLS-1$
		databaseManagedFileOptionButton.setLayoutData(databaseManagedFileOptionData);
		databaseManagedFileOptionButton.setSelection(true);
		databaseManagedFileOptionButton.addSelectionListener(this);
		databaseManagedRawDeviceButton = formToolkit.createButton(databaseManagedGroup, IAManager.NEWDATABASE_TABLESPACE_STORAGE_RAWDEVICE,
				SWT.RADIO);
		FormData databaseManagedRawDeviceFormData = new FormData();
		databaseManagedRawDeviceFormData.top = new FormAttachment(databaseManagedGroup, 7, SWT.BOTTOM);
		databaseManagedRawDeviceFormData.left = new FormAttachment(databaseManagedFileOptionButton, 7, SWT.RIGHT);
		databaseManagedRawDeviceButton.setData("org.eclipse.swtbot.widget.key", //$NON-NLS-1$
				"LUWCreateDatabaseAbstractStoragePage.databaseManagedRawDeviceButton"); //$NON-NLS-1$
		databaseManagedRawDeviceButton.setLayoutData(databaseManagedRawDeviceFormData);
		databaseManagedRawDeviceButton.addSelectionListener(this);

		databaseManagedSizeLabel = formToolkit.createLabel(databaseManagedGroup, IAManager.NEWDATABASE_TABLESPACE_STORAGE_CONTAINERSIZE, SWT.WRAP);
		FormData databaseManagedSizeData = new FormData();
		databaseManagedSizeData.top = new FormAttachment(databaseManagedRawDeviceButton, 7, SWT.BOTTOM);
		databaseManagedSizeData.left = new FormAttachment(0, 10);
		databaseManagedSizeLabel.setLayoutData(databaseManagedSizeData);

		// Starting size in the editor's initial unit, index 0 of storageUnits (megabytes): 20 in
		// general, 150 for the catalog table space. Done clears only the name, so later containers
		// start from the last size entered.
		String databaseManagedSizeDefault = "20.0"; //$NON-NLS-1$
		if (tablespaceDefinitionType.equals(TABLESPACE_DEFINITION_TYPE_CATALOG))
			databaseManagedSizeDefault = "150.0"; //$NON-NLS-1$

		databaseManagedSizeText = formToolkit.createText(databaseManagedGroup, databaseManagedSizeDefault, SWT.BORDER);
		FormData databaseManagedSizeTData = new FormData();
		databaseManagedSizeTData.top = new FormAttachment(databaseManagedSizeLabel, 7, SWT.BOTTOM);
		databaseManagedSizeTData.left = new FormAttachment(databaseManagedSizeLabel, 0, SWT.LEFT);
		databaseManagedSizeTData.width = 50;
		databaseManagedSizeText.setData("org.eclipse.swtbot.widget.key", //$NON-NLS-1$
				"LUWCreateDatabaseAbstractStoragePage.databaseManagedSizeText"); //$NON-NLS-1$
		databaseManagedSizeText.setLayoutData(databaseManagedSizeTData);
		databaseManagedSizeText.addModifyListener(this);
		databaseManagedSizeText.addFocusListener(this);

		databaseManagedSizeListDec = new ControlDecoration(databaseManagedSizeText, SWT.LEFT);
		Image image = IconManager.getImage(IconManager.ERROR);
		databaseManagedSizeListDec.setImage(image);
		databaseManagedSizeListDec.setDescriptionText(IAManager.NEWDATABASE_TABLESPACE_STORAGE_CONTAINERSIZE_ERROR);
		databaseManagedSizeListDec.hide();

		// Editor unit combo, starting on megabytes. updateDatabaseManagedStoragePathsSingleModel
		// reads its index to decide whether a new size must be converted from megabytes to pages
		// before it is stored.
		databaseManagedStorageUnitCombo = new Combo(databaseManagedGroup, SWT.DROP_DOWN | SWT.READ_ONLY | SWT.BORDER);
		databaseManagedStorageUnitCombo.setItems(storageUnits);
		databaseManagedStorageUnitCombo.select(0);
		FormData storageUnitCCData = new FormData();
		storageUnitCCData.top = new FormAttachment(databaseManagedSizeLabel, 7, SWT.BOTTOM);
		storageUnitCCData.left = new FormAttachment(databaseManagedSizeText, 7, SWT.RIGHT);
		databaseManagedStorageUnitCombo.setData("org.eclipse.swtbot.widget.key", //$NON-NLS-1$
				"LUWCreateDatabaseAbstractStoragePage.databasemanagedStorageUnitCombo"); //$NON-NLS-1$
		databaseManagedStorageUnitCombo.setLayoutData(storageUnitCCData);
		databaseManagedStorageUnitCombo.addFocusListener(this);
		databaseManagedStorageUnitCombo.addSelectionListener(this);

		// The text of this label switches between file name and device name in showFileOptions.
		databaseManagedNameLabel = formToolkit.createLabel(databaseManagedGroup, IAManager.NEWDATABASE_TABLESPACE_STORAGE_FILENAME, SWT.WRAP);
		FormData databaseManagedNameData = new FormData();
		databaseManagedNameData.top = new FormAttachment(databaseManagedStorageUnitCombo, 7, SWT.BOTTOM);
		databaseManagedNameData.left = new FormAttachment(databaseManagedSizeLabel, 0, SWT.LEFT);
		databaseManagedNameData.width = 400 / 2;
		databaseManagedNameLabel.setLayoutData(databaseManagedNameData);
		databaseManagedNameText = formToolkit.createText(databaseManagedGroup, "", SWT.BORDER); //$NON-NLS-1$
		FormData databaseManagedNameTData = new FormData();
		databaseManagedNameTData.top = new FormAttachment(databaseManagedNameLabel, 7, SWT.BOTTOM);
		databaseManagedNameTData.left = new FormAttachment(databaseManagedNameLabel, 0, SWT.LEFT);
		databaseManagedNameTData.width = 200;
		databaseManagedNameText.setData("org.eclipse.swtbot.widget.key", //$NON-NLS-1$
				"LUWCreateDatabaseAbstractStoragePage.databasemanagedNameText"); //$NON-NLS-1$
		databaseManagedNameText.setLayoutData(databaseManagedNameTData);
		databaseManagedNameText.addModifyListener(this);
		databaseManagedNameText.addFocusListener(this);

		browseFileButton = formToolkit.createButton(databaseManagedGroup, IAManager.NEWDATABASE_TABLESPACE_STORAGE_BROWSE, SWT.PUSH);
		FormData browseFileButtonData = new FormData();
		browseFileButtonData.top = new FormAttachment(databaseManagedNameLabel, 7, SWT.BOTTOM);
		browseFileButtonData.left = new FormAttachment(databaseManagedNameText, 7, SWT.RIGHT);
		browseFileButton.setData("org.eclipse.swtbot.widget.key", //$NON-NLS-1$
				"LUWCreateDatabaseAbstractStoragePage.browseFileButton"); //$NON-NLS-1$
		browseFileButton.setLayoutData(browseFileButtonData);
		browseFileButton.addSelectionListener(this);
		doneButton = formToolkit.createButton(databaseManagedGroup, IAManager.NEWDATABASE_TABLESPACE_STORAGE_DONE, SWT.PUSH);
		FormData doneButtonData = new FormData();
		doneButtonData.top = new FormAttachment(browseFileButton, 7, SWT.BOTTOM);
		doneButtonData.right = new FormAttachment(48, 0);
		doneButtonData.bottom = new FormAttachment(100, -10);
		doneButton.setData("org.eclipse.swtbot.widget.key", //$NON-NLS-1$
				"LUWCreateDatabaseAbstractStoragePage.doneButton"); //$NON-NLS-1$
		doneButton.setLayoutData(doneButtonData);
		doneButton.addSelectionListener(this);

		cancelButton = formToolkit.createButton(databaseManagedGroup, IAManager.NEWDATABASE_TABLESPACE_STORAGE_CANCEL, SWT.PUSH);
		FormData cancelButtonData = new FormData();
		cancelButtonData.top = new FormAttachment(browseFileButton, 7, SWT.BOTTOM);
		cancelButtonData.left = new FormAttachment(doneButton, 7, SWT.RIGHT);
		cancelButton.setData("org.eclipse.swtbot.widget.key", //$NON-NLS-1$
				"LUWCreateDatabaseAbstractStoragePage.cancelButton"); //$NON-NLS-1$
		cancelButton.setLayoutData(cancelButtonData);
		cancelButton.addSelectionListener(this);

		formToolkit.adapt(databaseManagedGroup);
	}

	/**
	 * Builds the extent, prefetch, overhead and transfer fields plus the file-system-caching check
	 * box. Each text has a modify listener for its error marker, a focus listener that writes the
	 * model and a verify listener that filters keystrokes. The group's right edge is attached 500
	 * pixels in from the body's right edge.
	 */
	private void createPerformanceGroup(Composite body, FormToolkit formToolkit) {
		performanceGroup = new Group(body, SWT.SHADOW_IN);
		performanceGroup.setText(IAManager.NEWDATABASE_TABLESPACE_STORAGE_PERFORMANCE);
    FormData PerformanceGroupFormData = new FormData();
    PerformanceGroupFormData.top = new FormAttachment(databaseManagedButton,7, SWT.BOTTOM);
    PerformanceGroupFormData.left = new FormAttachment(0, 10);
    PerformanceGroupFormData.right = new FormAttachment(100, -500);
    FormLayout PerformanceGroupLayout = new FormLayout();
    performanceGroup.setLayout(PerformanceGroupLayout);
    performanceGroup.setLayoutData(PerformanceGroupFormData);

		Label extentSizeLabel = formToolkit.createLabel(performanceGroup, IAManager.NEWDATABASE_TABLESPACE_STORAGE_EXTENTSIZE, SWT.WRAP);
		FormData extentSizeData = new FormData();
		extentSizeData.top = new FormAttachment(performanceGroup, 7, SWT.BOTTOM);
		extentSizeData.left = new FormAttachment(0, 10);
		
		extentSizeLabel.setLayoutData(extentSizeData);

		// Starts empty; updateOptionsOnTableSpaceTypeChange fills it from the model, where -1
		// shows as empty.
		extentSizeText = formToolkit.createText(performanceGroup, "", SWT.BORDER); //$NON-NLS-1$
		FormData extentSizeTData = new FormData();
		extentSizeTData.top = new FormAttachment(extentSizeLabel, 0, SWT.TOP);
		extentSizeTData.left = new FormAttachment(extentSizeLabel, 155, SWT.RIGHT);
		extentSizeTData.width = 100;
		extentSizeText.setData("org.eclipse.swtbot.widget.key", //$NON-NLS-1$
				"LUWCreateDatabaseAbstractStoragePage.extentSizeText"); //$NON-NLS-1$
		extentSizeText.setLayoutData(extentSizeTData);
		extentSizeText.addModifyListener(this);
		extentSizeText.addFocusListener(this);
		extentSizeText.addVerifyListener(this);
		// Shown by setExtentSizeErrorFlag when the value is not an integer or is below 2.
		extentSizeDec = new ControlDecoration(extentSizeText, SWT.LEFT);
		Image image = IconManager.getImage(IconManager.ERROR);
		extentSizeDec.setImage(image);
		extentSizeDec.setDescriptionText(IAManager.NEWDATABASE_TABLESPACE_STORAGE_EXTENTSIZE_ERROR);
		extentSizeDec.hide();

		Label prefetchSizeLabel = formToolkit.createLabel(performanceGroup, IAManager.NEWDATABASE_TABLESPACE_STORAGE_PREFETCHSIZE, SWT.WRAP);
		FormData prefetchSizeData = new FormData();
		prefetchSizeData.top = new FormAttachment(extentSizeText, 7, SWT.BOTTOM);
		prefetchSizeData.left = new FormAttachment(extentSizeLabel, 0, SWT.LEFT);
		prefetchSizeLabel.setLayoutData(prefetchSizeData);

		prefetchSizeText = formToolkit.createText(performanceGroup, "", SWT.BORDER); //$NON-NLS-1$
		FormData prefetchSizeTData = new FormData();
		prefetchSizeTData.top = new FormAttachment(prefetchSizeLabel, 0, SWT.TOP);
		prefetchSizeTData.left = new FormAttachment(extentSizeLabel, 155, SWT.RIGHT);
		prefetchSizeTData.width = 100;
		prefetchSizeText.setData("org.eclipse.swtbot.widget.key", //$NON-NLS-1$
				"LUWCreateDatabaseAbstractStoragePage.prefetchSizeText"); //$NON-NLS-1$
		prefetchSizeText.setLayoutData(prefetchSizeTData);
		prefetchSizeText.addModifyListener(this);
		prefetchSizeText.addFocusListener(this);
		prefetchSizeText.addVerifyListener(this);
		prefetchSizeDec = new ControlDecoration(prefetchSizeText, SWT.LEFT);
		prefetchSizeDec.setImage(image);
		prefetchSizeDec.setDescriptionText(IAManager.NEWDATABASE_TABLESPACE_STORAGE_CONTAINERSIZE_ERROR);
		prefetchSizeDec.hide();

		Label overheadLabel = formToolkit.createLabel(performanceGroup, IAManager.NEWDATABASE_TABLESPACE_STORAGE_OVERHEAD, SWT.WRAP);
		FormData overheadLData = new FormData();
		overheadLData.top = new FormAttachment(prefetchSizeText, 7, SWT.BOTTOM);
		overheadLData.left = new FormAttachment(prefetchSizeLabel, 0, SWT.LEFT);
		overheadLabel.setLayoutData(overheadLData);

		overheadText = formToolkit.createText(performanceGroup, "", SWT.BORDER); //$NON-NLS-1$
		FormData overheadTData = new FormData();
		overheadTData.top = new FormAttachment(overheadLabel, 0, SWT.TOP);
		overheadTData.left = new FormAttachment(extentSizeLabel, 155, SWT.RIGHT);
		overheadTData.width = 100;
		overheadText.setData("org.eclipse.swtbot.widget.key", //$NON-NLS-1$
				"LUWCreateDatabaseAbstractStoragePage.overheadText"); //$NON-NLS-1$
		overheadText.setLayoutData(overheadTData);
		overheadText.addModifyListener(this);
		overheadText.addFocusListener(this);
		overheadText.addVerifyListener(this);
		overheadDec = new ControlDecoration(overheadText, SWT.LEFT);
		overheadDec.setImage(image);
		overheadDec.setDescriptionText(IAManager.NEWDATABASE_TABLESPACE_STORAGE_CONTAINERSIZE_ERROR);
		overheadDec.hide();

		Label overheadUnitLabel = formToolkit.createLabel(performanceGroup, IAManager.NEWDATABASE_TABLESPACE_STORAGE_MILLISECONDS, SWT.WRAP);
		FormData overheadUnitData = new FormData();
		overheadUnitData.top = new FormAttachment(overheadLabel, 0, SWT.TOP);
		overheadUnitData.left = new FormAttachment(overheadText, 7, SWT.RIGHT);
		overheadUnitLabel.setLayoutData(overheadUnitData);

		Label transferLabel = formToolkit.createLabel(performanceGroup, IAManager.NEWDATABASE_TABLESPACE_STORAGE_TRANSFER, SWT.WRAP);
		FormData transferLData = new FormData();
		transferLData.top = new FormAttachment(overheadText, 7, SWT.BOTTOM);
		transferLData.left = new FormAttachment(overheadLabel, 0, SWT.LEFT);
		transferLabel.setLayoutData(transferLData);

		transferText = formToolkit.createText(performanceGroup, "", SWT.BORDER); //$NON-NLS-1$
		FormData transferTData = new FormData();
		transferTData.top = new FormAttachment(transferLabel, 0, SWT.TOP);
		transferTData.left = new FormAttachment(extentSizeLabel, 155, SWT.RIGHT);
		transferTData.width = 100;
		transferText.setData("org.eclipse.swtbot.widget.key", //$NON-NLS-1$
				"LUWCreateDatabaseAbstractStoragePage.transferText"); //$NON-NLS-1$
		transferText.setLayoutData(transferTData);
		transferText.addModifyListener(this);
		transferText.addFocusListener(this);
		transferText.addVerifyListener(this);
		transferDec = new ControlDecoration(transferText, SWT.LEFT);
		transferDec.setImage(image);
		transferDec.setDescriptionText(IAManager.NEWDATABASE_TABLESPACE_STORAGE_CONTAINERSIZE_ERROR);
		transferDec.hide();

		Label transferUnitLabel = formToolkit.createLabel(performanceGroup, IAManager.NEWDATABASE_TABLESPACE_STORAGE_MILLISECONDS, SWT.WRAP);
		FormData transferUnitData = new FormData();
		transferUnitData.top = new FormAttachment(transferLabel, 0, SWT.TOP);
		transferUnitData.left = new FormAttachment(transferText, 7, SWT.RIGHT);
		transferUnitLabel.setLayoutData(transferUnitData);

		// Enabled only when the current table space is system-managed, as set in
		// updateOptionsOnTableSpaceTypeChange. Its selection writes YES or NO to the model in
		// widgetSelected.
		fileSystemCachingCheckbox = formToolkit.createButton(performanceGroup,
				IAManager.NEWDATABASE_TABLESPACE_STORAGE_FILESYSTEMCACHING, SWT.CHECK);
		FormData filesystemCachingCheckboxData = new FormData();
		filesystemCachingCheckboxData.top = new FormAttachment(transferText, 7, SWT.BOTTOM);
		filesystemCachingCheckboxData.left = new FormAttachment(transferLabel, 0, SWT.LEFT);
		fileSystemCachingCheckbox.setLayoutData(filesystemCachingCheckboxData);
		fileSystemCachingCheckbox.setData("org.eclipse.swtbot.widget.key", //$NON-NLS-1$
				"LUWCreateDatabaseAbstractStoragePage.fileSystemCachingCheckbox"); //$NON-NLS-1$
		fileSystemCachingCheckbox.addSelectionListener(this);

		formToolkit.adapt(performanceGroup);
	}

	/**
	 * Builds the auto-resize controls: enable and disable radios, then initial, increase and
	 * maximum size each with a unit combo, plus a check box for no maximum. Which of them may be
	 * edited is decided later by updateOptionsOnTableSpaceTypeChange from the table space class
	 * and definition type.
	 */
	private void createAutogrowGroup(Composite body, FormToolkit formToolkit) {
		autogrowGroup = new Group(body, SWT.SHADOW_IN);
		autogrowGroup.setText(IAManager.NEWDATABASE_TABLESPACE_STORAGE_AUTORESIZE);
    FormData autogrowGroupFormData = new FormData();
    autogrowGroupFormData.top = new FormAttachment(performanceGroup, 7, SWT.BOTTOM);
    autogrowGroupFormData.left = new FormAttachment(0, 10);
    autogrowGroupFormData.right = new FormAttachment(100, -500);
    FormLayout autogrowGroupLayout = new FormLayout();
    autogrowGroup.setLayout(autogrowGroupLayout);
    autogrowGroup.setLayoutData(autogrowGroupFormData);

		autoResizeEnableButton = formToolkit.createButton(autogrowGroup,
				IAManager.NEWDATABASE_TABLESPACE_STORAGE_ENABLE_AUTORESIZE, SWT.RADIO);
    FormData autoResizeEnableFormData = new FormData();
    autoResizeEnableFormData.top = new FormAttachment(autogrowGroup,7, SWT.BOTTOM);
    autoResizeEnableFormData.left = new FormAttachment(0, 10);
		autoResizeEnableButton.setData("org.eclipse.swtbot.widget.key", //$NON-NLS-1$
				"LUWCreateDatabaseAbstractStoragePage.autoResizeEnableButton"); //$NON-NLS-1$
		autoResizeEnableButton.setLayoutData(autoResizeEnableFormData);
		autoResizeEnableButton.addSelectionListener(this);

		autoResizeDisableButton = formToolkit.createButton(autogrowGroup,
				IAManager.NEWDATABASE_TABLESPACE_STORAGE_DISABLE_AUTORESIZE, SWT.RADIO);
		FormData autoResizeDisableFormData = new FormData();
    autoResizeDisableFormData.top = new FormAttachment(autoResizeEnableButton,0, SWT.TOP);
		autoResizeDisableFormData.left = new FormAttachment(autoResizeEnableButton,7, SWT.RIGHT);
		autoResizeDisableButton.setData("org.eclipse.swtbot.widget.key", //$NON-NLS-1$
				"LUWCreateDatabaseAbstractStoragePage.autoResizeDisableButton"); //$NON-NLS-1$
		autoResizeDisableButton.setLayoutData(autoResizeDisableFormData);
		autoResizeDisableButton.addSelectionListener(this);

		initialSizeLabel = formToolkit.createLabel(autogrowGroup, IAManager.NEWDATABASE_TABLESPACE_STORAGE_INITIALSIZE, SWT.WRAP);
		FormData initialSizeData = new FormData();
		initialSizeData.top = new FormAttachment(autoResizeDisableButton, 7, SWT.BOTTOM);
		initialSizeData.left = new FormAttachment(autoResizeEnableButton, 0, SWT.LEFT);
		initialSizeLabel.setLayoutData(initialSizeData);

		initialSizeText = formToolkit.createText(autogrowGroup, "", SWT.BORDER); //$NON-NLS-1$
		FormData initialSizeTData = new FormData();
		initialSizeTData.top = new FormAttachment(initialSizeLabel, 0, SWT.TOP);
		initialSizeTData.left = new FormAttachment(initialSizeLabel, 105, SWT.RIGHT);
		initialSizeTData.width = 100;
		initialSizeText.setData("org.eclipse.swtbot.widget.key", //$NON-NLS-1$
				"LUWCreateDatabaseAbstractStoragePage.initialSizeText"); //$NON-NLS-1$
		initialSizeText.setLayoutData(initialSizeTData);
		initialSizeText.addFocusListener(this);
		initialSizeText.addModifyListener(this);
		initialSizeText.addVerifyListener(this);

		initialSizeDec = new ControlDecoration(initialSizeText, SWT.LEFT);
		Image image = IconManager.getImage(IconManager.ERROR);
		initialSizeDec.setImage(image);
		initialSizeDec.setDescriptionText(IAManager.NEWDATABASE_TABLESPACE_STORAGE_INITIALSIZE_ERROR);
		initialSizeDec.hide();

		initialSizeUnitCombo = new Combo(autogrowGroup, SWT.DROP_DOWN | SWT.READ_ONLY | SWT.BORDER);
		initialSizeUnitCombo.setItems(initialAndMaxSizeUnitText);
		// Index 1 is MB in initialAndMaxSizeUnitText; the increase combo below uses index 2 for MB
		// because percent comes first in its list.
		initialSizeUnitCombo.select(1);
		FormData initialSizeUnitCCData = new FormData();
		initialSizeUnitCCData.top = new FormAttachment(initialSizeLabel, 0, SWT.TOP);
		initialSizeUnitCCData.left = new FormAttachment(initialSizeText, 7, SWT.RIGHT);
		initialSizeUnitCombo.setData("org.eclipse.swtbot.widget.key", //$NON-NLS-1$
				"LUWCreateDatabaseAbstractStoragePage.intialSizeUnitCombo"); //$NON-NLS-1$
		initialSizeUnitCombo.setLayoutData(initialSizeUnitCCData);
		initialSizeUnitCombo.addSelectionListener(this);

		increaseSizeLabel = formToolkit.createLabel(autogrowGroup, IAManager.NEWDATABASE_TABLESPACE_STORAGE_INCREASESIZE, SWT.WRAP);
		FormData increaseSizeData = new FormData();
		increaseSizeData.top = new FormAttachment(initialSizeText, 7, SWT.BOTTOM);
		increaseSizeData.left = new FormAttachment(initialSizeLabel, 0, SWT.LEFT);
		increaseSizeLabel.setLayoutData(increaseSizeData);

		increaseSizeText = formToolkit.createText(autogrowGroup, "", SWT.BORDER); //$NON-NLS-1$
		FormData increaseSizeTData = new FormData();
		increaseSizeTData.top = new FormAttachment(increaseSizeLabel, 0, SWT.TOP);
		increaseSizeTData.left = new FormAttachment(initialSizeText, 0, SWT.LEFT);
		increaseSizeTData.width = 100;
		increaseSizeText.setData("org.eclipse.swtbot.widget.key", //$NON-NLS-1$
				"LUWCreateDatabaseAbstractStoragePage.increaseSizeText"); //$NON-NLS-1$
		increaseSizeText.setLayoutData(increaseSizeTData);
		increaseSizeText.addVerifyListener(this);
		increaseSizeText.addFocusListener(this);
		increaseSizeText.addModifyListener(this);
		increaseSizeDec = new ControlDecoration(increaseSizeText, SWT.LEFT);
		increaseSizeDec.setImage(image);
		increaseSizeDec.setDescriptionText(IAManager.NEWDATABASE_TABLESPACE_STORAGE_CONTAINERSIZE_ERROR);
		increaseSizeDec.hide();

		increaseSizeUnitCombo = new Combo(autogrowGroup, SWT.DROP_DOWN | SWT.READ_ONLY | SWT.BORDER);
		increaseSizeUnitCombo.setItems(increaseSizeUnits);
		increaseSizeUnitCombo.select(2);
		FormData increaseSizeUnitCCData = new FormData();
		increaseSizeUnitCCData.top = new FormAttachment(increaseSizeLabel, 0, SWT.TOP);
		increaseSizeUnitCCData.left = new FormAttachment(increaseSizeText, 7, SWT.RIGHT);
		increaseSizeUnitCombo.setData("org.eclipse.swtbot.widget.key", //$NON-NLS-1$
				"LUWCreateDatabaseAbstractStoragePage.increaseSizeUnitCombo"); //$NON-NLS-1$
		increaseSizeUnitCombo.setLayoutData(increaseSizeUnitCCData);
		increaseSizeUnitCombo.addSelectionListener(this);

		// When checked, the no-maximum flag is written to the model and the next refresh disables
		// the maximum size fields.
		maxSizeNoneButton = formToolkit.createButton(autogrowGroup,
				IAManager.NEWDATABASE_TABLESPACE_STORAGE_MAXSIZENONE, SWT.CHECK);
		FormData maxSizeNoneData = new FormData();
		maxSizeNoneData.top = new FormAttachment(increaseSizeLabel, 7, SWT.BOTTOM);
		maxSizeNoneData.left = new FormAttachment(increaseSizeLabel, 0, SWT.LEFT);
		maxSizeNoneButton.setData("org.eclipse.swtbot.widget.key", //$NON-NLS-1$
				"LUWCreateDatabaseAbstractStoragePage.maxSizeNoneButton"); //$NON-NLS-1$
		maxSizeNoneButton.setLayoutData(maxSizeNoneData);
		maxSizeNoneButton.addSelectionListener(this);

		maxSizeLabel = formToolkit.createLabel(autogrowGroup, IAManager.NEWDATABASE_TABLESPACE_STORAGE_MAXSIZE, SWT.WRAP);
		FormData maxSizeData = new FormData();
		maxSizeData.top = new FormAttachment(maxSizeNoneButton, 7, SWT.BOTTOM);
		maxSizeData.left = new FormAttachment(maxSizeNoneButton, 0, SWT.LEFT);
		maxSizeLabel.setData("org.eclipse.swtbot.widget.key", //$NON-NLS-1$
				"LUWCreateDatabaseAbstractStoragePage.maxSizeLabel"); //$NON-NLS-1$
		maxSizeLabel.setLayoutData(maxSizeData);

		maxSizeText = formToolkit.createText(autogrowGroup, "", SWT.BORDER); //$NON-NLS-1$
		FormData maxSizeTData = new FormData();
		maxSizeTData.top = new FormAttachment(maxSizeLabel, 0, SWT.TOP);
		maxSizeTData.left = new FormAttachment(initialSizeText, 0, SWT.LEFT);
		maxSizeTData.width = 100;
		maxSizeText.setData("org.eclipse.swtbot.widget.key", //$NON-NLS-1$
				"LUWCreateDatabaseAbstractStoragePage.maxSizeText"); //$NON-NLS-1$
		maxSizeText.setLayoutData(maxSizeTData);
		maxSizeText.addVerifyListener(this);
		maxSizeText.addFocusListener(this);
		maxSizeText.addModifyListener(this);
		maxSizeDec = new ControlDecoration(maxSizeText, SWT.LEFT);
		maxSizeDec.setImage(image);
		maxSizeDec.setDescriptionText(IAManager.NEWDATABASE_TABLESPACE_STORAGE_CONTAINERSIZE_ERROR);
		maxSizeDec.hide();

		maxSizeUnitCombo = new Combo(autogrowGroup, SWT.DROP_DOWN | SWT.READ_ONLY | SWT.BORDER);
		maxSizeUnitCombo.setItems(initialAndMaxSizeUnitText);
		maxSizeUnitCombo.select(1);
		FormData maxSizeUnitCCData = new FormData();
		maxSizeUnitCCData.top = new FormAttachment(maxSizeLabel, 0, SWT.TOP);
		maxSizeUnitCCData.left = new FormAttachment(maxSizeText, 7, SWT.RIGHT);
		maxSizeUnitCombo.setData("org.eclipse.swtbot.widget.key", //$NON-NLS-1$
				"LUWCreateDatabaseAbstractStoragePage.maxSizeUnitCombo"); //$NON-NLS-1$
		maxSizeUnitCombo.setLayoutData(maxSizeUnitCCData);
		maxSizeUnitCombo.addSelectionListener(this);

		formToolkit.adapt(autogrowGroup);
	}

	/**
	 * Default selection event handler, currently not handling this event.
	 *
	 * @param e SelectionEvent describing event.
	 */
	public void widgetDefaultSelected(SelectionEvent e) {
	}

	/**
	 * Sums the size column as doubles and writes the result; rows of 20.0 and 150.0 give 170.0. A
	 * cell that is not a number makes Double.parseDouble throw, which is why the Done handler
	 * checks the size before any row is written.
	 */
	private void updateTotalAllocated() {
		double size = 0.0d;
		for (TableItem item : databaseManagedStorageList.getItems()) {
			size = size + Double.parseDouble(item.getText(2));
		}
		databaseManagedTotalAllocatedSizeText.setText(Double.toString(size));
	}

  /**
   * Maps the command's page size literal to kilobytes by its integer value: 8, 16 and 32 map to
   * themselves, and 4, 0 or any other value give 4. Case 4 falls through into case 0, which sets
   * the same value.
   */
  private int getCreateCommandPageSizeAsInt(LUWNewDatabasePageSizeEnum pageSizeEnum) {
     int pageSize = 4;
     switch(pageSizeEnum.getValue()) {
       case 4: pageSize = 4;
       case 0: pageSize = 4; break;
       case 8: pageSize = 8; break;
       case 16: pageSize = 16; break;
       case 32: pageSize = 32; break;
     }
     return pageSize;
   }

	/**
	 * Converts text to the unit at combo index sel using the command's page size in KB. sel 0
	 * means pages to megabytes: 2560 pages at 4 KB is 2560 * 4 / 1024 = 10. sel 1 means megabytes
	 * to pages: 20 MB at 8 KB is 20 * 1024 / 8 = 2560. Any other index divides by 4, and a
	 * negative index only parses. Text that does not parse shows the size marker and yields 0.
	 */
	private double convertStorageUnits(String text, int sel) {
		double val = 0.0d;
		int pageSize = 0;
		pageSize = getCreateCommandPageSizeAsInt(createDatabaseCommand.getPageSize());
		try {
			if (sel >= 0) {
				switch (sel) {
					case 0: val = ((Double.parseDouble(text) * pageSize) / 1024); break;
					case 1: val = (Double.parseDouble(text) * 1024) / pageSize; break;
					default: val = Double.parseDouble(text) / 4; break;
        }
      } else {
        val = Double.parseDouble(text);
      }
		} catch (Exception e) {
			databaseManagedSizeListDec.show();
			return 0.0d;
		}
		return val;
	}

	/**
	 * Appends a database-managed container from the editor. An empty name is ignored; otherwise
	 * the name is trimmed and compared with column 0 of each row, and a duplicate adds nothing to
	 * table or model. A new row gets the type label and the raw size text, and the model gets the
	 * same values through the ADD branch.
	 */
	private void addItemToDatabaseManagedStorageList(String newLog) {
		if (newLog.equals("")) { //$NON-NLS-1$
			return;
		}
		if (newLog != null) {
			newLog = newLog.trim();
			boolean hasItem = false;
			for (TableItem item : databaseManagedStorageList.getItems()) {
				if (item.getText(0).equals(newLog)) {
					hasItem = true;
					break;
				}
			}
			// if the item does not already exist add a new one.
			if (!hasItem) {
				String[][] itemVals = new String[1][3];
				TableItem newLogItem = new TableItem(databaseManagedStorageList, SWT.NONE);
				itemVals[0][0] = newLog;
				itemVals[0][1] = databaseManagedFileOptionButton.getSelection()
						? IAManager.NEWDATABASE_TABLESPACE_STORAGE_FILE : IAManager.NEWDATABASE_TABLESPACE_STORAGE_RAWDEVICE;
				itemVals[0][2] = databaseManagedSizeText.getText();
				newLogItem.setText(itemVals[0]);
				updateDatabaseManagedStoragePathsSingleModel(newLog,
						databaseManagedFileOptionButton.getSelection()
								? IAManager.NEWDATABASE_TABLESPACE_STORAGE_FILE : IAManager.NEWDATABASE_TABLESPACE_STORAGE_RAWDEVICE,
						databaseManagedSizeText.getText(), null, ADD);
			}

			String[][] paths = new String[databaseManagedStorageList.getItemCount()][3];
			int row = 0;
			for (TableItem item : databaseManagedStorageList.getItems()) {
				paths[row][0] = item.getText(0);
				paths[row][1] = item.getText(1);
				if (paths[row][1].trim().equals(IAManager.NEWDATABASE_TABLESPACE_STORAGE_RAWDEVICE)) {
					paths[row][1] = "DEVICE"; //$NON-NLS-1$
				}
				if (databaseManagedTotalAllocatedStorageUnitCombo.getSelectionIndex() == 0) {
					paths[row][2] = Long.toString(Math.round(convertStorageUnits(item.getText(2),
										databaseManagedTotalAllocatedStorageUnitCombo.getSelectionIndex())));
				} else {
					paths[row][2] = Long.toString(Math.round(Double.parseDouble(item.getText(2))));
				}
				row++;
			}
		}
	}

	/**
	 * Rewrites the selected row with the editor's values and then updates the model, passing the
	 * row's old name as the lookup key and the editor's name as the new one. It needs a selected
	 * row; the Change handler opens the editor only when one exists.
	 */
	private void changeDatabaseManagedStorageListItem() {
		TableItem selectedItem = databaseManagedStorageList
				.getItem(databaseManagedStorageList.getSelectionIndex());
		// Read before the row is overwritten: TableItem.getText() returns the first column, the
		// container name, and the model update finds the container by that old name.
		String oldItem = selectedItem.getText();
		if (selectedItem != null) {
			selectedItem.setText(0, databaseManagedNameText.getText());
			selectedItem
					.setText(1,
							databaseManagedFileOptionButton.getSelection()
									? IAManager.NEWDATABASE_TABLESPACE_STORAGE_FILE
									: IAManager.NEWDATABASE_TABLESPACE_STORAGE_RAWDEVICE);
			selectedItem.setText(2, databaseManagedSizeText.getText());
			updateDatabaseManagedStoragePathsSingleModel(oldItem, databaseManagedFileOptionButton
					.getSelection() ? IAManager.NEWDATABASE_TABLESPACE_STORAGE_FILE : IAManager.NEWDATABASE_TABLESPACE_STORAGE_RAWDEVICE,
					databaseManagedSizeText.getText(), databaseManagedNameText.getText(), CHANGE);
		}

		String[][] paths = new String[databaseManagedStorageList.getItemCount()][3];
		int row = 0;
		for (TableItem item : databaseManagedStorageList.getItems()) {
			paths[row][0] = item.getText(0);
			paths[row][1] = item.getText(1);
			if (paths[row][1].trim().equals(IAManager.NEWDATABASE_TABLESPACE_STORAGE_RAWDEVICE)) {
				paths[row][1] = "DEVICE"; //$NON-NLS-1$
			}
			if (databaseManagedTotalAllocatedStorageUnitCombo.getSelectionIndex() == 0) {
				paths[row][2] = Long.toString(Math.round(convertStorageUnits(item.getText(2),
									databaseManagedTotalAllocatedStorageUnitCombo.getSelectionIndex())));
			} else {
				paths[row][2] = Long.toString(Math.round(Double.parseDouble(item.getText(2))));
			}
			row++;
		}
	}

	/**
	 * Asks for a directory on the connection and adds it as a system-managed container. A dialog
	 * failure is logged and a cancelled dialog returns null, and either adds nothing. The chosen
	 * path is trimmed, and a path already in the table is added to neither table nor model.
	 */
	private void addItemToSystemMangedStorageList(Shell shell) {
		String newLog = null;
		try {
			DirectoryDialog browse = new DirectoryDialog(shell, connectionDescriptor);
			newLog = browse.open();
		} catch (Exception exception) {
			Activator.getDefault().log(IStatus.ERROR, 0,
					"Not able to browse for directory \n" + exception.getMessage(), //$NON-NLS-1$
					exception);
		}

		if (newLog != null) {
			newLog = newLog.trim();
			boolean hasItem = false;
			for (TableItem item : systemManagedStorageList.getItems()) {
				if (item.getText().equals(newLog)) {
					hasItem = true;
					break;
				}
			}
			// if the item does not already exist add a new one.
			if (!hasItem) {
				TableItem newLogItem = new TableItem(systemManagedStorageList, SWT.NONE);
				newLogItem.setText(newLog);
				updateSystemManagedStoragePathsModel(newLog, null, ADD);
			}

			String[] paths = new String[systemManagedStorageList.getItemCount()];
			for (int j = 0; j < systemManagedStorageList.getItemCount(); j++) {
				paths[j] = systemManagedStorageList.getItem(j).getText();
			}

		}
	}

	/**
	 * Lets the user pick a replacement directory for the single selected container, starting the
	 * dialog at its current path. With no selection or more than one, nothing happens, and on
	 * cancel row and model stay as they were. The row is renamed first and the model is then
	 * updated with the old path as the lookup key.
	 */
	private void changeSystemManagedStorageListItem(Shell shell) {
		TableItem[] logDirs = systemManagedStorageList.getSelection();
		if (logDirs.length == 1) {
			String oldItem = logDirs[0].getText();
			String newLog = null;
			try {
				DirectoryDialog browse = new DirectoryDialog(shell, connectionDescriptor);
				browse.setPreSelection(logDirs[0].getText());
				newLog = browse.open();

			} catch (Exception exception) {
				Activator.getDefault().log(IStatus.ERROR, 0,
						"Not able to browse for directory \n" + exception.getMessage(), //$NON-NLS-1$
						exception);
			}
			if (newLog != null) {
				newLog = newLog.trim();
				logDirs[0].setText(newLog);

				String[] paths = new String[systemManagedStorageList.getItemCount()];
				for (int i = 0; i < systemManagedStorageList.getItemCount(); i++) {
					paths[i] = systemManagedStorageList.getItem(i).getText();
				}
				updateSystemManagedStoragePathsModel(oldItem, newLog, CHANGE);
			}
		}
	}

	/**
	 * Show the options for a database managed file
	 *
	 * @param sel If true, show file options else show device options
	 */
	private void showFileOptions(boolean sel) {
		// Browse is offered only for files; for a raw device the name is typed, and the label says
		// which is expected. The size marker is rechecked on each switch.
		browseFileButton.setVisible(sel);
		databaseManagedNameLabel
				.setText(sel
						? IAManager.NEWDATABASE_TABLESPACE_STORAGE_FILENAME : IAManager.NEWDATABASE_TABLESPACE_STORAGE_DEVICENAME);
		setDatabasemanagedSizeErrorFlag();
	}

	/**
	 * Converts every size cell in place to the unit at selectionIndex through convertStorageUnits.
	 * A cell that does not parse becomes 0.0 and the size marker shows.
	 */
	private void convertTableStorageUnits(int selectionIndex) {
		for (TableItem item : databaseManagedStorageList.getItems()) {
			item.setText(2, Double.toString(convertStorageUnits(item.getText(2), selectionIndex)));
		}
	}

	/**
	 * Check for errors and set the dectoration
	 */
	private void setDatabasemanagedSizeErrorFlag() {
		// Accepts an integer of at least 1 or a decimal strictly greater than 1: "1" and "1.5"
		// pass, while "1.0" and "0.5" fail. An empty field passes as unset.
		if (!isNumericInteger(databaseManagedSizeText.getText(), 1)) {
			if (!isNumericDouble(databaseManagedSizeText.getText(), 1))
				databaseManagedSizeListDec.show();
			else
				databaseManagedSizeListDec.hide();
		} else {
			databaseManagedSizeListDec.hide();
		}
	}

	/**
	 * Extent size must be an integer of at least 2. A value of 1 still passes the focus-loss
	 * check, whose minimum is 1, and is written to the model as 0.
	 */
	private void setExtentSizeErrorFlag() {
		if (isNumericInteger(extentSizeText.getText(), 2)) {
			extentSizeDec.hide();
		} else {
			extentSizeDec.show();
		}
	}

	/**
	 * Prefetch size must be an integer of at least 1, or empty.
	 */
	private void setPreFetchSizeErrorFlag() {
		if (isNumericInteger(prefetchSizeText.getText(), 1)) {
			prefetchSizeDec.hide();
		} else {
			prefetchSizeDec.show();
		}
	}

	/**
	 * Overhead must parse as a number strictly greater than 0, so 0 is flagged while 0.5 passes.
	 */
	private void setOverheadErrorFlag() {
		if (isNumericDouble(overheadText.getText(), 0)) {
			overheadDec.hide();
		} else {
			overheadDec.show();
		}
	}

	/**
	 * The floor is 48 when the model's automatic storage table space uses KB, else 1. The unit is
	 * read from the model rather than the combo; widgetSelected writes the combo's choice to the
	 * model before it calls validateInput, so the two agree when this runs.
	 */
	private void setInitialSizeErrorFlag() {
		int minimum = 1;
		LUWNewDatabaseTableSpace tablespace = getCurrentTableSpaceFromModel();
		if ((tablespace instanceof LUWNewDatabaseAutomaticStorageTableSpace)
				&& ((LUWNewDatabaseAutomaticStorageTableSpace) tablespace).getInitialSizeUnit()
					.equals(LUWNewDatabaseInitialAndMaximumSizeUnitEnum.UNIT_KB)) {
				minimum = 48;
		}
		if (isNumericInteger(initialSizeText.getText(), minimum)) {
			initialSizeDec.hide();
		} else {
			initialSizeDec.show();
		}
	}

	/**
	 * A percent increase may be 0; any other unit needs at least 1. The unit is read from the
	 * combo's text.
	 */
	private void setIncreaseSizeErrorFlag() {
		int minimum = 1;
		if (increaseSizeUnitCombo.getText().equals(IAManager.NEWDATABASE_TABLESPACE_STORAGE_PERCENTUNIT)) {
      minimum = 0;
    }
		if (isNumericInteger(increaseSizeText.getText(), minimum)) {
			increaseSizeDec.hide();
		} else {
			increaseSizeDec.show();
		}
	}

	/**
	 * Maximum size must be an integer of at least 1, or empty.
	 */
	private void setMaximumSizeErrorFlag() {
		if (isNumericInteger(maxSizeText.getText(), 1)) {
			maxSizeDec.hide();
		} else {
			maxSizeDec.show();
		}
	}

	/**
	 * Transfer rate follows the same rule as overhead: strictly greater than 0, or empty.
	 */
	private void setTransferErrorFlag() {
		if (isNumericDouble(transferText.getText(), 0)) {
			transferDec.hide();
		} else {
			transferDec.show();
		}
	}

	/**
	 * True for an empty string, which the page treats as unset and stores as -1, and for any
	 * integer at or above minimum. Text that is not an integer, such as "1.5" or "12a", and a
	 * value beyond int range make parseInt throw, so they return false.
	 */
	public boolean isNumericInteger(String input, int minimum) {
		if (input.isEmpty()) {
			return true;
		}
		try {
			if (Integer.parseInt(input) < minimum){
				return false;
			}
		} catch (Exception e) {
			return false;
		}
		return true;
	}

	/**
	 * True for an empty string and for any parsable number strictly above minimum; with minimum 0,
	 * "0" fails and "0.01" passes.
	 */
	public boolean isNumericDouble(String input, double minimum) {
		if (input.isEmpty()) {
			return true;
		}
		try {
			if (!(Double.parseDouble(input) > minimum)) {
				return false;
			}
		} catch (Exception e) {
			return false;
		}
		return true;
	}

	/**
	 * Disables all three storage-type radios, and returns without effect when called before
	 * fillBody has created them. A later updateUIAccordingToModel enables the automatic storage
	 * radio again when the command uses automatic storage.
	 */
	public void disableUserManagedStorageChoices(){
	  if(autoStorageButton == null || systemManagedButton == null || databaseManagedButton == null){
	    return;
	  }
	  autoStorageButton.setEnabled(false);
	  systemManagedButton.setEnabled(false);
	  databaseManagedButton.setEnabled(false);
	}

	/**
	 * Selection event handler for the buttons and combos of this page.
	 *
	 * @param selectionEvent SelectionEvent describing event.
	 */
	public void widgetSelected(SelectionEvent selectionEvent) {
		// Resolved once before any branch runs, so it is the table space of the type in effect
		// when the event arrived. When a storage-type radio changes the type, the reload at the
		// end picks up the new table space.
		LUWNewDatabaseTableSpace tablespace = getCurrentTableSpaceFromModel();

		Control control = (Control) selectionEvent.widget;
		Button button = null;
		if (control instanceof Button) {
			button = (Button) control;
		}
		// Buttons go through three independent if chains: the container editor buttons, the
		// auto-resize radios, then the storage-type radios, list buttons and check boxes. A button
		// equals at most one field, so it matches at most one branch overall.
		if (button != null) {
			// Handle Database Managed Storage Option changed
			if (button.equals(databaseManagedFileOptionButton)) {
				showFileOptions(true);
			} else if (button.equals(databaseManagedRawDeviceButton)) {
				showFileOptions(false);
			}

			// Handle file browsing.
			else if (button.equals(browseFileButton)) {
				// Opens a file dialog on the connection, starting from the typed name if there is
				// one. A chosen path replaces the name, a cancel leaves it, and a failure is only
				// logged.
				try {
					FileDialog browse =
							new FileDialog(control.getShell(), connectionDescriptor);
					if (databaseManagedNameText.getText().length() > 0) {
						browse.setPreSelection(databaseManagedNameText.getText());
					}
					String path = browse.open();
					if (path != null) {
						databaseManagedNameText.setText(path);
					}
				} catch (Exception exception) {
					Activator.getDefault().log(IStatus.ERROR, 0,
							"Not able to browse for directory \n" + exception.getMessage(), //$NON-NLS-1$
							exception);
				}
			}
			// Handle database Managed Done and cancel
			else if (button.equals(doneButton)) {
				// addItem is set by Add and cleared by Change, so Done either appends a new
				// container or rewrites the selected row. The table and total are updated before
				// the group is hidden. A size that is not a number changes nothing and leaves the
				// group open with the size error shown.
				try {
					Double.parseDouble(databaseManagedSizeText.getText());
				} catch (NumberFormatException e) {
					databaseManagedSizeListDec.show();
					return;
				}
				if (addItem) {
					addItemToDatabaseManagedStorageList(databaseManagedNameText.getText());
				} else {
					changeDatabaseManagedStorageListItem();
				}
				updateTotalAllocated();
				databaseManagedNameText.setText(""); //$NON-NLS-1$
				databaseManagedGroup.setVisible(false);
			} else if (button.equals(cancelButton)) {
				databaseManagedNameText.setText(""); //$NON-NLS-1$
				databaseManagedGroup.setVisible(false);
			}
			// Handle AutoResize selection changed
			if ((button.equals(autoResizeDisableButton))) {
				// Only the model is written here; the reload at the end of the handler enables or
				// disables the size fields to match.
				AbstractCommandModelHelper.setModelSingleFeatureValue(tablespace, autoResizeFeature, false);
			} else if (button.equals(autoResizeEnableButton)) {
				AbstractCommandModelHelper.setModelSingleFeatureValue(tablespace, autoResizeFeature, true);
			}
			// Choosing automatic storage hides the editor and writes the type only when it
			// differs, so selecting it again changes nothing in the model.
			if (button.equals(autoStorageButton)) {
				databaseManagedGroup.setVisible(false);
				if (!tablespaceDefinition.getTableSpaceType()
						.equals(LUWNewDatabaseTableSpaceTypeEnum.AUTOMATIC_STORAGE)) {
					AbstractCommandModelHelper.setModelSingleFeatureValue(tablespaceDefinition,
                                                                                                                tablespaceTypeFeature, LUWNewDatabaseTableSpaceTypeEnum.AUTOMATIC_STORAGE);
					enableAddChangeButons(false);
				}
			} else if (button.equals(systemManagedButton)) {
				// The system- and database-managed choices write the type on every click; only the
				// system-managed one also hides the editor.
				databaseManagedGroup.setVisible(false);
				AbstractCommandModelHelper.setModelSingleFeatureValue(tablespaceDefinition,
                                                                                                              tablespaceTypeFeature, LUWNewDatabaseTableSpaceTypeEnum.SYSTEM_MANAGED);
				enableAddChangeButons(true);
			} else if (button.equals(databaseManagedButton)) {
				AbstractCommandModelHelper.setModelSingleFeatureValue(tablespaceDefinition,
                                                                                                              tablespaceTypeFeature, LUWNewDatabaseTableSpaceTypeEnum.DATABASE_MANAGED);
				enableAddChangeButons(true);
			} else if (button.equals(addButton)) {
				// For system-managed storage Add opens the directory dialog and adds at once. For
				// database-managed storage it only opens the editor, and the row is added when
				// Done is pressed.
				addItem = true;
				if (systemManagedButton.getSelection()) {
					addItemToSystemMangedStorageList(control.getShell());
				} else if (databaseManagedButton.getSelection()) {
					showdatabaseManagedGroup(true);
				}
				// Rechecked after each add so Change and Remove become usable once the list has a
				// row.
				enableAddChangeButons(true);
			} else if (button.equals(changeButton)) {

				if (systemManagedButton.getSelection()) {
					changeSystemManagedStorageListItem(control.getShell());
				} else if (databaseManagedButton.getSelection()) {
					// Marks the editor for rewriting. It opens only with a selected row, loaded
					// from that row's name, size and type label; any type label other than the
					// file one selects the raw-device radio.
					addItem = false;
					if (databaseManagedStorageList.getSelection().length >= 1) {
						showdatabaseManagedGroup(true);

						TableItem item = databaseManagedStorageList
								.getItem(databaseManagedStorageList.getSelectionIndex());
						if (item != null) {
							databaseManagedNameText.setText(item.getText(0));
							databaseManagedSizeText.setText(item.getText(2));

							if (item.getText(1).equals(IAManager.NEWDATABASE_TABLESPACE_STORAGE_FILE)) {
								databaseManagedFileOptionButton.setSelection(true);
							} else {
								databaseManagedRawDeviceButton.setSelection(true);
							}
						}
						// Recomputed from the rows, which the editor has not changed yet.
						updateTotalAllocated();
					}
				}
			} else if (button.equals(removeButton)) {
				if (systemManagedButton.getSelection()) {
					if (systemManagedStorageList.getSelectionIndex() != -1) {
						int index = systemManagedStorageList.getSelectionIndex();
						TableItem item = systemManagedStorageList.getItem(index);
						// The model entry is removed before the row, looked up by the row's first
						// column while the item still exists.
						updateSystemManagedStoragePathsModel(item.getText(0), null, REMOVE);

						systemManagedStorageList.remove(systemManagedStorageList.getSelectionIndex());

						String[] paths = new String[systemManagedStorageList.getItemCount()];
						for (int i = 0; i < systemManagedStorageList.getItemCount(); i++) {
							paths[i] = systemManagedStorageList.getItem(i).getText();
						}

						}
				} else if (databaseManagedButton.getSelection()) {
					if (databaseManagedStorageList.getSelectionIndex() != -1) {
						int index = databaseManagedStorageList.getSelectionIndex();
						TableItem item = databaseManagedStorageList.getItem(index);
						// Type and size are not needed for removal, because the container is found
						// by path alone. The total is then recomputed from the remaining rows.
						updateDatabaseManagedStoragePathsSingleModel(item.getText(0), null, null, null, REMOVE);

						databaseManagedStorageList.remove(databaseManagedStorageList.getSelectionIndex());
						updateTotalAllocated();
					}
				}
				// Rechecked after each removal so Change and Remove are disabled once the list is
				// empty.
				enableAddChangeButons(true);
			}
			// Handle Max Size None Button
			else if (button.equals(maxSizeNoneButton)) {
					// Only automatic storage and database-managed table spaces are auto-resizable
					// and carry the no-maximum flag, so it is written only for them.
					if (tablespace instanceof LUWNewDatabaseAutoResizableTableSpace) {
						AbstractCommandModelHelper.setModelSingleFeatureValue(tablespace, maxSizeNoneFeature, maxSizeNoneButton.getSelection());
					}
			} else if (button.equals(fileSystemCachingCheckbox)) {
				// The check box maps to YES when selected and NO otherwise.
				LUWNewDatabaseFileSystemCachingEnum fileSystemCachingValue = LUWNewDatabaseFileSystemCachingEnum.NO;
				if (fileSystemCachingCheckbox.getSelection()) {
					fileSystemCachingValue = LUWNewDatabaseFileSystemCachingEnum.YES;
				}
				AbstractCommandModelHelper.setModelSingleFeatureValue(tablespace,  fileSystemCachingFeature, fileSystemCachingValue);
			}
		} else if (control instanceof Combo) {
			Combo combo = (Combo) control;
			if (combo != null) {
				// Changing the total-allocated unit. If both unit combos already show the same
				// text there is nothing to convert. Otherwise each size cell and the total are
				// rescaled, the editor combo is moved to the same unit and the editor's size is
				// converted too. Example at 4 KB pages, megabytes to pages: a row of 20.0 becomes
				// 20 * 1024 / 4 = 5120.0, the total follows, and an editor size of 20.0 becomes
				// 5120.0.
				if (combo.equals(databaseManagedTotalAllocatedStorageUnitCombo)) {
					// if the combo text changed but it is ok and does not require change, return
					if (databaseManagedTotalAllocatedStorageUnitCombo.getText().trim().equals(databaseManagedStorageUnitCombo.getText().trim())) 
						return;
					
					if (storageNeedsConverted)	convertTableStorageUnits(databaseManagedTotalAllocatedStorageUnitCombo.getSelectionIndex());					
					updateTotalAllocated();
					if (databaseManagedTotalAllocatedStorageUnitCombo.getSelectionIndex() != 
						databaseManagedStorageUnitCombo.getSelectionIndex()) {
						databaseManagedStorageUnitCombo.select(databaseManagedTotalAllocatedStorageUnitCombo.getSelectionIndex());						
					}
					double val = Double.parseDouble(databaseManagedSizeText.getText());
					if (storageNeedsConverted) val = convertStorageUnits(databaseManagedSizeText.getText(), databaseManagedStorageUnitCombo.getSelectionIndex());					
					// A converted value under 1 clears the field instead of showing a fraction, as
					// for 1 page at 4 KB, 1 * 4 / 1024 = 0.0039 MB.
					if ((val < 1.0d)) {
						databaseManagedSizeText.setText(""); //$NON-NLS-1$							
					} else { 
						databaseManagedSizeText.setText(Double.toString(val));
						if (databaseManagedStorageUnitCombo.getSelectionIndex() != 
							databaseManagedTotalAllocatedStorageUnitCombo.getSelectionIndex()) { 
							databaseManagedTotalAllocatedStorageUnitCombo.select(databaseManagedStorageUnitCombo.getSelectionIndex());
						}		
					}
				} else if (combo.equals(databaseManagedStorageUnitCombo)) {
					// if the combo text changed but it is ok and does not require change, return
					if (databaseManagedTotalAllocatedStorageUnitCombo.getText().trim().equals(databaseManagedStorageUnitCombo.getText().trim())) 
						return;
					
					double val = Double.parseDouble(databaseManagedSizeText.getText());
					if (storageNeedsConverted) val = convertStorageUnits(databaseManagedSizeText.getText(), databaseManagedStorageUnitCombo.getSelectionIndex());					
					if (val < 1.0d) {
						databaseManagedSizeText.setText(""); //$NON-NLS-1$
					} else {
						databaseManagedSizeText.setText(Double.toString(val));					
						if (databaseManagedStorageUnitCombo.getSelectionIndex() != 
							databaseManagedTotalAllocatedStorageUnitCombo.getSelectionIndex()) { 
							databaseManagedTotalAllocatedStorageUnitCombo.select(databaseManagedStorageUnitCombo.getSelectionIndex());
							if (storageNeedsConverted) convertTableStorageUnits(databaseManagedTotalAllocatedStorageUnitCombo.getSelectionIndex());
							updateTotalAllocated();
						}
					}
				} else if (combo.equals(initialSizeUnitCombo)) {
					// The three auto-resize unit combos write an enum chosen by the selected
					// item's text, not by its index.
					LUWNewDatabaseInitialAndMaximumSizeUnitEnum initialSizeUnits = getInitialAndMaxSizeUnits(((Combo) control).getText());
					AbstractCommandModelHelper.setModelSingleFeatureValue(tablespace, initialSizeUnitFeature, initialSizeUnits);
				} else if (combo.equals(increaseSizeUnitCombo)) {
					LUWNewDatabaseIncreaseSizeUnitEnum increaseSizeUnits = getInreaseSizeUnits(((Combo) control).getText());
					AbstractCommandModelHelper.setModelSingleFeatureValue(tablespace, increaseSizeUnitFeature, increaseSizeUnits);
				} else if (combo.equals(maxSizeUnitCombo)) {
					LUWNewDatabaseInitialAndMaximumSizeUnitEnum maximumSizeUnits = getInitialAndMaxSizeUnits(((Combo) control).getText());
					AbstractCommandModelHelper.setModelSingleFeatureValue(tablespace, maximumSizeUnitFeature, maximumSizeUnits);
				}
			}
		}
		// Every selection event ends with a full reload and validation, so the widgets show what
		// the model now holds.
		updateUIAccordingToModel();
		validateInput();
	}

	/**
	 * Returns the table space object for the definition's current type, or null if the type is
	 * none of the three; callers read or cast it directly.
	 */
	private LUWNewDatabaseTableSpace getCurrentTableSpaceFromModel() {
		Object o = null;
		LUWNewDatabaseTableSpaceTypeEnum tablespaceType = tablespaceDefinition.getTableSpaceType();
		if (tablespaceType.equals(LUWNewDatabaseTableSpaceTypeEnum.AUTOMATIC_STORAGE)) {
			o = tablespaceDefinition.getAutomaticStorageTableSpace();
		} else if (tablespaceType.equals(LUWNewDatabaseTableSpaceTypeEnum.DATABASE_MANAGED)) {
			o = tablespaceDefinition.getDatabaseManagedTableSpace();
		} else if (tablespaceType.equals(LUWNewDatabaseTableSpaceTypeEnum.SYSTEM_MANAGED)) {
			o = tablespaceDefinition.getSystemManagedTableSpace();
		}
		return (LUWNewDatabaseTableSpace) o;
	}

	/**
	 * Loads the options of the current table space. Performance values show -1 as empty,
	 * auto-resize values are read only from automatic storage and database-managed table spaces
	 * and reset to defaults otherwise, and initial size exists only for automatic storage. The
	 * enable rules at the end decide what may be edited.
	 */
	private void updateOptionsOnTableSpaceTypeChange() {
		LUWNewDatabaseTableSpace tablespace = getCurrentTableSpaceFromModel();

		extentSizeText.setText(getNumberAsSettableString(tablespace.getExtentSize()));
		prefetchSizeText.setText(getNumberAsSettableString(tablespace.getPrefetchSize()));
		overheadText.setText(getNumberAsSettableString(tablespace.getOverhead()));
		transferText.setText(getNumberAsSettableString(tablespace.getTransferRate()));
		// File-system caching is editable only for system-managed table spaces, although its check
		// state is loaded for every type.
		fileSystemCachingCheckbox.setEnabled(tablespace instanceof LUWNewDatabaseSMSTableSpace);
		fileSystemCachingCheckbox.setSelection(tablespace.getFileSystemCaching() == LUWNewDatabaseFileSystemCachingEnum.YES);

		boolean resizeEnabled = false;
		boolean isMaxSizeNone = false;
		boolean isAutoStorageTableSpace = tablespace instanceof LUWNewDatabaseAutomaticStorageTableSpace;
		boolean isDMSTableSpace = tablespace instanceof LUWNewDatabaseDMSTableSpace;
		boolean isSMSTableSpace = tablespace instanceof LUWNewDatabaseSMSTableSpace;
		if (isAutoStorageTableSpace || isDMSTableSpace) {
			// The cast relies on automatic storage and database-managed table spaces both being
			// auto-resizable table spaces.
			LUWNewDatabaseAutoResizableTableSpace autoResizableTableSpace = (LUWNewDatabaseAutoResizableTableSpace) tablespace;
			resizeEnabled = autoResizableTableSpace.isAutoResize();
			isMaxSizeNone = autoResizableTableSpace.isMaximumSizeNone();
			autoResizeDisableButton.setSelection(!resizeEnabled);
			autoResizeEnableButton.setSelection(resizeEnabled);
			increaseSizeText.setText(getNumberAsSettableString(autoResizableTableSpace.getIncreaseSize()));
			increaseSizeUnitCombo
					.select(getIncreaseSizeUnitSelection(autoResizableTableSpace.getIncreaseSizeUnit()));
			maxSizeNoneButton.setSelection(autoResizableTableSpace.isMaximumSizeNone());
			maxSizeText.setText(getNumberAsSettableString(autoResizableTableSpace.getMaximumSize()));
			maxSizeUnitCombo
					.select(getInitialAndMaxSizeUnitSelection(autoResizableTableSpace.getMaximumSizeUnit()));

		} else {
			initialSizeText.setText(""); //$NON-NLS-1$
			initialSizeUnitCombo
					.select(getInitialAndMaxSizeUnitSelection(LUWNewDatabaseInitialAndMaximumSizeUnitEnum.UNIT_MB));
			autoResizeEnableButton.setSelection(false);
			autoResizeDisableButton.setSelection(true);
			increaseSizeText.setText(""); //$NON-NLS-1$
			increaseSizeUnitCombo
					.select(getIncreaseSizeUnitSelection(LUWNewDatabaseIncreaseSizeUnitEnum.UNIT_MB));
			maxSizeNoneButton.setSelection(false);
			maxSizeText.setText(""); //$NON-NLS-1$
			maxSizeUnitCombo
					.select(getInitialAndMaxSizeUnitSelection(LUWNewDatabaseInitialAndMaximumSizeUnitEnum.UNIT_MB));
		}

		// Initial size belongs to the automatic storage table space only; every other type shows
		// it empty with MB.
		if (isAutoStorageTableSpace) {
			LUWNewDatabaseAutomaticStorageTableSpace automaticTableSpace = (LUWNewDatabaseAutomaticStorageTableSpace) tablespace;
			initialSizeText.setText(getNumberAsSettableString(automaticTableSpace.getInitialSize()));
			initialSizeUnitCombo
					.select(getInitialAndMaxSizeUnitSelection(automaticTableSpace.getInitialSizeUnit()));
		} else {
			initialSizeText.setText(""); //$NON-NLS-1$
			initialSizeUnitCombo
					.select(getInitialAndMaxSizeUnitSelection(LUWNewDatabaseInitialAndMaximumSizeUnitEnum.UNIT_MB));
		}

		// The auto-resize group is enabled for database-managed table spaces of any definition
		// type and for automatic storage outside the temporary definition, and never for
		// system-managed ones. Examples: USER with automatic storage gives true, TEMP with
		// automatic storage gives false, TEMP database-managed gives true.
		boolean autoGroupEnabled = !isSMSTableSpace
				&& (isDMSTableSpace || !tablespaceDefinitionType.equals(TABLESPACE_DEFINITION_TYPE_TEMP));
		autogrowGroup.setEnabled(autoGroupEnabled);
		autoResizeEnableButton.setEnabled(autoGroupEnabled);
		autoResizeDisableButton.setEnabled(autoGroupEnabled);

		// Initial size also needs resizing on and a table space other than database-managed, which
		// leaves only automatic storage; the maximum size fields further need the no-maximum box
		// cleared.
		initialSizeLabel.setEnabled(autoGroupEnabled && resizeEnabled && !isDMSTableSpace);
		initialSizeText.setEnabled(autoGroupEnabled && resizeEnabled && !isDMSTableSpace);
		initialSizeUnitCombo.setEnabled(autoGroupEnabled && resizeEnabled && !isDMSTableSpace);

		increaseSizeLabel.setEnabled(autoGroupEnabled && resizeEnabled);
		increaseSizeText.setEnabled(autoGroupEnabled && resizeEnabled);
		increaseSizeUnitCombo.setEnabled(autoGroupEnabled && resizeEnabled);

		maxSizeNoneButton.setEnabled(autoGroupEnabled && resizeEnabled);
		maxSizeLabel.setEnabled(autoGroupEnabled && resizeEnabled && !isMaxSizeNone);
		maxSizeText.setEnabled(autoGroupEnabled && resizeEnabled && !isMaxSizeNone);
		maxSizeUnitCombo.setEnabled(autoGroupEnabled && resizeEnabled && !isMaxSizeNone);
	}

	/**
	 * Turns the model's -1 for an unset integer into an empty field, so 32 shows as "32" and -1 as
	 * nothing.
	 */
	private String getNumberAsSettableString(int number) {
		String settableString = String.valueOf(number);
		if (number == -1) {
			settableString = ""; //$NON-NLS-1$
		}
		return settableString;
	}

	/**
	 * BigDecimal.equals compares scale as well as value, so only a -1 of scale 0 maps to empty.
	 * focusLost stores empty fields as new BigDecimal(-1d), which has scale 0 and therefore shows
	 * as empty again.
	 */
	private String getNumberAsSettableString(BigDecimal number) {
		String settableString = String.valueOf(number);
		if (number.equals(new BigDecimal(-1))) {
			settableString = ""; //$NON-NLS-1$
		}
		return settableString;
	}

	/**
	 * ModifyListener interface method.
	 */
	public void modifyText(ModifyEvent modifyEvent) {
		// Only refreshes the error marker of the edited field; the model is written on focus loss,
		// not on each keystroke.
		Control control = (Control) modifyEvent.widget;
		if (control instanceof Text) {
			Text text = (Text) control;
			if (text != null) {
				if (text.equals(extentSizeText)) {
					setExtentSizeErrorFlag();
				} else if (text.equals(prefetchSizeText)) {
					setPreFetchSizeErrorFlag();
				} else if (text.equals(overheadText)) {
					setOverheadErrorFlag();
				} else if (text.equals(transferText)) {
					setTransferErrorFlag();
				} else if (text.equals(databaseManagedSizeText)) {
					setDatabasemanagedSizeErrorFlag();
				} else if (text.equals(initialSizeText)) {
					setInitialSizeErrorFlag();
				} else if (text.equals(increaseSizeText)) {
					setIncreaseSizeErrorFlag();
				} else if (text.equals(maxSizeText)) {
					setMaximumSizeErrorFlag();
				}
			}
		}
	}

	/**
	 * Nothing is read on focus gain; only focus loss writes the model.
	 */
	public void focusGained(FocusEvent e) {
	}

	/**
	 * Writes a typed value into the current table space when a field loses focus. It resolves the
	 * table space the same way as getCurrentTableSpaceFromModel, then runs an integer pass and a
	 * decimal pass. Each pass matches only its own fields, so the other kind, and the editor's
	 * name and size fields, write nothing. Invalid text leaves the model unchanged.
	 */
	public void focusLost(FocusEvent focusEvent) {
		Control control = (Control) focusEvent.widget;
		LUWNewDatabaseTableSpaceTypeEnum tablespaceType = tablespaceDefinition.getTableSpaceType();
		Object o = null;
		if (tablespaceType.equals(LUWNewDatabaseTableSpaceTypeEnum.AUTOMATIC_STORAGE)) {
			o = tablespaceDefinition.getAutomaticStorageTableSpace();
		} else if (tablespaceType.equals(LUWNewDatabaseTableSpaceTypeEnum.DATABASE_MANAGED)) {
			o = tablespaceDefinition.getDatabaseManagedTableSpace();
		} else if (tablespaceType.equals(LUWNewDatabaseTableSpaceTypeEnum.SYSTEM_MANAGED)) {
			o = tablespaceDefinition.getSystemManagedTableSpace();
		}

		if (control instanceof Text) {
			Text text = (Text) control;
			int minimum = 1;
			// Same floors as the error markers except extent size: a percent increase may be 0,
			// and every other integer field needs at least 1 here.
			if (text.equals(increaseSizeText)
					&& increaseSizeUnitCombo.getText()
							.equals(IAManager.NEWDATABASE_TABLESPACE_STORAGE_PERCENTUNIT)) {
				minimum = 0;
			}
			if ((text != null) && isNumericInteger(text.getText(), minimum)) {
				int intValue = -1;
				// An empty field is stored as -1, which getNumberAsSettableString turns back into
				// an empty string.
				if (!text.getText().isEmpty()) {
					intValue = Integer.parseInt(text.getText());
				}
				if (text.equals(extentSizeText)) {
					// An extent size of 1 is written to the model as 0.
					if (intValue == 1) {
						intValue = 0;
					}
					AbstractCommandModelHelper.setModelSingleFeatureValue((EObject) o, extentSizeFeature,
							intValue);
				} else if (text.equals(prefetchSizeText)) {
					AbstractCommandModelHelper.setModelSingleFeatureValue((EObject) o, prefetchSizeFeature,
							intValue);
				} else if (text.equals(initialSizeText)) {
					AbstractCommandModelHelper.setModelSingleFeatureValue((EObject) o, initialSizeFeature,
							intValue);
				} else if (text.equals(increaseSizeText)) {
					AbstractCommandModelHelper.setModelSingleFeatureValue((EObject) o, increaseSizeFeature,
							intValue);
				} else if (text.equals(maxSizeText)) {
					AbstractCommandModelHelper.setModelSingleFeatureValue((EObject) o, maximumSizeFeature,
							intValue);
				}
			}
			// Overhead and transfer are written when greater than 0 or empty; an empty overhead
			// becomes new BigDecimal(-1d).
			if ((text != null) && isNumericDouble(text.getText(), 0)) {
				double doubleValue = -1;
				if (!text.getText().isEmpty()) {
					doubleValue = Double.parseDouble(text.getText());
				}
				if (text.equals(overheadText)) {
					AbstractCommandModelHelper.setModelSingleFeatureValue((EObject) o, overheadFeature,
							new BigDecimal(doubleValue));
				} else if (text.equals(transferText)) {
					AbstractCommandModelHelper.setModelSingleFeatureValue((EObject) o, transferRateFeature,
							new BigDecimal(doubleValue));
				}
			}
		}
	}

	/**
	 * Maps a KB, MB or GB label to the enum integer 0, 1 or 2 and looks up the literal with get;
	 * text that matches none also gives 0.
	 */
	private LUWNewDatabaseInitialAndMaximumSizeUnitEnum getInitialAndMaxSizeUnits(String text) {
		int value = 0;
		if (IAManager.NEWDATABASE_TABLESPACE_STORAGE_KBUNIT.equals(text)) {
			value = 0;
		} else if (IAManager.NEWDATABASE_TABLESPACE_STORAGE_MBUNIT.equals(text)) {
			value = 1;
		} else if (IAManager.NEWDATABASE_TABLESPACE_STORAGE_GBUNIT.equals(text)) {
			value = 2;
		}
		return LUWNewDatabaseInitialAndMaximumSizeUnitEnum.get(value);
	}

	/**
	 * Like getInitialAndMaxSizeUnits with percent added as 3. The mapping is by text, so it does
	 * not depend on percent coming first in the combo.
	 */
	private LUWNewDatabaseIncreaseSizeUnitEnum getInreaseSizeUnits(String text) {
		int value = 0;
		if (IAManager.NEWDATABASE_TABLESPACE_STORAGE_KBUNIT.equals(text)) {
			value = 0;
		} else if (IAManager.NEWDATABASE_TABLESPACE_STORAGE_MBUNIT.equals(text)) {
			value = 1;
		} else if (IAManager.NEWDATABASE_TABLESPACE_STORAGE_GBUNIT.equals(text)) {
			value = 2;
		} else if (IAManager.NEWDATABASE_TABLESPACE_STORAGE_PERCENTUNIT.equals(text)) {
			value = 3;
		}
		return LUWNewDatabaseIncreaseSizeUnitEnum.get(value);
	}

	/**
	 * Enum literal to combo index in increaseSizeUnits order, with 2 (MB) for any other literal.
	 */
	private int getIncreaseSizeUnitSelection(LUWNewDatabaseIncreaseSizeUnitEnum increaseSizeUnit) {
		int selection = 2;
		if (increaseSizeUnit.equals(LUWNewDatabaseIncreaseSizeUnitEnum.UNIT_PERCENT)) {
			selection = 0;
		} else if (increaseSizeUnit.equals(LUWNewDatabaseIncreaseSizeUnitEnum.UNIT_KB)) {
			selection = 1;
		} else if (increaseSizeUnit.equals(LUWNewDatabaseIncreaseSizeUnitEnum.UNIT_MB)) {
			selection = 2;
		} else if (increaseSizeUnit.equals(LUWNewDatabaseIncreaseSizeUnitEnum.UNIT_GB)) {
			selection = 3;
		}
		return selection;
	}

	/**
	 * Enum literal to index in initialAndMaxSizeUnitText, with 1 (MB) for any other literal.
	 */
	private int getInitialAndMaxSizeUnitSelection(
			LUWNewDatabaseInitialAndMaximumSizeUnitEnum initialAndMaximumSizeUnit) {
		int selection = 1;
		if (initialAndMaximumSizeUnit.equals(LUWNewDatabaseInitialAndMaximumSizeUnitEnum.UNIT_KB)) {
			selection = 0;
		} else if (initialAndMaximumSizeUnit.equals(LUWNewDatabaseInitialAndMaximumSizeUnitEnum.UNIT_MB)) {
			selection = 1;
		} else if (initialAndMaximumSizeUnit.equals(LUWNewDatabaseInitialAndMaximumSizeUnitEnum.UNIT_GB)) {
			selection = 2;
		}
		return selection;
	}

	/**
	 * Keeps the system-managed table space's path list in step with the table. ADD appends the
	 * path unless an equal string is already present, CHANGE replaces the entry equal to the old
	 * path with changeContainerName, and REMOVE deletes the entry equal to the path. A path that
	 * is not found leaves the list unchanged.
	 */
	protected void updateSystemManagedStoragePathsModel(String systemManagedStoragePath,
			String changeContainerName, int operationType) {
		LUWNewDatabaseSMSTableSpace smsTableSpace = tablespaceDefinition.getSystemManagedTableSpace();
		EList<String> systemManagedStoragePathContainer = smsTableSpace.getContainers();
		String storagePathContainer = null;
		boolean foundContainer = false;

		switch (operationType) {
			case (ADD):
				if (!systemManagedStoragePathContainer.isEmpty()) {
					for (int i = 0; i < systemManagedStoragePathContainer.size(); i++) {
						storagePathContainer = systemManagedStoragePathContainer.get(i);
						if (storagePathContainer.equals(systemManagedStoragePath)) {
							foundContainer = true;
						}
					}
				} else {
					foundContainer = false;
				}

				if (!foundContainer) {
					systemManagedStoragePathContainer.add(systemManagedStoragePath);
				}
			break;
			case (CHANGE):
				if (systemManagedStoragePathContainer.isEmpty()) {
					foundContainer = false;
				} else {
					for (int i = 0; i < systemManagedStoragePathContainer.size(); i++) {
						storagePathContainer = systemManagedStoragePathContainer.get(i);
						if (storagePathContainer.equals(systemManagedStoragePath)) {
							if (!systemManagedStoragePath.equals(changeContainerName)) {
								systemManagedStoragePath = changeContainerName;
							}
							systemManagedStoragePathContainer.set(i, systemManagedStoragePath);
						}
					}
				}
			break;
			case (REMOVE):
				if (systemManagedStoragePathContainer.isEmpty()) {
					foundContainer = false;
				} else {
					for (int i = 0; i < systemManagedStoragePathContainer.size(); i++) {
						storagePathContainer = systemManagedStoragePathContainer.get(i);
						if (storagePathContainer.equals(systemManagedStoragePath)) {
							systemManagedStoragePathContainer.remove(i);
						}
					}
				}
				break;
			default:
		}
	}

	/**
	 * Add/Change or Remove this storage path from the consolidated model
	 *
	 * @param containerName The name of the item to add or remove
	 * @param containerType The type of the container, eg Device or flat file
	 * @param containerSize The size of the container in the selected storage unit
	 * @param changeContainerName If this is a change action change item
	 * @param operationType
	 *            <li><code>public static final int ADD = 0;</code></li>
	 *            <li><code>public static final int CHANGE = 1;</code></li>
	 *            <li><code>public static final int REMOVE = 2;</code></li>
	 */
	protected void updateDatabaseManagedStoragePathsSingleModel(String containerName, String containerType,
			String containerSize, String changeContainerName, int operationType) {
		// Keeps the database-managed container list in step with the table. A fresh container
		// object is built for ADD and CHANGE; its type is DEVICE only for the raw-device label and
		// FILE otherwise, null included. CHANGE replaces the first container with the old path by
		// the new object, and REMOVE deletes the first container with that path.
		EList<LUWDatabaseManagedTablespaceContainer> databaseStoragePathContainer = tablespaceDefinition.getDatabaseManagedTableSpace().getContainers();
		LUWDatabaseManagedTablespaceContainer storagePathContainer;
		LUWDatabaseManagedTablespaceContainer tempDatabaseStoragePathContainer = LUWGenericCommandFactory.eINSTANCE.createLUWDatabaseManagedTablespaceContainer();

		boolean foundContainer = false;
		LUWDatabaseManagedContainerTypeEnum containerTypeEnum = LUWDatabaseManagedContainerTypeEnum.FILE;
		if (containerType != null && containerType.equals(IAManager.NEWDATABASE_TABLESPACE_STORAGE_RAWDEVICE)) {
			containerTypeEnum = LUWDatabaseManagedContainerTypeEnum.DEVICE;
		}
		switch (operationType) {
			case (ADD):
				if (!databaseStoragePathContainer.isEmpty()) {
					for (int i = 0; i < databaseStoragePathContainer.size(); i++) {
						storagePathContainer = databaseStoragePathContainer.get(i);
						if (storagePathContainer.getPath().equals(containerName)) {
							foundContainer = true;
						}
					}
				} else {
					foundContainer = false;
				}

				if (!foundContainer) {
					AbstractCommandModelHelper.setModelSingleFeatureValue(tempDatabaseStoragePathContainer,
							databaseManagedContainerPathFeature, containerName);
					AbstractCommandModelHelper.setModelSingleFeatureValue(tempDatabaseStoragePathContainer,
							databaseManagedContainerTypeFeature, containerTypeEnum);
					// Sizes are stored as whole pages. With the editor on megabytes the text is
					// converted through index 1: 20.0 MB at 4 KB pages is 20 * 1024 / 4 = 5120
					// pages. With the editor on pages, 5120.0 is just truncated to 5120. The int
					// cast drops any fraction, so 2.5 pages becomes 2.
					int numberOfPages = (int) Double.parseDouble(containerSize);
					if (databaseManagedStorageUnitCombo.getSelectionIndex() == 0) {
						numberOfPages = (int) convertStorageUnits(containerSize, 1);
					}
					AbstractCommandModelHelper.setModelSingleFeatureValue(tempDatabaseStoragePathContainer,
							databaseManagedContainerSizeNumberOfPagesFeature, numberOfPages);
					databaseStoragePathContainer.add(tempDatabaseStoragePathContainer);
				}
			break;
			case (CHANGE):
				if (databaseStoragePathContainer.isEmpty()) {
					foundContainer = false;
				} else {
					for (int i = 0; i < databaseStoragePathContainer.size(); i++) {
						storagePathContainer = databaseStoragePathContainer.get(i);
						if (storagePathContainer.getPath().equals(containerName)) {
							if (!containerName.equals(changeContainerName)) {
								containerName = changeContainerName;
							}
							AbstractCommandModelHelper.setModelSingleFeatureValue(tempDatabaseStoragePathContainer,
									databaseManagedContainerPathFeature, containerName);
							AbstractCommandModelHelper.setModelSingleFeatureValue(tempDatabaseStoragePathContainer,
									databaseManagedContainerTypeFeature, containerTypeEnum);
							// Same page conversion as ADD, based on the editor unit combo at the
							// time Done is pressed.
							int numberOfPages = (int) Double.parseDouble(containerSize);
							if (databaseManagedStorageUnitCombo.getSelectionIndex() == 0) {
								numberOfPages = (int) convertStorageUnits(containerSize, 1);
							}
							AbstractCommandModelHelper.setModelSingleFeatureValue(tempDatabaseStoragePathContainer,
									databaseManagedContainerSizeNumberOfPagesFeature, numberOfPages);
							databaseStoragePathContainer.set(i, tempDatabaseStoragePathContainer);
							break;
						}
					}
				}
			break;
			case (REMOVE):
				if (databaseStoragePathContainer.isEmpty()) {
					foundContainer = false;
				} else {
					for (int i = 0; i < databaseStoragePathContainer.size(); i++) {
						storagePathContainer = databaseStoragePathContainer.get(i);
						if (storagePathContainer.getPath().equals(containerName)) {
							databaseStoragePathContainer.remove(i);
							break;
						}
					}
				}
				break;
			default:
		}
	}

	/**
	 * This method verifies numeric input for the Text widget.
	 *
	 * @param event VerifyEvent describing event.
	 */
	public void verifyText(VerifyEvent event) {
		// Navigation and deletion keys are allowed through
		switch (event.keyCode) {
			// A key code of SWT.NULL is let through on the same terms, with no further check.
			case SWT.NULL:
			case SWT.BS:
			case SWT.DEL:
			case SWT.ARROW_LEFT:
			case SWT.ARROW_RIGHT:
			case SWT.HOME:
			case SWT.END:
				return;
		default:
		}

		// Besides digits, only a "." in the overhead and transfer fields and an empty insertion
		// elsewhere survive this step; a pasted run of digits such as "123" parses and passes.
		try {
			// See if what was typed is a number; if not then ignore the typed character
			Integer.parseInt(event.text);
		} catch (NumberFormatException e) {
			Text text = (Text) event.widget;
			if (text.equals(overheadText) || text.equals(transferText)) {
				if (!event.text.equals(".")) //$NON-NLS-1$
					event.doit = false;
			} else {
				if (!event.text.equals("")) //$NON-NLS-1$
					event.doit = false;
			}
		}

		// this is to prevent a user from entering something higher than the allowed maximum
		try {
			// The candidate value is the current text with the insertion appended at the end,
			// whatever the caret position. Overhead and transfer must still form a BigDecimal, so
			// "1.5" followed by "." is refused. Other fields must stay within 1 to Short.MAX_VALUE
			// (32767), 0 to 100 for a percent increase, or at most 256 for extent size. "25" then
			// "7" gives 257 and is refused, and a first "0" falls below the minimum of 1.
			if (event.widget instanceof Text) {
				Text text = (Text) event.widget;
				if (text.equals(overheadText) || text.equals(transferText)) {
					try {
						// the resulting text has to be a valid BigDecimal
						new BigDecimal(text.getText() + event.text);
					} catch (Exception e) {
						event.doit = false;
					}
				} else {
					int maxValue = Short.MAX_VALUE;
					int minValue = 1;

					// handle percentage which needs a range of 0 to 100
					if (text.equals(increaseSizeText)
							&& increaseSizeUnitCombo.getText()
									.equals(IAManager.NEWDATABASE_TABLESPACE_STORAGE_PERCENTUNIT)) {
						maxValue = 100;
						minValue = 0;
					}
					// ExtentSize has a max value of 256
					else if (text.equals(extentSizeText)) {
						maxValue = 256;
					}

					// If what they typed was not a number then this will cause a parse error
					int newInt = Integer.parseInt(text.getText() + event.text);
					if (newInt < minValue || newInt > maxValue) {
						// ignore the character if is outside of the range
						event.doit = false;
					}
				}
			}
		} catch (NumberFormatException e) {
			// ignore the character if is not a number
			event.doit = false;
		}
	}

	/**
	 * Public refresh for callers that change the command elsewhere, such as its page size or
	 * automatic storage flag, both of which updateUIAccordingToModel reads.
	 */
	public void update() {
		updateUIAccordingToModel();
	}

  /**
   * Reads the page size in KB from a pages label; a label matching none of the four gives 4.
   */
  private int getUIPageSizeAsInt (String pageSizeString) {
    int pageSize = 4;
    if (pageSizeString.equals(IAManager.NEWDATABASE_TABLESPACE_STORAGE_4KBPAGES)) {
      pageSize = 4;
    }
    else if (pageSizeString.equals(IAManager.NEWDATABASE_TABLESPACE_STORAGE_8KBPAGES)) {
      pageSize = 8;
    }
    else if (pageSizeString.equals(IAManager.NEWDATABASE_TABLESPACE_STORAGE_16KBPAGES)) {
      pageSize = 16;
    }
    else if (pageSizeString.equals(IAManager.NEWDATABASE_TABLESPACE_STORAGE_32KBPAGES)) {
      pageSize = 32;
    }
    return pageSize;
  }

  /**
   * Page size in KB to its pages label; values other than 4, 8, 16 and 32 give null.
   * updateUIAccordingToModel passes only results of getCreateCommandPageSizeAsInt, which are
   * always one of the four.
   */
  private String getPageSizeString(int pageSize) {
    String pageSizeString = null;
    switch(pageSize) {
      case 4 : pageSizeString = IAManager.NEWDATABASE_TABLESPACE_STORAGE_4KBPAGES; break;
      case 8 : pageSizeString = IAManager.NEWDATABASE_TABLESPACE_STORAGE_8KBPAGES; break;
      case 16 : pageSizeString = IAManager.NEWDATABASE_TABLESPACE_STORAGE_16KBPAGES; break;
      case 32 : pageSizeString = IAManager.NEWDATABASE_TABLESPACE_STORAGE_32KBPAGES; break;
    }
    return pageSizeString;
  }
}
