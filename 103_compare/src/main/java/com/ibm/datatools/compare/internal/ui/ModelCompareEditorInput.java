/*
 * Compares two EMF data-model objects inside the Eclipse compare editor and shows the result as a
 * structure tree with a property merge pane. Callers first set the filters, the model type and the
 * temp-right options. They then call one of the initializeCompareConfiguration overloads, which
 * store both sides, set their labels and icons, load catalog objects or resolve proxies, and start
 * change recorders. The framework later calls prepareInput, which runs the DataModelComparator
 * tied to this configuration and wraps its result in a ModelCompareRootInput. createContents sends
 * structure selections into the content pane. handleDispose clears the state and hands the
 * attribute pairing result to a pre-close listener.
 */
package com.ibm.datatools.compare.internal.ui;

import com.ibm.datatools.compare.CompareItem;
import com.ibm.datatools.compare.DataModelComparator;
import com.ibm.datatools.compare.ui.CompareCatalogUtil;
import com.ibm.datatools.compare.ui.CompareEditorPreCloseListener;
import com.ibm.datatools.compare.ui.CompareTableTreeViewer;
import com.ibm.datatools.compare.ui.CompareTableTreeViewerCreator;
import com.ibm.datatools.compare.ui.CompareUIPlugin;
import com.ibm.datatools.compare.ui.ModelCompareInput;
import com.ibm.datatools.compare.ui.PropertyMergeViewer;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsUICommandManager;
import com.ibm.datatools.core.internal.ui.util.ChangeUtilities;
import com.ibm.datatools.internal.core.resource.DataModelResource;
import com.ibm.datatools.internal.core.resource.ResourceUtil;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.compare.CompareEditorInput;
import org.eclipse.compare.CompareViewerSwitchingPane;
import org.eclipse.compare.internal.CompareEditorInputNavigator;
import org.eclipse.compare.structuremergeviewer.ICompareInput;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.core.connection.DatabaseConnectionRegistry;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.ui.services.IDataToolsUIServiceManager;
import org.eclipse.datatools.modelbase.sql.constraints.impl.IndexImpl;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.schema.impl.SchemaImpl;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.impl.BaseTableImpl;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.custom.BusyIndicator;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

/**
 * Left and right must be set through initializeCompareConfiguration before the framework calls
 * prepareInput, because prepareInput reads both of them and calls eResource on each.
 */
public class ModelCompareEditorInput extends CompareEditorInput {

	private static final String KEY = "Nav";

	/**
	 * Property key under which the three-argument initializeCompareConfiguration stores the clone
	 * flag on the CompareConfiguration.
	 */
	private static final String CLONE_CROSS_MODEL_REFERENCE_KEY = "CLONE_CROSS_MODEL_REFERENCE";
	/**
	 * Flag value that the two-argument and four-argument overloads pass on to the three-argument
	 * overload.
	 */
	private static final boolean CLONE_CROSS_MODEL_REFERENCE = false;
	
	/**
	 * Left side of the comparison; assigned by initializeCompareConfiguration, read by
	 * prepareInput, and nulled in handleDispose.
	 */
	private EObject left = null;

	private EObject right = null;

	/**
	 * Assigned only by the four-argument overload and passed unchanged to the comparator.
	 */
	private EObject[] selected = null;

	/**
	 * When non-null, loadCatalogObjects loads each non-null element of this array in place of the
	 * object it was given.
	 */
	private EObject[] selectedSource = null;

	/**
	 * Set each time findStructureViewer builds a viewer; nulled on dispose.
	 */
	private CompareTableTreeViewer structureViewer = null;

	/**
	 * Updated only when findContentViewer creates a new PropertyMergeViewer, not when it reuses an
	 * old one.
	 */
	private PropertyMergeViewer contentViewer = null;

	/**
	 * Passed both to the comparator and to every CompareCatalogUtil that loadCatalogObjects
	 * creates.
	 */
	private boolean typeFilter = false;
	
	/**
	 * Stored in the comparator's state repository under "modelType", even when it is null.
	 */
	private String modelType;
	
	/**
	 * May be null; it is either supplied whole through setFilterMap or built by setTypeToFilter,
	 * and the later call wins.
	 */
	private Map<String,List> filterMap;
	
