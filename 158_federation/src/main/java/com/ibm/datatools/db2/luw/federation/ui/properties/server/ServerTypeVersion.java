/*
 * Builds the server type, version, wrapper, remote user and remote password fields of a federated
 * server's property page and keeps them in step with an LUWServer model object. update stores the
 * read-only flag and then fills the widgets through populateData, which also remembers the type,
 * version and wrapper name it read. The change handlers compare new input against those remembered
 * values. Each edit that passes its no-change check becomes a set or add command run through the
 * shared command manager, so the edit can be undone. update must have been given an LUWServer
 * before any handler gets past its check, because every handler that does reads m_server.
 */
package com.ibm.datatools.db2.luw.federation.ui.properties.server;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.db2.luw.federation.ui.FederationUIResources;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.common.TextChangeListener;
import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.db.models.db2.luw.LUWFactory;
import com.ibm.db.models.db2.luw.LUWOption;
import com.ibm.db.models.db2.luw.LUWPackage;
import com.ibm.db.models.db2.luw.LUWServer;
import com.ibm.db.models.db2.luw.LUWUserMapping;
import com.ibm.db.models.db2.luw.LUWWrapper;

import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * The constructor lays out five label-and-control rows in the parent composite, and the private
 * handlers react to their edits.
 */
public class ServerTypeVersion extends AbstractGUIElement{

  //	 labels
  private static final String SERVER_TYPE = FederationUIResources.DATATOOLS_DB2_LUW_FEDERATION_UI_PROPERTIES_SERVER_TYPE;
  private static final String SERVER_VERSION = FederationUIResources.DATATOOLS_DB2_LUW_FEDERATION_UI_PROPERTIES_SERVER_VERSION;
  private static final String WRAPPER = FederationUIResources.DATATOOLS_DB2_LUW_FEDERATION_UI_PROPERTIES_WRAPPER;
  private static final String REMOTE_USERNAME = FederationUIResources.DATATOOLS_DB2_LUW_FEDERATION_UI_PROPERTIES_REMOTE_USERNAME;
  private static final String REMOTE_PASSWD = FederationUIResources.DATATOOLS_DB2_LUW_FEDERATION_UI_PROPERTIES_REMOTE_PASSWD;
  /**
   * Option names looked up in a user mapping's options list, matched with case-sensitive equals.
   */
  private static final String REMOTE_AUTHID ="REMOTE_AUTHID";
  private static final String REMOTE_PASSWORD ="REMOTE_PASSWORD";

	private CCombo typeComboBox;
	private Text versionText;
	private Text wrapperText;
	private Text authorizationText;
	private Text passwordText;

	/**
	 * Values read from the model by the last populateData call; they change only when populateData
	 * runs again, not after a handler issues its command.
	 */
	private String sServerType = null;
	private String sServerVersion = null;
	private String sWrapperName = null;
	
	private Listener typeChangedHandler;
	private Listener versionTextListener;
	private Listener wrapperTextListener;
	private Listener authorizationTextListener;
	private Listener passwordTextListener;
	/**
	 * Set by update before populateData runs, so populateData knows whether it may write the
	 * default server type into the model.
	 */
	private boolean m_readOnly;
	
	/**
	 * Holds the last LUWServer passed to update; any other object type leaves the previous server
	 * in place.
	 */
	private LUWServer m_server;
	
	// list of known server types
	private String[] serverTypes = {"DB2/UDB", "DB2/ZOS","DB2/VM","DB2/ISERIES"};

