package com.ibm.datatools.modeler.properties.column;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeCommand;
import com.ibm.datatools.core.internal.ui.command.DeleteCommand;
import com.ibm.datatools.core.internal.ui.command.KeyMigrationCommand;
import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.common.PropertyUtil;
import com.ibm.datatools.modeler.properties.util.InvalidOperationException;
import com.ibm.datatools.modeler.properties.util.MessageBox;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;

import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Vector;

import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.dbdefinition.PredefinedDataTypeDefinition;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.constraints.UniqueConstraint;
import org.eclipse.datatools.modelbase.sql.datatypes.CharacterSet;
import org.eclipse.datatools.modelbase.sql.datatypes.CharacterStringDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.UserDefinedType;
import org.eclipse.datatools.modelbase.sql.datatypes.XMLDataType;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Column;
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
* Implementation of Datatype Combo box. Contains all the predefined as well as user defined
* types. User defined type names are qualified with their schema name.
*/

public class Datatype extends AbstractGUIElement 
{
	
	/** The preference node used to retrieve plugin settings information */
	protected static final Preferences instanceNode = new InstanceScope().getNode("com.ibm.datatools.core.ui"); //$NON-NLS-1$
	
	// Amount of space between controls, in pixels
	//
	public static int YSPACE = 40;
	
	// The combo box with predefined and user defined types
	//
    private CCombo m_dataTypeComboBox;
	
	// The column that is being edited
	//
	private Column m_column = null;
    
    // The listener for the datatype combobox
	//
	private Listener m_DomainListener = null;
    
    //The listener used to notify the modeler editor of a datatype change/domain change
    //via the DatatypeChangeEvent object
    //
    private Listener m_callbackListener; 

    // Separator between schema name and type name
    //
    private static final String DOT = "."; //$NON-NLS-1$

    private static final String EMPTY_STRING = ""; //$NON-NLS-1$

	/**
	 * Constructor.
	 */
	public Datatype(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl, Listener callbackListener)
	{	
        m_callbackListener = callbackListener;
		CLabel label = factory.createCLabel(composite, "", SWT.NONE);//$NON-NLS-1$
		m_dataTypeComboBox = factory.createCCombo(composite, SWT.READ_ONLY|SWT.DROP_DOWN|SWT.FLAT);

		// Layout the datatype combo
		//
		FormData data = new FormData();
		// The combo starts 110 pixels from the left edge, which leaves room for the label.
		data.left = new FormAttachment(0, 110);
		data.right = new FormAttachment(100,0);
		// 4 pixels below the attached control.
		data.top = new FormAttachment(attachedControl, 4, SWT.BOTTOM);
		m_dataTypeComboBox.setLayoutData(data);
				
		// layout label for datatype combo
		label.setText(ResourceLoader.DATATYPE_LABEL_TEXT);
		data = new FormData();
		data.left = new FormAttachment( 0, 0);
		// for now a static value that subtracts 5
		data.right = new FormAttachment(m_dataTypeComboBox, -5);
		//align to combo center
		data.top = new FormAttachment(m_dataTypeComboBox, 0, SWT.CENTER);
		label.setLayoutData(data);
			
		// Create listener for any change in the datatype/domain combo
		m_DomainListener = new Listener() 
		{
			/**
		     * @see org.eclipse.swt.widgets.Listener#handleEvent(org.eclipse.swt.widgets.Event)
		     */
			public void handleEvent(Event event) 
			{			 
				onDataTypeChanged(m_dataTypeComboBox, event);
			}
		};

		// What happens when the user makes a selection.
		m_dataTypeComboBox.addListener(SWT.Selection, m_DomainListener);
		// What happens when the user confirms the selection.
		m_dataTypeComboBox.addListener(SWT.DefaultSelection, m_DomainListener);
	}

	/**
	 * Clear all controls.
	 */
	public void clearControls() {
        m_dataTypeComboBox.removeAll();
	}

