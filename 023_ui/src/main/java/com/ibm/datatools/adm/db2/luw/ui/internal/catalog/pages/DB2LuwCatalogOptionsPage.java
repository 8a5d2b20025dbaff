/*
 * Builds the form page where the user chooses to catalog either a database or a node, and fills in
 * that entry's settings. Each widget change is written, trimmed, into the shared CatalogTAInput,
 * and then validateInput shows or hides error markers on required fields. The page is the
 * selection and modify listener for its own widgets and routes each event by the widget's parent
 * group and then by which widget it is. The database and node groups sit in the same place; the
 * radio buttons make one visible and hide the other. The input must be stored before the widgets
 * are built, because building writes the TCP/IP default into it and validation reads it.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.catalog.pages;

import com.ibm.datatools.adm.db2.luw.ui.internal.catalog.CatalogTAInput;
import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IconManager;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;

import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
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
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class DB2LuwCatalogOptionsPage extends AbstractGUIElement implements SelectionListener, ModifyListener{
	/**
	 * Generates license and copyright statement.
	 * 
	 * @return license and copyright statement.
	 */
	public static String copyright(){
		return "Licensed Materials - Property of Example Corp. 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	}

	/**
	 * Looked up once when the class is first initialized, from the core plugin's default instance.
	 */
	public static final ContainmentService containmentService = RDBCorePlugin.getDefault().getContainmentService();
	
	//
	// Important resources
	//
	private final CatalogTAInput input;
	
	//
	// GUI elements
	//
	private Form                 form;
	
	// catalog option group
	private Group    catalogOptionGroup;
	/**
	 * Radio pair in the option group. Database starts selected, which matches the database group
	 * being visible and the node group hidden.
	 */
	private Button   catalogDatabaseButton;
	private Button   catalogNodeButton;
	
	// database option group
	private Group    catalogDatabaseGroup;
	/**
	 * Required while a database is being cataloged. validateInput flags it through
	 * databaseNameDecoration while the trimmed value is empty.
	 */
	private Text     databaseNameText;
	private ControlDecoration     databaseNameDecoration;
	private Text     aliasText;
	private Text     pathText;
	/**
	 * Node name for the database entry. It and pathText exclude each other: while one holds
	 * non-blank text, modifyText disables the other.
	 */
	private Text     nodeNameText1;
	private Combo    authenticationCombo;
	/**
	 * Used as the first, blank entry of the authentication, security and OS combos.
	 */
	private final String EMPTY = new String();
	/**
	 * Index 0 is the blank entry, selected at build time. Only the Kerberos entry enables the
	 * principal fields.
	 */
	private final String[] authenticationItems = {
			EMPTY,
			IAManager.DB2LuwCatalogOptionsPage_SERVER,
			IAManager.DB2LuwCatalogOptionsPage_CLIENT,
			IAManager.DB2LuwCatalogOptionsPage_SERVER_ENCRYPT,
			IAManager.DB2LuwCatalogOptionsPage_KERBEROS_TARGET_PRINCIPAL,
			IAManager.DB2LuwCatalogOptionsPage_DATA_ENCRYPT,
			IAManager.DB2LuwCatalogOptionsPage_GSSPLUGIN,
			IAManager.DB2LuwCatalogOptionsPage_SERVER_ENCRYPT_AES
	};
	/**
	 * The principal label and text start disabled. They are enabled only while the authentication
	 * combo shows the Kerberos entry.
	 */
	private Label    principalLabel;
	private Text     principalText;
	private ControlDecoration     principalDecoration;
	private Text     databaseCommentText;
	
	// node option group
	private Group    catalogNodeGroup;
	/**
	 * Check box. While it is checked, serviceText and securityCombo are disabled and the service
	 * name is no longer required.
	 */
	private Button   adminButton;
	private Combo    tcpipCombo;
	/**
	 * The first entry is preselected when the page is built and is also written into the input at
	 * that point.
	 */
	private final String[] tcpipItems = {
			IAManager.DB2LuwCatalogOptionsPage_TCPIP,
			IAManager.DB2LuwCatalogOptionsPage_TCPIP4,
			IAManager.DB2LuwCatalogOptionsPage_TCPIP6
	};
	private Combo    securityCombo;
	/**
	 * Blank first entry. No item is selected at build time, so the page writes no security value
	 * into the input until the user picks one.
	 */
	private final String[] securityItems = {
			EMPTY,
			IAManager.DB2LuwCatalogOptionsPage_SOCKS,
			IAManager.DB2LuwCatalogOptionsPage_SSL
	};
	private Text     nodeNameText2;
	private ControlDecoration     nodeDecoration2;
	private Text     hostText;
	private ControlDecoration     hostDecoration;
	private Text     serviceText;
	private ControlDecoration     serviceDecoration;
	private Combo    osCombo;
	/**
	 * Blank first entry. As with the security combo, nothing is selected initially, so no OS value
	 * is written until the user picks one.
	 */
	private final String[] osItems = {
			EMPTY,
			IAManager.DB2LuwCatalogOptionsPage_AIX,
			IAManager.DB2LuwCatalogOptionsPage_WIN,
			IAManager.DB2LuwCatalogOptionsPage_HPUX,
			IAManager.DB2LuwCatalogOptionsPage_SUN,
			IAManager.DB2LuwCatalogOptionsPage_OS390,
			IAManager.DB2LuwCatalogOptionsPage_OS400,
			IAManager.DB2LuwCatalogOptionsPage_VM,
			IAManager.DB2LuwCatalogOptionsPage_VSE,
			IAManager.DB2LuwCatalogOptionsPage_LINUX
	};
	private Text     nodeCommentText;
	
	/**
	 * Creates this page.
	 * 
	 * @param p_composite parent composite object.
	 * @param input task assistant input, a catalog input.
	 */
	public DB2LuwCatalogOptionsPage(Composite p_composite, TaskAssistantInput input){
		
		// A TaskAssistantInput that is not a CatalogTAInput fails here with a ClassCastException.
		// The field must be assigned before fillBody runs.
		this.input = (CatalogTAInput) input;
		
		// Building the widgets also registers this object as their listener, so events can arrive
		// only after construction finishes.
		fillBody(p_composite);
	}

	/**
	 * Fills body of this wizard page.
	 * 
	 * @param p_composite parent composite object.
	 */
	public void fillBody(Composite p_composite) {
		// The toolkit allocates display resources. The dispose listener releases them when the
		// form goes away, so no other owner has to remember the toolkit.
		final FormToolkit toolkit = new FormToolkit(p_composite.getDisplay());
		form = toolkit.createForm(p_composite);
		form.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				toolkit.dispose();
			}
		});
		form.setText(IAManager.CatalogOptionsPage_Title);
		toolkit.decorateFormHeading(form);
		
		Composite body = form.getBody();
		// Every group is placed with FormData attachments, so the body needs a FormLayout for
		// those attachments to apply.
		body.setLayout(new FormLayout());
		
		// constant used for FormLayout
		int spacing = 10;
		
		// first, the type group must be filled
		fillCatalogOptionGroup(spacing, toolkit, body);
		// then, fill database and node groups
		fillCatalogDatabaseGroup(spacing, toolkit, body);
		fillCatalogNodeGroup(spacing, toolkit, body);
		
		// Sets every marker to match the input's current state before the user has edited
		// anything.
		validateInput();
	}
	
	/**
	 * Creates catalog option group including widgets.
	 * @param spacing spacing constant.
	 * @param toolkit FormToolkit object.
	 * @param body parent composite object.
	 */
	private void fillCatalogOptionGroup(int spacing, FormToolkit toolkit, Composite body){
		// The option group gets no layout data, so FormLayout puts it at the body's top-left
		// corner at its preferred size.
		this.catalogOptionGroup = new Group(body, SWT.NONE);
		this.catalogOptionGroup.setText(IAManager.CatalogOptionsPage_Type);
		this.catalogOptionGroup.setLayout(new FormLayout());
		this.catalogDatabaseButton = toolkit.createButton(catalogOptionGroup, IAManager.Catalog_Database, SWT.RADIO);
		this.catalogDatabaseButton.setSelection(true);
		this.catalogDatabaseButton.addSelectionListener(this);
		this.catalogNodeButton = toolkit.createButton(catalogOptionGroup, IAManager.Catalog_Node, SWT.RADIO);
		// show buttons in one column
		FormData data = new FormData();
		// Places the node button one spacing (10 pixels) below the database button, so the two
		// radios form a column.
		data.top = new FormAttachment(this.catalogDatabaseButton, spacing, SWT.BOTTOM);
		this.catalogNodeButton.setLayoutData(data);
		this.catalogNodeButton.addSelectionListener(this);
		// Gives the group the toolkit's colors so it matches the form.
		toolkit.adapt(this.catalogOptionGroup);
	}
	
	/**
	 * Lays out the database group as two columns. Each label sits below the previous one and each
	 * field is tied to the field above, so they line up in one column.
	 */
	private void fillCatalogDatabaseGroup(int spacing, FormToolkit toolkit, Composite body){
		this.catalogDatabaseGroup = new Group(body, SWT.NONE);
		this.catalogDatabaseGroup.setText(IAManager.Catalog_Database);
		this.catalogDatabaseGroup.setLayout(new FormLayout());
		FormData data = new FormData();
		// The database group sits one spacing below the option group and spans 0% to 100% of the
		// body width. The node group uses the same attachments, so the two overlap exactly.
		data.top = new FormAttachment(this.catalogOptionGroup, spacing);
		data.left = new FormAttachment(0, 0);
		data.right = new FormAttachment(100, 0);
		this.catalogDatabaseGroup.setLayoutData(data);
		
		// database name
		Label databaseNameLabel = toolkit.createLabel(catalogDatabaseGroup, IAManager.CatalogDatabaseOptionsPage_DatabaseNameLabel);
		// will contain database name
		this.databaseNameText = toolkit.createText(catalogDatabaseGroup, new String(), SWT.BORDER);
		data = new FormData();
		// 128 is the value of SWT.TOP, so the text's top edge lines up with the label's top edge
		// on the same row.
		data.top = new FormAttachment(databaseNameLabel, 0, 128);
		// The field column runs from 25% to 100% of the group width. For a 400-pixel-wide group,
		// fields start at 100 pixels and labels use the left quarter.
		data.left = new FormAttachment(25);
		data.right = new FormAttachment(100);
		this.databaseNameText.setLayoutData(data);
		this.databaseNameText.addModifyListener(this);
		// couple text of Database Name with decoration
		this.databaseNameDecoration = new ControlDecoration(this.databaseNameText, SWT.LEFT);
		// Every marker on the page uses this same error image, loaded through IconManager from the
		// plugin's icons folder.
		this.databaseNameDecoration.setImage(IconManager.getImage("platform:/plugin/com.ibm.datatools.adm.db2.luw.ui/icons/error_decorate.gif"));
		this.databaseNameDecoration.setDescriptionText(IAManager.CatalogDatabaseOptionsPage_DatabaseNameError);
		
		// alias
		Label aliasLabel = toolkit.createLabel(catalogDatabaseGroup, IAManager.CatalogDatabaseOptionsPage_AliasLabel);
		data = new FormData();
		data.top = new FormAttachment(databaseNameLabel, spacing, SWT.BOTTOM);
		// Each later label goes one spacing below the previous label and shares the first label's
		// left edge, so the labels form a column.
		data.left = new FormAttachment(databaseNameLabel, 0, SWT.LEFT);
		aliasLabel.setLayoutData(data);
		// will contain alias
		this.aliasText = toolkit.createText(catalogDatabaseGroup, new String(), SWT.BORDER);
		data = new FormData();
		data.top = new FormAttachment(aliasLabel, 0, 128);
		// Takes its left and right edges from the field above. Changing databaseNameText's
		// attachments therefore moves the whole column.
		data.left = new FormAttachment(this.databaseNameText, 0, SWT.LEFT);
		data.right = new FormAttachment(this.databaseNameText, 0, SWT.RIGHT);
		this.aliasText.setLayoutData(data);
		this.aliasText.addModifyListener(this);
		
		// path
		Label pathLabel = toolkit.createLabel(catalogDatabaseGroup, IAManager.CatalogDatabaseOptionsPage_PathLabel);
		data = new FormData();
		data.top = new FormAttachment(aliasLabel, spacing, SWT.BOTTOM);
		data.left = new FormAttachment(aliasLabel, 0, SWT.LEFT);
		pathLabel.setLayoutData(data);
		// will contain path
		this.pathText = toolkit.createText(catalogDatabaseGroup, new String(), SWT.BORDER);
		data = new FormData();
		data.top = new FormAttachment(pathLabel, 0, 128);
		data.left = new FormAttachment(this.aliasText, 0, SWT.LEFT);
		data.right = new FormAttachment(this.aliasText, 0, SWT.RIGHT);
		this.pathText.setLayoutData(data);
		this.pathText.addModifyListener(this);
	
		// node name
		Label nodeLabel = toolkit.createLabel(catalogDatabaseGroup, IAManager.CatalogNodeOptionsPage_NodeLabel);
		data = new FormData();
		data.top = new FormAttachment(pathLabel, spacing, SWT.BOTTOM);
		data.left = new FormAttachment(pathLabel, 0, SWT.LEFT);
		nodeLabel.setLayoutData(data);
		// will contain node name
		this.nodeNameText1 = toolkit.createText(catalogDatabaseGroup, new String(), SWT.BORDER);
		data = new FormData();
		data.top = new FormAttachment(nodeLabel, 0, 128);
		data.left = new FormAttachment(this.pathText, 0, SWT.LEFT);
		data.right = new FormAttachment(this.pathText, 0, SWT.RIGHT);
		this.nodeNameText1.setLayoutData(data);
		this.nodeNameText1.addModifyListener(this);
		
		// authentication
		Label authenticationLabel = toolkit.createLabel(catalogDatabaseGroup, IAManager.CatalogDatabaseOptionsPage_AuthenticationLabel);
		data = new FormData();
		data.top = new FormAttachment(nodeLabel, spacing, SWT.BOTTOM);
		data.left = new FormAttachment(nodeLabel, 0, SWT.LEFT);
		authenticationLabel.setLayoutData(data);
		// Read-only, so only the listed items can be chosen. select(0) below does not send a
		// selection event, so the input gets no authentication value until the user picks one.
		this.authenticationCombo = new Combo(this.catalogDatabaseGroup, SWT.READ_ONLY | SWT.DROP_DOWN);
		data = new FormData();
		data.top = new FormAttachment(authenticationLabel, 0, 128);
		// Only the left edge is attached, so the combo keeps its preferred width and does not
		// stretch to the right edge like the text fields.
		data.left = new FormAttachment(this.nodeNameText1, 0, SWT.LEFT);
		this.authenticationCombo.setLayoutData(data);
		this.authenticationCombo.setItems(this.authenticationItems);
		this.authenticationCombo.select(0);
		this.authenticationCombo.addSelectionListener(this);
		
		// principal
		this.principalLabel = toolkit.createLabel(catalogDatabaseGroup, IAManager.CatalogDatabaseOptionsPage_PrincipalLabel);
		this.principalLabel.setEnabled(false);
		data = new FormData();
		data.top = new FormAttachment(authenticationLabel, spacing, SWT.BOTTOM);
		data.left = new FormAttachment(authenticationLabel, 0, SWT.LEFT);
		this.principalLabel.setLayoutData(data);
		this.principalText = toolkit.createText(catalogDatabaseGroup, new String(), SWT.BORDER);
		this.principalText.setEnabled(false);
		data = new FormData();
		data.top = new FormAttachment(this.principalLabel, 0, 128);
		data.left = new FormAttachment(this.nodeNameText1, 0, SWT.LEFT);
		data.right = new FormAttachment(this.nodeNameText1, 0, SWT.RIGHT);
		this.principalText.setLayoutData(data);
		this.principalText.addModifyListener(this);
		// this text must be filled, if principal is to use
		this.principalDecoration = new ControlDecoration(this.principalText, SWT.LEFT);
		this.principalDecoration.setImage(IconManager.getImage("platform:/plugin/com.ibm.datatools.adm.db2.luw.ui/icons/error_decorate.gif"));
		this.principalDecoration.setDescriptionText(IAManager.CatalogDatabaseOptionsPage_PrincipalError);
	
		// comment
		Label commentLabel = toolkit.createLabel(catalogDatabaseGroup, IAManager.CatalogDatabaseOptionsPage_CommentLabel);
		data = new FormData();
		data.top = new FormAttachment(this.principalLabel, spacing, SWT.BOTTOM);
		data.left = new FormAttachment(this.principalLabel, 0, SWT.LEFT);
		commentLabel.setLayoutData(data);
		this.databaseCommentText = toolkit.createText(catalogDatabaseGroup, new String(), SWT.BORDER);
		data = new FormData();
		data.top = new FormAttachment(commentLabel, 0, 128);
		// Lines up with databaseNameText rather than the field directly above. Those fields share
		// the same edges, so the column stays the same.
		data.left = new FormAttachment(this.databaseNameText, 0, SWT.LEFT);
		data.right = new FormAttachment(this.databaseNameText, 0, SWT.RIGHT);
		this.databaseCommentText.setLayoutData(data);
		this.databaseCommentText.addModifyListener(this);
		
		toolkit.adapt(this.catalogDatabaseGroup);
	}
	
	/**
	 * Fills the node group, which takes the same area as the database group.
	 */
	private void fillCatalogNodeGroup(int spacing, FormToolkit toolkit, Composite body){
		this.catalogNodeGroup = new Group(body, SWT.NONE);
		this.catalogNodeGroup.setText(IAManager.Catalog_Node);
		// Hidden at first, matching the database radio button that starts selected.
		this.catalogNodeGroup.setVisible(false);
		this.catalogNodeGroup.setLayout(new FormLayout());
		FormData data = new FormData();
		data.top = new FormAttachment(this.catalogOptionGroup, spacing);
		data.left = new FormAttachment(0, 0);
		data.right = new FormAttachment(100, 0);
		this.catalogNodeGroup.setLayoutData(data);
		
		// admin button
		this.adminButton = toolkit.createButton(catalogNodeGroup, IAManager.CatalogNodeOptionsPage_AdminButton, SWT.CHECK);
		this.adminButton.addSelectionListener(this);

		// TCPIP
		Label tcpLabel = toolkit.createLabel(catalogNodeGroup, IAManager.CatalogNodeOptionsPage_TcpipLabel);
		data = new FormData();
		// Puts the TCP/IP label on the admin check box's row, starting at 50% of the group width.
		// Its combo starts at 75%.
		data.top = new FormAttachment(this.adminButton, 0, 128);
		data.left = new FormAttachment(50);
		tcpLabel.setLayoutData(data);
		this.tcpipCombo = new Combo(this.catalogNodeGroup, SWT.READ_ONLY | SWT.DROP_DOWN);
		data = new FormData();
		data.top = new FormAttachment(tcpLabel, 0, 128);
		data.left = new FormAttachment(75);
		this.tcpipCombo.setLayoutData(data);
		this.tcpipCombo.setItems(this.tcpipItems);
		this.tcpipCombo.select(0);
		// Selecting an item from code does not send a selection event. The default protocol is
		// therefore written into the input here, or the input would lack it until the user changed
		// the combo.
		this.input.setTcpip(this.tcpipItems[0]);
		this.tcpipCombo.addSelectionListener(this);
		
		// node name
		Label nameLabel = toolkit.createLabel(catalogNodeGroup, IAManager.CatalogNodeOptionsPage_NodeLabel);
		data = new FormData();
		data.top = new FormAttachment(this.adminButton, spacing, SWT.BOTTOM);
		data.left = new FormAttachment(this.adminButton, 0, SWT.LEFT);
		nameLabel.setLayoutData(data);
		this.nodeNameText2 = toolkit.createText(catalogNodeGroup, new String(), SWT.BORDER);
		data = new FormData();
		data.top = new FormAttachment(nameLabel, 0, 128);
		data.left = new FormAttachment(25);
		data.right = new FormAttachment(100);
		this.nodeNameText2.setLayoutData(data);
		this.nodeNameText2.addModifyListener(this);
		// couple text of Node Name with decoration
		this.nodeDecoration2 = new ControlDecoration(this.nodeNameText2, SWT.LEFT);
		Image image = IconManager.getImage("platform:/plugin/com.ibm.datatools.adm.db2.luw.ui/icons/error_decorate.gif");
		this.nodeDecoration2.setImage(image);
		this.nodeDecoration2.setDescriptionText(IAManager.CatalogNodeOptionsPage_NodeError);
		// The node markers are switched on here, but the validateInput call at the end of fillBody
		// resets each one to the input's state.
		this.nodeDecoration2.show();
		
		// host
		Label hostLabel = toolkit.createLabel(catalogNodeGroup, IAManager.CatalogNodeOptionsPage_HostLabel);
		data = new FormData();
		data.top = new FormAttachment(nameLabel, spacing, SWT.BOTTOM);
		data.left = new FormAttachment(this.adminButton, 0, SWT.LEFT);
		hostLabel.setLayoutData(data);
		this.hostText = toolkit.createText(catalogNodeGroup, new String(), SWT.BORDER);
		data = new FormData();
		data.top = new FormAttachment(hostLabel, 0, 128);
		data.left = new FormAttachment(this.nodeNameText2, 0, SWT.LEFT);
		data.right = new FormAttachment(this.nodeNameText2, 0, SWT.RIGHT);
		this.hostText.setLayoutData(data);
		this.hostText.addModifyListener(this);
		// this text must be filled
		this.hostDecoration = new ControlDecoration(this.hostText, SWT.LEFT);
		image = IconManager.getImage("platform:/plugin/com.ibm.datatools.adm.db2.luw.ui/icons/error_decorate.gif");
		this.hostDecoration.setImage(image);
		this.hostDecoration.setDescriptionText(IAManager.CatalogNodeOptionsPage_HostError);
		this.hostDecoration.show();
		
		// service name
		Label serviceLabel = toolkit.createLabel(catalogNodeGroup, IAManager.CatalogNodeOptionsPage_ServiceLabel);
		data = new FormData();
		data.top = new FormAttachment(hostLabel, spacing, SWT.BOTTOM);
		data.left = new FormAttachment(this.adminButton, 0, SWT.LEFT);
		serviceLabel.setLayoutData(data);
		this.serviceText = toolkit.createText(catalogNodeGroup, new String(), SWT.BORDER);
		data = new FormData();
		data.top = new FormAttachment(serviceLabel, 0, 128);
		data.left = new FormAttachment(this.nodeNameText2, 0, SWT.LEFT);
		data.right = new FormAttachment(this.nodeNameText2, 0, SWT.RIGHT);
		this.serviceText.setLayoutData(data);
		this.serviceText.addModifyListener(this);
		// this text must be filled
		this.serviceDecoration = new ControlDecoration(this.serviceText, SWT.LEFT);
		image = IconManager.getImage("platform:/plugin/com.ibm.datatools.adm.db2.luw.ui/icons/error_decorate.gif");
		this.serviceDecoration.setImage(image);
		this.serviceDecoration.setDescriptionText(IAManager.CatalogNodeOptionsPage_ServiceError);
		this.serviceDecoration.show();
		
		// operation system
		Label osLabel = toolkit.createLabel(catalogNodeGroup, IAManager.CatalogNodeOptionsPage_OsLabel);
		data = new FormData();
		data.top = new FormAttachment(serviceLabel, spacing, SWT.BOTTOM);
		data.left = new FormAttachment(this.adminButton, 0, SWT.LEFT);
		osLabel.setLayoutData(data);
		this.osCombo = new Combo(this.catalogNodeGroup, SWT.READ_ONLY | SWT.DROP_DOWN);
		data = new FormData();
		data.top = new FormAttachment(osLabel, 0, 128);
		data.left = new FormAttachment(this.nodeNameText2, 0, SWT.LEFT);
		this.osCombo.setLayoutData(data);
		this.osCombo.setItems(this.osItems);
		this.osCombo.addSelectionListener(this);
		
		// security
		Label securityLabel = toolkit.createLabel(catalogNodeGroup, IAManager.CatalogNodeOptionsPage_SecurityLabel);
		data = new FormData();
		// The security row shares its top edge with the OS row and uses the right-hand column that
		// starts at tcpLabel's left edge.
		data.top = new FormAttachment(osLabel, 0, 128);
		data.left = new FormAttachment(tcpLabel, 0, SWT.LEFT);
		securityLabel.setLayoutData(data);
		this.securityCombo = new Combo(this.catalogNodeGroup, SWT.READ_ONLY | SWT.DROP_DOWN);
		data = new FormData();
		data.top = new FormAttachment(osLabel, 0, 128);
		data.left = new FormAttachment(this.tcpipCombo, 0, SWT.LEFT);
		this.securityCombo.setLayoutData(data);
		this.securityCombo.setItems(this.securityItems);
		this.securityCombo.addSelectionListener(this);
		
		// comment for node
		Label commentLabel = toolkit.createLabel(catalogNodeGroup, IAManager.CatalogNodeOptionsPage_CommentLabel);
		data = new FormData();
		// The comment row goes below the OS label. The security combo sits beside the OS combo, so
		// it needs no row of its own.
		data.top = new FormAttachment(osLabel, spacing, SWT.BOTTOM);
		data.left = new FormAttachment(this.adminButton, 0, SWT.LEFT);
		commentLabel.setLayoutData(data);
		this.nodeCommentText = toolkit.createText(catalogNodeGroup, new String(), SWT.BORDER);
		data = new FormData();
		data.top = new FormAttachment(commentLabel, 0, 128);
		data.left = new FormAttachment(this.nodeNameText2, 0, SWT.LEFT);
		data.right = new FormAttachment(this.nodeNameText2, 0, SWT.RIGHT);
		this.nodeCommentText.setLayoutData(data);
		this.nodeCommentText.addModifyListener(this);
		
		toolkit.adapt(this.catalogNodeGroup);
	}
	
	//
	// realizes SelectionListener
	//
	
	// not needed
	public void widgetDefaultSelected(SelectionEvent e) {}

	/**
	 * Finds the widget by its parent group, then by identity. Every widget that registers this
	 * listener is created directly inside one of the three groups.
	 */
	public void widgetSelected(SelectionEvent e) {
		Control ctrl = (Control) e.widget;
		if (ctrl.getParent() instanceof Group){
			Group g = (Group) ctrl.getParent();
			Button b = null;
			Combo c = null;
			if (g.equals(this.catalogOptionGroup)){
				// decide whether database or node button is selected
				b = (Button) ctrl;
				// Choosing a radio button also sends an event to the button being deselected.
				// Checking getSelection makes only the newly selected button switch the visible
				// group and set the input's mode.
				if(b.equals(this.catalogDatabaseButton) && this.catalogDatabaseButton.getSelection()){
					// case: database selected
					this.catalogDatabaseGroup.setVisible(true);
					this.catalogNodeGroup.setVisible(false);
					this.input.setDatabaseCatalog(true);
				}else if(b.equals(this.catalogNodeButton) && this.catalogNodeButton.getSelection()){
					// case: node selected
					this.catalogDatabaseGroup.setVisible(false);
					this.catalogNodeGroup.setVisible(true);
					this.input.setDatabaseCatalog(false);
				}
			}else if (g.equals(this.catalogDatabaseGroup)){
				if (ctrl instanceof Button){
					b = (Button) ctrl;
				}else if (ctrl instanceof Combo){
					c = (Combo) ctrl;
				}
				// In the database group only the authentication combo registers for selection
				// events, so only the combo branch acts.
				if (b == null && c != null){
					if (c.equals(this.authenticationCombo)){
						// handle decoration and input attributes according to
						// whether Kerberos is selected or not
						String text = this.authenticationCombo.getText();
						// Kerberos turns on the principal fields and the input's principal flag.
						// Any other entry, including blank, turns them off but leaves the
						// principal text and its stored value as they are.
						if (text.equals(IAManager.DB2LuwCatalogOptionsPage_KERBEROS_TARGET_PRINCIPAL)){
							// enable principal
							this.input.setOnPrincipal(true);
							this.principalLabel.setEnabled(true);
							this.principalText.setEnabled(true);
						}else{
							// disable principal
							this.input.setOnPrincipal(false);
							this.principalLabel.setEnabled(false);
							this.principalText.setEnabled(false);
						}
						// Stores the displayed text of the chosen entry. For the blank entry that
						// is the empty item.
						this.input.setAuthentication(text);
					}
				}
			}else if (g.equals(this.catalogNodeGroup)){
				if (ctrl instanceof Button){
					b = (Button) ctrl;
				}else if (ctrl instanceof Combo){
					c = (Combo) ctrl;
				}
				if (b != null){
					if (b.equals(this.adminButton)){
						this.input.setAdmin(this.adminButton.getSelection());
						// according to selection of admin button relevant text + combo must be disabled/enabled
						this.serviceText.setEnabled(this.adminButton.getSelection()?false:true);
						this.securityCombo.setEnabled(this.adminButton.getSelection()?false:true);
					}
				}else if (c != null){
					// Each combo's displayed text is copied into the matching input property.
					if (c.equals(this.tcpipCombo)){
						this.input.setTcpip(this.tcpipCombo.getText());
					}else if (c.equals(this.securityCombo)){
						this.input.setSecurity(this.securityCombo.getText());
					}else if (c.equals(this.osCombo)){
						this.input.setOs(this.osCombo.getText());
					}
				}
			}
		}
		// Runs after every selection event, including ones no branch handled. For example,
		// switching the radio button changes which mode's markers may be shown.
		validateInput();
	}

	//
	// realizes ModifyListener
	//
	public void modifyText(ModifyEvent e) {
		// Only Text widgets register this listener, so the cast to Text below holds for every
		// event this page receives.
		Control ctrl = (Control) e.widget;
		if (ctrl.getParent() instanceof Group){
			Group g = (Group) ctrl.getParent();
			Text t = (Text) ctrl;
			if (g.equals(this.catalogDatabaseGroup)){
				// decide to which text the modification is related
				if (t.equals(this.databaseNameText)){
					// Values are stored trimmed, so text that is only spaces counts as empty in
					// validateInput.
					this.input.setDatabaseName(this.databaseNameText.getText().trim());
				}else if (t.equals(this.aliasText)){
					this.input.setAlias(this.aliasText.getText().trim());
				}else if (t.equals(this.pathText)){
					// A non-blank path disables the node name field, and clearing the path enables
					// it again. For example, typing "/db" locks nodeNameText1 until the path is
					// blank again. The node name branch below does the reverse.
					if (this.pathText.getText().trim().length() == 0){
						this.nodeNameText1.setEnabled(true);
					}else{
						this.nodeNameText1.setEnabled(false);
					}
					this.input.setPath(this.pathText.getText().trim());
				}else if (t.equals(this.nodeNameText1)){
					if (this.nodeNameText1.getText().trim().length() == 0){
						this.pathText.setEnabled(true);
					}else{
						this.pathText.setEnabled(false);
					}
					this.input.setNodeName1(this.nodeNameText1.getText().trim());
				}else if (t.equals(this.principalText)){
					this.input.setPrincipalName(this.principalText.getText().trim());
				}else if (t.equals(this.databaseCommentText)){
					this.input.setDatabaseComment(this.databaseCommentText.getText().trim());
				}
			}else if (g.equals(this.catalogNodeGroup)){
				if (t.equals(this.nodeNameText2)){
					this.input.setNodeName2(this.nodeNameText2.getText().trim());
				}else if (t.equals(this.hostText)){
					this.input.setHost(this.hostText.getText().trim());
				}
				// This is a separate if chain from the one above, but a Text matches at most one
				// field, so at most one setter runs per event.
				if (t.equals(this.serviceText)){
					this.input.setService(this.serviceText.getText().trim());
				}else if (t.equals(this.nodeCommentText)){
					this.input.setNodeComment(this.nodeCommentText.getText().trim());
				}
			}
		}
		// Re-checks the markers after every change, because each rule reads values the lines above
		// have just stored.
		validateInput();
	}
	
	//
	// own methods
	//
	
	public void validateInput(){
		// database name not empty
		if (this.input.isDatabaseCatalog() && this.input.getDatabaseName().length() == 0){
			this.databaseNameDecoration.show();
		}else{
			this.databaseNameDecoration.hide();
		}
		// principal name not empty when Kerberos is selected
		if (this.input.isDatabaseCatalog() && this.authenticationCombo.getText().equals(IAManager.DB2LuwCatalogOptionsPage_KERBEROS_TARGET_PRINCIPAL) && this.input.getPrincipalName().length() == 0){
			this.principalDecoration.show();
		}else{
			this.principalDecoration.hide();
		}
		// node name not empty
		if (!this.input.isDatabaseCatalog() && this.input.getNodeName2().length() == 0){
			this.nodeDecoration2.show();
		}else{
			this.nodeDecoration2.hide();
		}
		// host name not empty
		if (!this.input.isDatabaseCatalog() && this.input.getHost().length() == 0){
			this.hostDecoration.show();
		}else{
			this.hostDecoration.hide();
		}
		// service name not empty
		if (!this.input.isDatabaseCatalog() && !this.adminButton.getSelection() && this.input.getService().length() == 0){
			this.serviceDecoration.show();
		}else{
			this.serviceDecoration.hide();
		}
	}
}