	//instance variables for right temp file
	private boolean isRightTemp;
	/**
	 * Held here only for callers to read back through getRightTempResource; cleared on dispose.
	 */
	private Resource rightTempResource;
	/**
	 * Source of the "name:" prefix that buildLabelForRightTemp puts on the right label.
	 */
	private ConnectionInfo rightConnectionInfo;

	/**
	 * The configuration also carries the properties that prepareInput and handleDispose read, and
	 * it keys the DataModelComparator instance.
	 */
	public ModelCompareEditorInput(CompareConfiguration cc) {
		super(cc);
	}

	/**
	 * Runs under a busy cursor: it pushes the first selected element into the content pane, always
	 * empties the second structure pane, and empties the first one unless it already holds that
	 * same element.
	 */
	private void update(final CompareViewerSwitchingPane fStructurePane1, 
			final CompareViewerSwitchingPane fStructurePane2, 
			final CompareViewerSwitchingPane fContentInputPane,
			final IStructuredSelection selection) {

		BusyIndicator.showWhile(Display.getCurrent(), new Runnable() {
			public void run() {

				// Only the first element is shown; a ModelCompareInput is also given the total
				// count of selected rows.
				Object input= selection.getFirstElement();
				if (input instanceof ModelCompareInput) {
					((ModelCompareInput) input).setSelectionSize(selection.size());
				}
				// If the pane already holds this exact input, it is handed straight to the pane's
				// current viewer; otherwise the pane takes the input and picks its viewer through
				// findContentViewer.
				if (input != null && fContentInputPane.getInput() == input) {
					Viewer viewer= fContentInputPane.getViewer();
					viewer.setInput(input);
				} else {
					fContentInputPane.setInput(input);
				}
				fStructurePane2.setInput(null);
				
				if (fStructurePane1.getInput() != input)
					fStructurePane1.setInput(null);
			}
		});
	}
	
	/**
	 * Only a ModelCompareRootInput gets a structure viewer. A new CompareTableTreeViewer is built
	 * on each call, ignoring oldViewer, and is remembered in structureViewer. Any other input
	 * returns null, so no structure viewer is shown for it.
	 */
	public Viewer findStructureViewer(Viewer oldViewer, ICompareInput input, Composite parent) {
		if (input instanceof ModelCompareRootInput) {
			CompareTableTreeViewerCreator creator = new CompareTableTreeViewerCreator();
			Viewer viewer =  creator.createViewer(parent, getCompareConfiguration());
			viewer.setInput(input);
			// The cast assumes CompareTableTreeViewerCreator always returns a
			// CompareTableTreeViewer.
			structureViewer = (CompareTableTreeViewer)viewer;
			return viewer;
		}
		return null;
	}

	/**
	 * A ModelCompareInput reuses an existing PropertyMergeViewer, or else gets a new one tied to
	 * this editor input. Every other input falls back to the framework's default content viewer.
	 */
	public Viewer findContentViewer(Viewer oldViewer, ICompareInput input, Composite parent) {

		if(input instanceof ModelCompareInput) {
			if (oldViewer instanceof PropertyMergeViewer)
				return oldViewer;
			
			contentViewer = new PropertyMergeViewer(parent, getCompareConfiguration(), this);
			return contentViewer;
		}
		
		return super.findContentViewer(oldViewer, input, parent);
	}
	
	public PropertyMergeViewer getPropertyMergeViewer() {
		return contentViewer;
	}

	/**
	 * Builds the standard compare layout first, then takes its panes from the navigator and adds a
	 * listener that forwards structure selections into update.
	 */
	public Control createContents(Composite parent) {
		Control control = super.createContents(parent);
		// The indices assume the navigator is a CompareEditorInputNavigator whose panes come in
		// this order: structure input, first structure, second structure, content.
		Object[] panes = ((CompareEditorInputNavigator)super.getNavigator()).getPanes();
		final CompareViewerSwitchingPane fStructureInputPane = (CompareViewerSwitchingPane) panes[0];
		final CompareViewerSwitchingPane fStructurePane1 = (CompareViewerSwitchingPane) panes[1];
		final CompareViewerSwitchingPane fStructurePane2 = (CompareViewerSwitchingPane) panes[2];
		final CompareViewerSwitchingPane fContentInputPane = (CompareViewerSwitchingPane) panes[3];
		
		
		fStructureInputPane.addSelectionChangedListener(
				new ISelectionChangedListener() {

					public void selectionChanged(SelectionChangedEvent e) {
						ISelection s = e.getSelection();
						// Empty or unstructured selections are ignored, so the content pane keeps
						// its last input.
						if (s instanceof IStructuredSelection && s != null && !s.isEmpty())
							update(fStructurePane1, fStructurePane2, 
									fContentInputPane, 
									(IStructuredSelection) s);
					}
				});
		return control;
	}
	
