/*
 * Records a Style as the table-style annotation of one SQL object and pushes the style's values
 * onto the diagram views of that object. On execute, doExecuteWithResult first replaces any
 * earlier annotation and remembers the style it held. getUpdateEditPartCommand then fills the
 * updateEPSCommand field with property-setting commands, which run through the plugin's command
 * manager. doUndo and doRedo rebuild the annotation from oldStyle or newStyle and then undo or
 * redo that same composite, so updateEPSCommand and oldStyle must be set by an execute first.
 */
package com.ibm.datatools.diagram.internal.er.commands;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeTransactionalCommand;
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
import org.eclipse.emf.ecore.EcoreFactory;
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

public class AddGlobalStyleAnnotationCommand extends
		AbstractTransactionalCommand {
	/**
	 * Label for the second constructor and for the composite of view updates built on each
	 * execute.
	 */
	private static final String LABEL = ResourceLoader.DATATOOLS_ER_UI_ADD_GLOBAL_STYLE_ANNOTATION;
	private SQLObject sqlElement;

	/**
	 * Style put under the annotation on execute and redo; adding it to the annotation's contents
	 * makes the annotation its EMF container.
	 */
	private Style newStyle;

	/**
	 * Style taken from the annotation that execute or redo found and removed; stays null if the
	 * object had no such annotation, and undo then leaves it with none.
	 */
	private Style oldStyle;

	/**
	 * Maps each notation feature copied to views to the property id that SetPropertyCommand needs;
	 * only these seven features are compared and set. HashMap order is unspecified, so the order
	 * of the composed commands is too.
	 */
	private static Map<EStructuralFeature, String> FEATURE_PROPERTY_MAP = new HashMap<EStructuralFeature, String>(
			12);
	static {
		FEATURE_PROPERTY_MAP.put(NotationPackage.eINSTANCE
				.getFontStyle_FontColor(), "notation.FontStyle.fontColor");
		FEATURE_PROPERTY_MAP.put(NotationPackage.eINSTANCE
				.getFillStyle_FillColor(), "notation.FillStyle.fillColor");
		FEATURE_PROPERTY_MAP.put(NotationPackage.eINSTANCE
				.getFontStyle_FontName(), "notation.FontStyle.fontName");
		FEATURE_PROPERTY_MAP.put(NotationPackage.eINSTANCE
				.getFontStyle_Italic(), "notation.FontStyle.italic");
		FEATURE_PROPERTY_MAP.put(NotationPackage.eINSTANCE
				.getFontStyle_FontHeight(), "notation.FontStyle.fontHeight");
		FEATURE_PROPERTY_MAP.put(NotationPackage.eINSTANCE
				.getFontStyle_Bold(), "notation.FontStyle.bold");
		FEATURE_PROPERTY_MAP.put(NotationPackage.eINSTANCE
				.getLineStyle_LineColor(), "notation.LineStyle.lineColor");
		// line width is the view's int style lineWidth (StyleUtils): the served notation's line style and the
		// table style have no line width feature, so the shared table style does not carry it

	}

	public AddGlobalStyleAnnotationCommand(String label, SQLObject diagElement,
			Style style) {
		super(DataToolsPlugin.getDefault().getEditingDomain(), label,
				getWorkspaceFiles(diagElement));

		sqlElement = diagElement;
		newStyle = style;
	}

	public AddGlobalStyleAnnotationCommand(SQLObject sqlObject,
			Style newStyle2) {
		super(DataToolsPlugin.getDefault().getEditingDomain(), LABEL,
				getWorkspaceFiles(sqlObject));
		sqlElement = sqlObject;
		newStyle = newStyle2;
	}

	@Override
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor,
			IAdaptable info) throws ExecutionException {

		// Only the first annotation with this source is replaced, which keeps at most one
		// table-style annotation once execute has run.
		EAnnotation eAnn = sqlElement.getEAnnotation(StyleUtils.TABLESTYLE);
		if (eAnn != null) {
			// Expects the existing annotation to hold its style as the first content element.
			oldStyle = (Style) eAnn.getContents().get(0);
			sqlElement.getEAnnotations().remove(eAnn);
		}

		eAnn = EcoreFactory.eINSTANCE.createEAnnotation();
		eAnn.getContents().add(newStyle);
		eAnn.setSource(StyleUtils.TABLESTYLE);
		sqlElement.getEAnnotations().add(eAnn);

		// A fresh composite on each execute, so undo and redo act only on the view changes made by
		// the latest execute.
		updateEPSCommand = new DataToolsCompositeTransactionalCommand(LABEL);
		getUpdateEditPartCommand();

		if (updateEPSCommand.canExecute()) {

			// The view updates run through the plugin's command manager after the annotation has
			// changed.
			DataToolsPlugin.getDefault().getCommandManager().execute(
					updateEPSCommand);
		}
		return CommandResult.newOKCommandResult();
	}

	/**
	 * Composite of view updates; null until the first execute, which is why undo and redo check
	 * for null.
	 */
	private ICommand updateEPSCommand;

	/**
	 * Fills updateEPSCommand, so it must be called after that field is set. Only the diagrams'
	 * direct children whose semantic element is this exact object are visited. For example, if the
	 * new fill color differs from a view's fill color, one command setting
	 * "notation.FillStyle.fillColor" to the new color is composed, and features whose values are
	 * already equal get no command.
	 */
	private ICommand getUpdateEditPartCommand() {

		Resource resource = sqlElement.eResource();
		// An object outside any resource has no registered diagrams, so the composite stays empty
		// and nothing is run.
		if (resource != null) {
			final IDiagram[] diagramNodes = IRegistrationManager.INSTANCE
					.getDiagrams(resource);

			for (IDiagram diagramNode : diagramNodes) {

				Diagram nextDiagram = diagramNode.getDiagram();
				if (nextDiagram != null) {
					for (Iterator iter = nextDiagram.getChildren().iterator(); iter
							.hasNext();) {
						Object child = iter.next();

						if (child instanceof View) {
							View view = (View) child;
							// Identity comparison: views of other objects, or of a copy of this
							// one, are skipped.
							if (ViewUtil.resolveSemanticElement(view) != sqlElement)
								continue;

							for (EStructuralFeature feature : FEATURE_PROPERTY_MAP
									.keySet()) {
								Object newValue = newStyle
										.eGet(feature);
								if (newValue.equals(ViewUtil
										.getStructuralFeatureValue(view,
												feature))) {
									continue;
								}

								String prop = FEATURE_PROPERTY_MAP.get(feature);
								updateEPSCommand.compose(
										new SetPropertyCommand(
												getEditingDomain(),
												new EObjectAdapter(view), prop,
												"style", newValue));

								//if the diagram is not open in an editor, also update the compartments
								//and their items with the style change
								if (!isDiagramOpenInEditor(nextDiagram)) {
									for (Iterator compartmentIter = view
											.getChildren().iterator(); compartmentIter
											.hasNext();) {
										final Object compartment = compartmentIter
												.next();
										if (compartment instanceof View) {

											
											// A null value leaves the compartment untouched;
											// otherwise a command is added only where the value
											// differs.
											Object compartViewValue = ViewUtil
													.getStructuralFeatureValue(
															(View) compartment,
															feature);
											//only add a command to set the property if the current value is different then the newValue
											if (!(compartViewValue == null)
													&& !compartViewValue.equals(newValue)) {
												updateEPSCommand
														.compose(new SetPropertyCommand(
																getEditingDomain(),
																new EObjectAdapter(
																		(View) compartment),
																prop,
																"style",
																newValue));
											}
											
											// Only items one level below each compartment are
											// updated; deeper views are not visited.
											for (Iterator itemIter = ((View) compartment)
													.getChildren().iterator(); itemIter
													.hasNext();) {
												final Object item = itemIter
														.next();
												if (item instanceof View) {
													
													compartViewValue = (Object) ViewUtil
															.getStructuralFeatureValue(
																	(View) item,
																	feature);
													//only add a command to set the property if the current value is different then the newValue
													if (!(compartViewValue == null)
															&& !compartViewValue.equals(newValue)) {
														updateEPSCommand
																.compose(new SetPropertyCommand(
																		getEditingDomain(),
																		new EObjectAdapter(
																				(View) item),
																		prop,
																		"style",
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
		return updateEPSCommand;
	}

	@Override
	protected IStatus doRedo(IProgressMonitor monitor, IAdaptable info)
			throws ExecutionException {

		// Reads the annotation present at redo time and records its style again as oldStyle before
		// putting newStyle back.
		EAnnotation eAnn = sqlElement.getEAnnotation(StyleUtils.TABLESTYLE);
		if (eAnn != null) {
			oldStyle = (Style) eAnn.getContents().get(0);
			sqlElement.getEAnnotations().remove(eAnn);
		}

		eAnn = EcoreFactory.eINSTANCE.createEAnnotation();
		eAnn.getContents().add(newStyle);
		eAnn.setSource(StyleUtils.TABLESTYLE);
		sqlElement.getEAnnotations().add(eAnn);

		// Views are replayed only after the annotation is restored, matching the order used by
		// execute.
		if (updateEPSCommand != null)
			updateEPSCommand.redo(monitor, info);

		return Status.OK_STATUS;
	}

	

	@Override
	protected IStatus doUndo(IProgressMonitor monitor, IAdaptable info)
			throws ExecutionException {

		// Removes whatever annotation is current, then restores oldStyle if execute or redo had
		// found one.
		EAnnotation eAnn = sqlElement.getEAnnotation(StyleUtils.TABLESTYLE);
		if (eAnn != null) {
			sqlElement.getEAnnotations().remove(eAnn);
		}

		if (oldStyle != null) {
			eAnn = EcoreFactory.eINSTANCE.createEAnnotation();
			eAnn.getContents().add(oldStyle);
			eAnn.setSource(StyleUtils.TABLESTYLE);
			sqlElement.getEAnnotations().add(eAnn);
		}
		if (updateEPSCommand != null)
			updateEPSCommand.undo(monitor, info);
		return Status.OK_STATUS;
	}
	
	/**
	 * Matches by identity against the Diagram of each registered DiagramEditor; registered parts
	 * of other types are ignored.
	 */
	private boolean isDiagramOpenInEditor(Diagram diagram) {
		List diagramEditors = EditorService.getInstance()
				.getRegisteredEditorParts();
		for (Iterator it = diagramEditors.iterator(); it.hasNext();) {
			Object next = it.next();
			if (next instanceof DiagramEditor) {
				DiagramEditor diagramEditor = (DiagramEditor) next;
				if (diagramEditor.getDiagram() == diagram)
					return true;
			}
		}
		return false;
	}
}
