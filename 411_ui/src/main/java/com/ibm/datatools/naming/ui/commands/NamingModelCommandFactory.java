package com.ibm.datatools.naming.ui.commands;

import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeCommand;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.naming.ui.util.ModelHelper;
import com.ibm.datatools.naming.ui.util.resources.NamingUIResources;
import com.ibm.datatools.project.internal.ui.explorer.providers.content.node.NamingModel;
import com.ibm.db.models.naming.ClassType;
import com.ibm.db.models.naming.Glossary;
import com.ibm.db.models.naming.NamingModelFactory;
import com.ibm.db.models.naming.NamingStandard;
import com.ibm.db.models.naming.StatusType;
import com.ibm.db.models.naming.SynonymGroup;
import com.ibm.db.models.naming.Word;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.ui.IWorkbenchPage;

/**
 * This command factory contains commands that operate on a Naming Model
 */
public class NamingModelCommandFactory extends CommandFactory {

    public static final String COMMAND_LABEL_ADD_REFERENCED_WORDS = NamingUIResources.datatools_naming_ui_ADD_REFERENCED_WORDS;
    public static final String COMMAND_LABEL_ADD_RELATED_WORDS = NamingUIResources.datatools_naming_ui_ADD_RELATED_WORDS;
    public static final String COMMAND_LABEL_ADD_SYNONYMS = NamingUIResources.datatools_naming_ui_ADD_SYNONYMS;
    public static final String COMMAND_LABEL_MOVE_GLOSSARY = NamingUIResources.datatools_naming_ui_MOVE_GLOSSARY;
    public static final String COMMAND_LABEL_MOVE_WORD = NamingUIResources.datatools_naming_ui_MOVE_WORD;
    public static final String COMMAND_LABEL_CHANGE_REPLACED_BY_WORD = NamingUIResources.datatools_naming_ui_CHANGE_REPLACED_BY_WORD;
    public static final String COMMAND_LABEL_CLEAR_REPLACED_BY_WORD = NamingUIResources.datatools_naming_ui_CLEAR_REPLACED_BY_WORD;
    public static final String COMMAND_LABEL_DELETE_WORD = NamingUIResources.TOOLTIP_DELETE_WORD;
    public static final String COMMAND_LABEL_DELETE_WORDS = NamingUIResources.TOOLTIP_DELETE_MULTI_WORDS;
    public static final String COMMAND_LABEL_DELETE_GLOSSARIES = NamingUIResources.TOOLTIP_DELETE_MULTI_GLOSSARIES;
    public static final String COMMAND_LABEL_DELETE_GLOSSARY = NamingUIResources.TOOLTIP_DELETE_GLOSSARY;
    public static final String COMMAND_LABEL_MODIFY_ABBREVIATION = NamingUIResources.datatools_naming_ui_MODIFY_ABBREVIATION;
    public static final String COMMAND_LABEL_MODIFY_ABSTRACT = NamingUIResources.datatools_naming_ui_MODIFY_ABSTRACT;
    public static final String COMMAND_LABEL_MODIFY_ALT_ABBREVIATION = NamingUIResources.datatools_naming_ui_MODIFY_ALT_ABBREVIATION;
    public static final String COMMAND_LABEL_MODIFY_EXAMPLE = NamingUIResources.datatools_naming_ui_MODIFY_EXAMPLE;
    public static final String COMMAND_LABEL_MODIFY_MODIFIER = NamingUIResources.datatools_naming_ui_MODIFY_MODIFIER;
    public static final String COMMAND_LABEL_MODIFY_NAME = NamingUIResources.datatools_naming_ui_MODIFY_NAME;
    public static final String COMMAND_LABEL_MODIFY_STATUS = NamingUIResources.datatools_naming_ui_MODIFY_STATUS;
    public static final String COMMAND_LABEL_MODIFY_TYPE = NamingUIResources.datatools_naming_ui_MODIFY_TYPE;
    public static final String COMMAND_LABEL_MODIFY_USAGE = NamingUIResources.datatools_naming_ui_MODIFY_USAGE;
    public static final String COMMAND_LABEL_NEW_GLOSSARY = NamingUIResources.TOOLTIP_CREATE_NEW_GLOSSARY;
    public static final String COMMAND_LABEL_NEW_WORD = NamingUIResources.TOOLTIP_CREATE_NEW_WORD;
    public static final String COMMAND_LABEL_REMOVE_REFERENCED_WORDS = NamingUIResources.TOOLTIP_REMOVE_REFERENCED_WORDS;
    public static final String COMMAND_LABEL_REMOVE_RELATED_WORDS = NamingUIResources.TOOLTIP_REMOVE_RELATED_WORDS;
    public static final String COMMAND_LABEL_REMOVE_SYNONYMS = NamingUIResources.TOOLTIP_REMOVE_SYNONYMS;
    public static final String DEFAULT_WORD_NAME = NamingUIResources.COM_IBM_DATATOOLS_NAMING_WORD;
    public static final String DEFAULT_GLOSSARY_NAME = NamingUIResources.COM_IBM_DATATOOLS_NAMING_GLOSSARY;
    public static final NamingModelCommandFactory FACTORY_INSTANCE = new NamingModelCommandFactory();
    
    /**
     * Constructor
     * private, meant to be a singleton - providing statically accessible methods from an instance
     */
    private NamingModelCommandFactory() {
        // do nothing
    }
    
