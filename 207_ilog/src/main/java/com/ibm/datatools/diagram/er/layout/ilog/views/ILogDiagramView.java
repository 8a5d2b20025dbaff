/*
 * Creates data diagrams whose styles include a layout style holding the serialised graph, link and
 * label layout configurations from the layout preferences for the diagram's kind. createDiagram
 * builds the diagram and switches it to the dimensional kind when the semantic element's workspace
 * file has the dimensional flag. It then calls createStyles, which adds the layout style after the
 * inherited styles. The kind has to be set before createStyles runs, because both the preferences
 * and the fallback layout are chosen by kind.
 */
package com.ibm.datatools.diagram.er.layout.ilog.views;

import com.ibm.datatools.datanotation.DataDiagram;
import com.ibm.datatools.datanotation.DataDiagramKind;
import com.ibm.datatools.datanotation.DatanotationFactory;
import com.ibm.datatools.diagram.er.layout.ilog.properties.util.ILOGPreferencesHelper;
import com.ibm.datatools.diagram.internal.core.parts.ERDiagramEditor;
import com.ibm.datatools.diagram.internal.er.views.ERDiagramView;

import ilog.views.eclipse.graphlayout.GraphLayoutPlugin;
import ilog.views.eclipse.graphlayout.gmf.edit.notation.LayoutNotationFactory;
import ilog.views.eclipse.graphlayout.gmf.edit.notation.LayoutStyle;
import ilog.views.eclipse.graphlayout.persistence.ILayoutPersistentConfigurationProvider;
import ilog.views.eclipse.graphlayout.runtime.hierarchical.IlvHierarchicalLayout;
import ilog.views.eclipse.graphlayout.runtime.tree.IlvTreeLayout;

import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.QualifiedName;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.workspace.util.WorkspaceSynchronizer;
import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.NotationPackage;
import org.eclipse.gmf.runtime.notation.View;

public class ILogDiagramView extends ERDiagramView {


	@Override
	@SuppressWarnings("unchecked")
	protected List createStyles(View view) {
		List styles = super.createStyles(view);

		// Only diagram views get a layout style, and the view is cast to a DataDiagram.
		if (NotationPackage.eINSTANCE.getDiagram().isInstance(view)) {
			DataDiagram diagram = (DataDiagram) view;
			addDiagramLayoutStyles(diagram, styles);
		}
		return styles;
	}

	protected void addDiagramLayoutStyles(DataDiagram view,
			List<Object> styles) {
		LayoutStyle layoutStyle = LayoutNotationFactory.eINSTANCE
				.createLayoutStyle();
		// The provider registered for the ER diagram editor's context turns each configuration map
		// into the string stored on the style.
		ILayoutPersistentConfigurationProvider persistenceProvider = GraphLayoutPlugin
				.getDefault().getPersistentConfigurationProvider(
						ERDiagramEditor.DIAGRAM_CONTEXT_ID);
		// The layouts and their settings chosen for the diagram's kind on the layout preference pages; the kind's
		// own layout where the preferences choose no graph layout.
		Map<String, Object> glConfiguration = ILOGPreferencesHelper.getGraphLayoutPreferences(view.getKind());
		// When the preferences give no graph layout settings, a layout chosen by kind is written
		// into the same map before it is serialised.
		if (glConfiguration.isEmpty()) {
			setLayoutConfiguration(view, glConfiguration);
		}

		// The graph layout configuration is stored whether or not it came from the preferences,
		// unlike the link and label configurations.
		String persistedGLConfiguration = persistenceProvider.serialize(glConfiguration);
		layoutStyle.setGraphLayoutConfiguration(persistedGLConfiguration);
		Map<String, Object> llConfiguration = ILOGPreferencesHelper.getLinkLayoutPreferences(view.getKind());
		// Link and label configurations are only stored when the preferences define some; an empty
		// map leaves that style attribute unset.
		if (!llConfiguration.isEmpty()) {
			layoutStyle.setLinkLayoutConfiguration(persistenceProvider.serialize(llConfiguration));
		}
		Map<String, Object> labelConfiguration = ILOGPreferencesHelper.getLabelLayoutPreferences(view.getKind());
		if (!labelConfiguration.isEmpty()) {
			layoutStyle.setLabelLayoutConfiguration(persistenceProvider.serialize(labelConfiguration));
		}
		// The layout style goes after the inherited styles.
		styles.add(layoutStyle);
	}
	
