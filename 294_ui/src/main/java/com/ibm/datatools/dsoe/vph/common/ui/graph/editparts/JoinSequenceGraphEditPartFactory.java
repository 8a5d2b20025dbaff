package com.ibm.datatools.dsoe.vph.common.ui.graph.editparts;

import com.ibm.datatools.dsoe.vph.common.ui.api.UITracer;
import com.ibm.datatools.dsoe.vph.common.ui.graph.model.JoinSequenceGraphConnection;
import com.ibm.datatools.dsoe.vph.common.ui.graph.model.JoinSequenceGraphDiagramModel;
import com.ibm.datatools.dsoe.vph.common.ui.graph.model.JoinSequenceOperatorNode;
import com.ibm.datatools.dsoe.vph.common.ui.graph.model.JoinSequenceTableReferenceNode;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartFactory;

/**
 * The factory class to create VPH join sequence graph edit parts from model
 * element.
 *
 */
public class JoinSequenceGraphEditPartFactory implements
		EditPartFactory {
	
	private static final String className = JoinSequenceGraphEditPartFactory.class.getName();
	
	/**
	 * Create the edit part for a model element of the join sequence graph.
	 * 
	 * @param context
	 *            the context edit part
	 * @param model
	 *            the VPH join sequence graph model element
	 * @return the edit part for the model element
	 */
	public EditPart createEditPart(EditPart context, Object model) {
		// The part is given its model before being returned so that GEF can build its figure from
		// it.
		EditPart part = getPartForElement(model);
		part.setModel(model);
		return part;
	}

	/**
	 * Get edit part for a model element
	 * 
	 * @param model
	 *            the join sequence graph model element
	 * @return the appropriate edit part for this model element
	 */
	private EditPart getPartForElement(Object model) {
        String methodName = "getPartForElement(Object model)";
		EditPart ep = null;
		// Order matters only if one model class extends another; the first instanceof match wins.
		if (model instanceof JoinSequenceGraphDiagramModel) {
			ep = new JoinSequenceGraphDiagramEditPart();
			return ep;
		} else if (model instanceof JoinSequenceTableReferenceNode) {			
			ep = new JoinSequenceTableReferenceNodeEditPart();
			return ep;
		} else if (model instanceof JoinSequenceOperatorNode) {
			ep = new JoinSequenceOperatorNodeEditPart();
			return ep;
		} else if (model instanceof JoinSequenceGraphConnection) {
			ep = new JoinSequenceGraphConnectionEditPart();
			return ep;
		}

		// Logging depends on tracing being enabled; the exception below is thrown in every case.
		if (UITracer.isTraceEnabled()) {
			UITracer.errorLogTrace(
					JoinSequenceGraphEditPartFactory.className, 
					methodName, 
					"Can't create part for model element: "
							+ ((model != null) ? model.getClass()
									.getName() : "null"));
		}
		// Any other model type, or null, stops creation with the class name or "null" in the
		// message.
		throw new RuntimeException(
				"Can't create part for model element: "
						+ ((model != null) ? model.getClass().getName()
								: "null"));
	}

}
