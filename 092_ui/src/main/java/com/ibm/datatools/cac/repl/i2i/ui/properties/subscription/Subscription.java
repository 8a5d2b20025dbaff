/*
 * Shows a replication subscription's settings as a read-only form on a tabbed properties page.
 * createControls builds nine label-and-value rows. setInput only stores the selected TempSub_I2I,
 * and refresh copies that object's values into the text fields. So the fields stay empty until
 * refresh runs with a subscription stored. The subscription field is the state the three methods
 * share, and refresh writes into the controls that createControls built.
 */
package com.ibm.datatools.cac.repl.i2i.ui.properties.subscription;

import com.ibm.datatools.cac.console.ui.properties.AbstractDetailsSection;
import com.ibm.datatools.cac.models.server.cacserver.PersistType;
import com.ibm.datatools.cac.models.server.cacserver.TempSub_I2I;
import com.ibm.datatools.cac.repl.i2i.ui.util.Messages;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class Subscription extends AbstractDetailsSection {
	
	/**
	 * Last TempSub_I2I seen by setInput. It is null until one is selected, and it keeps its old
	 * value when a later selection holds something else.
	 */
	private TempSub_I2I subscription;
	/**
	 * Read-only value fields, one per row, created in createControls and filled in refresh.
	 */
	private Text subName, applyCache, captureCache, parallelApply, persistency, sourceSysID, targetURL, PSBname, subDesc;
	private TabbedPropertySheetWidgetFactory factory;
	/**
	 * Scratch layout data. Each control gets a fresh FormData because SWT keeps the object passed
	 * to setLayoutData, so reusing one would move earlier controls too.
	 */
	private FormData data;

	@Override
	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
		factory = tabbedPropertySheetPage.getWidgetFactory();
		// A flat form composite, so every row below is placed with FormData attachments rather
		// than a grid.
		Composite composite = factory.createFlatFormComposite(parent);
		
		//Subscription Name
		subName = factory.createText(composite, "", SWT.READ_ONLY);
		data = new FormData();
		// Every value field starts 150 pixels from the left and stretches to the right edge,
		// leaving that first strip for its label.
		data.left = new FormAttachment(0, 150);
		data.right = new FormAttachment(100, 0);
		data.top = new FormAttachment(0, 0);
		subName.setLayoutData(data);
		CLabel Label = factory.createCLabel(composite, Messages.Subscription_0);
		data = new FormData();
		data.left = new FormAttachment(0, 0);
		// The label fills the space up to 5 pixels left of its field and is centred on it
		// vertically, so label and value line up in each row.
		data.right = new FormAttachment(subName, -5);
		data.top = new FormAttachment(subName, 0, SWT.CENTER);
		Label.setLayoutData(data);
		
		//Table Apply Cache Size
		applyCache = factory.createText(composite, "", SWT.READ_ONLY);
		data = new FormData();
		data.left = new FormAttachment(0, 150);
		data.right = new FormAttachment(100, 0);
		// Each following row hangs 4 pixels below the previous field, so rows stack in the order
		// built here; inserting a row means re-pointing the next row's top attachment.
		data.top = new FormAttachment(subName, 4, SWT.BOTTOM);
		applyCache.setLayoutData(data);
		Label = factory.createCLabel(composite, Messages.Subscription_1);
		data = new FormData();
		data.left = new FormAttachment(0, 0);
		data.right = new FormAttachment(applyCache, -5);
		data.top = new FormAttachment(applyCache, 0, SWT.CENTER);
		Label.setLayoutData(data);
		
		//Source Capture Cache Size
		captureCache = factory.createText(composite, "", SWT.READ_ONLY);
		data = new FormData();
		data.left = new FormAttachment(0, 150);
		data.right = new FormAttachment(100, 0);
		data.top = new FormAttachment(applyCache, 4, SWT.BOTTOM);
		captureCache.setLayoutData(data);
		Label = factory.createCLabel(composite, Messages.Subscription_2);
		data = new FormData();
		data.left = new FormAttachment(0, 0);
		data.right = new FormAttachment(captureCache, -5);
		data.top = new FormAttachment(captureCache, 0, SWT.CENTER);
		Label.setLayoutData(data);
		
		//Parallel Apply
		parallelApply = factory.createText(composite, "", SWT.READ_ONLY);
		data = new FormData();
		data.left = new FormAttachment(0, 150);
		data.right = new FormAttachment(100, 0);
		data.top = new FormAttachment(captureCache, 4, SWT.BOTTOM);
		parallelApply.setLayoutData(data);
		Label = factory.createCLabel(composite, Messages.Subscription_3);
		data = new FormData();
		data.left = new FormAttachment(0, 0);
		data.right = new FormAttachment(parallelApply, -5);
		data.top = new FormAttachment(parallelApply, 0, SWT.CENTER);
		Label.setLayoutData(data);
		
		//Persistency
		persistency = factory.createText(composite, "", SWT.READ_ONLY);
		data = new FormData();
		data.left = new FormAttachment(0, 150);
		data.right = new FormAttachment(100, 0);
		data.top = new FormAttachment(parallelApply, 4, SWT.BOTTOM);
		persistency.setLayoutData(data);
		Label = factory.createCLabel(composite, Messages.Subscription_4);
		data = new FormData();
		data.left = new FormAttachment(0, 0);
		data.right = new FormAttachment(persistency, -5);
		data.top = new FormAttachment(persistency, 0, SWT.CENTER);
		Label.setLayoutData(data);
		
		//Source System ID
		sourceSysID = factory.createText(composite, "", SWT.READ_ONLY);
		data = new FormData();
		data.left = new FormAttachment(0, 150);
		data.right = new FormAttachment(100, 0);
		data.top = new FormAttachment(persistency, 4, SWT.BOTTOM);
		sourceSysID.setLayoutData(data);
		Label = factory.createCLabel(composite, Messages.Subscription_5);
		data = new FormData();
		data.left = new FormAttachment(0, 0);
		data.right = new FormAttachment(sourceSysID, -5);
		data.top = new FormAttachment(sourceSysID, 0, SWT.CENTER);
		Label.setLayoutData(data);
		
		//Target URL
		targetURL = factory.createText(composite, "", SWT.READ_ONLY);
		data = new FormData();
		data.left = new FormAttachment(0, 150);
		data.right = new FormAttachment(100, 0);
		data.top = new FormAttachment(sourceSysID, 4, SWT.BOTTOM);
		targetURL.setLayoutData(data);
		Label = factory.createCLabel(composite, Messages.Subscription_6);
		data = new FormData();
		data.left = new FormAttachment(0, 0);
		data.right = new FormAttachment(targetURL, -5);
		data.top = new FormAttachment(targetURL, 0, SWT.CENTER);
		Label.setLayoutData(data);
		
		//PSB Name
		PSBname = factory.createText(composite, "", SWT.READ_ONLY);
		data = new FormData();
		data.left = new FormAttachment(0, 150);
		data.right = new FormAttachment(100, 0);
		data.top = new FormAttachment(targetURL, 4, SWT.BOTTOM);
		PSBname.setLayoutData(data);
		Label = factory.createCLabel(composite, Messages.Subscription_7);
		data = new FormData();
		data.left = new FormAttachment(0, 0);
		data.right = new FormAttachment(PSBname, -5);
		data.top = new FormAttachment(PSBname, 0, SWT.CENTER);
		Label.setLayoutData(data);
		
		//Description
		subDesc = factory.createText(composite, "", SWT.READ_ONLY);
		data = new FormData();
		data.left = new FormAttachment(0, 150);
		data.right = new FormAttachment(100, 0);
		data.top = new FormAttachment(PSBname, 4, SWT.BOTTOM);
		subDesc.setLayoutData(data);
		Label = factory.createCLabel(composite, Messages.Subscription_8);
		data = new FormData();
		data.left = new FormAttachment(0, 0);
		data.right = new FormAttachment(subDesc, -5);
		data.top = new FormAttachment(subDesc, 0, SWT.CENTER);
		Label.setLayoutData(data);
	}

	@Override
	public void setInput(IWorkbenchPart part, ISelection selection) {
		// Other selection types, or a first element that isn't a TempSub_I2I, leave the stored
		// subscription unchanged.
		if (selection instanceof IStructuredSelection) {
			Object firstObj = ((IStructuredSelection) selection).getFirstElement();
			if (firstObj instanceof TempSub_I2I){
				subscription = (TempSub_I2I)firstObj;
			}
		}
	}
	
	/**
	 * SWT's Text.setText rejects null, so a missing model value shows as an empty field instead.
	 */
	private void setText(Text t, String s) {
		t.setText( s != null ? s : "" );
	}

	@Override
	public void refresh() {
		// With nothing selected yet, the fields keep the empty text they were created with.
		if (subscription == null) 
			return;
		setText(subName, subscription.getName());
		// Sizes are shown as the number, a space and the MB suffix; a value of 64 becomes "64 "
		// followed by Messages.MB_STRING.
		setText(applyCache, new StringBuilder().append(Integer.toString(subscription.getTApplyCache())).append(" ").append(Messages.MB_STRING).toString());
		setText(captureCache, new StringBuilder().append(Integer.toString(subscription.getSCaptureCache())).append(" ").append(Messages.MB_STRING).toString());
		setText(sourceSysID, subscription.getSSrcSysID());
		setText(targetURL, subscription.getSTargetURL());
		setText(PSBname, subscription.getTPsbName());
		setText(subDesc, subscription.getSDescription());
		// Parallel apply is shown as the bare integer, with no unit.
		setText(parallelApply, Integer.toString(subscription.getTParallelApply()));
		// Only ON_LITERAL selects Subscription_11; any other PersistType, null included, shows
		// Subscription_12.
		if (subscription.getSPersistency() == PersistType.ON_LITERAL)
		{
			setText(persistency, Messages.Subscription_11);
		}
		else {
			setText(persistency, Messages.Subscription_12);
		}
	}

}
