/*
 * Adds or edits one expression fragment of an Informix table, on top of the FragmentDialog base.
 * addGridControls builds an expression/remainder radio pair, an expression text field and, when
 * adding with a fragment selected, a checkbox for where to insert; the user's choices drive
 * updateOKButton. createFragment and editFragment do not change the model directly: they queue set
 * and add commands on the composite command passed in. The static FragmentList.selectedIndex is
 * shared state: it is read to place the new fragment, reset to -1 when a remainder is chosen, and
 * incremented when inserting after the selection.
 */
package com.ibm.datatools.informix.storage.ui.properties.fragmentation;

import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeTransactionalCommand;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.informix.storage.ui.util.ResourceLoader;
import com.ibm.db.models.informix.tables.InformixExpressionFragment;
import com.ibm.db.models.informix.tables.InformixFragment;
import com.ibm.db.models.informix.tables.InformixTable;
import com.ibm.db.models.informix.tables.TablesFactory;
import com.ibm.db.models.informix.tables.TablesPackage;

import java.util.List;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * 
 * Expression Table Fragmentation UI
 *
 */
public class ExpressionFragmentDialog extends FragmentDialog {
	/**
	 * Created only in add mode with a list selection, so it stays null otherwise; every use checks
	 * for null first.
	 */
	private Button m_positionCheck;
	private Button m_remainderButton;
	private Button m_expressionButton;
	private Text   m_expressionText;
	private final static String POSITION_LABEL = ResourceLoader.FRAGMENTATION_POSITION_LABEL;
	private final static String REMAINDER_LABEL = ResourceLoader.FRAGMENTATION_REMAINDER_LABEL;
	private final static String EXPRESSION_LABEL = ResourceLoader.FRAGMENTATION_EXPRESSION_LABEL;

	public ExpressionFragmentDialog(Shell parentShell, InformixTable infxTable, 
			InformixFragment editFragment)
	{
		super(parentShell, infxTable, editFragment);
	}
	
	protected void addGridControls(Composite grid) {
		super.addGridControls(grid);
		this.addFragmentTypeControls(grid);
		this.addExpressionControls(grid);

		// Add mode is signalled by a null m_editFragment, and a selectedIndex of -1 means nothing
		// is selected in the fragment list.
		if(this.m_editFragment == null && FragmentList.selectedIndex != -1){
			//Only add 'where to add' controls during add mode when an item
			//in fragment list is selected.	
			this.addFragmentPositionControls(grid);
		}
	}
	
	private void addFragmentPositionControls(Composite grid){
		//First column
		Label dummyLabel = new Label(grid, SWT.NO_FOCUS);
		dummyLabel.setText("");
		
		//Second column
		Composite positionComposite = new Composite(grid, SWT.NO_FOCUS); 
		FormLayout formLayout = new FormLayout();
		formLayout.marginBottom = 0;
		formLayout.marginHeight = 0;
		formLayout.marginLeft = 0;
		formLayout.marginRight = 0;
        formLayout.marginTop = 0;
        formLayout.marginWidth = 0;
		positionComposite.setLayout(formLayout);
		
		//Position check
		m_positionCheck	= new Button(positionComposite, SWT.CHECK);
		m_positionCheck.setText(POSITION_LABEL);
		// Starts disabled; onExpressionCheckSelected enables it only when the selected fragment is
		// not a remainder.
		m_positionCheck.setEnabled(false);
		
		// Checked means "insert before the selection", so when the selection is a remainder the
		// box is forced on and left disabled, keeping the new fragment ahead of the remainder.
		if(this.isRemainderFragmentSelected()){
			m_positionCheck.setSelection(true);		
		}

	}
	
	private boolean isRemainderFragmentSelected(){
		if(FragmentList.selectedIndex >= 0){
			// Every fragment of the table is cast to InformixExpressionFragment, so the table is
			// expected to hold only expression fragments.
			InformixFragment fragment = (InformixExpressionFragment)this.m_infxTable.getFragments().get(FragmentList.selectedIndex);
			return ((InformixExpressionFragment)fragment).isRemainder();
		}
		return false;
	}
	