	/**
	 * Replaces the whole map, including any map built earlier by setTypeToFilter.
	 */
	public void setFilterMap(Map<String,List> filterMap){
		this.filterMap = filterMap;
	}
	
	/** @param typeToFilter the qualified type names the type filter lets in */
	public void setTypeToFilter(List<String> typeToFilter) {
		// A fresh map with only the "types" entry, so any earlier filter map is discarded.
		this.filterMap = new HashMap<String, List>();
		this.filterMap.put("types", typeToFilter); //$NON-NLS-1$
	}

	public void setTypeFilter(boolean typeFilter) {
		this.typeFilter = typeFilter;
	}
	
	public void setModelType(String modelType){
		this.modelType = modelType;
	}
	
	/**
	 * Returns false only when loading catalog objects fails or is cancelled. Proxy-resolution
	 * errors are logged and initialization goes on. Left and right are assigned before any check,
	 * so they stay set even when this returns false. Change recorders are started only after both
	 * sides have been loaded or resolved.
	 */
	public boolean initializeCompareConfiguration(EObject left, EObject right, boolean cloneCrossModelReference) {
		this.left = left;
		this.right = right;
		CompareConfiguration cc = (CompareConfiguration)getCompareConfiguration();
		// Stored as a Boolean property so the comparator side can read the flag from the shared
		// configuration.
		cc.setProperty(CLONE_CROSS_MODEL_REFERENCE_KEY, new Boolean(cloneCrossModelReference));
		
		// Set left label and image
		if(left != null) {
			cc.setLeftLabel(buildLabel(left));
			cc.setLeftImage(IDataToolsUIServiceManager.INSTANCE.getLabelService().getElementIcon(left));
			
			// resolve catalog objects
			if ( left.eResource() == null ){
				if ( !loadCatalogObjects(left) ){
					return false;
				}
			}else{
				try {
					// A failure is logged with its message and initialization continues with
					// whatever was resolved.
					ResourceUtil.resolveAllProxies(left.eResource());
				} catch (Exception e) {
					CompareUIPlugin.getDefault().writeLog(IStatus.ERROR, 0, e.getMessage(), e);
				}
			}
		}
		if(right != null) {
			// Set right label and image
			if (isRightTemp){
				cc.setRightLabel(buildLabelForRightTemp(right));
			}
			else{
				cc.setRightLabel(buildLabel(right));
			}
			cc.setRightImage(IDataToolsUIServiceManager.INSTANCE.getLabelService().getElementIcon(right));
			
			// resolve catalog objects
			//isRightTemp: right is a temp file. Do nothing.
			if ( right.eResource() == null ){
				// Short-circuit: a temp right side is never loaded and never fails here. A
				// non-temp side fails only when loadCatalogObjects returns false.
				if ( ! ( isRightTemp || loadCatalogObjects(right) ) ){
					return false;
				}
			}else{
				try {
					ResourceUtil.resolveAllProxies(right.eResource());
				} catch (Exception e) {
					CompareUIPlugin.getDefault().writeLog(IStatus.ERROR, 0, e.getMessage(), e);
				}
			}
		}
		
		// Make sure the models are being recorded
		if(left != null)
			ChangeUtilities.initializeChangeRecorder(left);
		if(right != null)
			ChangeUtilities.initializeChangeRecorder(right);
		// Flushes the plugin's command manager once both recorders are in place, just before
		// returning true.
		DataToolsPlugin.getDefault().getCommandManager().flush();
		return true;
	}
	
