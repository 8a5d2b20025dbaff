/*
 * Provides the page that configures a join operator: the user picks a join method from a read-only
 * combo, and can add a TQ_STRATEGY and a TQ_TYPE setting, each switched on by its own checkbox.
 * createControl builds the widgets, initializePage fills the join method list and loads any saved
 * settings from the given operator node, and getPoputedModel reads the widgets back into a
 * property container. The three methods share the widget fields and joinMethodKeys, so they must
 * be called in that order. checkStatus keeps each optional combo enabled only while its checkbox
 * is checked.
 */
package com.ibm.datatools.dsoe.vph.luw.ui.pages;

import com.ibm.datatools.dsoe.vph.common.ui.api.IOperatorConfigurationPage;
import com.ibm.datatools.dsoe.vph.core.IVPHAdaptor;
import com.ibm.datatools.dsoe.vph.core.model.IProblems;
import com.ibm.datatools.dsoe.vph.core.model.IProperty;
import com.ibm.datatools.dsoe.vph.core.model.IPropertyContainer;
import com.ibm.datatools.dsoe.vph.core.model.VPHInfo;
import com.ibm.datatools.dsoe.vph.core.model.VPHModelFactory;
import com.ibm.datatools.dsoe.vph.core.model.customization.IHintCustomizationModel;
import com.ibm.datatools.dsoe.vph.core.model.customization.IOperatorNode;
import com.ibm.datatools.dsoe.vph.luw.ui.Messages;
import com.ibm.datatools.dsoe.vph.luw.ui.ModelHelper;
import com.ibm.datatools.dsoe.vph.luw.ui.VPHCustomizationPropertyInfo;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;

/**
 * Configuration page to configure certain types of Operators 
 */
public class OperatorConfigurationPage implements IOperatorConfigurationPage {

	private Combo joinMethodCombo = null;
	/**
	 * Set by initializePage in the same order as the combo entries, so combo index i always maps
	 * to element i of this list.
	 */
	private List<VPHCustomizationPropertyInfo> joinMethodKeys = null;

	/**
	 * The checkbox decides whether TQ_STRATEGY is written out; the combo next to it holds the
	 * value and is enabled only while the box is checked.
	 */
	private Button joinTqStrategyCheckbox = null;
	private Combo joinTqStrategyCombo = null;

	/**
	 * The same checkbox and combo pairing as above, here for TQ_TYPE.
	 */
	private Button tqTypeTypeCheckbox = null;
	private Combo tqTypeTypeCombo = null;

	/**
	 * Default constructor
	 */
	public OperatorConfigurationPage() {

	}

