package com.ibm.datatools.database.accesscontrol.ui.properties.privilegedobjects;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeTransactionalCommand;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.ui.properties.CommonTableCursor;
import com.ibm.datatools.database.accesscontrol.ui.providers.PrivilegeCellLabelProvider;
import com.ibm.datatools.database.accesscontrol.ui.providers.PrivilegeWrapperActionCellLabelProvider;
import com.ibm.datatools.database.accesscontrol.ui.providers.PrivilegeWrapperGrantCellLabelProvider;
import com.ibm.datatools.database.accesscontrol.ui.providers.PrivilegeWrapperGrantableCellLabelProvider;
import com.ibm.datatools.database.accesscontrol.ui.util.PrivilegeUtilities;
import com.ibm.datatools.database.accesscontrol.ui.util.PrivilegeViewerColumnSorter;
import com.ibm.datatools.database.accesscontrol.ui.util.resources.ResourceLoader;
import com.ibm.datatools.internal.core.util.AccessControlUtilities;
import com.ibm.datatools.modeler.properties.common.PropertyUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.accesscontrol.AuthorizationIdentifier;
import org.eclipse.datatools.modelbase.sql.accesscontrol.Group;
import org.eclipse.datatools.modelbase.sql.accesscontrol.Privilege;
import org.eclipse.datatools.modelbase.sql.accesscontrol.Role;
import org.eclipse.datatools.modelbase.sql.accesscontrol.SQLAccessControlPackage;
import org.eclipse.datatools.modelbase.sql.accesscontrol.User;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.CheckboxCellEditor;
import org.eclipse.jface.viewers.ColumnViewerToolTipSupport;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.window.ToolTip;
import org.eclipse.swt.SWT;
import org.eclipse.swt.accessibility.AccessibleAdapter;
import org.eclipse.swt.accessibility.AccessibleEvent;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.PlatformUI;

/**
 * Dialog for adding privileges to privileged objects.
 */
// Creating privileges - required attributes to select: grantee type, grantee
// name, privileges (from list).
// Once an authorization id is selected, existing privileges for this id
// should be prefilled
//
// The privilege table has three columns when privileges are grantable,
// otherwise two.
public class DbObjectAddPrivilegesDialog extends Dialog {

	// GUI components
	private Combo granteeTypeCombo = null;
	private Combo granteeCombo = null;
	private Table pTable;
	private TableViewer pTableViewer;
    private CommonTableCursor cursor;
    private DbObjectPrivilegesTable parent;
    private SQLObject m_object;

	// Prefilled data
	private Database dbase = null;
	private DatabaseDefinition dbDef = null;
	private List privilegeActionList = null;
	private HashMap grantees = null;

	private String[] granteeTypes = null;
	private String currentGranteeType = null;
	private String[] currentTypedGranteeNames = null; // names of authid's to
														// match the type
														// selection
	private boolean multipleGranteeTypes = true;

	// Default table entries contain the complete set of privileges required for the object
	private ArrayList defaultPrivilegeTableEntries = new ArrayList();
	// Current table entries contain the entries prefilled from the defaults and then appropriately overloaded to account for 
	// privileges previously granted
	private ArrayList privilegeTableEntries = new ArrayList();

	private AuthorizationIdentifier currentGrantee = null;
	private String currentGranteeName = null;
	private ArrayList publicAuthIds = null;

	private PublicGranteeModifyDisabler publicGranteeModifyDisabler = new PublicGranteeModifyDisabler();
	private RoleGranteeModifyDisabler roleGranteeModifyDisabler = new RoleGranteeModifyDisabler();

	public static final String GRANT_OPTION_TEXT = "WITH GRANT OPTION";

	// Column names
    private static final String[] ungrantablePrivilegesColumnNames = new String[]
        {ResourceLoader.PRIV_PRIVILEGE_TEXT, ResourceLoader.PRIV_GRANT_TEXT};

    private static final String[] grantablePrivilegesColumnNames = new String[]
		{
			ResourceLoader.PRIV_PRIVILEGE_TEXT,
			ResourceLoader.PRIV_GRANT_TEXT,
			"WITH GRANT OPTION"
		};
    
    private TableLayout tableLayout;
    private String infopop = "com.ibm.datatools.database.accesscontrol.ui.dbobj_add_priv_dialog";
    private CheckboxCellEditor grantableEditor;
    private DbObjectAddPrivilegesDialogCellModifier cellModifier;
    private AccessControlUtilities utils;
 
