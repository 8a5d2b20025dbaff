/*
 * Creates a new data diagram under a schema from the explorer popup and opens it. The target
 * schema comes from the selection: either a schema, or a schema diagram folder whose parent is the
 * schema. Inside one unchecked editing-domain run, a unique name is chosen from diagrams already
 * stored in schema annotations whose source equals uri. The diagram is then created and put into a
 * new annotation of that source, the explorer node is refreshed and the editor opened. The diagram
 * and schema fields carry state between these steps.
 */
package com.ibm.datatools.project.ui.internal.extensions.explorer.popup;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.util.CoreUIDebugOptions;
import com.ibm.datatools.core.internal.ui.util.exceptions.NullSelectionException;
import com.ibm.datatools.core.internal.ui.util.logging.Logger;
import com.ibm.datatools.core.ui.services.IDataToolsUIServiceManager;
import com.ibm.datatools.diagram.core.explorer.virtual.ISchemaDiagramFolder;
import com.ibm.datatools.diagram.core.services.IRegistrationManager;
import com.ibm.datatools.diagram.internal.core.popups.INewDiagramAction;
import com.ibm.datatools.project.ui.internal.extensions.util.ResourceLoader;
import com.ibm.xtools.umlnotation.UMLDiagramKind;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;
import org.eclipse.gmf.runtime.diagram.core.services.ViewService;
import org.eclipse.gmf.runtime.emf.core.edit.MEditingDomain;
import org.eclipse.gmf.runtime.emf.core.edit.MRunnable;
import org.eclipse.gmf.runtime.notation.Diagram;

public class NewDataDiagram extends AbstractAction implements INewDiagramAction {
	private static final String DIAGRAM_NAME = ResourceLoader.DATATOOLS_PROJECT_UI_EXPLORER_DIAGRAM;
	private Diagram diagram;
	private Schema schema;
	private ISchemaDiagramFolder diagramFolder;
	/**
	 * Annotation source under which diagrams are stored and searched; the package-private
	 * constructor replaces this default.
	 */
	private String uri = "diagram";//$NON-NLS-1$
	
	public NewDataDiagram(){
		
	}
	
	NewDataDiagram(String uri){
		this.uri = uri;
	}
	/**
	 * Returns baseName plus the lowest positive number not used as a numeric suffix of baseName in
	 * existed. flags marks used numbers, and names that do not match shrink size, which bounds the
	 * scan. Example with base Diagram and names Diagram1, Diagram3, Other: flags[0] and flags[2]
	 * are set, size drops to 2, and the scan stops at flags[1], giving Diagram2. An empty
	 * collection gives baseName1.
	 */
	private String createUniqueName(Collection existed, String baseName) {
		int baseLength = baseName.length();
		int size = existed.size();
		boolean[] flags = new boolean[size];
		Iterator it = existed.iterator();
		while (it.hasNext()) {
			Diagram object = (Diagram) it.next();
			String name = object.getName();
			if (name.startsWith(baseName)) {
				String postfix = name.substring(baseLength);
				try {
					int value = Integer.parseInt(postfix);
					if (value > 0 && value <= size) {
						flags[value - 1] = true;
						continue;
					}
				} catch (NumberFormatException e) {
				}
			}
			size--;
		}
		int seq = 1;
		for (int i = 0; i < size && flags[i]; i++)
			seq++;
		return baseName + seq;
	}

	private void openDiagram() {
		IRegistrationManager.INSTANCE.openEditor(diagram);
	}

	/**
	 * Stores the result in the diagram field, which createEAnnotation and openDiagram read
	 * afterwards.
	 */
	private void createDiagram(String name) {
		diagram = ViewService.createDiagram(UMLDiagramKind.CLASS_LITERAL.getName(),
				new PreferencesHint("ER_DIAGRAM_PREFERENCES")); //$NON-NLS-1$
		
		diagram.eAdapters().clear();
		diagram.setName(name);
		super.addExplorerEAnnotation(diagram, "ProjectExplorerDiagram"); //$NON-NLS-1$
	}

	private void setNewDiagram(final Schema schema, final String name) {
		DataToolsPlugin.getDefault().getCommandManager().runCommand(new Runnable() {
			public void run() {
				List diagramList = new LinkedList();
				Iterator iterator = schema.getEAnnotations().iterator();
				while (iterator.hasNext()) {
					EAnnotation annotation = (EAnnotation) iterator.next();
					// The null check keeps annotations without a source from failing the equals
					// call.
					if(annotation.getSource()!=null && annotation.getSource().equals(uri))
					diagramList.addAll(annotation.getContents());
				}
				createDiagram(createUniqueName(diagramList, name));
			}
		});
	}
	public void initialize() {
	}
	public void run() {
		run(DIAGRAM_NAME);
	}
	/**
	 * Always returns null; the created diagram is kept only in the diagram field. A
	 * NullSelectionException from the selection lookup is logged, and nothing is created.
	 */
	public Diagram run(String diagramName) {
		try {
			diagramName = diagramName != null ? diagramName : DIAGRAM_NAME;
			Object single = getUniqueSelection(Object.class);
			if (single instanceof ISchemaDiagramFolder) {
				diagramFolder = (ISchemaDiagramFolder) single;
				run((Schema)diagramFolder.getParent(), diagramName);
			} else if (single instanceof Schema) {
				run((Schema)single, diagramName);
			}
		} catch (NullSelectionException e) {
			Logger.log(this, e, CoreUIDebugOptions.LOG_ME);
		} 
		return null;
	}
	
	public void run(Schema schema) {
		run(schema, DIAGRAM_NAME);
		
	}
	
	public void run(final Schema schema, final String diagramName) {
		this.schema = schema;
		MEditingDomain.INSTANCE.runAsUnchecked(new MRunnable() {
			public Object run() {
				setNewDiagram(NewDataDiagram.this.schema, diagramName);
				// Runs after setNewDiagram so the diagram field already holds the new diagram;
				// each call adds a separate annotation rather than reusing an existing one.
				createEAnnotation(NewDataDiagram.this.schema, uri, NewDataDiagram.this.diagram);
				IDataToolsUIServiceManager.INSTANCE.getExplorerAdapterService("dbm"). //$NON-NLS-1$
					updateNode(NewDataDiagram.this.schema);
				openDiagram();
				return null;
			}
		});
	}

	public void createEAnnotation(final Schema container, final String source, final Diagram diagram) {
		DataToolsPlugin.getDefault().getCommandManager().runCommand(new Runnable() {
			public void run() {
				EAnnotation annotation = EcoreFactory.eINSTANCE.createEAnnotation();
				annotation.setSource(source);
				container.getEAnnotations().add(annotation);
				annotation.getContents().add(diagram);
			}
		});
	}

	public Schema getSchema() {
		return this.schema;
	}
	
	public void setOpenState(boolean shouldOpen) {
		
	}
    public void setViewId(String viewId) {
        // do nothing
    }
}
