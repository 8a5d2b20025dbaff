/*
 * Collects one WHERE-clause condition (column, operator and value) into a WhereClauseObject from a
 * modal dialog. The operator combo's listener picks one of four panels in a StackLayout: a single
 * value, a BETWEEN pair, an IN table, or a combo of copybook 88 values. The 88 combo is shown when
 * the chosen column has an entry in hElementsWithValues. Value edits go through dialogChanged,
 * which builds the stored value from whichever panel is on top. The shared systemUpdating flag
 * makes listeners ignore changes the dialog makes to its own controls, and setTopControl turns on
 * only the visible panel's validation decorators before okPressed validates. The dialog also
 * serves as the IN table's content provider, label provider and cell modifier.
 */
package com.ibm.datatools.db2.cac.ui.providers.whereclause;

import com.ibm.datatools.cac.cobol.parser.Copybook88Element;
import com.ibm.datatools.cac.cobol.parser.CopybookElement;
import com.ibm.datatools.cac.common.ControlDecorationHandler;
import com.ibm.datatools.cac.common.ExtendedDialog;
import com.ibm.datatools.cac.common.FieldHandler;
import com.ibm.datatools.cac.common.IValidationRule;
import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.datatools.cac.common.ValidationMessage;
import com.ibm.datatools.db2.cac.internal.ui.util.ClassicConstants;
import com.ibm.datatools.db2.cac.internal.ui.util.TableCellEditor;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StackLayout;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;

public class WhereDialog extends ExtendedDialog  implements IStructuredContentProvider, ILabelProvider, ICellModifier{
	
		/**
		 * Number of InList rows created in the constructor, and the loop bound in processInList
		 * and checkInList, so the IN table always offers exactly this many rows.
		 */
		private final static int MAX_INLIST = 10;
		                        				
        private Composite valueComposite;
		private Composite composite1;
        private Composite composite2;
        private Composite composite3;
        private Composite composite4;
        private StackLayout stack;
        /**
         * Receives the column, operator and value as the user edits; getWhereObject hands it back
         * to the caller after the dialog closes.
         */
        private WhereClauseObject whereObj;
        private String [] colNames;

        private Combo colCombo;
        private Combo operatorCombo;
        private Text valuesText;
        private Text values2aText;
        private Text values2bText;
        private Combo valueCombo;
        
        private Table  valueTable;
        private Label valuesLabel;
        
        /**
         * Set to true around setText calls made by the dialog itself, so the value listeners and
         * dialogChanged return early instead of reacting to those changes or re-entering
         * themselves.
         */
        private boolean systemUpdating=false;
        private  TableViewer tableViewer;
        private  String[] columnNames = { Messages.WhereDialog_0 };

        private  CellEditor[] editors;

        /**
         * Maps a column name to its CopybookElement; a column found here gets the 88-value combo
         * panel instead of free text entry.
         */
        private Hashtable hElementsWithValues;
        /**
         * Maps each 88 combo item's text to its Copybook88Element; cleared and refilled whenever
         * an 88 column is chosen, and read by set88Element.
         */
        private Hashtable h88Elements = new Hashtable();
        private Copybook88Element sel88Element;
        
		/** This class is used to store the values of the "IN" list and could be easily expanded. */
		private class InList
		{
			/**
			 * Starts empty rather than null, so blank rows display as empty cells and are skipped
			 * by processInList.
			 */
			String value = "";
		}

		/**
		 * Vector of the values from the "IN" list values input table.
		 */
		private Vector vInList =  new Vector();
        
        /**
         * Constructor for the WhereDialog.
         * @param parentShell parent shell of this dialog.
         */
        public WhereDialog(Shell parentShell, String[] colNames, Hashtable hElementsWithValues, WhereClauseSelectionPage page) {
                super(parentShell);
            	setShellStyle(SWT.DIALOG_TRIM | SWT.RESIZE | SWT.APPLICATION_MODAL);
                this.colNames = colNames;
                whereObj = new WhereClauseObject(page);
                this.hElementsWithValues = hElementsWithValues;

        		// Runs for i = 1 to 10 inclusive, giving ten rows that match the 0..9 indices used
        		// later; rows are never added or removed afterwards.
        		for ( int i = 1; i <= MAX_INLIST ; i++ )
        		{
        			vInList.add(new InList());
        		}

        }

