/*
 * Edits the body text of an OraclePackage in a multi-line styled text. update loads the package's
 * body text, or an empty string when there is no body or no text, and sets editability. Losing
 * focus or default selection runs onLeaveText, which either sets the text on the existing body or,
 * when the package has none, creates a new body object and attaches it to the package. Both paths
 * run one command through the plugin's command manager and then call update again, so the widget
 * shows the model state.
 */
package com.ibm.datatools.oracle.ui.properties.packages;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.internal.core.util.ModelHelper;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.common.TextChangeListener;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;
import com.ibm.db.models.oracle.OracleModelPackage;
import com.ibm.db.models.oracle.OraclePackage;
import com.ibm.db.models.oracle.OraclePackageBody;

import org.eclipse.datatools.connectivity.sqm.core.definition.DataModelElementFactory;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Package Body Section displays the body of the Package.
 * 
 */
public class PackageBody extends AbstractGUIElement {

	private StyledText m_bodyStr;

	/**
	 * Package from the last update call; onLeaveText reads and changes it.
	 */
	private OraclePackage m_package;
	
	/* Listeners */
	private Listener m_bodyStrListener;

	public PackageBody(Composite composite,
			TabbedPropertySheetWidgetFactory factory, Control attachedControl) {

		GridLayout compositeLayout = new GridLayout(1,false);
		composite.setLayout(compositeLayout);
		
		m_bodyStr = new StyledText(composite, SWT.MULTI | SWT.WRAP | SWT.V_SCROLL | SWT.FLAT);
		m_bodyStr.setData("FormWidgetFactory.drawBorder", "treeBorder"); //$NON-NLS-1$

		// Use GridLayout
		GridData gd = new GridData(GridData.FILL_BOTH);
		// Small size hints keep the widget's preferred size from growing with the text, so
		// FILL_BOTH sizes it to the space the section gives it.
		gd.widthHint  = 50;
		gd.heightHint = 50;
		m_bodyStr.setLayoutData(gd);
		
		// Listener to commit the change to body text
		m_bodyStrListener = new TextChangeListener(){
			protected void changeProperty(Event e){
				onLeaveText(e);
			}
		};
		// Both events share one listener, so leaving the field and default selection commit the
		// text the same way.
		m_bodyStr.addListener(SWT.FocusOut, m_bodyStrListener);
		m_bodyStr.addListener(SWT.DefaultSelection, m_bodyStrListener);
	}


	/**
	 * Listener to handle text change for Package Body
	 * @param e
	 */
	private void onLeaveText(Event e) {
		
		ICommand cmd ;
		OraclePackageBody body = m_package.getPackageBody();
		
		if(body != null){
			
			String newBodyStr = m_bodyStr.getText();
			
			String oldBodyStr = body.getBody();
			// A missing body text counts the same as an empty field, so an empty field on such a
			// body makes no command.
			if (oldBodyStr == null) {
				if (newBodyStr.length() == 0 || newBodyStr.equals(""))
					return;
			} else {
				// Exact string comparison; any character difference, including whitespace, counts
				// as a change.
				if (oldBodyStr.compareTo(newBodyStr) == 0)
					return; // no changes exit.
			}
			
			// Looks the feature up by its numeric ID on the body's class rather than by name.
			EStructuralFeature feature = body.eClass().getEStructuralFeature(8);
	
			cmd = CommandFactory.INSTANCE.createSetCommand(
							ResourceLoader.SOURCE_BODY_CHANGE, body, feature, newBodyStr);
		}else {
			// A new body is created through the element factory of the database definition for the
			// package's schema; without a schema there is no database to look that up for, so the
			// edit is dropped.
			Schema schema = m_package.getSchema();
			if (schema == null)
				return;
			DatabaseDefinition def = DataToolsPlugin.getDefault()
					.getDatabaseDefinitionRegistry().getDefinition(
							ModelHelper.getDatabase(schema));
			DataModelElementFactory factory = def.getDataModelElementFactory();
			OraclePackageBody oraBody = (OraclePackageBody) factory
					.create(OracleModelPackage.eINSTANCE.getOraclePackageBody());

			// The text goes on the new body before it is attached, so a single set command on the
			// package's packageBody feature carries both and one undo removes them together.
			oraBody.setBody(m_bodyStr.getText());

			EStructuralFeature feature = m_package.eClass().getEStructuralFeature("packageBody");
			cmd = CommandFactory.INSTANCE.createSetCommand(
					ResourceLoader.SOURCE_BODY_CHANGE, m_package, feature,
					oraBody);
		}

		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
		// Reloads the widget from the model after the command, using the read-only flag last
		// passed to update.
		update(m_package, m_readOnly);
	}
	
	
	/**
	 * Updates the contents of the Property Page. 
	 * @param obj instance of the package obj for which the properties are just being displayed
	 */
	public void update(SQLObject obj, boolean readOnly) {

		m_readOnly = readOnly;
		m_package = (OraclePackage) obj;
		
		// With a null object the text keeps its previous content and only editability changes.
		if (m_package != null) {
			OraclePackageBody body = m_package.getPackageBody();
			String bodyStr ;
			if (body != null) {
				bodyStr = body.getBody();
				if(bodyStr==null)
					m_bodyStr.setText("");
				else
					m_bodyStr.setText(bodyStr);
			}else {
				m_bodyStr.setText("");
			}
		}
		
		m_bodyStr.setEditable(!readOnly);
	}

	public Control getAttachedControl() {
		return m_bodyStr;
	}
}