	private void addFragmentTypeControls(Composite grid){
		//First column
		Label dummyLabel = new Label(grid, SWT.NO_FOCUS);
		dummyLabel.setText("");
		
		//Second column
		Composite typeComposite = new Composite(grid, SWT.NO_FOCUS); 
		FormLayout formLayout = new FormLayout();
		formLayout.marginBottom = 0;
		formLayout.marginHeight = 0;
		formLayout.marginLeft = 0;
		formLayout.marginRight = 0;
        formLayout.marginTop = 0;
        formLayout.marginWidth = 0;
		typeComposite.setLayout(formLayout);
		
		//Create expression button
		m_expressionButton	= new Button(typeComposite, SWT.RADIO);
		m_expressionButton.setText(EXPRESSION_LABEL);
		
		m_expressionButton.addSelectionListener(new SelectionListener(){
		
			public void widgetDefaultSelected(SelectionEvent e) {
				onExpressionCheckSelected(e);				
			}
	
			public void widgetSelected(SelectionEvent e) {
				onExpressionCheckSelected(e);
			}
			
		});
		
		//Create remainder button
		m_remainderButton = new Button(typeComposite, SWT.RADIO);
		m_remainderButton.setText(REMAINDER_LABEL);

		// The remainder button sits on the same top edge, 10 pixels right of the expression
		// button, which has no layout data and keeps the form's default position.
		FormData formData = new FormData();
		formData.top = new FormAttachment(0, 0);
		formData.left = new FormAttachment(m_expressionButton, 10);
		m_remainderButton.setLayoutData(formData);
				
		m_remainderButton.addSelectionListener(new SelectionListener(){
		
			public void widgetDefaultSelected(SelectionEvent e) {
				onRemainderCheckSelected(e);				
			}
	
			public void widgetSelected(SelectionEvent e) {
				onRemainderCheckSelected(e);	
			}
			
		});
		
		//At most one Remainder may exist
		if(this.disableRemainderButton()){
			this.m_remainderButton.setEnabled(false);
		}
	}
	
	private void addExpressionControls(Composite grid){
		Label expressionLabel = new Label(grid,SWT.NONE);
		expressionLabel.setText(EXPRESSION_LABEL);
		
		m_expressionText = new Text(grid, SWT.BORDER);
		GridData gridData = new GridData();
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = GridData.FILL;
		m_expressionText.setLayoutData(gridData);
		m_expressionText.addModifyListener(new ModifyListener(){
		
			public void modifyText(ModifyEvent e) {
				updateOKButton();
			}
			
		});

		// In add mode neither radio is selected yet, so there is nothing to type until the
		// expression radio is chosen.
		if(this.m_editFragment == null){
			m_expressionText.setEnabled(false);
		}
	}
	
	/**
	 * A remainder holds no expression and is always appended at the end, so the text is cleared
	 * and the position choice withdrawn.
	 */
	private void onRemainderCheckSelected(SelectionEvent e){
		m_expressionText.setText("");
		m_expressionText.setEnabled(false);		
		if(m_positionCheck != null){
			m_positionCheck.setSelection(false);
			m_positionCheck.setEnabled(false);
		}
		updateOKButton();
	}
	
	private void onExpressionCheckSelected(SelectionEvent e){
		m_expressionText.setEnabled(true);
		// The position box stays disabled when the selection is a remainder, because the new
		// fragment must then go before it.
		if(m_positionCheck != null && !this.isRemainderFragmentSelected()){
			m_positionCheck.setEnabled(true);
		}
		updateOKButton();
	}

	/**
	 * OK is enabled only with a non-blank dbspace name and either the remainder radio or a
	 * non-blank expression; for example dbspace "dbs1" with expression "  " under the expression
	 * radio leaves it disabled.
	 */
	protected void updateOKButton() {
		Button okButton = getButton(IDialogConstants.OK_ID);
		String dbspaceName = m_dbspaceText.getText();
		String expression = m_expressionText.getText();
		if ( (dbspaceName != null && dbspaceName.trim().length() > 0) &&
			 (m_remainderButton.getSelection() || 
			  (expression != null && expression.trim().length() > 0 ) ) ) {
			okButton.setEnabled(true);
		} else {
			okButton.setEnabled(false);
		}
	}
	
	/**
	 * Returns true for an empty list or when the last fragment is already a remainder.
	 */
	private boolean disableRemainderButton(){
		InformixExpressionFragment fragment;
		List<InformixExpressionFragment> fragments = this.m_infxTable.getFragments();
		int size = fragments.size();
		if(size == 0){
			return true;
		}
		// Only the last fragment is checked, relying on a remainder always being kept last.
		fragment = (InformixExpressionFragment)fragments.get(size - 1);
		if(fragment.isRemainder()){
			return true;
		}
		return false;	
	}
	
	/**
	 * setFragment must run first: choosing remainder there resets selectedIndex to -1, which makes
	 * addFragmentToList append instead of inserting.
	 */
	protected void createFragment(DataToolsCompositeTransactionalCommand cmd){
		InformixFragment fragment = TablesFactory.eINSTANCE.createInformixExpressionFragment();
		setFragment(fragment, cmd);
		addFragmentToList(fragment, cmd);	
	}

