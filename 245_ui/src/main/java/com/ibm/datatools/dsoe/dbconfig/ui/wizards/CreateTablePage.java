/*
 * Wizard page that lets the user create or drop the table groups of a subsystem and shows each
 * group's status in a check tree. createContentPart builds the buffer pool and storage group
 * fields, the tree, the Create and Drop buttons and a progress area. The tree is filled later, in
 * setVisible on the first showing, from DBCFGUtil.getSubTableGroups, under a single root node. The
 * buttons confirm with the user and then start a CreateTableThread or DropTableThread. The drop
 * thread calls back on the UI thread to refreshTableStatus and refreshButtonStatus, which roll the
 * per-group statuses up into the root node and the subsystem and set which buttons are enabled.
 */
package com.ibm.datatools.dsoe.dbconfig.ui.wizards;

import com.ibm.datatools.dsoe.common.admin.MonitorTableManager;
import com.ibm.datatools.dsoe.common.admin.StatementCacheTableManager;
import com.ibm.datatools.dsoe.common.admin.WCCTableManager;
import com.ibm.datatools.dsoe.common.admin.WIATableManager;
import com.ibm.datatools.dsoe.common.admin.WQATableManager;
import com.ibm.datatools.dsoe.common.admin.WSATableManager;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.common.resource.ResourceReader;
import com.ibm.datatools.dsoe.common.resource.ResourceReaderException;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.StatusType;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.SubsystemUtil;
import com.ibm.datatools.dsoe.dbconfig.ui.cache.DBObjectStatusType;
import com.ibm.datatools.dsoe.dbconfig.ui.cache.DBObjectType;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCConstants;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCFGUtil;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCUIUtil;
import com.ibm.datatools.dsoe.dbconfig.ui.util.ImageEntry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IPageChangedListener;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.PageChangedEvent;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTreeViewer;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.ITreeViewerListener;
import org.eclipse.jface.viewers.TreeExpansionEvent;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.ui.PlatformUI;

/**
 * The tree methods (refreshTableStatus, dropTables, getSelectedDrop, refreshButtonText) read
 * groups and wtg, so they can run only after initTableTree has built them on the first
 * setVisible(true).
 */
public class CreateTablePage extends SubsystemWizardPage {

	private static final String CLASS_NAME = CreateTablePage.class.getName();

	Button createButton;

	/**
	 * Buffer pool and storage group values, kept trimmed by the modify listeners on every
	 * keystroke and seeded with defaults by initData; package-visible, unlike the Text widgets.
	 */
	String bp4k;

	String bp8k;

	String bp16k;

	String bp32k;

	String stgGroup;

	private Text bp4kText;

	private Text bp8kText;

	private Text bp16kText;

	private Text bp32kText;

	private Text stgGroupText;

	private Tree tree;

	private CheckboxTreeViewer tv;

	private TableGroupContentProvider cp;

	private Label welcomeLabel;

	private Button dropButton;

	/**
	 * Child groups in the order returned by DBCFGUtil.getSubTableGroups; refreshTableStatus relies
	 * on that order by indexing both with the same i, and the create and drop logic treats
	 * groups[0] as the group matching the "WCC" id.
	 */
	private OSCTableGroup[] groups;

	/**
	 * Root node shown above all groups; its status is derived from the children in
	 * refreshTableStatus.
	 */
	private OSCTableGroup wtg;

	HashMap map = new HashMap();

	/**
	 * Wraps the viewer; initTableTree and the expand listener pass check changes to it through
	 * stateChanged.
	 */
	public CheckboxTreeViewerManager manager;

	ICheckboxTreeViewerCaller caller;

	protected CreateTablePage() {
		super(DBCConstants.SUBSYSTEM_WIZARD_TITLE, DBCConstants.CREATE_TABLE_PAGE_TITLE,
				ImageEntry.createImageDescriptor("bind_package.gif"));
		setDescription(DBCConstants.CREATE_TABLE_PAGE_DESC);
	}

