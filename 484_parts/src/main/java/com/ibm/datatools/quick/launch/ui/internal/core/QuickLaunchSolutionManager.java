package com.ibm.datatools.quick.launch.ui.internal.core;

import com.ibm.datatools.quick.launch.ui.Activator;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IPersistableElement;
import org.eclipse.ui.IPerspectiveDescriptor;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.handlers.IHandlerService;

/**
 * The quick launch solutions declared at the extension point <code>com.ibm.datatools.quick.launch.ui.solutions</code>:
 * a solution has a banner image and groups of use cases, each use case a link that runs a command
 * (<code>commandId</code>) or an action (<code>class</code>). The Quick Launch view shows the solution of the
 * active perspective, or else one declared for no perspective.
 */
public class QuickLaunchSolutionManager {

	public static final String EXTENSION_POINT = Activator.PLUGIN_ID + ".solutions"; //$NON-NLS-1$

	/** The solutions editor, opened beside the view where a plug-in registers it. */
	public static final String EDITOR_ID = "com.ibm.datatools.quick.launch.ui.editor.QuickLaunchEditor"; //$NON-NLS-1$

	/** The declared solutions, in the order of the registry. */
	public static ArrayList<Solution> getSolutions() {
		ArrayList<Solution> solutions = new ArrayList<Solution>();
		IConfigurationElement[] elements = Platform.getExtensionRegistry().getConfigurationElementsFor(EXTENSION_POINT);
		for (IConfigurationElement element : elements) {
			if ("solution".equals(element.getName())) //$NON-NLS-1$
				solutions.add(new Solution(element));
		}
		return solutions;
	}

	/** The solution of the active perspective, else one for no perspective; null when there is none. */
	public static Solution getViewSolution() {
		String perspective = activePerspective();
		Solution general = null;
		for (Solution solution : getSolutions()) {
			if (solution.getPerspective() == null) {
				if (general == null)
					general = solution;
			} else if (solution.getPerspective().equals(perspective)) {
				return solution;
			}
		}
		return general;
	}

	/**
	 * Opens the solutions editor on the view solution where a plug-in registers it; an editor already
	 * open is brought to front only when <code>force</code> is set.
	 */
	public static void showSolutionsEditor(boolean force) throws PartInitException {
		if (!PlatformUI.isWorkbenchRunning()
				|| PlatformUI.getWorkbench().getEditorRegistry().findEditor(EDITOR_ID) == null)
			return;
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		IWorkbenchPage page = window == null ? null : window.getActivePage();
		Solution solution = getViewSolution();
		if (page == null || solution == null)
			return;
		if (!force && page.findEditors(null, EDITOR_ID, IWorkbenchPage.MATCH_ID).length > 0)
			return;
		page.openEditor(new SolutionInput(solution), EDITOR_ID, force);
	}

	private static String activePerspective() {
		if (!PlatformUI.isWorkbenchRunning())
			return null;
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		IWorkbenchPage page = window == null ? null : window.getActivePage();
		IPerspectiveDescriptor perspective = page == null ? null : page.getPerspective();
		return perspective == null ? null : perspective.getId();
	}

	/** The URL of an image file of the plug-in that declares the element, or null. */
	static String imagePath(IConfigurationElement element) {
		String image = element.getAttribute("image"); //$NON-NLS-1$
		if (image == null)
			return null;
		return "platform:/plugin/" + element.getContributor().getName() + "/" + image; //$NON-NLS-1$ //$NON-NLS-2$
	}

	static int intAttribute(IConfigurationElement element, String name, int defaultValue) {
		String value = element.getAttribute(name);
		try {
			return value == null ? defaultValue : Integer.parseInt(value.trim());
		} catch (NumberFormatException e) {
			return defaultValue;
		}
	}

	/** One quick launch page: its banner, its groups and their use cases. */
	public static class Solution {
		private final IConfigurationElement element;
		private final ArrayList<Group> groups = new ArrayList<Group>();
		private final Map<String, ArrayList<UseCase>> useCases = new LinkedHashMap<String, ArrayList<UseCase>>();

		Solution(IConfigurationElement element) {
			this.element = element;
			for (IConfigurationElement child : element.getChildren("group")) //$NON-NLS-1$
				groups.add(new Group(child));
			for (IConfigurationElement child : element.getChildren("usecase")) { //$NON-NLS-1$
				String group = child.getAttribute("group"); //$NON-NLS-1$
				ArrayList<UseCase> list = useCases.get(group);
				if (list == null) {
					list = new ArrayList<UseCase>();
					useCases.put(group, list);
				}
				list.add(new UseCase(child));
			}
		}