	protected void setLayoutConfiguration(DataDiagram view,
	        Map<String, Object> glConfiguration) {
	    // diagram kinds 5 and 6 get a tree layout, all others a hierarchical layout
	    switch (view.getKind().getValue()) {
	        // For example, kind value 5 puts IlvTreeLayout's class name and layoutMode 2 in the
	        // map, while kind value 0 puts only IlvHierarchicalLayout's class name, with no
	        // layoutMode entry.
	        case 5:
	        case 6:
	          glConfiguration.put("layout", IlvTreeLayout.class.getName());
	          glConfiguration.put("layoutMode", 2);
	          break;
	        default:
	          glConfiguration.put("layout", IlvHierarchicalLayout.class.getName());
	          break;
	    }
	}


   
	public Diagram createDiagram(IAdaptable semanticAdapter, String diagramKind,
			PreferencesHint thePreferencesHint) {
		// The hint is set before createStyles and decorateView run.
		setPreferencesHint(thePreferencesHint);
		Diagram diagram = DatanotationFactory.eINSTANCE.createDataDiagram();
		
		//check if adapter belongs to a dimensional project (if so diagram should be of type Dimensional Logical Diagram)
		if(semanticAdapter != null) {
			// The semantic element is looked up here for the kind check and again below for
			// setElement.
			EObject eObject = (EObject) semanticAdapter.getAdapter(EObject.class);
			// The kind changes before createStyles, so a dimensional diagram gets that kind's
			// layout preferences.
			if(isDimensional(eObject)) {
				((DataDiagram)diagram).setKind(DataDiagramKind.DIMENSIONAL_LOGICAL_LITERAL);
			}
		}
		
		diagram.getStyles().addAll(createStyles(diagram));

		// A null kind string leaves the diagram's type as created.
		if (diagramKind != null)
			diagram.setType(diagramKind);
		if (semanticAdapter != null)
			diagram.setElement((EObject) semanticAdapter.getAdapter(EObject.class));
		else
			diagram.setElement(null);

		// Decoration runs last, after the styles, type and element are set.
		decorateView(diagram, semanticAdapter, diagramKind);

		return diagram;
	}	
	
	/**
	 * Checks if diagram adapter belongs to a dimensional project
	 * Condition for being considered part of a dimensional project is that the
	 * eResource from which the adapter originates should have been marked as
	 * dimensional
	 */
	private boolean isDimensional(EObject eObject) {
	   boolean actualValue = false;
	   // Without a resource there is no workspace file to read the flag from, so the element
	   // counts as not dimensional.
	   if (eObject == null || eObject.eResource()== null) {
	      return false;
	   }
	   
	    // getFile returns null for a resource outside the workspace, which also gives false.
	    IResource workspaceResource = WorkspaceSynchronizer
	             .getFile(eObject.eResource());
	    if (workspaceResource != null) {
	       // A CoreException while reading the property is ignored and leaves the result false.
	       try {
	          // parseBoolean is true only for "true" in any letter case; a missing property is
	          // null and gives false.
	          actualValue = Boolean.parseBoolean(workspaceResource
	                .getPersistentProperty(new QualifiedName(
	                      "com.ibm.datatools.dimensional.ui", "enabled"))); //$NON-NLS-1$ //$NON-NLS-2$
	    } catch (CoreException e) {
	       // ignore this exception
	    }
	 }
	   
	    return actualValue;  
	} 
}