	/**
	 * Create UI content.
	 * @param parent parent widget
	 * @param style style
	 * @return the page content
	 */
	public Control createControl(Composite parent, int style) {
		Composite container = new Composite(parent, style);
		GridLayout layout = new GridLayout();
		layout.marginWidth = 0;
		// Two columns: the join method label and combo fill the first row, and each later row is a
		// spacer label followed by an option area. marginWidth is assigned twice in this block,
		// and the later value of 8 is the one used.
		layout.numColumns = 2; // label and combo
		layout.verticalSpacing = 6;
		layout.marginWidth = 8;
		layout.horizontalSpacing = 8;
		container.setLayout(layout);

		// JOIN_METHOD hint group 
		Label label = new Label(container, SWT.FLAT);
		label.setText(Messages.OPERATOR_CONFIGURATION_PAGE_JOIN_METHOD_GROUP_NAME);
		label.setToolTipText(Messages.OPERATOR_CONFIGURATION_PAGE_JOIN_METHOD_GROUP_TOOLTIP);
		GridData gd = new GridData();
		gd.horizontalAlignment = SWT.BEGINNING;
		label.setLayoutData(gd);


		// Join Method combo box
		joinMethodCombo = new Combo(container, SWT.BORDER | SWT.READ_ONLY);
		gd = new GridData();
		gd.horizontalAlignment = SWT.BEGINNING;
		gd.widthHint = 300;
		joinMethodCombo.setLayoutData(gd);
		
		// The empty label fills the first column, so the TQ_STRATEGY area lines up under the combo
		// in the second column.
		Label space = new Label(container, SWT.FLAT);
		gd = new GridData();
		gd.horizontalAlignment = SWT.BEGINNING;
		space.setLayoutData(gd);

		// Join Method TQ_STRATEGY checkbox
		{
			// The nested one-column area stacks the checkbox above its combo with no margins of
			// its own.
			Composite area = new Composite(container, SWT.FLAT);
			layout = new GridLayout();
			layout.numColumns = 1;
			layout.verticalSpacing = 6;
			layout.marginWidth = 0;
			layout.marginTop = 0;
			layout.marginBottom = 0;
			layout.marginLeft = 0;
			layout.marginRight = 0;
			layout.marginWidth = 0;
			layout.marginHeight = 0;
			area.setLayout(layout);
			gd = new GridData();
			gd.horizontalAlignment = SWT.FILL;
			gd.grabExcessHorizontalSpace = true;
			area.setLayoutData(gd);

			this.joinTqStrategyCheckbox = new Button(area, SWT.CHECK);
			this.joinTqStrategyCheckbox.setText(Messages.TQ_STRATEGY_LABEL);
			this.joinTqStrategyCheckbox.setToolTipText(Messages.TQ_STRATEGY_TOOLTIP);
			gd = new GridData();
			gd.horizontalAlignment = SWT.FILL;
			gd.grabExcessHorizontalSpace = true;
			this.joinTqStrategyCheckbox.setLayoutData(gd);

			joinTqStrategyCombo = new Combo(area, SWT.BORDER | SWT.READ_ONLY);
			gd = new GridData();
			gd.horizontalAlignment = SWT.FILL;
			gd.grabExcessHorizontalSpace = true;
			// The indent shifts the combo right so it sits under the checkbox text rather than
			// under the box.
			gd.horizontalIndent = 18;
			joinTqStrategyCombo.setLayoutData(gd);
			joinTqStrategyCombo.add("COLLOCATE");
			joinTqStrategyCombo.add("OUTER_TO_INNER");
			joinTqStrategyCombo.add("INNER_TO_OUTER");
			joinTqStrategyCombo.add("REPARTITION");
			// COLLOCATE is the default value shown before any saved setting is loaded.
			joinTqStrategyCombo.select(0);

			// Toggling the box re-runs checkStatus, so the combo's enabled state follows the
			// checkbox.
			this.joinTqStrategyCheckbox.addSelectionListener(new SelectionListener() {
				public void widgetDefaultSelected(SelectionEvent e) {
					checkStatus();
				}

				public void widgetSelected(SelectionEvent e) {
					checkStatus();
				}
			});
		}
		//Empty line
		Label space1 = new Label(container, SWT.FLAT);
		// This spacer fills the first column of the TQ_TYPE row, as the first spacer does for
		// TQ_STRATEGY.
		gd = new GridData();
		gd.horizontalAlignment = SWT.BEGINNING;
		space1.setLayoutData(gd);

		// Join Method TQ_TYPE checkbox

		{
			Composite area = new Composite(container, SWT.FLAT);
			layout = new GridLayout();
			layout.numColumns = 1;
			layout.verticalSpacing = 6;
			layout.marginWidth = 0;
			layout.marginTop = 0;
			layout.marginBottom = 0;
			layout.marginLeft = 0;
			layout.marginRight = 0;
			layout.marginWidth = 0;
			layout.marginHeight = 0;
			area.setLayout(layout);
			gd = new GridData();
			gd.horizontalAlignment = SWT.FILL;
			gd.grabExcessHorizontalSpace = true;
			area.setLayoutData(gd);

			this.tqTypeTypeCheckbox = new Button(area, SWT.CHECK);
			this.tqTypeTypeCheckbox.setText(Messages.TQ_TYPE_LABEL);
			this.tqTypeTypeCheckbox.setToolTipText(Messages.TQ_TYPE_TOOLTIP);
			gd = new GridData();
			gd.horizontalAlignment = SWT.FILL;
			gd.grabExcessHorizontalSpace = true;
			this.tqTypeTypeCheckbox.setLayoutData(gd);

			tqTypeTypeCombo = new Combo(area, SWT.BORDER | SWT.READ_ONLY);
			gd = new GridData();
			gd.horizontalAlignment = SWT.FILL;
			gd.grabExcessHorizontalSpace = true;
			gd.horizontalIndent = 18;
			tqTypeTypeCombo.setLayoutData(gd);
			tqTypeTypeCombo.add("DIRECTED");
			tqTypeTypeCombo.add("BROADCAST");
			// DIRECTED is the default until a saved TQ_TYPE is loaded.
			tqTypeTypeCombo.select(0);

			this.tqTypeTypeCheckbox.addSelectionListener(new SelectionListener() {
				public void widgetDefaultSelected(SelectionEvent e) {
					checkStatus();
				}

				public void widgetSelected(SelectionEvent e) {
					checkStatus();
				}
			});

		}

		//Disable widgets that are meant to be disabled
		checkStatus();
		return container;
	}

