package com.ibm.datatools.dsoe.sca.sp.model;

/**
 * A recommendation the user can check (keep) or uncheck (leave out); a new one is checked.
 */
public abstract class CheckableObject
{
	protected boolean checked = true;

	public boolean isChecked()
	{
		return checked;
	}

	public void setChecked(boolean checked)
	{
		this.checked = checked;
	}
}
