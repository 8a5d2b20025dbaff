/*
 * Builds a two-column label/field form for validation options: text fields for SQLID and schema,
 * and read-only combos for degree, refresh age and maintained table type. createControl must run
 * first, because initializePage and getPoputedModel use the widgets it creates. initializePage
 * fills the combo choices and presets values from the VPHInfo context. getPoputedModel reads the
 * widgets back under SQLID, SCHEMA, DEGREE, MQT_AGE and MQT, the same names initializePage looks
 * up, so preset values round-trip unchanged.
 */
package com.ibm.datatools.dsoe.vph.zos.ui.pages;

import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.vph.common.ui.api.IValidationOptionsPage;
import com.ibm.datatools.dsoe.vph.common.ui.util.Utility;
import com.ibm.datatools.dsoe.vph.core.IVPHAdaptor;
import com.ibm.datatools.dsoe.vph.core.model.IProblems;
import com.ibm.datatools.dsoe.vph.core.model.IProperty;
import com.ibm.datatools.dsoe.vph.core.model.IPropertyContainer;
import com.ibm.datatools.dsoe.vph.core.model.VPHInfo;
import com.ibm.datatools.dsoe.vph.core.model.VPHModelFactory;
import com.ibm.datatools.dsoe.vph.zos.ui.Messages;
import com.ibm.datatools.dsoe.vph.zos.ui.UIConstant;

