package com.ibm.datatools.adm.db2.luw.ui.internal.recover.pages;

import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.recover.RecoverTAInput;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;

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

/**
 * Summary page of the recover task assistant; shows the name of the database being recovered.
 */
public class DB2LuwRecoverSummaryPage extends AbstractGUIElement {

	public static String copyright() {
		return "Licensed Materials - Property of IBM 5724-X85 © Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	}
	private RecoverTAInput m_input;
	private Database m_database;
	private FormToolkit m_toolkit;
	private Form m_form;
	private Label m_dbNameLabel;
	/**
	 * Constructor
	 * @param p_composite Composite on to which the page is drawn
	 * @param p_factory Widget factory drawing this widget
	 * @param p_attachedControl Control attached to this widget
	 * @param p_sel Selected object (Database) being recovered
	 * @param input task assistant input
	 */
	public DB2LuwRecoverSummaryPage (Composite p_composite, TabbedPropertySheetWidgetFactory p_factory, Control p_attachedControl, 
			SQLObject p_sel, TaskAssistantInput input){

		super();

		// keep the recover task assistant input
		m_input = (RecoverTAInput) input;
		//get the name of the selected database
		if (p_sel instanceof Database) {
			m_database = (Database) p_sel;
			m_input.setDatabaseName(m_database.getName());
		}
		fillBody(p_composite);
	}

	public void fillBody(Composite p_composite) {
		//create the form and its body
		m_toolkit = new FormToolkit(p_composite.getDisplay());
		m_form = m_toolkit.createForm(p_composite);
		final FormToolkit toolkit = m_toolkit;
		m_form.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				toolkit.dispose();
			}
		});
		m_form.getBody().setLayout(new GridLayout());
		// Create the controls
		m_form.setText(IAManager.DB_RECOVER_SUMMARY_HEADING);
		m_toolkit.decorateFormHeading(m_form);

		m_toolkit.createLabel(m_form.getBody(), IAManager.DB_RECOVER_SUMMARY_DETAILS1);		
		m_toolkit.createLabel(m_form.getBody(), IAManager.DB_RECOVER_SUMMARY_DETAILS2);
		// Empty labels here act as vertical spacers in the grid layout.
		m_toolkit.createLabel(m_form.getBody(), ""); //$NON-NLS-1$
		m_dbNameLabel = m_toolkit.createLabel(m_form.getBody(), IAManager.DB_RECOVER_SUMMARY_DBNAME);
		m_toolkit.createLabel(m_form.getBody(), "");
		updateSummaryPage();
	}
	
	/**
	 * Reads the name from the input each time, so a name set later appears after update is called.
	 */
	public void updateSummaryPage() {
		
		//set the database name in the nameLabel
		m_dbNameLabel.setText(IAManager.DB_RECOVER_SUMMARY_DBNAME + m_input.getDatabaseName());
		
	}

	@Override
	public void update(SQLObject p_selected, boolean p_readOnly) {
		// Only Database selections are passed up, always as read-only; the summary label is
		// refreshed in every case.
		if (p_selected != null && p_selected instanceof Database) {
			super.update(p_selected, true);
		}
		
		updateSummaryPage();
	}
}