		public String getId() {
			return element.getAttribute("id"); //$NON-NLS-1$
		}

		public String getLabel() {
			return element.getAttribute("label"); //$NON-NLS-1$
		}

		public String getPerspective() {
			return element.getAttribute("perspective"); //$NON-NLS-1$
		}

		public String getImagePath() {
			return imagePath(element);
		}

		public ArrayList<Group> getGroups() {
			return groups;
		}

		/** The use cases of the group, in declared order; null when the group has none. */
		public ArrayList<UseCase> getUseCases(String groupId) {
			return useCases.get(groupId);
		}
	}

	/** A box of use cases under a header, with its background colour (<code>r,g,b</code>). */
	public static class Group {
		private final IConfigurationElement element;

		Group(IConfigurationElement element) {
			this.element = element;
		}

		public String getId() {
			return element.getAttribute("id"); //$NON-NLS-1$
		}

		public String getLabel() {
			return element.getAttribute("label"); //$NON-NLS-1$
		}

		public int getRowspan() {
			return intAttribute(element, "rowspan", 1); //$NON-NLS-1$
		}

		public int getVerticalSpacing() {
			return intAttribute(element, "verticalSpacing", 5); //$NON-NLS-1$
		}

		/** The group's colour from the shared colour registry; null (the default background) when none is given. */
		public Color getColor() {
			String color = element.getAttribute("color"); //$NON-NLS-1$
			if (color == null)
				return null;
			String[] parts = color.split(","); //$NON-NLS-1$
			if (parts.length != 3)
				return null;
			try {
				RGB rgb = new RGB(Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()), Integer.parseInt(parts[2].trim()));
				String key = "quicklaunch." + rgb; //$NON-NLS-1$
				if (!JFaceResources.getColorRegistry().hasValueFor(key))
					JFaceResources.getColorRegistry().put(key, rgb);
				return JFaceResources.getColorRegistry().get(key);
			} catch (IllegalArgumentException e) {
				return null;
			}
		}
	}

	/** A link of a group: its label, description, image and what it runs. */
	public static class UseCase {
		private final IConfigurationElement element;

		UseCase(IConfigurationElement element) {
			this.element = element;
		}

		public String getLabel() {
			return element.getAttribute("label"); //$NON-NLS-1$
		}

		public String getDescription() {
			return element.getAttribute("description"); //$NON-NLS-1$
		}

		public String getImagePath() {
			return imagePath(element);
		}

		/**
		 * The action of the use case: its <code>class</code> (an IAction) made, or the command
		 * <code>commandId</code> run through the workbench's handlers; null when it names neither or the
		 * class can't be made.
		 */
		public IAction getAction() {
			if (element.getAttribute("class") != null) { //$NON-NLS-1$
				try {
					Object action = element.createExecutableExtension("class"); //$NON-NLS-1$
					return action instanceof IAction ? (IAction) action : null;
				} catch (CoreException e) {
					Activator.log(e);
					return null;
				}
			}
			final String commandId = element.getAttribute("commandId"); //$NON-NLS-1$
			if (commandId == null)
				return null;
			return new Action(getLabel()) {
				public void run() {
					IHandlerService handlers = PlatformUI.getWorkbench().getService(IHandlerService.class);
					try {
						handlers.executeCommand(commandId, null);
					} catch (Exception e) {
						Activator.log(e);
					}
				}
			};
		}
	}

	/** The input of the solutions editor: the solution it shows. */
	static class SolutionInput implements IEditorInput {
		private final Solution solution;

		SolutionInput(Solution solution) {
			this.solution = solution;
		}

		public Solution getSolution() {
			return solution;
		}

		public boolean exists() {
			return false;
		}

		public ImageDescriptor getImageDescriptor() {
			return null;
		}

		public String getName() {
			return solution.getLabel() == null ? solution.getId() : solution.getLabel();
		}

		public IPersistableElement getPersistable() {
			return null;
		}

		public String getToolTipText() {
			return getName();
		}

		public <T> T getAdapter(Class<T> adapter) {
			return adapter.isInstance(solution) ? adapter.cast(solution) : null;
		}

		public boolean equals(Object o) {
			return o instanceof SolutionInput && ((SolutionInput) o).solution.getId() != null
					&& ((SolutionInput) o).solution.getId().equals(solution.getId());
		}

		public int hashCode() {
			return solution.getId() == null ? 0 : solution.getId().hashCode();
		}
	}
}
