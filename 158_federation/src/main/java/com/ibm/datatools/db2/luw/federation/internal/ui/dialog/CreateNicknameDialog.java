package com.ibm.datatools.db2.luw.federation.internal.ui.dialog;

import com.ibm.datatools.db2.luw.federation.ui.FederationUIResources;
import com.ibm.datatools.db2.luw.federation.ui.IHelpContextIds;
import com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatRemoteTable;
import com.ibm.db.models.db2.luw.util.DatabaseToRemoteServerHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.window.Window;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.graphics.FontMetrics;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.internal.help.WorkbenchHelpSystem;

/**
 * Frame for entering the information of schema name and nicknames
 * 
 */
@SuppressWarnings("restriction")
public class CreateNicknameDialog extends Dialog implements IHelpContextIds{

	// Labels in the create nickname dialog. 
	private static final String SCHEMA_NAME = FederationUIResources.DATATOOLS_DB2_LUW_FEDERATION_UI_SCHEMA_LABEL;
	private static final String NICKNAME = FederationUIResources.DATATOOLS_DB2_LUW_FEDERATION_UI_NICKNAME_LABEL;
    
	// The header title of nickname dialog
	private static final String HEADER_TITLE = FederationUIResources.DATATOOLS_DB2_LUW_FEDERATION_UI_CREATENICKNAME_LABEL;
	
	// The dialog description
	private static final String DLG_DESCRIPTION_STR = FederationUIResources.DATATOOLS_DB2_LUW_FEDERATION_UI_CREATENICKNAME_DESC;
	
	// DB2 default schema names for local DB2 databases
	private static final String[] DB2_SCHEMAS = {
		"SYSIBM",
		"SYSCAT",
		"SYSFUN",
		"SYSPROC",
		"SYSTOOLS",
		"NULLID"
	};
	
	// Widgets
	private Combo comboSchemaName;
	private Text tNickname;
	private Text desc; // description of the dialog
	
	// The text info for schema name and nickname
	private String schemaNameText, nicknameText;
	
	// Indicating the input is valid
	private boolean schema_ok = true, nn_ok = true;

	// The table for which to create the nickname
	private BaseTable thisTable;
	
