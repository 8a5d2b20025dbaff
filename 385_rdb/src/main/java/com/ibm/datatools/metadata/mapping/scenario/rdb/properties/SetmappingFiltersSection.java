/*
 * Filter section for a mapping: a label, an expression viewer and a launch button in a
 * three-column grid. update binds a mapping, sets the viewer's fields, functions and proposals,
 * and shows the value of the first refinement that is an MSLCondition but not an MSLJoin. saveData
 * runs when the text loses focus and writes the text back through the editing domain's command
 * stack by adding, changing or removing that same refinement. fMapping is shared by update, the
 * focus listener and the button, and saveData does nothing until update has stored a mapping with
 * a specification.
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
import com.ibm.datatools.metadata.mapping.model.MSLCondition;
import com.ibm.datatools.metadata.mapping.model.MSLFactory;
import com.ibm.datatools.metadata.mapping.model.MSLJoin;
import com.ibm.datatools.metadata.mapping.model.MSLMapping;
import com.ibm.datatools.metadata.mapping.model.MSLPackage;
import com.ibm.datatools.metadata.mapping.model.impl.MSLMappingSpecificationImpl;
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
 * SetmappingFiltersSection is the filter section for mapping lines on the property sheet's
 * mapping details page for an RDB mapping.  This page displays a text widget used for displaying
 * or entering the expression which represents a filter that may be set on a mapping.
 */
public class SetmappingFiltersSection extends MappingGUIElement {

	/**
	 * Holds the filter text; update overwrites it and saveData reads it back.
	 */
	private ExpressionTextViewer filtersText;
	private CLabel filtersTextLabel = null;
	/** Width of mapping line label field */
	public static final int MAPPINGLINE_LABEL_WIDTH = 100;

	/**
	 * Last mapping passed to update, read later by saveData and by the launch button's dialog.
	 */
	protected MSLMapping fMapping;
	
