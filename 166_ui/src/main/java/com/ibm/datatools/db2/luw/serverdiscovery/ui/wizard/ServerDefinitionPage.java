package com.ibm.datatools.db2.luw.serverdiscovery.ui.wizard;

import com.ibm.datatools.db2.luw.serverdiscovery.model.LUWDiscoveredServer;
import com.ibm.datatools.db2.luw.serverdiscovery.model.LUWDiscoveredServerOption;
import com.ibm.datatools.db2.luw.serverdiscovery.model.LUWDiscoveredServerTypeVersions;
import com.ibm.datatools.db2.luw.serverdiscovery.ui.ServerDiscoveryUIResources;
import com.ibm.datatools.db2.luw.serverdiscovery.ui.UiPlugin;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.CheckboxCellEditor;
import org.eclipse.jface.viewers.ColumnLayoutData;
import org.eclipse.jface.viewers.ColumnPixelData;
import org.eclipse.jface.viewers.ComboBoxCellEditor;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Widget;
import org.eclipse.ui.PlatformUI;

/**
 * This wizard page allows the user to define the server and builds the
 * CREATE SERVER statement for it
 * @generated NOT
 *
 */
public class ServerDefinitionPage extends RDBWizardPage implements Listener, ICellModifier,IStructuredContentProvider
{
  private static final String TITLE = ServerDiscoveryUIResources.DATATOOLS_DB2_LUW_SERVERDISCOVERY_UI_SERVER_PAGE_TITLE;
  private static final String SERVER_NAME = ServerDiscoveryUIResources.DATATOOLS_DB2_LUW_SERVERDISCOVERY_UI_SERVER_NAME;
  private static final String SERVER_TYPE = ServerDiscoveryUIResources.DATATOOLS_DB2_LUW_SERVERDISCOVERY_UI_SERVER_TYPE;
  private static final String SERVER_VERSION = ServerDiscoveryUIResources.DATATOOLS_DB2_LUW_SERVERDISCOVERY_UI_SERVER_VERSION;
  private static final String SERVER_OPTIONS = ServerDiscoveryUIResources.DATATOOLS_DB2_LUW_SERVERDISCOVERY_UI_SERVER_OPTIONS;
  private static final String DB2_GROUP_BOX = ServerDiscoveryUIResources.DATATOOLS_DB2_LUW_SERVERDISCOVERY_UI_SERVER_DB2_GROUPBOX;
  private static final String DB2_USER_ID = ServerDiscoveryUIResources.DATATOOLS_DB2_LUW_SERVERDISCOVERY_UI_SERVER_DB2_USER_ID;
  private static final String DB2_PASSWORD = ServerDiscoveryUIResources.DATATOOLS_DB2_LUW_SERVERDISCOVERY_UI_SERVER_DB2_PASSWORD;
  private static final String CREATE = ServerDiscoveryUIResources.DATATOOLS_DB2_LUW_SERVERDISCOVERY_UI_OPTIONS_CREATE;
  private static final String NAME = ServerDiscoveryUIResources.DATATOOLS_DB2_LUW_SERVERDISCOVERY_UI_OPTIONS_NAME;
  private static final String VALUE = ServerDiscoveryUIResources.DATATOOLS_DB2_LUW_SERVERDISCOVERY_UI_OPTIONS_VALUE;
  private static final String DESCRIPTION = ServerDiscoveryUIResources.DATATOOLS_DB2_LUW_SERVERDISCOVERY_UI_OPTIONS_DESC;
  private static final String NAME_MSG = ServerDiscoveryUIResources.DATATOOLS_DB2_LUW_SERVERDISCOVERY_UI_SERVER_PAGE_NAME_MSG;
  private static final String TYPE_MSG = ServerDiscoveryUIResources.DATATOOLS_DB2_LUW_SERVERDISCOVERY_UI_SERVER_PAGE_TYPE_MSG;
  private static final String VERSION_MSG = ServerDiscoveryUIResources.DATATOOLS_DB2_LUW_SERVERDISCOVERY_UI_SERVER_PAGE_VERSION_MSG;
  private static final String DB2_ID_MSG = ServerDiscoveryUIResources.DATATOOLS_DB2_LUW_SERVERDISCOVERY_UI_SERVER_PAGE_DB2_ID_MSG;
  private static final String DB2_PASSWORD_MSG = ServerDiscoveryUIResources.DATATOOLS_DB2_LUW_SERVERDISCOVERY_UI_SERVER_PAGE_DB2_PASSWORD_MSG;
 