	protected void setFragment(InformixFragment fragment, DataToolsCompositeTransactionalCommand cmd){
		super.setFragment(fragment, cmd);

		// A remainder gets only the flag, no expression, and its position is dropped so it lands
		// at the end.
		if(m_remainderButton.getSelection()){
			EStructuralFeature fragment_remainder =
				TablesPackage.eINSTANCE.getInformixExpressionFragment_Remainder();	
			cmd.add(CommandFactory.INSTANCE.createSetCommand("set remainder", 
					fragment, fragment_remainder, new Boolean(true)));
			//Remainder must be last, so its position is ignored
			FragmentList.selectedIndex = -1;	
		}
		else if(m_expressionButton.getSelection()){
			// The expression is trimmed here in add mode; editFragment stores the text untrimmed.
			String expression = this.m_expressionText.getText().trim();
			EStructuralFeature fragment_expr =
				TablesPackage.eINSTANCE.getInformixExpressionFragment_Expression();	
			cmd.add(CommandFactory.INSTANCE.createSetCommand("set expression", 
					fragment, fragment_expr, expression));
		}


	}
	
	protected void addFragmentToList(InformixFragment fragment, DataToolsCompositeTransactionalCommand cmd){
		// With selectedIndex 2, a checked box adds at index 2 (before the selection); an unchecked
		// box pre-increments to 3 (after it), leaving the shared index pointing at the new
		// fragment.
		if(FragmentList.selectedIndex == -1){
			//Append new fragment to the fragment list, without position setting
			super.addFragmentToList(fragment, cmd);
		}
		else{
			//Insert new fragment to the fragment list at the assigned position
			EStructuralFeature table_fragments =
				TablesPackage.eINSTANCE.getInformixTable_Fragments();	
			if(m_positionCheck.getSelection()){
				//Here insert new fragment to the "before" of selected fragment
				cmd.add(CommandFactory.INSTANCE.createAddCommand("set fragment",
					m_infxTable, table_fragments, fragment, FragmentList.selectedIndex));
			}
			else{
				//Here insert new fragment to the "after" of selected fragment
				cmd.add(CommandFactory.INSTANCE.createAddCommand("set fragment",
					m_infxTable, table_fragments, fragment, ++FragmentList.selectedIndex));
			}
		}
		
	}

	/**
	 * Loads the edited fragment's kind into the radios; setting the text fires the modify
	 * listener, so the OK button state is recomputed.
	 */
	protected void initializeEditFragment(){	
		super.initializeEditFragment();
		if(((InformixExpressionFragment)m_editFragment).isRemainder()){
			m_remainderButton.setSelection(true);
			this.m_expressionText.setEnabled(false);
		}
		else{
			m_expressionButton.setSelection(true);
			String expr = ((InformixExpressionFragment)m_editFragment).getExpression();
			m_expressionText.setText(expr);
		}

	}
	
	/**
	 * Only changes of kind or expression are queued after the base edits; a remainder left as a
	 * remainder adds no command, and the fragment's position in the list is never changed.
	 */
	protected void editFragment(DataToolsCompositeTransactionalCommand cmd){
		super.editFragment(cmd);
		if(((InformixExpressionFragment)m_editFragment).isRemainder()){
			//Original fragment is Remainder
			if(m_expressionButton.getSelection()){
				//Reset Remainder flag and expression
				EStructuralFeature fragment_remainder =
					TablesPackage.eINSTANCE.getInformixExpressionFragment_Remainder();	
				cmd.add(CommandFactory.INSTANCE.createSetCommand("reset remainder", 
					m_editFragment, fragment_remainder, new Boolean(false)));	
				// Stored untrimmed, unlike the add path.
				String expression = m_expressionText.getText();
				EStructuralFeature fragment_expr =
					TablesPackage.eINSTANCE.getInformixExpressionFragment_Expression();	
				cmd.add(CommandFactory.INSTANCE.createSetCommand("set expression", 
					m_editFragment, fragment_expr, expression));
			}

		}
		else{
			//Original fragment is not a Remainder
			if(m_remainderButton.getSelection()){
				//Set Remainder flag
				EStructuralFeature fragment_remainder =
					TablesPackage.eINSTANCE.getInformixExpressionFragment_Remainder();	
				cmd.add(CommandFactory.INSTANCE.createSetCommand("set remainder", 
					m_editFragment, fragment_remainder, new Boolean(true)));
				
				//Reset expression
				EStructuralFeature fragment_expr =
					TablesPackage.eINSTANCE.getInformixExpressionFragment_Expression();	
				// Turning an expression fragment into a remainder clears its expression to null.
				cmd.add(CommandFactory.INSTANCE.createSetCommand("set expression", 
					m_editFragment, fragment_expr, null));
			}
			else{
				String oldExpression = ((InformixExpressionFragment)m_editFragment).getExpression();
				String newExpression = this.m_expressionText.getText();
				
				// getText never returns null, so the comparison is made on newExpression; an
				// unchanged expression queues no command.
				if(!newExpression.equals(oldExpression)){
					EStructuralFeature fragment_expr =
						TablesPackage.eINSTANCE.getInformixExpressionFragment_Expression();	
					cmd.add(CommandFactory.INSTANCE.createSetCommand("reset expression", 
						m_editFragment, fragment_expr, newExpression));
					
				}
				
			}
			
		}
		
	}

}