	/**
	 * Get the populated model. 
	 * @return the populated model
	 */
	public IPropertyContainer getPoputedModel() {
		// initializePage must have run first: it sets joinMethodKeys and always selects a join
		// method. JOIN_METHOD is always the first property, and each TQ property follows it only
		// when its box is checked.
		IProperty p = null;

		// Add JOIN_METHOD
		{
			p = VPHModelFactory.newPropertyInstance();
			p.setName("JOIN_METHOD");
			// The combo index picks the matching entry, and the stored value is the entry's key,
			// not the name shown in the combo.
			VPHCustomizationPropertyInfo info = this.joinMethodKeys.get( joinMethodCombo.getSelectionIndex());
			p.setValue( info.getKey());
		}

		List<IProperty> ps = new ArrayList<IProperty>();
		ps.add(p);
		IPropertyContainer container = VPHModelFactory.newPropertyContainerInstance(ps);

		// Add TQ_STRATEGY
		if (joinTqStrategyCheckbox.getSelection()) {
			IProperty p1 = VPHModelFactory.newPropertyInstance();
			p1.setName("TQ_STRATEGY");
			// The combo is read-only, so its text is always one of the fixed values listed in
			// createControl.
			p1.setValue(joinTqStrategyCombo.getText());
			ps.add(p1);
		}
		// Add TQ_TYPE
		if (tqTypeTypeCheckbox.getSelection()) {
			IProperty p1 = VPHModelFactory.newPropertyInstance();
			p1.setName("TQ_TYPE");
			p1.setValue(tqTypeTypeCombo.getText());
			ps.add(p1);
		}

		return container;
	}

	/**
	 * Get verification problems of the page. 
	 * @return problem list
	 */
	public IProblems getProblems() {
		// The page never reports problems, because every combo is read-only and always has a
		// selection.
		return VPHModelFactory.newProblemsInstance(new ArrayList<>());
	}

	/**
	 * Initialize page.
	 */
	public void initializePage(IVPHAdaptor adaptor, IHintCustomizationModel model, VPHInfo info, String qbno,
			IOperatorNode node) {

		// The combo entries are appended here, so this method is meant to run once on a freshly
		// created page.
		this.joinMethodKeys = ModelHelper.getAllAvailableJoinMethods();
		int count  = this.joinMethodKeys.size();

		for (int i = 0; i < count; i++)
		{
			VPHCustomizationPropertyInfo  key = this.joinMethodKeys.get(i);
			joinMethodCombo.add( key.getDisplayName() );
		}		

		// With no node, nothing is loaded: the first join method is selected and both checkboxes
		// stay unchecked.
		if (node == null) {
			joinMethodCombo.select(0); // Prepare for customizing a new operator. select the first option
			return;
		}

		IProperty p = node.getSettings().findPropertyByName("JOIN_METHOD");
		if (p != null) {
			// If the saved key matches no available method, the first option stays selected.
			joinMethodCombo.select(0);
			// Matching is done on the key, not the display name. For example, a saved value equal
			// to the key of the third entry selects index 2.
			for (int i = 0; i < count; i++)
			{
				VPHCustomizationPropertyInfo  key = this.joinMethodKeys.get(i);
				if (key.getKey().equals(p.getValue())) {
					joinMethodCombo.select(i);
					break;
				}
			}
		} else {
			joinMethodCombo.select(0);
		}

		p = node.getSettings().findPropertyByName("TQ_STRATEGY");
		if (p != null) {
			joinTqStrategyCheckbox.setSelection(true);
			// On a read-only SWT combo, setText only takes effect for a value that is already in
			// the list.
			joinTqStrategyCombo.setText(p.getValue());
		} else {
			joinTqStrategyCheckbox.setSelection(false);
		}

		p = node.getSettings().findPropertyByName("TQ_TYPE");
		if (p != null) {
			tqTypeTypeCheckbox.setSelection(true);
			tqTypeTypeCombo.setText(p.getValue());
		} else {
			tqTypeTypeCheckbox.setSelection(false);
		}

		// Calling setSelection from code fires no selection event, so the enabled state is updated
		// here.
		checkStatus();
		return;
	}

	/**
	 * Enable or disable widgets on the page 
	 */
	private void checkStatus() {

		// Each combo is enabled only while its checkbox is checked, and the same rule applies to
		// both pairs.
		if (joinTqStrategyCheckbox.getSelection())
			joinTqStrategyCombo.setEnabled(true);
		else
			joinTqStrategyCombo.setEnabled(false);

		if (tqTypeTypeCheckbox.getSelection())
			tqTypeTypeCombo.setEnabled(true);
		else
			tqTypeTypeCombo.setEnabled(false);

	}

}
