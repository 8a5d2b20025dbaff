/*
 * Shows and toggles whether decomposition is enabled for a DB2 XML schema, using a checkbox from
 * PropertyTabCheckboxElement and the Text control it is attached to. update sets the checkbox from
 * the model's decomposition state, decides whether it may be used, and caches the selected and
 * enabled pair per schema. Ticking the box copies the state into the attached text at once.
 * Leaving the box runs ALTER XSROBJECT only when the selection differs from the cache, and after a
 * successful statement both the model and the cache take the new state.
 */
package com.ibm.datatools.server.xml.schema.properties;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.DatabaseConnectionRegistry;
import com.ibm.datatools.db2.zseries.catalog.ZSeriesCatalogXmlSchema;
import com.ibm.datatools.server.xml.schema.nls.ServerXMLSchemaMessages;
import com.ibm.db.models.db2.DB2XMLSchema;
import com.ibm.db.models.db2.DB2XMLSchemaDecomposition;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * XML Schema decomposition property type boolean check box
 *
 */
public class Decomposition extends PropertyTabCheckboxElement implements  SelectionListener {
	
	protected Listener checkboxListener = null;	
	/**
	 * Maps each schema object to a two-element list. Index 0 holds the selection last known to
	 * match the database, and index 1 holds whether the checkbox was enabled.
	 */
	protected HashMap schemas;
	/**
	 * The control passed as attachToControl. widgetSelected and the failure path cast it to Text,
	 * so it must be one.
	 */
	protected Control decompositionText;

	public Decomposition(Composite composite, TabbedPropertySheetWidgetFactory tabWidgetFactory, Control attachToControl) {
		//Create the generic check box with the listeners.
		super(composite,tabWidgetFactory,attachToControl,true);			
		checkboxListener =new Listener() {
			public void handleEvent(Event event) {
				onLeaveText(event);				
			}
		};
		
		m_propertyCheckbox.addListener(SWT.FocusOut, checkboxListener);
		m_propertyCheckbox.addListener(SWT.DefaultSelection, checkboxListener);
		m_propertyCheckbox.addSelectionListener(this);
		
		schemas = new HashMap();
		decompositionText = attachToControl;
	}

	/*
	 * Update decomposition state.
	 */
	protected void onLeaveText(Event event) {
		// zSeries catalog schemas are never altered here. For other schemas, e.g. a cache of
		// [true, true] with the box now unticked, the selections differ and DISABLE DECOMPOSITION
		// runs. The cache must already hold an entry from update.
		if (!(xmlSchema instanceof ZSeriesCatalogXmlSchema) && (((Boolean)((ArrayList)schemas.get(xmlSchema)).get(0)).booleanValue() != this.m_propertyCheckbox.getSelection())) {
			Connection con = DatabaseConnectionRegistry.getInstance().getConnectionForDatabase(xmlSchema.getSchema().getDatabase()).getSharedConnection();      	
        	  Statement statement = null;
        	  try {  
			  	  	statement = con.createStatement();
			  	  	if(this.m_propertyCheckbox.getSelection()) {
						String sql = "ALTER XSROBJECT " + xmlSchema.getSchema().getName() + "." +xmlSchema.getName() 
												+ " ENABLE DECOMPOSITION"; 
						statement.execute(sql);							
						xmlSchema.setDecomposition(DB2XMLSchemaDecomposition.ENABLED_LITERAL);
					  	statement.close();	
              	  }
			  	  else {
			  	  		String sql = "ALTER XSROBJECT " + xmlSchema.getSchema().getName() + "." +xmlSchema.getName() 
							+ " DISABLE DECOMPOSITION"; 
			  	  		statement.execute(sql);
					  	statement.close();
						xmlSchema.setDecomposition(DB2XMLSchemaDecomposition.NOT_ENABLED_LITERAL);
					}
			  	  //Remove the previous entry and insert the new value
					schemas.remove(xmlSchema);				
					// The new entry stores the selection just written and the checkbox's current
					// enabled flag.
					ArrayList list = new ArrayList(2);
					list.add(0,new Boolean(this.m_propertyCheckbox.getSelection()));
					list.add(1,new Boolean(this.m_propertyCheckbox.getEnabled()));
					schemas.put(xmlSchema, list);
        	  }catch(SQLException sqle) {
        	  		// On failure the cache and the model keep the previous state, and the checkbox is restored to it.
        	  		boolean previous = ((Boolean)((ArrayList)schemas.get(xmlSchema)).get(0)).booleanValue();
        	  		this.m_propertyCheckbox.setSelection(previous);
        	  		((Text)decompositionText).setText(previous ? "ENABLED" : "NOT_ENABLED");
        	  		try {
						statement.close();
					} catch (Exception e) {
						
					}
        	  }
			
      	  										
		}
	}

	
	
