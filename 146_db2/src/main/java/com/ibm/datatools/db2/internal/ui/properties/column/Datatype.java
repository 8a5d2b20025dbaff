package com.ibm.datatools.db2.internal.ui.properties.column;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeTransactionalCommand;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.internal.ui.command.KeyMigrationCommand;
import com.ibm.datatools.core.internal.ui.util.TableUtilities;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.db2.IDB2DatabaseService;
import com.ibm.datatools.db2.internal.ui.util.DB2UIUtility;
import com.ibm.datatools.db2.internal.ui.util.TemporalUtility;
import com.ibm.datatools.db2.internal.ui.util.TemporalUtility0;
import com.ibm.datatools.modeler.properties.column.DatatypeChangeEvent;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.common.PropertyUtil;
import com.ibm.datatools.modeler.properties.util.InvalidOperationException;
import com.ibm.datatools.modeler.properties.util.MessageBox;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;
import com.ibm.db.models.db2.DB2Column;
import com.ibm.db.models.db2.DB2Table;
import com.ibm.db.models.db2.GenerateType;
import com.ibm.db.models.db2.luw.LUWHBaseColumn;
import com.ibm.db.models.db2.luw.LUWHadoopColumn;
import com.ibm.db.models.db2.zSeries.ZSeriesColumn;

import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.dbdefinition.PredefinedDataTypeDefinition;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.constraints.UniqueConstraint;
import org.eclipse.datatools.modelbase.sql.datatypes.ArrayDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.CharacterSet;
import org.eclipse.datatools.modelbase.sql.datatypes.CharacterStringDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.RowDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.TimeDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.UserDefinedType;
import org.eclipse.datatools.modelbase.sql.datatypes.XMLDataType;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;
import org.osgi.service.prefs.Preferences;

/**
 * Property sheet element for editing the data type of a column.
 */
@SuppressWarnings("restriction")
public class Datatype extends AbstractGUIElement
{
		
	/**
	 * Preference node of the core UI plug-in
	 */
	protected static final Preferences instanceNode = new InstanceScope().getNode("com.ibm.datatools.core.ui");

	/**
	 * Vertical height taken up by the controls of this object
	 */
	public static int YSPACE = 40;

	//The widget for the column's data type
	private CCombo m_DataTypeComboBox;

	//The column to edit
	private Column m_Column = null;

	//Listener
	private Listener m_DomainListener = null;
	
	private Listener m_callbackListener;
	
	private static final String sm_DOT = ".";
	private static final String sm_EMPTY_STRING = "";
	private static String sm_DATE = "DATE";
	private static String sm_TIMESTAMP = "TIMESTAMP";
	private static String sm_ZSERIES = "DB2 UDB zSeries";
	private static String sm_DB2_UDB = "DB2 UDB";
	
	public Datatype (Composite parent, TabbedPropertySheetWidgetFactory factory, Control root, Listener callbackListener)
	{
		super();

		//Save callback listener.
		m_callbackListener = callbackListener;
		
		//Create widget
		CLabel label = factory.createCLabel(parent, "", SWT.NONE);
		// The combo is read-only, so only list entries can be chosen; onDataTypeChanged relies on
		// there being a valid selection index.
		m_DataTypeComboBox = factory.createCCombo(parent, SWT.FLAT | SWT.READ_ONLY | SWT.DROP_DOWN);
	
		//Attach it to its parent
		FormData data = new FormData();
		// The combo starts 110 pixels from the left edge, leaving room for the label.
		data.left = new FormAttachment(0, 110);
		data.right = new FormAttachment(100, 0);
		data.top = new FormAttachment(0, 0);
		m_DataTypeComboBox.setLayoutData(data);
	
		//Attach label to its parent
		label.setText(ResourceLoader.DATATYPE_LABEL_TEXT);
		data = new FormData();
		data.left = new FormAttachment(0, 0);
		// The label ends 5 pixels before the combo and is centered on it vertically.
		data.right = new FormAttachment(m_DataTypeComboBox, -5);
		data.top = new FormAttachment(m_DataTypeComboBox, 0, SWT.CENTER);
		label.setLayoutData(data);
	
		//Create listeners
		m_DomainListener = new Listener()
		{
			public void handleEvent(Event event)
			{
				onDataTypeChanged(m_DataTypeComboBox,event);
			}
		};
		m_DataTypeComboBox.addListener(SWT.Selection, m_DomainListener);
		// DefaultSelection is handled as well, so pressing Enter applies the change just as a
		// selection does.
		m_DataTypeComboBox.addListener(SWT.DefaultSelection, m_DomainListener); 
	}
	
