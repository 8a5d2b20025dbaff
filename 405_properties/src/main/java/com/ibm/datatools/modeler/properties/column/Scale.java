package com.ibm.datatools.modeler.properties.column;

import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.common.PropertyUtil;
import com.ibm.datatools.modeler.properties.common.TextChangeListener;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;

import java.util.Iterator;

import org.eclipse.datatools.modelbase.dbdefinition.PredefinedDataTypeDefinition;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.DistinctUserDefinedType;
import org.eclipse.datatools.modelbase.sql.datatypes.FixedPrecisionDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.IntervalDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.routines.Function;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * The scale of a fixed precision type, the length semantic of a string type or the trailing
 * precision of an interval type, of a column, a distinct type or a function's return type; hidden
 * for types that have none of them.
 */
public class Scale extends AbstractGUIElement
{
	protected CLabel m_scaleLabel = null;
	protected Text m_scaleEdit = null;
	protected CCombo m_lengthType = null;
	protected SQLObject m_owner = null;
	protected PredefinedDataType m_pdt = null;
	protected int m_scaleInt;
	private Listener m_scaleListener = null;

	public Scale(Composite parent, TabbedPropertySheetWidgetFactory factory, Control attachedControl)
	{
		m_scaleEdit = factory.createText(parent, ""); //$NON-NLS-1$
		FormData data = new FormData();
		data.left = new FormAttachment(attachedControl, 0, SWT.LEFT);
		data.right = new FormAttachment(attachedControl, 0, SWT.RIGHT);
		data.top = new FormAttachment(attachedControl, 4, SWT.BOTTOM);
		m_scaleEdit.setLayoutData(data);

		// The length semantic combo takes the same place; only one of the two is visible.
		m_lengthType = factory.createCCombo(parent, SWT.SINGLE | SWT.READ_ONLY);
		data = new FormData();
		data.left = new FormAttachment(attachedControl, 0, SWT.LEFT);
		data.right = new FormAttachment(attachedControl, 0, SWT.RIGHT);
		data.top = new FormAttachment(attachedControl, 4, SWT.BOTTOM);
		m_lengthType.setLayoutData(data);
		m_lengthType.setVisible(false);

		m_scaleLabel = factory.createCLabel(parent, "", SWT.NONE); //$NON-NLS-1$
		m_scaleLabel.setText(ResourceLoader.SCALE_LABEL_TEXT);
		data = new FormData();
		data.left = new FormAttachment(0, 0);
		data.right = new FormAttachment(m_scaleEdit, -5);
		data.top = new FormAttachment(m_scaleEdit, 0, SWT.CENTER);
		m_scaleLabel.setLayoutData(data);

		m_scaleListener = new TextChangeListener()
		{
			protected void changeProperty(Event e)
			{
				onScaleChanged(e);
			}
		};
		// The value is committed when focus leaves the box and on Enter.
		m_scaleEdit.addListener(SWT.FocusOut, m_scaleListener);
		m_scaleEdit.addListener(SWT.DefaultSelection, m_scaleListener);
		// The combo shares the listener; onScaleChanged tells the two apart by the event's widget.
		m_lengthType.addListener(SWT.Selection, m_scaleListener);
	}

	public void clearControls()
	{
		m_scaleEdit.setText(""); //$NON-NLS-1$
		m_lengthType.removeAll();
	}

	public void update(SQLObject obj, boolean readOnly)
	{
		update(obj, readOnly, false);
	}