  private LUWDiscoveredServer discoveredServer;
  protected Label serverNameLabel;
  protected Text serverNameText;
  
  protected Label serverTypeLabel;
  protected Combo serverTypeCombo;
  
  protected Label serverVersionLabel;
  protected Combo serverVersionCombo;
  
  protected Group serverOptionsGroup;  
  protected Table serverOptionsTable;
  private TableViewer serverOptionsTableViewer;
  
  protected Group db2UserInfoGroup;
  protected Label userIDLabel;
  protected Text userIDText;
    
  protected Label passwordLabel;
  protected Text passwordText;
    
  protected static String[] headers;
  protected static ColumnLayoutData[] layouts;
  protected static String[] columnProperties = new String[]{ CREATE, NAME, VALUE, DESCRIPTION };
  
  public static final Image CHECKED_ICON = UiPlugin.getDefault().getImage("checkboxselected.gif"); //$NON-NLS-1$
  public static final Image CHECKED_ICON_DISABLED = UiPlugin.getDefault().getImage("checkboxselected_disabled.gif"); //$NON-NLS-1$
  public static final Image UNCHECKED_ICON = UiPlugin.getDefault().getImage("checkboxcleared.gif"); //$NON-NLS-1$

  String wrapperID;
  String name;
  EList typeVersionsList;
  Hashtable typeVersionsHash = new Hashtable();
  EList options;
  private ComboBoxCellEditor valuesEditor = null;
  Hashtable optionValuesTable = new Hashtable();
  Hashtable selectedOptions = new Hashtable();
  int indx = -2;
  String  nameValue;
  String[] choices = new String[0];
  Hashtable setValues = new Hashtable(); 
  
	public ServerDefinitionPage(String name,LUWDiscoveredServer obj) 
	  {
		  this(name, SWT.NULL,obj);
	  }
  
  /**
   * @generated NOT
   */
  public ServerDefinitionPage(String name, int contentOptions,LUWDiscoveredServer obj) 
  {
	super(name);
    discoveredServer = obj;
	setTitle(TITLE);
	initialize();
	dialogSettingInit();
  }
  
  protected void initialize()
  {
	wrapperID = discoveredServer.getWrapperID();
    name = discoveredServer.getName();
    typeVersionsList = discoveredServer.getTypeVersions();
    options = discoveredServer.getDiscoveredOptions();
  }
  
  public void dialogSettingInit() 
  {
  }
  
  /**
   * @generated NOT
   */
  public void createControl(Composite parent) 
  {
    ScrolledComposite sc = RSCCoreUIWidgetFactory.INSTANCE.createScrolledComposite(parent, SWT.BORDER | SWT.V_SCROLL |SWT.H_SCROLL);
    sc.setExpandHorizontal(true);
    sc.setExpandVertical(true);
    Composite composite = RSCCoreUIWidgetFactory.INSTANCE.createComposite(sc, SWT.NONE);
    sc.setContent(composite);    
    
    GridLayout layout = new GridLayout();
    GridData gridData = new GridData(GridData.VERTICAL_ALIGN_FILL | GridData.GRAB_VERTICAL | GridData.HORIZONTAL_ALIGN_FILL | GridData.GRAB_HORIZONTAL);
	layout.numColumns = 2;
	layout.verticalSpacing = 5;
	composite.setLayout(layout);
	composite.setLayoutData(gridData);
	initializeDialogUnits(composite);
    createGUI(composite,RSCCoreUIWidgetFactory.INSTANCE);
    sc.setMinSize(composite.computeSize(SWT.DEFAULT,SWT.DEFAULT));
    setControl(sc);
	addListeners();
	setPageComplete( determinePageCompletion() );
	setControl(sc);
	PlatformUI.getWorkbench().getHelpSystem().setHelp(sc,"com.ibm.datatools.db2.luw.serverdiscovery.ui.crt_serv_def"); //$NON-NLS-1$    
  }  
  