	/**
	 * Creates the dialog for the privileged object of the given privileges table.
	 * 
	 * @param parent
	 *            the privileges table owning the privileged object
	 * @param shell
	 *            the parent shell
	 * @param utils
	 *            access control utilities
	 */
	public DbObjectAddPrivilegesDialog(DbObjectPrivilegesTable parent, Shell shell, AccessControlUtilities utils) {
		super(shell);
		this.parent = parent;
        m_object = (SQLObject)parent.getObject();
		dbase = PropertyUtil.getDatabase(m_object);
		this.utils = utils;
		this.currentGranteeType = ResourceLoader.AUTH_ID_TYPE_USER_TEXT; // default
		this.dbDef = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(dbase);
		//Get list of privileges corresponding with the type of privileged objects
		this.privilegeActionList = dbDef.getPrivilegeActions(m_object.eClass());
		
		Iterator iter = privilegeActionList.iterator();
		while(iter.hasNext()) {
			// One default row is built for each privilege action that the database definition
			// lists for this object's type; these rows are later copied and never edited directly.
			this.defaultPrivilegeTableEntries.add(new DbObjectDialogPrivilegeWrapper((String)iter.next(), this.utils, m_object.eClass()));
		}
		this.publicAuthIds = utils.getPublicAuthIds();
		this.grantees = PrivilegeUtilities.getAuthorizationIds(dbase);
		
		// Check if it makes sense to have a combobox for grantee types
		this.multipleGranteeTypes = true;  // always true

		if (this.multipleGranteeTypes) {
			ArrayList tempList = new ArrayList();
			tempList.add(ResourceLoader.AUTH_ID_TYPE_USER_TEXT);
			if (dbDef.isGroupSupported()) {
				tempList.add(ResourceLoader.AUTH_ID_TYPE_GROUP_TEXT);
			}
			if (dbDef.isRoleSupported()) {
				tempList.add(ResourceLoader.AUTH_ID_TYPE_ROLE_TEXT);
			}
			// PUBLIC is always the last type offered, after the group and role types that the
			// database supports.
			tempList.add("(PUBLIC)");
			granteeTypes = (String[]) tempList.toArray(new String[0]);
			// USER is added first, so granteeTypes is never empty and USER is the starting type.
			currentGranteeType = granteeTypes[0]; // USER is always first, so
													// there will always be
													// at least one.
		} else {
			currentGranteeType = ResourceLoader.AUTH_ID_TYPE_USER_TEXT; // Possibly db has no combobox, so we
																// preload the grantee type to User.
		}
			
		// Fills currentTypedGranteeNames before createGranteeCombo uses it as the combo items.
		loadGranteeNames(currentGranteeType); // This will preload the
												// combobox.
	}

	/**
	 * Create the dialog composite for entry of new privileges panel
	 */
	protected Control createDialogArea(Composite parent) {

		this.getShell().setText(ResourceLoader.GRANT_NEW_PRIVILEGES_TEXT);
		this.getShell().setToolTipText(ResourceLoader.GRANT_NEW_PRIVILEGES_TEXT);
		final Composite parentComposite = new Composite(parent, SWT.NONE);
		
		// Attach the pop-up help for the dialog
		if(infopop != null)
			PlatformUI.getWorkbench().getHelpSystem().setHelp(parentComposite,infopop);    
		
		// Three equal columns: grantee type, grantee and an invisible spacer
		GridLayout gridLayout = new GridLayout(3, true); 
		GridData data = new GridData(GridData.HORIZONTAL_ALIGN_FILL //
				| GridData.GRAB_HORIZONTAL //
				| GridData.GRAB_VERTICAL  //
				| GridData.FILL_BOTH);
		data.widthHint = 525;
		data.heightHint = 300;
		parentComposite.setLayoutData(data);
		parentComposite.setLayout(gridLayout);
		
		// Labels for combo boxes				
		// If we don't have multiple grantee types the invisible spacer to the right
		// spans the remaining two columns.
		int rightSpaceSpan = 1;
		if (this.multipleGranteeTypes) {
			new Label(parentComposite, SWT.NONE).setText(ResourceLoader.GRANTEE_TYPE_LABEL);
			new Label(parentComposite, SWT.NONE).setText(ResourceLoader.GRANTEE_LABEL);	
		} else {
			new Label(parentComposite, SWT.NONE).setText(ResourceLoader.GRANTEE_LABEL);
			rightSpaceSpan = 2;
		}
		
		Label rightSpace = new Label(parentComposite, SWT.NONE);
		rightSpace.setVisible(false);
		GridData rsgd = new GridData();
		rsgd.horizontalSpan = rightSpaceSpan;	
		rsgd.grabExcessHorizontalSpace = true;
		rightSpace.setLayoutData(rsgd);
		
		// Now create the combo boxes.
		if (this.multipleGranteeTypes) {
			createGranteeTypeCombo(parentComposite); 
			createGranteeCombo(parentComposite); 
		} else {
			createGranteeCombo(parentComposite);
		}
		
		// Add a trailing invisible spacer to complete the row
		Label rightSpace1 = new Label(parentComposite, SWT.NONE);
		rightSpace1.setVisible(false);
		rsgd = new GridData();
		rsgd.horizontalSpan = rightSpaceSpan;	
		rsgd.grabExcessHorizontalSpace = true;
		rightSpace1.setLayoutData(rsgd);
		
		// Privilege table should be below grantee fields 
		createPrivilegeTable(parentComposite);
		
		return parentComposite;
	}
	
