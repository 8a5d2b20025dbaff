package com.ibm.datatools.metadata.mapping.scenario.axsd.properties;

import com.ibm.datatools.exprbuilder.EBRoot;
import com.ibm.datatools.exprbuilder.ExpressionbuilderFactory;
import com.ibm.datatools.exprbuilder.ExpressionbuilderPlugin;
import com.ibm.datatools.exprbuilder.ui.sourceviewer.ExpressionTextViewer;
import com.ibm.datatools.metadata.discovery.result.DiscoveryAnnotationObject;
import com.ibm.datatools.metadata.mapping.edit.action.expression.ExpressionBuilderUtil;
import com.ibm.datatools.metadata.mapping.model.MSLMapping;
import com.ibm.datatools.metadata.mapping.model.MSLMappingSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLPackage;
import com.ibm.datatools.metadata.mapping.scenario.axsd.MappingScenarioAXSDResources;
import com.ibm.datatools.metadata.mapping.scenario.axsd.properties.exprcond.ConditionViewerConfiguration;
import com.ibm.datatools.metadata.mapping.ui.properties.MappingGUIElement;

import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EStringToStringMapEntryImpl;
import org.eclipse.emf.edit.command.AddCommand;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * Condition Section.
 * 
 * 
 */
public class ConditionSection extends MappingGUIElement {

	/*
	 * Constants for dealing with GUI labels
	 */
	private static final int MAPPINGLINE_LABEL_WIDTH = 130;

	// Label for this element.
	private static final String LABEL = MappingScenarioAXSDResources.ConditionSection_Label;

	// Association key for this element's annotation (if any) for the section.
	private static final String ANNOTATION_KEY = "sql:condition"; //$NON-NLS-1$

	// Only one section for the Condition Viewer section
	private ExpressionTextViewer conditionViewerText;

	// Mapping Specification for the condition
	private MSLMappingSpecification mappingSpec = null;

	// Local pointer to current Mapping
	private MSLMapping fMapping;

	/*
	 * Undo/redo label for expression change.
	 */
	private static final String UNDO_REDO = MappingScenarioAXSDResources.ConditionSection_UndoRedoLabel;

