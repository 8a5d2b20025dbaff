/*
 * Holds LUW-specific table access data on top of TAMInfoCommon: diagnostic messages grouped by
 * message code, and an optional workload summary built on demand. Messages enter through
 * addTAMDiagMessage, which drops duplicates, and leave through getTAMDiagMessages. buildWCE
 * creates the summary, and the print methods then read it together with the inherited statement
 * and table maps. Three report methods render plain text or HTML and write it to a file under
 * C:\temp named after the begin timestamp. dispose releases the parent data, every stored message
 * and the summary, and a flag makes its body run once.
 */
package com.ibm.datatools.dsoe.tam.luw.impl;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.tam.common.TAMInfoSummary;
import com.ibm.datatools.dsoe.tam.common.TAMPredicate;
import com.ibm.datatools.dsoe.tam.common.TAMTableAccess;
import com.ibm.datatools.dsoe.tam.common.impl.TAMInfoCommon;
import com.ibm.datatools.dsoe.tam.common.impl.TAMInfoSummaryCommon;
import com.ibm.datatools.dsoe.tam.luw.TAMInfoLUW;
import com.ibm.datatools.dsoe.tam.luw.TAMInfoSummaryLUW;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class TAMInfoImpl extends TAMInfoCommon implements TAMInfoLUW
{
    /**
     * Set at the end of dispose; once true, later dispose calls return after the begin log line
     * without touching any data.
     */
    private boolean alreadyDisposed = false;
    
    /**
     * Messages keyed by their code, with each list free of duplicates as judged by TAMLUWUtil;
     * created by the first addTAMDiagMessage and set back to null by dispose, so readers must
     * allow null.
     */
    private HashMap<Integer, ArrayList<TAMDiagMessageImpl>> tamDiagMsgHash;
    
    /**
     * Null until buildWCE succeeds, and null again after dispose or disposeWCE; isSummaryBuilt
     * reports whether it is non-null.
     */
    private TAMInfoSummary workloadSummary = null;

    
    public TAMInfoImpl() {
        
    }

    public boolean load(String fileName) throws DSOEException {
        return false;
    }

    public String save(String path) throws DSOEException {
        return null;
    }

    /**
     * Returns a new array copied from the list for this code, so callers can't change the stored
     * list through it; an absent map or unknown code yields an empty array, never null.
     */
    @Override
    public TAMDiagMessageImpl[] getTAMDiagMessages(int code) {
        if (tamDiagMsgHash == null)
            return new TAMDiagMessageImpl[0];
        if (!tamDiagMsgHash.containsKey(code))
            return new TAMDiagMessageImpl[0];
        return tamDiagMsgHash.get(code).toArray(new TAMDiagMessageImpl[tamDiagMsgHash.get(code).size()]);
    }


    /**
     * Finds or creates the list for the message's code, then lets TAMLUWUtil append the message
     * only if no stored message has the same code and equal tokens in the same order; for example
     * a second message with code 5 and tokens [T1] is dropped, while one with tokens [T1, T2] is
     * kept.
     */
    void addTAMDiagMessage(TAMDiagMessageImpl tamDiagMessage) {
        if (tamDiagMsgHash == null) {
            tamDiagMsgHash = new HashMap<Integer, ArrayList<TAMDiagMessageImpl>>();
        }
        ArrayList<TAMDiagMessageImpl> tamDiagMessages = tamDiagMsgHash.get(tamDiagMessage
            .getCode());
        if (tamDiagMessages == null) {
            tamDiagMessages = new ArrayList<TAMDiagMessageImpl>();
            tamDiagMsgHash.put(tamDiagMessage.getCode(), tamDiagMessages);
        }
        TAMLUWUtil.addDiagMessageIntoList(tamDiagMessage, tamDiagMessages);
    }

    /**
     * True exactly when workloadSummary is non-null, so a failed buildWCE, disposeWCE and dispose
     * all make it false.
     */
    public boolean isSummaryBuilt() {
        if (workloadSummary != null) {
            return true;
        }
        return false;
    }
    
    @Override
    public void dispose()
    {
        // The begin message is logged before the disposed check, so it appears on repeated calls
        // too.
        if(WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
        {
            WCCConst.infoLogTrace("com.ibm.datatools.dsoe.tam.impl.TAMInfoImpl",
                    "dispose",  "begin to dispose TAM");
        }
        if(alreadyDisposed) return;

        // Parent data is released before the local structures.
        super.dispose(); //dispose parent class
        
        //clear data strutures in local data
        if(tamDiagMsgHash != null)
        {
            // Disposes each stored message and then empties its list, so the lists hold no
            // references after disposal.
            Collection<ArrayList<TAMDiagMessageImpl>> diagMsgLists = tamDiagMsgHash.values();         
            Iterator<ArrayList<TAMDiagMessageImpl>> listIter = diagMsgLists.iterator();
            while(listIter.hasNext())
            {
                ArrayList<TAMDiagMessageImpl> msgList = listIter.next();
                Iterator<TAMDiagMessageImpl> msgIter = msgList.iterator();
                while(msgIter.hasNext())
                {
                    TAMDiagMessageImpl diagMessage = msgIter.next();
                    diagMessage.dispose();
                    diagMessage = null;
                }
                msgList.clear();
                msgList = null;
            }
            // With the map nulled, getTAMDiagMessages returns empty arrays and a later
            // addTAMDiagMessage would start a fresh map.
            tamDiagMsgHash.clear();
            tamDiagMsgHash = null;
        }
        // Checked through isSummaryBuilt because a failed or never-run buildWCE leaves the summary
        // null.
        if(isSummaryBuilt()) {
            workloadSummary.dispose();
            workloadSummary = null;
        }
        
        alreadyDisposed = true;
        if(WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
        {
            WCCConst.infoLogTrace("com.ibm.datatools.dsoe.tam.impl.TAMInfoImpl",
                    "dispose",  "success to dispose TAM");
        }
    }
    
    /**
     * Drops only the workload summary and keeps all other data, so buildWCE can build a new one
     * afterwards; does nothing when no summary exists.
     */
    public void disposeWCE() {
        if(workloadSummary == null) return;
        workloadSummary.dispose();
        workloadSummary = null;
    }

    public Properties getParameters() {
        return null;
    }

    public void setParameters(Properties props) {
        
    }

    /**
     * Returns at once if a summary exists, so repeated calls don't rebuild it. The new summary is
     * stored before buildWCE(this) runs and set back to null when that call returns false, so only
     * a successful build stays in place.
     */
    public void buildWCE() {
        if(isSummaryBuilt()) return;
        workloadSummary = new TAMInfoSummaryLUWImpl();
        TAMInfoSummaryLUW myWCE = (TAMInfoSummaryLUW) workloadSummary;
        if(!myWCE.buildWCE(this)) {
            workloadSummary = null;
        }
    }

    public String print(String indent) {
        return null;
    }
    
    /**
     * Writes a text report: the inherited TAM summary from printTAM, then the diagnostic messages
     * grouped by code and numbered from 1 within each code.
     */
    public void printLUWTAM(String indent)
    {
        StringBuffer sb = new StringBuffer();
        String lineSeparator = System.getProperty("line.separator");
        String indent2 = "    " + indent;
        String indent3 = "    " + indent2;
        
        //print TAM summary information
        sb.append(super.printTAM(indent) + lineSeparator);
        
        //print TAM diag messages
        if(tamDiagMsgHash != null && tamDiagMsgHash.size() > 0)
        {    
            // The count printed is the number of distinct message codes, that is map entries, not
            // the total number of messages.
            sb.append(indent2 + "Diagnostic Message Information collected :" + tamDiagMsgHash.size());
            sb.append(lineSeparator);
            for(Map.Entry<Integer, ArrayList<TAMDiagMessageImpl>> entry : tamDiagMsgHash.entrySet()) {
                Integer key = entry.getKey();
                ArrayList<TAMDiagMessageImpl> value = entry.getValue();
                sb.append(indent3 + "Diagnostic Message ID " + key); sb.append(lineSeparator);
                for(int i=0; i<value.size(); i++) {
                    sb.append(indent2 + "# " + (i+1));  sb.append(lineSeparator);
                    TAMDiagMessageImpl msg = value.get(i);
                    sb.append(msg.print(indent3));
                }
            }
        }  else {
            sb.append(indent2 + "No diagnositic messages in TAM"); 
            sb.append(lineSeparator);
        }
        

        //write to file
        String tmpPath = "C:\\temp";
        
        // mkdir creates only this last directory level; the parent check further down creates any
        // missing higher levels.
        File dir = new File(tmpPath);
        if (!dir.exists()) {
            new File(tmpPath).mkdir();
        }
        // Appends File.separator when the path lacks it, so the file name can be joined on
        // directly.
        if (! tmpPath.endsWith(File.separator)) {
            tmpPath = tmpPath + File.separator;
        }
        
        // The begin timestamp's string form has spaces, hyphens, colons and dots turned into
        // underscores, so a value like a-b c:d.e gives LUWTAM_a_b_c_d_e.txt; reports with the same
        // begin timestamp share a file name.
        String fileName = "LUWTAM_" + this.getBeginTS().toString().replace(' ', '_').replace('-', '_').replace(':', '_').replace('.', '_') + ".txt";
        String path = tmpPath + fileName;
        
        File file = new File(path);         
        // Creates any missing parent directories of the target file before it is opened.
        if (! file.isDirectory()) { 
            File parent = file.getParentFile();
            if (!parent.exists())
                parent.mkdirs();
        }
        // FileOutputStream replaces an existing file. A FileNotFoundException is only printed, so
        // the method returns normally with no report written.
        try {
            PrintWriter writer = new PrintWriter(new FileOutputStream(file));
            writer.write(sb.toString());
            writer.flush();
            writer.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }
    
    /**
     * print content of TAMInfoSummaryLUWImpl
     * 
     * @param indent
     */
    public void printLUWWCE(String indent) {
        // Returns without writing anything when no summary has been built, so buildWCE must have
        // succeeded first.
        if(workloadSummary == null) return;
        
        StringBuffer sb = new StringBuffer();
        String lineSeparator = System.getProperty("line.separator");
        String indent2 = "    " + indent;
        String indent3 = "    " + indent2;
        
        /*1. print Statement type information */
        sb.append("Total number of EXPLAINed Statements in the workload : " + this.tamStatementHash.size()); sb.append(lineSeparator);
        // buildWCE is the only place that stores a non-null summary, and it always creates a
        // TAMInfoSummaryLUWImpl, which is what this cast relies on.
        TAMInfoSummaryLUWImpl luwWCE = (TAMInfoSummaryLUWImpl)workloadSummary;
        // Each summary section is printed only when its backing map is non-null, and the explained
        // statement count is passed to each print call.
        if(luwWCE.getTAMStmtTypeHash() != null) {
            sb.append(luwWCE.printStmtType(indent, this.getExplainedStmtCount())); sb.append(lineSeparator);
        }
        if(luwWCE.getTAMOperationStmtListHash() != null) {
            sb.append(luwWCE.printOperationTypeStmtList(indent, this.getExplainedStmtCount()));
        }
        
        /*2. Table Access */
        if(this.tamTableAccessHash == null || this.tamTableAccessHash.isEmpty()) {
            sb.append("Total number of Tables accessed in the workload : 0"); sb.append(lineSeparator);
            sb.append("Total number of table references in the workload : 0"); sb.append(lineSeparator);
        } else {
            // The header uses the map size, but entries whose list is null are skipped below and
            // not numbered; with three tables of which one has a null list, the header says 3 and
            // the list runs 1 to 2.
            sb.append("Total number of table accessed in the workload : " + this.tamTableAccessHash.size());
            
            int count = 0; 
            Iterator<Map.Entry<String, ArrayList<TAMTableAccess>>> iterator = this.tamTableAccessHash.entrySet().iterator();  
            while(iterator.hasNext()) {  
                Map.Entry<String, ArrayList<TAMTableAccess>> tablePair = iterator.next();
                
                String key = tablePair.getKey();  
                ArrayList<TAMTableAccess> value = tablePair.getValue();
                if(value == null) continue;
                
                count ++;
                sb.append(lineSeparator);
                sb.append(indent2 + count + ". " + key + lineSeparator);
                // The referenced count is the number of TAMTableAccess entries recorded for this
                // table.
                sb.append(indent3 + "Referenced count:" + value.size() + lineSeparator);
            }
            sb.append(lineSeparator);
            sb.append("Total number of table references in the workload : " + luwWCE.getTableReferenceCount()); sb.append(lineSeparator);
            sb.append(indent2 + "Total number of table references accessed by table scan : " + luwWCE.getTotalTableScanCount() + lineSeparator);
            sb.append(indent2 + "Total number of table references accessed by index scan : " + luwWCE.getTotalIndexScanCount() + lineSeparator);
            sb.append(indent2 + "Total number of table references are UPDATE/INSERT/DELETE target : " + luwWCE.getTotalIUDTableCount() + lineSeparator);
        }
        
        sb.append(lineSeparator);
        if(luwWCE.getTAMIUDTableHash() != null) {
            sb.append(luwWCE.printIUDTableSummary(indent, this.getExplainedStmtCount()));
            sb.append(lineSeparator);
        }
        
        // A null or empty map prints a zero line instead of calling the summary's print method;
        // the index scan section below follows the same rule.
        if(luwWCE.getTAMTableScanStmtHash() == null || luwWCE.getTAMTableScanStmtHash().isEmpty()) {
            sb.append("Number of Statements use TABLE SCAN : 0");
            sb.append(lineSeparator);
        } else {
            sb.append(luwWCE.printTableScanStatementCount(indent, this.getExplainedStmtCount()));
        }
        
        sb.append(lineSeparator);
        if(luwWCE.getTAMIndexScanStmtHash() == null || luwWCE.getTAMIndexScanStmtHash().isEmpty()) {
            sb.append("Number of Statements use INDEX SCAN : 0");
            sb.append(lineSeparator);
        } else {
            sb.append(luwWCE.printIndexScanStatementCount(indent, this.getExplainedStmtCount()));
            sb.append(lineSeparator);
        }
        
        
        if(luwWCE.getTAMTableScanHash() != null) {
            sb.append(luwWCE.printTableAccessSummaryByTable(indent, this.getExplainedStmtCount()));
            sb.append(lineSeparator);
        }
        
        if(luwWCE.getTAMIndexScanHash() != null) {
            sb.append(luwWCE.printTableIndexAccessSummaryByTable(indent, this.getExplainedStmtCount()));
            sb.append(lineSeparator);
        }
        
        if(luwWCE.getTAMSortReasonStmtListHash() != null) {
            sb.append(luwWCE.printSortReasonList(indent, this.getExplainedStmtCount()));
            sb.append(lineSeparator);
        }
        
        // The join section comes from the inherited printJoinTableSummary and is always appended,
        // whatever the summary's maps hold.
        sb.append(printJoinTableSummary(indent));
        sb.append(lineSeparator);

        //write to file
        String tmpPath = "C:\\temp";
                
        File dir = new File(tmpPath);
        if (!dir.exists()) {
            new File(tmpPath).mkdir();
        }
        if (! tmpPath.endsWith(File.separator)) {
            tmpPath = tmpPath + File.separator;
        }
        
        // Same naming rule as the TAM report, with the LUWWCE_ prefix.
        String fileName = "LUWWCE_" + this.getBeginTS().toString().replace(' ', '_').replace('-', '_').replace(':', '_').replace('.', '_') + ".txt";
        String path = tmpPath + fileName;
        
        File file = new File(path);        
        if (! file.isDirectory()) { 
            File parent = file.getParentFile();
            if (!parent.exists())
                parent.mkdirs();
        }
        try {
            // As in printLUWTAM, an existing file is replaced, and a file that can't be opened is
            // only reported through the stack trace.
            PrintWriter writer = new PrintWriter(new FileOutputStream(file));
            writer.write(sb.toString());
            writer.flush();
            writer.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }
    
    public void saveIntoWCC(Connection conn) {
        
    }

    public TAMInfoSummary getWorkloadSummary() {
        return workloadSummary;
    }

    /**
     * Builds an HTML report of predicate filter factor summaries for stages 0 and 1, plus join
     * relations, and writes it to a file. It needs buildWCE to have succeeded; otherwise it prints
     * a notice to standard output and writes no file.
     */
    public void printPredicateSummaryHTML(String indent) {
        StringBuffer sb = new StringBuffer();
        String lineSeparator = System.getProperty("line.separator");
        
        // The statement count is taken before the summary check and is passed to every print call
        // below.
        int totalStmtsCount = this.getTAMStatements().length;
        
        // Cast to the common summary type because the generate, merge and HTML print methods are
        // defined there.
        TAMInfoSummaryCommon wceSummary = (TAMInfoSummaryCommon)this.getWorkloadSummary();
        
        if(wceSummary == null) {
            System.out.println("No WCE Summary built" + lineSeparator);
            return;
        }
        
        //1. Predicate filter factor by table.column for stage 1
        HashMap<String, HashMap<Integer, HashMap<Double, List<TAMPredicate>>>> myPrdFFByTableColumnMap 
                                                = wceSummary.generatePredicateSummaryByFF(0, 0.1);
        //1.2 merge predicate filter factor by table.column into predicate filter factor by table for stage 1
        HashMap<String, HashMap<Double, List<TAMPredicate>>> myPrdFFByTableMap 
                        = wceSummary.mergePredicateFFSummaryByTable(0, wceSummary.getPrdFFBucketRange(), myPrdFFByTableColumnMap);
        // Both stage 0 views come from one generate call: the table-level map is merged from the
        // column-level map, so generate must run before merge.
        sb.append(wceSummary.printPrdFFByTableSummaryHTML("", 0, totalStmtsCount, true, myPrdFFByTableMap));
        sb.append(wceSummary.printPrdFFByColumnSummaryHTML("", 0, totalStmtsCount, false, myPrdFFByTableColumnMap));

        //2. Predicate filter factor by table for stage 2
        myPrdFFByTableColumnMap = wceSummary.generatePredicateSummaryByFF(1, 0.1);
        // Stage 1 repeats the same generate-then-merge steps and reuses the two map variables.
        myPrdFFByTableMap = wceSummary.mergePredicateFFSummaryByTable(1, wceSummary.getPrdFFBucketRange(), myPrdFFByTableColumnMap);
        sb.append(wceSummary.printPrdFFByTableSummaryHTML("", 1, totalStmtsCount, false, myPrdFFByTableMap));
        sb.append(wceSummary.printPrdFFByColumnSummaryHTML("", 1, totalStmtsCount, false, myPrdFFByTableColumnMap));

        //3. join summary
        sb.append(wceSummary.printJoinRelationSummaryHTML("", this, totalStmtsCount));

        //4. write to file
        String tmpPath = "C:\\temp";           
        File dir = new File(tmpPath);
        if (!dir.exists()) {
            new File(tmpPath).mkdir();
        }
        if (! tmpPath.endsWith(File.separator)) {
            tmpPath = tmpPath + File.separator;
        }
        
        // Same naming rule as the text reports, with the LUWWCEPRD_ prefix and an .html extension.
        String fileName = "LUWWCEPRD_" + this.getBeginTS().toString().replace(' ', '_').replace('-', '_').replace(':', '_').replace('.', '_') + ".html";
        String path = tmpPath + fileName;
        
        File file = new File(path);          
        if (! file.isDirectory()) { 
            File parent = file.getParentFile();
            if (!parent.exists())
                parent.mkdirs();
        }

        // As in the other reports, an existing file is replaced, and a FileNotFoundException is
        // only printed.
        try {
            PrintWriter writer = new PrintWriter(new FileOutputStream(file));
            writer.write(sb.toString());
            writer.flush();
            writer.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }
}
