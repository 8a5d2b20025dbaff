package com.ibm.datatools.metadata.server.browser.core.model.impl;

import com.ibm.datatools.metadata.server.browser.core.model.Diagram;
import com.ibm.datatools.metadata.server.browser.core.model.Link;
import com.ibm.datatools.metadata.server.browser.core.model.ModelPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Link</b></em>': a line of
 * the browser diagram with its label, its visibility and the diagram that contains it, and the model
 * object it stands for. <!-- end-user-doc -->
 * 
 * @generated
 */
public abstract class LinkImpl extends EObjectImpl implements Link {

	/**
	 * @generated
	 */
	protected static final String LABEL_EDEFAULT = null;

	/**
	 * @generated
	 */
	protected String label = LABEL_EDEFAULT;

	/**
	 * @generated
	 */
	protected static final boolean VISIBLE_EDEFAULT = false;

	/**
	 * @generated
	 */
	protected boolean visible = VISIBLE_EDEFAULT;

	/**
	 * The model object the link stands for (not a feature of the model).
	 */
	protected EObject eObject = null;

	/**
	 * @generated
	 */
	protected LinkImpl() {
		super();
	}

	/**
	 * @generated
	 */
	protected EClass eStaticClass() {
		return ModelPackage.eINSTANCE.getLink();
	}

	/**
	 * @generated
	 */
	public String getLabel() {
		return label;
	}

	/**
	 * @generated
	 */
	public void setLabel(String newLabel) {
		String oldLabel = label;
		label = newLabel;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.LINK__LABEL, oldLabel, label));
	}

	/**
	 * @generated
	 */
	public boolean isVisible() {
		return visible;
	}

	/**
	 * @generated
	 */
	public void setVisible(boolean newVisible) {
		boolean oldVisible = visible;
		visible = newVisible;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.LINK__VISIBLE, oldVisible, visible));
	}

	/**
	 * @generated
	 */
	public Diagram getDiagram() {
		if (eContainerFeatureID != ModelPackage.LINK__DIAGRAM)
			return null;
		return (Diagram) eContainer;
	}

	/**
	 * @generated
	 */
	public void setDiagram(Diagram newDiagram) {
		if (newDiagram != eContainer || (eContainerFeatureID != ModelPackage.LINK__DIAGRAM && newDiagram != null)) {
			if (EcoreUtil.isAncestor(this, newDiagram))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString()); //$NON-NLS-1$
			NotificationChain msgs = null;
			if (eContainer != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newDiagram != null)
				msgs = ((InternalEObject) newDiagram).eInverseAdd(this, ModelPackage.DIAGRAM__LINKS, Diagram.class, msgs);
			msgs = eBasicSetContainer((InternalEObject) newDiagram, ModelPackage.LINK__DIAGRAM, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.LINK__DIAGRAM, newDiagram, newDiagram));
	}

	public EObject getEObject() {
		return eObject;
	}

	public void setEObject(EObject value) {
		eObject = value;
	}

	/**
	 * @generated
	 */
	public String toString() {
		if (eIsProxy())
			return super.toString();
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (label: "); //$NON-NLS-1$
		result.append(label);
		result.append(", visible: "); //$NON-NLS-1$
		result.append(visible);
		result.append(')');
		return result.toString();
	}
}
