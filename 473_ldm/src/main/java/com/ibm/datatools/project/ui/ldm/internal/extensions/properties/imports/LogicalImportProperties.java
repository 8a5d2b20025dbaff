/*
 * Builds and fills a property section that shows a logical import's package name, imported model
 * location and status. createControls creates three text fields, each stacked below the one
 * before, with a label to the left of each field and vertically centred on it. refresh writes
 * values from the logicalImport stored by setInput into those fields. Because refresh writes to
 * the fields, createControls must have run before it.
 */
package com.ibm.datatools.project.ui.ldm.internal.extensions.properties.imports;

import com.ibm.datatools.project.ui.ldm.internal.extensions.util.ResourceLoader;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.views.properties.tabbed.ITabbedPropertyConstants;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class LogicalImportProperties extends AbstractSection {
	
	private static final String PACKAGE_NAME = ResourceLoader.COM_IBM_DATATOOLS_EXPLORER_IMPORT_PACKAGE_NAME;
	private static final String IMPORTED_MODEL_LOCATION = ResourceLoader.COM_IBM_DATATOOLS_EXPLORER_IMPORTED_MODEL_LOCATION;
	private static final String STATUS = ResourceLoader.COM_IBM_DATATOOLS_EXPLORER_IMPORT_STATUS;
	private static final String LOADED = ResourceLoader.COM_IBM_DATATOOLS_EXPLORER_IMPORT_LOADED;
	private static final String UNLOADED = ResourceLoader.COM_IBM_DATATOOLS_EXPLORER_IMPORT_UNLOADED;
	private static final String BROKEN = ResourceLoader.COM_IBM_DATATOOLS_EXPLORER_IMPORT_BROKEN;
	private static final String BLANK = ""; //$NON-NLS-1$

	private Text packageName;
	private Text importedModelLocation;
	private Text status;	
	
	
	public LogicalImportProperties(){
		
	}
	
	/**
	 * The first field is positioned from the composite's edges, and every later field and label is
	 * attached to an earlier field, so the three fields move together.
	 */
	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
		factory = tabbedPropertySheetPage.getWidgetFactory();
		Composite composite = factory.createFlatFormComposite(parent);
		FormData data;

		packageName = factory.createText(composite, BLANK);
		{
			data = new FormData();
			// The field starts 140 pixels from the left edge, which leaves a fixed-width column
			// for the labels.
			data.left = new FormAttachment(0, 140);
			data.right = new FormAttachment(100, 0);
			data.top = new FormAttachment(0, 0);
			packageName.setLayoutData(data);
		}

		CLabel nameLabel = factory.createCLabel(composite, PACKAGE_NAME);
		{
			data = new FormData();
			data.left = new FormAttachment(0, 0);
			// The label's right edge sits HSPACE to the left of the field's left edge, so it fills
			// the column from 0 up to about 140.
			data.right = new FormAttachment(packageName, -ITabbedPropertyConstants.HSPACE);
			data.top = new FormAttachment(packageName, 0, SWT.CENTER);
			nameLabel.setLayoutData(data);
		}

		// This field and the status field are created READ_ONLY; the package name field is created
		// without that style.
		importedModelLocation = factory.createText(composite, BLANK, SWT.READ_ONLY);
		{
			data = new FormData();
			data.left = new FormAttachment(packageName, 0, SWT.LEFT);
			data.right = new FormAttachment(packageName, 0, SWT.RIGHT);
			// It takes its left and right edges from packageName and sits VSPACE below it, so the
			// two fields line up in one column.
			data.top = new FormAttachment(packageName, ITabbedPropertyConstants.VSPACE, SWT.BOTTOM);
			importedModelLocation.setLayoutData(data);
		}

		CLabel typeLabel = factory.createCLabel(composite, IMPORTED_MODEL_LOCATION);
		{
			data = new FormData();
			data.left = new FormAttachment(0, 0);
			data.right = new FormAttachment(importedModelLocation, -ITabbedPropertyConstants.HSPACE);
			data.top = new FormAttachment(importedModelLocation, 0, SWT.CENTER);
			typeLabel.setLayoutData(data);
		}
		
		status =  factory.createText(composite, BLANK, SWT.READ_ONLY);
		{
			data = new FormData();
			data.left = new FormAttachment(importedModelLocation, 0, SWT.LEFT);
			data.right = new FormAttachment(importedModelLocation, 0, SWT.RIGHT);
			data.top = new FormAttachment(importedModelLocation, ITabbedPropertyConstants.VSPACE, SWT.BOTTOM);
			status.setLayoutData(data);
		}
		CLabel statusLabel = factory.createCLabel(composite, STATUS);
		{
			data = new FormData();
			data.left = new FormAttachment(0, 0);
			data.right = new FormAttachment(status, -ITabbedPropertyConstants.HSPACE);
			data.top = new FormAttachment(status, 0, SWT.CENTER);
			statusLabel.setLayoutData(data);
		}
		
	}

	public void refresh() {
		// With no import selected, the fields keep whatever text they already showed.
		if(super.logicalImport != null){
			// An import that is not loaded shows an empty package name.
			if(super.logicalImport.isLoaded()){
				// use the package name instead of the import name when the package is available
				com.ibm.db.models.logical.Package pkg = super.logicalImport.getPackage();
				packageName.setText(pkg != null ? pkg.getName() : super.logicalImport.getName());
			}
			else
				packageName.setText(BLANK);				
			
			// The model location is shown whether or not the import is loaded.
			importedModelLocation.setText(super.logicalImport.getImportedModelLocation());
			// A broken import shows BROKEN whether or not it is loaded; otherwise the status is
			// LOADED or UNLOADED according to isLoaded.
			if(!super.logicalImport.isBroken())
				status.setText(super.logicalImport.isLoaded() ? LOADED : UNLOADED);
			else
				status.setText(BROKEN);
		}
	}

	

}