	/**
	 * Creates controls for modifying the information of schema name and nickname and add listener for each
	 * control. 
	 * @param parentComposite
	 * @return the composite holding the controls
	 */
	private Control createSchemaNicknameInformation(Composite parentComposite) {
        Composite composite = new Composite(parentComposite, SWT.NULL);
        GridLayout gridLayout = new GridLayout();
        gridLayout.numColumns = 2;
        composite.setLayout(gridLayout); 
        composite.setLayoutData(new GridData(GridData.FILL_BOTH));
        	
        // Add the description of the dialog
        desc = new Text(composite, SWT.WRAP|SWT.MULTI|SWT.READ_ONLY);
        desc.setText(getDescription());
        
        desc.setBackground(composite.getBackground());
        
        GridData data = new GridData(GridData.FILL_BOTH);
        data.horizontalSpan = 2;
        data.heightHint = 100;
        desc.setLayoutData(data);
        // The shell is laid out with a temporary height of 100 so that the wrapped description
        // reports its real line count. The hint is then replaced with the measured height.
        composite.getShell().layout(true);
        data.heightHint = calculateFontHeight(desc);
       
        desc.setLayoutData(data);
        
        // Schema name
        Label lSchemaName = new Label(composite,SWT.NULL);
        lSchemaName.setText(SCHEMA_NAME);
        comboSchemaName = new Combo(composite, SWT.BORDER);
        comboSchemaName.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        comboSchemaName.setFocus();
        // The list is filled only when the constructor found a schema name. If the combo stays
        // empty, createContents disables OK.
        if (getSchemaNameInformation()!=null) {
        	setSchemaList();
        }
        comboSchemaName.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				setSchemaNameInformation(comboSchemaName.getText());
				// The OK button is enabled only when both fields are valid. A blank value clears
				// the flag but leaves the last valid text in place.
				if (schema_ok && nn_ok) {
					getButton(Window.OK).setEnabled(true);
				} else {
					getButton(Window.OK).setEnabled(false);
				}
			}        	
        });
        
        // Nickname
        Label lNickname = new Label(composite,SWT.NULL);
        lNickname.setText(NICKNAME);
        tNickname = new Text(composite, SWT.SINGLE|SWT.BORDER);
        tNickname.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        tNickname.setText(getNicknameInformation());
        
        tNickname.addModifyListener(new ModifyListener() {

			public void modifyText(ModifyEvent e){
            	setNicknameInformation(tNickname.getText());
				if (schema_ok && nn_ok) {
					getButton(Window.OK).setEnabled(true);
				} else {
					getButton(Window.OK).setEnabled(false);
				}
            }
		});
		return composite;
    }
	
	/**
	 * Calculate the precise height of the widget (e.g. label,text field)
	 * @param text
	 * @return precise height of the widget
	 */
	public static int calculateFontHeight(Text text){
		// One extra line is added as padding. For example, 2 wrapped lines at a font height of 15
		// px give 3 × 15 = 45 px.
		int lines=text.getLineCount()+1;
		GC gc=new GC(text.getParent());
		gc.setFont(text.getFont());
		FontMetrics fontMetrics=gc.getFontMetrics();
		// The GC is disposed of right after the metrics are read, so that the native resource is
		// released.
		gc.dispose();
		int height=fontMetrics.getHeight();
		return height*lines;	
	}
	
	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.Dialog#createContents(org.eclipse.swt.widgets.Composite)
	 */
    protected Control createContents(Composite parent) {
    	Control contents = super.createContents(parent);
        // An empty combo means no remote schemas were listed. OK starts disabled and focus moves
        // to Cancel. The buttons exist only after super.createContents, so this check has to come
        // after that call.
        if (comboSchemaName.getItemCount()==0) {
        	getButton(Window.OK).setEnabled(false);
        	getButton(Window.CANCEL).setFocus();
        } else {
        	getButton(Window.OK).setFocus();
        }
        return contents;
    }

	/**
     * Set the help context and the title of the shell.
     */
	protected void configureShell(Shell shell) {
        super.configureShell(shell);
        WorkbenchHelpSystem.getInstance().setHelp(shell,
                "com.ibm.datatools.db2.luw.federation.ui.crt_nick_name");
        shell.setText(HEADER_TITLE);
    }

	/**
	 * 
	 * This method creates a dialog area and then creates the
	 * schema and nickname information in it. 
	 */
	protected Control createDialogArea(Composite parent) {
        Composite parentComposite = new Composite(parent, SWT.NONE);
        GridLayout gridLayout = new GridLayout();
        gridLayout.marginHeight = convertVerticalDLUsToPixels(7);
        gridLayout.marginWidth = convertHorizontalDLUsToPixels(7);
        gridLayout.verticalSpacing = convertVerticalDLUsToPixels(4);
        gridLayout.horizontalSpacing = convertHorizontalDLUsToPixels(4);
        parentComposite.setLayout(gridLayout);

        GridData data = new GridData(GridData.FILL_VERTICAL);
        data.widthHint=400;
        parentComposite.setLayoutData(data);
        
        // Create the schema and nickname information
        createSchemaNicknameInformation(parentComposite);

        return parentComposite;
	}
	
	/**
	 * Constructor to create the CreateNicknameDialog.
	 */
	public CreateNicknameDialog(Object remoteTable) {
        super((Display.getCurrent()).getActiveShell());
        // The thisTable field is set only for a PersistentTable or an ECatRemoteTable. Any other
        // argument leaves it null, and the next calls then fail with a NullPointerException.
        setShellStyle(SWT.TITLE | SWT.CLOSE | SWT.BORDER | SWT.APPLICATION_MODAL);
        if (remoteTable instanceof PersistentTable) {
	        this.thisTable = (PersistentTable) remoteTable;
        } else if (remoteTable instanceof ECatRemoteTable) {
        	this.thisTable =(ECatRemoteTable)remoteTable;
        }
        setSchemaNameInformation(thisTable.getSchema().getName());
        // The default nickname is the table name plus "_NN". For example, ORDERS becomes
        // ORDERS_NN.
        setNicknameInformation(thisTable.getName() + "_NN");
	}

    /**
     * schemaNameText accessor - get the value.
     *  
     * @return String
     */
	public String getSchemaNameInformation() {
    	return schemaNameText;
    }
    
	/**
	 * schemaNameText mutator - set value.
	 * @param schemaName
	 */
    public void setSchemaNameInformation(String schemaName) {
    	// A blank or whitespace-only name marks the schema invalid and keeps the previous
    	// schemaNameText. The value is stored untrimmed.
    	if(schemaName == null || schemaName.trim().length() == 0) {
    		schema_ok=false;
    	} else {
    		schema_ok=true;
    		schemaNameText = schemaName;
    	}
    }

    /**
     * nicknameText accessor - get the value.
     * @return String
     */
    public String getNicknameInformation() {
    	return nicknameText;
    }
    /**
     * nicknameText mutator - set value.
     * 
     * @param nickname
     */
    public void setNicknameInformation(String nickname) {
       // A blank nickname marks it invalid and keeps the previous nicknameText, so a getter may
       // return a value the user has since cleared.
       if (nickname == null || nickname.trim().length() == 0) {
    	   nn_ok=false;
       } else {
    	   nn_ok=true;
    	   this.nicknameText = nickname;
       }
    }
    
    /**
     * Get the description of the dialog
     * @return the description text
     */
   public String getDescription() {
	   String localSchemaName = thisTable.getSchema().getName();
       String serverName = null;
       if(thisTable instanceof PersistentTable) {
    	   // For a local PersistentTable, the server name is looked up through the remote server
    	   // mapped to its database.
    	   serverName = DatabaseToRemoteServerHelper.getRemoteServer(thisTable.getSchema().getDatabase()).getLUWServer().getName();
       }
       else if(thisTable instanceof ECatRemoteTable) {
    	   serverName = ((ECatRemoteTable)(thisTable)).getRemoteSchema().getRemoteDatabase().getLUWServer().getName();
       }
       String tableName = thisTable.getName();
       StringBuffer buffer = new StringBuffer();
       buffer.append(serverName).append('.').append(localSchemaName).append('.').append(tableName);
       // The localized description is the pattern, with the text server.schema.table bound into it.
       String descString = NLS.bind(DLG_DESCRIPTION_STR,
    		   new String[] {buffer.toString()});
       return descString;
       
   }
   
   /**
    * Set the schema list i.e. the remote database's schemas to the combo box:
    * a). local schema (same name) has precedence as selection
    * b). otherwise the first schema that is not a default system schema is selected
    * c). all schemas appear in alphabetical order
    * 
    */
   
   public void  setSchemaList() {
	   String localSchemaName = thisTable.getSchema().getName();
       Database db = null;
       if(thisTable instanceof PersistentTable) {
    	   db = DatabaseToRemoteServerHelper.getRemoteServer(thisTable.getSchema().getDatabase()).getLUWServer().getLUWDatabase();
       }
       else if(thisTable instanceof ECatRemoteTable) {
     	   db = ((ECatRemoteTable)(thisTable)).getRemoteSchema().getRemoteDatabase().getLUWServer().getLUWDatabase();
        }
       	   
       // build a sorted list c)
       ArrayList sortedSchemas = new ArrayList();
       for (Iterator iterator=  db.getSchemas().iterator(); iterator.hasNext();) {
    	   Schema localSchema = (Schema)iterator.next();
    	   sortedSchemas.add(localSchema.getName());
       }
       // The sort uses natural String order, which is case-sensitive, so uppercase names sort
       // before lowercase ones.
       Collections.sort(sortedSchemas);

       // now add it to the Combo box, at the same time calculating a default selected
       int selected = -1;
       int i = 0;
       for (Iterator iterator=  sortedSchemas.iterator(); iterator.hasNext();) {
    	   String schema = (String)iterator.next();
           comboSchemaName.add(schema);
           // Only the first schema, in sorted order, that is not in DB2_SCHEMAS becomes the
           // default. The match ignores case.
           if (selected == -1) {
        	   // No default selected yet
    		   int j = 0;
    		   // See if we match the schema names of DB2
    		   while (j<DB2_SCHEMAS.length && !DB2_SCHEMAS[j].equalsIgnoreCase(schema)) {
    			   j++;
    		   }
    		   if (j==DB2_SCHEMAS.length) {
  		           // not one of the DB2 schema names, so select
    			   selected=i;
    		   }
    	   }
    	   i++;
       }
       // A local schema found at any index, including the first, is chosen by name here.
       if (comboSchemaName.indexOf(localSchemaName)>=0) {
    	   comboSchemaName.select(comboSchemaName.indexOf(localSchemaName)); 
       } else {
           // If every schema is a DB2 system schema, or the list is empty, this falls back to
           // index 0. On an empty combo the select call has no effect.
           comboSchemaName.select(selected == -1 ? 0 : selected);
       }
       // This writes the field directly, bypassing setSchemaNameInformation, so schema_ok stays as
       // it was. When nothing is selected, the text is empty.
       schemaNameText = comboSchemaName.getText();
   }
   
}