	/**
	 * Each row places its control at 0% of the parent width plus 110 pixels, stretched to the
	 * right edge, and 5 pixels below the row above; its label fills from the left edge to 5 pixels
	 * before the control and is vertically centered on it.
	 */
	public ServerTypeVersion(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl) {
		
		  // server type 
	      typeComboBox = factory.createCCombo(composite, SWT.FLAT);		  
		  FormData data = new FormData();
		  data.left = new FormAttachment (0, 110);
		  data.right = new FormAttachment (100, 0);
		  data.top = new FormAttachment (0, 0);
		  typeComboBox.setLayoutData (data);
		  typeChangedHandler = new Listener() {
		      public void handleEvent(Event event) {
		          onTypeChanged(typeComboBox, event);
		      }
		  };
		  // Listening to both Selection and DefaultSelection means both picking an item from the
		  // list and pressing Enter in the combo reach onTypeChanged.
		  typeComboBox.addListener(SWT.Selection, typeChangedHandler);
		  typeComboBox.addListener(SWT.DefaultSelection, typeChangedHandler);
		  
		  CLabel Label = factory.createCLabel(composite, SERVER_TYPE);
		  data = new FormData();
		  data.left = new FormAttachment (0, 0);
		  data.right = new FormAttachment (typeComboBox, -5);
		  data.top = new FormAttachment( typeComboBox, 0, SWT.CENTER);	   
		  Label.setLayoutData(data);
		
		  // server version
		  versionText = factory.createText(composite, "");
		  data = new FormData();
		  data.left = new FormAttachment (0, 110);
		  data.right = new FormAttachment (100, 0);		 
		  data.top = new FormAttachment (typeComboBox, 5);	
		  
		  versionText.setLayoutData (data);
		  versionTextListener = new TextChangeListener() {
				 // Edit is processed on focus lost or default selection
				 protected void changeProperty(Event e) {
					 onVersionChanged();
				 }
			};
		  // A field can fire both FocusOut and DefaultSelection for one edit, so the handlers rely
		  // on their own comparison with the remembered or stored value to avoid issuing a second
		  // command.
		  versionText.addListener(SWT.FocusOut, versionTextListener);
		  versionText.addListener(SWT.DefaultSelection, versionTextListener);
		  
		  Label = factory.createCLabel(composite, SERVER_VERSION);
		  data = new FormData();
		  data.left = new FormAttachment (0, 0);
		  data.right = new FormAttachment (versionText, -5);
		  data.top = new FormAttachment( versionText, 0, SWT.CENTER);	   
		  Label.setLayoutData(data);
		  
		  // wrapper
		  wrapperText = factory.createText(composite, "");
		  data = new FormData();
		  data.left = new FormAttachment (0, 110 );
		  data.right = new FormAttachment(100, 0);		 
		  data.top = new FormAttachment (versionText, 5);	
		  
		  wrapperText.setLayoutData (data);
		  wrapperTextListener = new TextChangeListener() {
				 // Edit is processed on focus lost or default selection
				 protected void changeProperty(Event e) {
					 onWrapperNameChanged();
				 }
			};
		  wrapperText.addListener(SWT.FocusOut, wrapperTextListener);
		  wrapperText.addListener(SWT.DefaultSelection, wrapperTextListener);
		  
		  Label = factory.createCLabel(composite, WRAPPER);
		  data = new FormData();
		  data.left = new FormAttachment (0, 0);
		  data.right = new FormAttachment (wrapperText, -5);
		  data.top = new FormAttachment( wrapperText, 0, SWT.CENTER);	   
		  Label.setLayoutData(data);
		  
		  // authorization
		  authorizationText = factory.createText(composite, "");
		  data = new FormData();
		  data.left = new FormAttachment (0, 110 );
		  data.right = new FormAttachment(100,0);		 
		  data.top = new FormAttachment (wrapperText, 5);	
		  
		  authorizationText.setLayoutData (data);
		  authorizationTextListener = new TextChangeListener() {
			 // Edit is processed on focus lost or default selection
			 protected void changeProperty(Event e) {
				 onAuthorizationNameChanged();
			 }
		  };
		  authorizationText.addListener(SWT.FocusOut, authorizationTextListener);
		  authorizationText.addListener(SWT.DefaultSelection, authorizationTextListener);
		  
		  Label = factory.createCLabel(composite, REMOTE_USERNAME);
		  data = new FormData();
		  data.left = new FormAttachment (0, 0);
		  data.right = new FormAttachment (authorizationText, -5);
		  data.top = new FormAttachment( authorizationText, 0, SWT.CENTER);	   
		  Label.setLayoutData(data);
		 
		  //password
		  passwordText = factory.createText(composite, "", SWT.PASSWORD);
		  data = new FormData();
		  data.left = new FormAttachment (0, 110);
          data.right = new FormAttachment (100, 0);		 
          data.top = new FormAttachment (authorizationText , 5);	
          
          passwordText.setLayoutData (data);
		  passwordTextListener = new TextChangeListener() {
				 // Edit is processed on focus lost or default selection
				 protected void changeProperty(Event e) {
					 onPasswordChanged();
				 }
			};
		  passwordText.addListener(SWT.FocusOut, passwordTextListener);
		  passwordText.addListener(SWT.DefaultSelection, passwordTextListener);
		  
		  Label = factory.createCLabel(composite, REMOTE_PASSWD);
          data = new FormData();
          data.left = new FormAttachment (0, 0);
          data.right = new FormAttachment (passwordText, -5);
          data.top = new FormAttachment( passwordText, 0, SWT.CENTER);	   
          Label.setLayoutData(data);
	}

