/*
 * Creates a new data diagram under the selected SQL object or diagram folder, stores it in an
 * annotation on that object, refreshes the explorer and, by default, opens it in an editor.
 * selectionChanged must have stored an event before run() is called, because run() reads the
 * selection from it. run() resolves the root SQLObject. setNewDiagram then names the diagram after
 * the diagrams already kept in annotations whose source is uri, and builds it through
 * createDiagram. run(folder, root, name) attaches the result to a new annotation and updates the
 * explorer. Subclasses supply the notation, diagram kind and editor id.
 */
package com.ibm.datatools.diagram.er.internal.ui.actions;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.commands.DataToolsCommandManager;
import com.ibm.datatools.core.ui.services.IDataToolsUIServiceManager;
import com.ibm.datatools.datanotation.DataDiagram;
import com.ibm.datatools.datanotation.DataDiagramKind;
import com.ibm.datatools.datanotation.DataDiagramNotation;
import com.ibm.datatools.datanotation.DataDiagramViewKind;
import com.ibm.datatools.diagram.core.explorer.virtual.IDiagramFolder;
import com.ibm.datatools.diagram.core.services.IRegistrationManager;
import com.ibm.datatools.diagram.internal.core.popups.INewDiagramAction;
import com.ibm.datatools.diagram.internal.core.preferences.DiagramPreferencesUtil;
import com.ibm.datatools.diagram.internal.er.util.resources.ResourceLoader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.gef.commands.CompoundCommand;
import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;
import org.eclipse.gmf.runtime.diagram.core.services.ViewService;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;

public abstract  class AbstractNewDiagram implements INewDiagramAction
{
	/**
	 * Default base name, used by run() and whenever run(String) receives null.
	 */
	private static final String DIAGRAM_NAME = ResourceLoader.DATATOOLS_PROJECT_UI_EXPLORER_DIAGRAM;

	/**
	 * Shared by every instance, so diagram creation, annotation edits and initialization all pass
	 * through one command manager.
	 */
	private static final DataToolsCommandManager commandManager = DataToolsPlugin.getDefault().getCommandManager();
	protected SelectionChangedEvent event;
	
	private boolean shouldOpen = true;
	/**
	 * Source string that marks the annotations holding diagrams; subclasses in this package can
	 * pick another one through the package-private constructor.
	 */
	private String uri = "diagram";
	
	public AbstractNewDiagram()
	{}

	AbstractNewDiagram(String uri) {
		super();
		this.uri = uri;
	}

	public void selectionChanged(SelectionChangedEvent event)
	{
		this.event = event;
	}

	protected IStructuredSelection getStructuredSelection()
	{
		// Unlike getSingleSelection, this casts without checking the selection type.
		return (IStructuredSelection)event.getSelection();
	}

	protected Object getSingleSelection() 
	{
		if (event.getSelection() instanceof IStructuredSelection)
		{
			return ((IStructuredSelection) event.getSelection()).getFirstElement();
		}
		return null;
	}
	
	/**
	 * 
	 * @param existing diagrams already present
	 * @param baseName prefix of the new name
	 * @return baseName followed by the lowest sequence number not yet in use
	 */
	private String createUniqueName(Collection existing, String baseName)
	{
		// Numbers from 1 to size are tracked in flags, because among size diagrams the lowest
		// unused number is at most size+1. Each name that does not give a usable number lowers
		// size. Example with base "Diagram" and existing names Diagram1, Diagram3, Other in that
		// order: flags[0] and flags[2] are set, Other lowers size to 2, and the scan stops at
		// flags[1], which gives "Diagram2".
		int baseLength = baseName.length();
		int size = existing.size();
		boolean[] flags = new boolean[size];
		
		for (Iterator it = existing.iterator(); it.hasNext();)
		{
			// Every element of existing is cast to Diagram, so the collection may only hold
			// diagrams.
			Diagram object = (Diagram)it.next();
			String name = object.getName();
			if (name.startsWith(baseName))
			{
				String postfix = name.substring(baseLength);
				try
				{
					int value = Integer.parseInt(postfix);
					if(value > 0 && value <= size)
					{
						flags[value-1] = true;
					}
					else
					{
						--size;
					}
				}
				catch(NumberFormatException exception)
				{
					--size;
				}
			}
			else
			{
				--size;
			}
		}
		
		int seq = 1;
		for(int i=0; i<size; i++)
		{
			if(flags[i])
			{
				++seq;
			}
			else
			{
				break;
			}
		}
		
		return baseName + seq;
	}
	
