package com.ibm.datatools.datanotation.impl;

import com.ibm.datatools.datanotation.DataDiagramFormattingStyle;
import com.ibm.datatools.datanotation.DatanotationPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>DataDiagramFormattingStyle</b></em>'.
 * @generated
 */
public class DataDiagramFormattingStyleImpl extends EObjectImpl implements DataDiagramFormattingStyle {
	protected static final int FK_COLOR_EDEFAULT = 0;

	protected int fkColor = FK_COLOR_EDEFAULT;

	protected static final int IMPLICIT_RELATIONSHIP_LINE_COLOR_EDEFAULT = 0;

	protected int implicitRelationshipLineColor = IMPLICIT_RELATIONSHIP_LINE_COLOR_EDEFAULT;

	protected static final int TABLE_FILL_COLOR_EDEFAULT = 0;

	protected int tableFillColor = TABLE_FILL_COLOR_EDEFAULT;

	protected static final int VIEW_FILL_COLOR_EDEFAULT = 0;

	protected int viewFillColor = VIEW_FILL_COLOR_EDEFAULT;

	protected static final int NON_PERSISTENT_RELATIONSHIP_LINE_COLOR_EDEFAULT = 0;

	protected int nonPersistentRelationshipLineColor = NON_PERSISTENT_RELATIONSHIP_LINE_COLOR_EDEFAULT;