  protected boolean determinePageCompletion()
  {
    setMessage(null);
    if( getName() == null || getName().equals("") ) //$NON-NLS-1$
    {
      setMessage(NAME_MSG);
      return false;
    }
    
    if( getType() == null || getType().equals("") ) //$NON-NLS-1$
    {
      setMessage(TYPE_MSG);
      return false;
    }
    
    if( getVersion() == null || getVersion().equals("") ) //$NON-NLS-1$
    {
      setMessage(VERSION_MSG);
      return false;
    }    
    
    if( userIDText != null && (  getUserID() == null || getUserID().equals("") ) ) //$NON-NLS-1$
    {
      setMessage(DB2_ID_MSG);
      return false;
    }
    
    if( passwordText != null  && ( getPassword() == null || getPassword().equals("") ) ) //$NON-NLS-1$
    {
      setMessage(DB2_PASSWORD_MSG);
      return false;
    }
    
    return true;
  }   
  
  protected void createGUI( Composite parent, RSCCoreUIWidgetFactory factory )
  {
    // server name    
    serverNameLabel = factory.createLabel(parent, SWT.NONE);
    serverNameLabel.setText(SERVER_NAME);
    GridData gd = new GridData();
    gd.verticalAlignment = GridData.BEGINNING;
    serverNameLabel.setLayoutData(gd);
    
    serverNameText = factory.createText(parent, SWT.SINGLE | SWT.BORDER);
    gd = new GridData();
    gd.verticalAlignment = GridData.BEGINNING;
    gd.grabExcessHorizontalSpace = true;
    gd.horizontalAlignment = GridData.FILL;    
    serverNameText.setLayoutData(gd);    
    serverNameText.setText(name);
    
    // server type     
    serverTypeLabel = factory.createLabel(parent, SWT.NONE);
    serverTypeLabel.setText(SERVER_TYPE);
    gd = new GridData();
    gd.verticalAlignment = GridData.BEGINNING;
    serverTypeLabel.setLayoutData(gd);
    
    serverTypeCombo = factory.createCombo(parent, SWT.SINGLE | SWT.BORDER);
    gd = new GridData();
    gd.verticalAlignment = GridData.BEGINNING;
    gd.grabExcessHorizontalSpace = true;
    gd.horizontalAlignment = GridData.FILL;    
    serverTypeCombo.setLayoutData(gd);
    
    for ( int i = 0; i < typeVersionsList.size(); i++ ) 
    {
          LUWDiscoveredServerTypeVersions typeVersions = (LUWDiscoveredServerTypeVersions) typeVersionsList.get(i);
          String aType = typeVersions.getType();
          serverTypeCombo.add(aType);
          EList versions = typeVersions.getVersions();
          typeVersionsHash.put(aType,versions);
    }
    
    // server version
    serverVersionLabel = factory.createLabel(parent, SWT.NONE);
    serverVersionLabel.setText(SERVER_VERSION);
    gd = new GridData();
    gd.verticalAlignment = GridData.BEGINNING;
    serverVersionLabel.setLayoutData(gd);
    
    serverVersionCombo = factory.createCombo(parent, SWT.SINGLE | SWT.BORDER);
    gd = new GridData();
    gd.verticalAlignment = GridData.BEGINNING;
    gd.grabExcessHorizontalSpace = true;
    gd.horizontalAlignment = GridData.FILL;    
    serverVersionCombo.setLayoutData(gd);
    
    // server options panel
    Group serverOptionsGroup = factory.createGroup(parent, SERVER_OPTIONS, SWT.NONE); 
    gd = new GridData( GridData.FILL_HORIZONTAL );
    gd.horizontalSpan = 2;
    GridLayout layout = new GridLayout();
	layout.numColumns = 2;
	serverOptionsGroup.setLayoutData(gd);
    serverOptionsGroup.setLayout(layout);
    
    // server options table
	serverOptionsTable = createTable(serverOptionsGroup, factory);
	gd = GridUtil.createFill();
	serverOptionsTable.setLayoutData(gd);
    
    // DB2 user info group for the DRDA wrapper
    if( wrapperID.equalsIgnoreCase("DRDA"))  //$NON-NLS-1$
    {
    	Group db2UserInfoGroup = factory.createGroup(parent, DB2_GROUP_BOX, SWT.NONE); 
    	gd = new GridData( GridData.FILL_HORIZONTAL );
    	gd.horizontalSpan = 2;
    	layout = new GridLayout();
    	layout.numColumns = 2;
    	db2UserInfoGroup.setLayoutData(gd);
    	db2UserInfoGroup.setLayout(layout);
    
    	// server user id
    	userIDLabel = factory.createLabel(db2UserInfoGroup, SWT.NONE);
    	userIDLabel.setText(DB2_USER_ID);
    	gd = new GridData();
    	userIDLabel.setLayoutData(gd);
    
    	userIDText = factory.createText(db2UserInfoGroup, SWT.SINGLE | SWT.BORDER);
    	gd = new GridData();
    	gd.grabExcessHorizontalSpace = true;
    	gd.horizontalAlignment = GridData.FILL;
    	userIDText.setLayoutData(gd);

    	// server password
    	passwordLabel = factory.createLabel(db2UserInfoGroup, SWT.NONE);
    	passwordLabel.setText(DB2_PASSWORD);
    	gd = new GridData();
    	passwordLabel.setLayoutData(gd);
    	
    	passwordText = factory.createText(db2UserInfoGroup, SWT.SINGLE | SWT.BORDER);
    	passwordText.setEchoChar('*');    	
    	gd = new GridData();
    	gd.grabExcessHorizontalSpace = true;
    	gd.horizontalAlignment = GridData.FILL;
    	passwordText.setLayoutData(gd);

    }
  }