    // default referenced words add command
    /**
     * @param glossary Glossary
     * @param newWords Word[]
     * @return IDataToolsCommand
     */
    public IDataToolsCommand createAddReferencedWordsCommand(final Glossary glossary, final Word[] newWords) { 
        if (glossary == null || newWords == null || newWords.length == 0) {
            return null;
        }
        List words = Arrays.asList(newWords);
        EStructuralFeature feature = glossary.eClass().getEStructuralFeature("referencedWords");        
        return FACTORY_INSTANCE.createAddCommand(COMMAND_LABEL_ADD_REFERENCED_WORDS, glossary, feature, words);
    }

    // default word to word combine command
    /**
     * @param word Word
     * @param newWords Word[]
     * @return IDataToolsCommand
     */
    public IDataToolsCommand createAddRelatedWordsCommand(final Word word, final Word[] newWords) { 
        if (word == null || newWords == null || newWords.length == 0) {
            return null;
        }
        List words = Arrays.asList(newWords);
        EStructuralFeature eStructure = word.eClass().getEStructuralFeature("relatedWords");
        return FACTORY_INSTANCE.createAddCommand(COMMAND_LABEL_ADD_RELATED_WORDS, word, eStructure, words);
    }

    // default synonyms add command
    /**
     * @param word Word
     * @param synonyms Word[]
     * @return IDataToolsCommand
     */
    public IDataToolsCommand createAddSynonymsCommand(final Word word, final Word[] synonyms) {        
        if (word == null || synonyms == null || synonyms.length == 0) {
            return null;
        }

        // All remove steps are composed ahead of the add steps. Each synonym is detached from its
        // current group before it joins the target group, and undo reverses the whole composite as
        // one unit.
        DataToolsCompositeCommand command = new DataToolsCompositeCommand(COMMAND_LABEL_ADD_SYNONYMS);

        for (int i = 0; i < synonyms.length; i++) {
            Word newSynonym = synonyms[i];
            // A word that is already in a synonym group is taken out first. Words that are not in
            // a group are simply added.
            if (newSynonym.getSynonymGroup() != null) {
                // Remove this word from its original group
                EStructuralFeature feature = newSynonym.getSynonymGroup().eClass().getEStructuralFeature(8);
                final IDataToolsCommand removeSynonymCommand = FACTORY_INSTANCE.createRemoveCommand("", newSynonym.getSynonymGroup(), feature, newSynonym); //$NON-NLS-1$
                command.compose(removeSynonymCommand);
            }
        }
        
        // If the word has no group, a new one is created. It receives the synonyms, and the word
        // is then pointed at it through its own feature 16.
        if (word.getSynonymGroup() == null) {            
            SynonymGroup newSynonymGroup = NamingModelFactory.eINSTANCE.createSynonymGroup();
            EStructuralFeature feature = newSynonymGroup.eClass().getEStructuralFeature(8);        
            final IDataToolsCommand addSynonymsCommand = FACTORY_INSTANCE.createAddCommand(COMMAND_LABEL_ADD_SYNONYMS, newSynonymGroup, feature, Arrays.asList(synonyms));            
            command.compose(addSynonymsCommand);

            // The preferred word of the new group is not set
            feature = word.eClass().getEStructuralFeature("synonymGroup");     
            final IDataToolsCommand newSynonymGroupCommand = FACTORY_INSTANCE.createSetCommand("", word, feature, newSynonymGroup); //$NON-NLS-1$
            command.compose(newSynonymGroupCommand);
            return command;
        } 
        
        // If the word already has a group, the synonyms are added to it directly, and no new group
        // is created.
        EStructuralFeature feature = word.getSynonymGroup().eClass().getEStructuralFeature(8);
        final IDataToolsCommand addSynonymsCommand = FACTORY_INSTANCE.createAddCommand(COMMAND_LABEL_ADD_SYNONYMS, word.getSynonymGroup(), feature, Arrays.asList(synonyms));            
        command.compose(addSynonymsCommand);            
        return command;
    }

    // change glossary's owner
    /**
     * @param glossary Glossary
     * @param page IWorkbenchPage
     * @return DataToolsCompositeCommand
     */
    public DataToolsCompositeCommand createChangeParentCommand(final Glossary glossary, final IWorkbenchPage page) {       
        if (glossary == null) { 
            return null; 
        }       

        NamingStandard namingStandard = ModelHelper.getNamingStandard(glossary);
        if (namingStandard == null) { 
            return null; 
        }
        
        // Because the composite is a selecting one and is given the page and the glossary, the
        // moved glossary can be selected on that page.
        SelectingDataToolsCompositeCommand command = new SelectingDataToolsCompositeCommand(COMMAND_LABEL_MOVE_GLOSSARY, page, glossary);
        EStructuralFeature feature = null;
        IDataToolsCommand removeFromParentCommand = null;

        // The glossary can be detached only from a Glossary parent or a NamingStandard parent. Any
        // other parent, or no parent at all, yields null, and no command is built.
        Object currentParent = ModelHelper.getParent(glossary);
        if (currentParent == null) { 
            return null; 
        }       
        if (!(currentParent instanceof Glossary || currentParent instanceof NamingStandard)) { 
            return null; 
        }
        // A NamingStandard parent is detached with the special remove command, while a Glossary
        // parent uses the plain remove command.
        if (currentParent instanceof NamingStandard) {
            feature = ((NamingStandard) currentParent).eClass().getEStructuralFeature("glossaries");
            removeFromParentCommand = FACTORY_INSTANCE.createSpecialRemoveCommand("", (NamingStandard) currentParent, feature, glossary); //$NON-NLS-1$
            command.compose(removeFromParentCommand);
        }
        if (currentParent instanceof Glossary) {
            feature = ((Glossary) currentParent).eClass().getEStructuralFeature("subGlossaries");
            removeFromParentCommand = FACTORY_INSTANCE.createRemoveCommand("", (Glossary) currentParent, feature, glossary); //$NON-NLS-1$
            command.compose(removeFromParentCommand);
        }
        
        // The glossary is then added to the glossaries of its naming standard. The remove step
        // comes first so the add does not meet a glossary still held by its old parent.
        feature = namingStandard.eClass().getEStructuralFeature("glossaries");
        IDataToolsCommand setParentCommand = FACTORY_INSTANCE.createAddCommand("", namingStandard, feature, glossary);         //$NON-NLS-1$
        command.compose(setParentCommand);
        return command;
    }

