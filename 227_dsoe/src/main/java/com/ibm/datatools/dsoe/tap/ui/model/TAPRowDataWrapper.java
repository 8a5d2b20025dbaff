package com.ibm.datatools.dsoe.tap.ui.model;

import com.ibm.datatools.dsoe.tap.core.model.TAPRowData;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of the access plan table with the pod layout it was last shown in: the layout mode, the
 * maximized, selected and expanded pods and the column count. Until historySaved is set the
 * configured default layout applies.
 */
public class TAPRowDataWrapper
{
	private TAPRowData model = null;

	private boolean historySaved = false;

	private int mode = 0;

	private int columnCount = 2;

	private String currentMiximizedPod = null;

	private String currentSelectedPod = null;

	private List<String> expandedPodList = new ArrayList<String>();

	public TAPRowDataWrapper(TAPRowData model)
	{
		this.model = model;
	}

	public TAPRowData getModel()
	{
		return this.model;
	}

	public boolean isHistorySaved()
	{
		return this.historySaved;
	}

	public void setHistorySaved(boolean historySaved)
	{
		this.historySaved = historySaved;
	}

	public int getMode()
	{
		return this.mode;
	}

	public void setMode(int mode)
	{
		this.mode = mode;
	}

	public int getColumnCount()
	{
		return this.columnCount;
	}

	public void setColumnCount(int columnCount)
	{
		this.columnCount = columnCount;
	}

	public String getCurrentMiximizedPod()
	{
		return this.currentMiximizedPod;
	}

	public void setCurrentMiximizedPod(String currentMiximizedPod)
	{
		this.currentMiximizedPod = currentMiximizedPod;
	}

	public String getCurrentSelectedPod()
	{
		return this.currentSelectedPod;
	}

	public void setCurrentSelectedPod(String currentSelectedPod)
	{
		this.currentSelectedPod = currentSelectedPod;
	}

	public List<String> getExpandedPodList()
	{
		return this.expandedPodList;
	}

	public void setExpandedPodList(List<String> expandedPodList)
	{
		this.expandedPodList = expandedPodList == null ? new ArrayList<String>() : expandedPodList;
	}
}