	/**
	 * Builds the condition row: a label on the left and an expression viewer filling the rest of
	 * the form, whose text is written back to the mapping specification's annotations when it
	 * loses focus.
	 */
	public ConditionSection(Composite parentComposite, TabbedPropertySheetPage page) {

		super(page);

		// CONDITION VIEWER
		Composite cvComposite = new Composite(parentComposite, SWT.NONE);
		GridLayout gridLayout = new GridLayout(1, false);
		gridLayout.marginWidth = 0;
		gridLayout.marginHeight = 0;

		cvComposite.setLayout(gridLayout);

		// Label that is displayed before the Condition Viewer section
		CLabel conditionViewerLabel = getWidgetFactory().createCLabel(parentComposite, LABEL + ":"); //$NON-NLS-1$
		FormData data = new FormData();
		data.left = new FormAttachment(0, 0);
		data.right = new FormAttachment(cvComposite, -5);
		// The label's top is tied to the composite with alignment 128, which is the value of
		// SWT.TOP, so the label lines up with the viewer's top edge.
		data.top = new FormAttachment(cvComposite, 0, 128);
		conditionViewerLabel.setLayoutData(data);


		// Build the ExpressionTextViewer with the specified configuration
		ConditionViewerConfiguration sourceConfig = new ConditionViewerConfiguration();
		conditionViewerText = new ExpressionTextViewer(cvComposite, SWT.FLAT | SWT.V_SCROLL | SWT.H_SCROLL, 0,
				sourceConfig);

		// Set the functions for the ExpressionTextViewer
		EBRoot functionCategoryRoot = ExpressionbuilderFactory.eINSTANCE.createEBRoot();
		// A null schema list gives only the default function categories; update() replaces them
		// with the set for the schemas of the selected mapping.
		List catMapList = ExpressionbuilderPlugin.getDefault().getCatMapList("DEFAULT",true,null); 
		functionCategoryRoot.getChildList().addAll(catMapList);
		sourceConfig.setFunctions(functionCategoryRoot);

		// Create a layout for the viewer and add a border to it
		conditionViewerText.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_FILL | GridData.HORIZONTAL_ALIGN_FILL | GridData.GRAB_HORIZONTAL
				| GridData.GRAB_VERTICAL));

		// This makes sure that we get the border notation around the ExpressionTextViewer
		conditionViewerText.getChildren()[0].setData("FormWidgetFactory.drawBorder", "treeBorder"); //$NON-NLS-1$ //$NON-NLS-2$
		getWidgetFactory().paintBordersFor(conditionViewerText);

		// Edits are saved only on focus loss, so typing does not run one command per keystroke; a
		// change is committed when the user leaves the viewer.
		conditionViewerText.getSourceViewer().getTextWidget().addFocusListener(new FocusAdapter() {
			public void focusLost(FocusEvent e) {
				saveData();
			}
		});

		data = new FormData();
		// The viewer starts 130 pixels from the left, leaving that column for the label, and
		// stretches to the right and bottom edges of the parent.
		data.left = new FormAttachment(0, MAPPINGLINE_LABEL_WIDTH);
		data.right = new FormAttachment(100, 0);
		data.top = new FormAttachment(0, 4);
		data.bottom = new FormAttachment(100, 0);

		cvComposite.setLayoutData(data);
	}

	/*
	 * Method to populate the condition from the mapping line
	 */

	public void update(MSLMapping mapping) {

		fMapping = mapping;

		// Stores the mapping before the null checks, so saveData() uses the latest mapping even if
		// this refresh is skipped.
		if (mapping != null && mapping.getSpecification() != null && conditionViewerText != null) {
			MSLMapping mappingSet = mapping;
		
				// When the mapping sits inside another mapping, the schemas are taken from the
				// enclosing one, so functions cover every schema in that set.
				if(mapping.eContainer() instanceof MSLMapping)
					mappingSet = (MSLMapping)mapping.eContainer();
			
			// Parse the involved schemas
			List schemas = ExpressionBuilderUtil.findInvolvedSchemas(mappingSet);

			// Set the functions for the ExpressionTextViewer
			EBRoot functionCategoryRoot = ExpressionbuilderFactory.eINSTANCE.createEBRoot();
			List catMapList = ExpressionbuilderPlugin.getDefault().getCatMapList("DEFAULT",true,schemas); 
			functionCategoryRoot.getChildList().addAll(catMapList);
			conditionViewerText.setFunctions(functionCategoryRoot);

			// Clear annotations if any
			conditionViewerText.clearAnnotations();

			// Refresh the viewer
			conditionViewerText.getSourceViewer().invalidateTextPresentation();
			// Clears old annotations and forces a repaint so that markers from the previous
			// mapping don't stay on screen.
			conditionViewerText.getSourceViewer().getTextWidget().redraw();

			//Check for the Condition data
			EStringToStringMapEntryImpl entry = getConditionAnnotation(mapping);

			// With no condition annotation the viewer is cleared, so text from the previously
			// shown mapping is not carried over.
			if (entry == null) {
				conditionViewerText.setText(""); //$NON-NLS-1$
			} else {
				conditionViewerText.setText(entry.getValue());
			}
		} else if (mapping != null && conditionViewerText != null) {
			conditionViewerText.setText(""); //$NON-NLS-1$
		}
	}

	/**
	 * Writes the viewer text to the "sql:condition" annotation through the editing domain's
	 * command stack, so the change can be undone under the UNDO_REDO label.
	 */
	protected void saveData() {
		if (fMapping != null && fMapping.getSpecification() != null) {

			EStringToStringMapEntryImpl entry = getConditionAnnotation(fMapping);

			if (entry != null) {
				String savedCondition = entry.getValue();

				// The comparison uses the raw text but the trimmed text is stored, so a value
				// differing only by surrounding whitespace still runs a command.
				if (!savedCondition.equals(conditionViewerText.getText())) {

					CompoundCommand compoundCommand = new CompoundCommand(UNDO_REDO);
					Command setCommand = SetCommand.create(getEditingDomain(), entry, EcorePackage.eINSTANCE
							.getEStringToStringMapEntry_Value(), conditionViewerText.getText().trim());
					compoundCommand.append(setCommand);
					getEditingDomain().getCommandStack().execute(compoundCommand);
				}
			} else {
				// The user has added something to the widget but it hasn't
				// been added to the annotation yet, add it now.
				if (!conditionViewerText.getText().trim().equals("")) { //$NON-NLS-1$
					EStringToStringMapEntryImpl newEntry = (EStringToStringMapEntryImpl) EcoreFactory.eINSTANCE
							.create(EcorePackage.eINSTANCE.getEStringToStringMapEntry());
					newEntry.setKey(ANNOTATION_KEY);
					newEntry.setValue(conditionViewerText.getText().trim());

					CompoundCommand compoundCommand = new CompoundCommand(UNDO_REDO);
					Command addNewEntry = AddCommand.create(getEditingDomain(), fMapping.getSpecification(),
							MSLPackage.eINSTANCE.getMSLComponent_Annotations(), newEntry);
					compoundCommand.append(addNewEntry);
					getEditingDomain().getCommandStack().execute(compoundCommand);
				} else {
					conditionViewerText.setText(""); //$NON-NLS-1$
				}
			}
		}

	}

	/* 
	 * Helper method to search Annotations for any condition data.
	 */
		private EStringToStringMapEntryImpl getConditionAnnotation(MSLMapping mapping) {

		// Also stores the specification in mappingSpec as a side effect.
		mappingSpec = mapping.getSpecification();
		EMap annotations = mappingSpec.getAnnotations();
		Iterator it = annotations.entrySet().iterator();

		while (it.hasNext()) {
			EStringToStringMapEntryImpl entry = (EStringToStringMapEntryImpl) it.next();
			// Discovery annotations are skipped even if their key matches, so only a user-entered
			// condition is returned. If several entries share the key, the first one found wins.
			if (!DiscoveryAnnotationObject.isDiscoveryAnnotation(entry.getTypedKey())) {
				if (entry.getKey().equals(ANNOTATION_KEY)) {
					return entry;
				}
			}
		}

		return null;
	}

	
	}
