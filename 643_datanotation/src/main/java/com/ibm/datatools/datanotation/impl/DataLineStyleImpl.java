package com.ibm.datatools.datanotation.impl;

import com.ibm.datatools.datanotation.DataLineStyle;
import com.ibm.datatools.datanotation.DatanotationPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.gmf.runtime.notation.impl.ConnectorStyleImpl;

/**
 * An implementation of the model object '<em><b>DataLineStyle</b></em>'.
 * @generated
 */
public class DataLineStyleImpl extends ConnectorStyleImpl implements DataLineStyle {
	protected static final String FONT_NAME_EDEFAULT = null;

	protected String fontName = FONT_NAME_EDEFAULT;

	protected static final int FONT_HEIGHT_EDEFAULT = 0;

	protected int fontHeight = FONT_HEIGHT_EDEFAULT;

	protected static final int FONT_COLOR_EDEFAULT = 0;

	protected int fontColor = FONT_COLOR_EDEFAULT;

	protected static final boolean BOLD_EDEFAULT = false;

	protected boolean bold = BOLD_EDEFAULT;

	protected static final boolean ITALIC_EDEFAULT = false;

	protected boolean italic = ITALIC_EDEFAULT;

	/**
	 * @generated
	 */
	public DataLineStyleImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DatanotationPackage.Literals.DATA_LINE_STYLE;
	}

	public String getFontName() {
		return fontName;
	}

	public void setFontName(String newFontName) {
		String oldFontName = fontName;
		fontName = newFontName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DatanotationPackage.DATA_LINE_STYLE__FONT_NAME, oldFontName, fontName));
	}

	public int getFontHeight() {
		return fontHeight;
	}

	public void setFontHeight(int newFontHeight) {
		int oldFontHeight = fontHeight;
		fontHeight = newFontHeight;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DatanotationPackage.DATA_LINE_STYLE__FONT_HEIGHT, oldFontHeight, fontHeight));
	}

	public int getFontColor() {
		return fontColor;
	}

	public void setFontColor(int newFontColor) {
		int oldFontColor = fontColor;
		fontColor = newFontColor;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DatanotationPackage.DATA_LINE_STYLE__FONT_COLOR, oldFontColor, fontColor));
	}

	public boolean isBold() {
		return bold;
	}

	public void setBold(boolean newBold) {
		boolean oldBold = bold;
		bold = newBold;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DatanotationPackage.DATA_LINE_STYLE__BOLD, oldBold, bold));
	}

	public boolean isItalic() {
		return italic;
	}

	public void setItalic(boolean newItalic) {
		boolean oldItalic = italic;
		italic = newItalic;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DatanotationPackage.DATA_LINE_STYLE__ITALIC, oldItalic, italic));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DatanotationPackage.DATA_LINE_STYLE__FONT_NAME:
				return getFontName();
			case DatanotationPackage.DATA_LINE_STYLE__FONT_HEIGHT:
				return getFontHeight();
			case DatanotationPackage.DATA_LINE_STYLE__FONT_COLOR:
				return getFontColor();
			case DatanotationPackage.DATA_LINE_STYLE__BOLD:
				return isBold();
			case DatanotationPackage.DATA_LINE_STYLE__ITALIC:
				return isItalic();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DatanotationPackage.DATA_LINE_STYLE__FONT_NAME:
				setFontName((String)newValue);
				return;
			case DatanotationPackage.DATA_LINE_STYLE__FONT_HEIGHT:
				setFontHeight((Integer)newValue);
				return;
			case DatanotationPackage.DATA_LINE_STYLE__FONT_COLOR:
				setFontColor((Integer)newValue);
				return;
			case DatanotationPackage.DATA_LINE_STYLE__BOLD:
				setBold((Boolean)newValue);
				return;
			case DatanotationPackage.DATA_LINE_STYLE__ITALIC:
				setItalic((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DatanotationPackage.DATA_LINE_STYLE__FONT_NAME:
				setFontName(FONT_NAME_EDEFAULT);
				return;
			case DatanotationPackage.DATA_LINE_STYLE__FONT_HEIGHT:
				setFontHeight(FONT_HEIGHT_EDEFAULT);
				return;
			case DatanotationPackage.DATA_LINE_STYLE__FONT_COLOR:
				setFontColor(FONT_COLOR_EDEFAULT);
				return;
			case DatanotationPackage.DATA_LINE_STYLE__BOLD:
				setBold(BOLD_EDEFAULT);
				return;
			case DatanotationPackage.DATA_LINE_STYLE__ITALIC:
				setItalic(ITALIC_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DatanotationPackage.DATA_LINE_STYLE__FONT_NAME:
				return FONT_NAME_EDEFAULT == null ? fontName != null : !FONT_NAME_EDEFAULT.equals(fontName);
			case DatanotationPackage.DATA_LINE_STYLE__FONT_HEIGHT:
				return fontHeight != FONT_HEIGHT_EDEFAULT;
			case DatanotationPackage.DATA_LINE_STYLE__FONT_COLOR:
				return fontColor != FONT_COLOR_EDEFAULT;
			case DatanotationPackage.DATA_LINE_STYLE__BOLD:
				return bold != BOLD_EDEFAULT;
			case DatanotationPackage.DATA_LINE_STYLE__ITALIC:
				return italic != ITALIC_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (fontName: ");
		result.append(fontName);
		result.append(", fontHeight: ");
		result.append(fontHeight);
		result.append(", fontColor: ");
		result.append(fontColor);
		result.append(", bold: ");
		result.append(bold);
		result.append(", italic: ");
		result.append(italic);
		result.append(')');
		return result.toString();
	}

} //DataLineStyleImpl