	/**
	 * Updates the controls.
	 */
	public void update(SQLObject obj, boolean readOnly ) {
		
        m_readOnly = readOnly;
		
        // A null object or a column with no table leaves the combo contents untouched; only the
        // cached column is cleared, so later change events have no column to act on.
        if (obj == null || ((Column)obj).getTable() == null) {
			m_column = null;
			return;
		}
        
		m_column = (Column)obj;
		
		clearControls();
		
		// Editable mode lists every choice; read-only mode lists only the current type.
		if (!m_readOnly) {
			Vector v = new Vector();
			final Iterator theDataTypeIterator = AbstractGUIElement.getDBDefinition(
					SQLObjectUtilities.getDatabase(m_column)).getPredefinedDataTypes();
			
            
            while (theDataTypeIterator.hasNext()){
            	// Only the first name of each predefined type definition is offered, so the combo
            	// text must match that first name for the lookup in onDataTypeChanged to find the
            	// type.
            	v.add((String)((PredefinedDataTypeDefinition)theDataTypeIterator.next()).getName().get(0));
            }
            
			Iterator theDomainIterator = PropertyUtil.queryAvailableDependingOnDomains(m_column);
            
			while (theDomainIterator.hasNext()) {
				Object domainObj = theDomainIterator.next();
				// Only user defined types are listed; other objects returned as possible domains
				// are skipped.
				if (domainObj instanceof UserDefinedType){
                    UserDefinedType udt = ((UserDefinedType)domainObj);
                    String udtName = udt.getName();
                    // The schema prefix is added only when the schema name is non-empty, the same
                    // rule used by the read-only branch and the selection lookup.
                    if (udt.getSchema() != null && !udt.getSchema().getName().equals("")) //$NON-NLS-1$
                    	udtName = udt.getSchema().getName() + DOT + udtName;
                    v.add(udtName);
                }
			}
            
            //notify the listener about the column's datatype
            m_callbackListener.handleEvent(new DatatypeChangeEvent(m_column));
            
            String name = EMPTY_STRING;
            // The current type name is built with the same schema-qualified rule as the list
            // entries so that indexOf can find it.
            DataType dataType = m_column.getDataType();
            if ( dataType != null) {
            	name = dataType.getName();
            	
            	if (dataType instanceof UserDefinedType) {
            		UserDefinedType udt = (UserDefinedType) dataType;
            		if (udt.getSchema() != null && !udt.getSchema().getName().equals("")){ //$NON-NLS-1$
                    	name = udt.getSchema().getName() + DOT + name;
            		}
            	}
            }
			

			
			// copy vector stuff into array and sort
			//
           
			String[] datatypeNamesArray = new String[v.size()];
			// Predefined and user defined names share one list and are sorted together without
			// regard to case, so a type named "int" and one named "INT" sort next to each other.
			v.copyInto(datatypeNamesArray);
			// This returns a negative number, zero, or a positive number if first is
			// lexically less than, equal, or more than, the second, ignoring case.
			Comparator comparator = new Comparator(){
				public int compare(Object first, Object second){
					String s1 = first.toString();
					String s2 = second.toString();
						return s1.compareToIgnoreCase(s2);
				}};
			Arrays.sort(datatypeNamesArray,comparator);			
						
			int indx;
		
			m_dataTypeComboBox.setItems(datatypeNamesArray);
			// indexOf needs an exact, case-sensitive match; when the current type is not in the
			// list, its name is written as the combo text instead.
			indx = m_dataTypeComboBox.indexOf(name);
			
			if (indx >= 0) {
				m_dataTypeComboBox.select(indx);
			}
			else {
				m_dataTypeComboBox.setText(name);
			}
			EnableControls(true);

		}
		else {
			
			// show the actual datatype used if the combo box is
			// read only.
			
			DataType dt = m_column.getDataType();
			if (dt != null) {
				String dtName = dt.getName();
				
				if (dt instanceof UserDefinedType) {
            		UserDefinedType udt = (UserDefinedType) dt;
            		// Here the prefix is added only when the schema name is non-empty, as in the
            		// editable branch above.
            		if (udt.getSchema() != null && !udt.getSchema().getName().equals(EMPTY_STRING)){
                    	dtName = udt.getSchema().getName() + DOT + dtName;            		
            		}
            	}
				
				// A type with a null name leaves the combo empty and sends no change event.
				if (dtName != null) {
					m_dataTypeComboBox.add(dtName);
                    //notify the listener about the column's datatype
                    m_callbackListener.handleEvent(new DatatypeChangeEvent(m_column));
					m_dataTypeComboBox.select(0);
				}
			}
			EnableControls(false);
		}
	}

