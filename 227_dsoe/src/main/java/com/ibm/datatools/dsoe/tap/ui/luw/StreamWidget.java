/*
 * Shows the properties of one stream at a time: a read-only combo lists the streams, numbered from
 * 1, and a two-column name/value CustomizedTable shows the selected one. initialize stores the
 * items of a DataSet value in cache, fills the combo and shows the first stream. Picking a combo
 * entry calls select, which takes the cached map at that index and refills the table through
 * fillStreamItem. fillStreamItem passes the stream map through StreamPropertiesTransformer and
 * turns each resulting item into either a separator row or a name/value row with tooltips. create
 * must run first; if list or table is null, initialize does nothing.
 */
package com.ibm.datatools.dsoe.tap.ui.luw;

import com.ibm.datatools.dsoe.tap.core.model.DataSet;
import com.ibm.datatools.dsoe.tap.core.model.IData;
import com.ibm.datatools.dsoe.tap.core.model.Property;
import com.ibm.datatools.dsoe.tap.ui.model.AttributeExplanationMessages;
import com.ibm.datatools.dsoe.tap.ui.model.BaseWidgetInfo;
import com.ibm.datatools.dsoe.tap.ui.model.FontInfo;
import com.ibm.datatools.dsoe.tap.ui.model.Messages;
import com.ibm.datatools.dsoe.tap.ui.model.Separator;
import com.ibm.datatools.dsoe.tap.ui.model.StreamPropertiesTransformer;
import com.ibm.datatools.dsoe.tap.ui.model.Messages;
import com.ibm.datatools.dsoe.tap.ui.util.Utility;
import com.ibm.datatools.dsoe.tap.ui.widgets.CustomizedTable;
import com.ibm.datatools.dsoe.tap.ui.widgets.IPodWidget;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class StreamWidget implements IPodWidget
{

	private static String						CLASSNAME		= StreamWidget.class.getName();

	private KeyListener							keyListener		= null;

	private Combo								list			= null;
	private CustomizedTable						table			= null;

	private Composite							container		= null;

	/**
	 * Stream maps from the last initialize, indexed like the combo entries; null after clear, so
	 * select then does nothing.
	 */
	private List<Map<String, IData>>			cache = null;

	/**
	 * Two fixed columns whose messageKey also serves as the property key looked up in each
	 * transformed item.
	 */
	private CustomizedTable.ColumnInfo[]		columns			= null;

	public void clear()
	{
		if (table != null)
		{
			table.clear();
		}

		if (list != null)
		{
			this.list.removeAll();
		}

		// Dropping the cache keeps a later selection from reading data that is no longer shown.
		this.cache = null;
	}

	public Control create(Composite parent, FormToolkit toolkit, int style, final BaseWidgetInfo widgetInfo,
			KeyListener keyListener)
	{
		final String METHODNAME = "public Control create(...)";

		// Made before the try, so create always returns a container even when later steps fail.
		container = new Composite(parent, SWT.FLAT);

		try
		{
			this.keyListener = keyListener;

			//layout
			GridLayout layout = new GridLayout();
			// A single column stacks the label and combo panel above the table.
			layout.numColumns = 1;
			layout.makeColumnsEqualWidth = false;
			container.setLayout(layout);

			Composite panel = new Composite(container, SWT.FLAT);

			GridData gd = new GridData();
			gd.horizontalAlignment = GridData.FILL;
			gd.grabExcessHorizontalSpace = true;
			panel.setLayoutData(gd);
			panel.addKeyListener(this.keyListener);

			GridLayout panelLayout = new GridLayout();
			// Two columns place the label and the combo side by side.
			panelLayout.numColumns = 2;
			panelLayout.makeColumnsEqualWidth = false;
			panel.setLayout(panelLayout);

			Label label = new Label(panel, SWT.FLAT);
			label.setText(Messages.getString("STREAMS_LABEL"));
			GridData labelData = new GridData();
			labelData.horizontalAlignment = GridData.BEGINNING;
			label.setLayoutData(labelData);

			list = new Combo(panel, SWT.READ_ONLY | SWT.BORDER);
			GridData listData = new GridData();
			listData.horizontalAlignment = GridData.BEGINNING;
			listData.widthHint = 200;
			list.setLayoutData(listData);
			list.addKeyListener(this.keyListener);

			// Both a plain selection and a default selection (Enter) refill the table.
			list.addSelectionListener(new SelectionListener()
			{
				public void widgetDefaultSelected(SelectionEvent e)
				{
					select();
				}

				public void widgetSelected(SelectionEvent e)
				{
					select();
				}

			});

			CustomizedTable.Configuration conf = new CustomizedTable.Configuration();
			conf.linesVisible = false;

			columns = new CustomizedTable.ColumnInfo[2];

			CustomizedTable.ColumnInfo c1 = new CustomizedTable.ColumnInfo();
			c1.messageKey = "NAME";
			c1.font = new FontInfo();
			c1.font.style = "BOLD";
			columns[0] = c1;

			CustomizedTable.ColumnInfo c2 = new CustomizedTable.ColumnInfo();
			c2.messageKey = "VALUE";
			c2.alignmentDataBased = true; // alignment is based on data type. 
			columns[1] = c2;

			// The table starts with no rows; refreshTable supplies them.
			table = new CustomizedTable(container, columns, conf, new ArrayList<List<CustomizedTable.Cell>>());

			GridData tableData = new GridData();
			tableData.horizontalAlignment = GridData.FILL;
			tableData.verticalAlignment = GridData.FILL;
			tableData.grabExcessVerticalSpace = true;
			tableData.grabExcessHorizontalSpace = true;

			table.setLayoutData(tableData);

			table.getTable().addKeyListener(this.keyListener);
		}
		catch (Throwable e)
		{
			if (Utility.isTraceEnabled())
			{
				Utility.exceptionLogTrace(e, CLASSNAME, METHODNAME, "" + e.getMessage());
			}
		}

		return container;
	}

	/**
	 * Removes the key listener from the combo and the table.
	 */
	public void dispose()
	{
		if (this.keyListener != null && list != null)
		{
			this.list.removeKeyListener(this.keyListener);
		}

		if (this.keyListener != null && table != null)
		{
			this.table.getTable().removeKeyListener(this.keyListener);
		}
	}

	public Control getControl()
	{
		return container;
	}

	/**
	 * A null value, a value that is not a DataSet, or an empty set leaves the widget cleared.
	 */
	public void initialize(Map<String, IData> context, IData value, BaseWidgetInfo widgetInfo, String database,
			String messageProfix)
	{
		if (list == null || table == null)
		{
			return;
		}

		this.clear();

		if (value == null)
		{
			return;
		}

		if (value instanceof DataSet)
		{
			DataSet set = (DataSet) value;
			if (set.getItems().size() == 0)
			{
				return;
			}
			else if (set.getItems().size() == 1)
			{
				this.cache = set.getItems();
				container.layout(true);

				int count = this.cache.size();

				for (int i = 0; i < count; i++)
				{
					String[] tokens = new String[1];
					// Entries are numbered from 1, so index 0 passes "1" to the message.
					tokens[0] = (i + 1) + "";
					String message = Messages.getString("LUW_STREAM_ITEM", tokens);
					list.add(message);
				}

				// In SWT a programmatic select sends no selection event, so the first stream is
				// filled explicitly.
				list.select(0);

				fillStreamItem(set.getItems().get(0));

				return;
			}
			else if (set.getItems().size() > 1)
			{
				this.cache = set.getItems();
				container.layout(true);

				fillStreamItem(set.getItems().get(0));

				int count = this.cache.size();

				for (int i = 0; i < count; i++)
				{
					String[] tokens = new String[1];
					tokens[0] = (i + 1) + "";

					String message = Messages.getString("LUW_STREAM_ITEM", tokens);

					list.add(message);
				}

				list.select(0);
				fillStreamItem(set.getItems().get(0));

				return;
			}

		}
	}

	private void select()
	{
		if (this.cache != null)
		{
			// The combo index serves directly as the index into cache.
			int index = this.list.getSelectionIndex();
			fillStreamItem((Map<String, IData>) this.cache.get(index));
		}
	}

	private void fillStreamItem(Map<String, IData> context)
	{
		final String METHODNAME = "private void fillStreamItem(...)";

		try
		{
			StreamPropertiesTransformer transformer = new StreamPropertiesTransformer();
			// The transformer output is cast to a DataSet whose items become the table rows in
			// order.
			DataSet set = (DataSet) transformer.transform(context, null, "db2luw", "");
			String messageKey = "";
			List<List<CustomizedTable.Cell>> rows = new ArrayList<List<CustomizedTable.Cell>>();

			List<Map<String, IData>> items = set.getItems();

			if (items.size() > 0)
			{
				for (Map<String, IData> m : items)
				{
					List<CustomizedTable.Cell> row = new ArrayList<CustomizedTable.Cell>();
					int count = columns.length;
					// An item counts as a separator when its first map value is a Separator; that
					// value's text then fills every column.
					if (m.values().toArray()[0] instanceof Separator)
					{
						Separator s = (Separator) m.values().toArray()[0];
						for (int i = 0; i < count; i++)
						{
							CustomizedTable.Cell cell = new CustomizedTable.Cell();
							cell.text = s.getValue();
							cell.image = null;
							cell.isSeparator = true;
							row.add(cell);
						}
					}
					else
					{

						for (int i = 0; i < count; i++)
						{
							messageKey = "";

							CustomizedTable.ColumnInfo c = columns[i];

							String txt = null;
							Image img = null;

							// The column key, "NAME" or "VALUE", selects the property in the item.
							Property p = (Property) m.get(c.messageKey);

							// A missing property gives empty text; the value is cast to String.
							txt = (p == null ? "" : (String) p.getValue());

							CustomizedTable.Cell cell = new CustomizedTable.Cell();

							txt = Messages.getMessage(txt);

							cell.text = txt;
							cell.image = img;

							cell.isSeparator = false;

							if (p != null)
								cell.alignment = p.getAlignment();

							// The tooltip key is the property's own tooltip when set, else "%"
							// plus the column key, for example "%NAME".
							if (p != null && !Utility.isEmptyString(p.getTooltip()))
								messageKey = p.getTooltip();
							else
								messageKey = "%" + c.messageKey;

							cell.tooltip = AttributeExplanationMessages.getMessage(messageKey);

							row.add(cell);
						}
					}

					rows.add(row);
				}
			}

			// The rows replace the table contents even when the list is empty; a failure before
			// this point is only traced and leaves the earlier rows shown.
			table.refreshTable(rows);
		}
		catch (Throwable e)
		{
			if (Utility.isTraceEnabled())
			{
				Utility.exceptionLogTrace(e, CLASSNAME, METHODNAME, "" + e.getMessage());
			}
		}

	}
}
