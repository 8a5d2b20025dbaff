package com.ibm.datatools.dsoe.vph.common.ui.graph.editparts;

import com.ibm.datatools.dsoe.vph.common.ui.api.UITracer;
import com.ibm.datatools.dsoe.vph.common.ui.graph.model.JoinGraphConnection;
import com.ibm.datatools.dsoe.vph.common.ui.graph.model.JoinGraphDiagramModel;
import com.ibm.datatools.dsoe.vph.common.ui.graph.model.JoinGraphNode;
import com.ibm.datatools.dsoe.vph.common.ui.graph.model.JoinPredicatesInfo;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartFactory;

/**
 * The factory class to create VPH join graph edit parts from model
 * element.
 *
 */
public class JoinGraphEditPartFactory implements
		EditPartFactory {
	
	private static final String className = JoinGraphEditPartFactory.class.getName();
	
	/**
	 * Create the edit part for a model element of the join graph.
	 * 
	 * @param context
	 *            the context edit part
	 * @param model
	 *            the VPH join graph model element
	 * @return the edit part for the model element
	 */
	public EditPart createEditPart(EditPart context, Object model) {
		// The model is attached before the part is returned, because GEF reads it when it builds
		// the figure and children.
		EditPart part = getPartForElement(model);
		part.setModel(model);
		return part;
	}

	/**
	 * Get edit part for a model element
	 * 
	 * @param model
	 *            the join graph model element
	 * @return the appropriate edit part for this model element
	 */
	private EditPart getPartForElement(Object model) {
        String methodName = "getPartForElement(Object model)";
		EditPart ep = null;
		// Each model type maps to one fresh edit part; a model matching none of these types falls
		// through to the error below.
		if (model instanceof JoinGraphDiagramModel) {
			ep = new JoinGraphDiagramEditPart();
			return ep;
		} else if (model instanceof JoinGraphNode) {			
			ep = new JoinGraphNodeEditPart();
			return ep;
		} else if (model instanceof JoinGraphConnection) {
			ep = new JoinGraphConnectionEditPart();
			return ep;
		} else if (model instanceof JoinPredicatesInfo) {
			ep = new JoinPredicatesEditPart();
			return ep;
		}

		// The trace entry is written only when tracing is on, but the exception is thrown either
		// way.
		if (UITracer.isTraceEnabled()) {
			UITracer.errorLogTrace(
					JoinGraphEditPartFactory.className, 
					methodName, 
					"Can't create part for model element: "
							+ ((model != null) ? model.getClass()
									.getName() : "null"));
		}
		// An unknown or null model element aborts edit part creation; the message carries the
		// class name or "null".
		throw new RuntimeException(
				"Can't create part for model element: "
						+ ((model != null) ? model.getClass().getName()
								: "null"));
	}

}