	 public void update(SQLObject obj, boolean readOnly) {
		 // m_readOnly must be set before populateData, because populateData uses it to decide
		 // whether to issue the default-type command.
		 m_readOnly = readOnly;		 
		 populateData( obj );
		 
		 //  adjust whether editable based on read only state
		 typeComboBox.setEditable(!m_readOnly);
		 // Only the combo is also disabled, because setEditable(false) on a CCombo stops typing
		 // but still lets the user choose from the drop-down, which would fire typeChangedHandler.
		 typeComboBox.setEnabled(!m_readOnly);
		 versionText.setEditable(!m_readOnly);
		 wrapperText.setEditable(!m_readOnly);
		 authorizationText.setEditable(!m_readOnly);
		 passwordText.setEditable(!m_readOnly);

	 }
	 
	 /**
	  * Reads the server's type, version, wrapper name and, through the matching user mapping, the
	  * REMOTE_AUTHID and REMOTE_PASSWORD option values. Null values are shown as empty text.
	  */
	 private void populateData(SQLObject obj){
		 // A null object changes nothing, so the widgets keep showing the previous server.
		 if( null == obj ){
			 return;
		 }
		 if( obj instanceof LUWServer){
			 m_server = (LUWServer) obj;
		 }
		
		 if(null != m_server){
			 // These remembered values are the baseline that onTypeChanged, onVersionChanged and
			 // onWrapperNameChanged compare against.
			 sServerType = m_server.getServerType();				 		 
			 sServerVersion = m_server.getServerVersion();
			 
			 LUWWrapper wrapper = m_server.getWrapper();
			 if((null != wrapper)){
				 sWrapperName = wrapper.getName();
			 }
			 else{
				 // Reset explicitly, so a wrapper name read for an earlier server is not carried
				 // over to one without a wrapper.
				 sWrapperName = null;
			 }
			 // setItems replaces the combo's list on each call, so repeated updates do not
			 // accumulate duplicate entries.
			 typeComboBox.setItems(serverTypes);
		 }
		 // When the model has no server type, the combo shows the first known type and, unless the
		 // page is read-only, a set command writes it into the model, so just opening an editable
		 // page can change the model and add an undoable command.
		 if( null == sServerType ){	
			 typeComboBox.setText(serverTypes[0]);
			 if( !m_readOnly ){
			 // server type feature
			 EStructuralFeature feature = m_server.eClass().getEStructuralFeature(8);
			 // The index-8 feature is the same one onTypeChanged sets, so the default type goes
			 // through the same undoable path as a user edit.
			 ICommand cmd = CommandFactory.INSTANCE.createSetCommand(
					 FederationUIResources.DATATOOLS_DB2_LUW_FEDERATION_UI_PROPERTIES_SERVER_TYPE_CHANGE,
					 m_server,
					 feature,
					 serverTypes[0]);
			 DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
			 }
		 }
		 else{
			 typeComboBox.setText( sServerType );
			 
		 }				
		
		 if( null == sServerVersion ){	
			 versionText.setText( "" );
		 }
		 else{
			 versionText.setText( sServerVersion );
		 }		
		
		 if(null == sWrapperName ){	
			 wrapperText.setText( "" );
		 }
		 else{
			 wrapperText.setText( sWrapperName );
		 }			  
		
		 // remote authorization
		 LUWUserMapping umap = null;
		 // Uses the first mapping whose server name equals this server's name. If none matches,
		 // umap is left as the last mapping iterated.
		 EList umaps = m_server.getUserMappings();
		 if (!umaps.isEmpty() ) {
			Iterator it = umaps.iterator();
			while (it.hasNext()) {
				umap = (LUWUserMapping) it.next();
				if (umap.getServer().getName().equals(m_server.getName())){
					break;
				}
			}
		 }else{
			// With no user mappings, the authorization and password fields are cleared and the
			// method returns here.
			authorizationText.setText( "" );
			passwordText.setText( "" );
			return;
   		 }

			 // Each of the two option scans below leaves option either on the first entry with the
			 // wanted name or on the last entry. The name check after each loop tells these cases
			 // apart.
			 LUWOption option = null;
			 EList options = umap.getOptions();
			 String authorization = null;
			 String password = null;
			 
			 if(!options.isEmpty()){
				 Iterator it = options.iterator  ();
				 while (it.hasNext()) { 
					 option = (LUWOption) it.next();
					 String name = option.getName();
					 if( name.equals(REMOTE_AUTHID)){
					 	 break;
					 }
				 }
				 // Example: with options [REMOTE_PASSWORD] only, the loop ends on that option,
				 // this check fails, authorization stays null and the field is cleared.
				 if(option.getName().equals(REMOTE_AUTHID)){
					 authorization = option.getValue();
				 }			
				 if( null == authorization ){	
					 authorizationText.setText( "" );
				 }
				 else{
					 authorizationText.setText( authorization );
				 }	
				 
				 // A fresh iterator restarts the scan from the first option, because the password
				 // entry may come before or after REMOTE_AUTHID.
				 Iterator it2 = options.iterator  ();
				 while (it2.hasNext()) {  
					 option = (LUWOption) it2.next();
					 String name = option.getName();
					 
					 if( name.equals(REMOTE_PASSWORD)){
						break;
					 }
				 }	
				 
				 if(option.getName().equals(REMOTE_PASSWORD)){
					 password = option.getValue();
				 }	
				 if( null == password ){	
					 passwordText.setText( "" );
				 }
				 else{
					 passwordText.setText( password );
				 }
			 }
		 
	 }
	 
