package com.ibm.datatools.dsoe.tap.ui;

/**
 * Told when a toggle in the title bar of a pod entry is clicked.
 */
public interface IToggleSelectionListener
{
	public void widgetSelected(PodEntry entry);
}