        /**
         * Builds the column and operator combos and then the four stacked value panels, showing
         * the single-value panel first. The value handlers are assigned here, and setTopControl
         * needs all five of them.
         */
        protected Control createDialogArea (Composite parent) {
        	
        	getShell().setText(Messages.WhereDialog_1);

                Composite parentComposite = new Composite(parent,SWT.NONE);
                GridData gd = new GridData(GridData.GRAB_HORIZONTAL | GridData.GRAB_VERTICAL | GridData.FILL_BOTH);
                parentComposite.setLayoutData(gd);
                GridLayout gl = new GridLayout();
                gl.marginHeight = convertVerticalDLUsToPixels(7);
                gl.marginWidth = convertHorizontalDLUsToPixels(7);
                gl.horizontalSpacing = convertHorizontalDLUsToPixels(4);

                parentComposite.setLayout(gl);

                // Composite for the column name and the operator
                Composite composite = new Composite(parentComposite, SWT.NONE);
                gd = new GridData(GridData.GRAB_HORIZONTAL | GridData.GRAB_VERTICAL | GridData.FILL_BOTH);
                gl = new GridLayout();
                gl.numColumns = 2;
                gl.verticalSpacing = 9;
                composite.setLayout(gl);
                composite.setLayoutData(gd);

                // column name
                Label label = new Label(composite, SWT.NONE);
                label.setText(Messages.WhereDialog_3);

                // combo for the column names
                colCombo = new Combo(composite, SWT.DROP_DOWN | SWT.READ_ONLY);
                colCombo.setTextLimit(8);
                colCombo.setItems(colNames);
                gd = new GridData(GridData.FILL_HORIZONTAL);
                colCombo.setLayoutData(gd);
                FieldHandler.createRequiredDecorator(getFieldHandler(),Messages.WHERE_DIALOG_COLUMN_REQ,colCombo);
                // Records the column first, so checkForElementWith88Value and the isCharCol checks
                // in the value listeners see the new column.
                colCombo.addModifyListener(new ModifyListener() {
                  public void modifyText(ModifyEvent e) {
  					String thisText = colCombo.getText();
  					whereObj.setColName(thisText);
                	systemUpdating = true;
                	systemUpdating = false;
					// The flag was just left false, so the 88 check always runs from here;
					// dialogChanged(false) never sets a value, because each of its branches needs
					// valChanged to be true.
					checkForElementWith88Value(thisText);
					dialogChanged(false);
                  }
              });
 
                // operator
                label = new Label(composite, SWT.NONE);
                label.setText(Messages.WhereDialog_4);

                // combo for the operators
                operatorCombo = new Combo(composite, SWT.DROP_DOWN | SWT.READ_ONLY);

                operatorCombo.setItems(WhereClauseObject.getOperators());

                gd = new GridData(GridData.FILL_HORIZONTAL);
                operatorCombo.setLayoutData(gd);
                FieldHandler.createRequiredDecorator(getFieldHandler(),Messages.WHERE_DIALOG_OPERATOR_REQ,operatorCombo);
                // Picks the panel from the chosen operator. The stored value is only rebuilt once
                // the user edits a field on the new panel, because dialogChanged(false) does not
                // set a value.
                operatorCombo.addModifyListener(new ModifyListener() {
                                public void modifyText(ModifyEvent e) {
                                	String op = operatorCombo.getText();
                                	whereObj.setOperator(op);
                                	systemUpdating = true;
                                	systemUpdating = false;
                                	// Operators that need no value clear the stored value, grey
                                	// out the single text field, and show the single-value panel.
                                	if (!whereObj.isValueNeeded()){
  										whereObj.setValue("");
                          			    valuesText.setEnabled(false);
                          			    valuesLabel.setEnabled(false);
                                		if(stack.topControl != composite1){
                                			setTopControl(composite1);
                                		}
   										// This must follow setTopControl, which turns
   										// value1Handler back on; otherwise the disabled empty
   										// field would still be reported as required.
   										value1Handler.setEnabled(false);
                                	}
                          	        else if (op.equals("BETWEEN") || op.equals("NOT BETWEEN")){
                          	        	if(stack.topControl != composite2)
                          	        		setTopControl(composite2);
                          	        }
                          	        else if (op.equals("IN") || op.equals("NOT IN")){
                          	        	if(stack.topControl != composite3)
                          	        		setTopControl(composite3);
                          	        }
                          	        else{
                          			    // Re-enables the field that a no-value operator may have
                          			    // disabled earlier.
                          			    valuesText.setEnabled(true);
                          			    valuesLabel.setEnabled(true);
										value1Handler.setEnabled(true);
                                		if(stack.topControl != composite1)
                                			setTopControl(composite1);
                          	        }
                                	dialogChanged(false);
                                }
                        });
                // composite for the stack layout
                valueComposite = new Composite(parentComposite,SWT.NONE);
                gd = new GridData(GridData.GRAB_HORIZONTAL | GridData.GRAB_VERTICAL | GridData.FILL_BOTH);
                valueComposite.setLayoutData(gd);
                // Only stack.topControl is visible, so the four panels share the same space and
                // setTopControl decides which one is shown.
                stack = new StackLayout();
                valueComposite.setLayout(stack);

                // composite for the any operators other than BETWEEN or IN
                composite1 = new Composite(valueComposite, SWT.NONE);
                
                GridLayout gridLayout = new GridLayout();
                gridLayout.marginHeight = convertVerticalDLUsToPixels(7);
                gridLayout.marginWidth = convertHorizontalDLUsToPixels(7);
                gridLayout.horizontalSpacing = convertHorizontalDLUsToPixels(4);
                gridLayout.numColumns = 2;
                gridLayout.verticalSpacing = 9;
                GridData data = new GridData(GridData.HORIZONTAL_ALIGN_FILL
                		| GridData.VERTICAL_ALIGN_FILL | GridData.GRAB_HORIZONTAL
                		| GridData.GRAB_VERTICAL);
                data.widthHint = 600;
                composite1.setLayoutData(data);
                composite1.setLayout(gridLayout);

                // value
                valuesLabel = new Label(composite1, SWT.NONE);
                valuesLabel.setText(Messages.WhereDialog_5);

                valuesText = new Text(composite1,SWT.SINGLE | SWT.BORDER);
                gd = new GridData (GridData.FILL_HORIZONTAL);
                valuesText.setLayoutData(gd);
               value1Handler = FieldHandler.createRequiredDecorator(getFieldHandler(),Messages.WHERE_DIALOG_VALUE_REQ,valuesText);
                // For non-character columns, the text is reformatted through formatNumber and the
                // caret is put back at its old index. systemUpdating guards the setText call,
                // which fires this listener again. dialogChanged(true) then stores the formatted
                // text when this panel is on top.
                valuesText.addModifyListener(new ModifyListener() {
                    public void modifyText(ModifyEvent e) {
                    	if (!systemUpdating) {
       						whereObj.setValue(valuesText.getText());
       						if (!whereObj.isCharCol()) {
       							systemUpdating = true;
           					    int position = valuesText.getCaretPosition();
           					    valuesText.setText(whereObj.formatNumber(valuesText.getText()));
           					    valuesText.setSelection(position);
       							systemUpdating = false;
       						}
        					dialogChanged(true);
                    	}
                      }
                  });

                // composite for the BETWEEN or NOT BETWEEN operator
                composite2 = new Composite(valueComposite, SWT.NONE);
                gridLayout = new GridLayout();
                gridLayout.marginHeight = convertVerticalDLUsToPixels(7);
                gridLayout.marginWidth = convertHorizontalDLUsToPixels(7);
                gridLayout.horizontalSpacing = convertHorizontalDLUsToPixels(4);
                gridLayout.numColumns = 2;
                gridLayout.verticalSpacing = 9;
                data = new GridData(GridData.HORIZONTAL_ALIGN_FILL
                        | GridData.VERTICAL_ALIGN_FILL | GridData.GRAB_HORIZONTAL
                        | GridData.GRAB_VERTICAL);
                composite2.setLayoutData(data);
                composite2.setLayout(gridLayout);
        


                // beginning values
                label = new Label(composite2, SWT.NONE);
                label.setText(Messages.WhereDialog_8);

                values2aText = new Text(composite2,SWT.SINGLE | SWT.BORDER);
                gd = new GridData (GridData.FILL_HORIZONTAL);
                values2aText.setLayoutData(gd);
               value2aHandler = FieldHandler.createRequiredDecorator(getFieldHandler(),Messages.WHERE_DIALOG_VALUE_REQ1,values2aText);
                // Same reformatting as the single-value field, but the value is not stored here;
                // dialogChanged(true) joins both fields, so 10 and 20 become "10 AND 20".
                values2aText.addModifyListener(new ModifyListener() {
                    public void modifyText(ModifyEvent e) {
                    	if (!systemUpdating) {
       						if (!whereObj.isCharCol()) {
       							systemUpdating = true;
           					    int position = values2aText.getCaretPosition();
           					    values2aText.setText(whereObj.formatNumber(values2aText.getText()));
           					    values2aText.setSelection(position);
       							systemUpdating = false;
       						}
        					dialogChanged(true);
                    	}
                      }
                  });
                
                // ending values
                label = new Label(composite2, SWT.NONE);
                label = new Label(composite2, SWT.NONE);
                label.setText(Messages.WhereDialog_9);
                label = new Label(composite2, SWT.NONE);
                label.setText(Messages.WhereDialog_10);

                values2bText = new Text(composite2,SWT.SINGLE | SWT.BORDER);
                gd = new GridData (GridData.FILL_HORIZONTAL);
                values2bText.setLayoutData(gd);
               value2bHandler = FieldHandler.createRequiredDecorator(getFieldHandler(),Messages.WHERE_DIALOG_VALUE_REQ2,values2bText);

                // Mirrors the start-value listener; an edit on either side rebuilds the whole
                // BETWEEN value.
                values2bText.addModifyListener(new ModifyListener() {
                    public void modifyText(ModifyEvent e) {
                    	if (!systemUpdating) {
       						if (!whereObj.isCharCol()) {
       							systemUpdating = true;
           					    int position = values2bText.getCaretPosition();
           					    values2bText.setText(whereObj.formatNumber(values2bText.getText()));
           					    values2bText.setSelection(position);
       							systemUpdating = false;
       						}
        					dialogChanged(true);
                    	}
                      }
                  });
                
                // composite for the IN or NOT IN operator
                composite3 = new Composite(valueComposite, SWT.NONE);
                gridLayout = new GridLayout();
                gridLayout.marginHeight = convertVerticalDLUsToPixels(7);
                gridLayout.marginWidth = convertHorizontalDLUsToPixels(7);
                gridLayout.horizontalSpacing = convertHorizontalDLUsToPixels(4);
                gridLayout.numColumns = 2;
                gridLayout.verticalSpacing = 9;
                data = new GridData(GridData.HORIZONTAL_ALIGN_FILL
                        | GridData.VERTICAL_ALIGN_FILL | GridData.GRAB_HORIZONTAL
                        | GridData.GRAB_VERTICAL);
                data.widthHint = 600;
                data.verticalSpan = 6;
                composite3.setLayoutData(data);
                composite3.setLayout(gridLayout);

                // IN list values
                label = new Label(composite3, SWT.NONE);
                label.setText(Messages.WhereDialog_13);


        		valueTable = new Table(composite3, SWT.SINGLE | SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION | SWT.BORDER);
        		
        			valueTable.setLinesVisible(true);
        			valueTable.setHeaderVisible(false);
               // Uses a custom rule rather than a required-field decorator, because the table has
               // no text of its own; the rule passes only when checkInList finds a non-blank row.
               value3Handler = FieldHandler.createDecorator(getFieldHandler(),Messages.WHERE_DIALOG_VALUE_REQ,valueTable,new ValueTableValidationRule());

                tableViewer	= new TableViewer(valueTable);

				gd = new GridData(GridData.FILL_BOTH);
				gd.horizontalSpan = 1;
				valueTable.setLayoutData(gd);


				TableColumn tc = new TableColumn(valueTable, SWT.NONE);
				tc.setAlignment(SWT.LEFT);
				tc.setResizable(true);
				tc.setWidth(300);

				// One editor for the single column; the viewer routes edits through this class's
				// getValue and modify, keyed by the property name in columnNames.
				editors = new CellEditor[] {new TableCellEditor(valueTable, SWT.NONE, tableViewer)};
				tableViewer.setColumnProperties(columnNames);
				tableViewer.setCellEditors(editors);
				tableViewer.setContentProvider(this);
				tableViewer.setLabelProvider(this);
				tableViewer.setCellModifier(this);
				tableViewer.setUseHashlookup(true);

				// getElements returns the InList objects themselves as rows, so cell edits change
				// vInList directly.
				tableViewer.setInput(vInList);
                
                // composite for the values made from the copybook list of 88 values
									composite4 = new Composite(valueComposite, SWT.NONE);
									gridLayout = new GridLayout();
									gridLayout.marginHeight = convertVerticalDLUsToPixels(7);
									gridLayout.marginWidth = convertHorizontalDLUsToPixels(7);
									gridLayout.horizontalSpacing = convertHorizontalDLUsToPixels(4);
									gridLayout.numColumns = 2;
									gridLayout.verticalSpacing = 9;
									data = new GridData(GridData.HORIZONTAL_ALIGN_FILL
										| GridData.VERTICAL_ALIGN_FILL | GridData.GRAB_HORIZONTAL
										| GridData.GRAB_VERTICAL);
									data.widthHint = 600;
									composite4.setLayoutData(data);
									composite4.setLayout(gridLayout);
									
								// value
									label = new Label(composite4, SWT.NONE);
									label.setText(Messages.WhereDialog_5);

										valueCombo = new Combo(composite4, SWT.DROP_DOWN | SWT.READ_ONLY);
								    	gd = new GridData(GridData.FILL_HORIZONTAL);
									    valueCombo.setLayoutData(gd);
							    		value4Handler = FieldHandler.createRequiredDecorator(getFieldHandler(),Messages.WHERE_DIALOG_VALUE_REQ,valueCombo);

										// Only records the chosen 88 element; dialogChanged(false)
										// stores nothing, so the where object's value stays empty
										// and the caller reads the choice through get88Element.
										valueCombo.addModifyListener(new ModifyListener() {
											public void modifyText(ModifyEvent event) {
												set88Element();
												dialogChanged(false);
											}
										});

                // Must come after all five handlers exist, since setTopControl disables every one
                // of them before enabling the ones for this panel.
                setTopControl(composite1);
      
               return parentComposite;
        }
        
