/*
 * Displays a mapping's sort order as read-only text in a tabbed property page, next to a button
 * that opens a dialog for changing it. The constructor builds a three-column row of label,
 * expression viewer and button, and locks the viewer against editing. update binds the viewer to a
 * mapping and rebuilds its text from every MSLSort refinement in the specification. The button
 * passes fMapping, which update sets, to the dialog. The section itself has no path for writing
 * text back to the model.
 */
package com.ibm.datatools.metadata.mapping.scenario.rdb.properties;

import com.ibm.datatools.exprbuilder.EBRoot;
import com.ibm.datatools.exprbuilder.ExpressionbuilderFactory;
import com.ibm.datatools.exprbuilder.ExpressionbuilderPlugin;
import com.ibm.datatools.exprbuilder.ui.sourceviewer.ExpressionSourceViewerConfiguration;
import com.ibm.datatools.exprbuilder.ui.sourceviewer.ExpressionTextViewer;
import com.ibm.datatools.metadata.mapping.edit.action.expression.ExpressionBuilderUtil;
import com.ibm.datatools.exprbuilder.ui.sourceviewer.ExpressionTextViewer;
import com.ibm.datatools.metadata.mapping.model.MSLMapping;
import com.ibm.datatools.metadata.mapping.model.MSLSort;
import com.ibm.datatools.metadata.mapping.model.SortType;
import com.ibm.datatools.metadata.mapping.model.impl.MSLMappingSpecificationImpl;
import com.ibm.datatools.metadata.mapping.scenario.rdb.MappingScenarioRDBResources;
import com.ibm.datatools.metadata.mapping.ui.properties.MappingGUIElement;
import com.ibm.datatools.metadata.mapping.ui.providers.impl.ComposedViewProvider;
import com.ibm.datatools.metadata.mapping.ui.providers.impl.ViewProviderFieldProposalProvider;

import java.util.Iterator;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class SetmappingSortsSection extends MappingGUIElement {

	private ExpressionTextViewer sortsText = null;

	private CLabel sortsTextLabel = null;

	/**
	 * Mapping shown in this section
	 */
	protected MSLMapping fMapping;

	public SetmappingSortsSection(Composite parent,final TabbedPropertySheetPage page) {
        super(page);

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
		sortsTextLabel = page.getWidgetFactory().createCLabel(
				mainComposite,
				MappingScenarioRDBResources.MAPPING_EDITOR_PROPERTIES_SETMAPPING_STATEMENT
						+ ":"); //$NON-NLS-1$
		GridData joinsTextLabelData = new GridData(
				GridData.VERTICAL_ALIGN_BEGINNING);
		sortsTextLabel.setLayoutData(joinsTextLabelData);

 
		// row 1, col 2: editor
		final ExpressionSourceViewerConfiguration config = new ExpressionSourceViewerConfiguration();
		// Unlike the join section, this viewer uses a plain ExpressionSourceViewerConfiguration
		// and keeps the unscoped DEFAULT function categories loaded here, because update does not
		// replace them.
		sortsText = new ExpressionTextViewer(mainComposite, SWT.FLAT | SWT.H_SCROLL
				| SWT.V_SCROLL, 0, config);
		EBRoot root = ExpressionbuilderFactory.eINSTANCE.createEBRoot();
		List categories = ExpressionbuilderPlugin.getDefault().getCatMapList(
				"DEFAULT", true, null); //$NON-NLS-1$
		root.getChildList().addAll(categories);
		config.setFunctions(root);
	
		sortsText.setFieldLabelProvider(new ComposedViewProvider()
				.getLabelProvider());
		sortsText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		// set border, use tree border to fix color
		sortsText.getChildren()[0].setData(
				"FormWidgetFactory.drawBorder", "treeBorder"); //$NON-NLS-1$ //$NON-NLS-2$
		page.getWidgetFactory().paintBordersFor(sortsText);
		// Editing is blocked at the widget and through the cut and paste menu items, and the
		// shaded background signals this, so sorts change only through the dialog.
		sortsText.getSourceViewer().getTextWidget().setEditable(false);
		sortsText.getCutMenuItem().setEnabled(false);
		sortsText.getPasteMenuItem().setEnabled(false);
		sortsText.getSourceViewer().getTextWidget().setBackground(sortsText.getDisplay().getSystemColor(SWT.COLOR_WIDGET_LIGHT_SHADOW));

		sortsText.setLayoutData(new GridData(GridData.FILL_BOTH));

		// row 1, col 3: launch button
		Button  sortsButton = new Button(mainComposite, SWT.FLAT);
		sortsButton
				.setText(MappingScenarioRDBResources.MAPPING_EDITOR_PROPERTIES_MAPPING_LAUNCHSORT);
		GridData launchData = new GridData(GridData.VERTICAL_ALIGN_END);
		sortsButton.setLayoutData(launchData);
		// Hands the current fMapping and the editing domain to the sort dialog on the page's
		// shell.
		sortsButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {

				ExpressionBuilderUtil.openSortDialog(fMapping, page.getSite().getShell(),
						getEditingDomain(),
						MappingScenarioRDBResources.MAPPING_EDITOR_SORT_CHANGE_TITLE,
						MappingScenarioRDBResources.MAPPING_EDITOR_SORT_CHANGE_DESCRIPTION);
			}

		});
	
	}
	
	/**
	 * Rebinds the viewer to a mapping and regenerates its text; when there is no specification,
	 * the text is emptied and no binding is done.
	 */
	public void update(MSLMapping mapping, boolean readOnly)
	{
		fMapping = mapping;
		if (sortsText != null) {

			if (mapping.getSpecification() == null) {
				sortsText.setText(""); //$NON-NLS-1$
				return;
			}

			sortsText.setFieldRoot(mapping.getSpecification().getInputs());
			sortsText.setFieldProposalProvider(new ViewProviderFieldProposalProvider(
					mapping, mapping,
					2, false));
			// Annotations from the previously shown mapping are cleared before the new text is
			// set.
			sortsText.clearAnnotations();
			
			StringBuffer generatedSortsString = new StringBuffer();
			
			MSLMappingSpecificationImpl ms = (MSLMappingSpecificationImpl) fMapping
					.getSpecification();
			Iterator refItor = ms.getRefinements().iterator();

			// Every MSLSort is listed in refinement order, separated by a comma and a newline,
			// each followed by its direction. For example, "T.a" ascending and "T.b" of another
			// kind give "T.a ASC, \nT.b DESC".
			while (refItor.hasNext()) {
				Object refIter = refItor.next();
				if (refIter instanceof MSLSort) {
					MSLSort refinement = (MSLSort) refIter;
					
					if (generatedSortsString.length() > 0)
						generatedSortsString.append(", \n");

					generatedSortsString.append(refinement.getValue());

					// Any kind other than ASC_LITERAL is shown as DESC.
					if (refinement.getKind() == SortType.ASC_LITERAL)
						generatedSortsString.append(" ASC");
					else
						generatedSortsString.append(" DESC");
				}
			}

			// With no sort refinements, the viewer ends up empty.
			sortsText.setText(generatedSortsString.toString());
			
		}
	}

	/**
	 * Left empty; SetmappingSortsSectionDetails pushes changes in through update instead.
	 */
	public void refresh() {

	}

}
