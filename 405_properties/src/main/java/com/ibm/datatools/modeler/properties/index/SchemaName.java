/*
 * Shows an index's schema in a read-only drop-down and its system-generated flag in a checkbox,
 * and turns user edits into set commands run through the plugin's command manager. update fills
 * the combo with every schema of the index's database and selects the current one. Picking an
 * entry looks up the schema of that name and sets it on the index. Toggling the checkbox sets the
 * flag only when it differs from the model. Read-only mode disables both controls.
 */
package com.ibm.datatools.modeler.properties.index;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.internal.core.util.ModelHelper;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;

import java.util.Iterator;

import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class SchemaName extends AbstractGUIElement {
	/**
	 * Index being shown; update sets it (null when given null) and both change handlers read it.
	 */
	private Index m_Index = null;
	private CCombo m_schemaCombo = null;
	/**
	 * One listener serves both Selection and DefaultSelection, so either way of choosing an entry
	 * runs onSchemaChanged.
	 */
	private Listener m_schemaListener = null;
	private Button m_systemGenCheckbox;
	/**
	 * Set only by the four-argument constructor; when present, update enables the checkbox by
	 * resource-set membership instead of by vendor.
	 */
	private GeneralIndexDetails m_generalIndexDetails;

	public SchemaName(Composite composite, TabbedPropertySheetWidgetFactory factory, Control cntrl) {
		super();
		// Create ccombo
		m_schemaCombo = factory.createCCombo(composite, SWT.FLAT | SWT.READ_ONLY | SWT.DROP_DOWN);
		FormData fd = new FormData();
		// The combo starts 110 pixels from the left edge, leaving that band for the label, and
		// stretches to the right edge.
		fd.left = new FormAttachment(0,110);
		fd.right = new FormAttachment(100, 0);
		fd.top = new FormAttachment(0, 0);
		m_schemaCombo.setLayoutData(fd);

		// Create label
		Label schemaLabel = factory.createLabel(composite, ResourceLoader.SCHEMA_LABEL_TEXT);
		fd = new FormData();
		fd.left = new FormAttachment(0, 0);
		// The label ends 5 pixels before the combo and is vertically centred on it.
		fd.right = new FormAttachment(m_schemaCombo, -5);
		fd.top = new FormAttachment(m_schemaCombo, 0, SWT.CENTER);
		schemaLabel.setLayoutData(fd);

		m_schemaListener = (new Listener() {
			public void handleEvent(Event event) {
				onSchemaChanged(m_schemaCombo, event);
			}
		});
		m_schemaCombo.addListener(SWT.Selection, m_schemaListener);
		m_schemaCombo.addListener(SWT.DefaultSelection, m_schemaListener);
		
		m_systemGenCheckbox = factory.createButton(composite, "", SWT.FLAT | SWT.CHECK);
		m_systemGenCheckbox.setSize(new Point(120,23));
		m_systemGenCheckbox.setText(ResourceLoader.SYSTEM_GENERATED_INDEX_LABEL_TEXT);
		fd = new FormData();
		fd.left = new FormAttachment(0, 0);
		// The checkbox sits directly below the combo, at the left edge.
		fd.top = new FormAttachment(m_schemaCombo, 0);
		m_systemGenCheckbox.setLayoutData(fd);
		
		m_systemGenCheckbox.addSelectionListener(new SelectionListener(){
			public void widgetSelected(SelectionEvent e) {
				onSystemGeneratedSelected(e);
				
			}
			// Default selection is ignored; only widgetSelected updates the model.
			public void widgetDefaultSelected(SelectionEvent e) {
			}				
		});
	}

	public SchemaName(Composite composite, TabbedPropertySheetWidgetFactory widgetFactory, Control object, GeneralIndexDetails generalDetails) {
		this(composite, widgetFactory, object);
		m_generalIndexDetails = generalDetails;
	}
	
	public void update(SQLObject obj, boolean isReadOnly) {
		m_readOnly = isReadOnly;
		if (obj != null) {
			// Clearing first matters because populateSchemas only appends, so entries would pile
			// up across updates.
			clearControls();

			m_Index = (Index)obj;
			Database db = SQLObjectUtilities.getDatabase(m_Index);
			// The vendor check ignores case; for this vendor the checkbox is disabled and its
			// selection left as it was.
			if (db != null && db.getVendor().equalsIgnoreCase("MySQL"))
			{
				this.m_readOnly = isReadOnly;
				this.m_systemGenCheckbox.setEnabled(false);
			}
			else
			{
				this.m_systemGenCheckbox.setEnabled(true);
				this.m_systemGenCheckbox.setSelection(m_Index.isSystemGenerated());			
			}
			// This overrides the vendor choice above, so with a details section even that vendor's
			// checkbox can become enabled.
			if (m_generalIndexDetails != null) {
				Index index = (Index)obj;
				if (EMFUtilities.hasResourceInResourceSet(index)) {
					m_systemGenCheckbox.setEnabled(true);
				}
				else {
					m_systemGenCheckbox.setEnabled(false);
				}
			}
			// Populate the combo
			Schema schema = null;
			// The index's own schema wins; otherwise its table's schema is used, and if neither
			// exists the combo stays empty.
			schema = m_Index.getSchema();
			if( schema != null ) {
				populateSchemas( schema );
			}
			else {
				Table table = m_Index.getTable();
				if( table != null ) {
					schema = table.getSchema();
					if( schema != null ) 
						populateSchemas( schema );
				}
			}
		}
		else {
			m_Index = null;
			clearControls();
		}
		
		// Controls are disabled only when read-only; otherwise the schema combo is enabled again
		// (the checkbox is set above, from the vendor and the details section).
		if(m_readOnly) 
			EnableControls(false);
		else
			m_schemaCombo.setEnabled(true);
		
	}

	private void populateSchemas(Schema schema) {

		Database database = SQLObjectUtilities.getDatabase( schema );
		if( database == null )
			return;

		// Items follow the order getSchemas returns; when names repeat, indexOf below selects the
		// first match.
		Iterator itor = ModelHelper.getSchemas( database ).iterator();
		while( itor.hasNext() ) {
			m_schemaCombo.add(((Schema)itor.next()).getName());
		}

		// Now set the selection in the combo
		m_schemaCombo.select(m_schemaCombo.indexOf( schema.getName() ));
	}

	public void clearControls() {
		m_schemaCombo.removeAll();
	}

	private void onSystemGeneratedSelected( SelectionEvent e )
	{	
		boolean isSysGenerated =  m_systemGenCheckbox.getSelection();
		
		// Comparing with the model means re-selecting the same state issues no command and adds no
		// undo entry.
		if( isSysGenerated != m_Index.isSystemGenerated() ) {
			
		   // Feature id 12 is the index's system generated flag
		   EStructuralFeature esf = m_Index.eClass().getEStructuralFeature( 12 );
		   ICommand cmd = CommandFactory.INSTANCE.createSetCommand( ResourceLoader.SYSTEM_GENERATED_INDEX_CHANGE, m_Index, esf, new Boolean(isSysGenerated) );
		   DataToolsPlugin.getDefault().getCommandManager().execute( cmd );
		}
	}
	
	/**
	 * Reaches the database through the index's table schema, not through the index's own schema;
	 * if that schema or its database is null, nothing changes.
	 */
	private void onSchemaChanged( Object source, Event event ) {
		// Retrieve the owning schema
		Schema owningSchema = ((Index)m_Index).getTable().getSchema();
		if( owningSchema == null )
			return;

		Database db = SQLObjectUtilities.getDatabase( owningSchema );
		if( db == null )
			return;

		// Now get the new schema object
		Iterator itor = ModelHelper.getSchemas( db ).iterator();
		while( itor.hasNext() ) {
			Schema schema = (Schema)itor.next();

			// Is this the one "we have selected"
			if( schema.getName().equals( m_schemaCombo.getItem(m_schemaCombo.getSelectionIndex()) ) ) {

				EStructuralFeature esf = m_Index.eClass().getEStructuralFeature( "Schema" );
			   	ICommand cmd = CommandFactory.INSTANCE.createSetCommand( ResourceLoader.SCHEMA_CHANGE, m_Index, esf, schema);
			   	DataToolsPlugin.getDefault().getCommandManager().execute( cmd );
				// Stopping here ensures one selection issues at most one command.
				break;
			}   	
		}
	}

	/**
	 * Neighbouring elements attach their layout to this combo.
	 */
	public Control getAttachedControl() {
		return m_schemaCombo;
	}

	public void EnableControls(boolean isEnable) 
	{
		m_schemaCombo.setEnabled(isEnable);
		m_systemGenCheckbox.setEnabled(isEnable);
	}
}