	protected void addListeners()
	{
      serverNameText.addListener(SWT.Modify,this);
      serverTypeCombo.addListener(SWT.Modify,this);
      serverVersionCombo.addListener(SWT.Modify,this);
	  if( userIDText != null && passwordText != null )
	  {
		userIDText.addListener(SWT.Modify,this);
        passwordText.addListener(SWT.Modify,this);
	  }
	  serverOptionsTable.addListener(SWT.Selection,this);
	}
	
  protected Group createGroup(Composite parent, String textKey, RSCCoreUIWidgetFactory factory, int numColumns) 
  {    
    Group group =factory.createGroup(parent, textKey, SWT.NONE);
    
    GridLayout layout = new GridLayout();
	layout.numColumns = numColumns;
	layout.marginWidth = 5;
	layout.marginHeight = 5;
    group.setLayout(layout);
    
    return group;
  }    
    
  protected Table createTable(Composite parent, RSCCoreUIWidgetFactory factory) 
  {
	Table table = factory.createTable(parent, SWT.BORDER | SWT.FULL_SELECTION | SWT.V_SCROLL
			| SWT.H_SCROLL | SWT.SINGLE);
	 table.setLinesVisible(true);
	 table.setHeaderVisible(true);
	 table.setLayoutData(GridUtil.createFill());
	 TableLayout layout = new TableLayout();
	 table.setLayout(layout);
	 if (headers == null) {
	   headers = new String[] 
	            { 
		        CREATE,
				NAME,
				VALUE,
				DESCRIPTION
			 };
		 }
		 if (layouts == null) {
		   layouts = new ColumnLayoutData[] {
		     new ColumnPixelData(60, true),
		     new ColumnPixelData(150, true),
		     new ColumnPixelData(65, true),
		     new ColumnPixelData(480, true)
		  };
		 }
		 TableColumn[] columns = new TableColumn[headers.length];
		 for (int i = 0; i < headers.length; i++) 
		 {
		 	layout.addColumnData(layouts[i]);
		 	TableColumn tc = new TableColumn(table, SWT.LEFT, i);
		 	tc.setResizable(layouts[i].resizable);
		 	tc.setText(headers[i]);
		 	columns[i] = tc;
		 }
		 serverOptionsTableViewer = createTableViewer(table);
	     table.setData(serverOptionsTableViewer);
		 return table;
	 }
	 