    /**
     * Creates a SpecialRemoveCommand.
     * @param label The command ID
     * @param owner the Owner model object
     * @param feature the model object containment feature to be removed from the owner
     * @param value the value to be removed from the model object that the feature resides on
     * @return IDataToolsCommand
     */
    private IDataToolsCommand createSpecialRemoveCommand(String label, final EObject owner, final EStructuralFeature feature, final EObject value) {
        return new SpecialRemoveCommand(label, owner, feature, value);        
    }

    /**
     * Creates an UpdatingRemoveCommand.
     * @param label The command ID
     * @param owner the Owner model object
     * @param feature the model object feature the values are removed from
     * @param value the values to be removed from the model object that the feature resides on
     * @param page IWorkbenchPage
     * @return IDataToolsCommand
     */
    private IDataToolsCommand createUpdatingRemoveCommand(final String label, final EObject owner, final EStructuralFeature feature, final List value, final IWorkbenchPage page) {
        return new UpdatingRemoveCommand(label, owner, feature, value, page);        
    }

    /**
     * Creates a SelectingSetCommand.
     * @param label The command ID
     * @param owner the Owner model object
     * @param feature the model object feature to be set
     * @param value the new value of the feature
     * @param page IWorkbenchPage
     * @return IDataToolsCommand
     */
    private IDataToolsCommand createSelectingSetCommand(final String label, final EObject owner, final EStructuralFeature feature, final Object value, final IWorkbenchPage page) {
        return new SelectingSetCommand(label, owner, feature, value, page);
    }

    // change glossary's owner
    /**
     * @param glossary Glossary
     * @param newParent Glossary
     * @param page IWorkbenchPage
     * @return IDataToolsCommand
     */
    public IDataToolsCommand createChangeParentCommand(final Glossary glossary, final Glossary newParent, final IWorkbenchPage page) {        
        if (glossary == null || newParent == null) { 
            return null; 
        }
        
        SelectingDataToolsCompositeCommand command = new SelectingDataToolsCompositeCommand(COMMAND_LABEL_MOVE_GLOSSARY, page, glossary);
        EStructuralFeature feature = null;
        IDataToolsCommand removeFromParentCommand = null;        

        // This is the same detach sequence as the move-to-naming-standard overload, except that
        // the target here is the given glossary.
        Object currentParent = ModelHelper.getParent(glossary);
        
        if (currentParent == null) { 
            return null; 
        }       
        if (!(currentParent instanceof Glossary || currentParent instanceof NamingStandard)) { 
            return null; 
        }
        
        if (currentParent instanceof NamingStandard) {
            feature = ((NamingStandard) currentParent).eClass().getEStructuralFeature("glossaries");
            removeFromParentCommand = FACTORY_INSTANCE.createSpecialRemoveCommand("", (NamingStandard) currentParent, feature, glossary); //$NON-NLS-1$
            command.compose(removeFromParentCommand);
        }
        
        if (currentParent instanceof Glossary) {
            feature = ((Glossary) currentParent).eClass().getEStructuralFeature("subGlossaries");
            removeFromParentCommand = FACTORY_INSTANCE.createRemoveCommand("", (Glossary) currentParent, feature, glossary); //$NON-NLS-1$
            command.compose(removeFromParentCommand);
        }
        
        feature = newParent.eClass().getEStructuralFeature("subGlossaries");
        IDataToolsCommand setParentCommand = FACTORY_INSTANCE.createAddCommand("", newParent, feature, glossary);         //$NON-NLS-1$
        command.compose(setParentCommand);
        return command;
    }

    // change word's owner
    /**
     * @param word Word
     * @param newValue Glossary
     * @param page IWorkbenchPage
     * @return IDataToolsCommand
     */
    public IDataToolsCommand createChangeParentCommand(final Word word, final Glossary newValue, final IWorkbenchPage page) {
        if (word == null  || newValue == null) { 
            return null; 
        }       
        // A word is moved by setting its glossary to the new one, not by a remove-then-add
        // pair. The selecting set command receives the page.
        EStructuralFeature feature = word.eClass().getEStructuralFeature("glossary");        
        return FACTORY_INSTANCE.createSelectingSetCommand(COMMAND_LABEL_MOVE_WORD, word, feature, newValue, page);
    }