import java.sql.Connection;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class ValidationOptionsPage implements IValidationOptionsPage
{

	//the 'SQLID' field of page
	private Text sqlidField = null;

	//the 'Schema' field of page
	private Text schemaField = null;

	//the 'degree' field of page
	private Combo degreeField = null;

	//the 'refresh age' field of page
	private Combo refreshAgeField = null;

	//the 'maintained table type' field of page
	private Combo maintainedTableTypeField = null;

	/**
	 * Create the page control
	 * 
	 * @param parent
	 * @param style
	 * @return
	 */
	public Control createControl(Composite parent, int style)
	{

		// The caller's style is passed straight to the container.
		Composite container = new Composite(parent, style);

		GridLayout layout = new GridLayout();
		layout.marginWidth = 2;
		layout.numColumns = 2;
		layout.verticalSpacing = 6;
		// This second marginWidth assignment, 8, replaces the 2 set above.
		layout.marginWidth = 8;
		container.setLayout(layout);

		//create the title field
		Label label = new Label(container, SWT.FLAT);
		label.setText(Messages.ValidationOptionsPage_Title_Label);
		GridData gd = new GridData();
		gd.horizontalAlignment = GridData.BEGINNING;
		// Spanning both columns puts the title on its own row; after the separator, each label and
		// field pair fills one row.
		gd.horizontalSpan = 2;
		label.setLayoutData(gd);

		Label sep = new Label(container, SWT.HORIZONTAL | SWT.SEPARATOR);
		gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		gd.horizontalSpan = 2;
		sep.setLayoutData(gd);

		//create the 'sqlid' field
		label = new Label(container, SWT.FLAT);
		label.setText(Messages.ValidationOptionsPage_SQLID_Field_Label);
		gd = new GridData();
		gd.horizontalAlignment = GridData.BEGINNING;
		label.setLayoutData(gd);

		sqlidField = new Text(container, SWT.BORDER);
		gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		sqlidField.setLayoutData(gd);

		//create the 'schema' field
		label = new Label(container, SWT.FLAT);
		label.setText(Messages.ValidationOptionsPage_Schema_Field_Label);
		gd = new GridData();
		gd.horizontalAlignment = GridData.BEGINNING;
		label.setLayoutData(gd);

		schemaField = new Text(container, SWT.BORDER);
		gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		schemaField.setLayoutData(gd);

		//create the 'degree' field
		label = new Label(container, SWT.FLAT);
		label.setText(Messages.ValidationOptionsPage_Degree_Field_Label);
		gd = new GridData();
		gd.horizontalAlignment = GridData.BEGINNING;
		label.setLayoutData(gd);

		// Read-only, so the user can choose only from the items initializePage adds.
		degreeField = new Combo(container, SWT.BORDER | SWT.READ_ONLY);
		gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		degreeField.setLayoutData(gd);

		// create the 'REFRESH AGE' field
		label = new Label(container, SWT.FLAT);
		label.setText(Messages.ValidationOptionsPage_MQT_AGE_Field_Label);
		gd = new GridData();
		gd.horizontalAlignment = GridData.BEGINNING;
		label.setLayoutData(gd);

		refreshAgeField = new Combo(container, SWT.BORDER | SWT.READ_ONLY);
		gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		refreshAgeField.setLayoutData(gd);

		// create the 'MQT' field
		label = new Label(container, SWT.FLAT);
		label.setText(Messages.ValidationOptionsPage_MQT_Field_Label);
		gd = new GridData();
		gd.horizontalAlignment = GridData.BEGINNING;
		label.setLayoutData(gd);

		maintainedTableTypeField = new Combo(container, SWT.BORDER | SWT.READ_ONLY);
		gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		maintainedTableTypeField.setLayoutData(gd);

		return container;

	}

	/**
	 * Get model
	 * 
	 * @return
	 */
	public IPropertyContainer getPoputedModel()
	{

		// Only fields that Utility.isEmptyString does not treat as empty become properties. A
		// combo with no selection gives an empty string and is left out, so an absent property
		// means the option was not set.
		IPropertyContainer props = VPHModelFactory.newPropertyContainerInstance();

		String value = sqlidField.getText();

		if (!Utility.isEmptyString(value))
		{
			IProperty p = VPHModelFactory.newPropertyInstance();
			p.setName("SQLID");
			p.setValue(value);
			props.addProperty(p);
		}

		value = schemaField.getText();

		if (!Utility.isEmptyString(value))
		{
			IProperty p = VPHModelFactory.newPropertyInstance();
			p.setName("SCHEMA");
			p.setValue(value);
			props.addProperty(p);
		}

		value = degreeField.getText();

		if (!Utility.isEmptyString(value))
		{

			IProperty p = VPHModelFactory.newPropertyInstance();
			p.setName("DEGREE");
			p.setValue(value);
			props.addProperty(p);

		}

		value = refreshAgeField.getText();

		if (!Utility.isEmptyString(value))
		{

			IProperty p = VPHModelFactory.newPropertyInstance();
			p.setName("MQT_AGE");
			p.setValue(value);
			props.addProperty(p);

		}

		value = maintainedTableTypeField.getText();

		if (!Utility.isEmptyString(value))
		{

			IProperty p = VPHModelFactory.newPropertyInstance();
			p.setName("MQT");
			p.setValue(value);
			props.addProperty(p);

		}

		//return the properties container
		return props;

	}

	/**
	 * Returns problems during model population
	 * 
	 * @return
	 */
	public IProblems getProblems()
	{

		// Returns null rather than an empty problems object, so callers must handle null.
		return null;

	}

	/**
	 * Initialize certain content of page
	 * 
	 * @param adaptor
	 * @param info
	 * @param sql
	 * @param con
	 */
	public void initializePage(IVPHAdaptor adaptor, VPHInfo info, SQL sql, Connection con)
	{
		// Choices are appended on every call, so calling initializePage twice repeats each entry
		// in the lists.
		degreeField.add("ANY");
		degreeField.add("1");
		refreshAgeField.add("0");
		refreshAgeField.add("ANY");
		maintainedTableTypeField.add("ALL");
		maintainedTableTypeField.add("NONE");
		maintainedTableTypeField.add("SYSTEM");
		maintainedTableTypeField.add("USER");

		if (info != null)
		{
			// The context SQLID is shown first and is replaced below if the explain properties
			// carry their own SQLID.
			sqlidField.setText(UIConstant.getDisplayName(info.getContextInfo().getSQLID()));
		}

		// With no info, the fields keep their empty defaults and the combos have no selection.
		IPropertyContainer explainProperties = info == null ? null : info.getContextInfo().getExplainProperties();
		if (explainProperties != null)
		{
			IProperty value = explainProperties.findPropertyByName("SQLID");
			if (value != null)
				sqlidField.setText(value.getValue());

			value = explainProperties.findPropertyByName("SCHEMA");
			if (value != null)
				schemaField.setText(value.getValue());

			value = explainProperties.findPropertyByName("DEGREE");
			// On a read-only SWT combo, setText selects only a value that matches an existing
			// item; any other value leaves the selection unchanged.
			if (value != null)
				degreeField.setText(value.getValue());

			value = explainProperties.findPropertyByName("MQT_AGE");
			if (value != null)
				refreshAgeField.setText(value.getValue());

			value = explainProperties.findPropertyByName("MQT");
			if (value != null)
				maintainedTableTypeField.setText(value.getValue());
		}
	}

}
