/*
 * Keeps an ER table edit part in step with the table style held in an annotation on the table's
 * semantic SQL object. getCommand turns property-change requests for mapped notation features into
 * an UpdateGlobalStyleAnnotationCommand when the value differs. For keyboard group requests it
 * returns a transactional command that detaches the host from the style's adapters. activate
 * registers this policy on the SQL object, so notifyChanged attaches or detaches the host edit
 * part as a style adapter when a table-style annotation is added or removed. deactivate undoes
 * both registrations.
 */
package com.ibm.datatools.diagram.internal.er.editpolicies;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.datanotation.TableStyle;
import com.ibm.datatools.diagram.internal.er.commands.UpdateGlobalStyleAnnotationCommand;
import com.ibm.datatools.diagram.internal.er.editparts.EditPartAdapter;
import com.ibm.datatools.diagram.internal.er.editparts.IEditPartAdapter;
import com.ibm.datatools.diagram.internal.er.editparts.tables.ERTableEditPart;
import com.ibm.datatools.diagram.internal.er.util.StyleUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.AbstractEditPolicy;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.diagram.core.util.ViewUtil;
import org.eclipse.gmf.runtime.diagram.ui.commands.ICommandProxy;
import org.eclipse.gmf.runtime.diagram.ui.requests.ChangePropertyValueRequest;
import org.eclipse.gmf.runtime.diagram.ui.requests.GroupRequestViaKeyboard;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.gmf.runtime.notation.NotationPackage;
import org.eclipse.gmf.runtime.notation.Style;
import org.eclipse.gmf.runtime.notation.View;

/**
 * EditPolicy for updating a ERTableEditPart (GraphicalEditPart) in response to
 * TableStyle instance changes, using a map from property ids to notation features.
 */