	/**
	 * @generated
	 */
	public DataDiagramFormattingStyleImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DatanotationPackage.Literals.DATA_DIAGRAM_FORMATTING_STYLE;
	}

	public int getFkColor() {
		return fkColor;
	}

	public void setFkColor(int newFkColor) {
		int oldFkColor = fkColor;
		fkColor = newFkColor;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DatanotationPackage.DATA_DIAGRAM_FORMATTING_STYLE__FK_COLOR, oldFkColor, fkColor));
	}

	public int getImplicitRelationshipLineColor() {
		return implicitRelationshipLineColor;
	}

	public void setImplicitRelationshipLineColor(int newImplicitRelationshipLineColor) {
		int oldImplicitRelationshipLineColor = implicitRelationshipLineColor;
		implicitRelationshipLineColor = newImplicitRelationshipLineColor;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DatanotationPackage.DATA_DIAGRAM_FORMATTING_STYLE__IMPLICIT_RELATIONSHIP_LINE_COLOR, oldImplicitRelationshipLineColor, implicitRelationshipLineColor));
	}

	public int getTableFillColor() {
		return tableFillColor;
	}

	public void setTableFillColor(int newTableFillColor) {
		int oldTableFillColor = tableFillColor;
		tableFillColor = newTableFillColor;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DatanotationPackage.DATA_DIAGRAM_FORMATTING_STYLE__TABLE_FILL_COLOR, oldTableFillColor, tableFillColor));
	}

	public int getViewFillColor() {
		return viewFillColor;
	}

	public void setViewFillColor(int newViewFillColor) {
		int oldViewFillColor = viewFillColor;
		viewFillColor = newViewFillColor;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DatanotationPackage.DATA_DIAGRAM_FORMATTING_STYLE__VIEW_FILL_COLOR, oldViewFillColor, viewFillColor));
	}

	public int getNonPersistentRelationshipLineColor() {
		return nonPersistentRelationshipLineColor;
	}

	public void setNonPersistentRelationshipLineColor(int newNonPersistentRelationshipLineColor) {
		int oldNonPersistentRelationshipLineColor = nonPersistentRelationshipLineColor;
		nonPersistentRelationshipLineColor = newNonPersistentRelationshipLineColor;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DatanotationPackage.DATA_DIAGRAM_FORMATTING_STYLE__NON_PERSISTENT_RELATIONSHIP_LINE_COLOR, oldNonPersistentRelationshipLineColor, nonPersistentRelationshipLineColor));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DatanotationPackage.DATA_DIAGRAM_FORMATTING_STYLE__FK_COLOR:
				return getFkColor();
			case DatanotationPackage.DATA_DIAGRAM_FORMATTING_STYLE__IMPLICIT_RELATIONSHIP_LINE_COLOR:
				return getImplicitRelationshipLineColor();
			case DatanotationPackage.DATA_DIAGRAM_FORMATTING_STYLE__TABLE_FILL_COLOR:
				return getTableFillColor();
			case DatanotationPackage.DATA_DIAGRAM_FORMATTING_STYLE__VIEW_FILL_COLOR:
				return getViewFillColor();
			case DatanotationPackage.DATA_DIAGRAM_FORMATTING_STYLE__NON_PERSISTENT_RELATIONSHIP_LINE_COLOR:
				return getNonPersistentRelationshipLineColor();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DatanotationPackage.DATA_DIAGRAM_FORMATTING_STYLE__FK_COLOR:
				setFkColor((Integer)newValue);
				return;
			case DatanotationPackage.DATA_DIAGRAM_FORMATTING_STYLE__IMPLICIT_RELATIONSHIP_LINE_COLOR:
				setImplicitRelationshipLineColor((Integer)newValue);
				return;
			case DatanotationPackage.DATA_DIAGRAM_FORMATTING_STYLE__TABLE_FILL_COLOR:
				setTableFillColor((Integer)newValue);
				return;
			case DatanotationPackage.DATA_DIAGRAM_FORMATTING_STYLE__VIEW_FILL_COLOR:
				setViewFillColor((Integer)newValue);
				return;
			case DatanotationPackage.DATA_DIAGRAM_FORMATTING_STYLE__NON_PERSISTENT_RELATIONSHIP_LINE_COLOR:
				setNonPersistentRelationshipLineColor((Integer)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DatanotationPackage.DATA_DIAGRAM_FORMATTING_STYLE__FK_COLOR:
				setFkColor(FK_COLOR_EDEFAULT);
				return;
			case DatanotationPackage.DATA_DIAGRAM_FORMATTING_STYLE__IMPLICIT_RELATIONSHIP_LINE_COLOR:
				setImplicitRelationshipLineColor(IMPLICIT_RELATIONSHIP_LINE_COLOR_EDEFAULT);
				return;
			case DatanotationPackage.DATA_DIAGRAM_FORMATTING_STYLE__TABLE_FILL_COLOR:
				setTableFillColor(TABLE_FILL_COLOR_EDEFAULT);
				return;
			case DatanotationPackage.DATA_DIAGRAM_FORMATTING_STYLE__VIEW_FILL_COLOR:
				setViewFillColor(VIEW_FILL_COLOR_EDEFAULT);
				return;
			case DatanotationPackage.DATA_DIAGRAM_FORMATTING_STYLE__NON_PERSISTENT_RELATIONSHIP_LINE_COLOR:
				setNonPersistentRelationshipLineColor(NON_PERSISTENT_RELATIONSHIP_LINE_COLOR_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DatanotationPackage.DATA_DIAGRAM_FORMATTING_STYLE__FK_COLOR:
				return fkColor != FK_COLOR_EDEFAULT;
			case DatanotationPackage.DATA_DIAGRAM_FORMATTING_STYLE__IMPLICIT_RELATIONSHIP_LINE_COLOR:
				return implicitRelationshipLineColor != IMPLICIT_RELATIONSHIP_LINE_COLOR_EDEFAULT;
			case DatanotationPackage.DATA_DIAGRAM_FORMATTING_STYLE__TABLE_FILL_COLOR:
				return tableFillColor != TABLE_FILL_COLOR_EDEFAULT;
			case DatanotationPackage.DATA_DIAGRAM_FORMATTING_STYLE__VIEW_FILL_COLOR:
				return viewFillColor != VIEW_FILL_COLOR_EDEFAULT;
			case DatanotationPackage.DATA_DIAGRAM_FORMATTING_STYLE__NON_PERSISTENT_RELATIONSHIP_LINE_COLOR:
				return nonPersistentRelationshipLineColor != NON_PERSISTENT_RELATIONSHIP_LINE_COLOR_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (fkColor: ");
		result.append(fkColor);
		result.append(", implicitRelationshipLineColor: ");
		result.append(implicitRelationshipLineColor);
		result.append(", tableFillColor: ");
		result.append(tableFillColor);
		result.append(", viewFillColor: ");
		result.append(viewFillColor);
		result.append(", nonPersistentRelationshipLineColor: ");
		result.append(nonPersistentRelationshipLineColor);
		result.append(')');
		return result.toString();
	}

} //DataDiagramFormattingStyleImpl
