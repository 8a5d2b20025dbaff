package com.ibm.datatools.metadata.mapping.scenario.axsd.properties.exprcond;

import com.ibm.datatools.exprbuilder.EBRoot;
import com.ibm.datatools.exprbuilder.ui.sourceviewer.ExpressionSourceViewerConfiguration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.StringTokenizer;

import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.contentassist.ContentAssistant;
import org.eclipse.jface.text.contentassist.IContentAssistant;
import org.eclipse.jface.text.presentation.IPresentationReconciler;
import org.eclipse.jface.text.presentation.PresentationReconciler;
import org.eclipse.jface.text.rules.DefaultDamagerRepairer;
import org.eclipse.jface.text.rules.ITokenScanner;
import org.eclipse.jface.text.source.ISourceViewer;

/**
 * The ExpressionViewerConfiguration provides support configuration for an Expression Builder source viewer.
 * It is also where the Scanner is stored for the syntax hightlighting. The Scanner is retrieved by the
 * source viewer.
 */
public class ExpressionViewerConfiguration extends ExpressionSourceViewerConfiguration {

    /**
     * Created with the field initializer, so it refers to this instance before the constructor
     * body runs.
     */
    protected ExprCondCompletionProcessor processor = new ExprCondCompletionProcessor(this);
    protected EBRoot fFunctions;

    /**
     * The scanner this Expression Viewer Configuration uses to color the expression.
     */
    private ExprCondScanner fExpressionScanner;
    /**
     * Returned directly by getSpecialCharacters, so a caller that writes into that array changes
     * it for every instance.
     */
    protected static final char[] VALID_SPECIALCHARACTERS = { '+', '-', '*', '/' };

    // IBMTODO remove unsupported XML functions from list below
    private static final String[] VALID_XMLFUNCTIONS = new String[] { "XMLSERIALIZE", "XMLAGG", "XML2CLOB",
            "XMLCONCAT", "XMLELEMENT", "XMLNAMESPACES", "XMLATTRIBUTES", "XMLFOREST", "XMLCOMMENT", "XMLCAST",
            "XMLEXISTS", "XMLQUERY", "XMLTABLE", "XMLPI" };
    
    // IBMTODO remove unsupported keywords from list below
    protected static final String[] VALID_KEYWORDS = new String[] {"CONCAT", "CAST", "AS", "NULL"};
    
    /**
     * Shares the array from ExprCondFieldConstants; getFields returns a sorted copy rather than
     * this array.
     */
    private static final String[] VALID_FIELDS = ExprCondFieldConstants.VALID_FIELDS;
    
    // IBMTODO remove unsupported registers from list below
    private static final String[] VALID_REGISTERS = new String[] {
        "CURRENT CLIENT_ACCTNG",
        "CURRENT CLIENT_APPLNAME",
        "CURRENT CLIENT_USERID",
        "CURRENT CLIENT_WRKSTNNAME",
        "CURRENT DATE",
        "CURRENT DBPARTITIONNUM",
        "CURRENT DEFAULT TRANSFORM GROUP",
        "CURRENT DEGREE",
        "CURRENT EXPLAIN MODE",
        "CURRENT EXPLAIN SNAPSHOT",
        "CURRENT ISOLATION",
        "CURRENT LOCK TIMEOUT",
        "CURRENT MAINTAINED TABLE TYPES FOR OPTIMIZATION",
        "CURRENT PACKAGE PATH",
        "CURRENT PATH",
        "CURRENT QUERY OPTIMIZATION",
        "CURRENT REFRESH AGE",
        "CURRENT SCHEMA",
        "CURRENT SERVER",
        "CURRENT TIME",
        "CURRENT TIMESTAMP",
        "CURRENT TIMEZONE",
        "CURRENT USER",        
        "SESSION_USER",
        "SYSTEM_USER",
        "USER"        
    };     
    
    /**
     * Gets the XMLFUNCTIONS list for text completion
     * 
     * @signals nothing
     * @return String[] the XMLFUNCTIONS list
     */
    public String[] getXMLFunctions() {
        return sortStringArray(VALID_XMLFUNCTIONS);
    }

    /**
     * Gets the REGISTERS list for text completion
     * 
     * @signals nothing
     * @return String[] the REGISTERS list
     */
    public String[] getRegisters() {
        return sortStringArray(VALID_REGISTERS);
    }

    /**
     * Gets the KEYWORDS list for syntax coloring
     * 
     * @signals nothing
     * @return String[] the KEYWORDS list
     */
    public String[] getKeywords() {
        return sortStringArray(VALID_KEYWORDS);
    }

