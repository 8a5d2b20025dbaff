/*
 * Shows and edits the transformation of one mapping through a label, an expression text viewer
 * with function and field proposals, and a button that opens the transformation dialog. update
 * points the viewer at the mapping, at the inputs of its enclosing mapping set and at the
 * functions of the schemas involved. It then shows the value of the first function refinement in
 * the specification. When the viewer loses focus, saveData turns the edited text into an add, set
 * or remove command on that refinement and runs it on the editing domain's command stack. The
 * launch button and saveData both act on the mapping stored by the last update.
 */
package com.ibm.datatools.metadata.mapping.scenario.rdb.properties;

import com.ibm.datatools.exprbuilder.EBRoot;
import com.ibm.datatools.exprbuilder.ExpressionbuilderFactory;
import com.ibm.datatools.exprbuilder.ExpressionbuilderPlugin;
import com.ibm.datatools.exprbuilder.ui.sourceviewer.ExpressionSourceViewerConfiguration;
import com.ibm.datatools.exprbuilder.ui.sourceviewer.ExpressionTextViewer;
import com.ibm.datatools.metadata.mapping.edit.action.expression.ExpressionBuilderUtil;
import com.ibm.datatools.exprbuilder.ui.sourceviewer.ExpressionTextViewer;
import com.ibm.datatools.metadata.mapping.edit.action.expression.MappingEditorConfiguration;
import com.ibm.datatools.metadata.mapping.model.MSLFactory;
import com.ibm.datatools.metadata.mapping.model.MSLFunction;
import com.ibm.datatools.metadata.mapping.model.MSLMapping;
import com.ibm.datatools.metadata.mapping.model.MSLPackage;
import com.ibm.datatools.metadata.mapping.scenario.rdb.MappingScenarioRDBResources;
import com.ibm.datatools.metadata.mapping.ui.properties.MappingGUIElement;
import com.ibm.datatools.metadata.mapping.ui.providers.impl.ComposedViewProvider;
import com.ibm.datatools.metadata.mapping.ui.providers.impl.ViewProviderFieldProposalProvider;

import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.edit.command.AddCommand;
import org.eclipse.emf.edit.command.RemoveCommand;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * This class displays the mapping details in terms of Label,
 * TransformationText Box and Launch Button
 * 
 */
public class ExpressionSection extends MappingGUIElement {

	/**
	 * Left offset in pixels of the viewer composite, which leaves that width for the label to its
	 * left.
	 */
	public static final int MAPPINGLINE_LABEL_WIDTH = 130;
	// comps
	private CLabel transformationLabel;
	/**
	 * Viewer that shows the value of the first function refinement. update casts its configuration
	 * to MappingEditorConfiguration, which the constructor supplies.
	 */
	private ExpressionTextViewer transformationText;
	// data elements
	protected MSLMapping fMapping;

