/*
 * Lists, in a referenced-models editor section, the models that the edited logical model's
 * resource draws on through partitions and imports, and through cross-model references only when a
 * workspace preference is set. refresh lets the superclass refresh first. It then passes each
 * helper's result to addModels along with the project of the editor's file, and ends by updating
 * the button. handleReferences takes the text of each selected table row as a workspace path and,
 * under the same preference, asks the reference helper to report references between the edited
 * resource and that member. referenceMap is handed to the helper in both methods, so the two share
 * it for the life of the section.
 */
package com.ibm.datatools.project.ui.ldm.internal.extensions.editors.forms;

import com.ibm.datatools.core.internal.ui.interaction.editor.DataModelEditor;
import com.ibm.datatools.core.internal.ui.interaction.editor.forms.ReferencedModelInfoSection;
import com.ibm.datatools.logical.internal.ui.imports.LogicalImportHelper;
import com.ibm.datatools.logical.internal.ui.partition.LogicalPartitionHelper;
import com.ibm.datatools.logical.internal.ui.util.LogicalReferenceHelper;

import java.util.HashMap;
import java.util.Set;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.forms.IManagedForm;
import org.osgi.service.prefs.Preferences;

@SuppressWarnings("restriction")
public class ReferencedLogicalModels extends ReferencedModelInfoSection {

	private static final ContainmentService containment = RDBCorePlugin.getDefault().getContainmentService();

	private static final LogicalPartitionHelper partitionHelper = new LogicalPartitionHelper();
	private static final LogicalImportHelper importHelper = new LogicalImportHelper();
	private static final LogicalReferenceHelper referenceHelper = new LogicalReferenceHelper();

	private HashMap<IResource, HashMap<EObject, Set<SQLObject>>> referenceMap;
	Preferences instanceNode = new InstanceScope().getNode("com.ibm.datatools.core.ui");
	/**
	 * Read once per instance when its field initializers run. When the key is absent under the
	 * preference node the value is false, which leaves cross-model references out of both refresh
	 * and handleReferences.
	 */
	boolean enableCrossModelReferences = instanceNode.getBoolean("data_model_cross_model_references_key", false);

	public ReferencedLogicalModels(final DataModelEditor editor,
			final IManagedForm managedForm, final Composite parent) {
		super(editor, managedForm, parent);
		this.referenceMap = new HashMap<IResource, HashMap<EObject, Set<SQLObject>>>();	
	}

	@Override
	public void refresh() {
		super.refresh();
		final IProject project = editor.getEclipseFile().getProject();

		final Resource res = editor.getResource();

		addModels(project, partitionHelper.getPartitions(res));
		addModels(project, importHelper.getImports(res));
		if(this.enableCrossModelReferences)
			addModels(project, referenceHelper.getReferencedModels(res, referenceMap));

		updateButton();
	}

	protected void handleReferences(SelectionEvent event) {
		final IProject project = editor.getEclipseFile().getProject();
		final Resource res = editor.getResource();

		TableItem[] items = table.getSelection();
		for (TableItem item : items) {
			String modelPath = item.getText();
			// Each row's text is taken as a path relative to the workspace root.
			IResource irefRes = (IResource)project.getWorkspace().getRoot().findMember(modelPath);
			if(this.enableCrossModelReferences)
				referenceHelper.reportReferences(res, irefRes, referenceMap);
		}
		updateButton();
	}
}