	/** (non-Javadoc)
	 * @see com.ibm.datatools.dsoe.dbconfig.ui.wizards.SubsystemWizardPage#
	 * createContentPart(org.eclipse.swt.widgets.Composite)
	 */
	protected void createContentPart(Composite top) {
		if (DBCUIUtil.isTraceEnabled()) {
			DBCUIUtil.simpleEntry(CLASS_NAME, "createContentPart");
		}
		// The nested layout puts the buffer pool group on top, then the tree, then a two-column
		// button row, then the progress area.
		Composite content = new Composite(top, SWT.NONE);
		content.setLayoutData(new GridData(GridData.FILL_BOTH));
		GridLayout layout = new GridLayout();
		layout.marginLeft = 10;
		content.setLayout(layout);

		DBCUIUtil.createSpacer(content);

		Composite bufferComposite = new Composite(content, SWT.NONE);
		layout = new GridLayout();
		bufferComposite.setLayout(layout);

		Group group = new Group(bufferComposite, SWT.NONE);
		group.setText(DBCConstants.CREATE_TABLE_PAGE_GROUP_TITLE);
		layout = new GridLayout();
		layout.numColumns = 2;
		layout.marginLeft = 20;
		group.setLayout(layout);

		Label label = new Label(group, SWT.NONE);
		label.setText(DBCConstants.CREATE_TABLE_PAGE_21);

		bp4kText = new Text(group, SWT.NONE | SWT.BORDER);
		bp4kText.setToolTipText(DBCConstants.CREATE_TABLE_PAGE_4KTEXT_TOOLTIP);
		GridData data = new GridData();
		data.widthHint = 100;
		bp4kText.setLayoutData(data);
		// Each field's listener copies its trimmed text into the matching String field, so those
		// fields always follow what is typed.
		bp4kText.addModifyListener(new ModifyListener() {

			public void modifyText(ModifyEvent e) {
				bp4k = bp4kText.getText().trim();
			}

		});

		label = new Label(group, SWT.LEFT);
		label.setText(DBCConstants.CREATE_TABLE_PAGE_BP8K);
		bp8kText = new Text(group, SWT.NONE | SWT.BORDER);
		bp8kText.setToolTipText(DBCConstants.CREATE_TABLE_PAGE_BP8K_TOOLTIP);
		data = new GridData();
		data.widthHint = 100;
		bp8kText.setLayoutData(data);
		bp8kText.addModifyListener(new ModifyListener() {

			public void modifyText(ModifyEvent e) {
				bp8k = bp8kText.getText().trim();
			}

		});

		label = new Label(group, SWT.LEFT);
		label.setText(DBCConstants.CREATE_TABLE_PAGE_BP16K);
		bp16kText = new Text(group, SWT.NONE | SWT.BORDER);
		bp16kText.setToolTipText(DBCConstants.CREATE_TABLE_PAGE_BP16K_TOOLTIP);
		data = new GridData();
		data.widthHint = 100;
		bp16kText.setLayoutData(data);
		bp16kText.addModifyListener(new ModifyListener() {

			public void modifyText(ModifyEvent e) {
				bp16k = bp16kText.getText().trim();
			}

		});

		label = new Label(group, SWT.LEFT);
		label.setText(DBCConstants.CREATE_TABLE_PAGE_BP32K);
		bp32kText = new Text(group, SWT.NONE | SWT.BORDER);
		bp32kText.setToolTipText(DBCConstants.CREATE_TABLE_PAGE_BP32K_TOOLTIP);
		data = new GridData();
		data.widthHint = 100;
		bp32kText.setLayoutData(data);
		bp32kText.addModifyListener(new ModifyListener() {

			public void modifyText(ModifyEvent e) {
				bp32k = bp32kText.getText().trim();
			}

		});

		label = new Label(group, SWT.LEFT);
		label.setText(DBCConstants.CREATE_TABLE_PAGE_STORAGE_GROUP);
		stgGroupText = new Text(group, SWT.NONE | SWT.BORDER);
		data = new GridData();
		data.widthHint = 100;
		stgGroupText.setLayoutData(data);
		stgGroupText.addModifyListener(new ModifyListener() {

			public void modifyText(ModifyEvent e) {
				stgGroup = stgGroupText.getText().trim();
			}

		});

		Composite radioComposite = new Composite(content, SWT.NONE);
		layout = new GridLayout();
		layout.numColumns = 2;
		radioComposite.setLayout(layout);
		radioComposite.setLayoutData(DBCUIUtil.createGrabBoth());

		label = new Label(content, SWT.LEFT);
		label.setText(DBCConstants.CREATE_TABLE_PAGE_TREEVIEW_DESC);

		DBCUIUtil.createSpacer(content);

		Composite viewerComposite = new Composite(content, SWT.NONE);
		layout = new GridLayout();
		layout.numColumns = 2;
		layout.marginLeft = 20;
		viewerComposite.setLayout(layout);
		viewerComposite.setLayoutData(DBCUIUtil.createGrabBoth());

		// SWT.CHECK gives every tree item a check box, which the CheckboxTreeViewer wrapped around
		// it needs.
		tree = new Tree(viewerComposite, SWT.CHECK | SWT.BORDER);
		tree.setToolTipText(DBCConstants.CREATE_TABLE_PAGE_TREE_TOOLTIP);

		tv = new CheckboxTreeViewer(tree);
		// Hash lookup makes the viewer map elements to items by equals/hashCode; OSCTableGroup
		// does not override them, so lookup is by identity.
		tv.setUseHashlookup(true);

		cp = new TableGroupContentProvider();
		tv.setContentProvider(cp);
		tv.setLabelProvider(new TableGroupLabelProvider());

		manager = new CheckboxTreeViewerManager(tv, caller);

		// Any check change, on any node, recomputes statuses and button states from scratch; the
		// element and state are not used.
		tv.addCheckStateListener(new ICheckStateListener() {

			public void checkStateChanged(CheckStateChangedEvent event) {
				stateChanged(event.getElement(), event.getChecked());
			}

		});

		data = new GridData(GridData.FILL_BOTH);
		tree.setLayoutData(data);

		DBCUIUtil.createSpacer(content);

		Composite buttons = new Composite(content, SWT.NONE);
		data = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		buttons.setLayoutData(data);

		layout = new GridLayout();
		layout.numColumns = 2;
		layout.marginLeft = 20;
		buttons.setLayout(layout);

		Dialog.applyDialogFont(top);
		// The default width hint from DBCUIUtil.createButton is widened by 20 pixels for both
		// buttons.
		createButton = DBCUIUtil.createButton(buttons,
				DBCConstants.CREATE_TABLE_PAGE_CREATE_BUTTON, DBCConstants.CREATE_TABLE_PAGE_CREATE_BUTTON_TOOLTIP);
		((GridData) createButton.getLayoutData()).widthHint = ((GridData) createButton
				.getLayoutData()).widthHint + 20;

		createButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				createTables();
			}
		});

		dropButton = DBCUIUtil.createButton(buttons, DBCConstants.CREATE_TABLE_PAGE_DROP_BUTTON,
				DBCConstants.CREATE_TABLE_PAGE_DROP_BUTTON_TOOLTIP);
		((GridData) dropButton.getLayoutData()).widthHint = ((GridData) dropButton.getLayoutData()).widthHint + 20;

		dropButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				dropTables();
			}
		});

		DBCUIUtil.createSpacer(content);
		DBCUIUtil.createSpacer(content);

		// The progress area created here is what the worker threads drive through showProgressBar
		// and stopProgressBar.
		createProgress(content);
		initData();

		// The cast requires the container to be a WizardDialog; any other container throws
		// ClassCastException here.
		WizardDialog dialog = (WizardDialog) getContainer();
		final CreateTablePage instance = this;
		// When the user moves back to this page, Create is made the shell's default button again,
		// since the wizard's pages share one shell.
		dialog.addPageChangedListener(new IPageChangedListener() {

			public void pageChanged(PageChangedEvent event) {
				if (event.getSelectedPage() == instance) {
					setDefaultButton();
				}
			}

		});
		PlatformUI.getWorkbench().getHelpSystem().setHelp(getShell(),
				"com.ibm.datatools.dsoe.dbconfig.ui.config_subsystem");

	}

	/**
	 * Serves OSCTableGroup nodes: the input is an OSCTableGroup array whose entries are the
	 * top-level nodes, and children come from each node's children list.
	 */
	private class TableGroupContentProvider implements ITreeContentProvider {

		public Object[] getChildren(Object parentElement) {
			if (parentElement instanceof OSCTableGroup) {
				List children = ((OSCTableGroup) parentElement).children;
				return (OSCTableGroup[]) children.toArray(new OSCTableGroup[children.size()]);
			}
			// Non-group elements have no children; hasChildren returns false for them, so the
			// viewer does not ask for them.
			return null;
		}

		public Object getParent(Object element) {
			if (element instanceof OSCTableGroup) {
				return ((OSCTableGroup) element).parent;
			}
			return null;
		}

		public boolean hasChildren(Object element) {
			if (element instanceof OSCTableGroup) {
				if (((OSCTableGroup) element).children.size() > 0)
					return true;
				return false;
			}
			return false;
		}

		/**
		 * Any input that is not an OSCTableGroup array shows an empty tree.
		 */
		public Object[] getElements(Object inputElement) {
			if (inputElement instanceof OSCTableGroup[]) {
				return (OSCTableGroup[]) inputElement;
			}
			return new OSCTableGroup[0];
		}

		public void dispose() {
		}

		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		}

	}

	/**
	 * Shows each group's name and an icon chosen by its StatusType; any other status, or a
	 * non-group element, gets no image.
	 */
	private class TableGroupLabelProvider implements ILabelProvider {
		public Image getImage(Object element) {
			if (element instanceof OSCTableGroup) {
				OSCTableGroup p = (OSCTableGroup) element;
				if (p.status == StatusType.YES) {
					return ImageEntry.createImage("connected.gif");
				} else if (p.status == StatusType.NO) {
					return ImageEntry.createImage("disconnected.gif");
				} else if (p.status == StatusType.PARTIAL) {
					return ImageEntry.createImage("partial.gif");
				} else if (p.status == StatusType.UNKNOWN) {
					return ImageEntry.createImage("unknown.gif");
				} else if (p.status == StatusType.INCORRECT_VERSION) {
					return ImageEntry.createImage("incorrect_version.gif");
				} else if (p.status == StatusType.UNKNOWN_FORMAT) {
					return ImageEntry.createImage("unknown_format.gif");
				}
			}
			return null;
		}

		public String getText(Object element) {
			if (element instanceof OSCTableGroup) {
				return ((OSCTableGroup) element).name;
			}
			return null;
		}

		public void addListener(ILabelProviderListener listener) {
		}

		public void dispose() {
		}

		public boolean isLabelProperty(Object element, String property) {
			return false;
		}

		public void removeListener(ILabelProviderListener listener) {
		}
	}

	/**
	 * Tree node: id is the key used with the subsystem (for example "WCC"), name is the label, and
	 * status drives the icon.
	 */
	private class OSCTableGroup {
		String name;

		StatusType status;

		OSCTableGroup parent;

		String id;

		List children = new ArrayList();

		/**
		 * Remembers the check state across a collapse, because the viewer may lose item check
		 * states when child items are disposed; starts true so every group is checked on first
		 * expand.
		 */
		public boolean checked = true;

		public OSCTableGroup(String id, String name, StatusType type, OSCTableGroup parent) {
			this.id = id;
			this.name = name;
			this.status = type;
			this.parent = parent;
			// Constructing a child links it into its parent, so the tree shape is fixed entirely
			// by the constructor calls in initTableTree.
			if (parent != null) {
				parent.addChild(this);
			}
		}

		public void addChild(OSCTableGroup child) {
			children.add(child);
		}
	}

	/**
	 * Ignores which node changed and refreshes the whole page via refreshButtonText.
	 */
	private void stateChanged(Object element, boolean checked) {
		refreshButtonText();

	}

	/**
	 * Default values shown when the page is built; setText fires the modify listeners, and the
	 * fields are also assigned directly.
	 */
	private void initData() {
		bp4kText.setText("BP0");
		bp4k = "BP0";
		bp8kText.setText("BP8K0");
		bp8k = "BP8K0";
		bp16kText.setText("BP16K0");
		bp16k = "BP16K0";
		bp32kText.setText("BP32K");
		bp32k = "BP32K";
		stgGroupText.setText("SYSDEFLT");
		stgGroup = "SYSDEFLT";
	}

	/**
	 * Starts table creation for the checked nodes, after making sure the group matching "WCC" is
	 * created too unless it already exists.
	 */
	protected void createTables() {

		//  check whether WCC is selected
		@SuppressWarnings("unused")
		String[] NAMES = DBCFGUtil.getTableGroups(this.getSubsystem());
		// Ids of every checked node, in viewer order; this can include the root's "WTG" id when
		// the root is checked.
		String sel[] = new String[tv.getCheckedElements().length];
		for (int i = 0; i < tv.getCheckedElements().length; i++) {
			sel[i] = ((OSCTableGroup) tv.getCheckedElements()[i]).id;
		}
		// Creation goes ahead unchanged when groups[0] is checked, when nothing is checked, or
		// when the subsystem reports WCC status other than NO. Example: WIA checked alone with WCC
		// status NO falls through to the confirmation.
		if (tv.getChecked(groups[0]) || sel.length <= 0
				|| getSubsystem().isTableCreated("WCC") != StatusType.NO) {
			CreateTableThread thread = new CreateTableThread(this.getSubsystem(), this, sel);
			thread.start();
		} else {
			// The message names the first checked node and the component name for "WCC"; if the
			// resource cannot be read, msg stays empty and the dialog still opens.
			OSCMessage message = new OSCMessage("99010128", new String[] {
					((OSCTableGroup) tv.getCheckedElements()[0]).name,
					DBCFGUtil.getComponentName("WCC") });
			String msg = "";
			try {
				msg = ResourceReader.getResource(message);
			} catch (ResourceReaderException ex) {
				if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
					DBCUIUtil.exceptionLogTrace(ex, CreateTablePage.class.getName(), "disableAuthid",
							"Failed to load message for 99010128");
				}
			}
			boolean confirmed = MessageDialog.openConfirm(top.getShell(),
					DBCConstants.CREATE_TABLE_PAGE_CREATE_TABLE_CONFIRM, msg);
			if (confirmed) {
				// On confirmation "WCC" is put first, so the array becomes one longer. Example:
				// sel {"WIA"} becomes {"WCC","WIA"}. Declining starts nothing.
				tv.setChecked(groups[0], true);
				String[] result = new String[sel.length + 1];
				result[0] = "WCC";
				for (int i = 0; i < sel.length; i++) {
					result[i + 1] = sel[i];
				}
				CreateTableThread thread = new CreateTableThread(this.getSubsystem(), this, result);
				thread.start();
			}

		}
	}

	/**
	 * Collects ids of checked child groups only, in groups order, so the root's "WTG" id is never
	 * passed to the drop thread.
	 */
	private String[] getSelectedDrop() {
		List list = new ArrayList();
		for (int i = 0; i < groups.length; i++) {
			if (tv.getChecked(groups[i])) {
				list.add(groups[i].id);
			}
		}
		return (String[]) list.toArray(new String[list.size()]);
	}

	/**
	 * Joins the component names with commas into message 99010127, asks the user to confirm, and
	 * only then starts the drop thread with names unchanged.
	 */
	protected void dropTables(String[] names) {
		StringBuffer buffer = new StringBuffer();
		for (int i = 0; i < names.length; i++) {
			if (i > 0)
				buffer.append(",");
			buffer.append(DBCFGUtil.getComponentName(names[i]));
		}
		OSCMessage message = new OSCMessage("99010127", new String[] { buffer
				.toString() });
		String msg = "";
		try {
			msg = ResourceReader.getResource(message);
		} catch (ResourceReaderException ex) {
			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
				DBCUIUtil.exceptionLogTrace(ex, CreateTablePage.class.getName(), "disableAuthid",
						"Failed to load message for 99010127");
			}
		}
		boolean confirmed = MessageDialog.openConfirm(top.getShell(),
				DBCConstants.CREATE_TABLE_PAGE_DROP_TABLE_CONFIRM, msg);

		if (confirmed) {
			DropTableThread thread = new DropTableThread(this.getSubsystem(), this, names);
			thread.start();
		}
	}

	/**
	 * Drop entry point. When groups[0] is checked, every other group that exists must be dropped
	 * along with it, so the user is asked to include them.
	 */
	protected void dropTables() {
		if (tv.getChecked(groups[0])) {
			StringBuffer buffer = new StringBuffer();
			int count = 0;
			// Index 1 onward skips groups[0]; a group counts as existing when its status is YES,
			// INCORRECT_VERSION or UNKNOWN_FORMAT, and it is listed only if it is unchecked.
			for (int i = 1; i < groups.length; i++) {
				StatusType type = getSubsystem().isTableCreated(groups[i].id);
				boolean created = (type == StatusType.YES
						|| type == StatusType.INCORRECT_VERSION || type == StatusType.UNKNOWN_FORMAT);
				// Example: groups[0] and WSA checked, WIA existing but unchecked gives buffer
				// "WIA-name" and count 1, so the extra confirmation is shown.
				if (!tv.getChecked(groups[i]) && (created)) {
					if (count > 0)
						buffer.append(",");
					buffer.append(groups[i].name);
					count++;
				}
			}
			if (count > 0) {
				OSCMessage message = new OSCMessage("99010129", new String[] {
						buffer.toString(), DBCFGUtil.getComponentName("WCC") });
				String msg = "";
				try {
					msg = ResourceReader.getResource(message);
				} catch (ResourceReaderException ex) {
					if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
						DBCUIUtil.exceptionLogTrace(ex, CreateTablePage.class.getName(), "disableAuthid",
								"Failed to load message for 99010129");
					}
				}
				boolean confirmed = MessageDialog.openConfirm(top.getShell(),
						DBCConstants.CREATE_TABLE_PAGE_DROP_TABLE_CONFIRM, msg);

				// If the user declines, nothing is dropped at all. If the user confirms, the
				// existing groups are checked, so getSelectedDrop then returns them with
				// groups[0].
				if (confirmed) {
					for (int i = 1; i < groups.length; i++) {
						StatusType type = getSubsystem().isTableCreated(groups[i].id);
						boolean created = (type == StatusType.YES
								|| type == StatusType.INCORRECT_VERSION || type == StatusType.UNKNOWN_FORMAT);
						if (created)
							tv.setChecked(groups[i], true);
					}
					dropTables(getSelectedDrop());
				}
			} else {
				dropTables(getSelectedDrop());
			}
		} else {
			dropTables(getSelectedDrop());
		}
	}

	/**
	 * Background worker that disables the table groups named by the page, updates the subsystem
	 * and cache for each, and refreshes the page on the UI thread as it goes.
	 */
	private class DropTableThread extends SubsystemThread {
		private final String className = DropTableThread.class.getName();

		private String[] names;

		public DropTableThread(Subsystem subsystem, CreateTablePage page, String[] names) {
			super.setName("Drop OSC Tables Thread");
			this.subsystem = subsystem;
			this.page = page;
			this.names = names;

		}

		public void run() {

			if (DBCUIUtil.isTraceEnabled()) {
				DBCUIUtil.simpleEntry(className, "run");
			}

			if (DBCUIUtil.isTraceEnabled()) {
				DBCUIUtil.traceOnly(className, "run", "Show the progress bar");
			}

			try {
				// Walks names from last to first, so the entry at index 0 (the groups[0] id when
				// getSelectedDrop built the list) is dropped after the others.
				for (int i = names.length - 1; i >= 0; i--) {
					showProgressBar(DBCConstants.DROP_WCC_TABLE_PROGRESS_LABEL + " "
							+ DBCFGUtil.getComponentName(names[i]));
					if ("WCC".equals(names[i])) {
						WCCTableManager.disable(subsystem.getConnection());
						// Statement cache tables are disabled for version 8 and above, except
						// version 8 in CM mode. Example: version 8 CM skips, version 8 non-CM and
						// version 9 CM disable.
						if (subsystem.getVersion() >= 8
								&& !(subsystem.getVersion() == 8 && subsystem
										.isCmMode())) {
							StatementCacheTableManager.disable(subsystem.getConnection(), "DB2OSC");
						}

						// Monitor tables are disabled only above version 9, or on version 9
						// outside CM mode; the "MONITOR" migrate entry is removed along with them.
						if (subsystem.getVersion() > 9
								|| (subsystem.getVersion() == 9 && !subsystem
										.isCmMode())) {
							MonitorTableManager.disable(subsystem.getConnection());
							subsystem.removeMigrate("MONITOR");
						}
					} else if ("WSA".equals(names[i])) {
						WSATableManager.disable(subsystem.getConnection());
					} else if ("WIA".equals(names[i])) {
						WIATableManager.disable(subsystem.getConnection());
					} else if ("WQA".equals(names[i])) {
						WQATableManager.disable(subsystem.getConnection());
					}
					// After each group is disabled, its migrate entry is removed, its status is
					// set to NO and the cache entry is marked MISSING, before the cancel check.
					subsystem.removeMigrate(names[i]);
					subsystem.setTableCreated(names[i], StatusType.NO);
					// update cache
					SubsystemUtil.updateDBInfoCache(subsystem, names[i], DBObjectType.TABLE,
							DBObjectStatusType.MISSING, null);
					// A cancel is honoured only between groups, after the current group is fully
					// dropped; returning here skips stopProgressBar and the button refresh.
					if (this.isCanceled()) {
						// user cancel 
						return;
					}

					// syncExec runs the refresh on the UI thread and waits, because the widgets
					// may only be touched from that thread.
					PlatformUI.getWorkbench().getDisplay()
							.syncExec(new Runnable() {
								public void run() {
									((CreateTablePage) page).refreshTableStatus();
								}
							});
				}

				stopProgressBar();

				if (this.isCanceled()) {
					// user cancel 
					return;
				}

				PlatformUI.getWorkbench().getDisplay()
						.syncExec(new Runnable() {
							public void run() {
								((CreateTablePage) page).refreshButtonStatus();
							}
						});
			} catch (DSOEException e) {
				// Any DSOEException ends the loop at the failing group; groups dropped before it
				// keep their NO status, and error reports the failure.
				if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
					DBCUIUtil.infoLogTrace(className, "run", "Failed to drop WCC tables");
				}
				this.error(e);
			}
		}
	}

	/**
	 * With nothing checked both buttons are disabled. Otherwise Create is disabled only when the
	 * subsystem status is YES, and Drop only when it is NO; PARTIAL and the others enable both.
	 */
	void refreshButtonStatus() {
		if (tv.getCheckedElements().length == 0) {
			createButton.setEnabled(false);
			dropButton.setEnabled(false);
		} else {
			createButton.setEnabled(getSubsystem().getTableStatus() != StatusType.YES);
			dropButton.setEnabled(getSubsystem().getTableStatus() != StatusType.NO);
		}
	}

	/**
	 * Copies each group's status from the subsystem map, counts them by kind, and sets the root
	 * node and the subsystem's overall status from the counts.
	 */
	public void refreshTableStatus() {
		// This local map shadows the field of the same name.
		HashMap map = getSubsystem().getTableStatusMap();
		int unknownStatus = 0;
		int yes = 0;
		int no = 0;
		int incorrectStatus = 0;

		String[] NAMES = DBCFGUtil.getSubTableGroups(this.getSubsystem());
		for (int i = 0; i < NAMES.length; i++) {
			Object result = map.get(NAMES[i]);
			// A name missing from the map keeps the group's earlier status, and UNKNOWN or PARTIAL
			// statuses fall into no counter. Example: 3 YES plus one unmapped group out of 4 ends
			// in PARTIAL.
			if (result != null) {
				groups[i].status = (StatusType) result;
				if (groups[i].status == StatusType.YES) {
					yes++;
				} else if (groups[i].status == StatusType.NO) {
					no++;
				} else if (groups[i].status == StatusType.INCORRECT_VERSION) {
					incorrectStatus++;
				} else if (groups[i].status == StatusType.UNKNOWN_FORMAT) {
					unknownStatus++;
				}
			}
		}
		// The root status and the subsystem status are chosen from the counts. For example, with 4
		// groups, 2 YES and 2 INCORRECT_VERSION give INCORRECT_VERSION, while 2 YES, 1 NO and 1
		// INCORRECT_VERSION give PARTIAL. When all groups are UNKNOWN_FORMAT, both the root and
		// the subsystem are set to UNKNOWN_FORMAT.
		if (unknownStatus == groups.length) {
			wtg.status = StatusType.UNKNOWN_FORMAT;
			getSubsystem().setTableStatus(StatusType.UNKNOWN_FORMAT);
		} else if (yes == groups.length) {
			wtg.status = StatusType.YES;
			getSubsystem().setTableStatus(StatusType.YES);
		} else if (no == groups.length) {
			wtg.status = StatusType.NO;
			getSubsystem().setTableStatus(StatusType.NO);
		} else if (no + unknownStatus == groups.length || yes + unknownStatus == groups.length) {
			// UNKNOWN_FORMAT mixed with only YES or only NO is checked before INCORRECT_VERSION.
			// Example: 2 INCORRECT_VERSION and 2 UNKNOWN_FORMAT match no sum, giving PARTIAL. With
			// no groups, 0 equals length and the first branch gives UNKNOWN_FORMAT.
			wtg.status = StatusType.UNKNOWN_FORMAT;
			getSubsystem().setTableStatus(StatusType.UNKNOWN_FORMAT);
		} else if (no + incorrectStatus == groups.length || yes + incorrectStatus == groups.length) {
			wtg.status = StatusType.INCORRECT_VERSION;
			getSubsystem().setTableStatus(StatusType.INCORRECT_VERSION);
		} else {
			wtg.status = StatusType.PARTIAL;
			getSubsystem().setTableStatus(StatusType.PARTIAL);
		}
		// Refreshing the viewer makes the label provider redraw every icon from the new statuses.
		tv.refresh();
		SubsystemWizard wizard = (SubsystemWizard) this.getWizard();

	}

	/**
	 * Builds the root and child nodes from the subsystem's table group list, sets them as viewer
	 * input, and installs listeners that keep child check states across collapse and expand.
	 */
	private void initTableTree() {
		// The root starts as NO and each child as UNKNOWN until refreshTableStatus reads the real
		// statuses.
		wtg = new OSCTableGroup("WTG", DBCConstants.COMPONENT_WORKLOAD_TABLE_GROUPS,
				StatusType.NO, null);
		String[] NAMES = DBCFGUtil.getSubTableGroups(this.getSubsystem());
		groups = new OSCTableGroup[NAMES.length];
		for (int i = 0; i < NAMES.length; i++) {
			groups[i] = new OSCTableGroup(NAMES[i], DBCFGUtil.getComponentName(NAMES[i]),
					StatusType.UNKNOWN, wtg);
		}
		// The input is a one-element array, so the root is the single top-level node the content
		// provider returns.
		tv.setInput(new OSCTableGroup[] { wtg });
		tv.setExpandedState(wtg, true);
		tv.setChecked(wtg, true);
		// The root is checked and expanded at start, and the check is passed on to the manager.
		manager.stateChanged(wtg, true);

		GridData data = new GridData(GridData.FILL_BOTH);
		// Height allows one row per group, plus the root and one spare row. Example: 4 groups give
		// 6 item heights.
		data.heightHint = tree.getItemHeight() * (groups.length + 2);
		tree.setLayoutData(data);
		tv.addTreeListener(new ITreeViewerListener() {

			public void treeCollapsed(TreeExpansionEvent event) {
				for (int i = 0; i < groups.length; i++) {
					// Saves each child's check state on collapse so it can be restored on the next
					// expand.
					groups[i].checked = tv.getChecked(groups[i]);
				}
			}

			public void treeExpanded(TreeExpansionEvent event) {
				// asyncExec delays restoring the saved checks until the current expand event has
				// been handled, and each restore is also passed on to the manager.
				Display.getCurrent().asyncExec(new Runnable() {
					public void run() {
						for (int i = 0; i < groups.length; i++) {
							tv.setChecked(groups[i], groups[i].checked);
							manager.stateChanged(groups[i], groups[i].checked);
						}
					}
				});
			}

		});
	}

	/** (non-Javadoc)
	 * @see com.ibm.datatools.dsoe.dbconfig.ui.wizards.SubsystemWizardPage#refresh()
	 */
	protected void refresh() {
		// Recomputes statuses and buttons before the base class refresh runs.
		refreshButtonText();
		super.refresh();
	}

	/**
	 * The tree is built only on the first time the page becomes visible, which sets the groups and
	 * wtg that the status and drop logic need.
	 */
	public void setVisible(boolean visible) {
		if (visible && first) {
			first = false;
			initTableTree();
		}
		super.setVisible(visible);
	}

	/**
	 * Re-enables the tree, then refreshes statuses before button states, because
	 * refreshButtonStatus reads the subsystem status that refreshTableStatus has just set.
	 */
	private void refreshButtonText() {
		tree.setEnabled(true);
		refreshTableStatus();
		refreshButtonStatus();

		setDefaultButton();
	}

	/**
	 * Makes Create the shell's default button, so pressing Enter on this page triggers table
	 * creation; a null shell is skipped.
	 */
	protected void setDefaultButton() {
		// Set the default button
		Shell shell = this.getContainer().getShell();
		if (shell != null) {
			shell.setDefaultButton(createButton);
		}
	}

}
