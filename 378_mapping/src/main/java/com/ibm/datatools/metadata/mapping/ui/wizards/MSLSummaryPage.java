/*
 * Shows a read-only summary of the mapping about to be created: the path of the mapping file plus
 * two trees listing the source and target resources of the final root that the shared root helper
 * builds. createControl builds the widgets, gives both trees the same filter and the same content,
 * label and sort providers, and then fills them. setVisible fills them again every time the page
 * is shown, so choices made on earlier pages show up here. Each side sits in a stack layout that
 * swaps between its tree and a message panel when that side has no resources. The page casts its
 * wizard to MSLNewEditorWizard, so it only works inside that wizard.
 */
package com.ibm.datatools.metadata.mapping.ui.wizards;

import com.ibm.datatools.metadata.mapping.editor.MSLEditorPlugin;
import com.ibm.datatools.metadata.mapping.editor.MappingUIResources;
import com.ibm.datatools.metadata.mapping.model.MSLMappingRootSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLResourceSpecification;
import com.ibm.datatools.metadata.mapping.ui.providers.IViewContentProvider;
import com.ibm.datatools.metadata.mapping.ui.providers.IWrapperNode;
import com.ibm.datatools.metadata.mapping.ui.providers.impl.ComposedViewProvider;
import com.ibm.datatools.metadata.mapping.ui.wizards.internal.SchemaFilter;

import java.util.List;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StackLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

public class MSLSummaryPage extends WizardPage
{
	private Text fFileNameText;
	private TreeViewer fSourceTreeViewer;
	/**
	 * Stack layout of fSourceSwitchComposite. Its topControl decides whether the source tree or
	 * the empty-source panel is visible; the target fields below work the same way.
	 */
	private StackLayout fSourceStackLayout;
	private Composite fSourceEmptyComposite;
	private Composite fSourceSwitchComposite;
	private TreeViewer fTargetTreeViewer;
	private StackLayout fTargetStackLayout;
	private Composite fTargetEmptyComposite;
	private Composite fTargetSwitchComposite;

	/**
	 * One filter instance is shared by both trees.
	 */
	private SchemaFilter fSchemaFilter = new SchemaFilter();
	private IViewContentProvider fViewProvider = new ComposedViewProvider();
	/**
	 * Owns the mapping root specification; this page only reads the final root from it.
	 */
	private MSLRootHelper fRootHelper;

	protected MSLSummaryPage(String pageName, MSLRootHelper rootHelper) 
	{
		super(pageName);
		fRootHelper = rootHelper;
		setTitle(MappingUIResources.MAPPING_WIZARD_SUMMARY_TITLE);
		setDescription(MappingUIResources.MAPPING_WIZARD_SUMMARY_DESCRIPTION);
		setImageDescriptor(MSLEditorPlugin.getInstance().getImageDescriptor("wizban/new_mapping_wiz")); //$NON-NLS-1$
	}