        /**
         * Bring up a particular composite to the top of the stack.
         * Also, activate the validation decorator for the applicable composite controls.
         * @param composite
         */
        private void setTopControl(Composite composite) {
        	// layout() is needed for the StackLayout to show the new top control.
        	stack.topControl = composite;
        	valueComposite.layout();
			// Disables every decorator first, so hidden panels do not demand values, and then
			// enables only the shown panel's. Any composite other than the first three enables
			// value4Handler.
			disableValueHandlers();
			if (composite==composite1)
				value1Handler.setEnabled(true);
			else if (composite==composite2){
				value2aHandler.setEnabled(true);
				value2bHandler.setEnabled(true);
			}
			else if (composite==composite3)
				value3Handler.setEnabled(true);
			else
				value4Handler.setEnabled(true);
        }

		/** Populate the 88 Element Combo box with the 88 elements.
		 * 
		 * @param colName
		 */
		private void checkForElementWith88Value(String colName) {
		  // Returns at once while the dialog itself is updating controls, so the 88 list is not
		  // rebuilt during such an update.
		  if (systemUpdating) return;
          // An absent column gives null and leads to the fallback branch below.
          CopybookElement cbElement = (CopybookElement)hElementsWithValues.get(colName);
          if (cbElement != null)
          {
          	systemUpdating = true;
          	// The operator combo shows "=" to match the where object; its listener clears the flag
          	// and may switch panels, so both are set again after it.
          	operatorCombo.setText("=");
          	systemUpdating = true;
          	if (stack.topControl != composite4)
          		setTopControl(composite4);
          	// Sets the operator and an empty value directly on the where object, so an earlier
          	// value is dropped until an 88 entry is picked.
          	whereObj.setOperator("=");
          	whereObj.setValue("");
          	valueCombo.removeAll();
          	h88Elements.clear();
          	// Each item is shown as its long description minus the first two characters, and the
          	// same string is the map key. Duplicate descriptions add two combo items, but the map
          	// keeps only the last element put.
          	Iterator i = cbElement.getCopybookObjects().iterator();
          	while (i.hasNext())
          	{
          		Copybook88Element cb88Element = (Copybook88Element)i.next();
          		valueCombo.add(cb88Element.getLongDescription().substring(2));
          		h88Elements.put(cb88Element.getLongDescription().substring(2),cb88Element);
          	}
          	systemUpdating = false;
          }
          else
          {
              // A column without 88 values returns from the 88 panel to the single-value panel and
              // clears the value; if another panel is shown, it is left unchanged.
              if (stack.topControl == composite4) {
                setTopControl(composite1);
                whereObj.setValue("");
              }
          }
		}

