package com.ibm.datatools.dsoe.ui.detail.model;

import com.ibm.datatools.dsoe.ui.project.IContext;
import com.ibm.datatools.dsoe.ui.project.model.IVersion;

/**
 * The model of an advisor detail panel: the version of the statement whose advice it shows, in
 * the tuning context of that statement.
 */
public interface IUIModel
{
	IVersion getVersion();

	IContext getContext();

	void setContext(IContext context);
}
