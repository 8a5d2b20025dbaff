package com.ibm.datatools.project.ui.ldm.internal.extensions.editors.forms;

import com.ibm.datatools.core.internal.ui.interaction.editor.DataModelEditor;
import com.ibm.datatools.core.internal.ui.interaction.editor.forms.FragmentInfoSection;
import com.ibm.datatools.logical.internal.ui.partition.LogicalPartitionHelper;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.eclipse.core.resources.IProject;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.connectivity.sqm.internal.core.ResourceUtil;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.IManagedForm;

/**
 * This class represents the table that lists the fragment models created from the current model
 *
 */
public class Fragments extends FragmentInfoSection {
	
	private static final ContainmentService containment = RDBCorePlugin.getDefault().getContainmentService();
	private static final LogicalPartitionHelper helper = new LogicalPartitionHelper();

	/**
	 * Adds the owned partition name of each partition annotation to the list.
	 */
	private void addModelName(Collection<String> partitionList, Collection collection) {
		Iterator iterator = collection.iterator();
		while (iterator.hasNext()) {
			EAnnotation partition = (EAnnotation) iterator.next();
			// The cast assumes every element of the collection is an EAnnotation; any other
			// element type fails here with a ClassCastException.
			partitionList.add(helper.getOwnedPartitionName(partition));
		}
	}
	/**
	 * Returns the fragment(physical) model name that is created from current model
	 * 
	 * @return the list of model names
	 */
	private Collection<String> getPartitions() {
		Resource r = editor.getResource();

		if (r != null) {
			// A set, so a partition name reached through more than one package is listed only
			// once.
			Set<String> partitions = new HashSet<String>();
			for (EObject eObj : ResourceUtil.getRootElements(r)) {
				if (eObj instanceof com.ibm.db.models.logical.Package) {
					// Collect the partitions of the logical package tree
					com.ibm.db.models.logical.Package root = 
						(com.ibm.db.models.logical.Package) eObj;
					buildPartitionList(root, partitions);
				}
			}
			return partitions;
		}
		
		// Without an editor resource the section lists no fragments rather than failing.
		return Collections.emptyList();
	}
	/**
	 * Recursively traverses the model processing partitions
	 * @param p
	 * @param partitions
	 */
	private void buildPartitionList(com.ibm.db.models.logical.Package p, Set<String> partitions) {
		for (Iterator<?> it = p.getChildren().iterator(); it.hasNext();) {
			Object o = it.next();
			if (o instanceof com.ibm.db.models.logical.Package) {
				com.ibm.db.models.logical.Package child = (com.ibm.db.models.logical.Package) o; 
				buildPartitionList(child, partitions);
			}
		}
		addModelName(partitions, helper.getChildrenPartition(p));
	}
	/**
	 * initialize all the data
	 */
	public Fragments(DataModelEditor editor, IManagedForm managedForm, Composite parent) {
		super(editor, managedForm, parent);
	}
	
	@Override
	public void refresh() {
		super.refresh();		
		// Reads the project from the editor file on every refresh, so the editor must have an
		// Eclipse file by then.
		IProject project = (IProject) editor.getEclipseFile().getProject();
		addModels(project, getPartitions()); 
	}

}
