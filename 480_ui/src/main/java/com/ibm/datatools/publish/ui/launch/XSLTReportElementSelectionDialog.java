package com.ibm.datatools.publish.ui.launch;

import com.ibm.ccl.erf.core.internal.utils.ResourceUtilities;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.internal.core.util.ModelHelper;
import com.ibm.datatools.logical.internal.ui.partition.LogicalPartitionHelper;
import com.ibm.datatools.metadata.mapping.model.MSLMappingRootSpecification;
import com.ibm.datatools.metadata.mapping.model.util.MSLMappingModelHelper;
import com.ibm.datatools.project.internal.ui.explorer.providers.label.ProjectExplorerLabelProvider;
import com.ibm.db.models.naming.Glossary;
import com.ibm.db.models.naming.NamingStandard;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.Path;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.dialogs.ElementTreeSelectionDialog;

/**
 * A dialog to select report element. It is a standard
 * ElementTreeSelectionDialog with a custom tree content provider.
 * 
 */
public class XSLTReportElementSelectionDialog extends
		ElementTreeSelectionDialog {

	/**
	 * One shared helper serves every dialog instance; it is only used to find the packages owned
	 * by a logical package.
	 */
	private static final LogicalPartitionHelper helper = new LogicalPartitionHelper();

	/**
	 * Create a dialog to select report element. The input file directly define
	 * the content seen in this dialog.
	 * 
	 * @param parent
	 *            The parent of this dialog.
	 */
	public XSLTReportElementSelectionDialog(Shell parent) {

		// The dialog input is expected to be the workspace path of a model file as a String, which
		// the content provider turns into an EMF resource.
		super(parent, new ProjectExplorerLabelProvider(),
				new XSLTReportContentProvider());
	}

	/**
	 * This class is the content provider for
	 * XSLTReportElementSelectionDialog.
	 * 
	 */
	private static class XSLTReportContentProvider implements
			ITreeContentProvider {
		/**
		 * Path of the resource last loaded, so a repeated input with the same path does not reload
		 * it.
		 */
		private String resourcePath;

		private Resource resource;

		/**
		 * @see org.eclipse.jface.viewers.ITreeContentProvider#hasChildren(Object)
		 */
		public boolean hasChildren(Object element) {

			// Always true so every node shows an expander; nodes with no children show an empty
			// subtree once expanded.
			return true;
		}

		/**
		 * @see org.eclipse.jface.viewers.IContentProvider#inputChanged(Viewer,
		 *      Object, Object)
		 */
		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {

			// input is a String for the resource path
			if (newInput instanceof String
					&& !((String) newInput).equals(resourcePath))
				getResource(newInput);
		}

		/**
		 * @see org.eclipse.jface.viewers.IStructuredContentProvider#getElements(Object)
		 */
		public Object[] getElements(Object inputElement) {

			List<EObject> elements = new ArrayList<EObject>();

			// The resource may not be set yet if getElements runs before inputChanged has seen a
			// String input.
			if (resource == null)
				getResource(inputElement);

			if (resource != null) {
				ResourceSet rs = DataToolsPlugin.getDefault().getResourceSet();
				// Mapping files are told apart only by the file extension of the resource URI.
				boolean isMSL = resource.getURI().toString().endsWith(
						XSLTReportLaunchConstants.MSL_MODEL_FILE_EXTENSION);

				try {
					// Loading is skipped for a resource already loaded in the shared resource set,
					// so its in-memory state is shown as is.
					if (!resource.isLoaded()) {
						// A mapping file must be loaded through the mapping helper, which may
						// return a different resource object than the one held.
						if (isMSL)
							resource = MSLMappingModelHelper.INSTANCE.load(
									resource.getURI(), rs, null, false);
						else {
							// Other models are loaded in place with an XML declaration and UTF-8
							// encoding options.
							Map options = new HashMap();
							options.put("DECLARE_XML", Boolean.TRUE); //$NON-NLS-1$
							options.put("ENCODING", "UTF-8"); //$NON-NLS-1$ //$NON-NLS-2$
							resource.load(options);
						}
					}
				} catch (Exception e) {
					// A load failure is printed; a resource left with no contents gives an empty
					// tree.
					e.printStackTrace();
					if (resource.getContents().isEmpty())
						return elements.toArray();
				}
				// For a mapping file the shown root is the mapping root reached from the first
				// content object, not that object itself.
				EObject rootObj = null;
				if (isMSL)
					rootObj = (EObject) MSLMappingModelHelper
							.getMSLMappingRoot((MSLMappingRootSpecification) resource
									.getContents().get(0));
				else
					rootObj = (EObject) ResourceUtilities.getFirstRoot(resource);
				// The tree always has exactly one top element, the model root.
				elements.addAll(getRootElementsOf(rootObj));
			}
			return elements.toArray();
		}

		/**
		 * @see org.eclipse.jface.viewers.ITreeContentProvider#getParent(Object)
		 */
		public Object getParent(Object element) {

			// Non-EObject elements have no parent, so they count as top-level.
			return element instanceof EObject ? ((EObject) element)
					.eContainer() : null;
		}

		/**
		 * @see org.eclipse.jface.viewers.ITreeContentProvider#getChildren(Object)
		 */
		public Object[] getChildren(Object element) {

			List<EObject> children = new ArrayList<EObject>();

			// The cast assumes every tree node is an EObject, which holds as long as only model
			// roots and their children are returned.
			children.addAll(getChildrenOfType((EObject) element));
			return children.toArray();
		}

		/**
		 * @see org.eclipse.jface.viewers.IContentProvider#dispose()
		 */
		public void dispose() {

			// Clearing both fields makes the next input load its resource again, even if the path
			// is the same.
			resourcePath = null;
			resource = null;
		}

		/**
		 * Get an eresource based on input element.
		 * 
		 * @param inputElement
		 *            the workspace path of the model file
		 * @return the resource, or the current one if the input is not a
		 *         non-empty path
		 */
		private Resource getResource(Object inputElement) {
			// A null, non-String or empty input leaves the current resource and path as they are.
			if (inputElement instanceof String
					&& ((String) inputElement).length() > 0) {
				resourcePath = (String) inputElement;
				Path path = new Path((String) inputElement);
				// The path is taken as workspace-relative, e.g. "proj/model.ldm" becomes
				// platform:/resource/proj/model.ldm.
				URI modelURI = URI.createPlatformResourceURI(path.toString(),
						false);
				resource = EMFUtilities.getOrLoadEMFResource(modelURI);
			}
			return resource;
		}

		private Collection<EObject> getRootElementsOf(EObject rootObj) {
			List<EObject> result = new ArrayList<EObject>();

			// all model files, rootObj could be a model package, database, .....
			result.add(rootObj);
			return result;
		}

		/**
		 * Children are shown only for databases (schemas), logical packages (contents and owned
		 * packages), naming standards (glossaries) and glossaries (sub-glossaries); any other node
		 * gives an empty list.
		 */
		private Collection<EObject> getChildrenOfType(EObject rootObj) {
			List<EObject> result = new ArrayList<EObject>();
			// Any error while gathering children gives the children collected before the error, so
			// the tree keeps going.
			try {
				if (rootObj instanceof Database)
					result.addAll(ModelHelper
							.getSchemas((Database) rootObj));
				else if (rootObj instanceof com.ibm.db.models.logical.Package) {
					result.addAll(((com.ibm.db.models.logical.Package) rootObj)
							.getChildren());
					List ownedPackages = helper
							.getOwnedPackages((com.ibm.db.models.logical.Package) rootObj);
					if (ownedPackages != null)
						result.addAll(ownedPackages);
				} else if (rootObj instanceof NamingStandard)
					result.addAll(((NamingStandard) rootObj).getGlossaries());
				else if (rootObj instanceof Glossary)
					result.addAll(((Glossary) rootObj).getSubGlossaries());
			} catch (Exception e) {
			}

			return result;
		}

	}
}