	/**
	 * Before delegating, copies the "PCTFree" and "initTrans" feature values between tables and
	 * their system-generated indexes. This happens only for non-catalog objects whose table
	 * "organization" feature reads "INDEX". Features are looked up by name on each EClass, so a
	 * model without them is left untouched. Right is cast to the same implementation type as left,
	 * so it must be that type or a ClassCastException is thrown.
	 */
	public boolean initializeCompareConfiguration(EObject left, EObject right) {
		final String organization= "organization"; //$NON-NLS-1$
		final String PCTFree = "PCTFree"; //$NON-NLS-1$
		final String initTrans = "initTrans"; //$NON-NLS-1$
		final String indexName = "INDEX"; //$NON-NLS-1$
		
		if(left instanceof Schema)
		{
			Schema updateLeft;
			Schema updateRight;
			// The Schema branch does not return; once both schemas' tables have been adjusted,
			// control falls through to the final delegation.
			SchemaImpl updateLeftSchema = (SchemaImpl) left;
			SchemaImpl updateRightSchema = (SchemaImpl) right;
			{
				updateLeft = updateLeftSchema;
				updateRight = updateRightSchema;
				// Left schema first: each BaseTableImpl is checked and, if it qualifies, takes
				// values from its indexes.
				EList tableList = updateLeft.getTables();
				for(int i = 0; i < tableList.size(); i++){
					if(tableList.get(i) instanceof BaseTableImpl){
						BaseTableImpl table = (BaseTableImpl) tableList.get(i);
						// Catalog-backed tables are skipped; only offline model tables are
						// changed.
						if(!(table instanceof ICatalogObject)){
							if  (table instanceof BaseTableImpl){
								// The check uses the string form of the feature value, so any
								// value whose toString is "INDEX" matches.
								if (table.eClass().getEStructuralFeature(organization) != null &&
										table.eGet(table.eClass().getEStructuralFeature(organization)).toString().equals(indexName)){								
									EList indexList = table.getIndex();
									for(int j = 0;j<indexList.size();j++){
										IndexImpl index = (IndexImpl) indexList.get(j);
										// Every system-generated index overwrites the table's
										// values. For example, with two such indexes holding 10
										// and 20 for "PCTFree", the table ends with 20.
										if(index.isSystemGenerated()){
											if (table.eClass().getEStructuralFeature(PCTFree) != null){
												table.eSet(table.eClass().getEStructuralFeature(PCTFree),index.eGet(table.eClass().getEStructuralFeature(PCTFree)));						
											}
											if (table.eClass().getEStructuralFeature(initTrans) != null){
												table.eSet(table.eClass().getEStructuralFeature(initTrans),index.eGet(table.eClass().getEStructuralFeature(initTrans)));							
											}
										}
									}
								}
							}
						}
					}
				}
				// The same rule applied to the tables of the right schema.
				tableList = updateRight.getTables();
				for(int i = 0; i < tableList.size(); i++){
					if(tableList.get(i) instanceof BaseTableImpl){
						BaseTableImpl table = (BaseTableImpl) tableList.get(i);
						if(!(table instanceof ICatalogObject)){
							if  (table instanceof BaseTableImpl){
								if (table.eClass().getEStructuralFeature(organization) != null &&
										table.eGet(table.eClass().getEStructuralFeature(organization)).toString().equals(indexName)){
									EList indexList = table.getIndex();
									for(int j = 0;j<indexList.size();j++){
										IndexImpl index = (IndexImpl) indexList.get(j);
										if(index.isSystemGenerated()){
											if (table.eClass().getEStructuralFeature(PCTFree) != null){
												table.eSet(table.eClass().getEStructuralFeature(PCTFree),index.eGet(table.eClass().getEStructuralFeature(PCTFree)));						
											}
											if (table.eClass().getEStructuralFeature(initTrans) != null){
												table.eSet(table.eClass().getEStructuralFeature(initTrans),index.eGet(table.eClass().getEStructuralFeature(initTrans)));							
											}
										}
									}
								}
							}
						}
					}
				}	
			}
		}		
		// Same copy from index to table, applied to the two tables directly. This branch returns,
		// so later branches are not reached for tables.
		if(left instanceof BaseTable){
			BaseTableImpl updateLeft;
			BaseTableImpl updateRight;
			BaseTableImpl baseTableLeft = (BaseTableImpl)left;
			BaseTableImpl baseTableRight = (BaseTableImpl)right;
			{
				updateLeft = baseTableLeft;
				updateRight = baseTableRight;
			
				if(!(left instanceof ICatalogObject)){
					if  (left instanceof BaseTableImpl){
						if (updateLeft.eClass().getEStructuralFeature(organization) != null &&
								updateLeft.eGet(updateLeft.eClass().getEStructuralFeature(organization)).toString().equals(indexName)){
							EList indexList = updateLeft.getIndex();
							for(int i = 0;i<indexList.size();i++){
								IndexImpl index = (IndexImpl) indexList.get(i);
								if(index.isSystemGenerated()){
									if (updateLeft.eClass().getEStructuralFeature(PCTFree) != null){
										updateLeft.eSet(updateLeft.eClass().getEStructuralFeature(PCTFree),index.eGet(updateLeft.eClass().getEStructuralFeature(PCTFree)));						
									}
									if (updateLeft.eClass().getEStructuralFeature(initTrans) != null){
										updateLeft.eSet(updateLeft.eClass().getEStructuralFeature(initTrans),index.eGet(updateLeft.eClass().getEStructuralFeature(initTrans)));							
									}
								}
							}
						}
					}
				}
			
		
				if(!(right instanceof ICatalogObject)){
					if  (right instanceof BaseTableImpl){
						if (updateRight.eClass().getEStructuralFeature(organization) != null &&
								updateRight.eGet(updateRight.eClass().getEStructuralFeature(organization)).toString().equals(indexName)){
							EList indexList = updateRight.getIndex();
							for(int i = 0; i < indexList.size(); i++){
								IndexImpl index = (IndexImpl) indexList.get(i);
								if(index.isSystemGenerated()){
									if (updateRight.eClass().getEStructuralFeature(PCTFree) != null){
										updateRight.eSet(updateRight.eClass().getEStructuralFeature(PCTFree),index.eGet(updateRight.eClass().getEStructuralFeature(PCTFree)));						
									}
									if (updateRight.eClass().getEStructuralFeature(initTrans) != null){
										updateRight.eSet(updateRight.eClass().getEStructuralFeature(initTrans),index.eGet(updateRight.eClass().getEStructuralFeature(initTrans)));							
									}
								}
							}
						}
					}
				}
			
				return initializeCompareConfiguration(updateLeft, updateRight, CLONE_CROSS_MODEL_REFERENCE);
			}
		}
		
		// Reverse direction: a system-generated index copies "PCTFree" and "initTrans" from its
		// owning table when that table's organization is "INDEX". The cast assumes getTable
		// returns a BaseTableImpl.
		if(left instanceof IndexImpl){
			IndexImpl updateLeft;
			IndexImpl updateRight;
			IndexImpl indexImplLeft = (IndexImpl)left;
			
			IndexImpl indexImplRight = (IndexImpl)right;
			{
				updateLeft = indexImplLeft;
				updateRight = indexImplRight;
				if(!(left instanceof ICatalogObject)){
					if  (left instanceof IndexImpl){
						if (((IndexImpl)left).isSystemGenerated()){
							if (((BaseTableImpl)((IndexImpl)left).getTable()).eClass().getEStructuralFeature(organization) != null &&
								((BaseTableImpl)((IndexImpl)left).getTable()).eGet(((BaseTableImpl)((IndexImpl)left).getTable()).eClass().getEStructuralFeature(organization)).toString().equals(indexName)){
								// The table's own feature objects are passed to eSet on the index,
								// so the index's class must accept those same features.
								BaseTableImpl table = (BaseTableImpl)((IndexImpl)left).getTable();								
									if (table.eClass().getEStructuralFeature(PCTFree) != null){
										updateLeft.eSet(table.eClass().getEStructuralFeature(PCTFree),table.eGet(table.eClass().getEStructuralFeature(PCTFree)));						
									}
									if (table.eClass().getEStructuralFeature(initTrans) != null){
										updateLeft.eSet(table.eClass().getEStructuralFeature(initTrans),table.eGet(table.eClass().getEStructuralFeature(initTrans)));							
									}
							}
						}
					}
				}
			
		
				if(!(right instanceof ICatalogObject)){
					if  (right instanceof IndexImpl){
						if (((IndexImpl)right).isSystemGenerated()){
							if (((BaseTableImpl)((IndexImpl)right).getTable()).eClass().getEStructuralFeature(organization) != null &&
								((BaseTableImpl)((IndexImpl)right).getTable()).eGet(((BaseTableImpl)((IndexImpl)right).getTable()).eClass().getEStructuralFeature(organization)).toString().equals(indexName)){
								BaseTableImpl table = (BaseTableImpl)((IndexImpl)right).getTable();								
									if (table.eClass().getEStructuralFeature(PCTFree) != null){
										updateRight.eSet(table.eClass().getEStructuralFeature(PCTFree),table.eGet(table.eClass().getEStructuralFeature(PCTFree)));						
									}
									if (table.eClass().getEStructuralFeature(initTrans) != null){
										updateRight.eSet(table.eClass().getEStructuralFeature(initTrans),table.eGet(table.eClass().getEStructuralFeature(initTrans)));							
									}
							}
						}
					}
				}
			
				return initializeCompareConfiguration(updateLeft, updateRight, CLONE_CROSS_MODEL_REFERENCE);
			}
		}
		
		
		// Every other type, and schemas after their tables have been adjusted, are delegated
		// unchanged.
		return initializeCompareConfiguration(left, right, CLONE_CROSS_MODEL_REFERENCE);
	}
	
