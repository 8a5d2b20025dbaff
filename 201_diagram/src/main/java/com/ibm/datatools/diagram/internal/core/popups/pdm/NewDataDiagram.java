package com.ibm.datatools.diagram.internal.core.popups.pdm;

import java.util.List;

import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.gef.commands.CompoundCommand;
import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;
import org.eclipse.gmf.runtime.diagram.core.services.ViewService;
import org.eclipse.gmf.runtime.notation.Diagram;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.util.exceptions.NullSelectionException;
import com.ibm.datatools.datanotation.AbstractDataDiagram;
import com.ibm.datatools.datanotation.DataDiagram;
import com.ibm.datatools.datanotation.DataDiagramKind;
import com.ibm.datatools.datanotation.DataDiagramNotation;
import com.ibm.datatools.datanotation.DataDiagramViewKind;
import com.ibm.datatools.diagram.core.icons.ImageDescription;
import com.ibm.datatools.diagram.core.services.IRegistrationManager;
import com.ibm.datatools.diagram.core.util.DiagramHelper;
import com.ibm.datatools.diagram.internal.core.popups.INewDiagramAction;
import com.ibm.datatools.diagram.internal.core.preferences.DiagramPreferencesUtil;
import com.ibm.datatools.diagram.internal.core.util.DiagramAnnotationUtil;
import com.ibm.datatools.diagram.internal.core.util.ExtensionsConstants;
import com.ibm.datatools.diagram.internal.core.util.ResourceLoader;

/**
 * The explorer action that adds a new, empty physical data diagram (IE notation) to the selected
 * schema, or to the schema of the selected diagram folder: the diagram is named uniquely among the
 * schema's diagrams, kept in the schema's "diagram" annotation and, unless told otherwise, opened.
 */
public class NewDataDiagram extends AbstractAction implements INewDiagramAction {

	private static final String SERVER_EXPLORER_ID = "org.eclipse.datatools.connectivity.DataSourceExplorerNavigator"; //$NON-NLS-1$

	private static final String DIAGRAM_NAME = "Diagram"; //$NON-NLS-1$

	private String viewId;

	private boolean openState = true;

	protected void initialize() {
		initializeAction(ImageDescription.getERDiagramDescriptor(), null,
				ResourceLoader.DATATOOLS_EXPLORER_DIAGRAM_ADD_BLANK, ResourceLoader.DATATOOLS_EXPLORER_DIAGRAM_ADD_BLANK);
	}

	public void setViewId(String viewId) {
		this.viewId = viewId;
	}

	public void setOpenState(boolean shouldOpen) {
		this.openState = shouldOpen;
	}

	/** The kind of diagram the action makes. */
	protected DataDiagramKind getKind() {
		return DataDiagramKind.PHYSICAL_LITERAL;
	}

	public void run() {
		run(null);
	}

	public Diagram run(String diagramName) {
		final SQLObject container = getContainer();
		if (container == null) {
			return null;
		}
		final String baseName = diagramName != null ? diagramName : DIAGRAM_NAME;
		final Diagram[] created = new Diagram[1];
		plugin.getCommandManager().runCommand(new Runnable() {
			public void run() {
				Diagram diagram = ViewService.createDiagram(container, DataDiagramNotation.IE_CROW_FOOT_LITERAL.getName(),
						new PreferencesHint("ER_DIAGRAM_PREFERENCES")); //$NON-NLS-1$
				if (diagram == null) {
					return;
				}
				if (diagram instanceof AbstractDataDiagram) {
					AbstractDataDiagram dataDiagram = (AbstractDataDiagram) diagram;
					dataDiagram.setKind(getKind());
					dataDiagram.setNotation(DataDiagramNotation.IE_CROW_FOOT_LITERAL);
					dataDiagram.setViewKind(SERVER_EXPLORER_ID.equals(viewId) ? DataDiagramViewKind.SERVER_EXPLORER_LITERAL
							: DataDiagramViewKind.PROJECT_EXPLORER_LITERAL);
				}
				if (diagram instanceof DataDiagram) {
					// the styles its shapes read, as the preferences of its kind give them
					CompoundCommand initialization = DiagramPreferencesUtil.INSTANCE.getDiagramInitializationCommand((DataDiagram) diagram);
					if (initialization.canExecute()) {
						initialization.execute();
					}
				}
				addExplorerEAnnotation(diagram, SERVER_EXPLORER_ID.equals(viewId) ? DiagramAnnotationUtil.SERVER_EXPLORER_DIAGRAM_URI
						: DiagramAnnotationUtil.PROJECT_EXPLORER_DIAGRAM_URI);
				diagram.setName(uniqueName(DiagramHelper.getAllDiagramNames(container), baseName));
				EAnnotation annotation = container.getEAnnotation(ExtensionsConstants.DIAGRAM_URI);
				if (annotation == null) {
					annotation = EcoreFactory.eINSTANCE.createEAnnotation();
					annotation.setSource(ExtensionsConstants.DIAGRAM_URI);
					container.getEAnnotations().add(annotation);
				}
				annotation.getContents().add(diagram);
				created[0] = diagram;
			}
		});
		if (created[0] != null && openState) {
			IRegistrationManager.INSTANCE.openEditor(created[0]);
		}
		return created[0];
	}

	/** The selected schema (or other SQL object), or the one of the selected diagram folder. */
	private SQLObject getContainer() {
		try {
			Object single = getUniqueSelection(Object.class);
			if (single instanceof IVirtualNode) {
				single = ((IVirtualNode) single).getParent();
			}
			return single instanceof SQLObject ? (SQLObject) single : null;
		} catch (NullSelectionException e) {
			return null;
		}
	}

	/** The base name followed by the lowest number from 1 that no diagram of the list has. */
	private static String uniqueName(List<String> existing, String baseName) {
		int seq = 1;
		while (existing.contains(baseName + seq)) {
			seq++;
		}
		return baseName + seq;
	}
}
