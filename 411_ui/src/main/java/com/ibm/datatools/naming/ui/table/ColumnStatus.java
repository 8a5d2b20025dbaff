package com.ibm.datatools.naming.ui.table;

import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeCommand;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.naming.ui.commands.NamingModelCommandFactory;
import com.ibm.datatools.naming.ui.util.resources.NamingUIResources;
import com.ibm.db.models.naming.StatusType;
import com.ibm.db.models.naming.SynonymGroup;
import com.ibm.db.models.naming.Word;

import java.util.List;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ComboBoxCellEditor;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

/**
 * This class is used as a column object for the Words view of naming.
 */
public class ColumnStatus extends AbstractColumn {
  /**
   * Column header text.
   */
  private static final String HEADER = NamingUIResources.COM_IBM_DATATOOLS_NAMING_STATUS;

  /**
   * Column label text.
   */
  private static final String LABEL = NamingUIResources.COM_IBM_DATATOOLS_NAMING_STATUS_LABEL;

  /**
   * Property id.
   */
  private static final String PROPERTY_ID = "STATUS";

  /**
   * This is the default value for this column.
   */
  public static final StatusType DEFAULT_VALUE = StatusType.CANDIDATE_LITERAL;

  /**
   * Values for this column.
   */
  public static final String[] VALUES;
  
  /**
   * Title of the confirmation dialog shown when a second standard synonym is chosen.
   */
  private static final String CONFIRMATION_STANDARD_TITLE = NamingUIResources.CONFIRMATION_MULTIPLE_STANDARD_SYNONYMS_TITLE;

  static {
    // VALUES is indexed by each literal's getValue(), so the values must run densely from 0 to
    // size-1 or this array overflows or leaves gaps.
    VALUES = new String[StatusType.VALUES.size()];
    StatusType status;

    for (int i = 0; i < StatusType.VALUES.size(); i++) {
      status = ((StatusType) StatusType.VALUES.get(i));
      VALUES[status.getValue()] = status.getName();
    }
  }
  
  /**
   * Constructor of this class.
   * @param parent - {Shell}
   */
  public ColumnStatus(final Shell parent) {
    super(parent);
  }
  
  /**
   * Returns the CellEditor for this column for the given composite,
   * initialize it and return it.
   * 
   * @param composite
   *          the parent composite
   * @return the cell editor
   */
  public CellEditor getCellEditor(Composite composite) {
    // The combo editor works with indexes into VALUES, so getValue and modify exchange Integer
    // positions rather than StatusType objects.
    return new ComboBoxCellEditor(composite, VALUES, 8388616);
  }
  
  /**
   * Returns the edit header text for this column.
   * 
   * @return the column header text
   */
  public String getColumnHeaderText() {
	return HEADER;
  }
  
  /**
   * Returns the label text for this column.
   * 
   * @return the column label text
   */
  public String getLabelText() {
    return LABEL;
  }
  
  /**
   * Returns the column property id for this column.
   * 
   * @return String the column property id
   */
  public String getColumnPropertyID() {
    return PROPERTY_ID;
  }

  /**
   * Gets the column text.
   * 
   * @param element
   *          the element
   * @return String the column text
   */
  public String getColumnText(final Object element) {
    Integer value = (Integer) this.getValue(element);
    // getValue always returns an index that is valid in StatusType.VALUES, and it lines up with
    // VALUES only while list position equals getValue().
    return VALUES[value.intValue()];
  }

  /**
   * Retrieve and return the column value for this element.
   * 
   * @param element
   *          the element
   * @return the column value
   */
  public Object getValue(Object element) {
    if (!(element instanceof Word)) {
      // Non-Word rows and Words with no status or an unknown status all show the default,
      // candidate.
      return new Integer(StatusType.VALUES.indexOf(DEFAULT_VALUE));
    } else {
      StatusType value = ((Word) element).getStatus();
      if (value == null) {
        return new Integer(StatusType.VALUES.indexOf(DEFAULT_VALUE));
      } else {
        if (StatusType.VALUES.contains(value)) {
          return new Integer(StatusType.VALUES.indexOf(value));
        }
        return new Integer(StatusType.VALUES.indexOf(DEFAULT_VALUE));
      }
    }
  }