	/**
	 * Records the selections and then delegates directly, skipping the feature copying of the
	 * two-argument overload. From here on, selectedSource decides what loadCatalogObjects loads.
	 */
	public boolean initializeCompareConfiguration(EObject left, EObject right, EObject[] selected, EObject[] selectedSource) {
		this.selected = selected;
		this.selectedSource = selectedSource;
		return initializeCompareConfiguration(left, right, CLONE_CROSS_MODEL_REFERENCE);
	}


	/**
	 * Called by the compare framework's run. It fills the comparator's state repository from this
	 * editor input and the configuration, runs the comparison, and wraps the result. A null
	 * comparison result tears down the change recorders and returns null.
	 */
	protected Object prepareInput(IProgressMonitor monitor)
		throws InvocationTargetException, InterruptedException {

		DataModelComparator comparator = DataModelComparator.getInstance(getCompareConfiguration());
		
		// The attribute-column map is copied into the repository only when the configuration holds
		// one.
		Map attrColMap = (Map) getCompareConfiguration().getProperty("com.ibm.datatools.transform.ui.attributeColumnMap");
		if(attrColMap != null) {
			comparator.getStateRepository().put("Transform Attribute Column Map", attrColMap);
		}
		// A missing property means false; a value that is not a Boolean would throw
		// ClassCastException.
		boolean filterOutNonLogicalCompare = (getCompareConfiguration().getProperty("com.ibm.datatools.compare.ui.filterOutNonLogical") != null) ?
					((Boolean)getCompareConfiguration().getProperty("com.ibm.datatools.compare.ui.filterOutNonLogical")).booleanValue() : false;
		comparator.getStateRepository().put("modelType", modelType);
		comparator.getStateRepository().put("Filter Map", filterMap);
		
		long starttime = System.currentTimeMillis();
		
		if (DataToolsPlugin.isPerformanceTrackingOption())
			CompareUIPlugin.getDefault().writeLog(IStatus.INFO, 0, "Data Object Compare - starting comparator...", null);
		CompareItem item = comparator.compare(left, right, null, selected, selectedSource, filterOutNonLogicalCompare, typeFilter, filterMap);
		
		long finishtime = System.currentTimeMillis();
		// Example: 125,400 ms gives 125 whole seconds, logged as 2 minutes 5 seconds; the
		// remaining milliseconds are dropped.
		long mins = ((finishtime - starttime)/1000)/60;
		long secs = ((finishtime - starttime)/1000) % 60;
		if (DataToolsPlugin.isPerformanceTrackingOption())
			CompareUIPlugin.getDefault().writeLog(IStatus.INFO, 0, "Data Object Compare - comparator finished and took " + mins + " minutes " + secs + " seconds", null);
		
		// Runs through the UI command manager. The casts assume both sides are SQLObjects.
		if(item == null) {
			DataToolsUICommandManager.INSTANCE.runCommand(new Runnable() {
				public void run() {
					// Remove the recorders from the left and right
					ChangeUtilities.clear((SQLObject)left, true);
					ChangeUtilities.clear((SQLObject)right, true);
				}
			});
			return null;
		}
		
		// asyncExec queues the warning on the UI thread and returns at once, so prepareInput
		// finishes without waiting for the user to close the dialog.
		String message = comparator.getDatabaseMigrationMessage();
		if (message != null) {
			// display dialog
			final String fMessage = message;
			Display.getDefault().asyncExec(new Runnable() {
				public void run() {
					MessageDialog.openWarning(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(),
						Messages.ModelCompareEditorInput_DATABASE_MIGRATION,
						fMessage);
				}
			});

		}					

		// The two booleans tell the root input whether each side lives in a resource; both sides
		// must be non-null by this point.
		return new ModelCompareRootInput(null, item, 3, "dbm", left.eResource() != null, right.eResource() != null); //$NON-NLS-1$
	}
	
