/*
 * Shows a read-only summary of nine statement context settings, each as a caption label followed
 * by a value label that is kept in a field. createContext must run before update, because update
 * writes into those value labels and they are null until then. Each call to update rewrites all
 * nine values from the given Properties.
 */
package com.ibm.datatools.dsoe.ui.tunesql.luw;

import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.tunesql.ContextDisplay;

import java.util.Properties;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class ContextDisplay4LUW implements ContextDisplay {

	private Label schemaLabel;
	private Label fedAsyncLabel;
	private Label degreeLabel;
	private Label isolationLabel;
	private Label refreshAgeLabel;
	private Label optProfLabel;
	private Label mttLabel;
	private Label queryOptLabel;
	private Label pathLabel;

	public ContextDisplay4LUW() {
	}

	/**
	 * Creates each caption immediately before its value label, so the two sit next to each other
	 * in the parent's layout. The order is schema, degree, asynchrony, isolation, profile, table
	 * types, path, optimization and refresh age, which is the same order update uses.
	 */
	public void createContext(Composite content, FormToolkit toolkit) {

		toolkit.createLabel(content, OSCUIMessages.TUNESQL_CONTEXT_DISPLAY_SCHEMA);
		schemaLabel = toolkit.createLabel(content, "");

		toolkit.createLabel(content, OSCUIMessages.TUNESQL_CONTEXT_DISPLAY_DEGREE);
		degreeLabel = toolkit.createLabel(content, "");

		toolkit.createLabel(content, OSCUIMessages.TUNESQL_CONTEXT_DISPLAY_ASYNCHRONY);
		fedAsyncLabel = toolkit.createLabel(content, "");

		toolkit.createLabel(content, OSCUIMessages.TUNESQL_CONTEXT_DISPLAY_ISOLATION);
		isolationLabel = toolkit.createLabel(content, "");

		toolkit.createLabel(content, OSCUIMessages.TUNESQL_CONTEXT_DISPLAY_PROFILE);
		optProfLabel = toolkit.createLabel(content, "");

		toolkit.createLabel(content, OSCUIMessages.TUNESQL_CONTEXT_DISPLAY_TABLE_TYPE);
		mttLabel = toolkit.createLabel(content, "");

		toolkit.createLabel(content, OSCUIMessages.TUNESQL_CONTEXT_DISPLAY_PATH);
		pathLabel = toolkit.createLabel(content, "");

		toolkit.createLabel(content, OSCUIMessages.TUNESQL_CONTEXT_DISPLAY_OPTIM);
		queryOptLabel = toolkit.createLabel(content, "");
		
		toolkit.createLabel(content, OSCUIMessages.TUNESQL_CONTEXT_DISPLAY_AGE);
		refreshAgeLabel = toolkit.createLabel(content, "");
		
	}

	/**
	 * props must not be null. A missing key shows as an empty label rather than keeping the old
	 * text: with no "QUERY_OPT" entry, for example, the query optimization value is cleared.
	 */
	public void update(java.util.Properties props) {

		schemaLabel.setText(props.getProperty("SCHEMA", ""));
		degreeLabel.setText(props.getProperty("DEGREE", ""));
		fedAsyncLabel.setText(props.getProperty("FEDERATED_ASYN", ""));
		isolationLabel.setText(props.getProperty("ISOLATION", ""));
		optProfLabel.setText(props.getProperty("OPT_PROFILE", ""));
		mttLabel.setText(props.getProperty("MAINTD_TAB_TYPES", ""));
		pathLabel.setText(props.getProperty("PATH", ""));
		queryOptLabel.setText(props.getProperty("QUERY_OPT", ""));
		refreshAgeLabel.setText(props.getProperty("REFRESH_AGE", ""));
		
	}
}
