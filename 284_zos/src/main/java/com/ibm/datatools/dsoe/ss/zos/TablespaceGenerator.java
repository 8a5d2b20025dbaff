/*
 * Builds a DDL script that drops and recreates one DB2 tablespace from its catalog rows and stores
 * it on the Tablespace object. The script is a DROP with a tolerated return code, then CREATE
 * TABLESPACE with its options. The constructor fixes the DB2 version, connection, edit mode,
 * target version and two caller-owned collections. Each generateDDLString call picks a
 * version-specific query and reads one row per partition. It writes a CREATE header on the first
 * row, a partition clause on every row, and table-space-wide options after the last row. Along the
 * way it adds the storage group and buffer pool names it meets to the shared collections.
 */
package com.ibm.datatools.dsoe.ss.zos;

import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.ss.zos.exception.DDLGenException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.util.List;
import java.util.Set;

class TablespaceGenerator {
	private Tablespace tablespace;
	private int currentVersion;
	private Connection con;
	/**
	 * When true, each row's storage group becomes SYSDEFLT and both quantities become 1. This
	 * happens after the real storage group has been registered in listOfStogroups.
	 */
	private boolean edited;
	/**
	 * Caller-owned list that addStogroup extends with Stogroup objects, one per distinct name,
	 * across every tablespace this generator handles.
	 */
	private List listOfStogroups;
	/**
	 * Caller-owned set of trimmed buffer pool names; repeated names collapse because it is a Set.
	 */
	private Set listOfBufferpools;
	
	private String className = this.getClass().getName();
	
	
	/**
	 * Only convertToVersion 9 with convertToNFMode true allows MAXPARTITIONS and range-partitioned
	 * SEGSIZE output. Otherwise a TSTYPE G row sets the returned flag and a TSTYPE R row raises an
	 * error.
	 */
	private int convertToVersion;
	private boolean convertToNFMode;

	TablespaceGenerator (int currentVersion, Connection con, boolean edited, List listOfStogroups, Set listOfBufferpools, int convertToVersion, boolean convertToNFMode) {
		this.currentVersion = currentVersion;
		this.con = con;
		this.edited = edited;
		this.listOfStogroups = listOfStogroups;
		this.listOfBufferpools = listOfBufferpools;
		
		this.convertToVersion = convertToVersion;
		this.convertToNFMode = convertToNFMode;
	}