	/**
	 * Order matters: fields and temp state are cleared, run(null) is invoked with any exception
	 * discarded, the pairing result is read from the comparator, and only then is the comparator
	 * disposed and the superclass disposal run.
	 */
	protected void handleDispose() {
		// clear
		structureViewer = null;
		contentViewer = null;
		left = null;
		right = null;
		selected = null;
		selectedSource = null;
		filterMap = null;
		
		//reset the temp file variables
		rightTempResource = null;
		rightConnectionInfo = null;

		try {
			run(null);
		} catch (Exception e) {
		}
		// Clean up DataModelComparator instance.
		// Store attribute pairing result for preclose listener
		DataModelComparator comparator = DataModelComparator.getInstance(getCompareConfiguration());
		// The "Attribute Map" entry, which may be null, is handed to the pre-close listener only
		// when both the comparator and a listener exist.
		if(comparator != null) {
			Map pairingResultMap = (Map) comparator.getEditorState().get("Attribute Map");
			CompareEditorPreCloseListener preCloseListener = (CompareEditorPreCloseListener) getCompareConfiguration().getProperty("com.ibm.datatools.compare.ui.editorPreCloseListener");
			if(preCloseListener != null)
				preCloseListener.setPairingResult(pairingResultMap);
		}
		// Disposal comes after the pairing result is read, because that result lives in the
		// comparator's editor state.
		DataModelComparator.dispose(getCompareConfiguration());
		super.handleDispose();
	}
	