	/**
	 * Implementation of listener for the datatype combo
	 * The event handler for the Datatype combo box.  Should handle when the datatype has changed.
	 * <p>
	 * @param source The widget that caused the event.
	 * @param event The event itself.
	 */
	private void onDataTypeChanged(Object source, Event event) {
		
		CharacterSet charSet = null;
        try {
            DatabaseDefinition dbDef = AbstractGUIElement.getDBDefinition(SQLObjectUtilities.getDatabase(m_column));
			// Predefined types are looked up first; a null result means the selection is taken to
			// be a user defined type.
			PredefinedDataType pdt = dbDef.getPredefinedDataType(m_dataTypeComboBox.getItem(m_dataTypeComboBox
					.getSelectionIndex()));
			String label = ResourceLoader.DATATYPE_CHANGE; 
			DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label);
			if (pdt == null){
				// Check to see if we have a DOMAIN
				//
                Iterator udtIter = SQLObjectUtilities.getDatabase(m_column).getUserDefinedTypes().iterator();
		
				while (udtIter.hasNext()){
					UserDefinedType udt = (UserDefinedType) udtIter.next();
                    
					String udtNm = udt.getName();
					// The name is rebuilt the same way the list entries were built, so the
					// equality test below matches the chosen entry.
					if (udt.getSchema() != null && !udt.getSchema().getName().equals("")){ //$NON-NLS-1$
						udtNm = udt.getSchema().getName() + DOT + udtNm;
					}
					// If no user defined type matches, the composite command stays empty, but it
					// is still executed and the change event is still sent.
					if (udtNm.equals(m_dataTypeComboBox.getItem(m_dataTypeComboBox.getSelectionIndex()))) {
                        // command to set UDT
                        cmd.compose(CommandFactory.INSTANCE.createAddDataTypeCommand(label, m_column, udt));
						break;	
					}
				}								
			}
			else {
                DataType old = m_column.getDataType();
                // A character set belongs to the old character string type, so it is deleted
                // together with the type change.
                if (old instanceof CharacterStringDataType){
                    charSet = ((CharacterStringDataType)old).getCharacterSet();
                    if (charSet != null){
                    	cmd.add(new DeleteCommand(label, charSet));
                    }
                }
				// When the old type is predefined, the nested conversion through PropertyUtil is
				// used; otherwise the new type is simply added.
				if ( old instanceof PredefinedDataType ) {
					// nested command to set to PDT
					PropertyUtil.setColumnDataType(label, cmd, dbDef, m_column, (PredefinedDataType)old, pdt);
					// Remove COLUMN_TRANSFORM_AS_OPTION if it is switching 
					// from XMLDataType to other type.
					if (old instanceof XMLDataType){
						// Finish with removing COLUMN_TRANSFORM_AS_OPTION 
						EAnnotation eAnnotation = 
							m_column.getEAnnotation("COLUMN_TRANSFORM_AS_OPTION"); //$NON-NLS-1$
						// If the annotation is not null, remove it now 
						if(eAnnotation !=null){
							EStructuralFeature feature = EcorePackage.eINSTANCE.getEModelElement_EAnnotations();
							cmd.compose(CommandFactory.INSTANCE.createRemoveCommand(
								label, m_column, feature, eAnnotation));						
						}						
					}					
				}else{
					cmd.compose(CommandFactory.INSTANCE.createAddDataTypeCommand(label, m_column, pdt));
				}
			}
			// migrate the changed key column to the foreign keys that reference it
			if (m_column.isPartOfUniqueConstraint() && instanceNode.getBoolean("COM.IBM.DATATOOLS.CORE.UI.PREFERENCES.KEY.MIGRATION_OPTION",true)){ //$NON-NLS-1$
				for (Iterator itor=((BaseTable)m_column.getTable()).getConstraints().iterator(); itor.hasNext();){
					Object obj = itor.next();
					if (obj instanceof UniqueConstraint){
						UniqueConstraint uc = (UniqueConstraint)obj;
						if (uc.getMembers().contains(m_column)){
							for (Iterator fkItor=uc.getForeignKey().iterator(); fkItor.hasNext();){
								ForeignKey fk = (ForeignKey)fkItor.next();
								EAnnotation annotation=fk.getEAnnotation(RDBCorePlugin.FK_MODELING_RELATIONSHIP);
								// Foreign keys without the modeling relationship annotation are
								// skipped.
								if( annotation != null ) {
									String isIdentifyingString = (String )annotation.getDetails().get(RDBCorePlugin.FK_IS_IDENTIFYING_RELATIONSHIP);
									ICommand keyMigrationCmd = new KeyMigrationCommand(label, uc, fk, Boolean.valueOf(isIdentifyingString), m_column, -1, -1);																			
									// Migration commands that cannot execute are left out, so the
									// rest of the composite command still runs.
									if( keyMigrationCmd.canExecute()) {
										cmd.compose(keyMigrationCmd);
									}
								}
							}
						}
					}
				}
			}
			// All steps run as one composite command, so the change can be undone as a single
			// unit.
			DataToolsPlugin.getDefault().getCommandManager().execute(cmd);	
            m_callbackListener.handleEvent(new DatatypeChangeEvent(m_column, true));
		}
		catch (InvalidOperationException invalidOperation) {
			MessageBox.show(Display.getCurrent().getActiveShell(), 
					invalidOperation.getLocalizedMessage(),
					ResourceLoader.MESSAGE_TITLE);				
			// reset the value
			m_dataTypeComboBox.select(m_dataTypeComboBox.indexOf(m_column.getDataType().getName()));
		}	
		
		
	}

	/**
	 * Returns the actual control attached to the form.
	 * 
	 * @return the attached widget
	 */
	public Control getAttachedControl () {
		return m_dataTypeComboBox;
	}

    /**
     * Enables the UI components in this section.
     */
    public void EnableControls(boolean bState)
    {
    	m_dataTypeComboBox.setEnabled(bState);
    }

}