	public void createControl(Composite parent)
	{
		Composite container = new Composite(parent, SWT.NONE);
		PlatformUI.getWorkbench().getHelpSystem().setHelp(container, "com.ibm.datatools.metadata.mapping.ui.mdmgr_maped_summary"); //$NON-NLS-1$
		// Two columns: the file label and file text share the first row, and every later widget
		// spans both columns.
		GridLayout layout = new GridLayout(2, false);
		container.setLayout(layout);

		Label label = new Label(container, SWT.NONE);
		label.setText(MappingUIResources.MAPPING_WIZARD_SUMMARY_MAPPINGFILELABEL);
      GridData mappingFileLabelGridData = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
      label.setLayoutData(mappingFileLabelGridData);

		fFileNameText = new Text(container, SWT.BORDER);
		fFileNameText.setText(""); //$NON-NLS-1$
		// The path is display-only; updateValues fills it once the wizard has a resource.
		fFileNameText.setEditable(false);
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		fFileNameText.setLayoutData(gd);

		Label srcLabel = new Label(container, SWT.NONE);
		srcLabel.setText(MappingUIResources.MAPPING_WIZARD_SUMMARY_SOURCELABEL);
      GridData  srcLabelGridData = new GridData(GridData.FILL_HORIZONTAL);
      srcLabelGridData.horizontalSpan = 2;
      srcLabel.setLayoutData(srcLabelGridData);

		fSourceSwitchComposite = new Composite(container, SWT.None);
		fSourceStackLayout = new StackLayout();
		fSourceSwitchComposite.setLayout(fSourceStackLayout);
		GridData  srcSwitchGD = new GridData(GridData.FILL_BOTH);
      srcSwitchGD.horizontalSpan = 2;
      fSourceSwitchComposite.setLayoutData(srcSwitchGD);
      
		fSourceTreeViewer = new TreeViewer(fSourceSwitchComposite);
		GridData srcTreeGD = new GridData(GridData.FILL_BOTH);
		fSourceTreeViewer.getControl().setLayoutData(srcTreeGD);
		// The tree starts as the visible control; updateValues switches to the empty panel if
		// there are no inputs.
		fSourceStackLayout.topControl = fSourceTreeViewer.getControl();
		
		// Panel holding the no-source message, shown instead of the tree when the final root has
		// no inputs.
		fSourceEmptyComposite = new Composite (fSourceSwitchComposite, SWT.BORDER);
		fSourceEmptyComposite.setLayout(new GridLayout(1, false));
		Label srcEmptyLabel = new Label(fSourceEmptyComposite, SWT.WRAP);
      GridData srcEmptyLabelGD = new GridData(GridData.FILL_BOTH);
      srcEmptyLabel.setLayoutData(srcEmptyLabelGD);
      srcEmptyLabel.setText(MappingUIResources.MAPPING_WIZARD_SUMMARY_MESSAGE_NOSOURCE);

		Label trgLabel = new Label(container, SWT.NONE);
		trgLabel.setText(MappingUIResources.MAPPING_WIZARD_SUMMARY_TARGETLABEL);
      GridData trgLabelGD = new GridData(GridData.FILL_HORIZONTAL);
      trgLabelGD.horizontalSpan = 2;
      trgLabel.setLayoutData(trgLabelGD);

		fTargetSwitchComposite = new Composite(container, SWT.None);
		fTargetStackLayout = new StackLayout();
		fTargetSwitchComposite.setLayout(fTargetStackLayout);
		GridData trgSwitchGD = new GridData(GridData.FILL_BOTH);
      trgSwitchGD.horizontalSpan = 2;
      fTargetSwitchComposite.setLayoutData(trgSwitchGD);
      
		fTargetTreeViewer = new TreeViewer(fTargetSwitchComposite);
		GridData trgTreeGD = new GridData(GridData.FILL_BOTH);
		fTargetTreeViewer.getControl().setLayoutData(trgTreeGD);
		fTargetStackLayout.topControl = fTargetTreeViewer.getControl();
		
		fTargetEmptyComposite = new Composite (fTargetSwitchComposite, SWT.BORDER);
		fTargetEmptyComposite.setLayout(new GridLayout(1, false));
		Label trgEmptyLabel = new Label(fTargetEmptyComposite, SWT.WRAP);
      GridData trgEmptyLabelGD = new GridData(GridData.FILL_BOTH);
      trgEmptyLabel.setLayoutData(trgEmptyLabelGD);
      trgEmptyLabel.setText(MappingUIResources.MAPPING_WIZARD_SUMMARY_MESSAGE_NOTARGET);

		
		fSourceTreeViewer.addFilter(fSchemaFilter);
		fTargetTreeViewer.addFilter(fSchemaFilter);

		// A single provider set serves both trees, so any state kept inside these providers is
		// shared between source and target.
		ITreeContentProvider contentProvider = fViewProvider.getContentProvider();
		ILabelProvider labelProvider = fViewProvider.getLabelProvider();
		ViewerSorter sortProvider = fViewProvider.getSortProvider();

		fTargetTreeViewer.setContentProvider(contentProvider);
		fTargetTreeViewer.setLabelProvider(labelProvider);
		fTargetTreeViewer.setSorter(sortProvider);
		
		fSourceTreeViewer.setContentProvider(contentProvider);
		fSourceTreeViewer.setLabelProvider(labelProvider);
		fSourceTreeViewer.setSorter(sortProvider);

		// Fill the page once before handing the control to the wizard, so it is not blank on first
		// display.
		updateValues();
		setControl(container);
	}

	public void setVisible(boolean visible)
	{
		super.setVisible(visible);
		if (visible)
			updateValues();
	}

	private void updateValues()
	{
		MSLNewEditorWizard wizard = (MSLNewEditorWizard)getWizard();
		IResource mslResource = wizard.getMSLResource();
		// With no resource yet, nothing is filled: the file text stays as it was and the trees
		// keep their old input (none on the first call).
		if (mslResource == null)
			return;
		fFileNameText.setText(mslResource.getFullPath().toString());

		MSLMappingRootSpecification root = null;
		try
		{
			// getFinalMSLRoot can throw CoreException; it is then logged and both trees keep their
			// previous input and visible control.
			root = fRootHelper.getFinalMSLRoot();
		}
		catch (CoreException e)
		{
			MSLEditorPlugin.getDefault().log(null, e);
			return;
		}
		
		List sources = root.getInputs();
		// Input is the list of resource specifications; refresh(true) also updates labels, and
		// expandAll opens every level so the whole content is visible.
		fSourceTreeViewer.setInput(sources);
		fSourceTreeViewer.refresh(true);
		fSourceTreeViewer.expandAll();
		// Non-empty: show the tree and select the root node of the first specification if the
		// provider finds one. Empty: show the message panel.
		if (sources.size() > 0)
		{
			fSourceStackLayout.topControl = fSourceTreeViewer.getControl();		
			MSLResourceSpecification first = (MSLResourceSpecification)sources.get(0);
			IWrapperNode object = fViewProvider.getRootObject(first);
			if (object!=null)
				fSourceTreeViewer.setSelection(new StructuredSelection(object));
		}
		else
			fSourceStackLayout.topControl = fSourceEmptyComposite;	
		
		List targets = root.getOutputs();
		fTargetTreeViewer.setInput(targets);
		fTargetTreeViewer.refresh(true);
		fTargetTreeViewer.expandAll();
		if (targets.size() > 0)
		{
			fTargetStackLayout.topControl = fTargetTreeViewer.getControl();		
			MSLResourceSpecification first = (MSLResourceSpecification)targets.get(0);
			IWrapperNode object = fViewProvider.getRootObject(first);
			if (object!=null)
				fTargetTreeViewer.setSelection(new StructuredSelection(object));
		}
		else
			fTargetStackLayout.topControl = fTargetEmptyComposite;	
		
		// Changing a StackLayout's topControl has no visible effect until its composite is laid
		// out again, so both switch composites are laid out here.
		fSourceSwitchComposite.layout(true);
		fTargetSwitchComposite.layout(true);
	}
}
