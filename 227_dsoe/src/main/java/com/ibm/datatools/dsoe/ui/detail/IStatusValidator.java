package com.ibm.datatools.dsoe.ui.detail;

/**
 * A part of a dialog whose input can be checked: validate reports whether the input is good,
 * setting the status message through the dialog's IStatusChanger when it is not.
 * StatusValidatorManager composes several and checks them in turn.
 */
public interface IStatusValidator
{
	public boolean validate();
}
