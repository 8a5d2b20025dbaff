// Stand-in for ilog.views.eclipse.graphlayout.gmf.edit.notation.LayoutNotationPackage of the graph layout library
// (another product, not served): the model of the layout style (a notation Style with three text attributes:
// the graph, link and label layout configurations).
package ilog.views.eclipse.graphlayout.gmf.edit.notation;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.gmf.runtime.notation.NotationPackage;

public interface LayoutNotationPackage extends EPackage {

	String eNAME = "layoutnotation"; //$NON-NLS-1$

	String eNS_URI = "http:///ilog/views/eclipse/graphlayout/gmf/layoutnotation.ecore"; //$NON-NLS-1$

	String eNS_PREFIX = "layoutnotation"; //$NON-NLS-1$

	LayoutNotationPackage eINSTANCE = LayoutNotationPackageImpl.init();

	int LAYOUT_STYLE = 0;

	int LAYOUT_STYLE__GRAPH_LAYOUT_CONFIGURATION = NotationPackage.STYLE_FEATURE_COUNT;

	int LAYOUT_STYLE__LINK_LAYOUT_CONFIGURATION = NotationPackage.STYLE_FEATURE_COUNT + 1;

	int LAYOUT_STYLE__LABEL_LAYOUT_CONFIGURATION = NotationPackage.STYLE_FEATURE_COUNT + 2;

	EClass getLayoutStyle();

	EAttribute getLayoutStyle_GraphLayoutConfiguration();

	EAttribute getLayoutStyle_LinkLayoutConfiguration();

	EAttribute getLayoutStyle_LabelLayoutConfiguration();

	LayoutNotationFactory getLayoutNotationFactory();
}
