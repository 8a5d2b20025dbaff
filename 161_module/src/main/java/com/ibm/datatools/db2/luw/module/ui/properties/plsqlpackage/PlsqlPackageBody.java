/*
 * Shows and edits the source body of a PL/SQL package in a multi-line text widget on a property
 * page. update loads the package's body text, or an empty string, and sets whether the widget is
 * editable. When the widget loses focus or fires default selection, onLeaveText writes the text
 * back as an undoable set command run by the command manager, then calls update again to reload
 * from the model. If the package has no body object yet, one is created through the database
 * definition's element factory and attached to the package; otherwise only the body string is
 * replaced.
 */
package com.ibm.datatools.db2.luw.module.ui.properties.plsqlpackage;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.internal.core.util.ModelHelper;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.common.TextChangeListener;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;
import com.ibm.db.models.db2.luw.LUWPackage;
import com.ibm.db.models.db2.luw.PLSQLPackage;
import com.ibm.db.models.db2.luw.PLSQLPackageBody;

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

public class PlsqlPackageBody extends AbstractGUIElement
{
	/**
	 * The only editing widget; it is also what getAttachedControl returns.
	 */
	private StyledText m_bodyStr;
	/**
	 * Package last passed to update; onLeaveText reads and changes it, so update must run before
	 * any edit is written back.
	 */
	private PLSQLPackage m_package;
	private Listener m_bodyStrListener;

	public PlsqlPackageBody(Composite parent, TabbedPropertySheetWidgetFactory widgetFactory, Control attachedControl)
	{
		super();
		
		GridLayout compositeLayout = new GridLayout(1, false);
		parent.setLayout(compositeLayout);
		m_bodyStr = new StyledText(parent, SWT.FLAT | SWT.MULTI | SWT.WRAP | SWT.V_SCROLL);
		// Border hint read by the tabbed property widget factory when it paints form borders.
		m_bodyStr.setData("FormWidgetFactory.drawBorder", "treeBorder"); //$NON-NLS-1$ //$NON-NLS-2$
		GridData gd = new GridData(SWT.FILL, SWT.FILL, true, true);
		// Small size hints keep the preferred size low, so the fill and grab settings decide the
		// real size instead of the text length.
		gd.widthHint = 50;
		gd.heightHint = 50;
		m_bodyStr.setLayoutData(gd);

		m_bodyStrListener = new TextChangeListener() {
			protected void changeProperty(Event e) {
				onLeaveText(e);
			}
		};
		// Writing back on focus-out and on default selection means nothing reaches the model while
		// the user is still typing.
		m_bodyStr.addListener(SWT.FocusOut, m_bodyStrListener);
		m_bodyStr.addListener(SWT.DefaultSelection, m_bodyStrListener);
	}

	/**
	 * Builds one set command for the current text and executes it. With no body object the command
	 * sets the package's packageBody to a new body; with one, it sets that body's text.
	 */
	private void onLeaveText(Event e)
	{
		PLSQLPackageBody body = m_package.getPackageBody();
		ICommand cmd;
		if (body == null)
		{
			Schema schema = m_package.getOwningSchema();
			// Without an owning schema no database definition can be found, so no body is created
			// and the typed text stays only in the widget.
			if (schema == null)
				return;
			DatabaseDefinition def = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(ModelHelper.getDatabase(schema));
			DataModelElementFactory factory = def.getDataModelElementFactory();
			body = (PLSQLPackageBody)factory.create(LUWPackage.eINSTANCE.getPLSQLPackageBody());
			// The text goes into the new body before the command runs, so attaching the body also
			// carries its content.
			body.setBody(m_bodyStr.getText());
			
			EStructuralFeature feature = m_package.eClass().getEStructuralFeature("packageBody"); //$NON-NLS-1$
			cmd = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.SOURCE_BODY_CHANGE, m_package, feature, body);
		}
		else
		{
			String newBodyStr = m_bodyStr.getText();
			String oldBodyStr = body.getBody();
			// A body with no text counts as unchanged when the widget is empty, so clearing an
			// empty field issues no command.
			if (oldBodyStr == null)
			{
				if (newBodyStr.length() == 0 || newBodyStr.equals("")) //$NON-NLS-1$
					return;
			}
			else if (oldBodyStr.compareTo(newBodyStr) == 0)
					return;
			EStructuralFeature feature = body.eClass().getEStructuralFeature(8);
			cmd = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.SOURCE_BODY_CHANGE, body, feature, newBodyStr);
		}
		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
		
		// Reload so the widget shows what the model now holds after the command.
		update(m_package, m_readOnly);
	}

	@Override
	public void update(SQLObject obj, boolean readOnly)
	{
		m_readOnly = readOnly;

		// The object must be a PLSQLPackage or null; with null the widget keeps its old text and
		// only editability changes.
		m_package = (PLSQLPackage)obj;
		if (m_package != null)
		{
			PLSQLPackageBody body = m_package.getPackageBody();
			if (body != null)
			{
				String bodyStr = body.getBody();
				if (bodyStr == null)
					m_bodyStr.setText(""); //$NON-NLS-1$
				else
					m_bodyStr.setText(bodyStr);
			}
			else
				m_bodyStr.setText(""); //$NON-NLS-1$
		}
		
		
		// Runs on every update, including a null object, so read-only mode always follows the
		// latest call.
		m_bodyStr.setEditable(!readOnly);
	}

	public Control getAttachedControl() {
		return m_bodyStr;
	}

}
