/*
 * Shows a replication mapping's name, state, apply type, before-image setting and description as
 * read-only text fields in a tabbed property section. createControls builds the fields once.
 * setInput keeps the mapping when the first selected element is a TempRORM_I2I, and refresh copies
 * that mapping's values into the fields. refresh needs the fields from createControls to exist,
 * and it changes nothing until setInput has stored a mapping.
 */
package com.ibm.datatools.cac.repl.i2i.ui.properties.subscription;

import com.ibm.datatools.cac.console.ui.properties.AbstractDetailsSection;
import com.ibm.datatools.cac.models.server.cacserver.ApplyType;
import com.ibm.datatools.cac.models.server.cacserver.BeforeImageType;
import com.ibm.datatools.cac.models.server.cacserver.TempRORM_I2I;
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

public class ReplicationMapping extends AbstractDetailsSection {

	/**
	 * Set only by setInput and never cleared, so when a later selection holds something else,
	 * refresh keeps showing the last mapping it stored.
	 */
	public TempRORM_I2I rMapping;

	private Text rmName;

	private Text rmState;

	private Text applyType;

	private Text beforeImage;

	private Text rmDesc;

	private TabbedPropertySheetWidgetFactory factory;
	/**
	 * Reassigned to a new FormData before each control is laid out, so every control keeps its own
	 * layout object.
	 */
	private FormData data;

	@Override
	public void createControls(Composite parent,
			TabbedPropertySheetPage tabbedPropertySheetPage) {

		factory = tabbedPropertySheetPage.getWidgetFactory();
		Composite composite = factory.createFlatFormComposite(parent);

		rmName = factory.createText(composite, "", SWT.READ_ONLY); //$NON-NLS-1$

		data = new FormData();
		// Each text field starts 150 pixels from the left edge (0 percent plus a 150 offset) and
		// stretches to the right edge, leaving a strip for its label on the left.
		data.left = new FormAttachment(0, 150);
		data.right = new FormAttachment(100, 0);
		data.top = new FormAttachment(0, 0);
		rmName.setLayoutData(data);

		CLabel Label = factory.createCLabel(composite, Messages.ReplicationMapping_0);
		data = new FormData();
		data.left = new FormAttachment(0, 0);
		// The label ends 5 pixels before its field and is vertically centered on it, so moving a
		// field moves its label with it.
		data.right = new FormAttachment(rmName, -5);
		data.top = new FormAttachment(rmName, 0, SWT.CENTER);
		Label.setLayoutData(data);

		rmState = factory.createText(composite, "", SWT.READ_ONLY); //$NON-NLS-1$

		data = new FormData();
		data.left = new FormAttachment(0, 150);
		data.right = new FormAttachment(100, 0);
		// Each field is attached 4 pixels below the one created before it, so the fields stack in
		// creation order; reordering them means updating these top attachments.
		data.top = new FormAttachment(rmName, 4, SWT.BOTTOM);
		rmState.setLayoutData(data);

		Label = factory.createCLabel(composite, Messages.ReplicationMapping_1);
		data = new FormData();
		data.left = new FormAttachment(0, 0);
		data.right = new FormAttachment(rmState, -5);
		data.top = new FormAttachment(rmState, 0, SWT.CENTER);
		Label.setLayoutData(data);

		applyType = factory.createText(composite, "", SWT.READ_ONLY); //$NON-NLS-1$

		data = new FormData();
		data.left = new FormAttachment(0, 150);
		data.right = new FormAttachment(100, 0);
		data.top = new FormAttachment(rmState, 4, SWT.BOTTOM);
		applyType.setLayoutData(data);

		Label = factory.createCLabel(composite, Messages.ReplicationMapping_2);
		data = new FormData();
		data.left = new FormAttachment(0, 0);
		data.right = new FormAttachment(applyType, -5);
		data.top = new FormAttachment(applyType, 0, SWT.CENTER);
		Label.setLayoutData(data);

		beforeImage = factory.createText(composite, "", SWT.READ_ONLY); //$NON-NLS-1$

		data = new FormData();
		data.left = new FormAttachment(0, 150);
		data.right = new FormAttachment(100, 0);
		data.top = new FormAttachment(applyType, 4, SWT.BOTTOM);
		beforeImage.setLayoutData(data);

		Label = factory.createCLabel(composite, Messages.ReplicationMapping_3);
		data = new FormData();
		data.left = new FormAttachment(0, 0);
		data.right = new FormAttachment(beforeImage, -5);
		data.top = new FormAttachment(beforeImage, 0, SWT.CENTER);
		Label.setLayoutData(data);

		rmDesc = factory.createText(composite, "", SWT.READ_ONLY); //$NON-NLS-1$

		data = new FormData();
		data.left = new FormAttachment(0, 150);
		data.right = new FormAttachment(100, 0);
		data.top = new FormAttachment(beforeImage, 4, SWT.BOTTOM);
		rmDesc.setLayoutData(data);

		Label = factory.createCLabel(composite, Messages.ReplicationMapping_4);
		data = new FormData();
		data.left = new FormAttachment(0, 0);
		data.right = new FormAttachment(rmDesc, -5);
		data.top = new FormAttachment(rmDesc, 0, SWT.CENTER);
		Label.setLayoutData(data);

	}

	@Override
	public void setInput(IWorkbenchPart part, ISelection selection) {

		if (selection instanceof IStructuredSelection) {

			final Object firstElement = ((IStructuredSelection) selection)
					.getFirstElement();

			if (firstElement instanceof TempRORM_I2I) {
				rMapping = (TempRORM_I2I) firstElement;
			}
		}
	}

	/**
	 * Null values are shown as an empty string, since SWT's Text.setText does not accept null.
	 */
	private void setText(Text widget, String text) {
		widget.setText(text != null ? text : ""); //$NON-NLS-1$
	}

	public void refresh() {

		if (rMapping != null) {
			setText(rmName, rMapping.getName());
			setText(rmState, rMapping.getSRMstate().toString());
			setText(rmDesc, rMapping.getDescription());

			// Any before-image value other than SEND_B4_IMAGE_ON_LITERAL, including null, shows
			// the ReplicationMapping_6 text.
			if (rMapping.getSRMbeforeImage() == BeforeImageType.SEND_B4_IMAGE_ON_LITERAL)
				setText(beforeImage, Messages.ReplicationMapping_5);
			else
				setText(beforeImage, Messages.ReplicationMapping_6);

			// Only the standard and adaptive apply types set this field; for any other value the
			// field keeps whatever text it already had, for example from a previously shown
			// mapping.
			if (rMapping.getTRMapply() == ApplyType.STANDARD_APPLY_LITERAL)
				setText(applyType, Messages.ReplicationMapping_7);
			else if (rMapping.getTRMapply() == ApplyType.ADDAPTIVE_APPLY_LITERAL)
				setText(applyType, Messages.ReplicationMapping_8);
		}

	}
}
