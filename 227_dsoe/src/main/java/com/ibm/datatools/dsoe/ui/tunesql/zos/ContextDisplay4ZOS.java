/*
 * Shows the tuning context of a zOS query as caption and value label pairs and refreshes the
 * values from a Properties object. createContext must run before update, because update writes
 * into the value labels that createContext creates. Each caption is added just before its value,
 * so the parent's layout places the pairs in creation order.
 */
package com.ibm.datatools.dsoe.ui.tunesql.zos;

import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.tunesql.ContextDisplay;

import java.util.Properties;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class  ContextDisplay4ZOS implements ContextDisplay
{
	// context labels
	private Label queryNumberLabel; // query number
	private Label schemaLabel; // schema
	private Label sqlidLabel; // sql id
	private Label degreeLabel; // degree
	private Label hintLabel; // hint
	private Label refreshAgeLabel; // refresh age
	private Label groupMemberLabel; // group member
	private Label mqtLabel; // table type

	/**
	 * the constructor
	 */
	public ContextDisplay4ZOS(){};

	/**
	 * Adds eight caption and value pairs to content in a fixed order. The value labels start with
	 * empty text. The caption labels are not kept in fields, so only the values can change later.
	 */
	public void createContext(Composite content, FormToolkit toolkit)
	{
		// query
		Label label = toolkit.createLabel(content, OSCUIMessages.CONTENTTAB4ZOS_QUERY_NUMBER_LABEL);
		queryNumberLabel = toolkit.createLabel(content, ""); //$NON-NLS-1$

		// schema
		label = toolkit.createLabel(content, OSCUIMessages.TUNESQL_CONTEXT_DISPLAY_SCHEMA);
		schemaLabel = toolkit.createLabel(content, ""); //$NON-NLS-1$

		// sql id
		label = toolkit.createLabel(content, OSCUIMessages.SUBSYSTEM_VIEW_INFO_SQLID);
		sqlidLabel = toolkit.createLabel(content, ""); //$NON-NLS-1$

		// degree
		label = toolkit.createLabel(content, OSCUIMessages.TUNESQL_CONTEXT_DISPLAY_DEGREE);
		degreeLabel = toolkit.createLabel(content, ""); //$NON-NLS-1$

		// hint
		label = toolkit.createLabel(content, OSCUIMessages.CONTEXTTAB_HINT);
		hintLabel = toolkit.createLabel(content, ""); //$NON-NLS-1$

		// refresh age
		label = toolkit.createLabel(content, OSCUIMessages.TUNESQL_CONTEXT_DISPLAY_AGE);
		refreshAgeLabel = toolkit.createLabel(content, ""); //$NON-NLS-1$

		// group member
		label = toolkit.createLabel(content, OSCUIMessages.CONTEXTTAB_GROUP_MEMBER);
		groupMemberLabel = toolkit.createLabel(content, ""); //$NON-NLS-1$

		// MQT
		label = toolkit.createLabel(content, OSCUIMessages.TUNESQL_CONTEXT_DISPLAY_TABLE_TYPE);
		mqtLabel = toolkit.createLabel(content, ""); //$NON-NLS-1$
	}

	/**
	 * A key missing from props shows as empty text, so each update also clears any value left over
	 * from an earlier call.
	 */
	public void update(Properties props)
	{
		queryNumberLabel.setText(props.getProperty("QUERYNO", "")); //$NON-NLS-1$ //$NON-NLS-2$
		schemaLabel.setText(props.getProperty("SCHEMA", "")); //$NON-NLS-1$ //$NON-NLS-2$
		sqlidLabel.setText(props.getProperty("SQLID", "")); //$NON-NLS-1$ //$NON-NLS-2$
		degreeLabel.setText(props.getProperty("DEGREE", "")); //$NON-NLS-1$ //$NON-NLS-2$
		hintLabel.setText(props.getProperty("HINT", "")); //$NON-NLS-1$ //$NON-NLS-2$
		// The refresh age is read from the MQT_AGE key. The table type further down is read from
		// the MQT key.
		refreshAgeLabel.setText(props.getProperty("MQT_AGE", "")); //$NON-NLS-1$ //$NON-NLS-2$
		groupMemberLabel.setText(props.getProperty("GROUP_MEMBER", "")); //$NON-NLS-1$ //$NON-NLS-2$
		mqtLabel.setText(props.getProperty("MQT", "")); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