    // change word's replacement
    /**
     * @param word Word
     * @param newValue Word
     * @return IDataToolsCommand
     */
    public IDataToolsCommand createChangeReplacedByWordCommand(final Word word, final Word newValue) {
        if (word == null || newValue == null) { 
            return null; 
        }
        Word oldReplacementWord = word.getReplacedBy();
        // Setting the same replacement again returns null, so no empty undo step is recorded.
        if (oldReplacementWord != null && newValue.equals(oldReplacementWord)) { 
            return null; 
        }
        EStructuralFeature feature = word.eClass().getEStructuralFeature("replacedBy");        
        return FACTORY_INSTANCE.createSetCommand(COMMAND_LABEL_CHANGE_REPLACED_BY_WORD, word, feature, newValue);
    }

    // clear word's replacement
    /**
     * @param word Word
     * @return IDataToolsCommand
     */
    public IDataToolsCommand createClearReplacedByWordCommand(final Word word) {
        if (word == null) { 
            return null; 
        }
        // With no replacement set there is nothing to clear, so no command is built.
        if (word.getReplacedBy() == null) { 
            return null; 
        }
        EStructuralFeature feature = word.eClass().getEStructuralFeature("replacedBy");         
        // The current replacement is removed from the replaced-by feature that the change
        // command sets.
        return FACTORY_INSTANCE.createRemoveCommand(COMMAND_LABEL_CLEAR_REPLACED_BY_WORD, word, feature, word.getReplacedBy());
    }

    // default ABREVIATION change command
    /**
     * @param word Word
     * @param newValue String
     * @return IDataToolsCommand
     */
    public IDataToolsCommand createModifyAbbreviationCommand(final Word word, final String newValue) { 
        if (word == null || newValue == null) { 
            return null; 
        }
        String oldAbbreviation = word.getAbbreviation();
        // The value is trimmed before it is compared and stored. For example, " ID " is stored as
        // "ID", and "ID " leaves a stored "ID" unchanged, so the result is null.
        String newAbbreviation = newValue.trim();
        // If nothing is stored yet, a blank entry is not turned into a set command.
        if (oldAbbreviation == null && newAbbreviation.equals("")) { //$NON-NLS-1$ 
            return null; 
        }            
        if (oldAbbreviation != null && newAbbreviation.equals(oldAbbreviation)) { 
            return null; 
        }
        EStructuralFeature feature = word.eClass().getEStructuralFeature("abbreviation");        
        return FACTORY_INSTANCE.createSetCommand(COMMAND_LABEL_MODIFY_ABBREVIATION, word, feature, newAbbreviation);
    }

    // default ABSTRACT change command
    /**
     * @param glossary Glossary
     * @param newValue String
     * @return ICommand
     */
    public ICommand createModifyAbstractCommand(final Glossary glossary, final String newValue) { 
        if (glossary == null || newValue == null) { 
            return null; 
        }
        // The abstract is stored as an annotation entry under the given source and key, not as a
        // model feature. The value is trimmed first.
        return FACTORY_INSTANCE.createAddAnnotationEntryCommand(COMMAND_LABEL_MODIFY_ABSTRACT, glossary, "com.ibm.datatools.mdsi.resource", "abstract", newValue.trim()); //$NON-NLS-1$ //$NON-NLS-2$
    }

    // default ABSTRACT change command
    /**
     * @param word Word
     * @param newValue String
     * @return ICommand
     */
    public ICommand createModifyAbstractCommand(final Word word, final String newValue) { 
        if (word == null || newValue == null) { 
            return null; 
        }
        // Words store their abstract under the same annotation source and key as glossaries.
        return FACTORY_INSTANCE.createAddAnnotationEntryCommand(COMMAND_LABEL_MODIFY_ABSTRACT, word, "com.ibm.datatools.mdsi.resource", "abstract", newValue.trim()); //$NON-NLS-1$ //$NON-NLS-2$
    }

    // default ALT ABREVIATION change command
    /**
     * @param word Word
     * @param newValue String
     * @return IDataToolsCommand
     */
    public IDataToolsCommand createModifyAltAbbreviationCommand(final Word word, final String newValue) { 
        if (word == null || newValue == null) { 
            return null; 
        }
        String oldAltAbbreviation = word.getAlternateAbbreviation();
        // This follows the same trim-and-compare rule as the abbreviation, applied to feature 9.
        String newAltAbbreviation = newValue.trim();
        if (oldAltAbbreviation == null && newAltAbbreviation.equals("")) { //$NON-NLS-1$ 
            return null; 
        }            
        if (oldAltAbbreviation != null && newAltAbbreviation.equals(oldAltAbbreviation)) { 
            return null; 
        }
        EStructuralFeature feature = word.eClass().getEStructuralFeature("alternateAbbreviation");     
        return FACTORY_INSTANCE.createSetCommand(COMMAND_LABEL_MODIFY_ALT_ABBREVIATION, word, feature, newAltAbbreviation);
    }