	/**
	 * Clear controls
	 */
	public void clearControls()
	{
		m_DataTypeComboBox.removeAll();
	}

	/**
	 * Update field with the column selected
	 */
	public void update(SQLObject col, boolean readOnly)
	{
		//If the column is only allowed for readOnly, set the read-only flag to true.
		if(readOnly == false)
		{
			// Only catalog-backed DB2 columns of column-organized tables are forced to read-only.
			if (col instanceof DB2Column && col instanceof ICatalogObject)
			{
				//Check if the column belongs to a column-organized table
				DB2Column db2Col = (DB2Column) col;
				Table table = db2Col.getTable();
				if (TableUtilities.isColumnStore(table))
				{
					readOnly = true;
				}
			}
		}
		m_readOnly = readOnly;
		
		//Assign the column to edit
		if (col != null)
		{
			m_Column = (Column)col;
		
			//Clear entries
			clearControls();

			//If the column is allowed, update the widgets to provide valid data
			if (m_readOnly == false)
			{
				
				//Update the domain selection box
				Vector<String> vDTCollection = new Vector<String>();
				Vector<String> vBealDTCollection = new Vector<String>();

				// The chain assumes the column has a table, schema and database and fails on a
				// detached column.
				Database database = m_Column.getTable().getSchema().getDatabase();
				List<String> hadoopDataTypes = DB2UIUtility.getHadoopTableDataTypes();
				Iterator theDataTypeIterator = AbstractGUIElement.getDBDefinition(m_Column.getTable().getSchema().getDatabase()).getPredefinedDataTypes();
				while (theDataTypeIterator.hasNext())
				{
					//Get the definition if it can be used
					PredefinedDataTypeDefinition theDefinition = (PredefinedDataTypeDefinition) theDataTypeIterator.next();
						
					//Query the definition's name
					String definitionName = (String) theDefinition.getName().get(0);
								
					// Allow adding all predefined data types for columns in a regular table, or only hadoop data types for columns in a hadoop table
				    if (!(m_Column instanceof LUWHadoopColumn || m_Column instanceof LUWHBaseColumn) || hadoopDataTypes.contains(definitionName))
				    {
				        // DATE and TIMESTAMP types are gathered separately for business period
				        // columns; this happens before the compatibility filter, so those types
				        // are listed even if they are skipped for the main list.
				        if (definitionName.contains(sm_DATE) || definitionName.contains(sm_TIMESTAMP))
				            vBealDTCollection.add(definitionName);
				        if (database instanceof IDB2DatabaseService)
				        {
				            // VARCHAR2 and NUMBER are listed only when the database has the
				            // matching compatibility enabled.
				            if ((definitionName.equals("VARCHAR2") && ((IDB2DatabaseService) database).isVarchar2Compatible() == false)
				                    || (definitionName.equals("NUMBER") && ((IDB2DatabaseService) database).isNumberCompatible() == false))
				            {
				                continue;
				            }
				        }
				                
				        vDTCollection.add(definitionName);
				    }
				}

				//Big SQL columns are not allowed to have UDTs as data types.
				if (!DB2UIUtility.isBigSQL(m_Column))
				{
					Iterator theDomainIterator = PropertyUtil.queryAvailableDependingOnDomains(m_Column);
					while(theDomainIterator.hasNext())
					{
						//Get current domain
						Object theDomainObject = theDomainIterator.next();
									
						//  Skip row types and array datatypes
						if((theDomainObject instanceof UserDefinedType &&
							    (!(theDomainObject instanceof RowDataType)) && (!(theDomainObject instanceof ArrayDataType))))
						{
							//Query the definition's name
							String name = ((UserDefinedType)theDomainObject).getName();
							// An empty schema name is left out so the entry does not start with a
							// dot.
							if(((UserDefinedType)theDomainObject).getSchema() != null && !((UserDefinedType)theDomainObject).getSchema().getName().equals(sm_EMPTY_STRING))
							{
								name = ((UserDefinedType)theDomainObject).getSchema().getName() + sm_DOT + name;
							}
							
							//Add it to the domain collection
							vDTCollection.add(name);
						}
					}
				}
					
				// Set currently selected data type
				m_callbackListener.handleEvent(new DatatypeChangeEvent(m_Column));
				
				//Query the data type
				String dtName = sm_EMPTY_STRING;
				DataType dt = m_Column.getDataType();
				if(dt != null)
				{
					dtName = dt.getName();
					if((dt instanceof UserDefinedType &&
						   (!(dt instanceof RowDataType)) && (!(dt instanceof ArrayDataType)) &&
						((UserDefinedType)dt).getSchema() != null))
					{
						// Unlike the combo entries, this prefixes the schema even when its name is
						// empty, which gives a leading dot that indexOf will not find.
						dtName = ((UserDefinedType)dt).getSchema().getName() + sm_DOT + dtName;
					}
				}

				// Select the data type name
				String[] items = null;
				
				//The data type of the Start and End columns of regular business period can be only DATE or TIMESTAMP data types.
				if(col instanceof DB2Column && (TemporalUtility.isBusPeriodBeginColumn((DB2Column)col) || TemporalUtility.isBusPeriodEndColumn((DB2Column)col)))
				{
					items = new String[vBealDTCollection.size()];
					vBealDTCollection.copyInto(items);
				}
				else
				{
					items = new String[vDTCollection.size()];
					vDTCollection.copyInto(items);
				}
				
				//Sort the arrays
	        	Arrays.sort(items, new Comparator() {
	        	    public int compare(Object o1, Object o2) {
	        	    	String s1 = o1.toString();
	        	    	String s2 = o2.toString();
	        	        return s1.compareToIgnoreCase(s2);
	        	    }
	        	});
				m_DataTypeComboBox.setItems(items);
				int i = m_DataTypeComboBox.indexOf(dtName);
				// A type that is not in the list, such as a filtered or unknown name, is still
				// shown as text.
				if (i >= 0)
					m_DataTypeComboBox.select(i);
				else
					m_DataTypeComboBox.setText(dtName);
				
				// Enable control based on column specific view.
				if (TemporalUtility.isColumnDataTypeChangeable(m_Column))
					EnableControls(true);
				else
					EnableControls(false);
			}
			else //Read-only column: show only the current data type.
			{
				//Update data type
				DataType dt = m_Column.getDataType();
				if ((dt != null) && (dt.getName() != null))
				{
					String theName = dt.getName();
					if((dt instanceof UserDefinedType &&
						  (!(dt instanceof RowDataType)) && (!(dt instanceof ArrayDataType))  &&
						  ((UserDefinedType)dt).getSchema() != null) )
					{
						theName = ((UserDefinedType)dt).getSchema().getName() + sm_DOT + theName;
					}
					m_DataTypeComboBox.add(theName);

					// Set currently selected data type
					m_callbackListener.handleEvent(new DatatypeChangeEvent(m_Column));
					// The single entry added above is always at index 0.
					m_DataTypeComboBox.select(0);
				}

				// Disable all controls
				EnableControls(false);
			}
		}
		else //Column is null. Remove all data.
		{
			//Release the column.
			m_Column = null;

			//Clear entries
			clearControls();
		}
	}