	 protected TableViewer createTableViewer(Table table) {
		  TableViewer currentViewer = new TableViewer(table);
		  currentViewer.setContentProvider(this);
		  currentViewer.setInput(table);
		  currentViewer.setColumnProperties(columnProperties);
	      CellEditor[] editors = new CellEditor[4];		  
		  editors[0] = new CheckboxCellEditor(table);
		  editors[1] = new TextCellEditor(table);
		  valuesEditor = new ComboBoxCellEditor(table, new String[] {});
		  editors[2] = valuesEditor;
		  editors[3] =  new TextCellEditor(table);
		  currentViewer.setCellEditors(editors);
		  currentViewer.setLabelProvider(new TableLabelProvider(table));
		  currentViewer.setCellModifier(this);
		  Vector allRows =  getRows();
		  for (int i = 0; i < allRows.size(); i++)
		  {
			   TableItem item = new TableItem(table, SWT.NONE);
			   Object[] row =(Object[]) allRows.elementAt(i);
			   item.setData(row);
			    if (((Boolean)row[0]).booleanValue())
			    	item.setImage(0,(Image)CHECKED_ICON_DISABLED);
			    else
			    	item.setImage(0,(Image)UNCHECKED_ICON);
			   
			    item.setText(1,(String)row[1]);
			    //the option's only value, if it has just one
			    if(((String)row[2]).length() > 0)				
			    item.setText(2,(String)row[2]);
			    //otherwise the default value
			    else if(((String)row[5]).length() > 0)
			    	item.setText(2,(String)row[5]);
			    item.setText(3,(String)row[3]);
		    }
		  return currentViewer;
		 }	 
	 
	 public void update(SQLObject obj, boolean readOnly) {
	   }
	 
	 public Vector getRows()
	 {
		 Vector allRows = new Vector();
		 String[] optVals = null;
		 String defaultValue = null;		 
		 for (int i = 0; i < options.size(); i++) 
		 {
		     LUWDiscoveredServerOption opt = (LUWDiscoveredServerOption) options.get(i);
		     String optName = opt.getName();
		     EList optValues = opt.getValues();
		     defaultValue = opt.getDefaultValue();
		     if((!optValues.contains(defaultValue))&&(!defaultValue.equals("")))
		     {
		    	 optValues.add(defaultValue);
		     }
		     
		     optVals = new String[optValues.size()];
		     for (int j = 0; j < optValues.size(); j++) 
		     {
		    	 optVals[j] = (String) optValues.get(j);
		     }
		     String optDes = opt.getDescription() + opt.getHint();
		     boolean isRequired = opt.isIsRequired();
		     Boolean requiredOpt = new Boolean(isRequired);          
		     if(optVals.length == 1)
		     { 
		    	 optVals = new String[] { optVals[0]};
		    	 if(isRequired)
		    	 {
		    		 selectedOptions.put(optName,optVals[0]);
		    		 allRows.add(new Object[]{Boolean.TRUE,optName,optVals[0],optDes,requiredOpt,defaultValue});
		    	 }
		    	 else
		    		 allRows.add(new Object[]{Boolean.FALSE,optName,optVals[0],optDes,requiredOpt,defaultValue});
		     }
		     else
		    	 if(isRequired)
		    	 {
		    		 selectedOptions.put(optName,defaultValue);			     
				     allRows.add(new Object[]{Boolean.TRUE,optName,"",optDes,requiredOpt,defaultValue});
		    	 }
		    	 else
				     allRows.add(new Object[]{Boolean.FALSE,optName,"",optDes,requiredOpt,defaultValue});
		     //Mapping the given value for the option 
		     optionValuesTable.put(optName,optVals);
		     setValues.put(optName,defaultValue);
		 }
		 return allRows;
	 }
	 