    // default EXAMPLE change command
    /**
     * @param word Word
     * @param newValue String
     * @return IDataToolsCommand
     */
    public IDataToolsCommand createModifyExampleCommand(final Word word, final String newValue) { 
        if (word == null || newValue == null) { 
            return null; 
        }
        String oldExample = word.getExample();
        // Example text is not trimmed, so a value that differs only in surrounding whitespace
        // still produces a set command.
        String newExample = newValue;
        if (oldExample == null && newExample.equals("")) { //$NON-NLS-1$ 
            return null; 
        }            
        if (oldExample != null && newExample.equals(oldExample)) { 
            return null; 
        }
        EStructuralFeature feature = word.eClass().getEStructuralFeature("example");     
        return FACTORY_INSTANCE.createSetCommand(COMMAND_LABEL_MODIFY_EXAMPLE, word, feature, newExample);
    }

    // default MODIFIER change command
    /**
     * @param word Word
     * @param newValue boolean
     * @return IDataToolsCommand
     */
    public IDataToolsCommand createModifyModifierCommand(final Word word, final boolean newValue) { 
        if (word == null) { 
            return null; 
        }
        if (newValue) {
            // The primitive is boxed so that it goes through the Boolean overload and its null
            // check.
            return createModifyModifierCommand(word, new Boolean(true));
        }
        else {
            return createModifyModifierCommand(word, new Boolean(false));
        }
    }

    // default MODIFIER change command
    /**
     * @param word Word
     * @param newValue Boolean
     * @return IDataToolsCommand
     */
    public IDataToolsCommand createModifyModifierCommand(final Word word, final Boolean newValue) { 
        if (word == null || newValue == null) { 
            return null; 
        }
        // There is no old-value comparison here, so setting the same flag again still produces a
        // command.
        EStructuralFeature feature = word.eClass().getEStructuralFeature("modifier");     
        return FACTORY_INSTANCE.createSetCommand(COMMAND_LABEL_MODIFY_MODIFIER, word, feature, newValue);
    }

    // default NAME change command
    /**
     * @param glossary Glossary
     * @param newValue String
     * @return IDataToolsCommand
     */
    public IDataToolsCommand createModifyNameCommand(final Glossary glossary, final String newValue) { 
        if (glossary == null || newValue == null) { 
            return null; 
        }
        String oldName = glossary.getName();
        // Names are compared untrimmed. "Glossary " and "Glossary" count as different names.
        String newName = newValue;
        if (oldName == null && newName.equals("")) { //$NON-NLS-1$ 
            return null; 
        }            
        if (oldName != null && newName.equals(oldName)) { 
            return null; 
        }
        EStructuralFeature feature = glossary.eClass().getEStructuralFeature(1);        
        return FACTORY_INSTANCE.createSetCommand(COMMAND_LABEL_MODIFY_NAME, glossary, feature, newName);
    }

    // default NAME change command
    /**
     * @param word Word
     * @param newValue String
     * @return IDataToolsCommand
     */
    public IDataToolsCommand createModifyNameCommand(final Word word, final String newValue) { 
        if (word == null || newValue == null) { 
            return null; 
        }
        String oldName = word.getName();
        // Word names follow the same untrimmed rule as glossary names and are set on feature 1.
        String newName = newValue;
        if (oldName == null && newName.equals("")) { //$NON-NLS-1$ 
            return null; 
        }            
        if (oldName != null && newName.equals(oldName)) { 
            return null; 
        }
        EStructuralFeature feature = word.eClass().getEStructuralFeature(1);

        return FACTORY_INSTANCE.createSetCommand(COMMAND_LABEL_MODIFY_NAME, word, feature, newName);
    }

    // default STATUS change command
    /**
     * @param word Word
     * @param newValue StatusType
     * @return IDataToolsCommand
     */
    public IDataToolsCommand createModifyStatusCommand(final Word word, final StatusType newValue) { 
        if (word == null || newValue == null) { 
            return null; 
        }
        StatusType oldStatus = word.getStatus();
        // Only values contained in the enumeration's VALUES list are accepted. Anything else
        // returns null.
        if (!StatusType.VALUES.contains(newValue)) { 
            return null; 
        }
        if (oldStatus != null && newValue.equals(oldStatus)) { 
            return null; 
        }
        EStructuralFeature feature = word.eClass().getEStructuralFeature(12);        
        return FACTORY_INSTANCE.createSetCommand(COMMAND_LABEL_MODIFY_STATUS, word, feature, newValue);
    }

    // default TYPE change command
    /**
     * @param word Word
     * @param newValue ClassType
     * @return IDataToolsCommand
     */
    public IDataToolsCommand createModifyTypeCommand(final Word word, final ClassType newValue) { 
        if (word == null || newValue == null) { 
            return null; 
        }
        ClassType oldType = word.getClassification();
        // Classification accepts only values listed in ClassType.VALUES, and an unchanged value
        // returns null.
        if (!ClassType.VALUES.contains(newValue)) { 
            return null; 
        }
        if (oldType != null && newValue.equals(oldType)) { 
            return null; 
        }
        EStructuralFeature feature = word.eClass().getEStructuralFeature("classification");     
        return FACTORY_INSTANCE.createSetCommand(COMMAND_LABEL_MODIFY_TYPE, word, feature, newValue);
    }

    // default USAGE change command
    /**
     * @param word Word
     * @param newValue String
     * @return IDataToolsCommand
     */
    public IDataToolsCommand createModifyUsageCommand(final Word word, final String newValue) { 
        if (word == null || newValue == null) {  
            return null; 
        }
        String oldUsage = word.getUsage();
        // Usage is compared untrimmed and set on feature 13.
        String newUsage = newValue;
        if (oldUsage == null && newUsage.equals("")) { //$NON-NLS-1$ 
            return null; 
        }            
        if (oldUsage != null && newUsage.equals(oldUsage)) { 
            return null; 
        }
        EStructuralFeature feature = word.eClass().getEStructuralFeature("usage");        
        return FACTORY_INSTANCE.createSetCommand(COMMAND_LABEL_MODIFY_USAGE, word, feature, newUsage);
    }