	/**
	 * create the combobox for the multiple grantee types
	 */
	private void createGranteeTypeCombo(Composite parentComposite) {
			
			granteeTypeCombo = new Combo(parentComposite, SWT.DROP_DOWN | SWT.READ_ONLY);
					
			granteeTypeCombo.setItems(this.granteeTypes);
			GridData gd = new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.GRAB_HORIZONTAL);
			granteeTypeCombo.setLayoutData(gd);
			granteeTypeCombo.addSelectionListener( new SelectionListener() {
				public void widgetSelected(SelectionEvent e) { 
					granteeTypeSelectionChanged();
				}
				public void widgetDefaultSelected(SelectionEvent e) {}
			});
	}

	/**
	 *  Create the combobox for the grantee names matching the chosen type of grantee
	 *  Note: If the selected grantee Type is PUBLIC then this grantee is
	 *        preloaded and only public authids may be entered.
	 */
	private void createGranteeCombo(Composite parentComposite) {

		granteeCombo = new Combo(parentComposite, SWT.DROP_DOWN | SWT.V_SCROLL);
		
		// Grantee names are limited to 128 characters as typed.
		granteeCombo.setTextLimit(128);
			
		granteeCombo.setItems(this.currentTypedGranteeNames);
		GridData gd = new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.GRAB_HORIZONTAL);
		granteeCombo.setLayoutData(gd);
		
		granteeCombo.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				granteeEntered(granteeCombo.getText().trim());
			}
		});
		granteeCombo.addSelectionListener( new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {
				granteeSelectionChanged();
			}
			public void widgetDefaultSelected(SelectionEvent e) {}
		});	
	}
	
	//Create privileges table
	private void createPrivilegeTable(Composite parentComposite) {
		
		pTable = new Table(parentComposite, SWT.BORDER | SWT.V_SCROLL | SWT.FULL_SELECTION);
		pTable.setHeaderVisible(true);
		
		pTable.getAccessible().addAccessibleListener(new AccessibleAdapter() {
			public void getName(AccessibleEvent e) {
				e.result = ResourceLoader.PRIV_TABLE_TEXT;
			}
		});
		GridData gd = new GridData(GridData.FILL_VERTICAL);
		gd.horizontalSpan = 3;
		pTable.setLayoutData(gd);
		pTable.setLinesVisible(true);
		tableLayout = new TableLayout();
		pTableViewer=new TableViewer(pTable);
		pTableViewer.setUseHashlookup(true);
		cellModifier = new DbObjectAddPrivilegesDialogCellModifier(this);
		pTableViewer.setCellModifier(cellModifier);
		List editors = new ArrayList();

		// Grantable privileges get an additional "WITH GRANT OPTION" column
		String[] columnNames = null;
		// The grant option column appears only when the owning table says privileges are
		// grantable, so the editors list and the column properties both have two or three entries
		// in the same order.
		if (parent.isPrivilegesGrantable())
			columnNames = grantablePrivilegesColumnNames;
		else
			columnNames = ungrantablePrivilegesColumnNames;

	    pTableViewer.setColumnProperties(columnNames);
	    for (int i = 0; i < columnNames.length; i++) {
	    	// Each call appends exactly one editor, in column order, so the editor at index i
	    	// matches column i.
	    	createColumn(i, columnNames, editors);
	    }

	    pTableViewer.setCellEditors((CellEditor[])editors.toArray(new CellEditor[editors.size()]));	    
	    pTableViewer.setContentProvider(new DbObjectAddPrivilegesDialogContentProvider());
	    cellModifier.setUtilities(utils);
		ColumnViewerToolTipSupport.enableFor(pTableViewer, ToolTip.NO_RECREATE );
		cursor = new CommonTableCursor(pTableViewer);
		cursor.setVisible(false);		
	}
	
	protected void createColumn(int index, String[] names, List editors) {
		
		boolean setAsDefaultSortColumn = false; 

	    // Columns that match none of the names below keep this weight and have no editor or label
	    // provider.
	    ColumnWeightData weightData = new ColumnWeightData(195,195,true);
	    
	    TableColumn tableColumn = new TableColumn(pTable,SWT.LEFT, index);
	    TableViewerColumn tVC = new TableViewerColumn(pTableViewer, tableColumn);
	    PrivilegeCellLabelProvider labelProvider = null;

	    tableColumn.setText(names[index]);
	    tableColumn.setToolTipText(names[index]);
	
	    if (names[index].equals(ResourceLoader.PRIV_GRANT_TEXT)) {
	    	weightData = new ColumnWeightData(150,150,true);
			tableColumn.setWidth(150);
			editors.add(new CheckboxCellEditor(pTable));
			labelProvider = new PrivilegeWrapperGrantCellLabelProvider(cellModifier);
		} else if (names[index].equals(GRANT_OPTION_TEXT)) {
			weightData = new ColumnWeightData(150,150,true);
			tableColumn.setWidth(150);
			grantableEditor = new CheckboxCellEditor(pTable);
			editors.add(grantableEditor);
			labelProvider = new PrivilegeWrapperGrantableCellLabelProvider(cellModifier);
		} else if (names[index].equals(ResourceLoader.PRIV_PRIVILEGE_TEXT)) {
			tableColumn.setWidth(195);
			editors.add(new TextCellEditor(pTable));
			setAsDefaultSortColumn = true;
			labelProvider = new PrivilegeWrapperActionCellLabelProvider();
		}
	    tableLayout.addColumnData(weightData);
	    tVC.setLabelProvider(labelProvider);
	    
	    /*
	     * Add sorting capability to the viewer and set Privilege column sort to be default
	     */
	    final PrivilegeViewerColumnSorter pSorter = new PrivilegeViewerColumnSorter(pTableViewer, tVC, labelProvider);
	    // Only the privilege column becomes the initial sort, while every column still gets its
	    // own sorter.
	    if (setAsDefaultSortColumn)
	    {
	    	pTableViewer.setSorter(pSorter);
	    }
	    
	}
	

	/*
	 *  Collect all the grantee names of a certain type for the grantee combo box
	 */
	private void loadGranteeNames(String granteeType) {
		ArrayList list = new ArrayList();
		// A null type lists every name in the database; any type that is not USER, GROUP or ROLE
		// lists the public names.
		if (granteeType == null) {
			list.addAll(grantees.keySet());
		} else if (granteeType.equals(ResourceLoader.AUTH_ID_TYPE_USER_TEXT)) {
			Iterator iter = grantees.values().iterator();
			while (iter.hasNext()) {
				AuthorizationIdentifier id = (AuthorizationIdentifier) iter.next();
				// Public names are left out of the user, group and role lists, because they appear
				// only under PUBLIC.
				if (id instanceof User && !utils.isPublicAuthId(id.getName())) {
					list.add(id.getName());
				}
			}
		} else if (granteeType.equals(ResourceLoader.AUTH_ID_TYPE_GROUP_TEXT)) {
			Iterator iter = grantees.values().iterator();
			while (iter.hasNext()) {
				AuthorizationIdentifier id = (AuthorizationIdentifier) iter.next();
				if (id instanceof Group && !utils.isPublicAuthId(id.getName())) {
					list.add(id.getName());
				}
			}
		} else if (granteeType.equals(ResourceLoader.AUTH_ID_TYPE_ROLE_TEXT)) {
			Iterator iter = grantees.values().iterator();
			while (iter.hasNext()) {
				AuthorizationIdentifier id = (AuthorizationIdentifier) iter.next();
				if (id instanceof Role && !utils.isPublicAuthId(id.getName())) {
					list.add(id.getName());
				}
			}			
		} else {
			list.addAll(this.publicAuthIds);
		}
		currentTypedGranteeNames = (String[]) list.toArray(new String[0]);
		// The names are sorted so that the combo shows them alphabetically and item 0 of the
		// PUBLIC list is the first public name in sort order.
		Arrays.sort(currentTypedGranteeNames);
		
	}
	
	public List getPrivilegeActionList() {
		return privilegeActionList;
	}


	/**
	 * Respond to changes in the type of grantee.  
	 * The grantee combo is reloaded with the names of the selected type.
	 * If the selected type is PUBLIC, the first public name is preloaded and a verify listener
	 * rejects any other entry. If the selected type is ROLE, a verify listener rejects names
	 * that are not existing roles.
	 */
	private void granteeTypeSelectionChanged() {
		// The verify listeners are removed before the type changes, because each is only meant to
		// apply while its own type is selected; removing one that was never added does nothing.
		if (currentGranteeType.equals("(PUBLIC)"))		
			granteeCombo.removeVerifyListener(publicGranteeModifyDisabler);	// Since we can only have one in the PUBLIC case
																			// Be sure to remove any verify listeners.
		else if (currentGranteeType.equals(ResourceLoader.AUTH_ID_TYPE_ROLE_TEXT))
			granteeCombo.removeVerifyListener(roleGranteeModifyDisabler);	// Since we can only have authid's for this type.
		
		// Only the trimmed combo text is used as the new type, so the type strings must match the
		// granteeTypes entries exactly.
		currentGranteeType = granteeTypeCombo.getText().trim();
		this.currentGrantee = null;  // Grantee may no longer be valid
		loadGranteeNames(currentGranteeType);
		granteeCombo.clearSelection();	// clear any selected combo item
		granteeCombo.setItems(currentTypedGranteeNames);
		granteeCombo.update();
	
		// With exactly one name of the chosen type, or with PUBLIC, the name is filled in and the
		// privilege table is loaded at once, without waiting for a selection event.
		if (currentTypedGranteeNames.length == 1 || currentGranteeType.equals("(PUBLIC)")) {
			// The PUBLIC type always preselects item 0, so this relies on getPublicAuthIds
			// returning at least one name; an empty list would make getItem(0) throw.
			granteeCombo.setText(granteeCombo.getItem(0));	// If only one item exists, we can automatically select it
			granteeSelectionChanged();
		} 
		// The verify listeners are added after setText, so the automatic preselection above is not
		// checked and no warning is raised for it.
		if (currentGranteeType.equals("(PUBLIC)")) {
			granteeCombo.addVerifyListener(publicGranteeModifyDisabler);
		}
		if (currentGranteeType.equals(ResourceLoader.AUTH_ID_TYPE_ROLE_TEXT)) {
			granteeCombo.addVerifyListener(roleGranteeModifyDisabler);
		}	
		// When the chosen grantee type cannot hold privileges on this kind of object, both the
		// name combo and the table are locked until another type is chosen.
		if (utils.isValidGranteePrivilegedObjectPair(getCurrentGranteeEClass(), m_object.eClass()))
			granteeCombo.setEnabled(true);
		else {
			granteeCombo.setEnabled(false);
			pTable.setEnabled(false);
		}	
	}
	/*
	 * Refuse to allow any other entries besides the public authids while in (PUBLIC) mode
	 */
	private class PublicGranteeModifyDisabler implements VerifyListener {
		public void verifyText(VerifyEvent e) {
			Iterator it = publicAuthIds.iterator();
			while (it.hasNext()) {
				// A public name is accepted only when the whole inserted text equals one of the
				// public names, so typing it character by character is refused at the first key.
				if (e.text.equals((String) it.next())) {
					// We have a match so allow the text entry
					return;
				}
			}		
			MessageDialog.openWarning(getShell(), ResourceLoader.PRIVDIALOG_INVALID_INPUT_TITLE, ResourceLoader.PRIVDIALOG_INVALID_PUBLIC_MESSAGE);
			e.doit = false;
		}
	}
	
	/*
	 * Make certain we don't allow entry of misspelled or incomplete authids.
	 */
	private class RoleGranteeModifyDisabler implements VerifyListener {
		public void verifyText(VerifyEvent e) {
			// Only the whole inserted text is compared, so a role must come from the list or be
			// pasted whole; typing it one key at a time is refused.
			for (int i = 0; i < currentTypedGranteeNames.length; i++) {
				if (e.text.equals(currentTypedGranteeNames[i])) {
					// We have a match so allow the text entry
					return;
				}
			}		
			MessageDialog.openWarning(getShell(), ResourceLoader.PRIVDIALOG_INVALID_INPUT_TITLE, ResourceLoader.PRIVDIALOG_INVALID_ROLE_MESSAGE);
			e.doit = false;
		}	
	}

	/*
	 * Respond to typed entry in a grantee combo box.  Note that the name does not have to correspond to any item in the 
	 * combo box's entry list.  
	 * Note also that if no grantee type select box exists in the dialog the type of an existing authid is not checked.
	 */
	private void granteeEntered(String granteeName) {
		currentGranteeName = granteeName;
		// An empty or blank name clears the grantee and locks the table.
		if (currentGranteeName != null && currentGranteeName.length() > 0) {
			if (granteeNameHasAuthorizationId(currentGranteeName)) {
				// A known name is editable only when it is not the connection user, matched
				// without regard to case, and belongs to the chosen grantee type; otherwise the
				// table stays locked.
				if (!(currentGranteeName.equalsIgnoreCase(PrivilegeUtilities.getConnectionUser(m_object))) &&
					(!this.multipleGranteeTypes || granteeNameInCurrentTypeGranteeList(currentGranteeName))) {
					granteeSelectionChanged(currentGranteeName);
					pTable.setEnabled(true);
				} else {
					granteeSelectionChanged(currentGranteeName);
					pTable.setEnabled(false);
				}
			} else {
				// A name unknown to the database is allowed, and currentGrantee becomes null, so
				// okPressed will create the authorization id first.
				granteeSelectionChanged(currentGranteeName);
				pTable.setEnabled(true);
			}
		} else {
			granteeSelectionChanged(currentGranteeName);	
			pTable.setEnabled(false);
		}	
	}
	
	/*
	 *  Determine if a grantee name of the type currently selected in the Grantee Type column.  For example
	 *  if the user types in table1 and we are looking at a User Grantee type this method would return false
	 *  
	 */
	private boolean granteeNameInCurrentTypeGranteeList(String granteeName) {
		for (int i = 0; i < currentTypedGranteeNames.length; i++) {
			if (currentTypedGranteeNames[i].equals(granteeName))
				return true;
		}
		return false;
	}
	/*
	 * This is called from other classes so it can't be private
	 */
	EClass getCurrentGranteeEClass() {
		// The actual grantee's class takes precedence; the chosen type is used only when the name
		// is not a known authorization id.
		if (currentGrantee != null)
			return currentGrantee.eClass();
		else if (currentGranteeType.equals(ResourceLoader.AUTH_ID_TYPE_ROLE_TEXT))
			return SQLAccessControlPackage.eINSTANCE.getRole();
		else if (currentGranteeType.equals(ResourceLoader.AUTH_ID_TYPE_USER_TEXT))
			return SQLAccessControlPackage.eINSTANCE.getUser();
		else if (currentGranteeType.equals(ResourceLoader.AUTH_ID_TYPE_GROUP_TEXT)) 
			return SQLAccessControlPackage.eINSTANCE.getGroup();
		else
			// Should only be possible if the current granteeType is PUBLIC
			return utils.getPublicEClass(); 	
	}
	
	/*
	 *  Check to see if the text in the authid name field corresponds to an id in the 
	 *  list of authid's defined for this database.
	 *  Note this checks the entire collection of possible authid's NOT the list of the current type only.
	 */
	private boolean granteeNameHasAuthorizationId(String grantee) {
		// The lookup key is the exact name, so matching here is case sensitive, unlike the
		// connection user check.
		if (grantees.get(grantee) != null)
			return true;
		else
			return false;
	}
		
	/*
	 * Respond to a grantee selection combo box 
	 */
	private void granteeSelectionChanged() {
		granteeSelectionChanged(granteeCombo.getText().trim());
	}
	
	private void granteeSelectionChanged(String grantee) {
		if (grantee != null && grantee.length() > 0) {
			// currentGrantee is null whenever the name is not in grantees, which okPressed takes
			// as the signal to create a new authorization id.
			currentGrantee = (AuthorizationIdentifier) this.grantees.get(grantee);
			preloadPrivilegeTable();
		} else {
			currentGrantee = null;
			resetPrivilegeTable();
		}
	}
	
	/*
	 * This is called from other classes so it can't be private
	 */
	AuthorizationIdentifier getCurrentGrantee() {
		return currentGrantee;
	}
	
	/*
	 * This is called from other classes so it can't be private
	 */
	boolean isPublicGranteeTypeSelected() {
		return currentGranteeType.equals("(PUBLIC)");
	}
	/*
	 * Load the privilege table with the default privileges for this object, overlaid with the
	 * privileges already granted to the current grantee.
	 */
	private void preloadPrivilegeTable() {
		generatePrivilegeTableEntries();
		reloadPrivilegeTable();
		// Loading a fresh set of rows leaves nothing edited yet, so OK is disabled until update
		// reports a change.
		this.getButton(0).setEnabled(false);
	}
	
	private void resetPrivilegeTable() {
		setPrivilegeTableEntriesToDefault();
		reloadPrivilegeTable();
		this.getButton(0).setEnabled(false);
	}
	
	public void update(DbObjectDialogPrivilegeWrapper row, String[] properties) {
		pTableViewer.update(row, properties);
	    // Any cell edit passed in here counts as a change and enables OK, even if it puts back the
	    // original value.
	    this.getButton(0).setEnabled(true); //make OK button sensitive
	}
	
	/*
	 * Builds a list of Privilege Table entries for this dialog based on the privileges of the object
	 * Called whenever a grantee name select occurs
	 */
	private void generatePrivilegeTableEntries() {
		// Rows always start from copies of the defaults, so edits from a previous grantee never
		// carry over.
		setPrivilegeTableEntriesToDefault();
		if (this.currentGrantee == null) {
			return;
		}
		Iterator iter = m_object.getPrivileges().iterator();
		while(iter.hasNext()) {
			Privilege priv = (Privilege)iter.next();
			// An existing privilege of this grantee replaces the default row with the same action;
			// a privilege whose action is not among the defaults is not shown.
			if (priv.getGrantee().equals(this.currentGrantee)) {
				DbObjectDialogPrivilegeWrapper row = new DbObjectDialogPrivilegeWrapper(priv, utils);
				for (int i = 0; i < privilegeTableEntries.size(); i++) {
					if(((DbObjectDialogPrivilegeWrapper)privilegeTableEntries.get(i)).getAction().equals(priv.getAction())) {
						privilegeTableEntries.set(i, row);
						// Each action takes only the first matching row.
						break;
					}
				}
			}
		}
	}
	
	// Create the table entries from copies of the defaults for this object,
	// set to the current type of grantee.
	private void setPrivilegeTableEntriesToDefault() {
		privilegeTableEntries.clear();
		
		Iterator iter = defaultPrivilegeTableEntries.iterator();
		while (iter.hasNext()) {
			DbObjectDialogPrivilegeWrapper element = (DbObjectDialogPrivilegeWrapper)iter.next();
			// Rows are copied so that editing them never changes the defaults, which are reused
			// for every grantee.
			DbObjectDialogPrivilegeWrapper newElement = new DbObjectDialogPrivilegeWrapper((DbObjectDialogPrivilegeWrapper)element);
			newElement.setGranteeType(currentGranteeType);
			privilegeTableEntries.add(newElement);
		}
	}

	/**
	 * Reloads the privilege Table.
	 * However if the name of the Grantee is the connection user then we must not allow the user
	 * to change the privileges in any way, so that the connection user cannot revoke privileges
	 * from himself.
	 */
	private void reloadPrivilegeTable() {

		pTableViewer.setInput(privilegeTableEntries);
		pTableViewer.refresh(true);

		// currentGranteeName must not be null here; it is set through the modify listener when
		// initialize sets the combo text to an empty string.
		if (currentGranteeName.equalsIgnoreCase(PrivilegeUtilities.getConnectionUser(m_object))) {
			// The table is locked for the connection user, so a user cannot revoke their own
			// privileges through this dialog.
			pTable.setEnabled(false);
		}
		this.cursor.setVisible(false);
	}

	/*
	 *  Create the privileges - this method uses the commands
	 */
	protected void okPressed() {
		IDataToolsCommand cmd = new DataToolsCompositeTransactionalCommand(ResourceLoader.PRIV_CREATE_PRIVILEGES);
		
		// Create the authid if it does not already exist in the database.
		if (currentGrantee == null) {
			// The authorization id is created in its own command, executed before the privilege
			// commands, so it is in the database when the grant commands are built.
			IDataToolsCommand authIdCmd = PrivilegeUtilities.createAddAuthorizationIdentifierCommand(ResourceLoader.PRIV_CREATE_AUTHID, dbase, 
					currentGranteeName, currentGranteeType);
			DataToolsPlugin.getDefault().getCommandManager().execute(authIdCmd);
			
			// Look up the newly created authid in the database.
			List ids = dbase.getAuthorizationIds();
			Iterator iter = ids.iterator();
			while (iter.hasNext()) {
				AuthorizationIdentifier id = (AuthorizationIdentifier) iter.next();
				// The new id is found by exact name; if none matches, currentGrantee stays null
				// for the grant commands.
				if (id.getName().equals(currentGranteeName)) {
					currentGrantee = id;
					break;
				}
			}
		}
		Iterator iter = privilegeTableEntries.iterator();
			
		while (iter.hasNext()) {
			
			DbObjectDialogPrivilegeWrapper row = (DbObjectDialogPrivilegeWrapper) iter.next();
						
			// Only rows the user touched produce commands; untouched rows are left as they are.
			if (row.isTouched()) {
				
				// Case 1:  Create New Entries (new entry which is now granted)
				if (row.isNew() && row.isGranted()) {
					cmd.compose(createNewPrivilegeCommand(row));
					
				// Case 2:  Delete "Touched","Existing" entries which are now "Not Granted" 
				// (existing entry, entry is touched, entry is no longer granted)
				} else if (!row.isNew() && !row.isGranted()) {
					cmd.compose(createRemovePrivilegeCommand(ResourceLoader.PRIV_REVOKE_TEXT, row));	
									
				// Case 3: 	Entries to Modify	
				// Only the grantable flag of an existing privilege can be modified.
				} else if (!row.isNew()) {
					// Every other touched existing row reaches this branch;
					// createModifiedPrivilegeCommand can return null when the
					// grantable flag did not change.
					cmd.compose(createModifiedPrivilegeCommand(row));
				}
			}
		}
		
		// All grants, revokes and grantable changes run as one composite command.
		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
		close();
	}
	
	/*
	 *  Grant a new privilege on the object to the current grantee.
	 */
	private IDataToolsCommand createNewPrivilegeCommand(DbObjectDialogPrivilegeWrapper row) {
		return PrivilegeUtilities.createGrantPrivilegeCommand(m_object, currentGrantee, row.getAction(), new ArrayList(), row.isGrantable());
	}

	/*
	 *  Remove the existing privilege of the row
	 */
	private IDataToolsCommand createRemovePrivilegeCommand(String label, DbObjectDialogPrivilegeWrapper row) {
		return PrivilegeUtilities.createRemovePrivilegeCommand(label,row.getExistingPrivilege());
	}
	
	/*
	 * Modify an existing privilege. Only a change of the grantable flag is applied;
	 * otherwise null is returned.
	 */
	private IDataToolsCommand createModifiedPrivilegeCommand(DbObjectDialogPrivilegeWrapper row) {
				
		// Changing grantable is the only detectable change here
		if (row.isGrantable() != row.getExistingPrivilege().isGrantable()) {
			return PrivilegeUtilities.createSetGrantableCommand(Boolean.valueOf(row.isGrantable()), row.getExistingPrivilege());
		}
		else {
			return null;
		}
	}

	/** The initialize bounds method is overridden to initialize the dialog contents
	  * once the bounds have been set.
	  */
	protected void initializeBounds() {
		super.initializeBounds();
		// Initialization waits for the bounds, because it needs the combos, the table and the OK
		// button that are built in createDialogArea and createButtonBar.
		initialize();
	}

	private void initialize() {		

		if (this.multipleGranteeTypes) {
			this.granteeTypeCombo.setItems(this.granteeTypes);
			this.granteeTypeCombo.setText(ResourceLoader.AUTH_ID_TYPE_USER_TEXT);  // Default grantee type
		}
		// Setting empty text fires the modify listener, which sets currentGranteeName to an empty
		// string before reloadPrivilegeTable reads it.
		granteeCombo.setText("");		// Default
		setPrivilegeTableEntriesToDefault();
		reloadPrivilegeTable();	
		pTable.setEnabled(false);
		this.getButton(0).setEnabled(false);  // Disable the OK button
	}

	/*
	 * The OK button starts disabled and is enabled once a privilege is changed.
	 */
	protected Control createButtonBar(Composite parent) {
		Control ret = super.createButtonBar(parent);
		
		// Button 0 is the OK button; it starts disabled so that nothing is submitted before a
		// grantee is chosen and a privilege edited.
		super.getButton(0).setEnabled(false);
		
		return ret;
	}
	
	public TableViewer getTableViewer() {
		return pTableViewer;
	}
	
}
