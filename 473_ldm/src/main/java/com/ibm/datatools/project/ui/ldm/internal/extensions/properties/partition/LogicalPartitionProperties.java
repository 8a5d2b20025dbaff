/*
 * Builds a form of three labelled text fields and fills them with a selected logical partition's
 * package name, submodel location and load status. createControls must run before refresh, because
 * refresh writes into the Text fields it creates. The shared partition comes from setInput in the
 * base class, and refresh runs each time the section is about to be shown.
 */
package com.ibm.datatools.project.ui.ldm.internal.extensions.properties.partition;

import com.ibm.datatools.project.ui.ldm.internal.extensions.util.ResourceLoader;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * The Class LogicalPartitionProperties.
 */
public class LogicalPartitionProperties extends AbstractSection
{

	private static final String PACKAGE_NAME = ResourceLoader.COM_IBM_DATATOOLS_EXPLORER_PARTITION_PACKAGE_NAME;
	private static final String SUBMODEL_LOCATION = ResourceLoader.COM_IBM_DATATOOLS_EXPLORER_PARTITION_SUBMODEL_LOCATION;
	private static final String STATUS = ResourceLoader.COM_IBM_DATATOOLS_EXPLORER_PARTITION_STATUS;
	private static final String LOADED = ResourceLoader.COM_IBM_DATATOOLS_EXPLORER_PARTITION_LOADED;
	private static final String UNLOADED = ResourceLoader.COM_IBM_DATATOOLS_EXPLORER_PARTITION_UNLOADED;
	private static final String BROKEN = ResourceLoader.COM_IBM_DATATOOLS_EXPLORER_PARTITION_BROKEN;
	private static final String BLANK = ""; //$NON-NLS-1$

	private Text packageName;
	private Text submodelLocation;
	private Text status;

	@Override
	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage)
	{
		// Stored in the inherited field so subclasses share the page's widget factory.
		factory = tabbedPropertySheetPage.getWidgetFactory();
		Composite composite = factory.createFlatFormComposite(parent);
		//====================Package==============================
		packageName = factory.createText(composite, BLANK);
		FormData data = new FormData();
		// The text starts 115 pixels from the composite's left edge, which leaves that strip for
		// the label column.
		data.left = new FormAttachment(0, 115);
		data.right = new FormAttachment(100, 0);
		data.top = new FormAttachment(0, 0);
		packageName.setLayoutData(data);

		CLabel label = factory.createCLabel(composite, PACKAGE_NAME);
		data = new FormData();
		data.left = new FormAttachment(0, 0);
		// The label fills the space up to 5 pixels before its text field and is centred vertically
		// on it.
		data.right = new FormAttachment(packageName, -5);
		data.top = new FormAttachment(packageName, 0, SWT.CENTER);
		label.setLayoutData(data);

		//====================submodelLocation==============================
		submodelLocation = factory.createText(composite, BLANK, SWT.READ_ONLY);
		data = new FormData();
		data.left = new FormAttachment(packageName, 0, SWT.LEFT);
		data.right = new FormAttachment(packageName, 0, SWT.RIGHT);
		// Each later row aligns its left and right edges with the row above and sits 4 pixels
		// below it, so all three fields stack in one column.
		data.top = new FormAttachment(packageName, 4, SWT.BOTTOM);
		submodelLocation.setLayoutData(data);

		CLabel labelFileType = factory.createCLabel(composite, SUBMODEL_LOCATION);
		data = new FormData();
		data.left = new FormAttachment(0, 0);
		data.right = new FormAttachment(submodelLocation, -5);
		data.top = new FormAttachment(submodelLocation, 0, SWT.CENTER);
		labelFileType.setLayoutData(data);

		//====================status==============================
		status = factory.createText(composite, BLANK, SWT.READ_ONLY);
		data = new FormData();
		data.left = new FormAttachment(submodelLocation, 0, SWT.LEFT);
		data.right = new FormAttachment(submodelLocation, 0, SWT.RIGHT);
		data.top = new FormAttachment(submodelLocation, 4, SWT.BOTTOM);
		status.setLayoutData(data);

		CLabel labelBinding = factory.createCLabel(composite, STATUS);
		data = new FormData();
		data.left = new FormAttachment(0, 0);
		data.right = new FormAttachment(status, -5);
		data.top = new FormAttachment(status, 0, SWT.CENTER);
		labelBinding.setLayoutData(data);
	}

	@Override
	public void refresh()
	{
		// With no partition selected, the fields keep whatever they last showed.
		if (logicalPartition != null)
		{
			if (logicalPartition.isLoaded())
			{
				com.ibm.db.models.logical.Package p = logicalPartition.getPackage();
				// A loaded partition without a package falls back to the partition's own name.
				packageName.setText(p != null ? p.getName() : logicalPartition.getName());
			}
			else
			{
				packageName.setText(BLANK);
			}
			submodelLocation.setText(logicalPartition.getSubmodelLocation());
			// The broken check comes first, so a broken partition shows BROKEN whether or not it
			// is loaded.
			if (!logicalPartition.isBroken())
			{
				status.setText(logicalPartition.isLoaded() ? LOADED : UNLOADED);
			}
			else
			{
				status.setText(BROKEN);
			}
		}
	}

}
