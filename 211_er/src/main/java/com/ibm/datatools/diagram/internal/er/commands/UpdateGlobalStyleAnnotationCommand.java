/*
 * Changes one style feature of the shared table style stored in an SQL object's TABLESTYLE
 * annotation and carries the change to that object's diagram views. When it executes, it builds a
 * composite from a SetCommand on the annotation's Style plus a SetPropertyCommand for each
 * top-level view, in a registered diagram, whose semantic element is the object and whose value
 * differs. For diagrams not open in an editor, it also sets the view's compartments and their
 * items. The composite runs through the plugin's command manager and is kept in updateCommand,
 * which undo and redo delegate to.
 */
package com.ibm.datatools.diagram.internal.er.commands;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeTransactionalCommand;
import com.ibm.datatools.core.internal.ui.command.SetCommand;
import com.ibm.datatools.diagram.core.explorer.virtual.IDiagram;
import com.ibm.datatools.diagram.core.services.IRegistrationManager;
import com.ibm.datatools.diagram.internal.er.util.StyleUtils;
import com.ibm.datatools.diagram.internal.er.util.resources.ResourceLoader;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.common.ui.services.editor.EditorService;
import org.eclipse.gmf.runtime.diagram.core.commands.SetPropertyCommand;
import org.eclipse.gmf.runtime.diagram.core.util.ViewUtil;
import org.eclipse.gmf.runtime.diagram.ui.parts.DiagramEditor;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.gmf.runtime.emf.core.util.EObjectAdapter;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.NotationPackage;
import org.eclipse.gmf.runtime.notation.Style;
import org.eclipse.gmf.runtime.notation.View;

/**
 * This command is used to persist any style updates under the
 * {@link com.ibm.datatools.diagram.internal.er.util.StyleUtils#TABLESTYLE}
 * annotation. In addition, it will also update the styles of any table views
 * that are not open in an editor to reflect the new styles.
 * 
 */
public class UpdateGlobalStyleAnnotationCommand extends AbstractTransactionalCommand {
	/**
	 * The element being updated and the new value to be set
	 */
	private Object newValue;
	/**
	 * Notation style feature that is both set on the annotation's Style and used to look up the
	 * view property id in FEATURE_PROPERTY_MAP.
	 */
	private EStructuralFeature feature;
	private SQLObject sqlObject;

	/**
	 * Composite built during execution; it stays null when the object has no TABLESTYLE
	 * annotation, and then undo and redo do nothing.
	 */
	private ICommand updateCommand;

	/**
	 * This map provides a correlation between the structural features to it's
	 * associative property needed to update the view's style attribute.
	 */
	private static Map<EStructuralFeature, String> FEATURE_PROPERTY_MAP = new HashMap<EStructuralFeature, String>(12);

	static {
		// Keys are notation style features and values are the property ids SetPropertyCommand
		// expects, e.g. FontStyle_Bold maps to notation.FontStyle.bold; seven features are
		// registered.
		FEATURE_PROPERTY_MAP.put(NotationPackage.eINSTANCE.getFontStyle_FontColor(),
				"notation.FontStyle.fontColor");
		FEATURE_PROPERTY_MAP.put(NotationPackage.eINSTANCE.getFillStyle_FillColor(),
				"notation.FillStyle.fillColor");
		FEATURE_PROPERTY_MAP.put(NotationPackage.eINSTANCE.getFontStyle_FontName(), "notation.FontStyle.fontName");
		FEATURE_PROPERTY_MAP.put(NotationPackage.eINSTANCE.getFontStyle_Italic(), "notation.FontStyle.italic");
		FEATURE_PROPERTY_MAP.put(NotationPackage.eINSTANCE.getFontStyle_FontHeight(),
				"notation.FontStyle.fontHeight");
		FEATURE_PROPERTY_MAP.put(NotationPackage.eINSTANCE.getFontStyle_Bold(), "notation.FontStyle.bold");
		FEATURE_PROPERTY_MAP.put(NotationPackage.eINSTANCE.getLineStyle_LineColor(),
				"notation.LineStyle.lineColor");
		// line width is the view's int style lineWidth (StyleUtils): the served notation's line style and the
		// table style have no line width feature, so the shared table style does not carry it

	}

	private static String LABEL = ResourceLoader.DATATOOLS_ER_UI_UPDATE_GLOBAL_STYLE_ANNOTATION;

	public UpdateGlobalStyleAnnotationCommand(SQLObject sqlObject, EStructuralFeature feature, Object newValue) {
		// The files handed to the superclass come from getWorkspaceFiles applied to sqlObject, the
		// object whose annotation is modified.
		super(DataToolsPlugin.getDefault().getEditingDomain(), LABEL, getWorkspaceFiles(sqlObject));
		this.sqlObject = sqlObject;
		this.feature = feature;
		this.newValue = newValue;
	}

