package com.ibm.datatools.modeler.properties.trigger;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.common.PropertyUtil;
import com.ibm.datatools.modeler.properties.common.TextChangeListener;
import com.ibm.datatools.modeler.properties.util.AccessibilityUtils;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;
import com.ibm.datatools.sqlxeditor.ISQLXSourceViewer;

import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.util.ConnectionUtil;
import org.eclipse.datatools.modelbase.sql.expressions.SearchCondition;
import org.eclipse.datatools.modelbase.sql.expressions.SearchConditionDefault;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.statements.SQLStatementDefault;
import org.eclipse.datatools.modelbase.sql.tables.Trigger;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.jface.text.IDocument;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Defines the GUI elements for the SQL pages of the Trigger Properties dialog. 
 */ 
 
public abstract class SqlStatement extends AbstractGUIElement
{
	private CLabel m_label = null;
	private ISQLXSourceViewer m_sqlViewer = null;
	protected StyledText m_textWidget;
	protected Trigger m_trigger = null;
	private Listener m_sqlTextListener = null;
	private boolean m_isActionBody = false;
	private String m_title;
	private String m_tooltip;
	private boolean m_expand;
	protected Composite m_composite = null;
	private TabbedPropertySheetWidgetFactory m_factory;
	private Control m_attachedControl = null;
	private boolean m_ignoreContentAssist;

	protected String m_defaultSqlText;

	/**
	 * Public constructor.
	 * 
	 * @param title
	 * @param expand
	 * @param composite
	 * @param factory
	 * @param attachedControl
	 */
	public SqlStatement(String title, boolean expand, Composite composite, TabbedPropertySheetWidgetFactory factory, 
		Control attachedControl)
	{
		// The title string alone decides which of the two modes this instance works in.
		if(title.equals(ResourceLoader.STORED_PROCEDURES_ACTIONBODY_TAB_TEXT))
			m_isActionBody = true;
		m_title = title;
		m_expand = expand;
		m_composite = composite;
		m_factory = factory;
		m_attachedControl = attachedControl;
	}

	/**
	 * Public constructor.  Also has a tooltip parameter.
	 * 
	 * @param title
	 * @param tooltip
	 * @param expand
	 * @param composite
	 * @param factory
	 * @param attachedControl
	 */
	public SqlStatement(String title, String tooltip, boolean expand, Composite composite,
		TabbedPropertySheetWidgetFactory factory, Control attachedControl)
	{
		this(title, expand, composite, factory, attachedControl);
		m_tooltip = tooltip;
	}

	
	/**
	 * Returns the ConnectionInfo of the root element containing the given object.
	 * 
	 * @param selected an SQLObject
	 * @return the ConnectionInfo of the root element, or null if the root is not an SQLObject
	 */
	protected ConnectionInfo getConnectionInfo(EObject selected) {
		// Walks up containment to the root; only an SQLObject root can yield a connection.
		EObject rootObject = ContainmentServiceImpl.INSTANCE.getRootElement(selected);
		if (rootObject instanceof SQLObject) {
			return ConnectionUtil.getConnectionForEObject((SQLObject)rootObject);
		}
		return null;
	}

	private void onLeaveText(Event e)
	{
		// Called on focus-out or default selection; the whole document text becomes the new SQL
		// value.
		String newText = m_sqlViewer.getDocument().get();
		
		DatabaseDefinition def = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(SQLObjectUtilities.getDatabase(m_trigger));
		def.getDataModelElementFactory();
		ICommand cmd = null;
		if(m_isActionBody)
		{
			EList statements = m_trigger.getActionStatement();
			if(statements != null && !statements.isEmpty())
			{
				// Only the first action statement is read and written; others are left untouched.
				Object firstStatement = statements.get(0);
				SQLStatementDefault statement = (SQLStatementDefault)firstStatement;
			
				String sqlText = statement.getSQL();
				if(sqlText == null)
				{
					if (newText.length() == 0 || newText.equals("")) //$NON-NLS-1$
						return;
				}
				else if (sqlText.compareTo(newText) == 0)
					return;
				SQLStatementDefault theStatement = (SQLStatementDefault)m_trigger.getActionStatement().get(0);
				EStructuralFeature feature = theStatement.eClass().getEStructuralFeature("SQL"); //$NON-NLS-1$
				cmd = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.SQL_EXPRESSION_CHANGE, theStatement, feature, newText);
			}
		}
		else
		{
			SearchConditionDefault condition = (SearchConditionDefault)m_trigger.getWhen();
			// Without an existing WHEN condition, typed text is not stored, because no condition
			// object is created here.
			if (condition != null) 
			{
				EStructuralFeature feature = condition.eClass().getEStructuralFeature("SQL"); //$NON-NLS-1$
				cmd = CommandFactory.INSTANCE.createSetCommand(
					ResourceLoader.WHEN_CLAUSE_CHANGE, condition, feature, newText);
			}
		}

