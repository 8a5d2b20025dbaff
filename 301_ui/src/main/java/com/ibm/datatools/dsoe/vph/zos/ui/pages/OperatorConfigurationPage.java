package com.ibm.datatools.dsoe.vph.zos.ui.pages;

import com.ibm.datatools.dsoe.vph.common.ui.api.IOperatorConfigurationPage;
import com.ibm.datatools.dsoe.vph.core.IVPHAdaptor;
import com.ibm.datatools.dsoe.vph.core.model.IProblems;
import com.ibm.datatools.dsoe.vph.core.model.IProperty;
import com.ibm.datatools.dsoe.vph.core.model.IPropertyContainer;
import com.ibm.datatools.dsoe.vph.core.model.VPHInfo;
import com.ibm.datatools.dsoe.vph.core.model.VPHModelFactory;
import com.ibm.datatools.dsoe.vph.core.model.customization.IHintCustomizationModel;
import com.ibm.datatools.dsoe.vph.core.model.customization.IOperatorNode;
import com.ibm.datatools.dsoe.vph.zos.ui.Messages;
import com.ibm.datatools.dsoe.vph.zos.ui.VPHCustomizationPropertyInfo;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;

/**
 * The operator page of the z/OS plan hint dialogs: the join method of a join operator of the user
 * defined join sequence (nested loop, merge scan, hybrid join, or any: NULL keeps the plan's own).
 */
public class OperatorConfigurationPage implements IOperatorConfigurationPage {

	private Combo joinMethodCombo = null;

	private List<VPHCustomizationPropertyInfo> joinMethodKeys = null;

	/**
	 * The join methods in the order the combo shows them; NULL (any) comes last.
	 */
	static List<VPHCustomizationPropertyInfo> getAllAvailableJoinMethods() {
		List<VPHCustomizationPropertyInfo> infos = new ArrayList<VPHCustomizationPropertyInfo>();
		infos.add(new VPHCustomizationPropertyInfo("NLJOIN", Messages.OPERATOR_NLJOIN_NAME, Messages.OPERATOR_NLJOIN_TOOLTIP)); //$NON-NLS-1$
		infos.add(new VPHCustomizationPropertyInfo("MSJOIN", Messages.OPERATOR_MSJOIN_NAME, Messages.OPERATOR_MSJOIN_TOOLTIP)); //$NON-NLS-1$
		infos.add(new VPHCustomizationPropertyInfo("HYBRID", Messages.OPERATOR_HYBRID_NAME, Messages.OPERATOR_HYBRID_TOOLTIP)); //$NON-NLS-1$
		infos.add(new VPHCustomizationPropertyInfo("NULL", Messages.OPERATOR_ANY_NAME, Messages.OPERATOR_ANY_TOOLTIP)); //$NON-NLS-1$
		return infos;
	}

	public Control createControl(Composite parent, int style) {
		Composite container = new Composite(parent, style);
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		layout.marginWidth = 8;
		layout.horizontalSpacing = 8;
		layout.verticalSpacing = 6;
		container.setLayout(layout);

		Label label = new Label(container, SWT.FLAT);
		label.setText(Messages.OPERATOR_CONFIGURATION_PAGE_JOIN_METHOD_GROUP_NAME);
		label.setToolTipText(Messages.OPERATOR_CONFIGURATION_PAGE_JOIN_METHOD_GROUP_TOOLTIP);
		label.setLayoutData(new GridData(SWT.BEGINNING, SWT.CENTER, false, false));

		joinMethodCombo = new Combo(container, SWT.BORDER | SWT.READ_ONLY);
		joinMethodCombo.setToolTipText(Messages.JOIN_METHOD_TOOLTIP);
		GridData gd = new GridData(SWT.BEGINNING, SWT.CENTER, false, false);
		gd.widthHint = 300;
		joinMethodCombo.setLayoutData(gd);
		return container;
	}

	/**
	 * The operator's JOIN_METHOD: the chosen method's value.
	 */
	public IPropertyContainer getPoputedModel() {
		IProperty p = VPHModelFactory.newPropertyInstance();
		p.setName("JOIN_METHOD"); //$NON-NLS-1$
		p.setValue(joinMethodKeys.get(joinMethodCombo.getSelectionIndex()).getKey());
		List<IProperty> ps = new ArrayList<IProperty>();
		ps.add(p);
		return VPHModelFactory.newPropertyContainerInstance(ps);
	}

	public IProblems getProblems() {
		return VPHModelFactory.newProblemsInstance(new ArrayList<Object>());
	}

	/**
	 * Shows the operator's join method; a new operator (null), or one whose method is no choice,
	 * starts with the first method.
	 */
	public void initializePage(IVPHAdaptor adaptor, IHintCustomizationModel model, VPHInfo info, String qbno,
			IOperatorNode node) {
		joinMethodKeys = getAllAvailableJoinMethods();
		joinMethodCombo.removeAll();
		for (VPHCustomizationPropertyInfo key : joinMethodKeys) {
			joinMethodCombo.add(key.getDisplayName());
		}
		joinMethodCombo.select(0);
		IProperty p = node == null ? null : node.getSettings().findPropertyByName("JOIN_METHOD"); //$NON-NLS-1$
		if (p != null) {
			for (int i = 0; i < joinMethodKeys.size(); i++) {
				if (joinMethodKeys.get(i).getKey().equals(p.getValue())) {
					joinMethodCombo.select(i);
					break;
				}
			}
		}
	}
}