	/**
	 * An argument that is not a DB2XMLSchema keeps the previously shown schema. Only ENABLED,
	 * NOT_ENABLED and INOPERATIVE (the last in any case) change the checkbox. Any other state
	 * leaves the selection and enabled flag as they were, and those values are cached.
	 */
	public void update(SQLObject sqlobj, boolean isLocal) {
		if(sqlobj instanceof DB2XMLSchema) {
			xmlSchema = (DB2XMLSchema) sqlobj;
		}
		this.m_propertyCheckbox.setText(ServerXMLSchemaMessages.getString("DECOMPOSITION_LABEL_CHECKBOX"));
		if(xmlSchema != null){			
			String text = xmlSchema.getDecomposition().toString();
			if(text == null) {
				this.m_propertyCheckbox.setSelection(false);
				
			}
			else {
					if(text.equals("ENABLED")) {
						this.m_propertyCheckbox.setSelection(true);
						// An enabled schema can be unticked only in a local view.
						this.m_propertyCheckbox.setEnabled(isLocal);
					}
					else if(text.equals("NOT_ENABLED") || text.equalsIgnoreCase("INOPERATIVE")) {				               
                        this.m_propertyCheckbox.setSelection(false);
                        if(!(xmlSchema instanceof ZSeriesCatalogXmlSchema)) {
                            Connection con = DatabaseConnectionRegistry.getInstance().getConnectionForDatabase(xmlSchema.getSchema().getDatabase()).getSharedConnection();      	
                            Statement statement = null;
                      	   try {  
                      	   		// Probe whether decomposition can be enabled, then restore the disabled state
                      	   		statement = con.createStatement();
                      	   		String sql = "ALTER XSROBJECT " + xmlSchema.getSchema().getName() + "." +xmlSchema.getName() 
											+ " ENABLE DECOMPOSITION"; 
								// The checkbox becomes usable only if both statements run without
								// an exception.
								statement.execute(sql);
								sql = "ALTER XSROBJECT " + xmlSchema.getSchema().getName() + "." +xmlSchema.getName() 
									+ " DISABLE DECOMPOSITION"; 
								statement.execute(sql);
								statement.close();	
                      	   		this.m_propertyCheckbox.setEnabled(isLocal);
                      	   }catch(Exception sqle) {
                      	   		try {
									statement.close();
								} catch (Exception e) {									
								}
								// When the probe fails the checkbox is disabled.
								this.m_propertyCheckbox.setEnabled(false);
                      	   }
						}
					}
			}		
			// zSeries catalog schemas stay read-only here, whichever state branch ran above.
			if((xmlSchema instanceof ZSeriesCatalogXmlSchema)) {
				this.m_propertyCheckbox.setEnabled(false);
			}
			// The cache is rewritten on every update, so it holds the state just shown.
			ArrayList list = new ArrayList(2);
			list.add(0,new Boolean(this.m_propertyCheckbox.getSelection()));
			list.add(1,new Boolean(this.m_propertyCheckbox.getEnabled()));			
			this.schemas.put(this.xmlSchema, list);
		}
		
	}	
	
	

	
	// SelectionListener Methods
	public void widgetSelected(SelectionEvent e) {
		// Only events from this checkbox update the attached text, and only in the UI. The
		// database changes later, in onLeaveText.
		if (e.getSource().equals(this.m_propertyCheckbox)){
			if(m_propertyCheckbox.getSelection()) {
			   // Update the detach widget				
              ((Text)decompositionText).setText("ENABLED");
			}
			else {
			   // Update the detach widget				
              ((Text)decompositionText).setText("NOT_ENABLED");
			}
		}		
	}	
	
	/**
	 * Default selection is handled by the listener registered in the constructor.
	 */
	public void widgetDefaultSelected(SelectionEvent e) {
	}
	
}