		if(cmd != null)
		{
			DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
			// Reloads the page from the model after the command so the viewer shows the stored
			// value.
			update(m_trigger, m_readOnly); 
		}
	}

	/**
	 * Updates the property page with the object passed in.
	 * 
	 * @param obj the SQLObject to be updated in the property page
	 * @param readOnly whether the object is read only.
	 */
	public void update(SQLObject obj, boolean readOnly)
	{
		// A null or schema-less trigger skips all viewer work and only the enable state is
		// applied.
		m_trigger = (Trigger)obj;
		m_readOnly = readOnly;
		//If the passed in SQLObject to update has a schema, hook up the Source Viewer.
		if (m_trigger != null && m_trigger.getSchema() != null)
		{
			// The viewer is built lazily on the first update that has a schema; later updates only
			// fill in a missing connection and default schema.
			if(m_sqlViewer == null){
				buildGUI();	
			}
			else{
				if(m_sqlViewer.getConnectionInfo() == null){
					ConnectionInfo info = getConnectionInfo(m_trigger);
					String schemaName = PropertyUtil.getTriggerSchema(m_trigger).getName();
					if (info != null && info instanceof org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo) {
						m_sqlViewer.setConnectionInfo((org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo)info);
					}
					m_sqlViewer.setDefaultSchemaName(schemaName);
				}
			}
			//Now get the statement for the trigger
			String sqlText = null;
			if(m_isActionBody)
			{
				EList statements = m_trigger.getActionStatement();
				if(statements != null && !statements.isEmpty())
				{
					Object firstStatement = statements.get(0);
					SQLStatementDefault statement = (SQLStatementDefault)firstStatement;
					sqlText = statement.getSQL();
				}
			}//End action body
			else
			{
				//Get the Trigger WHEN page
				Database db = SQLObjectUtilities.getDatabase(obj);
				// Databases whose definition lacks WHEN clause support hide the label and viewer
				// instead of showing an empty editor.
				if(getDBDefinition(db).supportTriggerWhenClause()) {
					hideControls(false);
					SearchCondition cond = m_trigger.getWhen();
					if(cond != null)
						sqlText = m_trigger.getWhen().getSQL();
				}
				else
					hideControls(true);
			}
			//update the sql source viewer
			IDocument doc = m_sqlViewer.getDocument();
			// Empty or absent SQL falls back to m_defaultSqlText when that is set; otherwise the
			// document is emptied, so no other trigger's text stays in it.
			if(sqlText != null && !sqlText.equals(""))
				doc.set(sqlText);
			else {
				if (doc!=null) {
					doc.set(m_defaultSqlText != null ? m_defaultSqlText : ""); //$NON-NLS-1$
				}
			}
		}
		
		EnableControls(!m_readOnly);
		
	}

	protected abstract ISQLXSourceViewer getSourceViewer();
	
	/**
	 * Builds the GUI for the SQL page with a ISQLXSourceViewer
	 */
	protected void buildGUI()
	{
		m_sqlViewer = getSourceViewer();

		Composite composite = (Composite)m_sqlViewer.getControl();
		
		// Key read by the form widget factory to draw a tree-style border around the viewer.
		composite.setData("FormWidgetFactory.drawBorder", "treeBorder");
		FormData fd = new FormData();
		fd.width = 50;
		// Action body viewer is 110 pixels high, the WHEN viewer 85; with m_expand it instead
		// stretches to 4 pixels above the parent's bottom.
		if(m_isActionBody)
			fd.height = 110; 
		else
			fd.height = 85;
		fd.left = new FormAttachment(0, 105);
		fd.right = new FormAttachment(100,0);
		fd.top = new FormAttachment(m_attachedControl, 5);
		if(m_expand)
			fd.bottom = new FormAttachment(100,-4);
			
		composite.setLayoutData(fd);

		//Put the label for the source viewer on the tab
		m_label = m_factory.createCLabel(m_composite, m_title);

		fd = new FormData();
		fd.left= new FormAttachment(0, 0);
		fd.right= new FormAttachment(composite,0);
		fd.top= new FormAttachment(composite, 0, SWT.TOP);
		m_label.setLayoutData(fd);
		m_label.setToolTipText(m_tooltip);
		m_textWidget = this.m_sqlViewer.getTextWidget();
	
		// TextChangeListener decides when changeProperty fires; each firing runs onLeaveText and
		// may issue a command.
		m_sqlTextListener = new TextChangeListener()
		{
			protected void changeProperty(Event e)
			{
				onLeaveText(e);
			}
		};
		m_textWidget.addListener(SWT.FocusOut, m_sqlTextListener);
		m_textWidget.addListener(SWT.DefaultSelection, m_sqlTextListener);
		//***** Associate label and text for accessibility
		AccessibilityUtils.associateLabelAndText(m_label, m_textWidget);

	}

	/**
	 * Returns the control of the source viewer, or null if it has not been built yet.
	 */
	public Control getAttachedControl()
	{ 
		// Null until buildGUI has run, so controls attached below must handle a missing anchor.
		return (m_sqlViewer == null) ? null : (Control)m_sqlViewer.getControl();
	}
	
	/**
	 * Enables(true) and disables(false) the ISQLXSourceViewer.
	 */
	public void EnableControls(boolean enable)
	{
		if(m_sqlViewer != null)
		{
			m_sqlViewer.setEditable(enable);
		}
	}

	public void hideControls(boolean hide)
	{
		// Called only after buildGUI from update, as m_label is created there.
		m_label.setVisible(!hide);
		if(m_sqlViewer != null)
			m_sqlViewer.getControl().setVisible(!hide);
	}
}