	@Override
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		// Without the annotation no command is built, and execution still reports OK.
		EAnnotation styleAnnotation = sqlObject.getEAnnotation(StyleUtils.TABLESTYLE);
		if (styleAnnotation != null) {
			updateCommand = new DataToolsCompositeTransactionalCommand(LABEL);
			// update tablestyle annotation
			Style style = (Style) styleAnnotation.getContents().get(0);
			// The annotation's first content element is taken to be the Style, and its edit is
			// composed ahead of every view edit.
			updateCommand.compose(new SetCommand(LABEL, style, feature, newValue));

			Resource resource = sqlObject.eResource();
			if (resource != null) {
				// Only diagrams registered for the object's resource are scanned, so an object
				// with no resource gets only the annotation change.
				IDiagram[] diagrams = IRegistrationManager.INSTANCE.getDiagrams(resource);
				for (IDiagram diagramNode : diagrams) {
					Diagram diagram = diagramNode.getDiagram();
					if (diagram != null) {
						// Only direct children of the diagram are inspected, and a view matches
						// only when its resolved element is the same instance as sqlObject.
						Iterator iter = diagram.getChildren().iterator();
						while (iter.hasNext()) {
							Object child = iter.next();
							if (child instanceof View) {
								View view = (View) child;
								if (ViewUtil.resolveSemanticElement(view) == sqlObject) {
									// Views already holding newValue are skipped together with
									// their compartments. Example: feature FontStyle_Bold,
									// newValue TRUE, view bold false gives a SetPropertyCommand
									// with id notation.FontStyle.bold and value TRUE.
									if (!newValue.equals(ViewUtil.getStructuralFeatureValue(view, feature))) {
										String propertyId = FEATURE_PROPERTY_MAP.get(feature);
										updateCommand.compose(new SetPropertyCommand(getEditingDomain(), new EObjectAdapter(view),
												propertyId, "style", newValue));
										
										// the diagram is not opened, so we need to update view style manually
										if (!isDiagramOpenInEditor(diagram)) {
											// Descends two levels, to each compartment view and
											// then each item view inside it, composing the same
											// property and value.
											Iterator compartmentIter = view.getChildren().iterator();
											while (compartmentIter.hasNext()) {
												Object compartment = compartmentIter.next();
												if (compartment instanceof View) {
													// update compartment view's style
													Object compartmentViewStyleValue = ViewUtil.getStructuralFeatureValue(
															(View) compartment, feature);
													// A null value means the compartment has no style
													// with this feature, so it gets no command; an equal
													// value is skipped too.
													if (compartmentViewStyleValue != null && !compartmentViewStyleValue.equals(newValue)) {
														updateCommand.compose(new SetPropertyCommand(getEditingDomain(),
																new EObjectAdapter((View) compartment), propertyId, "style", newValue));
													}
													// update compartment item view's style
													Iterator compartmentItemIter = ((View) compartment).getChildren()
															.iterator();
													while (compartmentItemIter.hasNext()) {
														Object compartmentItem = compartmentItemIter.next();
														if (compartmentItem instanceof View){
															Object compartmentItemStyleValue = ViewUtil.getStructuralFeatureValue(
																	(View) compartmentItem, feature);
															// Items follow the compartment rule: a null or
															// already-equal value produces no command.
															if (compartmentItemStyleValue != null
																	&& !compartmentItemStyleValue.equals(newValue)) {
																updateCommand.compose(new SetPropertyCommand(getEditingDomain(),
																		new EObjectAdapter((View) compartmentItem), propertyId, "style",
																		newValue));
															}
														}
													}
												}
											}
										}
					
									}
								}
							}
						}
					}
				}
			}
		}

		// The composite is executed from inside this command's own execution and kept in
		// updateCommand so undo and redo below can replay it; canExecute keeps an unexecutable
		// composite from running.
		if (updateCommand != null && updateCommand.canExecute()) {
			DataToolsPlugin.getDefault().getCommandManager().execute(updateCommand);
		}

		// OK is returned whether or not anything was executed.
		return CommandResult.newOKCommandResult();
	}

	@Override
	protected IStatus doRedo(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		if (updateCommand != null) {
			// Redo passes on the composite's status, while undo below ignores it and reports OK.
			return updateCommand.redo(monitor, info);
		}
		return Status.OK_STATUS;
	}

	@Override
	protected IStatus doUndo(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		if (updateCommand != null) {
			updateCommand.undo(monitor, info);
		}
		return Status.OK_STATUS;
	}

	/**
	 * Determine if the specified diagram is open in an editor
	 */
	private boolean isDiagramOpenInEditor(Diagram diagram) {
		// Editors are matched by identity of their Diagram, and parts that are not DiagramEditors
		// are ignored. The editor list is scanned again for each matching view.
		List diagramEditors = EditorService.getInstance().getRegisteredEditorParts();
		Iterator it = diagramEditors.iterator();
		while (it.hasNext()) {
			Object obj = it.next();
			if (obj instanceof DiagramEditor) {
				DiagramEditor diagramEditor = (DiagramEditor) obj;
				if (diagramEditor.getDiagram() == diagram) {
					return true;
				}
			}
		}
		return false;
	}
}