	/**
	 * Returns true when a TSTYPE G row was seen at version 9 or later without a version 9 NFM
	 * target; in that case partition bodies and DSSIZE are left out. A non-Tablespace argument
	 * fails the cast before the try block, so it is not wrapped.
	 */
	boolean generateDDLString(DB2DataObject dataobject) throws DDLGenException {
		tablespace = (Tablespace)dataobject;
		String methodName = "generateDDLString";
		if (SSRoutine.isTraceEnabled())
			SSRoutine.entryTrace(className, methodName, "Database name:" + tablespace.getDatabaseName() + " tablespace name: " + tablespace.getTablespaceName());
		
		int partition;
		String storname;
		int pqty;
		String pqtyType = "";
		int sqty;
		String sqtyType = "";
		String bpool;
		String partType = "";
		String usingType = "";
		String eraseType = "";
		String compressType = "";
		String lockSize = "";
		String lockMaxType = "";
		String gbpCacheType = "";
		String trackModType = "";
		String logType = "";
		String memberType = "";
		String dsSizeVal = "";
		String closeType = "";
		String rparen = "";
		String outStr = "";
		String queryStr = "";
		boolean convertV9Uts = false;

		// Select the appropriate query string based on DB2 version.
		if (currentVersion == 9) {
			queryStr = SSQueryStr.getSysTSV9Str(tablespace.getTablespaceName(), tablespace.getDatabaseName());
		} else if (currentVersion == 8 || currentVersion == 7 || currentVersion == 6) {
			queryStr = SSQueryStr.getSysTSV8Str(tablespace.getTablespaceName(), tablespace.getDatabaseName());
		} else if (currentVersion == 5) {
			queryStr = SSQueryStr.getSysTSV5Str(tablespace.getTablespaceName(), tablespace.getDatabaseName());
		}

		ResultSet rs = null;
		try {
			rs = SSRoutine.executeQuery(con, queryStr);
			// Rename the database if it is an IMP database
			if (SSRoutine.isV9IMPDB(tablespace.getDatabaseName())) {
				String ChangedDbName = SSRoutine.changeIMPDbName(tablespace.getDatabaseName());
				tablespace.setDatabaseName(ChangedDbName);
				outStr = outStr + SSRoutine.formatCharStr("**DROP TABLESPACE  " + tablespace.getDatabaseName()
						+ "." + tablespace.getTablespaceName() + ";");
			} else {
				outStr = outStr + SSRoutine.formatCharStr("**DROP TABLESPACE  " + tablespace.getTablespaceName() + ";");
			}
			// SQL code -204 (undefined name) is accepted, so the DROP does not stop the script
			// when the tablespace does not exist yet.
			outStr = outStr + "**RETCODE=SQLCHECK(0, -204);\r\nCOMMIT;\r\n";
			// Guards MAXPARTITIONS so it is emitted at most once per tablespace, even though every
			// partition row passes the check below.
			boolean isMAXPARTITIONSAdded = false;
			String numParts = "";
			// Now make the DDL table space string.
			while (rs.next()) {
				partition = rs.getInt("PARTITION");
				storname = rs.getString("STORNAME");
				// Trimmed for registration, but the untrimmed value is what appears in the USING
				// STOGROUP clause below.
				addStogroup(storname.trim());

				pqty = rs.getInt("PQTY");
				sqty = rs.getInt("SQTY");
				bpool = rs.getString("BPOOL");
				// The value is read and discarded; MAXROWS is fetched again when the closing
				// options are written.
				rs.getInt("MAXROWS");
				// INITIALIZE For each row
				partType = "";
				usingType = "";
				eraseType = "";
				compressType = "";
				lockSize = "";
				lockMaxType = "";
				gbpCacheType = "";
				trackModType = "";
				logType = "";
				memberType = "";
				dsSizeVal = "";
				closeType = "";
				rparen = "";

				// PICK THE EDIT CHANGES
				if (edited) {// Modify the Tablespace
					storname = "SYSDEFLT";
					pqty = 1;
					sqty = 1;
				}
				// Save the buffer pool name for later retrieval.
				addBufferpoolName(bpool.trim());

				if (partition > 0)
					partType = " PART " + partition;
				else
					partType = " ";

				// A blank storage group means VCAT-managed data sets, so PRIQTY, SECQTY and ERASE
				// are all left blank.
				if (storname.trim().length() == 0) {
					usingType = " USING VCAT " + rs.getString("VCATNAME") + " ";
					pqtyType = " ";
					sqtyType = " ";
				} else {
					usingType = " USING STOGROUP " + storname + " ";
					// Catalog quantities are multiplied by 4, so PQTY 180 gives PRIQTY 720. A -1
					// is restored afterwards because it would otherwise become -4.
					pqtyType = " PRIQTY " + (pqty * 4) + " ";
					sqtyType = " SECQTY " + (sqty * 4) + " ";
					if (pqty == -1)
						pqtyType = " PRIQTY -1 ";
					if (sqty == -1)
						sqtyType = " SECQTY -1 ";
				}

				if (rs.getString("ERASERULE").compareTo("Y") == 0)
					eraseType = " ERASE YES ";
				else
					eraseType = " ERASE NO ";
				if (storname.trim().length() == 0)
					eraseType = " ";

				if (rs.getString("COMPRESS").compareTo("Y") == 0)
					compressType = " COMPRESS YES ";
				else
					compressType = " COMPRESS NO ";
				
				// check DB2 version for LOB tables, compressType = empty
				if ((currentVersion >= 6) && ((rs.getString("TYPE").equalsIgnoreCase("T") || rs.getString("TSTYPE").equalsIgnoreCase("O"))))
				{	
					compressType = "";
				}
							
				// Each of the six letters maps to one LOCKSIZE; any other LOCKRULE leaves lockSize
				// empty.
				if (rs.getString("LOCKRULE").compareTo("A") == 0)
					lockSize = " LOCKSIZE ANY        ";

				if (rs.getString("LOCKRULE").compareTo("S") == 0)
					lockSize = " LOCKSIZE TABLESPACE ";

				if (rs.getString("LOCKRULE").compareTo("T") == 0)
					lockSize = " LOCKSIZE TABLE      ";

				if (rs.getString("LOCKRULE").compareTo("P") == 0)
					lockSize = " LOCKSIZE PAGE       ";

				if (rs.getString("LOCKRULE").compareTo("R") == 0)
					lockSize = " LOCKSIZE ROW        ";

				if (rs.getString("LOCKRULE").compareTo("L") == 0)
					lockSize = " LOCKSIZE LOB        ";

				// Non-negative values are copied, so 0 gives LOCKMAX 0; any negative value becomes
				// LOCKMAX SYSTEM.
				if (rs.getInt("LOCKMAX") >= 0) {
					lockMaxType = " LOCKMAX " + rs.getInt("LOCKMAX");
				} else {
					lockMaxType = " LOCKMAX SYSTEM ";
				}

				// Any value other than A, S or N, including blank, falls back to GBPCACHE CHANGED.
				if (rs.getString("GBPCACHE").compareTo("A") == 0)
					gbpCacheType = " GBPCACHE ALL ";
				else if (rs.getString("GBPCACHE").compareTo("S") == 0)
					gbpCacheType = " GBPCACHE SYSTEM ";
				else if (rs.getString("GBPCACHE").compareTo("N") == 0)
					gbpCacheType = " GBPCACHE NONE ";
				else
					gbpCacheType = " GBPCACHE CHANGED ";

				if (currentVersion < 6) //DB2 version == 5
				{
					trackModType = "";
					logType = "";
					memberType = "";
				} else //DB2 version >= 6
				{
					if ((rs.getString("TSTYPE").compareTo("O") != 0)) //table space type == Non-lob tablespace
					{
						// A blank TRACKMOD gives YES and N gives NO; any other value leaves the
						// clause empty.
						if ((rs.getString("TRACKMOD")).trim().length() == 0) {
							trackModType = " TRACKMOD YES ";
						} else if (rs.getString("TRACKMOD").compareTo("N") == 0)
							trackModType = " TRACKMOD NO ";
					} else {
						trackModType = "";
					}

					// This LOG test checks TYPE, while the TRACKMOD test above checks TSTYPE.
					if (rs.getString("TYPE").compareTo("O") == 0) //table space type == lob
					{
						if (rs.getString("LOG").compareTo("Y") == 0)
							logType = " LOG YES   ";
						else
							logType = " LOG NO    ";
					} else {
						logType = "";
					}

					if ((rs.getString("TYPE").compareTo("I") == 0) || (rs.getString("TYPE").compareTo("K") == 0)) //Member cluster
					{
						memberType = " MEMBER CLUSTER ";
					} else {
						memberType = "";
					}

					if (rs.getInt("DSSIZE") > 0) {
						// Integer division by 1048576, so 4194304 yields DSSIZE 4G, and any value
						// under 1048576 yields 0G.
						int dsSize = rs.getInt("DSSIZE") / (1024 * 1024);
						dsSizeVal = "DSSIZE " + dsSize + "G";
					}
				}

				if ((currentVersion >= 6) && (rs.getString("TYPE").compareTo("O") == 0)) //table space type == lob and DB2 version >= 6
				{
					trackModType = "";
				}

				if (rs.getString("CLOSERULE").compareTo("Y") == 0) //CLOSERULE
					closeType = " CLOSE YES ";
				else
					closeType = " CLOSE NO ";

				// Partition clauses are separated by a comma and the list is closed with ")" on
				// the row whose PARTITION equals PARTITIONS. Non-partitioned rows get neither.
				if (rs.getInt("PARTITIONS") == 0) //PARTITIONS
					rparen = "";
				else if (rs.getInt("PARTITIONS") == rs.getInt("PARTITION")) //PARTITIONS == PARTITION
					rparen = ")";
				else
					rparen = ", ";

				//partition == PARTITIONS == 0 or first partition
				if (((rs.getInt("PARTITIONS") == 0) && (rs.getInt("PARTITION") == 0)) || ((rs.getInt("PARTITIONS") > 0) && (rs.getInt("PARTITION") == 1))) {
					outStr = (outStr + " CREATE ");
					if ((rs.getString("TSTYPE").compareTo("L") == 0) || (rs.getString("TSTYPE").compareTo("K") == 0)) {
						if (dsSizeVal.length() == 0)
							outStr += " LARGE ";
					} else if ((rs.getString("TSTYPE").compareTo("O") == 0) && (currentVersion >= 6)) { //LOB
						outStr += " LOB ";
					}

					if (SSRoutine.isV9IMPDB(tablespace.getDatabaseName())) {
						outStr = (outStr + SSRoutine.formatCharStr(" TABLESPACE  " + tablespace.getTablespaceName()));
					} else
						outStr = (outStr + SSRoutine.formatCharStr(" TABLESPACE  " + tablespace.getTablespaceName()
								+ " IN " + tablespace.getDatabaseName() + " "));
				}

				// Holds only this row's text; NUMPARTS and the opening parenthesis are added on
				// partition 1 alone.
				numParts = "";
				// Does the table space have multiple partitions? 
				if (rs.getInt("PARTITIONS")>0 && rs.getInt("PARTITION") == 1)
					numParts = numParts + "  NUMPARTS " + rs.getInt("PARTITIONS") + " ( \r\n";
				// Describe this partition.
				if (rs.getInt("PARTITIONS")>0)
					numParts = numParts + "   " + partType + "\r\n";
				numParts = numParts
						+ SSRoutine.formatCharStr("   " + usingType + "  " + pqtyType + " " + sqtyType + " ");
				// Add the next line for Erase option
				numParts = numParts + "   " + eraseType + "\r\n";
				// Print FREEPAGE and PCTFREE except for LOB table spaces and table types W and T.
				if (((currentVersion >= 6) && (rs.getString("TSTYPE").compareTo("O") == 0)) || (rs.getString("TYPE").compareTo("W") == 0)
						|| (rs.getString("TYPE").compareTo("T") == 0)) {
					// Nothing to print here.
				} else {
					numParts = numParts + "    FREEPAGE " + rs.getInt("FREEPAGE") + " " + "PCTFREE " + rs.getInt("PCTFREE") + "\r\n";
				}
				// Print out the TRACKMOD info but not for Lob tablespaces
				if (currentVersion >= 6)
				{
					if (trackModType.trim().length() > 0) {
						numParts = numParts + "   " + trackModType + "  \r\n";
					}
				}
				// Add compression and group buffer pool caching, closing the partition list when needed.
				numParts = numParts + "    " + compressType + " " + gbpCacheType + " " + rparen + "\r\n";
				// For TSTYPE G from version 9 the whole partition body is discarded, so these rows
				// contribute no USING, FREEPAGE or compression text.
				if (currentVersion >= 9 && rs.getString("TSTYPE").compareTo("G") == 0) {
					numParts = "";
				}
				outStr = (outStr + numParts);
				// MAXPARTITIONS is written only when converting to version 9 NFM. Otherwise
				// convertV9Uts is set, which later suppresses DSSIZE and becomes the return value.
				if (currentVersion >= 9 && rs.getString("TSTYPE").compareTo("G") == 0 && !isMAXPARTITIONSAdded) {
					// Universal Table Space needs a MAXPARTITIONS line
					if (convertToVersion == 9 && convertToNFMode) {						
						numParts = "  MAXPARTITIONS ";
						numParts = numParts + rs.getString("MAXPARTITIONS") + " ";
						outStr = outStr + numParts + "\r\n";
						
						isMAXPARTITIONSAdded = true;
					}else{
						convertV9Uts = true;
					}
				}
				// Options for the whole table space follow the last partition
				if (rs.getInt("PARTITIONS")==rs.getInt("PARTITION")) 
				{
					if (logType.trim().length()>0)
					{ //For Lob table spaces
						outStr = (outStr+"   "+logType+"\r\n");
					}
					// DSSIZE applies to partitioned or TSTYPE O tablespaces from version 6 when it
					// is positive, unless convertV9Uts has been set.
					if (currentVersion >= 6 && rs.getInt("DSSIZE") > 0 && (rs.getInt("PARTITIONS") > 0 || (rs.getString("TSTYPE").compareTo("O") == 0)) && !convertV9Uts)  //DB2 version >= 6
					{ //DSSIZE for partitioned or LOB table spaces
						outStr = (outStr+"  "+dsSizeVal+"  \r\n");
					}
					if (memberType.trim().length()> 0)
					{	//Member Cluster
						outStr = (outStr+"   "+memberType+"\r\n");
					}					
					// SEGSIZE is written for a segmented non-partitioned tablespace and always for
					// TSTYPE G from version 9. For TSTYPE R it is written only with a version 9
					// NFM target; otherwise an error is raised.
					if (rs.getInt("SEGSIZE") > 0 && rs.getInt("PARTITIONS") == 0 )
					{
						outStr = (outStr+"   SEGSIZE  "+rs.getInt("SEGSIZE")+"\r\n");	
					}					
					else if (currentVersion >= 9 && rs.getString("TSTYPE").compareTo("G") == 0) //Universal Table Space
					{
						outStr = (outStr+"   SEGSIZE  "+rs.getInt("SEGSIZE")+"\r\n");	
					}					
					else if (currentVersion >= 9 && rs.getString("TSTYPE").compareTo("R") == 0) //Universal table space
					{
						if (convertToVersion == 9 && convertToNFMode) { 
							outStr = (outStr+"   SEGSIZE  "+rs.getInt("SEGSIZE"));
						}
						else {
							// Message tokens: source level, requested target with its NFM flag,
							// and tablespace name.
							String[] tokens = new String[3];
							tokens[0] = "9(NFM)";
                            tokens[1] = convertToVersion + "(NFM:" + convertToNFMode + ")" ;
                            tokens[2] = tablespace.getTablespaceName();
                            if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()){
                                 String errorStr = "Failed to convert from version" + tokens[0] + 
                                	"to version" + tokens[1] +  "for the " +"Universal table space" + ":" + tokens[2]; 
                                 SSRoutine.errorLogTrace(className, methodName, errorStr);
                            }							
                            // This is thrown inside the try block; the catch closes the result set
                            // and rethrows it unchanged instead of wrapping it in 06000014.
                            throw new DDLGenException(null, new OSCMessage("06000038", tokens));
						}
					}
					
					// Before version 6 CCSID is written for every tablespace; from version 6 only
					// for TSTYPE other than O. An encoding other than A, E or U adds nothing.
					if (currentVersion < 6) {
						if (rs.getString("ENCODING_SCHEME").compareTo("A") == 0)
							outStr = (outStr+"   CCSID ASCII \r\n");
						else if (rs.getString("ENCODING_SCHEME").compareTo("E") == 0)
							outStr = (outStr+"   CCSID EBCDIC \r\n");
						if (rs.getString("ENCODING_SCHEME").compareTo("U") == 0)
							outStr = (outStr+"   CCSID UNICODE \r\n");
					} else {
						if (rs.getString("TSTYPE").compareTo("O") != 0) //table space type == Non-lob tablespace
						{
							if (rs.getString("ENCODING_SCHEME").compareTo("A") == 0)
								outStr = (outStr+"   CCSID ASCII \r\n");
							else if (rs.getString("ENCODING_SCHEME").compareTo("E") == 0)
								outStr = (outStr+"   CCSID EBCDIC \r\n");
							if (rs.getString("ENCODING_SCHEME").compareTo("U") == 0)
								outStr = (outStr+"   CCSID UNICODE \r\n");
						}
					}
					if (rs.getString("LOCKPART").compareTo("Y") == 0){
						//lock partition	
						outStr = (outStr+"   LOCKPART YES \r\n");}
					// MAXROWS is written only when it differs from 255, and from version 6 never
					// for TSTYPE O.
					if (currentVersion < 6) {
						if (rs.getInt("MAXROWS") != 255) { // DB2 version == 5 
							outStr = (outStr+"   MAXROWS "+rs.getInt("MAXROWS")+"\r\n");
						}
					} else {
						if (rs.getString("TSTYPE").compareTo("O") != 0) {// table space type == Non-lob tablespace
							if (rs.getInt("MAXROWS") != 255) {
								outStr = (outStr+"   MAXROWS "+rs.getInt("MAXROWS")+"\r\n");
							}
						}
					}
					
					// BUFFERPOOL, lock options and CLOSE are written last, and the semicolon after
					// CLOSE ends the CREATE statement.
					outStr = (outStr+"    BUFFERPOOL "+bpool+"\r\n");
					outStr = (outStr+"   "+lockSize+"  "+lockMaxType+"\r\n");
					outStr = (outStr+"   "+closeType+";\r\n");
					outStr = (outStr+" COMMIT;\r\n\r\n");
				}
			}
			// The DDL is stored only after every row has been processed; any failure leaves the
			// tablespace's previous DDL string in place.
			rs.close();
			tablespace.setTableSpaceDDLStr(outStr);
			if (SSRoutine.isTraceEnabled())
				SSRoutine.exitTrace(className, methodName);
			return convertV9Uts;
		} catch (Throwable ex) {
			if (rs != null) {
				try {
					rs.close();
				} catch (Throwable closeEx) {
					// The original failure is reported below.
				}
			}
			if (ex instanceof DDLGenException)
				throw (DDLGenException) ex;
			String[] tokens = new String[2];
            tokens[0] = tablespace.getTablespaceName();
            tokens[1] = tablespace.getDatabaseName();
            if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()){
               String errorStr = "Failed to generate the DDL for tablespace" + tokens[0] + "." + tokens[1] ; 
               SSRoutine.exceptionLogTrace(ex, className, methodName, errorStr);
            }
			throw new DDLGenException(ex, new OSCMessage("06000014", tokens));
		}
	}
	
	/*
	 * This method adds a stogroup to the listOfStogroups if it doesn't already exist
	 */
	private void addStogroup(String stgroupStr){
		String methodName = "addStogroup";
		if (SSRoutine.isTraceEnabled())
			SSRoutine.entryTrace(className, methodName, "Stogroup name is:" + stgroupStr);
		boolean found = false;
		Stogroup stogroup;
		
		// Linear scan with an exact, case-sensitive name comparison; the first match stops the
		// search.
		for (int i = 0; i<listOfStogroups.size(); i++){
			stogroup = (Stogroup)listOfStogroups.get(i) ;
			if (stogroup.getStogroupName().compareTo(stgroupStr) == 0){
				found = true;
				break;
			}
		}
		if (!found) // it wasn't in the list of stogroups so add it to the list.
			listOfStogroups.add(new Stogroup(stgroupStr));
		
		if (SSRoutine.isTraceEnabled())
			SSRoutine.exitTrace(className, methodName);
	}
	
	private void addBufferpoolName(String bpName){
		String methodName = "addBufferpoolName";
		if (SSRoutine.isTraceEnabled())
			SSRoutine.entryTrace(className, methodName, "bpName is:" + bpName);
		// Blank names are not recorded, and this early return skips the exit trace.
		if(bpName == null | bpName.trim().length()==0){
			return;
		}
		
		// The name is trimmed again before insertion, so the set holds names without surrounding
		// blanks.
		listOfBufferpools.add(bpName.trim());
		
		if (SSRoutine.isTraceEnabled())
			SSRoutine.exitTrace(className, methodName);
	}  
}