    // default glossary creation command
    /**
     * @param parent Object
     * @return IDataToolsCommand
     */
    public IDataToolsCommand createNewGlossaryCommand(final Object parent) { 
        if (parent == null) {
            return null; 
        }        
        List existingGlossary;
        String initialName = null;
        // A Glossary parent gets a sub-glossary under its feature 11. The name is made unique
        // among its existing sub-glossaries.
        if (parent instanceof Glossary) {
            existingGlossary = ((Glossary) parent).getSubGlossaries();
            initialName = FACTORY_INSTANCE.createUniqueName(existingGlossary, DEFAULT_GLOSSARY_NAME);

            Glossary newGlossary = NamingModelFactory.eINSTANCE.createGlossary();
            newGlossary.setName(initialName);

            EStructuralFeature feature = ((Glossary) parent).eClass().getEStructuralFeature("subGlossaries");
            return FACTORY_INSTANCE.createAddCommand(COMMAND_LABEL_NEW_GLOSSARY, (Glossary) parent, feature, newGlossary);
        }

        // Any other parent is cast to NamingModel. Its first root is used as the naming standard.
        NamingModel thisNamingModel = (NamingModel) parent;
        NamingStandard namingStandard = null;
        SQLObject[] roots = thisNamingModel.getRoots();
        if (roots.length > 0) {
            namingStandard = (NamingStandard) roots[0];
        }
        existingGlossary = namingStandard.getGlossaries();
        initialName = FACTORY_INSTANCE.createUniqueName(existingGlossary, DEFAULT_GLOSSARY_NAME);
        
        Glossary newGlossary = NamingModelFactory.eINSTANCE.createGlossary();
        newGlossary.setName(initialName);        
        EStructuralFeature feature = namingStandard.eClass().getEStructuralFeature("glossaries");
        return FACTORY_INSTANCE.createAddCommand(COMMAND_LABEL_NEW_GLOSSARY, namingStandard, feature, newGlossary);        
    }

    // default glossary creation command
    /**
     * @param parent NamingStandard
     * @return IDataToolsCommand
     */
    public IDataToolsCommand createNewGlossaryCommand(final NamingStandard parent) { 
        if (parent == null){ 
            return null; 
        }
        // The default glossary name is made unique against the glossaries already present, and the
        // new object is named before the add command is built.
        List existingGlossaries = parent.getGlossaries();
        String initialName = FACTORY_INSTANCE.createUniqueName(existingGlossaries, DEFAULT_GLOSSARY_NAME);

        Glossary newGlossary = NamingModelFactory.eINSTANCE.createGlossary();
        newGlossary.setName(initialName);

        EStructuralFeature feature = parent.eClass().getEStructuralFeature("glossaries");
        return FACTORY_INSTANCE.createAddCommand(COMMAND_LABEL_NEW_GLOSSARY, parent, feature, newGlossary);
    }

    // default glossary creation command
    /**
     * @param parent Glossary
     * @return IDataToolsCommand
     */    
    public IDataToolsCommand createNewGlossaryCommand(final Glossary parent) { 
        if (parent == null){ 
            return null; 
        }
        List existingGlossaries = parent.getSubGlossaries();
        String initialName = FACTORY_INSTANCE.createUniqueName(existingGlossaries, DEFAULT_GLOSSARY_NAME);

        Glossary newGlossary = NamingModelFactory.eINSTANCE.createGlossary();
        newGlossary.setName(initialName);

        EStructuralFeature feature = parent.eClass().getEStructuralFeature("subGlossaries");
        return FACTORY_INSTANCE.createAddCommand(COMMAND_LABEL_NEW_GLOSSARY, parent, feature, newGlossary);
    }

    /**
     * @param parent NamingStandard
     * @param glossary Glossary
     * @return IDataToolsCommand
     */
    public IDataToolsCommand createGlossaryCommand(final NamingStandard parent, final Glossary glossary) {
        // Only the parent is checked for null. The glossary is passed to the add command as given.
        if (parent == null) { 
            return null; 
        }
        EStructuralFeature feature = parent.eClass().getEStructuralFeature("glossaries");

        return FACTORY_INSTANCE.createAddCommand(COMMAND_LABEL_NEW_GLOSSARY, parent, feature, glossary);
    }

    /**
     * @param parent Glossary
     * @param glossary Glossary
     * @return IDataToolsCommand
     */
    public IDataToolsCommand createGlossaryCommand(final Glossary parent, final Glossary glossary) {
        if (parent == null) { 
            return null; 
        }
        EStructuralFeature feature = parent.eClass().getEStructuralFeature("subGlossaries");

        return FACTORY_INSTANCE.createAddCommand(COMMAND_LABEL_NEW_GLOSSARY, parent, feature, glossary);
    }

