/*
 * Shows the authorization IDs that hold access to the LUW query-tuning tables in the global
 * schema, and lets the user add, edit and remove them and grant or revoke WCC access.
 * createDialogArea builds a scrolled page with a toolbar, a three-column TableViewer and a
 * progress bar. It then calls refresh, which fetches the IDs through LUWTableManager into the
 * shared list that the content and label providers render. Cell edits go through AuthCellModifier
 * into each Auth's status map. Remove revokes access right away through revokeAccess, while Finish
 * reads the table rows with getAuthList and sends grants and then revokes through
 * updateLUWTablePrivileges. A row whose name is still the placeholder text counts as unnamed and
 * is skipped when granting.
 */
package com.ibm.datatools.dsoe.dbconfig.ui.dialogs;

import com.ibm.datatools.dsoe.common.COMPONENT;
import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.common.admin.LUWTableManager;
import com.ibm.datatools.dsoe.common.admin.TableManagerException;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.exception.XMLParserFailException;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.dbconfig.ui.DBCResource;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCConstants;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCFGMessageDialog;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCUIUtil;
import com.ibm.datatools.dsoe.dbconfig.ui.util.ImageEntry;
import com.ibm.datatools.dsoe.preferences.ui.util.PrefUIUtil;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ComboBoxCellEditor;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Item;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.ProgressBar;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.PlatformUI;

public class ConfigLUWTablePrivilegePage extends TitleAreaDialog
{
	
	/**
	 * Class name passed to every trace and log call so entries can be told apart.
	 */
	private final String className = ConfigLUWTablePrivilegePage.class.getName();
	
	/*
	 * column properties: authid name, authid type, WCC privilege
	 */
	 public static String[] PROPS = {DBCResource.getText("CONFIG_WIZARD_EXP_GRANT_PAGE_REVOKE_AUTHID"),
										 DBCResource.getText("CONFIG_WIZARD_EXP_GRANT_PAGE_ID_TYPE_LABEL"),
						                 COMPONENT.WCC.toString()				                                                                                                 
	                                   };
	
	
	 /**
	  * Set to true when the add button creates a row; canModify and the label provider read it to
	  * choose which cells can be edited and what new rows show.
	  */
	 public	boolean isNew = false; 
	
	private Subsystem subsystem;
	
	/**
	 * Rows the viewer displays; listAuthids rebuilds it and the add and remove actions change it,
	 * so each change is followed by a new setInput or refresh.
	 */
	private ArrayList<Auth> list = new ArrayList<Auth>();
	
	/**
	 * Snapshot of list taken during listAuthids so rows not yet saved survive a reload; it must
	 * exist before the first refresh because listAuthids clears it.
	 */
	private ArrayList<Auth> tempList = null;
	
	/**
	 * Reused buffer that getAuthList fills from the table items on the UI thread.
	 */
	private ArrayList<Auth> authList;
	
	/**
	 * Key of the row being revoked, as name or name.type, shared with the Runnable in
	 * revokeAccess.
	 */
	private String grantee = "";
	
	private ScrolledComposite sc; 
	
	private Composite parent;
	
	private TableViewer viewer; 
	
	private Table table;
	
	// a label showing informations
	protected Label indicatorLabel;

	// an indeterminate progress bar shown while work is in progress
	protected ProgressBar bar;

	private ToolItem removeUser;
	
	/**
	 * Row chosen for revoking, kept in a field so the UI-thread Runnable in revokeAccess can
	 * remove it from list.
	 */
	private Auth selAuthID = null;
	
	/**
	 * Turns a column property string into the COMPONENT value that LUWTableManager expects in its
	 * grant and revoke maps.
	 */
	private static HashMap<String, COMPONENT> nameMap = new HashMap<String, COMPONENT>();
	
	static{
		
		nameMap.put("WCC", COMPONENT.WCC);
		
	}
	
	/**
	 * Stores the subsystem whose connection and user id every database call in this dialog uses.
	 */
	public ConfigLUWTablePrivilegePage(Shell parentShell, Subsystem database)
	{
		super(parentShell);
		// resizable, maximizable application modal dialog
		this.setShellStyle(68722);
		subsystem = database;	
	}
	
	 /**
	  * Keeps the parent composite and puts the scrolled page built by createComposite inside the
	  * standard dialog area.
	  */
	 protected Control createDialogArea(Composite parent)
	 {		 
	        Composite container = (Composite) super.createDialogArea(parent);    

	        GridLayout layout = new GridLayout();
	        container.setLayout(layout);
	      
	        this.parent = parent;
	               	        	        	        	        
	        return this.createComposite(container);
	 }