	/**
	 * Does nothing when setOpenState(false) was called, so diagrams can be created without opening
	 * an editor.
	 */
	private void openDiagram(DataDiagram diagram, String editorID){
		if (shouldOpen){
			IRegistrationManager.INSTANCE.openEditor(diagram, editorID);
		}
	}

	
	/**
	 * Actual creation of DataDiagram
	 * @param name
	 * @return new DataDiagram
	 */
	private DataDiagram createDiagram(String name)
	{
	
		
		// The notation's name is the view type passed to ViewService, and it must match what
		// getNotation returns, since the same notation is also set on the diagram.
		final DataDiagram diagram = (DataDiagram) ViewService.createDiagram(getNotation().getName(),
					new PreferencesHint(
						"ER_DIAGRAM_PREFERENCES")); //$NON-NLS-1$
		diagram.setName(name);
		
		diagram.setNotation(getNotation());
		diagram.setKind(getDiagramKind());
		diagram.setViewKind(DataDiagramViewKind.PROJECT_EXPLORER_LITERAL);
		
		// Initial diagram settings taken from the preferences are applied as a command, and only
		// when one exists and can execute.
		final CompoundCommand cmd = DiagramPreferencesUtil.INSTANCE.getDiagramInitializationCommand(diagram);
		// the command might be null
		if(cmd != null && cmd.canExecute())
		{
			commandManager.runCommand(new Runnable()
			{
				public void run()
				{
					cmd.execute();
				}
			});
			
		}

		return diagram;
	}

	/**
	 * 
	 * @param root
	 * @param name
	 * @return new DataDiagram
	 */
	private DataDiagram setNewDiagram(final SQLObject root, final String name)
	{
		// Single-slot holder, because the anonymous Runnable cannot assign a local variable; the
		// method returns null if the runnable added nothing.
		final List list = new ArrayList(1);

		commandManager.runCommand(new Runnable()
		{
			public void run()
			{
				List diagramList = new LinkedList();
				for(Iterator iterator = root.getEAnnotations().iterator(); iterator.hasNext();)
				{
					EAnnotation annotation = (EAnnotation)iterator.next();
					// Only annotations whose source equals uri count, so diagrams kept under other
					// annotations do not affect numbering.
					if(annotation.getSource() != null && annotation.getSource().equals(uri))
					{
						diagramList.addAll(annotation.getContents());
					}
				}
				
				list.add(createDiagram(createUniqueName(diagramList, name)));
			}
		});

		return !list.isEmpty()?(DataDiagram)list.get(0):null;
	}

	public void setOpenState(boolean shouldOpen) {
		this.shouldOpen = shouldOpen;
	}
	
	public void setViewId(String viewId) {}

	public void run()
	{
		run(DIAGRAM_NAME);
	}

	public Diagram run(String diagramName)
	{
		// A null name falls back to DIAGRAM_NAME.
		diagramName = diagramName != null ? diagramName : DIAGRAM_NAME;
		Object single = getSingleSelection();
		// For a folder, the diagram belongs to the folder's parent, which must be an SQLObject. A
		// selected SQLObject is used directly with no folder. Any other selection creates nothing
		// and returns null.
		if(single instanceof IDiagramFolder) {
			IDiagramFolder diagramFolder = (IDiagramFolder)single;
			return run(diagramFolder, (SQLObject)diagramFolder.getParent(), diagramName);
		}
		else if(single instanceof SQLObject) {
			return run(null, (SQLObject)single, diagramName);
		}
		return null;
	}
	
	public DataDiagram run(IDiagramFolder folder,
			final SQLObject root,
			final String diagramName)
	{

		DataDiagram diagram = setNewDiagram(root, diagramName);
		if (diagram != null)
		{
			// Each call adds a fresh annotation with source uri. Later name lookups gather
			// diagrams from all such annotations on root.
			EAnnotation annotation = createEAnnotation(root, uri);
			commandManager.add(annotation.getContents(), diagram);
			// Whatever node the user acted on is refreshed and selected: the folder if there is
			// one, otherwise the root.
			if (folder != null)
			{
				IDataToolsUIServiceManager.INSTANCE.getExplorerAdapterService("dbm")
						.updateNode(folder);
				IDataToolsUIServiceManager.INSTANCE.getExplorerAdapterService("dbm")
						.selectNode(new StructuredSelection(folder));
			} 
			else
			{
				IDataToolsUIServiceManager.INSTANCE.getExplorerAdapterService("dbm")
						.updateNode(root);
				IDataToolsUIServiceManager.INSTANCE.getExplorerAdapterService("dbm")
						.selectNode(new StructuredSelection(root));
			}

			openDiagram(diagram, getEditorID());
		}
		return diagram;
	}
	
	/**
	 * The annotation is added to the container through the command manager instead of being
	 * modified directly.
	 */
	public EAnnotation createEAnnotation(SQLObject container, final String source){
		EAnnotation annotation = EcoreFactory.eINSTANCE.createEAnnotation();
		annotation.setSource(source);
		commandManager.add(container.getEAnnotations(), annotation);
		return annotation;
	}

	
	// abstract methods
	
	protected abstract DataDiagramNotation getNotation();
	/**
	 * Used by createDiagram for the diagram kind; getEditorID picks the editor that openDiagram
	 * opens.
	 */
	protected abstract DataDiagramKind getDiagramKind();
	protected abstract String getEditorID();

}
