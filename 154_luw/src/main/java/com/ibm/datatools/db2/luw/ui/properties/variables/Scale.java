/*
 * Edits the scale of a global variable's data type. The constructor places the field and its label
 * below the given control and commits edits on focus-out or Enter. update records the owner and
 * its predefined type in m_owner and m_pdt and shows or hides the field as PropertyUtil allows.
 * onScaleChanged clamps the typed value, stores it through PropertyUtil, and calls update again.
 * An edit therefore has an effect only after update has set m_pdt.
 */
package com.ibm.datatools.db2.luw.ui.properties.variables;

import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.common.PropertyUtil;
import com.ibm.datatools.modeler.properties.common.TextChangeListener;
import com.ibm.datatools.modeler.properties.util.AccessibilityUtils;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;
import com.ibm.db.models.db2.luw.LUWGlobalVariable;

import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.SWT;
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
 * The scale of a global variable's data type, shown below its precision for the types that have one (such as
 * DECIMAL) and hidden for the others; a changed scale is kept between zero and the type's maximum scale and
 * its precision.
 */
public class Scale extends AbstractGUIElement
{
	private CLabel m_scaleLabel = null;
	private Text m_scaleEdit = null;
	private SQLObject m_owner = null;
	/**
	 * Stays null when the object is not a global variable or its type is not predefined; edits are
	 * then ignored.
	 */
	private PredefinedDataType m_pdt = null;
	private Listener m_scaleListener = null;

	public Scale(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl)
	{
		m_scaleEdit = factory.createText(composite, ""); //$NON-NLS-1$
		FormData data = new FormData();
		data.left = new FormAttachment(attachedControl, 0, SWT.LEFT);
		data.right = new FormAttachment(attachedControl, 0, SWT.RIGHT);
		data.top = new FormAttachment(attachedControl, 4, SWT.BOTTOM);
		m_scaleEdit.setLayoutData(data);

		m_scaleLabel = factory.createCLabel(composite, ResourceLoader.SCALE_LABEL_TEXT, SWT.NONE);
		data = new FormData();
		data.left = new FormAttachment(0, 0);
		data.right = new FormAttachment(m_scaleEdit, -5);
		data.top = new FormAttachment(m_scaleEdit, 0, SWT.CENTER);
		m_scaleLabel.setLayoutData(data);
		AccessibilityUtils.associateLabelAndText(m_scaleLabel, m_scaleEdit);

		m_scaleListener = new TextChangeListener()
		{
			protected void changeProperty(Event e)
			{
				onScaleChanged();
			}
		};
		// Both leaving the field and pressing Enter commit the typed scale.
		m_scaleEdit.addListener(SWT.FocusOut, m_scaleListener);
		m_scaleEdit.addListener(SWT.DefaultSelection, m_scaleListener);
	}

	public void clearControls()
	{
		m_scaleEdit.setText(""); //$NON-NLS-1$
	}

	public void update(SQLObject obj, boolean readOnly, boolean isDefaultValue)
	{
		m_owner = obj;
		// Cleared first so the type of an object shown earlier is never edited.
		m_pdt = null;
		if (obj instanceof LUWGlobalVariable)
		{
			DataType dataType = ((LUWGlobalVariable) obj).getDataType();
			if (dataType instanceof PredefinedDataType)
			{
				m_pdt = (PredefinedDataType) dataType;
			}
		}
		boolean supported = PropertyUtil.isScaleSupported(m_owner, m_pdt);
		// When scale is not supported the old text is left in place but hidden with its label.
		if (supported)
		{
			m_scaleEdit.setText(Integer.toString(PropertyUtil.getScale(m_pdt)));
		}
		m_scaleEdit.setVisible(supported);
		m_scaleLabel.setVisible(supported);
		super.update(obj, readOnly);
		// Redraws the parent so the change in visibility is painted.
		m_scaleEdit.getParent().redraw();
	}

	public void update(SQLObject obj, boolean readOnly)
	{
		update(obj, readOnly, false);
	}

	private void onScaleChanged()
	{
		if (m_pdt == null)
		{
			return;
		}
		try
		{
			int scale = Integer.parseInt(m_scaleEdit.getText().trim());
			int max = PropertyUtil.getMaximumScale(m_owner, m_pdt);
			// A negative maximum means that limit is not applied. Example: maximum 31, precision
			// 5, typed 40 gives 31 here and then 5 below.
			if (max >= 0 && scale > max)
			{
				scale = max;
			}
			// the scale is at most the precision
			int precision = PropertyUtil.getPrecision(m_pdt);
			// A precision of zero or less puts no bound on the scale.
			if (precision > 0 && scale > precision)
			{
				scale = precision;
			}
			// A negative entry such as -2 is not stored, and the update below shows the model's
			// scale again.
			if (scale >= 0)
			{
				PropertyUtil.setScale(m_owner, m_pdt, scale);
			}
		}
		catch (NumberFormatException nfe)
		{
			// not a number: the model's scale is shown again
		}
		// Runs after every commit, including a parse failure, so the field always shows the value
		// the model holds.
		update(m_owner, m_readOnly);
	}

	public Control getAttachedControl()
	{
		return m_scaleEdit;
	}

	public void EnableControls(boolean enable)
	{
		// Changes only whether the text can be edited, not whether the control is enabled.
		m_scaleEdit.setEditable(enable);
	}
}