		public Object getValue(Object element, String property) {
			   int i = getColumnIndex(property);
			   Object[] data = (Object[]) element;
			   nameValue = data[1].toString();
			   if (property.equals(CREATE)) 
			   {
				   //an unchecked option is selected with its current value
			       if(!((Boolean) data[0]).booleanValue())
			       {
			    	   String str = new String();
			    	   if (data[2] instanceof String) 
			    	   {
			    		    str = (String) data[2];
			    			if(!(str.length() > 0))
			    				str = (String) data[5];
			    			
			    	   } else if (data[2] instanceof Integer) 
			    	   {
                            Integer h = new Integer(data[2].toString());
			    			   int in = h.intValue();
			    			   choices = getChoices(data[1].toString());
			    			   if (choices.length > 0) 
			    			   {
			    			     str = choices[in];
			    			   }
			    	   }
			    	   selectedOptions.put(data[1].toString(), str);
			    	   return new Boolean(false);
			       }
			       else
			       {	                      
			    	   if(selectedOptions.containsKey(data[1].toString()))
			    	   	selectedOptions.remove(data[1].toString());
			    	   if(!(data[2] instanceof String) && data[2] instanceof Integer)
			    	    return new Boolean(true);	   
			       }
			   }
			   if(property.equals(VALUE))
			   { 
				   String[] vals = (String[]) optionValuesTable.get(nameValue);
				   valuesEditor.setItems(vals);
				   if(vals.length == 1)
				   	return new Integer(0);
				   String[] items = valuesEditor.getItems();
				   String setValue = (String)setValues.get(nameValue);
				   int k = -1;
				   for (int j = 0; j < items.length; j++) 
				   {
					  String val = items[j];
					  if(val.equals(setValue))
						  k = j;
					  
				   }
					   
				   return new Integer(k);
			   }
			   if (i > -1) {
			     return ((Object[]) element)[i];
			   } else {
			     return ""; //$NON-NLS-1$
			   }
			 }
	    
