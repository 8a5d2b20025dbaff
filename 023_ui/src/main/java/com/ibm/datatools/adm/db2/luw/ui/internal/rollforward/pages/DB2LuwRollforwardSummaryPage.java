/*
 * Shows a summary of a rollforward task: the database name, and whether the database is left in
 * rollforward pending state or returned to active state. The constructor writes the selection's
 * names and a type code into the task input, then builds the form. Each refresh rereads that
 * input, so flag changes on it appear after the next refresh. fillBody must create the labels
 * before updateSummaryPage runs.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.rollforward.pages;

import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.rollforward.RollforwardTAInput;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.db.models.db2.luw.LUWTableSpace;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class DB2LuwRollforwardSummaryPage extends AbstractGUIElement {

	
	/**
	 * Obtain the licensed materials warning for this module.
	 */
	public static String copyright() {
		return "Licensed Materials - Property of Acme Software 5724-X85 \u00a9 Copyright Acme Software 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Software.";
    }
	
	// our rollforward task input
	private RollforwardTAInput m_input;
	
	private SQLObject m_selection;
	
	// selected table space (if any)
	private LUWTableSpace m_tablespace;

	// selected database (if any)
	private Database m_database;
	
    private FormToolkit m_toolkit;
    private Form m_form;
	
	/**
	 * Set to "DATABASE." or "TABLESPACE." along with the type code, and stays null for any other
	 * selection.
	 */
	private String m_rollforwardType = null;
	private Label m_dbNameLabel;
	private Label m_dbStateLabel;
	/**
	 * Creates a page from which the summary of the Rollforward can be viewed.
	 * 
	 * @param p_composite
	 * @param p_factory
	 * @param p_attachedControl
	 * @param p_sel
	 */
	public DB2LuwRollforwardSummaryPage(Composite p_composite,
											TabbedPropertySheetWidgetFactory p_factory,
											Control p_attachedControl,
											SQLObject p_sel,
											TaskAssistantInput input){
		// Any input that is not a RollforwardTAInput throws ClassCastException here, before any
		// widget exists.
		m_input = ((RollforwardTAInput) input);
		m_selection = p_sel;

		// A database gives type 'D' and only a database name; a null or other selection skips both
		// branches and leaves the input unchanged.
		if (p_sel instanceof Database) {
			m_database = (Database) p_sel;
			m_input.setDatabaseName(m_database.getName());
			m_input.setRollforwardType('D');
			m_rollforwardType = "DATABASE.";
		}
		else if (p_sel instanceof LUWTableSpace) {
			m_tablespace = (LUWTableSpace) p_sel;
			// The database name comes from the table space's owning database, so both names reach
			// the input with type 'T'.
			m_database = m_tablespace.getDatabase();
			m_input.setTablespaceName(m_tablespace.getName());
			m_input.setDatabaseName(m_database.getName());
			m_input.setRollforwardType('T');
			m_rollforwardType = "TABLESPACE.";
		}

	    fillBody(p_composite);
	}
	
    public void fillBody(Composite p_composite) {
        m_toolkit = new FormToolkit(p_composite.getDisplay());
        m_form = m_toolkit.createForm(p_composite);
        // Disposing the form also disposes the toolkit created just above, so its resources do not
        // outlive the page.
        m_form.addDisposeListener(new DisposeListener() {
            public void widgetDisposed(DisposeEvent e) {
                m_toolkit.dispose();
            }
        });
        m_form.getBody().setLayout(new GridLayout());
        
        m_form.setText(IAManager.DB_ROLLFORWARD_SUMMARY_HEADING);
        m_toolkit.decorateFormHeading(m_form);
        
        m_toolkit.createLabel(m_form.getBody(), IAManager.DB_ROLLFORWARD_SUMMARY_DETAILS1);
        m_toolkit.createLabel(m_form.getBody(), IAManager.DB_ROLLFORWARD_SUMMARY_DETAILS2);
        // Empty labels act as blank spacer rows in the single-column grid.
        m_toolkit.createLabel(m_form.getBody(), "");
        
        m_dbNameLabel = m_toolkit.createLabel(m_form.getBody(), IAManager.DB_ROLLFORWARD_SUMMARY_DBNAME);
        m_dbStateLabel = m_toolkit.createLabel(m_form.getBody(), IAManager.DB_ROLLFORWARD_SUMMARY_DBSTATE);
        
        m_toolkit.createLabel(m_form.getBody(), "");

        updateSummaryPage();
    }
	
	public void updateSummaryPage() {
        // The text is rebuilt from the bare prefix each time, so repeated refreshes do not stack
        // values.
        m_dbNameLabel.setText(IAManager.DB_ROLLFORWARD_SUMMARY_DBNAME + m_input.getDatabaseName());

        // Pending state wins when both flags are set; with neither set, the label keeps its last
        // text, which at first is the prefix alone.
        if (m_input.getLeaveInRollforwardPendingState())
            m_dbStateLabel.setText(IAManager.DB_ROLLFORWARD_SUMMARY_DBSTATE + IAManager.DB_ROLLFORWARD_SUMMARY_LEAVE);
        else if (m_input.getReturnToActiveState())
            m_dbStateLabel.setText(IAManager.DB_ROLLFORWARD_SUMMARY_DBSTATE + IAManager.DB_ROLLFORWARD_SUMMARY_RETURN);
	}
	
	/**
     * Refreshes the summary for the given object.
     * 
     * @param obj the current object
     * @param readOnly ignored; databases are always updated read-only
     */
    @Override
    public void update(SQLObject obj, boolean readOnly) {
    	// Only a database reaches the superclass, always with readOnly true; the summary refresh
    	// runs on every call, null included.
    	if ( obj !=null && obj instanceof Database) {
    		super.update(obj, true);
    	}
    	
    	// update the summary page
    	updateSummaryPage();
    }	
}
