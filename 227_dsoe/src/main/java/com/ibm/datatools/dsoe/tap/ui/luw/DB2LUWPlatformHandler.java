package com.ibm.datatools.dsoe.tap.ui.luw;

import com.ibm.datatools.dsoe.tap.core.model.TAPRowData;
import com.ibm.datatools.dsoe.tap.ui.model.AbstractPlatformHandler;
import com.ibm.datatools.dsoe.tap.ui.model.AbstractTAPView;
import com.ibm.datatools.dsoe.tap.ui.model.ViewTypeConstant;

/**
 * The LUW platform of the access plan table panel: the operator selected in one of its views is
 * selected in the others too, and in a view the user switches to.
 */
public class DB2LUWPlatformHandler extends AbstractPlatformHandler
{
	private TAPRowData selected = null;

	/**
	 * A view of the given type had a row selected: the platform's other views select it too.
	 */
	public void rowSelected(TAPRowData row, ViewTypeConstant sourceType)
	{
		this.selected = row;
		if (row == null || getConfiguration() == null || getConfiguration().getViews() == null)
			return;
		for (AbstractTAPView view : getConfiguration().getViews())
		{
			if (view.getType() != sourceType)
				view.select(row);
		}
	}

	public void viewTypeChange(ViewTypeConstant type)
	{
		if (selected == null || getConfiguration() == null || getConfiguration().getViews() == null)
			return;
		for (AbstractTAPView view : getConfiguration().getViews())
		{
			if (view.getType() == type)
				view.select(selected);
		}
	}
}
