package com.ibm.datatools.diagram.internal.core.preferences;

import java.util.Iterator;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.CompoundCommand;
import org.osgi.service.prefs.Preferences;

import com.ibm.datatools.datanotation.DataDiagram;
import com.ibm.datatools.datanotation.DataDiagramKind;
import com.ibm.datatools.diagram.internal.core.commands.DiagramInitializationCommand;

/**
 * The data diagram preferences of the workspace: one preference node per diagram kind (logical,
 * physical ...) under the diagram plug-in's node, and the default notation of physical diagrams.
 */
public class DiagramPreferencesUtil {

	public static final DiagramPreferencesUtil INSTANCE = new DiagramPreferencesUtil();

	/** The plug-in whose preference node holds the diagram preferences. */
	public static final String PREFERENCES_NODE = "com.ibm.datatools.diagram.core"; //$NON-NLS-1$

	private static final String ILOG_BUNDLE = "com.ibm.datatools.diagram.er.layout.ilog"; //$NON-NLS-1$
	private static final String DIMENSIONAL_BUNDLE = "com.ibm.datatools.dimensional.diagram"; //$NON-NLS-1$

	protected DiagramPreferencesUtil() {
	}

	private Preferences getRootPreferences() {
		return InstanceScope.INSTANCE.getNode(PREFERENCES_NODE);
	}

	/** The preference node of the diagrams of the given kind. */
	public Preferences getPreferencesByDiagramKind(DataDiagramKind kind) {
		return getRootPreferences().node(kind == null ? DataDiagramKind.PHYSICAL_LITERAL.getName() : kind.getName());
	}

	/** The notation new physical diagrams are drawn in; IE unless UML was chosen. */
	public DiagramPreferences.Notation getPhysicalDiagramDefaultNotation() {
		String name = getRootPreferences().get(DiagramPreferences.PHYSICAL_DIAGRAM_DEFAULT_NOTATION, DiagramPreferences.Notation.IE.name());
		return DiagramPreferences.Notation.UML.name().equals(name) ? DiagramPreferences.Notation.UML : DiagramPreferences.Notation.IE;
	}

	/**
	 * The preference keys of the diagram styles and the style attributes they set: compartments,
	 * attribute decorations and shape labels.
	 */
	private static final String[][] STYLE_PREFERENCES = {
			{ "show_key_compartment", "showKeyCompartment" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "show_nonkey_compartment", "showNonKeyCompartment" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "show_index_compartment", "showIndexCompartment" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "show_trigger_compartment", "showTriggerCompartment" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "show_hierarchy_compartment", "showHierarchyCompartment" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "show_description_compartment", "showDescriptionCompartment" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "show_attribute_datatype", "showDataType" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "show_attribute_label", "showLabel" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "show_attribute_null_decoration", "showNullable" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "show_attribute_fk_decoration", "showForeignKey" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "show_attribute_ak_decoration", "showAlternateKey" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "show_entity_label", "showDisplayLabel" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "show_entity_abbreviation", "showAbbreviation" } }; //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * The command that sets the styles of a new diagram as the preferences of its kind say; a style
	 * whose preference was never set keeps its value. The initialization commands of the diagram
	 * notations (extension point diagramInitialization) run first: they give the diagram the styles
	 * its shapes read.
	 */
	public CompoundCommand getDiagramInitializationCommand(DataDiagram diagram) {
		Preferences preferences = getPreferencesByDiagramKind(diagram.getKind());
		CompoundCommand command = new CompoundCommand();
		IConfigurationElement[] initializations = Platform.getExtensionRegistry() == null ? new IConfigurationElement[0]
				: Platform.getExtensionRegistry().getConfigurationElementsFor(PREFERENCES_NODE, "diagramInitialization"); //$NON-NLS-1$
		for (int i = 0; i < initializations.length; i++) {
			try {
				DiagramInitializationCommand initialization = (DiagramInitializationCommand) initializations[i]
						.createExecutableExtension("class"); //$NON-NLS-1$
				initialization.setDiagram(diagram);
				command.add(initialization);
			} catch (CoreException e) {
				// a command that can't be made initializes nothing
			}
		}
		for (Iterator it = diagram.getStyles().iterator(); it.hasNext();) {
			EObject style = (EObject) it.next();
			for (int i = 0; i < STYLE_PREFERENCES.length; i++) {
				EStructuralFeature feature = style.eClass().getEStructuralFeature(STYLE_PREFERENCES[i][1]);
				String value = preferences.get(STYLE_PREFERENCES[i][0], null);
				if (feature != null && value != null) {
					command.add(new SetStyleCommand(style, feature, Boolean.valueOf(value)));
				}
			}
		}
		return command;
	}

	/** Sets one attribute of a diagram style; undo puts the old value back. */
	private static class SetStyleCommand extends Command {
		private final EObject style;
		private final EStructuralFeature feature;
		private final Object value;
		private Object oldValue;

		SetStyleCommand(EObject style, EStructuralFeature feature, Object value) {
			this.style = style;
			this.feature = feature;
			this.value = value;
		}

		public void execute() {
			oldValue = style.eGet(feature);
			style.eSet(feature, value);
		}

		public void undo() {
			style.eSet(feature, oldValue);
		}
	}

	/** True when the graph layouts plug-in is installed. */
	public boolean isILogInstalled() {
		return Platform.getBundle(ILOG_BUNDLE) != null;
	}

	/** True when the dimensional diagrams plug-in is installed. */
	public boolean isDimensionalInstalled() {
		return Platform.getBundle(DIMENSIONAL_BUNDLE) != null;
	}
}
