/*
 * Adds advisor inputs to the inherited mart name page: a table count per mart, an accelerator
 * size, a memory limit with its unit, and a check box for whole-query offload. createControl
 * builds these widgets below the inherited ones, so the getters read live widgets and must only
 * run after it. Each getter turns widget text into the value NewOptimizedMartWizard passes to its
 * workload advisor in performFinish, falling back to a default or NaN on bad input.
 */
package com.ibm.datatools.aqt.advisor.wizards;

import com.ibm.datatools.aqt.Activator;
import com.ibm.datatools.aqt.martmodel.utilities.martsize.Messages;
import com.ibm.datatools.aqt.preferences.ShirtSize;
import com.ibm.datatools.aqt.project.wizards.NewAcceleratorMartWizardFirstPage;
import com.ibm.datatools.aqt.utilities.GenericAccessibleAdapter;

import java.util.ArrayList;

import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * Display the name and advanced fields for the Accelerator Data Mart
 * project creation wizard.
 * 
 */
public class NewOptimizedMartWizardFirstPage extends NewAcceleratorMartWizardFirstPage {

	/**
	 * Shown at first in the table count field and returned by getTableCount when the field text is
	 * not an integer.
	 */
	private int defTableCount = 12;
	/**
	 * Initial memory limit text, read in the preselected unit GB, so the default limit is 20 GB.
	 */
	private int defMartSize = 20;
	private Text tableContText;
	private CCombo sizeOfAcceleratorCombo;
	private Text memoryText;
	private Combo unitOfMemoryCombo;
	private Button requireEntireQueryButton;
	/**
	 * Viewer over the unit combo whose selection holds Unit values; getMemoryLimit checks it for
	 * null, so a call before createControl yields NaN.
	 */
	private ComboViewer unitCV;	

	/**
	 * Units of a data size a choice combo offers and the factor by which a
	 * number of units has to be multiplied by to get the size in bytes.
	 */
	private static enum Unit {
		/**
		 * Declared from largest to smallest; Unit.values() keeps this order, so the combo lists
		 * units in the same order.
		 */
		_YB(Messages.TableSizeInfo_YB, Math.pow(1024.0, 8.0)), 
		_ZB(Messages.TableSizeInfo_ZB, Math.pow(1024.0, 7.0)),
		_PB(Messages.TableSizeInfo_EB, Math.pow(1024.0, 6.0)),
		_EB(Messages.TableSizeInfo_PB, Math.pow(1024.0, 5.0)),
		_TB(Messages.TableSizeInfo_TB, Math.pow(1024.0, 4.0)),
		_GB(Messages.TableSizeInfo_GB, Math.pow(1024.0, 3.0)),
		_MB(Messages.TableSizeInfo_MB, Math.pow(1024.0, 2.0)),
		_KB(Messages.TableSizeInfo_KB, 1024.0),
		_B(Messages.TableSizeInfo_B, 1.0); 		
		private final String name;
		private final double factor;
		Unit(String name, double factor) {
			this.name = name;
			this.factor = factor;
		}
		public String getName() {
			return name;
		}
		public String toString() {
			return name;
		}
		public double getFactor() {
			return factor;
		}
	};
	
	/**
	 * Constructs an NewAcceleratorMartWizardPage instance with the given name 
	 * for this wizard page.
	 */
	public NewOptimizedMartWizardFirstPage(String pageName) {
		super(pageName);
	}

	/** A new layout data for each control of the mart group, as SWT controls must not share one. */
	private static GridData newMartItem() {
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		data.widthHint = 300;
		return data;
	}

