/*
 * Edits which database object a synonym points to, through a text field holding the target's
 * qualified name and a browse button. update fills the field from the synonym's current target.
 * Pressing Enter or leaving the field resolves the typed name with getObjectByName. The button
 * instead opens a tree dialog over the database's schemas and checks the pick with
 * isValidForObject. Both paths end in Add, which writes the synonym's "object" feature through a
 * command, and both read m_synonym, which only update sets.
 */
package com.ibm.datatools.oracle.ui.properties.synonym;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.common.PropertyUtil;
import com.ibm.datatools.modeler.properties.common.TextChangeListener;
import com.ibm.datatools.oracle.internal.ui.util.ResourceLoader;
import com.ibm.db.models.oracle.MaterializedView;
import com.ibm.db.models.oracle.OraclePackage;
import com.ibm.db.models.oracle.Synonym;

import java.util.Collection;
import java.util.Iterator;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.modelbase.sql.datatypes.UserDefinedType;
import org.eclipse.datatools.modelbase.sql.routines.Function;
import org.eclipse.datatools.modelbase.sql.routines.Procedure;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.schema.Sequence;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.ViewTable;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.dialogs.ElementTreeSelectionDialog;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class ForObject extends AbstractGUIElement	
{
	private final static String	OBJECT_QUALIFIER    = ".";
	private static final String SYNONYM_OBJECT_LABEL = ResourceLoader.SYNONYM_OBJECT_LABEL;
	private static final String SYNONYM_OBJECT_SELECTION_DIALOG_TITLE = ResourceLoader.SYNONYM_OBJECT_SELECTION_DIALOG_TITLE;
	private static final String SYNONYM_TABLE_CHANGE = ResourceLoader.SYNONYM_OBJECT_CHANGE;
	
	private Text      m_forTableText;
	private Button    m_browseButton;
	/**
	 * Synonym being edited; every handler and the lookup read it, so they rely on update having
	 * been called with a non-null object.
	 */
	private Synonym   m_synonym;
	private Listener  m_synonymedTableListener;
	
	
	/**
	 * @param parent
	 * @param factory
	 * @param attachedControl 
	 */
	public ForObject(Composite parent, TabbedPropertySheetWidgetFactory factory, Control attachedControl)
	{		
	    FormData data;	    
	    
	    m_forTableText = factory.createText(parent, "");
	    CLabel   forTableLabel = factory.createCLabel(parent, SYNONYM_OBJECT_LABEL);
	    m_browseButton = factory.createButton(parent, "...", SWT.PUSH | SWT.FLAT);
	    m_browseButton.setSize(60, 20);

	    // Object Name Text field attachment
	    data = new FormData();
	    // The text starts 110 pixels from the left edge, leaving room for the label, and ends 5
	    // pixels left of the button, centred vertically on it.
	    data.left = new FormAttachment(0, 110);
	    data.right = new FormAttachment(m_browseButton, -5);
	    data.top = new FormAttachment(m_browseButton, 0, SWT.CENTER);
	    m_forTableText.setLayoutData(data);
	    
	    // Object label attachment
	    data = new FormData();
	    data.left = new FormAttachment(0, 0);
	    // The label spans from the left edge to 5 pixels before the text field, on the same centre
	    // line as the button.
	    data.right = new FormAttachment(m_forTableText, -5);
	    data.top = new FormAttachment(m_browseButton, 0, SWT.CENTER);
	    forTableLabel.setLayoutData(data);

	    // Browse button attachment
	    data = new FormData();
	    // Only the right edge is fixed, so the button sits at the far right and the text and label
	    // are placed relative to it.
	    data.right = new FormAttachment(100, 0);
	    m_browseButton.setLayoutData(data);
	    m_browseButton.addListener(SWT.Selection, new Listener(){
	        @Override
            public void handleEvent(Event event) {
	            onBrowseObjects();
	        }           
	    });
	    
	    // Listener applying the object name typed into the text field
	    m_synonymedTableListener = new TextChangeListener(){
	       	public void changeProperty(Event event) {
	       		onSetObject();	       		
	       	}
	    };
	    
        // Both Enter (DefaultSelection) and losing focus apply the typed name, so simply leaving
        // the field commits an edit.
        m_forTableText.addListener (SWT.DefaultSelection, m_synonymedTableListener);
        m_forTableText.addListener (SWT.FocusOut, m_synonymedTableListener);
    }
    
      
    /**
     * Stores the read-only flag and the synonym, then shows the target's fully qualified name, or
     * an empty field when there is no target. A null obj leaves the field and m_synonym as they
     * were but still enables or disables the controls.
     */
    public void update(SQLObject obj, boolean isRO) {
        m_readOnly = isRO;
		if (obj != null) {
		    m_synonym = (Synonym) obj;
			String fullName = "";
			// get synonym's related object
			SQLObject forObject = ((Synonym)obj).getObject();
			if (forObject != null) {
				fullName = PropertyUtil.getFullyQualifiedObjectName(forObject);
			}
			m_forTableText.setText(fullName);
		}
		EnableControls(!isRO);
	}
    
	private void onSetObject() {
   		// check the object name text field 
   		String fullName = m_forTableText.getText();
   		// Resolves the name by schema and object name only; a match becomes the new target.
   		SQLObject sqlObj = getObjectByName(fullName);
   		if (sqlObj != null) {
   		    Add(sqlObj);
   		}
   		else {	   		    	   			
   		    // Clearing and then calling update puts back the current target's name, e.g. typing
   		    // HR.NOPE while the target is HR.EMP shows HR.EMP again.
   		    m_forTableText.setText("");
	    }
	    // After a successful set this also rewrites the field in fully qualified form from the
	    // model.
	    update(m_synonym, m_readOnly);	   	    	    
    }
	
    private void onBrowseObjects() {
        // Display an object selection dialog box
        // The container for the dialog will have its "Input" set to the Synonym object
        // get the browse dialog
        ElementTreeSelectionDialog dlg = new ElementTreeSelectionDialog(
            m_browseButton.getShell(),
            new TableTreeLabelProvider(),
            new TableTreeContentProvider(m_synonym));
        // Setting the input (without having to do it in the dialog) ..
        dlg.setInput(m_synonym);
        // The input is the synonym, so the content provider's top level is every schema of its
        // database.
        dlg.setTitle(SYNONYM_OBJECT_SELECTION_DIALOG_TITLE);
        dlg.setAllowMultiple(false);
        dlg.open();
        // open blocks until the dialog closes; with multiple selection off, an OK result holds the
        // single pick at index 0.
        if (dlg.getReturnCode()==Window.OK) {
            Object[] results = dlg.getResult();
            // Error checking !!
            if (isValidForObject((SQLObject)results[0])) { 
                Add((SQLObject)results[0]);
            }
        }
    }
    
    /**
     * True for tables, views, sequences, procedures, functions, materialized views, packages,
     * user-defined types and synonyms. Schemas pass only when their database vendor equals
     * "Oracle", ignoring case.
     */
    private boolean isValidForObject(SQLObject obj) {
        if (obj instanceof BaseTable || 
            obj instanceof ViewTable || 
            obj instanceof Sequence || 
            obj instanceof Procedure || 
            obj instanceof Function || 
            obj instanceof MaterializedView || 
            obj instanceof OraclePackage || 
            obj instanceof UserDefinedType || 
            obj instanceof Synonym || 
            (obj instanceof Schema && ((Schema)obj).getDatabase().getVendor().equalsIgnoreCase("Oracle")))                
            return true;
        else
            return false;
    }
    
    private void Add(SQLObject selectedObject) {
    	 
        if (selectedObject != null) {
		 	
        	// The target is set through the generic feature named "object" rather than a typed
        	// setter, wrapped in a set command labelled with the change text.
        	EClass eClass = m_synonym.eClass();
        	// feature holding the synonym's target object
        	EStructuralFeature feature = eClass.getEStructuralFeature("object");
        	       
	        ICommand cmd = CommandFactory.INSTANCE.createSetCommand(
				SYNONYM_TABLE_CHANGE,
				m_synonym,
				feature,
				selectedObject);
	        	        
        	// Runs the command through the plug-in's command manager instead of changing the model
        	// directly.
        	IStatus status = DataToolsPlugin.getDefault().getCommandManager().execute(cmd );
			status.getCode();
        }
	}
    
    /*
     * @see com.ibm.datatools.modeler.properties.common.AbstractDMGUIElement#getAttachedControl()
     */
    public Control getAttachedControl() {
        return m_forTableText;       
        
    }


	/**
	 * @param enable
	 */
	public void EnableControls(boolean enable) {
		// In read-only mode the button is disabled and the text becomes non-editable but stays
		// visible.
		m_browseButton		.setEnabled(enable);
		m_forTableText	.setEditable(enable);
	}

	private SQLObject getObjectByName(String fullName) {

		// Splits at the first dot, e.g. "HR.EMP" gives schema "HR" and name "EMP". With no dot, or
		// a dot at position 0, the whole string is the name.
		int i = fullName.indexOf(OBJECT_QUALIFIER);
		int len = OBJECT_QUALIFIER.length();

		String tableName = null;
		String schemaName = null;
		SQLObject result = null;
		Database db = m_synonym.getSchema().getDatabase();
		Collection kids = null;
		if (i > 0)
		{
			tableName = fullName.substring(i + len);
			schemaName = fullName.substring(0, i); 
			Schema theCatSchema = null;
			Iterator itor = db.getSchemas().iterator();
			while (itor.hasNext()) {
				Schema aSchema = (Schema) itor.next();
				if ( aSchema.getName().equals(schemaName) ) {
					theCatSchema = aSchema;
					break;

				}
			}
			if (theCatSchema != null) {				
				kids = DataToolsPlugin.getDefault().getContainmentService().getContainedDisplayableElements(theCatSchema, "core.");				
			}

		} 
		else {
			tableName = fullName;
		}
		// When no schema name matched, kids is still null and the part after the dot is searched
		// among the database's elements, e.g. "XX.EMP" with no schema XX looks for EMP there.
		if (kids == null)
		{
			kids = DataToolsPlugin.getDefault().getContainmentService().getContainedDisplayableElements(db, "core.");
		}
		Iterator iterator = kids.iterator();
		while (iterator.hasNext()) {

			SQLObject child = (SQLObject) iterator.next();
			// Names compare case-sensitively and the first match wins; null is returned when
			// nothing matches.
			if (child != null && child.getName().equals(tableName))
			{
				result = child;
				break;
			}
		}
	    
		return result;
	}
	
}