	/**
	 * Does nothing on null. It removes the change recorder only when one exists, then empties the
	 * object's resource.
	 */
	private void clear(SQLObject dataObject) {
		
		if(dataObject == null)
			return;

		// clean the change recorder
		if(ChangeUtilities.getChangeRecorder(dataObject) != null) {
			ChangeUtilities.cleanChangeRecorder(dataObject);
			ChangeUtilities.removeChangeRecorder(dataObject);
			
		}
		
		Resource resource = dataObject.eResource();
		// A DataModelResource keeps its contents; any other resource is emptied.
		if( resource != null && !(resource instanceof DataModelResource)){
			resource.getContents().clear();
		} 

	}
	
	/**
	 * Runs CompareCatalogUtil in a forked, cancellable progress dialog. Returns false on a
	 * failure, which is logged, or on cancel. When selectedSource is set, data itself is not
	 * loaded.
	 */
	private boolean loadCatalogObjects(final EObject data) {
		IRunnableWithProgress op = new IRunnableWithProgress() {
			public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
				// Progress budget: 500 of 10000 units at once, then 9000 shared by the loads.
				monitor.beginTask(Messages.ModelCompareEditorInput_LOADING_CATALOG, 10000);
				monitor.worked(500);
				if ( selectedSource != null ){
					// Example: 4 sources get 2250 units each; 9000 or more sources get 1 each; an
					// empty array gives 1, but the loop does not run.
					int task =  selectedSource.length > 0 && selectedSource.length < 9000 ? 9000 / selectedSource.length:1;
					for(int i = 0; i < selectedSource.length; i++) { 
						if ( selectedSource[i] != null ){
							CompareCatalogUtil util = new CompareCatalogUtil();								
							util.setTypeFilter(typeFilter);
							util.setFilterMap(filterMap);
							util.load(selectedSource[i], monitor, task);
						}
					}
				}else{
						CompareCatalogUtil util = new CompareCatalogUtil();
						util.setTypeFilter(typeFilter);
						util.setFilterMap(filterMap);
						util.load(data, monitor,9000);
					}
				monitor.done();
				// Cancellation is checked after done and turned into InterruptedException, which
				// the caller maps to false.
				if(monitor.isCanceled())
					throw new InterruptedException();
			}
		};
		