	/**
	 * Builds the page contents and ends with refresh, so the table is filled from the database
	 * before the dialog appears.
	 */
	private Composite createComposite(Composite parent)
	{	
		sc = new ScrolledComposite(parent, SWT.H_SCROLL | SWT.V_SCROLL);

		GridLayout gl = new GridLayout();
		sc.setLayout(gl);
		sc.setExpandHorizontal(true);
		sc.setExpandVertical(true);
		
		GridData gridData = new GridData(GridData.FILL_BOTH);								
		
		sc.setLayoutData(gridData);														

		Composite top = new Composite(sc, SWT.NONE);

		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		top.setLayout(layout);
	
		Composite content = new Composite(top, SWT.NONE);
		content.setLayoutData(new GridData(GridData.FILL_BOTH));
		layout = new GridLayout();
		content.setLayout(layout);
	
		Label label = new Label(content, SWT.WRAP | SWT.LEFT);
		label.setText(DBCResource.getText("CONFIG_WIZARD_LUW_MANAGE_QTTABLES_PAGE_DESC"));
				
		ToolBar bar = new ToolBar(content, SWT.FLAT | SWT.RIGHT | SWT.WRAP);
		GridData data = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING | GridData.VERTICAL_ALIGN_BEGINNING);
		data.grabExcessHorizontalSpace = true;
		bar.setLayoutData(data);
		bar.getAccessible().addAccessibleListener(
				DBCUIUtil.getAccessibleListener(bar));
		
		//add user
		ToolItem addUser = new ToolItem(bar, SWT.PUSH);
		addUser.setImage(ImageEntry.createImage("addUserAction.gif"));
		addUser.setToolTipText(DBCResource.getText("CONFIG_WIZARD_EXP_GRANT_PAGE_ADD_AUTHID"));
		// Adds at most one unnamed row at a time: a new placeholder row is refused while another
		// row still carries the placeholder name.
		addUser.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				boolean invalidUser = false;
				boolean noGrantedAuth = false;
				int i = 0;

