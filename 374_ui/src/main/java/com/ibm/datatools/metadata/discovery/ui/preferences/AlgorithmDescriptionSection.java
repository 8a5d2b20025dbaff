package com.ibm.datatools.metadata.discovery.ui.preferences;

import com.ibm.datatools.metadata.discovery.AlgorithmDescriptor;
import com.ibm.datatools.metadata.discovery.DiscoveryPlugin;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

/**
 * Section of the discovery preference page that shows the description of the algorithm selected in
 * the algorithm table.
 */
public class AlgorithmDescriptionSection {

	private static final int DESCRIPTION_HEIGHT_HINT = 60;

	private final Composite fParent;

	private Text fTxtDescription = null;

	public AlgorithmDescriptionSection(Composite parent) {
		fParent = parent;
	}

	/** Creates the read-only, wrapping description text below the sections already on the page. */
	public void createDescriptionText() {
		fTxtDescription = new Text(fParent, SWT.BORDER | SWT.MULTI | SWT.WRAP | SWT.V_SCROLL | SWT.READ_ONLY);
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		data.heightHint = DESCRIPTION_HEIGHT_HINT;
		fTxtDescription.setLayoutData(data);
	}

	/** Shows the description of the registered algorithm of the id; nothing for an unknown one. */
	public void loadAppropriateDescription(String algorithmId) {
		AlgorithmDescriptor descriptor = DiscoveryPlugin.getDefault().getDiscoveryRegistry().getAlgorithmDescriptor(algorithmId);
		String description = descriptor == null ? null : descriptor.getDescription();
		fTxtDescription.setText(description == null ? "" : description); //$NON-NLS-1$
	}

	/** The description shown. */
	public String getDescription() {
		return fTxtDescription.getText();
	}
}
