package com.ibm.datatools.exprbuilder.ui.sourceviewer;

/**
 * Supplies field completion entries, each with insert text, display text and an underlying object.
 */
public interface IFieldProposalProvider {
    public interface IProposalEntry {
        String getInsertText();

        Object getProposalObject();

        String getDisplayText();
    }

    IProposalEntry[] getProposals(String qualifier);

    IProposalEntry getProposal(Object proposalObject);
}
