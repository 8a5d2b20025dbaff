/*
 * Builds the physical data model editor's form by filling the base form's section hooks. The
 * metadata hook adds a PhysicalMetadataSection, and the referenced-models hook adds sections
 * contributed by other plug-ins. The fragments and imported-models hooks add nothing.
 * Contributions come from the extension registry: every "section" element of the
 * com.ibm.datatools.core.ui referencedModelsSections extension point is instantiated, and each
 * resulting object is then asked to build its own section for this editor and form.
 */
package com.ibm.datatools.core.internal.ui.interaction.editor.physical;

import com.ibm.datatools.core.internal.ui.interaction.editor.DataModelEditor;
import com.ibm.datatools.core.internal.ui.interaction.editor.forms.AbstractDataModelEditorForm;
import com.ibm.datatools.core.internal.ui.interaction.editor.forms.AbstractEditorSection;
import com.ibm.datatools.core.internal.ui.interaction.editor.forms.ReferencedModelInfoSectionExtension;
import com.ibm.datatools.core.internal.ui.util.CoreUIDebugOptions;
import com.ibm.datatools.core.internal.ui.util.logging.Logger;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.swt.widgets.Composite;

public class PhysicalDataModelEditorForm extends AbstractDataModelEditorForm {

	/**
	 * Default constructor.
	 * 
	 * @param editor -
	 *            the editor
	 * @param parent -
	 *            the parent composite
	 * @param title -
	 *            the form title
	 */
	public PhysicalDataModelEditorForm(DataModelEditor editor, Composite parent, String title) {
		super(editor, parent, title);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.datatools.core.internal.ui.interaction.editor.forms.AbstractDataModelEditorForm#createMetadataInfoSection(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	protected void createMetadataInfoSection(Composite parent) {
		// This form is passed as the section's managed form, and addPart then registers the
		// section with it.
		PhysicalMetadataSection section = new PhysicalMetadataSection(editor, this, parent);
		addPart(section);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.datatools.core.internal.ui.interaction.editor.forms.AbstractDataModelEditorForm#createReferenceModelsInfoSection(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	protected void createReferenceModelsInfoSection(Composite parent) {
		// The registry is read again on every call, so each call gets newly created contribution
		// objects.
		List<ReferencedModelInfoSectionExtension> referencedModelsSections = getReferenceModelsSections();
		for (ReferencedModelInfoSectionExtension referencedSection : referencedModelsSections) {
			AbstractEditorSection sectionExtension = referencedSection.getSectionExtension(editor, this, parent);
			// A contribution may return null to show no section for this editor; such a result is
			// skipped rather than added.
			if (sectionExtension != null) {
				addPart(sectionExtension);
			}
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.datatools.core.internal.ui.interaction.editor.forms.AbstractDataModelEditorForm#createFragmentsInfoSection(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	protected void createFragmentsInfoSection(Composite parent) {
		// This section is not applicable.
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.datatools.core.internal.ui.interaction.editor.forms.AbstractDataModelEditorForm#createImportedModelsSection(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	protected void createImportedModelsSection(Composite parent) {
		// This section is not applicable.
	}

	private List<ReferencedModelInfoSectionExtension> getReferenceModelsSections() {
		List<ReferencedModelInfoSectionExtension> referenceModelsSections = new ArrayList<ReferencedModelInfoSectionExtension>();
		IExtensionRegistry pluginRegistry = Platform.getExtensionRegistry();
		IExtensionPoint extensionPoint = pluginRegistry.getExtensionPoint("com.ibm.datatools.core.ui", //$NON-NLS-1$
				"referencedModelsSections"); //$NON-NLS-1$
		IExtension[] extensions = extensionPoint.getExtensions();
		for (int i = 0; i < extensions.length; i++) {
			IConfigurationElement[] configElements = extensions[i].getConfigurationElements();
			for (int j = 0; j < configElements.length; j++) {
				// Only elements named section are used; any other element kinds in the same
				// extension are ignored.
				if (configElements[j].getName().equals("section")) { //$NON-NLS-1$
					try {
						ReferencedModelInfoSectionExtension section = (ReferencedModelInfoSectionExtension) configElements[j]
								.createExecutableExtension("class"); //$NON-NLS-1$
						referenceModelsSections.add(section);
					} catch (CoreException e) {
						// If a contribution's class cannot be created, the error is logged and the
						// loops go on, so one broken contribution drops only its own section.
						Logger.log(this, e, CoreUIDebugOptions.LOG_ME);
					}
				}
			}
		}
		// The list may be empty, in which case the referenced-models hook adds no section at all.
		return referenceModelsSections;
	}

}