	/**
	 * Creates the transformation label, text viewer and launch button
	 * 
	 * @param composite
	 *            composite
	 * @param page
	 *            tabbedPropertySheetPage
	 */
	public ExpressionSection(final Composite composite, final TabbedPropertySheetPage page) {

		super(page);

		// Two-column grid that holds the viewer and the launch button; the label sits outside it,
		// directly in the parent's form layout.
		Composite ebComposite = new Composite(composite, SWT.NONE);
		GridLayout layout = new GridLayout(2, false);
		layout.marginHeight = 0;
		layout.marginWidth = 0;
		ebComposite.setLayout(layout);
		ebComposite.setBackground(composite.getBackground());
		// labels
		transformationLabel = getWidgetFactory().createCLabel(composite,
				MappingScenarioRDBResources.MAPPING_EDITOR_PROPERTIES_MAPPING_TRANSFORMATION + ":"); //$NON-NLS-1$

		FormData data = new FormData();
		data.left = new FormAttachment(0, 0);
		// The label ends 5 pixels left of the viewer composite and shares its top edge.
		data.right = new FormAttachment(ebComposite, -5);
		data.top = new FormAttachment(ebComposite, 0, SWT.TOP);
		transformationLabel.setLayoutData(data);

		ExpressionSourceViewerConfiguration sourceConfig = new MappingEditorConfiguration(
				1, null);

		transformationText = new ExpressionTextViewer(ebComposite,
				SWT.FLAT | SWT.H_SCROLL | SWT.V_SCROLL, 0, sourceConfig);
		// Set functions so that we can display functions rooted under schema
		// Expression Builder handles
		// informing involved schemas
		EBRoot functionCategoryRoot = ExpressionbuilderFactory.eINSTANCE
				.createEBRoot();
		// Initial function list for the DEFAULT category with no schemas; update replaces it with
		// one built from the mapping's involved schemas.
		List catMapList = ExpressionbuilderPlugin.getDefault()
				.getCatMapList("DEFAULT", true, //$NON-NLS-1$
						null);
		functionCategoryRoot.getChildList().addAll(catMapList);
		sourceConfig.setFunctions(functionCategoryRoot);

		transformationText.setFieldLabelProvider(new ComposedViewProvider()
				.getLabelProvider());
		transformationText.setLayoutData(new GridData(GridData.FILL_BOTH));
		// Marks the viewer's first child so that paintBordersFor draws a tree-style border around
		// it.
		transformationText.getChildren()[0].setData("FormWidgetFactory.drawBorder", "treeBorder"); //$NON-NLS-1$ //$NON-NLS-2$
		getWidgetFactory().paintBordersFor(transformationText);

		// Edits are committed only when the text widget loses focus.
		transformationText.getSourceViewer().getTextWidget().addFocusListener(
				new FocusAdapter() {
					public void focusLost(FocusEvent e) {
						saveData();
					}
				});

		data = new FormData();
		// The composite starts MAPPINGLINE_LABEL_WIDTH pixels from the left edge and fills the
		// rest of the parent.
		data.left = new FormAttachment(0, MAPPINGLINE_LABEL_WIDTH);
		data.right = new FormAttachment(100, 0);
		data.top = new FormAttachment(0, 0);
		data.bottom = new FormAttachment(100, 0);
		ebComposite.setLayoutData(data);

		Button button = new Button(ebComposite, SWT.FLAT | SWT.LEFT);

		// Aligns the button to the bottom of its grid cell, beside the viewer.
		GridData gridData = new GridData(GridData.VERTICAL_ALIGN_END);
		button.setLayoutData(gridData);
		button.setText(MappingScenarioRDBResources.MAPPING_EDITOR_PROPERTIES_MAPPING_LAUNCH);

		button.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected(SelectionEvent e) {
				// Opens the dialog on the mapping stored by the last update call.
				ExpressionBuilderUtil
						.openTransformationDialog(
								page.getSite().getShell(),
								new StructuredSelection(fMapping),
								getEditingDomain(),
								MappingScenarioRDBResources.MAPPING_EDITOR_TRANSFORMATION_CHANGE_TITLE,
								MappingScenarioRDBResources.MAPPING_EDITOR_TRANSFORMATION_CHANGE_DESCRIPTION);
			}
		});
	}

	/**
	 * Update mapping object for TransformationText
	 * 
	 * @param mapping
	 *            MSLMapping
	 */
	public void update(MSLMapping mapping) {
		// The mapping is stored even when it or its specification is null, but the widgets are
		// refreshed only when both exist.
		fMapping = mapping;
		if (mapping != null && mapping.getSpecification() != null
				&& transformationText != null) {

			MSLMapping mappingSet = mapping;

			// A mapping nested inside another mapping uses its parent as the mapping set, so
			// fields, schemas and proposals come from the parent's inputs; a top-level mapping is
			// its own set.
			if (mapping.eContainer() instanceof MSLMapping)
				mappingSet = (MSLMapping) mapping.eContainer();

			if (mappingSet != null && mappingSet.getSpecification() != null)
				// Items on the right hand side
				transformationText.setFieldRoot(mappingSet.getSpecification().getInputs());

			((MappingEditorConfiguration) transformationText.getConfiguration()).setMapping(mapping);

			List schemas = ExpressionBuilderUtil.findInvolvedSchemas(mappingSet);

			EBRoot functionCategoryRoot = ExpressionbuilderFactory.eINSTANCE.createEBRoot();

			List catMapList = ExpressionbuilderPlugin.getDefault().getCatMapList(
					"DEFAULT", true, schemas); //$NON-NLS-1$
			functionCategoryRoot.getChildList().addAll(catMapList);
			transformationText.setFunctions(functionCategoryRoot);

			transformationText.setFieldProposalProvider(
					new ViewProviderFieldProposalProvider( mapping, mappingSet,
					1,
					true ));

			// Clears old annotations and forces a repaint so that marks and colouring from the
			// previously shown mapping do not remain.
			transformationText.clearAnnotations();

			transformationText.getSourceViewer().invalidateTextPresentation();
			transformationText.getSourceViewer().getTextWidget().redraw();

			String transformation = null;

			MSLFunction refinement = getFirstFunction( fMapping );
			if (refinement != null) {
				transformation = refinement.getValue();
				transformationText.setText(transformation);
			} else {
				transformation = ""; //$NON-NLS-1$
				transformationText.setText(transformation);
			}

			// A function with no inputs is labelled as a constant value. For example, a
			// specification with no inputs and a function valued 'ABC' gets the constant-value
			// label, while the same mapping without a function keeps the transformation label.
			boolean isConstantValue = mapping.getSpecification().getInputs().isEmpty() && refinement != null;
			String transformationLabelText =  null ;
			if (isConstantValue)
				transformationLabelText = MappingScenarioRDBResources.MAPPING_EDITOR_PROPERTIES_MAPPING_CONSTANTVALUE;
			else
				transformationLabelText = MappingScenarioRDBResources.MAPPING_EDITOR_PROPERTIES_MAPPING_TRANSFORMATION;
			transformationLabel.setText(transformationLabelText + ":");	//$NON-NLS-1$
		}
	}

	/**
	 * Save the current data into EMF Mapping Specification
	 * 
	 */
	protected void saveData() {

		if (fMapping != null) {
			boolean editMode = false;
			MSLFunction function = getFirstFunction( fMapping );
			String transformation = ""; //$NON-NLS-1$
			if (function != null)
				transformation = function.getValue();

			// The stored value is compared with the untrimmed text, but the trimmed text is what
			// gets saved. For example, stored A+B and typed A+B followed by a space differ, so a
			// SetCommand writes A+B again.
			if (!transformation.equals(transformationText.getText())) {
				transformation = transformationText.getText().trim();
				if (function == null)
					function = MSLFactory.eINSTANCE.createMSLFunction();
				else
					editMode = true;

				EditingDomain domain = getEditingDomain();

				if (editMode) {
					Command command = null;

					// Clearing the text of an existing function removes that refinement from the
					// specification; no empty value is stored.
					if (transformation.equals("")) //$NON-NLS-1$
					{
						command = RemoveCommand.create(domain, fMapping.getSpecification(),
								MSLPackage.eINSTANCE.getMSLMappingSpecification_Refinements(), function);
					} else {

						command = SetCommand.create(domain, function,
								MSLPackage.eINSTANCE.getMSLRefinement_Value(), transformation);
					}
					domain.getCommandStack().execute(command);

				} else if (!transformation.equals("")) //$NON-NLS-1$
				{
					// A new function gets its value directly while it is still outside the model.
					// Only adding it to the refinements goes through the command stack, so undoing
					// the add removes it. Empty text with no existing function does nothing.
					function.setValue(transformation);

					Command command = AddCommand.create(domain, fMapping.getSpecification(), MSLPackage.eINSTANCE.getMSLMappingSpecification_Refinements(), function);
					domain.getCommandStack().execute(command);
				}
			}
		}
	}

	/**
	 * Retrieves the first found function in the collection of refinements, if
	 * it exists, or null otherwise
	 * 
	 * @param mapping
	 *            MSLMapping
	 * @return MSLFunction The first found function
	 */
	private MSLFunction getFirstFunction( MSLMapping mapping )
	{
		// Refinements of other types are skipped, and a missing specification also yields null.
		// update and saveData both rely on this to pick which refinement is shown and edited.
		MSLFunction refinement = null;
		if (mapping != null && mapping.getSpecification() != null ) {
			Iterator iter = mapping.getSpecification().getRefinements().iterator();
			Object obj = null;
			while (iter.hasNext()) {
				obj = iter.next();
				if (obj instanceof MSLFunction) {
					refinement = (MSLFunction) obj;
					break;
				}
			}
		}
		return refinement;
	}

}
