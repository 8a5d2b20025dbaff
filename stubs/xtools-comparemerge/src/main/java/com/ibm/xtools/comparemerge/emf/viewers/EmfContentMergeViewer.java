// Stand-in for com.ibm.xtools.comparemerge.emf.viewers.EmfContentMergeViewer of the compare-merge framework (another
// product, not served): the content merge viewer of EMF models in a compare editor (org.eclipse.compare): the two (or
// three) versions compared become a merge session of the merge manager registered for their file extension at this
// bundle's mergeManagers point (with its difference renderer), shown by the structure merge viewer. The left version
// is what is merged into: the session's merged model starts as it, the right version's deltas are accepted into it,
// and saving writes the merged model to the left.
package com.ibm.xtools.comparemerge.emf.viewers;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.ResourceBundle;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.compare.IStreamContentAccessor;
import org.eclipse.compare.ITypedElement;
import org.eclipse.compare.contentmergeviewer.ContentMergeViewer;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

import com.ibm.xtools.comparemerge.core.utils.IInputOutputDescriptor;
import com.ibm.xtools.comparemerge.core.utils.MergeSessionInfo;
import com.ibm.xtools.comparemerge.diagram.internal.viewers.DiagramStructurePane;
import com.ibm.xtools.comparemerge.emf.delta.Delta;
import com.ibm.xtools.comparemerge.emf.renderer.DefaultDifferenceRenderer;
import com.ibm.xtools.comparemerge.msl.controller.MSLMergeManager;

public class EmfContentMergeViewer extends ContentMergeViewer {

	public static final String MERGE_MANAGERS = "com.ibm.xtools.comparemerge.emf.mergeManagers"; //$NON-NLS-1$
	private static final String BUNDLE_NAME = "com.ibm.xtools.comparemerge.emf.viewers.EmfContentMergeViewerResources"; //$NON-NLS-1$

	private Composite composite;
	private Viewer structureMergeViewer;
	private MSLMergeManager mergeManager;

	public EmfContentMergeViewer(Composite parent, CompareConfiguration config) {
		super(SWT.NONE, ResourceBundle.getBundle(BUNDLE_NAME), config);
		buildControl(parent);
	}

	public Composite getComposite() {
		return composite;
	}

	public Viewer getStructureMergeViewer() {
		return structureMergeViewer;
	}

	public MSLMergeManager getMergeManager() {
		return mergeManager;
	}

	protected Viewer createStructureMergeViewer() {
		return new EmfStructureMergeViewer(getComposite(), this);
	}

	protected void createControls(Composite composite) {
		this.composite = composite;
		structureMergeViewer = createStructureMergeViewer();
	}

	protected void handleResizeAncestor(int x, int y, int width, int height) {
	}

	protected void handleResizeLeftRight(int x, int y, int leftWidth, int centerWidth, int rightWidth, int height) {
		Control control = structureMergeViewer.getControl();
		control.setBounds(x, y, leftWidth + centerWidth + rightWidth, height);
	}

	protected void updateContent(Object ancestor, Object left, Object right) {
		if (mergeManager != null) {
			mergeManager.close();
			mergeManager = null;
		}
		if (left instanceof ITypedElement && right instanceof ITypedElement) {
			String extension = ((ITypedElement) left).getType();
			mergeManager = createMergeManager(extension);
			mergeManager.init(new MergeSessionInfo(extension, descriptor(ancestor), descriptor(right), descriptor(left)));
			if (mergeManager.getSessionInfo().isThreeWay()) {
				// the left's own changes are in the merged model from the start
				for (Iterator it = mergeManager.getDeltaContainer(mergeManager.getRightResource()).getDeltas().iterator(); it.hasNext();) {
					mergeManager.accept((Delta) it.next());
				}
			}
		}
		structureMergeViewer.setInput(mergeManager);
	}

	/** The merge manager (and difference renderer) registered for the file extension, else the default one. */
	protected MSLMergeManager createMergeManager(String fileExtension) {
		IExtensionRegistry registry = RegistryFactory.getRegistry();
		IConfigurationElement[] elements = registry == null ? new IConfigurationElement[0]
				: registry.getConfigurationElementsFor(MERGE_MANAGERS);
		for (int i = 0; i < elements.length; i++) {
			String extensions = "," + elements[i].getAttribute("fileExtensions").replace(" ", "") + ","; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
			if (extensions.contains("," + fileExtension + ",")) { //$NON-NLS-1$ //$NON-NLS-2$
				try {
					MSLMergeManager manager = (MSLMergeManager) elements[i].createExecutableExtension("class"); //$NON-NLS-1$
					if (elements[i].getAttribute("renderer") != null) { //$NON-NLS-1$
						manager.setDifferenceRenderer((DefaultDifferenceRenderer) elements[i].createExecutableExtension("renderer")); //$NON-NLS-1$
					}
					return manager;
				} catch (CoreException e) {
					// a manager that cannot be made is passed over
				}
			}
		}
		return new MSLMergeManager();
	}

	private static IInputOutputDescriptor descriptor(final Object element) {
		if (!(element instanceof IStreamContentAccessor)) {
			return null;
		}
		return new IInputOutputDescriptor() {
			public String getName() {
				return ((ITypedElement) element).getName();
			}

			public InputStream getContents() throws IOException {
				try {
					return ((IStreamContentAccessor) element).getContents();
				} catch (CoreException e) {
					throw new IOException(e.getMessage(), e);
				}
			}

			public OutputStream getOutputStream() {
				return null;
			}
		};
	}

	/** A delta was accepted or rejected: the left (merged) side is to be saved. */
	public void mergeChanged() {
		setLeftDirty(true);
	}

	/** Copy from right to left: the deltas selected in the structure pane are accepted; with none selected, every
	 * delta of the right without conflict. */
	protected void copy(boolean leftToRight) {
		if (!leftToRight && mergeManager != null) {
			Object pane = ((EmfStructureMergeViewer) structureMergeViewer).getStructurePane();
			if (pane instanceof DiagramStructurePane && ((DiagramStructurePane) pane).getSelectedNode() != null) {
				((DiagramStructurePane) pane).accept(true);
				return;
			}
			mergeManager.acceptAll(mergeManager.getLeftResource());
			structureMergeViewer.refresh();
			setLeftDirty(true);
		}
	}

	protected byte[] getContents(boolean left) {
		if (!left || mergeManager == null) {
			return null;
		}
		try {
			return mergeManager.getMergedContents();
		} catch (IOException e) {
			return null;
		}
	}

	protected void handleDispose(org.eclipse.swt.events.DisposeEvent event) {
		if (mergeManager != null) {
			mergeManager.close();
			mergeManager = null;
		}
		super.handleDispose(event);
	}
}