		/**
		 * Copies text into the where object only when valChanged is true and only for the first
		 * three panels; the 88 panel has no branch here.
		 */
		private void dialogChanged(boolean valChanged) {
      	if (systemUpdating) return;
    
      	if (stack.topControl == composite1) {
          	if (valChanged)
          		whereObj.setValue(valuesText.getText());
      	}
      	else if (stack.topControl == composite2) {
      		if (valChanged)
      			whereObj.setValue(values2aText.getText()+" AND "+values2bText.getText());
      	}
      	else if (stack.topControl == composite3) {
      		if (valChanged) {
      			// Rebuilds the whole IN list from all rows after any single cell edit.
      			whereObj.setValue(processInList());
      		}
      	}
        }

		/**
		 * Process the "IN" value list entered by the user.
		 * @return comma separated list of values that were in use
		 */
		private String processInList()
		{
			// Trims each non-blank row and joins them with ", ": rows " A", "", "B " give "A, B".
			// If every row is blank, the result is an empty string.
			boolean firstInList = true;
			StringBuffer sb = new StringBuffer();
			for ( int i = 0; i < MAX_INLIST; i++ )
			{
				InList item = (InList) vInList.get(i);
				if (item.value!=null && item.value.trim().length() > 0)
				{
					if (!firstInList)
						sb.append(", ");
					else
						firstInList = false;
					sb.append(item.value.trim());
				}
			}
			return sb.toString();
		}

