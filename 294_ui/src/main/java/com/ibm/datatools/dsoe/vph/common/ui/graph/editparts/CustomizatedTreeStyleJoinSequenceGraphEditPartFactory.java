/*
 * Picks a new edit part for each diagram model object by testing its runtime class in a fixed
 * order: diagram, table reference node, operator node, then connection. createEditPart then
 * attaches the model to the chosen part. A null or unrecognised model is logged through the error
 * trace when tracing is on. It then causes a RuntimeException naming the model's class, or "null".
 */
package com.ibm.datatools.dsoe.vph.common.ui.graph.editparts;

import com.ibm.datatools.dsoe.vph.common.ui.api.UITracer;
import com.ibm.datatools.dsoe.vph.common.ui.graph.model.CustomizaedJoinSequenceTreeStyleConnection;
import com.ibm.datatools.dsoe.vph.common.ui.graph.model.CustomizatedJoinSequenceTreeStyleGraphDiagramModel;
import com.ibm.datatools.dsoe.vph.common.ui.graph.model.CustomizatedJoinSequenceTreeStyleOperatorNode;
import com.ibm.datatools.dsoe.vph.common.ui.graph.model.CustomizatedJoinSequenceTreeStyleTableRederenceNode;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartFactory;

public class CustomizatedTreeStyleJoinSequenceGraphEditPartFactory implements EditPartFactory {
	/**
	 * The class name is used only as the source label for trace output.
	 */
	private final static String className = CustomizatedTreeStyleJoinSequenceGraphEditPartFactory.class.getName();

	public EditPart createEditPart(EditPart context, Object model) {
		// getPartForElement never returns null, since it either returns a part or throws, so
		// setModel is always called on a real part.
		EditPart part = getPartForElement(model);
		part.setModel(model);
		return part;
	}

	private EditPart getPartForElement(Object model) {
		final String methodName = "getPartForElement(Object model)";
		// The first matching instanceof wins, so a class that extends more than one checked type
		// gets the earliest part in this chain.
		if (model instanceof CustomizatedJoinSequenceTreeStyleGraphDiagramModel) {
			return new CustomizatedTreeStyleJoinSequenceGraphDiagramEditPart();
		}

		if (model instanceof CustomizatedJoinSequenceTreeStyleTableRederenceNode) {
			return new CustomizatedTreeStyleJoinSequenceTableRederenceNodeEditPart();
		}

		if (model instanceof CustomizatedJoinSequenceTreeStyleOperatorNode) {
			return new CustomizatedTreeStyleJoinSequenceOperatorNodeEditPart();
		}
		if (model instanceof CustomizaedJoinSequenceTreeStyleConnection) {
			return new CustomizatedTreeStyleJoinSequenceConnectionEditPart();
		}

		if (UITracer.isTraceEnabled()) {
			UITracer.errorLogTrace(className, methodName,
					"Can't create part for model element: "
							+ ((model != null) ? model.getClass().getName() : "null"));
		}
		// The exception is thrown whether or not tracing is on; only the log entry depends on the
		// trace setting.
		throw new RuntimeException("Can't create part for model element: "
				+ ((model != null) ? model.getClass().getName() : "null"));
	}
}