		try {
			// The dialog forks the work onto another thread and allows cancelling;
			// Display.getCurrent() needs this method to be called on the UI thread.
			ProgressMonitorDialog d = new ProgressMonitorDialog(Display.getCurrent().getActiveShell());
			d.run(true, true, op);
		} catch (InvocationTargetException e) {
			// The message of the wrapped cause is logged.
			String cause = e.getCause().getMessage();
			CompareUIPlugin.getDefault().writeLog(IStatus.ERROR, 0, cause, e);
			return false;
		} catch (InterruptedException e) {
			return false;
		}
		return true;
	}

	/**
	 * Uses "connection name:" as the prefix when the object has no resource, or its URI has no
	 * scheme, and its containment root is a Database with a registered connection. Otherwise the
	 * prefix is the resource path. The qualified name is then appended; for example, a connection
	 * "c1" and qualified name "S.T" give "c1:S.T".
	 */
	protected String buildLabel(EObject obj) {
		
		String label = null;
		
		// get source object path
		Resource resource = obj.eResource();
		// With no usable prefix, the label is the qualified name alone.
		if(resource == null || resource.getURI().scheme() == null) {
			EObject e = ContainmentServiceImpl.INSTANCE.getRootElement(obj);
			if(e instanceof Database) {
				ConnectionInfo info = DatabaseConnectionRegistry.getConnectionForDatabase((Database)e);
				if(info != null)
					label = new StringBuilder(String.valueOf(info.getName())).append(":").toString(); //$NON-NLS-1$
			}
		}
		else {
			URI uri = resource.getURI();
			if(uri != null)
				label = getPath(uri);
		}

		// qualify
		if(label == null || label.equals("")) //$NON-NLS-1$
			return getQualifiedName(obj);
		
		return new StringBuilder(label).append(getQualifiedName(obj)).toString(); 
	}

	/**
	 * Same as buildLabel, except that the prefix comes only from rightConnectionInfo; when that is
	 * null the label is just the qualified name.
	 */
	protected String buildLabelForRightTemp(EObject obj) {
		
		String label = null;
		
		// get source object path
		ConnectionInfo info = rightConnectionInfo;
		if(info != null){
			label = new StringBuilder(String.valueOf(info.getName())).append(":").toString(); //$NON-NLS-1$
		}
		// qualify
		if(label == null || label.equals("")) //$NON-NLS-1$
			return getQualifiedName(obj);
		
		return new StringBuilder(label).append(getQualifiedName(obj)).toString(); 
	}
	
	/**
	 * For platform URIs, the first segment is dropped and the rest are joined, each followed by
	 * '/'; for example, platform:/resource/p/m.dbm gives "p/m.dbm/". Other URIs use toFileString,
	 * which is null for non-file URIs, and buildLabel then falls back to the name alone.
	 */
	private String getPath(URI uri) {
		String scheme = uri.scheme();
		if (scheme.equals("platform")) { //$NON-NLS-1$
			StringBuffer platformResourcePath = new StringBuffer();
			int size = uri.segmentCount();
			for (int i = 1; i < size; ++i) {
				platformResourcePath.append(uri.segment(i));
				platformResourcePath.append('/');
			}
			return platformResourcePath.toString();
		} else {
			return uri.toFileString();
		}
	}
	
	/**
	 * Walks up the containment service's containers, prepending each name with '.' between them.
	 * An object that is not an ENamedElement appears as "<EClassName>"; for example, a table T
	 * contained in a schema S gives "S.T".
	 */
	protected String getQualifiedName(EObject obj) {
		
		ContainmentService service = DataToolsPlugin.getDefault().getContainmentService();
		
		String label = ""; //$NON-NLS-1$
		do {
			if(obj instanceof ENamedElement) {
				label = ((ENamedElement)obj).getName() + label;
			}
			else {
				label = new StringBuilder("<").append(obj.eClass().getName()).append(">").append(label).toString(); //$NON-NLS-1$ //$NON-NLS-2$
			}
			obj = service.getContainer(obj);
			if (obj != null) {
				label = new StringBuilder(".").append(label).toString(); //$NON-NLS-1$
			}
		} while(obj != null);
		
		return label;
	}
	
	/**
	 * Returns the structureViewer.
	 * @return CompareTableTreeViewer
	 */
	public CompareTableTreeViewer getStructureViewer() {
		return structureViewer;
	}
	
	/**
	 * Must be set before initializeCompareConfiguration, where it picks the right label and skips
	 * loading the right side.
	 */
	public void setRightTemp(boolean b){
		isRightTemp = b;
	}

	public Resource getRightTempResource(){
		return rightTempResource;
	}

	public void setRightTempResource(Resource rightResource) {
		this.rightTempResource = rightResource;
		
	}
	
	/**
	 * Must be set before initialization for the right label to carry the connection prefix.
	 */
	public void setRightConnectionInfo(ConnectionInfo info) {
		this.rightConnectionInfo = info;
	}	

}