		/**
		 * Returns true at the first row holding non-whitespace text; this is what
		 * ValueTableValidationRule tests.
		 */
		private boolean checkInList() {
			for ( int i = 0; i < MAX_INLIST; i++ )
			{
				InList item = (InList) vInList.get(i);
				if (item.value!=null && item.value.trim().length() > 0) {
					return true;
				}
			}
			return false;
		}

        /**
         * Validates that the offset is an integer.
         * @param offset Value to be validated.
         * @return True if it's an integer; False otherwise.
         */
        private boolean isInteger(String offset) {
        	// Integer.parseInt rejects null, decimals and values beyond the int range, so "-5"
        	// gives true while "3.0" and "2147483648" give false.
        	try {
        		Integer.parseInt(offset);
        		return true;
        	}
        	catch (NumberFormatException ex) {
        		return false;
        	}
        }

       @Override
	protected void okPressed() {
    	   // The dialog stays open when validation of the enabled decorators fails.
    	   if (!getFieldHandler().validateInput()) return;

    	   super.okPressed();
       }
    /**
         * Returns the where clause object containing information to construct the
         * where clause.
         * @return WhereObject.
         */
	    public WhereClauseObject getWhereObject() {
	            return whereObj;
	    }

	    public void set88Element() {
	      // Does nothing unless the 88 panel is on top and an item is selected; in that case the
	      // previous sel88Element is kept.
	      if (stack.topControl != composite4 || valueCombo.getSelectionIndex() == -1) return;
	      sel88Element = (Copybook88Element)h88Elements.get(valueCombo.getItem(valueCombo.getSelectionIndex()));
	    }
	    
