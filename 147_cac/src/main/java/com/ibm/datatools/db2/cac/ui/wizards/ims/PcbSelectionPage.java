/*
 * Builds the wizard page where the user picks how a PCB is selected: by verification, by PCB
 * prefix, by one to five names, or by up to ten number ranges. Four radio buttons call
 * updateSelectionMethod, which records the SelectionMethodType, raises one of four stacked groups
 * and enables at most the validation decorator of that group. Every field edit and every method
 * switch goes through dialogChanged, which recomputes page completion through the shared
 * FieldHandler and then cleans up the edited field. Validation is suppressed while the controls
 * are built and stays so until setVisible is first called, and the wizard reads the chosen values
 * back through the public getters.
 */
package com.ibm.datatools.db2.cac.ui.wizards.ims;

import com.ibm.datatools.cac.common.ControlDecorationHandler;
import com.ibm.datatools.cac.common.FieldHandler;
import com.ibm.datatools.cac.common.IValidationRule;
import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.datatools.cac.common.ValidationMessage;
import com.ibm.datatools.cac.common.WizardPageWithHelp;
import com.ibm.datatools.db2.cac.internal.ui.util.ClassicConstants;
import com.ibm.db.models.db2.cac.SelectionMethodType;

import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StackLayout;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class PcbSelectionPage extends WizardPageWithHelp{

	/**
	 * Starts as verification, matching the radio button selected by default; dialogChanged
	 * switches on its getValue().
	 */
	private SelectionMethodType selectionMethodType = null;
	private Button verificationButton = null,prefixButton = null,
	nameButton = null,numberButton = null;
	private Text pcbPrefixText = null;
	/**
	 * Five name fields, of which only index 0 is required.
	 */
	private Text[] pcbNameText = null;
	/**
	 * Start values of the ten number ranges, each limited to four characters.
	 */
	private Text[] pcbNumberText1 = null;
	/**
	 * End values of the ranges; each starts read-only and is made editable only by
	 * PCBNumberValidationRule, once its start value lies from 2 to 2499.
	 */
	private Text[] pcbNumberText2 = null;
	private Composite containerCriteria = null;
	private StackLayout layout = null;
	/**
	 * Indexed like the selection types; group[0] is created empty because verification needs no
	 * criteria.
	 */
	private Group[] group = null;
	/**
	 * The three handlers are toggled so that at most the one for the shown panel is enabled;
	 * disableAllHandlers tolerates any that are still null.
	 */
	ControlDecorationHandler pcbNumberGroupHandler;
	ControlDecorationHandler pcbPrefixHandler;
	ControlDecorationHandler pcbNameHandler;
	public static final String REQUIRED_MARKER = " *";
	
	public PcbSelectionPage(String helpId) {
		super("TableDBDWizardThirdPage", helpId);
		setTitle(Messages.TableDBDWizardThirdPage_1);
		setDescription(Messages.TableDBDWizardThirdPage_2);
	}
	
	public void createControl(Composite parent) {
		// Validation is switched off before any widget exists so that building and filling the
		// fields raises no messages; setVisible switches it back on.
		getFieldHandler().suppressValidation(true);
		getFieldHandler().setForceFocus(false);
		Composite container = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		layout.verticalSpacing = 15;
		layout.marginRight += 16;
		container.setLayout(layout);
		createPcbSelectionMethodControl(container);
		createPcbSelectionCriteriaControl(container);
		setControl(container);
	}
	
	private void createPcbSelectionMethodControl(Composite container){
		Group group = new Group(container, SWT.NONE);
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		GridLayout gl = new GridLayout();
		gl.numColumns = 4;
		gl.makeColumnsEqualWidth = true;
		group.setLayout(gl);
		group.setLayoutData(gd);
		group.setText(Messages.TableDBDWizardThirdPage_3);
		group.setFont(container.getFont());
		
		
		verificationButton = new Button(group, SWT.RADIO | SWT.LEFT);
		verificationButton.setText(Messages.TableDBDWizardThirdPage_4);
		// The verification button is preselected and the type set to match, so the page has a
		// method before the user clicks anything.
		verificationButton.setSelection(true);
		this.selectionMethodType = SelectionMethodType.VERIFICATION_LITERAL;
		
		// selection types: 0 verification, 1 PCB prefix, 2 name, 3 number
		verificationButton.addSelectionListener(new SelectionAdapter(){
			public void widgetSelected(SelectionEvent e) {
				updateSelectionMethod(0);
			}
		});
		
		prefixButton = new Button(group, SWT.RADIO | SWT.LEFT);
		prefixButton.setText(Messages.TableDBDWizardThirdPage_5);
		prefixButton.addSelectionListener(new SelectionAdapter(){
			public void widgetSelected(SelectionEvent e) {
				updateSelectionMethod(1);
			}
		});
		
		nameButton = new Button(group, SWT.RADIO | SWT.LEFT);
		nameButton.setText(Messages.TableDBDWizardThirdPage_6);
		nameButton.addSelectionListener(new SelectionAdapter(){
			public void widgetSelected(SelectionEvent e) {
				updateSelectionMethod(2);
			}
		});
		
		numberButton = new Button(group, SWT.RADIO | SWT.LEFT);
		numberButton.setText(Messages.TableDBDWizardThirdPage_7);
		numberButton.addSelectionListener(new SelectionAdapter(){
			public void widgetSelected(SelectionEvent e) {
				updateSelectionMethod(3);
			}
		});
	}
	
	private void createPcbSelectionCriteriaControl(Composite container){
		containerCriteria = new Composite(container, SWT.NONE);
		GridLayout gridlayout = new GridLayout();
		gridlayout.numColumns = 1;
		containerCriteria.setLayout(gridlayout);
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		containerCriteria.setLayoutData(gd);
		
		// The criteria area is a StackLayout over four groups; only topControl is shown, and
		// updateSelectionMethod moves it.
		layout = new StackLayout();
		containerCriteria.setLayout(layout);
		group = new Group[4];
		
		for(int i=0; i<4; i++){
			group[i] = new Group(containerCriteria, SWT.NONE);
			gd = new GridData(GridData.FILL_HORIZONTAL);
			GridLayout gl = new GridLayout();
			// The number group has four columns for label, start field, dash and end field; the
			// others have two, for label and field.
			if (i==3){
				gl.numColumns = 4;	
			} else{
				gl.numColumns = 2;
				gl.marginRight += 16;				
			}
			group[i].setLayout(gl);
			group[i].setLayoutData(gd);
			group[i].setText(Messages.TableDBDWizardThirdPage_8);
			group[i].setFont(containerCriteria.getFont());
			if (i == 1){
				createPcbPrefixPanel(group[i]);
			}else if (i == 2){
				createPcbNamePanel(group[i]);
			}else if (i == 3){
				createPcbNumberPanel(group[i]);
				
				// This decorator watches the whole number group rather than one field, and
				// PCBNumberValidationRule reads all twenty fields itself.
				pcbNumberGroupHandler = FieldHandler.createDecorator(getFieldHandler(), Messages.TableDBDWizardThirdPage_11,
						group[3], new PCBNumberValidationRule());
						
			}
		}
		layout.topControl = containerCriteria;
	}

	/**
	 * Order matters: all decorators are disabled first and then the one for the new panel is
	 * enabled, so the revalidation in dialogChanged counts only fields the user can see. A type
	 * outside 0 to 3 changes nothing but still relayouts and revalidates.
	 */
	protected void updateSelectionMethod(int type){
		disableAllHandlers();
		switch (type){
		case 0:
			this.selectionMethodType = SelectionMethodType.VERIFICATION_LITERAL;
			layout.topControl = containerCriteria;
			break;
		case 1:
			this.selectionMethodType = SelectionMethodType.PCBPREFIX_LITERAL;
			layout.topControl = group[1];
			pcbPrefixHandler.setEnabled(true);
			break;
		case 2:
			this.selectionMethodType = SelectionMethodType.NAME_LITERAL;
			layout.topControl = group[2];
			pcbNameHandler.setEnabled(true);
			break;
		case 3:
			this.selectionMethodType = SelectionMethodType.NUMBER_LITERAL;
			layout.topControl = group[3];
			pcbNumberGroupHandler.setEnabled(true);
			break;
		}
		// The relayout is what makes the StackLayout show the new topControl.
		containerCriteria.layout();
		// Null is passed because no particular field was edited, so validateEntry returns at once.
		dialogChanged(null);
	}
	protected void disableAllHandlers(){
		if (pcbNumberGroupHandler != null){
			pcbNumberGroupHandler.setEnabled(false);
		}
		if (pcbPrefixHandler != null){
			pcbPrefixHandler.setEnabled(false);
		}
		if (pcbNameHandler != null){
			pcbNameHandler.setEnabled(false);
		}
	}
	/**
	 * Driven by the stored type instead of a button index; used by setVisible when the page is
	 * shown again. Verification enables no decorator.
	 */
	protected void enableHandlersBasedOnSelection(){
		disableAllHandlers();
		if (selectionMethodType.equals(SelectionMethodType.PCBPREFIX_LITERAL)){
			pcbPrefixHandler.setEnabled(true);
		}else if (selectionMethodType.equals(SelectionMethodType.NAME_LITERAL)){
			pcbNameHandler.setEnabled(true);
		}else if (selectionMethodType.equals(SelectionMethodType.NUMBER_LITERAL)){
			pcbNumberGroupHandler.setEnabled(true);
		}
	}
	private void createPcbPrefixPanel(Group group){

		// The first two labels are blank fillers for the first row of the two-column grid; only
		// the third gets the caption.
		Label label = new Label(group, SWT.NONE);
		label = new Label(group, SWT.NONE);
		label = new Label(group, SWT.NONE);
		
		label.setText(Messages.TableDBDWizardThirdPage_0);
		
		pcbPrefixText = new Text(group, SWT.BORDER | SWT.SINGLE);
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		pcbPrefixText.setLayoutData(gd);
		pcbPrefixText.setTextLimit(7);
		// The required decorator reports an empty prefix while prefix mode is enabled.
		pcbPrefixHandler = FieldHandler.createRequiredDecorator(
				getFieldHandler(), Messages.TableDBDWizardThirdPage_13,
				pcbPrefixText);
		
		// Each keystroke revalidates and, in prefix mode, cleans the text through validateEntry.
		pcbPrefixText.addModifyListener(new ModifyListener(){
			public void modifyText(ModifyEvent e) {
				dialogChanged(pcbPrefixText);
			}
		});
	}
	
	private void createPcbNamePanel(Group group){
		
		GridData gd = null;
		Label label = new Label(group, SWT.NONE);
		label = new Label(group, SWT.NONE);
		pcbNameText = new Text[5];

		for (int i=0; i<5; i++){
			// The loop index is copied into a final local so each listener refers to its own
			// field.
			final int index = i;
			label = new Label(group, SWT.NONE);
			//properly align the control labels and the fields
			String prefix = ""; //$NON-NLS-1$
			// Only the first name is required and gets the marker; the other labels are shifted to
			// line up with it.
			if (i == 0) {
				prefix = REQUIRED_MARKER;
			} else {
				FieldHandler.adjustForRequiredAlignment(label);
			}
			// Captions are numbered from 1, so the field at index 0 binds the argument "1".
			label.setText(prefix + NLS.bind(Messages.TableDBDWizardThirdPage_9,
					new Object [] {(new Integer(i+1)).toString() }));
			pcbNameText[i] = new Text(group, SWT.BORDER | SWT.SINGLE);
			gd = new GridData(GridData.FILL_HORIZONTAL);
			pcbNameText[i].setLayoutData(gd);
			pcbNameText[i].setTextLimit(8);
			if (i==0){
				pcbNameHandler = FieldHandler.createRequiredDecorator(
						getFieldHandler(),
						Messages.TableDBDWizardThirdPage_14,
						pcbNameText[0]);				
			}
			pcbNameText[i].addModifyListener(new ModifyListener(){
				public void modifyText(ModifyEvent e) {
					dialogChanged(pcbNameText[index]);
				}
			});
		}
	}

	private void createPcbNumberPanel(Group group){
		
		GridData gd = null;
		Label label = null;
		// Four blank labels fill the first row of the four-column grid.
		for(int i=0; i<4; i++){
			label = new Label(group, SWT.NONE);
		}
		pcbNumberText1 = new Text[10];
		pcbNumberText2 = new Text[10];
		
		for (int i=0; i<10; i++){
			final int index = i;
			label = new Label(group, SWT.NONE);
			//properly align the control labels and the fields
			String prefix = ""; //$NON-NLS-1$
			if (i == 0) {
				prefix = REQUIRED_MARKER;
			} else {
				FieldHandler.adjustForRequiredAlignment(label);
			}
			label.setText(prefix + 
			NLS.bind(Messages.TableDBDWizardThirdPage_10,
					new Object [] {(new Integer(i+1)).toString() }));
			pcbNumberText1[i] = new Text(group, SWT.BORDER | SWT.SINGLE);
			gd = new GridData(GridData.FILL_HORIZONTAL);
			pcbNumberText1[i].setLayoutData(gd);
			pcbNumberText1[i].setTextLimit(4);
			pcbNumberText1[i].addModifyListener(new ModifyListener(){
				public void modifyText(ModifyEvent e) {
					// Each edited number is passed to ClassicConstants.validateDigitNumbers before
					// the page is revalidated.
					ClassicConstants.validateDigitNumbers(pcbNumberText1[index]);
					dialogChanged(pcbNumberText1[index]);
				}
				
			});
			
			label = new Label(group, SWT.NONE);
			label.setText("-"); //$NON-NLS-1$
			pcbNumberText2[i] = new Text(group, SWT.BORDER | SWT.SINGLE);
			gd = new GridData(GridData.FILL_HORIZONTAL);
			pcbNumberText2[i].setLayoutData(gd);
			pcbNumberText2[i].setTextLimit(4);
			// End fields start read-only; PCBNumberValidationRule unlocks them.
			pcbNumberText2[i].setEditable(false);
			pcbNumberText2[i].addModifyListener(new ModifyListener(){
				public void modifyText(ModifyEvent e) {
					ClassicConstants.validateDigitNumbers(pcbNumberText2[index]);
					dialogChanged(pcbNumberText2[index]);
				}
			});
			
		}
	}
	
	private void dialogChanged(Text text){
		
		// Completion is recomputed from the enabled decorators before the edited field is touched.
		setPageComplete(getFieldHandler().validateInput());
		
		// 1 PCB prefix, 2 name, 3 number
		switch (this.selectionMethodType.getValue()){
		case 1:
			validateEntry(text);
			break;
		case 2:
			validateEntry(text);
			break;
		case 3:
			// In number mode the first end field is locked again whenever the first start value is
			// empty.
			if (pcbNumberText1[0].getText().trim().length() == 0){
				pcbNumberText2[0].setEditable(false);
			}
			break;
		default:
			break;
		}
	}
	

	/**
	 * Keeps only letters, digits, '$', '#' and '@' and upper-cases the result, so "ab-c" becomes
	 * "ABC". The text is rewritten only when it differs. The setText call fires the modify
	 * listener again, and that second pass ends the cycle because it finds nothing to change. The
	 * caret is then put back at its old offset.
	 */
	protected void validateEntry(Text text){
		if (text == null){
			return;
		}
		String s = text.getText();
			StringBuffer sb = new StringBuffer();
			if (s.length() > 0) {
				for (int i = 0; i < s.length(); i++) {
					char sChar = s.charAt(i);
					if (Character.isLetterOrDigit(sChar) || sChar == '$'
							|| sChar == '#' || sChar == '@') {
							sb.append(sChar);
					}
				}
				if (!s.equals(sb.toString().toUpperCase())) {
					int position = text.getCaretPosition();
					text.setText(sb.toString().trim().toUpperCase());
					text.setSelection(position);
				}
			}
	}
	
	public boolean canFlipToNextPage(){
		// Next is offered only when the last validation marked the page complete.
		return isPageComplete();
	}
	
	public void setVisible(boolean visible){
		// Showing the page re-enables the decorator for the current method and revalidates; the
		// suppression from createControl is lifted on the first call, whether showing or hiding.
		if (visible){
			enableHandlersBasedOnSelection();
			dialogChanged(null);			
		}
		getFieldHandler().suppressValidation(false);
		super.setVisible(visible);
	}
	
	public Text[] getPcbNameText() {
		return pcbNameText;
	}
	public Text[] getPcbNumberText1() {
		return pcbNumberText1;
	}
	public Text[] getPcbNumberText2() {
		return pcbNumberText2;
	}
	public Text getPcbPrefixText() {
		return pcbPrefixText;
	}
	public SelectionMethodType getSelectionMethodType() {
		return selectionMethodType;
	}
	public Button getNameButton() {
		return nameButton;
	}
	public Button getNumberButton() {
		return numberButton;
	}
	public Button getPrefixButton() {
		return prefixButton;
	}
	public Button getVerificationButton() {
		return verificationButton;
	}	
	/**
	 * Checks the ten ranges in order and returns the first problem, or null when every filled row
	 * passes. It ignores its text argument, reads the fields directly and, as a side effect, locks
	 * or unlocks end fields.
	 */
	class PCBNumberValidationRule implements IValidationRule{

		public ValidationMessage validateText(String text) {
		
			// The first start value is required; while it is empty, the first end field stays
			// locked.
			if (pcbNumberText1[0].getText().trim().length() == 0){
				pcbNumberText2[0].setEditable(false);
				return new ValidationMessage(Messages.TableDBDWizardThirdPage_15);
			}
			if (pcbNumberText1 == null || pcbNumberText2 == null){
				return null;
				}
			for (int i=0; i<10; i++){
				if (pcbNumberText1[i].getText().trim().length() > 0){
					int size1 = Integer.parseInt(
							pcbNumberText1[i].getText().trim());
					// A start value must lie from 2 to 2500; for example, 1 or 3000 returns the
					// range message and locks that end field.
					if (size1<2 || size1>2500){
						pcbNumberText2[i].setEditable(false);
						return new ValidationMessage(Messages.TableDBDWizardThirdPage_16);
					}else{
						pcbNumberText2[i].setEditable(true);
					}
					
					// A start of 2500 leaves no room for a larger end, so the end field is cleared
					// and locked.
					if (size1 == 2500){
						if (pcbNumberText2[i].getText().trim().length() > 0){
							pcbNumberText2[i].setText(""); //$NON-NLS-1$
						}
						pcbNumberText2[i].setEditable(false);
					}else{
						pcbNumberText2[i].setEditable(true);
					}
					
					if (pcbNumberText2[i].getText().trim().length() > 0){
						int size2 = Integer.parseInt(
								pcbNumberText2[i].getText().trim());
						// The end must be greater than the start and at most 2500; for example,
						// start 10 and end 10 in the first row returns the message bound with "1".
						if (size2 <= size1){
							return new ValidationMessage(
									NLS.bind(Messages.TableDBDWizardThirdPage_11,
									new Object[] {
										(new Integer(i+1)).toString()
									}));
						}
						if (size2 > 2500){
							return new ValidationMessage(Messages.TableDBDWizardThirdPage_16);
						}
					}
				}else{
					// A row without a start value keeps its end field locked, and the loop goes on
					// to check later rows.
					pcbNumberText2[i].setEditable(false);
				}
				
			}
			return null;
		}
	}
}
