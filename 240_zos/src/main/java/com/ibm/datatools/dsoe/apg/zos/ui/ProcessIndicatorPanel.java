/*
 * Keeps the progress bar's maximum and position and the label text in fields mirrored to the
 * widgets, so the getters return the last values set without reading the widgets. setMsg and
 * setCurrentValue call update, so pending paints are processed right away rather than waiting for
 * the next event loop pass.
 */
package com.ibm.datatools.dsoe.apg.zos.ui;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.ProgressBar;

/**
 * Progress bar with a message label below it.
 */
public class ProcessIndicatorPanel extends Composite
{
	private ProgressBar processBar;

	private Label msgLabel;

	/**
	 * Starts at 100; the bar's own maximum is changed only through setMax.
	 */
	private int max = 100;

	private int currentValue = 0;

	private String msg = "";

	public String getMsg()
	{
		return msg;
	}

	public void setMsg(String msg)
	{
		this.msg = msg;
		this.msgLabel.setText(this.msg);
		this.update();
	}

	public ProcessIndicatorPanel(Composite parent, int style)
	{
		super(parent, style);
		initUI();
	}

	/**
	 * One column holds the bar above the label, both stretched to the panel's width.
	 */
	private void initUI()
	{
		GridLayout layout = new GridLayout();

		layout.horizontalSpacing = 0;
		layout.numColumns = 1;
		layout.makeColumnsEqualWidth = true;

		this.setLayout(layout);

		processBar = new ProgressBar(this, SWT.FLAT | SWT.SMOOTH);
		GridData gd = new GridData();
		gd.horizontalAlignment = GridData.FILL;
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalSpan = 1;
		processBar.setLayoutData(gd);
		msgLabel = new Label(this, SWT.FLAT);
		gd = new GridData();
		gd.horizontalAlignment = GridData.FILL;
		gd.horizontalSpan = 1;
		gd.grabExcessHorizontalSpace = true;
		msgLabel.setLayoutData(gd);
		msgLabel.setText("");
	}

	public int getMax()
	{
		return max;
	}

	public void setMax(int max)
	{
		this.max = max;
		processBar.setMaximum(this.max);
	}

	public int getCurrentValue()
	{
		return currentValue;
	}

	public void setCurrentValue(int currentValue)
	{
		this.currentValue = currentValue;
		processBar.setSelection(this.currentValue);

		this.update();
	}

}