public class ERTableStyleEditingPolicy extends AbstractEditPolicy implements
		IEditPartAdapter {

	/**
	 * Maps the property ids carried by change requests to the notation features they set.
	 * getCommand acts only on ids found here. The map is static, shared by all instances and
	 * filled once by the initializer below.
	 */
	private static Map<String, EStructuralFeature> PROPERTY_FEATURE_MAP;
	static{
		PROPERTY_FEATURE_MAP = new HashMap<String, EStructuralFeature>(12);
		PROPERTY_FEATURE_MAP.put("notation.FontStyle.fontColor",	 //$NON-NLS-1$
				NotationPackage.eINSTANCE.getFontStyle_FontColor());
		PROPERTY_FEATURE_MAP.put("notation.FillStyle.fillColor",	 //$NON-NLS-1$
				NotationPackage.eINSTANCE.getFillStyle_FillColor());
		PROPERTY_FEATURE_MAP.put("notation.FontStyle.fontName",	 //$NON-NLS-1$
				NotationPackage.eINSTANCE.getFontStyle_FontName());
		PROPERTY_FEATURE_MAP.put("notation.FontStyle.italic", 	 //$NON-NLS-1$
				NotationPackage.eINSTANCE.getFontStyle_Italic());
		PROPERTY_FEATURE_MAP.put("notation.FontStyle.fontHeight", 	 //$NON-NLS-1$
				NotationPackage.eINSTANCE.getFontStyle_FontHeight());
		PROPERTY_FEATURE_MAP.put("notation.FontStyle.bold", 	 //$NON-NLS-1$
				NotationPackage.eINSTANCE.getFontStyle_Bold());
		PROPERTY_FEATURE_MAP.put("notation.LineStyle.lineColor",	//$NON-NLS-1$
				NotationPackage.eINSTANCE.getLineStyle_LineColor());
		// line width is the view's int style lineWidth (StyleUtils): the served notation's line style and the
		// table style have no line width feature, so the shared table style does not carry it
	}   

	public ERTableStyleEditingPolicy() {
		super();
	}

	/**
	 * Returns null for any other request type. It also returns null when the property id is
	 * unmapped, the value is null, the semantic element or annotation is absent, or the stored
	 * value already equals the new one.
	 */
	public Command getCommand(Request request) {
		if (request instanceof ChangePropertyValueRequest) {
			String propertyID = ((ChangePropertyValueRequest) request)
					.getPropertyID();
			Object value = ((ChangePropertyValueRequest) request).getValue();
			if (PROPERTY_FEATURE_MAP.containsKey(propertyID) && value != null) {
				View view = (View) getHost().getModel();
				SQLObject sqlObject = (SQLObject) ViewUtil
						.resolveSemanticElement(view);
				if (sqlObject != null) {

					EAnnotation eAnnotation = sqlObject.getEAnnotation(StyleUtils.TABLESTYLE);
					if (eAnnotation != null) {
						// The annotation is expected to hold the TableStyle as its first content.
						TableStyle style = (TableStyle) eAnnotation.getContents().get(0);
						EStructuralFeature feature = PROPERTY_FEATURE_MAP.get(propertyID);
						// For example, if the stored fontColor already equals the requested value,
						// no command is made and the request yields null.
						if (! style.eGet(feature).equals(value)) {
							// The command is given the SQL object rather than the view, so the
							// change lands in the annotation on the semantic element.
							return new ICommandProxy(
									new UpdateGlobalStyleAnnotationCommand(sqlObject, feature,
											value));
						}
					}
				}
			}
		}else if(request instanceof GroupRequestViaKeyboard){
			// Both values are final so the Runnable can capture them, and they are resolved when
			// the command is built, not when it runs.
			final View view = (View) getHost().getModel();
			final SQLObject sqlObject = (SQLObject) ViewUtil
					.resolveSemanticElement(view);
			Runnable run = new Runnable() {
				
				@Override
				public void run() {
					// A null semantic element gives a command that does nothing but still reports
					// OK.
					if (sqlObject != null) {

						EAnnotation eAnnotation = sqlObject.getEAnnotation(StyleUtils.TABLESTYLE);
						if (eAnnotation != null && !eAnnotation.getContents().isEmpty()) {
							TableStyle style = (TableStyle) eAnnotation.getContents().get(0);
							//remove host as tableStyle adapter
							style.eAdapters().remove(getHost());
						}
					}					
				}
			};
			// Wrapping the detach in a transactional command on the plugin's editing domain defers
			// it until the delete command executes, instead of running it while getCommand is
			// called.
			ICommand command = new AbstractTransactionalCommand(
					DataToolsPlugin.getDefault().getEditingDomain(), "Delete",//$NON-NLS-1$
					Collections.EMPTY_LIST)

			{
				protected CommandResult doExecuteWithResult(
						IProgressMonitor monitor, IAdaptable info)
						throws ExecutionException {
					run.run();
					return CommandResult.newOKCommandResult();					
				}
			};
			return new ICommandProxy(command);
		}
		return null;
	}

	/**
	 * Receives changes on the SQL object registered in activate. Annotations whose source is not
	 * the table style, or whose contents are empty, are ignored.
	 */
	public void notifyChanged(Notification notification) {
		if (notification.getEventType() == Notification.ADD	&& notification.getNewValue() instanceof EAnnotation) {

			EAnnotation eAnnotation = (EAnnotation) notification.getNewValue();
			if (StyleUtils.TABLESTYLE.equals(eAnnotation.getSource()) && !eAnnotation.getContents().isEmpty()) {
				Style tableStyle = (Style) eAnnotation.getContents().get(0);
				// Assumes the host is an ERTableEditPart.
				ERTableEditPart tableEP = (ERTableEditPart) getHost();
				//add host as tableStyle adapter
				if (! tableStyle.eAdapters().contains(tableEP)) {
					tableStyle.eAdapters().add(tableEP);
				}
			}
		} else if (notification.getEventType() == Notification.REMOVE	&& notification.getOldValue() instanceof EAnnotation) {

			EAnnotation eAnnotation = (EAnnotation) notification.getOldValue();
			if (StyleUtils.TABLESTYLE.equals(eAnnotation.getSource()) && !eAnnotation.getContents().isEmpty()) {
				Style tableStyle = (Style) eAnnotation.getContents().get(0);
				if (tableStyle != null) {
					//remove host as tableStyle adapter
					tableStyle.eAdapters().remove(getHost());
				}
			}
		}
	}

	//Activate policy and register EditPart adapter
	public void activate() {
		// With no semantic element the method returns before registering, so notifyChanged is
		// never called for this host.
		SQLObject eObject = (SQLObject) ViewUtil.resolveSemanticElement((View)getHost().getModel());
		if (eObject == null) {
			return;
		}
		// deactivate reverses this through cleanUpEditPartAdapter.
		EditPartAdapter.registerAdapter(this, eObject);
		
		// An annotation that already exists sends no ADD notification, so the host is attached
		// here directly.
		EAnnotation eAnnotation = eObject.getEAnnotation(StyleUtils.TABLESTYLE);
		if (eAnnotation != null) {
			Style tableStyle = (Style) eAnnotation.getContents().get(0);
			ERTableEditPart tableEP = (ERTableEditPart) getHost();
			//add host as tableStyle adapter
			if (! tableStyle.eAdapters().contains(tableEP)) {
				tableStyle.eAdapters().add(tableEP);
			}
		}
	}
	
	//De-activate policy and remove EditPart adapter
	public void deactivate() {
		// Unregistration runs first and does not depend on the semantic element still resolving.
		EditPartAdapter.cleanUpEditPartAdapter(this);
		SQLObject eObject = (SQLObject) ViewUtil.resolveSemanticElement((View)getHost().getModel());
		
		if (eObject != null) {
			EAnnotation eAnnotation = eObject.getEAnnotation(StyleUtils.TABLESTYLE);
			if (eAnnotation != null) {
				Style tableStyle = (Style) eAnnotation.getContents().get(0);
				if (tableStyle != null) {
					//remove host as tableStyle adapter
					tableStyle.eAdapters().remove(getHost());
				}
			}
		}
	}

}