	/**
	 * Skips the command when the text equals the remembered type, or when no type was remembered
	 * and the text is empty. Example: if sServerType is "DB2/ZOS" and the user picks "DB2/ZOS"
	 * again, nothing is issued.
	 */
	private void onTypeChanged(Object source, Event event) {	   
	    // get the contents of the text field
		String newName = typeComboBox.getText();
	    if (sServerType == null) {  
	       	if(newName.length() == 0 || newName.equals("")){
	    	   return;
	    	}
	    } else {
	       	if(sServerType.equals(newName)){
	       		return;
	       	}	       	
	    } 
	    
	    // server type feature
	    EStructuralFeature feature = m_server.eClass().getEStructuralFeature(8);
		ICommand cmd = CommandFactory.INSTANCE.createSetCommand(
				FederationUIResources.DATATOOLS_DB2_LUW_FEDERATION_UI_PROPERTIES_SERVER_TYPE_CHANGE,
				m_server,
				feature,
				newName);
		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);	    
	}
		
	/**
	 * Same no-change rule as onTypeChanged, applied to sServerVersion, with the version written
	 * through the index-9 feature.
	 */
	private void onVersionChanged(){	   
	    // get the contents of the text field
		String newName = versionText.getText();
	    if (sServerVersion == null) {  
	       	if(newName.length() == 0 || newName.equals("")){
	    	   return;
	    	}
	    } else {
	       	if(sServerVersion.equals(newName)){
	       		return;
	       	}	       	
	    }	
	
	// server version feature
	EStructuralFeature feature = m_server.eClass().getEStructuralFeature(9);
		ICommand cmd = CommandFactory.INSTANCE.createSetCommand(
				FederationUIResources.DATATOOLS_DB2_LUW_FEDERATION_UI_PROPERTIES_SERVER_VERSION_CHANGE,
				m_server,
				feature,
				newName);
		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);	
		
	}
	
	/**
	 * Handles a new wrapper name in one of two ways. When the server already has a wrapper, it
	 * relinks the server to an existing wrapper of that name. When the server has no wrapper, it
	 * creates a new wrapper.
	 */
	private void onWrapperNameChanged(){ 
	  
		// get the contents of the text field
		String newName = wrapperText.getText();
		 
		 if (sWrapperName == null) {  
	        if(newName.length() == 0 || newName.equals("")){
	    	   return;
			}
		 } else {
	       if(sWrapperName.equals(newName)){
	       return;
	       }	       	
		 }
		 
		 /* check whether the wrapper exists in the server's database */
		 
		 LUWWrapper wrapper = null;
			  		  
		 wrapper = m_server.getWrapper();
		 
		 // The search runs over the wrappers of the database that owns the current wrapper.
		 // Example: with wrappers A and B, typing B relinks the server to B. Typing C ends the
		 // loop on the last wrapper, the name check fails and no command runs.
		 if(null != wrapper){ 

			 LUWDatabase luwDB = m_server.getWrapper().getLUWDatabase();		 
			 List list = luwDB.getWrappers();
			 Iterator it = list.iterator();
			 while (it.hasNext()) {
				 wrapper = (LUWWrapper) it.next();
				 String name = wrapper.getName();
				 if( name.equals(newName)){
					 break;
				 }
			 }
			 
			 if(wrapper.getName().equals(newName)){
				 // server wrapper feature
				 EStructuralFeature feature = m_server.eClass().getEStructuralFeature(11);
				ICommand cmd = CommandFactory.INSTANCE.createSetCommand(
						FederationUIResources.DATATOOLS_DB2_LUW_FEDERATION_UI_PROPERTIES_WRAPPER_NAME_CHANGE,
						m_server,
						feature,
						wrapper);
				DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
			}
			// Returning here means a new wrapper is created only for a server that has no wrapper
			// at all.
			return;
		 }
		 
		// create a new wrapper, and connect it
		wrapper = LUWFactory.eINSTANCE.createLUWGenericWrapper();
		wrapper.setName(newName);
		 		 
		// server -- wrapper relationship
		EStructuralFeature feature = m_server.eClass().getEStructuralFeature(11);
		ICommand cmd = CommandFactory.INSTANCE.createSetCommand(
				FederationUIResources.DATATOOLS_DB2_LUW_FEDERATION_UI_PROPERTIES_WRAPPER_NAME_CHANGE,
				m_server,
				feature,
				wrapper);
		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);		
	}
	
	/**
	 * Empty input returns at once, so clearing this field never removes or blanks the stored
	 * REMOTE_AUTHID option.
	 */
	private void onAuthorizationNameChanged(){	 
		// get the contents of the text field
		String newName = authorizationText.getText();
		if (newName.length() == 0 || newName.equals("")){
			return;
		}
		
		 LUWUserMapping umap = null;
		 EList umaps = m_server.getUserMappings();

		 // Uses the same mapping lookup as populateData. When the server has no mappings, a new
		 // mapping is added to its index-10 feature by a command before any option is touched.
		 if (!umaps.isEmpty() ) {
			 Iterator it = umaps.iterator();
			 while (it.hasNext()) {
				 umap = (LUWUserMapping) it.next();
				 if(umap.getServer().getName().equals(m_server.getName())){
					 break;
				 }
			 }
		}else{
			umap = LUWFactory.eINSTANCE.createLUWUserMapping();
			// server user mappings feature
			EStructuralFeature umapFeature = m_server.eClass().getEStructuralFeature(10);
			ICommand umapCmd = CommandFactory.INSTANCE.createAddCommand(
					FederationUIResources.DATATOOLS_DB2_LUW_FEDERATION_UI_PROPERTIES_USERMAPPING_CHANGE,
					m_server, umapFeature, umap);
			DataToolsPlugin.getDefault().getCommandManager().execute(umapCmd);
		}

		// check if there is option with REMOTE_AUTHID.
		LUWOption option = null;
		EList options = umap.getOptions();
		if(!options.isEmpty() ) {
			Iterator it = options.iterator();
			while (it.hasNext()) {
				option = (LUWOption) it.next();
				 String name = option.getName();
				 if( name.equals(REMOTE_AUTHID)){
					 break;		
				 }
			}

			// An option that is found is changed only when its value differs, which avoids an
			// empty undoable command when focus leaves an unedited field.
			if(option.getName().equals(REMOTE_AUTHID)){
				if (!option.getValue().equals(newName)) {
					EStructuralFeature optFeature = LUWPackage.eINSTANCE.getLUWOption_Value();
					ICommand optCmd = CommandFactory.INSTANCE.createSetCommand( 
							FederationUIResources.DATATOOLS_DB2_LUW_FEDERATION_UI_PROPERTIES_REMOTE_AUTHID_CHANGE,
							option,optFeature,newName);	
					DataToolsPlugin.getDefault().getCommandManager().execute(optCmd);
				}
			}else{
				// The option gets its name and value before the add command runs, so adding it
				// with both set is a single undoable step.
				option = LUWFactory.eINSTANCE.createLUWOption();				
				option.setName(REMOTE_AUTHID);
				option.setValue(newName);
				// user mapping options feature
			 	EStructuralFeature optFeature = umap.eClass().getEStructuralFeature("options");
			 	ICommand optCmd = CommandFactory.INSTANCE.createAddCommand(
			 			FederationUIResources.DATATOOLS_DB2_LUW_FEDERATION_UI_PROPERTIES_REMOTE_AUTHID_CHANGE,
			 			umap, optFeature, option);
				DataToolsPlugin.getDefault().getCommandManager().execute(optCmd);
			}
		} else {
			// No options exist yet, so the option is added directly without a scan.
			option = LUWFactory.eINSTANCE.createLUWOption();				
			option.setName(REMOTE_AUTHID);
			option.setValue(newName);
		 	EStructuralFeature optFeature = umap.eClass().getEStructuralFeature("options");
		 	ICommand optCmd = CommandFactory.INSTANCE.createAddCommand(
		 			FederationUIResources.DATATOOLS_DB2_LUW_FEDERATION_UI_PROPERTIES_REMOTE_AUTHID_CHANGE,
		 			umap, optFeature, option);
			DataToolsPlugin.getDefault().getCommandManager().execute(optCmd);
		}
				
	}
	
	/**
	 * Mirrors onAuthorizationNameChanged for the REMOTE_PASSWORD option, with empty input ignored
	 * in the same way.
	 */
	private void onPasswordChanged(){	 
		// get the contents of the text field
		String newName = passwordText.getText();
		if (newName.length() == 0 || newName.equals("")){
			return;
		}
		
		 LUWUserMapping umap = null;
		 EList umaps = m_server.getUserMappings();
		 
		 if (!umaps.isEmpty() ) {
			Iterator it = umaps.iterator();
			while (it.hasNext()) {
				umap = (LUWUserMapping) it.next();
				if(umap.getServer().getName().equals(m_server.getName())){
					break;		
				}
			}
		}else{
			umap = LUWFactory.eINSTANCE.createLUWUserMapping();
			// Linking the new mapping back to the server is needed because the mapping lookups
			// here and in populateData call umap.getServer().getName().
			umap.setServer(m_server);
			// server user mappings feature
			EStructuralFeature umapFeature = m_server.eClass().getEStructuralFeature(10);
			ICommand umapCmd = CommandFactory.INSTANCE.createAddCommand(
				FederationUIResources.DATATOOLS_DB2_LUW_FEDERATION_UI_PROPERTIES_USERMAPPING_CHANGE,
   	     		m_server, umapFeature, umap);
			DataToolsPlugin.getDefault().getCommandManager().execute(umapCmd);
		}
		 
		// check if there is option with REMOTE_PASSWORD.
		LUWOption option = null;
		EList options = umap.getOptions();
		if(!options.isEmpty() ) {
			Iterator it2 = options.iterator();
			while (it2.hasNext()) {
				option = (LUWOption) it2.next();
				 String name = option.getName();
				 if( name.equals(REMOTE_PASSWORD)){
					 break;
				 }
			}

			// After the scan, option is either the REMOTE_PASSWORD entry or the last entry. Only
			// the first case updates the value in place; the other adds a new option.
			if(option.getName().equals(REMOTE_PASSWORD)){
				if (!option.getValue().equals(newName)) {
					EStructuralFeature optFeature =LUWPackage.eINSTANCE.getLUWOption_Value();
					ICommand optCmd = CommandFactory.INSTANCE.createSetCommand( 
							FederationUIResources.DATATOOLS_DB2_LUW_FEDERATION_UI_PROPERTIES_REMOTE_PASSWORD_CHANGE,
							option,optFeature,newName);	
					DataToolsPlugin.getDefault().getCommandManager().execute(optCmd);
				}
			}else{
				option = LUWFactory.eINSTANCE.createLUWOption();
				option.setName(REMOTE_PASSWORD);
				option.setValue(newName);
				// user mapping options feature
	 	    	EStructuralFeature optFeature = umap.eClass().getEStructuralFeature("options");
             	ICommand optCmd = CommandFactory.INSTANCE.createAddCommand(
            	     FederationUIResources.DATATOOLS_DB2_LUW_FEDERATION_UI_PROPERTIES_REMOTE_PASSWORD_CHANGE,
            	     umap, optFeature, option);
            	DataToolsPlugin.getDefault().getCommandManager().execute(optCmd);
			}
			
		} else {
			// The options list is empty, so the new REMOTE_PASSWORD option is added as the
			// mapping's first option.
			option = LUWFactory.eINSTANCE.createLUWOption();
			option.setName(REMOTE_PASSWORD);
			option.setValue(newName);
           	EStructuralFeature optFeature = umap.eClass().getEStructuralFeature("options");
           	ICommand optCmd = CommandFactory.INSTANCE.createAddCommand(
          	     FederationUIResources.DATATOOLS_DB2_LUW_FEDERATION_UI_PROPERTIES_REMOTE_PASSWORD_CHANGE,
          	     umap, optFeature, option);
          	DataToolsPlugin.getDefault().getCommandManager().execute(optCmd);
		}
				
	}

}