  /**
   * Modify the column value for this element.
   * 
   * @param element
   *          the element
   * @param value
   *          the column value
   */
  public void modify(final Object element, final Object value) {
    if ((element == null) || (value == null)) {
      return;
    }
    if (element instanceof Word && value instanceof Integer) {
      Word word = (Word) element;
      int selectionIndex = ((Integer) value).intValue();
      // An index outside the list, such as -1 when the combo text matches no entry, is ignored.
      if (selectionIndex < 0 || selectionIndex >= StatusType.VALUES.size()) {
        return;
      }

      StatusType newValue = (StatusType) StatusType.VALUES
          .get(selectionIndex);

      // If the status is unchanged, no command is created, which keeps empty undo entries off the
      // stack and avoids the confirmation dialog.
      if (word.getStatus().equals(newValue)) {        
        return;
      }    
      
      /* Case 1: No standard is selected for Status */
      if (!(newValue).equals(StatusType.STANDARD_LITERAL)) {
        // A status other than standard needs no check against the synonym group and is applied
        // directly.
        IDataToolsCommand result = getCommandFactory().createModifyStatusCommand(word, newValue);
        if (result != null)
          execute(result);  
        
        return;
      }
      
      /* Case 2: Standard is selected for Status*/
      if ((newValue).equals(StatusType.STANDARD_LITERAL)) {
        // Both status changes are put into one composite so that a single undo restores both
        // words.
        DataToolsCompositeCommand command = new DataToolsCompositeCommand(NamingModelCommandFactory.COMMAND_LABEL_MODIFY_STATUS);
          
        // Get an existing standard synonym in the same synonym group.
        Word existingSyn = getExistingStandardSynonym(word);
        
        // Only one standard word is allowed per synonym group; if another exists, it is demoted to
        // accepted once the user confirms.
        if (existingSyn != null) {

          // Display the confirmation dialog box.
          String message = NLS.bind(NamingUIResources.CONFIRMATION_MULTIPLE_STANDARD_SYNONYMS_MESSAGE, new String[] {
              StatusType.STANDARD_LITERAL.getName(),
              existingSyn.getName(),
              StatusType.ACCEPTED_LITERAL.getName()
          });
          boolean bYes = MessageDialog.openConfirm(getShell(), CONFIRMATION_STANDARD_TITLE, message);

          // On cancel neither word changes.
          if (!bYes) {
            return;
          } else {
            // The demotion is composed before the promotion, so the group never has two standard
            // words within the command.
            IDataToolsCommand result = getCommandFactory().createModifyStatusCommand(existingSyn, StatusType.ACCEPTED_LITERAL);
            
            if (result != null) {
              command.compose(result);    
            }
          }
        }
          
        IDataToolsCommand result = getCommandFactory().createModifyStatusCommand(word, newValue);
        if (result != null)
          command.compose(result);
        
        // The composite runs only if at least one of its commands was created.
        if (!command.isEmpty())
          execute(command);
        return;
      }     
    }
  }
  
  /**
   * This method finds the existing Standard synonym in the synonym group
   * to which the given word belongs.
   * @param word - {Word} Word to be searched in the Synonym Group
   */
  private static Word getExistingStandardSynonym(final Word word) {

    // Returns the first other Word in the group whose status is standard, or null when the word
    // has no group.
    SynonymGroup synonymGroup = word.getSynonymGroup();

    if ((synonymGroup == null) || (synonymGroup.getWords() == null)) {
      return null;
    }

    List synonyms = synonymGroup.getWords();

    for (int i = 0; i < synonyms.size(); i++) {
      if (synonyms.get(i) instanceof Word) {
        Word tempWord = (Word) synonyms.get(i);
        
        // 2 is the value of the standard status
        if (tempWord.getStatus().getValue() == 2) {      
          // The edited word itself is skipped, so it is never counted as its own conflict.
          if (!tempWord.equals(word)) {
            return tempWord;
          }              
        }
      }
    }
    return null;
  }
}