				// An empty list skips the scan and falls straight through to adding the first row.
				if ((list == null) || (list.size() < 1))
					;
				else
				{
					Auth userauth = null;
					// Stops at the first row whose name matches the placeholder ignoring case, and
					// picks the message from that row's status value.
					while ((!invalidUser) && (i < list.size()))
					{
						userauth = list.get(i);
						if (userauth.getName().equalsIgnoreCase(
								DBCResource
										.getText("CONFIG_WIZARD_EXP_GRANT_PAGE_REVOKE_AUTHID")))
						{
							invalidUser = true;

							HashMap userauthmap = userauth.map;
							if (userauthmap.get(PROPS[2]) != null
									&& userauthmap.get(PROPS[2]).equals(
											"false"))
							{
								noGrantedAuth = true;
							}
						}
						i++;
					}
				}
				if (invalidUser)
				{
					if (noGrantedAuth)
					{
						MessageDialog
								.openInformation(
										DBCUIUtil.getShell(),
										DBCResource
												.getText("CONFIG_WIZARD_QWT_GRANT_PAGE_LUW_TITLE"),
										DBCResource
												.getText("DB_AUTHID_DEFAULT_NAME_WITH_NO_AUTH"));
					}
					else
					{
						MessageDialog
								.openInformation(
										DBCUIUtil.getShell(),
										DBCResource
												.getText("CONFIG_WIZARD_QWT_GRANT_PAGE_LUW_TITLE"),
										DBCResource
												.getText("DB_AUTHID_ENTER_UNIQUE_NAME"));
					}
				}
				else
				{
					// Marks the dialog as editing new rows, which makes the type column editable
					// and the privilege column read-only in canModify.
					isNew = true;
					// A new row gets the placeholder name, the empty NONE type (IDTYPES[3]) and
					// status "true", which updateLUWTablePrivileges treats as a request to grant.
					Auth authid = new Auth(
							DBCResource
									.getText("CONFIG_WIZARD_EXP_GRANT_PAGE_REVOKE_AUTHID"),
							grantPrivileges.IDTYPES[3], "true");
					list.add(authid);
					viewer
							.setInput(list.toArray(new Auth[list
									.size()]));
				}
			}
		});
			
		//remove user
		removeUser = new ToolItem(bar, SWT.PUSH);
		removeUser.setImage(ImageEntry.createImage("removeUserAction.gif"));
		removeUser.setToolTipText(DBCConstants.USER_MANAGEMENT_PAGE_REMOVE_BUTTON_TOOLTIP);
		removeUser.setEnabled(false);
		// Revokes in the database before the row leaves the table; it does not wait for Finish.
		removeUser.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				// on remove authid button pressed
				ISelection selection = viewer.getSelection();
				if (selection instanceof IStructuredSelection)
				{
					Iterator iterator = ((IStructuredSelection) selection).iterator();
					// The table is created with SWT.SINGLE, so this loop runs revokeAccess at most
					// once, and revokeAccess reads the selection from the table itself.
					while (iterator.hasNext())
					{
						iterator.next();
		                revokeAccess();	
					}
										
					return;
				}	

			}
		});
		
		viewer = new TableViewer(content,
				SWT.H_SCROLL | SWT.V_SCROLL | SWT.SINGLE | SWT.FULL_SELECTION | SWT.BORDER);
		table = viewer.getTable();

		table.setLinesVisible(true);
		table.setHeaderVisible(true);

		data = new GridData();
		// Sizes the table to show about fifteen rows before the scrolled composite starts
		// scrolling.
		data.heightHint = table.getItemHeight() * 15;
		data.widthHint = 600;
		table.setLayoutData(data);
		
		// Remove is enabled only while a row is selected, so revokeAccess normally finds a
		// selection.
		table.addSelectionListener(new SelectionListener(){


			public void widgetSelected(SelectionEvent e) {
				if (table.getSelectionCount() > 0) {
					removeUser.setEnabled(true);
				} else {
					removeUser.setEnabled(false);
				}
			}

			public void widgetDefaultSelected(SelectionEvent e) {
			}
			
		});

		TableColumn column = new TableColumn(table, SWT.NONE);
		column.setText(DBCConstants.EXPLAIN_PAGE_AUTHID_COLUMN);

		column.setWidth(200);
		
		column = new TableColumn(table, SWT.NONE);
		column.setText(DBCResource
				.getText("CONFIG_WIZARD_EXP_GRANT_PAGE_ID_TYPE_LABEL"));
		column.setData(grantPrivileges.IDTYPES[0]);
		column.setWidth(100);
		
		column = new TableColumn(table, SWT.NONE);
		column.setText(DBCResource.getText("STATUS_COMP_WCC"));
		// The label provider uses this column data as the key into Auth.map, so it finds a status
		// only when the string equals the property key under which Auth stores it.
		column.setData("WCC");
		column.setWidth(200);
		
		viewer.setLabelProvider(new AuthLabelProvider());
		viewer.setContentProvider(new AuthContentProvider());

		// One editor per column, in column order: the name as text, the type as a read-only combo
		// over IDTYPES, and the privilege as a read-only combo over INSTANCES.
		final CellEditor[] editors = new CellEditor[table.getColumnCount()];
		editors[0] = new TextCellEditor(table);
		editors[0].getControl().addFocusListener(new FocusListener()
		{
			// When editing starts on a row still named with the placeholder, the editor is cleared
			// so the user types a name instead of editing the hint.
			public void focusGained(FocusEvent event)
			{
				if (table != null)
				{
					TableItem[] tabItemsSelected = table.getSelection();
					if (tabItemsSelected != null
							&& tabItemsSelected.length > 0)
					{
						for (TableItem tabItem : tabItemsSelected)
						{
							if (tabItem.getData() != null
									&& tabItem.getData() instanceof Auth)
							{
								Auth idSelected = (Auth) tabItem.getData();
								if (idSelected
										.getName()
										.endsWith(
												DBCResource
														.getText("CONFIG_WIZARD_EXP_GRANT_PAGE_REVOKE_AUTHID")))
								{
									editors[0].setValue("");
								}
							}
						}

					}
				}
			}

			public void focusLost(FocusEvent event)
			{
				if (table != null)
				{
					TableItem[] tabItemsSelected = table.getSelection();
					if (tabItemsSelected != null
							&& tabItemsSelected.length > 0)
					{
						for (TableItem tabItem : tabItemsSelected)
						{
							if (tabItem.getData() != null
									&& tabItem.getData() instanceof Auth)
							{
								Auth idSelected = (Auth) tabItem.getData();
								// When editing ends with a blank name, the placeholder is restored
								// in the editor, the model and the item text, so the add button's
								// duplicate check still sees the row as unnamed.
								if (idSelected.getName().trim().length() == 0)
								{
									String tips = DBCResource
											.getText("CONFIG_WIZARD_EXP_GRANT_PAGE_REVOKE_AUTHID");
									editors[0].setValue(tips);
									idSelected.setName(tips);
									tabItem.setText(tips);
								}
							}
						}
					}
				}
			}
		});
		editors[1] = new ComboBoxCellEditor(table,
				grantPrivileges.IDTYPES, SWT.READ_ONLY);
		// Combo editors hand back the selected index as an Integer, so privilege values become 0
		// for YES and 1 for NO after an edit.
		editors[2] = new ComboBoxCellEditor(table, grantPrivileges.INSTANCES,
				SWT.READ_ONLY);

		// Column properties are the PROPS strings, which AuthCellModifier compares to tell columns
		// apart.
		viewer.setColumnProperties(PROPS);
		viewer.setCellModifier(new AuthCellModifier(viewer));
		viewer.setCellEditors(editors);
	
		// The progress label and bar go below the table, in the same composite that is scrolled.
		this.createProgress(top);
		
		this.setTitleImage(ImageEntry.createImage("query_tuner_64.png"));
		this.setMessage(DBCResource.getText("CONFIG_WIZARD_LUW_MANAGE_QTTABLES_PAGE_TITLE"));		
		
		top.layout();

		sc.setContent(top);
		// The minimum size is taken after layout, so the scrollbars appear once the dialog is
		// smaller than the laid-out content.
		sc.setMinSize(sc.computeSize(SWT.DEFAULT, SWT.DEFAULT));

		this.applyDialogFont(parent);
		
		PrefUIUtil.setWhiteBackgroundForAll(top);
		
		PlatformUI.getWorkbench().getHelpSystem().setHelp(
				parent, "com.ibm.datatools.dsoe.dbconfig.ui.cnf_mng_oqwt_db2luw");
		
		// Created just before refresh because listAuthids clears and fills it.
		tempList = new ArrayList<Auth>();
		
		refresh();
		
	    return top;
	}
	
	/**
	 * The bar starts hidden; showProgressBar and stopProgressBar toggle it around database work.
	 */
	protected void createProgress(Composite comp)
	{		
		// a label for progress information
		indicatorLabel = new Label(comp, SWT.LEFT);
		GridData data = new GridData();
		data.horizontalAlignment = GridData.FILL;
		data.verticalAlignment = GridData.END;
		indicatorLabel.setLayoutData(data);

		// an indeterminate progress bar shown while work is in progress
		bar = new ProgressBar(comp, SWT.INDETERMINATE | SWT.HORIZONTAL);
		data = new GridData(GridData.FILL_HORIZONTAL);
		bar.setLayoutData(data);
		bar.setVisible(false);
	}
	
	/**
	  	 * Sets the title and the size of the dialog shell.
	  	 */
   	protected void configureShell(Shell shell) 
   	{
   	     super.configureShell(shell);
   	     shell.setText(DBCResource.getText("CONFIG_WIZARD_QWT_GRANT_PAGE_LUW_TITLE"));
   	     shell.setSize(700, 700);	   	       		     
   	}	
   	
   
   	   	
	/**
	 * a helper method that shows the progress bar with the given label
	 * 
	 * @param label
	 */
	protected void showProgressBar(String label)
	{
		// Called on the UI thread before a blocking database call; stopProgressBar is called from
		// finally blocks so the bar is hidden again even on failure.
		bar.setVisible(true);
		this.indicatorLabel.setText(label);
	}

	/**
	 * a helper method that stops the progress bar
	 */
	protected void stopProgressBar()
	{
		this.bar.setVisible(false);
		this.indicatorLabel.setText("");
	}
	
	/**
	 * Finish uses OK_ID, so pressing it runs okPressed and applies the grants and revokes.
	 */
	protected void createButtonsForButtonBar(Composite parent)
	{
		// add a finish button to this dialog
		createButton(parent, IDialogConstants.OK_ID,
				IDialogConstants.FINISH_LABEL, true);

		// add a cancel button to this dialog
		createButton(parent, IDialogConstants.CANCEL_ID,
				IDialogConstants.CANCEL_LABEL, true);
	}
	
		protected void setDefaultButton() {
			
		}
		
		/**
		 * refresh the content in the dialog
		 */
		protected void refresh() {
			listAuthids();
		}
	
	
    /**
     * Renders an Auth row: name and type as text, and a privilege column whose text and image
     * depend on what kind of value its map holds.
     */
    private class AuthLabelProvider extends LabelProvider implements ITableLabelProvider {

		public Image getColumnImage(Object element, int columnIndex) {
			try {
				if (columnIndex == 0 || columnIndex == 1) {
					return null;
				}

				if (!(element instanceof Auth))
					return null;

				Auth id = (Auth) element;
			
				// Values from the database are "Y" or "N"; only "Y" shows the connected image, so
				// edited Integer values and new "true" rows show no image.
				if (!id.map.get(table.getColumn(columnIndex).getData()).equals("Y"))
					return null;

				return ImageEntry.createImage("connected.gif");
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}

		public String getColumnText(Object element, int columnIndex) {
			try {
				if (!(element instanceof Auth))
					return "";

				Auth auth = (Auth) element;
                
				if (columnIndex == 0) {
					return auth.getName();
				} else if (columnIndex == 1) {
					return auth.getType();
				} 

				// An edited cell holds the combo index: 1 shows NO and 0 shows YES. A database "Y"
				// or "N" matches neither, so only the image marks it and the text stays empty.
				if (auth.map.get(table.getColumn(columnIndex).getData()).equals(1)) {
					return grantPrivileges.INSTANCES[1];
				} else if (auth.map.get(table.getColumn(columnIndex).getData())
						.equals(0)) {
					return grantPrivileges.INSTANCES[0];
				} else if (columnIndex == 2
						&& isNew
						&& auth.map
								.get(table.getColumn(columnIndex).getData()).equals(
										"true")) {
					return grantPrivileges.INSTANCES[0];
				}

				return "";
			} catch (Exception e) {
				e.printStackTrace();
				return "";
			}
		}
	}

	private class AuthContentProvider implements IStructuredContentProvider {
		public Object[] getElements(Object inputElement) {
			// The viewer input is always set as an Auth array; any other input shows an empty
			// table.
			if (inputElement instanceof Auth[])
				return (Auth[]) inputElement;
			else
				return new Object[0];
		}

		public void dispose() {
		}

		public void inputChanged(Viewer viewer, Object oldInput,
				Object newInput) {
		}
	}
	
	/**
	 * One table row: an authorization ID name and type, plus a map from privilege column property
	 * to its status ("Y"/"N" from the database, "true" for new rows, or an Integer index after
	 * editing).
	 */
	private class Auth implements Comparable {
		
		private String name;
		
		private String type;		

		private HashMap map = new HashMap();

		public Auth(String name, String type, String status) {
			this.name = name;
			this.type = type;
			map.put(PROPS[2], status);
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getType() {
			return type;
		}

		public void setType(String type) {
			this.type = type;
		}

		/**
		 * Used only as an equality test: 0 when names match ignoring case and types match exactly,
		 * otherwise -1.
		 */
		public int compareTo(Object another) {
			if (another instanceof Auth) {
				if (name.equalsIgnoreCase(((Auth) another).getName())
						&& type.equals(((Auth) another).getType()))
					return 0;
				else
					return -1;
			} else {
				return -1;
			}
		}
	}
	
	class AuthCellModifier implements ICellModifier {
		private Viewer viewer;

		public AuthCellModifier(Viewer viewer) {
			this.viewer = viewer;
		}

		/**
		 * The name is editable only while it still holds the placeholder; before any row is added
		 * only the privilege column can be edited, and after that only the type column.
		 */
		public boolean canModify(Object element, String property) {
			try {
				Auth auth = (Auth) element;
				if (property.equals(PROPS[0])) {
					if (auth
							.getName()
							.equals(
									DBCResource
											.getText("CONFIG_WIZARD_EXP_GRANT_PAGE_REVOKE_AUTHID"))) {
						return true;
					} else {
						return false;
					}
				} else if (property.equals(PROPS[2])) {
					if (isNew)
						return false;
					else
						return true;
				}  else if (property.equals(PROPS[1])) {
					if (isNew)
						return true;
					else
						return false;
				}

				return true;
			} catch (Exception e) {
				e.printStackTrace();
				return true;
			}
		}

		/**
		 * Feeds each combo editor the index it should preselect, and the text editor the current
		 * name.
		 */
		public Object getValue(Object element, String property) {
			try {
				Auth auth = (Auth) element;
				if (property.equals(PROPS[0])) {
					return auth.name;
				}

				else if (property.equals(PROPS[1])) {
					// Returns the type's index into IDTYPES for the read-only combo. The empty
					// NONE type gives the NONE index.
					if (auth.type.equals(grantPrivileges.IDTYPES[0])) {
						return Integer.valueOf(0);
					} else if (auth.type.equals(grantPrivileges.IDTYPES[1])) {
						return Integer.valueOf(1);
					} else if (auth.type.equals(grantPrivileges.IDTYPES[2])) {
						return Integer.valueOf(2);
					} else {
						return Integer.valueOf(3);
					}
				}

				// only the first privilege column is examined
				int i = 2;
				// An Integer already stored by an earlier edit is returned as it is; otherwise "Y"
				// maps to index 0 (YES), and for example "N" or "true" maps to index 1 (NO).
				for (; i < PROPS.length; i++) {
					if (property.equals(PROPS[i]) && auth.map.get(PROPS[i]) instanceof Integer) {

						return auth.map.get(PROPS[i]);
					}

					// Boxing 0 uses the Integer cache, so the == test matches a stored Integer
					// zero by reference.
					Integer zero = 0;
					if (auth.map.get(PROPS[i]).equals("Y")
							|| (auth.map.get(PROPS[i]) == zero)
							|| (auth.map.get(PROPS[i]) == Boolean.FALSE)) {
						return Integer.valueOf(0);
					} else {
						return Integer.valueOf(1);
					}
				}

				return null;

			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}

		/**
		 * The viewer passes the TableItem rather than the Auth, so the row object is read from the
		 * item's data.
		 */
		public void modify(Object element, String property, Object value) {
			try {
				if (element instanceof Item) {
					element = ((Item) element).getData();
					Auth auth = (Auth) element;

					if (property.equals(PROPS[0])) {
						// invalidAuthid becomes true when the typed value equals the placeholder
						// text; the loop repeats the same test for each row in list.
						boolean invalidAuthid = false;
						if ((list == null) || (list.size() <= 0))
							;
						else {
							if (auth != null) {
								for (int i = 0; i < list.size(); i++) {
									if (!invalidAuthid
											&& value
													.equals(DBCResource
															.getText("CONFIG_WIZARD_EXP_GRANT_PAGE_REVOKE_AUTHID"))) {
										invalidAuthid = true;
									}
								}
							}
						}

						// The message appears only when the value is the placeholder and PROPS[0]
						// differs from the placeholder text; otherwise the name is stored and the
						// viewer redrawn.
						if (invalidAuthid
								&& !PROPS[0]
										.equals(DBCResource
												.getText("CONFIG_WIZARD_EXP_GRANT_PAGE_REVOKE_AUTHID"))) {
							MessageDialog
									.openInformation(
											DBCUIUtil.getShell(),
											DBCResource
													.getText("CONFIG_WIZARD_QWT_GRANT_PAGE_LUW_TITLE"),
											DBCResource
													.getText("DB_AUTHID_ENTER_NON_DEFAULT_NAME"));
						} else {
							auth.setName((String) value);
							viewer.refresh();
						}
					} else if (property.equals(PROPS[1])) {
						if (value instanceof Integer) {
							// The combo index selects the type, for example 2 gives "ROLE" and 3
							// gives the empty NONE type.
							auth.setType(grantPrivileges.IDTYPES[((Integer) value)
									.intValue()]);
						}
						viewer.refresh();

					} else {
						// The raw combo index is stored, so 0 later means grant and 1 means revoke
						// in updateLUWTablePrivileges.
						for (int i = 2; i < PROPS.length; i++) {
							if (property.equals(PROPS[i])) {

								auth.map.put(PROPS[i], value);
								viewer.refresh();
							}
						}
					}
					// With tracing on, dumps every row name after each edit to follow how the list
					// changed.
					if (Tracer.isEnabled()) {
						if (list != null) {
							for (int x = 0; x < list.size(); x++) {
								Tracer.trace(0, className, "modify",
										"auth ID list[" + x + "] = "
												+ list.get(x).getName());
							}
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}
	
	/**
	 *  Privileges are grouped into YES/NO
	 */

	static class grantPrivileges {

		public static final String NONE = "";
		
		public static final String YES = DBCResource
				.getText("STATUS_TYPE_YES");

		public static final String NO = DBCResource.getText("STATUS_TYPE_NO");

		/**
		 * Order matters: combo index 0 is YES and 1 is NO, and the label provider and grant logic
		 * use these indices.
		 */
		public static final String[] INSTANCES = { YES, NO };

		/**
		 * Order fixes the combo indices that getValue and modify use; the last entry is the empty
		 * NONE type given to new rows.
		 */
		public static final String[] IDTYPES = { "USER", "GROUP",
				"ROLE",
				NONE };

	}
	
	/**
	 * Reads the rows from the table items on the UI thread through syncExec, so the returned array
	 * follows the viewer's order.
	 */
	public Auth[] getAuthList()
	{
		PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable()
		{
			public void run()
			{
				if (authList == null)
					authList = new ArrayList<Auth>();

				else
					authList.clear();

				for (int i = 0; i < table.getItemCount(); i++)
				{
					Auth id = (Auth) table.getItem(i).getData();
					authList.add(id);
				}
			}
		});

		return authList.toArray(new Auth[authList.size()]);
	}
	
	
	/**
	 * Sorts each row's privilege values into grant and revoke maps keyed by grantee, then applies
	 * the grants before the revokes.
	 */
	public void updateLUWTablePrivileges(Connection conn, String qualifier,
			Auth[] ids) throws TableManagerException, OSCSQLException,
			ConnectionFailException {
		final String methodName = "updateLUWTablePrivileges";

		if (DBCUIUtil.isTraceEnabled())
			DBCUIUtil.simpleEntry(className, methodName);

		// Rows with nothing to grant or revoke add no key, so empty maps skip the database call.
		HashMap<String, ArrayList<COMPONENT>> grantMap = new HashMap<String, ArrayList<COMPONENT>>();
		HashMap<String, ArrayList<COMPONENT>> revokeMap = new HashMap<String, ArrayList<COMPONENT>>();
		for (int j = 0; j < ids.length; j++) {
			ArrayList<COMPONENT> grant = new ArrayList<COMPONENT>();
			ArrayList<COMPONENT> revoke = new ArrayList<COMPONENT>();
			Auth id = ids[j];
			// Rows still named with the placeholder are traced and skipped, so an unnamed new row
			// is never granted.
			if (!id.name
					.equalsIgnoreCase(DBCResource
							.getText("CONFIG_WIZARD_EXP_GRANT_PAGE_REVOKE_AUTHID")))
			{ // ignore
				// invalid
				// userid
				for (int i = 2; i < PROPS.length; i++) {
					String name = PROPS[i];
					// Example: an edited value 0 or a new row's "true" lands in grant, 1 lands in
					// revoke, and a database "Y" or "N" left unedited produces neither.
					boolean b1 = id.map.get(name).equals(0)
							|| id.map.get(name).equals("true");
					boolean b2 = id.map.get(name).equals(1);
					if (b2) {
						revoke.add(nameMap.get(name));
					} else if (b1) {
						grant.add(nameMap.get(name));
					}
				}
			} else {
				if (Tracer.isEnabled())
					Tracer.trace(0, className, methodName,
							DBCResource.getText("DB_AUTHID_ENTER_UNIQUE_NAME"));
			}

			// The key is name.type when a type is set, for example "BOB.USER", and just "BOB" for
			// the empty NONE type.
			if (revoke.size() > 0)
				revokeMap.put(id.name
						+ (((id.type != null) && (id.type.length() > 0)) ? "."
								+ id.type : ""), revoke);
			if (grant.size() > 0)
				grantMap.put(id.name
						+ (((id.type != null) && (id.type.length() > 0)) ? "."
								+ id.type : ""), grant);
		}

		if (DBCUIUtil.isTraceEnabled())
			DBCUIUtil
					.traceOnly(
							className,
							methodName,
							"Disable the grant access button and show progress bar");
		// Both calls use the subsystem's connection; a TableManagerException, OSCSQLException or
		// ConnectionFailException goes back to okPressed.
		if (!grantMap.isEmpty()) {
			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
				DBCUIUtil.infoLogTrace(className, methodName,
						"Begin to grant access to existing explain tables");
			LUWTableManager.grant(subsystem.getConnection(), qualifier,
					grantMap);
			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
				DBCUIUtil.infoLogTrace(className, methodName,
						"Succeeded to grant access to existing explain tables");

		}
		if (!revokeMap.isEmpty()) {
			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
				DBCUIUtil.infoLogTrace(className, methodName,
						"Begin to revoke access from explain tables");
			LUWTableManager.revoke(subsystem.getConnection(), qualifier,
					revokeMap);
			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
				DBCUIUtil.infoLogTrace(className, methodName,
						"Succeeded to revoke access from explain tables");
		}

		if (DBCUIUtil.isTraceEnabled())
			DBCUIUtil.simpleExit(className, methodName);
	}
	
	/**
	 * Every failure shows an error dialog and is logged, and the dialog still closes through
	 * super.okPressed whether or not the update worked.
	 */
	protected void okPressed()
	{	
		DBCUIUtil.infoLogTrace(className, "okPressed()", "Starting to grant privileges on LUW QT Tables");
		try
		{
			updateLUWTablePrivileges(subsystem.getConnection(), DSOEConstants.OQT_LUW_GLOBAL_SCHEMA, getAuthList());
		}
		catch (TableManagerException e)
		{
			DBCFGMessageDialog.showErrorDialog(e, DBCResource
					.getText("CONFIG_WIZARD_QWT_GRANT_PAGE_LUW_TITLE"));
			if (DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled())
    			DBCUIUtil.exceptionLogTrace(e, className, "okPressed", e.getMessage());
			e.printStackTrace();
		} catch (OSCSQLException e)
		{
			DBCFGMessageDialog.showErrorDialog(e, DBCResource
					.getText("CONFIG_WIZARD_QWT_GRANT_PAGE_LUW_TITLE"));
			if (DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled())
    			DBCUIUtil.exceptionLogTrace(e, className, "okPressed", e.getMessage());
			e.printStackTrace();
		} catch (ConnectionFailException e)
		{
			DBCFGMessageDialog.showErrorDialog(e, DBCResource
					.getText("CONFIG_WIZARD_QWT_GRANT_PAGE_LUW_TITLE"));
			if (DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled())
    			DBCUIUtil.exceptionLogTrace(e, className, "okPressed", e.getMessage());
			e.printStackTrace();
		}
		catch (Exception e)
		{
			DBCFGMessageDialog.showErrorDialog(e, DBCResource
					.getText("CONFIG_WIZARD_QWT_GRANT_PAGE_LUW_TITLE"));
			if (DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled())
    			DBCUIUtil.exceptionLogTrace(e, className, "okPressed", e.getMessage());
			e.printStackTrace();
		}
			
		super.okPressed();
	}
	
	/*
	 * Revokes the privileges of the selected authid on the LUW QT tables
	 * and removes it from the list.
	 */
	protected void revokeAccess()
    {
    	// Holds one entry for the selected row, whose list names the components it currently holds
    	// as "Y".
    	HashMap<String, ArrayList<COMPONENT>> revokeMap = new HashMap<String, ArrayList<COMPONENT>>();
    	ArrayList<COMPONENT> access = new ArrayList<COMPONENT>();

    	// With no selection nothing is put in the map, so the revoke call is skipped and only the
    	// list is reloaded.
    	if (table.getSelectionCount() > 0) {
            int index = table.getSelectionIndex();
        	selAuthID = (Auth)table.getItem(index).getData();
        	
            
            grantee = selAuthID.name + ((selAuthID.type != null) && (selAuthID.type.length() > 0) ? "." + selAuthID.type : "");            
            
        	// Only statuses read from the database as "Y" are revoked; a new or edited row adds an
        	// entry with an empty component list.
        	for (int i = 2; i < PROPS.length; i++) {
        		if (selAuthID.map.get(PROPS[i]).equals("Y"))
        			access.add(nameMap.get(PROPS[i]));
        	}
        	
        	revokeMap.put(grantee, access);
    	}

		if (DBCUIUtil.isTraceEnabled())
			DBCUIUtil.simpleEntry(className, "run");

		try {
						
			if (DBCUIUtil.isTraceEnabled())
				DBCUIUtil.traceOnly(
						className,
						"run",
						"Disable the revoke access button and show progress bar");
			// Shown before the database call and hidden in finally, so a failure also clears the
			// bar.
			showProgressBar(DBCResource.getText("PROGRESS_REVOKE_PRIVILEGES"));
			if (!revokeMap.isEmpty()) {
				if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
					DBCUIUtil.infoLogTrace(className, "run",
							"Begin to revoke access from explain tables");
				LUWTableManager.revoke(subsystem.getConnection(), DSOEConstants.OQT_LUW_GLOBAL_SCHEMA,
						revokeMap);
				if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
					DBCUIUtil.infoLogTrace(className, "run",
							"Succeeded to revoke access from explain tables");
			}

			// Removes the row from list before refresh, so listAuthids keeps it only if the
			// database still returns that ID.
			PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
				public void run() {
					viewer.remove(grantee);
					list.remove(selAuthID);
					refresh();
				}
			});

		} catch (OSCSQLException e) {
			DBCFGMessageDialog.showErrorDialog(e, DBCResource
					.getText("CONFIG_WIZARD_QWT_GRANT_PAGE_LUW_TITLE"));
			if (DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled())
    			DBCUIUtil.exceptionLogTrace(e, className, "okPressed", e.getMessage());
			e.printStackTrace();
			return;
		} catch (ConnectionFailException e) {
			DBCFGMessageDialog.showErrorDialog(e, DBCResource
					.getText("CONFIG_WIZARD_QWT_GRANT_PAGE_LUW_TITLE"));
			if (DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled())
    			DBCUIUtil.exceptionLogTrace(e, className, "okPressed", e.getMessage());
			e.printStackTrace();
			return;
		} finally {
			stopProgressBar();
		}
    }
	
	/**
	 * Reloads the rows from the database while keeping rows the user added but has not saved yet.
	 */
	protected void listAuthids() {
		showProgressBar(DBCResource.getText("WORKLOADUSERTAB_PROGRESS_DESC"));
		try {
			// Returns a map from each ID string with access to the tables to the component it
			// holds there.
			HashMap<String, COMPONENT> map = LUWTableManager
					.listAvailableAuthIDs(subsystem.getConnection(),
							DSOEConstants.OQT_LUW_GLOBAL_SCHEMA, "QT_WCC");
			Iterator<String> usersList;
			ArrayList<String> names = new ArrayList<String>();
			usersList = map.keySet().iterator();				
			// Copies the current rows aside before clearing list, so they can be merged back after
			// the database rows are added.
			tempList.clear();				
			if (!list.isEmpty()) {
				Iterator<Auth> it = list.iterator();				
				while (it.hasNext()) {
					tempList.add(it.next());
				}

			}
			
			if (!list.isEmpty()) {
				list.clear();
			}
			
			String authID;
			
			// Each ID string is split by authIDnType; its first element is used as the name and
			// its second as the type.
			while (usersList.hasNext()) {
				authID = usersList.next();
				String[] authIDnType = LUWTableManager.authIDnType(authID);
				COMPONENT comp = map.get(authID);
				// Concatenation turns a null userid into the text "null", so the comparison that
				// hides the connected user's own ID does not fail on null.
				String user = "";
				user += subsystem.getUserid();
				
				if (user.equals(authIDnType[0])) {
					continue;
				}

				// The status is "Y" when the ID holds WCC and "N" otherwise, which is what the
				// label provider and revokeAccess test for.
				list.add(new Auth(authIDnType[0], authIDnType[1], comp == COMPONENT.WCC ? "Y" : "N"));
				names.add(authID);
			}
			
			// Saved rows that match a database row by name and type are dropped, so duplicates do
			// not appear; the rest, such as new unsaved rows, are appended.
			if (!tempList.isEmpty()) {
				Iterator<Auth> it = tempList.iterator();
				while (it.hasNext()) {
					Auth tempAuth = it.next();
					Iterator<Auth> it2 = list.iterator();
					boolean authExists = false;
					while (it2.hasNext()) {
						Auth existsAuth = it2.next();
						if (existsAuth.compareTo(tempAuth) == 0) {
							authExists = true;
							break;
						}
					}
					if (!authExists) {
						list.add(tempAuth);
					}
				}
			}			
			
			// Sets the viewer input on the UI thread; a failed load returns before this line, so
			// the table keeps its previous contents.
			PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
				public void run() {
					viewer.setInput(list.toArray(new Auth[list
							.size()]));
				}
			});

		} catch (ConnectionFailException e) {
			DBCFGMessageDialog.showErrorDialog(e, DBCResource
					.getText("CONFIG_WIZARD_QWT_GRANT_PAGE_LUW_TITLE"));
			e.printStackTrace();
			return;
		} catch (OSCSQLException e) {
			DBCFGMessageDialog.showErrorDialog(e, DBCResource
					.getText("CONFIG_WIZARD_QWT_GRANT_PAGE_LUW_TITLE"));
			e.printStackTrace();
			return;
		} catch (XMLParserFailException e) {
			e.printStackTrace();
			return;
		}finally {
			stopProgressBar();
		}
	}

}