	/**
	 * Handle change event of the domain box
	 */
	private void onDataTypeChanged(Object source, org.eclipse.swt.widgets.Event event)
	{
		//If coming from regular select or enter, change command
		try
		{
		  String dataTypeChange = ResourceLoader.DATATYPE_CHANGE;
		  DataToolsCompositeTransactionalCommand cmd = new DataToolsCompositeTransactionalCommand(dataTypeChange);

		  Database database = m_Column.getTable().getSchema().getDatabase();
          DatabaseDefinition dd = AbstractGUIElement.getDBDefinition(database);
		  // The selected combo text is looked up as a predefined type first; a null result means
		  // the entry is a user-defined type name and is resolved in the branch further down.
		  PredefinedDataType pdt = dd.getPredefinedDataType(m_DataTypeComboBox.getItem(m_DataTypeComboBox.getSelectionIndex()));
          // A second lookup gives the history column its own data type instance instead of sharing
          // the one assigned to the current column.
          PredefinedDataType pdtForHistory = dd.getPredefinedDataType(m_DataTypeComboBox.getItem(m_DataTypeComboBox.getSelectionIndex()));
          
		  // Get history table column if temporal table is involved.
		  // Set same datatype for history column if current column is temporal column or history column.
		  Table table = m_Column.getTable();
		  DB2Table historyTable = null;
		  DB2Column historyColumn = null;
		  if (m_Column instanceof DB2Column && m_Column.getTable() instanceof DB2Table)
		  {
		      historyTable = ((DB2Table)table).getHistoryTable();
		      if (historyTable != null)
		      {
		          // History columns are matched by position, so this relies on the history table
		          // listing its columns in the same order as the current table.
		          int colIndex = table.getColumns().indexOf(m_Column);
		          // If the history table has fewer columns than this index, get throws
		          // IndexOutOfBoundsException, which the InvalidOperationException handler below
		          // does not catch.
		          historyColumn = (DB2Column) historyTable.getColumns().get(colIndex);
		      }
		  }
		  
		  //If type chosen is of type char, log that we might have to create a character set if we are on ZSeries.
		  if(dd.getProduct().equalsIgnoreCase(sm_ZSERIES) && pdt != null && pdt instanceof CharacterStringDataType)
          {
              CharacterSet cs =  ((CharacterStringDataType)pdt).getCharacterSet();
              //If the character set is null, create a new one.
              if(cs == null)
              {
                  //Add the character set
                  IDataToolsCommand charSetCommand = CommandFactory.INSTANCE.createAddCharacterSetCommand(ResourceLoader.DATATYPE_CHANGE,(CharacterStringDataType)pdt);
                  if(charSetCommand.canExecute())
                  {
                      cmd.compose(charSetCommand);
                  }
                  
                  // If column has a history column then make a new character set for it
                  if (historyColumn != null)
                  {
                      DataType pHistoryDBType = pdtForHistory;
                      // The history column's new data type is the same character type as the
                      // one chosen for the current column.
                      charSetCommand = CommandFactory.INSTANCE.createAddCharacterSetCommand(ResourceLoader.DATATYPE_CHANGE,(CharacterStringDataType)pHistoryDBType);
                      cmd.compose(charSetCommand);
                  }
              }
          }
		  
		  // If Security Label column is given a datatype other than CHAR, reset asSecurityLabel to false.
		  if(m_Column instanceof ZSeriesColumn)
          {
              ZSeriesColumn column = (ZSeriesColumn)m_Column;
              // This reads the newly selected data type, since the new type is only applied when
              // the composite command executes.
              if (column.isAsSecurityLabel() && !m_DataTypeComboBox.getItem(m_DataTypeComboBox.getSelectionIndex()).equals("CHAR"))
              {
                  EStructuralFeature feature = m_Column.eClass().getEStructuralFeature("asSecurityLabel");
                  cmd.compose(CommandFactory.INSTANCE.createSetCommand("Set asSecurityLabel", m_Column, feature, new Boolean(false)));
              }
          }
		  
		  DataType old = m_Column.getDataType();
		  if(!(pdt == null))
		  {
		      if(old instanceof PredefinedDataType)
		      {
                  // When the old type is predefined, the new type is applied directly through this
                  // call, for the history column as well, instead of being queued in the composite
                  // command.
                  TemporalUtility0.INSTANCE.setCompleteDataType(m_Column, pdt.getName(), historyTable, database, historyColumn);
                  // If previous data type is XMLDataType, it has transform option annotation stored on it. Remove it.
                  if (old instanceof XMLDataType)
                  {
                      EAnnotation oldEAnnotation = m_Column.getEAnnotation("COLUMN_TRANSFORM_AS_OPTION");
                      if (oldEAnnotation != null)
                      {
                          EStructuralFeature feature = EcorePackage.eINSTANCE.getEModelElement_EAnnotations();
                          cmd.compose(CommandFactory.INSTANCE.createRemoveCommand(dataTypeChange,m_Column, feature, oldEAnnotation));
                      }
                  }
		      }
		      else
		      {
		          if (historyColumn != null)
		          {
		              cmd.compose(CommandFactory.INSTANCE.createAddDataTypeCommand(dataTypeChange, historyColumn, pdtForHistory));
		          }
		          cmd.compose(CommandFactory.INSTANCE.createAddDataTypeCommand(dataTypeChange, m_Column, pdt));
		      }
		  }
		  /* User defined data type */
		  else
		  {
		      UserDefinedType theUDT = null;
              // UDT names are rebuilt as "schema.name" in the same way update() builds the combo
              // entries, so the selected text can be matched exactly; a UDT with an empty schema
              // name is matched by its bare name.
              for (Iterator i = m_Column.getTable().getSchema().getDatabase().getUserDefinedTypes()
                      .iterator(); i.hasNext();)
              {
                  UserDefinedType udt = (UserDefinedType) i.next();
                  String name = udt.getName();
                  if (udt.getSchema() != null && !udt.getSchema().getName().equals(sm_EMPTY_STRING))
                      name = udt.getSchema().getName() + sm_DOT + name;
                  if (name.equals(m_DataTypeComboBox.getItem(m_DataTypeComboBox.getSelectionIndex())))
                  {
                      theUDT = udt;
                      break;
                  }
              }
          // If no UDT matches the selected text, no data type command is added, but the key,
          // identity and nullability resets below still run.
          if (theUDT != null)
          {
              cmd.compose(CommandFactory.INSTANCE.createAddDataTypeCommand(dataTypeChange, m_Column, theUDT));
              if (historyColumn != null)
              {
            	  cmd.compose(CommandFactory.INSTANCE.createAddDataTypeCommand(dataTypeChange, historyColumn, theUDT));
              }
          }
		  }
		  
		  if(!PropertyUtil.queryCanBeInPrimaryKeyConstraint(m_Column, database))
    	  {
    		  if(m_Column.isPartOfPrimaryKey())
    		  {
    			  PropertyUtil.setPrimaryKey(m_Column, false);
    			   
    		  }
    	  }
		  // checks whether history column is part of any key
		  if (historyColumn != null && !PropertyUtil.queryCanBeInPrimaryKeyConstraint(historyColumn, database))
		  {
    		  if(historyColumn.isPartOfPrimaryKey())
    		  {
    			  PropertyUtil.setPrimaryKey(historyColumn, false);
    			   
    		  }
		  }
		  
		  //Reset the b_Identity flag if the new type does not allow it.
    	  if(!PropertyUtil.queryCanBeIdentityColumn(m_Column, database))
    	  {
    		  //Command to set the flag.
    		  PropertyUtil.setIdentity(m_Column, false);
    	  }
    	  //Reset the b_Identity flag for history column if the new type does not allow it.
    	  if (historyColumn != null && !PropertyUtil.queryCanBeIdentityColumn(historyColumn, database))
    	  {
    		  //Command to set the flag.
    		  PropertyUtil.setIdentity(historyColumn, false);
    	  }
    	  
          if(!PropertyUtil.queryCanBeInUniqueKeyConstraint(m_Column, database))
          {
              PropertyUtil.setUniqueKey(m_Column, false);
          }
          // checks whether history column is part of any unique constraint
          if (historyColumn != null && !PropertyUtil.queryCanBeInUniqueKeyConstraint(historyColumn, database))
          {
              PropertyUtil.setUniqueKey(historyColumn, false);
           }

    	  if(!PropertyUtil.queryCanBeNullable(m_Column, database))
    	  {
    	    //Command to set the flag.
    	    PropertyUtil.setNullable(m_Column, false);
    	  }
          // checks whether history column is nullable or not
    	  if (historyColumn != null && !PropertyUtil.queryCanBeNullable(historyColumn, database))
    	  {
    	    //Command to set the flag.
    	    PropertyUtil.setNullable(historyColumn, false);
    	  }
    	  
  		// Key migration runs only when the preference is true or unset, since the lookup defaults
  		// to true.
  		if(m_Column.isPartOfUniqueConstraint() && instanceNode.getBoolean("COM.IBM.DATATOOLS.CORE.UI.PREFERENCES.KEY.MIGRATION_OPTION",true))
  		{
  		  Iterator itor = ((BaseTable) m_Column.getTable()).getConstraints().iterator();
  		  while (itor.hasNext()) 
  		  {
  		    Object obj = itor.next();
  		    if (obj instanceof UniqueConstraint) 
  		    {
  		      UniqueConstraint uc = (UniqueConstraint) obj;
  		      // Only unique constraints that include this column can have their foreign keys
  		      // affected by the type change.
  		      if (!uc.getMembers().contains(m_Column)) continue; // Not found in this unique constraint, go to the next one in the loop
  		      Iterator fkItor = uc.getForeignKey().iterator();
  		      while (fkItor.hasNext()) 
  		      {
  		        ForeignKey fk = (ForeignKey) fkItor.next();
  	          EAnnotation anno = fk.getEAnnotation(RDBCorePlugin.FK_MODELING_RELATIONSHIP);
              if (anno == null) continue; // This foreign key does not have annotation, go to the next one in the loop
              String isIdentifyingString = (String) anno.getDetails().get(RDBCorePlugin.FK_IS_IDENTIFYING_RELATIONSHIP);
              // The identifying flag is read from the foreign key's annotation; a missing detail
              // makes Boolean.valueOf return false.
              ICommand cmd1 = new KeyMigrationCommand(dataTypeChange, uc, fk, Boolean.valueOf(isIdentifyingString).booleanValue(), m_Column, -1, -1);
              if(cmd1.canExecute())
              {
                cmd.compose(cmd1);
              }
  		      }
  		    }
  		  }	  			
  		}
  		
          // This repeats the key migration for the matching history column under the same
          // preference.
          if(historyColumn != null && historyColumn.isPartOfUniqueConstraint() && instanceNode.getBoolean("COM.IBM.DATATOOLS.CORE.UI.PREFERENCES.KEY.MIGRATION_OPTION",true))
          {
              Iterator itor = ((BaseTable) historyColumn.getTable()).getConstraints().iterator();
              while (itor.hasNext()) 
              {
                Object obj = itor.next();
                if (obj instanceof UniqueConstraint) 
                {
                  UniqueConstraint uc = (UniqueConstraint) obj;
                  if (!uc.getMembers().contains(historyColumn)) continue; // Not found in this unique constraint, go to the next one in the loop
                  Iterator fkItor = uc.getForeignKey().iterator();
                  while (fkItor.hasNext()) 
                  {
                    ForeignKey fk = (ForeignKey) fkItor.next();
                    EAnnotation anno = fk.getEAnnotation(RDBCorePlugin.FK_MODELING_RELATIONSHIP);
                    if (anno == null) continue; // This foreign key does not have annotation, go to the next one in the loop
                    String isIdentifyingString = (String) anno.getDetails().get(RDBCorePlugin.FK_IS_IDENTIFYING_RELATIONSHIP);
                    ICommand cmd1 = new KeyMigrationCommand(dataTypeChange, uc, fk, Boolean.valueOf(isIdentifyingString).booleanValue(), historyColumn, -1, -1);
                    if(cmd1.canExecute())
                    {
                      cmd.compose(cmd1);
                    }
                  }
                }
              }	               
          }
          
		  // On zSeries, delete the character set of the old character data type
 		  if(dd.getProduct().equalsIgnoreCase(sm_ZSERIES))
		  {
              // The old character set is deleted after the new one has been added, and both happen
              // inside the same composite command.
              if(old != null && old instanceof PredefinedDataType)
              {
                  if(old instanceof CharacterStringDataType )
                  {
                      //Delete the character set
                      IDataToolsCommand charSetCommand = CommandFactory.INSTANCE.createDeleteCharacterSetCommand(ResourceLoader.DATATYPE_CHANGE,(CharacterStringDataType)old);
                      if(charSetCommand.canExecute())
                      {
                          cmd.compose(charSetCommand);
                      }
                      
                      if (historyColumn != null)
                      {
                          DataType oldHistory = historyColumn.getDataType();
                          // As with the add above, the history type is cast without a type check.
                          charSetCommand = CommandFactory.INSTANCE.createDeleteCharacterSetCommand(ResourceLoader.DATATYPE_CHANGE, (CharacterStringDataType)oldHistory);
                          cmd.compose(charSetCommand);
                      }
                  }
              }
              
          }
 		  
 		  if(dd.getProduct().equalsIgnoreCase(sm_DB2_UDB))
		  {
 		      if(m_Column instanceof DB2Column && ((DB2Column) m_Column).isRowChangeTimestamp())
              {
                  // A row change timestamp column must keep a time type, so any other type clears
                  // the flag; a UDT selection also clears it, because pdt is then null.
                  if(!(pdt instanceof TimeDataType))
                  {
                      // This command is replaced on the next lines before it is used.
                      ICommand setDTCommand = new DataToolsCompositeTransactionalCommand(ResourceLoader.COL_ROW_CHANGE_TIMESTAMP_TEXT);
                      EStructuralFeature feature;
                      feature = m_Column.eClass().getEStructuralFeature("rowChangeTimestamp");
                      setDTCommand = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.COL_ROW_CHANGE_TIMESTAMP_TEXT, m_Column, feature, new Boolean(false));
                      cmd.compose(setDTCommand);
                  }
              }
		  }
          
          if(pdt == null || !PropertyUtil.queryCanBeIdentityColumn(m_Column, pdt))
          {
              // Reset the generate type if the new data type is a user defined type or cannot be an identity column
              EStructuralFeature feature = m_Column.eClass().getEStructuralFeature("generationType");
              cmd.compose(CommandFactory.INSTANCE.createSetCommand(ResourceLoader.SEQUENCEDATATYPE_CHANGE, m_Column, feature,GenerateType.ALWAYS_LITERAL));
          }          
          // All queued changes run here as one transactional command, so they can be undone
          // together.
          DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
          
		  // Notify the listener that the data type has changed.
          m_callbackListener.handleEvent(new DatatypeChangeEvent(m_Column, true));
		}
		catch (InvalidOperationException invalidOperation)
		{
			//Show the exception.
			MessageBox.show(Display.getCurrent().getActiveShell(), invalidOperation.getLocalizedMessage(), ResourceLoader.MESSAGE_TITLE);

			//Refresh panel
			m_DataTypeComboBox.select(m_DataTypeComboBox.indexOf(m_Column.getDataType().getName()));
		}
	}

	/**
	 * An interface method which should return the SWT control through which the GUI element derived from this class is connected to its parent panel. This method should 
	 * return one of the following controls (not any other control). A CCombo if this AbstractGUIElement class object represents the selection and display of values through a drop 
	 * down list. A Text object in any of the other cases.
	 */ 
	public Control getAttachedControl()
	{
		return m_DataTypeComboBox;
	}
	
	/**
	 * Set the enabled state of the controls
	 */
	public void EnableControls(boolean bState)
	{
		m_DataTypeComboBox.setEnabled(bState);
	}
}
