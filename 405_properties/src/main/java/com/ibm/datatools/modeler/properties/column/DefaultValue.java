package com.ibm.datatools.modeler.properties.column;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.common.PropertyUtil;
import com.ibm.datatools.modeler.properties.common.TextChangeListener;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;

import java.util.Iterator;

import org.eclipse.datatools.modelbase.sql.expressions.ValueExpression;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * The default value of a column, or its generate expression or identity when it has one: a combo
 * of the values its type may default to, in which another value can be typed.
 */
public class DefaultValue extends AbstractGUIElement
{
	public static final String IDENTITY_WITH_SPECIFIER = "As Identity with Specifier"; //$NON-NLS-1$
	public static final String IDENTITY_WITHOUT_SPECIFIER = "As Identity"; //$NON-NLS-1$
	public static final int IDENTITY_WITHOUT_SPECIFIER_INDEX = 0;
	public static final int IDENTITY_WITH_SPECIFIER_INDEX = 1;

	/** Order matches the index constants. */
	public static final String[] IDENTITY_OPTIONS = { IDENTITY_WITHOUT_SPECIFIER, IDENTITY_WITH_SPECIFIER };

	private CLabel m_defaultValueLabel = null;
	private CCombo m_defaultValueComboBox;
	private Column m_column = null;
	private Listener m_defaultValueChangedHandler = null;

	public DefaultValue(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl)
	{
		m_defaultValueLabel = factory.createCLabel(composite, "", SWT.NONE); //$NON-NLS-1$
		m_defaultValueComboBox = factory.createCCombo(composite, SWT.FLAT | SWT.DROP_DOWN);

		FormData data = new FormData();
		data.left = new FormAttachment(0, 110);
		data.right = new FormAttachment(100, 0);
		data.top = new FormAttachment(attachedControl, 4, SWT.BOTTOM);
		m_defaultValueComboBox.setLayoutData(data);

		m_defaultValueLabel.setText(ResourceLoader.DEFAULT_VALUE_LABEL_TEXT);
		data = new FormData();
		data.left = new FormAttachment(0, 0);
		data.right = new FormAttachment(m_defaultValueComboBox, -5);
		data.top = new FormAttachment(m_defaultValueComboBox, 0, SWT.CENTER);
		m_defaultValueLabel.setLayoutData(data);

		m_defaultValueChangedHandler = new TextChangeListener()
		{
			protected void changeProperty(Event event)
			{
				onDefaultValueChanged(m_defaultValueComboBox, event);
			}
		};
		// Typing, picking an item and pressing Enter each commit the text.
		m_defaultValueComboBox.addListener(SWT.FocusOut, m_defaultValueChangedHandler);
		m_defaultValueComboBox.addListener(SWT.Selection, m_defaultValueChangedHandler);
		m_defaultValueComboBox.addListener(SWT.DefaultSelection, m_defaultValueChangedHandler);
	}

	public void clearControls()
	{
		m_defaultValueComboBox.removeAll();
	}

	/**
	 * A plain column lists the default value types of its data type and shows its default value;
	 * a generated or identity column shows its generate expression or identity option.
	 */
	public void update(SQLObject obj, boolean readOnly)
	{
		super.update(obj, readOnly);
		if (obj == null)
			return;

		m_column = (Column) obj;
		clearControls();
		boolean hasGenerationExp = m_column.getGenerateExpression() != null;
		boolean hasIdentitySpe = m_column.getIdentitySpecifier() != null;

		if (!hasGenerationExp && !hasIdentitySpe)
		{
			Iterator types = PropertyUtil.queryDefaultValueTypes(m_column);
			if (types != null)
			{
				while (types.hasNext())
					m_defaultValueComboBox.add((String) types.next());
			}
			String defaultValue = m_column.getDefaultValue();
			m_defaultValueComboBox.setText(defaultValue != null ? defaultValue : ""); //$NON-NLS-1$
			m_defaultValueLabel.setText(ResourceLoader.DEFAULT_VALUE_LABEL_TEXT);
		}
		else
		{
			if (PropertyUtil.queryCanBeInIdentityConstraint(m_column))
			{
				for (int i = 0; i < IDENTITY_OPTIONS.length; i++)
					m_defaultValueComboBox.add(IDENTITY_OPTIONS[i]);
			}
			if (hasGenerationExp)
			{
				ValueExpression vExp = m_column.getGenerateExpression();
				String sqlExp = vExp.getSQL();
				m_defaultValueComboBox.setText(sqlExp != null ? sqlExp : ""); //$NON-NLS-1$
			}
			else
			{
				m_defaultValueComboBox.select(IDENTITY_WITHOUT_SPECIFIER_INDEX);
			}
			m_defaultValueLabel.setText(ResourceLoader.GENERATE_EXPRESSION_LABEL_TEXT);
		}

		if (!m_readOnly)
		{
			m_defaultValueComboBox.setEnabled(m_column.isPartOfForeignKey()
					|| (PropertyUtil.queryIsDefaultValueChangeable(m_column) && PropertyUtil.queryCanBeDefaulted(m_column))
					|| PropertyUtil.isIdentity(m_column));
		}
	}

	public void setLabel(String label)
	{
		m_defaultValueLabel.setText(label);
	}

	/**
	 * A changed default value is set on the column; on a generated or identity column the text is
	 * an identity option or the new generate expression.
	 */
	private void onDefaultValueChanged(Object source, Event event)
	{
		// Events can arrive before update() has set a column.
		if (m_column == null)
			return;
		boolean hasGenerationExp = m_column.getGenerateExpression() != null;
		boolean hasIdentitySpc = m_column.getIdentitySpecifier() != null;
		String displayVal = m_defaultValueComboBox.getText();

		if (!hasGenerationExp && !hasIdentitySpc)
		{
			String defaultVal = m_column.getDefaultValue();
			// Only a changed or first value is written, so leaving the box unchanged issues no command.
			if (defaultVal == null ? displayVal.length() > 0 : !defaultVal.equals(displayVal))
			{
				ICommand cmd = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.DEFAULTVALUE_CHANGE, m_column,
						SQLTablesPackage.eINSTANCE.getColumn_DefaultValue(), displayVal);
				DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
			}
		}
		else if (displayVal.equals(IDENTITY_WITH_SPECIFIER) || displayVal.equals(IDENTITY_WITHOUT_SPECIFIER))
		{
			PropertyUtil.setIdentity(m_column, true);
		}
		else
		{
			String current = hasGenerationExp ? m_column.getGenerateExpression().getSQL() : null;
			if (!displayVal.equals(current))
			{
				ICommand cmd = CommandFactory.INSTANCE.createSetGeneratedColumnCommand(ResourceLoader.EXPRESSION_CHANGE,
						m_column, true);
				cmd.compose(CommandFactory.INSTANCE.createSetGenerateExpressionCommand(ResourceLoader.EXPRESSION_CHANGE,
						m_column, displayVal));
				DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
			}
		}
		// The combo shows what the commands stored.
		update(m_column, m_readOnly);
	}

	public Control getAttachedControl()
	{
		return m_defaultValueComboBox;
	}

	public void EnableControls(boolean enable)
	{
		m_defaultValueComboBox.setEnabled(enable);
	}
}