	    /**
	     * Null until an 88 entry has been selected while the 88 panel is shown.
	     */
	    public Copybook88Element get88Element() {
	      return sel88Element;
	    }

		/* (non-Javadoc)
		 * @see org.eclipse.jface.viewers.ICellModifier#canModify(java.lang.Object, java.lang.String)
		 */
		public boolean canModify(Object element, String property) {
			
			// Every IN row is editable regardless of the element or property.
			return true;
		}

		/* (non-Javadoc)
		 * @see org.eclipse.jface.viewers.ICellModifier#getValue(java.lang.Object, java.lang.String)
		 */
		public Object getValue(Object element, String property) {

			// Supplies the row's current text to the cell editor when editing starts.
			if(element==null)
				return "";
			return ((InList)element).value;
		}
		
		/* (non-Javadoc)
		 * @see org.eclipse.jface.viewers.ICellModifier#modify(java.lang.Object, java.lang.String, java.lang.Object)
		 */
		public void modify(Object element, String property, Object value) {
			// A null value from the editor leaves the row unchanged.
			if (value == null)
				return;

			// The viewer passes the TableItem here rather than the row, so the InList is taken
			// from its data.
			TableItem      item	= (TableItem)element;
			InList listEle 	= (InList) item.getData();
		
       		// Non-character columns store the formatNumber result, matching how the text fields
       		// format their input.
       		if (whereObj.isCharCol())
				listEle.value = (String)value;
       		else
       			listEle.value = whereObj.formatNumber((String)value);
			// refresh is what shows the new text, since isLabelProperty returns false.
			tableViewer.refresh();
			
			// Rebuilds the IN value, but only when the IN panel is on top.
			dialogChanged(true);
		}

