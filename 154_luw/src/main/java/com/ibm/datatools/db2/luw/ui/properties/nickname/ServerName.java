package com.ibm.datatools.db2.luw.ui.properties.nickname;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.common.TextChangeListener;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;
import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.db.models.db2.luw.LUWNickname;
import com.ibm.db.models.db2.luw.LUWServer;

import java.util.Iterator;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * <p>
 * <code>ServerName</code> class displays Server for Nickname.
 * 
 */
public class ServerName extends AbstractGUIElement {

	private Combo m_serverCombo;

	private Listener m_serverListener;

	private boolean m_isReadonly = false;

	private LUWServer m_server;

	private LUWNickname m_nickname;

	/**
	 * Creates Server Name GUI element. Also creates the combo box used for
	 * serverName and the associated label and listeners.
	 * 
	 * @param parent
	 *          the parent
	 * @param widgetFactory
	 *          the widget factory used to create controls
	 * @param attachTo
	 *          not used
	 */
	public ServerName(Composite parent,
			TabbedPropertySheetWidgetFactory widgetFactory, Control attachTo) {

		// Make and configure the combo control
		m_serverCombo = new Combo(parent, SWT.DROP_DOWN | SWT.READ_ONLY);
		FormData data = new FormData();
		// The combo starts 110 pixels from the left edge, leaving room for the label that is
		// attached to its left side.
		data.left = new FormAttachment(0, 110);
		data.right = new FormAttachment(100, 0);
		data.top = new FormAttachment(0, 0);
		m_serverCombo.setLayoutData(data);
		m_serverListener = new TextChangeListener() {
			public void changeProperty(Event event) {
				onServerChanged(m_serverCombo, event);
			}
		};

		// Both a list selection and Enter (DefaultSelection) trigger the same change handling.
		m_serverCombo.addListener(SWT.Selection, m_serverListener);
		m_serverCombo.addListener(SWT.DefaultSelection, m_serverListener);

		// Make and configure the label for the combo
		CLabel Label = widgetFactory.createCLabel(parent,
				ResourceLoader.SERVER_LABEL_TEXT1);
		data = new FormData();
		data.left = new FormAttachment(0, 0);
		// The label ends 5 pixels before the combo and is vertically centred on it, so the combo
		// must be created and laid out first.
		data.right = new FormAttachment(m_serverCombo, -5);
		data.top = new FormAttachment(m_serverCombo, 0, SWT.CENTER);
		Label.setLayoutData(data);

	}

	/**
	 * Used to update the values displayed by the GUI element.
	 * 
	 * @param newInput
	 *          the new SQLObject containing the values to display
	 * @param isReadOnly
	 *          if set, only the current server is shown and the control is
	 *          disabled
	 */
	public void update(SQLObject newInput, boolean isReadOnly) {
		m_isReadonly = isReadOnly;
		// The input must be an LUWNickname or null; any other type throws ClassCastException.
		m_nickname = (LUWNickname) newInput;
		// Always cleared first so entries from a previous input never remain; a nickname with no
		// server leaves the combo empty.
		m_serverCombo.removeAll();
		if (newInput != null) {
			m_server = ((LUWNickname) newInput).getServer();
			if (m_server != null) {
				if (!m_isReadonly) {
					// Editable mode lists every server of the nickname's database so the user can
					// choose another one.
					LUWDatabase db = (LUWDatabase) ((LUWNickname) newInput)
							.getSchema().getDatabase();
					Iterator serverItor = db.getServers().iterator();
					while (serverItor.hasNext()) {
						LUWServer svr = (LUWServer) serverItor.next();
						m_serverCombo.add(svr.getName());
					}
					// indexOf returns -1 when the current server's name is not in the database's
					// list; SWT ignores select(-1), leaving nothing selected.
					m_serverCombo.select(m_serverCombo.indexOf(m_server
							.getName()));
				} else {
					// Read-only mode shows just the current server and disables the control.
					m_serverCombo.add(m_server.getName());
					m_serverCombo.select(0);
					EnableControls(false);
				}
			}
		} else
			m_serverCombo.setText(""); //$NON-NLS-1$
		return;
	}

	/**
	 * Returns the actual control used to display the value
	 * 
	 * 
	 * @return the actual control used to display the value
	 */
	public Control getAttachedControl() {
		return m_serverCombo;
	}

	/**
	 * Used to fire set commands when the selected value changes.
	 * 
	 * @param actualControl
	 *          the actual contol that changed value
	 * @param event
	 *          the change event
	 */
	private void onServerChanged(Object actualControl, Event event) {
		String serverName = m_serverCombo.getText();
		// An empty text means nothing is selected, so no set command is created and the model is
		// left untouched.
		if (serverName != null && !serverName.equals("")) { //$NON-NLS-1$
			// The new server is set through a model command rather than a direct setter, so the
			// change goes through the plugin's command manager.
			LUWDatabase db = (LUWDatabase) m_nickname.getSchema().getDatabase();
			LUWServer newServer = (LUWServer) db.getServers().get(m_serverCombo.getSelectionIndex());
			EStructuralFeature feature = m_nickname.eClass()
					.getEStructuralFeature("server"); //$NON-NLS-1$
			ICommand cmd = CommandFactory.INSTANCE
					.createSetCommand(
							com.ibm.datatools.db2.luw.internal.ui.util.ResourceLoader.NICKNAME_SERVER_CHANGE,
							m_nickname, feature, newServer);
			DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
			// Redisplays from the nickname so the combo shows the model state after the command
			// has run.
			update(m_nickname, m_readOnly);
		}
	}

}
