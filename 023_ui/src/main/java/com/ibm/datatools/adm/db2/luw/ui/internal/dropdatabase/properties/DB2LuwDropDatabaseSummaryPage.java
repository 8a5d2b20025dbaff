/*
 * Builds the read-only summary form for the drop-database task. The constructor keeps the selected
 * object only when it is a Database, creates a FormToolkit on the parent's display, and builds a
 * form holding a heading and one localized label. The toolkit is disposed when the form is
 * disposed, so each page instance owns its own toolkit.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.dropdatabase.properties;

import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class DB2LuwDropDatabaseSummaryPage extends AbstractGUIElement {

    /**
     * Set only when the selection is a Database; for any other selection it stays null.
     */
    Database m_database;
    
    public static String copyright() {
        return "Licensed Materials - Property of IBM 5724-X85 " +
				        "© Copyright IBM Corp. 2005, 2010. All Rights Reserved. " +
				        "US Government Users Restricted Rights - Use, duplication or " +
				        "disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$					        
    }

    public DB2LuwDropDatabaseSummaryPage(final Composite p_composite, TabbedPropertySheetWidgetFactory p_factory, final Control p_attachedControl, 
										  final SQLObject p_sel, final TaskAssistantInput input){
	  if (p_sel instanceof Database){
	      m_database = (Database)p_sel;      
	  }
	  // The toolkit allocates display resources for the widgets it creates, so it is created once
	  // per page and released by the listener below.
	  final FormToolkit m_toolkit = new FormToolkit(p_composite.getDisplay());
	  final Form m_form = m_toolkit.createForm(p_composite);
	  // Ties the toolkit's lifetime to the form: when the form widget goes away, its toolkit is
	  // disposed too.
	  m_form.addDisposeListener(new DisposeListener() {
	      public void widgetDisposed(DisposeEvent e) {
	          m_toolkit.dispose();
	      }
	  });
	  m_form.getBody().setLayout(new GridLayout());
	  m_form.setText(IAManager.DB2LuwDropDatabaseSummaryPage_DROPDATABASE);
	  // Applied after the heading text is set, so the heading is styled with its text in place.
	  m_toolkit.decorateFormHeading(m_form);
	  m_toolkit.createLabel(m_form.getBody(), IAManager.DB2LuwDropDatabaseSummaryPage_Label1);  
    }

}