	 public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	   //Do Nothing here
	   }

	 public boolean canModify(Object element, String property) 
	 {
		 Object[] item = (Object[])element;
		 if(((Boolean)item[4]).booleanValue() && property.equals(CREATE))
		  return false;
		 if (property.equals(CREATE) || property.equals(VALUE)) 
		 {
			    
		         return true;
		 }
		 return false;
		}

	  public void modify(Object element, String property, Object value) 
	  {
		  int i = getColumnIndex(property);
		  TableItem item = (TableItem) element;
		  Object[] data = (Object[]) item.getData();
		  nameValue = (String)data[1];
		  String[] choices = getChoices( nameValue);
		  String cellVal = ((CCombo)valuesEditor.getControl()).getText();
		  if(property.equals(VALUE) && value.toString().equals("-1") && cellVal.length() <= 0)
		  {
			  item.setText(i,(String)data[5]);
			  setValues.put(nameValue,(String)data[5]);
			  return;
		  }
		  else
		  {  
		  if (i > -1) {
			     data[i] = value;
			     switch (i) {
			     case 0:
			       item.setImage(i, ((Boolean) value).booleanValue() ? CHECKED_ICON : UNCHECKED_ICON);
			       break;
			     case 2:
			         nameValue = (String) data[1]; 
			    	 choices = getChoices(nameValue);
			    	 String str = new String();
			    	 if(((Integer) value).intValue() > -1){
			    	 str = (String) choices[((Integer) value).intValue()];
                     item.setText(i, str );
                     setValues.put(nameValue, str);       	                     
			       }
			       else
			       {
			    	 str = ((CCombo)valuesEditor.getControl()).getText();
			    	 item.setText(i, str);
			    	 data[i] = str;
			    	 setValues.put(nameValue, str);
			       }
			       if(selectedOptions.containsKey(data[1].toString())){
			    	   selectedOptions.put(data[1].toString(), str);
			       }       
			       
			       break;
			      
			     default:
			       item.setText(i, value.toString());
			       break;
			     }
			   }
		  }
			  
		 }
	public String[] getChoices(String option) {
		    choices = (String[]) optionValuesTable.get(option);

		    return choices;
		  }
	protected int getColumnIndex(String property) {
		   int retVal = -1;

		   for (int i = 0; i < columnProperties.length; i++) 
		   {
		     if (columnProperties[i] == property) 
		     {
		    	 retVal = i;
		       break;
		     }
		   }

		   return retVal;
		 }
	
	public Object[] getElements(Object inputElement) 
	{
	     Table table = (Table) inputElement;
	     TableItem[] items = table.getItems();
	     Object[] elements = new Object[items.length];
	     for (int i = 0; i < items.length; i++) 
	     {
	       elements[i] = items[i].getData();
	     }
	     return elements;
	   }	
	
  public void handleEvent(Event e) {
    Widget source = e.widget;
    if (source == serverTypeCombo)
    {
      serverVersionCombo.removeAll();
      EList versions = (EList) typeVersionsHash.get(serverTypeCombo.getText());
      if (versions != null)
      {
        for (int i=0; i<versions.size(); i++)
        {
          String aVersion = (String) versions.get(i);
          serverVersionCombo.add(aVersion);
        }        
      }   
    }
    this.setPageComplete( this.determinePageCompletion() );
  }
	
  public String getName()
  {
    return serverNameText.getText();
  }
  
  public String getType()
  {
    return serverTypeCombo.getText();
  }
  
  public String getVersion()
  {
    return serverVersionCombo.getText();
  }
	
  public EList getOptions()
  {
    return options;
  }
  
  public String getOptionsClause()
  {
	Hashtable options = getSelectedOptions();
	String stmt = new String();
    stmt = " OPTIONS (";
  Enumeration optionsEnum = options.keys();

  while (optionsEnum.hasMoreElements()) {
    String optionName = (String) optionsEnum.nextElement();
    
    if (!(options.get(optionName).equals(""))) { //$NON-NLS-1$
      stmt += " ADD "; //$NON-NLS-1$
      // single quotes inside the value are doubled for the SQL literal
      stmt += " " + optionName + " '" + String.valueOf(options.get(optionName)).replace("'", "''") + "' , " ; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
    }
  }
  // no option was added, so there is no clause
  int lastComma = stmt.lastIndexOf(',');
  if (lastComma < 0)
    return ""; //$NON-NLS-1$
  stmt = stmt.substring(0, lastComma);
  stmt += ") "; //$NON-NLS-1$
  
  return stmt;
  }

  public Hashtable getSelectedOptions()
  {
	  return selectedOptions;
  }
  
  public String getUserID()
  {
    if (userIDText != null)
    	return userIDText.getText(); 
    else
    	return null;
  }
  
  public String getPassword()
  {
    if (passwordText != null)
    	return passwordText.getText(); 
    else
    	return null;
  }
  
  public String createDiscoveredServer()
  {
	  String wrapperName = wrapperID;
	  
	  //the DDL expects MSSQLODBC3 for the MSSQL3 wrapper
	  if(wrapperID.equalsIgnoreCase("MSSQL3"))  //$NON-NLS-1$
		  wrapperName = "MSSQLODBC3";//$NON-NLS-1$
	  
	  // single quotes inside the version are doubled for the SQL literal
	  String sql = "CREATE SERVER "+this.getName()+" TYPE "+this.getType()+" VERSION '"+this.getVersion().replace("'", "''")+"' WRAPPER "+wrapperName;  //$NON-NLS-1$  //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$
	  if(wrapperID.equalsIgnoreCase("DRDA"))  //$NON-NLS-1$
	  {
	    // double quotes inside the password are doubled for the delimited value
	    sql += " AUTHID "+this.getUserID()+" PASSWORD \""+this.getPassword().replace("\"", "\"\"")+"\" "; //$NON-NLS-1$  //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
	  }
	  sql += this.getOptionsClause();
	  return sql;
  }
  
  public LUWDiscoveredServer getDiscoveredServer()
  {
    return discoveredServer;
  }

  
  protected class TableLabelProvider extends LabelProvider implements ITableLabelProvider
  {
    public static final String copyright = "(c) Copyright Sample Vendor 2000, 2004."; //$NON-NLS-1$
    
    protected Table table;
      
    public TableLabelProvider(Table table)
    {
      this.table = table;
    }
    
    public Image getColumnImage(Object element, int columnIndex)
    {
      Image image = null;
    
      if (columnIndex == 0)
      {
        Boolean checked = (Boolean) ((Object[]) element)[columnIndex];
        image = checked.booleanValue() ? ServerDefinitionPage.CHECKED_ICON : ServerDefinitionPage.UNCHECKED_ICON;
      }
    
      return image;
    }
  
    public String getColumnText(Object element, int columnIndex)
    {
      if (columnIndex > 0)
      {
        Object cell = ((Object[]) element)[columnIndex];
        
        if (cell instanceof String)
        {
        	return (String) cell;
        } 
        else if ( cell instanceof Integer )
        {
        	int i = ((Integer) cell).intValue();
        	if ( i > -1 )
        	{
        		String opt = ((Object[]) element)[1].toString();
        		String[] vals = (String[]) optionValuesTable.get(opt);
        		for (int k = 0; k < vals.length; k++) 
				 {
       	      
				 }
        		    
        		return vals[i];
        	}
        }
      }
      return ""; //$NON-NLS-1$
    }    
  }
  
}
