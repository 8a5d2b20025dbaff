/*
 * Shows and edits a mapping's join expression inside a tabbed property page. The constructor lays
 * out a label, an expression editor and a launch button in a three-column grid. update binds these
 * controls to a mapping, and saveData writes the edited text back when the editor loses focus.
 * Both update and saveData act on the first MSLJoin found in the specification's refinements, so
 * any later join is neither shown nor changed. fMapping is shared state: update sets it, and
 * saveData and the button listener read it, so update must run before either has a mapping to act
 * on.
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
 * SetmappingJoinsSectionDetails creates this element and calls update whenever the selection
 * resolves to a mapping.
 */
public class SetmappingJoinsSection extends MappingGUIElement {

	/**
	 * Expression editor that holds the join text; update fills it, and its focus-lost listener
	 * triggers saveData.
	 */
	private ExpressionTextViewer joinsText = null;

	private CLabel joinsTextLabel = null;

	// launch button(s)
	private Button joinsButton = null;
	

	// Defines a constant for the mapping data element label's width
	public static final int MAPPINGLINE_LABEL_WIDTH = 100;

	/**
	 * Mapping shown in this section
	 */
	protected MSLMapping fMapping;

	public SetmappingJoinsSection(Composite parent,
			final TabbedPropertySheetPage page) {
		
		super(page);

		// The composite fills its form parent, inset 5 pixels on the right and 4 at the bottom,
		// with a preferred height of 70 pixels.
		Composite mainComposite = new Composite(parent, SWT.NONE);
		final GridLayout ebGridLayout = new GridLayout(3, false);
		ebGridLayout.marginHeight = 0;
		ebGridLayout.marginWidth = 0;
		mainComposite.setLayout(ebGridLayout);
		mainComposite.setBackground(parent.getBackground());
		FormData formData = new FormData();
		formData.left = new FormAttachment(0, 0);
		formData.right = new FormAttachment(100, -5);
		formData.top = new FormAttachment(0, 0);
		formData.height = 70;
		formData.bottom = new FormAttachment(100, -4);
		mainComposite.setLayoutData(formData);

		// row 1,col1: label
		joinsTextLabel = page.getWidgetFactory().createCLabel(
				mainComposite,
				MappingScenarioRDBResources.MAPPING_EDITOR_PROPERTIES_SETMAPPING_STATEMENT
						+ ":"); //$NON-NLS-1$
		GridData joinsTextLabelData = new GridData(
				GridData.VERTICAL_ALIGN_BEGINNING);
		joinsTextLabel.setLayoutData(joinsTextLabelData);

 
		// row 1, col 2: editor
		final ExpressionSourceViewerConfiguration config = new MappingEditorConfiguration(
				2, null);
		// The editor uses a MappingEditorConfiguration. The function categories loaded here are
		// unscoped (null schemas) until update replaces them with ones for the mapping's schemas.
		joinsText = new ExpressionTextViewer(mainComposite, SWT.FLAT | SWT.H_SCROLL
				| SWT.V_SCROLL, 0, config);
		EBRoot root = ExpressionbuilderFactory.eINSTANCE.createEBRoot();
		List categories = ExpressionbuilderPlugin.getDefault().getCatMapList(
				"DEFAULT", true, null); //$NON-NLS-1$
		root.getChildList().addAll(categories);
		config.setFunctions(root);

		joinsText.setFieldLabelProvider(new ComposedViewProvider()
				.getLabelProvider());
		joinsText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		// set border, use tree border to fix color
		joinsText.getChildren()[0].setData(
				"FormWidgetFactory.drawBorder", "treeBorder"); //$NON-NLS-1$ //$NON-NLS-2$
		page.getWidgetFactory().paintBordersFor(joinsText);
		// Because saving happens on focus loss, typed text reaches the model only when the editor
		// loses focus, not on each keystroke.
		joinsText.getSourceViewer().getTextWidget().addFocusListener(
				new FocusAdapter() {

					public void focusLost(FocusEvent e) {
						saveData();
					}
				});

		joinsText.setLayoutData(new GridData(GridData.FILL_BOTH));

		// row 1, col 3: launch button
		joinsButton = new Button(mainComposite, SWT.FLAT);
		joinsButton
				.setText(MappingScenarioRDBResources.MAPPING_EDITOR_PROPERTIES_MAPPING_LAUNCH);
		GridData launchData = new GridData(GridData.VERTICAL_ALIGN_END);
		joinsButton.setLayoutData(launchData);
		// Opens the join dialog for the current fMapping on the page's shell, passing the same
		// editing domain that saveData uses for its commands.
		joinsButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {

				ExpressionBuilderUtil.openJoinDialog(page.getSite().getShell(),
						new StructuredSelection(fMapping),
						getEditingDomain(),
						MappingScenarioRDBResources.MAPPING_EDITOR_JOIN_CHANGE_TITLE,
						MappingScenarioRDBResources.MAPPING_EDITOR_JOIN_CHANGE_DESCRIPTION);
			}

		});		
	}
	
	/**
	 * Rebinds the editor to a mapping by setting the field root, proposals and function categories
	 * before loading the join text, then enables or disables the controls depending on the
	 * mapping's input count.
	 */
	public void update(MSLMapping mapping, boolean readOnly)
	{
		fMapping = mapping;
		if (joinsText != null) {

			// Without a specification there are no inputs or refinements, so the viewer is cleared
			// and left unbound.
			if (mapping.getSpecification() == null) {
				joinsText.setText(""); //$NON-NLS-1$
				return;
			}

			// Field completion draws on the specification's inputs, and the viewer's configuration
			// receives the same mapping.
			joinsText.setFieldRoot(mapping.getSpecification().getInputs());
			((MappingEditorConfiguration) joinsText.getConfiguration())
			.setMapping(mapping);
			// The offered functions are narrowed to the schemas the mapping involves, replacing
			// the unscoped set built in the constructor.
			List schemas = ExpressionBuilderUtil.findInvolvedSchemas(mapping);
			EBRoot root = ExpressionbuilderFactory.eINSTANCE
			.createEBRoot();
			List categories = ExpressionbuilderPlugin.getDefault()
			.getCatMapList("DEFAULT", true, schemas); //$NON-NLS-1$
			root.getChildList().addAll(categories);
			joinsText.setFunctions(root);
			joinsText
			.setFieldProposalProvider(new ViewProviderFieldProposalProvider(
					mapping, mapping,
					1, false));
			// Annotations and text presentation left from a previously shown mapping are cleared,
			// and the widget is redrawn so no stale markup remains.
			joinsText.clearAnnotations();
			joinsText
					.getSourceViewer().invalidateTextPresentation();
			joinsText.getSourceViewer().getTextWidget().redraw();

			MSLJoin refinement = null;

			MSLMappingSpecificationImpl ms = (MSLMappingSpecificationImpl) fMapping
					.getSpecification();
			// Only the first MSLJoin among the refinements is used; refinements of other kinds are
			// skipped.
			Iterator refItor = ms.getRefinements().iterator();

			while (refItor.hasNext()) {
				Object refIter = refItor.next();
				if (refIter instanceof MSLJoin) {
					refinement = (MSLJoin) refIter;
					break;
				}
			}

			// if the mapping has at least two inputs, users can add a join.
			if((fMapping.getInputs().size() >= 2)||
					(refinement != null ) && refinement.getValue().length() > 0)
			{	 
				// Because && binds tighter than ||, the controls are enabled when there are two or
				// more inputs, or when an existing join has non-empty text. For example, one input
				// with the join "A.x = B.y" stays editable so the join can be changed or cleared,
				// while one input with no join disables both controls.
				joinsText.setEnabled(true);
				joinsButton.setEnabled(true);
			}
			else{
				 joinsText.setEnabled(false);
				 joinsButton.setEnabled(false);
			}
			if (refinement != null
			) {
				joinsText.setText(refinement.getValue());			
			} else {
				// With no join, the editor is emptied so text from a previously shown mapping does
				// not carry over.
				joinsText.setText(""); //$NON-NLS-1$
				
			}

		}
	}

	/**
	 * Writes the editor text to the model through the editing domain's command stack, so each
	 * change is undoable. Blank text removes an existing join, other text sets its value, and text
	 * for a mapping without a join adds a new one. It does nothing when there is no mapping, no
	 * specification, blank text with no join, or text equal to the stored value.
	 */
	protected void saveData() {
		
		if (fMapping != null) {
			boolean editMode = false;
			MSLJoin refinement = null;
			MSLMappingSpecificationImpl mappingspec = (MSLMappingSpecificationImpl) fMapping
					.getSpecification();
			if (mappingspec == null)
				return;
			Iterator iter = mappingspec.getRefinements().iterator();

			while (iter.hasNext()) {
				Object obj = iter.next();
				if (obj instanceof MSLJoin) {
					refinement = (MSLJoin) obj;
					// editMode records that the join already belongs to the specification, which
					// selects Set or Remove below instead of Add.
					editMode = true;
					break;
				}
			}

			String filterExpression = joinsText.getText();

			// Text made only of whitespace, such as "   ", counts as blank, so no empty join is
			// ever created.
			if (refinement == null && filterExpression.trim().equals("")) //$NON-NLS-1$
					return;

			if (refinement == null) {
				refinement = MSLFactory.eINSTANCE.createMSLJoin();
			}
			
			// Unchanged text returns early, so losing focus without editing pushes no command onto
			// the stack.
			if(refinement.getValue() != null && refinement.getValue().equals(filterExpression))
				return;

			EditingDomain domain = this.getEditingDomain();

			if (editMode) {
				Command command = null;
				if (filterExpression.trim().equals("")) //$NON-NLS-1$
						command = RemoveCommand
								.create(
										domain,
										mappingspec,
										MSLPackage.eINSTANCE
												.getMSLMappingSpecification_Refinements(),
										refinement);
				else
					command = SetCommand
							.create(
									domain,
									refinement,
									MSLPackage.eINSTANCE
											.getMSLRefinement_Value(),
									filterExpression);
				domain.getCommandStack().execute(command);
				
			} else {
				// The new join is not yet in the model, so its value is set directly; only its
				// insertion into the refinements goes through a command.
				refinement.setValue(filterExpression);
				Command command = AddCommand
						.create(
								domain,
								mappingspec,
								MSLPackage.eINSTANCE
										.getMSLMappingSpecification_Refinements(),
								refinement);
				domain.getCommandStack().execute(command);

			}
			
		}
	}	

	/**
	 * Left empty; SetmappingJoinsSectionDetails pushes changes in through update instead.
	 */
	public void refresh() {

	}

}