    // default word creation command with single word
    /**
     * @param parent Glossary
     * @return IDataToolsCommand
     */    
    public IDataToolsCommand createNewWordCommand(final Glossary parent) {
        if (parent == null) { 
            return null; 
        }  

        // The default word name is made unique against the glossary's existing words. The word is
        // added under feature 9.
        List existingWords = parent.getWords();        
        String initialName = FACTORY_INSTANCE.createUniqueName(existingWords, DEFAULT_WORD_NAME);        
        Word newWord = NamingModelFactory.eINSTANCE.createWord();
        newWord.setName(initialName);
        EStructuralFeature feature = parent.eClass().getEStructuralFeature(9);

        return FACTORY_INSTANCE.createAddCommand(COMMAND_LABEL_NEW_WORD, parent, feature, newWord);        
    }

    // default word creation command with single word
    /**
     * @param parent Glossary
     * @param word Word
     * @return IDataToolsCommand
     */    
    public IDataToolsCommand createWordCommand(final Glossary parent, final Word word) {
        if (parent == null) { 
            return null; 
        }        
        EStructuralFeature feature = parent.eClass().getEStructuralFeature(9);

        return FACTORY_INSTANCE.createAddCommand(COMMAND_LABEL_NEW_WORD, parent, feature, word);        
    }

    // default word creation command with a list of words
    /**
     * @param parent Glossary
     * @param wordList List
     * @return IDataToolsCommand
     */    
    public IDataToolsCommand createWordsCommand(final Glossary parent, final List wordList) {
        // The whole list is added in one command under the same feature 9 used for single words.
        if (parent == null) { 
            return null; 
        }        
        EStructuralFeature feature = parent.eClass().getEStructuralFeature(9);

        return FACTORY_INSTANCE.createAddCommand(COMMAND_LABEL_NEW_WORD, parent, feature, wordList);        
    }

    // default referenced words remove command
    /**
     * @param glossary Glossary
     * @param remWords Word[]
     * @param page IWorkbenchPage
     * @return IDataToolsCommand
     */         
    public IDataToolsCommand createRemoveReferencedWordsCommand(final Glossary glossary, final Word[] remWords, final IWorkbenchPage page) { 
        if (glossary == null || remWords == null || remWords.length == 0) { 
            return null; 
        }
        // If the glossary has no referenced words, there is nothing to remove and null is
        // returned.
        if (glossary.getReferencedWords() == null || glossary.getReferencedWords().isEmpty()) { 
            return null; 
        }
        List words = Arrays.asList(remWords);
        EStructuralFeature feature = glossary.eClass().getEStructuralFeature("referencedWords");        
        return FACTORY_INSTANCE.createUpdatingRemoveCommand(COMMAND_LABEL_REMOVE_REFERENCED_WORDS, glossary, feature, words, page);
    }

    // default synonyms remove command
    /**
     * @param word Word
     * @param synonyms Word[]
     * @return IDataToolsCommand
     */         
    public IDataToolsCommand createRemoveSynonymsCommand(final Word word, final Word[] synonyms) {
        if (word == null || synonyms == null) { 
            return null; 
        }
        
        // A word with no group, or with a group that has no members, has no synonyms to remove.
        if (word.getSynonymGroup() == null || word.getSynonymGroup().getWords() == null || word.getSynonymGroup().getWords().size() < 1) { 
            return null; 
        }       

        // The composite is built on the word's model resource, so the cleanup it runs after the
        // removals applies to the resource that holds this word.
        CleaningDataToolsCompositeCommand command = new CleaningDataToolsCompositeCommand(COMMAND_LABEL_REMOVE_SYNONYMS, ModelHelper.getModelResource(word));
        List words = Arrays.asList(synonyms);

        // check to see if any of the words are referenced as one of the groups preferred
        if (word.getSynonymGroup().getPreferred() != null && words.contains(word.getSynonymGroup().getPreferred())) {                        

            EStructuralFeature feature = word.getSynonymGroup().eClass().getEStructuralFeature(9);
            final IDataToolsCommand removePreferredCommand = FACTORY_INSTANCE.createRemoveCommand("", word.getSynonymGroup(), feature, word.getSynonymGroup().getPreferred()); //$NON-NLS-1$
            command.compose(removePreferredCommand);
        }
        
        EStructuralFeature feature = word.getSynonymGroup().eClass().getEStructuralFeature(8);         
        final IDataToolsCommand removeSynonymsCommand = FACTORY_INSTANCE.createRemoveCommand(COMMAND_LABEL_REMOVE_SYNONYMS, word.getSynonymGroup(), feature, words);
        command.compose(removeSynonymsCommand);
        // Copies are used to work out which members remain. The model's own list is not changed
        // here, because the remove commands have not run yet when this is computed.
        Set synonymGroupWords = new HashSet(word.getSynonymGroup().getWords());
        Set removedSynonyms = new HashSet(words);
        synonymGroupWords.removeAll(removedSynonyms);
        // If there is only one synonym left and it is this word, remove it from the group as well
        if (synonymGroupWords.size() == 1 && synonymGroupWords.contains(word)) {
            feature = word.getSynonymGroup().eClass().getEStructuralFeature(8);
            final IDataToolsCommand removeSingleSynonymCommand = FACTORY_INSTANCE.createRemoveCommand(COMMAND_LABEL_REMOVE_SYNONYMS, word.getSynonymGroup(), feature, word);
            command.compose(removeSingleSynonymCommand);
        }
        return command;
    }

