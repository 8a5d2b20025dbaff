/*
 * Provides the diagram's context menu, and buildContextMenu adds no items to it. Two private
 * helpers map a selection to its SQL object. An adaptable selection is adapted to a notation View,
 * and the View's semantic element is resolved. If that element is an ITarget whose synchronizer is
 * an ISQLObjectAdapter, the adapter supplies the object. If any step fails, the helpers return
 * null. The View class is looked up by name once and shared through a static field.
 */
package com.ibm.datatools.viz.sqlmodel.ui.internal.editor;

import com.ibm.datatools.core.ui.diagram.adapters.ISQLObjectAdapter;
import com.ibm.datatools.viz.sqlmodel.ui.internal.util.ResourceLoader;
import com.ibm.xtools.mmi.core.ITarget;
import com.ibm.xtools.mmi.core.ITargetSynchronizer;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.EditPartViewer;
import org.eclipse.gef.ui.actions.ActionRegistry;
import org.eclipse.gmf.runtime.diagram.core.util.ViewUtil;
import org.eclipse.gmf.runtime.diagram.ui.providers.DiagramContextMenuProvider;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.ui.IEditorPart;

public class SQLModelDiagramContextMenuProvider extends
		DiagramContextMenuProvider {
	private static final String ADDITIONS_END_TEXT = "additions-end";
	private static final String SELECT_EXPLORER = ResourceLoader.INSTANCE
			.queryString("COM.IBM.DATATOOLS.EXPLORER.SELECT");
	private static final String BROWSE_DATA = ResourceLoader.INSTANCE
			.queryString("COM.IBM.DATATOOLS.DIAGRAM.BROWSE.DATA");
	private static final String REFRESH = ResourceLoader.INSTANCE
			.queryString("COM.IBM.DATATOOLS.DIAGRAM.REFRESH");

	private IEditorPart editorPart;
	/**
	 * Returns null when the synchronizer is not an ISQLObjectAdapter, including when it is null,
	 * since instanceof is false for null.
	 */
	private Object getSQLObject(ITarget element) {

		ITargetSynchronizer vizAdapter = element.getTargetSynchronizer();
		if (vizAdapter instanceof ISQLObjectAdapter)
			return ((ISQLObjectAdapter) vizAdapter).getSQLObject();

		return null;
	}
	
	private Object getSQLObject(Object selection) {

		if (selection instanceof IAdaptable) {
			IAdaptable adaptable = (IAdaptable) selection;
			Class cls = viewClassCache;
			// The class is loaded only while the cache is empty, so later selections skip the name
			// lookup.
			if (cls == null) {
				try {
					cls = Class.forName("org.eclipse.gmf.runtime.notation.View");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				viewClassCache = cls;
			}
			Object temp = adaptable.getAdapter(cls);
			// A selection that does not adapt to a View makes the method return null.
			if (temp != null) {
				View view = (View) temp;
				EObject element = ViewUtil.resolveSemanticElement(view);
				// A semantic element that is null or not an ITarget also makes the method return
				// null.
				if (element instanceof ITarget)
					return getSQLObject((ITarget) element);
			}
		}

		return null;
	}

	/**
	 * Constructor
	 * 
	 * @param viewer
	 *            The graphical viewer
	 * @param registry
	 *            The action registry
	 */
	public SQLModelDiagramContextMenuProvider(EditPartViewer viewer,
			ActionRegistry registry, IEditorPart aEditorPart) {
		super(aEditorPart, viewer);
		// The editor part is handed to the superclass and is also kept in this field.
		this.editorPart = aEditorPart;
	}

	/**
	 * Contributes nothing to the context menu.
	 * 
	 * @param menu
	 *            The context menu.
	 */
	public void buildContextMenu(IMenuManager menu) {
	}

	/**
	 * Shared by all instances, and null until the first adaptable selection triggers the lookup.
	 */
	static Class viewClassCache;
}
