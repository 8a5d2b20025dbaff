/*
 * A title name together with an untyped list of title values.
 */
package com.ibm.db2zos.osc.sc.apg.ui.model.api;

import java.util.List;

public interface DataTitle {
	public String getNameTitle();
	public List getTitleValues();
}