	/**
	 * Scale is checked first, then length semantic, then trailing precision; with isDefaultValue the
	 * default trailing precision of the interval's qualifier is shown and written to the model.
	 */
	public void update(SQLObject obj, boolean readOnly, boolean isDefaultValue)
	{
		m_owner = obj;
		m_pdt = null;
		DataType dataType = null;
		if (obj instanceof Column)
		{
			dataType = ((Column) obj).getDataType();
			if (dataType instanceof DistinctUserDefinedType)
				dataType = ((DistinctUserDefinedType) dataType).getPredefinedRepresentation();
			if (!PropertyUtil.queryIsScaleChangeable((Column) obj))
				readOnly = true;
		}
		else if (obj instanceof DistinctUserDefinedType)
		{
			dataType = ((DistinctUserDefinedType) obj).getPredefinedRepresentation();
		}
		else if (obj instanceof Function && ((Function) obj).getReturnScalar() != null)
		{
			dataType = ((Function) obj).getReturnScalar().getDataType();
		}
		if (dataType instanceof PredefinedDataType)
			m_pdt = (PredefinedDataType) dataType;

		m_lengthType.setVisible(false);
		if (m_pdt != null && PropertyUtil.isScaleSupported(SQLObjectUtilities.getDatabase(obj), m_pdt))
		{
			m_scaleEdit.setText(String.valueOf(PropertyUtil.getScale(m_pdt)));
			m_scaleLabel.setText(ResourceLoader.SCALE_LABEL_TEXT);
			m_scaleEdit.setVisible(true);
			m_scaleLabel.setVisible(true);
		}
		else if (m_pdt != null && PropertyUtil.isLengthSemanticSupported(obj, m_pdt))
		{
			// the semantics the definition lists, after an empty entry for none
			PredefinedDataTypeDefinition pdtDef = getDBDefinition(SQLObjectUtilities.getDatabase(obj))
					.getPredefinedDataTypeDefinition(m_pdt.getName());
			m_lengthType.removeAll();
			m_lengthType.add(""); //$NON-NLS-1$
			for (Iterator it = pdtDef.getLengthSemantic().iterator(); it.hasNext();)
				m_lengthType.add(String.valueOf(it.next()));
			m_lengthType.setText(PropertyUtil.getLengthQualifier(m_pdt));
			m_scaleLabel.setText(ResourceLoader.LENGTH_QUALIFIER_LABEL_TEXT);
			m_scaleEdit.setVisible(false);
			m_lengthType.setVisible(true);
			m_scaleLabel.setVisible(true);
		}
		else if (m_pdt != null && PropertyUtil.isTrailingPrecisionSupported(SQLObjectUtilities.getDatabase(obj), m_pdt))
		{
			int trailingPrecision;
			if (isDefaultValue)
			{
				trailingPrecision = PropertyUtil.getDefaultTrailingPrecision(m_owner, m_pdt,
						((IntervalDataType) m_pdt).getTrailingQualifier());
				PropertyUtil.setTrailingPrecisionAndScale(m_owner, m_pdt, trailingPrecision);
			}
			else
			{
				trailingPrecision = PropertyUtil.getTrailingPrecision(m_pdt);
			}
			if (trailingPrecision >= 0)
				m_scaleEdit.setText(String.valueOf(trailingPrecision));
			else
				m_scaleEdit.setText(""); //$NON-NLS-1$
			m_scaleLabel.setText(ResourceLoader.TRAILING_PRECISION_LABEL_TEXT);
			m_scaleEdit.setVisible(true);
			m_scaleLabel.setVisible(true);
		}
		else
		{
			m_scaleEdit.setVisible(false);
			m_scaleLabel.setVisible(false);
		}
		super.update(obj, readOnly);
	}

	protected PredefinedDataType getPredefinedDataType()
	{
		return m_pdt;
	}

	protected Text getScaleEditControl()
	{
		return m_scaleEdit;
	}

	protected CCombo getLengthTypeControl()
	{
		return m_lengthType;
	}

	/**
	 * The entry is clamped into the type's limits and stored; text that is no number is thrown away.
	 * Either way the box is refreshed from the model. A length semantic picked is stored as it is.
	 */
	protected void onScaleChanged(Event e)
	{
		if (m_pdt != null && e.widget == m_lengthType)
		{
			PropertyUtil.setLengthSemantic(m_owner, m_pdt, m_lengthType.getText());
			return;
		}
		if (m_pdt == null || !(m_pdt instanceof FixedPrecisionDataType || m_pdt instanceof IntervalDataType))
			return;
		try
		{
			m_scaleInt = Integer.parseInt(m_scaleEdit.getText().trim());
			int limit = getMaxLimit();
			// A limit of 0 or less means no maximum.
			if (m_scaleInt > limit && limit > 0)
				m_scaleInt = limit;
			limit = getMinLimit();
			if (m_scaleInt < limit)
				m_scaleInt = limit;
			PropertyUtil.setTrailingPrecisionAndScale(m_owner, m_pdt, m_scaleInt);
		}
		catch (NumberFormatException nfe)
		{
			// the entry is thrown away
		}
		update(m_owner, m_readOnly);
	}

	/** The largest trailing precision of the interval's qualifier, or the largest scale; -1 for none. */
	protected int getMaxLimit()
	{
		if (PropertyUtil.isTrailingFieldQualifierSupported(m_owner, m_pdt))
			return PropertyUtil.getMaximumTrailingPrecision(m_owner, m_pdt, ((IntervalDataType) m_pdt).getTrailingQualifier());
		if (PropertyUtil.isScaleSupported(m_owner, m_pdt))
			return PropertyUtil.getMaximumScale(m_owner, m_pdt);
		return -1;
	}

	/** A scale is not negative. */
	protected int getMinLimit()
	{
		return 0;
	}

	public Control getAttachedControl()
	{
		return m_scaleEdit;
	}

	public void EnableControls(boolean enable)
	{
		m_scaleEdit.setEditable(enable);
		m_scaleEdit.setEnabled(enable);
		m_lengthType.setEnabled(enable);
	}
}