    // default related words remove command
    /**
     * @param word Word
     * @param remWords Word[]
     * @return IDataToolsCommand
     */         
    public IDataToolsCommand createRemoveRelatedWordsCommand(final Word word, final Word[] remWords) {
        if (word == null || remWords == null || remWords.length == 0) { 
            return null; 
        }
        
        List words = Arrays.asList(remWords);
        EStructuralFeature feature = word.eClass().getEStructuralFeature("relatedWords");        
        return FACTORY_INSTANCE.createRemoveCommand(COMMAND_LABEL_REMOVE_RELATED_WORDS, word, feature, words);        
    }

    // default word remove command
    /**
     * @param words Word[]
     * @return IDataToolsCommand
     */         
    public IDataToolsCommand createRemoveWordsCommand(final Word[] words) {
        if (words == null || words.length == 0) { 
            return null; 
        } 
        DataToolsCompositeCommand command;
        // The label is singular for exactly one word and plural for any greater count. The empty
        // case has already returned null above.
        switch (words.length) {
        case 1:
            command = new DataToolsCompositeCommand(COMMAND_LABEL_DELETE_WORD);
            break;
            default:
                command = new DataToolsCompositeCommand(COMMAND_LABEL_DELETE_WORDS);
                break;
        }

        for (int i = 0; i < words.length; i++) {
            Word word = words[i];
            // A word is detached from a non-empty synonym group before it is deleted, within the
            // same composite. Undo then restores both the word and its group membership.
            if (word.getSynonymGroup() != null && word.getSynonymGroup().getWords() != null && !word.getSynonymGroup().getWords().isEmpty()) {

                EStructuralFeature feature = word.getSynonymGroup().eClass().getEStructuralFeature(8);         
                final IDataToolsCommand removeSynonymCommand = FACTORY_INSTANCE.createRemoveCommand(COMMAND_LABEL_REMOVE_SYNONYMS, word.getSynonymGroup(), feature, word);
                command.compose(removeSynonymCommand);
            }                  
            // One delete step is composed per word, whether or not the word had a synonym group.
            command.compose(FACTORY_INSTANCE.createDeleteCommand(COMMAND_LABEL_DELETE_WORD, word));
        }        
        // The null return covers the case where the composite stayed empty.
        if (command.isEmpty()) { 
            return null; 
        }
        return command;
    }

    // default glossary remove command
    /**
     * @param glossaries Glossary[]
     * @return DataToolsCompositeCommand
     */
    public DataToolsCompositeCommand createRemoveGlossariesCommand(final Glossary[] glossaries) {
        if (glossaries == null || glossaries.length == 0) { 
            return null; 
        }        

        DataToolsCompositeCommand command = new DataToolsCompositeCommand(COMMAND_LABEL_DELETE_GLOSSARIES);
        for (int i = 0; i < glossaries.length; i++) {
            // Each glossary is deleted in its own step within one composite, so undo restores all
            // of them together.
            command.compose(FACTORY_INSTANCE.createDeleteCommand(COMMAND_LABEL_DELETE_GLOSSARY, glossaries[i]));
        }        
        if (command.isEmpty()) { 
            return null; 
        }
        return command;
    }

    /**
     * @param command IDataToolsCommand
     * @param removedWord Word
     * @return IDataToolsCommand
     */
    public IDataToolsCommand appendModelCleanup(final DataToolsCompositeCommand command, final Word removedWord) {
        // Remove references to this word in Referenced Words, Replaced By and Related Words
        // The synonym group is not cleaned up here
        if (command == null || removedWord == null) { 
            // On null input, the command is handed back unchanged rather than null, so callers can
            // keep chaining.
            return command; 
        }
        NamingStandard namingStandard = ModelHelper.getNamingStandard(removedWord);
        List glossariesToClean = ModelHelper.getAllGlossaries(namingStandard);
        Iterator glossaryIterator = glossariesToClean.iterator();
        while (glossaryIterator.hasNext()) {
            Glossary glossaryToClean = (Glossary) glossaryIterator.next();
            // The referenced-words removal is built with a null page, so this cleanup step does
            // not depend on a workbench page.
            if (glossaryToClean.getReferencedWords() != null && !glossaryToClean.getReferencedWords().isEmpty() && glossaryToClean.getReferencedWords().contains(removedWord)) {
                command.compose(FACTORY_INSTANCE.createRemoveReferencedWordsCommand(glossaryToClean, new Word[] {removedWord}, null));
            }
        }
        List wordsToClean = ModelHelper.getAllWords(namingStandard);
        // Skip the removed word itself
        wordsToClean.remove(removedWord);
        Iterator wordIterator = wordsToClean.iterator();
        while (wordIterator.hasNext()) {
            Word wordToClean = (Word) wordIterator.next();
            // This calls the clear command only when the replacement is the removed word. That
            // command returns null if there is nothing to clear.
            if (wordToClean.getReplacedBy() != null && wordToClean.getReplacedBy().equals(removedWord)) {
                command.compose(FACTORY_INSTANCE.createClearReplacedByWordCommand(wordToClean));
            }
            // Only words that list the removed word as related get a removal step. Each step
            // removes just that one word.
            if (wordToClean.getRelatedWords() != null && !wordToClean.getRelatedWords().isEmpty() && wordToClean.getRelatedWords().contains(removedWord)) {
                command.compose(FACTORY_INSTANCE.createRemoveRelatedWordsCommand(wordToClean, new Word[] {removedWord}));
            }
        }
        return command;
    }

}
