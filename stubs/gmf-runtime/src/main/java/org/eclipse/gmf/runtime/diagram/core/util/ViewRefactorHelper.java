// Stand-in for org.eclipse.gmf.runtime.diagram.core.util.ViewRefactorHelper of the graphical modelling runtime
// (not served): the appearance of one view (its styles and visibility, and those of its child views of the same
// type, in order) copied onto another view, e.g. a diagram's notes and lines onto their copies on a new diagram.
package org.eclipse.gmf.runtime.diagram.core.util;

import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;
import org.eclipse.gmf.runtime.notation.Style;
import org.eclipse.gmf.runtime.notation.View;

public class ViewRefactorHelper {

	private final PreferencesHint preferencesHint;

	public ViewRefactorHelper(PreferencesHint preferencesHint) {
		this.preferencesHint = preferencesHint;
	}

	public PreferencesHint getPreferencesHint() {
		return preferencesHint;
	}

	/**
	 * Copies the styles of the source view onto the target view (a style the target lacks is added as a copy)
	 * and its visibility, then does the same for their child views of the same type, in order. Styles whose
	 * class is in excludedStyles (EClass list) are left as they are.
	 */
	public void copyViewAppearance(View source, View target, List excludedStyles) {
		if (source == null || target == null) {
			return;
		}
		target.setVisible(source.isVisible());
		for (Iterator i = source.getStyles().iterator(); i.hasNext();) {
			Style style = (Style) i.next();
			if (excludedStyles != null && excludedStyles.contains(style.eClass())) {
				continue;
			}
			Style targetStyle = target.getStyle(style.eClass());
			if (targetStyle == null) {
				target.getStyles().add(EcoreUtil.copy(style));
			} else {
				for (Iterator f = style.eClass().getEAllStructuralFeatures().iterator(); f.hasNext();) {
					EStructuralFeature feature = (EStructuralFeature) f.next();
					if (feature.isChangeable() && !feature.isDerived() && !feature.isMany()) {
						targetStyle.eSet(feature, style.eGet(feature));
					}
				}
			}
		}
		List sourceChildren = source.getChildren();
		List targetChildren = target.getChildren();
		for (int i = 0; i < sourceChildren.size() && i < targetChildren.size(); i++) {
			View s = (View) sourceChildren.get(i);
			View t = (View) targetChildren.get(i);
			if (s.getType() == null ? t.getType() == null : s.getType().equals(t.getType())) {
				copyViewAppearance(s, t, excludedStyles);
			}
		}
	}
}