		/* (non-Javadoc)
		 * @see org.eclipse.jface.viewers.IContentProvider#dispose()
		 */
		public void dispose() {
			
		}

		/* (non-Javadoc)
		 * @see org.eclipse.jface.viewers.IContentProvider#inputChanged(org.eclipse.jface.viewers.Viewer, java.lang.Object, java.lang.Object)
		 */
		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
			
		}

		/* (non-Javadoc)
		 * @see org.eclipse.jface.viewers.ILabelProvider#getImage(java.lang.Object)
		 */
		public Image getImage(Object element) {
			// Rows show text only.
			return null;
		}

		/* (non-Javadoc)
		 * @see org.eclipse.jface.viewers.ILabelProvider#getText(java.lang.Object)
		 */
		public String getText(Object element) {
			if(element==null)
				return "";
			// The label is the stored row value, which may differ from what was typed after
			// formatNumber.
			return ((InList)element).value;
		}

		/* (non-Javadoc)
		 * @see org.eclipse.jface.viewers.IBaseLabelProvider#addListener(org.eclipse.jface.viewers.ILabelProviderListener)
		 */
		public void addListener(ILabelProviderListener listener)
		{
		}

		/* (non-Javadoc)
		 * @see org.eclipse.jface.viewers.IBaseLabelProvider#isLabelProperty(java.lang.Object, java.lang.String)
		 */
		public boolean isLabelProperty(Object element, String property) {
			// Property changes never trigger a label update by themselves; modify refreshes the
			// viewer instead.
			return false;
		}

		/* (non-Javadoc)
		 * @see org.eclipse.jface.viewers.IBaseLabelProvider#removeListener(org.eclipse.jface.viewers.ILabelProviderListener)
		 */
		public void removeListener(ILabelProviderListener listener) {
			
		}

		/* (non-Javadoc)
		 * @see org.eclipse.jface.viewers.IStructuredContentProvider#getElements(java.lang.Object)
		 */
		public Object[] getElements(Object inputElement) {
				// Returns the live InList instances in order, which is what lets modify change
				// vInList through the table item data.
				return vInList.toArray();
		}

		 /**
		 * Register the infopop help for the dialog controls.
		 */
		@Override
		protected void initializeBounds() {
		// Bounds are set up first, then the help context is registered on the shell's child
		// controls with the same id that getHelpId returns.
		super.initializeBounds();
		  ClassicConstants.setInfopopHelp(getShell().getChildren(), "where_crit");  //$NON-NLS-1$
		}
		
		public String getHelpId()
		{
			// Must match the id registered in initializeBounds.
			return "where_crit"; //$NON-NLS-1$
		}



		/**
		 * Called by setTopControl before it enables the decorators of the chosen panel; it
		 * requires every handler to have been created.
		 */
		protected void disableValueHandlers() {
			  value1Handler.setEnabled(false);
			  value3Handler.setEnabled(false);
			  value2aHandler.setEnabled(false);
			  value2bHandler.setEnabled(false);
			  value4Handler.setEnabled(false);

		}

		/**
		 * Assigned in createDialogArea and null until then, so setTopControl and
		 * disableValueHandlers must not run before the dialog area is built.
		 */
		protected ControlDecorationHandler value1Handler;
		protected ControlDecorationHandler value2aHandler;
		protected ControlDecorationHandler value2bHandler;
		protected ControlDecorationHandler value3Handler;
		protected ControlDecorationHandler value4Handler;
		
		/**
		 * Attached to the IN table through value3Handler. It returns a message when the list is
		 * empty and null when validation passes, reading vInList through the enclosing dialog.
		 */
		class ValueTableValidationRule implements IValidationRule
		{
	      public ValidationMessage validateText(String text) {
	          // Passes when any row holds a non-blank value; the text argument is ignored.
	          if (!checkInList())
	            return new ValidationMessage(Messages.WHERE_DIALOG_VALUE_REQ);
	          else return null;
	      } 			
		}

}