	/**
	 * Creates the basic controls.
	 * 
	 * @see NewWizardPage#createControl(Composite)
	 */
	@Override
	@SuppressWarnings("unchecked")
	public void createControl(Composite parent) {
		super.createControl(parent);
		
		Label label = new Label(martComposite, SWT.NONE);
		label.setText(AdvisorWizardMessages.PREF_TABLECOUNT_PER_MART);		
		
		tableContText = new Text(martComposite, SWT.BORDER);
		tableContText.setLayoutData(newMartItem());
		tableContText.setFont(composite.getFont());
		tableContText.setText(String.valueOf(defTableCount));
		
		Label labelT = new Label(martComposite, SWT.NONE);
		labelT.setText(AdvisorWizardMessages.DEF_TSHIRT_SIZE);			

		// Entries are the long names of the shirt sizes; getShirtSizeSelection returns the combo
		// text as is, default suffix included.
		sizeOfAcceleratorCombo = new CCombo(martComposite, SWT.BORDER);
		sizeOfAcceleratorCombo.setLayoutData(newMartItem());		
		
		String schsize = Activator.getDefault().getPreferenceStore().getString("T_SHIRT_SIZE");
		for (ShirtSize size : (ArrayList<ShirtSize>) ShirtSize.getSHIRT_SIZES()) {
			// Only the size whose short name equals the stored preference is marked with the
			// default suffix; with no match, no entry is marked.
			if (schsize.equals(size.getShortName())) {
				sizeOfAcceleratorCombo.add(size.getLongName() + AdvisorWizardMessages.DEFAULT);
			} else {
				sizeOfAcceleratorCombo.add(size.getLongName());
			}			
		}
		schsize = Activator.getDefault().getPreferenceStore().getString("T_SHIRT_SIZE");
		// Uses the same long name plus suffix as the marked entry, so the initial text matches
		// that list entry.
		sizeOfAcceleratorCombo.setText(ShirtSize.getLongName(schsize)
				+ AdvisorWizardMessages.DEFAULT);
		
		Label labelM = new Label(martComposite, SWT.NONE);
		labelM.setText(AdvisorWizardMessages.DEF_MEMORY_LIMIT);	
		
		Composite memoryLimit = new Composite(martComposite, SWT.NONE);
		memoryLimit.setLayoutData(newMartItem());
		// Two equal columns with no margins, so the number field and unit combo sit in one row
		// aligned with the other rows.
		final GridLayout gridLayout1 = new GridLayout(2, true);
		gridLayout1.marginWidth = 0;
		gridLayout1.marginHeight = 0;
		memoryLimit.setLayout(gridLayout1);
		
		memoryText = new Text(memoryLimit, SWT.BORDER);		
		memoryText.setLayoutData(newMartItem());
		memoryText.setFont(composite.getFont());
		memoryText.setText(String.valueOf(defMartSize));		
		
		unitOfMemoryCombo = new Combo(memoryLimit, SWT.BORDER);
		unitOfMemoryCombo.setLayoutData(newMartItem());
		unitCV = new ComboViewer(unitOfMemoryCombo);
		unitCV.add(Unit.values());
		// GB is preselected so the default 20 reads as 20 GB.
		unitCV.setSelection(new StructuredSelection(Unit._GB), true);		
		
		Label labelQ = new Label(martComposite, SWT.NONE);
		labelQ.setText(AdvisorWizardMessages.OFFLOAD);	
		
		requireEntireQueryButton = new Button(martComposite, SWT.CHECK);		
		requireEntireQueryButton.getAccessible().addAccessibleListener(
				new GenericAccessibleAdapter(AdvisorWizardMessages.OFFLOAD));
		
		// Computed after the last control is added, so the minimum size covers every new row.
		sc.setMinSize(composite.computeSize(SWT.DEFAULT, SWT.DEFAULT).x,
				composite.computeSize(SWT.DEFAULT, SWT.DEFAULT).y);
	}

	public int getTableCount() {
		try {
			// Text such as "abc" or an empty field makes parseInt throw, which falls back to 12;
			// any integer, including zero or a negative one, is returned unchanged.
			return Integer.parseInt(tableContText.getText());
		} catch (Exception e) {
			return defTableCount;
		}		
	}
	
	public String getShirtSizeSelection() {
		return sizeOfAcceleratorCombo.getText();
	}
	
	public boolean getRequireEntireQuery() {
		return requireEntireQueryButton.getSelection();
	}
	
	public double getMemoryLimit() {
		if (unitCV != null) {
			ISelection selection = unitCV.getSelection();
			if (selection != null && !selection.isEmpty()) {
				try {
					Unit u = (Unit)((IStructuredSelection) selection).getFirstElement();
					// Multiplies the typed number by the unit factor, e.g. 20 with GB gives 20 *
					// 1024^3 = 21474836480 bytes.
					double sizeinBytes = u.getFactor() * Double.parseDouble(memoryText.getText());
					// Zero or negative sizes become NaN, the same result as unparsable text or no
					// unit selected.
					return sizeinBytes > 0? sizeinBytes : Double.NaN;
				} catch (Exception e) {
					// invalid input yields no limit
				}
			}
		}
		return Double.NaN;
	}
}
