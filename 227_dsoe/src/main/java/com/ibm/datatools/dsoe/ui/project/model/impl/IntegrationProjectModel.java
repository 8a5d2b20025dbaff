/*
 * Builds an integration project model around an IntegrationProjectHandler for the named project,
 * then fills its settings from the stored project or from preferences. Both constructors make the
 * handler and give the model an empty statement group list. For a PQ-type project they then seed
 * preferences, set the OE version to "2.2" and take the connection profile ID and database type
 * from the handler. An open project whose handler is not fresh loads its parameters and children.
 * Any exception is only traced when tracing is on, which leaves a partly built model.
 */
package com.ibm.datatools.dsoe.ui.project.model.impl;

import com.ibm.datatools.dsoe.ui.project.IIntegrationProjectHandler;
import com.ibm.datatools.dsoe.ui.project.impl.CommonHandler;
import com.ibm.datatools.dsoe.ui.project.impl.IntegrationProjectHandler;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;

import java.util.ArrayList;

public class IntegrationProjectModel extends DSOEProjectModel {

	private static final String CLASS_NAME = CommonHandler.class.getName();

	public IntegrationProjectModel()
	{

	}

	public IntegrationProjectModel(String projectName)
	{
		// The type is set to 0 before the handler is made, so the handler receives this default
		// type.
		type = 0;
		try {
			setProjectHandler(new IntegrationProjectHandler(projectName, type));
			setStmtGroupList(new ArrayList<>());

			if (((IIntegrationProjectHandler) getProjectHandler()).isPQProjectType()) // initial PQ project
			{
				initFromPref();
				setOEVersion("2.2");
				setConnProfileID(((IIntegrationProjectHandler) getProjectHandler())
						.getPQConnID());
				setDBType(((IIntegrationProjectHandler) getProjectHandler())
						.getPQDBType());
			}

			// A fresh or closed project takes its settings from preferences; for a PQ project this
			// runs after the PQ values above were set.
			if (isOpen() && !getProjectHandler().isFresh()) {
				loadParameter();
				loadChildren();
			} else {
				initFromPref();
			}
		} catch (Exception e) {
			if (GUIUtil.isTraceEnabled())
				GUIUtil.exceptionTraceOnly(e, CLASS_NAME,
						"constractor(String)",
						"Failed to create Integration project model.");
		}
	}

	public IntegrationProjectModel(String projectName, int type) {
		try {
			setProjectHandler(new IntegrationProjectHandler(projectName, type));
			setStmtGroupList(new ArrayList<>());

			// Here the handler gets the type argument directly, and the field is set to match
			// afterwards.
			this.type = type;

			if (((IIntegrationProjectHandler) getProjectHandler()).isPQProjectType()) // initial PQ project
			{
				initFromPref();
				setOEVersion("2.2");
				setConnProfileID(((IIntegrationProjectHandler) getProjectHandler())
						.getPQConnID());
				setDBType(((IIntegrationProjectHandler) getProjectHandler())
						.getPQDBType());
			}

			// Unlike the one-argument constructor, a fresh or closed project gets no preference
			// defaults here unless it is a PQ project.
			if (isOpen() && !getProjectHandler().isFresh()) {
				loadParameter();
				loadChildren();
			}
		} catch (Exception e) {
			if (GUIUtil.isTraceEnabled())
				GUIUtil.exceptionTraceOnly(e, CLASS_NAME,
						"constractor(String, type)",
						"Failed to create Integration project model.");
		}
	}

}
