/*
 * Edits a trigger's WHEN clause as SQL text, reusing the editor and layout that SqlStatement
 * provides. update passes the trigger to the superclass only when the database is unknown or its
 * vendor is neither Informix nor MySQL (case ignored). For those two vendors the text is cleared
 * and the controls are disabled. The source viewer is an SQLX viewer created on the inherited
 * composite.
 */
package com.ibm.datatools.modeler.properties.trigger;

import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;
import com.ibm.datatools.sqlxeditor.ISQLXSourceViewer;
import com.ibm.datatools.sqlxeditor.util.SQLXSourceViewerSupport;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Trigger;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * A GUI Widget shown on the properties tabs that manages updating a property on the selected
 * EObject.
 */
public class WhenClause extends SqlStatement {

	
	public WhenClause(String label, boolean expand, Composite composite, TabbedPropertySheetWidgetFactory factory,
			Control attachedWidget) 
	{
		super(label, expand, composite, factory, attachedWidget);
		buildGUI();
		// m_defaultSqlText is assigned only after buildGUI returns, so buildGUI runs before this
		// value is set.
		m_defaultSqlText = ResourceLoader.TRIGGER_WHENCLAUSE_COMMENTS;
	}

	public WhenClause(String label, String tooltip, boolean expand, Composite composite, TabbedPropertySheetWidgetFactory factory,
			Control attachedWidget) 
	{
		super(label, tooltip, expand, composite, factory, attachedWidget);
		buildGUI();
		m_defaultSqlText = ResourceLoader.TRIGGER_WHENCLAUSE_COMMENTS;
	}
		
	public void update(SQLObject sqlObject, boolean readOnly) 
	{
		// With a null object, m_trigger becomes null and nothing else happens; exceptions from the
		// database lookup or update are printed and swallowed.
		m_trigger =  (Trigger)sqlObject;
		if(m_trigger!=null){
			try{
				Database db = SQLObjectUtilities.getDatabase(m_trigger);
				if ((db == null)||((!db.getVendor().equalsIgnoreCase("Informix"))&&(!db.getVendor().equalsIgnoreCase("MySQL"))))
					super.update(sqlObject, readOnly);
				else
				{
					ClearControls();
					EnableControls(false);
				}
			}catch(Exception e){e.printStackTrace();}
		}
	}
	
    protected ISQLXSourceViewer getSourceViewer(){
        return SQLXSourceViewerSupport.createSQLXSourceViewer(m_composite, "",null, "", true);	
    }
    
   
    public void ClearControls(){	
    	// Only the text is cleared; enablement is left to EnableControls.
    	m_textWidget.setText("");
    }
}
