package com.ibm.datatools.common.ui.controls.support;

/**
 * Puts a value chosen for a smart control in the form the control shows.
 */
public interface IValueFormatter {

	String format(String value);
}
