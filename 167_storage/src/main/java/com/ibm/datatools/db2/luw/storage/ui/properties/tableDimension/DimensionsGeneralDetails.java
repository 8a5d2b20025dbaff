/*
 * Shows a checkbox in a property section that mirrors whether a DB2 index has the dimension index
 * type, and lets the user switch it. createControls builds a body composite and registers one
 * IndexDimension element on it. The element's update method stores the index it is given and sets
 * the checkbox from the index type. Clicking the box calls onDimensionSelected, which runs a set
 * command through the plugin's command manager only when the box and the model disagree.
 */
package com.ibm.datatools.db2.luw.storage.ui.properties.tableDimension;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.db2.luw.storage.internal.ui.util.ResourceLoader;
import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.db.models.db2.DB2Index;
import com.ibm.db.models.db2.DB2IndexType;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class DimensionsGeneralDetails extends AbstractDMDetailsSection
{

	public DimensionsGeneralDetails()
	{
		super();
	}

	@Override
	public void createControls(Composite parent, TabbedPropertySheetPage aTabbedPropertySheetPage)
	{
		super.createControls(parent, aTabbedPropertySheetPage.getWidgetFactory());
		Composite body = getWidgetFactory().createFlatFormComposite(parent);

		// The element is built inside the new body composite rather than directly in parent, and
		// addGUIElement adds it to the section's list of elements.
		AbstractGUIElement control = new IndexDimension(body, aTabbedPropertySheetPage.getWidgetFactory(), null);
		addGUIElement(control);
	}

	public class IndexDimension extends AbstractGUIElement
	{
		/**
		 * The index from the latest update call; onDimensionSelected reads it, so update must have
		 * received a DB2Index before the checkbox is clicked.
		 */
		private DB2Index m_index;
		private Button m_dimensionButton;

		public IndexDimension(Composite parent, TabbedPropertySheetWidgetFactory fWidgetFactory,
				Control attachedControl)
		{
			super();

			m_dimensionButton = fWidgetFactory.createButton(parent,
					ResourceLoader.INSTANCE.queryString("DATATOOLS_DB2_LUW_INDEX_DIMENSION_CHECKBOX"),
					SWT.CHECK | SWT.FLAT);
			FormData data = new FormData();
			data.left = new FormAttachment(0, 0);
			data.top = data.top = new FormAttachment(attachedControl, 0);
			m_dimensionButton.setLayoutData(data);

			m_dimensionButton.addSelectionListener(new SelectionListener()
			{
				
				@Override
				public void widgetDefaultSelected(SelectionEvent e)
				{
				}
				
				@Override
				public void widgetSelected(SelectionEvent e)
				{
					onDimensionSelected(e);					
				}
			});

		}

		@Override
		public void update(SQLObject obj, boolean isCommitted)
		{
			super.update(obj, isCommitted);

			if (obj instanceof DB2Index)
			{
				m_index = (DB2Index) obj;
				final DB2IndexType type = m_index.getIndexType();
				// Any type other than the dimension literal, such as the regular literal, leaves
				// the box unchecked.
				if (type.equals(DB2IndexType.DIMENSION_LITERAL))
				{
					m_dimensionButton.setSelection(true);
				} else
				{
					m_dimensionButton.setSelection(false);
				}
			}
		}

		private void onDimensionSelected(SelectionEvent e)
		{
			// update the index type only when the checkbox state differs from the model
			boolean isDimensionChecked = m_dimensionButton.getSelection();
			boolean isDimension = m_index.getIndexType().equals(DB2IndexType.DIMENSION_LITERAL);
			// When the box and the model already agree, no command is created or executed.
			if (isDimensionChecked != isDimension)
			{
				DB2IndexType type;
				if (isDimensionChecked)
				{
					type = DB2IndexType.DIMENSION_LITERAL;
				} else
				{
					// This branch runs only when the index currently has the dimension type,
					// because an unchecked box with a non-dimension index is equal to the model
					// and is skipped above; so unchecking always goes from dimension to regular.
					type = DB2IndexType.REGULAR_LITERAL;
				}
				// The feature is looked up by numeric id in the index's EClass; the set command
				// writes type into it under a localized label.
				final EStructuralFeature indexTypeFeature = m_index.eClass().getEStructuralFeature(17);
				final ICommand cmd = CommandFactory.INSTANCE.createSetCommand(
						ResourceLoader.INSTANCE.queryString("DATATOOLS_DB2_LUW_INDEX_DIMENSION_CHANGE"), m_index,
						indexTypeFeature, type);
				DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
			}
		}

		@Override
		public void EnableControls(boolean isEnable)
		{
			// The checkbox follows the section's enabled state.
			m_dimensionButton.setEnabled(isEnable);
		}
	}

}