	/**
	 * Initialize a SetmappingFiltersSection
	 * @param composite parent Composite
	 * @param page TabbedPropertySheetPage
	 */
	public SetmappingFiltersSection(Composite composite, TabbedPropertySheetPage page) {
		super(page);

		FormData data = null;
		Composite ebComposite = new Composite(composite, SWT.NONE);
		// Three columns, filled in creation order: label, viewer, button.
		GridLayout glExpressionControl = new GridLayout(3, false);
		glExpressionControl.marginHeight = 0;
		glExpressionControl.marginWidth = 0;
		ebComposite.setLayout(glExpressionControl);
		ebComposite.setBackground(composite.getBackground());
		
		data = new FormData();
		data.left = new FormAttachment(0, 0);
		// Stretches to the parent's right edge less 5 pixels and to its bottom less 4, with 70 as
		// the requested height.
		data.right = new FormAttachment(100, -5);
		data.top = new FormAttachment(0, 0);
		data.height = 70;
		data.bottom = new FormAttachment(100, -4);
		ebComposite.setLayoutData(data);

		filtersTextLabel = page.getWidgetFactory().createCLabel(
						ebComposite,
						MappingScenarioRDBResources.MAPPING_EDITOR_PROPERTIES_SETMAPPING_STATEMENT + ":");//$NON-NLS-1$
		filtersTextLabel.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_BEGINNING));

		// The viewer keeps this configuration, and update casts getConfiguration() back to
		// MappingEditorConfiguration to set the mapping, so the type must stay the same.
		ExpressionSourceViewerConfiguration sourceConfig = new MappingEditorConfiguration(2, null);

		// wrap filtersText in newly created ebComposite
		filtersText = new ExpressionTextViewer(ebComposite, 8389376, 0, sourceConfig);

		// Initial function list from the "DEFAULT" categories with no schemas; update rebuilds it
		// with the schemas involved in the bound mapping.
		EBRoot functionCategoryRoot = ExpressionbuilderFactory.eINSTANCE.createEBRoot();
		List catMapList = ExpressionbuilderPlugin.getDefault().getCatMapList("DEFAULT", true, null);//$NON-NLS-1$
		functionCategoryRoot.getChildList().addAll(catMapList);
		sourceConfig.setFunctions(functionCategoryRoot);
		filtersText.setFieldLabelProvider(new ComposedViewProvider().getLabelProvider());
		filtersText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		// The border flag must be on the first child before paintBordersFor runs, because that
		// call draws borders only for children carrying it.
		filtersText.getChildren()[0].setData("FormWidgetFactory.drawBorder", "treeBorder");//$NON-NLS-1$ //$NON-NLS-2$
		page.getWidgetFactory().paintBordersFor(filtersText);
		// Edits reach the model only when the text widget loses focus.
		filtersText.getSourceViewer().getTextWidget().addFocusListener(new FocusAdapter() {
			public void focusLost(FocusEvent e) {
				saveData();
			}
		});
		// Replaces the FILL_HORIZONTAL data set above, so the viewer fills both directions.
		filtersText.setLayoutData(new GridData(GridData.FILL_BOTH));
		
		Button button = new Button(ebComposite, SWT.FLAT);
		button.setText(MappingScenarioRDBResources.MAPPING_EDITOR_PROPERTIES_MAPPING_LAUNCH);
		button.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_END));
		button.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// The dialog works on fMapping as last set by update and uses this section's
				// editing domain.
				ExpressionBuilderUtil.openConditionDialog(page.getSite().getShell(), new StructuredSelection(fMapping), getEditingDomain(), 
						MappingScenarioRDBResources.MAPPING_EDITOR_FILTER_CHANGE_TITLE, MappingScenarioRDBResources.MAPPING_EDITOR_FILTER_CHANGE_DESCRIPTION);
			}
		});
	}

	public void update(MSLMapping mapping, boolean readOnly) {
		fMapping = mapping;
		
		// fMapping is stored before any checks, so saveData and the button always see the latest
		// mapping.
		if (filtersText == null) return;
		
		// A mapping with no specification has no inputs or refinements to show, so the viewer is
		// cleared.
		if (mapping.getSpecification() == null) {
			filtersText.setText(""); //$NON-NLS-1$
			return;
		}
		
		// The specification's inputs become the fields the expression can refer to.
		filtersText.setFieldRoot(mapping.getSpecification().getInputs());
		((MappingEditorConfiguration)filtersText.getConfiguration()).setMapping(mapping);
		// The involved schemas are passed to getCatMapList so the function list fits this mapping
		// instead of the schema-less list from the constructor.
		List schemas = ExpressionBuilderUtil.findInvolvedSchemas(mapping);
		
		EBRoot functionCategoryRoot = ExpressionbuilderFactory.eINSTANCE.createEBRoot();
		List catMapList = ExpressionbuilderPlugin.getDefault().getCatMapList("DEFAULT", true, schemas);//$NON-NLS-1$
		functionCategoryRoot.getChildList().addAll(catMapList);
		filtersText.setFunctions(functionCategoryRoot);
		
		filtersText.setFieldProposalProvider(new ViewProviderFieldProposalProvider(mapping, mapping, 1, false));
		
		// Annotations are cleared and the text redrawn so markers from the previous mapping's text
		// do not remain.
		filtersText.clearAnnotations();
		filtersText.getSourceViewer().invalidateTextPresentation();
		filtersText.getSourceViewer().getTextWidget().redraw();
		
		MSLCondition refinement = null;
		{
			// The cast requires the specification to be an MSLMappingSpecificationImpl.
			MSLMappingSpecificationImpl mapSpec = (MSLMappingSpecificationImpl)fMapping.getSpecification();
			for (Iterator iter=mapSpec.getRefinements().iterator(); iter.hasNext(); ) {
				Object obj = iter.next();
				// Joins are MSLConditions too, so they are excluded; for refinements [join J,
				// condition C1, condition C2] the filter shown is C1.
				if (obj instanceof MSLCondition && !(obj instanceof MSLJoin)) {
					refinement = (MSLCondition)obj;
					break;
				}
			}
		}
		if (refinement != null) {
			filtersText.setText(refinement.getValue());
		} else {
			filtersText.setText("");
		}
	}

	/**
	 * Kept empty because the viewer is refreshed through update, which the details class calls.
	 */
	public void refresh() {}

	/**
	 * Transfer data from the GUI to the model.
	 */
	protected void saveData() {
		// Nothing to save before update has supplied a mapping with a specification.
		if (fMapping == null || fMapping.getSpecification() == null) return;
		
		// True only when an existing filter refinement is found; it decides between changing or
		// removing it and adding a new one.
		boolean editMode = false;
		MSLCondition refinement = null;
		{
			MSLMappingSpecificationImpl mapSpec = (MSLMappingSpecificationImpl)fMapping.getSpecification();
			for (Iterator iter=mapSpec.getRefinements().iterator(); iter.hasNext(); ) {
				Object obj = iter.next();
				if (obj instanceof MSLCondition && !(obj instanceof MSLJoin)) {
					refinement = (MSLCondition)obj;
					editMode = true;
					break;
				}
			}
		}
		String filterExpression = filtersText.getText();
		
		// With no filter yet and blank text, nothing is created; for example "   " returns here.
		if ((refinement == null) && (filterExpression.trim().equals(""))) {
			return;
		}
		
		if (refinement == null) {
			refinement = MSLFactory.eINSTANCE.createMSLCondition();
		}

		// Text equal to the stored value stops here, so losing focus without an edit runs no
		// command.
		if ((refinement.getValue() != null) && (refinement.getValue().equals(filterExpression))) {
			return;
		}

		EditingDomain domain = getEditingDomain();
		if (editMode) {
			Command command = null;
			// Clearing an existing filter removes the refinement from the specification instead of
			// storing an empty value; "  " takes this branch.
			if (filterExpression.trim().equals("")) {
				command = RemoveCommand.create(domain, ((MSLMappingSpecificationImpl)fMapping.getSpecification()), MSLPackage.eINSTANCE.getMSLMappingSpecification_Refinements(), refinement);
			} else {
				// Otherwise the value feature is set through SetCommand, so the change can be
				// undone from the command stack.
				command = SetCommand.create(domain, refinement, MSLPackage.eINSTANCE.getMSLRefinement_Value(), filterExpression);
			}
			domain.getCommandStack().execute(command);
		} else {
			// The new condition is not yet in the model, so its value is set directly and
			// AddCommand then appends it to the specification's refinements.
			refinement.setValue(filterExpression);
			Command command = AddCommand.create(domain, ((MSLMappingSpecificationImpl)fMapping.getSpecification()), MSLPackage.eINSTANCE.getMSLMappingSpecification_Refinements(), refinement);
			domain.getCommandStack().execute(command);
		}
	}

}
