/*
 * Shows and edits the description of a DB2 XML schema in a tabbed property sheet. update fills a
 * multi-line text field from the model or from a per-schema cache. Leaving the field, or a default
 * selection in it, runs onLeaveText, which writes the text to the database only when it differs
 * from the cached value. The cache maps each schema object to the last text known to be stored,
 * and it is updated together with the model's description after each successful write.
 */
package com.ibm.datatools.server.xml.schema.properties;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.DatabaseConnectionRegistry;
import com.ibm.datatools.db2.zseries.catalog.ZSeriesCatalogXmlSchema;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.server.xml.schema.nls.ServerXMLSchemaMessages;
import com.ibm.db.models.db2.DB2XMLSchema;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * XML Schema comment(description) property
 *
 */
public class Comment extends AbstractGUIElement {
	protected Text		m_propertyNameText;
	private Listener	m_propertyNameTextListener	= null;
	protected CLabel 	m_propertyNameLabel;
	protected DB2XMLSchema xmlSchema;
	/**
	 * Last saved description per schema object. update must store an entry for the current schema
	 * before onLeaveText runs, because the comparison reads it.
	 */
	protected HashMap schemas;
	
	public Comment(Composite composite, TabbedPropertySheetWidgetFactory tabWidgetFactory,Control attachToControl) {
	    
	    		// Create the text control.		
				m_propertyNameText = tabWidgetFactory.createText(composite, "", SWT.WRAP
										| SWT.MULTI);
				FormData data = new FormData();
				// Below another control, the field shares that control's left and right edges,
				// sits 4 pixels lower and is 50 pixels high. On its own, it starts 105 pixels from
				// the left and fills the height minus 4.
				if (attachToControl != null) {
				data.left = new FormAttachment(attachToControl, 0, SWT.LEFT);
				data.right = new FormAttachment(attachToControl, 0, SWT.RIGHT);		
				data.top = new FormAttachment(attachToControl, 4, SWT.BOTTOM);	
				data.height = 50;
				}
				else {
				data.left = new FormAttachment(0, 105);
				data.right = new FormAttachment(100, -5);
				data.top = new FormAttachment(0, 0);
				data.bottom = new FormAttachment(100, -4);	
				data.height = 50;	
				}	
				m_propertyNameText.setLayoutData(data);
				
				// Create the CLabel (Propertyname)
				m_propertyNameLabel = tabWidgetFactory.createCLabel(composite, ServerXMLSchemaMessages.getString("COMMENT_LABEL_TEXTAREA"));
				FormData data2 = new FormData();		
				data2.left = new FormAttachment(0, 0);
				// The label ends 5 pixels before the text field and is aligned with its top.
				data2.right = new FormAttachment(m_propertyNameText, -5);
				data2.top = new FormAttachment(m_propertyNameText, 0, SWT.TOP);	
				m_propertyNameLabel.setLayoutData(data2);		
				
				// Create the listener.
				m_propertyNameTextListener = new Listener() {
					public void handleEvent(Event event) {
						onLeaveText(event);
					}
				};
				
				// Add the listeners to the text field.
				m_propertyNameText.addListener(SWT.FocusOut, m_propertyNameTextListener);
				m_propertyNameText.addListener(SWT.DefaultSelection, m_propertyNameTextListener);
				schemas = new HashMap();
	}

	/**
	 * Doubles single quotes so the value can be used inside an SQL string literal.
	 */
	private static String escapeQuotes(String value) {
		return value == null ? null : value.replaceAll("'", "''");
	}

	/**
	 * This method sets the text of the description.
	 * @param event
	 */
	protected void onLeaveText(Event event) {
		Database database;
		// zSeries catalog schemas hold their database themselves; other schemas reach it through
		// their owning schema.
		if(xmlSchema instanceof ZSeriesCatalogXmlSchema) {
			database = ((ZSeriesCatalogXmlSchema) xmlSchema).getCatalogDatabase();
		} else {
			database = xmlSchema.getSchema().getDatabase();
		}
		// Unchanged text issues no SQL, so moving focus in and out does nothing.
		if(((String)schemas.get(xmlSchema)).equals(this.m_propertyNameText.getText())) {
			return;
		}
		Connection con = DatabaseConnectionRegistry.getInstance().getConnectionForDatabase(database).getSharedConnection();
		Statement statement = null;
		try {			   
				statement = con.createStatement();
					// Non-catalog schemas use COMMENT ON with the qualified name, e.g. ADMIN.PO.
					// zSeries catalog schemas instead update the REMARKS column of the catalog row
					// matched by the schema's name alone.
					if(!(xmlSchema instanceof ZSeriesCatalogXmlSchema)) {
						// Blank or whitespace-only text is stored as a single space, not as an
						// empty literal.
						if(this.m_propertyNameText.getText().trim().length()>0) {					
							String sql = "COMMENT ON XSROBJECT " + xmlSchema.getSchema().getName() +"."+xmlSchema.getName() + " IS '" + escapeQuotes(this.m_propertyNameText.getText()) + "'";
							statement.execute(sql);						
						}
						else {
							String sql = "COMMENT ON XSROBJECT " + xmlSchema.getSchema().getName() +"."+xmlSchema.getName() + " IS ' '";
							statement.execute(sql);
						}						
					}
					else {	
						if(this.m_propertyNameText.getText().trim().length()>0) {						
							String sql = "UPDATE SYSIBM.XSROBJECTS SET REMARKS = '"+escapeQuotes(this.m_propertyNameText.getText())+"' WHERE XSROBJECTNAME = '"+escapeQuotes(xmlSchema.getName()) +"'";
							statement.execute(sql);
						}
						else {
							String sql = "UPDATE SYSIBM.XSROBJECTS SET REMARKS = ' ' WHERE XSROBJECTNAME = '"+escapeQuotes(xmlSchema.getName())+"'";
							statement.execute(sql);		
						}
					}
					
				//Remove the previous entry and insert the new value
				schemas.remove(xmlSchema);
				// The cache and model change only after the statement succeeds. After an
				// SQLException both keep the old text, so the next focus-out compares against it
				// and tries again.
				schemas.put(xmlSchema, this.m_propertyNameText.getText());
				((DB2XMLSchema) xmlSchema).setDescription(this.m_propertyNameText.getText());
		}
		 catch (SQLException sqle) {
			sqle.printStackTrace();
		}
		finally {
			// The statement is closed whether or not the SQL succeeded.
			if (statement != null) {
				try {
					statement.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
		}
	}

	
	
	/**
	 * A schema already in the cache shows its cached text and the model is not read. Otherwise the
	 * model description is shown, with null shown as empty, and then cached. The field is editable
	 * only when isLocal is true.
	 */
	public void update(SQLObject sqlobj, boolean isLocal) {
		xmlSchema = (DB2XMLSchema) sqlobj;
		m_propertyNameLabel.setText(ServerXMLSchemaMessages.getString("COMMENT_LABEL_TEXTAREA"));
		boolean update = true;
		String text = "";

		if (this.schemas.containsKey(sqlobj)){
			m_propertyNameText.setText((String) this.schemas.get(sqlobj));
			update =false;		
		}
		
		if(xmlSchema != null){		  
		    if(update){
			text = xmlSchema.getDescription();
			if(text == null) {
				m_propertyNameText.setText(""); //$NON-NLS-1$
			}
			else {
				m_propertyNameText.setText(text);
			}
			this.schemas.put(this.xmlSchema, m_propertyNameText.getText());
		    }
		}
		m_propertyNameText.setEditable(isLocal);
		
	}	
	
	public Control getAttachedControl() {		
		return m_propertyNameText;
	}

}