    /**
     * Gets the KEYWORDS together with the single words of the REGISTERS for syntax coloring
     * 
     * @signals nothing
     * @return String[] the distinct keyword and register words
     */
    public String[] getKeywordsRegisters() {

        // Both lists are returned as sorted copies, but the set below discards that order.
        String[] keywords = getKeywords();
        String[] registers = getRegisters();

        // A set keeps each word once; for example "CURRENT" appears in most registers but is added
        // only one time.
        HashSet singleWords = new HashSet();

        for (int i = 0; i < keywords.length; ++i) {
            singleWords.add(keywords[i]);
        }

        for (int i = 0; i < registers.length; ++i) {

            // Splits on whitespace, so "CURRENT LOCK TIMEOUT" adds CURRENT, LOCK and TIMEOUT as
            // separate words.
            StringTokenizer st = new StringTokenizer(registers[i]);

            while (st.hasMoreTokens()) {
                singleWords.add(st.nextToken());
            }
        }

        // The result order follows the HashSet and is unspecified. With a non-empty set the array
        // is sized to fit, so the length of one given here has no effect.
        return (String[]) singleWords.toArray(new String[1]);
    }

    /**
     * Gets the VALID_SPECIALCHARACTERS list for syntax coloring
     * 
     * @signals nothing
     * @return char[] the VALID_SPECIALCHARACTERS list
     */
    public char[] getSpecialCharacters() {
        return VALID_SPECIALCHARACTERS;
    }

    /**
     * Gets the VALID_SPECIALCHARACTERS list as an array of Strings
     * 
     * @signals none
     * @return String[] the VALID_SPECIALCHARACTERS list
     */
    public String[] getSpecialCharactersAsStrings() {

        // Each character becomes a one-character string, in the same order as
        // VALID_SPECIALCHARACTERS.
        String[] result = new String[VALID_SPECIALCHARACTERS.length];

        for (int i = 0; i < VALID_SPECIALCHARACTERS.length; ++i)
            result[i] = Character.toString(VALID_SPECIALCHARACTERS[i]);

        return result;
    }
    
    /**
     * Gets the VALID_FIELDS list
     * 
     * @signals none
     * @return String[] the VALID_FIELDS list
     */
    public String[] getFields() {
        return sortStringArray(VALID_FIELDS);
    }    

    /**
     * Gets the content assitant used for this expresssion viewer
     * 
     * @param sv
     *            ISourceViewer
     * @return the IContentAssistant used for text completion
     */
    public IContentAssistant getContentAssistant(ISourceViewer sv) {

        // The cast assumes the parent returns a ContentAssistant; if it returns any other type, a
        // ClassCastException is thrown.
        ContentAssistant result = (ContentAssistant) super.getContentAssistant(sv);
              
        result.setContentAssistProcessor(processor, IDocument.DEFAULT_CONTENT_TYPE);

        return result;
    }

    /**
     * Sets the EBRoot functions to use in text completion and syntax coloring
     * 
     * @param functionRoot
     *            EBRoot to use
     */
    public void setFunctions(EBRoot functionRoot) {
        // The parent, this class and the completion processor each keep the same root, so all
        // three must be updated together.
        super.setFunctions(functionRoot);
        fFunctions = functionRoot;
        processor.setFunctions(functionRoot);
    }

    /**
     * Get the Expression Scanner
     * 
     * @return ITokenScanner the ExprCondScanner
     */
    public ITokenScanner getExpressionScanner() {
        // Created lazily and then reused, so every damager-repairer below shares one scanner
        // instance.
        if (fExpressionScanner == null) {
            fExpressionScanner = new ExprCondScanner(this);
        }
        return fExpressionScanner;
    }

    /**
     * Gets the Presentation Reconciler
     * 
     * @param sv
     *            edit source viewer
     * @return IPresentationReconciler
     */
    public IPresentationReconciler getPresentationReconciler(ISourceViewer sv) {
        PresentationReconciler reconciler = new PresentationReconciler();

        DefaultDamagerRepairer defRep = new DefaultDamagerRepairer(getExpressionScanner());

        reconciler.setDamager(defRep, IDocument.DEFAULT_CONTENT_TYPE);
        reconciler.setRepairer(defRep, IDocument.DEFAULT_CONTENT_TYPE);

        // The single-quoted and double-quoted string partitions are colored by the same expression
        // scanner as the default partition.
        DefaultDamagerRepairer sqRep = new DefaultDamagerRepairer(getExpressionScanner());

        reconciler.setDamager(sqRep, "__string_sq");
        reconciler.setRepairer(sqRep, "__string_sq");

        DefaultDamagerRepairer dqRep = new DefaultDamagerRepairer(getExpressionScanner());

        reconciler.setDamager(dqRep, "__string_dq");
        reconciler.setRepairer(dqRep, "__string_dq");
        return reconciler;
    }
    
    /**
     * Sorts the contents of an array of Strings
     * 
     * @param strArray
     *            String[] the contents to sort
     * @return the array of sorted Strings
     */
    protected static String[] sortStringArray(String[] strArray) {

        // Works on a copy, so the caller's array is never reordered. An empty array yields an
        // empty result, and a null element makes the sort throw.
        ArrayList strList = new ArrayList(strArray.length);

        for (int i = 0; i < strArray.length; ++i)
            strList.add(strArray[i]);

        Collections.sort(strList);

        Object[] sorted = strList.toArray();
        String[] results = new String[sorted.length];

        for (int i = 0; i < sorted.length; ++i)
            results[i] = (String) sorted[i];

        return results;
    }
}
